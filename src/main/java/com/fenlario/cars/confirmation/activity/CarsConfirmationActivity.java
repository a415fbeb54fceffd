/*
 * Places a car booking and then shows its confirmation. onCreate reads the booking, information
 * and search objects from the launch extras, clears the extras and calls requestBooking. A launch
 * without extras, or a recreated instance, goes to the home screen instead. BookingListener
 * receives the outcome. On success, populateConfirmation merges the booking response with the
 * stored information data into one CarsInformationDataObject, and setupFragments uses it to fill
 * the views and add three fragments. On error, the listener returns result code 2989 with the
 * error to the caller. finish() does nothing here, so closeActivity, which calls the superclass
 * finish, is what ends the screen.
 */
package com.fenlario.cars.confirmation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.billing.BillingInfo;
import com.fenlario.api.response.booking.Reservation;
import com.fenlario.api.response.car.booking.CarBookingRS;
import com.fenlario.api.response.car.booking.CarReservation;
import com.fenlario.api.response.car.booking.CarReservationDetails;
import com.fenlario.api.response.car.booking.CarTravelerAdvisory;
import com.fenlario.car.api.response.details.CarDetails;
import com.fenlario.api.response.car.details.CarSummaryOfCharges;
import com.fenlario.api.response.car.details.CarType;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.cars.common.fragment.CarsInformationFragment;
import com.fenlario.cars.common.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.cars.common.fragment.CarsTripSummaryFragment;
import com.fenlario.cars.common.listeners.HwMulticolorOnTouchListener;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarBookingErrorDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.common.Vertical;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.view.AnnouncingScrollView;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.home.activity.HomeScreenActivity;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.results.activity.HotelResultsActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsConfirmationActivity extends HwCarsFragmentActivity
{
    /**
     * Package-private so CarsConfirmationActivity$$InjectAdapter can assign it. It sends the
     * booking and, on error, cancels all pending requests.
     */
    @Inject
    MobileCarApiRequestService carApiService;

    /**
     * Holds the booking response's confirmation. It stays null until a successful booking reaches
     * populateConfirmation.
     */
    private CarBookingRS.CarBookingConfirmation bookingConfirmation;
    /**
     * Unwrapped from the launch extras. It is sent to bookCar and later decides whether the
     * insurance summary row may appear.
     */
    protected CarBookingDataObject bookingData;
    /**
     * Launch data from which populateConfirmation copies passengers, bags, doors and mileage into
     * the confirmation object.
     */
    protected CarsInformationDataObject informationData;
    /**
     * Search state from launch. It decides whether cross-sell is shown and supplies the pickup
     * location and dates for it.
     */
    private CarSearchModel searchModel;
    @Inject
    MapUtils mapUtils;
    /**
     * Shared hotel search state. A cross-sell click overwrites its destination and dates before
     * opening hotel results.
     */
    @Inject
    HotelSearchModel hotelSearchModel;

    /**
     * True from the listener's onStart until its success or error callback runs.
     */
    private boolean bookingInProgress;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Make sure we DO NOT restore the fragments.
        super.onCreate(null);
        // Must come before any findViewById call, because those lookups search this layout.
        setContentView(R.layout.cars_confirmation_activity_layout);

        // Assigned before booking starts, because addTripSummaryFragment later registers a
        // fragment as a listener on this view.
        scrollView = (AnnouncingScrollView) findViewById(R.id.confirmation_scrollview);

        // Only book on a fresh launch that carries extras; otherwise go back to the home screen.
        if (savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null)
        {
            // These three keys must match the keys the launching screen used when wrapping the
            // objects with Parceler.
            bookingData = Parcels.unwrap(getIntent().getExtras().getParcelable("Cars_Confirmation_Solution_Key"));
            informationData = Parcels.unwrap(getIntent().getExtras().getParcelable("Cars_Confirmation_Information_Key"));
            searchModel = Parcels.unwrap(getIntent().getExtras().getParcelable("Cars_Confirmation_Search_Model_Key"));
            // Clear the extras once they have been read.
            getIntent().replaceExtras((Bundle)null);
            // Runs only after all three fields are set, because the success path reads
            // bookingData, informationData and searchModel.
            requestBooking();
        }
        else
        {
            // Also reached when savedInstanceState is non-null. A recreated screen therefore never
            // books a second time and opens the home screen instead.
            launchHomeScreen();
        }
    }

    protected void requestBooking()
    {
        // The response is delivered to a new BookingListener, whose success path builds the whole
        // confirmation screen.
        carApiService.bookCar(bookingData, new BookingListener(this), null, null);
    }

    @Override
    public void onBackPressed()
    {
        // Disable back button when booking confirmation screen is visible
    }

    // Ignore finish requests; closeActivity() is the way to leave this screen.
    @Override
    public void finish()
    {
    }

    /**
     * Calls the superclass finish directly, bypassing the empty finish override. It is used after
     * an error and when the response is null.
     */
    public void closeActivity()
    {
        super.finish();
    }

    /**
     * Links the service callbacks to this activity. onStart and the two end callbacks track
     * bookingInProgress, onRequestStarted marks the session as the car vertical, and getMessage
     * supplies the progress dialog text. Each override that has super behaviour calls super first,
     * so the adapter's own handling still runs.
     */
    private final class BookingListener extends ServiceListenerAdapter
    {
        private BookingListener(Context context)
        {
            // sessionHelper is inherited from the activity; the false flag is passed on to
            // ServiceListenerAdapter unchanged.
            super(context, sessionHelper, false);
        }

        @Override
        public void onSuccess(API_RS response)
        {
            super.onSuccess(response);
            bookingInProgress = false;
            // The cast requires the bookCar response to be a CarBookingRS; any other response type
            // would throw ClassCastException.
            populateConfirmation((CarBookingRS)response);
        }

        @Override
        public void onError(ResultError error)
        {
            super.onError(error);

            bookingInProgress = false;

            // Cancels every request pending on the shared service before the screen is left.
            carApiService.cancelAll();

            Intent intent = new Intent();
            Bundle extras = new Bundle();
            CarBookingErrorDataObject errorData = new CarBookingErrorDataObject();
            errorData.setResultError(error);
            extras.putParcelable("CarBookingErrorDataObject", Parcels.wrap(errorData));
            intent.putExtras(extras);
            // Hands the error back under result code 2989, with the error object wrapped in the
            // extras under "CarBookingErrorDataObject" for the calling activity to read.
            setResult(2989, intent);
            // Uses closeActivity rather than finish because finish is overridden to do nothing.
            closeActivity();
        }

        @Override
        public String getMessage()
        {
            return getString(R.string.car_progress_dialog_booking_in_progress);
        }

        @Override
        public void onRequestStarted()
        {
            sessionHelper.setVertical(Vertical.CAR);
        }

        @Override
        public void onStart()
        {
            super.onStart();
            bookingInProgress = true;
        }
    }

    /**
     * Copies agency, car, price and trip fields from the first reservation into a builder and adds
     * summary rows in display order: confirmation code, itinerary, trip dates, driver, billing and
     * optional insurance. If a date fails to parse, only that row is dropped and the rest is still
     * built. A null response closes the screen without showing anything.
     */
    protected void populateConfirmation(CarBookingRS response)
    {
        if(response == null)
        {
           this.closeActivity();
           return;
        }
        bookingConfirmation = response.getBookingConfirmation();
        BillingInfo billingInfo = bookingConfirmation.getTripDetails().getBillingInfo();

        // Only the first reservation of the trip is read. An empty reservation list would throw
        // IndexOutOfBoundsException here.
        CarReservation reservation = (CarReservation)bookingConfirmation.getTripDetails().getReservations().get(0);
        Reservation.Duration duration = reservation.getDuration();
        Reservation.Information reservationInfo = reservation.getInformation();
        CarReservationDetails reservationDetails = reservation.getReservationDetails();
        CarTravelerAdvisory carTravelerAdvisory = reservationDetails.getCarTravelerAdvisory();

        CarReservationDetails.RentalAgency rentalAgency = reservationDetails.getRentalAgency();
        String logoUrl = reservationDetails.getLogoURL();
        CarSummaryOfCharges summaryOfCharges = reservationDetails.getSummaryOfCharges();
        String carImageUrl  = reservationDetails.getCarType().getCarTypeImageUrls().getLargeImageUrl();
        CarDetails carDetails = reservationDetails.getPGoodDetails();
        CarType carType = reservationDetails.getCarType();

        CarsInformationDataObject.Builder informationDataObjectBuilder = new CarsInformationDataObject.Builder();

        // Capacity fields come from the launch informationData, and everything else comes from the
        // response. Rental days must be a decimal integer string, for example "3" gives 3;
        // anything else makes Integer.parseInt throw NumberFormatException.
        informationDataObjectBuilder.setLogoUrl(logoUrl).setAgencyName(rentalAgency.getAgencyName())
                .setAgencyContact(rentalAgency.getAgencyContact()).setCarTypeName(carType.getCarTypeName())
                .setCarModel(carDetails.getModel()).setCarImageUrl(carImageUrl)
                .setPassengers(informationData.getPassengers())
                .setBags(informationData.getBags())
                .setDoors(informationData.getDoors())
                .setMileage(informationData.getMileage())
                .setItineraryNumber(bookingConfirmation.getTripDetails().getItineraryNumber())
                .setSavedPercentage(reservationDetails.getSavedPercentage())
                .setPickupAddress(reservationDetails.getServiceAddress().getPickupAddress())
                .setPickupLatLong(reservationDetails.getPickupLocation().getLatLong())
                .setOpacityCode(reservationDetails.getOpacityCode())
                .setRentalDays(Integer.parseInt(reservationDetails.getRentalDays()))
                .setDailyRate(summaryOfCharges.getDailyRate())
                .setSubTotal(summaryOfCharges.getSubTotal())
                .setTaxesAndFees(summaryOfCharges.getTaxesAndFees())
                .setTotal(summaryOfCharges.getTotal())
                .setCarTravelerAdvisory(carTravelerAdvisory)
                .setCouponAmountApplied(bookingConfirmation.getTripDetails().getCouponAmountApplied());

        // Setup date formats....
        SimpleDateFormat apiDateFormat = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);
        // All three formats use Locale.US, so parsing the API dates and the printed month and day
        // names do not vary with the device locale.
        SimpleDateFormat displayDateFormat = new SimpleDateFormat(getString(R.string.print_date_format), Locale.US);
        SimpleDateFormat billingDateFormat = new SimpleDateFormat(getString(R.string.billing_date_format), Locale.US);

        // Get confirmation code...
        informationDataObjectBuilder.addSummaryItem(getString(R.string.car_confirmation_trip_summary_confirmation_title), reservationInfo.getConfirmationCode());

        // Get itinerary Number...
        informationDataObjectBuilder.addSummaryItem(getString(R.string.car_confirmation_trip_summary_fenlario_itinerary_title), bookingConfirmation.getTripDetails().getItineraryNumber());

        // Get Trip Summary...
        try
        {
            // Builds the pickup title plus the formatted start date, a newline, then the dropoff
            // title plus the formatted end date. Both dates share one try block, so a bad end date
            // drops the start date as well.
            StringBuffer medTextBuf = new StringBuffer(getString(R.string.car_confirmation_trip_summary_pickup_title)).
                    append(displayDateFormat.format(apiDateFormat.parse(duration.getStartDate())))
                    .append("\n")
                    .append(getString(R.string.car_confirmation_trip_summary_dropoff_title))
                    .append(displayDateFormat.format(apiDateFormat.parse(duration.getEndDate())));
            informationDataObjectBuilder.addSummaryItem(getString(R.string.car_confirmation_trip_summary_trip_summary_title), medTextBuf.toString());
        }
        catch (ParseException pe)
        {
            // Only logs the failure; the trip summary row is skipped and the build continues.
            pe.printStackTrace();
        }
        // Driver info...
        StringBuffer mediumSmallTextBuf = new StringBuffer(withNewline(reservationDetails.getDriverName()))
                .append(withNewline(billingInfo.getContactPhone()))
                .append(formatText(billingInfo.getContactEmail(), false));

        // Name and phone each get a trailing newline, and email does not. Null parts become empty
        // strings. For example, name "A", phone null and email "e" give "A\ne".
        informationDataObjectBuilder.addSummaryItem(getString(R.string.car_confirmation_trip_summary_driver_name_title), mediumSmallTextBuf.toString());

        // Get billing info...
        try
        {
            // Puts the charged-to line first, then the booked phrase joined to the billing-format
            // date. A parse failure skips this whole billing row.
            StringBuffer smallTextBuf = new StringBuffer(withNewline(billingInfo.getChargedTo()))
                    .append(formatText(getString(R.string.car_confirmation_trip_summary_booked_phrase) +
                                       billingDateFormat.format(apiDateFormat.parse(billingInfo.getDateBooked())), false));
            informationDataObjectBuilder.addSummaryItem(getString(R.string.car_confirmation_trip_summary_billing_info_title), smallTextBuf.toString());
        }
        catch (ParseException pe)
        {
            pe.printStackTrace();
        }

        // The protection amount and insurance row are added only when insurance was selected and
        // the response reports additional features with an amount above zero.
        if(bookingData.isInsuranceSelected())
        {
            if(summaryOfCharges.getAdditionalFeatures() != null && summaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount() > 0.0f)
            {
                informationDataObjectBuilder.setRentalCarProtectionAmount(summaryOfCharges.getAdditionalFeatures().getRentalCarProtectionAmount())
                        .addSummaryItem(getString(R.string.cars_insurance_confirmation_title), getString(R.string.cars_insurance_confirmation_copy));
            }
        }

        // build runs last, so every summary item added above is included.
        setupFragments(informationDataObjectBuilder.build());
    }

    /**
     * Fills the views and adds the three fragments using one FragmentTransaction. Order matters:
     * setupCrossSell must run before addTripSummaryFragment, because the latter passes
     * crossSellLayout, which setupCrossSell assigns only when cross-sell is shown and which
     * otherwise stays null.
     */
    private void setupFragments(CarsInformationDataObject carsInformationDataObject)
    {

        // This single transaction is passed to all three add-fragment helpers below.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().a();

        // Shows the Woohoo Banner
        showWoohooBanner(carsInformationDataObject);

        // Add the car information fragment to the screen
        addInformationFragment(fragmentTransaction, carsInformationDataObject);

        // Put VendorInfo on the page
        setupVendorInfo(carsInformationDataObject);

        // Setup Cross Sell Module for Hotels
        setupCrossSell(carsInformationDataObject);

        // Add the trip summary fragment to the screen
        addTripSummaryFragment(fragmentTransaction, carsInformationDataObject);

        // Needs no transaction because it only fills and wires existing views in the layout.
        setupPaymentTotal(carsInformationDataObject);

        // Add the terms and conditions fragment to the screen
        addTermsFragment(fragmentTransaction, carsInformationDataObject);

        fragmentTransaction.a();

        getSupportFragmentManager().b();
    }

    /**
     * Show the car total charges dialog
     */
    public void showTotalDialog(CarsInformationDataObject carsInformationDataObject, String totalTitle, boolean isOpaque)
    {
        // All amounts go through localeUtils. Protection and saved amounts are passed as null
        // unless they are above zero; for example, a saved amount of 0 gives null. Tracking sets
        // evar 12 to the omniture value plus ":bookinginfo:summary", sends it and clears it before
        // the dialog is shown.
        String amountOwed = localeUtils.format(carsInformationDataObject.getAmountOwed());
        String taxesandfees = localeUtils.format(carsInformationDataObject.getTaxesAndFees());
        String dailyCharges = localeUtils.format(carsInformationDataObject.getDailyCharges());
        String total = localeUtils.format(carsInformationDataObject.getTotal());
        String protectionAmount = null;
        String savedAmount = null;
        if(carsInformationDataObject.getRentalCarProtectionAmount() > 0f)
        {
            protectionAmount = localeUtils.format(carsInformationDataObject.getRentalCarProtectionAmount());
        }
        if(carsInformationDataObject.getSavedAmount() > 0f)
        {
            savedAmount = localeUtils.format(carsInformationDataObject.getSavedAmount());
        }
        CarsTotalDialogFragment carsTotalDialogFragment = CarsTotalDialogFragment.newInstance(amountOwed, carsInformationDataObject.getRentalDays(),taxesandfees,
                  dailyCharges, protectionAmount, total, totalTitle, getOmnitureValue(),
                  savedAmount, isOpaque);

        //Tracking
        String omniValue = getOmnitureValue() + ":bookinginfo:summary";
        // clearVars follows trackLink so this evar value is not carried into the next tracked
        // event.
        omnitureTracker.setEvar(this, 12, omniValue);
        omnitureTracker.trackLink(this);
        omnitureTracker.clearVars(this);

        carsTotalDialogFragment.a(getSupportFragmentManager(), CarsTotalDialogFragment.TAG);
    }


    /**
     * Hands the terms fragment only the traveler advisory. It is wrapped with an explicit class so
     * Parceler uses the CarTravelerAdvisory wrapper.
     */
    private void addTermsFragment(FragmentTransaction fragmentTransaction, CarsInformationDataObject carsInformationDataObject)
    {
        CarsTermsAndConditionsFragment carsTermsAndConditionsFragment = new CarsTermsAndConditionsFragment(false, false);
        Bundle arguments = new Bundle();
        arguments.putParcelable("car_travel_advisory_key", Parcels.wrap(CarTravelerAdvisory.class, carsInformationDataObject.getCarTravelerAdvisory()));
        carsTermsAndConditionsFragment.setArguments(arguments);
        fragmentTransaction.c().b(R.id.cars_terms_and_conditions_container, carsTermsAndConditionsFragment, CarsTermsAndConditionsFragment.FRAGMENT_TAG);
    }

    private void setupPaymentTotal(final CarsInformationDataObject carsInformationDataObject)
    {
        // Opacity code "o" or "y", in either case, counts as opaque and selects the opaque title;
        // any other code selects the retail title. The code must be non-null, or equalsIgnoreCase
        // is called on null.
        final boolean isOpaque = carsInformationDataObject.getOpacityCode().equalsIgnoreCase("o") || carsInformationDataObject.getOpacityCode().equalsIgnoreCase("y");
        final String paymentTitle = isOpaque ? getString(R.string.car_coast_break_down_fenlario_total_opaque) : getString(R.string.car_coast_break_down_fenlario_total_retail);
        View paymentView = findViewById(R.id.payment_total_info);
        TextView textView = ((TextView) paymentView.findViewById(R.id.payment_title));
        textView.setText(paymentTitle);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.car_payment_title_text_size));

        NumberFormat currencyFormat = DecimalFormat.getInstance();
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);
        // Formats the total with localeUtils, the same way showTotalDialog formats it, so the row
        // and the dialog agree.
        String formattedPrice = localeUtils.format(carsInformationDataObject.getTotal());
        TextView priceView = (TextView) paymentView.findViewById(R.id.payment_due);
        priceView.setText(formattedPrice);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.car_payment_due_text_size));

        // Recolours the row background and both text views while they are touched. Each
        // ViewColorMap pairs a text view with its two colours. On release, it opens the total
        // dialog with the same title and opacity flag computed above.
        paymentView.setOnTouchListener(new HwMulticolorOnTouchListener(this,
                android.R.color.white,
                R.color.blue_pressed_color,
                new LinkedList<>(
                        Arrays.asList(new HwMulticolorOnTouchListener.ViewColorMap(textView, R.color.fenlario_dark_gray_color,
                                android.R.color.white),
                                new HwMulticolorOnTouchListener.ViewColorMap(priceView, R.color.fenlario_clickable_text,
                                        android.R.color.white)))
        )
        {
            @Override
            public void onTouchReleased()
            {
                showTotalDialog(carsInformationDataObject, paymentTitle, isOpaque);
            }
        });
    }

    /**
     * Method to add the car information fragment to the page
     */
    private void addInformationFragment(FragmentTransaction fragmentTransaction,
                                        CarsInformationDataObject carsInformationDataObject)
    {
        // Passes the full data object plus a detail state of 0 under "car_detail_state_key".
        CarsInformationFragment carsInformationFragment = new CarsInformationFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("car_information_data_object_key", Parcels.wrap(carsInformationDataObject));
        arguments.putInt("car_detail_state_key", 0);
        carsInformationFragment.setArguments(arguments);
        fragmentTransaction.c().b(R.id.cars_information_container, carsInformationFragment, CarsInformationFragment.TAG);
    }

    private void addTripSummaryFragment(FragmentTransaction fragmentTransaction, CarsInformationDataObject carsInformationDataObject)
    {
        CarsTripSummaryFragment carsTripSummaryFragment = new CarsTripSummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("car_information_data_object_key", Parcels.wrap(carsInformationDataObject));
        carsTripSummaryFragment.setArguments(arguments);
        // crossSellLayout is null here when cross-sell is hidden, so the fragment must cope with a
        // missing summary panel.
        carsTripSummaryFragment.setSummaryPanel(crossSellLayout);
        // Registers the fragment on scrollView so it receives the scroll view's announcements.
        scrollView.addListener(carsTripSummaryFragment);
        fragmentTransaction.c().b(R.id.cars_trip_summary_container, carsTripSummaryFragment, CarsTripSummaryFragment.FRAGMENT_TAG);
    }

    /**
     * Shows the banner only when an itinerary number exists; otherwise the banner keeps the
     * visibility set in the layout.
     */
    private void showWoohooBanner(CarsInformationDataObject carsInformationDataObject)
    {
        TextView woohooBanner = (TextView) findViewById(R.id.cars_confirmation_woohoo_banner);
        if(carsInformationDataObject.getItineraryNumber() != null)
        {
            woohooBanner.setVisibility(View.VISIBLE);
            String woohooContentString = String.format(getString(R.string.car_confirmation_woohoo_banner_string), carsInformationDataObject.getItineraryNumber());
            SpannableStringBuilder builder = new SpannableStringBuilder(woohooContentString);
            // Bolds from index 12 up to, but not including, the last character. The formatted
            // string must therefore be longer than 12 characters, or setSpan throws.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 12, woohooContentString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            woohooBanner.setText(builder);

            // setup animation
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.overshoot_alpha);
            woohooBanner.startAnimation(animation);
        }
    }

    /**
     * Fills agency name, address and phone. A null address or contact hides that view. An address
     * click tracks ":bookinginfo:address" and opens a map at the pickup coordinates, so
     * getPickupLatLong must be non-null whenever an address exists. A phone click builds an
     * ACTION_DIAL intent and passes it to a confirmation dialog rather than starting it here.
     */
    private void setupVendorInfo(final CarsInformationDataObject carsInformationDataObject)
    {
        TextView vendorName = (TextView) findViewById(R.id.car_confirmation_vendor_name);
        TextView vendorAddress = (TextView) findViewById(R.id.car_confirmation_vendor_address);
        TextView vendorPhoneNumber = (TextView) findViewById(R.id.car_confirmation_vendor_phone_number);

        vendorName.setText(carsInformationDataObject.getAgencyName());
        final Address address = carsInformationDataObject.getPickupAddress();
        if(address != null)
        {
            vendorAddress.setText(viewUtils.formatAddress(address.getAddressLine1(), address.getCity(), address.getState()));
            vendorAddress.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String locationName = getOmnitureValue() + ":bookinginfo:address";
                    omnitureTracker.setEvar(CarsConfirmationActivity.this, 12, locationName);
                    omnitureTracker.trackLink(CarsConfirmationActivity.this);
                    omnitureTracker.clearVars(CarsConfirmationActivity.this);
                    mapUtils.showCoordinatesOnMap(CarsConfirmationActivity.this, carsInformationDataObject.getPickupAddress(),
                            carsInformationDataObject.getPickupLatLong().getLatitude(), carsInformationDataObject.getPickupLatLong().getLongitude(), carsInformationDataObject.getAgencyName());
                }
            });
        }
        else
        {
            vendorAddress.setVisibility(View.GONE);
        }

        if(carsInformationDataObject.getAgencyContact() != null)
        {
            // Letters in the agency number are shown as keypad digits; for example,
            // "1-800-FLOWERS" becomes "1-800-3569377".
            vendorPhoneNumber.setText(toKeypadDigits(carsInformationDataObject.getAgencyContact()));
            vendorPhoneNumber.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String locationName = getOmnitureValue() + ":bookinginfo:phone";

                    // Uses the same conversion as the displayed text, giving for example
                    // "tel:1-800-3569377".
                    String dialUrl = "tel:" + toKeypadDigits(carsInformationDataObject.getAgencyContact());

                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(dialUrl));

                    HwDialogFragment confirmationDialog = HwDialogFragment.newInstanceWithOmnitureValue(R.string.car_contact_rental_agency,
                            String.format(localeUtils.getLocale(), getResources().getString(R.string.contact_rental_agency_dialog_message_format), toKeypadDigits(carsInformationDataObject.getAgencyContact())),
                            R.string.contact_hotel_dialog_positive,
                            R.string.contact_hotel_dialog_negative,
                            intent, locationName);

                    // Shown under the tag "rental_agency_contact".
                    confirmationDialog.a(getSupportFragmentManager(), "rental_agency_contact");
                }
            });
        }
        else
        {
            vendorPhoneNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in onCreate, before booking starts.
     */
    private AnnouncingScrollView scrollView;

    /**
     * Stays null unless setupCrossSell shows the cross-sell view.
     */
    private RelativeLayout crossSellLayout;

    /**
     *  The cross sell banner should only be shown for round trip cars
     */
    private void setupCrossSell(CarsInformationDataObject carsInformationDataObject)
    {
        // Needs both a non-one-way search and the LeanPlum flag CROSS_SELL_VT equal to 1;
        // searchModel must be non-null here.
        if(!searchModel.isOneWay() &&  LeanPlumVariables.CROSS_SELL_VT ==1)
        {

            crossSellLayout = (RelativeLayout) findViewById(R.id.cross_sell);
            crossSellLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.cross_sell_bottom_padding_for_scroll_view).setVisibility(View.VISIBLE);

            viewUtils.setChildText(this, crossSellLayout, R.id.cross_sell_heading, getResources().getString(R.string.cross_sell_hotel_heading), "Roboto-Bold.ttf", false);
            viewUtils.setChildText(this, crossSellLayout, R.id.cross_sell_location, searchModel.getPickUpLocation(), null, false);

            StringBuilder stringBuilder = new StringBuilder();
            // Joins check-in and check-out dates, each in month_day_format, with " - " between
            // them.
            stringBuilder.append(viewUtils.formatDate(searchModel.getCheckInDate(), getString(R.string.month_day_format)));
            stringBuilder.append(" - ");
            stringBuilder.append(viewUtils.formatDate(searchModel.getCheckOutDate(), getString(R.string.month_day_format)));
            viewUtils.setChildText(this, crossSellLayout, R.id.cross_sell_dates, stringBuilder.toString(), null, false);

            crossSellLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    omnitureTracker.setEvar(CarsConfirmationActivity.this, 12,
                            getOmnitureValue() + ":cross-sell:hotel");
                    // Overwrites the shared hotel search destination and dates with the car search
                    // values before starting HotelResultsActivity.
                    hotelSearchModel.setDestination(searchModel.getPickUpLocation());
                    hotelSearchModel.setCheckInDate(searchModel.getCheckInDate());
                    hotelSearchModel.setCheckOutDate(searchModel.getCheckOutDate());
                    Intent intent = new Intent(CarsConfirmationActivity.this, HotelResultsActivity.class);
                    CarsConfirmationActivity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        boolean result = true;
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // menu_done provides action_done, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = false;
        switch (item.getItemId())
        {
            case R.id.action_done:
                // Sets the ":topnav:save" evar and then goes home. Any other item falls through to
                // the superclass.
                omnitureTracker.setEvar(this, 12, getOmnitureValue() + ":topnav:save");
                returnHome();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void returnHome()
    {
        // go to the home screen.
        launchHomeScreen();
    }

    private void launchHomeScreen()
    {
        Intent in = new Intent(this, HomeScreenActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeScreenActivity is already in the task, the
        // activities above it are closed; finish is a no-op here, so this is how the screen gets
        // removed.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    /**
     * For example, "A" gives "A\n" and null gives "" with no newline.
     */
    private static String withNewline(String text)
    {
        return formatText(text, true);
    }

    /**
     * Null always gives "", whatever the flag. Non-null text gets "\n" appended only when
     * appendNewline is true; for example, ("x", false) gives "x".
     */
    private static String formatText(String text, boolean appendNewline)
    {
        if (text != null)
        {
            if (appendNewline)
            {
                text = new String(text + "\n");
            }
        }
        else
        {
            text = "";
        }

        return text;
    }

    /**
     * Lowercases the input so uppercase letters map too, then converts each character. phoneNum
     * must be non-null; both callers check getAgencyContact first.
     */
    private static String toKeypadDigits(String phoneNum)
    {
        String phoneNumLowerCase = phoneNum.toLowerCase();
        StringBuilder phoneBuffer = new StringBuilder();

        for(int i = 0; i < phoneNumLowerCase.length(); i++)
        {
            phoneBuffer.append(toKeypadDigit(phoneNumLowerCase.charAt(i)));
        }

        return phoneBuffer.toString();
    }

    /**
     * Expects lowercase input, so an uppercase 'A' would come back unchanged. The 7 and 9 keys
     * each take four letters, and the others take three.
     */
    private static char toKeypadDigit(final char phoneDigit)
    {
        // Letters become the phone keypad digit that carries them; any other character is returned unchanged.
        char digit = phoneDigit;

        if (phoneDigit == 'a' || phoneDigit == 'b' || phoneDigit == 'c')
        {
            digit = '2';
        }
        else if (phoneDigit == 'd' || phoneDigit == 'e' || phoneDigit == 'f')
        {
            digit = '3';
        }
        else if (phoneDigit == 'g' || phoneDigit == 'h' || phoneDigit == 'i')
        {
            digit = '4';
        }
        else if (phoneDigit == 'j' || phoneDigit == 'k' || phoneDigit == 'l')
        {
            digit = '5';
        }
        else if (phoneDigit == 'm' || phoneDigit == 'n' || phoneDigit == 'o')
        {
            digit = '6';
        }
        else if (phoneDigit == 'p' || phoneDigit == 'q' || phoneDigit == 'r' || phoneDigit == 's')
        {
            digit = '7';
        }
        else if (phoneDigit == 't' || phoneDigit == 'u' || phoneDigit == 'v')
        {
            digit = '8';
        }
        else if (phoneDigit == 'w' || phoneDigit == 'x' || phoneDigit == 'y' || phoneDigit == 'z')
        {
            digit = '9';
        }

        return digit;
    }
}
