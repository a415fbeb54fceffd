package com.fenlario.cars.confirmation.api;

import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.errors.ResultError;

/**
 * setInitialData takes the same arguments as ICarsConfirmationModel.setInitialData, with the model
 * inserted second. The order is activityMVP, model, view, booking, information, search, trip,
 * isOpaque, resultError, and it must stay aligned when either signature changes.
 */
public interface ICarsConfirmationPresenter {

    /**
     * Set initial Data.
     *
     * @param activityMVP         the confirmation activity
     * @param model               the confirmation model
     * @param view                the mvp confirmation view object
     * @param bookingDataObject   booking data object
     * @param carSearchModel the car search model object.
     * @param tripDetails         trip details object
     * @param resultError         error information
     */
    void setInitialData(ICarsConfirmationActivityMVP activityMVP, ICarsConfirmationModel model, ICarsConfirmationView view, CarBookingDataObject bookingDataObject,
                        CarsInformationDataObject carsInformationDataObject, CarSearchModel carSearchModel, CarTripDetails tripDetails,
                        boolean isOpaque, ResultError resultError);

    /**
     * Check cached discount code
     */
    void checkCachedDiscountCode();

    /**
     * Add car insurance.
     */
    void addInsurance();

    /**
     * Sends the PBS report.
     * @param isPositive true if positive response; false if not.
     * @param responseTimestamp value of the feedback timestamp.
     */
    void sendPBSReport(boolean isPositive, long responseTimestamp);

    /**
     * Dismiss the notification.
     */
    void dismissNotification();
}
