/*
 * Defines one holder class of 357 public int constants, each giving a name one fixed positive
 * number; there are no methods, no mutable state and no call order. Code that uses a field by name
 * gets that number. The numbers are pairwise distinct and together fill the range 2131165184
 * through 2131165540 with no gaps. The declarations are sorted by name rather than by number, so
 * the two orders disagree in several places, and reading down the file does not show which numbers
 * are free.
 */
package com.taltaza.board.resources;

/**
 * Because the class is final, it cannot be subclassed, and because it has only static members, it
 * carries no instance data. Each field is static, final, primitive and set from a literal, which
 * makes it a compile-time constant. Java copies such constants into every class that reads them
 * when that class is compiled. So editing a number here does not reach already-compiled callers
 * until they are rebuilt as well, and rebuilding only this class leaves callers holding the old
 * number.
 */
public final class StringResources {
    /**
     * Names that start with uppercase letters sort before every lowercase name in character-code
     * order, which is why this group opens the list. Within it, values rise by one per line from
     * 2131165207 for UMAppUpdate through 2131165215 for UMToast_IsUpdating, and the next line then
     * breaks the run.
     */
    public static final int UMAppUpdate = 2131165207;
    public static final int UMBreak_Network = 2131165208;
    public static final int UMDialog_InstallAPK = 2131165209;
    public static final int UMGprsCondition = 2131165210;
    public static final int UMIgnore = 2131165211;
    public static final int UMNewVersion = 2131165212;
    public static final int UMNotNow = 2131165213;
    public static final int UMTargetSize = 2131165214;
    public static final int UMToast_IsUpdating = 2131165215;
    /**
     * UMUpdateCheck holds 2131165234, out of step with its neighbours. That number comes right
     * after 2131165233, the last of the fourteen lower-block umeng_common_ entries declared much
     * later, while UMUpdateContent on the next line resumes at 2131165216. The jump means the line
     * position of a field says nothing reliable about its number.
     */
    public static final int UMUpdateCheck = 2131165234;
    public static final int UMUpdateContent = 2131165216;
    public static final int UMUpdateNow = 2131165217;
    public static final int UMUpdateSize = 2131165218;
    public static final int UMUpdateTitle = 2131165219;
    /**
     * The abc_ group holds the lowest numbers in the class, 2131165184 through 2131165200, one per
     * line in order. Each value in the class is positive and fits an int, sitting about 16.3
     * million below Integer.MAX_VALUE (2147483647). Adding any two of them overflows, however:
     * 2131165184 + 2131165184 = 4262330368, which wraps to -32636928. Arithmetic on these numbers
     * therefore has to be done in long, or avoided.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_search_hint = 2131165192;
    public static final int abc_searchview_description_clear = 2131165193;
    public static final int abc_searchview_description_query = 2131165194;
    public static final int abc_searchview_description_search = 2131165195;
    public static final int abc_searchview_description_submit = 2131165196;
    public static final int abc_searchview_description_voice = 2131165197;
    public static final int abc_shareactionprovider_share_with = 2131165198;
    public static final int abc_shareactionprovider_share_with_application = 2131165199;
    public static final int abc_toolbar_collapse_description = 2131165200;
    /**
     * From action_settings onward, the lowercase names form one ascending run starting at
     * 2131165235, rising by one per declared line. Only the crop__, status_bar_ and lower-block
     * umeng_common_ entries interrupt it, because their numbers come from the lower block. For
     * example, app_name seven lines below holds 2131165242, which is 2131165235 + 7.
     */
    public static final int action_settings = 2131165235;
    public static final int adult = 2131165236;
    public static final int adult_text = 2131165237;
    public static final int again_confirm = 2131165238;
    public static final int again_confirm_succ = 2131165239;
    public static final int again_get = 2131165240;
    public static final int again_uploading = 2131165241;
    public static final int app_name = 2131165242;
    public static final int apply_refund = 2131165243;
    public static final int baby = 2131165244;
    public static final int baby_text = 2131165245;
    public static final int bdp_update_action_download = 2131165246;
    public static final int bdp_update_action_install = 2131165247;
    public static final int bdp_update_as_action_cancel = 2131165248;
    public static final int bdp_update_as_action_install = 2131165249;
    public static final int bdp_update_as_download_complete = 2131165250;
    public static final int bdp_update_as_install_tip = 2131165251;
    public static final int bdp_update_as_notify_tip = 2131165252;
    public static final int bdp_update_as_notify_title = 2131165253;
    public static final int bdp_update_download_complete = 2131165254;
    public static final int bdp_update_download_main_tip = 2131165255;
    public static final int bdp_update_ignore = 2131165256;
    public static final int bdp_update_install_main_tip = 2131165257;
    public static final int bdp_update_minor_tip = 2131165258;
    public static final int bdp_update_new_download = 2131165259;
    public static final int bdp_update_not_now = 2131165260;
    public static final int bdp_update_request_net_error = 2131165261;
    public static final int bdp_update_title_as = 2131165262;
    public static final int bdp_update_title_download = 2131165263;
    public static final int bdp_update_title_install = 2131165264;
    public static final int cancle = 2131165265;
    public static final int child = 2131165266;
    public static final int child_text = 2131165267;
    public static final int com_facebook_loading = 2131165268;
    public static final int combo_name = 2131165269;
    public static final int confirm = 2131165270;
    /**
     * The five crop__ entries take 2131165202 through 2131165206 from the lower block, even though
     * their names sort among the c entries. They sit between confirm (2131165270) and
     * current_version (2131165271), whose numbers are consecutive with nothing in between.
     */
    public static final int crop__cancel = 2131165202;
    public static final int crop__done = 2131165203;
    public static final int crop__pick_error = 2131165204;
    public static final int crop__saving = 2131165205;
    public static final int crop__wait = 2131165206;
    /**
     * Because five lower-block lines were skipped, the run resumes here with an offset five
     * smaller than before. current_version is 2131165271, not the 2131165276 that counting lines
     * from action_settings would suggest.
     */
    public static final int current_version = 2131165271;
    public static final int current_version_is_newest = 2131165272;
    public static final int default_progressbar = 2131165273;
    public static final int define_roundedimageview = 2131165274;
    public static final int dial = 2131165275;
    public static final int district = 2131165276;
    public static final int embassy_charge = 2131165277;
    public static final int exit_if_again_click = 2131165278;
    public static final int forget_confirm_new_password = 2131165279;
    public static final int forget_confirm_new_password_hint = 2131165280;
    public static final int forget_fisrt_step_total_three = 2131165281;
    public static final int forget_msg_has_send_to_phone = 2131165282;
    public static final int forget_new_password = 2131165283;
    public static final int forget_new_password_hint = 2131165284;
    public static final int forget_next_step_reset = 2131165285;
    public static final int forget_next_step_setting_new_password = 2131165286;
    public static final int forget_next_step_verify_phone = 2131165287;
    public static final int forget_phone_num = 2131165288;
    public static final int forget_second_step_total_three = 2131165289;
    public static final int forget_third_step_total_three = 2131165290;
    public static final int forget_validate_code = 2131165291;
    public static final int hello_blank_fragment = 2131165292;
    public static final int hello_world = 2131165293;
    public static final int http_requeset_failed = 2131165294;
    public static final int http_requeset_none = 2131165295;
    public static final int http_requeset_repeat = 2131165296;
    public static final int http_requeset_wrong = 2131165297;
    public static final int immediately_order = 2131165298;
    public static final int immediately_order_succ = 2131165299;
    public static final int insure_charge = 2131165300;
    public static final int insure_name = 2131165301;
    public static final int insure_people_num = 2131165302;
    public static final int insure_quantity_cannot_more_than_visa_quantity = 2131165303;
    public static final int inusre_more_than_item_is = 2131165304;
    public static final int is_sure_logout = 2131165305;
    public static final int library_roundedimageview_author = 2131165306;
    public static final int library_roundedimageview_authorWebsite = 2131165307;
    public static final int library_roundedimageview_isOpenSource = 2131165308;
    public static final int library_roundedimageview_libraryDescription = 2131165309;
    public static final int library_roundedimageview_libraryName = 2131165310;
    public static final int library_roundedimageview_libraryVersion = 2131165311;
    public static final int library_roundedimageview_libraryWebsite = 2131165312;
    public static final int library_roundedimageview_licenseId = 2131165313;
    public static final int library_roundedimageview_repositoryLink = 2131165314;
    public static final int loading_pic_too_big_please_not_more_than_MB = 2131165315;
    public static final int log_out = 2131165316;
    public static final int login_forget_password = 2131165317;
    public static final int login_login = 2131165318;
    public static final int login_password_hint = 2131165319;
    /**
     * These two flags are plain consecutive ints, 2131165320 and 2131165321, not booleans. Code
     * can only compare them as numbers and cannot test them as true or false.
     */
    public static final int login_password_input_eye_off_flag = 2131165320;
    public static final int login_password_input_eye_on_flag = 2131165321;
    public static final int login_qq = 2131165322;
    public static final int login_register = 2131165323;
    public static final int login_success = 2131165324;
    public static final int login_user_hint = 2131165325;
    public static final int login_weibo = 2131165326;
    public static final int login_weixin = 2131165327;
    public static final int login_zhifubao = 2131165328;
    public static final int mail = 2131165329;
    public static final int mine = 2131165330;
    public static final int mine_addr = 2131165331;
    public static final int mine_email = 2131165332;
    public static final int mine_gender = 2131165333;
    public static final int mine_male = 2131165334;
    public static final int mine_modify_add_fail = 2131165335;
    public static final int mine_modify_addr_success = 2131165336;
    public static final int mine_modify_addr_titile = 2131165337;
    public static final int mine_modify_avater_fail = 2131165338;
    public static final int mine_modify_avater_succ = 2131165339;
    public static final int mine_modify_nickname_success = 2131165340;
    public static final int mine_modify_nickname_title = 2131165341;
    public static final int mine_modify_sex_succ = 2131165342;
    public static final int mine_nickname = 2131165343;
    public static final int mine_person_data = 2131165344;
    public static final int mine_phone_num = 2131165345;
    public static final int mine_please_input_your_new_addr = 2131165346;
    public static final int mine_please_input_your_new_nickname = 2131165347;
    public static final int mine_woman = 2131165348;
    public static final int mine_your_new_addr_is_null = 2131165349;
    public static final int mine_your_nickname_content_is_null = 2131165350;
    public static final int name_temp_not_have_pic_data = 2131165351;
    public static final int need = 2131165352;
    public static final int need_material_preview = 2131165353;
    public static final int no_need = 2131165354;
    public static final int now_pay = 2131165355;
    /**
     * null_msg_flag is an ordinary int constant holding 2131165356. As a primitive it can never be
     * null, whatever code that reads it intends.
     */
    public static final int null_msg_flag = 2131165356;
    public static final int online_write = 2131165357;
    public static final int order_num = 2131165358;
    public static final int order_pay_detail = 2131165359;
    public static final int order_pay_right_now = 2131165360;
    public static final int order_perfect_user_info = 2131165361;
    public static final int order_time = 2131165362;
    public static final int pay_fail = 2131165363;
    public static final int pay_status = 2131165364;
    public static final int pay_succ = 2131165365;
    public static final int please_input_password = 2131165366;
    public static final int please_input_user_name = 2131165367;
    public static final int please_input_validate_code = 2131165368;
    public static final int please_login = 2131165369;
    public static final int product_name = 2131165370;
    public static final int product_null = 2131165371;
    public static final int provider_confirm_fail = 2131165372;
    public static final int pull_to_refresh_pull_label = 2131165373;
    public static final int pull_to_refresh_refreshing_label = 2131165374;
    public static final int pull_to_refresh_release_label = 2131165375;
    public static final int pull_to_refresh_tap_label = 2131165376;
    public static final int purchase_people_num = 2131165377;
    public static final int quantity = 2131165378;
    public static final int receive_push_summary = 2131165379;
    public static final int receive_push_title = 2131165380;
    public static final int refund_succ = 2131165381;
    public static final int register_already_member = 2131165382;
    public static final int register_get_validate_code = 2131165383;
    public static final int register_i_have_read_yihaolvxing = 2131165384;
    public static final int register_login = 2131165385;
    public static final int register_login_success = 2131165386;
    public static final int register_password_first_hint = 2131165387;
    public static final int register_password_second_hint = 2131165388;
    public static final int register_register = 2131165389;
    public static final int register_user_agreement = 2131165390;
    public static final int register_user_hint = 2131165391;
    public static final int register_validate_code_hint = 2131165392;
    public static final int remark = 2131165393;
    public static final int reset_password = 2131165394;
    public static final int reset_password_success = 2131165395;
    public static final int room_text = 2131165396;
    public static final int save = 2131165397;
    public static final int search_hint = 2131165398;
    public static final int search_null = 2131165399;
    /**
     * second holds 2131165400. Like every other field it is just a distinct number in the run, not
     * 2 or a length of time, so it must not be used in arithmetic as a count.
     */
    public static final int second = 2131165400;
    public static final int send_validate_code_fail = 2131165401;
    public static final int send_validate_code_success = 2131165402;
    public static final int setting = 2131165403;
    public static final int setting_advice_feedback = 2131165404;
    public static final int setting_check_update = 2131165405;
    public static final int setting_connect_us = 2131165406;
    public static final int setting_input_your_advice_suggest = 2131165407;
    public static final int setting_input_your_contact_info = 2131165408;
    public static final int setting_modify_avatar = 2131165409;
    public static final int setting_photograph = 2131165410;
    public static final int setting_select_from_phone_gallery = 2131165411;
    public static final int setting_submit_success_thank_you_feedback = 2131165412;
    public static final int setting_version_info = 2131165413;
    public static final int setting_your_not_input_feedback = 2131165414;
    /**
     * status_bar_notification_info_overflow holds 2131165201, which lies between the top of the
     * abc_ block (2131165200) and the first crop__ value (2131165202). By name, however, it falls
     * among the s entries, so it is the only lower-block field in this stretch of the file.
     */
    public static final int status_bar_notification_info_overflow = 2131165201;
    /**
     * The thirteen status_msg_ fields carry a numeric suffix, but the suffix is only part of the
     * name: status_msg_1001 holds 2131165415 and status_msg_2010 holds 2131165427. No arithmetic
     * turns a suffix into a value or back. The suffixes also jump from 1003 to 2001 while the
     * values stay consecutive (2131165417 then 2131165418), so finding a field from a suffix needs
     * an explicit mapping wherever that is done.
     */
    public static final int status_msg_1001 = 2131165415;
    public static final int status_msg_1002 = 2131165416;
    public static final int status_msg_1003 = 2131165417;
    public static final int status_msg_2001 = 2131165418;
    public static final int status_msg_2002 = 2131165419;
    public static final int status_msg_2003 = 2131165420;
    public static final int status_msg_2004 = 2131165421;
    public static final int status_msg_2005 = 2131165422;
    public static final int status_msg_2006 = 2131165423;
    public static final int status_msg_2007 = 2131165424;
    public static final int status_msg_2008 = 2131165425;
    public static final int status_msg_2009 = 2131165426;
    public static final int status_msg_2010 = 2131165427;
    public static final int submit = 2131165428;
    public static final int tb_munion_tip_download_prefix = 2131165429;
    public static final int title_activity_login = 2131165430;
    public static final int title_activity_main2 = 2131165431;
    public static final int total_amount = 2131165432;
    public static final int total_people_num = 2131165433;
    public static final int twice_input_password_not_euqal = 2131165434;
    /**
     * Apart from umeng_common_icon, the umeng_common_ entries use the lower block 2131165220
     * through 2131165233 in declaration order. They continue directly after UMUpdateTitle at
     * 2131165219, and UMUpdateCheck at 2131165234 closes that block.
     */
    public static final int umeng_common_action_cancel = 2131165220;
    public static final int umeng_common_action_continue = 2131165221;
    public static final int umeng_common_action_info_exist = 2131165222;
    public static final int umeng_common_action_pause = 2131165223;
    public static final int umeng_common_download_failed = 2131165224;
    public static final int umeng_common_download_finish = 2131165225;
    public static final int umeng_common_download_notification_prefix = 2131165226;
    /**
     * umeng_common_icon is the only member of its group that takes a number from the upper run. It
     * holds 2131165435, one past twice_input_password_not_euqal at 2131165434, which splits the
     * group's seven lower-block lines above it from the seven below.
     */
    public static final int umeng_common_icon = 2131165435;
    public static final int umeng_common_info_interrupt = 2131165227;
    public static final int umeng_common_network_break_alert = 2131165228;
    public static final int umeng_common_patch_finish = 2131165229;
    public static final int umeng_common_pause_notification_prefix = 2131165230;
    public static final int umeng_common_silent_download_finish = 2131165231;
    public static final int umeng_common_start_download_notification = 2131165232;
    public static final int umeng_common_start_patch_notification = 2131165233;
    /**
     * The main run picks up again here at 2131165436 and continues unbroken, one per line, to the
     * last field. From this line on, the number of any field equals 2131165436 plus its distance
     * in lines from this one, for example umeng_socialize_back on the next line at 2131165437.
     */
    public static final int umeng_example_home_btn_plus = 2131165436;
    public static final int umeng_socialize_back = 2131165437;
    public static final int umeng_socialize_cancel_btn_str = 2131165438;
    public static final int umeng_socialize_comment = 2131165439;
    public static final int umeng_socialize_comment_detail = 2131165440;
    public static final int umeng_socialize_content_hint = 2131165441;
    public static final int umeng_socialize_friends = 2131165442;
    public static final int umeng_socialize_img_des = 2131165443;
    public static final int umeng_socialize_login = 2131165444;
    public static final int umeng_socialize_login_qq = 2131165445;
    public static final int umeng_socialize_msg_hor = 2131165446;
    public static final int umeng_socialize_msg_min = 2131165447;
    public static final int umeng_socialize_msg_sec = 2131165448;
    public static final int umeng_socialize_near_At = 2131165449;
    public static final int umeng_socialize_network_break_alert = 2131165450;
    public static final int umeng_socialize_send = 2131165451;
    public static final int umeng_socialize_send_btn_str = 2131165452;
    public static final int umeng_socialize_share = 2131165453;
    public static final int umeng_socialize_share_content = 2131165454;
    public static final int umeng_socialize_text_add_custom_platform = 2131165455;
    public static final int umeng_socialize_text_authorize = 2131165456;
    public static final int umeng_socialize_text_choose_account = 2131165457;
    public static final int umeng_socialize_text_comment_hint = 2131165458;
    public static final int umeng_socialize_text_douban_key = 2131165459;
    public static final int umeng_socialize_text_friend_list = 2131165460;
    public static final int umeng_socialize_text_loading_message = 2131165461;
    public static final int umeng_socialize_text_login_fail = 2131165462;
    public static final int umeng_socialize_text_qq_key = 2131165463;
    public static final int umeng_socialize_text_qq_zone_key = 2131165464;
    public static final int umeng_socialize_text_renren_key = 2131165465;
    public static final int umeng_socialize_text_sina_key = 2131165466;
    public static final int umeng_socialize_text_tencent_key = 2131165467;
    public static final int umeng_socialize_text_tencent_no_connection = 2131165468;
    public static final int umeng_socialize_text_tencent_no_install = 2131165469;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165470;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131165471;
    public static final int umeng_socialize_text_ucenter = 2131165472;
    public static final int umeng_socialize_text_unauthorize = 2131165473;
    public static final int umeng_socialize_text_visitor = 2131165474;
    public static final int umeng_socialize_text_waitting = 2131165475;
    public static final int umeng_socialize_text_waitting_message = 2131165476;
    public static final int umeng_socialize_text_waitting_qq = 2131165477;
    public static final int umeng_socialize_text_waitting_qzone = 2131165478;
    public static final int umeng_socialize_text_waitting_redirect = 2131165479;
    public static final int umeng_socialize_text_waitting_share = 2131165480;
    public static final int umeng_socialize_text_waitting_weixin = 2131165481;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131165482;
    public static final int umeng_socialize_text_waitting_yixin = 2131165483;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131165484;
    public static final int umeng_socialize_text_weixin_circle_key = 2131165485;
    public static final int umeng_socialize_text_weixin_key = 2131165486;
    public static final int umeng_socialize_tip_blacklist = 2131165487;
    public static final int umeng_socialize_tip_loginfailed = 2131165488;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131165489;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131165490;
    public static final int uploading = 2131165491;
    public static final int uploading_fail = 2131165492;
    public static final int uploading_scanning_copy = 2131165493;
    public static final int uploading_succ = 2131165494;
    /**
     * The run continues one per line through this stretch: uploading_succ holds 2131165494 and
     * user_agree holds 2131165495. Inserting a new field here by name would not shift these
     * numbers, because each value is a literal and does not depend on position.
     */
    public static final int user_agree = 2131165495;
    public static final int validate_code_format_error = 2131165496;
    public static final int visa_RMB_num = 2131165497;
    public static final int visa_addr = 2131165498;
    public static final int visa_aggregate = 2131165499;
    public static final int visa_contacts_data = 2131165500;
    public static final int visa_district = 2131165501;
    public static final int visa_email = 2131165502;
    public static final int visa_enter_number = 2131165503;
    public static final int visa_express_addr = 2131165504;
    public static final int visa_express_material = 2131165505;
    public static final int visa_go_settlement = 2131165506;
    public static final int visa_hotline = 2131165507;
    public static final int visa_invitation = 2131165508;
    public static final int visa_max_remain_time = 2131165509;
    public static final int visa_name = 2131165510;
    public static final int visa_need_express__material = 2131165511;
    public static final int visa_perfect_info = 2131165512;
    public static final int visa_person_data_write = 2131165513;
    public static final int visa_phone_num = 2131165514;
    public static final int visa_please_select_insure_type = 2131165515;
    public static final int visa_quantity_at_least_is = 2131165516;
    public static final int visa_quantity_at_most_is = 2131165517;
    public static final int visa_select_country = 2131165518;
    public static final int visa_submit_info_fail = 2131165519;
    public static final int visa_submit_info_succ = 2131165520;
    public static final int visa_transact_time = 2131165521;
    public static final int visa_uploading_material = 2131165522;
    public static final int visa_validity_time = 2131165523;
    public static final int visa_your_info_is_not_fill_completion = 2131165524;
    public static final int wait_again_confirm = 2131165525;
    public static final int wait_pay = 2131165526;
    public static final int webpage_loading_error = 2131165527;
    public static final int whether_need_interview = 2131165528;
    public static final int write_material = 2131165529;
    public static final int xlistview_footer_hint_normal = 2131165530;
    public static final int xlistview_footer_hint_ready = 2131165531;
    public static final int xlistview_header_hint_loading = 2131165532;
    public static final int xlistview_header_hint_normal = 2131165533;
    public static final int xlistview_header_hint_ready = 2131165534;
    public static final int xlistview_header_last_time = 2131165535;
    public static final int you_must_check_user_agreement_to_register = 2131165536;
    public static final int your_password_too_long = 2131165537;
    public static final int your_password_too_short = 2131165538;
    public static final int your_phone_num_incorrect = 2131165539;
    /**
     * Despite its name, zero holds 2131165540, not 0, so testing a number against 0 and testing it
     * against StringResources.zero do different things. It is also the largest value in the class.
     * Because the 357 values exactly fill 2131165184 through 2131165540, a new field given
     * 2131165541 stays distinct from all of them. Reusing any number in that range would make two
     * names indistinguishable to code that sees only the number, and would put duplicate labels, a
     * compile error, in any switch that cases on both constants.
     */
    public static final int zero = 2131165540;
}
