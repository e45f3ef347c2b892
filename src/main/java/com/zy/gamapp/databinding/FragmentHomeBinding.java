/*
 * Binds the fragment_home layout to six required children: a Space named statusBarView, a
 * TabLayout, a ViewPager2 and three image views. The constructor is private, so instances come
 * only from inflate or bind, and every route runs the same ordered null checks before any field is
 * set.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bcm.panliao.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivSearchParty;

  public final AppCompatImageView rightIcon;

  /**
   * statusBarView is declared as Space, so a widget of another class under that id fails at the
   * generic cast in bind instead of being reported as missing.
   */
  public final Space statusBarView;

  public final TabLayout tabLayout;

  public final ImageView topImg;

  public final ViewPager2 viewPager2;

  private FragmentHomeBinding(ConstraintLayout rootView,
      ImageView ivSearchParty, AppCompatImageView rightIcon,
      Space statusBarView, TabLayout tabLayout, ImageView topImg,
      ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivSearchParty = ivSearchParty;
    this.rightIcon = rightIcon;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.topImg = topImg;
    this.viewPager2 = viewPager2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate(inflater, container, true) inflates against container for its LayoutParams and adds
   * the root with addView. It returns a binding whose getRoot() is that added view. With false,
   * the same root is returned unattached for the caller to place.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    int id;
    // The first null lookup ends the checks. A layout with every child except viewPager2 passes
    // five checks and fails on the sixth, so the message names viewPager2.
    missingId: {
      id = R.id.ivSearchParty;
      ImageView ivSearchParty = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchParty == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      Space statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, ivSearchParty, rightIcon,
          statusBarView, tabLayout, topImg, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
