/*
 * Voice party list for the home page. It installs VoicePartyListAdapter and hides the family
 * button when the current user's preferences mark invalid mode. It limits resumeData reloads to
 * the first resume and to resumes after onStop: onStop sets wasStopped, and a forwarded reload
 * clears both flags.
 */
package com.zy.gamapp.ui.home.homefragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.hide
import com.zy.gamapp.ui.voiceroom.fragment.VoicePartyListFragment

class PartyListFragment : VoicePartyListFragment() {
    // View 缓存
    private val viewCache = mutableMapOf<Int, View>()

    private var wasStopped = false
    private var firstResume = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read only when the view is created, so a later change takes effect on the
        // next view creation.
        if(isInvalidMode()){
            binding.include.goFamilyBtn.hide()
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }
    override fun onResume() {
        super.onResume()
    }
    override fun createAdapter() {
        adapter = VoicePartyListAdapter()
    }
    /**
     * 当前用户的 SP 中是否标记为 invalid 模式
     */
    fun isInvalidMode(): Boolean {
        // The preferences file is named by the current userId, so each account keeps its own flag;
        // a missing key reads as false.
        val sp = SPUtils.getInstance(UserInfo.getInstance().userId)
        return sp.getBoolean("sp_is_invalid_mode")
    }
    override fun resumeData() {
        // Example: the first call reloads and clears firstResume; repeated calls with no onStop in
        // between skip the reload.
        if(firstResume || wasStopped){
            super.resumeData()
            wasStopped = false
            firstResume = false
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
