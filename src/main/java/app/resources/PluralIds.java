package app.resources;

import com.evdedex.infra.R;

/**
 * The plural strings of the time-to-response message, from the app's R.
 */
public final class PluralIds {
    public static final int lp_ttr_message_days = R.plurals.lp_ttr_message_days;
    public static final int lp_ttr_message_hours = R.plurals.lp_ttr_message_hours;
    public static final int lp_ttr_message_minutes = R.plurals.lp_ttr_message_minutes;
}
