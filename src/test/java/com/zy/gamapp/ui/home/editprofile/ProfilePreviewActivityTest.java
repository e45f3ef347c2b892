/*
 * Drives ProfilePreviewActivity through the app router against TestBackend, changing the backend's
 * per-user records (profile, mine and fields) before or after opening to steer what the page
 * shows. open signs a user in, starts the page from the intent the router produced and waits for
 * the profile and the badges; every controller it opens is kept and destroyed after the test.
 * Helpers read text, labels and visibility from the page last opened, click views and idle
 * briefly, and find popup rows in the decor view. Tests cover the rendered profile, the banner and
 * label rules, value formatting, badges refreshed on resume, editing fields and the declaration,
 * voice playback and the click targets.
 */
package com.zy.gamapp.ui.home.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zy.gamapp.feature.dynamic.dynamic.SquareTestBase;
import com.zy.gamapp.feature.profile.R;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamapp.widgets.UserInfoView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.MineActions;
import backend.ProfileActions;
import backend.ProfilePreviewActions;
import backend.TestBackend;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class ProfilePreviewActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Keeps every controller so that tests opening the page more than once still destroy each one.
     */
    private final List<ActivityController<ProfilePreviewActivity>> opened = new ArrayList<>();
    /**
     * Always the page opened last; all helpers read from it, so reopening moves them to the new
     * page.
     */
    private ProfilePreviewActivity page;

    @After
    public void close() {
        // Pausing, stopping and destroying in that order takes each page through a normal
        // shutdown.
        for (ActivityController<ProfilePreviewActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Signs in, opens "/profile/preview" through the app's router and waits for the profile and the badges. */
    private ProfilePreviewActivity open(String userId) {
        backend.signIn(userId);
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance().build("/profile/preview").navigation(app);
        // The router starts the activity from the application; the shadow captures that intent
        // instead of launching it, so it can be checked and reused.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfilePreviewActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the router's intent means any extras the router added reach the page.
        ActivityController<ProfilePreviewActivity> controller = Robolectric.buildActivity(ProfilePreviewActivity.class, intent).setup();
        opened.add(controller);
        page = controller.get();
        // The profile and the badges arrive separately, so both are waited for before a test reads
        // the page.
        TestBackend.await(() -> page.userProfile != null && !text(R.id.phone_verify_tv).isEmpty());
        return page;
    }

    private String text(int id) {
        View view = page.findViewById(id);
        // UserInfoView exposes its own getText returning a String; every other id is read as a
        // TextView.
        return view instanceof UserInfoView ? ((UserInfoView) view).getText() : ((TextView) view).getText().toString();
    }

    private List<String> labels(int id) {
        LabelsView view = page.findViewById(id);
        List<String> texts = new ArrayList<>();
        // Each child of LabelsView is a TextView; the list keeps their on-screen order.
        for (int i = 0; i < view.getChildCount(); i++) {
            texts.add(((TextView) view.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private boolean shown(int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        // The short idle lets work posted by the click run before the test continues.
        TestBackend.idle(20);
    }

    /** Taps the shown TextView with this text (popups sit in the window's decor view). */
    private void clickText(String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT also matches views whose text merely contains the query, ignoring
        // case, so only shown views with exactly this text are kept.
        found.removeIf(v -> !v.isShown() || !text.equals(((TextView) v).getText().toString()));
        // Fails with the text as its message when the match is missing or ambiguous.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        TestBackend.idle(20);
    }

    private String nextScreen() {
        Intent intent = shadowOf(page).getNextStartedActivity();
        // getNextStartedActivity consumes the intent it returns, so a later call sees only screens
        // started afterwards; null means none was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsTheProfile() {
        open("10001");
        assertEquals("ID:10001 | 杭州", text(R.id.user_id));
        assertEquals("Lv.6", text(R.id.rich_level_tv));
        assertEquals("Lv.3", text(R.id.charm_level_tv));
        assertEquals("2勋章", text(R.id.tv_medal_wall));
        assertEquals("1", text(R.id.tv_fans_num)); // 10002 follows 10001
        assertEquals("2/3", text(R.id.tvGiftWallNum));
        assertEquals("阿杰", text(R.id.user_name));
        assertEquals("阿杰", text(R.id.tv_title));
        // banner: the cover video first, the head image, the approved album photos; the add-photo footer below nine
        assertEquals(4, page.photoBannerAdapter.getItemCount());
        assertTrue(page.indicatorAdapter.getData().get(0).isVideo());
        assertTrue(page.indicatorAdapter.getData().get(2).getImageUrl().endsWith("img/a10001_1.png"));
        assertTrue(page.indicatorAdapter.getData().get(3).getImageUrl().endsWith("img/a10001_3.png"));
        // With fewer than nine items the add-photo footer is present.
        assertEquals(1, page.indicatorAdapter.getFooterLayoutCount());
        assertEquals("12", text(R.id.signature_like_tv));
        assertEquals("喜欢徒步和摄影", text(R.id.induction_content_tv));
        assertFalse(shown(R.id.induction_edit_tv));
        assertTrue(shown(R.id.my_photo_iv));
        assertTrue(shown(R.id.tip_iv));
        assertTrue(shown(R.id.iv_drill_small_icon));
        assertEquals("178cm", text(R.id.userHeight));
        assertEquals("本科", text(R.id.userEducation));
        assertEquals("程序员", text(R.id.userJob));
        assertEquals("--", text(R.id.userAppointment));
        assertEquals("双鱼座", text(R.id.userConstellation));
        assertEquals("认真交友，不玩套路", text(R.id.declaration_tv));
        // The last entry is appended after the user's own tags; bannerAndLabelRules shows it is
        // absent once there are six.
        assertEquals(List.of("靠谱", "幽默", "填选标签"), labels(R.id.my_labels));
        assertEquals(List.of("摄影", "徒步", "羽毛球", "火锅", "星际穿越", "填选爱好"), labels(R.id.my_hobby));
        assertTrue(shown(R.id.interview_rcv));
        assertEquals(1, page.interviewAdapter.getData().size());
    }

    @Test
    public void bannerAndLabelRules() {
        // The profile record is changed before open, so the page loads these nine photos.
        ProfilePreviewActions.Profile profile = backend.backend().part(ProfilePreviewActions.class).profile(10002);
        for (int i = 0; i < 9; i++) {
            Map<String, String> photo = new LinkedHashMap<>();
            photo.put("imageUrl", "img/p" + i + ".png");
            // Index 4 is left unapproved, which leaves eight approved photos to show.
            photo.put("verifyState", i == 4 ? "0" : "1");
            profile.album.add(photo);
        }
        open("10002");
        assertEquals(9, page.indicatorAdapter.getData().size()); // the head image and 8 approved photos
        // User 10002 has no cover video, so the first item is an image.
        assertFalse(page.indicatorAdapter.getData().get(0).isVideo());
        // Nine items reach the limit, so no add-photo footer is added.
        assertEquals(0, page.indicatorAdapter.getFooterLayoutCount());
        assertEquals(6, labels(R.id.my_labels).size()); // six soul tags: no 填选标签
        assertEquals(com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_profile_medal,
                shadowOf(((android.widget.ImageView) page.findViewById(R.id.ivMadel)).getDrawable()).getCreatedFromResId());
        assertFalse(shown(R.id.iv_drill_small_icon));
        // INVISIBLE rather than GONE, so the tip keeps its space in the layout.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tip_iv).getVisibility());
        // This is the same label text voiceSignature relies on for 10002's voice, which is under
        // review.
        assertEquals("审核中", text(R.id.signature_like_tv));
    }

    @Test
    public void formatValue() {
        // formatValue is called on an activity that was never started, so it must not depend on
        // the lifecycle.
        ProfilePreviewActivity activity = new ProfilePreviewActivity();
        assertEquals("--", activity.formatValue(null));
        assertEquals("--", activity.formatValue(""));
        // A value ending in this suffix keeps only the part before it, while the bare marker alone
        // becomes an empty string.
        assertEquals("本科", activity.formatValue("本科-不选"));
        assertEquals("", activity.formatValue("不选"));
        assertEquals("180cm", activity.formatValue("180cm"));
    }

    @Test
    public void verificationBadgesOnResume() {
        open("10001");
        assertEquals("手机已认证", text(R.id.phone_verify_tv));
        assertEquals("实名已认证", text(R.id.name_verify_tv));
        assertEquals("真人已认证", text(R.id.women_verify_tv));
        // Changing the backend record after the page loaded shows the badges are read again, not
        // kept.
        backend.backend().part(MineActions.class).mine(10001).realPerson = false;
        // Pause and resume make the page request the badges again; await polls until the new value
        // appears.
        opened.get(0).pause().resume();
        TestBackend.await(() -> text(R.id.women_verify_tv).equals("真人未认证"));
    }

    @Test
    public void editsAFieldAndTheDeclaration() {
        open("10001");
        // Tapping the height field opens a picker popup; the option and the confirm row are then
        // tapped in the decor view.
        click(R.id.userHeight);
        clickText("180cm");
        clickText("确定");
        assertEquals("180cm", text(R.id.userHeight));
        // The backend's live map for the user, so the awaits below see the saved values once the
        // asynchronous save completes.
        Map<String, Object> saved = backend.backend().part(ProfileActions.class).fields(10001);
        TestBackend.await(() -> "180cm".equals(saved.get("highly")));

        click(R.id.declaration_cl);
        // The declaration opens an input dialog; its EditText is found in the decor view and
        // starts with the current text.
        EditText input = SquareTestBase.find(page.getWindow().getDecorView(), EditText.class);
        assertEquals("认真交友，不玩套路", input.getText().toString());
        input.setText("周末一起爬山");
        // The confirm button's id comes from the app module's resources, not the profile
        // feature's.
        click(com.bcm.panliao.R.id.input_sure);
        assertEquals("周末一起爬山", text(R.id.declaration_tv));
        TestBackend.await(() -> "周末一起爬山".equals(saved.get("declaration")));

        // A new page loads from the backend, so it shows what was saved; page now points at this
        // second instance.
        open("10001"); // the next load shows the edits
        assertEquals("180cm", text(R.id.userHeight));
        assertEquals("周末一起爬山", text(R.id.declaration_tv));
    }

    @Test
    public void declarationUnderReviewIsRefused() {
        open("10002");
        click(R.id.declaration_cl);
        // The declaration of 10002 is under review, so only a toast appears and no input dialog
        // opens.
        assertEquals("交友宣言审核中", ShadowToast.getTextOfLatestToast());
        assertNull(SquareTestBase.find(page.getWindow().getDecorView(), EditText.class));
    }

    @Test
    public void voiceSignature() {
        // Registers a 2000 ms clip at the URL the page will play, so ShadowMediaPlayer can prepare
        // and finish it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.backend().url() + "voice/u10001.mp3"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        open("10001");
        click(R.id.play_rl);
        assertTrue(shown(R.id.play_svag));
        assertFalse(shown(R.id.play_iv));
        click(R.id.play_rl); // stops
        assertTrue(shown(R.id.play_iv));
        assertFalse(shown(R.id.play_svag));
        click(R.id.play_rl);
        assertTrue(shown(R.id.play_svag));
        // Advancing 2500 ms passes the clip's 2000 ms length, so playback completes and the play
        // icon returns.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500)); // plays to its end
        assertTrue(shown(R.id.play_iv));
        assertFalse(page.voicePlaying);

        open("10002"); // under review
        click(R.id.play_rl);
        assertEquals("审核中或未通过，不能播放", ShadowToast.getTextOfLatestToast());
        click(R.id.signature_like_tv);
        assertEquals("语音审核中", ShadowToast.getTextOfLatestToast());
        // Neither tap opened a screen while the voice is under review.
        assertNull(nextScreen());

        open("10003"); // none recorded
        assertEquals("录制", text(R.id.signature_like_tv));
        click(R.id.play_rl);
        // With no voice recorded, tapping play opens the recording screen.
        assertEquals(VoiceSignatureActivity.class.getName(), nextScreen());
    }

    @Test
    public void titleFadesAndClicksOpenTheirScreens() {
        // Changed before open, so the page loads this value for 10002.
        backend.backend().part(MineActions.class).mine(10002).realPerson = true;
        open("10002");
        com.google.android.material.appbar.AppBarLayout bar = page.findViewById(R.id.appbarLayout);
        // Collapses without animation; the title is fully opaque when collapsed and fully
        // transparent when expanded.
        bar.setExpanded(false, false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(1f, page.findViewById(R.id.tv_title).getAlpha(), 0.001);
        bar.setExpanded(true, false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(0f, page.findViewById(R.id.tv_title).getAlpha(), 0.001);

        // ids and screens are parallel arrays: tapping ids[i] must start exactly screens[i].
        int[] ids = {R.id.rich_level_ll, R.id.charm_level_ll, R.id.madel_rl, R.id.fans_num_ll, R.id.gift_wall_ll, R.id.medal_wall_ll,
                R.id.verify_tv, R.id.userReal, R.id.interview_cl, R.id.my_hobby_cl, R.id.induction_cl};
        String[] screens = {"com.zy.gamlib.web.WebActivity", "com.zy.gamlib.web.WebActivity", "com.zy.gamlib.web.WebActivity",
                "com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity", "com.zy.gamapp.ui.mine.giftwall.GiftWallActivity",
                "com.zy.gamapp.ui.mine.medalwall.MedalWallActivity", "com.zy.gamapp.ui.mine.certification.CertificationActivity",
                "com.zy.gamapp.ui.mine.certification.CertificationActivity", InterviewActivity.class.getName(),
                NewEditProfileActivity.class.getName(), IntroduceYourselfActivity.class.getName()};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            // nextScreen consumes each intent, so every check sees only the screen its own click
            // started.
            assertEquals(screens[i], nextScreen());
        }
        click(R.id.tv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the user id on the clipboard as the first item.
        assertEquals("10002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.iv_back);
        // The back button finishes the page.
        assertTrue(page.isFinishing());
    }
}
