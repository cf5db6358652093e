/*
 * Defines one final class of 2574 int constants that name view IDs, and no member changes once the
 * class is loaded. The values run one apart, from index 0 at ALT to index 2573 at zipEditText, and
 * the names are sorted by character code. Capital letters (0x41 to 0x5A) sort before the
 * underscore (0x5F), which sorts before lowercase letters (0x61 and up). Each field is static
 * final with a literal, so javac copies the number into every class that reads it, and a changed
 * value reaches only callers that are recompiled.
 */
package com.dalnovel.point;

/**
 * Holds the view ID constants for the com.dalnovel.point package. Each value packs three fields into
 * one int, as 0xPPTTEEEE: the package byte, the resource type byte, and a 16-bit entry index. The
 * first value, 2131361792, is 0x7F0A0000, which gives package 0x7F, type 0x0A and entry 0. Every
 * later constant is that base plus its entry index. Code compares these values against view IDs
 * and tag keys, so two names must never share a value. A value must also keep its 0x7F0A prefix,
 * or it would point at another package or resource type.
 */
public final class R$id {
  /**
   * Every value here has top byte 0x7F, so the sign bit is clear and each int is positive.
   * Comparing two IDs with < or > therefore gives the same order as comparing their unsigned hex
   * forms.
   */
  public static final int ALT = 2131361792;

  /**
   * Index 1: 2131361793 − 2131361792 = 1, giving 0x7F0A0001. BOTTOM_END comes before BOTTOM_START
   * because E (0x45) sorts before S (0x53).
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * Index 3. This mixed-case name follows BOTTOM_START because the second characters compare as O
   * (0x4F) against a (0x61), and capitals sort first. The four BaseQuickAdapter_ names hold
   * indices 3 through 6.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * Index 7 (0x7F0A0007). A static final int with a literal is a constant expression, so it may
   * serve as a case label, and javac rejects a switch in which two labels share a number.
   */
  public static final int CTRL = 2131361799;

  public static final int FUNCTION = 2131361800;

  public static final int FixedBehind = 2131361801;

  public static final int FixedFront = 2131361802;

  /**
   * Index 11, hex 0x7F0A000B. If passed as the key to View.setTag(int, Object), Android accepts it
   * because the top byte, 0x7F, is not below 2. That method throws IllegalArgumentException for
   * keys whose top byte is 0 or 1.
   */
  public static final int IS_VIEW_FADING_TAG = 2131361803;

  public static final int META = 2131361804;

  /**
   * Index 13 follows META at 12. Both start with M, and the second characters compare as E (0x45)
   * before a (0x61).
   */
  public static final int MatchLayout = 2131361805;

  public static final int NO_DEBUG = 2131361806;

  public static final int SHIFT = 2131361807;

  public static final int SHOW_ALL = 2131361808;

  public static final int SHOW_PATH = 2131361809;

  public static final int SHOW_PROGRESS = 2131361810;

  public static final int SYM = 2131361811;

  /**
   * Index 20 (0x7F0A0014). The all-lowercase scale further down is a separate entry at index 1549
   * (0x7F0A060D), so a lookup by name must keep the capital S to reach this value.
   */
  public static final int Scale = 2131361812;

  /**
   * The seven TANGRAM_ names take indices 21 through 27. The lowercase tangram_ names sit much
   * later, from index 1729, because lowercase letters sort after every capital.
   */
  public static final int TANGRAM_BANNER_FOOTER_ID = 2131361813;

  public static final int TANGRAM_BANNER_HEADER_ID = 2131361814;

  public static final int TANGRAM_BANNER_ID = 2131361815;

  public static final int TANGRAM_BANNER_INDICATOR_POS = 2131361816;

  public static final int TANGRAM_LINEAR_SCROLL_POS = 2131361817;

  public static final int TANGRAM_VIEW_CONTAINER_ID = 2131361818;

  /**
   * Index 27, hex 0x7F0A001B. Used as a View.setTag key, it passes the top-byte check that every
   * 0x7F-prefixed value here meets.
   */
  public static final int TANGRAM_VIEW_HOLDER_TAG = 2131361819;

  public static final int TOP_END = 2131361820;

  public static final int TOP_START = 2131361821;

  /**
   * Index 30 (0x7F0A001E) is the last name that begins with a capital letter. Every name after
   * this point begins with a lowercase letter.
   */
  public static final int Translate = 2131361822;

  /**
   * Index 31: 2131361823 − 2131361792 = 31. This is the first lowercase name, since lowercase
   * codes (0x61 and up) exceed all capital codes (0x41 to 0x5A).
   */
  public static final int ab_app_bar = 2131361823;

  public static final int abl_category_goods = 2131361824;

  public static final int abl_edition = 2131361825;

  public static final int abl_goods_details = 2131361826;

  public static final int abl_limit_sale = 2131361827;

  public static final int accelerate = 2131361828;

  public static final int accessibility_action_clickable_span = 2131361829;

  /**
   * The 32 custom actions fill indices 38 to 69 in text order, not numeric order. _0 is 38, _1 is
   * 39, _10 through _19 are 40 to 49, and _2 comes only at 50. Code that starts from a number must
   * look the ID up by name, not add the number to a base.
   */
  public static final int accessibility_custom_action_0 = 2131361830;

  public static final int accessibility_custom_action_1 = 2131361831;

  public static final int accessibility_custom_action_10 = 2131361832;

  public static final int accessibility_custom_action_11 = 2131361833;

  public static final int accessibility_custom_action_12 = 2131361834;

  public static final int accessibility_custom_action_13 = 2131361835;

  public static final int accessibility_custom_action_14 = 2131361836;

  public static final int accessibility_custom_action_15 = 2131361837;

  public static final int accessibility_custom_action_16 = 2131361838;

  public static final int accessibility_custom_action_17 = 2131361839;

  public static final int accessibility_custom_action_18 = 2131361840;

  public static final int accessibility_custom_action_19 = 2131361841;

  /**
   * Index 50: 2131361842 − 2131361792 = 50. Ten entries, _10 to _19, lie between _1 (39) and _2
   * (50), since after the shared prefix the character 1 sorts before 2 whatever follows it.
   */
  public static final int accessibility_custom_action_2 = 2131361842;

  public static final int accessibility_custom_action_20 = 2131361843;

  public static final int accessibility_custom_action_21 = 2131361844;

  public static final int accessibility_custom_action_22 = 2131361845;

  public static final int accessibility_custom_action_23 = 2131361846;

  public static final int accessibility_custom_action_24 = 2131361847;

  public static final int accessibility_custom_action_25 = 2131361848;

  public static final int accessibility_custom_action_26 = 2131361849;

  public static final int accessibility_custom_action_27 = 2131361850;

  public static final int accessibility_custom_action_28 = 2131361851;

  public static final int accessibility_custom_action_29 = 2131361852;

  public static final int accessibility_custom_action_3 = 2131361853;

  public static final int accessibility_custom_action_30 = 2131361854;

  public static final int accessibility_custom_action_31 = 2131361855;

  public static final int accessibility_custom_action_4 = 2131361856;

  public static final int accessibility_custom_action_5 = 2131361857;

  public static final int accessibility_custom_action_6 = 2131361858;

  public static final int accessibility_custom_action_7 = 2131361859;

  public static final int accessibility_custom_action_8 = 2131361860;

  /**
   * Index 69, the last custom action. _3 is 61, _30 and _31 are 62 and 63, and _4 through _9 run
   * from 64 to 69.
   */
  public static final int accessibility_custom_action_9 = 2131361861;

  /**
   * Index 70. action0 comes before action_bar because the digit 0 (0x30) sorts before the
   * underscore (0x5F).
   */
  public static final int action0 = 2131361862;

  public static final int action_bar = 2131361863;

  public static final int action_bar_activity_content = 2131361864;

  public static final int action_bar_container = 2131361865;

  /**
   * Index 74, hex 0x7F0A004A: 2131361866 − 2131361792 = 74.
   */
  public static final int action_bar_root = 2131361866;

  public static final int action_bar_spinner = 2131361867;

  public static final int action_bar_subtitle = 2131361868;

  public static final int action_bar_title = 2131361869;

  public static final int action_container = 2131361870;

  public static final int action_context_bar = 2131361871;

  public static final int action_divider = 2131361872;

  public static final int action_image = 2131361873;

  public static final int action_menu_divider = 2131361874;

  public static final int action_menu_presenter = 2131361875;

  public static final int action_mode_bar = 2131361876;

  public static final int action_mode_bar_stub = 2131361877;

  public static final int action_mode_close_button = 2131361878;

  public static final int action_text = 2131361879;

  public static final int actions = 2131361880;

  public static final int activity_chooser_view_content = 2131361881;

  /**
   * Index 90 (0x7F0A005A). A name that is a prefix of others sorts first, so add comes before
   * addManuallyImage at 91 and add_feedback_et at 94.
   */
  public static final int add = 2131361882;

  public static final int addManuallyImage = 2131361883;

  public static final int addManuallyParentView = 2131361884;

  public static final int addManuallyText = 2131361885;

  public static final int add_feedback_et = 2131361886;

  public static final int add_new_address_button = 2131361887;

  public static final int add_new_card = 2131361888;

  public static final int addressBookBackArrowImageView = 2131361889;

  public static final int addressBookHeaderLayout = 2131361890;

  public static final int addressBookParentView = 2131361891;

  public static final int addressBookRecyclerView = 2131361892;

  public static final int addressBookTitleTextView = 2131361893;

  public static final int addressLayout = 2131361894;

  public static final int addressLine1 = 2131361895;

  public static final int addressLine2 = 2131361896;

  public static final int addressLine2EditText = 2131361897;

  public static final int addressReviewEditText = 2131361898;

  public static final int address_book_city_state_zip_tv = 2131361899;

  public static final int address_book_current_location_tv = 2131361900;

  public static final int address_book_first_line_tv = 2131361901;

  public static final int address_book_header_container = 2131361902;

  public static final int address_book_invalid_tv = 2131361903;

  public static final int address_book_left_tab_tv = 2131361904;

  public static final int address_book_left_tab_view = 2131361905;

  public static final int address_book_parent_view = 2131361906;

  public static final int address_book_right_tab_tv = 2131361907;

  public static final int address_book_right_tab_view = 2131361908;

  public static final int address_book_second_line_tv = 2131361909;

  public static final int address_book_ship_to_tv = 2131361910;

  public static final int address_book_underline_container = 2131361911;

  public static final int adjust_height = 2131361912;

  public static final int adjust_width = 2131361913;

  public static final int alertTitle = 2131361914;

  public static final int alert_body = 2131361915;

  public static final int alert_header = 2131361916;

  public static final int alert_icon = 2131361917;

  public static final int aligned = 2131361918;

  /**
   * Index 127, hex 0x7F0A007F, and the next constant, always, is 128 or 0x7F0A0080. The low byte
   * passing 0x7F changes nothing else, because the whole 16-bit entry field simply counts upward.
   */
  public static final int all = 2131361919;

  public static final int always = 2131361920;

  /**
   * Index 129: 2131361921 − 2131361792 = 129. The five amp_eeInfo_ names take 129 to 133, ordered
   * by the character after the shared prefix: b, i, then t.
   */
  public static final int amp_eeInfo_btn_copyDeviceId = 2131361921;

  public static final int amp_eeInfo_btn_copyUserId = 2131361922;

  public static final int amp_eeInfo_iv_close = 2131361923;

  public static final int amp_eeInfo_tv_deviceId = 2131361924;

  public static final int amp_eeInfo_tv_userId = 2131361925;

  public static final int animateToEnd = 2131361926;

  public static final int animateToStart = 2131361927;

  public static final int app_bar_layout = 2131361928;

  public static final int arb_reviewer_goods = 2131361929;

  public static final int arc = 2131361930;

  public static final int asConfigured = 2131361931;

  public static final int async = 2131361932;

  public static final int auth_fragment_host = 2131361933;

  public static final int authorization_link = 2131361934;

  public static final int auto = 2131361935;

  /**
   * Index 144 (0x7F0A0090). autoComplete, autoCompleteTextView, autoCompleteToEnd and
   * autoCompleteToStart take 144 to 147. TextView precedes ToEnd because e (0x65) sorts before o
   * (0x6F).
   */
  public static final int autoComplete = 2131361936;

  public static final int autoCompleteTextView = 2131361937;

  public static final int autoCompleteToEnd = 2131361938;

  public static final int autoCompleteToStart = 2131361939;

  public static final int automatic = 2131361940;

  /**
   * Index 149: 2131361941 − 2131361792 = 149, which is 0x95 in the entry field.
   */
  public static final int az_list = 2131361941;

  public static final int b_center = 2131361942;

  public static final int b_left = 2131361943;

  public static final int b_right = 2131361944;

  public static final int ba_terms_text = 2131361945;

  public static final int back = 2131361946;

  public static final int backArrowImageView = 2131361947;

  public static final int backButtonWidthOffsetSpace = 2131361948;

  public static final int back_arrow = 2131361949;

  public static final int back_tiny = 2131361950;

  public static final int background = 2131361951;

  public static final int background_style_default = 2131361952;

  public static final int background_style_ripple = 2131361953;

  public static final int background_style_static = 2131361954;

  public static final int backward = 2131361955;

  public static final int balance_amount_tv = 2131361956;

  public static final int bank_name = 2131361957;

  /**
   * Index 166 (0xA6). The seven banner_ names after it take 167 to 173 and stay in one run,
   * because no other name falls between banner and banner_ in sort order.
   */
  public static final int banner = 2131361958;

  public static final int banner_account_ad = 2131361959;

  public static final int banner_category = 2131361960;

  public static final int banner_checkout_succ = 2131361961;

  /**
   * Index 170, hex 0x7F0A00AA. Used as a View.setTag key, it clears the check that rejects values
   * below 0x02000000.
   */
  public static final int banner_data_key = 2131361962;

  public static final int banner_online_pay = 2131361963;

  public static final int banner_pos_key = 2131361964;

  public static final int banner_result_pay = 2131361965;

  public static final int barrier = 2131361966;

  /**
   * Index 175 (0xAF). barrier at 174 comes first because a name that is a prefix of another sorts
   * ahead of it.
   */
  public static final int barrier_tag = 2131361967;

  public static final int baseline = 2131361968;

  public static final int battery_level = 2131361969;

  public static final int battery_time_layout = 2131361970;

  public static final int beginOnFirstDraw = 2131361971;

  public static final int beginning = 2131361972;

  public static final int black = 2131361973;

  public static final int blocking = 2131361974;

  public static final int blue = 2131361975;

  public static final int bnv_main_bar = 2131361976;

  public static final int body_container = 2131361977;

  /**
   * Index 186, hex 0x7F0A00BA. bottomScrollView (187) and bottomSheetLayout (188) come before
   * bottom_break (189) because capital S (0x53) sorts before the underscore.
   */
  public static final int bottom = 2131361978;

  public static final int bottomScrollView = 2131361979;

  public static final int bottomSheetLayout = 2131361980;

  public static final int bottom_break = 2131361981;

  public static final int bottom_line = 2131361982;

  public static final int bottom_nar_bar = 2131361983;

  public static final int bottom_navigation_bar_container = 2131361984;

  public static final int bottom_navigation_bar_item_container = 2131361985;

  public static final int bottom_navigation_bar_overLay = 2131361986;

  public static final int bottom_padding = 2131361987;

  public static final int bottom_progress = 2131361988;

  public static final int bottom_seek_progress = 2131361989;

  public static final int bottom_sheet_container = 2131361990;

  public static final int bounce = 2131361991;

  public static final int box_count = 2131361992;

  public static final int brightness_progressbar = 2131361993;

  public static final int browser_actions_header_text = 2131361994;

  public static final int browser_actions_menu_item_icon = 2131361995;

  public static final int browser_actions_menu_item_text = 2131361996;

  public static final int browser_actions_menu_items = 2131361997;

  public static final int browser_actions_menu_view = 2131361998;

  /**
   * Index 207 (2131361999 − 2131361792). btnCancel, btnCheck and btnOk take 207 to 209, ahead of
   * every btn_ name, because C and O are capitals.
   */
  public static final int btnCancel = 2131361999;

  public static final int btnCheck = 2131362000;

  public static final int btnOk = 2131362001;

  /**
   * Index 210. The digit 7 (0x37) puts this before btn_apply at 211, since after the underscore
   * digits sort ahead of all letters.
   */
  public static final int btn_72hour_see_more = 2131362002;

  public static final int btn_apply = 2131362003;

  public static final int btn_cancel = 2131362004;

  public static final int btn_commit = 2131362005;

  public static final int btn_confirm = 2131362006;

  public static final int btn_continue_shopping = 2131362007;

  public static final int btn_conversion_options = 2131362008;

  public static final int btn_delete = 2131362009;

  public static final int btn_dialog_submit = 2131362010;

  public static final int btn_login = 2131362011;

  public static final int btn_modify_submit = 2131362012;

  public static final int btn_move_to_wishlist = 2131362013;

  public static final int btn_negative = 2131362014;

  public static final int btn_positive = 2131362015;

  public static final int btn_reloading = 2131362016;

  public static final int btn_return_home = 2131362017;

  public static final int btn_save = 2131362018;

  public static final int btn_send_sms = 2131362019;

  public static final int btn_setting_net = 2131362020;

  public static final int btn_skip = 2131362021;

  public static final int btn_verify = 2131362022;

  public static final int btn_view_order = 2131362023;

  public static final int buf_text = 2131362024;

  /**
   * Index 233, hex 0x7F0A00E9. buttonPanel and buttonText (234 and 235) come before
   * button_alternate_login (236) because P and T sort before the underscore.
   */
  public static final int button = 2131362025;

  public static final int buttonPanel = 2131362026;

  public static final int buttonText = 2131362027;

  public static final int button_alternate_login = 2131362028;

  public static final int button_save_address = 2131362029;

  public static final int button_session_text = 2131362030;

  public static final int button_space_wrapper = 2131362031;

  public static final int button_wrapper = 2131362032;

  public static final int buy_now = 2131362033;

  /**
   * Index 242. bwv_default and bwv_ins_login take 242 and 243, d before i.
   */
  public static final int bwv_default = 2131362034;

  public static final int bwv_ins_login = 2131362035;

  /**
   * Index 244. c_card sorts before cache_measures (245) because the underscore (0x5F) is lower
   * than a (0x61).
   */
  public static final int c_card = 2131362036;

  public static final int cache_measures = 2131362037;

  public static final int cancel_action = 2131362038;

  public static final int cancel_button = 2131362039;

  public static final int cardView_input_address_container = 2131362040;

  public static final int cardView_rec_address_container = 2131362041;

  public static final int cardView_source_container = 2131362042;

  public static final int card_type_tv = 2131362043;

  public static final int cart_details_layout = 2131362044;

  public static final int cart_item_rv = 2131362045;

  public static final int cart_list_parent_container = 2131362046;

  /**
   * Index 255 fills the low byte (0x7F0A00FF), and cb_cart_promotion at 256 becomes 0x7F0A0100.
   * The carry lands in the upper byte of the 16-bit entry field and leaves the 0x7F and 0x0A bytes
   * untouched.
   */
  public static final int cb_cart_goods = 2131362047;

  public static final int cb_cart_promotion = 2131362048;

  public static final int cb_edit_all = 2131362049;

  public static final int cb_host = 2131362050;

  public static final int cb_normal_mode_all = 2131362051;

  public static final int cb_protocol = 2131362052;

  public static final int cb_save_card = 2131362053;

  public static final int cb_select = 2131362054;

  public static final int cb_select_balance = 2131362055;

  public static final int cb_select_coupon = 2131362056;

  public static final int cb_select_integral = 2131362057;

  public static final int cb_selected_address = 2131362058;

  /**
   * Index 267 (0x7F0A010B). center, centerCrop, centerInside, center_horizontal and
   * center_vertical run from 267 to 271.
   */
  public static final int center = 2131362059;

  public static final int centerCrop = 2131362060;

  public static final int centerInside = 2131362061;

  public static final int center_horizontal = 2131362062;

  public static final int center_vertical = 2131362063;

  public static final int chain = 2131362064;

  public static final int chains = 2131362065;

  public static final int challengeInfoHeaderTextView = 2131362066;

  public static final int challengeInfoLabelTextView = 2131362067;

  public static final int challengeInfoTextView = 2131362068;

  public static final int change_order = 2131362069;

  public static final int chat_window_button = 2131362070;

  public static final int chat_window_progress = 2131362071;

  public static final int chat_window_status_container = 2131362072;

  public static final int chat_window_status_text = 2131362073;

  public static final int chat_window_view = 2131362074;

  public static final int chat_window_web_view = 2131362075;

  public static final int chat_window_web_view_popup = 2131362076;

  /**
   * Index 285, hex 0x7F0A011D: 2131362077 − 2131361792 = 285.
   */
  public static final int checkbox = 2131362077;

  public static final int checked = 2131362078;

  public static final int checkout = 2131362079;

  public static final int checkout_button_parent_view = 2131362080;

  public static final int checkout_button_view = 2131362081;

  public static final int checkout_pb = 2131362082;

  public static final int chip = 2131362083;

  public static final int chip1 = 2131362084;

  public static final int chip2 = 2131362085;

  public static final int chip3 = 2131362086;

  public static final int chip_group = 2131362087;

  public static final int chronometer = 2131362088;

  public static final int circle = 2131362089;

  public static final int circle_center = 2131362090;

  public static final int cityEditText = 2131362091;

  /**
   * The cl_ group runs from index 300 (0x7F0A012C) here to 373 at cl_zip_code. That is 74 names
   * with no other name between them.
   */
  public static final int cl_add_card = 2131362092;

  public static final int cl_address_info = 2131362093;

  public static final int cl_after_promotion = 2131362094;

  public static final int cl_associative_search_keyword = 2131362095;

  public static final int cl_balance = 2131362096;

  public static final int cl_bottom = 2131362097;

  public static final int cl_cart = 2131362098;

  public static final int cl_cart_checkout = 2131362099;

  public static final int cl_cart_edit = 2131362100;

  public static final int cl_cart_notice = 2131362101;

  public static final int cl_category = 2131362102;

  public static final int cl_category_list = 2131362103;

  public static final int cl_cc_payment = 2131362104;

  public static final int cl_checkout_goods = 2131362105;

  public static final int cl_checkout_goods_title = 2131362106;

  public static final int cl_cod_fee = 2131362107;

  public static final int cl_confirm = 2131362108;

  public static final int cl_confirm_password = 2131362109;

  /**
   * Index 318. cl_container comes before cl_container_empty (319) because the shorter name is a
   * prefix of the longer one.
   */
  public static final int cl_container = 2131362110;

  public static final int cl_container_empty = 2131362111;

  public static final int cl_content = 2131362112;

  public static final int cl_country = 2131362113;

  public static final int cl_coupon = 2131362114;

  public static final int cl_coupon_layout = 2131362115;

  public static final int cl_dialog_balance_rule = 2131362116;

  public static final int cl_dialog_payment_password = 2131362117;

  public static final int cl_dialog_payment_password_mobile_email = 2131362118;

  public static final int cl_dialog_select_balance = 2131362119;

  public static final int cl_dialog_select_payment = 2131362120;

  public static final int cl_display_name = 2131362121;

  public static final int cl_email = 2131362122;

  public static final int cl_email_sign_register = 2131362123;

  public static final int cl_flashsale_title = 2131362124;

  public static final int cl_gender = 2131362125;

  public static final int cl_goods_details_bottom = 2131362126;

  public static final int cl_goods_item = 2131362127;

  public static final int cl_goods_right = 2131362128;

  public static final int cl_goods_service = 2131362129;

  public static final int cl_header = 2131362130;

  public static final int cl_home_push = 2131362131;

  public static final int cl_hot_search = 2131362132;

  public static final int cl_integral = 2131362133;

  public static final int cl_integral_bill_head = 2131362134;

  public static final int cl_invalid_item = 2131362135;

  public static final int cl_item_edition_num = 2131362136;

  public static final int cl_layout = 2131362137;

  public static final int cl_limited_sale = 2131362138;

  public static final int cl_logistics_info = 2131362139;

  public static final int cl_more_info = 2131362140;

  public static final int cl_new_password = 2131362141;

  public static final int cl_order_notification_tip = 2131362142;

  public static final int cl_orders = 2131362143;

  public static final int cl_password = 2131362144;

  public static final int cl_phone = 2131362145;

  public static final int cl_place_order = 2131362146;

  public static final int cl_preparing = 2131362147;

  public static final int cl_price = 2131362148;

  public static final int cl_promotion_head = 2131362149;

  public static final int cl_province = 2131362150;

  public static final int cl_recycle_empty = 2131362151;

  public static final int cl_recycle_empty_with_action = 2131362152;

  public static final int cl_refund = 2131362153;

  public static final int cl_region = 2131362154;

  public static final int cl_review = 2131362155;

  public static final int cl_shipped = 2131362156;

  public static final int cl_shipping_fee = 2131362157;

  public static final int cl_sku_layout = 2131362158;

  public static final int cl_top_image = 2131362159;

  public static final int cl_unequal_container = 2131362160;

  public static final int cl_unpaid = 2131362161;

  public static final int cl_user_info = 2131362162;

  public static final int cl_verification_code = 2131362163;

  public static final int cl_view_all = 2131362164;

  /**
   * Index 373, the end of the cl_ group: 2131362165 − 2131361792 = 373.
   */
  public static final int cl_zip_code = 2131362165;

  public static final int clarity = 2131362166;

  public static final int clear_text = 2131362167;

  /**
   * Index 376 (0x178). It follows clear_text at 375 because the third characters compare as i
   * (0x69) after e (0x65).
   */
  public static final int click_max_interval = 2131362168;

  public static final int clip_horizontal = 2131362169;

  public static final int clip_vertical = 2131362170;

  public static final int clockwise = 2131362171;

  public static final int closeButton = 2131362172;

  public static final int closeImageView = 2131362173;

  public static final int codeEditTextField = 2131362174;

  public static final int collapseActionView = 2131362175;

  public static final int column = 2131362176;

  public static final int column_reverse = 2131362177;

  /**
   * Index 386 (0x7F0A0182). The ten com_facebook_ names span 386 to 395.
   */
  public static final int com_facebook_body_frame = 2131362178;

  public static final int com_facebook_button_xout = 2131362179;

  public static final int com_facebook_device_auth_instructions = 2131362180;

  public static final int com_facebook_fragment_container = 2131362181;

  public static final int com_facebook_login_fragment_progress_bar = 2131362182;

  public static final int com_facebook_smart_instructions_0 = 2131362183;

  public static final int com_facebook_smart_instructions_or = 2131362184;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362185;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362186;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362187;

  /**
   * Index 396. commonButtonLayout comes before common_button_layout (397) because B (0x42) sorts
   * before the underscore. The two spellings are different IDs, one apart.
   */
  public static final int commonButtonLayout = 2131362188;

  public static final int common_button_layout = 2131362189;

  public static final int common_layout = 2131362190;

  public static final int compound_header_parent_container = 2131362191;

  public static final int compress = 2131362192;

  public static final int confirm_button = 2131362193;

  public static final int confirmation_code = 2131362194;

  public static final int constraintLayout2 = 2131362195;

  public static final int constraintLayout3 = 2131362196;

  public static final int constraint_layout = 2131362197;

  public static final int constraint_layout_card_info_container = 2131362198;

  /**
   * Index 407 (0x197). container comes before content at 408 because a sorts before e at the fifth
   * character.
   */
  public static final int container = 2131362199;

  public static final int content = 2131362200;

  public static final int contentFrameLayout = 2131362201;

  public static final int contentPanel = 2131362202;

  public static final int contentTextView = 2131362203;

  public static final int content_container = 2131362204;

  public static final int content_scroll_view = 2131362205;

  public static final int contiguous = 2131362206;

  public static final int continueButton = 2131362207;

  public static final int conversionBackArrowImageView = 2131362208;

  public static final int conversionBottomSheetLayout = 2131362209;

  public static final int conversionCircleImageView = 2131362210;

  public static final int conversionCurrencyButton = 2131362211;

  public static final int conversionCurrencyHeaderLyt = 2131362212;

  public static final int conversionCurrencyHeaderUnderLineLyt = 2131362213;

  public static final int conversionHeaderLayout = 2131362214;

  public static final int conversionLeftCurrencyTextView = 2131362215;

  public static final int conversionLeftCurrencyUnderlineView = 2131362216;

  public static final int conversionLeftRateTextView = 2131362217;

  public static final int conversionLeftSpreadFineTextView = 2131362218;

  public static final int conversionRightCurrencyTextView = 2131362219;

  public static final int conversionRightCurrencyUnderlineView = 2131362220;

  public static final int conversionRightFineTextView = 2131362221;

  public static final int conversionTitleTextView = 2131362222;

  public static final int conversionTotalAmountCurrencyTextView = 2131362223;

  public static final int conversionTotalPayTitleTextView = 2131362224;

  public static final int conversion_ic = 2131362225;

  public static final int conversion_options_carousel_text = 2131362226;

  public static final int conversion_spread_tv = 2131362227;

  public static final int coordinator = 2131362228;

  /**
   * Index 437, hex 0x7F0A01B5: 2131362229 − 2131361792 = 437.
   */
  public static final int cos = 2131362229;

  public static final int counterclockwise = 2131362230;

  public static final int countryCheck = 2131362231;

  /**
   * Index 440. countryCheck at 439 comes first because C (0x43) sorts before the underscore.
   */
  public static final int country_picker_recycler_view = 2131362232;

  public static final int country_search_view = 2131362233;

  public static final int country_selected_cb = 2131362234;

  public static final int credit_offer_description_text = 2131362235;

  /**
   * Index 444. The crypto_ names run from here to crypto_wrapper_72hour at 460, seventeen entries.
   */
  public static final int crypto_consent_got_it_action_button = 2131362236;

  public static final int crypto_conversion_ic = 2131362237;

  public static final int crypto_conversion_rate_tv = 2131362238;

  public static final int crypto_conversion_spread_tv = 2131362239;

  public static final int crypto_currency_conversion_layout = 2131362240;

  public static final int crypto_full_terms_and_conditions_link_tv = 2131362241;

  public static final int crypto_progress_iv = 2131362242;

  public static final int crypto_refunds_info = 2131362243;

  public static final int crypto_refunds_title = 2131362244;

  public static final int crypto_sales_info = 2131362245;

  public static final int crypto_sales_title = 2131362246;

  public static final int crypto_sell_info_text_one = 2131362247;

  public static final int crypto_sell_info_text_two = 2131362248;

  public static final int crypto_sell_title = 2131362249;

  public static final int crypto_selling_amount_tv = 2131362250;

  public static final int crypto_terms_scroll_view = 2131362251;

  public static final int crypto_wrapper_72hour = 2131362252;

  public static final int ctl_layout = 2131362253;

  public static final int currency_conversion_layout = 2131362254;

  public static final int current = 2131362255;

  public static final int custom = 2131362256;

  public static final int customPanel = 2131362257;

  public static final int custom_balance_toggle_switch_view = 2131362258;

  public static final int cut = 2131362259;

  public static final int dark = 2131362260;

  public static final int dark_blue = 2131362261;

  /**
   * Index 470 (0x1D6): 2131362262 − 2131361792 = 470.
   */
  public static final int dataBinding = 2131362262;

  public static final int date_picker_actions = 2131362263;

  public static final int decelerate = 2131362264;

  public static final int decelerateAndComplete = 2131362265;

  public static final int decor_content_parent = 2131362266;

  public static final int default_activity_button = 2131362267;

  public static final int deltaRelative = 2131362268;

  public static final int dependency_ordering = 2131362269;

  public static final int descriptionTextView = 2131362270;

  public static final int design_bottom_sheet = 2131362271;

  public static final int design_menu_item_action_area = 2131362272;

  public static final int design_menu_item_action_area_stub = 2131362273;

  public static final int design_menu_item_text = 2131362274;

  public static final int design_navigation_view = 2131362275;

  public static final int deviceIdTextView = 2131362276;

  public static final int dialog_button = 2131362277;

  public static final int dialog_description_tv = 2131362278;

  public static final int dialog_negative_tv = 2131362279;

  public static final int dialog_pb = 2131362280;

  public static final int dialog_positive_tv = 2131362281;

  public static final int dialog_title_tv = 2131362282;

  public static final int dialog_view = 2131362283;

  public static final int dimensions = 2131362284;

  public static final int direct = 2131362285;

  /**
   * Index 494. disableHome, disablePostScroll and disableScroll take 494 to 496, in the order H,
   * P, S.
   */
  public static final int disableHome = 2131362286;

  public static final int disablePostScroll = 2131362287;

  public static final int disableScroll = 2131362288;

  public static final int discountRv = 2131362289;

  public static final int discount_label = 2131362290;

  public static final int disjoint = 2131362291;

  public static final int display_always = 2131362292;

  public static final int dividerLine = 2131362293;

  public static final int divider_apply = 2131362294;

  public static final int divider_card_info = 2131362295;

  public static final int divider_checkout = 2131362296;

  public static final int divider_confirm_password = 2131362297;

  public static final int divider_edit_cart = 2131362298;

  public static final int divider_email = 2131362299;

  public static final int divider_logout = 2131362300;

  public static final int divider_new_password = 2131362301;

  public static final int divider_password = 2131362302;

  public static final int divider_zip_code = 2131362303;

  /**
   * Index 512 gives 0x7F0A0200, the first value whose entry field reaches 0x0200.
   * dot_viewpager_icon follows at 513 because V sorts before the underscore.
   */
  public static final int dotViewPager_content_data = 2131362304;

  public static final int dot_viewpager_icon = 2131362305;

  /**
   * Index 514. The six drag names run Down, End, Left, Right, Start, Up, which is also their text
   * order, so they take 514 to 519.
   */
  public static final int dragDown = 2131362306;

  public static final int dragEnd = 2131362307;

  public static final int dragLeft = 2131362308;

  public static final int dragRight = 2131362309;

  public static final int dragStart = 2131362310;

  public static final int dragUp = 2131362311;

  public static final int dropdown_editable = 2131362312;

  public static final int dropdown_menu = 2131362313;

  public static final int dropdown_noneditable = 2131362314;

  public static final int dummy_anchor_view = 2131362315;

  public static final int duration_image_tip = 2131362316;

  public static final int duration_progressbar = 2131362317;

  public static final int easeIn = 2131362318;

  public static final int easeInOut = 2131362319;

  public static final int easeOut = 2131362320;

  public static final int ec_token_text = 2131362321;

  public static final int ecl_item = 2131362322;

  public static final int ecl_logistic = 2131362323;

  public static final int editText_card_number = 2131362324;

  public static final int editText_csc = 2131362325;

  public static final int editText_exp_date = 2131362326;

  public static final int editText_zip_code = 2131362327;

  public static final int edit_query = 2131362328;

  public static final int edittext_dropdown_editable = 2131362329;

  public static final int edittext_dropdown_noneditable = 2131362330;

  public static final int el_item = 2131362331;

  public static final int elastic = 2131362332;

  /**
   * Index 541. The three email names take 541 to 543, with ErrorView ahead of the TextInput names
   * because E sorts before T.
   */
  public static final int emailErrorView = 2131362333;

  public static final int emailTextInputEditText = 2131362334;

  public static final int emailTextInputLayout = 2131362335;

  public static final int empty_view = 2131362336;

  public static final int enable_service_text = 2131362337;

  /**
   * Index 546, hex 0x7F0A0222. endToStart at 547 follows because end is its prefix.
   */
  public static final int end = 2131362338;

  public static final int endToStart = 2131362339;

  public static final int end_horizontal_guide = 2131362340;

  public static final int end_line_break = 2131362341;

  public static final int end_padder = 2131362342;

  public static final int enterAlways = 2131362343;

  public static final int enterAlwaysCollapsed = 2131362344;

  public static final int erl_item = 2131362345;

  public static final int errorImageView = 2131362346;

  public static final int errorPaddingInputLayout = 2131362347;

  public static final int errorTextView = 2131362348;

  public static final int errorTitle = 2131362349;

  /**
   * Index 558. The four errorX names (554 to 557) come before the error_ names that start here,
   * and error_text ends that run at 562.
   */
  public static final int error_code = 2131362350;

  public static final int error_dialog_title = 2131362351;

  public static final int error_message = 2131362352;

  public static final int error_state_img = 2131362353;

  public static final int error_text = 2131362354;

  /**
   * The et_ group spans index 563 (0x233) to et_zip_code at 593, 31 names in a row.
   */
  public static final int et_address_line = 2131362355;

  public static final int et_alternate_phone = 2131362356;

  public static final int et_card_number = 2131362357;

  /**
   * Index 566. et_card_number at 565 sorts first because the underscore (0x5F) is lower than n
   * (0x6E), so two nearly identical names get adjacent but different IDs.
   */
  public static final int et_cardnumber = 2131362358;

  public static final int et_checkout_dlocal_rfc = 2131362359;

  public static final int et_code = 2131362360;

  public static final int et_coupon_code = 2131362361;

  public static final int et_cvv = 2131362362;

  public static final int et_d_payment_password_email = 2131362363;

  public static final int et_dialog_select_payment_cardId = 2131362364;

  public static final int et_email = 2131362365;

  public static final int et_email_confirm_pwd = 2131362366;

  public static final int et_email_new_pwd = 2131362367;

  public static final int et_email_pwd = 2131362368;

  public static final int et_feed_back_content = 2131362369;

  public static final int et_first_name = 2131362370;

  public static final int et_hago = 2131362371;

  public static final int et_item_review_goods_content = 2131362372;

  public static final int et_last_name = 2131362373;

  public static final int et_max_price = 2131362374;

  public static final int et_min_price = 2131362375;

  public static final int et_mobile = 2131362376;

  public static final int et_nearest_landmark = 2131362377;

  public static final int et_person_through = 2131362378;

  public static final int et_phone = 2131362379;

  public static final int et_search = 2131362380;

  public static final int et_shipping_note = 2131362381;

  public static final int et_sku_quantity = 2131362382;

  public static final int et_user_name = 2131362383;

  public static final int et_whatsapp_phone = 2131362384;

  public static final int et_zip_code = 2131362385;

  /**
   * Index 594: 2131362386 − 2131361792 = 594, which is 0x252 in the entry field.
   */
  public static final int exitUntilCollapsed = 2131362386;

  public static final int exit_button_image = 2131362387;

  public static final int expand_activities_button = 2131362388;

  public static final int expanded_error_tv = 2131362389;

  public static final int expanded_menu = 2131362390;

  public static final int fade = 2131362391;

  public static final int fbl_item_review_goods_sku = 2131362392;

  public static final int feedback_container = 2131362393;

  /**
   * Index 602. fill, fillLoop, fill_horizontal and fill_vertical take 602 to 605, and the capital
   * L puts fillLoop ahead of the underscore names.
   */
  public static final int fill = 2131362394;

  public static final int fillLoop = 2131362395;

  public static final int fill_horizontal = 2131362396;

  public static final int fill_vertical = 2131362397;

  public static final int filled = 2131362398;

  public static final int finger_dialog_bottom_layout_rl = 2131362399;

  public static final int finger_dialog_button_layout_rl = 2131362400;

  public static final int finger_dialog_cancel_tv = 2131362401;

  public static final int finger_dialog_des_tv = 2131362402;

  public static final int finger_dialog_title_tv = 2131362403;

  public static final int fingerprint_description = 2131362404;

  public static final int fingerprint_error = 2131362405;

  public static final int fingerprint_icon = 2131362406;

  public static final int fingerprint_subtitle = 2131362407;

  public static final int first_image = 2131362408;

  public static final int fitCenter = 2131362409;

  public static final int fitEnd = 2131362410;

  public static final int fitStart = 2131362411;

  public static final int fitToContents = 2131362412;

  public static final int fitXY = 2131362413;

  /**
   * Index 622. The six fixed_bottom_navigation_ names follow at 623 to 628.
   */
  public static final int fixed = 2131362414;

  public static final int fixed_bottom_navigation_badge = 2131362415;

  public static final int fixed_bottom_navigation_container = 2131362416;

  public static final int fixed_bottom_navigation_icon = 2131362417;

  public static final int fixed_bottom_navigation_num = 2131362418;

  public static final int fixed_bottom_navigation_title = 2131362419;

  public static final int fixed_bottom_navigation_vs = 2131362420;

  /**
   * Index 629 starts the fl_ group, which ends at fl_webview_container, index 644.
   */
  public static final int fl_back = 2131362421;

  public static final int fl_container = 2131362422;

  public static final int fl_edition_label = 2131362423;

  public static final int fl_good_image_video = 2131362424;

  public static final int fl_hot_search = 2131362425;

  public static final int fl_image = 2131362426;

  public static final int fl_item_label = 2131362427;

  public static final int fl_item_review_label = 2131362428;

  public static final int fl_jump_top = 2131362429;

  public static final int fl_loading = 2131362430;

  public static final int fl_main_container = 2131362431;

  public static final int fl_map = 2131362432;

  public static final int fl_progress_bar = 2131362433;

  public static final int fl_prop_value = 2131362434;

  public static final int fl_search_menu = 2131362435;

  public static final int fl_webview_container = 2131362436;

  /**
   * Index 645. flexFilter comes before flex_end (646) and flex_start (647) because capital F sorts
   * before the underscore.
   */
  public static final int flexFilter = 2131362437;

  public static final int flex_end = 2131362438;

  public static final int flex_start = 2131362439;

  public static final int flip = 2131362440;

  public static final int floating = 2131362441;

  public static final int folder_list = 2131362442;

  public static final int footer_container = 2131362443;

  public static final int forever = 2131362444;

  public static final int forgotLoginButton = 2131362445;

  public static final int forward = 2131362446;

  /**
   * Index 655. fragmentBgdMaskLayout and fragmentBottomSheetLayout (656) come before
   * fragment_bgd_mask_layout (657) and fragment_bottom_sheet_layout (658), since capitals sort
   * before the underscore.
   */
  public static final int fragmentBgdMaskLayout = 2131362447;

  public static final int fragmentBottomSheetLayout = 2131362448;

  public static final int fragment_bgd_mask_layout = 2131362449;

  public static final int fragment_bottom_sheet_layout = 2131362450;

  public static final int fragment_container = 2131362451;

  /**
   * Index 660, hex 0x7F0A0294. Its top byte 0x7F meets the View.setTag(int, Object) rule that keys
   * be at least 0x02000000.
   */
  public static final int fragment_container_view_tag = 2131362452;

  public static final int full_loading_view = 2131362453;

  public static final int fullscreen = 2131362454;

  public static final int fullscreen_header = 2131362455;

  /**
   * Index 664. The g_ names run to g_subtotal at 677, then get_new_code comes at 678 because the
   * underscore sorts before e.
   */
  public static final int g_add_address = 2131362456;

  public static final int g_address_info = 2131362457;

  public static final int g_center = 2131362458;

  public static final int g_hago = 2131362459;

  public static final int g_leader_board = 2131362460;

  public static final int g_left = 2131362461;

  public static final int g_lotter = 2131362462;

  public static final int g_lotter_goods = 2131362463;

  public static final int g_notice = 2131362464;

  public static final int g_promotion = 2131362465;

  public static final int g_remind = 2131362466;

  public static final int g_right = 2131362467;

  public static final int g_sku = 2131362468;

  public static final int g_subtotal = 2131362469;

  public static final int get_new_code = 2131362470;

  public static final int ghost_view = 2131362471;

  public static final int ghost_view_holder = 2131362472;

  public static final int giftReceiveRl = 2131362473;

  public static final int gl_line = 2131362474;

  /**
   * Index 683, hex 0x7F0A02AB: 2131362475 − 2131361792 = 683.
   */
  public static final int glide_custom_view_target_tag = 2131362475;

  public static final int gold = 2131362476;

  public static final int gone = 2131362477;

  public static final int grand_total_amount_textview = 2131362478;

  public static final int graph = 2131362479;

  public static final int graph_wrap = 2131362480;

  public static final int gray = 2131362481;

  /**
   * Index 690. The nine group_ names take 690 to 698 and come ahead of grouping (699) because the
   * underscore sorts before i.
   */
  public static final int group_avatar = 2131362482;

  public static final int group_cart_notice_more = 2131362483;

  public static final int group_confirm_password = 2131362484;

  public static final int group_divider = 2131362485;

  public static final int group_input_sms = 2131362486;

  public static final int group_limited_sale_time = 2131362487;

  public static final int group_logout = 2131362488;

  public static final int group_mobile = 2131362489;

  public static final int group_reset_success = 2131362490;

  public static final int grouping = 2131362491;

  public static final int groups = 2131362492;

  public static final int guideline = 2131362493;

  /**
   * Index 702. headerView comes before header_container (703) because V sorts before the
   * underscore.
   */
  public static final int headerView = 2131362494;

  public static final int header_container = 2131362495;

  public static final int header_text = 2131362496;

  public static final int header_title = 2131362497;

  public static final int helpDecTextview = 2131362498;

  public static final int helpLabelTextView = 2131362499;

  public static final int hideable = 2131362500;

  public static final int home = 2131362501;

  public static final int homeAsUp = 2131362502;

  public static final int homeBgdMaskLayout = 2131362503;

  public static final int honorRequest = 2131362504;

  public static final int horizontal = 2131362505;

  public static final int horizontal_guide = 2131362506;

  public static final int hv_scroll = 2131362507;

  public static final int hybrid = 2131362508;

  /**
   * Index 717. icon_group (718) and icon_only (719) follow, g before o.
   */
  public static final int icon = 2131362509;

  public static final int icon_group = 2131362510;

  public static final int icon_only = 2131362511;

  public static final int ifRoom = 2131362512;

  public static final int ignore = 2131362513;

  public static final int ignoreRequest = 2131362514;

  /**
   * Index 723 (0x2D3). imageClose, imageView and imageViewBackButton follow at 724 to 726, all
   * ahead of imageView_card_error at 727, and image_wrapper closes the run at 730.
   */
  public static final int image = 2131362515;

  public static final int imageClose = 2131362516;

  public static final int imageView = 2131362517;

  public static final int imageViewBackButton = 2131362518;

  public static final int imageView_card_error = 2131362519;

  public static final int imageView_payment_source_border = 2131362520;

  public static final int imageView_zip_error = 2131362521;

  public static final int image_wrapper = 2131362522;

  public static final int info = 2131362523;

  public static final int initialProfilePicTextView = 2131362524;

  public static final int inline = 2131362525;

  public static final int insurance_amount_textview = 2131362526;

  public static final int insurance_label = 2131362527;

  public static final int invalid_shipping_method_tv = 2131362528;

  public static final int invalid_shipping_tv = 2131362529;

  public static final int invisible = 2131362530;

  public static final int inward = 2131362531;

  public static final int issuerImageView = 2131362532;

  public static final int italic = 2131362533;

  /**
   * Index 742. item1 to item4 take 742 to 745, and item_description_tv at 746 comes after them
   * because digits sort before the underscore.
   */
  public static final int item1 = 2131362534;

  public static final int item2 = 2131362535;

  public static final int item3 = 2131362536;

  public static final int item4 = 2131362537;

  public static final int item_description_tv = 2131362538;

  public static final int item_details_container = 2131362539;

  public static final int item_name_tv = 2131362540;

  public static final int item_price_tv = 2131362541;

  public static final int item_total_amount_textview = 2131362542;

  /**
   * Index 751, or 0x7F0A02EF, far above 0x02000000, so it passes Android's check when used as a
   * View.setTag key.
   */
  public static final int item_touch_helper_previous_elevation = 2131362543;

  /**
   * Index 752, hex 0x7F0A02F0. iv and the nine ivX names (753 to 761) come before iv_about_us at
   * 762 because capital letters sort before the underscore.
   */
  public static final int iv = 2131362544;

  public static final int ivAd = 2131362545;

  public static final int ivClose = 2131362546;

  public static final int ivEditor = 2131362547;

  public static final int ivIcon = 2131362548;

  public static final int ivImage = 2131362549;

  public static final int ivMessage = 2131362550;

  public static final int ivPicture = 2131362551;

  public static final int ivPlay = 2131362552;

  public static final int ivQuick = 2131362553;

  /**
   * The iv_ group spans index 762 to 970 at iv_wishlist, 209 names.
   */
  public static final int iv_about_us = 2131362554;

  public static final int iv_ad = 2131362555;

  public static final int iv_add = 2131362556;

  public static final int iv_add_address = 2131362557;

  public static final int iv_address = 2131362558;

  public static final int iv_address_bottom = 2131362559;

  public static final int iv_ads = 2131362560;

  public static final int iv_arrow = 2131362561;

  public static final int iv_back = 2131362562;

  public static final int iv_balance = 2131362563;

  public static final int iv_balance_head_img = 2131362564;

  public static final int iv_balance_more = 2131362565;

  public static final int iv_balance_rule = 2131362566;

  public static final int iv_banner = 2131362567;

  public static final int iv_bg = 2131362568;

  public static final int iv_bottom = 2131362569;

  public static final int iv_bottom_rule = 2131362570;

  public static final int iv_card_add = 2131362571;

  public static final int iv_card_icon = 2131362572;

  public static final int iv_card_tip = 2131362573;

  public static final int iv_card_type = 2131362574;

  public static final int iv_cart = 2131362575;

  public static final int iv_cart_goods = 2131362576;

  public static final int iv_cart_notice = 2131362577;

  public static final int iv_cart_notice_more = 2131362578;

  public static final int iv_cash_on_delivery = 2131362579;

  public static final int iv_category_board_arrow = 2131362580;

  public static final int iv_category_list = 2131362581;

  public static final int iv_cc_amex = 2131362582;

  public static final int iv_cc_cvv = 2131362583;

  public static final int iv_cc_date = 2131362584;

  public static final int iv_cc_mastercard = 2131362585;

  public static final int iv_cc_payment = 2131362586;

  public static final int iv_cc_payment_bottom_img = 2131362587;

  public static final int iv_cc_visa = 2131362588;

  public static final int iv_center = 2131362589;

  public static final int iv_check = 2131362590;

  public static final int iv_check_statue = 2131362591;

  public static final int iv_checkout_dlocal_clean = 2131362592;

  public static final int iv_child_category = 2131362593;

  public static final int iv_clear_history = 2131362594;

  public static final int iv_clear_text = 2131362595;

  /**
   * Index 804: 2131362596 − 2131361792 = 804. ivClose at 754 is a separate ID, although the two
   * names differ only by an underscore and the case of one letter.
   */
  public static final int iv_close = 2131362596;

  public static final int iv_coin = 2131362597;

  public static final int iv_copy = 2131362598;

  public static final int iv_copy_action = 2131362599;

  public static final int iv_country = 2131362600;

  public static final int iv_country_arrow = 2131362601;

  public static final int iv_country_more = 2131362602;

  public static final int iv_coupon = 2131362603;

  public static final int iv_curve_bg = 2131362604;

  public static final int iv_custom = 2131362605;

  public static final int iv_date_icon = 2131362606;

  public static final int iv_delete = 2131362607;

  public static final int iv_dialog_balance_rule_dismiss = 2131362608;

  public static final int iv_dialog_balance_rule_img = 2131362609;

  public static final int iv_dialog_payment_password_dismiss = 2131362610;

  public static final int iv_dialog_select_balance_clean = 2131362611;

  public static final int iv_dialog_select_payment_clean = 2131362612;

  public static final int iv_dlocal_payment = 2131362613;

  public static final int iv_dot_viewpager_icon = 2131362614;

  public static final int iv_down_dir = 2131362615;

  public static final int iv_edit = 2131362616;

  public static final int iv_edit_avatar = 2131362617;

  public static final int iv_empty = 2131362618;

  public static final int iv_end = 2131362619;

  public static final int iv_enter = 2131362620;

  public static final int iv_facebook = 2131362621;

  public static final int iv_faq_tel = 2131362622;

  public static final int iv_favorite = 2131362623;

  /**
   * iv_feed_back_start_1 to _5 take indices 832 to 836. Numeric order matches text order here
   * because each suffix is a single digit.
   */
  public static final int iv_feed_back_start_1 = 2131362624;

  public static final int iv_feed_back_start_2 = 2131362625;

  public static final int iv_feed_back_start_3 = 2131362626;

  public static final int iv_feed_back_start_4 = 2131362627;

  public static final int iv_feed_back_start_5 = 2131362628;

  public static final int iv_filter_close = 2131362629;

  public static final int iv_flash_sale_right = 2131362630;

  public static final int iv_gender_arrow = 2131362631;

  public static final int iv_goods = 2131362632;

  public static final int iv_goods_color = 2131362633;

  public static final int iv_goods_detail_ad = 2131362634;

  public static final int iv_goods_image = 2131362635;

  public static final int iv_goods_left = 2131362636;

  public static final int iv_goods_new = 2131362637;

  public static final int iv_goods_old = 2131362638;

  public static final int iv_goods_right = 2131362639;

  public static final int iv_header = 2131362640;

  public static final int iv_header_action = 2131362641;

  public static final int iv_home = 2131362642;

  public static final int iv_home_anim = 2131362643;

  public static final int iv_home_anim_close = 2131362644;

  public static final int iv_home_push_bg = 2131362645;

  public static final int iv_home_push_close = 2131362646;

  public static final int iv_hot = 2131362647;

  public static final int iv_icon = 2131362648;

  public static final int iv_image = 2131362649;

  public static final int iv_ins = 2131362650;

  public static final int iv_integral = 2131362651;

  public static final int iv_integral_rule = 2131362652;

  public static final int iv_invalid_cart_goods = 2131362653;

  public static final int iv_item_edition_img = 2131362654;

  public static final int iv_item_edition_list_top_icon = 2131362655;

  public static final int iv_item_fragment_account_service_img = 2131362656;

  public static final int iv_item_integral_task_img = 2131362657;

  /**
   * _1 to _5 take indices 866 to 870. With single-digit suffixes, the index minus 865 gives the
   * suffix, so 868 is _3.
   */
  public static final int iv_item_review_start_1 = 2131362658;

  public static final int iv_item_review_start_2 = 2131362659;

  public static final int iv_item_review_start_3 = 2131362660;

  public static final int iv_item_review_start_4 = 2131362661;

  public static final int iv_item_review_start_5 = 2131362662;

  public static final int iv_language = 2131362663;

  public static final int iv_language_more = 2131362664;

  public static final int iv_layout_child_1 = 2131362665;

  public static final int iv_layout_child_2 = 2131362666;

  public static final int iv_layout_child_3 = 2131362667;

  public static final int iv_layout_three_1 = 2131362668;

  public static final int iv_layout_three_2 = 2131362669;

  public static final int iv_layout_three_3 = 2131362670;

  public static final int iv_left = 2131362671;

  public static final int iv_limited_sale_time = 2131362672;

  public static final int iv_livechat = 2131362673;

  public static final int iv_login_pwd_hide_show = 2131362674;

  public static final int iv_logo = 2131362675;

  public static final int iv_logo_text = 2131362676;

  public static final int iv_lottery = 2131362677;

  /**
   * Index 886: 2131362678 − 2131361792 = 886. iv_lottery at 885 comes first because it is the
   * prefix of this name.
   */
  public static final int iv_lottery_goods = 2131362678;

  public static final int iv_mada_payment = 2131362679;

  public static final int iv_menu_bag = 2131362680;

  public static final int iv_more_reviews = 2131362681;

  public static final int iv_move_to_wishlist = 2131362682;

  public static final int iv_new_user_gift = 2131362683;

  public static final int iv_notification_description = 2131362684;

  public static final int iv_online_payment = 2131362685;

  public static final int iv_order_notice = 2131362686;

  public static final int iv_order_notification_tip_close = 2131362687;

  public static final int iv_order_reviews_signal = 2131362688;

  public static final int iv_order_status = 2131362689;

  public static final int iv_orders_more = 2131362690;

  public static final int iv_other_settings = 2131362691;

  public static final int iv_oxxo_payment = 2131362692;

  public static final int iv_oxxo_payment_hint = 2131362693;

  public static final int iv_pager_view_text_img = 2131362694;

  public static final int iv_pay_failed = 2131362695;

  public static final int iv_pay_succeed = 2131362696;

  public static final int iv_payment_password_more = 2131362697;

  public static final int iv_paypal_payment = 2131362698;

  public static final int iv_pic = 2131362699;

  public static final int iv_play_back = 2131362700;

  public static final int iv_play_fast = 2131362701;

  public static final int iv_play_video = 2131362702;

  public static final int iv_preparing = 2131362703;

  public static final int iv_price_sort = 2131362704;

  public static final int iv_promotion_arrow = 2131362705;

  public static final int iv_protocol = 2131362706;

  public static final int iv_province_arrow = 2131362707;

  public static final int iv_radio = 2131362708;

  public static final int iv_rank = 2131362709;

  public static final int iv_register_award_ad = 2131362710;

  public static final int iv_returns = 2131362711;

  public static final int iv_review = 2131362712;

  public static final int iv_review_select_1 = 2131362713;

  public static final int iv_review_select_2 = 2131362714;

  public static final int iv_right = 2131362715;

  public static final int iv_search = 2131362716;

  public static final int iv_search_logo = 2131362717;

  public static final int iv_search_type = 2131362718;

  public static final int iv_security_pay_ad = 2131362719;

  public static final int iv_security_pay_ad_float = 2131362720;

  public static final int iv_select = 2131362721;

  public static final int iv_select_address = 2131362722;

  public static final int iv_select_coupon = 2131362723;

  public static final int iv_select_promotion = 2131362724;

  public static final int iv_service = 2131362725;

  public static final int iv_settings = 2131362726;

  public static final int iv_share = 2131362727;

  /**
   * iv_share_dialog_1 to _6 run from 936 to 941. With one-digit suffixes, the suffix equals the
   * index minus 935.
   */
  public static final int iv_share_dialog_1 = 2131362728;

  public static final int iv_share_dialog_2 = 2131362729;

  public static final int iv_share_dialog_3 = 2131362730;

  public static final int iv_share_dialog_4 = 2131362731;

  public static final int iv_share_dialog_5 = 2131362732;

  public static final int iv_share_dialog_6 = 2131362733;

  public static final int iv_shelf_banner = 2131362734;

  public static final int iv_shelf_image = 2131362735;

  public static final int iv_shipped = 2131362736;

  public static final int iv_shop_now = 2131362737;

  public static final int iv_show_more = 2131362738;

  public static final int iv_single_image = 2131362739;

  public static final int iv_size_guid = 2131362740;

  public static final int iv_sku_quantity_add = 2131362741;

  public static final int iv_sku_quantity_less = 2131362742;

  public static final int iv_smiley = 2131362743;

  public static final int iv_smiley_reset_success = 2131362744;

  public static final int iv_statue_icon = 2131362745;

  public static final int iv_swipe_delete = 2131362746;

  public static final int iv_swipe_move_to_wishlist = 2131362747;

  public static final int iv_tabby_payment = 2131362748;

  public static final int iv_tabby_payment_hint = 2131362749;

  public static final int iv_title_center = 2131362750;

  public static final int iv_title_right = 2131362751;

  public static final int iv_top = 2131362752;

  public static final int iv_twitter = 2131362753;

  public static final int iv_unfold = 2131362754;

  public static final int iv_unpaid = 2131362755;

  public static final int iv_user_profile = 2131362756;

  public static final int iv_vat_duty_info = 2131362757;

  public static final int iv_view_all = 2131362758;

  public static final int iv_view_face = 2131362759;

  public static final int iv_view_fingerprint = 2131362760;

  public static final int iv_view_fingerprint_success = 2131362761;

  /**
   * Index 970 closes the iv_ group: 2131362762 − 2131361792 = 970.
   */
  public static final int iv_wishlist = 2131362762;

  public static final int jumpToEnd = 2131362763;

  public static final int jumpToStart = 2131362764;

  /**
   * Index 973. It sorts after jumpToStart (972) because z (0x7A) follows u (0x75).
   */
  public static final int jzvd_item_good = 2131362765;

  /**
   * The six key_ names take 974 to 979, sorted by the word after key_: edit, following, home,
   * home, sku, sku.
   */
  public static final int key_edit_cart_edited = 2131362766;

  public static final int key_following_shop_goods = 2131362767;

  public static final int key_home_goods_discount = 2131362768;

  public static final int key_home_image_type = 2131362769;

  public static final int key_sku_prop_info = 2131362770;

  public static final int key_sku_prop_position = 2131362771;

  public static final int l_header = 2131362772;

  public static final int l_leaderboard = 2131362773;

  public static final int l_promotion = 2131362774;

  /**
   * Index 983. The digit 7 sorts before every letter, so label_72_hours comes ahead of labeled at
   * 984.
   */
  public static final int label_72_hours = 2131362775;

  public static final int labeled = 2131362776;

  public static final int large = 2131362777;

  public static final int last_four_digits_tv = 2131362778;

  public static final int lastnameEditText = 2131362779;

  public static final int layer = 2131362780;

  public static final int layout = 2131362781;

  public static final int layout_bottom = 2131362782;

  public static final int layout_title = 2131362783;

  public static final int layout_top = 2131362784;

  public static final int ldv_top = 2131362785;

  public static final int left = 2131362786;

  public static final int leftToRight = 2131362787;

  public static final int light = 2131362788;

  public static final int line = 2131362789;

  /**
   * Index 998. line1 and line3 take 998 and 999, and line_address_info lands on 1000, hex
   * 0x7F0A03E8. With no line2 among the names, the digits in these names do not line up with the
   * indices.
   */
  public static final int line1 = 2131362790;

  public static final int line3 = 2131362791;

  public static final int line_address_info = 2131362792;

  public static final int line_bottom = 2131362793;

  public static final int line_break = 2131362794;

  public static final int line_card = 2131362795;

  public static final int line_code_bottom = 2131362796;

  public static final int line_cvv = 2131362797;

  public static final int line_date = 2131362798;

  public static final int line_item_layout = 2131362799;

  public static final int line_mobile = 2131362800;

  public static final int line_mobile_bottom = 2131362801;

  public static final int line_province = 2131362802;

  public static final int line_region = 2131362803;

  public static final int line_type = 2131362804;

  public static final int line_zip_code = 2131362805;

  public static final int linear = 2131362806;

  public static final int linearLayout_recommendation_container = 2131362807;

  public static final int link_text = 2131362808;

  public static final int listMode = 2131362809;

  public static final int list_item = 2131362810;

  public static final int list_selector_card_view = 2131362811;

  /**
   * Index 1020. llBottom comes before ll_account_more_service (1021), and both follow the line and
   * list names because l sorts after i.
   */
  public static final int llBottom = 2131362812;

  public static final int ll_account_more_service = 2131362813;

  public static final int ll_balance_bottom = 2131362814;

  public static final int ll_balance_head_type = 2131362815;

  public static final int ll_bottom_cancel_ok = 2131362816;

  public static final int ll_bottom_review = 2131362817;

  public static final int ll_card_flag = 2131362818;

  public static final int ll_card_title = 2131362819;

  public static final int ll_cart_list = 2131362820;

  public static final int ll_checkout = 2131362821;

  public static final int ll_city = 2131362822;

  public static final int ll_contain = 2131362823;

  public static final int ll_container = 2131362824;

  public static final int ll_content = 2131362825;

  public static final int ll_count_down = 2131362826;

  public static final int ll_coupon_desc = 2131362827;

  public static final int ll_coupon_tag = 2131362828;

  public static final int ll_district = 2131362829;

  public static final int ll_dot_bottom_container_indicator = 2131362830;

  public static final int ll_faq_bottom = 2131362831;

  public static final int ll_feed_back_start = 2131362832;

  public static final int ll_filter = 2131362833;

  public static final int ll_homestay_view_text = 2131362834;

  public static final int ll_integral_iw = 2131362835;

  public static final int ll_integral_task_list = 2131362836;

  public static final int ll_item_review_start = 2131362837;

  public static final int ll_login = 2131362838;

  public static final int ll_mada_flag = 2131362839;

  public static final int ll_mada_notice = 2131362840;

  public static final int ll_more = 2131362841;

  public static final int ll_order_date = 2131362842;

  public static final int ll_order_details_container = 2131362843;

  public static final int ll_order_no = 2131362844;

  public static final int ll_order_notice = 2131362845;

  public static final int ll_order_payment = 2131362846;

  public static final int ll_order_quantity = 2131362847;

  public static final int ll_pay_result = 2131362848;

  public static final int ll_phone_login = 2131362849;

  public static final int ll_play_menu = 2131362850;

  public static final int ll_prize = 2131362851;

  public static final int ll_redeem_by_order = 2131362852;

  public static final int ll_remember = 2131362853;

  public static final int ll_return_coins = 2131362854;

  public static final int ll_return_des = 2131362855;

  public static final int ll_return_statue = 2131362856;

  public static final int ll_return_track = 2131362857;

  public static final int ll_review_select_show = 2131362858;

  public static final int ll_right = 2131362859;

  public static final int ll_section_name = 2131362860;

  public static final int ll_share_dialog_one = 2131362861;

  public static final int ll_share_dialog_two = 2131362862;

  public static final int ll_sku_quantity = 2131362863;

  public static final int ll_sku_tip = 2131362864;

  public static final int ll_sku_tip_layout = 2131362865;

  public static final int ll_time = 2131362866;

  public static final int ll_tip = 2131362867;

  public static final int ll_title = 2131362868;

  public static final int ll_warm = 2131362869;

  /**
   * Index 1078. The four load_more_ names run complete, end, fail, loading at 1078 to 1081, then
   * loading itself is 1082, because the underscore sorts before i.
   */
  public static final int load_more_load_complete_view = 2131362870;

  public static final int load_more_load_end_view = 2131362871;

  public static final int load_more_load_fail_view = 2131362872;

  public static final int load_more_loading_view = 2131362873;

  public static final int loading = 2131362874;

  public static final int loadingHeaderView = 2131362875;

  public static final int loadingView = 2131362876;

  public static final int loading_gift_image = 2131362877;

  public static final int loading_message_tv = 2131362878;

  public static final int loading_progress = 2131362879;

  public static final int loading_progress_iv = 2131362880;

  public static final int loading_spinner_parent_container = 2131362881;

  public static final int loading_spinner_view = 2131362882;

  public static final int loading_text = 2131362883;

  public static final int logout_progress_spinner = 2131362884;

  /**
   * Index 1093. The nine m_base_ names take 1093 to 1101 and come before magical (1102) because
   * the underscore sorts before a.
   */
  public static final int m_base_fl_title_left = 2131362885;

  public static final int m_base_fl_title_right = 2131362886;

  public static final int m_base_menu_shopping_bag = 2131362887;

  public static final int m_base_pb_loading = 2131362888;

  public static final int m_base_tb_title_container = 2131362889;

  public static final int m_base_tv_title_center = 2131362890;

  public static final int m_base_tv_title_incenter = 2131362891;

  public static final int m_base_tv_title_left = 2131362892;

  public static final int m_base_tv_title_right = 2131362893;

  public static final int magical = 2131362894;

  public static final int masked = 2131362895;

  /**
   * Index 1104. The material_ names run from here to material_value_index at 1122.
   */
  public static final int material_clock_display = 2131362896;

  public static final int material_clock_face = 2131362897;

  public static final int material_clock_hand = 2131362898;

  public static final int material_clock_period_am_button = 2131362899;

  public static final int material_clock_period_pm_button = 2131362900;

  public static final int material_clock_period_toggle = 2131362901;

  public static final int material_hour_text_input = 2131362902;

  public static final int material_hour_tv = 2131362903;

  public static final int material_label = 2131362904;

  public static final int material_minute_text_input = 2131362905;

  public static final int material_minute_tv = 2131362906;

  public static final int material_textinput_timepicker = 2131362907;

  public static final int material_timepicker_cancel_button = 2131362908;

  public static final int material_timepicker_container = 2131362909;

  public static final int material_timepicker_edit_text = 2131362910;

  public static final int material_timepicker_mode_button = 2131362911;

  public static final int material_timepicker_ok_button = 2131362912;

  public static final int material_timepicker_view = 2131362913;

  public static final int material_value_index = 2131362914;

  public static final int matrix = 2131362915;

  public static final int media_actions = 2131362916;

  public static final int medium = 2131362917;

  public static final int menu_delete = 2131362918;

  public static final int message = 2131362919;

  public static final int middle = 2131362920;

  public static final int middleHorizontalGuideline = 2131362921;

  public static final int middleVerticalGuideline = 2131362922;

  public static final int mini = 2131362923;

  public static final int ml_content = 2131362924;

  public static final int ml_motion_layout = 2131362925;

  /**
   * Index 1134. mode_default, mode_fixed and mode_shifting take 1134 to 1136.
   */
  public static final int mode_default = 2131362926;

  public static final int mode_fixed = 2131362927;

  public static final int mode_shifting = 2131362928;

  public static final int month_grid = 2131362929;

  public static final int month_navigation_bar = 2131362930;

  public static final int month_navigation_fragment_toggle = 2131362931;

  public static final int month_navigation_next = 2131362932;

  public static final int month_navigation_previous = 2131362933;

  public static final int month_title = 2131362934;

  public static final int motion_base = 2131362935;

  /**
   * Index 1144. The mtrl_ names run from 1144 to mtrl_view_tag_bottom_padding at 1166.
   */
  public static final int mtrl_anchor_parent = 2131362936;

  public static final int mtrl_calendar_day_selector_frame = 2131362937;

  public static final int mtrl_calendar_days_of_week = 2131362938;

  public static final int mtrl_calendar_frame = 2131362939;

  public static final int mtrl_calendar_main_pane = 2131362940;

  public static final int mtrl_calendar_months = 2131362941;

  public static final int mtrl_calendar_selection_frame = 2131362942;

  public static final int mtrl_calendar_text_input_frame = 2131362943;

  public static final int mtrl_calendar_year_selector_frame = 2131362944;

  public static final int mtrl_card_checked_layer_id = 2131362945;

  public static final int mtrl_child_content_container = 2131362946;

  /**
   * Index 1155, hex 0x7F0A0483. Used as a tag key, it meets the top-byte rule of View.setTag(int,
   * Object).
   */
  public static final int mtrl_internal_children_alpha_tag = 2131362947;

  public static final int mtrl_motion_snapshot_view = 2131362948;

  public static final int mtrl_picker_fullscreen = 2131362949;

  public static final int mtrl_picker_header = 2131362950;

  public static final int mtrl_picker_header_selection_text = 2131362951;

  public static final int mtrl_picker_header_title_and_selection = 2131362952;

  public static final int mtrl_picker_header_toggle = 2131362953;

  public static final int mtrl_picker_text_input_date = 2131362954;

  public static final int mtrl_picker_text_input_range_end = 2131362955;

  public static final int mtrl_picker_text_input_range_start = 2131362956;

  public static final int mtrl_picker_title_text = 2131362957;

  public static final int mtrl_view_tag_bottom_padding = 2131362958;

  public static final int multiSelectgroup = 2131362959;

  public static final int multiply = 2131362960;

  public static final int music_seek_bar = 2131362961;

  public static final int nameEditText = 2131362962;

  /**
   * Index 1171 (0x493). nav_controller_view_tag comes before nav_host_fragment_container (1172)
   * because c sorts before h.
   */
  public static final int nav_controller_view_tag = 2131362963;

  public static final int nav_host_fragment_container = 2131362964;

  public static final int navigation_bar_item_active_indicator_view = 2131362965;

  public static final int navigation_bar_item_icon_container = 2131362966;

  public static final int navigation_bar_item_icon_view = 2131362967;

  public static final int navigation_bar_item_labels_group = 2131362968;

  public static final int navigation_bar_item_large_label_view = 2131362969;

  public static final int navigation_bar_item_small_label_view = 2131362970;

  public static final int navigation_header_container = 2131362971;

  public static final int nested_scroll_view = 2131362972;

  public static final int never = 2131362973;

  public static final int never_display = 2131362974;

  public static final int newAddressRecyclerView = 2131362975;

  public static final int nextButton = 2131362976;

  public static final int noScroll = 2131362977;

  /**
   * Index 1186. none follows noScroll at 1185 because S (0x53) is lower than n (0x6E).
   */
  public static final int none = 2131362978;

  public static final int normal = 2131362979;

  public static final int notification_background = 2131362980;

  public static final int notification_main_column = 2131362981;

  public static final int notification_main_column_container = 2131362982;

  public static final int nowrap = 2131362983;

  /**
   * Index 1192. nsl_payment_password and its _success form take 1192 and 1193, then the nsv_ names
   * run from 1194 to 1198, l before v.
   */
  public static final int nsl_payment_password = 2131362984;

  public static final int nsl_payment_password_success = 2131362985;

  public static final int nsv_checkout = 2131362986;

  public static final int nsv_cod_verify = 2131362987;

  public static final int nsv_container = 2131362988;

  public static final int nsv_pay_result = 2131362989;

  public static final int nsv_payment = 2131362990;

  public static final int number = 2131362991;

  public static final int numberPassword = 2131362992;

  /**
   * Index 1201. off and on sit three apart (1201 and 1204), with okButton and ok_button between
   * them.
   */
  public static final int off = 2131362993;

  /**
   * Index 1202, hex 0x7F0A04B2. ok_button at 1203 is a different ID, one higher, so code that
   * finds a view by one spelling will not match the other.
   */
  public static final int okButton = 2131362994;

  public static final int ok_button = 2131362995;

  public static final int on = 2131362996;

  public static final int onAttachStateChangeListener = 2131362997;

  public static final int onDateChanged = 2131362998;

  public static final int onboarding_wrapper = 2131362999;

  public static final int open_graph = 2131363000;

  /**
   * otp_entry_1 to _6 take 1209 to 1214, and otp_entry_barrier is 1215 because digits sort before
   * b.
   */
  public static final int otp_entry_1 = 2131363001;

  public static final int otp_entry_2 = 2131363002;

  public static final int otp_entry_3 = 2131363003;

  public static final int otp_entry_4 = 2131363004;

  public static final int otp_entry_5 = 2131363005;

  public static final int otp_entry_6 = 2131363006;

  public static final int otp_entry_barrier = 2131363007;

  public static final int outline = 2131363008;

  public static final int outward = 2131363009;

  public static final int over_capture_text = 2131363010;

  public static final int packed = 2131363011;

  public static final int padding_view = 2131363012;

  public static final int page = 2131363013;

  public static final int parallax = 2131363014;

  /**
   * Index 1223. parentPanel (1224) and parentRelative (1225) come before parent_matrix (1226)
   * because capitals sort before the underscore.
   */
  public static final int parent = 2131363015;

  public static final int parentPanel = 2131363016;

  public static final int parentRelative = 2131363017;

  public static final int parent_matrix = 2131363018;

  public static final int password_toggle = 2131363019;

  public static final int path = 2131363020;

  public static final int pathRelative = 2131363021;

  public static final int pay = 2131363022;

  /**
   * Index 1231. The payPal names with a capital P come next, 1232 to 1249. pay_now follows at
   * 1250, paymentButtonContainer at 1253 and the all-lowercase paypal at 1259.
   */
  public static final int payLaterButton = 2131363023;

  public static final int payPalAddressBookHeaderContainer = 2131363024;

  public static final int payPalAddressBookInfoViewContainer = 2131363025;

  /**
   * Index 1234. Compared with paypal at 1259, only the case of one letter differs, yet 25 entries
   * separate the two values.
   */
  public static final int payPalButton = 2131363026;

  public static final int payPalConversionRateHeaderContainer = 2131363027;

  public static final int payPalConversionRateInfoViewContainer = 2131363028;

  public static final int payPalCreditButton = 2131363029;

  public static final int payPalLegalAgreementsContainer = 2131363030;

  public static final int payPalLogoutContainer = 2131363031;

  public static final int payPalNewShippingAddressInfoViewContainer = 2131363032;

  public static final int payPalNewShippingAddressSearchViewContainer = 2131363033;

  public static final int payPalProfileHeaderContainer = 2131363034;

  public static final int payPalProfileInfoContainer = 2131363035;

  public static final int payPalRateProtectionHeaderContainer = 2131363036;

  public static final int payPalRateProtectionInfoViewContainer = 2131363037;

  public static final int payPalWordmarkImage = 2131363038;

  public static final int payPal_crypto_terms_and_conditions_header_container = 2131363039;

  public static final int payPal_shipping_method_container = 2131363040;

  public static final int payPal_shipping_method_header_container = 2131363041;

  public static final int pay_now_btn = 2131363042;

  public static final int pay_now_container = 2131363043;

  public static final int pay_now_progress_spinner = 2131363044;

  public static final int paymentButtonContainer = 2131363045;

  public static final int payment_bottom_sheet_id = 2131363046;

  public static final int payment_source_background = 2131363047;

  public static final int payment_source_monogram = 2131363048;

  public static final int payment_source_optional_tv = 2131363049;

  public static final int payment_source_title = 2131363050;

  public static final int paypal = 2131363051;

  public static final int paypalLogoImageView = 2131363052;

  public static final int paypal_billing_agreements_text_view = 2131363053;

  public static final int paypal_buyer_id = 2131363054;

  public static final int paypal_compound_top_banner = 2131363055;

  /**
   * Index 1264: 2131363056 − 2131361792 = 1264, which is 0x4F0 in the entry field.
   */
  public static final int paypal_loading_button = 2131363056;

  public static final int paypal_loading_button_spinner = 2131363057;

  public static final int paypal_merchant_id = 2131363058;

  public static final int paypal_sdk_version = 2131363059;

  public static final int paypal_three_ds_info_view_container = 2131363060;

  public static final int paysheet_container = 2131363061;

  public static final int paysheet_wrapper = 2131363062;

  public static final int pbHeaderProgress = 2131363063;

  public static final int pb_dialog_loading = 2131363064;

  public static final int pb_left = 2131363065;

  public static final int pb_pay_loading = 2131363066;

  public static final int pb_reviews_rating = 2131363067;

  public static final int peekHeight = 2131363068;

  public static final int percent = 2131363069;

  public static final int picker = 2131363070;

  public static final int pill = 2131363071;

  public static final int pin = 2131363072;

  public static final int plain_text_input = 2131363073;

  public static final int position = 2131363074;

  public static final int postLayout = 2131363075;

  public static final int poster = 2131363076;

  /**
   * Index 1285. It comes before pp_balance_tv (1286) because o sorts before p.
   */
  public static final int poweredByGoogleLabel = 2131363077;

  public static final int pp_balance_tv = 2131363078;

  public static final int pp_conversion_rate_tv = 2131363079;

  public static final int pp_conversion_view_title = 2131363080;

  public static final int pp_crypto_conversion_title = 2131363081;

  public static final int pplogo2 = 2131363082;

  public static final int prefer_not_say = 2131363083;

  public static final int preferred_fi_toggle_view = 2131363084;

  public static final int preferred_fi_view_state = 2131363085;

  public static final int preferred_text = 2131363086;

  public static final int prefixText = 2131363087;

  public static final int preview_image = 2131363088;

  public static final int priceTv = 2131363089;

  public static final int primary_split_balance_amount_tv = 2131363090;

  public static final int primary_split_balance_container = 2131363091;

  public static final int primary_split_balance_error_img = 2131363092;

  public static final int primary_split_balance_error_tv = 2131363093;

  public static final int primary_split_balance_info_img = 2131363094;

  public static final int primary_split_balance_toggle = 2131363095;

  public static final int profilePicCircleImageView = 2131363096;

  public static final int profilePicLayout = 2131363097;

  /**
   * Index 1306. progress, progressBar, progressBar_save_address and progress_bar take 1306 to
   * 1309, so progressBar and progress_bar are two distinct IDs.
   */
  public static final int progress = 2131363098;

  public static final int progressBar = 2131363099;

  public static final int progressBar_save_address = 2131363100;

  public static final int progress_bar = 2131363101;

  public static final int progress_circular = 2131363102;

  public static final int progress_horizontal = 2131363103;

  public static final int progress_spinner = 2131363104;

  public static final int psImageView = 2131363105;

  public static final int ps_iv_arrow = 2131363106;

  public static final int ps_iv_delete = 2131363107;

  public static final int ps_iv_left_back = 2131363108;

  public static final int ps_rl_album_bg = 2131363109;

  public static final int ps_rl_album_click = 2131363110;

  public static final int ps_tv_cancel = 2131363111;

  public static final int ps_tv_complete = 2131363112;

  public static final int ps_tv_photo = 2131363113;

  public static final int ps_tv_select_num = 2131363114;

  public static final int ps_tv_selected = 2131363115;

  public static final int ps_tv_title = 2131363116;

  public static final int ps_tv_video = 2131363117;

  /**
   * Index 1326. pypl_add_card_zip sorts before pypl_addcard_address_line_2 (1327) because the
   * underscore after add is lower than c.
   */
  public static final int pypl_add_card_zip = 2131363118;

  public static final int pypl_addcard_address_line_2 = 2131363119;

  public static final int pypl_addcard_address_street = 2131363120;

  public static final int pypl_addcard_address_title = 2131363121;

  public static final int pypl_addcard_banner = 2131363122;

  public static final int pypl_addcard_button = 2131363123;

  public static final int pypl_addcard_card_number = 2131363124;

  public static final int pypl_addcard_city = 2131363125;

  public static final int pypl_addcard_cvv = 2131363126;

  public static final int pypl_addcard_expirity = 2131363127;

  public static final int pypl_addcard_last_name = 2131363128;

  public static final int pypl_addcard_name = 2131363129;

  public static final int pypl_addcard_state = 2131363130;

  /**
   * Index 1339. The rate names follow from 1340, since d sorts before t.
   */
  public static final int radio = 2131363131;

  public static final int rateProtectionBackArrowImageView = 2131363132;

  public static final int rateProtectionBottomSheetLayout = 2131363133;

  public static final int rateProtectionTitleTextView = 2131363134;

  public static final int rate_protection_content = 2131363135;

  public static final int ratio = 2131363136;

  /**
   * The eleven rb_ names run from 1345 to 1355.
   */
  public static final int rb_button = 2131363137;

  public static final int rb_cash_on_delivery = 2131363138;

  public static final int rb_cc_payment = 2131363139;

  public static final int rb_choose = 2131363140;

  public static final int rb_dlocal_payment = 2131363141;

  public static final int rb_mada_payment = 2131363142;

  public static final int rb_online_payment = 2131363143;

  public static final int rb_oxxo_payment = 2131363144;

  public static final int rb_paypal_payment = 2131363145;

  public static final int rb_reason = 2131363146;

  public static final int rb_tabby_payment = 2131363147;

  public static final int receiveDiscountRl = 2131363148;

  public static final int receiveIv = 2131363149;

  public static final int receiveSuccessRl = 2131363150;

  public static final int receiveSuccessTv = 2131363151;

  /**
   * Index 1360. rectangle comes before rectangles (1361) because it is its prefix.
   */
  public static final int rectangle = 2131363152;

  public static final int rectangles = 2131363153;

  public static final int recycler = 2131363154;

  public static final int replay_text = 2131363155;

  public static final int resendInfoButton = 2131363156;

  public static final int retry_btn = 2131363157;

  public static final int retry_layout = 2131363158;

  public static final int reverseSawtooth = 2131363159;

  public static final int rg_step = 2131363160;

  public static final int rgl_payment = 2131363161;

  /**
   * Index 1370. rightToLeft (1371) comes before right_icon (1372) because T sorts before the
   * underscore.
   */
  public static final int right = 2131363162;

  public static final int rightToLeft = 2131363163;

  public static final int right_icon = 2131363164;

  public static final int right_side = 2131363165;

  public static final int rights_link_tv = 2131363166;

  public static final int riv_item_review_goods_img = 2131363167;

  /**
   * The rl_ group spans 1376 to 1452, 77 names. The rll_ names follow from 1453 because the
   * underscore is lower than l.
   */
  public static final int rl_about_private_policy = 2131363168;

  public static final int rl_about_property_rights = 2131363169;

  public static final int rl_about_terms = 2131363170;

  public static final int rl_about_us = 2131363171;

  public static final int rl_about_version = 2131363172;

  public static final int rl_about_whats_app = 2131363173;

  public static final int rl_add_new_card = 2131363174;

  public static final int rl_address = 2131363175;

  public static final int rl_balance = 2131363176;

  public static final int rl_balance_amount = 2131363177;

  public static final int rl_balance_check = 2131363178;

  public static final int rl_bottom_layout = 2131363179;

  public static final int rl_card_number = 2131363180;

  public static final int rl_caredit_card = 2131363181;

  public static final int rl_cash_on_delivery = 2131363182;

  public static final int rl_cc_payment = 2131363183;

  public static final int rl_choose_category = 2131363184;

  public static final int rl_code_service = 2131363185;

  public static final int rl_coin = 2131363186;

  public static final int rl_container = 2131363187;

  public static final int rl_cost = 2131363188;

  public static final int rl_country = 2131363189;

  public static final int rl_coupon = 2131363190;

  public static final int rl_coupon_click = 2131363191;

  public static final int rl_cvv = 2131363192;

  public static final int rl_delete_account = 2131363193;

  public static final int rl_delete_data = 2131363194;

  public static final int rl_discount = 2131363195;

  public static final int rl_dlocal_payment = 2131363196;

  public static final int rl_dot_viewpager_icon = 2131363197;

  public static final int rl_expire_date = 2131363198;

  public static final int rl_face = 2131363199;

  public static final int rl_fingerprint = 2131363200;

  public static final int rl_fingerprint_success = 2131363201;

  public static final int rl_flash_sale = 2131363202;

  public static final int rl_home = 2131363203;

  public static final int rl_home_floating_layout = 2131363204;

  public static final int rl_homestay_view = 2131363205;

  public static final int rl_integral_check = 2131363206;

  public static final int rl_language = 2131363207;

  public static final int rl_mada_payment = 2131363208;

  public static final int rl_myVideoPlay = 2131363209;

  /**
   * Index 1418: 2131363210 − 2131361792 = 1418. rl_online_payment_discount follows at 1419 because
   * this name is its prefix.
   */
  public static final int rl_online_payment = 2131363210;

  public static final int rl_online_payment_discount = 2131363211;

  public static final int rl_order_action = 2131363212;

  public static final int rl_order_details = 2131363213;

  public static final int rl_order_reviews_title = 2131363214;

  public static final int rl_other_settings = 2131363215;

  public static final int rl_oxxo_payment = 2131363216;

  public static final int rl_pay = 2131363217;

  public static final int rl_pay_cc_pay = 2131363218;

  public static final int rl_payment_password = 2131363219;

  public static final int rl_payment_password_change = 2131363220;

  public static final int rl_paypal_payment = 2131363221;

  public static final int rl_promotion = 2131363222;

  public static final int rl_refund_balance_amout = 2131363223;

  public static final int rl_refund_pick_up_amount = 2131363224;

  public static final int rl_review_select_1 = 2131363225;

  public static final int rl_review_select_2 = 2131363226;

  public static final int rl_root = 2131363227;

  public static final int rl_search_menu = 2131363228;

  public static final int rl_search_title_container = 2131363229;

  public static final int rl_secondary_category = 2131363230;

  /**
   * rl_share_dialog_1 to _6 take 1439 to 1444. The suffixes are single digits, so the suffix is
   * the index minus 1438.
   */
  public static final int rl_share_dialog_1 = 2131363231;

  public static final int rl_share_dialog_2 = 2131363232;

  public static final int rl_share_dialog_3 = 2131363233;

  public static final int rl_share_dialog_4 = 2131363234;

  public static final int rl_share_dialog_5 = 2131363235;

  public static final int rl_share_dialog_6 = 2131363236;

  public static final int rl_shipping = 2131363237;

  public static final int rl_tabby_payment = 2131363238;

  public static final int rl_title = 2131363239;

  public static final int rl_title_bar = 2131363240;

  public static final int rl_total = 2131363241;

  public static final int rl_user_policy = 2131363242;

  public static final int rl_vat_and_duty = 2131363243;

  public static final int rl_wishlist = 2131363244;

  public static final int rll_checkout_dlocal = 2131363245;

  public static final int rll_dlocal_by_stages = 2131363246;

  public static final int rll_home_popwindow = 2131363247;

  public static final int rll_item_dlocal_by_stages = 2131363248;

  /**
   * Index 1457. rootViewBg follows at 1458 because rootView is its prefix.
   */
  public static final int rootView = 2131363249;

  public static final int rootViewBg = 2131363250;

  public static final int round_group = 2131363251;

  public static final int rounded = 2131363252;

  public static final int row = 2131363253;

  /**
   * Index 1462. row (1461) and row_reverse (1463) sit on either side: the prefix comes first, and
   * i sorts before r.
   */
  public static final int row_index_key = 2131363254;

  public static final int row_reverse = 2131363255;

  /**
   * The twelve rtv_ names take 1464 to 1475, just before rvFilter at 1476.
   */
  public static final int rtv_add_bank_card = 2131363256;

  public static final int rtv_balance_user_it = 2131363257;

  public static final int rtv_bank_add_card_save = 2131363258;

  public static final int rtv_d_payment_password_submit = 2131363259;

  public static final int rtv_dialog_select_balance_cancel = 2131363260;

  public static final int rtv_dialog_select_balance_cardId = 2131363261;

  public static final int rtv_dialog_select_balance_next = 2131363262;

  public static final int rtv_dialog_select_payment_cancel = 2131363263;

  public static final int rtv_dialog_select_payment_next = 2131363264;

  public static final int rtv_faq_email_copy = 2131363265;

  public static final int rtv_faq_live_chat = 2131363266;

  public static final int rtv_item_my_coupon_user_it = 2131363267;

  /**
   * Index 1476. The four rvX names (1476 to 1479) come before rv_address at 1480, and the rv_
   * group then runs to rv_you_like at 1543, 64 names.
   */
  public static final int rvFilter = 2131363268;

  public static final int rvHotWord = 2131363269;

  public static final int rvImage = 2131363270;

  public static final int rvMessage = 2131363271;

  public static final int rv_address = 2131363272;

  public static final int rv_amount = 2131363273;

  public static final int rv_associative_search_keyword = 2131363274;

  public static final int rv_balance_record = 2131363275;

  public static final int rv_bank_card = 2131363276;

  public static final int rv_cancel_reason = 2131363277;

  public static final int rv_card = 2131363278;

  public static final int rv_cart = 2131363279;

  public static final int rv_category = 2131363280;

  public static final int rv_category_goods = 2131363281;

  public static final int rv_category_list = 2131363282;

  public static final int rv_color = 2131363283;

  public static final int rv_content = 2131363284;

  public static final int rv_coupon = 2131363285;

  public static final int rv_dlocal_by_stages = 2131363286;

  public static final int rv_edit_cart = 2131363287;

  public static final int rv_edition = 2131363288;

  public static final int rv_faq_item = 2131363289;

  public static final int rv_filter = 2131363290;

  public static final int rv_flash_deal_goods = 2131363291;

  public static final int rv_fragment_account_service = 2131363292;

  public static final int rv_goods = 2131363293;

  public static final int rv_goods_details = 2131363294;

  public static final int rv_goods_image = 2131363295;

  public static final int rv_goods_service = 2131363296;

  public static final int rv_history = 2131363297;

  public static final int rv_home = 2131363298;

  public static final int rv_home_search = 2131363299;

  public static final int rv_hot_search = 2131363300;

  public static final int rv_integral_bill = 2131363301;

  /**
   * Index 1510: 2131363302 − 2131361792 = 1510. rv_integral_bill at 1509 comes first because b
   * sorts before t.
   */
  public static final int rv_integral_task = 2131363302;

  public static final int rv_left = 2131363303;

  public static final int rv_left_size_name = 2131363304;

  public static final int rv_limited = 2131363305;

  public static final int rv_limited_sale_product = 2131363306;

  public static final int rv_makeup_shipping = 2131363307;

  public static final int rv_order = 2131363308;

  public static final int rv_order_goods = 2131363309;

  public static final int rv_payment = 2131363310;

  public static final int rv_pic = 2131363311;

  public static final int rv_primary_category = 2131363312;

  public static final int rv_prod = 2131363313;

  public static final int rv_property = 2131363314;

  public static final int rv_records = 2131363315;

  public static final int rv_region = 2131363316;

  public static final int rv_review_comment = 2131363317;

  public static final int rv_review_images = 2131363318;

  public static final int rv_reviews_list = 2131363319;

  public static final int rv_right = 2131363320;

  public static final int rv_right_size_value = 2131363321;

  public static final int rv_secondary_category = 2131363322;

  public static final int rv_select = 2131363323;

  public static final int rv_select_coupon = 2131363324;

  public static final int rv_shopping_list = 2131363325;

  public static final int rv_sign_in = 2131363326;

  public static final int rv_similar = 2131363327;

  public static final int rv_sku = 2131363328;

  public static final int rv_sort = 2131363329;

  public static final int rv_time = 2131363330;

  public static final int rv_topic = 2131363331;

  public static final int rv_wishlist = 2131363332;

  public static final int rv_wishlist_history = 2131363333;

  public static final int rv_words = 2131363334;

  public static final int rv_you_like = 2131363335;

  /**
   * Index 1544, the first name starting with s, directly after rv_you_like at 1543.
   */
  public static final int satellite = 2131363336;

  public static final int saveNewAddressButton = 2131363337;

  public static final int save_non_transition_alpha = 2131363338;

  public static final int save_overlay_view = 2131363339;

  public static final int sawtooth = 2131363340;

  /**
   * Index 1549, hex 0x7F0A060D, a separate ID from Scale at index 20.
   */
  public static final int scale = 2131363341;

  public static final int screen = 2131363342;

  public static final int scrl_content = 2131363343;

  public static final int scroll = 2131363344;

  public static final int scrollIndicatorDown = 2131363345;

  public static final int scrollIndicatorUp = 2131363346;

  public static final int scrollView = 2131363347;

  public static final int scrollView_address_confirmation = 2131363348;

  public static final int scrollable = 2131363349;

  /**
   * Index 1558. The ten search_ names run from 1558 to 1567.
   */
  public static final int search_badge = 2131363350;

  public static final int search_bar = 2131363351;

  public static final int search_button = 2131363352;

  public static final int search_close_btn = 2131363353;

  public static final int search_edit_frame = 2131363354;

  public static final int search_go_btn = 2131363355;

  public static final int search_mag_icon = 2131363356;

  public static final int search_plate = 2131363357;

  public static final int search_src_text = 2131363358;

  public static final int search_voice_btn = 2131363359;

  public static final int secondaryProgress = 2131363360;

  public static final int secondary_split_balance_amount_tv = 2131363361;

  public static final int secondary_split_balance_container = 2131363362;

  public static final int secondary_split_balance_error_img = 2131363363;

  public static final int secondary_split_balance_error_tv = 2131363364;

  public static final int secondary_split_balance_toggle = 2131363365;

  public static final int select_click_area = 2131363366;

  public static final int select_dialog_listview = 2131363367;

  public static final int selected = 2131363368;

  public static final int selection_type = 2131363369;

  public static final int selectradiogroup = 2131363370;

  /**
   * Index 1579. The sensors_analytics_ names run to 1599, and sensorsdata_ follows at 1600
   * (0x7F0A0640) because the underscore sorts before d.
   */
  public static final int sensors_analytics_debug_mode_cancel = 2131363371;

  public static final int sensors_analytics_debug_mode_message = 2131363372;

  public static final int sensors_analytics_debug_mode_only = 2131363373;

  public static final int sensors_analytics_debug_mode_title = 2131363374;

  public static final int sensors_analytics_debug_mode_track = 2131363375;

  public static final int sensors_analytics_loading = 2131363376;

  public static final int sensors_analytics_pairing_code = 2131363377;

  public static final int sensors_analytics_rotate_layout = 2131363378;

  /**
   * The twelve sensors_analytics_tag_view_ names take 1587 to 1598. Each carries the 0x7F top byte
   * that View.setTag(int, Object) requires of keys.
   */
  public static final int sensors_analytics_tag_view_activity = 2131363379;

  public static final int sensors_analytics_tag_view_fragment_name = 2131363380;

  public static final int sensors_analytics_tag_view_fragment_name2 = 2131363381;

  public static final int sensors_analytics_tag_view_id = 2131363382;

  public static final int sensors_analytics_tag_view_ignored = 2131363383;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 2131363384;

  public static final int sensors_analytics_tag_view_properties = 2131363385;

  public static final int sensors_analytics_tag_view_rn_key = 2131363386;

  public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131363387;

  public static final int sensors_analytics_tag_view_value = 2131363388;

  public static final int sensors_analytics_tag_view_webview = 2131363389;

  public static final int sensors_analytics_tag_view_webview_visual = 2131363390;

  public static final int sensors_analytics_verification_code_title = 2131363391;

  public static final int sensorsdata_analytics_loading_image1 = 2131363392;

  public static final int sensorsdata_analytics_loading_image2 = 2131363393;

  public static final int sensorsdata_analytics_loading_image3 = 2131363394;

  public static final int sensorsdata_analytics_loading_image4 = 2131363395;

  /**
   * Index 1604. The four shifting_bottom_navigation_ names take 1604 to 1607. The fixed_ set at
   * 623 to 628 has num and vs entries that this set lacks, so matching suffixes sit at different
   * offsets.
   */
  public static final int shifting_bottom_navigation_badge = 2131363396;

  public static final int shifting_bottom_navigation_container = 2131363397;

  public static final int shifting_bottom_navigation_icon = 2131363398;

  public static final int shifting_bottom_navigation_title = 2131363399;

  public static final int ship_to_address_line_one_tv = 2131363400;

  public static final int ship_to_tv = 2131363401;

  public static final int shipping_and_handling_amount_textview = 2131363402;

  public static final int shipping_discount_amount_textview = 2131363403;

  public static final int shipping_info_container = 2131363404;

  public static final int shipping_info_iv = 2131363405;

  public static final int shipping_label = 2131363406;

  public static final int shipping_method__selector_card_view = 2131363407;

  public static final int shipping_method_back_arrow_img = 2131363408;

  public static final int shipping_method_container = 2131363409;

  public static final int shipping_method_hint = 2131363410;

  public static final int shipping_method_loading_tv = 2131363411;

  public static final int shipping_method_selected_cb = 2131363412;

  public static final int shipping_method_tv = 2131363413;

  public static final int shipping_methods_recyclerView = 2131363414;

  public static final int shipping_price_tv = 2131363415;

  public static final int shortcut = 2131363416;

  public static final int showCustom = 2131363417;

  public static final int showHome = 2131363418;

  public static final int showTitle = 2131363419;

  public static final int show_product_details_arrow = 2131363420;

  public static final int silver = 2131363421;

  public static final int sin = 2131363422;

  public static final int single = 2131363423;

  public static final int singleLoop = 2131363424;

  public static final int skipCollapsed = 2131363425;

  public static final int slide = 2131363426;

  public static final int small = 2131363427;

  /**
   * Index 1636. snackbar_action and snackbar_text take 1636 and 1637.
   */
  public static final int snackbar_action = 2131363428;

  public static final int snackbar_text = 2131363429;

  public static final int snap = 2131363430;

  public static final int snapMargins = 2131363431;

  public static final int something_not_right = 2131363432;

  public static final int space1 = 2131363433;

  public static final int space2 = 2131363434;

  public static final int space3 = 2131363435;

  public static final int space4 = 2131363436;

  public static final int spaceBetweenStateAndZipcode = 2131363437;

  public static final int space_around = 2131363438;

  public static final int space_between = 2131363439;

  public static final int space_evenly = 2131363440;

  public static final int spacer = 2131363441;

  /**
   * Index 1650, hex 0x7F0A0672: 2131363442 − 2131361792 = 1650.
   */
  public static final int special_effects_controller_view_tag = 2131363442;

  public static final int spline = 2131363443;

  public static final int splitNameLayout = 2131363444;

  public static final int split_action_bar = 2131363445;

  public static final int spread = 2131363446;

  public static final int spread_inside = 2131363447;

  public static final int square = 2131363448;

  public static final int sr_refresh = 2131363449;

  public static final int src_atop = 2131363450;

  public static final int src_in = 2131363451;

  public static final int src_over = 2131363452;

  /**
   * Index 1661. srlMessage comes before srl_address (1662), and the srl_ names end at
   * srl_wishlist, 1682.
   */
  public static final int srlMessage = 2131363453;

  public static final int srl_address = 2131363454;

  public static final int srl_balance = 2131363455;

  public static final int srl_cart = 2131363456;

  /**
   * Index 1665. srl_category, srl_category_goods and srl_category_layout take 1665 to 1667, the
   * bare prefix first.
   */
  public static final int srl_category = 2131363457;

  public static final int srl_category_goods = 2131363458;

  public static final int srl_category_layout = 2131363459;

  public static final int srl_edition = 2131363460;

  public static final int srl_flash_deal = 2131363461;

  public static final int srl_gift = 2131363462;

  public static final int srl_history = 2131363463;

  public static final int srl_home = 2131363464;

  public static final int srl_home_search = 2131363465;

  public static final int srl_integral_bill = 2131363466;

  public static final int srl_limited = 2131363467;

  public static final int srl_makeup_shipping = 2131363468;

  public static final int srl_order = 2131363469;

  public static final int srl_reviews_list = 2131363470;

  public static final int srl_section_name = 2131363471;

  public static final int srl_similar = 2131363472;

  public static final int srl_tag = 2131363473;

  public static final int srl_wishlist = 2131363474;

  public static final int ss_submitAuthenticationButton = 2131363475;

  public static final int standard = 2131363476;

  /**
   * Index 1685. startHorizontal, startToEnd and startVertical (1686 to 1688) come before
   * start_horizontal_guide (1689) because capitals sort before the underscore.
   */
  public static final int start = 2131363477;

  public static final int startHorizontal = 2131363478;

  public static final int startToEnd = 2131363479;

  public static final int startVertical = 2131363480;

  public static final int start_horizontal_guide = 2131363481;

  public static final int start_layout = 2131363482;

  public static final int stateEditText = 2131363483;

  public static final int stateZipcodeLayout = 2131363484;

  public static final int staticLayout = 2131363485;

  public static final int staticPostLayout = 2131363486;

  public static final int status_bar_latest_event_content = 2131363487;

  public static final int stop = 2131363488;

  public static final int stretch = 2131363489;

  public static final int stub_map = 2131363490;

  public static final int submenuarrow = 2131363491;

  public static final int submitAuthenticationButton = 2131363492;

  public static final int submit_area = 2131363493;

  public static final int subtotal_label = 2131363494;

  public static final int suffixText = 2131363495;

  public static final int support_container = 2131363496;

  public static final int surface_container = 2131363497;

  public static final int sv_category_goods = 2131363498;

  public static final int sv_search_result = 2131363499;

  public static final int sw_remind = 2131363500;

  public static final int sw_view = 2131363501;

  public static final int switch_bottom_padding = 2131363502;

  public static final int switch_checkout_text = 2131363503;

  public static final int symbolTv = 2131363504;

  public static final int tabMode = 2131363505;

  /**
   * The fifteen tag_ names take 1714 (0x6B2) to 1728. Their 0x7F top byte satisfies the
   * View.setTag(int, Object) key rule.
   */
  public static final int tag_accessibility_actions = 2131363506;

  public static final int tag_accessibility_clickable_spans = 2131363507;

  public static final int tag_accessibility_heading = 2131363508;

  public static final int tag_accessibility_pane_title = 2131363509;

  public static final int tag_layout_helper_bg = 2131363510;

  public static final int tag_on_apply_window_listener = 2131363511;

  public static final int tag_on_receive_content_listener = 2131363512;

  public static final int tag_on_receive_content_mime_types = 2131363513;

  public static final int tag_screen_reader_focusable = 2131363514;

  public static final int tag_spm_node = 2131363515;

  public static final int tag_state_description = 2131363516;

  public static final int tag_transition_group = 2131363517;

  public static final int tag_unhandled_key_event_manager = 2131363518;

  public static final int tag_unhandled_key_listeners = 2131363519;

  public static final int tag_window_insets_animation_callback = 2131363520;

  /**
   * Index 1729. The three lowercase tangram_ names sit here, far after the uppercase TANGRAM_
   * names at 21 to 27.
   */
  public static final int tangram_linearscrollview_container = 2131363521;

  public static final int tangram_linearscrollview_indicator = 2131363522;

  public static final int tangram_linearscrollview_indicator_container = 2131363523;

  public static final int tax_amount_textview = 2131363524;

  public static final int tax_label = 2131363525;

  public static final int tb_home = 2131363526;

  public static final int tb_title = 2131363527;

  public static final int tb_title_container = 2131363528;

  public static final int terrain = 2131363529;

  public static final int tertiary_white = 2131363530;

  /**
   * Index 1739. The four test_ names take 1739 to 1742, android before app because n sorts before
   * p.
   */
  public static final int test_checkbox_android_button_tint = 2131363531;

  public static final int test_checkbox_app_button_tint = 2131363532;

  public static final int test_radiobutton_android_button_tint = 2131363533;

  public static final int test_radiobutton_app_button_tint = 2131363534;

  /**
   * Index 1743. Then come text2 (1744), textEnd to textWatcher (1745 to 1765), the text_ names
   * from 1766, and textbody at 1774. Digits sort before capitals, capitals before the underscore,
   * and the underscore before b.
   */
  public static final int text = 2131363535;

  public static final int text2 = 2131363536;

  public static final int textEnd = 2131363537;

  public static final int textInputEditText = 2131363538;

  public static final int textPassword = 2131363539;

  public static final int textSpacerNoButtons = 2131363540;

  public static final int textSpacerNoTitle = 2131363541;

  public static final int textStart = 2131363542;

  public static final int textTop = 2131363543;

  public static final int textViewFeelings = 2131363544;

  public static final int textView_address_match_header = 2131363545;

  public static final int textView_address_match_subheader = 2131363546;

  public static final int textView_card_error = 2131363547;

  public static final int textView_input_address_header = 2131363548;

  public static final int textView_input_address_line_1 = 2131363549;

  public static final int textView_input_address_line_2 = 2131363550;

  public static final int textView_input_address_line_3 = 2131363551;

  public static final int textView_rec_address_header = 2131363552;

  public static final int textView_rec_address_line_1 = 2131363553;

  public static final int textView_rec_address_line_2 = 2131363554;

  public static final int textView_rec_address_line_3 = 2131363555;

  public static final int textView_zip_error = 2131363556;

  public static final int textWatcher = 2131363557;

  public static final int text_additional_info = 2131363558;

  public static final int text_input_end_icon = 2131363559;

  public static final int text_input_error_icon = 2131363560;

  public static final int text_input_start_icon = 2131363561;

  public static final int text_otp_login_title = 2131363562;

  public static final int text_otp_phone_number = 2131363563;

  public static final int text_otp_phone_number_drop_down = 2131363564;

  public static final int text_send_code = 2131363565;

  public static final int textbody = 2131363566;

  public static final int textinput_counter = 2131363567;

  public static final int textinput_error = 2131363568;

  public static final int textinput_helper_text = 2131363569;

  public static final int textinput_placeholder = 2131363570;

  public static final int textinput_prefix_text = 2131363571;

  public static final int textinput_suffix_text = 2131363572;

  /**
   * Index 1781. The six three_ds_ names run from 1781 to 1786.
   */
  public static final int three_ds_back_arrow_img = 2131363573;

  public static final int three_ds_bottom_sheet_layout = 2131363574;

  public static final int three_ds_header_container = 2131363575;

  public static final int three_ds_progress_iv = 2131363576;

  public static final int three_ds_title_txt = 2131363577;

  public static final int three_ds_web_view = 2131363578;

  public static final int til_card_number = 2131363579;

  public static final int til_csc = 2131363580;

  public static final int til_exp_date = 2131363581;

  public static final int til_zip_code = 2131363582;

  public static final int time = 2131363583;

  /**
   * Index 1792 gives 0x7F0A0700. titleDividerNoCustom and titleTextView follow at 1793 and 1794.
   */
  public static final int title = 2131363584;

  public static final int titleDividerNoCustom = 2131363585;

  public static final int titleTextView = 2131363586;

  public static final int title_bar = 2131363587;

  public static final int title_bar_line = 2131363588;

  public static final int title_label = 2131363589;

  public static final int title_template = 2131363590;

  public static final int title_text = 2131363591;

  /**
   * Index 1800: 2131363592 − 2131361792 = 1800, which is 0x708 in the entry field.
   */
  public static final int tk_banner = 2131363592;

  public static final int tlCategory = 2131363593;

  public static final int tlCategoryLabel = 2131363594;

  public static final int tl_balance = 2131363595;

  public static final int tl_category_goods = 2131363596;

  public static final int tl_coupon = 2131363597;

  public static final int tl_flash_deal = 2131363598;

  public static final int tl_flash_deal_fold = 2131363599;

  public static final int tl_header_layout_container = 2131363600;

  public static final int tl_home_category = 2131363601;

  public static final int tl_layout = 2131363602;

  public static final int tl_order_container = 2131363603;

  public static final int tl_region = 2131363604;

  public static final int tl_wishlist_history = 2131363605;

  /**
   * Index 1814. toast sorts before toggle (1815) because a sorts before g.
   */
  public static final int toast_alert_view = 2131363606;

  public static final int toggle = 2131363607;

  public static final int toggle_switch = 2131363608;

  public static final int toggle_switch_layout = 2131363609;

  public static final int toggle_text = 2131363610;

  /**
   * Index 1819. toolbarButton follows at 1820 because toolbar is its prefix.
   */
  public static final int toolbar = 2131363611;

  public static final int toolbarButton = 2131363612;

  public static final int top = 2131363613;

  public static final int topPanel = 2131363614;

  public static final int top_banner_container = 2131363615;

  public static final int top_line = 2131363616;

  public static final int top_status_bar = 2131363617;

  public static final int total = 2131363618;

  public static final int touch_outside = 2131363619;

  public static final int transactionDetailsBackArrowImageView = 2131363620;

  public static final int transactionDetailsBgdMaskLayout = 2131363621;

  public static final int transactionDetailsBottomSheetLayout = 2131363622;

  public static final int transactionDetailsHeaderLayout = 2131363623;

  public static final int transitionToEnd = 2131363624;

  public static final int transitionToStart = 2131363625;

  /**
   * Index 1834. The five transition_ names take 1834 to 1838, after transitionToStart at 1833,
   * because capitals sort before the underscore.
   */
  public static final int transition_current_scene = 2131363626;

  public static final int transition_layout_save = 2131363627;

  public static final int transition_position = 2131363628;

  public static final int transition_scene_layoutid_cache = 2131363629;

  public static final int transition_transform = 2131363630;

  public static final int triangle = 2131363631;

  /**
   * Index 1840. The twelve tvX names take 1840 to 1851 and come before tv_about_month at 1852.
   */
  public static final int tvCamera = 2131363632;

  public static final int tvCheck = 2131363633;

  public static final int tvChild = 2131363634;

  public static final int tvChooseParam = 2131363635;

  public static final int tvContent = 2131363636;

  public static final int tvDate = 2131363637;

  public static final int tvDes = 2131363638;

  public static final int tvFilter = 2131363639;

  public static final int tvFilterName = 2131363640;

  public static final int tvHotWord = 2131363641;

  public static final int tvMessageCount = 2131363642;

  public static final int tvTitle = 2131363643;

  /**
   * The tv_ group runs from index 1852 (0x73C) to tv_zip_code_title at 2425 (0x979), 574 names,
   * the largest run in the class.
   */
  public static final int tv_about_month = 2131363644;

  public static final int tv_about_version_content = 2131363645;

  public static final int tv_action = 2131363646;

  public static final int tv_add = 2131363647;

  public static final int tv_add_address = 2131363648;

  public static final int tv_add_cart = 2131363649;

  public static final int tv_add_save = 2131363650;

  public static final int tv_add_to_cart = 2131363651;

  public static final int tv_address_details = 2131363652;

  public static final int tv_address_line_title = 2131363653;

  public static final int tv_address_mobile = 2131363654;

  public static final int tv_address_nickname = 2131363655;

  public static final int tv_after_promotion_amount = 2131363656;

  public static final int tv_alternate_phone_prefix = 2131363657;

  public static final int tv_alternate_phone_title = 2131363658;

  public static final int tv_amount = 2131363659;

  public static final int tv_amount_sym = 2131363660;

  public static final int tv_apply = 2131363661;

  public static final int tv_apply_again = 2131363662;

  public static final int tv_apply_cancel = 2131363663;

  public static final int tv_apply_coupon = 2131363664;

  public static final int tv_associative_search_title = 2131363665;

  public static final int tv_audio_name = 2131363666;

  public static final int tv_average_rating_title = 2131363667;

  public static final int tv_average_star = 2131363668;

  public static final int tv_balance = 2131363669;

  public static final int tv_balance_amount = 2131363670;

  public static final int tv_balance_amount_reduce = 2131363671;

  public static final int tv_balance_checkout_amount = 2131363672;

  public static final int tv_balance_checkout_title = 2131363673;

  public static final int tv_balance_content = 2131363674;

  public static final int tv_balance_money_text = 2131363675;

  public static final int tv_balance_title = 2131363676;

  public static final int tv_balance_type = 2131363677;

  public static final int tv_bottom = 2131363678;

  public static final int tv_brightness = 2131363679;

  public static final int tv_build_memo = 2131363680;

  public static final int tv_button = 2131363681;

  public static final int tv_buy = 2131363682;

  public static final int tv_cancel = 2131363683;

  public static final int tv_cancel_reason = 2131363684;

  /**
   * Index 1893. tv_cardNo, tv_card_multiple_protocols, tv_card_no, tv_card_num, tv_cardnum_title
   * and tv_cardnumber take 1893 to 1898, so these close spellings are six different IDs.
   */
  public static final int tv_cardNo = 2131363685;

  public static final int tv_card_multiple_protocols = 2131363686;

  public static final int tv_card_no = 2131363687;

  public static final int tv_card_num = 2131363688;

  public static final int tv_cardnum_title = 2131363689;

  public static final int tv_cardnumber = 2131363690;

  public static final int tv_cart = 2131363691;

  public static final int tv_cart_goods_name = 2131363692;

  public static final int tv_cart_goods_price = 2131363693;

  public static final int tv_cart_goods_sku = 2131363694;

  public static final int tv_cart_goods_stock_hint = 2131363695;

  public static final int tv_cart_goods_tag = 2131363696;

  public static final int tv_cart_goods_underline_price = 2131363697;

  public static final int tv_cart_notice = 2131363698;

  public static final int tv_cart_num = 2131363699;

  public static final int tv_cash_on_delivery = 2131363700;

  public static final int tv_cash_on_delivery_hint = 2131363701;

  public static final int tv_cat_des = 2131363702;

  public static final int tv_cat_name = 2131363703;

  public static final int tv_category_leaderboard = 2131363704;

  public static final int tv_category_list_name = 2131363705;

  public static final int tv_category_list_sale_num = 2131363706;

  public static final int tv_category_name = 2131363707;

  public static final int tv_cc_coupon_info = 2131363708;

  public static final int tv_cc_expiredate = 2131363709;

  public static final int tv_cc_payment = 2131363710;

  public static final int tv_cc_payment_hint = 2131363711;

  public static final int tv_center = 2131363712;

  public static final int tv_check_code = 2131363713;

  public static final int tv_check_order = 2131363714;

  public static final int tv_check_tips = 2131363715;

  public static final int tv_checkout = 2131363716;

  public static final int tv_checkout_amount = 2131363717;

  public static final int tv_checkout_dlocal_hint = 2131363718;

  public static final int tv_checkout_dlocal_rfc = 2131363719;

  public static final int tv_child_category_name = 2131363720;

  public static final int tv_city = 2131363721;

  public static final int tv_clear = 2131363722;

  public static final int tv_click = 2131363723;

  public static final int tv_cod_fee = 2131363724;

  public static final int tv_cod_fee_discount = 2131363725;

  public static final int tv_cod_fee_title = 2131363726;

  public static final int tv_code = 2131363727;

  public static final int tv_code_by_order = 2131363728;

  public static final int tv_coin = 2131363729;

  public static final int tv_coin_des = 2131363730;

  public static final int tv_coin_fee = 2131363731;

  public static final int tv_coin_title = 2131363732;

  public static final int tv_coins = 2131363733;

  public static final int tv_coins_num = 2131363734;

  public static final int tv_comment_count = 2131363735;

  public static final int tv_confirm = 2131363736;

  public static final int tv_confirm_password_error = 2131363737;

  public static final int tv_confirm_password_title = 2131363738;

  public static final int tv_content = 2131363739;

  public static final int tv_country = 2131363740;

  public static final int tv_country_content = 2131363741;

  public static final int tv_country_title = 2131363742;

  public static final int tv_coupon = 2131363743;

  public static final int tv_coupon_condition = 2131363744;

  public static final int tv_coupon_date = 2131363745;

  public static final int tv_coupon_desc = 2131363746;

  public static final int tv_coupon_discount = 2131363747;

  public static final int tv_coupon_fee = 2131363748;

  public static final int tv_coupon_info = 2131363749;

  public static final int tv_coupon_name = 2131363750;

  public static final int tv_coupon_promotion = 2131363751;

  public static final int tv_coupon_status = 2131363752;

  public static final int tv_coupon_time = 2131363753;

  public static final int tv_coupon_title = 2131363754;

  public static final int tv_coupon_use_term = 2131363755;

  public static final int tv_coupon_value = 2131363756;

  public static final int tv_current = 2131363757;

  public static final int tv_current_time = 2131363758;

  public static final int tv_custom_tag = 2131363759;

  public static final int tv_cvv = 2131363760;

  public static final int tv_d_payment_error_hint = 2131363761;

  public static final int tv_d_payment_password_again = 2131363762;

  public static final int tv_d_payment_password_email = 2131363763;

  public static final int tv_d_payment_password_hint = 2131363764;

  public static final int tv_d_payment_password_mobile = 2131363765;

  public static final int tv_d_payment_password_mobile_number = 2131363766;

  public static final int tv_d_payment_password_pwd = 2131363767;

  public static final int tv_d_payment_password_send_code = 2131363768;

  public static final int tv_d_payment_password_title = 2131363769;

  public static final int tv_d_payment_password_verification = 2131363770;

  public static final int tv_data_cancel = 2131363771;

  public static final int tv_data_empty = 2131363772;

  public static final int tv_data_ok = 2131363773;

  public static final int tv_date = 2131363774;

  public static final int tv_date_title = 2131363775;

  public static final int tv_day = 2131363776;

  public static final int tv_default = 2131363777;

  public static final int tv_default_address = 2131363778;

  public static final int tv_default_address_title = 2131363779;

  public static final int tv_des = 2131363780;

  public static final int tv_detail_address = 2131363781;

  public static final int tv_dialog_balance_rule_title = 2131363782;

  public static final int tv_dialog_forgot_pwd_hint = 2131363783;

  public static final int tv_dialog_payment_password_hint = 2131363784;

  public static final int tv_dialog_payment_password_title = 2131363785;

  public static final int tv_dialog_select_balance_card_title = 2131363786;

  public static final int tv_dialog_select_balance_hint = 2131363787;

  public static final int tv_dialog_select_payment_card_title = 2131363788;

  public static final int tv_dialog_select_payment_hint = 2131363789;

  public static final int tv_dialog_share_head_title = 2131363790;

  public static final int tv_dialog_share_head_title2 = 2131363791;

  /**
   * Index 2000, hex 0x7F0A07D0: 2131363792 − 2131361792 = 2000.
   */
  public static final int tv_discount = 2131363792;

  public static final int tv_discount_left = 2131363793;

  public static final int tv_discount_rate = 2131363794;

  public static final int tv_discount_right = 2131363795;

  public static final int tv_discount_tag = 2131363796;

  public static final int tv_display_name_title = 2131363797;

  public static final int tv_district = 2131363798;

  public static final int tv_dlocal_by_stages_all_money = 2131363799;

  public static final int tv_dlocal_by_stages_title = 2131363800;

  public static final int tv_dlocal_coupon_info = 2131363801;

  public static final int tv_dlocal_payment = 2131363802;

  public static final int tv_dlocal_payment_hint = 2131363803;

  public static final int tv_done = 2131363804;

  public static final int tv_dot_viewpager_des = 2131363805;

  public static final int tv_duration = 2131363806;

  public static final int tv_edit = 2131363807;

  public static final int tv_edition_label = 2131363808;

  public static final int tv_email = 2131363809;

  public static final int tv_email_error = 2131363810;

  public static final int tv_email_forget_pwd = 2131363811;

  public static final int tv_email_pwd_rule_hint = 2131363812;

  public static final int tv_email_pwd_title = 2131363813;

  public static final int tv_email_title = 2131363814;

  public static final int tv_empty = 2131363815;

  public static final int tv_empty_tips = 2131363816;

  public static final int tv_errinfo = 2131363817;

  public static final int tv_error_msg = 2131363818;

  public static final int tv_example = 2131363819;

  public static final int tv_expire_date = 2131363820;

  public static final int tv_expiredate = 2131363821;

  public static final int tv_express_ship = 2131363822;

  public static final int tv_failed_tips = 2131363823;

  public static final int tv_faq_email = 2131363824;

  public static final int tv_faq_mobile = 2131363825;

  public static final int tv_favorite_tips = 2131363826;

  public static final int tv_filter = 2131363827;

  public static final int tv_first_name = 2131363828;

  public static final int tv_first_name_title = 2131363829;

  public static final int tv_flash_sale_hint = 2131363830;

  public static final int tv_flash_sale_title = 2131363831;

  public static final int tv_flash_time = 2131363832;

  public static final int tv_folder_name = 2131363833;

  public static final int tv_forgot_email_address = 2131363834;

  public static final int tv_fragment_home_other_end = 2131363835;

  public static final int tv_gender = 2131363836;

  public static final int tv_gender_title = 2131363837;

  public static final int tv_get_it = 2131363838;

  public static final int tv_gift_tips = 2131363839;

  public static final int tv_go = 2131363840;

  public static final int tv_goods_count = 2131363841;

  public static final int tv_goods_details_action = 2131363842;

  public static final int tv_goods_discount_price = 2131363843;

  public static final int tv_goods_disprice = 2131363844;

  public static final int tv_goods_image_indicator = 2131363845;

  public static final int tv_goods_label = 2131363846;

  public static final int tv_goods_more_info_title = 2131363847;

  public static final int tv_goods_more_info_title_two = 2131363848;

  public static final int tv_goods_name = 2131363849;

  public static final int tv_goods_num = 2131363850;

  public static final int tv_goods_price = 2131363851;

  public static final int tv_goods_price_end = 2131363852;

  public static final int tv_goods_price_start = 2131363853;

  public static final int tv_goods_sku_info = 2131363854;

  public static final int tv_goods_tag = 2131363855;

  public static final int tv_goods_underline_price = 2131363856;

  /**
   * Index 2065. The five tv_hago_ names take 2065 to 2069.
   */
  public static final int tv_hago_id = 2131363857;

  public static final int tv_hago_nick_name = 2131363858;

  public static final int tv_hago_nick_name_title = 2131363859;

  public static final int tv_hago_tips = 2131363860;

  public static final int tv_hago_title = 2131363861;

  public static final int tv_header_title = 2131363862;

  public static final int tv_home_other_title = 2131363863;

  public static final int tv_home_popwindow_content = 2131363864;

  public static final int tv_home_popwindow_title = 2131363865;

  public static final int tv_home_push = 2131363866;

  public static final int tv_home_push_open = 2131363867;

  public static final int tv_home_search_title = 2131363868;

  public static final int tv_host = 2131363869;

  public static final int tv_hot = 2131363870;

  public static final int tv_hot_search = 2131363871;

  public static final int tv_hot_topic = 2131363872;

  public static final int tv_hot_word = 2131363873;

  public static final int tv_idx = 2131363874;

  public static final int tv_integral = 2131363875;

  public static final int tv_integral_amount = 2131363876;

  public static final int tv_integral_bill = 2131363877;

  public static final int tv_integral_bill_amount = 2131363878;

  public static final int tv_integral_checkout_amount = 2131363879;

  public static final int tv_integral_coin_amount = 2131363880;

  public static final int tv_integral_head_bg = 2131363881;

  public static final int tv_integral_loging = 2131363882;

  public static final int tv_integral_not_task = 2131363883;

  public static final int tv_integral_turn_money = 2131363884;

  public static final int tv_invalid_cart_goods_reason = 2131363885;

  public static final int tv_item_balance_amount = 2131363886;

  public static final int tv_item_balance_details = 2131363887;

  public static final int tv_item_balance_time = 2131363888;

  public static final int tv_item_balance_type = 2131363889;

  public static final int tv_item_dlocal_by_stages_text = 2131363890;

  public static final int tv_item_edition_price = 2131363891;

  public static final int tv_item_edition_sales_volume = 2131363892;

  public static final int tv_item_edition_title = 2131363893;

  public static final int tv_item_edition_top_icon_num = 2131363894;

  public static final int tv_item_edition_underline_price = 2131363895;

  public static final int tv_item_fragment_account_service_text = 2131363896;

  public static final int tv_item_integral_bill_amount = 2131363897;

  public static final int tv_item_integral_bill_name = 2131363898;

  public static final int tv_item_integral_bill_time = 2131363899;

  public static final int tv_item_review_goods_label_hint = 2131363900;

  public static final int tv_item_review_goods_label_title = 2131363901;

  public static final int tv_item_review_goods_rating_hint = 2131363902;

  public static final int tv_item_review_goods_title = 2131363903;

  public static final int tv_item_review_rating_text = 2131363904;

  public static final int tv_items = 2131363905;

  public static final int tv_jzvd_click = 2131363906;

  public static final int tv_keyword = 2131363907;

  public static final int tv_language_content = 2131363908;

  public static final int tv_last_name_title = 2131363909;

  public static final int tv_left = 2131363910;

  public static final int tv_left_count = 2131363911;

  public static final int tv_left_tip = 2131363912;

  public static final int tv_like = 2131363913;

  public static final int tv_limited_sale_name = 2131363914;

  public static final int tv_limited_sale_time = 2131363915;

  public static final int tv_limited_sale_title = 2131363916;

  public static final int tv_list_num = 2131363917;

  public static final int tv_list_title = 2131363918;

  public static final int tv_load_more = 2131363919;

  public static final int tv_location = 2131363920;

  public static final int tv_login_hint = 2131363921;

  public static final int tv_login_with = 2131363922;

  public static final int tv_logistic_detail = 2131363923;

  public static final int tv_logistic_state = 2131363924;

  public static final int tv_logistic_time = 2131363925;

  public static final int tv_logistic_track = 2131363926;

  public static final int tv_logout = 2131363927;

  public static final int tv_lottery_name = 2131363928;

  public static final int tv_mada_coupon_info = 2131363929;

  public static final int tv_mada_payment = 2131363930;

  public static final int tv_mada_payment_hint = 2131363931;

  public static final int tv_may_search = 2131363932;

  public static final int tv_media_tag = 2131363933;

  public static final int tv_menu_bag_num = 2131363934;

  public static final int tv_message = 2131363935;

  public static final int tv_mobile = 2131363936;

  public static final int tv_mobile_prefix = 2131363937;

  public static final int tv_mobile_title = 2131363938;

  public static final int tv_modify = 2131363939;

  public static final int tv_more = 2131363940;

  public static final int tv_more_flash = 2131363941;

  public static final int tv_move_to_wishlist = 2131363942;

  /**
   * Index 2151: 2131363943 − 2131361792 = 2151, which is 0x867.
   */
  public static final int tv_msg = 2131363943;

  public static final int tv_name = 2131363944;

  public static final int tv_nearest_landmark_title = 2131363945;

  public static final int tv_new = 2131363946;

  public static final int tv_new_password_error = 2131363947;

  public static final int tv_new_password_title = 2131363948;

  public static final int tv_next = 2131363949;

  public static final int tv_no = 2131363950;

  public static final int tv_no_prize = 2131363951;

  public static final int tv_notice = 2131363952;

  public static final int tv_notification_description_confirm = 2131363953;

  public static final int tv_notification_description_coupons = 2131363954;

  public static final int tv_notification_description_nope = 2131363955;

  public static final int tv_notification_description_order_check_in = 2131363956;

  public static final int tv_notification_description_order_status = 2131363957;

  public static final int tv_notification_description_promotions = 2131363958;

  public static final int tv_notification_description_title = 2131363959;

  public static final int tv_num = 2131363960;

  public static final int tv_num_limit_tips = 2131363961;

  public static final int tv_offers_info = 2131363962;

  public static final int tv_old = 2131363963;

  public static final int tv_online_coupon_info = 2131363964;

  public static final int tv_online_payment = 2131363965;

  public static final int tv_online_payment_deducted = 2131363966;

  public static final int tv_online_payment_discount = 2131363967;

  public static final int tv_online_payment_discount_title = 2131363968;

  public static final int tv_online_payment_hint = 2131363969;

  public static final int tv_online_payment_type = 2131363970;

  public static final int tv_order_action_left = 2131363971;

  public static final int tv_order_action_right = 2131363972;

  public static final int tv_order_address = 2131363973;

  public static final int tv_order_count = 2131363974;

  public static final int tv_order_coupon_status = 2131363975;

  public static final int tv_order_detail = 2131363976;

  public static final int tv_order_mobile = 2131363977;

  public static final int tv_order_more = 2131363978;

  public static final int tv_order_notice = 2131363979;

  public static final int tv_order_notification_allow = 2131363980;

  public static final int tv_order_notification_tip = 2131363981;

  /**
   * Index 2190. tv_order_num, tv_order_num_title and tv_order_number take 2190 to 2192: the bare
   * name first, then the underscore, then b.
   */
  public static final int tv_order_num = 2131363982;

  public static final int tv_order_num_title = 2131363983;

  public static final int tv_order_number = 2131363984;

  public static final int tv_order_payment = 2131363985;

  public static final int tv_order_phone = 2131363986;

  public static final int tv_order_status = 2131363987;

  public static final int tv_order_status_des = 2131363988;

  public static final int tv_order_status_detail = 2131363989;

  public static final int tv_order_status_new = 2131363990;

  public static final int tv_order_time = 2131363991;

  public static final int tv_order_time_bottom = 2131363992;

  public static final int tv_order_time_title = 2131363993;

  public static final int tv_order_tips = 2131363994;

  public static final int tv_order_total = 2131363995;

  public static final int tv_order_total_title = 2131363996;

  public static final int tv_order_user = 2131363997;

  public static final int tv_over_des = 2131363998;

  public static final int tv_oxxo_coupon_info = 2131363999;

  public static final int tv_oxxo_payment = 2131364000;

  public static final int tv_oxxo_payment_hint = 2131364001;

  public static final int tv_pager_view_text_des = 2131364002;

  public static final int tv_password_title = 2131364003;

  public static final int tv_pay = 2131364004;

  public static final int tv_pay_loading_message = 2131364005;

  public static final int tv_pay_loading_title = 2131364006;

  public static final int tv_pay_result_hints = 2131364007;

  public static final int tv_pay_succeed = 2131364008;

  public static final int tv_payment = 2131364009;

  public static final int tv_payment_ammount = 2131364010;

  public static final int tv_payment_name = 2131364011;

  public static final int tv_payment_password_content = 2131364012;

  public static final int tv_payment_password_success_hint = 2131364013;

  public static final int tv_payment_title = 2131364014;

  public static final int tv_paypal_coupon_info = 2131364015;

  public static final int tv_paypal_payment = 2131364016;

  public static final int tv_paypal_payment_hint = 2131364017;

  public static final int tv_phone = 2131364018;

  public static final int tv_phone_num = 2131364019;

  public static final int tv_phone_prefix = 2131364020;

  public static final int tv_phone_title = 2131364021;

  public static final int tv_pic_add = 2131364022;

  public static final int tv_pic_title = 2131364023;

  public static final int tv_pick_up_fee = 2131364024;

  public static final int tv_place_order = 2131364025;

  public static final int tv_point = 2131364026;

  public static final int tv_popular = 2131364027;

  public static final int tv_preparing_count = 2131364028;

  public static final int tv_preparing_text = 2131364029;

  /**
   * Index 2238. tv_price_left, tv_price_right and tv_price_title follow at 2239 to 2241.
   */
  public static final int tv_price = 2131364030;

  public static final int tv_price_left = 2131364031;

  public static final int tv_price_right = 2131364032;

  public static final int tv_price_title = 2131364033;

  public static final int tv_prize_info = 2131364034;

  public static final int tv_product_total = 2131364035;

  public static final int tv_product_total_in_promotion = 2131364036;

  public static final int tv_product_total_title = 2131364037;

  public static final int tv_product_total_title_in_promotion = 2131364038;

  public static final int tv_promotion = 2131364039;

  public static final int tv_promotion_name = 2131364040;

  public static final int tv_promotion_tag = 2131364041;

  public static final int tv_prompt = 2131364042;

  public static final int tv_prop_type = 2131364043;

  public static final int tv_prop_type_detail = 2131364044;

  public static final int tv_property_name = 2131364045;

  public static final int tv_property_value = 2131364046;

  public static final int tv_province = 2131364047;

  public static final int tv_province_title = 2131364048;

  public static final int tv_quantity = 2131364049;

  public static final int tv_quantity_title = 2131364050;

  public static final int tv_rank_num = 2131364051;

  public static final int tv_rate = 2131364052;

  public static final int tv_rate_title = 2131364053;

  public static final int tv_redeem = 2131364054;

  public static final int tv_redeem_code = 2131364055;

  public static final int tv_redeem_coupon = 2131364056;

  public static final int tv_refund_amount = 2131364057;

  public static final int tv_refund_amount_title = 2131364058;

  public static final int tv_refund_balance_amount = 2131364059;

  public static final int tv_refund_balance_amount_title = 2131364060;

  public static final int tv_refund_pick_up_amount = 2131364061;

  public static final int tv_refund_pick_up_amount_title = 2131364062;

  public static final int tv_refund_reason = 2131364063;

  public static final int tv_region = 2131364064;

  public static final int tv_region_title = 2131364065;

  public static final int tv_register = 2131364066;

  /**
   * tv_remain_days, _hours, _minutes and _seconds take 2275 to 2278, in the text order d, h, m, s.
   */
  public static final int tv_remain_days = 2131364067;

  public static final int tv_remain_hours = 2131364068;

  public static final int tv_remain_minutes = 2131364069;

  public static final int tv_remain_seconds = 2131364070;

  public static final int tv_remember_card_tips = 2131364071;

  public static final int tv_reset = 2131364072;

  public static final int tv_reset_password_success_later = 2131364073;

  public static final int tv_reset_password_success_sign_in = 2131364074;

  public static final int tv_reset_password_success_tip = 2131364075;

  public static final int tv_return_coins_tips = 2131364076;

  public static final int tv_return_des = 2131364077;

  public static final int tv_return_des_title = 2131364078;

  public static final int tv_return_home = 2131364079;

  public static final int tv_return_num = 2131364080;

  public static final int tv_return_num_title = 2131364081;

  public static final int tv_return_statue = 2131364082;

  public static final int tv_return_statue_des = 2131364083;

  public static final int tv_return_statue_title = 2131364084;

  public static final int tv_return_tips = 2131364085;

  public static final int tv_returnable_qty = 2131364086;

  public static final int tv_returns_count = 2131364087;

  public static final int tv_returns_text = 2131364088;

  public static final int tv_review_content = 2131364089;

  public static final int tv_review_count = 2131364090;

  public static final int tv_review_label = 2131364091;

  public static final int tv_review_select_1 = 2131364092;

  public static final int tv_review_select_2 = 2131364093;

  public static final int tv_review_sku = 2131364094;

  public static final int tv_review_text = 2131364095;

  /**
   * Index 2304 gives 0x7F0A0900, since 2304 is 9 × 256.
   */
  public static final int tv_review_time = 2131364096;

  public static final int tv_reviewer_nickname = 2131364097;

  public static final int tv_reviewer_select = 2131364098;

  public static final int tv_reviews_count = 2131364099;

  public static final int tv_reviews_title = 2131364100;

  public static final int tv_right = 2131364101;

  public static final int tv_sale = 2131364102;

  public static final int tv_sale_type = 2131364103;

  public static final int tv_search_text = 2131364104;

  public static final int tv_secondary_category_name = 2131364105;

  public static final int tv_select = 2131364106;

  public static final int tv_select_reason = 2131364107;

  public static final int tv_select_tag = 2131364108;

  public static final int tv_send_code = 2131364109;

  public static final int tv_send_code_tips = 2131364110;

  public static final int tv_send_sms = 2131364111;

  public static final int tv_send_sms_title = 2131364112;

  public static final int tv_service = 2131364113;

  public static final int tv_service_fee = 2131364114;

  /**
   * tv_share_dialog_1 to _6 take 2323 to 2328, and tv_share_dialog_cancel takes 2329. The iv_ and
   * rl_ share_dialog sets use 936 to 941 and 1439 to 1444, so matching suffixes do not share
   * offsets.
   */
  public static final int tv_share_dialog_1 = 2131364115;

  public static final int tv_share_dialog_2 = 2131364116;

  public static final int tv_share_dialog_3 = 2131364117;

  public static final int tv_share_dialog_4 = 2131364118;

  public static final int tv_share_dialog_5 = 2131364119;

  public static final int tv_share_dialog_6 = 2131364120;

  public static final int tv_share_dialog_cancel = 2131364121;

  public static final int tv_ship_address = 2131364122;

  public static final int tv_ship_address_title = 2131364123;

  public static final int tv_shipment_title = 2131364124;

  public static final int tv_shipped_count = 2131364125;

  public static final int tv_shipped_text = 2131364126;

  public static final int tv_shipping_fee = 2131364127;

  public static final int tv_shipping_fee_discount = 2131364128;

  public static final int tv_shipping_fee_title = 2131364129;

  public static final int tv_shipping_note_title = 2131364130;

  public static final int tv_shipping_price = 2131364131;

  public static final int tv_shop_now = 2131364132;

  public static final int tv_shopping_bag_count = 2131364133;

  public static final int tv_shopping_list = 2131364134;

  public static final int tv_show_more = 2131364135;

  public static final int tv_show_result = 2131364136;

  public static final int tv_sign_in = 2131364137;

  public static final int tv_sign_register_tab = 2131364138;

  public static final int tv_similar = 2131364139;

  public static final int tv_size_guid = 2131364140;

  public static final int tv_sku_color = 2131364141;

  public static final int tv_sku_info = 2131364142;

  public static final int tv_sku_prop = 2131364143;

  public static final int tv_sku_size = 2131364144;

  public static final int tv_sku_tips = 2131364145;

  public static final int tv_sold_out_tag = 2131364146;

  public static final int tv_sort = 2131364147;

  public static final int tv_start_shopping = 2131364148;

  public static final int tv_statue = 2131364149;

  public static final int tv_statue_title = 2131364150;

  public static final int tv_sub = 2131364151;

  public static final int tv_sub_total = 2131364152;

  public static final int tv_sub_total_after_promotion = 2131364153;

  public static final int tv_submit = 2131364154;

  public static final int tv_swipe_delete = 2131364155;

  public static final int tv_tabby_coupon_info = 2131364156;

  public static final int tv_tabby_payment = 2131364157;

  public static final int tv_tabby_payment_hint = 2131364158;

  public static final int tv_task = 2131364159;

  public static final int tv_text_integral_iw_1 = 2131364160;

  public static final int tv_text_integral_iw_2 = 2131364161;

  public static final int tv_text_integral_iw_3 = 2131364162;

  public static final int tv_text_multiple_protocols = 2131364163;

  public static final int tv_thank_you = 2131364164;

  public static final int tv_time = 2131364165;

  public static final int tv_tip = 2131364166;

  public static final int tv_tips = 2131364167;

  /**
   * Index 2376. tv_title is the prefix of the eight tv_title_ names at 2377 to 2384.
   */
  public static final int tv_title = 2131364168;

  public static final int tv_title_code = 2131364169;

  public static final int tv_title_cvv = 2131364170;

  public static final int tv_title_date = 2131364171;

  public static final int tv_title_num = 2131364172;

  public static final int tv_title_price = 2131364173;

  public static final int tv_title_sub = 2131364174;

  public static final int tv_title_time = 2131364175;

  public static final int tv_title_top = 2131364176;

  public static final int tv_top_tag = 2131364177;

  public static final int tv_total = 2131364178;

  public static final int tv_total_duration = 2131364179;

  public static final int tv_total_pay = 2131364180;

  public static final int tv_total_pay_bottom = 2131364181;

  public static final int tv_total_pay_bottom_title = 2131364182;

  public static final int tv_total_pay_title = 2131364183;

  public static final int tv_totalamount = 2131364184;

  public static final int tv_track_num = 2131364185;

  public static final int tv_track_title = 2131364186;

  public static final int tv_underline_price = 2131364187;

  public static final int tv_unit = 2131364188;

  public static final int tv_unpaid_count = 2131364189;

  public static final int tv_unpaid_text = 2131364190;

  /**
   * Index 2399. tv_use_asap, tv_use_coins and tv_use_date take 2399 to 2401, and tv_user_policy
   * follows at 2402 because the underscore sorts before r.
   */
  public static final int tv_use_asap = 2131364191;

  public static final int tv_use_coins = 2131364192;

  public static final int tv_use_date = 2131364193;

  public static final int tv_user_policy = 2131364194;

  public static final int tv_vat_and_duty_title = 2131364195;

  public static final int tv_vat_and_duty_total = 2131364196;

  public static final int tv_vat_sym = 2131364197;

  public static final int tv_verification_code_title = 2131364198;

  public static final int tv_verify_code_tips_one = 2131364199;

  public static final int tv_verify_code_tips_three = 2131364200;

  public static final int tv_verify_code_tips_two = 2131364201;

  public static final int tv_view_all = 2131364202;

  public static final int tv_view_logistics = 2131364203;

  public static final int tv_view_more = 2131364204;

  public static final int tv_view_my_order = 2131364205;

  public static final int tv_volume = 2131364206;

  public static final int tv_wa = 2131364207;

  public static final int tv_warm = 2131364208;

  public static final int tv_whatsapp_prefix = 2131364209;

  public static final int tv_whatsapp_title = 2131364210;

  public static final int tv_wishlist = 2131364211;

  public static final int tv_wrong_code_prompt = 2131364212;

  public static final int tv_wrong_mobile_prompt = 2131364213;

  /**
   * Index 2422. tv_zero (2423) and the two tv_zip_code_ names (2424 and 2425) close the tv_ group.
   */
  public static final int tv_yes = 2131364214;

  public static final int tv_zero = 2131364215;

  public static final int tv_zip_code_tips = 2131364216;

  public static final int tv_zip_code_title = 2131364217;

  /**
   * Index 2426, the first name after the tv_ group, since x sorts after v.
   */
  public static final int txtStatus = 2131364218;

  public static final int typeAddress = 2131364219;

  public static final int ultraviewpager_page_container = 2131364220;

  public static final int unchecked = 2131364221;

  public static final int uniform = 2131364222;

  public static final int unknown = 2131364223;

  public static final int unlabeled = 2131364224;

  public static final int up = 2131364225;

  public static final int useLogo = 2131364226;

  public static final int usePasswordButton = 2131364227;

  /**
   * Index 2436. The ten userProfile names take 2436 to 2445.
   */
  public static final int userProfileBackArrowImageView = 2131364228;

  public static final int userProfileBgdMaskLayout = 2131364229;

  public static final int userProfileBottomSheetLayout = 2131364230;

  public static final int userProfileCircleImageView = 2131364231;

  public static final int userProfileCircleLayout = 2131364232;

  public static final int userProfileEmailTextView = 2131364233;

  public static final int userProfileInitialCircleTextView = 2131364234;

  public static final int userProfileLegalAgreementsTextView = 2131364235;

  public static final int userProfileLogoutButton = 2131364236;

  public static final int userProfileNameTextView = 2131364237;

  public static final int utvBottomIconView = 2131364238;

  public static final int utvLeftIconView = 2131364239;

  public static final int utvRightIconView = 2131364240;

  public static final int utvTopIconView = 2131364241;

  /**
   * Index 2450. vContent and vTitle (2451) come before v_add_address_bg (2452) because capitals
   * sort before the underscore.
   */
  public static final int vContent = 2131364242;

  public static final int vTitle = 2131364243;

  public static final int v_add_address_bg = 2131364244;

  public static final int v_apply_bg = 2131364245;

  public static final int v_bg = 2131364246;

  public static final int v_bg_expire_date = 2131364247;

  public static final int v_border_reset = 2131364248;

  public static final int v_bottom = 2131364249;

  public static final int v_bottom_bottom = 2131364250;

  public static final int v_bottom_line = 2131364251;

  public static final int v_bottom_one = 2131364252;

  public static final int v_bottom_top = 2131364253;

  public static final int v_bottom_two = 2131364254;

  public static final int v_center_bg = 2131364255;

  public static final int v_center_one = 2131364256;

  public static final int v_center_three = 2131364257;

  public static final int v_center_two = 2131364258;

  public static final int v_coin = 2131364259;

  public static final int v_devide = 2131364260;

  public static final int v_dialog_divide_email = 2131364261;

  public static final int v_divide = 2131364262;

  public static final int v_divide_bottom = 2131364263;

  public static final int v_divide_btn = 2131364264;

  public static final int v_divide_cart_wishlist = 2131364265;

  public static final int v_divide_cost = 2131364266;

  public static final int v_divide_email = 2131364267;

  public static final int v_divide_email_pwd = 2131364268;

  public static final int v_divide_price = 2131364269;

  public static final int v_divide_top = 2131364270;

  public static final int v_filter = 2131364271;

  public static final int v_four = 2131364272;

  public static final int v_header = 2131364273;

  public static final int v_icon_bg = 2131364274;

  public static final int v_image = 2131364275;

  public static final int v_item_bill_line = 2131364276;

  public static final int v_item_review_line = 2131364277;

  public static final int v_left = 2131364278;

  /**
   * Index 2487. The five v_line_ names that extend it take 2488 to 2492.
   */
  public static final int v_line = 2131364279;

  public static final int v_line_bottom = 2131364280;

  public static final int v_line_cvv = 2131364281;

  public static final int v_line_date = 2131364282;

  public static final int v_line_num = 2131364283;

  public static final int v_line_two = 2131364284;

  public static final int v_logistic_point = 2131364285;

  public static final int v_one = 2131364286;

  public static final int v_redeem_bg = 2131364287;

  public static final int v_register_line = 2131364288;

  public static final int v_remember = 2131364289;

  public static final int v_remind = 2131364290;

  public static final int v_right = 2131364291;

  public static final int v_sign_in_line = 2131364292;

  public static final int v_skeletopn = 2131364293;

  public static final int v_space = 2131364294;

  public static final int v_subtotal_divide = 2131364295;

  public static final int v_success_layout = 2131364296;

  public static final int v_swipe_delete = 2131364297;

  public static final int v_swipe_move_to_wishlist = 2131364298;

  public static final int v_switch = 2131364299;

  public static final int v_tab_divider = 2131364300;

  public static final int v_three = 2131364301;

  public static final int v_title_comment_info = 2131364302;

  public static final int v_top_bg = 2131364303;

  public static final int v_top_line = 2131364304;

  public static final int v_two = 2131364305;

  public static final int valueTv = 2131364306;

  /**
   * Index 2515. The four vcet_ names take 2515 to 2518, and vciv follows at 2519 because e sorts
   * before i.
   */
  public static final int vcet_forgot_again = 2131364307;

  public static final int vcet_forgot_code = 2131364308;

  public static final int vcet_forgot_pwd = 2131364309;

  public static final int vcet_payment_password_pwd = 2131364310;

  public static final int vciv = 2131364311;

  public static final int vertical = 2131364312;

  public static final int vertical_guide = 2131364313;

  public static final int vf_view = 2131364314;

  public static final int video_current_time = 2131364315;

  public static final int video_item = 2131364316;

  public static final int video_line = 2131364317;

  public static final int video_player = 2131364318;

  public static final int video_quality_wrapper_area = 2131364319;

  /**
   * Index 2528. viewBorder at 2529 comes before view_offset_helper (2530) because capital B sorts
   * before the underscore.
   */
  public static final int view = 2131364320;

  public static final int viewBorder = 2131364321;

  public static final int view_offset_helper = 2131364322;

  public static final int view_page = 2131364323;

  public static final int view_shadow = 2131364324;

  /**
   * Index 2533, hex 0x7F0A09E5. The three view_tree_ names take 2533 to 2535.
   */
  public static final int view_tree_lifecycle_owner = 2131364325;

  public static final int view_tree_saved_state_registry_owner = 2131364326;

  public static final int view_tree_view_model_store_owner = 2131364327;

  /**
   * Index 2536. visible_removing_fragment_view_tag (2537) follows because visible is its prefix.
   */
  public static final int visible = 2131364328;

  public static final int visible_removing_fragment_view_tag = 2131364329;

  public static final int volume_image_tip = 2131364330;

  public static final int volume_progressbar = 2131364331;

  /**
   * Index 2540. vpCategory comes before the seven vp_ names at 2541 to 2547.
   */
  public static final int vpCategory = 2131364332;

  public static final int vp_category_home = 2131364333;

  public static final int vp_coupon = 2131364334;

  public static final int vp_edition_goods = 2131364335;

  public static final int vp_flash_deal = 2131364336;

  public static final int vp_layout = 2131364337;

  public static final int vp_order_details = 2131364338;

  public static final int vp_wallet = 2131364339;

  public static final int vs_color_card = 2131364340;

  public static final int vs_pic = 2131364341;

  public static final int vs_return_coins_tips = 2131364342;

  public static final int vw_content = 2131364343;

  public static final int vw_selected = 2131364344;

  public static final int warningIndicator = 2131364345;

  /**
   * Index 2554. webviewUi follows at 2555 because the underscore sorts before v.
   */
  public static final int web_view = 2131364346;

  public static final int webviewUi = 2131364347;

  public static final int white = 2131364348;

  public static final int whiteListCheckboxHolder = 2131364349;

  public static final int whyInfoDecTextview = 2131364350;

  public static final int whyInfoLableTextview = 2131364351;

  /**
   * Index 2560, hex 0x7F0A0A00. Here the upper byte of the entry field equals the type byte 0x0A,
   * but the two fields stay distinct because they sit in different byte positions.
   */
  public static final int why_72 = 2131364352;

  public static final int wide = 2131364353;

  public static final int withText = 2131364354;

  public static final int withinBounds = 2131364355;

  public static final int wrap = 2131364356;

  /**
   * Index 2565. wrap (2564), wrap_content and wrap_reverse (2566) follow prefix-first order.
   */
  public static final int wrap_content = 2131364357;

  public static final int wrap_reverse = 2131364358;

  public static final int wrapper_72hour = 2131364359;

  /**
   * Index 2568. The four wv_ names take 2568 to 2571.
   */
  public static final int wv_data_mouth = 2131364360;

  public static final int wv_data_year = 2131364361;

  public static final int wv_policy = 2131364362;

  public static final int wv_single_choice = 2131364363;

  /**
   * Index 2572, the second-last entry, one below zipEditText.
   */
  public static final int zero_corner_chip = 2131364364;

  /**
   * Index 2573: 2131364365 − 2131361792 = 2573, hex 0x7F0A0A0D. The 16-bit entry field reaches up
   * to 0xFFFF, so this table uses only a small part of that range.
   */
  public static final int zipEditText = 2131364365;

  /**
   * Private so no instance can be created. Every member is static, so nothing here needs an
   * object.
   */
  private R$id() {}
}
