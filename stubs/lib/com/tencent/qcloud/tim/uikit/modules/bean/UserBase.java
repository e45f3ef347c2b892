/* Stand-in for TUIKit's UserBase bean: a user's public card as the backend sends it. */
package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

public class UserBase implements Serializable {
    private long userId;
    private String nickName;
    private String headImgUrl;
    private String declaration;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getDeclaration() {
        return declaration;
    }
}
