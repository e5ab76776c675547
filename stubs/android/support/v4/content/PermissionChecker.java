// Stand-in for the support library's PermissionChecker, which no registry serves: only what Dexter
// calls, handed on to the platform's Context.
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {

    /**
     * Skips the app-op check that the real class makes.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
