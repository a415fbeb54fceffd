/*
 * Fetches the details of one hotel search result by posting a SearchDetailsRQ to an endpoint
 * chosen by environment, cluster and opacity type. buildBaseUrl derives the opacity from the hotel
 * in HotelDetailsModel. fetchFromNetwork uses that same hotel's result ID plus the model's OAuth
 * token, API version and optional discount code. Both methods cast the request model, so it must
 * be a HotelDetailsModel, and getHotel() must be non-null.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.details.SearchDetailsRQ;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.details.HotelSearchDetailsRS;
import com.fenlario.hotels.model.details.HotelDetailsModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class HotelDetailsRSApiDataStore extends HwApiDataStore<HotelSearchDetailsRS> {

    @Override
    protected String buildBaseUrl() {
        String opacityType;
        HotelDetailsModel model = (HotelDetailsModel) getRequest().getModel();
        // Only a case-insensitive match on "retail" gives "retail", so "Retail" maps to "retail"
        // and "opaque" or any other value maps to "opaque". Calling equalsIgnoreCase on the
        // literal also lets a null opacity map to "opaque" instead of throwing.
        if (!"retail".equalsIgnoreCase(model.getHotel().getOpacity())) {
            opacityType = "opaque";
        } else {
            opacityType = "retail";
        }
        String cluster = getRequestMetadata().getCluster();
        return EndpointUtil.getHotelDetailsEndpoint(environment, cluster, opacityType);
    }

    @Override
    protected Observable<HotelSearchDetailsRS> fetchFromNetwork() {
        HotelDetailsModel model = (HotelDetailsModel) getRequest().getModel();

        HotelDetailsRSService hotelDetailsRSService = getServiceGenerator().createSecureService(HotelDetailsRSService.class, model.getOAuthToken());

        SearchDetailsRQ searchDetailsRQ = new SearchDetailsRQ();
        searchDetailsRQ.setEchoToken("echoToken");
        // Client info is built with a null customer ID, whereas the booking, profile and trip
        // stores pass the model's ID.
        searchDetailsRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(null));
        searchDetailsRQ.setResultId(model.getHotel().getResultID());
        searchDetailsRQ.setOAuthToken(model.getOAuthToken());
        // The API version is taken from the model per request rather than fixed here.
        searchDetailsRQ.setAPIVersion(model.getApiVersion());
        // The discount code is set only when the model has one.
        if(model.getDiscountCode() != null) {
            searchDetailsRQ.setDiscountCode(model.getDiscountCode());
        }

        return hotelDetailsRSService.getHotelDetails(getBaseUrl(), searchDetailsRQ);
    }

    public HotelDetailsRSApiDataStore(Context context,
                                      DataLayerRequest request,
                                      RequestMetadata requestMetadata,
                                      IHwCrashlytics crashlytics,
                                      ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }

    public interface HotelDetailsRSService {
        /**
         * The body is typed as AbstractAPI_RQ, so any request subclass fits. fetchFromNetwork
         * passes a SearchDetailsRQ.
         */
        @POST
        Observable<HotelSearchDetailsRS> getHotelDetails(@Url String baseUrl,
                                                         @Body AbstractAPI_RQ searchDetailsRQ);
    }
}
