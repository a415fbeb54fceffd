/*
 * Validates a coupon code against the server for either a hotel or a car search. buildBaseUrl and
 * fetchFromNetwork both cast the request model to CouponValidationModel, so the request must carry
 * that type. The endpoint is picked from the environment, the request metadata's cluster and the
 * model's vertical. The body is a vertical-specific subclass of AbstractCouponValidationRQ, filled
 * from the same model and posted through a Retrofit service.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.car.api.request.coupon.CarCouponValidationRQ;
import com.fenlario.common.EndpointUtil;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.mktg.coupon.AbstractCouponValidationRQ;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.coupon.CouponValidationModel;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.request.HotelCouponValidationRQ;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class CouponValidationRSApiDataStore extends HwApiDataStore<CouponValidationRS> {

    @Override
    protected String buildBaseUrl() {
        // The cast throws ClassCastException for any other model type. The vertical read here also
        // decides which request body fetchFromNetwork builds.
        CouponValidationModel model = (CouponValidationModel) getRequest().getModel();

        return EndpointUtil.getCouponCodeEndpoint(environment,
            getRequestMetadata().getCluster(),
            model.getVertical());
    }

    @Override
    protected Observable<CouponValidationRS> fetchFromNetwork() {
        CouponValidationModel model = (CouponValidationModel) getRequest().getModel();
        // The service is built with the customer's OAuth token, null as the third argument and a
        // fixed value of 180000 as the last. The other stores here use createSecureService without
        // that extra value.
        CouponValidationRSService opaqueCouponService = getServiceGenerator().createSecureServiceWithTimeout(CouponValidationRSService.class, model.getOAuthToken(), null, 180000);

        // When the vertical is neither HOTEL nor CAR, this stays null and is handed to
        // validateCoupon as the body.
        AbstractCouponValidationRQ couponValidationRQ = null;
        if(model.getVertical() == Vertical.HOTEL) {
            HotelCouponValidationRQ hotelCouponValidationRQ = new HotelCouponValidationRQ();
            // The shared fields are set through the abstract reference. The concrete reference is
            // kept only for the hotel-specific setter below.
            couponValidationRQ = hotelCouponValidationRQ;
            couponValidationRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(model.getCustomerId()));
            couponValidationRQ.setOAuthToken(model.getOAuthToken());
            couponValidationRQ.setCouponCode(model.getCoupon());
            couponValidationRQ.setSearchResultReference(model.getSearchResultReference());
            // Hotel validation also sends the guest details from the model.
            hotelCouponValidationRQ.setHotelGuests(model.getHotelGuests());
        }
        else if(model.getVertical() == Vertical.CAR) {
            CarCouponValidationRQ carCouponValidationRQ = new CarCouponValidationRQ();
            couponValidationRQ = carCouponValidationRQ;
            couponValidationRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(model.getCustomerId()));
            couponValidationRQ.setOAuthToken(model.getOAuthToken());
            couponValidationRQ.setCouponCode(model.getCoupon());
            couponValidationRQ.setSearchResultReference(model.getSearchResultReference());
            // Car validation sends driver info in place of hotel guests. The other four fields
            // match the hotel branch.
            carCouponValidationRQ.setDriverInfo(model.getDriverInfo());
        }

        // With Retrofit's RxJava adapter, nothing is sent until the returned Observable is
        // subscribed.
        return opaqueCouponService.validateCoupon(getBaseUrl(), couponValidationRQ);
    }

    public CouponValidationRSApiDataStore(Context context,
                                          DataLayerRequest request,
                                          RequestMetadata requestMetadata,
                                          IHwCrashlytics crashlytics,
                                          ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }

    public interface CouponValidationRSService {
        @POST
        Observable<CouponValidationRS> validateCoupon(@Url String baseUrl,
                                                      @Body AbstractCouponValidationRQ couponValidationRQ);
    }

}
