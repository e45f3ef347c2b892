/*
 * Binds one RecyclerView list that mixes user cards, guide cards, a banner and a header, choosing
 * each row's layout with a type delegate that reads the row's userGuide scene. User rows show
 * either a looping video with a cover or a rounded head image, plus the name, the price and an
 * online badge. Glide preloading gets head image URLs through the PreloadModelProvider methods.
 * bindScrollAutoPlay installs a scroll listener that drives AutoPlayHelper, and pausePlayback and
 * resumePlayback forward to that helper, so bindScrollAutoPlay must run before either of them.
 */
package app.nearby

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.feature.dynamic.dynamic.EmptyControlTxVideo
import com.zy.gamapp.feature.home.R
import com.zy.gamapp.helper.auto_play.AutoPlayHelper
import com.zy.gamapp.helper.auto_play.VideoPlayerViewHolder
import com.zy.gamapp.model.responseBean.UserBasesBean
import com.zy.gamapp.model.responseBean.UserGuideBean
import com.zy.gamapp.utils.ImageLoader
import com.zy.gamapp.widgets.BannerView
import com.zy.gamlib.base.ktx.UrlKtxUtils
import com.zy.gamlib.widgets.RadiusTextView
import log.Logger

class NearbyUserAdapter : BaseDelegateMultiAdapter<UserBasesBean, VideoPlayerViewHolder>(), LoadMoreModule,
    ListPreloader.PreloadModelProvider<String> {

    /**
     * Maps each row to a view type whose number must match an addItemType key registered in init;
     * a missing scene falls through every check to type 0. For example, a bean whose
     * userGuide.scene is "LIVE" yields 3 and is shown with item_nearby_recommend.
     */
    private class NearbyItemTypeDelegate : BaseMultiTypeDelegate<UserBasesBean>() {
        // 1: header, 2: family guide, 3: live guide, 4: banner, 0: user
        override fun getItemType(data: List<UserBasesBean>, position: Int): Int {
            // A null entry in the list becomes the header row.
            if (data[position] == null) {
                return 1
            }
            val userGuide: UserGuideBean? = data[position].userGuide
            if ("FAMILY" == userGuide?.scene) {
                return 2
            }
            if ("LIVE" == userGuide?.scene) {
                return 3
            }
            if ("BANNER" == userGuide?.scene) {
                return 4
            }
            return 0
        }
    }

    init {

        // The delegate must be set first, because the chained addItemType calls use safe calls and
        // would be skipped if getMultiTypeDelegate returned null.
        setMultiTypeDelegate(NearbyItemTypeDelegate())
        getMultiTypeDelegate()?.addItemType(0, R.layout.item_nearby_male_user)?.addItemType(
            1,
            R.layout.item_text_header
        )?.addItemType(2, R.layout.item_nearby_recommend)
            ?.addItemType(3, R.layout.item_nearby_recommend)
            ?.addItemType(4, com.zy.gamapp.general.business.R.layout.item_banner_view)
        // Taps on ivVideo are reported through the adapter's child-click listener, not through the
        // item click.
        addChildClickViewIds(R.id.ivVideo)
    }

    /**
     * Only bindScrollAutoPlay creates this; pausePlayback and resumePlayback dereference it with
     * !!, so they throw if called before binding.
     */
    private var autoPlayHelper: AutoPlayHelper? = null
    /**
     * When this is set, pause and resume act on this view instead of the helper; it is reset to
     * null each time scrolling goes idle.
     */
    private var currentVideoView: EmptyControlTxVideo? = null


    /** The header row (type 1) stands for a null entry: there is no item to hand to convert. */
    override fun onBindViewHolder(holder: VideoPlayerViewHolder, position: Int) {
        if (holder.itemViewType != 1) super.onBindViewHolder(holder, position)
    }

    /**
     * Type 4 binds only the banner list, types 2 and 3 get no binding here, and every other type
     * but the header runs the user-card binding below.
     */
    override fun convert(helper: VideoPlayerViewHolder, item: UserBasesBean) {
        if (helper.itemViewType == 4) {
            val bannerView = helper.getView<BannerView>(com.zy.gamapp.general.business.R.id.bannerView)
            bannerView.setData(item.appBannerList)
        } else if (helper.itemViewType != 2 && helper.itemViewType != 3) {
            // Rows with a video URL show the player and hide the head image, and other rows do the
            // reverse, so a recycled holder always ends with exactly one of the two visible.
            if (!item.videoUrl.isNullOrEmpty()) {
                helper.setGone(R.id.video_player, false)
                helper.setGone(R.id.iv_head, true)
                helper.setVideoUrl(item.videoUrl)
                val videoView = helper.getView<EmptyControlTxVideo>(R.id.video_player)
                // A recycled holder may still hold another row's video; it is released and reset
                // only when the URL differs, so rebinding the same row keeps its playback.
                if (!videoView.isCurrentUrl(item.videoUrl)) {
                    videoView.release()
                    videoView.reset()
                }
                //播放不暂停
                videoView.setCanClickStop(false)
                videoView.setIfCurrentIsFullscreen(false)
                //设置自动循环
                videoView.isLooping = true

                // The cover placeholder is chosen from the signed-in user's isMan flag.
                if (!UserInfo.getInstance().isMan) {
                    videoView.setCoverImage(
                        getCoverUrl(item),
                        com.zy.gamapp.general.business.R.mipmap.zentetec_ic_new_person_loading_man
                    )
                } else {
                    videoView.setCoverImage(
                        getCoverUrl(item),
                        com.zy.gamapp.general.business.R.mipmap.zentetec_ic_new_person_loading_women
                    )
                }
                // Taps on the video surface are forwarded to the row's own click, so the player
                // does not swallow item clicks.
                videoView.setVideoClickListener {
                    helper.itemView.performClick()
                }

            } else {
                helper.setGone(R.id.video_player, true)
                helper.setGone(R.id.iv_head, false)
                ImageLoader.loadRoundedImage(
                    context, item.headImgUrl, helper
                        .getView(
                            R.id.iv_head
                        ),
                    context.resources.getDimension(com.zy.gamapp.flavor.resources.R.dimen.round_beauty).toInt(), true
                )
            }
            helper.setText(R.id.tvName, item.nickName)
            // The price is videoCost followed by a fixed suffix, so 30 becomes "30钻石/分钟".
            helper.setText(R.id.tvPrice, item.videoCost.toString() + "钻石/分钟")
            val onlineBadge = helper.getView<RadiusTextView>(R.id.ivOnline)
            // Only online values 0, 1 and 2 update the label, the badge color and the ivVideo
            // icon; any other value leaves what a recycled holder showed before.
            when (item.online) {
                1 -> {
                    helper.setText(R.id.tvOnline, "在线")
                    onlineBadge.setBackgroundColor(Color.parseColor("#2EE3A0"))
                    helper.setImageResource(
                        R.id.ivVideo,
                        com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_home_beauty_video
                    )
                }
                2 -> {
                    helper.setText(R.id.tvOnline, "忙碌")
                    onlineBadge.setBackgroundColor(Color.parseColor("#FB3E41"))
                    helper.setImageResource(R.id.ivVideo, com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_home_beauty_video)
                }
                0 -> {
                    helper.setText(R.id.tvOnline, "离线")
                    onlineBadge.setBackgroundColor(Color.parseColor("#EAEAEA"))
                    helper.setImageResource(R.id.ivVideo, com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_home_beauty_video)
                }
            }
        }

    }

    /**
     * 获取视频封面地址
     */
    fun getCoverUrl(bean: UserBasesBean): String {
        // Checks run in this order: head image, then the video cover, then an empty string when a
        // video URL exists, then the head image again. For example, an empty headImgUrl with both
        // videoUrl and videoCoverUrl set returns videoCoverUrl.
        // TextUtils.isEmpty treats null as empty.
        return if (!TextUtils.isEmpty(bean.headImgUrl)) {
            bean.headImgUrl
        } else if (!TextUtils.isEmpty(bean.videoCoverUrl)) {
            bean.videoCoverUrl
        } else if (!TextUtils.isEmpty(bean.videoUrl)) {
            ""
        } else {
            bean.headImgUrl
        }
    }

    override fun getPreloadItems(position: Int): List<String> {
        // Only positions from 1 up to data.size - 1 produce a URL, so position 0 and positions out
        // of range return an empty list; each row contributes its one formatted head image URL.
        if (position < data.size && position > 0) {
            val bean = data[position]
            if (bean != null) {
                return listOf(UrlKtxUtils.formatUrl(bean.headImgUrl))
            }
        }
        return emptyList()
    }

    /**
     * Builds the Glide request for a preloaded URL, with the placeholder chosen from the isMan
     * flag.
     */
    override fun getPreloadRequestBuilder(item: String): RequestBuilder<*>? {
        return ImageLoader.buildPreloadRequest(
            item,
            if (!UserInfo.getInstance().isMan) com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_loading_man else com.zy.gamapp.feature.dynamic.R.mipmap.zentetec_ic_loading_women
        )
    }

    fun bindScrollAutoPlay(recyclerView: RecyclerView) {
        // Each call replaces the helper and adds another listener to recyclerView.
        autoPlayHelper = AutoPlayHelper(60, AutoPlayHelper.DEFAULT_PLAY_MODE)
        //触发自动播放或停止和释放
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Playback starts only when scrolling settles; currentVideoView is cleared first
                // so that later pause and resume calls go to the helper.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.log("滑动停止开始播放===============")
                    currentVideoView = null
                    autoPlayHelper!!.playVisibleVideo(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll step is passed to the helper while the list moves.
                autoPlayHelper!!.onScrolled()
            }
        })

    }


    fun pausePlayback() {
        // Uses the helper when currentVideoView is null.
        currentVideoView?.pausePlay() ?: autoPlayHelper!!.pause()
    }

    fun resumePlayback() {
        // Follows the same fallback as pausePlayback.
        currentVideoView?.resumePlay() ?: autoPlayHelper!!.resume()
    }

}
