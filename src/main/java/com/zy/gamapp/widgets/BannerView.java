/* A horizontally paged row of banner images; a tap goes where the banner points (JumpHelper). */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.zy.gamlib.base.ktx.UrlKtxUtils;
import com.zy.gamlib.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

import jump.JumpHelper;

/**
 * Holds its pager as its only child; setData is the only way the banners change, and the adapter
 * reads them straight from the banners list.
 */
public class BannerView extends FrameLayout {
    private final ViewPager2 pager;
    private final List<BannerBean> banners = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a bare ImageView that fills the pager and is cropped to fill; the
            // holder is an empty subclass because nothing beyond itemView is kept.
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders are reused, so the image, description and tap target are set again on each
            // bind; the listener captures this position's banner, so a tap goes where the banner
            // bound last points.
            BannerBean banner = banners.get(position);
            ImageView image = (ImageView) holder.itemView;
            // The image address goes through UrlKtxUtils.formatUrl before Glide loads it into the
            // view.
            Glide.with(image).load(UrlKtxUtils.formatUrl(banner.getImgUrl())).into(image);
            image.setContentDescription(banner.getJumpUrl());
            image.setOnClickListener(v -> JumpHelper.INSTANCE.jump(v.getContext(), banner.getJumpType(), banner.getJumpUrl()));
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<BannerBean> data) {
        // Replaces the whole list: a null argument leaves the pager empty, and because the items
        // are copied into banners, later changes to the caller's list show only after the next
        // setData.
        banners.clear();
        if (data != null) {
            banners.addAll(data);
        }
        // Any page may have changed, so the adapter is told to rebind all of them.
        adapter.notifyDataSetChanged();
    }
}
