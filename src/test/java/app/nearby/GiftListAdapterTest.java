/*
 * Runs GiftListAdapter in a Robolectric RecyclerView with gifts built from JSON and tests the
 * free-gift refill. Time already passed restores whole gifts on show. The countdown ticks on the
 * paused main looper. Each refill raises freeNum and posts an EventMessage of type 101. A recycled
 * row does not show another gift's count. show puts a fresh adapter on the one shared list, and
 * seconds advances the looper clock.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.zy.gamapp.general.business.R;
import com.zy.gamapp.model.responseBean.GiftListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class GiftListAdapterTest {
    /**
     * Filled by onEvent only in tests that register this object on the default bus.
     */
    private final List<EventMessage> events = new ArrayList<>();
    private RecyclerView list;

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    @After
    public void leaveBus() {
        // Keeps one test's subscription from receiving later tests' events on the shared default
        // bus.
        EventBus.getDefault().unregister(this);
    }

    /** A free gift refilling to defaultFree, free left, its refill begun secondsAgo (none when negative). */
    private static GiftListBean gift(int defaultFree, int free, int secondsAgo) {
        // A start of 0 means no refill is running; otherwise it lies secondsAgo in the past, so
        // gift(2, 0, 250) stores a time 250000 ms before now in countdownEnd.
        long start = secondsAgo < 0 ? 0 : System.currentTimeMillis() - secondsAgo * 1000L;
        return new Gson().fromJson("{\"title\":\"小花\",\"defaultFreeNum\":" + defaultFree + ",\"freeNum\":" + free
                + ",\"countdownEnd\":" + start + "}", GiftListBean.class);
    }

    @Before
    public void warmUp() { // the first layout is slow; the refill times count from the gifts made after it
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // A gift with nothing to refill, shown only to pay the cost of the first layout.
        show(gift(0, 0, -1));
    }

    private void show(GiftListBean... gifts) {
        // Each call replaces the previous adapter on the same list, so earlier rows are dropped.
        GiftListAdapter adapter = new GiftListAdapter();
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList(gifts));
        // Exact measure and layout at 1080 by 1920 bind the visible rows right away, so holders
        // can be looked up without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private View view(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    private static void seconds(int s) {
        // Advances the paused main looper's clock and runs every posted tick that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    @Test
    public void elapsedTimeRestoresTheGiftsItCovers() {
        GiftListBean covered = gift(2, 0, 250); // 2 missing take 240 s
        GiftListBean notBegun = gift(3, 1, -1);
        GiftListBean running = gift(3, 1, 50);
        show(covered, notBegun, running);
        // 250 s covers the 240 s needed for both gifts, so show restores both at once and resets
        // countdownEnd to 0.
        assertEquals(2, covered.getFreeNum());
        assertEquals("2", text(0, R.id.freeNumTv));
        assertEquals(0, covered.getCountdownEnd());
        assertEquals(View.GONE, view(0, R.id.countdownTv).getVisibility());
        // With a start of 0, both missing gifts are restored on show.
        assertEquals(3, notBegun.getFreeNum());
        // 50 s covers no whole 120 s refill, so the count stays at 1 and the countdown keeps
        // running.
        assertEquals(1, running.getFreeNum());
        assertEquals(View.VISIBLE, view(2, R.id.countdownTv).getVisibility());
    }

    @Test
    public void countdownAddsAGiftAtEachEndAndPosts101() {
        EventBus.getDefault().register(this);
        GiftListBean gift = gift(3, 1, 50); // 190 s left for 2: the next one in 70 s
        show(gift);
        seconds(1);
        assertEquals("69s", text(0, R.id.countdownTv));
        // The 70 s mark is reached: one gift is added and one event is posted, carrying the same
        // bean.
        seconds(69);
        assertEquals(2, gift.getFreeNum());
        assertEquals("2", text(0, R.id.freeNumTv));
        assertEquals(1, events.size());
        assertEquals(101, events.get(0).getType());
        assertSame(gift, events.get(0).data);
        // The next gift needs a full 120 s, so one second later the label reads 119s.
        seconds(1);
        assertEquals("119s", text(0, R.id.countdownTv));
        // The gift is back at its default of 3, so the countdown ends, and each of the two refills
        // has posted one event.
        seconds(119);
        assertEquals(3, gift.getFreeNum());
        assertEquals(0, gift.getCountdownEnd());
        assertEquals(View.GONE, view(0, R.id.countdownTv).getVisibility());
        assertEquals(2, events.size());
    }

    @Test
    public void aRowScrolledToOtherGiftsShowsNoneOfTheCountdown() {
        // Sixty rows far exceed 1920 px, so scrolling reuses the first row's holder for later
        // gifts.
        GiftListBean[] gifts = new GiftListBean[60];
        gifts[0] = gift(3, 1, 50); // the next one in 70 s
        for (int i = 1; i < gifts.length; i++) {
            gifts[i] = gift(3, 3, -1);
        }
        show(gifts);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        for (int i = 0; i < 20; i++) {
            // Twenty steps of 400 px move 8000 px down the list.
            list.scrollBy(0, 400); // its rows go on to later gifts
        }
        // The first gift's refill falls due while its row is off screen; the bean is still
        // updated.
        seconds(70);
        assertEquals(2, gifts[0].getFreeNum());
        assertTrue(first.getLayoutPosition() != 0);
        // A detached holder (layout position below 0) keeps the old count 1, and a rebound one
        // shows a later full gift's 3; either way the refilled 2 is not shown.
        assertEquals(first.getLayoutPosition() < 0 ? "1" : "3", ((TextView) first.itemView.findViewById(R.id.freeNumTv)).getText().toString());
    }
}
