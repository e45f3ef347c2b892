/*
 * Plaza list page that HomeFramilyFragment creates for each tab. It makes the list and its refresh
 * container transparent, and it clears its view cache when the view is destroyed.
 */
package com.zy.gamapp.ui.home.homefragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zy.gamapp.feature.family.PlazaListFragment

class HomePlazaListFragment : PlazaListFragment() {
    // 缓存
    private val viewCache = mutableMapOf<Int, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, so any colors set during base setup are replaced here.
        binding.recyclerView.setBackgroundColor(Color.TRANSPARENT)
        binding.swipeRefreshLayout.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
