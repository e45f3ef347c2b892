/*
 * setMessages copies the list, shows its first message and, when there is more than one, posts a
 * runnable that moves to the next message every LOOP_MS and posts itself again; the text and the
 * tap both use the message at index.
 */
package com.zy.gamapp.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamapp.ui.screen.ChatActivity;
import com.zy.gamapp.ui.screen.PlainScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The unread-message bubble: shows the unread messages one after another (every 3 s) as
 * "n条新消息 · text"; a tap opens the chat with the sender of the message shown.
 */
public class NewMessageLoopView extends AppCompatTextView {
    private static final long LOOP_MS = 3000;
    private final List<MessageInfo> messages = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (messages.isEmpty()) {
                return;
            }
            // Wraps round: with 3 messages, index goes 0, 1, 2, 0.
            index = (index + 1) % messages.size();
            showCurrent();
            postDelayed(this, LOOP_MS);
        }
    };

    public NewMessageLoopView(Context context) {
        this(context, null);
    }

    public NewMessageLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        // Opens ChatActivity, passing the shown message's getToUserId as userId.
        setOnClickListener(v -> {
            if (!messages.isEmpty()) {
                PlainScreenActivity.open(getContext(), ChatActivity.class, "userId", messages.get(index).getToUserId());
            }
        });
    }

    public void setMessages(Activity activity, ArrayList<MessageInfo> list) {
        // Any pending step is removed first, so two loops never run at once.
        removeCallbacks(next);
        messages.clear();
        messages.addAll(list);
        index = 0;
        showCurrent();
        // A single message stays in place, with no loop.
        if (messages.size() > 1) {
            postDelayed(next, LOOP_MS);
        }
    }

    private void showCurrent() {
        MessageInfo info = messages.get(index);
        setText(messages.size() + "条新消息 · " + (info.getContent() == null ? "" : info.getContent()));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window; it starts again only with the next
        // setMessages.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
