/*
 * Gson fills topics from the reply's topics key; the list stays null when that key is absent.
 */
package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The first talk topics (action 117 "topic"). */
public class TalkTagResponse extends BaseResponse<TalkTagResponse> {
    private List<TopicBean> topics;

    public List<TopicBean> getTopics() { return topics; }
}
