package liveprepare

import androidx.fragment.app.FragmentActivity
import com.tencent.qcloud.tim.uikit.component.AudioPlayer

/** Readies the app for broadcasting: a voice message still playing stops, so it does not sound over the live room. */
object LivePrepareHelper {
    fun prepare(activity: FragmentActivity?) {
        AudioPlayer.getInstance().stopPlay()
    }
}
