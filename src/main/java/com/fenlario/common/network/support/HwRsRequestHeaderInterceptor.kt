/*
 * OkHttp interceptor that fills in content type, accept, channel, user agent, cookie, opacity,
 * authorization, request id and extra header pairs on each request, then reads the response to
 * update shared state. An X-Use-Cluster response value is stored on the request metadata unless
 * that metadata reported a cluster override when the interceptor was built. Set-Cookie values feed
 * the device info: a route-traffic cookie becomes the valid cookie, and an hwesgl cookie is stored
 * by its value. The outgoing cookie is read from that same device info, so a cookie saved here can
 * be sent on later requests.
 */
package com.fenlario.common.network.support

import android.util.Pair
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.hotel.api.model.search.HotelSearchType
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * RS Request Header interceptor.
 *
 * Given the list of headers and other information, compose the request header.
 *
 * .header(String, String) => Adds or replaces existing header
 * addHeader(String, String) => Add header with no replacing existing
 *
 */
class HwRsRequestHeaderInterceptor constructor(
    oAuthToken: String?,
    hasBearer: Boolean,
    userAgent: String?,
    isXMLRequest: Boolean,
    requestMetadata: RequestMetadata,
    requestId: String?,
    hotelSearchType: HotelSearchType?,
    vtHeaderList: List<Pair<String, String>>?
) : Interceptor {
    protected val mOAuthToken: String? = oAuthToken
    protected val mHasBearer: Boolean = hasBearer
    protected val mDeviceInfo: IDeviceInfo = requestMetadata.deviceInfo
    protected val mUserAgentString: String? = userAgent
    protected val mIsXMLRequest: Boolean = isXMLRequest
    protected val mRequestMetadata: RequestMetadata = requestMetadata
    protected val mRequestId: String? = requestId
    protected val mHotelSearchType: HotelSearchType? = hotelSearchType
    /**
     * A null list becomes empty, so the header loop needs no null check.
     */
    protected var mVtHeaderList: List<Pair<String, String>> = vtHeaderList ?: emptyList()
    /**
     * Read once at construction, so later override changes on the metadata do not affect this
     * interceptor.
     */
    protected val mOverrideCluster: Boolean = requestMetadata.wasOverrideCluster()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Content-Type is application/xml only when isXMLRequest is true. Accept is always
        // application/json.
        val requestBuilder = originalRequest.newBuilder()
            .header(
                CONTENT_TYPE,
                if (mIsXMLRequest) APPLICATION_XML_VALUE else APPLICATION_JSON_VALUE
            )
            .header(ACCEPT_ENCODING, APPLICATION_JSON_VALUE)
            .header(CHANNEL_ID, CHANNEL_ID_VALUE)

        //Include User Agent header if we have one
        if (mUserAgentString != null) {
            requestBuilder.header(USER_AGENT, mUserAgentString)
            requestBuilder.header(MASHERY_USER_AGENT_HEADER, mUserAgentString)
        }

        //QA
        //ADD AWS HEADER FOR TESTING and toggle
        if (mDeviceInfo.isAWSTest) {
            var urlString = chain.request().url.toString()
            urlString += if (urlString.contains("?")) "&" else "?"
            urlString += ROUTE_TRAFFIC_HEADER
            requestBuilder.url(urlString)
        }

        // Attach Cookie if valid
        val cookie = mDeviceInfo.validCookie
        if (cookie != null) {
            requestBuilder.header("Cookie", cookie)
        }

        val hotelSearchType = mHotelSearchType
        // HTML sends no Opacity header. Any other type sends its enum name lowercased with the
        // default locale.
        if (hotelSearchType != null && hotelSearchType != HotelSearchType.HTML) {
            requestBuilder.header(OPACITY, hotelSearchType.name.lowercase(Locale.getDefault()))
        }

        //Include Authorization header if we have one
        if (mOAuthToken != null && !mOAuthToken.isEmpty()) {
            if (mHasBearer) {
                requestBuilder.header(AUTHORIZATION, BEARER + mOAuthToken)
            } else {
                requestBuilder.header(AUTHORIZATION, mOAuthToken)
            }
        }

        //If the Request-Id exists, add it to request headers
        if (mRequestId != null && !mRequestId.isEmpty()) {
            requestBuilder.header(REQUEST_ID, mRequestId)
            requestBuilder.header(TRACE_ENABLED, TRACE_ENABLED_TRUE)
        }

        //If the VT header exists, add it to request headers
        if (mVtHeaderList.isNotEmpty()) {
            // These pairs are applied last with header(), so a pair named like an earlier header
            // replaces it, and among duplicate names in the list the last one wins.
            for (headerPair in mVtHeaderList) {
                requestBuilder.header(headerPair.first, headerPair.second)
            }
        }

        //Keep the original method and body
        requestBuilder.method(originalRequest.method, originalRequest.body)
        //Build the request object
        val req = requestBuilder.build()
        val res = chain.proceed(req)

        val useCluster = res.header(USE_CLUSTER)
        if (useCluster != null) {
            // With an override cluster on the metadata, the server's cluster hint is ignored.
            if (!mOverrideCluster) {
                mRequestMetadata.setCluster(useCluster)
            }
        }

        val setCookieHeaders = res.headers(SET_COOKIE)
        if (setCookieHeaders.size > 0) {
            setCookieHeaders.forEach {
                // Each value is checked separately. A value containing the route cookie name is
                // stored whole. Otherwise a value containing "hwesgl=" is stored as the text after
                // its first occurrence, so "hwesgl=abc; Path=/" stores "abc; Path=/".
                if (it.contains(ROUTE_TRAFFIC_COOKIE)) {
                    mDeviceInfo.setValidCookie(it)
                } else if (it.contains(HW_ESGL_COOKIE)) {
                    var eSglCooke = it.substringAfter(HW_ESGL_COOKIE)
                    mDeviceInfo.setESGLCookie(eSglCooke)
                }
            }
        }
        return res
    }

    companion object {
        protected const val CONTENT_TYPE = "Content-Type"
        protected const val ACCEPT_ENCODING = "Accept"
        protected const val CHANNEL_ID = "X-Channel-ID"
        protected const val AUTHORIZATION = "Authorization"
        protected const val BEARER = "Bearer "

        protected const val APPLICATION_JSON_VALUE = "application/json"
        protected const val APPLICATION_XML_VALUE = "application/xml"
        protected const val CHANNEL_ID_VALUE = "HW_ANDROID@13.16.2"
        protected const val REQUEST_ID = "Request-Id"
        protected const val TRACE_ENABLED = "Trace-Enabled"
        protected const val TRACE_ENABLED_TRUE = "true"

        protected const val USER_AGENT = "User-Agent"
        protected const val MASHERY_USER_AGENT_HEADER = "X-Original-User-Agent"

        const val SCENARIOS = "X-Scenarios"
        //QA
        protected const val OPACITY = "Opacity"
        /**
         * Used as a query string pair appended to the URL in the AWS test branch.
         */
        protected const val ROUTE_TRAFFIC_HEADER = "route_traffic=UW1-AZ1"

        protected const val SET_COOKIE = "Set-Cookie"
        /**
         * Matched by substring anywhere in a Set-Cookie value, not only at its start.
         */
        protected const val ROUTE_TRAFFIC_COOKIE = "AKA_TRAFFIC_ROUTE="

        protected const val USE_CLUSTER = "X-Use-Cluster"

        protected const val HW_ESGL_COOKIE = "hwesgl="
    }
}
