/*
 * Drives the fate-match page inside a Robolectric-built VideoListActivity against a test backend.
 * Each test signs a seeded user in, adds the fragment and waits for the price text and banner to
 * load. It then clicks views or posts bus events and checks visibility, texts, toasts and what the
 * page posted. Posted is registered on the default EventBus before each test and unregistered
 * after, so one test never reads another's events. The text, visibility and banner helpers read
 * only the fragment's own view tree, while windowText walks the whole window so dialog texts are
 * seen too.
 */
package com.zy.gamapp.ui.home.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.bcm.panliao.R;
import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;
import com.zy.gamapp.helper.ChatSoundPlayerHelper;
import com.zy.gamapp.helper.MatchExitHelper;
import com.zy.gamapp.helper.MatchHelper;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.ui.screen.VideoListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;
import event.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class FateMatchFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Records what the page posts on the bus ("type:data"). */
    public static class Posted {
        /**
         * Each entry is the type and the data joined by a colon, kept in posting order; tests only
         * check membership, never positions.
         */
        public final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(EventMessage message) {
            // String concatenation turns null data into the text "null", which is why an expected
            // entry reads "65:null".
            events.add(message.getType() + ":" + message.data);
        }
    }

    private final Posted posted = new Posted();
    /**
     * Set only in open, and tearDown calls through it, so every test has to call open before it
     * ends.
     */
    private org.robolectric.android.controller.ActivityController<VideoListActivity> controller;
    private FragmentActivity activity;
    private FateMatchFragment page;

    @Before
    public void setUp() {
        // Called before each test so that a match left in the shared MatchHelper by an earlier
        // test does not carry over.
        MatchExitHelper.exitMatchSilently(null, "test");
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posted);
        controller.pause().stop().destroy(); // the page leaves the event bus
    }

    private void open(String userId) {
        open(userId, true);
    }

    /**
     * With permitted false, CAMERA and RECORD_AUDIO stay ungranted, so a start click takes the
     * permission-request path. The two preferences are written before anything is built: the
     * ringtone flag is on, and the show flag uses a key suffixed with this user's id.
     */
    private void open(String userId, boolean permitted) {
        backend.signIn(userId);
        SPUtils.getInstance().put("sp_play_fate_bgm", true);
        SPUtils.getInstance().put("sp_fate_match_show" + userId, true);
        // setup runs the activity through create, start and resume before the fragment is added.
        controller = Robolectric.buildActivity(VideoListActivity.class).setup();
        activity = controller.get();
        if (permitted) {
            // Granted on the application shadow before the fragment exists, so the fragment's
            // later permission checks already see them.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        page = new FateMatchFragment();
        // commitNow adds the fragment synchronously, so requireView works right after this line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The offer and the banner profiles arrive asynchronously, and waiting for both keeps
        // tests from reading an empty price or a zero banner count.
        TestBackend.await(() -> text(R.id.priceContent).length() > 0 && bannerCount() > 0);
    }

    private String text(int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return page.requireView().findViewById(id).getVisibility();
    }

    private int bannerCount() {
        // The banner's first child is its ViewPager2. A missing adapter counts as zero, so await
        // can poll safely before the data arrives.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) page.requireView().findViewById(R.id.banner)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : ((com.youth.banner.adapter.BannerAdapter<?, ?>) pager.getAdapter()).getRealCount();
    }

    private void click(int id) {
        // The 600 ms of main-looper time before the click, and the 50 ms idle after it, let the
        // click's own work and any posted callbacks run before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // past the double-click guards
        page.requireView().findViewById(id).performClick();
        TestBackend.idle(50);
    }

    /** Every text shown in the window (popups included), joined. */
    static String windowText(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Starting from the decor view also reaches dialogs placed in the activity window. The '|'
        // after each text lets a test match neighbouring texts as one string, such as a title
        // followed by its first line.
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false for gone views and for views under a hidden parent, so their texts are
        // left out even though the recursion still visits them.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void priceFromTheOfferAndTheSampleProfileBanner() {
        open("10004"); // no video cards left: the price per minute
        assertEquals("50钻石/分钟", text(R.id.priceContent));
        assertEquals(View.GONE, visibility(R.id.llOpenFace));
        assertEquals(3, bannerCount()); // the three women of the seed, for a man
        // Path is banner, then its ViewPager2, then the pager's inner RecyclerView. It is used
        // only as the parent when creating a card holder below.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) page.requireView().findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        // Lets the banner bind its pages before the window text is read.
        TestBackend.idle(50);
        // The nickname and the declaration sit next to each other, joined by the separator, so one
        // card shows both.
        assertTrue(windowText(activity).contains("小雨|想找个能一起看海的人"));
        assertNotNull(pages);
        // a card reused for a profile with a declaration shows it again
        FateMatchFragment.FateMatchAdapter adapter = new FateMatchFragment.FateMatchAdapter();
        FateMatchFragment.FateMatchViewHolder card = adapter.onCreateHolder(pages, 0);
        // A profile with no declaration hides the content text. Binding the same holder again with
        // a declaration must show it, so binding has to set the visibility both ways.
        adapter.onBindView(card, new Gson().fromJson("{\"nickName\":\"晴天\"}", UserBase.class), 0, 0);
        assertEquals(View.GONE, card.getTvContent().getVisibility());
        adapter.onBindView(card, new Gson().fromJson("{\"nickName\":\"小雨\",\"declaration\":\"想找个能一起看海的人\"}", UserBase.class), 1, 0);
        assertEquals(View.VISIBLE, card.getTvContent().getVisibility());
    }

    @Test
    public void freeWhileVideoCardsAreLeft() {
        open("10001"); // two video cards in the seed
        assertEquals("限时免费", text(R.id.priceContent));
    }

    @Test
    public void startAfterPermissionThenBackgroundWaitThenExitWithNotices() {
        open("10004");
        // Permissions were granted in open, so this click starts matching at once and swaps the
        // start panel and the price for the cancel view.
        click(R.id.startMatchingContainer);
        assertTrue(MatchHelper.getInstance().isMatching());
        assertEquals(View.GONE, visibility(R.id.startMatchingPanel));
        assertEquals(View.GONE, visibility(R.id.priceContent));
        assertEquals(View.VISIBLE, visibility(R.id.cancenMatching));

        // While matching, tv_start posts a type 169 event with data 2.
        click(R.id.tv_start);
        assertTrue(posted.events.contains("169:2"));

        // Leaving ends the match, shows a toast, posts the three events checked below, and brings
        // the start panel back.
        click(R.id.tv_back);
        assertFalse(MatchHelper.getInstance().isMatching());
        assertEquals("您已退出匹配", ShadowToast.getTextOfLatestToast());
        assertTrue(posted.events.containsAll(List.of("32:0", "65:null", "169:1")));
        assertEquals(View.VISIBLE, visibility(R.id.startMatchingPanel));
        assertEquals(View.GONE, visibility(R.id.cancenMatching));

        // Cleared so the next check sees only what the click posts when no match is running.
        posted.events.clear();
        click(R.id.tv_start); // not matching: no background run
        assertTrue(posted.events.isEmpty());
    }

    @Test
    public void refusedPermissionExplainsThenOffersTheSettings() {
        open("10004", false);
        // With the permissions missing, the click first shows an explanation dialog and issues a
        // permission request.
        click(R.id.startMatchingContainer);
        assertTrue(windowText(activity).contains("相机，麦克风权限说明"));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission is answered as denied and fed back through the activity, the
        // same way a system answer would arrive.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // 900 ms of main-looper time lets the page react to the denial and open the settings
        // prompt.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(900));
        assertTrue(windowText(activity).contains("请在系统设置中开启相机、麦克风权限"));
        assertFalse(MatchHelper.getInstance().isMatching());
        assertEquals(View.VISIBLE, visibility(R.id.startMatchingPanel));
    }

    @Test
    public void ringtoneToggleIsSavedAndStopsTheRing() {
        open("10004");
        click(R.id.iv_voice);
        // Each check passes the opposite default, so it passes only if the value was really
        // written. open set the flag on, so the first click turns it off and nothing is left
        // playing.
        assertFalse(SPUtils.getInstance().getBoolean("sp_play_fate_bgm", true));
        assertNull(ChatSoundPlayerHelper.getInstance().getPlaying());
        click(R.id.iv_voice);
        assertTrue(SPUtils.getInstance().getBoolean("sp_play_fate_bgm", false));
        assertEquals(ChatSoundPlayerHelper.RingerTypeEnum.FATE_RING, ChatSoundPlayerHelper.getInstance().getPlaying());
    }

    @Test
    public void rulesAndVideoCardDialogs() {
        open("10004");
        page.requireView().findViewById(R.id.tv_rule).performClick(); // hidden, but still wired
        String rules = windowText(activity);
        assertTrue(rules.contains("缘分配对规则|"));
        // The rules use the same 50-per-minute price as the offer for user 10004.
        assertTrue(rules.contains("3.缘分配对视频消耗50钻石/分钟|"));
        assertFalse(rules.contains("5.通话不满足30秒")); // a man gets four lines
        assertTrue(rules.contains("知道了"));
        click(R.id.faq_iv);
        String faq = windowText(activity);
        // The whole window text is passed as the failure message, to show what was on screen.
        // Texts of dialogs still open are included, and only the FAQ heading and its first line
        // are checked.
        assertTrue(faq, faq.contains("视频卡说明|1.使用视频卡可免费视频1分钟"));
    }

    @Test
    public void matchEventsAdvanceAndRestoreThePage() {
        open("10004");
        // the view made again while the page stays (as kept in a pager): the new view hears the events
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        // Reattaching builds a new view that loads the offer and the banner again, so the same
        // wait as in open is needed.
        TestBackend.await(() -> text(R.id.priceContent).length() > 0 && bannerCount() > 0);
        click(R.id.startMatchingContainer);
        // A match result with three video cards and a partner; userId is numeric in this JSON.
        FateMatchResponse found = new Gson().fromJson(
                "{\"videoCouponNum\":3,\"userBase\":{\"userId\":10002,\"nickName\":\"小雨\",\"headImgUrl\":\"a.png\"}}",
                FateMatchResponse.class);
        // The type 138 event carrying the response advances the page. The start button becomes the
        // background-wait button, back hides, and the free tag shows the card count, 3.
        EventBus.getDefault().post(new EventMessage(138, found));
        assertEquals("后台等待", text(R.id.tv_start));
        assertEquals(View.GONE, visibility(R.id.tv_back));
        assertEquals(View.VISIBLE, visibility(R.id.free_tag_ll));
        assertEquals("视频卡x3", text(R.id.video_card_tv));
        assertTrue(posted.events.contains("32:1"));
        // In the type 33 event that the page posts, userId appears as a string, although it was
        // numeric in the response.
        assertTrue(posted.events.stream().anyMatch(e -> e.startsWith("33:") && e.contains("\"nickName\":\"小雨\"") && e.contains("\"userId\":\"10002\"")));

        // A type 60 event with no data restores the idle page, and the page posts 32 with data 0.
        EventBus.getDefault().post(new EventMessage(60));
        assertTrue(posted.events.contains("32:0"));
        assertEquals(View.VISIBLE, visibility(R.id.startMatchingPanel));

        click(R.id.startMatchingContainer);
        // After a new start, a type 139 event hides the cancel view again.
        EventBus.getDefault().post(new EventMessage(139));
        assertEquals(View.GONE, visibility(R.id.cancenMatching));
    }
}
