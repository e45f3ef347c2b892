package com.zy.gamapp.model.responseBean;

/** A user of the list IAppDependencyService.showUserList shows; no field of it is read here. */
public class UserBaseInfoBean {
}
