/*
 * Runs a two-step exchange with the insurance host inside one Observable: a GET for an agency
 * token, then a POST that carries that token and the traveler details copied from the request
 * model. The token never arrives in the response body; the authenticated service from
 * AllianzInsuranceServiceGenerator writes the response's Token header onto the model, and the
 * second call reads it from there. Both calls block inside the create lambda, so they run on
 * whatever thread the subscription happens on. A failure becomes a DataLayerError when the device
 * is offline, and otherwise the raw exception is passed on.
 */
package fenlario.com.hwdatalayer.data.stores.api.third_party.allianz

import android.content.Context

import com.fenlario.car.api.model.insurance.AllianzModel
import com.fenlario.car.api.request.insurance.AllianzURLRQ
import com.fenlario.car.api.response.insurance.AllianzTokenRS
import com.fenlario.car.api.response.insurance.AllianzURLRS
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.errors.ErrorType

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import fenlario.com.hwdatalayer.data.stores.api.third_party.ThirdPartyApiDataStore
import fenlario.com.hwdatalayer.data.stores.api.third_party.allianz.support.AllianzInsuranceServiceGenerator

import rx.Observable

public class AllianzInsuranceDataStore(
	context: Context,
	dataLayerRequest: DataLayerRequest<*, *>,
	hwCrashlytics: IHwCrashlytics,
	splunkLogger: ISplunkLogger) : ThirdPartyApiDataStore<AllianzURLRS>(context, dataLayerRequest, hwCrashlytics,
	splunkLogger) {

    /**
     * There is one generator per data store, and each createAuthenticatedService call replaces the
     * model it holds.
     */
    private val serviceGenerator: AllianzInsuranceServiceGenerator

    init {
        serviceGenerator = AllianzInsuranceServiceGenerator()
    }

    override fun fetchFromNetwork(): Observable<AllianzURLRS> {
        // The cast runs when fetchFromNetwork is called, not on subscription, so a request with a
        // different model type throws ClassCastException before any Observable exists.
        val model = request.model as AllianzModel
        // This service has no interceptor, so the token reaches it only through the explicit Token
        // header argument.
        val urlService = serviceGenerator.createService<AllianzURLService>(AllianzURLService::class.java)

        // Nothing is sent until subscription, and each subscription repeats both requests.
        return Observable.create { sp ->
            try {
                // This stays null unless the token check passes, and in that case null is emitted
                // as the only item.
                var urlRS: AllianzURLRS? = null
                // The token service stores the returned Token header on the model
                val tokenService = serviceGenerator.createAuthenticatedService<AllianzTokenService>(
                    AllianzTokenService::class.java, model)
                // The token service is built per subscription so that its interceptor targets this
                // model.
                val validationRequest = tokenService.getAgencyToken("YOUR_AGENCY_ID")
                // This waits for the single response, and a failed call surfaces as an exception
                // handled by the catch below.
                val tokenRS = validationRequest.toBlocking().first()
                // Both checks are needed: the body must report valid, and the interceptor must
                // have found a Token header on that response.
                if (tokenRS.isValid && model.token != null) {
                    val urlRQ = AllianzURLRQ()
                    urlRQ.setCost(model.cost)
                    urlRQ.setDestination(model.destination)
                    urlRQ.setDepartureDate(model.departureDate)
                    urlRQ.setReturnDate(model.returnDate)
                    urlRQ.setNumberOfTravelers(model.numberOfTravelers)
                    urlRQ.setType(model.type)
                    urlRQ.setFirstName(model.firstName)
                    urlRQ.setLastName(model.lastName)
                    urlRQ.setCity(model.city)
                    urlRQ.setState(model.state)
                    urlRQ.setZipCode(model.zip)
                    urlRQ.setEmail(model.email)
                    urlRQ.setPhone(model.phone)
                    urlRQ.setDateOfBirth(model.dateOfBirth)
                    // The token is already known to be non-null in this branch, so the
                    // empty-string fallback only satisfies the nullable type.
                    val urlRequest = urlService.requestUrl(model.token?:"", "YOUR_PARTNER_ID", urlRQ)
                    urlRS = urlRequest.toBlocking().first()
                }

                // Each emission is checked separately so a subscriber that leaves between onNext
                // and onCompleted gets nothing more.
                if (!sp.isUnsubscribed) {
                    sp.onNext(urlRS)
                }
                if (!sp.isUnsubscribed) {
                    sp.onCompleted()
                }

            } catch (e: Exception) {
                if (!sp.isUnsubscribed) {
                    // Connectivity is checked only after a failure, to choose between the fixed
                    // offline error and the original exception.
                    if (!isNetworkAvailable()) {
                        val dle = DataLayerError()
                        dle.errorType = ErrorType.DATA_LAYER_API_ERROR
                        dle.errorCode = "70010"
                        sp.onError(dle)
                    } else {
                        sp.onError(e)
                    }
                }
            }
        }
    }

    /**
     * The token this endpoint issues is read from the response headers by the interceptor, not
     * from the declared return type.
     */
    interface AllianzTokenService {
        @Headers("Content-Type: application/json")
        @GET("/es-api/agency/{agency_id}")
        fun getAgencyToken(@Path("agency_id") agencyId: String): Observable<AllianzTokenRS>
    }

    /**
     * The token goes out under the same header name that the interceptor reads from responses.
     */
    interface AllianzURLService {
        @Headers("Content-Type: application/json")
        @POST("/es-api/api-data-pass")
        fun requestUrl(@Header("Token") token: String, @Query("partner") partner: String, @Body rq: AllianzURLRQ): Observable<AllianzURLRS>
    }
}
