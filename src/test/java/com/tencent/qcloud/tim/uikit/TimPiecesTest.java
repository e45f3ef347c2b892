/*
 * Robolectric tests for UI-kit pieces. MenuVpAdapter turns a list of menu pages into ViewPager2
 * pages, each a grid whose clicks report the position inside that page. Generated view bindings
 * inflate, attach to a parent and find their views, and binding to a view that lacks the ids fails
 * with a message naming the missing id. Each test uses its own RechargeActivity as the context and
 * window.
 */
package com.tencent.qcloud.tim.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.adapter.MenuVpAdapter;
import com.tencent.qcloud.tim.uikit.databinding.ChatLayoutBinding;
import com.tencent.qcloud.tim.uikit.modules.bean.MenuBean;
import com.zy.gamapp.databinding.FragmentConversationBinding;
import com.zy.gamapp.databinding.FragmentConversationBottomBinding;
import com.zy.gamapp.ui.screen.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimPiecesTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a freshly set-up
     * activity to inflate into and show views in.
     */
    private final Activity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();

    @Test
    public void menuPagesAreFourColumnGridsAndClicksGiveTheIndexInThePage() {
        // The JSON gives two pages: five menus, then one. Only the names are set.
        List<List<MenuBean.Menu>> pages = new Gson().fromJson(
                "[[{\"name\":\"礼物\"},{\"name\":\"相册\"},{\"name\":\"拍摄\"},{\"name\":\"视频\"},{\"name\":\"语音\"}],[{\"name\":\"位置\"}]]",
                new TypeToken<List<List<MenuBean.Menu>>>() {}.getType());
        MenuVpAdapter adapter = new MenuVpAdapter(activity);
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(adapter);
        adapter.setList(pages);
        int[] clicked = {-1};
        adapter.setOnItemClickListener((pageAdapter, view, position) -> clicked[0] = position);
        // The pager creates its page views only once it is attached and the looper runs layout, so
        // both steps come before any child lookups.
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, adapter.getItemCount());
        // The pager's only child is its internal RecyclerView, and that view's first child is the
        // grid for page 0.
        RecyclerView grid = (RecyclerView) ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(5, grid.getAdapter().getItemCount());
        grid.getChildAt(4).performClick(); // 语音, second row
        // With four columns, position 4 is the first cell of the second row. The listener gets
        // that in-page index.
        assertEquals(4, clicked[0]);
        assertEquals("语音", ((TextView) grid.getChildAt(4).findViewById(R.id.menu_name)).getText().toString());
    }

    @Test
    public void bindingsFindTheirViewsAndNameTheFirstMissingOne() {
        ChatLayoutBinding chat = ChatLayoutBinding.inflate(activity.getLayoutInflater());
        assertNotNull(chat.chatMessageLayout);
        assertNotNull(chat.tvFinishingStatus3);
        FrameLayout parent = new FrameLayout(activity);
        FragmentConversationBinding conversation = FragmentConversationBinding.inflate(activity.getLayoutInflater(), parent, true);
        // Inflating with attachToParent true adds the binding's root to the given FrameLayout.
        assertSame(parent, conversation.getRoot().getParent());
        assertNotNull(conversation.conversationVp);
        assertNotNull(FragmentConversationBottomBinding.inflate(activity.getLayoutInflater()).container);
        try {
            ChatLayoutBinding.bind(new FrameLayout(activity));
            throw new AssertionError("bound an empty frame");
        } catch (NullPointerException e) {
            // An empty frame holds none of the layout's ids. The exception message must end with
            // airdropView's entry name, which marks it as the first view the binding checks and
            // fails to find.
            assertTrue(e.getMessage(), e.getMessage().endsWith(":id/airdropView"));
        }
    }
}
