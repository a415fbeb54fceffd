package app.util;

import okhttp3.OkHttpClient;

/**
 * Hook for configuring the OkHttp client builder; currently does nothing.
 */
public class OkHttpConfigurer {

    /**
     * The builder is left exactly as passed in.
     */
    public static void configure(OkHttpClient.Builder okHttpClientBuilder) {
    }

}
