/*
 * Opens the plain 勋章墙 screen for one user, handing userId to PlainScreenActivity.open under the
 * key userId.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import com.zy.gamapp.ui.screen.PlainScreenActivity

/** Plain screen: 勋章墙 of a user. */
class MedalWallActivity : PlainScreenActivity() {
    override fun screenTitle() = "勋章墙"

    companion object {
        fun start(context: Context, userId: String) {
            open(context, MedalWallActivity::class.java, "userId", userId)
        }
    }
}
