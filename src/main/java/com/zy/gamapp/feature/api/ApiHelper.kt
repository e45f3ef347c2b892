/* Entry points into other feature modules: a user's profile and detail pages, the user's activities. */
package com.zy.gamapp.feature.api

import android.content.Context
import com.zy.gamapp.model.responseBean.UserBasesBean
import com.zy.gamapp.ui.screen.MyActivitiesActivity
import com.zy.gamapp.ui.screen.PlainScreenActivity
import com.zy.gamapp.ui.screen.SearchActivity
import com.zy.gamapp.ui.screen.UserProfileActivity

class ApiHelper {
    companion object {
        /** From a home list card; showType is the tab the card was on. */
        fun openUserProfile(context: Context?, userId: Long, showType: Int, bean: UserBasesBean?) {
            val ctx = context ?: return
            PlainScreenActivity.open(
                ctx, UserProfileActivity::class.java,
                "userId", userId, "showType", showType, "nickName", bean?.nickName.orEmpty()
            )
        }

        /** From the men's grid; source 1 special offer, 2 pretty tag, 0 other tabs. */
        fun openUserDetail(context: Context, userId: Long, source: Int) {
            PlainScreenActivity.open(context, UserProfileActivity::class.java, "userId", userId, "source", source)
        }
    }

    /** Pages of the activity module. */
    object ActivityHelper {
        @JvmStatic
        fun openMyActivity(context: Context?) {
            val ctx = context ?: return
            PlainScreenActivity.open(ctx, MyActivitiesActivity::class.java)
        }
    }

    /** Routes to pages of other modules. */
    object Router {
        @JvmStatic
        fun openSearch(context: Context?) {
            val ctx = context ?: return
            PlainScreenActivity.open(ctx, SearchActivity::class.java)
        }
    }
}
