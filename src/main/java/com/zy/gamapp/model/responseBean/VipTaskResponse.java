package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** The VIP daily sign-in task: whether today's reward is taken, and what it gives. */
public class VipTaskResponse extends BaseResponse<VipTaskResponse> {
    private String taskId;
    private boolean reward;
    private String rewardImgUrl;
    private String canRewardDesc;
    private String rewardDesc;

    public String getTaskId() { return taskId; }
    public boolean isReward() { return reward; }
    public String getRewardImgUrl() { return rewardImgUrl; }
    public String getCanRewardDesc() { return canRewardDesc; }
    public String getRewardDesc() { return rewardDesc; }
}
