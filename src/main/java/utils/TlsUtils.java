package utils;

import app.util.OkHttpConfigurer;

import okhttp3.OkHttpClient;

/**
 * TLS set-up of the library's OkHttp clients, through the library's OkHttpConfigurer hook.
 */
public class TlsUtils {

    public static void configure(OkHttpClient.Builder builder) {
        OkHttpConfigurer.configure(builder);
    }
}
