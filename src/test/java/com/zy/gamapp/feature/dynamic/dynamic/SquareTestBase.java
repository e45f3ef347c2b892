package com.zy.gamapp.feature.dynamic.dynamic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import backend.TestBackend;

/**
 * Shared set-up of the square's tests: the stand-in, a signed-in user and the app's launcher
 * hosting the square in its home slot (the app's home slot shows the 推荐 user list until
 * HomeFragment takes both, so the tests host DynamicFragment there directly).
 */
public abstract class SquareTestBase {
    /** HomeActivity with DynamicFragment as page 0. */
    public static class SquareHost extends HomeActivity {
        @Override
        protected androidx.fragment.app.Fragment createPage(int page) {
            return page == 0 ? new DynamicFragment() : super.createPage(page);
        }
    }

    @Rule
    public TestBackend backend = new TestBackend();

    protected ActivityController<SquareHost> controller;
    protected SquareHost activity;
    protected DynamicFragment page;

    /** The screens launchNext started. */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @org.junit.After
    public void closeApp() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy(); // its requests and listeners end with it
        }
        if (controller != null) {
            controller.pause().stop().destroy(); // its feeds leave the event bus
        }
    }

    /** Signs in as userId, starts the app and waits for the 推荐 feed's first page. */
    protected void open(String userId) {
        backend.signIn(userId);
        controller = Robolectric.buildActivity(SquareHost.class).setup();
        activity = controller.get();
        page = (DynamicFragment) activity.getSupportFragmentManager().findFragmentByTag("page0");
        assertNotNull(page);
        TestBackend.await(() -> page.recommendFragment != null && page.recommendFragment.adapter != null
                && !page.recommendFragment.adapter.getData().isEmpty());
        idleFor(200);
    }

    protected FindChildFragment tab(int index) {
        return index == 0 ? page.recommendFragment : index == 1 ? page.discoverFragment : page.followFragment;
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        TestBackend.idle(20);
    }

    /** The view with this id in the row of data index i of a feed (laid out). */
    protected static View row(FindChildFragment feed, int index, int id) {
        RecyclerView rv = feed.adapter.getRecyclerView();
        rv.scrollToPosition(index + 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(index + 1);
        assertNotNull("row " + index, holder);
        return holder.itemView.findViewById(id);
    }

    /** The feed's presenter (a protected field of BaseFragment). */
    protected static app.dynamic.MomentPresenter2 presenter(FindChildFragment feed) {
        try {
            java.lang.reflect.Field field = com.zy.gamlib.base.BaseFragment.class.getDeclaredField("presenter");
            field.setAccessible(true);
            return (app.dynamic.MomentPresenter2) field.get(feed);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Where the feed shows this moment, waiting for it if it comes with a page the list loads ahead. */
    protected int indexOf(FindChildFragment feed, String momentId) {
        int[] index = {-1};
        TestBackend.await(() -> {
            for (int i = 0; i < feed.adapter.getData().size(); i++) {
                if (feed.adapter.getData().get(i).getMomentId().equals(momentId)) {
                    index[0] = i;
                    return true;
                }
            }
            return false;
        });
        return index[0];
    }

    /** How many requests of this code and module the stand-in answered. */
    protected int requests(String codeAndModule) {
        int n = 0;
        for (String line : backend.backend().log()) {
            if (line.startsWith(codeAndModule + " ")) {
                n++;
            }
        }
        return n;
    }

    /** Points the app at a server answering every request with success and no body; answered gets the paths answered. */
    protected static com.sun.net.httpserver.HttpServer serveEmptyBodies(List<String> answered) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            byte[] body = "{\"resultCode\":0,\"resultInfo\":\"\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
            answered.add(x.getRequestURI().getPath());
        });
        server.start();
        config.AppConfig2.setBaseUrl("http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        return server;
    }

    /** The class name of the next screen the app opened, or null. */
    protected String nextScreen() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the screen the app opened last (it must be of this type) with its intent. */
    protected <T extends Activity> T launchNext(Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Starts a screen with this intent; it is closed after the test. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Waits for the first page of a list, then loads the next pages until the last. */
    protected static void loadAll(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter) {
        TestBackend.await(() -> !adapter.getData().isEmpty());
        com.chad.library.adapter.base.module.BaseLoadMoreModule more = adapter.getLoadMoreModule();
        TestBackend.await(() -> {
            if (more.getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Complete) {
                more.loadMoreToLoading();
            }
            return more.getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End;
        });
    }

    /** The view with this id in the first row of a screen's list rv (laid out). */
    protected static View firstRow(Activity screen, int rv, int id) {
        RecyclerView list = screen.findViewById(rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.getChildAt(0).findViewById(id);
    }

    /** The first view of this class under root (popups sit in the window's decor view). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first TextView under root showing exactly this text. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected View decor() {
        return activity.getWindow().getDecorView();
    }

    protected static List<String> ids(FindChildFragment feed) {
        return feed.adapter.getData().stream().map(m -> m.getMomentId()).collect(java.util.stream.Collectors.toList());
    }
}
