/*
 * Binds each moment row in full through convert, which calls one bind helper per part, while the
 * payload overload runs only the helper a payload names. Video playback is shared state:
 * playingView and playingMoment name the one running video, and paused holds playback back.
 * playTopVideo, stopPlaying and refreshPlayingRow keep these fields and the rows' cover and label
 * in step. Nothing plays until attachRecyclerView or onListUpdated has handed over the list; after
 * that the page drives playback through pausePlayback and resumePlayback.
 */
package moment;

import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.feature.dynamic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The square's feed rows: author, text, the images of an image moment ("1") or the cover and player
 * of a video moment ("2"), likes, gifts and the greet button. Row payloads "like"/"unlike",
 * "follow", "xindong" and "gift" rebind only their part. The video row closest to the top of the
 * list plays while playback is not paused and the list is in sight; scrolling to rest moves
 * playback to the new top video.
 */
public class MomentAdapter extends BaseQuickAdapter<MomentData, BaseViewHolder> implements LoadMoreModule {

    /** An image of a row was tapped: its container, its index, its URL and all images of the moment. */
    public interface OnImageClickListener {
        void onImageClick(ViewGroup container, int position, String src, List<ImageBean> images, MomentData data);
    }

    /** The video of a row was tapped. */
    public interface OnVideoClickListener {
        void onVideoClick(MomentData data);
    }

    /**
     * May be null; each image tap checks it before calling.
     */
    private final OnImageClickListener onImageClickListener;
    /** The feed kind (FindChildFragment's listType); the follow feed (3) shows no follow button. */
    private final int listType;
    private OnVideoClickListener onVideoClickListener;
    /**
     * Set by attachRecyclerView or onListUpdated; while it is null, playTopVideo and
     * refreshPlayingRow do nothing.
     */
    private RecyclerView recyclerView;
    /**
     * While true, no new video starts, and the playing row shows its cover and the ▶ label.
     */
    private boolean paused;
    /**
     * Set together with playingMoment in playTopVideo and cleared together in stopPlaying; it is a
     * view inside a recycled row holder.
     */
    private VideoView playingView;
    private MomentData playingMoment;

    /**
     * Taps on the listed child ids go to the adapter's child-click listener; the row itself does
     * not handle them.
     */
    public MomentAdapter(OnImageClickListener onImageClickListener, int listType, int headerLayoutType) {
        super(R.layout.item_dynamic_moment);
        this.onImageClickListener = onImageClickListener;
        this.listType = listType;
        addChildClickViewIds(R.id.ivLike, R.id.tvLikeNum, R.id.llWomenHi, R.id.ivHead, R.id.tvName, R.id.tvGift, R.id.tvFollow);
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.onVideoClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MomentData item) {
        MomentData.UserBase user = item.getUserBase();
        ImageView head = holder.getView(R.id.ivHead);
        if (user != null && !TextUtils.isEmpty(user.getHeadImg())) {
            Glide.with(head).load(user.getHeadImg()).into(head);
        }
        // A moment without user data gets an empty name.
        holder.setText(R.id.tvName, user == null ? "" : user.getNickName());
        holder.setText(R.id.tvContent, item.getContent());
        // Null or empty text hides the content view.
        holder.setGone(R.id.tvContent, TextUtils.isEmpty(item.getContent()));
        bindMedia(holder, item);
        bindFollow(holder, item);
        bindLike(holder, item);
        bindGift(holder, item);
        bindGreet(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MomentData item, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            if ("like".equals(payload) || "unlike".equals(payload)) {
                bindLike(holder, item);
            } else if ("follow".equals(payload)) {
                bindFollow(holder, item);
            } else if ("xindong".equals(payload)) {
                bindGreet(holder, item);
            } else if ("gift".equals(payload)) {
                bindGift(holder, item);
            }
        }
    }

    /**
     * Compares the signed-in user's id, as a string, with the moment's userId.
     */
    private boolean isMine(MomentData item) {
        return String.valueOf(UserInfo.getInstance().getUserId()).equals(item.getUserId());
    }

    /**
     * For example, type "2" hides llImages and shows flVideo. Type "1" with three URLs hides
     * flVideo and adds three image views.
     */
    private void bindMedia(BaseViewHolder holder, MomentData item) {
        boolean video = "2".equals(item.getMomentType());
        LinearLayout images = holder.getView(R.id.llImages);
        // Rows are recycled, so without this the images of earlier moments would pile up in the
        // row.
        images.removeAllViews();
        // The image strip is hidden for a video, and for a null or empty URL list.
        holder.setGone(R.id.llImages, video || item.getUrl() == null || item.getUrl().isEmpty());
        holder.setGone(R.id.flVideo, !video);
        if (video) {
            ImageView cover = holder.getView(R.id.ivVideoCover);
            if (!TextUtils.isEmpty(item.getVideoCoverUrl())) {
                Glide.with(cover).load(item.getVideoCoverUrl()).into(cover);
            }
            // The listener is set again on every bind so that it captures this row's moment.
            holder.getView(R.id.flVideo).setOnClickListener(v -> {
                if (onVideoClickListener != null) {
                    onVideoClickListener.onVideoClick(item);
                }
            });
            // The row shows as playing only when its moment equals playingMoment and playback is
            // not paused.
            boolean playing = item.equals(playingMoment) && !paused;
            holder.setGone(R.id.ivVideoCover, playing);
            holder.setText(R.id.tvPlayState, playing ? "播放中" : "▶");
            return;
        }
        // A null list adds no images; an empty list also adds none, because the loop never runs.
        if (item.getUrl() == null) {
            return;
        }
        List<ImageBean> beans = new ArrayList<>();
        for (String url : item.getUrl()) {
            beans.add(new ImageBean(url));
        }
        // 100 dp in pixels: at density 3.0 this gives 300 px, with a right margin of 300/20 = 15
        // px.
        int size = (int) (100 * images.getResources().getDisplayMetrics().density);
        for (int i = 0; i < beans.size(); i++) {
            ImageView image = new ImageView(images.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 20;
            images.addView(image, params);
            Glide.with(image).load(beans.get(i).getUrl()).into(image);
            final int index = i;
            // index is a final copy of the loop counter for the lambda. Every image of the row
            // passes the same beans list.
            image.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(images, index, beans.get(index).getUrl(), beans, item);
                }
            });
        }
    }

    private void bindFollow(BaseViewHolder holder, MomentData item) {
        MomentData.UserBase user = item.getUserBase();
        // The button shows only outside the follow feed, for a known author, on someone else's
        // moment, and when isMyLike is false.
        boolean show = listType != 3 && user != null && !isMine(item) && !user.isMyLike();
        holder.setGone(R.id.tvFollow, !show);
        holder.setText(R.id.tvFollow, "+关注");
    }

    private void bindLike(BaseViewHolder holder, MomentData item) {
        // A likeFlag of 1 shows the liked icon; any other value shows the plain one.
        holder.setImageResource(R.id.ivLike, item.getLikeFlag() == 1 ? R.drawable.dynamic_ic_liked : R.drawable.dynamic_ic_like);
        holder.setText(R.id.tvLikeNum, String.valueOf(item.getLikeCnt()));
    }

    private void bindGift(BaseViewHolder holder, MomentData item) {
        holder.setText(R.id.tvGift, String.valueOf(item.getGiftCnt()));
    }

    private void bindGreet(BaseViewHolder holder, MomentData item) {
        // Hidden on the user's own moments.
        holder.setGone(R.id.llWomenHi, isMine(item));
        String text;
        // A firstSendMsg of 1 selects 私信. Otherwise the label depends on the signed-in user's
        // isMan.
        if (item.getFirstSendMsg() == 1) {
            text = "私信";
        } else {
            text = UserInfo.getInstance().isMan() ? "搭讪" : "心动";
        }
        holder.setText(R.id.tvHi, text);
    }

    /** Plays the topmost visible video once scrolling comes to rest. */
    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call adds another listener. Extra calls of playTopVideo return early while the same
        // top video already plays.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only at rest, not during a drag or fling, so playback does not hop between rows
                // while the list moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playTopVideo();
                }
            }
        });
    }

    /** A new first page was shown: start playback at its topmost visible video. */
    public void onListUpdated(RecyclerView recyclerView, List<MomentData> list) {
        this.recyclerView = recyclerView;
        // Clears the old video first; otherwise a moment still present in the new list would keep
        // its stale view and not restart.
        stopPlaying();
        playTopVideo();
    }

    public void pausePlayback() {
        // Set before the refresh so the row shows its cover and ▶ again.
        paused = true;
        if (playingView != null) {
            playingView.pause();
        }
        refreshPlayingRow();
    }

    /**
     * A kept view continues where it stopped; with none, the top video is searched for afresh.
     */
    public void resumePlayback() {
        paused = false;
        if (playingView != null) {
            playingView.start();
            refreshPlayingRow();
        } else {
            playTopVideo();
        }
    }

    private void playTopVideo() {
        if (paused || recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || !recyclerView.getGlobalVisibleRect(new Rect())) {
            // a feed on a page out of sight (e.g. a pager's preloaded tab) plays nothing
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An empty list returns -1 for both bounds; the clamp makes first 0, and the loop, up to
        // -1, does not run.
        int first = Math.max(manager.findFirstVisibleItemPosition(), 0);
        int last = manager.findLastVisibleItemPosition();
        for (int row = first; row <= last; row++) {
            // Adapter positions include header rows. With one header, row 3 is data index 2;
            // header and footer rows fall outside the data and are skipped.
            int index = row - getHeaderLayoutCount();
            if (index < 0 || index >= getData().size()) {
                continue;
            }
            MomentData item = getData().get(index);
            if (!"2".equals(item.getMomentType())) {
                continue;
            }
            // Null when the row is not laid out yet; the search goes on to the next row.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(row);
            if (holder == null) {
                continue;
            }
            // The first usable video row ends the search. If it already plays, it is kept without
            // a restart.
            if (item.equals(playingMoment) && playingView != null) {
                return;
            }
            // The old video stops and its row is rebound before the fields point to the new one.
            stopPlaying();
            playingMoment = item;
            playingView = holder.itemView.findViewById(R.id.videoView);
            if (!TextUtils.isEmpty(item.getVideoUrl())) {
                playingView.setVideoURI(Uri.parse(item.getVideoUrl()));
            }
            playingView.start();
            // Updates the cover and label in place, since starting playback rebinds nothing.
            refreshPlayingRow();
            return;
        }
    }

    /**
     * The notifyItemChanged below rebinds the old row through convert. Its moment no longer equals
     * playingMoment, so bindMedia shows the cover again.
     */
    private void stopPlaying() {
        if (playingView != null) {
            playingView.stopPlayback();
        }
        MomentData old = playingMoment;
        playingView = null;
        playingMoment = null;
        if (old != null) {
            // Found with equals. A moment no longer in the data is not rebound, and the index is
            // shifted by the header count to an adapter position.
            int index = getData().indexOf(old);
            if (index >= 0) {
                notifyItemChanged(index + getHeaderLayoutCount());
            }
        }
    }

    /**
     * Changes only the cover and label of the visible playing row, with no adapter notify. An
     * off-screen row gets the right state from bindMedia when it binds again.
     */
    private void refreshPlayingRow() {
        if (playingMoment == null || recyclerView == null) {
            return;
        }
        int index = getData().indexOf(playingMoment);
        if (index < 0) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index + getHeaderLayoutCount());
        if (holder != null) {
            boolean playing = !paused;
            holder.itemView.findViewById(R.id.ivVideoCover).setVisibility(playing ? View.GONE : View.VISIBLE);
            ((android.widget.TextView) holder.itemView.findViewById(R.id.tvPlayState)).setText(playing ? "播放中" : "▶");
        }
    }
}
