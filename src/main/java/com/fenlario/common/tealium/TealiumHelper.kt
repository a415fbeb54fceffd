/*
 * Keeps the values that go with every event and writes each event, merged with them, to the app
 * log through Logger.i. initTealium must run first, because before it trackEvent drops events. The
 * setters still store their values before then, and later events pick those values up. Each event
 * merges the global map (device, trace id, advertising id, IP address), then the marketing map,
 * then the caller's data. The advertising id arrives later through onGoogleAId, which initTealium
 * registers only when Play services are available.
 */
package com.fenlario.common.tealium

import android.app.Application
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.api.IDataAccessLayer
import com.fenlario.common.gms.api.IHwGoogleAIDCallback
import com.fenlario.common.gms.api.IHwGoogleApiClient
import com.fenlario.common.logging.Logger
import com.fenlario.common.tealium.api.ITealiumHelper

/**
 * Tag management: keeps the global data that goes with every event (device, trace id,
 * advertising id, IP address, marketing parameters) and sends each event with it. The tag
 * vendor's SDK is not available, so an event is dispatched to the app log; the data sent is the
 * same.
 */
class TealiumHelper(
    private val application: Application,
    private val dataAccessLayer: IDataAccessLayer,
    private val deviceInfo: IDeviceInfo,
    private val googleApiClient: IHwGoogleApiClient,
    private val isGooglePlayServicesAvailable: Boolean,
    private val crashlytics: IHwCrashlytics
) : ITealiumHelper, IHwGoogleAIDCallback {

    /**
     * Keyed by the ITealiumHelper constants; values are replaced in place and never removed here.
     */
    private val globalData: MutableMap<String, Any> = HashMap()
    private val marketingData: MutableMap<String, String> = HashMap()
    private var initialized = false
    private var isProduction = false

    override fun initTealium(isProduction: Boolean) {
        this.isProduction = isProduction
        // initialized is set before the trackEvent call below; in the reverse order that first
        // event would be dropped.
        initialized = true
        setDeviceInfo()
        if (isGooglePlayServicesAvailable) {
            googleApiClient.registerGoogleAIDCallback(this)
        }
        trackEvent(getMobile_Initialized_EVENT(), null)
    }

    override fun onEnvChanged(isProduction: Boolean) {
        this.isProduction = isProduction
    }

    override fun onGoogleAId(googleAId: String) {
        setAAID(googleAId)
    }

    override fun trackEvent(eventName: String, data: Map<String, Any>?) {
        if (!initialized) {
            return
        }
        // Later maps win on equal keys: with trace id "a" in globalData and "b" in data, the event
        // carries "b".
        val event = HashMap<String, Any>(globalData)
        event.putAll(marketingData)
        data?.let { event.putAll(it) }
        Logger.i(ITealiumHelper.TAG, "${ITealiumHelper.tealium_account}/${ITealiumHelper.tealium_profile} " +
                "${if (isProduction) "prod" else "dev"} $eventName $event")
    }

    override fun setTraceId(traceId: String) {
        globalData[ITealiumHelper.TEALIUM_TRACE_ID] = traceId
    }

    override fun setAAID(aaid: String) {
        globalData[ITealiumHelper.TEALIUM_AAID] = aaid
    }

    override fun setIpAddress(ipAddress: String) {
        globalData[ITealiumHelper.TEALIUM_MOBILE_IP] = ipAddress
    }

    /**
     * Adds or overwrites keys and keeps the rest; null changes nothing, while setMarketParameters
     * clears the map first.
     */
    override fun setGlobalMarketingParamsFromBranchLink(params: Map<String, String>?) {
        params?.let { marketingData.putAll(it) }
    }

    override fun setMarketParameters(dp: Map<String, String>?) {
        marketingData.clear()
        dp?.let { marketingData.putAll(it) }
    }

    override fun setDeviceInfo() {
        // Null device values are skipped, so such a key keeps any value set before; density is
        // always written.
        deviceInfo.deviceResolutionWidth?.let { globalData[ITealiumHelper.DEVICE_RESOLUTION_WIDTH] = it }
        deviceInfo.deviceResolutionHeight?.let { globalData[ITealiumHelper.DEVICE_RESOLUTION_HEIGHT] = it }
        globalData[ITealiumHelper.SCREEN_DENSITY] = application.resources.displayMetrics.density
        deviceInfo.timeZone?.let { globalData[ITealiumHelper.DEVICE_TIMEZONE] = it }
        deviceInfo.timeZoneAbbreviation?.let { globalData[ITealiumHelper.DEVICE_TIMEZONE_ABBREVIATION] = it }
    }
}
