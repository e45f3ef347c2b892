/*
 * Shows one home tab's list of user cards, chosen by showType, and pages it through HomePresenter,
 * which answers through the NearByView callbacks refreshUI, preRecommendData,
 * refreshVideoPushData, getDataFail and networkError. newInstance stores the tab type and code as
 * arguments, and onViewCreated reads them back. onViewCreated then sets up the list, adapter,
 * image preloaders and click handlers, and calls refreshData to request page 1. pageNum,
 * filterBean, recommend, latitude and longitude are shared by refreshData, loadMoreData, refreshUI
 * and the EventBus handler, so every request carries the same filter and position. Posted
 * EventMessage types trigger refreshes, filter changes, guides and chat-state updates.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.interfaces.NetErrorListener;
import com.tencent.qcloud.tuicore.util.State;
import com.tencent.qcloud.tuicore.util.StateLayoutHelper;
import com.zy.gamapp.feature.api.ApiHelper;
import com.zy.gamapp.feature.home.R;
import com.zy.gamapp.feature.home.databinding.FragmentHomeChildBinding;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ActivityUtils2;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamlib.base.BaseFragment;
import com.zy.gamlib.base.ktx.UrlKtxUtils;
import com.zy.gamlib.base.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import liveroom.LiveRoomHelper;

import location.LocationHelper;
import location.LocationInfo;

import call.CallService;

import family.FamilyHelper;

import live.LiveStatusManager;

import log.Logger;

import config.AppConfig2;

import channel.ChannelHolder;

import event.EventMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Implements CustomAdapt with a 375 dp width base, the same value passed to AutoSize in
 * onCreateView, so layouts scale by screen width.
 */
public class MLNearByFragment extends BaseFragment<FragmentHomeChildBinding, HomePresenter> implements NearByView,
        CustomAdapt {
    /**
     * If a caller assigns this before onViewCreated, the list takes its view holders from this
     * pool; if it stays null, the list keeps its own pool.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Tab kind read from the "extra_type" argument: getSource maps 1, 2, 3 and 4 to recommend,
     * nearby, good and new. Only type 1 uses filters, recommend prefetch and video push, and only
     * type 2 can show the location permission prompt.
     */
    public int showType;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Set while the list is dragged or settling, so Glide requests are resumed only after this
     * listener has paused them.
     */
    public boolean scrolling;
    /**
     * Page counter: set to 1 by refreshes, filter changes and permission success, and
     * pre-incremented by loadMoreData. refreshUI checks it for 1 before inserting its marker entry
     * and the header.
     */
    public int pageNum = 1;
    public NearbyUserAdapter adapter;
    public String emptyText = "";
    /**
     * Last clicked data position. hookUpSuccess falls back to it when it receives -1.
     */
    public int clickPosition;
    public LinearLayoutManager layoutManager;
    /**
     * Passed unchanged to every loadHomeList and loadRecommendPage call, except after location
     * permission succeeds.
     */
    public String extraCode;
    public TextView permissionBtn;
    public ConstraintLayout permissionLayout;
    public View tagView;
    public NearByResponse nearByResponse;
    /**
     * Null means no filter is active. It is replaced or cleared only by event type 41, and
     * refreshUI may switch its recommend flag to true.
     */
    public HomeFilterBean filterBean;
    /**
     * Set only when a type 1 tab refreshes, then passed to sayHello. On other tabs it stays null.
     */
    public String tabLabel;
    /**
     * Copied from each response in refreshUI. onItemChildClick blocks say-hi for users who are not
     * men while it is below 40, and event type 75 sets it to 80, which clears that check.
     */
    public double dataDegree;
    /**
     * Coordinates stay at 0.0 until getLocation finds a stored location. They are then sent with
     * every list request.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * True when no filter asks otherwise. When it is false, refreshUI falls back to recommended
     * data on a type 1 tab for men and adds the recommend header.
     */
    public boolean recommend = true;

    /**
     * The type and code go into the arguments bundle under the keys that onViewCreated reads, so
     * they survive fragment recreation.
     */
    public static MLNearByFragment newInstance(int showType, String extraCode) {
        MLNearByFragment fragment = new MLNearByFragment();
        Bundle args = new Bundle();
        args.putInt("extra_type", showType);
        args.putString("extra_code", extraCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scrolls to the top before calling the refresh layout, the same pair of steps that event type
     * 27 runs.
     */
    public void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * Reads the location first so page 1 is requested with current coordinates. Only a type 1 tab
     * sends its filter, after copying the recommend flag into it. Other tabs send a null filter.
     */
    public void refreshData() {
        getLocation();
        if (showType == 1) {
            Logger.debug("Nearbyfragment", "refreshData: ");
            tabLabel = "推荐tab";
            // filterBean为null，说明就是没筛选的数据
            if (filterBean != null) {
                filterBean.setRecommend(recommend);
            }
            pageNum = 1;
            presenter.loadHomeList(this, pageNum, extraCode, latitude, longitude, filterBean, true);
        } else {
            pageNum = 1;
            presenter.loadHomeList(this, pageNum, extraCode, latitude, longitude, null, true);
        }
        // Clears the prefetch cache and restarts its page count, so the next first-page response
        // in refreshUI starts prefetching again from recommend page 1.
        cachedUsers.clear();
        recommendPage = 1;
        EventBus.getDefault().post(new EventMessage(86));
    }

    /**
     * Must run before the list, adapter and refresh listeners are set up in onViewCreated, because
     * they use these fields.
     */
    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.home_rv);
        refreshLayout = view.findViewById(R.id.homeRefresh);
        permissionBtn = view.findViewById(R.id.permission_btn);
        permissionLayout = view.findViewById(R.id.permission_ll);
        tagView = view.findViewById(R.id.tagView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Density conversion happens before the base class inflates the layout, so inflated sizes
        // use the 375 dp base.
        if (getActivity() != null) {
            AutoSize.autoConvertDensity(getActivity(), 375f, true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Arguments are read before setSortMode and refreshData use showType and extraCode.
        // Without arguments, the type stays 0 and the code stays null.
        if (getArguments() != null) {
            showType = getArguments().getInt("extra_type");
            extraCode = getArguments().getString("extra_code");
        }
        layoutManager = new LinearLayoutManager(getContext());
        if (recycledViewPool != null) {
            recyclerView.setRecycledViewPool(recycledViewPool);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(6);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Ignores scroll events once the host activity is finishing, so no Glide call is
                // made on it.
                if (getActivity().isFinishing()) {
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        scrolling = true;
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // Resumes Glide only if this listener paused it and the activity is not
                        // destroyed. The flag is then cleared for the next drag.
                        if (scrolling && !getActivity().isDestroyed()) {
                            Glide.with(getActivity()).resumeRequests();
                        }
                        scrolling = false;
                        int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
                        Logger.trace("NearbyFragment", "onScrollStateChanged lastPos = " + lastPos + ",pageCount=" + pageNum + ",isFirstVideoPush" + isFirstVideoPush);
                        // Video push runs at most once per fragment instance. For example, with a
                        // page size of 20, the first idle stop whose last fully visible index is
                        // 21 or more clears the flag and calls initVideoPushData.
                        if (lastPos > HomePresenter.pageSize && isFirstVideoPush) {
                            isFirstVideoPush = false;
                            initVideoPushData();
                        }
                        break;
                    }
                }
            }
        });
        // Overridable factory. setSortMode must follow it, once showType has been read.
        adapter = createAdapter();
        Logger.info("adapter:" + adapter, " this:" + this);
        adapter.setSortMode(showType);

        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The adapter's load-more trigger leads to onLoadMore and then loadMoreData, which
        // requests the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());

        // The adapter is attached to the list before it is set as the list's adapter.
        adapter.attachRecycler(recyclerView);
        recyclerView.setAdapter(adapter);

        // One 120 dp square size is shared by all three preloaders below.
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(ConvertUtils
                .dp2px(120), ConvertUtils.dp2px(120));
        // Uses the adapter itself as the preload model provider, looking 15 items ahead.
        RecyclerViewPreloader<?> adapterPreloader = new RecyclerViewPreloader<>(MLNearByFragment.this,
                adapter,
                sizeProvider, 15);

        RecyclerViewPreloader<String> imagePreloader = new RecyclerViewPreloader<>(MLNearByFragment.this, new ListPreloader.PreloadModelProvider<String>() {
            @NonNull
            @Override
            public List<String> getPreloadItems(int position) {
                List<UserBasesBean> data = adapter.getData();
                // Positions outside the data, and index 0, give no URLs. Null entries, such as the
                // one refreshUI may insert, give none either.
                if (position < data.size() && position > 0) {
                    UserBasesBean model = data.get(position);
                    if (model != null) {
                        List<String> urls = new ArrayList<>();
                        if (!TextUtils.isEmpty(model.getHeadImgUrl())) {
                            urls.add(model.getHeadImgUrl());
                        }
                        if (model.getUserAlbum() != null) {
                            // 最多预加载相册前3张
                            urls.addAll(model.getUserAlbum().subList(0, Math.min(model.getUserAlbum().size(), 3)));
                        }
                        return urls;
                    }
                }
                return Collections.emptyList();
            }

            @Nullable
            @Override
            public RequestBuilder<?> getPreloadRequestBuilder(@NonNull String url) {
                // Returns no request once the binding or its root is gone, so preloading stops
                // building requests after the view is torn down.
                if (dataBinding != null && dataBinding.getRoot() != null) {
                    return GlideKtxUtils.preloadRequest(dataBinding.getRoot(), UrlKtxUtils.toFullUrl(url));
                } else {
                    return null;
                }
            }
        }, sizeProvider,
                HomePresenter.pageSize);

        // Preloads each card's video cover as a center-cropped bitmap resolved through
        // ImageLoader. imagePreloader handles head and album images through GlideKtxUtils.
        RecyclerViewPreloader<String> videoCoverPreloader = new RecyclerViewPreloader<>(MLNearByFragment.this, new ListPreloader.PreloadModelProvider<String>() {
            @NonNull
            @Override
            public List<String> getPreloadItems(int position) {
                List<UserBasesBean> data = adapter.getData();
                if (position < data.size() && position > 0) {
                    UserBasesBean model = data.get(position);
                    if (model != null && !TextUtils.isEmpty(model.getVideoCoverUrl())) {
                        return Collections.singletonList(model.getVideoCoverUrl());
                    }

                }
                return Collections.emptyList();
            }

            @Nullable
            @Override
            public RequestBuilder<?> getPreloadRequestBuilder(@NonNull String url) {
                return Glide.with(getContext())
                        .asBitmap()
                        .load(ImageLoader.resolveUrl(url))
                        .centerCrop();
            }
        }, sizeProvider,
                HomePresenter.pageSize);

        recyclerView.addOnScrollListener(videoCoverPreloader);
        recyclerView.addOnScrollListener(imagePreloader);
        recyclerView.addOnScrollListener(adapterPreloader);

        // Requests the first page as soon as the view exists, before the refresh listeners are
        // attached.
        refreshData();

        refreshLayout.setEnableLoadMore(false);
        // Its load-more callback does nothing. Paging goes through the adapter's load-more
        // trigger, and pull-to-refresh calls refreshData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Event type 37 is posted with false when the list stops and true while it moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new EventMessage(37, false));
                } else {
                    EventBus.getDefault().post(new EventMessage(37, true));
                }
                // Unless the refresh layout is refreshing, event type 42 is posted with true
                // once more than one page is loaded, and with false when the first visible item is
                // index 0.
                if (!refreshLayout.isRefreshing()) {
                    if (adapter.getData().size() > HomePresenter.pageSize) {
                        EventBus.getDefault().post(new EventMessage(42, true));
                    }
                }
                if (layoutManager != null) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    if (!refreshLayout.isRefreshing() && firstPosition == 0) {
                        EventBus.getDefault().post(new EventMessage(42, false));
                    }
                }
            }
        });
        dataBinding.permissionBtn.setOnClickListener(this::onPermissionClick);
        // The permission prompt is shown only on a type 2 tab that lacks location permission. The
        // per-user counter "sp_refuse_click_num" is raised only from 0 to 1 and then stays there.
        if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.LOCATION_PERMISSIONS) && showType == 2) {
            int refuseClickNum = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_refuse_click_num", 0);
            if (refuseClickNum < 1) {// 拒绝一次引导
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_refuse_click_num", ++refuseClickNum);
            }
            dataBinding.permissionLl.setVisibility(View.VISIBLE);
        } else {
            dataBinding.permissionLl.setVisibility(View.GONE);
            dataBinding.homeRefresh.setVisibility(View.VISIBLE);
        }
        presenter.releaseHome();
        // Click listeners are installed after the adapter exists. locationPermissionSuccess
        // installs them again.
        initAdapterClick();

    }

    private void onLoadMore() {
        loadMoreData();
    }


    /**
     * Reads the last location only when the per-user flag "sp_has_nearby" is set. Otherwise, or
     * when no location is available, the previous coordinates are kept (0.0 at first).
     */
    public final void getLocation() {
        if (SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_has_nearby")) {
            LocationInfo location = LocationHelper.getLastLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    public NearbyUserAdapter createAdapter() {
        return new NearbyUserAdapter(this);
    }

    /**
     * Asks the presenter to check location permission. locationPermissionSuccess is called from
     * the presenter side when the permission is granted.
     */
    protected void onPermissionClick(View view) {
        presenter.checkLocationPermission((AppCompatActivity) getActivity());
    }

    public final void initAdapterClick() {
        // Child clicks are forwarded to onItemChildClick. Card clicks are checked against both the
        // item count and the data size before the item is read.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickPosition = position;
            if (position < 0 || position >= this.adapter.getItemCount() || position >= this.adapter.getData().size()) {
                return;
            }
            if (this.adapter.getItem(position) == null) {
                return;
            }
            // Clears the card's play flag and stops shared audio before leaving the list, so voice
            // playback does not continue behind the next screen.
            this.adapter.getItem(position).setPlay(false);
            AudioPlayer.getInstance().stopPlay();
            UserBasesBean info = this.adapter.getItem(position);
            // Guided cards open a live room for scene "LIVE" or a family for scene "FAMILY"; any
            // other scene does nothing. Cards without a guide open the profile and report the
            // click with the tab source from getSource.
            if (info.getUserGuide() != null) {
                String scene = info.getUserGuide().getScene();
                if ("LIVE".equals(scene)) {
                    LiveRoomHelper.enterLiveRoom(requireContext(), info.getUserGuide().getLive().getUserId());
                } else if ("FAMILY".equals(scene)) {
                    FamilyHelper.openFamily(requireContext(), info.getUserGuide().getFamily().getFamilyId());
                }
            } else {
                // 跳转资料页
                ApiHelper.Companion.openUserProfile(getContext(), info.getUserId(), showType, info);
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("toUserId", (int) info.getUserId());
                params.put("source", getSource());
                PointReporter.INSTANCE.reportWithParams("home_seeprofile_click", params);
            }
        });
    }


    /**
     * Sticky subscription on the main thread, so the latest sticky message of this type is also
     * delivered when the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Type 20 reloads only when the list is still empty, so an existing list is not replaced.
        if (msg.getType() == 20) {
            if (adapter != null && adapter.getData().size() == 0) {
                Logger.info("NearByFragment", "网络连接==============");
                refreshData();
            }
        } else if (msg.getType() == 27) {
            // Type 27 is handled only by the fragment whose showType equals the shared current tab
            // id.
            if (ManHomeFragment.currentTabId == showType) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        } else if (msg.getType() == 31) {
            // 此类型无需处理
        } else if (msg.getType() == 41) {
            // Type 41 carries the filter and applies only to a type 1 tab. Null data clears the
            // filter and sets recommend back to true. The reload skips refreshData, so the
            // location is not reread and the prefetch cache is kept.
            if (showType != 1) {
                return;
            }
            Object data = msg.getData();
            if (data == null) {
                recommend = true;
                filterBean = null;
            } else {
                filterBean = (HomeFilterBean) data;
                recommend = filterBean.isRecommend();
            }
            PointReporter.INSTANCE.reportEvent("home_list_filter_fetch");
            pageNum = 1;
            presenter.loadHomeList(this, pageNum, extraCode, latitude, longitude, filterBean, true);

        } else if (msg.getType() == 73) {
            if (tagView == null) {
                return;
            }
            if (CallService.get() != null) {
                CallService.get().showHomeGuide(this, recyclerView, "home");
            }
            SPUtils.getInstance().put("sp_is_show_home_beginner_guide", true);
            EventBus.getDefault().removeStickyEvent(msg);
            return;
        } else if (msg.getType() == 74) {
            // Type 74 carries a map with a numeric string "targetId" and an optional "freeTimes".
            // The lookup builds a bean holding only the user id, so a match depends on
            // UserBasesBean.equals. A non-numeric id makes Long.parseLong throw.
            Map<String, Object> data = (Map<String, Object>) msg.getData();
            String userId = (String) data.get("targetId");
            UserBasesBean target = new UserBasesBean();
            target.setUserId(Long.parseLong(userId));
            int position = adapter.getData().indexOf(target);
            if (position != -1) {
                hookUpSuccess(position);
            }
            Object freeTimes = data.get("freeTimes");
            if (freeTimes != null) {
                freeTimesOver();
            }
        } else if (msg.getType() == 75) {
            dataDegree = 80;
        } else if (msg.getType() == 163) {
            presenter.onHomeVisible();
        } else if (msg.getType() == 64) {
            presenter.checkLocationPermission((AppCompatActivity) requireActivity());
        }
    }

    /**
     * Pre-increments the page, so right after a refresh (pageNum 1) the first load-more asks for
     * page 2. Only a type 1 tab sends its filter.
     */
    public void loadMoreData() {
        Logger.trace("nearby", "loadMoreData showType=" + showType);
        getLocation();
        if (showType == 1) {
            presenter.loadHomeList(this, ++pageNum, extraCode, latitude, longitude, filterBean, false);
        } else {
            presenter.loadHomeList(this, ++pageNum, extraCode, latitude, longitude, null, false);
        }
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Hides the prompt, empties the list and reloads page 1 with code "nearby" and no filter, then
     * installs the click listeners again.
     */
    @Override
    public void locationPermissionSuccess() {
        dataBinding.permissionLl.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setList(null);
        pageNum = 1;
        presenter.loadHomeList(this, pageNum, "nearby", latitude, longitude, null, true);
        initAdapterClick();
    }

    /**
     * Marks the card as already messaged, so its hi button opens chat. When a header is present,
     * the adapter position is one past the data index, which is why one is added before notifying.
     * A position of -1 keeps the last clicked index.
     */
    @Override
    public void hookUpSuccess(int position) {
        try {
            if (position != -1) {
                clickPosition = position;
            }
            if (adapter.getData().size() > clickPosition) {
                UserBasesBean bean = adapter.getData().get(clickPosition);
                bean.setFirstSendMsg(1);
                adapter.notifyItemChanged(adapter.hasHeaderLayout() ? clickPosition+1 : clickPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every loaded user as already messaged and redraws the whole list, so every hi button
     * opens chat. The null entry a first page may hold is skipped.
     */
    @Override
    public void freeTimesOver() {
        if (adapter == null) {
            return;
        }
        List<UserBasesBean> list = adapter.getData();
        for (UserBasesBean user : list) {
            if (user != null) user.setFirstSendMsg(1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void moneyNotEnough() {
        // Shows a toast with the currency name followed by a short suffix, then opens recharge
        // with the "CHAT" scene when a call service exists.
        ToastUtil.toastShortMessage(AppConfig2.getCurrencyName() + "不足");
        if (CallService.get() != null) {
            CallService.get().openRecharge(getActivity(), "CHAT", ChannelHolder.INSTANCE.getChannel());
        }
    }

    @Override
    public void getDataFail() {
        refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showNoFreeDialog(String message) {
        if (CallService.get() == null || getActivity() == null) {
            return;
        }
        CallService.get().showNoFreeDialog(getActivity(), message == null ? "" : message);
    }

    /**
     * When data is already shown, only the load-more module is told about the failure. An empty
     * list gets an error state whose retry calls refreshData.
     */
    @Override
    public void networkError(int errCode, String message) {
        refreshLayout.finishRefresh();
        super.networkError(errCode, message);
        if (!adapter.getData().isEmpty()) {
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        StateLayoutHelper.INSTANCE.setStateLayout(adapter, null, State.ERROR, message, errCode, new NetErrorListener() {
            @Override
            public void onNetError(int errCode) {
                refreshData();
            }
        });
    }

    /**
     * Handles three child views: the hi button, the avatar and the go button. Each one checks the
     * position against the data before reading the item.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_hi) {
            clickPosition = position;
            if (this.adapter.getData().isEmpty()
                    || position < 0 || position >= this.adapter.getData().size()) {
                return;
            }
            UserBasesBean bean = this.adapter.getData().get(position);
            if (bean == null) {
                return;
            }
            if (CallService.get() != null){
                CallService.get().onSayHiClick(view);
            }

            // Stops here when the context is not usable, after the call service has been notified
            // of the click.
            if (!ActivityUtils2.checkAvailable(getContext())) {
                return;
            }

            //低可信打招呼逻辑
            if (!UserInfo.getInstance().isMan() && dataDegree < 40) {
                if (CallService.get() != null) {
                    CallService.get().showLowTrustDialog(getContext());
                }
                return;
            }

            // Once a user has been greeted (1), the button opens chat and reports the click.
            // Otherwise sayHello runs, with clicks under 400 ms apart ignored.
            if (bean.getFirstSendMsg() == 1) {
                if (CallService.get() != null) {
                    CallService.get().startChat(getActivity(), String.valueOf(bean.getUserId()), bean.getNickName());
                }
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("toUserId", (int) bean.getUserId());
                params.put("source", getSource());
                PointReporter.INSTANCE.reportWithParams("home_msg_click", params);
            } else if (!DoubleClickUtils.isFastDoubleClickL(400)) {//打招呼
                presenter.sayHello(getActivity(), bean.getUserId() + "", tabLabel, getSource());
            }
        } else if (view.getId() == R.id.iv_head) {
            if (position < 0 || position >= this.adapter.getItemCount() || position >= this.adapter.getData().size()) {
                return;
            }
            if (this.adapter.getItem(position) == null) {
                return;
            }
            this.adapter.getItem(position).setPlay(false);
            AudioPlayer.getInstance().stopPlay();
            UserBasesBean bean = this.adapter.getItem(position);
            if (bean.getUserGuide() != null) {
                String scene = bean.getUserGuide().getScene();
                if ("LIVE".equals(scene)) {
                    LiveRoomHelper.enterLiveRoom(requireContext(), bean.getUserGuide().getLive().getUserId());
                } else if ("FAMILY".equals(scene)) {
                    FamilyHelper.openFamily(requireContext(), bean.getUserGuide().getFamily().getFamilyId());
                }
            } else {
                // For avatar clicks without a guide, a party takes precedence over a live stream,
                // and only then is the profile opened.
                if (bean.isParting()) {
                    LiveStatusManager.INSTANCE.joinParty(bean.getPartyId());
                } else if (this.adapter.getItem(position) != null && this.adapter.getItem(position).isLiving()) {
                    //进直播间
                    LiveRoomHelper.enterLiveRoom(getActivity(), this.adapter.getItem(position).getUserId() + "");
                } else {
                    // 跳转资料页
                    if (this.adapter.getItem(position) == null) {
                        return;
                    }
                    this.adapter.getItem(position).setPlay(false);
                    AudioPlayer.getInstance().stopPlay();
                    ApiHelper.Companion.openUserProfile(getContext(), bean.getUserId(), showType, bean);
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("toUserId", (int) bean.getUserId());
                    params.put("source", getSource());
                    PointReporter.INSTANCE.reportWithParams("home_seeprofile_click", params);
                }
            }

        } else if (view.getId() == R.id.tvGo) {
            if (position < 0 || position >= this.adapter.getData().size()) {
                return;
            }
            // Only guided cards react to the go button.
            UserBasesBean bean = this.adapter.getItem(position);
            if (bean.getUserGuide() != null) {
                String scene = bean.getUserGuide().getScene();
                if ("LIVE".equals(scene)) {
                    LiveRoomHelper.enterLiveRoom(requireContext(), bean.getUserGuide().getLive().getUserId());
                } else if ("FAMILY".equals(scene)) {
                    FamilyHelper.openFamily(requireContext(), bean.getUserGuide().getFamily().getFamilyId());
                }
            }
        }
    }

    private void onFilterClick(View view) {
        // Wired to the recommend header's filter button in addRecommendHeaderView.
        EventBus.getDefault().post(new EventMessage(85));
    }

    /**
     * Hook called with the network users just before they replace the list. It does nothing here.
     */
    public void firstListRenderBefore(List<UserBasesBean> users) {
    }

    /**
     * Filled by preRecommendData without removing duplicates. refreshUI prefetches only while it
     * holds fewer than 60 users.
     */
    public List<UserBasesBean> cachedUsers = new ArrayList<>();
    /**
     * Post-incremented on each prefetch, and reset to 1 by refreshData.
     */
    public int recommendPage = 1;

    @Override
    public float getSizeInDp() {
        return 375f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void refreshUI(NearByResponse response, boolean fromRecommend, boolean firstLoad) {
        // A null response ends loading right away, after the refresh layout call.
        refreshLayout.finishRefresh(100);
        if (response == null) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        // 预先加载推荐数据
        if (!fromRecommend && showType == 1 && cachedUsers.size() < 60) {
            presenter.loadRecommendList(getActivity(), recommendPage++, extraCode, latitude, longitude, filterBean);
        }

        nearByResponse = response;
        dataDegree = response.getDataDegree();
        // A first page replaces the whole list. Later pages are merged into it below.
        if (firstLoad) {
            List<UserBasesBean> users = response.getUserBases();
            // With no users, the list is cleared. A man on a filtered type 1 tab gets the header
            // and a page 1 reload with recommend true. Everyone else sees an empty view.
            if (users == null || users.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                if (!recommend && UserInfo.getInstance().isMan()
                        && showType == 1) {
                    addRecommendHeaderView();
                    if (filterBean != null) {
                        filterBean.setRecommend(true);
                    }
                    pageNum = 1;
                    presenter.loadHomeList(this, pageNum, extraCode, latitude, longitude, filterBean, false);
                } else {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_search, null);
                    TextView tvNull = emptyView.findViewById(R.id.tv_null);
                    tvNull.setText("推荐功能调整中，暂时先去其他页面互动吧");
                    adapter.setEmptyView(emptyView);
                }
                return;
            }
            // A short filtered page for a man on a type 1 tab is still shown, but page 1 of
            // recommended data is requested as well.
            if (users.size() < HomePresenter.pageSize && !recommend && UserInfo.getInstance().isMan()
                    && showType == 1) {
                if (filterBean != null) {
                    filterBean.setRecommend(true);
                }
                pageNum = 1;
                presenter.loadHomeList(this, pageNum, extraCode, latitude, longitude, filterBean, false);
            }

            // Removes any header before the new list is set, so the header only returns through
            // the fallback paths.
            if (adapter.hasHeaderLayout()) {
                adapter.removeAllHeaderView();
            }
            firstListRenderBefore(users);
            adapter.setList(users);
            adapter.getLoadMoreModule().setPreLoadNumber(15);
        } else {

            if (response.getUserBases() == null || response.getUserBases().isEmpty()) {
                // For a later page with no users, if it is not recommend data, the tab is type 1
                // and fewer than 50 users are shown, the filter switches to recommend and page 1
                // reloads. Otherwise loading ends.
                if (!fromRecommend && adapter.getData().size() < 50 && showType == 1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    if (filterBean != null) {
                        filterBean.setRecommend(true);
                    }
                    pageNum = 1;
                    presenter.loadHomeList(this, pageNum, extraCode, latitude, longitude, filterBean, false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
                return;
            }
            List<UserBasesBean> shownUsers = adapter.getData();

            List<UserBasesBean> addedDataList = new ArrayList<>();
            for (UserBasesBean bean : response.getUserBases()) {
                // Drops users already in the list, using UserBasesBean.equals, so the same users
                // repeated across pages are not shown twice.
                if (!shownUsers.contains(bean)) {
                    addedDataList.add(bean);
                }
            }
            if (addedDataList.size() > 0) {
                // On page 1, for men on a type 1 tab, a null entry goes in ahead of the merged
                // batch. The preloaders and click handlers skip null entries.
                if (pageNum == 1 && UserInfo.getInstance().isMan()
                        && showType == 1) {
                    adapter.addData((UserBasesBean) null);
                    adapter.notifyDataSetChanged();
                }
                adapter.addData(addedDataList);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }

            // Adds the recommend header only on page 1, with a filter active and an empty list.
            if (!adapter.hasHeaderLayout() && !recommend && pageNum == 1
                    && adapter.getData().isEmpty()) {
                addRecommendHeaderView();
            }

            // Removes the header whenever recommend data is in use.
            if (adapter.hasHeaderLayout() && recommend) {
                adapter.removeAllHeaderView();
            }
        }

    }

    /**
     * Only a type 1 tab gets this header. The existing-header check keeps it to one header.
     */
    public final void addRecommendHeaderView() {
        if (showType != 1) {
            return;
        }
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_header, null);
        TextView tvFilter = headerView.findViewById(R.id.filter_btn);
        tvFilter.setOnClickListener(this::onFilterClick);

        if (adapter.hasHeaderLayout()) {
            return;
        }
        adapter.addHeaderView(headerView);
    }

    @Override
    public void preRecommendData(NearByResponse response) {
        if (response != null && response.getUserBases() != null) {
            cachedUsers.addAll(response.getUserBases());
        }
    }

    public boolean isFirstVideoPush = true;             // 是否第一次推荐视频

    /**
     * Video push is skipped on tabs other than type 1, during a call, while broadcasting live, and
     * while in a live room.
     */
    public final void initVideoPushData() {
        Logger.trace("nearby", "initVideoPushData showType=" + showType);
        if (showType != 1) {
            return;
        }

        if (CallConfig.isCalling) {
            return;
        }

        if (LiveConstants.isLiving) {
            return;
        }

        if (LiveStatusManager.INSTANCE.isInRoom()) {
            return;
        }

        presenter.loadVideoPushData(this);
    }

    @Override
    public void refreshVideoPushData(PushCallResponse response) {
        // Ignores empty push lists. Otherwise the presenter shows the push call on the current
        // activity.
        if (response == null || response.getUserBaseList() == null || response.getUserBaseList().isEmpty()) {
            return;
        }
        presenter.handlePushCall(this, requireActivity(), response);
    }

    public final String getSource() {
        // Any other tab type gives an empty source string in the tracking parameters and the
        // sayHello call.
        return showType == 1 ? "recommend" :
                showType == 2 ? "nearby" :
                        showType == 3 ? "good" :
                                showType == 4 ? "new" : "";
    }

    @Override
    public void bindPresenter() {
        // Creates and attaches the presenter only when none exists, so repeated binding keeps the
        // same presenter.
        if (isPresenterEmpty()) {
            presenter = new HomePresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the presenter after the base teardown, once the view is gone.
        presenter.refreshHomeData();
    }
}
