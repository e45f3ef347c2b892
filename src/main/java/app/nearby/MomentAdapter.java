/*
 * Binds moment thumbnails in a grid and provides load-more support. Type "1" rows load the first
 * image URL and hide the play icon. Type "2" rows load the video cover and show the play icon.
 * Both URLs get ImageUrlConfig.endDynamicUrl appended and go through UrlKtxUtils.formatUrl before
 * loading.
 */
package app.nearby;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.config.ImageUrlConfig;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.feature.dynamic.R;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamlib.base.ktx.UrlKtxUtils;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MomentAdapter extends BaseQuickAdapter<MomentData, BaseViewHolder> implements LoadMoreModule {
    public MomentAdapter(int resId) {
        super(resId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull MomentData item) {
        // The play icon starts hidden, so a type other than "1" or "2" leaves it hidden and loads
        // no image.
        holder.setGone(R.id.play, true);
        switch (item.getMomentType()) {
            case "1":
                // Reads element 0 of the URL list, so type "1" moments need at least one image
                // URL.
                ImageLoader.loadMomentImage(holder.itemView, holder.getView(R.id.iv_img), UrlKtxUtils.formatUrl(item.getUrl().get(0) + ImageUrlConfig.endDynamicUrl));
                holder.setGone(R.id.play, true);
                break;
            case "2":
                ImageLoader.loadMomentImage(holder.itemView, holder.getView(R.id.iv_img), UrlKtxUtils.formatUrl(item.getVideoCoverUrl() + ImageUrlConfig.endDynamicUrl));
                holder.setGone(R.id.play, false);
                break;
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        // Load-more setup is LoadMoreModule's own, with this adapter as the owner.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
