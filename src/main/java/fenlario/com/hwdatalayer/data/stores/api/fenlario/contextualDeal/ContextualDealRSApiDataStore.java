/*
 * Reads contextual deals over HTTP for the deal model carried by the data-layer request.
 * buildBaseUrl resolves the contextual-deal endpoint for the current environment. fetchFromNetwork
 * then sends that address, with the model's segment IDs and location, through a service built from
 * the nested Retrofit interface.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.contextualDeal;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.deals.ContextualDealsRS;
import com.fenlario.hotels.model.deals.HotelDealsModel;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public class ContextualDealRSApiDataStore extends HwApiDataStore<ContextualDealsRS> {

    public final static String TAG = Logger.makeLogTag(ContextualDealRSApiDataStore.class);

    public ContextualDealRSApiDataStore(Context context, DataLayerRequest request,
            RequestMetadata requestMetadata, IHwCrashlytics crashlytics, ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getContextualDealEndpoint(environment);
    }

    /**
     * Gets a stream that, when subscribed to, reads {@link ContextualDealsRS} for the
     * segments and location of the request's {@link HotelDealsModel}.
     */
    @Override
    protected Observable<ContextualDealsRS> fetchFromNetwork() {

        Logger.d(TAG, "readApi()");
        // The cast assumes the request's model is a HotelDealsModel; a request carrying any other
        // model type throws ClassCastException here.
        HotelDealsModel hotelDealsModel = (HotelDealsModel) getRequest().getModel();

        // get the fenlario service
        final ContextualDealService contextualDealService = getServiceGenerator()
                .createPublicService(ContextualDealService.class, null);
        // The value from getBaseUrl fills the @Url parameter, so it is the whole request address
        // rather than a path appended to a service base.
        return contextualDealService.fetchContextualDeals(getBaseUrl(), hotelDealsModel.getSegmentIds(),
                hotelDealsModel.getLatLng());

    }

    public interface ContextualDealService {

        /**
         * Retrofit sends each list entry as its own segmentId parameter, so IDs a and b become
         * segmentId=a&segmentId=b; a null list or null location leaves that parameter out.
         */
        @GET
        Observable<ContextualDealsRS> fetchContextualDeals(
                @Url String endpoint,
                @Query("segmentId") List<String> segmentId,
                @Query("location") String location);
    }
}
