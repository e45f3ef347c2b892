package com.zy.gamapp.base

import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bcm.panliao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.HttpClient
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.utils.ImageLoader

/**
 * What the entertainment tab's lists share: pages of items from one backend action (params page,
 * pageSize and the list's own; the reply's "list"), pull down for page 1 again, the adapter's
 * load-more module for the next page, and a tap on a row that opens its item.
 */
abstract class PageListFragment<T : PageListFragment.Row>(
    private val code: Int,
    private val module: String,
    private val itemType: Class<T>
) : Fragment() {

    /** An item as its row shows it: a title, a line below it and a cover image. */
    interface Row {
        val title: String?
        val info: String?
        val cover: String?
    }

    /** The rows of a list (layout item_room), with the load-more module that pages it. */
    open class RowAdapter<T : Row> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_room), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: T) {
            holder.setText(R.id.title, item.title).setText(R.id.info, item.info)
            ImageLoader.displayImage(holder.getView(R.id.cover), item.cover)
        }
    }

    private var page = 1
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rows: BaseQuickAdapter<T, BaseViewHolder>

    /** Opens a tapped item. */
    protected abstract fun open(item: T)

    /** The list's own request params. */
    protected open fun params(): Map<String, Any> = emptyMap()

    /** Joins the list's views and adapter; call once the view exists. */
    protected fun setUpList(recyclerView: RecyclerView, refresh: SmartRefreshLayout, adapter: BaseQuickAdapter<T, BaseViewHolder>) {
        refreshLayout = refresh
        rows = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> open(adapter.getItem(position)) }
        refresh.setOnRefreshListener { load(1) }
        adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
    }

    /** Loads a page while the view lives: page 1 replaces the rows, a later page adds to them. */
    fun load(page: Int) {
        val params = ArrayMap<String, Any>()
        params.putAll(params())
        params["page"] = page
        params["pageSize"] = PAGE_SIZE
        HttpClient.request(viewLifecycleOwner, code, module, params, BaseResponse::class.java, object : HttpCallback<BaseResponse<*>>() {
            override fun onSuccess(data: BaseResponse<*>) {
                val list = data.data?.let { JsonParser.parseString(it).asJsonObject.get("list") }
                val items: List<T> = Gson().fromJson(list, TypeToken.getParameterized(List::class.java, itemType).type) ?: emptyList()
                this@PageListFragment.page = page
                if (page == 1) rows.setList(items) else rows.addData(items)
                refreshLayout.finishRefresh()
                if (items.size < PAGE_SIZE) rows.loadMoreModule.loadMoreEnd() else rows.loadMoreModule.loadMoreComplete()
            }

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                refreshLayout.finishRefresh(false)
                rows.loadMoreModule.loadMoreFail()
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
