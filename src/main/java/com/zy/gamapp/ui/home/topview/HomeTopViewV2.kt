/*
 * Renders up to three home-page top cards plus one shared action button from a list of HomeTop
 * entries, each card made of a background image, an icon or SVGA animation, a main text and a sub
 * text. setData stores the list and calls updateItemView. That method first shows or hides card
 * slots by list size, then parses each entry's extra JSON into a HomeItemBean and hands both to
 * bindItem. bindItem locates the slot's views by the tags set in init, applies sizes, colours,
 * texts and images, and wires the background click through bindClick, which navigates and reports
 * the click.
 */
package com.zy.gamapp.ui.home.topview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.GsonUtils
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.feature.home.R
import com.zy.gamapp.helper.MatchHelper
import com.zy.gamapp.model.HomeItemBean
import com.zy.gamapp.model.HomeTop
import com.zy.gamapp.utils.GlideKtxUtils
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.ktx.onClick
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.utils.SvgaUtils
import com.zy.gamlib.widgets.RadiusTextView
import jump.JumpHelper
import com.zy.gamapp.utils.DensityUtils
import log.Logger

/**
 * The view is always measured at 133dp tall whatever its content, and setSpanCount is ignored.
 */
class HomeTopViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TopViewApi {

    private val TAG = "HomeTopView"

    private var topItems: ArrayList<HomeTop> = arrayListOf()
    /**
     * The inflated layout; because inflate attaches to this view, it is the FrameLayout itself,
     * and bindItem searches it by tag.
     */
    private var rootView: View? = null

    /**
     * The per-slot fields are used only by updateItemView's count-based toggling; bindItem reaches
     * the same views through their tags instead.
     */
    private var backgroundImage1: AppCompatImageView? = null
    private var backgroundImage2: AppCompatImageView? = null
    private var backgroundImage3: AppCompatImageView? = null
    private var mainTextView1: TextView? = null
    private var mainTextView2: TextView? = null
    private var mainTextView3: TextView? = null
    private var subTextView1: TextView? = null
    private var subTextView2: TextView? = null
    private var subTextView3: TextView? = null
    private var iconImage1: AppCompatImageView? = null
    private var iconImage2: AppCompatImageView? = null
    private var iconImage3: AppCompatImageView? = null
    private var svgaImage1: SVGAImageView? = null
    private var svgaImage2: SVGAImageView? = null
    private var svgaImage3: SVGAImageView? = null
    private var actionButton: RadiusTextView? = null


    /**
     * Each tag is "<prefix><n>" with n from 1 to 3, which is exactly the string bindItem builds
     * from index + 1; changing a tag here without changing that pattern makes the lookup return
     * null, and the slot is then silently skipped.
     */
    init {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.item_home_top_v2, this, true)

        // 为每个子视图设置 tag，便于按卡片序号查找
        backgroundImage1 =
            rootView?.findViewById<AppCompatImageView>(R.id.imageBackground1)?.also {
                it.tag = "imageBackground1"
            }
        backgroundImage2 =
            rootView?.findViewById<AppCompatImageView>(R.id.imageBackground2)?.also {
                it.tag = "imageBackground2"
            }
        backgroundImage3 =
            rootView?.findViewById<AppCompatImageView>(R.id.imageBackground3)?.also {
                it.tag = "imageBackground3"
            }
        mainTextView1 =
            rootView?.findViewById<TextView>(R.id.mainTextView1)?.also { it.tag = "mainTextView1" }
        mainTextView2 =
            rootView?.findViewById<TextView>(R.id.mainTextView2)?.also { it.tag = "mainTextView2" }
        mainTextView3 =
            rootView?.findViewById<TextView>(R.id.mainTextView3)?.also { it.tag = "mainTextView3" }
        subTextView1 =
            rootView?.findViewById<TextView>(R.id.subTextView1)?.also { it.tag = "subTextView1" }
        subTextView2 =
            rootView?.findViewById<TextView>(R.id.subTextView2)?.also { it.tag = "subTextView2" }
        subTextView3 =
            rootView?.findViewById<TextView>(R.id.subTextView3)?.also { it.tag = "subTextView3" }
        iconImage1 =
            rootView?.findViewById<AppCompatImageView>(R.id.iconImage1)?.also { it.tag = "iconImage1" }
        iconImage2 =
            rootView?.findViewById<AppCompatImageView>(R.id.iconImage2)?.also { it.tag = "iconImage2" }
        iconImage3 =
            rootView?.findViewById<AppCompatImageView>(R.id.iconImage3)?.also { it.tag = "iconImage3" }
        svgaImage1 =
            rootView?.findViewById<SVGAImageView>(R.id.svgaImage1)?.also { it.tag = "svgaImage1" }
        svgaImage2 =
            rootView?.findViewById<SVGAImageView>(R.id.svgaImage2)?.also { it.tag = "svgaImage2" }
        svgaImage3 =
            rootView?.findViewById<SVGAImageView>(R.id.svgaImage3)?.also { it.tag = "svgaImage3" }
        actionButton =
            rootView?.findViewById<RadiusTextView>(R.id.btn1)?.also { it.tag = "btn1" }
    }

    /**
     * index is zero-based, so index 0 binds the views tagged "imageBackground1", "iconImage1" and
     * so on. A null itemBean skips all sizing, colour, text and button work, so only the images
     * and click are bound and the texts keep whatever they held before.
     */
    private fun bindItem(index: Int, top: HomeTop, itemBean: HomeItemBean?) {
        val bgImg = rootView?.findViewWithTag<AppCompatImageView>("imageBackground${index + 1}")
        val iconImg = rootView?.findViewWithTag<AppCompatImageView>("iconImage${index + 1}")
        val svgaImg = rootView?.findViewWithTag<SVGAImageView>("svgaImage${index + 1}")
        val mainTv = rootView?.findViewWithTag<TextView>("mainTextView${index + 1}")
        val subTv = rootView?.findViewWithTag<TextView>("subTextView${index + 1}")

        // Visibility set here runs after updateItemView's count-based pass, so it wins: with two
        // items where the second has width 0, the second card is hidden even though the count says
        // show it.
        if (itemBean != null) {
            // 设置背景尺寸
            if (itemBean.width > 0 && itemBean.height > 0) {
                bgImg?.setVisible(true)
                iconImg?.setVisible(true)
                svgaImg?.setVisible(true)
                mainTv?.setVisible(true)
                subTv?.setVisible(true)
                // Only the height is applied to the background; its width stays as the layout
                // defines it.
                val heightPx = dpToPx(itemBean.height.toFloat())
                bgImg?.layoutParams?.height = heightPx
                bgImg?.requestLayout()
            } else {
                bgImg?.setVisible(false)
                iconImg?.setVisible(false)
                svgaImg?.setVisible(false)
                mainTv?.setVisible(false)
                subTv?.setVisible(false)
            }

            // 设置缩略图尺寸
            if (itemBean.iconWidth > 0 && itemBean.iconHeight > 0) {
                iconImg?.setVisible(true)
                svgaImg?.setVisible(true)
                val iconWidthPx = dpToPx(itemBean.iconWidth.toFloat())
                val iconHeightPx = dpToPx(itemBean.iconHeight.toFloat())
                iconImg?.layoutParams?.width = iconWidthPx
                iconImg?.layoutParams?.height = iconHeightPx
                iconImg?.requestLayout()
                svgaImg?.layoutParams?.width = iconWidthPx
                svgaImg?.layoutParams?.height = iconHeightPx
                svgaImg?.requestLayout()
            } else {
                iconImg?.setVisible(false)
                svgaImg?.setVisible(false)
            }

            // mainTextSize
            val mainTextSize = itemBean.mainTextSize
            // mainTextSize is nullable, and zero or negative falls back to 15; TextView.textSize
            // is read as sp.
            if (mainTextSize != null && mainTextSize > 0) {
                mainTv?.textSize = mainTextSize
            } else {
                mainTv?.textSize = 15f // 默认大小
            }

            // mainColor
            if (!itemBean.mainColor.isNullOrBlank()) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // such as a missing '#', and that exception escapes bindItem.
                mainTv?.setTextColor(Color.parseColor(itemBean.mainColor))
            } else {
                mainTv?.setTextColor(Color.WHITE)
            }

            //设置卡片文字
            if (!top.name.isNullOrBlank()) {
                mainTv?.text = top.name
            } else {
                mainTv?.text = ""
            }

            // subTextSize
            val subTextSize = itemBean.subTextSize
            if (subTextSize != null && subTextSize > 0) {
                subTv?.textSize = subTextSize
            } else {
                subTv?.textSize = 11f // 默认大小
            }

            // subColor
            if (!itemBean.subColor.isNullOrBlank()) {
                subTv?.setTextColor(Color.parseColor(itemBean.subColor))
            } else {
                subTv?.setTextColor(Color.WHITE)
            }

            //设置卡片文字描述
            if (!top.dsp.isNullOrBlank()) {
                subTv?.text = top.dsp
            } else {
                subTv?.text = ""
            }

            //  true = 正在匹配，显示“匹配中...”
            val isMatching = top.key == "video_match" && top.fateData?.video == true

            // actionButton is shared by all cards, so the last bound card decides its text.
            if (isMatching) {
                actionButton?.text = "匹配中..."
            } else {
                // 默认显示
                actionButton?.text = ("开始匹配")
            }

            // The show event fires on every bind, so calling setData again reports it again.
            itemBean.showEventName?.let { PointReporter.reportShow(it) }
        }

        // 加载背景图
        top.backImg?.let {
            if (bgImg != null) {
                GlideKtxUtils.load(this@HomeTopViewV2, it, bgImg)
            }
        }

        // 加载 icon（SVGA或普通图）
        top.icon?.let { icon ->
            if (icon.toString().contains("svga")) {
                SvgaUtils.load(icon.toString(), svgaImg)
            } else {
                iconImg?.let { GlideKtxUtils.load(this@HomeTopViewV2, icon, iconImg) }
            }
        }

        // 点击事件
        bgImg?.let { bindClick(it, top, itemBean) }

    }

    /**
     * The when covers only sizes 1 to 3; any other size hides the whole view, and the next data of
     * one to three items shows it again. setData never passes an empty list, so in practice "else"
     * means more than three items.
     */
    private fun updateItemView() {
        visibility = View.VISIBLE
        when (topItems.size) {
            1 -> {
                backgroundImage1?.setVisible(true)
                backgroundImage2?.setVisible(false)
                backgroundImage3?.setVisible(false)
                mainTextView1?.setVisible(true)
                mainTextView2?.setVisible(false)
                mainTextView3?.setVisible(false)
                subTextView1?.setVisible(true)
                subTextView2?.setVisible(false)
                subTextView3?.setVisible(false)
                iconImage1?.setVisible(true)
                iconImage2?.setVisible(false)
                iconImage3?.setVisible(false)
                svgaImage1?.setVisible(true)
                svgaImage2?.setVisible(false)
                svgaImage3?.setVisible(false)


            }

            2 -> {
                backgroundImage1?.setVisible(true)
                backgroundImage2?.setVisible(true)
                backgroundImage3?.setVisible(false)
                mainTextView1?.setVisible(true)
                mainTextView2?.setVisible(true)
                mainTextView3?.setVisible(false)
                subTextView1?.setVisible(true)
                subTextView2?.setVisible(true)
                subTextView3?.setVisible(false)
                iconImage1?.setVisible(true)
                iconImage2?.setVisible(true)
                iconImage3?.setVisible(false)
                svgaImage1?.setVisible(true)
                svgaImage2?.setVisible(true)
                svgaImage3?.setVisible(false)

            }

            3 -> {
                backgroundImage1?.setVisible(true)
                backgroundImage2?.setVisible(true)
                backgroundImage3?.setVisible(true)
                mainTextView1?.setVisible(true)
                mainTextView2?.setVisible(true)
                mainTextView3?.setVisible(true)
                subTextView1?.setVisible(true)
                subTextView2?.setVisible(true)
                subTextView3?.setVisible(true)
                iconImage1?.setVisible(true)
                iconImage2?.setVisible(true)
                iconImage3?.setVisible(true)
                svgaImage1?.setVisible(true)
                svgaImage2?.setVisible(true)
                svgaImage3?.setVisible(true)
            }

            else -> visibility = View.GONE
        }
        // The button is shown if any entry has key "video_match", whatever its position, and hidden
        // otherwise.
        var isShowBtn = false
        for ((index, top) in topItems.withIndex()) {
            // A null or empty extra gives a null itemBean rather than a parse attempt, so that
            // card is bound with images and click only.
            val itemBean: HomeItemBean? =
                if (!top.extra.isNullOrEmpty()) GsonUtils.fromJson(
                    top.extra,
                    HomeItemBean::class.java
                ) else null

            if (top.key == "video_match") isShowBtn = true
            bindItem(index, top, itemBean)
        }
        Logger.d(TAG, "updateItemView: $isShowBtn")
        actionButton?.setVisible(isShowBtn)
    }


    /**
     * Logs the measured height on every layout pass, at error level.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Logger.e(TAG, "height=${measuredHeight}")
    }

    override fun setSpanCount(count: Int) {}

    /**
     * super still measures the children, but the height it computes is replaced by 133dp converted
     * to pixels, while the measured width is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightPx = DensityUtils.dp2px(133f).toInt()
        setMeasuredDimension(measuredWidth, heightPx)
    }


    /**
     * A null or empty list returns early and leaves the current cards untouched. The list is kept
     * by reference, not copied, so the caller's later changes show up on the next updateItemView.
     */
    override fun setData(items: ArrayList<HomeTop>?) {
        if (items == null) return
        if (items.isEmpty()) return
        topItems = items

        updateItemView()
    }




    /**
     * 设置点击事件
     */
    private fun bindClick(view: View, top: HomeTop, itemBean: HomeItemBean?) {
        // The jump or match runs first and the click event is reported afterwards, on every tap.
        view.onClick {
            val jumpUrl = top.jumpUrl
            val jumpType = top.jumpType

            // "video_match" starts a match instead of using jumpUrl, and "customer" appends the
            // current user id straight onto jumpUrl, so the URL must already end where the id
            // belongs.
            if (top.key == "video_match") { //匹配处理
                MatchHelper.getInstance().startMatch(context)
            } else if (top.key == "customer") {
                JumpHelper.jump(context, jumpType, jumpUrl + UserInfo.getInstance().userId)
            } else {
                JumpHelper.jump(context, jumpType, jumpUrl)
            }

            itemBean?.clickEventName?.let { PointReporter.reportClick(it) }
        }
    }

    /**
     * The result is truncated by toInt, not rounded, so 10.7px becomes 10.
     */
    private fun dpToPx(dp: Float): Int =
        DensityUtils.dp2px(dp).toInt()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
