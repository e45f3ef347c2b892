/*
 * Checks a permission in two stages: first the platform permission check, then, if the permission
 * maps to an app op, that op's mode for the target package. checkSelfPermission passes in the
 * app's own pid, uid and package, which always match the own-uid and own-package test, so it uses
 * checkOpForUid, while other callers go through noteProxyOp.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.content.PermissionChecker;
import androidx.core.util.ObjectsCompat;

import appops.AppOpsCompat;

public final class PermissionCheck {

    // Returns 0 when granted, -1 when denied, -2 when denied by the app op.
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        }
        // A permission with no app op is decided by the platform check alone.
        String op = AppOpsCompat.permissionToOp(permission);
        if (op == null) {
            return PermissionChecker.PERMISSION_GRANTED;
        }
        if (packageName == null) {
            // When no package is given, the first package registered for the uid is used, and a
            // uid with no packages counts as denied.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            packageName = packagesForUid[0];
        }
        int myUid = Process.myUid();
        // Any op mode other than 0 is reported as the app-op denial.
        if ((myUid == uid && ObjectsCompat.equals(context.getPackageName(), packageName) ? AppOpsCompat.checkOpForUid(context, uid, op, packageName) : AppOpsCompat.noteProxyOp(context, op, packageName)) != AppOpsManager.MODE_ALLOWED) {
            return PermissionChecker.PERMISSION_DENIED_APP_OP;
        }
        return PermissionChecker.PERMISSION_GRANTED;
    }

    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }
}
