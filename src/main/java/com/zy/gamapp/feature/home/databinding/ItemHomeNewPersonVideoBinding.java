/*
 * Binds the item_home_new_person_video layout to typed final fields. Apart from the children it
 * holds, it works the same way as the image item: it has an EmptyControlTxVideo looked up as
 * video_player and has no head image. The inflate overloads create the tree, optionally add it to
 * a parent, and always end in bind. bind checks each required id in turn and either returns a
 * fully populated instance or throws a NullPointerException naming the first missing view. The
 * root must be a ShadowLayout and doubles as mShadowLayout.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.zy.gamapp.feature.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.feature.home.R;
import com.zy.gamlib.widgets.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeNewPersonVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is stored in mShadowLayout, so both names refer to
   * one view.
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
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final SVGAImageView liveSvga;

  @NonNull
  public final RelativeLayout llVoice;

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

  /**
   * Child found by the video_player id; like every other field, it is set only when the lookup
   * returned a non-null view.
   */
  @NonNull
  public final EmptyControlTxVideo videoPlayer;

  @NonNull
  public final View view4;

  /**
   * Only bind calls this, and only after all lookups succeed, so every argument is a view that was
   * actually found.
   */
  private ItemHomeNewPersonVideoBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull FrameLayout flSendMsg,
      @NonNull ShadowLayout flVoiceClick, @NonNull TextView isOnline, @NonNull ImageView ivReal,
      @NonNull ImageView ivVoice, @NonNull LinearLayout liveLayout, @NonNull SVGAImageView liveSvga,
      @NonNull RelativeLayout llVoice, @NonNull ShadowLayout mShadowLayout, @NonNull TextView tvAge,
      @NonNull TextView tvLiving, @NonNull TextView tvName, @NonNull TextView tvSecond,
      @NonNull TextView tvSendMsg, @NonNull EmptyControlTxVideo videoPlayer,
      @NonNull View view4) {
    this.rootView = rootView;
    this.clView = clView;
    this.flSendMsg = flSendMsg;
    this.flVoiceClick = flVoiceClick;
    this.isOnline = isOnline;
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
    this.videoPlayer = videoPlayer;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewPersonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container, and nothing is
    // attached; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewPersonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the item's own root and not the parent;
    // any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_home_new_person_video, parent, false);
    // A true flag with a null parent reaches addView on null and throws, so callers that pass true
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewPersonVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the return, so only a missing view
    // reaches the throw after it.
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

      // Taken from the root instead of looked up; the cast comes after nine lookups, so one of
      // those nine being absent is reported first.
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

      // Checked near the end of the order, so if both video_player and an earlier id are absent,
      // the earlier id is the one named.
      id = R.id.video_player;
      EmptyControlTxVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the root is cast again for the rootView field.
      return new ItemHomeNewPersonVideoBinding((ShadowLayout) rootView, clView, flSendMsg,
          flVoiceClick, isOnline, ivReal, ivVoice, liveLayout, liveSvga, llVoice, mShadowLayout,
          tvAge, tvLiving, tvName, tvSecond, tvSendMsg, videoPlayer, view4);
    }
    // id still holds the last attempted lookup, so if tv_age is the first absent view, the message
    // is the fixed text followed by the full resource name of R.id.tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
