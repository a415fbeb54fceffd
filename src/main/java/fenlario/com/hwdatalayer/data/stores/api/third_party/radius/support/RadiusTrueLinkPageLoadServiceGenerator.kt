/*
 * Creates Retrofit services for a fixed tracking host, with one-minute connect and read timeouts
 * and redirects disabled. The OkHttpClient is built once in init and shared by every service this
 * generator creates.
 */
package fenlario.com.hwdatalayer.data.stores.api.third_party.radius.support

import retrofit2.converter.jackson.JacksonConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

class RadiusTrueLinkPageLoadServiceGenerator {
    private val httpClient: OkHttpClient

    /**
     * The client is built once here, so every service from this generator shares its connection
     * pool and settings.
     */
    init {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).followRedirects(false)
        httpClient = httpClientBuilder.build()
    }

    /**
     * Each call builds a new Retrofit instance but reuses the shared client.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        val restAdapter = Retrofit.Builder()
                .baseUrl("https://trkapi.impact.com/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(httpClient)
                .build()

        return restAdapter.create(serviceClass)
    }
}
