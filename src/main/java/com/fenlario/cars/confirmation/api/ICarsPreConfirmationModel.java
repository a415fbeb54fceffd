package com.fenlario.cars.confirmation.api;

import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;

/**
 * The five events are public static final constants shared across all implementations.
 * connectModel and disconnectModel are separate calls, so listeners attached in one need the other
 * to remove them.
 */
public interface ICarsPreConfirmationModel {

    /**
     * Information for confirmation event.
     */
    IHwEvent<HwEventArgs> modelInformationConfirmation = new HwEvent<>();

    /**
     * Error occurred during cars booking
     */
    IHwEvent<HwEventArgs> modelBookingError = new HwEvent<>();

    /**
     * Tune purchase event
     */
    IHwEvent<HwEventArgs> modelTunePurchaseEvent = new HwEvent<>();

    /**
     * Call to persist login info
     */
    IHwEvent<HwEventArgs> modelPersistLoginInfo = new HwEvent<>();

    /**
     * Call to finish
     */
    IHwEvent<HwEventArgs> modelSuperFinish = new HwEvent<>();

    /**
     * Set initial data.
     *
     * @param bookingDataObject      booking data object
     * @param carsInformationDataObject that contains information discriminator
     * @param carSearchModel         car search model
     */
    void setInitialData(CarBookingDataObject bookingDataObject, CarsInformationDataObject carsInformationDataObject, CarSearchModel carSearchModel);

    /**
     * Gets booking data object
     *
     * @return booking data object
     */
    CarBookingDataObject getCarBookingDataObject();

	/**
	 * Gets the car search model.
	 *
	 * @return the car search model.
	 */
	CarSearchModel getCarSearchModel();

    /**
     * Connects model
     */
    void connectModel();

    /**
     * Disconnects model
     */
    void disconnectModel();
}
