/* Stand-in for Tencent TUIKit's AudioPlayer: plays voice clips with Android's MediaPlayer. */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private MediaPlayer player;
    private Callback callback;

    /** Told once when a clip ends: true when it played to its end, false when it failed or was stopped. */
    public interface Callback {
        void onCompletion(Boolean success);
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void startPlay(String path) {
        startPlay(path, null);
    }

    public synchronized void startPlay(String path, Callback callback) {
        stopPlay();
        this.callback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> finish(true));
            player.prepare();
            player.start();
        } catch (Exception e) {
            stopPlay();
        }
    }

    public synchronized void stopPlay() {
        finish(false);
    }

    private synchronized void finish(boolean success) {
        Callback done = callback;
        callback = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        if (done != null) {
            done.onCompletion(success);
        }
    }
}
