/*
 * Builds one ApolloClient per helper from the request metadata and OAuth settings. On first access
 * it sets up an OkHttp client with a custom SSL socket factory and a header interceptor, then
 * points Apollo at the test endpoint if one is set, or else at the hotel deals endpoint. The
 * companion holds header names and values as constants.
 */
package com.fenlario.common.graphql.apollo.client

import com.apollographql.apollo.ApolloClient
import com.fenlario.common.EndpointGraphQLUtil
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.network.support.HwGraphQLRequestHeaderInterceptor
import com.fenlario.common.network.support.getSSLContext
import com.fenlario.common.network.support.getSocketFactory
import com.fenlario.network.util.HwX509TrustManager
import okhttp3.OkHttpClient

class ApolloClientHelper(
    val mRequestMetadata: RequestMetadata,
    val mOauthToken: String?,
    val mHasBearer: Boolean
) {
    /**
     * Built lazily and cached, so the endpoint, token and metadata are read once, on first access,
     * and later changes have no effect on the client.
     */
    val apolloClient: ApolloClient by lazy {
        val httpClientBuilder = OkHttpClient.Builder()

        // Create OK HTTP client
        try {
            val sslContext = getSSLContext()
            val sslSocketFactory = getSocketFactory(sslContext)
            // With no socket factory, the builder keeps OkHttp's default SSL setup.
            if (sslSocketFactory != null) {
                httpClientBuilder.sslSocketFactory(
                    sslSocketFactory,
                    HwX509TrustManager()
                )
            }
        } catch (e: Exception) {
            // Any SSL setup failure is only printed, and the client is still built with default
            // SSL.
            e.printStackTrace()
        }

        // Create header interceptor
        val interceptor = HwGraphQLRequestHeaderInterceptor(
            mRequestMetadata.deviceInfo,
            mOauthToken,
            mHasBearer,
            mRequestMetadata.userAgent.userAgentString
        )
        httpClientBuilder.addInterceptor(interceptor)

        val httpClient = httpClientBuilder.build()

        return@lazy ApolloClient.builder()
            .serverUrl(mTestEndPoint ?: EndpointGraphQLUtil.hotelDealsEndpoint)
            .okHttpClient(httpClient)
            .build()
    }

    /**
     * Read only inside the lazy block, so setTestmEndpoint must run before apolloClient is first
     * read, or the default endpoint is used.
     */
    var mTestEndPoint: String? = null

    fun setTestmEndpoint(endPoint: String) {
        mTestEndPoint = endPoint
    }

    companion object {
        const val APPLICATION_JSON_VALUE: String = "application/json"
        const val USER_AGENT = "User-Agent"
        const val CONTENT_TYPE = "Content-Type"
        const val ACCEPT_ENCODING = "Accept"
        const val AUTHORIZATION = "Authorization"
        const val CHANNEL_ID = "X-Channel-ID"
        const val CHANNEL_ID_VALUE: String = "HW_ANDROID@13.16.2"
        const val SET_COOKIE = "Set-Cookie"
        const val MASHERY_USER_AGENT_HEADER: String = "X-Original-User-Agent"
        const val BEARER: String = "Bearer "
    }
}
