package app.agps;

import com.dradanor.reflexactive.R;

/**
 * Holds one int per name. The values rise by one in declaration order, and the names are sorted by
 * character code. Each field with an explicit value is a compile-time constant, so javac copies
 * the number into every class that reads it. Changing a number here without recompiling those
 * classes leaves them using the old one. Because the values strictly increase, no two names share
 * a number; an added entry has to keep that, or the two names could not be told apart by value.
 */
public final class ViewIds {
  /**
   * The sequence starts at 2131296256 and each name's value is this plus its position in the list.
   * For example, CTRL is the eighth name (index 7), giving 2131296256 + 7 = 2131296263.
   */
  public static final int ALT = 2131296256;

  /**
   * BOTTOM_END sorts before BaseQuickAdapter_* because 'O' (79) is below 'a' (97). The order is by
   * raw character code, not case-insensitive, so uppercase-led and mixed-case names group ahead of
   * lowercase ones.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int BaseQuickAdapter_databinding_support = 2131296259;

  public static final int BaseQuickAdapter_dragging_support = 2131296260;

  public static final int BaseQuickAdapter_swiping_support = 2131296261;

  public static final int BaseQuickAdapter_viewholder_support = 2131296262;

  public static final int CTRL = 2131296263;

  public static final int EN = 2131296264;

  public static final int ES = 2131296265;

  public static final int FUNCTION = 2131296266;

  public static final int FixedBehind = 2131296267;

  public static final int FixedFront = 2131296268;

  public static final int META = 2131296269;

  public static final int MatchLayout = 2131296270;

  public static final int NO_DEBUG = 2131296271;

  public static final int SHIFT = 2131296272;

  public static final int SHOW_ALL = 2131296273;

  public static final int SHOW_PATH = 2131296274;

  public static final int SHOW_PROGRESS = 2131296275;

  public static final int SYM = 2131296276;

  public static final int Scale = 2131296277;

  public static final int TOP_END = 2131296278;

  public static final int TOP_START = 2131296279;

  public static final int Translate = 2131296280;

  /**
   * '_' (95) lies between the uppercase letters and the lowercase ones. That puts _iv_ic_bo and
   * _iv_ic_hr after Translate and before accelerate, and their numbers follow that position.
   */
  public static final int _iv_ic_bo = 2131296281;

  public static final int _iv_ic_hr = 2131296282;

  public static final int accelerate = 2131296283;

  public static final int accessibility_action_clickable_span = 2131296284;

  public static final int accessibility_custom_action_0 = 2131296285;

  public static final int accessibility_custom_action_1 = 2131296286;

  /**
   * This is string order, not numeric. _10 through _19 come right after _1 and take 2131296287 to
   * 2131296296, so _2 only gets 2131296297.
   */
  public static final int accessibility_custom_action_10 = 2131296287;

  public static final int accessibility_custom_action_11 = 2131296288;

  public static final int accessibility_custom_action_12 = 2131296289;

  public static final int accessibility_custom_action_13 = 2131296290;

  public static final int accessibility_custom_action_14 = 2131296291;

  public static final int accessibility_custom_action_15 = 2131296292;

  public static final int accessibility_custom_action_16 = 2131296293;

  public static final int accessibility_custom_action_17 = 2131296294;

  public static final int accessibility_custom_action_18 = 2131296295;

  public static final int accessibility_custom_action_19 = 2131296296;

  /**
   * _2 follows _19 and precedes _20, for the same string ordering reason. Inserting a new _N
   * shifts every later number by one.
   */
  public static final int accessibility_custom_action_2 = 2131296297;

  public static final int accessibility_custom_action_20 = 2131296298;

  public static final int accessibility_custom_action_21 = 2131296299;

  public static final int accessibility_custom_action_22 = 2131296300;

  public static final int accessibility_custom_action_23 = 2131296301;

  public static final int accessibility_custom_action_24 = 2131296302;

  public static final int accessibility_custom_action_25 = 2131296303;

  public static final int accessibility_custom_action_26 = 2131296304;

  public static final int accessibility_custom_action_27 = 2131296305;

  public static final int accessibility_custom_action_28 = 2131296306;

  public static final int accessibility_custom_action_29 = 2131296307;

  public static final int accessibility_custom_action_3 = 2131296308;

  /**
   * _30 and _31 sort before _4, so _4 through _9 take the last six numbers of the group,
   * 2131296311 to 2131296316.
   */
  public static final int accessibility_custom_action_30 = 2131296309;

  public static final int accessibility_custom_action_31 = 2131296310;

  public static final int accessibility_custom_action_4 = 2131296311;

  public static final int accessibility_custom_action_5 = 2131296312;

  public static final int accessibility_custom_action_6 = 2131296313;

  public static final int accessibility_custom_action_7 = 2131296314;

  public static final int accessibility_custom_action_8 = 2131296315;

  public static final int accessibility_custom_action_9 = 2131296316;

  public static final int action0 = 2131296317;

  public static final int action_bar = 2131296318;

  public static final int action_bar_activity_content = 2131296319;

  public static final int action_bar_container = 2131296320;

  public static final int action_bar_root = 2131296321;

  public static final int action_bar_spinner = 2131296322;

  public static final int action_bar_subtitle = 2131296323;

  public static final int action_bar_title = 2131296324;

  public static final int action_container = 2131296325;

  public static final int action_context_bar = 2131296326;

  public static final int action_divider = 2131296327;

  public static final int action_image = 2131296328;

  public static final int action_menu_divider = 2131296329;

  public static final int action_menu_presenter = 2131296330;

  public static final int action_mode_bar = 2131296331;

  public static final int action_mode_bar_stub = 2131296332;

  public static final int action_mode_close_button = 2131296333;

  public static final int action_text = 2131296334;

  public static final int actions = 2131296335;

  public static final int activity_chooser_view_content = 2131296336;

  public static final int activity_dial_custom_bg;

  public static final int activity_dial_design_bg;

  /**
   * The numbers skip 2131296337 and 2131296338, one for each declaration between this line and
   * activity_chooser_view_content. Each name takes a slot, so the count of names, not the count of
   * explicit values, fixes every later number. The same holds further on: bc_distance is
   * 2131296381, and with seven names between, bc_pedometer is 2131296381 + 8 = 2131296389.
   */
  public static final int activity_mock = 2131296339;

  public static final int activity_round_dial_design_bg;

  public static final int adb_send;

  public static final int adb_start = 2131296342;

  public static final int adb_sync;

  public static final int add = 2131296344;

  public static final int adjust_height = 2131296345;

  public static final int adjust_width = 2131296346;

  public static final int agentweb_webview_id = 2131296347;

  public static final int alertTitle = 2131296348;

  public static final int aligned = 2131296349;

  public static final int all = 2131296350;

  public static final int alpha_view = 2131296351;

  public static final int always = 2131296352;

  public static final int animateToEnd = 2131296353;

  public static final int animateToStart = 2131296354;

  public static final int ap_step = 2131296355;

  public static final int app_icon_iv;

  public static final int app_name_tv;

  public static final int arc = 2131296358;

  public static final int asConfigured = 2131296359;

  public static final int async = 2131296360;

  public static final int auto = 2131296361;

  public static final int autoComplete = 2131296362;

  public static final int autoCompleteToEnd = 2131296363;

  public static final int autoCompleteToStart = 2131296364;

  public static final int auto_crop = 2131296365;

  public static final int av_BP;

  public static final int av_specific_bp;

  public static final int avi_loading;

  public static final int back;

  public static final int banner_body = 2131296370;

  public static final int banner_content_root = 2131296371;

  public static final int banner_image = 2131296372;

  public static final int banner_root = 2131296373;

  public static final int banner_title = 2131296374;

  public static final int barrier = 2131296375;

  public static final int baseline = 2131296376;

  public static final int bc_calorie = 2131296377;

  public static final int bc_calories_detail;

  public static final int bc_calories_month_detail;

  public static final int bc_calories_week_detail;

  public static final int bc_distance = 2131296381;

  public static final int bc_distance_detail;

  public static final int bc_distance_detail_month;

  public static final int bc_distance_detail_week;

  public static final int bc_distance_month_detail;

  public static final int bc_distance_week_detail;

  public static final int bc_heart_chart;

  public static final int bc_pace_chart;

  public static final int bc_pedometer = 2131296389;

  public static final int bc_specific_bo;

  public static final int bc_specific_pressure;

  public static final int bc_sport_week;

  public static final int bc_step_detail;

  public static final int bc_step_month_detail;

  public static final int bc_step_week_detail;

  public static final int beginOnFirstDraw = 2131296396;

  public static final int beginning = 2131296397;

  public static final int blocking = 2131296398;

  public static final int bnv_main;

  public static final int bnv_plan;

  public static final int body_scroll = 2131296401;

  public static final int bootomRly;

  public static final int bottom = 2131296403;

  public static final int bottomLine = 2131296404;

  public static final int bottom_line = 2131296405;

  public static final int bounce = 2131296406;

  public static final int breast_detection_history_ll;

  public static final int breast_detection_history_rv;

  public static final int breast_detection_ll;

  public static final int breast_detection_remainder;

  public static final int browser_actions_header_text = 2131296411;

  public static final int browser_actions_menu_item_icon = 2131296412;

  public static final int browser_actions_menu_item_text = 2131296413;

  public static final int browser_actions_menu_items = 2131296414;

  public static final int browser_actions_menu_view = 2131296415;

  public static final int bt_agree;

  public static final int bt_dial_bg_restore = 2131296417;

  public static final int bt_dial_design_push;

  public static final int bt_disagree;

  public static final int bt_firmware_check;

  public static final int bt_google_dirve_authorize;

  public static final int bt_google_dirve_delete;

  public static final int bt_google_dirve_sign_out;

  public static final int bt_google_dirve_start_syn;

  public static final int bt_google_fit_authorize;

  public static final int bt_ok;

  public static final int bt_round_dial_design_push;

  public static final int bt_skipsaveuser;

  /**
   * "bt_" sorts before "btn" since '_' (95) is below 'n' (110), so every bt_* name precedes
   * btnCancel. Inside the btn group, btnSubmit precedes btn_accurate because 'S' (83) is below '_'
   * (95).
   */
  public static final int btnCancel = 2131296429;

  public static final int btnCheck = 2131296430;

  public static final int btnOk = 2131296431;

  public static final int btnSubmit = 2131296432;

  public static final int btn_accurate;

  public static final int btn_calibration;

  /**
   * btn_cancel (2131296435) and btnCancel (2131296429) differ only in spelling and case. They are
   * separate entries with separate numbers, so the two are not interchangeable.
   */
  public static final int btn_cancel = 2131296435;

  public static final int btn_check;

  public static final int btn_commit = 2131296437;

  public static final int btn_custom;

  public static final int btn_dialog_cancel = 2131296439;

  public static final int btn_dialog_ok = 2131296440;

  public static final int btn_grade;

  public static final int btn_ok;

  public static final int btn_report;

  public static final int btn_reset;

  public static final int btn_skin_conn;

  public static final int btn_skin_goal;

  public static final int btn_start;

  public static final int btn_stop = 2131296448;

  public static final int button = 2131296449;

  public static final int buttonPanel = 2131296450;

  public static final int c_dial_layout_element_b_pointer = 2131296451;

  public static final int c_dial_layout_element_l_pointer = 2131296452;

  public static final int c_dial_layout_element_r_pointer = 2131296453;

  public static final int c_dial_layout_element_t_pointer = 2131296454;

  public static final int cache_measures = 2131296455;

  public static final int call_log_description_tv;

  public static final int call_log_tv;

  /**
   * calorie sorts ahead of calorie_num_tv and calorie_tv because a name that is a prefix of
   * another sorts first. Adding another calorie_* name moves every later value up by one.
   */
  public static final int calorie = 2131296458;

  public static final int calorie_num_tv;

  public static final int calorie_tv;

  public static final int cameraSwitch;

  public static final int cameraView = 2131296462;

  public static final int camera_description_tv;

  public static final int camera_title_tv;

  public static final int cancel_action = 2131296465;

  public static final int cancel_button = 2131296466;

  public static final int capture_layout = 2131296467;

  public static final int card_content_root = 2131296468;

  public static final int card_dial_bg_item = 2131296469;

  public static final int card_dial_bg_item_custom = 2131296470;

  public static final int card_dial_item = 2131296471;

  public static final int card_root = 2131296472;

  public static final int cardview;

  public static final int cb_original = 2131296474;

  public static final int cb_privacy_agree;

  public static final int cb_show = 2131296476;

  public static final int cc_heart;

  public static final int cd_add_remind;

  public static final int cd_go;

  public static final int cd_submit;

  public static final int center = 2131296481;

  public static final int center_crop = 2131296482;

  public static final int center_horizontal = 2131296483;

  public static final int center_vertical = 2131296484;

  public static final int ch_ecg;

  public static final int chain = 2131296486;

  public static final int chains = 2131296487;

  public static final int chart_data_details;

  public static final int check = 2131296489;

  public static final int checkbox = 2131296490;

  public static final int checked = 2131296491;

  public static final int chip = 2131296492;

  public static final int chip1 = 2131296493;

  public static final int chip2 = 2131296494;

  public static final int chip3 = 2131296495;

  public static final int chip_group = 2131296496;

  public static final int chronometer = 2131296497;

  public static final int circle = 2131296498;

  public static final int circle_center = 2131296499;

  public static final int circularProgressBar = 2131296500;

  public static final int ckb = 2131296501;

  public static final int cl_bgk = 2131296502;

  public static final int clear_text = 2131296503;

  public static final int clip_horizontal = 2131296504;

  public static final int clip_vertical = 2131296505;

  public static final int clockwise = 2131296506;

  public static final int collapseActionView = 2131296507;

  public static final int collapse_button = 2131296508;

  public static final int color_tv;

  public static final int column_line = 2131296510;

  public static final int compatible = 2131296511;

  public static final int confirm_button = 2131296512;

  public static final int contact_description_tv;

  public static final int contact_title_tv;

  public static final int contacts_view = 2131296515;

  public static final int container = 2131296516;

  /**
   * content is a prefix of contentPanel and content_container, so it takes the lowest number of
   * the three. contentPanel comes before content_container because 'P' (80) is below '_' (95).
   */
  public static final int content = 2131296517;

  public static final int contentPanel = 2131296518;

  public static final int content_container = 2131296519;

  public static final int content_text = 2131296520;

  public static final int contiguous = 2131296521;

  public static final int controls_shadow = 2131296522;

  public static final int controls_wrapper = 2131296523;

  public static final int coordinator = 2131296524;

  public static final int cos = 2131296525;

  public static final int counterclockwise = 2131296526;

  public static final int crv_main;

  public static final int currentDate = 2131296528;

  public static final int custom = 2131296529;

  public static final int customPanel = 2131296530;

  public static final int custom_dial_view;

  public static final int custom_image = 2131296532;

  public static final int cut = 2131296533;

  public static final int cv_bg = 2131296534;

  public static final int cv_bgk = 2131296535;

  public static final int cv_custom_unselect = 2131296536;

  public static final int cv_female_cycle;

  public static final int cv_heart;

  public static final int cv_icon = 2131296539;

  public static final int cv_name_ic = 2131296540;

  public static final int cv_notification_ic = 2131296541;

  public static final int cv_plan2 = 2131296542;

  public static final int cv_plan_beginner_content2;

  public static final int cv_plan_beginner_content3 = 2131296544;

  public static final int cv_plan_beginner_content33;

  public static final int cv_pressure;

  public static final int cv_settings_conn_ic;

  public static final int cv_settings_disconn_ic;

  public static final int cv_settings_googlefit_ic;

  public static final int cv_settings_googlefit_novel;

  public static final int cv_settings_help_ic = 2131296551;

  public static final int cv_settings_help_novel = 2131296552;

  public static final int cv_smartWatch_ic = 2131296553;

  public static final int cv_specific_bo;

  public static final int cv_specific_bp;

  public static final int cv_specific_manager;

  public static final int cv_specific_sleep;

  public static final int cv_specific_sport;

  public static final int cv_specific_temp;

  public static final int cv_week_plan_1;

  public static final int cv_week_plan_2;

  public static final int cv_week_plan_3;

  public static final int cv_week_plan_4;

  public static final int cv_weight;

  public static final int dark = 2131296565;

  public static final int date_picker_actions = 2131296566;

  public static final int day = 2131296567;

  public static final int dcv_dial_design_item_icon = 2131296568;

  public static final int decelerate = 2131296569;

  public static final int decelerateAndComplete = 2131296570;

  public static final int decor_content_parent = 2131296571;

  public static final int default_activity_button = 2131296572;

  public static final int deltaRelative = 2131296573;

  public static final int dependency_ordering = 2131296574;

  public static final int describe_tv;

  public static final int design_bottom_sheet = 2131296576;

  public static final int design_menu_item_action_area = 2131296577;

  public static final int design_menu_item_action_area_stub = 2131296578;

  public static final int design_menu_item_text = 2131296579;

  public static final int design_navigation_view = 2131296580;

  public static final int dial_design_element_direction;

  public static final int dial_design_element_select = 2131296582;

  public static final int dial_design_item_bg = 2131296583;

  public static final int dial_design_push_bt;

  public static final int dial_design_round_dial_element1;

  public static final int dial_design_round_dial_element2;

  public static final int dial_design_round_dial_element3;

  public static final int dial_design_round_dial_element4;

  public static final int dial_element_rv;

  public static final int dial_fragment_container;

  public static final int dial_layout_element_pointer = 2131296591;

  public static final int dial_layout_element_pointer1 = 2131296592;

  public static final int dial_layout_element_pointer2 = 2131296593;

  public static final int dialog_button = 2131296594;

  public static final int dialog_view_bg = 2131296595;

  public static final int dialog_view_bg_toast = 2131296596;

  public static final int dialog_window_background = 2131296597;

  public static final int dimensions = 2131296598;

  public static final int direct = 2131296599;

  public static final int direction_tv;

  public static final int disableHome = 2131296601;

  public static final int disablePostScroll = 2131296602;

  public static final int disableScroll = 2131296603;

  public static final int disjoint = 2131296604;

  public static final int dispaly_graph;

  public static final int distance_num_tv;

  public static final int distance_tv;

  public static final int dragDown = 2131296608;

  public static final int dragEnd = 2131296609;

  public static final int dragLeft = 2131296610;

  public static final int dragRight = 2131296611;

  public static final int dragStart = 2131296612;

  public static final int dragUp = 2131296613;

  public static final int dropdown_menu = 2131296614;

  public static final int dsv_day;

  public static final int dsv_demo = 2131296616;

  public static final int dsv_month;

  public static final int dsv_sport_date;

  public static final int dsv_week;

  public static final int easeIn = 2131296620;

  public static final int easeInOut = 2131296621;

  public static final int easeOut = 2131296622;

  public static final int edit_query = 2131296623;

  public static final int elastic = 2131296624;

  public static final int element_bg_c;

  public static final int element_bg_l;

  public static final int element_bg_r;

  /**
   * end sorts before endToStart and end_padder, and endToStart before end_padder ('T' 84 below '_'
   * 95). Their values 2131296628 to 2131296630 follow that order.
   */
  public static final int end = 2131296628;

  public static final int endToStart = 2131296629;

  public static final int end_padder = 2131296630;

  public static final int enterAlways = 2131296631;

  public static final int enterAlwaysCollapsed = 2131296632;

  public static final int error_frame = 2131296633;

  public static final int error_x = 2131296634;

  public static final int esv_detail;

  public static final int esv_main = 2131296636;

  public static final int esv_main_card = 2131296637;

  public static final int et_brand;

  public static final int et_jiaozhundiaolog_dbp;

  public static final int et_jiaozhundiaolog_sbp;

  public static final int et_key;

  public static final int et_message;

  public static final int et_model;

  public static final int et_text;

  public static final int et_username;

  public static final int exitUntilCollapsed = 2131296646;

  public static final int expand_activities_button = 2131296647;

  public static final int expanded_menu = 2131296648;

  public static final int fade = 2131296649;

  public static final int fill = 2131296650;

  public static final int fillCenter = 2131296651;

  public static final int fillEnd = 2131296652;

  public static final int fillStart = 2131296653;

  public static final int fill_horizontal = 2131296654;

  public static final int fill_vertical = 2131296655;

  public static final int filled = 2131296656;

  public static final int first_image = 2131296657;

  public static final int fitCenter = 2131296658;

  public static final int fitEnd = 2131296659;

  public static final int fitStart = 2131296660;

  public static final int fitToContents = 2131296661;

  public static final int fixed = 2131296662;

  public static final int flClickShield = 2131296663;

  public static final int flIconContainer = 2131296664;

  public static final int fl_main;

  public static final int fl_manage_distance;

  public static final int fl_manage_sleep;

  public static final int fl_map;

  public static final int fl_map_container;

  public static final int fl_map_detail = 2131296670;

  public static final int fl_privacy_policy_txt;

  public static final int fl_profile_birthday;

  public static final int fl_profile_height;

  public static final int fl_profile_weight;

  public static final int fl_sport_detail_calories;

  public static final int fl_stride_title;

  public static final int fl_welcome_choose;

  public static final int fl_welcome_connect_notdevice;

  public static final int fl_welcome_connectsuccess_title;

  public static final int fl_welcome_setmygoals_default;

  public static final int fl_welcome_setmysetp_title;

  public static final int fl_welcome_usergender_title;

  public static final int flip = 2131296683;

  public static final int floating = 2131296684;

  public static final int focus_index;

  public static final int folder_list = 2131296686;

  public static final int forever = 2131296687;

  public static final int fragment_clock = 2131296688;

  public static final int fragment_container_view_tag = 2131296689;

  public static final int fragment_containers;

  public static final int fragment_dial_container_bg;

  public static final int fragment_dial_design_main_bg;

  public static final int fragment_dial_design_scale_bg;

  public static final int fragment_dial_design_wallpaper_bg;

  public static final int fragment_main = 2131296695;

  public static final int front = 2131296696;

  public static final int gallery_content;

  public static final int gallery_title;

  public static final int ghost_view = 2131296699;

  public static final int ghost_view_holder = 2131296700;

  public static final int giv_type = 2131296701;

  public static final int glide_custom_view_target_tag = 2131296702;

  public static final int gone = 2131296703;

  public static final int graph = 2131296704;

  public static final int graph_wrap = 2131296705;

  public static final int group_divider = 2131296706;

  public static final int grouping = 2131296707;

  public static final int groups = 2131296708;

  public static final int guideline = 2131296709;

  public static final int header_title = 2131296710;

  public static final int heart_chart_agerage;

  public static final int heart_chart_fastest;

  public static final int hideable = 2131296713;

  public static final int high_light_view = 2131296714;

  public static final int home = 2131296715;

  public static final int homeAsUp = 2131296716;

  public static final int honorRequest = 2131296717;

  public static final int horizontal = 2131296718;

  public static final int horizontalProgressBar = 2131296719;

  public static final int horizontal_img;

  public static final int hour = 2131296721;

  public static final int hybrid = 2131296722;

  public static final int ib_delete = 2131296723;

  public static final int icon = 2131296724;

  public static final int icon_group = 2131296725;

  public static final int icon_only = 2131296726;

  public static final int id_iv_tip = 2131296727;

  public static final int id_recycler = 2131296728;

  public static final int id_save;

  public static final int ifRoom = 2131296730;

  public static final int ignore = 2131296731;

  public static final int ignoreRequest = 2131296732;

  /**
   * image precedes imageButtonDown, imageDel and image_content_root; uppercase letters after the
   * shared prefix come before '_'. Any name added in this block shifts the numbers of everything
   * below it, through img_add_reminders_wake.
   */
  public static final int image = 2131296733;

  public static final int imageButtonDown;

  public static final int imageButtonUp;

  public static final int imageDel = 2131296736;

  public static final int imageStatus = 2131296737;

  public static final int imageView = 2131296738;

  public static final int image_content_root = 2131296739;

  public static final int image_flash = 2131296740;

  public static final int image_preview = 2131296741;

  public static final int image_root = 2131296742;

  public static final int image_switch = 2131296743;

  public static final int image_view = 2131296744;

  public static final int image_view_crop = 2131296745;

  public static final int image_view_logo = 2131296746;

  public static final int image_view_state_aspect_ratio = 2131296747;

  public static final int image_view_state_rotate = 2131296748;

  public static final int image_view_state_scale = 2131296749;

  public static final int imagebuttonSet = 2131296750;

  public static final int img_add_reminders_eat;

  public static final int img_add_reminders_medicine;

  public static final int img_add_reminders_meeting;

  public static final int img_add_reminders_sleep;

  public static final int img_add_reminders_sport;

  public static final int img_add_reminders_wake;

  /*
   * Resource identifier constants for images, icons, layouts and list items.
   */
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

  // Int resource identifiers for views; some values are fixed here, the others are set elsewhere in the class.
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

  /**
   * View identifier constants.
   */
  // CHECKSTYLE:OFF
  public static final int rl_item_sport_push_bgk =  R.id.rl_item_sport_push_bgk;
  /**
   * Each field that has an initialiser copies the Android resource id of the same name from R.id,
   * so the field and that entry always hold the same int. Comparing a view's id against either one
   * gives the same result.
   */
  public static final int rl_kcal;
  public static final int rl_kg_start = R.id.rl_kg_start;
  public static final int rl_last_trimester =  R.id.rl_last_trimester;
  public static final int rl_lastmenstruation2 = R.id.rl_lastmenstruation2;
  public static final int rl_lock;
  public static final int rl_logo;
  public static final int rl_manage_distance;
  public static final int rl_map;
  public static final int rl_mens_lasttime = R.id.rl_mens_lasttime;
  public static final int rl_menstrual_days;
  public static final int rl_menstrual_long;
  public static final int rl_menstrual_longs = R.id.rl_menstrual_longs;
  public static final int rl_menstruation_novel;
  public static final int rl_message_remind = R.id.rl_message_remind;
  public static final int rl_message_remind_bgk;
  public static final int rl_month_navtitle =  R.id.rl_month_navtitle;
  public static final int rl_month_navtitle_pregnancy = R.id.rl_month_navtitle_pregnancy;
  public static final int rl_month_ovulation = R.id.rl_month_ovulation;
  public static final int rl_month_ovulationPeriodTitle = R.id.rl_month_ovulationPeriodTitle;
  public static final int rl_month_safePeriodTitle = R.id.rl_month_safePeriodTitle;
  public static final int rl_name_novel;
  public static final int rl_newTypeSetting_ic;
  public static final int rl_newTypeSetting_legal_ic;
  public static final int rl_newTypeSetting_legal_novel;
  public static final int rl_newTypeSetting_novel;
  public static final int rl_notice = R.id.rl_notice;
  public static final int rl_notification_ic;
  public static final int rl_notification_novel;
  public static final int rl_pace;
  public static final int rl_pc_zone = R.id.rl_pc_zone;
  public static final int rl_pc_zone_month = R.id.rl_pc_zone_month;
  public static final int rl_pc_zone_week = R.id.rl_pc_zone_week;
  public static final int rl_physiologicalMenstrualDescribe =  R.id.rl_physiologicalMenstrualDescribe;
  public static final int rl_physiological_menstrual_title = R.id.rl_physiological_menstrual_title;
  public static final int rl_plan;
  public static final int rl_plan2 =  R.id.rl_plan2;
  public static final int rl_plan_beginner;
  public static final int rl_plan_beginner_conten;
  public static final int rl_plan_beginner_content2 = R.id.rl_plan_beginner_content2;
  public static final int rl_plan_beginner_content3 = R.id.rl_plan_beginner_content3;
  public static final int rl_plan_beginner_km;
  public static final int rl_plan_change_days;
  public static final int rl_plan_end;
  public static final int rl_plan_pb = R.id.rl_plan_pb;
  public static final int rl_plan_pb2 = R.id.rl_plan_pb2;
  public static final int rl_plan_running;
  public static final int rl_plan_training_schedule;
  public static final int rl_pointer_img = R.id.rl_pointer_img;
  public static final int rl_pre_month_time;
  public static final int rl_pregnancy_remind_bgk;
  public static final int rl_pregnancy_show =  R.id.rl_pregnancy_show;
  public static final int rl_privacy_bgk;
  public static final int rl_reminder_set_cycle =  R.id.rl_reminder_set_cycle;
  public static final int rl_reminder_set_end;
  public static final int rl_reminder_set_finish;
  public static final int rl_reminder_set_howlonginterval =  R.id.rl_reminder_set_howlonginterval;
  public static final int rl_reminder_set_howlonglast =  R.id.rl_reminder_set_howlonglast;
  public static final int rl_reminder_set_lastmenstruation = R.id.rl_reminder_set_lastmenstruation;
  public static final int rl_reminder_set_pregnancy_dueDate = R.id.rl_reminder_set_pregnancy_dueDate;
  public static final int rl_reminder_set_pregnancy_howlonginterval =  R.id.rl_reminder_set_pregnancy_howlonginterval;
  public static final int rl_reminder_set_pregnancy_howlonglast =  R.id.rl_reminder_set_pregnancy_howlonglast;
  public static final int rl_reminder_set_pregnancy_howlonglast2;
  public static final int rl_reminder_set_pregnancy_lastmenstruation;
  public static final int rl_reminder_set_pregnancy_remindertime =  R.id.rl_reminder_set_pregnancy_remindertime;
  public static final int rl_reminder_set_pregnancy_setting = R.id.rl_reminder_set_pregnancy_setting;
  public static final int rl_reminder_set_pregnancy_startreminder =  R.id.rl_reminder_set_pregnancy_startreminder;
  public static final int rl_reminder_set_remindertime =  R.id.rl_reminder_set_remindertime;
  public static final int rl_reminder_set_setting = R.id.rl_reminder_set_setting;
  public static final int rl_reminder_set_startreminder =  R.id.rl_reminder_set_startreminder;
  public static final int rl_reminder_time;
  public static final int rl_reminders;
  public static final int rl_remlnder;
  public static final int rl_reset;
  public static final int rl_rl_plan = R.id.rl_rl_plan;
  public static final int rl_rl_total_Time = R.id.rl_rl_total_Time;
  public static final int rl_second_trimester = R.id.rl_second_trimester;
  public static final int rl_setting_conn;
  public static final int rl_setting_conn_ic =  R.id.rl_setting_conn_ic;
  public static final int rl_setting_disconn;
  public static final int rl_setting_goals;
  public static final int rl_setting_goals_cycle;
  public static final int rl_setting_goals_prepare;
  public static final int rl_setting_ic;
  public static final int rl_setting_introduced_bgk;
  public static final int rl_setting_novel;
  public static final int rl_setting_pregnancy;
  public static final int rl_setting_pregnancy_bgk;
  public static final int rl_setting_remind_bgk;
  public static final int rl_setting_voice_calories;
  public static final int rl_settings_advanced_novel = R.id.rl_settings_advanced_novel;
  public static final int rl_settings_conn_ic;
  public static final int rl_settings_conn_novel;
  public static final int rl_settings_disconn_ic;
  public static final int rl_settings_disconn_novel;
  public static final int rl_settings_find_bgk;
  public static final int rl_settings_googlefit_ic;
  public static final int rl_settings_googlefit_novel = R.id.rl_settings_googlefit_novel;
  public static final int rl_settings_help_ic;
  public static final int rl_settings_help_novel;
  public static final int rl_settings_menstruation_novel;
  public static final int rl_settings_weather_ic;
  public static final int rl_settings_weather_novel;
  public static final int rl_settings_withdraw_ic;
  public static final int rl_settings_withdraw_novel;
  public static final int rl_simple;
  public static final int rl_sleep_pie =  R.id.rl_sleep_pie;
  public static final int rl_smartWatch_ic;
  public static final int rl_smartWatch_novel;
  public static final int rl_specific_bo;
  public static final int rl_specific_bp;
  public static final int rl_specific_hr;
  public static final int rl_specific_manager;
  public static final int rl_specific_pressure;
  public static final int rl_specific_rate =  R.id.rl_specific_rate;
  public static final int rl_specific_rate_bo =  R.id.rl_specific_rate_bo;
  public static final int rl_specific_sleep;
  public static final int rl_specific_sleep2 =  R.id.rl_specific_sleep2;
  public static final int rl_specific_sleep_time =  R.id.rl_specific_sleep_time;
  public static final int rl_specific_temp;
  public static final int rl_specific_weight;
  public static final int rl_sport;
  public static final int rl_sport_detail;
  public static final int rl_sport_detail_calories;
  public static final int rl_sport_hr_max;
  public static final int rl_sport_hr_min;
  public static final int rl_sport_hr_min2;
  public static final int rl_sport_push;
  public static final int rl_sport_push_loading;
  public static final int rl_sport_push_pb;
  public static final int rl_stability = R.id.rl_stability;
  public static final int rl_step;
  public static final int rl_steps_unit;
  public static final int rl_stride_left;
  public static final int rl_stride_right;
  public static final int rl_swich;
  public static final int rl_time_1;
  public static final int rl_time_2;
  public static final int rl_time_3;
  public static final int rl_time_calender = R.id.rl_time_calender;
  public static final int rl_time_setting_introduced =  R.id.rl_time_setting_introduced;
  public static final int rl_time_setting_introduced2 =  R.id.rl_time_setting_introduced2;
  public static final int rl_time_setting_introduced3 =  R.id.rl_time_setting_introduced3;
  public static final int rl_time_setting_introduced5 =  R.id.rl_time_setting_introduced5;
  public static final int rl_time_setting_pregnancy =  R.id.rl_time_setting_pregnancy;
  public static final int rl_time_setting_pregnancy2 =  R.id.rl_time_setting_pregnancy2;
  public static final int rl_time_setting_pregnancy4 =  R.id.rl_time_setting_pregnancy4;
  public static final int rl_time_setting_pregnancy_type;
  public static final int rl_time_setting_setting_type =  R.id.rl_time_setting_setting_type;
  public static final int rl_time_setting_type;
  public static final int rl_title;
  public static final int rl_title_goals;
  public static final int rl_title_introduced;
  public static final int rl_title_pregnancy;
  public static final int rl_title_pregnancy_goals;
  public static final int rl_toolbar_notice_title;
  public static final int rl_training_start_time;
  public static final int rl_tv_plan_clock_days =  R.id.rl_tv_plan_clock_days;
  public static final int rl_unit_1;
  public static final int rl_unit_2;
  public static final int rl_unit_3;
  public static final int rl_unit_4;
  public static final int rl_unit_5 = R.id.rl_unit_5;
  public static final int rl_unit_6 = R.id.rl_unit_6;
  public static final int rl_unit_7 = R.id.rl_unit_7;
  public static final int rl_unit_kg;
  public static final int rl_unit_lb;
  public static final int rl_unit_st;
  public static final int rl_unit_time = R.id.rl_unit_time;
  public static final int rl_unit_title;
  public static final int rl_unit_title2;
  public static final int rl_user_run_stride = R.id.rl_user_run_stride;
  public static final int rl_user_walk_stride =  R.id.rl_user_walk_stride;
  public static final int rl_weather_novel =  R.id.rl_weather_novel;
  public static final int rl_webview =  R.id.rl_webview;
  public static final int rl_week_time =  R.id.rl_week_time;
  public static final int rl_week_time2 =  R.id.rl_week_time2;
  public static final int rl_weekly;
  public static final int rl_weeklys;
  public static final int rl_weight = R.id.rl_weight;
  public static final int rl_weight_add_data;
  public static final int rl_weight_all_record;
  public static final int rl_weight_pb =  R.id.rl_weight_pb;
  public static final int rl_weight_show_all_data;
  public static final int rl_welcome_choose;
  public static final int rl_welcome_choose_left;
  public static final int rl_welcome_choose_right;
  public static final int rl_welcome_connect_success;
  public static final int rl_zennoVia_menstruationCalender;
  public static final int rl_wrist = R.id.rl_wrist;
  public static final int rl_wv_two =  R.id.rl_wv_two;
  public static final int rl_zone = R.id.rl_zone;
  public static final int rl_zone_month = R.id.rl_zone_month;
  public static final int rl_zone_week = R.id.rl_zone_week;
  /**
   * An id need not be unique across layouts, or even within one inflated tree. findViewById
   * returns a single match from the tree it searches, so a lookup by rootView depends on which
   * view it starts from.
   */
  public static final int rootView = R.id.rootView;
  public static final int rootViewBg =  R.id.rootViewBg;
  public static final int rotate_scroll_wheel =  R.id.rotate_scroll_wheel;
  public static final int round_dial_colon_tv;
  public static final int round_dial_design_item =  R.id.round_dial_design_item;
  public static final int round_dial_design_itme_bg;
  public static final int round_dial_element_bg_1 =  R.id.round_dial_element_bg_1;
  public static final int round_dial_element_bg_2;
  public static final int round_dial_element_bg_3 =  R.id.round_dial_element_bg_3;
  public static final int round_dial_element_bg_4 =  R.id.round_dial_element_bg_4;
  public static final int round_dial_hour_img;
  public static final int round_dial_minute_img;
  public static final int round_dial_pointer_hour_img;
  public static final int round_dial_pointer_second_img;
  public static final int round_dial_scale_img;
  public static final int rounded = R.id.rounded;
  public static final int row_index_key =  R.id.row_index_key;
  public static final int rr_dial_design_item =  R.id.rr_dial_design_item;
  /**
   * The uppercase letters in rv_BP and rv_Temp sort them ahead of rv_advanced. A new rv_ entry
   * starting with an uppercase letter also belongs above the lowercase ones.
   */
  public static final int rv_BP;
  public static final int rv_Temp;
  public static final int rv_advanced;
  public static final int rv_alarm = R.id.rv_alarm;
  public static final int rv_calendar_activity =  R.id.rv_calendar_activity;
  public static final int rv_candler;
  public static final int rv_contacts;
  public static final int rv_data_color_select;
  public static final int rv_device_detaill =  R.id.rv_device_detaill;
  public static final int rv_devices;
  public static final int rv_dial;
  public static final int rv_dial_bg;
  public static final int rv_dial_custom;
  public static final int rv_dial_design_color;
  public static final int rv_dial_design_item;
  public static final int rv_dial_select;
  public static final int rv_ecg;
  public static final int rv_element = R.id.rv_element;
  public static final int rv_enable_motion;
  public static final int rv_gallery = R.id.rv_gallery;
  public static final int rv_iamges;
  public static final int rv_language;
  public static final int rv_notifi;
  public static final int rv_option_motion;
  public static final int rv_otherPermission;
  public static final int rv_pointer_model =  R.id.rv_pointer_model;
  public static final int rv_remind;
  public static final int rv_settings;
  public static final int rv_share_bg_select;
  public static final int rv_sport;
  public static final int rv_sport_model;
  public static final int rv_sport_models;
  public static final int rv_sport_push;
  public static final int rv_toolbar;
  public static final int rv_topbar = R.id.rv_topbar;
  public static final int rv_weather;
  public static final int rv_week_plan_1;
  public static final int rv_week_plan_2;
  public static final int rv_week_plan_3;
  public static final int rv_week_plan_4;
  public static final int rv_welcome = R.id.rv_welcome;
  public static final int satellite = R.id.satellite;
  public static final int save_non_transition_alpha =  R.id.save_non_transition_alpha;
  public static final int save_overlay_view = R.id.save_overlay_view;
  public static final int sawtooth = R.id.sawtooth;
  public static final int sb_advanced_gesture_wrist;
  public static final int sb_date;
  public static final int sb_distance;
  public static final int sb_google_dirve_every_syn;
  public static final int sb_heart;
  public static final int sb_hour;
  public static final int sb_ic_hour;
  public static final int sb_item = R.id.sb_item;
  public static final int sb_line = R.id.sb_line;
  public static final int sb_message;
  public static final int sb_motion_setting_cal;
  public static final int sb_settings_googlefit;
  public static final int sb_settings_googlefit_novel;
  public static final int sb_them;
  public static final int sb_time;
  public static final int sb_time_lastmenstruation =  R.id.sb_time_lastmenstruation;
  public static final int sb_timesystem;
  public static final int sb_unit;
  public static final int sb_voice;
  public static final int sb_voice2;
  public static final int sb_voice3;
  public static final int sb_voice4;
  public static final int sb_voice_setting;
  public static final int scale = R.id.scale;
  public static final int scale_scroll_wheel =  R.id.scale_scroll_wheel;
  public static final int scale_tv;
  public static final int screen = R.id.screen;
  public static final int scroll = R.id.scroll;
  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
  public static final int scrollView;
  public static final int scroll_picker_dial_design;
  public static final int scroll_picker_round_dial_design;
  public static final int scrollable = R.id.scrollable;
  /**
   * The search_ ids match the child views of the AppCompat SearchView layout. Changing the text or
   * visibility of these views works alongside the widget's own handling of them.
   */
  public static final int search_badge = R.id.search_badge;
  public static final int search_bar = R.id.search_bar;
  public static final int search_button = R.id.search_button;
  public static final int search_close_btn = R.id.search_close_btn;
  public static final int search_edit_frame = R.id.search_edit_frame;
  public static final int search_go_btn = R.id.search_go_btn;
  public static final int search_mag_icon = R.id.search_mag_icon;
  public static final int search_plate =  R.id.search_plate;
  public static final int search_src_text = R.id.search_src_text;
  public static final int search_voice_btn =  R.id.search_voice_btn;
  public static final int second =  R.id.second;
  public static final int secondary_button =  R.id.secondary_button;
  public static final int seekbar = R.id.seekbar;
  public static final int select_bar =  R.id.select_bar;
  public static final int select_bar_layout =  R.id.select_bar_layout;
  public static final int select_dialog_listview =  R.id.select_dialog_listview;
  public static final int selected = R.id.selected;
  public static final int selection_type =  R.id.selection_type;
  public static final int settings_app_stability =  R.id.settings_app_stability;
  public static final int settings_arrow = R.id.settings_arrow;
  public static final int share_bg_iv;
  public static final int share_layout;
  public static final int shortcut = R.id.shortcut;
  public static final int showCustom = R.id.showCustom;
  public static final int showHome = R.id.showHome;
  public static final int showTitle = R.id.showTitle;
  public static final int sin = R.id.sin;
  public static final int skipCollapsed =  R.id.skipCollapsed;
  public static final int sleep_pic_chart;
  public static final int slide = R.id.slide;
  public static final int smallLabel = R.id.smallLabel;
  public static final int sms_description_tv;
  public static final int sms_title_tv;
  /**
   * snackbar_action and snackbar_text match the ids of views inside the Material Components
   * Snackbar layout. A lookup with them inside a Snackbar's view reaches that library's button and
   * message views.
   */
  public static final int snackbar_action =  R.id.snackbar_action;
  public static final int snackbar_text =  R.id.snackbar_text;
  public static final int snap = R.id.snap;
  public static final int snapMargins = R.id.snapMargins;
  public static final int spacer = R.id.spacer;
  public static final int special_effects_controller_view_tag =  R.id.special_effects_controller_view_tag;
  public static final int spline = R.id.spline;
  public static final int split_action_bar =  R.id.split_action_bar;
  public static final int sport_user_image;
  public static final int spread = R.id.spread;
  public static final int spread_inside = R.id.spread_inside;
  public static final int square = R.id.square;
  public static final int src_atop = R.id.src_atop;
  public static final int src_in = R.id.src_in;
  public static final int src_over =  R.id.src_over;
  public static final int srl_classics_arrow =  R.id.srl_classics_arrow;
  public static final int srl_classics_center = R.id.srl_classics_center;
  public static final int srl_classics_progress = R.id.srl_classics_progress;
  public static final int srl_classics_title =  R.id.srl_classics_title;
  public static final int srl_classics_update = R.id.srl_classics_update;
  public static final int srl_device;
  public static final int srl_dial;
  public static final int srl_ecg;
  public static final int srl_header_clock_face;
  public static final int srl_header_connect;
  public static final int srl_header_today;
  public static final int srl_main;
  public static final int srl_tag = R.id.srl_tag;
  public static final int standard = R.id.standard;
  public static final int start = R.id.start;
  public static final int startHorizontal =  R.id.startHorizontal;
  public static final int startToEnd = R.id.startToEnd;
  public static final int startVertical =  R.id.startVertical;
  public static final int start_fragment_container;
  public static final int state_aspect_ratio =  R.id.state_aspect_ratio;
  public static final int state_rotate = R.id.state_rotate;
  public static final int state_scale =  R.id.state_scale;
  public static final int staticLayout =  R.id.staticLayout;
  public static final int staticPostLayout =  R.id.staticPostLayout;
  public static final int status_bar_latest_event_content =  R.id.status_bar_latest_event_content;
  public static final int step = R.id.step;
  public static final int stop = R.id.stop;
  public static final int storage_description_tv;
  public static final int storage_title_tv;
  public static final int str_highest;
  public static final int str_lowest;
  public static final int str_temp = R.id.str_temp;
  public static final int stretch = R.id.stretch;
  public static final int submenuarrow =  R.id.submenuarrow;
  public static final int submit_area =  R.id.submit_area;
  public static final int success_frame =  R.id.success_frame;
  public static final int success_tick =  R.id.success_tick;
  public static final int sv_bg;
  public static final int sv_bgk;
  public static final int sv_city;
  public static final int sv_settings_ic;
  public static final int sv_settings_novel;
  public static final int sv_share;
  public static final int sv_weight_bgk;
  public static final int tabMode = R.id.tabMode;
  public static final int tab_clockface =  R.id.tab_clockface;
  public static final int tab_health = R.id.tab_health;
  public static final int tab_history = R.id.tab_history;
  public static final int tab_plan_end_plan =  R.id.tab_plan_end_plan;
  public static final int tab_plan_settings = R.id.tab_plan_settings;
  public static final int tab_plan_share = R.id.tab_plan_share;
  public static final int tab_plan_start_plan =  R.id.tab_plan_start_plan;
  public static final int tab_plan_sync_to_smartwatch =  R.id.tab_plan_sync_to_smartwatch;
  public static final int tab_plan_view_plan =  R.id.tab_plan_view_plan;
  public static final int tab_remind =  R.id.tab_remind;
  public static final int tab_settings = R.id.tab_settings;
  public static final int tab_sport = R.id.tab_sport;
  public static final int tab_today = R.id.tab_today;
  /**
   * The tag_ ids from here on are keys that AndroidX core uses to store view tags through
   * View.setTag(int, Object). Storing other data under one of these keys on the same view replaces
   * what the library stored there.
   */
  public static final int tag_accessibility_actions =  R.id.tag_accessibility_actions;
  public static final int tag_accessibility_clickable_spans =  R.id.tag_accessibility_clickable_spans;
  public static final int tag_accessibility_heading =  R.id.tag_accessibility_heading;
  public static final int tag_accessibility_pane_title =  R.id.tag_accessibility_pane_title;
  public static final int tag_on_apply_window_listener =  R.id.tag_on_apply_window_listener;
  public static final int tag_on_receive_content_listener =  R.id.tag_on_receive_content_listener;
  public static final int tag_on_receive_content_mime_types =  R.id.tag_on_receive_content_mime_types;
  public static final int tag_screen_reader_focusable =  R.id.tag_screen_reader_focusable;
  public static final int tag_state_description =  R.id.tag_state_description;
  public static final int tag_transition_group =  R.id.tag_transition_group;
  public static final int tag_unhandled_key_event_manager =  R.id.tag_unhandled_key_event_manager;
  public static final int tag_unhandled_key_listeners =  R.id.tag_unhandled_key_listeners;
  public static final int tag_window_insets_animation_callback =  R.id.tag_window_insets_animation_callback;
  public static final int takePhoto;
  public static final int tb_breast_detection;
  public static final int tb_time_setting_pregnancy_switch;
  public static final int tb_time_setting_switch;
  public static final int tb_time_setting_switch_zh =  R.id.tb_time_setting_switch_zh;
  public static final int terrain = R.id.terrain;
  public static final int test_checkbox_android_button_tint =  R.id.test_checkbox_android_button_tint;
  public static final int test_checkbox_app_button_tint =  R.id.test_checkbox_app_button_tint;
  public static final int test_radiobutton_android_button_tint =  R.id.test_radiobutton_android_button_tint;
  public static final int test_radiobutton_app_button_tint =  R.id.test_radiobutton_app_button_tint;
  public static final int text = R.id.text;
  public static final int text2 =  R.id.text2;
  public static final int textEnd = R.id.textEnd;
  public static final int textSpacerNoButtons =  R.id.textSpacerNoButtons;
  public static final int textSpacerNoTitle =  R.id.textSpacerNoTitle;
  public static final int textStart = R.id.textStart;
  public static final int textTop = R.id.textTop;
  public static final int textViewD;
  public static final int textViewJ;
  public static final int textViewL;
  public static final int textViewM;
  public static final int textViewMY;
  public static final int textViewS;
  public static final int textViewV;
  public static final int textViewX;
  /**
   * The text_input_ and textinput_ ids match child views that the Material TextInputLayout creates
   * for icons, counter, error, helper, placeholder and prefix/suffix text. Lookups inside such a
   * layout reach those library views.
   */
  public static final int text_input_end_icon =  R.id.text_input_end_icon;
  public static final int text_input_error_icon =  R.id.text_input_error_icon;
  public static final int text_input_start_icon =  R.id.text_input_start_icon;
  public static final int text_view_crop = R.id.text_view_crop;
  public static final int text_view_rotate =  R.id.text_view_rotate;
  public static final int text_view_scale = R.id.text_view_scale;
  public static final int textinput_counter =  R.id.textinput_counter;
  public static final int textinput_error = R.id.textinput_error;
  public static final int textinput_helper_text =  R.id.textinput_helper_text;
  public static final int textinput_placeholder = R.id.textinput_placeholder;
  public static final int textinput_prefix_text =  R.id.textinput_prefix_text;
  public static final int textinput_suffix_text =  R.id.textinput_suffix_text;
  public static final int tick = R.id.tick;
  public static final int time = R.id.time;
  public static final int timepicker = R.id.timepicker;
  public static final int title;
  public static final int titleBar = R.id.titleBar;
  public static final int titleDividerNoCustom =  R.id.titleDividerNoCustom;
  public static final int title_template =  R.id.title_template;
  public static final int title_text = R.id.title_text;
  public static final int tl_tab = R.id.tl_tab;
  public static final int toastBackgroundView =  R.id.toastBackgroundView;
  public static final int toggle = R.id.toggle;
  public static final int toolbar;
  public static final int toolbar_back;
  public static final int toolbar_complete_title;
  public static final int toolbar_contact =  R.id.toolbar_contact;
  public static final int toolbar_last_title;
  public static final int toolbar_long_title;
  public static final int toolbar_notice_title;
  public static final int toolbar_r;
  public static final int toolbar_save;
  public static final int toolbar_setting_introduced_title;
  public static final int toolbar_setting_pregnancy_title;
  public static final int toolbar_setting_remind_title;
  public static final int toolbar_setting_title;
  public static final int toolbar_title;
  public static final int top = R.id.top;
  public static final int topPanel = R.id.topPanel;
  public static final int topRly =  R.id.topRly;
  public static final int top_item_bg;
  public static final int top_line =  R.id.top_line;
  public static final int total_time_num_tv;
  public static final int total_time_tv;
  public static final int touch_outside =  R.id.touch_outside;
  public static final int transitionToEnd =  R.id.transitionToEnd;
  public static final int transitionToStart =  R.id.transitionToStart;
  public static final int transition_current_scene =  R.id.transition_current_scene;
  public static final int transition_layout_save =  R.id.transition_layout_save;
  public static final int transition_position = R.id.transition_position;
  public static final int transition_scene_layoutid_cache =  R.id.transition_scene_layoutid_cache;
  public static final int transition_transform =  R.id.transition_transform;
  public static final int triangle = R.id.triangle;
  public static final int ttv_avg_cadence;
  public static final int ttv_avg_pace;
  public static final int ttv_avg_stride;
  public static final int ttv_bo_max;
  public static final int ttv_bo_min;
  public static final int ttv_bpm;
  public static final int ttv_center_belw_text;
  public static final int ttv_center_belw_text_2;
  // CHECKSTYLE:ON

  /** View id constants. */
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

  // Integer identifiers of the app's views.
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

  /**
   * Table of named int values and nothing else: every member is a static final int, so the class
   * holds no per-instance state. It is final, so no subclass can add names or hide these ones. Each
   * field is declared without a value and gets its number only in the static initializer below.
   */
    /**
     * Each field here is a blank final that is set in a static block rather than in its
     * declaration, so none of them is a compile-time constant. Other classes read the field at run
     * time instead of copying the number into their own code. None of these names can be used as a
     * case label in a switch, so code that branches on them has to compare with if/else. Every
     * name declared here needs exactly one assignment in the static block: leaving one out, or
     * assigning it twice, fails to compile.
     */
    /**
     * adb_send and adb_sync are 2131296341 and 2131296343, and no name here takes the value
     * between them. Never find one name's value by adding one to a neighbour's.
     */
    /**
     * av_BP keeps its upper-case suffix. Java names are case-sensitive, so av_bp would be a
     * different name that nothing here declares.
     */
    /**
     * bc_distance_detail_month and bc_distance_month_detail are separate fields with separate
     * values (2131296383 and 2131296385), and the same holds for the _week pair (2131296384 and
     * 2131296386). Writing the other word order still compiles but picks the other entry.
     */
    /**
     * The bt_google_dirve_ names are matched exactly as written. Renaming one means changing this
     * declaration, its assignment in the static block and every reference, or the build breaks.
     */
    /**
     * bt_ok and btn_ok, further down, differ by one letter but hold different values. A slip
     * between them compiles without complaint.
     */
    /**
     * cv_plan_beginner_content2 and cv_plan_beginner_content33 are not the ends of a numbered run;
     * no name with 3 between them is declared. Code must not build these names or their values
     * from an index.
     */
    /**
     * cv_week_plan_1 to cv_week_plan_4 get four consecutive values, 2131296560 to 2131296563. That
     * run is a property of these numbers, not a rule, so code that walks the four should still
     * list each name.
     */
    /**
     * dial_design_round_dial_element1 to element4 are also consecutive (2131296585 to 2131296588).
     * The same caution applies: list them by name rather than adding an offset to element1.
     */
    /**
     * dsv_day, dsv_month, dsv_sport_date and dsv_week are listed by name, not by meaning. dsv_day
     * is 2131296615 and dsv_month is 2131296617, with no declared name between them.
     */
    /**
     * These two names are used as they stand. They are separate entries with adjacent values,
     * 2131296639 and 2131296640.
     */

    static {
        // Runs once, when the class is first initialized. Because the fields are not constants,
        // the first read of any one of them from another class triggers this block, which then
        // sets all of them before that read returns. No assignment reads another field, so the
        // order of the lines does not change any value.
        activity_dial_custom_bg = 2131296337;
        // activity_dial_design_bg is 2131296338 and activity_round_dial_design_bg is 2131296340.
        // Values leave gaps, so the distance between two names says nothing about how many names
        // lie between them.
        activity_dial_design_bg = 2131296338;
        // Values rise strictly from the top of this block to the bottom, which also means no two
        // names share a value. Keep that order when adding an entry, so that a repeated or
        // out-of-place number shows up next to its neighbours.
        activity_round_dial_design_bg = 2131296340;
        // Every value is a positive int literal below Integer.MAX_VALUE (2147483647). The largest
        // one here, 2131299245, leaves 16184402 of headroom. A literal above the maximum would not
        // compile as an int, and these fields cannot be widened to long without changing every
        // reader.
        adb_send = 2131296341;
        adb_sync = 2131296343;
        app_icon_iv = 2131296356;
        app_name_tv = 2131296357;
        av_BP = 2131296366;
        av_specific_bp = 2131296367;
        avi_loading = 2131296368;
        back = 2131296369;
        bc_calories_detail = 2131296378;
        bc_calories_month_detail = 2131296379;
        bc_calories_week_detail = 2131296380;
        bc_distance_detail = 2131296382;
        // This is the _month variant whose words run detail then month (2131296383).
        // bc_distance_month_detail, two lines down, is 2131296385.
        bc_distance_detail_month = 2131296383;
        // This is the _week variant whose words run detail then week (2131296384).
        // bc_distance_week_detail, two lines down, is 2131296386.
        bc_distance_detail_week = 2131296384;
        bc_distance_month_detail = 2131296385;
        bc_distance_week_detail = 2131296386;
        bc_heart_chart = 2131296387;
        bc_pace_chart = 2131296388;
        bc_specific_bo = 2131296390;
        bc_specific_pressure = 2131296391;
        bc_sport_week = 2131296392;
        bc_step_detail = 2131296393;
        bc_step_month_detail = 2131296394;
        bc_step_week_detail = 2131296395;
        bnv_main = 2131296399;
        bnv_plan = 2131296400;
        bootomRly = 2131296402;
        breast_detection_history_ll = 2131296407;
        breast_detection_history_rv = 2131296408;
        breast_detection_ll = 2131296409;
        breast_detection_remainder = 2131296410;
        bt_agree = 2131296416;
        bt_dial_design_push = 2131296418;
        bt_disagree = 2131296419;
        bt_firmware_check = 2131296420;
        bt_google_dirve_authorize = 2131296421;
        bt_google_dirve_delete = 2131296422;
        bt_google_dirve_sign_out = 2131296423;
        bt_google_dirve_start_syn = 2131296424;
        bt_google_fit_authorize = 2131296425;
        // bt_ok is 2131296426. btn_ok, below, is 2131296442.
        bt_ok = 2131296426;
        bt_round_dial_design_push = 2131296427;
        bt_skipsaveuser = 2131296428;
        // The btn_ values skip numbers (2131296435, 2131296437, 2131296439 and 2131296440 belong
        // to no declared name). The btn_ names therefore do not form a dense range that a loop
        // could cover.
        btn_accurate = 2131296433;
        btn_calibration = 2131296434;
        btn_check = 2131296436;
        btn_custom = 2131296438;
        btn_grade = 2131296441;
        // btn_ok is 2131296442, not the 2131296426 held by bt_ok. Check the prefix when copying a
        // reference.
        btn_ok = 2131296442;
        btn_report = 2131296443;
        btn_reset = 2131296444;
        btn_skin_conn = 2131296445;
        btn_skin_goal = 2131296446;
        btn_start = 2131296447;
        call_log_description_tv = 2131296456;
        call_log_tv = 2131296457;
        calorie_num_tv = 2131296459;
        calorie_tv = 2131296460;
        cameraSwitch = 2131296461;
        camera_description_tv = 2131296463;
        camera_title_tv = 2131296464;
        cardview = 2131296473;
        cb_privacy_agree = 2131296475;
        cc_heart = 2131296477;
        cd_add_remind = 2131296478;
        cd_go = 2131296479;
        cd_submit = 2131296480;
        ch_ecg = 2131296485;
        chart_data_details = 2131296488;
        color_tv = 2131296509;
        contact_description_tv = 2131296513;
        contact_title_tv = 2131296514;
        crv_main = 2131296527;
        custom_dial_view = 2131296531;
        cv_female_cycle = 2131296537;
        cv_heart = 2131296538;
        cv_plan_beginner_content2 = 2131296543;
        cv_plan_beginner_content33 = 2131296545;
        cv_pressure = 2131296546;
        cv_settings_conn_ic = 2131296547;
        cv_settings_disconn_ic = 2131296548;
        cv_settings_googlefit_ic = 2131296549;
        cv_settings_googlefit_novel = 2131296550;
        cv_specific_bo = 2131296554;
        cv_specific_bp = 2131296555;
        cv_specific_manager = 2131296556;
        cv_specific_sleep = 2131296557;
        cv_specific_sport = 2131296558;
        cv_specific_temp = 2131296559;
        // These four values are consecutive. Their declarations above say why that must not be
        // relied on.
        cv_week_plan_1 = 2131296560;
        cv_week_plan_2 = 2131296561;
        cv_week_plan_3 = 2131296562;
        cv_week_plan_4 = 2131296563;
        cv_weight = 2131296564;
        describe_tv = 2131296575;
        dial_design_element_direction = 2131296581;
        dial_design_push_bt = 2131296584;
        // These four values are consecutive. Their declarations above say why that must not be
        // relied on.
        dial_design_round_dial_element1 = 2131296585;
        dial_design_round_dial_element2 = 2131296586;
        dial_design_round_dial_element3 = 2131296587;
        dial_design_round_dial_element4 = 2131296588;
        dial_element_rv = 2131296589;
        dial_fragment_container = 2131296590;
        direction_tv = 2131296600;
        dispaly_graph = 2131296605;
        distance_num_tv = 2131296606;
        distance_tv = 2131296607;
        dsv_day = 2131296615;
        dsv_month = 2131296617;
        dsv_sport_date = 2131296618;
        dsv_week = 2131296619;
        // element_bg_c, element_bg_l and element_bg_r hold 2131296625 to 2131296627 in that order.
        // The order follows the names, not any layout meaning, and must stay in step with them if
        // names are added.
        element_bg_c = 2131296625;
        element_bg_l = 2131296626;
        element_bg_r = 2131296627;
        esv_detail = 2131296635;
        et_brand = 2131296638;
        // et_jiaozhundiaolog_dbp comes before et_jiaozhundiaolog_sbp, matching the name order.
        // Swapping the two numbers would still compile and would silently exchange the entries.
        et_jiaozhundiaolog_dbp = 2131296639;
        et_jiaozhundiaolog_sbp = 2131296640;
        et_key = 2131296641;
        et_message = 2131296642;
        et_model = 2131296643;
        et_text = 2131296644;
        et_username = 2131296645;
        fl_main = 2131296665;
        fl_manage_distance = 2131296666;
        fl_manage_sleep = 2131296667;
        fl_map = 2131296668;
        fl_map_container = 2131296669;
        fl_privacy_policy_txt = 2131296671;
        fl_profile_birthday = 2131296672;
        fl_profile_height = 2131296673;
        fl_profile_weight = 2131296674;
        fl_sport_detail_calories = 2131296675;
        fl_stride_title = 2131296676;
        fl_welcome_choose = 2131296677;
        fl_welcome_connect_notdevice = 2131296678;
        fl_welcome_connectsuccess_title = 2131296679;
        fl_welcome_setmygoals_default = 2131296680;
        fl_welcome_setmysetp_title = 2131296681;
        fl_welcome_usergender_title = 2131296682;
        focus_index = 2131296685;
        fragment_containers = 2131296690;
        fragment_dial_container_bg = 2131296691;
        fragment_dial_design_main_bg = 2131296692;
        fragment_dial_design_scale_bg = 2131296693;
        fragment_dial_design_wallpaper_bg = 2131296694;
        gallery_content = 2131296697;
        gallery_title = 2131296698;
        heart_chart_agerage = 2131296711;
        heart_chart_fastest = 2131296712;
        horizontal_img = 2131296720;
        id_save = 2131296729;
        imageButtonDown = 2131296734;
        imageButtonUp = 2131296735;
        img_add_reminders_eat = 2131296751;
        img_add_reminders_medicine = 2131296752;
        img_add_reminders_meeting = 2131296753;
        img_add_reminders_sleep = 2131296754;
        img_add_reminders_sport = 2131296755;
        img_add_reminders_wake = 2131296756;
        img_date_next = 2131296759;
        img_date_previous = 2131296760;
        img_dial_design_main_number = 2131296769;
        img_dial_design_main_pointer = 2131296770;
        img_dial_design_main_scale = 2131296771;
        img_dial_design_main_wallpaper = 2131296772;
        img_dial_design_page_close = 2131296773;
        img_dial_design_wallpaper_camera = 2131296774;
        img_dial_design_wallpaper_photo = 2131296775;
        img_dial_layout_element_hour = 2131296776;
        img_dial_layout_element_minute = 2131296777;
        img_dial_layout_element_pointer1 = 2131296778;
        img_dial_layout_element_pointer2 = 2131296779;
        img_dial_layout_element_top_right = 2131296780;
        img_dial_layout_preview_square_bg = 2131296783;
        img_dial_layout_preview_square_num_bg = 2131296784;
        img_dial_layout_preview_square_scale = 2131296785;
        img_setting_permission = 2131296803;
        img_setting_permission_ic = 2131296804;
        img_specific_bp_switch = 2131296805;
        img_specific_heart_switch = 2131296806;
        img_specific_po_switch = 2131296807;
        img_specific_pressure_switch = 2131296808;
        img_specific_temp_switch = 2131296809;
        img_specific_weight_switch = 2131296810;
        img_today_permission = 2131296813;
        img_toolbar_right = 2131296814;
        iv_add = 2131296838;
        iv_add_sport = 2131296839;
        iv_add_sport_old = 2131296840;
        iv_addpic = 2131296841;
        iv_app = 2131296843;
        iv_avg_speed = 2131296867;
        iv_back = 2131296868;
        iv_back_firm = 2131296869;
        iv_bgk = 2131296870;
        iv_bgks = 2131296871;
        iv_calories = 2131296877;
        iv_candler = 2131296878;
        iv_conn = 2131296880;
        iv_connect = 2131296881;
        iv_connect_success = 2131296882;
        iv_distance = 2131296887;
        iv_exit = 2131296890;
        iv_female = 2131296891;
        iv_firm = 2131296895;
        iv_goal = 2131296897;
        iv_gps_port_faq = 2131296898;
        iv_help = 2131296900;
        iv_hr = 2131296902;
        iv_icon = 2131296906;
        iv_image = 2131296932;
        iv_imageView = 2131296933;
        iv_mail = 2131296945;
        iv_map = 2131296947;
        iv_max_speed = 2131296949;
        iv_menstrual_cycle_back = 2131296951;
        iv_menstrual_cycle_complete_back = 2131296952;
        iv_menstrual_cycle_last_back = 2131296953;
        iv_menstrual_cycle_long_back = 2131296954;
        iv_menstrual_cycle_notice_back = 2131296955;
        iv_menstrual_cycle_previous = 2131296956;
        iv_menstrual_cycle_previous_complete = 2131296957;
        iv_menstrual_cycle_previous_last = 2131296958;
        iv_menstrual_cycle_previous_long = 2131296959;
        iv_menstrual_cycle_previous_notice = 2131296960;
        iv_menstrual_cycle_setting_back = 2131296961;
        iv_menstrual_cycle_setting_introduced_back = 2131296962;
        iv_menstrual_cycle_setting_pregnancy_back = 2131296963;
        iv_menstrual_cycle_setting_remind_back = 2131296964;
        iv_menstrual_days = 2131296965;
        iv_menstrual_days_open = 2131296966;
        iv_menstrual_long = 2131296967;
        iv_menstrual_long_open = 2131296968;
        iv_next = 2131296980;
        iv_noselect = 2131296981;
        iv_noselect2 = 2131296982;
        iv_notsport = 2131296985;
        iv_ok = 2131296987;
        iv_open = 2131296988;
        iv_pace = 2131296991;
        iv_pause = 2131296992;
        iv_permissons = 2131296993;
        iv_pointer_add = 2131296997;
        iv_pointer_reduction = 2131296998;
        iv_previous = 2131296999;
        iv_progress = 2131297000;
        iv_respone = 2131297002;
        iv_restart = 2131297003;
        iv_right = 2131297004;
        iv_saveusername = 2131297009;
        iv_select = 2131297011;
        iv_select2 = 2131297012;
        iv_select_1 = 2131297013;
        iv_select_2 = 2131297014;
        iv_select_3 = 2131297015;
        iv_select_4 = 2131297016;
        iv_select_5 = 2131297017;
        iv_select_6 = 2131297018;
        iv_select_7 = 2131297019;
        iv_select_file = 2131297020;
        iv_select_kg = 2131297021;
        iv_select_lb = 2131297022;
        iv_select_st = 2131297023;
        iv_selectphoto = 2131297024;
        iv_settings = 2131297025;
        iv_share = 2131297044;
        iv_specific_sleep = 2131297048;
        iv_specific_sleep_switch = 2131297049;
        iv_speed = 2131297050;
        iv_sport_hr_max_suffix = 2131297054;
        iv_sport_rest = 2131297058;
        iv_sport_step = 2131297059;
        iv_statistics = 2131297062;
        iv_step = 2131297063;
        iv_strava = 2131297066;
        iv_test = 2131297079;
        iv_time = 2131297081;
        iv_time_setting_howlonglast = 2131297082;
        iv_time_setting_pregnancy_howlonglast = 2131297083;
        iv_title_icon = 2131297085;
        iv_weekly = 2131297091;
        iv_weekly_back = 2131297092;
        iv_weekly_calories_up = 2131297093;
        iv_weekly_distance_up = 2131297094;
        iv_weekly_sleep = 2131297096;
        iv_weekly_step_up = 2131297097;
        iv_weeklys = 2131297098;
        layout_dial_design_page_bg = 2131297117;
        lc_cadence_chart = 2131297120;
        lc_specific_hr = 2131297121;
        lc_specific_sleep = 2131297122;
        lc_specific_temp = 2131297123;
        lc_specific_weight = 2131297124;
        lc_stride_chart = 2131297125;
        lc_temp = 2131297126;
        lc_weight_month = 2131297127;
        linChartLayout_sleep_details = 2131297132;
        line0 = 2131297134;
        ll_about = 2131297148;
        ll_about_bgk = 2131297149;
        ll_add_rcpcat = 2131297150;
        ll_add_remind = 2131297151;
        ll_agps = 2131297152;
        ll_agps_bgk = 2131297153;
        ll_bg = 2131297155;
        ll_bgk = 2131297156;
        ll_blood_bak = 2131297158;
        ll_bp_bgk = 2131297165;
        ll_breast_bgk = 2131297167;
        ll_breast_detection_setting_layout = 2131297168;
        ll_cadence = 2131297169;
        ll_calender = 2131297170;
        ll_calender_bgk = 2131297171;
        ll_calibration_bgk = 2131297172;
        ll_calibration_grade_bgk = 2131297173;
        ll_calories_day = 2131297175;
        ll_calories_month = 2131297177;
        ll_calories_weeks = 2131297180;
        ll_chart = 2131297181;
        ll_connect = 2131297182;
        ll_connect_bgk = 2131297183;
        ll_connect_not_icon = 2131297184;
        ll_contact = 2131297185;
        ll_contact_linkman = 2131297186;
        ll_custom_bgk = 2131297187;
        ll_data = 2131297188;
        ll_detail = 2131297191;
        ll_details_bgk = 2131297192;
        ll_diagnostics = 2131297193;
        ll_diagnostics_bg_bgk = 2131297194;
        ll_diagnostics_bgk = 2131297195;
        ll_diagnostics_setting_bgk = 2131297196;
        ll_dial_custom_design = 2131297199;
        ll_dial_custom_gallery = 2131297200;
        ll_dial_layout_element_b_pointer = 2131297202;
        ll_dial_layout_element_l_pointer = 2131297203;
        ll_dial_layout_element_r_pointer = 2131297204;
        ll_dial_layout_element_t_pointer = 2131297205;
        ll_dial_layout_element_top_left_num = 2131297207;
        ll_dialog = 2131297208;
        ll_dialog_running = 2131297210;
        ll_direction = 2131297211;
        ll_display = 2131297212;
        ll_display_months = 2131297214;
        ll_display_set_theme_bgk = 2131297215;
        ll_display_them = 2131297216;
        ll_display_unit = 2131297217;
        ll_distance_day = 2131297219;
        ll_distance_month = 2131297221;
        ll_distance_week = 2131297224;
        ll_drink = 2131297227;
        ll_ecg = 2131297228;
        ll_ecg_details_bgk = 2131297229;
        ll_edit_display = 2131297231;
        ll_feed_back_bgk = 2131297232;
        ll_female_cycle = 2131297233;
        ll_gesture_bgk = 2131297236;
        ll_goal_bgk = 2131297237;
        ll_goal_set_calories = 2131297238;
        ll_goal_set_distance = 2131297239;
        ll_goal_set_sleep = 2131297240;
        ll_goal_set_steps = 2131297241;
        ll_google = 2131297242;
        ll_google_bgk = 2131297243;
        ll_google_dirve_every_day = 2131297244;
        ll_google_dirve_logged = 2131297245;
        ll_head_bgk = 2131297247;
        ll_head_bgk3 = 2131297249;
        ll_health = 2131297250;
        ll_health_bgk = 2131297251;
        ll_health_fitcloud = 2131297252;
        ll_heart = 2131297253;
        ll_heartrate = 2131297255;
        ll_hour_formart = 2131297256;
        ll_hrv_bgk = 2131297257;
        ll_ic_about = 2131297259;
        ll_ic_contact = 2131297260;
        ll_ic_display = 2131297261;
        ll_ic_display_unit = 2131297262;
        ll_ic_heart = 2131297263;
        ll_ic_language = 2131297265;
        ll_ic_settings_agps = 2131297266;
        ll_ic_system_bgk = 2131297268;
        ll_ic_temp = 2131297269;
        ll_in_message = 2131297270;
        ll_initalize = 2131297271;
        ll_introdictory_bgk = 2131297272;
        ll_kcal = 2131297277;
        ll_key_check_bgk = 2131297278;
        ll_language = 2131297279;
        ll_language_bgk = 2131297280;
        ll_last = 2131297281;
        ll_main = 2131297282;
        ll_medcine = 2131297284;
        ll_meeting = 2131297285;
        ll_month_new = 2131297287;
        ll_motion_bgk = 2131297288;
        ll_motion_setting_broadcast = 2131297289;
        ll_notDis = 2131297290;
        ll_notigi_bgk = 2131297291;
        ll_pace_line_view = 2131297293;
        ll_pace_step = 2131297294;
        ll_permission_bgk = 2131297295;
        ll_plan_created = 2131297297;
        ll_plan_detail = 2131297298;
        ll_plan_share = 2131297299;
        ll_pointer_bgk = 2131297301;
        ll_pop_display_bgk = 2131297302;
        ll_privacy_policy_text = 2131297304;
        ll_privacy_policy_txt = 2131297305;
        ll_remind_plan_set = 2131297313;
        ll_remind_set = 2131297314;
        ll_remind_simple = 2131297315;
        ll_reminder_day = 2131297316;
        ll_report = 2131297317;
        ll_row = 2131297318;
        ll_running_setting = 2131297321;
        ll_running_setting2 = 2131297322;
        ll_running_setting3 = 2131297323;
        ll_running_setting_bgk = 2131297324;
        ll_scale = 2131297326;
        ll_sedentary = 2131297327;
        ll_setting_conn_ic = 2131297328;
        ll_setting_disconn = 2131297329;
        ll_setting_disconn_bgk = 2131297330;
        ll_shield_bgk = 2131297331;
        ll_sleep = 2131297332;
        ll_sleep_month = 2131297334;
        ll_sleep_week = 2131297335;
        ll_special_bgk = 2131297337;
        ll_specific_bo = 2131297339;
        ll_specific_runnings = 2131297340;
        ll_sport_bgk = 2131297347;
        ll_sport_calories = 2131297348;
        ll_sport_detail_calories = 2131297349;
        ll_sport_details_calories = 2131297350;
        ll_sport_details_pace = 2131297351;
        ll_sport_edit_calories = 2131297354;
        ll_sport_map_calories = 2131297355;
        ll_sport_push_bgk = 2131297356;
        ll_sport_sc = 2131297357;
        ll_step_days = 2131297362;
        ll_step_months = 2131297364;
        ll_step_weeks = 2131297366;
        ll_strava_respone_bgk = 2131297368;
        ll_stride = 2131297369;
        ll_sync_loading = 2131297371;
        ll_system_bgk = 2131297372;
        ll_temp = 2131297373;
        ll_temp_bgk = 2131297374;
        ll_unit_bgk = 2131297376;
        ll_unit_format_bgk = 2131297377;
        ll_user_bgk = 2131297378;
        ll_username = 2131297379;
        ll_view_motion_setting_bgk = 2131297381;
        ll_wake = 2131297382;
        ll_weather_bgk = 2131297383;
        ll_week_day = 2131297384;
        ll_weekly_bgk = 2131297388;
        ll_weekly_bgk3 = 2131297390;
        ll_welcome_choose = 2131297393;
        ll_womens_health = 2131297395;
        llt_dial_bgk = 2131297397;
        location_description_tv = 2131297404;
        location_title_tv = 2131297405;
        lookPictureIv = 2131297408;
        lpb_hrv = 2131297412;
        lpv_long_click_end = 2131297417;
        lv_view = 2131297418;
        mainContent = 2131297419;
        message = 2131297447;
        minus_img = 2131297454;
        mv_pvView = 2131297491;
        mv_pvView2 = 2131297492;
        my_custom_made_title = 2131297493;
        my_design_content = 2131297494;
        my_design_title = 2131297495;
        my_surfaceView = 2131297496;
        nearly_device_description_tv = 2131297498;
        nearly_device_line = 2131297499;
        nearly_device_tv = 2131297500;
        negtive = 2131297503;
        notification_description_tv = 2131297509;
        notification_title_tv = 2131297512;
        nsv_main = 2131297513;
        nts_date = 2131297514;
        nts_sport_goal = 2131297515;
        nvp_detail = 2131297516;
        nvp_dial_design = 2131297517;
        ocv_calendar = 2131297518;
        openLight = 2131297521;
        pb_loading = 2131297541;
        pb_wrap_content1 = 2131297543;
        pb_wrap_content2 = 2131297544;
        pb_wrap_content3 = 2131297545;
        pb_wrap_content4 = 2131297546;
        pc_bo = 2131297547;
        pc_bp = 2131297548;
        pc_calories = 2131297549;
        pc_distance = 2131297550;
        pc_female_cycle = 2131297551;
        pc_heart = 2131297552;
        pc_pressure = 2131297553;
        pc_sleep = 2131297554;
        pc_sport = 2131297555;
        pc_step = 2131297556;
        pc_temp = 2131297558;
        pc_weight = 2131297559;
        permission_list_title = 2131297565;
        phone_description_tv = 2131297567;
        phone_title_tv = 2131297568;
        pie_chart = 2131297578;
        pie_chart_month = 2131297579;
        pie_chart_week = 2131297580;
        plus_img = 2131297582;
        pointer_first_align = 2131297584;
        positive = 2131297586;
        profile_image = 2131297593;
        progressBar_rl = 2131297594;
        progress_firmware_data = 2131297598;
        pv_heart_1 = 2131297601;
        pv_heart_2 = 2131297602;
        pv_heart_3 = 2131297603;
        pv_heart_4 = 2131297604;
        pv_heart_5 = 2131297605;
        pv_heart_6 = 2131297606;
        pv_test = 2131297613;
        rbtn_grade1 = 2131297616;
        rbtn_grade2 = 2131297617;
        rbtn_grade3 = 2131297618;
        rbtn_grade4 = 2131297619;
        rbtn_grade5 = 2131297620;
        remind_null = 2131297624;
        rl_Long_press_end = 2131297633;
        rl_Time_format = 2131297634;
        rl_about = 2131297635;
        rl_about_bgk = 2131297636;
        rl_about_days_bgk = 2131297637;
        rl_about_last_bgk = 2131297638;
        rl_about_long_bgk = 2131297639;
        rl_about_notice_bgk = 2131297640;
        rl_about_title = 2131297641;
        rl_activityWellness_ic = 2131297642;
        rl_activityWellness_novel = 2131297643;
        rl_agps = 2131297644;
        rl_auto = 2131297646;
        rl_beginner_title_1km = 2131297648;
        rl_beginner_title_3km = 2131297649;
        rl_beginner_title_5km2 = 2131297651;
        rl_bg = 2131297652;
        rl_caliration = 2131297656;
        rl_calories = 2131297657;
        rl_clock = 2131297660;
        rl_conn = 2131297662;
        rl_count_down = 2131297663;
        rl_crad_weight = 2131297664;
        rl_cycle_last = 2131297666;
        rl_dailygoal_bgk = 2131297667;
        rl_date = 2131297668;
        rl_details = 2131297671;
        rl_diagnostics = 2131297672;
        rl_dial_layout_element_pointer = 2131297674;
        rl_dial_layout_preview_square_num = 2131297676;
        rl_dial_layout_preview_square_pointer = 2131297677;
        rl_dialog_bubble_answer = 2131297678;
        rl_dialog_bubble_question = 2131297679;
        rl_dialog_running = 2131297680;
        rl_distance = 2131297681;
        rl_faq = 2131297682;
        rl_feed = 2131297683;
        rl_firm = 2131297684;
        rl_firnware = 2131297685;
        rl_goal_set_calories = 2131297688;
        rl_goals_bgk = 2131297690;
        rl_gps = 2131297692;
        rl_heart = 2131297693;
        rl_help_bgk = 2131297695;
        rl_history_reminder_time = 2131297696;
        rl_ic_Time_format = 2131297697;
        rl_ic_dailygoal = 2131297698;
        rl_ic_healthy_remainder = 2131297700;
        rl_ic_newTypeSetting_reminder = 2131297701;
        rl_ic_settings_camera = 2131297702;
        rl_ic_settings_disturb = 2131297703;
        rl_ic_settings_find = 2131297704;
        rl_ic_settings_firmware = 2131297705;
        rl_ic_settings_google_drive = 2131297706;
        rl_ic_settings_hr = 2131297707;
        rl_ic_settings_pointer = 2131297708;
        rl_ic_settings_privacy_policy = 2131297709;
        rl_ic_settings_reset = 2131297710;
        rl_ic_settings_special_permission = 2131297711;
        rl_ic_settings_sport_push = 2131297712;
        rl_ic_settings_stability = 2131297713;
        rl_ic_settings_wake_up = 2131297714;
        rl_interval = 2131297717;
        rl_item_ic = 2131297718;
        rl_kcal = 2131297722;
        rl_lock = 2131297726;
        rl_logo = 2131297727;
        rl_manage_distance = 2131297728;
        rl_map = 2131297729;
        rl_menstrual_days = 2131297731;
        rl_menstrual_long = 2131297732;
        rl_menstruation_novel = 2131297734;
        rl_message_remind_bgk = 2131297736;
        rl_name_novel = 2131297742;
        rl_newTypeSetting_ic = 2131297743;
        rl_newTypeSetting_legal_ic = 2131297744;
        rl_newTypeSetting_legal_novel = 2131297745;
        rl_newTypeSetting_novel = 2131297746;
        rl_notification_ic = 2131297748;
        rl_notification_novel = 2131297749;
        rl_pace = 2131297750;
        rl_plan = 2131297756;
        rl_plan_beginner = 2131297758;
        rl_plan_beginner_conten = 2131297759;
        rl_plan_beginner_km = 2131297762;
        rl_plan_change_days = 2131297763;
        rl_plan_end = 2131297764;
        rl_plan_running = 2131297767;
        rl_plan_training_schedule = 2131297768;
        rl_pre_month_time = 2131297770;
        rl_pregnancy_remind_bgk = 2131297771;
        rl_privacy_bgk = 2131297773;
        rl_reminder_set_end = 2131297775;
        rl_reminder_set_finish = 2131297776;
        rl_reminder_set_pregnancy_howlonglast2 = 2131297783;
        rl_reminder_set_pregnancy_lastmenstruation = 2131297784;
        rl_reminder_time = 2131297791;
        rl_reminders = 2131297792;
        rl_remlnder = 2131297793;
        rl_reset = 2131297794;
        rl_setting_conn = 2131297798;
        rl_setting_disconn = 2131297800;
        rl_setting_goals = 2131297801;
        rl_setting_goals_cycle = 2131297802;
        rl_setting_goals_prepare = 2131297803;
        rl_setting_ic = 2131297804;
        rl_setting_introduced_bgk = 2131297805;
        rl_setting_novel = 2131297806;
        rl_setting_pregnancy = 2131297807;
        rl_setting_pregnancy_bgk = 2131297808;
        rl_setting_remind_bgk = 2131297809;
        rl_setting_voice_calories = 2131297810;
        rl_settings_conn_ic = 2131297812;
        rl_settings_conn_novel = 2131297813;
        rl_settings_disconn_ic = 2131297814;
        rl_settings_disconn_novel = 2131297815;
        rl_settings_find_bgk = 2131297816;
        rl_settings_googlefit_ic = 2131297817;
        rl_settings_help_ic = 2131297819;
        rl_settings_help_novel = 2131297820;
        rl_settings_menstruation_novel = 2131297821;
        rl_settings_weather_ic = 2131297822;
        rl_settings_weather_novel = 2131297823;
        rl_settings_withdraw_ic = 2131297824;
        rl_settings_withdraw_novel = 2131297825;
        rl_simple = 2131297826;
        rl_smartWatch_ic = 2131297828;
        rl_smartWatch_novel = 2131297829;
        rl_specific_bo = 2131297830;
        rl_specific_bp = 2131297831;
        rl_specific_hr = 2131297832;
        rl_specific_manager = 2131297833;
        rl_specific_pressure = 2131297834;
        rl_specific_sleep = 2131297837;
        rl_specific_temp = 2131297840;
        rl_specific_weight = 2131297841;
        rl_sport = 2131297842;
        rl_sport_detail = 2131297843;
        rl_sport_detail_calories = 2131297844;
        rl_sport_hr_max = 2131297845;
        rl_sport_hr_min = 2131297846;
        rl_sport_hr_min2 = 2131297847;
        rl_sport_push = 2131297848;
        rl_sport_push_loading = 2131297849;
        rl_sport_push_pb = 2131297850;
        rl_step = 2131297852;
        rl_steps_unit = 2131297853;
        rl_stride_left = 2131297854;
        rl_stride_right = 2131297855;
        rl_swich = 2131297856;
        rl_time_1 = 2131297857;
        rl_time_2 = 2131297858;
        rl_time_3 = 2131297859;
        rl_time_setting_pregnancy_type = 2131297868;
        rl_time_setting_type = 2131297870;
        rl_title = 2131297871;
        rl_title_goals = 2131297872;
        rl_title_introduced = 2131297873;
        rl_title_pregnancy = 2131297874;
        rl_title_pregnancy_goals = 2131297875;
        rl_toolbar_notice_title = 2131297876;
        rl_training_start_time = 2131297877;
        rl_unit_1 = 2131297879;
        rl_unit_2 = 2131297880;
        rl_unit_3 = 2131297881;
        rl_unit_4 = 2131297882;
        rl_unit_kg = 2131297886;
        rl_unit_lb = 2131297887;
        rl_unit_st = 2131297888;
        rl_unit_title = 2131297890;
        rl_unit_title2 = 2131297891;
        rl_weekly = 2131297898;
        rl_weeklys = 2131297899;
        rl_weight_add_data = 2131297901;
        rl_weight_all_record = 2131297902;
        rl_weight_show_all_data = 2131297904;
        rl_welcome_choose = 2131297905;
        rl_welcome_choose_left = 2131297906;
        rl_welcome_choose_right = 2131297907;
        rl_welcome_connect_success = 2131297908;
        rl_zennoVia_menstruationCalender = 2131297909;
        round_dial_colon_tv = 2131297918;
        round_dial_design_itme_bg = 2131297920;
        round_dial_element_bg_2 = 2131297922;
        round_dial_hour_img = 2131297925;
        round_dial_minute_img = 2131297926;
        round_dial_pointer_hour_img = 2131297927;
        round_dial_pointer_second_img = 2131297928;
        round_dial_scale_img = 2131297929;
        rv_BP = 2131297933;
        rv_Temp = 2131297934;
        rv_advanced = 2131297935;
        rv_candler = 2131297938;
        rv_contacts = 2131297939;
        rv_data_color_select = 2131297940;
        rv_devices = 2131297942;
        rv_dial = 2131297943;
        rv_dial_bg = 2131297944;
        rv_dial_custom = 2131297945;
        rv_dial_design_color = 2131297946;
        rv_dial_design_item = 2131297947;
        rv_dial_select = 2131297948;
        rv_ecg = 2131297949;
        rv_enable_motion = 2131297951;
        rv_iamges = 2131297953;
        rv_language = 2131297954;
        rv_notifi = 2131297955;
        rv_option_motion = 2131297956;
        rv_otherPermission = 2131297957;
        rv_remind = 2131297959;
        rv_settings = 2131297960;
        rv_share_bg_select = 2131297961;
        rv_sport = 2131297962;
        rv_sport_model = 2131297963;
        rv_sport_models = 2131297964;
        rv_sport_push = 2131297965;
        rv_toolbar = 2131297966;
        rv_weather = 2131297968;
        rv_week_plan_1 = 2131297969;
        rv_week_plan_2 = 2131297970;
        rv_week_plan_3 = 2131297971;
        rv_week_plan_4 = 2131297972;
        sb_advanced_gesture_wrist = 2131297978;
        sb_date = 2131297979;
        sb_distance = 2131297980;
        sb_google_dirve_every_syn = 2131297981;
        sb_heart = 2131297982;
        sb_hour = 2131297983;
        sb_ic_hour = 2131297984;
        sb_message = 2131297987;
        sb_motion_setting_cal = 2131297988;
        sb_settings_googlefit = 2131297989;
        sb_settings_googlefit_novel = 2131297990;
        sb_them = 2131297991;
        sb_time = 2131297992;
        sb_timesystem = 2131297994;
        sb_unit = 2131297995;
        sb_voice = 2131297996;
        sb_voice2 = 2131297997;
        sb_voice3 = 2131297998;
        sb_voice4 = 2131297999;
        sb_voice_setting = 2131298000;
        scale_tv = 2131298003;
        scrollView = 2131298008;
        scroll_picker_dial_design = 2131298009;
        scroll_picker_round_dial_design = 2131298010;
        share_bg_iv = 2131298032;
        share_layout = 2131298033;
        sleep_pic_chart = 2131298040;
        sms_description_tv = 2131298043;
        sms_title_tv = 2131298044;
        sport_user_image = 2131298053;
        srl_device = 2131298065;
        srl_dial = 2131298066;
        srl_ecg = 2131298067;
        srl_header_clock_face = 2131298068;
        srl_header_connect = 2131298069;
        srl_header_today = 2131298070;
        srl_main = 2131298071;
        start_fragment_container = 2131298078;
        storage_description_tv = 2131298087;
        storage_title_tv = 2131298088;
        str_highest = 2131298089;
        str_lowest = 2131298090;
        sv_bg = 2131298097;
        sv_bgk = 2131298098;
        sv_city = 2131298099;
        sv_settings_ic = 2131298100;
        sv_settings_novel = 2131298101;
        sv_share = 2131298102;
        sv_weight_bgk = 2131298103;
        takePhoto = 2131298131;
        tb_breast_detection = 2131298132;
        tb_time_setting_pregnancy_switch = 2131298133;
        tb_time_setting_switch = 2131298134;
        textViewD = 2131298148;
        textViewJ = 2131298149;
        textViewL = 2131298150;
        textViewM = 2131298151;
        textViewMY = 2131298152;
        textViewS = 2131298153;
        textViewV = 2131298154;
        textViewX = 2131298155;
        title = 2131298171;
        toolbar = 2131298179;
        toolbar_back = 2131298180;
        toolbar_complete_title = 2131298181;
        toolbar_last_title = 2131298183;
        toolbar_long_title = 2131298184;
        toolbar_notice_title = 2131298185;
        toolbar_r = 2131298186;
        toolbar_save = 2131298187;
        toolbar_setting_introduced_title = 2131298188;
        toolbar_setting_pregnancy_title = 2131298189;
        toolbar_setting_remind_title = 2131298190;
        toolbar_setting_title = 2131298191;
        toolbar_title = 2131298192;
        top_item_bg = 2131298196;
        total_time_num_tv = 2131298198;
        total_time_tv = 2131298199;
        ttv_avg_cadence = 2131298209;
        ttv_avg_pace = 2131298210;
        ttv_avg_stride = 2131298211;
        ttv_bo_max = 2131298212;
        ttv_bo_min = 2131298213;
        ttv_bpm = 2131298214;
        ttv_center_belw_text = 2131298215;
        ttv_center_belw_text_2 = 2131298216;
        ttv_center_belw_text_3 = 2131298217;
        ttv_center_text = 2131298218;
        ttv_center_text_2 = 2131298219;
        ttv_center_text_3 = 2131298220;
        ttv_conn = 2131298222;
        ttv_count_down = 2131298224;
        ttv_done = 2131298225;
        ttv_fast_cadence = 2131298226;
        ttv_fast_pace = 2131298227;
        ttv_fast_stride = 2131298228;
        ttv_fix = 2131298229;
        ttv_gps = 2131298230;
        ttv_gps_count = 2131298231;
        ttv_heart = 2131298232;
        ttv_heart_2 = 2131298233;
        ttv_heart_3 = 2131298234;
        ttv_model = 2131298235;
        ttv_number = 2131298236;
        ttv_pace = 2131298238;
        ttv_pace_2 = 2131298239;
        ttv_pace_3 = 2131298240;
        ttv_pace_unit = 2131298241;
        ttv_permission = 2131298242;
        ttv_permission2 = 2131298243;
        ttv_permission3 = 2131298244;
        ttv_save = 2131298245;
        ttv_selectAll = 2131298246;
        ttv_set_back = 2131298247;
        ttv_set_whitelist = 2131298248;
        ttv_settingMethod = 2131298249;
        ttv_sport_time = 2131298250;
        ttv_sport_time_2 = 2131298251;
        ttv_sport_time_3 = 2131298252;
        ttv_text = 2131298255;
        ttv_time_unit = 2131298256;
        ttv_title_cadence = 2131298258;
        ttv_title_pace = 2131298259;
        ttv_title_stride = 2131298260;
        ttv_total = 2131298261;
        ttv_unit_pace = 2131298262;
        tv_Respone_message = 2131298273;
        tv_about = 2131298275;
        tv_about_date = 2131298276;
        tv_about_version = 2131298277;
        tv_activityWellness_ic_name = 2131298278;
        tv_activityWellness_novel_name = 2131298279;
        tv_add1 = 2131298280;
        tv_add2 = 2131298281;
        tv_add3 = 2131298282;
        tv_add4 = 2131298283;
        tv_add5 = 2131298284;
        tv_add6 = 2131298285;
        tv_add_rcpcat = 2131298286;
        tv_add_reminder = 2131298287;
        tv_add_reminder2 = 2131298288;
        tv_add_repeat_fri1 = 2131298289;
        tv_add_repeat_mon1 = 2131298290;
        tv_add_repeat_sat1 = 2131298291;
        tv_add_repeat_sun1 = 2131298292;
        tv_add_repeat_thu1 = 2131298293;
        tv_add_repeat_tue1 = 2131298294;
        tv_add_repeat_wed1 = 2131298295;
        tv_add_time = 2131298296;
        tv_avg_speed = 2131298298;
        tv_battery = 2131298299;
        tv_battery_ic = 2131298300;
        tv_bed_time = 2131298301;
        tv_bg_string = 2131298305;
        tv_bg_string_1 = 2131298306;
        tv_bg_string_2 = 2131298307;
        tv_bg_string_3 = 2131298308;
        tv_bg_string_4 = 2131298309;
        tv_birthday = 2131298311;
        tv_bo_line = 2131298313;
        tv_bo_max = 2131298314;
        tv_bo_min = 2131298315;
        tv_bo_rate = 2131298316;
        tv_body_temp = 2131298317;
        tv_bp = 2131298319;
        tv_bp_blood = 2131298320;
        tv_bp_highest = 2131298323;
        tv_bp_highest_time = 2131298324;
        tv_bp_highests = 2131298325;
        tv_bp_line = 2131298326;
        tv_bp_lowest = 2131298327;
        tv_bp_lowest_time = 2131298328;
        tv_bp_lowests = 2131298329;
        tv_bp_rate = 2131298332;
        tv_bpms = 2131298337;
        tv_brand = 2131298338;
        tv_breast_detection = 2131298339;
        tv_breast_detection_remainder = 2131298340;
        tv_caliration_grade = 2131298345;
        tv_calories = 2131298346;
        tv_calories_day = 2131298347;
        tv_calories_days = 2131298348;
        tv_calories_goal_proportion = 2131298350;
        tv_calories_month = 2131298352;
        tv_calories_month2 = 2131298353;
        tv_calories_months = 2131298354;
        tv_calories_week = 2131298355;
        tv_calories_weeks = 2131298356;
        tv_calories_weeks2 = 2131298357;
        tv_caloriess = 2131298358;
        tv_caloriesunit = 2131298359;
        tv_caloriesunit2 = 2131298360;
        tv_caloriesunit_plan = 2131298361;
        tv_caloriesunit_value = 2131298362;
        tv_caloriesunit_value2 = 2131298363;
        tv_caloriesunit_value_plan = 2131298364;
        tv_center_last_time = 2131298366;
        tv_clock_caloriesunit = 2131298367;
        tv_clock_caloriesunit2 = 2131298368;
        tv_clock_caloriesunit_value = 2131298369;
        tv_clock_caloriesunit_value2 = 2131298370;
        tv_clock_detail_calories = 2131298371;
        tv_clock_detail_calories2 = 2131298372;
        tv_clock_total_time = 2131298373;
        tv_clock_weight_kg1 = 2131298374;
        tv_clock_weight_kg2 = 2131298375;
        tv_clock_weight_max = 2131298376;
        tv_clock_weight_value = 2131298377;
        tv_conn = 2131298379;
        tv_conn_ic = 2131298380;
        tv_connect_old_app_mag = 2131298381;
        tv_connect_searching = 2131298382;
        tv_connect_success = 2131298383;
        tv_custom_clock_text = 2131298387;
        tv_dail_goal_calories = 2131298388;
        tv_dail_goal_distance = 2131298389;
        tv_dail_goal_step = 2131298390;
        tv_data_color_string = 2131298391;
        tv_date_str = 2131298392;
        tv_date_switch_time = 2131298393;
        tv_date_switch_today = 2131298394;
        tv_day = 2131298395;
        tv_day_before = 2131298396;
        tv_days_before = 2131298397;
        tv_deep_time = 2131298398;
        tv_describe = 2131298399;
        tv_detail_calories = 2131298400;
        tv_detail_calories2 = 2131298401;
        tv_detail_calories_plan = 2131298402;
        tv_dial_custom_describe = 2131298407;
        tv_dial_design_page_title = 2131298410;
        tv_dial_layout_element_top_left_num = 2131298411;
        tv_dialog = 2131298413;
        tv_dialog_dlastollc = 2131298414;
        tv_dialog_systolic = 2131298415;
        tv_display = 2131298416;
        tv_display10 = 2131298417;
        tv_display11 = 2131298418;
        tv_display12 = 2131298419;
        tv_display13 = 2131298420;
        tv_display14 = 2131298421;
        tv_display2 = 2131298422;
        tv_display3 = 2131298423;
        tv_display4 = 2131298424;
        tv_display5 = 2131298425;
        tv_display6 = 2131298426;
        tv_display7 = 2131298427;
        tv_display8 = 2131298428;
        tv_display9 = 2131298429;
        tv_display_Time_format = 2131298430;
        tv_display_set_theme_negtive_positive = 2131298431;
        tv_distance = 2131298432;
        tv_distance_goal_proportion = 2131298435;
        tv_distance_goal_proportion_month = 2131298436;
        tv_distance_goal_proportion_week = 2131298437;
        tv_distance_month = 2131298439;
        tv_distance_unit = 2131298440;
        tv_distance_unit_goal = 2131298441;
        tv_distance_unit_month = 2131298442;
        tv_distance_unit_week = 2131298443;
        tv_distance_week = 2131298444;
        tv_disturb_describe = 2131298446;
        tv_dnink = 2131298447;
        tv_ecg_details_gray_a_date_text_color = 2131298449;
        tv_ecg_details_hrv_help_fatigue_title = 2131298451;
        tv_ecg_details_hrv_help_load_title = 2131298452;
        tv_ecg_details_hrv_help_quality_title = 2131298453;
        tv_ecg_details_manage_hr = 2131298454;
        tv_ecg_details_str_ecg_measure_hrv_par0 = 2131298455;
        tv_ecg_details_str_main_bp = 2131298456;
        tv_edit = 2131298458;
        tv_en = 2131298460;
        tv_feed_feedback_gratitude = 2131298461;
        tv_feed_submit = 2131298462;
        tv_feedback_devicetype = 2131298463;
        tv_female_cycle = 2131298464;
        tv_female_cycle_line = 2131298465;
        tv_female_cycle_time = 2131298466;
        tv_firmware_address = 2131298475;
        tv_firmware_curent = 2131298476;
        tv_firmware_mac = 2131298477;
        tv_firmware_progress = 2131298478;
        tv_firmware_version = 2131298479;
        tv_fre = 2131298481;
        tv_gender = 2131298482;
        tv_goal = 2131298484;
        tv_goal2 = 2131298485;
        tv_goal3 = 2131298486;
        tv_goal4 = 2131298487;
        tv_goal_calories = 2131298488;
        tv_goal_distance = 2131298489;
        tv_goal_proportion = 2131298490;
        tv_goal_proportion_month = 2131298491;
        tv_goal_proportion_week = 2131298492;
        tv_goal_set_calories_value = 2131298493;
        tv_goal_set_distance_value = 2131298494;
        tv_goal_set_sleep_value = 2131298495;
        tv_goal_set_steps_value = 2131298496;
        tv_goal_step = 2131298499;
        tv_google_dirve_every_day = 2131298509;
        tv_google_dirve_gmail = 2131298510;
        tv_google_dirve_last_time = 2131298511;
        tv_google_drive_tip = 2131298512;
        tv_google_drive_tip1 = 2131298513;
        tv_google_drive_tip2 = 2131298514;
        tv_google_drive_tip3 = 2131298515;
        tv_google_fit = 2131298516;
        tv_google_fit_state = 2131298517;
        tv_h = 2131298519;
        tv_h_deep = 2131298521;
        tv_h_light = 2131298522;
        tv_heart = 2131298523;
        tv_heart_1 = 2131298524;
        tv_heart_2 = 2131298525;
        tv_heart_3 = 2131298526;
        tv_heart_4 = 2131298527;
        tv_heart_5 = 2131298528;
        tv_heart_6 = 2131298529;
        tv_heart_avg = 2131298530;
        tv_heart_bpm1 = 2131298531;
        tv_heart_bpm2 = 2131298532;
        tv_heart_bpm3 = 2131298533;
        tv_heart_max = 2131298534;
        tv_heart_min = 2131298535;
        tv_heart_rate = 2131298536;
        tv_heart_rate_aerobic = 2131298537;
        tv_heart_rate_easy = 2131298538;
        tv_heart_rate_nozone = 2131298539;
        tv_heart_rate_threshold = 2131298540;
        tv_heart_rate_warmup = 2131298541;
        tv_heart_str = 2131298543;
        tv_height = 2131298544;
        tv_help = 2131298545;
        tv_help2 = 2131298546;
        tv_hight = 2131298547;
        tv_history_reminder_time_breast_detection = 2131298548;
        tv_home_stress = 2131298550;
        tv_home_stress_month = 2131298551;
        tv_home_stress_week = 2131298552;
        tv_hour_describe = 2131298553;
        tv_hr = 2131298554;
        tv_hr_avg = 2131298555;
        tv_hr_line = 2131298556;
        tv_hr_max = 2131298557;
        tv_hr_min = 2131298559;
        tv_hrv_1 = 2131298562;
        tv_hrv_2 = 2131298563;
        tv_hrv_3 = 2131298564;
        tv_hrv_4 = 2131298565;
        tv_hrv_5 = 2131298566;
        tv_hrv_6 = 2131298567;
        tv_hrv_health_advices = 2131298568;
        tv_hrv_health_index = 2131298569;
        tv_hrv_help_fatigue_title = 2131298570;
        tv_hrv_help_heart_title = 2131298571;
        tv_hrv_help_load_title = 2131298572;
        tv_hrv_help_quality_title = 2131298573;
        tv_hrv_index = 2131298574;
        tv_hrv_text = 2131298576;
        tv_ic_calories = 2131298578;
        tv_ic_calories_unit = 2131298579;
        tv_ic_display = 2131298580;
        tv_ic_display10 = 2131298581;
        tv_ic_display11 = 2131298582;
        tv_ic_display2 = 2131298583;
        tv_ic_display3 = 2131298584;
        tv_ic_display4 = 2131298585;
        tv_ic_display8 = 2131298586;
        tv_ic_display_Time_format = 2131298588;
        tv_ic_distance = 2131298589;
        tv_ic_distance_unit = 2131298590;
        tv_ic_settings_google_drive = 2131298591;
        tv_ic_settings_special_permission = 2131298592;
        tv_ic_step = 2131298593;
        tv_ic_step_unit = 2131298594;
        tv_kacls = 2131298600;
        tv_kcal = 2131298601;
        tv_kcal2 = 2131298602;
        tv_kg_start = 2131298605;
        tv_km = 2131298606;
        tv_km2 = 2131298607;
        tv_km_unit_pace = 2131298608;
        tv_language = 2131298609;
        tv_last_bo_time = 2131298610;
        tv_last_bo_time3 = 2131298611;
        tv_last_bo_time4 = 2131298612;
        tv_last_bp_time = 2131298613;
        tv_last_hr_time = 2131298615;
        tv_last_hr_time2 = 2131298616;
        tv_last_hr_time3 = 2131298617;
        tv_last_hr_time4 = 2131298618;
        tv_last_pressure_time = 2131298620;
        tv_last_pressure_time2 = 2131298621;
        tv_last_sleep_time = 2131298622;
        tv_last_sync = 2131298623;
        tv_last_sync_ic = 2131298624;
        tv_last_temp_time = 2131298625;
        tv_last_version = 2131298628;
        tv_last_versions = 2131298629;
        tv_last_weight_time = 2131298630;
        tv_last_weight_time2 = 2131298631;
        tv_light_time = 2131298635;
        tv_low = 2131298640;
        tv_manage_clock_distance = 2131298642;
        tv_manage_distance = 2131298643;
        tv_manage_distance2 = 2131298644;
        tv_manage_distance_plan = 2131298645;
        tv_manage_hr = 2131298646;
        tv_manage_sleep = 2131298647;
        tv_manager = 2131298648;
        tv_manager2 = 2131298649;
        tv_manager_bgk = 2131298650;
        tv_manager_line = 2131298651;
        tv_max_speed = 2131298652;
        tv_menstrual_cycle = 2131298654;
        tv_menstrual_cycle_Know = 2131298655;
        tv_menstrual_cycle_Know_long = 2131298656;
        tv_menstrual_cycle_complete = 2131298657;
        tv_menstrual_cycle_last = 2131298658;
        tv_menstrual_cycle_long = 2131298659;
        tv_menstrual_cycle_notice = 2131298660;
        tv_menstrual_cycle_prompt = 2131298661;
        tv_menstrual_cycle_prompt_last = 2131298662;
        tv_menstrual_cycle_prompt_long = 2131298663;
        tv_menstrual_cycle_prompt_notice = 2131298664;
        tv_menstrual_day = 2131298665;
        tv_menstrual_day_long = 2131298666;
        tv_menstrual_days = 2131298667;
        tv_menstrual_long = 2131298668;
        tv_menstruation_novel_name = 2131298670;
        tv_message = 2131298671;
        tv_min = 2131298672;
        tv_min_deep = 2131298674;
        tv_min_light = 2131298675;
        tv_mins = 2131298676;
        tv_minute_describe = 2131298677;
        tv_months = 2131298679;
        tv_motion_setting_cal = 2131298680;
        tv_movement_calories = 2131298681;
        tv_movement_calories2 = 2131298682;
        tv_movement_calories3 = 2131298683;
        tv_name = 2131298687;
        tv_name_ic_dailygoal = 2131298688;
        tv_name_ic_healthy_remainder = 2131298689;
        tv_name_ic_newTypeSetting_reminder = 2131298690;
        tv_name_ic_privacy_policy = 2131298691;
        tv_name_ic_settings_camera = 2131298692;
        tv_name_ic_settings_disturb = 2131298693;
        tv_name_ic_settings_find = 2131298694;
        tv_name_ic_settings_firmware = 2131298695;
        tv_name_ic_settings_pointer = 2131298696;
        tv_name_ic_settings_sport_push = 2131298697;
        tv_name_ic_settings_stability = 2131298698;
        tv_name_ic_settings_wake_up = 2131298699;
        tv_name_novel = 2131298700;
        tv_newTypeSetting_ic_name = 2131298703;
        tv_newTypeSetting_legal_name = 2131298704;
        tv_newTypeSetting_legal_name_novel = 2131298705;
        tv_newTypeSetting_novel_name = 2131298706;
        tv_none = 2131298707;
        tv_notifi = 2131298708;
        tv_notifi_view_solution = 2131298709;
        tv_notification_ic_name = 2131298710;
        tv_notification_novel_name = 2131298711;
        tv_number = 2131298712;
        tv_pace = 2131298715;
        tv_pace_1 = 2131298716;
        tv_pace_str = 2131298722;
        tv_pace_unit = 2131298723;
        tv_plan_beginner_all_data = 2131298727;
        tv_plan_beginner_conten3 = 2131298728;
        tv_plan_beginner_content2 = 2131298729;
        tv_plan_beginner_content_rate = 2131298730;
        tv_plan_beginner_title = 2131298731;
        tv_plan_clock_days = 2131298732;
        tv_plan_competitive_title = 2131298733;
        tv_plan_completed_day = 2131298734;
        tv_plan_content = 2131298735;
        tv_plan_data_week = 2131298737;
        tv_plan_running_day = 2131298739;
        tv_plan_share_date = 2131298740;
        tv_plan_share_date_string = 2131298741;
        tv_plan_sync_calendar_content = 2131298743;
        tv_plan_sync_later = 2131298744;
        tv_plan_sync_now = 2131298745;
        tv_plan_training_desc = 2131298746;
        tv_plan_training_schedule = 2131298747;
        tv_plan_week_km = 2131298748;
        tv_po_rate = 2131298749;
        tv_pointer = 2131298750;
        tv_pointer_describe = 2131298751;
        tv_pointer_save = 2131298752;
        tv_pop_display_negtive = 2131298753;
        tv_pop_display_positive = 2131298754;
        tv_pop_display_positive_title = 2131298755;
        tv_pp = 2131298756;
        tv_pre_month_breast_detection = 2131298757;
        tv_pre_month_value_breast_detection = 2131298758;
        tv_pressure_line = 2131298760;
        tv_pressure_rate = 2131298761;
        tv_profile_birthday = 2131298763;
        tv_profile_height = 2131298764;
        tv_profile_weight = 2131298765;
        tv_proportion = 2131298767;
        tv_proportion_month = 2131298768;
        tv_proportion_week = 2131298769;
        tv_record_save = 2131298770;
        tv_reminder = 2131298771;
        tv_reminder_add_repeat_fri = 2131298772;
        tv_reminder_add_repeat_mon = 2131298773;
        tv_reminder_add_repeat_sat = 2131298774;
        tv_reminder_add_repeat_sun = 2131298775;
        tv_reminder_add_repeat_thu = 2131298777;
        tv_reminder_add_repeat_tue = 2131298778;
        tv_reminder_add_repeat_wed = 2131298779;
        tv_reminder_add_time = 2131298780;
        tv_reminder_time_breast_detection = 2131298781;
        tv_reminder_time_value_breast_detection = 2131298782;
        tv_reminders_str1 = 2131298784;
        tv_reminders_str2 = 2131298785;
        tv_reminders_str3 = 2131298786;
        tv_running_setting_stability_background_permission_message = 2131298789;
        tv_running_setting_stability_background_permission_title = 2131298790;
        tv_running_setting_stability_battery_message = 2131298791;
        tv_running_setting_stability_battery_title = 2131298792;
        tv_running_setting_stability_eco_message = 2131298793;
        tv_running_setting_stability_eco_title = 2131298794;
        tv_save = 2131298796;
        tv_scale = 2131298797;
        tv_seletedevice = 2131298802;
        tv_setting = 2131298803;
        tv_settings_conn = 2131298804;
        tv_settings_conn_novel = 2131298805;
        tv_settings_disconn = 2131298806;
        tv_settings_disconn_novel = 2131298807;
        tv_settings_googlefit_conn = 2131298808;
        tv_settings_googlefit_conn_novel = 2131298809;
        tv_settings_help_name = 2131298810;
        tv_settings_help_name_novel = 2131298811;
        tv_settings_privacy_policy = 2131298812;
        tv_settings_weather_ic_name = 2131298813;
        tv_settings_weather_novel_name = 2131298814;
        tv_settings_withdraw_name = 2131298815;
        tv_settings_withdraw_name_novel = 2131298816;
        tv_skip = 2131298819;
        tv_sleep = 2131298820;
        tv_sleep1 = 2131298821;
        tv_sleep2 = 2131298822;
        tv_sleep3 = 2131298823;
        tv_sleep4 = 2131298824;
        tv_sleep_avg = 2131298825;
        tv_sleep_bod = 2131298826;
        tv_sleep_deep = 2131298827;
        tv_sleep_details_goal = 2131298828;
        tv_sleep_details_time = 2131298829;
        tv_sleep_goal_proportion = 2131298830;
        tv_sleep_light = 2131298832;
        tv_sleep_month_avg = 2131298834;
        tv_sleep_month_avgs = 2131298835;
        tv_sleep_month_deep = 2131298836;
        tv_sleep_month_light = 2131298837;
        tv_sleep_rate = 2131298838;
        tv_sleep_total = 2131298839;
        tv_sleep_wake = 2131298840;
        tv_sleep_week_awake = 2131298841;
        tv_sleep_week_deep = 2131298842;
        tv_sleep_week_light = 2131298843;
        tv_sleeply_wake_up = 2131298844;
        tv_smartWatch_ic_name = 2131298846;
        tv_smartWatch_novel_name = 2131298847;
        tv_special = 2131298849;
        tv_specific_sleep = 2131298850;
        tv_specific_sleep_deep = 2131298851;
        tv_specific_sleep_hour = 2131298852;
        tv_specific_sleep_light = 2131298853;
        tv_specific_sleep_min = 2131298854;
        tv_specific_sleep_min_deep = 2131298855;
        tv_specific_sleep_min_light = 2131298856;
        tv_speed = 2131298858;
        tv_sport = 2131298859;
        tv_sport_chart_hr_zone = 2131298860;
        tv_sport_chart_start = 2131298861;
        tv_sport_chart_time = 2131298862;
        tv_sport_days = 2131298864;
        tv_sport_detail_calories = 2131298865;
        tv_sport_details_calories = 2131298866;
        tv_sport_details_distance = 2131298867;
        tv_sport_details_distance_suffix = 2131298868;
        tv_sport_details_pace = 2131298869;
        tv_sport_details_time = 2131298872;
        tv_sport_details_times = 2131298873;
        tv_sport_details_total_time = 2131298874;
        tv_sport_details_unit = 2131298875;
        tv_sport_distance = 2131298876;
        tv_sport_distance_unit = 2131298877;
        tv_sport_hr = 2131298878;
        tv_sport_hr_max = 2131298879;
        tv_sport_hr_min = 2131298880;
        tv_sport_icon = 2131298881;
        tv_sport_kcal = 2131298882;
        tv_sport_kg = 2131298883;
        tv_sport_mode = 2131298884;
        tv_sport_pace = 2131298886;
        tv_sport_push = 2131298887;
        tv_sport_push_hint = 2131298888;
        tv_sport_time = 2131298889;
        tv_sport_times = 2131298890;
        tv_sport_total_distance = 2131298891;
        tv_sport_type = 2131298892;
        tv_step = 2131298894;
        tv_step_goal_proportion = 2131298896;
        tv_step_month = 2131298898;
        tv_step_week = 2131298899;
        tv_steps = 2131298900;
        tv_steps2 = 2131298902;
        tv_steps_day = 2131298903;
        tv_steps_day2 = 2131298904;
        tv_steps_mobth2_step = 2131298905;
        tv_steps_month = 2131298906;
        tv_steps_month2 = 2131298907;
        tv_steps_week = 2131298908;
        tv_steps_week2 = 2131298909;
        tv_steps_week2_step = 2131298910;
        tv_str_kcal = 2131298913;
        tv_str_km = 2131298914;
        tv_str_time = 2131298915;
        tv_str_total = 2131298916;
        tv_stress_high = 2131298917;
        tv_stress_high2 = 2131298918;
        tv_stress_high2_month = 2131298919;
        tv_stress_high2_week = 2131298920;
        tv_stress_high_month = 2131298921;
        tv_stress_high_scope = 2131298922;
        tv_stress_high_scope_month = 2131298923;
        tv_stress_high_scope_week = 2131298924;
        tv_stress_high_week = 2131298925;
        tv_stress_medium = 2131298926;
        tv_stress_medium2 = 2131298927;
        tv_stress_medium2_month = 2131298928;
        tv_stress_medium2_week = 2131298929;
        tv_stress_medium_chart = 2131298930;
        tv_stress_medium_chart_month = 2131298931;
        tv_stress_medium_chart_week = 2131298932;
        tv_stress_medium_high = 2131298933;
        tv_stress_medium_high_month = 2131298934;
        tv_stress_medium_high_week = 2131298935;
        tv_stress_medium_month = 2131298936;
        tv_stress_medium_scope = 2131298937;
        tv_stress_medium_scope_month = 2131298938;
        tv_stress_medium_scope_week = 2131298939;
        tv_stress_medium_week = 2131298940;
        tv_stress_normal = 2131298941;
        tv_stress_normal2 = 2131298942;
        tv_stress_normal2_month = 2131298943;
        tv_stress_normal2_week = 2131298944;
        tv_stress_normal_chart = 2131298945;
        tv_stress_normal_chart_month = 2131298946;
        tv_stress_normal_chart_week = 2131298947;
        tv_stress_normal_month = 2131298948;
        tv_stress_normal_scope = 2131298949;
        tv_stress_normal_scope_month = 2131298950;
        tv_stress_normal_scope_week = 2131298951;
        tv_stress_normal_week = 2131298952;
        tv_stress_relax_chart = 2131298953;
        tv_stress_relax_chart_month = 2131298954;
        tv_stress_relax_chart_week = 2131298955;
        tv_stress_relax_scope = 2131298956;
        tv_stress_relax_scope_month = 2131298957;
        tv_stress_relax_scope_week = 2131298958;
        tv_stride_title = 2131298959;
        tv_temp_avg = 2131298960;
        tv_temp_avg2 = 2131298961;
        tv_temp_highest = 2131298963;
        tv_temp_highest2 = 2131298964;
        tv_temp_highest_time = 2131298965;
        tv_temp_line = 2131298966;
        tv_temp_line_temperature = 2131298967;
        tv_temp_lowest = 2131298968;
        tv_temp_lowest2 = 2131298969;
        tv_temp_lowest_time = 2131298970;
        tv_temp_rate = 2131298973;
        tv_text = 2131298975;
        tv_text_main = 2131298976;
        tv_them = 2131298977;
        tv_theme = 2131298978;
        tv_time = 2131298979;
        tv_time_breast_detection = 2131298980;
        tv_time_cycle = 2131298981;
        tv_time_date = 2131298982;
        tv_time_date_start = 2131298983;
        tv_time_end = 2131298984;
        tv_time_howlonglast = 2131298985;
        tv_time_howlonglast2 = 2131298986;
        tv_time_interval = 2131298987;
        tv_time_interval_breast_detection = 2131298988;
        tv_time_lastmenstruation = 2131298989;
        tv_time_one_day = 2131298990;
        tv_time_plan_setting_type = 2131298991;
        tv_time_plan_setting_type3 = 2131298992;
        tv_time_pregnancy_dueDate = 2131298993;
        tv_time_pregnancy_end = 2131298994;
        tv_time_pregnancy_lastmenstruation = 2131298995;
        tv_time_pregnancy_startreminder = 2131298996;
        tv_time_remindertime = 2131298997;
        tv_time_remindertime2 = 2131298998;
        tv_time_setting_howlonginterval = 2131298999;
        tv_time_setting_howlonglast = 2131299000;
        tv_time_setting_introduced = 2131299001;
        tv_time_setting_introduced2 = 2131299002;
        tv_time_setting_pregnancy = 2131299003;
        tv_time_setting_pregnancy2 = 2131299004;
        tv_time_setting_pregnancy3 = 2131299005;
        tv_time_setting_pregnancy4 = 2131299006;
        tv_time_setting_pregnancy5 = 2131299007;
        tv_time_setting_pregnancy_end = 2131299008;
        tv_time_setting_pregnancy_howlonginterval = 2131299009;
        tv_time_setting_pregnancy_howlonglast = 2131299010;
        tv_time_setting_pregnancy_howlonglast2 = 2131299011;
        tv_time_setting_pregnancy_type = 2131299012;
        tv_time_setting_type = 2131299013;
        tv_time_setting_type1 = 2131299014;
        tv_time_setting_type2 = 2131299015;
        tv_time_setting_type3 = 2131299016;
        tv_time_setting_type_cycle = 2131299017;
        tv_time_setting_type_lastmenstruation = 2131299018;
        tv_time_setting_type_pregnancy_dueDate = 2131299019;
        tv_time_setting_type_pregnancy_lastmenstruation = 2131299020;
        tv_time_setting_type_pregnancy_startreminder = 2131299021;
        tv_time_setting_type_remindertime = 2131299022;
        tv_time_setting_type_remindertime2 = 2131299023;
        tv_time_setting_type_startreminder = 2131299024;
        tv_time_start = 2131299026;
        tv_time_startreminder = 2131299027;
        tv_time_three_day = 2131299028;
        tv_time_two_day = 2131299029;
        tv_time_zennoVia_menstruationCalender = 2131299030;
        tv_times = 2131299031;
        tv_tip = 2131299032;
        tv_title_sport_time = 2131299035;
        tv_title_type = 2131299036;
        tv_to = 2131299037;
        tv_total = 2131299044;
        tv_total2 = 2131299045;
        tv_total_calories = 2131299046;
        tv_total_deep = 2131299047;
        tv_total_distance = 2131299048;
        tv_total_light = 2131299049;
        tv_total_time = 2131299051;
        tv_total_time2 = 2131299052;
        tv_total_time_plan = 2131299053;
        tv_totals = 2131299054;
        tv_training_start_time = 2131299056;
        tv_tv_km = 2131299057;
        tv_unit = 2131299058;
        tv_unit1 = 2131299059;
        tv_unit2 = 2131299060;
        tv_unit3 = 2131299061;
        tv_unit4 = 2131299062;
        tv_unit5 = 2131299063;
        tv_unit6 = 2131299064;
        tv_unit_bp = 2131299065;
        tv_unit_kg = 2131299068;
        tv_unit_lb = 2131299069;
        tv_unit_st = 2131299070;
        tv_unit_stride = 2131299071;
        tv_unit_time = 2131299072;
        tv_unit_time2 = 2131299073;
        tv_unit_time3 = 2131299074;
        tv_unit_time4 = 2131299075;
        tv_unit_time5 = 2131299076;
        tv_unit_time6 = 2131299077;
        tv_unit_time7 = 2131299078;
        tv_unit_title = 2131299079;
        tv_unit_title2 = 2131299080;
        tv_user = 2131299081;
        tv_user2 = 2131299082;
        tv_user3 = 2131299083;
        tv_user4 = 2131299084;
        tv_user5 = 2131299085;
        tv_user6 = 2131299086;
        tv_user_name = 2131299087;
        tv_user_run_stride = 2131299088;
        tv_user_walk_stride = 2131299089;
        tv_view1 = 2131299090;
        tv_view2 = 2131299091;
        tv_view3 = 2131299092;
        tv_view_motion = 2131299093;
        tv_view_motion1 = 2131299094;
        tv_view_motion2 = 2131299095;
        tv_view_motion4 = 2131299097;
        tv_view_motion_cycle = 2131299098;
        tv_view_motion_cycle2 = 2131299099;
        tv_view_motion_prepare = 2131299100;
        tv_wallpaper = 2131299101;
        tv_week_avg = 2131299103;
        tv_week_calories = 2131299104;
        tv_week_slepp_percentage = 2131299105;
        tv_week_sport = 2131299106;
        tv_week_time = 2131299108;
        tv_week_total = 2131299109;
        tv_week_total_time = 2131299110;
        tv_weekly_average_sleep = 2131299111;
        tv_weekly_calories = 2131299112;
        tv_weekly_calories_up = 2131299113;
        tv_weekly_distance = 2131299114;
        tv_weekly_distance_up = 2131299115;
        tv_weekly_sleep = 2131299116;
        tv_weekly_step = 2131299117;
        tv_weekly_step_up = 2131299118;
        tv_weeks_before = 2131299119;
        tv_weeks_time = 2131299120;
        tv_weight = 2131299121;
        tv_weight_all_record = 2131299123;
        tv_weight_avg = 2131299124;
        tv_weight_change = 2131299126;
        tv_weight_kg = 2131299127;
        tv_weight_kg1 = 2131299128;
        tv_weight_kg1_plan = 2131299129;
        tv_weight_kg2 = 2131299130;
        tv_weight_kg2_plan = 2131299131;
        tv_weight_kg3 = 2131299132;
        tv_weight_kg4 = 2131299133;
        tv_weight_line = 2131299134;
        tv_weight_max = 2131299135;
        tv_weight_max2 = 2131299136;
        tv_weight_max_plan = 2131299137;
        tv_weight_rate = 2131299138;
        tv_weight_show_all_data = 2131299139;
        tv_weight_target_title = 2131299140;
        tv_weight_v = 2131299141;
        tv_weight_value = 2131299142;
        tv_weight_value2 = 2131299143;
        tv_weight_value_plan = 2131299144;
        tv_welcome_choose = 2131299145;
        tv_welcome_connect_notdevice = 2131299146;
        tv_welcome_connectsuccess_title = 2131299147;
        tv_welcome_device = 2131299148;
        tv_welcome_goals = 2131299149;
        tv_welcome_personal = 2131299150;
        tv_welcome_setmygoals_default = 2131299151;
        tv_welcome_setmygoals_title = 2131299152;
        tv_welcome_setmysetp_title = 2131299153;
        tv_welcome_usergender_title = 2131299154;
        tv_womens_health = 2131299156;
        tv_wrap_content = 2131299158;
        tv_wrap_content2 = 2131299159;
        tv_wrap_content2_month = 2131299160;
        tv_wrap_content2_week = 2131299161;
        tv_wrap_content_month = 2131299162;
        tv_wrap_content_week = 2131299163;
        tv_wrist = 2131299164;
        tvweight_edit_target = 2131299166;
        user_name_tv = 2131299176;
        v_bo = 2131299177;
        v_heart = 2131299178;
        v_temp = 2131299179;
        ver_stress_high = 2131299181;
        ver_stress_high_month = 2131299182;
        ver_stress_high_week = 2131299183;
        ver_stress_medium = 2131299184;
        ver_stress_medium_month = 2131299185;
        ver_stress_medium_week = 2131299186;
        ver_stress_normal = 2131299187;
        ver_stress_normal_month = 2131299188;
        ver_stress_normal_week = 2131299189;
        ver_wrap_content = 2131299190;
        ver_wrap_content_month = 2131299191;
        ver_wrap_content_week = 2131299192;
        ver_wrap_plan_content = 2131299193;
        vertical_img = 2131299195;
        view_dial_layout_element_b_pointer = 2131299203;
        view_dial_layout_element_c_num = 2131299204;
        view_dial_layout_element_content_1 = 2131299205;
        view_dial_layout_element_content_2 = 2131299206;
        view_dial_layout_element_content_3 = 2131299207;
        view_dial_layout_element_content_4 = 2131299208;
        view_dial_layout_element_l_num = 2131299209;
        view_dial_layout_element_l_pointer = 2131299210;
        view_dial_layout_element_r_num = 2131299211;
        view_dial_layout_element_r_pointer = 2131299212;
        view_dial_layout_element_t_pointer = 2131299213;
        view_goal = 2131299214;
        view_voice = 2131299224;
        vp_dial_design = 2131299227;
        vp_round_dial_design = 2131299228;
        vp_welcome = 2131299229;
        wv_one = 2131299243;
        wv_three = 2131299244;
        wv_two = 2131299245;
    }
}
