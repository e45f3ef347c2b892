/*
 * Binds the fragment_comment layout to five typed children (an image, a CommentListView, two text
 * views and a LinearLayout), exposed as public final fields beside the private root. Callers
 * either use an inflate overload or call bind on a view they inflated themselves. Both paths run
 * the same ordered lookup, so a bad layout raises the same error either way.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcm.panliao.R;
import com.zy.gamapp.widgets.CommentListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView commentEysIv;

  public final CommentListView commentRcv;

  public final TextView commentTitleTv;

  public final TextView commentTotalNumTv;

  public final LinearLayout nullLl;

  private FragmentCommentBinding(LinearLayout rootView,
      ImageView commentEysIv, CommentListView commentRcv,
      TextView commentTitleTv, TextView commentTotalNumTv,
      LinearLayout nullLl) {
    this.rootView = rootView;
    this.commentEysIv = commentEysIv;
    this.commentRcv = commentRcv;
    this.commentTitleTv = commentTitleTv;
    this.commentTotalNumTv = commentTotalNumTv;
    this.nullLl = nullLl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCommentBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root's layout_ attributes nothing to build LayoutParams from. The
    // root's size is therefore settled only when some container adds it later.
    return inflate(inflater, null, false);
  }

  public static FragmentCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommentBinding bind(View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves the
    // message below naming the first missing view. If both comment_rcv and null_ll are absent,
    // only comment_rcv is reported.
    missingId: {
      id = R.id.comment_eys_iv;
      ImageView commentEysIv = ViewBindings.findChildViewById(rootView, id);
      if (commentEysIv == null) {
        break missingId;
      }

      id = R.id.comment_rcv;
      CommentListView commentRcv = ViewBindings.findChildViewById(rootView, id);
      if (commentRcv == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      TextView commentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTv == null) {
        break missingId;
      }

      id = R.id.comment_total_num_tv;
      TextView commentTotalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTotalNumTv == null) {
        break missingId;
      }

      id = R.id.null_ll;
      LinearLayout nullLl = ViewBindings.findChildViewById(rootView, id);
      if (nullLl == null) {
        break missingId;
      }

      return new FragmentCommentBinding((LinearLayout) rootView, commentEysIv, commentRcv,
          commentTitleTv, commentTotalNumTv, nullLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
