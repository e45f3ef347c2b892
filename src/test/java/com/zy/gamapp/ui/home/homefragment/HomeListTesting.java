package com.zy.gamapp.ui.home.homefragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bcm.panliao.R;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.ui.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Store;

/** What the home list tests share: starting the app, waiting, reading and tapping the list. */
public final class HomeListTesting {
    private HomeListTesting() {
    }

    /** HomeActivity with the recommend list (type 1) alone in its home slot, as the 推荐 page's first tab. */
    public static class ListHost extends HomeActivity {
        @Override
        protected Fragment createPage(int page) {
            return page == 0 ? MLNearByFragment.newInstance(1, "recommend") : super.createPage(page);
        }
    }

    private static final List<ActivityController<HomeActivity>> STARTED = new ArrayList<>();

    static HomeActivity startApp() {
        return start().get();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<HomeActivity> start() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity((Class<HomeActivity>) (Class<?>) ListHost.class).setup();
        STARTED.add(controller);
        return controller;
    }

    /** Ends the test's activities, so their pages leave the event bus (it outlives a test). */
    static void closeApps() {
        for (ActivityController<HomeActivity> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** Puts a home list fragment in the home slot, as the home page hosts its tabs. */
    static <T extends Fragment> T host(HomeActivity activity, T fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commitNow();
        return fragment;
    }

    static <T extends Fragment> T page(HomeActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper (advancing its clock) until cond holds; fails after 5 s. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** The user ids of the user rows (guide, banner and header rows left out), in order. */
    static List<Long> userIds(List<UserBasesBean> rows) {
        List<Long> ids = new ArrayList<>();
        for (UserBasesBean row : rows) {
            if (row != null && row.getUserGuide() == null) {
                ids.add(row.getUserId());
            }
        }
        return ids;
    }

    static int indexOf(List<UserBasesBean> rows, long userId) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null && rows.get(i).getUserGuide() == null && rows.get(i).getUserId() == userId) {
                return i;
            }
        }
        throw new AssertionError("no row of " + userId);
    }

    /** The laid-out row view at an adapter position (after a header, if any). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view with this text below root, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A woman of the store placed first in its order (the lists page in store order). */
    static void addWomanFirst(Store store, long userId, String nickName) {
        Store.User u = new Store.User();
        u.userId = userId;
        u.nickName = nickName;
        u.gender = 2;
        u.age = 25;
        u.city = "杭州";
        u.online = 1;
        List<Store.User> rest = new ArrayList<>(store.users.values());
        store.users.clear();
        store.users.put(userId, u);
        for (Store.User r : rest) {
            store.users.put(r.userId, r);
        }
    }
}
