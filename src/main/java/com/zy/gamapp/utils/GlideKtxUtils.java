package com.zy.gamapp.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/** Glide requests scoped to a view or fragment (they stop with the view's fragment or activity). */
public class GlideKtxUtils {
    public static RequestBuilder<?> preloadRequest(View view, String url) {
        return Glide.with(view).load(url).centerCrop();
    }

    /** Loads an image address into the image view, for as long as the activity lives. */
    public static void loadImage(Activity activity, String url, ImageView into) {
        Glide.with(activity).load(url).into(into);
    }

    /** Loads an image address (or resource) into the image view. */
    public static void load(View owner, Object source, ImageView into) {
        Glide.with(owner).load(source).into(into);
    }

    /** An image scaled to fill the view, for as long as the fragment lives. */
    public static void loadImage(Fragment fragment, String url, ImageView into) {
        Glide.with(fragment).load(url).centerCrop().into(into);
    }

    /** An icon scaled to fit the view, for as long as the fragment lives. */
    public static void loadIcon(Fragment fragment, String url, ImageView into) {
        Glide.with(fragment).load(url).fitCenter().into(into);
    }
}
