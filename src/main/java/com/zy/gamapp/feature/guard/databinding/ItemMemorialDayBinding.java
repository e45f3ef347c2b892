/*
 * Inflates and binds the memorial-day list item layout, exposing its three required TextViews and
 * its ConstraintLayout root as fields. Both inflate overloads end in bind, which looks each view
 * up by id and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.zy.gamapp.feature.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.feature.guard.R;

public final class ItemMemorialDayBinding implements ViewBinding {
  /**
   * Set only through the private constructor, which only bind calls after checking every lookup,
   * so a constructed binding never holds null here.
   */
  public final TextView dayNameTv;

  public final TextView diffTodayTv;

  public final TextView startTimeTv;

  /**
   * Comes from the view passed to bind, cast to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  private ItemMemorialDayBinding(ConstraintLayout rootView, TextView dayNameTv,
      TextView diffTodayTv, TextView startTimeTv) {
    this.rootView = rootView;
    this.dayNameTv = dayNameTv;
    this.diffTodayTv = diffTodayTv;
    this.startTimeTv = startTimeTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated view is returned detached and no parent is
   * involved.
   */
  public static ItemMemorialDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMemorialDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_memorial_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMemorialDayBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so after a break id holds the first missing
    // one; if diff_today_tv is absent, id is R.id.diff_today_tv and the message names that view.
    missingId: {
      id = R.id.day_name_tv;
      TextView dayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dayNameTv == null) {
        break missingId;
      }

      id = R.id.diff_today_tv;
      TextView diffTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (diffTodayTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ItemMemorialDayBinding((ConstraintLayout) rootView, dayNameTv, diffTodayTv,
          startTimeTv);
    }
    // Turns the integer id into its resource name, so the error names the view rather than showing
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
