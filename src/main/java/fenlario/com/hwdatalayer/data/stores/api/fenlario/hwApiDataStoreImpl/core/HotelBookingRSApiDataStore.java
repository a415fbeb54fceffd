/*
 * Books a hotel by posting a HotelBookingRQ to an endpoint that varies with the cluster and with
 * tracking values from HotelBookingDataLayerModel. buildBaseUrl and fetchFromNetwork both cast the
 * same request model, so it must be that type. The body carries the search result reference,
 * guests, amenities and the duplicate-booking flag. It then adds payment, the OAuth token,
 * customer client info, coupon and discount codes, and the device's black box value when one is
 * present.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.payment.PaymentInstrument;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.request.booking.HotelBookingRQ;
import com.fenlario.hotel.api.response.booking.HotelBookingRS;
import com.fenlario.hotels.model.booking.HotelBookingDataLayerModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class HotelBookingRSApiDataStore extends HwApiDataStore<HotelBookingRS> {
    @Override
    protected String buildBaseUrl() {
       HotelBookingDataLayerModel bookingModel = (HotelBookingDataLayerModel) getRequest().getModel();
        // Besides the environment and cluster, the URL takes the button token, site ID, site ID
        // time and nwid from the model. The argument order must match the EndpointUtil signature.
        return EndpointUtil.getHotelBookingEndpoint(environment,
        getRequestMetadata().getCluster(),
        bookingModel.getButtonToken(),
        bookingModel.getSiteId(),
        bookingModel.getSiteIdTime(),
        bookingModel.getNwid());
    }

    @Override
    protected Observable<HotelBookingRS> fetchFromNetwork() {
        HotelBookingDataLayerModel model = (HotelBookingDataLayerModel) getRequest().getModel();

        HotelBookingRSService hotelBookingRSService = getServiceGenerator().createSecureService(HotelBookingRSService.class, model.getOAuthToken());

        // The echo token is the literal "echoToken", and the last argument passes the model's
        // allow-duplicate-booking flag through unchanged.
        HotelBookingRQ hotelBookingRQ = new HotelBookingRQ("echoToken",
            model.getSearchResultReference(),
            model.getHotelGuests(),
            model.getAmenities(),
            model.getAllowDuplicateBookingFlag());

        PaymentInstrument paymentInstrument = model.getPaymentInstrument();

        // The edge token is passed only when it is non-null and the feature check passes;
        // otherwise null takes its place. The payment instrument is sent in both cases.
        if(model.getEdgeToken() != null && LeanPlumVariables.isEgTokenizationEnabled()) {
            hotelBookingRQ.setPaymentInstrument(model.getEdgeToken(), paymentInstrument);
        }
        else {
            hotelBookingRQ.setPaymentInstrument(null, paymentInstrument);
        }
        hotelBookingRQ.setOAuthToken(model.getOAuthToken());

        // Set the client info.
        hotelBookingRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(model.getCustomerId()));

        // Coupon and discount codes are copied without a null check, unlike the black box below.
        hotelBookingRQ.setCouponCode(model.getCouponCode());
        hotelBookingRQ.setDiscountCode(model.getDiscountCode());

        // getDeviceInfo() must be non-null; only the black box value itself is checked.
        String blackBox = getRequestMetadata().getDeviceInfo().getBlackBox();
        if (blackBox != null) {
            hotelBookingRQ.setBlackBox(blackBox);
        }

        return hotelBookingRSService.bookHotel(getBaseUrl(), hotelBookingRQ);
    }

    public HotelBookingRSApiDataStore(Context context,
                                      DataLayerRequest request,
                                      RequestMetadata requestMetadata,
                                      IHwCrashlytics crashlytics,
                                      ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }

    public interface HotelBookingRSService {
        @POST
        Observable<HotelBookingRS> bookHotel(@Url String baseUrl,
                                             @Body HotelBookingRQ hotelBookingRQ);
    }
}
