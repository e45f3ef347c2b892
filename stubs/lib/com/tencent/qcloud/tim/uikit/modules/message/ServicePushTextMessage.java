/*
 * Stand-in for TUIKit's ServicePushTextMessage: the custom text message the service pushes to
 * start a call (its data: the call type and the caller's card). Serialized to JSON by the app.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class ServicePushTextMessage {
    private DataDTO data;

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private final String content;
        private final int callType;
        private final String headImgUrl;
        private final String nickName;
        private final String userId;

        public DataDTO(String content, int callType, String headImgUrl, String nickName, String userId) {
            this.content = content;
            this.callType = callType;
            this.headImgUrl = headImgUrl;
            this.nickName = nickName;
            this.userId = userId;
        }
    }
}
