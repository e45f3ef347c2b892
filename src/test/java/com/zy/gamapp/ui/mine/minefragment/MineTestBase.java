package com.zy.gamapp.ui.mine.minefragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bcm.panliao.R;
import com.blankj.utilcode.util.SPUtils;
import com.zy.gamapp.feature.dynamic.dynamic.SquareTestBase;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamlib.base.popmanager.PopManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;

/** Shared set-up of the mine tab's tests: the stand-in, a signed-in user, the app on its 我的 tab. */
public abstract class MineTestBase {
    /** HomeActivity with an empty home page, so only the mine tab talks to the stand-in. */
    public static class MineHost extends HomeActivity {
        @Override
        protected Fragment createPage(int page) {
            return page == 0 ? new Fragment() : super.createPage(page);
        }
    }

    @Rule
    public TestBackend backend = new TestBackend();

    protected HomeActivity activity;
    protected NewMineFragment page;
    private final List<ActivityController<? extends HomeActivity>> started = new ArrayList<>();

    @Before
    public void resetState() {
        PopManager.Companion.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
        // utilcode keeps its SPUtils per name across tests
        for (String name : new String[]{"10001", "10002", "10003"}) {
            SPUtils.getInstance(name).clear();
        }
        SPUtils.getInstance().remove("sp_is_show_fees_beginner_guide");
        SPUtils.getInstance().remove("sp_show_greet_fun");
    }

    @After
    public void closeApp() {
        for (ActivityController<? extends HomeActivity> controller : started) {
            controller.pause().stop().destroy(); // its pages leave the event bus
        }
    }

    /** Signs in as userId, starts host, taps 我的 and waits for the header. */
    protected NewMineFragment open(String userId, Class<? extends HomeActivity> host) {
        backend.signIn(userId);
        ActivityController<? extends HomeActivity> controller = Robolectric.buildActivity(host).setup();
        started.add(controller);
        activity = controller.get();
        activity.findViewById(R.id.tab_mine).performClick();
        page = (NewMineFragment) activity.getSupportFragmentManager().findFragmentByTag("page2");
        TestBackend.await(() -> text(R.id.user_id).equals("ID " + userId));
        TestBackend.idle(100);
        return page;
    }

    protected NewMineFragment open(String userId) {
        return open(userId, MineHost.class);
    }

    protected View view(int id) {
        return page.getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    protected <T extends View> T onWindow(Class<T> type) {
        return SquareTestBase.find(activity.getWindow().getDecorView(), type);
    }

    /** A shown TextView of the window (popups included) reads exactly this text. */
    protected boolean onScreen(String text) {
        return onScreen(activity.getWindow().getDecorView(), text);
    }

    private static boolean onScreen(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (onScreen(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The next screen opened, or null. */
    protected Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected String nextScreen() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** How many requests of this code the stand-in answered. */
    protected int requests(int code) {
        return (int) backend.backend().log().stream().filter(l -> l.startsWith(code + " ")).count();
    }
}
