/*
 * Binds the home child layout. bind looks up the refresh layout, the permission button and the
 * permission panel by id, in that order, and stops at the first one that is absent, throwing with
 * that id's resource name. inflate inflates unattached, adds the root to the parent when asked and
 * then binds it. A layout lacking any of these views therefore fails at inflate time, not on first
 * use.
 */
package com.zy.gamapp.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.gamapp.feature.home.R;

/** View binding of fragment_home_child (the vertical home list). */
public final class FragmentHomeChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout homeRefresh;

  @NonNull
  public final TextView permissionBtn;

  @NonNull
  public final ConstraintLayout permissionLl;

  private FragmentHomeChildBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout homeRefresh,
      @NonNull TextView permissionBtn, @NonNull ConstraintLayout permissionLl) {
    this.rootView = rootView;
    this.homeRefresh = homeRefresh;
    this.permissionBtn = permissionBtn;
    this.permissionLl = permissionLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a failed lookup it names exactly
    // the absent view. For example, with the button absent, the message ends in permission_btn's
    // full resource name.
    int id = R.id.homeRefresh;
    SmartRefreshLayout homeRefresh = ViewBindings.findChildViewById(rootView, id);
    if (homeRefresh != null) {
      id = R.id.permission_btn;
      TextView permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn != null) {
        id = R.id.permission_ll;
        ConstraintLayout permissionLl = ViewBindings.findChildViewById(rootView, id);
        if (permissionLl != null) {
          // The root is cast to FrameLayout, so the layout's root must be one.
          return new FragmentHomeChildBinding((FrameLayout) rootView, homeRefresh, permissionBtn, permissionLl);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
