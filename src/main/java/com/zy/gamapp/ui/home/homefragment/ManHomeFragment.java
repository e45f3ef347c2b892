/*
 * Runs the home screen's tabbed pager. It shows a single recommend page first, then asks the
 * presenter for topics and rebuilds the pager from the returned tab list, dropping some tab ids
 * for non-male users. Page changes update the static currentTabId and HomeTabState, and event
 * messages toggle the floating unread-message window and video mode. Sticky announcements and
 * fate-match cards are queued into PopManager under "HomeActivity". A fate-match response is
 * cached and shown only after requestMatchPopup asks for it, and only while it is more than three
 * seconds from expiry.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import event.EventMessage;

import call.CallService;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridge;
import com.tencent.qcloud.tim.uikit.utils.ViewKtKt;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.dialogs.HomeUserFilterDialog;
import com.zy.gamapp.dialogs.MatchCardTipDialog;
import com.zy.gamapp.dialogs.TeenModeDialog;
import com.zy.gamapp.feature.api.ApiHelper;
import com.zy.gamapp.feature.home.R;
import com.zy.gamapp.feature.home.databinding.FragmentMenHomeBinding;
import com.zy.gamapp.helper.PopupStateHelper;
import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.model.HomeTopBean;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.wiget.TaskBollView;
import com.zy.gamapp.utils.ActivityUtils2;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimerManager;
import com.zy.gamapp.widgets.NewMessageLoopView;
import com.zy.gamapp.widgets.TVLoopView;
import com.zy.gamlib.base.BaseFragment;
import com.zy.gamlib.base.popmanager.PopManager;
import com.zy.gamlib.base.utils.AnnouncementUtils;
import com.zy.gamlib.base.utils.PermissionUtils;
import com.zy.gamlib.base.utils.UrlConfig;
import com.zy.gamlib.bean.AnnouncementResponse;
import com.zy.gamlib.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import floating.FloatingWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import location.LocationHelper;

import log.Logger;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

import tab.HomeTabState;

/**
 * The ViewPager2 callback registered in onViewCreated forwards to the
 * ViewPager.OnPageChangeListener onPageSelected below, and the two scroll callbacks stay empty.
 * CustomAdapt makes AutoSize scale this screen against a 375 dp width.
 */
public class ManHomeFragment extends BaseFragment<FragmentMenHomeBinding, HomePresenter2> implements HomeView, ViewPager.OnPageChangeListener, CustomAdapt {
    public String TAG = "ManHomeFragment";

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public NewMessageLoopView messageLoopView;
    public ImageView filterIcon;
    public TVLoopView tvLoopView;
    public View topView;
    public ImageView taskGuideIcon;
    public FloatingWindow messagePopup, taskGuidePopup;
    public HomeUserFilterDialog filterDialog;

    // Pager
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept parallel to fragments and tabTitles, so index i in each list refers to the same tab.
     * setupTabs clears and refills it.
     */
    public List<Integer> tabIds = new ArrayList<>();
    public String[] tabTitles = new String[0];
    /**
     * Cleared by event 104 and set again by 105. It decides whether onHiddenChanged re-shows the
     * message window when the fragment becomes visible.
     */
    public boolean shouldShowPopup = true;
    /**
     * Copied into every fate-match response in showFateMatch. Event 169 sets it: arg 1 turns it
     * off, and any other arg turns it on.
     */
    public boolean videoMode = false;
    /**
     * Set by requestMatchPopup so that the next showFateMatch tries to show the card. It is
     * consumed on that call even if the card is not shown.
     */
    public boolean pendingMatchPopup = false;
    /**
     * Holds the latest response that passed isMatchPopupValid and has not been shown yet. It is
     * cleared when shown, when found expired in requestMatchPopup, or in onDestroy.
     */
    public FateMatchResponse pendingMatchResponse;
    /**
     * Becomes 1 when tab id 1 is in the server list or the fallback tabs are used. Otherwise it
     * keeps its earlier value, which starts at 0. It is only compared with currentTabId.
     */
    public int selectedTabId = 0;

    /**
     * Static, so every instance shares it and it outlives this fragment. It is written together
     * with HomeTabState.setCurrentTab.
     */
    public static int currentTabId = 0;
    /**
     * Per-instance guard. It is set before the preference is read, so showTeenModeDialog does its
     * check at most once per fragment instance, however often onResume runs.
     */
    public boolean teenDialogShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_men_home;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Runs 2000 ms after view creation via postDelayed. It lowers the limit that setupPager set to
     * the page count. The attach check keeps it from touching the pager after the fragment has
     * left its host.
     */
    private void limitOffscreenPages() {
        if (isDetached() || !isAdded()) {
            return;
        }
        // ViewPager2 的预加载
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Must run before showTaskGuidePopup and showMessagePopup, because both return early while
     * their anchor views are still null.
     */
    public final void bindViews(@NonNull View rootView) {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.home_vp);
        messageLoopView = rootView.findViewById(R.id.newMessageLoopView);
        filterIcon = rootView.findViewById(R.id.iv_filter);
        tvLoopView = rootView.findViewById(R.id.tvLoopView);
        topView = rootView.findViewById(R.id.topView);
        taskGuideIcon = rootView.findViewById(R.id.task_guide_iv);
        TaskBollView taskBollView = rootView.findViewById(R.id.taskBollView);
        taskBollView.bindFragment(this);
    }

    public final void bindClicks(@NonNull View rootView) {
        rootView.findViewById(R.id.iv_filter).setOnClickListener(new ClickListenerWrapper(this::onFilterClick));
        rootView.findViewById(R.id.task_guide_iv).setOnClickListener(new ClickListenerWrapper(this::onTaskGuideClick));
        rootView.findViewById(R.id.iv_rank).setOnClickListener(new ClickListenerWrapper(this::onRankClick));
    }

    @Override
    public void bindPresenter() {
        // Creates and attaches the presenter only once. After attachView, the presenter's results
        // come back through showTopics, showHomeTops and showFateMatch.
        if (isPresenterEmpty()) {
            presenter = new HomePresenter2();
            presenter.attachView(this);
        }
    }

    // ViewPager2 的初始化
    public final void setupPager(List<Fragment> fragments) {
        // Keeps every tab page alive at once. This needs a non-empty list, because ViewPager2
        // rejects an offscreen limit of 0. Each call installs a fresh adapter.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the caller's own fragment instances rather than new ones. When setupTabs
                // passes the fragments field, clearing that field later changes what this adapter
                // sees.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PointReporter.INSTANCE.reportPage("homepage");
        if (getActivity() != null) {
            // Uses the same 375 dp width-based design size that getSizeInDp and isBaseOnWidth
            // report, applied before the base class inflates the layout.
            AutoSize.autoConvertDensity(getActivity(), 375, true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // ==========================================
        // 1. 基础视图绑定
        // ==========================================
        bindViews(rootView);
        bindClicks(rootView);

        // 绑定沉浸式状态栏
        ImmersionBar.setStatusBarView(this, topView);

        // ==========================================
        // 2. 初始化弹窗 (Popup Views)
        // ==========================================
        showTaskGuidePopup();

        // ==========================================
        // 3. ViewPager 监听器
        // ==========================================
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Sends ViewPager2 selections into the same onPageSelected used for the ViewPager
                // listener interface.
                ManHomeFragment.this.onPageSelected(position);
            }
        });

        // ==========================================
        // 4. 先加载默认页签，再请求数据
        // ==========================================
        loadDefaultTabs();
        // The result arrives in showHomeTops.
        presenter.loadHomeTops(this);

        // The result arrives in showTopics, which replaces the default single page with the full
        // tab set.
        presenter.loadTopics(this, 0, 0);

        viewPager.postDelayed(this::limitOffscreenPages, 2000);

        // Targets the default page, since the topic response has not arrived yet. setupTabs later
        // moves to the server-selected tab.
        viewPager.setCurrentItem(0);
        updateHeader();

        // 绑定搜索点击事件
        dataBinding.ivSearch.setOnClickListener(this::onSearchClick);
        // Created last, after messageLoopView has been bound, because showMessagePopup returns
        // early when that view is null.
        showMessagePopup();
    }

    /**
     * 加载默认的推荐页签 (仅用于填充 ViewPager，防止初始为空)
     */
    public final void loadDefaultTabs() {
        // Gives the pager one page before topics load. tabIds stays empty here, so onPageSelected
        // leaves currentTabId unchanged for this page.
        List<Fragment> defaultFragments = new ArrayList<>();
        defaultFragments.add(MLNearByFragment.newInstance(1, "recommend"));
        setupPager(defaultFragments);
    }

    /**
     * 核心逻辑：将 TopicResponse 转换为 List<Fragment> 并显示
     */
    public final void setupTabs(TopicResponse data) {
        List<String> tabTitlesList = new ArrayList<>();

        // Clears the shared lists so a second showTopics replaces the tabs instead of appending to
        // them.
        tabIds.clear();
        fragments.clear();

        int defaultShowIndex = 0;
        boolean hasNearbyTab = false;

        if (data != null && data.getHomeTabs() != null && !data.getHomeTabs().isEmpty()) {
            for (int i = 0; i < data.getHomeTabs().size(); i++) {
                int id = data.getHomeTabs().get(i).getId();
                TopicResponse.Topic topic = data.getHomeTabs().get(i);
                boolean isSelect = data.getHomeTabs().get(i).isSelected();

                // Tabs 5 and 6 are dropped completely for non-male users. So when they reach the
                // next block, the user is male and gets BeautyMaleUserFragment.
                if ((id == 5 || id == 6) && !UserInfo.getInstance().isMan()) {
                    continue;
                }

                Fragment fragment;
                if (id == 5 || id == 6) {
                    if (UserInfo.getInstance().isMan()) {
                        fragment = NearByMaleFragment.Companion.newInstance(id);
                    } else {
                        fragment = MLNearByFragment.newInstance(data.getHomeTabs().get(i).getId(), topic.getCode());
                    }
                } else {
                    fragment = MLNearByFragment.newInstance(data.getHomeTabs().get(i).getId(), topic.getCode());
                }

                fragments.add(fragment);
                tabTitlesList.add(data.getHomeTabs().get(i).getRemake());
                tabIds.add(id);

                // The index is counted among the kept tabs, not the server list, because skipped
                // tabs shift positions. Example: a non-male user with server tabs [5, 1 selected,
                // 2] gets tabIds [1, 2] and index 0. If several tabs are selected, the last one
                // wins.
                if (isSelect) {
                    // position of this tab among the shown tabs
                    defaultShowIndex = tabIds.size() - 1;
                }

                if (id == 1) {
                    selectedTabId = id;
                }
                if (id == 2) {
                    hasNearbyTab = true;
                }
            }

            // Every tab was skipped: the fixed tabs below.
            if (tabIds.isEmpty()) {
                setupTabs(null);
                return;
            }
            this.tabTitles = tabTitlesList.toArray(new String[]{});
        } else {
            // Used when the response is null or has no tab this user is shown (a non-male user is
            // not shown tabs 5 and 6). It builds two fixed tabs with ids 1
            // and 4: male users get NearByMaleFragment pages, and others get MLNearByFragment
            // pages.
            this.tabTitles = new String[]{"推荐", "新人"};
            if (UserInfo.getInstance().isMan()) {
                Fragment recommendFragment = NearByMaleFragment.Companion.newInstance(1);
                Fragment newFragment = NearByMaleFragment.Companion.newInstance(4);
                fragments.add(recommendFragment);
                fragments.add(newFragment);
            } else {
                Fragment recommendFragment = MLNearByFragment.newInstance(1, "recommend");
                Fragment newFragment = MLNearByFragment.newInstance(4, "newcomer");
                fragments.add(recommendFragment);
                fragments.add(newFragment);
            }
            this.tabIds.add(1);
            this.tabIds.add(4);
            defaultShowIndex = 0;
            selectedTabId = 1;
        }

        // Stored in the current user's own preferences. It is false whenever the fallback tabs are
        // used or tab 2 is missing.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_has_nearby", hasNearbyTab);

        // Both branches keep at least one tab.
        currentTabId = tabIds.get(defaultShowIndex);
        HomeTabState.setCurrentTab(currentTabId);

        if (selectedTabId == currentTabId && UserInfo.getInstance().isMan()) {
            dataBinding.ivFilter.setVisibility(View.GONE);
        } else {
            dataBinding.ivFilter.setVisibility(View.GONE);
        }

        setupPager(fragments);

        // Titles are passed in the same order as the fragments, so tab i labels page i.
        KtxBridge.bind(viewPager, tabLayout, Arrays.asList(tabTitles));
        viewPager.setCurrentItem(defaultShowIndex);
        // Only bounds-checks the position against tabTitles.
        updateTabState(defaultShowIndex);
    }

    @Override
    public void showTopics(TopicResponse data) {
        setupTabs(data);
    }

    @Override
    public void onPageSelected(int position) {
        // Position can exceed tabIds, for example on the default page before topics arrive.
        // currentTabId then keeps its previous value.
        if (tabIds.size() > position) {
            currentTabId = tabIds.get(position);
            HomeTabState.setCurrentTab(currentTabId);
        }

        // Location starts only if permission is already granted. Nothing here asks for it.
        if (currentTabId == 2 && PermissionUtils.hasPermissions(requireContext(), PermissionUtils.LOCATION_PERMISSIONS)) {
            LocationHelper.startLocation();
        }

        updateTabState(position);

        if (currentTabId == selectedTabId && UserInfo.getInstance().isMan()) {
            filterIcon.setVisibility(View.GONE);
        } else {
            filterIcon.setVisibility(View.GONE);
        }

        // Leaving the first page closes the filter dialog if it is showing. The XPopup builder is
        // pointed at the same filterDialog instance before dismiss is called.
        if (position != 0) {
            if (filterDialog != null && filterDialog.isShow()) {
                new XPopup.Builder(getContext())
                        .navigationBarColor(android.R.color.black)
                        .isDestroyOnDismiss(true)
                        .shadowBgColor(0)
                        .asCustom(filterDialog)
                        .dismiss();
            }
        }

        // Any playing audio stops on every tab switch, as it also does in onPause.
        AudioPlayer.getInstance().stopPlay();

        if (currentTabId == 5) {
            PointReporter.INSTANCE.reportClick("pretty_tag_click");
        }

        if (currentTabId == 6) {
            PointReporter.INSTANCE.reportClick("special_offer_click");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event.getCode() == 19) {
        }
        if (event.getCode() == 61) {
            // Code 61 rebuilds the loop view from the unread list and shows or hides the floating
            // window to match. An empty list hides both.
            ArrayList messageList = ConversationManagerKit.getInstance().getUnReadMessageList();
            Logger.error(TAG, "onMessageEvent unReadMessageList size = " + messageList.size());
            if (messageList.size() > 0) {
                messageLoopView.setMessages(getActivity(), messageList);
                messageLoopView.setVisibility(View.VISIBLE);
                messagePopup.showContent();
            } else {
                messageLoopView.setVisibility(View.GONE);
                messagePopup.hideContent();
            }
        }
        if (event.getCode() == 43) {
            updateHeader();
            // Code 43 hides the search icon unless "sp_is_invalid_mode" is true; SPUtils returns
            // false when the key is missing.
            if (!SPUtils.getInstance().getBoolean("sp_is_invalid_mode")) {
                dataBinding.ivSearch.setVisibility(View.GONE);
            }
        }
        if (event.getCode() == 85) {
            showFilterDialog();
        }

        if (event.getCode() == 86) {

        }
        if (event.getCode() == 88) {
            // This return leaves the whole handler. That is harmless because no other branch can
            // match code 88.
            if (messageLoopView == null || messagePopup == null) {
                return;
            }
            messageLoopView.setVisibility(View.GONE);
            messagePopup.hideContent();
            EventBus.getDefault().removeStickyEvent(event);
        }
        if (event.getCode() == 104) {
            // Code 104 hides the message window and clears shouldShowPopup, which blocks
            // re-showing in onHiddenChanged until code 105 arrives.
            if (dataBinding == null || dataBinding.newMessageLoopView != null) {
                if (messagePopup != null) {
                    messagePopup.hide();
                    shouldShowPopup = false;
                }
            }
        }
        if (event.getCode() == 105) {
            shouldShowPopup = true;
        }
        if (event.getCode() == 169) {
            if (event.getArg() == 1) {
                videoMode = false;
            } else {
                videoMode = true;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse announcement) {
        // popupPositions is a comma list. One leading and one trailing comma are removed, the rest
        // is split, and the notice is kept only if one item equals "1". Example: ",1,3," becomes
        // "1,3", which splits to ["1","3"] and is kept. "11" is not kept.
        List<AnnouncementResponse.Announcement> announcementNotices = new ArrayList<>();
        List<AnnouncementResponse.Announcement> systemNotices = announcement.getSystemNotices();
        for (int i = 0; i < systemNotices.size(); i++) {
            AnnouncementResponse.Announcement announcementNotice = systemNotices.get(i);
            String popupPositions = announcementNotice.getPopupPositions();
            if (popupPositions.startsWith(",")) {
                popupPositions = popupPositions.substring(1, popupPositions.length());
            }
            if (popupPositions.endsWith(",")) {
                popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
            }
            if (!TextUtils.isEmpty(popupPositions)) {
                String[] positions = popupPositions.split(",");
                List<String> list = Arrays.asList(positions);
                if (list != null && list.contains("1")) {
                    announcementNotices.add(announcementNotice);
                }
            }
        }
        // All matching notices go into one dialog queued with priority 1000. The announcement is
        // marked shown for position "1" only when something was queued.
        if (!announcementNotices.isEmpty()) {
            AnnouncementDialog announcementDialog = new AnnouncementDialog(requireContext());
            announcementDialog.setList(announcementNotices);
            announcementDialog.bindLifecycle(this);
            announcementDialog.setPagePosition("1");
            announcementDialog.setPriority(1000);
            PopManager.Companion.getInstance().addPop("HomeActivity", "1", announcementDialog);

            AnnouncementUtils.markShown(announcement, "1");
        }
    }

    /**
     * Returns true only when the card was queued. It returns false when the fragment is not
     * attached, the data is invalid or expiring, or another popup is already showing. On false,
     * callers keep pendingMatchResponse.
     */
    public final boolean showMatchCardTip(FateMatchResponse data) {
        if (getContext() == null || getActivity() == null || !isAdded()) {
            return false;
        }
        if (!isMatchPopupValid(data)) {
            return false;
        }
        if (PopupStateHelper.isShowing()) {
            return false;
        }
        MatchCardTipDialog dialog = new MatchCardTipDialog(requireContext());
        dialog.setData(data);
        dialog.setPriority(700);
        dialog.bindLifecycle(this);
        dialog.setCallback(this::onMatchCardDismissed);
        dialog.setDismissTargetView(tabLayout);
        // Queued on the same page and position as the announcement dialog, with priority 700
        // against the announcement's 1000.
        PopManager.Companion.getInstance().addPop("HomeActivity", "1", dialog);
        return true;
    }

    public final void onMatchCardDismissed() {
    }

    @Override
    public void showFateMatch(FateMatchResponse data) {
        // Called after every requestFateMatch, from onResume and from requestMatchPopup. Valid
        // data is always cached, but a card is attempted only when pendingMatchPopup was set. If
        // that attempt fails, the response stays cached for the next request.
        if (data == null) {
            return;
        }
        data.setVideo(videoMode);
        cacheMatchResponse(data);
        if (pendingMatchPopup) {
            pendingMatchPopup = false;
            if (showMatchCardTip(data)) {
                pendingMatchResponse = null;
            }
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The icon switches to the selected variant when a filter is active. EventMessage 41 carries
     * the chosen filter bean either way.
     */
    private void onFilterChanged(HomeFilterBean homeFilterBean, boolean isFiltered) {
        if (!isFiltered) {
            filterIcon.setImageResource(R.mipmap.zentetec_ic_home_filter);
        } else {
            filterIcon.setImageResource(com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_home_filter_sel);
        }
        EventBus.getDefault().post(new EventMessage(41, homeFilterBean));
    }

    @Override
    public void onDestroyView() {
        // Detaches and nulls both windows so later hidden-state changes and events skip them.
        // onDestroy repeats this behind the same null checks.
        if (messagePopup != null) {
            messagePopup.detach();
            messagePopup = null;
        }
        if (taskGuidePopup != null) {
            taskGuidePopup.detach();
            taskGuidePopup = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, both windows are detached and hidden. On show, they are re-attached to their
        // anchor views, and the message window only while shouldShowPopup is true.
        if (hidden) {
            if (messagePopup != null) {
                messagePopup.detach();
                messagePopup.hide();
            }
            if (taskGuidePopup != null) {
                taskGuidePopup.detach();
                taskGuidePopup.hide();
            }
        } else {
            if (messagePopup != null && shouldShowPopup) {
                messagePopup.attach(messageLoopView);
                messagePopup.show();
            }
            if (taskGuidePopup != null) {
                taskGuidePopup.attach(taskGuideIcon);
                taskGuidePopup.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (messagePopup != null) {
            messagePopup.detach();
            messagePopup = null;
        }
        if (taskGuidePopup != null) {
            taskGuidePopup.detach();
            taskGuidePopup = null;
        }
        // Cancels the timer registered under the "home_tv" key.
        TimerManager.getInstance().cancel("home_tv");
        if (CallService.get() != null) {
            CallService.get().onHomeDestroyed();
        }
        pendingMatchResponse = null;
        // Resets the shared popup flag and empties every queued pop, so a later home screen starts
        // with a free queue and showMatchCardTip is not blocked.
        PopupStateHelper.setShowing(false);
        PopManager.Companion.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume fetches fate-match data. The result is cached but only shown if
        // requestMatchPopup set pendingMatchPopup.
        presenter.loadFateMatch(this);
        showTeenModeDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlay();
    }

    public final void updateTabState(int position) {
        // Only checks the range; no tab state changes here.
        if (position < 0 || position >= tabTitles.length) {
            return;
        }
    }

    @Override
    public void showHomeTops(ArrayList<HomeTop> tops) {
        for (int i = 0; i < tops.size(); i++) {
            HomeTop homeTop = tops.get(i);
        }
        // splitList is called with 3, and each returned sublist becomes one HomeTopBean. The built
        // list is only logged.
        ArrayList allList = AnnouncementUtils.splitList(tops, 3);
        List<HomeTopBean> homeTopList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            ArrayList<HomeTop> list = (ArrayList<HomeTop>) allList.get(i);
            HomeTopBean bean = new HomeTopBean();
            bean.setList(list);
            homeTopList.add(bean);
        }
        Logger.debug(TAG, "getHomeTopList: " + homeTopList.size());
    }

    public final void cacheMatchResponse(FateMatchResponse data) {
        if (isMatchPopupValid(data)) {
            pendingMatchResponse = data;
        }
    }

    public final boolean isMatchPopupValid(FateMatchResponse data) {
        if (data == null || !data.isShowPopup()) {
            return false;
        }
        // Valid when the expiry, normalised to milliseconds, is more than 3000 ms ahead. Example:
        // expireTime 1,700,000,010 in seconds becomes 1,700,000,010,000 ms. With the clock at
        // 1,700,000,000,000, that is 10,000 ms ahead, so it is valid.
        return toMillis(data.getExpireTime()) - System.currentTimeMillis() > 3 * 1000L;
    }

    public final long toMillis(long ts) {
        // Zero or negative values are returned as they are, so they always count as expired.
        // Values below 100,000,000,000 are treated as seconds and multiplied by 1000; larger
        // values are taken as milliseconds already.
        if (ts <= 0) {
            return ts;
        }
        if (ts < 100000000000L) {
            return ts * 1000;
        }
        return ts;
    }

    /**
     * Prefers a cached card that is still valid. An expired cache is dropped. If there is no
     * cache, or the show fails, it sets pendingMatchPopup and requests fresh data, which
     * showFateMatch then uses.
     */
    public void requestMatchPopup() {
        if (presenter == null) {
            return;
        }
        if (pendingMatchResponse != null) {
            if (isMatchPopupValid(pendingMatchResponse)) {
                if (showMatchCardTip(pendingMatchResponse)) {
                    pendingMatchResponse = null;
                    return;
                }
            } else {
                pendingMatchResponse = null;
            }
        }
        pendingMatchPopup = true;
        presenter.loadFateMatch(this);
    }

    /**
     * Opens the user filter dialog.
     */
    public void openFilter() {
        showFilterDialog();
    }

    /**
     * 重新搜索（点击"搜索"按钮）
     */
    public void triggerSearch() {
        dataBinding.ivSearch.performClick();
    }

    public final void showMessagePopup() {
        if (messageLoopView == null || getActivity() == null) {
            return;
        }
        // The x position is the screen width minus 151 dp. The y position is 78% of the screen
        // height minus the navigation bar height when that bar is visible. Example: at 2400 px
        // height with a 126 px bar, 1872 − 126 = 1746.
        messagePopup = new FloatingWindow.Builder(getContext(), messageLoopView)
                .setDraggable(false)
                .setAttachToEdge(true)
                .setAutoHide(false)
                .setPosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 151),
                        (int) (ScreenUtils.getScreenHeight() * 0.78) - (BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0))
                .build();
        messagePopup.show();
    }

    public final void showTaskGuidePopup() {
        if (taskGuideIcon == null) {
            return;
        }
        // Same layout as the message window, but with a 75 dp inset from the right edge and 68% of
        // the screen height.
        taskGuidePopup = new FloatingWindow.Builder(getContext(), taskGuideIcon)
                .setDraggable(false)
                .setAttachToEdge(true)
                .setAutoHide(false)
                .setPosition(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 75),
                        (int) (ScreenUtils.getScreenHeight() * 0.68) - (BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0))
                .build();
        taskGuidePopup.show();
    }

    public void showFilterDialog() {
        // The dialog is built once and reused, so its callback to onFilterChanged and its filter
        // state last across openings.
        if (filterDialog == null) {
            filterDialog = new HomeUserFilterDialog(getContext());
            filterDialog.setCallback((homeFilterBean, isFiltered) -> {
                onFilterChanged(homeFilterBean, isFiltered);
            });
        }
        new XPopup.Builder(getContext())
                .navigationBarColor(android.R.color.black)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .shadowBgColor(0)
                .asCustom(filterDialog)
                .show();
    }

    public void openTaskGuide() {
        // Skipped when the context is no longer alive or CallService has no instance.
        if (!ActivityUtils2.checkAvailable(getContext())) {
            return;
        }
        if (CallService.get() != null) {
            CallService.get().showTaskGuide(getChildFragmentManager());
        }
    }

    public void refreshData() {
        // Refreshes only the visible page, choosing the refresh call by fragment type. Any other
        // page type is ignored.
        Fragment fragment = ViewKtKt.findFragmentAtPosition(viewPager, getChildFragmentManager(), viewPager.getCurrentItem());
        if (fragment instanceof MLNearByFragment) {
            MLNearByFragment nearByFragment = (MLNearByFragment) fragment;
            nearByFragment.scrollToTopAndRefresh();
        } else if (fragment instanceof MLNearByFragment) {
            MLNearByFragment nearByFragment = (MLNearByFragment) fragment;
            nearByFragment.scrollToTopAndRefresh();
        } else if (fragment instanceof NearByMaleFragment) {
            NearByMaleFragment nearByMaleFragment = (NearByMaleFragment) fragment;
            nearByMaleFragment.refreshData();
        }
    }

    public final void showTeenModeDialog() {
        // Shown at most once per user, tracked by "sp_teen_mode_dialog" in that user's
        // preferences. The preference is written right after the show call.
        if (teenDialogShown) {
            return;
        }
        teenDialogShown = true;
        boolean alreadyShown = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_teen_mode_dialog", false);
        if (alreadyShown) {
            return;
        }
        TeenModeDialog dialog = new TeenModeDialog(getContext());
        new XPopup.Builder(getContext())
                .hasBlurBg(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_teen_mode_dialog", true);
    }

    public final void updateHeader() {
    }

    private void onFilterClick(View v) {
        openFilter();
    }

    private void onTaskGuideClick(View v) {
        openTaskGuide();
    }

    private void onRankClick(View v) {
        // Opens the rank page in WebActivity using the URL from UrlConfig.RANK_PATH.
        WebActivity.start(requireContext(), UrlConfig.getUrl(UrlConfig.RANK_PATH), "榜单");
    }

    private void onSearchClick(View v) {
        ApiHelper.Router.openSearch(getContext());
    }

}
