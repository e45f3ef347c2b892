/*
 * Converts dp to pixels by multiplying by the display density. The Int variant truncates toward
 * zero, so 3dp at density 1.5 gives 4; the dpToPx functions simply delegate.
 */
package com.zy.gamapp.ui.home.homefragment

import android.content.res.Resources

fun scaleDpInt(resources: Resources, dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

fun scaleDpFloat(resources: Resources, dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun Resources.dpToPxInt(dp: Int): Int = scaleDpInt(this, dp)

fun Resources.dpToPxFloat(dp: Float): Float = scaleDpFloat(this, dp)
