/*
 * The lines sit in a vertical, auto-looping Banner whose data is the items list. start replaces
 * the list and sets the loop to 3000 ms, append adds to the end, and getTimestampStr scans items
 * for the largest timestamp.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;
import com.zy.gamapp.feature.dynamic.databinding.ViewTvLoopInnerBinding;
import com.zy.gamapp.model.responseBean.TvLoopResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The "TV" strip: gift broadcasts scrolling up one line at a time. start shows a fresh list,
 * append adds newer ones; getTimestampStr is the time of the newest broadcast held, which the next
 * poll sends so that only newer ones come back.
 */
public class TVLoopView extends FrameLayout {
    private final ViewTvLoopInnerBinding binding;
    private final List<TvLoopResponse.GiftTvListBean> items = new ArrayList<>();
    /**
     * The adapter starts with no data; start and append supply the items.
     */
    private final BannerAdapter<TvLoopResponse.GiftTvListBean, RecyclerView.ViewHolder> adapter = new BannerAdapter<TvLoopResponse.GiftTvListBean, RecyclerView.ViewHolder>(null) {
        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            TextView line = new TextView(parent.getContext());
            line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setSingleLine(true);
            line.setTextColor(0xFFB2561A);
            return new RecyclerView.ViewHolder(line) {
            };
        }

        @Override
        public void onBindView(RecyclerView.ViewHolder holder, TvLoopResponse.GiftTvListBean item, int position, int size) {
            ((TextView) holder.itemView).setText(item.getFromUserNickName() + " 送给 " + item.getToUserNickName()
                    + " " + item.getGiftName() + " ×" + item.getGiftNum());
        }
    };

    public TVLoopView(Context context) {
        this(context, null);
    }

    public TVLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTvLoopInnerBinding.inflate(LayoutInflater.from(context), this, true);
        // Vertical orientation makes each new line scroll up from below.
        binding.banner.setOrientation(ViewPager2.ORIENTATION_VERTICAL).setAdapter(adapter);
    }

    public void start(FragmentActivity activity, List<TvLoopResponse.GiftTvListBean> list) {
        items.clear();
        items.addAll(list);
        // Each call replaces what is shown and sets the loop again.
        binding.banner.isAutoLoop(true).setLoopTime(3000).setDatas(items);
    }

    public void append(List<TvLoopResponse.GiftTvListBean> list) {
        items.addAll(list);
        // The whole list, old items and new, is handed to the adapter again.
        adapter.setDatas(items);
    }

    public String getTimestampStr() {
        // Starts at 0, so an empty list, or one whose timestamps are all 0 or below, gives an
        // empty string; timestamps 100, 250 and 180 give "250".
        long newest = 0;
        for (TvLoopResponse.GiftTvListBean item : items) {
            newest = Math.max(newest, item.getTimestamp());
        }
        return newest == 0 ? "" : String.valueOf(newest);
    }
}
