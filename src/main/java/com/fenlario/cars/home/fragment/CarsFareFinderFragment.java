/*
 * Runs a car rental search form that collects a pickup location, pickup and dropoff dates, and
 * pickup and dropoff times, then fills a CarSearchModel and hands it to the host activity through
 * OnCarsSearchInitiatedListener. Dates and times live in separate Date fields and are joined only
 * when the model is filled. The setters clamp pickup to at least two hours from now, snapped to a
 * half hour, and dropoff to at most 330 days ahead, and they update the labels and the model as
 * they go. When the location label reads the current-location text, Find Cars first needs a
 * location fix: it uses a fresh cached fix or starts location updates under staged timeouts that
 * escalate to retry or settings dialogs. The lifecycle order matters: onAttach, then onCreateView,
 * then onActivityCreated binding the views, then onResume reading searchModel. A pricing note
 * fades in once per process when the device currency is not USD.
 */
package com.fenlario.cars.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.cars.autocomplete.CarsFullScreenAutocompleteActivity;
import com.fenlario.cars.common.HwCarsLocationAwareActivity;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.cars.home.activity.CarsFareFinderActivity;
import com.fenlario.cars.validation.search.CarsSearchModelValidator;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.customview.CustomTimePicker;
import com.fenlario.common.customview.CustomTimePickerDialog;
import com.fenlario.common.dialog.CalendarPickerDialog;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.LogHelper;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.home.activity.HomeScreenActivity;
import com.fenlario.omniture.TrackingHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsFareFinderFragment extends HwCarsFragment implements
        LocationListener, CalendarPickerDialog.CalendarDateSelectedListener {

    /**
     * These injected fields must be filled before onCreateView, which reads deviceInfo directly
     * and sharedPrefsUtils through initTrackingPreferences.
     */
    @Inject
    CarsSearchModelValidator carsSearchModelValidator;

    @Inject
    ViewUtils viewUtils;

    @Inject
    DataProcessor dataProcessor;

    @Inject
    DiscountCodeUtils discountCodeUtils;

    @Inject
    TrackingHelper trackingHelper;

    @Inject
    SharedPrefsUtils sharedPrefsUtils;

    @Inject
    Logger logger;

    @Inject
    APIUtils apiUtils;

    @Inject
    DeviceInfo deviceInfo;

    // Class variables
    private static final Date launchDate = new Date();

    /**
     * Supplied by the "carSearchModel" argument or by setSearchModel. setDefaultDates,
     * restoreSearchModel and fillSearchModel dereference it without checking, so it must be set
     * before initViews runs.
     */
    private CarSearchModel searchModel;

    private TextView locationNameView;

    private TextView pickupDateView;
    private TextView pickupTodaySignView;

    private TextView dropoffDateView;
    private TextView dropoffTodaySignView;

    private TextView pickupTimeView;

    private TextView dropoffTimeView;

    /**
     * Starts true only when there is no saved state, and in that case bindLocationView writes the
     * current-location text into the label. fillSearchModel works out its own value from the label
     * and does not read this field.
     */
    private boolean usingCurrentLocation;

    /**
     * Captured in onAttach. The listener cast, the location manager, the dialogs and tracking all
     * go through this reference.
     */
    private FragmentActivity activity;

    private ProgressDialog progressDialog;

    /**
     * Set only while a dialog built by messageHandler is open. messageHandler builds no new dialog
     * while this is non-null, so the repeating stage-two timeout cannot stack dialogs on top of
     * each other.
     */
    private Dialog locationDialog;

    private TextView pricingMessageView;

    /**
     * Kept as fields so that onStop can remove these exact instances from the root view's message
     * queue.
     */
    private Runnable fadeInRunnable;

    private Runnable fadeOutRunnable;

    /**
     * True from the start of a fade until that animation's end callback runs; onStop clears the
     * animation only while this is set.
     */
    private boolean pricingAnimating;

    /**
     * Must be implemented by the hosting activity. onAttach casts the activity to this interface,
     * so any other activity fails there with a ClassCastException.
     */
    public interface OnCarsSearchInitiatedListener {
        void onSearchInitiated(CarSearchModel searchModel);
    }

    private OnCarsSearchInitiatedListener searchInitiatedListener;

    // Fragment lifecycle methods *************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.cars_fare_finder_fragment_layout, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Parceler unwraps the model stored under "carSearchModel". Without arguments,
            // searchModel keeps whatever setSearchModel stored earlier.
            searchModel = (CarSearchModel) Parcels.unwrap(arguments.getParcelable("carSearchModel"));
        }

        pricingAnimating = false;

        // Both runnables are posted on the root view, so they run on the UI thread.
        fadeInRunnable = new Runnable() {
            @Override
            public void run() {
                fadeInPricing();
            }
        };

        fadeOutRunnable = new Runnable() {
            @Override
            public void run() {
                fadeOutPricing();
            }
        };

        // Binding Fadein views
        pricingMessageView = (TextView) rootView.findViewById(R.id.pricing_message);

        ViewUtils.applyFontById(getActivity(), rootView, "Roboto-Regular.ttf",
                R.id.pricing_message);

        // show the pricing message once when the currency is not USD
        if (!HomeScreenActivity.launched && !deviceInfo.getCurrencyCode().equals("USD")) {
            // HomeScreenActivity.launched is a static flag that becomes true only when a fade-in
            // finishes. Until then, each new view schedules the message again, half a second after
            // creation.
            rootView.postDelayed(fadeInRunnable, 500);
        }

        // A saved key that is missing falls back to launchDate for the dates and to getDefaultTime
        // for the times. onSaveInstanceState writes these keys only when all four values are
        // non-null.
        if(savedInstanceState != null) {
            // Retrieve the saved state
            pickupDate = new Date(savedInstanceState.getLong("cars_pickup_date", launchDate.getTime()));
            dropoffDate = new Date(savedInstanceState.getLong("cars_dropoff_date", launchDate.getTime()));
            pickupTime = new Date(savedInstanceState.getLong("cars_pickup_time", getDefaultTime().getTime()));
            dropoffTime = new Date(savedInstanceState.getLong("cars_dropoff_time", getDefaultTime().getTime()));
            todayRestricted = savedInstanceState.getBoolean("cars_is_today_restricted", false);
            usingCurrentLocation = false;
        } else {
            // launchDate is a static fixed when the class initializes, not the current time;
            // setDefaultDates in initViews then replaces both dates anyway.
            pickupDate = launchDate;
            dropoffDate = launchDate;
            pickupTime = getDefaultTime();
            dropoffTime = getDefaultTime();
            todayRestricted = false;
            usingCurrentLocation = true;
        }

        // Needs the activity field set in onAttach, which runs before onCreateView.
        initTrackingPreferences();
        return rootView;
    }

    private void fadeInPricing() {
        // The flag is raised before the activity check, and only the animation listener lowers it
        // again.
        pricingAnimating = true;
        if (null != this.getActivity()) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.fade_in_details);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    pricingMessageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The launched flag is set here, at the end of the fade-in, rather than when
                    // the fade is scheduled, so an interrupted fade lets a later view try again.
                    // The fade-out is queued 30 seconds after the fade-in ends.
                    HomeScreenActivity.launched = true;
                    pricingAnimating = false;
                    getView().postDelayed(fadeOutRunnable, 30000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

                pricingMessageView.startAnimation(fadeInAnimation);
        }
    }

    /**
     * Fades the pricing message out.
     */
    private void fadeOutPricing() {
        pricingAnimating = true;
        if (null != this.getActivity()) {
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.fade_out_details);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // INVISIBLE, unlike GONE, keeps the message's layout space, so the form fields
                    // below it do not move.
                    pricingMessageView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    pricingAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            pricingMessageView.startAnimation(fadeOutAnimation);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Views are bound only after the activity exists. The setters that initViews calls read
        // pickupTime and dropoffTime, which onCreateView has already set.
        initViews(getView());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = getActivity();
        // The host activity must implement OnCarsSearchInitiatedListener, or this cast throws.
        searchInitiatedListener = (OnCarsSearchInitiatedListener) this.activity;
        // Needs this.activity, so it must come after the assignment above.
        locationManager = createLocationManager();
    }

    public void initViews(View rootView) {
        // createProgressDialog must run before any location request, because
        // dismissLocationDialogs reads progressDialog without a null check. All date and time
        // views must be bound before setDefaultDates, whose setters write to them and may also
        // call setPickupTime or setDropoffTime.
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_car_fare_finder));
        createProgressDialog();
        bindIconViews(rootView);
        bindLocationView(rootView);
        bindPickupDateView(rootView);
        bindPickupTimeView(rootView);
        bindDropoffDateView(rootView);
        bindDropoffTimeView(rootView);
        bindFindCarsButton(rootView);

        // Replaces any restored dates with today or tomorrow; onResume may then replace them again
        // from searchModel.
        setDefaultDates();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to the form is tracked as a page view.
        trackPageView();
    }

    @Override
    public void onStop() {
        super.onStop();
        locationRequestEnabled = true;
        // clean up
        getView().removeCallbacks(fadeInRunnable);
        // Drops both pending fades, hides the message and stops any running fade, so the note
        // stays hidden when the fragment returns. pricingMessageView must exist, so onCreateView
        // must have run first.
        getView().removeCallbacks(fadeOutRunnable);

        if (pricingMessageView.getVisibility() == View.VISIBLE) {
            pricingMessageView.setVisibility(View.INVISIBLE);
        }
        if (pricingAnimating) {
            pricingMessageView.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        // restoreSearchModel runs first, so a past pickup date taken from the model is moved
        // forward to today (with dropoff set to tomorrow) by ensurePickupNotPast. Resetting the
        // retry count makes each visit start again from the first location dialogs.
        restoreSearchModel();
        ensurePickupNotPast();
        locationRetryCount = 0;
        super.onResume();

        // Paired with stopTracking in onPause.
        trackingHelper.startTracking(activity.getApplicationContext());
    }

    private void restoreSearchModel() {
        // All three values must be present, or the current fields are left as they are. The pickup
        // time is applied first because applyPickupDate checks the date against pickupTime. The
        // dropoff date is set before the pickup date, and false stops applyPickupDate from
        // overwriting that dropoff with pickup plus one day.
        if (searchModel.getPickUpTime() == null ||
                searchModel.getCheckOutDate() == null ||
                searchModel.getCheckInDate() == null) {
            return;
        }
        setPickupTime(searchModel.getPickUpTime());
        setDropoffDate(searchModel.getCheckOutDate());
        applyPickupDate(searchModel.getCheckInDate(), false);
    }

    @Override
    public void onPause() {
        super.onPause();

        trackingHelper.stopTracking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the location manager and clears pending timeouts and
        // dialogs, so no callback reaches the destroyed fragment.
        endLocationWait();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            // When any value is null nothing is saved, and onCreateView then falls back to
            // launchDate and getDefaultTime.
            if (null != pickupDate && null != dropoffDate
                    && null != pickupTime && null != dropoffTime) {
                outState.putLong("cars_pickup_date", pickupDate.getTime());
                outState.putLong("cars_dropoff_date", dropoffDate.getTime());
                outState.putLong("cars_pickup_time", pickupTime.getTime());
                outState.putLong("cars_dropoff_time", dropoffTime.getTime());
                outState.putBoolean("cars_is_today_restricted", todayRestricted);
            }
        }
    }

    public void setSearchModel(CarSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    /**
     * Back cancels the dialog but an outside touch does not. Cancelling ends the location wait
     * through endLocationWait.
     */
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(activity, R.style.fenlarioPageLoadingDialog);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                endLocationWait();
            }
        });
    }

    /**
     * Dismisses dialogs and cancels timeouts through dismissLocationDialogs, then unregisters this
     * listener from location updates.
     */
    public void endLocationWait() {
        dismissLocationDialogs();

        // stop requesting location updates
        stopLocationUpdates();
    }

    private void stopLocationUpdates() {
        // The flag is cleared first, so any update that is already queued is ignored by
        // onLocationChanged.
        waitingForLocation = false;
        locationManager.removeUpdates(this);
    }

    public void dismissLocationDialogs() {
        // progressDialog must already exist, which createProgressDialog in initViews provides.
        // locationDialog is nulled so that messageHandler may build a new one. Removing every
        // callback on timeoutHandler stops the self-reposting stage-two runnable.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
            locationDialog = null;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initTrackingPreferences() {
        SharedPreferences sharedPrefs = sharedPrefsUtils.getPrefs(activity, Context.MODE_PRIVATE);
        // When the keys are missing, the status defaults to 0 and the customer id to null.
        customerInfo.setHfcStatus(sharedPrefs.getInt("hfcStatus", 0));
        customerInfo.setCustomerId(sharedPrefs.getString("customerID", null));
    }

    public void bindDropoffDateView(View rootView) {
        dropoffDateView = (TextView) rootView.findViewById(R.id.dropoff_date);
        dropoffTodaySignView = (TextView) rootView.findViewById(R.id.dropoff_today_sign);

        View container = rootView.findViewById(R.id.dropoff_date_layout);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropoffDateCalendar();
            }
        });

        // HighlightTouchListener consumes every touch and calls performClick itself on a release
        // inside the container; that call is what fires the click listener set just above.
        container.setOnTouchListener(new HighlightTouchListener(dropoffDateView));
    }

    public void bindIconViews(View rootView) {
        TextView locationIconView = (TextView) rootView.findViewById(R.id.location_icon);
        // The icon glyphs are string resources drawn with a custom font file from the app's
        // assets.
        ViewUtils.setTextAndFont(getActivity(), locationIconView, getString(R.string.location_pin),
                "fenlario.ttf", false);

        TextView pickupDateIconView = (TextView) rootView.findViewById(R.id.pickup_date_icon);
        ViewUtils.setTextAndFont(getActivity(), pickupDateIconView, getString(R.string.calendar),
                "fenlario.ttf", false);

        TextView dropoffDateIconView = (TextView) rootView.findViewById(R.id.dropoff_date_icon);
        ViewUtils.setTextAndFont(getActivity(), dropoffDateIconView, getString(R.string.calendar),
                "fenlario.ttf", false);
    }

    public void bindLocationView(View rootView) {
        locationNameView = (TextView) rootView.findViewById(R.id.car_location_name);

        if (usingCurrentLocation) {
            // Only a fresh start writes the current-location text; a restored fragment keeps the
            // label as laid out.
            locationNameView.setText(getString(R.string.car_current_location));
        }

        View container = rootView.findViewById(R.id.car_location_name_layout);
        container.setOnTouchListener(new HighlightTouchListener(locationNameView));
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is launched through the host activity; openActivityForResult also
                // closes any location dialogs.
                openActivityForResult(CarsFullScreenAutocompleteActivity.class, 1);
            }
        });
    }

    public void bindFindCarsButton(View rootView) {
        Button button = (Button) rootView.findViewById(R.id.find_cars_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Records the search tap in tracking variable 12 before the branch, so it is
                // recorded whichever path follows.
                trackingHelper.setEvar(activity, 12,
                        getPageName() + ":FF-CAR:search");

                String location = locationNameView.getText().toString();
                // A case-insensitive match with the current-location string means a location fix
                // is needed first, so the search is deferred to requestCurrentLocation. Any other
                // label fills the model and starts the search at once.
                if (location.toLowerCase().equals(getString(R.string.car_current_location).toLowerCase())) {
                    requestCurrentLocation();
                } else {
                    submitSearch();
                    searchInitiatedListener.onSearchInitiated(searchModel);
                }
            }
        });
    }

    private void ensurePickupNotPast() {
        // Compares against local midnight today, so a pickup earlier today is kept. A pickup dated
        // yesterday becomes today at 00:00 and dropoff becomes tomorrow, and setPickupDate may
        // still move it forward to the minimum pickup.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (pickupDate.before(calendar.getTime())) {
            setPickupDate(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            setDropoffDate(calendar.getTime());
        }
    }

    public void setLocationName(String locationName) {
        locationNameView.setText(locationName);
    }

    // Date & time views
    public void setDefaultDates() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        // The two hours added in getDefaultTime can carry the time past midnight; for example, a
        // launch at 22:40 becomes 00:30. This test looks for that carry in the day-of-year of
        // pickupTime.
        if (getCalendarField(pickupTime, Calendar.DAY_OF_YEAR)%365 > 0) {
            // the default pickup time falls on the next day, so start from tomorrow
            day ++;
            // and don't offer today in the pickup calendar
            todayRestricted = true;
        }

        // clear() removes the time of day, so the pickup date becomes midnight of the chosen day.
        // A day past the month's end rolls over under the lenient Calendar, for example January 31
        // plus 1 becomes February 1.
        calendar.clear();
        calendar.set(year, month, day);
        setPickupDate(calendar.getTime());

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        setDropoffDate(calendar.getTime());
    }

    /**
     * Always resets the dropoff date to one day after the new pickup date.
     */
    public void setPickupDate(Date date) {
        applyPickupDate(date, true);
    }

    public void applyPickupDate(Date date, boolean updateDropoffDate) {
        // If the chosen day at the current pickupTime is earlier than the minimum pickup, both the
        // date and the time jump to that minimum. For example, at 23:20 the minimum is 01:30
        // tomorrow, so choosing today yields tomorrow at 01:30.
        if (isBeforeMinPickup(date, pickupTime)) {
            date = extractDate(getMinPickupCalendar());
            pickupTime = extractTime(getMinPickupCalendar());
            setPickupTime(pickupTime);
        }

        pickupDate = date;
        Date todayDate = new Date();

        CharSequence dateString = DateFormat.format(getString(R.string.week_month_day_format), date);
        CharSequence todayString = DateFormat.format(getString(R.string.week_month_day_format),
                todayDate);

        pickupDateView.setText(dateString.toString());

        // Comparing formatted strings means any time of day on today's date counts as today.
        if (todayString.equals(dateString)) {
            pickupTodaySignView.setVisibility(View.VISIBLE);
        } else {
            pickupTodaySignView.setVisibility(View.INVISIBLE);
        }

        Calendar pickupCalendar = Calendar.getInstance();
        pickupCalendar.setTime(date);

        // The earlier dropoff is discarded and replaced with exactly one day after pickupDate.
        // setDropoffDate has already written the model's check-out date at this point.
        if (updateDropoffDate) {
            Calendar dropoffCalendar = Calendar.getInstance();
            dropoffCalendar.setTime(dropoffDate);
            dropoffCalendar = Calendar.getInstance();
            dropoffCalendar.setTime(pickupDate);
            dropoffCalendar.add(Calendar.DAY_OF_YEAR, 1);
            setDropoffDate(dropoffCalendar.getTime());
            searchModel.setCheckOutDate(dropoffDate);
        }

        // Stores the date part only here; fillSearchModel later replaces it with the date combined
        // with the pickup time.
        searchModel.setCheckInDate(pickupDate);
    }

    public void setPickupTime(Date time) {
        // Only stores the value and refreshes the label. It does no range check and does not touch
        // the model, and pickupTimeView must already be bound.
        pickupTime = time;
        // format time string
        SimpleDateFormat timeFormat = new SimpleDateFormat(getString(R.string.time_format));
        String timeString = timeFormat.format(time);
        pickupTimeView.setText(timeString);
    }

    public void setDropoffDate(Date date) {
        // If the chosen day at the current dropoffTime is after the limit of now plus 330 days,
        // the date becomes that last day and the time becomes the limit minus 15 minutes, snapped.
        // Snapping moves a time up by at most 15 minutes, so the result never passes the limit;
        // for example, a limit at 10:20 gives 10:05, which snaps to 10:00.
        if (isAfterMaxDropoff(date, dropoffTime)) {
            date = extractDate(getMaxDropoffCalendar());
            Calendar maxDropoffCalendarSub15min = getMaxDropoffCalendar();
            maxDropoffCalendarSub15min.add(Calendar.MINUTE, -15);
            dropoffTime = roundToHalfHour(extractTime(maxDropoffCalendarSub15min));
            setDropoffTime(dropoffTime);
        }
        dropoffDate = date;
        Date todayDate = new Date();

        CharSequence dateString = DateFormat.format(getString(R.string.week_month_day_format), date);
        CharSequence todayString = DateFormat.format(getString(R.string.week_month_day_format),
                todayDate);

        dropoffDateView.setText(dateString.toString());

        if (todayString.equals(dateString)) {
            dropoffTodaySignView.setVisibility(View.VISIBLE);
        } else {
            dropoffTodaySignView.setVisibility(View.INVISIBLE);
        }

        searchModel.setCheckOutDate(dropoffDate);
    }

    public void setDropoffTime(Date time) {
        // Like setPickupTime, this does no range check and needs dropoffTimeView to be bound.
        dropoffTime = time;
        // format time string
        SimpleDateFormat timeFormat = new SimpleDateFormat(getString(R.string.time_format));
        String timeString = timeFormat.format(time);
        dropoffTimeView.setText(timeString);
    }

    // Event handlers *************************************************************************************

    public void bindPickupDateView(View rootView) {
        pickupDateView = (TextView) rootView.findViewById(R.id.pickup_date);
        pickupTodaySignView = (TextView) rootView.findViewById(R.id.pickup_today_sign);

        View container = rootView.findViewById(R.id.pickup_date_layout);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickupDateCalendar();
            }
        });

        container.setOnTouchListener(new HighlightTouchListener(pickupDateView));
    }

    /**
     * A click opens the pickup time picker through showPickupTimePicker. pickupTime must already be
     * non-null for the initial label.
     */
    public void bindPickupTimeView(View rootView) {
        pickupTimeView = (TextView) rootView.findViewById(R.id.pickup_time);
        View container = rootView.findViewById(R.id.pickup_time_layout);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickupTimePicker();
            }
        });
        container.setOnTouchListener(new HighlightTouchListener(pickupTimeView));

        // set time to view
        setPickupTime(pickupTime);
    }

    /**
     * dropoffTime must already be non-null, because setDropoffTime formats it for the initial
     * label.
     */
    public void bindDropoffTimeView(View rootView) {
        dropoffTimeView = (TextView) rootView.findViewById(R.id.dropoff_time);
        View container = rootView.findViewById(R.id.dropoff_time_layout);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropoffTimePicker();
            }
        });
        container.setOnTouchListener(new HighlightTouchListener(dropoffTimeView));

        // set time to view
        setDropoffTime(dropoffTime);
    }

    void showPickupTimePicker() {
        // The picker opens at the hour and minute currently stored in pickupTime.
        Calendar calendar = toCalendar(pickupTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        pickupTimePicker = new CustomTimePickerDialog(getActivity(),
                new CustomTimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(CustomTimePicker view, int hourOfDay, int minute) {

                        // The new time is checked against the pickup date that is currently
                        // chosen. If the combination is earlier than two hours from now, snapped,
                        // the picked time is replaced by getDefaultTime, which is measured from
                        // launchDate rather than from now.
                        pickupTime = withTime(pickupTime, hourOfDay, minute);
                        Calendar pickupDateTime = toCalendar(withTime(pickupDate, hourOfDay, minute));

                        Calendar minPickupCalendar = Calendar.getInstance();
                        minPickupCalendar.setTime(new Date());
                        // pickup must be at least 2 hours from now
                        minPickupCalendar.add(Calendar.HOUR_OF_DAY, 2);
                        // A minute of 45 or more snaps to 60, and the lenient Calendar carries
                        // that into the next hour; for example, 13:50 plus 2 hours becomes 16:00.
                        minPickupCalendar.set(Calendar.MINUTE,
                                snapToHalfHour(minPickupCalendar.get(Calendar.MINUTE)));

                        if (pickupDateTime.before(minPickupCalendar)) {
                            pickupTime = getDefaultTime();
                        }
                        setPickupTime(pickupTime);
                    }

                }, hour, minute, DateFormat.is24HourFormat(getActivity()), true);
        pickupTimePicker.setMinuteValues(getResources().getStringArray(
                R.array.custom_time_picker_dialog_minute_displayed_values));
        pickupTimePicker.show();
    }

    void showPickupDateCalendar() {
        CalendarPickerDialog dialog;
        // Id 2 comes back through onDateSelected and routes the pick to setPickupDate.
        // todayRestricted comes from setDefaultDates or from the saved state.
        dialog = CalendarPickerDialog.newInstanceRestrictingToday(2,
                pickupDate.getTime(), 0, R.string.car_pickup_date_calendar_dialog_title_text,
                todayRestricted);
        dialog.setDateSelectedListener(this);
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "CalendarPickerDialog");
        fm.b();
        // getDialog() is read right after show, so the dialog must exist by this point. Its window
        // is then given a fixed height from resources and a width that wraps its content.
        AlertDialog alertDialog = (AlertDialog) dialog.getDialog();
        int calendarDialogHeight = (int) getResources().getDimension(
                R.dimen.home_screen_calendar_dialog_size);
        alertDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, calendarDialogHeight);
    }

    @Override
    public void onDateSelected(int id, Date date) {
        // These ids match the ones passed by showPickupDateCalendar and showDropoffDateCalendar;
        // any other id is ignored.
        if (id == 2) {
            setPickupDate(date);
        } else if (id == 3) {
            setDropoffDate(date);
        }
    }

    void showDropoffTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the hour and minute of dropoffTime.
        calendar.setTime(dropoffTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        dropoffTimePicker = new CustomTimePickerDialog(getActivity(),
                new CustomTimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(CustomTimePicker view, int hourOfDay, int minute) {
                        // adjust the dropoff time if needed
                        dropoffTime = withTime(dropoffTime, hourOfDay, minute);
                        // Only the upper limit is checked here, against the chosen dropoff date.
                        // When clamped, dropoffTime holds a full date and time, but later code
                        // reads only its hour and minute.
                        Calendar dropoffDateTime = toCalendar(withTime(dropoffDate, hourOfDay, minute));

                        Calendar maxDropoffCalendar = getMaxDropoffCalendar();

                        if (dropoffDateTime.after(maxDropoffCalendar)) {
                            maxDropoffCalendar.add(Calendar.MINUTE, -15);
                            dropoffTime = roundToHalfHour(maxDropoffCalendar.getTime());
                        }

                        setDropoffTime(dropoffTime);
                    }

                }, hour, minute, DateFormat.is24HourFormat(getActivity()), true);
        dropoffTimePicker.setMinuteValues(getResources().getStringArray(
                R.array.custom_time_picker_dialog_minute_displayed_values));
        dropoffTimePicker.show();
    }

    void showDropoffDateCalendar() {
        CalendarPickerDialog dialog;
        // Id 3 routes the pick to setDropoffDate; both the pickup and the current dropoff instants
        // are passed to the dialog.
        dialog = CalendarPickerDialog.newInstance(3, pickupDate.getTime(), dropoffDate.getTime(),
                R.string.car_dropoff_date_calendar_dialog_title_text);
        dialog.setDateSelectedListener(this);
        dialog.show(activity.getSupportFragmentManager(), "CalendarPickerDialog");
        activity.getSupportFragmentManager().b();
        AlertDialog alertDialog = (AlertDialog) dialog.getDialog();
        int calendarDialogHeight = (int) getResources().getDimension(
                R.dimen.home_screen_calendar_dialog_size);
        alertDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, calendarDialogHeight);
    }

    private void openActivityForResult(Class<? extends Activity> activityClass, int requestCode) {
        ((CarsFareFinderActivity) activity).launchActivityForResult(activityClass, requestCode);
        // Any open location dialogs and timeouts are cleared once the autocomplete screen has been
        // launched.
        dismissLocationDialogs();
    }

    // Methods which allow external classes to interact with the activity *********************************

    public void submitSearch() {
        // A null location name makes fillSearchModel use the label text.
        fillSearchModel(pickupDate, dropoffDate, pickupTime, dropoffTime, null);
    }

    protected void fillSearchModel(Date pickupDate, Date dropoffDate, Date pickupTime, Date dropoffTime, String locationName) {
        String currentLocationName = getString(R.string.car_current_location);

        // This local value shadows the field of the same name. It is recomputed from the label,
        // and a label equal to the current-location text marks the search as one-way.
        boolean usingCurrentLocation = locationNameView.getText().toString()
                .toLowerCase().equals(currentLocationName.toLowerCase());

        if (locationName == null) {
            locationName = locationNameView.getText().toString();
        }

        // Without any fix the coordinates stay 0.0, 0.0. A fix from an earlier current-location
        // request stays in lastLocation, so it is also sent with a typed location.
        double lon = 0.0;
        double lat = 0.0;

        if (lastLocation != null) {
            lon = lastLocation.getLongitude();
            lat = lastLocation.getLatitude();
        }

        // Takes the day from the date and the hour and minute from the time; for example, day D at
        // 00:00 plus a time of 01:30 gives day D at 01:30.
        Date fixedPickupDate = combineDateTime(pickupDate, pickupTime);
        Date fixedDropoffDate = combineDateTime(dropoffDate, dropoffTime);

        // set search criteria in search model
        searchModel.setCheckInDate(fixedPickupDate);
        searchModel.setCheckOutDate(fixedDropoffDate);
        searchModel.setPickUpLocation(locationName);
        searchModel.setOneWay(usingCurrentLocation);
        searchModel.setLatitude(lat);
        searchModel.setLongitude(lon);
    }

    // Private methods for date, time manipulations *******************************************************

    /**
     * @param d
     *            date/time to convert to a calendar.
     * @return A calendar with time set to <code>d</code>.
     */
    private static Calendar toCalendar(Date d) {
        Calendar result = Calendar.getInstance();
        result.setTime(d);
        return result;
    }

    /**
     * Seconds and milliseconds are kept; for example, 10:44:20 becomes 10:30:20, and 10:45 becomes
     * 11:00.
     */
    private static Date roundToHalfHour(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.set(Calendar.MINUTE, snapToHalfHour(cal.get(Calendar.MINUTE)));
        return cal.getTime();
    }

    /**
     * @param date
     *            date/time to extract the field from.
     * @param field
     *            which field to extract
     * @return value of field from calendar at <code>date</code>
     */
    private static int getCalendarField(Date date, int field) {
        Calendar calendar = toCalendar(date);
        return calendar.get(field);
    }

    /**
     * Sets the hour and minute of <code>date</code>
     * while leaving the day unchanged.
     * @param date
     *            Date to modify.
     * @param hourOfDay
     *            new hour to set.
     * @param minute
     *            new minute to set.
     * @return a copy of <code>date</code> with the new hour and minute.
     */
    private static Date withTime(Date date, int hourOfDay, int minute) {
        // Seconds and milliseconds of date are kept unchanged.
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTime();
    }


    /**
     * Combines the date (day) portion of one Date with the time (Hour/min) portion of another.
     *
     * @param date     Supplies the date (day)
     * @param time     Supplies the time (Hour/min)
     */
    private static Calendar combineDateAndTimeCalendar(Date date, Date time) {
        // Seconds and milliseconds of the result come from date, not from time.
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        Calendar tmp = Calendar.getInstance();
        tmp.setTime(time);
        result.set(Calendar.HOUR_OF_DAY, tmp.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, tmp.get(Calendar.MINUTE));
        return result;
    }

    private static Date combineDateTime(Date date, Date time) {
        return combineDateAndTimeCalendar(date, time).getTime();
    }

    /**
     * @param date
     * @param time
     * @return true if <code>date</code>/<code>time</code> is before allowed
     * pickup time.
     */
    private static boolean isBeforeMinPickup(Date date, Date time) {
        // The minimum is read from the clock on each call, so the same date and time can pass now
        // and fail later.
        Calendar combination = combineDateAndTimeCalendar(date, time);
        return combination.before(getMinPickupCalendar());
    }

    /**
     * @param date
     * @param time
     * @return <code>true</code> if <code>date</code>/<code>time</code> later than allowed
     * dropoff time.
     */
    private static boolean isAfterMaxDropoff(Date date, Date time) {
        Calendar combination = combineDateAndTimeCalendar(date, time);
        return combination.after(getMaxDropoffCalendar());
    }

    /**
     * Returns now plus 330 days, keeping the current time of day to the millisecond.
     */
    private static Calendar getMaxDropoffCalendar() {
        Calendar maxDropoffPlusOne = Calendar.getInstance();
        maxDropoffPlusOne.setTime(new Date());
        maxDropoffPlusOne.add(Calendar.DAY_OF_YEAR, 330);
        return maxDropoffPlusOne;
    }

    /**
     * @return the earliest acceptable pickup time.
     */
    private static Calendar getMinPickupCalendar() {
        // Snapping can round down as well as up: at 09:10 this returns 11:00, at 09:20 it returns
        // 11:30, and at 09:50 it returns 12:00.
        Calendar result = Calendar.getInstance();
        result.add(Calendar.HOUR_OF_DAY, 2);
        result.set(Calendar.MINUTE, snapToHalfHour(result.get(Calendar.MINUTE)));
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    /**
     * @param calendar
     *            A Calendar to extract time from.
     * @return A Date initialized with time from <code>calendar</code>
     */
    private static Date extractTime(Calendar calendar) {
        Calendar result = Calendar.getInstance();
        // The date fields are set to the same fixed placeholder that getDefaultTime uses, so only
        // the hour and minute carry meaning.
        result.set(Calendar.YEAR, 0);
        result.set(Calendar.MONTH, Calendar.JANUARY);
        result.set(Calendar.DAY_OF_YEAR, 0);
        result.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result.getTime();
    }

    /**
     * @param calendar
     *            A Calendar to extract the date from.
     * @return A Date initialized with date from <code>calendar</code>
     */
    private static Date extractDate(Calendar calendar) {
        Calendar result = Calendar.getInstance();
        // DAY_OF_YEAR is set last, so it decides the day; the result is midnight of the calendar's
        // day.
        result.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        result.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        result.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));

        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);

        return result.getTime();
    }

    // Private methods to handle dialog on pre-Location code **********************************************

    private AlertDialog.Builder buildAlertDialog(String title, String message, final boolean cancellable) {
        // Returns the builder unshown so that callers can add their own buttons before creating
        // the dialog.
        AlertDialog.Builder locationDialogBuilder = new AlertDialog.Builder(activity);
        locationDialogBuilder.setTitle(title)
                .setMessage(message)
                .setCancelable(cancellable);
        return locationDialogBuilder;
    }

    // Location retrieval code ****************************************************************************

    // Location retrieval variables
    private Handler timeoutHandler = null;

    private LocationManager locationManager;

    private Location lastLocation = null;

    private boolean waitingForLocation = false;

    /**
     * Counts taps on Keep trying and on Dismiss in messageHandler's dialogs. It is reset on
     * resume, by the final dialog's button, by Cancel and by Settings.
     */
    private int locationRetryCount = 0;

    private boolean locationRequestEnabled = true;

    /**
     * Set when updates are requested; onLocationChanged measures its 3.5 second limit from this
     * value.
     */
    private Date requestStartTime;

    private CustomTimePickerDialog pickupTimePicker;

    private CustomTimePickerDialog dropoffTimePicker;

    /**
     * When these are combined, only the day of each date field and only the hour and minute of
     * each time field are read.
     */
    private Date pickupDate;

    private Date dropoffDate;

    private Date pickupTime;

    private Date dropoffTime;

    /**
     * Set by setDefaultDates when the default time has crossed midnight, saved across recreation,
     * and passed to the pickup calendar dialog.
     */
    private boolean todayRestricted;

    /**
     * Bound to the looper of the thread that constructs the fragment. A message with arg1 1 acts
     * only when a fix has arrived. A message with arg1 2 also escalates through dialogs: after two
     * retries the final dialog, otherwise a settings prompt if a provider is off, otherwise the
     * first retry dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // lastLocation may hold a fix that failed isLocationFresh, because onLocationChanged
            // keeps the most accurate fix seen so far.
            if (lastLocation != null) {
                // we have a location so submit
                endLocationWait();
                submitSearch();
                searchInitiatedListener.onSearchInitiated(searchModel);
            } else if (locationDialog == null && msg.arg1 == 2) {
                // store the enable/disable status before we start
                boolean networkProviderEnabled = locationManager
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                boolean gpsProviderEnabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                // Every Keep trying or Dismiss tap adds 1 to the count. After two taps, the next
                // stage-two message, up to 15 seconds later, shows this final dialog, whose only
                // button resets the count and ends the wait.
                if (locationRetryCount >= 2) {
                    // show the second retry dialog that instructs
                    // the user to try again
                    AlertDialog.Builder locationDialogBuilder = buildAlertDialog(
                            "Location services",
                            activity.getString(R.string.home_screen_second_location_not_determined_message),
                            false);
                    locationDialogBuilder.setNeutralButton(
                            getString(R.string.home_screen_dismiss_button_text),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    locationRetryCount = 0;
                                    endLocationWait();
                                }
                            });
                    locationDialog = locationDialogBuilder.create();
                    locationDialog.show();
                } else if (locationRetryCount < 2) {
                    // Either provider being off leads to the settings prompt, even when
                    // requestCurrentLocation started updates from the one provider that is
                    // enabled.
                    if (!networkProviderEnabled || !gpsProviderEnabled) {
                        AlertDialog.Builder locationDialogBuilder = buildAlertDialog(
                                "Location services",
                                getString(R.string.home_screen_location_services_not_enabled_message),
                                false);
                        locationDialogBuilder.setPositiveButton(
                                getString(R.string.home_screen_settings_button_text),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {

                                        startActivity(new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        // Opening settings also ends the wait, so the user must
                                        // tap Find Cars again after returning.
                                        locationDialog.dismiss();
                                        locationDialog = null;
                                        locationRetryCount = 0;
                                        endLocationWait();
                                    }
                                }).setNegativeButton("Dismiss",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        // Dismiss keeps the location request running; the next
                                        // stage-two tick shows a dialog again.
                                        locationRetryCount++;
                                        locationDialog.dismiss();
                                        locationDialog = null;
                                    }
                                });
                        locationDialog = locationDialogBuilder.create();
                    } else {
                        // show the first retry dialog
                        AlertDialog.Builder locationDialogBuilder = buildAlertDialog(
                                "Location services",
                                activity.getString(R.string.home_screen_first_location_not_determined_message),
                                false);
                        locationDialogBuilder.setPositiveButton(
                                getString(R.string.home_screen_keep_trying_button_text),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        locationRetryCount++;
                                        locationDialog.dismiss();
                                        locationDialog = null;
                                    }
                                }).setNegativeButton(
                                activity.getString(R.string.home_screen_cancel_button_text),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        locationRetryCount = 0;
                                        endLocationWait();
                                    }
                                });
                        locationDialog = locationDialogBuilder.create();
                    }
                    locationDialog.show();
                }
            }
        }

    };

    /**
     * Posted 3.5 seconds after the request. It sends a stage-one message, which submits only if a
     * fix has already arrived, then queues stage two for 3.5 seconds later.
     */
    private Runnable firstStageRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.arg1 = 1;
            messageHandler.sendMessage(msg);
            timeoutHandler.postDelayed(secondStageRunnable,
                    3500L);
        }
    };

    /**
     * Reposts itself every 15 s (at 7 s, 22 s, 37 s, and so on) until dismissLocationDialogs clears
     * timeoutHandler.
     */
    private Runnable secondStageRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.arg1 = 2;
            messageHandler.sendMessage(msg);
            timeoutHandler.postDelayed(secondStageRunnable,
                    15000L);
        }
    };


    private LocationManager createLocationManager() {
        // Needs the activity field, so it is called from onAttach after that field is assigned.
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    private void requestCurrentLocation() {
        // First, run through the following logic to determine whether to
        // display a "Getting location" dialog and then whether to prompt
        // for location services.

        Location lastKnownLoc = ((HwCarsLocationAwareActivity) activity).getLocation();
        // Freshness is checked in order: the host activity's cached fix, then the GPS last known
        // fix, then the network last known fix; the first fresh one is used. The host must be a
        // HwCarsLocationAwareActivity for the cast above to work.
        boolean isLastKnownLocFresh = isLocationFresh(lastKnownLoc);
        // if no location, get location
        if (!isLastKnownLocFresh) {
            lastKnownLoc = locationManager
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            isLastKnownLocFresh = isLocationFresh(lastKnownLoc);
            if (!isLastKnownLocFresh) {
                lastKnownLoc = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                isLastKnownLocFresh = isLocationFresh(lastKnownLoc);
            }
        }

        if (isLastKnownLocFresh) {
            lastLocation = lastKnownLoc;
            // The model is filled first and only then validated; any errors are shown through
            // Notifier and the search is not started.
            submitSearch();

            // Check validation
            ResultError resultError = carsSearchModelValidator.validate(searchModel);
            if (resultError.hasErrors()) {
                Notifier notifier = new Notifier(this, apiUtils, trackingHelper);
                notifier.showError(resultError);
            } else {
                searchInitiatedListener.onSearchInitiated(searchModel);
            }
        } else {
            // Cleared so that only a fix delivered to onLocationChanged during this wait can
            // trigger submission from messageHandler.
            lastLocation = null;

            // if we need to update, check for GPS and enabled providers
            timeoutHandler = new Handler();
            // waitingForLocation gates onLocationChanged, and requestStartTime is set right after
            // it as the start of the 3.5 second window.
            waitingForLocation = true;

            progressDialog.setMessage(getString(R.string.progress_dialog_location));
            requestStartTime = new Date();

            // store the enable/disable status before we start
            boolean networkProviderEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean gpsProviderEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // With both providers on, the code shows the progress dialog, starts the staged
            // timeouts, shows a toast and listens to both providers. With only one provider on, it
            // does the same with just that provider. With neither on, it shows only the settings
            // prompt and starts no updates or timeouts.
            if (networkProviderEnabled && gpsProviderEnabled) {

                progressDialog.show();
                // start the runnables
                timeoutHandler.postDelayed(firstStageRunnable,
                        3500L);
                Toast.makeText(activity,
                        getString(R.string.getting_location),
                        Toast.LENGTH_LONG).show();
                // A minimum time of 0 and a minimum distance of 0 ask for every update the
                // provider produces, each delivered to onLocationChanged on this fragment.
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 0, 0, this);
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0, 0, this);
            } else if (gpsProviderEnabled) {
                progressDialog.show();
                // start the runnables
                timeoutHandler.postDelayed(firstStageRunnable,
                        3500L);
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 0, 0, this);
            } else if (networkProviderEnabled) {
                progressDialog.show();
                // start the runnables
                timeoutHandler.postDelayed(firstStageRunnable,
                        3500L);
                Toast.makeText(activity,
                               activity.getString(R.string.getting_network_location),
                               Toast.LENGTH_LONG).show();
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0, 0, this);

            } else {
                // Else it is required to prompt user to turn on GPS or Network
                // provider.
                buildAlertDialog(getString(R.string.gps_disabled_title),
                                 getString(R.string.gps_disabled_message),
                                 false)
                        .setPositiveButton(getString(R.string.settings),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        // Opens the system location settings; the search is not
                                        // retried automatically when the user comes back.
                                        startActivity(new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                    }
                                })
                        .setNeutralButton(
                                getString(R.string.home_screen_dismiss_button_text),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        dismissLocationDialogs();
                                    }
                                }).show();
            }
        }
    }

    protected boolean isLocationFresh(Location loc) {
        if (loc != null) {
            // A fix counts as fresh when its timestamp is within 15 minutes of now in either
            // direction and its accuracy is at least 0 and under 1609 m. For example, a fix 10
            // minutes old at 50 m passes, while one 20 minutes old, or one at 2000 m, fails.
            float accuracy = loc.getAccuracy();
            long timeMillis = Math.abs(System.currentTimeMillis()
                    - loc.getTime());
            if ((timeMillis < 900000) // less than 15 minutes
                    && // and
                    (accuracy >= 0 && accuracy < 1609)) // ... an accuracy
                // better than 1 mile (in
                // meters)
            {
                return true;
            }
        }
        return false;
    }

    /*
     * LocationListener overrides (non-Javadoc Location callbacks)
     */

    @Override
    public void onLocationChanged(Location location) {

        // Every update is logged, but it is used only while waitingForLocation is true. The most
        // accurate fix seen is kept. The wait ends on a fresh update, or on any update arriving
        // more than 3.5 seconds after the request, and the kept fix, which may be an earlier one,
        // is then submitted.
        logger.debug("CarsFareFinderFragment",
                LogHelper.formatLogLocation(location.getProvider(), location.getLatitude(),
                location.getLongitude(), location.getAccuracy(), location.getTime()));

        // if we are waiting for location, process it
        if (waitingForLocation) {

            // store last location if we have none
            if (lastLocation == null) {
                lastLocation = location;
            } else {
                float newLocationAccuracy = location.getAccuracy();
                float lastLocationAccuracy = lastLocation.getAccuracy();

                // keep most accurate reported location
                if (newLocationAccuracy < lastLocationAccuracy) {
                    lastLocation = location;
                }
            }

            // Freshness is tested on this update, not on the kept fix.
            boolean locationIsFresh = isLocationFresh(location);

            Date now = new Date();
            long nowTime = now.getTime();
            long startTime = requestStartTime.getTime();
            // For example, an update arriving 4 seconds after the request gives 4000 > 3500, so
            // the search goes out whether or not the fix is fresh.
            boolean haveWaitedTooLong = (nowTime
                    - startTime > 3500L);

            // if location is fresh or we have waited "too long" then process
            // location and exit
            if (locationIsFresh || haveWaitedTooLong) {
                // The listener registration and the pending timeouts are removed before the search
                // is submitted, so the staged runnables cannot open dialogs afterwards.
                waitingForLocation = false;
                endLocationWait();
                submitSearch();
                searchInitiatedListener.onSearchInitiated(searchModel);
            }
        }
    }

    /**
     * Status changes are ignored; only onLocationChanged affects the wait.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        logger.debug("CarsFareFinderFragment", "Location Provider Enabled:" + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        logger.debug("CarsFareFinderFragment",
                "Location Provider Disabled:" + provider);
    }

    public void setLocationRequestEnabled(boolean locationRequestEnabled) {
        this.locationRequestEnabled = locationRequestEnabled;
    }

    public void trackPageView() {
        // Called from onStart, so this sequence runs each time the fragment becomes visible.
        trackingHelper.setAppState(activity, getPageName());
        trackingHelper.trackPage(activity);
        trackingHelper.clearVars(activity);
    }

    /**
     * Replaces the default press handling. It always returns true and so consumes the whole
     * gesture, highlights the label while the finger is over the container, and fires the click
     * itself on a release inside.
     */
    private class HighlightTouchListener implements View.OnTouchListener {
        private TextView textView;

        public HighlightTouchListener(TextView textView) {
            this.textView = textView;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()) {

            // Motion on container started
            case MotionEvent.ACTION_DOWN:
                textView.setTextColor(getResources().getColor(
                        R.color.car_find_car_field_selected_state_color));
                break;

            // Motion on container finished
            case MotionEvent.ACTION_UP:

                textView.setTextColor(getResources().getColor(
                        R.color.car_find_car_location_date_text_color));

                // Call onClick for container if motion ended inside it
                if (isTouchInside(view, motionEvent)) {
                    // performClick runs the click listener that was set on the container.
                    view.performClick();
                }

                break;

            // Motion on container moved
            case MotionEvent.ACTION_MOVE:
                // Sliding off the container removes the highlight, and sliding back on restores
                // it, so a release outside the container leaves no stale highlight and fires no
                // click.
                if (isTouchInside(view, motionEvent)) {
                    textView.setTextColor(getResources().getColor(
                            R.color.car_find_car_field_selected_state_color));
                } else {
                    textView.setTextColor(getResources().getColor(
                            R.color.car_find_car_location_date_text_color));
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(getResources().getColor(
                        R.color.car_find_car_location_date_text_color));
                break;
            }
            return true;
        }

        private boolean isTouchInside(View view, MotionEvent evt) {
            Rect rect = new Rect();
            // Raw event coordinates are tested against the view's visible rectangle, so a release
            // over a clipped part of the view counts as outside.
            float x = evt.getRawX();
            float y = evt.getRawY();
            view.getGlobalVisibleRect(rect);
            return rect.contains((int) x, (int) y);
        }
    }

    /**
     * Two hours after launchDate, minute snapped, on the same placeholder day that extractTime
     * uses. A launch at 14:10 gives 16:00, at 14:20 it gives 16:30, and at 21:50 it gives 00:00 on
     * the next placeholder day.
     */
    private static Date getDefaultTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(launchDate);
        calendar.set(Calendar.YEAR, 0);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_YEAR, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        calendar.set(Calendar.MINUTE, snapToHalfHour(calendar.get(Calendar.MINUTE)));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static int snapToHalfHour(int minute) {
        // Minutes 0 to 14 give 0, minutes 15 to 44 give 30, and minutes 45 to 59 give 60. Callers
        // set the result into MINUTE, where the lenient Calendar carries 60 into the next hour.
        return minute < 15 ? 0 : minute >= 15 && minute < 45 ? 30 : 60;
    }
}
