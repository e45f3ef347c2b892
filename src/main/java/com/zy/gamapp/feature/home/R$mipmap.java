/*
 * Holds integer ids for the home feature's mipmap images, which are referenced wherever an icon id
 * is expected. Several images come as nor/pre or play/stop pairs, and code picks one constant or
 * the other.
 */
package com.zy.gamapp.feature.home;

public final class R$mipmap {
  public static final int ic_home_voice_play = 2131755068;

  public static final int ic_home_voice_stop = 2131755069;

  public static final int ic_kefu = 2131755075;

  /**
   * The nor and pre images are separate resources with their own ids, so showing a different state
   * means setting a different constant.
   */
  public static final int nearby_like_nor = 2131755472;

  public static final int nearby_like_pre = 2131755473;

  public static final int zentetec_ic_free_tag1 = 2131755825;

  public static final int zentetec_ic_home_beauty_chat = 2131755894;

  public static final int zentetec_ic_home_beauty_video = 2131755896;

  public static final int zentetec_ic_home_filter = 2131755899;

  public static final int zentetec_ic_loading_man = 2131755992;

  public static final int zentetec_ic_loading_women = 2131755995;

  /**
   * Separate from the nearby_like pair above, with its own distinct values.
   */
  public static final int zentetec_like_nor = 2131756380;

  public static final int zentetec_like_pre = 2131756381;

  private R$mipmap() {}
}
