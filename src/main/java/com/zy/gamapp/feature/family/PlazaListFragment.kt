/*
 * Pages the families of one plaza tab through the shared PageListFragment, passing it 1302, the
 * key familyList and the row class. onCreateView inflates the binding. onViewCreated then hands
 * the list and refresh layout, with a RowAdapter, to setUpList and loads page 1. params adds the
 * tab id to each request, and open shows the tapped family.
 */
package com.zy.gamapp.feature.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zy.gamapp.base.PageListFragment
import com.zy.gamapp.family.HomeTab
import com.zy.gamapp.feature.family.databinding.FragmentPlazaListBinding
import family.FamilyHelper

/** The families of one plaza tab (1302 familyList, paged); a tap opens the family. */
open class PlazaListFragment : PageListFragment<PlazaListFragment.Family>(1302, "familyList", Family::class.java) {
    protected lateinit var binding: FragmentPlazaListBinding
    private var homeTab: HomeTab? = null

    /**
     * Every field has a default, so a row can be built from a response that lacks any of them.
     * info reads, for example, 12位成员.
     */
    class Family(val familyId: Long = 0, val familyName: String? = null, val memberNum: Int = 0, val coverImage: String? = null) : Row {
        override val title get() = familyName
        override val info get() = "${memberNum}位成员"
        override val cover get() = coverImage
    }

    fun setHomeTab(tab: HomeTab) {
        homeTab = tab
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlazaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpList(binding.recyclerView, binding.swipeRefreshLayout, RowAdapter())
        load(1)
    }

    /**
     * If no tab was set before loading, tabId is sent as 0.
     */
    override fun params(): Map<String, Any> = mapOf("tabId" to (homeTab?.id ?: 0))

    override fun open(item: Family) = FamilyHelper.openFamily(requireContext(), item.familyId)
}
