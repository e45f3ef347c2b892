/*
 * Tests EntertainmentFragment inside a full HomeActivity with TestBackend. open signs a user in,
 * stores that user's invalid-mode flag in preferences, starts the activity, taps the tab and waits
 * for the first request whose log line starts with "22 ". Helpers advance the paused main looper,
 * count log lines by prefix, read the tabs' custom views and the right icon's resource, open the
 * popup menu and tap list rows after forcing a layout. Tests cover which tabs appear by mode and
 * gender, the voice-room icon after a resume, list loading and taps, and the live and party menus
 * with call state and permissions.
 */
package com.zy.gamapp.ui.home.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bcm.panliao.R;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.zy.gamapp.dialogs.BaseSortDialog;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.EntertainmentActions;
import backend.TestBackend;
import live.LiveStatusManager;

/** The 娱乐 tab, opened from HomeActivity's bottom bar, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private EntertainmentFragment page;

    @After
    public void closeApp() {
        // Resets static state that tests change, so the next test does not start in a call or with
        // the live status manager still holding a room.
        CallConfig.isCalling = false;
        LiveStatusManager.INSTANCE.leaveRoom();
        controller.pause().stop().destroy();
    }

    /** Signs in (invalid mode or not), starts the app and taps 娱乐. */
    private void open(String userId, boolean invalidMode) {
        // Destroying the previous activity before reopening keeps a single HomeActivity alive when
        // one test opens several users.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.signIn(userId);
        // Written to the user's own preference file before setup, so the fragment reads the flag
        // when it is created.
        SPUtils.getInstance(userId).put("sp_is_invalid_mode", invalidMode);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tab_entertainment).performClick();
        // HomeActivity adds this tab's fragment under the tag page1.
        page = (EntertainmentFragment) activity.getSupportFragmentManager().findFragmentByTag("page1");
        TestBackend.await(() -> requests("22 ") > 0);
        idle(300);
    }

    private static void idle(long ms) {
        // idleFor advances Robolectric's clock and runs main-looper tasks that fall due, then the
        // backend gets time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        TestBackend.idle(100);
    }

    private int requests(String prefix) {
        // Counts log lines by their leading prefix, which tests use to tell requests apart.
        return (int) backend.backend().log().stream().filter(l -> l.startsWith(prefix)).count();
    }

    private <T extends View> T view(int id) {
        return page.requireView().findViewById(id);
    }

    private TextView tab(int i) {
        // Each tab uses a custom TextView, so its text and size are read from that view.
        return (TextView) ((TabLayout) view(R.id.tabLayout)).getTabAt(i).getCustomView();
    }

    private void select(int position) {
        ((ViewPager2) view(R.id.viewPager2)).setCurrentItem(position, false);
        idle(300);
    }

    private Fragment child(Fragment parent, int position) {
        // ViewPager2's FragmentStateAdapter tags each page f plus its item id, which equals the
        // position by default.
        return parent.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private int icon() {
        // Gives the resource id the drawable was created from, which the tests compare with the
        // expected mipmap.
        return shadowOf(((ImageView) view(R.id.rightIcon)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the right icon (past the repeat-tap guard) and then the menu row with this title. */
    private void menu(String title) {
        // Waiting 600 ms first gets past the guard that ignores quick repeated taps.
        idle(600);
        view(R.id.rightIcon).performClick();
        idle(100);
        TextView row = findText(activity.getWindow().getDecorView(), title);
        assertNotNull(title, row);
        row.performClick();
        idle(300);
    }

    private static TextView findText(View root, String text) {
        // contentEquals compares the view's CharSequence text; the search is depth first and
        // returns the first shown match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps row i of a list (laid out first) and returns the screen it opened. */
    private Intent tapRow(RecyclerView list, int i) {
        // Waits until the adapter has a row at index i.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // Under Robolectric the list has no size until measured, so no rows are bound and
        // findViewHolderForAdapterPosition would return null; a 1080 by 4000 layout binds the
        // first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle(100);
        return nextScreen();
    }

    private Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // The greedy pattern removes everything up to the last dot, so ".ui.family.FamilyActivity"
        // becomes "FamilyActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void tabSetsFollowTheModeAndTheGender() {
        open("10002", false);
        assertEquals("家族", tab(0).getText());
        assertEquals("语聊", tab(1).getText());
        assertEquals("直播", tab(2).getText());
        // The selected tab's text is larger, in a ratio of 22 to 15, about 1.47, within 0.01.
        assertEquals(22f / 15f, tab(0).getTextSize() / tab(1).getTextSize(), 0.01f);
        assertEquals(R.mipmap.ic_create_family, icon());
        assertEquals(View.GONE, view(R.id.ivSearchParty).getVisibility());
        select(1);
        assertEquals(22f / 15f, tab(1).getTextSize() / tab(0).getTextSize(), 0.01f);
        assertEquals(R.mipmap.ic_create_voice_room, icon());
        assertEquals(View.VISIBLE, view(R.id.ivSearchParty).getVisibility());
        // For a user not in invalid mode the party list shows its family button.
        assertEquals(View.VISIBLE, ((com.zy.gamapp.ui.voiceroom.fragment.VoicePartyListFragment) child(page, 1)).requireView().findViewById(R.id.goFamilyBtn).getVisibility());
        select(2);
        assertEquals(R.mipmap.ic_create_live, icon());

        // Twenty users added ahead of the seed data fill the video list's first page.
        for (long id = 10100; id < 10120; id++) {
            HomeListTesting.addWomanFirst(backend.store(), id, "新人" + id);
        }
        open("10001", true); // a man in invalid mode
        assertEquals(1, ((TabLayout) view(R.id.tabLayout)).getTabCount());
        assertEquals("视频交友", tab(0).getText());
        assertEquals(View.GONE, view(R.id.rightIcon).getVisibility());
        assertTrue(child(page, 0) instanceof com.zy.gamapp.ui.video.UserVideoListFragment);
        RecyclerView videos = child(page, 0).requireView().findViewById(R.id.recyclerView);
        assertEquals("UserProfileActivity", screen(tapRow(videos, 0))); // a woman, online
        BaseQuickAdapter<?, ?> users = (BaseQuickAdapter<?, ?>) videos.getAdapter();
        // With the twenty added users and the three women of the second page, the list ends at 23.
        users.getLoadMoreModule().loadMoreToLoading(); // page 2: the three women of the seed
        TestBackend.await(() -> users.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(23, users.getData().size());

        open("10005", true); // a woman in invalid mode
        assertEquals("语聊", tab(0).getText());
        assertEquals("直播", tab(1).getText());
        // For a woman in invalid mode the party list hides its family button.
        assertEquals(View.GONE, child(page, 0).requireView().findViewById(R.id.goFamilyBtn).getVisibility());
        select(1);
        assertEquals(R.mipmap.ic_create_live, icon());
    }

    @Test
    public void liveStatusOnResumeDecidesTheVoiceRoomIcon() {
        open("10005", false); // an anchor without voice rooms
        select(1);
        assertEquals(View.GONE, view(R.id.rightIcon).getVisibility());
        // Gives this anchor a voice room in the backend after the first load, so only a new
        // request can reveal the icon.
        backend.backend().part(EntertainmentActions.class).anchors().get(3).voiceRoom = true;
        // The count before resuming, so await can tell that the resume sent a new request.
        int asked = requests("22 ");
        controller.pause().resume();
        TestBackend.await(() -> requests("22 ") > asked);
        idle(100);
        assertEquals(View.VISIBLE, view(R.id.rightIcon).getVisibility());
    }

    @Test
    public void plazaPartyAndLiveListsLoadAndOpenTheirItems() {
        open("10002", false);
        HomeFramilyFragment family = (HomeFramilyFragment) child(page, 0);
        TabLayout small = family.requireView().findViewById(R.id.tabLayout1);
        // The small tab layout fills in after its request, so the test waits for both tabs.
        TestBackend.await(() -> small.getTabCount() == 2);
        assertEquals("新家族", small.getTabAt(1).getText());
        assertEquals(View.VISIBLE, small.getVisibility());
        assertEquals(View.GONE, family.requireView().findViewById(R.id.toolBar).getVisibility());
        Fragment hot = child(family, 0);
        assertTrue(hot instanceof HomePlazaListFragment);
        RecyclerView families = hot.requireView().findViewById(R.id.recyclerView);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) families.getBackground()).getColor());
        Intent opened = tapRow(families, 0); // the most members first
        assertEquals("FamilyActivity", screen(opened));
        assertEquals("3003", opened.getStringExtra("familyId"));

        select(1);
        opened = tapRow(child(page, 1).requireView().findViewById(R.id.recyclerView), 0);
        assertEquals("PartyRoomActivity", screen(opened));
        assertEquals("7001", opened.getStringExtra("partyId")); // the fullest party

        select(2);
        opened = tapRow(child(page, 2).requireView().findViewById(R.id.recyclerView), 0);
        assertEquals("LiveRoomActivity", screen(opened));
        assertEquals("10002", opened.getStringExtra("userId"));
        // Opening the live tab requested its list once.
        assertEquals(1, requests("1305 "));
        select(1);
        select(2);
        assertEquals(1, requests("1305 ")); // no reload without a stop
        // A full stop and start is what makes the live list load again.
        controller.pause().stop().start().resume();
        TestBackend.await(() -> requests("1305 ") == 2);
    }

    @Test
    public void liveMenuStartsTheBroadcastOnlyWithPermission() {
        open("10002", false);
        select(2);
        // While a call is active, starting a broadcast shows a toast and opens no screen.
        CallConfig.isCalling = true;
        menu("开始直播");
        assertEquals("通话中，无法直播", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());

        CallConfig.isCalling = false;
        // The rationale flags are set for both permissions before the denial below.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        menu("开始直播");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The user's denial is simulated by passing the captured request code and two denied
        // results to the activity directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(100);
        // After the denial a prompt about enabling the camera and microphone in system settings
        // appears; its cancel row dismisses it.
        assertNotNull(findText(activity.getWindow().getDecorView(), "请在系统设置中开启相机、麦克风权限"));
        findText(activity.getWindow().getDecorView(), "取消").performClick();

        // With both permissions granted, the menu starts the anchor screen with the live room name
        // and cover from the backend.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        menu("开始直播");
        Intent anchor = nextScreen();
        assertEquals("ShowLiveAnchorActivity", screen(anchor));
        assertEquals("小雨的晚霞直播间", anchor.getStringExtra("liveName"));
        assertTrue(anchor.getStringExtra("liveCoverUrl").endsWith("img/live10002.png"));

        menu("主播中心");
        // The anchor centre row opens a screen whose url points at the anchor centre page.
        assertTrue(nextScreen().getStringExtra("url").contains("h5/anchorCenter"));
    }

    @Test
    public void partyMenuCreatesEntersOrReopensAndTheFamilyIconCreatesAFamily() {
        open("10002", false);
        select(1);
        idle(600);
        // The first tap opens the menu; the second, 600 ms later, is ignored because the menu is
        // still showing.
        view(R.id.rightIcon).performClick();
        idle(600);
        view(R.id.rightIcon).performClick(); // ignored while the menu shows
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int menus = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            menus += decor.getChildAt(i) instanceof BaseSortDialog ? 1 : 0;
        }
        // Exactly one menu dialog is attached to the decor view after the two taps.
        assertEquals(1, menus);
        findText(decor, "数据中心").performClick();
        assertTrue(nextScreen().getStringExtra("url").contains("h5/dataCenter"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone permission is granted first, so creating a party opens the create screen
        // with her nickname as title.
        menu("创建派对");
        Intent create = nextScreen();
        assertEquals("VoicePartyCreateActivity", screen(create));
        assertEquals("小雨", create.getStringExtra("partyTitle"));

        // Giving her a closed room makes the same row reopen it, passing its number 7002.
        backend.backend().part(EntertainmentActions.class).parties().get(1).ownerId = 10002; // a closed room of hers
        menu("创建派对");
        create = nextScreen();
        assertEquals("VoicePartyCreateActivity", screen(create));
        assertEquals("7002", create.getStringExtra("partyNo"));

        // When she is already in party 7003, the row opens that party by its id.
        backend.store().users.get(10002L).parting = true;
        backend.store().users.get(10002L).partyId = 7003;
        menu("创建派对");
        assertEquals("7003", nextScreen().getStringExtra("partyId"));

        select(0);
        idle(600);
        view(R.id.rightIcon).performClick();
        // On the family tab the right icon opens the family creation screen directly, with no
        // menu.
        assertEquals("FamilyCreateActivity", screen(nextScreen()));
    }
}
