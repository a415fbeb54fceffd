/*
 * Turns a completed car booking into the data the confirmation screen shows, and reports the
 * account and card-saving outcomes through events. setInitialData keeps the activity and view as
 * weak references, registers handlers on the activity and view events, stores the booking data and
 * then calls onConfirmationReceived. That method updates the customer profile, builds a
 * CarsInformationDataObject from the first reservation and fires it on
 * modelInformationConfirmation. When the view reports that its fragments have started, a handler
 * fires the information-update event and then either an error event built from the create-account
 * error or a success event. disconnectModel, which runs on activity destroy, drops the handlers,
 * the references and most of the data.
 */
package com.fenlario.cars.confirmation.model;

import com.fenlario.car.api.request.CarVendorUtil;
import com.fenlario.car.api.response.booking.CarReservation;
import com.fenlario.car.api.response.booking.CarReservationDetails;
import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.car.api.response.details.CarDetails;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.cars.common.util.CarViewUtils;
import com.fenlario.cars.confirmation.activity.R;
import com.fenlario.cars.confirmation.api.ICarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.api.ICarsConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsConfirmationView;
import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationModelSubComponent;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.CarType;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.campaign.fragment.MarketingCampaignDialogFragment;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ResultError;
import com.fenlario.model.user.ICustomerProfile;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Every method here except the getters and isItOpaque relies on setInitialData having run first,
 * because they read the activity, view and booking fields it stores.
 */
public class CarsConfirmationModel implements ICarsConfirmationModel {

    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    ICustomerProfile mCustomerProfile;

    @Inject
    IHwCrashlytics mHwCrashlytics;

    @Inject
    IHwActivityHelper mHwActivityHelper;

    /**
     * WeakReference.get() returns null once the activity is collected, and getString and the
     * fragments-started handler check for that before use. The stored activity must be an
     * HwFragmentActivity, since several places cast it to that type.
     */
    WeakReference<ICarsConfirmationActivityMVP> mActivity;

    WeakReference<ICarsConfirmationView> mView;

    CarBookingDataObject mCarBookingDataObject;

    CarSearchModel mCarSearchModel;

    CarTripDetails mTripDetails;

    CarsInformationDataObject mCarsInformationDO;

    /**
     * Holds null when account creation did not fail. Once the fragments have started, this field
     * decides between firing the error event and the success event.
     */
    ResultError mCreateAccountResultError;

    /**
     * Holds the value chosen in the post-booking survey. It is only stored and returned here, and
     * disconnectModel leaves it in place.
     */
    private String mPostBookingSurveyValue;

    /**
     * Set to true in onConfirmationReceived when a logged-in user asked to save the payment card.
     * It is never set back to false.
     */
    boolean mIsSavePaymentInfoSuccessful;

    /**
     * Copied in from setInitialData. Together with mIsSavePaymentInfoSuccessful it decides whether
     * the success event fires.
     */
    boolean mIsCreateAccountSuccessful;

    @Inject
    public CarsConfirmationModel(
            final Provider<CarsConfirmationModelSubComponent.Builder> modelComponentBuilder) {
        // Runs the subcomponent's inject on the new instance, so the four @Inject fields are
        // filled before any other method is called.
        modelComponentBuilder.get().build().inject(this);
    }

    /**
     * Called at the end of setInitialData, after every field it reads has been stored. It casts
     * the activity to HwFragmentActivity for the login check.
     */
    protected void onConfirmationReceived() {
        // Mark the payment info as saved
        if (mCustomerProfile.isUserLoggedIn((HwFragmentActivity) mActivity.get())
                && mCarBookingDataObject.getShouldSavePaymentInfo()) {
            mIsSavePaymentInfoSuccessful = true;
            mCustomerProfile.setHasUpdatedPaymentCards(false);
        }

        // Clear any cached credit card info
        DataProcessor.clearCreditCardInfo(mCarBookingDataObject.getPaymentMethod());

        // Profile needs to be cleared and reloaded once a booking has been completed.
        mCustomerProfile.clearProfileAfterBooking();

        // Update logged off customer id in datacomponent if customerId > 0
        if ((null != mTripDetails) && (mTripDetails.getCustomerId() > 0L)) {
            // Stores the id as text, so 1234L becomes "1234". An id of 0 or below leaves the
            // stored value unchanged.
            mDeviceInfo.setLoggedOffCustomerId(String.valueOf(mTripDetails.getCustomerId()));
        }

        // Only the first reservation is used, so the trip details must hold at least one. The
        // reservation details, car type with its image URLs, rental agency, pickup and drop-off
        // locations and service address must all be non-null, because each is dereferenced without
        // a check.
        BillingInfo billingInfo = mTripDetails.getBillingInfo();
        // Use the first reservation
        CarReservation reservation = mTripDetails.getReservations().get(0);
        Reservation.Duration duration = reservation.getDuration();
        Reservation.Information information = reservation.getInformation();
        CarReservationDetails details = reservation.getReservationDetails();

        CarTravelerAdvisory travelerAdvisory = details.getTravelerAdvisory();
        CarReservationDetails.RentalAgency rentalAgency = details.getRentalAgency();
        String agencyLogoUrl = details.getLogoURL();
        CarSummaryOfCharges summaryOfCharges = details.getSummaryOfCharges();
        String imageUrl = details.getCarType().getCarTypeImageUrls().getLargeImageUrl();
        CarDetails carDetails = details.getPGoodDetails();
        CarType carType = details.getCarType();

        CarsInformationDataObject.Builder builder = new CarsInformationDataObject.Builder();
        // Values come from three sources: the booked reservation's details, the search-time
        // information object (passenger and cargo counts, mileage, pickup description, one-way
        // flag, later the insurance offer) and the booking data object (solution type). Rental
        // days arrive as a string and go through Integer.parseInt, so non-numeric text throws
        // NumberFormatException out of this method. The agency code is derived from the agency
        // name by CarVendorUtil.
        builder.withAgencyLogoUrl(agencyLogoUrl)
                .withAgencyName(rentalAgency.getAgencyName())
                .withAgencyPhoneNumber(rentalAgency.getAgencyContact())
                .withCarTypeName(carType.getCarTypeName())
                .withCarModels(carDetails.getModel())
                .withCarTypeImageUrl(imageUrl)
                .withPassengerCount(mCarsInformationDO.getPassengerCount())
                .withCargoCount(mCarsInformationDO.getCargoCount())
                .withMileageDescription(mCarsInformationDO.getMileageDescription())
                .withPickupDescription(mCarsInformationDO.getPickupDescription())
                .withItinenaryNumber(mTripDetails.getItineraryNumber())
                .withSavedPercentage(details.getSavedPercentage())
                .withAgencyPickupAddress(getAgencyPickupAddress(details))
                .withAgencyDropoffAddress(getAgencyDropoffAddress(details))
                .withAgencyPickupLatLong(details.getPickupLocation().getLatLong())
                .withAgencyDropoffLatLong(details.getDropOffLocation().getLatLong())
                .withAgencyCode(CarVendorUtil.getCarVendorFromName(rentalAgency.getAgencyName()))
                .withOneWay(mCarsInformationDO.isOneWay())
                .withDuration(duration)
                .withOpacityCode(details.getOpacityCode())
                .withRentalDays(Integer.parseInt(details.getRentalDays()))
                .withDailyRate(summaryOfCharges.getDailyRate())
                .withDailyRate2(summaryOfCharges.getDailyRate2())
                .withCaCarPriceDisplayEnabled(summaryOfCharges.isCaCarPriceDisplayEnabled())
                .withStrikeThruPrice(summaryOfCharges.getStrikeThruPrice())
                .withSubtotalPrice(summaryOfCharges.getSubTotal())
                .withTaxesAndFees(summaryOfCharges.getTaxesAndFees())
                .withTotalPrice(summaryOfCharges.getTotal())
                .withCarTravelerAdvisory(travelerAdvisory)
                .withCouponAmount(mTripDetails.getCouponAmountApplied())
                .withDiscountAmount(mTripDetails.getDiscountAmountApplied())
                .withCarSolutionType(mCarBookingDataObject.getSelectedSolution().getSolutionType())
                .withBookingStatus(information.getBookingStatus());

        // Add trip summary items
        DateFormat apiFormatter = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);
        // All three formatters use Locale.US, so month names and digits do not depend on the
        // device language. The patterns themselves come from string resources.
        DateFormat printFormatter = new SimpleDateFormat(getString(R.string.print_date_format), Locale.US);
        DateFormat billingFormatter = new SimpleDateFormat(getString(R.string.billing_date_format),
                Locale.US);
        // Summary items are added in this sequence: confirmation code, itinerary number, pickup
        // and drop-off entries with empty values, driver and contact details, billing details, and
        // then an optional insurance entry.
        builder.withTripSummaryItem(getString(R.string.car_confirmation_trip_summary_confirmation_title),
                information.getConfirmationCode());
        builder.withTripSummaryItem(getString(R.string.car_confirmation_trip_summary_fenlario_itinerary_title),
                mTripDetails.getItineraryNumber());
        builder.withTripSummaryItem(getString(R.string.car_trip_summary_section_pickup_text), "");
        builder.withTripSummaryItem(getString(R.string.car_trip_summary_section_dropoff_text), "");
        // Joins the parts with line breaks and puts none after the last. A name "Ann", phone "123"
        // and mail "m" give "Ann\n123\nm". A null part is dropped together with its break.
        builder.withTripSummaryItem(getString(R.string.car_confirmation_trip_summary_driver_name_title),
                getNotNullString(details.getDriverName())
                        + getNotNullString(billingInfo.getContactPhone())
                        + getNotNullString(billingInfo.getContactEmail(), false));
        // The booked date is parsed with the API pattern and printed with the billing pattern,
        // after the charged-to line and the booked phrase. If parsing throws ParseException, the
        // whole billing item is skipped and the other items are unaffected.
        try {
            builder.withTripSummaryItem(getString(R.string.car_confirmation_trip_summary_billing_info_title),
                    getNotNullString(billingInfo.getChargedTo())
                            + getNotNullString(getString(R.string.car_confirmation_trip_summary_booked_phrase)
                            + billingFormatter.format(apiFormatter.parse(billingInfo.getDateBooked())), false));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // When insurance was bought, the protection price and an insurance summary item are added
        // only if additional features exist and the amount is above 0.0f. A zero amount adds
        // neither.
        if (mCarBookingDataObject.isInsuranceSelected()) {
            if ((summaryOfCharges.getAdditionalFeatures() != null)
                    && (summaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount() > 0.0f)) {
                builder.withInsurancePrice(summaryOfCharges.getAdditionalFeatures()
                        .getRentalCarProtectionAmount())
                        .withTripSummaryItem(getString(R.string.cars_insurance_confirmation_title),
                                getString(R.string.cars_insurance_confirmation_copy));
            }
        } else {
            // When insurance was not bought, the search-time insurance offer is attached unless
            // the upper-cased car type code is in CAR_TYPE_CODES_WITHOUT_INSURANCE_SET. A null
            // code or a null offer attaches nothing.
            if ((mCarsInformationDO.getCarTypeCode() != null)
                    && (!CarViewUtils.CAR_TYPE_CODES_WITHOUT_INSURANCE_SET
                    .contains(mCarsInformationDO.getCarTypeCode()
                            .toUpperCase(Locale.getDefault())))
                    && (null != mCarsInformationDO.getInsurance())) {
                builder.withInsurance(mCarsInformationDO.getInsurance());
            }
        }
        // Confirmation data reaches listeners only through this event, with the built object as
        // the single argument.
        startFragmentsForConfirmation(builder.build());
    }

    private static String getNotNullString(final String string) {
        // Adds a trailing line break to non-null text, so "abc" gives "abc\n" and null gives ""
        // with no break.
        return getNotNullString(string, true);
    }

    private static String getNotNullString(final String string,
            final boolean lineBreak) {
        // When lineBreak is false, "abc" stays "abc". A null string always gives "", so absent
        // fields vanish from the joined text.
        if (string != null) {
            return string + ((lineBreak) ? "\n" : "");
        }
        return "";
    }

    private String getString(final int res) {
        // Resolves the resource through the activity and returns "" once the weak reference is
        // empty. Labels built after the activity is gone are therefore blank.
        if (mActivity.get() != null) {
            return ((HwFragmentActivity) mActivity.get()).getResources().getString(res);
        }
        return "";
    }

    static String getStringOfAddress(final Address address) {
        StringBuilder sb = new StringBuilder();
        String line1 = address.getAddressLine1();
        if (line1 != null) {
            sb.append(address.getAddressLine1());
        }
        String line2 = address.getAddressLine2();
        if (line2 != null) {
            sb.append(", ");
            sb.append(address.getAddressLine2());
        }
        String city = address.getCity();
        if (city != null) {
            sb.append(", ");
            sb.append(address.getCity());
        }
        String state = address.getState();
        if (state != null) {
            sb.append(", ");
            sb.append(address.getState());
        }
        return sb.toString();
    }

    /**
     * Get the best available Address for the agency pick-up location.
     *
     * @param details CarReservationDetails object.
     * @return Address object for pick-up location.
     */
    private Address getAgencyPickupAddress(CarReservationDetails details) {
        // Service address, if available
        Address address = details.getServiceAddress().getPickupAddress();
        // The service address object must be non-null, because its getter is called without a
        // check. Its pickup address wins whenever it is present.
        if (address != null) {
            return address;
        }
        // Address of the pick-up location
        address = details.getPickupLocation().getAddress();
        if (address != null) {
            return address;
        }
        // Description of the pick-up location
        String location = details.getPickupLocation().getDescription();
        if (location == null) {
            // General location description
            location = details.getLocationDescription();
        }
        if (location != null) {
            Address fake = new Address();
            fake.setAddressLine1(location);
            return fake;
        }
        // Null is returned only when the service address, location address, location description
        // and general description are all absent.
        return null;
    }

    /**
     * Get the best available Address for the agency drop-off location.
     *
     * @param details CarReservationDetails object.
     * @return Address object for drop-off location.
     */
    private Address getAgencyDropoffAddress(CarReservationDetails details) {
        // Service address, if available
        Address address = details.getServiceAddress().getDropoffAddress();
        // Uses the same fallback order as the pickup lookup: service drop-off address, then
        // drop-off location address, then drop-off description, then the general location
        // description, then null.
        if (address != null) {
            return address;
        }
        // Address of the drop-off location
        address = details.getDropOffLocation().getAddress();
        if (address != null) {
            return address;
        }
        // Description of the drop-off location
        String location = details.getDropOffLocation().getDescription();
        if (location == null) {
            // General location description
            location = details.getLocationDescription();
        }
        if (location != null) {
            Address fake = new Address();
            fake.setAddressLine1(location);
            return fake;
        }
        return null;
    }

    private HwEventArgs getInfoDataObjectArg(CarsInformationDataObject data) {
        // Wraps one object as the only entry of a list in new args. The fragments-started handler
        // expects exactly this shape and reads index 0.
        HwEventArgs args = new HwEventArgs();
        List<Object> list = new ArrayList<>();
        list.add(data);
        args.setObjects(list);
        return args;
    }

    private void startFragmentsForConfirmation(final CarsInformationDataObject data) {
        HwEventArgs args = getInfoDataObjectArg(data);
        modelInformationConfirmation.fire(this, args);
    }

    private void updateLeanplum(final CarsInformationDataObject data) {
        // Sends the same single-object args on the information-update event. It is called only
        // from the fragments-started handler.
        HwEventArgs args = getInfoDataObjectArg(data);
        modelUpdateLeanplum.fire(this, args);
    }

    private void requestErrorEvent(ResultError resultError) {
        // The error travels as the single object in the args list.
        HwEventArgs errorArgs = new HwEventArgs();
        List<Object> list = new ArrayList<>();
        list.add(resultError);
        errorArgs.setObjects(list);
        modelConfirmationError.fire(this, errorArgs);
    }

    private void requestSuccessEvent() {
        // The success event carries no data, so it uses HwEventArgs.Empty.
        modelConfirmationSuccess.fire(this, HwEventArgs.Empty);
    }

    @Override
    public void setInitialData(final ICarsConfirmationActivityMVP activity,
                               final ICarsConfirmationView view,
                               final CarBookingDataObject carBookingDataObject,
                               final CarsInformationDataObject carsInformationDataObject,
                               final CarSearchModel carSearchModel,
                               final CarTripDetails tripDetails,
                               final boolean isCreateAccountSuccessful,
                               final ResultError createAccountResultError) {
        // All of this runs synchronously: handlers are registered first, then the fields are
        // stored, then onConfirmationReceived builds and fires the data. Each call adds more
        // handlers to the activity and view events, which are reached through the interfaces
        // rather than through an instance.
        mActivity = new WeakReference<>(activity);
        mView = new WeakReference<>(view);
        ICarsConfirmationActivityMVP.activityDestroy
                .addHandler(((sender, args) -> {
                    // The destroy handler accepts only HwEventArgs.Empty and runs disconnectModel
                    // for it. Any other args are logged and thrown as IllegalArgumentException.
                    if (args.equals(HwEventArgs.Empty)) {
                        disconnectModel();
                    } else {
                        final String exMsg = "CarsConfirmationModel.setInitialData() " +
                                "activityDestroy: Invalid number of arguments. " +
                                "Arguments should HwEventArgs.Empty";
                        mHwCrashlytics.log(exMsg);
                        throw new IllegalArgumentException(exMsg);
                    }
                }));

        // The handler body is empty, because the model keeps nothing to save.
        ICarsConfirmationActivityMVP.activitySaveInstanceState.addHandler((sender, args) -> {
            // Nothing to save
        });

        ICarsConfirmationView.viewFragmentsStarted.addHandler(((sender, args) -> {
            // The handler needs exactly one object, the CarsInformationDataObject, and logs and
            // throws IllegalArgumentException otherwise. If the activity is already gone, it does
            // nothing.
            if (args.getObjects().size() != 1) {
                final String exMsg = "CarsConfirmationModel.setInitialData() " +
                        "viewFragmentsStarted: Invalid number of arguments. " +
                        "Number of arguments should be 1";
                mHwCrashlytics.log(exMsg);
                throw new IllegalArgumentException(exMsg);
            }
            if (mActivity.get() != null) {
                CarsInformationDataObject data = (CarsInformationDataObject) args.getObjects().get(0);
                // Show the marketing campaign dialog only if account creation did not fail
                if (isCreateAccountResultErrorNull()) {
                    MarketingCampaignDialogFragment.initializeMarketingCampaignDialogFragment(
                            mHwActivityHelper, (HwFragmentActivity) mActivity.get());
                }
                updateLeanplum(data);
                if (null != mCreateAccountResultError) {
                    // The new error copies the create-account error's type, gets code "50005" with
                    // the booking-complete message, and then merges in the original errors. If
                    // card saving was requested, code "50004" with the card-not-saved message is
                    // added as well.
                    ResultError parsedError = new ResultError();
                    parsedError.setErrorType(mCreateAccountResultError.getErrorType());
                    parsedError.rejectError("50005",
                            getString(R.string.your_booking_is_complete_could_not_create_account_text));
                    parsedError.merge(mCreateAccountResultError);
                    if (mCarBookingDataObject.getShouldSavePaymentInfo()) {
                        parsedError.rejectError("50004",
                                getString(R.string.your_card_was_not_saved_text));
                    }
                    requestErrorEvent(parsedError);
                } else if (mIsSavePaymentInfoSuccessful || mIsCreateAccountSuccessful) {
                    // Fires only when there is no create-account error and either a card save or
                    // an account creation succeeded. If neither happened, no event fires at all.
                    requestSuccessEvent();
                }
            }
        }));

        // Every field assigned here is read by onConfirmationReceived on the next line, so these
        // assignments must stay before that call.
        mCarBookingDataObject = carBookingDataObject;
        mCarsInformationDO = carsInformationDataObject;
        mCarSearchModel = carSearchModel;
        mTripDetails = tripDetails;
        mCreateAccountResultError = createAccountResultError;
        mIsCreateAccountSuccessful = isCreateAccountSuccessful;
        onConfirmationReceived();
    }

    @Override
    public boolean isItOpaque() {
        // Returns true only when the first reservation's opacity code is "y" or "o" in either
        // case: "Y" gives true and "N" gives false. A null in any step of the path, or an empty
        // reservation list, gives false.
        if (mTripDetails != null) {
            List<CarReservation> reservationList = mTripDetails.getReservations();
            if (reservationList != null) {
                if (reservationList.size() > 0) {
                    CarReservation reservation = reservationList.get(0);
                    if (reservation != null) {
                        CarReservationDetails reservationDetails = reservation.getReservationDetails();
                        if (reservationDetails != null) {
                            String opacityCode = reservationDetails.getOpacityCode();
                            if (opacityCode != null) {
                                return opacityCode.equalsIgnoreCase("y")
                                        || opacityCode.equalsIgnoreCase("o");
                            }

                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Removes all event handlers for this model.
     */
    private void removeAllHandlers() {
        // Clears every listener on the four events this model fires, so later fires reach no one.
        modelConfirmationError.removeHandlers();
        modelConfirmationSuccess.removeHandlers();
        modelInformationConfirmation.removeHandlers();
        modelUpdateLeanplum.removeHandlers();
    }

    /**
     * After this runs, getString returns "" and the booking, information and search getters return
     * null. The trip details, flags, survey value and create-account error are kept, so isItOpaque
     * and their getters still answer.
     */
    public void disconnectModel() {
        removeAllHandlers();
        mActivity.clear();
        mView.clear();
        mCarBookingDataObject = null;
        mCarsInformationDO = null;
        mCarSearchModel = null;
    }


    protected CarsConfirmationModel() {
    }

    @Override
    public CarBookingDataObject getCarBookingDataObject() {
        // Returns null after disconnectModel.
        return mCarBookingDataObject;
    }

    @Override
    public CarTripDetails getCarTripDetails() {
        return mTripDetails;
    }

    @Override
    public CarSearchModel getCarSearchModel() {
        // Returns null after disconnectModel.
        return mCarSearchModel;
    }

    @Override
    public String getPostBookingSurveySelectedValue() {
        return mPostBookingSurveyValue;
    }

    @Override
    public void setPostBookingSurveySelectedValue(final String value) {
        mPostBookingSurveyValue = value;
    }

    @Override
    public boolean isSavePaymentInfoSuccessful() {
        // True only after onConfirmationReceived saw a logged-in user who had asked to save the
        // card.
        return mIsSavePaymentInfoSuccessful;
    }

    @Override
    public boolean isCreateAccountSuccessful() {
        return mIsCreateAccountSuccessful;
    }


    @Override
    public boolean isCreateAccountResultErrorNull() {
        // True when setInitialData received no create-account error. The fragments-started handler
        // uses this to decide whether to show the marketing dialog.
        return mCreateAccountResultError == null;
    }
}
