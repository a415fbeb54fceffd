/*
 * Holds one int identifier per named string, each a public static final constant that other code
 * can use in place of the raw number. The class has no methods and no state beyond these
 * constants. Names are listed in alphabetical order, and the values are also in strictly ascending
 * order, so no two constants share a value. Each initializer is a compile-time constant, so the
 * Java compiler copies the number into every class that reads it. Editing a value here only
 * reaches those callers once they are recompiled.
 */
package app.resources;

/** String resource identifiers. */
public final class StringResources {
    /**
     * These first eight values rise by one, from 2131951619 to 2131951626. abc_search_hint then
     * jumps to 2131951637, a gap of 11. An id therefore cannot be derived by adding an offset to a
     * neighbouring constant; code has to name the constant it needs.
     */
    public static final int abc_action_bar_home_description = 2131951619;
    public static final int abc_action_bar_up_description = 2131951620;
    public static final int abc_action_menu_overflow_description = 2131951621;
    /**
     * Every value here is a constant expression, so any of these fields can serve as a case label
     * in a switch over an int id. The compiler rejects a switch with duplicate labels, and that
     * cannot happen with these fields because every value is distinct.
     */
    public static final int abc_action_mode_done = 2131951622;
    public static final int abc_activity_chooser_view_see_all = 2131951623;
    public static final int abc_activitychooserview_choose_application = 2131951624;
    public static final int abc_capital_off = 2131951625;
    public static final int abc_capital_on = 2131951626;
    public static final int abc_search_hint = 2131951637;
    public static final int abc_searchview_description_clear = 2131951638;
    public static final int abc_searchview_description_query = 2131951639;
    public static final int abc_searchview_description_search = 2131951640;
    public static final int abc_searchview_description_submit = 2131951641;
    public static final int abc_searchview_description_voice = 2131951642;
    public static final int abc_shareactionprovider_share_with = 2131951643;
    public static final int abc_shareactionprovider_share_with_application = 2131951644;
    public static final int abc_toolbar_collapse_description = 2131951645;
    /**
     * The gaps widen from here on. abc_toolbar_collapse_description is 2131951645 and this entry
     * is 2131951815, a jump of 170. That is why each field keeps its own literal value rather than
     * following a pattern.
     */
    public static final int appbar_scrolling_view_behavior = 2131951815;
    public static final int bottom_sheet_behavior = 2131951849;
    public static final int brand_name = 2131951854;
    public static final int character_counter_pattern = 2131952168;
    /**
     * This mask character id (2131952182) and the masking regex id just below it (2131952183) are
     * separate constants, so code that needs both strings must look up each one.
     * real_time_mask_character and real_time_masking_regex further down use the same adjacent
     * layout.
     */
    public static final int client_only_mask_character = 2131952182;
    public static final int client_only_masking_regex = 2131952183;
    /**
     * The common_google_play_services block is consecutive except for one skip. install_title is
     * 2131952364 and notification_ticker is 2131952366, so no constant in this class holds
     * 2131952365.
     */
    public static final int common_google_play_services_enable_button = 2131952359;
    public static final int common_google_play_services_enable_text = 2131952360;
    public static final int common_google_play_services_enable_title = 2131952361;
    public static final int common_google_play_services_install_button = 2131952362;
    public static final int common_google_play_services_install_text = 2131952363;
    public static final int common_google_play_services_install_title = 2131952364;
    public static final int common_google_play_services_notification_ticker = 2131952366;
    public static final int common_google_play_services_unknown_issue = 2131952367;
    public static final int common_google_play_services_unsupported_text = 2131952368;
    public static final int common_google_play_services_update_button = 2131952369;
    public static final int common_google_play_services_update_text = 2131952370;
    public static final int common_google_play_services_update_title = 2131952371;
    public static final int common_google_play_services_updating_text = 2131952372;
    public static final int common_google_play_services_wear_update_text = 2131952373;
    public static final int common_open_on_phone = 2131952374;
    public static final int common_signin_button_text = 2131952375;
    public static final int common_signin_button_text_long = 2131952376;
    public static final int country = 2131952441;
    /**
     * csds_qa_url and csds_url differ by one in value (2131952479 and 2131952480) and are both
     * plain int. Passing one where the other was meant still compiles, so only the chosen name
     * shows which string is used.
     */
    public static final int csds_qa_url = 2131952479;
    public static final int csds_url = 2131952480;
    public static final int custom_font_name_conversation_feed = 2131952487;
    public static final int custom_font_name_non_conversation_feed = 2131952488;
    public static final int downloading_image = 2131952595;
    public static final int fcm_fallback_notification_channel_label = 2131952926;
    /**
     * The channel id and the channel name are separate constants with adjacent values, 2131952992
     * and 2131952993. The push notification pair further down repeats this at 2131953725 and
     * 2131953726.
     */
    public static final int foreground_service_notification_channel_id = 2131952992;
    public static final int foreground_service_notification_channel_name = 2131952993;
    public static final int get_engagement_url = 2131953010;
    public static final int language = 2131953242;
    /**
     * From this entry at 2131953270 to lptag_domain at 2131953404, every value is exactly one
     * above the one before, a run of 135 constants. No unused integer lies between two neighbours
     * in this run. A new name placed in this alphabetical block would therefore break the
     * ascending order the class keeps, unless the values after it change as well.
     */
    public static final int lp_accessibility_agent = 2131953270;
    public static final int lp_accessibility_agent_icon = 2131953271;
    public static final int lp_accessibility_agent_is_typing = 2131953272;
    public static final int lp_accessibility_attachment_menu = 2131953273;
    public static final int lp_accessibility_attachment_menu_button_collapsed = 2131953274;
    public static final int lp_accessibility_attachment_menu_button_expanded = 2131953275;
    public static final int lp_accessibility_camera = 2131953276;
    public static final int lp_accessibility_chat_message = 2131953277;
    public static final int lp_accessibility_full_image = 2131953278;
    public static final int lp_accessibility_gallery = 2131953279;
    public static final int lp_accessibility_image = 2131953280;
    public static final int lp_accessibility_image_caption = 2131953281;
    public static final int lp_accessibility_is_typing = 2131953282;
    public static final int lp_accessibility_message_preview_close_description = 2131953283;
    public static final int lp_accessibility_new_agent_message = 2131953284;
    public static final int lp_accessibility_new_system_message = 2131953285;
    public static final int lp_accessibility_photo = 2131953286;
    public static final int lp_accessibility_photo_preview = 2131953287;
    public static final int lp_accessibility_received = 2131953288;
    public static final int lp_accessibility_resend = 2131953289;
    public static final int lp_accessibility_sc_button = 2131953290;
    public static final int lp_accessibility_sc_destination = 2131953291;
    public static final int lp_accessibility_sc_image = 2131953292;
    public static final int lp_accessibility_sc_map = 2131953293;
    public static final int lp_accessibility_sc_text = 2131953294;
    public static final int lp_accessibility_scroll_down_indicator_description = 2131953295;
    public static final int lp_accessibility_selected = 2131953296;
    public static final int lp_accessibility_voice = 2131953297;
    public static final int lp_accessibility_you = 2131953298;
    public static final int lp_action_not_available_in_dialog_type_toast_message = 2131953299;
    public static final int lp_add_a_caption = 2131953300;
    public static final int lp_attachment_menu_camera_item_text = 2131953301;
    public static final int lp_attachment_menu_gallery_item_text = 2131953302;
    public static final int lp_bubble_email_links_regex = 2131953303;
    public static final int lp_bubble_phone_links_regex = 2131953304;
    public static final int lp_bubble_url_links_regex = 2131953305;
    public static final int lp_cancel = 2131953306;
    public static final int lp_clear_history_dialog_message = 2131953307;
    public static final int lp_clear_history_dialog_positive_button = 2131953308;
    public static final int lp_clear_history_dialog_title = 2131953309;
    public static final int lp_clear_history_menu_text = 2131953310;
    /**
     * The four connection status ids are consecutive, 2131953311 through 2131953314. A caller
     * choosing among them by state has to map each state to its constant explicitly, because the
     * class defines no ordering beyond the numbers themselves.
     */
    public static final int lp_connection_status_connecting = 2131953311;
    public static final int lp_connection_status_failed_to_connect = 2131953312;
    public static final int lp_connection_status_no_connection = 2131953313;
    public static final int lp_connection_status_trying_to_connect = 2131953314;
    public static final int lp_conversation_ended_by_agent_no_name = 2131953315;
    public static final int lp_conversation_ended_by_agent_with_name = 2131953316;
    public static final int lp_conversation_ended_by_you = 2131953317;
    public static final int lp_date_format = 2131953318;
    public static final int lp_date_time_format = 2131953319;
    public static final int lp_dismiss_as_urgent_menu_text = 2131953320;
    public static final int lp_dismiss_as_urgent_two_lines = 2131953321;
    public static final int lp_dismiss_urgent_dialog_header = 2131953322;
    public static final int lp_dismiss_urgent_dialog_message = 2131953323;
    public static final int lp_done = 2131953324;
    public static final int lp_end = 2131953325;
    public static final int lp_end_conversation = 2131953326;
    public static final int lp_end_conversation_first = 2131953327;
    public static final int lp_enter_message = 2131953328;
    public static final int lp_failed_download_toast_message = 2131953329;
    public static final int lp_failed_file_type_not_supported = 2131953330;
    public static final int lp_failed_upload_toast_message = 2131953331;
    /**
     * lp_feedback_1 to lp_feedback_5 hold consecutive values, 2131953332 through 2131953336. For
     * example, lp_feedback_1 + 2 equals lp_feedback_3 as written here. Nothing in the class
     * enforces this, though, so indexing by arithmetic would break silently if any value changed.
     */
    public static final int lp_feedback_1 = 2131953332;
    public static final int lp_feedback_2 = 2131953333;
    public static final int lp_feedback_3 = 2131953334;
    public static final int lp_feedback_4 = 2131953335;
    public static final int lp_feedback_5 = 2131953336;
    public static final int lp_feedback_question = 2131953337;
    public static final int lp_feedback_submit = 2131953338;
    public static final int lp_feedback_submit_message = 2131953339;
    public static final int lp_feedback_thank_you = 2131953340;
    public static final int lp_feedback_yesno_negative_title = 2131953341;
    public static final int lp_feedback_yesno_positive_title = 2131953342;
    public static final int lp_feedback_yesno_question = 2131953343;
    public static final int lp_first_message = 2131953344;
    public static final int lp_google_maps_key = 2131953345;
    public static final int lp_history_control_api_empty_state = 2131953346;
    public static final int lp_is_typing = 2131953347;
    public static final int lp_loading_message = 2131953348;
    public static final int lp_mark_as_resolved_dialog_message = 2131953349;
    public static final int lp_mark_as_resolved_menu_text = 2131953350;
    public static final int lp_mark_as_urgent_dialog_header = 2131953351;
    public static final int lp_mark_as_urgent_dialog_message = 2131953352;
    public static final int lp_mark_as_urgent_menu_text = 2131953353;
    public static final int lp_menu_copy = 2131953354;
    public static final int lp_menu_send_image = 2131953355;
    public static final int lp_message_time_min_ago = 2131953356;
    public static final int lp_message_time_now = 2131953357;
    public static final int lp_message_time_now_with_state = 2131953358;
    public static final int lp_mic_tooltip_long_press = 2131953359;
    public static final int lp_mic_tooltip_max_recording = 2131953360;
    public static final int lp_mic_tooltip_release = 2131953361;
    public static final int lp_new_message = 2131953362;
    /**
     * lp_new_message (2131953362) and lp_new_messages (2131953363) differ by one letter in name
     * and by one in value. Both are int, so swapping them compiles without any warning.
     */
    public static final int lp_new_messages = 2131953363;
    public static final int lp_new_unauth_user_dialog_message = 2131953364;
    public static final int lp_new_unauth_user_dialog_positive_button = 2131953365;
    public static final int lp_new_unauth_user_dialog_title = 2131953366;
    public static final int lp_no_action_not_available_toast_message = 2131953367;
    public static final int lp_no_network_toast_message = 2131953368;
    public static final int lp_ok = 2131953369;
    public static final int lp_resend_failed_conversation_closed = 2131953370;
    public static final int lp_resend_failed_masked_message = 2131953371;
    public static final int lp_send = 2131953372;
    public static final int lp_send_photo = 2131953373;
    public static final int lp_skip = 2131953374;
    public static final int lp_still_loading_message = 2131953375;
    public static final int lp_structured_content_display_failed = 2131953376;
    public static final int lp_system_message_client_only_masked = 2131953377;
    public static final int lp_system_message_real_time_masked = 2131953378;
    public static final int lp_tap_to_add_a_caption = 2131953379;
    public static final int lp_time_format = 2131953380;
    public static final int lp_today = 2131953381;
    public static final int lp_tool_bar_close_button_description = 2131953382;
    public static final int lp_ttr_message_no_timestamp = 2131953383;
    public static final int lp_ttr_message_off_hours_message = 2131953384;
    public static final int lp_ttr_message_off_hours_message_today = 2131953385;
    public static final int lp_ttr_message_off_hours_message_tomorrow = 2131953386;
    public static final int lp_ttr_message_off_hours_time_zone_id = 2131953387;
    public static final int lp_ttr_message_with_timestamp = 2131953388;
    public static final int lp_yesterday = 2131953389;
    public static final int lpmessaging_ui_fill_in_form_text_button = 2131953390;
    public static final int lpmessaging_ui_fill_in_form_text_empty = 2131953391;
    public static final int lpmessaging_ui_pci_leave_dialog_btn_negative = 2131953392;
    public static final int lpmessaging_ui_pci_leave_dialog_btn_positive = 2131953393;
    public static final int lpmessaging_ui_pci_leave_dialog_description = 2131953394;
    public static final int lpmessaging_ui_pci_leave_dialog_title = 2131953395;
    public static final int lpmessaging_ui_quick_replies_button_content_description = 2131953396;
    public static final int lpmessaging_ui_quick_replies_section = 2131953397;
    public static final int lpmessaging_ui_secure_form_consumer_submitted_message = 2131953398;
    public static final int lpmessaging_ui_secure_form_error_message = 2131953399;
    public static final int lpmessaging_ui_secure_form_expired_message = 2131953400;
    public static final int lpmessaging_ui_secure_form_submitted_message = 2131953401;
    public static final int lpmessaging_ui_secure_form_to_fill_in_message = 2131953402;
    public static final int lpmessaging_ui_secure_form_viewed_message = 2131953403;
    public static final int lptag_domain = 2131953404;
    /**
     * The value 2131953626 between this entry (2131953625) and path_password_eye (2131953627)
     * belongs to no constant in this class.
     */
    public static final int password_toggle_content_description = 2131953625;
    public static final int path_password_eye = 2131953627;
    public static final int path_password_eye_mask_strike_through = 2131953628;
    public static final int path_password_eye_mask_visible = 2131953629;
    public static final int path_password_strike_through = 2131953630;
    public static final int pci_form_font_name = 2131953657;
    public static final int push_notification_channel_id = 2131953725;
    public static final int push_notification_channel_name = 2131953726;
    public static final int real_time_mask_character = 2131953731;
    public static final int real_time_masking_regex = 2131953732;
    public static final int s1 = 2131953867;
    public static final int s2 = 2131953868;
    public static final int s3 = 2131953869;
    public static final int s4 = 2131953870;
    public static final int s5 = 2131953871;
    public static final int s6 = 2131953872;
    public static final int search_menu_title = 2131953900;
    public static final int send_sde_url = 2131953915;
    public static final int status_bar_notification_info_overflow = 2131953973;
    /**
     * The largest value in the class, 2131954087, is still below Integer.MAX_VALUE (2147483647).
     * Every constant therefore fits in a positive int with no overflow, and any code comparing ids
     * with ordinary int ordering sees them in the same order as the names.
     */
    public static final int uploading_image = 2131954087;
}
