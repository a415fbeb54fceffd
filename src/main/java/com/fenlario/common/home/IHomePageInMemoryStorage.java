/*
 * Declares storage for hotel and car booking confirmation data. Each save method takes a whole
 * confirmation in one call, typed getters read its parts back, and separate clear methods drop the
 * hotel data and the car data. It extends IHomePageStorageHelper and also declares population from
 * a cache or from a string passed as json, a lock check, a DCC id, a UGC card flag, and a
 * per-preference-key configuration check.
 */
package com.fenlario.common.home;

import android.content.Context;

import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

public interface IHomePageInMemoryStorage extends IHomePageStorageHelper
{

    /**
     * Stores every hotel confirmation part in one call; the getters below read the parts back one
     * by one.
     */
    void saveHotelConfirmationData(int mode,
        HotelBookingDataObject hotelBookingDataObject,
        HotelSearchModelDataObject hotelSearchModelDataObject,
        PostPurchaseDataObject postPurchaseDataObject,
        boolean onCreateAccount,
        boolean savePaymentInfoSuccessful,
        ResultError createAccountResultError);

    /**
     * The car account flag is a boxed Boolean, unlike the primitive hotel flags, so it can also be
     * null.
     */
    void saveCarConfirmationData(CarTripDetails carTripDetails,
        CarBookingDataObject carBookingDataObject,
        CarsInformationDataObject carsInformationDataObject,
        CarSearchModel mCarSearchModel,
        Boolean createAccountSuccessful,
        ResultError createAccountResultError);

    int getHotelConfirmationMode();

    HotelBookingDataObject getBookingDataObject();

    HotelSearchModelDataObject getHotelSearchModelDataObject();

    PostPurchaseDataObject getPostPurchaseDataObject();

    CarTripDetails getCarTripDetails();

    CarBookingDataObject getCarBookingDataObject();

    CarsInformationDataObject getCarsInformationDataObject();

    CarSearchModel getCarSearchModel();

    boolean isCreateAccountSuccessful();

    /**
     * Returns a boxed Boolean, so a caller that unboxes it must handle null first.
     */
    Boolean isCarConfirmationCreateAccountSuccessful();

    boolean isSavePaymentInfoSuccessful();

    ResultError getCreateAccountResultError();

    ResultError getCarConfirmationCreateAccountResultError();

    void clearHotelConfirmationData();

    void clearCarConfirmationData();

    /**
     * Two ways to fill the store, both given a Context: from a cache, or from a string passed in
     * as json.
     */
    void createInstanceFromCache(Context context);

    void createInstanceFromString(Context context, String json);

    boolean isLocked();

    String getDccId();

    void setDccId(String dccId);

    void setUploadUgcCardNeeded(boolean uploadUgcCardNeeded);

    boolean shouldUseConfiguration(Context context, String sharedPreferenceKey);
}
