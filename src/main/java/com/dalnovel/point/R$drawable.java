/*
 * Maps 1227 names to int values and offers nothing else: the class is final, has no methods, and
 * its one constructor is private. The values start at 0x7f080096 and rise by exactly one per field
 * in the order written, ending at 0x7f080560. That means no two fields share a value and none is
 * zero or negative. Each field is a compile-time constant, so code that names a field gets the
 * number copied in when that code is compiled. Reading a field needs no setup, no call and no
 * particular order.
 */
package com.dalnovel.point;

/**
 * The class holds only static members, so there is no instance state to share or guard. Callers
 * write R$drawable.name; the dollar sign is an ordinary identifier character in Java, so the class
 * name is used exactly as spelled. Because the fields are constant variables, the Java compiler
 * copies their values into referencing classes. Editing a number here therefore does not change
 * classes already compiled against the old one; they must be recompiled. Reading such a field also
 * does not trigger initialization of this class.
 */
public final class R$drawable {
  /**
   * This is the first and smallest value: 0x7f080096 is 2131230720 + 150 = 2131230870 in decimal.
   * Subtracting it from any other field gives that field's zero-based position in the list. For
   * example, flag_ad at 0x7f08018e gives 398 - 150 = 248, so it is the 249th field. This shortcut
   * holds only while the values stay gap-free and in step with the listing order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080096;

  /**
   * This value is one above the previous field, and every later field follows the same step. With
   * a step of exactly one there are no duplicates, so any mix of these fields can serve as case
   * labels in one switch without a duplicate-label compile error. A lookup from a number back to a
   * name finds at most one name. The largest value, 0x7f080560 or 2131232096, is below
   * Integer.MAX_VALUE of 2147483647, so no value wraps negative.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080097;

  public static final int abc_btn_borderless_material = 0x7f080098;

  public static final int abc_btn_check_material = 0x7f080099;

  public static final int abc_btn_check_material_anim = 0x7f08009a;

  /**
   * Trailing digits in a name play no part in its value. This field and the _015 field below sit
   * in adjacent slots, 0x7f08009b and 0x7f08009c. They differ by one even though their suffixes
   * differ by fifteen, because the value comes only from list position.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08009b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08009c;

  public static final int abc_btn_colored_material = 0x7f08009d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08009e;

  public static final int abc_btn_radio_material = 0x7f08009f;

  public static final int abc_btn_radio_material_anim = 0x7f0800a0;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800a1;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800a2;

  /**
   * The same holds for the suffixes 00001 and 00012, which take 0x7f0800a3 and 0x7f0800a4.
   * Building a value from a suffix number would not reach the right field, so the field has to be
   * named directly.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800a3;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800a4;

  public static final int abc_cab_background_internal_bg = 0x7f0800a5;

  public static final int abc_cab_background_top_material = 0x7f0800a6;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800a7;

  /**
   * From here the names stop sharing the abc_btn_ or abc_cab_ stems but keep the same one-step
   * rise. This field is 0x7f0800a8, which is 168 - 150 = 18 places after the first field.
   */
  public static final int abc_control_background_material = 0x7f0800a8;

  public static final int abc_dialog_material_background = 0x7f0800a9;

  public static final int abc_edit_text_material = 0x7f0800aa;

  public static final int abc_ic_ab_back_material = 0x7f0800ab;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800ac;

  public static final int abc_ic_clear_material = 0x7f0800ad;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800ae;

  public static final int abc_ic_go_search_api_material = 0x7f0800af;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800b0;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800b1;

  public static final int abc_ic_menu_overflow_material = 0x7f0800b2;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800b3;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800b4;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800b5;

  public static final int abc_ic_search_api_material = 0x7f0800b6;

  public static final int abc_ic_voice_search_api_material = 0x7f0800b7;

  public static final int abc_item_background_holo_dark = 0x7f0800b8;

  public static final int abc_item_background_holo_light = 0x7f0800b9;

  public static final int abc_list_divider_material = 0x7f0800ba;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0800bb;

  public static final int abc_list_focused_holo = 0x7f0800bc;

  public static final int abc_list_longpressed_holo = 0x7f0800bd;

  public static final int abc_list_pressed_holo_dark = 0x7f0800be;

  public static final int abc_list_pressed_holo_light = 0x7f0800bf;

  /**
   * Name length has no effect on the value either. This long name simply takes the next slot,
   * 0x7f0800c0, after the pressed_holo_light field at 0x7f0800bf. Its _light twin follows at
   * 0x7f0800c1 because d sorts before l at the first differing character.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800c0;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800c1;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800c2;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800c3;

  public static final int abc_list_selector_holo_dark = 0x7f0800c4;

  public static final int abc_list_selector_holo_light = 0x7f0800c5;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800c6;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800c7;

  public static final int abc_ratingbar_indicator_material = 0x7f0800c8;

  public static final int abc_ratingbar_material = 0x7f0800c9;

  public static final int abc_ratingbar_small_material = 0x7f0800ca;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800cb;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800cc;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800cd;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800ce;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800cf;

  public static final int abc_seekbar_thumb_material = 0x7f0800d0;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800d1;

  public static final int abc_seekbar_track_material = 0x7f0800d2;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800d3;

  public static final int abc_spinner_textfield_background_material = 0x7f0800d4;

  public static final int abc_star_black_48dp = 0x7f0800d5;

  public static final int abc_star_half_black_48dp = 0x7f0800d6;

  public static final int abc_switch_thumb_material = 0x7f0800d7;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800d8;

  public static final int abc_tab_indicator_material = 0x7f0800d9;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800da;

  public static final int abc_text_cursor_material = 0x7f0800db;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800dc;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800dd;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800de;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800df;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800e0;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800e1;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800e2;

  public static final int abc_textfield_search_material = 0x7f0800e3;

  /**
   * This is the last field with the abc_ prefix. That prefix runs from 0x7f080096 to 0x7f0800e4,
   * which is 228 - 150 + 1 = 79 fields. The run is contiguous, so no name with another prefix is
   * interleaved among them.
   */
  public static final int abc_vector_test = 0x7f0800e4;

  /**
   * action_button follows at 0x7f0800e5. Both names start with a, and at the second character b of
   * abc_ sorts before c of action_. This is the same character-code comparison that orders the
   * rest of the list.
   */
  public static final int action_button = 0x7f0800e5;

  public static final int add_card_remember_select_statue = 0x7f0800e6;

  public static final int add_manually_arrow = 0x7f0800e7;

  public static final int address_button_background = 0x7f0800e8;

  public static final int amp_banner = 0x7f0800e9;

  public static final int amp_button_bg = 0x7f0800ea;

  public static final int amp_cancel = 0x7f0800eb;

  public static final int amp_logo = 0x7f0800ec;

  public static final int avd_hide_password = 0x7f0800ed;

  public static final int avd_show_password = 0x7f0800ee;

  public static final int bg_app_splash = 0x7f0800ef;

  public static final int bg_cart_long_num = 0x7f0800f0;

  public static final int bg_cart_num = 0x7f0800f1;

  public static final int bg_check = 0x7f0800f2;

  /**
   * Text inside a name that looks like hex digits, such as f66667, is only part of the identifier.
   * It has no link to the field's value, which is 0x7f0800f3 because of its position. Take the
   * value from the field itself, not from anything spelled in its name.
   */
  public static final int bg_circle_f66667 = 0x7f0800f3;

  public static final int bg_circle_ffffff = 0x7f0800f4;

  public static final int bg_discount = 0x7f0800f5;

  public static final int bg_divider_edition_tag = 0x7f0800f6;

  public static final int bg_divider_flexbox_tag = 0x7f0800f7;

  public static final int bg_ffffff_top_cor_12 = 0x7f0800f8;

  public static final int bg_home_flashsale = 0x7f0800f9;

  public static final int bg_home_image_f2f2f2 = 0x7f0800fa;

  public static final int bg_section_sel = 0x7f0800fb;

  public static final int bg_sku_color = 0x7f0800fc;

  public static final int bg_sku_color_default = 0x7f0800fd;

  public static final int bg_transform = 0x7f0800fe;

  public static final int bg_white_stroke_14 = 0x7f0800ff;

  public static final int border_1_33333 = 0x7f080100;

  /**
   * A name sorts directly ahead of its own longer extensions. That is why this field, 0x7f080101,
   * comes just before the same name with _progress added, at 0x7f080102.
   */
  public static final int brvah_sample_footer_loading = 0x7f080101;

  public static final int brvah_sample_footer_loading_progress = 0x7f080102;

  public static final int btn_checkbox_checked_mtrl = 0x7f080103;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080104;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080105;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080106;

  public static final int btn_radio_off_mtrl = 0x7f080107;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080108;

  public static final int btn_radio_on_mtrl = 0x7f080109;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08010a;

  /**
   * btn_state sits at 0x7f08010b, after the four btn_radio_ fields. At the fifth character, r of
   * radio sorts before s of state.
   */
  public static final int btn_state = 0x7f08010b;

  public static final int button_dialog_shape_negative = 0x7f08010c;

  public static final int button_dialog_shape_positive = 0x7f08010d;

  public static final int card_network = 0x7f08010e;

  public static final int cart_ends_in_bg = 0x7f08010f;

  public static final int cart_notice_more = 0x7f080110;

  public static final int cart_notice_more_reverse = 0x7f080111;

  public static final int cb_state = 0x7f080112;

  public static final int check_out_btn_bg = 0x7f080113;

  public static final int circular_shadow = 0x7f080114;

  /**
   * The name is used exactly as spelled. It sorts after circular_shadow because the fourth
   * characters compare as c before l. The spelling as written, not any intended word, fixes its
   * place and therefore its value, 0x7f080115.
   */
  public static final int cirlce_f8f8f8 = 0x7f080115;

  public static final int color_cursor = 0x7f080116;

  /**
   * This opens a run of 23 contiguous fields sharing one prefix, 0x7f080117 through 0x7f08012d,
   * that is 301 - 279 + 1. Within the run, names sort letter by letter on what follows the prefix.
   * The field here, whose next words are auth_dialog_background, therefore precedes
   * auth_dialog_cancel_background at 0x7f080118.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080117;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080118;

  public static final int com_facebook_auth_dialog_header_background = 0x7f080119;

  public static final int com_facebook_button_background = 0x7f08011a;

  public static final int com_facebook_button_icon = 0x7f08011b;

  public static final int com_facebook_button_like_background = 0x7f08011c;

  public static final int com_facebook_button_like_icon_selected = 0x7f08011d;

  public static final int com_facebook_button_send_background = 0x7f08011e;

  public static final int com_facebook_button_send_icon_blue = 0x7f08011f;

  public static final int com_facebook_button_send_icon_white = 0x7f080120;

  public static final int com_facebook_close = 0x7f080121;

  public static final int com_facebook_favicon_blue = 0x7f080122;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080123;

  public static final int com_facebook_profile_picture_blank_square = 0x7f080124;

  public static final int com_facebook_send_button_icon = 0x7f080125;

  public static final int com_facebook_tooltip_black_background = 0x7f080126;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f080127;

  public static final int com_facebook_tooltip_black_topnub = 0x7f080128;

  public static final int com_facebook_tooltip_black_xout = 0x7f080129;

  public static final int com_facebook_tooltip_blue_background = 0x7f08012a;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f08012b;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f08012c;

  /**
   * This is the last field of that 23-field run, at 0x7f08012d. The next field, 0x7f08012e, starts
   * a different prefix, so nothing from the run appears later in the list.
   */
  public static final int com_facebook_tooltip_blue_xout = 0x7f08012d;

  public static final int common_full_open_on_phone = 0x7f08012e;

  /**
   * This opens a run of 18 contiguous fields, 0x7f08012f to 0x7f080140, which is 320 - 303 + 1.
   * Variants with _focused, _normal and _normal_background suffixes sit right after their shorter
   * base name, because a name sorts ahead of its extensions.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08012f;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080130;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080131;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080132;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080133;

  public static final int common_google_signin_btn_icon_light = 0x7f080134;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080135;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080136;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080137;

  public static final int common_google_signin_btn_text_dark = 0x7f080138;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080139;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f08013a;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08013b;

  public static final int common_google_signin_btn_text_disabled = 0x7f08013c;

  public static final int common_google_signin_btn_text_light = 0x7f08013d;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08013e;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08013f;

  /**
   * This closes the 18-field run at 0x7f080140, which is 320 - 150 = 170 places after the first
   * field.
   */
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080140;

  public static final int cursor_blue = 0x7f080141;

  public static final int custom_progress = 0x7f080142;

  public static final int custom_progress_faster = 0x7f080143;

  public static final int dashed_border = 0x7f080144;

  public static final int design_fab_background = 0x7f080145;

  public static final int design_ic_visibility = 0x7f080146;

  public static final int design_ic_visibility_off = 0x7f080147;

  public static final int design_password_eye = 0x7f080148;

  public static final int design_snackbar_background = 0x7f080149;

  /**
   * This starts 51 frame fields numbered 00000 to 00050 in consecutive slots. The suffixes are
   * zero-padded to five digits, so character order equals numeric order here. As a result,
   * dialog_loading_N has the value 0x7f08014a + N. Frame 0 is 2131231050, and frame 50 is
   * 0x7f08014a + 0x32 = 0x7f08017c.
   */
  public static final int dialog_loading_00000 = 0x7f08014a;

  public static final int dialog_loading_00001 = 0x7f08014b;

  public static final int dialog_loading_00002 = 0x7f08014c;

  public static final int dialog_loading_00003 = 0x7f08014d;

  public static final int dialog_loading_00004 = 0x7f08014e;

  public static final int dialog_loading_00005 = 0x7f08014f;

  public static final int dialog_loading_00006 = 0x7f080150;

  public static final int dialog_loading_00007 = 0x7f080151;

  public static final int dialog_loading_00008 = 0x7f080152;

  public static final int dialog_loading_00009 = 0x7f080153;

  /**
   * This checks the frame rule: 0x7f08014a + 10 = 0x7f080154, the value given here. Computing a
   * frame value as base plus index works only while nothing is inserted between 00000 and 00050.
   */
  public static final int dialog_loading_00010 = 0x7f080154;

  public static final int dialog_loading_00011 = 0x7f080155;

  public static final int dialog_loading_00012 = 0x7f080156;

  public static final int dialog_loading_00013 = 0x7f080157;

  public static final int dialog_loading_00014 = 0x7f080158;

  public static final int dialog_loading_00015 = 0x7f080159;

  public static final int dialog_loading_00016 = 0x7f08015a;

  public static final int dialog_loading_00017 = 0x7f08015b;

  public static final int dialog_loading_00018 = 0x7f08015c;

  public static final int dialog_loading_00019 = 0x7f08015d;

  public static final int dialog_loading_00020 = 0x7f08015e;

  public static final int dialog_loading_00021 = 0x7f08015f;

  public static final int dialog_loading_00022 = 0x7f080160;

  public static final int dialog_loading_00023 = 0x7f080161;

  public static final int dialog_loading_00024 = 0x7f080162;

  public static final int dialog_loading_00025 = 0x7f080163;

  public static final int dialog_loading_00026 = 0x7f080164;

  public static final int dialog_loading_00027 = 0x7f080165;

  public static final int dialog_loading_00028 = 0x7f080166;

  public static final int dialog_loading_00029 = 0x7f080167;

  public static final int dialog_loading_00030 = 0x7f080168;

  public static final int dialog_loading_00031 = 0x7f080169;

  public static final int dialog_loading_00032 = 0x7f08016a;

  public static final int dialog_loading_00033 = 0x7f08016b;

  public static final int dialog_loading_00034 = 0x7f08016c;

  public static final int dialog_loading_00035 = 0x7f08016d;

  public static final int dialog_loading_00036 = 0x7f08016e;

  public static final int dialog_loading_00037 = 0x7f08016f;

  public static final int dialog_loading_00038 = 0x7f080170;

  public static final int dialog_loading_00039 = 0x7f080171;

  public static final int dialog_loading_00040 = 0x7f080172;

  public static final int dialog_loading_00041 = 0x7f080173;

  public static final int dialog_loading_00042 = 0x7f080174;

  public static final int dialog_loading_00043 = 0x7f080175;

  public static final int dialog_loading_00044 = 0x7f080176;

  public static final int dialog_loading_00045 = 0x7f080177;

  public static final int dialog_loading_00046 = 0x7f080178;

  public static final int dialog_loading_00047 = 0x7f080179;

  public static final int dialog_loading_00048 = 0x7f08017a;

  public static final int dialog_loading_00049 = 0x7f08017b;

  /**
   * This is the last numbered frame, 0x7f08017c or 2131231100. That gives 380 - 330 + 1 = 51
   * frames in the run.
   */
  public static final int dialog_loading_00050 = 0x7f08017c;

  /**
   * This name follows the frames at 0x7f08017d because the digit 0 sorts before the letter a. The
   * un-numbered name therefore lands after the whole numbered run rather than inside it, and the
   * frame arithmetic is unaffected.
   */
  public static final int dialog_loading_animation = 0x7f08017d;

  public static final int dialog_maker_shape = 0x7f08017e;

  public static final int divider = 0x7f08017f;

  public static final int dot_blur_ad = 0x7f080180;

  public static final int dot_focus_ad = 0x7f080181;

  public static final int edit_bg = 0x7f080182;

  public static final int edit_bg_1a000000 = 0x7f080183;

  public static final int edit_bg_f66667 = 0x7f080184;

  public static final int edit_bg_f6f6f6 = 0x7f080185;

  public static final int edit_text_border = 0x7f080186;

  public static final int et_cursor = 0x7f080187;

  public static final int et_login_code = 0x7f080188;

  public static final int exit_icon = 0x7f080189;

  public static final int feed_back_input_bg = 0x7f08018a;

  public static final int filter_check_box = 0x7f08018b;

  public static final int fingerprint_dialog_error = 0x7f08018c;

  public static final int fingerprint_dialog_fp_icon = 0x7f08018d;

  /**
   * This starts a run of 205 contiguous flag_ fields, from 0x7f08018e (2131231118) to 0x7f08025a
   * (2131231322), which is 602 - 398 + 1. All but one suffix is two letters, so order within the
   * run is by first letter, then second: ad, ae, ag and onward.
   */
  public static final int flag_ad = 0x7f08018e;

  public static final int flag_ae = 0x7f08018f;

  public static final int flag_ag = 0x7f080190;

  public static final int flag_ai = 0x7f080191;

  public static final int flag_al = 0x7f080192;

  public static final int flag_am = 0x7f080193;

  public static final int flag_an = 0x7f080194;

  public static final int flag_ao = 0x7f080195;

  public static final int flag_ar = 0x7f080196;

  public static final int flag_at = 0x7f080197;

  public static final int flag_au = 0x7f080198;

  public static final int flag_aw = 0x7f080199;

  public static final int flag_az = 0x7f08019a;

  public static final int flag_ba = 0x7f08019b;

  public static final int flag_bb = 0x7f08019c;

  public static final int flag_be = 0x7f08019d;

  public static final int flag_bf = 0x7f08019e;

  public static final int flag_bg = 0x7f08019f;

  public static final int flag_bh = 0x7f0801a0;

  public static final int flag_bi = 0x7f0801a1;

  public static final int flag_bj = 0x7f0801a2;

  public static final int flag_bm = 0x7f0801a3;

  public static final int flag_bn = 0x7f0801a4;

  public static final int flag_bo = 0x7f0801a5;

  public static final int flag_br = 0x7f0801a6;

  public static final int flag_bs = 0x7f0801a7;

  public static final int flag_bt = 0x7f0801a8;

  public static final int flag_bw = 0x7f0801a9;

  public static final int flag_by = 0x7f0801aa;

  public static final int flag_bz = 0x7f0801ab;

  public static final int flag_ca = 0x7f0801ac;

  public static final int flag_cd = 0x7f0801ad;

  public static final int flag_cg = 0x7f0801ae;

  public static final int flag_ch = 0x7f0801af;

  public static final int flag_ci = 0x7f0801b0;

  public static final int flag_ck = 0x7f0801b1;

  public static final int flag_cl = 0x7f0801b2;

  public static final int flag_cm = 0x7f0801b3;

  public static final int flag_cn = 0x7f0801b4;

  public static final int flag_co = 0x7f0801b5;

  public static final int flag_cr = 0x7f0801b6;

  public static final int flag_cv = 0x7f0801b7;

  public static final int flag_cy = 0x7f0801b8;

  public static final int flag_cz = 0x7f0801b9;

  public static final int flag_de = 0x7f0801ba;

  public static final int flag_dj = 0x7f0801bb;

  public static final int flag_dk = 0x7f0801bc;

  public static final int flag_dm = 0x7f0801bd;

  public static final int flag_do = 0x7f0801be;

  public static final int flag_dz = 0x7f0801bf;

  public static final int flag_ec = 0x7f0801c0;

  public static final int flag_ee = 0x7f0801c1;

  public static final int flag_eg = 0x7f0801c2;

  public static final int flag_er = 0x7f0801c3;

  public static final int flag_es = 0x7f0801c4;

  public static final int flag_et = 0x7f0801c5;

  public static final int flag_eu = 0x7f0801c6;

  public static final int flag_fi = 0x7f0801c7;

  public static final int flag_fj = 0x7f0801c8;

  public static final int flag_fk = 0x7f0801c9;

  public static final int flag_fm = 0x7f0801ca;

  public static final int flag_fo = 0x7f0801cb;

  public static final int flag_fr = 0x7f0801cc;

  public static final int flag_ga = 0x7f0801cd;

  public static final int flag_gb = 0x7f0801ce;

  public static final int flag_gd = 0x7f0801cf;

  public static final int flag_ge = 0x7f0801d0;

  public static final int flag_gf = 0x7f0801d1;

  public static final int flag_gi = 0x7f0801d2;

  public static final int flag_gl = 0x7f0801d3;

  /**
   * flag_globe is the one longer suffix in the run. It falls after flag_gl, which is its prefix.
   * It falls before flag_gm because l sorts before m at the second suffix character. Its value is
   * 0x7f0801d4.
   */
  public static final int flag_globe = 0x7f0801d4;

  public static final int flag_gm = 0x7f0801d5;

  public static final int flag_gn = 0x7f0801d6;

  public static final int flag_gp = 0x7f0801d7;

  public static final int flag_gr = 0x7f0801d8;

  public static final int flag_gt = 0x7f0801d9;

  public static final int flag_gw = 0x7f0801da;

  public static final int flag_gy = 0x7f0801db;

  public static final int flag_hk = 0x7f0801dc;

  public static final int flag_hn = 0x7f0801dd;

  public static final int flag_hr = 0x7f0801de;

  public static final int flag_hu = 0x7f0801df;

  public static final int flag_id = 0x7f0801e0;

  public static final int flag_ie = 0x7f0801e1;

  public static final int flag_il = 0x7f0801e2;

  public static final int flag_in = 0x7f0801e3;

  public static final int flag_is = 0x7f0801e4;

  public static final int flag_it = 0x7f0801e5;

  public static final int flag_jm = 0x7f0801e6;

  public static final int flag_jo = 0x7f0801e7;

  public static final int flag_jp = 0x7f0801e8;

  public static final int flag_ke = 0x7f0801e9;

  public static final int flag_kg = 0x7f0801ea;

  public static final int flag_kh = 0x7f0801eb;

  public static final int flag_ki = 0x7f0801ec;

  public static final int flag_km = 0x7f0801ed;

  public static final int flag_kn = 0x7f0801ee;

  public static final int flag_kr = 0x7f0801ef;

  public static final int flag_kw = 0x7f0801f0;

  public static final int flag_ky = 0x7f0801f1;

  public static final int flag_kz = 0x7f0801f2;

  public static final int flag_la = 0x7f0801f3;

  public static final int flag_lc = 0x7f0801f4;

  public static final int flag_li = 0x7f0801f5;

  public static final int flag_lk = 0x7f0801f6;

  public static final int flag_ls = 0x7f0801f7;

  public static final int flag_lt = 0x7f0801f8;

  public static final int flag_lu = 0x7f0801f9;

  public static final int flag_lv = 0x7f0801fa;

  public static final int flag_ma = 0x7f0801fb;

  public static final int flag_mc = 0x7f0801fc;

  public static final int flag_md = 0x7f0801fd;

  public static final int flag_me = 0x7f0801fe;

  public static final int flag_mg = 0x7f0801ff;

  public static final int flag_mh = 0x7f080200;

  public static final int flag_mk = 0x7f080201;

  public static final int flag_ml = 0x7f080202;

  public static final int flag_mn = 0x7f080203;

  public static final int flag_mq = 0x7f080204;

  public static final int flag_mr = 0x7f080205;

  public static final int flag_ms = 0x7f080206;

  public static final int flag_mt = 0x7f080207;

  public static final int flag_mu = 0x7f080208;

  public static final int flag_mv = 0x7f080209;

  public static final int flag_mw = 0x7f08020a;

  public static final int flag_mx = 0x7f08020b;

  public static final int flag_my = 0x7f08020c;

  public static final int flag_mz = 0x7f08020d;

  public static final int flag_na = 0x7f08020e;

  public static final int flag_nc = 0x7f08020f;

  public static final int flag_ne = 0x7f080210;

  public static final int flag_nf = 0x7f080211;

  public static final int flag_ng = 0x7f080212;

  public static final int flag_ni = 0x7f080213;

  public static final int flag_nl = 0x7f080214;

  public static final int flag_no = 0x7f080215;

  public static final int flag_np = 0x7f080216;

  public static final int flag_nr = 0x7f080217;

  public static final int flag_nu = 0x7f080218;

  public static final int flag_nz = 0x7f080219;

  public static final int flag_om = 0x7f08021a;

  public static final int flag_pa = 0x7f08021b;

  public static final int flag_pe = 0x7f08021c;

  public static final int flag_pf = 0x7f08021d;

  public static final int flag_pg = 0x7f08021e;

  public static final int flag_ph = 0x7f08021f;

  public static final int flag_pl = 0x7f080220;

  public static final int flag_pm = 0x7f080221;

  public static final int flag_pn = 0x7f080222;

  public static final int flag_pt = 0x7f080223;

  public static final int flag_pw = 0x7f080224;

  public static final int flag_py = 0x7f080225;

  public static final int flag_qa = 0x7f080226;

  public static final int flag_re = 0x7f080227;

  public static final int flag_ro = 0x7f080228;

  public static final int flag_rs = 0x7f080229;

  public static final int flag_ru = 0x7f08022a;

  public static final int flag_rw = 0x7f08022b;

  public static final int flag_sa = 0x7f08022c;

  public static final int flag_sb = 0x7f08022d;

  public static final int flag_sc = 0x7f08022e;

  public static final int flag_se = 0x7f08022f;

  public static final int flag_sg = 0x7f080230;

  public static final int flag_sh = 0x7f080231;

  public static final int flag_si = 0x7f080232;

  public static final int flag_sj = 0x7f080233;

  public static final int flag_sk = 0x7f080234;

  public static final int flag_sl = 0x7f080235;

  public static final int flag_sm = 0x7f080236;

  public static final int flag_sn = 0x7f080237;

  public static final int flag_so = 0x7f080238;

  public static final int flag_sr = 0x7f080239;

  public static final int flag_st = 0x7f08023a;

  public static final int flag_sv = 0x7f08023b;

  public static final int flag_sz = 0x7f08023c;

  public static final int flag_tc = 0x7f08023d;

  public static final int flag_td = 0x7f08023e;

  public static final int flag_tg = 0x7f08023f;

  public static final int flag_th = 0x7f080240;

  public static final int flag_tj = 0x7f080241;

  public static final int flag_tm = 0x7f080242;

  public static final int flag_tn = 0x7f080243;

  public static final int flag_to = 0x7f080244;

  public static final int flag_tr = 0x7f080245;

  public static final int flag_tt = 0x7f080246;

  public static final int flag_tv = 0x7f080247;

  public static final int flag_tw = 0x7f080248;

  public static final int flag_tz = 0x7f080249;

  public static final int flag_ua = 0x7f08024a;

  public static final int flag_ug = 0x7f08024b;

  public static final int flag_us = 0x7f08024c;

  public static final int flag_uy = 0x7f08024d;

  public static final int flag_va = 0x7f08024e;

  public static final int flag_vc = 0x7f08024f;

  public static final int flag_ve = 0x7f080250;

  public static final int flag_vg = 0x7f080251;

  public static final int flag_vn = 0x7f080252;

  public static final int flag_vu = 0x7f080253;

  public static final int flag_wf = 0x7f080254;

  public static final int flag_ws = 0x7f080255;

  public static final int flag_ye = 0x7f080256;

  public static final int flag_yt = 0x7f080257;

  public static final int flag_za = 0x7f080258;

  public static final int flag_zm = 0x7f080259;

  /**
   * This is the last flag_ field, 0x7f08025a. The next four fields fill 0x7f08025b to 0x7f08025e
   * before the ic_ run starts.
   */
  public static final int flag_zw = 0x7f08025a;

  public static final int goods_item_color_select = 0x7f08025b;

  public static final int googleg_disabled_color_18 = 0x7f08025c;

  public static final int googleg_standard_color_18 = 0x7f08025d;

  public static final int gray_round_bg = 0x7f08025e;

  /**
   * This starts the largest run, 388 contiguous ic_ fields, from 0x7f08025f (2131231327) to
   * 0x7f0803e2 (2131231714), which is 994 - 607 + 1. Its zero-based position in the whole list is
   * 607 - 150 = 457.
   */
  public static final int ic_add = 0x7f08025f;

  public static final int ic_add_address = 0x7f080260;

  public static final int ic_add_card = 0x7f080261;

  public static final int ic_add_card_error = 0x7f080262;

  public static final int ic_address_book_icon = 0x7f080263;

  public static final int ic_amex = 0x7f080264;

  public static final int ic_amex_mini = 0x7f080265;

  public static final int ic_applynoshadow = 0x7f080266;

  public static final int ic_arrow_back_icon = 0x7f080267;

  public static final int ic_arrow_down_small = 0x7f080268;

  public static final int ic_arrow_down_white = 0x7f080269;

  public static final int ic_arrow_right_small = 0x7f08026a;

  public static final int ic_arrow_right_small_new = 0x7f08026b;

  public static final int ic_arrow_right_small_return = 0x7f08026c;

  public static final int ic_arrow_right_white = 0x7f08026d;

  public static final int ic_arrow_up_small = 0x7f08026e;

  public static final int ic_attention = 0x7f08026f;

  public static final int ic_aurore = 0x7f080270;

  public static final int ic_avatar = 0x7f080271;

  public static final int ic_back_arrow_white = 0x7f080272;

  public static final int ic_balance_blue = 0x7f080273;

  public static final int ic_balance_blue_vector = 0x7f080274;

  public static final int ic_bank_card_add = 0x7f080275;

  public static final int ic_bank_card_del = 0x7f080276;

  public static final int ic_bank_dark_bg = 0x7f080277;

  public static final int ic_blue_bg = 0x7f080278;

  public static final int ic_boa = 0x7f080279;

  public static final int ic_button_click = 0x7f08027a;

  public static final int ic_button_click_not = 0x7f08027b;

  public static final int ic_calculator = 0x7f08027c;

  public static final int ic_capitolone = 0x7f08027d;

  public static final int ic_card = 0x7f08027e;

  public static final int ic_card_csc = 0x7f08027f;

  public static final int ic_card_empty_state = 0x7f080280;

  public static final int ic_card_tip = 0x7f080281;

  public static final int ic_cart = 0x7f080282;

  public static final int ic_cart_delete = 0x7f080283;

  public static final int ic_cart_edit_default = 0x7f080284;

  public static final int ic_cart_move_to_wishlist = 0x7f080285;

  public static final int ic_cart_notice_shipping = 0x7f080286;

  public static final int ic_cart_notice_user_gift = 0x7f080287;

  public static final int ic_cart_wishlist = 0x7f080288;

  public static final int ic_cart_wishlist_small = 0x7f080289;

  public static final int ic_cash_on_delivery = 0x7f08028a;

  public static final int ic_category_cart = 0x7f08028b;

  public static final int ic_category_filter_unselect = 0x7f08028c;

  public static final int ic_category_recharge_empty = 0x7f08028d;

  public static final int ic_category_wishlist = 0x7f08028e;

  public static final int ic_category_wishlist_press = 0x7f08028f;

  /**
   * ic_cb precedes ic_cc_cvv because b sorts before c at the second suffix character. The two take
   * 0x7f080290 and 0x7f080291.
   */
  public static final int ic_cb = 0x7f080290;

  public static final int ic_cc_cvv = 0x7f080291;

  public static final int ic_cc_date = 0x7f080292;

  public static final int ic_cc_num = 0x7f080293;

  /**
   * ic_cc_num precedes this field because after ic_cc the underscore (0x5F) sorts before p (0x70).
   * All three ic_cc_ fields therefore come before ic_ccpay_, whose value is 0x7f080294.
   */
  public static final int ic_ccpay_bottom_new = 0x7f080294;

  public static final int ic_chase = 0x7f080295;

  public static final int ic_check = 0x7f080296;

  public static final int ic_check_circle = 0x7f080297;

  public static final int ic_checked = 0x7f080298;

  public static final int ic_checked_box = 0x7f080299;

  public static final int ic_checkmark_circle = 0x7f08029a;

  public static final int ic_checkmark_circle_blue = 0x7f08029b;

  public static final int ic_checkout_address_icon = 0x7f08029c;

  public static final int ic_checkout_coupon = 0x7f08029d;

  public static final int ic_chic_point_sketelon_logo = 0x7f08029e;

  public static final int ic_choice = 0x7f08029f;

  public static final int ic_choice_press = 0x7f0802a0;

  public static final int ic_choice_small = 0x7f0802a1;

  public static final int ic_choice_small_press = 0x7f0802a2;

  /**
   * This follows ic_choice_small_press at 0x7f0802a2 because choi and choo first differ at i
   * versus o. All four choice fields come first, and this field takes 0x7f0802a3.
   */
  public static final int ic_choose_press = 0x7f0802a3;

  public static final int ic_clear_text = 0x7f0802a4;

  public static final int ic_clear_white = 0x7f0802a5;

  public static final int ic_clock_black_24dp = 0x7f0802a6;

  public static final int ic_close = 0x7f0802a7;

  public static final int ic_close_24px = 0x7f0802a8;

  public static final int ic_close_v2 = 0x7f0802a9;

  public static final int ic_cofinoga = 0x7f0802aa;

  public static final int ic_coin = 0x7f0802ab;

  public static final int ic_coin_coupon = 0x7f0802ac;

  public static final int ic_coin_coupon_big = 0x7f0802ad;

  public static final int ic_coin_done = 0x7f0802ae;

  public static final int ic_coin_luckyprize = 0x7f0802af;

  public static final int ic_coin_notice = 0x7f0802b0;

  public static final int ic_coin_share = 0x7f0802b1;

  public static final int ic_coin_shipping = 0x7f0802b2;

  public static final int ic_coin_small = 0x7f0802b3;

  public static final int ic_coin_sorry = 0x7f0802b4;

  public static final int ic_coin_try = 0x7f0802b5;

  public static final int ic_coin_view = 0x7f0802b6;

  public static final int ic_comment_big = 0x7f0802b7;

  public static final int ic_comment_frame_big = 0x7f0802b8;

  public static final int ic_comment_frame_small = 0x7f0802b9;

  public static final int ic_comment_small = 0x7f0802ba;

  public static final int ic_copy = 0x7f0802bb;

  public static final int ic_coupon_lucky_draw = 0x7f0802bc;

  public static final int ic_crypto = 0x7f0802bd;

  public static final int ic_crypto_bg = 0x7f0802be;

  public static final int ic_currency_conversion_icon = 0x7f0802bf;

  public static final int ic_customer_service = 0x7f0802c0;

  public static final int ic_delete_small = 0x7f0802c1;

  public static final int ic_delete_small_new = 0x7f0802c2;

  public static final int ic_details_close = 0x7f0802c3;

  public static final int ic_details_home = 0x7f0802c4;

  public static final int ic_dialog_close = 0x7f0802c5;

  public static final int ic_diners = 0x7f0802c6;

  public static final int ic_diners_mini = 0x7f0802c7;

  public static final int ic_discover = 0x7f0802c8;

  public static final int ic_discover_mini = 0x7f0802c9;

  public static final int ic_done_check = 0x7f0802ca;

  public static final int ic_down_dir = 0x7f0802cb;

  public static final int ic_downarrowproductname = 0x7f0802cc;

  public static final int ic_ebay_mastercard = 0x7f0802cd;

  public static final int ic_edit_clean = 0x7f0802ce;

  public static final int ic_edit_small = 0x7f0802cf;

  public static final int ic_edition_down = 0x7f0802d0;

  public static final int ic_edition_sales_volume = 0x7f0802d1;

  public static final int ic_edition_top_other = 0x7f0802d2;

  public static final int ic_edition_up = 0x7f0802d3;

  public static final int ic_elo = 0x7f0802d4;

  public static final int ic_emotion_address = 0x7f0802d5;

  public static final int ic_emotion_card = 0x7f0802d6;

  public static final int ic_emotion_coupon = 0x7f0802d7;

  public static final int ic_emotion_fail = 0x7f0802d8;

  public static final int ic_emotion_message = 0x7f0802d9;

  public static final int ic_emotion_order = 0x7f0802da;

  public static final int ic_emotion_order_recharge = 0x7f0802db;

  public static final int ic_emotion_search_empty = 0x7f0802dc;

  public static final int ic_empty_cart = 0x7f0802dd;

  public static final int ic_empty_integral_bill = 0x7f0802de;

  public static final int ic_empty_order_list = 0x7f0802df;

  public static final int ic_empty_wishlist = 0x7f0802e0;

  public static final int ic_error = 0x7f0802e1;

  public static final int ic_error_cricle = 0x7f0802e2;

  public static final int ic_exit_icon = 0x7f0802e3;

  public static final int ic_expand_close = 0x7f0802e4;

  public static final int ic_expand_open = 0x7f0802e5;

  public static final int ic_facebook = 0x7f0802e6;

  public static final int ic_faq_tel = 0x7f0802e7;

  public static final int ic_filter_small = 0x7f0802e8;

  public static final int ic_fingerprint = 0x7f0802e9;

  public static final int ic_flash_sale_cart = 0x7f0802ea;

  public static final int ic_flash_sale_curve = 0x7f0802eb;

  public static final int ic_flash_sale_percentage = 0x7f0802ec;

  public static final int ic_flash_sale_small_red = 0x7f0802ed;

  public static final int ic_flash_small = 0x7f0802ee;

  public static final int ic_flashsale_small = 0x7f0802ef;

  public static final int ic_goods_detail_cart = 0x7f0802f0;

  public static final int ic_goods_detail_crown = 0x7f0802f1;

  public static final int ic_goods_detail_wishlist = 0x7f0802f2;

  public static final int ic_goods_detail_wishlist_press = 0x7f0802f3;

  public static final int ic_goods_details_size = 0x7f0802f4;

  public static final int ic_goods_placeholder_radius_4 = 0x7f0802f5;

  public static final int ic_grey_start = 0x7f0802f6;

  public static final int ic_group_choose_bg = 0x7f0802f7;

  public static final int ic_header_back = 0x7f0802f8;

  public static final int ic_header_close = 0x7f0802f9;

  public static final int ic_header_paypal_mark_color = 0x7f0802fa;

  public static final int ic_hiper = 0x7f0802fb;

  public static final int ic_hipercard = 0x7f0802fc;

  public static final int ic_home_floating_close = 0x7f0802fd;

  public static final int ic_home_logo = 0x7f0802fe;

  public static final int ic_home_sign_in = 0x7f0802ff;

  public static final int ic_icon_add = 0x7f080300;

  public static final int ic_icon_arrow_down = 0x7f080301;

  public static final int ic_icon_bars_service = 0x7f080302;

  public static final int ic_icon_black = 0x7f080303;

  public static final int ic_icon_detail_size = 0x7f080304;

  public static final int ic_icon_pay_address = 0x7f080305;

  public static final int ic_icon_tips = 0x7f080306;

  public static final int ic_image_placeholder = 0x7f080307;

  public static final int ic_image_placeholder_big = 0x7f080308;

  public static final int ic_image_placeholder_small = 0x7f080309;

  public static final int ic_image_placeholder_top_cor_8 = 0x7f08030a;

  public static final int ic_image_placeholder_very_small = 0x7f08030b;

  public static final int ic_img_delete = 0x7f08030c;

  public static final int ic_info_avatar = 0x7f08030d;

  public static final int ic_instagram = 0x7f08030e;

  public static final int ic_integral_gold = 0x7f08030f;

  public static final int ic_jcb = 0x7f080310;

  public static final int ic_jump_top = 0x7f080311;

  public static final int ic_keyboard_black_24dp = 0x7f080312;

  public static final int ic_limited = 0x7f080313;

  public static final int ic_limited_sale_time = 0x7f080314;

  public static final int ic_limited_small = 0x7f080315;

  public static final int ic_list_flash_sale = 0x7f080316;

  public static final int ic_livechat = 0x7f080317;

  public static final int ic_loading_logo_day = 0x7f080318;

  public static final int ic_lock_72_hour = 0x7f080319;

  /**
   * The hide and show variants sit in adjacent slots, 0x7f08031a and 0x7f08031b, ordered by h
   * before s.
   */
  public static final int ic_login_email_hide_pwd = 0x7f08031a;

  public static final int ic_login_email_show_pwd = 0x7f08031b;

  public static final int ic_login_logo = 0x7f08031c;

  public static final int ic_logo = 0x7f08031d;

  public static final int ic_m3_chip_check = 0x7f08031e;

  public static final int ic_m3_chip_checked_circle = 0x7f08031f;

  public static final int ic_m3_chip_close = 0x7f080320;

  public static final int ic_mada = 0x7f080321;

  public static final int ic_maestro = 0x7f080322;

  public static final int ic_map_marker = 0x7f080323;

  public static final int ic_master = 0x7f080324;

  public static final int ic_master_mini = 0x7f080325;

  public static final int ic_mc = 0x7f080326;

  public static final int ic_message_default = 0x7f080327;

  public static final int ic_message_unread = 0x7f080328;

  public static final int ic_more_arrow = 0x7f080329;

  public static final int ic_more_arrow_white = 0x7f08032a;

  public static final int ic_mtrl_checked_circle = 0x7f08032b;

  public static final int ic_mtrl_chip_checked_black = 0x7f08032c;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08032d;

  public static final int ic_mtrl_chip_close_circle = 0x7f08032e;

  /**
   * This starts seven base-and-press pairs, 14 fields from 0x7f08032f to 0x7f08033c, which is 828
   * - 815 + 1. Nothing sorts between a base name and the same name with _press, so within these
   * pairs the press value is the base value plus one. For example, ic_nav_home is 0x7f080339 and
   * ic_nav_home_press is 0x7f08033a.
   */
  public static final int ic_nav_account = 0x7f08032f;

  public static final int ic_nav_account_press = 0x7f080330;

  public static final int ic_nav_cart = 0x7f080331;

  public static final int ic_nav_cart_press = 0x7f080332;

  public static final int ic_nav_category = 0x7f080333;

  public static final int ic_nav_category_press = 0x7f080334;

  public static final int ic_nav_eid_sale = 0x7f080335;

  public static final int ic_nav_eid_sale_press = 0x7f080336;

  public static final int ic_nav_flash_sale = 0x7f080337;

  public static final int ic_nav_flash_sale_press = 0x7f080338;

  public static final int ic_nav_home = 0x7f080339;

  public static final int ic_nav_home_press = 0x7f08033a;

  public static final int ic_nav_new = 0x7f08033b;

  public static final int ic_nav_new_press = 0x7f08033c;

  /**
   * The doubled underscore is part of this name as spelled. It puts the name ahead of the _five
   * field, because after style2_ the underscore (0x5F) precedes f (0x66). Its value, 0x7f08033d,
   * is one below that field.
   */
  public static final int ic_navi_home_style2__three_flash = 0x7f08033d;

  public static final int ic_navi_home_style2_five = 0x7f08033e;

  public static final int ic_navi_home_style2_four = 0x7f08033f;

  public static final int ic_navi_home_style2_one = 0x7f080340;

  public static final int ic_navi_home_style2_three = 0x7f080341;

  public static final int ic_navi_home_style2_three_new = 0x7f080342;

  public static final int ic_navi_home_style2_two = 0x7f080343;

  public static final int ic_navi_home_style3_five = 0x7f080344;

  public static final int ic_navi_home_style3_four = 0x7f080345;

  public static final int ic_navi_home_style3_one = 0x7f080346;

  public static final int ic_navi_home_style3_three = 0x7f080347;

  public static final int ic_navi_home_style3_three_flash = 0x7f080348;

  public static final int ic_navi_home_style3_three_new = 0x7f080349;

  public static final int ic_navi_home_style3_two = 0x7f08034a;

  public static final int ic_navi_home_style4_five = 0x7f08034b;

  public static final int ic_navi_home_style4_four = 0x7f08034c;

  public static final int ic_navi_home_style4_one = 0x7f08034d;

  public static final int ic_navi_home_style4_three = 0x7f08034e;

  public static final int ic_navi_home_style4_three_flash = 0x7f08034f;

  public static final int ic_navi_home_style4_three_new = 0x7f080350;

  public static final int ic_navi_home_style4_two = 0x7f080351;

  public static final int ic_navi_home_style6_three = 0x7f080352;

  /**
   * The _selected variant comes directly after its base name, at 0x7f080353. It is the last field
   * whose name contains style6 and the last before the unstyle names.
   */
  public static final int ic_navi_home_style6_three_selected = 0x7f080353;

  /**
   * Names with unstyle follow all the style names because u sorts after s. The unstyle2, 3 and 4
   * groups have seven fields each, 21 in total, from 0x7f080354 to 0x7f080368. The unstyle2 group
   * uses a single underscore before three_flash. So unlike the style2 group, its three_flash field
   * sorts after three rather than first.
   */
  public static final int ic_navi_home_unstyle2_five = 0x7f080354;

  public static final int ic_navi_home_unstyle2_four = 0x7f080355;

  public static final int ic_navi_home_unstyle2_one = 0x7f080356;

  public static final int ic_navi_home_unstyle2_three = 0x7f080357;

  public static final int ic_navi_home_unstyle2_three_flash = 0x7f080358;

  public static final int ic_navi_home_unstyle2_three_new = 0x7f080359;

  public static final int ic_navi_home_unstyle2_two = 0x7f08035a;

  public static final int ic_navi_home_unstyle3_five = 0x7f08035b;

  public static final int ic_navi_home_unstyle3_four = 0x7f08035c;

  public static final int ic_navi_home_unstyle3_one = 0x7f08035d;

  public static final int ic_navi_home_unstyle3_three = 0x7f08035e;

  public static final int ic_navi_home_unstyle3_three_flash = 0x7f08035f;

  public static final int ic_navi_home_unstyle3_three_new = 0x7f080360;

  public static final int ic_navi_home_unstyle3_two = 0x7f080361;

  public static final int ic_navi_home_unstyle4_five = 0x7f080362;

  public static final int ic_navi_home_unstyle4_four = 0x7f080363;

  public static final int ic_navi_home_unstyle4_one = 0x7f080364;

  public static final int ic_navi_home_unstyle4_three = 0x7f080365;

  public static final int ic_navi_home_unstyle4_three_flash = 0x7f080366;

  public static final int ic_navi_home_unstyle4_three_new = 0x7f080367;

  public static final int ic_navi_home_unstyle4_two = 0x7f080368;

  public static final int ic_navi_wishlist_active = 0x7f080369;

  public static final int ic_newcomer = 0x7f08036a;

  public static final int ic_newestpplogoforspinner = 0x7f08036b;

  public static final int ic_newtruck = 0x7f08036c;

  public static final int ic_not_caredit_card = 0x7f08036d;

  public static final int ic_not_choose = 0x7f08036e;

  public static final int ic_notification_description = 0x7f08036f;

  public static final int ic_notification_description_check = 0x7f080370;

  public static final int ic_notification_description_coupon = 0x7f080371;

  public static final int ic_notification_description_hot = 0x7f080372;

  public static final int ic_notification_description_order = 0x7f080373;

  public static final int ic_order_address_icon = 0x7f080374;

  public static final int ic_order_copy = 0x7f080375;

  public static final int ic_order_detail_logistic_dash = 0x7f080376;

  public static final int ic_order_notice = 0x7f080377;

  public static final int ic_orders_tips = 0x7f080378;

  public static final int ic_path = 0x7f080379;

  public static final int ic_pay_address = 0x7f08037a;

  public static final int ic_pay_amex = 0x7f08037b;

  public static final int ic_pay_cod_sign_in = 0x7f08037c;

  public static final int ic_pay_credit = 0x7f08037d;

  public static final int ic_pay_dinner = 0x7f08037e;

  public static final int ic_pay_later_bg_green = 0x7f08037f;

  public static final int ic_pay_loading_timeout = 0x7f080380;

  public static final int ic_pay_lock = 0x7f080381;

  public static final int ic_pay_mada = 0x7f080382;

  public static final int ic_pay_mastercard = 0x7f080383;

  public static final int ic_pay_oxxo = 0x7f080384;

  public static final int ic_pay_paypal = 0x7f080385;

  public static final int ic_pay_tabby = 0x7f080386;

  public static final int ic_pay_visa = 0x7f080387;

  public static final int ic_pay_wallet = 0x7f080388;

  public static final int ic_payment_card_gray_bgd = 0x7f080389;

  public static final int ic_payment_card_gray_bgd_vector = 0x7f08038a;

  public static final int ic_payment_password_success = 0x7f08038b;

  public static final int ic_payment_password_switch_close = 0x7f08038c;

  public static final int ic_payment_password_switch_open = 0x7f08038d;

  public static final int ic_paypal_cashback_mastercard = 0x7f08038e;

  public static final int ic_paypal_color = 0x7f08038f;

  public static final int ic_paypal_mark_color = 0x7f080390;

  public static final int ic_photo = 0x7f080391;

  public static final int ic_pic_add = 0x7f080392;

  public static final int ic_pick_up = 0x7f080393;

  public static final int ic_pp_credit = 0x7f080394;

  public static final int ic_pp_smart_connect = 0x7f080395;

  public static final int ic_ppc_cardart = 0x7f080396;

  public static final int ic_pplogo3 = 0x7f080397;

  public static final int ic_ppmc = 0x7f080398;

  public static final int ic_preferred_bg_orange_border = 0x7f080399;

  public static final int ic_preferred_bg_white = 0x7f08039a;

  public static final int ic_preferred_gray = 0x7f08039b;

  public static final int ic_preferred_orange = 0x7f08039c;

  public static final int ic_qty_add = 0x7f08039d;

  public static final int ic_qty_subtract = 0x7f08039e;

  public static final int ic_question_mark_icon = 0x7f08039f;

  public static final int ic_radio = 0x7f0803a0;

  public static final int ic_radio_button_unchecked = 0x7f0803a1;

  public static final int ic_radio_press = 0x7f0803a2;

  public static final int ic_ranking_empty = 0x7f0803a3;

  public static final int ic_ranking_number = 0x7f0803a4;

  public static final int ic_rating_star_border = 0x7f0803a5;

  public static final int ic_rating_star_solid = 0x7f0803a6;

  public static final int ic_refresh = 0x7f0803a7;

  public static final int ic_refund_approved = 0x7f0803a8;

  public static final int ic_refund_closed = 0x7f0803a9;

  public static final int ic_refund_reject = 0x7f0803aa;

  public static final int ic_refund_success = 0x7f0803ab;

  public static final int ic_retrun_audite = 0x7f0803ac;

  public static final int ic_review_icon_select = 0x7f0803ad;

  public static final int ic_right = 0x7f0803ae;

  public static final int ic_search_hot = 0x7f0803af;

  /**
   * The base name and its _down and _up variants take three consecutive slots, 0x7f0803b0 to
   * 0x7f0803b2. The base comes first as a prefix, then d before u.
   */
  public static final int ic_search_price = 0x7f0803b0;

  public static final int ic_search_price_down = 0x7f0803b1;

  public static final int ic_search_price_up = 0x7f0803b2;

  public static final int ic_search_ranking = 0x7f0803b3;

  public static final int ic_search_small = 0x7f0803b4;

  public static final int ic_selling_crypto = 0x7f0803b5;

  public static final int ic_settings = 0x7f0803b6;

  public static final int ic_settings_address = 0x7f0803b7;

  public static final int ic_settings_city = 0x7f0803b8;

  public static final int ic_settings_language = 0x7f0803b9;

  public static final int ic_settings_logo = 0x7f0803ba;

  public static final int ic_share_copy_link = 0x7f0803bb;

  public static final int ic_share_facebook = 0x7f0803bc;

  public static final int ic_share_instagram = 0x7f0803bd;

  public static final int ic_share_meassage = 0x7f0803be;

  public static final int ic_share_messenger = 0x7f0803bf;

  public static final int ic_share_twitter = 0x7f0803c0;

  public static final int ic_share_whatsapp = 0x7f0803c1;

  public static final int ic_shelf_title_left = 0x7f0803c2;

  public static final int ic_shelf_title_right = 0x7f0803c3;

  public static final int ic_shipping_option = 0x7f0803c4;

  public static final int ic_sku_color_disable = 0x7f0803c5;

  public static final int ic_smiley = 0x7f0803c6;

  public static final int ic_store_exit_animation = 0x7f0803c7;

  public static final int ic_store_exit_crypto = 0x7f0803c8;

  public static final int ic_store_exit_transition = 0x7f0803c9;

  public static final int ic_tabby_hint_icon = 0x7f0803ca;

  public static final int ic_title_bar_share = 0x7f0803cb;

  public static final int ic_title_bar_share_cion = 0x7f0803cc;

  public static final int ic_top_100 = 0x7f0803cd;

  public static final int ic_twitter = 0x7f0803ce;

  public static final int ic_uncheck_box = 0x7f0803cf;

  public static final int ic_unchecked = 0x7f0803d0;

  public static final int ic_union_pay = 0x7f0803d1;

  public static final int ic_update = 0x7f0803d2;

  public static final int ic_updatedvisa = 0x7f0803d3;

  public static final int ic_uploading_wait = 0x7f0803d4;

  public static final int ic_user_balance = 0x7f0803d5;

  public static final int ic_user_coin = 0x7f0803d6;

  public static final int ic_user_coupon = 0x7f0803d7;

  public static final int ic_user_order_preparing = 0x7f0803d8;

  public static final int ic_user_order_returns = 0x7f0803d9;

  public static final int ic_user_order_shipped = 0x7f0803da;

  public static final int ic_user_order_unpaid = 0x7f0803db;

  public static final int ic_user_order_unreviewed = 0x7f0803dc;

  public static final int ic_visa = 0x7f0803dd;

  public static final int ic_visa_mini = 0x7f0803de;

  public static final int ic_warning = 0x7f0803df;

  public static final int ic_warning_grey_24dp = 0x7f0803e0;

  public static final int ic_white_placeholder = 0x7f0803e1;

  /**
   * This is the last ic_ field, 0x7f0803e2, which closes the 388-field run.
   */
  public static final int ic_yellow_start = 0x7f0803e2;

  /**
   * icon_checked comes after every ic_ field because after ic the underscore (0x5F) sorts before o
   * (0x6F). It takes the next slot, 0x7f0803e3.
   */
  public static final int icon_checked = 0x7f0803e3;

  public static final int icon_lookbook_chosen = 0x7f0803e4;

  public static final int icon_lookbook_delete = 0x7f0803e5;

  public static final int icon_receive_discount = 0x7f0803e6;

  /**
   * This starts a run of 46 contiguous jz_ fields, from 0x7f0803e7 to 0x7f080414, which is 1044 -
   * 999 + 1.
   */
  public static final int jz_add_volume = 0x7f0803e7;

  public static final int jz_back_normal = 0x7f0803e8;

  public static final int jz_back_pressed = 0x7f0803e9;

  public static final int jz_back_tiny_normal = 0x7f0803ea;

  public static final int jz_back_tiny_pressed = 0x7f0803eb;

  public static final int jz_backward_icon = 0x7f0803ec;

  /**
   * Character order, not numeric order, places the level fields: 10, 100, 30, 50, 70 and 90 take
   * 0x7f0803ed through 0x7f0803f2. So the value for 100 sits between those for 10 and 30, and
   * stepping through the values does not follow the levels numerically.
   */
  public static final int jz_battery_level_10 = 0x7f0803ed;

  public static final int jz_battery_level_100 = 0x7f0803ee;

  public static final int jz_battery_level_30 = 0x7f0803ef;

  public static final int jz_battery_level_50 = 0x7f0803f0;

  public static final int jz_battery_level_70 = 0x7f0803f1;

  public static final int jz_battery_level_90 = 0x7f0803f2;

  public static final int jz_bottom_bg = 0x7f0803f3;

  public static final int jz_bottom_progress = 0x7f0803f4;

  public static final int jz_bottom_seek_poster = 0x7f0803f5;

  public static final int jz_bottom_seek_progress = 0x7f0803f6;

  public static final int jz_brightness_video = 0x7f0803f7;

  public static final int jz_clarity_popwindow_bg = 0x7f0803f8;

  public static final int jz_click_back_selector = 0x7f0803f9;

  public static final int jz_click_back_tiny_selector = 0x7f0803fa;

  public static final int jz_click_pause_selector = 0x7f0803fb;

  public static final int jz_click_play_selector = 0x7f0803fc;

  public static final int jz_click_replay_selector = 0x7f0803fd;

  public static final int jz_click_share_selector = 0x7f0803fe;

  public static final int jz_close_volume = 0x7f0803ff;

  public static final int jz_dialog_progress = 0x7f080400;

  public static final int jz_dialog_progress_bg = 0x7f080401;

  public static final int jz_enlarge = 0x7f080402;

  public static final int jz_forward_icon = 0x7f080403;

  public static final int jz_loading = 0x7f080404;

  public static final int jz_loading_bg = 0x7f080405;

  public static final int jz_pause_normal = 0x7f080406;

  public static final int jz_pause_pressed = 0x7f080407;

  public static final int jz_play_normal = 0x7f080408;

  public static final int jz_play_pressed = 0x7f080409;

  public static final int jz_restart_normal = 0x7f08040a;

  public static final int jz_restart_pressed = 0x7f08040b;

  public static final int jz_retry = 0x7f08040c;

  public static final int jz_seek_poster_normal = 0x7f08040d;

  public static final int jz_seek_poster_pressed = 0x7f08040e;

  public static final int jz_share_normal = 0x7f08040f;

  /**
   * The normal and pressed variants of a name sit next to each other, n before p. This one is
   * 0x7f08040f, and its pressed twin is 0x7f080410.
   */
  public static final int jz_share_pressed = 0x7f080410;

  public static final int jz_shrink = 0x7f080411;

  public static final int jz_title_bg = 0x7f080412;

  public static final int jz_volume_icon = 0x7f080413;

  public static final int jz_volume_progress_bg = 0x7f080414;

  public static final int large_progress = 0x7f080415;

  /**
   * This is a second 51-frame run with the same zero-padded numbering. loading_N is 0x7f080416 +
   * N, running from 2131231766 at frame 0 to 0x7f080448, or 2131231816, at frame 50. Its base is
   * 1046 - 330 = 716 above the dialog_loading_ base, so the two runs share frame indexes but never
   * a value.
   */
  public static final int loading_00000 = 0x7f080416;

  public static final int loading_00001 = 0x7f080417;

  public static final int loading_00002 = 0x7f080418;

  public static final int loading_00003 = 0x7f080419;

  public static final int loading_00004 = 0x7f08041a;

  public static final int loading_00005 = 0x7f08041b;

  public static final int loading_00006 = 0x7f08041c;

  public static final int loading_00007 = 0x7f08041d;

  public static final int loading_00008 = 0x7f08041e;

  public static final int loading_00009 = 0x7f08041f;

  public static final int loading_00010 = 0x7f080420;

  public static final int loading_00011 = 0x7f080421;

  public static final int loading_00012 = 0x7f080422;

  public static final int loading_00013 = 0x7f080423;

  public static final int loading_00014 = 0x7f080424;

  public static final int loading_00015 = 0x7f080425;

  public static final int loading_00016 = 0x7f080426;

  public static final int loading_00017 = 0x7f080427;

  public static final int loading_00018 = 0x7f080428;

  public static final int loading_00019 = 0x7f080429;

  public static final int loading_00020 = 0x7f08042a;

  public static final int loading_00021 = 0x7f08042b;

  public static final int loading_00022 = 0x7f08042c;

  public static final int loading_00023 = 0x7f08042d;

  public static final int loading_00024 = 0x7f08042e;

  public static final int loading_00025 = 0x7f08042f;

  public static final int loading_00026 = 0x7f080430;

  public static final int loading_00027 = 0x7f080431;

  public static final int loading_00028 = 0x7f080432;

  public static final int loading_00029 = 0x7f080433;

  public static final int loading_00030 = 0x7f080434;

  public static final int loading_00031 = 0x7f080435;

  public static final int loading_00032 = 0x7f080436;

  public static final int loading_00033 = 0x7f080437;

  public static final int loading_00034 = 0x7f080438;

  public static final int loading_00035 = 0x7f080439;

  public static final int loading_00036 = 0x7f08043a;

  public static final int loading_00037 = 0x7f08043b;

  public static final int loading_00038 = 0x7f08043c;

  public static final int loading_00039 = 0x7f08043d;

  public static final int loading_00040 = 0x7f08043e;

  public static final int loading_00041 = 0x7f08043f;

  public static final int loading_00042 = 0x7f080440;

  public static final int loading_00043 = 0x7f080441;

  public static final int loading_00044 = 0x7f080442;

  public static final int loading_00045 = 0x7f080443;

  public static final int loading_00046 = 0x7f080444;

  public static final int loading_00047 = 0x7f080445;

  public static final int loading_00048 = 0x7f080446;

  public static final int loading_00049 = 0x7f080447;

  public static final int loading_00050 = 0x7f080448;

  /**
   * As with the earlier animation field, the digit 0 sorts before the letter g. The numbered run
   * therefore ends exactly at 0x7f080448, and this name takes the next slot, 0x7f080449.
   */
  public static final int loading_gifts = 0x7f080449;

  public static final int login_button_blue = 0x7f08044a;

  public static final int logo_paypal_color = 0x7f08044b;

  public static final int logo_paypal_monochrome = 0x7f08044c;

  public static final int lucky_draw_bg = 0x7f08044d;

  /**
   * m3_ names come before m_base_ names because the digit 3 (0x33) sorts before the underscore
   * (0x5F). The eight m3_ fields span 0x7f08044e to 0x7f080455.
   */
  public static final int m3_appbar_background = 0x7f08044e;

  public static final int m3_popupmenu_background_overlay = 0x7f08044f;

  public static final int m3_radiobutton_ripple = 0x7f080450;

  public static final int m3_selection_control_ripple = 0x7f080451;

  public static final int m3_tabs_background = 0x7f080452;

  public static final int m3_tabs_line_indicator = 0x7f080453;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080454;

  public static final int m3_tabs_transparent_background = 0x7f080455;

  public static final int m_base_bg_bag_long_num = 0x7f080456;

  public static final int m_base_bg_bag_num = 0x7f080457;

  public static final int m_base_bg_toast_custom = 0x7f080458;

  public static final int m_base_ic_back = 0x7f080459;

  public static final int m_base_ic_network_error = 0x7f08045a;

  public static final int m_base_ic_shopping_bag = 0x7f08045b;

  public static final int m_base_progress_dialog_img = 0x7f08045c;

  /**
   * material_ names follow the m_base_ fields because after m the underscore sorts before a. This
   * field is 0x7f08045d, right after the last m_base_ field at 0x7f08045c.
   */
  public static final int material_cursor_drawable = 0x7f08045d;

  public static final int material_ic_calendar_black_24dp = 0x7f08045e;

  public static final int material_ic_clear_black_24dp = 0x7f08045f;

  public static final int material_ic_edit_black_24dp = 0x7f080460;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080461;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080462;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080463;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080464;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080465;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080466;

  public static final int member_gift_add_statue = 0x7f080467;

  public static final int minus = 0x7f080468;

  public static final int mtrl_dialog_background = 0x7f080469;

  public static final int mtrl_dropdown_arrow = 0x7f08046a;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08046b;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08046c;

  public static final int mtrl_ic_cancel = 0x7f08046d;

  public static final int mtrl_ic_error = 0x7f08046e;

  public static final int mtrl_navigation_bar_item_background = 0x7f08046f;

  public static final int mtrl_popupmenu_background = 0x7f080470;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080471;

  public static final int mtrl_tabs_default_indicator = 0x7f080472;

  public static final int native_add_card_rectangle = 0x7f080473;

  public static final int navigation_empty_icon = 0x7f080474;

  public static final int notification_action_background = 0x7f080475;

  public static final int notification_bg = 0x7f080476;

  public static final int notification_bg_low = 0x7f080477;

  public static final int notification_bg_low_normal = 0x7f080478;

  public static final int notification_bg_low_pressed = 0x7f080479;

  public static final int notification_bg_normal = 0x7f08047a;

  public static final int notification_bg_normal_pressed = 0x7f08047b;

  public static final int notification_icon_background = 0x7f08047c;

  public static final int notification_template_icon_bg = 0x7f08047d;

  public static final int notification_template_icon_low_bg = 0x7f08047e;

  public static final int notification_tile_bg = 0x7f08047f;

  public static final int notify_panel_notification_icon_bg = 0x7f080480;

  public static final int order_goods_num_bg = 0x7f080481;

  public static final int order_return_step = 0x7f080482;

  public static final int paypal_auth_cursor = 0x7f080483;

  public static final int paypal_checkout_circle = 0x7f080484;

  public static final int paypal_checkout_rounded_view = 0x7f080485;

  public static final int paypal_edittext = 0x7f080486;

  public static final int pgs_bar_bg = 0x7f080487;

  public static final int pick_up_options_ic_info = 0x7f080488;

  public static final int plus = 0x7f080489;

  public static final int progress_bar_animation = 0x7f08048a;

  public static final int progress_flash = 0x7f08048b;

  public static final int progress_spinner = 0x7f08048c;

  /**
   * This starts a run of 61 contiguous ps_ fields, from 0x7f08048d to 0x7f0804c9, which is 1225 -
   * 1165 + 1.
   */
  public static final int ps_album_bg = 0x7f08048d;

  public static final int ps_anim_progress = 0x7f08048e;

  public static final int ps_audio_placeholder = 0x7f08048f;

  public static final int ps_btn_left_bottom_selector = 0x7f080490;

  public static final int ps_btn_left_normal = 0x7f080491;

  public static final int ps_btn_left_select = 0x7f080492;

  public static final int ps_btn_right_bottom_selector = 0x7f080493;

  public static final int ps_btn_right_normal = 0x7f080494;

  public static final int ps_btn_right_select = 0x7f080495;

  /**
   * ps_btn_selector follows the six left and right fields because, after ps_btn_, s sorts after
   * both l and r. Its value is 0x7f080496.
   */
  public static final int ps_btn_selector = 0x7f080496;

  public static final int ps_cancel_default_bg = 0x7f080497;

  public static final int ps_checkbox_selector = 0x7f080498;

  public static final int ps_default_num_oval_normal = 0x7f080499;

  public static final int ps_default_num_oval_selected = 0x7f08049a;

  public static final int ps_default_num_selector = 0x7f08049b;

  public static final int ps_dialog_loading_bg = 0x7f08049c;

  public static final int ps_dialog_shadow = 0x7f08049d;

  public static final int ps_gif_tag = 0x7f08049e;

  public static final int ps_ic_audio = 0x7f08049f;

  public static final int ps_ic_audio_placeholder = 0x7f0804a0;

  public static final int ps_ic_audio_play = 0x7f0804a1;

  public static final int ps_ic_audio_play_cover = 0x7f0804a2;

  public static final int ps_ic_audio_stop = 0x7f0804a3;

  public static final int ps_ic_back = 0x7f0804a4;

  public static final int ps_ic_black_back = 0x7f0804a5;

  public static final int ps_ic_camera = 0x7f0804a6;

  public static final int ps_ic_default_arrow = 0x7f0804a7;

  public static final int ps_ic_delete = 0x7f0804a8;

  public static final int ps_ic_editor = 0x7f0804a9;

  public static final int ps_ic_fast_play = 0x7f0804aa;

  public static final int ps_ic_grey_arrow = 0x7f0804ab;

  public static final int ps_ic_no_data = 0x7f0804ac;

  public static final int ps_ic_normal = 0x7f0804ad;

  public static final int ps_ic_normal_back = 0x7f0804ae;

  public static final int ps_ic_placeholder = 0x7f0804af;

  public static final int ps_ic_preview_selected = 0x7f0804b0;

  public static final int ps_ic_progress = 0x7f0804b1;

  public static final int ps_ic_seek_bar_thumb = 0x7f0804b2;

  public static final int ps_ic_selected = 0x7f0804b3;

  public static final int ps_ic_shadow_bg = 0x7f0804b4;

  public static final int ps_ic_slow_audio = 0x7f0804b5;

  public static final int ps_ic_trans_1px = 0x7f0804b6;

  public static final int ps_ic_video = 0x7f0804b7;

  public static final int ps_ic_video_play = 0x7f0804b8;

  public static final int ps_image_placeholder = 0x7f0804b9;

  public static final int ps_item_select_bg = 0x7f0804ba;

  public static final int ps_layer_progress = 0x7f0804bb;

  public static final int ps_num_oval = 0x7f0804bc;

  public static final int ps_orange_oval = 0x7f0804bd;

  public static final int ps_original_checkbox = 0x7f0804be;

  public static final int ps_original_wechat_normal = 0x7f0804bf;

  public static final int ps_original_wechat_selected = 0x7f0804c0;

  public static final int ps_preview_checkbox_selector = 0x7f0804c1;

  public static final int ps_preview_gallery_bg = 0x7f0804c2;

  public static final int ps_preview_gallery_frame = 0x7f0804c3;

  public static final int ps_seek_bar_thumb_normal = 0x7f0804c4;

  public static final int ps_seek_bar_thumb_pressed = 0x7f0804c5;

  public static final int ps_select_complete_bg = 0x7f0804c6;

  public static final int ps_select_complete_normal_bg = 0x7f0804c7;

  public static final int ps_view_normal = 0x7f0804c8;

  public static final int ps_view_press = 0x7f0804c9;

  /**
   * This name follows the whole ps_ run because s sorts before y at the second character. It takes
   * 0x7f0804ca, the slot right after the run's last field.
   */
  public static final int pypl_cards_banner_background = 0x7f0804ca;

  public static final int radio_button = 0x7f0804cb;

  public static final int rating_bar = 0x7f0804cc;

  public static final int rb_review_small = 0x7f0804cd;

  public static final int recharge_order_button_statue = 0x7f0804ce;

  public static final int recharge_select_card = 0x7f0804cf;

  /**
   * This starts a run of 71 contiguous rect_ fields, from 0x7f0804d0 to 0x7f080516, which is 1302
   * - 1232 + 1. The numbers in these names compare as text, character by character, not as
   * quantities.
   */
  public static final int rect_10_all_33ff = 0x7f0804d0;

  public static final int rect_10_all_80000000 = 0x7f0804d1;

  public static final int rect_10_all_ffffff = 0x7f0804d2;

  public static final int rect_12_top_ffffff = 0x7f0804d3;

  public static final int rect_14_all_66000000 = 0x7f0804d4;

  public static final int rect_16_all_33ff = 0x7f0804d5;

  public static final int rect_16_all_f66667 = 0x7f0804d6;

  public static final int rect_16_all_fffffff = 0x7f0804d7;

  public static final int rect_16_border_333333 = 0x7f0804d8;

  public static final int rect_20_all_88ff4c19 = 0x7f0804d9;

  public static final int rect_20_all_f3f3f3 = 0x7f0804da;

  public static final int rect_20_all_f3f3f3_border_dash = 0x7f0804db;

  public static final int rect_20_all_f3f3f3_border_f66667 = 0x7f0804dc;

  public static final int rect_20_all_ff4c19 = 0x7f0804dd;

  public static final int rect_20_all_white = 0x7f0804de;

  /**
   * After rect_2, the next character 0 of rect_20 sorts before the underscore of rect_2_. That
   * puts every rect_20 field first, so this field takes 0x7f0804df, right after the last rect_20
   * field at 0x7f0804de.
   */
  public static final int rect_2_all_14ff4c19_1_ff4c19 = 0x7f0804df;

  public static final int rect_2_all_1_primary = 0x7f0804e0;

  public static final int rect_2_all_b3f66667 = 0x7f0804e1;

  public static final int rect_2_all_de1717 = 0x7f0804e2;

  public static final int rect_2_all_f66667 = 0x7f0804e3;

  public static final int rect_2_all_feefef_1_de1717 = 0x7f0804e4;

  public static final int rect_2_all_ff4c19 = 0x7f0804e5;

  public static final int rect_2_all_ffffff = 0x7f0804e6;

  public static final int rect_31_all_color_primary = 0x7f0804e7;

  public static final int rect_31_all_f6f6f6 = 0x7f0804e8;

  public static final int rect_32_all_cdcdcd = 0x7f0804e9;

  public static final int rect_32_all_f66667 = 0x7f0804ea;

  /**
   * As text, rect_360 sorts after rect_32 (6 after 2) and before rect_4_ (3 before 4). Its slot is
   * 0x7f0804eb, between the last rect_32 field and the first rect_4 field.
   */
  public static final int rect_360_all_e50071 = 0x7f0804eb;

  public static final int rect_4_1_border_cdcdcd = 0x7f0804ec;

  public static final int rect_4_all_1_e9e9e9 = 0x7f0804ed;

  public static final int rect_4_all_222222 = 0x7f0804ee;

  public static final int rect_4_all_cc000000 = 0x7f0804ef;

  public static final int rect_4_all_f3f3f3 = 0x7f0804f0;

  public static final int rect_4_all_f6667 = 0x7f0804f1;

  public static final int rect_4_all_feefef = 0x7f0804f2;

  public static final int rect_4_all_fffffff = 0x7f0804f3;

  public static final int rect_6_all_333333 = 0x7f0804f4;

  public static final int rect_6_all_ff4c19 = 0x7f0804f5;

  public static final int rect_6_all_ffffff = 0x7f0804f6;

  public static final int rect_6_top_f8f8f8 = 0x7f0804f7;

  public static final int rect_7_all_ff4c19 = 0x7f0804f8;

  public static final int rect_8_00000 = 0x7f0804f9;

  public static final int rect_8_all_999999 = 0x7f0804fa;

  public static final int rect_8_all_border_dash = 0x7f0804fb;

  public static final int rect_8_all_ccccccc = 0x7f0804fc;

  public static final int rect_8_all_cdcdcd = 0x7f0804fd;

  public static final int rect_8_all_cdcdcd_border_dash = 0x7f0804fe;

  public static final int rect_8_all_f3f3f3 = 0x7f0804ff;

  public static final int rect_8_all_f3f3f3_border_1_cdcdcd = 0x7f080500;

  public static final int rect_8_all_f3f3f3_search = 0x7f080501;

  public static final int rect_8_all_f6666f = 0x7f080502;

  public static final int rect_8_all_f6667 = 0x7f080503;

  public static final int rect_8_all_feefef = 0x7f080504;

  public static final int rect_8_all_feefef_border_1_point_5_f66667 = 0x7f080505;

  public static final int rect_8_all_feefef_border_f66667 = 0x7f080506;

  public static final int rect_8_all_fff9f9f = 0x7f080507;

  public static final int rect_8_all_ffffff = 0x7f080508;

  public static final int rect_8_all_ffffff_border_1_feefef = 0x7f080509;

  public static final int rect_8_all_ffffff_border_point_5 = 0x7f08050a;

  public static final int rect_8_all_fffffff_border_1_000000 = 0x7f08050b;

  public static final int rect_8_all_fffffff_border_1_1a000000 = 0x7f08050c;

  public static final int rect_8_all_fffffff_border_1_999999 = 0x7f08050d;

  public static final int rect_8_all_fffffff_border_1_f66667 = 0x7f08050e;

  public static final int rect_8_border_1_000000 = 0x7f08050f;

  public static final int rect_8_border_1_cdcdcd = 0x7f080510;

  public static final int rect_8_border_3_f66667_all_ffffff = 0x7f080511;

  public static final int rect_8_border_point_5 = 0x7f080512;

  public static final int rect_8_bottom_e1e1e1 = 0x7f080513;

  public static final int rect_8_bottom_ffffff = 0x7f080514;

  public static final int rect_8_top_ffffff = 0x7f080515;

  /**
   * This is the last rect_ field, 0x7f080516. rect_90 sorts after every rect_8 name because 9
   * follows 8.
   */
  public static final int rect_90_all_e50071 = 0x7f080516;

  public static final int return_bottom_btn_bg = 0x7f080517;

  public static final int round_button_background_for_profile = 0x7f080518;

  public static final int rounded_bottom_sheet_loading = 0x7f080519;

  public static final int rounded_dialog = 0x7f08051a;

  public static final int rounded_dialog_loading = 0x7f08051b;

  public static final int selector_address = 0x7f08051c;

  public static final int selector_btn_statue = 0x7f08051d;

  public static final int selector_category_filter = 0x7f08051e;

  public static final int selector_category_filter_toggle = 0x7f08051f;

  /**
   * This starts a run of 36 contiguous shape_ fields, from 0x7f080520 to 0x7f080543, which is 1347
   * - 1312 + 1.
   */
  public static final int shape_000000_cor_4 = 0x7f080520;

  public static final int shape_all_f66667_bg = 0x7f080521;

  public static final int shape_bottom_sheet_bg = 0x7f080522;

  public static final int shape_corners_2_solid_de1717 = 0x7f080523;

  public static final int shape_pgsb = 0x7f080524;

  public static final int shape_ring_ffffff_border_000000 = 0x7f080525;

  public static final int shape_so_cc000000_bottom_cor_8 = 0x7f080526;

  public static final int shape_so_cc000000_cor_4 = 0x7f080527;

  public static final int shape_so_de1717_cor_4 = 0x7f080528;

  public static final int shape_so_f3f3f3_cor_4 = 0x7f080529;

  public static final int shape_so_f3f3f3_cor_8 = 0x7f08052a;

  public static final int shape_so_f3f3f3_top_cor_10 = 0x7f08052b;

  public static final int shape_so_f5f5f5_cor_2 = 0x7f08052c;

  public static final int shape_so_f5f5f5_cor_20 = 0x7f08052d;

  public static final int shape_so_f66667_cor_14 = 0x7f08052e;

  public static final int shape_so_f66667_cor_20 = 0x7f08052f;

  public static final int shape_so_feefef_cor_4 = 0x7f080530;

  public static final int shape_so_feefef_cor_8 = 0x7f080531;

  public static final int shape_so_feefef_str_de1717_cor_4 = 0x7f080532;

  public static final int shape_so_feefef_str_f66667_cor_8 = 0x7f080533;

  public static final int shape_so_ffffff_cor_6 = 0x7f080534;

  public static final int shape_so_ffffff_cor_8 = 0x7f080535;

  public static final int shape_so_ffffff_str_ebebeb_cor_8 = 0x7f080536;

  public static final int shape_so_ffffff_str_f66667_cor_4 = 0x7f080537;

  public static final int shape_so_ffffff_top_cor_10 = 0x7f080538;

  /**
   * The name is used as spelled. It follows the ffffff names because g sorts after f at the second
   * suffix character, and it takes 0x7f080539.
   */
  public static final int shape_so_fgg9b4_cor_6 = 0x7f080539;

  public static final int shape_so_primary_cor_8 = 0x7f08053a;

  public static final int shape_str_000000_cor_8 = 0x7f08053b;

  public static final int shape_str_1a000000_cor_8 = 0x7f08053c;

  public static final int shape_str_333333_cor_20 = 0x7f08053d;

  public static final int shape_str_999999_cor_4 = 0x7f08053e;

  public static final int shape_str_cdcdcd_cor_20 = 0x7f08053f;

  public static final int shape_str_cdcdcd_cor_4 = 0x7f080540;

  public static final int shape_str_cdcdcd_cor_8 = 0x7f080541;

  public static final int shape_str_cdcdcd_cor_8_dash = 0x7f080542;

  public static final int shape_str_e0e0e0_cor_8 = 0x7f080543;

  public static final int sign_redeem_coupon_bg = 0x7f080544;

  public static final int sky_coupons_bg = 0x7f080545;

  /**
   * so_primary_cor_20 comes after sky_coupons_bg because k sorts before o at the second character.
   * It takes 0x7f080546.
   */
  public static final int so_primary_cor_20 = 0x7f080546;

  public static final int sort_check_box = 0x7f080547;

  public static final int switch_address_on_thumb_selector = 0x7f080548;

  public static final int switch_address_thumb_selector = 0x7f080549;

  public static final int switch_closure_thumb = 0x7f08054a;

  public static final int switch_closure_track = 0x7f08054b;

  public static final int switch_open_thumb = 0x7f08054c;

  public static final int switch_open_track = 0x7f08054d;

  public static final int tab_indicator_cor_1 = 0x7f08054e;

  public static final int tangram_linearscrollview_indicator = 0x7f08054f;

  public static final int tangram_linearscrollview_indicator_bg = 0x7f080550;

  public static final int test_custom_background = 0x7f080551;

  public static final int test_level_drawable = 0x7f080552;

  public static final int three_ds_anim = 0x7f080553;

  public static final int tooltip_frame_dark = 0x7f080554;

  public static final int tooltip_frame_light = 0x7f080555;

  public static final int top_price_asc = 0x7f080556;

  public static final int top_round_white_bg = 0x7f080557;

  public static final int utils_toast_bg = 0x7f080558;

  public static final int vciv_paste_bg = 0x7f080559;

  public static final int vcv_et_bg = 0x7f08055a;

  public static final int warning = 0x7f08055b;

  public static final int warning_shape_bg = 0x7f08055c;

  /**
   * This name sorts between the warning fields and the wordmark fields: warning precedes it
   * because a sorts before i, and wordmark follows because i sorts before o. Its value is
   * 0x7f08055d.
   */
  public static final int wider9patch = 0x7f08055d;

  public static final int wordmark_paypal_color = 0x7f08055e;

  public static final int wordmark_paypal_credit_monochrome = 0x7f08055f;

  /**
   * This is the last and largest value, 0x7f080560 = 2131230720 + 1376 = 2131232096. It sits 1376
   * - 150 = 1226 places after the first field, which confirms 1227 fields with no gaps.
   */
  public static final int wordmark_paypal_monochrome = 0x7f080560;

  /**
   * Private and empty, so no code outside the class can create an instance. Every member is
   * static, so an instance would carry nothing.
   */
  private R$drawable() {}
}
