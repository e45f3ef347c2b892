/*
 * Checks PermissionCheck's return codes under Robolectric by changing shadow grants and app-op
 * modes between calls: -1 when a permission is not granted, 0 when it is granted, and -2 when it
 * is granted but its app op is set to ignored.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest {

    @Test
    public void grantedDeniedAndRefusedByTheAppOp() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(-1, PermissionCheck.checkSelfPermission(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        assertEquals(0, PermissionCheck.checkSelfPermission(app, Manifest.permission.CAMERA));
        assertEquals(0, PermissionCheck.checkSelfPermission(app, Manifest.permission.INTERNET)); // no app op
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_CAMERA, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Only the camera op is set to ignored, for this uid and package, so the grant alone no
        // longer yields 0.
        assertEquals(-2, PermissionCheck.checkSelfPermission(app, Manifest.permission.CAMERA));
        // no package given: the uid's packages decide, and a uid with none is denied
        assertEquals(-2, PermissionCheck.checkPermission(app, Manifest.permission.CAMERA, Process.myPid(), Process.myUid(), null));
        // Uid 99999 owns no package here; even with a grant for this pid and uid, the result is
        // -1, not 0.
        shadowOf(app).grantPermissions(Process.myPid(), 99999, Manifest.permission.CAMERA);
        assertEquals(-1, PermissionCheck.checkPermission(app, Manifest.permission.CAMERA, Process.myPid(), 99999, null));
    }
}
