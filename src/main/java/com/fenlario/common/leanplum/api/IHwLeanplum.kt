package com.fenlario.common.leanplum.api

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.tealium.api.ITealiumHelper
import com.fenlario.model.user.ICustomerProfile
import java.util.ArrayList
import java.util.HashMap

/**
 * Entry point for Leanplum tracking, variables and activity lifecycle forwarding; the companion
 * holds the shared names that callers pass to it.
 */
interface IHwLeanplum {

    /**
     * Each value is a compile-time constant inlined into every caller, so changing a value changes
     * the name sent only after the callers are recompiled.
     */
    companion object {

        // leanplum_tracking
        const val LP_TRACK_STATE_Launch_Screen = "Launch_Screen"
        /**
         * State names pair a screen with a product, as in Billing_RetailCar, and retail and opaque
         * variants are separate states.
         */
        const val LP_TRACK_STATE_Sign_In_Screen = "Sign_In_Screen"
        const val LP_TRACK_STATE_Home_Hotel = "Home_Hotel"
        const val LP_TRACK_STATE_Home_Car = "Home_Car"
        const val LP_TRACK_STATE_Home_Flight = "Home_Flight"
        const val LP_TRACK_STATE_Results_Hotel = "Results_Hotel"
        const val LP_TRACK_STATE_Results_Car = "Results_Car"
        const val LP_TRACK_STATE_My_Trips = "My_Trips"
        const val LP_TRACK_STATE_My_Account = "My_Account"
        const val LP_TRACK_STATE_Details_RetailHotel = "Details_RetailHotel"
        const val LP_TRACK_STATE_Details_OpaqueHotel = "Details_OpaqueHotel"
        const val LP_TRACK_STATE_Billing_RetailHotel = "Billing_RetailHotel"
        const val LP_TRACK_STATE_Billing_RetailCar = "Billing_RetailCar"
        const val LP_TRACK_STATE_Billing_OpaqueHotel = "Billing_OpaqueHotel"
        const val LP_TRACK_STATE_Billing_OpaqueCar = "Billing_OpaqueCar"
        const val LP_TRACK_STATE_Confirmation_RetailHotel = "Confirmation_RetailHotel"
        const val LP_TRACK_STATE_Confirmation_RetailCar = "Confirmation_RetailCar"
        const val LP_TRACK_STATE_Confirmation_OpaqueHotel = "Confirmation_OpaqueHotel"
        const val LP_TRACK_STATE_Confirmation_OpaqueCar = "Confirmation_OpaqueCar"
        const val LP_TRACK_STATE_Confirmation_FLIGHT = "Confirmation_Flight"

        // events
        const val LP_TRACK_EVENT_User_Signed_In = "User_Signed_In"
        /**
         * Event names use underscores, while the LP_TRACK_PM_ parameter keys below use spaces, as
         * in "Discount Code".
         */
        const val LP_TRACK_EVENT_User_Signed_Out = "User_Signed_Out"
        const val LP_TRACK_EVENT_User_Created_Account = "User_Created_Account"
        /**
         * Unlike its neighbours this carries the Attr prefix rather than EVENT.
         */
        const val LP_TRACK_Attr_Logged_In_User = "Logged_In_User"

        const val LP_TRACK_EVENT_Search = "Search"
        const val LP_TRACK_PM_TYPE = "Type"
        const val LP_TRACK_PM_DETAIL_HOTEL_RETAIL_DESTINATION = "Details Retail Hotel Destination"
        const val LP_TRACK_PM_DETAIL_HOTEL_OPAQUE_DESTINATION = "Details Opaque Hotel Destination"
        const val LP_TRACK_PM_DETAIL_HOTEL_RETAIL_RATING = "Details Retail Hotel Star Rating"
        const val LP_TRACK_PM_DETAIL_HOTEL_OPAQUE_RATING = "Details Opaque Hotel Star Rating"
        const val LP_TRACK_EVENT_Selected_RetailCar = "Selected_RetailCar"
        const val LP_TRACK_EVENT_Selected_RetailHotel = "Selected_RetailHotel"
        const val LP_TRACK_EVENT_Selected_OpaqueHotel = "Selected_OpaqueHotel"
        const val LP_TRACK_EVENT_Tap_Reveal_OpaqueHotel = "Tap_Reveal_OpaqueHotel"
        const val LP_TRACK_EVENT_Selected_OpaqueCar = "Selected_OpaqueCar"
        const val LP_TRACK_EVENT_Promo_Code_Applied = "Promo_Code_Applied"
        const val LP_TRACK_PM_PROMO_CODE_NAME = "Discount Code"

        const val LP_TRACK_PM_RESULT_HOTEL_DESTINATION = "Result Hotel Destination"
        const val LP_TRACK_PM_RESULT_HOTEL_CHECK_IN_OUT = "Results Hotel Check in/out"
        const val LP_TRACK_PM_RESULT_CAR_PICKUP_DROPOFF_DATE = "Results Car Dates Pick Up/Drop off"
        const val LP_TRACK_PM_RESULT_CAR_PICKUP_DESTINATION = "Results Car Pickup Destination"
        const val LP_TRACK_PM_RESULT_CAR_DROPOFF_DESTINATION = "Results Car Drop off Destination"
        const val LP_TRACK_PM_CONFIRMATION_HOTEL_RETAIL_DESTINATION = "Confirmation Retail Hotel Destination"
        const val LP_TRACK_PM_CONFIRMATION_HOTEL_OPAQUE_DESTINATION = "Confirmation Opaque Hotel Destination"

        const val LP_TRACK_PM_CONFIRMATION_CAR_RETAIL_PICKUP_DESTINATION = "Confirmation Retail Car Pickup Destination"
        const val LP_TRACK_PM_CONFIRMATION_CAR_RETAIL_DROPOFF_DESTINATION = "Confirmation Retail Car Drop off Destination"
        const val LP_TRACK_PM_CONFIRMATION_CAR_OPAQUE_PICKUP_DESTINATION = "Confirmation Opaque Car Pickup Destination"
        const val LP_TRACK_PM_CONFIRMATION_CAR_OPAQUE_DROPOFF_DESTINATION = "Confirmation Opaque Car Drop off Destination"

        const val LP_VERTICAL_HOTEL = "HOTEL"
        const val LP_VERTICAL_FLIGHT = "FLIGHT"
        const val LP_VERTICAL_CAR = "CAR"
        const val LP_VERTICAL_OPAQUE = "OPAQUE"
        const val LP_VERTICAL_RETAIL = "RETAIL"
        /**
         * Combined verticals are the single values joined by one space, so
         * LP_VERTICAL_RETAIL_HOTEL equals LP_VERTICAL_RETAIL + " " + LP_VERTICAL_HOTEL.
         */
        const val LP_VERTICAL_RETAIL_HOTEL = "RETAIL HOTEL"
        const val LP_VERTICAL_OPAQUE_HOTEL = "OPAQUE HOTEL"
        const val LP_VERTICAL_RETAIL_CAR = "RETAIL CAR"
        const val LP_VERTICAL_OPAQUE_CAR = "OPAQUE CAR"

        const val LP_TRACK_PM_HOTEL_DESTINATION = "Hotel Destination"
        const val LP_TRACK_PM_ROOM_NIGHTS = "Hotel Room Nights"
        const val LP_TRACK_PM_HOTEL_TOTAL_PAID_NOW = "Hotel Total Paid Now"
        const val LP_TRACK_PM_HOTEL_DISCOUNT_VALUE_APPLIED = "Hotel Discount Value Applied"
        const val LP_TRACK_EVENT_HotelPurchase_Booking_Complete = "HotelPurchase_Booking_Complete"
        const val LP_TRACK_PM_HOTEL_TRIP_TOTAL = "Hotel Trip Total"

        const val LP_TRACK_PM_CAR_DAYS = "Car Days"
        const val LP_TRACK_PM_CAR_TOTAL_PAID_NOW = "Car Total Paid Now"
        const val LP_TRACK_PM_CAR_DISCOUNT_VALUE_APPLIED = "Car Discount Value Applied"
        const val LP_TRACK_PM_CAR_TRIP_TOTAL = "CAR Trip Total"
        const val LP_TRACK_EVENT_CarPurchase_Booking_Complete = "CarPurchase_Booking_Complete"

        const val LP_TRACK_EVENT_FlightPurchase_Booking_Complete = "FlightPurchase_Booking_Complete"
        const val LP_TRACK_EVENT_Market_Watch_Saved_Deal = "Market_Watch_Saved_Deal"

        // Variables
        const val HOME_SCREEN_CONFIG_FILE_NAME = "home_screen_config.json"
        const val HOME_SCREEN_CONFIG_OVERRIDE_FILE_NAME = "home_screen_config_override.json"
        /**
         * Unlike its neighbours this value has no .json extension;
         * ONBOARDING_SCREEN_DEFAULT_CONFIG_FILE_NAME is the JSON name.
         */
        const val ONBOARDING_SCREEN_CONFIG_FILE = "ONBOARDING_SCREEN_CONFIGURATION"
        const val ONBOARDING_SCREEN_DEFAULT_CONFIG_FILE_NAME = "onboarding_screen_config.json"
        /**
         * MM is the month, dd the day and yy a two-digit year, each zero-padded, so a formatted
         * value is always eight characters.
         */
        const val LP_DATE_FORMAT = "MM/dd/yy"
        /**
         * A relative path with folder prefixes, not a bare file name like the other constants
         * here.
         */
        const val FORCE_UPDATE_ICON_WEBP_FILE_NAME = "leanplum-resources/drawable/ic_force_update.webp"
    }

    /**
     * Registers a callback that is invoked when
     * variables are updated from the Leanplum API.
     *
     * @param callback
     */
    fun regLeanplumCallback(callback: IHwLeanplumServiceCallback)

    /**
     * Removes a registered callback.
     * The callback will no longer be invoked when variables are updated.
     *
     * @param callback
     */
    fun unRegLeanplumCallback(callback: IHwLeanplumServiceCallback)

    /**
     *  Initializes Leanplum with the objects it needs: the Application, test mode flag,
     *  device info, customer profile, Tealium helper, Splunk logger and configuration callback.
     */
    fun initLeanPlum(application: Application,
                     testMode: Boolean,
                     deviceInfo: IDeviceInfo,
                     customerProfile: ICustomerProfile,
                     tealiumHelper: ITealiumHelper,
                     splunkLogger: ISplunkLogger,
                     callback: IHwLeanplumFileConfigurationCallback)

    /**
     * Current state, tracked states and tracked events.
     */
    val state: String?
    /**
     * Typed as mutable ArrayList; clearStates and clearEvents are the calls documented to empty
     * these lists.
     */
    val states: ArrayList<State>
    val events: ArrayList<Event>

    /**
     * Add a new state to the current tracked state.
     * @param state
     */
    fun setState(state: String, params: Map<String, String?>)

    /**
     * Advances to a state within the current state.
     * @param state
     */
    fun advanceState(state: String)

    /**
     * Advances to a state within the current state.
     * @param state
     * @param params a map of key/value pairs.
     */
    fun advanceState(state: String, params: Map<String, String?>?)

    /**
     * Pause current state in the state stack.
     */
    fun pauseState()

    /**
     * Clear the current list of events.
     */
    fun clearEvents()

    /**
     * Clear the current list of states.
     */
    fun clearStates()

    /**
     * Tracks a leanplum event.
     * @param eventName name of the event
     */
    fun trackEvent(eventName: String)

    /**
     * Tracks a leanplum event.
     * @param eventName name of the event
     * @param params a map of key/value pairs.
     */
    fun trackEvent(eventName: String, params: Map<String, String?>?)

    /**
     * Retrieve user attributes tracked by Leanplum.
     * @return a map consisting of key values associated with the user.
     */
    val userAttributes: HashMap<String, Any?>

    fun setUserSignInAttribute();

    /**
     * Takes the same dependencies as initLeanPlum except the testMode flag.
     */
    fun cache(application: Application,
              deviceInfo: IDeviceInfo,
              customerProfile: ICustomerProfile,
              tealiumHelper: ITealiumHelper,
              splunkLogger: ISplunkLogger,
              configurationCallback: IHwLeanplumFileConfigurationCallback)

    /**
     * Returns a Boolean and also takes a configuration callback, so a caller can get a result both
     * ways.
     */
    fun saveCachedVariables(configurationCallback: IHwLeanplumFileConfigurationCallback?): Boolean

    /**
     * Nullable, as is getForceUpdateTitle, so callers must handle null before use.
     */
    val forceUpdateContent: String?

    val forceUpdateVersionThreshold: Int

    /**
     * Null when neither the cache nor the bundled asset holds an icon.
     */
    val forceUpdateIcon: Bitmap?

    val forceUpdateTitle: String?

    val onBoardingConfigFileName: String?

    val variants: List<Map<String, Any?>>

    val isFavoriteSearchEnabled: Boolean

    /**
     * Force all variables callback
     */
    fun rawLeanPlumVariablesChanged(callback: IHwLeanplumFileConfigurationCallback?)

    /**
     * Activity lifeCycle callbacks
     */
    fun onCreate(activity: Activity, savedInstanceState: Int)

    fun onDestroy(activity: Activity)

    fun onPause(activity: Activity)

    fun onResume(activity: Activity)

    fun onStop(activity: Activity)

    /**
     * initLeanPlum also takes a testMode flag; this interface has no call that turns test mode
     * off.
     */
    val isTestModeEnabled: Boolean

    fun enableTestMode()
}
