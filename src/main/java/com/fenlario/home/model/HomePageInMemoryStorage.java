/*
 * Keeps home-page state in memory between screens: confirmation data from the hotel or car booking
 * flow, the upcoming-trips response, one trips-update listener and a few flags. Callers save a
 * confirmation bundle after a booking and clear it once it has been shown, and plain getters read
 * it in between. Configuration calls do not touch this object's fields; they pass straight through
 * to static methods of HomePageConfiguration, so that state is shared beyond any one instance.
 */
package com.fenlario.home.model;

import android.content.Context;

import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.home.ITripsUpdateCallback;
import com.fenlario.common.logging.Logger;
import com.fenlario.errors.ResultError;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

public class HomePageInMemoryStorage implements IHomePageInMemoryStorage {
	boolean mCreateAccountSuccessful;
	ResultError mCreateAccountResultError;
	boolean mSavePaymentInfoSuccessful;
	/**
	 * This is a boxed Boolean so it can be null when no car confirmation is stored;
	 * clearCarConfirmationData sets it back to null.
	 */
	Boolean mIsCarConfirmationCreateAccountSuccessful;
	ResultError mIsCarConfirmationCreateAccountResultError;

	HotelBookingDataObject mHotelBookingDataObject;
	HotelSearchModelDataObject mHotelSearchModelDataObject;
	PostPurchaseDataObject mPostPurchaseDataObject;
	/**
	 * This starts at 0 and is written only by saveHotelConfirmationData; the clear method leaves
	 * it alone.
	 */
	int mHotelConfirmationMode;

	CarTripDetails mCarTripDetails;
	CarBookingDataObject mCarBookingDataObject;
	CarsInformationDataObject mCarsInformationDO;
    CarSearchModel mCarSearchModel;

    private OrderSummarySearchResponseBody mOrderSummarySearchResponseBody;
	private boolean mSignInHappenedOutsideOfHomePage;
	/**
	 * Only one listener is held at a time, not a list.
	 */
	private ITripsUpdateCallback mTripsUpdateCB;

	private String mDccId;
	private boolean mUploadUgcCardNeeded;

	@Override
	public void saveHotelConfirmationData(int hotelConfirmationMode, HotelBookingDataObject hotelBookingDataObject,
										  HotelSearchModelDataObject hotelSearchModelDataObject, PostPurchaseDataObject purchaseDataObject,
										  boolean savePaymentInfoSuccessful, boolean createAccountSuccessful, ResultError createAccountResultError){
		mHotelConfirmationMode = hotelConfirmationMode;
		mHotelBookingDataObject = hotelBookingDataObject;
		mHotelSearchModelDataObject = hotelSearchModelDataObject;
		mPostPurchaseDataObject = purchaseDataObject;
		mSavePaymentInfoSuccessful = savePaymentInfoSuccessful;
		mCreateAccountSuccessful = createAccountSuccessful;
		mCreateAccountResultError = createAccountResultError;
	}

	@Override
	public void clearHotelConfirmationData() {
		mHotelBookingDataObject = null;
		mHotelSearchModelDataObject = null;
		mPostPurchaseDataObject = null;
		mCreateAccountResultError = null;
	}

	@Override
	public void saveCarConfirmationData(CarTripDetails carTripDetails, CarBookingDataObject carBookingDataObject,
			CarsInformationDataObject carsInformationDO, CarSearchModel carSearchModel,
			Boolean isCarConfirmationCreateAccountSuccessful, ResultError isCarConfirmationCreateAccountResultError) {
		mCarTripDetails = carTripDetails;
		mCarBookingDataObject = carBookingDataObject;
		mCarsInformationDO = carsInformationDO;
		mCarSearchModel = carSearchModel;
		mIsCarConfirmationCreateAccountSuccessful = isCarConfirmationCreateAccountSuccessful;
		mIsCarConfirmationCreateAccountResultError = isCarConfirmationCreateAccountResultError;
	}

	@Override
	public void clearCarConfirmationData() {
		mCarTripDetails = null;
		mCarBookingDataObject = null;
		mCarsInformationDO = null;
        mCarSearchModel = null;
        mIsCarConfirmationCreateAccountSuccessful = null;
        mIsCarConfirmationCreateAccountResultError = null;
	}

    @Override
    public CarSearchModel getCarSearchModel() {
        return mCarSearchModel;
    }

    @Override
    public void setUpcomingTripsData(OrderSummarySearchResponseBody orderSummarySearchResponseBody){
		mOrderSummarySearchResponseBody = orderSummarySearchResponseBody;
	}

	@Override
	public OrderSummarySearchResponseBody getUpcomingTripsData(){
		return mOrderSummarySearchResponseBody;
	}

	@Override
	public void clearUpcomingTripsData(){
		mOrderSummarySearchResponseBody = null;
	}

	@Override
	public void addTripsUpdateCallback(ITripsUpdateCallback tripsUpdateCB){
		mTripsUpdateCB = tripsUpdateCB;
	}

	@Override
	public void removeTripsUpdateCallback(ITripsUpdateCallback tripsUpdateCB) {
		// This compares references, so removing a callback that is not the current one does
		// nothing. An older listener therefore cannot unregister a newer one.
		if (mTripsUpdateCB == tripsUpdateCB){
				mTripsUpdateCB = null;
		}
	}

	@Override
	public void setTripsUpdateNeeded() {
		// With no listener registered, the request is dropped. It is not queued for a listener
		// added later.
		if (mTripsUpdateCB != null){
			mTripsUpdateCB.needTripsUpdate();
		}
	}

    @Override
    public CarsInformationDataObject getCarsInformationDataObject() {
        return mCarsInformationDO;
    }

	@Override
	public HotelSearchModelDataObject getHotelSearchModelDataObject() {
		return mHotelSearchModelDataObject;
	}
	@Override
	public PostPurchaseDataObject getPostPurchaseDataObject() {
		return mPostPurchaseDataObject;
	}

	@Override
	public int getHotelConfirmationMode() {
		return mHotelConfirmationMode;
	}

	@Override
	public HotelBookingDataObject getBookingDataObject() {
		return mHotelBookingDataObject;
	}

	@Override
	public ResultError getCreateAccountResultError() {
		return mCreateAccountResultError;
	}

	@Override
	public ResultError getCarConfirmationCreateAccountResultError() {
		return mIsCarConfirmationCreateAccountResultError;
	}

	@Override
	public Boolean isCarConfirmationCreateAccountSuccessful() {
		return mIsCarConfirmationCreateAccountSuccessful;
	}

	@Override
	public boolean isCreateAccountSuccessful() {
		return mCreateAccountSuccessful;
	}

	@Override
	public boolean isSavePaymentInfoSuccessful() {
		return mSavePaymentInfoSuccessful;
    }

    @Override
    public CarBookingDataObject getCarBookingDataObject() {
        return mCarBookingDataObject;
    }

    @Override
    public CarTripDetails getCarTripDetails() {
        return mCarTripDetails;
    }

	@Override
	public boolean isLocked() {
		return  HomePageConfiguration.isLocked();
	}

	@Override
	public void createInstanceFromString(Context context, String inString) {
		Logger.d("HomePageInMemoryStorage", "create downloaded configuration");
		HomePageConfiguration.createInstanceFromString(inString);
	}

	@Override
	public boolean shouldUseConfiguration(Context context, String inString) {
		return HomePageConfiguration.shouldUseConfiguration(context,inString);
	}

	@Override
	public void createInstanceFromCache(Context context) {
		HomePageConfiguration.createInstanceFromCache(context);
	}

	@Override
	public void setDccId(String dccId) {
		mDccId = dccId;
	}

	@Override
	public void setUploadUgcCardNeeded(boolean uploadUgcCardNeeded) {
		mUploadUgcCardNeeded = uploadUgcCardNeeded;
	}

	@Override
	public String getDccId() {
		return mDccId;
	}

	@Override
	public boolean isSignInHappenedOutsideOfHomePage() {
		return mSignInHappenedOutsideOfHomePage;
	}

	@Override
	public void setSignInHappenedOutsideOfHomePage(boolean signInHappenedOutsideOfHomePage) {
		mSignInHappenedOutsideOfHomePage = signInHappenedOutsideOfHomePage;
	}


}
