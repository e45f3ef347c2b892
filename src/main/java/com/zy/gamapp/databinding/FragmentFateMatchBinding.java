/*
 * Binds the fragment_fate_match layout and exposes twenty-one typed references: a Banner,
 * RadiusTextView and TextView labels, image views, the start-matching panel and container, and the
 * root itself again as clBg. inflate creates the tree and passes its root to bind, which resolves
 * the children one at a time and only then calls the constructor, which stores them without
 * further checks. Every child is required: one absent id aborts the whole binding with a
 * NullPointerException naming that id, and no partial binding is returned.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bcm.panliao.R;
import com.zy.banner.Banner;
import com.zy.gamlib.widgets.RadiusTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFateMatchBinding implements ViewBinding {
  /**
   * bind passes the same object for rootView and clBg, so a change made to the root through clBg
   * is seen through getRoot as well.
   */
  private final ConstraintLayout rootView;

  public final Banner banner;

  public final LinearLayout btnLl;

  public final AppCompatTextView cancenMatching;

  public final ConstraintLayout clBg;

  public final ImageView faqIv;

  public final LinearLayout freeTagLl;

  public final ImageView ivOpenFace;

  public final ImageView ivVoice;

  public final LinearLayout llOpenFace;

  public final AppCompatImageView matchIconIv;

  public final AppCompatTextView priceContent;

  public final ConstraintLayout startMatchingContainer;

  public final LinearLayoutCompat startMatchingPanel;

  public final RadiusTextView tvBack;

  public final TextView tvClose;

  public final TextView tvOpenFace;

  public final TextView tvPerson;

  public final RadiusTextView tvRule;

  public final RadiusTextView tvStart;

  public final TextView tvTricks;

  public final TextView videoCardTv;

  private FragmentFateMatchBinding(ConstraintLayout rootView, Banner banner,
      LinearLayout btnLl, AppCompatTextView cancenMatching,
      ConstraintLayout clBg, ImageView faqIv, LinearLayout freeTagLl,
      ImageView ivOpenFace, ImageView ivVoice, LinearLayout llOpenFace,
      AppCompatImageView matchIconIv, AppCompatTextView priceContent,
      ConstraintLayout startMatchingContainer,
      LinearLayoutCompat startMatchingPanel, RadiusTextView tvBack,
      TextView tvClose, TextView tvOpenFace, TextView tvPerson,
      RadiusTextView tvRule, RadiusTextView tvStart,
      TextView tvTricks, TextView videoCardTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnLl = btnLl;
    this.cancenMatching = cancenMatching;
    this.clBg = clBg;
    this.faqIv = faqIv;
    this.freeTagLl = freeTagLl;
    this.ivOpenFace = ivOpenFace;
    this.ivVoice = ivVoice;
    this.llOpenFace = llOpenFace;
    this.matchIconIv = matchIconIv;
    this.priceContent = priceContent;
    this.startMatchingContainer = startMatchingContainer;
    this.startMatchingPanel = startMatchingPanel;
    this.tvBack = tvBack;
    this.tvClose = tvClose;
    this.tvOpenFace = tvOpenFace;
    this.tvPerson = tvPerson;
    this.tvRule = tvRule;
    this.tvStart = tvStart;
    this.tvTricks = tvTricks;
    this.videoCardTv = videoCardTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFateMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFateMatchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflating, not by the inflater. Inflating attached
    // would return parent, and bind would then cast parent to ConstraintLayout and look for the
    // children from it.
    View root = inflater.inflate(R.layout.fragment_fate_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFateMatchBinding bind(View rootView) {
    int id;
    // The lookups run in field order, starting with banner. If a layout lacks both tv_rule and
    // video_card_tv, the break happens at tv_rule and only that name reaches the exception.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.cancenMatching;
      AppCompatTextView cancenMatching = ViewBindings.findChildViewById(rootView, id);
      if (cancenMatching == null) {
        break missingId;
      }

      // The root layout itself is the clBg view.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      // The clBg cast above runs in the middle of the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before faq_iv and the later ids are checked. No
      // id is set for clBg, so id still holds the cancenMatching id at this point. That is
      // harmless because this line replaces it before any further break.
      id = R.id.faq_iv;
      ImageView faqIv = ViewBindings.findChildViewById(rootView, id);
      if (faqIv == null) {
        break missingId;
      }

      id = R.id.free_tag_ll;
      LinearLayout freeTagLl = ViewBindings.findChildViewById(rootView, id);
      if (freeTagLl == null) {
        break missingId;
      }

      id = R.id.ivOpenFace;
      ImageView ivOpenFace = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFace == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llOpenFace;
      LinearLayout llOpenFace = ViewBindings.findChildViewById(rootView, id);
      if (llOpenFace == null) {
        break missingId;
      }

      id = R.id.matchIconIv;
      AppCompatImageView matchIconIv = ViewBindings.findChildViewById(rootView, id);
      if (matchIconIv == null) {
        break missingId;
      }

      id = R.id.priceContent;
      AppCompatTextView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.startMatchingContainer;
      ConstraintLayout startMatchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (startMatchingContainer == null) {
        break missingId;
      }

      id = R.id.startMatchingPanel;
      // The generic lookup result is cast to LinearLayoutCompat at this assignment. If the layout
      // declared a different class under this id, the call would throw ClassCastException here
      // instead of reporting the view as missing.
      LinearLayoutCompat startMatchingPanel = ViewBindings.findChildViewById(rootView, id);
      if (startMatchingPanel == null) {
        break missingId;
      }

      id = R.id.tv_back;
      RadiusTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvOpenFace;
      TextView tvOpenFace = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFace == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      RadiusTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_start;
      RadiusTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tricks;
      TextView tvTricks = ViewBindings.findChildViewById(rootView, id);
      if (tvTricks == null) {
        break missingId;
      }

      id = R.id.video_card_tv;
      TextView videoCardTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCardTv == null) {
        break missingId;
      }

      // Both the first argument and clBg are the root, cast to the same type twice. Every path
      // that reaches this line has already null-checked each lookup.
      return new FragmentFateMatchBinding((ConstraintLayout) rootView, banner, btnLl, cancenMatching,
          clBg, faqIv, freeTagLl, ivOpenFace, ivVoice, llOpenFace, matchIconIv, priceContent,
          startMatchingContainer, startMatchingPanel, tvBack, tvClose, tvOpenFace, tvPerson,
          tvRule, tvStart, tvTricks, videoCardTv);
    }
    // When this runs, id is the id of the first failed lookup, never one for clBg, which has none.
    // A missing tv_start, for example, yields a message ending in :id/tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
