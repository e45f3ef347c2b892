package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The days of the sign-in week, each with its reward and state. */
public class SignInResponse extends BaseResponse<SignInResponse> {
    private List<DaySignTasksBean> daySignTasks;

    public List<DaySignTasksBean> getDaySignTasks() { return daySignTasks; }

    public static class DaySignTasksBean {
        private int rewardAmount;
        private String taskIcon;
        /** 5 signed, 4 today (not signed yet), 1 a later day. */
        private int status;

        public int getRewardAmount() { return rewardAmount; }
        public String getTaskIcon() { return taskIcon; }
        public int getStatus() { return status; }
    }
}
