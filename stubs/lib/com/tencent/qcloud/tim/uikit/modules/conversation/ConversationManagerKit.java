/*
 * Stand-in for Tencent TUIKit's ConversationManagerKit: reads the unread messages of the in-memory IM store
 * and tells the watchers the app adds when that list changes (a message arrives).
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    /** Hears of each change of the unread list, with the number of unread messages. */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private final List<MessageUnreadWatcher> watchers = new CopyOnWriteArrayList<>();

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

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.add(watcher);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Called by the chat store when the unread list changed. */
    public void updateUnreadTotal() {
        int count = getUnReadMessageList().size();
        for (MessageUnreadWatcher watcher : watchers) {
            watcher.updateUnread(count);
        }
    }
}
