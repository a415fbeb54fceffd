/*
 * Gives 209 int identifiers fixed names so other code can refer to them by name rather than by
 * number; there are no methods, no instance state and no order of calls to respect. Every member
 * is a public static final int set to an int literal, so each is a compile-time constant that
 * javac copies into any class reading it, and a changed value reaches that class only after it is
 * recompiled too. Checked line by line, the constants run in ascending name order and in strictly
 * ascending value order, from 2131230740 up to 2131232019, with no value repeated.
 */
package app.resources;

/**
 * Declared final with no constructor, so it cannot be extended, and the implicit public
 * no-argument constructor builds an object that holds nothing; read the fields statically. Because
 * the values are distinct constant expressions, any of them can sit together as case labels in one
 * switch without a duplicate-label compile error, which stays true only while no new entry reuses
 * an existing value.
 */
public final class DrawableIds {
    /**
     * Smallest value in the class. Values are not all consecutive: abc_btn_check_material holds
     * 2131230743 while the constant after it holds 2131230745, so stepping through the range one
     * by one lands on numbers that no constant here names.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230740;
    public static final int abc_action_bar_item_background_material = 2131230741;
    public static final int abc_btn_borderless_material = 2131230742;
    public static final int abc_btn_check_material = 2131230743;
    /**
     * First value after a gap, with 2131230744 skipped. The same one-number skip recurs before
     * abc_btn_radio_to_on_mtrl_000, abc_ic_menu_overflow_material and abc_list_divider_mtrl_alpha,
     * so one of these ids cannot be found by adding a fixed offset to another.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230745;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230746;
    public static final int abc_btn_colored_material = 2131230747;
    public static final int abc_btn_default_mtrl_shape = 2131230748;
    public static final int abc_btn_radio_material = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230751;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230752;
    /**
     * The two switch entries sit one apart, at 2131230753 and 2131230754, yet their suffixes 00001
     * and 00012 differ by eleven; the digits in a name say nothing about the distance between
     * values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230753;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230754;
    public static final int abc_cab_background_internal_bg = 2131230755;
    public static final int abc_cab_background_top_material = 2131230756;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230757;
    public static final int abc_control_background_material = 2131230758;
    public static final int abc_dialog_material_background = 2131230759;
    public static final int abc_edit_text_material = 2131230760;
    public static final int abc_ic_ab_back_material = 2131230761;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230762;
    public static final int abc_ic_clear_material = 2131230763;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230764;
    public static final int abc_ic_go_search_api_material = 2131230765;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230766;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230767;
    public static final int abc_ic_menu_overflow_material = 2131230769;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230770;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230771;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230772;
    public static final int abc_ic_search_api_material = 2131230773;
    /**
     * The three star sizes take 2131230774, 2131230775 and 2131230776 in name order, and the
     * half-star trio follows directly at 2131230777 to 2131230779; names sort as text, and here
     * the text order of 16, 36 and 48 happens to match their numeric order.
     */
    public static final int abc_ic_star_black_16dp = 2131230774;
    public static final int abc_ic_star_black_36dp = 2131230775;
    public static final int abc_ic_star_black_48dp = 2131230776;
    public static final int abc_ic_star_half_black_16dp = 2131230777;
    public static final int abc_ic_star_half_black_36dp = 2131230778;
    public static final int abc_ic_star_half_black_48dp = 2131230779;
    public static final int abc_ic_voice_search_api_material = 2131230780;
    public static final int abc_item_background_holo_dark = 2131230781;
    public static final int abc_item_background_holo_light = 2131230782;
    /**
     * Value 2131230784, with 2131230783 skipped after abc_item_background_holo_light; from here
     * the abc_ entries run one apart through abc_vector_test.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131230784;
    public static final int abc_list_focused_holo = 2131230785;
    public static final int abc_list_longpressed_holo = 2131230786;
    public static final int abc_list_pressed_holo_dark = 2131230787;
    public static final int abc_list_pressed_holo_light = 2131230788;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230789;
    public static final int abc_list_selector_background_transition_holo_light = 2131230790;
    public static final int abc_list_selector_disabled_holo_dark = 2131230791;
    public static final int abc_list_selector_disabled_holo_light = 2131230792;
    public static final int abc_list_selector_holo_dark = 2131230793;
    public static final int abc_list_selector_holo_light = 2131230794;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230795;
    public static final int abc_popup_background_mtrl_mult = 2131230796;
    public static final int abc_ratingbar_indicator_material = 2131230797;
    public static final int abc_ratingbar_material = 2131230798;
    public static final int abc_ratingbar_small_material = 2131230799;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230800;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230801;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230802;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230803;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230804;
    public static final int abc_seekbar_thumb_material = 2131230805;
    public static final int abc_seekbar_tick_mark_material = 2131230806;
    public static final int abc_seekbar_track_material = 2131230807;
    public static final int abc_spinner_mtrl_am_alpha = 2131230808;
    public static final int abc_spinner_textfield_background_material = 2131230809;
    public static final int abc_switch_thumb_material = 2131230810;
    public static final int abc_switch_track_mtrl_alpha = 2131230811;
    public static final int abc_tab_indicator_material = 2131230812;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230813;
    public static final int abc_text_cursor_material = 2131230814;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230815;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230816;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230817;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230818;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230819;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230820;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230821;
    public static final int abc_textfield_default_mtrl_alpha = 2131230822;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230823;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230824;
    public static final int abc_textfield_search_material = 2131230825;
    /**
     * Last of the abc_ entries at 2131230826; the next constant jumps by 17 to 2131230843, the
     * widest step up to this point.
     */
    public static final int abc_vector_test = 2131230826;
    public static final int avd_hide_password = 2131230843;
    public static final int avd_show_password = 2131230845;
    public static final int border_drawable = 2131230865;
    /**
     * Follows a jump of 111 from border_drawable, 2131230865 to 2131230976; the common_ entries
     * then run without a gap through 2131230994, nineteen values in all.
     */
    public static final int common_full_open_on_phone = 2131230976;
    public static final int common_google_signin_btn_icon_dark = 2131230977;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230978;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230979;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230980;
    public static final int common_google_signin_btn_icon_disabled = 2131230981;
    public static final int common_google_signin_btn_icon_light = 2131230982;
    public static final int common_google_signin_btn_icon_light_focused = 2131230983;
    public static final int common_google_signin_btn_icon_light_normal = 2131230984;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230985;
    public static final int common_google_signin_btn_text_dark = 2131230986;
    public static final int common_google_signin_btn_text_dark_focused = 2131230987;
    public static final int common_google_signin_btn_text_dark_normal = 2131230988;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230989;
    public static final int common_google_signin_btn_text_disabled = 2131230990;
    public static final int common_google_signin_btn_text_light = 2131230991;
    public static final int common_google_signin_btn_text_light_focused = 2131230992;
    public static final int common_google_signin_btn_text_light_normal = 2131230993;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230994;
    public static final int conversation_background = 2131231001;
    public static final int design_bottom_navigation_item_background = 2131231016;
    public static final int design_fab_background = 2131231017;
    public static final int design_ic_visibility = 2131231018;
    public static final int design_ic_visibility_off = 2131231019;
    public static final int design_password_eye = 2131231022;
    public static final int design_snackbar_background = 2131231023;
    /**
     * Comes 217 above design_snackbar_background, 2131231023 to 2131231240, and is followed by an
     * even larger jump of 428 from googleg_standard_color_18 to the next constant.
     */
    public static final int googleg_disabled_color_18 = 2131231240;
    public static final int googleg_standard_color_18 = 2131231241;
    /**
     * Opens the longest unbroken run: every constant from here through
     * lpmessaging_ui_voice_progress_bar steps by exactly one, 78 values from 2131231669 to
     * 2131231746, spanning the lp_, lpinfra_ and lpmessaging_ name prefixes.
     */
    public static final int lp_messaging_dummy_file_thumbnal = 2131231669;
    public static final int lp_messaging_ui_brand_logo = 2131231670;
    public static final int lp_messaging_ui_ic_agent_avatar = 2131231671;
    /**
     * The four typing frames hold 2131231672 through 2131231675 in suffix order; spacing of one is
     * only what these four lines hold, and elsewhere in the class neighbouring names are further
     * apart, so a frame cannot be reached by adding an index to frame_00 unless these exact values
     * are kept.
     */
    public static final int lp_messaging_ui_ic_agent_typing_frame_00 = 2131231672;
    public static final int lp_messaging_ui_ic_agent_typing_frame_01 = 2131231673;
    public static final int lp_messaging_ui_ic_agent_typing_frame_02 = 2131231674;
    public static final int lp_messaging_ui_ic_agent_typing_frame_03 = 2131231675;
    public static final int lp_messaging_ui_ic_voice_pause = 2131231676;
    public static final int lp_messaging_ui_ic_voice_play = 2131231677;
    public static final int lp_messaging_ui_icon_image_broken = 2131231678;
    public static final int lp_messaging_ui_sc_quick_reply_button_background = 2131231679;
    public static final int lp_messaging_ui_typing_animation_frames = 2131231680;
    public static final int lp_progress_bar_image = 2131231681;
    /**
     * lpinfra_ names sort after lp_ names because the underscore character, 0x5F, comes before the
     * lowercase letters, 0x61 and up, in ASCII, which is why lp_progress_bar_image precedes this
     * line.
     */
    public static final int lpinfra_close_btn = 2131231682;
    public static final int lpinfra_ui_avatar_brand_bubble_shape = 2131231683;
    public static final int lpinfra_ui_avatar_bubble_shape = 2131231684;
    public static final int lpinfra_ui_avatar_csat_shape = 2131231685;
    public static final int lpinfra_ui_bg_recycler_header = 2131231686;
    public static final int lpinfra_ui_chat_bubble_end = 2131231687;
    public static final int lpinfra_ui_chat_bubble_start = 2131231688;
    public static final int lpinfra_ui_chat_form_bubble = 2131231689;
    public static final int lpinfra_ui_chat_header_rect = 2131231690;
    public static final int lpinfra_ui_chat_url_bubble_bottom_start = 2131231691;
    public static final int lpinfra_ui_chat_url_bubble_top_start = 2131231692;
    public static final int lpinfra_ui_chat_url_preview_bubble = 2131231693;
    public static final int lpinfra_ui_cursor_white = 2131231694;
    public static final int lpinfra_ui_ic_attach = 2131231695;
    public static final int lpinfra_ui_ic_close = 2131231696;
    public static final int lpinfra_ui_ic_mic = 2131231697;
    public static final int lpinfra_ui_ic_send_disabled = 2131231698;
    public static final int lpinfra_ui_ic_voice_trash = 2131231699;
    public static final int lpinfra_ui_scroll_down_indicator_shape = 2131231700;
    public static final int lpinfra_ui_scroll_down_unread_counter_shape = 2131231701;
    public static final int lpinfra_ui_tooltip_background = 2131231702;
    public static final int lpinfra_ui_unread_indicator_bubble_shape = 2131231703;
    /**
     * The lpmessaging_ entries continue the same unbroken run straight after
     * lpinfra_ui_unread_indicator_bubble_shape, starting at 2131231704.
     */
    public static final int lpmessaging_ui_attachment_menu_item_background = 2131231704;
    public static final int lpmessaging_ui_background_color_selector = 2131231705;
    public static final int lpmessaging_ui_chat_bubble_brand = 2131231706;
    public static final int lpmessaging_ui_chat_form_divider = 2131231707;
    public static final int lpmessaging_ui_consumer_bubble_background = 2131231708;
    public static final int lpmessaging_ui_consumer_url_bubble_buttom_background = 2131231709;
    public static final int lpmessaging_ui_consumer_url_bubble_rounded_buttom_background = 2131231710;
    public static final int lpmessaging_ui_consumer_url_bubble_rounded_top_background = 2131231711;
    public static final int lpmessaging_ui_consumer_url_bubble_top_background = 2131231712;
    public static final int lpmessaging_ui_csat_btn_default = 2131231713;
    public static final int lpmessaging_ui_csat_btn_selected = 2131231714;
    public static final int lpmessaging_ui_csat_check = 2131231715;
    public static final int lpmessaging_ui_drawable_left = 2131231716;
    public static final int lpmessaging_ui_feedback_fragment_button_background_selector = 2131231717;
    public static final int lpmessaging_ui_feedback_fragment_button_text_color_selector = 2131231718;
    public static final int lpmessaging_ui_feedback_submit_button = 2131231719;
    public static final int lpmessaging_ui_feedback_submit_button_background_selector = 2131231720;
    public static final int lpmessaging_ui_feedback_submit_button_disabled = 2131231721;
    public static final int lpmessaging_ui_feedback_submit_button_text_selector = 2131231722;
    public static final int lpmessaging_ui_ic_camera = 2131231723;
    public static final int lpmessaging_ui_ic_gallery = 2131231724;
    public static final int lpmessaging_ui_ic_msg_error = 2131231725;
    public static final int lpmessaging_ui_ic_msg_read = 2131231726;
    public static final int lpmessaging_ui_ic_msg_received = 2131231727;
    public static final int lpmessaging_ui_ic_msg_sent = 2131231728;
    public static final int lpmessaging_ui_ic_pci_form_error = 2131231729;
    public static final int lpmessaging_ui_ic_pci_form_form = 2131231730;
    public static final int lpmessaging_ui_ic_pci_form_form_without_status = 2131231731;
    public static final int lpmessaging_ui_ic_pci_form_no_access = 2131231732;
    public static final int lpmessaging_ui_ic_pci_form_submitted = 2131231733;
    public static final int lpmessaging_ui_ic_state_sending = 2131231734;
    public static final int lpmessaging_ui_image_download = 2131231735;
    public static final int lpmessaging_ui_image_error_download = 2131231736;
    public static final int lpmessaging_ui_image_light_large = 2131231737;
    public static final int lpmessaging_ui_image_progress_bar = 2131231738;
    public static final int lpmessaging_ui_menu_rect = 2131231739;
    public static final int lpmessaging_ui_menu_rect_select = 2131231740;
    public static final int lpmessaging_ui_scroll_down_arrow = 2131231741;
    public static final int lpmessaging_ui_secure_form_progress_bar = 2131231742;
    public static final int lpmessaging_ui_star_empty = 2131231743;
    public static final int lpmessaging_ui_star_full = 2131231744;
    public static final int lpmessaging_ui_voice_download = 2131231745;
    public static final int lpmessaging_ui_voice_progress_bar = 2131231746;
    /**
     * Sits 41 above 2131231746, the last value of the long contiguous run, so the run does not
     * extend past lpmessaging_ui_voice_progress_bar.
     */
    public static final int navigation_empty_icon = 2131231787;
    /**
     * Skips 2131231788, then the notification_ entries run one apart up to
     * notification_bg_normal_pressed at 2131231795.
     */
    public static final int notification_action_background = 2131231789;
    public static final int notification_bg = 2131231790;
    public static final int notification_bg_low = 2131231791;
    public static final int notification_bg_low_normal = 2131231792;
    public static final int notification_bg_low_pressed = 2131231793;
    public static final int notification_bg_normal = 2131231794;
    public static final int notification_bg_normal_pressed = 2131231795;
    /**
     * Skips 2131231796; the five constants from here to notify_panel_notification_icon_bg are
     * consecutive, 2131231797 through 2131231801.
     */
    public static final int notification_icon_background = 2131231797;
    public static final int notification_template_icon_bg = 2131231798;
    public static final int notification_template_icon_low_bg = 2131231799;
    public static final int notification_tile_bg = 2131231800;
    public static final int notify_panel_notification_icon_bg = 2131231801;
    /**
     * Sits 58 above notify_panel_notification_icon_bg; tooltip_frame_dark follows 96 higher at
     * 2131231955, and its light counterpart takes the next number.
     */
    public static final int ripple = 2131231859;
    public static final int tooltip_frame_dark = 2131231955;
    public static final int tooltip_frame_light = 2131231956;
    /**
     * Largest value, 2131232019, which is 63 above tooltip_frame_light. Every value is positive
     * and below Integer.MAX_VALUE, 2147483647, leaving 16251628 of headroom above this one, so int
     * arithmetic that adds more than that wraps to a negative number; a new constant with a larger
     * value must still fit in an int literal, or the file will not compile.
     */
    public static final int vertical_border_line = 2131232019;
}
