/*
 * Drives the mine tab through MineTestBase against the test backend and checks what it shows and
 * what it opens. Each test calls open to sign in, start a host activity and wait for the header,
 * then reads views by id, counts backend requests by code, or takes the next started Intent.
 * Calling open again starts a new host, and activity and page then point to it, so later
 * assertions read the newest tab; the base class destroys every host it started after the test.
 * The expected numbers and strings come from the backend's data for users 10001 and 10002.
 */
package com.zy.gamapp.ui.mine.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.blankj.utilcode.util.SPUtils;
import com.zy.gamapp.dialogs.SignInSuccessDialog;
import com.zy.gamapp.model.MineMenu;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamlib.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.TestBackend;

/** The mine tab against the backend stand-in: header, rows, the VIP sign-in and every entry. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest extends MineTestBase {
    /**
     * Titles in adapter order, so one list comparison checks both which menu entries exist and
     * their order.
     */
    private List<String> menuTitles() {
        List<String> titles = new ArrayList<>();
        for (MineMenu.Menu menu : page.menuAdapter.getData()) {
            titles.add(menu.getTitle());
        }
        return titles;
    }

    @Test
    public void tappingMineShowsTheHeaderCountersAndMenuOfTheUser() {
        // Uses the real HomeActivity instead of MineHost, so the home page is built and loads too;
        // the mine header must still come out as below.
        open("10001", HomeActivity.class);
        assertEquals("阿杰", text(R.id.nickname_tv));
        // 10001 follows 10002 and 10005, 10002 follows back; three visitors
        assertEquals(Arrays.asList("2", "1", "3", "1"), Arrays.asList(text(R.id.my_liked_number),
                text(R.id.who_like_me_number), text(R.id.who_looked_me_number), text(R.id.friend_number)));
        assertEquals("Lv 6", text(R.id.pride_level_tv));
        assertEquals("Lv 3", text(R.id.charm_level_tv));
        assertEquals("2勋章", text(R.id.tv_medal_wall));
        assertEquals("查看特权", text(R.id.buy_vip_btn));
        // Most of these rows flip for 10002 in the next test (invite versus task, bind-invite
        // apply, nickname state, privilege), which is what ties them to the user rather than to
        // the layout.
        assertTrue(shown(R.id.iv_vip));
        assertTrue(shown(R.id.viewInvite));
        assertFalse(shown(R.id.viewTask));
        assertFalse(shown(R.id.head_status_tv));
        assertTrue(shown(R.id.itemBindInviteCode));
        assertFalse(shown(R.id.itemBindInviteApply));
        assertFalse(shown(R.id.ivNickState));
        assertFalse(shown(R.id.privilegeLayout));
        assertNull(((TextView) view(R.id.tvEditInfo)).getCompoundDrawables()[2]); // no beginner task left
        // the start's state: family open, certified; noble on, crystal off; the task entry has a reward to take, dress-up a new decoration
        assertEquals(Arrays.asList("家族", "我的活动", "贵族", "每日任务", "礼物墙", "守护", "道具中心", "装扮"), menuTitles());
        // Positions 3 and 7 of the list above are 每日任务 and 装扮, the two entries that carry a dot.
        assertTrue(page.menuAdapter.getData().get(3).isDot());
        assertTrue(page.menuAdapter.getData().get(7).isDot());
        assertFalse(shown(R.id.itemAuthenticate));
    }

    @Test
    public void rowsFollowGenderInviteAndInvalidMode() {
        // Put before open so the fragment reads the flag while it builds; resetState removes the
        // key, so it does not carry into other tests.
        SPUtils.getInstance().put("sp_show_greet_fun", true);
        open("10002");
        assertTrue(shown(R.id.privilegeLayout));
        assertTrue(shown(R.id.itemRecorder));
        assertTrue(shown(R.id.viewTask));
        assertFalse(shown(R.id.viewInvite));
        assertTrue(shown(R.id.itemBindInviteApply));
        assertTrue(shown(R.id.ivNickState));
        assertNotNull(((TextView) view(R.id.tvEditInfo)).getCompoundDrawables()[2]);
        // With no VIP the button offers to buy instead of showing privileges.
        assertEquals("立即开通", text(R.id.buy_vip_btn));
        assertFalse(shown(R.id.vip_sign_btn)); // no VIP, no sign-in card
        assertFalse(NewMineFragment.isFamilyOpen());
        // a woman's privilege button opens the page at once; the greeting needs real-person auth
        view(R.id.lookPrivilegeBtn).performClick();
        assertEquals(WebActivity.class.getName(), nextScreen());
        view(R.id.itemRecorder).performClick();
        assertEquals(null, nextScreen());
        // Lets the recorder click finish its work before the second open signs in again.
        TestBackend.idle(50);
        // invalid mode: tasks instead of invites, and no privilege row once the privilege is open
        SPUtils.getInstance("10002").put("sp_is_invalid_mode", true);
        SPUtils.getInstance().put("sp_show_greet_fun", false);
        open("10002");
        assertFalse(shown(R.id.privilegeLayout));
        assertFalse(shown(R.id.itemRecorder));
        assertTrue(shown(R.id.viewTask));
    }

    @Test
    public void vipSignInTakesTheRewardOnceAndReloadsTheWeek() {
        open("10001");
        assertTrue(shown(R.id.vip_sign_btn));
        assertFalse(view(R.id.vip_sign_btn).isSelected());
        assertEquals("今日可领20钻石", text(R.id.vip_reward_num_tv));
        assertEquals("VIP每日签到奖励", text(R.id.vip_reward_des_tv));
        // The code-304 count before the tap; the wait below needs it to rise, proving the tap
        // reloaded the week as well as showing the dialog.
        int weekLoads = requests(304);
        view(R.id.vip_sign_btn).performClick();
        TestBackend.await(() -> onWindow(SignInSuccessDialog.class) != null && requests(304) > weekLoads);
        assertEquals("恭喜获得以下奖励", ((TextView) onWindow(SignInSuccessDialog.class).findViewById(R.id.sign_content)).getText().toString());
        // Balance after the first tap; the second tap below must leave it unchanged, so the reward
        // is paid once.
        assertEquals(140, backend.store().user(10001).balance);
        onWindow(SignInSuccessDialog.class).dismiss();
        view(R.id.vip_sign_btn).performClick();
        TestBackend.idle(50);
        assertEquals("已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(140, backend.store().user(10001).balance);
        // the next open shows the day as signed
        open("10001");
        assertTrue(view(R.id.vip_sign_btn).isSelected());
        assertTrue(shown(R.id.vip_sign_tip_iv));
    }

    @Test
    public void newMedalsPopUpOnceAndThePropsEntranceShowsCountAndIcons() {
        open("10001");
        // Waits for both in one loop, since neither is assumed to appear before the other.
        TestBackend.await(() -> onScreen("签到达人") && shown(R.id.tvPropsNum));
        assertTrue(onScreen("恭喜获得新勋章"));
        // four props, the second icon empty
        assertEquals("4", text(R.id.tvPropsNum));
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(shown(R.id.ivPropsIcon1), shown(R.id.ivPropsIcon2), shown(R.id.ivPropsIcon3)));
        open("10001");
        // One code-305 request per open, so a count of 2 means the second page has loaded; the
        // idle then gives a popup time to appear, and none may for a medal already shown.
        TestBackend.await(() -> requests(305) == 2);
        TestBackend.idle(100);
        assertFalse(onScreen("签到达人"));
    }

    @Test
    public void everyEntryOpensItsScreen() {
        open("10001");
        // The task entry's Intent carries the task summary checked at opened.get(4), so the task
        // list must be loaded before the taps.
        TestBackend.await(() -> page.dailyTask != null);
        // ids and screens are parallel: screens[i] is the class-name ending expected when ids[i]
        // is tapped. performClick fires even on rows hidden for this user, such as
        // itemAuthenticate.
        int[] ids = {R.id.viewMoney, R.id.head_img, R.id.tvEditInfo, R.id.buy_vip_btn, R.id.viewTask, R.id.viewInvite,
                R.id.pride_level_ll, R.id.charm_level_ll, R.id.who_like_me_layout, R.id.i_like_layout, R.id.who_looked_me_layout,
                R.id.lookPrivilegeBtn, R.id.itemRecorder, R.id.itemSetting, R.id.itemCustomer, R.id.itemHelper,
                R.id.itemBindInviteApply, R.id.itemBindInviteCode, R.id.itemAuthenticate, R.id.friend_layout, R.id.itemPropsCenter,
                R.id.medal_wall_ll, R.id.itemMedalWall, R.id.itemSecurityCenter, R.id.viewIncome};
        // Endings are matched with endsWith, so the package prefix on RechargeActivity and the
        // leading dot on .IncomeActivity keep them from matching other classes whose names end the
        // same way.
        String[] screens = {"ui.mine.recharge.RechargeActivity", "NewEditProfileActivity", "NewEditProfileActivity", "BuyVipActivity",
                "DailyTaskActivity", "WebActivity", "WebActivity", "WebActivity", "WhoLikeMeActivity", "MyLikeActivity", "VisitorsActivity",
                "WebActivity", "GreetEditActivity", "SettingActivity", "WebActivity", "WebActivity", "BindInviteCodeApplyActivity",
                "InviteCodeActivity", "CertificationActivity", "CloseFriendActivity", "WebActivity", "MedalWallActivity",
                "MedalWallActivity", "WebActivity", ".IncomeActivity"};
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            view(ids[i]).performClick();
            // next() takes the oldest unread started Intent, so a tap that starts nothing fails on
            // null, and a tap that started two would shift every later check.
            Intent intent = next();
            assertNotNull(screens[i], intent);
            assertTrue(screens[i] + " " + intent, intent.getComponent().getClassName().endsWith(screens[i]));
            opened.add(intent);
        }
        // Indexes follow ids: 1 is the head image, 4 the task entry, 5 the invite entry and 23 the
        // security center.
        assertEquals("PreviewActivity", opened.get(1).getStringExtra("from"));
        assertEquals("每日签到 已完成，发布动态 已完成，送出礼物 未完成", opened.get(4).getStringExtra("tasks"));
        assertTrue(opened.get(5).getStringExtra("url").endsWith("h5/invite?inviter=10001"));
        // Built on the backend's base url, so the whole address is compared, not just its ending.
        assertEquals(backend.backend().url() + "h5/securityCenter?userId=10001", opened.get(23).getStringExtra("url"));
        String[] menuScreens = {"FamilyPlazaActivity", "MyActivitiesActivity", "NobleActivity", "DailyTaskActivity", "GiftWallActivity",
                "GuardListActivity", "WebActivity", "WebActivity"};
        for (int i = 0; i < menuScreens.length; i++) {
            // Calls the adapter's click listener with position i instead of tapping an item view;
            // positions match the menu order checked in the first test.
            page.menuAdapter.getOnItemClickListener().onItemClick(page.menuAdapter, view(R.id.menuRcv), i);
            assertTrue(menuScreens[i], nextScreen().endsWith(menuScreens[i]));
        }
        view(R.id.user_id).performClick();
        TestBackend.idle(20);
        // Tapping the id copies the bare number, without the "ID " prefix the header shows.
        assertEquals("10001", ((ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
