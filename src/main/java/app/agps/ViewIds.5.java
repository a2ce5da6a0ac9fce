package app.agps;

/** View id constants. */
public final class ViewIds {
    public static final int ttv_center_belw_text_3;
    public static final int ttv_center_text;
    public static final int ttv_center_text_2;
    public static final int ttv_center_text_3;
    /**
     * Each field with a literal value is a compile-time constant, so Java copies the number into
     * every class that reads it. Code compiled against an older value keeps it until that code is
     * rebuilt. These fields can also serve as switch case labels.
     */
    public static final int ttv_city = 2131298221;
    public static final int ttv_conn;
    /**
     * ttv_content is two above ttv_city, not one, because the slot between them belongs to
     * ttv_conn.
     */
    public static final int ttv_content = 2131298223;
    public static final int ttv_count_down;
    public static final int ttv_done;
    public static final int ttv_fast_cadence;
    public static final int ttv_fast_pace;
    public static final int ttv_fast_stride;
    public static final int ttv_fix;
    public static final int ttv_gps;
    public static final int ttv_gps_count;
    public static final int ttv_heart;
    public static final int ttv_heart_2;
    public static final int ttv_heart_3;
    public static final int ttv_model;
    public static final int ttv_number;
    /**
     * Counting declarations from ttv_city gives sixteen steps to here, so 2131298221 + 16 =
     * 2131298237.
     */
    public static final int ttv_ok = 2131298237;
    public static final int ttv_pace;
    public static final int ttv_pace_2;
    public static final int ttv_pace_3;
    public static final int ttv_pace_unit;
    public static final int ttv_permission;
    public static final int ttv_permission2;
    public static final int ttv_permission3;
    /** 保存 */
    public static final int ttv_save;
    public static final int ttv_selectAll;
    public static final int ttv_set_back;
    public static final int ttv_set_whitelist;
    public static final int ttv_settingMethod;
    public static final int ttv_sport_time;
    public static final int ttv_sport_time_2;
    public static final int ttv_sport_time_3;
    /** 当前温度 */
    public static final int ttv_temp_curr = 2131298253;
    /** 最高最低温度 */
    public static final int ttv_temp_max_min = 2131298254;
    public static final int ttv_text;
    public static final int ttv_time_unit;
    /** 标题 */
    public static final int ttv_title = 2131298257;
    /** 步频 */
    public static final int ttv_title_cadence;
    /** 配速 */
    public static final int ttv_title_pace;
    /** 步幅 */
    public static final int ttv_title_stride;
    public static final int ttv_total;
    public static final int ttv_unit_pace;
    /** 天气类型 */
    public static final int ttv_weather_type = 2131298263;
    /**
     * The run continues across the change of prefix, so tvCamera is ttv_weather_type plus one:
     * 2131298263 + 1 = 2131298264. Fields are sorted by character code, so "ttv" comes before "tv"
     * and "tvC" comes before "tv_".
     */
    public static final int tvCamera = 2131298264;
    public static final int tvCheck = 2131298265;
    public static final int tvShow = 2131298266;
    public static final int tvShowToast = 2131298267;
    public static final int tvText = 2131298268;
    public static final int tvTitle = 2131298269;
    /**
     * The same character order puts tv_Long_press_end, tv_PlayPause, tv_Quit and tv_Stop ahead of
     * every lowercase tv_ name, because capital letters sort below the underscore and below
     * lowercase letters.
     */
    public static final int tv_Long_press_end = 2131298270;
    public static final int tv_PlayPause = 2131298271;
    public static final int tv_Quit = 2131298272;
    public static final int tv_Respone_message;
    /**
     * tv_Stop is 2131298274, two past tv_Quit at 2131298272, because tv_Respone_message holds the
     * slot between them.
     */
    public static final int tv_Stop = 2131298274;
    public static final int tv_about;
    public static final int tv_about_date;
    public static final int tv_about_version;
    public static final int tv_activityWellness_ic_name;
    public static final int tv_activityWellness_novel_name;
    public static final int tv_add1;
    public static final int tv_add2;
    public static final int tv_add3;
    public static final int tv_add4;
    public static final int tv_add5;
    public static final int tv_add6;
    public static final int tv_add_rcpcat;
    public static final int tv_add_reminder;
    public static final int tv_add_reminder2;
    public static final int tv_add_repeat_fri1;
    public static final int tv_add_repeat_mon1;
    public static final int tv_add_repeat_sat1;
    public static final int tv_add_repeat_sun1;
    public static final int tv_add_repeat_thu1;
    public static final int tv_add_repeat_tue1;
    public static final int tv_add_repeat_wed1;
    public static final int tv_add_time;
    /**
     * tv_agps is 2131298297. It follows tv_add_time in sorted order, so the repeat-day and
     * reminder fields above fill the values from tv_Stop up to here.
     */
    public static final int tv_agps = 2131298297;
    public static final int tv_avg_speed;
    public static final int tv_battery;
    public static final int tv_battery_ic;
    public static final int tv_bed_time;
    /**
     * Name suffixes do not set the values. content1, content3 and content5 are consecutive,
     * 2131298302 to 2131298304, because no content2 or content4 field sits between them.
     */
    public static final int tv_beginner_content1 = 2131298302;
    public static final int tv_beginner_content3 = 2131298303;
    public static final int tv_beginner_content5 = 2131298304;
    public static final int tv_bg_string;
    public static final int tv_bg_string_1;
    public static final int tv_bg_string_2;
    public static final int tv_bg_string_3;
    public static final int tv_bg_string_4;
    /**
     * tv_bind at 2131298310 is six above tv_beginner_content5, one step for each of the five
     * tv_bg_string fields and one for itself.
     */
    public static final int tv_bind = 2131298310;
    public static final int tv_birthday;
    public static final int tv_blood_pressures = 2131298312;
    public static final int tv_bo_line;
    public static final int tv_bo_max;
    public static final int tv_bo_min;
    public static final int tv_bo_rate;
    public static final int tv_body_temp;
    public static final int tv_body_temps = 2131298318;
    public static final int tv_bp;
    public static final int tv_bp_blood;
    public static final int tv_bp_card = 2131298321;
    public static final int tv_bp_data = 2131298322;
    public static final int tv_bp_highest;
    public static final int tv_bp_highest_time;
    public static final int tv_bp_highests;
    public static final int tv_bp_line;
    public static final int tv_bp_lowest;
    public static final int tv_bp_lowest_time;
    public static final int tv_bp_lowests;
    public static final int tv_bp_max = 2131298330;
    public static final int tv_bp_min = 2131298331;
    public static final int tv_bp_rate;
    public static final int tv_bp_time = 2131298333;
    /**
     * The three bpm ids run from 2131298334 to 2131298336, directly after tv_bp_time at
     * 2131298333.
     */
    public static final int tv_bpm1 = 2131298334;
    public static final int tv_bpm2 = 2131298335;
    public static final int tv_bpm3 = 2131298336;
    public static final int tv_bpms;
    public static final int tv_brand;
    public static final int tv_breast_detection;
    public static final int tv_breast_detection_remainder;
    public static final int tv_breast_history_time = 2131298341;
    public static final int tv_breast_history_time_describe = 2131298342;
    public static final int tv_calendar_item_day = 2131298343;
    public static final int tv_calendar_item_day_today = 2131298344;
    public static final int tv_caliration_grade;
    public static final int tv_calories;
    public static final int tv_calories_day;
    public static final int tv_calories_days;
    /**
     * tv_calories_goal_line and tv_calories_line differ by two, 2131298349 and 2131298351, because
     * tv_calories_goal_proportion sits between them in sorted order.
     */
    public static final int tv_calories_goal_line = 2131298349;
    public static final int tv_calories_goal_proportion;
    public static final int tv_calories_line = 2131298351;
    public static final int tv_calories_month;
    public static final int tv_calories_month2;
    public static final int tv_calories_months;
    public static final int tv_calories_week;
    public static final int tv_calories_weeks;
    public static final int tv_calories_weeks2;
    public static final int tv_caloriess;
    public static final int tv_caloriesunit;
    public static final int tv_caloriesunit2;
    public static final int tv_caloriesunit_plan;
    public static final int tv_caloriesunit_value;
    public static final int tv_caloriesunit_value2;
    public static final int tv_caloriesunit_value_plan;
    public static final int tv_center = 2131298365;
    public static final int tv_center_last_time;
    public static final int tv_clock_caloriesunit;
    public static final int tv_clock_caloriesunit2;
    public static final int tv_clock_caloriesunit_value;
    public static final int tv_clock_caloriesunit_value2;
    public static final int tv_clock_detail_calories;
    public static final int tv_clock_detail_calories2;
    public static final int tv_clock_total_time;
    public static final int tv_clock_weight_kg1;
    public static final int tv_clock_weight_kg2;
    public static final int tv_clock_weight_max;
    public static final int tv_clock_weight_value;
    public static final int tv_confirm = 2131298378;
    public static final int tv_conn;
    public static final int tv_conn_ic;
    public static final int tv_connect_old_app_mag;
    public static final int tv_connect_searching;
    public static final int tv_connect_success;
    public static final int tv_contact_name = 2131298384;
    public static final int tv_contact_phone = 2131298385;
    public static final int tv_content = 2131298386;
    public static final int tv_custom_clock_text;
    public static final int tv_dail_goal_calories;
    public static final int tv_dail_goal_distance;
    public static final int tv_dail_goal_step;
    public static final int tv_data_color_string;
    public static final int tv_date_str;
    public static final int tv_date_switch_time;
    public static final int tv_date_switch_today;
    public static final int tv_day;
    public static final int tv_day_before;
    public static final int tv_days_before;
    public static final int tv_deep_time;
    public static final int tv_describe;
    public static final int tv_detail_calories;
    public static final int tv_detail_calories2;
    public static final int tv_detail_calories_plan;
    public static final int tv_device_address = 2131298403;
    public static final int tv_device_name = 2131298404;
    public static final int tv_dial_bg_custom_item_delete = 2131298405;
    public static final int tv_dial_bg_custom_item_edit = 2131298406;
    public static final int tv_dial_custom_describe;
    public static final int tv_dial_design_element_name = 2131298408;
    public static final int tv_dial_design_layout_element_value = 2131298409;
    public static final int tv_dial_design_page_title;
    public static final int tv_dial_layout_element_top_left_num;
    public static final int tv_dial_select_item_edit = 2131298412;
    public static final int tv_dialog;
    public static final int tv_dialog_dlastollc;
    public static final int tv_dialog_systolic;
    public static final int tv_display;
    public static final int tv_display10;
    public static final int tv_display11;
    public static final int tv_display12;
    public static final int tv_display13;
    public static final int tv_display14;
    public static final int tv_display2;
    public static final int tv_display3;
    public static final int tv_display4;
    public static final int tv_display5;
    public static final int tv_display6;
    public static final int tv_display7;
    public static final int tv_display8;
    public static final int tv_display9;
    public static final int tv_display_Time_format;
    public static final int tv_display_set_theme_negtive_positive;
    public static final int tv_distance;
    public static final int tv_distance_card = 2131298433;
    public static final int tv_distance_goal_line = 2131298434;
    public static final int tv_distance_goal_proportion;
    public static final int tv_distance_goal_proportion_month;
    public static final int tv_distance_goal_proportion_week;
    public static final int tv_distance_line = 2131298438;
    public static final int tv_distance_month;
    public static final int tv_distance_unit;
    public static final int tv_distance_unit_goal;
    public static final int tv_distance_unit_month;
    public static final int tv_distance_unit_week;
    public static final int tv_distance_week;
    public static final int tv_distances = 2131298445;
    public static final int tv_disturb_describe;
    public static final int tv_dnink;
    public static final int tv_duration = 2131298448;
    public static final int tv_ecg_details_gray_a_date_text_color;
    public static final int tv_ecg_details_hrv_health_index = 2131298450;
    public static final int tv_ecg_details_hrv_help_fatigue_title;
    public static final int tv_ecg_details_hrv_help_load_title;
    public static final int tv_ecg_details_hrv_help_quality_title;
    public static final int tv_ecg_details_manage_hr;
    public static final int tv_ecg_details_str_ecg_measure_hrv_par0;
    public static final int tv_ecg_details_str_main_bp;
    public static final int tv_ecgs = 2131298457;
    public static final int tv_edit;
    public static final int tv_empty = 2131298459;
    public static final int tv_en;
    public static final int tv_feed_feedback_gratitude;
    public static final int tv_feed_submit;
    public static final int tv_feedback_devicetype;
    public static final int tv_female_cycle;
    public static final int tv_female_cycle_line;
    public static final int tv_female_cycle_time;
    /**
     * The eight female pressure and weight fields are consecutive, 2131298467 to 2131298474.
     * Within each group the suffixes sort as bare name, _line, _time, _unit_line.
     */
    public static final int tv_female_pressure = 2131298467;
    public static final int tv_female_pressure_line = 2131298468;
    public static final int tv_female_pressure_time = 2131298469;
    public static final int tv_female_pressure_unit_line = 2131298470;
    public static final int tv_female_weight = 2131298471;
    public static final int tv_female_weight_line = 2131298472;
    public static final int tv_female_weight_time = 2131298473;
    public static final int tv_female_weight_unit_line = 2131298474;
    public static final int tv_firmware_address;
    public static final int tv_firmware_curent;
    public static final int tv_firmware_mac;
    public static final int tv_firmware_progress;
    public static final int tv_firmware_version;
    public static final int tv_folder_name = 2131298480;
    public static final int tv_fre;
    public static final int tv_gender;
    public static final int tv_gif = 2131298483;
    public static final int tv_goal;
    public static final int tv_goal2;
    public static final int tv_goal3;
    public static final int tv_goal4;
    public static final int tv_goal_calories;
    public static final int tv_goal_distance;
    public static final int tv_goal_proportion;
    public static final int tv_goal_proportion_month;
    public static final int tv_goal_proportion_week;
    public static final int tv_goal_set_calories_value;
    public static final int tv_goal_set_distance_value;
    public static final int tv_goal_set_sleep_value;
    public static final int tv_goal_set_steps_value;
    public static final int tv_goal_sleep_hour = 2131298497;
    public static final int tv_goal_sleep_min = 2131298498;
    public static final int tv_goal_step;
    /**
     * The six tv_goal_str_ ids run from 2131298500 to 2131298505 in character order of suffix:
     * calories, distance, distance_month, distance_week, sleep, step.
     */
    public static final int tv_goal_str_calories = 2131298500;
    public static final int tv_goal_str_distance = 2131298501;
    public static final int tv_goal_str_distance_month = 2131298502;
    public static final int tv_goal_str_distance_week = 2131298503;
    public static final int tv_goal_str_sleep = 2131298504;
    public static final int tv_goal_str_step = 2131298505;
    /**
     * tv_goalc, tv_goald and tv_goals come right after the tv_goal_str_ block, at 2131298506 to
     * 2131298508. In character order "tv_goal_" sorts before "tv_goalc", because the underscore is
     * below every lowercase letter.
     */
    public static final int tv_goalc = 2131298506;
    public static final int tv_goald = 2131298507;
    public static final int tv_goals = 2131298508;
    public static final int tv_google_dirve_every_day;
    public static final int tv_google_dirve_gmail;
    public static final int tv_google_dirve_last_time;
    public static final int tv_google_drive_tip;
    public static final int tv_google_drive_tip1;
    public static final int tv_google_drive_tip2;
    public static final int tv_google_drive_tip3;
    public static final int tv_google_fit;
    public static final int tv_google_fit_state;
    public static final int tv_gos = 2131298518;
    public static final int tv_h;
    public static final int tv_h2 = 2131298520;
    public static final int tv_h_deep;
    public static final int tv_h_light;
    public static final int tv_heart;
    public static final int tv_heart_1;
    public static final int tv_heart_2;
    public static final int tv_heart_3;
    public static final int tv_heart_4;
    public static final int tv_heart_5;
    public static final int tv_heart_6;
    /** 平均心率 */
    public static final int tv_heart_avg;
    public static final int tv_heart_bpm1;
    public static final int tv_heart_bpm2;
    public static final int tv_heart_bpm3;
    /** 最高心率 */
    public static final int tv_heart_max;
    /** 最低心率 */
    public static final int tv_heart_min;
    public static final int tv_heart_rate;
    public static final int tv_heart_rate_aerobic;
    public static final int tv_heart_rate_easy;
    public static final int tv_heart_rate_nozone;
    public static final int tv_heart_rate_threshold;
    public static final int tv_heart_rate_warmup;
    /**
     * tv_heart_rates at 2131298542 is the last of the heart-rate zone fields. The five zone names
     * before it sort as aerobic, easy, nozone, threshold, warmup.
     */
    public static final int tv_heart_rates = 2131298542;
    public static final int tv_heart_str;
    public static final int tv_height;
    public static final int tv_help;
    public static final int tv_help2;
    public static final int tv_hight;
    public static final int tv_history_reminder_time_breast_detection;
    public static final int tv_history_reminder_time_value_breast_detection = 2131298549;
    public static final int tv_home_stress;
    public static final int tv_home_stress_month;
    public static final int tv_home_stress_week;
    public static final int tv_hour_describe;
    public static final int tv_hr;
    public static final int tv_hr_avg;
    public static final int tv_hr_line;
    public static final int tv_hr_max;
    /**
     * tv_hr_max_line and tv_hr_min_line differ by two, 2131298558 and 2131298560, because
     * tv_hr_min takes 2131298559.
     */
    public static final int tv_hr_max_line = 2131298558;
    /** 心率最小值 */
    public static final int tv_hr_min;
    public static final int tv_hr_min_line = 2131298560;
    public static final int tv_hr_zone = 2131298561;
    public static final int tv_hrv_1;
    public static final int tv_hrv_2;
    public static final int tv_hrv_3;
    public static final int tv_hrv_4;
    public static final int tv_hrv_5;
    public static final int tv_hrv_6;
    public static final int tv_hrv_health_advices;
    public static final int tv_hrv_health_index;
    public static final int tv_hrv_help_fatigue_title;
    public static final int tv_hrv_help_heart_title;
    public static final int tv_hrv_help_load_title;
    public static final int tv_hrv_help_quality_title;
    public static final int tv_hrv_index;
    public static final int tv_hrv_line = 2131298575;
    public static final int tv_hrv_text;
    public static final int tv_hrvs = 2131298577;
    public static final int tv_ic_calories;
    public static final int tv_ic_calories_unit;
    public static final int tv_ic_display;
    public static final int tv_ic_display10;
    public static final int tv_ic_display11;
    public static final int tv_ic_display2;
    public static final int tv_ic_display3;
    public static final int tv_ic_display4;
    public static final int tv_ic_display8;
    /**
     * tv_ic_display9 is 2131298587. The ic_display numbers skip 5, 6 and 7, so no slots are used
     * for them.
     */
    public static final int tv_ic_display9 = 2131298587;
    public static final int tv_ic_display_Time_format;
    public static final int tv_ic_distance;
    public static final int tv_ic_distance_unit;
    public static final int tv_ic_settings_google_drive;
    public static final int tv_ic_settings_special_permission;
    public static final int tv_ic_step;
    public static final int tv_ic_step_unit;
    public static final int tv_icon = 2131298595;
    public static final int tv_imgs = 2131298596;
    public static final int tv_index = 2131298597;
    public static final int tv_isGif = 2131298598;
    public static final int tv_item = 2131298599;
    public static final int tv_kacls;
    public static final int tv_kcal;
    public static final int tv_kcal2;
    /**
     * tv_kcal_card and tv_kcalc are neighbours, at 2131298603 and 2131298604, because "_" sorts
     * before "c".
     */
    public static final int tv_kcal_card = 2131298603;
    public static final int tv_kcalc = 2131298604;
    public static final int tv_kg_start;
    public static final int tv_km;
    public static final int tv_km2;
    public static final int tv_km_unit_pace;
    public static final int tv_language;
    public static final int tv_last_bo_time;
    public static final int tv_last_bo_time3;
    public static final int tv_last_bo_time4;
    public static final int tv_last_bp_time;
    public static final int tv_last_ecg_time = 2131298614;
    public static final int tv_last_hr_time;
    public static final int tv_last_hr_time2;
    public static final int tv_last_hr_time3;
    public static final int tv_last_hr_time4;
    /**
     * tv_last_hrv_time is five above tv_last_ecg_time because the four tv_last_hr_time fields take
     * 2131298615 to 2131298618.
     */
    public static final int tv_last_hrv_time = 2131298619;
    public static final int tv_last_pressure_time;
    public static final int tv_last_pressure_time2;
    public static final int tv_last_sleep_time;
    public static final int tv_last_sync;
    public static final int tv_last_sync_ic;
    public static final int tv_last_temp_time;
    public static final int tv_last_time = 2131298626;
    public static final int tv_last_trimester = 2131298627;
    public static final int tv_last_version;
    public static final int tv_last_versions;
    public static final int tv_last_weight_time;
    public static final int tv_last_weight_time2;
    /**
     * tv_lastmenstruation comes after every tv_last_ field and after tv_last_weight_time2, because
     * "_" sorts below "m".
     */
    public static final int tv_lastmenstruation = 2131298632;
    public static final int tv_lastmenstruation2 = 2131298633;
    public static final int tv_left = 2131298634;
    public static final int tv_light_time;
    public static final int tv_list_reminder_repeat = 2131298636;
    public static final int tv_list_reminder_time = 2131298637;
    public static final int tv_location = 2131298638;
    public static final int tv_long_chart = 2131298639;
    public static final int tv_low;
    public static final int tv_main_tip = 2131298641;
    public static final int tv_manage_clock_distance;
    public static final int tv_manage_distance;
    public static final int tv_manage_distance2;
    public static final int tv_manage_distance_plan;
    public static final int tv_manage_hr;
    public static final int tv_manage_sleep;
    public static final int tv_manager;
    public static final int tv_manager2;
    public static final int tv_manager_bgk;
    public static final int tv_manager_line;
    public static final int tv_max_speed;
    public static final int tv_media_num = 2131298653;
    /** 月经周期 */
    public static final int tv_menstrual_cycle;
    public static final int tv_menstrual_cycle_Know;
    public static final int tv_menstrual_cycle_Know_long;
    public static final int tv_menstrual_cycle_complete;
    public static final int tv_menstrual_cycle_last;
    public static final int tv_menstrual_cycle_long;
    public static final int tv_menstrual_cycle_notice;
    public static final int tv_menstrual_cycle_prompt;
    public static final int tv_menstrual_cycle_prompt_last;
    public static final int tv_menstrual_cycle_prompt_long;
    public static final int tv_menstrual_cycle_prompt_notice;
    public static final int tv_menstrual_day;
    public static final int tv_menstrual_day_long;
    public static final int tv_menstrual_days;
    public static final int tv_menstrual_long;
    /**
     * tv_menstrualperiod at 2131298669 follows all tv_menstrual_ fields, because the underscore
     * sorts below "p".
     */
    public static final int tv_menstrualperiod = 2131298669;
    public static final int tv_menstruation_novel_name;
    public static final int tv_message;
    public static final int tv_min;
    public static final int tv_min2 = 2131298673;
    public static final int tv_min_deep;
    public static final int tv_min_light;
    public static final int tv_mins;
    public static final int tv_minute_describe;
    public static final int tv_month = 2131298678;
    public static final int tv_months;
    public static final int tv_motion_setting_cal;
    public static final int tv_movement_calories;
    public static final int tv_movement_calories2;
    public static final int tv_movement_calories3;
    public static final int tv_musicStatus = 2131298684;
    public static final int tv_musicTime = 2131298685;
    public static final int tv_musicTotal = 2131298686;
    public static final int tv_name;
    public static final int tv_name_ic_dailygoal;
    public static final int tv_name_ic_healthy_remainder;
    public static final int tv_name_ic_newTypeSetting_reminder;
    public static final int tv_name_ic_privacy_policy;
    public static final int tv_name_ic_settings_camera;
    public static final int tv_name_ic_settings_disturb;
    public static final int tv_name_ic_settings_find;
    public static final int tv_name_ic_settings_firmware;
    public static final int tv_name_ic_settings_pointer;
    public static final int tv_name_ic_settings_sport_push;
    public static final int tv_name_ic_settings_stability;
    public static final int tv_name_ic_settings_wake_up;
    public static final int tv_name_novel;
    public static final int tv_navtitle = 2131298701;
    public static final int tv_navtitle_pregnancy = 2131298702;
    public static final int tv_newTypeSetting_ic_name;
    public static final int tv_newTypeSetting_legal_name;
    public static final int tv_newTypeSetting_legal_name_novel;
    public static final int tv_newTypeSetting_novel_name;
    public static final int tv_none;
    public static final int tv_notifi;
    public static final int tv_notifi_view_solution;
    public static final int tv_notification_ic_name;
    public static final int tv_notification_novel_name;
    public static final int tv_number;
    public static final int tv_ovulation = 2131298713;
    public static final int tv_ovulationPeriodTit = 2131298714;
    public static final int tv_pace;
    public static final int tv_pace_1;
    /**
     * tv_pace_2 at 2131298717 leaves 2131298716 for tv_pace_1 just above it. From here tv_pace_2
     * to tv_pace_6 climb by one each, up to 2131298721.
     */
    public static final int tv_pace_2 = 2131298717;
    public static final int tv_pace_3 = 2131298718;
    public static final int tv_pace_4 = 2131298719;
    public static final int tv_pace_5 = 2131298720;
    public static final int tv_pace_6 = 2131298721;
    public static final int tv_pace_str;
    public static final int tv_pace_unit;
    /**
     * tv_pedpmeter, tv_percentage and tv_percentage_card run from 2131298724 to 2131298726.
     * tv_pace_str and tv_pace_unit take the two slots between tv_pace_6 and tv_pedpmeter.
     */
    public static final int tv_pedpmeter = 2131298724;
    public static final int tv_percentage = 2131298725;
    public static final int tv_percentage_card = 2131298726;
    public static final int tv_plan_beginner_all_data;
    public static final int tv_plan_beginner_conten3;
    public static final int tv_plan_beginner_content2;
    public static final int tv_plan_beginner_content_rate;
    public static final int tv_plan_beginner_title;
    public static final int tv_plan_clock_days;
    public static final int tv_plan_competitive_title;
}
