/*
 * Fills a chat menu page. Each row of item_chat_menu gets its entry's name as text, and its icon
 * address is loaded into the icon view by the app's ImageLoader.
 */
package com.tencent.qcloud.tim.uikit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.bean.MenuBean;
import com.zy.gamapp.utils.ImageLoader;

/** One page of chat menu entries (MenuVpAdapter): each its icon over its name. */
public class MenuAdapter extends BaseQuickAdapter<MenuBean.Menu, BaseViewHolder> {
    public MenuAdapter() {
        // Every row inflates this layout, so the ids that convert sets must exist in it.
        super(R.layout.item_chat_menu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenuBean.Menu item) {
        holder.setText(R.id.menu_name, item.getName());
        ImageLoader.loadIcon(holder.itemView, holder.getView(R.id.menu_icon), item.getIcon());
    }
}
