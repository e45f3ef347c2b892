/*
 * Binds the nearby feed into a RecyclerView whose rows are user cards, null header slots, or guide
 * entries for a family, a live room or a banner. The delegate set up in the constructor maps each
 * item to a type from 0 to 4 and a layout, and convert then fills the views for that type. It also
 * feeds Glide's ListPreloader with each item's formatted head image URL and a placeholder request.
 * sortMode, set from outside, changes the location label, and a static ItemTracker watches
 * item_nearby rows once attachRecycler runs.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.feature.home.R;
import com.zy.gamapp.model.responseBean.FamilyInfo;
import com.zy.gamapp.model.responseBean.LiveInfo;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.model.responseBean.UserGuideBean;
import com.zy.gamapp.utils.AgeUtils;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.widgets.BannerView;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamlib.base.ktx.UrlKtxUtils;
import com.zy.gamlib.base.utils.SvgaUtils;
import com.zy.gamlib.widgets.RadiusTextView;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import tracking.ItemTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NearbyUserAdapter extends BaseDelegateMultiAdapter<UserBasesBean, BaseViewHolder> implements LoadMoreModule, ListPreloader.PreloadModelProvider<String> {

    /**
     * Used as the Glide scope for the head image in user cards (type 0).
     */
    public Fragment fragment;
    /**
     * The value 2 shows distance instead of city when a distance is present; any other value,
     * including the default 0, shows the city.
     */
    public int sortMode;
    /**
     * Static, so every adapter instance shares one tracker, and each attachRecycler call replaces
     * its config for all of them.
     */
    public static final ItemTracker tracker = new ItemTracker();


    public NearbyUserAdapter(Fragment fragment) {
        this.fragment = fragment;
        // Null is checked first because the later branches call getUserGuide on the item; a guide
        // with an unknown scene, or no guide, falls back to type 0 and renders as a user card.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<UserBasesBean>() {
            // 0: user, 1: header (null item), 2: family guide, 3: live guide, 4: banner
            @Override
            public int getItemType(@NonNull List<? extends UserBasesBean> data, int position) {
                if (data.get(position) == null) {
                    return 1;
                }
                UserGuideBean userGuide = data.get(position).getUserGuide();
                if (userGuide != null) {
                    if ("FAMILY".equals(userGuide.getScene())) {
                        return 2;
                    } else if ("LIVE".equals(userGuide.getScene())) {
                        return 3;
                    } else if ("BANNER".equals(userGuide.getScene())) {
                        return 4;
                    }
                }

                return 0;
            }
        });
        // Types 2 and 3 share one layout, so convert has to switch the _v2 views on or off for
        // each of them; the banner layout comes from another module's R.
        getMultiTypeDelegate()
                .addItemType(0, R.layout.item_nearby)
                .addItemType(1, R.layout.item_text_header)
                .addItemType(2, R.layout.item_nearby_recommend)
                .addItemType(3, R.layout.item_nearby_recommend)
                .addItemType(4, com.zy.gamapp.general.business.R.layout.item_banner_view);

        // Taps on these view ids are reported to whatever child click listener is set on the
        // adapter.
        addChildClickViewIds(R.id.ll_hi, R.id.iv_head, R.id.tvGo);
    }

    @NonNull
    @Override
    public List<String> getPreloadItems(int position) {
        List<UserBasesBean> dataList = getData();
        // Position 0 is always skipped, and positions past the end or null header items yield an
        // empty list; for example, position 5 holding a user yields a one-element list.
        if (position < dataList.size() && position > 0) {
            UserBasesBean userBasesBean = dataList.get(position);
            if (userBasesBean != null) {
                return Collections.singletonList(UrlKtxUtils.formatUrl(userBasesBean.getHeadImgUrl()));
            }
        }

        return Collections.emptyList();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserBasesBean userBasesBean) {
        // Type 1 (header) has no case, so its layout is left as inflated.
        switch (holder.getItemViewType()) {
            case 2:
                // getUserGuide is non-null here because type 2 is only chosen when a guide exists;
                // a missing family returns before any view is touched.
                FamilyInfo familyInfo = userBasesBean.getUserGuide().getFamily();
                if (familyInfo == null) {
                    return;
                }
                // Holders can be reused between types 2 and 3, so every bind resets the visibility
                // of each _v2 view it relies on.
                holder.setGone(R.id.number_v2, false);
                holder.setGone(R.id.value1_v2, false);
                holder.setGone(R.id.value2_v2, false);
                holder.setGone(R.id.tvLiving_v2, false);
                holder.setGone(R.id.liveSvga_v2, true);
                holder.setText(R.id.number_v2, familyInfo.getMemberNum() + "人");
                holder.setText(R.id.tv_name_v2, familyInfo.getFamilyName());
                holder.setText(R.id.tvLiving_v2, "家族推荐");
                holder.setText(R.id.tv_signature_v2, TextUtils.isEmpty(familyInfo.getDeclaration())
                        ? "欢迎加入" + familyInfo.getFamilyName()
                        : familyInfo.getDeclaration());
                ImageLoader.loadRoundImage(getContext(), familyInfo.getCoverImage(), (ImageView) holder.getView(R.id.iv_head_v2), 12);
                ImageLoader.loadRoundImageInList(getRecyclerView(), com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_near_family, (ImageView) holder.getView(R.id.ivLiving_v2), 12);
                // The fraction is truncated, not rounded: 0.356 becomes (int) 35.6 = 35, shown as
                // "35%" followed by the province. Zero or less hides the label.
                if (familyInfo.getSamePorvMemberPercent() > 0) {
                    int percent = (int) (familyInfo.getSamePorvMemberPercent() * 100);
                    holder.setGone(R.id.value1_v2, false);
                    holder.setText(R.id.value1_v2, percent + "%" + familyInfo.getProvince());
                } else {
                    holder.setGone(R.id.value1_v2, true);
                }
                if (familyInfo.getDiffGenderPercent() > 0) {
                    holder.setGone(R.id.value2_v2, false);
                    int percent = (int) (familyInfo.getDiffGenderPercent() * 100);
                    // The label names the gender opposite to the current user's, as reported by
                    // isMan.
                    if (UserInfo.getInstance().isMan()) {
                        holder.setText(R.id.value2_v2, percent + "%女");
                    } else {
                        holder.setText(R.id.value2_v2, percent + "%男");
                    }
                } else {
                    holder.setGone(R.id.value2_v2, true);
                }
                break;
            case 3:
                LiveInfo liveInfo = userBasesBean.getUserGuide().getLive();
                if (liveInfo == null) {
                    return;
                }
                // A live entry hides the family-only counters and shows the animation view.
                holder.setGone(R.id.number_v2, true);
                holder.setGone(R.id.value1_v2, true);
                holder.setGone(R.id.value2_v2, true);
                holder.setGone(R.id.tvLiving_v2, false);
                holder.setGone(R.id.liveSvga_v2, false);
                holder.setText(R.id.tv_name_v2, liveInfo.getNickName());
                holder.setText(R.id.tvLiving_v2, "直播中");
                holder.setText(R.id.tv_signature_v2, TextUtils.isEmpty(liveInfo.getDeclaration())
                        ? "欢迎加入来我的直播间"
                        : liveInfo.getDeclaration());
                ImageLoader.loadRoundImage(getContext(), liveInfo.getHeadImgUrl(), (ImageView) holder.getView(R.id.iv_head_v2), 12);
                ImageLoader.loadRoundImageRes(getContext(), com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_near_living_2, (ImageView) holder.getView(R.id.ivLiving_v2), 12);
                // Both age and job give "age | job"; an empty age gives only the job; an empty
                // job leaves the age alone.
                String ageText = liveInfo.getAge();
                if (TextUtils.isEmpty(ageText)) {
                    ageText = liveInfo.getJob();
                } else if(!TextUtils.isEmpty(liveInfo.getJob())){
                    ageText += " | " + liveInfo.getJob();
                }
                holder.setText(R.id.tvInfo_v2, ageText);
                break;
            case 4:
                // If the inflated layout has no bannerView, the bind is skipped instead of
                // crashing. Padding is 15dp on the left and right.
                BannerView bannerView = holder.getViewOrNull(com.zy.gamapp.general.business.R.id.bannerView);
                if (bannerView != null) {
                    bannerView.setData(userBasesBean.getAppBannerList());
                    bannerView.setPadding(AutoSizeUtils.dp2px(getContext(), 15f), 0,
                            AutoSizeUtils.dp2px(getContext(), 15f), 0);
                }
                break;
            case 0:
                ImageLoader.loadWithPlaceholder(fragment, UrlKtxUtils.formatUrl(userBasesBean.getHeadImgUrl()), (ImageView) holder.getView(R.id.iv_head), com.zy.gamapp.feature.dynamic.R.drawable.zentetec_bg_placeholder_r8);
                LabelsView labelsView = holder.getView(R.id.labelView);
                RadiusTextView radiusTextView = holder.getView(R.id.tv_age);
                String age = !TextUtils.isEmpty(userBasesBean.getBirthday()) ?
                        AgeUtils.getAge(userBasesBean.getBirthday())
                        : "未知";

                holder.setVisible(R.id.iv_vip, userBasesBean.isVipChecked());
                // VIP names get a different color from the default dark text.
                holder.setTextColor(R.id.tv_name, Color.parseColor(userBasesBean.isVipChecked() ? "#DB1E44" :"#181818"));
                holder.setText(R.id.tv_name, userBasesBean.getNickName());
                if (TextUtils.isEmpty(userBasesBean.getDeclaration())) {
                    holder.setText(R.id.tv_signature, "TA还没有签名哦~");
                } else {
                    holder.setText(R.id.tv_signature, userBasesBean.getDeclaration());
                }
                // Any activeLevel above 0 shows goddess_iv.
                if (userBasesBean.getActiveLevel() > 0) {
                    holder.setVisible(R.id.goddess_iv, true);
                } else {
                    holder.setVisible(R.id.goddess_iv, false);
                }

                // Only an online value of exactly 1 counts as online.
                holder.setVisible(R.id.online_iv, userBasesBean.getOnline() == 1);
                // Only gender 1 gets the men icon and blue colors; every other value, unknown
                // included, gets the women styling.
                if (userBasesBean.getGender() == 1) {
                    radiusTextView.setCompoundDrawablesWithIntrinsicBounds(com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_men_5,
                            0, 0, 0);
                    radiusTextView.setTextColor(Color.parseColor("#4C74F8"));
                    radiusTextView.setBackgroundColor(Color.parseColor("#EBF6FF"));
                } else {
                    radiusTextView.setCompoundDrawablesWithIntrinsicBounds(com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_women_5,
                            0, 0, 0);
                    radiusTextView.setTextColor(Color.parseColor("#F84CBA"));
                    radiusTextView.setBackgroundColor(Color.parseColor("#FFEBF1"));
                }
                radiusTextView.setText("·" + age + "岁");
                // Labels keep the order job, height, location; empty values are skipped, so the
                // list can be empty.
                List<String> labelData = new ArrayList<>();
                String job = userBasesBean.getJob();
                if (!TextUtils.isEmpty(job)) {
                    labelData.add(job);
                }

                String height = userBasesBean.getHeight();
                if (!TextUtils.isEmpty(height)) {
                    labelData.add(height);
                }

                String city;
                if (sortMode == 2 && !TextUtils.isEmpty(userBasesBean.getDistance())) {
                    city = userBasesBean.getDistance();
                } else {
                    city = userBasesBean.getCity();
                }
                // Only texts longer than 5 characters are cut to 4 plus an ellipsis: "Shanghai"
                // (8) becomes "Shan...", while a 5-character text is kept whole.
                if (!TextUtils.isEmpty(city) && city.length() > 5) {
                    city = city.substring(0, 4) + "...";
                }

                if (!TextUtils.isEmpty(city)) {
                    labelData.add(city);
                }

                labelsView.setLabels(labelData);
                // The real-person badge shows only when realityAuth equals 1.
                holder.setGone(R.id.iv_real, userBasesBean.getRealityAuth() !=  1);
                // A firstSendMsg of 1 shows the private-message label; otherwise the wording
                // depends on the current user's gender.
                if (userBasesBean.getFirstSendMsg() == 1) {
                    holder.setText(R.id.tv_lke, "私信");
                } else {
                    holder.setText(R.id.tv_lke, UserInfo.getInstance().isMan() ? "搭讪" : "心动");
                }
                // Parting wins over living. When neither applies, all three badge views are hidden
                // so a reused holder does not keep an old badge.
                if (userBasesBean.isParting()) {
                    holder.setGone(R.id.ivLiving, false);
                    holder.setGone(R.id.tvLiving, false);
                    holder.setGone(R.id.liveSvga, false);
                    holder.setText(R.id.tvLiving, "派对中");
                    ImageLoader.loadRoundImageInList(getRecyclerView(), com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_near_parting, (ImageView) holder.getView(R.id.ivLiving), 12);
                    SvgaUtils.playAsset("party.svga", holder.getView(R.id.liveSvga));
                } else if (userBasesBean.isLiving()) {
                    holder.setGone(R.id.ivLiving, false);
                    holder.setGone(R.id.tvLiving, false);
                    holder.setGone(R.id.liveSvga, false);
                    holder.setText(R.id.tvLiving, "直播中");
                    holder.setImageResource(R.id.ivLiving, com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_near_living);
                    SvgaUtils.playAsset("live.svga", holder.getView(R.id.liveSvga));
                } else {
                    holder.setGone(R.id.ivLiving, true);
                    holder.setGone(R.id.tvLiving, true);
                    holder.setGone(R.id.liveSvga, true);
                }
                break;
        }
    }

    /**
     * Delegates straight to the base class, where the multi-type delegate picks the type.
     */
    @Override
    public int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull String item) {
        // The placeholder image is picked by the current user's isMan value.
        return ImageLoader.preloadRequest(item, UserInfo.getInstance().isMan() ?
                R.mipmap.zentetec_ic_loading_women
                : R.mipmap.zentetec_ic_loading_man);
    }

    /**
     * The config is set before tracking starts, and only rows using the item_nearby layout are
     * tracked.
     */
    public void attachRecycler(RecyclerView recyclerView) {
        getTracker().setConfig(tracking.TrackerConfig.create());
        getTracker().track(recyclerView, R.layout.item_nearby);
    }

    public static ItemTracker getTracker() {
        return tracker;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    /**
     * Rows already bound are not refreshed; convert reads the field at bind time, so the new mode
     * applies from the next bind.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }
}
