/*
 * Runs a flight fare search screen. The activity holds the search criteria (trip type, dates,
 * traveler counts, origin and destination airports), and a FlightFareFinderFragment changes them
 * through the navigator callbacks at the end of the class. An airport is picked in an autocomplete
 * activity started for result. After it returns, LocationChanged fires so that listeners can read
 * the new values through the getters. The search button validates the criteria, records tracking
 * values, builds a one-way or round-trip URL on the web flight base URL and opens it in a web
 * activity. The criteria are kept across recreation by onSaveInstanceState and onCreate.
 */
package com.fenlario.flights.farefinder.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.flights.farefinder.di.component.DaggerFlightFareFinderActivityComponent;
import com.fenlario.flights.farefinder.fragment.FlightFareFinderFragment;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Owns all search state for the screen; the IFlightFareFinderNavigator methods below are how the
 * hosted fragment reports changes and reads airport values back.
 */
public class FlightFareFinderActivity extends HwBaseActivity implements IFlightFareFinderNavigator {

    public static final String TAG = Logger.makeLogTag(FlightFareFinderActivity.class);

    private FrameLayout mViewContainer;

    /**
     * Bundle keys, one per criterion, written in onSaveInstanceState and read in onCreate; dates
     * and airport strings are only written when set, so the restore code must handle absent keys.
     */
    private static final String ROUND_WAY_KEY = "round_way_key";

    private static final String DEPART_DATE_KEY = "depart_date_key";

    private static final String RETURN_DATE_KEY = "return_date_key";

    private static final String NUMBER_ADULT_KEY = "number_adult_key";

    private static final String NUMBER_CHILDREN_KEY = "number_children_key";

    private static final String ORIG_AIRPORT_CODE_KEY = "orig_airport_code_key";

    private static final String ORIG_AIRPORT_DESCRIPTION = "orig_airport_description";

    private static final String DEST_AIRPORT_CODE_KEY = "dest_airport_code_key";

    private static final String DEST_AIRPORT_DESCRIPTION = "dest_airport_description";

    /**
     * True until onResume sends screen-render tracking; onStop sets it again so a return to the
     * screen is tracked, and onActivityResult clears it so coming back from autocomplete (stop,
     * result, then resume) does not track a second render.
     */
    private boolean mShouldMakeOmnitureCall = true;

    /**
     * Sent as the searchType parameter of the round-trip URL.
     */
    private static final String SEARCH_TYPE_ROUND_TRIP = "2002";

    /**
     * Sent as the searchType parameter of the one-way URL.
     */
    private static final String SEARCH_TYPE_ONE_WAY = "2001";

    /**
     * Chooses which URL format the search uses and whether a return date is required; restore also
     * defaults to true when the key is absent.
     */
    private boolean mIsRoundTrip = true;

    /**
     * Placeholders in order: search type, origin code, destination code, start date, end date and
     * ticket count (%d); the string is appended to the web flight base URL before String.format
     * runs.
     */
    private static final String FLIGHT_ROUND_TRIP_URL_FORMAT =
            "/air/dispatch.jsp?inputId=index&isMultiAirport=true&addMoreFlightsSelected=false"
                    + "&searchType=%s&origCity=%s&destinationCity=%s&startDate=%s&endDate=%s&noOfTickets=%d&exp=AppAndroid";
    
    /**
     * Same as the round-trip format without the endDate parameter, so it takes one date argument
     * fewer.
     */
    private static final String FLIGHT_ONE_WAY_URL_FORMAT =
            "/air/dispatch.jsp?inputId=index&isMultiAirport=true&addMoreFlightsSelected=false"
                    + "&searchType=%s&origCity=%s&destinationCity=%s&startDate=%s&noOfTickets=%d&exp=AppAndroid";

    private Button mSearchButton;

    private DrawerLayout.DrawerListener mDrawerListener;

    /**
     * Set to 1 in onCreate and checked against resource min and max values before a search.
     */
    private int mAdults;

    /**
     * Added to the adult count to form noOfTickets and reported in prop 15.
     */
    private int mChildren;

    /**
     * Injected in createComponent; validateFlightParams uses it to create and show its error
     * snackbars.
     */
    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    /**
     * Null until reported by the fragment or restored; validation rejects it when null or before
     * the start of today.
     */
    private Date mDepartDate;

    /**
     * Only required when mIsRoundTrip is true; a one-way search ignores it unless it is set and
     * out of range.
     */
    private Date mReturnDate;

    private String mOrigAirportCode;

    private String mOrigAirportDescription;

    private String mDestinationAirportCode;

    private String mDestinationAirportDescription;

    /**
     * Fired after each successful autocomplete result; handlers are removed in onDestroy.
     */
    private IHwEvent<HwEventArgs> LocationChanged = new HwEvent<HwEventArgs>();

    @Override
    public void createComponent() {
        // Builds the Dagger component from the feature subcomponent and this activity, then
        // injects the @Inject fields of this class.
        DaggerFlightFareFinderActivityComponent.builder().appSubcomponent(getFeatureSubcomponent()).activity(this).build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default value initialization
        mAdults = 1;
        // Only a recreated activity has saved state; a fresh launch keeps the field defaults.
        if (savedInstanceState != null) {
            mIsRoundTrip = savedInstanceState.getBoolean(ROUND_WAY_KEY, true);
            if (savedInstanceState.containsKey(DEPART_DATE_KEY)) {
                mDepartDate = new Date(savedInstanceState.getLong(DEPART_DATE_KEY));
            }

            if (savedInstanceState.containsKey(RETURN_DATE_KEY)) {
                mReturnDate = new Date(savedInstanceState.getLong(RETURN_DATE_KEY));
            }

            // A missing key gives 0 here, replacing the default of 1 set above.
            mAdults = savedInstanceState.getInt(NUMBER_ADULT_KEY, 0);
            mChildren = savedInstanceState.getInt(NUMBER_CHILDREN_KEY, 0);

            mOrigAirportCode = savedInstanceState.getString(ORIG_AIRPORT_CODE_KEY, null);
            mOrigAirportDescription =
                    savedInstanceState.getString(ORIG_AIRPORT_DESCRIPTION, null);
            mDestinationAirportCode =
                    savedInstanceState.getString(DEST_AIRPORT_CODE_KEY, null);
            mDestinationAirportDescription =
                    savedInstanceState.getString(DEST_AIRPORT_DESCRIPTION, null);

            // A missing key gives -1, and the date becomes the current moment, so after any
            // restore both dates are non-null.
            long startDatePlusOneYearMs = savedInstanceState.getLong(DEPART_DATE_KEY, -1);
            mDepartDate = startDatePlusOneYearMs == -1 ? new Date() : new Date(startDatePlusOneYearMs);

            long endDatePlusOneYearMs = savedInstanceState.getLong(RETURN_DATE_KEY, -1);
            mReturnDate = endDatePlusOneYearMs == -1 ? new Date() : new Date(endDatePlusOneYearMs);
        }
        // The nav drawer layout provides main_content_container, and the feature layout is
        // inflated into it below.
        setContentView(R.layout.nav_drawer_layout);
        // setup the view container that will host this fragment
        mViewContainer = (FrameLayout) findViewById(R.id.main_content_container);
        // setup the nav drawer

        setupNavDrawer(3);

        getLayoutInflater().inflate(R.layout.flight_fare_finder_activity, mViewContainer);
        setupActionBar();
        // The toolbar for this class name gets a transparent color, the screen title and a
        // hamburger icon as home-up; home presses are handled in onOptionsItemSelected.
        IFixedToolbar webViewToolBar = getFixedToolbar(getClass().getSimpleName());
        webViewToolBar.setToolbarColor(HwViewUtils.getColorCompat(this, R.color.transparent_tool_bar_color));
        webViewToolBar.setToolbarTitle(getResources().getString(R.string.flight_fare_finder_toolbar_text));
        webViewToolBar.displayHomeAsUp(getSupportActionBar(), R.drawable.hamburger_gray);

        mSearchButton = (Button) findViewById(R.id.flight_fare_finder_search_button);

        // && short-circuits, so validation and its snackbars only run when the base-class click
        // gate allows the click.
        mSearchButton.setOnClickListener(v -> {
            if (shouldAllowClickEvent() && validateFlightParams()) {
                String flightUrl;

                // The trip type picks the URL format; the round-trip URL also carries the return
                // date.
                if (mIsRoundTrip) {
                    flightUrl = getRoundTripFlightUrl();
                }
                else {
                    flightUrl = getOneWayFlightUrl();
                }

                // eVar 12 gets the app state name plus ":FF-FLIGHT:search", and prop 15 gets the
                // search summary; both are sent and cleared before the results page opens.
                mTrackingHelper.setEvar(FlightFareFinderActivity.this, 12, mTrackingHelper.getAppStateName(FlightFareFinderActivity.this)
                        + ":FF-FLIGHT:search");
                mTrackingHelper.setProp(FlightFareFinderActivity.this, 15, getProp15Value());

                //Omniture Call
                mTrackingHelper.track(FlightFareFinderActivity.this);
                mTrackingHelper.clearVars(FlightFareFinderActivity.this);



                // Opens the built search URL in a web activity of type FLIGHTS_RESULTS.
                mActivityHelper.launchWebActivity(FlightFareFinderActivity.this, HwWebActivityType.FLIGHTS_RESULTS, null, flightUrl);
            }
        });

        // A new fragment replaces whatever is in the container under its TAG on each onCreate; the
        // drawer listener captures this instance.
        final FlightFareFinderFragment fareFinderFragment = new FlightFareFinderFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flight_fare_finder_container,
                fareFinderFragment, FlightFareFinderFragment.TAG).commit();
        mDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (fareFinderFragment != null) {
                    // Any slide beyond 1% hides the tooltip as soon as the drawer moves; for
                    // example, an offset of 0.005 counts as closed and restores it.
                    if (slideOffset > 0.01f) {
                        fareFinderFragment.hideTooltip();
                    }
                    else {
                        fareFinderFragment.restoreTooltip();
                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (fareFinderFragment != null) {
                    fareFinderFragment.onDrawerOpened();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (fareFinderFragment != null) {
                    fareFinderFragment.onDrawerClosed();
                }
            }
        };
        // The same listener reference is removed in onDestroy.
        addDrawerListener(mDrawerListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dates are stored as epoch milliseconds and rebuilt with new Date(long) in onCreate.
        outState.putBoolean(ROUND_WAY_KEY, mIsRoundTrip);
        if (mDepartDate != null) {
            outState.putLong(DEPART_DATE_KEY, mDepartDate.getTime());
        }

        if (mReturnDate != null) {
            outState.putLong(RETURN_DATE_KEY, mReturnDate.getTime());
        }
        outState.putInt(NUMBER_ADULT_KEY, mAdults);
        outState.putInt(NUMBER_CHILDREN_KEY, mChildren);
        // Null or empty airport strings are skipped, so onCreate reads them back as null.
        if (!TextUtils.isEmpty(mOrigAirportCode)) {
            outState.putString(ORIG_AIRPORT_CODE_KEY, mOrigAirportCode);
        }
        if (!TextUtils.isEmpty(mOrigAirportDescription)) {
            outState.putString(ORIG_AIRPORT_DESCRIPTION, mOrigAirportDescription);
        }
        if (!TextUtils.isEmpty(mDestinationAirportCode)) {
            outState.putString(DEST_AIRPORT_CODE_KEY, mDestinationAirportCode);
        }
        if (!TextUtils.isEmpty(mDestinationAirportDescription)) {
            outState.putString(DEST_AIRPORT_DESCRIPTION, mDestinationAirportDescription);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mShouldMakeOmnitureCall) {
            // The flag is cleared right after tracking, so later resumes without an onStop send
            // nothing.
            omnitureOnScreenRender();
            mShouldMakeOmnitureCall = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mShouldMakeOmnitureCall = true;
    }

    @Override
    protected void onDestroy() {
        // Make sure you have no event listeners attached. Otherwise, you are leaking references
        LocationChanged.removeHandlers();
        // Removes the listener registered at the end of onCreate before the base class tears down.
        removeDrawerListener(mDrawerListener);
        super.onDestroy();
    }

    /**
     * Creates an error-type default snackbar with the string resource as its text and returns its
     * token; the caller must pass the token to showNotification to display it.
     */
    private int createNotification(int resId) {
        IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(this,
                IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR);
        snackBar.setDescription(getString(resId));
        return snackBar.getNotificationToken();
    }

    /**
     * Returns false at the first failed check. Empty origin, empty destination and identical codes
     * each show a snackbar; the checks on dates, date range and adult count fail silently.
     */
    private boolean validateFlightParams() {

        if (TextUtils.isEmpty(mOrigAirportCode)) {
            int origNotificationToken = createNotification(R.string.flight_fare_finder_origin_or_destination_empty_text);
            mNotificationManager.showNotification(origNotificationToken);
            return false;
        }

        if (TextUtils.isEmpty(mDestinationAirportCode)) {
            int destinationNotificationToken = createNotification(R.string.flight_fare_finder_origin_or_destination_empty_text);
            mNotificationManager.showNotification(destinationNotificationToken);
            return false;
        }

        // A case-sensitive string compare; origin is known to be non-empty here.
        if (mOrigAirportCode.equals(mDestinationAirportCode)) {
            int sameOrigDestNotificationToken = createNotification(R.string.flight_fare_finder_same_origin_destination_error_text);
            mNotificationManager.showNotification(sameOrigDestNotificationToken);
            return false;
        }

        if (mDepartDate == null) {
            return false;
        }

        if (mIsRoundTrip && mReturnDate == null) {
            return false;
        }

        // Midnight today in the default time zone; dates before it fail, so a departure today
        // passes.
        Calendar dateInNoTimeFormat = Calendar.getInstance();
        dateInNoTimeFormat.set(Calendar.HOUR_OF_DAY, 0);
        dateInNoTimeFormat.set(Calendar.MINUTE, 0);
        dateInNoTimeFormat.set(Calendar.SECOND, 0);
        dateInNoTimeFormat.set(Calendar.MILLISECOND, 0);
        final long nowTimestamp = dateInNoTimeFormat.getTimeInMillis();

        long departureDateTimestamp = mDepartDate.getTime();
        if (departureDateTimestamp < nowTimestamp) {
            return false;
        }

        // Stays -1 for a one-way search without a return date, which can never exceed the maximum
        // below.
        long returnDateTimestamp = -1;
        if (mReturnDate != null) {
            returnDateTimestamp = mReturnDate.getTime();
            if (mReturnDate.getTime() < nowTimestamp) {
                return false;
            }
        }

        try {
            // For example, with a maximum of 330, midnight today plus 331 days minus one second is
            // 23:59:59 on the 330th day from today, the last moment allowed.
            int maxDaysForward = getResources().getInteger(R.integer.flight_fare_finder_max_days_in_future);
            // Adding maxDaysForward + 1 days
            dateInNoTimeFormat.add(Calendar.DAY_OF_YEAR, maxDaysForward + 1);
            // subtracting a second so that we get the end of the last allowed day
            dateInNoTimeFormat.add(Calendar.SECOND, -1);
            long maxAllowedDateTimeStamp = dateInNoTimeFormat.getTimeInMillis();

            if (departureDateTimestamp > maxAllowedDateTimeStamp) {
                return false;
            }

            if (returnDateTimestamp > maxAllowedDateTimeStamp) {
                return false;
            }

            // A missing integer resource throws Resources.NotFoundException, which is caught below
            // and fails validation.
            int maxAdults = getResources().getInteger(R.integer.flight_fare_finder_max_adults);
            int minAdults = getResources().getInteger(R.integer.flight_fare_finder_min_adults);
            if (mAdults < minAdults) {
                return false;
            }
            if (mAdults > maxAdults) {
                return false;
            }

        }
        catch (Resources.NotFoundException e) {
            Logger.e(TAG, "No min or max max value found. Cannot validate", e);
            return false;
        }

        return true;
    }

    private String getRoundTripFlightUrl() {
        // Dates are formatted with the month_day_year_format pattern in the US locale; a null date
        // falls back to now. noOfTickets is adults plus children, so 2 adults and 1 child give 3.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.month_day_year_format), Locale.US);
        Date now = Calendar.getInstance().getTime();
        String startDateStr = dateFormat.format(mDepartDate == null ? now : mDepartDate);
        String endDateStr = dateFormat.format(mReturnDate == null ? now : mReturnDate);
        return String.format(mActivityHelper.getWebFlightBaseUrl() + FLIGHT_ROUND_TRIP_URL_FORMAT, SEARCH_TYPE_ROUND_TRIP, mOrigAirportCode, mDestinationAirportCode, startDateStr, endDateStr, mAdults + mChildren);
    }

    private String getOneWayFlightUrl() {
        // Same as the round-trip builder with only the start date; a null departure falls back to
        // now.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.month_day_year_format), Locale.US);
        Date now = Calendar.getInstance().getTime();
        String startDateStr = dateFormat.format(mDepartDate != null ? mDepartDate : now);
        return String.format(mActivityHelper.getWebFlightBaseUrl() + FLIGHT_ONE_WAY_URL_FORMAT, SEARCH_TYPE_ONE_WAY, mOrigAirportCode, mDestinationAirportCode, startDateStr, mAdults + mChildren);
    }

    /**
     * For a round trip from AAA to BBB returning 7 days after departure with 2 adults, this gives
     * travel-type:round-trip,from:AAA,to:BBB,trip-duration:7,adult2,children0. The day count is
     * truncated, so 6.5 days gives 6. One-way trips report 0.
     */
    public String getProp15Value() {
        String travelType = "travel-type:" + (mIsRoundTrip ? "round-trip" : "one-way");
        String from = "from:" + mOrigAirportCode;
        String to = "to:" + mDestinationAirportCode;
        long tripDuration = mIsRoundTrip ? TimeUnit.DAYS.convert(mReturnDate.getTime() - mDepartDate.getTime(), TimeUnit.MILLISECONDS) : 0;
        return travelType + "," + from + "," + to + "," + "trip-duration:" + tripDuration + "," + "adult" + mAdults + "," + "children" + mChildren;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the nav drawer instead of navigating up; other items go to the
        // base handler with the tracking app state.
        if (item.getItemId() == android.R.id.home) {
            toggleNavDrawer(null);
            return true;
        }
        else {
            return super.customOnOptionsItemSelected(item, getOmnitureAppState());
        }
    }
    
    @Override
    public void launchAutoComplete(boolean isOrigin) {
        Intent intent = mActivityHelper.getFullScreenAutoCompleteActivityIntent(this);
        
        // Request code 2 means origin and 3 means destination; it is sent both as an extra and as
        // the request code that onActivityResult matches.
        if (isOrigin) {
            intent.putExtra("auto_complete_request_code", 2);
            startActivityForResult(intent, 2);
        } else {
            intent.putExtra("auto_complete_request_code", 3);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.setChannel(getActivity(), "air");
        mTrackingHelper.setProp(getActivity(), 4, "search");
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    protected void onActivityResult(int requestCodeOfSender, int resultCode, Intent resultData) {
        super.onActivityResult(requestCodeOfSender, resultCode, resultData);
        // Cancelled results change nothing. A result without both extras leaves the fields as they
        // were, but LocationChanged still fires.
        if (resultCode == RESULT_OK) {
            // 2: origin, 3: destination
            if (requestCodeOfSender == 2) {

                if (resultData.hasExtra("airport_code_key")
                        && resultData.hasExtra("destination")) {
                    mOrigAirportCode = resultData
                            .getStringExtra("airport_code_key");
                    mOrigAirportDescription = resultData
                            .getStringExtra("destination");
                }
            }
            else if (requestCodeOfSender == 3) {
                if (resultData.hasExtra("airport_code_key")
                        && resultData.hasExtra("destination")) {
                    mDestinationAirportCode = resultData
                            .getStringExtra("airport_code_key");
                    mDestinationAirportDescription = resultData
                            .getStringExtra("destination");
                }
            }
            LocationChanged.fire(this, null);
            mShouldMakeOmnitureCall = false;
        }
    }

    @Override
    public IHwEvent<HwEventArgs> getLocationChangedEvent() {
        return LocationChanged;
    }

    @Override
    public void onSwappeLocation() {
        // Codes and descriptions are swapped together so each description stays with its code; no
        // LocationChanged event is fired here.
        String tempOrigCode = mOrigAirportCode;
        mOrigAirportCode = mDestinationAirportCode;
        mDestinationAirportCode = tempOrigCode;

        String tempOrigCodeDesc = mOrigAirportDescription;
        mOrigAirportDescription = mDestinationAirportDescription;
        mDestinationAirportDescription = tempOrigCodeDesc;
    }

    @Override
    public void onAdultsChanged(int newAdultNumber) {
        // Stored as given; the range check against the resource limits happens only at search
        // time.
        mAdults = newAdultNumber;
    }

    @Override
    public void onFirstDayChanged(Date newDate) {
        // A null date stored here makes validation fail until a new date arrives.
        mDepartDate = newDate;
    }

    @Override
    public void onLastDayChanged(Date newDate) {
        // Only validated when round trip is selected or when a date is set.
        mReturnDate = newDate;
    }

    @Override
    public void onTripTypeChanged(boolean isRoundTrip) {
        // Switching to one way keeps mReturnDate, which validation still range-checks if it is
        // non-null.
        mIsRoundTrip = isRoundTrip;
    }

    @Override
    public String getOrigAirportCode() {
        // May be null before any autocomplete result or restore.
        return mOrigAirportCode;
    }

    @Override
    public String getOrigAirportDescription() {
        return mOrigAirportDescription;
    }

    @Override
    public String getDestAirportCode() {
        // May be null before any autocomplete result or restore.
        return mDestinationAirportCode;
    }

    @Override
    public String getDestAirportDescription() {
        return mDestinationAirportDescription;
    }
}
