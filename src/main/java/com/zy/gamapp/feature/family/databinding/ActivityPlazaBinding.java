/*
 * Holds typed references to the views of the plaza layout, looked up once by id when the binding
 * is built. The tool bar is wrapped in a nested binding that exposes its right-hand title. inflate
 * always inflates unattached, adds the root to the parent itself when asked, and casts the root to
 * LinearLayout, so the layout's root must be one. If any view other than the tool bar is absent,
 * its field is left null rather than causing a throw.
 */
package com.zy.gamapp.feature.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bcm.panliao.R;
import com.google.android.material.tabs.TabLayout;

/** Typed views of activity_plaza: the tool bar, the divider, the two tab strips in their panel and the pager. */
public final class ActivityPlazaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ToolBar toolBar;

  public final View line;

  public final View tabPanel;

  public final TabLayout tabLayout;

  public final TabLayout tabLayout1;

  public final ViewPager2 viewPager2;

  private ActivityPlazaBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // The tool bar's own view is passed in, so toolBarRightTitle is searched for only inside it.
    toolBar = new ToolBar(rootView.findViewById(R.id.toolBar));
    line = rootView.findViewById(R.id.line);
    tabPanel = rootView.findViewById(R.id.tabPanel);
    tabLayout = rootView.findViewById(R.id.tabLayout);
    tabLayout1 = rootView.findViewById(R.id.tabLayout1);
    viewPager2 = rootView.findViewById(R.id.viewPager2);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPlazaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityPlazaBinding((LinearLayout) root);
  }

  /** The tool bar: its title row with the right-hand action (创建家族). */
  public static final class ToolBar implements ViewBinding {
    private final View rootView;

    public final TextView toolBarRightTitle;

    ToolBar(View rootView) {
      this.rootView = rootView;
      toolBarRightTitle = rootView.findViewById(R.id.toolBarRightTitle);
    }

    @Override
    public View getRoot() {
      return rootView;
    }
  }
}
