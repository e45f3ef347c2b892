/*
 * Tests the home page's three-tab pager inside a Robolectric-built HomeActivity backed by a test
 * backend. Each test signs a seeded user in, finds HomeFragment by the tag page0 and lets the
 * first feed refreshes finish. It then switches pages, refreshes or resumes the activity, and
 * checks tab texts, icons, colours, the status-bar flag, request counts in the backend log and the
 * badge on the third tab. Page switches go through the ViewPager2 without animation and are
 * followed by a short idle. tearDown destroys the activity so its pages do not stay on the shared
 * event bus.
 */
package com.zy.gamapp.ui.home.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bcm.panliao.R;
import com.google.android.material.tabs.TabLayout;
import com.zy.gamapp.dialogs.MatchCardTipDialog;
import com.zy.gamapp.feature.dynamic.dynamic.DynamicFragment;
import com.zy.gamapp.feature.dynamic.dynamic.SquareTestBase;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.TestBackend;
import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Set in open, or directly in the retry test. tearDown calls through it, so every test must
     * create the activity.
     */
    private ActivityController<HomeActivity> controller;
    private HomeFragment home;

    @org.junit.After
    public void tearDown() {
        controller.pause().stop().destroy(); // its pages leave the event bus
    }

    private void open(String userId) {
        backend.signIn(userId);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // HomeActivity keeps the home page under the tag page0, and the cast fails if another
        // fragment sits there.
        home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("page0");
        // Backend work runs first, then 1.5 s of main-looper time, then more backend work, so the
        // list pages' first loads and their refresh animations end before any assertion.
        TestBackend.idle(300);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // the feeds' first refresh ends
        TestBackend.idle(100);
    }

    private TabLayout tabs() {
        return home.requireView().findViewById(R.id.tabLayout);
    }

    private TextView tabText(int i) {
        // Each custom tab view tags its text view as tab_text_ followed by the tab index.
        return tabs().getTabAt(i).getCustomView().findViewWithTag("tab_text_" + i);
    }

    private View badge() {
        // The badge sits in the third tab's custom view, which is cast to LinearLayout.
        return ((LinearLayout) tabs().getTabAt(2).getCustomView()).findViewWithTag("badge_view");
    }

    private boolean lightStatusBar() {
        return (home.requireActivity().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    private void select(int page) {
        ((ViewPager2) home.requireView().findViewById(R.id.viewPager2)).setCurrentItem(page, false);
        // 200 ms lets the page-change callbacks restyle the tabs and the header.
        TestBackend.idle(200);
    }

    @Test
    public void threeTabsWithPageDependentLook() {
        open("10004");
        ImageView rightIcon = home.requireView().findViewById(R.id.rightIcon);
        ImageView topImg = home.requireView().findViewById(R.id.topImg);
        assertEquals("广场", tabText(0).getText().toString());
        assertEquals("推荐", tabText(1).getText().toString());
        assertEquals("匹配", tabText(2).getText().toString());
        // The selected tab's text is 22/15 the size of the others. Only the ratio is checked, so
        // the units of getTextSize do not matter.
        assertEquals(22f / 15f, tabText(0).getTextSize() / tabText(1).getTextSize(), 0.01f);
        assertTrue(home.getCurrentFragment() instanceof DynamicFragment);

        select(1);
        // HomeActivity asks the 推荐 page, once it is up, for the fate-match card
        TestBackend.await(() -> SquareTestBase.find(home.requireActivity().getWindow().getDecorView(), MatchCardTipDialog.class) != null);
        assertEquals(22f / 15f, tabText(1).getTextSize() / tabText(0).getTextSize(), 0.01f);
        assertTrue(home.getCurrentFragment() instanceof ManHomeFragment);
        // The icon is compared by the resource its drawable was created from.
        assertEquals(R.mipmap.zentetec_ic_family_search, shadowOf(rightIcon.getDrawable()).getCreatedFromResId());
        assertEquals(Color.BLACK, tabText(2).getCurrentTextColor());
        assertEquals(ImageView.ScaleType.FIT_START, topImg.getScaleType());
        assertTrue(lightStatusBar()); // dark status-bar font

        select(2);
        assertTrue(home.getCurrentFragment() instanceof FateMatchFragment);
        assertEquals(View.GONE, rightIcon.getVisibility());
        assertEquals(Color.WHITE, tabText(0).getCurrentTextColor());
        assertEquals(ImageView.ScaleType.FIT_XY, topImg.getScaleType());
        assertTrue(!lightStatusBar()); // light font over the match image

        select(0);
        assertEquals(View.VISIBLE, rightIcon.getVisibility());
        assertEquals(R.mipmap.panliao_publish_dyn, shadowOf(rightIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refreshDataReloadsTheVisibleListPageOnly() {
        open("10004");
        // Counts backend log lines that start with this prefix, taken while the list page is
        // current.
        int before = count("128 topicMoments");
        home.refreshData();
        // Polls until a new request shows up. The looper is advanced inside the condition so the
        // pull-down animation can end and the reload can go out.
        TestBackend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the pull-down animation
            return count("128 topicMoments") > before;
        });
        select(2);
        int moments = count("128 topicMoments");
        // With the match page shown, refreshData sends no new request of this kind, so the count
        // stays the same.
        home.refreshData();
        TestBackend.idle(300);
        assertEquals(moments, count("128 topicMoments"));
    }

    private int count(String prefix) {
        return (int) backend.backend().log().stream().filter(l -> l.startsWith(prefix)).count();
    }

    @Test
    public void badgeShowsWhileCardsAreLeftAndHidesOnSelect() {
        open("10001"); // two free video cards
        // The fragment reports the two cards that the seed gives user 10001.
        assertEquals(2, home.getVideoCouponNum());
        assertEquals(View.VISIBLE, badge().getVisibility());
        select(2);
        assertEquals(View.GONE, badge().getVisibility());
    }

    @Test
    public void badgeFetchIsRetriedOnResumeUntilOneSucceeds() {
        backend.signIn("10004");
        // Only AppConfig2's id changes; the sign-in stays in place.
        AppConfig2.setUserId("99999"); // unknown to the backend: the fetch fails
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("page0");
        TestBackend.idle(300);
        assertEquals(View.VISIBLE, badge().getVisibility()); // as created
        AppConfig2.setUserId("10004"); // no cards left
        // Pausing and resuming triggers the fetch again, now for a user with no cards, so the
        // badge hides and the count reads 0.
        controller.pause().resume();
        TestBackend.await(() -> badge().getVisibility() == View.GONE);
        assertEquals(0, home.getVideoCouponNum());
    }
}
