package com.zy.gamapp.helper.auto_play;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** A list row that may hold a video (the autoplay helper plays the rows that have a URL). */
public class VideoPlayerViewHolder extends BaseViewHolder {
    private String videoUrl;

    public VideoPlayerViewHolder(@NonNull View view) {
        super(view);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
