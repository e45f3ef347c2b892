package com.zy.gamapp.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

/** Makes these fragments the pages of this ViewPager2. */
fun ViewPager2.bind(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) {
    PagerBinder.bind(this, fragmentManager, lifecycle, fragments)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Hides the view without keeping its space (GONE), like gone(). */
fun View.hide() {
    visibility = View.GONE
}

/** A click listener that ignores repeated clicks within ClickListenerWrapper.INTERVAL_MS. */
fun View.singleClick(block: (View) -> Unit) {
    setOnClickListener(ClickListenerWrapper { v -> block(v) })
}
