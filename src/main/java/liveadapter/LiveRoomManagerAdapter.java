/*
 * Shows one row per room manager from item_live_room_manager, with the nickname and avatar. A tap
 * on unBindTv comes back to the page as a child click, so the page decides what removal does.
 */
package liveadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.showlive.R;
import com.zy.gamapp.model.responseBean.LiveRankResponse;
import com.zy.gamapp.utils.ImageLoader;

/** Rows of room managers: head image, nickname and the 移除 button (a child click, unBindTv). */
public class LiveRoomManagerAdapter extends BaseQuickAdapter<LiveRankResponse.LiveRoomManager, BaseViewHolder> {

    public LiveRoomManagerAdapter() {
        super(R.layout.item_live_room_manager);
        // Without this registration, taps on unBindTv reach no child-click listener.
        addChildClickViewIds(R.id.unBindTv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveRankResponse.LiveRoomManager manager) {
        holder.setText(R.id.tvName, manager.getNickName());
        ImageLoader.loadAvatar(holder.itemView, holder.getView(R.id.ivHead), manager.getHeadImgUrl());
    }
}
