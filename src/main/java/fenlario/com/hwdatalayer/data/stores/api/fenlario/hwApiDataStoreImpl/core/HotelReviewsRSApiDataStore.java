/*
 * Fetches one page of hotel reviews for a search result by POSTing a HotelReviewsRQ and returning
 * the HotelReviewsRS stream to the base data store. buildBaseUrl picks the endpoint from the
 * shared environment and the cluster in the request metadata. fetchFromNetwork copies the
 * customer, result id and paging values out of the ReviewsModel that the DataLayerRequest carries.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.reviews.ReviewsModel;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.request.reviews.HotelReviewsRQ;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * ApiDataStore implementation for hotel reviews
 */
public class HotelReviewsRSApiDataStore extends HwApiDataStore<HotelReviewsRS> {

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getHotelReviewsEndpoint(HwApiDataStore.environment, getRequestMetadata().getCluster());
    }

    @Override
    protected Observable<HotelReviewsRS> fetchFromNetwork() {
        // The cast assumes the request was built with a ReviewsModel; any other model type fails
        // here with a ClassCastException.
        ReviewsModel reviewModel = (ReviewsModel) getRequest().getModel();
        HotelReviewsRQ request = new HotelReviewsRQ();
        request.setClientInfo(getServiceGenerator().getClientInfoForCustomer(reviewModel.getCustomerId()));
        request.setResultId(reviewModel.getResultID());
        // Index and limit go straight into the request's index and length, and no range check is
        // done here.
        request.setIndex(reviewModel.getIndex());
        request.setLength(reviewModel.getLimit());

        HotelreviewsRSService service =
                getServiceGenerator().createServiceWithFlag(HotelreviewsRSService.class,
                        reviewModel.getOAuthToken(), true);
        return service.fetchReviews(getBaseUrl(), request);
    }

    public interface HotelreviewsRSService {
        @POST
        Observable<HotelReviewsRS> fetchReviews(@Url String url,
                @Body HotelReviewsRQ request);
    }

    public HotelReviewsRSApiDataStore(Context context, DataLayerRequest dataLayerRequest,
            RequestMetadata requestMetadata, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, dataLayerRequest, requestMetadata, crashlytics, splunkLogger);
    }
}
