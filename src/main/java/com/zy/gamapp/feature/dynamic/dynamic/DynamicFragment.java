/*
 * Hosts the dynamic feed screen: a tab strip over a ViewPager2 of FindChildFragment pages, plus
 * buttons for notifications, publishing and family recruit. Once the view is created, the fields
 * are bound and a user-info request is sent. Whichever callback fires, onTopicLoaded builds the
 * child fragments, and only after that are the pager, tabs and click listeners wired.
 * Announcements arrive as sticky EventBus events and are queued in the popup manager when they
 * list position "2". The screen scales its density from a 375 dp design width.
 */
package com.zy.gamapp.feature.dynamic.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridge;
import com.tencent.qcloud.tim.uikit.utils.ViewKtKt;
import com.zy.gamapp.base.PagerBinder;
import com.zy.gamapp.dialogs.DynamicGuideDialog;
import com.zy.gamapp.feature.dynamic.R;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.BaseFragment;
import com.zy.gamlib.base.popmanager.PopManager;
import com.zy.gamlib.base.utils.AnnouncementUtils;
import com.zy.gamlib.bean.AnnouncementResponse;
import com.zy.gamlib.widgets.RadiusTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import chat.ChatMessageSender;

public class DynamicFragment extends BaseFragment implements CustomAdapt {
  public ImageView dynamicNotifyIcon;
  public ViewPager2 viewPager;
  public TabLayout tabLayout;
  public View topView;
  public View redDotView;
  public RadiusTextView pushDynamicButton;
  /**
   * Filled by setupTabs; its order sets each page's pager position and must line up with tabTitles
   * as passed to KtxBridge.
   */
  public List<Fragment> childFragments = new ArrayList<>();
  public String[] tabTitles = {"发现", "推荐", "关注"};

  public Map<Integer, String> tabTags = new HashMap<>();
  public ImageView familyRecruitIcon; //家族招募图标
  // ------------------ 子 Fragment 引用：用于同步 pageIndex ------------------
  public FindChildFragment recommendFragment;
  public FindChildFragment discoverFragment;
  public FindChildFragment followFragment;
  public FindChildFragment extraFragment;

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onAnnouncementStickyEvent(AnnouncementResponse response) {
    // 获取弹窗位置
    List<AnnouncementResponse.Announcement> all = response.getSystemNotices();
    List<AnnouncementResponse.Announcement> subList = new ArrayList<>();
    for (int i = 0; i < all.size(); i++) {
      AnnouncementResponse.Announcement announcement = all.get(i);
      String popupPositions = announcement.getPopupPositions();
      // One leading and one trailing comma are stripped before splitting. For example, ",1,2,"
      // becomes "1,2", splits into ["1","2"] and is kept because it holds "2". A value of just ","
      // becomes empty and is skipped.
      if (popupPositions.startsWith(",")) {
        popupPositions = popupPositions.substring(1, popupPositions.length());
      }
      if (popupPositions.endsWith(",")) {
        popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
      }
      if (!TextUtils.isEmpty(popupPositions)) {
        List<String> list = Arrays.asList(popupPositions.split(","));
        if (list != null && list.contains("2")) {
          subList.add(announcement);
        }
      }
    }
    // The dialog is queued only when at least one announcement matched, and markShown is then
    // called with the same position code.
    if (!subList.isEmpty()) {
      AnnouncementDialog announcementDialog = new AnnouncementDialog(requireContext());
      announcementDialog.setList(subList);
      announcementDialog.bindOwner(this);
      announcementDialog.setPagePosition("2");
      announcementDialog.setPriority(1000);
      PopManager.Companion.getInstance().addPop("HomeActivity", "2", announcementDialog);
      AnnouncementUtils.markShown(response, "2");
    }
  }

  @Override
  public boolean openEventBus() {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    PointReporter.Companion.reportPage("momentpage");
    if (getActivity() != null) {
      // Applies the 375 dp width basis before the base class inflates the layout; isBaseOnWidth
      // and getSizeInDp return the same basis for AutoSize's own adaptation.
      AutoSize.autoConvertDensity(getActivity(), 375, true);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void bindPresenter() {
  }

  @Override
  public void onViewCreated(View rootView, Bundle savedInstanceState) {
    super.onViewCreated(rootView, savedInstanceState);
    // Views must be bound first, because the request callback leads to initView and the next line
    // uses familyRecruitIcon, and both read these fields.
    bindViews(rootView);
    requestTopicInfo(this);
    familyRecruitIcon.setOnClickListener(v -> onFamilyRecruitClick(v));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dynamic;
  }

  public void onVisibilityChanged(boolean visibility) {
  }

  public final void bindViews(View rootView) {
    tabLayout = rootView.findViewById(R.id.tabLayout);
    viewPager = rootView.findViewById(R.id.dynamic_vp);
    dynamicNotifyIcon = rootView.findViewById(R.id.ivDynamicNotify);
    topView = rootView.findViewById(R.id.topView);
    pushDynamicButton = rootView.findViewById(R.id.pushDynamic);
    redDotView = rootView.findViewById(R.id.ivRedDos);
    familyRecruitIcon = rootView.findViewById(R.id.ivFamilyRecruit); //初始化家族UI
  }

  public void requestTopicInfo(LifecycleOwner owner) {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("userId", UserInfo.getInstance().getUserId());
    // All three outcomes go through handleTopicResponse; errors and failures pass null, and
    // because setupTabs does not read its argument, the tabs are still built.
    HttpClient.request(owner, 89, "userInfo", params,
        TopicResponse.class, new HttpCallback<TopicResponse>() {
          @Override
          public void onSuccess(TopicResponse response) {
            handleTopicResponse(DynamicFragment.this, response.getResponseBean());
          }

          @Override
          public void onError(int code, String desc) {
            handleTopicResponse(DynamicFragment.this, null);
          }

          @Override
          public void onFailure(int code, String desc) {
            handleTopicResponse(DynamicFragment.this, null);
          }
        });
  }

  /**
   * setupTabs must fill childFragments and tabTitles before initView hands them to the pager and
   * the tab bridge.
   */
  public final void onTopicLoaded(TopicResponse bean) {
    setupTabs(bean);
    initView();
  }

  //设置标签栏
  public final void setupTabs(TopicResponse bean) {
    // Clearing first keeps a repeated call from appending a second set of three pages.
    childFragments.clear();
    String[] baseTitles = {"推荐", "发现", "关注"};
    recommendFragment = FindChildFragment.newInstance(1);
    childFragments.add(recommendFragment);

    discoverFragment = FindChildFragment.newInstance(2);
    childFragments.add(discoverFragment);

    followFragment = FindChildFragment.newInstance(3);
    childFragments.add(followFragment);

    // Copies the three titles into an array of length 5; initView derives the offscreen limit from
    // that length.
    tabTitles = Arrays.copyOf(baseTitles, 5);
    // 建立index到标签名称的映射
    tabTags.put(0, "推荐tab");
    tabTags.put(1, "发现tab");
    tabTags.put(2, "关注tab");
  }

  // 同步各子 Fragment 的 pageIndex
  public final void updateChildFragments(int pageIndex) {
    if (recommendFragment != null) recommendFragment.setPageIndex(pageIndex);
    if (discoverFragment != null) discoverFragment.setPageIndex(pageIndex);
    if (followFragment != null) followFragment.setPageIndex(pageIndex);
    if (extraFragment != null) extraFragment.setPageIndex(pageIndex);
  }

  public final void initView() {
    dynamicNotifyIcon.setOnClickListener(this::onNotifyClick);
    pushDynamicButton.setOnClickListener(this::onPushDynamicClick);
    viewPager.setNestedScrollingEnabled(false);
    PagerBinder.bind(viewPager, getChildFragmentManager(), getLifecycle(), childFragments);
    // 预加载
    viewPager.setOffscreenPageLimit(tabTitles.length - 1);
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
      }
    });
    // The publish button is hidden here, so onPushDynamicClick is reached only if something shows
    // the button again.
    pushDynamicButton.setVisibility(View.GONE);
    KtxBridge.bind(viewPager, tabLayout, Arrays.asList(tabTitles));
    // Starts on the first page, the recommend fragment from setupTabs, then pushes index 0 to
    // every child so their pageIndex matches.
    viewPager.setCurrentItem(0);
    // 同步一次子 Fragment 的 pageIndex
    updateChildFragments(0);
  }

  // 通知图标点击
  private void onNotifyClick(View view) {
    DynamicNotifyCenterActivity.start(getContext());
  }

  // 发布动态
  private void onPushDynamicClick(View view) {
    PointReporter.Companion.reportClick("moment_post_click");
    // SPUtils returns false for an unset key, so the first tap shows the guide and later taps open
    // the publisher directly.
    if (!SPUtils.getInstance().getBoolean("sp_first_release_dynamic")) {
      showGuideDialog();
    } else {
      openPublish();
    }
  }

  //家族招募点击
  private void onFamilyRecruitClick(View view) {
    ChatMessageSender.show(getContext(), true);
  }

  public void showGuideDialog() {
    DynamicGuideDialog dynamicGuideDialog = new DynamicGuideDialog(getContext());
    dynamicGuideDialog.setOnCallback(() -> openPublish());
    new XPopup.Builder(getContext()).asCustom(dynamicGuideDialog).show();
    // The flag is written as soon as the guide is shown, not when it is confirmed, so closing the
    // guide still skips it next time; confirming runs openPublish through the callback.
    SPUtils.getInstance().put("sp_first_release_dynamic", true);
  }


  private void openPublish() {
    NewDynamicPublishActivity.start(getActivity());
  }

  /**
   * Entry point for the HTTP callbacks; a null bean is accepted because onTopicLoaded passes it
   * only to setupTabs.
   */
  public static void handleTopicResponse(DynamicFragment fragment, TopicResponse bean) {
    fragment.onTopicLoaded(bean);
  }

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }

  @Override
  public float getSizeInDp() {
    return 375;
  }

  public void refreshData() {
    // Only the visible page is refreshed; if the fragment found at that position is not a
    // FindChildFragment, or is null, nothing happens.
    int currentPosition = viewPager.getCurrentItem();
    // 使用 ViewPager2 当前可见的 Fragment：
    Fragment fragment = ViewKtKt.findFragmentAtPosition(viewPager, getChildFragmentManager(), currentPosition);
    if (fragment instanceof FindChildFragment) {
      ((FindChildFragment) fragment).scrollToTopAndRefresh();
    }

  }
}
