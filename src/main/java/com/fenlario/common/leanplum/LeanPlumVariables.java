/*
 * Holds the app-side values of remotely configurable feature flags and settings as mutable static
 * fields with in-code defaults, next to final int constants that name the allowed modes of several
 * int flags. Many fields share names with LeanPlumRawVariables, though some defaults differ:
 * CAR_PRICE_ALERT_ENABLED is true here and TOAST_DURATION is 5000. The static methods read these
 * fields, sometimes together with a HotelSolution, to decide map pins, neighborhood display,
 * sanitation badges and similar choices. The only state kept between calls is the cached
 * coupon-banner value, which also needs mHwLeanplum to be set.
 */
package com.fenlario.common.leanplum;

import android.content.Context;
import android.text.TextUtils;

import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.dataengine.HotelDataProcessor;
import com.fenlario.user.util.UserUtils;

import java.util.List;

/**
 * LeanPlumVariables Define all your variables here that are used to control your app's content.
 */
public class LeanPlumVariables {
    public static boolean mIsGooglePlayServicesAvailable = false;
    /**
     * This stays null until assigned elsewhere, and isEvergreenCouponBannerEnabled dereferences
     * it.
     */
    public static IHwLeanplum mHwLeanplum = null;
    public static boolean REPORT_LEANPLUM_VARIANTS = false;

    public static boolean AnimateUGGOnMap = false;

    public static boolean SHOW_ADD_POI = false;

    public static boolean CAR_PRICE_ALERT_ENABLED = true;

    public static boolean ENABLE_CAD_WARNINGS = false;

    public static boolean ENABLE_DELETE_FIELDS_IN_CHECKOUT = false;

    public static boolean ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT = false;

    /**
     * These are car-map centering values; RETAIL_MAP_CENTER_AROUND_LOCATION below uses 3, so the
     * two sets do not overlap.
     */
    public static final int CAR_MAP_CENTER_AROUND_LOCATION = 0;
    public static final int CAR_MAP_CENTER_AROUND_AGENCIES = 1;

    public static boolean HOT_POCKET_FAVORITE_SEARCHES = false;

    public static boolean DISPLAY_RATE_THIS_APP = false;

    public static boolean SPLUNK_MINT_ENABLE = false;

    public static int TOAST_DURATION = 5000;

    /**
     * These are the modes returned by getNeighborhoodLabelMode. HOTEL_MAP_SHOW_NEIGHBORHOOD_LABEL
     * has no initializer, so it starts at 0, the initial-label mode.
     */
    public static final int HOTEL_MAP_SHOW_INITIAL_NEIGHBORHOOD_LABEL = 0;
    public static final int HOTEL_MAP_SHOW_NO_NEIGHBORHOOD_LABEL = 1;
    public static final int HOTEL_MAP_SHOW_OPTIMIZE_NEIGHBORHOOD_LABEL = 2;
    /**
     * This matches the -1 default of HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION, whose other named
     * values, 1 and 2, follow below.
     */
    public static final int HOTEL_RESULTS_SMOKE_MARKET_DISABLE = -1;

    public static boolean SHOW_HOTEL_RESULTS_ONE_TAP_BOOK = false;

    public static int SHOW_GUARANTEED_HOTELS_VARIANT = 0;

    public static boolean HOTEL_MANDATORY_FEE_IS_DISABLED = false;

    public static boolean HW_LOGGER_ENABLE = true;

    public static boolean GENERAL_PURPOSE_MODULE_ENABLE = false;

    public static String LEARN_MORE_PAGE_TEXT = "";

    public static String ONBOARDING_WELCOME_SCREEN_CTA = "Personalize my experience";
    public static String ONBOARDING_WELCOME_SCREEN_SKIP_TEXT = "Not right now";
    public static String ONBOARDING_WELCOME_SCREEN_MESSAGE = "Tell us how you travel and we will show you the deals that suit you.";
    public static String ONBOARDING_WELCOME_SCREEN_SHOW_UPCOMING_TRIPS_BUTTON_TEXT = "Show my upcoming trips";

    public static boolean SHOW_CONFIRMATION_FIREWORKS = false;

    public static boolean SHOW_UGC_TAGS = false;

    public static boolean SHOW_EVERGREEN_COUPON_BANNER = false;

    public static String EVERGREEN_COUPON_CODE = "APP5";
    public static String EVERGREEN_TERMS_AND_CONDITIONS = "Receive an instant 5% discount off a Hot Rate® hotel stay or Hot Rate® car rental when " +
            "booking on Fenlario apps. Restrictions: Bookings are subject to hotel availability and all applicable booking terms and conditions. " +
            "Coupon may not be used in combination with other coupons or discounts. Coupon discount cannot be applied against supplier-charged " +
            "fees, cancellation or change penalties, administrative fees or other miscellaneous charges, which are the sole responsibility of the customer. In " +
            "the event that you change or cancel any part of your booking, the coupon will not apply to the changed travel schedule. Terms and conditions " +
            "of this coupon are as written and cannot be changed by any representation of any person, including employees of Expedia, Inc. Coupon is not " +
            "transferable and is not redeemable for cash. Expedia, Inc. may revoke or change this offer at any time. Void where prohibited by law.";

    public static boolean MARKETING_CAMPAIGN_SHOW = false;

    public static String MARKETING_CAMPAIGN_HEADING = "";

    public static String MARKETING_CAMPAIGN_BODY = "";

    public static String MARKETING_CAMPAIGN_ACTION_BUTTON = "";

    public static String MARKETING_CAMPAIGN_ADDITIONAL_NOTES = "";

    public static int MARKETING_CAMPAIGN_DELAY = 3000;

    public static boolean ENABLE_EG_TOKENIZATION = false;

    public static boolean ENABLE_EG_TOKENIZATION_LOGS = false;

    public static boolean ENABLE_FACEBOOK_LOGIN = false;

    public static int FORCE_UPDATE_SOFT_VERSION_THRESHOLD = -1;

    public static int FORCE_UPDATE_HARD_VERSION_THRESHOLD = -1;

    public static String FORCE_UPDATE_DIALOG_CONTENT = "";

    public static String FORCE_UPDATE_DIALOG_TITLE = "";

    public static boolean FORCE_UPDATE_ON = false;

    public static boolean SHOW_HOTEL_SANITATION_AMENITY = false;

    public static int HOTEL_MAP_SHOW_NEIGHBORHOOD_LABEL;

    public static boolean ENABLE_EXACT_DISTANCE_TO_HOTEL = false;

    public static boolean CAR_INSURANCE_IN_CONFIRMATION_SCREEN = false;

    public static boolean CAR_INSURANCE_HARDCOPY_URL = false;

    public static boolean ENABLE_UGG_UX_UPDATES = false;
    public static final int RETAIL_MAP_CENTER_AROUND_LOCATION = 3;
    public static boolean ENABLE_MAP_TO_LIST = false;
    public static boolean ENABLE_LIVE_PERSON_MESSAGING = false;
    public static boolean ENABLE_PUSH_NOTIFICATION_SETTINGS = false;

    public static boolean HOTEL_TOTAL_PRICE = true;

    public static boolean HOTRATE_ROOM_BED_TYPES_VT = false;

    public static String HotRateHotelFlexibilityDate = "";

    public static int SHOW_FEATURE_DISCOVERY_ANIM = 1;

    public static final int HOTEL_RESULTS_MARKET_WATCH_ICON_ALERT = 1;
    public static final int HOTEL_RESULTS_MARKET_WATCH_ICON_WATCH = 2;
    public static int HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION = -1;

    public static boolean SHOW_SWIPE_TO_UNLOCK_DEAL = false;

    // Modes of SHOW_EXACT_HOTEL_LOCATION
    public final static int NO_EXACT_HOTEL_LOCATION = 0;
    /**
     * These modes drive the checks below. Mode 1 pins every hotel that has coordinates, while
     * modes 2 and 3 split hotels by solution type. Mode 0 is the only mode that allows POI adding
     * and exact distance.
     */
    public final static int EXACT_HOTEL_LOCATION_PIN = 1;
    public final static int HOTEL_LOCATION_NEIGHBORHOOD = 2;
    public static final int HOTEL_LOCATION_NEIGHBORHOOD_PRICE_LABELS_OPTIMIZED = 3;
    public static int SHOW_EXACT_HOTEL_LOCATION = 0;
    /**
     * There is no initializer, so this starts at 0, the square shape.
     */
    public static int HOTEL_LOCATION_NEIGHBORHOOD_SHAPE;
    public static final int HOTEL_LOCATION_NEIGHBORHOOD_SHAPE_SQUARE = 0;
    public static final int HOTEL_LOCATION_NEIGHBORHOOD_SHAPE_DIAMOND = 1;
    public static final int HOTEL_LOCATION_NEIGHBORHOOD_SHAPE_OCTAGON = 2;
    /**
     * This is the cache for isEvergreenCouponBannerEnabled: -1 means the flag has not been read
     * yet, and afterwards it holds 1 or 0.
     */
    private static int sEvergreenCouponBannerEnabled = -1;
    public static boolean ENABLE_COVID19_CANCELLATION = false;
    public static boolean HOME_PAGE_CONFIG_OVERRIDE = false;
    public static boolean AWS_COOKIE_TEST = false;
    public static final int TEST_SHOW_POST_BOOKING_SURVEY = 1;
    public static final int TEST_HIDE_POST_BOOKING_SURVEY = 2;
    public static String TEALIUM_TRACE_ID = "";
    public static String POST_MIDNIGHT_END_TIME = "05:00:00";
    /**
     * These int groups share values; DONT_SHOW_CONTACT_AND_FEEDBACK_MENU_ITEMS and CONTROL_UPDATE
     * are both 1, so a stored int cannot tell which group it came from.
     */
    public static final int DONT_SHOW_CONTACT_AND_FEEDBACK_MENU_ITEMS = 1;
    public static final int SOFT_UPDATE = 2;
    public static final int HARD_UPDATE = 3;
    public static final int SHOW_CONTACT_AND_FEEDBACK_MENU_ITEMS = 0;
    public static final int CONTROL_UPDATE = 1;
    public static int RATE_APP_GUARD_HOURS = 24;
    public static int MINIMUM_AMOUNT_OF_PINS_IN_CLUSTER_VT = 6;
    public static int MAX_RECENT_SEARCHES_SHOWN = 7;
    public static int MAX_RECENT_SEARCHES_STORED = 15;
    public static int MINIMUM_AMOUNT_OF_BOOKINGS_IN_24_HOURS = 5;
    public static int MAX_AMENITY_CHARS_PER_LINE = 11;
    public static int MAX_AMENITY_ICONS_PER_LINE = 4;
    /**
     * This starts at 3, the value of RETAIL_MAP_CENTER_AROUND_LOCATION, not one of the CAR_MAP
     * values 0 or 1.
     */
    public static int RETAIL_MAP_CENTER_AROUND_WHAT = LeanPlumVariables.RETAIL_MAP_CENTER_AROUND_LOCATION;
    public static int RETAIL_MAP_HOTELS_IN_VIEW = 25;
    public static String SOCIAL_FENLARIO_ICON = "";
    public static String SOCIAL_LINK = "";
    public static String SOCIAL_SUBJECT = "";
    public static String SOCIAL_TEXT = "";

    /**
     * Reads SHOW_EVERGREEN_COUPON_BANNER once and caches it, so later changes to the flag are
     * ignored unless Leanplum test mode is on, which re-reads the flag on every call. For example,
     * a first call with the flag true stores 1; if the flag then turns false with test mode off,
     * this still returns true. The first call short-circuits before touching mHwLeanplum, but
     * every later call dereferences it.
     */
    public static boolean isEvergreenCouponBannerEnabled() {
        if ((sEvergreenCouponBannerEnabled == -1) || mHwLeanplum.isTestModeEnabled()) {
            sEvergreenCouponBannerEnabled = SHOW_EVERGREEN_COUPON_BANNER ? 1 : 0;
        }
        return (sEvergreenCouponBannerEnabled == 1);
    }

    public static boolean isSplunkMintEnabled() {
        return SPLUNK_MINT_ENABLE;
    }

    public static boolean shouldShowPOI() {
        // Returns true only when POI adding is on and SHOW_EXACT_HOTEL_LOCATION is 0. With mode 1,
        // for example, it returns false even if SHOW_ADD_POI is true.
        if (SHOW_ADD_POI && SHOW_EXACT_HOTEL_LOCATION == NO_EXACT_HOTEL_LOCATION) {
            return true;
        }
        return false;
    }

    public static int getNeighborhoodLabelMode() {
        return HOTEL_MAP_SHOW_NEIGHBORHOOD_LABEL;
    }

    /**
     * A null solution or null coordinates give false. Mode 1 gives true for any solution with
     * coordinates, while modes 2 and 3 give true only for retail solutions. Mode 0, or any other
     * value, gives false.
     */
    public static boolean shouldShowExactHotelLocationPin(HotelSolution hotelSolution) {
        // Check data existance
        if (hotelSolution != null && hotelSolution.getHotelLatLong() != null) {
            if (SHOW_EXACT_HOTEL_LOCATION == EXACT_HOTEL_LOCATION_PIN) {
                return true;
            } else if (SHOW_EXACT_HOTEL_LOCATION == HOTEL_LOCATION_NEIGHBORHOOD || SHOW_EXACT_HOTEL_LOCATION == HOTEL_LOCATION_NEIGHBORHOOD_PRICE_LABELS_OPTIMIZED) {
                // Check retail solution
                if (hotelSolution.isRetailHotelSolution()) {
                    return true;
                }
            }

        }
        return false;
    }

    public static boolean isHotelTotalPrice() {
        return HOTEL_TOTAL_PRICE;
    }

    public static boolean isMandatoryFeeEnabled() {
        // Inverts the stored flag, so the default HOTEL_MANDATORY_FEE_IS_DISABLED value of false
        // means enabled.
        return !HOTEL_MANDATORY_FEE_IS_DISABLED;
    }

    /**
     * Complements the pin check: in modes 2 and 3, opaque solutions get the granular neighborhood
     * while retail solutions get the exact pin. Mode 1 returns false here, and like the pin check
     * this needs non-null coordinates.
     */
    public static boolean shouldShowGranularNeighborhood(HotelSolution hotelSolution) {
        // Check data existance
        if (hotelSolution != null && hotelSolution.getHotelLatLong() != null) {
            if (SHOW_EXACT_HOTEL_LOCATION == HOTEL_LOCATION_NEIGHBORHOOD || SHOW_EXACT_HOTEL_LOCATION == HOTEL_LOCATION_NEIGHBORHOOD_PRICE_LABELS_OPTIMIZED) {
                // Check opaque solution
                if (hotelSolution.isOpaqueSolution()) {
                    return true;
                }
            }

        }
        return false;
    }

    public static boolean shouldSHowExactDistanceToHotel() {
        // Requires mode 0, so exact distance never shows together with the pin or neighborhood
        // modes.
        if (ENABLE_EXACT_DISTANCE_TO_HOTEL && SHOW_EXACT_HOTEL_LOCATION == NO_EXACT_HOTEL_LOCATION) {
            return true;
        }
        return false;
    }

    public static boolean isGranularNeighborhoodEnabled() {
        // Uses the same mode test as shouldShowGranularNeighborhood, without the per-solution
        // checks.
        return ((SHOW_EXACT_HOTEL_LOCATION == HOTEL_LOCATION_NEIGHBORHOOD || SHOW_EXACT_HOTEL_LOCATION == HOTEL_LOCATION_NEIGHBORHOOD_PRICE_LABELS_OPTIMIZED));
    }

    public static boolean showSanitationAmenity(HotelSolution hotelSolution) {
        // There is no null check, so hotelSolution is dereferenced whenever
        // SHOW_HOTEL_SANITATION_AMENITY is true.
        return SHOW_HOTEL_SANITATION_AMENITY && hotelSolution.isOpaqueSolution();
    }

    public static boolean showSanitationBadge(HotelSolution hotelSolution) {
        // Needs the amenity check to pass and the sanitation code list to hold both
        // SANITATION_AMENITY_CODE_AM and SANITATION_AMENITY_CODE_AZ. An empty list, or one holding
        // only one of the two codes, gives false.
        if (showSanitationAmenity(hotelSolution)) {
            List<AmenityCode> amenityCodeList = hotelSolution.getSanitationAmenityCodeList();
            if (amenityCodeList.size() > 0) {
                if (HotelDataProcessor.containsSanitationAmenityCode(amenityCodeList, HotelSolution.SANITATION_AMENITY_CODE_AM)
                        && HotelDataProcessor.containsSanitationAmenityCode(amenityCodeList, HotelSolution.SANITATION_AMENITY_CODE_AZ)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isEgTokenizationEnabled() {
        return ENABLE_EG_TOKENIZATION;
    }

    public static boolean isFacebookLoginEnabled() {
        return ENABLE_FACEBOOK_LOGIN;
    }

    public static boolean isCovid19Cancellation(Context context) {
        // TextUtils.isEmpty counts null as empty, so a null or empty customer id gives false even
        // when the flag is on.
        return ENABLE_COVID19_CANCELLATION && !TextUtils.isEmpty(UserUtils.getCustomerId(context));
    }

    public static boolean shouldShowSwipeToUnlockView() {
        return SHOW_SWIPE_TO_UNLOCK_DEAL;
    }
}
