/*
 * Binds the item_home_top layout, whose ConstraintLayout root holds one RecyclerView found by the
 * mainRcv id. inflate creates the tree, optionally adds it to a parent, and hands it to bind,
 * which fails if that child is absent.
 */
package com.zy.gamapp.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.feature.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mainRcv;

  private ItemHomeTopBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mainRcv) {
    this.rootView = rootView;
    this.mainRcv = mainRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the item root; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainRcv;
      RecyclerView mainRcv = ViewBindings.findChildViewById(rootView, id);
      if (mainRcv == null) {
        break missingId;
      }

      // Reached only if mainRcv was found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemHomeTopBinding((ConstraintLayout) rootView, mainRcv);
    }
    // Only one lookup exists, so this message can only name R.id.mainRcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
