/*
 * Runs the car booking confirmation screen by tying a model, a view and an activity together,
 * holding each through a weak reference. setInitialData must come first: it stores those
 * references, registers handlers on the static activity and model events, and then passes the
 * booking data to the model. A destroy event clears the references, and model error or success
 * events are shown on the view. Other calls post a booking survey report, show a banner for a
 * cached discount code, and build an insurance request from card, trip, traveler and profile data
 * whose returned URL is opened in a viewer.
 */
package com.fenlario.cars.confirmation.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenlario.car.api.model.insurance.AllianzModel;
import com.fenlario.car.api.response.booking.CarReservation;
import com.fenlario.car.api.response.booking.CarReservationDetails;
import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.car.api.response.insurance.AllianzURLRS;
import com.fenlario.cars.confirmation.api.ICarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.api.ICarsConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsConfirmationPresenter;
import com.fenlario.cars.confirmation.api.ICarsConfirmationView;
import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationPresenterSubComponent;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.model.PostBookingSurveyModel;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.postbooking.PostBookingSurveyRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocationUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.transfer.DiscountCodeDTO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class CarsConfirmationPresenter implements ICarsConfirmationPresenter {

    /**
     * Weak references keep the presenter from holding the screen objects alive; get() can return
     * null after disconnectPresenter or collection, which is why most callers check it first.
     */
    WeakReference<ICarsConfirmationModel> mModel;

    WeakReference<ICarsConfirmationView> mView;

    WeakReference<ICarsConfirmationActivityMVP> mActivity;

    /**
     * Set by the subcomponent in the constructor and set again by the generated factory after
     * construction.
     */
    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    IHwCrashlytics mHwCrashlytics;

    @Inject
    protected IHwBaseActivityHelper mActivityHelper;

    @Inject
    protected ICustomerProfile mCustomerProfile;

    // Zip code for insurance
    private String mZipCode;

    /**
     * Log tag used by the discount code checks.
     */
    private static final String TAG = "CarsConfirmationPresenter";

    @Inject
    public CarsConfirmationPresenter(Provider<CarsConfirmationPresenterSubComponent.Builder> component) {
        // Builds the subcomponent and injects the fields here, so they are ready before
        // setInitialData runs.
        component.get().build().inject(this);
    }

    /**
     * Runs from the activityDestroy handler; afterwards every get() returns null and the
     * null-checked callbacks skip their work.
     */
    private void disconnectPresenter() {
        mModel.clear();
        mView.clear();
        mActivity.clear();
    }

    @Override
    public void setInitialData(ICarsConfirmationActivityMVP activity,
                               ICarsConfirmationModel carsConfirmationModel,
                               ICarsConfirmationView carsConfirmationView,
                               CarBookingDataObject carBookingDataObject,
                               CarsInformationDataObject carsInformationDataObject,
                               CarSearchModel carSearchModel,
                               CarTripDetails carTripDetails,
                               boolean isAbandonCarBooking,
                               ResultError errorToDisplay) {
        mModel = new WeakReference<ICarsConfirmationModel>(carsConfirmationModel);
        mView = new WeakReference<ICarsConfirmationView>(carsConfirmationView);
        mActivity = new WeakReference<>(activity);

        // The insurance feature flag gates both steps: the profile zip is kept only for a US
        // profile, and the location dictionary is loaded so createAllianzModel can map a zip to a
        // city and state.
        if (LeanPlumVariables.CAR_INSURANCE_IN_CONFIRMATION_SCREEN) {
            mZipCode = (mCustomerProfile.getCountry() != null && mCustomerProfile.getCountry().equals("US"))
                    ? mCustomerProfile.getPostalCode() : null;
            // Loads on a background thread, so the dictionary may still not be ready when
            // addInsurance runs; in that case the zip lookup in createAllianzModel is skipped.
            if (!LocationUtils.dataReady()) {
                LocationUtils.loadDictionaryInThread(activity.getActivity());
            }
        }


        // initialize view related items
        mView.get().setContentView(activity, mModel.get());

        // subscribe/listen to the ICarsConfirmationActivityMVP
        ICarsConfirmationActivityMVP.activityDestroy.addHandler((o, hwEventArgs) -> {
            // Only the shared empty argument object is accepted; anything else is logged and then
            // thrown, so a wrong caller fails loudly.
            if (!hwEventArgs.equals(HwEventArgs.Empty)) {
                mHwCrashlytics.log("CarsConfirmationPresenter.setInitialData() activityDestroy: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
                throw new IllegalArgumentException("CarsConfirmationPresenter.setInitialData() activityDestroy: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
            }
            disconnectPresenter();
        });

        // Registered with an empty body; saving state has no effect on this presenter.
        ICarsConfirmationActivityMVP.activitySaveInstanceState.addHandler((o, hwEventArgs) -> {
        });


        // subscribe to carsConfirmationModel events
        ICarsConfirmationModel carsConfirmationModel1 = mModel.get();

        // Exactly one argument, cast to ResultError, is required; any other count is logged and
        // thrown.
        ICarsConfirmationModel.modelConfirmationError.addHandler((o, hwEventArgs) -> {
            if (hwEventArgs.getObjects().size() != 1) {
                mHwCrashlytics.log("CarsConfirmationPresenter.setInitialData() modelConfirmationError: Invalid number of arguments. Number of arguments should be 1");
                throw new IllegalArgumentException("CarsConfirmationPresenter.setInitialData() modelConfirmationError: Invalid number of arguments. Number of arguments should be 1");
            }

            // The view may already be cleared by the destroy handler, in which case the error is
            // dropped.
            if (mView.get() != null) {
                ResultError resultError = (ResultError) hwEventArgs.getObjects().get(0);
                mView.get().showErrorDialog(resultError);
            }
        });

        ICarsConfirmationModel carsConfirmationModel2 = mModel.get();
        ICarsConfirmationModel.modelConfirmationSuccess.addHandler((o, hwEventArgs) -> {

            if (!hwEventArgs.equals(HwEventArgs.Empty)) {
                mHwCrashlytics.log("CarsConfirmationPresenter.setInitialData() modelConfirmationSuccess: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
                throw new IllegalArgumentException("CarsConfirmationPresenter.setInitialData() modelConfirmationSuccess: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
            }

            if (mView.get() != null) {
                mView.get().showCreateAccountSuccessToastMessage();
            }
        });

        // Runs after every handler is registered, so error or success events the model raises
        // while starting are already delivered to the view.
        mModel.get().setInitialData(activity, carsConfirmationView, carBookingDataObject, carsInformationDataObject, carSearchModel, carTripDetails, isAbandonCarBooking, errorToDisplay);
    }

    @Override
    public void sendPBSReport(boolean userDidSeePBSMessage, long userActionId) {

        // Returns without sending anything when there is no model or no trip details.
        if (mModel.get() == null || mModel.get().getCarTripDetails() == null) {
            return;
        }

        CarTripDetails tripDetails = mModel.get().getCarTripDetails();

        // Only the first reservation is used; its product vertical and opacity code go into the
        // report.
        CarReservationDetails reservationDetails = tripDetails.getReservations().get(0).getReservationDetails();

        if (reservationDetails == null) {
            return;
        }

        PostBookingSurveyModel pbsModel = new PostBookingSurveyModel(
                mDeviceInfo.getDeviceId(), mDeviceInfo.getCustomerId(), tripDetails.getItineraryNumber(),
                userActionId,
                tripDetails.getReservations().get(0).getProductVertical(),
                reservationDetails.getOpacityCode(),
                userDidSeePBSMessage);

        CompositeSubscription subscriptions = new CompositeSubscription();

        // An API request; the only callbacks are error and completion, so no response value is
        // used.
        DataLayerRequest<?, PostBookingSurveyRS> pbsReq = new DataLayerRequest<>(pbsModel, PostBookingSurveyRS.class, DataStoreRequestType.API);
        subscriptions.add(mDataAccessLayer.read(pbsReq)
                .subscribe(new HwSimpleSubscriber<PostBookingSurveyRS>() {
                    @Override
                    public void onHwError(DataLayerError e) {
                        if (e.getErrorCode() != null) {
                            if (e.getErrorCode().equals("70012")) {
                                // do nothing
                            }
                        }
                    }

                    @Override
                    public void onHwCompleted() {
                        // Do nothing.
                    }
                }));
    }

    @Override
    public void dismissNotification() {
        // Null-safe because this can be called before setInitialData or after the destroy handler
        // runs.
        if (mView != null && mView.get() != null) {
            mView.get().dismissNotification();
        }
    }

    @Override
    public void checkCachedDiscountCode() {
        // A null payload with the DATABASE store type reads the locally cached discount code; the
        // same request object is reused below to delete it.
        final DataLayerRequest<?, DiscountCodeDTO> checkDiscountRequest = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);

        mDataAccessLayer.read(checkDiscountRequest).subscribe(new HwSimpleSubscriber<DiscountCodeDTO>() {
            @Override
            public void onHwNext(final DiscountCodeDTO t) {
                final String discountStatus = t.getStatusCodeCategory();
                // Status categories are compared case-insensitively; only SUCCESS can show
                // anything, and the two error categories are just logged.
                if (DiscountStatus.Category.SUCCESS.toString().equalsIgnoreCase(discountStatus)) {
                    Logger.d(TAG, "success for dccid");
                    // The banner needs the activity, model and trip details present and a discount
                    // above zero; after showing it the cached code is deleted, so a later check
                    // finds no SUCCESS entry.
                    if (mActivity != null && mActivity.get() != null && mModel != null && mModel.get() != null && mModel.get().getCarTripDetails() != null) {

                        if (mModel.get().getCarTripDetails().getDiscountAmountApplied() > 0) {
                            mView.get().setDiscountBannerAndLabel(mModel.get().getCarTripDetails().getDiscountAmountApplied());
                            ((Observable) mDataAccessLayer.delete(checkDiscountRequest)).subscribe(new HwSimpleSubscriber<>());
                        }
                    }
                } else if (DiscountStatus.Category.BUSINESS_ERROR.toString().equalsIgnoreCase(discountStatus)) {
                    Logger.d(TAG, "business error for dccid");
                } else if (DiscountStatus.Category.INVALID_INPUT.toString().equalsIgnoreCase(discountStatus)) {
                    Logger.d(TAG, "invalid input for dccid");
                }
            }
        });
    }

    /**
     * Returns null when the model or booking data is missing or no city and state can be resolved.
     * The card's own state, city and zip win; otherwise a numeric zip from the card, or failing
     * that from the profile, is looked up in the location dictionary.
     */
    private AllianzModel createAllianzModel() {
        if (mModel == null) {
            return null;
        }
        ICarsConfirmationModel iCarsPostBooking = mModel.get();
        if (iCarsPostBooking == null) {
            return null;
        }
        CarBookingDataObject carBookingDataObject = iCarsPostBooking.getCarBookingDataObject();
        if (carBookingDataObject == null) {
            return null;
        }

        AllianzModel allianzModel = new AllianzModel();

        // save the credit card info entered, if any
        CreditCardDto creditCard = carBookingDataObject.getPaymentMethod();
        // Zero means no usable numeric zip yet; a card zip of "00000" also parses to 0, so the
        // profile zip is tried in its place.
        int zipCode = 0;
        String zipText = null;

        boolean hasLocationData = false;

        // Any non-numeric zip ends the whole block: a card zip of "AB12" throws before the profile
        // fallback runs, so the method returns null even if the profile zip is valid.
        try {
            if (creditCard != null) {
                if (!TextUtils.isEmpty(creditCard.getState())) {
                    // Credit card entered at confirmation time
                    allianzModel.setState(creditCard.getState());
                    allianzModel.setCity(creditCard.getCity());
                    allianzModel.setZip(creditCard.getZipcode());

                    hasLocationData = true;
                } else {
                    zipText = creditCard.getZipcode();
                    zipCode = Integer.valueOf(zipText);
                }
            }

            // The lookup only runs once the dictionary loaded in setInitialData is ready.
            if (!hasLocationData && LocationUtils.dataReady()) {
                // Fall back to the profile's zip code when the card gave none
                if (zipCode == 0 && !TextUtils.isEmpty(mZipCode)) {
                    zipText = mZipCode;
                    zipCode = Integer.valueOf(mZipCode);
                }
                if (zipCode != 0) {
                    ArrayList<String> locations = LocationUtils.findCityState(zipCode);
                    if (locations != null && locations.size() > 0) {
                        // Each entry is "city|state"; for "Springfield|IL", index 0 gives the city
                        // and index 1 gives the state, and only the first match is used.
                        String[] locationPieces = locations.get(0).split("\\|");
                        allianzModel.setState(locationPieces[1]);
                        allianzModel.setCity(locationPieces[0]);
                        // The zip is stored as the original text, so leading zeros are kept.
                        allianzModel.setZip(zipText);

                        hasLocationData = true;
                    }
                }
            }
        } catch(NumberFormatException e) {
            hasLocationData = false;
        }
        // Without a state and city no request is built, which sends addInsurance to the generic
        // page.
        if (!hasLocationData) {
            return null;
        }

        // save the cost: total car price
        CarTripDetails carTripDetails = iCarsPostBooking.getCarTripDetails();
        // The trip total is sent as its decimal text, for example 245.5 becomes "245.5".
        String tripTotal = String.valueOf(carTripDetails.getTripTotal());
        allianzModel.setCost(String.valueOf(tripTotal));

        // save the destination: car rental location
        CarReservation carReservation = carTripDetails.getReservations().get(0);
        CarReservationDetails carReservationDetails = carReservation.getReservationDetails();
        String destination = null;
        Reservation.Location location = carReservation.getLocation();
        // The reservation's destination location is preferred; the details' location description
        // is used when it is null or empty.
        if (location != null) {
            destination = location.getDestinationLocation();
        }
        if (TextUtils.isEmpty(destination)) {
            destination = carReservationDetails.getLocationDescription();
        }

        allianzModel.setDestination(destination);

        // save the departure date and time: car's pickup date and time
        String pickupDate = DateTimeFormatUtils.getFormattedDate(carReservationDetails.getPickupTime(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy HH:mm:ss");
        // save the return date and time: car's drop off date and time
        String dropoffDate = DateTimeFormatUtils.getFormattedDate(carReservationDetails.getDropoffTime(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy HH:mm:ss");
        // Pickup and drop-off times are reformatted from yyyy-MM-dd'T'HH:mm:ss to MM/dd/yyyy
        // HH:mm:ss.
        allianzModel.setDepartureDate(pickupDate);
        allianzModel.setReturnDate(dropoffDate);

        // save the first name, last name, email, phone: user info
        String firstName = null;
        String lastName = null;
        String email = null;
        String phone = null;

        // Traveler info
        Traveler traveler = carBookingDataObject.getTraveler();

        // billing info
        BillingInfo billingInfo = carTripDetails.getBillingInfo();
        // Billing contact details take priority, and the traveler and then the profile fill gaps.
        if (billingInfo != null) {
            email = billingInfo.getContactEmail();
            phone = billingInfo.getContactPhone();

            String name = billingInfo.getName();
            if (name != null) {
                // Splits at the last space: "Mary Ann Lee" gives first "Mary Ann" and last "Lee";
                // a single word, or a name whose only space is at index 0, leaves both null.
                int lastSpaceIndex = name.lastIndexOf(" ");
                if (lastSpaceIndex > 0) {
                    firstName = name.substring(0, lastSpaceIndex).trim();
                    lastName = name.substring(lastSpaceIndex).trim();
                }
            }
        }

        // Traveler info
        if (traveler != null) {
            // Both names are replaced together if either is empty, so a first and last name never
            // come from different sources.
            if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
                firstName = traveler.getFirstName();
                lastName = traveler.getLastName();
            }
            if (TextUtils.isEmpty(email)) {
                email = traveler.getEmailAddress();
            }
            if (TextUtils.isEmpty(phone)) {
                phone = traveler.getPhoneNumber();
            }
        }

        // The profile is used only for null values; an empty string from billing or the traveler
        // is kept as is.
        if (firstName != null) {
            allianzModel.setFirstName(firstName);
        } else {
            allianzModel.setFirstName(mCustomerProfile.getFirstName());
        }

        if (lastName != null) {
            allianzModel.setLastName(lastName);
        } else {
            allianzModel.setLastName(mCustomerProfile.getLastName());
        }

        if (email != null) {
            allianzModel.setEmail(email);
        } else {
            allianzModel.setEmail(mCustomerProfile.getEmail());
        }

        if (phone != null) {
            allianzModel.setPhone(phone);
        } else {
            allianzModel.setPhone(mCustomerProfile.getPrimaryPhoneNumber());
        }

        return allianzModel;
    }

    /**
     * Always shows a CAR error of API type; if the throwable is a DataLayerError of that type with
     * a code, the code goes to rejectError, while null or other throwables give the generic
     * message.
     */
    private void showAddInsuranceError(Throwable t) {
        ResultError resultError = new ResultError();
        resultError.setVertical(Vertical.CAR);
        resultError.setErrorType(ErrorType.DATA_LAYER_API_ERROR);

        if (t instanceof DataLayerError) {
            DataLayerError error = (DataLayerError) t;
            if (error.getErrorType() == ErrorType.DATA_LAYER_API_ERROR && error.getErrorCode() != null) {
                resultError.rejectError(error.getErrorCode());
            }
        }

        if (mView != null && mView.get() != null) {
            mView.get().showErrorDialog(resultError);
        }
    }

    @Override
    public void addInsurance() {
        AllianzModel allianzModel = createAllianzModel();
        // A non-empty state is also required; otherwise the generic page opens with no request
        // sent.
        if (allianzModel != null && !TextUtils.isEmpty(allianzModel.getState())) {
            // No store type is passed here, unlike the other requests.
            DataLayerRequest<?, AllianzURLRS> request = new DataLayerRequest<>(allianzModel, AllianzURLRS.class);
            mDataAccessLayer.read(request).subscribe(new Subscriber<AllianzURLRS>() {
                @Override
                public void onCompleted() {
                    // Do nothing.
                }

                @Override
                public void onError(Throwable e) {
                    showAddInsuranceError(e);
                }

                @Override
                public void onNext(AllianzURLRS allianzURLRS) {
                    // The response must be non-null, valid and carry a URL, which is opened with
                    // ACTION_VIEW; any other response shows the generic error dialog.
                    if (allianzURLRS != null && allianzURLRS.isValid() && allianzURLRS.getUrl() != null) {
                        if (mActivity != null && mActivity.get() != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(allianzURLRS.getUrl()));
                            mActivity.get().getActivity().startActivity(intent);
                        }
                    } else {
                        showAddInsuranceError(null);
                    }
                }
            });
        } else {
            // Opened only while the activity is still referenced; otherwise nothing happens.
            if (mActivity != null && mActivity.get() != null) {
                // No location data, then launch the generic insurance page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AllianzModel.ALLIANZ_HOST + "/acmetravel2"));
                mActivity.get().getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Injects nothing, so every injected field stays null until set from outside.
     */
    public CarsConfirmationPresenter() {

    }
}
