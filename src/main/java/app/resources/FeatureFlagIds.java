/*
 * Holds int constants named after flags: 38 fields in name order whose values run from 2131034112
 * to 2131034151. Only 2131034127 and 2131034135 are skipped. Eighteen fields are set in their
 * declarations, and twenty are blank finals assigned in the static block.
 */
package app.resources;

public final class FeatureFlagIds {
  public static final int abc_action_bar_embed_tabs = 2131034112;
  public static final int abc_allow_stacked_button_bar = 2131034113;
  public static final int abc_config_actionMenuItemAllCaps = 2131034114;
  /**
   * This is the first blank final. Like the others, it is read at runtime and can't be a switch
   * case label, unlike inline neighbours such as the field at 2131034114.
   */
  public static final int announce_agent_typing;
  public static final int clear_history_show_confirm_dialog;
  public static final int contextual_menu_on_toolbar;
  public static final int disableTTRPopup;
  public static final int enable_client_only_masking = 2131034119;
  public static final int enable_conversation_resolved_message;
  public static final int enable_conversation_resolved_separator;
  public static final int enable_photo_sharing = 2131034122;
  public static final int enable_real_time_masking = 2131034123;
  public static final int enable_structured_content = 2131034124;
  public static final int enable_voice_sharing = 2131034125;
  public static final int enter_message_divider_visible = 2131034126;
  /**
   * This field takes 2131034128, so 2131034127, the value after the divider flag above, has no
   * field here.
   */
  public static final int is_enable_enlarge_emojis;
  public static final int link_preview_enable_feature = 2131034129;
  public static final int link_preview_enable_real_time_preview = 2131034130;
  public static final int link_preview_to_use_more_than_og_tags = 2131034131;
  public static final int link_preview_use_big_picture;
  public static final int lp_interceptors_enabled = 2131034133;
  public static final int message_status_numeric_timestamp_only = 2131034134;
  /**
   * This field is 2131034136, so 2131034135, the value after
   * message_status_numeric_timestamp_only, is skipped.
   */
  public static final int pci_form_hide_logo = 2131034136;
  public static final int scroll_down_indicator_enabled;
  public static final int scroll_down_indicator_unread_summary_enabled;
  public static final int send_agent_profile_updates_when_conversation_closed = 2131034139;
  public static final int show_agent_details_csat;
  public static final int show_agent_typing_in_message_bubble;
  public static final int show_csat_thank_you;
  public static final int show_feedback;
  public static final int show_timestamp_in_ttr_notification;
  public static final int show_yes_no_question;
  public static final int structured_content_link_as_callback = 2131034146;
  public static final int ttr_message_off_hours_enabled;
  public static final int unread_indicator_bubble_enable;
  public static final int upload_photo_using_service = 2131034149;
  public static final int use_send_image_button;
  public static final int vibrate_enabled;
  static {
    announce_agent_typing = 2131034115;
    clear_history_show_confirm_dialog = 2131034116;
    contextual_menu_on_toolbar = 2131034117;
    disableTTRPopup = 2131034118;
    enable_conversation_resolved_message = 2131034120;
    enable_conversation_resolved_separator = 2131034121;
    is_enable_enlarge_emojis = 2131034128;
    link_preview_use_big_picture = 2131034132;
    scroll_down_indicator_enabled = 2131034137;
    scroll_down_indicator_unread_summary_enabled = 2131034138;
    show_agent_details_csat = 2131034140;
    show_agent_typing_in_message_bubble = 2131034141;
    show_csat_thank_you = 2131034142;
    show_feedback = 2131034143;
    show_timestamp_in_ttr_notification = 2131034144;
    show_yes_no_question = 2131034145;
    ttr_message_off_hours_enabled = 2131034147;
    unread_indicator_bubble_enable = 2131034148;
    use_send_image_button = 2131034150;
    vibrate_enabled = 2131034151;
  }
}
