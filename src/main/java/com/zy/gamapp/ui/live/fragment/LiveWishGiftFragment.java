/*
 * Lets the user pick one gift and a count for a wish and hands the pair to a WishGiftSaveListener.
 * On view creation it wires the buttons, sets up an empty pager and then requests the gift list.
 * On success the list is cut into pages of columnCount times maxRows gifts, each page a grid
 * RecyclerView with its own GiftListAdapter, and the pages go to the pager. Once the pages are
 * laid out the first gift is chosen by simulating a click on it. The selection state, made of
 * selectedGift, selectedView, selectedAdapter, selectedPosition and pulseAnimator, is shared
 * between the item click handler, the two save paths and the lifecycle methods.
 */
package com.zy.gamapp.ui.live.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.feature.live.databinding.FragmentLiveWishGiftListBinding;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.ui.live.dialog.NumberInputDialog;
import com.zy.gamlib.base.BaseFragment;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.base.popmanager.PopCallback;

import java.util.ArrayList;
import java.util.List;

import app.nearby.GiftListAdapter;
import app.nearby.PhotoPagerAdapter;
import interpolator.PulseInterpolator;

public class LiveWishGiftFragment extends BaseFragment<FragmentLiveWishGiftListBinding, BasePresenter> {

    /**
     * The highlighted row container from the last selection, kept so the next selection can clear
     * its selected state even on another page.
     */
    public LinearLayout selectedView;
    public ImageView selectedGiftImage;
    /**
     * Null until a gift is selected; both save paths pass it to the listener as it is, even while
     * still null.
     */
    public GiftListBean selectedGift;
    /**
     * Runs until cancelled, because both scale animators repeat infinitely; it is cancelled on
     * each new selection and in onDestroy.
     */
    public AnimatorSet pulseAnimator;
    /**
     * Kept only to drive the automatic first selection after the pages are built.
     */
    public GiftListAdapter firstPageAdapter;
    public GiftListAdapter selectedAdapter;

    public WishGiftSaveListener listener;
    public NumberInputDialog numberDialog;

    public PhotoPagerAdapter pagerAdapter;     // 横向滑动的礼物面板适配器

    // 面板列数
    public final int columnCount = 5;
    // 面板行数
    public final int maxRows = 2;

    /**
     * One RecyclerView per page, in page order; showGifts fills it anew and passes it to the
     * pager.
     */
    public final ArrayList<View> gridPages = new ArrayList<>();
    // 选中的礼物面板索引
    public int selectedPageIndex = 0;
    // 默认选中的礼物个数
    public int selectedCount = 10;
    // 选中的礼物位置
    public int selectedPosition = -1;

    public static LiveWishGiftFragment newInstance() {
        Bundle args = new Bundle();
        LiveWishGiftFragment fragment = new LiveWishGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        bindClicks();
        initViewPager();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消礼物动画
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only runs when a gift has been selected, since selectedAdapter is set in onGiftSelected.
        if (selectedAdapter != null) {
            selectedAdapter.setVisible(true);
        }
    }

    @Override
    public int getLayoutId() {
        return com.zy.gamapp.feature.live.R.layout.fragment_live_wish_gift_list;
    }

    @Override
    public void bindPresenter() {

    }

    public void setListener(WishGiftSaveListener listener) {
        this.listener = listener;
    }

    private void onSaveClick(View v) {
        // Without a listener the save is dropped silently.
        if (listener == null) return;
        listener.onSave(selectedGift, selectedCount);
    }

    private void onSelect10(View v){
        // Each preset button sets selectedCount and restyles all three buttons so only the pressed
        // one carries the highlight background and text color; the other two get the transparent
        // background and plain text color.
        selectedCount = 10;
        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#FD507D"));
        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#D9FFFFFF"));
        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#D9FFFFFF"));
    }

    private void onSelect20(View v){
        // Same pattern as onSelect10, with the 20 button highlighted.
        selectedCount = 20;
        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#FD507D"));
        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#D9FFFFFF"));
        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#D9FFFFFF"));
    }

    private void onSelect100(View v){
        // Same pattern as onSelect10, with the 100 button highlighted.
        selectedCount = 100;
        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#FD507D"));
        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#D9FFFFFF"));
        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#D9FFFFFF"));
    }

    private void showCustomNumberDialog(View v) {
        // Stops a second dialog from stacking on one still showing; a dialog that was closed is
        // replaced by a new instance.
        if (numberDialog != null && numberDialog.isShowing()) return;
        numberDialog = new NumberInputDialog(getContext());
        numberDialog.setCallback(new PopCallback<Integer>() {
            @Override
            public void define(Integer result) {
                if (listener == null) return;
                // The typed count goes straight to the listener together with the current
                // selectedGift.
                listener.onSave(selectedGift, result);
            }

            @Override
            public void cancel() {
                PopCallback.super.cancel();
            }

            @Override
            public void dialogDismiss() {
                PopCallback.super.dialogDismiss();
            }
        });
        numberDialog.show();
    }

    public interface WishGiftSaveListener {
        void onSave(GiftListBean giftListBean, int count);
    }

    public final void initData() {
        loadGiftList();
    }

    public void loadGiftList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isAddFriend", 0);
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("showPositions", 1);

        // getContext() is cast to FragmentActivity, so the fragment must be attached to one when
        // this runs, including on retry.
        HttpClient.request((FragmentActivity) getContext(), 55, "gift", params, GiftResourceResponse.class
                , new HttpCallback<GiftResourceResponse>() {

                    @Override
                    public void onSuccess(GiftResourceResponse response) {
                        // Both the error and retry views are hidden on any success; a missing or
                        // empty gift list simply builds no pages.
                        dataBinding.rlError.setVisibility(View.GONE);
                        dataBinding.tvRequest.setVisibility(View.GONE);
                        if (response.getResponseBean() != null
                                && response.getResponseBean().getGiftList() != null
                                && response.getResponseBean().getGiftList().size() > 0){
                            showGifts(response.getResponseBean().getGiftList());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On failure the progress bar gives way to the retry text, and clicking
                        // that text starts the same request again.
                        dataBinding.progressBar.setVisibility(View.GONE);
                        dataBinding.tvRequest.setVisibility(View.VISIBLE);
                        dataBinding.tvRequest.setOnClickListener(this::retry);
                    }

                    private void retry(View v) {
                        dataBinding.progressBar.setVisibility(View.VISIBLE);
                        dataBinding.tvRequest.setVisibility(View.GONE);
                        // Each retry builds fresh parameters and a fresh callback through
                        // loadGiftList.
                        loadGiftList();
                    }
                });
    }

    public final void initViewPager() {
        pagerAdapter = new PhotoPagerAdapter();
        dataBinding.giftViewPager.setAdapter(pagerAdapter);

        dataBinding.giftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator gets the old and new index before selectedPageIndex is
                // overwritten; swapping these two lines would pass the new index twice.
                dataBinding.giftIndicator.updateSelection(selectedPageIndex, position);
                selectedPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void showGifts(List<GiftListBean> giftList) {
        // Example: 23 gifts with 5 columns and 2 rows give 10 per page and 3 pages, covering
        // indexes 0–9, 10–19 and 20–22.
        int pageCount = pageCount(giftList);
        // 每页的最大礼物数
        int maxItemsPerPage = columnCount * maxRows;
        // A new view loads the gifts again: its pages replace the old view's.
        gridPages.clear();
        // 创建于页面个数相同的新的礼物面板
        for (int currentPage = 0; currentPage < pageCount; currentPage++) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_gift_grid, null, false );
            RecyclerView recyclerView = view.findViewById(R.id.giftRecyclerView);

            int start = currentPage * maxItemsPerPage;
            // Math.min keeps the last page's end inside the list, and the subList is copied into a
            // new ArrayList so each page's adapter holds its own list.
            int end = Math.min(start + maxItemsPerPage, giftList.size());
            List<GiftListBean> currentPageList = new ArrayList<>(giftList.subList(start, end));

            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
            // 为每一页设置独立的适配器
            GiftListAdapter adapter = new GiftListAdapter(R.layout.item_wish_gift_panel);
            recyclerView.setAdapter(adapter);
            adapter.setList(currentPageList);

            if (currentPage == 0) {
                // 记录第一页的适配器（用于后续选中状态管理）
                firstPageAdapter = adapter;
            }

            // The lambda captures this page's adapter and list, so the position it gets counts
            // from the start of the page, not of the full gift list.
            adapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> onGiftSelected(adapter, currentPageList, baseQuickAdapter,itemView, position));

            // The page stored for the pager is the RecyclerView found inside the inflated layout,
            // not the layout's root view.
            gridPages.add(recyclerView);
        }
        // 设置页码数量
        dataBinding.giftIndicator.setPageCount(pageCount(giftList));
        // 更新适配器
        pagerAdapter.setViews(gridPages);
        pagerAdapter.notifyDataSetChanged();

        if (firstPageAdapter != null) {
            // post defers the first selection until after the pager has laid out, so the first
            // page's RecyclerView has child views to click.
            dataBinding.giftViewPager.post(this::selectFirstGift);
        }
    }

    private void onGiftSelected(GiftListAdapter adapter, List<GiftListBean> currentPageList,BaseQuickAdapter baseQuickAdapter, View v, int position) {
        // Only one gift pulses at a time: the previous animation is stopped before a new one is
        // built for the clicked gift's image.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }

        // 创建放大和缩小的动画
        selectedGiftImage = (ImageView) adapter.getViewByPosition(position, com.zy.gamapp.general.business.R.id.tvGift);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(selectedGiftImage, "scaleX", 0.9f, 1.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(selectedGiftImage, "scaleY", 0.9f, 1.1f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        // AnimatorSet 来同时运行这两个动画
        pulseAnimator = new AnimatorSet();
        pulseAnimator.playTogether(scaleX, scaleY);
        pulseAnimator.setDuration(2000);  // 动画持续时间
        // Each cycle scales the image from 0.9 to 1.1 over 2000 ms, shaped by PulseInterpolator,
        // and repeats until cancelled.
        pulseAnimator.setInterpolator(new PulseInterpolator());
        pulseAnimator.start();

        // 更改之前选中的view为未选定状态
        if (selectedView != null) {
            // The previous highlight may sit on another page; it is cleared before the new row is
            // marked.
            selectedView.setSelected(false);
        }
        selectedView= (LinearLayout) adapter.getViewByPosition(position, R.id.llSelect);
        selectedView.setSelected(true);
        // The gift is taken from the page's own list, which matches the position counted from the
        // start of the page.
        selectedGift = currentPageList.get(position);
        selectedAdapter = (GiftListAdapter) baseQuickAdapter;
        selectedPosition = position;
    }

    private void selectFirstGift() {
        // getChildAt(0) is the first laid-out child; if the page has none yet, nothing is chosen.
        // performClick goes through the item click listener into onGiftSelected.
        View firstItem = firstPageAdapter.getRecyclerView().getChildAt(0);
        if (firstItem != null) {
            // 点击第一个礼物项
            firstItem.performClick();
        }
    }

    public final int pageCount(List<GiftListBean> giftList) {
        // A null or empty list gives 0 pages, so showGifts builds nothing and the indicator is set
        // to 0.
        if(giftList == null || giftList.size() <= 0) return 0;
        int page = 0;
        int remainder = giftList.size() % (columnCount * maxRows);
        int fullPages = giftList.size() / (columnCount * maxRows);
        // Rounds the division up: 20 gifts give 20 / 10 = 2 with remainder 0, so 2 pages; 21 gifts
        // give 2 with remainder 1, so 3 pages.
        if (remainder != 0) {
            page = fullPages + 1;
        } else {
            page = fullPages;
        }
        return page;
    }

    /**
     * 绑定按钮点击事件
     */
    public final void bindClicks() {
        dataBinding.tvSave.setOnClickListener(this::onSaveClick);
        dataBinding.tvNumber10.setOnClickListener(this::onSelect10);
        dataBinding.tvNumber20.setOnClickListener(this::onSelect20);
        dataBinding.tvNumber100.setOnClickListener(this::onSelect100);
        // Only the custom number button goes through ClickListenerWrapper; the other buttons take
        // the method reference directly.
        dataBinding.tvNumberCustomize.setOnClickListener(new ClickListenerWrapper(this::showCustomNumberDialog));
    }

}
