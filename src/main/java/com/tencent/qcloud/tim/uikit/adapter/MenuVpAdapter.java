/*
 * Shows menu entries as pages, one page per inner list, and fills each page with a new four-column
 * grid backed by a MenuAdapter. Clicks on any page go to the one listener set on this adapter.
 * Call setList before pages are bound, because binding reads the stored lists.
 */
package com.tencent.qcloud.tim.uikit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.bean.MenuBean;

import java.util.List;

public class MenuVpAdapter extends RecyclerView.Adapter<MenuVpAdapter.ViewPagerHolder> {

    /**
     * The outer list holds pages and each inner list holds one page's entries. It is null until
     * setList is called, and getItemCount reports 0 while it is null.
     */
    private List<List<MenuBean.Menu>> mData;
    private Context context;

    public MenuVpAdapter(Context context){
        this.context = context;
    }

    public void setList(List<List<MenuBean.Menu>> list){
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPagerHolder holder, int position) {

        // A new layout manager and adapter are built on every bind, so a recycled holder never
        // keeps the grid of the page it showed before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        BaseQuickAdapter adapter = new MenuAdapter();

        holder.itemRcv.setLayoutManager(gridLayoutManager);
        holder.itemRcv.setAdapter(adapter);
        adapter.setList(mData.get(position));

        adapter.setOnItemClickListener((pageAdapter, view, positionInPage) -> {
            // A click that arrives before a listener is set is dropped. The field is read when the
            // click happens, so a listener set later still takes effect. positionInPage is the index
            // within the page, not across all pages.
            if (onItemClickListener == null) return;

            onItemClickListener.onItemClick(pageAdapter, view, positionInPage);

        });
    }

    @NonNull
    @Override
    public ViewPagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewPagerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_face, parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class ViewPagerHolder extends RecyclerView.ViewHolder {

        public RecyclerView itemRcv;

        public ViewPagerHolder(@NonNull View itemView) {
            super(itemView);

            itemRcv = itemView.findViewById(R.id.all_emoji_rcv);
        }
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
