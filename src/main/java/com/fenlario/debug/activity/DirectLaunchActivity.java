/*
 * Builds a debug launcher screen. It shows a scrolling column of buttons that each open an app
 * screen directly, loaded with canned data, plus toggles that store debug switches in the
 * "hwSharedPrefs" preferences. onCreate makes the container, then createLayout adds one button per
 * activity entry from mActivityHelper and one per DialogFragments row; dialog rows reach their
 * onLaunch_ method by reflection. The static onLaunch_ methods that take a Bundle fill it with
 * Parceler-wrapped objects assembled by the get...Mock helpers below. Two static fields carry
 * state between launches: the class last started, and a car solution handed back through
 * debugCallback, which getCarSolution reuses for later car screens.
 */
package com.fenlario.debug.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;

import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.car.api.response.details.DropoffLocation;
import com.fenlario.car.api.response.details.PickupLocation;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwActivityEntry;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.details.Charges;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.details.LegalLink;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.Location;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.fragment.ForceUpdateDialogFragment;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.debug.R;
import com.fenlario.debug.di.component.DaggerDirectLaunchActivityComponent;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.booking.HotelTravelerAdvisory;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;
import com.fenlario.hotel.api.response.details.ExpediaCustomerRatings;
import com.fenlario.hotel.api.response.details.HotelAdditionalInfo;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.details.FenlarioCustomerRatings;
import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.model.search.HotelSearchResultDataObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

/**
 * Keeps no instance state beyond the two views. Launch data is built by static methods from static
 * fields, so filling a bundle needs no instance of this activity.
 */
public class DirectLaunchActivity extends HwFragmentActivity {

    /**
     * Base request code. Each entry button adds its list index, so entry 0 launches with 9000 and
     * entry 3 with 9003, giving every button a distinct code.
     */
    private static final int LAUNCH_ACTIVITY_REQUEST = 9000;
    /**
     * Canonical name of the activity most recently started from an entry button. The click
     * listener sets it before startActivityForResult, and debugCallback reads it to decide what
     * the returned extras hold. It is static, so it outlives this activity instance within the
     * process.
     */
    static String mCurrentActivityClass;
    /**
     * Car solution handed back from the car results screen through debugCallback. getCarSolution
     * copies its result ID, so car screens launched afterwards continue with the car picked there.
     * It stays null until such a callback arrives.
     */
    private static CarSolution mSelectedCar;

    /**
     * Preference key in "hwSharedPrefs" for the HTTP proxy inspector switch. It is public, so code
     * outside this class can read the flag under the same key that the toggle writes.
     */
    public static final String CHUCK_HTTP_PROXY_DEBUG_KEY = "chuck http proxy interceptor";

    /**
     * Root view, set as the content view in createContainerView. It holds mButtonView as its
     * single child, since a ScrollView can host only one direct child.
     */
    ScrollView mContainer;
    /**
     * Vertical column that every button and toggle is appended to. createContainerView must create
     * it before any setup method runs; otherwise the addView calls throw a NullPointerException.
     */
    LinearLayout mButtonView;

    @Override
    public void omnitureOnScreenRender() {

    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    /**
     * Builds the generated dependency component from the activity subcomponent and this activity,
     * then injects into this instance.
     */
    @Override
    public void createComponent() {
            DaggerDirectLaunchActivityComponent.builder()
                    .appSubcomponent(getActivitySubcomponent())
                    .activity(this)
                    .build()
                    .inject(this);
    }

    /**
     * Opens trip details on a hotel order. The hotel OrderSummary goes under the selectedTrip key,
     * the same key the car variant below uses with a car order.
     */
    public static void onLaunch_My_Trips_Details(Bundle extra) {
        extra.putParcelable("com.fenlario.common.trips.activity.selectedTrip", getOrderSummary(Vertical.HOTEL.getName()));
    }

    public static void onLaunch_My_Trips(Bundle extras) {
    }

    public static void onLaunch_Facebook_Login(Bundle extras) {
    }

    /**
     * Car counterpart of the trip details launch: getOrderSummary is given the car vertical name,
     * so the single order line carries a car reservation summary and the car itinerary number.
     */
    public static void onLaunch_Cars_My_Trips_Details(Bundle extra) {
        extra.putParcelable("com.fenlario.common.trips.activity.selectedTrip", getOrderSummary(Vertical.CAR.getName()));
    }
    public static void onLaunch_Cars_Auto_Complete(Bundle extra) {

    }

    /**
     * Adds the onboarding toggle at the end of the column. It reads "show_onboarding_on_debug"
     * (false when absent) and sets the checked state before attaching the listener, so building
     * the button writes nothing back. Each later flip is saved with apply(). Unlike the other
     * toggles, it gets no explicit layout params, so it has no margins.
     */
    private void setButtonOnBoarding() {
        ToggleButton btn = new ToggleButton(this);
        btn.setTextOn("OnBoarding ON");
        btn.setTextOff("OnBoarding OFF");
        // The preference is read once, when the toggle is built; a change made elsewhere while
        // this screen is open does not show on the button.
        boolean onboardingOnDebug = getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).getBoolean("show_onboarding_on_debug", false);
        btn.setChecked(onboardingOnDebug);
        btn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            final SharedPreferences prefs = getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("show_onboarding_on_debug", isChecked);
            editor.apply();
        });
        mButtonView.addView(btn);

    }

    /**
     * Same pattern for the flag under CHUCK_HTTP_PROXY_DEBUG_KEY. The default is false, and the
     * initial state is set before the listener exists. The button is full width with the same
     * margins as the entry buttons.
     */
    private void setupChuckHttProxyInspectorToggle(){
        ToggleButton btn = new ToggleButton(this);
        btn.setTextOn("Chuck Http Proxy Debug ON");
        btn.setTextOff("Chuck Http Proxy Debug OFF");
        boolean chuckProxyDebugIsOn = getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).getBoolean(CHUCK_HTTP_PROXY_DEBUG_KEY, false);
        btn.setChecked(chuckProxyDebugIsOn);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 8 on the left and right, 4 on the top and bottom, matching the
        // entry buttons.
        layoutParams.setMargins(8, 4, 8, 4);
        btn.setLayoutParams(layoutParams);
        btn.setOnCheckedChangeListener((buttonView, isChecked) -> { final SharedPreferences prefs = getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE);
                                                                    SharedPreferences.Editor editor = prefs.edit();
                                                                    editor.putBoolean(CHUCK_HTTP_PROXY_DEBUG_KEY, isChecked);
                                                                    editor.apply();
        });
        mButtonView.addView(btn);
    }

    /**
     * Toggle for the tracking debug flag in the same preferences file, built like the proxy
     * toggle. createLayout calls both setup methods only while handling entry index 1, so the two
     * toggles sit between the first and second entry buttons.
     */
    private void setupTuneDebugToggle(){
        ToggleButton btn = new ToggleButton(this);
        btn.setTextOn("Tune Debug ON");
        btn.setTextOff("Tune Debug OFF");
        boolean tuneDebugOn = getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).getBoolean("TuneTracking_is_debug_key", false);
        btn.setChecked(tuneDebugOn);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(8, 4, 8, 4);
        btn.setLayoutParams(layoutParams);
        btn.setOnCheckedChangeListener((buttonView, isChecked) -> { final SharedPreferences prefs = getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("TuneTracking_is_debug_key", isChecked);
            editor.apply();
        });
        mButtonView.addView(btn);
    }

    /**
     * Sets the fields every Reservation mock shares: confirmation code, a duration from tomorrow
     * to the day after, location, and status information. Callers add their subtype-specific parts
     * afterwards, as getHotelReservationMock does.
     */
    static void fillInCommonReservationData(Reservation res) {
        res.setConfirmationCode("12345");
        res.setDuration(getHotelReservationDurationMock());
        Reservation.Location location = new Reservation.Location();
        location.setOriginalLocation("San Francisco, CA");
        location.setDestinationLocation("San Francisco, CA");
        location.setAnalyticsLocation("San Francisco, CA");
        res.setLocation(location);
        res.setInformation(getHotelInformationMock());
    }

    /**
     * Each row is {button label, class name}. createLayout uses only the label, turning it into
     * the onLaunch_ method it invokes, so a new row needs a matching public no-argument method.
     * Rows that are null or not exactly two long are skipped.
     */
    private static String[][] DialogFragments = {
            {"Force Update Hard", "com.fenlario.common.fragment.ForceUpdateDialogFragment"},
            {"Force Update Soft", "com.fenlario.common.fragment.ForceUpdateDialogFragment"}
    };

    /**
     * Shows the force-update dialog created with argument 3, under the fragment's TAG. The Soft
     * variant below differs only in passing 2.
     */
    public void onLaunch_Force_Update_Hard() {
        ForceUpdateDialogFragment fragment = ForceUpdateDialogFragment.newInstance(3);
        fragment.show(getSupportFragmentManager(), ForceUpdateDialogFragment.TAG);
    }

    /**
     * Reached only by reflection from the "Force Update Soft" row. Renaming this method makes that
     * button fail; the exception is printed and nothing else happens.
     */
    public void onLaunch_Force_Update_Soft() {
        ForceUpdateDialogFragment fragment = ForceUpdateDialogFragment.newInstance(2);
        fragment.show(getSupportFragmentManager(), ForceUpdateDialogFragment.TAG);
    }

    /**
     * One-way car results: the search model sets both original locations to the same one-way
     * marker and sets no API pickup location.
     */
    public static void onLaunch_Cars_Results_One_Way(Bundle extra) {
        extra.putParcelable("carSearchModel" , getCarSearchModelParcelable(true));
    }

    /**
     * Round-trip car results: the original and API pickup locations name the airport string, and
     * no drop-off location is given.
     */
    public static void onLaunch_Cars_Results(Bundle extra) {
        extra.putParcelable("carSearchModel" , getCarSearchModelParcelable(false));
    }

    /**
     * The confirmation screen gets three objects: booking data (traveler, card and chosen car),
     * the display information built with CarsInformationDataObject.Builder, and a round-trip
     * search model.
     */
    public static void onLaunch_Cars_Confirmation(Bundle extra) {
        extra.putParcelable("Cars_Detail_Booking_Object_Key" , getCarBookingDataParcelable());

        extra.putParcelable("Cars_Confirmation_Information_Key",
                getCarsInformationDataParcelable());

        extra.putParcelable("carSearchModel" , getCarSearchModelParcelable(false));
    }

    /**
     * The chosen car goes in twice, standalone under selectCarSolution and inside the booking
     * object. Each is a separate getCarSolution result, and both carry the same result ID, taken
     * from mSelectedCar once a results screen has reported one.
     */
    public static void onLaunch_Cars_Details_Booking(Bundle extra) {
        extra.putParcelable("selectCarSolution", getCarSolutionParcelable());
        extra.putParcelable("carSearchModel" , getCarSearchModelParcelable(false));
        extra.putParcelable("Cars_Detail_Booking_Object_Key" , getCarBookingDataParcelable());
    }

    /**
     * Hotel results need only the search criteria, keyed by HotelSearchModelDataObject.KEY.
     */
    public static void onLaunch_Hotel_Results(Bundle extra) {
        extra.putParcelable(HotelSearchModelDataObject.KEY ,
                getHotelSearchModelDataObjectParcelable());
    }

    /**
     * Index 0 is valid because getHotelSearchResultDataObject puts exactly one solution in its
     * list. The same solution is also passed directly under HotelSolution.KEY.
     */
    public static void onLaunch_Hotel_Detail(Bundle extra) {
        extra.putParcelable("SearchDataObject",
                getHotelSearchResultModelDataObjectParcelable());
        extra.putInt("selectedHotelIndex_key" , 0);
        extra.putParcelable(HotelSolution.KEY,
                getHotelSolutionParcelable());
        extra.putParcelable(HotelSearchModelDataObject.KEY ,
                getHotelSearchModelDataObjectParcelable());
    }

    /**
     * Reviews get the result list and the booking model; the booking model's selected solution
     * carries the review block from getCustomerReviews.
     */
    public static void onLaunch_Hotel_Reviews(Bundle extra) {
        extra.putParcelable("SearchDataObject",
                getHotelSearchResultModelDataObjectParcelable());
        extra.putParcelable(BookingModel.KEY,
                getHotelBookingDataObjectParcelable());
    }

    /**
     * Starts the booking flow at traveler entry. The mode string picks that step, and the four
     * flags mark the traveler, payment and both create-account sections as not yet filled.
     */
    public static void onLaunch_Hotel_Booking(Bundle extra) {

        extra.putParcelable("SearchDataObject",
                getHotelSearchResultModelDataObjectParcelable());

        extra.putParcelable(BookingModel.KEY,
                getHotelBookingDataObjectParcelable());

        extra.putString("bookingActivityModeKey", "travelerInfoEntryMode");

        extra.putBoolean("travelerInfoIsFilledKey", false);

        extra.putBoolean("paymentInfoIsFilledKey", false);

        extra.putBoolean("createAccountInfoIsFilledInPaymentFragment", false);

        extra.putBoolean("createAccountInfoIsFilledInTravelerFragment", false);
    }

    /**
     * The post-purchase screen gets the search criteria, the result list and the booking model,
     * plus a PostPurchaseDataObject holding trip details, reservation, hotel details and
     * amenities.
     */
    public static void onLaunch_Hotel_Post_Purchase(Bundle extra) {

        extra.putParcelable(HotelSearchModelDataObject.KEY ,
                getHotelSearchModelDataObjectParcelable());

        extra.putParcelable("SearchDataObject",
                getHotelSearchResultModelDataObjectParcelable());

        extra.putParcelable(BookingModel.KEY,
                getHotelBookingDataObjectParcelable());

        extra.putParcelable(PostPurchaseDataObject.KEY,
                getPostPurchaseDataObjectParcelable());

    }

    /**
     * Passes the 17 sample names under location_matches as a string list.
     */
    public static void onLaunch_Hotel_Disambiguation(Bundle extra) {

        extra.putStringArrayList("location_matches", new ArrayList<>(getAmbiguousLocationMatches()));

    }

    public static void onLaunch_Hotel_Details_Booking(Bundle extra) {
        extra.putParcelable(BookingModel.KEY,
                getHotelBookingDataObjectParcelable());

        extra.putParcelable(HotelSearchModelDataObject.KEY ,
                getHotelSearchModelDataObjectParcelable());

        extra.putParcelable(BookingModel.KEY,
                getHotelBookingDataObjectParcelable());
    }

    /**
     * Extend-my-stay starts in SELECTION mode for a fixed itinerary string and reuses the hotel
     * order summary under the selectedTrip key. The mode enum can go in with putSerializable
     * because Java enums are Serializable.
     */
    public static void onLaunch_Extend_My_Stay(Bundle extra) {
        extra.putSerializable("EMS_ITINERARY_KEY_ems_mode_key" , EMS_MODE.SELECTION);
        extra.putString("EMS_ITINERARY_KEY_ems_itinerary" , "5568957038");
        extra.putParcelable("com.fenlario.common.trips.activity.selectedTrip", getOrderSummary(Vertical.HOTEL.getName()));

    }

    /**
     * Built with the positional constructor; what each of the ten arguments sets depends on that
     * constructor's parameter order, so check it before changing a value.
     */
    static ExpediaCustomerRatings getExpediaCustomerRatings() {
        ExpediaCustomerRatings ratings = new ExpediaCustomerRatings(2890, 77,
                4.6f, 4.7f, 4.6f, 4.4f, 4.8f, 4.5f, 2001, 0);
        return ratings;
    }

    /**
     * Car advisory with plain text fields. clearKnowBeforeYouGo is called instead of setting that
     * field, so it holds no entries.
     */
    public static CarTravelerAdvisory CarTravelerAdvisoryMock() {
        CarTravelerAdvisory advisory = new CarTravelerAdvisory();
        advisory.setInsuranceInformation("Yes, you need insurance");
        advisory.setBookingRules("Cash up front!");
        advisory.clearKnowBeforeYouGo();
        advisory.setDisclaimers("We ain't responsible for nothin!");
        return advisory;
    }

    /**
     * Shared address used by car pickup, car drop-off, agency information and hotel details. Each
     * call returns a new instance, so changing one holder does not touch the others.
     */
    static Address getAddressMock() {
        Address address = new Address();
        address.setPostalCode("98765");
        address.setState("CA");
        address.setAddressLine1("1 Main Street");
        address.setAddressLine2("Apt. 2A");
        address.setCity("Anywhere");
        address.setCountry("US");
        return address;
    }

    /**
     * Seventeen names grouped by first letter from A to F. Several share a prefix (Arm-, Bal-,
     * Cer-, Da-), so the list holds close matches that start alike.
     */
    static ArrayList<String> getAmbiguousLocationMatches() {
        ArrayList<String> ret = new ArrayList<>();

        ret.add("Armenia");
        ret.add("Armor");
        ret.add("Armadillo");
        ret.add("Armani");
        ret.add("Balsamic");
        ret.add("Baltimore");
        ret.add("Billiards");
        ret.add("Caviar");
        ret.add("Cerberus");
        ret.add("Cerebral");
        ret.add("Dashboard");
        ret.add("Daily");
        ret.add("Dancing");
        ret.add("Earth");
        ret.add("Ebola");
        ret.add("Eclipse");
        ret.add("Fandango");

        return ret;
    }

    /**
     * Billing record attached to the hotel trip details in getHotelTripDetailsMock.
     */
    static BillingInfo getBillingInfoMock() {
        BillingInfo billingInfo = new BillingInfo();
        billingInfo.setChargedTo("Visa");
        billingInfo.setContactEmail("agent@irs.gov");
        billingInfo.setContactPhone("(888) 123-4567");
        billingInfo.setDateBooked("1/1/2000");
        billingInfo.setName("Roy G. Biv");
        return billingInfo;
    }

    /**
     * Assembles the car booking object. It holds a primary traveler who is not under 25, the mock
     * card and the car from getCarSolution. Deposit terms are accepted, insurance is off, and the
     * airport metadata map is empty rather than null. Parcels.wrap turns the object into a
     * Parcelable for the bundle.
     */
    static Parcelable getCarBookingDataParcelable() {
        Traveler traveler = new Traveler();
        traveler.setAgeUnder25(false);
        traveler.setFirstName("Test");
        traveler.setLastName("User");
        traveler.setPhoneNumber("987-654-3210");
        traveler.setEmailAddress("test@travelco.example");
        traveler.setCountryCode(new CountryCode("US", "United States", "1"));
        traveler.setPrimary(true);
        CarBookingDataObject dataObject = new CarBookingDataObject();
        CreditCardDto creditCardDto = getCreditCardDtoMock();
        CarSolution carSolution = getCarSolution();

        dataObject.setTraveler(traveler);
        dataObject.setPaymentMethod(creditCardDto);
        dataObject.setSelectedSolution(carSolution);
        dataObject.setTraveler(traveler);

        dataObject.setAcceptedDepositTerms(true);
        dataObject.setInsuranceSelected(false);
        dataObject.setAirportInfoMetadataMap(new HashMap<>());
        return Parcels.wrap(dataObject);
    }

    /**
     * Confirmation block for the car order line, with a booked status.
     */
    public static CarReservationSummary.CarConfirmation getCarConfirmationMock() {
        CarReservationSummary.CarConfirmation carConfirmation = new CarReservationSummary.CarConfirmation();
        carConfirmation.setReservationStatus("Booked");
        carConfirmation.setConfirmationNumber("#14655");
        return carConfirmation;
    }

    /**
     * Drop-off location for the car order line. It is a separate instance from the pickup built
     * below, with identical values, so editing one leaves the other unchanged.
     */
    public static PickUpDropOffLocation getCarDropoffLocationMock() {

        PickUpDropOffLocation carDropOffLocation = new PickUpDropOffLocation();
        carDropOffLocation.setLocationCategoryCode("city");

        Location.Address address = new Location.Address();
        address.setAddressCategoryCode("business");
        // The second address line is an empty string rather than absent, so the list always has
        // two entries.
        address.setAddressLines(Arrays.asList("1325 W REDONDO BEACH BLVD", ""));
        address.setCity("GARDENA");
        address.setProvince("CA");
        address.setPostalCode("90247");
        address.setCountryAlpha3Code("US");
        LatLong latLong = new LatLong();
        latLong.setLatitude(33.8922f);
        latLong.setLongitude(-118.29922f);

        Location location = new Location();
        location.setAddress(address);
        location.setLatLong(latLong);
        carDropOffLocation.setLocation(location);

        return carDropOffLocation;
    }

    /**
     * Pickup counterpart. It has the same category, address and coordinates as the drop-off, so
     * the order is a same-place return.
     */
    public static PickUpDropOffLocation getCarPickupLocationMock() {

        PickUpDropOffLocation carPickupLocation = new PickUpDropOffLocation();
        carPickupLocation.setLocationCategoryCode("city");

        Location.Address address = new Location.Address();
        address.setAddressCategoryCode("business");
        address.setAddressLines(Arrays.asList("1325 W REDONDO BEACH BLVD", ""));
        address.setCity("GARDENA");
        address.setProvince("CA");
        address.setPostalCode("90247");
        address.setCountryAlpha3Code("US");
        LatLong latLong = new LatLong();
        latLong.setLatitude(33.8922f);
        latLong.setLongitude(-118.29922f);

        Location location = new Location();
        location.setAddress(address);
        location.setLatLong(latLong);
        carPickupLocation.setLocation(location);

        return carPickupLocation;
    }

    /**
     * Car order line: vendor, both locations, confirmation and phone number.
     */
    public static CarReservationSummary getCarReservationSummaryMock() {

        CarReservationSummary carReservationSummary = new CarReservationSummary();
        carReservationSummary.setCarVendor("Enterprise");
        carReservationSummary.setPickUpLocation(getCarPickupLocationMock());
        carReservationSummary.setDropOffLocation(getCarDropoffLocationMock());
        carReservationSummary.setCarConfirmation(getCarConfirmationMock());
        carReservationSummary.setCarVendorPhoneNumber("1-800-445-5664");

        GregorianCalendar gc = new GregorianCalendar();
        gc.add(Calendar.DATE, 1);
        carReservationSummary.setPickupDateTime(gc.getTime());

        // One calendar is advanced twice. getTime copies the current value, so pickup is now plus
        // one day, and after the second add the drop-off is now plus two days.
        gc.add(Calendar.DATE, 1);
        carReservationSummary.setDropOffDateTime(gc.getTime());

        return carReservationSummary;
    }

    /**
     * Car search criteria. The pickup calendar is reused: now plus 1 day becomes pickup, and after
     * a second add, now plus 2 days becomes drop-off. Run at noon on the 10th, that gives noon on
     * the 11th and noon on the 12th. Coordinates come from getResponseLatLongMock as floats.
     */
    static Parcelable getCarSearchModelParcelable(boolean oneWay) {
        CarSearchModel carSearchModel = new CarSearchModelImpl();
        carSearchModel.setAgeOfDriver("25+");
        carSearchModel.setCarCoupon(null);
        carSearchModel.setDealHash("");
        carSearchModel.setDepositMethod(CarSearchModelImpl.DEFAULT_DEPOSIT_METHOD);
        GregorianCalendar pickupDate = new GregorianCalendar();
        pickupDate.add(Calendar.DATE, 1);
        carSearchModel.setPickUpDate(pickupDate.getTime());
        pickupDate.add(Calendar.DATE, 1);
        carSearchModel.setDropOffDate(pickupDate.getTime());
        carSearchModel.setIsCurrentLocationSearch(true);
        LatLong latLong = getResponseLatLongMock();
        carSearchModel.setLatitude(latLong.getLatitude().floatValue());
        carSearchModel.setLongitude(latLong.getLongitude().floatValue());
        // One-way sets both original locations to the same marker and no API pickup. Round trip
        // sets the original and API pickup to the airport string and leaves drop-off unset.
        if (oneWay) {
            carSearchModel.setOriginalPickUpLocation("one way");
            carSearchModel.setOriginalDropOffLocation("one way");
        }
        else {
            carSearchModel.setOriginalPickUpLocation("San Francisco, CA (SFO)");
            carSearchModel.setAPIPickupLocation("San Francisco, CA (SFO)");
        }
        carSearchModel.setSearchId(12345678L);
        carSearchModel.setSearchType("GeoLoc");
        carSearchModel.setIsCurrentLocationSearch(false);
        carSearchModel.setSortOptions(CarSolutionComparator.CarViewSortOptions.RECOMMENDED);
        return Parcels.wrap(carSearchModel);
    }

    /**
     * The car used for booking and confirmation. It has charges from getCarSummaryOfCharges, one
     * rental day, an airport location type, and mock pickup and drop-off. Every call builds a new
     * object.
     */
    static CarSolution getCarSolution() {
        CarSolution carSolution = new CarSolution();
        carSolution.setCarSummaryOfCharges(getCarSummaryOfCharges());
        carSolution.setCarTypeCode("IFAR");
        carSolution.setMileageDescription("UNLIMITED");
        carSolution.setHwRefNumber("3534824829");
        carSolution.setRentalDays(1);
        carSolution.setOpacityCode("O");
        carSolution.setSearchLocationType("AIRPORT");
        String resultID;
        // Prefers the result ID of the car the results screen reported through debugCallback and
        // falls back to a fixed ID when none has arrived, so later screens refer to the car
        // actually picked.
        if(mSelectedCar!= null) {
            resultID = mSelectedCar.getResultID();
        } else {
            resultID = "MTgwMTgwMDA3ODA6MTM1MzgyNjA4ODQ0Mg--";
        }
        carSolution.setResultID(resultID);
        carSolution.setPreviousPrice(0.0f);

        carSolution.setPickupLocation(getPickupLocationMock());
        carSolution.setDropoffLocation(getDropoffLocationMock());

        return carSolution;
    }
    /**
     * List-row variant of a car. The index only changes the agency code: index 2 gives "123452".
     */
    public static CarSolution getCarSolutionMock(int index) {

        CarSolution carSolution = new CarSolution();

        carSolution.setTripTotal(109.89f);
        carSolution.setSearchLocationType("Airport");
        carSolution.setPickupLocation(getPickupLocationMock());
        carSolution.setDropoffLocation(getDropoffLocationMock());
        carSolution.setMileageDescription("48mpg");
        carSolution.setRentalDays(10);
        carSolution.setCarSummaryOfCharges(getCarSummaryOfChargesMock());
        carSolution.setRentalAgencyCode("12345" + index);
        carSolution.setCarTypeCode("SUV");
        carSolution.setOpacityCode("o");
        carSolution.setLocalRentalFlag(false);
        carSolution.setDebitUnfriendly(true);
        carSolution.setCouponSubmissionConf(false);
        return carSolution;
    }

    /**
     * Parcelable form of a fresh getCarSolution result, so it also picks up the ID taken from
     * mSelectedCar.
     */
    public static Parcelable getCarSolutionParcelable() {
        return Parcels.wrap(getCarSolution());
    }

    /**
     * Fixed charge figures for getCarSolution; they are the same numbers
     * getMockedHotelSummaryOfCharges uses for hotels.
     */
    static CarSummaryOfCharges getCarSummaryOfCharges() {
        CarSummaryOfCharges summaryCharges = new CarSummaryOfCharges();
        summaryCharges.setSubTotal(12.5f);
        summaryCharges.setTotal(50.0f);
        summaryCharges.setTaxesAndFees(12.0f);
        summaryCharges.setDailyRate(5.4f);
        summaryCharges.setNumberOfNights(2);
        return summaryCharges;
    }

    /**
     * Consistent charges: 9.99 a day for 10 days gives the 99.90 subtotal, and adding 9.99 in
     * taxes and fees gives the 109.89 total, which getCarSolutionMock also sets as the trip total.
     */
    public static CarSummaryOfCharges getCarSummaryOfChargesMock() {

        CarSummaryOfCharges carSummaryOfCharges = new CarSummaryOfCharges();
        carSummaryOfCharges.setTotal(109.89f);
        carSummaryOfCharges.setSubTotal(99.90f);
        carSummaryOfCharges.setNumberOfNights(10);
        carSummaryOfCharges.setTaxesAndFees(9.99f);
        carSummaryOfCharges.setDailyRate(9.99f);

        return carSummaryOfCharges;
    }

    /**
     * Confirmation display data set through the builder: agency details, car details, the advisory
     * and prices. The prices follow the same sums, 10 rental days at 9.99 giving 99.90, plus 9.99
     * in taxes for 109.89. build() runs only after every field has been set.
     */
    static Parcelable getCarsInformationDataParcelable() {

        CarsInformationDataObject.Builder builder = (new CarsInformationDataObject.Builder())
                .withAgencyPickupAddress(getAddressMock())
                .withAgencyPickupLatLong(getResponseLatLongMock())
                .withAgencyLogoUrl("http://www.avis.com/car-rental/images/global/en/common/136x46_AvisPGA_logo.gif")
                .withAgencyName("Avis")
                .withAgencyPhoneNumber("1 (800) 111-2222")
                .withCargoCount("4")
                .withCarModels("Compact,Medium,SUV")
                .withCarTravelerAdvisory(CarTravelerAdvisoryMock())
                .withCarTypeImageUrl("https://www.avis.com/car-rental/images/global/en/rentersguide/vehicle_guide/chevrolet_camaro_thumbnail.gif")
                .withDailyRate(9.99f)
                .withDailyRate2(9.99f)
                .withStrikeThruPrice(20.0f)
                .withItinenaryNumber("12345")
                .withTaxesAndFees(9.99f)
                .withTotalPrice(109.89f)
                .withSavedPercentage("32")
                .withSubtotalPrice(99.90f)
                .withTripSummaryItem("One great trip", "More info about trip")
                .withRentalDays(10)
                .withCaCarPriceDisplayEnabled(false)
                .withOpacityCode("o")
                .withPassengerCount("2")
                .withMileageDescription("43mpg")
                .withPickupDescription("Stand on corner and wait");



        return Parcels.wrap(builder.build());
    }

    /**
     * Payment card used by both the car and hotel booking objects; each call returns a new DTO
     * from the builder.
     */
    public static CreditCardDto getCreditCardDtoMock() {
        CreditCardDto.CreditCardDtoBuilder builder = new CreditCardDto.CreditCardDtoBuilder();
        builder.withAddressOne("1 Main Street");
        builder.withCardNumber("4111111111111111");
        builder.withCardType("VISA");
        builder.withCity("Anywhere");
        builder.withCountry("US");
        builder.withExisting(false);
        builder.withExpDate("11/21");
        builder.withFirstName("Roy G");
        builder.withLastName("Biv");
        builder.withSecurityCode("123");
        builder.withState("CA");
        builder.withZipcode("98765");
        return builder.build();
    }

    /**
     * Combines the two customer ratings objects into the review block held by the hotel detail
     * solution.
     */
    static HotelDetailSolution.CustomerReviews getCustomerReviews() {
        HotelDetailSolution.CustomerReviews customerReviews = new HotelDetailSolution.CustomerReviews();
        customerReviews.setFenlarioCustomerRatings(getFenlarioCustomerRatings());
        customerReviews.setExpediaCustomerRatings(getExpediaCustomerRatings());
        return customerReviews;
    }

    /**
     * Airport drop-off for the car solutions. It shares its address and coordinates with
     * getPickupLocationMock, but its distance is 9.9 instead of 99.9.
     */
    public static DropoffLocation getDropoffLocationMock() {
        DropoffLocation carDropOffLocation = new DropoffLocation();
        carDropOffLocation.setAirportCode("SFO");
        carDropOffLocation.setDescription("Another fine dropoff location");
        carDropOffLocation.setDistanceFromAddress(9.9f);
        carDropOffLocation.setmLatLong(getResponseLatLongMock());
        carDropOffLocation.setAddress(getAddressMock());

        return carDropOffLocation;
    }

    /**
     * Two accessibility amenities; both are flagged as accessibility options and neither as a
     * freebie.
     */
    static List<Amenity> getHotelAmenitiesListMock() {
        Amenity amenity = new Amenity();
        amenity.setName("Accessible for the blind");
        amenity.setCode("AB");
        amenity.setDescription("Braille or raised signage");
        amenity.setFreebie(false);
        amenity.setAccessibilityOption(true);
        List<Amenity> amenities = new ArrayList<>();
        amenities.add(amenity);
        // A new Amenity is needed here; reusing the first object would overwrite the entry already
        // added to the list.
        amenity = new Amenity();
        amenity.setName("Accessible for the deaf");
        amenity.setCode("AD");
        amenity.setAccessibilityOption(true);
        amenity.setDescription("TTY for telephone, visual or flashing fire alarm and vibrating alarm clock");
        amenity.setFreebie(false);
        amenities.add(amenity);
        return amenities;
    }

    /**
     * Puts the amenity list under the single key "AMENITY_ACCESSIBLITY", spelled exactly as
     * written; a lookup must use that exact string.
     */
    static HashMap<String, List<Amenity>> getHotelAmenitiesMock() {
        HashMap<String, List<Amenity>> hw_amenities = new HashMap<>();
        List<Amenity> amenities = getHotelAmenitiesListMock();
        hw_amenities.put("AMENITY_ACCESSIBLITY", amenities);
        return hw_amenities;
    }

    /**
     * Hotel booking model: traveler, mock card and the opaque detail solution from
     * getHotelDetailSolution, with the amenity map and a one-item vibe list. Each call builds all
     * of these anew.
     */
    public static HotelBookingModel getHotelBookingDataObject() {
        Traveler traveler = new Traveler();
        traveler.setFirstName("Test");
        traveler.setLastName("User");
        traveler.setPhoneNumber("987-654-3210");
        traveler.setEmailAddress("test@travelco.example");
        traveler.setCountryCode(new CountryCode("US", "United States", "1"));
        HotelBookingDataObject dataObject = new HotelBookingDataObject();
        CreditCardDto creditCardDto = getCreditCardDtoMock();
        HotelDetailSolution solution = getHotelDetailSolution();

        dataObject.setTraveler(traveler);
        dataObject.setPaymentMethod(creditCardDto);
        dataObject.setSelectedSolution(solution);
        dataObject.setTraveler(traveler);
        dataObject.setAmenityMap(getHotelAmenitiesMock());
        dataObject.setSolutionType(HotelSolution.SolutionType.OPAQUE);
        dataObject.setHotelReviewVibes(getVibeListMock());
        return dataObject;
    }

    /**
     * Hotel confirmation with check-in tomorrow and check-out the day after. One calendar is
     * advanced between the two getTime calls.
     */
    public static HotelReservationSummary.HotelConfirmation getHotelConfirmationnMock() {
        HotelReservationSummary.HotelConfirmation hotelConfirmation = new HotelReservationSummary.HotelConfirmation();
        GregorianCalendar gcStart = new GregorianCalendar();
        gcStart.add(Calendar.DATE, 1);

        Date checkInDate = gcStart.getTime();
        gcStart.add(Calendar.DATE, 1);
        Date checkOutDate = gcStart.getTime();
        hotelConfirmation.setCheckInDate(checkInDate);
        hotelConfirmation.setCheckOutDate(checkOutDate);

        hotelConfirmation.setReservationStatus("Booked");
        hotelConfirmation.setConfirmationNumber("GHOST_CONFIRMATION_60266540");

        return hotelConfirmation;
    }

    /**
     * Detail view of the opaque hotel. It has its own neighborhood whose bounds are three copies
     * of the same point, summary charges, prices, reviews and the policy texts below.
     */
    private static HotelDetailSolution getHotelDetailSolution() {
        HotelDetailSolution hotelDetailSolution = new HotelDetailSolution();
        hotelDetailSolution.setNeighborhoodId(85800L);
        hotelDetailSolution.setStarRating(3.0f);
        hotelDetailSolution.setHotelAmenityList(getHotelAmenitiesListMock());
        hotelDetailSolution.setResortFee(false);
        hotelDetailSolution.setDistanceFromUser(0.0f);
        hotelDetailSolution.setDistanceFromSearchLocation(9.05397f);
        hotelDetailSolution.setNightFallDeal(true);
        Neighborhood neighborhood = new Neighborhood();
        neighborhood.setName("Ghetto #1");
        neighborhood.setType("Bad");
        neighborhood.setId(1234567L);
        neighborhood.setCity("Margaritaville");
        neighborhood.setState("SC");
        neighborhood.setCountry("US");
        Neighborhood.Bounds bounds = new Neighborhood.Bounds();
        List<LatLong> vertices = new ArrayList<>();
        vertices.add(getResponseLatLongMock());
        vertices.add(getResponseLatLongMock());
        vertices.add(getResponseLatLongMock());
        bounds.setVertices(vertices);
        neighborhood.setBounds(bounds);
        hotelDetailSolution.setNeighborhood(neighborhood);
        SummaryOfCharges charges2 = getMockedHotelSummaryOfCharges();
        hotelDetailSolution.setSummaryOfCharges(charges2);
        hotelDetailSolution.setSuperSavingsFlag(false);
        hotelDetailSolution.setBestValue(2907.25337f);
        hotelDetailSolution.setSolutionName("N. SFO Intl Airport - Oyster Point area hotel");
        hotelDetailSolution.setResultID("MTgwMTgwMTA0OTk6MTM1MzgyNjI1MzI4NA--");
        hotelDetailSolution.setHwRefNumber("5493453355");
        // A 99.9 display price against a 199.9 strike-through price gives the 50 stored as
        // percentage savings: 99.9 / 199.9 ≈ 0.4997, about half off.
        Charges charges = new Charges();
        charges.setAveragePricePerNight(99.9f);
        charges.setDisplayPrice(99.9f);
        charges.setDisplayPriceLabel("");
        charges.setLocalCurrencyCode("USD");
        charges.setStrikeThruPrice(199.9f);
        charges.setPercentageSavings(50);
        charges.setDisplayPriceType(0);
        hotelDetailSolution.setCharges(charges);
        hotelDetailSolution.setHigherPrice(false);
        hotelDetailSolution.setLowerPrice(false);
        hotelDetailSolution.setDistanceInfo("7.7 - 10.2 mi");
        hotelDetailSolution.setPreviousPrice(99.9f);
        hotelDetailSolution.setIsDeal(false);
        hotelDetailSolution.setExpediaAverageOverallSatisfaction(4.5f);
        hotelDetailSolution.setExpediaReviewCount(1290);
        HotelDetailSolution.CustomerReviews reviews = getCustomerReviews();
        hotelDetailSolution.setCustomerReviews(reviews);
        HotelAdditionalInfo hotelAdditionalInfo = new HotelAdditionalInfo();
        hotelAdditionalInfo.setAccessibility("This hotel hasn't shared any accessibility options with TravelCo.");
        // Items inside these texts are separated by "|". The combined know-before-you-go string
        // holds the two sentences also given separately in the payment and guest fields, and the
        // booking terms hold seven items.
        hotelAdditionalInfo
                .setKnowBeforeYouGo(
                        "Your account will be charged for the full amount when you book|"
                        + "An adult over 21 must be present at check-in to assume all liability for the booking");
        hotelAdditionalInfo.setKnowBeforeYouGoPayment("Your account will be charged for the full amount when you book.");
        hotelAdditionalInfo.setKnowBeforeYouGoGuest("An adult over 21 must be present at check-in to assume all liability for the booking.");
        hotelAdditionalInfo.setCancellationPolicy("All bookings are final (no refunds, no changes)");
        hotelAdditionalInfo.setBookingTerms("Payments made in USD will be processed in the U.S. All other transactions will be processed in "
            + "Spain.|We'll bill your account the full amount now.|You'll find out the hotel's name after booking.|"
            + "The hotel requires a credit card at check-in. They may not take debit cards.|You pay the hotel directly for charges like room service"
            + " or resort fees.|Rooms sleep the number of guests. Bed types and sizes aren't guaranteed.|"
            + "An amenity may be closed, though we try to show what's available.");
        // Capacity 3 matches the three links added below.
        List<LegalLink> legalLinks = new ArrayList<>(3);
        legalLinks.add(new LegalLink("http://www.travelco.example/en/content/terms-use?cc=us", "Terms of Use"));
        legalLinks.add(new LegalLink("http://www.travelco.example/en/content/privacy-policy?cc=us", "Privacy Policy"));
        legalLinks.add(new LegalLink("http://www.travelco.example/en/content/travelco-travel-products-rules-and-restrictions?cc=us", "TravelCo's Travel Products Rules and Restrictions"));
        hotelAdditionalInfo.setLegalLinks(legalLinks);
        hotelDetailSolution.setHotelAdditionalInfo(hotelAdditionalInfo);
        return hotelDetailSolution;
    }

    /**
     * Hotel details for the post-purchase object, with an empty photo list rather than null.
     */
    static HotelDetails getHotelDetailsMock() {
        HotelDetails details = new HotelDetails();
        details.setAddress(getAddressMock());
        details.setHotelAmenities(getHotelAmenitiesListMock());
        details.setHotelName("Bates Shady Rest Motel");
        details.setHotelPhotos(new ArrayList<>());
        details.setLatLong(getResponseLatLongMock());
        details.setPhoneNumber("(444) 555-6666");
        details.setStarRating(2.5f);
        return details;
    }

    /**
     * Status block for fillInCommonReservationData; it carries the same confirmation code as the
     * reservation itself.
     */
    static Reservation.Information getHotelInformationMock() {
        Reservation.Information info = new Reservation.Information();
        info.setConfirmationCode("12345");
        info.setBookingStatus("Confirmed");
        return info;
    }

    /**
     * Location for the hotel order line, built from its own Location.Address and LatLong.
     */
    public static Location getHotelLocationMock() {
        Location location = new Location();
        Location.Address address = new Location.Address();
        address.setAddressCategoryCode("business");
        address.setAddressLines(Arrays.asList("500 H Street NW", ""));
        address.setCity("Washington");
        address.setProvince("DC");
        address.setPostalCode("20001");
        address.setCountryAlpha3Code("US");
        LatLong latLong = new LatLong();
        latLong.setLatitude(49.0015f);
        latLong.setLongitude(2.51956f);
        location.setAddress(address);
        location.setLatLong(latLong);
        return location;
    }

    /**
     * Reservation details: two adults, one child and one room, with the hotel advisory and the
     * 109.89 charges.
     */
    static HotelReservationDetails getHotelReservationDetailsMock() {
        HotelReservationDetails details = new HotelReservationDetails();
        details.setAdults(2);
        details.setChild(1);
        details.setNumberOfRooms(1);
        details.setTravelerAdvisory(getHotelTravelAdvisoryMock());
        details.setSummaryOfCharges(getHotelSummaryOfChargesMock());
        details.setOpacityCode("Y");
        return details;
    }

    /**
     * Duration as strings in the "yyyy-MM-dd'T'HH:mm:ss" pattern rather than Date objects, running
     * from tomorrow to the day after. The start is formatted before the calendar is advanced a
     * second time.
     */
    static Reservation.Duration getHotelReservationDurationMock() {
        Reservation.Duration duration = new Reservation.Duration();
        GregorianCalendar gcStart = new GregorianCalendar();
        gcStart.add(Calendar.DATE, 1);

        String startDate = DateTimeFormatUtils.getStringFromDate(gcStart.getTime(),
                "yyyy-MM-dd'T'HH:mm:ss");
        gcStart.add(Calendar.DATE, 1);
        String endDate = DateTimeFormatUtils.getStringFromDate(gcStart.getTime(),
                "yyyy-MM-dd'T'HH:mm:ss");
        duration.setStartDate(startDate);
        duration.setEndDate(endDate);
        return duration;
    }

    /**
     * Hotel reservation: the common fields are filled first, then the details and the "hotel"
     * vertical string.
     */
    static HotelReservation getHotelReservationMock() {
        HotelReservation res = new HotelReservation();
        fillInCommonReservationData(res);
        res.setReservationDetails(getHotelReservationDetailsMock());
        res.setProductVertical("hotel");
        return res;
    }

    /**
     * Hotel order line: name, phone number, confirmation dates and location.
     */
    public static HotelReservationSummary getHotelReservationSummaryMock() {

        HotelReservationSummary hotelReservationSummary = new HotelReservationSummary();
        hotelReservationSummary.setHotelName("Suite Novotel Paris Roissy CDG");
        hotelReservationSummary.setHotelPhoneNumber("(650) 583-3935");
        hotelReservationSummary.setHotelConfirmation(getHotelConfirmationnMock());

        Location hotelLocation = getHotelLocationMock();
        hotelReservationSummary.setLocation(hotelLocation);
        return hotelReservationSummary;
    }

    /**
     * Hotel search criteria. Check-in is now plus 10 days and check-out 7 days later, so a run on
     * the 1st searches the 11th to the 18th, 7 nights. getHotelSearchResultDataObject uses the
     * same offsets, so both agree.
     */
    public static HotelSearchModelDataObject getHotelSearchModelDataObject() {
        HotelSearchModelDataObject hotelSearch = new HotelSearchModelDataObject();
        hotelSearch.setSearchId(18018010513L);
        hotelSearch.setIsCurrentLocationSearch(true);
        LatLong latLong = getResponseLatLongMock();
        hotelSearch.setLongitude(latLong.getLongitude().floatValue());
        hotelSearch.setLatitude(latLong.getLatitude().floatValue());
        hotelSearch.setAdults(2);
        GregorianCalendar gcCheckIn = new GregorianCalendar();
        gcCheckIn.add(Calendar.DATE, 10);
        hotelSearch.setCheckInDate(gcCheckIn.getTime());
        gcCheckIn.add(Calendar.DATE, 7);
        hotelSearch.setCheckOutDate(gcCheckIn.getTime());
        hotelSearch.setChildren(1);
        hotelSearch.setDealHash(null);
        String destination = "San Francisco, CA";
        // Destination and resolved destination share one string, so the search shows as already
        // resolved to what was typed.
        hotelSearch.setDestination(destination);
        hotelSearch.setRooms(1);
        hotelSearch.setResolvedDestination(destination);
        return hotelSearch;
    }

    /**
     * Result list holding one neighborhood and one solution. Its start and end dates repeat the
     * search model's offsets of 10 and 17 days.
     */
    public static SearchResultModel getHotelSearchResultDataObject() {
        SearchResultModel<HotelSolution> searchResultModel = new HotelSearchResultDataObject();
        searchResultModel.setDealStatus(null);
        Neighborhood neighborhood = new Neighborhood();
        neighborhood.setName("Ghetto #1");
        neighborhood.setType("Bad");
        neighborhood.setId(1234567L);
        Neighborhood.Bounds bounds = new Neighborhood.Bounds();
        List<LatLong> vertices = new ArrayList<>();
        vertices.add(getResponseLatLongMock());
        vertices.add(getResponseLatLongMock());
        vertices.add(getResponseLatLongMock());
        bounds.setVertices(vertices);
        neighborhood.setBounds(bounds);
        List<Neighborhood> neighborhoods = new ArrayList<>();
        neighborhoods.add(neighborhood);
        searchResultModel.addNeighborhood(neighborhoods);
        List<HotelSolution> solutions = new ArrayList<>();
        // Exactly one solution is added, which is what makes selectedHotelIndex_key 0 point at a
        // real entry.
        solutions.add(getHotelSolution());
        searchResultModel.addSolutionList(solutions);

        GregorianCalendar gcCheckIn = new GregorianCalendar();
        gcCheckIn.add(Calendar.DATE, 10);

        Date checkInDate = gcCheckIn.getTime();
        gcCheckIn.add(Calendar.DATE, 7);
        Date checkOutDate = gcCheckIn.getTime();
        searchResultModel.setStartDate(checkInDate);
        searchResultModel.setEndDate(checkOutDate);
        return searchResultModel;
    }

    /**
     * Retail solution for the result list, with two vibes, one free amenity and the 17-point
     * neighborhood. Its map position equals the first (and last) vertex of that neighborhood.
     */
    public static HotelSolution getHotelSolution() {
        HotelSolution hotelSolution = new HotelSolution();


        List<String> vibeList = new ArrayList<>();
        vibeList.add("Classic");
        vibeList.add("Basic");

        hotelSolution.setHotelReviewVibes(vibeList);
        hotelSolution.setNeighborhoodId(85800L);
        hotelSolution.setStarRating(3.0f);
        hotelSolution.setOpacity(HotelSolution.RETAIL_SOLUTION_OPACITY);
        Amenity amenity = new Amenity();
        amenity.setName("Cold Beer");
        amenity.setCode("CB");
        amenity.setDescription("All the free beer you can drink!");
        amenity.setFreebie(true);

        // The Amenity goes into a List<AmenityCode>, which compiles because Amenity is a subtype
        // of AmenityCode.
        List<AmenityCode> amenityList = new ArrayList<>();
        amenityList.add(amenity);

        hotelSolution.setAmenityCodeList(amenityList);
        hotelSolution.setResortFee(false);
        hotelSolution.setDistanceFromUser(0.0f);
        hotelSolution.setDistanceFromSearchLocation(9.05397f);
        hotelSolution.setNightFallDeal(true);
        // Only the later setNeighborhood call, with getNeighborhood, stays in effect.
        hotelSolution.setNeighborhood(null);
        SummaryOfCharges summaryOfCharges = getMockedHotelSummaryOfCharges();
        hotelSolution.setSummaryOfCharges(summaryOfCharges);
        hotelSolution.setSuperSavingsFlag(false);
        hotelSolution.setBestValue(2907.25337f);
        hotelSolution.setSolutionName("N. SFO Intl Airport - Oyster Point area hotel");
        hotelSolution.setHotelLatLong(new LatLong(37.78916388888882, -122.4085172222223));
        hotelSolution.setExactDistanceToHotel(1.8f);
        hotelSolution.setExpediaAverageOverallSatisfaction(3.5f);
        hotelSolution.setExpediaReviewCount(1130);

        // The IDs are copied from a freshly built booking model, so the list solution and the
        // selected solution of the booking models passed to booking screens name the same hotel.
        // Each getHotelBookingDataObject call builds a new model.
        if(getHotelBookingDataObject().getSelectedSolution() != null) {
            String resultID = getHotelBookingDataObject().getSelectedResultID();
            hotelSolution.setResultID(resultID);

            String hwRefNumber = getHotelBookingDataObject().getSelectedSolution().getHwRefNumber();
            hotelSolution.setHwRefNumber(hwRefNumber);
        } else {
            hotelSolution.setResultID("MTgwMTgwMTA0OTk6MTM1MzgyNjI1MzI4NA--");
            hotelSolution.setHwRefNumber("5493453355");
        }

        // Same price pair as the detail solution, but no percentage savings is set here.
        Charges charges = new Charges();
        charges.setAveragePricePerNight(99.9f);
        charges.setDisplayPrice(99.9f);
        charges.setDisplayPriceLabel("");
        charges.setLocalCurrencyCode("USD");
        charges.setStrikeThruPrice(199.9f);
        charges.setDisplayPriceType(0);

        Neighborhood neighborhood;
        neighborhood = getNeighborhood();
        hotelSolution.setNeighborhood(neighborhood);

        hotelSolution.setCharges(charges);
        hotelSolution.setHigherPrice(false);
        hotelSolution.setLowerPrice(false);
        hotelSolution.setDistanceInfo("7.7 - 10.2 mi");
        hotelSolution.setPreviousPrice(99.9f);
        hotelSolution.setIsDeal(false);
        return hotelSolution;
    }

    /**
     * Parceler wrappers; each call wraps a newly built object, so no two bundles share an
     * instance.
     */
    private static Parcelable getHotelSolutionParcelable() {
        return Parcels.wrap(getHotelSolution());
    }

    private static Parcelable getHotelBookingDataObjectParcelable() {
        return Parcels.wrap(getHotelBookingDataObject());
    }

    private static Parcelable getHotelSearchModelDataObjectParcelable() {
        return Parcels.wrap(getHotelSearchModelDataObject());
    }

    public static Parcelable getHotelSearchResultModelDataObjectParcelable() {
        return Parcels.wrap(getHotelSearchResultDataObject());
    }

    /**
     * Hotel charges: 9.99 for each of 10 nights gives the 99.90 subtotal, plus 9.99 in taxes for
     * 109.89, the figure getHotelTripDetailsMock repeats as the trip total.
     */
    public static SummaryOfCharges getHotelSummaryOfChargesMock() {
        SummaryOfCharges summaryOfCharges = new SummaryOfCharges();
        summaryOfCharges.setTotal(109.89f);
        summaryOfCharges.setSubTotal(99.90f);
        summaryOfCharges.setNumberOfNights(10);
        summaryOfCharges.setTaxesAndFees(9.99f);
        summaryOfCharges.setDailyRate(9.99f);
        summaryOfCharges.setStrikeThruPrice(199.99f);

        return summaryOfCharges;
    }

    /**
     * Advisory text placed in the hotel reservation details.
     */
    static HotelTravelerAdvisory getHotelTravelAdvisoryMock() {
        HotelTravelerAdvisory advisory = new HotelTravelerAdvisory();
        advisory.setDisclaimers("We ain't responsible for nothin!");
        advisory.setBookingRules("Cash up front!");
        advisory.setKnowBeforeYouGo("Pack your own lockable safe, you'll need it");
        advisory.setInformationMessage("There is absolutely no information we can give you");
        return advisory;
    }

    /**
     * Trip details holding one reservation. The coupon and reward amounts are zero, so the 109.89
     * trip total equals the charges total.
     */
    static HotelTripDetails getHotelTripDetailsMock() {
        HotelTripDetails details = new HotelTripDetails();
        List<HotelReservation> reservations = new ArrayList<>();
        HotelReservation res = getHotelReservationMock();
        reservations.add(res);
        details.setReservations(reservations);
        details.setLocalCurrencyCode("USD");
        details.setItineraryNumber("1001");
        details.setCouponAmountApplied(0.00f);
        details.setTripTotal(109.89f);
        BillingInfo info = getBillingInfoMock();
        details.setBillingInfo(info);
        details.setHotDollars(0.0f);
        return details;
    }

    /**
     * Rating values span 0.0 to 5.0, with a recommend percentage of 66 over 999 reviews.
     */
    static FenlarioCustomerRatings getFenlarioCustomerRatings() {
        FenlarioCustomerRatings ratings = new FenlarioCustomerRatings();
        ratings.setAverageConditionOfHotel(5.0f);
        ratings.setAverageLocationOfHotel(3.5f);
        ratings.setAverageOverallSatisfaction(1.5f);
        ratings.setAveragePercentageRecommend(66);
        ratings.setAverageQualityOfService(0.5f);
        ratings.setAverageRoomCleanliness(0.0f);
        ratings.setAverageRoomComfort(4.0f);
        ratings.setTotalReviews(999);
        return ratings;
    }

    /**
     * Same figures as getCarSummaryOfCharges; both hotel solution objects use them.
     */
    public static SummaryOfCharges getMockedHotelSummaryOfCharges() {
        SummaryOfCharges summaryOfCharges = new SummaryOfCharges();
        summaryOfCharges.setSubTotal(12.5f);
        summaryOfCharges.setTotal(50.0f);
        summaryOfCharges.setTaxesAndFees(12.0f);
        summaryOfCharges.setDailyRate(5.4f);
        summaryOfCharges.setNumberOfNights(2);
        return summaryOfCharges;
    }

    /**
     * Neighborhood boundary of 17 vertices. The last vertex repeats the first, which closes the
     * ring; getHotelSolution places the hotel on that same point.
     */
    static Neighborhood getNeighborhood() {
        Neighborhood neighborhood = new Neighborhood();
        neighborhood.setName("Ghetto #1");
        neighborhood.setType("Bad");
        neighborhood.setId(87619L);
        neighborhood.setCity("San Francisco");
        neighborhood.setState("CA");
        neighborhood.setCountry("US");
        Neighborhood.Bounds bounds = new Neighborhood.Bounds();
        List<LatLong> vertices = new ArrayList<>();
        vertices.add(new LatLong(37.78916388888882, -122.4085172222223));

        vertices.add(new LatLong(37.78773166666662, -122.4082088888889));

        vertices.add(new LatLong(37.78682611111105, -122.4080383333334));

        vertices.add(new LatLong(37.78672222222218, -122.4088394444445));

        vertices.add(new LatLong(37.78537388888884, -122.4086105555556));

        vertices.add(new LatLong(37.78527888888885, -122.4093866666667));

        vertices.add(new LatLong(37.78344166666659, -122.4086105555556));

        vertices.add(new LatLong(37.78386166666661, -122.4080416666667));

        vertices.add(new LatLong(37.78129166666662, -122.4047855555556));

        vertices.add(new LatLong(37.78619999999995, -122.39895));

        vertices.add(new LatLong(37.78874999999994, -122.4019300000001));

        vertices.add(new LatLong(37.79151944444436, -122.4025377777778));

        vertices.add(new LatLong(37.79160444444437, -122.4038677777778));

        vertices.add(new LatLong(37.7916633333333, -122.404255));

        vertices.add(new LatLong(37.79138611111108, -122.4065005555556));

        vertices.add(new LatLong(37.7894477777777, -122.4061311111112));

        vertices.add(new LatLong(37.78916388888882, -122.4085172222223));

        bounds.setVertices(vertices);
        neighborhood.setBounds(bounds);
        return neighborhood;
    }

    /**
     * Builds one order with a single line. The vertical is matched case-insensitively against the
     * car and hotel names. Any other value leaves the line with only a title and status and no
     * itinerary number, and a null vertical throws a NullPointerException at equalsIgnoreCase.
     */
    static Parcelable getOrderSummary(String vertical) {
        OrderSummary orderSummary = new OrderSummary();
        List<OrderLineSummary> summaryList = new ArrayList<>();
        OrderLineSummary orderLineSummary = new OrderLineSummary();
        orderLineSummary.setTitle("title");
        orderLineSummary.setOrderLineStatus("Booked");

        if (vertical.equalsIgnoreCase(Vertical.CAR.getName())) {
            orderLineSummary.setCarReservationSummary(getCarReservationSummaryMock());
            orderSummary.setFenlarioItinerary(3972297509L);
        }
        else if(vertical.equalsIgnoreCase(Vertical.HOTEL.getName())) {
            orderSummary.setFenlarioItinerary(5263160342L);
            orderLineSummary.setHotelReservationSummary(getHotelReservationSummaryMock());
        }

        summaryList.add(orderLineSummary);
        orderSummary.setOrderLineSummaryList(summaryList);

        return Parcels.wrap(orderSummary);
    }

    /**
     * One-vibe list for the booking model; getHotelSolution builds its own two-vibe list.
     */
    public static List<String> getVibeListMock() {
        List<String> vibeList = new ArrayList<>();
        vibeList.add("Classic");

        return vibeList;
    }

    /**
     * Airport pickup sharing its address and coordinates with the drop-off, at a distance of 99.9.
     */
    public static PickupLocation getPickupLocationMock() {
        PickupLocation carPickupLocation = new PickupLocation();
        carPickupLocation.setAirportCode("SFO");
        carPickupLocation.setDescription("Another fine pickup location");
        carPickupLocation.setDistanceFromAddress(99.9f);
        carPickupLocation.setmLatLong(getResponseLatLongMock());
        carPickupLocation.setAddress(getAddressMock());
        return carPickupLocation;
    }

    /**
     * Shared coordinate used by searches, locations and neighborhood bounds. Each call returns a
     * new LatLong, and searches read it back with floatValue().
     */
    public static LatLong getResponseLatLongMock() {
        LatLong latLong = new LatLong(37.8f, -122.4f);
        return latLong;
    }

    /**
     * Post-purchase data: trip details containing one reservation, plus a second, separately built
     * reservation with the same values, the reservation details, hotel details and amenity map.
     */
    public static Parcelable getPostPurchaseDataObjectParcelable() {
        HotelTripDetails tripDetails = getHotelTripDetailsMock();
        PostPurchaseDataObject postPurchaseDataObject = new PostPurchaseDataObject();
        postPurchaseDataObject.setTripDetails(tripDetails);
        postPurchaseDataObject.setReservation(getHotelReservationMock());
        postPurchaseDataObject.setReservationDetails(getHotelReservationDetailsMock());
        postPurchaseDataObject.setHotelDetails(getHotelDetailsMock());
        postPurchaseDataObject.setAmenityMap(getHotelAmenitiesMock());
        return Parcels.wrap(postPurchaseDataObject);
    }

    /**
     * Agency for list rows. The code is "1234" plus the index, so index 3 gives "12343". Indices 0
     * to 3 get names; any other index leaves the name unset, since the switch has no default.
     */
    public static RentalAgencies getRentalAgenciesMock(int index) {

        RentalAgencies rentalAgencies = new RentalAgencies();
        rentalAgencies.setAgencyLogoURL("http://www.hertzcarsales.com/data/DataCarsImages_eVox/200x150/8819_UX_1.jpg");
        rentalAgencies.setCode("1234" + index);

        switch (index) {
            case 0:
                rentalAgencies.setName("Ace Car Rentals");
                break;
            case 1:
                rentalAgencies.setName("Best Car Rentals");
                break;
            case 2:
                rentalAgencies.setName("Cash Only Car Rentals");
                break;

            case 3:
                rentalAgencies.setName("Dented Car Rentals");
                break;
        }
        return rentalAgencies;

    }

    // Called back by launched activities, named through the debugCallback extras
    public static void debugCallback(Bundle extras) {
        // Only a return from the car results activity is handled: its selectCarSolution extra is
        // unwrapped into mSelectedCar for getCarSolution. The null check guards the time before
        // any entry button has been pressed, and any other class leaves mSelectedCar unchanged.
        if (mCurrentActivityClass != null) {
            if (mCurrentActivityClass.equals("com.fenlario.cars.fullresults.activity.CarResultsActivity")) {
                mSelectedCar = Parcels.unwrap(extras.getParcelable("selectCarSolution"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: createContainerView creates mButtonView, which createLayout and
        // setButtonOnBoarding append to. The onboarding toggle therefore ends up after every entry
        // and dialog button.
        super.onCreate(savedInstanceState);
        createContainerView();
        createLayout();
        setButtonOnBoarding();
    }

    /**
     * Creates the full-screen ScrollView as the content view, with a vertical LinearLayout as its
     * only child. The layout is full width and wraps its height, so the column scrolls once it
     * outgrows the screen.
     */
    protected void createContainerView() {
        mContainer = new ScrollView(this);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mContainer.setLayoutParams(params);
        setContentView(mContainer);

        mButtonView = new LinearLayout(this);
        ViewGroup.LayoutParams buttonParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        mButtonView.setLayoutParams(buttonParams);
        mButtonView.setOrientation(LinearLayout.VERTICAL);
        mContainer.addView(mButtonView);
    }

    protected void createLayout() {

        // The entry list comes from mActivityHelper; its order sets the button order, the tags and
        // the request codes.
        List<HwActivityEntry> entries = mActivityHelper.getActivityEntryList();

        for (int i = 0; i < entries.size(); i++) {
            final HwActivityEntry entry = entries.get(i);

            AppCompatButton btn = new AppCompatButton(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                                            LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 4, 8, 4);
            btn.setLayoutParams(layoutParams);
            btn.setText(entry.getName());
            // The tag stores the list position. The click listener reads it back because a lambda
            // cannot capture the loop variable i, which is not effectively final.
            btn.setTag(i);

            // Entry 0 is drawn in accent colors. While handling entry 1, both debug toggles are
            // appended before its button, which places them between the first and second entries.
            // With fewer than two entries, the toggles are never added.
            if (i == 0) {
                btn.setBackgroundColor(getResources().getColor(R.color.color__accent__6));
                btn.setTextColor(getResources().getColor(R.color.color__neutral__white));
            } else if(i == 1){
                setupTuneDebugToggle();
                setupChuckHttProxyInspectorToggle();
            }

            mButtonView.addView(btn);

            // On click, the listener records the target class for debugCallback, adds the callback
            // class and method names to the entry's extras, and starts the activity with request
            // code 9000 plus the index. Any exception, such as a missing activity, is only
            // printed.
            btn.setOnClickListener(v -> {
                int index = (int) v.getTag();
                try {
                    Class clazz = entry.getClazz();
                    mCurrentActivityClass = clazz.getCanonicalName();
                    Intent intent = new Intent(DirectLaunchActivity.this, clazz);
                    Bundle extras = entry.getExtras();
                    // Inside a lambda, this is the enclosing activity, so the callback class name
                    // is this activity's name, paired with the method name debugCallback.
                    extras.putString("debugCallbackClassName", this.getClass().getCanonicalName());
                    extras.putString("debugCallbackMethodName", "debugCallback");
                    intent.putExtras(extras);
                    startActivityForResult(intent, LAUNCH_ACTIVITY_REQUEST + index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }

        for (int i = 0; i < DialogFragments.length; i++) {
            String[] entry = DialogFragments[i];
            // A malformed row gets no button, but tags still use i, so each tag stays a valid
            // index into DialogFragments.
            if (entry == null || entry.length != 2) continue;
            AppCompatButton btn = new AppCompatButton(DirectLaunchActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                                            LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 4, 8, 4);
            btn.setLayoutParams(layoutParams);
            btn.setText(entry[0]);
            btn.setTag(i);
            mButtonView.addView(btn);
            btn.setOnClickListener(v -> {
                int index = (int) v.getTag();
                try {
                    // Label maps to a method, e.g. "Force Update Hard" -> onLaunch_Force_Update_Hard
                    String cmd = DialogFragments[index][0].replaceAll("[ -]", "_");
                    // getMethod finds only public methods, and none with parameters is matched
                    // here, so the target must be public and take no arguments. A missing method
                    // throws NoSuchMethodException, which is caught and printed.
                    DirectLaunchActivity.class.getMethod("onLaunch_" + cmd).invoke(DirectLaunchActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

    }

}
