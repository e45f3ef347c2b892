/*
 * Live list for a home tab that forwards onFragmentResume to the base class only on the first
 * resume and on resumes after the fragment was stopped. onStop sets wasStopped, and a forwarded
 * resume clears both flags.
 */
package com.zy.gamapp.ui.home.homefragment

import android.os.Bundle
import android.view.View
import com.zy.gamapp.ui.live.fragment.LiveListFragment

class HomeLiveListFragment : LiveListFragment() {
    // 缓存
    private val viewCache = mutableMapOf<Int, View>()

    private var wasStopped = false
    private var firstResume = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 父 Fragment 必须是 EntertainmentFragment
        val parent = parentFragment as EntertainmentFragment
    }

    override fun onFragmentResume() {
        // Example: the first call runs super and clears firstResume; a repeat call with no onStop
        // in between does nothing; after onStop, the next call runs super again.
        if (firstResume||wasStopped) {
            super.onFragmentResume()
            wasStopped = false
            firstResume = false
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
