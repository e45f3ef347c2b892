/*
 * Shows the signed-in user's own profile as an editable preview. The profile is requested in
 * onCreate and arrives through the ProfileView callback showProfile, which stores it in
 * userProfile and then fills the photo banner, the base-info rows, the labels and the interviews.
 * Taps on rows open pickers or input dialogs. Their results go through saveProfileField or
 * updateDeclaration, which redraw the row on screen and send a key-value map to
 * EditInfoViewModel.updateProfile. Fields such as voiceSignStatus, declarationStatus,
 * introduceState and the tag lists are filled by showProfile and read later by onClick, so most
 * handlers assume the profile has already arrived. onResume asks the presenter for verification
 * status again, and onPause stops any voice playback.
 */
package com.zy.gamapp.ui.home.editprofile;

import photobanner.PhotoBannerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import profilepreview.InterviewAdapter;
import profilepreview.ProfilePresenter;
import profilepreview.ProfileView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.DrillResUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.dialogs.InputDialog;
import com.zy.gamapp.feature.profile.R;
import com.zy.gamapp.feature.profile.databinding.ActivityProfilePreviewBinding;
import com.zy.gamapp.helper.PhotoPreviewCallback;
import com.zy.gamapp.model.LabelData;
import com.zy.gamapp.model.responseBean.PhotoAlbumResponse;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.editInfo.EditInfoDataFactory;
import com.zy.gamapp.ui.mine.editInfo.EditInfoPagerAdapter;
import com.zy.gamapp.ui.mine.editInfo.EditInfoPickerDialog;
import com.zy.gamapp.ui.mine.editInfo.EditInfoViewModel;
import com.zy.gamapp.ui.mine.giftwall.GiftWallActivity;
import com.zy.gamapp.ui.mine.medalwall.MedalWallActivity;
import com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ActivityUtils2;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamapp.widgets.MyImageViewerPopupView;
import com.zy.gamlib.base.BaseActivity;
import com.zy.gamlib.base.utils.AnnouncementUtils;
import com.zy.gamlib.base.utils.UrlConfig;
import com.zy.gamlib.bean.DressUp;
import com.zy.gamlib.web.WebActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import bannermodel.BannerItem;

import config.AppConfig2;

import event.EventMessage;

import imageviewer.SrcViewUpdateListener;

import log.Logger;

import me.jessyan.autosize.utils.AutoSizeUtils;

import indicator.IndicatorAdapter;

import call.CallService;

/**
 * 个人资料预览页
 */
@Route(path = "/profile/preview")
public class ProfilePreviewActivity extends BaseActivity<ActivityProfilePreviewBinding, ProfilePresenter> implements ProfileView {
    /**
     * Created in onCreate. saveProfileField and updateDeclaration both send their change maps
     * through its updateProfile.
     */
    public EditInfoViewModel viewModel;
    /**
     * Rebuilt on every setupPhotoBanner call from the banner list: the optional cover video, then
     * the avatar, then the approved album photos.
     */
    public PhotoBannerAdapter photoBannerAdapter;
    /**
     * Thumbnail strip under the banner. showProfile creates a fresh one before calling
     * setupPhotoBanner, which reads and fills it, so that order must stay.
     */
    public IndicatorAdapter indicatorAdapter;
    /**
     * Set first thing in showProfile. Pickers, onSoulTagLabelClick and several onClick branches
     * dereference it without a null check, so they rely on the profile having loaded.
     */
    public UserProfileInfoResponse userProfile;
    /**
     * Copied from the profile. A value of 1 makes a declaration tap show the under-review toast
     * instead of opening the input dialog.
     */
    public int declarationStatus;
    /**
     * Review state of the voice signature, kept as a string. Only "1" lets play_rl play, and only
     * "0" blocks signature_like_tv from re-recording. showProfile shows special text for "0" and
     * "2". An empty value passes both onClick checks.
     */
    public String voiceSignStatus;
    /**
     * Played by startVoicePlay when play_rl is tapped and the signature is not marked "录制".
     */
    public String voiceSignUrl;
    /**
     * True from startVoicePlay until either the player's completion callback or stopVoicePlay
     * runs. play_rl reads it to decide whether the next tap starts or stops playback.
     */
    public boolean voicePlaying;
    /**
     * Kept so showDeclarationInput can avoid opening a second dialog over one that is still
     * showing.
     */
    public InputDialog declarationDialog;
    /**
     * Null until bindInterviews finds interviews. interview_cl passes its data, or null, to
     * InterviewActivity.
     */
    public InterviewAdapter interviewAdapter;
    /**
     * The five interest lists mirror the latest profile. bindLabels clears and refills each one,
     * so they hold the newest values rather than accumulated ones.
     */
    public List<String> hobbies = new ArrayList<>();
    public List<String> likeMovements = new ArrayList<>();
    public List<String> likeFoods = new ArrayList<>();
    public List<String> likeMusics = new ArrayList<>();
    public List<String> likeMovies = new ArrayList<>();
    /**
     * Current soul tags. They are replaced from the profile, from updateFieldDisplay and from
     * saveProfileField, and each replacement is followed by bindSoulTagLabels. The tag picker also
     * receives this list as its selection.
     */
    public List<String> soulTags = new ArrayList<>();
    /**
     * The introduce fields are filled only when the profile has non-empty introduction content.
     * Otherwise they keep their previous values.
     */
    public String introduceContent;
    public String introduceUrl;
    public int introduceSyncMoment;
    /**
     * Starts at -1. showProfile copies the server value, and a successful return from the
     * introduction screen sets it to 0. A value of 0 makes induction_cl show the under-review
     * toast instead of reopening the editor.
     */
    public int introduceState = -1;

    public static Intent createIntent(Context context) {
        // Plain explicit intent with no extras. The page loads the profile for
        // AppConfig2.getUserId itself in onCreate.
        return new Intent(context, ProfilePreviewActivity.class);
    }


    private void onPhotoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In setupPhotoBanner the indicator list and the banner adapter are built from the same
        // bannerItems. A tapped indicator position is therefore handed to the banner unchanged, together
        // with true.
        binding.userPhotosBanner.setCurrentItem(position, true);
    }

    /**
     * 打开写真相册页面
     */
    private void openPhotoAlbum(View v) {
        // The same canOperate gate guards most edit actions on this page. When it returns false,
        // the tap does nothing.
        if (!ActivityUtils2.canOperate(this)){
            return;
        }
        // Returning from the album screen triggers onResume, which reloads only the verification
        // status, not the profile or the banner.
        startActivity(MyPhotoAlbumActivity.createIntent(ProfilePreviewActivity.this));
    }

    /**
     * 显示照片查看器
     * 
     * @param imagesUrls 图片URL列表
     * @param cover 封面视频
     * @param url 当前点击的URL
     * @param position 当前位置
     * @param imageView 当前点击的ImageView
     */
    private void showPhotoViewer(List imagesUrls, UserProfileInfoResponse.UserBaseBean.CoverVideo cover, Object url, int position, View imageView) {
        // The viewer gets imagesUrls. That list holds the avatar and the approved album photos but
        // never the cover video.
        CustomImageViewerPopup popupView = new CustomImageViewerPopup(this);
        popupView.setImageUrls(imagesUrls);
        // When a cover video exists, the banner counts it as item 0 but imagesUrls does not, so
        // the index is shifted down by one. Example: cover present, tap on banner position 1 (the
        // avatar) gives viewer index 0, which is imagesUrls[0], the avatar.
        popupView.setSrcView((ImageView) imageView.findViewById(com.zy.gamapp.feature.chat.R.id.image), cover != null ? position - 1 : position);
        popupView.setImageLoader(new PhotoPreviewCallback());
        popupView.setShowSaveButton(false);
        popupView.setShowIndicator(false);
        // On every page change inside the viewer, the source view is reset to the same image in
        // the originally tapped banner item, whatever pos is.
        popupView.setSrcViewUpdateListener(new SrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(BasePopupView v, int pos) {
                ((MyImageViewerPopupView) v).updateSrcView((ImageView) imageView.findViewById(com.zy.gamapp.feature.chat.R.id.image));
            }
        });
        // Shown as a custom XPopup attached to this activity, like the introduction viewer and the
        // edit picker.
        new XPopup.Builder(ProfilePreviewActivity.this)
                .navigationBarColor(Color.BLACK).asCustom(popupView).show();
    }



    /**
     * 点击我的爱好标签时触发
     * 只有点击"填选爱好"时才跳转到编辑页
     */
    private void onHobbyLabelClick(TextView label, Object data, int position) {
        // The label's text is checked with contains. The add placeholder that bindLabels appends
        // carries this text, so tapping it opens the editor.
        if (label.getText().toString().contains("填选爱好")) {
            // Opens the full edit screen with "PreviewActivity" and true. The labels here are not
            // redrawn afterwards, because onResume does not reload the profile.
            startActivity(NewEditProfileActivity.createIntent(this, "PreviewActivity", true));
        }
    }

    /**
     * AppBar偏移量变化监听回调
     * 动态更新标题栏背景透明度和图标颜色
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //垂直偏移量小于0，向上滑动
        int offset = Math.abs(verticalOffset);

        // Logs every offset change, so this runs on each scroll frame of the AppBar.
        Logger.debug("ProfilePreviewActivity offset = " + offset);

        // Under 260dp of scroll, the bar's background alpha follows the scroll fraction. Example:
        // totalScrollRange 600 px and verticalOffset -150 give 0.25, so withAlpha returns
        // argb(63,255,255,255). The back icon stays white and the title stays transparent.
        if (offset < AutoSizeUtils.dp2px(ProfilePreviewActivity.this, 260)) {
            // verticalOffset is negative while collapsing, so its absolute value is divided by the
            // full scroll range to get a fraction.
            binding.llTitle.setBackgroundColor(withAlpha(getResources().getColor(android.R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            binding.ivBack.setImageResource(com.zy.gamapp.flavor.resources.R.mipmap.zentetec_back_white);
            // The title is hidden with alpha 0 rather than GONE, so it keeps its layout space
            // while the bar is translucent.
            binding.tvTitle.setAlpha(0);

        } else if (offset > AutoSizeUtils.dp2px(ProfilePreviewActivity.this, 260)) {
            // Past 260dp the bar is fully white, the back icon turns dark and the title becomes
            // visible and opaque.
            binding.llTitle.setBackgroundColor(getResources().getColor(android.R.color.white));
            binding.ivBack.setImageResource(com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_back_dark);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setAlpha(1.0f);
            // Image alpha is restored to 255 here only. The translucent branch never changes it.
            binding.ivBack.setImageAlpha(255);
        }
    }

    /**
     * 按颜色的透明度比例生成白色
     */
    public int withAlpha(int color, float alpha) {
        // Only the alpha channel of color is used, and RGB is always forced to white. Example: a
        // color with alpha 255 and alpha 0.5 gives (int) 127.5 = 127, so the result is
        // argb(127,255,255,255).
        float oldA = Color.alpha(color);
        return Color.argb((int) (oldA * alpha), 255, 255, 255);
    }

    /**
     * 设置照片轮播器
     * 配置Banner、指示器和页面切换监听
     *
     * @param info 用户资料信息
     */
    public final void setupPhotoBanner(UserProfileInfoResponse info) {
        // bannerItems order is: the cover video if present, then the avatar, then approved album photos.
        // imagesUrls follows the same order but leaves out the video, which is why showPhotoViewer
        // shifts positions.
        List<BannerItem> bannerItems = new ArrayList<>();
        List imagesUrls = new ArrayList();
        UserProfileInfoResponse.UserBaseBean.CoverVideo userCoverVideo = info.getUserBase().getUserCoverVideo();
        if (userCoverVideo != null) {
            bannerItems.add(new BannerItem(userCoverVideo.getVideoUrl(), userCoverVideo.getCoverUrl()));
        }
        bannerItems.add(new BannerItem(info.getUserBase().getHeadImgUrl()));

        imagesUrls.add(info.getUserBase().getHeadImgUrl());

        if (info.getUserAlbum() != null && !info.getUserAlbum().isEmpty()) {
            for (PhotoAlbumResponse.PhotoAlbum photoAlbum : info.getUserAlbum()) {
                BannerItem item = new BannerItem(photoAlbum.getImageUrl());
                // Only album photos whose verifyState is "1" enter either list. Other photos are
                // skipped entirely.
                if (photoAlbum.getVerifyState().equals("1")) {
                    bannerItems.add(item);
                    imagesUrls.add(photoAlbum.getImageUrl());
                }
            }

            // Indicator items are set only inside this branch, that is, when the profile has at
            // least one album photo.
            indicatorAdapter.setList(bannerItems);
        }

        // With fewer than 9 indicator items, a 35dp thumbnail footer is added that opens the album
        // page. Example: 4 items get the footer; 9 or more get all footers removed.
        if (indicatorAdapter.getData().size() < 9) {
            ImageView footerView = new ImageView(this);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(AutoSizeUtils.dp2px(this, 35), AutoSizeUtils.dp2px(this, 35));
            footerView.setLayoutParams(lp);
            footerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((RecyclerView.LayoutParams) footerView.getLayoutParams()).leftMargin = AutoSizeUtils.dp2px(this, 5);
            footerView.setImageResource(com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_empty_ablum);
            indicatorAdapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
            // The footer goes through openPhotoAlbum, so the canOperate gate applies to it too.
            footerView.setOnClickListener(this::openPhotoAlbum);
        } else {
            indicatorAdapter.removeAllFooterView();
        }

        // A new adapter is created on each call, so a reloaded profile never reuses stale banner
        // items.
        photoBannerAdapter = new PhotoBannerAdapter(bannerItems);
        binding.userPhotosBanner.setAdapter(photoBannerAdapter, false);


        binding.userPhotosBanner.setPageTransformer(new AlphaPageTransformer());
        // Keeps up to five ViewPager2 pages on each side alive, so neighbouring photos and the
        // video are not rebuilt while the user swipes.
        binding.userPhotosBanner.getViewPager2().setOffscreenPageLimit(5);

        // The boolean passed to the banner depends only on whether a cover video exists.
        if (userCoverVideo != null) {
            binding.userPhotosBanner.isAutoLoop(false);
        } else {
            binding.userPhotosBanner.isAutoLoop(true);
        }

        binding.userPhotosBanner.addBannerLifecycleObserver(this);
        binding.userPhotosBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator's highlight and scroll position in step with the visible
                // banner page. Both use bannerItems indices.
                indicatorAdapter.setSelectedPosition(position);
                binding.indicatorRcv.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // Indicator taps are routed to onPhotoItemClick.
        indicatorAdapter.setOnItemClickListener(this::onPhotoItemClick);

        binding.indicatorRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // The tap callback captures imagesUrls and userCoverVideo from this call, so a viewer
        // always uses the lists from the latest setupPhotoBanner run. The banner does not loop, so the
        // tapped page is the pager's item at position.
        binding.userPhotosBanner.setOnBannerListener((data, position) -> showPhotoViewer(imagesUrls, userCoverVideo, data, position,
                ((RecyclerView) binding.userPhotosBanner.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(position)));
    }

    /**
     * 绑定基础信息
     * 填充年龄、身高、体重等个人资料字段
     *
     * @param info 用户资料信息
     */
    public void bindBaseInfo(UserProfileInfoResponse info) {
        // Both certification rows get fixed text, whatever the profile holds. The actual status
        // badges are drawn by updateVerifyStatus.
        binding.userReal.setContent("实名认证", "已实名");
        binding.userRealPerson.setContent("真人认证", "");

        // Age and zodiac are cleared first, so a profile without a birthday shows empty values
        // instead of earlier ones.
        binding.userAge.setContent("年龄", "");
        binding.userConstellation.setContent("星座", "");
        if (!TextUtils.isEmpty(info.getUserBase().getBirthday())) {
            binding.userAge.setContent("年龄", DateTimeUtil.getAgeByBirthDay(info.getUserBase().getBirthday()));
            // The birthday is parsed with the yyyy-MM-dd pattern. Both the age and the zodiac
            // derive from that one string.
            binding.userConstellation.setContent("星座", TimeUtils.getZodiac(info.getUserBase().getBirthday(), new SimpleDateFormat("yyyy-MM-dd")));
        }

        // Every row goes through formatValue, so a missing value shows as "--".
        binding.userHeight.setContent("身高", formatValue(info.getUserBase().getHighly()));
        binding.userWeight.setContent("体重", formatValue(info.getUserBase().getWeight()));
        binding.userPurpose.setContent("交友目的", formatValue(info.getUserBase().getPurpose()));
        binding.userMarriage.setContent("情感状态", formatValue(info.getUserBase().getEmotionalStatus()));
        binding.userAppointment.setContent("接受约会", formatValue(info.getUserBase().getReceivingDate()));
        binding.userEducation.setContent("学历", formatValue(info.getUserBase().getEducationBackground()));

        String job = info.getUserBase().getJob();
        // A job stored with a "-" shows only the text after the first dash. Example: "互联网-程序员"
        // becomes "程序员", and "a-b-c" becomes "b-c". A job without a dash is shown whole.
        if (!TextUtils.isEmpty(job) && job.contains("-")) {
            job = job.substring(job.indexOf("-") + 1, job.length());
        }

        binding.userJob.setContent("职业", formatValue(job));
        binding.userIncome.setContent("月收入", formatValue(info.getUserBase().getMonthlyIncome()));
        binding.userHometown.setContent("家乡", formatValue(info.getUserBase().getHomeAddress()));
        binding.userLivingSituation.setContent("居住情况", formatValue(info.getUserBase().getLiving()));
        binding.userCohabitation.setContent("婚前同居", formatValue(info.getUserBase().getCohabitation()));
        binding.userBuyHouse.setContent("是否购房", formatValue(info.getUserBase().getBuyHome()));
        binding.userBuyBar.setContent("是否购车", formatValue(info.getUserBase().getBuyCar()));
        // The declaration replaces the edit prompt only when it is non-empty. Otherwise both views
        // keep their current visibility.
        if (info.getUserBase() != null && !TextUtils.isEmpty(info.getUserBase().getDeclaration())) {
            binding.declarationEditTv.setVisibility(View.GONE);
            binding.declarationTv.setText(info.getUserBase().getDeclaration());
            binding.declarationTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateVerifyStatus() {
        //手机认证
        if (!TextUtils.isEmpty(UserInfo.getInstance().getPhone())) {
            //手机已认证
            binding.phoneVerifyTv.setText("手机已认证");
            // A phone counts as verified whenever UserInfo holds a non-empty number. The drawable
            // goes in the top compound slot, so the icon sits above the text.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_profile_phone_en);
            binding.phoneVerifyTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            //手机未认证
            binding.phoneVerifyTv.setText("手机未认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_profile_phone_nor);
            binding.phoneVerifyTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        //实名认证
        if (AnnouncementUtils.isRealNameVerified()) {
            //实名已认证
            binding.nameVerifyTv.setText("实名已认证");
            // Real-name status comes from AnnouncementUtils, not from the profile response.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_profile_real_name_en);
            binding.nameVerifyTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            //实名未认证
            binding.nameVerifyTv.setText("实名未认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_profile_real_name_nor);
            binding.nameVerifyTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        //真人认证
        if (AnnouncementUtils.isRealPersonVerified()) {
            //真人已认证
            binding.womenVerifyTv.setText("真人已认证");
            // The same real-person flag gates the introduction editor in onClick.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_profile_real_women_en);
            binding.womenVerifyTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            //真人未认证
            binding.womenVerifyTv.setText("真人未认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_profile_real_women_nor);
            binding.womenVerifyTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * 绑定专访列表
     * 设置专访卡片横向列表
     *
     * @param info 用户资料信息
     */
    public final void bindInterviews(UserProfileInfoResponse info) {
        // When interviews exist, a new adapter is built on every call, in edit mode, with a
        // horizontal layout. When the list is null or empty, the list is hidden and the edit
        // prompt is shown.
        if (info.getUserInterviews() != null && !info.getUserInterviews().isEmpty()) {
            binding.interviewRcv.setVisibility(View.VISIBLE);
            binding.interviewEditTv.setVisibility(View.GONE);
            interviewAdapter = new InterviewAdapter(R.layout.item_interview_detail);
            interviewAdapter.setEditMode(true);
            interviewAdapter.setList(info.getUserInterviews());
            LinearLayoutManager lm = new LinearLayoutManager(this);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.interviewRcv.setLayoutManager(lm);
            binding.interviewRcv.setAdapter(interviewAdapter);
        } else {
            binding.interviewRcv.setVisibility(View.GONE);
            binding.interviewEditTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定标签和爱好
     * 设置我的标签(Soul Tag)和我的爱好
     *
     * @param info 用户资料信息
     */
    public void bindLabels(UserProfileInfoResponse info) {
        // Soul tags are copied into soulTags and drawn first. A null list leaves soulTags empty.
        List<String> tags = info.getUserBase().getSoulTag();
        soulTags.clear();
        if (tags != null) {
            soulTags.addAll(tags);
        }
        bindSoulTagLabels(soulTags);
        // All five interest categories are collected into one LabelsView in a fixed order: hobby,
        // sport, food, music, movie. Each category has its own text color and background.
        List<LabelData> labels = new ArrayList<>();
        List<String> hobbyList = info.getUserBase().getHobby();
        hobbies.clear();
        if (hobbyList != null) {
            hobbies.addAll(hobbyList);
        }
        if (hobbyList != null && !hobbyList.isEmpty()) {
            for (int i = 0; i < hobbyList.size(); i++) {
                // Colors use the #AARRGGBB form. Every category shares the same leading alpha byte
                // and differs only in RGB.
                int color = Color.parseColor("#E6E0AE2F");
                labels.add(new LabelData(hobbyList.get(i), color, R.drawable.zentetec_bg_hobby_label));
            }
        }

        List<String> movementList = info.getUserBase().getLikeMovement();
        likeMovements.clear();
        if (movementList != null) {
            likeMovements.addAll(movementList);
        }
        if (movementList != null && !movementList.isEmpty()) {
            for (int i = 0; i < movementList.size(); i++) {
                int color = Color.parseColor("#E62CAC64");
                labels.add(new LabelData(movementList.get(i), color, R.drawable.zentetec_bg_sport_label));
            }
        }

        List<String> foodList = info.getUserBase().getLikeEat();
        likeFoods.clear();
        if (foodList != null) {
            likeFoods.addAll(foodList);
        }
        if (foodList != null && !foodList.isEmpty()) {
            for (int i = 0; i < foodList.size(); i++) {
                int color = Color.parseColor("#E6F3535E");
                labels.add(new LabelData(foodList.get(i), color, R.drawable.zentetec_bg_food_label));
            }
        }

        List<String> musicList = info.getUserBase().getLikeMusic();
        likeMusics.clear();
        if (musicList != null) {
            likeMusics.addAll(musicList);
        }
        if (musicList != null && !musicList.isEmpty()) {
            for (int i = 0; i < musicList.size(); i++) {
                int color = Color.parseColor("#E69353F3");
                labels.add(new LabelData(musicList.get(i), color, R.drawable.zentetec_bg_music_label));
            }
        }

        List<String> movieList = info.getUserBase().getLikeMovie();
        likeMovies.clear();
        if (movieList != null) {
            likeMovies.addAll(movieList);
        }
        if (movieList != null && !movieList.isEmpty()) {
            for (int i = 0; i < movieList.size(); i++) {
                int color = Color.parseColor("#E6328CC6");
                labels.add(new LabelData(movieList.get(i), color, R.drawable.zentetec_bg_movie_label));
            }
        }

        // The visibility here is only ever switched to shown. An empty list leaves the layout's
        // default visibility in place.
        if (!labels.isEmpty()) {
            binding.myHobby.setVisibility(View.VISIBLE);
            binding.myHobbyEditTv.setVisibility(View.GONE);
        }

        // Under 12 labels, an add placeholder with grey text, an add icon, direction 3 and 6dp
        // padding is appended. Example: 3 hobbies and 4 foods give 7 labels plus the placeholder;
        // 12 labels get none.
        if (labels.size() < 12) {
            labels.add(new LabelData("填选爱好", Color.parseColor("#99181818"), com.zy.gamapp.feature.dynamic.R.drawable.zentetec_bg_user_profile_radius8, com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_add_label, 3, AutoSizeUtils.dp2px(this, 6)));
        }
        // The provider reads every style straight from LabelData, so each label carries its own
        // text, background, icon, direction and padding.
        binding.myHobby.setLabels(labels, new LabelsView.LabelStyleProvider<LabelData>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelData data) {
                return data.getTitle();
            }

            @Override
            public int getLabelBackground(TextView label, int position, LabelData data) {
                return data.getBackground();
            }

            @Override
            public int getLabelTextColor(TextView label, int position, LabelData data) {
                return data.getColor();
            }

            @Override
            public int getLabelDrawable(TextView label, int position, LabelData data) {
                return data.getCompoundDrawable();
            }

            @Override
            public int getLabelDrawableDirection(TextView label, int position, LabelData data) {
                return data.getDirection();
            }

            @Override
            public int getLabelDrawablePadding(TextView label, int position, LabelData data) {
                return data.getDrawablePadding();
            }
        });

        // Taps go to onHobbyLabelClick, which reacts only to the placeholder.
        binding.myHobby.setOnLabelClickListener(this::onHobbyLabelClick);
    }

    /**
     * 开始播放语音
     * 启动音频播放器并更新UI状态
     *
     * @param voiceUrl 语音URL
     */
    public final void startVoicePlay(String voiceUrl) {
        // The static icon is swapped for the animated view before playback starts.
        binding.playSvag.setVisibility(View.VISIBLE);
        binding.playIv.setVisibility(View.GONE);
        // AudioPlayer is a shared singleton. The completion callback resets the icons and the flag
        // whether or not playback succeeded.
        AudioPlayer.getInstance().startPlay(voiceUrl, new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                voicePlaying = false;
                binding.playSvag.setVisibility(View.GONE);
                binding.playIv.setVisibility(View.VISIBLE);
            }
        });
        // play_rl reads this flag to decide whether its next tap stops the player.
        voicePlaying = true;
    }

    /**
     * 格式化显示值
     * 空值显示为"--"，并去除"-不选"、"不选"文字
     *
     * @param value 原始值
     * @return 格式化后的值
     */
    public String formatValue(String value) {
        // A null or empty value becomes "--".
        if (StringUtils.isEmpty(value)) {
            return "--";
        }
        // "-不选" is removed before "不选". Example: "本科-不选" becomes "本科", and a bare "不选" becomes an
        // empty string, not "--". In the reverse order "本科-" would remain.
        return value.replace("-不选", "").replace("不选", "");
    }

    /**
     * 更新字段显示
     * 根据字段名和值更新对应的UI组件
     *
     * @param field     字段名
     * @param value     字段值
     * @param valueList 值列表
     */
    public final void updateFieldDisplay(String field, String value, List<String> valueList) {
        // Keys match the field names used in the change map. An unknown key leaves the screen
        // unchanged. The job value is shown as given, without the dash stripping that bindBaseInfo
        // applies.
        switch (field) {
            case "highly":
                binding.userHeight.setContent("身高", formatValue(value));
                break;
            case "weight":
                binding.userWeight.setContent("体重", formatValue(value));
                break;
            case "purpose":
                binding.userPurpose.setContent("交友目的", formatValue(value));
                break;
            case "emotionalStatus":
                binding.userMarriage.setContent("情感状态", formatValue(value));
                break;
            case "receivingDate":
                binding.userAppointment.setContent("接受约会", formatValue(value));
                break;
            case "educationBackground":
                binding.userEducation.setContent("学历", formatValue(value));
                break;
            case "job":
                binding.userJob.setContent("职业", formatValue(value));
                break;
            case "monthlyIncome":
                binding.userIncome.setContent("月收入", formatValue(value));
                break;
            case "homeAddress":
                binding.userHometown.setContent("家乡", formatValue(value));
                break;
            case "living":
                binding.userLivingSituation.setContent("居住情况", formatValue(value));
                break;
            case "cohabitation":
                binding.userCohabitation.setContent("婚前同居", formatValue(value));
                break;
            case "buyHome":
                binding.userBuyHouse.setContent("是否购房", formatValue(value));
                break;
            case "buyCar":
                binding.userBuyBar.setContent("是否购车", formatValue(value));
                break;
            case "soulTag":
                // A null list is ignored and the current tags stay.
                if (valueList != null) {
                    soulTags.clear();
                    soulTags.addAll(valueList);
                    bindSoulTagLabels(soulTags);
                }
                break;
        }
    }

    /**
     * 绑定灵魂标签
     * 设置我的标签展示区域
     */
    public final void bindSoulTagLabels(List<String> tags) {
        // Each tag becomes a dark label on the shared rounded background.
        List<LabelData> soulLabels = new ArrayList<>();
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0; i < tags.size(); i++) {
                int color = Color.parseColor("#181818");
                soulLabels.add(new LabelData(tags.get(i), color, com.zy.gamapp.feature.dynamic.R.drawable.zentetec_bg_user_profile_radius8));
            }
        }

        // Under 6 tags, a "填选标签" placeholder is appended. Example: 5 tags give 6 labels; 6 tags
        // give no placeholder.
        if (soulLabels.size() < 6) {
            soulLabels.add(new LabelData("填选标签", Color.parseColor("#99181818"), com.zy.gamapp.feature.dynamic.R.drawable.zentetec_bg_user_profile_radius8, com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_add_label, 3, AutoSizeUtils.dp2px(this, 6)));
        }
        // Callers in this class always pass soulTags, which is never null.
        if (!tags.isEmpty()) {
            binding.myLabels.setVisibility(View.VISIBLE);
            binding.myLabelsEditTv.setVisibility(View.GONE);
        }
        // Uses the same pass-through style provider as bindLabels.
        binding.myLabels.setLabels(soulLabels, new LabelsView.LabelStyleProvider<LabelData>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelData data) {
                return data.getTitle();
            }

            @Override
            public int getLabelBackground(TextView label, int position, LabelData data) {
                return data.getBackground();
            }

            @Override
            public int getLabelTextColor(TextView label, int position, LabelData data) {
                return data.getColor();
            }

            @Override
            public int getLabelDrawable(TextView label, int position, LabelData data) {
                return data.getCompoundDrawable();
            }

            @Override
            public int getLabelDrawableDirection(TextView label, int position, LabelData data) {
                return data.getDirection();
            }

            @Override
            public int getLabelDrawablePadding(TextView label, int position, LabelData data) {
                return data.getDrawablePadding();
            }
        });

        // Taps go to onSoulTagLabelClick, which reacts only to the placeholder.
        binding.myLabels.setOnLabelClickListener(this::onSoulTagLabelClick);
    }

    /**
     * 点击我的标签时触发
     * 只有点击"填选标签"时才打开选择弹框
     */
    private void onSoulTagLabelClick(TextView label, Object data, int position) {
        if (label.getText().toString().contains("填选标签")) {
            // Builds the same type-2 "soulTag" picker as the my_labels_cl branch in onClick.
            // Options come from userProfile and the selection from soulTags, so the profile must
            // already be loaded.
            EditInfoPagerAdapter.PickerItem item = new EditInfoPagerAdapter.PickerItem();
            item.setKey("soulTag");
            item.setType(2);
            item.setTitle("灵魂签章");
            item.setSubtitle("选择属于自己的灵魂标签~");
            item.setOptions(userProfile.getSoulTags());
            item.setSelected(soulTags);
            showEditPicker(item);
        }
    }

    /**
     * 更新宣言显示
     * 显示新的宣言内容并提交保存
     *
     * @param declaration 宣言内容
     */
    private void updateDeclaration(String declaration) {
        // The text updates right away even when the profile has not loaded. The save only happens
        // once userProfile exists.
        binding.declarationTv.setText(declaration);

        if (userProfile != null && userProfile.getUserBase() != null) {
            userProfile.getUserBase().setDeclaration(declaration);
            // Sent under the key "declaration" through the same updateProfile call that
            // saveProfileField uses.
            ArrayMap actionMap = new ArrayMap<String, String>();
            actionMap.put("declaration", declaration);
            viewModel.updateProfile(actionMap);
        }
    }

    /**
     * 显示宣言输入弹框
     */
    public void showDeclarationInput() {
        // A new dialog is created only when none exists or the previous one is closed. A tap while
        // one is showing does nothing. The dialog is prefilled with the current declaration text.
        if (declarationDialog == null || !declarationDialog.isShowing()) {
            declarationDialog = new InputDialog(this);
            declarationDialog.setContent(binding.declarationTv.getText().toString());
            // Confirming hands the entered text to updateDeclaration.
            declarationDialog.setOnConfirmListener(content -> {
                updateDeclaration(content);
            });
            declarationDialog.show();
        }
    }

    /**
     * 保存用户资料字段
     * 调用viewModel提交更新
     *
     * @param field     字段名
     * @param value     字段值
     * @param valueList 值列表
     */
    private void saveProfileField(String field, String value, List<String> valueList) {
        // The row is redrawn first, then the change map is built. For "soulTag" the list is sent
        // under the key; for every other field the string value is sent.
        updateFieldDisplay(field, value, valueList);
        ArrayMap actionMap = new ArrayMap<String, Object>();

        if (field.equals("soulTag")) {
            actionMap.put(field, valueList);
        } else {
            actionMap.put(field, value);
        }

        // Any non-null list replaces soulTags and redraws the tag row.
        if (valueList != null) {
            soulTags.clear();
            soulTags.addAll(valueList);
            bindSoulTagLabels(soulTags);
        }
        // The profile is not reloaded afterwards, so the screen shows the locally applied value.
        viewModel.updateProfile(actionMap);
    }

    /**
     * 显示编辑选择器
     * 弹出选择对话框供用户编辑资料
     *
     * @param pickerItem 选择器配置项
     */
    public final void showEditPicker(EditInfoPagerAdapter.PickerItem pickerItem) {
        // A null preset returns without showing anything.
        if (pickerItem == null) {
            return;
        }
        pickerItem.setRequired(false); // 编辑状态下，不为必选项

        // The dialog's result callback routes field, value and list into saveProfileField.
        EditInfoPickerDialog dialog = new EditInfoPickerDialog(
                this, (field, value, valueList) -> saveProfileField(field, value, valueList));
        // Gender is read from userProfile, so the profile must be loaded before any picker opens.
        dialog.setGender(userProfile.getUserBase().getGender());

        // A one-item list makes the dialog show just this field.
        List<EditInfoPagerAdapter.PickerItem> pickerItemList = new ArrayList<>();
        pickerItemList.add(pickerItem);
        dialog.setDataList(pickerItemList);

        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    /**
     * 显示自我介绍查看器
     */
    public final void showIntroductionViewer() {
        // Opens the viewer on the single introduction image, using myPhotoIv as the source view.
        // showProfile makes that view visible only when introduction content exists.
        CustomImageViewerPopup popupView = new CustomImageViewerPopup(this);
        popupView.setSingleSrcView(binding.myPhotoIv, introduceUrl);
        popupView.setImageLoader(new PhotoPreviewCallback());
        popupView.setShowSaveButton(false);
        popupView.setShowIndicator(false);
        new XPopup.Builder(ProfilePreviewActivity.this)
                .navigationBarColor(Color.BLACK).asCustom(popupView).show();
    }

    /**
     * 停止播放语音
     * 停止音频播放并重置语音图标状态
     */
    public void stopVoicePlay() {
        // Called from onPause and from the play_rl toggle. It resets the icons and the flag to
        // match startVoicePlay's completion callback.
        AudioPlayer.getInstance().stopPlay();
        binding.playSvag.setVisibility(View.GONE);
        binding.playIv.setVisibility(View.VISIBLE);
        voicePlaying = false;
    }

    @Override
    public int getLayoutId() {
        // Layout resource for the binding type ActivityProfilePreviewBinding.
        return R.layout.activity_profile_preview;
    }

    @Override
    public void createPresenter() {
        // An existing presenter is reused, but it is attached to this view on every call.
        if (presenter == null) {
            presenter = new ProfilePresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10005 is the request code used when induction_cl starts the introduction editor. A
        // successful result marks the introduction as under review locally, without reloading the
        // profile.
        if (resultCode == Activity.RESULT_OK && requestCode == 10005) {
            introduceState = 0;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the page view before any UI setup.
        PointReporter.INSTANCE.reportPage("myprofile");
        // The ViewModel is scoped to this activity, so it lives across configuration changes.
        viewModel = new ViewModelProvider(this).get(EditInfoViewModel.class);

        // Transparent status bar with dark status bar text, without fitting system windows.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true).init();

        // The profile is loaded once here for the current user id, with 0 as the third argument.
        // Later visits to onResume do not repeat this load.
        presenter.loadProfile(this, AppConfig2.getUserId(), 0);

        // Drives the title bar's fade in onAppBarOffsetChanged.
        binding.appbarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);

        // Every id listed here is dispatched to onClick. An id left out of this list never reaches
        // its branch.
        setOnClickIds(R.id.iv_back, R.id.play_rl, R.id.signature_like_tv, R.id.tv_copy, R.id.verify_tv, R.id.verify_iv, R.id.rich_level_ll,
                R.id.charm_level_ll, R.id.fans_num_ll,R.id.declaration_cl, R.id.declaration_edit_tv, R.id.induction_cl, R.id.madel_rl, R.id.edit_btn,
                R.id.women_verify_tv, R.id.name_verify_tv, R.id.phone_verify_tv, R.id.induction_content_tv, R.id.my_photo_iv, R.id.voice_signature_ll,
                R.id.interview_cl, R.id.my_labels_cl, R.id.my_hobby_cl, R.id.tv_base, R.id.base_iv, R.id.edit_btn,
                R.id.userReal, R.id.userRealPerson, R.id.userAge, R.id.userHeight, R.id.userWeight,
                R.id.userPurpose, R.id.userMarriage, R.id.userAppointment, R.id.userEducation, R.id.userJob,
                R.id.userIncome, R.id.userHometown, R.id.userLivingSituation, R.id.userCohabitation, R.id.userBuyHouse,
                R.id.userBuyBar, R.id.gift_wall_ll,R.id.medal_wall_ll);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.play_rl) {
            if (!ActivityUtils2.canOperate(this)) {
                return;
            }
            // Any non-empty status other than "1" blocks playback, so "0" and "2" show the toast.
            // A null or empty status passes.
            if (!TextUtils.isEmpty(voiceSignStatus) && !voiceSignStatus.equals("1")) {
                ToastUtil.toastShortMessage("审核中或未通过，不能播放");
                return;
            }

            // "录制" is set by showProfile when the voice duration is not above 4, and it marks a
            // missing recording. In that case the tap opens the recorder instead of playing.
            if (binding.signatureLikeTv.getText().toString().equals("录制")) {
                startActivity(VoiceSignatureActivity.createIntent(ProfilePreviewActivity.this));
            } else {
                if (!voicePlaying) {
                    startVoicePlay(voiceSignUrl);
                } else {
                    stopVoicePlay();
                }
            }
        } else if (viewId == R.id.signature_like_tv) {
            if (!ActivityUtils2.canOperate(this)) {
                return;
            }
            // Only "0" blocks re-recording. A rejected "2" may record again.
            if (!TextUtils.isEmpty(voiceSignStatus) && voiceSignStatus.equals("0")) {
                ToastUtil.toastShortMessage("语音审核中");
                return;
            }

            startActivity(VoiceSignatureActivity.createIntent(ProfilePreviewActivity.this));
        } else if (viewId == R.id.voice_signature_ll) {
            if (binding.signatureLikeTv.getText().toString().equals("录制")) {
                startActivity(VoiceSignatureActivity.createIntent(ProfilePreviewActivity.this));
            }
        } else if (viewId == R.id.tv_copy) {
            // Copies the same user id that showProfile writes into the ID line.
            ClipboardUtils.copyText(UserInfo.getInstance().getUserId());
            ToastUtil.toastShortMessage("复制成功");
        } else if (viewId == R.id.verify_tv || viewId == R.id.verify_iv || viewId == R.id.phone_verify_tv || viewId == R.id.name_verify_tv
                || viewId == R.id.women_verify_tv || viewId == R.id.userReal || viewId == R.id.userRealPerson) {
            // Seven different views share the certification screen.
            startActivity(CertificationActivity.createIntent(ProfilePreviewActivity.this));
        } else if (viewId == R.id.rich_level_ll) {
            WebActivity.start(ProfilePreviewActivity.this, UrlConfig.getUrl(UrlConfig.RICH_LEVEL), "");
        } else if (viewId == R.id.charm_level_ll) {
            WebActivity.start(ProfilePreviewActivity.this, UrlConfig.getUrl(UrlConfig.CHARM_LEVEL), "");
        } else if (viewId == R.id.fans_num_ll) {
            startActivity(WhoLikeMeActivity.createIntent(ProfilePreviewActivity.this));
        }else if (viewId == R.id.gift_wall_ll) {
            GiftWallActivity.Companion.start(ProfilePreviewActivity.this, UserInfo.getInstance().getUserId());
        } else if (viewId == R.id.tv_base || viewId == R.id.base_iv || viewId == R.id.edit_btn) {
            // These close the preview and return to the screen that opened it.
            finish();
        } else if (viewId == R.id.declaration_cl || viewId == R.id.declaration_edit_tv) {
            if (!ActivityUtils2.canOperate(this)) {
                return;
            }
            // A declaration under review cannot be edited.
            if (declarationStatus == 1) {
                ToastUtil.toastShortMessage("交友宣言审核中");
                return;
            }
            showDeclarationInput();
        } else if (viewId == R.id.induction_cl) {
            // Three gates run in order: the requirement check, then real-person verification, then
            // the review state. If CallService has no instance, the tap returns without a dialog.
            if (!ActivityUtils2.meetsRequirement()) {
                if(CallService.getInstance()!=null){
                    CallService.getInstance().showRequirementDialog(this);
                }
                return;
            }
            if (!AnnouncementUtils.isRealPersonVerified()) {
                if(CallService.getInstance()!=null){
                    CallService.getInstance().showRealPersonVerifyDialog(this);
                }
                return;
            }
            // introduceState 0 comes either from the server or from onActivityResult after a
            // successful submit.
            if (introduceState == 0) {
                ToastUtil.toastShortMessage("自我介绍审核中,请等待审核");
                return;
            }
            // The loaded profile is passed along. The result comes back to onActivityResult under
            // 10005.
            startActivityForResult(IntroduceYourselfActivity.createIntent(this,userProfile), 10005);
        } else if (viewId == R.id.my_photo_iv) {
            showIntroductionViewer();
        } else if (viewId == R.id.interview_cl) {//专访
            if (!ActivityUtils2.canOperate(this)) {
                return;
            }
            // Passes the current interview list, or null when bindInterviews found none.
            startActivity(InterviewActivity.createIntent(this, interviewAdapter == null ? null : interviewAdapter.getData()));
        } else if (viewId == R.id.madel_rl) {
            WebActivity.start(ProfilePreviewActivity.this, UrlConfig.getUrl(UrlConfig.DRESS_UP_MALL), "装扮商城");
        } else if (viewId == R.id.my_labels_cl) {//标签
            // Opens the same tag picker that onSoulTagLabelClick builds.
            EditInfoPagerAdapter.PickerItem item = new EditInfoPagerAdapter.PickerItem();
            item.setKey("soulTag");
            item.setType(2);
            item.setTitle("灵魂签章");
            item.setSubtitle("选择属于自己的灵魂标签~");
            item.setOptions(userProfile.getSoulTags());
            item.setSelected(soulTags);
            showEditPicker(item);
        } else if (viewId == R.id.my_hobby_cl) {//爱好
            startActivity(NewEditProfileActivity.createIntent(this, "PreviewActivity", true));
        } else if (viewId == R.id.userHeight) {
            // Height and weight presets also receive the gender, so userProfile must be loaded.
            String height = binding.userHeight.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createHeightItem(userProfile.getUserBase().getGender(), height);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userWeight) {
            String weight = binding.userWeight.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createWeightItem(userProfile.getUserBase().getGender(), weight);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userPurpose) {
            String purpose = binding.userPurpose.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createPurposeItem(purpose);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userMarriage) {
            String emotionalStatus = binding.userMarriage.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createEmotionalStatusItem(emotionalStatus);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userAppointment) {
            String receivingDate = binding.userAppointment.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createReceivingDateItem(receivingDate);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userEducation) {
            String educationBackground = binding.userEducation.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createEducationItem(educationBackground);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userJob) {
            String jobStr = binding.userJob.getText();
            if (!StringUtils.isEmpty(jobStr)) {
                // The shown job is split on "-". One part gives (part, ""), two parts give both,
                // and anything else gives ("", ""). Example: "程序员" gives ("程序员", ""), and "a-b-c"
                // gives ("", "").
                String[] jobArr = jobStr.split("-");
                if (jobArr.length == 1) {
                    EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createJobItem(jobArr[0], "");
                    showEditPicker(pickerItem);
                } else if (jobArr.length == 2) {
                    EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createJobItem(jobArr[0], jobArr[1]);
                    showEditPicker(pickerItem);
                } else {
                    EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createJobItem("", "");
                    showEditPicker(pickerItem);
                }
            } else {
                EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createJobItem("", "");
                showEditPicker(pickerItem);
            }
        } else if (viewId == R.id.userIncome) {
            String monthlyIncome = binding.userIncome.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createIncomeItem(monthlyIncome);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userHometown) {
            String homeAddress = binding.userHometown.getText();
            if (!StringUtils.isEmpty(homeAddress)) {
                // Same split rule as the job. Example: "广东-深圳" gives ("广东", "深圳"), and "北京" gives
                // ("北京", "").
                String[] homeAddressArr = homeAddress.split("-");
                if (homeAddressArr.length == 1) {
                    EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createHomeAddressItem(homeAddressArr[0], "");
                    showEditPicker(pickerItem);
                } else if (homeAddressArr.length == 2) {
                    EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createHomeAddressItem(homeAddressArr[0], homeAddressArr[1]);
                    showEditPicker(pickerItem);
                } else {
                    EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createHomeAddressItem("", "");
                    showEditPicker(pickerItem);
                }
            } else {
                EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createHomeAddressItem("", "");
                showEditPicker(pickerItem);
            }
        } else if (viewId == R.id.userLivingSituation) {
            String livingSituation = binding.userLivingSituation.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createLivingItem(livingSituation);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userCohabitation) {
            String cohabitation = binding.userCohabitation.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createCohabitationItem(cohabitation);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userBuyHouse) {
            String buyHouse = binding.userBuyHouse.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createBuyHomeItem(buyHouse);
            showEditPicker(pickerItem);
        } else if (viewId == R.id.userBuyBar) {
            String buyCar = binding.userBuyBar.getText();
            EditInfoPagerAdapter.PickerItem pickerItem = EditInfoDataFactory.Presets.createBuyCarItem(buyCar);
            showEditPicker(pickerItem);
        }else if (viewId == R.id.medal_wall_ll){
            MedalWallActivity.Companion.start(ProfilePreviewActivity.this, UserInfo.getInstance().getUserId());
        }
    }

    @Override
    public void onDestroy() {
        // After the base teardown, male users post an EventMessage with code 40 and "TaskActivity"
        // on the EventBus.
        super.onDestroy();
        if (UserInfo.getInstance().isMan()){
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(40, "TaskActivity"));
        }
    }

    @Override
    public void onPause() {
        // Stops audio before the base pause, so leaving the foreground never keeps the signature
        // playing or the animation showing.
        stopVoicePlay();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads only the verification status. Profile fields changed on other
        // screens are not refetched here.
        presenter.loadVerifyStatus(ProfilePreviewActivity.this);
    }

    @Override
    public void showProfile(UserProfileInfoResponse info) {
        // Stored before anything else, because the pickers, onClick and setupPhotoBanner read
        // userProfile.
        userProfile = info;
        String city = info.getUserBase().getLastCity();
        // Built from UserInfo's id rather than the profile. Example: id 12345 with city 杭州 gives
        // "ID:12345 | 杭州"; without a city it is just "ID:12345".
        String id = "ID:" + UserInfo.getInstance().getUserId();

        if (!TextUtils.isEmpty(city)) {
            id += " | " + city;
        }

        binding.userId.setText(id);

        // Levels are written only when getUserInfo is present. Otherwise the views keep their
        // current text.
        if (info.getUserInfo() != null) {
            binding.richLevelTv.setText("Lv." + info.getUserInfo().getRichLevel());
            binding.charmLevelTv.setText("Lv." + info.getUserInfo().getCharmLevel());
        }

        // Shows the badge count followed by "勋章", and the gift wall as lit over total, for example
        // "3/20".
        binding.tvMedalWall.setText(info.getBadgeCount()+"勋章");
        binding.tvFansNum.setText(""+info.getFansNum());
        int lightNum = info.getGiftWallLightNum();
        int allNum = info.getGiftWallAllNum();
        String num = lightNum+"/"+allNum;
        binding.tvGiftWallNum.setText(num);

        binding.userName.setText(info.getUserBase().getNickName());
        // A new indicator adapter is attached before setupPhotoBanner, which fills it and adds the
        // footer.
        indicatorAdapter = new IndicatorAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.indicatorRcv.setLayoutManager(layoutManager);
        binding.indicatorRcv.setAdapter(indicatorAdapter);
        setupPhotoBanner(info);

        binding.tvTitle.setText(info.getUserBase().getNickName());

        List<DressUp> dressUps = info.getDecorateResources();
        String medalIcon = null;
        // The first dress-up of type 4 supplies the medal icon. When none exists, the default
        // mipmap is shown.
        if (dressUps != null && dressUps.size() > 0) {
            for (DressUp dress : dressUps) {
                if (dress.getType() == 4) {
                    medalIcon = dress.getUrl();
                    break;
                }
            }
        }

        if(TextUtils.isEmpty(medalIcon)){
            binding.ivMadel.setImageResource(com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_profile_medal);
        }else {
            GlideKtxUtils.loadImage(this, medalIcon, binding.ivMadel);
        }

        declarationStatus = info.getUserBase().getDeclarationStatus();

        voiceSignStatus = info.getUserBase().getVoiceSignStatus();
        voiceSignUrl = info.getUserBase().getVoiceSignUrl();
        Drawable drawable = getResources().getDrawable(com.zy.gamapp.feature.dynamic.R.drawable.zentetec_selector_voice_signature_like);
        binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The like count and the selector drawable are set first. The branches below replace them
        // when the voice is under review, rejected or missing.
        binding.signatureLikeTv.setText(info.getUserBase().getVoiceSignLikeCnt());

        // A duration above 4 counts as recorded: 5 shows the play icon, 4 shows "录制". Status "0"
        // or "2" replaces the count with review text and removes the drawable. Status "1" keeps
        // the count.
        if (info.getUserBase().getVoiceDuration() > 4) {
            if (voiceSignStatus.equals("0")) {
                binding.signatureLikeTv.setText("审核中");
                binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (voiceSignStatus.equals("2")) {
                binding.signatureLikeTv.setText("审核不通过");
                binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            binding.playIv.setImageResource(R.mipmap.zentetec_ic_profile_voice_play);
            binding.playIv.setVisibility(View.VISIBLE);
            binding.playSvag.setVisibility(View.GONE);
        } else {
            // onClick compares against this exact text to choose between recording and playback.
            binding.signatureLikeTv.setText("录制");
            binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.playIv.setImageResource(R.mipmap.zentetec_ic_profile_voice_record);
        }

        // The introduction fields are read only when the content is non-empty. Otherwise
        // introduceState keeps its earlier value, -1 on first load.
        if (info.getUserBase() != null && !TextUtils.isEmpty(info.getUserBase().getIntroduceContent())) {
            introduceContent = info.getUserBase().getIntroduceContent();
            introduceUrl = info.getUserBase().getIntroduceUrl();
            introduceSyncMoment = info.getUserBase().getIntroduceSyncMoment();
            introduceState = info.getUserBase().getIntroduceState();
            binding.inductionEditTv.setVisibility(View.GONE);
            binding.inductionContentTv.setText(info.getUserBase().getIntroduceContent());
            binding.myPhotoIv.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImage(this, info.getUserBase().getIntroduceUrl(), binding.myPhotoIv, 8);
        }

        if (info.isExistBeginnerTask()) {
            binding.tipIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tip's space in the layout.
            binding.tipIv.setVisibility(View.INVISIBLE);
        }

        // Only levels from 1 to DrillResUtils' maximum, inclusive, show the small icon. Example: 0
        // or a level above the maximum hides it.
        if (info.getCrystalLevel() >= 1 && info.getCrystalLevel() <= DrillResUtils.INSTANCE.getMaxLevel()) {
            DrillResUtils.INSTANCE.showDrillSmallIcon(this, binding.ivDrillSmallIcon, info.getCrystalLevel());
            binding.ivDrillSmallIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivDrillSmallIcon.setVisibility(View.GONE);
        }


        // The three section binders run last. Each reads the same info, and bindLabels also resets
        // the interest lists and soulTags.
        bindBaseInfo(info);
        bindLabels(info);
        bindInterviews(info);
    }

}
