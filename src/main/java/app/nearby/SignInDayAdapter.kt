/*
 * Binds one row per daily sign-in task, showing its reward amount, a 1-based day label and an
 * icon, and styles each row by the task's status code. Two flags set from outside,
 * tomorrowPosition and isSignedIn, decide which row shows the tomorrow marker, so callers must set
 * them before the list is bound or refreshed for a change to appear.
 */
package app.nearby

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.feature.membership.R
import com.zy.gamapp.model.responseBean.SignInResponse
import com.zy.gamapp.utils.ImageLoader

class SignInDayAdapter : BaseQuickAdapter<SignInResponse.DaySignTasksBean, BaseViewHolder>(R.layout.item_mine_daily_sign_in) {

    /**
     * Adapter position of the row that gets the tomorrow marker; it defaults to the first row.
     */
    private var tomorrowPosition = 0
    private var isSignedIn = false


    fun setSignedIn(signedIn : Boolean) {
        isSignedIn = signedIn
    }

    fun setTomorrowPosition(pos: Int) {
        tomorrowPosition = pos
    }


    override fun convert(holder: BaseViewHolder, item: SignInResponse.DaySignTasksBean) {
        // Day labels count from 1, so the third row reads day 3.
        val dayIndex = holder.absoluteAdapterPosition + 1
        holder.setText(R.id.number_tv, String.format(context.getString(R.string.sign_money), item.rewardAmount))
            .setText(R.id.day_tv, String.format(context.getString(R.string.sign_day), dayIndex.toString()))
        val iconIv = holder.getView<ImageView>(R.id.icon_iv)
        val numberTv = holder.getView<TextView>(R.id.number_tv)
        ImageLoader.loadIcon(holder.itemView, iconIv, item.taskIcon)
        val containerRl = holder.getView<View>(R.id.container_rl)

        // Status 5 selects the container, shows signSelectedImageView and uses the muted reward
        // color; every other status uses the other color, and only status 4 shows tip_iv.
        containerRl.isSelected = item.status == 5
        holder.setVisible(R.id.number_tv, true)

        holder.setVisible(R.id.tip_iv, item.status == 4)
        numberTv.isSelected = false

        // The marker appears on tomorrowPosition only while isSignedIn is false; every visible
        // property is set on each bind, so recycled rows carry nothing over.
        holder.setVisible(R.id.tomorrow_iv, holder.adapterPosition == tomorrowPosition && !isSignedIn)
        holder.setTextColor(R.id.day_tv, Color.parseColor("#A8B0C4"))

        when (item.status) {
            5 -> {
                holder.setVisible(R.id.signSelectedImageView, true)
                holder.setTextColor(R.id.number_tv, Color.parseColor("#A8B0C4"))
            }
            else -> {
                holder.setVisible(R.id.signSelectedImageView, false)
                holder.setTextColor(R.id.number_tv, Color.parseColor("#637AFB"))
            }
        }

    }

}
