/*
 * Checks BaseFragment's contract through a minimal Page hosted in a real HomeActivity. The first
 * test proves the data binding and presenter are ready when a subclass's onViewCreated continues
 * after super, that bindPresenter runs once, and that removal drops the binding. The second proves
 * a page that opts into the event bus gets a sticky message on registration and later posts
 * through EventBus and EventBusHelper, until removal unregisters it. Page records what it saw in
 * fields the tests read after commitNow returns.
 */
package com.zy.gamlib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.bcm.panliao.R;
import com.zy.gamapp.databinding.FragmentHomeBinding;
import com.zy.gamapp.ui.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import bus.EventBusHelper;
import event.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    /**
     * Empty presenter that only fills BaseFragment's type parameter.
     */
    public static class Presenter extends BasePresenter<BaseView> {
    }

    public static class Page extends BaseFragment<FragmentHomeBinding, Presenter> {
        boolean readyInOnViewCreated;
        int bindPresenterCalls;
        final List<EventMessage> received = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.fragment_home;
        }

        @Override
        public void bindPresenter() {
            bindPresenterCalls++;
            // Creates the presenter only when none exists, so an extra call keeps the same one;
            // the first test still asserts exactly one call.
            if (isPresenterEmpty()) {
                presenter = new Presenter();
                presenter.attachView(this);
            }
        }

        @Override
        public boolean openEventBus() {
            // Opting in is what puts the page on the bus; the second test checks it is taken off
            // again on removal.
            return true;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Evaluated after super, so it sees exactly what BaseFragment prepared: the binding's
            // root must be this view and viewPager2 shows a child of fragment_home was bound.
            readyInOnViewCreated = dataBinding != null && dataBinding.getRoot() == view
                    && dataBinding.viewPager2 != null && presenter != null && presenter.view == this;
        }

        /**
         * Sticky, so a message posted before registration still arrives at registration;
         * main-thread mode, so a post made on the test's main thread is delivered before post
         * returns and counts can be checked at once.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(EventMessage msg) {
            received.add(msg);
        }
    }

    @After
    public void clearSticky() {
        // Sticky events belong to the shared default bus; without clearing, the "filter" message
        // would reach pages in later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static Page show(HomeActivity activity) {
        Page page = new Page();
        // commitNow runs the fragment's lifecycle before returning, so Page's fields are set when
        // show returns.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.home_container, page).commitNow();
        return page;
    }

    @Test
    public void bindingAndPresenterExistBeforeOnViewCreatedContinues() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Page page = show(activity);
        assertTrue(page.readyInOnViewCreated);
        assertEquals(1, page.bindPresenterCalls);
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertNull(page.dataBinding);
    }

    @Test
    public void postedMessagesReachTheRegisteredPageUntilItIsDestroyed() {
        // Posted before the page exists, to prove sticky delivery on registration.
        EventBus.getDefault().postSticky(new EventMessage(41, "filter"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Page page = show(activity);
        assertEquals(1, page.received.size()); // the sticky one, delivered on registration

        EventBus.getDefault().post(new EventMessage(169, 1));
        EventBusHelper.getDefault().post(new EventMessage(101, page));
        EventBusHelper.getInstance().post(new EventMessage(2));

        // One sticky message plus the three posts, in the order they were sent.
        assertEquals(4, page.received.size());
        assertEquals("filter", page.received.get(0).getData());
        assertEquals(169, page.received.get(1).getCode());
        assertEquals(1, page.received.get(1).getArg());
        assertSame(page, page.received.get(2).getData());
        assertEquals(2, page.received.get(3).getType());

        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(page));
        // Posted after removal; the unchanged count shows the page no longer receives.
        EventBusHelper.getInstance().post(new EventMessage(2));
        assertEquals(4, page.received.size());
    }
}
