/*
 * Binds the wish-gift layout, where every view is required: the page indicator and gift pager, the
 * progress bar and error panel, the three preset number texts and the custom one, and the request
 * and save texts. bind looks them up in a fixed order inside a labeled block. It breaks out at the
 * first null with id still set to that view, then throws once with the id's resource name. The
 * root is cast to LinearLayout. inflate leaves the root unattached unless asked, then binds it.
 */
package com.zy.gamapp.feature.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zy.gamapp.feature.live.R;
import com.zy.gamapp.widgets.PageIndicatorView;

/** View binding of fragment_live_wish_gift_list (the wish-gift picker). */
public final class FragmentLiveWishGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView giftIndicator;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvNumber10;

  @NonNull
  public final TextView tvNumber100;

  @NonNull
  public final TextView tvNumber20;

  @NonNull
  public final TextView tvNumberCustomize;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which passes in every view already checked
   * non-null.
   */
  private FragmentLiveWishGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull PageIndicatorView giftIndicator, @NonNull ViewPager giftViewPager,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlError, @NonNull TextView tvNumber10,
      @NonNull TextView tvNumber100, @NonNull TextView tvNumber20, @NonNull TextView tvNumberCustomize,
      @NonNull TextView tvRequest, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.giftIndicator = giftIndicator;
    this.giftViewPager = giftViewPager;
    this.progressBar = progressBar;
    this.rlError = rlError;
    this.tvNumber10 = tvNumber10;
    this.tvNumber100 = tvNumber100;
    this.tvNumber20 = tvNumber20;
    this.tvNumberCustomize = tvNumberCustomize;
    this.tvRequest = tvRequest;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveWishGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveWishGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, then added by hand. The
    // inflated root itself is therefore what gets added and bound, not the parent.
    View root = inflater.inflate(R.layout.fragment_live_wish_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveWishGiftListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was null. For example,
    // if tvNumber20 is absent, the indicator, pager, progress bar, error panel and the 10 and 100
    // texts were already found, and the texts after it are never looked up.
    missingId: {
      id = R.id.giftIndicator;
      PageIndicatorView giftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (giftIndicator == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlError;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      // Lookups follow the ids' alphabetical order, so tvNumber100 is checked before tvNumber20.
      id = R.id.tvNumber10;
      TextView tvNumber10 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber10 == null) {
        break missingId;
      }

      id = R.id.tvNumber100;
      TextView tvNumber100 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber100 == null) {
        break missingId;
      }

      id = R.id.tvNumber20;
      TextView tvNumber20 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber20 == null) {
        break missingId;
      }

      id = R.id.tvNumberCustomize;
      TextView tvNumberCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCustomize == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new FragmentLiveWishGiftListBinding((LinearLayout) rootView, giftIndicator, giftViewPager,
          progressBar, rlError, tvNumber10, tvNumber100, tvNumber20, tvNumberCustomize, tvRequest, tvSave);
    }
    // Only a break reaches this point, so id belongs to the absent view, and getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
