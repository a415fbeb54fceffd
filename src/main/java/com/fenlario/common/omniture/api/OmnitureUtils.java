/*
 * Holds the string vocabulary for analytics tracking values, plus a few static helpers that
 * assemble such values from hotel data. Most members are constant fragments. Many start with a
 * colon, hyphen, dot or pipe, so appending one to a page or module name extends it into a
 * delimited path; others are complete page names, states or keys. The helpers build pipe-delimited
 * amenity and label strings, join arbitrary values with a chosen or colon delimiter, and build a
 * fixed products string. No method keeps state between calls, and each builds its own
 * StringBuilder, so the calls need no particular order.
 */
package com.fenlario.common.omniture.api;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotels.amenities.AmenityDifferentiationType;
import com.fenlario.hotels.amenities.AmenityDifferentiationTypeKt;

import java.util.HashMap;
import java.util.List;

/**
 * Collection of helper methods for Omniture
 *
 */
public class OmnitureUtils extends OmnitureConstants
{
    /**
     * A single-letter value that none of the methods in this class read.
     */
    public static final String SUFFIX_TOTAL = "T";

    // special characters
    public static final String COLON_DELIMITER = ":";
    /**
     * Private, and only createProductsString uses it, placing it between the two "hotel" segments.
     * COLON_DELIMITER above is the separator formatEvent puts between its arguments.
     */
    private static final String SEMI_COLON_DELIMITER = ";";
    /**
     * The separator that every builder method here uses except formatEvent. It is a one-character
     * string, and createOmnitureAmenitiesStringByCode relies on that when it compares the
     * builder's last character against it.
     */
    public static final String PIPE_DELIMITER = "|";
    /**
     * Not read by any method in this class.
     */
    public static final String PERCENT_SYMBOL = "%";
    /**
     * A complete dotted page name rather than a colon fragment, so it stands on its own instead of
     * being appended to another segment.
     */
    public static final String HEALTH_SAFETY_PAGE_NAME = "hotel.health.and.safety";

    /**
     * The three private codes are checked in this order inside both label loops: CO gives "Condo",
     * BH gives "Boutique" and AI gives "All Inclusive". The comparison calls equals on the
     * constant, so it is case-sensitive and a null amenity code simply fails to match.
     */
    private static final String CONDO_AMENITY = "CO";
    private static final String BOUTIQUE_AMENITY = "BH";
    private static final String ALL_INCLUSIVE_AMENITY = "AI";

    // Tracking keys
    public static final String LINK_TRACKING_KEY = "linktracking";
    /**
     * These are lowercase key names, kept apart from the value fragments below. They differ from
     * every value in spelling, so a key and a value are never equal strings here.
     */
    public static final String PAGE_NAME_KEY = "pagename";

    // App modes
    public static final String OMNITURE_APP_MODE_KEY = "omniture_app_mode_key";
    /**
     * createProductsString reads OMNITURE_APP_MODE_HOTEL and OMNITURE_APP_MODE_OPAQUE directly.
     * Changing either value therefore changes that method's output, and with it the match to
     * BOOKING_PROD_VAL_OPAQUE_ON_RENDER.
     */
    public static final String OMNITURE_APP_MODE_HOTEL = "hotel";
    public static final String OMNITURE_APP_MODE_HOTEL_ADD = "hotel_add";
    public static final String OMNITURE_APP_MODE_HOTEL_EDIT = "hotel_edit";
    public static final String OMNITURE_APP_MODE_CAR = "car";
    public static final String OMNITURE_APP_MODE_CAR_ADD = "car_add";
    public static final String OMNITURE_APP_MODE_CAR_EDIT = "car_edit";
    /**
     * Unlike the "car_add" and "car_edit" modes, this value lacks the "car_" prefix, so a prefix
     * test on "car" would not catch it.
     */
    public static final String OMNITURE_APP_MODE_CAR_RESULTS_CAR_TYPE = "car_type";
    public static final String OMNITURE_APP_MODE_FLIGHT = "air";
    public static final String OMNITURE_APP_MODE_TRIP = "trip";
    public static final String OMNITURE_APP_MODE_TRIPS = "trips";
    public static final String OMNITURE_APP_MODE_INFO = "info";
    public static final String OMNITURE_APP_MODE_MAP = "map";
    /**
     * Plain lowercase mode words with no leading delimiter, so they are usable as whole values.
     */
    public static final String OMNITURE_APP_MODE_MIXED = "mixed";
    public static final String OMNITURE_APP_MODE_OPAQUE = "opaque";
    public static final String OMNITURE_APP_MODE_RETAIL = "retail";
    /**
     * This is the only app mode with uppercase letters ("retail-MOD"). A case-sensitive comparison
     * must use this exact casing to match.
     */
    public static final String OMNITURE_APP_MODE_MEMBER_ONLY_RATE = "retail-MOD";
    public static final String OMNITURE_APP_MODE_MOBILE_RATE = "mobile-rate";
    /**
     * This value is identical to OMNITURE_SOLUTION_DISPLAY_TYPE_EMR below, so comparing the two
     * with String.equals returns true.
     */
    public static final String OMNITURE_APP_MODE_EXPEDIA_RATE = "expedia-mobile";

    // Map status
    public static final String OMNITURE_APP_MAP_STATUS_DEFAULT = "default";
    /**
     * Map status values. OMNITURE_APP_MAP_STATUS_MAP holds "map", the same text as
     * OMNITURE_APP_MODE_MAP, so the strings alone don't tell a status from a mode.
     */
    public static final String OMNITURE_APP_MAP_STATUS_LIST = "list";
    public static final String OMNITURE_APP_MAP_STATUS_MAP = "map";

    // Solution types
    public static final String OMNITURE_SOLUTION_TYPE_OPAQUE = "opaque";
    /**
     * The opaque and retail solution types carry the same text as the opaque and retail app modes
     * above, so String.equals between a solution type and its matching mode is true.
     */
    public static final String OMNITURE_SOLUTION_TYPE_RETAIL = "retail";
    /**
     * Extends the retail value with a hyphenated suffix. Code that tests startsWith("retail")
     * therefore matches this value as well as the plain retail type.
     */
    public static final String OMNITURE_SOLUTION_TYPE_RETAIL_ONE_WAY = "retail-one-way";
    public static final String OMNITURE_SOLUTION_DISPLAY_TYPE_EMR = "expedia-mobile";
    /**
     * Hyphenated form built on the retail word. It shares the "retail" prefix with the two values
     * above, so a prefix test on "retail" matches all three.
     */
    public static final String OMNITURE_SOLUTION_DISPLAY_TYPE_PREPAID = "retail-prepaid";

    /**
     * Short uppercase deal tokens. "VGD" contains "GD", so a contains check on "GD" also matches
     * the longer token, while equals keeps them apart.
     */
    public static final String OMNITURE_DEAL_GD = "GD";
    public static final String OMNITURE_DEAL_VGD = "VGD";

    /**
     * Uppercase text forms. String.valueOf(boolean) gives lowercase "true" and "false", so those
     * strings do not equal these constants under a case-sensitive comparison.
     */
    public static final String BOOLEAN_VALUE_TRUE = "TRUE";
    public static final String BOOLEAN_VALUE_FALSE = "FALSE";

    // Selection states
    public static final String SELECT = "select";
    /**
     * SELECT and DESELECT are bare words. The forms below start with a colon, so they are for
     * appending, e.g. some name plus SELECTED gives "name:selected".
     */
    public static final String DESELECT = "deselect";
    public static final String SELECTED = ":selected";
    public static final String DESELECTED = ":deselected";
    /**
     * These two keep capitalised words ("DefaultSelection", "UserSelection"), unlike the lowercase
     * toggle suffixes that follow.
     */
    public static final String DEFAULT_SELECTION = ":DefaultSelection";
    public static final String USER_SELECTION = ":UserSelection";
    public static final String TOGGLE_ON = ":toggle-on";
    public static final String TOGGLE_OFF = ":toggle-off";

    // App state values for card scanning and referring a friend
    public static final String CARD_IO_APP_STATE_HOTEL = "hotel.billing.payment-scan";
    /**
     * The car variants carry a "car." prefix, while the hotel refer-friend state has no "hotel."
     * prefix. For example, REFER_FRIEND_APP_STATE_CAR followed by REFER_FRIEND_APP_PUBLISH gives
     * "car.share.refer-friend.publish".
     */
    public static final String CARD_IO_APP_STATE_CAR = "car.billing.payment-scan";
    public static final String REFER_FRIEND_APP_STATE_HOTEL = "share.refer-friend";
    public static final String REFER_FRIEND_APP_STATE_CAR = "car.share.refer-friend";
    /**
     * These two start with a dot rather than a colon, so they extend the dotted refer-friend
     * states above, not the colon-separated fragments.
     */
    public static final String REFER_FRIEND_APP_SELECT = ".app-select";
    public static final String REFER_FRIEND_APP_PUBLISH = ".publish";
    /**
     * The layer actions use a colon path, so after a state they read, for example,
     * "share.refer-friend:layer:share".
     */
    public static final String REFER_FRIEND_SHARE_COUPON = ":layer:share";
    public static final String REFER_FRIEND_SHARE_CANCEL = ":layer:cancel";

    /**
     * The same three scroll values appear again as HOTEL_CONFIRMATION_SCROLL_*; the strings are
     * equal, so either set produces identical output.
     */
    public static final String OMNITURE_HOMEPAGE_SCROLL_DOWN = ":scroll:down";
    public static final String OMNITURE_HOMEPAGE_SCROLL_UP = ":scroll:up";
    public static final String OMNITURE_HOMEPAGE_SCROLL_BOTTOM = ":scroll:bottom";

    // homepage - refresh fare finder
    public static final String OMNITURE_HOMEPAGE_TRAVELER_PICKER = ":travelers-menu";
    /**
     * Fare-finder control fragments, each starting with a colon. The one-way pair uses ":one-way"
     * and ":round-trip" as two distinct words rather than an on/off suffix.
     */
    public static final String OMNITURE_HOMEPAGE_ROOM_GUEST_PICKER = ":room-guests-menu";
    public static final String OMNITURE_HOMEPAGE_SEARCH = ":search";
    public static final String OMNITURE_HOMEPAGE_TIME_PICKER = ":time-picker";
    public static final String OMNITURE_HOMEPAGE_DATE_PICKER = ":date-picker";
    public static final String OMNITURE_HOMEPAGE_FROM_LOCATION = ":from-city";
    public static final String OMNITURE_HOMEPAGE_TO_LOCATION = ":to-city";
    public static final String OMNITURE_HOMEPAGE_LOCATION = ":location";
    public static final String OMNITURE_HOMEPAGE_ONE_WAY_ON = ":one-way";
    public static final String OMNITURE_HOMEPAGE_ONE_WAY_OFF = ":round-trip";
    /**
     * The post-midnight pair uses explicit "-on" and "-off" endings, unlike the one-way pair
     * above.
     */
    public static final String OMNITURE_HOMEPAGE_POST_MIDNIGHT_ON = ":post-midnight-on";
    public static final String OMNITURE_HOMEPAGE_POST_MIDNIGHT_OFF = ":post-midnight-off";

    // homepage - lets go and property module
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD = "my-trip";
    /**
     * The trip-card pieces are written to be concatenated. "my-trip" plus "-navigation" gives
     * "my-trip-navigation". The swipe prefix, then "car", then "-to-", then "hotel" gives
     * ":my-trips:swipenav:car-to-hotel".
     */
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_NAVIGATION = "-navigation";
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_PHONE = "-phone";
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_TYPE = ":my-trip:";
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_SWIPE = ":my-trips:swipenav:";
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_SWIPE_TO = "-to-";
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_CAR = "car";
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_HOTEL = "hotel";
    /**
     * Unlike the other vertical names in this group, the package value ends with a hyphen, so
     * something is expected to follow it directly.
     */
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_PACKAGE = "package-";
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_AIR = "air";
    /**
     * Starts with a colon and uses the plural "my-trips", unlike the singular "my-trip" card name
     * above.
     */
    public static final String OMNITURE_HOMEPAGE_UPCOMING_TRIP_CARD_MYTRIPS = ":upcoming-trip-my-trips";
    /**
     * Both the sign-in splash layer name and its skip fragment are plain values, with no vertical
     * prefix.
     */
    public static final String OMNITURE_HOMEPAGE_SIGN_IN_DISPLAYED = "account-splash-layer";
    public static final String OMNITURE_HOMEPAGE_SKIP_SIGN_IN = ":skip";
    /**
     * These three are complete values that already begin with "home.index:nav-bar:", so appending
     * another page name in front would duplicate the prefix.
     */
    public static final String OMNITURE_HOMEPAGE_HOTEL_FARE_FINDER = "home.index:nav-bar:hotel";
    public static final String OMNITURE_HOMEPAGE_CAR_FARE_FINDER = "home.index:nav-bar:car";
    public static final String OMNITURE_HOMEPAGE_FLIGHT_FARE_FINDER = "home.index:nav-bar:flights";
    public static final String OMNITURE_HOMEPAGE_RECENT_SEARCH = "recent-search";
    /**
     * All four recent-search values are built from OMNITURE_HOMEPAGE_RECENT_SEARCH, so editing
     * that one value changes all of them. As written they resolve to ":recent-search:car",
     * ":recent-search:hotel", ":recent-search:less" and ":recent-search:more".
     */
    public static final String OMNITURE_HOMEPAGE_RECENT_SEARCH_CAR = ":" + OMNITURE_HOMEPAGE_RECENT_SEARCH + ":car";
    public static final String OMNITURE_HOMEPAGE_RECENT_SEARCH_HOTEL = ":" + OMNITURE_HOMEPAGE_RECENT_SEARCH + ":hotel";
    public static final String OMNITURE_HOMEPAGE_RECENT_SEARCH_LESS = ":" + OMNITURE_HOMEPAGE_RECENT_SEARCH + ":less";
    public static final String OMNITURE_HOMEPAGE_RECENT_SEARCH_MORE = ":" + OMNITURE_HOMEPAGE_RECENT_SEARCH + ":more";
    /**
     * OMNITURE_HOMEPAGE_XSELL_RESERVATION starts with a hyphen and ends with a colon. For example,
     * "car-xsell" plus "-reservation:" plus more text gives "car-xsell-reservation:" followed by
     * that text.
     */
    public static final String OMNITURE_HOMEPAGE_XSELL_CAR = "car-xsell";
    public static final String OMNITURE_HOMEPAGE_XSELL_HOTEL = "hotel-xsell";
    public static final String OMNITURE_HOMEPAGE_XSELL_RESERVATION = "-reservation:";
    public static final String OMNITURE_HOMEPAGE_XSELL_CTA = ":book-now";

    // homepage - modules
    public static final String OMNITURE_HOMEPAGE_ACCOUNT = "account";
    /**
     * Bare module names with no leading delimiter. The emergency one mixes an underscore and a
     * hyphen ("emergency_message-module"), so copy the exact spelling when matching it.
     */
    public static final String OMNITURE_HOMEPAGE_DISCOUNT_BANNER = "discount-banner";
    public static final String OMNITURE_HOMEPAGE_EMERGENCY_MESSAGE = "emergency_message-module";
    public static final String OMNITURE_HOMEPAGE_GENERAL_PURPOSE = "general-purpose-module";
    /**
     * Size fragments meant to follow the general-purpose module name, e.g.
     * "general-purpose-module:half".
     */
    public static final String OMNITURE_HOMEPAGE_GENERAL_PURPOSE_MODULE_SIZE_FULL = ":full";
    public static final String OMNITURE_HOMEPAGE_GENERAL_PURPOSE_MODULE_SIZE_HALF = ":half";
    public static final String OMNITURE_HOMEPAGE_GENERAL_PURPOSE_MODULE_SIZE_QUARTER = ":quarter";

    /**
     * Colon fragments for the top-nav search and the profile edit action. They carry no vertical
     * or page prefix of their own.
     */
    public static final String OMNITURE_MODIFY_SEARCH = ":topnav:search";
    public static final String OMNITURE_MY_ACCOUNT_EDIT_PROFILE = ":edit-profile";

    // Notification Preferences
    public static final String OMNITURE_NOTIFICATION_PREFERENCES = ":push-notifications";
    /**
     * The three toggle names have no leading colon, while the save-settings and unsaved-changes
     * entries start with one. Only the latter join cleanly onto a page name without an added
     * delimiter.
     */
    public static final String OMNITURE_NOTIFICATION_PREFERENCES_TOGGLE_PRICE_UPDATE = "toggle:price-update";
    public static final String OMNITURE_NOTIFICATION_PREFERENCES_TOGGLE_SALES_PROMOTIONS = "toggle:sales-promotions";
    public static final String OMNITURE_NOTIFICATION_PREFERENCES_TOGGLE_TRIP_INFO = "toggle:trip-info";
    public static final String OMNITURE_NOTIFICATION_PREFERENCES_TOGGLE_SAVE_SETTINGS = ":toggle:save-settings";
    public static final String OMNITURE_NOTIFICATION_PREFERENCES_UNSAVED_CHANGES = ":unsaved-changes";
    public static final String OMNITURE_NOTIFICATION_PREFERENCES_MODAL = ":modal";

    // My account
    public static final String MY_ACCOUNT_EDIT_SAVE_CHANGES_CLICK = ":save-changes";
    /**
     * The delete yes/no fragments here hold the same text as YES and NO further down, so they are
     * interchangeable by value.
     */
    public static final String MY_ACCOUNT_EDIT_SCREENS_X_CLICK = ":discard";
    public static final String MY_ACCOUNT_EDIT_SCREENS_DELETE_ACTION = ":delete";
    public static final String MY_ACCOUNT_EDIT_SCREENS_DELETE_YES = ":yes";
    public static final String MY_ACCOUNT_EDIT_SCREENS_DELETE_NO = ":no";
    public static final String MY_ACCOUNT_EDIT_PAYMENT = ":edit-payment";
    public static final String MY_ACCOUNT_ADD_PAYMENT_CLICK = ":enter-new-payment-info";
    /**
     * Tab click fragments for the account screens. The payments, travelers and my-info tabs each
     * use a single colon-led word.
     */
    public static final String MY_ACCOUNT_PAYMENTS_TAB_CLICK = ":payments";

    public static final String MY_ACCOUNT_EDIT_GUEST = ":edit-guest";
    public static final String MY_ACCOUNT_ADD_TRAVELER_CLICK = ":enter-new-guest-info";
    public static final String MY_ACCOUNT_TRAVELERS_TAB_CLICK = ":travelers";
    public static final String MY_ACCOUNT_MY_INFO_TAB_CLICK = ":my-info";
    /**
     * The two literals join into "my-account-edit-guest-info-are-you-sure-delete", a complete
     * dialog state like the payment one on the next line.
     */
    public static final String MY_ACCOUNT_EDIT_GUEST_SCREENS_DELETE_DLG = "my-account-edit-guest-info-are-you-sure-" + "delete";
    public static final String MY_ACCOUNT_EDIT_PAYMENT_SCREENS_DELETE_DLG = "my-account-edit-payment-info-are-you-sure-delete";
    /**
     * A complete app state with no leading colon, so it names a screen state rather than extending
     * one.
     */
    public static final String OMNITURE_MY_ACCOUNT_UNSAVED_CHANGES_APP_STATE = "my-account-unsaved-changes";

    // Common to payments and add/edit guest screen
    public static final String YES = ":yes";
    public static final String NO = ":no";

    // Omniture Landmark communication string
    public static final String OMNITURE_LANDMARK_SELECT = ":landmark:select";
    public static final String OMNITURE_LANDMARK_DESELECT = ":landmark:deselect";

    // Omniture Card IO call string
    public static final String PAYMENT_INFO_EVAR_VAL_CARD_IO_SCAN = ":payment-method:scan";

    // Omniture UGG Info string
    public static final String UGG_EDUCATIONAL_INFO_CLOSE = "polygon-info-close";
    /**
     * Neither this value nor UGG_EDUCATIONAL_INFO_CLOSE above starts with a colon, unlike the
     * other fragments in this group.
     */
    public static final String PROP_UGG_EDUCATIONAL_INFO = "polygon-info";
    /**
     * Holds the same text as BOTTOM_NAV_REFINE.
     */
    public static final String HOTEL_RESULTS_MAP_TO_LIST_MAP_FILTER_BOTTOM_BUTTON_CLICKED = ":bottomnav:refine";
    public static final String UGG_MAP_POLYGON_DRAWING_CANCEL = ":map-polygon-drawing-cancel";
    /**
     * The opaque continue value ends with a hyphen, so a suffix is appended to it. The retail one
     * that follows is complete.
     */
    public static final String UGG_OPAQUE_RESULTS_CONTINUE = ":list-result:map-polygon:continue-";
    public static final String UGG_RETAIL_RESULTS_CONTINUE = ":list-result:map-polygon:continue-retail";

    // Omniture Reviews communication string
    public static final String DETAILS_EVAR_VAL_REVIEWS = ":infonav:reviews";
    /**
     * Reviews fragments. Two paths are used, ":reviews:" and ":review:", so the singular and
     * plural forms are distinct strings.
     */
    public static final String REVIEWS_EVAR_VAL_READ_MORE = ":reviews:read-more";
    public static final String DETAILS_REVIEWS_SEE_MORE = ":review:see-more-reviews";
    public static final String DETAILS_REVIEWS_READ_MORE = ":review:read-more";

    // Omniture Details communication string
    public static final String DETAILS_EVAR_VAL_ROOM_TYPE = ".room-type";
    /**
     * DETAILS_EVAR_VAL_ROOM_TYPE, just above, starts with a dot, while this and the remaining
     * detail values start with a colon.
     */
    public static final String DETAILS_EVAR_VAL_MAP = ":infonav:map";
    public static final String DETAILS_EVAR_VAL_BOTTOM_NAV_SELECT_ROOM_TYPE = ":bottomnav:view-room-type";
    public static final String DETAILS_EVAR_VAL_BOTTOM_NAV_SELECT_BED_TYPE = ":bottomnav:view-room-type";
    public static final String DETAILS_EVAR_VAL_INFO_NAV_SELECT_ROOM_TYPE = ":infonav:room-type";
    public static final String DETAILS_EVAR_VAL_INFO_NAV_SELECT_BED_TYPE = ":infonav:room-type";
    public static final String DETAILS_EVAR_VAL_PROPERTY_DESCRIPTION_EXPAND = ":property:expand-prop-desc";
    public static final String DETAILS_EVAR_VAL_PROPERTY_DESCRIPTION_HIDE = ":property:hide-prop-desc";
    public static final String DETAILS_EVAR_VAL_HOTEL_CHAIN_IMAGE_SCROLL = ":scroll-chain-logos";
    /**
     * The info-nav fragments all share the ":infonav:" path. Several other groups reuse that path
     * too, e.g. the booking and room-type selection values.
     */
    public static final String INFO_NAV_AMENITIES = ":infonav:amenities";
    public static final String INFO_NAV_MORE = ":infonav:more";
    public static final String INFO_NAV_PHOTOS = ":infonav:photos";
    /**
     * An uppercase Y/N pair telling whether the free-cancellation message was shown; the two
     * values differ only in the last letter.
     */
    public static final String FREE_CANCELLATION_MESSAGE_DISPLAYED = ":FREECANC-Y";
    public static final String FREE_CANCELLATION_MESSAGE_NOT_DISPLAYED = ":FREECANC-N";

    // Omniture Disambig strings
    public static final String DISAMBIG_EVAR_VAL_SEARCH = ":disambig:search";

    // Omniture select guest screens strings
    public static final String SELECT_GUEST_EVAR_VAL_GUEST_SELECT = ":select-guest:guest-select";
    /**
     * Select-guest fragments sharing the ":select-guest:" path.
     */
    public static final String SELECT_GUEST_EVAR_VAL_EDIT_GUEST = ":select-guest:edit-guest";
    public static final String SELECT_GUEST_EVAR_VAL_ADD_GUEST = ":select-guest:add-guest";

    // Omniture Create Account strings
    public static final String CREATE_ACCOUNT_EVAR_VAL_PRIVACY_POLICY = ":documentation:privacy-policy";
    /**
     * Account-creation fragments. The three smartlock-account values differ only in the last
     * segment.
     */
    public static final String CREATE_ACCOUNT_EVAR_VAL_SMARTLOCK_ACCOUNT_CHOOSE_EMAIL = ":smartlock-account:choose-email";
    public static final String CREATE_ACCOUNT_EVAR_VAL_SMARTLOCK_ACCOUNT_CANCEL = ":smartlock-account:cancel";
    public static final String CREATE_ACCOUNT_EVAR_VAL_SMARTLOCK_ACCOUNT_PROMPT = ":smartlock-account:prompt";

    // Omniture Sign In strings
    public static final String SIGNIN_EVAR_VAL_SIGNIN = ":bottomnav:sign-in";
    /**
     * SIGNIN_EVAR_VAL_CREATE_ACCOUNT holds the same text as
     * OMNITURE_ONBOARDING_CREATE_ACCOUNT_BOTTOM_NAV.
     */
    public static final String SIGNIN_EVAR_VAL_CREATE_ACCOUNT = ":bottomnav:create-account";
    public static final String SIGNIN_EVAR_VAL_LAYER_FORGOT_PASSWORD = ":signin-layer:forgot-password";
    /**
     * Human-readable text with spaces, not a colon path, so it is matched as a whole phrase.
     */
    public static final String SIGN_IN_MEMBER_DEALS_DISPLAYED = "Sign in to view member deals";

    // Omniture Dynamic Maps strings
    public static final String DYNAMIC_MAP_SEARCH_BUTTON_DISPLAED = ":list-result:CTA-displayed";
    /**
     * The dynamic-map call-to-action pair differs only in the last word, "displayed" or "hidden"
     * (the displayed one's name is spelled DISPLAED).
     */
    public static final String DYNAMIC_MAP_SEARCH_BUTTON_HIDDEN = ":list-result:CTA-hidden";

    // Omniture Trips strings
    public static final String TRIPS_EVAR_VAL_CALL_FENLARIO = ":cust-support";
    /**
     * Trip action fragments. TRIPS_EVAR_VAL_CANCEL_TRIP holds the same text as CANCEL_RESERVATION.
     */
    public static final String TRIPS_EVAR_VAL_CANCEL_TRIP = ":cancel-reservation";
    public static final String TRIPS_EVAR_VAL_GET_DIRECTION = ":get-directions";
    public static final String TRIPS_EVAR_VAL_CALL_AGENCY = ":call-agency";
    public static final String TRIPS_EVAR_VAL_FETCH_MORE = ":more-trips";
    /**
     * The fetch-more and all-trips fragments use different words, ":more-trips" and ":all-trips".
     * TRIPS_EVAR_VAL_MORE_POPUP_MENU is the bare ":more".
     */
    public static final String TRIPS_EVAR_VAL_ALL_TRIPS = ":all-trips";
    public static final String TRIPS_EVAR_VAL_PULL_TO_REFRESH = ":pull-to-refresh";
    public static final String TRIPS_EVAR_VAL_CAROUSEL_SWIPE = ":swipe";
    public static final String TRIPS_EVAR_VAL_MORE_POPUP_MENU = ":more";
    public static final String TRIPS_EVAR_VAL_FIND_A_CAR = ":find-a-car";
    public static final String TRIPS_EVAR_VAL_FIND_A_HOTEL = ":find-a-hotel";
    public static final String TRIPS_EVAR_VAL_FIND_A_FLIGHT = ":find-a-flight";
    /**
     * The trip app-state values start with a hyphen rather than a colon, so they extend a trips
     * state name directly, e.g. "trips" plus "-past-trips" gives "trips-past-trips".
     */
    public static final String TRIPS_APP_STATE_SIGN_OUT = "-signed-out";
    public static final String TRIPS_APP_STATE_NO_PAST_TRIPS = "-no-past-trips";
    public static final String TRIPS_APP_STATE_PAST_TRIPS = "-past-trips";
    public static final String TRIPS_APP_STATE_NO_UPCOMING_TRIPS = "-no-upcoming-trips";
    public static final String TRIPS_APP_STATE_UPCOMING_TRIPS = "-upcoming-trips";

    // Map marker and promotion strings
    public static final String MAP_EVAR_VAL_RETAIL_AIRPORT_SELECT = ":retail-airport-map-marker-selected";
    /**
     * Map-marker fragments for retail and hot-rate pins, each in an airport and a local form.
     */
    public static final String MAP_EVAR_VAL_RETAIL_LOCAL_SELECT = ":retail-local-map-marker-selected";
    public static final String MAP_EVAR_VAL_HOTRATE_AIRPORT_SELECT = ":hot-rate-airport-map-marker-selected";
    public static final String MAP_EVAR_VAL_HOTRATE_LOCAL_SELECT = ":hot-rate-local-map-marker-selected";
    /**
     * A colon path for submitting the promo layer; the car billing variants later spell out the
     * full state instead.
     */
    public static final String PROMO_EVAR_VAL_LAYER_SUBMIT = ":promo-layer:submit";

    /**
     * Bare payment-type words with no leading delimiter. "credit-scan" starts with "credit", so a
     * prefix test on "credit" matches both.
     */
    public static final String BOOKING_EVAR_PAYMENT_TYPE_CREDIT_SCAN = "credit-scan";
    public static final String BOOKING_EVAR_PAYMENT_TYPE_CREDIT = "credit";
    /**
     * Booking fragments use either the ":bottomnav:" or the ":bookinginfo:" path.
     */
    public static final String BOOKING_EVAR_VAL_BOOK_TRAVELER_INFO = ":bottomnav:traveler";
    public static final String BOOKING_EVAR_VAL_BOOK_PAYMENT_INFO = ":bottomnav:payment";
    public static final String BOOKING_EVAR_VAL_TERMS = ":bottomnav:terms";
    public static final String BOOKING_EVAR_VAL_SLIDE_TO_BOOK = ":swipenav:booknow";
    public static final String BOOKING_EVAR_VAL_CANCEL_RESERVATION = ":bookinginfo:cancel-reservation";
    /**
     * An age toggle pair under ":bookinginfo:". The two values differ only in the "-on" and "-off"
     * ending.
     */
    public static final String BOOKING_EVAR_AGE_TOGGLE_ON = ":bookinginfo:age-toggle-on";
    public static final String BOOKING_EVAR_AGE_TOGGLE_OFF = ":bookinginfo:age-toggle-off";
    public static final String BOOKING_EVAR_VAL_SIGN_IN = ":bookinginfo:signin";
    public static final String BOOKING_EVAR_VAL_MORE_DETAILS = ":bookinginfo:more-details";
    public static final String BOOKING_EVAR_VAL_ADDRESS = ":bookinginfo:address";
    public static final String BOOKING_EVAR_VAL_DIALER = ":bookinginfo:phone";
    public static final String BOOKING_EVAR_VAL_MAP = ":bookinginfo:map";
    public static final String BOOKING_EVAR_PHOTOS = ":bookinginfo:photos";
    public static final String BOOKING_EVAR_VAL_TRAVELER = ":bookinginfo:traveler";
    public static final String BOOKING_EVAR_VAL_PROMO = ":bookinginfo:promo";
    public static final String BOOKING_EVAR_VAL_INSURANCE = ":bookinginfo:insurance";
    public static final String BOOKING_EVAR_RESORT_FEE = ":bookinginfo:resort-fee";
    public static final String BOOKING_EVAR_VAL_PAYMENT = ":bookinginfo:payment";
    public static final String BOOKING_EVAR_VAL_SUMMARY = ":bookinginfo:summary";
    public static final String BOOKING_EVAR_VAL_ACCESSIBILITY = ":bookinginfo:accessibility";
    public static final String BOOKING_EVAR_VAL_AMENITIES = ":bookinginfo:amenities";
    /**
     * Holds the same text as DETAILS_EVAR_VAL_INFO_NAV_SELECT_ROOM_TYPE.
     */
    public static final String BOOKING_EVAR_VAL_INFO_NAV_SELECT_ROOM_TYPE = ":infonav:room-type";
    public static final String BOOKING_EVAR_VAL_CONFIRMATION_INSURANCE = ":confirmation:insurance";
    /**
     * Complete values that already include "car.billing." and the opaque or retail word, unlike
     * PROMO_EVAR_VAL_LAYER_SUBMIT, which is only a fragment.
     */
    public static final String BOOKING_EVAR_OPAQUE_PROMO_LAYER_SUBMIT = "car.billing.opaque:promo-layer:submit";
    public static final String BOOKING_EVAR_RETAIL_PROMO_LAYER_SUBMIT = "car.billing.retail:promo-layer:submit";
    /**
     * A bottom-nav fragment for confirming directions; it starts with a colon like the other
     * booking fragments.
     */
    public static final String BOOKING_EVAR_MAP_DIRECTION = ":bottomnav:directions-confirm";

    /**
     * These follow the "vertical;vertical|type" shape of createProductsString. The opaque one
     * equals that method's result, "hotel;hotel|opaque".
     */
    public static final String BOOKING_PROD_VAL_EXPEDIA_ON_RENDER = "hotel;hotel|expedia-mobile";
    public static final String BOOKING_PROD_VAL_OPAQUE_ON_RENDER = "hotel;hotel|opaque";
    public static final String BOOKING_PROD_VAL_RETAIL_ON_RENDER = "hotel;hotel|retail";

    // Insurance
    public static final String ADD_INSURANCE_EVAR_INSURANCE_TOGGLE_ON = ":insurance-info:add-insurance";
    /**
     * An insurance toggle pair plus learn-more, all under ":insurance-info:".
     */
    public static final String ADD_INSURANCE_EVAR_INSURANCE_TOGGLE_OFF = ":insurance-info:remove-insurance";
    public static final String ADD_INSURANCE_EVAR_LEARN_MORE_CLICK = ":insurance-info:learn-more";

    // Post booking survey
    public static final String CONFIRMATION_PBS = "|PBS";
    /**
     * CONFIRMATION_PBS, just above, starts with a pipe rather than a colon, so it joins a
     * pipe-delimited value. These two survey answers are colon paths.
     */
    public static final String CONFIRMATION_PBS_YES = ":post-booking-survey:yes";
    public static final String CONFIRMATION_PBS_NO = ":post-booking-survey:no";

    // Bottom navigation
    public static final String BOTTOM_NAV = ":bottom-nav";
    /**
     * BOTTOM_NAV is spelled ":bottom-nav" with a hyphen, while the rest here use ":bottomnav:".
     * The two spellings never compare equal.
     */
    public static final String BOTTOM_NAV_CONTINUE = ":bottomnav:continue";
    public static final String BOTTOM_NAV_DONE = ":bottomnav:done";
    public static final String BOTTOM_NAV_EVAR_VAL_LIST_VIEW = ":bottomnav:list-view";
    public static final String BOTTOM_NAV_REFINE = ":bottomnav:refine";
    public static final String BOTTOM_NAV_SAVE = ":bottomnav:save";

    /**
     * Summary-layer fragments for leaving by the system back action or by cancel.
     */
    public static final String SUMMARY_LAYER_EVAR_VAL_BACK = ":summary-layer:androidback";
    public static final String SUMMARY_LAYER_EVAR_VAL_CANCEL = ":summary-layer:cancel";

    // Result page communication values
    public static final String RESULT_EVAR_VAL_SNAP_TOP = ":result-drawer:snap-top";
    /**
     * A result-drawer pair for snapping to the top or the bottom.
     */
    public static final String RESULT_EVAR_VAL_SNAP_BOTTOM = ":result-drawer:snap-bottom";

    // Result list badges and continue actions
    public static final String RESULT_LIST_BADGE_BED_CHOICE = "bed-choice";
    /**
     * Badge values come in Y/N pairs. RESULT_LIST_BADGE_BED_CHOICE, just above, is a bare
     * lowercase word.
     */
    public static final String RESULT_LIST_BADGE_GUEST_FAV_NOT_DISPLAYED = "GF-N";
    public static final String RESULT_LIST_BADGE_TOP_HOTEL_DISPLAYED = "TH-Y";
    public static final String RESULT_LIST_BADGE_TOP_HOTEL_NOT_DISPLAYED = "TH-N";
    public static final String RESULT_LIST_BADGE_WOW_DISPLAYED = "WoW-Y";
    public static final String RESULT_LIST_BADGE_WOW_NOT_DISPLAYED = "WoW-N";
    /**
     * The opaque continue fragment ends with a hyphen for a suffix. The retail one is the same
     * text without that hyphen, so the opaque value starts with the retail one.
     */
    public static final String RESULT_LIST_OPAQUE_CONTINUE = ":list-result:continue-";
    public static final String RESULT_LIST_RETAIL_CONTINUE = ":list-result:continue";

    // Opaque Instant-Book specific values
    public static final String RESULTS_OPAQUE_INSTANT_BOOK = ":opaque-instant-book";
    /**
     * Opaque instant-book fragments. Each action name embeds "opaque-instant-book" and ends with
     * ":clicked", ":swiped" or ":closed".
     */
    public static final String RESULTS_OPAQUE_INSTANT_BOOK_TERMS_CONDITIONS_CTA_CLICKED = ":terms-conditions-opaque-instant-book:clicked";
    public static final String RESULTS_OPAQUE_INSTANT_BOOK_CVV_CTA_CLICKED = ":enter-ccv-opaque-instant-book:clicked";
    public static final String RESULTS_OPAQUE_INSTANT_BOOK_BED_TYPE_CLICKED = ":bed-type-opaque-instant-book:clicked";
    public static final String RESULTS_OPAQUE_INSTANT_BOOK_SLIDE_TO_BOOK_SWIPED = ":slide-to-book-opaque-instant-book:swiped";
    public static final String RESULTS_OPAQUE_INSTANT_BOOK_CLOSED = ":top-nav-opaque-instant-book:closed";

    // Retail Instant-Book specific values
    public static final String RESULTS_RETAIL_INSTANT_BOOK = ":retail-instant-book";
    /**
     * The retail counterparts mirror the opaque set, with "retail" in place of "opaque" and room
     * type in place of bed type.
     */
    public static final String RESULTS_RETAIL_INSTANT_BOOK_TERMS_CONDITIONS_CTA_CLICKED = ":terms-conditions-retail-instant-book:clicked";
    public static final String RESULTS_RETAIL_INSTANT_BOOK_CVV_CTA_CLICKED = ":enter-ccv-retail-instant-book:clicked";
    public static final String RESULTS_RETAIL_INSTANT_BOOK_ROOM_TYPE_CLICKED = ":room-type-retail-instant-book:clicked";
    public static final String RESULTS_RETAIL_INSTANT_BOOKL_SLIDE_TO_BOOK_SWIPED = ":slide-to-book-retail-instant-book:swiped";
    public static final String RESULTS_RETAIL_INSTANT_BOOK_CLOSED = ":top-nav-retail-instant-book:closed";

    // Details vibes communication strings
    public static final String OMNITURE_DETAIL_VIBES_CLICK = ":hotel.details.vibe:";
    /**
     * The close value is a full colon path, while the vibes click value above ends with a colon so
     * a vibe name can follow.
     */
    public static final String OMNITURE_DETAIL_VIBES_CLOSE = ":hotel.details.vibedisplay:closed";

    // Retail results page communication string
    public static final String RESULT_EVAR_VAL_MAP_BOTTOM = ":result-map";
    /**
     * Two fragments for the retail results map and for continuing from a car pin.
     */
    public static final String RESULT_EVAR_VAL_MAP_PIN = ":car-pin-continue";

    /**
     * Ends with a hyphen, so a suffix follows. The tooltip value starts with a dot, so it extends
     * a dotted name instead.
     */
    public static final String RESULT_EVAR_VAL_MOD_SIGNIN = ":list-result:mod-speedbump-";
    public static final String TOOLTIP_MOD_SIGN_IN = ".tooltip.sign-in";

    /**
     * A booking-info fragment for adding to a calendar, under the same ":bookinginfo:" path as the
     * booking group.
     */
    public static final String ADD_TO_CALENDAR = ":bookinginfo:add-to-calendar";

    // Saved searches
    public static final String OMNITURE_FAVORITES_CLEAR_ALL = ":top-nav:clear-all";
    /**
     * The value is split from its name across two lines only for layout. It is a complete app
     * state with no leading colon.
     */
    public static final String OMNITURE_FAVORITES_CLEAR_ALL_DIALOG_APP_STATE =
            "saved-searches-clear-all-are-you-sure";
    /**
     * Capitalised ":No" and ":Yes", unlike the lowercase YES and NO above, so the two sets are not
     * equal strings.
     */
    public static final String OMNITURE_FAVORITES_CLEAR_ALL_DIALOG_NO = ":No";
    public static final String OMNITURE_FAVORITES_CLEAR_ALL_DIALOG_YES = ":Yes";
    /**
     * The unfavourite fragments include a toast undo path, ":toast:saved-search:unfavorite:undo",
     * which extends the plain unfavourite wording.
     */
    public static final String OMNITURE_FAVORITES_UN_FAVORITE = ":saved-search:unfavorite";
    public static final String OMNITURE_FAVORITES_UN_SAVE_SEARCH = ":top-nav:bookmark:save-search:unfavorite";
    public static final String OMNITURE_FAVORITES_SAVE_SEARCH = ":top-nav:bookmark:save-search";
    public static final String OMNITURE_FAVORITES_TOAST_SAVED_SEARCH_VIEW = ":toast:saved-search:view";
    public static final String OMNITURE_FAVORITES_OVERFLOW_MENU = ":top-nav:overflow-menu";
    public static final String OMNITURE_FAVORITES_UN_FAVORITE_UNDO = ":toast:saved-search:unfavorite:undo";
    /**
     * Short alert codes. "TSS-U" begins with "TSS", so a prefix test on "TSS" matches both.
     */
    public static final String OMNITURE_FAVORITES_SAVED_FAVORITE_SHOW_ALERT = "TSS";
    public static final String OMNITURE_FAVORITES_UN_FAVORITE_SHOW_ALERT = "TSS-U";

    /**
     * A complete dialog app state. As with the clear-all dialog, its name and value are split
     * across two lines only for layout.
     */
    public static final String OMNITURE_FAVORITES_UNSAVE_DIALOG_APP_STATE =
            "unsave-current-searches-are-you-sure-delete";
    /**
     * Same capitalised ":No" as the clear-all dialog's no value.
     */
    public static final String OMNITURE_FAVORITES_UNSAVE_DIALOG_NO =
            ":No";
    /**
     * Same capitalised ":Yes" as the clear-all dialog's yes value.
     */
    public static final String OMNITURE_FAVORITES_UNSAVE_DIALOG_YES =
            ":Yes";
    /**
     * A saved-search selection pair for hotel and car.
     */
    public static final String OMNITURE_FAVORITES_SELECT_HOTEL = ":saved-search:hotel";
    public static final String OMNITURE_FAVORITES_SELECT_CAR = ":saved-search:car";

    // Cancel reservation
    public static final String CLOSE_CANCEL_RESERVATION = ":close-cancel-reservation";
    /**
     * A colon fragment. CONFIRM_CANCELLATION on the next line is dotted and has no colon.
     */
    public static final String CANCEL_RESERVATION = ":cancel-reservation";
    public static final String CONFIRM_CANCELLATION = "confirm.cancellation";

    // Place of Interest Calls
    public static final String ADD_POI_EDUCATIONAL_INFO = ":add-poi-info";
    /**
     * The close fragment is spelled ":add-po-info-close" and does not contain the full
     * ":add-poi-info" text of the open value.
     */
    public static final String ADD_POI_EDUCATIONAL_INFO_CLOSE = ":add-po-info-close";

    //PRICE ALERT EMAIL SIGN UP
    public static final String PRICE_ALERT_TRAY_EXPAND = ":priceAlertsTray-expand";
    /**
     * Price-alert tray fragments. The expand and collapse variants share the ":priceAlertsTray-"
     * start.
     */
    public static final String PRICE_ALERT_TRAY_COLLAPSE = ":priceAlertsTray-collapse";
    public static final String PRICE_ALERT_TRAY_EXIT_CLICK_COLLAPSE = ":priceAlertsTray-ExtClick-collapse";

    /**
     * The two literals join into ":priceAlertsTray-androidnavback-collapse".
     */
    public static final String PRICE_ALERT_TRAY_ANDROID_NAV_BACK_CLICK_COLLAPSE = ":" + "priceAlertsTray-androidnavback-collapse";
    public static final String PRICE_ALERT_GUEST_SUBMIT = ":priceAlertsTray-NewEmailSubmitSuccess";
    public static final String PRICE_ALERT_SIGNED_IN_SUBMIT = ":priceAlertsTray-existingEmailSubmit";
    public static final String PRICE_ALERT_GUEST_SUBMIT_EMPTY_EMAIL = ":priceAlertsTray-GuestEmptyEmail";
    public static final String PRICE_ALERT_OK_TAP = ":priceAlertsTray-alertSaved-OK";
    /**
     * Readable text with spaces and capitals, unlike the tray fragments above.
     */
    public static final String PRICE_ALERT_TRAY_DISPLAY = "Price Alerts - Email Sign Up";

    //GUARANTEED HOTELS
    public static final String GUARANTEED_HOTELS_DISPLAYED_YES = "module:hotel-guaranteed:displayed-yes";
    /**
     * These guaranteed-hotels values have no leading colon and start with "module:". The swipe and
     * click values further down start with ":module:".
     */
    public static final String GUARANTEED_HOTELS_DISPLAYED_NO_CONTROL = "module:hotel-guaranteed:displayed-no:control";
    public static final String GUARANTEED_HOTELS_HOTELS_NOT_PARTICIPATING = "module:hotel-guaranteed:displayed-no:hotel-not-participating";
    public static final String GUARANTEED_HOTELS_NO_HOTELS_FOUND = "module:hotel-guaranteed:displayed-no:no-hotels-are-found";

    //REFUEL
    public static final String OMNITURE_CARS_REFUEL_UPCOMING_TRIPS = ":my-trip:find-gas";
    /**
     * The two refuel fragments differ only in the path before ":find-gas".
     */
    public static final String OMNITURE_CARS_REFUEL_TRIP_DETAILS = ":otherinfo:find-gas";

    /**
     * A colon pair for the account sign-in and create actions.
     */
    public static final String OMNITURE_ACCOUNT_SIGN_IN = ":account:sign-in";
    public static final String OMNITURE_ACCOUNT_CREATE = ":account:create";

    // -----------------------------Rate the App flow --------------------------------------------------//

    // HOTEL Rate The App Rating States
    public static final String OMNITURE_RATE_APP_YES = "app.rating:rating-layer:yes";
    /**
     * Complete rating-layer values. The car set below repeats them with a "car." prefix.
     */
    public static final String OMNITURE_RATE_APP_NO = "app.rating:rating-layer:no";
    public static final String OMNITURE_RATE_APP_LATER = "app.rating:rating-layer:later";

    // CAR Rate The App Rating States
    public static final String OMNITURE_CAR_RATE_APP_YES = "car.app.rating:rating-layer:yes";
    public static final String OMNITURE_CAR_RATE_APP_NO = "car.app.rating:rating-layer:no";
    public static final String OMNITURE_CAR_RATE_APP_LATER = "car.app.rating:rating-layer:later";

    // ---------------------------WOW Dream Trip Wins Flow-----------------------------------------------//

    // Swipe To Reveal
    public static final String SWIPE_TO_REVEAL_SUCCESS = ":result-1:swipe-to-reveal-success";
    /**
     * A swipe-to-reveal pair for the first result, differing only in "success" and "failed".
     */
    public static final String SWIPE_TO_REVEAL_FAILED = ":result-1:swipe-to-reveal-failed";

    // Evergreen coupon terms and conditions values
    public static final String EVERGREEN_COUPON_TERMS_CONDITIONS = ":evergreen-coupon:terms-conditions";
    /**
     * EVERGREEN_COUPON_CLOSE_SCREEN is a generic ":close-screen" with no coupon path. The activity
     * name at the end is a bare hyphenated word.
     */
    public static final String EVERGREEN_COUPON_CLOSE_SCREEN = ":close-screen";
    public static final String EVERGREEN_COUPON_COPY_COUPON = ":evergreen-coupon:code-copied";
    public static final String EVERGREEN_COUPON_TERMS_CONDITIONS_ACTIVITY = "evergreen-coupon-terms-conditions";

    // Smartlock save password
    public static final String EVAR_VAL_SMARTLOCK_BAR_SHOWN = ":smartlock-bar:shown";
    /**
     * A capitalised plain word, unlike the colon-led smartlock fragments around it.
     */
    public static final String PROP_VAL_SMARTLOCK = "Smartlock";
    public static final String EVAR_VAL_SMARTLOCK_SAVE_PASSWORD_PROMPT = ":smartlock-pwd:prompt";

    /**
     * The same hyphen that several constants above use as a leading or trailing joiner.
     */
    public static final String OMNITURE_HYPHEN_DELIMETER = "-";

    /**
     * Map top-nav fragments for switching to the list or the map view.
     */
    public static final String MAP_EVAR_VAL_NAV_LIST = ":top-nav:list-view-tapped";
    public static final String MAP_EVAR_VAL_NAV_MAP = ":top-nav:map-view-tapped";
    public static final String MAP_EVAR_VAL_MOVED = ":map-move";
    /**
     * These keys end with a colon so a value can follow. For example, MAP_EVAR_VAL_DEFAULT_ZOOM
     * followed by 12 gives "search.zoomlevel:12".
     */
    public static final String MAP_EVAR_VAL_OLD_CENTER = "search.oldmapcenter:";
    public static final String MAP_EVAR_VAL_NEW_CENTER = "search.newmapcenter:";
    public static final String MAP_EVAR_VAL_DISTANCE = "search.mapdistancemoved:";
    public static final String MAP_EVAR_VAL_DEFAULT_ZOOM = "search.zoomlevel:";
    public static final String MAP_EVAR_VAL_NEW_ZOOM = "search.newzoomlevel:";
    public static final String MAP_EVAR_VAL_TAPPED = ":map-tapped";
    public static final String MAP_EVAR_VAL_PAN = ":map:pan";
    public static final String MAP_EVAR_VAL_ZOOM_IN = ":map:zoom-in";
    public static final String MAP_EVAR_VAL_ZOOM_OUT = ":map:zoom-out";
    public static final String MAP_EVAR_VAL_SEARCH_HERE = ":search-here";

    /**
     * Car versions of the map keys above, each with "car" inserted after "search.", e.g.
     * "search.carzoomlevel:".
     */
    public static final String MAP_EVAR_VAL_CAR_NEW_CENTER = "search.carnewmapcenter:";
    public static final String MAP_EVAR_VAL_CAR_OLD_CENTER = "search.caroldmapcenter:";
    public static final String MAP_EVAR_VAL_CAR_DISTANCE = "search.carmapdistancemoved:";
    public static final String MAP_EVAR_VAL_CAR_DEFAULT_ZOOM = "search.carzoomlevel:";
    public static final String MAP_EVAR_VAL_CAR_NEW_ZOOM = "search.carnewzoomlevel:";

    /**
     * Drawing fragments. MAP_EVAR_VAL_UGG_CANCEL is the bare ":cancel", so it carries no drawing
     * context by itself.
     */
    public static final String MAP_EVAR_VAL_UGG_DRAW = ":draw";
    public static final String MAP_EVAR_VAL_UGG_CANCEL = ":cancel";
    public static final String MAP_EVAR_VAL_UGG_QUIT = ":quit-before-draw";
    /**
     * Neighbourhood and pin selection fragments. The hood deselect value uses "unselect" while the
     * pin one uses "deselect".
     */
    public static final String MAP_EVAR_VAL_MAP_MULTIPLE_SELECT =  ":map-multiple-hoods-select";
    public static final String MAP_EVAR_VAL_HOOD_SELECT =  ":map-hood-select";
    public static final String MAP_EVAR_VAL_HOOD_DESELECT =   ":map-hood-unselect";
    public static final String MAP_EVAR_VAL_PIN_SELECT =  ":map:pin-select";
    public static final String MAP_EVAR_VAL_PIN_DESELECT =  ":map:pin-deselect";

    /**
     * Room and bed selection fragments under ":infonav:", with a read-more and read-less pair.
     */
    public static final String BED_TYPE_SELECTION_EVAR_SELECT_BED_TYPE = ":infonav:select-bed-type";
    public static final String ROOM_TYPE_SELECTION_EVAR_SELECT_ROOM_TYPE = ":infonav:select-room-type";
    public static final String ROOM_TYPE_SELECTION_EVAR_READ_MORE = ":infonav:read-more";
    public static final String ROOM_TYPE_SELECTION_EVAR_READ_LESS = ":infonav:read-less";

    // Hotel filters
    public static final String EXPOSED_FILTERS_EXPEDIA_GUEST_RATING = ":filter:exposed:egr";
    /**
     * Resolves to ":filter:exposed:egr:rating-". Its trailing hyphen leaves room for a suffix, and
     * its start is the full value of the constant it extends.
     */
    public static final String EXPOSED_FILTERS_EXPEDIA_GUEST_RATING_TEXT = EXPOSED_FILTERS_EXPEDIA_GUEST_RATING
            + ":rating-";
    /**
     * The price-sort value lacks the "exposed" segment that the other exposed filter values carry.
     */
    public static final String EXPOSED_FILTERS_PRICE_LOW_TO_HIGH = ":filter:price-low-to-high";
    public static final String EXPOSED_FILTERS_STAR_RATING = ":filter:exposed:star-rating";
    public static final String EXPOSED_FILTERS_PERCENT_RECOMMEND = ":filter:exposed:recommend";
    public static final String EXPOSED_FILTERS_HOTRATE_HOTELS = ":filter:exposed:hot-rate-hotels";
    public static final String EXPOSED_FILTERS_FILTER = ":filter:exposed:filters";
    public static final String EXPOSED_FILTERS_HEALTH_SAFETY = ":filter:exposed:health-and-safety";
    public static final String EXPOSED_FILTERS_AMENITIES = ":filter:exposed:amenities";
    /**
     * Short amenity fragments meant to follow EXPOSED_FILTERS_AMENITIES, e.g.
     * ":filter:exposed:amenities:free-parking".
     */
    public static final String EXPOSED_FILTERS_AMENITIY_FREE_PARKING = ":free-parking";
    public static final String EXPOSED_FILTERS_AMENITIY_FREE_BREAKFAST = ":free-breakfast";
    public static final String EXPOSED_FILTERS_AMENITIY_PET_FRIENDLY = ":pet-friendly";

    /**
     * A non-exposed rating path ending in "rating-". The two health-and-safety values differ by
     * the "-banner" suffix.
     */
    public static final String FILTERS_EXPEDIA_GUEST_RATING = ":filter:egr:rating-";
    public static final String HEALTH_SAFETY = ":health-and-safety";
    public static final String FULL_LIST_HEALTH_SAFETY_BANNER = ":health-and-safety-banner";

    // CARS: Exposed Filters
    public static final String CARS_EXPOSED_FILTERS_SWIPE = ":filter:exposed:swipe";
    /**
     * Car class filter fragments under ":filter:exposed:", plus a swipe action.
     */
    public static final String CARS_EXPOSED_FILTERS_SMALL = ":filter:exposed:small";
    public static final String CARS_EXPOSED_FILTERS_MEDIUM = ":filter:exposed:medium";
    public static final String CARS_EXPOSED_FILTERS_LARGE = ":filter:exposed:large";
    public static final String CARS_EXPOSED_FILTERS_LUXURY = ":filter:exposed:luxury";
    public static final String CARS_EXPOSED_FILTERS_SUV_VAN = ":filter:exposed:suv-van";

    // CARS: Filters
    public static final String OMNITURE_CAR_FILTER_AIRPORT_EXPAND = ":airport-expand";

    // CARS: Search
    public static final String CAR_SEARCH_CTA_CLICKED = ":continue-button-clicked";

    // Supported currency values
    public static final String OMNITURE_CURRENCY = ":currency";
    /**
     * The currency select value extends OMNITURE_CURRENCY, so it starts with that constant's full
     * text.
     */
    public static final String CURRENCY_SAVE = ":currency:select";

    /**
     * A cross-sell pair for hotel and car under ":cross-sell:".
     */
    public static final String CROSS_SELL_HOTEL = ":cross-sell:hotel";
    public static final String CROSS_SELL_CAR = ":cross-sell:car";

    // OFFERS - Multi Kit
    public static final String OPEN = ":open";
    /**
     * Generic open, close and see-all fragments with no module path of their own.
     */
    public static final String CLOSE = ":close";
    public static final String SEE_ALL = ":see-all";
    /**
     * The hotel-clicked value ends with a hyphen for a suffix. The display value uses
     * "guaranteed-hotels" while the others use "hotel-guaranteed".
     */
    public static final String GUARANTEED_HOTELS_SWIPE_LEFT = ":module:hotel-guaranteed:swipe-left";
    public static final String GUARANTEED_HOTELS_SWIPE_RIGHT = ":module:hotel-guaranteed:swipe-right";
    public static final String GUARANTEED_HOTELS_HOTEL_CLICKED = ":module:hotel-guaranteed:hotel-";
    public static final String GUARANTEED_HOTELS_SHOW_HOTELS = ":module:guaranteed-hotels:display";

    /**
     * Short uppercase bed codes. "BCTP" and "BCFP" differ only in their third letter.
     */
    public static final String BED_TYPE_DISPLAYED = "BED";
    public static final String BED_CHOICE_TRUE_POSITIVE = "BCTP";
    public static final String BED_CHOICE_FALSE_POSITIVE = "BCFP";

    // Smart Sort
    public static final String WHAT_IS_HOT_RATE = ":whatishotrate";
    /**
     * LEARN_MORE uses a hyphen and OMNITURE_LEARN_MORE_LINK an underscore, so the two are distinct
     * strings.
     */
    public static final String LEARN_MORE = ":learn-more";
    public static final String OMNITURE_LEARN_MORE_LINK = ":learn_more";

    /**
     * Holds the same text as OMNITURE_FAVORITES_CLEAR_ALL.
     */
    public static final String OMNITURE_ADD_POI_CLEAR_ALL = ":top-nav:clear-all";
    public static final String OMNITURE_ADD_POI = ":add-poi";

    // Do Not Sell Preferences
    public static final String OPTIONS_CCPA_DNS = ":menu:do-not-sell-personal-information";
    /**
     * Toggle answers with no leading colon, in lowercase.
     */
    public static final String CCPA_SETTINGS_YES = "toggle:yes";
    public static final String CCPA_SETTINGS_NO = "toggle:no";

    // Onboarding
    public static final String OMNITURE_ONBOARDING_WELCOME_NOT_NOW = ":landing:not-now";
    /**
     * Onboarding fragments. The preference steps end with ":next", ":done" or ":skip".
     */
    public static final String OMNITURE_ONBOARDING_WELCOME_GET_STARTED = ":landing:start";
    public static final String OMNITURE_ONBOARDING_CREATE_ACCOUNT_BOTTOM_NAV = ":bottomnav:create-account";
    public static final String OMNITURE_ONBOARDING_STAR_NEXT = ":star-rating-pref:next";
    public static final String OMNITURE_ONBOARDING_VERTICAL_NEXT = ":hotel-car-pref:next";
    public static final String OMNITURE_ONBOARDING_HOME_TOWN_DONE = ":location-pref:done";
    public static final String OMNITURE_ONBOARDING_HOME_TOWN_SKIP = ":location-pref:skip";

    // Options
    public static final String OPTIONS_LEARN_MORE = ":options:learn-more";
    /**
     * Options-menu fragments. OPTIONS_MESSAGE_US uses a different path from the rest, which all
     * start with ":options:".
     */
    public static final String OPTIONS_HELP_CENTER = ":options:help-center";
    public static final String OPTIONS_MESSAGE_US = ":evdedex:chat-with-us";
    public static final String OPTIONS_CONTACT_US = ":options:contact-fenlario";
    public static final String OPTIONS_CONTACT_CONFIRM = ":options:contact-fenlario-confirm";
    public static final String OPTIONS_FEEDBACK = ":options:feedback";
    public static final String OPTIONS_LEGAL = ":options:legal-tos";
    public static final String OPTIONS_PRIVACY = ":options:legal-privacy";

    /**
     * OMNITURE-free tap and swipe fragments for the module.
     * GUARANTEED_HOTELS_RESULTS_HOTELS_RENDERED ends with a hyphen, while the chains one is
     * complete.
     */
    public static final String GUARANTEED_HOTELS_TAP_ON_ITEM = ":gh-module-tap";
    public static final String GUARANTEED_HOTELS_RESULTS_SWIPE = ":gh-module-swipe";
    public static final String GUARANTEED_HOTELS_RESULTS_HOTELS_RENDERED = ":gh-module-loaded-";
    public static final String GUARANTEED_HOTELS_RESULTS_CHAINS_RENDERED = ":gh-module-loaded-chains";
    /**
     * Contains a %d placeholder for String.format. For example,
     * String.format(GUARANTEED_HOTELS_RESULTS_MODULE_OPEN, 3) gives
     * ":result-3:what-hotel-will-I-get".
     */
    public static final String GUARANTEED_HOTELS_RESULTS_MODULE_OPEN = ":result-%d:what-hotel-will-I-get";

    /**
     * Map-to-list bar fragments. The scroll variants differ in the view ("default" or "map-view"),
     * the direction, and the optional "part".
     */
    public static final String HOTEL_RESULTS_MAP_TO_LIST_BAR_MAP_VIEW_CLICKED = ":map-list-bar-map-view-clicked";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_BAR_DEFAULT_SCROLL_UP = ":map-list-bar-default-scroll-up";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_BAR_DEFAULT_SCROLL_DOWN = ":map-list-bar-default-scroll-down";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_BAR_BOTTOM_TOP_VIEW_SCROLL_UP = ":map-list-bar-map-view-scroll-up";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_BAR_DEFAULT_PART_SCROLL_UP = ":map-list-bar-default-part-scroll-up";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_BAR_MAP_VIEW_PART_SCROLL_UP = ":map-list-bar-map-view-part-scroll-up";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_SCROLL_COLLAPSED_FROM_EXPANDED = ":map-view-scroll-down";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_ATTEMPT_SCROLL_DOWN_FROM_EXPANDED = ":map-view-part-scroll-down";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_BAR_DEFAULT_PART_SCROLL_DOWN = ":map-list-bar-default-part-scroll-down";
    public static final String HOTEL_RESULTS_MAP_TO_LIST_MAP_BOTTOM_BUTTON_CLICKED = ":map-view-bottom-button-map-clicked";

    // Discount code
    public static final String OMNITURE_DISCOUNT_CODE =  "DC-CA";
    /**
     * OMNITURE_DISCOUNT_BANNER_CLOSE and DISCOUNT_CODE_BANNER_DISMISS hold the same text. The
     * "DC-" codes are short uppercase tokens.
     */
    public static final String OMNITURE_DISCOUNT_BANNER_CLOSE = ":discount-banner:close";
    public static final String OMNITURE_DISCOUNT_WARNING_CODE = "DC-WM";
    public static final String OMNITURE_DISCOUNT_SUCCESS_CODE = "DC-SS";
    public static final String DISCOUNT_CODE_BANNER_DISMISS = ":discount-banner:close";

    /**
     * Error type tokens in upper snake case.
     */
    public static final String DISCOUNT_CODE_ERROR_TYPE_INVALID_INPUT = "INVALID_INPUT";
    public static final String DISCOUNT_CODE_ERROR_TYPE_BUSINESS_ERROR = "BUSINESS_ERROR";
    public static final String DISCOUNT_CODE_ERROR_TYPE_GENERIC_ERROR = "GENERIC_ERROR";

    /**
     * Error code tokens. The generic code is "API_ERROR", not "GENERIC".
     */
    public static final String DISCOUNT_CODE_ERROR_CODE_INVALID_COUPON_CODE = "INVALID_CODE";
    public static final String DISCOUNT_CODE_ERROR_CODE_CURRENCY_NOT_SUPPORTED = "CURRENCY_CODE_NOT_SUPPORTED";
    public static final String DISCOUNT_CODE_ERROR_CODE_NOT_VALID_YET = "NOT_VALID_YET";
    public static final String DISCOUNT_CODE_ERROR_CODE_EXPIRED = "EXPIRED";
    public static final String DISCOUNT_CODE_ERROR_CODE_GENERIC = "API_ERROR";

    /**
     * Readable sentences rather than tokens; there are only three, with none for the currency or
     * generic codes.
     */
    public static final String DISCOUNT_CODE_ERROR_DESCRIPTION_INVALID_COUPON_CODE = "Invalid coupon code";
    public static final String DISCOUNT_CODE_ERROR_DESCRIPTION_NOT_VALID_YET = "This deal is not valid yet";
    public static final String DISCOUNT_CODE_ERROR_DESCRIPTION_EXPIRED = "This deal has expired";

    // Hotel confirmation scrolling
    public static final String HOTEL_CONFIRMATION_SCROLL_DOWN = ":scroll:down";
    public static final String HOTEL_CONFIRMATION_SCROLL_UP = ":scroll:up";
    public static final String HOTEL_CONFIRMATION_SCROLL_BOTTOM = ":scroll:bottom";

    // Extend My Stay
    public static final String OMNITURE_EXTEND_MY_STAY = "EMS";
    /**
     * OMNITURE_EXTEND_MY_STAY_CONTINUE holds the same text as BOTTOM_NAV_CONTINUE.
     */
    public static final String OMNITURE_EXTEND_MY_STAY_OPTION_BUTTON = ":my-trip:extend-my-stay";
    public static final String OMNITURE_EXTEND_MY_STAY_CONTINUE = ":bottomnav:continue";
    public static final String OMNITURE_EXTEND_MY_STAY_ADD_NIGHTS_BEFORE = ":options:extend-before";
    public static final String OMNITURE_EXTEND_MY_STAY_ADD_NIGHTS_AFTER = ":options:extend-after";
    public static final String OMNITURE_EXTEND_MY_STAY_ADD_ROOMS = ":options:add-to-stay";
    public static final String OMNITURE_EXTEND_MY_STAY_PRICE_CHECK = ":bottomnav:check";

    // Save Payment
    public static final String PAYMENT_INFO_EVAR_VAL_SAVE_PAYMENT_ON = ":payment-info:save-payment-on";
    /**
     * Payment fragments under ":payment-info:", including an on/off save toggle.
     */
    public static final String PAYMENT_INFO_EVAR_VAL_SAVE_PAYMENT_OFF = ":payment-info:save-payment-off";
    public static final String PAYMENT_INFO_EVAR_VAL_DELETE_PAYMENT = ":payment-info:delete-payment";
    public static final String SELECT_PAYMENT_EVAR_VAL_EDIT_PAYMENT = ":payment-info:edit-payment";
    public static final String SELECT_PAYMENT_EVAR_VAL_ADD_PAYMENT = ":payment-info:add-payment";
    public static final String SELECT_PAYMENT_EVAR_VAL_PAYMENT_SELECT = ":payment-info:select-payment";

    // Guest Screen
    public static final String GUEST_INFO_EVAR_VAL_CREATE_ACCOUNT_ON = ":guest-info:create-account-on";
    /**
     * Guest-info fragments, including an on/off create-account toggle.
     */
    public static final String GUEST_INFO_EVAR_VAL_CREATE_ACCOUNT_OFF = ":guest-info:create-account-off";
    public static final String GUEST_INFO_EVAR_VAL_DELETE_GUEST = ":guest-info:delete-guest";

    /**
     * A driver counterpart to the guest delete fragment, under ":driver-info:".
     */
    public static final String DRIVER_INFO_EVAR_VAL_DELETE_DRIVER= ":driver-info:delete-driver";

    /**
     * A short uppercase token, like the deal and discount codes.
     */
    public static final String OMNITURE_API_ERROR = "APIERR";

    /**
     * Always returns "hotel;hotel|opaque", built from two app-mode constants with a semicolon and
     * then a pipe between them. It reads no instance state, yet it is an instance method, so
     * callers need an OmnitureUtils object.
     */
    public String createProductsString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(OMNITURE_APP_MODE_HOTEL);
        builder.append(SEMI_COLON_DELIMITER);
        builder.append(OMNITURE_APP_MODE_HOTEL);
        builder.append(PIPE_DELIMITER);
        builder.append(OMNITURE_APP_MODE_OPAQUE);

        return builder.toString();
    }


    /**
     * Builds "label|rate|identifier|type" and adds "|flag" only when walletAmenitiesFlag is not
     * null. The label comes from the first Condo, Boutique or All Inclusive code found in
     * amenities, falling back to "Hotel". For example, codes [XX, BH, CO] with rate 100f,
     * identifier "abc", type "opaque" and a null flag give "Boutique|100.0|abc|opaque". The
     * amenities list must not be null, because the loop iterates it directly.
     */
    public static String createOmnitureStringFromDetailSolution(final List<Amenity> amenities, final float hotelRate, final String fareFinderIdentifier, final String fareFinderType, final String walletAmenitiesFlag) {

        StringBuilder stringBuilder = new StringBuilder();

        String label = null;
        // The break makes the earliest matching element win, whatever its code. Codes other than
        // the three are skipped, so an empty list leaves the label null. A null element would
        // throw when getCode is called on it.
        for (Amenity amenity: amenities) {
            if (CONDO_AMENITY.equals(amenity.getCode())) {
                label = "Condo";
                break;
            } else if (BOUTIQUE_AMENITY.equals(amenity.getCode())) {
                label = "Boutique";
                break;
            } else if (ALL_INCLUSIVE_AMENITY.equals(amenity.getCode())) {
                label = "All Inclusive";
                break;
            }
        }


        // The default label is "Hotel", so a list with none of the three special codes still
        // produces a leading segment.
        stringBuilder.append(label == null? "Hotel" : label);
        stringBuilder.append(PIPE_DELIMITER);
        // StringBuilder.append(float) uses Float's string form, so 100f becomes "100.0" and 89.5f
        // becomes "89.5". A whole-number rate is never shown without its ".0".
        stringBuilder.append(hotelRate);
        stringBuilder.append(PIPE_DELIMITER);
        // A null identifier or type is appended as the text "null", because
        // StringBuilder.append(String) does that. Only the flag gets a null check.
        stringBuilder.append(fareFinderIdentifier);
        stringBuilder.append(PIPE_DELIMITER);
        stringBuilder.append(fareFinderType);
        // When the flag is null, no trailing pipe is added, so the result has exactly four
        // pipe-separated fields.
        if (walletAmenitiesFlag != null) {
            stringBuilder.append(PIPE_DELIMITER);
            stringBuilder.append(walletAmenitiesFlag);
        }

        return stringBuilder.toString();
    }

    /**
     * The same label rule as the previous method, but over AmenityCode items, followed by
     * "|last4Review|compset". For example, an empty list, 4.5f and "c1" give "Hotel|4.5|c1". The
     * list must not be null, and a null compset is appended as "null".
     */
    public static String createOmnitureStringForHotelCompset(List<AmenityCode> amenitiesCodes, float last4Review, String compset) {
        StringBuilder stringBuilder = new StringBuilder();

        String label = null;
        // The first match wins because of the break, and codes are compared case-sensitively
        // through the constant's equals.
        for (AmenityCode code: amenitiesCodes) {
            if (CONDO_AMENITY.equals(code.getCode())) {
                label = "Condo";
                break;
            } else if (BOUTIQUE_AMENITY.equals(code.getCode())) {
                label = "Boutique";
                break;
            } else if (ALL_INCLUSIVE_AMENITY.equals(code.getCode())) {
                label = "All Inclusive";
                break;
            }
        }

        stringBuilder.append(label == null? "Hotel" : label);
        stringBuilder.append(PIPE_DELIMITER);
        // The float is formatted by Float's string form, e.g. 4f becomes "4.0".
        stringBuilder.append(last4Review);
        stringBuilder.append(PIPE_DELIMITER);
        stringBuilder.append(compset);

        return stringBuilder.toString();
    }

    /**
     * Joins each amenity's code with pipes, with no pipe before the first or after the last. For
     * example, codes CO and BH give "CO|BH". An empty list gives "", and a null list throws when
     * its size is read.
     */
    public static String createOmnitureAmenitiesString(final List<Amenity> amenities) {

        StringBuilder stringBuilder = new StringBuilder();

        // Size is read once before the loop, so the list is expected not to change while the
        // string is built.
        int size = amenities.size();

        for (int i = 0; i < size; i++) {
            stringBuilder.append(amenities.get(i).getCode());

            // The separator is written only between elements, so a single-element list yields just
            // that code.
            if (i < size - 1)
                stringBuilder.append(PIPE_DELIMITER);
        }

        return stringBuilder.toString();
    }

    /**
     * Keeps only the codes that belong to a differentiation type, replaces each with its type's
     * code, and pipe-joins the results. It then either appends the bed-choice code or trims the
     * trailing pipe. isActiveBedChoice is unboxed in the if, so it must not be null. Codes mapping
     * to the same order value collapse to the last one seen.
     */
    public static String createOmnitureAmenitiesStringByCode(final List<AmenityCode> amenityCodes,
                                                             final Boolean isActiveBedChoice) {
        // Differentiation amenities keyed by their order
        HashMap map = new HashMap<>();
        // The map is keyed by the type's order. A second code with the same order overwrites the
        // first, and duplicate codes in the list therefore count once.
        for (int i=0; i < amenityCodes.size(); i++) {
            AmenityCode amenityCode = amenityCodes.get(i);
            // The membership check comes first, so getAmenityByCode is only called for codes
            // already known to belong to a differentiation type.
            if (AmenityDifferentiationTypeKt.isAmenityInDifferentiationType(amenityCode.getCode())) {
                AmenityDifferentiationType type = AmenityDifferentiationTypeKt.getAmenityByCode(amenityCode.getCode());
                map.put(type.getOrder(), type.getCode());
            }
        }

        // Every value is followed by a pipe here, so a non-empty builder always ends in "|" before
        // the bed-choice step.
        StringBuilder stringBuilder = new StringBuilder();
        // Values come out in the HashMap's own iteration order, not in the order of amenityCodes.
        // The cast to String holds because only type.getCode() results are stored.
        for (Object codeValue : map.values()) {
            stringBuilder.append((String)codeValue);
            stringBuilder.append(PIPE_DELIMITER);
        }

        // Bed choice: append its code, otherwise drop the trailing pipe
        if (isActiveBedChoice) {
            // The pipe left after the last value becomes the separator before the bed-choice code.
            // With types giving codes A and B, the result is "A|B|" followed by the bed-choice
            // code. With no matching codes, the result is the bed-choice code alone.
            stringBuilder.append(AmenityDifferentiationType.BED_CHOICE.getCode());
        } else {
            // An empty builder has no last character, so this guard keeps charAt from being called
            // at index -1. With no matches and bed choice off, the result is "".
            if (stringBuilder.length() > 0) {
                // Check last value for pipe. If pipe remove.
                int lastIndex = stringBuilder.length() - 1;
                // The last character is turned into a String so it can be compared with the
                // one-character PIPE_DELIMITER. Deleting it turns "A|B|" into "A|B".
                if (Character.toString(stringBuilder.charAt(lastIndex)).equals(PIPE_DELIMITER)) {
                    stringBuilder.deleteCharAt(lastIndex);
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Joins the array with the given delimiter, only between elements. For example, {"a", "b",
     * "c"} with "|" gives "a|b|c". A null array, a null delimiter or an empty array all give "",
     * never null. Null elements are appended as the text "null".
     */
    public static String createDelimitedOmnitureString(final String[] values, String delimeter) {

        StringBuilder stringBuilder = new StringBuilder();

        // All three conditions must hold before any work is done. Any failure skips straight to
        // returning the empty builder's "".
        if (values != null && delimeter != null && values.length > 0) {
            int size = values.length;

            for (int i = 0; i < size; i++) {
                stringBuilder.append(values[i]);

                // There is no delimiter after the last element, so a one-element array returns
                // that element unchanged.
                if (i < size - 1)
                    stringBuilder.append(delimeter);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Same pipe-join of amenity codes as the list overload, reading the list from the solution.
     * For example, codes CO and AI give "CO|AI". hotelDetailSolution and its amenity list must not
     * be null.
     */
    public static String createOmnitureAmenitiesString(final HotelDetailSolution hotelDetailSolution) {

        StringBuilder stringBuilder = new StringBuilder();

        // The size is taken once, while getHotelAmenityList() is called again on each pass. The
        // getter must therefore keep returning a list of at least that size for the loop to stay
        // in range.
        int size = hotelDetailSolution.getHotelAmenityList().size();

        for (int i = 0; i < size; i++) {
            // Codes are appended as returned, so a null code becomes the text "null".
            Amenity amenity = hotelDetailSolution.getHotelAmenityList().get(i);
            stringBuilder.append(amenity.getCode());

            if (i < size - 1)
                stringBuilder.append(PIPE_DELIMITER);
        }

        return stringBuilder.toString();
    }


    /**
     * Joins the arguments with a colon between each pair. For example, ("hotel", "details") gives
     * "hotel:details" and a single value comes back unchanged. A null or empty varargs array gives
     * null rather than "". Because many constants already start with a colon, joining one of them
     * adds a second colon, e.g. ("a", ":b") gives "a::b".
     */
    public static String formatEvent(final String... values) {
        String strSum = null;

        // Both a null array and a zero-length call skip the builder entirely, so strSum stays
        // null.
        if (values != null && values.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (int x = 0; x < values.length; x++) {
                // The colon goes before every value except the first, which puts exactly one colon
                // between neighbours and none at either end.
                if (x > 0) {
                    sb.append(OmnitureUtils.COLON_DELIMITER);
                }
                sb.append(values[x]);
            }

            strSum = sb.toString();
        }

        // Callers must handle a null result when no values are passed.
        return strSum;
    }

}
