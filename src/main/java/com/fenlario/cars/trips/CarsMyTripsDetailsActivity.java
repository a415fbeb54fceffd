/*
 * Shows the details of one car reservation picked from a trips list. onCreate reads a trip summary
 * and a list position from the intent, then loadTripDetails sends that trip's itinerary number and
 * an OAuth token to the car API service with a TripDetailsListener. On success, showTripDetails
 * takes the first reservation whose product vertical is "Car", builds a CarsInformationDataObject,
 * and showTripFragments places five fragments in one transaction. The listener shares
 * loadingInProgress with loadTripDetails to block overlapping requests. An error, a progress
 * dismissal or a missing car reservation finishes the activity.
 */
package com.fenlario.cars.trips;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.fenlario.api.request.mytrips.details.ReservationRQ;
import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.billing.BillingInfo;
import com.fenlario.api.response.booking.Reservation;
import com.fenlario.api.response.booking.trip.ReservationSummary;
import com.fenlario.api.response.car.booking.CarReservation;
import com.fenlario.api.response.car.booking.CarReservationDetails;
import com.fenlario.api.response.car.booking.CarTravelerAdvisory;
import com.fenlario.api.response.car.booking.CarTripDetails;
import com.fenlario.car.api.response.details.CarDetails;
import com.fenlario.api.response.car.details.CarSummaryOfCharges;
import com.fenlario.api.response.car.details.CarType;
import com.fenlario.api.response.mytrips.details.car.CarRetrieveTripDetailsRS;
import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.cars.common.fragment.CarsInformationFragment;
import com.fenlario.cars.common.fragment.CarsPaymentTotalFragment;
import com.fenlario.cars.common.fragment.CarsRentalAgencyInfoFragment;
import com.fenlario.cars.common.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.cars.common.fragment.CarsTripSummaryFragment;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.mytrips.model.details.MyTripDetailsDataObject;
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsMyTripsDetailsActivity extends HwCarsFragmentActivity {

    public static final String TAG = CarsMyTripsDetailsActivity.class.getCanonicalName();

    /**
     * Read by loadTripDetails and the listener, so it must be injected before onCreate reaches
     * readIntentExtras.
     */
    @Inject
    MobileCarApiRequestService carApiService;

    @Inject
    ViewUtils viewUtils;

    @Inject
    MapUtils mapUtils;

    /**
     * Set only from the intent extras; loadTripDetails indexes its reservation summaries by list
     * position.
     */
    private MyTripsSummaryDataObject tripSummary;

    /**
     * Set true only by the listener's showProgress and cleared on success, error or dismissal. It
     * is never set directly before a request is sent.
     */
    private boolean loadingInProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cars_my_trips_activity);

        // Loading starts here, after the layout exists, so the fragment containers are present
        // when the response arrives.
        readIntentExtras();
    }

    /**
     * Nothing is loaded when the intent, its extras or the summary key is missing, and the layout
     * then stays with empty containers. Resetting the flag first lets the initial load pass the
     * gate.
     */
    private void readIntentExtras() {
        loadingInProgress = false;
        int currentPosition = 0;
        Intent intent = getIntent();

        if (intent != null) {

            Bundle extras = intent.getExtras();

            if (extras != null) {

                if (extras.containsKey("trip_summary_data_object_key")) {
                    tripSummary = Parcels.unwrap(extras.getParcelable("trip_summary_data_object_key"));
                    // Bundle.getInt returns 0 when the position key is absent, so the first
                    // summary is used by default.
                    currentPosition = extras.getInt("com.fenlario.common.trips.activity.selectedTrip");

                    loadTripDetails(currentPosition);
                }
            }
        }
    }


    /**
     * Does nothing while a request is showing progress. Otherwise it builds the request from the
     * summary at tripPosition; for example, position 2 uses the third summary. The numeric
     * itinerary number becomes a String by concatenation with "".
     */
    protected void loadTripDetails(int tripPosition) {

        if (!loadingInProgress) {

            MyTripDetailsDataObject dataObject = new MyTripDetailsDataObject();
            dataObject.setReservation(new ReservationRQ(((ReservationSummary) tripSummary.getReservationSummaries().get(tripPosition)).getFenlarioItineraryNumber() + ""));

            TripDetailsListener listener = new TripDetailsListener();
            String token = viewUtils.getOAuthToken(getApplicationContext());
            // The result comes back asynchronously through the listener rather than as a return
            // value.
            carApiService.retrieveTripDetails(dataObject, listener, token);
        }
    }

    /**
     * Finishes the activity when the response has no trip details, no reservation list, or no
     * reservation whose vertical equals "Car" ignoring case. Otherwise it copies agency, car,
     * charge and billing fields into a builder, adds the labelled display items, and hands the
     * built object to showTripFragments.
     */
    public void showTripDetails(CarRetrieveTripDetailsRS carRetrieveTripDetailsRS) {

        CarTripDetails tripDetails = carRetrieveTripDetailsRS.getTripDetails();
        CarReservation carReservation = null;
        if (tripDetails != null
                && tripDetails.getReservations() != null) {
            for (Reservation reservation : tripDetails.getReservations()) {
                // Only the first matching reservation is shown. If a trip holds several car
                // reservations, the rest are ignored.
                if (reservation.getProductVertical().equalsIgnoreCase("Car")) {
                    carReservation = (CarReservation) reservation;
                    break;
                }
            }

            if (carReservation == null) {
                finish();
                return;
            }

            // carReservationDetails and details come from the same getter call on the same
            // reservation, so both refer to the same details.
            CarReservationDetails carReservationDetails = carReservation.getReservationDetails();
            Reservation.Duration duration = carReservation.getDuration();
            Reservation.Information information = carReservation.getInformation();
            CarReservationDetails details = carReservation.getReservationDetails();
            CarTravelerAdvisory travelerAdvisory = details.getCarTravelerAdvisory();

            CarReservationDetails.RentalAgency rentalAgency = details.getRentalAgency();
            String companyLogoUrl = details.getLogoURL();
            CarSummaryOfCharges summaryOfCharges = details.getSummaryOfCharges();
            CarDetails carDetails = carReservationDetails.getPGoodDetails();
            String carImage = details.getCarType().getCarTypeImageUrls().getLargeImageUrl();
            CarType carType = details.getCarType();
            BillingInfo billingInfo = tripDetails.getBillingInfo();

            final CarsInformationDataObject.Builder builder = new CarsInformationDataObject.Builder();
            // setRentalDays parses the rental-day string with Integer.parseInt, so a value such as
            // "3" becomes 3 and a non-numeric value throws NumberFormatException out of this
            // method.
            builder.setLogoUrl(companyLogoUrl)
                    .setAgencyName(rentalAgency.getAgencyName())
                    .setAgencyContact(rentalAgency.getAgencyContact())
                    .setCarTypeName(carType.getCarTypeName())
                    .setCarModel(carDetails.getModel())
                    .setCarImageUrl(carImage)
                    .setSeatings(carDetails.getSeatings())
                    .setMileageDescription(details.getMileageDescription())
                    .setItineraryNumber(tripDetails.getItineraryNumber())
                    .setSavedPercentage(details.getSavedPercentage())
                    .setPickupAddress(details.getServiceAddress().getPickupAddress())
                    .setPickupLatLong(details.getPickupLocation().getLatLong())
                    .setOpacityCode(details.getOpacityCode())
                    .setRentalDays(Integer.parseInt(details.getRentalDays()))
                    .setDailyRate(summaryOfCharges.getDailyRate())
                    .setSubTotal(summaryOfCharges.getSubTotal())
                    .setTaxesAndFees(summaryOfCharges.getTaxesAndFees())
                    .setTotal(summaryOfCharges.getTotal())
                    .setTravelerAdvisory(travelerAdvisory)
                    .setCouponAmountApplied(tripDetails.getCouponAmountApplied());

            // The patterns come from string resources. Locale.US fixes month and day names so
            // parsing the API dates does not depend on the device language. apiDateFormat parses
            // every incoming date, and the other two only format.
            final SimpleDateFormat apiDateFormat = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);

            final SimpleDateFormat printDateFormat = new SimpleDateFormat(getString(R.string.print_date_format), Locale.US);

            final SimpleDateFormat billingDateFormat = new SimpleDateFormat(getString(R.string.billing_date_format), Locale.US);

            // Confirmation
            builder.addDisplayItem(getString(R.string.car_confirmation_trip_summary_confirmation_title),
                    information.getConfirmationCode());

            // Itinerary ID
            builder.addDisplayItem(getString(R.string.car_confirmation_trip_summary_fenlario_itinerary_title),
                    tripDetails.getItineraryNumber());

            // Trip Summary
            try {
                // Builds two lines: the pickup title with the formatted start date, a newline,
                // then the dropoff title with the formatted end date.
                String tripDates = getString(R.string.car_confirmation_trip_summary_pickup_title)
                        + printDateFormat.format(apiDateFormat.parse(duration.getStartDate())) + "\n"
                        + getString(R.string.car_confirmation_trip_summary_dropoff_title)
                        + printDateFormat.format(apiDateFormat.parse(duration.getEndDate()));

                builder.addDisplayItem(getString(R.string.car_confirmation_trip_summary_trip_summary_title), tripDates);
            } catch (ParseException e) {
                // A date that fails to parse drops only the trip-summary item. The remaining items
                // are still added.
                e.printStackTrace();
            }

            // Driver name
            String driverName = formatLine(details.getDriverName()) +
                    formatLine(billingInfo.getContactPhone()) +
                    formatOptionalLine(billingInfo.getContactEmail(), false);

            // The value is the driver name, phone and email each on its own line, with no trailing
            // newline after the email; a null part is dropped, so a null phone gives
            // "name\nemail".
            builder.addDisplayItem(getString(R.string.car_confirmation_trip_summary_driver_name_title), driverName);

            // Billing Info
            try {
                // Charged-to line plus newline, then the booked phrase followed by the booking
                // date reformatted from the API pattern into the billing pattern.
                String bi = formatLine(billingInfo.getChargedTo()) +
                        formatOptionalLine(getString(R.string.car_confirmation_trip_summary_booked_phrase) +
                                billingDateFormat.format(apiDateFormat.parse(billingInfo.getDateBooked())), false);

                builder.addDisplayItem(getString(R.string.car_confirmation_trip_summary_billing_info_title), bi);
            } catch (ParseException e) {
                // An unparseable booking date skips the whole billing item, including the
                // charged-to line.
                e.printStackTrace();
            }

            // Rental Car Protection
            if (summaryOfCharges.getAdditionalFeatures() != null && summaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount() > 0) {
                // Protection is added only when the additional features exist and the amount is
                // above zero, so zero or negative amounts add neither the amount nor the insurance
                // item.
                builder.setRentalCarProtectionAmount(summaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount())
                        .addDisplayItem(getString(R.string.cars_insurance_confirmation_title),
                                getString(R.string.cars_insurance_confirmation_copy));
            }

            showTripFragments(builder.build());

        } else {
            // Reached when trip details or the reservation list is null.
            finish();
        }
    }

    /**
     * The screen view is tracked before the fragments are added. All five replacements go into one
     * transaction and appear together on commit.
     */
    protected void showTripFragments(final CarsInformationDataObject carsInformationDataObject) {
        trackScreenView();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        addInformationFragment(transaction, carsInformationDataObject);
        addTripSummaryFragment(transaction, carsInformationDataObject);
        addTermsFragment(transaction, carsInformationDataObject);
        addRentalAgencyFragment(transaction, carsInformationDataObject);
        addPaymentTotalFragment(transaction, carsInformationDataObject);
        // If this runs after the activity state has been saved, commit throws
        // IllegalStateException.
        transaction.commit();
    }

    /**
     * The information and trip summary fragments read the object under one key; the rental agency
     * and payment total fragments get it under another. Each fragment is given its own wrapped
     * copy.
     */
    private void addInformationFragment(FragmentTransaction transaction, final CarsInformationDataObject carsInformationDataObject) {
        CarsInformationFragment carsInformationFragment = new CarsInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("car_information_data_object_key", Parcels.wrap(carsInformationDataObject));
        bundle.putInt("car_detail_state_key", 2);
        carsInformationFragment.setArguments(bundle);

        // setCustomAnimations applies to the operations added after it in the same transaction, so
        // each helper sets it before its replace.
        transaction.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                .replace(R.id.cars_information_container, carsInformationFragment, CarsInformationFragment.TAG);
    }

    private void addRentalAgencyFragment(FragmentTransaction transaction, final CarsInformationDataObject carsInformationDataObject) {
        final CarsRentalAgencyInfoFragment carsRentalAgencyInfoFragment = new CarsRentalAgencyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cars_information_data_object", Parcels.wrap(carsInformationDataObject));
        carsRentalAgencyInfoFragment.setArguments(bundle);

        transaction.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                .replace(R.id.cars_trip_rental_agency_info_container, carsRentalAgencyInfoFragment, CarsRentalAgencyInfoFragment.CLASS_NAME);
    }

    private void addTripSummaryFragment(FragmentTransaction transaction, final CarsInformationDataObject carsInformationDataObject) {
        CarsTripSummaryFragment carsTripSummaryFragment = new CarsTripSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("car_information_data_object_key", Parcels.wrap(carsInformationDataObject));
        carsTripSummaryFragment.setArguments(bundle);

        transaction.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                .replace(R.id.cars_trip_summary_container, carsTripSummaryFragment, CarsTripSummaryFragment.FRAGMENT_TAG);
    }

    private void addPaymentTotalFragment(FragmentTransaction transaction, final CarsInformationDataObject carsInformationDataObject) {
        CarsPaymentTotalFragment carsPaymentTotalFragment = new CarsPaymentTotalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cars_information_data_object", Parcels.wrap(carsInformationDataObject));
        carsPaymentTotalFragment.setArguments(bundle);

        transaction.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                .replace(R.id.cars_trip_payment_total_container, carsPaymentTotalFragment, CarsPaymentTotalFragment.CLASS_NAME);
    }

    private void addTermsFragment(FragmentTransaction transaction, final CarsInformationDataObject carsInformationDataObject) {
        // Unlike the others, this fragment receives only the traveler advisory, wrapped with its
        // class named explicitly.
        CarsTermsAndConditionsFragment carsTermsAndConditionsFragment = new CarsTermsAndConditionsFragment(false, false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("car_travel_advisory_key", Parcels.wrap(CarTravelerAdvisory.class, carsInformationDataObject.getTravelerAdvisory()));
        carsTermsAndConditionsFragment.setArguments(bundle);

        transaction.setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                .replace(R.id.cars_trip_terms_and_conditions_container, carsTermsAndConditionsFragment, CarsTermsAndConditionsFragment.FRAGMENT_TAG);
    }


    /**
     * Given a string, append a "\n" at the end to separate this line from the
     * next.
     *
     * @param str The string to filter
     */
    protected static String formatLine(String str) {
        return formatOptionalLine(str, true);
    }

    /**
     * A null str always yields "", whatever append is. A non-null value gains "\n" only when
     * append is true.
     */
    protected static String formatOptionalLine(String str, boolean append) {
        String retVal = "";
        if (str != null) {
            if (append) {
                retVal = new String(str + "\n");
            }
            else {
                retVal = str;
            }
        }
        return retVal;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // No menu items are inflated in this class; returning true keeps the menu enabled.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bHandled;

        switch (item.getItemId()) {
            // The done action sends a "save" top-navigation link event before closing.
            case R.id.action_done:
                omnitureTracker.trackLink(this, 12, getOmnitureValue() + ":topnav:" + "save");
                closeActivity();
                bHandled = true;
                break;
            default:
                // Other items fall through to the superclass handling.
                bHandled = super.onOptionsItemSelected(item);
                break;
        }

        return bHandled;
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean onNavigateUpPressed() {
        // Sends a "back" event labelled as top navigation, then finishes; returning true marks the
        // press as handled.
        omnitureTracker.trackLink(this, 12, getOmnitureValue() + ":topnav:" + "back");
        finish();

        return true;
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, and tracking follows with an
        // Android-navigation label.
        super.onBackPressed();

        omnitureTracker.trackLink(this, 12, getOmnitureValue() + ":androidnav:" + "back");
    }

    /**
     * Sets the page name and common variables before trackState, so the state call carries them.
     */
    public void trackScreenView() {
        omnitureTracker.setPageName(this, getOmnitureValue());
        omnitureTracker.setCommonVariables(this);
        omnitureTracker.trackState(this);
    }

    /**
     * Passes the outer activity and its sessionFlag to the adapter, and reports results back into
     * the outer activity's fields and methods.
     */
    private class TripDetailsListener extends ServiceListenerAdapter {

        public TripDetailsListener() {
            super(CarsMyTripsDetailsActivity.this, sessionFlag);
        }

        @Override
        public void onSuccess(API_RS ars) {
            super.onSuccess(ars);

            // The flag is cleared before rendering. The cast assumes the service returns the car
            // trip-details response type.
            loadingInProgress = false;
            CarRetrieveTripDetailsRS carRetrieveTripDetailsRS = (CarRetrieveTripDetailsRS) ars;
            showTripDetails(carRetrieveTripDetailsRS);
        }

        @Override
        public void onError(ResultError re) {
            super.onError(re);

            loadingInProgress = false;
            // Cancels all pending car API requests, shows the error through a Notifier, then
            // finishes.
            carApiService.cancelAll();

            // Show error modal
            Notifier notifier = new Notifier(CarsMyTripsDetailsActivity.this, dialogHelper, omnitureTracker);
            notifier.showError(re);

            finish();
        }

        @Override
        public String getMessage() {
            // Supplies the progress dialog's text.
            return getString(R.string.progress_dialog_loading_trips_summaries);
        }

        @Override
        public void dismissProgress() {
            super.dismissProgress();

            // When this override runs, pending requests are cancelled, the flag is cleared and the
            // activity finishes.
            carApiService.cancelAll();
            loadingInProgress = false;
            finish();
        }

        @Override
        public void showProgress() {
            super.showProgress();

            // This is what makes loadTripDetails ignore repeated calls while a request is in
            // flight.
            loadingInProgress = true;
        }

        @Override
        public void onRequestStarted() {

        }
    }


}
