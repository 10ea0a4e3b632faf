package com.teltevex.moban.xinshouhuazhuang;

public final class R {

    public static final class attr {
        public static final int behindOffset = 2130771971;
        public static final int behindScrollScale = 2130771973;
        public static final int behindWidth = 2130771972;
        public static final int fadeDegree = 2130771979;
        public static final int fadeEnabled = 2130771978;
        public static final int mode = 2130771968;
        public static final int selectorDrawable = 2130771981;
        public static final int selectorEnabled = 2130771980;
        public static final int shadowDrawable = 2130771976;
        public static final int shadowWidth = 2130771977;
        public static final int touchModeAbove = 2130771974;
        public static final int touchModeBehind = 2130771975;
        public static final int viewAbove = 2130771969;
        public static final int viewBehind = 2130771970;
    }

    public static final class color {
        public static final int wandou_ads_green_disabled = 2131099650;
        public static final int wandou_ads_green_normal = 2131099648;
        public static final int wandou_ads_green_pressed = 2131099649;
        public static final int wandou_ads_grey_normal = 2131099651;
        public static final int wandou_ads_grey_pressed = 2131099652;
        public static final int wandou_font_color_black = 2131099653;
        public static final int wandou_font_color_white = 2131099654;
    }

    public static final class dimen {
        public static final int screenshot_height = 2131165185;
        public static final int screenshot_width = 2131165184;
        public static final int wallpaper_divider_width = 2131165186;
    }

    public static final class drawable {
        public static final int bg_titlebar = 2130837504;
        public static final int btn_back = 2130837505;
        public static final int btn_comm = 2130837506;
        public static final int ca_list_itembg_1 = 2130837507;
        public static final int ca_list_itembg_2 = 2130837508;
        public static final int ca_list_selector1 = 2130837509;
        public static final int ca_list_selector2 = 2130837510;
        public static final int go_back = 2130837511;
        public static final int ic_add_n = 2130837512;
        public static final int ic_add_s = 2130837513;
        public static final int ic_back_n = 2130837514;
        public static final int ic_back_p = 2130837515;
        public static final int ic_cache_n = 2130837516;
        public static final int ic_cache_p = 2130837517;
        public static final int ic_comm_btn_n = 2130837518;
        public static final int ic_comm_btn_p = 2130837519;
        public static final int ic_login_title_bg = 2130837520;
        public static final int ic_menu = 2130837521;
        public static final int ic_menu_arrow_n = 2130837522;
        public static final int ic_menu_arrow_p = 2130837523;
        public static final int ic_menu_bg = 2130837524;
        public static final int ic_menu_item_bg = 2130837525;
        public static final int ic_menu_item_select = 2130837526;
        public static final int ic_myfav_n = 2130837527;
        public static final int ic_myfav_s = 2130837528;
        public static final int ic_redwine_friends_n = 2130837529;
        public static final int ic_redwine_friends_s = 2130837530;
        public static final int ic_redwine_group_n = 2130837531;
        public static final int ic_redwine_group_s = 2130837532;
        public static final int ic_search = 2130837533;
        public static final int ic_search_edit_bg = 2130837534;
        public static final int ic_setting_item_device = 2130837535;
        public static final int icon = 2130837536;
        public static final int love_baby = 2130837537;
        public static final int shadow = 2130837538;
        public static final int title_menu = 2130837539;
        public static final int umeng_common_gradient_green = 2130837540;
        public static final int umeng_common_gradient_orange = 2130837541;
        public static final int umeng_common_gradient_red = 2130837542;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837543;
        public static final int umeng_update_btn_check_off_holo_light = 2130837544;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837545;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837546;
        public static final int umeng_update_btn_check_on_holo_light = 2130837547;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837548;
        public static final int umeng_update_button_cancel_bg_focused = 2130837549;
        public static final int umeng_update_button_cancel_bg_normal = 2130837550;
        public static final int umeng_update_button_cancel_bg_selector = 2130837551;
        public static final int umeng_update_button_cancel_bg_tap = 2130837552;
        public static final int umeng_update_button_check_selector = 2130837553;
        public static final int umeng_update_button_close_bg_selector = 2130837554;
        public static final int umeng_update_button_ok_bg_focused = 2130837555;
        public static final int umeng_update_button_ok_bg_normal = 2130837556;
        public static final int umeng_update_button_ok_bg_selector = 2130837557;
        public static final int umeng_update_button_ok_bg_tap = 2130837558;
        public static final int umeng_update_close_bg_normal = 2130837559;
        public static final int umeng_update_close_bg_tap = 2130837560;
        public static final int umeng_update_dialog_bg = 2130837561;
        public static final int umeng_update_title_bg = 2130837562;
        public static final int umeng_update_wifi_disable = 2130837563;
        public static final int wdj_ads_action_button_background = 2130837564;
        public static final int wdj_ads_card_background_normal = 2130837565;
        public static final int wdj_ads_card_normal = 2130837566;
        public static final int wdj_ads_card_pressed = 2130837567;
        public static final int wdj_ads_close_widget_button_background = 2130837568;
        public static final int wdj_ads_detail_install_button_background = 2130837569;
        public static final int wdj_ads_empty_background = 2130837570;
        public static final int wdj_ads_progress_bar_background = 2130837571;
        public static final int wdj_ads_title_back_normal = 2130837572;
        public static final int wdj_bg_explore_actionbar = 2130837573;
        public static final int wdj_bg_explore_bottombar_shadow = 2130837574;
        public static final int wdj_phoenix_themed_button_background_default = 2130837575;
        public static final int wdj_phoenix_themed_button_background_grey = 2130837576;
        public static final int wdj_superior_app_icon = 2130837577;
        public static final int white_line = 2130837578;
    }

    public static final class id {
        public static final int action_button = 2130968640;
        public static final int app_detail_action_area = 2130968661;
        public static final int app_detail_app_sub_title = 2130968666;
        public static final int app_detail_app_title = 2130968665;
        public static final int app_detail_description_area = 2130968669;
        public static final int app_detail_icon = 2130968663;
        public static final int app_detail_image_gallery = 2130968668;
        public static final int app_detail_install_button = 2130968662;
        public static final int app_title_content = 2130968664;
        public static final int app_widget_close_button = 2130968659;
        public static final int app_widget_description = 2130968656;
        public static final int app_widget_empty_view = 2130968660;
        public static final int app_widget_icon = 2130968653;
        public static final int app_widget_install_button = 2130968658;
        public static final int app_widget_next_button = 2130968657;
        public static final int app_widget_sub_title = 2130968655;
        public static final int app_widget_title = 2130968654;
        public static final int badge = 2130968645;
        public static final int btn_back = 2130968586;
        public static final int btn_next = 2130968595;
        public static final int btn_pre = 2130968593;
        public static final int btn_search = 2130968615;
        public static final int btn_share = 2130968594;
        public static final int btn_show_menu = 2130968583;
        public static final int center_frame = 2130968582;
        public static final int container = 2130968637;
        public static final int description = 2130968643;
        public static final int detail_content_title = 2130968591;
        public static final int download_progress = 2130968648;
        public static final int download_speed = 2130968647;
        public static final int download_status = 2130968646;
        public static final int edit_search = 2130968614;
        public static final int empty_view = 2130968649;
        public static final int fullscreen = 2130968579;
        public static final int icon = 2130968639;
        public static final int iv_about_center_select = 2130968611;
        public static final int iv_about_left_select = 2130968610;
        public static final int iv_about_right_select = 2130968613;
        public static final int iv_fav = 2130968589;
        public static final int iv_home_center_select = 2130968601;
        public static final int iv_home_left_select = 2130968600;
        public static final int iv_home_right_select = 2130968603;
        public static final int iv_icon = 2130968618;
        public static final int iv_myfav_center_select = 2130968606;
        public static final int iv_myfav_left_select = 2130968605;
        public static final int iv_myfav_right_select = 2130968608;
        public static final int layout_about = 2130968609;
        public static final int layout_fav = 2130968587;
        public static final int layout_home = 2130968599;
        public static final int layout_menu = 2130968598;
        public static final int layout_myfav = 2130968604;
        public static final int left = 2130968576;
        public static final int left_frame = 2130968617;
        public static final int list_class = 2130968585;
        public static final int list_fav = 2130968596;
        public static final int list_search = 2130968616;
        public static final int mScrollView = 2130968590;
        public static final int margin = 2130968578;
        public static final int nonet_text = 2130968597;
        public static final int progress = 2130968670;
        public static final int right = 2130968577;
        public static final int scroll_gallery = 2130968667;
        public static final int show_detail_content = 2130968592;
        public static final int slidingmenumain = 2130968620;
        public static final int sub_title = 2130968642;
        public static final int tag = 2130968644;
        public static final int tag_key_ads_item_downloading = 2130968581;
        public static final int tag_key_ads_item_position = 2130968580;
        public static final int title = 2130968641;
        public static final int tv_about = 2130968612;
        public static final int tv_content = 2130968619;
        public static final int tv_fav = 2130968588;
        public static final int tv_home = 2130968602;
        public static final int tv_myfav = 2130968607;
        public static final int tv_title = 2130968584;
        public static final int umeng_common_icon_view = 2130968621;
        public static final int umeng_common_notification = 2130968625;
        public static final int umeng_common_notification_controller = 2130968622;
        public static final int umeng_common_progress_bar = 2130968628;
        public static final int umeng_common_progress_text = 2130968627;
        public static final int umeng_common_rich_notification_cancel = 2130968624;
        public static final int umeng_common_rich_notification_continue = 2130968623;
        public static final int umeng_common_title = 2130968626;
        public static final int umeng_update_content = 2130968631;
        public static final int umeng_update_id_cancel = 2130968634;
        public static final int umeng_update_id_check = 2130968632;
        public static final int umeng_update_id_close = 2130968630;
        public static final int umeng_update_id_ignore = 2130968635;
        public static final int umeng_update_id_ok = 2130968633;
        public static final int umeng_update_wifi_indicator = 2130968629;
        public static final int wdj_ads_title_bar = 2130968636;
        public static final int wdj_ads_widget_view = 2130968651;
        public static final int wdj_app_widget_container = 2130968638;
        public static final int wdj_app_widget_content_view = 2130968652;
        public static final int wdj_apps_list = 2130968650;
    }

    public static final class layout {
        public static final int center_frame = 2130903040;
        public static final int layout_about = 2130903041;
        public static final int layout_class = 2130903042;
        public static final int layout_content = 2130903043;
        public static final int layout_fav = 2130903044;
        public static final int layout_list = 2130903045;
        public static final int layout_menu = 2130903046;
        public static final int layout_search = 2130903047;
        public static final int left_frame = 2130903048;
        public static final int list_item = 2130903049;
        public static final int slidingmenumain = 2130903050;
        public static final int umeng_common_download_notification = 2130903051;
        public static final int umeng_update_dialog = 2130903052;
        public static final int wdj_activity_app_wall = 2130903053;
        public static final int wdj_activity_app_widget_container = 2130903054;
        public static final int wdj_app_item_in_ads_view = 2130903055;
        public static final int wdj_app_list_view = 2130903056;
        public static final int wdj_app_widget_view = 2130903057;
        public static final int wdj_fragment_ads_detail = 2130903058;
        public static final int wdj_load_more_list_footer = 2130903059;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131034136;
        public static final int UMBreak_Network = 2131034128;
        public static final int UMDialog_InstallAPK = 2131034140;
        public static final int UMGprsCondition = 2131034134;
        public static final int UMIgnore = 2131034138;
        public static final int UMNewVersion = 2131034130;
        public static final int UMNotNow = 2131034137;
        public static final int UMTargetSize = 2131034133;
        public static final int UMToast_IsUpdating = 2131034139;
        public static final int UMUpdateCheck = 2131034141;
        public static final int UMUpdateContent = 2131034131;
        public static final int UMUpdateNow = 2131034135;
        public static final int UMUpdateSize = 2131034132;
        public static final int UMUpdateTitle = 2131034129;
        public static final int ads_install_text = 2131034145;
        public static final int ads_next_text = 2131034144;
        public static final int app_name = 2131034112;
        public static final int download_count = 2131034142;
        public static final int netop_network_error = 2131034146;
        public static final int no_result_text = 2131034143;
        public static final int umeng_common_action_cancel = 2131034117;
        public static final int umeng_common_action_continue = 2131034116;
        public static final int umeng_common_action_info_exist = 2131034113;
        public static final int umeng_common_action_pause = 2131034115;
        public static final int umeng_common_download_failed = 2131034123;
        public static final int umeng_common_download_finish = 2131034124;
        public static final int umeng_common_download_notification_prefix = 2131034118;
        public static final int umeng_common_icon = 2131034127;
        public static final int umeng_common_info_interrupt = 2131034114;
        public static final int umeng_common_network_break_alert = 2131034122;
        public static final int umeng_common_patch_finish = 2131034125;
        public static final int umeng_common_pause_notification_prefix = 2131034119;
        public static final int umeng_common_silent_download_finish = 2131034126;
        public static final int umeng_common_start_download_notification = 2131034120;
        public static final int umeng_common_start_patch_notification = 2131034121;
    }

    public static final class styleable {
        public static final int[] SlidingMenu = {R.attr.mode, R.attr.viewAbove, R.attr.viewBehind, R.attr.behindOffset, R.attr.behindWidth, R.attr.behindScrollScale, R.attr.touchModeAbove, R.attr.touchModeBehind, R.attr.shadowDrawable, R.attr.shadowWidth, R.attr.fadeEnabled, R.attr.fadeDegree, R.attr.selectorEnabled, R.attr.selectorDrawable};
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
    }

    public static final class style {
        public static final int detail_description = 2131230720;
    }
}
