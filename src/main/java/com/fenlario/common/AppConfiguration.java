package com.fenlario.common;

import android.content.Context;

import com.fenlario.common.util.SharedPrefsUtils;

@SuppressWarnings("SpellCheckingInspection")
public final class AppConfiguration {

    /**
     * Preference key that isOnBoardingOnDebugEnable reads from the preferences returned by
     * SharedPrefsUtils.
     */
    public static final String SHOW_ONBOARDING_ON_DEBUGGING = "show_onboarding_on_debug";

    /**
     * Returns false for a null context. For any other context the stored flag is read but its
     * value is not used, so the result is false for every input.
     */
    public static boolean isOnBoardingOnDebugEnable(Context context) {
        if (context == null) {
            return false;
        }
        SharedPrefsUtils.getHwSharedPreferences(context, Context.MODE_PRIVATE)
                .getBoolean(SHOW_ONBOARDING_ON_DEBUGGING, false);
        return false;
    }

    /**
     * These strings are the names under which values are persisted. Changing one leaves anything
     * saved under the old name unreadable.
     */
    public static final String HFC_STATUS = "hfcStatus";
    public static final String EXPRESS_CUSTOMER_STATUS = "expressCustomerStatus";
    public static final String OAUTH_TOKEN = "oAuthToken";
    public static final String OAUTH_DATE = "oAuthDate";
    public static final String CUSTOMER_ID = "customerID";
    public static final String CUSTOMER_FIRST_NAME = "customerFirstName";
    public static final String CUSTOMER_LAST_NAME = "customerLastName";
    public static final String CUSTOMER_EMAIL = "customerEmail";
    public static final String FENLARIO_ENVIRONMENT_DEBUG = "fenlarioEnvironmentDebug";

    // CCPA "do not sell" flag
    public static final String CCPA_DNS_FLAG_KEY = "ccpaDNSflag";
    public static final String CCPA_DNS_FLAG_TIMESTAMP_KEY = "ccpaDNSTimestamp";

    // Preference key used to store whether the app has launched for the first time
    public static final String IS_FIRST_TIME_USER_PREF_KEY = "isFirstTimeLaunch";
	// Preference key used to store whether the app has launched previously in order to also
	// differentiate app update from first launch
	public static final String HAS_ALREADY_LAUNCHED_PREF_KEY = "hasAlreadyLaunched";
    public static final String HAS_CHOSEN_FORCE_UPDATE_LATER = "hasChosenForceUpdateLater";

    // Preference key for the stored marketing parameters
    public static final String MARKETING_PARAMETERS_KEY = "marketingParametersKey";
    public static final String LAST_SOFT_UPDATE_VERSION_THRESHOLD_KEY = "lastSoftUpdateVersionThresholdKey";

    // Preference key used to store whether the app has shown add POI feature discovery anim for the first
    // time ever
    public static final String HAS_ALREADY_SHOWN_ADD_POI_FEATURE_DISCOVERY_ANIM_KEY =
            "hasAlreadyShownAddPoiFeatureDiscoveryAnim";

    /**
     * Key to store info for whether user has declined rate app
     */
    public static final String RATEAPP_TIMEOUT = "rateAppTimeout";

    /**
     * Key to store info of latest vertical
     */
    public static final String RATEAPP_GUARD_VERTICAL = "rateAppGuardVertical";

    /**
     * Key to store info of timestamp
     */
    public static final String RATEAPP_GUARD_TIME = "rateAppGuardTime";

    /**
     * Key to store info for hasAlreadyShownSignInCreateAccountOnHome
     */
    public static final String HAS_ALREADY_SHOWN_SIGN_IN_CREATE_ACCOUNT_ON_HOME_KEY =
            "hasAlreadyShownSignInCreateAccountOnHomeKey";

    public static final String HAS_ALREADY_SHOWN_UGG_EDUCATIONAL_FLOW_KEY = "hasAlreadyShownUggEducationalFlowKey";

    /**
     * Holds only constants, so no instance is ever created.
     */
    private AppConfiguration() {
    }

}
