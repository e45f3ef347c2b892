package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The signed-in user's home set-up (action 89 "userInfo"): the tabs of the home page. */
public class TopicResponse extends BaseResponse<TopicResponse> {
    private List<Topic> homeTabs;

    public List<Topic> getHomeTabs() { return homeTabs; }

    /** One home tab: its id, code, title and whether it opens first. */
    public static class Topic {
        private int id;
        private String code;
        private String remake;
        private boolean selected;

        public int getId() { return id; }
        public String getCode() { return code; }
        public String getRemake() { return remake; }
        public boolean isSelected() { return selected; }
    }
}
