/*
 * Chooses how an HTTP error body is parsed, based on the response class a request expected.
 * Classes in the core table get a core parser, and the login and both auto-cancellation responses
 * share another. The stay-extension options, stay-extension details, trip-summary and tokenizer
 * responses each get their own. Any other class, or null, yields no parser, and a new parser
 * object is created on every matching call.
 */
package fenlario.com.hwdatalayer.common.error;

import com.fenlario.car.api.response.booking.CarBookingRS;
import com.fenlario.car.api.response.details.CarSearchDetailsRS;
import com.fenlario.car.api.response.mytrips.details.CarRetailCancellationRS;
import com.fenlario.car.api.response.mytrips.details.CarRetrieveTripDetailsRS;
import com.fenlario.car.api.response.search.CarSearchRS;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.customer.AutoCancellationRetrieveRS;
import com.fenlario.common.api.response.customer.AutoCancellationSaveRS;
import com.fenlario.common.api.response.customer.CreateCustomerAccountRS;
import com.fenlario.common.api.response.customer.EditProfileRS;
import com.fenlario.common.api.response.customer.UpdateCustomerProfileRS;
import com.fenlario.common.api.response.customer.UpdateTravelerInfoRS;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.api.response.nonce.EdgeTokenizerRS;
import com.fenlario.common.api.response.tripwatcher.TripWatcherRS;
import com.fenlario.hotel.api.response.booking.HotelBookingRS;
import com.fenlario.hotel.api.response.customer.CustomerProfileRS;
import com.fenlario.hotel.api.response.details.HotelSearchDetailsRS;
import com.fenlario.hotel.api.response.ems.ExtendMyStayDetailsRS;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;
import com.fenlario.hotel.api.response.search.HotelDeeplinkSearchRS;
import com.fenlario.hotel.api.response.search.HotelSearchRS;

import fenlario.com.hwdatalayer.common.error.handlers.EdgeTokenizerErrorHandler;
import fenlario.com.hwdatalayer.common.error.handlers.ExtendMyStayDetailsErrorHandler;
import fenlario.com.hwdatalayer.common.error.handlers.ExtendMyStayErrorHandler;
import fenlario.com.hwdatalayer.common.error.handlers.HwCoreErrorHandler;
import fenlario.com.hwdatalayer.common.error.handlers.HwMeErrorHandler;
import fenlario.com.hwdatalayer.common.error.handlers.TripSummaryErrorHandler;

public class ErrorHandlerFactory {

    /**
     * Response types that use the core error format. They are matched by exact class equality, so
     * subclasses are not included.
     */
    private static final Class[] responseClasses = {HotelSearchRS.class, HotelSearchDetailsRS.class, HotelDeeplinkSearchRS.class, HotelRetrieveTripDetailsRS.class,
            HotelBookingRS.class, HotelReviewsRS.class, CarSearchRS.class, CarSearchDetailsRS.class,
            CarBookingRS.class, CarRetrieveTripDetailsRS.class,
            CreateCustomerAccountRS.class, CustomerProfileRS.class,
            UpdateCustomerProfileRS.class, UpdateTravelerInfoRS.class, CouponValidationRS.class, TripWatcherRS.class, EditProfileRS.class,CarRetailCancellationRS.class};

    /**
     * Checks run in order, core table first, then the named classes. A null return makes
     * DataLayerErrorHandler skip parsing and use the raw body text as the message.
     */
    static IErrorHandler createHandler(Class responseClass) {
        IErrorHandler errorHandler = null;
        // A null class skips every check and returns null rather than throwing.
        if (responseClass != null) {
            if (isCoreResponse(responseClass)) {
                errorHandler = new HwCoreErrorHandler();
            }  else if(responseClass.equals(MeLoginRS.class) || responseClass.equals(AutoCancellationSaveRS.class) || responseClass.equals(AutoCancellationRetrieveRS.class)) {
                errorHandler = new HwMeErrorHandler();
            } else if (responseClass.equals(ExtendMyStayOptionsRS.class)) {
                errorHandler = new ExtendMyStayErrorHandler(); //ems error handler
            } else if (responseClass.equals(ExtendMyStayDetailsRS.class)) {
                errorHandler = new ExtendMyStayDetailsErrorHandler(); //ems error handler
            }
            else if (responseClass.equals(OrderSummarySearchResponseBody.class)) {
                errorHandler = new TripSummaryErrorHandler();
            }
            else if (responseClass.equals(EdgeTokenizerRS.class)) {
                errorHandler = new EdgeTokenizerErrorHandler();
            }
        }
        return errorHandler;
    }

    private static boolean isCoreResponse(Class responseClass) {

        // Linear scan using equals over the eighteen listed classes; only an exact match returns
        // true.
        for (Class c : responseClasses) {
            if (c.equals(responseClass)) {
                return true;
            }
        }
        return false;
    }
}
