package com.fenlario.cars.confirmation.api;

import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.errors.ResultError;

/**
 * The four events are public static final interface constants, one HwEvent per event shared by
 * every implementation. An event raised for one model instance reaches every listener on that
 * constant, including listeners attached for another screen. Listeners must therefore be removed
 * when their owner goes away, or they stay reachable from the static field. setInitialData
 * receives activity, view, booking, information, search, trip, opaque flag and error in that fixed
 * order, and the presenter passes the same values on.
 */
public interface ICarsConfirmationModel {

    /**
     * Information for Confirmation call made.
     */
    IHwEvent<HwEventArgs> modelInformationConfirmation = new HwEvent<>();

    /**
     * Confirmation call succeeded.
     */
    IHwEvent<HwEventArgs> modelConfirmationSuccess = new HwEvent<>();

    /**
     * Error occurred with the confirmation call.
     */
    IHwEvent<HwEventArgs> modelConfirmationError = new HwEvent<>();

    /**
     * When a new leanplum variable should be set/updated.
     */
    IHwEvent<HwEventArgs> modelUpdateLeanplum = new HwEvent<>();

    /**
     * Set initial data.
     *
     * @param activity the activity mvp.
     * @param view the view.
     * @param bookingDataObject the booking data object.
     * @param carsInformationDataObject that contains discriminator
     * @param carSearchModel the carSearchModel object.
     * @param tripDetails the trip details object.
     * @param isOpaque whether it is opaque or not.
     * @param resultError the resultError.
     */
    void setInitialData(ICarsConfirmationActivityMVP activity, ICarsConfirmationView view, CarBookingDataObject bookingDataObject,
                        CarsInformationDataObject carsInformationDataObject, CarSearchModel carSearchModel, CarTripDetails tripDetails,
                        boolean isOpaque, ResultError resultError);

    /**
     * Checks if it is opaque or not.
     *
     * @return boolean true if it is opaque.
     */
    boolean isItOpaque();

    /**
     * Gets the is create account call successful.
     *
     * @return boolean true if it was successful.
     */
    boolean isCreateAccountSuccessful();

    /**
     * Sets and stores the selected result for post booking survey.
     *
     * @param results the values that got selected.
     */
    void setPostBookingSurveySelectedValue(String results);

    /**
     * Gets the post booking survey selected value.
     *
     * @return String the selected value.
     */
    String getPostBookingSurveySelectedValue();

    /**
     * Gets the trip details.
     *
     * @return CarTripDetails object.
     */
    CarTripDetails getCarTripDetails();

    /**
     * Gets the car booking data object.
     *
     * @return CarBookingDataObject object.
     */
    CarBookingDataObject getCarBookingDataObject();

	/**
	 * Gets the car search model.
	 *
	 * @return the car search model.
	 */
	CarSearchModel getCarSearchModel();

    /**
     * Gets whether savePaymentInfo call was successful.
     *
     * @return boolean true if it was successful.
     */
    boolean isSavePaymentInfoSuccessful();

    /**
     * Whether or not create account result error was null.
     * @return true if the create account result error was null.
     */
    boolean isCreateAccountResultErrorNull();
}
