package com.zy.gamapp.ui.voiceroom.bean

/** The user's own party room: its number, title and cover. */
class MyRoomItem(val partyNo: Long = 0, val partyTitle: String? = null, val partyAvatar: String? = null)
