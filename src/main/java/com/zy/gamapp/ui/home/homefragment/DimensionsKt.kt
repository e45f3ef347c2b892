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

fun dpToPxInt(resources: Resources, dp: Int): Int = scaleDpInt(resources, dp)

fun dpToPxFloat(resources: Resources, dp: Float): Float = scaleDpFloat(resources, dp)
