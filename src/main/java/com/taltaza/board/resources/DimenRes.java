/*
 * Maps each dimension name to a fixed int value through public static final fields and nothing
 * else: no methods, no mutable state, no lookups. As compile-time constants, the values are copied
 * into every class that reads them when that class is compiled, so changing one here leaves stale
 * numbers in callers that are not rebuilt. The 203 fields take every integer from 2131099648 to
 * 2131099850 exactly once. Most fields appear in name order with values rising by one, and a block
 * at the end holds the values that the name-ordered part skips.
 */
package com.taltaza.board.resources;

/**
 * Final so it cannot be subclassed, and all members are static, so callers use DimenRes.name
 * without an instance. Its range, 2131099648 to 2131099850, lies below the ranges of IntegerRes
 * and ColorRes, so no value here equals a value in either of those classes.
 */
public final class DimenRes {

    /**
     * Not the lowest value: this field holds 2131099661, while icon_size near the end holds
     * 2131099648. The name-ordered fields from this line on start their numbering at 2131099661
     * rather than at the bottom of the range.
     */
    public static final int abc_action_bar_content_inset_material = 2131099661;

    /**
     * Holds 2131099650, below both its neighbours (2131099661 above, 2131099662 below). It is one
     * of the few fields in the name-ordered part whose value does not follow the one above it.
     */
    public static final int abc_action_bar_default_height_material = 2131099650;

    public static final int abc_action_bar_default_padding_end_material = 2131099662;

    public static final int abc_action_bar_default_padding_start_material = 2131099663;

    /**
     * Jumps from 2131099663 on the field above to 2131099666. The skipped 2131099664 and
     * 2131099665 belong to abc_switch_padding and activity_horizontal_margin in the closing block.
     * From here the values rise by one per field up to 2131099775 at login_widget_margin_top_bar.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099666;

    public static final int abc_action_bar_overflow_padding_end_material = 2131099667;

    public static final int abc_action_bar_overflow_padding_start_material = 2131099668;

    public static final int abc_action_bar_stacked_max_height = 2131099669;

    public static final int abc_action_bar_stacked_tab_max_width = 2131099670;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099671;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131099672;

    public static final int abc_action_button_min_height_material = 2131099673;

    public static final int abc_action_button_min_width_material = 2131099674;

    public static final int abc_action_button_min_width_overflow_material = 2131099675;

    public static final int abc_button_inset_horizontal_material = 2131099676;

    public static final int abc_button_inset_vertical_material = 2131099677;

    public static final int abc_button_padding_horizontal_material = 2131099678;

    public static final int abc_button_padding_vertical_material = 2131099679;

    public static final int abc_control_corner_material = 2131099680;

    public static final int abc_control_inset_material = 2131099681;

    public static final int abc_control_padding_material = 2131099682;

    public static final int abc_dialog_list_padding_vertical_material = 2131099683;

    public static final int abc_dialog_min_width_major = 2131099684;

    public static final int abc_dialog_min_width_minor = 2131099685;

    public static final int abc_dialog_padding_material = 2131099686;

    public static final int abc_dialog_padding_top_material = 2131099687;

    public static final int abc_disabled_alpha_material_dark = 2131099688;

    public static final int abc_disabled_alpha_material_light = 2131099689;

    public static final int abc_dropdownitem_icon_width = 2131099690;

    public static final int abc_dropdownitem_text_padding_left = 2131099691;

    public static final int abc_dropdownitem_text_padding_right = 2131099692;

    public static final int abc_edit_text_inset_bottom_material = 2131099693;

    public static final int abc_edit_text_inset_horizontal_material = 2131099694;

    public static final int abc_edit_text_inset_top_material = 2131099695;

    public static final int abc_floating_window_z = 2131099696;

    public static final int abc_list_item_padding_horizontal_material = 2131099697;

    public static final int abc_panel_menu_list_width = 2131099698;

    public static final int abc_search_view_preferred_width = 2131099699;

    /**
     * The text-size fields from here to abc_text_size_title_material take 2131099700 to
     * 2131099714, one per field. abc_text_size_subtitle_material_toolbar and
     * abc_text_size_title_material_toolbar are not in this run; they hold 2131099652 and
     * 2131099653 in the closing block.
     */
    public static final int abc_text_size_body_1_material = 2131099700;

    public static final int abc_text_size_body_2_material = 2131099701;

    public static final int abc_text_size_button_material = 2131099702;

    public static final int abc_text_size_caption_material = 2131099703;

    public static final int abc_text_size_display_1_material = 2131099704;

    public static final int abc_text_size_display_2_material = 2131099705;

    public static final int abc_text_size_display_3_material = 2131099706;

    public static final int abc_text_size_display_4_material = 2131099707;

    public static final int abc_text_size_headline_material = 2131099708;

    public static final int abc_text_size_large_material = 2131099709;

    public static final int abc_text_size_medium_material = 2131099710;

    public static final int abc_text_size_menu_material = 2131099711;

    public static final int abc_text_size_small_material = 2131099712;

    public static final int abc_text_size_subhead_material = 2131099713;

    public static final int abc_text_size_title_material = 2131099714;

    public static final int actionbar_height = 2131099715;

    public static final int actionbar_item_height = 2131099716;

    public static final int actionbar_item_width = 2131099717;

    public static final int activity_vertical_margin = 2131099718;

    public static final int alphabet_size = 2131099719;

    public static final int body_padding_large = 2131099720;

    public static final int body_padding_medium = 2131099721;

    public static final int button_size = 2131099722;

    public static final int cardview_compat_inset_shadow = 2131099723;

    public static final int cardview_default_elevation = 2131099724;

    public static final int cardview_default_radius = 2131099725;

    public static final int city_hot_item_height = 2131099726;

    public static final int city_letter_size = 2131099727;

    public static final int city_list_item_height = 2131099728;

    public static final int city_list_margin_left_dimen = 2131099729;

    public static final int city_list_margin_right_dimen = 2131099730;

    public static final int city_list_text_size = 2131099731;

    public static final int disabled_alpha_material_dark = 2131099732;

    public static final int disabled_alpha_material_light = 2131099733;

    /**
     * The fontN fields follow their names compared as text, not the number inside them. font10 to
     * font25 hold 2131099734 to 2131099742, and only after them do font6 to font9 hold 2131099743
     * to 2131099746, so font6 has a larger value than font25.
     */
    public static final int font10 = 2131099734;

    public static final int font12 = 2131099735;

    public static final int font14 = 2131099736;

    public static final int font15 = 2131099737;

    public static final int font16 = 2131099738;

    public static final int font17 = 2131099739;

    public static final int font18 = 2131099740;

    public static final int font20 = 2131099741;

    public static final int font25 = 2131099742;

    public static final int font6 = 2131099743;

    public static final int font7 = 2131099744;

    public static final int font8 = 2131099745;

    public static final int font9 = 2131099746;

    public static final int forget_each_step_btn_text_size = 2131099747;

    public static final int head_portrait_circle_image_height = 2131099748;

    public static final int head_portrait_circle_image_width = 2131099749;

    public static final int head_portrait_relatvielayout_height = 2131099750;

    public static final int highlight_alpha_material_colored = 2131099751;

    public static final int highlight_alpha_material_dark = 2131099752;

    public static final int highlight_alpha_material_light = 2131099753;

    public static final int image_horizontal_text_size = 2131099754;

    public static final int item_insure_popdialog_rl_padding_bottom = 2131099755;

    public static final int item_insure_popdialog_rl_padding_left_right = 2131099756;

    public static final int item_insure_popdialog_rl_padding_top = 2131099757;

    public static final int item_insure_popdialog_textsize = 2131099758;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099759;

    public static final int list_view_item_content_textview = 2131099760;

    public static final int list_view_item_titile_textsize = 2131099761;

    public static final int load_more_footer_height_classic = 2131099762;

    public static final int login_bar_content_padding_left_right = 2131099763;

    public static final int login_bar_edittext_margin_left_right = 2131099764;

    public static final int login_btn_input_margin = 2131099765;

    public static final int login_forget_btn_margintop = 2131099766;

    public static final int login_forget_password_textsize = 2131099767;

    public static final int login_input_bar_height = 2131099768;

    public static final int login_register_btn_margin_left_right = 2131099769;

    public static final int login_register_btn_margin_top_input = 2131099770;

    public static final int login_reister_btn_margintop = 2131099771;

    public static final int login_rl_bar_hegiht = 2131099772;

    public static final int login_third_party_margin_parent = 2131099773;

    public static final int login_user_password_part = 2131099774;

    /**
     * Ends a run at 2131099775, and the next field holds 2131099781. The five values between,
     * 2131099776 to 2131099780, belong to margin_10dp, margin_bottom_10, margin_left_10dp,
     * margin_right_10dp and margin_top_10dp in the closing block. That is the order their names
     * take between this field and the next.
     */
    public static final int login_widget_margin_top_bar = 2131099775;

    public static final int material_preview_item_padding_left_right = 2131099781;

    public static final int material_preview_item_padding_top_bottom = 2131099782;

    public static final int material_preview_item_textsize = 2131099783;

    public static final int material_preview_listview_padding_left_right = 2131099784;

    /**
     * Holds 2131099786. 2131099785 went to mine_activity_horizontal_margin_left_right, and
     * 2131099787 to 2131099791 went to the four mine_base_adapter_item fields and
     * mine_common_weiget_margin_top, all placed in the closing block. As a result the mine_ fields
     * are split between two places in the source.
     */
    public static final int mine_adapter_parent_item_height = 2131099786;

    public static final int mine_content_margin_left_right = 2131099792;

    public static final int mine_item_content_textsize = 2131099793;

    public static final int mine_item_height = 2131099794;

    public static final int mine_item_title_textsize = 2131099795;

    /**
     * Follows 2131099795 with 2131099797. The missing 2131099796 is mine_this_margin_top in the
     * closing block.
     */
    public static final int notification_large_icon_height = 2131099797;

    public static final int notification_large_icon_width = 2131099798;

    public static final int notification_subtext_size = 2131099799;

    public static final int one_and_a_half_grid_unit = 2131099800;

    public static final int plus_input_minus_view_input_edittext_width = 2131099801;

    public static final int plus_input_minus_view_plus_minus_btn_width = 2131099802;

    public static final int plus_input_minus_view_rl_height = 2131099803;

    public static final int plus_input_minus_view_rl_widht = 2131099804;

    public static final int refresh_header_height_twitter = 2131099805;

    public static final int register_input_bar_height = 2131099806;

    public static final int register_user_agree_text_size = 2131099807;

    public static final int register_validate_code_btn_text_size = 2131099808;

    public static final int setting_listview_margin_footer_view = 2131099809;

    public static final int setting_listview_margin_header_view = 2131099810;

    public static final int speaker_image_padding = 2131099811;

    public static final int speaker_image_size = 2131099812;

    public static final int text_size_large = 2131099813;

    public static final int text_size_medium = 2131099814;

    public static final int text_size_small = 2131099815;

    public static final int text_size_xlarge = 2131099816;

    public static final int three_grid_unit = 2131099817;

    public static final int toast_change_dialog_corners_radius = 2131099818;

    public static final int umeng_socialize_pad_window_height = 2131099819;

    public static final int umeng_socialize_pad_window_width = 2131099820;

    public static final int vendor_image_size = 2131099821;

    public static final int visa_contacts_edittext_textsize = 2131099822;

    public static final int visa_contacts_margin_top = 2131099823;

    public static final int visa_contacts_padding_left_right = 2131099824;

    public static final int visa_contacts_textview_textsize = 2131099825;

    public static final int visa_detail_bottom_settlement_btn_textsize = 2131099826;

    public static final int visa_detail_bottom_settlement_ll_hight = 2131099827;

    public static final int visa_detail_bottom_settlement_tv_textsize = 2131099828;

    public static final int visa_detail_content_normal_textsize = 2131099829;

    public static final int visa_detail_head_content_padding_left_right = 2131099830;

    public static final int visa_detail_head_content_textsize = 2131099831;

    public static final int visa_detail_head_text_margin = 2131099832;

    public static final int visa_detail_item_view_content_margin = 2131099833;

    public static final int visa_detail_item_view_content_padding_left_right = 2131099834;

    public static final int visa_detail_item_view_height = 2131099835;

    public static final int visa_detail_item_view_textsize = 2131099836;

    public static final int visa_detail_settlement_btn_height = 2131099837;

    public static final int visa_detail_top_bar_head_view_height = 2131099838;

    public static final int visa_district_adapter_child_image_padding_top = 2131099839;

    public static final int visa_district_adapter_content_textsize = 2131099840;

    public static final int visa_district_adapter_group_ll_padding_top = 2131099841;

    public static final int visa_district_adapter_group_summary_padding_bottom = 2131099842;

    public static final int visa_district_adapter_group_title_padding_bottom = 2131099843;

    public static final int visa_district_adapter_padding_left_right = 2131099844;

    public static final int visa_district_adapter_summary_textsize = 2131099845;

    public static final int visa_info_item_base_rl_height = 2131099846;

    public static final int visa_info_item_base_rl_padding_left = 2131099847;

    public static final int visa_info_item_base_rl_padding_right = 2131099848;

    public static final int visa_uploading_material_addr_hotline_padding_left = 2131099849;

    /**
     * Highest value, 2131099850, and the last field of the name-ordered part. From here on the
     * values go back down into the gaps left above.
     */
    public static final int visa_uploading_material_addr_hotline_textsize = 2131099850;

    /**
     * Opens the closing block with 2131099648, the lowest value in the class. Fields in this block
     * fill the gaps of the name-ordered part in no numeric order. When adding a field, check the
     * whole class for a free value, not only the field above it.
     */
    public static final int icon_size = 2131099648;

    public static final int crop__bar_height = 2131099654;
    /**
     * dialog_fixed_height_minor holds 2131099658, and the next field, dialog_fixed_height_major,
     * holds 2131099657. The width pair below repeats this with 2131099660 for minor and 2131099659
     * for major, so within each pair the minor field has the higher value.
     */
    public static final int dialog_fixed_height_minor = 2131099658;

    public static final int dialog_fixed_height_major = 2131099657;

    public static final int dialog_fixed_width_minor = 2131099660;

    public static final int dialog_fixed_width_major = 2131099659;

    public static final int activity_horizontal_margin = 2131099665;

    public static final int abc_text_size_subtitle_material_toolbar = 2131099652;

    public static final int abc_alert_dialog_button_bar_height = 2131099649;

    public static final int abc_action_bar_progress_bar_size = 2131099651;

    public static final int abc_text_size_title_material_toolbar = 2131099653;

    public static final int abc_config_prefDialogWidth = 2131099655;

    public static final int abc_search_view_text_min_width = 2131099656;

    /**
     * margin_10dp, at 2131099776, is the first of the five margin values missing between
     * login_widget_margin_top_bar and material_preview_item_padding_left_right. The other four are
     * spread over the following lines and mixed in with mine_ fields.
     */
    public static final int margin_10dp = 2131099776;

    public static final int abc_switch_padding = 2131099664;

    public static final int mine_common_weiget_margin_top = 2131099791;

    public static final int mine_activity_horizontal_margin_left_right = 2131099785;
    public static final int margin_top_10dp = 2131099780;

    public static final int margin_bottom_10 = 2131099777;
    public static final int mine_this_margin_top = 2131099796;
    public static final int margin_left_10dp = 2131099778;

    public static final int margin_right_10dp = 2131099779;

    public static final int mine_base_adapter_item_widget_margin_bottom = 2131099790;

    public static final int mine_base_adapter_item_padding_left = 2131099787;

    public static final int mine_base_adapter_item_padding_right = 2131099788;
    /**
     * Last field, holding 2131099789. Every integer from 2131099648 to 2131099850 is already in
     * use, so a new field has to take a value outside that range to stay distinct.
     */
    public static final int mine_base_adapter_item_wdiget_margin_top = 2131099789;

}
