package com.zy.gamapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The app's image loading, over Glide. Loads tied to a list row or view (itemView, RecyclerView)
 * follow that view's host lifecycle; radii are in pixels.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Glide requests tied to the view's fragment or activity. */
    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    /** The url to hand to Glide: trimmed, null when empty. */
    public static String resolveUrl(String url) {
        return TextUtils.isEmpty(url) ? null : url.trim();
    }

    public static void displayImage(ImageView imageView, String url) {
        Glide.with(imageView).load(resolveUrl(url)).into(imageView);
    }

    public static void loadImage(View itemView, ImageView imageView, String url) {
        Glide.with(itemView).load(resolveUrl(url)).centerCrop().into(imageView);
    }

    public static void loadMomentImage(View itemView, ImageView imageView, String url) {
        loadImage(itemView, imageView, url);
    }

    public static void loadIcon(View itemView, ImageView imageView, String url) {
        Glide.with(itemView).load(resolveUrl(url)).fitCenter().into(imageView);
    }

    public static void loadAvatar(View itemView, ImageView imageView, String url) {
        Glide.with(itemView).load(resolveUrl(url)).circleCrop().into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        loadRoundedImage(context, url, imageView, radius, true);
    }

    /** Rounded corners over a centre crop (centerCrop) or over the whole image scaled to fit. */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius, boolean centerCrop) {
        Glide.with(context).load(resolveUrl(url))
                .transform(centerCrop ? new CenterCrop() : new FitCenter(), new RoundedCorners(Math.max(1, radius)))
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        loadRoundedImage(context, url, imageView, radius, true);
    }

    public static void loadRoundImageRes(Context context, int resId, ImageView imageView, int radius) {
        Glide.with(context).load(resId).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }

    public static void loadRoundImageInList(RecyclerView recyclerView, int resId, ImageView imageView, int radius) {
        Glide.with(recyclerView).load(resId).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }

    public static void loadWithPlaceholder(Fragment fragment, String url, ImageView imageView, int placeholder) {
        Glide.with(fragment).load(resolveUrl(url)).placeholder(placeholder).error(placeholder).centerCrop().into(imageView);
    }

    /** The request a list preloader runs ahead of the rows (no target: Glide's preloader adds it). */
    public static RequestBuilder<?> preloadRequest(String url, int placeholder) {
        return Glide.with(com.blankj.utilcode.util.Utils.getApp()).load(resolveUrl(url)).placeholder(placeholder).centerCrop();
    }

    public static RequestBuilder<?> buildPreloadRequest(String url, int placeholder) {
        return preloadRequest(url, placeholder);
    }
}
