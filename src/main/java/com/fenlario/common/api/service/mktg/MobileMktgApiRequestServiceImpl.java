/*
 * Checks a booking's coupon against the server's applycoupon endpoint. validateCoupon first runs
 * the booking through bookingValidator. On success it wraps a CouponValidationTask in an anonymous
 * subclass that passes the API_RS result to the caller's listener and removes itself from the
 * shared tasks collection when cancelled. The task builds a hotel or a car request depending on
 * the device's vertical. Builder.create wires the dependencies into a new instance.
 */
package com.fenlario.common.api.service.mktg;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.car.customer.DriverInfo;
import com.fenlario.api.request.car.mktg.coupon.CarCouponValidationRQ;
import com.fenlario.api.request.customer.GuestInfo;
import com.fenlario.api.request.hotel.mktg.coupon.HotelCouponValidationRQ;
import com.fenlario.api.request.mktg.coupon.AbstractCouponValidationRQ;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;
import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.hotel.mktg.coupon.CouponValidationErrorRS;
import com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS;
import com.fenlario.common.Configuration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.service.AsyncTaskTemplate;
import com.fenlario.common.api.service.MobileApiRequestServiceImpl;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.common.api.service.request.RequestMetadata;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.booking.BookingModel;

import java.util.List;

public class MobileMktgApiRequestServiceImpl extends MobileApiRequestServiceImpl implements MobileMktgApiRequestService {

    protected MobileMktgApiRequestServiceImpl() {
    }

    @Override
    public void validateCoupon( BookingModel bookingModel, ServiceListener<API_RS> listener, int timeout ) {
        // checkListener runs first, before the booking is validated or any task is built.
        checkListener( listener );
        // A booking that fails validation goes straight to onError, so no task is queued and
        // onStart is never called.
        ResultError error = bookingValidator.validate( bookingModel );
        if ( error.hasErrors() ) {
            listener.onError( error );
        } else {
            // The timeout argument becomes the task's retryLimit field, which is what getTimeout
            // returns.
            AsyncTaskTemplate<BookingModel, AbstractAPI_RQ> task = new CouponValidationTask( timeout, apiUtils, requestMetadata,
                    propertyManager, logger, dataProcessor ) {

                @Override
                public void onPostExecute( Object result ) {
                    // The cast assumes the task finishes with an API_RS; any other result object
                    // would throw ClassCastException here.
                    deliverResult( (API_RS) result );
                }

                @Override
                public void deliverResult( API_RS result ) {
                    // The base deliverResult runs before the listener is notified, so its handling
                    // of the result is complete by the time the caller sees it.
                    super.deliverResult( result );
                    notifyListener( this, listener, result );
                }

                @Override
                protected void onCancelled() {
                    super.onCancelled();
                    MobileMktgApiRequestServiceImpl.this.tasks.remove( this );
                }
            };
            // The task is registered before it starts so onCancelled can remove it, and onStart
            // is signalled before execute launches the request.
            tasks.add( task );
            listener.onStart();
            task.execute( bookingModel );
        }
    }

    /**
     * build and create return the same object, but create has the narrower return type, so callers
     * that use it need no cast.
     */
    public static class Builder extends MobileApiRequestServiceImpl.Builder {

        @Override
        public MobileApiRequestServiceImpl build() {
            return create();
        }

        /**
         * Each call makes a new service that shares the builder's current dependency objects by
         * reference; the builder's validator becomes bookingValidator.
         */
        public MobileMktgApiRequestServiceImpl create() {
            MobileMktgApiRequestServiceImpl mobileMktgApiRequestService = new MobileMktgApiRequestServiceImpl();
            mobileMktgApiRequestService.apiUtils = apiUtils;
            mobileMktgApiRequestService.requestMetadata = requestMetadata;
            mobileMktgApiRequestService.propertyManager = propertyManager;
            mobileMktgApiRequestService.bookingValidator = validator;
            mobileMktgApiRequestService.timeoutScheduler = timeoutScheduler;
            mobileMktgApiRequestService.logger = logger;
            mobileMktgApiRequestService.dataProcessor = dataProcessor;
            return mobileMktgApiRequestService;
        }

    }

    private static class CouponValidationTask extends AsyncTaskTemplate<BookingModel, AbstractAPI_RQ> {

        /**
         * Holds the value returned by getTimeout; it stays 0 when only the five-argument
         * constructor is used.
         */
        public int retryLimit;
        public CouponValidationTask( APIUtils apiUtils, RequestMetadata requestMetadata, PropertyManager propertyManager, Logger logger,
                DataProcessor dataProcessor ) {
            super( CouponValidationRS.class, CouponValidationErrorRS.class, apiUtils, requestMetadata, propertyManager, logger,
                    dataProcessor );
        }

        public CouponValidationTask( int retryLimit, APIUtils apiUtils, RequestMetadata requestMetadata, PropertyManager propertyManager, Logger logger,
                DataProcessor dataProcessor ) {
            this( apiUtils, requestMetadata, propertyManager, logger, dataProcessor );
            this.retryLimit = retryLimit;
        }

        @Override
        public AbstractAPI_RQ createRequest( BookingModel... params ) {
            // Only the first booking is read; a call with no parameters would throw
            // ArrayIndexOutOfBoundsException.
            BookingModel bookingModel = params[0];
            // Any vertical other than HOTEL is treated as car, here and in the URL and request
            // type below.
            String vertical = deviceInfo.getVertical() == Vertical.HOTEL ? "Hotel" : "Car";
            SearchResultReference searchResultReference = dataProcessor.createSearchResultReference( bookingModel.getResultId(), vertical, "" );
            PaymentInstrument paymentInstrument = dataProcessor.createPaymentInstrument( bookingModel.getPaymentMethod() );
            // For a hotel device the URL is apiUrl, then /v1/hotel/applycoupon?, then the default
            // query parameters, then &useCluster= followed by the request header's current value.
            StringBuilder url = new StringBuilder().append( Configuration.apiUrl ).append( "/v1" )
                    .append( deviceInfo.getVertical() == Vertical.HOTEL ? "/hotel" : "/car" ).append( "/applycoupon" ).append( "?" )
                    .append( Configuration.defaultQueryParams ).append( "&useCluster=" + requestHeader.getValue() );
            AbstractCouponValidationRQ couponValidationRQ = null;
            if ( deviceInfo.getVertical() == Vertical.HOTEL ) {
                // A hotel request carries the traveler as a list of guests, while the car branch
                // below sends a single driver.
                List<GuestInfo> guests = dataProcessor.createGuestInfoList( bookingModel.getTraveler() );
                couponValidationRQ = new HotelCouponValidationRQ( url.toString(), bookingModel.getCouponCode(), searchResultReference,
                        paymentInstrument, guests );
            } else {
                DriverInfo carGuest = dataProcessor.createDriverInfo( bookingModel.getTraveler() );
                couponValidationRQ = new CarCouponValidationRQ( url.toString(), bookingModel.getCouponCode(), searchResultReference, paymentInstrument,
                        carGuest );
            }
            // Both request types get the default client info, not the locale-aware clientInfo used
            // by the profile and trip tasks.
            couponValidationRQ.setClientInfo( defaultClientInfo() );
            return couponValidationRQ;
        }

        @Override
        public int getTimeout() {
            return retryLimit;
        }

    }

}
