/*
 * Holds typed references for the view_tv_loop_inner layout, whose ConstraintLayout root wraps a
 * single Banner. inflate creates the layout and delegates to bind. bind finds the banner by id and
 * fails with an exception naming the id when the banner is absent.
 */
package com.zy.gamapp.feature.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zy.banner.Banner;
import com.zy.gamapp.feature.dynamic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTvLoopInnerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Banner banner;

  public final ConstraintLayout clTvLoop;

  private ViewTvLoopInnerBinding(ConstraintLayout rootView, Banner banner,
      ConstraintLayout clTvLoop) {
    this.rootView = rootView;
    this.banner = banner;
    this.clTvLoop = clTvLoop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewTvLoopInnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTvLoopInnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; it is added through addView only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tv_loop_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTvLoopInnerBinding bind(View rootView) {
    // The lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // clTvLoop is the root itself, so it is cast instead of looked up; a root that is not a
      // ConstraintLayout throws here.
      ConstraintLayout clTvLoop = (ConstraintLayout) rootView;

      return new ViewTvLoopInnerBinding((ConstraintLayout) rootView, banner, clTvLoop);
    }
    // Reached only when the banner lookup returns null; the id recorded before the lookup supplies
    // the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
