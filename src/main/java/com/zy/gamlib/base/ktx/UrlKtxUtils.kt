/*
 * Image addresses: the server sends paths relative to its image host; these make them absolute
 * with the "app.image.base" setting (system property). Absolute URLs are left as they are.
 */
package com.zy.gamlib.base.ktx

object UrlKtxUtils {
    @JvmStatic
    fun formatUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        val base = System.getProperty("app.image.base", "").orEmpty().trimEnd('/')
        if (base.isEmpty()) return url
        return base + "/" + url.trimStart('/')
    }

    @JvmStatic
    fun toFullUrl(url: String?): String = formatUrl(url)
}

fun String.formatImageUrl(): String = UrlKtxUtils.formatUrl(this)
