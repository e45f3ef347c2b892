package com.zy.gamapp.feature.dynamic.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.zy.gamapp.feature.dynamic.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import backend.TestBackend;
import event.EventMessage;

/** The square's feeds: opening moments and the image preview; feed events and video autoplay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OpenMomentAndEventsTest extends SquareTestBase {

    @Test
    public void opensImageAndVideoMomentsAndThePreviewPastTheLastImage() {
        open("10001");
        FindChildFragment feed = tab(0);
        ((View) row(feed, indexOf(feed, "50009"), R.id.tvContent).getParent()).performClick();
        assertEquals("com.zy.gamapp.feature.dynamic.DynamicDetailActivity", nextScreen());
        ((View) row(feed, indexOf(feed, "50006"), R.id.tvContent).getParent()).performClick();
        assertEquals(DynamicVideoDetailsActivity.class.getName(), nextScreen());
        row(feed, indexOf(feed, "50006"), R.id.flVideo).performClick();
        assertEquals(DynamicVideoDetailsActivity.class.getName(), nextScreen());

        // a tap on the second of three images opens the preview there; swiping past the last opens the full preview
        ViewGroup images = (ViewGroup) row(feed, indexOf(feed, "50005"), R.id.llImages);
        assertEquals(3, images.getChildCount());
        images.getChildAt(1).performClick();
        PhotoDetailsPopup popup = find(decor(), PhotoDetailsPopup.class);
        assertNotNull(popup);
        assertTrue(popup.isShow());
        ViewPager2 pager = popup.findViewById(com.bcm.panliao.R.id.viewer_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(popup.findViewById(com.bcm.panliao.R.id.viewer_indicator)));
        pager.setCurrentItem(3, false);
        idleFor(50);
        assertEquals(DynamicImagePreviewActivity.class.getName(), nextScreen());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void feedEventsAndVideoAutoplay() {
        open("10001");
        FindChildFragment feed = tab(0);
        // the topmost video row plays; pausing the page pauses it, resuming plays again
        VideoView video = (VideoView) row(feed, indexOf(feed, "50006"), R.id.videoView);
        TestBackend.await(video::isPlaying);
        // the preloaded 发现 tab (out of sight) plays nothing
        TestBackend.await(() -> tab(1).adapter != null && !tab(1).adapter.getData().isEmpty());
        idleFor(200);
        assertFalse(((VideoView) tab(1).getView().findViewById(R.id.videoView)).isPlaying());
        controller.pause();
        assertFalse(video.isPlaying());
        controller.resume();
        assertTrue(video.isPlaying());

        // 76: a moment liked elsewhere updates its row (found by momentId)
        MomentData liked = new Gson().fromJson("{\"momentId\":\"50009\",\"likeFlag\":1,\"likeCnt\":42}", MomentData.class);
        EventBus.getDefault().post(new EventMessage(76, liked));
        assertEquals("42", text(row(feed, indexOf(feed, "50009"), R.id.tvLikeNum)));

        // 74: greeted a user elsewhere: every row of that user shows it
        EventBus.getDefault().post(new EventMessage(74, Collections.singletonMap("targetId", "10002")));
        for (MomentData m : feed.adapter.getData()) {
            assertEquals(m.getMomentId(), m.getUserId().equals("10002") ? 1 : 0, m.getFirstSendMsg());
        }

        // 75: the intimacy threshold opens up
        EventBus.getDefault().post(new EventMessage(75));
        assertEquals(80.0, presenter(feed).getDegree(), 0);

        // 20 refreshes only an empty list; 28 and 31 refresh
        int before = requests("128 topicMoments");
        EventBus.getDefault().post(new EventMessage(20));
        idleFor(300);
        assertEquals(before, requests("128 topicMoments"));
        EventBus.getDefault().post(new EventMessage(28));
        TestBackend.await(() -> requests("128 topicMoments") > before);
        int after28 = requests("128 topicMoments");
        idleFor(1500);
        EventBus.getDefault().post(new EventMessage(31));
        TestBackend.await(() -> requests("128 topicMoments") > after28);

        // 79: a tip message brings new interactions into the header
        TipCustomMessage tip = new Gson().fromJson("{\"expand\":\"3\",\"url\":\"\"}", TipCustomMessage.class);
        EventBus.getDefault().post(new EventMessage(79, tip));
        assertNotNull(findText(tab(1).headerView, "3条新互动"));
    }
}
