/*
 * Wraps an inflated fragment_dynamic_recommend layout in typed fields. inflate inflates the layout
 * without attaching it, adds the root to the parent only when asked, then hands it to bind. bind
 * looks up the list and casts the root. rootView and smartRefreshLayout hold the same view object.
 */
package com.zy.gamapp.feature.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.gamapp.feature.dynamic.R;

/** Typed views of fragment_dynamic_recommend: the refresh layout (also the root) and its list. */
public final class FragmentDynamicRecommendBinding implements ViewBinding {
  private final SmartRefreshLayout rootView;

  public final SmartRefreshLayout smartRefreshLayout;

  public final RecyclerView dynamicRv;

  private FragmentDynamicRecommendBinding(SmartRefreshLayout rootView, RecyclerView dynamicRv) {
    this.rootView = rootView;
    this.smartRefreshLayout = rootView;
    this.dynamicRv = dynamicRv;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentDynamicRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDynamicRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding by hand makes bind receive the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDynamicRecommendBinding bind(View rootView) {
    int id = R.id.dynamic_rv;
    RecyclerView dynamicRv = ViewBindings.findChildViewById(rootView, id);
    // A layout without dynamic_rv fails here, with the resource name in the message, rather than
    // with a null later.
    if (dynamicRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a SmartRefreshLayout; any other root throws
    // ClassCastException.
    return new FragmentDynamicRecommendBinding((SmartRefreshLayout) rootView, dynamicRv);
  }
}
