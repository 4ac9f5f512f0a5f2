package com.android.ar.ruler;

public final class R {
  private R() {}

  public static final class anim {
    public static final int shake = 0x7f010034;

    private anim() {}
  }

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030002;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;

    public static final int preloaded_fonts = 0x7f030005;

    private array() {}
  }

  public static final class color {
    public static final int activity_bg = 0x7f06001b;

    public static final int backGroundColor = 0x7f06003c;

    public static final int backGroundColorAD = 0x7f06003d;

    public static final int background_nativead_light = 0x7f060042;

    public static final int bg1 = 0x7f060043;

    public static final int black = 0x7f060044;

    public static final int black_transparent_10 = 0x7f060045;

    public static final int black_transparent_20 = 0x7f060046;

    public static final int black_transparent_30 = 0x7f060047;

    public static final int black_transparent_50 = 0x7f060048;

    public static final int black_transparent_60 = 0x7f060049;

    public static final int black_transparent_75 = 0x7f06004a;

    public static final int black_transparent_80 = 0x7f06004b;

    public static final int black_transparent_90 = 0x7f06004c;

    public static final int blacktransparent = 0x7f06004d;

    public static final int btn_color_primary = 0x7f060058;

    public static final int card_bg = 0x7f06005d;

    public static final int card_bg_dialog = 0x7f06005e;

    public static final int card_stroke_bg = 0x7f06005f;

    public static final int cross_dialog_icon_bg = 0x7f06006f;

    public static final int demo_text_color = 0x7f060070;

    public static final int etColor = 0x7f06009d;

    public static final int grey100 = 0x7f0600a0;

    public static final int grey200 = 0x7f0600a1;

    public static final int grey200transparent = 0x7f0600a2;

    public static final int grey300 = 0x7f0600a3;

    public static final int grey400 = 0x7f0600a4;

    public static final int grey50 = 0x7f0600a5;

    public static final int grey500 = 0x7f0600a6;

    public static final int grey600 = 0x7f0600a7;

    public static final int grey700 = 0x7f0600a8;

    public static final int grey800 = 0x7f0600a9;

    public static final int grey850 = 0x7f0600aa;

    public static final int grey875 = 0x7f0600ab;

    public static final int grey900 = 0x7f0600ac;

    public static final int ic_launcher_background = 0x7f0600af;

    public static final int light_gray = 0x7f0600b0;

    public static final int orange100 = 0x7f06037c;

    public static final int orange200 = 0x7f06037d;

    public static final int orange200transparent = 0x7f06037e;

    public static final int orange300 = 0x7f06037f;

    public static final int orange400 = 0x7f060380;

    public static final int orange50 = 0x7f060381;

    public static final int orange500 = 0x7f060382;

    public static final int orange500focus = 0x7f060383;

    public static final int orange500transparent = 0x7f060384;

    public static final int orange600 = 0x7f060385;

    public static final int orange700 = 0x7f060386;

    public static final int orange800 = 0x7f060387;

    public static final int orange900 = 0x7f060388;

    public static final int originalNativeColor = 0x7f060389;

    public static final int premium_backgr_one = 0x7f06038a;

    public static final int premium_background = 0x7f06038b;

    public static final int premium_blue = 0x7f06038c;

    public static final int premium_blue_10 = 0x7f06038d;

    public static final int premium_card = 0x7f06038e;

    public static final int premium_lifetime_30_bg = 0x7f06038f;

    public static final int premium_lifetime_50_bg = 0x7f060390;

    public static final int premium_monthly_30_bg = 0x7f060391;

    public static final int premium_monthly_50_bg = 0x7f060392;

    public static final int premium_textBlack = 0x7f060393;

    public static final int premium_textBlackNight = 0x7f060394;

    public static final int premium_textBrown = 0x7f060395;

    public static final int premium_textGrey99 = 0x7f060396;

    public static final int premium_textOffWhite = 0x7f060397;

    public static final int premium_unselected_border = 0x7f060398;

    public static final int premium_weekly_30_bg = 0x7f060399;

    public static final int primaryColor = 0x7f06039a;

    public static final int progressColor = 0x7f0603a3;

    public static final int purple_200 = 0x7f0603a4;

    public static final int purple_500 = 0x7f0603a5;

    public static final int purple_700 = 0x7f0603a6;

    public static final int red500transparent = 0x7f0603a7;

    public static final int teal_200 = 0x7f0603b4;

    public static final int teal_700 = 0x7f0603b5;

    public static final int textColor = 0x7f0603b6;

    public static final int toolBarColor = 0x7f0603b7;

    public static final int txt_color_nine = 0x7f0603c9;

    public static final int txt_color_six = 0x7f0603ca;

    public static final int txt_color_two = 0x7f0603cb;

    public static final int txt_sub_dialog = 0x7f0603cc;

    public static final int white = 0x7f0603cd;

    public static final int white_transparent_10 = 0x7f0603ce;

    public static final int white_transparent_15 = 0x7f0603cf;

    public static final int white_transparent_20 = 0x7f0603d0;

    public static final int white_transparent_30 = 0x7f0603d1;

    public static final int white_transparent_50 = 0x7f0603d2;

    public static final int white_transparent_60 = 0x7f0603d3;

    public static final int white_transparent_75 = 0x7f0603d4;

    public static final int white_transparent_80 = 0x7f0603d5;

    public static final int white_transparent_90 = 0x7f0603d6;

    public static final int white_transparent_95 = 0x7f0603d7;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070349;

    public static final int activity_vertical_margin = 0x7f07034a;

    public static final int adv_options_margin = 0x7f07034b;

    public static final int audio_browser_item_size = 0x7f070378;

    public static final int audio_cover = 0x7f070379;

    public static final int audio_item_header_padding = 0x7f07037a;

    public static final int audio_item_padding_botom = 0x7f07037b;

    public static final int audio_item_title_size = 0x7f07037c;

    public static final int audio_player_cover_margin = 0x7f07037d;

    public static final int audio_player_elevation = 0x7f07037e;

    public static final int audio_player_seekbar_bottom_margin = 0x7f07037f;

    public static final int audioplayer_controls_margin = 0x7f070380;

    public static final int custom_match_parent = 0x7f07038e;

    public static final int default_appbar_elevation = 0x7f070390;

    public static final int default_content_width = 0x7f070391;

    public static final int default_context_width = 0x7f070392;

    public static final int default_margin = 0x7f070393;

    public static final int default_margin_plus_audio_margin = 0x7f070394;

    public static final int dialog_sd_wisard_height = 0x7f0703c5;

    public static final int dialog_sd_wisard_width = 0x7f0703c6;

    public static final int dialog_time_picker_width = 0x7f0703c7;

    public static final int directory_browser_item_size = 0x7f0703c8;

    public static final int fab_margin = 0x7f0703cb;

    public static final int fastscroller_handle_corner = 0x7f0703cf;

    public static final int fastscroller_handle_size = 0x7f0703d0;

    public static final int fastscroller_handle_text_size = 0x7f0703d1;

    public static final int fastscroller_reack_corner = 0x7f0703d2;

    public static final int fastscroller_track_height = 0x7f0703d3;

    public static final int fastscroller_track_padding = 0x7f0703d4;

    public static final int fastscroller_track_width = 0x7f0703d5;

    public static final int file_picker_height = 0x7f0703d6;

    public static final int file_picker_width = 0x7f0703d7;

    public static final int grid_card_subtitle_text_size = 0x7f0703d8;

    public static final int grid_card_thumb_height = 0x7f0703d9;

    public static final int grid_card_thumb_width = 0x7f0703da;

    public static final int grid_card_title_text_size = 0x7f0703db;

    public static final int grid_card_vertical_spacing = 0x7f0703dc;

    public static final int half_default_margin = 0x7f0703dd;

    public static final int images_margin_sides = 0x7f0703e5;

    public static final int info_appbar_height = 0x7f0703e6;

    public static final int info_default_margin = 0x7f0703e7;

    public static final int info_dialog_peek_height = 0x7f0703e8;

    public static final int info_progress_end_margin = 0x7f0703e9;

    public static final int kl_half = 0x7f0703ed;

    public static final int kl_normal = 0x7f0703ee;

    public static final int kl_small = 0x7f0703ef;

    public static final int large_margins_center = 0x7f0703f0;

    public static final int left_right_1610_margin = 0x7f0703f1;

    public static final int listview_bottom_padding = 0x7f0703f2;

    public static final int listview_side_padding = 0x7f0703f3;

    public static final int media_ctrl_margin_top = 0x7f0705a8;

    public static final int mrl_panel_min_width = 0x7f0705a9;

    public static final int navigation_margin = 0x7f070670;

    public static final int option_height = 0x7f070680;

    public static final int option_width = 0x7f070681;

    public static final int overlay_margin = 0x7f070682;

    public static final int overlay_padding_bottom = 0x7f070683;

    public static final int overlay_padding_sides = 0x7f070684;

    public static final int overlay_padding_top = 0x7f070685;

    public static final int player_option_width = 0x7f070686;

    public static final int player_peek_height = 0x7f070687;

    public static final int recycler_section_header_height = 0x7f070688;

    public static final int recycler_section_header_spacing = 0x7f070689;

    public static final int recycler_section_header_tv_height = 0x7f07068a;

    public static final int seek_margin_sides = 0x7f07068b;

    public static final int seekbar_height = 0x7f07068c;

    public static final int shadow_width = 0x7f07068d;

    public static final int small_margins_sides = 0x7f07068f;

    public static final int subs_dl_dialog_height = 0x7f070697;

    public static final int subs_dl_dialog_width = 0x7f070698;

    public static final int tab_layout_height = 0x7f07069d;

    public static final int tab_layout_horizontal_padding = 0x7f07069e;

    public static final int time_margin_sides = 0x7f0706a0;

    public static final int top_bottom_1610_margin = 0x7f0706a9;

    public static final int tv_card_padding = 0x7f0706aa;

    public static final int tv_grid_card_thumb_height = 0x7f0706ab;

    public static final int tv_grid_card_thumb_width = 0x7f0706ac;

    public static final int tv_overscan_horizontal = 0x7f0706ad;

    public static final int tv_overscan_horizontal_progressbar = 0x7f0706ae;

    public static final int tv_overscan_vertical = 0x7f0706af;

    public static final int very_small_margin = 0x7f0706b0;

    public static final int video_cover = 0x7f0706b1;

    public static final int video_pip_height = 0x7f0706b2;

    public static final int video_pip_width = 0x7f0706b3;

    public static final int widget_margin = 0x7f0706b4;

    public static final int wizard_dialog_width = 0x7f0706b5;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ad_badge = 0x7f080125;

    public static final int ad_free_icon = 0x7f080126;

    public static final int ads_round_bg_0 = 0x7f08012a;

    public static final int ads_round_bg_10 = 0x7f08012b;

    public static final int app_icon = 0x7f080158;

    public static final int app_screen_background = 0x7f080159;

    public static final int arrow_back = 0x7f0801af;

    public static final int arrow_back_player = 0x7f0801b0;

    public static final int audio_child_selector = 0x7f0801b1;

    public static final int audio_overlay = 0x7f0801b2;

    public static final int audio_overlay_player = 0x7f0801b3;

    public static final int backward_10_player = 0x7f0801b6;

    public static final int banner_ad_bg = 0x7f0801b7;

    public static final int bg_desc = 0x7f0801b8;

    public static final int bg_dialog = 0x7f0801b9;

    public static final int bg_prem_img = 0x7f0801ba;

    public static final int bg_selected = 0x7f0801bb;

    public static final int bg_submit_selected = 0x7f0801bc;

    public static final int bg_submit_unselected = 0x7f0801bd;

    public static final int bg_tip = 0x7f0801be;

    public static final int bg_unselected = 0x7f0801bf;

    public static final int blue_button = 0x7f0801c0;

    public static final int bottom_nav_color = 0x7f0801c1;

    public static final int casting_option_player = 0x7f0801ca;

    public static final int check_box_selected = 0x7f0801cb;

    public static final int checkbox_yura = 0x7f0801cc;

    public static final int chevron_bottom_player = 0x7f0801cd;

    public static final int chevron_bottom_player_close = 0x7f0801ce;

    public static final int child_selector = 0x7f0801cf;

    public static final int close = 0x7f0801d0;

    public static final int convert_audio_option_player = 0x7f0801e6;

    public static final int curved_blue_rectangle = 0x7f0801e7;

    public static final int curved_white_rectangle_with_blue_border = 0x7f0801e8;

    public static final int curved_white_rectangle_with_light_blue_border = 0x7f0801e9;

    public static final int darkmode_option_player = 0x7f0801ea;

    public static final int darkmode_option_player_enabled = 0x7f0801eb;

    public static final int done_button = 0x7f0801f1;

    public static final int equilizer_option_player = 0x7f0801f2;

    public static final int error_permission_not_granted = 0x7f0801f3;

    public static final int faded_gradient = 0x7f0801f4;

    public static final int faded_gradient_circle = 0x7f0801f5;

    public static final int favourite_child_selector = 0x7f0801f6;

    public static final int flag_arabic = 0x7f0801f7;

    public static final int flag_bengal = 0x7f0801f8;

    public static final int flag_china = 0x7f0801f9;

    public static final int flag_czech = 0x7f0801fa;

    public static final int flag_dutch = 0x7f0801fb;

    public static final int flag_english = 0x7f0801fc;

    public static final int flag_filipino = 0x7f0801fd;

    public static final int flag_french = 0x7f0801fe;

    public static final int flag_german = 0x7f0801ff;

    public static final int flag_hindi = 0x7f080200;

    public static final int flag_indonesia = 0x7f080201;

    public static final int flag_itly = 0x7f080202;

    public static final int flag_japan = 0x7f080203;

    public static final int flag_korea = 0x7f080204;

    public static final int flag_malay = 0x7f080205;

    public static final int flag_persian = 0x7f080206;

    public static final int flag_polish = 0x7f080207;

    public static final int flag_portuguese = 0x7f080208;

    public static final int flag_russia = 0x7f080209;

    public static final int flag_spain = 0x7f08020a;

    public static final int flag_swedish = 0x7f08020b;

    public static final int flag_tamil = 0x7f08020c;

    public static final int flag_thai = 0x7f08020d;

    public static final int flag_thailand = 0x7f08020e;

    public static final int flag_turkey = 0x7f08020f;

    public static final int flag_ukrain = 0x7f080210;

    public static final int flag_urdu = 0x7f080211;

    public static final int flag_vietnamese = 0x7f080212;

    public static final int folder_main_icon = 0x7f080213;

    public static final int forward_10_player = 0x7f080214;

    public static final int grid_folder_layout_bg = 0x7f080217;

    public static final int grid_view_list = 0x7f080218;

    public static final int hd_icon_two = 0x7f080219;

    public static final int headphones_option_player = 0x7f08021a;

    public static final int ic_arrow_demo_1 = 0x7f08021c;

    public static final int ic_arrow_demo_2 = 0x7f08021d;

    public static final int ic_arrow_forward = 0x7f08021e;

    public static final int ic_arrow_player_back = 0x7f08021f;

    public static final int ic_audio_grid_placeholder = 0x7f080220;

    public static final int ic_audio_item_bg = 0x7f080221;

    public static final int ic_audio_loop = 0x7f080222;

    public static final int ic_audio_placeholder = 0x7f080223;

    public static final int ic_audio_shuffle = 0x7f080224;

    public static final int ic_bottom_audio = 0x7f080225;

    public static final int ic_bottom_audio_selected = 0x7f080226;

    public static final int ic_bottom_favourite = 0x7f080227;

    public static final int ic_bottom_favourite_selected = 0x7f080228;

    public static final int ic_bottom_settings = 0x7f080229;

    public static final int ic_bottom_settings_selected = 0x7f08022a;

    public static final int ic_bottom_video = 0x7f08022b;

    public static final int ic_bottom_video_selected = 0x7f08022c;

    public static final int ic_brightness_demo = 0x7f08022d;

    public static final int ic_btn_premium_bg = 0x7f08022e;

    public static final int ic_cancel_dialog = 0x7f080235;

    public static final int ic_cancel_dialog_bg = 0x7f080236;

    public static final int ic_cast_home = 0x7f080237;

    public static final int ic_change_mode = 0x7f080238;

    public static final int ic_create_playlist_dialog = 0x7f08023b;

    public static final int ic_cross = 0x7f08023c;

    public static final int ic_cross_white = 0x7f08023d;

    public static final int ic_dashboard_black_24dp = 0x7f08023e;

    public static final int ic_delete_dialog = 0x7f08023f;

    public static final int ic_delete_dialog_bg = 0x7f080240;

    public static final int ic_favourite_placeholder = 0x7f080241;

    public static final int ic_favt = 0x7f080242;

    public static final int ic_favt_selected_bg = 0x7f080243;

    public static final int ic_favt_unselected_bg = 0x7f080244;

    public static final int ic_feature_button_bg = 0x7f080245;

    public static final int ic_feature_one_bg = 0x7f080246;

    public static final int ic_feature_three_bg = 0x7f080247;

    public static final int ic_feature_two_bg = 0x7f080248;

    public static final int ic_feedback = 0x7f080249;

    public static final int ic_feedback_selected = 0x7f08024a;

    public static final int ic_folder_bg_select = 0x7f08024b;

    public static final int ic_folder_bg_unselect = 0x7f08024c;

    public static final int ic_folder_item_bg = 0x7f08024d;

    public static final int ic_folders_bg_adapter = 0x7f08024e;

    public static final int ic_gradient_bg_img = 0x7f08024f;

    public static final int ic_hand_demo = 0x7f080250;

    public static final int ic_hand_demo_6 = 0x7f080251;

    public static final int ic_hand_demo_7 = 0x7f080252;

    public static final int ic_home = 0x7f080253;

    public static final int ic_home_black_24dp = 0x7f080254;

    public static final int ic_info = 0x7f080255;

    public static final int ic_info_player = 0x7f080256;

    public static final int ic_install_splash = 0x7f080257;

    public static final int ic_lang = 0x7f080259;

    public static final int ic_launcher_background = 0x7f08025a;

    public static final int ic_launcher_background_main = 0x7f08025b;

    public static final int ic_launcher_foreground = 0x7f08025c;

    public static final int ic_line = 0x7f08025d;

    public static final int ic_line_dialog = 0x7f08025e;

    public static final int ic_more_option_open = 0x7f080262;

    public static final int ic_more_player_option = 0x7f080263;

    public static final int ic_name_two_week = 0x7f080268;

    public static final int ic_new_video_placeholder = 0x7f080269;

    public static final int ic_notification = 0x7f08026a;

    public static final int ic_notifications_black_24dp = 0x7f08026b;

    public static final int ic_option_menu = 0x7f08026c;

    public static final int ic_play_arrow_24dp = 0x7f08026d;

    public static final int ic_player_share = 0x7f08026e;

    public static final int ic_playlist_add = 0x7f08026f;

    public static final int ic_playlist_add_new = 0x7f080270;

    public static final int ic_playlist_dialog = 0x7f080271;

    public static final int ic_playlist_start = 0x7f080272;

    public static final int ic_premium_bg = 0x7f080273;

    public static final int ic_premium_home = 0x7f080274;

    public static final int ic_premium_taj = 0x7f080275;

    public static final int ic_privacy = 0x7f080276;

    public static final int ic_rate_icon = 0x7f080277;

    public static final int ic_rate_us = 0x7f080278;

    public static final int ic_remove_from_favt = 0x7f080279;

    public static final int ic_remove_from_playlist = 0x7f08027a;

    public static final int ic_rename = 0x7f08027b;

    public static final int ic_search_bg = 0x7f08027c;

    public static final int ic_search_close = 0x7f08027e;

    public static final int ic_search_home = 0x7f08027f;

    public static final int ic_search_icon = 0x7f080280;

    public static final int ic_search_placeholder = 0x7f080281;

    public static final int ic_select = 0x7f080282;

    public static final int ic_selection_delete = 0x7f080283;

    public static final int ic_selection_playlist = 0x7f080284;

    public static final int ic_selection_share = 0x7f080285;

    public static final int ic_setting = 0x7f080286;

    public static final int ic_share = 0x7f080287;

    public static final int ic_share_audio_and_video = 0x7f080288;

    public static final int ic_sord_by = 0x7f080289;

    public static final int ic_sort_bg = 0x7f08028a;

    public static final int ic_sort_by_apply_btn_bg = 0x7f08028b;

    public static final int ic_sort_by_checked = 0x7f08028c;

    public static final int ic_sort_by_unchecked = 0x7f08028d;

    public static final int ic_sort_option_bg = 0x7f08028e;

    public static final int ic_sort_option_right_selected_bg = 0x7f08028f;

    public static final int ic_sort_option_selected_bg = 0x7f080290;

    public static final int ic_sort_reset_btn_bg = 0x7f080291;

    public static final int ic_splash_bg = 0x7f080292;

    public static final int ic_splash_dark_bg = 0x7f080293;

    public static final int ic_splash_icon = 0x7f080294;

    public static final int ic_splash_progress_bg = 0x7f080295;

    public static final int ic_start_bg = 0x7f080296;

    public static final int ic_straight_line_dialog = 0x7f080297;

    public static final int ic_swedish = 0x7f080298;

    public static final int ic_theme = 0x7f080299;

    public static final int ic_tick_week_two = 0x7f08029a;

    public static final int ic_unselect = 0x7f08029b;

    public static final int ic_video_detail_bg = 0x7f08029c;

    public static final int ic_video_details_dialog = 0x7f08029d;

    public static final int ic_video_folder_name = 0x7f08029e;

    public static final int ic_video_item_bg = 0x7f08029f;

    public static final int ic_video_lenght_bg = 0x7f0802a0;

    public static final int ic_video_player = 0x7f0802a1;

    public static final int ic_videos_grid_bg = 0x7f0802a2;

    public static final int ic_volume_demo = 0x7f0802a3;

    public static final int ic_week_one = 0x7f0802a4;

    public static final int ic_week_three = 0x7f0802a5;

    public static final int ic_week_three_blur = 0x7f0802a6;

    public static final int ic_week_three_icon = 0x7f0802a7;

    public static final int ic_week_two_bg = 0x7f0802a8;

    public static final int img_tips_sdcard = 0x7f0802b5;

    public static final int layout_bg = 0x7f0802b7;

    public static final int life_time_30_image = 0x7f0802b8;

    public static final int life_time_50_image = 0x7f0802b9;

    public static final int lock_close_player = 0x7f0802ba;

    public static final int lock_in_fold_option_player = 0x7f0802bb;

    public static final int lock_open_player = 0x7f0802bc;

    public static final int loop_option_player = 0x7f0802bd;

    public static final int loop_option_player_enabled = 0x7f0802be;

    public static final int monthly_30_image = 0x7f08036d;

    public static final int monthly_50_image = 0x7f08036e;

    public static final int more_rounded_corners = 0x7f08036f;

    public static final int more_vert_player = 0x7f080370;

    public static final int multi_format_icon = 0x7f080396;

    public static final int music_thumbnail = 0x7f080397;

    public static final int mute_option_player = 0x7f080398;

    public static final int mute_option_player_enabled = 0x7f080399;

    public static final int new_launcher_icon = 0x7f08039b;

    public static final int open_in_full_player = 0x7f0803ab;

    public static final int orientation_option_player = 0x7f0803ac;

    public static final int orientation_option_player_enabled = 0x7f0803ad;

    public static final int pause_arrow_player = 0x7f0803ae;

    public static final int play_arrow_player = 0x7f0803af;

    public static final int player_hud_gradient = 0x7f0803b0;

    public static final int player_toolbar_gradient = 0x7f0803b1;

    public static final int playlist_placeholder = 0x7f0803b2;

    public static final int playlist_placeholder_grid = 0x7f0803b3;

    public static final int po_seekbar_video = 0x7f0803b4;

    public static final int pop_in_player = 0x7f0803b5;

    public static final int premium_arrow = 0x7f0803b6;

    public static final int premium_arrow_black = 0x7f0803b7;

    public static final int premium_bg_one = 0x7f0803b8;

    public static final int premium_bg_two = 0x7f0803b9;

    public static final int premium_check = 0x7f0803ba;

    public static final int premium_cross = 0x7f0803bb;

    public static final int premium_gold_button = 0x7f0803bc;

    public static final int premium_image = 0x7f0803bd;

    public static final int premium_stars = 0x7f0803be;

    public static final int premium_unselected_card = 0x7f0803bf;

    public static final int premium_unselected_card_two = 0x7f0803c0;

    public static final int progress_background = 0x7f0803c1;

    public static final int round_bg = 0x7f0803c2;

    public static final int round_bg_10 = 0x7f0803c3;

    public static final int round_bg_10_native = 0x7f0803c4;

    public static final int round_bg_30dp = 0x7f0803c5;

    public static final int round_bg_5 = 0x7f0803c6;

    public static final int round_bg_et_30dp = 0x7f0803c7;

    public static final int round_bg_transparent = 0x7f0803c8;

    public static final int round_corner_bg = 0x7f0803c9;

    public static final int round_corners_2dp = 0x7f0803ca;

    public static final int rounded_corner_background_5dp = 0x7f0803cb;

    public static final int screenshot_option_player = 0x7f0803cc;

    public static final int seam_less_icon = 0x7f0803cd;

    public static final int seekbar_thumb = 0x7f0803ce;

    public static final int select_all = 0x7f0803cf;

    public static final int settings_child_selector = 0x7f0803d0;

    public static final int shuffle_option_player = 0x7f0803d1;

    public static final int shuffle_option_player_enabled = 0x7f0803d2;

    public static final int skip_next_player = 0x7f0803d3;

    public static final int skip_previous_player = 0x7f0803d4;

    public static final int sort_by_alpha_selected = 0x7f0803d5;

    public static final int speed_icon_five_x_player = 0x7f0803d6;

    public static final int speed_icon_four_x_player = 0x7f0803d7;

    public static final int speed_icon_one_x_player = 0x7f0803d8;

    public static final int speed_icon_three_x_player = 0x7f0803d9;

    public static final int speed_icon_two_x_player = 0x7f0803da;

    public static final int timer_option_player = 0x7f0803dc;

    public static final int trim_option_player = 0x7f0803df;

    public static final int weekly_30_image = 0x7f080438;

    public static final int weekly_50_image = 0x7f080439;

    public static final int white_rectangle_20 = 0x7f08043a;

    private drawable() {}
  }

  public static final class font {
    public static final int outfit_black = 0x7f090000;

    public static final int outfit_bold = 0x7f090001;

    public static final int outfit_extra_bold = 0x7f090002;

    public static final int outfit_extra_light = 0x7f090003;

    public static final int outfit_light = 0x7f090004;

    public static final int outfit_medium = 0x7f090005;

    public static final int outfit_regular = 0x7f090006;

    public static final int outfit_semi_bold = 0x7f090007;

    public static final int outfit_thin = 0x7f090008;

    public static final int poppins = 0x7f090009;

    public static final int poppins_bold = 0x7f09000a;

    public static final int urbanist_light = 0x7f09000c;

    private font() {}
  }

  public static final class id {
    public static final int AtoZSortingTextView = 0x7f0a0001;

    public static final int FirstFragment = 0x7f0a0006;

    public static final int FolderTitleRVTV = 0x7f0a0007;

    public static final int PlaylistRVIV = 0x7f0a000a;

    public static final int PlaylistRVIV1 = 0x7f0a000b;

    public static final int PlaylistRVIV2 = 0x7f0a000c;

    public static final int PlaylistRVIV3 = 0x7f0a000d;

    public static final int PlaylistRVIV4 = 0x7f0a000e;

    public static final int PlaylistRVIVV = 0x7f0a000f;

    public static final int PlaylistTitleRVTV = 0x7f0a0010;

    public static final int SecondFragment = 0x7f0a0016;

    public static final int ShuffleOption = 0x7f0a0017;

    public static final int VideoRecyclerViewimageviewBottomSheet = 0x7f0a001a;

    public static final int VideoRecyclerViewtextviewBottomSheet = 0x7f0a001b;

    public static final int ab_repeat_add_marker = 0x7f0a001c;

    public static final int abc = 0x7f0a001d;

    public static final int action_FirstFragment_to_SecondFragment = 0x7f0a0044;

    public static final int action_SecondFragment_to_FirstFragment = 0x7f0a0045;

    public static final int action_audiosFragment_to_mediaSelectionFragment = 0x7f0a0046;

    public static final int action_audiosFragment_to_searchFragment = 0x7f0a0047;

    public static final int action_audiosInAlbumFragment_to_mediaSelectionFragment = 0x7f0a0048;

    public static final int action_audiosInAlbumFragment_to_searchFragment = 0x7f0a0049;

    public static final int action_audiosInArtistFragment_to_mediaSelectionFragment = 0x7f0a004a;

    public static final int action_audiosInArtistFragment_to_searchFragment = 0x7f0a004b;

    public static final int action_favouriteFragment_to_mediaSelectionFragment = 0x7f0a0056;

    public static final int action_favouriteFragment_to_searchFragment = 0x7f0a0057;

    public static final int action_searchFragment_to_videosInFolderFragment = 0x7f0a005e;

    public static final int action_videosFragment_to_mediaSelectionFragment = 0x7f0a0061;

    public static final int action_videosFragment_to_searchFragment = 0x7f0a0062;

    public static final int action_videosFragment_to_videosInPlaylistFragment = 0x7f0a0063;

    public static final int action_videosInFolderFragment_to_searchFragment = 0x7f0a0064;

    public static final int action_videosInPlaylistFragment_to_searchFragment = 0x7f0a0065;

    public static final int adFreeVersion = 0x7f0a0068;

    public static final int adIcon = 0x7f0a0069;

    public static final int ad_app_icon = 0x7f0a006a;

    public static final int ad_attribute = 0x7f0a006b;

    public static final int ad_body = 0x7f0a006c;

    public static final int ad_call_to_action = 0x7f0a006d;

    public static final int ad_container = 0x7f0a006e;

    public static final int ad_headline = 0x7f0a0071;

    public static final int ad_media = 0x7f0a0072;

    public static final int ad_view_container = 0x7f0a0074;

    public static final int addToListBtn = 0x7f0a0077;

    public static final int addToPlaylistBtn = 0x7f0a0078;

    public static final int admob_container = 0x7f0a007b;

    public static final int ads_free_version = 0x7f0a007c;

    public static final int albumAlbumTV = 0x7f0a00a7;

    public static final int albumCountTV = 0x7f0a00a8;

    public static final int albumDetailIV = 0x7f0a00a9;

    public static final int albumRVIV = 0x7f0a00aa;

    public static final int albumSelectionIV = 0x7f0a00ab;

    public static final int albumTimeTV = 0x7f0a00ac;

    public static final int albumTitleRVTV = 0x7f0a00ad;

    public static final int allFormatIcon = 0x7f0a00b1;

    public static final int arrow1_img = 0x7f0a00ce;

    public static final int arrow1_txt = 0x7f0a00cf;

    public static final int arrow2_img = 0x7f0a00d0;

    public static final int arrow2_txt = 0x7f0a00d1;

    public static final int arrow3_img = 0x7f0a00d2;

    public static final int arrow3_txt = 0x7f0a00d3;

    public static final int arrow4_img = 0x7f0a00d4;

    public static final int arrow4_sub_txt = 0x7f0a00d5;

    public static final int arrow4_txt = 0x7f0a00d6;

    public static final int arrow5_img = 0x7f0a00d7;

    public static final int arrow5_sub_txt = 0x7f0a00d8;

    public static final int arrow5_txt = 0x7f0a00d9;

    public static final int arrow6_img = 0x7f0a00da;

    public static final int arrow6_sub_txt = 0x7f0a00db;

    public static final int arrow6_txt = 0x7f0a00dc;

    public static final int arrow7_img = 0x7f0a00dd;

    public static final int arrow7_sub_txt = 0x7f0a00de;

    public static final int arrow7_txt = 0x7f0a00df;

    public static final int arrow8_img = 0x7f0a00e0;

    public static final int arrow8_sub_txt = 0x7f0a00e1;

    public static final int arrow8_txt = 0x7f0a00e2;

    public static final int arrow9_img = 0x7f0a00e3;

    public static final int arrow9_sub_txt = 0x7f0a00e4;

    public static final int arrow9_txt = 0x7f0a00e5;

    public static final int arrow_eight_layout = 0x7f0a00e6;

    public static final int arrow_five_layout = 0x7f0a00e7;

    public static final int arrow_four_layout = 0x7f0a00e8;

    public static final int arrow_nine_layout = 0x7f0a00e9;

    public static final int arrow_one_layout = 0x7f0a00ea;

    public static final int arrow_seven_layout = 0x7f0a00eb;

    public static final int arrow_six_layout = 0x7f0a00ec;

    public static final int arrow_three_layout = 0x7f0a00ed;

    public static final int arrow_two_layout = 0x7f0a00ee;

    public static final int artistAlbumTV = 0x7f0a00ef;

    public static final int artistCountTV = 0x7f0a00f0;

    public static final int artistDetailIV = 0x7f0a00f1;

    public static final int artistRVIV = 0x7f0a00f2;

    public static final int artistSelectionIV = 0x7f0a00f3;

    public static final int artistTimeTV = 0x7f0a00f4;

    public static final int artistTitleRVTV = 0x7f0a00f5;

    public static final int audioAlbumTV = 0x7f0a00f8;

    public static final int audioArtistTV = 0x7f0a00f9;

    public static final int audioFragmentRecyclerView = 0x7f0a00fa;

    public static final int audioOverlay = 0x7f0a00fb;

    public static final int audioRVIV = 0x7f0a00fc;

    public static final int audioSelectionIV = 0x7f0a00fd;

    public static final int audioTitleRVTV = 0x7f0a00fe;

    public static final int audiosDetailIV = 0x7f0a00ff;

    public static final int audiosFragment = 0x7f0a0100;

    public static final int audiosInAlbumFragment = 0x7f0a0101;

    public static final int audiosInArtistFragment = 0x7f0a0102;

    public static final int audiosSizeTV = 0x7f0a0103;

    public static final int audiosTimeTV = 0x7f0a0104;

    public static final int baseRoot = 0x7f0a0112;

    public static final int bottomNavigationView = 0x7f0a0119;

    public static final int bottomSelectionBar = 0x7f0a011a;

    public static final int brightness_value_text = 0x7f0a011f;

    public static final int btnAddPlaylist = 0x7f0a0125;

    public static final int btnAddToFavorite = 0x7f0a0126;

    public static final int btnAddToFavourite = 0x7f0a0127;

    public static final int btnAddToPlaylist = 0x7f0a0128;

    public static final int btnAlbums = 0x7f0a0129;

    public static final int btnAllPlaylist = 0x7f0a012a;

    public static final int btnAllSongs = 0x7f0a012b;

    public static final int btnAppTheme = 0x7f0a012c;

    public static final int btnApply = 0x7f0a012d;

    public static final int btnArtists = 0x7f0a012e;

    public static final int btnAudioDetail = 0x7f0a012f;

    public static final int btnAudioLoop = 0x7f0a0130;

    public static final int btnAudioShuffle = 0x7f0a0131;

    public static final int btnAudios = 0x7f0a0132;

    public static final int btnBack = 0x7f0a0133;

    public static final int btnCancel = 0x7f0a0134;

    public static final int btnCasting = 0x7f0a0135;

    public static final int btnChangeLanguage = 0x7f0a0136;

    public static final int btnCloseDialog = 0x7f0a0137;

    public static final int btnDeleteAudio = 0x7f0a0138;

    public static final int btnDeleteFile = 0x7f0a0139;

    public static final int btnDeleteVideo = 0x7f0a013a;

    public static final int btnEmptyAudioList = 0x7f0a013b;

    public static final int btnEmptyPlaceholder = 0x7f0a013c;

    public static final int btnEmptyPlaceholderInner = 0x7f0a013d;

    public static final int btnExit = 0x7f0a013e;

    public static final int btnFeedback = 0x7f0a013f;

    public static final int btnFolders = 0x7f0a0140;

    public static final int btnGrid = 0x7f0a0141;

    public static final int btnLine = 0x7f0a0142;

    public static final int btnNextScreen = 0x7f0a0143;

    public static final int btnPlayAudios = 0x7f0a0144;

    public static final int btnPlaylist = 0x7f0a0145;

    public static final int btnPremium = 0x7f0a0146;

    public static final int btnPremiumScreen = 0x7f0a0147;

    public static final int btnPrivacyPolicy = 0x7f0a0148;

    public static final int btnProgressBar = 0x7f0a0149;

    public static final int btnRateUs = 0x7f0a014a;

    public static final int btnRenameAudio = 0x7f0a014b;

    public static final int btnRenameFile = 0x7f0a014c;

    public static final int btnSearch = 0x7f0a014d;

    public static final int btnShareApp = 0x7f0a014e;

    public static final int btnShareAudio = 0x7f0a014f;

    public static final int btnShareVideo = 0x7f0a0150;

    public static final int btnSortBy = 0x7f0a0151;

    public static final int btnSortByDateToggle = 0x7f0a0152;

    public static final int btnSortByNameToggle = 0x7f0a0153;

    public static final int btnSortBySizeToggle = 0x7f0a0154;

    public static final int btnTaj = 0x7f0a0155;

    public static final int btnToolbar = 0x7f0a0156;

    public static final int btnVideoDetail = 0x7f0a0157;

    public static final int btnVideoOptionMenu = 0x7f0a0158;

    public static final int btnVideoShare = 0x7f0a0159;

    public static final int btnVideos = 0x7f0a015a;

    public static final int btn_allow = 0x7f0a015b;

    public static final int btn_cancel = 0x7f0a015c;

    public static final int btn_done = 0x7f0a015d;

    public static final int btn_submit = 0x7f0a015e;

    public static final int button_first = 0x7f0a0164;

    public static final int button_second = 0x7f0a0165;

    public static final int call_to_action_bg = 0x7f0a0168;

    public static final int castOption = 0x7f0a016c;

    public static final int centerGuideLine = 0x7f0a016f;

    public static final int closeButton = 0x7f0a017e;

    public static final int closeSelectionScreen = 0x7f0a017f;

    public static final int constraint = 0x7f0a0184;

    public static final int constraintLayout = 0x7f0a0185;

    public static final int constraintLayout10 = 0x7f0a0186;

    public static final int constraintLayout11 = 0x7f0a0187;

    public static final int constraintLayout13 = 0x7f0a0188;

    public static final int constraintLayout2 = 0x7f0a0189;

    public static final int constraintLayout9999 = 0x7f0a018a;

    public static final int darkModeOption = 0x7f0a0199;

    public static final int darkView = 0x7f0a019a;

    public static final int dateSortingTextView = 0x7f0a019c;

    public static final int deleteBtn = 0x7f0a01a2;

    public static final int detailsBottomSheetTextView3 = 0x7f0a01ab;

    public static final int detailsBottomSheetTextView4 = 0x7f0a01ac;

    public static final int detailsBottomSheetTextView6 = 0x7f0a01ad;

    public static final int detailsBottomSheetTextView7 = 0x7f0a01ae;

    public static final int detailsBottomSheetTextView8 = 0x7f0a01af;

    public static final int detailsBottomSheetTextView9 = 0x7f0a01b0;

    public static final int doubleTapPause = 0x7f0a01ba;

    public static final int editText = 0x7f0a01c9;

    public static final int emptyPlaceholdersView = 0x7f0a01cf;

    public static final int et_cross_btn = 0x7f0a01d7;

    public static final int extendOptionMenu = 0x7f0a01e2;

    public static final int favouriteFragment = 0x7f0a01e4;

    public static final int featureCard = 0x7f0a01e5;

    public static final int feedbackFragment = 0x7f0a01e6;

    public static final int fileSizeSortingTextView = 0x7f0a01e7;

    public static final int flow1 = 0x7f0a01f7;

    public static final int folderDateTextViewBottomSheet = 0x7f0a01f8;

    public static final int folderRVIV = 0x7f0a01f9;

    public static final int folderSizeRVTV = 0x7f0a01fa;

    public static final int foldersDetailIV = 0x7f0a01fb;

    public static final int goBackFromPlayer = 0x7f0a0207;

    public static final int grantPermissionBtn = 0x7f0a0209;

    public static final int hdIcon = 0x7f0a0210;

    public static final int helperView = 0x7f0a0212;

    public static final int ifv_ad_call_to_action = 0x7f0a021d;

    public static final int imageFilterView = 0x7f0a0221;

    public static final int imageView = 0x7f0a0222;

    public static final int imageView2 = 0x7f0a0223;

    public static final int imageView4 = 0x7f0a0224;

    public static final int imgAppTheme = 0x7f0a0226;

    public static final int imgAudioThumbnail = 0x7f0a0227;

    public static final int imgCreate = 0x7f0a0228;

    public static final int imgCreatePlayList = 0x7f0a0229;

    public static final int imgFeature = 0x7f0a022a;

    public static final int imgFeedback = 0x7f0a022b;

    public static final int imgLang = 0x7f0a022c;

    public static final int imgPlaylist = 0x7f0a022d;

    public static final int imgPrivacyPolicy = 0x7f0a022e;

    public static final int imgRateUs = 0x7f0a022f;

    public static final int imgShareApp = 0x7f0a0230;

    public static final int imgSplashIcon = 0x7f0a0231;

    public static final int imgVideoLength = 0x7f0a0232;

    public static final int imgVideoThumbnail = 0x7f0a0233;

    public static final int ivBack = 0x7f0a023f;

    public static final int iv_back = 0x7f0a0240;

    public static final int iv_close = 0x7f0a0241;

    public static final int languageFragment = 0x7f0a0245;

    public static final int layout_chip = 0x7f0a0247;

    public static final int layout_dark = 0x7f0a0248;

    public static final int layout_issues = 0x7f0a0249;

    public static final int layout_light = 0x7f0a024a;

    public static final int layout_suggestions = 0x7f0a024b;

    public static final int layout_system_default = 0x7f0a024c;

    public static final int layout_tip = 0x7f0a024d;

    public static final int lifeTimeCard = 0x7f0a0251;

    public static final int lifeTimeFrequency = 0x7f0a0252;

    public static final int lifeTimePrice = 0x7f0a0253;

    public static final int lifeTimeSelectedBackground = 0x7f0a0254;

    public static final int lifeTimeTitle = 0x7f0a0255;

    public static final int line01 = 0x7f0a0257;

    public static final int line02 = 0x7f0a0258;

    public static final int line03 = 0x7f0a0259;

    public static final int linearLayout = 0x7f0a025d;

    public static final int linearLayout10 = 0x7f0a025e;

    public static final int linearLayout11 = 0x7f0a025f;

    public static final int linearLayout15 = 0x7f0a0260;

    public static final int linearLayout16 = 0x7f0a0261;

    public static final int linearLayout17 = 0x7f0a0262;

    public static final int linearLayout4 = 0x7f0a0263;

    public static final int linearLayout6 = 0x7f0a0264;

    public static final int linearLayout7 = 0x7f0a0265;

    public static final int linearLayout8 = 0x7f0a0266;

    public static final int ll_bottom = 0x7f0a026a;

    public static final int loader = 0x7f0a026b;

    public static final int loading_ad = 0x7f0a026c;

    public static final int lockInFolderOption = 0x7f0a026e;

    public static final int lockVideoPlayer = 0x7f0a026f;

    public static final int loopOption = 0x7f0a0270;

    public static final int main_bg = 0x7f0a0274;

    public static final int main_layout = 0x7f0a0275;

    public static final int mediaSearchingDescriptionTV = 0x7f0a0348;

    public static final int mediaSearchingTV = 0x7f0a0349;

    public static final int mediaSelectionFragment = 0x7f0a034a;

    public static final int menuOnePlayer = 0x7f0a034c;

    public static final int menuTwoPlayer = 0x7f0a034d;

    public static final int mobile_navigation = 0x7f0a0351;

    public static final int monthlyCard = 0x7f0a0358;

    public static final int monthlyFrequency = 0x7f0a0359;

    public static final int monthlyPrice = 0x7f0a035a;

    public static final int monthlySelectedBackground = 0x7f0a035b;

    public static final int monthlyTitle = 0x7f0a035c;

    public static final int muteOption = 0x7f0a0379;

    public static final int native_container = 0x7f0a037c;

    public static final int nav_graph = 0x7f0a038d;

    public static final int nav_homeFragment = 0x7f0a038e;

    public static final int nav_host_fragment_activity_main = 0x7f0a038f;

    public static final int nav_host_fragment_content_language = 0x7f0a0391;

    public static final int nav_infoFragment = 0x7f0a0392;

    public static final int nav_settingsFragment = 0x7f0a0393;

    public static final int orientation_toggle = 0x7f0a03bd;

    public static final int parent_banner_container = 0x7f0a03c6;

    public static final int pbStart = 0x7f0a03cb;

    public static final int permissionNotGrantedView = 0x7f0a03ce;

    public static final int pip_description = 0x7f0a03d0;

    public static final int pip_title = 0x7f0a03d1;

    public static final int playHDVideos = 0x7f0a03d2;

    public static final int playList1LL = 0x7f0a03d3;

    public static final int playList2LL = 0x7f0a03d4;

    public static final int play_backward_overlay = 0x7f0a03d5;

    public static final int play_forward_overlay = 0x7f0a03d6;

    public static final int play_hd_videos = 0x7f0a03d7;

    public static final int playerBottomLayout = 0x7f0a03d8;

    public static final int playerBrightnessProgress = 0x7f0a03d9;

    public static final int playerInfo = 0x7f0a03da;

    public static final int playerOptions = 0x7f0a03db;

    public static final int playerVolumeProgress = 0x7f0a03dc;

    public static final int player_brightness_stub = 0x7f0a03dd;

    public static final int player_hud_overlay = 0x7f0a03de;

    public static final int player_options_overlay = 0x7f0a03df;

    public static final int player_overlay_brightness = 0x7f0a03e0;

    public static final int player_overlay_forward = 0x7f0a03e1;

    public static final int player_overlay_length = 0x7f0a03e2;

    public static final int player_overlay_play = 0x7f0a03e3;

    public static final int player_overlay_rewind = 0x7f0a03e4;

    public static final int player_overlay_seekbar = 0x7f0a03e5;

    public static final int player_overlay_time = 0x7f0a03e6;

    public static final int player_overlay_volume = 0x7f0a03e7;

    public static final int player_resize = 0x7f0a03e8;

    public static final int player_space_left = 0x7f0a03e9;

    public static final int player_space_right = 0x7f0a03ea;

    public static final int player_toolbar_overlay = 0x7f0a03ec;

    public static final int player_volume_stub = 0x7f0a03ed;

    public static final int playlistDetailIV = 0x7f0a03ee;

    public static final int playlistDurationRVTV = 0x7f0a03ef;

    public static final int playlistEditText = 0x7f0a03f0;

    public static final int playlistSizeRVTV = 0x7f0a03f1;

    public static final int playlistVideoCountRVTV = 0x7f0a03f2;

    public static final int playlist_next = 0x7f0a03f3;

    public static final int playlist_previous = 0x7f0a03f4;

    public static final int premiumHeading = 0x7f0a03f7;

    public static final int premiumHeadingPro = 0x7f0a03f8;

    public static final int premiumImageOne = 0x7f0a03f9;

    public static final int premiumImageTwo = 0x7f0a03fa;

    public static final int premiumMessage = 0x7f0a03fb;

    public static final int premiumMessageTwo = 0x7f0a03fc;

    public static final int premiumThreeBg = 0x7f0a03fd;

    public static final int price = 0x7f0a03ff;

    public static final int priceDetail = 0x7f0a0400;

    public static final int priceGuideLineA = 0x7f0a0401;

    public static final int priceGuideLineB = 0x7f0a0402;

    public static final int progress_bar = 0x7f0a0404;

    public static final int progress_icon = 0x7f0a0407;

    public static final int progress_overlay = 0x7f0a0408;

    public static final int progress_text = 0x7f0a0409;

    public static final int purchaseNow = 0x7f0a040a;

    public static final int rbRateUs = 0x7f0a040d;

    public static final int rb_dark = 0x7f0a040e;

    public static final int rb_issues = 0x7f0a040f;

    public static final int rb_light = 0x7f0a0410;

    public static final int rb_suggestions = 0x7f0a0411;

    public static final int rb_system_default = 0x7f0a0412;

    public static final int receiver_message = 0x7f0a0413;

    public static final int recycler = 0x7f0a0415;

    public static final int recyclerView = 0x7f0a0416;

    public static final int renameEditText = 0x7f0a041a;

    public static final int renameSheetButton = 0x7f0a041b;

    public static final int renewalMessage = 0x7f0a041c;

    public static final int right_guideline = 0x7f0a0428;

    public static final int rotateOption = 0x7f0a042b;

    public static final int screenshotOption = 0x7f0a0434;

    public static final int scrollView = 0x7f0a0438;

    public static final int seamLessExperience = 0x7f0a043a;

    public static final int seamLessIcon = 0x7f0a043b;

    public static final int seamless_experience = 0x7f0a043c;

    public static final int searchFragment = 0x7f0a043d;

    public static final int searchFragmentGoBack = 0x7f0a043e;

    public static final int searchMediaET = 0x7f0a043f;

    public static final int searchRV = 0x7f0a0440;

    public static final int searchResults = 0x7f0a0441;

    public static final int selectAllMedia = 0x7f0a044c;

    public static final int selectedImage = 0x7f0a044f;

    public static final int selectedLanguageName = 0x7f0a0450;

    public static final int selectionRV = 0x7f0a0451;

    public static final int selectionToolbarTV = 0x7f0a0452;

    public static final int shareBtn = 0x7f0a0454;

    public static final int sliderLeftSide = 0x7f0a0461;

    public static final int sliderLeftSide01 = 0x7f0a0462;

    public static final int sliderRightSide = 0x7f0a0463;

    public static final int sliderRightSide01 = 0x7f0a0464;

    public static final int sortBottomSheetCloseButton = 0x7f0a046c;

    public static final int sortButtonScreen = 0x7f0a046d;

    public static final int sortingApplyButton = 0x7f0a046e;

    public static final int sortingResetButton = 0x7f0a046f;

    public static final int spacer = 0x7f0a0471;

    public static final int speedOption = 0x7f0a0473;

    public static final int stub = 0x7f0a048a;

    public static final int supportAllFormat = 0x7f0a048e;

    public static final int support_all_formats = 0x7f0a0490;

    public static final int textView = 0x7f0a04aa;

    public static final int textView1 = 0x7f0a04ab;

    public static final int textView10 = 0x7f0a04ac;

    public static final int textView19 = 0x7f0a04ad;

    public static final int textView2 = 0x7f0a04ae;

    public static final int textView26 = 0x7f0a04af;

    public static final int textView3 = 0x7f0a04b0;

    public static final int textView4 = 0x7f0a04b1;

    public static final int textView44 = 0x7f0a04b2;

    public static final int textView5 = 0x7f0a04b3;

    public static final int textView54 = 0x7f0a04b4;

    public static final int textView6 = 0x7f0a04b5;

    public static final int textView7 = 0x7f0a04b6;

    public static final int textView8 = 0x7f0a04b7;

    public static final int textView9 = 0x7f0a04b8;

    public static final int textview_first = 0x7f0a04c6;

    public static final int textview_second = 0x7f0a04c7;

    public static final int title_text = 0x7f0a04cc;

    public static final int toolbar = 0x7f0a04ce;

    public static final int toolbarHomeScreen = 0x7f0a04cf;

    public static final int toolbarPlayer = 0x7f0a04d0;

    public static final int toolbarSelectionScreen = 0x7f0a04d1;

    public static final int toolbarTV = 0x7f0a04d2;

    public static final int topLayout = 0x7f0a04d4;

    public static final int tryLimitedVersion = 0x7f0a04e2;

    public static final int tvAllLang = 0x7f0a04e3;

    public static final int tvDefaultLang = 0x7f0a04e4;

    public static final int tvFlag = 0x7f0a04e5;

    public static final int tvLanguage = 0x7f0a04e6;

    public static final int tvLetsStart = 0x7f0a04e7;

    public static final int tvTitle = 0x7f0a04e8;

    public static final int txtAudioPaused = 0x7f0a04e9;

    public static final int txtAudioPixel = 0x7f0a04ea;

    public static final int txtAudioSize = 0x7f0a04eb;

    public static final int txtAudioTitle = 0x7f0a04ec;

    public static final int txtContainAds = 0x7f0a04ed;

    public static final int txtDescription = 0x7f0a04ee;

    public static final int txtDialogDescription = 0x7f0a04ef;

    public static final int txtDialogTitle = 0x7f0a04f0;

    public static final int txtFeedback = 0x7f0a04f1;

    public static final int txtFileDate = 0x7f0a04f2;

    public static final int txtFileFormat = 0x7f0a04f3;

    public static final int txtFileLenght = 0x7f0a04f4;

    public static final int txtFileLocation = 0x7f0a04f5;

    public static final int txtFileName = 0x7f0a04f6;

    public static final int txtFileSize = 0x7f0a04f7;

    public static final int txtFolder = 0x7f0a04f8;

    public static final int txtFolderName = 0x7f0a04f9;

    public static final int txtGeneral = 0x7f0a04fa;

    public static final int txtLoading = 0x7f0a04fb;

    public static final int txtOthers = 0x7f0a04fc;

    public static final int txtPrivacyPolicy = 0x7f0a04fd;

    public static final int txtRateUs = 0x7f0a04fe;

    public static final int txtShareApp = 0x7f0a04ff;

    public static final int txtSortByDate = 0x7f0a0500;

    public static final int txtSortByName = 0x7f0a0501;

    public static final int txtSortBySize = 0x7f0a0502;

    public static final int txtTheme = 0x7f0a0503;

    public static final int txtThemeName = 0x7f0a0504;

    public static final int txtTitle = 0x7f0a0505;

    public static final int txtTotalVideos = 0x7f0a0506;

    public static final int txtVideoFolderName = 0x7f0a0507;

    public static final int txtVideoLength = 0x7f0a0508;

    public static final int txtVideoPaused = 0x7f0a0509;

    public static final int txtVideoPixel = 0x7f0a050a;

    public static final int txtVideoQuality = 0x7f0a050b;

    public static final int txtVideoSize = 0x7f0a050c;

    public static final int txtVideoTitle = 0x7f0a050d;

    public static final int txt_custom_toast = 0x7f0a050e;

    public static final int unlock_all_features = 0x7f0a0512;

    public static final int videoCountRVTV = 0x7f0a0516;

    public static final int videoDetailIV = 0x7f0a0517;

    public static final int videoDetailsEXPBottomSheet = 0x7f0a0518;

    public static final int videoFragmentRecyclerView = 0x7f0a0519;

    public static final int videoSelectionIV = 0x7f0a051a;

    public static final int videosFragment = 0x7f0a051d;

    public static final int videosInFolderFragment = 0x7f0a051e;

    public static final int videosInPlaylistFragment = 0x7f0a051f;

    public static final int view3 = 0x7f0a0520;

    public static final int vlc_video_layout = 0x7f0a0529;

    public static final int volume_value_text = 0x7f0a052a;

    public static final int week_txt_desc_two = 0x7f0a052b;

    public static final int weeklyCard = 0x7f0a052c;

    public static final int weeklyFrequency = 0x7f0a052d;

    public static final int weeklyPrice = 0x7f0a052e;

    public static final int weeklySelectedBackground = 0x7f0a052f;

    public static final int weeklyTitle = 0x7f0a0530;

    private id() {}
  }

  public static final class layout {
    public static final int activity_demo = 0x7f0d001c;

    public static final int activity_language = 0x7f0d001d;

    public static final int activity_main = 0x7f0d001e;

    public static final int activity_onboarding = 0x7f0d001f;

    public static final int activity_onboarding_three = 0x7f0d0020;

    public static final int activity_onboarding_two = 0x7f0d0021;

    public static final int activity_player = 0x7f0d0022;

    public static final int activity_premium = 0x7f0d0023;

    public static final int activity_premium_three = 0x7f0d0024;

    public static final int activity_premium_three_weekly_one = 0x7f0d0025;

    public static final int activity_premium_three_weekly_three = 0x7f0d0026;

    public static final int activity_premium_three_weekly_two = 0x7f0d0027;

    public static final int activity_premium_two = 0x7f0d0028;

    public static final int activity_splash = 0x7f0d0029;

    public static final int admob_native_7b = 0x7f0d002b;

    public static final int admob_native_7b_feature = 0x7f0d002c;

    public static final int admob_orignal_native = 0x7f0d002d;

    public static final int album_rv_grid_item = 0x7f0d002e;

    public static final int album_selection_grid_view = 0x7f0d002f;

    public static final int album_selection_list_view = 0x7f0d0030;

    public static final int app_theme_dialog = 0x7f0d0031;

    public static final int artist_rv_grid_item = 0x7f0d003f;

    public static final int artist_rv_list_item = 0x7f0d0040;

    public static final int artist_selection_grid_view = 0x7f0d0041;

    public static final int artist_selection_list_view = 0x7f0d0042;

    public static final int audio_details_bottom_sheet = 0x7f0d0043;

    public static final int audio_overlay_layout = 0x7f0d0044;

    public static final int audio_selection_grid_view_binding = 0x7f0d0045;

    public static final int audio_selection_list_view_binding = 0x7f0d0046;

    public static final int audios_fragment_recyclerview_griditem = 0x7f0d0047;

    public static final int audios_fragment_recyclerview_listitem = 0x7f0d0048;

    public static final int banner_container = 0x7f0d0049;

    public static final int content_language = 0x7f0d004c;

    public static final int custom_toolbar = 0x7f0d004f;

    public static final int delete_video_file_dialog = 0x7f0d0050;

    public static final int dialog_loading = 0x7f0d0060;

    public static final int dialog_pip_mode_permission = 0x7f0d0061;

    public static final int dialog_processing = 0x7f0d0062;

    public static final int dialog_sd_write = 0x7f0d0063;

    public static final int empty_search_fragment_view = 0x7f0d0065;

    public static final int file_details_bottom_sheet = 0x7f0d0066;

    public static final int folder_selection_grid_item_view = 0x7f0d0067;

    public static final int folder_selection_item_view = 0x7f0d0068;

    public static final int folders_details_bottom_sheet = 0x7f0d0069;

    public static final int folders_fragment_recyclerview_griditem = 0x7f0d006a;

    public static final int folders_fragment_recyclerview_listitem = 0x7f0d006b;

    public static final int fragment_abc = 0x7f0d006c;

    public static final int fragment_audios = 0x7f0d006d;

    public static final int fragment_audios_in_album = 0x7f0d006e;

    public static final int fragment_audios_in_artist = 0x7f0d006f;

    public static final int fragment_favourite = 0x7f0d0070;

    public static final int fragment_feedback = 0x7f0d0071;

    public static final int fragment_first = 0x7f0d0072;

    public static final int fragment_language = 0x7f0d0073;

    public static final int fragment_media_selection = 0x7f0d0074;

    public static final int fragment_search = 0x7f0d0075;

    public static final int fragment_second = 0x7f0d0076;

    public static final int fragment_settings = 0x7f0d0077;

    public static final int fragment_start = 0x7f0d0078;

    public static final int fragment_videos = 0x7f0d0079;

    public static final int fragment_videos_in_folder = 0x7f0d007a;

    public static final int fragment_videos_in_playlist = 0x7f0d007b;

    public static final int item_language = 0x7f0d007e;

    public static final int layout_loading_ads = 0x7f0d007f;

    public static final int loading_progress = 0x7f0d0081;

    public static final int native_6b_design = 0x7f0d00f7;

    public static final int permission_not_granted_view = 0x7f0d0108;

    public static final int player_menu_options = 0x7f0d0109;

    public static final int player_overlay_brightness = 0x7f0d010a;

    public static final int player_overlay_hud = 0x7f0d010b;

    public static final int player_overlay_volume = 0x7f0d010c;

    public static final int player_toolbar_hud = 0x7f0d010e;

    public static final int playlist_details_bottom_sheet = 0x7f0d010f;

    public static final int playlist_file_dialog = 0x7f0d0110;

    public static final int playlist_fragment_recyclerview_griditem = 0x7f0d0111;

    public static final int playlist_fragment_recyclerview_listitem = 0x7f0d0112;

    public static final int playlist_history_dialog = 0x7f0d0113;

    public static final int playlist_history_item = 0x7f0d0114;

    public static final int playlist_selection_grid_item_view = 0x7f0d0115;

    public static final int playlist_selection_listitem = 0x7f0d0116;

    public static final int rate_us_dialog = 0x7f0d0117;

    public static final int rename_file_dialog = 0x7f0d0118;

    public static final int row_layout = 0x7f0d0119;

    public static final int selection_bottom_bar = 0x7f0d011e;

    public static final int sheet_exit = 0x7f0d011f;

    public static final int sort_function_bottom_sheet = 0x7f0d0120;

    public static final int video_list_item_view = 0x7f0d0128;

    public static final int video_selection_grid_item_view = 0x7f0d0129;

    public static final int video_selection_list_item_view = 0x7f0d012a;

    public static final int videos_details_bottom_sheet = 0x7f0d012b;

    public static final int videos_fragment_recyclerview_griditem = 0x7f0d012c;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0f0000;

    public static final int player_toolbar_menu = 0x7f0f0003;

    public static final int selection_bar_menu = 0x7f0f0004;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_foreground = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mobile_navigation = 0x7f110000;

    public static final int nav_graph = 0x7f110001;

    private navigation() {}
  }

  public static final class raw {
    public static final int brightness_down = 0x7f130003;

    public static final int double_tap = 0x7f130006;

    public static final int minus_10 = 0x7f13000a;

    public static final int plus_10 = 0x7f13000c;

    public static final int volume_up = 0x7f13000f;

    private raw() {}
  }

  public static final class string {
    public static final int _100_ads_free_version = 0x7f140001;

    public static final int _3_days_free_trial_then = 0x7f140002;

    public static final int ad = 0x7f14001e;

    public static final int add_to_favourite = 0x7f14001f;

    public static final int add_to_playlist = 0x7f140020;

    public static final int added_to_playlist_successfully = 0x7f140021;

    public static final int admob_app_id = 0x7f140022;

    public static final int ads_free_version = 0x7f140023;

    public static final int albums = 0x7f14005a;

    public static final int alert = 0x7f14005b;

    public static final int all_formats = 0x7f14005c;

    public static final int all_languages = 0x7f14005d;

    public static final int all_songs = 0x7f14005e;

    public static final int allow = 0x7f14005f;

    public static final int allow_draw_overlays_title = 0x7f140060;

    public static final int allow_permission = 0x7f140061;

    public static final int allow_pip = 0x7f140062;

    public static final int allow_pip_description = 0x7f140063;

    public static final int allow_sdraw_overlays_description = 0x7f140064;

    public static final int allow_settings_access_brightness_description = 0x7f140065;

    public static final int allow_settings_access_brightness_title = 0x7f140066;

    public static final int allow_settings_access_ringtone_description = 0x7f140067;

    public static final int allow_settings_access_ringtone_title = 0x7f140068;

    public static final int allow_storage_access_description = 0x7f140069;

    public static final int allow_storage_access_title = 0x7f14006a;

    public static final int allow_storage_manager_description = 0x7f14006b;

    public static final int allow_storage_manager_explanation = 0x7f14006c;

    public static final int allow_storage_manager_title = 0x7f14006d;

    public static final int allow_storage_permission_to_show_all_your_videos = 0x7f14006e;

    public static final int allow_this_permission_to_create_picture_in = 0x7f14006f;

    public static final int already_exist_enter_another_name = 0x7f140070;

    public static final int already_exist_in_playlist = 0x7f140071;

    public static final int app_language = 0x7f140073;

    public static final int app_name = 0x7f140074;

    public static final int app_not_responding = 0x7f140075;

    public static final int app_theme = 0x7f140076;

    public static final int applying = 0x7f140083;

    public static final int april = 0x7f140084;

    public static final int are_you_sure_you_want_to_delete_this_file = 0x7f140085;

    public static final int artists = 0x7f140086;

    public static final int audio_details = 0x7f140087;

    public static final int audio_player = 0x7f140088;

    public static final int audios = 0x7f140089;

    public static final int august = 0x7f14008a;

    public static final int billed_lifeTime = 0x7f14008b;

    public static final int billed_monthly = 0x7f14008c;

    public static final int billed_weekly = 0x7f14008d;

    public static final int brightness = 0x7f140094;

    public static final int cancel = 0x7f1400a1;

    public static final int cannot_view_video_without_permission = 0x7f1400a2;

    public static final int cannot_view_video_without_permission_rational = 0x7f1400a3;

    public static final int click_here = 0x7f1400a8;

    public static final int click_to_exit = 0x7f1400a9;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1400aa;

    public static final int continue_w = 0x7f1400bd;

    public static final int continue_with_ads = 0x7f1400be;

    public static final int cover_art = 0x7f1400c0;

    public static final int crashes = 0x7f1400c1;

    public static final int create_new_playlist = 0x7f1400c2;

    public static final int dark = 0x7f1400c3;

    public static final int dark_mode = 0x7f1400c4;

    public static final int date = 0x7f1400c5;

    public static final int december = 0x7f1400c6;

    public static final int default_web_client_id = 0x7f1400c7;

    public static final int delete = 0x7f1400c9;

    public static final int delete_folder_description = 0x7f1400ca;

    public static final int delete_msg = 0x7f1400cb;

    public static final int delete_playlist_description = 0x7f1400cc;

    public static final int delete_video_description = 0x7f1400cd;

    public static final int describe_the_issue_you_ve_encountered_here = 0x7f1400ce;

    public static final int describe_the_issue_you_ve_encountered_here_part_a = 0x7f1400cf;

    public static final int describe_the_issue_you_ve_encountered_here_part_b = 0x7f1400d0;

    public static final int describe_the_issue_you_ve_encountered_here_part_c = 0x7f1400d1;

    public static final int describe_the_issue_you_ve_encountered_here_part_d = 0x7f1400d2;

    public static final int details = 0x7f1400d4;

    public static final int dialog_sd_wizard = 0x7f1400d5;

    public static final int don_t_know_how_to_use = 0x7f1400d6;

    public static final int done = 0x7f1400d7;

    public static final int double_tap_to_10_sec = 0x7f1400d8;

    public static final int double_tap_to_play_pause = 0x7f1400d9;

    public static final int double_tap_to_ten_sec = 0x7f1400da;

    public static final int english = 0x7f1400ec;

    public static final int enter_file_name = 0x7f1400ed;

    public static final int enter_filename_first = 0x7f1400ee;

    public static final int enter_playlist_name = 0x7f1400ef;

    public static final int enter_title_here = 0x7f1400f0;

    public static final int exit_app = 0x7f1400f3;

    public static final int exit_app_msg = 0x7f1400f4;

    public static final int exo_controls_pause_description = 0x7f1400f5;

    public static final int exo_controls_play_description = 0x7f1400f6;

    public static final int expand_advance_options = 0x7f140100;

    public static final int favourite = 0x7f140107;

    public static final int february = 0x7f140109;

    public static final int feedback = 0x7f14010a;

    public static final int fetching_files_folders = 0x7f14010b;

    public static final int file_details = 0x7f14010c;

    public static final int file_not_found = 0x7f14010d;

    public static final int file_with_same_name_already_exist = 0x7f14010e;

    public static final int fill_fields = 0x7f14010f;

    public static final int first_fragment_label = 0x7f140110;

    public static final int firstsong = 0x7f140111;

    public static final int folder_details = 0x7f140112;

    public static final int folders = 0x7f140113;

    public static final int for_the_first_week_then = 0x7f140114;

    public static final int format = 0x7f140115;

    public static final int function_disable = 0x7f140116;

    public static final int gcm_defaultSenderId = 0x7f140117;

    public static final int general = 0x7f140118;

    public static final int get_30_off = 0x7f140119;

    public static final int get_50_off = 0x7f14011a;

    public static final int get_permissions = 0x7f14011b;

    public static final int get_started = 0x7f14011c;

    public static final int google_api_key = 0x7f14011d;

    public static final int google_app_id = 0x7f14011e;

    public static final int google_crash_reporting_api_key = 0x7f14011f;

    public static final int google_storage_bucket = 0x7f140120;

    public static final int grant_permission = 0x7f140121;

    public static final int hd_video_player = 0x7f140122;

    public static final int hello_blank_fragment = 0x7f140123;

    public static final int hint_suggestions = 0x7f140125;

    public static final int internal_memory = 0x7f140127;

    public static final int issue1 = 0x7f140128;

    public static final int issue2 = 0x7f140129;

    public static final int issue3 = 0x7f14012a;

    public static final int issue4 = 0x7f14012b;

    public static final int issue5 = 0x7f14012c;

    public static final int issue6 = 0x7f14012d;

    public static final int issue7 = 0x7f14012e;

    public static final int issue8 = 0x7f14012f;

    public static final int issues = 0x7f140130;

    public static final int january = 0x7f140132;

    public static final int july = 0x7f140133;

    public static final int june = 0x7f140134;

    public static final int lastsong = 0x7f140135;

    public static final int length = 0x7f140136;

    public static final int let_s_play_videos_amp_music = 0x7f140137;

    public static final int let_s_start = 0x7f140138;

    public static final int lifeTime = 0x7f140139;

    public static final int lifetime = 0x7f14013a;

    public static final int lifetime_purchase = 0x7f14013b;

    public static final int lifetime_purchase_details = 0x7f14013c;

    public static final int light = 0x7f14013d;

    public static final int light_mode = 0x7f14013e;

    public static final int loading_ad = 0x7f14013f;

    public static final int location = 0x7f140140;

    public static final int lock_player_screen = 0x7f140141;

    public static final int lorem_ipsum = 0x7f140142;

    public static final int march = 0x7f140159;

    public static final int may = 0x7f140170;

    public static final int media = 0x7f14018b;

    public static final int media_details = 0x7f14018c;

    public static final int monthly = 0x7f14018d;

    public static final int msg_share_marketing = 0x7f14018e;

    public static final int msg_success_create_playlist = 0x7f14018f;

    public static final int msg_success_delete_playlist = 0x7f140190;

    public static final int msg_success_remove_recent = 0x7f140191;

    public static final int msg_success_rename_file = 0x7f140192;

    public static final int msg_success_rename_playlist = 0x7f140193;

    public static final int msg_wait_video_adding_playlist = 0x7f140194;

    public static final int multiple_ads = 0x7f1401d3;

    public static final int name = 0x7f1401d4;

    public static final int name_already_exist = 0x7f1401d5;

    public static final int name_denied_by_system = 0x7f1401d6;

    public static final int never_ask_again = 0x7f1401dc;

    public static final int next = 0x7f1401dd;

    public static final int no_data_found = 0x7f1401de;

    public static final int no_playlist_found = 0x7f1401df;

    public static final int november = 0x7f1401e3;

    public static final int october = 0x7f1401e4;

    public static final int others = 0x7f1401ed;

    public static final int page_not_loading = 0x7f1401ee;

    public static final int partial_content = 0x7f1401ef;

    public static final int partial_content_description = 0x7f1401f0;

    public static final int perMonthPrice = 0x7f1401f6;

    public static final int perWeekPrice = 0x7f1401f7;

    public static final int per_week = 0x7f1401f8;

    public static final int per_week_1 = 0x7f1401f9;

    public static final int per_week_after_3_days_free_trial = 0x7f1401fa;

    public static final int per_week_until_you_cancel = 0x7f1401fb;

    public static final int permission_ask_again = 0x7f1401fc;

    public static final int permission_granted = 0x7f1401fd;

    public static final int permission_required = 0x7f1401fe;

    public static final int picture_in_picture_permission = 0x7f1401ff;

    public static final int play_all_of_your_audio_and_music_files = 0x7f140200;

    public static final int play_all_of_your_video_files = 0x7f140201;

    public static final int play_and_watch_all_of_your_videos = 0x7f140202;

    public static final int play_hd_videos = 0x7f140203;

    public static final int play_pause = 0x7f140204;

    public static final int play_sll_of_your_video_and_audio_formats = 0x7f140205;

    public static final int player_control = 0x7f140206;

    public static final int playlist = 0x7f140207;

    public static final int playlist_details = 0x7f140208;

    public static final int playlist_title = 0x7f140209;

    public static final int premiumDateMessage = 0x7f14020a;

    public static final int premiumMessageFive = 0x7f14020b;

    public static final int premiumMessageFour = 0x7f14020c;

    public static final int premiumMessageSeven = 0x7f14020d;

    public static final int premiumMessageSix = 0x7f14020e;

    public static final int premiumMessageThree = 0x7f14020f;

    public static final int premiumMessageTwo = 0x7f140210;

    public static final int premium_not_working = 0x7f140211;

    public static final int previous = 0x7f140212;

    public static final int privacy_policy = 0x7f140213;

    public static final int processing = 0x7f140214;

    public static final int project_id = 0x7f140215;

    public static final int purchase_now = 0x7f140216;

    public static final int rate_us = 0x7f140217;

    public static final int remove_from_favourite = 0x7f140218;

    public static final int remove_from_playlist = 0x7f140219;

    public static final int remove_video_description = 0x7f14021a;

    public static final int rename = 0x7f14021b;

    public static final int rename_failed = 0x7f14021c;

    public static final int repeat = 0x7f14021d;

    public static final int repeat_all = 0x7f14021e;

    public static final int repeat_single = 0x7f14021f;

    public static final int repeat_title = 0x7f140220;

    public static final int report_bugs_every_time_you_encounter_problems_to_help_us_solve_them_faster = 0x7f140221;

    public static final int reset = 0x7f140222;

    public static final int restartingApp = 0x7f140223;

    public static final int restore = 0x7f140224;

    public static final int sdcard_permission_dialog_message = 0x7f14022c;

    public static final int sdcard_permission_dialog_title = 0x7f14022d;

    public static final int seamless_experience = 0x7f14022e;

    public static final int search_for_media_files = 0x7f14022f;

    public static final int second_fragment_label = 0x7f140234;

    public static final int select_item = 0x7f140235;

    public static final int select_language = 0x7f140236;

    public static final int selected = 0x7f140237;

    public static final int september = 0x7f140238;

    public static final int settings = 0x7f140239;

    public static final int shareVideo = 0x7f14023a;

    public static final int share_app = 0x7f14023b;

    public static final int share_audio = 0x7f14023c;

    public static final int share_video = 0x7f14023d;

    public static final int showing_ad = 0x7f14023e;

    public static final int shuffle = 0x7f14023f;

    public static final int shuffle_all_title = 0x7f140240;

    public static final int shuffle_on = 0x7f140241;

    public static final int shuffle_play = 0x7f140242;

    public static final int shuffle_title = 0x7f140243;

    public static final int size = 0x7f140246;

    public static final int slide = 0x7f140247;

    public static final int start_3_days_trial = 0x7f140248;

    public static final int stop = 0x7f14024a;

    public static final int storage_permission_required = 0x7f14024b;

    public static final int submit = 0x7f14024c;

    public static final int subscription_will_auto_renew_cancel_anytime = 0x7f14024d;

    public static final int suggestion1 = 0x7f14024e;

    public static final int suggestion2 = 0x7f14024f;

    public static final int suggestion3 = 0x7f140250;

    public static final int suggestion4 = 0x7f140251;

    public static final int suggestion5 = 0x7f140252;

    public static final int suggestion6 = 0x7f140253;

    public static final int suggestion7 = 0x7f140254;

    public static final int suggestion8 = 0x7f140255;

    public static final int suggestions = 0x7f140256;

    public static final int support_all_formats = 0x7f140257;

    public static final int swipe_left_amp_right = 0x7f140258;

    public static final int swipe_up_down = 0x7f140259;

    public static final int system_default = 0x7f14025a;

    public static final int talkback_hours = 0x7f14025b;

    public static final int talkback_minutes = 0x7f14025c;

    public static final int talkback_out_of = 0x7f14025d;

    public static final int talkback_seconds = 0x7f14025e;

    public static final int talkback_track_index = 0x7f14025f;

    public static final int term_of_use = 0x7f140260;

    public static final int thank_you_for_rating_us = 0x7f140261;

    public static final int this_week_and_then = 0x7f140262;

    public static final int title_activity_language = 0x7f140263;

    public static final int title_dashboard = 0x7f140264;

    public static final int title_home = 0x7f140265;

    public static final int title_info = 0x7f140266;

    public static final int title_notifications = 0x7f140267;

    public static final int title_setting = 0x7f140268;

    public static final int total = 0x7f140269;

    public static final int try_limited_version = 0x7f14026a;

    public static final int unlock_all_features = 0x7f1402df;

    public static final int upgrade_to_pro_and_get_access_of_premium_features = 0x7f1402e0;

    public static final int video_details = 0x7f1402e2;

    public static final int video_feature = 0x7f1402e3;

    public static final int video_player = 0x7f1402e4;

    public static final int video_player_tips = 0x7f1402e5;

    public static final int videos = 0x7f1402e6;

    public static final int volume = 0x7f1402e7;

    public static final int we_work_super_hard_to_make_application_better_for_you_and_would_love_to_know = 0x7f1402e9;

    public static final int weekly = 0x7f1402ea;

    public static final int whatsapp = 0x7f1402eb;

    public static final int widget_default_text = 0x7f1402ec;

    public static final int you_will_be_charged = 0x7f1402ed;

    public static final int your_opinion_matters_to_us = 0x7f1402ee;

    private string() {}
  }

  public static final class style {
    public static final int Base_Theme_App_Starting = 0x7f15006d;

    public static final int BottomNavigationView = 0x7f150149;

    public static final int BottomNavigationView_Active = 0x7f15014a;

    public static final int BottomSheetDialog = 0x7f15014b;

    public static final int CustomBottomSheetDialogTheme = 0x7f15014f;

    public static final int CustomBottomSheetStyle = 0x7f150150;

    public static final int Theme_ARRuler = 0x7f150242;

    public static final int Theme_App_Starting = 0x7f150243;

    public static final int Theme_Media_Player = 0x7f1502ae;

    public static final int VLC_Player_TimeText = 0x7f150325;

    public static final int bottomSheetStyleWrapper = 0x7f1504a6;

    public static final int textRegular = 0x7f1504c7;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f170000;

    public static final int data_extraction_rules = 0x7f170002;

    public static final int provider_paths = 0x7f170006;

    public static final int remote_config = 0x7f170007;

    private xml() {}
  }
}
