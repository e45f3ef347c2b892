/*
 * Holds the integer ids of the home feature's layout files, which are passed to layout inflation
 * in place of file names. Several screens have a base layout and a _v2 one, and each has its own
 * id. The class is never instantiated and holds no mutable state.
 */
package com.zy.gamapp.feature.home;

public final class R$layout {
  /**
   * The _methon variant below has its own id, so inflating one never yields the other.
   */
  public static final int activity_fate_match = 2131558494;

  public static final int activity_fate_match_methon = 2131558495;

  public static final int dialog_exit = 2131558742;

  public static final int dialog_fate_match = 2131558752;

  public static final int dialog_fragment_charm_level_up = 2131558758;

  public static final int dialog_home_user_filter = 2131558776;

  public static final int dialog_match_card_tip = 2131558804;

  public static final int dialog_video_card_gift = 2131558864;

  /**
   * dialog_video_match and dialog_video_match_call_state are separate layouts with consecutive
   * values, and neither includes the other through these ids.
   */
  public static final int dialog_video_match = 2131558865;

  public static final int dialog_video_match_call_state = 2131558866;

  public static final int dialogs_matcher_fate = 2131558875;

  public static final int dialogs_today_fate = 2131558879;

  public static final int fragment_home_beauty_user = 2131558945;

  public static final int fragment_home_child = 2131558946;

  public static final int fragment_home_new_person = 2131558947;

  public static final int fragment_men_home = 2131558958;

  public static final int fragment_men_home_newui = 2131558959;

  public static final int fragment_near_by_male = 2131558962;

  public static final int item_empty_search = 2131559101;

  public static final int item_fate_view = 2131559125;

  public static final int item_home_beaty_user = 2131559145;

  public static final int item_home_new_person_image = 2131559146;

  public static final int item_home_new_person_video = 2131559147;

  /**
   * item_home_top and item_home_top_v2 are two layouts, so the choice between the two designs is
   * made by which constant is passed.
   */
  public static final int item_home_top = 2131559148;

  public static final int item_home_top_v2 = 2131559149;

  public static final int item_main_fate_top = 2131559189;

  public static final int item_main_top = 2131559190;

  public static final int item_man_top_pager = 2131559192;

  public static final int item_man_top_pager_v2 = 2131559193;

  /**
   * item_nearby, item_nearby_v2 and the other item_nearby ids each name a separate layout, so
   * changing one layout leaves the others as they are.
   */
  public static final int item_nearby = 2131559216;

  public static final int item_nearby_banner_entry = 2131559217;

  public static final int item_nearby_male_user = 2131559218;

  public static final int item_nearby_recommend = 2131559219;

  public static final int item_nearby_v2 = 2131559220;

  public static final int item_text_header = 2131559277;

  public static final int item_today_fate = 2131559281;

  public static final int layout_banner_view = 2131559315;

  public static final int layout_home_top = 2131559348;

  public static final int layout_home_top_v2 = 2131559349;

  public static final int layout_new_message_loop_view = 2131559360;

  public static final int layout_recommend_header = 2131559363;

  public static final int layout_task_guide_iv = 2131559378;

  public static final int view_fate = 2131559705;

  /**
   * Private, so the constants are reached only statically.
   */
  private R$layout() {}
}
