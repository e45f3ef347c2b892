package com.tencent.qcloud.tim.uikit.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/** The fragment a FragmentStateAdapter shows at this position (it tags each one "f" + item id). */
fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    val adapter = adapter ?: return null
    if (position < 0 || position >= adapter.itemCount) return null
    return fragmentManager.findFragmentByTag("f" + adapter.getItemId(position))
}
