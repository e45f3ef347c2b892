/*
 * Binds the item_home_new_person_image layout to typed final fields, so callers reach each child
 * without their own lookups. Both inflate overloads build the view tree, optionally add it to a
 * parent, and then hand its root to bind. bind looks up every child id in a fixed order and throws
 * a NullPointerException naming the first absent one. If all are found, it builds one instance
 * holding the root and every child. The root must be a ShadowLayout, and that same object also
 * fills mShadowLayout.
 */
package com.zy.gamapp.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zy.gamapp.feature.home.R;
import com.zy.gamlib.widgets.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeNewPersonImageBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, returned by getRoot; bind casts it to ShadowLayout, so a
   * layout whose root is any other type fails with a ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final FrameLayout flSendMsg;

  @NonNull
  public final ShadowLayout flVoiceClick;

  @NonNull
  public final TextView isOnline;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final SVGAImageView liveSvga;

  @NonNull
  public final RelativeLayout llVoice;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final View view4;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned a view; that is why no field needs a null check.
   */
  private ItemHomeNewPersonImageBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull FrameLayout flSendMsg,
      @NonNull ShadowLayout flVoiceClick, @NonNull TextView isOnline,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivReal, @NonNull ImageView ivVoice,
      @NonNull LinearLayout liveLayout, @NonNull SVGAImageView liveSvga,
      @NonNull RelativeLayout llVoice, @NonNull ShadowLayout mShadowLayout, @NonNull TextView tvAge,
      @NonNull TextView tvLiving, @NonNull TextView tvName, @NonNull TextView tvSecond,
      @NonNull TextView tvSendMsg, @NonNull View view4) {
    this.rootView = rootView;
    this.clView = clView;
    this.flSendMsg = flSendMsg;
    this.flVoiceClick = flVoiceClick;
    this.isOnline = isOnline;
    this.ivHead = ivHead;
    this.ivReal = ivReal;
    this.ivVoice = ivVoice;
    this.liveLayout = liveLayout;
    this.liveSvga = liveSvga;
    this.llVoice = llVoice;
    this.mShadowLayout = mShadowLayout;
    this.tvAge = tvAge;
    this.tvLiving = tvLiving;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
    this.tvSendMsg = tvSendMsg;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewPersonImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params generated from a parent and is
    // not added anywhere; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewPersonImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the inflater returns the layout's own root rather
    // than the parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_new_person_image, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewPersonImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the message below uses.
    int id;
    missingId: {
      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.fl_send_msg;
      FrameLayout flSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (flSendMsg == null) {
        break missingId;
      }

      id = R.id.fl_voice_click;
      ShadowLayout flVoiceClick = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceClick == null) {
        break missingId;
      }

      id = R.id.is_online;
      TextView isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_real;
      ImageView ivReal = ViewBindings.findChildViewById(rootView, id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.liveSvga;
      SVGAImageView liveSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveSvga == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      RelativeLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      // The root is reused instead of searched for; this cast runs after the first ten lookups, so
      // a missing earlier view is reported before a root of the wrong type is.
      ShadowLayout mShadowLayout = (ShadowLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast again here.
      return new ItemHomeNewPersonImageBinding((ShadowLayout) rootView, clView, flSendMsg,
          flVoiceClick, isOnline, ivHead, ivReal, ivVoice, liveLayout, liveSvga, llVoice,
          mShadowLayout, tvAge, tvLiving, tvName, tvSecond, tvSendMsg, view4);
    }
    // For example, if cl_view and fl_send_msg are found but fl_voice_click is not, id still equals
    // R.id.fl_voice_click, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
