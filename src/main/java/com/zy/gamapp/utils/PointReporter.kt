/*
 * Analytics: every page view, show, click and tracked event goes through here. Events are written
 * to the log under the tag "PointReporter" as one JSON line each (name, kind, params).
 */
package com.zy.gamapp.utils

import android.util.Log
import com.google.gson.Gson

object PointReporter {
    /** Java code of the feature modules reaches the reporter as PointReporter.Companion. */
    @JvmField
    val Companion: PointReporter = this

    private val gson = Gson()

    fun report(event: String, params: Map<String, Any?>? = null) = write("event", event, params)

    fun reportWithParams(event: String, params: Map<String, Any?>?) = write("event", event, params)

    fun track(event: String, params: Map<String, Any?>?) = write("track", event, params)

    fun reportEvent(event: String) = write("event", event, null)

    fun reportClick(event: String) = write("click", event, null)

    fun reportShow(event: String) = write("show", event, null)

    fun reportPage(page: String) = write("page", page, null)

    private fun write(kind: String, name: String, params: Map<String, Any?>?) {
        val line = LinkedHashMap<String, Any?>()
        line["kind"] = kind
        line["name"] = name
        if (params != null) line["params"] = HashMap(params)
        Log.i("PointReporter", gson.toJson(line))
    }
}
