/*
 * Stand-in for the banner library's BannerAdapter (youth5201314 Banner, shipped repackaged as
 * com.zy.banner, not served): a RecyclerView adapter over a replaceable list whose pages are made
 * by onCreateHolder and filled by onBindView; a tap on a page tells its OnBannerListener. Only the
 * called members.
 */
package com.zy.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> datas = new ArrayList<>();
    private OnBannerListener<T> onBannerListener;

    public BannerAdapter() {
    }

    public BannerAdapter(List<T> list) {
        setDatas(list);
    }

    /** Told of a tap on a page. */
    public void setOnBannerListener(OnBannerListener<T> listener) {
        onBannerListener = listener;
    }

    public void setDatas(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T data = datas.get(position);
        onBindView(holder, data, position, datas.size());
        if (onBannerListener != null) {
            holder.itemView.setOnClickListener(v -> onBannerListener.onBannerClick(data, holder.getBindingAdapterPosition(), v));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
