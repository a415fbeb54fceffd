/*
 * Requests a nonce for the current customer from the nonce generator endpoint. fetchFromNetwork
 * builds a service through createPublicService, wraps the customer id in a NonceGeneratorRQ and
 * posts it to the inherited baseUrl. buildBaseUrl picks that endpoint from the environment.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core

import android.content.Context
import com.fenlario.common.EndpointUtil
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.api.request.nonce.NonceGeneratorRQ
import com.fenlario.common.api.response.nonce.NonceGeneratorRS
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.user.util.UserUtils
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore
import rx.Observable

class NonceGeneratorApiDataStore(context: Context?, dataLayerRequest: DataLayerRequest<*, *>, requestMetadata: RequestMetadata?, hwCrashlytics: IHwCrashlytics?, splunkLogger: ISplunkLogger?) : HwApiDataStore<NonceGeneratorRS>(context, dataLayerRequest, requestMetadata, hwCrashlytics, splunkLogger) {

    override fun fetchFromNetwork(): Observable<NonceGeneratorRS> {

        // Unlike the tokenizer store, which passes a nonce token, this service is created with
        // null as its second argument.
        val nonceGeneratorService = getServiceGenerator().createPublicService(NonceGeneratorService::class.java, null)
        // Falls back to "-1" when no customer id is stored; getCustomerId is called twice, once
        // for the null check and once for the value.
        val customerId = if (UserUtils.getCustomerId(context) != null) UserUtils.getCustomerId(context) else "-1"
        val request = NonceGeneratorRQ(customerId)

        return nonceGeneratorService.generateNonce(baseUrl, request)

    }

    override fun buildBaseUrl(): String {
        return EndpointUtil.getNonceGeneratorEndpoint(environment)
    }

    /**
     * Retrofit service for the nonce generator endpoint
     */
    internal interface NonceGeneratorService {
        @POST
        fun generateNonce(@Url url: String, @Body nonceGeneratorRQ: NonceGeneratorRQ): Observable<NonceGeneratorRS>
    }

}
