/*
 * Binds one row per like on a moment and supplies load-more support through LoadMoreModule. Each
 * row shows the liker's avatar, age, gender icon and nickname. It also shows how long ago the like
 * was made and an official badge. Rows are filled only from the fields of
 * DynamicDetailResponse.MomentLike.
 */
package app.nearby;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.feature.dynamic.R;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.utils.AgeUtils;
import com.zy.gamapp.utils.ImageLoader;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Date;

public class LikeAdapter extends BaseQuickAdapter<DynamicDetailResponse.MomentLike, BaseViewHolder> implements LoadMoreModule {
    public LikeAdapter() {
        super(R.layout.item_moment_like);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull DynamicDetailResponse.MomentLike item) {
        ImageLoader.loadAvatar(holder.itemView,holder.getView(R.id.head_iv),item.getFromUserHeadImg());
        holder.setText(R.id.age_tv,item.getFromUserAge());
        // Gender 1 selects the man icon; every other value, including unknown ones, selects the
        // women icon from the flavor resources.
        holder.setImageResource(R.id.sex_iv,(item.getFromUserGender() == 1?R.drawable.zentetec_select_man_sex: com.zy.gamapp.flavor.resources.R.drawable.zentetec_select_women_sex));
        holder.setText(R.id.age_tv,item.getFromUserAge());
        holder.setText(R.id.nickname_tv,item.getFromUserNickName());
        // The relative time is computed against the current clock at bind time, so it only changes
        // when the row is bound again.
        holder.setText(R.id.time_tv, AgeUtils.formatTimeAgo(new Date(),new Date(item.getCreateDate())));
        // The official badge is hidden when the flag is 0 and shown for any other value.
        holder.setGone(R.id.iv_official,item.getFromUserOfficialAccount() == 0);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
