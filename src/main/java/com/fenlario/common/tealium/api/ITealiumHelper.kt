/*
 * Declares the contract for an analytics helper: implementers set it up for production or
 * non-production, switch environment, attach trace, advertising-id, IP, marketing and device data,
 * and send named events with optional key-value payloads. Default methods supply fixed event-name
 * strings, and the companion holds configuration values and data-key names that implementations
 * can share.
 */
package com.fenlario.common.tealium.api

interface ITealiumHelper {
    fun initTealium(isProduction: Boolean)

    fun onEnvChanged(isProduction: Boolean)

    /**
     * The payload is nullable, so callers may send an event with no data; how null is handled is
     * up to the implementation.
     */
    fun trackEvent(eventName : String, data : Map<String, Any>?)

    fun setTraceId(traceId: String)

    fun setAAID(aaid: String)

    fun setIpAddress(ipAddress: String)

    /**
     * These default bodies return constant names, so implementers need not override them; an
     * override changes the name returned for that event.
     */
    fun getMobile_Initialized_EVENT(): String {
        return "mobile_initialized"
    }

    fun getMobile_LOGIN_ACCOUNT_EVENT(): String {
        return "mobile_account_login"
    }

    fun getCar_Results_EVENT(): String {
        return "mobile_carresults"
    }

    fun getCar_Confirm_EVENT(): String {
        return "mobile_carconfirm"
    }

    fun getCar_Billing_EVENT(): String {
        return "mobile_carbilling"
    }

    fun getHotel_Results_EVENT(): String {
        return "mobile_hotelresults"
    }

    fun getHotel_Details_EVENT(): String {
        return "mobile_hoteldetails"
    }

    fun getMobile_HOME_SCREEN_EVENT(): String {
        return "mobile_homescreen"
    }
    fun getHotel_Confirm_EVENT() : String {
        return "mobile_hotelconfirm"
    }

    fun getHotel_Booking_EVENT() : String {
        return "mobile_hotelbilling"
    }

    /**
     * Both take nullable string maps, so callers may pass no parameter set at all.
     */
    fun setGlobalMarketingParamsFromBranchLink(params: Map<String, String>?)
    fun setMarketParameters(dp: Map<String, String>?)

    fun setDeviceInfo()

    companion object {
        const val tealium_profile = "main"
        const val INSTANCE_NAME = "fenlario"
        const val tealium_account = "fenlario"
        const val TAG = "TealiumHelper"
        const val TEALIUM_TRACE_ID = "tealium_trace_id"
        const val TEALIUM_MOBILE_IP = "mobile_client_ip_address"
        const val DEFAULT_CUSTOMER_ID = "-1"
        const val TEALIUM_AAID = "google_advertising_id"
        const val TEALIUM_FIREBASE_REMOTE_CONFIG_URL =
            "https://tags.tiqcdn.com/dle/fenlario/main/firebase.json"
        const val DEVICE_RESOLUTION_WIDTH = "device_resolution_width"
        const val DEVICE_RESOLUTION_HEIGHT = "device_resolution_height"
        const val SCREEN_DENSITY = "screen_density"
        const val DEVICE_TIMEZONE = "device_timezone"
        const val DEVICE_TIMEZONE_ABBREVIATION = "device_timezone_abbreviation"
        const val DATASOURCE_ID = "YOUR_DATASOURCE_ID"

    }
}
