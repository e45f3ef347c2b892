/*
 * Stand-in for Tencent TUIKit's C2CChatManagerKit (the IM SDK ships native code and a cloud
 * service): a working in-memory one-to-one chat store. It keeps the current peer, the messages sent
 * to each peer and the user's IM blacklist; sending to a blacklisted peer fails like the SDK does.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class C2CChatManagerKit {
    /** Error code of the IM SDK for a message to a peer on the sender's blacklist. */
    public static final int ERR_IN_BLACKLIST = 20007;

    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();

    private ChatInfo currentChatInfo;
    private final Map<String, List<MessageInfo>> conversations = new LinkedHashMap<>();
    private final Set<String> blackList = new LinkedHashSet<>();

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    public synchronized void setCurrentChatInfo(ChatInfo info) {
        currentChatInfo = info;
    }

    public synchronized ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    /** Sends to the current peer; the message is stored in that peer's conversation. */
    public void sendMessage(MessageInfo message, boolean retry, boolean readReceipt, IUIKitCallBack callBack) {
        String peer;
        synchronized (this) {
            peer = currentChatInfo == null ? null : currentChatInfo.getId();
            if (peer != null && message != null && !blackList.contains(peer)) {
                message.setToUserId(peer);
                message.setRead(true);
                conversations.computeIfAbsent(peer, k -> new ArrayList<>()).add(message);
            }
        }
        if (callBack == null) {
            return;
        }
        if (peer == null || message == null) {
            callBack.onError("C2CChatManagerKit", -1, "no current chat");
        } else if (isInBlackList(peer)) {
            callBack.onError("C2CChatManagerKit", ERR_IN_BLACKLIST, "peer is in the blacklist");
        } else {
            callBack.onSuccess(message);
        }
    }

    public synchronized List<MessageInfo> getMessages(String peer) {
        List<MessageInfo> list = conversations.get(peer);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized void addBlack(String userId) {
        blackList.add(userId);
    }

    public synchronized void deleteBlack(String userId) {
        blackList.remove(userId);
    }

    public synchronized boolean isInBlackList(String userId) {
        return blackList.contains(userId);
    }

    /**
     * How the IM server hands the signed-in user a message: it lands in the sender's conversation,
     * unread, and ConversationManagerKit tells its watchers.
     */
    public void receiveMessage(String fromUserId, MessageInfo message) {
        synchronized (this) {
            message.setToUserId(fromUserId);
            conversations.computeIfAbsent(fromUserId, k -> new ArrayList<>()).add(message);
        }
        ConversationManagerKit.getInstance().updateUnreadTotal();
    }

    public synchronized List<MessageInfo> allMessages() {
        List<MessageInfo> all = new ArrayList<>();
        for (List<MessageInfo> list : conversations.values()) {
            all.addAll(list);
        }
        return all;
    }
}
