/*
 * The banner library as the app ships it, under com.zy.banner: the served youth5201314 Banner
 * (io.github.youth5201314:banner, com.youth.banner) under the name the app's layouts and
 * bindings use. Nothing of its own.
 */
package com.zy.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends com.youth.banner.Banner<T, BA> {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
