/*
 * Lists invite-binding requests with load-more support. Each row shows the applying user id after
 * a fixed prefix and the creation date formatted as yyyy-MM-dd HH:mm:ss. It also shows a result
 * label whose text and color depend on the request state. The date is converted with
 * AnnouncementUtils.toDate before being formatted by AgeUtils.
 */
package app.nearby;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.feature.mine.R;
import com.zy.gamapp.model.responseBean.InviteBindRecordResponse;
import com.zy.gamapp.utils.AgeUtils;
import com.zy.gamlib.base.utils.AnnouncementUtils;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class InviteBindRecordAdapter extends BaseQuickAdapter<InviteBindRecordResponse.InviteBindRecord, BaseViewHolder> implements LoadMoreModule {
    public InviteBindRecordAdapter(){
        super(R.layout.item_bind_invite_record);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull InviteBindRecordResponse.InviteBindRecord item) {
        holder.setText(R.id.bind_userid_tv,"申请绑定"+ item.getUserId())
                .setText(R.id.bind_date_tv, AgeUtils.formatDate(AnnouncementUtils.toDate(item.getCreateDate()),"yyyy-MM-dd HH:mm:ss"));
        // States 0, 1 and 2 each set their own text and color. Any other value sets nothing, so a
        // recycled row keeps whatever result it showed before.
        if (item.getState() == 0) {
            holder.setText(R.id.bind_result_tv,"审核中");
            holder.setTextColor(R.id.bind_result_tv, Color.parseColor("#FF9626"));
        }else if(item.getState() == 1){
            holder.setText(R.id.bind_result_tv,"绑定成功");
            holder.setTextColor(R.id.bind_result_tv, Color.parseColor("#E6000000"));
        }else if(item.getState() == 2){
            holder.setText(R.id.bind_result_tv,"绑定失败");
            holder.setTextColor(R.id.bind_result_tv, Color.parseColor("#F62020"));
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        // Load-more setup is LoadMoreModule's own, with this adapter as the owner.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
