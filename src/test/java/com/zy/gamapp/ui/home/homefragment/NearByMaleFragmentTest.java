/*
 * Tests the two-column grid, NearByMaleFragment, for tab types 1, 5 and 6 hosted in HomeActivity.
 * show(type) starts an app, hosts a new instance of the fragment and returns the grid adapter's
 * data once rows arrive. The tests cover which backend list each type asks for, the banner and
 * header rows, retrying a failed page, video playback tied to scrolling and the activity
 * lifecycle, the screens that taps open, and the warning popup.
 */
package com.zy.gamapp.ui.home.homefragment;

import static com.zy.gamapp.ui.home.homefragment.HomeListTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import com.zy.gamapp.feature.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.feature.home.R;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.ui.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.nearby.NearbyUserAdapter;
import backend.Backend;
import backend.TestBackend;
import config.AppConfig2;
import event.EventMessage;

/** The two-column grid (NearByMaleFragment) hosted in the home slot, per tab type. */
@RunWith(RobolectricTestRunner.class)
public class NearByMaleFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void close() {
        closeApps();
    }

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private RecyclerView grid;

    /**
     * Tests read the returned list again later, for example waiting for four rows or 22 rows, so
     * they rely on it reflecting loads that land after show returns.
     */
    private List<UserBasesBean> show(int type) {
        controller = start();
        activity = controller.get();
        NearByMaleFragment page = host(activity, NearByMaleFragment.Companion.newInstance(type));
        grid = page.requireView().findViewById(R.id.video_rv);
        List<UserBasesBean> rows = ((NearbyUserAdapter) grid.getAdapter()).getData();
        await(() -> !rows.isEmpty());
        return rows;
    }

    /** The tap opens this screen, handed these extras. */
    private void opens(View tap, String screen, String... extras) {
        tap.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen, next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String extra : extras) {
            String[] kv = extra.split("=");
            assertEquals(kv[1], next.getStringExtra(kv[0]));
        }
    }

    /**
     * setScrollState is private, so reflection fires the grid's scroll-state listeners without
     * moving it.
     */
    private void scrollState(int state) throws Exception {
        java.lang.reflect.Method set = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        set.setAccessible(true);
        set.invoke(grid, state);
    }

    /**
     * The recommend grid keeps only user rows, without guide rows, and gets one BANNER row at
     * index 3 holding a single banner from a separate request.
     */
    @Test
    public void recommendGridLeavesOutGuidesAndGetsTheBannerRow() {
        List<UserBasesBean> rows = show(1);
        await(() -> rows.size() == 4);
        assertEquals(Arrays.asList(10002L, 10003L, 10005L), userIds(rows));
        assertEquals("BANNER", rows.get(3).getUserGuide().getScene());
        assertEquals(1, rows.get(3).getAppBannerList().size());
        assertTrue(backend.backend().log().containsAll(Arrays.asList("137  10001", "93 appBanner 10001")));
        // a null entry is the header row
        ((NearbyUserAdapter) grid.getAdapter()).addData(0, (UserBasesBean) null);
        assertEquals("为你推荐", ((android.widget.TextView) row(grid, 0)).getText().toString());
    }

    @Test
    public void prettyAndOfferTabsAskTheirOwnLists() {
        // Types 5 and 6 each request their own list; type 6 orders 10005 before 10002.
        assertEquals(Arrays.asList(10002L, 10005L), userIds(show(5)));
        assertTrue(backend.backend().log().contains("133 userInfo 10001"));
        // online users, cheapest first
        assertEquals(Arrays.asList(10005L, 10002L), userIds(show(6)));
        assertTrue(backend.backend().log().contains("134 requestParam 10001"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        for (long id = 10100; id < 10120; id++) {
            addWomanFirst(backend.store(), id, "新人" + id); // 22 online women: 20 and 2
        }
        // With the default page size of 20, the first load brings 20 of the 22 women, so the next
        // page holds the other 2.
        List<UserBasesBean> rows = show(6);
        NearbyUserAdapter adapter = (NearbyUserAdapter) grid.getAdapter();
        Backend gone = Backend.start();
        gone.stop();
        AppConfig2.setBaseUrl(gone.url());
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        AppConfig2.setBaseUrl(backend.backend().url());
        // After the failure, restoring the base URL and loading again must bring the second page:
        // 20 + 2 = 22 rows.
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> rows.size() == 22);
    }

    @Test
    public void firstVisibleVideoPlaysWhenScrollingStopsAndFollowsThePage() throws Exception {
        List<UserBasesBean> rows = show(5);
        EmptyControlTxVideo first = row(grid, 0).findViewById(R.id.video_player);
        EmptyControlTxVideo second = row(grid, 1).findViewById(R.id.video_player);
        // Only the first visible video starts when the scroll state goes from dragging to idle.
        // Pausing the activity stops it and resuming restarts it.
        scrollState(RecyclerView.SCROLL_STATE_DRAGGING);
        scrollState(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(first.isPlaying());
        assertFalse(second.isPlaying());
        controller.pause();
        assertFalse(first.isPlaying());
        controller.resume();
        assertTrue(first.isPlaying());
    }

    @Test
    public void tapsOpenTheVideoListTheCallTheChatOrTheProfile() {
        List<UserBasesBean> pretty = show(5);
        // For type 5, the row tap and the video icon open different screens: the video list with
        // source 2, or a call with mode 1.
        opens(row(grid, 0), "VideoListActivity", "source=2", "userId=10002");
        opens(row(grid, 0).findViewById(R.id.ivVideo), "VideoCallActivity", "mode=1", "userId=10002");
        List<UserBasesBean> recommend = show(1);
        int offline = indexOf(recommend, 10003);
        // For the recommend list, the row at 10003's index opens a profile with source 0, and its
        // video icon opens a chat.
        opens(row(grid, offline), "UserProfileActivity", "source=0", "userId=10003");
        opens(row(grid, offline).findViewById(R.id.ivVideo), "ChatActivity", "userId=10003");
    }

    @Test
    public void warningPopupDialsOrReloadsTheOffers() {
        show(6);
        Map<String, String> warning = new HashMap<>();
        warning.put("error", "对方正在通话中");
        warning.put("toUserid", "10005");
        // Event 159 carries the error text and the target id, and the popup offers a dial button
        // that calls 10005.
        EventBus.getDefault().post(new EventMessage(159, warning));
        View decor = activity.getWindow().getDecorView();
        assertNotNull(findText(decor, "对方正在通话中"));
        opens(findText(decor, "拨号"), "VideoCallActivity", "userId=10005");

        EventBus.getDefault().post(new EventMessage(159, warning));
        int before = backend.backend().log().size();
        // Cancelling reloads the offers instead, so the first log line after cancel must be the
        // type-6 list request.
        findText(decor, "取消").performClick();
        await(() -> backend.backend().log().size() > before);
        assertEquals("134 requestParam 10001", backend.backend().log().get(before));
    }
}
