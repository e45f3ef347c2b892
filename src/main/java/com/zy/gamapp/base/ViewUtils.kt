package com.zy.gamapp.base

import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

object ViewUtils {
    fun visible(view: View) = view.show()

    fun gone(view: View) = view.gone()

    fun hide(view: View) = view.hide()

    /** Click handling that ignores repeated clicks, as singleClick. */
    fun onClick(view: View, block: (View) -> Unit) = view.singleClick(block)

    /** dp to whole pixels at the system display density. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
