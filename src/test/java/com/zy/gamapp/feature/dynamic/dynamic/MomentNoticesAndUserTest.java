/*
 * Robolectric tests, built on SquareTestBase, for the moment notification centre, a user's profile
 * page of moments, and several adapters and bindings used on their own. The first two tests seed
 * the test backend's store (extra moments, likes, blacklist entries) before signing in with open.
 * They then tap through to the next screen, take it with launchNext, and page it to the end with
 * loadAll. They check the rows, how many requests of a kind the backend logged, and the toasts.
 * The last test creates and binds view holders directly, with no screen.
 */
package com.zy.gamapp.feature.dynamic.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zy.gamapp.databinding.FragmentCommentBinding;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.feature.dynamic.R;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.ui.screen.UserProfileActivity;
import com.zy.gamapp.widgets.CommentListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.nearby.AvatarPreviewAdapter;
import app.nearby.LikeAdapter;
import avatar.AvatarItem;
import backend.HomeListActions;
import backend.MomentActions;
import backend.Store;
import backend.TestBackend;

/** The notification centre, a user's moments and the parts offered to callers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MomentNoticesAndUserTest extends SquareTestBase {

    /**
     * Adds n moments for userId with ids 60000 to 60000+n-1, content "m"+i and createDate rising
     * with i. For n = 12 the ids run from 60000 to 60011, and m11 has the latest date.
     */
    private void addMoments(long userId, String type, int n) {
        for (int i = 0; i < n; i++) {
            Store.Moment m = new Store.Moment();
            m.momentId = 60000 + i;
            m.userId = userId;
            m.momentType = type;
            m.content = "m" + i;
            m.url = Collections.singletonList("img/x.png");
            m.createDate = 1700000000000L + i;
            backend.store().moments.add(m);
        }
    }

    @Test
    public void notifyCenterPagesLikesThenFollowersAndShowsErrors() {
        // 24 likes of others on my moments: 12 moments liked by 小雨 and 晴天
        addMoments(10001, "1", 12);
        MomentActions moments = backend.backend().part(MomentActions.class);
        // Each of the twelve moments gets two likers, 10002 and 10003, so the notice list should
        // hold 12 × 2 = 24 rows.
        for (int i = 0; i < 12; i++) {
            moments.likes.put(60000L + i, new ArrayList<>(Arrays.asList(10002L, 10003L)));
        }
        open("10001");
        page.dynamicNotifyIcon.performClick();
        DynamicNotifyCenterActivity screen = launchNext(DynamicNotifyCenterActivity.class);
        loadAll(screen.adapter);
        assertEquals(24, screen.adapter.getData().size());
        // All 24 rows arrive in exactly two interactNotice requests, which pins how the screen
        // pages this list and when it stops.
        assertEquals(2, requests("133 interactNotice"));
        assertEquals("晴天", screen.adapter.getData().get(0).getFromUserNickName());
        // The first row refers to m11, the moment added last with the latest createDate.
        assertEquals("赞了你的动态：m11", screen.adapter.getData().get(0).getContent());

        // the followers' tab starts again at page 0
        TabLayout tabs = screen.findViewById(R.id.tab_notify);
        tabs.getTabAt(1).select();
        // Both tabs share one adapter. A size of 1 shows the followers' page replaced the 24 like
        // rows rather than adding to them.
        TestBackend.await(() -> screen.adapter.getData().size() == 1);
        assertEquals("关注了你", screen.adapter.getData().get(0).getContent());
        assertEquals("小雨", screen.adapter.getData().get(0).getFromUserNickName());

        // no answer: the message, and the empty view instead of the other tab's rows
        int toasts = ShadowToast.shownToastCount();
        // Stopping the backend makes the next request fail, so switching back to tab 0 tests the
        // error path.
        backend.backend().stop();
        tabs.getTabAt(0).select();
        // The test waits for any new toast, not for a particular text.
        TestBackend.await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(screen.adapter.hasEmptyView());
    }

    @Test
    public void userPageShowsTheirMomentsPagedAndFollows() {
        // The 20 added moments plus the two seeded ones give 22 rows.
        addMoments(10004, "1", 20); // older than 大明's two seeded moments
        open("10001");
        FindChildFragment feed = tab(0);
        row(feed, indexOf(feed, "50003"), R.id.ivHead).performClick(); // 大明
        UserProfileActivity screen = launchNext(UserProfileActivity.class);
        // two pages of 13: 20, then the last 2
        loadAll(screen.adapter);
        assertEquals(22, screen.adapter.getData().size());
        // Exactly two userMoment requests covered all 22 rows.
        assertEquals(2, requests("13 userMoment"));
        assertEquals("50006", screen.adapter.getData().get(0).getMomentId()); // a video
        // The first row holds a video, so its play icon shows. The picture row below hides it.
        assertEquals(View.VISIBLE, firstRow(screen, R.id.rv_user_moments, R.id.play).getVisibility());
        assertEquals("50003", screen.adapter.getData().get(1).getMomentId()); // pictures
        assertEquals(View.GONE, screen.adapter.getViewByPosition(1, R.id.play).getVisibility());

        screen.findViewById(R.id.tvFollow).performClick();
        // The button text changes only after the follow request is answered, so the test waits for
        // it rather than checking right after the click.
        TestBackend.await(() -> "已关注".equals(text(screen.findViewById(R.id.tvFollow))));
        // The backend's follow list for 10001 now holds 10004, which confirms the request reached
        // the store and not just the screen.
        assertTrue(backend.backend().part(MomentActions.class).follows.get(10001L).contains(10004L));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // 100: on my blacklist -> dialog -> removed (19), said by a toast
        HomeListActions homeList = backend.backend().part(HomeListActions.class);
        homeList.blacklistOf(10001).add(10004L);
        // With 10004 blacklisted, tapping follow gets code 100 and opens the unblock dialog.
        // Confirming it removes the entry, and a toast says so.
        screen.findViewById(R.id.tvFollow).performClick();
        View decor = screen.getWindow().getDecorView();
        TestBackend.await(() -> find(decor, DeleteDialog.class) != null);
        find(decor, DeleteDialog.class).findViewById(com.bcm.panliao.R.id.delete_sure).performClick();
        TestBackend.await(() -> "已成功从黑名单中移除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(homeList.blacklistOf(10001).isEmpty());

        // a home card's user I follow already: the name given and 已关注 from the moments (13)
        UserProfileActivity followed = start(UserProfileActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                UserProfileActivity.class).putExtra("userId", "10002").putExtra("nickName", "小雨"));
        TestBackend.await(() -> "已关注".equals(text(followed.findViewById(R.id.tvFollow))));
        assertEquals("小雨", text(followed.findViewById(R.id.tv_user_name)));
    }

    @Test
    public void likeListAvatarPagesAndCommentPanelBind() {
        // The parent only supplies layout params when view holders are created and is never
        // attached to a window.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        LikeAdapter likes = new LikeAdapter();
        // createDate is five minutes before now, so the time label must read 5分钟前. No official
        // flag is given, so the official badge stays hidden.
        likes.setList(Collections.singletonList(new Gson().fromJson("{\"fromUserNickName\":\"小雨\",\"fromUserAge\":\"24\","
                + "\"fromUserGender\":2,\"createDate\":" + (System.currentTimeMillis() - 5 * 60000) + "}", DynamicDetailResponse.MomentLike.class)));
        BaseViewHolder row = likes.onCreateViewHolder(parent, 0);
        likes.onBindViewHolder(row, 0);
        assertEquals("小雨", text(row.getView(R.id.nickname_tv)));
        assertEquals("24", text(row.getView(R.id.age_tv)));
        assertEquals("5分钟前", text(row.getView(R.id.time_tv)));
        assertEquals(View.GONE, row.getView(R.id.iv_official).getVisibility());

        AvatarPreviewAdapter avatars = new AvatarPreviewAdapter(Arrays.asList(new AvatarItem("a.png"), new AvatarItem("b.png")));
        // getRealCount reports the two avatars passed in.
        assertEquals(2, avatars.getRealCount());
        AvatarPreviewAdapter.ImageViewHolder page = avatars.onCreateViewHolder(parent, 0);
        // Binding position 1 must set CENTER_CROP on the holder's image view.
        avatars.onBindViewHolder(page, 1);
        assertEquals(ImageView.ScaleType.CENTER_CROP, page.imageView.getScaleType());

        // Inflating with no parent checks only that the comment list uses CommentListView and that
        // the empty layout exists.
        FragmentCommentBinding comments = FragmentCommentBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertTrue(comments.commentRcv instanceof CommentListView);
        assertNotNull(comments.nullLl);
    }
}
