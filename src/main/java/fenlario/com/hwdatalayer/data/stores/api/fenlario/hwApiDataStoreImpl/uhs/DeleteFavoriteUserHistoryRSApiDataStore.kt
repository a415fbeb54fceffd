/*
 * Removes one favorite, chosen by the model's id, from the user's history. buildBaseUrl yields the
 * delete-from-favorites endpoint for the current environment. fetchFromNetwork casts the request
 * model and creates a Retrofit service, passing the model's OAuth token with a flag set only when
 * a token is present. It inserts the id before the endpoint's query string and issues a DELETE,
 * returning API_RS as an Observable. The URL splicing is the same as in the add-to-favorites
 * store.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs

import android.content.Context

import com.fenlario.common.EndpointUtil
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.api.response.API_RS
import com.fenlario.common.api.response.uhs.DeleteFromFavoritesRS
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.uhs.UserHistoryRequestModel

import retrofit2.http.DELETE
import retrofit2.http.Query
import retrofit2.http.Url

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore

import rx.Observable

class DeleteFavoriteUserHistoryRSApiDataStore(context: Context,
                                              dataLayerRequest: DataLayerRequest<UserHistoryRequestModel, DeleteFromFavoritesRS>,
                                              requestMetadata: RequestMetadata,
                                              hwCrashlytics: IHwCrashlytics,
                                              splunkLogger: ISplunkLogger) :

        HwApiDataStore<API_RS>(context, dataLayerRequest, requestMetadata, hwCrashlytics, splunkLogger) {

    override fun buildBaseUrl(): String {
        return EndpointUtil.getUhsDeleteFromFavoritesEndpoint(environment)
    }

    override fun fetchFromNetwork(): Observable<API_RS> {
        // This throws ClassCastException if the request was built with another model type.
        val model = (request.model as UserHistoryRequestModel)
        val serviceGenerator = serviceGenerator
        val info = serviceGenerator.clientInfo
        val oAuthToken = model.oAuthToken

        val uhsApiService = serviceGenerator.createSecureServiceWithFlag(
                DeleteFromFavoritesUserHistoryRSApiDataStoreService::class.java, oAuthToken, oAuthToken != null)

        val baseUrlString = this.baseUrl
        // the favorite's id goes between the path and the query string
        val baseUrlSegments = baseUrlString.split("[?]".toRegex())
        // This needs a '?' in baseUrl; otherwise index 1 is out of range. For example, "q/?k=v"
        // with id 12 becomes "q/12/?k=v".
        val url = baseUrlSegments[0] + model.id + "/?" + baseUrlSegments[1]
        return uhsApiService.deleteFromFavorites(url, info.clientId, "FAV")
    }

    interface DeleteFromFavoritesUserHistoryRSApiDataStoreService {

        /**
         * The id travels in the path, while Retrofit appends clientId and the FAV tag as query
         * parameters.
         */
        @DELETE
        fun deleteFromFavorites(@Url url: String,
                                @Query("clientId") cliendId: String,
                                @Query("tags") tags: String): Observable<API_RS>
    }
}
