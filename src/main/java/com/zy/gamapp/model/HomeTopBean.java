package com.zy.gamapp.model;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.ArrayList;

/** The home page's top cards (action 195), also used for one row of at most three of them. */
public class HomeTopBean extends BaseResponse<HomeTopBean> {
    private ArrayList<HomeTop> list;

    public ArrayList<HomeTop> getList() { return list; }

    public void setList(ArrayList<HomeTop> list) { this.list = list; }
}
