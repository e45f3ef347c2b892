/*
 * Holds the unread count, a sender avatar URL and an unread flag as read-only fields. The flag and
 * the count are separate values, and nothing here keeps them in step.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** Unread interaction notices of the square (action 134). */
public class DynamicUnreadResponse extends BaseResponse<DynamicUnreadResponse> {
    private int unReadMsgNum;
    private String fromUserHeadImg;
    private boolean unReadMsgFlag;

    public int getUnReadMsgNum() { return unReadMsgNum; }
    public String getFromUserHeadImg() { return fromUserHeadImg; }
    public boolean isUnReadMsgFlag() { return unReadMsgFlag; }
}
