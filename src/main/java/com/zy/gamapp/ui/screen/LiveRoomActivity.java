/*
 * Shows the title 直播间, then each intent extra as key: value, sorted by key.
 */
package com.zy.gamapp.ui.screen;

/** Plain screen: 直播间. */
public class LiveRoomActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "直播间";
    }
}
