/*
 * Gives each color name a fixed int value through public static final fields, so other code can
 * refer to a value by name instead of writing the number. The class holds no methods and no
 * mutable state. Each field is a compile-time constant, so the Java compiler copies its value into
 * any class that reads it, and a changed value reaches a caller only after that caller is
 * recompiled. Across its 178 constants every integer from 2131427328 to 2131427505 occurs exactly
 * once, and that range overlaps neither DimenRes nor IntegerRes.
 */
package com.taltaza.board.resources;

/**
 * Declared final so it cannot be subclassed, and with only static fields there is nothing to
 * construct: callers read values as ColorRes.name. The values are constant expressions, so they
 * may also serve as case labels in a switch. Because no two values here are equal, any set of
 * these names can share one switch without a duplicate-label error.
 */
public final class ColorRes {

    /**
     * Holds 2131427329, one above the lowest value in the class. The lowest, 2131427328, belongs
     * to crop__selector_pressed further down, not to this first field.
     */
    public static final int abc_input_method_navigation_guard = 2131427329;

    /**
     * From here the values rise by exactly one per field in source order, from 2131427330 at this
     * line to 2131427377 at crop__selector_focused. Inside this run a field's value is 2131427330
     * plus the number of fields between it and this one.
     */
    public static final int abc_search_url_text_normal = 2131427330;
    public static final int abc_search_url_text_pressed = 2131427331;
    public static final int abc_search_url_text_selected = 2131427332;
    public static final int accent_1 = 2131427333;
    public static final int accent_material_dark = 2131427334;
    public static final int accent_material_light = 2131427335;
    public static final int activity_background_color = 2131427336;
    public static final int all_track_color = 2131427337;
    public static final int background_1 = 2131427338;
    public static final int background_floating_material_dark = 2131427339;
    public static final int background_floating_material_light = 2131427340;
    public static final int background_material_dark = 2131427341;
    public static final int background_material_light = 2131427342;
    public static final int black = 2131427343;
    public static final int black_little = 2131427344;
    public static final int block_column_1 = 2131427345;
    public static final int block_column_2 = 2131427346;
    public static final int block_column_3 = 2131427347;
    public static final int blue_btn = 2131427348;
    public static final int blue_sky = 2131427349;
    public static final int body_text_1 = 2131427350;
    public static final int body_text_1_inverse = 2131427351;
    public static final int body_text_2 = 2131427352;
    public static final int body_text_2_inverse = 2131427353;
    public static final int body_text_disabled = 2131427354;
    public static final int bright_foreground_disabled_material_dark = 2131427355;
    public static final int bright_foreground_disabled_material_light = 2131427356;
    public static final int bright_foreground_inverse_material_dark = 2131427357;
    public static final int bright_foreground_inverse_material_light = 2131427358;
    public static final int bright_foreground_material_dark = 2131427359;
    public static final int bright_foreground_material_light = 2131427360;
    public static final int btn_no_enable_bule_color = 2131427361;
    public static final int btn_normal_bule_color = 2131427362;
    public static final int btn_pressed_blue_color = 2131427363;
    public static final int button_material_dark = 2131427364;
    public static final int button_material_light = 2131427365;
    public static final int card_background = 2131427366;
    public static final int card_shadow = 2131427367;
    public static final int cardview_dark_background = 2131427368;
    public static final int cardview_light_background = 2131427369;
    public static final int cardview_shadow_end_color = 2131427370;
    public static final int cardview_shadow_start_color = 2131427371;
    public static final int city_item_divider_color = 2131427372;
    public static final int city_item_letter_color = 2131427373;
    public static final int city_item_text_color = 2131427374;
    public static final int crop__button_bar = 2131427375;
    public static final int crop__button_text = 2131427376;
    public static final int crop__selector_focused = 2131427377;
    /**
     * Breaks the run: the field above holds 2131427377 and the one below holds 2131427378, yet
     * this one holds 2131427328, the smallest value in the class. A field's neighbours therefore
     * say nothing sure about its value, so look a value up rather than counting lines.
     */
    public static final int crop__selector_pressed = 2131427328;
    /**
     * The rising run resumes here as if the field above were not there: 2131427377 plus one gives
     * 2131427378. It then continues one per field down to yellow_orange at 2131427492.
     */
    public static final int dim_foreground_disabled_material_dark = 2131427378;
    public static final int dim_foreground_disabled_material_light = 2131427379;
    public static final int dim_foreground_material_dark = 2131427380;
    public static final int dim_foreground_material_light = 2131427381;
    public static final int enable_yellow_red = 2131427382;
    public static final int foreground_material_dark = 2131427383;
    public static final int foreground_material_light = 2131427384;
    public static final int google_blue = 2131427385;
    public static final int google_green = 2131427386;
    public static final int google_red = 2131427387;
    public static final int google_yellow = 2131427388;
    public static final int gree_ = 2131427389;
    public static final int grid_bg = 2131427390;
    public static final int grid_border = 2131427391;
    public static final int highlighted_text_material_dark = 2131427392;
    public static final int highlighted_text_material_light = 2131427393;
    public static final int hint_foreground_material_dark = 2131427394;
    public static final int hint_foreground_material_light = 2131427395;
    public static final int hyperlink = 2131427396;
    public static final int layout_line_color = 2131427397;
    public static final int light_green = 2131427398;
    public static final int light_grey = 2131427399;
    public static final int light_grey_background = 2131427400;
    public static final int lite_blue = 2131427401;
    public static final int little_grey = 2131427402;
    public static final int login_background = 2131427403;
    public static final int login_forget_text_color = 2131427404;
    public static final int login_register_btn_color = 2131427405;
    public static final int login_register_text_color = 2131427406;
    public static final int material_blue_grey_800 = 2131427407;
    public static final int material_blue_grey_900 = 2131427408;
    public static final int material_blue_grey_950 = 2131427409;
    public static final int material_deep_teal_200 = 2131427410;
    public static final int material_deep_teal_500 = 2131427411;
    public static final int material_grey_100 = 2131427412;
    public static final int material_grey_300 = 2131427413;
    public static final int material_grey_50 = 2131427414;
    public static final int material_grey_600 = 2131427415;
    public static final int material_grey_800 = 2131427416;
    public static final int material_grey_850 = 2131427417;
    public static final int material_grey_900 = 2131427418;
    public static final int material_preview_listview_background = 2131427419;
    public static final int more_grey = 2131427420;
    public static final int order_pay_btn_color = 2131427421;
    public static final int primary_dark_material_dark = 2131427422;
    public static final int primary_dark_material_light = 2131427423;
    public static final int primary_material_dark = 2131427424;
    public static final int primary_material_light = 2131427425;
    public static final int primary_text_default_material_dark = 2131427426;
    public static final int primary_text_default_material_light = 2131427427;
    public static final int primary_text_disabled_material_dark = 2131427428;
    public static final int primary_text_disabled_material_light = 2131427429;
    public static final int progress_bg = 2131427430;
    public static final int red = 2131427431;
    public static final int ripple_material_dark = 2131427432;
    public static final int ripple_material_light = 2131427433;
    public static final int secondary_text_default_material_dark = 2131427434;
    public static final int secondary_text_default_material_light = 2131427435;
    public static final int secondary_text_disabled_material_dark = 2131427436;
    public static final int secondary_text_disabled_material_light = 2131427437;
    public static final int setting_dialog_item_background_color = 2131427438;
    public static final int style_color_accent = 2131427439;
    public static final int style_color_primary = 2131427440;
    public static final int style_color_primary_dark = 2131427441;
    public static final int style_color_primary_light = 2131427442;
    public static final int style_window_background = 2131427443;
    public static final int style_window_background_light = 2131427444;
    public static final int switch_thumb_disabled_material_dark = 2131427445;
    public static final int switch_thumb_disabled_material_light = 2131427446;
    public static final int switch_thumb_normal_material_dark = 2131427447;
    public static final int switch_thumb_normal_material_light = 2131427448;
    public static final int tab_text = 2131427449;
    public static final int tab_text_down = 2131427450;
    public static final int tb_munion_item_force = 2131427451;
    public static final int toast_change_dialog_not_pressed_color = 2131427452;
    public static final int toast_change_dialog_pressed_color = 2131427453;
    public static final int tran = 2131427454;
    public static final int trans_black = 2131427455;
    /**
     * Spot check of the run: 2131427378 plus the 78 fields from
     * dim_foreground_disabled_material_dark to here gives 2131427456, the value this field holds.
     */
    public static final int transparent = 2131427456;
    public static final int transparent_40 = 2131427457;
    public static final int transparent_65 = 2131427458;
    public static final int umeng_socialize_color_group = 2131427459;
    public static final int umeng_socialize_comments_bg = 2131427460;
    public static final int umeng_socialize_divider = 2131427461;
    public static final int umeng_socialize_edit_bg = 2131427462;
    public static final int umeng_socialize_grid_divider_line = 2131427463;
    public static final int umeng_socialize_list_item_bgcolor = 2131427464;
    public static final int umeng_socialize_list_item_textcolor = 2131427465;
    public static final int umeng_socialize_text_friends_list = 2131427466;
    public static final int umeng_socialize_text_share_content = 2131427467;
    public static final int umeng_socialize_text_time = 2131427468;
    public static final int umeng_socialize_text_title = 2131427469;
    public static final int umeng_socialize_text_ucenter = 2131427470;
    public static final int umeng_socialize_ucenter_bg = 2131427471;
    public static final int unenable_grey = 2131427472;
    public static final int validate_btn_enable_color = 2131427473;
    public static final int validate_btn_no_enable_color = 2131427474;
    public static final int vert_manu = 2131427475;
    public static final int visa_detail_bottom_settlement_background = 2131427476;
    public static final int visa_detail_head_view_background = 2131427477;
    public static final int visa_detail_item_view_background = 2131427478;
    public static final int visa_district_child_background_color = 2131427479;
    public static final int visa_district_group_background_color = 2131427480;
    public static final int visa_info_item_base_view_background = 2131427481;
    public static final int visa_info_item_base_view_grey_background = 2131427482;
    public static final int visa_money_text_color = 2131427483;
    public static final int visa_uploading_material_hotline_text_color = 2131427484;
    public static final int whats_on_separator = 2131427485;
    public static final int white = 2131427486;
    public static final int white_text = 2131427487;
    public static final int window_background = 2131427488;
    public static final int yalantis_eggplant = 2131427489;
    public static final int yalantis_saffron = 2131427490;
    public static final int yalantis_sienna = 2131427491;
    /**
     * Ends the ordered run at 2131427492. The next integer, 2131427493, is already held by
     * abc_background_cache_hint_selector_material_dark below. A field inserted after this one
     * therefore cannot simply take the value after its predecessor without creating a duplicate.
     */
    public static final int yellow_orange = 2131427492;
    /**
     * Holds 2131427504 even though it sits before the fields that hold 2131427493 to 2131427503.
     * Its light counterpart, switch_thumb_material_light, holds 2131427505 at the end of the
     * class, so the two values differ by one while the fields sit eleven fields apart.
     */
    public static final int switch_thumb_material_dark = 2131427504;
    /**
     * Starts a second run that rises by one per field, from 2131427493 here to 2131427503 at
     * selector_tab_text. This run fills the values between yellow_orange and
     * switch_thumb_material_dark.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131427493;
    public static final int abc_background_cache_hint_selector_material_light = 2131427494;
    public static final int abc_color_highlight_material = 2131427495;
    public static final int abc_primary_text_disable_only_material_dark = 2131427496;
    public static final int abc_primary_text_disable_only_material_light = 2131427497;
    public static final int abc_primary_text_material_dark = 2131427498;
    public static final int abc_primary_text_material_light = 2131427499;
    public static final int abc_search_url_text = 2131427500;
    public static final int abc_secondary_text_material_dark = 2131427501;
    public static final int abc_secondary_text_material_light = 2131427502;
    public static final int selector_tab_text = 2131427503;
    /**
     * Highest value in the class. Every integer from 2131427328 to 2131427505 is already taken
     * here, so a new field needs a value outside that range to keep all values distinct.
     */
    public static final int switch_thumb_material_light = 2131427505;
}
