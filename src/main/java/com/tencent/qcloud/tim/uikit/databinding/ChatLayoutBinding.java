/*
 * Holds a direct reference to every child view of the chat screen layout, so callers reach each
 * view through a field instead of repeated lookups. inflate builds the layout and hands its root
 * to bind. bind looks up each required child by resource id in a fixed order and builds the object
 * only when all of them are found. If one is not found, it throws an exception that names the
 * first missing id. All references are final and are set once by the private constructor, so an
 * instance never changes after bind returns.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.NewInputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.view.AirdropView;
import com.tencent.qcloud.tim.uikit.modules.view.ChatTitleBarView;
import com.tencent.qcloud.tim.uikit.modules.view.DraggableFrameLayout;
import com.tencent.qcloud.tim.uikit.modules.view.MarqueeView;
import com.tencent.qcloud.tim.uikit.modules.view.RadiusTextView;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.PanelSwitchLayout;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.content.RelativeContentContainer;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.PanelContainer;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.PanelView;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamlib.widgets.StrokeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts the view it receives to
   * FrameLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is a child of rootView found by bind. None can be null, because bind
   * refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final AirdropView airdropView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView chatAtTextView;

  /**
   * The input and message layouts are required like every other view, so a layout variant that
   * leaves out either one cannot be bound at all.
   */
  @NonNull
  public final NewInputLayout chatInputLayout;

  @NonNull
  public final MessageLayout chatMessageLayout;

  @NonNull
  public final RelativeContentContainer chatRl;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  @NonNull
  public final ConstraintLayout clFinishingPk;

  @NonNull
  public final ComboClickView clikeComboView;

  @NonNull
  public final AppCompatImageView closeVideoBtn;

  @NonNull
  public final DraggableFrameLayout draggableFrameLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout giftEmojiLl;

  @NonNull
  public final RecyclerView giftEmojiRcv;

  @NonNull
  public final CircleIndicator guideIndicator;

  @NonNull
  public final ImageView ivFinishingPkBg;

  @NonNull
  public final ImageView ivLoveTree;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llTitleBg;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final AppCompatImageView newPeopleLeader;

  @NonNull
  public final LinearLayoutCompat notice;

  @NonNull
  public final AppCompatTextView noticeTextView;

  /**
   * Typed as a plain View, so bind stores whatever it finds under this id without a cast, and any
   * view class is accepted.
   */
  @NonNull
  public final View onLineSpace;

  @NonNull
  public final RecyclerView onlineMemberList;

  @NonNull
  public final AppCompatImageView onlineMemberListMore;

  @NonNull
  public final ConstraintLayout onlineMemberListWrapper;

  /**
   * panelAddition and panelEmotion share the PanelView type and differ only by the id each is
   * found under. If the two ids were exchanged in the layout, both would still bind and nothing
   * would report the mix-up.
   */
  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final FrameLayout startVideoBtn;

  @NonNull
  public final ChatTitleBarView titleBar;

  @NonNull
  public final ConstraintLayout topHeader;

  /**
   * Like onLineSpace, this is a plain View, so bind performs no cast for it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBottom;

  /**
   * The three StrokeTextView fields are filled from the ids ending in 1, 2 and 3 respectively, in
   * that order.
   */
  @NonNull
  public final StrokeTextView tvFinishingStatus1;

  @NonNull
  public final StrokeTextView tvFinishingStatus2;

  @NonNull
  public final StrokeTextView tvFinishingStatus3;

  @NonNull
  public final RadiusTextView tvLiving;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ConstraintLayout videoPanel;

  @NonNull
  public final FrameLayout videoShowContainer;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Private, so instances only come from bind, which passes non-null arguments only. Many
   * parameters share a type, so the argument order in bind must match this list exactly. For
   * example, swapping the ivMask and ivTitleBg arguments still compiles but stores each view in
   * the other's field.
   */
  private ChatLayoutBinding(@NonNull FrameLayout rootView, @NonNull AirdropView airdropView,
      @NonNull Banner banner, @NonNull FrameLayout bannerLayout, @NonNull FrameLayout bannerView,
      @NonNull ImageView bgIv, @NonNull TextView chatAtTextView,
      @NonNull NewInputLayout chatInputLayout, @NonNull MessageLayout chatMessageLayout,
      @NonNull RelativeContentContainer chatRl, @NonNull TitleBarLayout chatTitleBar,
      @NonNull ConstraintLayout clFinishingPk, @NonNull ComboClickView clikeComboView,
      @NonNull AppCompatImageView closeVideoBtn,
      @NonNull DraggableFrameLayout draggableFrameLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout giftEmojiLl, @NonNull RecyclerView giftEmojiRcv,
      @NonNull CircleIndicator guideIndicator, @NonNull ImageView ivFinishingPkBg,
      @NonNull ImageView ivLoveTree, @NonNull ImageView ivMask, @NonNull ImageView ivTitleBg,
      @NonNull LinearLayout llTitleBg, @NonNull MarqueeView marqueeView,
      @NonNull AppCompatImageView newPeopleLeader, @NonNull LinearLayoutCompat notice,
      @NonNull AppCompatTextView noticeTextView, @NonNull View onLineSpace,
      @NonNull RecyclerView onlineMemberList, @NonNull AppCompatImageView onlineMemberListMore,
      @NonNull ConstraintLayout onlineMemberListWrapper, @NonNull PanelView panelAddition,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull FrameLayout startVideoBtn,
      @NonNull ChatTitleBarView titleBar, @NonNull ConstraintLayout topHeader,
      @NonNull View topView, @NonNull TextView tvBottom,
      @NonNull StrokeTextView tvFinishingStatus1, @NonNull StrokeTextView tvFinishingStatus2,
      @NonNull StrokeTextView tvFinishingStatus3, @NonNull RadiusTextView tvLiving,
      @NonNull TextView tvNext, @NonNull ConstraintLayout videoPanel,
      @NonNull FrameLayout videoShowContainer, @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.airdropView = airdropView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.bannerView = bannerView;
    this.bgIv = bgIv;
    this.chatAtTextView = chatAtTextView;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatRl = chatRl;
    this.chatTitleBar = chatTitleBar;
    this.clFinishingPk = clFinishingPk;
    this.clikeComboView = clikeComboView;
    this.closeVideoBtn = closeVideoBtn;
    this.draggableFrameLayout = draggableFrameLayout;
    this.frameLayout = frameLayout;
    this.giftEmojiLl = giftEmojiLl;
    this.giftEmojiRcv = giftEmojiRcv;
    this.guideIndicator = guideIndicator;
    this.ivFinishingPkBg = ivFinishingPkBg;
    this.ivLoveTree = ivLoveTree;
    this.ivMask = ivMask;
    this.ivTitleBg = ivTitleBg;
    this.llTitleBg = llTitleBg;
    this.marqueeView = marqueeView;
    this.newPeopleLeader = newPeopleLeader;
    this.notice = notice;
    this.noticeTextView = noticeTextView;
    this.onLineSpace = onLineSpace;
    this.onlineMemberList = onlineMemberList;
    this.onlineMemberListMore = onlineMemberListMore;
    this.onlineMemberListWrapper = onlineMemberListWrapper;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.startVideoBtn = startVideoBtn;
    this.titleBar = titleBar;
    this.topHeader = topHeader;
    this.topView = topView;
    this.tvBottom = tvBottom;
    this.tvFinishingStatus1 = tvFinishingStatus1;
    this.tvFinishingStatus2 = tvFinishingStatus2;
    this.tvFinishingStatus3 = tvFinishingStatus3;
    this.tvLiving = tvLiving;
    this.tvNext = tvNext;
    this.videoPanel = videoPanel;
    this.videoShowContainer = videoShowContainer;
    this.voiceRecordingView = voiceRecordingView;
  }

  /**
   * Returns the same view that was passed to bind, on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout attributes on the root element, so the
   * caller must supply layout parameters when it adds the root to a container.
   */
  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attach is false. This lets the parent generate the root's
    // layout parameters from the XML while inflate still returns the layout's own root rather than
    // the parent. If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup currently in progress. When the block is left early it
    // still holds the failing id, and the code after the block uses it to name the missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw below. The return inside the block
    // runs only when every lookup has succeeded, so reaching the code after the block always means
    // a view was missing. Because lookups stop at the first failure, only the earliest missing id
    // is reported. For example, if both banner and tvNext are absent, the message names banner.
    missingId: {
      id = R.id.airdropView;
      // Each result takes its field's type. A view that has the right id but the wrong class
      // raises ClassCastException here rather than the missing-view exception.
      AirdropView airdropView = ViewBindings.findChildViewById(rootView, id);
      if (airdropView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.chat_at_text_view;
      TextView chatAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatAtTextView == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      NewInputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      // A lookup that returns null stops binding at this step, and none of the views later in the
      // order are looked up.
      MessageLayout chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_rl;
      RelativeContentContainer chatRl = ViewBindings.findChildViewById(rootView, id);
      if (chatRl == null) {
        break missingId;
      }

      id = R.id.chat_title_bar;
      TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_finishing_pk;
      ConstraintLayout clFinishingPk = ViewBindings.findChildViewById(rootView, id);
      if (clFinishingPk == null) {
        break missingId;
      }

      id = R.id.clikeComboView;
      ComboClickView clikeComboView = ViewBindings.findChildViewById(rootView, id);
      if (clikeComboView == null) {
        break missingId;
      }

      id = R.id.closeVideoBtn;
      AppCompatImageView closeVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoBtn == null) {
        break missingId;
      }

      id = R.id.draggableFrameLayout;
      DraggableFrameLayout draggableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableFrameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gift_emoji_ll;
      LinearLayout giftEmojiLl = ViewBindings.findChildViewById(rootView, id);
      if (giftEmojiLl == null) {
        break missingId;
      }

      id = R.id.gift_emoji_rcv;
      RecyclerView giftEmojiRcv = ViewBindings.findChildViewById(rootView, id);
      if (giftEmojiRcv == null) {
        break missingId;
      }

      id = R.id.guide_indicator;
      CircleIndicator guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.iv_finishing_pk_bg;
      ImageView ivFinishingPkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishingPkBg == null) {
        break missingId;
      }

      id = R.id.ivLoveTree;
      ImageView ivLoveTree = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveTree == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.llTitleBg;
      LinearLayout llTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBg == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.newPeopleLeader;
      AppCompatImageView newPeopleLeader = ViewBindings.findChildViewById(rootView, id);
      if (newPeopleLeader == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayoutCompat notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      AppCompatTextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.onLineSpace;
      // No cast is applied here, matching the plain View type of the onLineSpace field.
      View onLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (onLineSpace == null) {
        break missingId;
      }

      id = R.id.onlineMemberList;
      RecyclerView onlineMemberList = ViewBindings.findChildViewById(rootView, id);
      if (onlineMemberList == null) {
        break missingId;
      }

      id = R.id.onlineMemberListMore;
      AppCompatImageView onlineMemberListMore = ViewBindings.findChildViewById(rootView, id);
      if (onlineMemberListMore == null) {
        break missingId;
      }

      id = R.id.onlineMemberListWrapper;
      ConstraintLayout onlineMemberListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (onlineMemberListWrapper == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      // panelAddition and panelEmotion are looked up separately by their own ids, even though both
      // are PanelView.
      PanelView panelAddition = ViewBindings.findChildViewById(rootView, id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panelSwitchLayout;
      // The panel switch layout is checked only after the panel views and the container have been
      // found, because the order of lookups is fixed.
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.startVideoBtn;
      FrameLayout startVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (startVideoBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ChatTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topHeader;
      ConstraintLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.top_view;
      // As with onLineSpace, the result is stored uncast.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_finishing_status1;
      // The three status text views are looked up one after another. A failure on status 2 means
      // status 1 was found and status 3 was never tried.
      StrokeTextView tvFinishingStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishingStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_finishing_status2;
      StrokeTextView tvFinishingStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishingStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_finishing_status3;
      StrokeTextView tvFinishingStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishingStatus3 == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      RadiusTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.videoPanel;
      ConstraintLayout videoPanel = ViewBindings.findChildViewById(rootView, id);
      if (videoPanel == null) {
        break missingId;
      }

      id = R.id.videoShowContainer;
      FrameLayout videoShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoShowContainer == null) {
        break missingId;
      }

      // This is the last lookup. Passing it is the only way to reach the construction below.
      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child has been found. A root of
      // another class therefore fails with ClassCastException rather than with the missing-view
      // message.
      return new ChatLayoutBinding((FrameLayout) rootView, airdropView, banner, bannerLayout,
          bannerView, bgIv, chatAtTextView, chatInputLayout, chatMessageLayout, chatRl,
          chatTitleBar, clFinishingPk, clikeComboView, closeVideoBtn, draggableFrameLayout,
          frameLayout, giftEmojiLl, giftEmojiRcv, guideIndicator, ivFinishingPkBg, ivLoveTree,
          ivMask, ivTitleBg, llTitleBg, marqueeView, newPeopleLeader, notice, noticeTextView,
          onLineSpace, onlineMemberList, onlineMemberListMore, onlineMemberListWrapper,
          panelAddition, panelContainer, panelEmotion, panelSwitchLayout, recordingIcon,
          recordingTips, startVideoBtn, titleBar, topHeader, topView, tvBottom, tvFinishingStatus1,
          tvFinishingStatus2, tvFinishingStatus3, tvLiving, tvNext, videoPanel, videoShowContainer,
          voiceRecordingView);
    }
    // getResourceName turns the numeric id into the package:type/entry form. If the banner lookup
    // failed, for example, the message ends with the app package, then ":id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
