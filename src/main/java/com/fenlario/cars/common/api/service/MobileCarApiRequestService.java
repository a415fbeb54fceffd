/*
 * Declares the car-specific operations of the mobile API request service: searching cars, booking
 * a car and retrieving trip details. Each call reports back through a ServiceListener typed on
 * API_RS; search also takes a timeout listener, and booking takes a user token and a session id.
 */
package com.fenlario.cars.common.api.service;

import com.fenlario.common.api.response.API_RS;
import com.fenlario.cars.dataobjects.CarBookingModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.api.service.MobileApiRequestService;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.common.timeout.ResultTimeoutListener;
import com.fenlario.mytrips.details.model.search.MyTripsDetailsModel;

public interface MobileCarApiRequestService extends MobileApiRequestService {

    void searchCars(CarSearchModel carSearchModel, ServiceListener<API_RS> serviceListener, ResultTimeoutListener timeoutListener);

    void bookCar(CarBookingModel carBookingModel, ServiceListener<API_RS> serviceListener, String userToken, String sessionId);

    void retrieveTripDetails(MyTripsDetailsModel tripDetailsRequest, ServiceListener<API_RS> serviceListener, String userToken);
}
