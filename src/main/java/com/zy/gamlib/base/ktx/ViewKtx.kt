package com.zy.gamlib.base.ktx

import android.view.View

/** Click listener that ignores a second tap within 500 ms. */
fun View.onClick(action: (View) -> Unit) {
    var last = -1L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (last < 0 || now - last >= 500) {
            last = now
            action(it)
        }
    }
}

/** VISIBLE when true, GONE when false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
