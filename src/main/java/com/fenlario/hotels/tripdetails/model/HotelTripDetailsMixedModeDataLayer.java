/*
 * Holds the state behind the hotel trip details screen, loads a trip's hotel reservation through
 * the data access layer, and tells registered observers when data is ready or has failed. initData
 * restores mode, image URL, cancel-sheet flags, the selected order summary, a saved
 * PostPurchaseDataObject or an itinerary number from a bundle, and sets the load status from what
 * it found. requestData then either rebroadcasts ready data or, unless a fetch is already running,
 * builds a TripDetailsModel request, subscribes to it on a new thread and handles the response on
 * the main thread. updateDataObjects fills the post purchase object, picks opaque or retail mode
 * and notifies observers. save writes the state back, and destroy drops observers and cancels
 * pending subscriptions.
 */
package com.fenlario.hotels.tripdetails.model;

import android.content.Context;
import android.os.Bundle;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.model.PostBookingSurveyModel;
import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationDataObserver;
import com.fenlario.hotels.tripdetails.di.subcomponent.HotelTripDetailsMixedModeDataLayerSubComponent;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.mytrips.model.details.TripDetailsModel;
import com.fenlario.user.util.UserUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

public class HotelTripDetailsMixedModeDataLayer implements IHotelConfirmationAndTripsDataLayer {

    public static final String TAG = "HotelTripDetailsMM_DL";

    @Inject
    protected ICustomerProfile mCustomerProfile;
    @Inject
    IDataAccessLayer mDataAccessLayer;
    @Inject
    IDeviceInfo mDeviceInfo;

    /**
     * Load status, one of DATA_NOT_READY, DATA_FETCHING or DATA_READY; DATA_FETCHING blocks a
     * second request while one is pending.
     */
    private int mStatus;
    /**
     * OPAQUE_MODE, RETAIL_MODE or TRIP_MODE; replaced by the saved value in initData or by the
     * opacity code of a fetched reservation.
     */
    private int mTripDetailMode;
    /**
     * Itinerary kept as decimal text and parsed back to a long in requestData; used only when no
     * order summary is present.
     */
    private String mFenlarioItineraryNumber;
    private String mImageUrl;
    /**
     * Both flags can come from their own bundle keys, but a saved order summary overrides them in
     * initData.
     */
    private boolean mShouldOpenCancelReservationSheet;
    private boolean mOrderLineStatusCanceled;
    /**
     * Selected trip; when set, it takes priority over mFenlarioItineraryNumber as the source of
     * the requested itinerary.
     */
    private OrderSummary mOrderSummary;
    /**
     * Used to look up the current user's OAuth token and customer id for each request.
     */
    private Context mContext;
    // list of observers for changes
    private CopyOnWriteArrayList<IHotelConfirmationDataObserver> mObservers;
    /**
     * updateDataObjects fills this object field by field rather than replacing it; initData
     * creates an empty one whenever a fetch is still needed.
     */
    private PostPurchaseDataObject mPostPurchaseDataObject;

    /**
     * Collects every request subscription so destroy can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Starts in TRIP_MODE with no observers and status 0, which is DATA_NOT_READY, so the first
     * requestData fetches unless initData changes that.
     */
    @Inject
    public HotelTripDetailsMixedModeDataLayer(Context context, Provider<HotelTripDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider) {
        // Runs first because it fills mDataAccessLayer and mDeviceInfo, which requestData reads.
        componentBuilderProvider.get().build().inject(this);
        mContext = context;
        mObservers = new CopyOnWriteArrayList<>();
        mTripDetailMode = TRIP_MODE;
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Error related to calling the API.
     */
    private void apiDataError() {
        // Only the vertical and error type are set; dataRetrievalError also resets the status to
        // DATA_NOT_READY before notifying observers.
        final ResultError resultError = new ResultError();
        resultError.setVertical(Vertical.HOTEL);
        resultError.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
        dataRetrievalError(resultError);
    }

    /**
     * To check that an observer is being tracked
     *
     * @param observer target observer that is being checked.
     * @return true if the observer is being tracked
     */
    private boolean containsObserver(IHotelConfirmationDataObserver observer) {
        // safety precaution, don't allow null objects
        if (observer == null) {
            return false;
        }

        // search through the observers
        for (IHotelConfirmationDataObserver dataObserver : this.mObservers) {
            // Matching uses equals, so an observer that equals a registered one counts as already
            // present.
            if (dataObserver.equals(observer)) {
                return true;
            }
        }

        // does not contain this observer.
        return false;
    }

    /**
     * Ignores null and duplicates, so each observer receives each callback once no matter how
     * often it is added.
     */
    @Override
    public void addObserver(IHotelConfirmationDataObserver observer) {
        // safety precaution, don't allow null objects
        if (observer == null) {
            return;
        }

        // if this observer is already being observed then do not add again.
        if (!containsObserver(observer)) {
            this.mObservers.add(observer);
        }
    }

    /**
     * Sends a null error to every observer. CopyOnWriteArrayList iterates over a snapshot, so an
     * observer that removes itself inside its callback does not disturb the loop.
     */
    public void broadcastDataUpdate() {
        // update the outside world about the updates in the data layer
        for (IHotelConfirmationDataObserver observer : this.mObservers) {
            observer.dataUpdate(null);
        }
    }

    /**
     * After unsubscribe, a CompositeSubscription cancels any subscription added to it later, so a
     * request started after destroy is canceled as soon as it is added.
     */
    @Override
    public void destroy() {
        if (mObservers != null) {
            mObservers.clear();
        }

        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Resets to DATA_NOT_READY before notifying, so a later requestData starts a new fetch instead
     * of being blocked by DATA_FETCHING.
     */
    private void dataRetrievalError(ResultError error) {
        mStatus = DATA_NOT_READY;

        // inform observers that there was a dataRetrievalError in the data layer
        for (IHotelConfirmationDataObserver observer : this.mObservers) {
            observer.dataRetrievalError(error);
        }

    }

    /**
     * Applies the same reset as dataRetrievalError, so a canceled load can be retried.
     */
    private void requestCanceled() {
        mStatus = DATA_NOT_READY;

        // inform observers that the request was canceled
        for (IHotelConfirmationDataObserver observer : this.mObservers) {
            observer.requestCanceled();
        }
    }

    /**
     * Does nothing on a null bundle, which keeps the constructor defaults; requestData needs the
     * order summary or itinerary number that only this method sets.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // init data only from the saved bundle
        if (null != savedInstanceState) {

            // A missing key yields OPAQUE_MODE here, not the constructor's TRIP_MODE.
            mTripDetailMode = savedInstanceState.getInt(HOTEL_TRIP_DETAIL_MODE_KEY, OPAQUE_MODE);
            mImageUrl = savedInstanceState.getString("com.fenlario.common.trips.activity.image.url", null);
            mShouldOpenCancelReservationSheet = savedInstanceState.getBoolean("open_cancellation_reservation_sheet", false);
            mOrderLineStatusCanceled = savedInstanceState.getBoolean("trip_summary_orderline_status_canceled", false);

            // A saved order summary wins: its cancel-sheet flag and its status, where "Canceled"
            // matches in any letter case, replace the two booleans read above.
            if (savedInstanceState.containsKey("com.fenlario.common.trips.activity.selectedTrip")) {
                mOrderSummary = Parcels.unwrap(savedInstanceState.getParcelable("com.fenlario.common.trips.activity.selectedTrip"));
                mShouldOpenCancelReservationSheet = mOrderSummary.shouldOpenCancelSheet();
                mOrderLineStatusCanceled = mOrderSummary.getStatus().equalsIgnoreCase("Canceled");

                // Summary plus saved object means nothing is fetched; summary alone gets an empty
                // object for updateDataObjects to fill and a status that forces a fetch.
                if (savedInstanceState.containsKey(PostPurchaseDataObject.KEY)) {
                    mPostPurchaseDataObject = Parcels.unwrap(savedInstanceState.getParcelable(PostPurchaseDataObject.KEY));
                    mStatus = DATA_READY;
                } else {
                    mPostPurchaseDataObject = new PostPurchaseDataObject();
                    mStatus = DATA_NOT_READY;
                }
            } else if (savedInstanceState.containsKey(PostPurchaseDataObject.KEY)) {
                mPostPurchaseDataObject = Parcels.unwrap(savedInstanceState.getParcelable(PostPurchaseDataObject.KEY));
                mStatus = DATA_READY;
            } else if (savedInstanceState.containsKey("FenlarioItineraryKey")) {
                mPostPurchaseDataObject = new PostPurchaseDataObject();
                mFenlarioItineraryNumber = savedInstanceState.getLong("FenlarioItineraryKey") + "";
                mStatus = DATA_NOT_READY;
            }
        }
    }

    @Override
    public void requestData() {
        // DATA_READY rebroadcasts the held data synchronously with no network call; DATA_FETCHING
        // does nothing, so overlapping calls share the pending fetch; only DATA_NOT_READY starts a
        // fetch.
        if (mStatus == DATA_READY) {
            broadcastDataUpdate();
        } else if (mStatus != DATA_FETCHING) {
            mStatus = DATA_FETCHING;

            TripDetailsModel request = new TripDetailsModel(mDeviceInfo.setVertical(Vertical.HOTEL));

            if (null != mOrderSummary) {
                // A fenlario itinerary of 0 counts as absent. Example: fenlario itinerary 0 and
                // itinerary number 12345 request 12345.
                request.setFenlarioItineraryNumber(
                        (mOrderSummary.getFenlarioItinerary() != 0) ?
                                mOrderSummary.getFenlarioItinerary() :
                                mOrderSummary.getItineraryNumber());
            } else if (null != mFenlarioItineraryNumber) {
                request.setFenlarioItineraryNumber(Long.valueOf(mFenlarioItineraryNumber));
            } else { // no itinerary to request
                // The status is already DATA_FETCHING; apiDataError resets it and notifies
                // observers before returning.
                apiDataError();
                return;
            }
            // Credentials come from the current user at request time and are not kept in this
            // object.
            request.setOAuthToken(UserUtils.getOAuthTokenForUser(mContext));
            request.setCustomerId(UserUtils.getCustomerIDForUserDL(mContext));

            DataLayerRequest<?, HotelRetrieveTripDetailsRS> dataRequest =
                    new DataLayerRequest<>(
                            request, HotelRetrieveTripDetailsRS.class, DataStoreRequestType.DATABASE_API);
            dataRequest.setShouldCacheResult(true);

            Observable<HotelRetrieveTripDetailsRS> observable = mDataAccessLayer.read(dataRequest);

            // The read is subscribed on a new thread and delivered on the main thread, so response
            // callbacks reach observers on the main thread.
            mCompositeSubscription.add(observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HwSimpleSubscriber<HotelRetrieveTripDetailsRS>(TAG) {
                        @Override
                        public void onHwNext(HotelRetrieveTripDetailsRS rs) {
                            // The raw response goes to updateDataObjects, which decides between
                            // ready and error from its contents.
                            updateDataObjects(rs);
                        }

                        @Override
                        public void onHwError(DataLayerError dataLayerError) {
                            // Converts the data layer error into a hotel ResultError;
                            // dataRetrievalError resets the status so the screen can retry.
                            dataRetrievalError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(dataLayerError, Vertical.HOTEL));
                        }
                    }));
        }
    }

    /**
     * Writes only the non-null objects; mode and image URL are written on every call, even when
     * the URL is null.
     */
    @Override
    public void save(Bundle outState) {
        if (mPostPurchaseDataObject != null) {
            outState.putParcelable(PostPurchaseDataObject.KEY, Parcels.wrap(mPostPurchaseDataObject));
        }
        if (mOrderSummary != null) {
            outState.putParcelable("com.fenlario.common.trips.activity.selectedTrip", Parcels.wrap(mOrderSummary));
        }
        if (mFenlarioItineraryNumber != null) {
            outState.putString("FenlarioItineraryKey", mFenlarioItineraryNumber);
        }

        outState.putInt(HOTEL_TRIP_DETAIL_MODE_KEY, mTripDetailMode);
        outState.putString("com.fenlario.common.trips.activity.image.url", mImageUrl);
    }

    @Override
    public void sendPostPurchaseSurvey(PostBookingSurveyModel model) {
    }

    /**
     * Marks data ready without checking the argument, so a following requestData only rebroadcasts
     * and never fetches.
     */
    public void setPostPurchaseDataObject (PostPurchaseDataObject postPurchaseDataObject) {
        mStatus = DATA_READY;
        mPostPurchaseDataObject = postPurchaseDataObject;
    }

    @Override
    public HotelBookingDataObject getBookingDataObject() {
        return null;
    }

    @Override
    public HotelSearchModelDataObject getHotelSearchModelDataObject() {
        return null;
    }

    @Override
    public String getImageUrl () { return mImageUrl; }

    @Override
    public int getMode() {
        return mTripDetailMode;
    }

    @Override
    public PostPurchaseDataObject getPostPurchaseDataObject() {
        return mPostPurchaseDataObject;
    }

    @Override
    public boolean isCreateAccountSuccessful() {
        throw new RuntimeException("isCreateAccountSuccessful method Not supported");
    }

    /**
     * True only for DATA_READY; a pending fetch counts as not ready.
     */
    @Override
    public boolean isDataReady() {
        return mStatus == DATA_READY;
    }

    @Override
    public boolean isOrderLineStatusCanceled() {
        return mOrderLineStatusCanceled;
    }

    @Override
    public boolean isSavePaymentInfoSuccessful() {
        throw new RuntimeException("isSavePaymentInfoSuccessful method Not supported");
    }

    private void updateDataObjects(API_RS api_rs) {
        HotelRetrieveTripDetailsRS hotelRetrieveTripDetailsRS = (HotelRetrieveTripDetailsRS) api_rs;

        HotelReservation hotelReservation = null;
        if (api_rs != null) {
            HotelTripDetails hotelTripDetails = hotelRetrieveTripDetailsRS.getTripDetails();

            // Takes the first reservation whose product vertical matches the hotel vertical name,
            // ignoring case; any later reservations in the trip are ignored.
            for (Reservation reservation : hotelTripDetails.getReservations()) {
                if (reservation.getProductVertical().equalsIgnoreCase(Vertical.HOTEL.getName())) {
                    hotelReservation = (HotelReservation) reservation;
                    break;
                }
            }
            // The shared object is updated in place, so anyone holding the result of
            // getPostPurchaseDataObject sees the new values.
            if (hotelReservation != null) {
                HotelReservationDetails hotelReservationDetails = hotelReservation.getReservationDetails();
                HotelDetails hotelDetails = hotelReservationDetails.getPGoodDetails();
                mPostPurchaseDataObject.setTripDetails(hotelTripDetails);
                mPostPurchaseDataObject.setReservationDetails(hotelReservationDetails);
                mPostPurchaseDataObject.setHotelDetails(hotelDetails);
                mPostPurchaseDataObject.setAmenityMap(AmenityUtils.createAmenityMap(hotelDetails));
                mPostPurchaseDataObject.setReservation(hotelReservation);

                // Status and mode are set before the broadcast, so observers reading isDataReady
                // or getMode inside their callback see the new values.
                mStatus = DATA_READY;
                // The comparison is case-sensitive, so any other code, including lowercase "y",
                // selects RETAIL_MODE.
                if (mPostPurchaseDataObject.getReservationDetails().getOpacityCode().equals("Y")) {  // Y = opaque
                    mTripDetailMode = OPAQUE_MODE;
                } else { // non-opaque
                    mTripDetailMode = RETAIL_MODE;
                }
                broadcastDataUpdate();
            } else {
                // A trip with no hotel reservation is reported to observers as an API error.
                mStatus = DATA_NOT_READY;
                apiDataError();
            }
        } else {
            // A null response only resets the status; no observer is notified.
            mStatus = DATA_NOT_READY;
        }
    }

    /**
     * Removing an observer that is not registered changes nothing.
     */
    @Override
    public void removeObserver(IHotelConfirmationDataObserver observer) {
        // safety precaution, don't allow null objects
        if (observer == null) {
            return;
        }
        mObservers.remove(observer);
    }

    @Override
    public boolean shouldOpenCancelReservationSheet() {
        return mShouldOpenCancelReservationSheet;
    }
}
