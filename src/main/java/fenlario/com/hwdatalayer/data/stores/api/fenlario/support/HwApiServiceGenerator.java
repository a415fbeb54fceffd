/*
 * Builds Retrofit service proxies, each over a freshly configured OkHttpClient. The public create
 * methods fix a set of flags: signed-in state, typed, XML or JSON converter, token, extra
 * interceptor, search type, header pairs, legacy and streaming. They all funnel into buildService.
 * buildService picks one converter factory, sets TLS and the read timeout, and installs the header
 * interceptor. It then adds the optional Mint logger and any caller interceptor, in that order.
 * The class also assembles IClientInfo objects from device info, and remembers the last non-zero
 * coordinates in static fields shared by every instance.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.support;

import android.content.Context;
import android.util.Pair;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.request.HwClientInfo;
import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.network.support.HwNetworkUtilsKt;
import com.fenlario.common.network.support.HwRsRequestHeaderInterceptor;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.model.search.HotelSearchType;
import com.fenlario.network.util.HwX509TrustManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mint.MintLoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class HwApiServiceGenerator {

    private RequestMetadata mRequestMetadata;
    private ISplunkLogger mSplunkLogger;
    private final String mUserAgentString;
    private final IDeviceInfo mDeviceInfo;
    private final UserAgent mUserAgent;
    /**
     * Replaced with a new builder at the start of each buildService call, so settings never carry
     * from one service to the next.
     */
    private OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    /**
     * Zero means use the default. Once createSecureServiceWithTimeout sets it, it stays set for
     * every later service built by this generator.
     */
    private int mTimeout;
    private Context context;
    // keep the last known lat/long to send in client info every time
    private static double lastLatitude = 0.0;
    /**
     * Static, so every generator instance reads and overwrites the same pair.
     */
    private static double lastLongitude = 0.0;

    /**
     * The user agent string and device info are read from requestMetadata once, here.
     * requestMetadata and its user agent must be non-null.
     */
    public HwApiServiceGenerator(RequestMetadata requestMetadata, ISplunkLogger splunkLogger, Context mContext) {
        mRequestMetadata = requestMetadata;
        mSplunkLogger = splunkLogger;
        mUserAgent = requestMetadata.getUserAgent();
        mUserAgentString = mUserAgent.getUserAgentString();
        mDeviceInfo = requestMetadata.getDeviceInfo();
        context = mContext;
    }

    public <S> S createPublicService(Class<S> serviceClass, String baseURL) {
        // Not signed in, JSON converter, no token and no search type.
        return createServiceInternal(serviceClass, baseURL, false, false, null, null, null, Collections.<Pair<String, String>>emptyList(), false);
    }

    public <S> S createServiceWithToken(Class<S> serviceClass, String baseURL, String token) {
        return createServiceInternal(serviceClass, baseURL, true, false, token, null, null, Collections.<Pair<String, String>>emptyList(), false);
    }

    public <S> S createServiceWithInterceptor(Class<S> serviceClass, String baseURL, String token, Interceptor interceptor) {
        // Signed in with the caller's token and interceptor, using the JSON converter with
        // HotelSearchType.ALL.
        return createServiceInternal(serviceClass, baseURL, true, false, token, interceptor, HotelSearchType.ALL, Collections.<Pair<String, String>>emptyList(), false);
    }

    public <S> S createSecureService(Class<S> serviceClass, String baseURL) {
        // Signed in, typed converter, HotelSearchType.ALL, no token.
        return createServiceInternal(serviceClass, baseURL, true, true, null, null, HotelSearchType.ALL, Collections.<Pair<String, String>>emptyList(), false);
    }

    public <S> S createSecureServiceWithInterceptor(Class<S> serviceClass, String baseURL, String token, Interceptor interceptor) {
        return createServiceInternal(serviceClass, baseURL, true, true, token, interceptor, null, Collections.<Pair<String, String>>emptyList(), false);
    }

    public <S> S createSecureServiceWithFlag(Class<S> serviceClass, String baseURL, boolean token) {
        // The boolean named token is passed as the signed-in flag, not as a token value.
        return createServiceInternal(serviceClass, baseURL, token, true, null, null, null, Collections.<Pair<String, String>>emptyList(), false);
    }

    public <S> S createServiceWithFlag(Class<S> serviceClass, String searchBaseURL, boolean token) {
        return createServiceInternal(serviceClass, searchBaseURL, token, false, null, null, null, Collections.<Pair<String, String>>emptyList(), false);
    }

    public <S> S createStreamingService(Class<S> serviceClass, String baseURL) {
        // Calls buildService directly to set isStreaming to true. The service is not signed in and
        // uses the JSON converter.
        return buildService(serviceClass, baseURL, false, false, null, null, null, Collections.<Pair<String, String>>emptyList(), false, false, true);
    }

    public <S> S createSecureServiceWithTimeout(Class<S> serviceClass, String baseURL, String token, int timeout) {
        // Stored on the instance before building, so this timeout also applies to services created
        // afterwards.
        mTimeout = timeout;
        return createServiceInternal(serviceClass, baseURL, true, true, token, null, null, Collections.<Pair<String, String>>emptyList(), false);
    }

    public <S> S createServiceWithInterceptorAndList(Class<S> serviceClass, String baseURL, String token, Interceptor interceptor, List<Pair<String, String>> typeList, boolean useLegacyConverter) {
        return createServiceInternal(serviceClass, baseURL, true, false, token, interceptor, null, typeList, useLegacyConverter);
    }

    public <S> S createServiceWithTypeAndList(Class<S> serviceClass, String baseURL, boolean useTypedConverter, String token, Interceptor interceptor, HotelSearchType searchType, List<Pair<String, String>> typeList, boolean useLegacyConverter) {
        return createServiceInternal(serviceClass, baseURL, true, useTypedConverter, token, interceptor, searchType, typeList, useLegacyConverter);
    }

    public <S> S createXmlService(Class<S> crsServiceClass) {
        // No base URL is passed, the converter is in XML mode, and the search type is forced to
        // null.
        return buildServiceInternal(crsServiceClass, null, false, false, null, null, null, Collections.<Pair<String, String>>emptyList(), false, true);
    }

    private <S> S createServiceInternal(Class<S> apiServiceClass, String baseURL, boolean signedIn, boolean useTypedConverter, String token, Interceptor interceptor, HotelSearchType searchType, List<Pair<String, String>> typeList, boolean useLegacyConverter) {
        return buildServiceInternal(apiServiceClass, baseURL, signedIn, useTypedConverter, token, interceptor, searchType, typeList, useLegacyConverter, false);
    }

    private <S> S buildServiceInternal(Class<S> apiServiceClass, String baseURL, boolean signedIn, boolean useTypedConverter, String token, Interceptor interceptor, HotelSearchType searchType, List<Pair<String, String>> typeList, boolean useLegacyConverter, boolean xmlConverter) {
        return buildService(apiServiceClass, baseURL, signedIn, useTypedConverter, token, interceptor, searchType, typeList, useLegacyConverter, xmlConverter, false);
    }

    /**
     * The order of steps matters. The TLS factory and read timeout are set first, then one
     * converter factory is chosen. The interceptors are added last, so OkHttp runs the header
     * interceptor before Mint and before the caller's interceptor.
     */
    private <S> S buildService(Class<S> apiServiceClass, String baseURL, boolean signedIn, boolean useTypedConverter, String token, Interceptor interceptor, HotelSearchType searchType, List<Pair<String, String>> typeList, boolean useLegacyConverter, boolean xmlConverter, boolean isStreaming) {

        httpClientBuilder = new OkHttpClient.Builder();

        try {
            // If building the SSL context fails, the error is printed and the builder keeps
            // OkHttp's default socket factory.
            httpClientBuilder.sslSocketFactory(HwNetworkUtilsKt.getSocketFactory(HwNetworkUtilsKt.getSSLContext()), new HwX509TrustManager());
        } catch (Exception e) {
            e.printStackTrace();
        }

        httpClientBuilder.readTimeout(getTimeout(), TimeUnit.MILLISECONDS);

        // Retrofit always gets this fixed base URL. The caller's baseURL is handed only to
        // HwRsRequestHeaderInterceptor.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("http://www.service.example/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        // The XML flag wins over the typed flag. If neither is set, the JSON factory is used.
        if (xmlConverter) {
            builder.addConverterFactory(HwApiConverterFactory.createForType(null, mSplunkLogger, useLegacyConverter, isStreaming));
        } else if (useTypedConverter) {
            builder.addConverterFactory(HwApiConverterFactory.createForType(searchType, mSplunkLogger, useLegacyConverter, isStreaming));
        } else {
            // Positional arguments: useLegacyConverter lands in the JSON factory's loggingEnabled,
            // and isStreaming lands in its allowEmptyBody.
            builder.addConverterFactory(HwApiJSONConverterFactory.createWithDefaults(searchType, mSplunkLogger, useLegacyConverter, isStreaming));
        }

        httpClientBuilder.addInterceptor(new HwRsRequestHeaderInterceptor(
                baseURL,
                signedIn,
                mUserAgentString,
                useTypedConverter,
                mRequestMetadata,
                token,
                searchType,
                typeList));

        if (mSplunkLogger.isMintEnabled()) {
            httpClientBuilder.addInterceptor(new MintLoggingInterceptor());
        }

        if (interceptor != null) {
            // Adding to interceptors() directly does the same thing as addInterceptor, so this
            // interceptor runs after the ones above.
            httpClientBuilder.interceptors().add(interceptor);
        }

        OkHttpClient httpClient = httpClientBuilder.build();
        Retrofit retrofit = builder
                .client(httpClient)
                .build();

        return retrofit.create(apiServiceClass);
    }

    public IClientInfo getClientInfo() {
        // The customer id comes from device info, and the coordinates are the last stored static
        // pair.
        return getClientInfoForCustomer(mDeviceInfo.getCustomerId());
    }

    public IClientInfo getClientInfoForCustomer(String customerId) {
        return buildClientInfo(lastLatitude, lastLongitude, customerId);
    }

    public IClientInfo buildClientInfo(double latitude, double longitude, String customerId) {
        // Both stored coordinates are reset on every call. A new pair is kept only if both values
        // are non-zero. For example, (0.0, 10.0) leaves 0.0,0.0 stored, yet the location string
        // still reads "0.0,10.0".
        lastLatitude = lastLongitude = 0.0;
        if (latitude != 0.0 && longitude != 0.0) {
            lastLatitude = latitude;
            lastLongitude = longitude;
        }

        // Customer id fallback order: the argument, then the device customer id, then the
        // logged-off id. An id under 3 characters, such as "ab", is treated like a missing one.
        if (customerId == null || customerId.isEmpty())
            customerId = mDeviceInfo.getCustomerId();
        if (customerId == null || customerId.length() < 3) {
            //use the loggedOffCustomerId
            customerId = mDeviceInfo.getLoggedOffCustomerId();
        }
        return new HwClientInfo(
                mDeviceInfo.getDeviceId(),
                customerId,
                mDeviceInfo.getCountryCode(),
                mDeviceInfo.getCurrencyCode(),
                formatLocation(latitude, longitude));
    }

    /**
     * String.valueOf(double) formats each value. For example, 12.5 and -3.0 give "12.5,-3.0".
     */
    public String formatLocation(double latitude, double longitude) {
        String loc = "";
        loc = loc.concat(String.valueOf(latitude));
        loc = loc.concat(",");
        loc = loc.concat(String.valueOf(longitude));
        return loc;
    }

    public int getTimeout() {
        // A zero timeout falls back to 60000 ms (60 seconds).
        return mTimeout != 0 ? mTimeout : 60000;
    }
}
