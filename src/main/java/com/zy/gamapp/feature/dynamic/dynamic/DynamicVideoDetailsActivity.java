package com.zy.gamapp.feature.dynamic.dynamic;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.feature.dynamic.R;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.utils.TimerManager;
import com.zy.gamlib.base.BaseActivity;

import java.util.Collections;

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
 * the server (42), with like/unlike, follow and greeting; watched for WATCH_SECONDS it is recorded
 * as seen (the quiet like, 129).
 */
public class DynamicVideoDetailsActivity extends BaseActivity<ViewBinding, MomentPresenter> implements VideoDetailsView {
    public static final String TIMER = "video_details";
    public static final int WATCH_SECONDS = 3;

    public MomentData moment;
    public final MomentAdapter adapter = new MomentAdapter(null, 0, 0);

    public static void start(FragmentActivity activity, MomentData data, int listType, String topicId) {
        activity.startActivity(new Intent(activity, DynamicVideoDetailsActivity.class)
                .putExtra("moment", new Gson().toJson(data))
                .putExtra("listType", listType)
                .putExtra("topicId", topicId));
    }

    /** The viewer watched long enough. */
    public static void handleTimeEnd(DynamicVideoDetailsActivity activity, String status) {
        activity.presenter.likeDynamicQuietly(activity, activity.moment);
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
        adapter.setOnItemChildClickListener((a, view, position) -> onMomentClick(view.getId()));
        adapter.setList(Collections.singletonList(moment));
        list.postDelayed(() -> adapter.onListUpdated(list, adapter.getData()), 100);
        presenter.getVideoDetails(this, moment.getMomentId(), moment.getUserId());
        TimerManager.getInstance().start(TIMER, WATCH_SECONDS, new VideoDetailsCallback(this));
    }

    private void onMomentClick(int id) {
        if (id == R.id.ivLike || id == R.id.tvLikeNum) {
            if (moment.getLikeFlag() == 1) {
                presenter.unlikeDynamic(moment.getMomentId(), moment.getUserId());
            } else {
                presenter.likeDynamic(this, moment);
            }
        } else if (id == R.id.tvFollow) {
            presenter.addLike(this, moment.getUserId());
        } else if (id == R.id.llWomenHi) {
            presenter.sayHello(this, moment.getUserId(), UserInfo.getInstance().isMan() ? 2 : moment.getUserBase().isMan() ? 1 : 2);
        }
    }

    private void setLiked(boolean liked) {
        moment.setLikeFlag(liked ? 1 : 0);
        moment.setLikeCnt(Math.max(0, moment.getLikeCnt() + (liked ? 1 : -1)));
        adapter.notifyItemChanged(0, "like");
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
        moment = data.getMoment();
        adapter.getData().set(0, moment);
        for (String part : new String[]{"like", "follow", "xindong", "gift"}) {
            adapter.notifyItemChanged(0, part);
        }
    }

    @Override
    public void showNoPermission() {
        showMessage("无权查看该动态");
    }

    /** The like went through. */
    @Override
    public void showLoading() {
        setLiked(true);
    }

    @Override
    public void onUnlikeDynamicSuccess() {
        setLiked(false);
    }

    /** The author was taken off the blacklist: show the moment as it is now. */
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
    public void showLikeStatus(String type) {
        showMessage(type);
        moment.getUserBase().setMyLike(true);
        adapter.notifyItemChanged(0, "follow");
    }

    /** A like or unlike failed: the row shows the moment's state as it stands. */
    @Override
    public void showPage(int type) {
        adapter.notifyItemChanged(0, "like");
    }

    /** The greeting went out as a chat message. */
    @Override
    public void onMessageSent() {
        moment.setFirstSendMsg(1);
        adapter.notifyItemChanged(0, "xindong");
    }
}
