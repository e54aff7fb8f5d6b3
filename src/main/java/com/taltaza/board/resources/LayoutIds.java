/*
 * Maps each layout name to a fixed int: 170 public static final constants whose values run without
 * gaps from 0x7f040000 to 0x7f0400a9, rising by one in the same order as the names sort by
 * character code. Callers read them as plain ints; nothing here computes or checks them. Because
 * each is a compile-time constant, Java copies its value into every class that uses it, so a
 * changed value reaches those classes only once they are recompiled. All 170 values are distinct,
 * so any of them can share one switch statement as case labels.
 */
package com.taltaza.board.resources;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    /**
     * First constant and base of the range: every other value here equals this base plus the
     * constant's position counted from zero, so the next one is 0x7f040001 at position 1.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    /**
     * Position 9; the next line moves to 0x7f04000a, position 10, because the values are written
     * in hexadecimal, so a decimal position must be converted before comparing it with a value.
     */
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    /**
     * The first activity_ name sits at 0x7f040018, position 24, because the 24 names before it all
     * sort ahead of it.
     */
    public static final int activity_city = 0x7f040018;
    public static final int activity_city_info = 0x7f040019;
    public static final int activity_city_tag = 0x7f04001a;
    public static final int activity_common_list = 0x7f04001b;
    public static final int activity_date_chooise = 0x7f04001c;
    public static final int activity_forget_and_reset_password = 0x7f04001d;
    public static final int activity_list_city = 0x7f04001e;
    public static final int activity_login = 0x7f04001f;
    /**
     * 0x7f040020 is the base plus 32, so 32 constants come before this one; subtracting 0x7f040000
     * from any value here gives its position.
     */
    public static final int activity_main = 0x7f040020;
    public static final int activity_mine_common = 0x7f040021;
    public static final int activity_need_material_preview = 0x7f040022;
    public static final int activity_order = 0x7f040023;
    public static final int activity_order_list = 0x7f040024;
    public static final int activity_people_info_editor = 0x7f040025;
    public static final int activity_product_info = 0x7f040026;
    public static final int activity_pserson_data = 0x7f040027;
    public static final int activity_register_user = 0x7f040028;
    public static final int activity_search = 0x7f040029;
    public static final int activity_search_result = 0x7f04002a;
    public static final int activity_setting = 0x7f04002b;
    public static final int activity_start = 0x7f04002c;
    public static final int activity_swipe = 0x7f04002d;
    /**
     * Position 46 (0x2e); inserting a new name before this point and renumbering would raise this
     * and every later value by one, while already compiled users would keep the old numbers.
     */
    public static final int activity_test_cytebex = 0x7f04002e;
    public static final int activity_user_agree = 0x7f04002f;
    public static final int activity_visa_contacts = 0x7f040030;
    public static final int activity_visa_detail = 0x7f040031;
    public static final int activity_visa_district = 0x7f040032;
    public static final int activity_visa_info = 0x7f040033;
    public static final int activity_visa_order_detail = 0x7f040034;
    public static final int activity_visa_perfect_info = 0x7f040035;
    public static final int activity_visa_uploding_material = 0x7f040036;
    public static final int activity_visa_write_material = 0x7f040037;
    public static final int activity_want_go = 0x7f040038;
    public static final int activity_webview = 0x7f040039;
    /**
     * Values continue without a gap across a change of prefix: the last activity_ name holds
     * 0x7f040039 and this one 0x7f04003a, position 58.
     */
    public static final int bdp_update_activity_confirm_dialog = 0x7f04003a;
    public static final int card_cell = 0x7f04003b;
    public static final int card_item_simple = 0x7f04003c;
    public static final int card_row = 0x7f04003d;
    public static final int card_view = 0x7f04003e;
    /**
     * Position 63 (0x3f): this name sorts after the card_ names since 'r' follows 'a', and before
     * custom_board since 'r' precedes 'u', so its value falls between theirs.
     */
    public static final int crop__activity_crop = 0x7f04003f;
    public static final int crop__layout_done_cancel = 0x7f040040;
    public static final int custom_board = 0x7f040041;
    public static final int custom_board_item = 0x7f040042;
    public static final int filter_tag_item = 0x7f040043;
    public static final int fragment_city_tag = 0x7f040044;
    public static final int fragment_find = 0x7f040045;
    public static final int fragment_product_features = 0x7f040046;
    public static final int fragment_travel = 0x7f040047;
    public static final int fragment_user = 0x7f040048;
    /**
     * Position 73 (0x49); names sort by character code, so imagebtn_ precedes include_ and item_
     * because 'm' < 'n' < 't'.
     */
    public static final int imagebtn_horizontal_text = 0x7f040049;
    public static final int include_top_bar = 0x7f04004a;
    public static final int item_city = 0x7f04004b;
    public static final int item_city_header = 0x7f04004c;
    public static final int item_imageview = 0x7f04004d;
    public static final int item_index = 0x7f04004e;
    public static final int item_product = 0x7f04004f;
    public static final int item_product_top = 0x7f040050;
    public static final int item_search_history = 0x7f040051;
    public static final int item_setting_headview_onoff = 0x7f040052;
    public static final int item_setting_info = 0x7f040053;
    public static final int item_tab = 0x7f040054;
    public static final int item_timeline = 0x7f040055;
    /**
     * First of 24 layout_ names, at 0x56 or 86; they end at layout_xlistview_header, 0x6d or 109,
     * and 109 − 86 + 1 = 24.
     */
    public static final int layout_add_and_sub = 0x7f040056;
    public static final int layout_city_header = 0x7f040057;
    public static final int layout_city_hot_item = 0x7f040058;
    public static final int layout_common_listview = 0x7f040059;
    public static final int layout_custom_board = 0x7f04005a;
    public static final int layout_filter_pw = 0x7f04005b;
    public static final int layout_hot_city = 0x7f04005c;
    public static final int layout_independent_travel = 0x7f04005d;
    public static final int layout_label = 0x7f04005e;
    public static final int layout_load_more = 0x7f04005f;
    public static final int layout_materialdialog = 0x7f040060;
    public static final int layout_month_listview = 0x7f040061;
    public static final int layout_order_item = 0x7f040062;
    public static final int layout_overlay = 0x7f040063;
    public static final int layout_pay = 0x7f040064;
    public static final int layout_product_footer = 0x7f040065;
    public static final int layout_product_header = 0x7f040066;
    public static final int layout_progress = 0x7f040067;
    public static final int layout_shopping_cart_item = 0x7f040068;
    public static final int layout_top_bar = 0x7f040069;
    public static final int layout_travel_footer = 0x7f04006a;
    public static final int layout_travel_header = 0x7f04006b;
    public static final int layout_xlistview_footer = 0x7f04006c;
    public static final int layout_xlistview_header = 0x7f04006d;
    /**
     * Position 110 (0x6e), directly after the last layout_ value 0x6d, because "li" sorts after
     * "la".
     */
    public static final int listview_foot = 0x7f04006e;
    public static final int material_preview_adapter_item = 0x7f04006f;
    public static final int mine_base_adapter_item = 0x7f040070;
    public static final int navigation_list_item = 0x7f040071;
    /**
     * no_data_prompt_widget at 0x72 comes before the notification_ names starting at 0x73 because
     * '_' (0x5f) sorts below 't' (0x74).
     */
    public static final int no_data_prompt_widget = 0x7f040072;
    public static final int notification_media_action = 0x7f040073;
    public static final int notification_media_cancel_action = 0x7f040074;
    public static final int notification_template_big_media = 0x7f040075;
    public static final int notification_template_big_media_narrow = 0x7f040076;
    public static final int notification_template_lines = 0x7f040077;
    public static final int notification_template_media = 0x7f040078;
    public static final int notification_template_part_chronometer = 0x7f040079;
    public static final int notification_template_part_time = 0x7f04007a;
    /**
     * 0x7b, position 123, follows the eight notification_ constants that run from 0x73 to 0x7a.
     */
    public static final int order_detail_adapter_item = 0x7f04007b;
    public static final int pager_tab_title = 0x7f04007c;
    public static final int plus_input_minus_view = 0x7f04007d;
    public static final int pop_dialog_button = 0x7f04007e;
    /**
     * These three select_dialog_ constants cross from 0x7f04007f to 0x7f040080 in the low byte and
     * still differ by exactly one.
     */
    public static final int select_dialog_item_material = 0x7f04007f;
    public static final int select_dialog_multichoice_material = 0x7f040080;
    public static final int select_dialog_singlechoice_material = 0x7f040081;
    public static final int setting_footer_operator = 0x7f040082;
    public static final int setting_headview_onoff = 0x7f040083;
    public static final int spinner_list_item = 0x7f040084;
    public static final int support_simple_spinner_dropdown_item = 0x7f040085;
    /**
     * Position 134 (0x86); this constant and the next are the only two with this prefix, ending at
     * 0x87.
     */
    public static final int tb_munion_aditem = 0x7f040086;
    public static final int tb_munion_adview = 0x7f040087;
    /**
     * Start of a block of 22 constants sharing one prefix, from 0x88 (136) to 0x9d (157), so the
     * range 0x7f040088 to 0x7f04009d holds exactly these 22 and no others.
     */
    public static final int umeng_bak_at_list = 0x7f040088;
    public static final int umeng_bak_at_list_item = 0x7f040089;
    public static final int umeng_bak_platform_item_simple = 0x7f04008a;
    public static final int umeng_bak_platform_selector_dialog = 0x7f04008b;
    public static final int umeng_common_download_notification = 0x7f04008c;
    public static final int umeng_socialize_at_item = 0x7f04008d;
    public static final int umeng_socialize_at_overlay = 0x7f04008e;
    public static final int umeng_socialize_at_view = 0x7f04008f;
    public static final int umeng_socialize_base_alert_dialog = 0x7f040090;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f040091;
    public static final int umeng_socialize_bind_select_dialog = 0x7f040092;
    public static final int umeng_socialize_composer_header = 0x7f040093;
    public static final int umeng_socialize_failed_load_page = 0x7f040094;
    public static final int umeng_socialize_full_alert_dialog = 0x7f040095;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f040096;
    public static final int umeng_socialize_full_curtain = 0x7f040097;
    public static final int umeng_socialize_oauth_dialog = 0x7f040098;
    public static final int umeng_socialize_post_share = 0x7f040099;
    public static final int umeng_socialize_shareboard_item = 0x7f04009a;
    public static final int umeng_socialize_simple_spinner_item = 0x7f04009b;
    public static final int umeng_socialize_titile_bar = 0x7f04009c;
    public static final int umeng_update_dialog = 0x7f04009d;
    /**
     * Position 158 (0x9e), the first name after that block, since 'v' sorts after 'u'.
     */
    public static final int view_change_sex_dialog = 0x7f04009e;
    public static final int view_line = 0x7f04009f;
    /**
     * The visa_ names run from 0xa0 to 0xa9, ten constants, and close the range.
     */
    public static final int visa_detail_crowd_info_adapter_item = 0x7f0400a0;
    public static final int visa_detail_head_view = 0x7f0400a1;
    public static final int visa_detail_item_insure_pop_dialog_adapter_item = 0x7f0400a2;
    public static final int visa_detail_item_view = 0x7f0400a3;
    public static final int visa_district_adapter_child = 0x7f0400a4;
    public static final int visa_district_adapter_group = 0x7f0400a5;
    public static final int visa_info_item = 0x7f0400a6;
    public static final int visa_info_item_base_view = 0x7f0400a7;
    public static final int visa_perfect_info_adapter = 0x7f0400a8;
    /**
     * Highest value, 0x7f0400a9 = base + 169, so the class holds 170 constants; a name that sorts
     * after this one could take 0x7f0400aa without shifting any existing value.
     */
    public static final int visa_perfect_info_item_view = 0x7f0400a9;
}
