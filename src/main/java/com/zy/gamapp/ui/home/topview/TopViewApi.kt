package com.zy.gamapp.ui.home.topview

import com.zy.gamapp.model.HomeTop

/** A view showing the home page's top cards. */
interface TopViewApi {
    fun setSpanCount(count: Int)

    fun setData(items: ArrayList<HomeTop>?)
}
