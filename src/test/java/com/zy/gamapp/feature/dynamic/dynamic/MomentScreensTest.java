/*
 * Drives the moment detail and video detail screens under Robolectric against the test backend and
 * checks two things: what the screens show, and what the backend's store and action parts
 * recorded. Each test reaches a screen in one of two ways. It either opens the app, taps a feed
 * row and starts the screen that tap launched with launchNext, or it starts a screen directly from
 * moment JSON through detail or video. Backend answers arrive asynchronously, so checks poll with
 * TestBackend.await. The stored, homeList and moments helpers read the shared backend state that
 * the screens change.
 */
package com.zy.gamapp.feature.dynamic.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.feature.dynamic.DynamicDetailActivity;
import com.zy.gamapp.feature.dynamic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import backend.HomeListActions;
import backend.MomentActions;
import backend.Store;
import backend.TestBackend;

/** The moment screens: the detail of a moment and of a video moment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MomentScreensTest extends SquareTestBase {

    /**
     * Looks up the stored record by id. get() throws when no moment has that id, so tests only
     * pass ids the store holds. Changing a field on the returned object changes what later backend
     * answers carry.
     */
    private Store.Moment stored(long momentId) {
        return backend.store().moments.stream().filter(m -> m.momentId == momentId).findFirst().get();
    }

    /**
     * The backend's home-list part, holding the blacklists, greeted sets and free-greeting counts
     * that the tests preset or check.
     */
    private HomeListActions homeList() {
        return backend.backend().part(HomeListActions.class);
    }

    /**
     * The backend's moment part, whose follows and views maps record the follow and view requests
     * the screens send.
     */
    private MomentActions moments() {
        return backend.backend().part(MomentActions.class);
    }

    /**
     * Starts the detail screen directly with the moment JSON under EXTRA_MOMENT. start records the
     * screen so the base class closes it after the test.
     */
    private DynamicDetailActivity detail(String json) {
        return start(DynamicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra(DynamicDetailActivity.EXTRA_MOMENT, json));
    }

    /** The video screen as a feed of this listType opens it. */
    private DynamicVideoDetailsActivity video(String json, int listType) {
        // The extras go under the literal keys "moment" and "listType". Judging by the tests
        // below, listType picks which list the screen pages through after the opened moment.
        return start(DynamicVideoDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DynamicVideoDetailsActivity.class)
                .putExtra("moment", json).putExtra("listType", listType));
    }

    @Test
    public void momentDetailShowsLikesFollowsAndTheAuthorsMoments() {
        open("10001");
        FindChildFragment feed = tab(0);
        ((View) row(feed, indexOf(feed, "50003"), R.id.tvContent).getParent()).performClick(); // by 大明 (10004), 1 like
        // The store is changed before launchNext starts the screen, so the screen's first load
        // already sees the edit while the feed row still shows the old text.
        stored(50003).content = "改过的动态"; // edited since the feed showed it: only the details (42) bring it
        DynamicDetailActivity screen = launchNext(DynamicDetailActivity.class);
        // details (42), the view record (129) and the author's video moments (13)
        TestBackend.await(() -> screen.moreAdapter.getData().size() == 1
                && "改过的动态".equals(text(firstRow(screen, R.id.rv_moment, R.id.tvContent))));
        // The author's list holds only 50006, which matches the wait for exactly one entry.
        assertEquals("50006", screen.moreAdapter.getData().get(0).getMomentId());
        // The view record is sent with no tap involved, so this polls until user 10001 appears
        // under moment 50003. getOrDefault keeps the lambda from failing before any view is
        // stored.
        TestBackend.await(() -> moments().views.getOrDefault(50003L, Collections.emptySet()).contains(10001L));

        // like at once, with one chat message to the author; unlike
        int messages = C2CChatManagerKit.getInstance().getMessages("10004").size();
        // The row shows 2 right after the click, before the backend answers. The await then checks
        // that the store reached 2 and that exactly one message was added to the count taken
        // before.
        firstRow(screen, R.id.rv_moment, R.id.ivLike).performClick();
        assertEquals("2", text(firstRow(screen, R.id.rv_moment, R.id.tvLikeNum)));
        TestBackend.await(() -> stored(50003).likeCnt == 2 && C2CChatManagerKit.getInstance().getMessages("10004").size() == messages + 1);
        // Unliking here taps the count text rather than the heart, and both the row and the store
        // drop back to 1.
        firstRow(screen, R.id.rv_moment, R.id.tvLikeNum).performClick();
        assertEquals("1", text(firstRow(screen, R.id.rv_moment, R.id.tvLikeNum)));
        TestBackend.await(() -> stored(50003).likeCnt == 1);

        // follow (18)
        firstRow(screen, R.id.rv_moment, R.id.tvFollow).performClick();
        // The button is awaited to disappear before the follows map is read.
        TestBackend.await(() -> firstRow(screen, R.id.rv_moment, R.id.tvFollow).getVisibility() == View.GONE);
        assertTrue(moments().follows.get(10001L).contains(10004L));
        // no greeting here; the name opens the author's page
        assertEquals(View.GONE, firstRow(screen, R.id.rv_moment, R.id.llWomenHi).getVisibility());
        firstRow(screen, R.id.rv_moment, R.id.tvName).performClick();
        // getNextStartedActivity removes the intent it returns, so later checks see only
        // activities started after this one.
        assertEquals("com.zy.gamapp.ui.screen.UserProfileActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // 100: the author is on my blacklist -> dialog -> 19, then the details again
        homeList().blacklistOf(10001).add(10004L);
        // With the author on the viewer's blacklist, the like tap brings up the DeleteDialog
        // instead of liking.
        firstRow(screen, R.id.rv_moment, R.id.ivLike).performClick();
        View decor = screen.getWindow().getDecorView();
        // Dialogs hang under the window's decor view, not the activity content, so the search
        // starts there.
        TestBackend.await(() -> find(decor, DeleteDialog.class) != null);
        find(decor, DeleteDialog.class).findViewById(com.bcm.panliao.R.id.delete_sure).performClick();
        // After confirming, the row shows the stored count 1 again, because this like was never
        // applied.
        TestBackend.await(() -> "1".equals(text(firstRow(screen, R.id.rv_moment, R.id.tvLikeNum))));
        // Two detail loads in all: the first one and the reload after the dialog.
        assertEquals(2, requests("42 userMoment"));
        assertTrue(homeList().blacklistOf(10001).isEmpty());
    }

    @Test
    public void moreMomentsPageByCursorOrPageAndAGoneMomentIsEmpty() throws Exception {
        // Only signs in. This test starts screens directly and never opens the feed.
        backend.signIn("10001");
        // Adds six video moments by the same author, ids 60000 to 60005. createDate rises by one
        // each time, so 60005 is the newest, which the expected orders below follow.
        for (int i = 0; i < 6; i++) {
            Store.Moment m = new Store.Moment();
            m.momentId = 60000 + i;
            m.userId = 10004;
            m.momentType = "2";
            m.createDate = 1735000000000L + i;
            backend.store().moments.add(m);
        }
        // Following the author is what puts these moments into the followed list of type 3.
        moments().follows.get(10001L).add(10004L);
        String json = "{\"momentId\":\"50006\",\"userId\":\"10004\",\"momentType\":\"2\",\"userBase\":{\"userId\":\"10004\"}}";
        // the video screen after the video opened: 3, the videos of whom I follow (61), by momentId cursor
        DynamicVideoDetailsActivity followed = video(json, 3);
        // loadAll keeps requesting pages until the load-more module reports End, so the assertion
        // sees the whole list.
        loadAll(followed.adapter);
        assertEquals("50006 60005 60004 60003 60002 60001 60000",
                followed.adapter.getData().stream().map(m -> m.getMomentId()).collect(Collectors.joining(" ")));
        // 4: all videos by likes (128, orderBy 0), by page number
        DynamicVideoDetailsActivity hot = video(json, 4);
        loadAll(hot.adapter);
        // Unlike type 3, type 4 also contains 50002. The opened moment stays first in both lists.
        assertEquals("50006 50002 60005 60004 60003 60002 60001 60000",
                hot.adapter.getData().stream().map(m -> m.getMomentId()).collect(Collectors.joining(" ")));

        // 1007: the moment is gone
        DynamicDetailActivity gone = detail("{\"momentId\":\"99999\",\"userId\":\"10004\"}");
        // An id absent from the store makes the screen show its empty view, and the next check
        // confirms the list is hidden.
        TestBackend.await(() -> gone.findViewById(R.id.tv_moment_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gone.findViewById(R.id.rv_moment).getVisibility());

        // the author's videos (13) answered with no body: none, and the screen stays
        List<String> answered = new java.util.Vector<>();
        // Repoints the app's base URL to a local server that answers every request with resultCode
        // 0 and no data, so this screen's requests all get empty bodies.
        com.sun.net.httpserver.HttpServer empty = serveEmptyBodies(answered);
        try {
            DynamicDetailActivity noBody = detail(json);
            // Polls the paths the server answered until the author's video request "/api/13" is
            // among them.
            TestBackend.await(() -> answered.contains("/api/13"));
            // The extra idle lets the empty answer be handled before the list is checked for no
            // entries.
            TestBackend.idle(100);
            assertTrue(noBody.moreAdapter.getData().isEmpty());
        } finally {
            // stop(0) shuts the server at once. It sits in finally so a failed assertion does not
            // leave the server listening.
            empty.stop(0);
        }
    }

    @Test
    public void videoDetailPlaysLikesFollowsAndRecordsTheView() {
        open("10001");
        FindChildFragment feed = tab(0);
        row(feed, indexOf(feed, "50006"), R.id.flVideo).performClick(); // by 大明 (10004), 7 likes
        stored(50006).likeCnt = 9; // liked by others since the feed showed it: only the details (42) bring it
        DynamicVideoDetailsActivity screen = launchNext(DynamicVideoDetailsActivity.class);
        TestBackend.await(() -> "9".equals(text(firstRow(screen, R.id.rv_moment, R.id.tvLikeNum))));
        // Runs the main looper's delayed tasks for 150 ms so posted work can run before the
        // playback check.
        idleFor(150);
        TestBackend.await(() -> ((android.widget.VideoView) firstRow(screen, R.id.rv_moment, R.id.videoView)).isPlaying());

        // Liking adds one to the freshly loaded 9, giving 10 on screen and in the store. A second
        // tap on the same icon returns the row to 9.
        firstRow(screen, R.id.rv_moment, R.id.ivLike).performClick();
        TestBackend.await(() -> "10".equals(text(firstRow(screen, R.id.rv_moment, R.id.tvLikeNum))));
        TestBackend.await(() -> stored(50006).likeCnt == 10);
        firstRow(screen, R.id.rv_moment, R.id.ivLike).performClick();
        TestBackend.await(() -> "9".equals(text(firstRow(screen, R.id.rv_moment, R.id.tvLikeNum))));

        firstRow(screen, R.id.rv_moment, R.id.tvFollow).performClick();
        TestBackend.await(() -> firstRow(screen, R.id.rv_moment, R.id.tvFollow).getVisibility() == View.GONE);
        assertTrue(moments().follows.get(10001L).contains(10004L));

        // watched long enough (VideoDetailsCallback's end): the view record (129)
        assertTrue(moments().views.isEmpty());
        // Advances just past the watch threshold. For example, WATCH_SECONDS of 3 would mean 3100
        // ms.
        idleFor(DynamicVideoDetailsActivity.WATCH_SECONDS * 1000 + 100);
        TestBackend.await(() -> moments().views.getOrDefault(50006L, Collections.emptySet()).contains(10001L));
    }

    @Test
    public void videoScreenGoesOnToTheVideosOfTheFeedItCameFrom() {
        open("10001");
        FindChildFragment feed = tab(0);
        row(feed, indexOf(feed, "50006"), R.id.flVideo).performClick(); // 推荐 (1): all videos, newest first (128, by cursor)
        DynamicVideoDetailsActivity screen = launchNext(DynamicVideoDetailsActivity.class);
        loadAll(screen.adapter);
        // The 推荐 follow-on list holds only 50006 and 50002, with the opened moment first.
        assertEquals("50006 50002", screen.adapter.getData().stream().map(m -> m.getMomentId()).collect(Collectors.joining(" ")));
        // the next video's like is its own
        firstRow(screen, R.id.rv_moment, R.id.ivLike);
        ((RecyclerView) screen.findViewById(R.id.rv_moment)).getChildAt(1).findViewById(R.id.ivLike).performClick();
        // The like on the row at index 1 updates 50002 in both the store and the adapter's item.
        TestBackend.await(() -> stored(50002).likeCnt == 1 && screen.adapter.getItem(1).getLikeCnt() == 1);
        // The opened moment's stored count stays at 7, so the like did not go to the first row.
        assertEquals(7, stored(50006).likeCnt);
    }

    @Test
    public void videoDetailGreetOutcomes() {
        backend.signIn("10002"); // 小雨, a woman: greets the man 大明 with isSayHello 1
        DynamicVideoDetailsActivity screen = video("{\"momentId\":\"50006\",\"userId\":\"10004\",\"momentType\":\"2\",\"userBase\":{\"userId\":\"10004\",\"man\":true}}", 0);
        // Waits for the detail load so the greet tap acts on loaded data.
        TestBackend.await(() -> requests("42 userMoment") == 1);
        // Kept as a Runnable because each outcome below repeats the same tap after changing
        // backend state.
        Runnable hi = () -> firstRow(screen, R.id.rv_moment, R.id.llWomenHi).performClick();
        hi.run();
        TestBackend.await(() -> homeList().greeted.getOrDefault(10002L, Collections.emptySet()).contains(10004L));

        // 1001: greeted already -> nothing
        int toasts = ShadowToast.shownToastCount();
        hi.run();
        // The repeat greet still reaches the backend, for two sendIM requests in all, yet no toast
        // and no new screen follow.
        TestBackend.await(() -> requests("3 sendIM") == 2);
        idleFor(200);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // 9: no free greeting left and too few diamonds -> recharge
        homeList().greeted.get(10002L).clear();
        homeList().freeUsed.put(10002L, 2);
        backend.store().users.get(10002L).balance = 5;
        hi.run();
        // peekNextStartedActivity does not remove the intent, so it is still there for the check
        // that follows.
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("com.zy.gamapp.ui.screen.RechargeActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // 100: he is on my blacklist -> the unblock dialog -> removed (19), said by a toast
        homeList().blacklistOf(10002).add(10004L);
        hi.run();
        TestBackend.await(() -> find(screen.getWindow().getDecorView(), DeleteDialog.class) != null);
        find(screen.getWindow().getDecorView(), DeleteDialog.class).findViewById(com.bcm.panliao.R.id.delete_sure).performClick();
        // Confirming the dialog is reported only through this toast text.
        TestBackend.await(() -> "已成功从黑名单中移除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(homeList().blacklistOf(10002).isEmpty());

        // 11: he blocked me -> the text is sent anyway and the chat opens
        homeList().blacklistOf(10004).add(10002L);
        // The reverse case: now the author's blacklist holds the viewer.
        hi.run();
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("com.zy.gamapp.ui.screen.ChatActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The moment is now flagged as messaged, which turns the next tap into opening the chat.
        assertEquals(1, screen.moment.getFirstSendMsg());
        // 私信 then opens the chat and sends no greeting
        int greetings = requests("3 sendIM");
        hi.run();
        assertEquals("com.zy.gamapp.ui.screen.ChatActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        idleFor(200);
        // An unchanged sendIM count after 200 ms shows this tap sent no greeting.
        assertEquals(greetings, requests("3 sendIM"));
    }

    /**
     * Narrows Shadows.shadowOf to activities, giving access to the started-activity queue.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(android.app.Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
