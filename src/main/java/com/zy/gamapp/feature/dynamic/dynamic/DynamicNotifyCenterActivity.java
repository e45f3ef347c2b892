/*
 * Holds the selected notice kind in type and leaves page tracking to the presenter. onCreate
 * builds the list and two tabs, and reload clears the list, resets the presenter's page to 0 and
 * requests the first page. Load more asks for the next page of the same type. Answers arrive in
 * onNotifyCenterLoaded, which replaces or appends rows and decides whether more pages exist, or in
 * onNotifyCenterError.
 */
package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.zy.gamapp.feature.dynamic.R;
import com.zy.gamapp.model.responseBean.DynamicNotifyCenterResponse;
import com.zy.gamapp.ui.screen.PlainScreenActivity;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamlib.base.BaseActivity;

import java.util.List;

import app.dynamic.DynamicNotifyPresenter;
import app.dynamic.DynamicNotifyView;

/**
 * The square's notification centre: interaction notices (133) of one kind per tab (1 likes on my
 * moments, 2 new followers), in pages of 20 with load more; a new tab starts again at page 0.
 */
public class DynamicNotifyCenterActivity extends BaseActivity<ViewBinding, DynamicNotifyPresenter> implements DynamicNotifyView {
    /**
     * A page with fewer notices than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 20;

    static class NoticeAdapter extends BaseQuickAdapter<DynamicNotifyCenterResponse.Notice, BaseViewHolder> implements LoadMoreModule {
        NoticeAdapter() {
            super(R.layout.item_dynamic_notify);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, DynamicNotifyCenterResponse.Notice item) {
            ImageLoader.loadAvatar(holder.itemView, holder.getView(R.id.iv_notify_head), item.getFromUserHeadImg());
            holder.setText(R.id.tv_notify_name, item.getFromUserNickName());
            holder.setText(R.id.tv_notify_content, item.getContent());
        }
    }

    public final NoticeAdapter adapter = new NoticeAdapter();
    /**
     * Tab position plus one, so the first tab is 1 and the second is 2; it starts at 1 to match
     * the tab selected first.
     */
    int type = 1;

    public static void start(Context context) {
        PlainScreenActivity.open(context, DynamicNotifyCenterActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_notify_center;
    }

    @Override
    public void createPresenter() {
        presenter = new DynamicNotifyPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = findViewById(R.id.rv_notify);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Shown whenever the list has no rows, including right after reload clears it.
        adapter.setEmptyView(R.layout.item_empty_search);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.loadNotifyCenter(this, type, true));
        TabLayout tabs = findViewById(R.id.tab_notify);
        tabs.addTab(tabs.newTab().setText("点赞"));
        tabs.addTab(tabs.newTab().setText("关注"));
        // The listener is added after both tabs, so adding them triggers no reload; the first load
        // comes from the explicit reload below.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the second tab (position 1) sets type 2.
                type = tab.getPosition() + 1;
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        reload();
    }

    /** Starts from an empty list, so a failed first page shows the empty view. */
    private void reload() {
        adapter.setList(null);
        presenter.setPage(0);
        presenter.loadNotifyCenter(this, type, true);
    }

    @Override
    public void onNotifyCenterLoaded(boolean isFirstPage, DynamicNotifyCenterResponse response, boolean loadMore) {
        List<DynamicNotifyCenterResponse.Notice> notices = response.getNoticeList();
        if (isFirstPage) {
            // A first page replaces all rows; later pages are appended after them.
            adapter.setList(notices);
        } else {
            adapter.addData(notices);
        }
        // For example, a page of 20 keeps load more open, while a page of 7 ends it.
        if (notices.size() < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onNotifyCenterError() {
        // Existing rows stay, and the load-more footer lets the user retry.
        adapter.getLoadMoreModule().loadMoreFail();
    }
}
