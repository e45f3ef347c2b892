package com.zy.gamapp.ui.mine.minefragment;

import com.zy.gamapp.model.responseBean.MedalWallGallery;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.PropsCenterEntranceResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.VipTaskResponse;
import com.zy.gamlib.base.BaseView;

/** What MinePresenter hands the mine tab. */
public interface MineView extends BaseView {
    void onMineInfoLoaded(MineResponse mine);

    /** null when the user has no VIP sign-in task. */
    void onVipTaskLoaded(VipTaskResponse data);

    void onSignInInfoLoaded(SignInResponse data);

    void onSignInSuccess();

    void onMedalWallLoaded(MedalWallGallery data);

    void onPropsEntranceLoaded(PropsCenterEntranceResponse data);

    /** The address of the uploaded head image; null when the upload failed. */
    void onHeadImgUrlReady(String imgUrl);

    /** A request of the tab was refused by the server or could not be made. */
    void onRequestError(int code, String msg);
}
