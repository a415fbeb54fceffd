/*
 * Holds named int values as public static final fields, with no methods and no instance state, so
 * callers read them as DimenRes.name. Most fields get their value in the declaration, which makes
 * them compile-time constants that the Java compiler copies into every class that reads them. The
 * rest are blank finals that the static initializer at the end fills in. Reading one of those at
 * run time triggers initialization of this class and fetches the current value, while reading a
 * constant does neither. So a changed inline value reaches callers only once they are recompiled,
 * but a changed static-block value is seen without recompiling them.
 */
package app.res2;

/**
 * Declared final and given only static members, so nothing extends it and nothing needs an
 * instance of it; fields are reached through the class name alone.
 */
public final class DimenRes {
    /**
     * An inline literal on a static final int makes the field a constant variable, so it can be
     * used as a switch case label or in other constant expressions. Code that reads it never loads
     * this class.
     */
    public static final int abc_action_bar_default_padding_end_material = 2131165189;

    public static final int abc_action_bar_default_padding_start_material = 2131165190;

    public static final int abc_action_bar_elevation_material = 2131165191;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165192;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165193;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165194;

    /**
     * The values run 2131165194 for the field above and 2131165197 here. The numbers between them,
     * 2131165195 and 2131165196, belong to the blank finals assigned in the static block, so the
     * full sequence is only visible by reading both places.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;

    public static final int abc_action_button_min_height_material = 2131165199;

    public static final int abc_action_button_min_width_material = 2131165200;

    public static final int abc_action_button_min_width_overflow_material = 2131165201;

    public static final int abc_alert_dialog_button_bar_height = 2131165202;

    public static final int abc_alert_dialog_button_dimen = 2131165203;

    public static final int abc_button_inset_horizontal_material = 2131165204;

    public static final int abc_button_inset_vertical_material = 2131165205;

    public static final int abc_button_padding_horizontal_material = 2131165206;

    public static final int abc_button_padding_vertical_material = 2131165207;

    /**
     * The gap before this value, 2131165208 and 2131165209, is held by
     * abc_cascading_menus_min_smallest_width and abc_config_prefDialogWidth in the static block.
     */
    public static final int abc_control_corner_material = 2131165210;

    public static final int abc_control_inset_material = 2131165211;

    public static final int abc_control_padding_material = 2131165212;

    public static final int abc_dialog_corner_radius_material = 2131165213;

    public static final int abc_dialog_fixed_height_major = 2131165214;

    public static final int abc_dialog_fixed_height_minor = 2131165215;

    public static final int abc_dialog_fixed_width_major = 2131165216;

    public static final int abc_dialog_fixed_width_minor = 2131165217;

    /** Bottom padding for the list in an alert dialog with no buttons
 */
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;

    /** Padding for the list in an alert dialog with no title
 */
    public static final int abc_dialog_list_padding_top_no_title = 2131165219;

    public static final int abc_dialog_min_width_major = 2131165220;

    public static final int abc_dialog_min_width_minor = 2131165221;

    public static final int abc_dialog_padding_material = 2131165222;

    public static final int abc_dialog_padding_top_material = 2131165223;

    public static final int abc_dialog_title_divider_material = 2131165224;

    public static final int abc_disabled_alpha_material_dark = 2131165225;

    public static final int abc_disabled_alpha_material_light = 2131165226;

    /**
     * The numbers 2131165227 and 2131165228, between abc_disabled_alpha_material_light and this
     * field, go to the two abc_dropdownitem blank finals, whose names differ from this field's
     * name only by the end word.
     */
    public static final int abc_dropdownitem_text_padding_right = 2131165229;

    public static final int abc_edit_text_inset_bottom_material = 2131165230;

    public static final int abc_edit_text_inset_horizontal_material = 2131165231;

    public static final int abc_edit_text_inset_top_material = 2131165232;

    public static final int abc_floating_window_z = 2131165233;

    public static final int abc_list_item_height_large_material = 2131165234;

    public static final int abc_list_item_height_material = 2131165235;

    public static final int abc_list_item_height_small_material = 2131165236;

    public static final int abc_list_item_padding_horizontal_material = 2131165237;

    public static final int abc_panel_menu_list_width = 2131165238;

    public static final int abc_progress_bar_height_material = 2131165239;

    /**
     * The numbers 2131165240 and 2131165241, between the field above and this one, are the two
     * abc_search_view blank finals.
     */
    public static final int abc_seekbar_track_background_height_material = 2131165242;

    public static final int abc_seekbar_track_progress_height_material = 2131165243;

    public static final int abc_select_dialog_padding_start_material = 2131165244;

    public static final int abc_switch_padding = 2131165245;

    public static final int abc_text_size_body_1_material = 2131165246;

    public static final int abc_text_size_body_2_material = 2131165247;

    public static final int abc_text_size_button_material = 2131165248;

    public static final int abc_text_size_caption_material = 2131165249;

    public static final int abc_text_size_display_1_material = 2131165250;

    public static final int abc_text_size_display_2_material = 2131165251;

    public static final int abc_text_size_display_3_material = 2131165252;

    public static final int abc_text_size_display_4_material = 2131165253;

    public static final int abc_text_size_headline_material = 2131165254;

    public static final int abc_text_size_large_material = 2131165255;

    public static final int abc_text_size_medium_material = 2131165256;

    public static final int abc_text_size_menu_header_material = 2131165257;

    public static final int abc_text_size_menu_material = 2131165258;

    public static final int abc_text_size_small_material = 2131165259;

    public static final int abc_text_size_subhead_material = 2131165260;

    /** Text size for subtitle in toolbar
 */
    public static final int abc_text_size_subtitle_material_toolbar = 2131165261;

    public static final int abc_text_size_title_material = 2131165262;

    /** Text size for title in toolbar
 */
    public static final int abc_text_size_title_material_toolbar = 2131165263;

    /**
     * These three are declared after the toolbar entries, yet their values, 2131165186 to
     * 2131165188, are lower than every abc_ value above. Where a field appears in the file has no
     * bearing on its value.
     */
    public static final int abc_action_bar_content_inset_material = 2131165186;

    public static final int abc_action_bar_content_inset_with_nav = 2131165187;

    public static final int abc_action_bar_default_height_material = 2131165188;

    /**
     * A blank final: it has no initializer here, so Java requires the static block to assign it
     * exactly once. Dropping or repeating that assignment is a compile error. Unlike the inline
     * fields, it cannot serve as a switch case label.
     */
    public static final int abc_action_bar_stacked_max_height;

    public static final int abc_action_bar_stacked_tab_max_width;

    public static final int abc_cascading_menus_min_smallest_width;

    public static final int abc_config_prefDialogWidth;

    public static final int abc_dropdownitem_icon_width;

    public static final int abc_dropdownitem_text_padding_left;

    public static final int abc_search_view_preferred_height;

    public static final int abc_search_view_preferred_width;

    /**
     * Separate from abc_disabled_alpha_material_dark, which holds 2131165225, while this one holds
     * 2131166055. The names differ only by the prefix, so picking the wrong one still compiles and
     * yields the other value.
     */
    public static final int disabled_alpha_material_dark = 2131166055;

    public static final int disabled_alpha_material_light = 2131166056;

    public static final int highlight_alpha_material_colored = 2131166343;

    public static final int highlight_alpha_material_dark = 2131166344;

    public static final int highlight_alpha_material_light = 2131166345;

    public static final int hint_alpha_material_dark = 2131166346;

    public static final int hint_alpha_material_light = 2131166347;

    public static final int hint_pressed_alpha_material_dark = 2131166348;

    public static final int hint_pressed_alpha_material_light = 2131166349;

    /**
     * These compat_ fields mirror abc_button_inset and abc_button_padding by name but hold their
     * own values, for example 2131165739 here against 2131165204 for
     * abc_button_inset_horizontal_material.
     */
    public static final int compat_button_inset_horizontal_material = 2131165739;

    public static final int compat_button_inset_vertical_material = 2131165740;

    public static final int compat_button_padding_horizontal_material = 2131165741;

    public static final int compat_button_padding_vertical_material = 2131165742;

    public static final int compat_control_corner_material = 2131165743;

    public static final int compat_notification_large_icon_max_height = 2131165744;

    public static final int compat_notification_large_icon_max_width = 2131165745;

    public static final int notification_action_icon_size = 2131167031;

    public static final int notification_action_text_size = 2131167032;

    public static final int notification_big_circle_margin = 2131167033;

    public static final int notification_content_margin_start = 2131167034;

    public static final int notification_large_icon_height = 2131167043;

    public static final int notification_large_icon_width = 2131167045;

    public static final int notification_main_column_padding_top = 2131167046;

    public static final int notification_media_narrow_margin = 2131167047;

    public static final int notification_right_icon_size = 2131167048;

    public static final int notification_right_side_padding_top = 2131167049;

    public static final int notification_small_icon_background_padding = 2131167050;

    public static final int notification_small_icon_size_as_large = 2131167051;

    public static final int notification_subtext_size = 2131167052;

    public static final int notification_top_pad = 2131167053;

    public static final int notification_top_pad_large_text = 2131167054;

    public static final int tooltip_corner_radius = 2131167495;

    public static final int tooltip_horizontal_padding = 2131167497;

    public static final int tooltip_margin = 2131167498;

    /**
     * The tooltip entries mix inline constants and blank finals. Their values 2131167499,
     * 2131167500, 2131167502 and 2131167503 are set in the static block around the inline
     * 2131167498 and 2131167501.
     */
    public static final int tooltip_precise_anchor_extra_offset;

    public static final int tooltip_precise_anchor_threshold;

    public static final int tooltip_vertical_padding = 2131167501;

    public static final int tooltip_y_offset_non_touch;

    public static final int tooltip_y_offset_touch;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // The assignments are plain literals that depend on nothing else, so their order here does
        // not matter. Each runs once, when the class is first initialized.
        abc_action_bar_stacked_max_height = 2131165195;
        abc_action_bar_stacked_tab_max_width = 2131165196;
        abc_cascading_menus_min_smallest_width = 2131165208;
        abc_config_prefDialogWidth = 2131165209;
        abc_dropdownitem_icon_width = 2131165227;
        abc_dropdownitem_text_padding_left = 2131165228;
        abc_search_view_preferred_height = 2131165240;
        abc_search_view_preferred_width = 2131165241;
        // These complete the tooltip run that the inline fields leave open. Any new blank final
        // declared above needs a matching line in this block.
        tooltip_precise_anchor_extra_offset = 2131167499;
        tooltip_precise_anchor_threshold = 2131167500;
        tooltip_y_offset_non_touch = 2131167502;
        tooltip_y_offset_touch = 2131167503;
    }
}
