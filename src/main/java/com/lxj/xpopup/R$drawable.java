/*
 * Maps drawable names to int identifiers, one public static final constant per name, so other code
 * can refer to a drawable by a named field rather than a raw number. The class has no methods or
 * mutable state, and the private constructor means it is never instantiated; callers only read the
 * static fields.
 */
package com.lxj.xpopup;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so the constants below are the entire contract.
 */
public final class R$drawable {
  /**
   * Each field is a compile-time constant, so Java inlines its value into any class that reads it;
   * after changing a value here, every class that uses it must be recompiled or it keeps the old
   * number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080132;

  public static final int abc_action_bar_item_background_material = 0x7f080133;

  public static final int abc_btn_borderless_material = 0x7f080134;

  public static final int abc_btn_check_material = 0x7f080135;

  public static final int abc_btn_check_material_anim = 0x7f080136;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080137;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080138;

  public static final int abc_btn_colored_material = 0x7f080139;

  public static final int abc_btn_default_mtrl_shape = 0x7f08013a;

  public static final int abc_btn_radio_material = 0x7f08013b;

  public static final int abc_btn_radio_material_anim = 0x7f08013c;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08013d;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08013e;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08013f;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080140;

  public static final int abc_cab_background_internal_bg = 0x7f080141;

  public static final int abc_cab_background_top_material = 0x7f080142;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080143;

  public static final int abc_control_background_material = 0x7f080144;

  public static final int abc_dialog_material_background = 0x7f080145;

  public static final int abc_edit_text_material = 0x7f080146;

  public static final int abc_ic_ab_back_material = 0x7f080147;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080148;

  public static final int abc_ic_clear_material = 0x7f080149;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08014a;

  public static final int abc_ic_go_search_api_material = 0x7f08014b;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08014c;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08014d;

  public static final int abc_ic_menu_overflow_material = 0x7f08014e;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08014f;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080150;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080151;

  public static final int abc_ic_search_api_material = 0x7f080152;

  public static final int abc_ic_voice_search_api_material = 0x7f080153;

  public static final int abc_item_background_holo_dark = 0x7f080154;

  public static final int abc_item_background_holo_light = 0x7f080155;

  public static final int abc_list_divider_material = 0x7f080156;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080157;

  public static final int abc_list_focused_holo = 0x7f080158;

  public static final int abc_list_longpressed_holo = 0x7f080159;

  public static final int abc_list_pressed_holo_dark = 0x7f08015a;

  public static final int abc_list_pressed_holo_light = 0x7f08015b;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08015c;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08015d;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08015e;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08015f;

  public static final int abc_list_selector_holo_dark = 0x7f080160;

  public static final int abc_list_selector_holo_light = 0x7f080161;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080162;

  public static final int abc_popup_background_mtrl_mult = 0x7f080163;

  public static final int abc_ratingbar_indicator_material = 0x7f080164;

  public static final int abc_ratingbar_material = 0x7f080165;

  public static final int abc_ratingbar_small_material = 0x7f080166;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080167;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080168;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080169;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08016a;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08016b;

  public static final int abc_seekbar_thumb_material = 0x7f08016c;

  public static final int abc_seekbar_tick_mark_material = 0x7f08016d;

  public static final int abc_seekbar_track_material = 0x7f08016e;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08016f;

  public static final int abc_spinner_textfield_background_material = 0x7f080170;

  public static final int abc_star_black_48dp = 0x7f080171;

  public static final int abc_star_half_black_48dp = 0x7f080172;

  public static final int abc_switch_thumb_material = 0x7f080173;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080174;

  public static final int abc_tab_indicator_material = 0x7f080175;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080176;

  public static final int abc_text_cursor_material = 0x7f080177;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080178;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080179;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08017a;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08017b;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08017c;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08017d;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08017e;

  public static final int abc_textfield_search_material = 0x7f08017f;

  /**
   * This is the last of the contiguous abc_ run, which spans 0x7f080132 to 0x7f080180 with each
   * value one above the previous.
   */
  public static final int abc_vector_test = 0x7f080180;

  /**
   * The values jump from 0x7f080180 to 0x7f080242 here, so the ids are not a dense range; code
   * must not loop over a numeric range on the assumption that every value in between is one of
   * these constants.
   */
  public static final int avd_hide_password = 0x7f080242;

  public static final int avd_show_password = 0x7f080243;

  /**
   * The btn_ entries run without gaps from 0x7f08024f to 0x7f080256, one above the previous each
   * time.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08024f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080250;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080251;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080252;

  public static final int btn_radio_off_mtrl = 0x7f080253;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080254;

  public static final int btn_radio_on_mtrl = 0x7f080255;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080256;

  /**
   * The design_ run resumes after another gap, 0x7f080262 through 0x7f080266.
   */
  public static final int design_fab_background = 0x7f080262;

  public static final int design_ic_visibility = 0x7f080263;

  public static final int design_ic_visibility_off = 0x7f080264;

  public static final int design_password_eye = 0x7f080265;

  public static final int design_snackbar_background = 0x7f080266;

  /**
   * ic_keyboard_black_24dp is 0x7f0803ba and ic_mtrl_checked_circle is 0x7f0803bd, so 0x7f0803bb
   * and 0x7f0803bc belong to none of these names; this is another reason the set cannot be treated
   * as a continuous range.
   */
  public static final int ic_clock_black_24dp = 0x7f0803b9;

  public static final int ic_keyboard_black_24dp = 0x7f0803ba;

  public static final int ic_mtrl_checked_circle = 0x7f0803bd;

  public static final int ic_mtrl_chip_checked_black = 0x7f0803be;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0803bf;

  public static final int ic_mtrl_chip_close_circle = 0x7f0803c0;

  /**
   * The material_ entries take ten consecutive values, 0x7f080493 through 0x7f08049c.
   */
  public static final int material_cursor_drawable = 0x7f080493;

  public static final int material_ic_calendar_black_24dp = 0x7f080494;

  public static final int material_ic_clear_black_24dp = 0x7f080495;

  public static final int material_ic_edit_black_24dp = 0x7f080496;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080497;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080498;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080499;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08049a;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08049b;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08049c;

  /**
   * From mtrl_dialog_background at 0x7f0804a9 through notify_panel_notification_icon_bg at
   * 0x7f0804bf, every value is one above the previous, across the mtrl_, navigation_,
   * notification_ and notify_ prefixes.
   */
  public static final int mtrl_dialog_background = 0x7f0804a9;

  public static final int mtrl_dropdown_arrow = 0x7f0804aa;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0804ab;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0804ac;

  public static final int mtrl_ic_cancel = 0x7f0804ad;

  public static final int mtrl_ic_error = 0x7f0804ae;

  public static final int mtrl_navigation_bar_item_background = 0x7f0804af;

  public static final int mtrl_popupmenu_background = 0x7f0804b0;

  public static final int mtrl_popupmenu_background_dark = 0x7f0804b1;

  public static final int mtrl_tabs_default_indicator = 0x7f0804b2;

  public static final int navigation_empty_icon = 0x7f0804b3;

  public static final int notification_action_background = 0x7f0804b4;

  public static final int notification_bg = 0x7f0804b5;

  public static final int notification_bg_low = 0x7f0804b6;

  public static final int notification_bg_low_normal = 0x7f0804b7;

  public static final int notification_bg_low_pressed = 0x7f0804b8;

  public static final int notification_bg_normal = 0x7f0804b9;

  public static final int notification_bg_normal_pressed = 0x7f0804ba;

  public static final int notification_icon_background = 0x7f0804bb;

  public static final int notification_template_icon_bg = 0x7f0804bc;

  public static final int notification_template_icon_low_bg = 0x7f0804bd;

  public static final int notification_tile_bg = 0x7f0804be;

  public static final int notify_panel_notification_icon_bg = 0x7f0804bf;

  /**
   * Gaps reappear at the end: 0x7f0804f3, then 0x7f0804f9 and 0x7f0804fa.
   */
  public static final int test_custom_background = 0x7f0804f3;

  /**
   * tooltip_frame_dark and tooltip_frame_light differ by one, 0x7f0804f9 and 0x7f0804fa, and are
   * the highest values in the class.
   */
  public static final int tooltip_frame_dark = 0x7f0804f9;

  public static final int tooltip_frame_light = 0x7f0804fa;

  /**
   * Stops anyone from creating an instance; with no instance fields or methods, an object of this
   * class would carry nothing, and all access goes through the static constants.
   */
  private R$drawable() {
  }
}
