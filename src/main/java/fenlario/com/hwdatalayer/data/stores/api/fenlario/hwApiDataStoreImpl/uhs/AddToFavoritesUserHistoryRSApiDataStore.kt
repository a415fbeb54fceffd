/*
 * Adds one item to the user's favorites through the user-history service. buildBaseUrl picks the
 * add-to-favorites endpoint for the current environment. fetchFromNetwork reads the request's
 * UserHistoryRequestModel, creates a Retrofit service with the model's OAuth token, and splices
 * the model's id into the inherited baseUrl. It then returns the POST as an
 * Observable<AddToFavoritesRS>.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs

import android.content.Context

import com.fenlario.common.EndpointUtil
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.api.response.uhs.AddToFavoritesRS
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.uhs.UserHistoryRequestModel

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore

import rx.Observable

class AddToFavoritesUserHistoryRSApiDataStore(context: Context,
                                              dataObject: DataLayerRequest<UserHistoryRequestModel, AddToFavoritesRS>,
                                              requestMetadata: RequestMetadata,
                                              hwCrashlytics: IHwCrashlytics,
                                              splunkLogger: ISplunkLogger) :
        HwApiDataStore<AddToFavoritesRS>(context, dataObject, requestMetadata, hwCrashlytics, splunkLogger) {

    override fun buildBaseUrl(): String {
        return EndpointUtil.getUhsAddToFavoritesEndpoint(environment)
    }

    override fun fetchFromNetwork(): Observable<AddToFavoritesRS> {
        // The cast throws ClassCastException if the request carries any other model type.
        val model = (request.model as UserHistoryRequestModel)
        val serviceGenerator = serviceGenerator
        val info = serviceGenerator.clientInfo
        val oAuthToken = model.oAuthToken

        // The flag argument is true only when a token exists, so a model without a token passes
        // null together with false.
        val uhsApiService = serviceGenerator.createSecureServiceWithFlag(
                AddToFavoritesUserHistoryRSApiDataStoreService::class.java, oAuthToken, oAuthToken != null)
        val baseUrlString = baseUrl
        // the favorite's id goes between the path and the query string
        val baseUrlSegments = baseUrlString.split ("[?]".toRegex())
        // This assumes baseUrl contains a '?'. With none, index 1 does not exist and the line
        // throws; with several, any text after the second '?' is dropped. For example, "p/?a=1"
        // with id 7 splits into "p/" and "a=1" and gives "p/7/?a=1".
        val url = baseUrlSegments[0] + model.id + "/?" + baseUrlSegments[1]
        return uhsApiService.addToFavorites(url,info.clientId, "FAV")
    }

    interface AddToFavoritesUserHistoryRSApiDataStoreService {

        @POST
        fun addToFavorites(@Url url: String,
                           @Query("clientId") cliendId: String,
                           @Query("tags") tags: String): Observable<AddToFavoritesRS>
    }
}
