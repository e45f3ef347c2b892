/*
 * Declares the host services a mini-game module reaches through ARouter: a game menu and dialog,
 * opening and closing games, and building the WebBridge for a game WebView. createBridge needs the
 * context, WebView and WebViewModel together to return that bridge.
 */
package com.zy.gamapp.general.business

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.zy.gamlib.web.WebBridge
import com.zy.gamlib.web.WebViewModel

interface IMiniGameHostService : IProvider {

    fun showGameMenu(activity: AppCompatActivity)

    fun showGameDialog(activity: FragmentActivity, fm: FragmentManager, gameId: String, roomId: String)

    fun openGame(ctx: FragmentActivity, type: String, id: Int)

    fun closeGame(ctx: Context)

    fun createBridge(context: Context, webView: WebView, viewModel: WebViewModel): WebBridge
}
