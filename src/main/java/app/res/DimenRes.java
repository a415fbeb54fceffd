/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state and no
 * order of calls. Each of the 344 fields is public static final and set from a hex literal, so
 * each is a compile-time constant that javac copies into every class that reads it. All values
 * share the upper 16 bits 0x7f07. They rise strictly as the declarations go down the file, in step
 * with the names' character-code order, so no two fields share a value and callers can treat them
 * as distinct keys.
 */
package app.res;

/**
 * The "all" token asks any compiler or IDE that recognizes it to silence warnings for the whole
 * class, such as those about the lowercase, underscore-joined field names; it changes no value at
 * run time. The class declares no constructor, so Java supplies a public no-argument one. An
 * instance would hold no state, because every member is static and is reached through the class
 * name.
 */
@SuppressWarnings("all")
public final class DimenRes {
    /**
     * This is the smallest value in the table. 0x7f070002 is 2131165186 in decimal, below
     * Integer.MAX_VALUE (2147483647), and the largest value here is below 0x80000000 too. So every
     * field is a positive int, and plain signed comparison orders the fields the same way their
     * hex spelling does.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070002;

    /**
     * From here through abc_text_size_title_material_toolbar each value is the previous one plus
     * one. That is an unbroken run of 78 values, 0x7f070002 through 0x7f07004f, one per field.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;

    public static final int abc_action_bar_default_height_material = 0x7f070004;

    public static final int abc_action_bar_default_padding_end_material = 0x7f070005;

    public static final int abc_action_bar_default_padding_start_material = 0x7f070006;

    public static final int abc_action_bar_elevation_material = 0x7f070007;

    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;

    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;

    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;

    public static final int abc_action_bar_stacked_max_height = 0x7f07000b;

    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;

    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;

    public static final int abc_action_button_min_height_material = 0x7f07000f;

    public static final int abc_action_button_min_width_material = 0x7f070010;

    public static final int abc_action_button_min_width_overflow_material = 0x7f070011;

    public static final int abc_alert_dialog_button_bar_height = 0x7f070012;

    public static final int abc_alert_dialog_button_dimen = 0x7f070013;

    public static final int abc_button_inset_horizontal_material = 0x7f070014;

    public static final int abc_button_inset_vertical_material = 0x7f070015;

    public static final int abc_button_padding_horizontal_material = 0x7f070016;

    public static final int abc_button_padding_vertical_material = 0x7f070017;

    public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;

    public static final int abc_config_prefDialogWidth = 0x7f070019;

    public static final int abc_control_corner_material = 0x7f07001a;

    public static final int abc_control_inset_material = 0x7f07001b;

    public static final int abc_control_padding_material = 0x7f07001c;

    public static final int abc_dialog_corner_radius_material = 0x7f07001d;

    public static final int abc_dialog_fixed_height_major = 0x7f07001e;

    public static final int abc_dialog_fixed_height_minor = 0x7f07001f;

    public static final int abc_dialog_fixed_width_major = 0x7f070020;

    public static final int abc_dialog_fixed_width_minor = 0x7f070021;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;

    public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;

    public static final int abc_dialog_min_width_major = 0x7f070024;

    public static final int abc_dialog_min_width_minor = 0x7f070025;

    public static final int abc_dialog_padding_material = 0x7f070026;

    public static final int abc_dialog_padding_top_material = 0x7f070027;

    public static final int abc_dialog_title_divider_material = 0x7f070028;

    public static final int abc_disabled_alpha_material_dark = 0x7f070029;

    public static final int abc_disabled_alpha_material_light = 0x7f07002a;

    public static final int abc_dropdownitem_icon_width = 0x7f07002b;

    public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;

    public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;

    public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;

    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;

    public static final int abc_edit_text_inset_top_material = 0x7f070030;

    public static final int abc_floating_window_z = 0x7f070031;

    public static final int abc_list_item_height_large_material = 0x7f070032;

    public static final int abc_list_item_height_material = 0x7f070033;

    public static final int abc_list_item_height_small_material = 0x7f070034;

    public static final int abc_list_item_padding_horizontal_material = 0x7f070035;

    public static final int abc_panel_menu_list_width = 0x7f070036;

    public static final int abc_progress_bar_height_material = 0x7f070037;

    public static final int abc_search_view_preferred_height = 0x7f070038;

    public static final int abc_search_view_preferred_width = 0x7f070039;

    public static final int abc_seekbar_track_background_height_material = 0x7f07003a;

    public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;

    public static final int abc_select_dialog_padding_start_material = 0x7f07003c;

    public static final int abc_switch_padding = 0x7f07003d;

    public static final int abc_text_size_body_1_material = 0x7f07003e;

    public static final int abc_text_size_body_2_material = 0x7f07003f;

    public static final int abc_text_size_button_material = 0x7f070040;

    public static final int abc_text_size_caption_material = 0x7f070041;

    public static final int abc_text_size_display_1_material = 0x7f070042;

    public static final int abc_text_size_display_2_material = 0x7f070043;

    public static final int abc_text_size_display_3_material = 0x7f070044;

    public static final int abc_text_size_display_4_material = 0x7f070045;

    public static final int abc_text_size_headline_material = 0x7f070046;

    public static final int abc_text_size_large_material = 0x7f070047;

    public static final int abc_text_size_medium_material = 0x7f070048;

    public static final int abc_text_size_menu_header_material = 0x7f070049;

    public static final int abc_text_size_menu_material = 0x7f07004a;

    public static final int abc_text_size_small_material = 0x7f07004b;

    public static final int abc_text_size_subhead_material = 0x7f07004c;

    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004d;

    public static final int abc_text_size_title_material = 0x7f07004e;

    /**
     * Last field of the opening run. The next field's value, 0x7f070072, is 0x23 (35) higher, so
     * none of the 34 values from 0x7f070050 through 0x7f070071 belongs to any field in this class.
     */
    public static final int abc_text_size_title_material_toolbar = 0x7f07004f;

    /**
     * From here on the values come singly or in short runs with gaps between them, yet they still
     * climb strictly. For example, this name sorts after every abc_ name because "ac" follows
     * "ab", and its value is likewise above all of theirs.
     */
    public static final int action_bar_size = 0x7f070072;

    /**
     * A lone value, 0x2a (42) above the one before it. The next field jumps a further 0xda (218).
     */
    public static final int appcompat_dialog_background_inset = 0x7f07009c;

    /**
     * Starts a run of three consecutive values, 0x7f070176 through 0x7f070178, one for each
     * cardview_ field.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070176;

    public static final int cardview_default_elevation = 0x7f070177;

    public static final int cardview_default_radius = 0x7f070178;

    /**
     * Starts a run of seven consecutive values, 0x7f07022b through 0x7f070231, that covers every
     * compat_ field down to compat_notification_large_icon_max_width.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07022b;

    public static final int compat_button_inset_vertical_material = 0x7f07022c;

    public static final int compat_button_padding_horizontal_material = 0x7f07022d;

    public static final int compat_button_padding_vertical_material = 0x7f07022e;

    public static final int compat_control_corner_material = 0x7f07022f;

    public static final int compat_notification_large_icon_max_height = 0x7f070230;

    public static final int compat_notification_large_icon_max_width = 0x7f070231;

    /**
     * A single value standing alone, 0x8b (139) above 0x7f070231. The next field starts again at
     * 0x7f0702c2, six values higher.
     */
    public static final int default_dimension = 0x7f0702bc;

    /**
     * Starts a run of 22 consecutive values, 0x7f0702c2 through 0x7f0702d7, ending at
     * design_fab_translation_z_pressed.
     */
    public static final int design_appbar_elevation = 0x7f0702c2;

    public static final int design_bottom_navigation_active_item_max_width = 0x7f0702c3;

    public static final int design_bottom_navigation_active_item_min_width = 0x7f0702c4;

    public static final int design_bottom_navigation_active_text_size = 0x7f0702c5;

    public static final int design_bottom_navigation_elevation = 0x7f0702c6;

    public static final int design_bottom_navigation_height = 0x7f0702c7;

    public static final int design_bottom_navigation_icon_size = 0x7f0702c8;

    public static final int design_bottom_navigation_item_max_width = 0x7f0702c9;

    public static final int design_bottom_navigation_item_min_width = 0x7f0702ca;

    public static final int design_bottom_navigation_margin = 0x7f0702cb;

    public static final int design_bottom_navigation_shadow_height = 0x7f0702cc;

    public static final int design_bottom_navigation_text_size = 0x7f0702cd;

    public static final int design_bottom_sheet_elevation = 0x7f0702ce;

    public static final int design_bottom_sheet_modal_elevation = 0x7f0702cf;

    public static final int design_bottom_sheet_peek_height_min = 0x7f0702d0;

    public static final int design_fab_border_width = 0x7f0702d1;

    public static final int design_fab_elevation = 0x7f0702d2;

    public static final int design_fab_image_size = 0x7f0702d3;

    public static final int design_fab_size_mini = 0x7f0702d4;

    public static final int design_fab_size_normal = 0x7f0702d5;

    public static final int design_fab_translation_z_hovered_focused = 0x7f0702d6;

    public static final int design_fab_translation_z_pressed = 0x7f0702d7;

    /**
     * After 0x7f0702d7 the twelve values 0x7f0702d8 through 0x7f0702e3 go unused here. Another run
     * of eight then begins, ending at 0x7f0702eb.
     */
    public static final int design_navigation_elevation = 0x7f0702e4;

    public static final int design_navigation_icon_padding = 0x7f0702e5;

    public static final int design_navigation_icon_size = 0x7f0702e6;

    public static final int design_navigation_item_horizontal_padding = 0x7f0702e7;

    public static final int design_navigation_item_icon_padding = 0x7f0702e8;

    public static final int design_navigation_max_width = 0x7f0702e9;

    public static final int design_navigation_padding_bottom = 0x7f0702ea;

    public static final int design_navigation_separator_vertical_padding = 0x7f0702eb;

    /**
     * Skips 0x7f0702ec and 0x7f0702ed, then starts a run of 16 consecutive values that ends at
     * 0x7f0702fd with design_textinput_caption_translate_y.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7f0702ee;

    public static final int design_snackbar_action_text_color_alpha = 0x7f0702ef;

    public static final int design_snackbar_background_corner_radius = 0x7f0702f0;

    public static final int design_snackbar_elevation = 0x7f0702f1;

    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0702f2;

    public static final int design_snackbar_max_width = 0x7f0702f3;

    public static final int design_snackbar_min_width = 0x7f0702f4;

    public static final int design_snackbar_padding_horizontal = 0x7f0702f5;

    public static final int design_snackbar_padding_vertical = 0x7f0702f6;

    public static final int design_snackbar_padding_vertical_2lines = 0x7f0702f7;

    public static final int design_snackbar_text_size = 0x7f0702f8;

    public static final int design_tab_max_width = 0x7f0702f9;

    public static final int design_tab_scrollable_min_width = 0x7f0702fa;

    public static final int design_tab_text_size = 0x7f0702fb;

    public static final int design_tab_text_size_2line = 0x7f0702fc;

    public static final int design_textinput_caption_translate_y = 0x7f0702fd;

    /**
     * This field's name differs from abc_disabled_alpha_material_dark only by its prefix, but its
     * value (0x7f070367) is far from that field's 0x7f070029. The two constants are unrelated
     * numbers, and code that reads one gets nothing of the other.
     */
    public static final int disabled_alpha_material_dark = 0x7f070367;

    public static final int disabled_alpha_material_light = 0x7f070368;

    /**
     * Starts a run of three, 0x7f07040e through 0x7f070410, one for each fastscroll_ field.
     */
    public static final int fastscroll_default_thickness = 0x7f07040e;

    public static final int fastscroll_margin = 0x7f07040f;

    public static final int fastscroll_minimum_range = 0x7f070410;

    /**
     * Starts a run of seven consecutive values, 0x7f070487 through 0x7f07048d. The run spans the
     * highlight_ and hint_ fields, whose names sort next to each other.
     */
    public static final int highlight_alpha_material_colored = 0x7f070487;

    public static final int highlight_alpha_material_dark = 0x7f070488;

    public static final int highlight_alpha_material_light = 0x7f070489;

    public static final int hint_alpha_material_dark = 0x7f07048a;

    public static final int hint_alpha_material_light = 0x7f07048b;

    public static final int hint_pressed_alpha_material_dark = 0x7f07048c;

    public static final int hint_pressed_alpha_material_light = 0x7f07048d;

    /**
     * Starts a run of three, 0x7f07060b through 0x7f07060d. The 0x17e (382) step up from
     * 0x7f07048d is one of the widest between neighbouring fields here.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07060b;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07060c;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07060d;

    /**
     * Starts a run of five values that ends at 0x7f070665. The nine values 0x7f070666 through
     * 0x7f07066e then go unused before the next field.
     */
    public static final int material_emphasis_disabled = 0x7f070661;

    public static final int material_emphasis_high_type = 0x7f070662;

    public static final int material_emphasis_medium = 0x7f070663;

    public static final int material_text_view_test_line_height = 0x7f070664;

    public static final int material_text_view_test_line_height_override = 0x7f070665;

    /**
     * Starts the longest unbroken run in the file: 163 consecutive values, 0x7f07066f through
     * 0x7f070711, ending at mtrl_transition_shared_axis_slide_distance. Every value inside it is
     * taken. A new name that sorts between two of these fields therefore has no free value that
     * would keep values rising with name order.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f07066f;

    public static final int mtrl_alert_dialog_background_inset_end = 0x7f070670;

    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070671;

    public static final int mtrl_alert_dialog_background_inset_top = 0x7f070672;

    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070673;

    public static final int mtrl_badge_horizontal_edge_offset = 0x7f070674;

    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070675;

    public static final int mtrl_badge_radius = 0x7f070676;

    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070677;

    public static final int mtrl_badge_text_size = 0x7f070678;

    public static final int mtrl_badge_with_text_radius = 0x7f070679;

    /**
     * Names are ordered by character code, not by case-insensitive spelling. This name precedes
     * mtrl_bottomappbar_fab_bottom_margin because "O" (code 79) comes before "_" (code 95), and
     * its value 0x7f07067a is likewise one below that field's 0x7f07067b.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f07067a;

    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f07067b;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07067c;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07067d;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07067e;

    public static final int mtrl_bottomappbar_height = 0x7f07067f;

    public static final int mtrl_btn_corner_radius = 0x7f070680;

    public static final int mtrl_btn_dialog_btn_min_width = 0x7f070681;

    public static final int mtrl_btn_disabled_elevation = 0x7f070682;

    public static final int mtrl_btn_disabled_z = 0x7f070683;

    public static final int mtrl_btn_elevation = 0x7f070684;

    public static final int mtrl_btn_focused_z = 0x7f070685;

    public static final int mtrl_btn_hovered_z = 0x7f070686;

    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070687;

    public static final int mtrl_btn_icon_padding = 0x7f070688;

    public static final int mtrl_btn_inset = 0x7f070689;

    public static final int mtrl_btn_letter_spacing = 0x7f07068a;

    public static final int mtrl_btn_padding_bottom = 0x7f07068b;

    public static final int mtrl_btn_padding_left = 0x7f07068c;

    public static final int mtrl_btn_padding_right = 0x7f07068d;

    public static final int mtrl_btn_padding_top = 0x7f07068e;

    public static final int mtrl_btn_pressed_z = 0x7f07068f;

    public static final int mtrl_btn_stroke_size = 0x7f070690;

    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070691;

    public static final int mtrl_btn_text_btn_padding_left = 0x7f070692;

    public static final int mtrl_btn_text_btn_padding_right = 0x7f070693;

    public static final int mtrl_btn_text_size = 0x7f070694;

    /**
     * Each field here is a constant variable, so any of them can serve as a case label in a
     * switch. Because no two fields share a value, all 344 could sit in one switch without a
     * duplicate-label compile error.
     */
    public static final int mtrl_btn_z = 0x7f070695;

    public static final int mtrl_calendar_action_height = 0x7f070696;

    public static final int mtrl_calendar_action_padding = 0x7f070697;

    public static final int mtrl_calendar_bottom_padding = 0x7f070698;

    public static final int mtrl_calendar_content_padding = 0x7f070699;

    public static final int mtrl_calendar_day_corner = 0x7f07069a;

    public static final int mtrl_calendar_day_height = 0x7f07069b;

    public static final int mtrl_calendar_day_horizontal_padding = 0x7f07069c;

    public static final int mtrl_calendar_day_today_stroke = 0x7f07069d;

    public static final int mtrl_calendar_day_vertical_padding = 0x7f07069e;

    public static final int mtrl_calendar_day_width = 0x7f07069f;

    public static final int mtrl_calendar_days_of_week_height = 0x7f0706a0;

    public static final int mtrl_calendar_dialog_background_inset = 0x7f0706a1;

    public static final int mtrl_calendar_header_content_padding = 0x7f0706a2;

    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0706a3;

    public static final int mtrl_calendar_header_divider_thickness = 0x7f0706a4;

    public static final int mtrl_calendar_header_height = 0x7f0706a5;

    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0706a6;

    public static final int mtrl_calendar_header_selection_line_height = 0x7f0706a7;

    public static final int mtrl_calendar_header_text_padding = 0x7f0706a8;

    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0706a9;

    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0706aa;

    public static final int mtrl_calendar_landscape_header_width = 0x7f0706ab;

    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0706ac;

    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0706ad;

    public static final int mtrl_calendar_month_vertical_padding = 0x7f0706ae;

    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0706af;

    public static final int mtrl_calendar_navigation_height = 0x7f0706b0;

    public static final int mtrl_calendar_navigation_top_padding = 0x7f0706b1;

    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0706b2;

    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0706b3;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0706b4;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0706b5;

    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0706b6;

    public static final int mtrl_calendar_text_input_padding_top = 0x7f0706b7;

    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0706b8;

    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0706b9;

    public static final int mtrl_calendar_year_corner = 0x7f0706ba;

    public static final int mtrl_calendar_year_height = 0x7f0706bb;

    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0706bc;

    public static final int mtrl_calendar_year_vertical_padding = 0x7f0706bd;

    public static final int mtrl_calendar_year_width = 0x7f0706be;

    /**
     * The run that began at 0x7f07066f continues through this point unbroken. This field's value,
     * 0x7f0706bf, is exactly 0x50 (80) above mtrl_alert_dialog_background_inset_bottom's, matching
     * the 80 fields declared between them counting this one.
     */
    public static final int mtrl_card_checked_icon_margin = 0x7f0706bf;

    public static final int mtrl_card_checked_icon_size = 0x7f0706c0;

    public static final int mtrl_card_corner_radius = 0x7f0706c1;

    public static final int mtrl_card_dragged_z = 0x7f0706c2;

    public static final int mtrl_card_elevation = 0x7f0706c3;

    public static final int mtrl_card_spacing = 0x7f0706c4;

    public static final int mtrl_chip_pressed_translation_z = 0x7f0706c5;

    public static final int mtrl_chip_text_size = 0x7f0706c6;

    public static final int mtrl_edittext_rectangle_top_offset = 0x7f0706c7;

    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0706c8;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0706c9;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0706ca;

    public static final int mtrl_extended_fab_bottom_padding = 0x7f0706cb;

    public static final int mtrl_extended_fab_corner_radius = 0x7f0706cc;

    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0706cd;

    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0706ce;

    public static final int mtrl_extended_fab_elevation = 0x7f0706cf;

    public static final int mtrl_extended_fab_end_padding = 0x7f0706d0;

    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0706d1;

    public static final int mtrl_extended_fab_icon_size = 0x7f0706d2;

    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0706d3;

    public static final int mtrl_extended_fab_min_height = 0x7f0706d4;

    public static final int mtrl_extended_fab_min_width = 0x7f0706d5;

    public static final int mtrl_extended_fab_start_padding = 0x7f0706d6;

    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0706d7;

    public static final int mtrl_extended_fab_top_padding = 0x7f0706d8;

    public static final int mtrl_extended_fab_translation_z_base = 0x7f0706d9;

    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0706da;

    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0706db;

    public static final int mtrl_fab_elevation = 0x7f0706dc;

    public static final int mtrl_fab_min_touch_target = 0x7f0706dd;

    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0706de;

    public static final int mtrl_fab_translation_z_pressed = 0x7f0706df;

    /**
     * javac copies 0x7f0706e0 straight into each class that reads this field, as it does for every
     * field here. Editing the literal therefore leaves already compiled callers holding the old
     * number until they are recompiled. Renaming or removing a field shows up in callers only at
     * their next compile.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f0706e0;

    public static final int mtrl_high_ripple_focused_alpha = 0x7f0706e1;

    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0706e2;

    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0706e3;

    public static final int mtrl_large_touch_target = 0x7f0706e4;

    public static final int mtrl_low_ripple_default_alpha = 0x7f0706e5;

    public static final int mtrl_low_ripple_focused_alpha = 0x7f0706e6;

    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0706e7;

    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0706e8;

    public static final int mtrl_min_touch_target_size = 0x7f0706e9;

    public static final int mtrl_navigation_elevation = 0x7f0706ea;

    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0706eb;

    public static final int mtrl_navigation_item_icon_padding = 0x7f0706ec;

    public static final int mtrl_navigation_item_icon_size = 0x7f0706ed;

    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0706ee;

    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0706ef;

    public static final int mtrl_shape_corner_size_large_component = 0x7f0706f0;

    public static final int mtrl_shape_corner_size_medium_component = 0x7f0706f1;

    public static final int mtrl_shape_corner_size_small_component = 0x7f0706f2;

    public static final int mtrl_slider_halo_radius = 0x7f0706f3;

    public static final int mtrl_slider_label_padding = 0x7f0706f4;

    public static final int mtrl_slider_label_radius = 0x7f0706f5;

    public static final int mtrl_slider_label_square_side = 0x7f0706f6;

    public static final int mtrl_slider_thumb_elevation = 0x7f0706f7;

    public static final int mtrl_slider_thumb_radius = 0x7f0706f8;

    public static final int mtrl_slider_track_height = 0x7f0706f9;

    public static final int mtrl_slider_track_side_padding = 0x7f0706fa;

    public static final int mtrl_slider_track_top = 0x7f0706fb;

    public static final int mtrl_slider_widget_height = 0x7f0706fc;

    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0706fd;

    public static final int mtrl_snackbar_background_corner_radius = 0x7f0706fe;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0706ff;

    public static final int mtrl_snackbar_margin = 0x7f070700;

    public static final int mtrl_switch_thumb_elevation = 0x7f070701;

    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070702;

    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070703;

    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070704;

    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070705;

    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070706;

    public static final int mtrl_textinput_counter_margin_start = 0x7f070707;

    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070708;

    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070709;

    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07070a;

    public static final int mtrl_toolbar_default_height = 0x7f07070b;

    public static final int mtrl_tooltip_arrowSize = 0x7f07070c;

    public static final int mtrl_tooltip_cornerSize = 0x7f07070d;

    public static final int mtrl_tooltip_minHeight = 0x7f07070e;

    public static final int mtrl_tooltip_minWidth = 0x7f07070f;

    public static final int mtrl_tooltip_padding = 0x7f070710;

    /**
     * Ends the 163-value run at 0x7f070711. The next field's value, 0x7f070737, is 0x26 (38)
     * higher.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070711;

    /**
     * Starts a run of four, 0x7f070737 through 0x7f07073a. The eight values 0x7f07073b through
     * 0x7f070742 that follow go unused here.
     */
    public static final int notification_action_icon_size = 0x7f070737;

    public static final int notification_action_text_size = 0x7f070738;

    public static final int notification_big_circle_margin = 0x7f070739;

    public static final int notification_content_margin_start = 0x7f07073a;

    /**
     * A single value, 0x7f070743. The next field skips 0x7f070744, so
     * notification_large_icon_height and notification_large_icon_width are two apart, not
     * adjacent.
     */
    public static final int notification_large_icon_height = 0x7f070743;

    /**
     * Starts a run of ten consecutive values, 0x7f070745 through 0x7f07074e, ending at
     * notification_top_pad_large_text.
     */
    public static final int notification_large_icon_width = 0x7f070745;

    public static final int notification_main_column_padding_top = 0x7f070746;

    public static final int notification_media_narrow_margin = 0x7f070747;

    public static final int notification_right_icon_size = 0x7f070748;

    public static final int notification_right_side_padding_top = 0x7f070749;

    public static final int notification_small_icon_background_padding = 0x7f07074a;

    public static final int notification_small_icon_size_as_large = 0x7f07074b;

    public static final int notification_subtext_size = 0x7f07074c;

    public static final int notification_top_pad = 0x7f07074d;

    public static final int notification_top_pad_large_text = 0x7f07074e;

    /**
     * Its value, 0x7f0708ff, sits 0x1b1 (433) above 0x7f07074e. Checked pair by pair, that is the
     * widest step between any two neighbouring fields in the file.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f0708ff;

    /**
     * Sits 8 above 0x7f0708ff. The next field skips 0x7f070908, so this value stands alone.
     */
    public static final int tooltip_corner_radius = 0x7f070907;

    /**
     * Starts the final run of seven consecutive values, 0x7f070909 through 0x7f07090f, covering
     * the remaining tooltip_ fields.
     */
    public static final int tooltip_horizontal_padding = 0x7f070909;

    public static final int tooltip_margin = 0x7f07090a;

    public static final int tooltip_precise_anchor_extra_offset = 0x7f07090b;

    public static final int tooltip_precise_anchor_threshold = 0x7f07090c;

    public static final int tooltip_vertical_padding = 0x7f07090d;

    public static final int tooltip_y_offset_non_touch = 0x7f07090e;

    /**
     * Largest value in the table: 0x7f07090f, or 2131167503 in decimal. It is 0x90d (2317) above
     * the smallest, so the fields span 2318 possible values, of which these 344 fields name only a
     * part.
     */
    public static final int tooltip_y_offset_touch = 0x7f07090f;

}
