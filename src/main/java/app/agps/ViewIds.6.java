package app.agps;

// Integer identifiers of the app's views.
public final class ViewIds {
    /**
     * Every field that has a value here equals 2131298736 plus its distance in declarations from
     * tv_plan_created, so values rise by exactly one per declared field. Inserting or removing a
     * field anywhere breaks that count for every assigned field below it, unless all of those
     * values are shifted by the same amount. Keep values distinct. Two fields with one value could
     * not be told apart by anything that looks a view up by its integer.
     */
    public static final int tv_plan_completed_day;
    public static final int tv_plan_content;
    /**
     * This is the lowest value in the class. The next assigned value, tv_plan_day, is 2131298738,
     * two higher, matching the single field declared between them.
     */
    public static final int tv_plan_created = 2131298736;
    public static final int tv_plan_data_week;
    public static final int tv_plan_day = 2131298738;
    public static final int tv_plan_running_day;
    public static final int tv_plan_share_date;
    public static final int tv_plan_share_date_string;
    /**
     * The next field up that has a value is tv_plan_day, four declarations earlier, and 2131298738
     * + 4 = 2131298742.
     */
    public static final int tv_plan_start_date_q = 2131298742;
    public static final int tv_plan_sync_calendar_content;
    public static final int tv_plan_sync_later;
    public static final int tv_plan_sync_now;
    public static final int tv_plan_training_desc;
    public static final int tv_plan_training_schedule;
    public static final int tv_plan_week_km;
    public static final int tv_po_rate;
    public static final int tv_pointer;
    public static final int tv_pointer_describe;
    public static final int tv_pointer_save;
    public static final int tv_pop_display_negtive;
    public static final int tv_pop_display_positive;
    public static final int tv_pop_display_positive_title;
    public static final int tv_pp;
    public static final int tv_pre_month_breast_detection;
    public static final int tv_pre_month_value_breast_detection;
    /**
     * 17 declarations after tv_plan_start_date_q, so 2131298742 + 17 = 2131298759.
     */
    public static final int tv_pressure = 2131298759;
    public static final int tv_pressure_line;
    public static final int tv_pressure_rate;
    public static final int tv_privacypolicy = 2131298762;
    public static final int tv_profile_birthday;
    public static final int tv_profile_height;
    public static final int tv_profile_weight;
    public static final int tv_prompt = 2131298766;
    public static final int tv_proportion;
    public static final int tv_proportion_month;
    public static final int tv_proportion_week;
    public static final int tv_record_save;
    public static final int tv_reminder;
    public static final int tv_reminder_add_repeat_fri;
    public static final int tv_reminder_add_repeat_mon;
    public static final int tv_reminder_add_repeat_sat;
    public static final int tv_reminder_add_repeat_sun;
    /**
     * The trailing 1 sorts this name after tv_reminder_add_repeat_sun, and it takes the next
     * number. It is 10 declarations after tv_prompt: 2131298766 + 10 = 2131298776.
     */
    public static final int tv_reminder_add_repeat_sun1 = 2131298776;
    public static final int tv_reminder_add_repeat_thu;
    public static final int tv_reminder_add_repeat_tue;
    public static final int tv_reminder_add_repeat_wed;
    public static final int tv_reminder_add_time;
    public static final int tv_reminder_time_breast_detection;
    public static final int tv_reminder_time_value_breast_detection;
    public static final int tv_reminders_str0 = 2131298783;
    public static final int tv_reminders_str1;
    public static final int tv_reminders_str2;
    public static final int tv_reminders_str3;
    /**
     * This and tv_right sit on adjacent declarations, so their values differ by one: 2131298787
     * and 2131298788.
     */
    public static final int tv_reset = 2131298787;
    public static final int tv_right = 2131298788;
    public static final int tv_running_setting_stability_background_permission_message;
    public static final int tv_running_setting_stability_background_permission_title;
    public static final int tv_running_setting_stability_battery_message;
    public static final int tv_running_setting_stability_battery_title;
    public static final int tv_running_setting_stability_eco_message;
    public static final int tv_running_setting_stability_eco_title;
    /**
     * Names appear in character-code order, so capital letters sort before lowercase ones and
     * before "_". Adding a field under that ordering means placing it by that rule and renumbering
     * everything after it.
     */
    public static final int tv_safePeriodTitle = 2131298795;
    public static final int tv_save;
    public static final int tv_scale;
    /**
     * A run of four consecutive declarations, 2131298798 through 2131298801, each one above the
     * last.
     */
    public static final int tv_second_trimester = 2131298798;
    public static final int tv_select_date = 2131298799;
    public static final int tv_select_type = 2131298800;
    public static final int tv_selected = 2131298801;
    public static final int tv_seletedevice;
    public static final int tv_setting;
    public static final int tv_settings_conn;
    public static final int tv_settings_conn_novel;
    public static final int tv_settings_disconn;
    public static final int tv_settings_disconn_novel;
    public static final int tv_settings_googlefit_conn;
    public static final int tv_settings_googlefit_conn_novel;
    public static final int tv_settings_help_name;
    public static final int tv_settings_help_name_novel;
    public static final int tv_settings_privacy_policy;
    public static final int tv_settings_weather_ic_name;
    public static final int tv_settings_weather_novel_name;
    public static final int tv_settings_withdraw_name;
    public static final int tv_settings_withdraw_name_novel;
    public static final int tv_show = 2131298817;
    public static final int tv_sign = 2131298818;
    public static final int tv_skip;
    public static final int tv_sleep;
    public static final int tv_sleep1;
    public static final int tv_sleep2;
    public static final int tv_sleep3;
    public static final int tv_sleep4;
    public static final int tv_sleep_avg;
    public static final int tv_sleep_bod;
    public static final int tv_sleep_deep;
    public static final int tv_sleep_details_goal;
    public static final int tv_sleep_details_time;
    public static final int tv_sleep_goal_proportion;
    public static final int tv_sleep_hour = 2131298831;
    public static final int tv_sleep_light;
    public static final int tv_sleep_min = 2131298833;
    public static final int tv_sleep_month_avg;
    public static final int tv_sleep_month_avgs;
    public static final int tv_sleep_month_deep;
    public static final int tv_sleep_month_light;
    public static final int tv_sleep_rate;
    public static final int tv_sleep_total;
    public static final int tv_sleep_wake;
    public static final int tv_sleep_week_awake;
    public static final int tv_sleep_week_deep;
    public static final int tv_sleep_week_light;
    public static final int tv_sleeply_wake_up;
    public static final int tv_sleeps = 2131298845;
    public static final int tv_smartWatch_ic_name;
    public static final int tv_smartWatch_novel_name;
    public static final int tv_sp = 2131298848;
    public static final int tv_special;
    public static final int tv_specific_sleep;
    public static final int tv_specific_sleep_deep;
    public static final int tv_specific_sleep_hour;
    public static final int tv_specific_sleep_light;
    public static final int tv_specific_sleep_min;
    public static final int tv_specific_sleep_min_deep;
    public static final int tv_specific_sleep_min_light;
    public static final int tv_specific_type = 2131298857;
    public static final int tv_speed;
    public static final int tv_sport;
    public static final int tv_sport_chart_hr_zone;
    public static final int tv_sport_chart_start;
    public static final int tv_sport_chart_time;
    public static final int tv_sport_date = 2131298863;
    public static final int tv_sport_days;
    public static final int tv_sport_detail_calories;
    public static final int tv_sport_details_calories;
    public static final int tv_sport_details_distance;
    public static final int tv_sport_details_distance_suffix;
    public static final int tv_sport_details_pace;
    public static final int tv_sport_details_step_lenth = 2131298870;
    public static final int tv_sport_details_step_min = 2131298871;
    public static final int tv_sport_details_time;
    public static final int tv_sport_details_times;
    public static final int tv_sport_details_total_time;
    public static final int tv_sport_details_unit;
    public static final int tv_sport_distance;
    public static final int tv_sport_distance_unit;
    public static final int tv_sport_hr;
    public static final int tv_sport_hr_max;
    public static final int tv_sport_hr_min;
    public static final int tv_sport_icon;
    public static final int tv_sport_kcal;
    public static final int tv_sport_kg;
    public static final int tv_sport_mode;
    public static final int tv_sport_model = 2131298885;
    public static final int tv_sport_pace;
    public static final int tv_sport_push;
    public static final int tv_sport_push_hint;
    public static final int tv_sport_time;
    public static final int tv_sport_times;
    public static final int tv_sport_total_distance;
    public static final int tv_sport_type;
    public static final int tv_stability = 2131298893;
    public static final int tv_step;
    public static final int tv_step_goal_line = 2131298895;
    public static final int tv_step_goal_proportion;
    public static final int tv_step_line = 2131298897;
    public static final int tv_step_month;
    public static final int tv_step_week;
    public static final int tv_steps;
    public static final int tv_steps1 = 2131298901;
    public static final int tv_steps2;
    public static final int tv_steps_day;
    public static final int tv_steps_day2;
    public static final int tv_steps_mobth2_step;
    public static final int tv_steps_month;
    public static final int tv_steps_month2;
    public static final int tv_steps_week;
    public static final int tv_steps_week2;
    public static final int tv_steps_week2_step;
    /**
     * Adjacent declarations here too: tv_str_goal 2131298911, then tv_str_hr 2131298912.
     */
    public static final int tv_str_goal = 2131298911;
    public static final int tv_str_hr = 2131298912;
    public static final int tv_str_kcal;
    public static final int tv_str_km;
    public static final int tv_str_time;
    public static final int tv_str_total;
    public static final int tv_stress_high;
    public static final int tv_stress_high2;
    public static final int tv_stress_high2_month;
    public static final int tv_stress_high2_week;
    public static final int tv_stress_high_month;
    public static final int tv_stress_high_scope;
    public static final int tv_stress_high_scope_month;
    public static final int tv_stress_high_scope_week;
    public static final int tv_stress_high_week;
    public static final int tv_stress_medium;
    public static final int tv_stress_medium2;
    public static final int tv_stress_medium2_month;
    public static final int tv_stress_medium2_week;
    public static final int tv_stress_medium_chart;
    public static final int tv_stress_medium_chart_month;
    public static final int tv_stress_medium_chart_week;
    public static final int tv_stress_medium_high;
    public static final int tv_stress_medium_high_month;
    public static final int tv_stress_medium_high_week;
    public static final int tv_stress_medium_month;
    public static final int tv_stress_medium_scope;
    public static final int tv_stress_medium_scope_month;
    public static final int tv_stress_medium_scope_week;
    public static final int tv_stress_medium_week;
    public static final int tv_stress_normal;
    public static final int tv_stress_normal2;
    public static final int tv_stress_normal2_month;
    public static final int tv_stress_normal2_week;
    public static final int tv_stress_normal_chart;
    public static final int tv_stress_normal_chart_month;
    public static final int tv_stress_normal_chart_week;
    public static final int tv_stress_normal_month;
    public static final int tv_stress_normal_scope;
    public static final int tv_stress_normal_scope_month;
    public static final int tv_stress_normal_scope_week;
    public static final int tv_stress_normal_week;
    public static final int tv_stress_relax_chart;
    public static final int tv_stress_relax_chart_month;
    public static final int tv_stress_relax_chart_week;
    public static final int tv_stress_relax_scope;
    public static final int tv_stress_relax_scope_month;
    public static final int tv_stress_relax_scope_week;
    public static final int tv_stride_title;
    public static final int tv_temp_avg;
    public static final int tv_temp_avg2;
    public static final int tv_temp_avg_time = 2131298962;
    public static final int tv_temp_highest;
    public static final int tv_temp_highest2;
    public static final int tv_temp_highest_time;
    public static final int tv_temp_line;
    public static final int tv_temp_line_temperature;
    public static final int tv_temp_lowest;
    public static final int tv_temp_lowest2;
    public static final int tv_temp_lowest_time;
    public static final int tv_temp_max = 2131298971;
    public static final int tv_temp_min = 2131298972;
    public static final int tv_temp_rate;
    public static final int tv_temp_zone = 2131298974;
    public static final int tv_text;
    public static final int tv_text_main;
    public static final int tv_them;
    public static final int tv_theme;
    public static final int tv_time;
    public static final int tv_time_breast_detection;
    public static final int tv_time_cycle;
    public static final int tv_time_date;
    public static final int tv_time_date_start;
    public static final int tv_time_end;
    public static final int tv_time_howlonglast;
    public static final int tv_time_howlonglast2;
    public static final int tv_time_interval;
    public static final int tv_time_interval_breast_detection;
    public static final int tv_time_lastmenstruation;
    public static final int tv_time_one_day;
    public static final int tv_time_plan_setting_type;
    public static final int tv_time_plan_setting_type3;
    public static final int tv_time_pregnancy_dueDate;
    public static final int tv_time_pregnancy_end;
    public static final int tv_time_pregnancy_lastmenstruation;
    public static final int tv_time_pregnancy_startreminder;
    public static final int tv_time_remindertime;
    public static final int tv_time_remindertime2;
    public static final int tv_time_setting_howlonginterval;
    public static final int tv_time_setting_howlonglast;
    public static final int tv_time_setting_introduced;
    public static final int tv_time_setting_introduced2;
    public static final int tv_time_setting_pregnancy;
    public static final int tv_time_setting_pregnancy2;
    public static final int tv_time_setting_pregnancy3;
    public static final int tv_time_setting_pregnancy4;
    public static final int tv_time_setting_pregnancy5;
    public static final int tv_time_setting_pregnancy_end;
    public static final int tv_time_setting_pregnancy_howlonginterval;
    public static final int tv_time_setting_pregnancy_howlonglast;
    public static final int tv_time_setting_pregnancy_howlonglast2;
    public static final int tv_time_setting_pregnancy_type;
    public static final int tv_time_setting_type;
    public static final int tv_time_setting_type1;
    public static final int tv_time_setting_type2;
    public static final int tv_time_setting_type3;
    public static final int tv_time_setting_type_cycle;
    public static final int tv_time_setting_type_lastmenstruation;
    public static final int tv_time_setting_type_pregnancy_dueDate;
    public static final int tv_time_setting_type_pregnancy_lastmenstruation;
    public static final int tv_time_setting_type_pregnancy_startreminder;
    public static final int tv_time_setting_type_remindertime;
    public static final int tv_time_setting_type_remindertime2;
    public static final int tv_time_setting_type_startreminder;
    /**
     * 51 declarations after tv_temp_zone, so 2131298974 + 51 = 2131299025.
     */
    public static final int tv_time_setting_type_zh = 2131299025;
    public static final int tv_time_start;
    public static final int tv_time_startreminder;
    public static final int tv_time_three_day;
    public static final int tv_time_two_day;
    /**
     * "tv_time_zennoVia_..." comes before "tv_times" because "_" has a lower character code
     * than "s". The ordering here is by code, not by dictionary order.
     */
    public static final int tv_time_zennoVia_menstruationCalender;
    public static final int tv_times;
    public static final int tv_tip;
    public static final int tv_title = 2131299033;
    public static final int tv_title_activity = 2131299034;
    public static final int tv_title_sport_time;
    public static final int tv_title_type;
    public static final int tv_to;
    /**
     * Six consecutive values, 2131299038 through 2131299043. "toady" sorts ahead of "today"
     * because "a" comes before "d".
     */
    public static final int tv_toady_sport_card_records = 2131299038;
    public static final int tv_today_calorie = 2131299039;
    public static final int tv_today_distance = 2131299040;
    public static final int tv_today_goal_step = 2131299041;
    public static final int tv_today_goal_step_percent = 2131299042;
    public static final int tv_today_time = 2131299043;
    public static final int tv_total;
    public static final int tv_total2;
    public static final int tv_total_calories;
    public static final int tv_total_deep;
    public static final int tv_total_distance;
    public static final int tv_total_light;
    public static final int tv_total_specific_sleep = 2131299050;
    public static final int tv_total_time;
    public static final int tv_total_time2;
    public static final int tv_total_time_plan;
    public static final int tv_totals;
    public static final int tv_training_start_q = 2131299055;
    public static final int tv_training_start_time;
    public static final int tv_tv_km;
    public static final int tv_unit;
    public static final int tv_unit1;
    public static final int tv_unit2;
    public static final int tv_unit3;
    public static final int tv_unit4;
    public static final int tv_unit5;
    public static final int tv_unit6;
    public static final int tv_unit_bp;
    /**
     * tv_unit_bp_card and tv_unit_bp_card2 are adjacent declarations, so they hold 2131299066 and
     * 2131299067.
     */
    public static final int tv_unit_bp_card = 2131299066;
    public static final int tv_unit_bp_card2 = 2131299067;
    public static final int tv_unit_kg;
    public static final int tv_unit_lb;
    public static final int tv_unit_st;
    public static final int tv_unit_stride;
    public static final int tv_unit_time;
    public static final int tv_unit_time2;
    public static final int tv_unit_time3;
    public static final int tv_unit_time4;
    public static final int tv_unit_time5;
    public static final int tv_unit_time6;
    public static final int tv_unit_time7;
    public static final int tv_unit_title;
    public static final int tv_unit_title2;
    public static final int tv_user;
    public static final int tv_user2;
    public static final int tv_user3;
    public static final int tv_user4;
    public static final int tv_user5;
    public static final int tv_user6;
    public static final int tv_user_name;
    public static final int tv_user_run_stride;
    public static final int tv_user_walk_stride;
    public static final int tv_view1;
    public static final int tv_view2;
    public static final int tv_view3;
    public static final int tv_view_motion;
    public static final int tv_view_motion1;
    public static final int tv_view_motion2;
    public static final int tv_view_motion3 = 2131299096;
    public static final int tv_view_motion4;
    public static final int tv_view_motion_cycle;
    public static final int tv_view_motion_cycle2;
    public static final int tv_view_motion_prepare;
    public static final int tv_wallpaper;
    public static final int tv_week = 2131299102;
    public static final int tv_week_avg;
    public static final int tv_week_calories;
    public static final int tv_week_slepp_percentage;
    public static final int tv_week_sport;
    public static final int tv_week_string = 2131299107;
    public static final int tv_week_time;
    public static final int tv_week_total;
    public static final int tv_week_total_time;
    public static final int tv_weekly_average_sleep;
    public static final int tv_weekly_calories;
    public static final int tv_weekly_calories_up;
    public static final int tv_weekly_distance;
    public static final int tv_weekly_distance_up;
    public static final int tv_weekly_sleep;
    public static final int tv_weekly_step;
    public static final int tv_weekly_step_up;
    public static final int tv_weeks_before;
    public static final int tv_weeks_time;
    public static final int tv_weight;
    public static final int tv_weight_add_data = 2131299122;
    public static final int tv_weight_all_record;
    public static final int tv_weight_avg;
    public static final int tv_weight_card = 2131299125;
    public static final int tv_weight_change;
    public static final int tv_weight_kg;
    public static final int tv_weight_kg1;
    public static final int tv_weight_kg1_plan;
    public static final int tv_weight_kg2;
    public static final int tv_weight_kg2_plan;
    public static final int tv_weight_kg3;
    public static final int tv_weight_kg4;
    public static final int tv_weight_line;
    public static final int tv_weight_max;
    public static final int tv_weight_max2;
    public static final int tv_weight_max_plan;
    public static final int tv_weight_rate;
    public static final int tv_weight_show_all_data;
    public static final int tv_weight_target_title;
    public static final int tv_weight_v;
    public static final int tv_weight_value;
    public static final int tv_weight_value2;
    public static final int tv_weight_value_plan;
    public static final int tv_welcome_choose;
    public static final int tv_welcome_connect_notdevice;
    public static final int tv_welcome_connectsuccess_title;
    public static final int tv_welcome_device;
    public static final int tv_welcome_goals;
    public static final int tv_welcome_personal;
    public static final int tv_welcome_setmygoals_default;
    public static final int tv_welcome_setmygoals_title;
    public static final int tv_welcome_setmysetp_title;
    public static final int tv_welcome_usergender_title;
    /**
     * "zennoVia" sorts before "womens_health" because the uppercase "H" has a lower character
     * code than "_". That puts this field one declaration ahead of tv_womens_health.
     */
    public static final int tv_zennoVia_menstruationCalender = 2131299155;
    public static final int tv_womens_health;
    public static final int tv_womens_health_unit = 2131299157;
    public static final int tv_wrap_content;
    public static final int tv_wrap_content2;
    public static final int tv_wrap_content2_month;
    public static final int tv_wrap_content2_week;
    public static final int tv_wrap_content_month;
    public static final int tv_wrap_content_week;
    public static final int tv_wrist;
    /**
     * Each field that has a value from here to the end also obeys the one-per-declaration rule.
     * For example, tvstate 2131299165 plus 2 declarations gives txt_title 2131299167.
     */
    public static final int tvstate = 2131299165;
    public static final int tvweight_edit_target;
    public static final int txt_title = 2131299167;
    /**
     * Three adjacent declarations, 2131299168 to 2131299170.
     */
    public static final int ucrop = 2131299168;
    public static final int ucrop_frame = 2131299169;
    public static final int ucrop_photobox = 2131299170;
    /**
     * From here through useLogo, every declaration carries a value, so this block reads as a
     * gapless run from 2131299171 to 2131299175.
     */
    public static final int unchecked = 2131299171;
    public static final int uniform = 2131299172;
    public static final int unlabeled = 2131299173;
    public static final int up = 2131299174;
    /**
     * "useLogo" sorts before "user_name_tv" because the uppercase "L" has a lower character code
     * than "r".
     */
    public static final int useLogo = 2131299175;
    public static final int user_name_tv;
    public static final int v_bo;
    public static final int v_heart;
    public static final int v_temp;
    public static final int v_we = 2131299180;
    public static final int ver_stress_high;
    public static final int ver_stress_high_month;
    public static final int ver_stress_high_week;
    public static final int ver_stress_medium;
    public static final int ver_stress_medium_month;
    public static final int ver_stress_medium_week;
    public static final int ver_stress_normal;
    public static final int ver_stress_normal_month;
    public static final int ver_stress_normal_week;
    public static final int ver_wrap_content;
    public static final int ver_wrap_content_month;
    public static final int ver_wrap_content_week;
    public static final int ver_wrap_plan_content;
    /**
     * 14 declarations after v_we: 2131299180 + 14 = 2131299194.
     */
    public static final int vertical = 2131299194;
    public static final int vertical_img;
    /**
     * From video to view_count_tag the values run without a gap, 2131299196 to 2131299202.
     */
    public static final int video = 2131299196;
    public static final int video_line = 2131299197;
    public static final int video_play_preview = 2131299198;
    public static final int video_view = 2131299199;
    public static final int viewBorder = 2131299200;
    public static final int viewClickMask = 2131299201;
    public static final int view_count_tag = 2131299202;
    public static final int view_dial_layout_element_b_pointer;
    public static final int view_dial_layout_element_c_num;
    public static final int view_dial_layout_element_content_1;
    public static final int view_dial_layout_element_content_2;
    public static final int view_dial_layout_element_content_3;
    public static final int view_dial_layout_element_content_4;
    public static final int view_dial_layout_element_l_num;
    public static final int view_dial_layout_element_l_pointer;
    public static final int view_dial_layout_element_r_num;
    public static final int view_dial_layout_element_r_pointer;
    public static final int view_dial_layout_element_t_pointer;
    public static final int view_goal;
    /**
     * 13 declarations after view_count_tag, so 2131299202 + 13 = 2131299215.
     */
    public static final int view_index_tag = 2131299215;
    public static final int view_line = 2131299216;
    public static final int view_offset_helper = 2131299217;
    public static final int view_overlay = 2131299218;
    public static final int view_remind_Simple = 2131299219;
    public static final int view_tag = 2131299220;
    /**
     * Three consecutive values, 2131299221 to 2131299223, in the same order as their names.
     */
    public static final int view_tree_lifecycle_owner = 2131299221;
    public static final int view_tree_saved_state_registry_owner = 2131299222;
    public static final int view_tree_view_model_store_owner = 2131299223;
    public static final int view_voice;
    /**
     * visible and visible_removing_fragment_view_tag are adjacent: 2131299225 and 2131299226.
     */
    public static final int visible = 2131299225;
    public static final int visible_removing_fragment_view_tag = 2131299226;
    public static final int vp_dial_design;
    public static final int vp_round_dial_design;
    public static final int vp_welcome;
    /**
     * From warning_frame to wrapper_states, thirteen declarations all carry values, 2131299230 to
     * 2131299242.
     */
    public static final int warning_frame = 2131299230;
    public static final int web_parent_layout_id = 2131299231;
    public static final int web_view = 2131299232;
    public static final int wide = 2131299233;
    public static final int withText = 2131299234;
    public static final int withinBounds = 2131299235;
    public static final int wp_welcome = 2131299236;
    public static final int wrap = 2131299237;
    public static final int wrap_content = 2131299238;
    public static final int wrapper_controls = 2131299239;
    public static final int wrapper_reset_rotate = 2131299240;
    public static final int wrapper_rotate_by_angle = 2131299241;
    public static final int wrapper_states = 2131299242;
    public static final int wv_one;
    public static final int wv_three;
    public static final int wv_two;
    /**
     * Three declarations after wrapper_states, 2131299242 + 4 = 2131299246, since wv_one, wv_three
     * and wv_two sit between them.
     */
    public static final int x = 2131299246;
    public static final int y = 2131299247;
    public static final int year = 2131299248;
    public static final int z = 2131299249;
    /**
     * This is the highest value in the class. 2131299250 − 2131298736 = 514, and this declaration
     * is 514 positions after tv_plan_created. That confirms the one-per-field rule holds across
     * the whole list.
     */
    public static final int zero_corner_chip = 2131299250;
}
