/*
 * Wraps the list layout, whose root is the SmartRefreshLayout itself. That refresh layout doubles
 * as the binding's root, and the list is found by id inside it. The cast in inflate requires that
 * root type. Because the constructor is public, a refresh layout inflated elsewhere can also be
 * wrapped directly.
 */
package com.zy.gamapp.feature.family.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bcm.panliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed views of fragment_plaza_list (the entertainment tab's lists): the refresh layout (also the root) and its list. */
public final class FragmentPlazaListBinding implements ViewBinding {
  public final SmartRefreshLayout swipeRefreshLayout;

  public final RecyclerView recyclerView;

  public FragmentPlazaListBinding(SmartRefreshLayout swipeRefreshLayout) {
    this.swipeRefreshLayout = swipeRefreshLayout;
    recyclerView = swipeRefreshLayout.findViewById(R.id.recyclerView);
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return swipeRefreshLayout;
  }

  public static FragmentPlazaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    SmartRefreshLayout root = (SmartRefreshLayout) inflater.inflate(R.layout.fragment_plaza_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentPlazaListBinding(root);
  }
}
