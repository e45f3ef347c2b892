/*
 * Binds the room-manager layout: the count text, the manager list and the refresh layout, found by
 * id in that order with nested checks. The first absent view ends the search, and its id's
 * resource name goes into the thrown message. The root is cast to LinearLayout. Both inflate forms
 * go through bind; the short one uses no parent and does not attach.
 */
package com.zy.gamapp.feature.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.gamapp.feature.live.R;

/** View binding of fragment_live_room_manager (an anchor's room managers). */
public final class FragmentLiveRoomManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView managerNumberTv;

  @NonNull
  public final RecyclerView managerRcv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentLiveRoomManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView managerNumberTv,
      @NonNull RecyclerView managerRcv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.managerNumberTv = managerNumberTv;
    this.managerRcv = managerRcv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView after inflating, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomManagerBinding bind(@NonNull View rootView) {
    int id = R.id.managerNumberTv;
    TextView managerNumberTv = ViewBindings.findChildViewById(rootView, id);
    // Each later lookup runs only if the earlier one succeeded. For example, with managerRcv
    // absent, the refresh layout is never looked up.
    if (managerNumberTv != null) {
      id = R.id.managerRcv;
      RecyclerView managerRcv = ViewBindings.findChildViewById(rootView, id);
      if (managerRcv != null) {
        id = R.id.smartRefreshLayout;
        SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (smartRefreshLayout != null) {
          return new FragmentLiveRoomManagerBinding((LinearLayout) rootView, managerNumberTv, managerRcv,
              smartRefreshLayout);
        }
      }
    }
    // Only reached when a lookup returned null. The NullPointerException carries the full resource
    // name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
