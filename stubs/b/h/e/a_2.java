// Stand-in for the shrunk library's activity helper: asks for permissions.
package b.h.e;

import android.app.Activity;

public class a_2 {

    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
