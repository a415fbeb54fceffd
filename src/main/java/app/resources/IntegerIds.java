package app.resources;

import com.evdedex.infra.R;

/**
 * The integer resources of the library, from the app's R.
 */
public final class IntegerIds {
    public static final int snachbar_duration_for_accessibility = R.integer.snachbar_duration_for_accessibility;
    public static final int structured_content_map_zoom = R.integer.structured_content_map_zoom;
    public static final int ttr_duration = R.integer.ttr_duration;
}
