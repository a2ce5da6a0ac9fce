package app.agps;

// Int resource identifiers for views; some values are fixed here, the others are set elsewhere in the class.
public final class ViewIds {
  /**
   * A blank final read while this class is still initializing, before its assignment runs, yields
   * 0. After initialization it holds the single value it was assigned.
   */
  public static final int ll_direction;
  public static final int ll_display;
  /**
   * Fixed values rise by exactly one per declared field, counting blank ones too. This is
   * 2131297213, and ll_distance five declarations later is 2131297218. Inserting, deleting or
   * reordering a declaration above a fixed value breaks that alignment.
   */
  public static final int ll_display_month = 2131297213;
  public static final int ll_display_months;
  public static final int ll_display_set_theme_bgk;
  public static final int ll_display_them;
  public static final int ll_display_unit;
  /**
   * ll_distance is 2131297218 and ll_distance_days is 2131297220, with one blank field between
   * them. A fixed value follows its declaration position, not the previous fixed value.
   */
  public static final int ll_distance = 2131297218;
  public static final int ll_distance_day;
  public static final int ll_distance_days = 2131297220;
  public static final int ll_distance_month;
  public static final int ll_distance_months = 2131297222;
  public static final int ll_distance_user = 2131297223;
  public static final int ll_distance_week;
  public static final int ll_distance_weeks = 2131297225;
  public static final int ll_distances = 2131297226;
  public static final int ll_drink;
  public static final int ll_ecg;
  public static final int ll_ecg_details_bgk;
  public static final int ll_ecgs = 2131297230;
  public static final int ll_edit_display;
  public static final int ll_feed_back_bgk;
  public static final int ll_female_cycle;
  public static final int ll_female_pressure = 2131297234;
  public static final int ll_female_weight = 2131297235;
  public static final int ll_gesture_bgk;
  public static final int ll_goal_bgk;
  public static final int ll_goal_set_calories;
  public static final int ll_goal_set_distance;
  public static final int ll_goal_set_sleep;
  public static final int ll_goal_set_steps;
  public static final int ll_google;
  public static final int ll_google_bgk;
  public static final int ll_google_dirve_every_day;
  public static final int ll_google_dirve_logged;
  public static final int ll_gps_sport_edit_hr = 2131297246;
  public static final int ll_head_bgk;
  public static final int ll_head_bgk2 = 2131297248;
  public static final int ll_head_bgk3;
  public static final int ll_health;
  public static final int ll_health_bgk;
  public static final int ll_health_fitcloud;
  public static final int ll_heart;
  public static final int ll_heart_rate = 2131297254;
  public static final int ll_heartrate;
  public static final int ll_hour_formart;
  public static final int ll_hrv_bgk;
  /**
   * ll_hrvs is 2131297258 and ll_ic_hour_formart is 2131297264. The gap of six spans the five
   * blank fields declared between them.
   */
  public static final int ll_hrvs = 2131297258;
  public static final int ll_ic_about;
  public static final int ll_ic_contact;
  public static final int ll_ic_display;
  public static final int ll_ic_display_unit;
  public static final int ll_ic_heart;
  public static final int ll_ic_hour_formart = 2131297264;
  public static final int ll_ic_language;
  public static final int ll_ic_settings_agps;
  public static final int ll_ic_stystem = 2131297267;
  public static final int ll_ic_system_bgk;
  public static final int ll_ic_temp;
  public static final int ll_in_message;
  public static final int ll_initalize;
  public static final int ll_introdictory_bgk;
  /**
   * ll_item_languge through ll_items run 2131297273 to 2131297276 with no blank field among them.
   * Adding one to an id here gives the next field's id only within such an unbroken run.
   */
  public static final int ll_item_languge = 2131297273;
  public static final int ll_item_setting = 2131297274;
  public static final int ll_item_temp = 2131297275;
  public static final int ll_items = 2131297276;
  public static final int ll_kcal;
  public static final int ll_key_check_bgk;
  public static final int ll_language;
  public static final int ll_language_bgk;
  public static final int ll_last;
  public static final int ll_main;
  public static final int ll_manager_bgk = 2131297283;
  public static final int ll_medcine;
  public static final int ll_meeting;
  public static final int ll_model = 2131297286;
  public static final int ll_month_new;
  public static final int ll_motion_bgk;
  public static final int ll_motion_setting_broadcast;
  public static final int ll_notDis;
  public static final int ll_notigi_bgk;
  public static final int ll_options_bgk = 2131297292;
  public static final int ll_pace_line_view;
  public static final int ll_pace_step;
  public static final int ll_permission_bgk;
  public static final int ll_plan_clock = 2131297296;
  public static final int ll_plan_created;
  public static final int ll_plan_detail;
  public static final int ll_plan_share;
  public static final int ll_plan_unit = 2131297300;
  public static final int ll_pointer_bgk;
  public static final int ll_pop_display_bgk;
  public static final int ll_pressure = 2131297303;
  public static final int ll_privacy_policy_text;
  public static final int ll_privacy_policy_txt;
  /**
   * ll_pro_1 to ll_pro_6 are 2131297306 to 2131297311. Arithmetic such as ll_pro_1 + 2 == ll_pro_3
   * holds only while all six stay adjacent and keep fixed values.
   */
  public static final int ll_pro_1 = 2131297306;
  public static final int ll_pro_2 = 2131297307;
  public static final int ll_pro_3 = 2131297308;
  public static final int ll_pro_4 = 2131297309;
  public static final int ll_pro_5 = 2131297310;
  public static final int ll_pro_6 = 2131297311;
  public static final int ll_profile = 2131297312;
  public static final int ll_remind_plan_set;
  public static final int ll_remind_set;
  public static final int ll_remind_simple;
  public static final int ll_reminder_day;
  public static final int ll_report;
  public static final int ll_row;
  /**
   * ll_row2 is fixed at 2131297319 while ll_row just above is blank. Only ll_row2 can be used
   * where a constant expression is required.
   */
  public static final int ll_row2 = 2131297319;
  public static final int ll_running = 2131297320;
  public static final int ll_running_setting;
  public static final int ll_running_setting2;
  public static final int ll_running_setting3;
  public static final int ll_running_setting_bgk;
  public static final int ll_runnings = 2131297325;
  public static final int ll_scale;
  public static final int ll_sedentary;
  public static final int ll_setting_conn_ic;
  public static final int ll_setting_disconn;
  public static final int ll_setting_disconn_bgk;
  public static final int ll_shield_bgk;
  public static final int ll_sleep;
  public static final int ll_sleep_details = 2131297333;
  public static final int ll_sleep_month;
  public static final int ll_sleep_week;
  public static final int ll_sp = 2131297336;
  public static final int ll_special_bgk;
  public static final int ll_specific_black_bgk = 2131297338;
  public static final int ll_specific_bo;
  public static final int ll_specific_runnings;
  /**
   * The six ll_specific_sleep_time fields are consecutive, 2131297341 to 2131297346. Plain, deep
   * and light entries alternate with their "2" variants.
   */
  public static final int ll_specific_sleep_time = 2131297341;
  public static final int ll_specific_sleep_time2 = 2131297342;
  public static final int ll_specific_sleep_time_deep = 2131297343;
  public static final int ll_specific_sleep_time_deep2 = 2131297344;
  public static final int ll_specific_sleep_time_light = 2131297345;
  public static final int ll_specific_sleep_time_light2 = 2131297346;
  public static final int ll_sport_bgk;
  public static final int ll_sport_calories;
  public static final int ll_sport_detail_calories;
  public static final int ll_sport_details_calories;
  public static final int ll_sport_details_pace;
  public static final int ll_sport_details_total = 2131297352;
  public static final int ll_sport_details_total_times = 2131297353;
  public static final int ll_sport_edit_calories;
  public static final int ll_sport_map_calories;
  public static final int ll_sport_push_bgk;
  public static final int ll_sport_sc;
  public static final int ll_sport_time = 2131297358;
  public static final int ll_sport_times = 2131297359;
  public static final int ll_spot_bgk = 2131297360;
  public static final int ll_step_day = 2131297361;
  public static final int ll_step_days;
  public static final int ll_step_month = 2131297363;
  public static final int ll_step_months;
  public static final int ll_step_week = 2131297365;
  public static final int ll_step_weeks;
  public static final int ll_steps = 2131297367;
  public static final int ll_strava_respone_bgk;
  public static final int ll_stride;
  public static final int ll_stystem = 2131297370;
  public static final int ll_sync_loading;
  public static final int ll_system_bgk;
  public static final int ll_temp;
  public static final int ll_temp_bgk;
  public static final int ll_totals = 2131297375;
  public static final int ll_unit_bgk;
  public static final int ll_unit_format_bgk;
  public static final int ll_user_bgk;
  public static final int ll_username;
  public static final int ll_view_motion_bgk = 2131297380;
  public static final int ll_view_motion_setting_bgk;
  public static final int ll_wake;
  public static final int ll_weather_bgk;
  public static final int ll_week_day;
  public static final int ll_weekly_avg_bedtime = 2131297385;
  public static final int ll_weekly_avg_sleep_percent = 2131297386;
  public static final int ll_weekly_avg_waketime = 2131297387;
  public static final int ll_weekly_bgk;
  public static final int ll_weekly_bgk2 = 2131297389;
  public static final int ll_weekly_bgk3;
  public static final int ll_weekly_sleep_sum_up = 2131297391;
  public static final int ll_weight = 2131297392;
  public static final int ll_welcome_choose;
  public static final int ll_women_health = 2131297394;
  public static final int ll_womens_health;
  public static final int ll_wrist = 2131297396;
  public static final int llt_dial_bgk;
  public static final int load_more_load_end_view = 2131297398;
  public static final int load_more_load_fail_view = 2131297399;
  public static final int load_more_loading_view = 2131297400;
  public static final int loading = 2131297401;
  public static final int loading_progress = 2131297402;
  public static final int loading_text = 2131297403;
  public static final int location_description_tv;
  public static final int location_title_tv;
  public static final int login_webview = 2131297406;
  public static final int longImg = 2131297407;
  public static final int lookPictureIv;
  /**
   * The lpb_ fields run from 2131297409 to 2131297416. lpb_hrv sits inside that run without a
   * value on its own line, so it is the one field in the group that is not a compile-time
   * constant.
   */
  public static final int lpb_bo = 2131297409;
  public static final int lpb_bp = 2131297410;
  public static final int lpb_hr = 2131297411;
  public static final int lpb_hrv;
  public static final int lpb_pressure = 2131297413;
  public static final int lpb_sleep = 2131297414;
  public static final int lpb_temp = 2131297415;
  public static final int lpb_weight = 2131297416;
  public static final int lpv_long_click_end;
  public static final int lv_view;
  public static final int mainContent;
  /**
   * From here to mtrl_view_tag_bottom_padding every field has a fixed value. That is an unbroken
   * stretch from 2131297420 to 2131297488, apart from message and minus_img.
   */
  public static final int mainframe_error_container_id = 2131297420;
  public static final int mainframe_error_viewsub_id = 2131297421;
  public static final int mask_left = 2131297422;
  public static final int mask_right = 2131297423;
  public static final int masked = 2131297424;
  /**
   * The material_ clock and timepicker fields form one contiguous block, 2131297425 to 2131297443.
   * Each step is one, in declaration order.
   */
  public static final int material_clock_display = 2131297425;
  public static final int material_clock_face = 2131297426;
  public static final int material_clock_hand = 2131297427;
  public static final int material_clock_period_am_button = 2131297428;
  public static final int material_clock_period_pm_button = 2131297429;
  public static final int material_clock_period_toggle = 2131297430;
  public static final int material_hour_text_input = 2131297431;
  public static final int material_hour_tv = 2131297432;
  public static final int material_label = 2131297433;
  public static final int material_minute_text_input = 2131297434;
  public static final int material_minute_tv = 2131297435;
  public static final int material_textinput_timepicker = 2131297436;
  public static final int material_timepicker_cancel_button = 2131297437;
  public static final int material_timepicker_container = 2131297438;
  public static final int material_timepicker_edit_text = 2131297439;
  public static final int material_timepicker_mode_button = 2131297440;
  public static final int material_timepicker_ok_button = 2131297441;
  public static final int material_timepicker_view = 2131297442;
  public static final int material_value_index = 2131297443;
  public static final int media_actions = 2131297444;
  public static final int menu_crop = 2131297445;
  public static final int menu_loader = 2131297446;
  /**
   * message has no fixed value, while messageText, message_body and message_title after it run
   * 2131297448 to 2131297450.
   */
  public static final int message;
  public static final int messageText = 2131297448;
  public static final int message_body = 2131297449;
  public static final int message_title = 2131297450;
  public static final int middle = 2131297451;
  public static final int min = 2131297452;
  public static final int mini = 2131297453;
  public static final int minus_img;
  public static final int mixed = 2131297455;
  public static final int modal_content_root = 2131297456;
  public static final int modal_root = 2131297457;
  public static final int month = 2131297458;
  public static final int month_grid = 2131297459;
  public static final int month_navigation_bar = 2131297460;
  public static final int month_navigation_fragment_toggle = 2131297461;
  public static final int month_navigation_next = 2131297462;
  public static final int month_navigation_previous = 2131297463;
  public static final int month_title = 2131297464;
  public static final int motion_base = 2131297465;
  /**
   * The mtrl_ fields run 2131297466 to 2131297488 with no gaps.
   */
  public static final int mtrl_anchor_parent = 2131297466;
  public static final int mtrl_calendar_day_selector_frame = 2131297467;
  public static final int mtrl_calendar_days_of_week = 2131297468;
  public static final int mtrl_calendar_frame = 2131297469;
  public static final int mtrl_calendar_main_pane = 2131297470;
  public static final int mtrl_calendar_months = 2131297471;
  public static final int mtrl_calendar_selection_frame = 2131297472;
  public static final int mtrl_calendar_text_input_frame = 2131297473;
  public static final int mtrl_calendar_year_selector_frame = 2131297474;
  public static final int mtrl_card_checked_layer_id = 2131297475;
  public static final int mtrl_child_content_container = 2131297476;
  public static final int mtrl_internal_children_alpha_tag = 2131297477;
  public static final int mtrl_motion_snapshot_view = 2131297478;
  public static final int mtrl_picker_fullscreen = 2131297479;
  public static final int mtrl_picker_header = 2131297480;
  public static final int mtrl_picker_header_selection_text = 2131297481;
  public static final int mtrl_picker_header_title_and_selection = 2131297482;
  public static final int mtrl_picker_header_toggle = 2131297483;
  public static final int mtrl_picker_text_input_date = 2131297484;
  public static final int mtrl_picker_text_input_range_end = 2131297485;
  public static final int mtrl_picker_text_input_range_start = 2131297486;
  public static final int mtrl_picker_title_text = 2131297487;
  public static final int mtrl_view_tag_bottom_padding = 2131297488;
  public static final int multiply = 2131297489;
  public static final int musicSeekBar = 2131297490;
  /**
   * mv_pvView through my_surfaceView are six consecutive blank finals. navigation_header_container
   * right after them is 2131297497, six above multiply at 2131297489 plus musicSeekBar.
   */
  public static final int mv_pvView;
  public static final int mv_pvView2;
  public static final int my_custom_made_title;
  public static final int my_design_content;
  public static final int my_design_title;
  public static final int my_surfaceView;
  public static final int navigation_header_container = 2131297497;
  public static final int nearly_device_description_tv;
  public static final int nearly_device_line;
  public static final int nearly_device_tv;
  public static final int negativeBtn = 2131297501;
  public static final int negativeLayout = 2131297502;
  public static final int negtive;
  public static final int never = 2131297504;
  public static final int noScroll = 2131297505;
  public static final int none = 2131297506;
  public static final int normal = 2131297507;
  public static final int notification_background = 2131297508;
  public static final int notification_description_tv;
  public static final int notification_main_column = 2131297510;
  public static final int notification_main_column_container = 2131297511;
  public static final int notification_title_tv;
  public static final int nsv_main;
  public static final int nts_date;
  public static final int nts_sport_goal;
  public static final int nvp_detail;
  public static final int nvp_dial_design;
  public static final int ocv_calendar;
  public static final int off = 2131297519;
  public static final int on = 2131297520;
  public static final int openLight;
  public static final int options1 = 2131297522;
  public static final int options2 = 2131297523;
  public static final int options3 = 2131297524;
  public static final int optionspicker = 2131297525;
  public static final int orange = 2131297526;
  public static final int outline = 2131297527;
  public static final int outmost_container = 2131297528;
  public static final int outward = 2131297529;
  public static final int packed = 2131297530;
  public static final int parallax = 2131297531;
  public static final int parent = 2131297532;
  public static final int parentPanel = 2131297533;
  public static final int parentRelative = 2131297534;
  public static final int parent_matrix = 2131297535;
  public static final int password_toggle = 2131297536;
  public static final int path = 2131297537;
  public static final int pathRelative = 2131297538;
  public static final int pbProgress = 2131297539;
  public static final int pb_calendar_step = 2131297540;
  public static final int pb_loading;
  public static final int pb_step_line = 2131297542;
  public static final int pb_wrap_content1;
  public static final int pb_wrap_content2;
  public static final int pb_wrap_content3;
  public static final int pb_wrap_content4;
  public static final int pc_bo;
  public static final int pc_bp;
  public static final int pc_calories;
  public static final int pc_distance;
  public static final int pc_female_cycle;
  public static final int pc_heart;
  public static final int pc_pressure;
  public static final int pc_sleep;
  public static final int pc_sport;
  public static final int pc_step;
  /**
   * pc_step2 is fixed at 2131297557 while every other pc_ field is blank. Of that group, only
   * pc_step2 can be a switch case label.
   */
  public static final int pc_step2 = 2131297557;
  public static final int pc_temp;
  public static final int pc_weight;
  public static final int peekHeight = 2131297560;
  public static final int percent = 2131297561;
  public static final int performance = 2131297562;
  public static final int permissionIcon = 2131297563;
  public static final int permissionText = 2131297564;
  public static final int permission_list_title;
  public static final int permissionsLayout = 2131297566;
  public static final int phone_description_tv;
  public static final int phone_title_tv;
  public static final int pictureLeftBack = 2131297569;
  public static final int picture_id_preview = 2131297570;
  public static final int picture_recycler = 2131297571;
  public static final int picture_right = 2131297572;
  public static final int picture_title = 2131297573;
  public static final int picture_tv_cancel = 2131297574;
  public static final int picture_tv_ok = 2131297575;
  public static final int picture_tv_photo = 2131297576;
  public static final int picture_tv_video = 2131297577;
  public static final int pie_chart;
  public static final int pie_chart_month;
  public static final int pie_chart_week;
  public static final int pin = 2131297581;
  public static final int plus_img;
  public static final int point = 2131297583;
  public static final int pointer_first_align;
  public static final int position = 2131297585;
  public static final int positive;
  public static final int positiveBtn = 2131297587;
  public static final int positiveLayout = 2131297588;
  public static final int postLayout = 2131297589;
  public static final int preview_image = 2131297590;
  public static final int preview_pager = 2131297591;
  public static final int primary_button = 2131297592;
  public static final int profile_image;
  public static final int progressBar_rl;
  public static final int progressWheel = 2131297595;
  public static final int progress_circular = 2131297596;
  public static final int progress_dialog = 2131297597;
  public static final int progress_firmware_data;
  public static final int progress_horizontal = 2131297599;
  public static final int progress_wheel = 2131297600;
  /**
   * pv_heart_1 to pv_heart_6 are blank finals. The matching pv_pace_1 to pv_pace_6 below are
   * constants 2131297607 to 2131297612. Code that switches on both groups can only use the pv_pace
   * ones as case labels.
   */
  public static final int pv_heart_1;
  public static final int pv_heart_2;
  public static final int pv_heart_3;
  public static final int pv_heart_4;
  public static final int pv_heart_5;
  public static final int pv_heart_6;
  /**
   * pv_pace_1 is 2131297607, six above progress_wheel's 2131297600. The gap spans the six pv_heart
   * fields in between.
   */
  public static final int pv_pace_1 = 2131297607;
  public static final int pv_pace_2 = 2131297608;
  public static final int pv_pace_3 = 2131297609;
  public static final int pv_pace_4 = 2131297610;
  public static final int pv_pace_5 = 2131297611;
  public static final int pv_pace_6 = 2131297612;
  public static final int pv_test;
  public static final int radio = 2131297614;
  public static final int ratio = 2131297615;
  /**
   * rbtn_grade1 to rbtn_grade5 are blank, while rg_grade below is fixed at 2131297626.
   */
  public static final int rbtn_grade1;
  public static final int rbtn_grade2;
  public static final int rbtn_grade3;
  public static final int rbtn_grade4;
  public static final int rbtn_grade5;
  public static final int rectangle = 2131297621;
  public static final int rectangles = 2131297622;
  public static final int recyclerView_calendar = 2131297623;
  public static final int remind_null;
  public static final int reverseSawtooth = 2131297625;
  public static final int rg_grade = 2131297626;
  public static final int right = 2131297627;
  public static final int rightToLeft = 2131297628;
  public static final int right_icon = 2131297629;
  public static final int right_side = 2131297630;
  public static final int rlAlbum = 2131297631;
  public static final int rlSeekBar = 2131297632;
  /**
   * Most rl_ fields from here are blank finals. The fixed ones keep the same one-per-declaration
   * spacing, for example rl_alarm_clock at 2131297645 and rl_beginner_title at 2131297647 with
   * rl_auto between.
   */
  public static final int rl_Long_press_end;
  public static final int rl_Time_format;
  public static final int rl_about;
  public static final int rl_about_bgk;
  public static final int rl_about_days_bgk;
  public static final int rl_about_last_bgk;
  public static final int rl_about_long_bgk;
  public static final int rl_about_notice_bgk;
  public static final int rl_about_title;
  public static final int rl_activityWellness_ic;
  public static final int rl_activityWellness_novel;
  public static final int rl_agps;
  public static final int rl_alarm_clock = 2131297645;
  public static final int rl_auto;
  public static final int rl_beginner_title = 2131297647;
  public static final int rl_beginner_title_1km;
  public static final int rl_beginner_title_3km;
  public static final int rl_beginner_title_5km = 2131297650;
  public static final int rl_beginner_title_5km2;
  public static final int rl_bg;
  public static final int rl_bgks = 2131297653;
  public static final int rl_birthday = 2131297654;
  public static final int rl_bp = 2131297655;
  public static final int rl_caliration;
  public static final int rl_calories;
  public static final int rl_calories_goal_proportion = 2131297658;
  public static final int rl_card_dial_item = 2131297659;
  public static final int rl_clock;
  public static final int rl_clocks = 2131297661;
  public static final int rl_conn;
  public static final int rl_count_down;
  public static final int rl_crad_weight;
  public static final int rl_cycle = 2131297665;
  public static final int rl_cycle_last;
  public static final int rl_dailygoal_bgk;
  public static final int rl_date;
  public static final int rl_days_women = 2131297669;
  public static final int rl_detail = 2131297670;
  public static final int rl_details;
  public static final int rl_diagnostics;
  public static final int rl_dial_item = 2131297673;
  public static final int rl_dial_layout_element_pointer;
  public static final int rl_dial_layout_preview_round_pointer = 2131297675;
  public static final int rl_dial_layout_preview_square_num;
  public static final int rl_dial_layout_preview_square_pointer;
  public static final int rl_dialog_bubble_answer;
  public static final int rl_dialog_bubble_question;
  public static final int rl_dialog_running;
  public static final int rl_distance;
  public static final int rl_faq;
  public static final int rl_feed;
  public static final int rl_firm;
  public static final int rl_firnware;
  public static final int rl_first_trimester = 2131297686;
  public static final int rl_gender = 2131297687;
  public static final int rl_goal_set_calories;
  public static final int rl_goal_str_calories = 2131297689;
  public static final int rl_goals_bgk;
  public static final int rl_goals_cycle = 2131297691;
  public static final int rl_gps;
  public static final int rl_heart;
  public static final int rl_height = 2131297694;
  public static final int rl_help_bgk;
  public static final int rl_history_reminder_time;
  public static final int rl_ic_Time_format;
  public static final int rl_ic_dailygoal;
  public static final int rl_ic_data = 2131297699;
  public static final int rl_ic_healthy_remainder;
  public static final int rl_ic_newTypeSetting_reminder;
  public static final int rl_ic_settings_camera;
  public static final int rl_ic_settings_disturb;
  public static final int rl_ic_settings_find;
  public static final int rl_ic_settings_firmware;
  public static final int rl_ic_settings_google_drive;
  public static final int rl_ic_settings_hr;
  public static final int rl_ic_settings_pointer;
  public static final int rl_ic_settings_privacy_policy;
  public static final int rl_ic_settings_reset;
  public static final int rl_ic_settings_special_permission;
  public static final int rl_ic_settings_sport_push;
  public static final int rl_ic_settings_stability;
  public static final int rl_ic_settings_wake_up;
  public static final int rl_ic_unit = 2131297715;
  public static final int rl_icon = 2131297716;
  public static final int rl_interval;
  public static final int rl_item_ic;
  public static final int rl_item_ic_d = 2131297719;
  /**
   * This is 2131297720, which is 2131297213 plus 507, matching the 507 declarations since
   * ll_display_month. The one-per-field spacing holds across the whole file.
   */
  public static final int rl_item_languge = 2131297720;
}
