package app.agps;

/*
 * Resource identifier constants for images, icons, layouts and list items.
 */
public final class ViewIds {
    /**
     * Every value assigned here is a compile-time constant, so the compiler copies the number into
     * each class that reads the field. After changing a value, every class that uses it must be
     * rebuilt, or it keeps the old number.
     */
    public static final int img_calendar_daysport = 2131296757;
    public static final int img_calendar_menstruation_daysport = 2131296758;
    public static final int img_date_next;
    public static final int img_date_previous;
    /**
     * Assigned values rise by exactly one for each declaration, in file order. The first field
     * holds 2131296757, and this field, four declarations later, holds 2131296757 + 4 =
     * 2131296761. Adding or removing a name in the middle without renumbering everything after it
     * breaks this pattern.
     */
    public static final int img_dial_bg_item_custom_icon = 2131296761;
    public static final int img_dial_bg_item_icon = 2131296762;
    public static final int img_dial_design_element_icon = 2131296763;
    public static final int img_dial_design_item_bg = 2131296764;
    public static final int img_dial_design_item_icon1 = 2131296765;
    public static final int img_dial_design_item_icon2 = 2131296766;
    public static final int img_dial_design_item_select = 2131296767;
    public static final int img_dial_design_layout_element_icon = 2131296768;
    public static final int img_dial_design_main_number;
    public static final int img_dial_design_main_pointer;
    public static final int img_dial_design_main_scale;
    public static final int img_dial_design_main_wallpaper;
    public static final int img_dial_design_page_close;
    public static final int img_dial_design_wallpaper_camera;
    public static final int img_dial_design_wallpaper_photo;
    public static final int img_dial_layout_element_hour;
    public static final int img_dial_layout_element_minute;
    public static final int img_dial_layout_element_pointer1;
    public static final int img_dial_layout_element_pointer2;
    public static final int img_dial_layout_element_top_right;
    /**
     * This is a worked check of the one-per-declaration rule. This field sits 24 declarations
     * after the first one, and 2131296757 + 24 = 2131296781, which is the value it holds.
     */
    public static final int img_dial_layout_preview_round_bg = 2131296781;
    public static final int img_dial_layout_preview_round_scale = 2131296782;
    public static final int img_dial_layout_preview_square_bg;
    public static final int img_dial_layout_preview_square_num_bg;
    public static final int img_dial_layout_preview_square_scale;
    public static final int img_dial_select_item_icon = 2131296786;
    public static final int img_hr_report = 2131296787;
    public static final int img_icon = 2131296788;
    public static final int img_icon_reight = 2131296789;
    public static final int img_item_reminder_switch = 2131296790;
    public static final int img_list_reminder_dele = 2131296791;
    public static final int img_list_reminder_extension = 2131296792;
    public static final int img_list_reminder_type = 2131296793;
    public static final int img_list_weight_type = 2131296794;
    public static final int img_logo = 2131296795;
    public static final int img_plan_share_bg = 2131296796;
    public static final int img_plan_share_select = 2131296797;
    public static final int img_reminders_ico0 = 2131296798;
    public static final int img_reminders_ico1 = 2131296799;
    public static final int img_reminders_ico2 = 2131296800;
    public static final int img_reminders_ico3 = 2131296801;
    public static final int img_setting_item_update = 2131296802;
    public static final int img_setting_permission;
    public static final int img_setting_permission_ic;
    public static final int img_specific_bp_switch;
    public static final int img_specific_heart_switch;
    public static final int img_specific_po_switch;
    public static final int img_specific_pressure_switch;
    public static final int img_specific_temp_switch;
    public static final int img_specific_weight_switch;
    public static final int img_stride_icon = 2131296811;
    public static final int img_theme_color_checked = 2131296812;
    public static final int img_today_permission;
    public static final int img_toolbar_right;
    public static final int img_watch_face_item_preview = 2131296815;
    /**
     * The numbering does not restart when the prefix changes from img_ to other kinds of
     * identifiers. This value is one more than img_watch_face_item_preview (2131296815), so
     * images, layout attributes and list items all share one number range.
     */
    public static final int in_viewpager = 2131296816;
    public static final int info = 2131296817;
    public static final int invisible = 2131296818;
    public static final int inward = 2131296819;
    public static final int italic = 2131296820;
    public static final int item_dial_layout_bg = 2131296821;
    public static final int item_dial_layout_element_b_pointer = 2131296822;
    public static final int item_dial_layout_element_l_pointer = 2131296823;
    public static final int item_dial_layout_element_r_pointer = 2131296824;
    public static final int item_dial_layout_element_t_pointer = 2131296825;
    public static final int item_scroll_picker_round_dial_bg = 2131296826;
    public static final int item_touch_helper_previous_elevation = 2131296827;
    /**
     * Names are sorted by character code, not by dictionary order. ivArrow comes before
     * iv__activityWellness_icarrow because 'A' sorts before '_'. iv__ names come before iv_add
     * because '_' sorts before 'a'. The values follow the same order, so a new name placed out of
     * this sort order would also break the step-by-one numbering.
     */
    public static final int ivArrow = 2131296828;
    public static final int ivIcon = 2131296829;
    public static final int ivImage = 2131296830;
    public static final int ivPicture = 2131296831;
    public static final int ivPlay = 2131296832;
    public static final int ivStartShow = 2131296833;
    /**
     * The double underscore in these names is part of the identifier as used elsewhere. It also
     * decides their place in the sort, ahead of every iv_ name.
     */
    public static final int iv__activityWellness_icarrow = 2131296834;
    public static final int iv__activityWellness_novelarrow = 2131296835;
    public static final int iv__smartWatch_icarrow = 2131296836;
    public static final int iv__smartWatch_novelarrow = 2131296837;
    public static final int iv_add;
    public static final int iv_add_sport;
    public static final int iv_add_sport_old;
    public static final int iv_addpic;
    public static final int iv_agps_icon = 2131296842;
    public static final int iv_app;
    public static final int iv_arrow = 2131296844;
    public static final int iv_arrow_agps = 2131296845;
    public static final int iv_arrow_breast_detection_remainder = 2131296846;
    public static final int iv_arrow_conn = 2131296847;
    public static final int iv_arrow_conn_novel = 2131296848;
    public static final int iv_arrow_disconn = 2131296849;
    public static final int iv_arrow_disconn_novel = 2131296850;
    public static final int iv_arrow_ic_dailygoal = 2131296851;
    public static final int iv_arrow_ic_healthy_remainder = 2131296852;
    /**
     * Mixed-case parts such as newTypeSetting sort by character code too. Here 'n' comes before
     * 's', so this entry precedes iv_arrow_ic_settings_camera and gets the lower number.
     */
    public static final int iv_arrow_ic_newTypeSetting_reminder = 2131296853;
    public static final int iv_arrow_ic_settings_camera = 2131296854;
    public static final int iv_arrow_ic_settings_disturb = 2131296855;
    public static final int iv_arrow_ic_settings_find = 2131296856;
    public static final int iv_arrow_ic_settings_firmware = 2131296857;
    public static final int iv_arrow_ic_settings_hr = 2131296858;
    public static final int iv_arrow_ic_settings_pointer = 2131296859;
    public static final int iv_arrow_ic_settings_privacy_policy = 2131296860;
    public static final int iv_arrow_ic_settings_sport_push = 2131296861;
    public static final int iv_arrow_ic_settings_wake_up = 2131296862;
    public static final int iv_arrow_novel = 2131296863;
    public static final int iv_arrow_reset = 2131296864;
    public static final int iv_arrow_stability = 2131296865;
    public static final int iv_avatar = 2131296866;
    public static final int iv_avg_speed;
    public static final int iv_back;
    public static final int iv_back_firm;
    public static final int iv_bgk;
    public static final int iv_bgks;
    public static final int iv_bir = 2131296872;
    public static final int iv_bp = 2131296873;
    public static final int iv_breast_detection_remainder = 2131296874;
    public static final int iv_calendar_item_day_ovulation = 2131296875;
    public static final int iv_calendar_item_day_plan = 2131296876;
    public static final int iv_calories;
    public static final int iv_candler;
    public static final int iv_circle = 2131296879;
    public static final int iv_conn;
    public static final int iv_connect;
    public static final int iv_connect_success;
    public static final int iv_contact_icon = 2131296883;
    public static final int iv_del = 2131296884;
    public static final int iv_detail = 2131296885;
    public static final int iv_dialog_running = 2131296886;
    public static final int iv_distance;
    public static final int iv_dot = 2131296888;
    public static final int iv_error = 2131296889;
    public static final int iv_exit;
    public static final int iv_female;
    public static final int iv_female_cycle = 2131296892;
    public static final int iv_female_pressure = 2131296893;
    public static final int iv_female_weight = 2131296894;
    public static final int iv_firm;
    public static final int iv_gender = 2131296896;
    public static final int iv_goal;
    public static final int iv_gps_port_faq;
    public static final int iv_height = 2131296899;
    public static final int iv_help;
    public static final int iv_hour = 2131296901;
    public static final int iv_hr;
    public static final int iv_ic_dailygoal = 2131296903;
    public static final int iv_ic_settings_find = 2131296904;
    public static final int iv_ic_settings_privacy_policy = 2131296905;
    public static final int iv_icon;
    public static final int iv_icon_about = 2131296907;
    public static final int iv_icon_activityWellness_ic = 2131296908;
    public static final int iv_icon_activityWellness_novel = 2131296909;
    public static final int iv_icon_agps = 2131296910;
    public static final int iv_icon_ic_healthy_remainder = 2131296911;
    public static final int iv_icon_ic_newTypeSetting_reminder = 2131296912;
    public static final int iv_icon_ic_settings_camera = 2131296913;
    public static final int iv_icon_ic_settings_disturb = 2131296914;
    public static final int iv_icon_ic_settings_firmware = 2131296915;
    public static final int iv_icon_ic_settings_hr = 2131296916;
    public static final int iv_icon_ic_settings_pointer = 2131296917;
    public static final int iv_icon_ic_settings_sport_push = 2131296918;
    public static final int iv_icon_ic_settings_stability = 2131296919;
    public static final int iv_icon_ic_settings_wake_up = 2131296920;
    public static final int iv_icon_menstruation_novel = 2131296921;
    public static final int iv_icon_newTypeSetting_ic = 2131296922;
    public static final int iv_icon_newTypeSetting_novel = 2131296923;
    public static final int iv_icon_notification_ic = 2131296924;
    public static final int iv_icon_notification_novel = 2131296925;
    public static final int iv_icon_reset = 2131296926;
    public static final int iv_icon_settings_weather_ic = 2131296927;
    public static final int iv_icon_settings_weather_novel = 2131296928;
    public static final int iv_icon_smartWatch_ic = 2131296929;
    public static final int iv_icon_smartWatch_novel = 2131296930;
    public static final int iv_icon_temp = 2131296931;
    public static final int iv_image;
    public static final int iv_imageView;
    public static final int iv_img_sport_push = 2131296934;
    public static final int iv_img_theme_color = 2131296935;
    public static final int iv_ing = 2131296936;
    public static final int iv_kcal = 2131296937;
    public static final int iv_kcal2 = 2131296938;
    public static final int iv_known = 2131296939;
    public static final int iv_last_trimester = 2131296940;
    public static final int iv_lastmenstruation = 2131296941;
    public static final int iv_lastmenstruation2 = 2131296942;
    public static final int iv_line = 2131296943;
    public static final int iv_lock = 2131296944;
    public static final int iv_mail;
    public static final int iv_manager_line = 2131296946;
    public static final int iv_map;
    public static final int iv_max_line = 2131296948;
    public static final int iv_max_speed;
    public static final int iv_menstrual = 2131296950;
    public static final int iv_menstrual_cycle_back;
    public static final int iv_menstrual_cycle_complete_back;
    public static final int iv_menstrual_cycle_last_back;
    public static final int iv_menstrual_cycle_long_back;
    public static final int iv_menstrual_cycle_notice_back;
    public static final int iv_menstrual_cycle_previous;
    public static final int iv_menstrual_cycle_previous_complete;
    public static final int iv_menstrual_cycle_previous_last;
    public static final int iv_menstrual_cycle_previous_long;
    public static final int iv_menstrual_cycle_previous_notice;
    public static final int iv_menstrual_cycle_setting_back;
    public static final int iv_menstrual_cycle_setting_introduced_back;
    public static final int iv_menstrual_cycle_setting_pregnancy_back;
    public static final int iv_menstrual_cycle_setting_remind_back;
    public static final int iv_menstrual_days;
    public static final int iv_menstrual_days_open;
    public static final int iv_menstrual_long;
    public static final int iv_menstrual_long_open;
    public static final int iv_menstruation_novelarrow = 2131296969;
    public static final int iv_min_line = 2131296970;
    public static final int iv_my_location = 2131296971;
    public static final int iv_navtitle = 2131296972;
    public static final int iv_navtitle_pregnancy = 2131296973;
    public static final int iv_newTypeSetting_icarrow = 2131296974;
    public static final int iv_newTypeSetting_legal_ic = 2131296975;
    public static final int iv_newTypeSetting_legal_icarrow = 2131296976;
    public static final int iv_newTypeSetting_legal_novel = 2131296977;
    public static final int iv_newTypeSetting_legal_novelarrow = 2131296978;
    public static final int iv_newTypeSetting_novelarrow = 2131296979;
    public static final int iv_next;
    public static final int iv_noselect;
    public static final int iv_noselect2;
    public static final int iv_notification_icarrow = 2131296983;
    public static final int iv_notification_novelarrow = 2131296984;
    public static final int iv_notsport;
    public static final int iv_novel = 2131296986;
    public static final int iv_ok;
    public static final int iv_open;
    public static final int iv_ovulation = 2131296989;
    public static final int iv_ovulationPeriodTitle = 2131296990;
    public static final int iv_pace;
    public static final int iv_pause;
    public static final int iv_permissons;
    public static final int iv_photo = 2131296994;
    public static final int iv_plan_beginner_all_data = 2131296995;
    public static final int iv_play = 2131296996;
    public static final int iv_pointer_add;
    public static final int iv_pointer_reduction;
    public static final int iv_previous;
    public static final int iv_progress;
    public static final int iv_repair = 2131297001;
    public static final int iv_respone;
    public static final int iv_restart;
    public static final int iv_right;
    public static final int iv_row = 2131297005;
    public static final int iv_row_ic = 2131297006;
    public static final int iv_rubbish = 2131297007;
    public static final int iv_safePeriodTitle = 2131297008;
    public static final int iv_saveusername;
    public static final int iv_second_trimester = 2131297010;
    public static final int iv_select;
    public static final int iv_select2;
    public static final int iv_select_1;
    public static final int iv_select_2;
    public static final int iv_select_3;
    public static final int iv_select_4;
    public static final int iv_select_5;
    public static final int iv_select_6;
    public static final int iv_select_7;
    public static final int iv_select_file;
    public static final int iv_select_kg;
    public static final int iv_select_lb;
    public static final int iv_select_st;
    public static final int iv_selectphoto;
    public static final int iv_settings;
    public static final int iv_settings_conn = 2131297026;
    public static final int iv_settings_conn_novel = 2131297027;
    public static final int iv_settings_disconn = 2131297028;
    public static final int iv_settings_disconn_novel = 2131297029;
    public static final int iv_settings_googlefit = 2131297030;
    public static final int iv_settings_googlefit_conn = 2131297031;
    public static final int iv_settings_googlefit_conn_novel = 2131297032;
    public static final int iv_settings_googlefit_novel = 2131297033;
    public static final int iv_settings_help_ic = 2131297034;
    public static final int iv_settings_help_icarrow = 2131297035;
    public static final int iv_settings_help_novel = 2131297036;
    public static final int iv_settings_help_novelarrow = 2131297037;
    public static final int iv_settings_weather_icarrow = 2131297038;
    public static final int iv_settings_weather_novelarrow = 2131297039;
    public static final int iv_settings_withdraw_ic = 2131297040;
    public static final int iv_settings_withdraw_icarrow = 2131297041;
    public static final int iv_settings_withdraw_novel = 2131297042;
    public static final int iv_settings_withdraw_novelarrow = 2131297043;
    public static final int iv_share;
    public static final int iv_sleep = 2131297045;
    public static final int iv_specific = 2131297046;
    public static final int iv_specific_icon = 2131297047;
    public static final int iv_specific_sleep;
    public static final int iv_specific_sleep_switch;
    public static final int iv_speed;
    public static final int iv_sport_device = 2131297051;
    public static final int iv_sport_hr = 2131297052;
    public static final int iv_sport_hr_max = 2131297053;
    public static final int iv_sport_hr_max_suffix;
    public static final int iv_sport_hr_min = 2131297055;
    public static final int iv_sport_icon = 2131297056;
    public static final int iv_sport_push = 2131297057;
    public static final int iv_sport_rest;
    public static final int iv_sport_step;
    public static final int iv_sport_type = 2131297060;
    public static final int iv_squares = 2131297061;
    public static final int iv_statistics;
    public static final int iv_step;
    public static final int iv_step_lenth = 2131297064;
    public static final int iv_step_min = 2131297065;
    public static final int iv_strava;
    public static final int iv_stress_high = 2131297067;
    public static final int iv_stress_high_month = 2131297068;
    public static final int iv_stress_high_week = 2131297069;
    public static final int iv_stress_medium = 2131297070;
    public static final int iv_stress_medium_month = 2131297071;
    public static final int iv_stress_medium_week = 2131297072;
    public static final int iv_stress_normal = 2131297073;
    public static final int iv_stress_normal_month = 2131297074;
    public static final int iv_stress_normal_week = 2131297075;
    public static final int iv_stress_relax = 2131297076;
    public static final int iv_stress_relax_month = 2131297077;
    public static final int iv_stress_relax_week = 2131297078;
    public static final int iv_test;
    public static final int iv_them = 2131297080;
    public static final int iv_time;
    public static final int iv_time_setting_howlonglast;
    public static final int iv_time_setting_pregnancy_howlonglast;
    public static final int iv_title = 2131297084;
    public static final int iv_title_icon;
    public static final int iv_unit = 2131297086;
    public static final int iv_unlock = 2131297087;
    public static final int iv_user_run_stride = 2131297088;
    public static final int iv_user_walk_stride = 2131297089;
    public static final int iv_video = 2131297090;
    public static final int iv_weekly;
    public static final int iv_weekly_back;
    public static final int iv_weekly_calories_up;
    public static final int iv_weekly_distance_up;
    public static final int iv_weekly_pedometer = 2131297095;
    public static final int iv_weekly_sleep;
    public static final int iv_weekly_step_up;
    public static final int iv_weeklys;
    public static final int iv_weight = 2131297099;
    public static final int iv_weight_all_record = 2131297100;
    public static final int iv_weight_show_all_data = 2131297101;
    public static final int iv_welcome_connect_success = 2131297102;
    public static final int iv_women_regard = 2131297103;
    public static final int iv_women_regard_complete = 2131297104;
    public static final int iv_women_regard_last = 2131297105;
    public static final int iv_women_regard_long = 2131297106;
    public static final int iv_women_regard_notice = 2131297107;
    public static final int iv_womens_health = 2131297108;
    /**
     * This value is one more than iv_womens_health (2131297108), so the sequence carries on
     * unbroken from the iv_ block into the j names.
     */
    public static final int jumpToEnd = 2131297109;
    public static final int jumpToStart = 2131297110;
    public static final int labelGroup = 2131297111;
    public static final int labeled = 2131297112;
    public static final int largeLabel = 2131297113;
    public static final int layout = 2131297114;
    public static final int layout_aspect_ratio = 2131297115;
    public static final int layout_currentday = 2131297116;
    public static final int layout_dial_design_page_bg;
    public static final int layout_rotate_wheel = 2131297118;
    public static final int layout_scale_wheel = 2131297119;
    public static final int lc_cadence_chart;
    public static final int lc_specific_hr;
    public static final int lc_specific_sleep;
    public static final int lc_specific_temp;
    public static final int lc_specific_weight;
    public static final int lc_stride_chart;
    public static final int lc_temp;
    public static final int lc_weight_month;
    /**
     * This is another checkpoint. The field sits 371 declarations after the first, and 2131296757
     * + 371 = 2131297128. The two names after it keep the character-code order: leftToRight comes
     * before left_back because 'T' sorts before '_'.
     */
    public static final int left = 2131297128;
    public static final int leftToRight = 2131297129;
    public static final int left_back = 2131297130;
    public static final int light = 2131297131;
    public static final int linChartLayout_sleep_details;
    public static final int line = 2131297133;
    public static final int line0;
    /**
     * line1 to line4 take consecutive values, 2131297135 to 2131297138. Code that steps through
     * them by adding an offset to line1 relies on that spacing, which holds only while no name is
     * inserted among them.
     */
    public static final int line1 = 2131297135;
    public static final int line2 = 2131297136;
    public static final int line3 = 2131297137;
    public static final int line4 = 2131297138;
    public static final int linear = 2131297139;
    public static final int linearLayout = 2131297140;
    public static final int listMode = 2131297141;
    public static final int list_item = 2131297142;
    public static final int llAlertBackground = 2131297143;
    public static final int llButtonContainer = 2131297144;
    public static final int llCalendarDaySport = 2131297145;
    public static final int llDayView = 2131297146;
    public static final int llDayView_s = 2131297147;
    public static final int ll_about;
    public static final int ll_about_bgk;
    public static final int ll_add_rcpcat;
    public static final int ll_add_remind;
    public static final int ll_agps;
    public static final int ll_agps_bgk;
    public static final int ll_background = 2131297154;
    public static final int ll_bg;
    public static final int ll_bgk;
    public static final int ll_bgks = 2131297157;
    public static final int ll_blood_bak;
    public static final int ll_blood_pressures = 2131297159;
    public static final int ll_bo = 2131297160;
    public static final int ll_body = 2131297161;
    public static final int ll_body_temp = 2131297162;
    public static final int ll_body_temps = 2131297163;
    public static final int ll_bp = 2131297164;
    public static final int ll_bp_bgk;
    public static final int ll_brand = 2131297166;
    public static final int ll_breast_bgk;
    public static final int ll_breast_detection_setting_layout;
    public static final int ll_cadence;
    public static final int ll_calender;
    public static final int ll_calender_bgk;
    public static final int ll_calibration_bgk;
    public static final int ll_calibration_grade_bgk;
    public static final int ll_calories = 2131297174;
    public static final int ll_calories_day;
    public static final int ll_calories_days = 2131297176;
    public static final int ll_calories_month;
    public static final int ll_calories_months = 2131297178;
    public static final int ll_calories_week = 2131297179;
    public static final int ll_calories_weeks;
    public static final int ll_chart;
    public static final int ll_connect;
    public static final int ll_connect_bgk;
    public static final int ll_connect_not_icon;
    public static final int ll_contact;
    public static final int ll_contact_linkman;
    public static final int ll_custom_bgk;
    public static final int ll_data;
    public static final int ll_datea = 2131297189;
    public static final int ll_datea2 = 2131297190;
    public static final int ll_detail;
    public static final int ll_details_bgk;
    public static final int ll_diagnostics;
    public static final int ll_diagnostics_bg_bgk;
    public static final int ll_diagnostics_bgk;
    public static final int ll_diagnostics_setting_bgk;
    /**
     * The dial background item and its custom variant sit next to each other, at 2131297197 and
     * 2131297198. The numbering follows their place in the sort, not any grouping by screen.
     */
    public static final int ll_dial_bg_item = 2131297197;
    public static final int ll_dial_bg_item_custom = 2131297198;
    public static final int ll_dial_custom_design;
    public static final int ll_dial_custom_gallery;
    public static final int ll_dial_design_item = 2131297201;
    public static final int ll_dial_layout_element_b_pointer;
    public static final int ll_dial_layout_element_l_pointer;
    public static final int ll_dial_layout_element_r_pointer;
    public static final int ll_dial_layout_element_t_pointer;
    public static final int ll_dial_layout_element_time = 2131297206;
    public static final int ll_dial_layout_element_top_left_num;
    public static final int ll_dialog;
    /**
     * This is the last assigned value in the class. It sits 452 declarations after the first, and
     * 2131296757 + 452 = 2131297209. A name appended after the last entry would continue the
     * sequence from here.
     */
    public static final int ll_dialog_bgk = 2131297209;
    public static final int ll_dialog_running;
}
