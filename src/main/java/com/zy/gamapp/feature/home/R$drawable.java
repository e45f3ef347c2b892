/*
 * Holds integer constants that name the home feature's drawable resources, so code refers to a
 * drawable through a field instead of a bare number. The class holds no state, and its private
 * constructor keeps it from being instantiated.
 */
package com.zy.gamapp.feature.home;

public final class R$drawable {
  public static final int ic_bg_video_card_gift_dialog = 2131231268;

  public static final int ic_match_card_notice = 2131231357;

  public static final int ic_video_card_gift_call_btn = 2131231400;

  public static final int zentetec_bg_filter_btn_border = 2131232269;

  public static final int zentetec_bg_home_top_default_1 = 2131232324;

  public static final int zentetec_bg_home_top_default_2 = 2131232325;

  public static final int zentetec_bg_home_top_default_3 = 2131232326;

  public static final int zentetec_bg_home_top_default_4 = 2131232327;

  public static final int zentetec_bg_home_tv = 2131232328;

  public static final int zentetec_bg_video_card_gift_give_up = 2131232478;

  public static final int zentetec_shape_open_location_bg = 2131233316;

  public static final int zentetec_shape_open_nearby = 2131233317;

  /**
   * Private, so the fields are reached only statically and no instance can exist.
   */
  private R$drawable() {}
}
