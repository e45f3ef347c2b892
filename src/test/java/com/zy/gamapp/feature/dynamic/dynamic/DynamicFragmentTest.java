package com.zy.gamapp.feature.dynamic.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.zy.gamapp.dialogs.DynamicGuideDialog;
import com.zy.gamapp.feature.dynamic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dynamic.MomentPresenter2;
import backend.TestBackend;
import config.AppConfig2;

/** The square: the page, its tabs and buttons; the feeds, their paging and headers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DynamicFragmentTest extends SquareTestBase {

    @Test
    public void opensWithTabsButtonsAndRefresh() {
        open("10001");
        assertTrue(requests("89 userInfo") >= 1);
        TabLayout tabs = page.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("发现", tabs.getTabAt(1).getText());
        assertEquals("关注", tabs.getTabAt(2).getText());
        assertEquals(0, page.viewPager.getCurrentItem());

        page.dynamicNotifyIcon.performClick();
        assertEquals(DynamicNotifyCenterActivity.class.getName(), nextScreen());
        page.familyRecruitIcon.performClick();
        assertEquals("com.zy.gamapp.ui.screen.FamilyActivity", nextScreen());

        // publish: the first tap shows the guide, whose confirm opens the publisher; later taps go straight there
        page.pushDynamicButton.performClick();
        DynamicGuideDialog guide = find(decor(), DynamicGuideDialog.class);
        assertNotNull(guide);
        assertNull(nextScreen());
        guide.findViewById(com.zy.gamlib.R.id.popup_confirm).performClick();
        assertEquals("com.zy.gamapp.ui.photo.NewDynamicPublishActivity", nextScreen());
        page.pushDynamicButton.performClick();
        assertEquals("com.zy.gamapp.ui.photo.NewDynamicPublishActivity", nextScreen());

        // refreshData refreshes the visible feed only
        // the opening refresh and the feed's own loading of more pages have ended (a refresh waits for both)
        TestBackend.await(() -> tab(0).adapter.getLoadMoreModule().getLoadMoreStatus()
                == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End);
        idleFor(1500);
        int before = requests("128 topicMoments");
        page.refreshData();
        TestBackend.await(() -> {
            idleFor(50); // the pull-down animation
            return requests("128 topicMoments") > before;
        });
        TestBackend.await(() -> tab(0).adapter.getData().size() == 9);
    }

    @Test
    public void feedsPageWithTheCursorUntilEmpty() {
        open("10001");
        FindChildFragment recommend = tab(0);
        MomentPresenter2 presenter = presenter(recommend);
        // recommend (orderBy 4): others' moments, newest first, five a page; the list loads more by
        // itself (momentId cursor = the last moment shown) until a page comes back empty
        TestBackend.await(() -> recommend.adapter.getLoadMoreModule().getLoadMoreStatus()
                == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End);
        assertEquals(Arrays.asList("50009", "50008", "50007", "50006", "50005", "50004", "50003", "50002", "50001"),
                ids(recommend));
        assertEquals("50001", presenter.lastMomentId);
        assertEquals("10002", presenter.lastUserId);
        assertEquals(4, presenter.page);

        // a refresh starts over: cursor, user and page reset, first page replaces the list
        recommend.loadMoments(true);
        assertEquals("", presenter.lastMomentId);
        assertEquals("", presenter.lastUserId);
        assertEquals(1, presenter.page);
        TestBackend.await(() -> requests("128 topicMoments") > 0 && recommend.adapter.getData().size() == 9);
        assertEquals("50009", recommend.adapter.getData().get(0).getMomentId());

        // 关注 (orderBy 3): only the users I follow; 发现 (orderBy 0): most liked first
        TestBackend.await(() -> tab(2).adapter != null && !tab(2).adapter.getData().isEmpty());
        for (String author : tab(2).adapter.getData().stream().map(m -> m.getUserId()).toArray(String[]::new)) {
            assertTrue(author, author.equals("10002") || author.equals("10005"));
        }
        TestBackend.await(() -> tab(1).adapter != null && !tab(1).adapter.getData().isEmpty());
        assertEquals("50006", tab(1).adapter.getData().get(0).getMomentId());

        // 附近 (listType 7, orderBy 2): others of my city (杭州: 小雨)
        FindChildFragment nearby = newFeed(7);
        TestBackend.await(() -> nearby.adapter != null && nearby.adapter.getData().size() == 3);
        assertEquals(Arrays.asList("50009", "50005", "50001"), ids(nearby));
    }

    private FindChildFragment newFeed(int listType) {
        FindChildFragment feed = FindChildFragment.newInstance(listType);
        page.getChildFragmentManager().beginTransaction().add(feed, "t" + listType).commitNow();
        return feed;
    }

    @Test
    public void emptyFeedAndNetworkErrorWithRetry() throws Exception {
        // 大明 follows nobody: the 关注 feed shows the empty view under its header
        open("10004");
        FindChildFragment follow = tab(2);
        TestBackend.await(() -> follow.adapter != null && follow.adapter.hasEmptyView()
                && follow.getView().findViewById(R.id.tv_null) != null);
        assertTrue(follow.adapter.getData().isEmpty());
        assertNotNull(findText(follow.getView(), "暂无内容"));

        // no backend: the feed shows the error state; retry loads once the backend answers again
        loadAll(tab(0).adapter); // the 推荐 feed pages no more while the backend is away
        String url = AppConfig2.getBaseUrl();
        AppConfig2.setBaseUrl("http://127.0.0.1:9/");
        int toasts = ShadowToast.shownToastCount();
        follow.loadMoments(true);
        TestBackend.await(() -> findText(follow.getView(), "重新加载") != null);
        idleFor(50);
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // HttpCallback's alone
        Button retry = (Button) findText(follow.getView(), "重新加载");
        AppConfig2.setBaseUrl(url);
        retry.performClick();
        TestBackend.await(() -> findText(follow.getView(), "重新加载") == null
                && follow.getView().findViewById(R.id.tv_null) != null);

        // with rows shown, a network error fails the load-more instead
        FindChildFragment recommend = tab(0);
        AppConfig2.setBaseUrl("http://127.0.0.1:9/");
        recommend.loadMoments(false);
        TestBackend.await(() -> recommend.adapter.getLoadMoreModule().getLoadMoreStatus()
                == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail);
        assertFalse(recommend.adapter.getData().isEmpty());

        // a success without a body is an empty page
        com.sun.net.httpserver.HttpServer empty = serveEmptyBodies(new java.util.Vector<>());
        try {
            recommend.loadMoments(true);
            TestBackend.await(() -> recommend.adapter.getData().isEmpty() && recommend.adapter.hasEmptyView());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void scrollingTheFeedShowsTheAutoplayTip() {
        SPUtils.getInstance().remove("sp_moment_scroll_tip_shown");
        open("10001");
        tab(0).adapter.getRecyclerView().smoothScrollBy(0, 300);
        idleFor(1000);
        assertEquals("列表中的视频会自动播放，可在设置中关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headersTvLoopTopicsLoveStoriesBannerAndBadge() {
        open("10002");
        // 推荐: the TV-loop strip with the broadcasts (85), polled again every 60 s with the newest timestamp
        FindChildFragment recommend = tab(0);
        TestBackend.await(() -> recommend.tvLoopView.getVisibility() == View.VISIBLE
                && !recommend.tvLoopView.getTimestampStr().isEmpty());
        assertEquals("1735700500000", recommend.tvLoopView.getTimestampStr());
        int polls = requests("85 ");
        idleFor(61_000);
        TestBackend.await(() -> requests("85 ") > polls);

        // 发现: topics (117), love stories (123), banner (93) in its header
        FindChildFragment discover = tab(1);
        TestBackend.await(() -> discover.headerView != null && findText(discover.headerView, "#生活日常") != null
                && findText(discover.headerView, "大明") != null);
        assertTrue(requests("93 appBanner") >= 1);

        // unread badge (134): likes of others on my moments, shown in the 发现 header when it resumes
        List<Long> likers = new ArrayList<>(Arrays.asList(10001L, 10004L));
        backend.store().moments.stream().filter(m -> m.momentId == 50001).findFirst().get().likeCnt += 2;
        likeAs(likers, 50001L);
        discover.onResume();
        TestBackend.await(() -> findText(discover.headerView, "2条新互动") != null);
    }

    private void likeAs(List<Long> users, long momentId) {
        backend.backend().part(backend.MomentActions.class).likes
                .computeIfAbsent(momentId, k -> new ArrayList<>()).addAll(users);
    }
}
