/*
 * Rewrites every outgoing OkHttp request with content-type, accept, channel, user-agent, cookie,
 * opacity, authorization, tracing and caller-supplied headers, all fixed at construction time.
 * After the server answers, it reads two response headers that update shared state. An
 * X-Use-Cluster value is copied into the shared RequestMetadata unless the cluster was overridden.
 * A Set-Cookie carrying AKA_TRAFFIC_ROUTE is saved in the device info, and later requests send it
 * back as Cookie. Because header() replaces earlier values of the same name, the extra headers,
 * applied last, can override any built-in one.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.support;

import android.util.Pair;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.hotel.api.model.search.HotelSearchType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HwBaseRequestHeaderInterceptor implements Interceptor {

    protected static final String XML_CONTENT_TYPE = "application/xml";
    protected static final String JSON_CONTENT_TYPE = "application/json";

    protected final RequestMetadata requestMetadata;
    protected final IDeviceInfo deviceInfo;
    protected final boolean clusterOverridden;
    protected final String authToken;
    protected final boolean useBearerToken;
    protected final String requestId;
    protected final String userAgent;
    protected final boolean useXmlContent;
    protected final HotelSearchType searchType;
    /**
     * Not final because the second constructor assigns it after delegating to the first, which
     * sets an empty list so intercept adds nothing by default.
     */
    protected List<Pair<String, String>> extraHeaders;

    // constructor
    public HwBaseRequestHeaderInterceptor(final String authToken,
                                          final boolean useBearerToken,
                                          final String userAgent,
                                          final boolean useXmlContent,
                                          final RequestMetadata requestMetadata,
                                          final String requestId,
                                          final HotelSearchType searchType) {
        this.requestMetadata = requestMetadata;
        // requestMetadata must be non-null. The device info and the override flag are read once
        // here, so a later change to the override flag is not seen by this interceptor.
        this.deviceInfo = this.requestMetadata.getDeviceInfo();
        this.clusterOverridden = this.requestMetadata.wasOverrideCluster();
        this.authToken = authToken;
        this.useBearerToken = useBearerToken;
        this.requestId = requestId;
        this.userAgent = userAgent;
        this.useXmlContent = useXmlContent;
        this.searchType = searchType;
        this.extraHeaders = Collections.emptyList();
    }

    // constructor
    public HwBaseRequestHeaderInterceptor(final String authToken,
                                          final boolean useBearerToken,
                                          final String userAgent,
                                          final boolean useXmlContent,
                                          final RequestMetadata requestMetadata,
                                          final String requestId,
                                          final HotelSearchType searchType,
                                          final List<Pair<String, String>> extraHeaders) {
        this(authToken, useBearerToken, userAgent, useXmlContent, requestMetadata, requestId, searchType);
        // Replaces the empty default; a null list is tolerated because intercept checks for null
        // before looping.
        this.extraHeaders = extraHeaders;
    }

    // override Interceptor
    @Override
    public Response intercept(final Chain chain) throws IOException {

        final Request originalRequest = chain.request();

        // begin request builder
        Request.Builder builder = originalRequest.newBuilder()
                .header("Content-Type",
                        useXmlContent ? XML_CONTENT_TYPE : JSON_CONTENT_TYPE)
                .header("Accept", "application/json")
                .header("X-Channel-ID", "HW_ANDROID@11.14.0")
                .header("User-Agent", userAgent)
                .header("X-Original-User-Agent", userAgent);

        // AWS support
        if (deviceInfo.isAWSTest()) {
            String url = chain.request().url().toString();
            if (!url.contains("?")) url += "?";
            else url += "&";
            builder.url(url + "route_traffic=UW1-AZ1");
        }

        // cookie support
        final String cookie = deviceInfo.getValidCookie();
        if (cookie != null) {
            builder.header("Cookie", cookie);
        }

        // search info support
        if (searchType != null) {
            // Sends the enum constant's name lowercased with the device's default locale, so a
            // constant named ABC is sent as abc.
            builder.header("Opacity", searchType.name().toLowerCase(Locale.getDefault()));
        }

        // determine auth headers
        if (authToken != null && !authToken.isEmpty()) {
            // A token xyz is sent as "Bearer xyz" in bearer mode and as plain xyz otherwise. A
            // null or empty token adds no Authorization header, which leaves any value from the
            // original request untouched.
            if (useBearerToken) {
                builder.header("Authorization", "Bearer " + authToken);
            } else {
                builder.header("Authorization", authToken);
            }
        }

        // tracer support
        if (requestId != null && !requestId.isEmpty()) {
            // The two tracing headers are always sent together, and only when a request ID is
            // present.
            builder.header("Request-Id", requestId);
            builder.header("Trace-Enabled", "true");
        }

        // extra header support
        if (extraHeaders != null && !extraHeaders.isEmpty()) {
            for (Pair<String, String> header : extraHeaders) {
                // If a name repeats in the list, the later entry wins, and any extra header
                // replaces a built-in header of the same name.
                builder.header(header.first, header.second);
            }
        }

        // set anything that is specific to this verb (GET, POST, etc etc etc)
        builder.method(originalRequest.method(), originalRequest.body());

        Response response = chain.proceed(builder.build());

        // when a response arrives in this interceptor we need to see what the
        // cluster was
        final String cluster = response.header("X-Use-Cluster");
        // The metadata cluster is updated only when the server named one and the request did not
        // force its own; otherwise it stays as it was.
        if (cluster != null && !clusterOverridden) {
            requestMetadata.setCluster(cluster);
        }
        final String HWSetCookieHeader = "Set-Cookie";//Look for Fenlario Set-Cookie header
        List<String> cookies = response.headers(HWSetCookieHeader);
        // Each matching cookie overwrites the one saved before, so the last AKA_TRAFFIC_ROUTE
        // cookie in the response wins. The whole Set-Cookie value is stored, including its
        // attributes.
        if (cookies != null && cookies.size() > 0) {
            for (String cke : cookies) {
                //We are only concerned with storing the cookie with the traffic route property
                if (cke.contains("AKA_TRAFFIC_ROUTE=")) {
                    deviceInfo.setValidCookie(cke);
                }
            }
        }

        return response;
    }
}
