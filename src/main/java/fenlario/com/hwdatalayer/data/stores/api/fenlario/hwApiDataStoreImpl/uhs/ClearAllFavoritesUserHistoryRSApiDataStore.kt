/*
 * Deletes every favorite in the user's history with one request. buildBaseUrl returns the
 * clear-all endpoint for the current environment. fetchFromNetwork casts the request model to
 * UserHistoryRequestModel and builds a Retrofit service from its OAuth token. It then sends a
 * DELETE to baseUrl unchanged and returns the generic API_RS response as an Observable.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs

import android.content.Context

import com.fenlario.common.EndpointUtil
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.api.response.API_RS
import com.fenlario.common.api.response.uhs.ClearAllFavoritesRS
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.uhs.UserHistoryRequestModel

import retrofit2.http.DELETE
import retrofit2.http.Query
import retrofit2.http.Url

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore

import rx.Observable

class ClearAllFavoritesUserHistoryRSApiDataStore(context: Context,
                                                 dataLayerRequest: DataLayerRequest<UserHistoryRequestModel, ClearAllFavoritesRS>,
                                                 requestMetadata: RequestMetadata,
                                                 hwCrashlytics: IHwCrashlytics,
                                                 splunkLogger: ISplunkLogger) :

        HwApiDataStore<API_RS>(context, dataLayerRequest, requestMetadata, hwCrashlytics, splunkLogger) {

    override fun buildBaseUrl(): String {
        return EndpointUtil.getUhsClearAllFavoritesEndpoint(environment)
    }

    override fun fetchFromNetwork(): Observable<API_RS> {
        val model = (request.model as UserHistoryRequestModel)
        val serviceGenerator = serviceGenerator
        val info = serviceGenerator.clientInfo
        val oAuthToken = model.oAuthToken

        // The third argument is true exactly when the model holds a token, so it always matches
        // the token passed alongside it.
        val uhsApiService = serviceGenerator.createSecureServiceWithFlag(
                ClearAllFavoritesUserHistoryRSApiDataStoreService::class.java, oAuthToken, oAuthToken != null)
        // Unlike the add and delete-one stores, this store adds no id, so the endpoint is used
        // exactly as built.
        val url = baseUrl
        return uhsApiService.clearAllFavorites(url, info.clientId, "FAV")
    }

    interface ClearAllFavoritesUserHistoryRSApiDataStoreService {

        /**
         * Sends a DELETE to the full url, with clientId and tags=FAV appended as query parameters;
         * the other favorites stores send the same tag value.
         */
        @DELETE
        fun clearAllFavorites(@Url url: String,
                              @Query("clientId") cliendId: String,
                              @Query("tags") tags: String): Observable<API_RS>
    }
}
