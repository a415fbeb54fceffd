/*
 * OkHttp interceptor that rebuilds each outgoing request with fixed JSON and channel headers, then
 * adds cookie, user agent and authorization values before passing it on down the chain. The cookie
 * is read from the device info on every call. The token, bearer flag and user agent are fixed when
 * the interceptor is built, so a new token needs a new interceptor.
 */
package com.fenlario.common.network.support

import com.fenlario.common.IDeviceInfo
import com.fenlario.common.logging.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HwGraphQLRequestHeaderInterceptor constructor(
        deviceInfo: IDeviceInfo,
        oAuthToken: String?,
        hasBearer: Boolean,
        userAgent: String?) : Interceptor {
    protected val mDeviceInfo: IDeviceInfo = deviceInfo
    protected val mOAuthToken: String? = oAuthToken
    protected val mHasBearer: Boolean = hasBearer
    protected val mUserAgentString: String? = userAgent

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces any value of the same name already on the original request, so these
        // three always win over caller-set values.
        val requestBuilder = originalRequest.newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .header("X-Channel-ID", "HW_ANDROID@13.16.2")

        // Attach Cookie if valid
        val cookie = mDeviceInfo.validCookie
        if (cookie != null) {
            requestBuilder.header("Cookie", cookie)
        }
        //Include User Agent header if we have one
        if (mUserAgentString != null) {
            requestBuilder.header("User-Agent", mUserAgentString)
            requestBuilder.header("X-Original-User-Agent", mUserAgentString)
        }

        //Include Authorization header if we have one
        if (mOAuthToken != null && !mOAuthToken.isEmpty()) {
            if (mHasBearer) {
                requestBuilder.header("Authorization", "Bearer " + mOAuthToken)
            } else {
                requestBuilder.header("Authorization", mOAuthToken)
            }
        }

        //Keep the original method and body
        requestBuilder.method(originalRequest.method, originalRequest.body)

        //Build the request object
        val req = requestBuilder.build()

        var response: Response? = null
        response = chain.proceed(req)

        if (response == null) {
            val errorResp = RuntimeException("Implement me!")
            Logger.e(HwGraphQLRequestHeaderInterceptor::class.java.simpleName, req.url.toUri().path)
            throw errorResp
        }

        return response
    }
}
