// Stand-in for the shrunk confirm dialog: a title, a message and two buttons on a Dialog.
package c.h.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class e_2 {
    public final Dialog a;
    /** The positive and the negative button. */
    public final Button b, c_4;
    /** The gap beside the negative button, hidden with it. */
    public final View f;
    /** Called when b, or c_4, is clicked. */
    public f_2 g, h;
    /** Whether the negative button shows. */
    public boolean i;

    public e_2(Context context, String title, String message, boolean cancelable, Drawable icon, boolean showNegative) {
        a = new Dialog(context);
        a.setTitle(title);
        a.setCancelable(cancelable);
        i = showNegative;
        TextView text = new TextView(context);
        text.setText(message);
        text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        b = new Button(context);
        c_4 = new Button(context);
        f = new View(context);
        b.setOnClickListener(v -> g.a(this));
        c_4.setOnClickListener(v -> h.a(this));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(c_4, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(f, new LinearLayout.LayoutParams(16, 0));
        buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(buttons);
        a.setContentView(layout);
    }
}
