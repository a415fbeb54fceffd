/*
 * Tracks referral attribution for the app: it records click, site and ad identifiers from a Play
 * Store install referrer or from an opened partner link. Those values live in companion-object
 * fields, so every instance reads and writes the same state. An install referrer is parsed by
 * onReceive, then getGoogleAID waits for the advertising id before continueInstall either takes
 * the click id from the referrer or fetches one through fetchClickId, after which sendTealiumEvent
 * reports it. A page load also waits for the advertising id, then fetches a click id for that
 * page's URI.
 */
package com.fenlario.common.radius

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.fenlario.api.UserAgent
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.api.model.RadiusModel
import com.fenlario.common.api.response.radius.RadiusPageLoadRS
import com.fenlario.common.datalayer.api.IDataAccessLayer
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.facebook.api.IHwFacebook
import com.fenlario.common.gms.api.IHwGoogleAIDCallback
import com.fenlario.common.gms.api.IHwGoogleApiClient
import com.fenlario.common.logging.Logger
import com.fenlario.common.radius.api.IHwRadiusHelper
import com.fenlario.common.tealium.api.ITealiumHelper
import com.fenlario.common.tealium.api.TealiumDataBuilder
import rx.Subscriber
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Date
import java.util.HashMap

class HwRadiusHelper(private val mApplicationContext: Context,
                                private val mDataAccessLayer: IDataAccessLayer,
                                private val mGoogleApiClient: IHwGoogleApiClient,
                                private val mDeviceInfo: IDeviceInfo,
                                private val mUserAgent: UserAgent,
                                private val mHwFacebook: IHwFacebook,
                                val mTealiumHelper : ITealiumHelper) : IHwRadiusHelper {

    override fun getNwid(): String? {
        return RADIUS_NETWORK_ID
    }

    companion object {
        const val TAG = "HwRadiusHelper"

        /**
         * Shared across all instances; parseUri clears the first four of these fields, while
         * radius_landingPage is only ever overwritten by a successful fetchClickId.
         */
        var radius_clickId: String? = null
        var radius_siteId: String? = null
        var radius_siteIdTime: String?  = null
        var radius_adId: String?  = null
        var radius_landingPage: String? = null


        val HOST_RADIUS = "partners.travelsite.example"
        val HOST_FENLARIO = "https://www.travelsite.example"

        val RADIUS_REFERRER_CLICK_KEY = "irclickid"
        var RADIUS_NETWORK_ID = "IR"

        val model = RadiusModel()

        // filled in onReceive, read by continueInstall once the Google ad id is ready
        var radius_playstore_referrer = HashMap<String, String>()
    }

    init {
        // A missing customer id or the value "-1" is sent as an empty string.
        model.customerId = if (mDeviceInfo.customerId != null && mDeviceInfo.customerId != "-1") {
            mDeviceInfo.customerId
        } else {
            ""
        }
        model.customProfileId = mDeviceInfo.deviceId
        model.userAgent = mUserAgent.userAgentString
        model.appVer = mUserAgent.getAppVersion(mApplicationContext)
    }


    private fun continueInstall() {
        try {
            // Uses the click id from the referrer as it is, with no service call; in either branch
            // the event is sent only once a click id has been set.
            if (radius_playstore_referrer.containsKey(RADIUS_REFERRER_CLICK_KEY)) { // We found our click id
                radius_clickId = radius_playstore_referrer[RADIUS_REFERRER_CLICK_KEY]
                sendTealiumEvent()
            } else { // Fetch a click ID from the service
                // The callback runs only on a response without errors, so a failed fetch sends no
                // event.
                fetchClickId(null, {sendTealiumEvent()})
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun fetchClickId(uri: Uri? = null, callback: (()->Unit)? = null) {
        // With no URI the request is built for HOST_FENLARIO's home page, which is the case for
        // the install path.
        val stringUri = (uri ?: Uri.parse(HOST_FENLARIO)).toString()
        // The page-load model is built from the shared model, so it carries whatever googAId was
        // stored before this call.
        val request = DataLayerRequest(model.createPageLoadModel(stringUri), RadiusPageLoadRS::class.java)
        mDataAccessLayer.read(request).subscribe(object : Subscriber<RadiusPageLoadRS>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                Logger.e(TAG, "fetchClickId status:" + e)
            }

            override fun onNext(response: RadiusPageLoadRS) {
               // On success both the click id and the landing page are replaced, even with null
               // values from the response.
               if (response.errors == null) {
                   if (response.sessionStartDate == null) {
                       Logger.d(TAG, "fetchClickId succeed")
                   } else {
                       Logger.d(TAG, "fetchClickId succeed sessionStart " + response.sessionStartDate)
                   }

                   radius_clickId = response.clickId
                   radius_landingPage = response.landingPage
                   callback?.invoke()
               } else {
                   Logger.d(TAG, "fetchClickId error ")
                   val errors = response.errors.errorList
                   // Only the first error's field is logged; the callback is not invoked on this
                   // path.
                   if (errors != null && errors.size > 0) {
                       val error = errors[0]
                       Logger.d(TAG, "fetchClickId error " + error?.errorField)
                   }
               }
            }
        })
    }

    private fun sendTealiumEvent() {
        val tealBuilder = TealiumDataBuilder().addImpactRadiusClickId(radiusClickId)
        tealBuilder.clientid(mDeviceInfo.deviceId)
        mTealiumHelper.trackEvent(mTealiumHelper.getMobile_Initialized_EVENT(),tealBuilder.build())
    }

    override fun onPageLoad(uri: Uri) {
        getGoogleAID({fetchClickId(uri)})
    }

    override fun onReceive(rawReferrerString: String) {
        // Clears earlier referrer values so continueInstall sees only this referrer's keys.
        radius_playstore_referrer.clear()
        try {
            // The whole string is decoded once here, and each key and value is decoded again
            // below.
            val referrer = URLDecoder.decode(rawReferrerString, "UTF-8")

            val splitted = referrer.split("&".toRegex())

            for (str in splitted) {
                if (!TextUtils.isEmpty(str)) {

                    // For clickId if we do not have = but have - convert it to -
                    val splitter = if (!str.contains("=") && str.contains("-"))
                        "-"
                    else
                        "="

                    // Split keys, the result is key: value and key list will be keys
                    val keys = str.split(splitter.toRegex())
                    // Pieces without a separator are skipped; for "a=b=c" only "a" to "b" is kept,
                    // because parts past the second are dropped.
                    if (keys.isNotEmpty() && keys.size > 1) {
                        val key = URLDecoder.decode(keys[0], "UTF-8")
                        Logger.d(TAG, "key:" + key)
                        val `val` = URLDecoder.decode(keys[1], "UTF-8")
                        // Fill in radius_playstore_referrer map with key and value
                        radius_playstore_referrer[key] = `val`
                        Logger.d(TAG, "key:" + radius_playstore_referrer + "[key]")
                    }
                }
            }

            // Reached only if decoding succeeded; a malformed percent escape throws
            // IllegalArgumentException and skips the install flow entirely.
            getGoogleAID({continueInstall()})

        } catch (ex: UnsupportedEncodingException) {
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }

    }

    override fun parseUri(uri : Uri?) {
        radius_clickId = null
        radius_siteId = null
        radius_siteIdTime = null
        radius_adId = null

        // Needs the partner host and at least four path segments; the first segment is ignored.
        // For a path like /s/123/456/CAMP the site id is 123, the ad id 456 and the campaign CAMP.
        if (uri != null && uri.host.equals(HOST_RADIUS, ignoreCase = true) && uri.pathSegments.size >= 4) {
            radius_siteId = uri.pathSegments.get(1)

            val currentDate = Date()
            // The time of parsing, in epoch milliseconds, is stored as text.
            radius_siteIdTime = currentDate.time.toString()

            radius_adId = uri.pathSegments.get(2)
            val campaignId = uri.pathSegments.get(3)
            // A different campaign is only logged; the site and ad ids stay set.
            if (campaignId != RadiusModel.CAMPAIGN_ID) {
                Logger.e(TAG, "Wrong campaignId: $campaignId  expected: ${RadiusModel.CAMPAIGN_ID}")
            }
        }
    }

    private fun getGoogleAID(onIdReady: () -> Unit) {
        mGoogleApiClient.registerGoogleAIDCallback(object : IHwGoogleAIDCallback {
            override fun onGoogleAId(googleAId: String?) {

                // Unregister from callback
                mGoogleApiClient.unregisterGoogleAIDCallback(this)

                // Set before onIdReady so a request built in the continuation includes the id; a
                // null id is stored as an empty string.
                model.googAId = googleAId ?: ""
                onIdReady()
            }
        })
    }

    override fun getRadiusClickId(): String? {
        return radius_clickId
    }

    override fun getSiteId(): String? {
        return radius_siteId
    }

    override fun getSiteIdTime(): String? {
        return radius_siteIdTime
    }
}
