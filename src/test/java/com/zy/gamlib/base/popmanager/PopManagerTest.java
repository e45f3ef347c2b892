/*
 * Exercises PopManager's per-page queues on HomeActivity. Pops are added under a page key and a
 * position string; only the queue of the visible position shows, highest priority first, one pop
 * at a time, the next one appearing when the shown one is dismissed. The tests also cover
 * disabling a page and resuming it, dropping a position's queue, and mapping the home fragment's
 * ViewPager2 items to positions "1" and "2". PopManager is a single shared instance, so setUp
 * clears it before each test.
 */
package com.zy.gamlib.base.popmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bcm.panliao.R;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopManagerTest {
    /**
     * The page key every call here passes; the tests pass only if HomeActivity's current pop
     * position is kept under the same key.
     */
    private static final String PAGE = "HomeActivity";
    /**
     * Shared across tests, which is why setUp clears it.
     */
    private final PopManager manager = PopManager.Companion.getInstance();

    @Before
    public void setUp() {
        manager.clear();
        // no head-image prompt of the mine page (the user's state an earlier sign-in left) ahead of the test's pops
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_upload_head_time", System.currentTimeMillis());
    }

    @Test
    public void showsTheVisiblePositionsPopsByPriorityOneAfterAnother() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestPop upload = new TestPop(activity, 850);
        TestPop notice = new TestPop(activity, 1000);
        TestPop elsewhere = new TestPop(activity, 2000);
        manager.addPop(PAGE, "4", upload);
        manager.addPop(PAGE, "4", notice);
        manager.addPop(PAGE, "3", elsewhere);
        assertFalse(notice.isShow()); // the home page is visible, not the mine page

        activity.findViewById(R.id.tab_mine).performClick(); // HomeActivity.updatePopPage -> "4"
        // notice (1000) outranks upload (850), and only one pop shows at a time.
        assertTrue(notice.isShow());
        assertSame(activity.getWindow().getDecorView(), notice.getParent());
        assertFalse(upload.isShow());

        notice.dismiss();
        // Dismissing takes the pop off the decor view and lets the next in the queue show.
        assertNull(notice.getParent());
        assertTrue(upload.isShow());
        upload.dismiss();
        // With position 4 still current, the pop queued under 3 never shows.
        assertFalse(elsewhere.isShow());
    }

    @Test
    public void disabledPageWaitsForResumeAndRemovedPopsNeverShow() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Page 2 is the mine tab, whose position is 4, so the pop below would show at once if the
        // page were enabled.
        activity.showPage(2);
        manager.setPopEnabled(PAGE, false);
        TestPop first = new TestPop(activity, 1);
        manager.addPop(PAGE, "4", first);
        assertFalse(first.isShow());
        manager.setPopEnabled(PAGE, true);
        // Re-enabling alone shows nothing; the queue waits for resumePops.
        assertFalse(first.isShow());
        manager.resumePops(PAGE);
        assertTrue(first.isShow());

        TestPop second = new TestPop(activity, 1);
        manager.addPop(PAGE, "4", second);
        // Drops the queue of position 4 while first is showing, so second never gets its turn when
        // first is dismissed.
        manager.removePop(PAGE, "4");
        first.dismiss();
        assertFalse(second.isShow());
    }

    @Test
    public void homeTabsMapToTheirPositions() {
        PagerHomeActivity activity = Robolectric.buildActivity(PagerHomeActivity.class).setup().get();
        TestPop square = new TestPop(activity, 1);
        manager.addPop(PAGE, "2", square);
        // The pager starts on its first item, which makes position 2 current, so the pop shows as
        // soon as it is added.
        assertTrue(square.isShow()); // 广场
        square.dismiss();
        TestPop recommend = new TestPop(activity, 1);
        manager.addPop(PAGE, "1", recommend);
        assertFalse(recommend.isShow());
        ViewPager2 pager = activity.pager();
        pager.setCurrentItem(1, false);
        // Called after each page change so the manager learns the new position.
        activity.updatePopPage();
        assertTrue(recommend.isShow()); // 推荐
        recommend.dismiss();
        pager.setCurrentItem(2, false);
        activity.updatePopPage();
        TestPop again = new TestPop(activity, 1);
        manager.addPop(PAGE, "2", again);
        // On the third item position 2 is no longer current, so the new pop stays queued.
        assertFalse(again.isShow()); // 匹配 has none
    }

    /** A home page with the home fragment's three tabs in a ViewPager2. */
    public static class PagerHomeActivity extends HomeActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the views inflated there get this theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected Fragment createPage(int page) {
            // Only the home page exists; the other pages are left null.
            return page == 0 ? new PagerFragment() : null;
        }

        ViewPager2 pager() {
            // Child 0 of the fragment's root is the pager PagerFragment adds.
            return (ViewPager2) ((ViewGroup) getSupportFragmentManager().findFragmentByTag("page0").getView()).getChildAt(0);
        }
    }

    public static class PagerFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull android.view.LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(requireContext());
            ViewPager2 pager = new ViewPager2(requireContext());
            pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
                    View page = new View(parent.getContext());
                    // ViewPager2 rejects pages that do not fill it, hence MATCH_PARENT both ways.
                    page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return new RecyclerView.ViewHolder(page) { };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    // Three empty pages, one per home tab; only their positions matter.
                    return 3;
                }
            });
            root.addView(pager);
            return root;
        }
    }

    /** The smallest queued popup. */
    static class TestPop extends PopupPop {
        TestPop(Context context, int priority) {
            super(context);
            setPriority(priority);
        }

        @Override
        protected int getImplLayoutId() {
            // Any app layout serves; the tests look only at show state and parent.
            return R.layout.dialog_delete;
        }
    }
}
