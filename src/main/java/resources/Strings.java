package resources;

import com.evdedex.infra.R;

/**
 * The strings of the messages list, from the app's R.
 */
public class Strings {
    public static final int lp_still_loading_message = R.string.lp_still_loading_message;
}
