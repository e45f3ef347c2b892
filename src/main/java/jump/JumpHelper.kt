/*
 * Opens what a banner, a top entry or a moment points at: a party room, a live room, a family, a
 * user's profile or a web page; also holds the user's video autoplay setting.
 */
package jump

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.zy.gamapp.ui.screen.FamilyActivity
import com.zy.gamapp.ui.screen.LiveRoomActivity
import com.zy.gamapp.ui.screen.PlainScreenActivity
import com.zy.gamapp.ui.screen.UserProfileActivity
import com.zy.gamlib.web.WebActivity
import live.LiveStatusManager

object JumpHelper {
    /** Autoplay modes: 1 plays videos in lists automatically, 0 never. */
    private const val SP_AUTO_PLAY_MODE = "sp_auto_play_mode"

    fun jump(context: Context?, jumpType: String?, jumpUrl: String?) {
        val ctx = context ?: return
        val target = jumpUrl.orEmpty()
        when (jumpType) {
            "party" -> enterParty(target.toLongOrNull() ?: 0L)
            "live" -> PlainScreenActivity.open(ctx, LiveRoomActivity::class.java, "userId", target)
            "family" -> PlainScreenActivity.open(ctx, FamilyActivity::class.java, "familyId", target)
            "profile" -> PlainScreenActivity.open(ctx, UserProfileActivity::class.java, "userId", target)
            else -> if (target.isNotEmpty()) PlainScreenActivity.open(ctx, WebActivity::class.java, "url", target)
        }
    }

    fun enterParty(partyId: Long) {
        LiveStatusManager.joinParty(partyId)
    }

    fun getAutoPlayMode(): Int = SPUtils.getInstance().getInt(SP_AUTO_PLAY_MODE, 1)
}
