package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;

import java.util.List;

/** The sample profiles the match page shows in its banner. */
public class FateMatchData {
    private List<UserBase> userBaseList;

    public List<UserBase> getUserBaseList() {
        return userBaseList;
    }
}
