/*
 * Collects Android view id values as named int constants, grouped under screen headings first and
 * followed by a long list of unprefixed ids, so other classes can look up and compare views by
 * name rather than by raw number. Each field is a compile-time constant, which Java copies into
 * every class that reads it, so a changed value reaches a caller only once that caller is
 * recompiled. The class keeps no state and has no methods, so there is no call order to respect.
 * Across both lists the numbers follow the ASCII order of the names, not the order of declaration.
 */
package app.ui.ids;

import androidx.annotation.IdRes;

/**
 * Marking the class abstract stops anyone from creating it with new, though a subclass could still
 * be declared and would inherit these constants. Because every field is public static final,
 * callers read them as ResourceIds.name without an instance.
 */
public abstract class ResourceIds {
    ///////////////////////////// home /////////////////////////////
    @IdRes public static final int home_big_toolbar = 2131230940;
    /**
     * Values in this block do not follow declaration order. home_lt_content is 2131230943, while
     * home_lt_action, declared after it, is 2131230942. Sorting the eight home names in ASCII
     * order gives big_toolbar, iv_action, lt_action, lt_content, rv, tv_action,
     * tv_toolbar_subtitle, tv_toolbar_title, which matches 2131230940 through 2131230947 in steps
     * of one.
     */
    @IdRes public static final int home_lt_content = 2131230943;
    @IdRes public static final int home_lt_action = 2131230942;
    @IdRes public static final int home_rv = 2131230944;
    @IdRes public static final int home_iv_action = 2131230941;
    @IdRes public static final int home_tv_action = 2131230945;
    /**
     * The subtitle sorts before the title because 's' precedes 't', so it gets 2131230946 and the
     * title gets 2131230947. Nothing here derives a value from a name, so renaming either field
     * leaves its literal unchanged.
     */
    @IdRes public static final int home_tv_toolbar_subtitle = 2131230946;
    @IdRes public static final int home_tv_toolbar_title = 2131230947;

    ///////////////////////////// splash /////////////////////////////
    @IdRes public static final int splash_iv_logo_shimmer = 2131231090;
    /**
     * Each shimmer id is exactly one above its plain counterpart: splash_iv_logo is 2131231089 and
     * splash_iv_logo_shimmer is 2131231090, and desc and title pair up the same way, because a
     * name with _shimmer added sorts directly after the bare name. Code that pairs a view with its
     * shimmer copy still has to name both constants, since adding one to an id is only a side
     * effect of naming.
     */
    @IdRes public static final int splash_tv_desc_shimmer = 2131231093;
    @IdRes public static final int splash_tv_title_shimmer = 2131231095;
    /**
     * splash_bt_privacy_policy is the lowest splash value, 2131231088, one above spacer
     * (2131231087) in the unprefixed list, which shows that both lists share one number sequence.
     */
    @IdRes public static final int splash_bt_privacy_policy = 2131231088;
    @IdRes public static final int splash_iv_logo = 2131231089;
    @IdRes public static final int splash_tv_copyright = 2131231091;
    @IdRes public static final int splash_tv_desc = 2131231092;
    @IdRes public static final int splash_tv_title = 2131231094;

    ///////////////////////////// setting /////////////////////////////
    @IdRes public static final int settings_toolbar = 2131231080;
    @IdRes public static final int settings_items_rv = 2131231078;
    /**
     * setting_item_tv lacks the s of its neighbours but belongs to the same run. Because '_' sorts
     * before 's', it gets 2131231077, just ahead of settings_items_rv at 2131231078.
     */
    @IdRes public static final int setting_item_tv = 2131231077;
    @IdRes public static final int settings_lt_language = 2131231079;
    @IdRes public static final int settings_tv_lang = 2131231081;
    /**
     * Without the settings_ prefix this id lands far from the other settings values, at 2131231119
     * between submit_area (2131231118) and tabMode (2131231120), so a search by prefix will not
     * find it.
     */
    @IdRes public static final int switch_notification_toggle = 2131231119;

    ///////////////////////////// os_bgimage notification /////////////////////////////
    @IdRes public static final int os_bgimage_notif_bgimage = 2131231017;
    @IdRes public static final int os_bgimage_notif_body = 2131231020;
    @IdRes public static final int os_bgimage_notif_title = 2131231021;
    /**
     * The os_bgimage ids fill 2131231017 to 2131231021. The bare bgimage id comes first, followed
     * by its align_layout and right_aligned variants, then body and title. Together they sit
     * between on (2131231016) and packed (2131231022).
     */
    @IdRes public static final int os_bgimage_notif_bgimage_align_layout = 2131231018;
    @IdRes public static final int os_bgimage_notif_bgimage_right_aligned = 2131231019;

    ///////////////////////////// yandex ads /////////////////////////////
    @IdRes public static final int yandex_ads_context = 2131231168;

    ///////////////////////////// junk_scan /////////////////////////////
    @IdRes public static final int junk_scan_status_view = 2131230975;
    /**
     * junk_scan_tv_result is 2131230977 even though it is declared before junk_scan_tv_action at
     * 2131230976. Every field here is a constant expression, so a switch over view ids may use
     * them as case labels in any order. If two constants ever shared a value, a switch that listed
     * both would fail to compile.
     */
    @IdRes public static final int junk_scan_tv_result = 2131230977;
    @IdRes public static final int junk_scan_tv_action = 2131230976;

    ///////////////////////////// junk_files /////////////////////////////
    @IdRes public static final int junk_files_big_toolbar = 2131230970;
    @IdRes public static final int junk_files_tv_toolbar_title = 2131230974;
    @IdRes public static final int junk_files_tv_toolbar_subtitle = 2131230973;
    @IdRes public static final int junk_files_rv = 2131230972;
    @IdRes public static final int junk_files_bt_clean = 2131230971;

    /**
     * The junk_file_item ids, 2131230962 to 2131230969, come before the junk_files ids at
     * 2131230970 to 2131230974 even though they are declared after them. After the shared
     * junk_file part, '_' sorts ahead of 's'.
     */
    @IdRes public static final int junk_file_item_tv_title = 2131230969;
    @IdRes public static final int junk_file_item_rv = 2131230965;
    @IdRes public static final int junk_file_item_iv = 2131230964;
    @IdRes public static final int junk_file_item_tv_name = 2131230967;
    @IdRes public static final int junk_file_item_toolbar = 2131230966;
    @IdRes public static final int junk_file_item_tv_size = 2131230968;
    @IdRes public static final int junk_file_item_cb = 2131230963;
    @IdRes public static final int junk_file_item_bt_uncheck_all = 2131230962;

    ///////////////////////////// app_manager /////////////////////////////
    @IdRes public static final int app_manager_small_toolbar = 2131230810;
    @IdRes public static final int app_manager_bt_delete_selected = 2131230803;
    @IdRes public static final int app_manager_rv = 2131230809;

    /**
     * The five app_manager item ids run from 2131230804 to 2131230808. They sit between
     * app_manager_bt_delete_selected at 2131230803 and app_manager_rv at 2131230809.
     */
    @IdRes public static final int app_manager_item_tv_name = 2131230807;
    @IdRes public static final int app_manager_item_tv_size = 2131230808;
    @IdRes public static final int app_manager_item_iv = 2131230805;
    @IdRes public static final int app_manager_item_tv_date = 2131230806;
    @IdRes public static final int app_manager_item_cb = 2131230804;

    ///////////////////////////// cpu_cooler /////////////////////////////
    @IdRes public static final int cpu_cooler_big_toolbar = 2131230872;
    @IdRes public static final int cpu_cooler_tv_toolbar_temp = 2131230880;
    @IdRes public static final int cpu_cooler_tv_toolbar_state = 2131230879;
    @IdRes public static final int cpu_cooler_rv = 2131230874;
    @IdRes public static final int cpu_cooler_tv_running_apps = 2131230877;
    /**
     * A name that extends a shorter one sorts right after it, so the running apps count is
     * 2131230878, directly above the running apps text at 2131230877.
     */
    @IdRes public static final int cpu_cooler_tv_running_apps_count = 2131230878;
    @IdRes public static final int cpu_cooler_bt_cool_down = 2131230873;

    /**
     * Despite its tv prefix, this row id's value, 2131230875, only reflects where the name sorts.
     * An int id carries no view type, so nothing here checks what class the view has.
     */
    @IdRes public static final int cpu_cooler_tv_app_icon = 2131230875;
    @IdRes public static final int cpu_cooler_tv_app_name = 2131230876;

    ///////////////////////////// battery /////////////////////////////
    @IdRes public static final int battery_big_toolbar = 2131230822;
    /**
     * These toolbar text ids use a battery_report prefix rather than battery_, which places them
     * at 2131230824 and 2131230825. That puts them after battery_bt_hibernate (2131230823) and
     * before battery_rv (2131230826).
     */
    @IdRes public static final int battery_report_tv_toolbar_title = 2131230825;
    @IdRes public static final int battery_report_tv_toolbar_text = 2131230824;
    @IdRes public static final int battery_rv = 2131230826;
    @IdRes public static final int battery_bt_hibernate = 2131230823;

    /**
     * The app row ids, 2131230819 to 2131230821, are the lowest battery values because battery_app
     * sorts before battery_big. The whole battery group fills the gap between baseline
     * (2131230818) and beginOnFirstDraw (2131230827).
     */
    @IdRes public static final int battery_app_item_iv = 2131230820;
    @IdRes public static final int battery_app_item_tv_name = 2131230821;
    @IdRes public static final int battery_app_item_cb = 2131230819;

    ///////////////////////////// quick_scan /////////////////////////////
    @IdRes public static final int quick_scan_big_toolbar = 2131231033;
    @IdRes public static final int quick_scan_tv_toolbar_title = 2131231039;
    @IdRes public static final int quick_scan_tv_toolbar_subtitle = 2131231038;
    @IdRes public static final int quick_scan_rv = 2131231036;
    @IdRes public static final int quick_scan_bt_optimize = 2131231034;

    /**
     * quick_scan_iv_app_icon (2131231035) and quick_scan_tv_app_name (2131231037) sit on either
     * side of quick_scan_rv at 2131231036, so row ids and screen ids are interleaved rather than
     * kept in separate ranges. The group fills the gap between progress_horizontal (2131231032)
     * and radial (2131231040).
     */
    @IdRes public static final int quick_scan_iv_app_icon = 2131231035;
    @IdRes public static final int quick_scan_tv_app_name = 2131231037;

    ///////////////////////////// charging /////////////////////////////
    @IdRes public static final int charging_tv_battery_charging_percent = 2131230855;
    @IdRes public static final int charging_tv_battery_state = 2131230856;
    @IdRes public static final int charging_tv_start_at = 2131230861;
    @IdRes public static final int charging_tv_some_applications_consume = 2131230860;
    @IdRes public static final int charging_iv_battery = 2131230850;
    @IdRes public static final int charging_iv_battery_frame = 2131230851;
    @IdRes public static final int charging_iv_launcher = 2131230853;
    @IdRes public static final int charging_bt_optimize = 2131230846;

    /**
     * Each _title id is one above the id whose name it extends. For example,
     * charging_tv_battery_state is 2131230856 and its title is 2131230857, and
     * charging_tv_start_at is 2131230861 with its title at 2131230862.
     */
    @IdRes public static final int charging_tv_battery_state_title = 2131230857;
    @IdRes public static final int charging_tv_start_at_title = 2131230862;
    @IdRes public static final int charging_tv_remaining_charge_time_title = 2131230859;
    @IdRes public static final int charging_tv_remaining_charge_time = 2131230858;
    @IdRes public static final int charging_lt_title = 2131230854;
    @IdRes public static final int charging_iv_close = 2131230852;

    /**
     * The three dividers take 2131230847 to 2131230849, just above charging_bt_optimize at
     * 2131230846, the lowest charging value. The group runs from directly after chains
     * (2131230845) up to charging_tv_start_at_title at 2131230862, right before checkbox at
     * 2131230863.
     */
    @IdRes public static final int charging_divider_battery_state = 2131230847;
    @IdRes public static final int charging_divider_charging_at = 2131230848;
    @IdRes public static final int charging_divider_remaining = 2131230849;

    ///////////////////////////// exit /////////////////////////////
    @IdRes public static final int exit_iv_battery = 2131230918;
    @IdRes public static final int exit_iv_battery_frame = 2131230919;
    /**
     * The two button ids, 2131230916 and 2131230917, come before the image ids at 2131230918 and
     * 2131230919 because bt sorts before iv. The exit group sits between end_padder (2131230915)
     * and expand_activities_button (2131230920), since "exi" sorts before "exp".
     */
    @IdRes public static final int exit_bt_optimize = 2131230916;
    @IdRes public static final int exit_bt_quit = 2131230917;

    ///////////////////////////// done /////////////////////////////
    @IdRes public static final int done_bt_back = 2131230897;
    @IdRes public static final int done_lt_done = 2131230901;
    @IdRes public static final int done_lt_progress = 2131230902;
    @IdRes public static final int done_cpu_cooler_tv_temp = 2131230898;
    @IdRes public static final int done_tv_subtitle = 2131230903;
    /**
     * done_boosting_count (2131230896) and done_hibernate_count (2131230899) have no view-type
     * part in their names. As with every entry here, the value says nothing about what class the
     * view is.
     */
    @IdRes public static final int done_boosting_count = 2131230896;
    @IdRes public static final int done_hibernate_count = 2131230899;
    /**
     * done_lt (2131230900) sorts before done_lt_done (2131230901) and done_lt_progress
     * (2131230902) because the shorter name comes first. The done group fills the gap from
     * disableScroll (2131230895) to dragDown (2131230904).
     */
    @IdRes public static final int done_lt = 2131230900;

    ///////////////////////////// large_files /////////////////////////////
    @IdRes public static final int large_files_small_toolbar = 2131230987;
    @IdRes public static final int large_files_bt_check_all = 2131230978;
    @IdRes public static final int large_files_bt_delete_selected = 2131230979;
    @IdRes public static final int large_files_rv = 2131230986;

    @IdRes public static final int large_files_item_tv_title = 2131230985;
    @IdRes public static final int large_files_item_tv_files_count = 2131230983;
    @IdRes public static final int large_files_item_tv_files_size = 2131230984;
    @IdRes public static final int large_files_item_iv = 2131230981;
    @IdRes public static final int large_files_item_cb = 2131230980;

    /**
     * Although it is declared apart from the other item ids, this id takes 2131230982, between
     * large_files_item_iv (2131230981) and large_files_item_tv_files_count (2131230983), which
     * matches where its name sorts.
     */
    @IdRes public static final int large_files_item_iv_container = 2131230982;

    ///////////////////////////// whatsapp /////////////////////////////
    @IdRes public static final int whatsapp_small_toolbar = 2131231163;
    @IdRes public static final int whatsapp_bt_delete_selected = 2131231161;
    @IdRes public static final int whatsapp_rv = 2131231162;

    /**
     * The rate and explanation ids sit under the whatsapp heading but keep their own prefixes, so
     * their values follow those names. rate_bt_ok is 2131231043, after rate_bt_cancel at
     * 2131231042, and both lie between radio (2131231041) and ratio (2131231046), far from the
     * whatsapp values near 2131231161.
     */
    @IdRes public static final int rate_bt_ok = 2131231043;
    @IdRes public static final int rate_bt_cancel = 2131231042;

    /**
     * The explanation ids take 2131230922 to 2131230924, between expanded_menu (2131230921) and
     * fill (2131230925). Here "expanded" sorts ahead of "explanation" because 'a' precedes 'l'.
     */
    @IdRes public static final int explanation_bt_cancel = 2131230922;
    @IdRes public static final int explanation_bt_give_permission = 2131230923;
    @IdRes public static final int explanation_tv = 2131230924;

    @IdRes public static final int rate_frame = 2131231044;
    /**
     * ratingBar sorts after rate_frame because, after the shared "rat", 'i' follows 'e', so it
     * gets 2131231045 while rate_frame has 2131231044.
     */
    @IdRes public static final int ratingBar = 2131231045;

    /**
     * The whats_app item ids, 2131231155 to 2131231160, come just before
     * whatsapp_bt_delete_selected at 2131231161 because the '_' after "whats" sorts ahead of the
     * 'a' in whatsapp. They follow visible_removing_fragment_view_tag at 2131231154.
     */
    @IdRes public static final int whats_app_item_iv_container = 2131231157;
    @IdRes public static final int whats_app_item_tv_title = 2131231160;
    @IdRes public static final int whats_app_item_tv_files_count = 2131231158;
    @IdRes public static final int whats_app_item_tv_files_size = 2131231159;
    @IdRes public static final int whats_app_item_iv = 2131231156;
    @IdRes public static final int whats_app_item_cb = 2131231155;

    ///////////////////////////// status /////////////////////////////
    @IdRes public static final int status_view = 2131231115;
    @IdRes public static final int status_tv_title = 2131231114;
    @IdRes public static final int status_tv_sub_title = 2131231113;
    @IdRes public static final int status_iv_close = 2131231112;
    /**
     * This is the lowest status value, 2131231111, directly after status_bar_latest_event_content
     * at 2131231110, because "status_ba" sorts before "status_bt". The status group ends at
     * status_view (2131231115), just before stop (2131231116).
     */
    @IdRes public static final int status_bt_back_to_dashboard = 2131231111;


    /**
     * The uppercase names take the lowest values, 2131230720 to 2131230729, because capital
     * letters sort before lowercase ones in ASCII. SHIFT at 2131230725 therefore falls between
     * NO_DEBUG and SHOW_ALL, even though they are declared in separate runs.
     */
    @IdRes public static final int ALT = 2131230720;
    @IdRes public static final int CTRL = 2131230721;
    @IdRes public static final int FUNCTION = 2131230722;
    @IdRes public static final int META = 2131230723;
    @IdRes public static final int SHIFT = 2131230725;
    @IdRes public static final int SYM = 2131230729;

    @IdRes public static final int NO_DEBUG = 2131230724;
    @IdRes public static final int SHOW_ALL = 2131230726;
    @IdRes public static final int SHOW_PATH = 2131230727;
    @IdRes public static final int SHOW_PROGRESS = 2131230728;
    @IdRes public static final int accelerate = 2131230730;
    @IdRes public static final int accessibility_action_clickable_span = 2131230731;
    @IdRes public static final int accessibility_custom_action_0 = 2131230732;
    @IdRes public static final int accessibility_custom_action_1 = 2131230733;
    /**
     * The numbered action ids sort as text, not as numbers: accessibility_custom_action_1 is
     * 2131230733, _10 through _19 follow at 2131230734 to 2131230743, and _2 only comes at
     * 2131230744. Code that needs the id for action n cannot compute it as a base value plus n. It
     * has to name the constant or map n to it.
     */
    @IdRes public static final int accessibility_custom_action_10 = 2131230734;
    @IdRes public static final int accessibility_custom_action_11 = 2131230735;
    @IdRes public static final int accessibility_custom_action_12 = 2131230736;
    @IdRes public static final int accessibility_custom_action_13 = 2131230737;
    @IdRes public static final int accessibility_custom_action_14 = 2131230738;
    @IdRes public static final int accessibility_custom_action_15 = 2131230739;
    @IdRes public static final int accessibility_custom_action_16 = 2131230740;
    @IdRes public static final int accessibility_custom_action_17 = 2131230741;
    @IdRes public static final int accessibility_custom_action_18 = 2131230742;
    @IdRes public static final int accessibility_custom_action_19 = 2131230743;
    @IdRes public static final int accessibility_custom_action_2 = 2131230744;
    @IdRes public static final int accessibility_custom_action_20 = 2131230745;
    @IdRes public static final int accessibility_custom_action_21 = 2131230746;
    @IdRes public static final int accessibility_custom_action_22 = 2131230747;
    @IdRes public static final int accessibility_custom_action_23 = 2131230748;
    @IdRes public static final int accessibility_custom_action_24 = 2131230749;
    @IdRes public static final int accessibility_custom_action_25 = 2131230750;
    @IdRes public static final int accessibility_custom_action_26 = 2131230751;
    @IdRes public static final int accessibility_custom_action_27 = 2131230752;
    @IdRes public static final int accessibility_custom_action_28 = 2131230753;
    @IdRes public static final int accessibility_custom_action_29 = 2131230754;
    @IdRes public static final int accessibility_custom_action_3 = 2131230755;
    @IdRes public static final int accessibility_custom_action_30 = 2131230756;
    @IdRes public static final int accessibility_custom_action_31 = 2131230757;
    @IdRes public static final int accessibility_custom_action_4 = 2131230758;
    @IdRes public static final int accessibility_custom_action_5 = 2131230759;
    @IdRes public static final int accessibility_custom_action_6 = 2131230760;
    @IdRes public static final int accessibility_custom_action_7 = 2131230761;
    @IdRes public static final int accessibility_custom_action_8 = 2131230762;
    @IdRes public static final int accessibility_custom_action_9 = 2131230763;
    @IdRes public static final int action0 = 2131230764;
    @IdRes public static final int action_bar = 2131230765;
    @IdRes public static final int action_bar_activity_content = 2131230766;
    @IdRes public static final int action_bar_container = 2131230767;
    @IdRes public static final int action_bar_root = 2131230768;
    @IdRes public static final int action_bar_spinner = 2131230769;
    @IdRes public static final int action_bar_subtitle = 2131230770;
    @IdRes public static final int action_bar_title = 2131230771;
    @IdRes public static final int action_container = 2131230772;
    @IdRes public static final int action_context_bar = 2131230773;
    @IdRes public static final int action_divider = 2131230774;
    @IdRes public static final int action_image = 2131230775;
    @IdRes public static final int action_menu_divider = 2131230776;
    @IdRes public static final int action_menu_presenter = 2131230777;
    @IdRes public static final int action_mode_bar = 2131230778;
    @IdRes public static final int action_mode_bar_stub = 2131230779;
    @IdRes public static final int action_mode_close_button = 2131230780;
    @IdRes public static final int action_text = 2131230781;
    @IdRes public static final int actions = 2131230782;
    @IdRes public static final int activity_chooser_view_content = 2131230783;
    /**
     * adView (2131230784) comes before ad_advertiser (2131230785) because an uppercase V sorts
     * ahead of '_' in ASCII.
     */
    @IdRes public static final int adView = 2131230784;
    @IdRes public static final int ad_advertiser = 2131230785;
    @IdRes public static final int ad_app_icon = 2131230786;
    @IdRes public static final int ad_body = 2131230787;
    @IdRes public static final int ad_call_to_action = 2131230788;
    @IdRes public static final int ad_headline = 2131230789;
    @IdRes public static final int ad_media = 2131230790;
    @IdRes public static final int ad_price = 2131230791;
    @IdRes public static final int ad_stars = 2131230792;
    @IdRes public static final int ad_store = 2131230793;
    /**
     * add is 2131230794, one above ad_store, because '_' (95) sorts before 'd' (100).
     */
    @IdRes public static final int add = 2131230794;
    @IdRes public static final int adjust_height = 2131230795;
    @IdRes public static final int adjust_width = 2131230796;
    @IdRes public static final int alertTitle = 2131230797;
    @IdRes public static final int aligned = 2131230798;
    @IdRes public static final int all = 2131230799;
    @IdRes public static final int always = 2131230800;
    @IdRes public static final int animateToEnd = 2131230801;
    @IdRes public static final int animateToStart = 2131230802;
    /**
     * asConfigured jumps from animateToStart's 2131230802 to 2131230811. The eight values in
     * between belong to the app_manager ids declared under their own heading.
     */
    @IdRes public static final int asConfigured = 2131230811;
    @IdRes public static final int async = 2131230812;
    @IdRes public static final int auto = 2131230813;
    @IdRes public static final int autoComplete = 2131230814;
    @IdRes public static final int autoCompleteToEnd = 2131230815;
    @IdRes public static final int autoCompleteToStart = 2131230816;
    @IdRes public static final int barrier = 2131230817;
    @IdRes public static final int baseline = 2131230818;
    @IdRes public static final int beginOnFirstDraw = 2131230827;
    @IdRes public static final int beginning = 2131230828;
    @IdRes public static final int blocking = 2131230829;
    @IdRes public static final int bottom = 2131230830;
    @IdRes public static final int bottom_to_top = 2131230831;
    @IdRes public static final int bounce = 2131230832;
    @IdRes public static final int browser_actions_header_text = 2131230833;
    @IdRes public static final int browser_actions_menu_item_icon = 2131230834;
    @IdRes public static final int browser_actions_menu_item_text = 2131230835;
    @IdRes public static final int browser_actions_menu_items = 2131230836;
    @IdRes public static final int browser_actions_menu_view = 2131230837;
    @IdRes public static final int buttonPanel = 2131230838;
    @IdRes public static final int cache_measures = 2131230839;
    @IdRes public static final int cancel_action = 2131230840;
    @IdRes public static final int center = 2131230841;
    @IdRes public static final int center_horizontal = 2131230842;
    @IdRes public static final int center_vertical = 2131230843;
    @IdRes public static final int chain = 2131230844;
    @IdRes public static final int chains = 2131230845;
    @IdRes public static final int checkbox = 2131230863;
    @IdRes public static final int checked = 2131230864;
    @IdRes public static final int chronometer = 2131230865;
    @IdRes public static final int clip_horizontal = 2131230866;
    @IdRes public static final int clip_vertical = 2131230867;
    @IdRes public static final int collapseActionView = 2131230868;
    @IdRes public static final int content = 2131230869;
    @IdRes public static final int contentPanel = 2131230870;
    @IdRes public static final int cos = 2131230871;
    /**
     * custom is 2131230881, ten above cos at 2131230871. The nine cpu_cooler ids fill 2131230872
     * to 2131230880, because "cpu" sorts after "cos" and before "cus".
     */
    @IdRes public static final int custom = 2131230881;
    @IdRes public static final int customPanel = 2131230882;
    @IdRes public static final int dark = 2131230883;
    @IdRes public static final int decelerate = 2131230884;
    @IdRes public static final int decelerateAndComplete = 2131230885;
    @IdRes public static final int decor_content_parent = 2131230886;
    @IdRes public static final int default_activity_button = 2131230887;
    @IdRes public static final int deltaRelative = 2131230888;
    @IdRes public static final int dependency_ordering = 2131230889;
    @IdRes public static final int dialog_button = 2131230890;
    @IdRes public static final int dimensions = 2131230891;
    @IdRes public static final int direct = 2131230892;
    @IdRes public static final int disableHome = 2131230893;
    @IdRes public static final int disablePostScroll = 2131230894;
    @IdRes public static final int disableScroll = 2131230895;
    @IdRes public static final int dragDown = 2131230904;
    @IdRes public static final int dragEnd = 2131230905;
    @IdRes public static final int dragLeft = 2131230906;
    @IdRes public static final int dragRight = 2131230907;
    @IdRes public static final int dragStart = 2131230908;
    @IdRes public static final int dragUp = 2131230909;
    @IdRes public static final int easeIn = 2131230910;
    @IdRes public static final int easeInOut = 2131230911;
    @IdRes public static final int easeOut = 2131230912;
    @IdRes public static final int edit_query = 2131230913;
    @IdRes public static final int end = 2131230914;
    @IdRes public static final int end_padder = 2131230915;
    @IdRes public static final int expand_activities_button = 2131230920;
    @IdRes public static final int expanded_menu = 2131230921;
    @IdRes public static final int fill = 2131230925;
    @IdRes public static final int fill_horizontal = 2131230926;
    @IdRes public static final int fill_vertical = 2131230927;
    @IdRes public static final int flip = 2131230928;
    @IdRes public static final int forever = 2131230929;
    @IdRes public static final int fragment_container = 2131230930;
    @IdRes public static final int fragment_container_view_tag = 2131230931;
    @IdRes public static final int gone = 2131230932;
    @IdRes public static final int graph = 2131230933;
    @IdRes public static final int graph_wrap = 2131230934;
    @IdRes public static final int group_divider = 2131230935;
    @IdRes public static final int grouping = 2131230936;
    @IdRes public static final int groups = 2131230937;
    @IdRes public static final int home = 2131230938;
    @IdRes public static final int homeAsUp = 2131230939;
    /**
     * honorRequest is 2131230948, nine above homeAsUp at 2131230939. The eight home_ screen ids
     * fill the values in between, because '_' follows 'A' and "hom" precedes "hon".
     */
    @IdRes public static final int honorRequest = 2131230948;
    @IdRes public static final int icon = 2131230949;
    @IdRes public static final int icon_group = 2131230950;
    @IdRes public static final int icon_only = 2131230951;
    @IdRes public static final int ifRoom = 2131230952;
    @IdRes public static final int ignore = 2131230953;
    @IdRes public static final int ignoreRequest = 2131230954;
    @IdRes public static final int image = 2131230955;
    @IdRes public static final int info = 2131230956;
    @IdRes public static final int invisible = 2131230957;
    @IdRes public static final int italic = 2131230958;
    @IdRes public static final int item_touch_helper_previous_elevation = 2131230959;
    @IdRes public static final int jumpToEnd = 2131230960;
    @IdRes public static final int jumpToStart = 2131230961;
    /**
     * layout is 2131230988, far above jumpToStart at 2131230961. The junk_file_item, junk_files,
     * junk_scan and large_files groups, in that order, take the 26 values in between.
     */
    @IdRes public static final int layout = 2131230988;
    @IdRes public static final int left = 2131230989;
    @IdRes public static final int left_to_right = 2131230990;
    @IdRes public static final int light = 2131230991;
    @IdRes public static final int line1 = 2131230992;
    @IdRes public static final int line3 = 2131230993;
    @IdRes public static final int linear = 2131230994;
    @IdRes public static final int listMode = 2131230995;
    /**
     * list_item is one above listMode (2131230996 against 2131230995) because an uppercase M sorts
     * ahead of '_'.
     */
    @IdRes public static final int list_item = 2131230996;
    @IdRes public static final int media_actions = 2131230997;
    @IdRes public static final int message = 2131230998;
    @IdRes public static final int middle = 2131230999;
    @IdRes public static final int motion_base = 2131231000;
    @IdRes public static final int multiply = 2131231001;
    @IdRes public static final int native_ad_action_button_view = 2131231002;
    @IdRes public static final int native_ad_body_view = 2131231003;
    @IdRes public static final int native_ad_done_view = 2131231004;
    @IdRes public static final int native_ad_headline_view = 2131231005;
    @IdRes public static final int native_ad_host_layout = 2131231006;
    @IdRes public static final int native_ad_icon_view = 2131231007;
    @IdRes public static final int native_ad_media_view = 2131231008;
    @IdRes public static final int never = 2131231009;
    @IdRes public static final int none = 2131231010;
    @IdRes public static final int normal = 2131231011;
    @IdRes public static final int notification_background = 2131231012;
    @IdRes public static final int notification_main_column = 2131231013;
    @IdRes public static final int notification_main_column_container = 2131231014;
    @IdRes public static final int off = 2131231015;
    @IdRes public static final int on = 2131231016;
    @IdRes public static final int packed = 2131231022;
    @IdRes public static final int parent = 2131231023;
    @IdRes public static final int parentPanel = 2131231024;
    @IdRes public static final int parentRelative = 2131231025;
    @IdRes public static final int path = 2131231026;
    @IdRes public static final int pathRelative = 2131231027;
    @IdRes public static final int percent = 2131231028;
    @IdRes public static final int position = 2131231029;
    @IdRes public static final int postLayout = 2131231030;
    @IdRes public static final int progress_circular = 2131231031;
    @IdRes public static final int progress_horizontal = 2131231032;
    @IdRes public static final int radial = 2131231040;
    @IdRes public static final int radio = 2131231041;
    @IdRes public static final int ratio = 2131231046;
    @IdRes public static final int rectangles = 2131231047;
    @IdRes public static final int restart = 2131231048;
    @IdRes public static final int reverse = 2131231049;
    @IdRes public static final int reverseSawtooth = 2131231050;
    @IdRes public static final int right = 2131231051;
    @IdRes public static final int right_icon = 2131231052;
    @IdRes public static final int right_side = 2131231053;
    @IdRes public static final int right_to_left = 2131231054;
    @IdRes public static final int sawtooth = 2131231055;
    @IdRes public static final int screen = 2131231056;
    @IdRes public static final int scrollIndicatorDown = 2131231057;
    @IdRes public static final int scrollIndicatorUp = 2131231058;
    @IdRes public static final int scrollView = 2131231059;
    @IdRes public static final int search_badge = 2131231060;
    @IdRes public static final int search_bar = 2131231061;
    @IdRes public static final int search_button = 2131231062;
    @IdRes public static final int search_close_btn = 2131231063;
    @IdRes public static final int search_edit_frame = 2131231064;
    @IdRes public static final int search_go_btn = 2131231065;
    @IdRes public static final int search_mag_icon = 2131231066;
    @IdRes public static final int search_plate = 2131231067;
    @IdRes public static final int search_src_text = 2131231068;
    @IdRes public static final int search_voice_btn = 2131231069;
    @IdRes public static final int select_dialog_listview = 2131231070;
    /**
     * The service_action ids run from 2131231071 to 2131231075. service_cpu_cooler_tv (2131231076)
     * and the settings group (2131231077 to 2131231081) continue the sequence up to shortcut at
     * 2131231082.
     */
    @IdRes public static final int service_action_battery_saver = 2131231071;
    @IdRes public static final int service_action_cpu_cooler = 2131231072;
    @IdRes public static final int service_action_junk_files = 2131231073;
    @IdRes public static final int service_action_optimize = 2131231074;
    @IdRes public static final int service_action_settings = 2131231075;
    @IdRes public static final int service_cpu_cooler_tv = 2131231076;
    @IdRes public static final int shortcut = 2131231082;
    @IdRes public static final int showCustom = 2131231083;
    @IdRes public static final int showHome = 2131231084;
    @IdRes public static final int showTitle = 2131231085;
    @IdRes public static final int sin = 2131231086;
    @IdRes public static final int spacer = 2131231087;
    /**
     * spline is 2131231096, nine above spacer at 2131231087. The eight splash ids fill the values
     * in between.
     */
    @IdRes public static final int spline = 2131231096;
    @IdRes public static final int split_action_bar = 2131231097;
    @IdRes public static final int spread = 2131231098;
    @IdRes public static final int spread_inside = 2131231099;
    @IdRes public static final int square = 2131231100;
    @IdRes public static final int src_atop = 2131231101;
    @IdRes public static final int src_in = 2131231102;
    @IdRes public static final int src_over = 2131231103;
    @IdRes public static final int standard = 2131231104;
    @IdRes public static final int start = 2131231105;
    @IdRes public static final int startHorizontal = 2131231106;
    @IdRes public static final int startVertical = 2131231107;
    @IdRes public static final int staticLayout = 2131231108;
    @IdRes public static final int staticPostLayout = 2131231109;
    @IdRes public static final int status_bar_latest_event_content = 2131231110;
    @IdRes public static final int stop = 2131231116;
    @IdRes public static final int submenuarrow = 2131231117;
    @IdRes public static final int submit_area = 2131231118;
    @IdRes public static final int tabMode = 2131231120;
    @IdRes public static final int tag_accessibility_actions = 2131231121;
    @IdRes public static final int tag_accessibility_clickable_spans = 2131231122;
    @IdRes public static final int tag_accessibility_heading = 2131231123;
    @IdRes public static final int tag_accessibility_pane_title = 2131231124;
    @IdRes public static final int tag_on_apply_window_listener = 2131231125;
    @IdRes public static final int tag_on_receive_content_listener = 2131231126;
    @IdRes public static final int tag_on_receive_content_mime_types = 2131231127;
    @IdRes public static final int tag_screen_reader_focusable = 2131231128;
    @IdRes public static final int tag_state_description = 2131231129;
    @IdRes public static final int tag_transition_group = 2131231130;
    @IdRes public static final int tag_unhandled_key_event_manager = 2131231131;
    @IdRes public static final int tag_unhandled_key_listeners = 2131231132;
    @IdRes public static final int tag_window_insets_animation_callback = 2131231133;
    @IdRes public static final int text = 2131231134;
    @IdRes public static final int text2 = 2131231135;
    @IdRes public static final int textSpacerNoButtons = 2131231136;
    @IdRes public static final int textSpacerNoTitle = 2131231137;
    @IdRes public static final int time = 2131231138;
    @IdRes public static final int title = 2131231139;
    @IdRes public static final int titleDividerNoCustom = 2131231140;
    @IdRes public static final int title_template = 2131231141;
    @IdRes public static final int toggle = 2131231142;
    @IdRes public static final int top = 2131231143;
    @IdRes public static final int topPanel = 2131231144;
    @IdRes public static final int top_to_bottom = 2131231145;
    @IdRes public static final int transitionToEnd = 2131231146;
    @IdRes public static final int transitionToStart = 2131231147;
    @IdRes public static final int triangle = 2131231148;
    @IdRes public static final int unchecked = 2131231149;
    @IdRes public static final int uniform = 2131231150;
    @IdRes public static final int up = 2131231151;
    @IdRes public static final int useLogo = 2131231152;
    @IdRes public static final int visible = 2131231153;
    @IdRes public static final int visible_removing_fragment_view_tag = 2131231154;
    /**
     * wide is 2131231164, ten above visible_removing_fragment_view_tag at 2131231154. The
     * whats_app item ids and the three whatsapp ids fill 2131231155 to 2131231163.
     */
    @IdRes public static final int wide = 2131231164;
    @IdRes public static final int withText = 2131231165;
    @IdRes public static final int wrap = 2131231166;
    /**
     * wrap_content holds the highest value in this list, 2131231167. yandex_ads_context, declared
     * under its own heading, takes the next value, 2131231168, because 'y' sorts after 'w'.
     */
    @IdRes public static final int wrap_content = 2131231167;
}
