package com.zy.gamapp.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson

object ViewPagerBinder {
    private val gson = Gson()

    /** Makes these fragments the pages of the pager, as ViewPager2.bind. */
    fun setupWithFragments(viewPager: ViewPager2, fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) {
        PagerBinder.bind(viewPager, fragmentManager, lifecycle, fragments)
    }

    /** The JSON form of a value (for logging). */
    fun toJson(value: Any?): String = gson.toJson(value)
}
