/*
 * Builds the car trip summary screen from a CarsInformationDataObject passed in the fragment
 * arguments. It adds one row per trip summary entry; in confirmation mode the pickup and dropoff
 * rows become location cards, and it can also add an insurance offer, a refuel button and
 * cancel-reservation controls. Taps are passed to the host activity, cast to ICarsTripSummaryView,
 * by firing its event objects, and onDestroy removes those events' handlers. An optional banner,
 * set through setBannerResource before onViewCreated, is placed after the first layout and then
 * moved on each scroll relative to the driver-name row. The location array and the cancel button
 * and status views are shared state: onCreateView sets them and the tap and cancellation methods
 * read or update them.
 */
package com.fenlario.cars.tripdetails.fragment;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.cars.common.util.CarViewUtils;
import com.fenlario.cars.dataobjects.CarTripSummaryDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.trip.ICarsTripSummaryView;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.ScrollViewEventListener;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.insurance.Insurance;
import com.fenlario.common.customview.SectionDividerView;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.util.MapIntentUtils;
import com.fenlario.common.view.HwBulletPointView;
import com.fenlario.common.view.HwSecondaryButton;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.user.util.PhoneNumberUtil;
import com.fenlario.user.util.UserUtils;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsTripSummaryFragment extends HwFragment implements ScrollViewEventListener
{
    /**
     * Argument keys read in onCreateView. The four boolean flags are false when their key is
     * absent.
     */
    public static final String CAR_INFORMATION_DATA_OBJECT_KEY = "car_information_data_object_key";
    public static final String CAR_INFORMATION_IS_CONFIRMATION_KEY = "car_information_highlighted_location_key";
    public static final String CAR_INFORMATION_REFUEL_KEY = "car_information_refuel_key";
    public static final String CAR_TRIP_DETAILS_KEY = "car_trip_details_key";
    public static final String CAR_TRIP_DETAILS_TRANSITION_KEY = "car_trip_details_transition_key";
    /**
     * DecimalFormat pattern for the insurance price: always two fraction digits and no forced
     * leading integer digit, so 0.5 formats as ".50". With the CEILING rounding set in
     * onCreateView, 12.341 becomes "12.35".
     */
    private static final String CAR_INSURANCE_FORMAT_STRING = "#.00";
    public static final String TAG = CarsTripSummaryFragment.class.getName();
    /**
     * Separator between address parts in the calendar event location built by
     * onAddToCalendarClicked.
     */
    public static final String COMMA = ", ";

    /**
     * Search location types that make setupDistanceInfo show the distance row. LAT_LONG selects
     * the "from you" text, and THIRD_PARTY selects the "from searched location" text.
     */
    public static final String LAT_LONG = "LAT_LONG";
    public static final String THIRD_PARTY = "THIRD_PARTY";

    private CarsInformationDataObject mInformationDataObject;
    private boolean mIsConfirmation;
    /**
     * Two-element array in the order [pickup, dropoff], built once by buildLocationsArray and
     * passed to the address tap handler.
     */
    private String[] mLocations;
    private View mCancelReservationButton;
    private TextView mCancelReservationStatus;
    private View mBannerView;
    /**
     * The driver-name summary row. Both banner methods read its on-screen position to place the
     * banner.
     */
    private View mAnchorView;
    /**
     * Kept in a field so the listener can remove itself from the view tree observer after its
     * first run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Width and height of the activity's content view, measured by the layout listener.
     * onScrollChangedEvent reads the height as the banner's hidden y position.
     */
    private Point mContentViewDimens;
    /**
     * Set when the anchor row is already on screen at the first layout. Once true,
     * onScrollChangedEvent stops moving the banner.
     */
    private boolean mAlreadyDisplayed;
    private String mMilesFromYou;
    private String mMilesFromSearchedLocation;
    private String mDistanceIcon;
    private boolean mIsTripDetail;
    /**
     * When true, the banner position math does not subtract the action bar height.
     */
    private boolean mHasActivityTransition;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    @Inject
    LocaleUtils mLocaleUtils;

    /**
     * Read from CAR_INFORMATION_REFUEL_KEY. The refuel button is only considered in confirmation
     * mode.
     */
    private boolean mShowRefuel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate because setupDistanceInfo, which runs from onCreateView, appends
        // these texts to the distance value.
        mMilesFromYou = getActivity().getResources().getString(R.string.cars_trips_miles_from_you_text);

        mMilesFromSearchedLocation = getActivity().getResources().getString(
                R.string.cars_trips_miles_from_searched_location_text);

        mDistanceIcon = getActivity().getString(R.string.location_pin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle args = getArguments();

        // Without arguments every flag keeps its false default and mInformationDataObject is not
        // assigned here.
        if (args != null)
        {
            mInformationDataObject = Parcels.unwrap(args.getParcelable(CAR_INFORMATION_DATA_OBJECT_KEY));
            mIsConfirmation = args.getBoolean(CAR_INFORMATION_IS_CONFIRMATION_KEY);
            mShowRefuel = args.getBoolean(CAR_INFORMATION_REFUEL_KEY, false);
            mIsTripDetail = args.getBoolean(CAR_TRIP_DETAILS_KEY, false);
            mHasActivityTransition = args.getBoolean(CAR_TRIP_DETAILS_TRANSITION_KEY, false);
        }

        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.car_trip_summary_fragment, container, false);
        mCancelReservationButton = rootView.findViewById(R.id.cancelReservationButton);
        mCancelReservationStatus = (TextView) rootView.findViewById(R.id.cancelReservationStatus);

        SectionDividerView supplierDividerView = (SectionDividerView) rootView.findViewById(R.id.section_trip_summary);
        // Divider lines are drawn only in confirmation mode. The same rule applies to the
        // insurance and location dividers below.
        supplierDividerView.enableDividerLine(mIsConfirmation);

        SectionDividerView insuranceDividerView = (SectionDividerView) rootView.findViewById(R.id.section_trip_insurance);
        insuranceDividerView.enableDividerLine(mIsConfirmation);

        SectionDividerView locationDividerView = (SectionDividerView) rootView.findViewById(R.id.section_trip_reservation);
        locationDividerView.enableDividerLine(mIsConfirmation);

        // Entries are handled in list order. Each plain row is appended to the end of rootView,
        // except the pickup and dropoff rows in confirmation mode, which are replaced by cards
        // inserted at fixed child indices.
        List<CarTripSummaryDataObject.TripSummaryEntry> tripSummaries = mInformationDataObject.getTripSummaryList().getTripSummaryEntryList();

        for (CarTripSummaryDataObject.TripSummaryEntry tripSummary : tripSummaries)
        {
            View view = inflater.inflate(R.layout.car_trip_summary_item_layout, container, false);
            TextView headerTextView = (TextView) view.findViewById(R.id.trip_summary_item_header);
            TextView headerValueTextView = (TextView) view.findViewById(R.id.trip_summary_item_value);

            headerTextView.setText(tripSummary.getKey());
            headerValueTextView.setText(tripSummary.getValue());

            // The key is matched case-insensitively against the localized driver-name title, so
            // the anchor is only set when that title appears in the list.
            if (tripSummary.getKey().equalsIgnoreCase(getString(R.string.car_confirmation_trip_summary_driver_name_title)))
            {
                mAnchorView = view;
            }

            if (tripSummary.getKey().equalsIgnoreCase(getString(R.string.car_trip_summary_section_pickup_text)))
            {
                if (mIsConfirmation)
                {
                    // Called in both the pickup and dropoff branches. Its null check makes the
                    // second call reuse the array built by the first.
                    buildLocationsArray();

                    View locationView = inflater.inflate(R.layout.car_trip_summary_location_item_layout, container, false);

                    // Pickup card: the address is clickable, there is no calendar button, and taps
                    // report the pickup as the tapped location.
                    setConfirmationLocation(locationView, getString(R.string.car_trip_summary_section_pickup_text),
                        mInformationDataObject.getAgencyName(), mInformationDataObject.getAgencyPickupAddress(),
                        mInformationDataObject.getDuration().getStartDate(),
                        mInformationDataObject.getAgencyPhoneNumber(), true, // clickable
                                                                             // address
                        false, // calendar button
                        true); // pickup

                    // Index 3 counts the layout's own children plus any rows already added, so the
                    // card lands at a fixed position no matter where pickup appears in the entry
                    // list.
                    rootView.addView(locationView, 3);

                    //make the line visible
                    locationDividerView.setVisibility(View.VISIBLE);
                    // Skips the shared addView at the end of the loop, so the plain pickup row
                    // inflated above is discarded.
                    continue;
                }
                else
                {
                    // Outside confirmation mode the plain row stays and gets a distance line when
                    // the origin search type allows it.
                    setupDistanceInfo(view, mInformationDataObject.getPickupDistance(), mInformationDataObject.getOriginSearchLocationType());
                }
            }
            else if(tripSummary.getKey().equalsIgnoreCase(getString(R.string.car_trip_summary_section_dropoff_text)))
            {
                if (mIsConfirmation)
                {
                    buildLocationsArray();

                    View locationView = inflater.inflate(R.layout.car_trip_summary_location_item_layout, container, false);

                    // Dropoff card: the address is clickable only on one-way trips, a calendar
                    // button may show, and taps report the dropoff as the tapped location.
                    setConfirmationLocation(locationView, getString(R.string.car_trip_summary_section_dropoff_text),
                        mInformationDataObject.getAgencyName(), mInformationDataObject.getAgencyDropoffAddress(),
                        mInformationDataObject.getDuration().getEndDate(), mInformationDataObject.getAgencyPhoneNumber(),
                        mInformationDataObject.isOneWay(), // clickable address if
                                                           // one way
                        true, // calendar button
                        false); // pick up

                    // Index 4 places the card directly after the pickup card when pickup came
                    // first in the list.
                    rootView.addView(locationView, 4);

                    //make the line visible
                    locationDividerView.setVisibility(View.VISIBLE);

                    if (mShowRefuel == true)
                    {
                        // The refuel button goes at index 5, just below the dropoff card. The
                        // caller passes the drop-off date, address and coordinates, and the button
                        // appears only if the drop-off time has not passed.
                        checkDateAddRefuelButton(rootView, mInformationDataObject.getDuration().getEndDate(),
                                mInformationDataObject.getAgencyDropoffAddress(), mInformationDataObject.getAgencyDropoffLatLong(), 5);
                    }
                    continue;
                }
                else
                {
                    setupDistanceInfo(view, mInformationDataObject.getDropoffDistance(), mInformationDataObject.getDestinationSearchLocationType());
                }
            }

            rootView.addView(view);
        }

        // The insurance offer needs the remote flag, confirmation mode and a non-null insurance
        // object.
        if (LeanPlumVariables.CAR_INSURANCE_IN_CONFIRMATION_SCREEN)
        {
            if (mIsConfirmation && mInformationDataObject.getInsurance() != null)
            {
                insuranceDividerView.setVisibility(View.VISIBLE);
                // The insurance view is inserted directly after its divider, so its place follows
                // the divider in the layout rather than the number of rows added.
                int index = rootView.indexOfChild(insuranceDividerView);
                Insurance insurance = mInformationDataObject.getInsurance();

                View insuranceView = inflater.inflate(R.layout.car_trip_summary_insurance_layout, container, false);
                TextView costPerDay = (TextView) insuranceView.findViewById(R.id.add_insurance_price_per_day);
                DecimalFormat formatCarInsurance = new DecimalFormat(CAR_INSURANCE_FORMAT_STRING);
                formatCarInsurance.setRoundingMode(RoundingMode.CEILING);
                // The display currency symbol is prepended to the formatted price, for example "$"
                // + "10.00" for a cost of 9.991, and the result fills the per-day string.
                String formattedPrice = LocaleUtils.getDisplayCurrencySymbol() + formatCarInsurance.format(insurance.getCostPerDay());
                costPerDay.setText(getString(R.string.car_trip_reservation_per_day_text, formattedPrice));
                TextView description = (TextView) insuranceView.findViewById(R.id.add_insurance_description);
                description.setText(insurance.getDescriptionCopy());
                // Pattern.quote is needed because a bare "|" is regex alternation and would split
                // between every character. An options copy of "A|B|C" gives three bullet items.
                String[] optionsList = insurance.getOptionsCopy().split(Pattern.quote("|"));
                HwBulletPointView insuranceOptionView = (HwBulletPointView) insuranceView.findViewById(R.id.add_insurance_options);
                insuranceOptionView.addBulletList(insurance.getDescriptionCopy(), Arrays.asList(optionsList));
                TextView addInsurance = (TextView) insuranceView.findViewById(R.id.add_insurance_cta);
                addInsurance.setText(getString(R.string.car_trip_reservation_cta_text));
                // Taps pass only when shouldAllowClickEvent allows them, and then fire the
                // activity's add-insurance event with empty args.
                addInsurance.setOnClickListener(v -> {
                    if (shouldAllowClickEvent())
                    {
                        HwEventArgs tripDetailsEventArgs = HwEventArgs.Empty;
                        ((ICarsTripSummaryView) getActivity()).getAddInsuranceTapped().fire(CarsTripSummaryFragment.this, tripDetailsEventArgs);
                    }
                });
                TextView termLink = (TextView) insuranceView.findViewById(R.id.add_insurance_term_link);
                termLink.setOnClickListener(v -> {
                    if (shouldAllowClickEvent())
                    {
                        // Opens a web activity of type CAR_INSURANCE_LEARN_MORE with the policy
                        // link copy and the policy details link.
                        mActivityHelper.launchWebActivity(getActivity(), HwWebActivityType.CAR_INSURANCE_LEARN_MORE, insurance.getPolicyLinkCopy(), insurance.getPolicyDetailsLink());
                    }
                });

                TextView policy = (TextView) insuranceView.findViewById(R.id.add_insurance_policy);
                policy.setText(insurance.getPolicyDetailsCopy());

                rootView.addView(insuranceView, index + 1);
            }
        }

        // Cancel controls are set up only in confirmation mode and only with an itinerary number.
        // The number must be numeric, because Long.valueOf throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(mInformationDataObject.getItinenaryNumber()) && mIsConfirmation)
        {

            String dateString = mInformationDataObject.getDuration().getStartDate();
            String dateFormat = getString(R.string.api_date_format);
            // The start and end dates are parsed with the API date format and passed as Date
            // objects to the cancel sheet.
            Date startDate = HwViewUtils.getDateFromString(dateString, dateFormat);
            Date endDate = HwViewUtils.getDateFromString(mInformationDataObject.getDuration().getEndDate(), dateFormat);
            // The rate type string is passed unchanged to the cancel sheet.
            String rateType = mInformationDataObject.isOpaqueCar() ? "opaque" : "retail";
            setCancelReservationButton(Long.valueOf(mInformationDataObject.getItinenaryNumber()),
                    mInformationDataObject.getAgencyName(),
                    startDate, endDate,
                    mInformationDataObject.getTotalPrice(),
                    mInformationDataObject.getCurrencyCode(),
                    mInformationDataObject.isOrderLineStatusCanceled(),
                    mInformationDataObject.shouldOpenCancelReservationSheet(),
                    rateType);
        }

        return rootView;
    }

    /**
     * Parses the end date with the API format in the US locale. A ParseException leaves
     * dropOffDate null, and then no button is added.
     */
    private void checkDateAddRefuelButton(ViewGroup rootView, String endDate, Address agencyPickupAddress, LatLong agencyPickupLatLong, int index)
    {
        ViewGroup refuelLayout = rootView;
        Calendar currentDate = Calendar.getInstance();
        DateFormat formatter = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);

        Date dropOffDate = null;
        try
        {
            dropOffDate = formatter.parse(endDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        if (dropOffDate == null)
        {
            //Refuel module will not be visible
            return;
        }

        // Compares the current instant with the drop-off instant. When they are exactly equal, the
        // button is still added.
        if (currentDate.getTimeInMillis() <= dropOffDate.getTime())
        {
            //Add refuel button
            HwTextView refuelButton = createRefuelButton(agencyPickupAddress, agencyPickupLatLong);
            refuelLayout.addView(refuelButton, index);
        }
    }

    private HwTextView createRefuelButton(Address agencyAddress, LatLong agencyLatLong)
    {
        // Small secondary button with a fixed width and height from dimension resources, a bottom
        // margin and horizontal centering inside the LinearLayout.
        HwSecondaryButton refuelBtn = HwSecondaryButton.getSmall(getActivity());
        refuelBtn.setTag("cars_confirmation_refuel_cta");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.button_secondary_width_198),
                (int) (getActivity().getResources().getDimension(R.dimen.button_2_small_height)));
        params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.spacing_6_default));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        refuelBtn.setLayoutParams(params);
        refuelBtn.setText(R.string.cars_refuel_cta_confirmation_text);
        refuelBtn.setOnClickListener(v -> {
            // On click, builds a map intent from the refuel prefix string and the agency address
            // and coordinates, records tracking variable 12 as the host's app state plus
            // ":otherinfo:find-gas", and starts the map. The variables are cleared after track so
            // they do not carry into the next tracked event.
            Intent intent = MapIntentUtils.createMapIntentWithPrefix(getActivity(), getString(R.string.cars_refuel_map_intent_prefix), agencyAddress, agencyLatLong, "");
            // The context is cast to HwFragmentActivity to read the app state prefix, so this
            // listener relies on the host being that type.
            mTrackingHelper.setEvar(getContext(), 12, ((HwFragmentActivity) getContext()).getOmnitureAppState() + ":otherinfo:find-gas");
            mTrackingHelper.track(getContext());
            mTrackingHelper.clearVars(getContext());
            startActivity(intent);
        });
        return refuelBtn;
    }

    /**
     * Grab the click listener for the passed in location.
     *
     * @param isAgencyPickup True if the pickup address was clicked.
     *
     * @param pickupLatLong The latitude and longitude of the pickup.
     *
     * @param dropoffLatLong The latitude and longitude of the dropoff.
     *
     * @return HwEventArgs HwEventArgs which took are of pickup/dropoff type and the latlong of both the destinations.
     */
    private HwEventArgs getClickListenerForLocation(boolean isAgencyPickup, LatLong pickupLatLong, LatLong dropoffLatLong,
                                                           String[] locations)
    {
        // Payload order read by the event handler: the constant 1, the same-address flag, the
        // float coordinates, the labels, then the location names.
        List<Object> mNotificationList = new ArrayList<>();

        HwEventArgs returnArgs = null;
        // Returns null when either coordinate or the location array is missing. The fired event
        // then carries null args.
        if (pickupLatLong != null && dropoffLatLong != null && locations != null)
        {
            // 1 means pickup and dropoff share coordinates, and 2 means they differ, as decided by
            // LatLong.equals.
            int isSameAddress = 2;

            if (pickupLatLong.equals(dropoffLatLong))
            {
                isSameAddress = 1;
            }

            String[] pickupDropoff = { getString(R.string.cars_oneway_pick_up_text), getString(R.string.cars_oneway_drop_off_text)};
            float locationLatLongs[] = null;

            if (isSameAddress == 1)
            {
                // For the same address, one coordinate pair and only the first label and location
                // are sent, through copyOfRange(…, 0, 1).
                locationLatLongs = new float[2];
                locationLatLongs[0] = (float) pickupLatLong.getLatitude();
                locationLatLongs[1] = (float) pickupLatLong.getLongitude();

                pickupDropoff = Arrays.copyOfRange(pickupDropoff, 0, 1);
                // Reassigns only the local parameter to a new array, so the caller's mLocations
                // keeps its pickup-then-dropoff order.
                locations = Arrays.copyOfRange(locations, 0, 1);
            }
            else if (isAgencyPickup)
            {
                // When the pickup address is tapped, the pickup comes first. Coordinates are
                // narrowed from double to float.
                locationLatLongs = new float[4];
                locationLatLongs[0] = (float) pickupLatLong.getLatitude();
                locationLatLongs[1] = (float) pickupLatLong.getLongitude();

                locationLatLongs[2] = (float) dropoffLatLong.getLatitude();
                locationLatLongs[3] = (float) dropoffLatLong.getLongitude();
            }
            else
            {
                // When the dropoff address is tapped, the order is reversed so the tapped place
                // comes first. For pickup (40,-74) and dropoff (41,-73) the array is
                // [41,-73,40,-74] and the labels are [drop off, pick up].
                locationLatLongs = new float[4];
                locationLatLongs[0] = (float) dropoffLatLong.getLatitude();
                locationLatLongs[1] = (float) dropoffLatLong.getLongitude();

                locationLatLongs[2] = (float) pickupLatLong.getLatitude();
                locationLatLongs[3] = (float) pickupLatLong.getLongitude();

                pickupDropoff = new String[] { pickupDropoff[1], pickupDropoff[0] };
                locations = new String[] { locations[1], locations[0] };
            }

            mNotificationList.add(1);
            mNotificationList.add(isSameAddress);
            mNotificationList.add(locationLatLongs);
            mNotificationList.add(pickupDropoff);
            mNotificationList.add(locations);
            returnArgs = new HwEventArgs();
            returnArgs.setObjects(mNotificationList);
        }
        return returnArgs;
    }

    /**
     * The checks run in this order: not already cancelled, no cancellation in process, drop-off
     * day after today, customer id present. Only then is one of two button setups chosen. The last
     * argument to showCancelSheet is true in the first setup and false in the second.
     */
    private void setCancelReservationButton(long typeId, String agency, Date pickupDate, Date dropoffDate, float total, String currency,
                                            boolean isCanceled, boolean doOpenCancelSheet, String rateType)
    {
        if (!checkCancelled(isCanceled)) // If it is NOT already
                                         // canceled/cancelling , then
                                         // perform the next calls
        {
            // check for cancellation in process
            if (!checkCancellationStatus()) // If it is NOT already,
                                            // then perform the next
                                            // calls
            {
                // Time fields are cleared so the comparison uses calendar days. A drop-off today
                // gives no button, and a drop-off tomorrow passes.
                Calendar mCal = Calendar.getInstance();
                mCal.setTime(dropoffDate);
                Calendar finalTime = DateTimeFormatUtils.clearTimeFields(mCal);
                Calendar today = DateTimeFormatUtils.clearTimeFields(Calendar.getInstance());

                if (finalTime.after(today))
                {
                    if (!TextUtils.isEmpty(UserUtils.getCustomerId(getActivity())))
                    {
                        // First setup: a retail, non-prepaid car shown from trip details.
                        if(!mInformationDataObject.isOpaqueCar() && !mInformationDataObject.isPrepaid() && mIsTripDetail)
                        {
                            mCancelReservationStatus.setVisibility(View.GONE);
                            mCancelReservationButton.setVisibility(View.VISIBLE);
                            mCancelReservationButton.setOnClickListener(v -> {
                                if (shouldAllowClickEvent())
                                {
                                    // Tracking variable 12 is set to the app state plus
                                    // ":cancel-reservation", sent as a link event and cleared
                                    // before the sheet opens.
                                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":cancel-reservation");
                                    mTrackingHelper.trackLink(getActivity());
                                    mTrackingHelper.clearVars(getActivity());
                                    ((ICarsTripSummaryView) getActivity()).showCancelSheet(typeId, agency, pickupDate, dropoffDate,
                                            total, currency, isCanceled, rateType, true);
                                }
                            });

                            //Check to NOT display UI while it is in the middle of processing for cancellation request
                            if(!((ICarsTripSummaryView) getActivity()).checkCancelProcessingUI())
                            {
                                // Opens the sheet without a tap when the data object asks for it,
                                // unless the activity reports that a cancellation request is being
                                // processed.
                                if (doOpenCancelSheet)
                                {
                                    ((ICarsTripSummaryView) getActivity()).showCancelSheet(typeId, agency, pickupDate, dropoffDate,
                                        total, currency, isCanceled, rateType, true);
                                }
                            }
                        }
                        else if (LeanPlumVariables.isCovid19Cancellation(getActivity()) && !TextUtils.isEmpty(UserUtils.getEmail(getActivity(), mCustomerProfile)) )
                        {
                            // Second setup, used when the first conditions fail: it needs the
                            // cancellation flag enabled and a non-empty user email. The UI is the
                            // same, but the sheet receives false as its last argument.
                            mCancelReservationStatus.setVisibility(View.GONE);
                            mCancelReservationButton.setVisibility(View.VISIBLE);
                            mCancelReservationButton.setOnClickListener(v -> {
                                if (shouldAllowClickEvent())
                                {
                                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":cancel-reservation");
                                    mTrackingHelper.trackLink(getActivity());
                                    mTrackingHelper.clearVars(getActivity());
                                    ((ICarsTripSummaryView) getActivity()).showCancelSheet(typeId, agency, pickupDate, dropoffDate,
                                            total, currency, isCanceled, rateType, false);
                                }
                            });

                            //Check to NOT display UI while it is in the middle of processing for cancellation request
                            if(!((ICarsTripSummaryView) getActivity()).checkCancelProcessingUI())
                            {
                                if (doOpenCancelSheet)
                                {
                                    ((ICarsTripSummaryView) getActivity()).showCancelSheet(typeId, agency, pickupDate, dropoffDate,
                                        total, currency, isCanceled, rateType, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the canceled status in place of the Cancel button if the itinerary is already canceled.
     *
     * @param isCanceled True if the itinerary is has already Cancel status.
     *
     * @return boolean True if the itinerary is already canceled.
     */
    private boolean checkCancelled(boolean isCanceled)
    {
        // Returns the input unchanged. The only effect is the UI switch when the trip is
        // cancelled.
        boolean isCancelled = isCanceled;

        if(isCancelled)
        {
            // The status views are updated only when the button view exists. A cancelled trip
            // shows "trip canceled" on a red background, and the button is hidden with its
            // listener removed.
            if (mCancelReservationButton != null)
            {
            mCancelReservationStatus.setVisibility(View.VISIBLE);
            mCancelReservationStatus
                .setText(getString(R.string.trip_canceled));
            mCancelReservationStatus.setBackgroundResource(R.drawable.red_rounded_background);
            mCancelReservationButton.setVisibility(View.GONE);
            mCancelReservationButton.setOnClickListener(null);
            }
        }

        return isCancelled;
    }

    /**
     * Check if a cancellation request is already in process for this itinerary
     * and, if so, show the requested status in place of the Cancel button.
     *
     * @return boolean True if a cancellation is already in process.
     */
    public boolean checkCancellationStatus()
    {
        // Asks UserUtils whether a cancellation is in process for the user's email and the
        // itinerary id parsed as a long. An empty or missing id returns false without that query.
        boolean isCancellation = false;

        String itinatineryId = null;
        if (mInformationDataObject != null)
        {
            itinatineryId = mInformationDataObject.getItinenaryNumber();
        }

        if (!TextUtils.isEmpty(itinatineryId) && UserUtils.isCancellationInProcess(UserUtils.getEmail(getActivity(), mCustomerProfile),
            Long.valueOf(itinatineryId)))
        {
            if (mCancelReservationButton != null)
            {
                // Same swap as checkCancelled, but with "cancel requested" on an orange
                // background.
                mCancelReservationStatus.setVisibility(View.VISIBLE);
                mCancelReservationStatus
                        .setText(getString(R.string.cancel_requested));
                mCancelReservationStatus.setBackgroundResource(R.drawable.orange_rounded_background);
                mCancelReservationButton.setVisibility(View.GONE);
                mCancelReservationButton.setOnClickListener(null);
            }
            isCancellation = true;
        }

        return isCancellation;
    }

    public void onAddToCalendarClicked()
    {
        String title = getResources().getString(R.string.car_calendar_title);
        // Both dates default to the current time. If the start fails to parse, both stay now; if
        // only the end fails, the start is parsed and the end stays now.
        Date startDate = new Date();
        Date endDate = new Date();

        String descriptionString = mInformationDataObject.getAgencyName() + " (" +
                mInformationDataObject.getAgencyPhoneNumber() + ")";

        // Builds "line1, city, state" for the pickup. On one-way trips it appends " --> " and the
        // dropoff in the same form, for example "1 Main St, Boston, MA --> 2 Elm St, Denver, CO".
        String locationString = mInformationDataObject.getAgencyPickupAddress().getAddressLine1() + COMMA
                + mInformationDataObject.getAgencyPickupAddress().getCity() + COMMA
                + mInformationDataObject.getAgencyPickupAddress().getState();

        if (mInformationDataObject.isOneWay())
        {
            locationString += " --> "
                    + mInformationDataObject.getAgencyDropoffAddress().getAddressLine1() + ", "
                    + mInformationDataObject.getAgencyDropoffAddress().getCity() + ", "
                    + mInformationDataObject.getAgencyDropoffAddress().getState();
        }

        String startDateString = mInformationDataObject.getDuration().getStartDate();
        String endDateString = mInformationDataObject.getDuration().getEndDate();

        DateFormat formatter = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);
        try
        {
            startDate = formatter.parse(startDateString);
            endDate = formatter.parse(endDateString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // The add-to-calendar event fires only after launch returns normally. Any exception
            // instead shows an error snackbar with the calendar-not-available text.
            HwViewUtils.launch(getActivity(), title, locationString, descriptionString, startDate,
                endDate);
            HwEventArgs agencyAddressEventArgs = HwEventArgs.Empty;
            ((ICarsTripSummaryView) getActivity()).getAddToCalendarTapped().fire(
                CarsTripSummaryFragment.this, agencyAddressEventArgs);
        }
        catch (Exception e)
        {
            IHWDefaultSnackBar mErrorSnackBar = mNotificationManager.createSnackBarNotification(getContext(),
                    IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR);
            mErrorSnackBar.setDescription(getString(R.string.calendar_not_available));
            mNotificationManager.showNotification(mErrorSnackBar);

            e.printStackTrace();
        }

    }

    private void setConfirmationLocation(View rootView, String titleTextViewText,
        String agencyTextViewText, Address agencyAddress, String date,
            String agencyPhoneNumberString, boolean setPhoneClick, boolean setAddToCalender,
                final boolean isAgencyPickup)
    {

        // Fills one location card. The date is parsed with the API format and shown in the print
        // format, and an unparseable date hides the date view.
        TextView titleTextView = (TextView) rootView.findViewById(R.id.trip_summary_item_header);
        TextView agencyTextView = (TextView) rootView.findViewById(R.id.trip_summary_vendor_name);
        TextView addressValueTextView = (TextView) rootView
            .findViewById(R.id.trip_summary_vendor_address);
        TextView dateValueTextView = (TextView) rootView.findViewById(R.id.trip_summary_date);
        TextView agencyPhoneNumberTextView = (TextView) rootView
            .findViewById(R.id.trip_summary_vendor_phone_number);

        rootView.findViewById(R.id.trip_summary_section_divider);

        DateFormat dateFormatterUI = new SimpleDateFormat(getString(R.string.print_date_format), Locale.US);
        DateFormat dateFormatterAPI = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);

        titleTextView.setText(titleTextViewText);
        agencyTextView.setText(agencyTextViewText);

        try
        {
            Date startDate = dateFormatterAPI.parse(date);
            dateValueTextView.setText(dateFormatterUI.format(startDate));
        }
        catch (ParseException e)
        {
            dateValueTextView.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // The raw number is set first and replaced by the formatted number below when it is
        // non-null.
        agencyPhoneNumberTextView.setText(agencyPhoneNumberString);

        if (agencyAddress != null)
        {
            addressValueTextView.setText(CarViewUtils.getAirportOrCityAddress(agencyAddress, null, null, true));
            addressValueTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            addressValueTextView.setVisibility(View.GONE);
        }

        if (agencyPhoneNumberString != null)
        {
            agencyPhoneNumberTextView.setText(PhoneNumberUtil.formatPhoneNumber(agencyPhoneNumberString));

            // The phone number is only tappable when an MCC is available.
            if (LocaleUtils.getMcc() != 0)
            {
                agencyPhoneNumberTextView.setOnClickListener(v -> {
                    if(!HwViewUtils.shouldAllowClickEvent())
                    {
                        return;
                    }
                    onAgencyPhoneNumberTapped(agencyPhoneNumberString);
                });
            }
        }
        else
        {
            agencyPhoneNumberTextView.setVisibility(View.GONE);
        }

        // setPhoneClick controls the address, not the phone number. When true, the address is
        // tinted as a link and a tap reports it using the shared mLocations. When false, the phone
        // number view is hidden.
        if (setPhoneClick)
        {
            addressValueTextView.setTextColor(ContextCompat.getColor(
                getContext(),
                R.color.interaction_text_color));
            addressValueTextView.setOnClickListener(v -> {
                if(!HwViewUtils.shouldAllowClickEvent())
                {
                    return;
                }
                onAgencyAddressTapped(isAgencyPickup, mLocations);
            });

        }
        else
        {
            agencyPhoneNumberTextView.setVisibility(View.GONE);
        }

        View calendarView = rootView.findViewById(R.id.add_to_calendar);

        if (calendarView != null)
        {
            if (setAddToCalender)
            {
                // This check uses a hard-coded ISO-style pattern in the default locale, separate
                // from the API format used above. The button shows only while the current time is
                // not after the parsed date, and it is hidden on any parse failure.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                try
                {
                    Date droppOffDate = sdf.parse(date);
                    if (Calendar.getInstance().getTime().after(droppOffDate))
                    {
                        calendarView.setVisibility(View.GONE);
                    }
                    else
                    {
                        calendarView.setVisibility(View.VISIBLE);
                        calendarView.setOnClickListener(v -> {
                            if(!HwViewUtils.shouldAllowClickEvent())
                            {
                                return;
                            }
                            onAddToCalendarClicked();
                        });
                    }
                }
                catch (Exception e)
                {
                    calendarView.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            calendarView.setVisibility(View.GONE);
        }
    }

    private void buildLocationsArray()
    {
        // Built only on the first call, and both entries are filled at once, so a later pickup or
        // dropoff call reuses the same array.
        if (mLocations == null)
        {
            mLocations = new String[2];
            mLocations[0] = CarViewUtils.getAirportOrCityAddress(
                mInformationDataObject.getAgencyPickupAddress(), null, null, false);
            mLocations[1] = CarViewUtils.getAirportOrCityAddress(
                mInformationDataObject.getAgencyDropoffAddress(), null, null, false);
        }
    }

    private void onAgencyAddressTapped(boolean isAgencyPickup, String[] locations)
    {
        // The args may be null when a coordinate or the locations array is missing. The event
        // fires either way.
        HwEventArgs locationHwEventArgs = getClickListenerForLocation(
            isAgencyPickup,
            mInformationDataObject.getAgencyPickupLatLong(),
            mInformationDataObject.getAgencyDropoffLatLong(),
            locations);

        ((ICarsTripSummaryView) getActivity()).getAgencyAddressTapped().fire(
            CarsTripSummaryFragment.this, locationHwEventArgs);
    }

    private void onAgencyPhoneNumberTapped(String agencyPhoneNumberString)
    {
        // Sends the raw number string, not the formatted number shown on screen.
        HwEventArgs agencyAddressEventArgs = HwEventArgs.getDataObjArg(agencyPhoneNumberString);
        ((ICarsTripSummaryView) getActivity()).getAgencyPhoneNumberTapped().fire(
            CarsTripSummaryFragment.this, agencyAddressEventArgs);
    }

    @Override
    public void onDestroy()
    {
        FragmentActivity activity = getActivity();

        // Skipped when the fragment has no activity or the host does not implement
        // ICarsTripSummaryView. Otherwise it calls removeHandlers on each of the four events this
        // fragment fires.
        if (activity != null && activity instanceof ICarsTripSummaryView)
        {
            ICarsTripSummaryView iCarsTripSummaryView = (ICarsTripSummaryView) activity;
            iCarsTripSummaryView.getAgencyPhoneNumberTapped().removeHandlers();
            iCarsTripSummaryView.getAgencyAddressTapped().removeHandlers();
            iCarsTripSummaryView.getAddToCalendarTapped().removeHandlers();
            iCarsTripSummaryView.getAddInsuranceTapped().removeHandlers();
        }

        super.onDestroy();
    }

    @Override
    public void omnitureOnScreenRender()
    {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The listener is installed only if setBannerResource was called before this point.
        if (mBannerView != null)
        {
            final View contentView = getActivity().findViewById(android.R.id.content);
            // Runs once, then removes itself. It first parks the banner at the content bottom (y =
            // content height), then raises it by its height, and also by the action bar height
            // when there is no activity transition, if the anchor's top is above that bottom edge.
            mGlobalLayoutListener = () -> {
                    mContentViewDimens = new Point(contentView.getMeasuredWidth(), contentView
                            .getMeasuredHeight());

                int[] location = new int[2];
                mAnchorView.getLocationOnScreen(location);

                mBannerView.setY(mContentViewDimens.y);

                if (location[1] < mContentViewDimens.y)
                {
                    if(mHasActivityTransition)
                    {
                        // Example: content height 1800, banner 150, action bar 168, anchor at y
                        // 900 with no transition gives banner y = 1800 − 150 − 168 = 1482.
                        mBannerView.setY(mContentViewDimens.y - mBannerView.getMeasuredHeight());
                    }
                    else
                    {
                        mBannerView.setY(mContentViewDimens.y - mBannerView.getMeasuredHeight()
                                - HwViewUtils.getActionBarHeight(getActivity()));
                    }
                    mAlreadyDisplayed = true;
                }

                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            };
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    public void setBannerResource(View bannerView)
    {
        mBannerView = bannerView;
    }

    @Override
    public void onScrollChangedEvent(int x, int y, int oldX, int oldY)
    {

        if(mBannerView != null && !mAlreadyDisplayed)
        {
            int[] anchorViewLocation = new int[2];
            int bannerHeight = mBannerView.getMeasuredHeight();

            int currentScrollPosition = 0;

            mAnchorView.getLocationOnScreen(anchorViewLocation);

            if(mHasActivityTransition)
            {
                // Distance of the anchor's top below the bottom of the screen, measured from the
                // action bar edge when there is no transition. A negative value means the anchor
                // is visible.
                currentScrollPosition = anchorViewLocation[1] - HwViewUtils.getScreenHeight(getActivity());
            }
            else
            {
                currentScrollPosition = anchorViewLocation[1] - HwViewUtils
                        .getScreenHeight(getActivity()) + HwViewUtils.getActionBarHeight(getActivity());
            }

            // Above the banner height the banner stays hidden, below zero it is fully shown, and
            // in between it is shown partly. Example with no transition, screen 2000, action bar
            // 168, anchor y 1900: 1900 − 2000 + 168 = 68. With banner 150 and content 1800, y =
            // 1800 − 150 + 68 − 168 = 1550.
            if(currentScrollPosition > bannerHeight )
            {
                mBannerView.setY(mContentViewDimens.y);
            }
            else if(currentScrollPosition < 0)
            {
                if(mHasActivityTransition)
                {
                    mBannerView.setY(mContentViewDimens.y - bannerHeight);
                }
                else
                {
                    mBannerView.setY(mContentViewDimens.y - bannerHeight - HwViewUtils.getActionBarHeight(getActivity()));
                }
            }
            else
            {
                if(mHasActivityTransition)
                {
                    mBannerView.setY(mContentViewDimens.y - bannerHeight + currentScrollPosition);
                }
                else
                {
                    mBannerView.setY(mContentViewDimens.y - bannerHeight + currentScrollPosition
                            - HwViewUtils.getActionBarHeight(getActivity()));
                }
            }
        }
    }

    /**
     * Marks the order as canceled and shows the canceled status in place of the Cancel button.
     */
    public void postpaidRetailCarCanceled()
    {
        // Marks the data object cancelled so later reads see it, then applies the same red "trip
        // canceled" swap as checkCancelled.
        mInformationDataObject.setOrderLineStatusCanceled();
        if (mCancelReservationButton != null)
        {
            mCancelReservationStatus.setVisibility(View.VISIBLE);
            mCancelReservationStatus
                    .setText(getString(R.string.trip_canceled));
            mCancelReservationStatus.setBackgroundResource(R.drawable.red_rounded_background);
            mCancelReservationButton.setVisibility(View.GONE);
            mCancelReservationButton.setOnClickListener(null);
        }
    }

    public void setupDistanceInfo(final View view, float distance, final String type)
    {
        // A null type or any other type leaves the row unchanged. A matching type shows the
        // container, the pin icon and the distance.
        if(type != null && (type.equalsIgnoreCase(LAT_LONG) || type.equalsIgnoreCase(THIRD_PARTY)))
        {
            view.findViewById(R.id.trip_summary_by_rental_location_container).setVisibility(View.VISIBLE);

            ((TextView) view.findViewById(R.id.trip_summary_rental_location_distance_icon)).setText(mDistanceIcon);
            ((TextView) view.findViewById(R.id.trip_summary_by_rental_location_distance_from_address_value)).setText(
                    (String.format(Locale.getDefault(), "%.1f%s", distance, " " + (type.equalsIgnoreCase(LAT_LONG) ? mMilesFromYou : mMilesFromSearchedLocation))));
        }
    }
}
