/*
 * Declares public static fields marked with Leanplum's @Variable annotation. This is the form the
 * Leanplum SDK's annotation support reads: a field's starting value acts as its default, and a
 * value from the server can replace it. Fields without an initializer start at the Java default of
 * false, 0 or null. Most names match fields in LeanPlumVariables, but the two classes are separate
 * storage with their own defaults, so assigning one field leaves the other unchanged.
 */
package com.fenlario.common.leanplum;

import com.leanplum.annotations.Variable;

/**
 * LeanPlumRawVariables holds the variables registered with LeanPlum that are used to control the app's content.
 */
public class LeanPlumRawVariables {
    @Variable
    public static boolean AnimateUGGOnMap = false;

    @Variable
    public static boolean SHOW_ADD_POI = false;

    /**
     * There is no initializer, so this starts false, while the field of the same name in
     * LeanPlumVariables starts true.
     */
    @Variable
    public static boolean CAR_PRICE_ALERT_ENABLED;

    @Variable
    public static boolean ENABLE_CAD_WARNINGS = false;

    @Variable
    public static boolean ENABLE_DELETE_FIELDS_IN_CHECKOUT = false;

    @Variable
    public static boolean ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT = false;

    // LP Flag for hot rate hotel reviews
    @Variable
    public static boolean ENABLE_HOTRATE_HOTEL_REVIEWS_REDESIGN = false;

    @Variable
    public static boolean HOT_POCKET_FAVORITE_SEARCHES = false;

    @Variable
    public static boolean DISPLAY_RATE_THIS_APP = false;

    @Variable
    public static boolean SPLUNK_MINT_ENABLE = false;

    /**
     * This starts at 0, while LeanPlumVariables gives its field of this name 5000.
     */
    @Variable
    public static int TOAST_DURATION;

    @Variable
    public static boolean SHOW_HOTEL_RESULTS_ONE_TAP_BOOK = false;

    @Variable
    public static boolean HOTEL_MANDATORY_FEE_IS_DISABLED = false;

    /**
     * This starts false, unlike the true default of the same name in LeanPlumVariables.
     */
    @Variable
    public static boolean HW_LOGGER_ENABLE;

    @Variable
    public static boolean GENERAL_PURPOSE_MODULE_ENABLE = false;

    /**
     * String fields without an initializer, such as this one, start null. Their LeanPlumVariables
     * counterparts start as empty strings, or as fixed text for the coupon fields.
     */
    @Variable
    public static String LEARN_MORE_PAGE_TEXT;

    @Variable
    public static boolean SHOW_CONFIRMATION_FIREWORKS = false;

    @Variable
    public static boolean SHOW_EVERGREEN_COUPON_BANNER = false;

    @Variable
    public static String EVERGREEN_COUPON_CODE;

    @Variable
    public static String EVERGREEN_TERMS_AND_CONDITIONS;

    @Variable
    public static boolean MARKETING_CAMPAIGN_SHOW = false;

    @Variable
    public static String MARKETING_CAMPAIGN_HEADING;

    @Variable
    public static String MARKETING_CAMPAIGN_BODY;

    @Variable
    public static String MARKETING_CAMPAIGN_ACTION_BUTTON;

    @Variable
    public static String MARKETING_CAMPAIGN_ADDITIONAL_NOTES;

    @Variable
    public static int MARKETING_CAMPAIGN_DELAY;

    @Variable
    public static boolean ENABLE_EG_TOKENIZATION = false;

    @Variable
    public static boolean ENABLE_EG_TOKENIZATION_LOGS = false;

    @Variable
    public static int FORCE_UPDATE_SOFT_VERSION_THRESHOLD;

    @Variable
    public static int FORCE_UPDATE_HARD_VERSION_THRESHOLD;

    @Variable
    public static String FORCE_UPDATE_DIALOG_CONTENT;

    @Variable
    public static String FORCE_UPDATE_DIALOG_TITLE;

    @Variable
    public static boolean FORCE_UPDATE_ON = false;

    @Variable
    public static boolean SHOW_HOTEL_SANITATION_AMENITY = false;

    @Variable
    public static int HOTEL_MAP_SHOW_NEIGHBORHOOD_LABEL;

    @Variable
    public static boolean ENABLE_EXACT_DISTANCE_TO_HOTEL;

    @Variable
    public static boolean CAR_INSURANCE_IN_CONFIRMATION_SCREEN = false;

    @Variable
    public static boolean CAR_INSURANCE_HARDCOPY_URL = false;

    @Variable
    public static boolean ENABLE_UGG_UX_UPDATES = false;

    @Variable
    public static boolean ENABLE_MAP_TO_LIST = false;

    @Variable
    public static boolean ENABLE_LIVE_PERSON_MESSAGING = false;

    @Variable
    public static boolean ENABLE_PUSH_NOTIFICATION_SETTINGS = false;

    /**
     * This is the only boolean here whose default is true.
     */
    @Variable
    public static boolean HOTEL_TOTAL_PRICE = true;

    @Variable
    public static boolean HOTRATE_ROOM_BED_TYPES_VT = false;

    @Variable
    public static String HotRateHotelFlexibilityDate;

    @Variable
    public static int SHOW_FEATURE_DISCOVERY_ANIM = 1;

    /**
     * The default of -1 matches LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE, and the
     * other named values, 1 and 2, are the icon modes defined there.
     */
    @Variable
    public static int HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION = -1;

    @Variable
    public static boolean SHOW_SWIPE_TO_UNLOCK_DEAL = false;

    /**
     * The values 0 to 3 of this mode flag are named in LeanPlumVariables, where 0 is
     * NO_EXACT_HOTEL_LOCATION.
     */
    @Variable
    public static int SHOW_EXACT_HOTEL_LOCATION = 0;

    @Variable
    public static boolean ENABLE_COVID19_CANCELLATION = false;

    public static boolean HOME_PAGE_CONFIG_OVERRIDE = false;

    /**
     * This field is also unannotated and starts at 0.
     */
    public static int RATE_APP_TIMEOUT_DAYS;

    @Variable
    public static String SOCIAL_FENLARIO_ICON;

    @Variable
    public static String SOCIAL_LINK;

    @Variable
    public static String SOCIAL_SUBJECT;

    @Variable
    public static String SOCIAL_TEXT;
}
