/*
 * Shows a paged feed of moments in a RecyclerView; the kind of feed is fixed by the listType value
 * read from the fragment's arguments. onViewCreated builds the adapter and one header view chosen
 * by listType, wires refresh, load-more and click listeners, and then starts the first requests.
 * MomentPresenter2 fetches the data and calls back through the MomentListView methods such as
 * showMomentPage and showMomentList. Row actions (like, follow, greet, gift) first store
 * currentPosition and currentMoment, and the later success callbacks change that stored item and
 * refresh its row with a payload string. EventBus messages trigger refreshes or row updates, and
 * for listType 1 a TV-loop strip polls the server on a repeating TimerManager timer tagged
 * "home_tv".
 */
package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import moment.MomentAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.util.State;
import com.tencent.qcloud.tuicore.util.StateLayoutHelper;
import com.zy.gamapp.feature.dynamic.DynamicDetailActivity;
import com.zy.gamapp.feature.dynamic.R;
import com.zy.gamapp.feature.dynamic.databinding.FragmentDynamicRecommendBinding;
import com.zy.gamapp.feature.dynamic.view.DynamicHeaderView;
import com.zy.gamapp.helper.PhotoPreviewCallback;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.LoveStoryResponse;
import com.zy.gamapp.model.responseBean.TvLoopResponse;
import com.zy.gamapp.network.AppConfig;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.DensityUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimerManager;
import com.zy.gamapp.widgets.MyImageViewerPopupView;
import com.zy.gamapp.widgets.TVLoopView;
import com.zy.gamlib.base.BaseFragment;
import com.zy.gamlib.base.constant.ConfigProvider;
import com.zy.gamlib.base.utils.AnnouncementUtils;
import com.zy.gamlib.base.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dynamic.MomentListView;
import app.dynamic.MomentPresenter2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import gift.GiftDialogHelper;

import chat.ChatMessageSender;
import router.LoginChecker;

import jump.JumpHelper;

import channel.ChannelHolder;

import event.EventMessage;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Adapter positions are one ahead of data indices everywhere in this class, because initView
 * always adds exactly one header view: data index 0 is adapter row 1, which is why every
 * notifyItemChanged call adds 1.
 */
public class FindChildFragment extends BaseFragment<FragmentDynamicRecommendBinding, MomentPresenter2> implements MomentListView {
    /**
     * Selects the feed: 1 to 7. It is read in onViewCreated before initView, because initView
     * passes it to MomentAdapter and picks the header by it.
     */
    public int listType;
    /**
     * Sent only by listType 4 and 5 and passed on to the video detail screen; it stays null when
     * the fragment is built with newInstance.
     */
    public String topicId;
    /**
     * Last image preview popup built by showPhotoPreview; onResume turns its page jump back on.
     */
    public PhotoDetailsPopup photoPopup;
    public MomentAdapter adapter;
    public DynamicHeaderView headerView;
    public LinearLayoutManager layoutManager;
    public TVLoopView tvLoopView;
    /**
     * Data index of the row last acted on; success callbacks refresh adapter row currentPosition +
     * 1.
     */
    public int currentPosition;
    /**
     * Item that the like, unlike and follow callbacks change; they dereference it, so a row child
     * click must come first.
     */
    public MomentData currentMoment;
    /**
     * Counts consecutive onFailure retries of loadTvLoop and is reset to 0 by onSuccess.
     */
    public int retryCount;
    /**
     * Set by loadMoments only for listType 1, 2, 3 and 7, and sent along with greetings; other
     * types leave it null.
     */
    public String tabName;
    /**
     * Reused for each preview: showPhotoPreview clears it before adding the URLs.
     */
    public List<Object> imageUrls = new ArrayList<>();
    /**
     * Set by the parent through setPageIndex; playback is paused or resumed only when pageIndex +
     * 1 equals listType, e.g. pageIndex 0 with listType 1.
     */
    public int pageIndex;
    /**
     * Set true once checkScrollTip shows the scroll tip and never reset in this class, so the tip
     * shows at most once per fragment instance.
     */
    public boolean scrollTipShown;

    /**
     * Dispatches on the message code; codes 20, 28 and 31 call smartRefreshLayout.autoRefresh()
     * only while isRefreshing() is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Code 20 acts only while the adapter holds no items.
        if (msg.getCode() == 20) {
            if (adapter != null && adapter.getData().size() == 0) {
                if (!dataBinding.smartRefreshLayout.isRefreshing()) {
                    dataBinding.smartRefreshLayout.autoRefresh();
                }
            }
        } else {
            // Code 28 runs the same steps as scrollToTopAndRefresh: scroll to the top, then the guarded
            // autoRefresh() call.
            if (msg.getCode() == 28) {
                dataBinding.dynamicRv.scrollToPosition(0);
                if (!dataBinding.smartRefreshLayout.isRefreshing()) {
                    dataBinding.smartRefreshLayout.autoRefresh();
                }
            } else if (msg.getCode() == 31) {
                if (!dataBinding.smartRefreshLayout.isRefreshing()) {
                    dataBinding.smartRefreshLayout.autoRefresh();
                }
            } else if (msg.getCode() == 74) {
                // Code 74 carries a map whose "targetId" is compared with each row's userId; every
                // matching row goes through markGreeted, so several moments by the same user are
                // all updated.
                Map<String, String> map = (Map<String, String>) msg.getData();
                String targetId = map.get("targetId");
                List<MomentData> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getUserId().equals(targetId)) {
                        markGreeted(i);
                    }
                }
            } else if (msg.getCode() == 75) {
                // Code 75 sets the presenter threshold to 80.0.
                presenter.setDegree(80.0);
            } else if (msg.getCode() == 76) {
                // Code 76 carries a MomentData; indexOf finds the row through MomentData.equals.
                MomentData data = (MomentData) msg.getData();
                //更新首页点赞状态
                int position = adapter.getData().indexOf(data);
                // -1 means the moment is not in this tab's list, so nothing is changed.
                if (position == -1) return;
                adapter.getData().get(position).setLikeFlag(data.getLikeFlag());
                adapter.getData().get(position).setLikeCnt(data.getLikeCnt());
                // Payload "like" asks the row to rebind only the like part; +1 skips the header.
                adapter.notifyItemChanged(position + 1, "like");
            } else if (msg.getCode() == 79) {
                // Code 79 carries a TipCustomMessage; a non-null one hands its expand and URL to
                // showRelation with unread set to true.
                TipCustomMessage data = (TipCustomMessage) msg.getData();
                if (data != null)
                    showRelation(data.getExpand(), data.getUrl(), true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page the parent marks as current pauses its playback.
        if (adapter != null) {
            if (pageIndex + 1 == listType) {
                adapter.pausePlayback();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (photoPopup != null) {
            photoPopup.setCanJumpPage(true);
        }
        // Playback resumes only on the current page and only when JumpHelper's auto-play mode is
        // 1.
        if (adapter != null) {
            if (pageIndex + 1 == listType) {
                if (JumpHelper.INSTANCE.getAutoPlayMode() == 1) {
                    adapter.resumePlayback();
                }
            }
        }
        // Because && binds tighter than ||, this reads as (listType 2 and the new UI flag off) or
        // (flag on and listType 1) or listType 7; only those tabs load the unread count.
        if (listType == 2 && !AppConfig.INSTANCE.isUseZenteTecNewUI() || (AppConfig.INSTANCE.isUseZenteTecNewUI() && listType == 1) || listType == 7) {

            if (presenter != null) {
                presenter.loadUnreadCount(this);

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initView, since the adapter and header choice depend on
        // listType; without arguments listType stays 0 and the header is a Space.
        if (getArguments() != null) {
            listType = getArguments().getInt(DYNAMIC_MOMENT_TYPE);
            topicId = getArguments().getString(DYNAMIC_MOMENT_TOPIC);
        }
        // initView must run before bindListeners, which uses the adapter and its load-more module;
        // the loads run last so their callbacks find the adapter and headerView ready.
        initView();
        bindListeners();
        loadHotData();
        loadMoments(true);
        loadBanner();
        if (listType == 1) {
            // Only listType 1 places tvLoopView in its header; an empty timestamp makes this a
            // first load that starts the strip with animation.
            loadTvLoop(this, "");
        }
    }

    @Override
    public void markGreeted(int position) {
        // -1 reuses the currentPosition stored by the last row click; any other value replaces it.
        if (position != -1) {
            currentPosition = position;
        }
        // The bounds check skips the update when the list has shrunk, e.g. after a refresh, below
        // the stored index.
        if (currentPosition < adapter.getData().size()) {
            LogUtils.e("更新状态" + currentPosition);
            adapter.getData().get(currentPosition).setFirstSendMsg(1);
            adapter.notifyItemChanged(currentPosition + 1, "xindong");
        }
    }

    /**
     * isFirstPage true replaces the list with a first page, and false appends a further page.
     */
    public void handleMomentList(boolean isFirstPage, List<MomentData> dataList) {
        if (isFirstPage) {
            // An empty first page clears the list and shows the empty layout from
            // getEmptyLayoutId; the header stays because initView enables the header with the
            // empty view.
            if (dataList == null || dataList.size() == 0) {
                adapter.setList(null);
                adapter.setEmptyView(getEmptyLayoutId());
            } else {
                adapter.getLoadMoreModule().setPreLoadNumber(5);
                adapter.setList(dataList);
                // updateListData runs 100 ms later through the handler and checks dataBinding,
                // because the view may be gone by then.
                handler.postDelayed(() -> updateListData(dataList), 100);
            }
        } else {
            // A null or empty further page adds nothing.
            if (dataList != null && dataList.size() > 0) {
                adapter.addData(dataList);
            }
        }
    }

    @Override
    public void showMomentPage(boolean isFirstPage, List<MomentData> dataList) {
        // An empty lastMomentId is reported as a first-page fetch, and any other value as a
        // load-more fetch; loadMoments(true) sets it to "" before a refresh.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("source", getSource());
        if (presenter.lastMomentId.isEmpty()) {
            PointReporter.INSTANCE.report("moment_list_fetch", map);

        } else {

            PointReporter.INSTANCE.report("moment_list_more_fetch", map);
        }
        handleMomentList(isFirstPage, dataList);
    }

    @Override
    public void showMomentList(List<MomentData> dataList) {
        // Presenter callbacks can arrive after the fragment is detached or its binding is
        // released, so both cases return early.
        if (isDetached()) {
            return;
        }
        if (dataBinding == null) {
            return;
        }
        // A null or empty page calls loadMoreEnd() on the load-more module, and any other page
        // calls loadMoreComplete().
        if (dataList == null || dataList.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        dataBinding.smartRefreshLayout.finishRefresh(100);
        dataBinding.smartRefreshLayout.finishLoadMore(100);
    }

    private void updateListData(List<MomentData> dataList) {
        if (dataBinding != null) {
            adapter.onListUpdated(dataBinding.dynamicRv, dataList);

        }
    }

    @Override
    public void showNoFreeDialog(String msg) {
        // The message text is ignored; ChatMessageSender builds its own dialog.
        ChatMessageSender.showNoFreeDialog(getContext());
    }

    @Override
    public void bindPresenter() {
        // The presenter is created only once; attachView links its callbacks to this fragment.
        if (isPresenterEmpty()) {
            presenter = new MomentPresenter2();
            presenter.attachView(this);
        }
    }

    @Override
    public void showTopics(List<TopicBean> topicList) {
        // headerView is created in initView for every listType, so this works even when the header
        // shown is a Space.
        headerView.setTalkTagData(topicList);
    }

    @Override
    public void showRelation(String unreadCount, String headImg, boolean unread) {
        // Requires the parent fragment to be a DynamicFragment; the cast throws otherwise.
        headerView.setRelation(unreadCount, headImg);
        ((DynamicFragment) getParentFragment()).onVisibilityChanged(unread);
    }

    public void showTvLoop(List<TvLoopResponse.GiftTvListBean> dataList, boolean showAnim) {
        if (tvLoopView != null) {
            // A null or empty list hides the strip; showAnim true starts it afresh (first load),
            // and false appends to what is already shown.
            if (dataList == null || dataList.size() == 0) {
                tvLoopView.setVisibility(View.GONE);
            } else {
                if (showAnim) {
                    tvLoopView.setVisibility(View.VISIBLE);
                    tvLoopView.start(requireActivity(), dataList);
                } else {
                    tvLoopView.setVisibility(View.VISIBLE);
                    tvLoopView.append(dataList);
                }
            }
        }
    }

    @Override
    public void showLoveStory(LoveStoryResponse response) {
        // Expects a non-null response; a null one throws here.
        headerView.setCPData(response.getCpStoryList());
    }

    @Override
    public void moneyNotEnough() {
        ChatMessageSender.showRecharge(getContext(), "CHAT", ChannelHolder.INSTANCE.getChannel());

    }

    public void scrollToTopAndRefresh() {
        dataBinding.dynamicRv.scrollToPosition(0);
        // Same steps as event code 28.
        if (!dataBinding.smartRefreshLayout.isRefreshing()) {
            dataBinding.smartRefreshLayout.autoRefresh();
        }
    }

    public void onFollowSuccess() {
        // Called only from addLike's success callback and changes whatever currentMoment holds
        // when the response arrives.
        currentMoment.getUserBase().setMyLike(true);
        adapter.notifyItemChanged(currentPosition + 1, "follow");
    }

    @Override
    public void onLikeDynamicSuccess() {
        // Adds one and flips the flag, e.g. count 4 with flag 0 becomes count 5 with flag 1.
        currentMoment.setLikeCnt(currentMoment.getLikeCnt() + 1);
        currentMoment.setLikeFlag(currentMoment.getLikeFlag() == 0 ? 1 : 0);
        adapter.notifyItemChanged(currentPosition + 1, "like");
    }

    @Override
    public void onUnlikeDynamicSuccess() {
        // Removes one and flips the flag, e.g. count 5 with flag 1 becomes count 4 with flag 0.
        currentMoment.setLikeCnt(currentMoment.getLikeCnt() - 1);
        currentMoment.setLikeFlag(currentMoment.getLikeFlag() == 0 ? 1 : 0);
        adapter.notifyItemChanged(currentPosition + 1, "unlike");
    }

    public final void initView() {
        headerView = new DynamicHeaderView(getContext());
        tvLoopView = new TVLoopView(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        dataBinding.dynamicRv.setLayoutManager(layoutManager);
        dataBinding.dynamicRv.setItemAnimator(null);
        // The lambda passes image taps to showPhotoPreview; getHeaderLayoutType supplies -1 here.
        adapter = new MomentAdapter((v, i, src, list, data) -> showPhotoPreview(v, i, src, list, data), listType, getHeaderLayoutType());
        // listType 1 wraps tvLoopView in a FrameLayout with 15 dp side margins and a 5 dp top
        // margin, and a fixed 52 dp height when DeviceInfo asks for it.
        if (listType == 1) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtils.dp2px(15.0F);
            layoutParams.rightMargin = DensityUtils.dp2px(15.0F);
            layoutParams.topMargin = DensityUtils.dp2px(5.0F);
            if (DeviceInfo.INSTANCE.useFixedHeaderHeight()) {
                layoutParams.height = DensityUtils.dp2px(52.0F);
            }

            frameLayout.addView(tvLoopView, layoutParams);
            adapter.addHeaderView(frameLayout);

        } else if (listType == 2) {
            // listType 2 shows the banner, topic and love-story header; every other type gets an
            // empty Space, so each branch adds exactly one header.
            adapter.addHeaderView(headerView == null ? new Space(getContext()) : headerView);
        } else if (listType == 7) {
            adapter.addHeaderView(new Space(getContext()));
        } else {
            adapter.addHeaderView(new Space(getContext()));
        }
        adapter.setHeaderWithEmptyEnable(true);
        dataBinding.dynamicRv.setAdapter(adapter);
        dataBinding.dynamicRv.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // The scroll tip is checked only once scrolling has settled, not on every
                        // scroll frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            checkScrollTip();
                        }
                    }


                });
        dataBinding.smartRefreshLayout.setEnableLoadMore(false);
        adapter.attachRecyclerView(dataBinding.dynamicRv);
    }

    public final void checkScrollTip() {
        if (scrollTipShown) {
            return;
        }
        // The tip needs a live activity; the scroll listener can fire while the fragment is being
        // removed.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (JumpHelper.INSTANCE.getAutoPlayMode() != 1) {
            return;
        }
        if (layoutManager == null) return;
        // Requires the last visible adapter row to be 5 or more: row 4 returns, row 5 shows the
        // tip.
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        if (lastItemPosition < 5) {
            return;
        }
        scrollTipShown = true;
        ChatMessageSender.showScrollTip(this, requireActivity());
    }


    public final void loadHotData() {
        // Topics and the love story fill headerView, which only listType 2 shows.
        if (listType == 2) {
            presenter.loadTalkTags(getActivity());
            presenter.loadLoveStory(getActivity());
        }
    }


    private void loadMoreData() {
        loadMoments(false);
    }


    public final void loadMoments(boolean isRefresh) {
        // A refresh clears lastMomentId first, so the presenter starts from the beginning and
        // showMomentPage reports a first-page fetch.
        if (isRefresh) {
            presenter.resetCursor("");
        }

        // Each type passes its own fixed string argument; 4 and 5 also send topicId, 6 loads by
        // user, 7 passes the activity instead of this, and any other value loads nothing.
        switch (listType) {
            case 1:
                tabName = "推荐tab";
                presenter.loadTopicMoments(this, isRefresh, "", "4");
                break;
            case 2:
                tabName = "热门tab";
                presenter.loadHotTopicMoments(this, isRefresh, "", "0");
                break;
            case 3:
                tabName = "关注tab";
                presenter.loadTopicMoments(this, isRefresh, "", "3");
                break;
            case 4:
                presenter.loadTopicMoments(this, isRefresh, topicId, "0");
                break;
            case 5:
                presenter.loadTopicMoments(this, isRefresh, topicId, "1");
                break;
            case 6:
                presenter.loadOrderedTopicMoments(this, isRefresh, "", false);
                break;
            case 7://附近
                tabName = "附近tab";
                presenter.loadTopicMoments(getActivity(), isRefresh, "", "2");
                break;
        }
    }

    public final void bindListeners() {
        dataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshData(refreshLayout));
        // The lambda passed to setOnLoadMoreListener calls loadMoreData, which loads the next page
        // without resetting lastMomentId.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMoreData());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //详情入口点击打点
            onItemClick(adapter, view, position);
        });


        adapter.setOnVideoClickListener(
                data -> {
                    //视频详情入口打点
                    openVideoDetail(data);
                }
        );
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }


    private void openVideoDetail(MomentData data) {
        // Video taps open the video detail screen directly and report the same detail click as a
        // row tap.
        DynamicVideoDetailsActivity.start(getActivity(), data, listType, topicId);
        reportDetailClick(data);

    }


    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MomentData data = adapter.getData().get(position);
        // momentType "2" opens the video detail screen; every other type opens
        // DynamicDetailActivity.
        if (data.getMomentType().equals("2")) {
            DynamicVideoDetailsActivity.start(getActivity(), data, listType, topicId);
        } else {
            startActivity(DynamicDetailActivity.newIntent(getContext(), data));
        }
        reportDetailClick(data);

    }

    public final void reportDetailClick(MomentData data) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // userId must parse as an int, otherwise parseInt throws before the report is sent.
        map.put("toUserId", Integer.parseInt(data.getUserId()));
        map.put("activityId", data.getMomentId());
        map.put("source", getSource());
        map.put("extra1", data.getMomentType());
        PointReporter.INSTANCE.report("moment_godetail_click", map);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Position and moment are stored before the login check, so the later success callbacks
        // target the row that was tapped.
        currentPosition = position;
        currentMoment = (MomentData) baseQuickAdapter.getData().get(position);
        if(!LoginChecker.checkLogin(getContext())) return;
        if (view.getId() == R.id.ivLike || view.getId() == R.id.tvLikeNum) {
            if (currentMoment != null) {
                if (currentMoment.getLikeFlag() == 1) {
                    presenter.unlikeMoment(currentMoment.getMomentId() + "", currentMoment.getUserId());
                } else {
                    presenter.likeMoment(getContext(), currentMoment);
                }
            }
        } else if (view.getId() == R.id.llWomenHi) {
            // A non-zero black flag stops the greeting with a toast.
            if (currentMoment.getBlack() != 0) {
                ToastUtils.showShort("您已被对方拉黑");

                return;
            }
            // A user who is not a man needs presenter intimacy of at least INTIMACY_LIMIT to
            // greet.
            if (!UserInfo.getInstance().isMan() && presenter.getDegree() < ConfigProvider.INTIMACY_LIMIT) {
                ChatMessageSender.showIntimacyLimitDialog(getContext());
                return;
            } else {
                if (currentMoment.getFirstSendMsg() == 1) {
                    ChatMessageSender.startChat(getActivity(), currentMoment.getUserId() + "", currentMoment.getUserBase().getNickName());
                } else {
                    // The gender argument is 2 when the current user is a man; otherwise it is 1
                    // if the moment's author is a man and 2 if not.
                    presenter.sendSayHello(getContext(), currentMoment.getUserId(), UserInfo.getInstance().isMan() ? 2 : currentMoment.getUserBase().isMan() ? 1 : 2, tabName, currentMoment.getMomentId(), getSource());

                }

            }
        } else if (view.getId() == R.id.ivHead) {
            // The avatar opens a party first, then a live room, and only otherwise the profile;
            // only the profile case is reported.
            if (adapter.getItem(position).isParting()) {
                JumpHelper.INSTANCE.enterParty(adapter.getItem(position).getPartyId());

            } else if (adapter.getItem(position).isLiving()) {
                ChatMessageSender.enterLiveRoom(getActivity(), (adapter.getItem(position).getUserId()));
            } else {
                ChatMessageSender.openUserProfile(getContext(), adapter.getItem(position).getUserId());
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("toUserId", currentMoment.getUserId());
                map.put("activityId", currentMoment.getMomentId());
                map.put("source", getSource());
                PointReporter.INSTANCE.report("moment_seeprofile_click", map);
            }
        } else if (view.getId() == R.id.tvName) {
            String userId = adapter.getData().get(position).getUserId() + "";
            ChatMessageSender.openUserProfile(getContext(), userId);
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("toUserId", currentMoment.getUserId());
            map.put("activityId", currentMoment.getMomentId());
            map.put("source", getSource());
            PointReporter.INSTANCE.report("moment_seeprofile_click", map);
        } else if (view.getId() == R.id.tvGift) {
            // The callback keeps the position from the click, so the sent gift updates that row
            // even if currentPosition changes later.
            ChatMessageSender.showGiftDialog(getActivity(), getChildFragmentManager(), currentMoment.getMomentId(), presenter.createChatInfo(currentMoment.getUserId()), new GiftDialogHelper.GiftSendCallback() {

                @Override
                public void onGiftSelected(Object gift, int count) {

                }

                @Override
                public void onGiftSent(Object gift, int count) {
                    adapter.getData().get(position).setGiftCnt(adapter.getData().get(position).getGiftCnt() + count);
                    adapter.notifyItemChanged(position + 1, "gift");
                }

                @Override
                public void onGiftFailed(Object gift, int count) {

                }

            });
        } else if (view.getId() == R.id.tvFollow) {
            // The author's userId is converted with AnnouncementUtils.toLong before the follow
            // request.
            addLike(getContext(), AnnouncementUtils.toLong(currentMoment.getUserId()));
        }
    }

    public void addLike(Context context, long id) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", id);
        params.put("likeType", 1);
        // Sends a like with likeType 1 from the current user to the target; on success,
        // onFollowSuccess marks currentMoment as followed.
        HttpClient.request(
                "addLike",
                18,
                "userLike",
                params,
                new HttpCallback<BaseResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Code 1001 fails silently, code 100 opens the presenter's blacklist
                        // dialog, and any other code shows the server message.
                        if (code != 1001) {
                            if (code == 100) {
                                presenter.showBlacklistDialog(context, id);
                                return;
                            }
                            ToastUtil.toastShortMessage(message);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        onFollowSuccess();
                        ToastUtil.toastShortMessage(response.getResultInfo());
                    }
                });
    }

    public void loadBanner() {
        // Requests banners of type 8; failures are ignored, and a response is used only when both
        // the bean and its list are non-null.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 8);
        HttpClient.requestWithOwner(
                this,
                93,
                "appBanner",
                params,
                BannerResponse.class,
                new HttpCallback<BannerResponse>() {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(BannerResponse response) {
                        if ((response.getResponseBean() != null) && response.getResponseBean().getAppBannerList() != null)
                            headerView.setBanner(response.getResponseBean().getAppBannerList());
                    }
                });
    }


    /**
     * A pull-to-refresh reloads the header data and the first page together.
     */
    private void onRefreshData(RefreshLayout refreshLayout) {
        loadHotData();
        loadMoments(true);

    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void networkError(int errorCode, String msg) {
        dataBinding.smartRefreshLayout.finishRefresh(100);
        super.networkError(errorCode, msg);
        // With rows already shown, the load-more module gets loadMoreFail(); with an empty list, an
        // error state replaces the content and its retry reloads the first page.
        if (!adapter.getData().isEmpty()) {
            adapter.getLoadMoreModule().loadMoreFail();

        } else
            StateLayoutHelper.INSTANCE.setStateLayout(adapter, null, State.ERROR, msg, errorCode, code -> {
                loadMoments(true);
            });
    }

    private void showPhotoPreview(ViewGroup container, int position, String key, List imageBeanList, MomentData moment) {
        // Opening a preview counts as a detail click, like a row tap.
        reportDetailClick(moment);
        imageUrls.clear();
        for (int i = 0; i < imageBeanList.size(); i++) {
            // Each entry must be an ImageBean; only its URL goes to the popup.
            String url = ((ImageBean) imageBeanList.get(i)).getUrl();
            imageUrls.add(url);
        }
        photoPopup = new PhotoDetailsPopup(getContext(), moment);
        photoPopup.setImageUrls(imageUrls);
        // The thumbnail is taken from the container's child at the same index, so the child order
        // must match the image order.
        photoPopup.setSrcView((ImageView) container.getChildAt(position), position);
        photoPopup.setImageLoader(new PhotoPreviewCallback());
        photoPopup.setShowSaveButton(false);
        photoPopup.setShowPlaceholder(false);
        photoPopup.setInfinite(false);
        photoPopup.setShowIndicator(true);
        // The lambda passed to setSrcViewUpdateListener calls updatePreviewImage with the same
        // container.
        photoPopup.setSrcViewUpdateListener((v, i) -> updatePreviewImage(container, v, i));
        photoPopup.setPagerScrollCallback(new MyImageViewerPopupView.PagerScrollCallback() {

            @Override
            public void onScrollOverEnd() {
                // Scrolling past the last image opens the full preview screen, but only when the
                // moment and its user are present.
                if (moment == null || moment.getUserBase() == null)
                    return;
                DynamicImagePreviewActivity.start(getContext(), moment);
                getActivity().overridePendingTransition(R.anim.image_pager_in_right, R.anim.image_pager_in_left);


            }

            @Override
            public void onScrollReset() {
                // Page jumping is turned back on here and in onResume.
                photoPopup.setCanJumpPage(true);
            }
        });
        new XPopup.Builder(getContext())
                .navigationBarColor(android.R.color.black)
                .asCustom(photoPopup)
                .show();
    }

    public static void updatePreviewImage(ViewGroup container, BasePopupView popupView, int position) {
        // A null container leaves the popup unchanged; popupView must be a MyImageViewerPopupView.
        if (container != null)
            ((MyImageViewerPopupView) popupView).updateSrcView((ImageView) container.getChildAt(position));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the TV-loop timer so it cannot call loadTvLoop after the view is gone.
        TimerManager.getInstance().cancel("home_tv");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_recommend;
    }

    /**
     * Argument keys shared by both factory methods and onViewCreated.
     */
    private final static String DYNAMIC_MOMENT_TYPE = "extra_type";
    private final static String DYNAMIC_MOMENT_TOPIC = "extra_topic_id";

    public static FindChildFragment newInstance(int listType) {
        FindChildFragment fragment = new FindChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DYNAMIC_MOMENT_TYPE, listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used for topic feeds, i.e. listType 4 and 5, which send topicId to the presenter.
     */
    public static FindChildFragment newTopicInstance(int listType, String topicId) {
        FindChildFragment fragment = new FindChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DYNAMIC_MOMENT_TYPE, listType);
        bundle.putString(DYNAMIC_MOMENT_TOPIC, topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadTvLoop(LifecycleOwner owner, String timestamp) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // An empty timestamp sends no timestamp; onSuccess then shows the list with animation
        // instead of appending it.
        if (!StringUtils.isEmpty(timestamp)) {

            params.put("timestamp", timestamp);
        }
        HttpClient.requestByCode(owner, 85, params, TvLoopResponse.class, new HttpCallback<TvLoopResponse>() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                scheduleTvLoop();
            }

            @Override
            public void onSuccess(TvLoopResponse response) {
                if (response != null && response.getResponseBean() != null) {
                    showTvLoop(response.getResponseBean().getGiftTvList(), StringUtils.isEmpty(timestamp));
                }
                // Each success schedules the next poll and resets the retry count.
                scheduleTvLoop();
                retryCount =0;
            }

            @Override
            public void onFailure(int code, String message) {
                // onFailure retries at once up to 3 times (retryCount 0, 1 and 2 each retry) and
                // schedules no timer, so after the third failed retry polling stops.
                if (retryCount < 3) {//重试3次
                    retryCount++;
                    loadTvLoop(owner, timestamp);
                }
            }
        });

    }

    public void scheduleTvLoop() {
      // TimerManager.start is always called on the main thread, whatever thread the HTTP callback
      // runs on.
      ThreadUtils.runOnUiThread(() -> startTvLoopTimer());
    }
    private void startTvLoopTimer() {

        // Starts the timer tagged "home_tv" with 60; onDestroyView cancels the same tag.
        TimerManager.getInstance().start("home_tv", 60, new TimerManager.TimerCallback() {

            @Override
            public void onTimeEnd(String callTag) {
                // The tag check and the activity check keep a stale timer from loading into a
                // detached fragment; the next request sends the timestamp that tvLoopView reports.
                if (callTag.equals("home_tv")) {
                    if (getActivity() == null) return;
                    if (tvLoopView != null) {

                        loadTvLoop(FindChildFragment.this, tvLoopView.getTimestampStr());
                    }
                }
            }

            @Override
            public void onExecution(String callTag, int time) {

            }
        });
    }
    public int getHeaderLayoutType() {
        // Passed to MomentAdapter in initView; this class always uses -1.
        return -1;
    }

    public int getEmptyLayoutId() {
        // Layout shown when a first page comes back empty.
        return R.layout.item_empty_search;
    }

    public void setPageIndex(int position) {
        // Called by the parent; onPause and onResume compare pageIndex + 1 with listType.
        pageIndex = position;
    }
    public final String getSource() {
        // listType 1, 2, 3 and 7 have source names; topic and user feeds (4, 5, 6) report an empty
        // source.
        if (listType == 1) return "recommend";
        else if (listType == 2) return "hot";
        else if (listType == 3) return "follow";
        else if (listType == 7) return "nearby";
        return "";
    }
}
