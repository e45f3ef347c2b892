/*
 * Tests HobbyAdapter's limit of four selected hobbies in a set-up activity. Four row clicks select
 * in order. A tap on the fifth row's box is refused with a toast and leaves the box unchecked.
 * Unchecking one frees a slot, so the fifth can then be chosen.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.feature.profile.R;
import com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HobbyAdapterTest {

    /**
     * A down and an up at the same point, 50 ms apart, form a tap that the view's own touch
     * handling turns into a click; idle then runs whatever that click posted.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void atMostFourHobbies() {
        // The list becomes this activity's content view, so its rows are attached to a window.
        WhoLikeMeActivity host = Robolectric.buildActivity(WhoLikeMeActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        HobbyAdapter adapter = new HobbyAdapter();
        adapter.setList(Arrays.asList("电影", "音乐", "旅行", "美食", "摄影"));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Clicks go to whole rows, not to the boxes, and select the first four hobbies in order.
        for (int i = 0; i < 4; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals(Arrays.asList("电影", "音乐", "旅行", "美食"), adapter.getSelectedItems());

        CheckBox fifth = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_cb);
        // The box itself is tapped, so the checkbox's own click handling is exercised.
        tap(fifth);
        assertEquals("最多选择4个", ShadowToast.getTextOfLatestToast());
        assertFalse(fifth.isChecked());
        assertEquals(4, adapter.getSelectedItems().size());

        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_cb);
        assertTrue(first.isChecked());
        tap(first); // one tap on the box toggles once
        assertFalse(first.isChecked());
        List<String> left = adapter.getSelectedItems();
        // The remaining selections keep their original order.
        assertEquals(Arrays.asList("音乐", "旅行", "美食"), left);
        // With three chosen, the limit allows the fifth hobby again.
        tap(fifth);
        assertTrue(fifth.isChecked());
        assertTrue(adapter.getSelectedItems().contains("摄影"));
    }
}
