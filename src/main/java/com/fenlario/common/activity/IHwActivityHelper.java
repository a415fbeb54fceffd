/*
 * Collects the shared keys and codes that activities use for Intent extras, deep-link URL parsing
 * and startActivityForResult replies. It extends IHwBaseActivityHelper and adds methods that build
 * calendar, guest-info and push-notification intents, plus one that reports whether an Espresso
 * test is running. Every field in an interface is implicitly public static final, so the sender
 * and the receiver of an extra read the same constant.
 */
package com.fenlario.common.activity;

import android.content.Context;
import android.content.Intent;

import com.fenlario.common.Vertical;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;

public interface IHwActivityHelper extends IHwBaseActivityHelper {
    /**
     * Extra names must match exactly on the putExtra and getExtra sides; going through these
     * constants keeps both ends in step.
     */
    String CAR_BOOKING_OBJECT_KEY = "Cars_Detail_Booking_Object_Key";
    String SELECTED_CAR_INFORMATION_KEY = "Cars_Confirmation_Information_Key";

    // Deeplink details
    String DEEPLINK_HOTEL_SEARCH_URL = "/hotel/";
    /**
     * The two hotel path forms differ only by the plural. "/hotels/abc".startsWith("/hotel/") is
     * false, so each form has to be tested on its own.
     */
    String DEEPLINK_HOTEL_ANGULAR_SEARCH_URL = "/hotels/";
    String DEEPLINK_SEARCH_DESTINATION = "destination";
    String DEEPLINK_SEARCH_STARTDATE = "startDate";
    String DEEPLINK_SEARCH_ENDDATE = "endDate";
    String DEEPLINK_SEARCH_ROOMS = "rooms";
    String DEEPLINK_SEARCH_ADULTS = "adults";
    String DEEPLINK_SEARCH_STAR_RATING = "starRating";
    String DEEPLINK_CAR_SEARCH_START_LOCATION = "startLocation";
    String DEEPLINK_CAR_SEARCH_END_LOCATION = "endLocation";
    /**
     * This is the same string as DEEPLINK_SEARCH_STARTDATE, as the end-date and destination keys
     * also are, so hotel and car links use one query parameter name and the constants are
     * interchangeable at runtime.
     */
    String DEEPLINK_CAR_SEARCH_STARTDATE = "startDate";
    String DEEPLINK_CAR_SEARCH_ENDDATE = "endDate";
    String DEEPLINK_SEARCH_LOCATION = "location";
    /**
     * These are distinct strings from "rooms" and "adults" above, so a lookup by one name never
     * finds a parameter sent under the other.
     */
    String DEEPLINK_SEARCH_NUM_ROOMS = "numRooms";
    String DEEPLINK_SEARCH_NUM_ADULTS = "numAdults";

    // Car deeplink URLs
    String DEEPLINK_CAR_SEARCH_URL = "/car/";
    /**
     * The car path forms "/car/" and "/car-rentals/" share no prefix beyond "/car", so each has
     * its own constant.
     */
    String DEEPLINK_CAR_ANGULAR_SEARCH_URL = "/car-rentals/";

    // Angular car deeplink parameters
    String DEEPLINK_CAR_ANGULAR_SEARCH_STARTTIME = "start";
    /**
     * These carry the start and end of a rental under short names ("start", "end"), unlike the
     * startTime and endTime keys further down.
     */
    String DEEPLINK_CAR_ANGULAR_SEARCH_ENDTIME = "end";
    String DEEPLINK_CAR_ANGULAR_SEARCH_CAR_TYPE = "carType";
    String DEEPLINK_CAR_ANGULAR_SEARCH_CAR_DAILY_PRICE = "dailyPrice";
    String DEEPLINK_CAR_ANGULAR_SEARCH_CAR_VENDOR = "carVendor";

    String DEEPLINK_CAR_SEARCH_SELECTED_CAR_TYPE = "selectedCarTypes";
    String DEEPLINK_CAR_SEARCH_IS_ONE_WAY = "isOneWaySearch";
    String DEEPLINK_CAR_SEARCH_ROUND_TRIP = "r";
    String DEEPLINK_CAR_SEARCH_STARTDAY = "startDay";
    String DEEPLINK_CAR_SEARCH_STARTTIME = "startTime";
    String DEEPLINK_CAR_SEARCH_STARTMONTH = "startMonth";
    String DEEPLINK_CAR_SEARCH_ENDDAY = "endDay";
    String DEEPLINK_CAR_SEARCH_ENDTIME = "endTime";
    String DEEPLINK_CAR_SEARCH_ENDMONTH = "endMonth";
    String DEEPLINK_CAR_SEARCH_START_SEARCH_TYPE = "startSearchType";
    String DEEPLINK_CAR_SEARCH_DESTINATION = "destination";
    String DEEPLINK_CAR_SEARCH_INPUT_ID = "inputId";
    String DEEPLINK_CAR_SEARCH_ORIGIN = "origin";

    String DEEPLINK_DCCID = "dccid";
    String DEEPLINK_SEARCH_CHILDREN = "children";
    String DEEPLINK_SEARCH = "deeplink_search";
    String DEEPLINK_SEARCH_RETAIL = "searchRetail";
    String DEEPLINK_SEARCH_ENC_DEALHASH = "encDealHash";
    String DEEPLINK_SEARCH_DEALHASH = "dealHash";
    String DEEPLINK_SEARCH_DEST_CITY = "destCity";
    String DEEPLINK_SEARCH_DEST_STATE = "destState";
    String DEEPLINK_SEARCH_HOOD_ID = "hoodId";
    String DEEPLINK_SEARCH_NUM_CHILDREN = "numChildren";
    String DEEPLINK_SEARCH_DISPLAY_PRICE = "displayPrice";
    String DEEPLINK_SEARCH_GOOGLEAPPINDEX = "GoogleAppIndex";
    String DEEPLINK_TRIP_SUMMARY = "deeplink_my_trips";
    String DEEPLINK_TRIP_CID = "deeplink_my_trips_cid";
    String DEEPLINK_TRIP_URL_CID = "cid";
    String DEEPLINK_TRIP_URL_PATH = "/checkout/";
    String DEEPLINK_TRIP_URL_FRAGMENT = "1/account/login";
    /**
     * Request codes for startActivityForResult. onActivityResult tells replies apart only by this
     * number, so codes handled by one activity must not repeat. FragmentActivity accepts only the
     * lower 16 bits for request codes; the largest here, 40001, is below 65536.
     */
    int HOTEL_BOOKING_REQUEST = 20003;
    int HOTEL_TRAVELER_INFO_REQUEST = 20001;
    int HOTEL_PAYMENT_REQUEST = 20002;
    int HOTEL_AUTOCOMPLETE_FILTER_REQUEST_CODE = 20014;
    int HOTEL_DETAIL_REQUEST_CODE = 20012;
    /**
     * Although its name says result code, its value 20011 lies in the same range as the hotel
     * request codes just above it.
     */
    int HOTEL_DISAMBIGUATION_RESULT_CODE = 20011;
    String HOTEL_CONFIRMED = "HomePageActivity_hotel_confirmed";
    String CAR_CONFIRMED = "HomePageActivity_car_confirmed";
    int CAR_BOOKING_REQUEST = 30003;
    int CAR_DRIVER_INFO_REQUEST = 30001;
    int CAR_PAYMENT_REQUEST = 30002;
    int CAR_INSURANCE_REQUEST = 30004;
    int CARS_DETAIL_REQUEST_CODE = 30011;
    int TRIP_DETAILS_REQUEST = 40001;
    /**
     * 1005, 1006 and 1007 are adjacent, one each for reviews, room type and bed type, so a new
     * code in this range needs a value outside all three.
     */
    int REVIEWS_REQUEST = 1005;
    int PUSH_NOTIFICATION_PREFERENCES = 10006;
    int HOTEL_DETAILS_REQUEST = 20004;
    String HOTEL_REVIEWS_SENTIMENT_DATA_KEY = "hotel_reviews_sentiment_data";
    String HOTEL_REVIEWS_SCROLL_TO_POSITION_KEY = "hotel_reviews_scroll_to_position";

    int CURRENCY_REQUEST_CODE = 10001;
    int CREATE_ACCOUNT_REQUEST_CODE = 10002;
    /**
     * Result codes passed to setResult. The platform uses -1 for RESULT_OK, 0 for RESULT_CANCELED
     * and 1 for RESULT_FIRST_USER, so 3, 4 and the 47824 to 47826 range do not clash with them.
     */
    int CARS_RESULTS_ACTIVITY_RESULT_CODE = 3;
    int TRIP_DETAILS_CANCELLATION_REQUESTED_RESULT_CODE = 4;
    int RESULT_BOOKING_ERROR = 47824;
    int RESULT_SIGN_IN_HAPPENED = 47825;
    int RESULT_SIGN_OUT_HAPPENED = 47826;

    // Calendar
    int CALENDAR_REQUEST_CODE = 7;
    /**
     * Extra names for the calendar screen. The start and end dates are sent as millisecond values,
     * and the one-way and post-midnight keys carry flags.
     */
    String CALENDAR_VERTICAL_KEY = "calendar_view_full_screen_fragment_vertical";
    String CALENDAR_START_DATE_MS_KEY = "calendar_view_full_screen_fragment_calendar_start_date_ms";
    String CALENDAR_END_DATE_MS_KEY = "calendar_view_full_screen_fragment_end_date_ms";
    String CALENDAR_IS_ONE_WAY_KEY = "calendar_view_full_screen_fragment_is_one_way";
    String CALENDAR_IS_POST_MIDNIGHT_KEY = "calendar_view_full_screen_fragment_is_post_midnight";

    // Guest Info
    String GUEST_INFO_NUM_ROMS_KEY = "guest_info_num_rooms";
    String GUEST_INFO_NUM_ADULTS_KEY = "guest_info_num_adults";
    String GUEST_INFO_NUM_CHILDREN_KEY = "guest_info_num_children";
    String GUEST_INFO_VERTICAL_KEY = "guest_info_vertical";

    String AMENITY_TYPE_ACCESSIBILITY = "AMENITY_ACCESSIBLITY";
    String AMENITY_TYPE_OTHERS = "AMENITY_OTHERS";

    // Bed Type Selection
    int BED_TYPE_SELECTION_REQUEST = 1007;
    /**
     * These keys go with BED_TYPE_SELECTION_REQUEST and ROOM_TYPE_SELECTION_REQUEST;
     * TYPE_SELECTION_MODE_KEY carries a mode that is shared by both selections.
     */
    String NAVIGATE_TO_BED_TYPE_PAGE_KEY = "navigateToBedTypePageKey";

    // Room Type Selection
    int ROOM_TYPE_SELECTION_REQUEST = 1006;
    String NAVIGATE_TO_ROOM_TYPE_PAGE_KEY = "navigateToRoomTypePageKey";
    String TYPE_SELECTION_MODE_KEY = "typeSelectionModeKey";

    // For SearchDataObject key
    String SEARCH_DATA_OBJECT_KEY = "SearchDataObject";

    String SHOW_SIGN_IN_CREATE_ACCOUNT_MODULE_KEY = "show_sign_in_create_account_module";

    // Tripdetails
    String FENLARIO_ITINERARY_KEY = "FenlarioItineraryKey";
    String TRIP_SUMMARY_ORDERLINE_STATUS_CANCELED = "trip_summary_orderline_status_canceled";

    // Transition
    String HOMEPAGE_EXTRA_CIRCULAR_REVEAL_X = "HomePageActivity_extra_circular_reveal_x";
    String HOMEPAGE_EXTRA_CIRCULAR_REVEAL_Y = "HomePageActivity_extra_circular_reveal_y";
    String FENLARIO_ACTIVITY_TRANSITION_KEY = "fenlario_activity_transition";

    // EMS Itinerary
    String EMS_ITINERARY_KEY = "EMS_ITINERARY_KEY_ems_itinerary";
    String EMS_MODE_KEY = "EMS_ITINERARY_KEY_ems_mode_key";

    String RETAIL_LAST_HOTEL_IMAGE_URLS_KEY = "retailLastHotelImageURLs_key";

    String OPAQUE_DISCOUNT_CODE_DTO_KEY = "opaqueHotelDiscountCode_DTO_key";
    /**
     * These two keys are full package-style strings, unlike most keys here, so they will not
     * collide with short extra names.
     */
    String TRIP_IMAGE_URL = "com.fenlario.common.trips.activity.image.url";
    String TRIP_SELECTED_KEY = "com.fenlario.common.trips.activity.selectedTrip";

    String SELECTED_HOTEL_INDEX_KEY = "selectedHotelIndex_key";
    String SELECTED_HOTEL_ERROR_KEY = "selectedHotelErrorKey";
    String SELECTED_HOTEL_NEIGHBORHOOD_TAG_KEY = "selectedHotelTag_key";

    String SELECTED_CAR_SOLUTION_KEY = "selectCarSolution";
    String SELECTED_CAR_INDEX_KEY = "selectCarIndex";
    String CAR_SEARCH_MODEL_KEY = "carSearchModel";

    String ONBOARDING_IS_FIRST_LAUNCH = "onboarding_is_first_launch";
    String PAGE_NAME = "page_name";
    String OPEN_CANCELLATION_RESERVATION_SHEET = "open_cancellation_reservation_sheet";

    /**
     * Returns an Intent without starting it; the caller decides whether to use startActivity or
     * startActivityForResult, for example with CALENDAR_REQUEST_CODE.
     */
    Intent getCalendarActivityIntentWithDefaults(Context context);

    /**
     * The room, adult and child counts arrive as plain ints, and the vertical says which product
     * the screen serves.
     */
    Intent getGuestInfoActivityIntent(Context context, Vertical vertical, int nRooms, int nAdults, int nChildren);

    Intent getEvdeDexPushNotificationActivityIntent(Context context);

    /**
     * Lets callers branch when running under Espresso instrumentation.
     */
    boolean isEspressoTest();

    /**
     * Constants declared after the methods are still static final fields, the same as those above.
     */
    String SHOW_TIMEOUT_DIALOG_KEY = "shouldShowTimeoutDialog";
    String ERROR_MESSAGE_DISPLAYED_KEY = "errorMessageDisplayedKey";
}
