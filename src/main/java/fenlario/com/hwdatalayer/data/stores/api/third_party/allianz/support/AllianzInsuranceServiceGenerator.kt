/*
 * Builds Retrofit services against AllianzModel.ALLIANZ_HOST with one-minute connect and read
 * timeouts and redirects disabled, creating a fresh OkHttpClient and Retrofit on every call.
 * createAuthenticatedService first stores the model in a field and then builds a
 * TokenResponseInterceptor, which copies that field when it is constructed. Every response through
 * that client then overwrites the model's token with the response's Token header.
 */
package fenlario.com.hwdatalayer.data.stores.api.third_party.allianz.support

import com.fenlario.car.api.model.insurance.AllianzModel

import retrofit2.converter.jackson.JacksonConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

public class AllianzInsuranceServiceGenerator {
    /**
     * This is read only while an interceptor is being constructed, and it holds the model from the
     * last authenticated call.
     */
    private var model: AllianzModel? = null
	public fun <S> createService(serviceClass: Class<S>): S {
		val httpClientBuilder = OkHttpClient.Builder()
		// With redirects off, a 3xx response is returned as-is instead of being followed.
		httpClientBuilder.connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).followRedirects(false)
		val httpClient = httpClientBuilder.build()

		val restAdapter = Retrofit.Builder()
			.baseUrl(AllianzModel.ALLIANZ_HOST)
			.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
			.addConverterFactory(JacksonConverterFactory.create())
			.client(httpClient)
			.build()

		return restAdapter.create(serviceClass)
	}

	/**
	 * The interceptor takes this field when it is created, so each service keeps writing tokens
	 * to the model it was created with.
	 */
	public fun <S> createAuthenticatedService(serviceClass: Class<S>, model: AllianzModel): S {
        // This assignment must come before the interceptor is created on the next lines, or the
        // interceptor would capture the previous model or null.
        this.model = model
		val httpClientBuilder = OkHttpClient.Builder()
		httpClientBuilder.connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).followRedirects(false).addInterceptor(TokenResponseInterceptor())
		val httpClient = httpClientBuilder.build()

		val restAdapter = Retrofit.Builder()
			.baseUrl(AllianzModel.ALLIANZ_HOST)
			.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
			.addConverterFactory(JacksonConverterFactory.create())
			.client(httpClient)
			.build()

		return restAdapter.create(serviceClass)
	}

    // Copies the Token response header into the model that was current when it was created
    inner class TokenResponseInterceptor : Interceptor {
        private val target: AllianzModel? = model

        override public fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // OkHttp returns null for a missing header, so a response without Token clears any
            // token already stored on the model.
            target?.token = response.header("Token")
            return response
        }
    }
}
