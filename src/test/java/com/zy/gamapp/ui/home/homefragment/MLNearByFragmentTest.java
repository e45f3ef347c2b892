/*
 * Drives the recommend list, MLNearByFragment, as HomeActivity hosts it against the backend's
 * store. It covers paging, the stored copy, error and empty states, each greeting outcome, card
 * and guide navigation, and the filter and scroll events. Helpers from HomeListTesting start the
 * app, locate the page and read its adapter rows. HomePresenter.pageSize and DoubleClickUtils'
 * last click time are static, so they are reset around each test to keep one test's values from
 * reaching the next.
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
import com.google.gson.Gson;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.ui.screen.VideoCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.zy.gamapp.feature.home.R;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.screen.RechargeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import backend.Backend;
import backend.HomeListActions;
import backend.TestBackend;
import config.AppConfig2;
import event.EventMessage;

/** The recommend list (MLNearByFragment type 1) as HomeActivity hosts it on its first page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class MLNearByFragmentTest {
    /**
     * The rule provides the backend, its store and log, and the sign-in the pages load for.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private HomeActivity activity;
    private MLNearByFragment page;

    /**
     * lastClickTime is a static field that persists for the whole JVM, so it is set to 0 by
     * reflection and each test's first click starts from a clean timestamp.
     */
    @Before
    public void clicksAreNotFast() throws Exception {
        java.lang.reflect.Field last = DoubleClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Apps are closed first, then the static pageSize goes back to 20 for tests that never set it.
     */
    @After
    public void restorePageSize() {
        closeApps();
        HomePresenter.pageSize = 20;
    }

    /**
     * Loading is asynchronous, so start() returns only once the first page has filled the adapter.
     */
    private void start() {
        activity = startApp();
        page = page(activity, MLNearByFragment.class);
        await(() -> !page.adapter.getData().isEmpty());
    }

    /**
     * This backend part holds the greeted sets, free-greeting counts and blacklists that the
     * greeting tests edit.
     */
    private HomeListActions home() {
        return backend.backend().part(HomeListActions.class);
    }

    /**
     * Worked through with pageSize 2. Page 1 is [10002, 10003] plus a guide row. Adding 10009
     * first makes page 2 [10003, 10005]; 10003 is already shown, so only 10005 is appended. The
     * next page is empty, so the status becomes End. A refresh reloads page 1 as [10009, 10002].
     */
    @Test
    public void firstPageThenMoreWithoutRepeatsUntilAnEmptyPageThenRefresh() {
        HomePresenter.pageSize = 2;
        start();
        // the women of the seed for the signed-in man, two a page, a live guide row on page 1
        assertEquals(Arrays.asList(10002L, 10003L), userIds(page.adapter.getData()));
        // userIds leaves out guide rows, so index 2 exists even though userIds returns only two
        // ids.
        assertEquals("LIVE", page.adapter.getData().get(2).getUserGuide().getScene());
        // The backend log records this request with the signed-in id 10001.
        assertTrue(backend.backend().log().contains("137  10001"));

        // a new user first in the store shifts 10003 onto page 2: it is not shown twice
        addWomanFirst(backend.store(), 10009, "新人");
        page.adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> userIds(page.adapter.getData()).size() == 3);
        assertEquals(Arrays.asList(10002L, 10003L, 10005L), userIds(page.adapter.getData()));

        page.adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> page.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(3, userIds(page.adapter.getData()).size());

        page.refreshLayout.autoRefresh();
        await(() -> userIds(page.adapter.getData()).get(0) == 10009L);
        assertEquals(Arrays.asList(10009L, 10002L), userIds(page.adapter.getData()));
    }

    /**
     * start() loads the first page with the default page size of 20. A backend that is started and
     * then stopped gives a URL nothing answers, so the second app shows its stored copy at once
     * and its load then fails.
     */
    @Test
    public void storedCopyShowsFirstWhenTheBackendIsGone() {
        start();
        Backend gone = Backend.start();
        gone.stop();
        AppConfig2.setBaseUrl(gone.url());
        HomeActivity second = startApp();
        MLNearByFragment copy = page(second, MLNearByFragment.class);
        assertEquals(Arrays.asList(10002L, 10003L, 10005L), userIds(copy.adapter.getData()));
        await(() -> copy.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
    }

    /**
     * With nothing answering and nothing stored, the adapter shows an empty view with a retry
     * label. Pointing the base URL back at the backend before tapping retry lets the reload fill
     * three users.
     */
    @Test
    public void errorStateRetriesAndEmptyStateSaysSo() {
        Backend gone = Backend.start();
        gone.stop();
        AppConfig2.setBaseUrl(gone.url());
        activity = startApp();
        page = page(activity, MLNearByFragment.class);
        await(() -> page.adapter.hasEmptyView() && findText(page.recyclerView, "重新加载") != null);
        AppConfig2.setBaseUrl(backend.backend().url());
        findText(page.recyclerView, "重新加载").performClick();
        await(() -> userIds(page.adapter.getData()).size() == 3);

        // Only the signed-in user is left in the store, so the refresh comes back empty and the
        // empty-state text must appear.
        backend.store().users.keySet().retainAll(Collections.singleton(10001L));
        page.refreshData();
        await(() -> page.adapter.getData().isEmpty() && findText(page.recyclerView, "推荐功能调整中，暂时先去其他页面互动吧") != null);
    }

    /**
     * Returns the greeting button in the row that holds userId; the row is looked up by data
     * index, so the row must be laid out.
     */
    private View hi(long userId) {
        return row(page.recyclerView, indexOf(page.adapter.getData(), userId)).findViewById(R.id.ll_hi);
    }

    /**
     * A successful greeting is recorded on the backend, and the card switches its label and sets
     * firstSendMsg to 1.
     */
    @Test
    public void greetingMarksTheCard() {
        start();
        assertEquals("搭讪", text(hi(10005), R.id.tv_lke));
        hi(10005).performClick();
        await(() -> home().greeted.getOrDefault(10001L, new HashSet<>()).contains(10005L));
        await(() -> "私信".equals(text(hi(10005), R.id.tv_lke)));
        assertEquals(1, page.adapter.getItem(indexOf(page.adapter.getData(), 10005)).getFirstSendMsg());
    }

    /**
     * With two free greetings marked used and a balance of 5, the tap ends in a toast and a
     * RechargeActivity launch with scene CHAT.
     */
    @Test
    public void greetingWithTooLowABalanceOpensRecharge() {
        start();
        home().freeUsed.put(10001L, 2);
        backend.store().user(10001).balance = 5;
        hi(10005).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CHAT", next.getStringExtra("scene"));
    }

    /**
     * The same used count with a balance of 0 gives a different path: a loading dialog and then a
     * prompt carrying the backend's message.
     */
    @Test
    public void greetingWithNoFreeOnesLeftShowsTheDialog() {
        start();
        home().freeUsed.put(10001L, 2);
        backend.store().user(10001).balance = 0;
        hi(10005).performClick();
        // the loading dialog first, then the prompt with the backend's message
        await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "今日免费搭讪次数已用完") != null);
    }

    /**
     * The block is set both on the backend and in the IM kit. Confirming the prompt must clear
     * both, and it must leave a "19 userLike 10001" line in the log.
     */
    @Test
    public void greetingSomeoneIBlockedOffersToUnblockThem() {
        start();
        home().blacklistOf(10001L).add(10005L);
        C2CChatManagerKit.getInstance().addBlack("10005");
        hi(10005).performClick();
        View decor = activity.getWindow().getDecorView();
        await(() -> findText(decor, "您已将对方拉入黑名单，是否将对方移出黑名单") != null);
        decor.findViewById(com.bcm.panliao.R.id.delete_sure).performClick();
        await(() -> !C2CChatManagerKit.getInstance().isInBlackList("10005"));
        assertFalse(home().blacklistOf(10001L).contains(10005L));
        assertTrue(backend.backend().log().contains("19 userLike 10001"));
    }

    /**
     * When the other user has blocked 10001, the tap only shows a toast and the card keeps its
     * greeting label.
     */
    @Test
    public void greetingSomeoneWhoBlockedMeSaysSo() {
        start();
        home().blacklistOf(10005L).add(10001L);
        hi(10005).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您已被拉黑", ShadowToast.getTextOfLatestToast());
        assertEquals("搭讪", text(hi(10005), R.id.tv_lke));
    }

    /**
     * The backend already holds this greeting, so it refuses the second one; the refusal text sits
     * inside the toast's custom view, not its plain text.
     */
    @Test
    public void greetingTwiceIsRefusedWithTheBackendsMessage() {
        start();
        home().greeted.computeIfAbsent(10001L, k -> new HashSet<>()).add(10005L);
        hi(10005).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "已经打过招呼了"));
    }

    /**
     * Clicks tap and returns the started activity's simple class name followed by its extras'
     * toString, for regex matching; the replaceAll call strips everything up to the last dot.
     */
    private String opened(View tap) {
        tap.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getExtras().toString();
    }

    /**
     * Each card opens a destination chosen by that user's state: a profile for 10005, a live room
     * for 10002 and party room 7001 for 10003. The loop tells the two guide rows apart by scene,
     * LIVE or the family guide, and both rows' go buttons are checked.
     */
    @Test
    public void cardsOpenProfileLiveRoomPartyAndGuidesOpenTheirPlaces() {
        start();
        RecyclerView list = page.recyclerView;
        java.util.List<UserBasesBean> rows = page.adapter.getData();
        assertTrue(opened(row(list, indexOf(rows, 10005)).findViewById(R.id.iv_head)).matches("UserProfileActivity .*userId=10005.*"));
        assertTrue(opened(row(list, indexOf(rows, 10002)).findViewById(R.id.iv_head)).matches("LiveRoomActivity .*userId=10002.*"));
        assertTrue(opened(row(list, indexOf(rows, 10003)).findViewById(R.id.iv_head)).matches("PartyRoomActivity .*partyId=7001.*"));
        int live = -1, family = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getUserGuide() != null) {
                if ("LIVE".equals(rows.get(i).getUserGuide().getScene())) live = i; else family = i;
            }
        }
        assertEquals("晚霞家族", text(row(list, family), R.id.tv_name_v2));
        assertTrue(opened(row(list, live).findViewById(R.id.tvGo)).matches("LiveRoomActivity .*userId=10002.*"));
        assertTrue(opened(row(list, family).findViewById(R.id.tvGo)).matches("FamilyActivity .*familyId=3001.*"));
    }

    /**
     * Each entry is recorded as "type=data" while this test instance is registered on the bus.
     */
    private final java.util.List<String> signals = new java.util.ArrayList<>();

    @Subscribe
    public void onSignal(EventMessage message) {
        signals.add(message.getType() + "=" + message.getData());
    }

    /**
     * setScrollState is private in RecyclerView, so it is called by reflection; this fires the
     * scroll-state listeners without any real scrolling.
     */
    private void scrollState(int state) throws Exception {
        java.lang.reflect.Method set = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        set.setAccessible(true);
        set.invoke(page.recyclerView, state);
    }

    /**
     * pageSize is 4 here. Leaving any live room first keeps a party room left open by another test
     * from affecting the push checked at the end.
     */
    @Test
    public void filteredListPrefetchesRecommendationsAndAScrollPastAPageAsksForAVideoPush() throws Exception {
        HomePresenter.pageSize = 4;
        live.LiveStatusManager.INSTANCE.leaveRoom(); // a party room another test entered is closed
        start();
        EventBus.getDefault().register(this);
        try {
            // a filter matching less than a page: the page prefetches by it, then tops up with recommendations
            HomeFilterBean filter = new Gson().fromJson("{\"recommend\":false,\"job\":\"设计师\"}", HomeFilterBean.class);
            // handed to this page alone: pages other test classes left open share the bus
            page.onMessageEvent(new EventMessage(41, filter));
            // The page holds 10002 in cachedUsers and then tops the list up with recommendations,
            // which include 10005.
            await(() -> !page.cachedUsers.isEmpty() && userIds(page.adapter.getData()).contains(10005L));
            assertEquals(Arrays.asList(10002L), userIds(page.cachedUsers));
            assertEquals(Arrays.asList(10002L, 10003L, 10005L), userIds(page.adapter.getData()));
            // 74 with free times: every user shown counts as messaged (the recommendations' null entry is passed over)
            assertTrue(page.adapter.getData().contains(null));
            java.util.Map<String, Object> greeted = new java.util.HashMap<>();
            greeted.put("targetId", "10005");
            greeted.put("freeTimes", 0);
            // Event 74 names 10005 with freeTimes 0, yet the test expects 10003 to be marked as
            // messaged as well.
            page.onMessageEvent(new EventMessage(74, greeted));
            assertEquals(1, page.adapter.getItem(indexOf(page.adapter.getData(), 10003)).getFirstSendMsg());

            // Building row 0 forces a layout, so the scroll listener has visible items to work on.
            row(page.recyclerView, 0);
            scrollState(RecyclerView.SCROLL_STATE_DRAGGING);
            scrollState(RecyclerView.SCROLL_STATE_IDLE);
            // A drag followed by idle must post 37=true, 37=false and 42=false. The backend then
            // logs "135  10001", and a VideoCallActivity for 10002 is started.
            assertTrue(signals.containsAll(Arrays.asList("37=true", "37=false", "42=false")));
            await(() -> backend.backend().log().contains("135  10001"));
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent push = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoCallActivity.class.getName(), push.getComponent().getClassName());
            assertEquals("10002", push.getStringExtra("userId"));
        } finally {
            // Unregistering in finally keeps the bus from holding this instance after a failed
            // assertion.
            EventBus.getDefault().unregister(this);
        }
    }
}
