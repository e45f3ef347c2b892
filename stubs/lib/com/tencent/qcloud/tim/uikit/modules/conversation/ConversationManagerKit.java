/* Stand-in for Tencent TUIKit's ConversationManagerKit: reads the unread messages of the in-memory IM store. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public ArrayList<MessageInfo> getUnReadMessageList() {
        ArrayList<MessageInfo> unread = new ArrayList<>();
        for (MessageInfo info : C2CChatManagerKit.getInstance().allMessages()) {
            if (!info.isRead()) {
                unread.add(info);
            }
        }
        return unread;
    }
}
