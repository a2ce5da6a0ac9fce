package app.agps;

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
}
