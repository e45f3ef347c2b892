/*
 * Shows the title 聊天, then each intent extra as key: value, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 聊天. */
public class ChatActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "聊天";
    }
}
