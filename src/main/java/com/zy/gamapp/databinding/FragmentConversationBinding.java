/*
 * Binds the fragment_conversation layout, a ConstraintLayout root with seventeen required
 * children: a Banner with a CircleIndicator, a BannerView, a CustomTabLayout2 next to a ViewPager,
 * a TaskBollView and several plain views. inflate builds the view tree and passes its root to
 * bind. bind resolves every child by id, in alphabetical order of the field names, before the
 * constructor runs, so the constructor only stores references. The binding holds no other state
 * and links none of its views to one another.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bcm.panliao.R;
import com.zy.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.ui.wiget.TaskBollView;
import com.zy.gamapp.widgets.BannerView;
import com.zy.gamapp.widgets.CustomTabLayout2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConversationBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers can use it without a cast.
   */
  private final ConstraintLayout rootView;

  public final Banner banner;

  public final BannerView bannerView;

  public final FrameLayout container;

  public final CustomTabLayout2 conversationTabs;

  public final ViewPager conversationVp;

  public final FrameLayout flBanner;

  public final CircleIndicator indicator;

  public final ImageView ivClearUnread;

  public final ImageView ivSort;

  public final AppCompatImageView lottieAnimView;

  public final FrameLayout lottieViewContainer;

  public final AppCompatImageView privilegeRedDot;

  public final TaskBollView taskBollView;

  /**
   * topView, view and view1 are typed as plain View, so a widget of any class with those ids
   * satisfies bind; only their presence is checked.
   */
  public final View topView;

  public final View view;

  public final View view1;

  public final ImageView voiceSayhelloImg;

  private FragmentConversationBinding(ConstraintLayout rootView, Banner banner,
      BannerView bannerView, FrameLayout container,
      CustomTabLayout2 conversationTabs, ViewPager conversationVp,
      FrameLayout flBanner, CircleIndicator indicator,
      ImageView ivClearUnread, ImageView ivSort,
      AppCompatImageView lottieAnimView, FrameLayout lottieViewContainer,
      AppCompatImageView privilegeRedDot, TaskBollView taskBollView,
      View topView, View view, View view1,
      ImageView voiceSayhelloImg) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerView = bannerView;
    this.container = container;
    this.conversationTabs = conversationTabs;
    this.conversationVp = conversationVp;
    this.flBanner = flBanner;
    this.indicator = indicator;
    this.ivClearUnread = ivClearUnread;
    this.ivSort = ivSort;
    this.lottieAnimView = lottieAnimView;
    this.lottieViewContainer = lottieViewContainer;
    this.privilegeRedDot = privilegeRedDot;
    this.taskBollView = taskBollView;
    this.topView = topView;
    this.view = view;
    this.view1 = view1;
    this.voiceSayhelloImg = voiceSayhelloImg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConversationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build LayoutParams from the
    // parent's type, so the later addView keeps the layout's declared size. Inflating with attach
    // true instead would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConversationBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, and a null result jumps past the return to the throw,
    // which reads id to name the view. An assignment dropped, or moved after its lookup, would
    // make the message name the wrong view.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.conversation_tabs;
      CustomTabLayout2 conversationTabs = ViewBindings.findChildViewById(rootView, id);
      if (conversationTabs == null) {
        break missingId;
      }

      id = R.id.conversation_vp;
      ViewPager conversationVp = ViewBindings.findChildViewById(rootView, id);
      if (conversationVp == null) {
        break missingId;
      }

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_clear_unread;
      ImageView ivClearUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivClearUnread == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.lottieAnimView;
      AppCompatImageView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.lottieViewContainer;
      FrameLayout lottieViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewContainer == null) {
        break missingId;
      }

      id = R.id.privilege_red_dot;
      AppCompatImageView privilegeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRedDot == null) {
        break missingId;
      }

      id = R.id.taskBollView;
      TaskBollView taskBollView = ViewBindings.findChildViewById(rootView, id);
      if (taskBollView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.voice_sayhello_img;
      ImageView voiceSayhelloImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceSayhelloImg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast still throws ClassCastException,
      // instead of the NullPointerException below, if the view passed to bind is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentConversationBinding((ConstraintLayout) rootView, banner, bannerView,
          container, conversationTabs, conversationVp, flBanner, indicator, ivClearUnread, ivSort,
          lottieAnimView, lottieViewContainer, privilegeRedDot, taskBollView, topView, view, view1,
          voiceSayhelloImg);
    }
    // getResourceName returns a name of the form package:type/entry. A layout lacking taskBollView
    // therefore produces "Missing required view with ID: " followed by a name ending in
    // :id/taskBollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
