// Stand-in for AndroidX's ContextCompat, which the registries here don't serve: the permission check.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
