/*
 * Gathers dimension resource ids from the infra R class into static int fields.
 * Config.getDimension reads each one's size in pixels, and Config.getResourceMap(DimenIds.class)
 * maps every id back to its field name.
 */
package app.resources;

import com.evdedex.infra.R;

/**
 * The dimension resources of the library's bubbles and structured content, from the app's R.
 */
public final class DimenIds {
    /**
     * Each field holds only the resource id; the size itself comes from the app's resources at
     * read time, so it follows the current configuration.
     */
    public static final int agent_bubble_link_preview_background_stroke_width = R.dimen.agent_bubble_link_preview_background_stroke_width;
    public static final int agent_bubble_stroke_width = R.dimen.agent_bubble_stroke_width;
    public static final int brand_bubble_stroke_width = R.dimen.brand_bubble_stroke_width;
    public static final int regular_text_size = R.dimen.regular_text_size;
    public static final int structured_content_border_width = R.dimen.structured_content_border_width;
    public static final int structured_content_bottom_left_radius = R.dimen.structured_content_bottom_left_radius;
    public static final int structured_content_bottom_right_radius = R.dimen.structured_content_bottom_right_radius;
    public static final int structured_content_top_left_radius = R.dimen.structured_content_top_left_radius;
    public static final int structured_content_top_right_radius = R.dimen.structured_content_top_right_radius;
    public static final int structured_content_width_percent = R.dimen.structured_content_width_percent;
    public static final int xxxlarge_text_size = R.dimen.xxxlarge_text_size;
    public static final int xxxxlarge_text_size = R.dimen.xxxxlarge_text_size;
}
