/*
 * onCreate parses the moment from the intent JSON, shows it as the single row of momentAdapter,
 * then asks the presenter for fresh details, records the view and fetches the first grid page. The
 * presenter answers through the DynamicDetailsView callbacks. showVideoDetails replaces the moment
 * field and the row, and appendMoments feeds the grid and its load-more state. showLoading and
 * hideLoading switch the like state through setLiked. Row clicks are dispatched by view id in
 * onMomentClick, which always acts on the moment field, so that field must hold the row currently
 * shown.
 */
package com.zy.gamapp.feature.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.feature.dynamic.dynamic.PhotoDetailsPopup;
import com.zy.gamapp.helper.PhotoPreviewCallback;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamlib.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dynamic.DynamicDetailsView;
import app.dynamic.DynamicPresenter;
import bus.EventBusHelper;
import chat.ChatMessageSender;
import event.EventMessage;
import gift.GiftDialogHelper;
import moment.MomentAdapter;

/**
 * The detail of a moment (handed over as JSON): the moment as the feed shows it, refreshed from
 * the server (42), with like/unlike, follow, gifts, the image viewer and the author's page (no
 * greeting: this screen's presenter sends none), a view record (129), and below it the author's
 * videos in a thumbnail grid.
 */
public class DynamicDetailActivity extends BaseActivity<ViewBinding, DynamicPresenter> implements DynamicDetailsView {
    public static final String EXTRA_MOMENT = "moment";

    public MomentData moment;
    /**
     * Every bind hides llWomenHi, so the greeting entry never appears on this screen; image taps
     * are routed to showPhotos.
     */
    public final MomentAdapter momentAdapter = new MomentAdapter((container, i, src, images, data) -> showPhotos(container, i, images, data), 0, 0) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, MomentData item) {
            super.convert(holder, item);
            holder.setGone(R.id.llWomenHi, true);
        }
    };
    /**
     * Three-column grid of the author's other moments, paged through loadMore.
     */
    public final app.nearby.MomentAdapter moreAdapter = new app.nearby.MomentAdapter(R.layout.item_moment_grid);

    public static Intent newIntent(Context context, MomentData data) {
        // The moment travels as a Gson JSON string under EXTRA_MOMENT, and onCreate parses it back
        // with the same class, so it relies on this extra being present.
        return new Intent(context, DynamicDetailActivity.class).putExtra(EXTRA_MOMENT, new Gson().toJson(data));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void createPresenter() {
        presenter = new DynamicPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moment = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MOMENT), MomentData.class);
        RecyclerView momentView = findViewById(R.id.rv_moment);
        momentView.setLayoutManager(new LinearLayoutManager(this));
        momentView.setAdapter(momentAdapter);
        // The moment shows as the list's only row, so position 0 is always this moment for the
        // payload rebinds below.
        momentAdapter.setList(Collections.singletonList(moment));
        momentAdapter.setOnItemChildClickListener((a, view, position) -> onMomentClick(view.getId()));
        RecyclerView moreView = findViewById(R.id.rv_more);
        moreView.setLayoutManager(new GridLayoutManager(this, 3));
        moreView.setAdapter(moreAdapter);
        moreAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        presenter.loadVideoDetails(this, moment.getMomentId(), moment.getUserId());
        presenter.recordMomentView(this, moment);
        // The first grid page is requested directly instead of waiting for the load-more trigger.
        loadMore();
    }

    private void loadMore() {
        // List type 0 with no topic id, the same call the video screen uses for the author's own
        // videos; the presenter keeps track of which page comes back.
        presenter.loadDynamicList(this, moment.getUserId(), 0, null);
    }

    private void onMomentClick(int id) {
        if (id == R.id.ivLike || id == R.id.tvLikeNum) {
            // likeFlag 1 means already liked, so a tap toggles: liked moments are unliked and
            // others are liked.
            if (moment.getLikeFlag() == 1) {
                presenter.unlikeDynamic(moment.getMomentId(), moment.getUserId());
            } else {
                presenter.likeDynamic(this, moment);
            }
        } else if (id == R.id.tvFollow) {
            // The presenter's follow call gets type 1; its result comes back through
            // showLikeResult.
            presenter.likeUser(this, moment.getUserId(), 1);
        } else if (id == R.id.ivHead || id == R.id.tvName) {
            ChatMessageSender.openUserProfile(this, moment.getUserId());
        } else if (id == R.id.tvGift) {
            showGiftDialog(this, moment, presenter.buildChatInfo(moment.getUserId()), momentAdapter);
        }
    }

    /** The gift dialog for a moment's author; a gift sent counts on the moment's row. */
    public static void showGiftDialog(FragmentActivity activity, MomentData row, ChatInfo receiver, MomentAdapter adapter) {
        // The moment id goes with the gift so the gift counts on that moment.
        ChatMessageSender.showGiftDialog(activity, activity.getSupportFragmentManager(), row.getMomentId(), receiver, new GiftDialogHelper.GiftSendCallback() {
            @Override
            public void onGiftSelected(Object gift, int count) {
            }

            @Override
            public void onGiftSent(Object gift, int count) {
                // count is added to the stored total; for example, 5 gifts plus a send of 3 gives
                // 8.
                row.setGiftCnt(row.getGiftCnt() + count);
                // indexOf finds the row by equality in the adapter's data, and the "gift" payload
                // rebinds only that part of the row.
                adapter.notifyItemChanged(adapter.getData().indexOf(row), "gift");
            }

            @Override
            public void onGiftFailed(Object gift, int count) {
            }
        });
    }

    /** The image viewer, at the image tapped. */
    private void showPhotos(ViewGroup container, int position, List<ImageBean> images, MomentData data) {
        PhotoDetailsPopup popup = new PhotoDetailsPopup(this, data);
        // The popup takes untyped URLs, so each ImageBean is reduced to its URL string in order,
        // keeping positions aligned with the container's children.
        List<Object> urls = new ArrayList<>();
        for (ImageBean image : images) {
            urls.add(image.getUrl());
        }
        popup.setImageUrls(urls);
        // The tapped image is the container's child at the same position, and it is handed to the
        // popup as its source view.
        popup.setSrcView((ImageView) container.getChildAt(position), position);
        popup.setImageLoader(new PhotoPreviewCallback());
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /** Liking is shown at once; the feeds hear of it (event 76). */
    private void setLiked(boolean liked) {
        // Only a real change is applied, so repeating a call never counts twice; for example, 4
        // likes become 5 on liking, and unliking at 0 stays at 0 through max.
        if ((moment.getLikeFlag() == 1) != liked) {
            moment.setLikeFlag(liked ? 1 : 0);
            moment.setLikeCnt(Math.max(0, moment.getLikeCnt() + (liked ? 1 : -1)));
            momentAdapter.notifyItemChanged(0, "like");
            EventBusHelper.getInstance().post(new EventMessage(76, moment));
        }
    }

    /** A like is on its way. */
    @Override
    public void showLoading() {
        setLiked(true);
    }

    /** An unlike is on its way (also called when the screen closes). */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // After the screen is destroyed the row is left unchanged.
        if (!isDestroyed()) {
            setLiked(false);
        }
    }

    @Override
    public void showEmpty() {
        // The moment list is hidden and the empty notice shown in its place.
        findViewById(R.id.rv_moment).setVisibility(View.GONE);
        findViewById(R.id.tv_moment_empty).setVisibility(View.VISIBLE);
    }

    /** The author was taken off the blacklist: show the moment as it is now. */
    @Override
    public void showRefreshError() {
        presenter.loadVideoDetails(this, moment.getMomentId(), moment.getUserId());
    }

    @Override
    public void showVideoDetails(VideoDetailsResponse data) {
        // Replaces the moment field too, so later clicks act on the server's copy.
        moment = data.getMoment();
        momentAdapter.setList(Collections.singletonList(moment));
    }

    @Override
    public void showDynamicPage(CheckDynamicResponse data, boolean isFirst) {
        if (isFirst) {
            // A first page only clears the grid; its rows arrive through appendMoments.
            moreAdapter.setList(null);
        }
    }

    @Override
    public void appendMoments(List<MomentData> data) {
        // A null list means the request failed; an empty list means there are no more pages.
        if (data == null) {
            moreAdapter.getLoadMoreModule().loadMoreFail();
        } else if (data.isEmpty()) {
            moreAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            moreAdapter.addData(data);
            moreAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /** The author is followed now. */
    @Override
    public void showLikeResult(int type) {
        // Marks the author followed on the moment and rebinds only the follow part of row 0.
        moment.getUserBase().setMyLike(true);
        momentAdapter.notifyItemChanged(0, "follow");
    }
}
