/*
 * Gives typed access to the views of fragment_voice_party_list. inflate builds the layout,
 * attaches it when asked, and the constructor resolves the header, the refresh layout and the list
 * by id once. The nested Include does the same for the header's family button. The layout root
 * must be a LinearLayout, or the cast in inflate fails.
 */
package com.zy.gamapp.ui.voiceroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bcm.panliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed views of fragment_voice_party_list: the header row with its family button, the refresh layout and its list. */
public final class FragmentVoicePartyListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Include include;

  public final SmartRefreshLayout swipeRefreshLayout;

  public final RecyclerView recyclerView;

  private FragmentVoicePartyListBinding(LinearLayout rootView) {
    this.rootView = rootView;
    include = new Include(rootView.findViewById(R.id.include));
    swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentVoicePartyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the layout's own root is returned. It is then
    // added by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_party_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentVoicePartyListBinding((LinearLayout) root);
  }

  /** The header row. */
  public static final class Include implements ViewBinding {
    private final View rootView;

    public final TextView goFamilyBtn;

    Include(View rootView) {
      this.rootView = rootView;
      goFamilyBtn = rootView.findViewById(R.id.goFamilyBtn);
    }

    @Override
    public View getRoot() {
      return rootView;
    }
  }
}
