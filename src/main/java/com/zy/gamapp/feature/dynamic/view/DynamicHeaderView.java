/*
 * Builds the feed header in code as a vertical stack of four horizontal rows: banners, the unread
 * line, topics, then story cards. The constructor creates the rows in that order, all hidden. The
 * three list setters clear their row and rebuild its children, so a repeat call replaces the row's
 * content rather than appending to it. The unread row opens the notify-center screen on tap. Each
 * banner jumps through JumpHelper with its own jump type and URL.
 */
package com.zy.gamapp.feature.dynamic.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.feature.dynamic.databinding.ViewLoveIntentionBinding;
import com.zy.gamapp.feature.dynamic.dynamic.DynamicNotifyCenterActivity;
import com.zy.gamapp.model.responseBean.LoveStoryResponse;
import com.zy.gamapp.utils.DensityUtils;
import com.zy.gamlib.bean.BannerBean;

import java.util.List;

import jump.JumpHelper;

/**
 * Header of the 发现 feed, top to bottom: banners, the unread-interaction line, talk topics and
 * love-story cards. Each part stays hidden until it has something to show.
 */
public class DynamicHeaderView extends LinearLayout {
    private final LinearLayout bannerRow;
    private final LinearLayout relationRow;
    private final TextView relationText;
    private final ImageView relationHead;
    private final LinearLayout topicRow;
    private final LinearLayout cpRow;

    public DynamicHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // pad is 12dp in pixels; the vertical padding is half of it, 6dp.
        int pad = DensityUtils.dp2px(12);
        setPadding(pad, pad / 2, pad, pad / 2);
        // The rows appear on screen in the order of these addRow calls.
        bannerRow = addRow();
        relationRow = addRow();
        relationHead = new ImageView(context);
        relationRow.addView(relationHead, new LayoutParams(DensityUtils.dp2px(24), DensityUtils.dp2px(24)));
        relationText = new TextView(context);
        relationText.setPadding(pad / 2, 0, 0, 0);
        relationRow.addView(relationText);
        relationRow.setOnClickListener(v -> DynamicNotifyCenterActivity.start(getContext()));
        topicRow = addRow();
        cpRow = addRow();
    }

    /**
     * Each row starts GONE, spans the full width with wrap-content height and a 6dp bottom margin,
     * and is appended below the rows added before it.
     */
    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtils.dp2px(6);
        addView(row, params);
        return row;
    }

    /**
     * The list must not be null, and an empty one hides the row. Banners split the row's width
     * equally through width 0 and weight 1; each is 80dp tall with a 4dp right gap. For example,
     * three banners each get a third of the width, less their margins.
     */
    public void setBanner(List<BannerBean> banners) {
        bannerRow.removeAllViews();
        for (BannerBean banner : banners) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(0, DensityUtils.dp2px(80), 1f);
            params.rightMargin = DensityUtils.dp2px(4);
            bannerRow.addView(image, params);
            // A banner with an empty image URL is still added and clickable, just left blank.
            if (!TextUtils.isEmpty(banner.getImgUrl())) {
                Glide.with(image).load(banner.getImgUrl()).into(image);
            }
            // Each listener captures its own banner, so a tap jumps with that banner's type and
            // URL.
            image.setOnClickListener(v -> JumpHelper.INSTANCE.jump(getContext(), banner.getJumpType(), banner.getJumpUrl()));
        }
        bannerRow.setVisibility(banners.isEmpty() ? GONE : VISIBLE);
    }

    /** The unread interactions on my moments: their count and the head of the latest sender. */
    public void setRelation(String count, String headImg) {
        // A count that is not a whole number, including null or empty, becomes 0 and hides the
        // row. For example, "3" shows 3条新互动, while "abc" or "-2" hides the row.
        int unread;
        try {
            unread = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            unread = 0;
        }
        relationText.setText(unread + "条新互动");
        // An empty head URL keeps whatever image the view already had.
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(relationHead).load(headImg).into(relationHead);
        }
        relationRow.setVisibility(unread > 0 ? VISIBLE : GONE);
    }

    public void setTalkTagData(List<TopicBean> topics) {
        topicRow.removeAllViews();
        // Null is handled like an empty list: the row is cleared and hidden.
        if (topics == null) {
            topicRow.setVisibility(GONE);
            return;
        }
        for (TopicBean topic : topics) {
            TextView tag = new TextView(getContext());
            // Each topic becomes a text tag prefixed with #, with 10dp right padding to separate
            // it from the next.
            tag.setText("#" + topic.getTopicName());
            tag.setPadding(0, 0, DensityUtils.dp2px(10), 0);
            topicRow.addView(tag);
        }
        topicRow.setVisibility(topics.isEmpty() ? GONE : VISIBLE);
    }

    public void setCPData(List<LoveStoryResponse.CpStory> stories) {
        cpRow.removeAllViews();
        if (stories == null) {
            cpRow.setVisibility(GONE);
            return;
        }
        for (LoveStoryResponse.CpStory story : stories) {
            // Inflated with attach set to true, so the inflate call itself adds each card to the
            // row, in list order.
            ViewLoveIntentionBinding card = ViewLoveIntentionBinding.inflate(LayoutInflater.from(getContext()), cpRow, true);
            card.tvLeftName.setText(story.getFromUserNickName());
            card.tvRightName.setText(story.getToUserNickName());
            card.tvInfo.setText(story.getContent());
            card.tvTime.setText(story.getCreateTime());
            // A head with an empty URL is skipped, so that card keeps its layout's default image.
            if (!TextUtils.isEmpty(story.getFromUserHeadImg())) {
                Glide.with(card.ivLeftHead).load(story.getFromUserHeadImg()).into(card.ivLeftHead);
            }
            if (!TextUtils.isEmpty(story.getToUserHeadImg())) {
                Glide.with(card.ivRightHead).load(story.getToUserHeadImg()).into(card.ivRightHead);
            }
        }
        cpRow.setVisibility(stories.isEmpty() ? GONE : VISIBLE);
    }
}
