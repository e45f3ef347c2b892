/*
 * Inflates the dialog_task_guide layout, or wraps one already inflated, and keeps typed references
 * to its close image and its task list. Both inflate overloads end in bind. bind looks up each
 * required child in a fixed order and throws at the first one that is absent, so every instance it
 * returns has non-null fields.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bcm.panliao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTaskGuideBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView taskRcv;

  private DialogTaskGuideBinding(LinearLayout rootView, ImageView ivClose,
      RecyclerView taskRcv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.taskRcv = taskRcv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTaskGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTaskGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below, so bind receives the
    // layout's own root and not the parent, which inflate returns when it attaches. With
    // attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_task_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTaskGuideBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.task_rcv;
      RecyclerView taskRcv = ViewBindings.findChildViewById(rootView, id);
      if (taskRcv == null) {
        break missingId;
      }

      return new DialogTaskGuideBinding((LinearLayout) rootView, ivClose, taskRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
