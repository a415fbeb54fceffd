/*
 * Fetches the user's favorites list from the user-history service. buildBaseUrl supplies the
 * favorites endpoint for the current environment. fetchFromNetwork takes the OAuth token from the
 * request's UserHistoryRequestModel and creates a Retrofit service, with the flag argument true
 * only when that token is non-null. It then issues a GET to the inherited baseUrl and emits
 * FavoritesUserHistoryRS through an Observable.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs

import android.content.Context

import com.fenlario.common.EndpointUtil
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.api.response.uhs.FavoritesUserHistoryRS
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.uhs.UserHistoryRequestModel

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore

import rx.Observable

class FavoritesUserHistoryRSApiDataStore(context: Context,
                                         dataObject: DataLayerRequest<UserHistoryRequestModel, FavoritesUserHistoryRS>,
                                         requestMetadata: RequestMetadata,
                                         hwCrashlytics: IHwCrashlytics,
                                         splunkLogger: ISplunkLogger) :
        HwApiDataStore<FavoritesUserHistoryRS>(context, dataObject, requestMetadata, hwCrashlytics, splunkLogger) {

    override fun buildBaseUrl(): String? {
        return EndpointUtil.getUhsFavoritesEndpoint(environment)
    }

    override fun fetchFromNetwork(): Observable<FavoritesUserHistoryRS> {
        // The cast throws ClassCastException if the request holds a different model type.
        val model = (request.model as UserHistoryRequestModel)
        val serviceGenerator = serviceGenerator
        val info = serviceGenerator.clientInfo
        val oAuthToken = model.oAuthToken

        val uhsApiService = serviceGenerator.createSecureServiceWithFlag(
                FavoritesUserHistoryService::class.java, oAuthToken, oAuthToken != null)
        // No id is inserted here, so the request is narrowed only by the clientId and tags query
        // parameters.
        val url = baseUrl
        return uhsApiService.getFavorites(url, info.clientId, "FAV")
    }

    interface FavoritesUserHistoryService {

        /**
         * Sends a GET to the full url; Retrofit appends clientId and tags after any query string
         * already present in it.
         */
        @GET
        fun getFavorites(@Url url: String,
                         @Query("clientId") cliendId: String,
                         @Query("tags") tags: String): Observable<FavoritesUserHistoryRS>
    }
}
