/*
 * Tests the mine tab with helpers from MineTestBase: open shows the page for a user, onWindow and
 * onScreen find dialogs and text, requests counts server calls by number, and nextScreen names the
 * next started activity. The tests cover avatar upload through a picked image, and notices
 * filtered by popup position. They also cover bus events that trigger reloads, seen as rises in
 * the request counts. Further tests check a guide for user 10002 and the pacing of prompts through
 * timestamps in preferences, including the bind-phone prompt at most once in seven days. The last
 * test checks which loads repeat when the tab is shown again.
 */
package com.zy.gamapp.ui.mine.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bcm.panliao.R;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.dialogs.TaskGuideDialog;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamlib.bean.AnnouncementResponse;
import com.zy.gamlib.dialogs.BaseProfileDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import backend.TestBackend;
import event.EventMessage;

/** The mine tab's avatar upload, popups, bus events and reloads against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MinePopupsTest extends MineTestBase {
    /**
     * onScreen looks for this text to tell whether the certification prompt is showing.
     */
    private static final String CERTIFY = "完成真人认证，让更多人认识你";

    /**
     * Only notice 7 lists position 4, in ",2,4,"; notice 8 lists "1,2", so the mine page should
     * show only the first one.
     */
    private static AnnouncementResponse notices() {
        return new Gson().fromJson("{\"systemNotices\":[{\"id\":\"7\",\"content\":\"我的页公告\",\"popupPositions\":\",2,4,\"},"
                + "{\"id\":\"8\",\"content\":\"别处公告\",\"popupPositions\":\"1,2\"}]}", AnnouncementResponse.class);
    }

    @Test
    public void pickedHeadImageIsUploadedAndTheHeaderReloadsUnderReview() throws Exception {
        // User 10001 starts with an avatar, so no upload dialog is created.
        open("10001"); // a head image: no prompt to upload one
        assertNull(page.uploadHeadDialog);
        // Clearing the avatar before reopening makes the page offer the upload dialog.
        backend.store().user(10001).avatar = "";
        open("10001");
        UploadHeadDialogFragment dialog = page.uploadHeadDialog;
        assertTrue(dialog.isAdded());
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 8 × 8 PNG gives the pick result a real image file to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        dialog.getView().findViewById(R.id.upload_head_btn).performClick();
        // The upload button starts a picker for a result; receiveResult returns the picked file's
        // URI to it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The server stores the upload under a path starting with "upload/".
        TestBackend.await(() -> backend.store().user(10001).avatar.startsWith("upload/"));
        TestBackend.await(() -> shown(R.id.head_status_tv));
        assertEquals("审核中", text(R.id.head_status_tv));
        assertNull(page.uploadHeadDialog);
        String avatar = backend.store().user(10001).avatar;
        // The stored path, appended to the server URL, is fetched to prove that the file content
        // arrived.
        try (InputStream in = new URL(backend.backend().url() + avatar).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void announcementsForPositionFourAndTheBusEventsReload() {
        SPUtils.getInstance("10001").put("sp_upload_head_time", System.currentTimeMillis()); // no head prompt ahead of the notice
        open("10001");
        // the view made again while the page stays: the new view hears the events
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        TestBackend.await(() -> text(R.id.user_id).equals("ID 10001"));
        assertNull(activity.getWindow().getDecorView().findViewWithTag("fees")); // no fees guide for men
        EventBus.getDefault().post(notices());
        // Idling lets the bus delivery and the dialog display complete.
        TestBackend.idle(50);
        AnnouncementDialog dialog = onWindow(AnnouncementDialog.class);
        assertNotNull(dialog);
        assertEquals("我的页公告", ((TextView) dialog.findViewById(R.id.popup_content)).getText().toString());
        // Each reload raises the count for 301 by one, so the counts before and after are
        // compared.
        int info = requests(301);
        EventBus.getDefault().post(new EventMessage(12));
        TestBackend.await(() -> requests(301) == info + 1);
        int beginner = requests(307);
        EventBus.getDefault().post(new EventMessage(40, "TaskActivity"));
        // Two code 40 events with different strings are posted, and the wait holds once 307 has
        // risen by one.
        EventBus.getDefault().post(new EventMessage(40, "NewMineFragment"));
        TestBackend.await(() -> requests(307) == beginner + 1);
        int week = requests(304);
        // Code 1 with this body reloads both 301 and 304 and sets sp_is_pay.
        EventBus.getDefault().post(new EventMessage(1, "{\"thumbUrl\":\"buyVip\"}"));
        TestBackend.await(() -> requests(301) == info + 2 && requests(304) == week + 1);
        assertTrue(SPUtils.getInstance("10001").getBoolean("sp_is_pay"));
        // a recharge answers unpaid; the info reloads a moment later
        EventBus.getDefault().post(new EventMessage(130));
        TestBackend.idle(50);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // Code 130 does not reload at once: the count is unchanged until the main looper advances
        // 800 ms, after which 301 reaches info + 3.
        assertEquals(info + 2, requests(301));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TestBackend.await(() -> requests(301) == info + 3);
    }

    @Test
    public void aWomanSeesTheFeesGuideOnceAndTheCertificationPromptsAtTheirPace() {
        open("10002");
        // User 10002 sees the guide tagged "fees" and the certification text on first open.
        assertNotNull(activity.getWindow().getDecorView().findViewWithTag("fees"));
        assertTrue(onScreen(CERTIFY));
        // a beginner task is left: the guide lists hers as 307 gives them
        RecyclerView tasks = page.getChildFragmentManager().findFragmentByTag(TaskGuideDialog.TAG).requireView().findViewById(R.id.task_rcv);
        TestBackend.await(() -> tasks.getAdapter().getItemCount() == 2);
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tasks.layout(0, 0, 1080, 1000);
        assertEquals("1. 上传头像 已完成", ((TextView) tasks.getChildAt(0)).getText().toString());
        assertEquals("2. 完善资料 未完成", ((TextView) tasks.getChildAt(1)).getText().toString());
        TestBackend.await(() -> onWindow(BaseProfileDialog.class) != null);
        // the queue waits for the guide
        EventBus.getDefault().post(notices());
        // A notice posted while the guide is up does not show: the queue holds it back.
        TestBackend.idle(50);
        assertNull(onWindow(AnnouncementDialog.class));
        activity.getWindow().getDecorView().findViewWithTag("fees").performClick();
        assertNull(activity.getWindow().getDecorView().findViewWithTag("fees"));
        onWindow(BaseProfileDialog.class).findViewById(R.id.profile_dialog_confirm).performClick();
        // Confirming the profile dialog starts the certification screen.
        assertTrue(nextScreen().endsWith("CertificationActivity"));
        // reopened: no guide, no certification prompt within 24 hours; the auth popup comes as the server asks
        open("10002");
        assertNull(activity.getWindow().getDecorView().findViewWithTag("fees"));
        assertFalse(onScreen(CERTIFY));
        TestBackend.await(() -> onWindow(BaseProfileDialog.class) != null);
        // Moving the stored time back 25 hours (90,000,000 ms) puts it past the 24-hour window, so
        // the certification prompt returns.
        SPUtils.getInstance("10002").put("sp_upload_head_time", System.currentTimeMillis() - 25 * 3600_000L);
        open("10002");
        assertTrue(onScreen(CERTIFY));
    }

    @Test
    public void bindPhonePromptComesAtMostOnceInSevenDays() {
        open("10003");
        // User 10003 gets the bind-phone dialog, and confirming it opens certification.
        TestBackend.await(() -> onWindow(DeleteDialog.class) != null);
        onWindow(DeleteDialog.class).findViewById(R.id.delete_sure).performClick();
        assertTrue(nextScreen().endsWith("CertificationActivity"));
        open("10003");
        // Idling 100 ms gives a second prompt time to appear, and none does.
        TestBackend.idle(100);
        assertNull(onWindow(DeleteDialog.class));
        // Eight days back (691,200,000 ms) is past the seven-day window, so the prompt comes
        // again.
        SPUtils.getInstance("10003").put("sp_seven_day_ago", System.currentTimeMillis() - 8 * 24 * 3600_000L);
        open("10003");
        TestBackend.await(() -> onWindow(DeleteDialog.class) != null);
    }

    @Test
    public void showingTheTabAgainReloadsSignInAndPropsWhileDailyTasksLoadOnce() {
        open("10001");
        // Daily tasks have loaded once before the counts are taken.
        TestBackend.await(() -> page.dailyTask != null);
        int week = requests(304);
        int props = requests(306);
        activity.findViewById(R.id.tab_home).performClick();
        // Leaving the tab and showing it again reloads 304 and 306 once each, while 308 stays at
        // its single first load.
        activity.findViewById(R.id.tab_mine).performClick();
        TestBackend.await(() -> requests(304) == week + 1 && requests(306) == props + 1);
        assertEquals(1, requests(308));
    }
}
