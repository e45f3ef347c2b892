/*
 * Checks FateMatchPresenter's match dialog and the FateMatchUiState factories under Robolectric,
 * without a backend rule. The dialog test shows the prompt twice on one VideoListActivity:
 * confirming the first starts VideoCallActivity, and cancelling the second finishes the activity.
 * The state test parses FateMatchResponse from JSON and compares the states built from it.
 */
package com.zy.gamapp.ui.home.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bcm.panliao.R;
import com.google.gson.Gson;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.ui.screen.VideoCallActivity;
import com.zy.gamapp.ui.screen.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FateMatchPresenterTest {
    @Test
    public void matchDialogStartsMatchingOrLeavesTheScreen() {
        Activity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        new FateMatchPresenter().showMatchDialog(activity, "有人在等你");
        // The message, the cancel text and the confirm text appear in this order, joined by
        // windowText's separator.
        assertTrue(FateMatchFragmentTest.windowText(activity).contains("有人在等你|退出|开启匹配|"));
        activity.getWindow().getDecorView().findViewById(R.id.popup_confirm).performClick();
        // the match starts from the activity on top: the call screen in matching mode
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("match", next.getStringExtra("scene"));

        new FateMatchPresenter().showMatchDialog(activity, "再来一次");
        activity.getWindow().getDecorView().findViewById(R.id.popup_cancel).performClick();
        // Cancel finishes the whole activity rather than only closing the dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uiStateFactories() {
        Gson gson = new Gson();
        FateMatchResponse blankAvatar = gson.fromJson("{\"headImgUrl\":\" \",\"videoCouponNum\":2,\"video\":false}", FateMatchResponse.class);
        // The avatar is a single space, so fromMatchingResponse falls back to the given url. It
        // still marks the state as matching and carries over the coupon count, 2.
        assertEquals(new FateMatchUiState(true, "me.png", 2), FateMatchUiState.fromMatchingResponse(blankAvatar, "me.png"));
        // With video false and a null fallback, fromResponseVideo gives not-matching and an empty
        // url.
        assertEquals(new FateMatchUiState(false, "", 2), FateMatchUiState.fromResponseVideo(blankAvatar, null));
        FateMatchResponse own = gson.fromJson("{\"headImgUrl\":\"a.png\",\"video\":true}", FateMatchResponse.class);
        // video true makes the state matching, and the non-blank avatar wins over the fallback.
        FateMatchUiState state = FateMatchUiState.fromResponseVideo(own, "me.png");
        assertTrue(state.isMatching());
        assertEquals("a.png", state.getAvatarUrl());
        // Companion.create takes matching from its flag, so false wins over the response's video
        // true.
        assertFalse(FateMatchUiState.Companion.create(own, false, null).isMatching());
    }
}
