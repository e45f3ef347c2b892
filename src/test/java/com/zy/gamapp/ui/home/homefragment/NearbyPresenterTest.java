/*
 * Calls NearbyPresenter.loadNearby three times on one host activity and records what reaches a
 * NearbyView that logs its callbacks into calls and shown. The first call returns a page of users.
 * The second, made after user 10001 is removed from the store, reports only the server's error
 * message. The third, with the base URL pointing at a server that has stopped, reports an error
 * message followed by network code -1.
 */
package com.zy.gamapp.ui.home.homefragment;

import static com.zy.gamapp.ui.home.homefragment.HomeListTesting.*;
import static org.junit.Assert.assertEquals;

import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.TestBackend;
import config.AppConfig2;

/** NearbyPresenter.loadNearby through NearbyView: a page, a server error, a network error. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPresenterTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void close() {
        closeApps();
    }

    /**
     * Records callbacks in the order they arrive; shown keeps the last list delivered.
     */
    private final List<String> calls = new ArrayList<>();
    private NearByResponse shown;

    /**
     * Each call builds a fresh presenter, but every presenter writes into the same calls and shown
     * fields.
     */
    private NearbyPresenter presenter() {
        NearbyPresenter presenter = new NearbyPresenter();
        presenter.attachView(new NearbyView() {
            public void showErrorMessage(String message) { calls.add("error " + message); }
            public void showNearbyList(NearByResponse responses) { shown = responses; calls.add("list"); }
            public void showMessage(String msg) { }
            public void networkError(int code, String msg) { calls.add("network " + code); }
            public void showLoading(String msg) { }
            public void hideLoading() { }
        });
        return presenter;
    }

    @Test
    public void aPageThenTheServersAndTheNetworksFailures() {
        HomeActivity owner = startApp();
        presenter().loadNearby(owner, 1, "nearby");
        await(() -> shown != null);
        // The users' order in the response is kept, here 10002, 10003, 10005.
        assertEquals(Arrays.asList(10002L, 10003L, 10005L), userIds(shown.getUserBases()));

        calls.clear();
        backend.store().users.remove(10001L);
        presenter().loadNearby(owner, 1, "nearby");
        await(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("error 用户不存在"), calls);

        calls.clear();
        // A server that is started and then stopped leaves a URL on which nothing listens, so the
        // request fails to connect.
        Backend gone = Backend.start();
        gone.stop();
        AppConfig2.setBaseUrl(gone.url());
        presenter().loadNearby(owner, 1, "nearby");
        // A connection failure produces two callbacks, so the wait is for two entries rather than
        // for any entry.
        await(() -> calls.size() == 2);
        assertEquals(Arrays.asList("error 网络连接失败，请稍后重试", "network -1"), calls);
    }
}
