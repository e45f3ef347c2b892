package com.zy.gamapp.feature.dynamic.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.feature.dynamic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.HomeListActions;
import backend.Store;
import backend.TestBackend;
import gift.GiftDialogHelper;

/** The square's feed actions: like/unlike, greet the author (each outcome), follow, send a gift. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MomentActionsTest extends SquareTestBase {

    private Store.Moment stored(long momentId) {
        return backend.store().moments.stream().filter(m -> m.momentId == momentId).findFirst().get();
    }

    private HomeListActions homeList() {
        return backend.backend().part(HomeListActions.class);
    }

    @Test
    public void likeAndUnlikeAtOnceWithOneChatMessageAndRollbackOnBlacklist() {
        open("10001");
        FindChildFragment feed = tab(0);
        int i = indexOf(feed, "50009"); // by 小雨 (10002), 1 like
        int messages = C2CChatManagerKit.getInstance().getMessages("10002").size();
        row(feed, i, R.id.ivLike).performClick();
        // the count and the icon change before the server answers
        assertEquals("2", text(row(feed, i, R.id.tvLikeNum)));
        assertEquals(1, feed.adapter.getData().get(i).getLikeFlag());
        TestBackend.await(() -> C2CChatManagerKit.getInstance().getMessages("10002").size() == messages + 1);
        assertEquals(2, stored(50009).likeCnt);

        row(feed, i, R.id.tvLikeNum).performClick(); // unlike
        assertEquals("1", text(row(feed, i, R.id.tvLikeNum)));
        TestBackend.await(() -> stored(50009).likeCnt == 1);
        row(feed, i, R.id.ivLike).performClick(); // like again: no second message
        TestBackend.await(() -> stored(50009).likeCnt == 2);
        idleFor(200);
        assertEquals(messages + 1, C2CChatManagerKit.getInstance().getMessages("10002").size());

        // the author is on my blacklist: 100 rolls the like back and offers to unblock (19)
        int j = indexOf(feed, "50007"); // by 琳琳 (10005), 4 likes
        homeList().blacklistOf(10001).add(10005L);
        C2CChatManagerKit.getInstance().addBlack("10005");
        row(feed, j, R.id.ivLike).performClick();
        assertEquals("5", text(row(feed, j, R.id.tvLikeNum)));
        TestBackend.await(() -> find(decor(), DeleteDialog.class) != null);
        assertEquals("4", text(row(feed, j, R.id.tvLikeNum)));
        assertEquals(0, feed.adapter.getData().get(j).getLikeFlag());
        assertEquals(4, stored(50007).likeCnt);
        find(decor(), DeleteDialog.class).findViewById(com.bcm.panliao.R.id.delete_sure).performClick();
        TestBackend.await(() -> !homeList().blacklistOf(10001).contains(10005L));
        TestBackend.await(() -> !C2CChatManagerKit.getInstance().isInBlackList("10005"));
    }

    @Test
    public void greetOutcomesAsAManFollowAndGift() {
        open("10001");
        FindChildFragment feed = tab(0);
        // success: the greeting text goes to the author and the chat opens
        int i = indexOf(feed, "50008"); // by 晴天 (10003)
        row(feed, i, R.id.llWomenHi).performClick();
        TestBackend.await(() -> C2CChatManagerKit.getInstance().getMessages("10003").stream()
                .anyMatch(m -> MessageInfoUtil.DYNAMIC_TEXT.equals(m.getContent())));
        assertEquals("com.zy.gamapp.ui.screen.ChatActivity", nextScreen());

        // 9: no free greeting left and the balance below the price -> toast and recharge
        homeList().freeUsed.put(10001L, 2);
        backend.store().users.get(10001L).balance = 5;
        int j = indexOf(feed, "50007");
        row(feed, j, R.id.llWomenHi).performClick();
        TestBackend.await(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("com.zy.gamapp.ui.screen.RechargeActivity", nextScreen());

        // 102001: nothing left at all -> the no-free dialog
        backend.store().users.get(10001L).balance = 0;
        row(feed, j, R.id.llWomenHi).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        backend.store().users.get(10001L).balance = 120;

        // 100: the author is on my blacklist -> the unblock dialog
        homeList().blacklistOf(10001).add(10005L);
        row(feed, j, R.id.llWomenHi).performClick();
        TestBackend.await(() -> find(decor(), DeleteDialog.class) != null);
        find(decor(), DeleteDialog.class).findViewById(com.bcm.panliao.R.id.delete_cancel).performClick();
        homeList().blacklistOf(10001).remove(10005L);

        // 11: the author blocked me since the list loaded -> the server's message
        homeList().blacklistOf(10004).add(10001L);
        row(feed, indexOf(feed, "50006"), R.id.llWomenHi).performClick();
        TestBackend.await(() -> "您已被拉黑".equals(ShadowToast.getTextOfLatestToast()));

        // follow (18): the follow button goes; 100 while blacklisted opens the unblock dialog
        int k = indexOf(feed, "50008");
        assertEquals(View.VISIBLE, row(feed, k, R.id.tvFollow).getVisibility());
        row(feed, k, R.id.tvFollow).performClick();
        TestBackend.await(() -> feed.adapter.getData().get(k).getUserBase().isMyLike());
        assertEquals(View.GONE, row(feed, k, R.id.tvFollow).getVisibility());
        homeList().blacklistOf(10001).add(10004L);
        row(feed, indexOf(feed, "50006"), R.id.tvFollow).performClick();
        TestBackend.await(() -> find(decor(), DeleteDialog.class) != null);

        // gift: the dialog lists the gifts, sending one counts on the moment and costs the balance
        int g = indexOf(feed, "50009");
        row(feed, g, R.id.tvGift).performClick();
        idleFor(100);
        GiftDialogHelper.GiftDialog dialog = (GiftDialogHelper.GiftDialog) feed.getChildFragmentManager()
                .findFragmentByTag(GiftDialogHelper.TAG);
        assertNotNull(dialog);
        ViewGroup list = (ViewGroup) dialog.getDialog().getWindow().getDecorView();
        TestBackend.await(() -> find(list, Button.class) != null);
        find(list, Button.class).performClick(); // 玫瑰, 10
        TestBackend.await(() -> feed.adapter.getData().get(g).getGiftCnt() == 1);
        assertEquals("1", text(row(feed, g, R.id.tvGift)));
        assertEquals(110, backend.store().users.get(10001L).balance);
    }

    @Test
    public void greetAsAWomanMarksTheRowThenChatsAndRespectsIntimacy() {
        open("10002"); // 小雨, intimacy 20
        FindChildFragment feed = tab(0);
        int i = indexOf(feed, "50006"); // by 大明 (a man): isSayHello 1
        assertEquals("心动", text(row(feed, i, R.id.tvHi)));
        row(feed, i, R.id.llWomenHi).performClick();
        TestBackend.await(() -> feed.adapter.getData().get(i).getFirstSendMsg() == 1);
        assertEquals("私信", text(row(feed, i, R.id.tvHi)));
        assertEquals("已心动", ShadowToast.getTextOfLatestToast());
        row(feed, i, R.id.llWomenHi).performClick(); // greeted: straight to the chat
        assertEquals("com.zy.gamapp.ui.screen.ChatActivity", nextScreen());

        // 1001 (already greeted 大明, from his other moment): silent
        int toasts = ShadowToast.shownToastCount();
        int sent = requests("3 sendIM");
        row(feed, indexOf(feed, "50003"), R.id.llWomenHi).performClick();
        TestBackend.await(() -> requests("3 sendIM") == sent + 1);
        idleFor(200);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // below the intimacy limit a woman cannot greet yet
        presenter(feed).setDegree(5);
        row(feed, indexOf(feed, "50004"), R.id.llWomenHi).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(sent + 1, requests("3 sendIM"));
    }
}
