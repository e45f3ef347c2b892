/*
 * Binds the grid layout. bind finds the refresh layout, the permission button, the permission
 * panel and the list by id, in that order, each check nested inside the previous one so the first
 * absent view stops the search. Any failure falls through to a single throw naming the id last
 * tried, which is the absent one. inflate either leaves the root unattached or adds it to the
 * given parent, then binds it.
 */
package com.zy.gamapp.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.gamapp.feature.home.R;

/** View binding of fragment_near_by_male (the two-column grid for men). */
public final class FragmentNearByMaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout homeRefresh;

  @NonNull
  public final TextView permissionBtn;

  @NonNull
  public final LinearLayout permissionLl;

  @NonNull
  public final RecyclerView videoRv;

  private FragmentNearByMaleBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout homeRefresh,
      @NonNull TextView permissionBtn, @NonNull LinearLayout permissionLl, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.homeRefresh = homeRefresh;
    this.permissionBtn = permissionBtn;
    this.permissionLl = permissionLl;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearByMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearByMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_near_by_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearByMaleBinding bind(@NonNull View rootView) {
    // For example, if only video_rv is absent, id was last set at the list lookup, so the message
    // names that id.
    int id = R.id.homeRefresh;
    SmartRefreshLayout homeRefresh = ViewBindings.findChildViewById(rootView, id);
    if (homeRefresh != null) {
      id = R.id.permission_btn;
      TextView permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn != null) {
        id = R.id.permission_ll;
        LinearLayout permissionLl = ViewBindings.findChildViewById(rootView, id);
        if (permissionLl != null) {
          id = R.id.video_rv;
          RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
          if (videoRv != null) {
            // Every view is known to be non-null here. The root must be a FrameLayout for this
            // cast.
            return new FragmentNearByMaleBinding((FrameLayout) rootView, homeRefresh, permissionBtn, permissionLl, videoRv);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
