/*
 * Signs in as 10002, hosts the manager list for room 90002, and checks the count in the header,
 * for example "我的房管(3/5)". Tapping the unbind button on two rows leaves the list unchanged until
 * the server confirms; both removals then land and leave one manager. After the server-side list
 * is cleared, a pull-to-refresh shows the empty layout and a count of 0.
 */
package com.zy.gamapp.ui.live.fragment;

import static com.zy.gamapp.ui.home.homefragment.HomeListTesting.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.showlive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.LiveRoomActions;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomManagerFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anchorRemovesAManagerAndRefreshes() {
        backend.signIn("10002");
        // The second argument matches the signed-in user 10002.
        LiveRoomManagerFragment page = LiveTesting.host(LiveRoomManagerFragment.newInstance("90002", "10002"));
        await(() -> page.adapter.getData().size() == 3);
        assertEquals("我的房管(3/5)", text(page.requireView(), R.id.managerNumberTv));
        assertEquals("阿杰", page.adapter.getItem(0).getNickName());

        RecyclerView list = page.requireView().findViewById(R.id.managerRcv);
        // In a bare host the RecyclerView has no size until it is measured and laid out, and
        // without that it binds no view holders; 1080 by 1920 gives room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the first and, before the server confirms it, the third
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unBindTv).performClick();
        // Position 2 is still the third manager because the data is unchanged until the server
        // replies.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.unBindTv).performClick();
        assertEquals(3, page.adapter.getData().size()); // until the server confirms
        await(() -> page.adapter.getData().size() == 1);
        assertEquals("我的房管(1/5)", text(page.requireView(), R.id.managerNumberTv));
        // The first room in the backend holds the server's list of managers; only 10004 remains.
        List<Long> managers = backend.backend().part(LiveRoomActions.class).rooms.get(0).managers;
        assertEquals(Arrays.asList(10004L), managers);
        assertEquals("10004", page.adapter.getItem(0).getUserId());

        // Clearing the server-side list directly makes the next refresh return no managers.
        managers.clear();
        ((SmartRefreshLayout) page.requireView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        await(() -> page.adapter.getData().isEmpty() && page.adapter.getEmptyLayout() != null);
        assertEquals("我的房管(0/5)", text(page.requireView(), R.id.managerNumberTv));
        assertEquals("你暂未设置房管", text(page.adapter.getEmptyLayout(), R.id.tv_null));
        assertEquals("设置好友为房管可以让你们的关系更亲密哦！", text(page.adapter.getEmptyLayout(), R.id.tv_desc));
    }
}
