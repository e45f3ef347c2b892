/*
 * Drives the profile ("mine") tab: a four-column menu grid, the user header, counters, VIP sign-in
 * card, props entrance and many entry points to other screens. onViewCreated builds the menu and
 * view, then asks MinePresenter for profile info, the VIP task and, on first open, beginner tasks.
 * The presenter answers through the MineView callbacks, and some callbacks chain further loads: a
 * VIP task result triggers the medal wall, and a new head URL triggers a profile reload. Event-bus
 * messages and announcements trigger reloads and popups. Popups go into PopManager under
 * "HomeActivity" with key "4", and the beginner guide pauses that queue until it finishes.
 * Per-user preference timestamps limit how often prompts can appear.
 */
package com.zy.gamapp.ui.mine.minefragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bcm.panliao.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.zy.gamapp.base.ResponseCallback;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.business.DailyTaskEntity;
import com.zy.gamapp.databinding.FragmentMineBinding;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.dialogs.SignInSuccessDialog;
import com.zy.gamapp.family.FamilyPlazaActivity;
import com.zy.gamapp.feature.api.ApiHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.GuideHelper;
import com.zy.gamapp.manager.RechargeManager;
import com.zy.gamapp.model.MineMenu;
import com.zy.gamapp.model.responseBean.MedalWallGallery;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.PropsCenterEntranceResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.VipTaskResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.redpackage.ResourceManager;
import com.zy.gamapp.ui.chat.greet.GreetEditActivity;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity;
import com.zy.gamapp.ui.home.guard.GuardListActivity;
import com.zy.gamapp.ui.mine.CloseFriendActivity;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.drill.DrillActivity;
import com.zy.gamapp.ui.mine.editInfo.EditInfoViewModel;
import com.zy.gamapp.ui.mine.giftwall.GiftWallActivity;
import com.zy.gamapp.ui.mine.invite.BindInviteCodeApplyActivity;
import com.zy.gamapp.ui.mine.invite.InviteCodeActivity;
import com.zy.gamapp.ui.mine.medalwall.MedalWallActivity;
import com.zy.gamapp.ui.mine.medalwall.MedalWallDetailViewModel;
import com.zy.gamapp.ui.mine.myLike.MyLikeActivity;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;
import com.zy.gamapp.ui.mine.setting.SettingActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity;
import com.zy.gamapp.ui.mine.wholookme.VisitorsActivity;
import com.zy.gamapp.ui.noble.NobleActivity;
import com.zy.gamapp.utils.ActivityUtils2;
import com.zy.gamapp.utils.AgeUtils;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.BaseFragment;
import com.zy.gamlib.base.constant.ConfigProvider;
import com.zy.gamlib.base.popmanager.PopManager;
import com.zy.gamlib.base.utils.AnnouncementUtils;
import com.zy.gamlib.base.utils.UrlConfig;
import com.zy.gamlib.bean.AnnouncementResponse;
import com.zy.gamlib.bean.DressUp;
import com.zy.gamlib.dialogs.BaseProfileDialog;
import com.zy.gamlib.web.WebActivity;

import reddot.RedDotState;
import event.EventMessage;
import bus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import analytics.EventReporter;
import router.Router;
import listener.DebouncingClickListener;

import app.share.wechat.PayOrder;

import user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through MineView. Through CustomAdapt it scales density to a
 * 375dp-wide design.
 */
public class NewMineFragment extends BaseFragment<FragmentMineBinding, MinePresenter>
        implements MineView, CustomAdapt {

    /**
     * Created in initMenu. initView and onMineInfoLoaded add and remove entries in it, so initMenu
     * must run before either of them.
     */
    public MineMenuAdapter menuAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Design width in dp. onCreateView also passes it, with isBaseOnWidth, to
     * AutoSize.autoConvertDensity before inflating.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    /**
     * Scratch flag for onMineInfoLoaded only. That method clears it at the start and again at the
     * end, so it never carries over from one load to the next.
     */
    public boolean hasHeadDecor;

    /**
     * Holds the latest list from the mine response. Only whether it is empty matters: it controls
     * the decorate dot on the menu.
     */
    public ArrayList<Integer> decorateTypeDots;


    /**
     * Sets up a grid of four columns with the adapter's default menus. The authenticate row shows
     * only while the user is not certified.
     */
    public void initMenu() {
        menuAdapter = new MineMenuAdapter();
        dataBinding.menuRcv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        dataBinding.menuRcv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
        menuAdapter.setList(menuAdapter.defaultMenus());
        if (!ActivityUtils2.isCertified()) {
            dataBinding.itemAuthenticate.setVisibility(View.VISIBLE);
        } else {
            dataBinding.itemAuthenticate.setVisibility(View.GONE);
        }
    }

    /**
     * Routes a tapped menu entry by its string tag. Tags not listed here fall to the default
     * branch and do nothing. Most branches report a click point before opening the target screen.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineMenu.Menu item = (MineMenu.Menu) adapter.getItem(position);
        switch (item.getTag()) {
            case "my_activity":
                ApiHelper.ActivityHelper.openMyActivity(getContext());
                break;
            case "daily_task":
                PointReporter.INSTANCE.reportClick("me_task_click");
                DailyTaskActivity.start(getActivity());
                break;
            case "gift_wall":
                // The gift wall opens for the signed-in user's own id.
                GiftWallActivity.Companion.start(requireActivity(), UserInfo.getInstance().getUserId());
                break;
            case "noble":
                PointReporter.INSTANCE.reportClick("me_noble_click");
                Intent intent = new Intent(requireActivity(), NobleActivity.class);
                startActivity(intent);
                break;
            case "guard":
                PointReporter.INSTANCE.reportClick("me_guard_click");
                GuardListActivity.start(getContext());
                break;
            case "drill":
                PointReporter.INSTANCE.reportClick("me_crystalpri_click");
                DrillActivity.Companion.start(getContext());
                break;
            case "prop_center":
                // The prop center uses the encoded URL form, while dress-up below uses the plain
                // getUrl form.
                WebActivity.start(requireContext(), UrlConfig.getEncodedUrl(UrlConfig.PROP_CENTER), "道具中心");
                break;
            case "dress_up":
                PointReporter.INSTANCE.reportClick("me_decorate_click");
                WebActivity.start(getContext(), UrlConfig.getUrl(UrlConfig.DRESS_UP), "装扮商城");
                break;
            case "family":
                // Goes through openFamilyPlaza so the menu entry reports the same click point as
                // any other caller.
                openFamilyPlaza();
                break;
            default:
                break;
        }
    }

    public final void openFamilyPlaza() {
        PointReporter.INSTANCE.reportClick("my_family_square_click");
        Intent intent = new Intent(requireActivity(), FamilyPlazaActivity.class);
        startActivity(intent);
    }

    /**
     * The family feature needs a flag value of exactly 1. If it is 1 and a current user exists,
     * this returns true. If there is no current user, it is open only when the per-user
     * invalid-mode flag is off. Example: flag 1, no user, invalid mode on gives false.
     */
    public static boolean isFamilyOpen() {
        if (UserManager.getInstance().getFamilyOpenFlag() != 1) return false;
        return UserManager.getCurrentUser() != null || !SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode");
    }

    /**
     * Set in checkHeadUploadPopup. It is cleared by the dialog's own ON_DESTROY observer, by
     * onDestroy, and by uploadHeadImage after an upload starts.
     */
    public UploadHeadDialogFragment uploadHeadDialog;
    /**
     * Created in onViewCreated. onHeadImgUrlReady skips the profile update while it is still null.
     */
    public EditInfoViewModel editInfoViewModel;
    public boolean isVip;

    /**
     * taskId, isRewarded and rewardImgUrl come from onVipTaskLoaded. The sign button uses
     * isRewarded to choose between a toast and presenter.signIn(taskId). onSignInSuccess sets
     * isRewarded and reuses rewardImgUrl for its dialog.
     */
    public String taskId;
    public boolean isRewarded;
    public String rewardImgUrl;

    @Override
    public void butterknife(View view) {

    }

    /**
     * Creates and attaches the presenter only once, so later calls keep the same instance and its
     * callbacks keep reaching this fragment.
     */
    @Override
    public void bindPresenter() {
        if (isPresenterEmpty()) {
            presenter = new MinePresenter();
            presenter.attachView(this);
        }
    }

    /**
     * Reads the per-user preferences file, named by the user id, so each account has its own
     * invalid-mode flag. A missing key reads as false.
     */
    public boolean isInvalidMode() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode");
    }

    /**
     * Sets which rows are visible for the current user, syncs the family menu entry, then runs the
     * popup check and starts the resource load. onViewCreated calls it right after initMenu.
     */
    public final void initView() {
        // onViewCreated later shows this same layout for any non-man outside invalid mode, and it
        // never hides it. So a woman with privilege open and invalid mode off ends up with the
        // layout visible.
        if (!UserInfo.getInstance().isMan() && !ActivityUtils2.isPrivilegeOpen()) {
            dataBinding.privilegeLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.privilegeLayout.setVisibility(View.GONE);
        }
        // Reads the global preferences, not the per-user file. This line only ever makes the row
        // visible and never hides it.
        if (!UserInfo.getInstance().isMan() && SPUtils.getInstance().getBoolean("sp_show_greet_fun")) {
            dataBinding.itemRecorder.setVisibility(View.VISIBLE);
        }
        if (isFamilyOpen()) {
            // The family entry goes in at index 0 when the feature is open. Otherwise any existing
            // family entry is removed.
            menuAdapter.addMenu("家族", MineMenuAdapter.MENU_TYPE_FAMILY_PLAZA, R.mipmap.zentetec_ic_family, 0);
            PointReporter.INSTANCE.reportShow("my_family_square_show");
        } else {
            menuAdapter.removeMenu(MineMenuAdapter.MENU_TYPE_FAMILY_PLAZA);
        }

        checkHeadUploadPopup();
        ResourceManager.getInstance().loadResources();
    }

    /**
     * 未实人认证时，每24小时最多弹一次认证提示；
     * 否则在需要时，每24小时最多弹一次上传头像弹窗。
     */
    public final void checkHeadUploadPopup() {
        // Both branches read and write the same "sp_upload_head_time" key, so the certification
        // prompt and the head dialog share one 24-hour window. The timestamp is saved before the
        // prompt shows, so the window starts even if the prompt is dismissed at once.
        if (!ActivityUtils2.isRealHumanAuthed()) {
            long time = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_upload_head_time", 0);
            if (DateTimeUtil.isOver24Hours(time)) {
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_upload_head_time", System.currentTimeMillis());
                DialogHelper.getInstance().showGeneralCertificationDialog(getContext());
            }
            return;
        }

        // A user with a head image returns without touching the timestamp, so the 24-hour window
        // does not start in this case.
        if (ActivityUtils2.isHeadUploaded()) return;

        long time = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_upload_head_time", 0);
        if (DateTimeUtil.isOver24Hours(time)) {
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_upload_head_time", System.currentTimeMillis());

            uploadHeadDialog = UploadHeadDialogFragment.Companion.newInstance();
            // Clears the field when the dialog is destroyed, so onDestroy and uploadHeadImage do
            // not act on a finished dialog.
            uploadHeadDialog.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    uploadHeadDialog = null;
                }
            });
            uploadHeadDialog.setPriority(850);
            uploadHeadDialog.setMineFragment(this);
            // The dialog is shown directly and also registered with PopManager under
            // "HomeActivity"/"4". onBeginnerGuideDone later removes whatever is registered under
            // that key.
            uploadHeadDialog.showIn(getChildFragmentManager(), "UploadHeadDialogFragment");
            PopManager.Companion.getInstance().addPop("HomeActivity", "4", uploadHeadDialog);
        }
    }

    /**
     * Confirming starts CertificationActivity. onMineInfoLoaded calls this every time the response
     * asks for it, and nothing here limits how often that happens.
     */
    public void showRealHumanAuthDialog() {
        BaseProfileDialog dialog = new BaseProfileDialog(getContext());
        dialog.setIconRes(R.mipmap.zentetec_ic_mine_certification);
        dialog.setContent("真人认证\n回复率更高");
        dialog.setLineSpacing(0f, 1.5f);
        dialog.setConfirmText("去认证");
        dialog.setContentMargin(0, 21, 0, 18);
        dialog.setOnConfirmListener(() -> startActivity(CertificationActivity.createIntent(getContext())));
        new XPopup.Builder(getContext())
                .navigationBarColor(0xFF000000)
                .asCustom(dialog)
                .show();
    }

    /**
     * Copies one profile response into the header, counters, menu dots, VIP button and invite/task
     * groups. It also caches the avatar, name and birthday in UserInfo and may open the auth or
     * bind-phone popups. It runs on every reload, so each branch sets both the shown and the
     * hidden state.
     */
    @Override
    public void onMineInfoLoaded(MineResponse mine) {

        hasHeadDecor = false;
        if (mine.getUserBaseInfo().getDecorateList() != null && mine.getUserBaseInfo().getDecorateList().size() > 0) {
            List<DressUp> dressUps = mine.getUserBaseInfo().getDecorateList();
            for (DressUp item : dressUps) {
                // Only the first decoration of type 2 is used: the head is reloaded with the
                // decoration drawable that the presenter resolves, then the loop stops.
                if (item.getType() == 2) {
                    hasHeadDecor = true;
                    dataBinding.headImg.reset();
                    dataBinding.headImg.loadUrl(mine.getUserBaseInfo().getHeadImgUrl());
                    dataBinding.headImg.setDecorDrawable(presenter.getDecorateRes(item));
                    break;
                }
            }
        }
        // An empty URL leaves the previously cached avatar in place.
        if (!TextUtils.isEmpty(mine.getUserBaseInfo().getHeadImgUrl())) {
            UserInfo.getInstance().setAvatar(mine.getUserBaseInfo().getHeadImgUrl());
        }
        dataBinding.tvMedalWall.setText(mine.getBadgeCount() + "勋章");
        ActivityUtils2.setInviteUrl(mine.getInviteUrl());
        // Status 0 shows the review badge and label. Any other value hides both and clears the
        // text.
        if (mine.getUserBaseInfo().getHeadImgUrlStatus() == 0) {
            dataBinding.headStatusIv.setVisibility(View.VISIBLE);
            dataBinding.headStatusTv.setVisibility(View.VISIBLE);
            dataBinding.headStatusTv.setText("审核中");
        } else {
            dataBinding.headStatusIv.setVisibility(View.GONE);
            dataBinding.headStatusTv.setVisibility(View.GONE);
            dataBinding.headStatusTv.setText("");
        }

        // Without a decoration, the plain head gets a white border 2dp wide, converted to pixels
        // for the current density.
        if (!hasHeadDecor) {
            dataBinding.headImg.reset();
            dataBinding.headImg.loadUrl(mine.getUserBaseInfo().getHeadImgUrl());
            dataBinding.headImg.setBorder(ColorStateList.valueOf(Color.WHITE), AutoSizeUtils.dp2px(getContext(), 2));
        }

        hasHeadDecor = false;

        decorateTypeDots = mine.getDecorateTypeDot();
        // A null list and an empty list both hide the decorate dot.
        if (decorateTypeDots == null || decorateTypeDots.isEmpty()) {
            menuAdapter.setDecorateDotVisible(false);
        } else {
            menuAdapter.setDecorateDotVisible(true);
        }

        if (mine.isRealHumanAuthPopup()) {
            showRealHumanAuthDialog();
        }

        if (mine.isShowBindInviteCode()) {
            dataBinding.itemBindInviteCode.setVisibility(View.VISIBLE);
        } else {
            dataBinding.itemBindInviteCode.setVisibility(View.GONE);
        }

        if (mine.isBind()) {
            dataBinding.itemBindInviteApply.setVisibility(View.VISIBLE);
        } else {
            dataBinding.itemBindInviteApply.setVisibility(View.GONE);
        }

        // Invite and task groups are mutually exclusive. Invalid mode forces the task group even
        // when showInvite is nonzero. Example: showInvite 1 with invalid mode off shows the invite
        // group. Either value 0 or invalid mode on shows the task group.
        if (mine.getShowInvite() == 0 || isInvalidMode()) {
            dataBinding.groupInvite.setVisibility(View.GONE);
            dataBinding.groupTask.setVisibility(View.VISIBLE);
        } else {
            dataBinding.groupInvite.setVisibility(View.VISIBLE);
            dataBinding.groupTask.setVisibility(View.GONE);
        }

        dataBinding.nicknameTv.setText(mine.getUserBaseInfo().getNickName());
        UserInfo.getInstance().setName(mine.getUserBaseInfo().getNickName());
        // The birthday is stored through setAge. A null or empty birthday becomes "".
        UserInfo.getInstance().setAge(TextUtils.isEmpty(mine.getUserBaseInfo().getBirthday()) ? "" : mine.getUserBaseInfo().getBirthday());
        if (mine.getUserBaseInfo().getNickNameStatus() == 1) {
            dataBinding.ivNickState.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivNickState.setVisibility(View.GONE);
        }

        // A pending beginner task puts an icon at the end of the edit-info label. Passing 0 for
        // all four positions removes any icon.
        if (mine.isExistBeginnerTask()) {
            dataBinding.tvEditInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.zentetec_ic_hongbao_obtain, 0);
        } else {
            dataBinding.tvEditInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Formats the numeric id, for example 12345 becomes "ID 12345". The user_id click copies
        // UserInfo's id instead.
        dataBinding.userId.setText(String.format("ID %d", mine.getUserBaseInfo().getUserId()));
        dataBinding.myLikedNumber.setText(String.valueOf(mine.getILikeCount()));
        dataBinding.whoLikeMeNumber.setText(String.valueOf(mine.getLikeMeCount()));
        dataBinding.whoLookedMeNumber.setText(String.valueOf(mine.getViewMeCount()));
        dataBinding.friendNumber.setText(String.valueOf(mine.getNetizenNum()));

        if (mine.isHaveTaskRewardToObtain()) {
            menuAdapter.setDotVisible(true, MineMenuAdapter.TYPE_TASK);
        } else {
            menuAdapter.setDotVisible(false, MineMenuAdapter.TYPE_TASK);
        }

        // When userInfo is null, both level labels keep their previous text.
        MineResponse.UserInfoBean userInfo = mine.getUserInfo();
        if (userInfo != null) {
            dataBinding.prideLevelTv.setText("Lv " + userInfo.getRichLevel());
            dataBinding.charmLevelTv.setText("Lv " + userInfo.getCharmLevel());
        }
        // isVip and the button label both follow isVipChecked. The label changes between viewing
        // privileges and opening VIP.
        isVip = mine.getUserBaseInfo().isVipChecked();
        if (mine.getUserBaseInfo().isVipChecked()) {
            dataBinding.buyVipBtn.setText("查看特权");
            dataBinding.ivVip.setVisibility(View.VISIBLE);
        } else {
            dataBinding.buyVipBtn.setText("立即开通");
            dataBinding.ivVip.setVisibility(View.GONE);
        }

        // showBindPhonePopup applies its own seven-day limit, so a true flag does not always show
        // the dialog.
        if (mine.getPoupBindPhone()) {
            showBindPhonePopup();
        }

        // Noble goes in at index 2 and crystal at index 3, each only when its show value is
        // exactly 1. Any other value removes the entry.
        if (mine.getNobleShow() == 1) {
            menuAdapter.addMenu("贵族", MineMenuAdapter.TYPE_NOBLE, R.mipmap.zentetec_icon_noble_entrance, 2);
        } else {
            menuAdapter.removeMenu(MineMenuAdapter.TYPE_NOBLE);
        }

        if (mine.getCrystalShow() == 1) {
            menuAdapter.addMenu("晶钻", MineMenuAdapter.TYPE_CRYSTAL, R.mipmap.zentetec_icon_drill_entrance, 3);
        } else {
            menuAdapter.removeMenu(MineMenuAdapter.TYPE_CRYSTAL);
        }
    }

    /**
     * Does nothing unless the response asks for a popup. Otherwise a new MedalWallDetailViewModel
     * shows the badge details.
     */
    @Override
    public void onMedalWallLoaded(MedalWallGallery data) {
        if (!data.getHasPopup()) {
            return;
        } else {
            new MedalWallDetailViewModel().showDetail(requireContext(), data.getBadges());
        }
    }

    @Override
    public void onSignInInfoLoaded(SignInResponse data) {

    }

    /**
     * Marks the day as rewarded so later taps on the sign button only show a toast. The reward
     * dialog uses rewardImgUrl from the last VIP task. Sign-in info is then reloaded.
     */
    @Override
    public void onSignInSuccess() {
        isRewarded = true;
        SignInSuccessDialog signSuccessDialog = new SignInSuccessDialog(getContext());
        signSuccessDialog.setRewardImgUrl(rewardImgUrl)
                .setShowCount(8)
                .setConfirmText("确定")
                .setContent("恭喜获得以下奖励");
        new XPopup.Builder(getContext())
                .navigationBarColor(0xFF000000)
                .asCustom(signSuccessDialog)
                .show();

        presenter.loadSignInInfo(this);
    }

    /**
     * Returns early if the callback arrives after the binding is gone. A null response is treated
     * as count 0 with no icons.
     */
    @Override
    public void onPropsEntranceLoaded(PropsCenterEntranceResponse data) {
        if (dataBinding == null) {
            return;
        }
        // These views are looked up by id from the root instead of through binding fields.
        TextView propsNumTv = dataBinding.getRoot().findViewById(R.id.tvPropsNum);
        ImageView propsIcon1 = dataBinding.getRoot().findViewById(R.id.ivPropsIcon1);
        ImageView propsIcon2 = dataBinding.getRoot().findViewById(R.id.ivPropsIcon2);
        ImageView propsIcon3 = dataBinding.getRoot().findViewById(R.id.ivPropsIcon3);
        int count = data == null ? 0 : data.getCount();
        List<String> iconUrls = data == null ? null : data.getIconUrl();
        // A count of 0 hides the number, but "0" is still written into it.
        propsNumTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        propsNumTv.setText(String.valueOf(count));
        showPropsIcon(propsIcon1, iconUrls, 0);
        showPropsIcon(propsIcon2, iconUrls, 1);
        showPropsIcon(propsIcon3, iconUrls, 2);
    }

    /**
     * Shows the icon at the given index only when the list has that index and its URL is
     * non-empty; otherwise the view is hidden. Example: ["a", ""] shows icon 1, hides icon 2
     * because its URL is empty, and hides icon 3 because the list is too short.
     */
    public final void showPropsIcon(ImageView view, List<String> iconUrls, int index) {
        if (iconUrls != null && iconUrls.size() > index && !TextUtils.isEmpty(iconUrls.get(index))) {
            view.setVisibility(View.VISIBLE);
            GlideKtxUtils.loadIcon(this, iconUrls.get(index), view);
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Ends the loading shown by uploadHeadImage. A non-empty URL is sent as headImgUrl to
     * editInfoViewModel. Its LiveData observer, set in onViewCreated, then reloads mine info, so
     * the new head appears.
     */
    @Override
    public void onHeadImgUrlReady(String imgUrl) {
        hideLoading();
        if (!TextUtils.isEmpty(imgUrl) && null != editInfoViewModel) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("headImgUrl", imgUrl);
            editInfoViewModel.updateInfo(map);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onRequestError(int code, String msg) {
    }

    /**
     * A null task hides the whole VIP card and its tip. Otherwise it stores taskId, reward state
     * and image for the sign button, and fills the card.
     */
    @Override
    public void onVipTaskLoaded(VipTaskResponse data) {
        if (null == data) {
            dataBinding.vipGroup.setVisibility(View.GONE);
            dataBinding.vipSignTipIv.setVisibility(View.GONE);
        } else {
            isRewarded = data.isReward();
            taskId = data.getTaskId();
            rewardImgUrl = data.getRewardImgUrl();
            GlideKtxUtils.loadImage(this, data.getRewardImgUrl(), dataBinding.vipSignIcon);
            dataBinding.vipRewardNumTv.setText(data.getCanRewardDesc());
            dataBinding.vipRewardDesTv.setText(data.getRewardDesc());
            // The button's selected state and the tip icon both follow isReward.
            dataBinding.vipSignBtn.setSelected(data.isReward());
            if (isRewarded) {
                dataBinding.vipSignTipIv.setVisibility(View.VISIBLE);
            } else {
                dataBinding.vipSignTipIv.setVisibility(View.GONE);
            }
            dataBinding.vipGroup.setVisibility(View.VISIBLE);
        }

        // Runs on both paths, so the medal wall popup always comes after the VIP task result.
        presenter.loadMedalWall(this);
    }

    /**
     * Sign-in info and the props entrance reload on every resume. Mine info reloads only when
     * needsRefresh is set, and the flag is cleared first so it works once per setting.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        presenter.loadSignInInfo(this);
        presenter.loadPropsEntrance(this);
        if (needsRefresh){
            needsRefresh = false;
            presenter.loadMineInfo(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Read and cleared by onFragmentResume.
     */
    public boolean needsRefresh; //重新加载标签


    /**
     * Subscribed while registered, from onViewCreated until onDestroy, and delivered on the main
     * thread. Each type value picks its own reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event.getType() == 12) {
            presenter.loadMineInfo(this);
        } else if (event.getType() == 40 && event.getData().equals("NewMineFragment")) {//重新加载
            presenter.loadBeginnerTasks(this);
        } else if (event.getType() == 1) {//支付成功
            String data = event.getData();
            // The per-user paid flag is set before the empty-data check, so a payment event with
            // no data still sets it.
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", true);
            if (TextUtils.isEmpty(data)) return;
            PayOrder.ShareInfo info = GsonUtils.fromJson(data, PayOrder.ShareInfo.class);
            // Only VIP or noble purchases, told apart by the parsed thumbUrl, reload profile and
            // sign-in info.
            if (info.getThumbUrl().equals("buyVip") || info.getThumbUrl().equals("buyNoble")) {
                presenter.loadMineInfo(this);
                presenter.loadSignInInfo(this);
            }
        } else if (event.getType() == 130) {
            // Starts a recharge with the values held in ConfigProvider and currency "CNY". The
            // profile reload is posted 800 ms later on the base class handler.
            RechargeManager.getInstance().recharge(ConfigProvider.RECHARGE_ORDER_ID, ConfigProvider.RECHARGE_ORDER_PAY_TYPE, "CNY", ConfigProvider.RECHARGE_AMOUNT);
            handler.postDelayed(() -> {
                reloadMine();
            }, 800);
        }
    }

    private void reloadMine() {
        presenter.loadMineInfo(this);
    }

    /**
     * Collects every announcement whose comma-separated popup positions include "4" and queues
     * them as one dialog. It then marks the response as shown for "4".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse info) {
        List<AnnouncementResponse.Announcement> list = info.getSystemNotices();
        List<AnnouncementResponse.Announcement> popupList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AnnouncementResponse.Announcement announcement = list.get(i);
            String positions = announcement.getPopupPositions();
            // One leading and one trailing comma are removed. Example: ",2,4," becomes "2,4",
            // which splits into ["2","4"] and matches. "," becomes "", which is skipped.
            if (positions.startsWith(",")) {
                positions = positions.substring(1, positions.length());
            }
            if (positions.endsWith(",")) {
                positions = positions.substring(0, positions.length() - 1);
            }
            if (TextUtils.isEmpty(positions)) continue;
            // split drops trailing empty pieces. A leftover inner empty piece, as from ",,4", does
            // not stop "4" from matching.
            List<String> showList = Arrays.asList(positions.split(","));
            if (showList != null && showList.contains("4")) {
                popupList.add(announcement);
            }
        }
        if (!popupList.isEmpty()) {
            AnnouncementDialog dialog = new AnnouncementDialog(requireContext());
            dialog.setList(popupList);
            dialog.bindOwner(this);
            dialog.setPagePosition("4");
            // Registered under the same "HomeActivity"/"4" key as the upload-head dialog, with
            // priority 1000 against that dialog's 850.
            dialog.setPriority(1000);
            PopManager.Companion.getInstance().addPop("HomeActivity", "4", dialog);
            AnnouncementUtils.markShown(info, "4");
        }
    }

    /**
     * Only views whose ids are passed to setUpClickEvent in onViewCreated are dispatched here.
     * Adding a case also means adding its id there.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_id:
                ClipboardUtils.copyText(UserInfo.getInstance().getUserId());
                ToastUtil.toastShortMessage("复制成功");
                break;
            case R.id.viewIncome:
                PointReporter.INSTANCE.reportClick("me_reward_click");
                // Stops when the access check fails. Otherwise gender picks the men's or women's
                // income route.
                if (!ActivityUtils2.checkIncomeAccess(getContext())) return;
                if (UserInfo.getInstance().isMan()) {
                    Router.getInstance().build("/income/incomeMan").navigation(getContext());
                } else {
                    Router.getInstance().build("/income/incomeWomen").navigation(getContext());
                }
                break;
            case R.id.viewMoney:
                startActivity(RechargeActivity.createIntent(getContext()));
                PointReporter.INSTANCE.reportClick("me_recharge_click");
                break;
            // The head image and the edit-info label both open the profile editor.
            case R.id.head_img:
            case R.id.tvEditInfo:
                PointReporter.INSTANCE.reportClick("msg_top_profile_click");
                startActivity(NewEditProfileActivity.createIntent(getContext(), "PreviewActivity"));
                break;
            case R.id.buy_vip_btn:
                PointReporter.INSTANCE.reportClick("me_vip_click");
                startActivity(BuyVipActivity.createIntent(getContext()));
                break;
            case R.id.vip_sign_btn:
                if (isRewarded) {
                    ToastUtil.toastShortMessage("已签到");
                } else {
                    presenter.signIn(taskId);
                }
                break;
            case R.id.viewTask:
                // Passes dailyTask as loadDailyTasks stored it. It stays null until that query
                // succeeds.
                DailyTaskActivity.startWithTask(requireActivity(), dailyTask);
                PointReporter.INSTANCE.reportClick("me_checkin_click");
                break;
            case R.id.viewInvite:
                PointReporter.INSTANCE.reportClick("me_invite_click");
                WebActivity.start(getContext(), UrlConfig.getUrl(AnnouncementUtils.getInviteUrlKey()), "邀请");
                break;
            case R.id.pride_level_ll:
                WebActivity.start(getContext(), UrlConfig.getUrlWithFlag(UrlConfig.PRIDE_LEVEL, 0), "");
                break;
            case R.id.charm_level_ll:
                WebActivity.start(getContext(), UrlConfig.getUrlWithFlag(UrlConfig.CHARM_LEVEL, 1), "");
                break;
            case R.id.who_like_me_layout:
                startActivity(WhoLikeMeActivity.createIntent(getContext()));
                break;
            case R.id.i_like_layout:
                startActivity(MyLikeActivity.createIntent(getContext()));
                break;
            case R.id.who_looked_me_layout:
                startActivity(VisitorsActivity.createIntent(getContext()));
                break;
            // For non-men outside invalid mode, onViewCreated later sets a debounced listener on
            // this button that calls onPrivilegeClick. Android keeps one click listener per view,
            // and that path has no checkVerified step.
            case R.id.lookPrivilegeBtn:
                PointReporter.INSTANCE.reportClick("me_activepri_click");
                if (!ActivityUtils2.checkVerified(getContext())) return;
                WebActivity.start(getContext(), UrlConfig.getUrl(UrlConfig.ACTIVE_PRIVILEGE), "活跃特权");
                break;
            case R.id.itemRecorder:
                PointReporter.INSTANCE.reportClick("me_sayhisetting_click");
                // Both the greeting editor and the privilege page return early when checkVerified
                // fails.
                if (!ActivityUtils2.checkVerified(getContext())) return;
                startActivity(GreetEditActivity.createIntent(getContext()));
                break;
            case R.id.itemSetting:
                startActivity(SettingActivity.createIntent(getContext()));
                PointReporter.INSTANCE.reportClick("me_setting_click");
                break;
            case R.id.itemCustomer:
                WebActivity.start(getContext(), UrlConfig.getCustomerServiceUrl(), "在线客服");
                break;
            case R.id.itemHelper:
                WebActivity.start(getContext(), UrlConfig.getUrl(UrlConfig.HELP_FEEDBACK), "帮助与反馈");
                PointReporter.INSTANCE.reportClick("me_qahelp_click");
                break;
            case R.id.itemBindInviteApply:
                BindInviteCodeApplyActivity.start(getContext());
                break;
            case R.id.itemBindInviteCode:
                InviteCodeActivity.start(getContext());
                break;
            case R.id.itemAuthenticate:
                startActivity(CertificationActivity.createIntent(getContext()));
                break;
            case R.id.friend_layout:
                CloseFriendActivity.start(getContext());
                break;
            case R.id.itemPropsCenter:
                WebActivity.start(requireContext(), UrlConfig.getEncodedUrl(UrlConfig.PROP_CENTER), "道具中心");
                break;
            case R.id.medal_wall_ll:
            case R.id.itemMedalWall:
                MedalWallActivity.Companion.start(requireContext(), UserInfo.getInstance().getUserId());
                break;
            case R.id.itemSecurityCenter:
                WebActivity.start(requireContext(), UrlConfig.getEncodedUrl(UrlConfig.SECURITY_CENTER), "安全中心");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the active-privilege page directly. It is used by the debounced listener on
     * lookPrivilegeBtn.
     */
    private Unit onPrivilegeClick(View view) {
        WebActivity.start(getContext(), UrlConfig.getUrl(UrlConfig.ACTIVE_PRIVILEGE), "活跃特权");
        return null;
    }

    /**
     * Reports the page view each time the view is created. Density is converted before the base
     * class inflates, so the layout measures against the 375dp design width.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle bundle) {
        PointReporter.INSTANCE.reportShow("mepage");
        if (getActivity() != null) {
            AutoSize.autoConvertDensity(getActivity(), getSizeInDp(), isBaseOnWidth());
        }
        return super.onCreateView(inflater, root, bundle);
    }

    /**
     * The dialog is dismissed allowing state loss because destruction can come after state is
     * saved.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != uploadHeadDialog) {
            if (uploadHeadDialog.isAdded()) {
                uploadHeadDialog.dismissAllowingStateLoss();
            }
            uploadHeadDialog = null;
        }
    }

    /** Unregistering matches the register call in onViewCreated. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Order matters: initMenu builds the adapter that initView changes. Registering with the event
     * bus comes after the first loads are requested.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMenu();
        initView();
        presenter.loadMineInfo(this);
        presenter.loadVipTask(this);
        EventBusHelper.getInstance().register(this);
        // Beginner tasks load only on the first open for each user. The per-user flag is then
        // saved so later opens skip it.
        if (!SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_first_open_mine")) {
            presenter.loadBeginnerTasks(this);
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_first_open_mine", true);
        }

        // Scoped to this fragment, with the observer tied to the view lifecycle. Every change in
        // the profile-edit data reloads mine info.
        editInfoViewModel = new ViewModelProvider(this).get(EditInfoViewModel.class);
        editInfoViewModel.getInfoLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                presenter.loadMineInfo(NewMineFragment.this);
            }
        });
        dataBinding.itemMedalWall.setBadgeColor(Color.parseColor("#EE2257"));
        showFeesBeginnerGuide();
        // Every id handled in onClick must be listed here, or its case never runs.
        setUpClickEvent(new int[]{R.id.viewInvite, R.id.viewTask, R.id.head_img, R.id.tvEditInfo, R.id.user_id,
                R.id.pride_level_ll, R.id.charm_level_ll, R.id.who_like_me_layout, R.id.i_like_layout, R.id.who_looked_me_layout,
                R.id.lookPrivilegeBtn, R.id.vip_sign_btn, R.id.buy_vip_btn, R.id.viewMoney, R.id.viewIncome, R.id.itemAuthenticate, R.id.itemHelper, R.id.itemBindInviteCode, R.id.itemBindInviteApply,
                R.id.itemCustomer, R.id.itemSetting, R.id.itemRecorder, R.id.itemPropsCenter,
                R.id.friend_layout, R.id.medal_wall_ll, R.id.itemMedalWall, R.id.itemSecurityCenter
        });

        EventReporter.getInstance().report(getContext(), YouMengtEventProvider.MINE_TAB, "", "", "show");
        loadDailyTasks();
        // Shows the privilege layout without checking the privilege-open state that initView uses.
        if (!UserInfo.getInstance().isMan() && !isInvalidMode()) {
            dataBinding.privilegeLayout.setVisibility(View.VISIBLE);
            dataBinding.lookPrivilegeBtn.setOnClickListener(new DebouncingClickListener(500, it -> onPrivilegeClick(it)));
        }

        // True shows "New" on the medal wall item and false clears it. The observer stops when the
        // view lifecycle ends.
        RedDotState.redDot.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasNew) {
                dataBinding.itemMedalWall.setBadgeText(hasNew ? "New" : "");
            }
        });
    }

    /**
     * True while the beginner guide is on screen. markPopupPending sets it and onBeginnerGuideDone
     * clears it.
     */
    public boolean popupPending;//是否在引导

    /**
     * Pauses the HomeActivity popup queue so queued dialogs cannot cover the guide.
     */
    public final void markPopupPending() {
        popupPending = true;
        PopManager.Companion.getInstance().setPopEnabled("HomeActivity", false);
    }

    /**
     * Created lazily in loadDailyTasks. Because it is non-null afterwards, the daily-task query
     * runs only once per fragment instance.
     */
    public BusinessViewModel businessViewModel;


    /**
     * Shows the bind-phone dialog at most once per seven days, using the per-user
     * "sp_seven_day_ago" time. The time is saved right after show, whether or not the user
     * confirms. Confirming calls goToBindPhone.
     */
    public void showBindPhonePopup() {
        long now = System.currentTimeMillis();
        long lastShown = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_seven_day_ago");
        if (!AgeUtils.isSevenDaysPassed(lastShown, now)) return;
        DeleteDialog dialog = new DeleteDialog(getContext());
        dialog.setSureTxt("前往绑定");
        dialog.setCancelTxt("取消");
        dialog.setTitle("温馨提示");
        dialog.setContent("绑定手机号能更好地保护您的账号，防止您的账号丢失。是否绑定？");
        dialog.setCallBack(() -> {
            goToBindPhone();
        });
        new XPopup.Builder(getContext())
                .navigationBarColor(0xFF000000)
                .asCustom(dialog).show();
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_seven_day_ago", System.currentTimeMillis());
    }

    private void goToBindPhone() {
        getContext().startActivity(CertificationActivity.createIntent(getContext()));
    }

    /**
     * Stores the daily-task data on success for the viewTask click. Failures leave dailyTask
     * unchanged.
     */
    public final void loadDailyTasks() {
        if (businessViewModel == null) {
            businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
            businessViewModel.queryDailyTasks(new ResponseCallback<DailyTaskEntity>(this) {
                @Override
                public void onSuccessful(GamResponse<DailyTaskEntity> response) {
                    super.onSuccessful(response);
                    dailyTask = response.getData();
                }
            });
        }
    }

    public DailyTaskEntity dailyTask;

    /**
     * Does nothing unless a guide is pending. Otherwise it removes the pop under key "4" (the key
     * the upload-head and announcement dialogs use), turns the HomeActivity queue back on and
     * resumes it.
     */
    public final void onBeginnerGuideDone() {
        if (!popupPending) return;
        popupPending = false;
        PopManager.Companion.getInstance().removePop("HomeActivity", "4");
        PopManager.Companion.getInstance().setPopEnabled("HomeActivity", true);
        PopManager.Companion.getInstance().resumePops("HomeActivity");
    }

    /**
     * Compresses the picked image, shows loading and starts the upload. onHeadImgUrlReady receives
     * the URL and hides the loading. The upload dialog is dismissed and released here.
     */
    public void uploadHeadImage(Uri uri) {
        File file = ImageCompressUtils.compressImage(requireActivity(), UriUtils.uri2File(uri));
        showLoading("头像上传中");
        presenter.uploadHead(file);
        if (null != uploadHeadDialog) {
            uploadHeadDialog.dismiss();
            uploadHeadDialog = null;
        }
    }

    /**
     * Shows the fees guide once, using a global flag, and only for non-men. With no activity it
     * returns before saving the flag, so a later call can still show it.
     */
    public final void showFeesBeginnerGuide() {
        if (SPUtils.getInstance().getBoolean("sp_is_show_fees_beginner_guide") || UserInfo.getInstance().isMan()) {
            return;
        }
        if (getActivity() == null) return;
        // The popup queue is paused before the guide shows. The done callback resumes it through
        // onBeginnerGuideDone.
        markPopupPending();
        GuideHelper.getInstance().showGuide(getActivity(), R.mipmap.zentetec_ic_beginner_guide5, "fees", () -> {
            onBeginnerGuideDone();
        });
        // The shown flag is saved right after the guide starts, not when it finishes, so closing
        // the app mid-guide does not show it again.
        SPUtils.getInstance().put("sp_is_show_fees_beginner_guide", true);

    }
}
