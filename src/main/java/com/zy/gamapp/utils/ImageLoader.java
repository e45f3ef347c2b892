/* Image loading for the lists, over Glide: rounded corners, placeholders and preload requests. */
package com.zy.gamapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.ktx.UrlKtxUtils;

public class ImageLoader {

    public static String resolveUrl(String url) {
        return UrlKtxUtils.formatUrl(url);
    }

    public static void loadRoundImage(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(resolveUrl(url)).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(view);
    }

    public static void loadRoundedImage(Context context, String url, ImageView view, int radius, boolean centerCrop) {
        RequestBuilder<Drawable> request = Glide.with(context).load(resolveUrl(url));
        if (centerCrop) {
            request.transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(view);
        } else {
            request.transform(new RoundedCorners(Math.max(1, radius))).into(view);
        }
    }

    public static void loadRoundImageInList(RecyclerView list, int resId, ImageView view, int radius) {
        Glide.with(list).load(resId).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(view);
    }

    public static void loadRoundImageRes(Context context, int resId, ImageView view, int radius) {
        Glide.with(context).load(resId).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(view);
    }

    public static void loadWithPlaceholder(Fragment fragment, String url, ImageView view, int placeholder) {
        Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder).centerCrop().into(view);
    }

    public static RequestBuilder<?> preloadRequest(String url, int placeholder) {
        return Glide.with(BaseApplication.instance).load(url).placeholder(placeholder);
    }

    public static RequestBuilder<?> buildPreloadRequest(String url, int placeholder) {
        return preloadRequest(url, placeholder);
    }
}
