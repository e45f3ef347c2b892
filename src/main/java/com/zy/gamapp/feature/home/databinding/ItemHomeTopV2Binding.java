/*
 * Binds the item_home_top_v2 layout, whose ConstraintLayout root holds a RadiusTextView and three
 * parallel sets of views numbered 1 to 3. Each set has an icon image, a background image, a main
 * text, a sub text and an SVGAImageView. The inflate overloads build the tree, optionally add it
 * to a parent, and always pass the root to bind. bind looks up all sixteen children grouped by
 * kind rather than by number, so every icon is checked before any background. It either returns an
 * instance holding them all or throws a NullPointerException naming the first absent id.
 */
package com.zy.gamapp.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.zy.gamapp.feature.home.R;
import com.zy.gamlib.widgets.RadiusTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeTopV2Binding implements ViewBinding {
  /**
   * Root of the tree; unlike in the person item bindings, no public field also points at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView btn1;

  /**
   * The suffix numbers match across the five groups, so index n of each group belongs together;
   * nothing here enforces that pairing beyond the id names.
   */
  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  @NonNull
  public final AppCompatImageView imageBackground1;

  @NonNull
  public final AppCompatImageView imageBackground2;

  @NonNull
  public final AppCompatImageView imageBackground3;

  @NonNull
  public final TextView mainTextView1;

  @NonNull
  public final TextView mainTextView2;

  @NonNull
  public final TextView mainTextView3;

  @NonNull
  public final TextView subTextView1;

  @NonNull
  public final TextView subTextView2;

  @NonNull
  public final TextView subTextView3;

  @NonNull
  public final SVGAImageView svgaImage1;

  @NonNull
  public final SVGAImageView svgaImage2;

  @NonNull
  public final SVGAImageView svgaImage3;

  /**
   * Private, so bind is the only source of instances, and it calls this only when every lookup
   * succeeded.
   */
  private ItemHomeTopV2Binding(@NonNull ConstraintLayout rootView, @NonNull RadiusTextView btn1,
      @NonNull AppCompatImageView iconImage1, @NonNull AppCompatImageView iconImage2,
      @NonNull AppCompatImageView iconImage3, @NonNull AppCompatImageView imageBackground1,
      @NonNull AppCompatImageView imageBackground2, @NonNull AppCompatImageView imageBackground3,
      @NonNull TextView mainTextView1, @NonNull TextView mainTextView2,
      @NonNull TextView mainTextView3, @NonNull TextView subTextView1,
      @NonNull TextView subTextView2, @NonNull TextView subTextView3,
      @NonNull SVGAImageView svgaImage1, @NonNull SVGAImageView svgaImage2,
      @NonNull SVGAImageView svgaImage3) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.imageBackground1 = imageBackground1;
    this.imageBackground2 = imageBackground2;
    this.imageBackground3 = imageBackground3;
    this.mainTextView1 = mainTextView1;
    this.mainTextView2 = mainTextView2;
    this.mainTextView3 = mainTextView3;
    this.subTextView1 = subTextView1;
    this.subTextView2 = subTextView2;
    this.subTextView3 = subTextView3;
    this.svgaImage1 = svgaImage1;
    this.svgaImage2 = svgaImage2;
    this.svgaImage3 = svgaImage3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is this item's root rather
    // than the parent; attaching is done afterwards and only on request.
    View root = inflater.inflate(R.layout.item_home_top_v2, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopV2Binding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so that after a break it still identifies the
    // missing view.
    int id;
    // A failed lookup breaks out of this block and skips the return below, so the code after it
    // runs only when a required view is missing.
    missingId: {
      id = R.id.btn1;
      RadiusTextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      // The three icons are checked before the backgrounds, texts and animations, which fixes the
      // order in which missing views are reported.
      id = R.id.iconImage1;
      AppCompatImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.iconImage2;
      AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.iconImage3;
      AppCompatImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.imageBackground1;
      AppCompatImageView imageBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground1 == null) {
        break missingId;
      }

      id = R.id.imageBackground2;
      AppCompatImageView imageBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground2 == null) {
        break missingId;
      }

      id = R.id.imageBackground3;
      AppCompatImageView imageBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground3 == null) {
        break missingId;
      }

      id = R.id.mainTextView1;
      TextView mainTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView1 == null) {
        break missingId;
      }

      id = R.id.mainTextView2;
      TextView mainTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView2 == null) {
        break missingId;
      }

      id = R.id.mainTextView3;
      TextView mainTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView3 == null) {
        break missingId;
      }

      id = R.id.subTextView1;
      TextView subTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (subTextView1 == null) {
        break missingId;
      }

      id = R.id.subTextView2;
      TextView subTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (subTextView2 == null) {
        break missingId;
      }

      id = R.id.subTextView3;
      TextView subTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (subTextView3 == null) {
        break missingId;
      }

      id = R.id.svgaImage1;
      SVGAImageView svgaImage1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage1 == null) {
        break missingId;
      }

      id = R.id.svgaImage2;
      SVGAImageView svgaImage2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage2 == null) {
        break missingId;
      }

      id = R.id.svgaImage3;
      SVGAImageView svgaImage3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage3 == null) {
        break missingId;
      }

      // All sixteen lookups returned views; casting the root to ConstraintLayout is the last thing
      // that can fail, with a ClassCastException.
      return new ItemHomeTopV2Binding((ConstraintLayout) rootView, btn1, iconImage1, iconImage2,
          iconImage3, imageBackground1, imageBackground2, imageBackground3, mainTextView1,
          mainTextView2, mainTextView3, subTextView1, subTextView2, subTextView3, svgaImage1,
          svgaImage2, svgaImage3);
    }
    // For example, if btn1 and iconImage1 exist but iconImage2 does not, id equals R.id.iconImage2
    // and the message ends with that id's full resource name, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
