/*
 * Holds the view id constants of the home feature, one static int per view, for use in id-based
 * view lookups. Each name maps to its own value, so names that differ only in case or underscores
 * stay separate ids. The declaration order follows neither the values nor the spelling of every
 * group, so no code should rely on either.
 */
package com.zy.gamapp.feature.home;

public final class R$id {
  /**
   * ageTv, age_item, tvAge, tv_age, ll_age and iv_age are six separate ids, so a lookup has to use
   * the exact name used in the layout.
   */
  public static final int ageTv = 2131361924;

  public static final int age_item = 2131361925;

  public static final int appbarLayout = 2131361986;

  public static final int banner = 2131362078;

  public static final int banner_person = 2131362090;

  /**
   * Declared after banner_person but with a smaller value, which is one reason the order of
   * declarations cannot stand in for the order of values.
   */
  public static final int bannerView = 2131362084;

  public static final int btn1 = 2131362182;

  public static final int btnNorCall = 2131362208;

  public static final int btnPrivateCall = 2131362209;

  public static final int btn_ll = 2131362241;

  public static final int button_container = 2131362255;

  /**
   * cardContainer and card_container differ only in spelling but have different values, so
   * swapping one for the other looks up a different view.
   */
  public static final int cardContainer = 2131362292;

  public static final int card_container = 2131362300;

  public static final int cl_bg = 2131362404;

  public static final int cl_view = 2131362423;

  public static final int confirm_btn = 2131362481;

  public static final int container = 2131362489;

  public static final int contentBgIv = 2131362496;

  public static final int contentContainer = 2131362498;

  /**
   * Only a constant; choosing the wrong one of two similar names gives a null lookup rather than a
   * compile error, since both are plain ints.
   */
  public static final int emptyControlVideo = 2131362761;

  public static final int exit_btn = 2131362797;

  public static final int faq_iv = 2131362894;

  public static final int fateView = 2131362898;

  public static final int fate_tv = 2131362900;

  public static final int filter_btn = 2131362919;

  public static final int fl_send_msg = 2131362954;

  public static final int fl_voice_click = 2131362957;

  public static final int free_tag_iv = 2131362995;

  public static final int free_tag_ll = 2131362996;

  public static final int genderIv = 2131363025;

  public static final int gender_tv = 2131363027;

  public static final int goddess_iv = 2131363112;

  public static final int goto_btn = 2131363115;

  public static final int head_iv = 2131363193;

  public static final int height_item = 2131363213;

  public static final int homeRefresh = 2131363230;

  public static final int homeTopView = 2131363231;

  /**
   * home_rcv and home_rv are distinct ids, two values apart.
   */
  public static final int home_rcv = 2131363233;

  public static final int home_rv = 2131363234;

  public static final int home_vp = 2131363237;

  public static final int hometown_item = 2131363238;

  public static final int iconImage1 = 2131363254;

  public static final int iconImage2 = 2131363255;

  public static final int iconImage3 = 2131363256;

  public static final int iconSvga = 2131363259;

  public static final int imageBackground1 = 2131363279;

  public static final int imageBackground2 = 2131363280;

  public static final int imageBackground3 = 2131363281;

  public static final int imageView1 = 2131363286;

  public static final int imageView2 = 2131363289;

  public static final int indicatorView = 2131363350;

  public static final int is_online = 2131363402;

  public static final int iv_age = 2131363783;

  public static final int iv_bg = 2131363800;

  public static final int iv_bg1 = 2131363801;

  public static final int iv_bg2 = 2131363802;

  public static final int iv_close = 2131363817;

  public static final int iv_fate = 2131363838;

  public static final int iv_filter = 2131363839;

  public static final int iv_head = 2131363865;

  /**
   * The _v2 ids, such as iv_head_v2, ivLiving_v2 and tv_name_v2, are their own constants and never
   * share a value with the id without the suffix.
   */
  public static final int iv_head_v2 = 2131363867;

  public static final int iv_like = 2131363886;

  public static final int iv_notice = 2131363906;

  /**
   * iv_null and tv_null are separate ids even though they share the same suffix.
   */
  public static final int iv_null = 2131363907;

  public static final int iv_rank = 2131363932;

  public static final int iv_real = 2131363933;

  public static final int iv_real_person = 2131363934;

  public static final int iv_search = 2131363952;

  public static final int iv_select = 2131363954;

  public static final int iv_vip = 2131363987;

  public static final int iv_voice = 2131363988;

  /**
   * The camel-case iv names that start here have values below the whole iv_ block above, even
   * though they are listed after it.
   */
  public static final int ivBackground = 2131363461;

  public static final int ivBanner = 2131363462;

  public static final int ivClose = 2131363478;

  public static final int ivDialogBackground = 2131363499;

  public static final int ivHead = 2131363553;

  public static final int ivHeaderHeart = 2131363564;

  public static final int ivIcon = 2131363571;

  public static final int ivLevelArrow = 2131363599;

  public static final int ivLiving = 2131363609;

  /**
   * Its value is one greater than ivLiving's, but nothing in this class relies on that, so it
   * should not be computed from that neighbour.
   */
  public static final int ivLiving_v2 = 2131363610;

  public static final int ivOnline = 2131363643;

  public static final int ivOpenFace = 2131363645;

  public static final int ivTextBenefitArrow = 2131363729;

  public static final int ivTitle = 2131363735;

  public static final int ivVideo = 2131363758;

  public static final int ivVideoBenefitArrow = 2131363759;

  public static final int ivVideoCardGift = 2131363760;

  public static final int ivVoiceBenefitArrow = 2131363763;

  public static final int job_item = 2131363992;

  public static final int labelView = 2131364005;

  public static final int layout = 2131364013;

  public static final int layout1 = 2131364014;

  public static final int layoutBenefitPanel = 2131364017;

  public static final int layoutLevels = 2131364021;

  public static final int layoutNewLevel = 2131364023;

  public static final int layoutOldLevel = 2131364024;

  public static final int layoutTextBenefit = 2131364028;

  public static final int layoutVideoBenefit = 2131364029;

  public static final int layoutVoiceBenefit = 2131364030;

  public static final int liveLayout = 2131364130;

  public static final int liveSvga = 2131364137;

  public static final int liveSvga_v2 = 2131364138;

  public static final int llNext = 2131364172;

  public static final int llOnline = 2131364173;

  public static final int llOpenFace = 2131364174;

  public static final int llSayHi = 2131364181;

  public static final int ll_age = 2131364203;

  public static final int ll_hi = 2131364230;

  public static final int ll_voice = 2131364255;

  public static final int mShadowLayout = 2131364317;

  public static final int mainRcv = 2131364332;

  public static final int mainTextView1 = 2131364333;

  public static final int mainTextView2 = 2131364334;

  public static final int mainTextView3 = 2131364335;

  public static final int manTopPagerView = 2131364344;

  public static final int match_card_tip_root = 2131364363;

  public static final int name_tv = 2131364573;

  public static final int nearby_iv = 2131364586;

  public static final int never_tip = 2131364601;

  public static final int newMessageLoopView = 2131364606;

  public static final int number_v2 = 2131364670;

  public static final int online_iv = 2131364713;

  /**
   * permissionBtn0, permission_btn and permissionPanel are three separate constants with three
   * different values.
   */
  public static final int permissionBtn0 = 2131364781;

  public static final int permissionPanel = 2131364783;

  public static final int permission_btn = 2131364786;

  public static final int permission_ll = 2131364788;

  public static final int recyclerView = 2131365074;

  public static final int reset_btn = 2131365129;

  public static final int same_city_iv = 2131365316;

  public static final int status_bar_view = 2131365568;

  public static final int subTextView1 = 2131365587;

  public static final int subTextView2 = 2131365588;

  public static final int subTextView3 = 2131365589;

  public static final int svgaImage1 = 2131365612;

  public static final int svgaImage2 = 2131365613;

  public static final int svgaImage3 = 2131365614;

  public static final int svga_player = 2131365626;

  public static final int svga_ripple = 2131365628;

  public static final int svga_start = 2131365630;

  public static final int tabLayout = 2131365649;

  public static final int tagView = 2131365661;

  public static final int taskBollView = 2131365696;

  public static final int task_guide_iv = 2131365703;

  public static final int text1 = 2131365714;

  public static final int text2 = 2131365715;

  public static final int text3 = 2131365716;

  public static final int text4 = 2131365717;

  public static final int text5 = 2131365718;

  public static final int text6 = 2131365719;

  public static final int text7 = 2131365720;

  public static final int text8 = 2131365721;

  public static final int textView15 = 2131365737;

  public static final int textView16 = 2131365738;

  public static final int textView18 = 2131365739;

  public static final int tip_tv = 2131365787;

  public static final int toolBar = 2131365821;

  public static final int topView = 2131365839;

  public static final int tvAge = 2131365878;

  public static final int tvAreaTag = 2131365889;

  public static final int tvBadgeLabel = 2131365893;

  public static final int tvBadgeLevel = 2131365894;

  public static final int tvCallNow = 2131365909;

  public static final int tvCity = 2131365928;

  public static final int tvConfirm = 2131365939;

  public static final int tvContent = 2131365940;

  public static final int tvEmptyBenefit = 2131365987;

  public static final int tvGiveUp = 2131366056;

  public static final int tvGo = 2131366058;

  public static final int tvHeadline = 2131366076;

  public static final int tvHeight = 2131366077;

  public static final int tvInfo_v2 = 2131366089;

  public static final int tvJobTag = 2131366101;

  public static final int tvLiving = 2131366123;

  public static final int tvLiving_v2 = 2131366124;

  public static final int tvLoopView = 2131366128;

  public static final int tvMainText = 2131366133;

  /**
   * tvName and tv_name are separate ids with different values, and so are tvAge and tv_age and
   * tvContent and tv_content.
   */
  public static final int tvName = 2131366166;

  public static final int tvNewLevel = 2131366168;

  public static final int tvNewLevelDesc = 2131366169;

  public static final int tvOldLevel = 2131366188;

  public static final int tvOldLevelDesc = 2131366189;

  public static final int tvOnline = 2131366192;

  public static final int tvOpenFace = 2131366193;

  public static final int tvOriginPrice1 = 2131366196;

  public static final int tvPrice = 2131366225;

  public static final int tvPrice1 = 2131366226;

  public static final int tvSayHi = 2131366298;

  public static final int tvStateIcon = 2131366329;

  public static final int tvStateMessage = 2131366330;

  public static final int tvSubText = 2131366334;

  public static final int tvTextBenefit = 2131366356;

  public static final int tvVideoBenefit = 2131366402;

  public static final int tvVoiceBenefit = 2131366410;

  public static final int tv_address = 2131366419;

  public static final int tv_age = 2131366434;

  public static final int tv_back = 2131366443;

  public static final int tv_close = 2131366476;

  public static final int tv_content = 2131366484;

  public static final int tv_count_down = 2131366489;

  public static final int tv_desc = 2131366495;

  public static final int tv_later = 2131366563;

  /**
   * Kept with the spelling tv_lke; a lookup has to use this exact name.
   */
  public static final int tv_lke = 2131366576;

  public static final int tv_location = 2131366578;

  public static final int tv_match_now = 2131366580;

  public static final int tv_name = 2131366595;

  public static final int tv_name_v2 = 2131366596;

  public static final int tv_null = 2131366609;

  public static final int tv_person = 2131366618;

  public static final int tv_rule = 2131366659;

  public static final int tv_second = 2131366663;

  public static final int tv_send_msg = 2131366667;

  public static final int tv_signature = 2131366673;

  public static final int tv_signature_v2 = 2131366674;

  public static final int tv_start = 2131366683;

  public static final int tv_title = 2131366702;

  public static final int tv_tricks = 2131366713;

  public static final int unread_tv = 2131366774;

  /**
   * vPlaceholder, view, view1 and view4 are plain distinct ids; sharing a prefix links none of
   * them.
   */
  public static final int vPlaceholder = 2131366834;

  public static final int value1_v2 = 2131366846;

  public static final int value2_v2 = 2131366848;

  public static final int videoTipTv = 2131366867;

  public static final int video_card_tv = 2131366870;

  public static final int video_player = 2131366877;

  public static final int video_rv = 2131366882;

  public static final int view = 2131366886;

  public static final int view1 = 2131366887;

  public static final int view4 = 2131366893;

  /**
   * Private, so the ids are used only as static constants and no R$id object is ever made.
   */
  private R$id() {}
}
