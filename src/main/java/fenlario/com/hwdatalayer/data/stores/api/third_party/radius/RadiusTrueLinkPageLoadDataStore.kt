/*
 * Sends one page-load tracking POST whose data travel entirely as query parameters, mixing fixed
 * RadiusModel constants with per-request values from a PageLoadModel. fetchFromNetwork casts the
 * request model and builds the service eagerly, then hands the blocking call to fetchPageLoad,
 * which runs once per subscription. Every failure is turned into a DataLayerError with a fixed
 * code, and the exception message is attached when there is one.
 */
package fenlario.com.hwdatalayer.data.stores.api.third_party.radius

import android.content.Context

import com.fenlario.common.api.model.RadiusModel
import com.fenlario.common.api.response.radius.RadiusPageLoadRS
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.errors.ErrorType

import retrofit2.http.POST
import retrofit2.http.Query

import fenlario.com.hwdatalayer.data.stores.api.third_party.ThirdPartyApiDataStore
import fenlario.com.hwdatalayer.data.stores.api.third_party.radius.support.RadiusTrueLinkPageLoadServiceGenerator

import rx.Observable
import rx.Subscriber

class RadiusTrueLinkPageLoadDataStore(
        context: Context, dataLayerRequest: DataLayerRequest<*, *>,
        hwCrashlytics: IHwCrashlytics, splunkLogger: ISplunkLogger) : ThirdPartyApiDataStore<RadiusPageLoadRS>(context, dataLayerRequest, hwCrashlytics, splunkLogger) {

    /**
     * One generator is kept per data store, so all services it creates share its single HTTP
     * client.
     */
    private val serviceGenerator: RadiusTrueLinkPageLoadServiceGenerator

    init {
        serviceGenerator = RadiusTrueLinkPageLoadServiceGenerator()
    }

    override fun fetchFromNetwork(): Observable<RadiusPageLoadRS> {
        // A request carrying another model type fails here with ClassCastException, outside the
        // Observable's error channel.
        val model = request.model as RadiusModel.PageLoadModel

        val radiusService = serviceGenerator.createService<RadiusPageLoadService>(RadiusPageLoadService::class.java)

        // The request is deferred until subscription, and each new subscriber repeats it.
        return Observable.create { sp -> fetchPageLoad(radiusService, model, sp) }
    }

    /**
     * The POST has no body; Retrofit URL-encodes each argument into the query string.
     */
    interface RadiusPageLoadService {
        @POST("/PageLoad")
        fun requestPageLoad(@Query("CampaignId") campaignId: String, @Query("PageUrl") pageUrl: String,
                            @Query("GoogAId") googAId: String, @Query("ImpactAppId") impactAppId: String,
                            @Query("CustomerId") customerId: String, @Query("CustomProfileId") customProfileId: String,
                            @Query("EventDate") eventDate: String, @Query("UserAgent") userAgent: String,
                            @Query("AppName") appName: String, @Query("AppPackage") appPackage: String,
                            @Query("AppVer") appVer: String): Observable<RadiusPageLoadRS>
    }

    companion object {

        /**
         * This lives in the companion object and uses no instance state, so the service, model and
         * subscriber all come in as parameters.
         */
        private fun fetchPageLoad(radiusService: RadiusTrueLinkPageLoadDataStore.RadiusPageLoadService, model: RadiusModel.PageLoadModel, sp: Subscriber<in RadiusPageLoadRS>) {
            val pageLoadRS: RadiusPageLoadRS?
            try {
                // Argument order must match the interface's parameter order, because every value
                // is a String and a swap would still compile. EventDate is always sent as the
                // literal "NOW".
                pageLoadRS = radiusService.requestPageLoad(RadiusModel.CAMPAIGN_ID, model.pageUrl,
                        model.googAId, RadiusModel.IMPACT_APP_ID,
                        model.customerId, model.customProfileId,
                        "NOW", model.userAgent,
                        RadiusModel.APP_NAME, RadiusModel.APP_PACKAGE,
                        model.appVer).toBlocking()
                        .first()
                // The two emissions are guarded separately so a subscriber that leaves in between
                // receives no completion.
                if (!sp.isUnsubscribed) {
                    sp.onNext(pageLoadRS)
                }
                if (!sp.isUnsubscribed) {
                    sp.onCompleted()
                }
            } catch (e: Exception) {
                // Any exception, including a network failure or a parse error, is mapped to the
                // same error type and code.
                if (!sp.isUnsubscribed) {
                    val dataLayerError = DataLayerError()
                    dataLayerError.errorType = ErrorType.DATA_LAYER_API_ERROR
                    dataLayerError.errorCode = "70006"
                    // The message is set only when one exists, so the error's default message is
                    // never overwritten with null.
                    if (e.message != null) {
                        dataLayerError.errorMessage = e.message
                    }
                    sp.onError(dataLayerError)
                }
            }

        }
    }
}
