package resources;

import com.evdedex.infra.R;

/**
 * The plural strings of the messages list, from the app's R.
 */
public class Plurals {
    public static final int lp_unread_message = R.plurals.lp_unread_message;
}
