package com.zy.gamlib.base.popmanager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Queues popups per page (e.g. "HomeActivity"), under the position of the part of that page they
 * belong to, and shows them one at a time: only pops of the position now visible on the page
 * (setVisiblePosition), highest priority first (equal priorities in the order added), the next one
 * after the shown one is dismissed. A disabled page shows nothing new until it is enabled and
 * resumed. A pop bound to a lifecycle leaves the queue when that owner is destroyed.
 */
class PopManager private constructor() {

    private class PageQueue {
        val pops = LinkedHashMap<String, MutableList<Pop>>()
        var enabled = true
        var visiblePosition: String? = null
        var showing: Pop? = null
    }

    private val pages = HashMap<String, PageQueue>()

    private fun queue(page: String) = pages.getOrPut(page) { PageQueue() }

    fun addPop(page: String, position: String, pop: Pop) {
        val owner = pop.lifecycleOwner
        if (owner != null && owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        pop.setPagePosition(position)
        queue(page).pops.getOrPut(position) { mutableListOf() }.add(pop)
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                val queue = pages[page] ?: return
                queue.pops[position]?.remove(pop)
                if (queue.showing === pop) {
                    queue.showing = null
                    showNext(page)
                }
            }
        })
        showNext(page)
    }

    /** Tells which position of the page is visible now; its pops may show from now on. */
    fun setVisiblePosition(page: String, position: String?) {
        val queue = queue(page)
        queue.visiblePosition = position
        showNext(page)
    }

    /** Disabling keeps the queue but shows nothing new; enabling takes effect at resumePops. */
    fun setPopEnabled(page: String, enabled: Boolean) {
        queue(page).enabled = enabled
    }

    /** Drops every pop still queued under the position (a pop already showing stays). */
    fun removePop(page: String, position: String) {
        pages[page]?.pops?.remove(position)
    }

    /** Shows the next pop of the page's visible position if none is showing. */
    fun resumePops(page: String) {
        showNext(page)
    }

    /** Forgets every queue of every page. */
    fun clear() {
        pages.clear()
    }

    private fun showNext(page: String) {
        val queue = pages[page] ?: return
        if (!queue.enabled || queue.showing != null) return
        val list = queue.pops[queue.visiblePosition ?: return] ?: return
        val next = list.maxByOrNull { it.priority } ?: return
        list.remove(next)
        queue.showing = next
        next.showPop { dismissed ->
            if (queue.showing === dismissed) {
                queue.showing = null
                showNext(page)
            }
        }
    }

    companion object {
        private val manager by lazy { PopManager() }

        fun getInstance(): PopManager = manager
    }
}
