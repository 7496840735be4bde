// Stand-in for the shrunk library's alert dialog and its builder, built on android.app.AlertDialog.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class g_2 extends AlertDialog {

    g_2(Context context) {
        super(context);
    }

    /** What the builder holds: f title, h message, i and j positive, k and l negative text and listener. */
    public static class Params {
        public CharSequence f, h, i, k;
        public DialogInterface.OnClickListener j, l;
    }

    public static class a_2 {
        public final Params a = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public g_2 a() {
            g_2 dialog = new g_2(context);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            return dialog;
        }
    }
}
