package com.zy.gamapp.business;

/** The gifts of one type, as ILiveHostService.loadGifts hands them to its GiftCallback. */
public class GiftWrapper {
}
