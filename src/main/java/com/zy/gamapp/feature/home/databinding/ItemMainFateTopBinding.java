/*
 * Binds the item_main_fate_top layout, a FrameLayout root holding one FateView found by the
 * fateView id. inflate creates the tree, optionally adds it to a parent, and passes it to bind,
 * which throws if the FateView is absent.
 */
package com.zy.gamapp.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.feature.home.R;
import com.zy.gamapp.widgets.FateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainFateTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FateView fateView;

  private ItemMainFateTopBinding(@NonNull FrameLayout rootView, @NonNull FateView fateView) {
    this.rootView = rootView;
    this.fateView = fateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFateTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFateTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_main_fate_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFateTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fateView;
      FateView fateView = ViewBindings.findChildViewById(rootView, id);
      if (fateView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the FateView lookup
      // has passed.
      return new ItemMainFateTopBinding((FrameLayout) rootView, fateView);
    }
    // The only lookup is fateView, so this message always names R.id.fateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
