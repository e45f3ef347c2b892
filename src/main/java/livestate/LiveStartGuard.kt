package livestate

import com.tencent.liteav.showlive.ui.common.LiveConstants

/** Whether a new broadcast may not start: not while the user is already broadcasting. */
object LiveStartGuard {
    fun isBlocked(): Boolean = LiveConstants.isLiving
}
