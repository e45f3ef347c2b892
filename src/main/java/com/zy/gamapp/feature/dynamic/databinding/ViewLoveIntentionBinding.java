/*
 * Holds typed references to the children of the view_love_intention layout: two head images, two
 * circle images, two names, a love icon, an info text and a time text. Both inflate overloads
 * create the layout and pass it to bind. bind looks up each child by id and builds the instance
 * only when all nine children exist. The root layout also serves as clLoveIntentionBg, and a
 * missing child ends construction with an exception that names its id.
 */
package com.zy.gamapp.feature.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zy.gamapp.feature.dynamic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoveIntentionBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object stored in clLoveIntentionBg.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clLoveIntentionBg;

  public final ImageView ivLeftCircle;

  public final ImageView ivLeftHead;

  public final ImageView ivLove;

  public final ImageView ivRightCircle;

  public final ImageView ivRightHead;

  public final TextView tvInfo;

  public final TextView tvLeftName;

  public final TextView tvRightName;

  public final TextView tvTime;

  private ViewLoveIntentionBinding(ConstraintLayout rootView,
      ConstraintLayout clLoveIntentionBg, ImageView ivLeftCircle,
      ImageView ivLeftHead, ImageView ivLove, ImageView ivRightCircle,
      ImageView ivRightHead, TextView tvInfo, TextView tvLeftName,
      TextView tvRightName, TextView tvTime) {
    this.rootView = rootView;
    this.clLoveIntentionBg = clLoveIntentionBg;
    this.ivLeftCircle = ivLeftCircle;
    this.ivLeftHead = ivLeftHead;
    this.ivLove = ivLove;
    this.ivRightCircle = ivRightCircle;
    this.ivRightHead = ivRightHead;
    this.tvInfo = tvInfo;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  public static ViewLoveIntentionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLoveIntentionBinding inflate(LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so attachment happens only through addView below;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_love_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast throws ClassCastException; any required child
   * id missing under it ends in a NullPointerException.
   */
  public static ViewLoveIntentionBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // The background is the root itself, not a child, so it needs no lookup and no null check.
      ConstraintLayout clLoveIntentionBg = (ConstraintLayout) rootView;

      id = R.id.iv_left_circle;
      ImageView ivLeftCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCircle == null) {
        // Leaves the labelled block with id still holding the id of the child that was not found,
        // which the code after the block reports.
        break missingId;
      }

      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_right_circle;
      ImageView ivRightCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCircle == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewLoveIntentionBinding((ConstraintLayout) rootView, clLoveIntentionBg,
          ivLeftCircle, ivLeftHead, ivLove, ivRightCircle, ivRightHead, tvInfo, tvLeftName,
          tvRightName, tvTime);
    }
    // Reached only through a break; getResourceName turns the last recorded id into a readable
    // name, so a missing tv_time is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
