/*
 * Defines the contract a hotel trip details screen uses to restore, load, read and persist its
 * booking data. A host restores state with initData, registers observers, calls requestData,
 * persists with save and releases everything with destroy.
 */
package com.fenlario.hotels.tripdetails.api;

import android.os.Bundle;

import com.fenlario.common.api.model.PostBookingSurveyModel;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

public interface IHotelConfirmationAndTripsDataLayer {

    String HOTEL_TRIP_DETAIL_MODE_KEY = "hotel_trip_detail_mode_key";

    int OPAQUE_MODE = 0;
    int RETAIL_MODE = 1;
    int TRIP_MODE = 2;
    /**
     * The load status values reuse 0 to 2 from the mode constants, but getMode and isDataReady
     * read separate fields, so compare each value only against its own group.
     */
    int DATA_NOT_READY = 0;
    int DATA_FETCHING = 1;
    int DATA_READY = 2;

    void initData(Bundle savedInstanceState);

    void destroy();

    void save(Bundle outState);

    void addObserver(IHotelConfirmationDataObserver observer);

    void removeObserver(IHotelConfirmationDataObserver observer);

    void requestData();

    void sendPostPurchaseSurvey(PostBookingSurveyModel model);

    int getMode();

    PostPurchaseDataObject getPostPurchaseDataObject();

    HotelSearchModelDataObject getHotelSearchModelDataObject();

    HotelBookingDataObject getBookingDataObject();

    boolean isSavePaymentInfoSuccessful();

    boolean isCreateAccountSuccessful();

    boolean isDataReady();

    String getImageUrl();

    boolean shouldOpenCancelReservationSheet();

    boolean isOrderLineStatusCanceled();
}
