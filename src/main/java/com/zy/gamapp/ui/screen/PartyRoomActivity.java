package com.zy.gamapp.ui.screen;

import live.LiveStatusManager;

/** Plain screen: 派对房间; leaving it leaves the room. */
public class PartyRoomActivity extends PlainScreenActivity {
    @Override
    protected String screenTitle() {
        return "派对房间";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveStatusManager.INSTANCE.leaveRoom();
    }
}
