package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.feature.dynamic.DynamicDetailActivity;
import com.zy.gamapp.feature.dynamic.R;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.utils.TimerManager;
import com.zy.gamlib.base.BaseActivity;

import java.util.Collections;
import java.util.List;

import app.dynamic.DynamicDetailsView;
import app.dynamic.DynamicPresenter;
import app.dynamic.MomentPresenter;
import app.dynamic.VideoDetailsCallback;
import app.dynamic.VideoDetailsView;
import bus.EventBusHelper;
import channel.ChannelHolder;
import chat.ChatMessageSender;
import event.EventMessage;
import moment.MomentAdapter;

/**
 * A video moment (handed over as JSON, with the feed it was opened from): it plays, refreshed from
 * the server (42), and below it come the videos of that feed ("listType", "topicId"; 0 the author's),
 * a page at a time. Each row has like/unlike, follow, greeting (私信 opens the chat), the author's
 * page and gifts; the video at the top, watched for WATCH_SECONDS, is recorded as seen (129).
 */
public class DynamicVideoDetailsActivity extends BaseActivity<ViewBinding, MomentPresenter> implements VideoDetailsView, DynamicDetailsView {
    public static final String TIMER = "video_details";
    public static final int WATCH_SECONDS = 3;

    /** The row last acted on (at first the video opened). */
    public MomentData moment;
    /** The video the watch timer runs for. */
    public MomentData watched;
    public final MomentAdapter adapter = new MomentAdapter(null, 0, 0);
    /** Pages the feed's videos. */
    private final DynamicPresenter listPresenter = new DynamicPresenter();

    public static void start(FragmentActivity activity, MomentData data, int listType, String topicId) {
        activity.startActivity(new Intent(activity, DynamicVideoDetailsActivity.class)
                .putExtra("moment", new Gson().toJson(data))
                .putExtra("listType", listType)
                .putExtra("topicId", topicId));
    }

    /** The viewer watched long enough. */
    public static void handleTimeEnd(DynamicVideoDetailsActivity activity, String status) {
        activity.presenter.recordMomentView(activity, activity.watched);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_video_details;
    }

    @Override
    public void createPresenter() {
        presenter = new MomentPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moment = new Gson().fromJson(getIntent().getStringExtra("moment"), MomentData.class);
        RecyclerView list = findViewById(R.id.rv_moment);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> onMomentClick(adapter.getItem(position), view.getId()));
        adapter.setList(Collections.singletonList(moment));
        adapter.attachRecyclerView(list);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                int top = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && top >= 0 && top < adapter.getData().size() && !adapter.getItem(top).equals(watched)) {
                    watch(adapter.getItem(top));
                }
            }
        });
        list.postDelayed(() -> adapter.onListUpdated(list, adapter.getData()), 100);
        presenter.getVideoDetails(this, moment.getMomentId(), moment.getUserId());
        watch(moment);
        listPresenter.attachView(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.getLoadMoreModule().loadMoreToLoading();
    }

    /** The next page of the feed's videos (type 0: the videos of the opened video's author). */
    private void loadMore() {
        listPresenter.loadDynamicList(this, adapter.getItem(0).getUserId(), getIntent().getIntExtra("listType", 0), getIntent().getStringExtra("topicId"));
    }

    private void watch(MomentData video) {
        watched = video;
        TimerManager.getInstance().start(TIMER, WATCH_SECONDS, new VideoDetailsCallback(this));
    }

    private void onMomentClick(MomentData row, int id) {
        moment = row;
        if (id == R.id.ivLike || id == R.id.tvLikeNum) {
            if (moment.getLikeFlag() == 1) {
                presenter.unlikeDynamic(moment.getMomentId(), moment.getUserId());
            } else {
                presenter.likeDynamic(this, moment);
            }
        } else if (id == R.id.tvFollow) {
            presenter.addLike(this, moment.getUserId());
        } else if (id == R.id.llWomenHi && moment.getFirstSendMsg() == 1) {
            ChatMessageSender.startChat(this, moment.getUserId(), moment.getUserBase().getNickName());
        } else if (id == R.id.llWomenHi) {
            presenter.sayHello(this, moment.getUserId(), UserInfo.getInstance().isMan() ? 2 : moment.getUserBase().isMan() ? 1 : 2);
        } else if (id == R.id.ivHead || id == R.id.tvName) {
            ChatMessageSender.openUserProfile(this, moment.getUserId());
        } else if (id == R.id.tvGift) {
            DynamicDetailActivity.showGiftDialog(this, row, presenter.buildChatInfo(row.getUserId()), adapter);
        }
    }

    /** Rebinds this part of the row acted on. */
    private void refresh(String part) {
        adapter.notifyItemChanged(adapter.getData().indexOf(moment), part);
    }

    private void setLiked(boolean liked) {
        moment.setLikeFlag(liked ? 1 : 0);
        moment.setLikeCnt(Math.max(0, moment.getLikeCnt() + (liked ? 1 : -1)));
        refresh("like");
        EventBusHelper.getInstance().post(new EventMessage(76, moment));
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.resumePlayback();
    }

    @Override
    protected void onDestroy() {
        TimerManager.getInstance().cancel(TIMER);
        super.onDestroy();
    }

    /** The row is updated in place, so the video plays on. */
    @Override
    public void showVideoDetails(VideoDetailsResponse data) {
        int index = adapter.getData().indexOf(data.getMoment());
        adapter.getData().set(index, data.getMoment());
        if (data.getMoment().equals(moment)) {
            moment = data.getMoment();
        }
        for (String part : new String[]{"like", "follow", "xindong", "gift"}) {
            adapter.notifyItemChanged(index, part);
        }
    }

    /** A page of the feed's videos (null: it failed), after the video opened (which it leaves out). */
    @Override
    public void appendMoments(List<MomentData> data) {
        if (data == null) {
            adapter.getLoadMoreModule().loadMoreFail();
        } else if (data.isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            data.remove(adapter.getItem(0));
            adapter.addData(data);
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /** The first page comes after the video opened, like the others. */
    @Override
    public void showDynamicPage(CheckDynamicResponse data, boolean isFirst) {
    }

    /** Only DynamicPresenter's detail and follow calls answer these; this screen asks MomentPresenter. */
    @Override
    public void showEmpty() {
    }

    @Override
    public void showLikeResult(int type) {
    }

    @Override
    public void showNoPermission() {
        showMessage("无权查看该动态");
    }

    /** No request of this screen waits with a loading state: a like shows when it went through. */
    @Override
    public void showLoading() {
    }

    @Override
    public void onLikeDynamicSuccess() {
        setLiked(true);
    }

    @Override
    public void onUnlikeDynamicSuccess() {
        setLiked(false);
    }

    /** A refresh failed: ask for the moment again. */
    @Override
    public void showRefreshError() {
        presenter.getVideoDetails(this, moment.getMomentId(), moment.getUserId());
    }

    @Override
    public void moneyNotEnough() {
        ChatMessageSender.showRecharge(this, "CHAT", ChannelHolder.INSTANCE.getChannel());
    }

    /** The author is followed now. */
    @Override
    public void showLikeStatus(String resultInfo) {
        showMessage(resultInfo);
        moment.getUserBase().setMyLike(true);
        refresh("follow");
    }

    /** A like or unlike failed: the row shows the moment's state as it stands. */
    @Override
    public void showPage(int errorCode) {
        refresh("like");
    }

    /** The greeting went out as a chat message. */
    @Override
    public void onMessageSent() {
        moment.setFirstSendMsg(1);
        refresh("xindong");
    }
}
