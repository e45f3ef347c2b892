/*
 * Tests ManHomeFragment, the tabbed home page, inside RecommendHost, a HomeActivity whose page 0
 * is this fragment. start() signs in, builds and resumes the activity, finds the fragment by its
 * "page0" tag, and waits until the tabs have loaded. The tests cover the tab list for men and
 * women, the fate-match card rule and cache, the teen-mode dialog and announcements queued through
 * PopManager, the filter dialog, the search, rank and task-guide entries, the unread window and
 * refresh events. The popup queue, the popup flag and sticky bus events are static, so they are
 * cleared before each test, and every activity started is torn down after it.
 */
package com.zy.gamapp.ui.home.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamapp.dialogs.HomeUserFilterDialog;
import com.zy.gamapp.dialogs.MatchCardTipDialog;
import com.zy.gamapp.dialogs.TaskGuideDialog;
import com.zy.gamapp.dialogs.TeenModeDialog;
import com.zy.gamapp.feature.home.R;
import com.zy.gamapp.helper.PopupStateHelper;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.screen.SearchActivity;
import com.zy.gamapp.feature.dynamic.dynamic.SquareTestBase;
import com.zy.gamlib.web.WebActivity;
import com.zy.gamlib.base.popmanager.PopManager;
import com.zy.gamlib.base.utils.PermissionUtils;
import com.zy.gamlib.bean.AnnouncementResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.HomeRecommendActions;
import backend.TestBackend;
import event.EventMessage;
import tab.HomeTabState;

/** The 推荐 page against the backend stand-in, hosted in HomeActivity's home slot. */
@RunWith(RobolectricTestRunner.class)
public class ManHomeFragmentTest {
    /**
     * The rule gives each test signed-in users, the backend log and HomeRecommendActions.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private HomeActivity activity;
    private final List<ActivityController<HomeActivity>> started = new ArrayList<>();

    /**
     * These singletons outlive each test, so leftover popups or sticky announcements would change
     * which dialog shows first.
     */
    @Before
    public void reset() {
        PopManager.Companion.getInstance().clear();
        PopupStateHelper.setShowing(false);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void destroy() {
        // Destroyed pages leave the event bus and the popup queue.
        for (ActivityController<HomeActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** HomeActivity with the 推荐 page itself as its home page (HomeFragment hosts it in a tab). */
    public static class RecommendHost extends HomeActivity {
        /**
         * Only page 0 is replaced; every other page is created as HomeActivity normally creates
         * it.
         */
        @Override
        protected androidx.fragment.app.Fragment createPage(int page) {
            return page == 0 ? new ManHomeFragment() : super.createPage(page);
        }
    }

    /**
     * buildActivity is typed by its class argument, so RecommendHost.class is cast through
     * Class<?> to get an ActivityController<HomeActivity>.
     */
    @SuppressWarnings("unchecked")
    private ManHomeFragment start(String userId) {
        backend.signIn(userId);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity((Class<HomeActivity>) (Class<?>) RecommendHost.class).setup();
        started.add(controller);
        activity = controller.get();
        ManHomeFragment page = (ManHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("page0");
        // tabIds fills once the tab answer arrives; the 200 ms idle then lets the work that
        // follows, such as the fate-match request, run.
        TestBackend.await(() -> page.tabIds.size() > 0);
        TestBackend.idle(200);
        return page;
    }

    /**
     * Searches the whole window for the first view of the given type and returns null when there
     * is none.
     */
    private <T extends View> T onWindow(Class<T> type) {
        return SquareTestBase.find(activity.getWindow().getDecorView(), type);
    }

    /**
     * Builds the response from JSON, so only showPopup and expireTime are set.
     */
    private static FateMatchResponse fate(boolean showPopup, long expireTime) {
        return new Gson().fromJson("{\"showPopup\":" + showPopup + ",\"expireTime\":" + expireTime + "}", FateMatchResponse.class);
    }

    /**
     * For the man 10001 there are five tabs with 推荐 (id 1) selected. Index 1 (id 2) holds an
     * MLNearByFragment, and index 3 (id 5) holds a NearByMaleFragment. Having the id-2 tab also
     * stores sp_has_nearby as true.
     */
    @Test
    public void serverTabsForAManOpenTheSelectedTabAndSwitchRecordsIt() {
        ManHomeFragment page = start("10001");
        assertEquals(Arrays.asList("推荐", "附近", "新人", "颜值", "特惠"), Arrays.asList(page.tabTitles));
        assertEquals(Arrays.asList(1, 2, 4, 5, 6), page.tabIds);
        assertTrue(page.fragments.get(1) instanceof MLNearByFragment);
        assertTrue(page.fragments.get(3) instanceof NearByMaleFragment);
        assertEquals(5, page.tabLayout.getTabCount());
        assertEquals(1, HomeTabState.getCurrentTab());
        assertTrue(SPUtils.getInstance("10001").getBoolean("sp_has_nearby"));
        // the nearby tab locates when the permission is already held
        app.location.AppLocationManager.instance = null;
        shadowOf(activity.getApplication()).grantPermissions(PermissionUtils.LOCATION_PERMISSIONS);
        page.viewPager.setCurrentItem(1, false);
        TestBackend.idle(50);
        assertEquals(2, ManHomeFragment.currentTabId);
        assertNotNull(app.location.AppLocationManager.instance);
        // Index 2 is tab id 4, and the switch must be recorded both in currentTabId and in
        // HomeTabState.
        page.viewPager.setCurrentItem(2, false);
        TestBackend.idle(50);
        assertEquals(4, ManHomeFragment.currentTabId);
        assertEquals(4, HomeTabState.getCurrentTab());
    }

    @Test
    public void tabsFiveAndSixAreDroppedForWomenAndEmptyAnswersFallBack() {
        ManHomeFragment page = start("10002");
        // For the woman 10002, ids 5 and 6 are removed from the server's list.
        assertEquals(Arrays.asList(1, 2, 4), page.tabIds);
        // Kept tabs count for the selected index: [5, 1 selected, 2] gives [1, 2] opened at 1.
        page.showTopics(new Gson().fromJson("{\"homeTabs\":[{\"id\":5,\"remake\":\"颜值\"},"
                + "{\"id\":1,\"code\":\"recommend\",\"remake\":\"推荐\",\"selected\":true},{\"id\":2,\"remake\":\"附近\"}]}", TopicResponse.class));
        assertEquals(Arrays.asList(1, 2), page.tabIds);
        assertEquals(0, page.viewPager.getCurrentItem());
        // A null answer falls back to two tabs, ids 1 and 4, with an MLNearByFragment first and
        // sp_has_nearby false. An empty answer, or one holding only ids 5 and 6, falls back the
        // same way.
        page.showTopics(null);
        assertEquals(Arrays.asList("推荐", "新人"), Arrays.asList(page.tabTitles));
        assertEquals(Arrays.asList(1, 4), page.tabIds);
        assertTrue(page.fragments.get(0) instanceof MLNearByFragment);
        assertFalse(SPUtils.getInstance("10002").getBoolean("sp_has_nearby"));
        page.showTopics(new TopicResponse());
        assertEquals(Arrays.asList(1, 4), page.tabIds);
        page.showTopics(new Gson().fromJson("{\"homeTabs\":[{\"id\":5,\"remake\":\"颜值\"},{\"id\":6,\"remake\":\"特价\"}]}", TopicResponse.class));
        assertEquals(Arrays.asList(1, 4), page.tabIds);
    }

    /**
     * Observed rule: showPopup must be true and the expiry must lie far enough ahead. A seconds
     * value 10 s ahead passes, as does a milliseconds value 10 s ahead. A milliseconds value 2 s
     * ahead fails, and so do an expiry of 0 and a null response.
     */
    @Test
    public void fateMatchExpiryRule() {
        ManHomeFragment page = new ManHomeFragment();
        long now = System.currentTimeMillis();
        assertTrue(page.isMatchPopupValid(fate(true, now / 1000 + 10)));
        assertTrue(page.isMatchPopupValid(fate(true, now + 10_000)));
        assertFalse(page.isMatchPopupValid(fate(true, now + 2_000)));
        assertFalse(page.isMatchPopupValid(fate(false, now + 10_000)));
        assertFalse(page.isMatchPopupValid(fate(true, 0)));
        assertFalse(page.isMatchPopupValid(null));
    }

    /**
     * Counts the backend log lines with prefix "57 "; the test below expects this count to stay
     * fixed while a cached offer is shown.
     */
    private long asked57() {
        return backend.backend().log().stream().filter(l -> l.startsWith("57 ")).count();
    }

    @Test
    public void homeActivityAsksForTheFateMatchCardAndACachedCardShowsWithoutAsking() {
        // The card is shown through PopManager, and PopupStateHelper's flag stays set only while
        // it is on screen.
        ManHomeFragment page = start("10001");
        // HomeActivity asked once the page was up: the card shows through PopManager
        TestBackend.await(() -> onWindow(MatchCardTipDialog.class) != null && page.pendingMatchResponse != null);
        MatchCardTipDialog card = onWindow(MatchCardTipDialog.class);
        assertEquals("视频卡x2", ((TextView) card.findViewById(com.bcm.panliao.R.id.match_card_coupon)).getText().toString());
        assertTrue(PopupStateHelper.isShowing());
        card.dismiss();
        assertFalse(PopupStateHelper.isShowing());
        // a later request shows the cached offer without asking the backend
        long asked = asked57();
        // The cached response is used once and then cleared, so pendingMatchResponse is null
        // afterwards.
        page.requestMatchPopup();
        card = onWindow(MatchCardTipDialog.class);
        assertNotNull(card);
        assertEquals(asked, asked57());
        assertNull(page.pendingMatchResponse);
        card.dismiss();
        // An expired offer is not shown: the request goes out again and nothing pops.
        backend.backend().part(HomeRecommendActions.class).offerEnds.put(10001L, System.currentTimeMillis() - 1000);
        page.requestMatchPopup();
        TestBackend.await(() -> !page.pendingMatchPopup);
        TestBackend.idle(100);
        assertNull(onWindow(MatchCardTipDialog.class));
    }

    @Test
    public void teenModeShowsOncePerUserAndAnnouncementsForPositionOneQueue() {
        // Removing the stored flag makes the teen-mode dialog due for user 10003 in this run.
        SPUtils.getInstance("10003").remove("sp_teen_mode_dialog");
        ManHomeFragment page = start("10003");
        assertNotNull(onWindow(TeenModeDialog.class));
        // Notice 1's positions ",1,3," include 1 and notice 2's "2,11" do not, so only notice 1's
        // content reaches this page's dialog.
        AnnouncementResponse notices = new Gson().fromJson("{\"systemNotices\":[{\"id\":\"1\",\"title\":\"维护\",\"content\":\"今晚维护\","
                + "\"popupPositions\":\",1,3,\"},{\"id\":\"2\",\"title\":\"广场\",\"content\":\"只在广场\",\"popupPositions\":\"2,11\"}]}", AnnouncementResponse.class);
        // Straight to this page: pages other test classes left running also take bus events.
        // It queues behind the fate-match card HomeActivity asked for.
        TestBackend.await(() -> onWindow(MatchCardTipDialog.class) != null);
        page.onAnnouncementStickyEvent(notices);
        onWindow(MatchCardTipDialog.class).dismiss();
        // The announcement waits in the queue until the card ahead of it is dismissed, and it
        // shows with priority 1000.
        AnnouncementDialog dialog = onWindow(AnnouncementDialog.class);
        assertNotNull(dialog);
        assertEquals(1000, dialog.getPriority());
        String text = ((TextView) dialog.findViewById(com.bcm.panliao.R.id.popup_content)).getText().toString();
        assertTrue(text.contains("今晚维护"));
        assertFalse(text.contains("只在广场"));
        // The flag saved by the first start suppresses the dialog on the second start for the same
        // user.
        start("10003");
        assertNull(onWindow(TeenModeDialog.class));
    }

    @Test
    public void filterChoiceReloadsTheRecommendListAndMarksTheIcon() {
        ManHomeFragment page = start("10002");
        MLNearByFragment list = (MLNearByFragment) page.fragments.get(0);
        TestBackend.await(() -> list.adapter != null && list.adapter.getData().size() > 1);
        // Posting event 85 on the bus must open the page's filter dialog.
        EventBus.getDefault().post(new EventMessage(85));
        HomeUserFilterDialog dialog = page.filterDialog;
        assertTrue(dialog.isShow());
        ViewGroup jobs = dialog.findViewById(com.bcm.panliao.R.id.filter_jobs);
        for (int i = 0; i < jobs.getChildCount(); i++) {
            if ("工程师".contentEquals(((TextView) jobs.getChildAt(i)).getText())) {
                jobs.getChildAt(i).performClick();
            }
        }
        dialog.findViewById(com.bcm.panliao.R.id.filter_confirm).performClick();
        assertFalse(dialog.isShow());
        // After confirming, the icon must be drawn from the selected filter mipmap.
        assertEquals(com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_home_filter_sel,
                shadowOf(page.filterIcon.getDrawable()).getCreatedFromResId());
        // The reload counts as filtered once every row is null, has no job, or has the chosen job.
        TestBackend.await(() -> list.filterBean != null && list.adapter.getData().stream()
                .allMatch(u -> u == null || u.getJob() == null || "工程师".equals(u.getJob())));
        assertEquals("工程师", list.filterBean.getJob());
    }

    @Test
    public void searchRankAndTaskGuideOpenTheirScreens() {
        ManHomeFragment page = start("10001");
        page.triggerSearch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The rank link is the backend's base URL followed by "h5/rank".
        page.getView().findViewById(R.id.iv_rank).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.backend().url() + "h5/rank", next.getStringExtra("url"));
        page.taskGuideIcon.performClick();
        TestBackend.idle(50);
        // The task-guide dialog is added to the child fragment manager asynchronously, hence the
        // short idle before the lookup.
        assertTrue(page.getChildFragmentManager().findFragmentByTag(TaskGuideDialog.TAG) instanceof TaskGuideDialog);
    }

    @Test
    public void unreadWindowFollowsTheImStoreAndTheEvents() {
        ManHomeFragment page = start("10001");
        // The unread window is the loop view's parent; the later events hide it or detach it as a
        // whole.
        View window = (View) page.messageLoopView.getParent();
        MessageInfo message = new MessageInfo();
        message.setContent("在吗");
        // the IM hands over a message: the app's unread watcher posts 61
        C2CChatManagerKit.getInstance().receiveMessage("10002", message);
        assertEquals(View.VISIBLE, page.messageLoopView.getVisibility());
        assertTrue(page.messageLoopView.getText().toString().endsWith("在吗"));
        EventBus.getDefault().post(new EventMessage(88));
        assertEquals(View.GONE, page.messageLoopView.getVisibility());
        EventBus.getDefault().post(new EventMessage(104));
        assertEquals(View.GONE, window.getVisibility());
        // After event 104 the window stays detached across page switches; only after event 105
        // does a switch away and back reattach it and show it.
        activity.showPage(2);
        assertNull(window.getParent());
        activity.showPage(0);
        assertNull(window.getParent());
        EventBus.getDefault().post(new EventMessage(105));
        activity.showPage(2);
        activity.showPage(0);
        assertNotNull(window.getParent());
        assertEquals(View.VISIBLE, window.getVisibility());
        message.setRead(true);
    }

    @Test
    public void refreshDataReloadsTheVisibleListAndEvents43And169() {
        ManHomeFragment page = start("10001");
        MLNearByFragment list = (MLNearByFragment) page.fragments.get(0);
        TestBackend.await(() -> list.adapter != null && list.adapter.getData().size() > 1);
        // Counts the list requests (log prefix "137 ") before the refresh, so the wait below
        // detects a new one.
        long before = backend.backend().log().stream().filter(l -> l.startsWith("137 ")).count();
        page.refreshData();
        TestBackend.await(() -> backend.backend().log().stream().filter(l -> l.startsWith("137 ")).count() > before);
        EventBus.getDefault().post(new EventMessage(43));
        assertEquals(View.GONE, page.getView().findViewById(R.id.iv_search).getVisibility());
        // The last value sent with event 169 decides the video flag that showFateMatch sets on the
        // response: 2 gives true, 1 gives false.
        EventBus.getDefault().post(new EventMessage(169, 2));
        FateMatchResponse data = fate(true, System.currentTimeMillis() + 60_000);
        page.showFateMatch(data);
        assertTrue(data.getVideo());
        EventBus.getDefault().post(new EventMessage(169, 1));
        page.showFateMatch(data);
        assertFalse(data.getVideo());
    }
}
