/*
 * Shows the room managers an anchor has set for a live room and lets the user remove them.
 * onViewCreated reads liveId and anchorUserId from the arguments written by newInstance, wires the
 * adapter and the remove-button listener, then asks the presenter to load managers for
 * anchorUserId. The presenter answers through showManagerList, which fills the list or an empty
 * view and records the limit, and through onRemoveSuccess after a removal. The success callback
 * names the manager taken off and selectedPosition then points at that manager's row, so a second
 * removal may start before the first one is confirmed.
 */
package com.zy.gamapp.ui.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.liteav.showlive.R;
import com.zy.gamapp.feature.live.databinding.FragmentLiveRoomManagerBinding;
import com.zy.gamapp.model.responseBean.LiveRankResponse;
import com.zy.gamlib.base.BaseFragment;

import liveadapter.LiveRoomManagerAdapter;

import livepresenter.RoomManagerPresenter;
import livepresenter.RoomManagerView;

public class LiveRoomManagerFragment extends BaseFragment<FragmentLiveRoomManagerBinding, RoomManagerPresenter> implements RoomManagerView {

    /**
     * Assigned in onViewCreated, so it stays null until the view exists; the click handler and
     * both presenter callbacks go through it.
     */
    public LiveRoomManagerAdapter adapter;
    /**
     * Read from the arguments in onViewCreated: empty when the key is missing, null when there are
     * no arguments at all. Only the remove call uses it; loading uses anchorUserId.
     */
    public String liveId;
    public String anchorUserId;
    
    // 保存房管上限
    public int managerLimit = 5;
    // 保存当前正在移除的房管位置
    public int selectedPosition = -1;

    /**
     * 移除房管按钮点击事件
     * 说明：点击房管操作列的“移除房管”时触发，获取当前点击的房管用户信息并调用presenter执行移除操作
     * 
     * @param adapter Adapter实例
     * @param view 被点击的View
     * @param position 点击的item位置
     */
    private void onUnbindClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the unBindTv child reacts; any other child click routed through this listener is
        // ignored.
        if (view.getId() == R.id.unBindTv) {
            // 保存当前正在移除的房管位置
            selectedPosition = position;
            // this.adapter is needed because the parameter of the same name is the raw
            // BaseQuickAdapter type and shadows the field.
            LiveRankResponse.LiveRoomManager manager = this.adapter.getItem(position);
            String managerUserId = manager.getUserId();
            String groupId = manager.getGroupId();
            // The row is not dropped here; it is removed only when the presenter reports success
            // through onRemoveSuccess, which finds the manager's row again.
            presenter.removeManager(managerUserId, groupId, this.liveId, 2);
        }
    }

    /**
     * 创建房管管理Fragment实例
     * 说明：使用Bundle传递直播间ID和主播用户ID参数来创建Fragment实例
     * 
     * @param liveId 直播间ID
     * @param anchorUserId 主播用户ID
     * @return Fragment实例
     */
    public static LiveRoomManagerFragment newInstance(String liveId, String anchorUserId) {
        // These keys must match the ones read back in onViewCreated.
        Bundle args = new Bundle();
        args.putString("liveId", liveId);
        args.putString("anchorUserId", anchorUserId);
        LiveRoomManagerFragment fragment = new LiveRoomManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showManagerList(LiveRankResponse response) {
        dataBinding.smartRefreshLayout.finishRefresh();
        // 保存当前房管列表长度
        int currentManagerCount = 0;
        // 设置房管数量
        if (response == null || response.getLiveUserManagerList() == null || response.getLiveUserManagerList().isEmpty()) {
            adapter.setList(null);
            View emptyView = LayoutInflater.from(getContext()).inflate(com.zy.gamapp.general.business.R.layout.item_empty_search, null);
            TextView tvNull = emptyView.findViewById(com.zy.gamapp.general.business.R.id.tv_null);
            tvNull.setText("你暂未设置房管");
            tvNull.setTextColor(Color.parseColor("#000000"));
            TextView tvDesc = emptyView.findViewById(com.zy.gamapp.general.business.R.id.tv_desc);
            tvDesc.setText("设置好友为房管可以让你们的关系更亲密哦！");
            adapter.setEmptyView(emptyView);
        } else {
            // 保存当前房管列表长度
            currentManagerCount = response.getLiveUserManagerList().size();
            // 设置房管列表
            adapter.setList(response.getLiveUserManagerList());
        }
        // 设置房管上限与我的房管数量
        if (response != null) {
            // The header is only rewritten when a response exists; for a null response the
            // previous limit and header stay. Example: 3 managers with a limit of 5 show
            // 我的房管(3/5).
            managerLimit = response.getUserManagerLimit();
            dataBinding.managerNumberTv.setText(String.format("我的房管(%s/%s)", currentManagerCount, managerLimit));
        }
    }

    /**
     * 移除房管成功回调
     * 说明：移除房管成功后的UI更新回调，移除列表指定位置的数据并更新房管数量显示
     * 需要确保position有效且数据存在，移除后更新房管数量标题
     */
    @Override
    public void onRemoveSuccess(String managerUserId) {
        // 移除列表指定item: the row of the manager this answer is for
        selectedPosition = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getUserId().equals(managerUserId)) selectedPosition = i;
        }
        if (selectedPosition != -1 && adapter.getData().size() > selectedPosition) {
            adapter.remove(adapter.getItem(selectedPosition));
        }
        // The count now comes from the adapter's data rather than from a response: removing one of
        // 3 managers with a limit of 5 shows 我的房管(2/5).
        dataBinding.managerNumberTv.setText(String.format("我的房管(%s/%s)", adapter.getData().size(), managerLimit));
    }

    @Override
    public void bindPresenter() {
        // An existing presenter is reused; either way this fragment is attached as its view so
        // results reach showManagerList and onRemoveSuccess.
        if (presenter == null) {
            presenter = new RoomManagerPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        dataBinding.smartRefreshLayout.setEnableLoadMore(false);

        // 获取传递的参数
        Bundle args = getArguments();
        // Without arguments both ids stay null rather than empty.
        if (args != null) {
            liveId = args.getString("liveId", "");
            anchorUserId = args.getString("anchorUserId", "");
        }
        
        // 设置适配器
        adapter = new LiveRoomManagerAdapter();
        dataBinding.managerRcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataBinding.managerRcv.setAdapter(adapter);

        // 移除房管按钮点击监听
        adapter.setOnItemChildClickListener((adapter, child, position) -> onUnbindClick(adapter, child, position));
        // 回调时重新加载房管列表
        dataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh listener repeats the initial load with the same anchorUserId.
            presenter.loadManagers(anchorUserId);
        });

        // 加载房管列表
        presenter.loadManagers(anchorUserId);
    }

    @Override
    public int getLayoutId() {
        return com.zy.gamapp.feature.live.R.layout.fragment_live_room_manager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
