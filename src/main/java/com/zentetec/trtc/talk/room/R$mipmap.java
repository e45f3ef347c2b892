/*
 * Maps mipmap image resource names to fixed int ids, in the shape of Android's generated R.mipmap
 * nested class, so other code can pass an id wherever an image resource is expected. Every member
 * is a compile-time constant. The class holds no state and cannot be instantiated, so reading
 * these fields is its only use. The values rise strictly as the field names sort alphabetically,
 * and no two fields share a value.
 */
package com.zentetec.trtc.talk.room;

public final class R$mipmap {
  /**
   * These are static final ints with constant initializers, so Java copies each value into the
   * calling code at compile time. Editing a number here does not reach callers that are already
   * compiled; they keep the old id until they are rebuilt. The seven sound effect thumbnails run
   * consecutively from 2131755017 to 2131755023.
   */
  public static final int bg_sound_effect_thumb_hall = 2131755017;
  
  public static final int bg_sound_effect_thumb_ktv = 2131755018;
  
  public static final int bg_sound_effect_thumb_original = 2131755019;
  
  public static final int bg_sound_effect_thumb_pop = 2131755020;
  
  public static final int bg_sound_effect_thumb_rock = 2131755021;
  
  public static final int bg_sound_effect_thumb_small_room = 2131755022;
  
  public static final int bg_sound_effect_thumb_studio = 2131755023;
  
  /**
   * The game_ entries form one consecutive block, 2131755027 through 2131755038, above every sound
   * effect thumbnail id.
   */
  public static final int game_bg_start = 2131755027;
  
  public static final int game_billiards_battle_logo = 2131755028;
  
  public static final int game_btn_exit = 2131755029;
  
  public static final int game_btn_exit_bg = 2131755030;
  
  public static final int game_btn_ready = 2131755031;
  
  public static final int game_btn_start_bg = 2131755032;
  
  public static final int game_ic_close = 2131755033;
  
  public static final int game_ic_fullscreen = 2131755034;
  
  public static final int game_ic_host_badge = 2131755035;
  
  public static final int game_ic_invite_player = 2131755036;
  
  public static final int game_ic_kick_player = 2131755037;
  
  public static final int game_ic_vs = 2131755038;
  
  /**
   * The ic_game_ ids sit apart from the game_ block because ordering follows the full name, and
   * "ic_" sorts after "game_".
   */
  public static final int ic_game_billiards = 2131755062;
  
  public static final int ic_game_gobang = 2131755063;
  
  public static final int ic_game_ready = 2131755064;
  
  public static final int ic_online_count = 2131755088;
  
  public static final int ic_paipai_result_title_arrow = 2131755089;
  
  /**
   * Each party tab icon comes as a normal and selected pair whose values differ by exactly one.
   * For example, ic_party_game_normal_v2 is 2131755090 and ic_party_game_selected_v2 is
   * 2131755091.
   */
  public static final int ic_party_game_normal_v2 = 2131755090;
  
  public static final int ic_party_game_selected_v2 = 2131755091;
  
  public static final int ic_party_karaoke_normal_v2 = 2131755093;
  
  public static final int ic_party_karaoke_selected_v2 = 2131755094;
  
  public static final int ic_party_multi_normal_v2 = 2131755095;
  
  public static final int ic_party_multi_selected_v2 = 2131755096;
  
  public static final int ic_party_mythical_normal_v2 = 2131755097;
  
  public static final int ic_party_mythical_selected_v2 = 2131755098;
  
  public static final int ic_party_paipai_normal_v2 = 2131755099;
  
  public static final int ic_party_paipai_selected_v2 = 2131755100;
  
  public static final int ic_singing_karaoke = 2131755129;
  
  public static final int ic_singing_more_control = 2131755130;
  
  public static final int ic_singing_playing = 2131755131;
  
  public static final int icon_voice_room_player_empty = 2131755459;
  
  public static final int xun_ic_paipai_datetime = 2131755488;
  
  public static final int xun_ic_seat_vip = 2131755491;
  
  public static final int xun_ic_vurtal_seat = 2131755492;
  
  public static final int zentetec_bg_mythical_tab_personal_selected = 2131755510;
  
  public static final int zentetec_bg_mythical_tab_room_selected = 2131755512;
  
  /**
   * The noble empty, plain empty, lock and lock copy seat placeholders are four consecutive ids,
   * 2131755543 to 2131755546.
   */
  public static final int zentetec_common_default_noble_seat_empty = 2131755543;
  
  public static final int zentetec_common_default_seat_empty = 2131755544;
  
  public static final int zentetec_common_default_seat_lock = 2131755545;
  
  public static final int zentetec_common_default_seat_lock_copy = 2131755546;
  
  public static final int zentetec_head_default = 2131755567;
  
  public static final int zentetec_ic_add_profile_photo = 2131755572;
  
  public static final int zentetec_ic_agree_right = 2131755574;
  
  public static final int zentetec_ic_apply_close = 2131755583;
  
  public static final int zentetec_ic_apply_open = 2131755584;
  
  public static final int zentetec_ic_apply_view = 2131755585;
  
  public static final int zentetec_ic_bg_paipai = 2131755621;
  
  public static final int zentetec_ic_btn_disagree = 2131755628;
  
  public static final int zentetec_ic_close_charge = 2131755666;
  
  public static final int zentetec_ic_close_white = 2131755670;
  
  public static final int zentetec_ic_diamond_blue = 2131755705;
  
  public static final int zentetec_ic_fancy_icon = 2131755777;
  
  public static final int zentetec_ic_frame_warning = 2131755823;
  
  public static final int zentetec_ic_gender_famale_pink = 2131755830;
  
  public static final int zentetec_ic_gender_male_blue = 2131755832;
  
  public static final int zentetec_ic_invite_take_seat_user_background = 2131755946;
  
  public static final int zentetec_ic_man_default_head = 2131756025;
  
  public static final int zentetec_ic_man_small = 2131756027;
  
  /**
   * The three mythical rank ids are consecutive, 2131756049 to 2131756051, so rank n equals
   * 2131756048 plus n for n from 1 to 3. Any arithmetic relying on that holds only while the
   * values stay contiguous.
   */
  public static final int zentetec_ic_mythical_rank_1 = 2131756049;
  
  public static final int zentetec_ic_mythical_rank_2 = 2131756050;
  
  public static final int zentetec_ic_mythical_rank_3 = 2131756051;
  
  public static final int zentetec_ic_paipai_relationship_header = 2131756091;
  
  public static final int zentetec_ic_party_edit = 2131756092;
  
  /**
   * The name keeps the spelling "eixt" as declared, and all three menu entries use it. A caller
   * must use this exact spelling, since the field name is the only handle on the value.
   */
  public static final int zentetec_ic_party_eixt_menu1 = 2131756093;
  
  public static final int zentetec_ic_party_eixt_menu2 = 2131756094;
  
  public static final int zentetec_ic_party_eixt_menu3 = 2131756095;
  
  public static final int zentetec_ic_party_faq = 2131756096;
  
  public static final int zentetec_ic_party_img_board = 2131756097;
  
  public static final int zentetec_ic_party_invite_take_on_seat = 2131756098;
  
  public static final int zentetec_ic_party_msg = 2131756099;
  
  public static final int zentetec_ic_party_share = 2131756100;
  
  public static final int zentetec_ic_party_type_nor = 2131756102;
  
  public static final int zentetec_ic_party_type_sel = 2131756103;
  
  public static final int zentetec_ic_recent_party_like = 2131756145;
  
  public static final int zentetec_ic_recent_party_unlike = 2131756146;
  
  public static final int zentetec_ic_room_badge = 2131756168;
  
  public static final int zentetec_ic_room_dress = 2131756169;
  
  public static final int zentetec_ic_room_more_menu = 2131756171;
  
  public static final int zentetec_ic_search_id = 2131756178;
  
  public static final int zentetec_ic_search_userid = 2131756179;
  
  public static final int zentetec_ic_share_family = 2131756184;
  
  public static final int zentetec_ic_share_friend = 2131756185;
  
  public static final int zentetec_ic_share_link = 2131756188;
  
  public static final int zentetec_ic_share_space = 2131756190;
  
  public static final int zentetec_ic_share_wechat = 2131756191;
  
  /**
   * The pitch minus and plus ids are adjacent, 2131756199 and 2131756200, as are song disable and
   * song enable at 2131756201 and 2131756202.
   */
  public static final int zentetec_ic_sing_pitch_minus = 2131756199;
  
  public static final int zentetec_ic_sing_pitch_plus = 2131756200;
  
  public static final int zentetec_ic_song_disable = 2131756201;
  
  public static final int zentetec_ic_song_enable = 2131756202;
  
  public static final int zentetec_ic_voice = 2131756303;
  
  public static final int zentetec_ic_voice_room_tag1 = 2131756308;
  
  public static final int zentetec_ic_voice_seat_default = 2131756309;
  
  public static final int zentetec_ic_women_small = 2131756333;
  
  public static final int zentetec_icon_gift_arrow = 2131756358;
  
  /**
   * This field and zentetec_room_mxunta_ic_disable_img are distinct fields with distinct values,
   * 2131756509 and 2131756515, despite their similar wording.
   */
  public static final int zentetec_room_disable_mxunta_ic_img = 2131756509;
  
  public static final int zentetec_room_icon_mythical_damage_rank = 2131756510;
  
  public static final int zentetec_room_icon_mythical_hall = 2131756511;
  
  public static final int zentetec_room_icon_mythical_record = 2131756512;
  
  public static final int zentetec_room_icon_mythical_strategy = 2131756513;
  
  public static final int zentetec_room_monter1 = 2131756514;
  
  public static final int zentetec_room_mxunta_ic_disable_img = 2131756515;
  
  public static final int zentetec_room_mxunta_ic_enable_img = 2131756516;
  
  /**
   * The name is spelled "gitf" as declared, so any other spelling fails to compile.
   */
  public static final int zentetec_room_zentetec_view_icon_gitf_value = 2131756517;
  
  public static final int zentetec_talk_chat_icon_seat_gift = 2131756524;
  
  public static final int zentetec_view_bg_talk_live_room = 2131756534;
  
  public static final int zentetec_view_icon_announcement = 2131756535;
  
  public static final int zentetec_view_icon_announcement_edit = 2131756536;
  
  public static final int zentetec_view_icon_default_avatar = 2131756537;
  
  public static final int zentetec_view_icon_family = 2131756538;
  
  public static final int zentetec_view_icon_mxunta_ic_disable = 2131756539;
  
  public static final int zentetec_view_icon_mxunta_ic_enable = 2131756540;
  
  public static final int zentetec_view_icon_online_member = 2131756541;
  
  public static final int zentetec_view_room_zentetec_ic_mxunta_ic_disable = 2131756542;
  
  /**
   * The private constructor is the class's only constructor, so no instance can be made outside
   * it, and the fields are read only through the class name.
   */
  private R$mipmap() {}
}
