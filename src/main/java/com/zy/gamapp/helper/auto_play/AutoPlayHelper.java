/*
 * Autoplay for video lists: when scrolling stops, the first row whose video view shows at least the
 * given percentage of itself plays; every other video in the list is released. Scrolling pauses
 * the playing video (in DEFAULT_PLAY_MODE), pause/resume follow the page.
 */
package com.zy.gamapp.helper.auto_play;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.feature.dynamic.dynamic.EmptyControlTxVideo;

public class AutoPlayHelper {
    /** Play the first visible video; pause it while the list scrolls. */
    public static final int DEFAULT_PLAY_MODE = 0;

    /**
     * This is the percentage (0..100) of its own height that a video view must show on screen to
     * be chosen.
     */
    private final int visiblePercent;
    private final int playMode;
    /**
     * This holds the video started by the last playVisibleVideo call, or null. onScrolled, pause
     * and resume act only on it.
     */
    private EmptyControlTxVideo playing;

    public AutoPlayHelper(int visiblePercent, int playMode) {
        this.visiblePercent = visiblePercent;
        this.playMode = playMode;
    }

    public void playVisibleVideo(RecyclerView recyclerView) {
        EmptyControlTxVideo chosen = null;
        String chosenUrl = null;
        // The loop walks only the attached children, in layout order, so the topmost qualifying
        // row wins.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (!(holder instanceof VideoPlayerViewHolder)) {
                continue;
            }
            VideoPlayerViewHolder row = (VideoPlayerViewHolder) holder;
            EmptyControlTxVideo video = findVideo(row.itemView);
            // Rows with no video view, a null or empty URL, or a view that is not VISIBLE are
            // skipped and not released.
            if (video == null || row.getVideoUrl() == null || row.getVideoUrl().isEmpty()
                    || video.getVisibility() != View.VISIBLE) {
                continue;
            }
            // The first row at or over the threshold is chosen, and every later row is released.
            // With 60: a row showing 40% is released, the next row showing 100% is chosen, and any
            // row after that is released.
            if (chosen == null && visiblePercent(video) >= visiblePercent) {
                chosen = video;
                chosenUrl = row.getVideoUrl();
            } else {
                video.release();
            }
        }
        // The previous video is released once it is not the one chosen. This also covers a row
        // scrolled out of the children.
        if (playing != null && playing != chosen) {
            playing.release();
        }
        playing = chosen;
        if (chosen != null) {
            // startPlay runs even when chosen is already the playing video.
            chosen.startPlay(chosenUrl);
        }
    }

    public void onScrolled() {
        // Other play modes keep playing while the list scrolls.
        if (playMode == DEFAULT_PLAY_MODE && playing != null) {
            playing.pausePlay();
        }
    }

    public void pause() {
        if (playing != null) {
            playing.pausePlay();
        }
    }

    public void resume() {
        if (playing != null) {
            playing.resumePlay();
        }
    }

    /**
     * A depth-first search that returns the first EmptyControlTxVideo found, the row view itself
     * included.
     */
    private static EmptyControlTxVideo findVideo(View view) {
        if (view instanceof EmptyControlTxVideo) {
            return (EmptyControlTxVideo) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EmptyControlTxVideo found = findVideo(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int visiblePercent(View view) {
        Rect rect = new Rect();
        // A false result means no part of the view is on screen. Zero height returns 0 instead of
        // dividing by zero.
        if (!view.getLocalVisibleRect(rect) || view.getHeight() == 0) {
            return 0;
        }
        // The result is an integer share of the height, rounded down: 150 px shown of 400 gives
        // 150*100/400 = 37. Only the vertical extent counts.
        return rect.height() * 100 / view.getHeight();
    }
}
