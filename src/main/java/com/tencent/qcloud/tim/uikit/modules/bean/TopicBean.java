package com.tencent.qcloud.tim.uikit.modules.bean;

/** A talk topic (action 117 "topic"), shown as a tag in the square's header. */
public class TopicBean {
    private String topicId;
    private String topicName;

    public String getTopicId() { return topicId; }
    public String getTopicName() { return topicName; }
}
