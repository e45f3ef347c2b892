/*
 * Fetches a fate-match result for FateMatchView and offers a dialog that either starts matching or
 * leaves the screen. loadFateMatch posts an empty request and passes on only successes, so the
 * view hears nothing on failure. showMatchDialog builds a BaseXpopup with the given text and shows
 * it through an XPopup builder.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.zy.gamapp.helper.MatchHelper;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.network.HttpClient;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamlib.R;
import com.zy.gamlib.base.BasePresenter;
import com.zy.gamlib.base.view.BaseXpopup;

public class FateMatchPresenter extends BasePresenter<FateMatchView> {

    public void loadFateMatch(LifecycleOwner lifecycleOwner) {
        HttpClient.postEmpty(lifecycleOwner, 57, FateMatchResponse.class, new HttpCallback<FateMatchResponse>() {
            @Override
            public void onSuccess(FateMatchResponse baseResponse) {
                FateMatchPresenter.this.view.showFateMatch(baseResponse.getResponseBean());
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    public void showMatchDialog(Activity activity, String content) {
        // A null activity means no dialog is built and nothing happens.
        if (activity != null) {
            BaseXpopup baseXpopup = new BaseXpopup(activity);
            baseXpopup.setContent(content);
            baseXpopup.setCancelText("退出");
            baseXpopup.setConfirmText("开启匹配");
            baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
                @Override
                public void confirm() {
                    // Confirming hands off to the MatchHelper singleton to begin matching.
                    MatchHelper.getInstance().startMatch();
                }

                @Override
                public void cancel() {
                    // Declining finishes the host activity, so the user leaves the screen instead
                    // of just closing the dialog.
                    activity.finish();
                }
            });

            // The builder options are applied with the values shown; the black color comes from
            // gamlib's R.
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .navigationBarColor(R.color.black)
                    .asCustom(baseXpopup)
                    .show();
        }
    }
}
