package com.zy.gamapp.base;

/** Hands back the gifts ILiveHostService.loadGifts loads. */
public interface GiftCallback<T> {
}
