/*
 * Holds named int values as public static final fields, with no methods and no instance state,
 * read by callers as DrawableRes.name. Fields with an inline literal are compile-time constants
 * that the Java compiler copies into every class that reads them. The others are blank finals
 * declared without a value and set once by the static initializer at the bottom, so a read of
 * those triggers class initialization and fetches the value at run time. Several blank finals are
 * declared among the inline fields, but all of their values are still assigned in that single
 * static block. A maintainer changing a value should check both places.
 */
package app.res2;

/**
 * Final and holding only static members, so callers never subclass it or create an instance. Every
 * value comes from the class name.
 */
public final class DrawableRes {
    /**
     * Being a constant variable, this value is copied into referencing classes when they compile.
     * A changed number reaches them only after they are recompiled too.
     */
    public static final int abc_action_bar_item_background_material = 2131230741;

    /**
     * Declared here, apart from the other blank finals. Its value, 2131230770, is set in the
     * static block between the abc_ic_menu_cut and abc_ic_menu_selectall assignments.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_vector_test = 2131230826;

    public static final int notification_action_background = 2131231789;

    public static final int notification_bg = 2131231790;

    public static final int notification_bg_low = 2131231791;

    public static final int notification_bg_low_normal = 2131231792;

    public static final int notification_bg_low_pressed = 2131231793;

    public static final int notification_bg_normal = 2131231794;

    public static final int notification_bg_normal_pressed = 2131231795;

    public static final int notification_icon_background = 2131231797;

    public static final int notification_template_icon_bg = 2131231798;

    public static final int notification_template_icon_low_bg = 2131231799;

    public static final int notification_tile_bg = 2131231800;

    public static final int notify_panel_notification_icon_bg = 2131231801;

    public static final int tooltip_frame_dark = 2131231955;

    public static final int tooltip_frame_light = 2131231956;

    /**
     * These two hold consecutive values, 2131230745 and 2131230746. They sit just after
     * abc_btn_check_material and abc_btn_check_material_anim, whose 2131230743 and 2131230744 come
     * from the static block.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230745;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230746;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230751;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230752;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230753;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230754;

    /**
     * The number 2131230758 falls between abc_cab_background_top_mtrl_alpha, at 2131230757, and
     * abc_dialog_material_background, at 2131230759, both blank finals. Inline and static-block
     * values form one interleaved sequence.
     */
    public static final int abc_control_background_material = 2131230758;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230762;

    public static final int abc_ic_clear_material = 2131230763;

    public static final int abc_ic_go_search_api_material = 2131230765;

    public static final int abc_ic_menu_overflow_material = 2131230769;

    public static final int abc_ic_search_api_material = 2131230773;

    public static final int abc_ic_star_black_16dp = 2131230774;

    public static final int abc_ic_star_black_36dp = 2131230775;

    public static final int abc_ic_star_black_48dp = 2131230776;

    public static final int abc_ic_star_half_black_16dp = 2131230777;

    public static final int abc_ic_star_half_black_36dp = 2131230778;

    public static final int abc_ic_star_half_black_48dp = 2131230779;

    public static final int abc_ic_voice_search_api_material = 2131230780;

    public static final int abc_item_background_holo_dark = 2131230781;

    public static final int abc_item_background_holo_light = 2131230782;

    public static final int abc_list_divider_material = 2131230783;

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

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230800;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230801;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230802;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230803;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230804;

    /**
     * The value 2131230813 sits right before the run 2131230814 to 2131230825 that the static
     * block assigns to the blank finals below. The next inline value, abc_vector_test at
     * 2131230826, follows that run.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230813;

    /**
     * The first group of blank finals. Java requires each one to be assigned exactly once in the
     * static initializer, so declaring one here without an assignment, or assigning it twice,
     * fails to compile.
     */
    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Unlike the abc_ entries, this group has no prefix. It holds the consecutive values
     * 2131230873 to 2131230880 in the order declared, alternating steady-state names with
     * _animation names.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230873;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230874;

    public static final int btn_checkbox_unchecked_mtrl = 2131230875;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230876;

    public static final int btn_radio_off_mtrl = 2131230877;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230878;

    public static final int btn_radio_on_mtrl = 2131230879;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230880;

    /**
     * The second group of blank finals, with no values here. Like the first group, these cannot be
     * used as switch case labels because they are not constant expressions.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // The assignments are laid out in ascending numeric order, beginning with 2131230740, one
        // below abc_action_bar_item_background_material at 2131230741. They are plain literals, so
        // reordering them changes nothing.
        abc_ab_share_pack_mtrl_alpha = 2131230740;
        abc_btn_borderless_material = 2131230742;
        abc_btn_check_material = 2131230743;
        abc_btn_check_material_anim = 2131230744;
        abc_btn_colored_material = 2131230747;
        abc_btn_default_mtrl_shape = 2131230748;
        abc_btn_radio_material = 2131230749;
        abc_btn_radio_material_anim = 2131230750;
        abc_cab_background_internal_bg = 2131230755;
        abc_cab_background_top_material = 2131230756;
        abc_cab_background_top_mtrl_alpha = 2131230757;
        abc_dialog_material_background = 2131230759;
        abc_edit_text_material = 2131230760;
        abc_ic_ab_back_material = 2131230761;
        abc_ic_commit_search_api_mtrl_alpha = 2131230764;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230766;
        abc_ic_menu_cut_mtrl_alpha = 2131230767;
        // This sets the field declared near the top of the class. Moving its declaration does not
        // move this assignment, which must stay in this block.
        abc_ic_menu_paste_mtrl_am_alpha = 2131230770;
        abc_ic_menu_selectall_mtrl_alpha = 2131230771;
        abc_ic_menu_share_mtrl_alpha = 2131230772;
        abc_list_divider_mtrl_alpha = 2131230784;
        abc_menu_hardkey_panel_mtrl_mult = 2131230795;
        abc_popup_background_mtrl_mult = 2131230796;
        abc_ratingbar_indicator_material = 2131230797;
        abc_ratingbar_material = 2131230798;
        abc_ratingbar_small_material = 2131230799;
        abc_seekbar_thumb_material = 2131230805;
        abc_seekbar_tick_mark_material = 2131230806;
        abc_seekbar_track_material = 2131230807;
        abc_spinner_mtrl_am_alpha = 2131230808;
        abc_spinner_textfield_background_material = 2131230809;
        abc_switch_thumb_material = 2131230810;
        abc_switch_track_mtrl_alpha = 2131230811;
        abc_tab_indicator_material = 2131230812;
        // These give the first group of blank finals their values, 2131230814 to 2131230825 in
        // declaration order. That fills the span between abc_tab_indicator_mtrl_alpha and
        // abc_vector_test.
        abc_text_cursor_material = 2131230814;
        abc_text_select_handle_left_mtrl_dark = 2131230815;
        abc_text_select_handle_left_mtrl_light = 2131230816;
        abc_text_select_handle_middle_mtrl_dark = 2131230817;
        abc_text_select_handle_middle_mtrl_light = 2131230818;
        abc_text_select_handle_right_mtrl_dark = 2131230819;
        abc_text_select_handle_right_mtrl_light = 2131230820;
        abc_textfield_activated_mtrl_alpha = 2131230821;
        abc_textfield_default_mtrl_alpha = 2131230822;
        abc_textfield_search_activated_mtrl_alpha = 2131230823;
        abc_textfield_search_default_mtrl_alpha = 2131230824;
        abc_textfield_search_material = 2131230825;
    }
}
