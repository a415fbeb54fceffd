package settings;

import com.evdedex.infra.R;

/**
 * The library's integer settings: the ids of the host app's resources that hold them.
 */
public final class ConfigKeys {
    public static final int sendingMessageTimeoutInMinutes = R.integer.sendingMessageTimeoutInMinutes;
    public static final int csatSurveyExpirationInMinutes = R.integer.csatSurveyExpirationInMinutes;
}
