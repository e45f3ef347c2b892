/*
 * Binds the views of the fragment_mine layout to typed, non-null fields so callers can reach them
 * without repeated id lookups. Callers obtain an instance through one of the inflate overloads or
 * through bind on an existing view tree; inflation always funnels into bind. bind looks up every
 * required child by resource id in a fixed order and builds the object only when all are found, so
 * a fully constructed instance never holds a null view. If any lookup fails, no instance is
 * created and the error names the first missing id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bcm.panliao.R;
import com.zy.gamapp.widgets.MineItemView;
import com.zy.gamlib.base.view.AvatarPanel;
import com.zy.gamlib.widgets.RadiusTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required view in the layout, plus the layout's root. Instances are
 * immutable after construction, and the private constructor means bind is the only way to create
 * one.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot. bind uses the same object for
   * smartRefreshLayout, so both fields always refer to one instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadiusTextView buyVipBtn;

  @NonNull
  public final TextView buyVipTv;

  @NonNull
  public final LinearLayout charmLevelLl;

  @NonNull
  public final TextView charmLevelTv;

  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final TextView friendNumber;

  /**
   * A ConstraintLayout Group, which is itself a View. Visibility set on it applies to every view
   * it references in the layout, so callers can toggle a set of views with one call instead of
   * touching each one.
   */
  @NonNull
  public final Group groupInvite;

  @NonNull
  public final Group groupTask;

  /**
   * A custom avatar view type from the shared base library. bind looks it up like any other child
   * view.
   */
  @NonNull
  public final AvatarPanel headImg;

  @NonNull
  public final ImageView headStatusIv;

  @NonNull
  public final TextView headStatusTv;

  @NonNull
  public final LinearLayout iLikeLayout;

  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final MineItemView itemAuthenticate;

  @NonNull
  public final MineItemView itemBindInviteApply;

  @NonNull
  public final MineItemView itemBindInviteCode;

  @NonNull
  public final MineItemView itemCustomer;

  @NonNull
  public final MineItemView itemHelper;

  @NonNull
  public final MineItemView itemMedalWall;

  /**
   * A ConstraintLayout rather than a MineItemView, unlike the other item fields, so it exposes
   * plain layout behaviour and not the item view's API.
   */
  @NonNull
  public final ConstraintLayout itemPropsCenter;

  @NonNull
  public final MineItemView itemRecorder;

  @NonNull
  public final MineItemView itemSecurityCenter;

  @NonNull
  public final MineItemView itemSetting;

  @NonNull
  public final ImageView ivNickState;

  @NonNull
  public final ImageView ivPropsIcon1;

  @NonNull
  public final ImageView ivPropsIcon2;

  @NonNull
  public final ImageView ivPropsIcon3;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final RadiusTextView lookPrivilegeBtn;

  @NonNull
  public final ConstraintLayout medalWallLl;

  /**
   * The list inside the page. This binding only locates it; its adapter and layout manager must be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView menuRcv;

  @NonNull
  public final TextView myLikedNumber;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout prideLevelLl;

  @NonNull
  public final TextView prideLevelTv;

  @NonNull
  public final ConstraintLayout privilegeLayout;

  /**
   * This field is not looked up by id. It is the root view cast to NestedScrollView, so it is the
   * same object as rootView and getRoot().
   */
  @NonNull
  public final NestedScrollView smartRefreshLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RadiusTextView tvEditInfo;

  @NonNull
  public final TextView tvMedalWall;

  @NonNull
  public final RadiusTextView tvPropsNum;

  @NonNull
  public final TextView userId;

  @NonNull
  public final RadiusTextView view2;

  @NonNull
  public final RadiusTextView viewIncome;

  @NonNull
  public final RadiusTextView viewInvite;

  @NonNull
  public final RadiusTextView viewMoney;

  @NonNull
  public final RadiusTextView viewTask;

  /**
   * A third Group, handled like groupInvite and groupTask. Changing its visibility affects all
   * views it references at once.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final TextView vipRewardDesTv;

  @NonNull
  public final TextView vipRewardNumTv;

  @NonNull
  public final TextView vipSignBtn;

  @NonNull
  public final ImageView vipSignIcon;

  @NonNull
  public final ImageView vipSignTipIv;

  @NonNull
  public final LinearLayout whoLikeMeLayout;

  @NonNull
  public final TextView whoLikeMeNumber;

  @NonNull
  public final LinearLayout whoLookedMeLayout;

  @NonNull
  public final TextView whoLookedMeNumber;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull RadiusTextView buyVipBtn,
      @NonNull TextView buyVipTv, @NonNull LinearLayout charmLevelLl,
      @NonNull TextView charmLevelTv, @NonNull LinearLayout friendLayout,
      @NonNull TextView friendNumber, @NonNull Group groupInvite, @NonNull Group groupTask,
      @NonNull AvatarPanel headImg, @NonNull ImageView headStatusIv, @NonNull TextView headStatusTv,
      @NonNull LinearLayout iLikeLayout, @NonNull ImageView imageView0, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull MineItemView itemAuthenticate,
      @NonNull MineItemView itemBindInviteApply, @NonNull MineItemView itemBindInviteCode,
      @NonNull MineItemView itemCustomer, @NonNull MineItemView itemHelper,
      @NonNull MineItemView itemMedalWall, @NonNull ConstraintLayout itemPropsCenter,
      @NonNull MineItemView itemRecorder, @NonNull MineItemView itemSecurityCenter,
      @NonNull MineItemView itemSetting, @NonNull ImageView ivNickState,
      @NonNull ImageView ivPropsIcon1, @NonNull ImageView ivPropsIcon2,
      @NonNull ImageView ivPropsIcon3, @NonNull ImageView ivVip, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull RadiusTextView lookPrivilegeBtn,
      @NonNull ConstraintLayout medalWallLl, @NonNull RecyclerView menuRcv,
      @NonNull TextView myLikedNumber, @NonNull TextView nicknameTv,
      @NonNull LinearLayout prideLevelLl, @NonNull TextView prideLevelTv,
      @NonNull ConstraintLayout privilegeLayout, @NonNull NestedScrollView smartRefreshLayout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8, @NonNull TextView textView4,
      @NonNull RadiusTextView tvEditInfo, @NonNull TextView tvMedalWall,
      @NonNull RadiusTextView tvPropsNum, @NonNull TextView userId, @NonNull RadiusTextView view2,
      @NonNull RadiusTextView viewIncome, @NonNull RadiusTextView viewInvite,
      @NonNull RadiusTextView viewMoney, @NonNull RadiusTextView viewTask, @NonNull Group vipGroup,
      @NonNull TextView vipRewardDesTv, @NonNull TextView vipRewardNumTv,
      @NonNull TextView vipSignBtn, @NonNull ImageView vipSignIcon,
      @NonNull ImageView vipSignTipIv, @NonNull LinearLayout whoLikeMeLayout,
      @NonNull TextView whoLikeMeNumber, @NonNull LinearLayout whoLookedMeLayout,
      @NonNull TextView whoLookedMeNumber) {
    // Plain field assignments with no checks or copies. Each field keeps the exact view instance
    // that bind found.
    this.rootView = rootView;
    this.buyVipBtn = buyVipBtn;
    this.buyVipTv = buyVipTv;
    this.charmLevelLl = charmLevelLl;
    this.charmLevelTv = charmLevelTv;
    this.friendLayout = friendLayout;
    this.friendNumber = friendNumber;
    this.groupInvite = groupInvite;
    this.groupTask = groupTask;
    this.headImg = headImg;
    this.headStatusIv = headStatusIv;
    this.headStatusTv = headStatusTv;
    this.iLikeLayout = iLikeLayout;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.itemAuthenticate = itemAuthenticate;
    this.itemBindInviteApply = itemBindInviteApply;
    this.itemBindInviteCode = itemBindInviteCode;
    this.itemCustomer = itemCustomer;
    this.itemHelper = itemHelper;
    this.itemMedalWall = itemMedalWall;
    this.itemPropsCenter = itemPropsCenter;
    this.itemRecorder = itemRecorder;
    this.itemSecurityCenter = itemSecurityCenter;
    this.itemSetting = itemSetting;
    this.ivNickState = ivNickState;
    this.ivPropsIcon1 = ivPropsIcon1;
    this.ivPropsIcon2 = ivPropsIcon2;
    this.ivPropsIcon3 = ivPropsIcon3;
    this.ivVip = ivVip;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.lookPrivilegeBtn = lookPrivilegeBtn;
    this.medalWallLl = medalWallLl;
    this.menuRcv = menuRcv;
    this.myLikedNumber = myLikedNumber;
    this.nicknameTv = nicknameTv;
    this.prideLevelLl = prideLevelLl;
    this.prideLevelTv = prideLevelTv;
    this.privilegeLayout = privilegeLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.textView4 = textView4;
    this.tvEditInfo = tvEditInfo;
    this.tvMedalWall = tvMedalWall;
    this.tvPropsNum = tvPropsNum;
    this.userId = userId;
    this.view2 = view2;
    this.viewIncome = viewIncome;
    this.viewInvite = viewInvite;
    this.viewMoney = viewMoney;
    this.viewTask = viewTask;
    this.vipGroup = vipGroup;
    this.vipRewardDesTv = vipRewardDesTv;
    this.vipRewardNumTv = vipRewardNumTv;
    this.vipSignBtn = vipSignBtn;
    this.vipSignIcon = vipSignIcon;
    this.vipSignTipIv = vipSignTipIv;
    this.whoLikeMeLayout = whoLikeMeLayout;
    this.whoLikeMeNumber = whoLikeMeNumber;
    this.whoLookedMeLayout = whoLookedMeLayout;
    this.whoLookedMeNumber = whoLookedMeNumber;
  }

  /**
   * Returns the NestedScrollView top view, which is what the ViewBinding contract hands to
   * fragments or activities as the content view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * build layout params for the root from its layout_ attributes, so the caller must supply them
   * when it adds the view somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asked to attach. LayoutInflater returns
    // the parent rather than the inflated view when attaching, and bind needs the layout's own top
    // view so its cast to NestedScrollView succeeds. Passing the parent still lets the root's
    // layout params be generated for that parent type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand after inflation, so root stays the inflated layout in both
    // branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the returned object works the same whether or not the
    // view is in a parent.
    return bind(root);
  }

  /**
   * Can also be called on a view tree that was inflated elsewhere, as long as its top view is a
   * NestedScrollView and it contains every required id. The method either returns a complete
   * binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break from the labeled block it still names
    // the view that was not found, which is how the error message identifies it.
    int id;
    // A labeled block used as a single failure exit. Any null lookup breaks out to the throw
    // below, and only a run with no breaks reaches the return inside the block.
    missingId: {
      // Each lookup follows the same three steps: store the id, look up the child, and break if
      // the result is null. The assignment must come before the lookup; otherwise a failure would
      // report the previous view's id.
      id = R.id.buy_vip_btn;
      RadiusTextView buyVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBtn == null) {
        break missingId;
      }

      // Example trace: if the layout had no buyVipTv, this lookup returns null and the block is
      // left with id equal to R.id.buyVipTv. getResourceName then gives a name ending in
      // ":id/buyVipTv", and the exception reports that name.
      id = R.id.buyVipTv;
      TextView buyVipTv = ViewBindings.findChildViewById(rootView, id);
      if (buyVipTv == null) {
        break missingId;
      }

      id = R.id.charm_level_ll;
      LinearLayout charmLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelLl == null) {
        break missingId;
      }

      id = R.id.charm_level_tv;
      TextView charmLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelTv == null) {
        break missingId;
      }

      id = R.id.friend_layout;
      LinearLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.friend_number;
      TextView friendNumber = ViewBindings.findChildViewById(rootView, id);
      if (friendNumber == null) {
        break missingId;
      }

      // Groups carry ids like other views, so they are found by the same lookup. Removing a Group
      // from the layout makes the whole bind fail, not only the group toggling.
      id = R.id.groupInvite;
      Group groupInvite = ViewBindings.findChildViewById(rootView, id);
      if (groupInvite == null) {
        break missingId;
      }

      id = R.id.groupTask;
      Group groupTask = ViewBindings.findChildViewById(rootView, id);
      if (groupTask == null) {
        break missingId;
      }

      id = R.id.head_img;
      AvatarPanel headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_status_iv;
      ImageView headStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (headStatusIv == null) {
        break missingId;
      }

      id = R.id.head_status_tv;
      TextView headStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (headStatusTv == null) {
        break missingId;
      }

      id = R.id.i_like_layout;
      LinearLayout iLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (iLikeLayout == null) {
        break missingId;
      }

      id = R.id.imageView0;
      ImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.itemAuthenticate;
      // Lookups are strictly sequential. If several ids are missing, only the first one in this
      // order is reported; once it is restored, the next missing one appears.
      MineItemView itemAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthenticate == null) {
        break missingId;
      }

      id = R.id.itemBindInviteApply;
      MineItemView itemBindInviteApply = ViewBindings.findChildViewById(rootView, id);
      if (itemBindInviteApply == null) {
        break missingId;
      }

      id = R.id.itemBindInviteCode;
      MineItemView itemBindInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (itemBindInviteCode == null) {
        break missingId;
      }

      id = R.id.itemCustomer;
      MineItemView itemCustomer = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomer == null) {
        break missingId;
      }

      id = R.id.itemHelper;
      MineItemView itemHelper = ViewBindings.findChildViewById(rootView, id);
      if (itemHelper == null) {
        break missingId;
      }

      id = R.id.itemMedalWall;
      MineItemView itemMedalWall = ViewBindings.findChildViewById(rootView, id);
      if (itemMedalWall == null) {
        break missingId;
      }

      id = R.id.itemPropsCenter;
      // Typed as ConstraintLayout here, so the view with this id in the layout must be that class
      // or a subclass for the assignment to hold.
      ConstraintLayout itemPropsCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemPropsCenter == null) {
        break missingId;
      }

      id = R.id.itemRecorder;
      MineItemView itemRecorder = ViewBindings.findChildViewById(rootView, id);
      if (itemRecorder == null) {
        break missingId;
      }

      id = R.id.itemSecurityCenter;
      MineItemView itemSecurityCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemSecurityCenter == null) {
        break missingId;
      }

      id = R.id.itemSetting;
      MineItemView itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.ivNickState;
      ImageView ivNickState = ViewBindings.findChildViewById(rootView, id);
      if (ivNickState == null) {
        break missingId;
      }

      id = R.id.ivPropsIcon1;
      ImageView ivPropsIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPropsIcon1 == null) {
        break missingId;
      }

      id = R.id.ivPropsIcon2;
      ImageView ivPropsIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPropsIcon2 == null) {
        break missingId;
      }

      id = R.id.ivPropsIcon3;
      ImageView ivPropsIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPropsIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.lookPrivilegeBtn;
      RadiusTextView lookPrivilegeBtn = ViewBindings.findChildViewById(rootView, id);
      if (lookPrivilegeBtn == null) {
        break missingId;
      }

      id = R.id.medal_wall_ll;
      ConstraintLayout medalWallLl = ViewBindings.findChildViewById(rootView, id);
      if (medalWallLl == null) {
        break missingId;
      }

      id = R.id.menuRcv;
      // Found by id like the rest. A layout without this list fails bind entirely, even if the
      // caller never uses the list.
      RecyclerView menuRcv = ViewBindings.findChildViewById(rootView, id);
      if (menuRcv == null) {
        break missingId;
      }

      id = R.id.my_liked_number;
      TextView myLikedNumber = ViewBindings.findChildViewById(rootView, id);
      if (myLikedNumber == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.pride_level_ll;
      LinearLayout prideLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (prideLevelLl == null) {
        break missingId;
      }

      id = R.id.pride_level_tv;
      TextView prideLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (prideLevelTv == null) {
        break missingId;
      }

      id = R.id.privilegeLayout;
      ConstraintLayout privilegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegeLayout == null) {
        break missingId;
      }

      // The root is not checked for a null id match. It is cast directly, so a layout whose top
      // view is not a NestedScrollView fails here with a ClassCastException instead of the
      // missing-view error.
      NestedScrollView smartRefreshLayout = (NestedScrollView) rootView;

      // Lookups continue after the root cast in the same pattern. id is only reassigned at
      // lookups, so a cast failure above does not affect the id reporting.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvEditInfo;
      RadiusTextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_medal_wall;
      TextView tvMedalWall = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalWall == null) {
        break missingId;
      }

      id = R.id.tvPropsNum;
      RadiusTextView tvPropsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPropsNum == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.view2;
      RadiusTextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewIncome;
      RadiusTextView viewIncome = ViewBindings.findChildViewById(rootView, id);
      if (viewIncome == null) {
        break missingId;
      }

      id = R.id.viewInvite;
      RadiusTextView viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
        break missingId;
      }

      id = R.id.viewMoney;
      RadiusTextView viewMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewMoney == null) {
        break missingId;
      }

      id = R.id.viewTask;
      RadiusTextView viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      // Like the other groups, this lookup only succeeds if the Group was declared in the layout
      // with this id.
      id = R.id.vipGroup;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vip_reward_des_tv;
      TextView vipRewardDesTv = ViewBindings.findChildViewById(rootView, id);
      if (vipRewardDesTv == null) {
        break missingId;
      }

      id = R.id.vip_reward_num_tv;
      TextView vipRewardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (vipRewardNumTv == null) {
        break missingId;
      }

      id = R.id.vip_sign_btn;
      TextView vipSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipSignBtn == null) {
        break missingId;
      }

      id = R.id.vip_sign_icon;
      ImageView vipSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipSignIcon == null) {
        break missingId;
      }

      id = R.id.vip_sign_tip_iv;
      ImageView vipSignTipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipSignTipIv == null) {
        break missingId;
      }

      id = R.id.who_like_me_layout;
      LinearLayout whoLikeMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (whoLikeMeLayout == null) {
        break missingId;
      }

      id = R.id.who_like_me_number;
      TextView whoLikeMeNumber = ViewBindings.findChildViewById(rootView, id);
      if (whoLikeMeNumber == null) {
        break missingId;
      }

      id = R.id.who_looked_me_layout;
      LinearLayout whoLookedMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (whoLookedMeLayout == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local in the block is non-null and the object
      // can be built.
      id = R.id.who_looked_me_number;
      TextView whoLookedMeNumber = ViewBindings.findChildViewById(rootView, id);
      if (whoLookedMeNumber == null) {
        break missingId;
      }

      // Reached only when no break occurred. The root is cast once more for the rootView field;
      // the result is the same object held in smartRefreshLayout.
      return new FragmentMineBinding((NestedScrollView) rootView, buyVipBtn, buyVipTv, charmLevelLl,
          charmLevelTv, friendLayout, friendNumber, groupInvite, groupTask, headImg, headStatusIv,
          headStatusTv, iLikeLayout, imageView0, imageView1, imageView2, imageView3, imageView4,
          imageView5, itemAuthenticate, itemBindInviteApply, itemBindInviteCode, itemCustomer,
          itemHelper, itemMedalWall, itemPropsCenter, itemRecorder, itemSecurityCenter, itemSetting,
          ivNickState, ivPropsIcon1, ivPropsIcon2, ivPropsIcon3, ivVip, layout1, layout2,
          lookPrivilegeBtn, medalWallLl, menuRcv, myLikedNumber, nicknameTv, prideLevelLl,
          prideLevelTv, privilegeLayout, smartRefreshLayout, text1, text2, text3, text4, text5,
          text6, text7, text8, textView4, tvEditInfo, tvMedalWall, tvPropsNum, userId, view2,
          viewIncome, viewInvite, viewMoney, viewTask, vipGroup, vipRewardDesTv, vipRewardNumTv,
          vipSignBtn, vipSignIcon, vipSignTipIv, whoLikeMeLayout, whoLikeMeNumber, whoLookedMeLayout,
          whoLookedMeNumber);
    }
    // Runs only after a break. getResourceName turns the numeric id into its "package:type/entry"
    // form, so the message shows a readable view name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so callers see which layout id is
    // absent rather than getting a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
