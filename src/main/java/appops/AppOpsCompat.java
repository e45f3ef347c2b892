package appops;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

/** App-op checks for PermissionCheck; each answers an op mode (0 allowed). */
public final class AppOpsCompat {
    /** The app op guarding a permission, or null when it has none. */
    public static String permissionToOp(String permission) {
        return AppOpsManagerCompat.permissionToOp(permission);
    }

    /** The op's mode for a uid and package, without noting it. */
    public static int checkOpForUid(Context context, int uid, String op, String packageName) {
        return context.getSystemService(AppOpsManager.class).checkOpNoThrow(op, uid, packageName);
    }

    /** Notes the op on behalf of another package and answers its mode. */
    public static int noteProxyOp(Context context, String op, String packageName) {
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
    }
}
