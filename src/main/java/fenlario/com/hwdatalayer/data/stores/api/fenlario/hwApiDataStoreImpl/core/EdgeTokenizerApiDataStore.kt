/*
 * Turns the credit card attached to the data layer request into a tokenizer request and posts it
 * through Retrofit, returning an Observable of the response. fetchFromNetwork casts the request
 * model to CreateCreditCardModel, creates a service with the model's nonce token, maps the payment
 * fields into a CreditCard and calls tokenize with the inherited baseUrl. buildBaseUrl picks the
 * endpoint from the environment.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core

import android.content.Context
import com.fenlario.common.EndpointUtil
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.api.request.nonce.CreditCard
import com.fenlario.common.api.request.nonce.EdgeTokenizerRQ
import com.fenlario.common.api.response.nonce.EdgeTokenizerRS
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.user.CreateCreditCardModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore
import rx.Observable

/**
 * Data Layer Implementation For Tokenizer API
 */
class EdgeTokenizerApiDataStore(context: Context?, dataLayerRequest: DataLayerRequest<*, *>, requestMetadata: RequestMetadata?, hwCrashlytics: IHwCrashlytics?, splunkLogger: ISplunkLogger?) : HwApiDataStore<EdgeTokenizerRS>(context, dataLayerRequest, requestMetadata, hwCrashlytics, splunkLogger) {

    override fun fetchFromNetwork(): Observable<EdgeTokenizerRS>? {

        // The cast throws ClassCastException if the request model is not a CreateCreditCardModel.
        val creditCardModel = (request.model as CreateCreditCardModel)
        // The model's nonce token is given to the service generator together with a true flag when
        // the service is built.
        val edgeTokenizerService = getServiceGenerator().createServiceWithFlag(EdgeTokenizerService::class.java, creditCardModel.nonceToken, true)
        val card = creditCardModel.payment

        // expiry date is "month/year"
        val expDateParts = card.expDate.split("/")
        // For "05/27", split gives ["05", "27"]: first() is the month "05" and last() is "27",
        // which is widened to four digits before use; without a "/" both first() and last() are
        // the whole string.
        val expYear = expDateParts.last()
        // takeUnless turns empty or null address lines, city and state into null; zipcode passes
        // through as is and the country is converted from an alpha-2 to an alpha-3 code.
        val creditCard = CreditCard(card.accountNumber, card.securityCode,
                expDateParts.first(), DateTimeFormatUtils.get4DigitYearFrom2DigitYear(expYear), card.firstName, card.lastName,
                card.cardType.typeName, card.addressOne.takeUnless { it.isNullOrEmpty() }, card.addressTwo.takeUnless { it.isNullOrEmpty() }, card.city.takeUnless { it.isNullOrEmpty() }, card.state.takeUnless { it.isNullOrEmpty() },
                card.zipcode, LocaleUtils.convertAlpha2toAlpha3CountryCode(card.country))
        val rq = EdgeTokenizerRQ(creditCard)

        // The Observable is returned unsubscribed, so the POST is sent only when a caller
        // subscribes.
        return edgeTokenizerService.tokenize(baseUrl, rq)

    }

    override fun buildBaseUrl(): String {
        return EndpointUtil.getEdgeTokenizerEndpoint(environment)
    }

    /**
     * Retrofit service for the tokenizer endpoint
     */
    interface EdgeTokenizerService {
        @POST
        fun tokenize(@Url url: String, @Body edgeTokenizerRQ: EdgeTokenizerRQ?): Observable<EdgeTokenizerRS>
    }
}
