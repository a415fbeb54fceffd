/*
 * Drives a car booking from the pre-confirmation screen: setInitialData may first create a
 * customer account, then a device blackbox is fetched, a nonce and edge token may be obtained for
 * a new card, and the booking is sent through the data access layer. Results reach the screen
 * through events such as modelInformationConfirmation and modelBookingError. While the activity is
 * stopped, results are parked in fields and replayed by connectModel. Every subscription goes into
 * one CompositeSubscription created in setInitialData, so that call must come before any request.
 * A booking error with code 3047 gets a single retry.
 */
package com.fenlario.cars.confirmation.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenlario.car.api.response.booking.CarBookingRS;
import com.fenlario.car.api.response.booking.CarReservation;
import com.fenlario.car.api.response.details.Location;
import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity;
import com.fenlario.cars.confirmation.activity.R;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationNavigator;
import com.fenlario.cars.confirmation.di.subcomponent.CarsPreConfirmationModelSubComponent;
import com.fenlario.cars.dataengine.CarDataProcessor;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.booking.CarBookingDataLayerModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.request.customer.DriverInfo;
import com.fenlario.common.api.request.payment.PaymentInstrument;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.api.response.customer.CreateCustomerAccountRS;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.nonce.EdgeTokenizerRS;
import com.fenlario.common.api.response.nonce.NonceGeneratorRS;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.notification.NotificationConstants;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.CreateCreditCardModel;
import com.fenlario.user.util.UserUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class CarsPreConfirmationModel implements ICarsPreConfirmationModel {

    private static final String TAG = "CarsPreConfirmationMode";
    /**
     * Passed as the parent reference when building the search result reference, and also returned
     * by getString when no activity is available.
     */
    private static final String PARENT_HW_REF_NUMBER = "";

    private ICarsPreConfirmationNavigator mNavigator;
    /**
     * Set before the single 3047 retry, so a second 3047 error falls through to exitWithError
     * instead of retrying again.
     */
    private boolean mRetriedBookingRequest;

    @Inject ICustomerProfile mCustomerProfile;
    @Inject IDataAccessLayer mDataAccessLayer;
    @Inject IDeviceInfo mDeviceInfo;
    @Inject IHwButtonHelper mButtonHelper;
    @Inject IHwRadiusHelper mRadiusHelper;
    @Inject INotificationHelper mNotificationHelper;
    @Inject IHwActivityHelper mHwActivityHelper;
    @Inject IHwDevicePrint mHwDevicePrint;
    @Inject IHomePageInMemoryStorage mHomePageInMemoryStorage;
    @Inject IEGTokenizationLogger mEGTokenizationLogger;


    /**
     * True only after the account-creation call succeeds; onBookingError and the confirmation
     * event both read it to report the account outcome.
     */
    boolean mIsCreateAccountSuccessful;
    boolean mIsSavePaymentInfoSuccessful;
    CarsInformationDataObject mCarsInformationDO;
    /**
     * Holds a booking response that arrived while the activity was stopped; connectModel delivers
     * it and clears it.
     */
    CarBookingRS mCarBookingRS;
    /**
     * Holds a booking, nonce or edge-token error that arrived while the activity was stopped;
     * connectModel delivers it through onBookingError and clears it.
     */
    ResultError mBookingError;
    CreateCustomerAccountRS mCreateCustomerAccountRS;
    /**
     * Set when account creation fails and not cleared here, so later booking errors and the
     * confirmation can still report the failure.
     */
    ResultError mCreateAccountResultError;
    /**
     * Becomes true once continueExecuteCarBookRequest starts, which keeps connectModel from
     * replaying an account error and booking a second time.
     */
    boolean mCarBookRequestSent;
    CarBookingDataObject mCarBookingDataObject;
    CarSearchModel mCarSearchModel;
    /**
     * Created in setInitialData; every network subscription is added here so that disconnectModel
     * can cancel all of them at once.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Internal constructor used for subclasses.
     */
    protected CarsPreConfirmationModel() {
    }

    @Inject
    public CarsPreConfirmationModel(
            Provider<CarsPreConfirmationModelSubComponent.Builder> builderProvider,
            ICarsPreConfirmationNavigator navigator) {

        CarsPreConfirmationModelSubComponent carsPreConfirmationModelSubComponent = builderProvider
                .get().build();
        carsPreConfirmationModelSubComponent.inject(this);

        mNavigator = navigator;
    }

    @Override
    public void connectModel() {
        // A stored account error is replayed only if the booking has not been sent yet; replaying
        // it runs onErrorCreateAccount, which starts the booking. A parked account response is
        // delivered once and then cleared.
        if (mCreateAccountResultError != null && (!mCarBookRequestSent)) {
            onErrorCreateAccount();
        } else if (mCreateCustomerAccountRS != null) {
            onCompletecreateAccount(mCreateCustomerAccountRS);
            mCreateCustomerAccountRS = null;
        }

        // A parked booking error takes precedence; a parked success response is delivered only
        // when there is no error.
        if (mBookingError != null) {
            onBookingError(mBookingError);
            mBookingError = null;
        } else {
            if (mCarBookingRS != null) {
                confirmationReceivedEvent(mCarBookingRS);
                mCarBookingRS = null;
            }
        }
    }

    /**
     * Clears event handlers and subscriptions first so no late callback reaches the screen, then
     * drops the booking inputs; a new setInitialData call is needed before the model can run
     * again.
     */
    @Override public void disconnectModel() {
        removeAllHandlers();
        mCarBookingDataObject = null;
        mCarsInformationDO = null;
        mCarSearchModel = null;
    }

    /**
     * Entry point for the booking. It fetches the blackbox synchronously and then picks one of
     * three routes: reuse a stored nonce, fetch a new nonce, or book without an edge token. If the
     * activity is gone, nothing is sent.
     */
    protected void executeCarBookRequest() {

        if (getCarsPreConfirmationActivity() == null) {
            return;
        }

        // Create Future and submit it to ExecutorService
        ExecutorService executor = Executors.newFixedThreadPool(1);
        // The single-thread executor runs BlackboxFetcher; shutdown lets the thread end once that
        // task finishes, and future.get() below blocks the calling thread until it does.
        Future<String> future = executor.submit(new BlackboxFetcher());
        executor.shutdown();

        try {
            //blocking until blackbox value is received
            String blackbox = future.get();
            // In the SPOOFER environment the stored blackbox is set to null;
            // continueExecuteCarBookRequest later reads the value back through
            // mDeviceInfo.getBlackBox().
            if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.SPOOFER) {
                mDeviceInfo.setBlackBox(blackbox);
            } else {
                mDeviceInfo.setBlackBox(null);
            }
            // The tokenization route applies only to a new card (isExisting false) when the flag
            // is on. A nonce kept on the booking object from an earlier attempt skips the nonce
            // call and goes straight to the edge tokenizer.
            if (LeanPlumVariables.isEgTokenizationEnabled()
                    && mCarBookingDataObject.getPaymentMethod() != null
                    && (!mCarBookingDataObject.getPaymentMethod().isExisting())) {
                if (mCarBookingDataObject.getNonceToken() != null) {
                    executeEdgeTokenizerRequest(mCarBookingDataObject.getNonceToken());
                } else {
                    fetchNonceToken();
                }
            } else {
                continueExecuteCarBookRequest(null);
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the device-print blackbox, or null when the activity is gone or getBlackbox throws a
     * RuntimeException; any other exception reaches future.get() as an ExecutionException.
     */
    private class BlackboxFetcher implements Callable<String> {

        @Override
        public String call() throws Exception {
            CarsPreConfirmationActivity preConfirmationActivity = getCarsPreConfirmationActivity();

            String blackbox = null;
            if (preConfirmationActivity != null) {
                try {
                    blackbox = mHwDevicePrint.getBlackbox();
                } catch (RuntimeException e) {
                    Logger.e("CarsPreConfirmationModel", "Error: PrintThread.call: com.iovation.mobile.android.FraudForceManager.getInstance().getBlackbox: " + e.getMessage());
                }
            }
            return blackbox;
        }
    }

    /**
     * Builds and sends the booking request; edgeToken is null on the non-tokenized route. It shows
     * the booking progress dialog after subscribing, and confirmationReceivedEvent or
     * onBookingError dismisses it.
     */
    private void continueExecuteCarBookRequest(String edgeToken) {
        mCarBookRequestSent = true;
        // When account creation failed but the user asked to save the card, the add-new-card flag
        // on the payment method is cleared before extractPaymentInstrument reads it below.
        if (mCreateAccountResultError != null
                && mCarBookingDataObject.getShouldSavePaymentInfo()
                && mCarBookingDataObject.getPaymentMethod() != null) {
            mCarBookingDataObject.getPaymentMethod().setAddNewCard(false);
        }

        Vertical currentVertical = Vertical.CAR;

        // Tags the device info with the CAR vertical; the value setVertical returns seeds the
        // data-layer model.
        CarBookingDataLayerModel mBookingModel =
                new CarBookingDataLayerModel(mDeviceInfo.setVertical(currentVertical));

        // A logged-in user sends their OAuth token and customer id; a guest sends both explicitly
        // as null.
        if (mCustomerProfile.isUserLoggedIn(getCarsPreConfirmationActivity())) {
            mBookingModel
                    .setOAuthToken(UserUtils.getOAuthTokenForUser(getCarsPreConfirmationActivity()));
            mBookingModel.setCustomerId(
                    UserUtils.getCustomerIDForUserDL(getCarsPreConfirmationActivity()));

        } else {
            mBookingModel.setOAuthToken(null);
            mBookingModel.setCustomerId(null);
        }

        SearchResultReference searchResultReference = null;
        PaymentInstrument paymentInstrument = null;
        DriverInfo driverInfo = null;

        mBookingModel.setEdgeToken(edgeToken);

        // Converts the selected result id, the payment method and the traveler into the API
        // request objects.
        searchResultReference =
                DataProcessor.extractSearchResultReference(mCarBookingDataObject.getSelectedResultID(),
                        currentVertical, PARENT_HW_REF_NUMBER);
        paymentInstrument =
                DataProcessor.extractPaymentInstrument(mCarBookingDataObject.getPaymentMethod());

        driverInfo = CarDataProcessor.extractDriverInfo(mCarBookingDataObject.getTraveler());

        mBookingModel.setSearchResultReference(searchResultReference);
        mBookingModel.setPaymentInstrument(paymentInstrument);
        mBookingModel.setDriverInfo(driverInfo);

        mBookingModel.setCouponCode(mCarBookingDataObject.getCouponCode());
        mBookingModel.setDiscountCode(mCarBookingDataObject.getDiscountCode());
        mBookingModel.setInsuranceSelected(mCarBookingDataObject.isInsuranceSelected());
        // The insurance total is set only when insurance is selected; otherwise the model keeps
        // whatever default it has.
        if (mCarBookingDataObject.isInsuranceSelected()) {
            mBookingModel.setInsuranceTotalCost(mCarBookingDataObject.getInsuranceTotalCost());
        }
        mBookingModel.setAcceptedDepositTerms(mCarBookingDataObject.isAcceptedDepositTerms());
        mBookingModel.setBlackBox(mDeviceInfo.getBlackBox());
        mBookingModel.setButtonToken(mButtonHelper.getReferrerToken());
        // Radius attribution is only sent when a click id is present
        if (!TextUtils.isEmpty(mRadiusHelper.getRadiusClickId())) {
            mBookingModel.setSiteId(mRadiusHelper.getSiteId());
            mBookingModel.setSiteIdTime(mRadiusHelper.getSiteIdTime());
            mBookingModel.setNwid(mRadiusHelper.getNwid());
        }

        final DataLayerRequest<?, CarBookingRS> request =
                new DataLayerRequest<>(mBookingModel, CarBookingRS.class,
                        DataStoreRequestType.API);
        // Booking responses are not cached, so each attempt, including a retry, reaches the API.
        request.setShouldCacheResult(false);
        final Observable<CarBookingRS> observable = mDataAccessLayer.read(request);
        mCompositeSubscription.add(observable.subscribe(new HwSubscriber<CarBookingRS>() {
            @Override
            public void onHwNext(CarBookingRS response) {
                // The activity is checked on every callback because the screen may have been
                // destroyed while the request was in flight.
                if (getCarsPreConfirmationActivity() == null) {
                    return;
                }

                // A null response fires modelSuperFinish with empty arguments and skips the
                // confirmation.
                if (response == null) {
                    modelSuperFinish.fire(this, HwEventArgs.Empty);
                    return;
                }

                //if user is not logged in, save this response to the DB
                if (!mCustomerProfile
                        .isUserLoggedIn(getCarsPreConfirmationActivity())) {
                    // Guests have no account to hold the trip, so the response is written to the
                    // database; the save result is ignored, but its subscription still joins the
                    // composite so disconnectModel can cancel it.
                    DataLayerRequest<?, CarBookingRS> saveTripDetailsRequest =
                            new DataLayerRequest<>(null, CarBookingRS.class,
                                    DataStoreRequestType.DATABASE);
                    saveTripDetailsRequest.setData(response);
                    saveTripDetailsRequest.setShouldCacheResult(false);
                    final Observable saveObservable =
                            mDataAccessLayer.create(saveTripDetailsRequest);
                    // Since don't care about the result, we can just use
                    // a simple subscriber.
                    mCompositeSubscription.add(saveObservable.subscribe(
                            new HwSimpleSubscriber<CarBookingRS>()));
                }

                // Any Throwable from the purchase event or the alarm setup, for example a
                // reservation list without entries, is only logged so that the confirmation still
                // goes out.
                try {
                    tunePurchaseEvent(response, mCarBookingDataObject, mCarSearchModel);
                    createRefuelAlarmForNotification(response);
                } catch (Throwable tr) {
                    Logger.e("CarsPreConfirmationModel", "Error: after booking:" + (tr.getMessage() != null ? tr.getMessage()
                            : tr.toString()));
                }

                // A stopped activity gets the response parked in mCarBookingRS, and connectModel
                // delivers it later.
                if (!getCarsPreConfirmationActivity().isStopped()) {
                    confirmationReceivedEvent(response);
                } else {
                    mCarBookingRS = response;
                }
            }

            @Override
            public void onHwError(DataLayerError error) {
                if (getCarsPreConfirmationActivity() == null) {
                    return;
                }
                // When tokenization is enabled and a payment method exists, the booking failure is
                // logged with the card type, whether or not an edge token was used.
                if (LeanPlumVariables.isEgTokenizationEnabled()
                        && mCarBookingDataObject.getPaymentMethod() != null) {
                    IEGTokenizationLogger.EGTokenizationError errorObject =
                            new IEGTokenizationLogger.EGTokenizationError(
                                    IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_EG_TOKEN.getKeyName(),
                                    error.getErrorCode(),
                                    error.getErrorMessage(),
                                    error.getHttpCode(),
                                    mCarBookingDataObject.getPaymentMethod().getCardType()
                                            .getDisplayName());
                    mEGTokenizationLogger.logTokenizationEvent(
                            IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_BOOKING_FAILURE
                                    .getEventName(), errorObject);
                }
                ResultError resultError = HWDataLayerErrorUtils
                        .convertDataLayerErrorToResultError(error, Vertical.CAR);
                // A converted error goes to onBookingError right away, or is parked in
                // mBookingError while the activity is stopped.
                if (!getCarsPreConfirmationActivity().isStopped()) {
                    onBookingError(resultError);
                } else {
                    mBookingError = resultError;
                }
            }

            @Override
            public void onHwCompleted() {
                // Ignore the event.
            }
        }));
        getCarsPreConfirmationActivity().showProgressDialog(
                getString(R.string.car_progress_dialog_booking_in_progress), false, null, null);
    }

    /**
     * Fires modelInformationConfirmation with six objects in this order: trip details, booking
     * data, car information, search model, account-success flag and account error. If anything
     * throws, for example a response without a booking confirmation, it goes to the home page
     * unless the activity is gone or stopped.
     */
    private void confirmationReceivedEvent(CarBookingRS response) {
        try {
            getCarsPreConfirmationActivity().dismissProgressDialog();

            // Flags the home page's trips for refresh, since a new booking now exists.
            mHomePageInMemoryStorage.setTripsUpdateNeeded();

            HwEventArgs eventArgs = new HwEventArgs();
            List<Object> objects = new ArrayList<Object>();
            objects.add(response.getBookingConfirmation().getTripDetails());
            objects.add(mCarBookingDataObject);
            objects.add(mCarsInformationDO);
            objects.add(mCarSearchModel);
            objects.add(mIsCreateAccountSuccessful);
            objects.add(mCreateAccountResultError);
            eventArgs.setObjects(objects);
            modelInformationConfirmation.fire(this, eventArgs);
        } catch (Throwable tr) {
            if (getCarsPreConfirmationActivity() == null
                    || getCarsPreConfirmationActivity().isStopped()) {
                return;
            }

            getCarsPreConfirmationActivity().goToHomePage(false);
        }
    }

    /**
     * This method creates an Android alarm for refueling purposes at the rental facility. It does
     * so only if the user has enabled notifications. The actual alarm will generate a notification
     * that will be displayed to the user when the alarm goes off.
     */
    private void createRefuelAlarmForNotification(CarBookingRS carBookingRS) {

        //Determine if Notifications are enabled
        if (mNotificationHelper.isNotificationSubscriptionDisabled()) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) getCarsPreConfirmationActivity()
                .getSystemService(Context.ALARM_SERVICE);

        // Only the first reservation in the trip is used for the alarm.
        CarReservation carReservation = carBookingRS.getBookingConfirmation()
                .getTripDetails().getReservations().get(0);
        String dateString = carReservation.getReservationDetails().getDropoffTime();
        // The drop-off time string is parsed with the api_date_format pattern; the result's
        // getTime() and the alarm time below both depend on it.
        Date dropoffDate = HwViewUtils.getDateFromString(dateString, getString(R.string.api_date_format));

        Location pickup = carReservation.getReservationDetails().getPickupLocation();
        Location dropoff = carReservation.getReservationDetails().getDropOffLocation();

        //Prefer the dropoff location when there is one
        if (dropoff != null) {
            // From here on, pickup refers to the drop-off location whenever one exists. Both the
            // address choice and the lat/long use this variable.
            pickup = dropoff;
        }

        //Check for an airport flag
        Address address = null;
        // Without an airport code, the location's own address is used. With an airport code, the
        // address comes from the reservation's detailed origin instead.
        if (pickup.getAirportCode() == null) {
            address = pickup.getAddress();
        } else {
            address = carReservation.getLocation().getDetailedOrigin().getAddress();
        }

        // The Notification intent to pass to the AlarmManager
        Intent notificationIntent = mNotificationHelper.getNotificationIntent(
                getCarsPreConfirmationActivity());
        // The receiver reads these fixed extra keys, so renaming any key here breaks the
        // notification content.
        notificationIntent.putExtra("notification_car_refuel_title_key",
                getString(R.string.cars_refuel_notification_title));
        notificationIntent.putExtra("notification_car_refuel_subtitle_key",
                getString(R.string.cars_refuel_notification_subtitle));
        notificationIntent.putExtra("notification_car_refuel_icon_res_id_key", R.string.my_trips_car_icon);
        notificationIntent
                .putExtra("notification_car_refuel_dropoff_time_key", dropoffDate.getTime());

        //Start with the detailed address if we have one
        if (address != null) {

            notificationIntent
                    .putExtra("notification_car_refuel_address1_key",
                            address.getAddressLine1());
            notificationIntent
                    .putExtra("notification_car_refuel_address2_key",
                            address.getAddressLine2());
            notificationIntent.putExtra("notification_car_refuel_city_key",
                    address.getCity());
            notificationIntent.putExtra("notification_car_refuel_state_key",
                    address.getState());
            notificationIntent
                    .putExtra("notification_car_refuel_postal_code_key",
                            address.getPostalCode());
            notificationIntent.putExtra("notification_car_refuel_country_key",
                    address.getCountry());
        }

        //Add the Lat Long
        notificationIntent.putExtra("notification_car_refuel_lat_lng_key",
                pickup.getLatLong().toLatLngArray());
        notificationIntent.putExtra("notification_type_key", NotificationConstants.NOTIFICATION_TYPE_CAR_REFUEL);

        //Get the current date so that we can adjust it to 1 hour before the refueling alert
        Calendar refuelAlarmCalendar = Calendar.getInstance();
        //Set the calendar to the dropoff date
        refuelAlarmCalendar.setTime(dropoffDate);
        //Adjust the calendar by 1 hour
        refuelAlarmCalendar.set(Calendar.HOUR_OF_DAY, refuelAlarmCalendar.get(Calendar.HOUR_OF_DAY) - 1);

        //Set up the pending intent and pass it to the AlarmManager
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(getCarsPreConfirmationActivity(),
                        3, notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        //Set a AlarmManager to go off 1 hour before dropoff date
        alarmManager
                .set(AlarmManager.RTC_WAKEUP, refuelAlarmCalendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Shows the account-creation progress dialog and sends the customer account model. Either
     * outcome ends in executeCarBookRequest, right away or through connectModel, so the booking
     * runs whether or not the account was created.
     */
    private void executeCreateCustomerAccountRequest() {
        if (getCarsPreConfirmationActivity() == null) {
            return;
        }

        getCarsPreConfirmationActivity().showProgressDialog(
                getString(R.string.progress_dialog_create_account_in_progress), false, null, null);

        final DataLayerRequest<?, CreateCustomerAccountRS> request =
                new DataLayerRequest<>(mCarBookingDataObject.getCustomerAccountModel(),
                        CreateCustomerAccountRS.class, DataStoreRequestType.API);

        final Observable<CreateCustomerAccountRS> observable = mDataAccessLayer.read(request);
        mCompositeSubscription.add(observable.subscribe(new HwSubscriber<CreateCustomerAccountRS>() {
            @Override
            public void onHwNext(CreateCustomerAccountRS response) {
                if (getCarsPreConfirmationActivity() == null) {
                    return;
                }

                // The success flag is set even when the activity is stopped; in that case the
                // response waits in mCreateCustomerAccountRS.
                mIsCreateAccountSuccessful = true;
                if (!getCarsPreConfirmationActivity().isStopped()) {
                    onCompletecreateAccount(response);
                } else {
                    mCreateCustomerAccountRS = response;
                }
            }

            @Override
            public void onHwError(DataLayerError error) {
                if (getCarsPreConfirmationActivity() == null) {
                    return;
                }

                // The error is stored even when the activity is stopped. connectModel then sees it
                // with mCarBookRequestSent still false and resumes through onErrorCreateAccount.
                mCreateAccountResultError =
                        HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, null);
                mIsCreateAccountSuccessful = false;
                if (!getCarsPreConfirmationActivity().isStopped()) {
                    onErrorCreateAccount();
                }
            }

            @Override
            public void onHwCompleted() {
                // Ignore the event.
            }
        }));
    }

    /**
     * Hands the new token and customer id to the activity before booking, so the activity holds
     * the login by the time the booking request is built.
     */
    private void onCompletecreateAccount(CreateCustomerAccountRS response) {
        getCarsPreConfirmationActivity().dismissProgressDialog();
        getCarsPreConfirmationActivity().persistLoginInfo(response.getOAuthToken(), response.getCustomerID());
        getCarsPreConfirmationActivity().onCreateAccount(response, response.getOAuthToken(),
                response.getCustomerID());
        executeCarBookRequest();
    }

    /**
     * Packs the token and the customer id, in that order, into the event arguments for
     * modelPersistLoginInfo.
     */
    private void persistLoginInfo(String oAuthToken, String customerId) {
        HwEventArgs eventArgs = new HwEventArgs();
        List<Object> objects = new ArrayList<Object>();
        objects.add(oAuthToken);
        objects.add(customerId);
        eventArgs.setObjects(objects);
        modelPersistLoginInfo.fire(this, eventArgs);
    }

    /**
     * Adds the account and saved-card outcome to the booking error before it is shown. If any
     * entry carries code 3047 and no retry has happened yet, it retries once instead of exiting.
     * Example: the first 3047 sets mRetriedBookingRequest and calls retryBookingRequest; a second
     * 3047 reaches exitWithError.
     */
    private void onBookingError(ResultError resultError) {
        getCarsPreConfirmationActivity().dismissProgressDialog();
        // Successful account creation adds code 50001 with the account-created text. A failed one
        // builds a sub-error with code 50003, copies over the original error type and entries, and
        // merges it in.
        if (mCreateAccountResultError == null && mIsCreateAccountSuccessful) {
            resultError.rejectError("50001",
                    getString(R.string.your_account_was_created_text));
        } else if (mCreateAccountResultError != null) {
            ResultError subResultError = new ResultError();
            subResultError.setErrorType(mCreateAccountResultError.getErrorType());
            subResultError
                    .rejectError("50003",
                            getString(R.string.we_were_unable_to_create_your_account_text));
            subResultError.merge(mCreateAccountResultError);
            resultError.merge(subResultError);
        }

        // Only relevant when the user asked to save the card: a logged-in user gets 50002 with the
        // saved text; a failed account creation gets 50004 with the not-saved text.
        if (mCarBookingDataObject.getShouldSavePaymentInfo()) {
            if (mCustomerProfile.isUserLoggedIn(getCarsPreConfirmationActivity())) {
                mIsSavePaymentInfoSuccessful = true;
                resultError.rejectError("50002",
                        getString(R.string.your_card_was_saved_text));
            } else if (mCreateAccountResultError != null) {
                mIsSavePaymentInfoSuccessful = false;
                resultError.rejectError("50004",
                        getString(R.string.your_card_was_not_saved_text));
            }
        }

        //3047: retry the booking api once
        if (!mRetriedBookingRequest) {
            for (HwError hwError : resultError.getErrors()) {
                if (hwError.getErrorCode().equalsIgnoreCase("3047")) {
                    mRetriedBookingRequest = true;
                    retryBookingRequest(resultError);
                    return;
                }
            }
        }
        exitWithError(resultError);
    }

    /**
     * A retry is possible only on the tokenized route with a nonce already stored; it requests a
     * fresh edge token with that nonce, whose success rebooks through
     * continueExecuteCarBookRequest. Any other case ends with the error.
     */
    private void retryBookingRequest(ResultError resultError) {
        if (LeanPlumVariables.isEgTokenizationEnabled()
                && mCarBookingDataObject.getPaymentMethod() != null
                && (!mCarBookingDataObject.getPaymentMethod().isExisting())
                && mCarBookingDataObject.getNonceToken() != null) {
            executeEdgeTokenizerRequest(mCarBookingDataObject.getNonceToken());
        } else {
            exitWithError(resultError);
        }
    }


    /**
     * Wraps the single ResultError in the event arguments and fires modelBookingError; this is
     * where every booking error path ends.
     */
    private void exitWithError(ResultError resultError) {
        HwEventArgs eventArgs = new HwEventArgs();
        List<Object> objects = new ArrayList<Object>();
        objects.add(resultError);
        eventArgs.setObjects(objects);
        modelBookingError.fire(this, eventArgs);
    }

    /**
     * Account creation failed, but the booking still goes ahead; the stored account error is
     * reported later with the booking result.
     */
    private void onErrorCreateAccount() {
        getCarsPreConfirmationActivity().dismissProgressDialog();
        executeCarBookRequest();
    }

    private void removeAllHandlers() {
        modelBookingError.removeHandlers();
        modelInformationConfirmation.removeHandlers();
        modelPersistLoginInfo.removeHandlers();
        modelTunePurchaseEvent.removeHandlers();
        modelSuperFinish.removeHandlers();
        // The null check covers disconnectModel running before setInitialData has created the
        // composite.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Falls back to PARENT_HW_REF_NUMBER when no activity is attached, so callers still receive a
     * non-null string.
     */
    private String getString(int id) {
        if (getCarsPreConfirmationActivity() != null) {
            return getCarsPreConfirmationActivity().getString(id);
        }
        return PARENT_HW_REF_NUMBER;
    }

    /**
     * Stores the inputs and creates the composite subscription before any request starts. Account
     * creation runs first only when it is requested and a customer account model is present;
     * otherwise the booking starts directly.
     */
    @Override
    public void setInitialData(CarBookingDataObject carBookingDataObject,
            CarsInformationDataObject carsInformationDO, CarSearchModel carSearchModel) {
        mCarBookingDataObject = carBookingDataObject;
        mCarsInformationDO = carsInformationDO;
        mCarSearchModel = carSearchModel;
        mCompositeSubscription = new CompositeSubscription();
        if (mCarBookingDataObject.getShouldCreateAccount()
                && mCarBookingDataObject.getCustomerAccountModel() != null) {
            executeCreateCustomerAccountRequest();
        } else {
            executeCarBookRequest();
        }
    }


    /**
     * Casts whatever the navigator returns, which may be null once the screen is gone; callers
     * here check for null before use.
     */
    private CarsPreConfirmationActivity getCarsPreConfirmationActivity() {
        return (CarsPreConfirmationActivity) mNavigator.getActivity();
    }

    /**
     * Fires modelTunePurchaseEvent with the response, booking data and search model, in that
     * order.
     */
    private void tunePurchaseEvent(API_RS response, CarBookingDataObject bookingDO,
            CarSearchModel carSearchModel) {

        HwEventArgs eventArgs = new HwEventArgs();
        List<Object> objects = new ArrayList<Object>();
        objects.add(response);
        objects.add(bookingDO);
        objects.add(carSearchModel);
        eventArgs.setObjects(objects);
        modelTunePurchaseEvent.fire(this, eventArgs);
    }

    @Override
    public CarBookingDataObject getCarBookingDataObject() {
        return mCarBookingDataObject;
    }

    @Override
    public CarSearchModel getCarSearchModel() {
        return mCarSearchModel;
    }

    /**
     * The nonce request carries no model; a successful response continues in
     * NonceGeneratorSubscriber.
     */
    private void fetchNonceToken() {
        final DataLayerRequest<?, NonceGeneratorRS> request =
                new DataLayerRequest<>(null, NonceGeneratorRS.class, DataStoreRequestType.API);

        mCompositeSubscription.add(mDataAccessLayer
                .read(request).subscribe(new NonceGeneratorSubscriber()));
    }

    /**
     * Attaches the nonce to a fresh credit card model built from the booking's payment method and
     * sends it. The card type goes to the subscriber only for error logging.
     */
    private void executeEdgeTokenizerRequest(String nonceToken) {
        CreateCreditCardModel creditCardModel = getCreditCardModel();
        creditCardModel.setNonceToken(nonceToken);
        final DataLayerRequest<?, EdgeTokenizerRS> request =
                new DataLayerRequest<>(creditCardModel, EdgeTokenizerRS.class,
                        DataStoreRequestType.API);

        mCompositeSubscription.add(mDataAccessLayer
                .read(request)
                .subscribe(new EdgeTokenizerSubscriber(creditCardModel.getCardType())));

    }

    /**
     * Create the credit card model we're going to send to the edge tokenizer API.
     *
     * @return the credit card model
     */
    private CreateCreditCardModel getCreditCardModel() {
        CreateCreditCardModel addCreditCardModel = new CreateCreditCardModel(mDeviceInfo);
        addCreditCardModel.setPayment(mCarBookingDataObject.getPaymentMethod());
        return addCreditCardModel;
    }

    /**
     * On success with a JWT, it stores the JWT as the booking's nonce token, so a later 3047 retry
     * can skip this call, and then requests the edge token. A response without a JWT only produces
     * the debug log line.
     */
    private final class NonceGeneratorSubscriber extends HwSubscriber<NonceGeneratorRS> {
        @Override
        public void onHwNext(NonceGeneratorRS response) {
            Logger.d(TAG, "Nonce generator jwt received = " + (response.getJwt() != null));
            if (response.getJwt() != null) {
                mCarBookingDataObject.setNonceToken(response.getJwt());
                executeEdgeTokenizerRequest(response.getJwt());
            }
        }

        @Override
        public void onHwError(DataLayerError error) {
            Logger.d(TAG, "Nonce generator error = " + error.getErrorCode());

            IEGTokenizationLogger.EGTokenizationError errorObject =
                    new IEGTokenizationLogger.EGTokenizationError(
                            IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_NONCE.getKeyName(),
                            error.getErrorCode(),
                            error.getErrorMessage(),
                            error.getHttpCode(),
                            null);
            mEGTokenizationLogger.logTokenizationEvent(
                    IEGTokenizationLogger.EGTokenizationLogEvent.NONCE_FAILURE
                            .getEventName(), errorObject);

            // Nonce failures become a VALIDATION error: 50007 for a logged-in user with saved
            // cards, 50006 otherwise. Because neither is 3047, onBookingError sends them straight
            // to exitWithError.
            ResultError resultError = new ResultError();
            resultError.setErrorType(ErrorType.VALIDATION);

            if (mCustomerProfile.isUserLoggedIn(getCarsPreConfirmationActivity())
                    && mCustomerProfile
                    .hasPaymentCards()) {
                resultError.rejectError("50007");
            } else {
                resultError.rejectError("50006");
            }

            // Parked in mBookingError while the activity is stopped, just like a booking error.
            if (!getCarsPreConfirmationActivity().isStopped()) {
                onBookingError(resultError);
            } else {
                mBookingError = resultError;
            }

        }

        @Override
        public void onHwCompleted() {
            // Ignore the event.
        }
    }

    /**
     * Edge-token results: a token continues the booking and logs success, while a missing token or
     * a failed request logs a failure carrying cardType.
     */
    private final class EdgeTokenizerSubscriber extends HwSubscriber<EdgeTokenizerRS> {

        private String cardType;

        public EdgeTokenizerSubscriber(String cardType) {
            this.cardType = cardType;
        }


        @Override
        public void onHwNext(EdgeTokenizerRS response) {
            // A response without an edge token only logs EG_TOKEN_FAILURE with the TOKEN_NULL
            // data; this branch starts no booking and fires no error event.
            if (response != null
                    && response.getEdgeToken() != null) {

                mEGTokenizationLogger.logTokenizationEvent(
                        IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_BOOKING_SUCCESS
                                .getEventName(), null);

                Logger.d(TAG, "Edge token received");
                continueExecuteCarBookRequest(response.getEdgeToken());
            } else {

                IEGTokenizationLogger.EGTokenizationError errorObject =
                        new IEGTokenizationLogger.EGTokenizationError(
                                IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_EG_TOKEN.getKeyName(),
                                IEGTokenizationLogger.EGTokenizationLogData.TOKEN_NULL.getKeyName(),
                                IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_NULL_MESSAGE
                                        .getEventName(),
                                null,
                                cardType);

                mEGTokenizationLogger.logTokenizationEvent(
                        IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_FAILURE
                                .getEventName(), errorObject);

            }
        }

        @Override
        public void onHwError(DataLayerError error) {
            Logger.d(TAG, "Edge token error = " + error.getErrorCode());

            IEGTokenizationLogger.EGTokenizationError errorObject =
                    new IEGTokenizationLogger.EGTokenizationError(
                            IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_EG_TOKEN.getKeyName(),
                            error.getErrorCode(),
                            error.getErrorMessage(),
                            error.getHttpCode(),
                            cardType);
            mEGTokenizationLogger.logTokenizationEvent(
                    IEGTokenizationLogger.EGTokenizationLogEvent.EG_TOKEN_FAILURE
                            .getEventName(), errorObject);

            // Same error shaping as a nonce failure: a VALIDATION error with 50007 for a logged-in
            // user with saved cards, 50006 otherwise, delivered now or parked while the activity
            // is stopped.
            ResultError resultError = new ResultError();
            resultError.setErrorType(ErrorType.VALIDATION);

            if (mCustomerProfile.isUserLoggedIn(getCarsPreConfirmationActivity())
                    && mCustomerProfile
                    .hasPaymentCards()) {
                resultError.rejectError("50007");
            } else {
                resultError.rejectError("50006");
            }

            if (!getCarsPreConfirmationActivity().isStopped()) {
                onBookingError(resultError);
            } else {
                mBookingError = resultError;
            }
        }

        @Override
        public void onHwCompleted() {
            // Ignore the event.
        }
    }
}
