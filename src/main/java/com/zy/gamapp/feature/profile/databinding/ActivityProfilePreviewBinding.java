/*
 * Gives typed access to the views of the profile preview layout. The inflate methods turn the
 * layout resource into a view tree and pass its root to bind. bind looks up every required child
 * by resource ID and hands the results to the private constructor, which stores them in public
 * final fields. Instances share no state; each binding holds the references of one inflated tree.
 * Callers must obtain a binding through inflate or bind, and bind stops at the first ID it cannot
 * resolve and throws rather than returning a partial binding.
 */
package com.zy.gamapp.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.zy.banner.Banner;
import com.zy.gamapp.feature.profile.R;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamapp.widgets.UserInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so getRoot can be reached through that interface. Every field is final
 * and is set exactly once in the constructor, so a binding keeps pointing at the same view objects
 * for its whole life, even if views are later removed from or added to the tree.
 */
public final class ActivityProfilePreviewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind
     * casts the root to that class before construction, so a layout whose root is some other class
     * never yields a binding.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field from here on is non-null once an instance exists, because bind breaks out
     * and throws as soon as any lookup returns null and only calls the constructor after all
     * lookups succeed; callers therefore need no null checks on these references.
     */
    public final CoordinatorLayout activityMain;

    public final AppBarLayout appbarLayout;

    public final ImageView baseIv;

    public final ConstraintLayout charmLevelLl;

    public final TextView charmLevelTv;

    public final ConstraintLayout declarationCl;

    public final TextView declarationEditTv;

    public final TextView declarationTitleTv;

    public final TextView declarationTv;

    public final TextView editBtn;

    public final ConstraintLayout fansNumLl;

    public final ConstraintLayout giftWallLl;

    public final TextView giftWallTitle;

    public final RecyclerView indicatorRcv;

    public final ConstraintLayout inductionCl;

    public final TextView inductionContentTv;

    public final TextView inductionEditTv;

    public final TextView inductionTitleTv;

    public final ConstraintLayout interviewCl;

    public final TextView interviewEditTv;

    public final RecyclerView interviewRcv;

    public final TextView interviewTitleTv;

    public final ImageView ivBack;

    public final ImageView ivDrillSmallIcon;

    public final ImageView ivMadel;

    /**
     * line1 to line4 are typed as plain View, so bind applies no cast to them and any view class
     * placed at those IDs in the layout is accepted.
     */
    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final ConstraintLayout llBottom;

    public final LinearLayout llTitle;

    /**
     * The nine llView fields are looked up independently by their own IDs; nothing in this class
     * ties the number in a name to any position or order in the layout.
     */
    public final LinearLayout llView1;

    public final LinearLayout llView2;

    public final LinearLayout llView3;

    public final LinearLayout llView4;

    public final LinearLayout llView5;

    public final LinearLayout llView6;

    public final LinearLayout llView7;

    public final LinearLayout llView8;

    public final LinearLayout llView9;

    public final ConstraintLayout lvLl;

    public final LinearLayout madelRl;

    public final ConstraintLayout medalWallLl;

    /**
     * myHobby and myLabels use the LabelsView class from this app's widgets package, so the layout
     * must place that class (or a subclass) at those IDs or bind fails with a ClassCastException.
     */
    public final LabelsView myHobby;

    public final ConstraintLayout myHobbyCl;

    public final TextView myHobbyEditTv;

    public final TextView myHobbyTitleTv;

    public final LabelsView myLabels;

    public final ConstraintLayout myLabelsCl;

    public final TextView myLabelsEditTv;

    public final TextView myLabelsTitleTv;

    public final ImageView myPhotoIv;

    public final TextView nameVerifyTv;

    public final TextView onlineTv;

    public final TextView phoneVerifyTv;

    public final ImageView playIv;

    public final RelativeLayout playRl;

    /**
     * Typed as SVGAImageView from the imported player library, so that library must be on the
     * classpath for this class to load.
     */
    public final SVGAImageView playSvag;

    public final ConstraintLayout richLevelLl;

    public final TextView richLevelTv;

    public final TextView signatureLikeTv;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final ImageView tipIv;

    public final Toolbar toolbar;

    public final TextView tvBase;

    public final TextView tvCopy;

    public final TextView tvFansNum;

    public final TextView tvGiftWallNum;

    public final TextView tvMedalWall;

    public final TextView tvTitle;

    /**
     * The UserInfoView fields form the largest group of same-typed references; because they share
     * one type, the constructor cannot catch two of them being passed in swapped order.
     */
    public final UserInfoView userAge;

    public final UserInfoView userAppointment;

    public final UserInfoView userBuyBar;

    public final UserInfoView userBuyHouse;

    public final UserInfoView userCohabitation;

    public final UserInfoView userConstellation;

    public final UserInfoView userEducation;

    public final UserInfoView userHeight;

    public final UserInfoView userHometown;

    /**
     * Unlike the UserInfoView fields around it, userId is a TextView, and the lookup in bind casts
     * accordingly; changing the view class in the layout requires changing this type too.
     */
    public final TextView userId;

    public final UserInfoView userIncome;

    public final UserInfoView userJob;

    public final UserInfoView userLivingSituation;

    public final UserInfoView userMarriage;

    public final TextView userName;

    /**
     * Typed as Banner from the imported banner package; bind casts the view at user_photos_banner
     * to this class.
     */
    public final Banner userPhotosBanner;

    public final UserInfoView userPurpose;

    public final UserInfoView userReal;

    public final UserInfoView userRealPerson;

    public final UserInfoView userWeight;

    public final ImageView verifyIv;

    public final TextView verifyTv;

    /**
     * viewMask is typed as plain View, so like line1 to line4 it is stored without a cast.
     */
    public final View viewMask;

    public final RelativeLayout voiceSignatureLl;

    public final TextView womenVerifyTv;

    /**
     * Private so that instances come only from bind, which guarantees non-null arguments.
     * Parameters are positional and many share a type, so a call that swapped two TextView
     * arguments would still compile but wire fields to the wrong views; the argument list in bind
     * must follow this order exactly.
     */
    private ActivityProfilePreviewBinding(ConstraintLayout rootView, CoordinatorLayout activityMain,
            AppBarLayout appbarLayout, ImageView baseIv, ConstraintLayout charmLevelLl,
            TextView charmLevelTv, ConstraintLayout declarationCl, TextView declarationEditTv,
            TextView declarationTitleTv, TextView declarationTv, TextView editBtn,
            ConstraintLayout fansNumLl, ConstraintLayout giftWallLl, TextView giftWallTitle,
            RecyclerView indicatorRcv, ConstraintLayout inductionCl, TextView inductionContentTv,
            TextView inductionEditTv, TextView inductionTitleTv, ConstraintLayout interviewCl,
            TextView interviewEditTv, RecyclerView interviewRcv, TextView interviewTitleTv,
            ImageView ivBack, ImageView ivDrillSmallIcon, ImageView ivMadel, View line1, View line2,
            View line3, View line4, ConstraintLayout llBottom, LinearLayout llTitle,
            LinearLayout llView1, LinearLayout llView2, LinearLayout llView3, LinearLayout llView4,
            LinearLayout llView5, LinearLayout llView6, LinearLayout llView7, LinearLayout llView8,
            LinearLayout llView9, ConstraintLayout lvLl, LinearLayout madelRl,
            ConstraintLayout medalWallLl, LabelsView myHobby, ConstraintLayout myHobbyCl,
            TextView myHobbyEditTv, TextView myHobbyTitleTv, LabelsView myLabels,
            ConstraintLayout myLabelsCl, TextView myLabelsEditTv, TextView myLabelsTitleTv,
            ImageView myPhotoIv, TextView nameVerifyTv, TextView onlineTv, TextView phoneVerifyTv,
            ImageView playIv, RelativeLayout playRl, SVGAImageView playSvag,
            ConstraintLayout richLevelLl, TextView richLevelTv, TextView signatureLikeTv,
            TextView text1, TextView text2, TextView text3, ImageView tipIv, Toolbar toolbar,
            TextView tvBase, TextView tvCopy, TextView tvFansNum, TextView tvGiftWallNum,
            TextView tvMedalWall, TextView tvTitle, UserInfoView userAge,
            UserInfoView userAppointment, UserInfoView userBuyBar, UserInfoView userBuyHouse,
            UserInfoView userCohabitation, UserInfoView userConstellation,
            UserInfoView userEducation, UserInfoView userHeight, UserInfoView userHometown,
            TextView userId, UserInfoView userIncome, UserInfoView userJob,
            UserInfoView userLivingSituation, UserInfoView userMarriage, TextView userName,
            Banner userPhotosBanner, UserInfoView userPurpose, UserInfoView userReal,
            UserInfoView userRealPerson, UserInfoView userWeight, ImageView verifyIv,
            TextView verifyTv, View viewMask, RelativeLayout voiceSignatureLl,
            TextView womenVerifyTv) {
        // The assignments only copy references; no view is created, measured or attached here.
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.appbarLayout = appbarLayout;
        this.baseIv = baseIv;
        this.charmLevelLl = charmLevelLl;
        this.charmLevelTv = charmLevelTv;
        this.declarationCl = declarationCl;
        this.declarationEditTv = declarationEditTv;
        this.declarationTitleTv = declarationTitleTv;
        this.declarationTv = declarationTv;
        this.editBtn = editBtn;
        this.fansNumLl = fansNumLl;
        this.giftWallLl = giftWallLl;
        this.giftWallTitle = giftWallTitle;
        this.indicatorRcv = indicatorRcv;
        this.inductionCl = inductionCl;
        this.inductionContentTv = inductionContentTv;
        this.inductionEditTv = inductionEditTv;
        this.inductionTitleTv = inductionTitleTv;
        this.interviewCl = interviewCl;
        this.interviewEditTv = interviewEditTv;
        this.interviewRcv = interviewRcv;
        this.interviewTitleTv = interviewTitleTv;
        this.ivBack = ivBack;
        this.ivDrillSmallIcon = ivDrillSmallIcon;
        this.ivMadel = ivMadel;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.llBottom = llBottom;
        this.llTitle = llTitle;
        this.llView1 = llView1;
        this.llView2 = llView2;
        this.llView3 = llView3;
        this.llView4 = llView4;
        this.llView5 = llView5;
        this.llView6 = llView6;
        this.llView7 = llView7;
        this.llView8 = llView8;
        this.llView9 = llView9;
        this.lvLl = lvLl;
        this.madelRl = madelRl;
        this.medalWallLl = medalWallLl;
        this.myHobby = myHobby;
        this.myHobbyCl = myHobbyCl;
        this.myHobbyEditTv = myHobbyEditTv;
        this.myHobbyTitleTv = myHobbyTitleTv;
        this.myLabels = myLabels;
        this.myLabelsCl = myLabelsCl;
        this.myLabelsEditTv = myLabelsEditTv;
        this.myLabelsTitleTv = myLabelsTitleTv;
        this.myPhotoIv = myPhotoIv;
        this.nameVerifyTv = nameVerifyTv;
        this.onlineTv = onlineTv;
        this.phoneVerifyTv = phoneVerifyTv;
        this.playIv = playIv;
        this.playRl = playRl;
        this.playSvag = playSvag;
        this.richLevelLl = richLevelLl;
        this.richLevelTv = richLevelTv;
        this.signatureLikeTv = signatureLikeTv;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.tipIv = tipIv;
        this.toolbar = toolbar;
        this.tvBase = tvBase;
        this.tvCopy = tvCopy;
        this.tvFansNum = tvFansNum;
        this.tvGiftWallNum = tvGiftWallNum;
        this.tvMedalWall = tvMedalWall;
        this.tvTitle = tvTitle;
        this.userAge = userAge;
        this.userAppointment = userAppointment;
        this.userBuyBar = userBuyBar;
        this.userBuyHouse = userBuyHouse;
        this.userCohabitation = userCohabitation;
        this.userConstellation = userConstellation;
        this.userEducation = userEducation;
        this.userHeight = userHeight;
        this.userHometown = userHometown;
        this.userId = userId;
        this.userIncome = userIncome;
        this.userJob = userJob;
        this.userLivingSituation = userLivingSituation;
        this.userMarriage = userMarriage;
        this.userName = userName;
        this.userPhotosBanner = userPhotosBanner;
        this.userPurpose = userPurpose;
        this.userReal = userReal;
        this.userRealPerson = userRealPerson;
        this.userWeight = userWeight;
        this.verifyIv = verifyIv;
        this.verifyTv = verifyTv;
        this.viewMask = viewMask;
        this.voiceSignatureLl = voiceSignatureLl;
        this.womenVerifyTv = womenVerifyTv;
    }

    /**
     * Returns the same root object on every call, the one passed to bind, so callers such as an
     * activity setting its content view always get the top of the inflated tree.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the tree is not attached anywhere. With no parent,
     * LayoutInflater has no ViewGroup to build layout params from, so the root element's layout
     * attributes take effect only once the root is added to a container.
     */
    public static ActivityProfilePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null, since
     * the code calls parent.addView directly. When it is false, parent may be null or non-null and
     * only affects layout params.
     */
    public static ActivityProfilePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked for attachment, so
        // LayoutInflater returns the layout's own root rather than the parent. Passing parent
        // still lets the inflater create layout params that fit that parent. Attaching is then
        // done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_profile_preview, parent, false);
        // With attachToParent true and parent null, addView throws a NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception propagates but
        // the inflated root stays attached to the parent.
        return bind(root);
    }

    /**
     * Resolves each required child under rootView in a fixed order and builds the binding. The
     * first lookup that returns null ends the search. A view of the wrong class at a known ID
     * throws ClassCastException at its cast instead of reaching the missing-view path. The root
     * itself must be a ConstraintLayout for the final cast to succeed.
     */
    public static ActivityProfilePreviewBinding bind(View rootView) {
        // Declared outside the labeled block so its value survives the break. Each step assigns it
        // before its lookup, so on break it holds the ID of the view that was not found.
        int id;
        // A labeled block rather than a loop: every break missingId jumps past the return to the
        // code that builds the error message, and that code is reachable only through such a
        // break.
        missingId: {
            // Trace: if activity_main is found but appbarLayout is not, id was set to
            // R.id.appbarLayout just before the failing lookup. The break leaves that value in
            // place, and the thrown message names appbarLayout rather than any earlier ID.
            id = R.id.activity_main;
            // ViewBindings.findChildViewById is given rootView and the ID. This method treats a
            // null result as a missing view; the cast to the variable's class runs first, and a
            // null passes any cast, so only a present view of the wrong class fails at the cast.
            CoordinatorLayout activityMain = ViewBindings.findChildViewById(rootView, id);
            if (activityMain == null) {
                break missingId;
            }

            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.base_iv;
            ImageView baseIv = ViewBindings.findChildViewById(rootView, id);
            if (baseIv == null) {
                break missingId;
            }

            id = R.id.charm_level_ll;
            ConstraintLayout charmLevelLl = ViewBindings.findChildViewById(rootView, id);
            if (charmLevelLl == null) {
                break missingId;
            }

            id = R.id.charm_level_tv;
            TextView charmLevelTv = ViewBindings.findChildViewById(rootView, id);
            if (charmLevelTv == null) {
                break missingId;
            }

            id = R.id.declaration_cl;
            ConstraintLayout declarationCl = ViewBindings.findChildViewById(rootView, id);
            if (declarationCl == null) {
                break missingId;
            }

            id = R.id.declaration_edit_tv;
            TextView declarationEditTv = ViewBindings.findChildViewById(rootView, id);
            if (declarationEditTv == null) {
                break missingId;
            }

            id = R.id.declaration_title_tv;
            TextView declarationTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (declarationTitleTv == null) {
                break missingId;
            }

            id = R.id.declaration_tv;
            TextView declarationTv = ViewBindings.findChildViewById(rootView, id);
            if (declarationTv == null) {
                break missingId;
            }

            // edit_btn is cast to TextView, not to a button class, so any TextView subclass at
            // that ID is accepted.
            id = R.id.edit_btn;
            TextView editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.fans_num_ll;
            ConstraintLayout fansNumLl = ViewBindings.findChildViewById(rootView, id);
            if (fansNumLl == null) {
                break missingId;
            }

            id = R.id.gift_wall_ll;
            ConstraintLayout giftWallLl = ViewBindings.findChildViewById(rootView, id);
            if (giftWallLl == null) {
                break missingId;
            }

            id = R.id.giftWallTitle;
            TextView giftWallTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftWallTitle == null) {
                break missingId;
            }

            // The layout must hold a RecyclerView at indicator_rcv; this class only stores the
            // reference and sets no adapter or layout manager.
            id = R.id.indicator_rcv;
            RecyclerView indicatorRcv = ViewBindings.findChildViewById(rootView, id);
            if (indicatorRcv == null) {
                break missingId;
            }

            id = R.id.induction_cl;
            ConstraintLayout inductionCl = ViewBindings.findChildViewById(rootView, id);
            if (inductionCl == null) {
                break missingId;
            }

            id = R.id.induction_content_tv;
            TextView inductionContentTv = ViewBindings.findChildViewById(rootView, id);
            if (inductionContentTv == null) {
                break missingId;
            }

            id = R.id.induction_edit_tv;
            TextView inductionEditTv = ViewBindings.findChildViewById(rootView, id);
            if (inductionEditTv == null) {
                break missingId;
            }

            id = R.id.induction_title_tv;
            TextView inductionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (inductionTitleTv == null) {
                break missingId;
            }

            id = R.id.interview_cl;
            ConstraintLayout interviewCl = ViewBindings.findChildViewById(rootView, id);
            if (interviewCl == null) {
                break missingId;
            }

            id = R.id.interview_edit_tv;
            TextView interviewEditTv = ViewBindings.findChildViewById(rootView, id);
            if (interviewEditTv == null) {
                break missingId;
            }

            id = R.id.interview_rcv;
            RecyclerView interviewRcv = ViewBindings.findChildViewById(rootView, id);
            if (interviewRcv == null) {
                break missingId;
            }

            id = R.id.interview_title_tv;
            TextView interviewTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (interviewTitleTv == null) {
                break missingId;
            }

            // Lookups for the layout's back control and other images follow the same pattern: set
            // id, find, cast, and break on null.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_drill_small_icon;
            ImageView ivDrillSmallIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDrillSmallIcon == null) {
                break missingId;
            }

            id = R.id.ivMadel;
            ImageView ivMadel = ViewBindings.findChildViewById(rootView, id);
            if (ivMadel == null) {
                break missingId;
            }

            id = R.id.line1;
            // No cast is needed because the field type is View, so this lookup can fail only by
            // returning null.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // The nine llView lookups run in numeric order; the first one missing stops bind, and
            // the later ones are never searched.
            id = R.id.llView1;
            LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
            if (llView1 == null) {
                break missingId;
            }

            id = R.id.llView2;
            LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
            if (llView2 == null) {
                break missingId;
            }

            id = R.id.llView3;
            LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
            if (llView3 == null) {
                break missingId;
            }

            id = R.id.llView4;
            LinearLayout llView4 = ViewBindings.findChildViewById(rootView, id);
            if (llView4 == null) {
                break missingId;
            }

            id = R.id.llView5;
            LinearLayout llView5 = ViewBindings.findChildViewById(rootView, id);
            if (llView5 == null) {
                break missingId;
            }

            id = R.id.llView6;
            LinearLayout llView6 = ViewBindings.findChildViewById(rootView, id);
            if (llView6 == null) {
                break missingId;
            }

            id = R.id.llView7;
            LinearLayout llView7 = ViewBindings.findChildViewById(rootView, id);
            if (llView7 == null) {
                break missingId;
            }

            id = R.id.llView8;
            LinearLayout llView8 = ViewBindings.findChildViewById(rootView, id);
            if (llView8 == null) {
                break missingId;
            }

            id = R.id.llView9;
            LinearLayout llView9 = ViewBindings.findChildViewById(rootView, id);
            if (llView9 == null) {
                break missingId;
            }

            id = R.id.lv_ll;
            ConstraintLayout lvLl = ViewBindings.findChildViewById(rootView, id);
            if (lvLl == null) {
                break missingId;
            }

            // madel_rl is cast to LinearLayout, so the layout must hold a LinearLayout (or
            // subclass) there.
            id = R.id.madel_rl;
            LinearLayout madelRl = ViewBindings.findChildViewById(rootView, id);
            if (madelRl == null) {
                break missingId;
            }

            id = R.id.medal_wall_ll;
            ConstraintLayout medalWallLl = ViewBindings.findChildViewById(rootView, id);
            if (medalWallLl == null) {
                break missingId;
            }

            // Cast to the app's LabelsView; a view of another class at my_hobby throws
            // ClassCastException here.
            id = R.id.my_hobby;
            LabelsView myHobby = ViewBindings.findChildViewById(rootView, id);
            if (myHobby == null) {
                break missingId;
            }

            id = R.id.my_hobby_cl;
            ConstraintLayout myHobbyCl = ViewBindings.findChildViewById(rootView, id);
            if (myHobbyCl == null) {
                break missingId;
            }

            id = R.id.my_hobby_edit_tv;
            TextView myHobbyEditTv = ViewBindings.findChildViewById(rootView, id);
            if (myHobbyEditTv == null) {
                break missingId;
            }

            id = R.id.my_hobby_title_tv;
            TextView myHobbyTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (myHobbyTitleTv == null) {
                break missingId;
            }

            id = R.id.my_labels;
            LabelsView myLabels = ViewBindings.findChildViewById(rootView, id);
            if (myLabels == null) {
                break missingId;
            }

            id = R.id.my_labels_cl;
            ConstraintLayout myLabelsCl = ViewBindings.findChildViewById(rootView, id);
            if (myLabelsCl == null) {
                break missingId;
            }

            id = R.id.my_labels_edit_tv;
            TextView myLabelsEditTv = ViewBindings.findChildViewById(rootView, id);
            if (myLabelsEditTv == null) {
                break missingId;
            }

            id = R.id.my_labels_title_tv;
            TextView myLabelsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (myLabelsTitleTv == null) {
                break missingId;
            }

            id = R.id.my_photo_iv;
            ImageView myPhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (myPhotoIv == null) {
                break missingId;
            }

            id = R.id.name_verify_tv;
            TextView nameVerifyTv = ViewBindings.findChildViewById(rootView, id);
            if (nameVerifyTv == null) {
                break missingId;
            }

            id = R.id.online_tv;
            TextView onlineTv = ViewBindings.findChildViewById(rootView, id);
            if (onlineTv == null) {
                break missingId;
            }

            id = R.id.phone_verify_tv;
            TextView phoneVerifyTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneVerifyTv == null) {
                break missingId;
            }

            id = R.id.play_iv;
            ImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.play_rl;
            RelativeLayout playRl = ViewBindings.findChildViewById(rootView, id);
            if (playRl == null) {
                break missingId;
            }

            id = R.id.play_svag;
            // The SVGAImageView cast requires the layout to place that library class at play_svag.
            SVGAImageView playSvag = ViewBindings.findChildViewById(rootView, id);
            if (playSvag == null) {
                break missingId;
            }

            id = R.id.rich_level_ll;
            ConstraintLayout richLevelLl = ViewBindings.findChildViewById(rootView, id);
            if (richLevelLl == null) {
                break missingId;
            }

            id = R.id.rich_level_tv;
            TextView richLevelTv = ViewBindings.findChildViewById(rootView, id);
            if (richLevelTv == null) {
                break missingId;
            }

            id = R.id.signature_like_tv;
            TextView signatureLikeTv = ViewBindings.findChildViewById(rootView, id);
            if (signatureLikeTv == null) {
                break missingId;
            }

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

            id = R.id.tip_iv;
            ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
            if (tipIv == null) {
                break missingId;
            }

            // The cast is to androidx.appcompat.widget.Toolbar, the imported class, so a platform
            // android.widget.Toolbar at this ID would fail the cast.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_base;
            TextView tvBase = ViewBindings.findChildViewById(rootView, id);
            if (tvBase == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_fans_num;
            TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFansNum == null) {
                break missingId;
            }

            id = R.id.tvGiftWallNum;
            TextView tvGiftWallNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftWallNum == null) {
                break missingId;
            }

            id = R.id.tv_medal_wall;
            TextView tvMedalWall = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalWall == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Start of the run of UserInfoView lookups. They are interleaved with TextView and
            // Banner lookups in the same ID order as the fields, so the first missing one
            // determines the reported ID.
            id = R.id.userAge;
            UserInfoView userAge = ViewBindings.findChildViewById(rootView, id);
            if (userAge == null) {
                break missingId;
            }

            id = R.id.userAppointment;
            UserInfoView userAppointment = ViewBindings.findChildViewById(rootView, id);
            if (userAppointment == null) {
                break missingId;
            }

            id = R.id.userBuyBar;
            UserInfoView userBuyBar = ViewBindings.findChildViewById(rootView, id);
            if (userBuyBar == null) {
                break missingId;
            }

            id = R.id.userBuyHouse;
            UserInfoView userBuyHouse = ViewBindings.findChildViewById(rootView, id);
            if (userBuyHouse == null) {
                break missingId;
            }

            id = R.id.userCohabitation;
            UserInfoView userCohabitation = ViewBindings.findChildViewById(rootView, id);
            if (userCohabitation == null) {
                break missingId;
            }

            id = R.id.userConstellation;
            UserInfoView userConstellation = ViewBindings.findChildViewById(rootView, id);
            if (userConstellation == null) {
                break missingId;
            }

            id = R.id.userEducation;
            UserInfoView userEducation = ViewBindings.findChildViewById(rootView, id);
            if (userEducation == null) {
                break missingId;
            }

            id = R.id.userHeight;
            UserInfoView userHeight = ViewBindings.findChildViewById(rootView, id);
            if (userHeight == null) {
                break missingId;
            }

            id = R.id.userHometown;
            UserInfoView userHometown = ViewBindings.findChildViewById(rootView, id);
            if (userHometown == null) {
                break missingId;
            }

            // The ID naming here mixes styles (user_id beside userAge and userIncome). Each R.id
            // constant must match the layout's ID exactly, so renaming an ID in the layout
            // requires changing the matching constant here.
            id = R.id.user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.userIncome;
            UserInfoView userIncome = ViewBindings.findChildViewById(rootView, id);
            if (userIncome == null) {
                break missingId;
            }

            id = R.id.userJob;
            UserInfoView userJob = ViewBindings.findChildViewById(rootView, id);
            if (userJob == null) {
                break missingId;
            }

            id = R.id.userLivingSituation;
            UserInfoView userLivingSituation = ViewBindings.findChildViewById(rootView, id);
            if (userLivingSituation == null) {
                break missingId;
            }

            id = R.id.userMarriage;
            UserInfoView userMarriage = ViewBindings.findChildViewById(rootView, id);
            if (userMarriage == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Cast to Banner; the view at user_photos_banner must be that class or a subclass.
            id = R.id.user_photos_banner;
            Banner userPhotosBanner = ViewBindings.findChildViewById(rootView, id);
            if (userPhotosBanner == null) {
                break missingId;
            }

            id = R.id.userPurpose;
            UserInfoView userPurpose = ViewBindings.findChildViewById(rootView, id);
            if (userPurpose == null) {
                break missingId;
            }

            id = R.id.userReal;
            UserInfoView userReal = ViewBindings.findChildViewById(rootView, id);
            if (userReal == null) {
                break missingId;
            }

            id = R.id.userRealPerson;
            UserInfoView userRealPerson = ViewBindings.findChildViewById(rootView, id);
            if (userRealPerson == null) {
                break missingId;
            }

            id = R.id.userWeight;
            UserInfoView userWeight = ViewBindings.findChildViewById(rootView, id);
            if (userWeight == null) {
                break missingId;
            }

            id = R.id.verify_iv;
            ImageView verifyIv = ViewBindings.findChildViewById(rootView, id);
            if (verifyIv == null) {
                break missingId;
            }

            id = R.id.verify_tv;
            TextView verifyTv = ViewBindings.findChildViewById(rootView, id);
            if (verifyTv == null) {
                break missingId;
            }

            id = R.id.view_mask;
            // Stored as plain View with no cast, like line1 to line4.
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            id = R.id.voice_signature_ll;
            RelativeLayout voiceSignatureLl = ViewBindings.findChildViewById(rootView, id);
            if (voiceSignatureLl == null) {
                break missingId;
            }

            // Last of the 97 child lookups. It is reached only when the 96 before it all returned
            // non-null.
            id = R.id.women_verify_tv;
            TextView womenVerifyTv = ViewBindings.findChildViewById(rootView, id);
            if (womenVerifyTv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast to ConstraintLayout only
            // at this point, so a layout with a different root class fails with ClassCastException
            // after all children were found. The arguments follow the constructor's parameter
            // order one for one.
            return new ActivityProfilePreviewBinding((ConstraintLayout) rootView, activityMain,
                    appbarLayout, baseIv, charmLevelLl, charmLevelTv, declarationCl,
                    declarationEditTv, declarationTitleTv, declarationTv, editBtn, fansNumLl,
                    giftWallLl, giftWallTitle, indicatorRcv, inductionCl, inductionContentTv,
                    inductionEditTv, inductionTitleTv, interviewCl, interviewEditTv, interviewRcv,
                    interviewTitleTv, ivBack, ivDrillSmallIcon, ivMadel, line1, line2, line3, line4,
                    llBottom, llTitle, llView1, llView2, llView3, llView4, llView5, llView6,
                    llView7, llView8, llView9, lvLl, madelRl, medalWallLl, myHobby, myHobbyCl,
                    myHobbyEditTv, myHobbyTitleTv, myLabels, myLabelsCl, myLabelsEditTv,
                    myLabelsTitleTv, myPhotoIv, nameVerifyTv, onlineTv, phoneVerifyTv, playIv,
                    playRl, playSvag, richLevelLl, richLevelTv, signatureLikeTv, text1, text2,
                    text3, tipIv, toolbar, tvBase, tvCopy, tvFansNum, tvGiftWallNum, tvMedalWall,
                    tvTitle, userAge, userAppointment, userBuyBar, userBuyHouse, userCohabitation,
                    userConstellation, userEducation, userHeight, userHometown, userId, userIncome,
                    userJob, userLivingSituation, userMarriage, userName, userPhotosBanner,
                    userPurpose, userReal, userRealPerson, userWeight, verifyIv, verifyTv, viewMask,
                    voiceSignatureLl, womenVerifyTv);
        }
        // Reached only through a break, with id holding the failing constant. getResourceName
        // turns that integer into the readable package:type/entry form. For example, a break at
        // R.id.tv_copy yields a name ending in id/tv_copy, which is far easier to act on than the
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a NullPointerException carrying the resource name. Callers that inflate this
        // layout see the error at binding time instead of receiving a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
