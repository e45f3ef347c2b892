/*
 * Drives the nearby tab of the recommend page, the tab whose id is 2, for user 10001, who has no
 * city and no profile, through the location prompt, its tip dialog and the system permission
 * request, and then answers that request both ways. askThroughThePrompt does the setup and returns
 * the pending request, and answer feeds one uniform result back to the activity. freshUserSettings
 * must run before each test because the user's preferences and the location singletons outlive a
 * single test. close tears down the controller that the helper created.
 */
package com.zy.gamapp.ui.home.homefragment;

import static com.zy.gamapp.ui.home.homefragment.HomeListTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.zy.gamapp.feature.home.R;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.HomeListActions;
import backend.TestBackend;

/** The 附近 tab (MLNearByFragment type 2) of the 推荐 page: the location prompt, the tip, the system request, the fix. */
@RunWith(RobolectricTestRunner.class)
public class NearbyLocationTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Assigned by askThroughThePrompt, which every test calls first; close depends on it having
     * been set.
     */
    private ActivityController<ManHomeFragmentTest.RecommendHost> controller;

    @After
    public void close() {
        // Runs the rest of the lifecycle so each test's activity is gone before the next test
        // builds its own.
        controller.pause().stop().destroy();
    }

    private HomeActivity activity;
    private MLNearByFragment page;

    @Before
    public void freshUserSettings() throws Exception {
        // utilcode keeps its SPUtils per name across tests
        SPUtils.getInstance("10001").clear();
        // the location singletons keep the first test's application (and its LocationManager)
        app.location.AppLocationManager.instance = null;
        // The SDK keeps its singleton in a private static field; reflection clears it so it does
        // not carry the previous test's application.
        java.lang.reflect.Field sdk = com.tencent.map.geolocation.TencentLocationManager.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        sdk.set(null, null);
    }

    /**
     * The tip dialog is attached to the window, so text lookups search the decor view rather than
     * the fragment's own view.
     */
    private View decor() {
        return activity.getWindow().getDecorView();
    }

    /** A user without a place opens the 附近 tab, taps its prompt, confirms the tip: the system request is then pending. */
    private ShadowActivity.PermissionsRequest askThroughThePrompt() {
        // The empty city and the removed profile together leave the user with no place, which is
        // the state in which the page shows its prompt.
        backend.store().user(10001).city = "";
        backend.backend().part(HomeListActions.class).profiles.remove(10001L);
        // Preset before setup, so this flag is already true when the page reads it.
        SPUtils.getInstance("10001").put("sp_teen_mode_dialog", true);
        controller = Robolectric.buildActivity(ManHomeFragmentTest.RecommendHost.class).setup();
        activity = controller.get();
        ManHomeFragment home = (ManHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("page0");
        // Tabs arrive asynchronously, so the test waits until id 2 is among them.
        await(() -> home.tabIds.contains(2));
        // tabIds maps tab ids to pager positions; passing false switches without smooth scrolling,
        // so the page is selected at once.
        home.viewPager.setCurrentItem(home.tabIds.indexOf(2), false);
        // fragments is index-aligned with tabIds, so the same index finds the nearby fragment.
        page = (MLNearByFragment) home.fragments.get(home.tabIds.indexOf(2));
        await(() -> page.permissionLayout != null);
        assertEquals(View.VISIBLE, page.permissionLayout.getVisibility());
        // Showing the prompt already counts once; refusingIsCounted relies on this starting value
        // of 1.
        assertEquals(1, SPUtils.getInstance("10001").getInt("sp_refuse_click_num", 0));
        page.permissionBtn.performClick();
        assertNotNull(findText(decor(), "开启定位权限"));
        // Confirming the tip is what triggers the system request that the next line waits for.
        decor().findViewById(com.zy.gamlib.R.id.popup_confirm).performClick();
        await(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request may carry several permissions; only fine location is required to be among
        // them.
        assertTrue(List.of(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        return request;
    }

    /**
     * Fills every slot with the same result, so two requested permissions answered
     * PERMISSION_DENIED become {-1, -1}; the activity's callback is then called directly, as the
     * system would call it after its dialog.
     */
    private void answer(ShadowActivity.PermissionsRequest request, int result) {
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void grantingLocatesReportsTheFixAndReloadsByDistance() {
        ShadowActivity.PermissionsRequest request = askThroughThePrompt();
        LocationManager system = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and the permissions are granted in the shadow application before
        // answering, so any check the page makes after the grant sees a usable location source.
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        answer(request, PackageManager.PERMISSION_GRANTED);
        // After the grant the prompt is hidden and a first list loads.
        await(() -> page.permissionLayout.getVisibility() == View.GONE && !page.adapter.getData().isEmpty());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.30);
        fix.setLongitude(120.58);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to listeners registered on the shadow LocationManager.
        shadowOf(system).simulateLocation(fix);
        // The fix is reported to the server, and its log records a 200 answer for user 10001.
        await(() -> backend.backend().log().contains("200 userLocation 10001"));

        // the next refresh sends the fix
        page.refreshData();
        // Distances appear only after a refresh, which carries the coordinates.
        await(() -> page.adapter.getData().get(0).getDistance() != null);
        assertEquals(10005L, page.adapter.getData().get(0).getUserId());
        assertEquals("0.0km", page.adapter.getData().get(0).getDistance());
        // The page keeps the fix's latitude, compared within 1e-9.
        assertEquals(31.30, page.latitude, 1e-9);
    }

    @Test
    public void refusingIsCounted() {
        ShadowActivity.PermissionsRequest request = askThroughThePrompt();
        for (String permission : request.requestedPermissions) {
            // A true rationale flag marks the denial as one that can be asked again, not a
            // permanent refusal.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        answer(request, PackageManager.PERMISSION_DENIED);
        // The denial raises the counter from the 1 set by the prompt to 2.
        await(() -> SPUtils.getInstance("10001").getInt("sp_refuse_click_num", 0) == 2);
        assertEquals(View.VISIBLE, page.permissionLayout.getVisibility());
    }
}
