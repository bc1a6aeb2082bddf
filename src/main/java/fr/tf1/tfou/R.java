package fr.tf1.tfou;

public final class R {
  public static final class anim {
    public static final int bottomtotop = 0x7f040000;
    public static final int bounce = 0x7f040001;
    public static final int fadein = 0x7f040002;
    public static final int fadeout = 0x7f040003;
    public static final int hyperspace_in = 0x7f040004;
    public static final int hyperspace_out = 0x7f040005;
    public static final int in = 0x7f040006;
    public static final int out = 0x7f040007;
    public static final int slide_in = 0x7f040008;
    public static final int slide_in_video = 0x7f040009;
    public static final int slide_out = 0x7f04000a;
    public static final int slide_out_video = 0x7f04000b;
    public static final int toptobottom = 0x7f04000c;
    public static final int wat_player_slide_in_top = 0x7f04000d;
    public static final int wat_player_slide_out_top = 0x7f04000e;
    public static final int zoom_enter = 0x7f04000f;
    public static final int zoom_exit = 0x7f040010;
  }

  public static final class array {
    public static final int filter_video_detail = 0x7f0c0000;
  }

  public static final class attr {
    public static final int adSize = 0x7f010002;

    public static final int adSizes = 0x7f010003;

    public static final int adUnitId = 0x7f010004;

    public static final int allowSingleTap = 0x7f010041;

    public static final int animateOnClick = 0x7f010042;

    public static final int barColor = 0x7f010031;

    public static final int barLength = 0x7f010039;

    public static final int barWidth = 0x7f010038;

    public static final int bottomOffset = 0x7f01003f;

    public static final int buyButtonAppearance = 0x7f01001a;

    public static final int buyButtonHeight = 0x7f010017;

    public static final int buyButtonText = 0x7f010019;

    public static final int buyButtonWidth = 0x7f010018;

    public static final int circleColor = 0x7f010036;

    public static final int content = 0x7f01003e;

    public static final int delayMillis = 0x7f010035;

    public static final int direction = 0x7f01003c;

    public static final int environment = 0x7f010014;

    public static final int fixed = 0x7f01003b;

    public static final int fragmentMode = 0x7f010016;

    public static final int fragmentStyle = 0x7f010015;

    public static final int handle = 0x7f01003d;

    public static final int mapType = 0x7f010005;

    public static final int maskedWalletDetailsBackground = 0x7f01001d;

    public static final int maskedWalletDetailsButtonBackground = 0x7f01001f;

    public static final int maskedWalletDetailsButtonTextAppearance = 0x7f01001e;

    public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f01001c;

    public static final int maskedWalletDetailsLogoImageType = 0x7f010021;

    public static final int maskedWalletDetailsLogoTextColor = 0x7f010020;

    public static final int maskedWalletDetailsTextAppearance = 0x7f01001b;

    public static final int radius = 0x7f010037;

    public static final int ratio = 0x7f01003a;

    public static final int rimWidth = 0x7f010033;

    public static final int rimColor = 0x7f010032;

    public static final int spinSpeed = 0x7f010034;

    public static final int swipeAnimationTime = 0x7f010023;

    public static final int swipeActionLeft = 0x7f01002a;

    public static final int swipeActionRight = 0x7f01002b;

    public static final int swipeDrawableChecked = 0x7f01002c;

    public static final int swipeDrawableUnchecked = 0x7f01002d;

    public static final int swipeCloseAllItemsWhenMoveList = 0x7f010026;

    public static final int swipeFrontView = 0x7f010027;

    public static final int swipeBackView = 0x7f010028;

    public static final int swipeOpenOnLongPress = 0x7f010022;

    public static final int swipeOffsetLeft = 0x7f010024;

    public static final int swipeOffsetRight = 0x7f010025;

    public static final int swipeMode = 0x7f010029;

    public static final int text = 0x7f01002e;

    public static final int textColor = 0x7f01002f;

    public static final int textSize = 0x7f010030;

    public static final int theme = 0x7f010013;

    public static final int topOffset = 0x7f010040;

    public static final int uiZoomControls = 0x7f01000f;

    public static final int uiZoomGestures = 0x7f010010;

    public static final int uiScrollGestures = 0x7f01000d;

    public static final int uiRotateGestures = 0x7f01000c;

    public static final int uiCompass = 0x7f01000b;

    public static final int uiTiltGestures = 0x7f01000e;

    public static final int useViewLifecycle = 0x7f010011;

    public static final int zOrderOnTop = 0x7f010012;

    public static final int cameraBearing = 0x7f010006;

    public static final int cameraTargetLat = 0x7f010007;

    public static final int cameraTargetLng = 0x7f010008;

    public static final int cameraZoom = 0x7f01000a;

    public static final int cameraTilt = 0x7f010009;

    public static final int prop_weight = 0x7f010000;

    public static final int prop_orientation = 0x7f010001;
  }

  public static final class bool {
    public static final int isTablet = 0x7f0d0000;
  }

  public static final class color {
    public static final int action_bar_color = 0x7f070049;

    public static final int actionbar_background = 0x7f07003f;

    public static final int actionbar_focus = 0x7f07003d;

    public static final int actionbar_normal = 0x7f07003c;

    public static final int background_image = 0x7f07004e;

    public static final int bar_program_bottom_line = 0x7f070050;

    public static final int bar_program_text_color = 0x7f07004f;

    public static final int black_with_opacity = 0x7f070048;

    public static final int candidate_button_text = 0x7f070054;

    public static final int color_application = 0x7f07003b;

    public static final int color_c = 0x7f07003a;

    public static final int common_action_bar_splitter = 0x7f070022;

    public static final int common_signin_btn_dark_text_default = 0x7f070019;

    public static final int common_signin_btn_dark_text_disabled = 0x7f07001b;

    public static final int common_signin_btn_dark_text_focused = 0x7f07001c;

    public static final int common_signin_btn_dark_text_pressed = 0x7f07001a;

    public static final int common_signin_btn_default_background = 0x7f070021;

    public static final int common_signin_btn_light_text_default = 0x7f07001d;

    public static final int common_signin_btn_light_text_disabled = 0x7f07001f;

    public static final int common_signin_btn_light_text_focused = 0x7f070020;

    public static final int common_signin_btn_light_text_pressed = 0x7f07001e;

    public static final int common_signin_btn_text_dark = 0x7f070058;

    public static final int common_signin_btn_text_light = 0x7f070059;

    public static final int connect_item_details_subtitle = 0x7f070045;

    public static final int connect_item_details_text = 0x7f070046;

    public static final int connect_item_details_title = 0x7f070044;

    public static final int connect_list_background = 0x7f070040;

    public static final int content_text_color = 0x7f07004d;

    public static final int focuseditem = 0x7f070038;

    public static final int homepage_actu_stitle = 0x7f070037;

    public static final int homepage_actu_title = 0x7f070036;

    public static final int instant_replay_background = 0x7f070042;

    public static final int instant_replay_text_color = 0x7f070043;

    public static final int main_menu_background = 0x7f070034;

    public static final int main_menu_text = 0x7f070035;

    public static final int menu_connected_text_color_selector = 0x7f07005a;

    public static final int menu_connection_text_color_selector = 0x7f07005b;

    public static final int menu_item_text_color_selector = 0x7f07005c;

    public static final int menu_twitter_connection_text_color_selector = 0x7f07005d;

    public static final int program_videos_playlist_green = 0x7f070051;

    public static final int program_videos_playlist_red = 0x7f070052;

    public static final int pub_background = 0x7f070032;

    public static final int pub_text = 0x7f070033;

    public static final int splash_background = 0x7f070030;

    public static final int splash_text = 0x7f070031;

    public static final int text_actionbar = 0x7f07003e;

    public static final int timeslot_emphasized_red = 0x7f070053;

    public static final int twitter_list_background = 0x7f07004a;

    public static final int twitter_list_divider = 0x7f070041;

    public static final int twitter_menu_text_not_selected = 0x7f07004c;

    public static final int twitter_menu_text_selected = 0x7f07004b;

    public static final int vot_mention_text = 0x7f070056;

    public static final int vot_question_text = 0x7f070057;

    public static final int vot_title_text = 0x7f070055;

    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f070028;

    public static final int wallet_bright_foreground_holo_dark = 0x7f070023;

    public static final int wallet_bright_foreground_holo_light = 0x7f070029;

    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f070025;

    public static final int wallet_dim_foreground_holo_dark = 0x7f070024;

    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f070027;

    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f070026;

    public static final int wallet_highlighted_text_holo_dark = 0x7f07002d;

    public static final int wallet_highlighted_text_holo_light = 0x7f07002c;

    public static final int wallet_hint_foreground_holo_dark = 0x7f07002b;

    public static final int wallet_hint_foreground_holo_light = 0x7f07002a;

    public static final int wallet_holo_blue_light = 0x7f07002e;

    public static final int wallet_link_text_light = 0x7f07002f;

    public static final int wallet_primary_text_holo_light = 0x7f07005e;

    public static final int wallet_secondary_text_holo_dark = 0x7f07005f;

    public static final int wat_player_actionbar_text_color = 0x7f07000a;

    public static final int wat_player_actions_label_background = 0x7f070000;

    public static final int wat_player_timeline_background_color = 0x7f070001;

    public static final int wat_player_timeline_seekzone_background_color = 0x7f070002;

    public static final int wat_player_timeline_timeline_color = 0x7f070003;

    public static final int wat_player_timeline_buffered_color = 0x7f070004;

    public static final int wat_player_timeline_nextad_color = 0x7f070005;

    public static final int wat_player_instant_replay_syncbar = 0x7f070006;

    public static final int wat_player_instant_replay_level = 0x7f070007;

    public static final int wat_player_instant_replay_text_background = 0x7f070008;

    public static final int wat_player_instant_replay_text_color = 0x7f070009;

    public static final int wat_player_direct_color = 0x7f07000b;

    public static final int wat_player_replay_color = 0x7f07000c;

    public static final int wat_player_text_shadow = 0x7f07000d;

    public static final int wat_player_match_event_preview_image_background = 0x7f07000e;

    public static final int wat_player_multicam_background = 0x7f07000f;

    public static final int wat_player_multicam_thumbnail_background = 0x7f070010;

    public static final int wat_player_multicam_thumbnail_background_selected = 0x7f070011;

    public static final int wat_player_multicam_thumbnail_title = 0x7f070012;

    public static final int wat_player_multicam_thumbnail_time = 0x7f070013;

    public static final int wat_player_multicam_thumbnail_camera_index = 0x7f070014;

    public static final int wat_player_multicam_thumbnail_camera_index_off = 0x7f070015;

    public static final int wat_player_multicam_tutorial_progress = 0x7f070016;

    public static final int wat_player_coming_soon_background = 0x7f070017;

    public static final int wat_player_leanback_duration_preview_vertical = 0x7f070018;

    public static final int white = 0x7f070039;

    public static final int white_with_opacity = 0x7f070047;
  }

  public static final class dimen {
    public static final int action_bar_button_size = 0x7f080080;

    public static final int action_bar_height = 0x7f08007f;

    public static final int activity_horizontal_margin = 0x7f080062;

    public static final int activity_vertical_margin = 0x7f080063;

    public static final int bar_height = 0x7f080055;

    public static final int bar_item_width = 0x7f080056;

    public static final int bar_margin = 0x7f080059;

    public static final int bar_padding_left = 0x7f080057;

    public static final int bar_padding_right = 0x7f080058;

    public static final int bottom_fragment_height_without_player = 0x7f080067;

    public static final int check_arrow_height = 0x7f08005e;

    public static final int check_arrow_margin = 0x7f08005f;

    public static final int check_arrow_width = 0x7f08005d;

    public static final int cinq = 0x7f08009c;

    public static final int connect_details_close_button_height = 0x7f08007e;

    public static final int connect_details_close_button_margin_right = 0x7f08007c;

    public static final int connect_details_close_button_width = 0x7f08007d;

    public static final int connect_list_article_text_description = 0x7f080077;

    public static final int connect_list_article_text_title = 0x7f080073;

    public static final int connect_list_facebook_quote_20dth = 0x7f080090;

    public static final int connect_list_facebook_quote_height = 0x7f080076;

    public static final int connect_list_facebook_quote_width = 0x7f080075;

    public static final int connect_list_facebook_text = 0x7f080074;

    public static final int connect_list_fragment_width = 0x7f080066;

    public static final int connect_list_item_diapo_margin = 0x7f080078;

    public static final int connect_list_item_header_margin_top = 0x7f080071;

    public static final int connect_list_item_header_picture_height = 0x7f080070;

    public static final int connect_list_item_header_text_size = 0x7f080072;

    public static final int connect_list_item_height = 0x7f08006f;

    public static final int connect_list_item_padding = 0x7f08006e;

    public static final int connect_list_item_recipe_picto = 0x7f080079;

    public static final int connect_list_item_width = 0x7f08006d;

    public static final int connect_list_marginleft_line = 0x7f08006c;

    public static final int content_text_size = 0x7f080083;

    public static final int indicator_widget_height = 0x7f080048;

    public static final int instant_replay_height = 0x7f080069;

    public static final int instant_replay_height_without_instant = 0x7f080068;

    public static final int item_detail_video_player_height = 0x7f080095;

    public static final int item_detail_video_player_width = 0x7f080094;

    public static final int just_instant_replay_height = 0x7f08006a;

    public static final int main_menu_bar_height = 0x7f080050;

    public static final int main_menu_bar_logo_height = 0x7f080052;

    public static final int main_menu_bar_logo_width = 0x7f080051;

    public static final int main_menu_bar_menu_height = 0x7f080054;

    public static final int main_menu_bar_menu_width = 0x7f080053;

    public static final int margin_twitter_view = 0x7f08008c;

    public static final int menu_pager_item = 0x7f08004a;

    public static final int oauth_dimension_padding_other = 0x7f080061;

    public static final int oauth_dimension_padding_top = 0x7f080060;

    public static final int overlay_scrollview_margin_top = 0x7f080085;

    public static final int padding_image = 0x7f080089;

    public static final int personality_picture_width = 0x7f08007b;

    public static final int red_dot_height = 0x7f08005a;

    public static final int red_dot_layout_padding = 0x7f08005c;

    public static final int red_dot_width = 0x7f08005b;

    public static final int size_min_tvgrid = 0x7f08008a;

    public static final int size_twitter = 0x7f08008b;

    public static final int smartphone_player_video_height = 0x7f08008f;

    public static final int smartphone_player_video_width = 0x7f08008e;

    public static final int sticky_height = 0x7f08007a;

    public static final int subtitle_text_size = 0x7f080084;

    public static final int text_size_24pt = 0x7f080096;

    public static final int text_size_28pt = 0x7f080097;

    public static final int text_size_30pt = 0x7f080098;

    public static final int text_size_32pt = 0x7f080099;

    public static final int text_size_36pt = 0x7f08009a;

    public static final int text_size_48pt = 0x7f08009b;

    public static final int text_size_checkinadd = 0x7f08004f;

    public static final int text_size_checkinadd_error = 0x7f08004e;

    public static final int text_size_large = 0x7f08004c;

    public static final int text_size_medium = 0x7f08004b;

    public static final int text_size_minigridlabel = 0x7f080091;

    public static final int text_size_red_dot_text = 0x7f08004d;

    public static final int text_size_small = 0x7f080049;

    public static final int title_text_size = 0x7f080082;

    public static final int twitter_border_height = 0x7f08008d;

    public static final int twitter_connection_text_size = 0x7f080087;

    public static final int twitter_connection_view_height = 0x7f080088;

    public static final int twitter_connection_view_padding = 0x7f080086;

    public static final int twitter_write_tweet_stroke = 0x7f080081;

    public static final int video_connect_program_layout_height = 0x7f080093;

    public static final int video_connect_program_layout_width = 0x7f080092;

    public static final int video_height = 0x7f080065;

    public static final int video_width = 0x7f080064;

    public static final int video_width_min = 0x7f08006b;

    public static final int wat_player_actions_title_height = 0x7f080000;

    public static final int wat_player_actions_title_padding = 0x7f080001;

    public static final int wat_player_controls_height = 0x7f080002;

    public static final int wat_player_controls_text_padding = 0x7f080003;

    public static final int wat_player_bottom_bar_height = 0x7f080010;

    public static final int wat_player_bottom_padding = 0x7f080011;

    public static final int wat_player_events_width = 0x7f080035;

    public static final int wat_player_instant_replay_button_height = 0x7f08000e;

    public static final int wat_player_instant_replay_height = 0x7f08000b;

    public static final int wat_player_instant_replay_syncbar_height = 0x7f08000c;

    public static final int wat_player_instant_replay_syncbar_padding = 0x7f08000d;

    public static final int wat_player_match_event_bottom_padding = 0x7f080021;

    public static final int wat_player_match_event_button_bottom_margin = 0x7f08001e;

    public static final int wat_player_match_event_height = 0x7f080020;

    public static final int wat_player_match_event_items_spacing = 0x7f08001f;

    public static final int wat_player_match_event_preview_bottom_margin = 0x7f080019;

    public static final int wat_player_match_event_preview_image_height = 0x7f08001b;

    public static final int wat_player_match_event_preview_image_width = 0x7f08001a;

    public static final int wat_player_match_event_preview_time_font_size = 0x7f08001d;

    public static final int wat_player_match_event_preview_title_font_size = 0x7f08001c;

    public static final int wat_player_multicam_allcams_right = 0x7f080030;

    public static final int wat_player_multicam_allcams_top = 0x7f08002f;

    public static final int wat_player_multicam_content_h_space = 0x7f080027;

    public static final int wat_player_multicam_content_margin_bottom = 0x7f080025;

    public static final int wat_player_multicam_content_margin_top = 0x7f080024;

    public static final int wat_player_multicam_content_space = 0x7f080026;

    public static final int wat_player_multicam_margin_from_top = 0x7f080047;

    public static final int wat_player_multicam_margin_left = 0x7f080029;

    public static final int wat_player_multicam_margin_side = 0x7f08002a;

    public static final int wat_player_multicam_margin_top = 0x7f080028;

    public static final int wat_player_multicam_thumbnail_camera_margin = 0x7f08002c;

    public static final int wat_player_multicam_thumbnail_direct_margin = 0x7f08002b;

    public static final int wat_player_multicam_thumbnail_height = 0x7f080023;

    public static final int wat_player_multicam_thumbnail_time_size = 0x7f08002e;

    public static final int wat_player_multicam_thumbnail_title_size = 0x7f08002d;

    public static final int wat_player_multicam_thumbnail_width = 0x7f080022;

    public static final int wat_player_multicam_tutorial_counter_margin_left = 0x7f080033;

    public static final int wat_player_multicam_tutorial_counter_margin_top = 0x7f080034;

    public static final int wat_player_multicam_tutorial_margin_from_top = 0x7f080032;

    public static final int wat_player_multicam_tutorial_margin_left = 0x7f080031;

    public static final int wat_player_overlay_close_margin = 0x7f080005;

    public static final int wat_player_playlist_buttons_height = 0x7f080040;

    public static final int wat_player_playlist_buttons_margin = 0x7f08003e;

    public static final int wat_player_playlist_buttons_width = 0x7f08003f;

    public static final int wat_player_playlist_coming_soon_button_height = 0x7f080041;

    public static final int wat_player_playlist_coming_soon_button_img_width = 0x7f080045;

    public static final int wat_player_playlist_coming_soon_button_margin = 0x7f080044;

    public static final int wat_player_playlist_coming_soon_button_preview_width = 0x7f080043;

    public static final int wat_player_playlist_coming_soon_button_width = 0x7f080042;

    public static final int wat_player_playlist_padding_cell = 0x7f080046;

    public static final int wat_player_preview_cell_height = 0x7f080038;

    public static final int wat_player_preview_cell_height_mini = 0x7f08003a;

    public static final int wat_player_preview_cell_poster_height = 0x7f08003b;

    public static final int wat_player_preview_cell_poster_width = 0x7f08003c;

    public static final int wat_player_preview_cell_poster_width_mini = 0x7f08003d;

    public static final int wat_player_preview_cell_title_height = 0x7f080039;

    public static final int wat_player_preview_cell_width = 0x7f080037;

    public static final int wat_player_separators_width = 0x7f080036;

    public static final int wat_player_skip_margin = 0x7f080004;

    public static final int wat_player_start_over_top_margin = 0x7f080006;

    public static final int wat_player_timeline_full_height = 0x7f080007;

    public static final int wat_player_timeline_seek_offset = 0x7f080008;

    public static final int wat_player_timeline_dimmed_height = 0x7f080009;

    public static final int wat_player_timeline_nextad_width = 0x7f08000a;

    public static final int wat_player_top_bar_height = 0x7f08000f;

    public static final int wat_player_text_padding = 0x7f080012;

    public static final int wat_player_text_disabled_width = 0x7f080013;

    public static final int wat_player_timeline_bottom_margin = 0x7f080014;

    public static final int wat_player_timeline_button_thumbnail_distance = 0x7f080015;

    public static final int wat_player_timeline_button_top_distance = 0x7f080016;

    public static final int wat_player_timeline_button_bottom_distance = 0x7f080017;

    public static final int wat_player_timeline_separator_top_distance = 0x7f080018;
  }

  public static final class drawable {
    public static final int a0000frame0 = 0x7f020000;

    public static final int a0000frame1 = 0x7f020001;

    public static final int a0000frame10 = 0x7f020002;

    public static final int a0000frame11 = 0x7f020003;

    public static final int a0000frame2 = 0x7f020004;

    public static final int a0000frame3 = 0x7f020005;

    public static final int a0000frame4 = 0x7f020006;

    public static final int a0000frame5 = 0x7f020007;

    public static final int a0000frame6 = 0x7f020008;

    public static final int a0000frame7 = 0x7f020009;

    public static final int a0000frame8 = 0x7f02000a;

    public static final int a0000frame9 = 0x7f02000b;

    public static final int a0000frmfull0 = 0x7f02000c;

    public static final int a0000frmfull1 = 0x7f02000d;

    public static final int a0000frmfull10 = 0x7f02000e;

    public static final int a0000frmfull11 = 0x7f02000f;

    public static final int a0000frmfull2 = 0x7f020010;

    public static final int a0000frmfull3 = 0x7f020011;

    public static final int a0000frmfull4 = 0x7f020012;

    public static final int a0000frmfull5 = 0x7f020013;

    public static final int a0000frmfull6 = 0x7f020014;

    public static final int a0000frmfull7 = 0x7f020015;

    public static final int a0000frmfull8 = 0x7f020016;

    public static final int a0000frmfull9 = 0x7f020017;

    public static final int action_change_bottom = 0x7f020018;

    public static final int action_change_top = 0x7f020019;

    public static final int action_double_yellow_bottom = 0x7f02001a;

    public static final int action_double_yellow_top = 0x7f02001b;

    public static final int action_goal_bottom = 0x7f02001c;

    public static final int action_goal_top = 0x7f02001d;

    public static final int action_other_bottom = 0x7f02001e;

    public static final int action_other_top = 0x7f02001f;

    public static final int action_red_bottom = 0x7f020020;

    public static final int action_red_top = 0x7f020021;

    public static final int action_timeline_bas_autres = 0x7f020022;

    public static final int action_timeline_bas_autres_on = 0x7f020023;

    public static final int action_timeline_bas_but = 0x7f020024;

    public static final int action_timeline_bas_but_on = 0x7f020025;

    public static final int action_timeline_bas_carton_jaune = 0x7f020026;

    public static final int action_timeline_bas_carton_jaune_on = 0x7f020027;

    public static final int action_timeline_bas_carton_jaune_rouge = 0x7f020028;

    public static final int action_timeline_bas_carton_jaune_rouge_on = 0x7f020029;

    public static final int action_timeline_bas_carton_rouge = 0x7f02002a;

    public static final int action_timeline_bas_carton_rouge_on = 0x7f02002b;

    public static final int action_timeline_bas_entrant_sortant = 0x7f02002c;

    public static final int action_timeline_bas_entrant_sortant_on = 0x7f02002d;

    public static final int action_timeline_haut_autres = 0x7f02002e;

    public static final int action_timeline_haut_autres_on = 0x7f02002f;

    public static final int action_timeline_haut_but = 0x7f020030;

    public static final int action_timeline_haut_but_on = 0x7f020031;

    public static final int action_timeline_haut_carton_jaune = 0x7f020032;

    public static final int action_timeline_haut_carton_jaune_on = 0x7f020033;

    public static final int action_timeline_haut_carton_jaune_rouge = 0x7f020034;

    public static final int action_timeline_haut_carton_jaune_rouge_on = 0x7f020035;

    public static final int action_timeline_haut_carton_rouge = 0x7f020036;

    public static final int action_timeline_haut_carton_rouge_on = 0x7f020037;

    public static final int action_timeline_haut_entrant_sortant = 0x7f020038;

    public static final int action_timeline_haut_entrant_sortant_on = 0x7f020039;

    public static final int action_yellow_bottom = 0x7f02003a;

    public static final int action_yellow_top = 0x7f02003b;

    public static final int aide_off = 0x7f02003c;

    public static final int aide_on = 0x7f02003d;

    public static final int all_app = 0x7f02003e;

    public static final int allnewsminisite = 0x7f02003f;

    public static final int allnewsminisitefocus = 0x7f020040;

    public static final int allnewsminisiteselector = 0x7f020041;

    public static final int apropos_back = 0x7f020042;

    public static final int arrow = 0x7f020043;

    public static final int arrow_right = 0x7f020044;

    public static final int back = 0x7f020045;

    public static final int back_without_icon = 0x7f020046;

    public static final int back_without_icon_focused = 0x7f020047;

    public static final int back_without_icon_normal = 0x7f020048;

    public static final int backcheck = 0x7f020049;

    public static final int backerror = 0x7f02004a;

    public static final int background = 0x7f02004b;

    public static final int background_bar_vot_mention = 0x7f02004c;

    public static final int background_bar_vot_title = 0x7f02004d;

    public static final int background_barre_slideshow = 0x7f02004e;

    public static final int background_bottom_bar = 0x7f02004f;

    public static final int background_direct_shape = 0x7f020050;

    public static final int background_down_direct = 0x7f020051;

    public static final int background_item = 0x7f020052;

    public static final int background_item_focus = 0x7f020053;

    public static final int background_item_selector = 0x7f020054;

    public static final int background_menu_first_item = 0x7f020055;

    public static final int background_multicam = 0x7f020056;

    public static final int background_remaining_time = 0x7f020057;

    public static final int background_round_rect_gray = 0x7f020058;

    public static final int background_top_bar = 0x7f020059;

    public static final int background_tv_chooser_item_not_selected = 0x7f02005a;

    public static final int background_tv_chooser_item_selected = 0x7f02005b;

    public static final int background_tv_chooser_selector = 0x7f02005c;

    public static final int background_up_direct = 0x7f02005d;

    public static final int background_up_direct_nine = 0x7f02005e;

    public static final int backgroundwindow = 0x7f02005f;

    public static final int backhelp = 0x7f020060;

    public static final int backwithtoggle = 0x7f020061;

    public static final int banner_4g_bouygues = 0x7f020062;

    public static final int bar_program_text_background = 0x7f020063;

    public static final int barre_telecharger = 0x7f020064;

    public static final int bbackminisite = 0x7f020065;

    public static final int bbackminisitefocus = 0x7f020066;

    public static final int bbackminisiteselector = 0x7f020067;

    public static final int bg_fondbouygues = 0x7f020068;

    public static final int bg_fondtitre = 0x7f020069;

    public static final int bg_multicam = 0x7f02006a;

    public static final int bg_sous_header = 0x7f02006b;

    public static final int black_box = 0x7f02006c;

    public static final int blink_red_dot_layout_shape = 0x7f02006d;

    public static final int blinking_red_dot = 0x7f02006e;

    public static final int bouton_connect = 0x7f02006f;

    public static final int bt_arrow_droite = 0x7f020070;

    public static final int bt_arrow_gauche = 0x7f020071;

    public static final int bt_dl = 0x7f020072;

    public static final int bt_dl_off = 0x7f020073;

    public static final int bt_ecrire = 0x7f020074;

    public static final int bt_ecrire_pressed = 0x7f020075;

    public static final int bt_ecrire_selector = 0x7f020076;

    public static final int bt_envoyer = 0x7f020077;

    public static final int bt_envoyer_pressed = 0x7f020078;

    public static final int bt_envoyer_selector = 0x7f020079;

    public static final int bt_infos = 0x7f02007a;

    public static final int bt_infos2 = 0x7f02007b;

    public static final int bt_lirevideos = 0x7f02007c;

    public static final int bt_nav_share = 0x7f02007d;

    public static final int bt_non = 0x7f02007e;

    public static final int bt_non_pressed = 0x7f02007f;

    public static final int bt_non_selector = 0x7f020080;

    public static final int bt_ok = 0x7f020081;

    public static final int bt_ok_pressed = 0x7f020082;

    public static final int bt_ok_selector = 0x7f020083;

    public static final int bt_pause = 0x7f020084;

    public static final int bt_pause_dark = 0x7f020085;

    public static final int bt_play = 0x7f020086;

    public static final int bt_play_dark = 0x7f020087;

    public static final int bt_reprendre = 0x7f020088;

    public static final int bt_reprendre_dark = 0x7f020089;

    public static final int bt_stop_dark = 0x7f02008a;

    public static final int bt_supprimer = 0x7f02008b;

    public static final int bt_supprimer_android = 0x7f02008c;

    public static final int bt_supprimer_android_picto = 0x7f02008d;

    public static final int bt_supprimer_swipe = 0x7f02008e;

    public static final int bt_telecharger = 0x7f02008f;

    public static final int bt_telechargervideos = 0x7f020090;

    public static final int btdirect = 0x7f020091;

    public static final int btdirectfocus = 0x7f020092;

    public static final int btn_bg_blue = 0x7f020093;

    public static final int btn_bg_gray = 0x7f020094;

    public static final int btn_blue = 0x7f020095;

    public static final int btn_blue_background = 0x7f020096;

    public static final int btn_blue_pressed = 0x7f020097;

    public static final int btn_blue_selected = 0x7f020098;

    public static final int btn_candidate = 0x7f020099;

    public static final int btn_candidate_background = 0x7f02009a;

    public static final int btn_candidate_pressed = 0x7f02009b;

    public static final int btn_candidate_selected = 0x7f02009c;

    public static final int btn_gray = 0x7f02009d;

    public static final int btn_gray_background = 0x7f02009e;

    public static final int btn_gray_pressed = 0x7f02009f;

    public static final int btn_gray_selected = 0x7f0200a0;

    public static final int btn_red = 0x7f0200a1;

    public static final int btn_red_background = 0x7f0200a2;

    public static final int btn_red_pressed = 0x7f0200a3;

    public static final int btn_red_selected = 0x7f0200a4;

    public static final int btnaide_off = 0x7f0200a5;

    public static final int btnaide_on = 0x7f0200a6;

    public static final int btnretry_off = 0x7f0200a7;

    public static final int btnretry_on = 0x7f0200a8;

    public static final int btnvoir = 0x7f0200a9;

    public static final int btnvoirover = 0x7f0200aa;

    public static final int bubble = 0x7f0200ab;

    public static final int button_all_cams = 0x7f0200ac;

    public static final int button_all_cams_off = 0x7f0200ad;

    public static final int button_back = 0x7f0200ae;

    public static final int button_back_live = 0x7f0200af;

    public static final int button_cdm_composition = 0x7f0200b0;

    public static final int button_cdm_jeu = 0x7f0200b1;

    public static final int button_cdm_stats = 0x7f0200b2;

    public static final int button_close = 0x7f0200b3;

    public static final int button_didact = 0x7f0200b4;

    public static final int button_didact_focus = 0x7f0200b5;

    public static final int button_didact_next = 0x7f0200b6;

    public static final int button_didact_next_focus = 0x7f0200b7;

    public static final int button_didact_next_selector = 0x7f0200b8;

    public static final int button_didact_selector = 0x7f0200b9;

    public static final int button_fullscreen_contract = 0x7f0200ba;

    public static final int button_fullscreen_expand = 0x7f0200bb;

    public static final int button_hd = 0x7f0200bc;

    public static final int button_hd_off = 0x7f0200bd;

    public static final int button_hd_on = 0x7f0200be;

    public static final int button_link = 0x7f0200bf;

    public static final int button_menu = 0x7f0200c0;

    public static final int button_mesvideos_ok = 0x7f0200c1;

    public static final int button_more_contents = 0x7f0200c2;

    public static final int button_morecontents = 0x7f0200c3;

    public static final int button_muted = 0x7f0200c4;

    public static final int button_pause = 0x7f0200c5;

    public static final int button_pause_big = 0x7f0200c6;

    public static final int button_pause_big_highlighted = 0x7f0200c7;

    public static final int button_play = 0x7f0200c8;

    public static final int button_play_action = 0x7f0200c9;

    public static final int button_play_big = 0x7f0200ca;

    public static final int button_play_big_highlighted = 0x7f0200cb;

    public static final int button_playlist = 0x7f0200cc;

    public static final int button_reload = 0x7f0200cd;

    public static final int button_reload_big = 0x7f0200ce;

    public static final int button_reload_big_highlighted = 0x7f0200cf;

    public static final int button_sd = 0x7f0200d0;

    public static final int button_second_stream_placeholder = 0x7f0200d1;

    public static final int button_shape = 0x7f0200d2;

    public static final int button_share = 0x7f0200d3;

    public static final int button_start_over = 0x7f0200d4;

    public static final int button_timeline = 0x7f0200d5;

    public static final int button_timeline_big = 0x7f0200d6;

    public static final int button_volume = 0x7f0200d7;

    public static final int cadre = 0x7f0200d8;

    public static final int cadrefocus = 0x7f0200d9;

    public static final int cadreselector = 0x7f0200da;

    public static final int calendar = 0x7f0200db;

    public static final int cam = 0x7f0200dc;

    public static final int cam_vignette = 0x7f0200dd;

    public static final int cam_vignette_gray = 0x7f0200de;

    public static final int capptain_blank = 0x7f0200df;

    public static final int capptain_close = 0x7f0200e0;

    public static final int capptain_content_title = 0x7f0200e1;

    public static final int center = 0x7f0200e2;

    public static final int check_off = 0x7f0200e3;

    public static final int check_on = 0x7f0200e4;

    public static final int check_see_site = 0x7f0200e5;

    public static final int checkdefault = 0x7f0200e6;

    public static final int checkshapegrey = 0x7f0200e7;

    public static final int checkshapewhite = 0x7f0200e8;

    public static final int chevron = 0x7f0200e9;

    public static final int circle_notif_twitter_blue_shape = 0x7f0200ea;

    public static final int circle_notif_twitter_shape = 0x7f0200eb;

    public static final int circle_twitter_write_msg = 0x7f0200ec;

    public static final int circleblue = 0x7f0200ed;

    public static final int classement = 0x7f0200ee;

    public static final int close = 0x7f0200ef;

    public static final int close_facebook = 0x7f0200f0;

    public static final int close_instant = 0x7f0200f1;

    public static final int close_off = 0x7f0200f2;

    public static final int close_on = 0x7f0200f3;

    public static final int common_signin_btn_icon_dark = 0x7f0200f4;

    public static final int common_signin_btn_icon_disabled_dark = 0x7f0200f5;

    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f0200f6;

    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f0200f7;

    public static final int common_signin_btn_icon_disabled_light = 0x7f0200f8;

    public static final int common_signin_btn_icon_focus_dark = 0x7f0200f9;

    public static final int common_signin_btn_icon_focus_light = 0x7f0200fa;

    public static final int common_signin_btn_icon_light = 0x7f0200fb;

    public static final int common_signin_btn_icon_normal_dark = 0x7f0200fc;

    public static final int common_signin_btn_icon_normal_light = 0x7f0200fd;

    public static final int common_signin_btn_icon_pressed_dark = 0x7f0200fe;

    public static final int common_signin_btn_icon_pressed_light = 0x7f0200ff;

    public static final int common_signin_btn_text_dark = 0x7f020100;

    public static final int common_signin_btn_text_disabled_dark = 0x7f020101;

    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020102;

    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020103;

    public static final int common_signin_btn_text_disabled_light = 0x7f020104;

    public static final int common_signin_btn_text_focus_dark = 0x7f020105;

    public static final int common_signin_btn_text_focus_light = 0x7f020106;

    public static final int common_signin_btn_text_light = 0x7f020107;

    public static final int common_signin_btn_text_normal_dark = 0x7f020108;

    public static final int common_signin_btn_text_normal_light = 0x7f020109;

    public static final int common_signin_btn_text_pressed_dark = 0x7f02010a;

    public static final int common_signin_btn_text_pressed_light = 0x7f02010b;

    public static final int connexion_cell_favoris = 0x7f02010c;

    public static final int connexion_cell_favoris_selected = 0x7f02010d;

    public static final int connexion_cell_favorite_selector = 0x7f02010e;

    public static final int connexion_cell_parameters = 0x7f02010f;

    public static final int connexion_cell_parameters_selected = 0x7f020110;

    public static final int connexion_cell_parameters_selector = 0x7f020111;

    public static final int connexion_cell_vod = 0x7f020112;

    public static final int connexion_cell_vod_selected = 0x7f020113;

    public static final int connexion_vod_selector = 0x7f020114;

    public static final int contacter = 0x7f020115;

    public static final int contacterfocus = 0x7f020116;

    public static final int contacterselector = 0x7f020117;

    public static final int contour = 0x7f020118;

    public static final int contour_pressed = 0x7f020119;

    public static final int default_facebook = 0x7f02011a;

    public static final int default_user_icon = 0x7f02011b;

    public static final int deg = 0x7f02011c;

    public static final int delim_direct = 0x7f02011d;

    public static final int dialog = 0x7f02011e;

    public static final int dialog_background = 0x7f02011f;

    public static final int dialog_facebook = 0x7f020120;

    public static final int dialog_facebook_background = 0x7f020121;

    public static final int didact_header_connection = 0x7f020122;

    public static final int didat_header_connect = 0x7f020123;

    public static final int didat_header_intro = 0x7f020124;

    public static final int direct_resume = 0x7f020125;

    public static final int direct_selector = 0x7f020126;

    public static final int direct_tag = 0x7f020127;

    public static final int dot_focused = 0x7f020128;

    public static final int dot_normal = 0x7f020129;

    public static final int downarrow = 0x7f02012a;

    public static final int drawer_background = 0x7f02012b;

    public static final int editbox_background_normal = 0x7f02012c;

    public static final int facebook_background_button = 0x7f02012d;

    public static final int facebook_r = 0x7f02012e;

    public static final int facebook_refresh = 0x7f02012f;

    public static final int facebook_rfocus = 0x7f020130;

    public static final int fav_header_mini_site = 0x7f020131;

    public static final int fav_header_mini_site_remove = 0x7f020132;

    public static final int favadd = 0x7f020133;

    public static final int favoris_settings = 0x7f020134;

    public static final int favremove = 0x7f020135;

    public static final int favsphvide = 0x7f020136;

    public static final int favtabvide = 0x7f020137;

    public static final int fill_instant = 0x7f020138;

    public static final int fleche_bas = 0x7f020139;

    public static final int fleche_haut = 0x7f02013a;

    public static final int flechedroiteoff = 0x7f02013b;

    public static final int flechedroiteon = 0x7f02013c;

    public static final int flechegaucheoff = 0x7f02013d;

    public static final int flechegaucheon = 0x7f02013e;

    public static final int fond_compte = 0x7f02013f;

    public static final int fond_overlay = 0x7f020140;

    public static final int fond_overlay_petit = 0x7f020141;

    public static final int fondprogramme = 0x7f020142;

    public static final int footer = 0x7f020143;

    public static final int footershapedialog = 0x7f020144;

    public static final int gerer_programmes = 0x7f020145;

    public static final int gray_box = 0x7f020146;

    public static final int group_indicator = 0x7f020147;

    public static final int header = 0x7f020148;

    public static final int header_bt_4g_off = 0x7f020149;

    public static final int header_bt_4g_on = 0x7f02014a;

    public static final int header_bt_dl_off = 0x7f02014b;

    public static final int header_bt_dl_on = 0x7f02014c;

    public static final int header_logo_connect = 0x7f02014d;

    public static final int horloge = 0x7f02014e;

    public static final int ic_action_back = 0x7f02014f;

    public static final int ic_action_camera = 0x7f020150;

    public static final int ic_action_cancel = 0x7f020151;

    public static final int ic_action_forward = 0x7f020152;

    public static final int ic_action_next_item = 0x7f020153;

    public static final int ic_action_previous_item = 0x7f020154;

    public static final int ic_action_refresh = 0x7f020155;

    public static final int ic_article = 0x7f020156;

    public static final int ic_default = 0x7f020157;

    public static final int ic_diapo = 0x7f020158;

    public static final int ic_direct = 0x7f020159;

    public static final int ic_etape_deux = 0x7f02015a;

    public static final int ic_etape_un = 0x7f02015b;

    public static final int ic_facebook = 0x7f02015c;

    public static final int ic_favorites = 0x7f02015d;

    public static final int ic_grid = 0x7f02015e;

    public static final int ic_home = 0x7f02015f;

    public static final int ic_info = 0x7f020160;

    public static final int ic_infographie = 0x7f020161;

    public static final int ic_instant_replay = 0x7f020162;

    public static final int ic_launcher = 0x7f020163;

    public static final int ic_logotf1 = 0x7f020164;

    public static final int ic_media_fullscreen_shrink = 0x7f020165;

    public static final int ic_media_fullscreen_stretch = 0x7f020166;

    public static final int ic_media_pause = 0x7f020167;

    public static final int ic_media_play = 0x7f020168;

    public static final int ic_menu_connect = 0x7f020169;

    public static final int ic_menu_connect_selector = 0x7f02016a;

    public static final int ic_menu_connect_white = 0x7f02016b;

    public static final int ic_menu_connection = 0x7f02016c;

    public static final int ic_menu_connection_black = 0x7f02016d;

    public static final int ic_menu_connection_selector = 0x7f02016e;

    public static final int ic_menu_deconnect = 0x7f02016f;

    public static final int ic_menu_deconnect_selector = 0x7f020170;

    public static final int ic_menu_deconnect_white = 0x7f020171;

    public static final int ic_menu_direct = 0x7f020172;

    public static final int ic_menu_direct_selector = 0x7f020173;

    public static final int ic_menu_direct_white = 0x7f020174;

    public static final int ic_menu_gtv = 0x7f020175;

    public static final int ic_menu_gtv_selector = 0x7f020176;

    public static final int ic_menu_gtv_white = 0x7f020177;

    public static final int ic_menu_home = 0x7f020178;

    public static final int ic_menu_home_selector = 0x7f020179;

    public static final int ic_menu_home_white = 0x7f02017a;

    public static final int ic_menu_info = 0x7f02017b;

    public static final int ic_menu_legals = 0x7f02017c;

    public static final int ic_menu_legals_selector = 0x7f02017d;

    public static final int ic_menu_legals_white = 0x7f02017e;

    public static final int ic_menu_replay = 0x7f02017f;

    public static final int ic_menu_replay_selector = 0x7f020180;

    public static final int ic_menu_replay_white = 0x7f020181;

    public static final int ic_other = 0x7f020182;

    public static final int ic_perso = 0x7f020183;

    public static final int ic_play = 0x7f020184;

    public static final int ic_plusone_medium_off_client = 0x7f020185;

    public static final int ic_plusone_small_off_client = 0x7f020186;

    public static final int ic_plusone_standard_off_client = 0x7f020187;

    public static final int ic_plusone_tall_off_client = 0x7f020188;

    public static final int ic_programs = 0x7f020189;

    public static final int ic_recette = 0x7f02018a;

    public static final int ic_replay = 0x7f02018b;

    public static final int ic_twitter = 0x7f02018c;

    public static final int icon = 0x7f02018d;

    public static final int icon_autres = 0x7f02018e;

    public static final int icon_but = 0x7f02018f;

    public static final int icon_carton_jaune = 0x7f020190;

    public static final int icon_carton_jaune_rouge = 0x7f020191;

    public static final int icon_carton_rouge = 0x7f020192;

    public static final int icon_entrant_sortant = 0x7f020193;

    public static final int icone_article = 0x7f020194;

    public static final int icone_infographie = 0x7f020195;

    public static final int icone_instant_replay = 0x7f020196;

    public static final int icone_photo = 0x7f020197;

    public static final int icone_portrait = 0x7f020198;

    public static final int icone_precedent = 0x7f020199;

    public static final int icone_precedent_focused = 0x7f02019a;

    public static final int icone_precedent_normal = 0x7f02019b;

    public static final int icone_recette = 0x7f02019c;

    public static final int icone_video = 0x7f02019d;

    public static final int iconfriend = 0x7f02019e;

    public static final int iconmess = 0x7f02019f;

    public static final int iconsmall = 0x7f0201a0;

    public static final int img_mail = 0x7f0201a1;

    public static final int indic_back = 0x7f0201a2;

    public static final int info = 0x7f0201a3;

    public static final int info_button = 0x7f0201a4;

    public static final int infopressed = 0x7f0201a5;

    public static final int instant_replay = 0x7f0201a6;

    public static final int interbclose = 0x7f0201a7;

    public static final int interbclosefocus = 0x7f0201a8;

    public static final int interbcloseselector = 0x7f0201a9;

    public static final int ir_placeholder = 0x7f0201aa;

    public static final int item_share = 0x7f0201ab;

    public static final int item_time = 0x7f0201ac;

    public static final int item_widget_connect_background = 0x7f0201ad;

    public static final int item_widget_play_background = 0x7f0201ae;

    public static final int layer_progress = 0x7f0201af;

    public static final int logo_button = 0x7f0201b0;

    public static final int logo_button_focus = 0x7f0201b1;

    public static final int logo_visa = 0x7f0201b2;

    public static final int m_menu = 0x7f0201b3;

    public static final int m_menu_button = 0x7f0201b4;

    public static final int m_menu_focus = 0x7f0201b5;

    public static final int main_menu_arrow_up = 0x7f0201b6;

    public static final int main_menu_arrow_up_null = 0x7f0201b7;

    public static final int main_menu_background = 0x7f0201b8;

    public static final int main_menu_background_replay_sph = 0x7f0201b9;

    public static final int main_menu_btn_bg_pressed = 0x7f0201ba;

    public static final int main_menu_btn_bg_selected = 0x7f0201bb;

    public static final int main_menu_btn_ms_bg_selected = 0x7f0201bc;

    public static final int main_menu_button = 0x7f0201bd;

    public static final int main_menu_button_ms = 0x7f0201be;

    public static final int main_menu_separator = 0x7f0201bf;

    public static final int mask_application = 0x7f0201c0;

    public static final int mask_editotimeline = 0x7f0201c1;

    public static final int menu = 0x7f0201c2;

    public static final int menu_actionbar_background = 0x7f0201c3;

    public static final int menu_button = 0x7f0201c4;

    public static final int menu_connection_background_selector = 0x7f0201c5;

    public static final int menu_focus = 0x7f0201c6;

    public static final int menu_item_background_selector = 0x7f0201c7;

    public static final int mini_site_acceuil = 0x7f0201c8;

    public static final int mini_site_actu = 0x7f0201c9;

    public static final int mini_site_facebook = 0x7f0201ca;

    public static final int mini_site_favoris = 0x7f0201cb;

    public static final int mini_site_logo = 0x7f0201cc;

    public static final int mini_site_photo = 0x7f0201cd;

    public static final int mini_site_tvgridl = 0x7f0201ce;

    public static final int mini_site_video = 0x7f0201cf;

    public static final int mock_pub = 0x7f0201d0;

    public static final int myfriend = 0x7f0201d1;

    public static final int myfriendfocus = 0x7f0201d2;

    public static final int myfriendselector = 0x7f0201d3;

    public static final int mymess = 0x7f0201d4;

    public static final int mymessfocus = 0x7f0201d5;

    public static final int mymessselector = 0x7f0201d6;

    public static final int next_pager = 0x7f0201d7;

    public static final int next_pager_sel = 0x7f0201d8;

    public static final int next_pager_selected = 0x7f0201d9;

    public static final int noswitcher = 0x7f0201da;

    public static final int ok = 0x7f0201db;

    public static final int ombre = 0x7f0201dc;

    public static final int ombre_vignette = 0x7f0201dd;

    public static final int open_instant = 0x7f0201de;

    public static final int page_vide = 0x7f0201df;

    public static final int page_vide_portrait = 0x7f0201e0;

    public static final int pager_next = 0x7f0201e1;

    public static final int pager_previous = 0x7f0201e2;

    public static final int partager = 0x7f0201e3;

    public static final int perso_overlay = 0x7f0201e4;

    public static final int pink_box = 0x7f0201e5;

    public static final int placeholder_coming_soon = 0x7f0201e6;

    public static final int play_grand_clic = 0x7f0201e7;

    public static final int points = 0x7f0201e8;

    public static final int points_off = 0x7f0201e9;

    public static final int points_on = 0x7f0201ea;

    public static final int powered_by_google_dark = 0x7f0201eb;

    public static final int powered_by_google_light = 0x7f0201ec;

    public static final int previous_pager = 0x7f0201ed;

    public static final int previous_pager_sel = 0x7f0201ee;

    public static final int previous_pager_selected = 0x7f0201ef;

    public static final int program_videos_item_background_selector = 0x7f0201f0;

    public static final int progress_background = 0x7f0201f1;

    public static final int promo_4g_bouygues = 0x7f0201f2;

    public static final int recipe_body = 0x7f0201f3;

    public static final int recipe_cat = 0x7f0201f4;

    public static final int recipe_time = 0x7f0201f5;

    public static final int red_background_dl = 0x7f0201f6;

    public static final int red_dot = 0x7f0201f7;

    public static final int see_comment = 0x7f0201f8;

    public static final int seek_thumb = 0x7f0201f9;

    public static final int selector_bar_program_text = 0x7f0201fa;

    public static final int selector_minisite_video = 0x7f0201fb;

    public static final int selectoraide = 0x7f0201fc;

    public static final int selectorbtnaide = 0x7f0201fd;

    public static final int selectorbtnretry = 0x7f0201fe;

    public static final int selectorcheck = 0x7f0201ff;

    public static final int selectorclose = 0x7f020200;

    public static final int selectorflechedroite = 0x7f020201;

    public static final int selectorflechegauche = 0x7f020202;

    public static final int selectortf1item = 0x7f020203;

    public static final int selectorune = 0x7f020204;

    public static final int separateur_overlay = 0x7f020205;

    public static final int separator_background = 0x7f020206;

    public static final int shape_vote_button = 0x7f020207;

    public static final int shape_vote_button_focus = 0x7f020208;

    public static final int share = 0x7f020209;

    public static final int share_all = 0x7f02020a;

    public static final int share_button = 0x7f02020b;

    public static final int share_facebook = 0x7f02020c;

    public static final int share_googleplus = 0x7f02020d;

    public static final int share_twitter = 0x7f02020e;

    public static final int sliding_drawer_button_shape = 0x7f02020f;

    public static final int sliding_drawer_twitter_logo = 0x7f020210;

    public static final int sousnavselected = 0x7f020211;

    public static final int splash = 0x7f020212;

    public static final int staroff = 0x7f020213;

    public static final int staron = 0x7f020214;

    public static final int telecharger = 0x7f020215;

    public static final int telecharger_simple = 0x7f020216;

    public static final int tf1_nine = 0x7f020217;

    public static final int tf1buttonselector = 0x7f020218;

    public static final int tf1default = 0x7f020219;

    public static final int tf1defaultcarre = 0x7f02021a;

    public static final int timeline_bubble = 0x7f02021b;

    public static final int toast_frame_holo = 0x7f02021c;

    public static final int toggle = 0x7f02021d;

    public static final int toggle_focused = 0x7f02021e;

    public static final int toggle_normal = 0x7f02021f;

    public static final int transparent = 0x7f020220;

    public static final int trentetrois = 0x7f020221;

    public static final int tuile_guillemet_debut = 0x7f020222;

    public static final int tuile_guillemet_fin = 0x7f020223;

    public static final int tuto_telechargement = 0x7f020224;

    public static final int tv_grid_gallery_background = 0x7f020225;

    public static final int twitter_connection_button_shape = 0x7f020226;

    public static final int twitter_end_drawable = 0x7f020227;

    public static final int twitter_favoris = 0x7f020228;

    public static final int twitter_favoris_clic = 0x7f020229;

    public static final int twitter_favoris_selector = 0x7f02022a;

    public static final int twitter_header_menu_background = 0x7f02022b;

    public static final int twitter_reply = 0x7f02022c;

    public static final int twitter_reply_clic = 0x7f02022d;

    public static final int twitter_reply_selector = 0x7f02022e;

    public static final int twitter_retweet = 0x7f02022f;

    public static final int twitter_retweet_clic = 0x7f020230;

    public static final int twitter_retweet_selector = 0x7f020231;

    public static final int une_off = 0x7f020232;

    public static final int une_on = 0x7f020233;

    public static final int uparrow = 0x7f020234;

    public static final int vide = 0x7f020235;

    public static final int video_resume = 0x7f020236;

    public static final int videos_empty_selector = 0x7f020237;

    public static final int videos_selector = 0x7f020238;

    public static final int view_contour = 0x7f020239;

    public static final int viewpager_next = 0x7f02023a;

    public static final int viewpager_previous = 0x7f02023b;

    public static final int visa_tutorial = 0x7f02023c;

    public static final int voir_direct = 0x7f02023d;

    public static final int voir_direct_pressed = 0x7f02023e;

    public static final int voir_videos = 0x7f02023f;

    public static final int voir_videos_empty = 0x7f020240;

    public static final int voir_videos_empty_pressed = 0x7f020241;

    public static final int voir_videos_pressed = 0x7f020242;

    public static final int vote_button = 0x7f020243;

    public static final int vote_button_direct = 0x7f020244;

    public static final int vote_button_direct_focus = 0x7f020245;

    public static final int vote_button_direct_selector = 0x7f020246;

    public static final int votemenu = 0x7f020247;

    public static final int waiting_cache = 0x7f020248;

    public static final int waiting_portrait = 0x7f020249;

    public static final int wat_logo = 0x7f02024a;

    public static final int wat_player_arrow_next_playlist = 0x7f02024b;

    public static final int wat_player_arrow_previous_playlist = 0x7f02024c;

    public static final int wat_player_bottom_bar_background = 0x7f02024d;

    public static final int wat_player_controls_background = 0x7f02024e;

    public static final int wat_player_controls_inset = 0x7f02024f;

    public static final int wat_player_duration_background = 0x7f020250;

    public static final int wat_player_match_event_preview_image_background = 0x7f020251;

    public static final int wat_player_multicam_allcams = 0x7f020252;

    public static final int wat_player_multicam_tutorial_progress = 0x7f020253;

    public static final int wat_player_timeline_background = 0x7f020254;

    public static final int wat_player_timeline_buffered_background = 0x7f020255;

    public static final int wat_player_timeline_timeline_background = 0x7f020256;

    public static final int wat_player_top_bar_background = 0x7f020257;

    public static final int white_button = 0x7f020258;

    public static final int write_tweet = 0x7f020259;

    public static final int yesswitcher = 0x7f02025a;
  }

  public static final class id {
    public static final int RText = 0x7f060045;

    public static final int RelativeLayout1 = 0x7f060039;

    public static final int action = 0x7f0600a3;

    public static final int action_bar_direct = 0x7f060029;

    public static final int action_bar_separator = 0x7f06002a;

    public static final int action_settings = 0x7f0602ae;

    public static final int actionbar = 0x7f0600f4;

    public static final int activeOperationTitle = 0x7f060168;

    public static final int activeOperationWebview = 0x7f06013f;

    public static final int adTab = 0x7f060167;

    public static final int adTabIndicator = 0x7f060169;

    public static final int aide = 0x7f06018e;

    public static final int app_legals = 0x7f060138;

    public static final int apptitle1 = 0x7f06014e;

    public static final int apptitle2 = 0x7f060151;

    public static final int apptitle3 = 0x7f060154;

    public static final int apropos = 0x7f060139;

    public static final int arrow = 0x7f060143;

    public static final int arrow_bottom_img = 0x7f060255;

    public static final int arrowupbar = 0x7f0600a0;

    public static final int back = 0x7f060103;

    public static final int banir = 0x7f060115;

    public static final int banniere = 0x7f060042;

    public static final int barFragment = 0x7f06003a;

    public static final int barLeft = 0x7f06006b;

    public static final int barProgramDirectLabel = 0x7f060101;

    public static final int barProgramHomeLabel = 0x7f060100;

    public static final int barProgramIcon = 0x7f060104;

    public static final int barProgramName = 0x7f060105;

    public static final int barProgramNewsLabel = 0x7f060102;

    public static final int barSeparator = 0x7f060037;

    public static final int body = 0x7f0600ae;

    public static final int book_now = 0x7f060012;

    public static final int both = 0x7f060016;

    public static final int bottom = 0x7f0600c7;

    public static final int bottomToTop = 0x7f06002f;

    public static final int bouygues = 0x7f0600d9;

    public static final int btn_cancel = 0x7f0600cf;

    public static final int btn_delete = 0x7f0601d0;

    public static final int btn_download = 0x7f0601c3;

    public static final int btn_edit = 0x7f060081;

    public static final int btn_first = 0x7f0600cd;

    public static final int btn_info = 0x7f0601dd;

    public static final int btn_ok = 0x7f060082;

    public static final int btn_second = 0x7f0600ce;

    public static final int btn_share = 0x7f0601b0;

    public static final int bubble = 0x7f060141;

    public static final int bubble_content = 0x7f060142;

    public static final int button1 = 0x7f060087;

    public static final int button_lyout = 0x7f0601ec;

    public static final int buttondirect = 0x7f060044;

    public static final int buyButton = 0x7f06000c;

    public static final int buy_now = 0x7f060011;

    public static final int buy_with_google = 0x7f060010;

    public static final int buzz = 0x7f06010f;

    public static final int camSurface = 0x7f06018c;

    public static final int cam_img = 0x7f060253;

    public static final int capptain_button_bar = 0x7f0600a1;

    public static final int capptain_notification_area = 0x7f0600a4;

    public static final int capptain_notification_close = 0x7f0600ab;

    public static final int capptain_notification_close_area = 0x7f0600aa;

    public static final int capptain_notification_icon = 0x7f0600a5;

    public static final int capptain_notification_image = 0x7f0600a9;

    public static final int capptain_notification_message = 0x7f0600a8;

    public static final int capptain_notification_overlay = 0x7f0600ac;

    public static final int capptain_notification_text = 0x7f0600a6;

    public static final int capptain_notification_title = 0x7f0600a7;

    public static final int cententrelative = 0x7f060189;

    public static final int cgu = 0x7f060135;

    public static final int check = 0x7f0600b2;

    public static final int checkInAddsRecordWidget = 0x7f06018d;

    public static final int choice = 0x7f06001b;

    public static final int choices = 0x7f0600b0;

    public static final int cimage = 0x7f0601fd;

    public static final int classic = 0x7f060013;

    public static final int clic = 0x7f06013a;

    public static final int click_instant = 0x7f0601df;

    public static final int click_instant_open = 0x7f0601e1;

    public static final int click_instant_replay = 0x7f0601de;

    public static final int close = 0x7f060051;

    public static final int closeinstant_replay = 0x7f0601e0;

    public static final int clu = 0x7f060134;

    public static final int cname = 0x7f0601ff;

    public static final int comment = 0x7f0600bc;

    public static final int comment_field = 0x7f06019a;

    public static final int comment_send = 0x7f060199;

    public static final int connect = 0x7f0600fa;

    public static final int connectDetailsMainView = 0x7f06003b;

    public static final int connectTab = 0x7f06016d;

    public static final int connectTabIndicator = 0x7f06016f;

    public static final int connectTabIndicator2 = 0x7f060170;

    public static final int connectTextEvent = 0x7f06016e;

    public static final int connect_later = 0x7f060108;

    public static final int contacter = 0x7f06009c;

    public static final int container = 0x7f060055;

    public static final int containergridlabel = 0x7f0601e9;

    public static final int containerplayer = 0x7f0601a0;

    public static final int containerplayerfullscreen = 0x7f0601a4;

    public static final int content = 0x7f06003e;

    public static final int contentView = 0x7f060186;

    public static final int content_frame = 0x7f06006d;

    public static final int content_menu = 0x7f0601fc;

    public static final int contentalerte = 0x7f060095;

    public static final int contentclic = 0x7f06019e;

    public static final int contentimagebar = 0x7f06009e;

    public static final int contentplayer = 0x7f06019f;

    public static final int contentrelative = 0x7f060053;

    public static final int contentrelativelayout = 0x7f060064;

    public static final int contenttoadd = 0x7f060193;

    public static final int cookie = 0x7f060137;

    public static final int copyright = 0x7f06009b;

    public static final int core_layout = 0x7f060157;

    public static final int createAccount = 0x7f060176;

    public static final int creditText = 0x7f060114;

    public static final int currentView = 0x7f060036;

    public static final int cvotbutton = 0x7f0601fe;

    public static final int date = 0x7f06013d;

    public static final int day = 0x7f060124;

    public static final int dayNumber = 0x7f060071;

    public static final int dayofWeek = 0x7f060070;

    public static final int debug = 0x7f0600d5;

    public static final int descp_view = 0x7f06027b;

    public static final int description = 0x7f060272;

    public static final int descriptiontext = 0x7f060264;

    public static final int dialog_wait = 0x7f0600d0;

    public static final int diaporama = 0x7f0601a5;

    public static final int direct = 0x7f0600f8;

    public static final int direct_linear = 0x7f0600f6;

    public static final int direct_view = 0x7f06024f;

    public static final int directcontainer = 0x7f060041;

    public static final int directname = 0x7f0600f9;

    public static final int directtext = 0x7f060120;

    public static final int dismiss = 0x7f06001a;

    public static final int dl_Left = 0x7f0601aa;

    public static final int drawer_layout = 0x7f060054;

    public static final int drawertofill = 0x7f060061;

    public static final int duree = 0x7f06013c;

    public static final int eTFWidgetProgrammes = 0x7f060073;

    public static final int eTFWidgetReplay = 0x7f060074;

    public static final int ecrire = 0x7f0600ca;

    public static final int edittext = 0x7f0600bd;

    public static final int end = 0x7f0600db;

    public static final int envoyer = 0x7f0600c4;

    public static final int error = 0x7f060129;

    public static final int error_console = 0x7f0600d2;

    public static final int exit = 0x7f0600a2;

    public static final int expandlview = 0x7f06019c;

    public static final int facebook_child_date = 0x7f060198;

    public static final int facebook_child_img = 0x7f060195;

    public static final int facebook_child_message = 0x7f060197;

    public static final int facebook_child_name = 0x7f060196;

    public static final int fav = 0x7f0601ac;

    public static final int fav_twitter_button = 0x7f060183;

    public static final int feedNumber = 0x7f0601ca;

    public static final int ffwd = 0x7f0601f0;

    public static final int fill_instant = 0x7f0601e4;

    public static final int fillinstant_replay = 0x7f0601e5;

    public static final int filter = 0x7f0601d1;

    public static final int first = 0x7f0601b1;

    public static final int flowtextview = 0x7f060273;

    public static final int footer = 0x7f060187;

    public static final int fragment2 = 0x7f06005b;

    public static final int fragment2real = 0x7f06005f;

    public static final int fragment3 = 0x7f06005c;

    public static final int fragment3real = 0x7f06005d;

    public static final int fragmenttvgrid = 0x7f06005e;

    public static final int frame = 0x7f060091;

    public static final int frameLayout1 = 0x7f06003f;

    public static final int full = 0x7f0600da;

    public static final int fullScreenVideoDetail = 0x7f06003d;

    public static final int fullscreen = 0x7f0601f1;

    public static final int fullscreen_custom_content = 0x7f0600d1;

    public static final int gallery = 0x7f0601c4;

    public static final int gender = 0x7f06012f;

    public static final int gg = 0x7f0600d6;

    public static final int ggg = 0x7f0600d7;

    public static final int grayscale = 0x7f060014;

    public static final int handle = 0x7f0601c7;

    public static final int handlebutton = 0x7f0601c6;

    public static final int handlebuttonTouchable = 0x7f0601c9;

    public static final int header = 0x7f060185;

    public static final int height = 0x7f06002d;

    public static final int help = 0x7f0600b4;

    public static final int heure = 0x7f060046;

    public static final int holo_dark = 0x7f060007;

    public static final int holo_light = 0x7f060008;

    public static final int horizontal = 0x7f060000;

    public static final int hour = 0x7f06012d;

    public static final int hours = 0x7f060123;

    public static final int hybrid = 0x7f060006;

    public static final int ic = 0x7f060116;

    public static final int icon = 0x7f060155;

    public static final int obrerex = 0x7f06009a;

    public static final int image = 0x7f06012b;

    public static final int imagePhotoView = 0x7f0601b2;

    public static final int imageSync = 0x7f060274;

    public static final int imageView = 0x7f060271;

    public static final int imageViewPager = 0x7f060262;

    public static final int imageViewPartenaire = 0x7f060265;

    public static final int imageViewSync = 0x7f060043;

    public static final int imageViewSync1 = 0x7f06014d;

    public static final int imageViewSync2 = 0x7f060150;

    public static final int imageViewSync3 = 0x7f060153;

    public static final int imageViewSync4 = 0x7f060266;

    public static final int imageViewSynclogo = 0x7f060162;

    public static final int imageViewThumbnail = 0x7f06029a;

    public static final int imageViewVideoThumbnail = 0x7f0602a4;

    public static final int imageViewback = 0x7f060190;

    public static final int imageViewopspe = 0x7f0601eb;

    public static final int image_instant = 0x7f0601e7;

    public static final int imagefitfh = 0x7f060109;

    public static final int imagefitfh2 = 0x7f06010a;

    public static final int imageplay = 0x7f06026f;

    public static final int img = 0x7f0601b6;

    public static final int imgProf = 0x7f060269;

    public static final int imgTeam = 0x7f060268;

    public static final int imgTitle = 0x7f060263;

    public static final int img_body = 0x7f06027c;

    public static final int img_category = 0x7f060282;

    public static final int img_progress = 0x7f0601d5;

    public static final int img_progressLeft = 0x7f0601a9;

    public static final int img_progressRight = 0x7f060160;

    public static final int img_recipe_people = 0x7f06026c;

    public static final int img_recipe_time = 0x7f06026a;

    public static final int img_time = 0x7f06027f;

    public static final int inProgressLabel = 0x7f06015b;

    public static final int inProgressLayout = 0x7f06015a;

    public static final int infolog = 0x7f0600bb;

    public static final int ingredients = 0x7f060285;

    public static final int inline = 0x7f060292;

    public static final int inline_layout = 0x7f060291;

    public static final int instantReplay = 0x7f06005a;

    public static final int instantReplayView = 0x7f06010d;

    public static final int instantreplay = 0x7f0601f7;

    public static final int instantreplaylinear = 0x7f0601e6;

    public static final int instantreplayplayerclose = 0x7f060066;

    public static final int instructions = 0x7f060287;

    public static final int inter = 0x7f06004f;

    public static final int item1 = 0x7f06011c;

    public static final int item2 = 0x7f06011d;

    public static final int item3 = 0x7f06011e;

    public static final int item4 = 0x7f06011f;

    public static final int item5 = 0x7f060122;

    public static final int item_footer_img_share = 0x7f060113;

    public static final int item_footer_img_time = 0x7f060145;

    public static final int item_footer_separator = 0x7f060144;

    public static final int item_footer_text_time = 0x7f060146;

    public static final int item_header_picture = 0x7f060147;

    public static final int item_header_separator = 0x7f060149;

    public static final int item_header_title = 0x7f060148;

    public static final int iv_banner_4g = 0x7f0601d7;

    public static final int layoutImg = 0x7f0601b5;

    public static final int layoutImgSplash = 0x7f06004e;

    public static final int layoutInter = 0x7f06004d;

    public static final int layout_4g = 0x7f0601d6;

    public static final int layout_box = 0x7f0601d9;

    public static final int layout_command = 0x7f06007f;

    public static final int layout_content = 0x7f06007e;

    public static final int layout_core = 0x7f06019b;

    public static final int layout_header = 0x7f060117;

    public static final int layout_info = 0x7f0601dc;

    public static final int layout_no_content = 0x7f06007c;

    public static final int layout_progress = 0x7f0601d4;

    public static final int layout_progressLeft = 0x7f0601a7;

    public static final int layout_progressRight = 0x7f06015c;

    public static final int layout_time = 0x7f06026e;

    public static final int layout_video = 0x7f060119;

    public static final int left = 0x7f060018;

    public static final int leftToRight = 0x7f060030;

    public static final int left_drawer = 0x7f060063;

    public static final int left_part = 0x7f060140;

    public static final int line = 0x7f060184;

    public static final int linearLayoutAnnouncementTimeSlot = 0x7f06029d;

    public static final int linearLayoutOpeSpeHeading = 0x7f06018a;

    public static final int linearLayoutProgressBar = 0x7f0602a8;

    public static final int linearLayoutStandardTimeSlot = 0x7f060299;

    public static final int linearLayoutVideoItem = 0x7f0602a3;

    public static final int list = 0x7f060034;

    public static final int listView = 0x7f060126;

    public static final int listViewCategoriesAndVideos = 0x7f06011a;

    public static final int loading_deeplinking_frame = 0x7f06006e;

    public static final int loading_spinner = 0x7f060033;

    public static final int logo = 0x7f060035;

    public static final int mLoadingTextView = 0x7f060088;

    public static final int mProgressBar = 0x7f06011b;

    public static final int mVideoActionsContainer = 0x7f060086;

    public static final int mVideoSurface = 0x7f060085;

    public static final int mVideoSurfaceContainer = 0x7f060084;

    public static final int main = 0x7f0600c5;

    public static final int mainMenuLogoHome = 0x7f06006a;

    public static final int mainView1 = 0x7f06014c;

    public static final int mainView2 = 0x7f06014f;

    public static final int mainView3 = 0x7f060152;

    public static final int main_content = 0x7f0600d3;

    public static final int main_layout = 0x7f0600b5;

    public static final int main_menu_button_4g = 0x7f060028;

    public static final int main_menu_button_check = 0x7f060027;

    public static final int main_menu_button_connect = 0x7f060021;

    public static final int main_menu_button_direct = 0x7f060020;

    public static final int main_menu_button_favorites = 0x7f060026;

    public static final int main_menu_button_games = 0x7f060025;

    public static final int main_menu_button_home = 0x7f06001f;

    public static final int main_menu_button_programs = 0x7f060022;

    public static final int main_menu_button_replay = 0x7f060024;

    public static final int main_menu_button_replay_genders = 0x7f0601ba;

    public static final int main_menu_button_replay_news = 0x7f0601be;

    public static final int main_menu_button_replay_top = 0x7f0601bc;

    public static final int main_menu_button_tvgrid = 0x7f060023;

    public static final int main_menu_container = 0x7f06001c;

    public static final int main_menu_info_conditions = 0x7f06001d;

    public static final int main_menu_logo = 0x7f06001e;

    public static final int maincontent = 0x7f060293;

    public static final int mainroot = 0x7f060290;

    public static final int match_parent = 0x7f06000e;

    public static final int mediacontroller_progress = 0x7f0601f3;

    public static final int mentions = 0x7f060136;

    public static final int mentiontext = 0x7f060090;

    public static final int menu = 0x7f0601f9;

    public static final int menuApplicationsWidget = 0x7f06002b;

    public static final int menuMainApplication = 0x7f0600f3;

    public static final int menu_accueil = 0x7f0600ea;

    public static final int menu_connect = 0x7f0600ed;

    public static final int menu_connected = 0x7f0600e3;

    public static final int menu_connected_favorite = 0x7f0600e9;

    public static final int menu_connected_icon_person = 0x7f0600e4;

    public static final int menu_connected_icon_person_mask = 0x7f0600e5;

    public static final int menu_connected_person = 0x7f0600e6;

    public static final int menu_connected_person_name = 0x7f0600e7;

    public static final int menu_connected_video = 0x7f0600e8;

    public static final int menu_connecting = 0x7f0600e2;

    public static final int menu_connection = 0x7f0600e0;

    public static final int menu_deconnect = 0x7f0600f2;

    public static final int menu_direct = 0x7f0600eb;

    public static final int menu_favorite = 0x7f0600ee;

    public static final int menu_infos = 0x7f0600f1;

    public static final int menu_linear = 0x7f0600ef;

    public static final int menu_not_connected = 0x7f0600e1;

    public static final int menu_pager = 0x7f0600df;

    public static final int menu_replay = 0x7f0600ec;

    public static final int menu_tvgrid = 0x7f0600f0;

    public static final int message = 0x7f0600dc;

    public static final int miniSiteBarMenuAdd = 0x7f0601ae;

    public static final int miniSiteBarMenuRemove = 0x7f0601af;

    public static final int miniSiteMenuButton = 0x7f0601cd;

    public static final int mmbutton = 0x7f060192;

    public static final int mmenu_content = 0x7f060188;

    public static final int mmtitle = 0x7f060191;

    public static final int monochrome = 0x7f060015;

    public static final int multicam_frag = 0x7f060229;

    public static final int multicam_view = 0x7f060250;

    public static final int my_twitter = 0x7f0601fb;

    public static final int name = 0x7f060121;

    public static final int namebuild = 0x7f06009d;

    public static final int navigationBarMiniSite = 0x7f060092;

    public static final int nbVideo = 0x7f06009f;

    public static final int negativeButton = 0x7f0600de;

    public static final int next = 0x7f0600fd;

    public static final int nextname = 0x7f0600fe;

    public static final int nocontent = 0x7f060040;

    public static final int nodata = 0x7f060194;

    public static final int non = 0x7f0600c9;

    public static final int none = 0x7f060002;

    public static final int normal = 0x7f060003;

    public static final int note = 0x7f0600be;

    public static final int now_time = 0x7f0601ea;

    public static final int num_version = 0x7f060099;

    public static final int numbertext = 0x7f060267;

    public static final int ok = 0x7f0600c8;

    public static final int opeSpeCategoriesLayout = 0x7f060156;

    public static final int overlay = 0x7f060060;

    public static final int pager = 0x7f060068;

    public static final int pager_title_strip = 0x7f060072;

    public static final int partage = 0x7f06010e;

    public static final int partagetext = 0x7f060112;

    public static final int pause = 0x7f0601ef;

    public static final int personalityBiography = 0x7f060279;

    public static final int personalityPicture = 0x7f060275;

    public static final int personalityProfession = 0x7f060278;

    public static final int personalityTeamName = 0x7f060277;

    public static final int personalityTitle = 0x7f060276;

    public static final int picture = 0x7f06010c;

    public static final int pimage = 0x7f06008d;

    public static final int placeholder = 0x7f06014a;

    public static final int play = 0x7f06027a;

    public static final int playListProgress = 0x7f060059;

    public static final int player = 0x7f0601f6;

    public static final int playerFragment = 0x7f060056;

    public static final int playerNotDirectResume = 0x7f060058;

    public static final int playerResume = 0x7f060057;

    public static final int player_instant = 0x7f060110;

    public static final int playerinternal = 0x7f06028d;

    public static final int positiveButton = 0x7f0600dd;

    public static final int prev = 0x7f0601ed;

    public static final int production = 0x7f060009;

    public static final int programconnecttitle = 0x7f0600ff;

    public static final int progress = 0x7f060128;

    public static final int progressBar = 0x7f060038;

    public static final int progressBar1 = 0x7f060078;

    public static final int progressBarDirect = 0x7f0600f7;

    public static final int progressBarNext = 0x7f0600fc;

    public static final int progressBarProgramme = 0x7f0600fb;

    public static final int progressLeft = 0x7f0601a8;

    public static final int progressRight = 0x7f06015f;

    public static final int progress_indicator = 0x7f06014b;

    public static final int question = 0x7f06004b;

    public static final int question_title = 0x7f0600af;

    public static final int questions = 0x7f0600ad;

    public static final int questiontext = 0x7f06008e;

    public static final int quickgendersseparator = 0x7f0601bb;

    public static final int quicktopsseparator = 0x7f0601bd;

    public static final int recipe_people = 0x7f06026d;

    public static final int recipe_time = 0x7f06026b;

    public static final int red_dot = 0x7f0601bf;

    public static final int red_dot_text = 0x7f0601c0;

    public static final int rel = 0x7f0600ba;

    public static final int relativeLayout1 = 0x7f060161;

    public static final int relativeLayoutTimeSlotTypeSwitcher = 0x7f060298;

    public static final int replay = 0x7f06006c;

    public static final int replay_container = 0x7f06024e;

    public static final int replay_gender = 0x7f0602a9;

    public static final int replay_news = 0x7f0602ad;

    public static final int replay_top = 0x7f0602ab;

    public static final int replaycontent = 0x7f060075;

    public static final int reply_twitter_button = 0x7f060181;

    public static final int resume = 0x7f0601a2;

    public static final int retry = 0x7f06018f;

    public static final int retweet_twitter_button = 0x7f060182;

    public static final int reveal = 0x7f060019;

    public static final int rew = 0x7f0601ee;

    public static final int right = 0x7f060017;

    public static final int rightToLeft = 0x7f06002e;

    public static final int root = 0x7f060065;

    public static final int root_instant = 0x7f0601e2;

    public static final int s1 = 0x7f0600bf;

    public static final int s2 = 0x7f0600c0;

    public static final int s3 = 0x7f0600c1;

    public static final int s4 = 0x7f0600c2;

    public static final int s5 = 0x7f0600c3;

    public static final int sandbox = 0x7f06000a;

    public static final int satellite = 0x7f060004;

    public static final int scroll = 0x7f060093;

    public static final int scrollView1 = 0x7f0600d4;

    public static final int scroller = 0x7f0601b9;

    public static final int scrollroot = 0x7f06028f;

    public static final int second = 0x7f0601b4;

    public static final int secondaryVideoTitle = 0x7f06015e;

    public static final int secondtitle = 0x7f06013b;

    public static final int select = 0x7f060118;

    public static final int selectgender = 0x7f060076;

    public static final int selectgenderitem = 0x7f0601c2;

    public static final int selectionDetails = 0x7f06000d;

    public static final int sep1 = 0x7f0602aa;

    public static final int sep2 = 0x7f0602ac;

    public static final int separator = 0x7f06012e;

    public static final int separator_border = 0x7f0601c8;

    public static final int sepplayer = 0x7f060111;

    public static final int share = 0x7f060297;

    public static final int shareButton = 0x7f060106;

    public static final int shareLayout = 0x7f060295;

    public static final int shareSeparator = 0x7f06003c;

    public static final int sharetext = 0x7f060296;

    public static final int shinyProgressBar = 0x7f060067;

    public static final int shorttitle = 0x7f060130;

    public static final int slidesContainer = 0x7f06028a;

    public static final int slideshow = 0x7f060052;

    public static final int slideshowSubtitle = 0x7f060289;

    public static final int slideshowTitle = 0x7f060288;

    public static final int source = 0x7f0601a3;

    public static final int ssubtitle = 0x7f0601d3;

    public static final int stext = 0x7f0601b3;

    public static final int sticky = 0x7f060107;

    public static final int stitle = 0x7f0601d2;

    public static final int stream_view = 0x7f060254;

    public static final int strict_sandbox = 0x7f06000b;

    public static final int tabbarLayout = 0x7f060166;

    public static final int tabletOpeSpeHomeFragmentContainer = 0x7f060062;

    public static final int terrain = 0x7f060005;

    public static final int text = 0x7f060049;

    public static final int text1 = 0x7f06018b;

    public static final int textView1 = 0x7f06013e;

    public static final int textViewAnnouncementHour = 0x7f0602a2;

    public static final int textViewAnnouncementHourPrefix = 0x7f0602a0;

    public static final int textViewAnnouncementPrefix = 0x7f06029e;

    public static final int textViewAnnouncementSpacer = 0x7f0602a1;

    public static final int textViewAnnouncementTitle = 0x7f06029f;

    public static final int textViewDurationOverlay = 0x7f0602a5;

    public static final int textViewPlaylistNumber = 0x7f0602a6;

    public static final int textViewShowcaseTitle = 0x7f0602a7;

    public static final int textViewStatusOverlay = 0x7f06029b;

    public static final int textViewTitle = 0x7f06029c;

    public static final int text_instant = 0x7f0601e8;

    public static final int text_layout = 0x7f0600b6;

    public static final int text_layout_core = 0x7f0600b9;

    public static final int text_layout_picture = 0x7f0600b7;

    public static final int text_layout_title = 0x7f0600b8;

    public static final int textauth = 0x7f060096;

    public static final int textbutton = 0x7f060164;

    public static final int textitem = 0x7f060097;

    public static final int textstitle = 0x7f060163;

    public static final int texttitle = 0x7f060165;

    public static final int thumbText = 0x7f060159;

    public static final int time = 0x7f0601f4;

    public static final int time_current = 0x7f0601f2;

    public static final int timetext = 0x7f060270;

    public static final int title = 0x7f060048;

    public static final int titleBarMiniSite = 0x7f0601a6;

    public static final int titleminisite = 0x7f0601ad;

    public static final int titles = 0x7f06012c;

    public static final int toast_layout_root = 0x7f0601ce;

    public static final int toasterLabel = 0x7f0601cf;

    public static final int toggle = 0x7f060069;

    public static final int toggle2 = 0x7f0600f5;

    public static final int top = 0x7f0600c6;

    public static final int topPanel = 0x7f0601c5;

    public static final int topToBottom = 0x7f060031;

    public static final int top_container = 0x7f0601e3;

    public static final int top_separator = 0x7f060252;

    public static final int top_tweet = 0x7f0601fa;

    public static final int topbar = 0x7f0600b1;

    public static final int toptype = 0x7f0601c1;

    public static final int ttitle = 0x7f0601cc;

    public static final int tv_content = 0x7f0600cc;

    public static final int tv_label = 0x7f0601da;

    public static final int tv_no_video = 0x7f06007d;

    public static final int tv_pub = 0x7f06007a;

    public static final int tv_read_all = 0x7f060080;

    public static final int tv_size = 0x7f0601db;

    public static final int tv_status = 0x7f0601d8;

    public static final int tv_title_storage = 0x7f0600cb;

    public static final int tvgrid = 0x7f0601ab;

    public static final int tweetContent = 0x7f060178;

    public static final int tweet_display_photo = 0x7f06017f;

    public static final int tweet_last_post = 0x7f06017b;

    public static final int tweet_msg = 0x7f06017c;

    public static final int tweet_open = 0x7f060180;

    public static final int tweet_photo_container = 0x7f06017e;

    public static final int tweet_retweet = 0x7f06017d;

    public static final int twitterConnection = 0x7f060175;

    public static final int twitterHeaderWidget = 0x7f060125;

    public static final int twitterLabel = 0x7f060172;

    public static final int twitterTab = 0x7f060171;

    public static final int twitterTabBadger = 0x7f060173;

    public static final int twitterTabIndicator = 0x7f060174;

    public static final int twitter_fragment = 0x7f0601cb;

    public static final int txt_descp_body = 0x7f06027e;

    public static final int txt_descp_category = 0x7f060283;

    public static final int txt_descp_time = 0x7f060281;

    public static final int txt_ing = 0x7f060284;

    public static final int txt_ins = 0x7f060286;

    public static final int txt_title_body = 0x7f06027d;

    public static final int txt_title_time = 0x7f060280;

    public static final int type = 0x7f060047;

    public static final int une = 0x7f0600b3;

    public static final int user_name = 0x7f060179;

    public static final int user_picture = 0x7f060177;

    public static final int user_twitter_id = 0x7f06017a;

    public static final int vertical = 0x7f060001;

    public static final int videoDescp = 0x7f06028e;

    public static final int videoImage = 0x7f060158;

    public static final int videoPlayer = 0x7f06028c;

    public static final int videoTitle = 0x7f06015d;

    public static final int videoView = 0x7f0601f5;

    public static final int video_container = 0x7f060083;

    public static final int videosTab = 0x7f06016a;

    public static final int videosTabIndicator = 0x7f06016c;

    public static final int videosTextEvent = 0x7f06016b;

    public static final int videostatusview = 0x7f0601a1;

    public static final int videoview = 0x7f060079;

    public static final int viewContent = 0x7f06019d;

    public static final int viewTabletPlayer = 0x7f06028b;

    public static final int viewdirect = 0x7f060131;

    public static final int viewoverlay = 0x7f06007b;

    public static final int viewvideos = 0x7f060132;

    public static final int visa_logo = 0x7f060251;

    public static final int vod = 0x7f0600d8;

    public static final int vote = 0x7f06004a;

    public static final int vote_button = 0x7f06004c;

    public static final int voterback = 0x7f06008b;

    public static final int votermention = 0x7f06008f;

    public static final int voterquestion = 0x7f06008c;

    public static final int votertitle = 0x7f06008a;

    public static final int votertitlebar = 0x7f060089;

    public static final int votkeycandidateid = 0x7f060032;

    public static final int wat_player_actions_duration = 0x7f06022f;

    public static final int wat_player_actions_duration_played = 0x7f060215;

    public static final int wat_player_actions_duration_to_play = 0x7f060216;

    public static final int wat_player_actions_play = 0x7f060220;

    public static final int wat_player_actions_poster = 0x7f060202;

    public static final int wat_player_actions_share_all = 0x7f060231;

    public static final int wat_player_actions_share_facebook = 0x7f060233;

    public static final int wat_player_actions_share_googleplus = 0x7f060234;

    public static final int wat_player_actions_share_twitter = 0x7f060232;

    public static final int wat_player_actions_sharer = 0x7f060230;

    public static final int wat_player_actions_title = 0x7f06022e;

    public static final int wat_player_actions_title_background = 0x7f06022d;

    public static final int wat_player_back_live = 0x7f060227;

    public static final int wat_player_bottom_bar = 0x7f060204;

    public static final int wat_player_close_button = 0x7f06020f;

    public static final int wat_player_close_button_container = 0x7f06020e;

    public static final int wat_player_controls_fullscreen = 0x7f060211;

    public static final int wat_player_controls_fullscreen_container = 0x7f060210;

    public static final int wat_player_controls_label = 0x7f060214;

    public static final int wat_player_error = 0x7f060222;

    public static final int wat_player_event_title = 0x7f06021d;

    public static final int wat_player_instant_replay = 0x7f06022a;

    public static final int wat_player_instant_replay_button_level = 0x7f060237;

    public static final int wat_player_instant_replay_button_text = 0x7f060238;

    public static final int wat_player_instant_replay_sync_bar = 0x7f060235;

    public static final int wat_player_instant_replay_sync_button = 0x7f060236;

    public static final int wat_player_label_separator = 0x7f060261;

    public static final int wat_player_main_view = 0x7f060200;

    public static final int wat_player_match_event_preview = 0x7f06021b;

    public static final int wat_player_match_event_preview_image = 0x7f060239;

    public static final int wat_player_match_event_preview_play_button = 0x7f06023a;

    public static final int wat_player_match_event_preview_time = 0x7f06023c;

    public static final int wat_player_match_event_preview_title = 0x7f06023b;

    public static final int wat_player_menu_advertising_back = 0x7f0602af;

    public static final int wat_player_menu_advertising_forward = 0x7f0602b0;

    public static final int wat_player_menu_advertising_refresh = 0x7f0602b1;

    public static final int wat_player_multicam_allcams = 0x7f06024d;

    public static final int wat_player_multicam_background = 0x7f060245;

    public static final int wat_player_multicam_fragment_centerer = 0x7f060246;

    public static final int wat_player_multicam_list = 0x7f06023d;

    public static final int wat_player_multicam_thumbnail_1 = 0x7f060247;

    public static final int wat_player_multicam_thumbnail_2 = 0x7f060248;

    public static final int wat_player_multicam_thumbnail_3 = 0x7f060249;

    public static final int wat_player_multicam_thumbnail_4 = 0x7f06024a;

    public static final int wat_player_multicam_thumbnail_5 = 0x7f06024b;

    public static final int wat_player_multicam_thumbnail_6 = 0x7f06024c;

    public static final int wat_player_multicam_thumbnail_camera_index = 0x7f060242;

    public static final int wat_player_multicam_thumbnail_direct = 0x7f060241;

    public static final int wat_player_multicam_thumbnail_image = 0x7f060240;

    public static final int wat_player_multicam_thumbnail_time = 0x7f060244;

    public static final int wat_player_multicam_thumbnail_title = 0x7f060243;

    public static final int wat_player_multicam_titlebar = 0x7f06023f;

    public static final int wat_player_multicam_tutorial = 0x7f06023e;

    public static final int wat_player_multicam_tutorial_background = 0x7f060256;

    public static final int wat_player_multicam_tutorial_counter = 0x7f060258;

    public static final int wat_player_multicam_tutorial_progress = 0x7f060257;

    public static final int wat_player_overlay = 0x7f060224;

    public static final int wat_player_overlay_close = 0x7f060225;

    public static final int wat_player_playlist_cell_duration = 0x7f06025b;

    public static final int wat_player_playlist_cell_poster = 0x7f060259;

    public static final int wat_player_playlist_cell_state = 0x7f06025a;

    public static final int wat_player_playlist_cell_title = 0x7f06025c;

    public static final int wat_player_playlist_coming_soon = 0x7f06020b;

    public static final int wat_player_playlist_coming_soon_img = 0x7f06020c;

    public static final int wat_player_playlist_coming_soon_text = 0x7f06020d;

    public static final int wat_player_playlist_header_separator = 0x7f06025f;

    public static final int wat_player_playlist_header_title = 0x7f06025d;

    public static final int wat_player_playlist_header_videos_count = 0x7f06025e;

    public static final int wat_player_playlist_next_button = 0x7f060209;

    public static final int wat_player_playlist_preview_arrow = 0x7f060207;

    public static final int wat_player_playlist_preview_button = 0x7f060205;

    public static final int wat_player_playlist_preview_horizontal = 0x7f060208;

    public static final int wat_player_playlist_preview_text = 0x7f060206;

    public static final int wat_player_playlist_preview_vertical = 0x7f06022c;

    public static final int wat_player_playlist_previous_button = 0x7f06020a;

    public static final int wat_player_playlist_size = 0x7f060260;

    public static final int wat_player_playlist_vertical_header = 0x7f06022b;

    public static final int wat_player_progress = 0x7f060221;

    public static final int wat_player_second_stream = 0x7f060228;

    public static final int wat_player_share_button = 0x7f060213;

    public static final int wat_player_share_button_container = 0x7f060212;

    public static final int wat_player_skip = 0x7f060223;

    public static final int wat_player_start_over_4g = 0x7f060226;

    public static final int wat_player_timeline = 0x7f060217;

    public static final int wat_player_timeline_above_view = 0x7f06021e;

    public static final int wat_player_timeline_buffered = 0x7f060218;

    public static final int wat_player_timeline_button = 0x7f06021f;

    public static final int wat_player_timeline_nextad = 0x7f06021a;

    public static final int wat_player_timeline_seekzone = 0x7f06021c;

    public static final int wat_player_timeline_timeline = 0x7f060219;

    public static final int wat_player_top_bar = 0x7f060203;

    public static final int wat_player_video_view = 0x7f060201;

    public static final int web = 0x7f06010b;

    public static final int webView = 0x7f060127;

    public static final int webViewContainer = 0x7f06012a;

    public static final int webViewInter = 0x7f060050;

    public static final int webViewSimple = 0x7f0601b7;

    public static final int webroot = 0x7f060294;

    public static final int webview = 0x7f0601b8;

    public static final int webviewOAuth = 0x7f06006f;

    public static final int webviewsplash = 0x7f060077;

    public static final int width = 0x7f06002c;

    public static final int wrap_content = 0x7f06000f;

    public static final int write_tweet = 0x7f0601f8;

    public static final int yesNoButton = 0x7f060094;

    public static final int yesNoButtonitem = 0x7f060098;

    public static final int zonebutton = 0x7f060133;
  }

  public static final class integer {
    public static final int google_play_services_version = 0x7f0b0000;
  }

  public static final class layout {
    public static final int actionbar_indeterminate_progress = 0x7f030000;

    public static final int activity_application = 0x7f030001;

    public static final int activity_confidence_zone = 0x7f030002;

    public static final int activity_connect_details = 0x7f030003;

    public static final int activity_didact = 0x7f030004;

    public static final int activity_direct_page = 0x7f030005;

    public static final int activity_favorites_page = 0x7f030006;

    public static final int activity_home_page = 0x7f030007;

    public static final int activity_main = 0x7f030008;

    public static final int activity_main_sph = 0x7f030009;

    public static final int activity_navigation = 0x7f03000a;

    public static final int activity_oauth = 0x7f03000b;

    public static final int activity_opespe_home = 0x7f03000c;

    public static final int activity_program_grilletv_chooser_bar_item = 0x7f03000d;

    public static final int activity_program_grilletv_item_fragment = 0x7f03000e;

    public static final int activity_program_grilletv_page = 0x7f03000f;

    public static final int activity_program_list_page = 0x7f030010;

    public static final int activity_program_news = 0x7f030011;

    public static final int activity_program_photo = 0x7f030012;

    public static final int activity_replay_favorites = 0x7f030013;

    public static final int activity_replay_gender = 0x7f030014;

    public static final int activity_replay_page = 0x7f030015;

    public static final int activity_replay_programmesbytop = 0x7f030016;

    public static final int activity_replay_top = 0x7f030017;

    public static final int activity_splash_page = 0x7f030018;

    public static final int activity_video = 0x7f030019;

    public static final int activity_video_download = 0x7f03001a;

    public static final int activity_video_live = 0x7f03001b;

    public static final int activity_voter_page = 0x7f03001c;

    public static final int activity_waiting = 0x7f03001d;

    public static final int activity_webview = 0x7f03001e;

    public static final int alerte = 0x7f03001f;

    public static final int alerte_item = 0x7f030020;

    public static final int apropos = 0x7f030021;

    public static final int border_layout_loading = 0x7f030022;

    public static final int buttonbar4g = 0x7f030023;

    public static final int capptain_button_bar = 0x7f030024;

    public static final int capptain_content_title = 0x7f030025;

    public static final int capptain_notification_area = 0x7f030026;

    public static final int capptain_notification_overlay = 0x7f030027;

    public static final int capptain_notification_system = 0x7f030028;

    public static final int capptain_poll = 0x7f030029;

    public static final int capptain_poll_choice = 0x7f03002a;

    public static final int capptain_poll_question = 0x7f03002b;

    public static final int capptain_text_announcement = 0x7f03002c;

    public static final int capptain_web_announcement = 0x7f03002d;

    public static final int checkhelplayout = 0x7f03002e;

    public static final int checkpager = 0x7f03002f;

    public static final int checktopbar = 0x7f030030;

    public static final int checkune = 0x7f030031;

    public static final int checkunelayout = 0x7f030032;

    public static final int checkunelayoutitem = 0x7f030033;

    public static final int contacteznous = 0x7f030034;

    public static final int contacteznousmail = 0x7f030035;

    public static final int custom_4g_transluscent_dialog = 0x7f030036;

    public static final int custom_4g_transluscent_dialog_storage = 0x7f030037;

    public static final int custom_dialog_wait = 0x7f030038;

    public static final int custom_screen = 0x7f030039;

    public static final int debug_gg = 0x7f03003a;

    public static final int dialog = 0x7f03003b;

    public static final int drawer_layout = 0x7f03003c;

    public static final int fragment_bar = 0x7f03003d;

    public static final int fragment_bar_programs = 0x7f03003e;

    public static final int fragment_bar_sph = 0x7f03003f;

    public static final int fragment_connect_list = 0x7f030040;

    public static final int fragment_connect_list_sph = 0x7f030041;

    public static final int fragment_detail = 0x7f030042;

    public static final int fragment_didact_connect = 0x7f030043;

    public static final int fragment_didact_connexion = 0x7f030044;

    public static final int fragment_didact_welcome = 0x7f030045;

    public static final int fragment_fifth_coach = 0x7f030046;

    public static final int fragment_instant_replay = 0x7f030047;

    public static final int fragment_opespe_home = 0x7f030048;

    public static final int fragment_program_videos = 0x7f030049;

    public static final int fragment_tv_grid = 0x7f03004a;

    public static final int fragment_tv_grid_direct = 0x7f03004b;

    public static final int fragment_tv_grid_program = 0x7f03004c;

    public static final int fragment_tvgrid_item = 0x7f03004d;

    public static final int fragment_tvgrid_item_program = 0x7f03004e;

    public static final int fragment_twitter_feeds = 0x7f03004f;

    public static final int fragment_twitter_list_sph = 0x7f030050;

    public static final int fragment_webview = 0x7f030051;

    public static final int fragment_webview_player = 0x7f030052;

    public static final int grilletvlistitem = 0x7f030053;

    public static final int i = 0x7f030054;

    public static final int imagephotoview = 0x7f030055;

    public static final int item_acceuil_mini_site = 0x7f030056;

    public static final int item_active_operation = 0x7f030057;

    public static final int item_actu_homepage = 0x7f030058;

    public static final int item_connect_list_footer = 0x7f030059;

    public static final int item_connect_widget_footer = 0x7f03005a;

    public static final int item_connect_widget_header = 0x7f03005b;

    public static final int item_header = 0x7f03005c;

    public static final int item_loading = 0x7f03005d;

    public static final int item_menu_program = 0x7f03005e;

    public static final int item_nav_drawer = 0x7f03005f;

    public static final int item_opespe_category_list = 0x7f030060;

    public static final int item_opespe_videos = 0x7f030061;

    public static final int item_program_videos_separator_sph = 0x7f030062;

    public static final int item_program_videos_sph = 0x7f030063;

    public static final int item_slideshow = 0x7f030064;

    public static final int item_slideshow_menu = 0x7f030065;

    public static final int item_tabbar = 0x7f030066;

    public static final int item_twitter_connection = 0x7f030067;

    public static final int item_twitter_feed = 0x7f030068;

    public static final int item_widget_connect = 0x7f030069;

    public static final int lastchancelistitem = 0x7f03006a;

    public static final int layout_item_dialog = 0x7f03006b;

    public static final int layout_opespe_heading = 0x7f03006c;

    public static final int list_item = 0x7f03006d;

    public static final int main = 0x7f03006e;

    public static final int main_menu_bar = 0x7f03006f;

    public static final int main_menu_bar_home = 0x7f030070;

    public static final int main_menu_bar_replay = 0x7f030071;

    public static final int mini_site_acceuil = 0x7f030072;

    public static final int mini_site_actu = 0x7f030073;

    public static final int mini_site_facebook_comment = 0x7f030074;

    public static final int mini_site_facebook_dialog_comment = 0x7f030075;

    public static final int mini_site_facebook_dialog_comment_footer = 0x7f030076;

    public static final int mini_site_facebook_dialog_comment_header = 0x7f030077;

    public static final int mini_site_facebook_page = 0x7f030078;

    public static final int mini_site_resume_video = 0x7f030079;

    public static final int mini_site_video = 0x7f03007a;

    public static final int minisite_voting_header_page = 0x7f03007b;

    public static final int minisite_voting_page = 0x7f03007c;

    public static final int minisitediapopage = 0x7f03007d;

    public static final int minisitevideolistepage = 0x7f03007e;

    public static final int minisitevideolistepageitem = 0x7f03007f;

    public static final int mmenu_content = 0x7f030080;

    public static final int navigationbarminisite = 0x7f030081;

    public static final int programmelistitem = 0x7f030082;

    public static final int progresslayout = 0x7f030083;

    public static final int pub_sfr = 0x7f030084;

    public static final int pubpage = 0x7f030085;

    public static final int quick_action_replay = 0x7f030086;

    public static final int red_dot_text_layout = 0x7f030087;

    public static final int replaytoplistitem = 0x7f030088;

    public static final int selectgenderitem = 0x7f030089;

    public static final int separator_list_item = 0x7f03008a;

    public static final int separator_video_list_item = 0x7f03008b;

    public static final int slideshow = 0x7f03008c;

    public static final int sliding_drawer_custom = 0x7f03008d;

    public static final int tf1viewpager = 0x7f03008e;

    public static final int thumbnail_view = 0x7f03008f;

    public static final int titlebarminisite = 0x7f030090;

    public static final int toaster = 0x7f030091;

    public static final int video_dowload_list_item = 0x7f030092;

    public static final int video_loading_progress = 0x7f030093;

    public static final int view_download_status = 0x7f030094;

    public static final int view_instant_replay = 0x7f030095;

    public static final int view_media_controller = 0x7f030096;

    public static final int view_player = 0x7f030097;

    public static final int view_player_manager = 0x7f030098;

    public static final int view_player_sph = 0x7f030099;

    public static final int view_twitter_ended = 0x7f03009a;

    public static final int view_twitter_header = 0x7f03009b;

    public static final int view_video_loading_progress = 0x7f03009c;

    public static final int votcandidatelistitem = 0x7f03009d;

    public static final int wat_player = 0x7f03009e;

    public static final int wat_player_actions = 0x7f03009f;

    public static final int wat_player_instant_replay = 0x7f0300a0;

    public static final int wat_player_list_item_2_inverse = 0x7f0300a1;

    public static final int wat_player_match_event_preview = 0x7f0300a2;

    public static final int wat_player_multicam_fragment = 0x7f0300a3;

    public static final int wat_player_multicam_fragment_thumbnail = 0x7f0300a4;

    public static final int wat_player_multicam_list = 0x7f0300a5;

    public static final int wat_player_multicam_titlebar = 0x7f0300a6;

    public static final int wat_player_multicam_tutorial = 0x7f0300a7;

    public static final int wat_player_playlist_cell_horizontal = 0x7f0300a8;

    public static final int wat_player_playlist_cell_vertical = 0x7f0300a9;

    public static final int wat_player_playlist_header = 0x7f0300aa;

    public static final int wat_player_playlist_titlebar = 0x7f0300ab;

    public static final int wat_player_timeline_separator = 0x7f0300ac;

    public static final int webplayer = 0x7f0300ad;

    public static final int webview_custom_screen = 0x7f0300ae;

    public static final int widget_item_connect_article = 0x7f0300af;

    public static final int widget_item_connect_article_ext = 0x7f0300b0;

    public static final int widget_item_connect_diapo = 0x7f0300b1;

    public static final int widget_item_connect_facebook = 0x7f0300b2;

    public static final int widget_item_connect_info = 0x7f0300b3;

    public static final int widget_item_connect_other = 0x7f0300b4;

    public static final int widget_item_connect_perso = 0x7f0300b5;

    public static final int widget_item_connect_recipe = 0x7f0300b6;

    public static final int widget_item_connect_video = 0x7f0300b7;

    public static final int widget_item_detail_connect_article = 0x7f0300b8;

    public static final int widget_item_detail_connect_infography = 0x7f0300b9;

    public static final int widget_item_detail_connect_personality = 0x7f0300ba;

    public static final int widget_item_detail_connect_recipe = 0x7f0300bb;

    public static final int widget_item_detail_connect_slideshow = 0x7f0300bc;

    public static final int widget_item_detail_connect_video = 0x7f0300bd;

    public static final int widget_item_detail_connect_widget = 0x7f0300be;

    public static final int widget_item_opespe_timeslot = 0x7f0300bf;

    public static final int widget_item_opespe_video = 0x7f0300c0;

    public static final int widget_replay = 0x7f0300c1;
  }

  public static final class menu {
    public static final int main = 0x7f0e0000;

    public static final int menu_advertising = 0x7f0e0001;
  }

  public static final class raw {
    public static final int asl_20_full = 0x7f050000;

    public static final int asl_20_summary = 0x7f050001;

    public static final int bsd3_full = 0x7f050002;

    public static final int bsd3_summary = 0x7f050003;

    public static final int isc_full = 0x7f050004;

    public static final int isc_summary = 0x7f050005;

    public static final int mit_full = 0x7f050006;

    public static final int mit_summary = 0x7f050007;

    public static final int notices = 0x7f050008;
  }

  public static final class string {
    public static final int AD_Banniere = 0x7f09006a;

    public static final int AD_FullScreen = 0x7f09006c;

    public static final int AD_OPSP = 0x7f09006b;

    public static final int AD_SFR_PID = 0x7f09007a;

    public static final int AD_ServerURLandroidsph = 0x7f090069;

    public static final int AD_ServerURLandroidtab = 0x7f090068;

    public static final int AD_ServerURLipad = 0x7f090066;

    public static final int AD_ServerURLiphone = 0x7f090067;

    public static final int AD_TagDIRECT = 0x7f09006f;

    public static final int AD_TagESPACECONFIANCE = 0x7f090072;

    public static final int AD_TagFAVORIS = 0x7f090074;

    public static final int AD_TagHOME_INTERSTITIEL = 0x7f09006e;

    public static final int AD_TagJEUX = 0x7f090079;

    public static final int AD_TagMINI_SITE_EMPTY = 0x7f090075;

    public static final int AD_TagMINI_SITE_VIDEO_EMPTY = 0x7f090076;

    public static final int AD_TagPROGRAMMES_GRILLETV = 0x7f090070;

    public static final int AD_TagPROGRAMMES_HOME = 0x7f090071;

    public static final int AD_TagREPLAY = 0x7f090073;

    public static final int AD_TagREPLAY_NOVELTY = 0x7f090078;

    public static final int AD_TagREPLAY_TOP = 0x7f090077;

    public static final int AD_interstitielDuration = 0x7f09006d;

    public static final int Activate_Application = 0x7f0900b0;

    public static final int Activate_Authentification = 0x7f0900af;

    public static final int Activate_CheckinAd = 0x7f0900a7;

    public static final int Activate_CornerOPESPE = 0x7f0900a5;

    public static final int Activate_Didactitiel = 0x7f0900ae;

    public static final int Activate_Direct = 0x7f09009b;

    public static final int Activate_Favoris = 0x7f09009d;

    public static final int Activate_GrilleTV = 0x7f09009a;

    public static final int Activate_Jeux = 0x7f09009c;

    public static final int Activate_Pub = 0x7f0900ac;

    public static final int Activate_SFRPub = 0x7f0900ad;

    public static final int Activate_Strike = 0x7f09009e;

    public static final int Activate_SubNavBarForGenres = 0x7f0900a4;

    public static final int Activate_Voting = 0x7f0900a6;

    public static final int CapptainAppIdentifier_iPad = 0x7f09016c;

    public static final int CapptainAppIdentifier_iPhone = 0x7f09016e;

    public static final int CapptainApp_iPad = 0x7f09016b;

    public static final int CapptainApp_iPhone = 0x7f09016d;

    public static final int CheckinAd_Key = 0x7f0900a8;

    public static final int FacebookAppID = 0x7f0900a9;

    public static final int FacebookDefaultUrl = 0x7f0900ab;

    public static final int FacebookSecretKey = 0x7f0900aa;

    public static final int Strike_Log = 0x7f0900a3;

    public static final int Strike_PayloadKey = 0x7f0900a2;

    public static final int Strike_TimestampKey = 0x7f0900a0;

    public static final int Strike_TimestampLoop = 0x7f0900a1;

    public static final int Strike_licence = 0x7f09009f;

    public static final int TagAPropos = 0x7f090188;

    public static final int TagCheckinAdAide = 0x7f090199;

    public static final int TagCheckinAdCampagnes = 0x7f090198;

    public static final int TagCheckinAdCheck = 0x7f090197;

    public static final int TagDirect = 0x7f09017d;

    public static final int TagDirectFlux = 0x7f09017f;

    public static final int TagDirectHome = 0x7f09017e;

    public static final int TagFavoris = 0x7f090183;

    public static final int TagHome = 0x7f09017c;

    public static final int TagIntersticiel = 0x7f090179;

    public static final int TagJeuxDetail = 0x7f090182;

    public static final int TagJeuxHome = 0x7f090181;

    public static final int TagMentionsLegales = 0x7f090184;

    public static final int TagMesVideos = 0x7f09019a;

    public static final int TagMiniSiteProgrammesHome = 0x7f09018b;

    public static final int TagMiniSiteProgrammesReplay = 0x7f09018c;

    public static final int TagMiniSiteProgrammesReplayPlayer = 0x7f09018d;

    public static final int TagMiniSiteProgrammesReplayResume = 0x7f09018e;

    public static final int TagMiniSiteVoting = 0x7f09018f;

    public static final int TagMiniSiteVotingConfirme = 0x7f090190;

    public static final int TagProgrammesTVGrid = 0x7f090189;

    public static final int TagProgrammesTVGridAndroid = 0x7f09018a;

    public static final int TagPubBanniere = 0x7f09017a;

    public static final int TagPubOPSP = 0x7f09017b;

    public static final int TagReplayGenre = 0x7f090180;

    public static final int TagReplayHome = 0x7f090196;

    public static final int TagReplayList = 0x7f090192;

    public static final int TagReplayNovelty = 0x7f090194;

    public static final int TagReplayNoveltyClassement = 0x7f090195;

    public static final int TagReplayPop = 0x7f090191;

    public static final int TagReplayPopClassement = 0x7f090193;

    public static final int TagWebViewCGU = 0x7f090185;

    public static final int TagWebViewContrat = 0x7f090186;

    public static final int TagZoneConfiance = 0x7f090187;

    public static final int URL_CGU_android = 0x7f090096;

    public static final int URL_CGU_ios = 0x7f090093;

    public static final int URL_CONTRAT_LICENCE_android = 0x7f090097;

    public static final int URL_CONTRAT_LICENCE_ios = 0x7f090094;

    public static final int URL_COOKIE_android = 0x7f090099;

    public static final int URL_MENTIONS_LEGALES_android = 0x7f090098;

    public static final int URL_MENTIONS_LEGALES_ios = 0x7f090095;

    public static final int WS_AnalyticsAppInfo = 0x7f0901e3;

    public static final int WS_CheckinAd = 0x7f090088;

    public static final int WS_CheckinAd_Stream = 0x7f090220;

    public static final int WS_Config4G = 0x7f090092;

    public static final int WS_Config_android = 0x7f09008c;

    public static final int WS_Config_ios = 0x7f09008b;

    public static final int WS_ConnectHost = 0x7f090240;

    public static final int WS_Favorites = 0x7f090090;

    public static final int WS_Genders_android = 0x7f090082;

    public static final int WS_Genders_ios = 0x7f090081;

    public static final int WS_HateOAS_Root_URL = 0x7f09007b;

    public static final int WS_HomeCarousel = 0x7f09007c;

    public static final int WS_HomeNews = 0x7f09007d;

    public static final int WS_Jeux = 0x7f090086;

    public static final int WS_LastChances = 0x7f090083;

    public static final int WS_MatchCast = 0x7f090250;
    public static final int WS_Novelty = 0x7f090084;

    public static final int WS_OAuthProfile = 0x7f090212;

    public static final int WS_OAuthSignIn = 0x7f090210;

    public static final int WS_OAuthToken = 0x7f090211;

    public static final int WS_Obfuscation = 0x7f090089;

    public static final int WS_OnAirPrograms = 0x7f090251;
    public static final int WS_Popularity = 0x7f090085;

    public static final int WS_PremiumNotification = 0x7f090091;

    public static final int WS_Programs = 0x7f09007f;

    public static final int WS_Skin = 0x7f09008a;

    public static final int WS_SydeZaRequest = 0x7f090230;

    public static final int WS_TimeServer = 0x7f09008f;

    public static final int WS_Timeslots = 0x7f090252;
    public static final int WS_TvGrid = 0x7f09007e;

    public static final int WS_Videos = 0x7f090080;

    public static final int WS_Voting = 0x7f09008d;

    public static final int WS_VotingCandidateHost = 0x7f0901e4;

    public static final int WS_VotingPictureHost = 0x7f0901e5;

    public static final int WS_Voting_push = 0x7f09008e;

    public static final int WS_WatDelivery = 0x7f090200;

    public static final int WS_WatPlayerUrl = 0x7f09019b;

    public static final int WS_ZoneConfiance = 0x7f090087;

    public static final int Wat_AppName_IPAD = 0x7f09019e;

    public static final int Wat_AppName_IPHONE = 0x7f0901a0;

    public static final int Wat_AppName_androidsph = 0x7f0901a4;

    public static final int Wat_AppName_androidtab = 0x7f0901a2;

    public static final int Wat_SecretKey_IPAD = 0x7f09019f;

    public static final int Wat_SecretKey_IPHONE = 0x7f0901a1;

    public static final int Wat_SecretKey_androidsph = 0x7f0901a5;

    public static final int Wat_SecretKey_androidtab = 0x7f0901a3;

    public static final int Wat_UserAgent_IPAD = 0x7f09019d;

    public static final int Wat_UserAgent_IPHONE = 0x7f09019c;

    public static final int XitiSiteId_Android = 0x7f090174;

    public static final int XitiSiteId_iOS = 0x7f090172;

    public static final int XitiSubDomain_Android = 0x7f090173;

    public static final int XitiSubDomain_iOS = 0x7f090171;

    public static final int Xiti_subsite_ipad = 0x7f090176;

    public static final int Xiti_subsite_iphone = 0x7f090175;

    public static final int Xiti_subsite_sph = 0x7f090177;

    public static final int Xiti_subsite_tab = 0x7f090178;

    public static final int a_propos = 0x7f0900c8;

    public static final int action_settings = 0x7f0901a7;

    public static final int after_time = 0x7f090031;

    public static final int all_applications = 0x7f090167;

    public static final int app_legals = 0x7f0900c7;

    public static final int app_name = 0x7f090002;

    public static final int aproposButtonContact = 0x7f0900ec;

    public static final int aproposCopyRight = 0x7f0900eb;

    public static final int aproposQuestionCommentaireAide = 0x7f0900ed;

    public static final int aproposidapps = 0x7f0900e8;

    public static final int article = 0x7f0901bc;

    public static final int auth_client_needs_enabling_title = 0x7f090044;

    public static final int auth_client_needs_installation_title = 0x7f090045;

    public static final int auth_client_needs_update_title = 0x7f090046;

    public static final int auth_client_play_services_err_notification_msg = 0x7f090047;

    public static final int auth_client_requested_by_msg = 0x7f090048;

    public static final int auth_client_using_bad_version_title = 0x7f090043;

    public static final int before_time = 0x7f090030;

    public static final int bonus = 0x7f0901dc;

    public static final int build = 0x7f09012d;

    public static final int by = 0x7f0901b8;

    public static final int cancel = 0x7f09013e;

    public static final int capptain_api_key = 0x7f090170;

    public static final int capptain_app_id = 0x7f09016f;

    public static final int category_all = 0x7f0900d0;

    public static final int category_bonus = 0x7f0900ce;

    public static final int category_extract = 0x7f0900cb;

    public static final int category_extractbonus = 0x7f0900cc;

    public static final int category_leanback = 0x7f0900cf;

    public static final int category_playlists = 0x7f0900cd;

    public static final int category_replay = 0x7f0900ca;

    public static final int cd_arrow = 0x7f090019;

    public static final int cd_back_live = 0x7f090013;

    public static final int cd_bg_multicam = 0x7f09001c;

    public static final int cd_big_play = 0x7f090008;

    public static final int cd_camera = 0x7f090018;

    public static final int cd_close_button = 0x7f090025;

    public static final int cd_controls_fullscreen = 0x7f090010;

    public static final int cd_controls_play = 0x7f09000d;

    public static final int cd_controls_quality = 0x7f09000e;

    public static final int cd_controls_volume = 0x7f09000f;

    public static final int cd_match_event_play_button = 0x7f09001b;

    public static final int cd_match_event_preview_image = 0x7f09001a;

    public static final int cd_multicam_direct = 0x7f090023;

    public static final int cd_multicam_thumbnail_1 = 0x7f09001d;

    public static final int cd_multicam_thumbnail_2 = 0x7f09001e;

    public static final int cd_multicam_thumbnail_3 = 0x7f09001f;

    public static final int cd_multicam_thumbnail_4 = 0x7f090020;

    public static final int cd_multicam_thumbnail_5 = 0x7f090021;

    public static final int cd_multicam_thumbnail_6 = 0x7f090022;

    public static final int cd_multicam_tutorial_image = 0x7f090024;

    public static final int cd_overlay_close = 0x7f090011;

    public static final int cd_poster = 0x7f090007;

    public static final int cd_second_stream = 0x7f090014;

    public static final int cd_seek_button = 0x7f090015;

    public static final int cd_share_all = 0x7f090009;

    public static final int cd_share_button = 0x7f090026;

    public static final int cd_share_facebook = 0x7f09000b;

    public static final int cd_share_googleplus = 0x7f09000c;

    public static final int cd_share_twitter = 0x7f09000a;

    public static final int cd_start_over_4g = 0x7f090012;

    public static final int cd_visa_logo = 0x7f090017;

    public static final int cd_wat_logo = 0x7f090016;

    public static final int cd_wat_player_playlist_coming_soon_button = 0x7f09003e;

    public static final int checkinad_campain = 0x7f0900e3;

    public static final int checkinad_error_sph = 0x7f0900e5;

    public static final int checkinad_error_tab = 0x7f0900e7;

    public static final int checkinad_helpstring_sph = 0x7f0900e4;

    public static final int checkinad_helpstring_tab = 0x7f0900e6;

    public static final int checkinad_teaser_default = 0x7f0900e2;

    public static final int close = 0x7f0901b4;

    public static final int common_google_play_services_enable_button = 0x7f090054;

    public static final int common_google_play_services_enable_text = 0x7f090053;

    public static final int common_google_play_services_enable_title = 0x7f090052;

    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f09004d;

    public static final int common_google_play_services_install_button = 0x7f090051;

    public static final int common_google_play_services_install_text_phone = 0x7f09004f;

    public static final int common_google_play_services_install_text_tablet = 0x7f090050;

    public static final int common_google_play_services_install_title = 0x7f09004e;

    public static final int common_google_play_services_invalid_account_text = 0x7f09005a;

    public static final int common_google_play_services_invalid_account_title = 0x7f090059;

    public static final int common_google_play_services_needs_enabling_title = 0x7f09004c;

    public static final int common_google_play_services_network_error_text = 0x7f090058;

    public static final int common_google_play_services_network_error_title = 0x7f090057;

    public static final int common_google_play_services_notification_needs_installation_title = 0x7f09004a;

    public static final int common_google_play_services_notification_needs_update_title = 0x7f09004b;

    public static final int common_google_play_services_notification_ticker = 0x7f090049;

    public static final int common_google_play_services_unknown_issue = 0x7f09005b;

    public static final int common_google_play_services_unsupported_date_text = 0x7f09005e;

    public static final int common_google_play_services_unsupported_text = 0x7f09005d;

    public static final int common_google_play_services_unsupported_title = 0x7f09005c;

    public static final int common_google_play_services_update_button = 0x7f09005f;

    public static final int common_google_play_services_update_text = 0x7f090056;

    public static final int common_google_play_services_update_title = 0x7f090055;

    public static final int common_signin_button_text = 0x7f090060;

    public static final int common_signin_button_text_long = 0x7f090061;

    public static final int conditions_g_n_rales_d_utilisation = 0x7f0900c5;

    public static final int connect_diapo_photos = 0x7f0901b2;

    public static final int connect_later = 0x7f0901d7;

    public static final int connect_recipe_person_for = 0x7f0901af;

    public static final int connect_recipe_person_for_one = 0x7f0901b0;

    public static final int connect_recipe_person_for_severals = 0x7f0901b1;

    public static final int connect_recipe_time = 0x7f0901ae;

    public static final int connect_share_content = 0x7f0901ad;

    public static final int connected_downloaded_video = 0x7f090169;

    public static final int connected_favorite_program = 0x7f09016a;

    public static final int contactcollab = 0x7f090132;

    public static final int contactcommentaire = 0x7f09012f;

    public static final int contacteznoustitle = 0x7f09012e;

    public static final int contactnote = 0x7f090131;

    public static final int contactobligatoire = 0x7f090130;

    public static final int contactplaystore = 0x7f090133;

    public static final int contrat_de_license_utilisateur_final = 0x7f0900c4;

    public static final int cookies = 0x7f090159;

    public static final int current = 0x7f090038;

    public static final int date_dispo = 0x7f09014d;

    public static final int date_dispo_heure = 0x7f09014e;

    public static final int date_expired = 0x7f09014f;

    public static final int detail_video_title_page = 0x7f09011c;

    public static final int dialog4g_info = 0x7f090137;

    public static final int dialog4g_info_bytel = 0x7f09013b;

    public static final int dialog4g_info_not_bytel = 0x7f09013a;

    public static final int dialog4g_info_tablet = 0x7f090138;

    public static final int dialog4g_offer_bytel = 0x7f090139;

    public static final int dialog4g_warning = 0x7f09013c;

    public static final int dialog_no_connection = 0x7f090110;

    public static final int dialog_no_internet_message = 0x7f09010f;

    public static final int dialog_no_internet_positive_button = 0x7f090111;

    public static final int dialog_no_internet_title = 0x7f09010e;

    public static final int didact_connect_subtitle_begin = 0x7f0901d6;

    public static final int didact_connect_title = 0x7f0901d5;

    public static final int didact_connection_subtitle = 0x7f0901d2;

    public static final int didact_connection_title = 0x7f0901d1;

    public static final int didact_intro_subtitle = 0x7f0901d4;

    public static final int didact_intro_title = 0x7f0901d3;

    public static final int direct = 0x7f090034;

    public static final int direct_button_see_direct = 0x7f0900d6;

    public static final int direct_button_votez = 0x7f0900d7;

    public static final int direct_label = 0x7f0901a8;

    public static final int direct_label_gridtv = 0x7f0900d8;

    public static final int direct_obfuscation_3g = 0x7f0900d2;

    public static final int direct_obfuscation_ok = 0x7f0900d4;

    public static final int direct_obfuscation_title = 0x7f0900d5;

    public static final int direct_obfuscation_wifi = 0x7f0900d1;

    public static final int direct_obfuscation_wifi3g = 0x7f0900d3;

    public static final int direct_see_tv_grid = 0x7f0900e1;

    public static final int direct_voter_back = 0x7f0900d9;

    public static final int direct_voter_over = 0x7f0900dd;

    public static final int direct_voter_over_title = 0x7f0900dc;

    public static final int direct_voter_question = 0x7f0900da;

    public static final int direct_voter_question_title = 0x7f0900db;

    public static final int direct_voter_send_nok = 0x7f0900df;

    public static final int direct_voter_send_ok = 0x7f0900de;

    public static final int direct_voter_title = 0x7f0900e0;

    public static final int dispo_illimited = 0x7f090152;

    public static final int empty = 0x7f090037;

    public static final int en_ce_moment = 0x7f0901df;

    public static final int erreur_telechargement = 0x7f09014b;

    public static final int error_dl = 0x7f0901ba;

    public static final int espace_insuffisant = 0x7f090151;

    public static final int events = 0x7f0901b6;

    public static final int favoris_MessageAcceptFavorites = 0x7f090100;

    public static final int favoris_TitleAcceptFavorites = 0x7f0900ff;

    public static final int favoris_add_message = 0x7f0900f1;

    public static final int favoris_add_no = 0x7f0900f3;

    public static final int favoris_add_no_success = 0x7f0900f5;

    public static final int favoris_add_success = 0x7f0900f4;

    public static final int favoris_add_yes = 0x7f0900f2;

    public static final int favoris_button_modifier = 0x7f090102;

    public static final int favoris_button_valider = 0x7f090101;

    public static final int favoris_cellLabel_recevoirAlerte = 0x7f090103;

    public static final int favoris_deja_favoris = 0x7f0900fa;

    public static final int favoris_inscriptionEnCours = 0x7f0900fb;

    public static final int favoris_loading = 0x7f090107;

    public static final int favoris_messageDesinscriptionEnCour = 0x7f09010c;

    public static final int favoris_messageInscriptionEnCour = 0x7f09010b;

    public static final int favoris_messagePushIsNeededForFavoritesIpad = 0x7f090109;

    public static final int favoris_messagePushIsNeededForFavoritesIphone = 0x7f09010a;

    public static final int favoris_messageSuppressionEnCour = 0x7f09010d;

    public static final int favoris_pageTitle_gererFavoris = 0x7f090104;

    public static final int favoris_popupAjoutEnCours = 0x7f090105;

    public static final int favoris_popupSuppressionEnCours = 0x7f090106;

    public static final int favoris_pushFailed_message = 0x7f0900fe;

    public static final int favoris_pushSucceed_message = 0x7f0900fc;

    public static final int favoris_remove_message = 0x7f090108;

    public static final int favoris_remove_no = 0x7f0900f8;

    public static final int favoris_remove_no_success = 0x7f0900f9;

    public static final int favoris_remove_success = 0x7f0900f6;

    public static final int favoris_remove_yes = 0x7f0900f7;

    public static final int favoris_title_add = 0x7f0900f0;

    public static final int favoris_unPushSucceed_message = 0x7f0900fd;

    public static final int gerer_mes_videos = 0x7f090140;

    public static final int gerer_mon_espace = 0x7f090141;

    public static final int home = 0x7f0901d8;

    public static final int impossible_telecharger = 0x7f090150;

    public static final int in_progress = 0x7f0901e0;

    public static final int info_title = 0x7f090136;

    public static final int infography = 0x7f0901c1;

    public static final int informations_menu = 0x7f0900c2;

    public static final int instant_replay = 0x7f0901b3;

    public static final int instant_replay_see_extrat = 0x7f0901d0;

    public static final int instant_replay_select_extrat = 0x7f0901cf;

    public static final int label_pub = 0x7f090142;

    public static final int loading = 0x7f090032;

    public static final int mailapplication = 0x7f090134;

    public static final int main_menu_button_autres = 0x7f0900bd;

    public static final int main_menu_button_connect = 0x7f0900bc;

    public static final int main_menu_button_direct = 0x7f0900b6;

    public static final int main_menu_button_favorites = 0x7f0900ba;

    public static final int main_menu_button_games = 0x7f0900b9;

    public static final int main_menu_button_gridtv = 0x7f0900bb;

    public static final int main_menu_button_home = 0x7f0900b5;

    public static final int main_menu_button_info_legale = 0x7f0900be;

    public static final int main_menu_button_programs = 0x7f0900b7;

    public static final int main_menu_button_replay = 0x7f0900b8;

    public static final int main_menu_title = 0x7f0900bf;

    public static final int mentions_legales = 0x7f0900c6;

    public static final int menu_my_twitter = 0x7f0901ce;

    public static final int menu_top_tweets = 0x7f0901cd;

    public static final int mini_site_back_text = 0x7f0900ea;

    public static final int mini_site_menu_favoris = 0x7f0900ee;

    public static final int mini_site_menu_remove_favoris = 0x7f0900ef;

    public static final int mini_site_menu_title = 0x7f0900c0;

    public static final int minisite_favorite_add = 0x7f090156;

    public static final int minisite_favorite_added = 0x7f090157;

    public static final int minisite_program_chose_subscription = 0x7f090158;

    public static final int minisite_program_manage_all_subscription = 0x7f090155;

    public static final int minisite_program_parameters_alerts = 0x7f090154;

    public static final int minisite_program_subscription_title = 0x7f090153;

    public static final int multicam = 0x7f090035;

    public static final int network_error = 0x7f0901db;

    public static final int new_connect_element = 0x7f0901c3;

    public static final int new_connect_elements = 0x7f0901c2;

    public static final int news = 0x7f0901da;

    public static final int no_video_label = 0x7f090144;

    public static final int notEnoughtStorage = 0x7f090135;

    public static final int notices_close = 0x7f090065;

    public static final int notices_default_style = 0x7f090063;

    public static final int notices_title = 0x7f090064;

    public static final int now_playing = 0x7f0901aa;

    public static final int num_version = 0x7f0900e9;

    public static final int number_of_streams = 0x7f090036;

    public static final int ok = 0x7f09013d;

    public static final int open = 0x7f0901b7;

    public static final int page_name_applications = 0x7f090165;

    public static final int page_name_connect = 0x7f090161;

    public static final int page_name_connection = 0x7f090164;

    public static final int page_name_deconnect = 0x7f090162;

    public static final int page_name_direct = 0x7f09015b;

    public static final int page_name_downloaded_video = 0x7f090166;

    public static final int page_name_favorite = 0x7f090160;

    public static final int page_name_home = 0x7f09015f;

    public static final int page_name_legal = 0x7f090163;

    public static final int page_name_replay = 0x7f09015c;

    public static final int page_name_replay_novelty = 0x7f09015e;

    public static final int page_name_replay_top = 0x7f09015d;

    public static final int page_name_tvgrid = 0x7f09015a;

    public static final int personality = 0x7f0901c0;

    public static final int player_blocage = 0x7f09011a;

    public static final int player_geo_blocage = 0x7f09011b;

    public static final int playlist_number = 0x7f0901e1;

    public static final int playlist_number_bold = 0x7f0901e2;

    public static final int playlists = 0x7f0901dd;

    public static final int prepare_download = 0x7f0900c1;

    public static final int profiter = 0x7f09013f;

    public static final int read_all_videos = 0x7f090143;

    public static final int recipe = 0x7f0901bf;

    public static final int redirect_tf1_news = 0x7f090168;

    public static final int reesayer = 0x7f09014c;

    public static final int replay = 0x7f0901de;

    public static final int replay_extraitNumber = 0x7f090124;

    public static final int replay_gender = 0x7f09011d;

    public static final int replay_news = 0x7f09011f;

    public static final int replay_popover_title_genres = 0x7f090120;

    public static final int replay_popover_title_novelty = 0x7f090121;

    public static final int replay_popover_title_pop = 0x7f090122;

    public static final int replay_top = 0x7f09011e;

    public static final int replay_videoNumber = 0x7f090123;

    public static final int replay_video_introuvable = 0x7f090125;

    public static final int reprendre = 0x7f090149;

    public static final int request_done = 0x7f090005;

    public static final int request_server_error = 0x7f090004;

    public static final int share = 0x7f0901bb;

    public static final int share_button = 0x7f090126;

    public static final int share_button_ipad = 0x7f090127;

    public static final int share_button_mail_application_link = 0x7f090129;

    public static final int share_button_mail_application_linkLabel = 0x7f090128;

    public static final int share_facebook_signature = 0x7f09012c;

    public static final int share_mail_support = 0x7f09012a;

    public static final int share_on = 0x7f090033;

    public static final int share_twitter_signature = 0x7f09012b;

    public static final int slideshow = 0x7f0901bd;

    public static final int suspendre = 0x7f090147;

    public static final int tag_application = 0x7f0900b1;

    public static final int tag_scheme_application = 0x7f0900b2;

    public static final int tag_scheme_application_connect = 0x7f0900b3;

    public static final int tag_scheme_application_externe = 0x7f0900b4;

    public static final int team_ = 0x7f0901b9;

    public static final int telechargement_en_cours = 0x7f090146;

    public static final int telechargement_en_pause = 0x7f090148;

    public static final int telecharger_video = 0x7f090145;

    public static final int tf1_app_name = 0x7f0901a6;

    public static final int title = 0x7f09003a;

    public static final int to_follow = 0x7f0901a9;

    public static final int tv_grid_button_aujourdhui = 0x7f090119;

    public static final int tv_grid_button_cesoir = 0x7f090118;

    public static final int tv_grid_button_maintenant = 0x7f090117;

    public static final int tv_grid_button_video = 0x7f090116;

    public static final int tv_grid_direct_button_text = 0x7f090115;

    public static final int tv_grid_grilleTitle = 0x7f090113;

    public static final int tv_grid_popoverChoisirDate = 0x7f090114;

    public static final int tv_grid_see_trailers = 0x7f090112;

    public static final int tweet_open = 0x7f0901ab;

    public static final int tweet_open_picture = 0x7f0901ac;

    public static final int twitter = 0x7f0901b5;

    public static final int twitter_comment = 0x7f0901c4;

    public static final int twitter_connection_button_text = 0x7f0901ca;

    public static final int twitter_connection_create_account = 0x7f0901cc;

    public static final int twitter_connection_no_account_question = 0x7f0901cb;

    public static final int twitter_connection_title = 0x7f0901c9;

    public static final int unknown = 0x7f090003;

    public static final int video = 0x7f0901be;

    public static final int videos = 0x7f0901d9;

    public static final int visa_bg_url = 0x7f090000;

    public static final int visa_tutorial_url = 0x7f090001;

    public static final int voir_video = 0x7f09014a;

    public static final int wallet_buy_button_place_holder = 0x7f090062;

    public static final int wat_player_advertising_error = 0x7f09002e;

    public static final int wat_player_instant_replay_button = 0x7f09002f;

    public static final int wat_player_menu_advertising_back = 0x7f09002c;

    public static final int wat_player_menu_advertising_forward = 0x7f09002d;

    public static final int wat_player_menu_advertising_refresh = 0x7f09002b;

    public static final int wat_player_multicam_thumbnail_camera_index_placeholder = 0x7f090027;

    public static final int wat_player_multicam_thumbnail_camera_time_placeholder = 0x7f090028;

    public static final int wat_player_multicam_thumbnail_camera_title = 0x7f090029;

    public static final int wat_player_multicam_tutorial_counter_placeholder = 0x7f09002a;

    public static final int wat_player_playlist = 0x7f09003b;

    public static final int wat_player_playlist_coming_soon_button = 0x7f09003f;

    public static final int wat_player_playlist_header_videos_count = 0x7f090042;

    public static final int wat_player_playlist_next_button = 0x7f09003c;

    public static final int wat_player_playlist_preview_text_multiple = 0x7f090040;

    public static final int wat_player_playlist_preview_text_single = 0x7f090041;

    public static final int wat_player_playlist_previous_button = 0x7f09003d;

    public static final int wat_player_skip_text = 0x7f090006;

    public static final int watched = 0x7f090039;

    public static final int webview_button_fermer = 0x7f0900c9;

    public static final int word_for = 0x7f0901c5;

    public static final int word_ingredient = 0x7f0901c7;

    public static final int word_preparation = 0x7f0901c8;

    public static final int word_time = 0x7f0901c6;

    public static final int zone_de_confiance = 0x7f0900c3;
  }

  public static final class style {
    public static final int Animations = 0x7f0a000e;

    public static final int Animations_ETF = 0x7f0a000f;

    public static final int Animations_ETFMiniSite = 0x7f0a0011;

    public static final int Animations_ETFPUB = 0x7f0a0010;

    public static final int Animations_PopDownMenu = 0x7f0a003c;

    public static final int Animations_PopDownMenu_Reflect = 0x7f0a003d;

    public static final int AppBaseTheme = 0x7f0a0000;

    public static final int AppTheme = 0x7f0a0001;

    public static final int ButtonDirectVoirDirect = 0x7f0a0044;

    public static final int ButtonDirectVoter = 0x7f0a0043;

    public static final int ButtonTextCandidate = 0x7f0a003e;

    public static final int ButtonVoterBack = 0x7f0a003f;

    public static final int ButtonViewDirect = 0x7f0a0047;

    public static final int ButtonViewVideos = 0x7f0a0048;

    public static final int CustomProgressBarHorizontal = 0x7f0a0036;

    public static final int Dialog = 0x7f0a0028;

    public static final int DialogText = 0x7f0a0029;

    public static final int DialogText_Title = 0x7f0a002a;

    public static final int DirectHookText = 0x7f0a0045;

    public static final int DirectMoreInfoText = 0x7f0a0046;

    public static final int Facebookdialog = 0x7f0a002b;

    public static final int MainMenuBar = 0x7f0a0012;

    public static final int MainMenuButton = 0x7f0a0014;

    public static final int MainMenuButton4g = 0x7f0a0021;

    public static final int MainMenuButtonCheck = 0x7f0a0020;

    public static final int MainMenuButtonConnect = 0x7f0a001f;

    public static final int MainMenuButtonDirect = 0x7f0a0019;

    public static final int MainMenuButtonDirectSmartPhone = 0x7f0a0023;

    public static final int MainMenuButtonFavorites = 0x7f0a001e;

    public static final int MainMenuButtonFavoritesSmartPhone = 0x7f0a0027;

    public static final int MainMenuButtonGames = 0x7f0a001d;

    public static final int MainMenuButtonHome = 0x7f0a0018;

    public static final int MainMenuButtonHomeSmartPhone = 0x7f0a0022;

    public static final int MainMenuButtonPrograms = 0x7f0a001a;

    public static final int MainMenuButtonProgramsSmartPhone = 0x7f0a0024;

    public static final int MainMenuButtonReplay = 0x7f0a001c;

    public static final int MainMenuButtonReplaySmartPhone = 0x7f0a0026;

    public static final int MainMenuButtonTvGrid = 0x7f0a001b;

    public static final int MainMenuButtonTvGridSmartPhone = 0x7f0a0025;

    public static final int MainMenuInfo = 0x7f0a0015;

    public static final int MainMenuLogo = 0x7f0a0016;

    public static final int MainMenuLogoHome = 0x7f0a0017;

    public static final int MainMenuSeparator = 0x7f0a0013;

    public static final int MentionVoter = 0x7f0a0041;

    public static final int QuestionVoter = 0x7f0a0042;

    public static final int Theme = 0x7f0a0008;

    public static final int Theme_ETF = 0x7f0a000b;

    public static final int Theme_ETFMiniSite = 0x7f0a000d;

    public static final int Theme_ETFPub = 0x7f0a000a;

    public static final int Theme_ETFSplash = 0x7f0a0009;

    public static final int Theme_ETF_Transparent = 0x7f0a000c;

    public static final int TitleVoter = 0x7f0a0040;

    public static final int WAT_Empty = 0x7f0a0003;

    public static final int WAT_Widget_Holo_ActionButton = 0x7f0a0002;

    public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f0a0006;

    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f0a0005;

    public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f0a0004;

    public static final int WalletFragmentDefaultStyle = 0x7f0a0007;

    public static final int barProgramLabel = 0x7f0a003b;

    public static final int connect_details_scrollview = 0x7f0a003a;

    public static final int connect_details_subtitle = 0x7f0a0038;

    public static final int connect_details_text = 0x7f0a0039;

    public static final int connect_details_title = 0x7f0a0037;

    public static final int menuActionBarButtonStyles = 0x7f0a002e;

    public static final int menuButtonStyles = 0x7f0a002c;

    public static final int menuConnectedImagesStyles = 0x7f0a0033;

    public static final int menuConnectedTextStyles = 0x7f0a0031;

    public static final int menuConnectionStyles = 0x7f0a002d;

    public static final int menuConnectionTextStyles = 0x7f0a0030;

    public static final int menuImagesStyles = 0x7f0a0032;

    public static final int menuSeparatorApplicationsStyle = 0x7f0a0035;

    public static final int menuSeparatorStyle = 0x7f0a0034;

    public static final int menuTextStyles = 0x7f0a002f;
  }

  public static final class styleable {
    public static final int[] AdsAttrs = { 0x7f010002, 0x7f010003, 0x7f010004 };

    public static final int AdsAttrs_adSize = 0;

    public static final int AdsAttrs_adSizes = 1;

    public static final int AdsAttrs_adUnitId = 2;

    public static final int[] DynamicListItemRelativeLayout = { 0x7f01003a, 0x7f01003b };

    public static final int DynamicListItemRelativeLayout_fixed = 1;

    public static final int DynamicListItemRelativeLayout_ratio = 0;

    public static final int[] HelloGallery = { 0x0101004c };

    public static final int HelloGallery_android_galleryItemBackground = 0;

    public static final int[] MapAttrs = { 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };

    public static final int MapAttrs_cameraBearing = 1;

    public static final int MapAttrs_cameraTargetLat = 2;

    public static final int MapAttrs_cameraTargetLng = 3;

    public static final int MapAttrs_cameraTilt = 4;

    public static final int MapAttrs_cameraZoom = 5;

    public static final int MapAttrs_mapType = 0;

    public static final int MapAttrs_uiCompass = 6;

    public static final int MapAttrs_uiRotateGestures = 7;

    public static final int MapAttrs_uiScrollGestures = 8;

    public static final int MapAttrs_uiTiltGestures = 9;

    public static final int MapAttrs_uiZoomControls = 10;

    public static final int MapAttrs_uiZoomGestures = 11;

    public static final int MapAttrs_useViewLifecycle = 12;

    public static final int MapAttrs_zOrderOnTop = 13;

    public static final int[] MultiDirectionSlidingDrawer = { 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042 };

    public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;

    public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;

    public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;

    public static final int MultiDirectionSlidingDrawer_content = 2;

    public static final int MultiDirectionSlidingDrawer_direction = 0;

    public static final int MultiDirectionSlidingDrawer_handle = 1;

    public static final int MultiDirectionSlidingDrawer_topOffset = 4;

    public static final int[] ProgressWheel = { 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039 };

    public static final int ProgressWheel_barColor = 3;

    public static final int ProgressWheel_barLength = 11;

    public static final int ProgressWheel_barWidth = 10;

    public static final int ProgressWheel_circleColor = 8;

    public static final int ProgressWheel_delayMillis = 7;

    public static final int ProgressWheel_radius = 9;

    public static final int ProgressWheel_rimColor = 4;

    public static final int ProgressWheel_rimWidth = 5;

    public static final int ProgressWheel_spinSpeed = 6;

    public static final int ProgressWheel_text = 0;

    public static final int ProgressWheel_textColor = 1;

    public static final int ProgressWheel_textSize = 2;

    public static final int[] ProportionalView_Layout = { 0x7f010000, 0x7f010001 };

    public static final int ProportionalView_Layout_prop_orientation = 1;

    public static final int ProportionalView_Layout_prop_weight = 0;

    public static final int[] SwipeListView = { 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };

    public static final int SwipeListView_swipeActionLeft = 8;

    public static final int SwipeListView_swipeActionRight = 9;

    public static final int SwipeListView_swipeAnimationTime = 1;

    public static final int SwipeListView_swipeBackView = 6;

    public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;

    public static final int SwipeListView_swipeDrawableChecked = 10;

    public static final int SwipeListView_swipeDrawableUnchecked = 11;

    public static final int SwipeListView_swipeFrontView = 5;

    public static final int SwipeListView_swipeMode = 7;

    public static final int SwipeListView_swipeOffsetLeft = 2;

    public static final int SwipeListView_swipeOffsetRight = 3;

    public static final int SwipeListView_swipeOpenOnLongPress = 0;

    public static final int[] WalletFragmentOptions = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016 };

    public static final int WalletFragmentOptions_environment = 1;

    public static final int WalletFragmentOptions_fragmentMode = 3;

    public static final int WalletFragmentOptions_fragmentStyle = 2;

    public static final int WalletFragmentOptions_theme = 0;

    public static final int[] WalletFragmentStyle = { 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021 };

    public static final int WalletFragmentStyle_buyButtonAppearance = 3;

    public static final int WalletFragmentStyle_buyButtonHeight = 0;

    public static final int WalletFragmentStyle_buyButtonText = 2;

    public static final int WalletFragmentStyle_buyButtonWidth = 1;

    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;

    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;

    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;

    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;

    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;

    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;

    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
  }
}
