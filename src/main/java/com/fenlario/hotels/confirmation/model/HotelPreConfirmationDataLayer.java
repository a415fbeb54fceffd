package com.fenlario.hotels.confirmation.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.model.PostBookingSurveyModel;
import com.fenlario.common.api.response.customer.CreateCustomerAccountRS;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.nonce.EdgeTokenizerRS;
import com.fenlario.common.api.response.nonce.NonceGeneratorRS;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.request.details.ADAAmenity;
import com.fenlario.hotel.api.response.booking.HotelBookingRS;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.confirmation.activity.R;
import com.fenlario.hotels.confirmation.api.IHotelPreConfirmationNavigator;
import com.fenlario.hotels.confirmation.di.subcomponent.HotelPreConfirmationDataLayerSubComponent;
import com.fenlario.hotels.model.booking.HotelBookingDataLayerModel;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationDataObserver;
import com.fenlario.hotels.tripdetails.api.IHotelPreConfirmationDataLayer;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.CreateCreditCardModel;
import com.fenlario.user.util.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/*
 * Data layer for the hotels pre-confirmation page.
 * This class makes a booking request through the DAL and upon completion makes a callback
 * to its registered observers (via dataUpdate(...), etc. methods) to handle the response or
 * any errors.
 */
public class HotelPreConfirmationDataLayer implements IHotelPreConfirmationDataLayer {

    /**
     * 23 characters, the Android log tag length limit on older API levels.
     */
    private final String TAG = "HotelPreConfirmationDat";
    private IHotelPreConfirmationNavigator mNavigator;

    // 0 = none, 1 = requesting, 2 = data ready
    private int mStatus;
    private Context mContext;

    /**
     * Limits the "3047" retry to one per data layer instance.
     */
    private boolean mRetriedBookingRequest;
    private boolean isCreateAccountSuccessful;
    private boolean isSavePaymentInfoSuccessful;

    // data object for storing information needed for the POST payload for booking
    private HotelBookingDataObject mBookingDataObject;
    private HotelSearchModelDataObject mHotelSearchModelDataObject;
    private PostPurchaseDataObject mPostPurchaseDataObject;
    /**
     * Read from the bundle at start; after a booking, 0 for opaque solutions and 1 otherwise.
     */
    private int mConfirmationMode;
    private CopyOnWriteArrayList<IHotelConfirmationDataObserver> mObservers;

    public static final String HOTEL_CONFIRMATION_MODE_KEY = "hotel_confirmation_mode_key";

    @Inject
    ICustomerProfile mCustomerProfile;
    @Inject
    IDataAccessLayer mDataAccessLayer;
    @Inject
    INotificationHelper mNotificationHelper;
    @Inject
    IDeviceInfo mDeviceInfo;
    @Inject
    protected IHomePageInMemoryStorage mHomePageInMemoryStorage;
    @Inject
    IHwTuneTracking mTuneTracking;
    @Inject
    IHwButtonHelper mButtonHelper;
    @Inject
    IHwRadiusHelper mRadiusHelper;
    @Inject
    protected IHwActivityHelper mActivityHelper;
    @Inject
    IEGTokenizationLogger mEGTokenizationLogger;

    /**
     * True from building the booking request until the booking subscriber completes or fails.
     * Account creation and tokenization do not set it.
     */
    private boolean isBookingRequestInProgress = false;

    // holds the active subscriptions so they can be cancelled
    private CompositeSubscription mCompositeSubscription;
    /**
     * Null unless account creation failed.
     */
    private ResultError mCreateAccountResultError;

    @Inject
    TravelerValidator mTravelerValidator;

    @Inject
    CreditCardValidator mPaymentMethodValidator;

    /**
     * Constructor that injects the dependencies through the data layer subcomponent
     *
     * @param builder
     */
    @Inject
    HotelPreConfirmationDataLayer(Context context, Provider<HotelPreConfirmationDataLayerSubComponent.Builder> builder, IHotelPreConfirmationNavigator navigator) {
        // Injected fields are available only after this line.
        builder.get().build().inject(this);
        mContext = context;
        mNavigator = navigator;
        mObservers = new CopyOnWriteArrayList<>();
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Called to add a new presentation layer observer to be broadcasted data updates by this
     * data layer
     *
     * @param observer
     */
    @Override
    public void addObserver(IHotelConfirmationDataObserver observer) {
        // Null observers and observers already present, by equals(), are ignored, so each one is
        // called once per broadcast.
        if (observer != null && !containsObserver(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void sendPostPurchaseSurvey(PostBookingSurveyModel postBookingSurveyModel) {
        //TODO - send post booking survey for Hotels
    }

    /**
     * Called to broadcast data update to all registered observers
     *
     * @param error
     */
    public void broadcastDataUpdate(ResultError error) {
        // CopyOnWriteArrayList iterates over a snapshot, so an observer may add or remove
        // observers inside its callback without a ConcurrentModificationException.
        for (IHotelConfirmationDataObserver observer : mObservers) {
            observer.dataUpdate(error);
        }
    }

    /**
     * Called to destroy data layer and clean up anything before object destruction
     */
    @Override
    public void destroy() {
        // remove all of my observers
        if (mObservers != null) {
            mObservers.clear();
        }

        // unsubscribe all active subscriptions in CompositeSubscription
        if (mCompositeSubscription != null) {
            // In RxJava 1 an unsubscribed CompositeSubscription also unsubscribes anything added
            // later, so this instance cannot start new requests after destroy().
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Called to initialize the data layer data objects from the initial set of data passed
     * to the creating activity
     *
     * @param args
     */
    @Override
    public void initData(Bundle args) {
        if (args != null) {
            mHotelSearchModelDataObject = Parcels.unwrap(args.getParcelable(HotelSearchModelDataObject.KEY));
            mBookingDataObject = Parcels.unwrap(args.getParcelable(BookingModel.KEY));
            // Defaults to 0 when the bundle lacks the key.
            mConfirmationMode = args.getInt(HOTEL_CONFIRMATION_MODE_KEY, 0);
            if (args.containsKey(PostPurchaseDataObject.KEY)) {
                mPostPurchaseDataObject = Parcels.unwrap(args.getParcelable(PostPurchaseDataObject.KEY));
                // save() always writes this key, so a bundle produced by save() always restores
                // into the ready state. requestData() then only rebroadcasts and does not book
                // again.
                mStatus = 2;
            } else {
                mPostPurchaseDataObject = new PostPurchaseDataObject();
                // With no post-purchase data in the bundle, the page starts with an empty object
                // and state 0, so requestData() will book.
                mStatus = 0;
            }
        }
    }

    /**
     * Called to initiate the request for data for this data layer
     */
    @Override
    public void requestData() {
        // if the data is ready, then we don't need to fetch it again so just broadcast that update
        // to the new registered observer and return
        if (mStatus == 2) {
            broadcastDataUpdate(null);
            return;
        }

        // see if we are currently requesting data
        // and if we are, don't make the request again
        if (mStatus == 1) {
            return;
        }

        // update the state to reflecting that a request is in progress
        mStatus = 1;

        // make request to DAL
        // if the booking data object is null, then return a null error
        if (mBookingDataObject == null) {
            // The state was just set to 1. dataRetrievalError() puts it back to 0 so a later
            // requestData() can try again.
            dataRetrievalError(null);
            return;
        }

        // The account is created first only when it was requested and an account model exists. Its
        // success and failure handlers both continue to executeBookingRequest().
        if (mBookingDataObject.getShouldCreateAccount() && mBookingDataObject.getCustomerAccountModel() != null) {
            // execute create account request before booking request
            executeCreateCustomerAccountRequest();
        } else {
            executeBookingRequest();
        }
    }

    /**
     * Called to check if the data is ready.
     *
     * @return true if the data is in ready state, false otherwise
     */
    @Override
    public boolean isDataReady() {
        return mStatus == 2;
    }

    /**
     * Called to save the state of the data layer to the bundle
     *
     * @param outState
     */
    @Override
    public void save(Bundle outState) {
        outState.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        outState.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModelDataObject));
        outState.putParcelable(PostPurchaseDataObject.KEY, Parcels.wrap(mPostPurchaseDataObject));
        outState.putInt(HOTEL_CONFIRMATION_MODE_KEY, mConfirmationMode);
    }

    /**
     * Called to remove the given presentation layer observer from this data layer
     *
     * @param observer
     */
    @Override
    public void removeObserver(IHotelConfirmationDataObserver observer) {
        if (observer == null) {
            return;
        }
        mObservers.remove(observer);
    }

    private CreateCreditCardModel getCreditCardModel() {
        // Built from the booking's current payment method for the edge tokenizer request.
        CreateCreditCardModel createCreditCardModel = new CreateCreditCardModel(mDeviceInfo);
        createCreditCardModel.setPayment(mBookingDataObject.getPaymentMethod());
        return createCreditCardModel;
    }

    private boolean containsObserver(IHotelConfirmationDataObserver observer) {
        if (observer == null) {
            return false;
        }
        for (IHotelConfirmationDataObserver currentObserver : mObservers) {
            if (currentObserver.equals(observer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Observers receive a hotel-vertical DATA_LAYER_API_ERROR and the state returns to 0.
     */
    private void apiDataError() {
        ResultError error = new ResultError();
        error.setVertical(Vertical.HOTEL);
        error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
        dataRetrievalError(error);
    }

    /**
     * Called to tell all listeners that had a data retrieval error
     */
    private void dataRetrievalError(ResultError error) {
        // Returning to state 0 lets the next requestData() start the flow again.
        mStatus = 0;

        // for each listener call failure
        for (IHotelConfirmationDataObserver observer : mObservers) {
            observer.dataRetrievalError(error);
        }
    }

    private void requestCanceled() {
        mStatus = 0;

        for (IHotelConfirmationDataObserver observer : mObservers) {
            observer.requestCanceled();
        }
    }

    /**
     * Executes an hotel booking request
     */
    private void executeBookingRequest() {
        // if the account could not be created, the card cannot be saved to an account,
        // so it should not be sent as a new card to add
        if (mCreateAccountResultError != null && mBookingDataObject.getShouldSavePaymentInfo() && mBookingDataObject.getPaymentMethod() != null) {
            mBookingDataObject.getPaymentMethod().setAddNewCard(false);
        }

        // If the booking is EMS booking we are allowing the duplicate booking
        if (mBookingDataObject.getIsEMSBooking()) {
            mBookingDataObject.setIsAllowedDuplicateBooking(true);
        }

        // check if there is validation issues with fields
        // if so, then we aren't going to make the booking request
        // we should alert the user to fix the invalid request data
        ResultError error = mPaymentMethodValidator.validate(mBookingDataObject.getPaymentMethod(), LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CHECKOUT);
        // Both validators' errors are merged so the user sees every invalid field at once. Any
        // error stops the flow before a network call, and dataRetrievalError() resets the state to
        // 0.
        error.merge(mTravelerValidator.validate(mBookingDataObject.getTraveler()));
        if (error.hasErrors()) {
            dataRetrievalError(error);
            return;
        }

        // Tokenization is used only when the flag is on and the card is new, not an existing saved
        // one. A nonce cached on the booking object is reused. Otherwise one is fetched, and its
        // handler continues with the edge token request.
        if (LeanPlumVariables.isEgTokenizationEnabled() && (mBookingDataObject.getPaymentMethod() != null) && (!mBookingDataObject.getPaymentMethod().isExisting())){
            if (mBookingDataObject.getNonceToken() != null) {
                executeEdgeTokenizerRequest(mBookingDataObject.getNonceToken());
            } else {
                fetchNonceToken();
            }
        } else {
            // Without tokenization the booking request carries a null edge token.
            continueExecuteHotelBookRequest(null);
        }
    }

    /**
     * Generate booking request and execute booking request
     */
    private void continueExecuteHotelBookRequest(String eGEdgeToken) {
        // notify the user that we are trying to make a booking request to the back end
        isBookingRequestInProgress = true;

        HotelBookingDataLayerModel hotelBookingDataLayerModel = populateHotelBookingDataLayerModel();
        // Set after the model is built; null when tokenization is not used.
        hotelBookingDataLayerModel.setEdgeToken(eGEdgeToken);

        ((HwFragmentActivity) mNavigator.getActivity()).showProgressDialog(mNavigator.getActivity().getString(R.string.hotel_confirmation_progress_dialog_booking_in_progress), false, null, null);

        DataLayerRequest dataLayerRequest = new DataLayerRequest<>(hotelBookingDataLayerModel, HotelBookingRS.class);

        Observable<HotelBookingRS> bookingRequestObservable = mDataAccessLayer.read(dataLayerRequest);
        // Kept in the composite so destroy() cancels the request if the page goes away.
        mCompositeSubscription.add(bookingRequestObservable.subscribe(new BookingSubscriber()));

    }

    private void fetchNonceToken() {
        // The nonce request sends no payload.
        DataLayerRequest dataLayerRequest = new DataLayerRequest<>(null, NonceGeneratorRS.class, DataStoreRequestType.API);
        mCompositeSubscription.add(mDataAccessLayer.read(dataLayerRequest).subscribe(new NonceTokenSubscriber()));
    }

    private final class NonceTokenSubscriber extends HwSubscriber<NonceGeneratorRS> {

        @Override
        public void onHwNext(NonceGeneratorRS result) {
            if (result.getJwt() != null) {
                // Caches the nonce on the booking object so a retry can request a fresh edge token
                // without fetching a new nonce.
                mBookingDataObject.setNonceToken(result.getJwt());
                executeEdgeTokenizerRequest(result.getJwt());
            }
        }

        @Override
        public void onHwCompleted() {
            //No Action required
        }

        @Override
        public void onHwError(DataLayerError dataLayerError) {
            Logger.d(TAG,"Nonce token error = "+dataLayerError.getErrorCode());
            IEGTokenizationLogger.EGTokenizationError error = new IEGTokenizationLogger.EGTokenizationError(
                    IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_NONCE.getKeyName(),
                    dataLayerError.getErrorCode(), dataLayerError.getErrorMessage(), dataLayerError.getHttpCode(), null);

            mEGTokenizationLogger.logTokenizationEvent(IEGTokenizationLogger.EGTokenizationLogEvent.NONCE_FAILURE.getEventName(), error);
            ResultError resultError = new ResultError();

            resultError.setErrorType(ErrorType.VALIDATION);
            // The rejected code depends on whether the user is logged in and has saved payment
            // cards. Routing it through onHotelBookingError() appends the account and card
            // messages as for any booking failure.
            if(mCustomerProfile.isUserLoggedIn(mNavigator.getActivity()) && mCustomerProfile.hasPaymentCards()){
                resultError.rejectError("50007");
            }else{
                resultError.rejectError("50006");
            }
            onHotelBookingError(resultError);
        }
    }

    private void executeEdgeTokenizerRequest(String nonceToken) {
        CreateCreditCardModel creditCardModel = getCreditCardModel();
        creditCardModel.setNonceToken(nonceToken);
        DataLayerRequest dataLayerRequest = new DataLayerRequest<>(creditCardModel, EdgeTokenizerRS.class, DataStoreRequestType.API);
        // The card type is captured now so both the success and failure logs can report it.
        mCompositeSubscription.add(mDataAccessLayer.read(dataLayerRequest).subscribe(new EdgeTokenizerSubscriber(creditCardModel.getCardType())));
    }

    private final class EdgeTokenizerSubscriber extends HwSubscriber<EdgeTokenizerRS> {

        private String cardType;

        public EdgeTokenizerSubscriber(String cardType) {
            this.cardType = cardType;
        }

        @Override
        public void onHwNext(EdgeTokenizerRS result) {
            if (result != null && result.getEdgeToken() != null) {
                mEGTokenizationLogger.logTokenizationEvent(IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_SUCCESS.getEventName(), null);
                // Only a non-null edge token leads on to the booking request.
                continueExecuteHotelBookRequest(result.getEdgeToken());
            } else {
                IEGTokenizationLogger.EGTokenizationError error = new IEGTokenizationLogger.EGTokenizationError(
                        IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_EG_TOKEN.getKeyName(),
                        IEGTokenizationLogger.EGTokenizationLogData.TOKEN_NULL.getKeyName(),
                        IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_NULL_MESSAGE.getEventName(),
                        null, cardType);
                mEGTokenizationLogger.logTokenizationEvent(IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_FAILURE.getEventName(), error);
            }
        }

        @Override
        public void onHwCompleted() {
        }

        @Override
        public void onHwError(DataLayerError dataLayerError) {
            Logger.d(TAG,"Edge generator error = "+dataLayerError.getErrorCode());
            IEGTokenizationLogger.EGTokenizationError error = new IEGTokenizationLogger.EGTokenizationError(
                    IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_EG_TOKEN.getKeyName(),
                    dataLayerError.getErrorCode(), dataLayerError.getErrorMessage(), dataLayerError.getHttpCode(), cardType);
            mEGTokenizationLogger.logTokenizationEvent(IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_FAILURE.getEventName(), error);
            ResultError resultError = new ResultError();

            resultError.setErrorType(ErrorType.VALIDATION);
            // Same code choice as the nonce failure, so both tokenization failures look alike to
            // observers.
            if(mCustomerProfile.isUserLoggedIn(mNavigator.getActivity()) && mCustomerProfile.hasPaymentCards()){
                resultError.rejectError("50007");
            }else{
                resultError.rejectError("50006");
            }
            onHotelBookingError(resultError);
        }
    }

    /**
     * Called to dismiss the progress dialog after the booking request is complete.
     */
    private void dismissDialog() {
        // The navigator may no longer have an activity when the callback arrives.
        if (mNavigator.getActivity() != null) {
            ((HwFragmentActivity) mNavigator.getActivity()).dismissProgressDialog();
        }
    }

    /**
     * Called to request a create account
     */
    private void executeCreateCustomerAccountRequest() {
        // tell the user that we are creating a new account with the given info supplied by the user
        ((HwFragmentActivity) mNavigator.getActivity()).showProgressDialog(mNavigator.getActivity().getString(R.string.hotel_confirmation_progress_dialog_create_account_in_progress), false, null, null);

        DataLayerRequest dataLayerRequest = new DataLayerRequest<>(mBookingDataObject.getCustomerAccountModel(), CreateCustomerAccountRS.class, DataStoreRequestType.API);
        Observable<CreateCustomerAccountRS> createCustomerRequestObservable = mDataAccessLayer.read(dataLayerRequest);

        mCompositeSubscription.add(createCustomerRequestObservable.subscribe(new HwSubscriber<CreateCustomerAccountRS>() {

            @Override
            public void onHwNext(CreateCustomerAccountRS createCustomerAccountRS) {
                // When the navigator has no activity, the response is dropped and no booking
                // request follows.
                if (mNavigator.getActivity() != null) {
                    // set the current logged in state for the user and make the account creation callback
                    ((HwFragmentActivity) mNavigator.getActivity()).persistLoginInfo(createCustomerAccountRS.getOAuthToken(), createCustomerAccountRS.getCustomerID());
                    ((HwFragmentActivity) mNavigator.getActivity()).onCreateAccount(createCustomerAccountRS, createCustomerAccountRS.getOAuthToken(), createCustomerAccountRS.getCustomerID());
                    isCreateAccountSuccessful = true;
                    executeBookingRequest();
                }
            }

            @Override
            public void onHwCompleted() {
                if (mNavigator.getActivity() != null) {
                    ((HwFragmentActivity) mNavigator.getActivity()).dismissProgressDialog();
                }
            }

            @Override
            public void onHwError(DataLayerError dataLayerError) {
                if (mNavigator.getActivity() != null) {
                    ((HwFragmentActivity) mNavigator.getActivity()).dismissProgressDialog();

                    // A stored error here changes the booking flow. It turns off adding the
                    // payment card as a new card, and success and failure replies carry extra
                    // account and card messages.
                    mCreateAccountResultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(dataLayerError, null);
                    isCreateAccountSuccessful = false;

                    // continue with the booking request even though the account creation failed
                    executeBookingRequest();
                }
            }
        }));
    }

    /**
     * Wraps up the booking response data objects being set and prepares for what is next.
     */
    private void updateDataObjects(HotelBookingRS hotelBookingRS, ResultError error) {
        if (hotelBookingRS == null) {
            mStatus = 0;
        } else if (hotelBookingRS.getBookingConfirmation() != null && hotelBookingRS.getBookingConfirmation().getTripDetails() != null && hotelBookingRS.getBookingConfirmation().getTripDetails().getReservations() != null && hotelBookingRS.getBookingConfirmation().getTripDetails().getReservations().size() > 0) {
            mHomePageInMemoryStorage.setTripsUpdateNeeded();
            HotelTripDetails hotelTripDetails = hotelBookingRS.getBookingConfirmation().getTripDetails();
            HotelReservation hotelReservation = hotelTripDetails.getReservations().get(0);
            HotelReservationDetails reservationDetails = hotelReservation.getReservationDetails();
            HotelDetails hotelDetails = reservationDetails.getPGoodDetails();

            mPostPurchaseDataObject.setTripDetails(hotelTripDetails);
            mPostPurchaseDataObject.setReservation(hotelReservation);
            mPostPurchaseDataObject.setReservationDetails(reservationDetails);
            mPostPurchaseDataObject.setHotelDetails(hotelDetails);
            mPostPurchaseDataObject.setAmenityMap(AmenityUtils.createAmenityMap(hotelDetails));

            // Set before the broadcast below, so observers that call isDataReady() from
            // dataUpdate() see true.
            mStatus = 2;

            // Mode 0 for opaque solutions, 1 for all others; read through getMode().
            if (mBookingDataObject.getSolutionType() == HotelSolution.SolutionType.OPAQUE) {
                mConfirmationMode = 0;
            } else {
                mConfirmationMode = 1;
            }

            // Card details are cleared only after a successful booking. Failed attempts keep them,
            // because a retry rebuilds the tokenizer request from the same payment method.
            clearCreditCardInfo();
            mCustomerProfile.clearProfileAfterBooking();

            // The customer id is stored only when positive; 0 or negative ids are skipped.
            if (hotelTripDetails.getCustomerId() > 0) {
                mDeviceInfo.setLoggedOffCustomerId(String.valueOf(hotelTripDetails.getCustomerId()));
            }

            // A current-location search reports its analytics location; other searches report the
            // Gaia id or destination.
            String location = mHotelSearchModelDataObject.isCurrentLocationSearch() ? mHotelSearchModelDataObject.getAnalyticsLocation() : mHotelSearchModelDataObject.getGaiaOrDestination();
            // tell tune that we have completed a purchase order
            mTuneTracking.purchaseEvent(location, mBookingDataObject.getSolutionType(), mHotelSearchModelDataObject.getCheckInDate(), mHotelSearchModelDataObject.getCheckOutDate(), Vertical.HOTEL, 1, mHotelSearchModelDataObject.getRooms(), mBookingDataObject.getSelectedSolution(), hotelBookingRS.getBookingConfirmation().getTripDetails());

            // clear any saved partial form data
            PersistPartialFormData.clearSavedFormInfo();

            // broadcast data update
            broadcastDataUpdate(error);
        } else {
            // A reply without reservations is reported as a DATA_LAYER_API_ERROR for the hotel
            // vertical.
            mStatus = 0;
            apiDataError();
        }
    }

    /**
     * Called when an hotel booking error occurs
     */
    private void onHotelBookingError(ResultError error) {
        // at this point we have a resultError associated with the initial exception passed to us

        // first possible condition is the booking failed and the account failed to be created
        // this has the case that the account succeeded and the booking failed (success), post-booking feedback
        if (mCreateAccountResultError == null && isCreateAccountSuccessful) {
            // account created post-booking fail
            error.rejectError("50001", mNavigator.getActivity().getString(R.string.hotel_confirmation_your_account_was_created_text));
        } else if (mCreateAccountResultError != null) {
            // account creation failure app error upon a failed booking
            ResultError accountErrorAppend = new ResultError();
            // The account error is wrapped under its own header message, keeps its error type, and
            // is then merged into the booking error.
            accountErrorAppend.setErrorType(mCreateAccountResultError.getErrorType());
            accountErrorAppend.rejectError("50003", mNavigator.getActivity().getString(R.string.hotel_confirmation_we_were_unable_to_create_your_account_text));
            accountErrorAppend.merge(mCreateAccountResultError);
            error.merge(accountErrorAppend);
        }

        // second path dependent condition is the booking failed and the card was to be saved
        if (mBookingDataObject.getShouldSavePaymentInfo()) {
            // A logged-in user, for example one whose account was just created, is reported as
            // having the card saved. A user who is not logged in gets the not-saved message only
            // when account creation failed. Otherwise no card message is added.
            if (mCustomerProfile.isUserLoggedIn(mNavigator.getActivity())) {
                // card was saved
                isSavePaymentInfoSuccessful = true;
                error.rejectError("50002", mNavigator.getActivity().getString(R.string.hotel_confirmation_your_card_was_saved_text));
            } else if (mCreateAccountResultError != null) {
                // card not saved
                isSavePaymentInfoSuccessful = false;
                error.rejectError("50004", mNavigator.getActivity().getString(R.string.hotel_confirmation_your_card_was_not_saved_text));
            }
        }

        /*
        On the service error response code 3047, retry the booking once with a new EG Token.
        */
        if (!mRetriedBookingRequest) {
            for (HwError hwErrorFromError : error.getErrors()) {
                if (hwErrorFromError.getErrorCode().equalsIgnoreCase("3047")) {
                    mRetriedBookingRequest = true;
                    retryBookingRequest(error);

                    //We will display the error dialog once the retry is finished
                    return;
                }
            }
        }

        dataRetrievalError(error);
    }

    /*
    Retry booking the payment data with a fresh EG Token.
    */
    private void retryBookingRequest(ResultError error) {
        // Retries only on the tokenization path and only with the nonce token cached from the
        // first attempt. That nonce feeds a new edge token request, whose success books again.
        // Without a cached nonce, or off this path, the original error is reported unchanged.
        if (LeanPlumVariables.isEgTokenizationEnabled() && (mBookingDataObject.getPaymentMethod() != null) && (!mBookingDataObject.getPaymentMethod().isExisting())) {
            if (mBookingDataObject.getNonceToken() != null) {
                executeEdgeTokenizerRequest(mBookingDataObject.getNonceToken());
            } else {
                dataRetrievalError(error);
            }
        } else {
            dataRetrievalError(error);
        }
    }

    private final class BookingSubscriber extends HwSubscriber<HotelBookingRS> {

        @Override
        public void onHwNext(HotelBookingRS hotelBookingRS) {
            mEGTokenizationLogger.logTokenizationEvent(IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_BOOKING_SUCCESS.getEventName(), null);

            ResultError error = new ResultError();

            // if the user is logged in, the payment info was saved with the booking,
            // otherwise the booking response is stored in the database
            if (mCustomerProfile.isUserLoggedIn(mNavigator.getActivity())) {
                if (mBookingDataObject.getShouldSavePaymentInfo()) {
                    isSavePaymentInfoSuccessful = true;
                    mCustomerProfile.setHasUpdatedPaymentCards(false);
                }
            } else {
                // Users who are not logged in have the booking response written to the database.
                // Its result is not cached, and the subscriber ignores the outcome.
                DataLayerRequest dataLayerRequest = new DataLayerRequest<>(null, HotelBookingRS.class, DataStoreRequestType.DATABASE);
                dataLayerRequest.setData(hotelBookingRS);
                dataLayerRequest.setShouldCacheResult(false);
                Observable<HotelBookingRS> hotelBookingRSObservable = mDataAccessLayer.create(dataLayerRequest);
                mCompositeSubscription.add(hotelBookingRSObservable.subscribe(new HwSimpleSubscriber<HotelBookingRS>()));
            }


            // The booking succeeded but the account was not created. Observers then get a non-null
            // error through dataUpdate() together with ready data.
            if (mCreateAccountResultError != null) {
                error.setErrorType(mCreateAccountResultError.getErrorType());
                error.rejectError("50005", mNavigator.getActivity().getString(R.string.hotel_confirmation_your_booking_is_complete_could_not_create_account_text));
                error.merge(mCreateAccountResultError);
                if (mBookingDataObject.getShouldSavePaymentInfo()) {
                    error.rejectError("50004", mNavigator.getActivity().getString(R.string.hotel_confirmation_your_card_was_not_saved_text));
                }
            }

            else if (isSavePaymentInfoSuccessful || isCreateAccountSuccessful) {
                // Null only when a card was saved or an account was created. In the plain case
                // observers receive an empty ResultError, not null.
                error = null;
            }
            updateDataObjects(hotelBookingRS, error);
        }

        @Override
        public void onHwCompleted() {
            // The dialog is dismissed only on completion.
            isBookingRequestInProgress = false;
            dismissDialog();
        }

        @Override
        public void onHwError(DataLayerError dataLayerError) {
            isBookingRequestInProgress = false;
            if(LeanPlumVariables.isEgTokenizationEnabled()) {
                IEGTokenizationLogger.EGTokenizationError error = new IEGTokenizationLogger.EGTokenizationError(
                        IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_EG_TOKEN.getKeyName(),
                        dataLayerError.getErrorCode(), dataLayerError.getErrorMessage(),
                        dataLayerError.getHttpCode(), mBookingDataObject.getPaymentMethod().getCardType().getDisplayName());
                mEGTokenizationLogger.logTokenizationEvent(IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_BOOKING_FAILURE.getEventName(), error);
            }
            // Booking errors are converted with the hotel vertical, unlike the account error,
            // which is converted with none.
            ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(dataLayerError, Vertical.HOTEL);
            onHotelBookingError(resultError);
        }
    }

    @Override
    public boolean isCreateAccountSuccessful() {
        return isCreateAccountSuccessful;
    }

    @Override
    public boolean isSavePaymentInfoSuccessful() {
        return isSavePaymentInfoSuccessful;
    }

    @Override
    public boolean isOrderLineStatusCanceled() {
        return false;
    }

    @Override
    public boolean shouldOpenCancelReservationSheet() {
        return false;
    }

    private void clearCreditCardInfo() {
        DataProcessor.clearCreditCardInfo(mBookingDataObject.getPaymentMethod());
    }

    // returns the confirmation mode
    @Override
    public int getMode() {
        return mConfirmationMode;
    }

    @Override
    public boolean isBookingRequestInProgress() {
        return isBookingRequestInProgress;
    }

    @Override
    public HotelBookingDataObject getBookingDataObject() {
        return mBookingDataObject;
    }

    @Override
    public PostPurchaseDataObject getPostPurchaseDataObject() {
        return mPostPurchaseDataObject;
    }

    @Override
    public HotelSearchModelDataObject getHotelSearchModelDataObject() {
        return mHotelSearchModelDataObject;
    }

    private HotelBookingDataLayerModel populateHotelBookingDataLayerModel() {
        HotelBookingDataLayerModel hotelBookingDataLayerModel = new HotelBookingDataLayerModel(mDeviceInfo);

        // set the oauth token if user logged in
        if (mCustomerProfile.isUserLoggedIn(mNavigator.getActivity())) {
            // Logged-in users send their OAuth token and customer id; everyone else sends both as
            // null.
            hotelBookingDataLayerModel.setOAuthToken(UserUtils.getOAuthTokenForUser(mNavigator.getActivity()));
            hotelBookingDataLayerModel.setCustomerId(UserUtils.getCustomerIDForUserDL(mNavigator.getActivity()));
        } else {
            hotelBookingDataLayerModel.setOAuthToken(null);
            hotelBookingDataLayerModel.setCustomerId(null);
        }

        // whether a duplicate booking is allowed
        hotelBookingDataLayerModel.setAllowDuplicateBookingFlag(mBookingDataObject.getAllowDuplicateBookingFlag());

        // include any coupon and discount codes on the booking request
        hotelBookingDataLayerModel.setCouponCode(mBookingDataObject.getCouponCode());
        hotelBookingDataLayerModel.setDiscountCode(mBookingDataObject.getDiscountCode());
        hotelBookingDataLayerModel.setSearchResultReference(DataProcessor.extractSearchResultReference(mBookingDataObject.getSelectedResultID(), Vertical.HOTEL, ""));

        // extract the payment card information
        hotelBookingDataLayerModel.setPaymentInstrument(DataProcessor.extractPaymentInstrument(mBookingDataObject.getPaymentMethod()));

        // extract the guest information
        hotelBookingDataLayerModel.setHotelGuests(DataProcessor.extractGuestInfo(mBookingDataObject.getTraveler()));

        // set any ada amenities selected
        List<ADAAmenity> adaAmenities = new ArrayList<>();
        for (Amenity amenity : mBookingDataObject.getSelectedAdaAmenities()) {
            // Only the amenity codes go into the booking request.
            adaAmenities.add(new ADAAmenity(amenity.getCode()));
        }
        hotelBookingDataLayerModel.setAmenities(adaAmenities);

        hotelBookingDataLayerModel.setButtonToken(mButtonHelper.getReferrerToken());

        // TextUtils.isEmpty() treats null as empty, so the attribution fields are sent only when a
        // click id is present.
        if (!TextUtils.isEmpty(mRadiusHelper.getRadiusClickId())) {
            hotelBookingDataLayerModel.setSiteId(mRadiusHelper.getSiteId());
            hotelBookingDataLayerModel.setSiteIdTime(mRadiusHelper.getSiteIdTime());
            hotelBookingDataLayerModel.setNwid(mRadiusHelper.getNwid());
        }

        return hotelBookingDataLayerModel;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    public void setBookingDataObject(HotelBookingDataObject mBookingDataObject) {
        this.mBookingDataObject = mBookingDataObject;
    }

    public void setPostPurchaseDataObject(PostPurchaseDataObject mPostPurchaseDataObject) {
        this.mPostPurchaseDataObject = mPostPurchaseDataObject;
    }
}
