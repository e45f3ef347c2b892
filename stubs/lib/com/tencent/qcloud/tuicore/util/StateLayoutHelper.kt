// Stand-in for TUICore (Tencent, not served by any registry here): puts an empty or error state
// view into a BRVAH adapter's empty slot. The error view carries a retry button that clears the
// state and calls the listener with the error code.
package com.tencent.qcloud.tuicore.util

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.qcloud.tuicore.interfaces.NetErrorListener

object StateLayoutHelper {

    /**
     * Shows [stateView] (or, when null, a message with a retry button for [State.ERROR]) as the
     * adapter's empty view. The adapter must hold no rows for it to be seen.
     */
    fun setStateLayout(
        adapter: BaseQuickAdapter<*, *>,
        stateView: View?,
        state: State,
        message: String?,
        code: Int,
        listener: NetErrorListener?
    ) {
        if (stateView != null) {
            adapter.setEmptyView(stateView)
            return
        }
        val context = adapter.context
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        layout.addView(TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            text = if (!message.isNullOrEmpty()) message else if (state == State.ERROR) "网络异常" else "暂无数据"
        })
        if (state == State.ERROR) {
            layout.addView(Button(context).apply {
                text = "重新加载"
                setOnClickListener {
                    adapter.removeEmptyView()
                    listener?.onNetError(code)
                }
            })
        }
        adapter.setEmptyView(layout)
    }
}
