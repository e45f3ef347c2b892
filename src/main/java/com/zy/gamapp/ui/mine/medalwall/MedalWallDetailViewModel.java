/*
 * Joins the given medals' names and shows them in a BaseXpopup titled 恭喜获得新勋章, with 我知道了 as the
 * confirm text.
 */
package com.zy.gamapp.ui.mine.medalwall;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.zy.gamapp.model.responseBean.MedalWallGallery;
import com.zy.gamlib.base.view.BaseXpopup;

import java.util.List;

/** Shows the names of the medals just obtained. */
public class MedalWallDetailViewModel {
    public void showDetail(Context context, List<MedalWallGallery.Badge> badges) {
        StringBuilder names = new StringBuilder();
        for (MedalWallGallery.Badge badge : badges) {
            // The separator is added only once something has been written, so names A and B give
            // A、B; an empty list leaves the content empty.
            names.append(names.length() == 0 ? "" : "、").append(badge.getName());
        }
        BaseXpopup popup = new BaseXpopup(context);
        popup.setTitle("恭喜获得新勋章");
        popup.setContent(names.toString());
        popup.setConfirmText("我知道了");
        new XPopup.Builder(context).asCustom(popup).show();
    }
}
