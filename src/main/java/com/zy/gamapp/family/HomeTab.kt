package com.zy.gamapp.family

/** A tab of the family plaza: its id (the family list's tabId) and its title. */
class HomeTab(val id: Int = 0, val remake: String = "")
