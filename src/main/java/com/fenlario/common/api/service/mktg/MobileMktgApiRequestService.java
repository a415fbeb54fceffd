/*
 * Declares the coupon check for a booking. It reports the outcome through a ServiceListener of
 * API_RS and takes an int timeout.
 */
package com.fenlario.common.api.service.mktg;

import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.api.service.MobileApiRequestService;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.common.booking.dataobjects.BookingModel;

public interface MobileMktgApiRequestService extends MobileApiRequestService {
    void validateCoupon( BookingModel bookingModel, ServiceListener<API_RS> listener, int timeout );
}
