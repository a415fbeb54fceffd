/*
 * Holds int constants for named colors, grouped by name prefix, and their values rise strictly in
 * declaration order, so no two are equal. Most fields get their value in the declaration. The rest
 * are blank finals that the static block at the end assigns. There are no methods, and other code
 * reads the fields directly. Inline fields are constant variables, so the compiler copies their
 * values into the classes that use them. Block-assigned fields are read at runtime after this
 * class initializes.
 */
package app.resources;

/**
 * The class is final, so it can't be subclassed. It still has the implicit constructor, but an
 * instance would hold nothing because every field is static.
 */
public final class ColorIds {
  /**
   * The abc_ values mostly go up by one per field, with some skips: 2131099657 is followed by
   * 2131099660, so two values go unused.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099653;
  public static final int abc_background_cache_hint_selector_material_light = 2131099654;
  public static final int abc_btn_colored_borderless_text_material = 2131099655;
  public static final int abc_btn_colored_text_material = 2131099656;
  public static final int abc_color_highlight_material = 2131099657;
  public static final int abc_hint_foreground_material_dark = 2131099660;
  public static final int abc_hint_foreground_material_light = 2131099661;
  public static final int abc_primary_text_disable_only_material_dark = 2131099662;
  public static final int abc_primary_text_disable_only_material_light = 2131099663;
  public static final int abc_primary_text_material_dark = 2131099664;
  public static final int abc_primary_text_material_light = 2131099665;
  public static final int abc_search_url_text = 2131099666;
  public static final int abc_search_url_text_normal = 2131099667;
  public static final int abc_search_url_text_pressed = 2131099668;
  public static final int abc_search_url_text_selected = 2131099669;
  public static final int abc_secondary_text_material_dark = 2131099670;
  public static final int abc_secondary_text_material_light = 2131099671;
  public static final int abc_tint_btn_checkable = 2131099672;
  public static final int abc_tint_default = 2131099673;
  public static final int abc_tint_edittext = 2131099674;
  public static final int abc_tint_seek_thumb = 2131099675;
  public static final int abc_tint_spinner = 2131099676;
  public static final int abc_tint_switch_track = 2131099677;
  /**
   * The accent pair ends at 2131099679, and the next field jumps to 2131099704, 25 higher. A value
   * can't be derived from its neighbour by adding one across such a boundary.
   */
  public static final int accent_material_dark = 2131099678;
  public static final int accent_material_light = 2131099679;
  /**
   * This field is set inline. The blank agent_ fields below continue its run in the static block:
   * 2131099705 for the icon color, up to 2131099721 for the timestamp color, one value per field
   * in order.
   */
  public static final int agent_avatar_background_color = 2131099704;
  /**
   * Java requires each blank static final to be assigned exactly once by the end of the static
   * initializer. Dropping its line from the block, or assigning it twice, is a compile error.
   */
  public static final int agent_avatar_icon_color;
  public static final int agent_bubble_background_color;
  public static final int agent_bubble_link_preview_background_color;
  public static final int agent_bubble_link_preview_background_stroke_color;
  public static final int agent_bubble_link_preview_description_text_color;
  public static final int agent_bubble_link_preview_title_text_color;
  public static final int agent_bubble_message_link_text_color;
  public static final int agent_bubble_message_text_color;
  /**
   * The seven pci_form fields take 2131099713 to 2131099719 in the same order as declared, from
   * the button background at 713 to the title text at 719.
   */
  public static final int agent_bubble_pci_form_invitation_background_btn_color;
  public static final int agent_bubble_pci_form_invitation_background_color;
  public static final int agent_bubble_pci_form_invitation_button_text_color;
  public static final int agent_bubble_pci_form_invitation_description_text_color;
  public static final int agent_bubble_pci_form_invitation_icon_tint_color;
  public static final int agent_bubble_pci_form_invitation_stroke_color;
  public static final int agent_bubble_pci_form_invitation_title_text_color;
  public static final int agent_bubble_stroke_color;
  public static final int agent_bubble_timestamp_text_color;
  /**
   * This field is set inline to 2131099734. The agent group ended at 2131099721, so the twelve
   * values 722 to 733 have no field here.
   */
  public static final int attachment_menu_item_background_color = 2131099734;
  public static final int background_floating_material_dark = 2131099738;
  public static final int background_floating_material_light = 2131099739;
  public static final int background_material_dark = 2131099740;
  public static final int background_material_light = 2131099741;
  /**
   * The five blank brand bubble fields get 2131099750 to 2131099754, just below the inline
   * brand_logo_background_color at 2131099755, so the six brand_ values form one unbroken run.
   */
  public static final int brand_bubble_background_color;
  public static final int brand_bubble_message_link_text_color;
  public static final int brand_bubble_message_text_color;
  public static final int brand_bubble_stroke_color;
  public static final int brand_bubble_timestamp_text_color;
  public static final int brand_logo_background_color = 2131099755;
  public static final int bright_foreground_disabled_material_dark = 2131099756;
  public static final int bright_foreground_disabled_material_light = 2131099757;
  public static final int bright_foreground_inverse_material_dark = 2131099758;
  public static final int bright_foreground_inverse_material_light = 2131099759;
  public static final int bright_foreground_material_dark = 2131099760;
  public static final int bright_foreground_material_light = 2131099761;
  /**
   * This field is 2131099767, and button_material_dark is 2131099769, so 2131099768 is skipped.
   */
  public static final int bubble_selected_background_color = 2131099767;
  public static final int button_material_dark = 2131099769;
  public static final int button_material_light = 2131099770;
  /**
   * The eleven common_google_signin fields are all inline and cover 2131099943 to 2131099953. Each
   * text color for dark and light comes before its default, disabled, focused and pressed
   * variants, and the tint comes last.
   */
  public static final int common_google_signin_btn_text_dark = 2131099943;
  public static final int common_google_signin_btn_text_dark_default = 2131099944;
  public static final int common_google_signin_btn_text_dark_disabled = 2131099945;
  public static final int common_google_signin_btn_text_dark_focused = 2131099946;
  public static final int common_google_signin_btn_text_dark_pressed = 2131099947;
  public static final int common_google_signin_btn_text_light = 2131099948;
  public static final int common_google_signin_btn_text_light_default = 2131099949;
  public static final int common_google_signin_btn_text_light_disabled = 2131099950;
  public static final int common_google_signin_btn_text_light_focused = 2131099951;
  public static final int common_google_signin_btn_text_light_pressed = 2131099952;
  public static final int common_google_signin_btn_tint = 2131099953;
  /**
   * The four blank connection_status fields get 2131099966 to 2131099969: the connecting
   * background and text first, then the not-connected background and text.
   */
  public static final int connection_status_connecting_bg_color;
  public static final int connection_status_connecting_text_color;
  public static final int connection_status_not_connected_bg_color;
  public static final int connection_status_not_connected_text_color;
  /**
   * The consumer group mixes both kinds. Seven blank fields take 2131099970 to 2131099976, four
   * inline status fields take 977 to 980, and three blank fields take 981 to 983. This is why the
   * static block jumps straight from 976 to 981.
   */
  public static final int consumer_bubble_background_color;
  public static final int consumer_bubble_link_preview_background_color;
  public static final int consumer_bubble_link_preview_background_stroke_color;
  public static final int consumer_bubble_link_preview_description_text_color;
  public static final int consumer_bubble_link_preview_title_text_color;
  public static final int consumer_bubble_message_link_text_color;
  public static final int consumer_bubble_message_text_color;
  /**
   * These four status fields are inline, so they can appear as switch case labels and are inlined
   * into callers. Their blank neighbours in the same group can do neither.
   */
  public static final int consumer_bubble_read_status_color = 2131099977;
  public static final int consumer_bubble_received_status_color = 2131099978;
  public static final int consumer_bubble_sending_status_color = 2131099979;
  public static final int consumer_bubble_sent_status_color = 2131099980;
  public static final int consumer_bubble_state_text_color;
  public static final int consumer_bubble_stroke_color;
  public static final int consumer_bubble_timestamp_text_color;
  /**
   * The three blank conversation_ fields continue right after the consumer timestamp color
   * (2131099983) with 984, 985 and 986.
   */
  public static final int conversation_background;
  public static final int conversation_controller_message_text_color;
  public static final int conversation_separator_text_color;
  /**
   * The design_ group starts at 2131100003, and design_error is 28 higher at 2131100031. The fab
   * fields then run on by one up to 2131100038.
   */
  public static final int design_bottom_navigation_shadow_color = 2131100003;
  public static final int design_error = 2131100031;
  public static final int design_fab_shadow_end_color = 2131100032;
  public static final int design_fab_shadow_mid_color = 2131100033;
  public static final int design_fab_shadow_start_color = 2131100034;
  public static final int design_fab_stroke_end_inner_color = 2131100035;
  public static final int design_fab_stroke_end_outer_color = 2131100036;
  public static final int design_fab_stroke_top_inner_color = 2131100037;
  public static final int design_fab_stroke_top_outer_color = 2131100038;
  /**
   * The snackbar color is 2131100041, so 2131100039 and 2131100040 have no field here.
   */
  public static final int design_snackbar_background_color = 2131100041;
  public static final int dim_foreground_disabled_material_dark = 2131100055;
  public static final int dim_foreground_disabled_material_light = 2131100056;
  public static final int dim_foreground_material_dark = 2131100057;
  public static final int dim_foreground_material_light = 2131100058;
  public static final int edit_text_underline_color = 2131100078;
  public static final int enter_message_top_separator_color = 2131100082;
  /**
   * The feedback_fragment fields use every value from 2131100109 to 2131100127 for their nineteen
   * fields. Two blank fields take 110 and 111 and two more take 120 and 121, in between the inline
   * ones. Changing a value in either place can therefore collide with a neighbour.
   */
  public static final int feedback_fragment_agent_details_name = 2131100109;
  public static final int feedback_fragment_background_color;
  public static final int feedback_fragment_rate_text;
  public static final int feedback_fragment_star = 2131100112;
  public static final int feedback_fragment_submit_btn_disabled = 2131100113;
  public static final int feedback_fragment_submit_btn_enabled = 2131100114;
  public static final int feedback_fragment_submit_btn_stroke_disabled = 2131100115;
  public static final int feedback_fragment_submit_btn_stroke_enabled = 2131100116;
  public static final int feedback_fragment_submit_btn_text_disabled = 2131100117;
  public static final int feedback_fragment_submit_btn_text_enabled = 2131100118;
  public static final int feedback_fragment_submit_message = 2131100119;
  public static final int feedback_fragment_title_question;
  public static final int feedback_fragment_title_yesno;
  public static final int feedback_fragment_yesno_btn_default_background = 2131100122;
  public static final int feedback_fragment_yesno_btn_selected_background = 2131100123;
  public static final int feedback_fragment_yesno_btn_stroke_default = 2131100124;
  public static final int feedback_fragment_yesno_btn_stroke_selected = 2131100125;
  public static final int feedback_fragment_yesno_btn_text_default = 2131100126;
  public static final int feedback_fragment_yesno_btn_text_selected = 2131100127;
  public static final int foreground_material_dark = 2131100149;
  public static final int foreground_material_light = 2131100150;
  public static final int highlighted_text_material_dark = 2131100167;
  public static final int highlighted_text_material_light = 2131100168;
  /**
   * The twenty-seven lp_ fields use every value from 2131100298 to 2131100324. The four blank ones
   * among them sit at 300, 310, 311 and 322.
   */
  public static final int lp_action_bar_background = 2131100298;
  public static final int lp_attachment_menu_background_color = 2131100299;
  public static final int lp_attachment_menu_item_icon_color;
  public static final int lp_attachment_menu_item_text_color = 2131100301;
  public static final int lp_blue = 2131100302;
  public static final int lp_brand_header_text_color = 2131100303;
  public static final int lp_colorPrimary = 2131100304;
  public static final int lp_colorPrimaryDark = 2131100305;
  public static final int lp_dark_blue = 2131100306;
  public static final int lp_dark_gray_1 = 2131100307;
  public static final int lp_dark_gray_2 = 2131100308;
  public static final int lp_disabled = 2131100309;
  public static final int lp_enter_msg_hint;
  public static final int lp_enter_msg_text;
  public static final int lp_error = 2131100312;
  public static final int lp_gray = 2131100313;
  public static final int lp_green = 2131100314;
  public static final int lp_header_background_color = 2131100315;
  public static final int lp_header_text_color = 2131100316;
  public static final int lp_light_blue = 2131100317;
  public static final int lp_light_gray_1 = 2131100318;
  public static final int lp_light_gray_2 = 2131100319;
  public static final int lp_rippleEffect_SC = 2131100320;
  public static final int lp_send_button_text_disable = 2131100321;
  public static final int lp_send_button_text_enable;
  public static final int lp_textColorSecondary = 2131100323;
  public static final int lp_transparent = 2131100324;
  /**
   * The material_ values follow the text of each name, not the number in it: grey_100 is
   * 2131100346, grey_300 is 347, and grey_50 comes after them at 348.
   */
  public static final int material_blue_grey_800 = 2131100341;
  public static final int material_blue_grey_900 = 2131100342;
  public static final int material_blue_grey_950 = 2131100343;
  public static final int material_deep_teal_200 = 2131100344;
  public static final int material_deep_teal_500 = 2131100345;
  public static final int material_grey_100 = 2131100346;
  public static final int material_grey_300 = 2131100347;
  public static final int material_grey_50 = 2131100348;
  public static final int material_grey_600 = 2131100349;
  public static final int material_grey_800 = 2131100350;
  public static final int material_grey_850 = 2131100351;
  public static final int material_grey_900 = 2131100352;
  /**
   * The notification fields are 2131100434, 2131100435 and 2131100437, so 2131100436 is skipped.
   */
  public static final int notification_action_color_filter = 2131100434;
  public static final int notification_icon_bg_color = 2131100435;
  public static final int notification_material_background_media_default_color = 2131100437;
  /**
   * The eight primary_ fields take 2131100473 to 2131100480, alternating dark and light for each
   * variant.
   */
  public static final int primary_dark_material_dark = 2131100473;
  public static final int primary_dark_material_light = 2131100474;
  public static final int primary_material_dark = 2131100475;
  public static final int primary_material_light = 2131100476;
  public static final int primary_text_default_material_dark = 2131100477;
  public static final int primary_text_default_material_light = 2131100478;
  public static final int primary_text_disabled_material_dark = 2131100479;
  public static final int primary_text_disabled_material_light = 2131100480;
  public static final int ripple_material_dark = 2131100525;
  public static final int ripple_material_light = 2131100526;
  /**
   * All six scroll_down_indicator fields are inline, with consecutive values 2131100531 to
   * 2131100536.
   */
  public static final int scroll_down_indicator_arrow_down_color = 2131100531;
  public static final int scroll_down_indicator_background_color = 2131100532;
  public static final int scroll_down_indicator_unread_counter_solid_color = 2131100533;
  public static final int scroll_down_indicator_unread_counter_stroke_color = 2131100534;
  public static final int scroll_down_indicator_unread_counter_text_color = 2131100535;
  public static final int scroll_down_indicator_unread_summary_text_color = 2131100536;
  public static final int secondary_text_default_material_dark = 2131100537;
  public static final int secondary_text_default_material_light = 2131100538;
  public static final int secondary_text_disabled_material_dark = 2131100539;
  public static final int secondary_text_disabled_material_light = 2131100540;
  /**
   * The background color here is inline, while its border partner on the next line is blank and
   * gets 2131100564. 2131100565 is then skipped before the switch_thumb fields.
   */
  public static final int structured_content_background_color = 2131100563;
  public static final int structured_content_border_color;
  public static final int switch_thumb_disabled_material_dark = 2131100566;
  public static final int switch_thumb_disabled_material_light = 2131100567;
  public static final int switch_thumb_material_dark = 2131100568;
  public static final int switch_thumb_material_light = 2131100569;
  public static final int switch_thumb_normal_material_dark = 2131100570;
  public static final int switch_thumb_normal_material_light = 2131100571;
  /**
   * This blank field gets 2131100572, directly after switch_thumb_normal_material_light at
   * 2131100571.
   */
  public static final int system_bubble_text_color;
  public static final int tooltip_background_dark = 2131100580;
  public static final int tooltip_background_light = 2131100581;
  /**
   * The two unread_indicator fields get 2131100594 and 2131100595, the largest values in the
   * class. 2131100595 is 16383052 below Integer.MAX_VALUE (2147483647), so adding a large offset
   * to it overflows.
   */
  public static final int unread_indicator_bubble_background_color;
  public static final int unread_indicator_bubble_text_color;
  static {
    // The assignments follow declaration order. Their order doesn't change any value, but a new
    // blank field needs its own line here or the class won't compile.
    agent_avatar_icon_color = 2131099705;
    agent_bubble_background_color = 2131099706;
    agent_bubble_link_preview_background_color = 2131099707;
    agent_bubble_link_preview_background_stroke_color = 2131099708;
    agent_bubble_link_preview_description_text_color = 2131099709;
    agent_bubble_link_preview_title_text_color = 2131099710;
    agent_bubble_message_link_text_color = 2131099711;
    agent_bubble_message_text_color = 2131099712;
    agent_bubble_pci_form_invitation_background_btn_color = 2131099713;
    agent_bubble_pci_form_invitation_background_color = 2131099714;
    agent_bubble_pci_form_invitation_button_text_color = 2131099715;
    agent_bubble_pci_form_invitation_description_text_color = 2131099716;
    agent_bubble_pci_form_invitation_icon_tint_color = 2131099717;
    agent_bubble_pci_form_invitation_stroke_color = 2131099718;
    agent_bubble_pci_form_invitation_title_text_color = 2131099719;
    agent_bubble_stroke_color = 2131099720;
    agent_bubble_timestamp_text_color = 2131099721;
    brand_bubble_background_color = 2131099750;
    brand_bubble_message_link_text_color = 2131099751;
    brand_bubble_message_text_color = 2131099752;
    brand_bubble_stroke_color = 2131099753;
    brand_bubble_timestamp_text_color = 2131099754;
    connection_status_connecting_bg_color = 2131099966;
    connection_status_connecting_text_color = 2131099967;
    connection_status_not_connected_bg_color = 2131099968;
    connection_status_not_connected_text_color = 2131099969;
    consumer_bubble_background_color = 2131099970;
    consumer_bubble_link_preview_background_color = 2131099971;
    consumer_bubble_link_preview_background_stroke_color = 2131099972;
    consumer_bubble_link_preview_description_text_color = 2131099973;
    consumer_bubble_link_preview_title_text_color = 2131099974;
    consumer_bubble_message_link_text_color = 2131099975;
    consumer_bubble_message_text_color = 2131099976;
    // This follows 2131099976 in the block because 977 to 980 belong to the inline status fields.
    consumer_bubble_state_text_color = 2131099981;
    consumer_bubble_stroke_color = 2131099982;
    consumer_bubble_timestamp_text_color = 2131099983;
    conversation_background = 2131099984;
    conversation_controller_message_text_color = 2131099985;
    conversation_separator_text_color = 2131099986;
    feedback_fragment_background_color = 2131100110;
    feedback_fragment_rate_text = 2131100111;
    feedback_fragment_title_question = 2131100120;
    feedback_fragment_title_yesno = 2131100121;
    // The lp_ blank fields are spread across their group, so their block values (300, 310, 311,
    // 322) are not consecutive.
    lp_attachment_menu_item_icon_color = 2131100300;
    lp_enter_msg_hint = 2131100310;
    lp_enter_msg_text = 2131100311;
    lp_send_button_text_enable = 2131100322;
    structured_content_border_color = 2131100564;
    system_bubble_text_color = 2131100572;
    unread_indicator_bubble_background_color = 2131100594;
    // This is the last assignment; once it runs, every blank final in the class holds its value.
    unread_indicator_bubble_text_color = 2131100595;
  }
}
