/*
 * Gathers view ids from the infra R class into static int fields, one per view that the screens
 * find by id. Because they are static ints, Config.getResourceMap(ViewIds.class) maps them back to
 * their field names.
 */
package app.resources;

import com.evdedex.infra.R;

/**
 * The view ids the library's screens look up, from the app's R.
 */
public final class ViewIds {
    /**
     * Each value is an id to look a view up with, not a view, so a lookup in a layout that lacks
     * that view finds nothing.
     */
    public static final int image_element = R.id.image_element;
    public static final int lpmessaging_ui_off_hours_view = R.id.lpmessaging_ui_off_hours_view;
    public static final int lpui_agent_bubbleAvatar = R.id.lpui_agent_bubbleAvatar;
    public static final int lpui_agent_is_typing_animated_indicator = R.id.lpui_agent_is_typing_animated_indicator;
    public static final int lpui_agent_structured_content_container = R.id.lpui_agent_structured_content_container;
    public static final int lpui_brand_bubbleAvatar = R.id.lpui_brand_bubbleAvatar;
    public static final int lpui_image_message_view = R.id.lpui_image_message_view;
    public static final int lpui_message_description = R.id.lpui_message_description;
    public static final int lpui_message_image = R.id.lpui_message_image;
    public static final int lpui_message_progress_bar_general = R.id.lpui_message_progress_bar_general;
    public static final int lpui_message_site_name = R.id.lpui_message_site_name;
    public static final int lpui_recycler_view = R.id.lpui_recycler_view;
    public static final int lpui_structure_content_frame = R.id.lpui_structure_content_frame;
    public static final int lpui_title_message = R.id.lpui_title_message;
    public static final int map_view_element = R.id.map_view_element;
}
