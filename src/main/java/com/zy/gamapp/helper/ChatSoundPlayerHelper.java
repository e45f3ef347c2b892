package com.zy.gamapp.helper;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;
import com.bcm.panliao.R;

/** Plays the chat pages' ringtones, one at a time, looping until stopped. */
public class ChatSoundPlayerHelper {
    private static final ChatSoundPlayerHelper INSTANCE = new ChatSoundPlayerHelper();

    public enum RingerTypeEnum {
        /** The fate-match waiting ring. */
        FATE_RING(R.raw.fate_ring);

        final int rawRes;

        RingerTypeEnum(int rawRes) {
            this.rawRes = rawRes;
        }
    }

    private MediaPlayer player;
    private RingerTypeEnum playing;

    public static ChatSoundPlayerHelper getInstance() {
        return INSTANCE;
    }

    /** Starts the ring (replacing any other); MediaPlayer.create answers null when it cannot play. */
    public void play(RingerTypeEnum type) {
        stop();
        player = MediaPlayer.create(Utils.getApp(), type.rawRes);
        if (player != null) {
            player.setLooping(true);
            player.start();
        }
        playing = type;
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playing = null;
    }

    /** The ring playing now, or null. */
    public RingerTypeEnum getPlaying() {
        return playing;
    }
}
