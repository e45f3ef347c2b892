/*
 * A plain screen titled 晶钻, which the companion's start opens at once with no extras.
 */
package com.zy.gamapp.ui.mine.drill

import android.content.Context
import com.zy.gamapp.ui.screen.PlainScreenActivity

/** Plain screen: 晶钻. */
class DrillActivity : PlainScreenActivity() {
    override fun screenTitle() = "晶钻"

    companion object {
        fun start(context: Context) {
            open(context, DrillActivity::class.java)
        }
    }
}
