/*
 * Binds each banner item to a thumbnail row from item_photo_indicator and marks, through the row's
 * selected state, the one whose data position equals selectedPosition. The caller moves the mark
 * with setSelectedPosition.
 */
package indicator;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.feature.profile.R;
import com.zy.gamapp.utils.ImageLoader;

import bannermodel.BannerItem;

/** The thumbnail strip under the photo banner; the thumbnail of the shown page is marked. */
public class IndicatorAdapter extends BaseQuickAdapter<BannerItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first thumbnail is marked before any call.
     */
    private int selectedPosition;

    public IndicatorAdapter() {
        super(R.layout.item_photo_indicator);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so that both the old and the new marked thumbnails update their
        // selected state.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BannerItem item) {
        ImageView thumb = holder.getView(R.id.indicator_iv);
        ImageLoader.loadImage(holder.itemView, thumb, item.getImageUrl());
        // The position comes from the item's place in the data list, not from the holder.
        holder.itemView.setSelected(getItemPosition(item) == selectedPosition);
    }
}
