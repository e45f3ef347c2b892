package com.zy.gamlib.bean;

/** The result of a recharge, handed to the live room (no member is read yet). */
public class RechargeResponse {
}
