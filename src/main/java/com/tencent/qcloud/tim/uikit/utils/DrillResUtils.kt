package com.tencent.qcloud.tim.uikit.utils

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.tencent.qcloud.tim.uikit.R

/** The crystal (晶钻) level marks: each level from 1 to getMaxLevel() has its small icon. */
object DrillResUtils {
    fun getMaxLevel(): Int = 5

    /** Shows the small icon of this level (one level of the drawable zentetec_ic_drill_small). */
    fun showDrillSmallIcon(context: Context, view: ImageView, level: Int) {
        view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zentetec_ic_drill_small))
        view.setImageLevel(level)
    }
}
