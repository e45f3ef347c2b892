/*
 * Opens the plain 礼物墙 screen for one user, handing userId to PlainScreenActivity.open under the
 * key userId.
 */
package com.zy.gamapp.ui.mine.giftwall

import android.content.Context
import com.zy.gamapp.ui.screen.PlainScreenActivity

/** Plain screen: 礼物墙 of a user. */
class GiftWallActivity : PlainScreenActivity() {
    override fun screenTitle() = "礼物墙"

    companion object {
        fun start(context: Context, userId: String) {
            open(context, GiftWallActivity::class.java, "userId", userId)
        }
    }
}
