package com.zy.gamapp.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the pictures of the image viewer. */
public class PhotoPreviewCallback {
    public void loadImage(int position, Object url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
