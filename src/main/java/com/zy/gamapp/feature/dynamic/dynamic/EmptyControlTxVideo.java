/*
 * A video view without controls for list rows: a cover image over Android's VideoView, looping,
 * started and paused by the list's autoplay helper; a tap goes to the row (setVideoClickListener).
 */
package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.zy.gamlib.base.ktx.UrlKtxUtils;

/**
 * Stacks the cover ImageView over the VideoView. The cover hides once playback is prepared and
 * shows again on reset or setCoverImage. The view's own playing flag, not the VideoView's state,
 * drives pause, resume and tap handling.
 */
public class EmptyControlTxVideo extends FrameLayout {
    /** Called on a tap on the video surface. */
    public interface VideoClickListener {
        void onClick();
    }

    private final VideoView videoView;
    private final ImageView cover;
    /**
     * The URL last passed to startPlay, before formatting. It is null until then and after reset,
     * and while null resumePlay does nothing.
     */
    private String url;
    /**
     * Read only inside the prepared callback, so a change made after preparation takes effect only
     * when a source is next prepared.
     */
    private boolean looping;
    /**
     * When true, which is the default, a tap while playing pauses the video instead of reaching
     * the click listener.
     */
    private boolean canClickStop = true;
    private boolean fullscreen;
    /**
     * Set by startPlay and resumePlay, cleared by pausePlay and release.
     */
    private boolean playing;
    private VideoClickListener clickListener;

    public EmptyControlTxVideo(Context context) {
        this(context, null);
    }

    public EmptyControlTxVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the video, so the cover draws on top of the video surface until it is
        // hidden.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs each time a URI is prepared: it applies the current looping flag and uncovers the
        // video.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            cover.setVisibility(GONE);
        });
        // Tap trace: with canClickStop true and playing, the first tap pauses. The next tap, now
        // not playing, goes to clickListener if one is set.
        setOnClickListener(v -> {
            if (canClickStop && playing) {
                pausePlay();
            } else if (clickListener != null) {
                clickListener.onClick();
            }
        });
    }

    /**
     * Compares with equals against the stored URL, so a null argument never matches.
     */
    public boolean isCurrentUrl(String url) {
        return url != null && url.equals(this.url);
    }

    /**
     * Sets a new URI only when the URL differs from the stored one, so a repeat call with the same
     * URL just calls start on the current source.
     */
    public void startPlay(String url) {
        if (!isCurrentUrl(url)) {
            this.url = url;
            videoView.setVideoURI(Uri.parse(UrlKtxUtils.formatUrl(url)));
        }
        videoView.start();
        playing = true;
    }

    /**
     * Stops playback and clears the flag, but keeps url, so isCurrentUrl still matches it
     * afterwards.
     */
    public void release() {
        videoView.stopPlayback();
        playing = false;
    }

    /**
     * Forgets the URL and shows the cover. The next startPlay then loads its source again, and
     * resumePlay does nothing until then. It neither stops playback nor changes playing.
     */
    public void reset() {
        url = null;
        cover.setVisibility(VISIBLE);
    }

    /**
     * Does nothing unless playing, so repeated calls pause at most once.
     */
    public void pausePlay() {
        if (playing) {
            videoView.pause();
            playing = false;
        }
    }

    public void resumePlay() {
        if (url != null && !playing) {
            videoView.start();
            playing = true;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setCanClickStop(boolean canClickStop) {
        this.canClickStop = canClickStop;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Shows the cover and loads the formatted URL through Glide, with the placeholder shown while
     * loading. The cover stays until the next prepare hides it.
     */
    public void setCoverImage(String coverUrl, int placeholder) {
        cover.setVisibility(VISIBLE);
        Glide.with(cover).load(UrlKtxUtils.formatUrl(coverUrl)).placeholder(placeholder).centerCrop().into(cover);
    }

    public void setVideoClickListener(VideoClickListener listener) {
        this.clickListener = listener;
    }
}
