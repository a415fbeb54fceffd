package com.fenlario.hotels.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlario.common.Configuration;
import com.fenlario.common.Environment;
import com.fenlario.common.HwLocationAwareActivity;
import com.fenlario.common.dialog.CalendarPickerDialog;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.LogHelper;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.home.activity.FullScreenAutoCompleteActivity;
import com.fenlario.hotels.home.activity.GuestsAlertDialog;
import com.fenlario.hotels.home.activity.HomeScreenActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.model.search.HotelSearchModelImpl;
import com.fenlario.hotels.splash.SplashActivity;
import com.fenlario.hotels.validation.search.HotelSearchModelValidator;
import com.fenlario.omniture.TrackingHelper;
import com.leanplum.Leanplum;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * @Description This Fragment is loaded by the HOME_SCREEN_ACTIVITY. Allows the user to enter
 * parameters necessary to initiate a hotel search. When Search Hotels button is pressed the
 * HOME_SCREEN_ACTIVITY is notified and kicks off the Search processing.
 */
public class HomeScreenFragment extends HwFragment
        implements LocationListener, CalendarPickerDialog.CalendarDateSelectedListener,
                GuestsAlertDialog.OnSetGuestsListener
{
    // the date when this class was loaded, used as the default check-in and check-out date
    private static final Date defaultDate = new Date();

    /**
     * Set only when the flip ends while the fragment is active. onStop resets the car rentals
     * button to its resting look when this is still false.
     */
    private boolean animationFinished;
    /**
     * True only when onCreateView had no saved state. In that case the location field shows the
     * current-location text and the room spinner is set to one room.
     */
    private boolean usingDefaultDates;

    /**
     * The host activity, cast in onAttach. A host that does not implement
     * OnHotelSearchInitiatedListener fails there with a ClassCastException.
     */
    private OnHotelSearchInitiatedListener searchListener;

    /**
     * The injected fields must not be private because HomeScreenFragment$$InjectAdapter, in the
     * same package, assigns them directly.
     */
    @Inject
    HotelSearchModel searchModel;

    @Inject
    HotelBookingModel bookingModel;

    @Inject
    HotelSearchModelValidator searchValidator;

    @Inject
    MobileHotelApiRequestService apiRequestService;

    @Inject
    ViewUtils viewUtils;

    @Inject
    DataProcessor dataProcessor;

    @Inject
    DiscountCodeUtils discountCodeUtils;

    @Inject
    TrackingHelper trackingHelper9;

    @Inject
    SharedPrefsUtils prefsUtils;

    @Inject
    Logger logger;

    @Inject
    APIUtils apiUtils;

    // views
    private Button carRentalsButton;

    private EditText currentLocationEdit;

    private EditText checkInEdit;
    private EditText checkOutEdit;
    private Spinner roomSpinner;

    private EditText guestsEdit;
    private View shadowView;

    /**
     * The button's visible size. Both the button and its shadow are given this size before the
     * flip.
     */
    private Rect visibleRect;

    // the number of adults selected
    private int adults;

    // the number of children selected
    private int children;

    // the date the guest wants to check in
    private Date checkInDate;

    // the date the guest wants to check out
    private Date checkOutDate;

    /**
     * Built in setupViews. dismissLocationDialogs reads it without a null check, so nothing that
     * reaches that method may run before setupViews.
     */
    private ProgressDialog progressDialog;

    private HwLocationAwareActivity activity;

    // hold the dialog that we show to the guest
    private Dialog dialog;

    private LocationManager locationManager;

    // posts the location timeout checks
    private Handler locationHandler = null;

    // the location we're currently trying to get a better reading for
    private Location currentLocation = null;

    // while this is true, incoming locations are used to start the search
    private boolean waitingForLocation = false;

    /**
     * Set when a location request starts. onLocationChanged measures TIMEOUT_DURATION from this
     * time.
     */
    private Date searchStartTime;

    /**
     * Counts "keep trying" and "Dismiss" answers in the location dialogs; at 2, the next poll
     * shows the final dialog. It is reset to 0 in onResume and whenever the wait is cancelled.
     */
    private int locationRetryCount = 0;

    // whether the page view is tracked on the next start
    private boolean needsReload = true;

    private AnimatorSet buttonFlipAnimator;

    private AnimatorSet flipShadowAnimator;

    /**
     * In milliseconds. Used as the delay of the first timeout, as the gap before polling starts,
     * and as the longest wait in onLocationChanged before it settles for the best fix so far.
     */
    private static final long TIMEOUT_DURATION = 3500;

    // runs once the first timeout has passed
    private Runnable firstLocationTimeout = new Runnable()
    {
        @Override
        public void run()
        {
            // arg1 1 never opens a dialog. The handler only searches here if a location has
            // already arrived; dialogs are left to the polls, which send 2.
            Message message = new Message();
            message.arg1 = 1;   // first timeout
            // With the first timeout at 3.5 s, the first poll runs at 7 s and then every 15 s (22
            // s, 37 s, ...) until dismissLocationDialogs removes the callbacks.
            locationMessageHandler.sendMessage(message);

            // start polling
            locationHandler.postDelayed(periodicLocationPoll, TIMEOUT_DURATION);
        }
    };

    // runs every 15 seconds to ask user to enable location services
    private Runnable periodicLocationPoll = new Runnable()
    {
        @Override
        public void run()
        {
            Message message = new Message();
            // arg1 2 allows the handler to show a location dialog when no fix has arrived.
            message.arg1 = 2;   // not first timeout
            locationMessageHandler.sendMessage(message);

            // do another poll in 15 seconds
            locationHandler.postDelayed(periodicLocationPoll, 15000L);
        }
    };

    private Handler locationMessageHandler = new Handler()
    {
        @Override
        public void handleMessage(Message _msg)
        {
            // Any fix captured so far starts the search, whether or not it passed isLocationFresh.
            if (currentLocation != null)
            {
                // if we got a location back, notify the activity that we're ready to search
                endLocationWait();
                searchHotels();
                searchListener.onSearchRequested();
            }

            // if we didn't get a location back, the user might not have GPS turned on
            else if ((null == dialog) && (_msg.arg1 == 2))
            {
                // determine if both GPS and network are available
                boolean isNetworkEnabled =
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                boolean isGPSEnabled =
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                // This branch is only reached for a poll with no dialog on screen, so only one
                // dialog shows at a time. After two retries, the final dialog offers only a
                // dismiss.
                if (locationRetryCount >= 2)
                {
                    // timeout occurred 3rd time
                    AlertDialog.Builder builder = buildAlertDialog("Location services",
                            activity.getString(R.string.home_screen_second_location_not_determined_message),
                            false);
                    builder.setNeutralButton(getString(R.string.home_screen_dismiss_button_text), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface _dialog, int _id)
                        {
                            // Resetting the count and then calling endLocationWait dismisses
                            // and clears dialog, removes the pending polls, and ends the wait for
                            // a location.
                            locationRetryCount = 0;
                            endLocationWait();
                        }
                    });

                    dialog = builder.create();
                    dialog.show();
                }
                else if (locationRetryCount < 2)
                {
                    // if it's the 1st 2 tries
                    if (isNetworkEnabled && isGPSEnabled)
                    {
                        // show the dialog that allows the user to keep polling for their location
                        AlertDialog.Builder builder = buildAlertDialog("Location services",
                                activity.getString(R.string.home_screen_first_location_not_determined_message),
                                false);
                        builder.setPositiveButton(getString(R.string.home_screen_keep_trying_button_text), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface _dialog, int _id)
                            {
                                // user wants to try again
                                // we increment the counter to the next threshold and dismiss the
                                // dialog
                                locationRetryCount++;

                                // Clearing dialog lets the next poll show a dialog again; polling
                                // itself keeps running.
                                dialog.dismiss();
                                dialog = null;
                            }
                        }).setNegativeButton(activity.getString(R.string.home_screen_cancel_button_text), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface _dialog, int _id)
                            {
                                // cancel button
                                locationRetryCount = 0;
                                endLocationWait();
                            }
                        });

                        dialog = builder.create();
                    }
                    else
                    {
                        // either the gps or network provider is not enabled, so we'll give the
                        // user a chance to enable both of them
                        AlertDialog.Builder builder = buildAlertDialog("Location services",
                                getString(R.string.home_screen_location_services_not_enabled_message), false);

                        // Opens the system location settings and ends this wait. Nothing here
                        // restarts it afterwards.
                        builder.setPositiveButton(getString(R.string.home_screen_settings_button_text), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface _dialog, int _id)
                            {
                                // start the settings intent which will open to the location sources
                                // settings menu
                                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                                // they clicked the settings button...
                                dialog.dismiss();
                                dialog = null;

                                // reset the count and turn off the location manager
                                locationRetryCount = 0;
                                endLocationWait();
                            }
                        }).setNegativeButton("Dismiss", new DialogInterface.OnClickListener()
                        {
                            // Dismiss counts as a retry, like "keep trying" in the other dialog,
                            // and leaves polling running.
                            public void onClick(DialogInterface _dialog, int _id)
                            {
                                // increment the timeout
                                locationRetryCount++;

                                dialog.dismiss();
                                dialog = null;
                            }
                        });

                        dialog = builder.create();
                    }

                    // Both branches above leave the new dialog in dialog. The null check holds off
                    // further polls until a button clears it.
                    dialog.show();
                }
            }
        }
    };

    // stops the flip once it has ended
    private Animator.AnimatorListener flipAnimationListener = new Animator.AnimatorListener()
    {
        @Override
        public void onAnimationStart(Animator _animator)
        {
        }

        @Override
        public void onAnimationEnd(Animator _animator)
        {
            // When the fragment is no longer active, nothing is cleaned up here and
            // animationFinished stays false, so onStop resets the button.
            if (isFragmentActive())
            {
                stopFlipAnimation();
                animationFinished = true;
            }
        }

        @Override
        public void onAnimationCancel(Animator _animator)
        {
        }

        @Override
        public void onAnimationRepeat(Animator _animator)
        {
        }
    };

    // tints the car rentals button and its text while it flips
    private ValueAnimator.AnimatorUpdateListener flipUpdateListener = new ValueAnimator.AnimatorUpdateListener()
    {
        @Override
        public void onAnimationUpdate(ValueAnimator _animator)
        {
            // The nested ValueAnimators in flip_button must animate floats. progress runs from 0
            // to 1 across the flip.
            float progress = (Float) _animator.getAnimatedValue();
            // Values below 0.001 leave the button untouched.
            if (!(progress < 0.001F))
            {
                Drawable background = carRentalsButton.getBackground();
                int redColor = getActivity().getResources().getColor(R.color.fenlario_red);
                float[] hsv = new float[3];
                // Above 0.999 the tint is removed: DST mode with colour 0 draws the background
                // unchanged, and the text returns to red.
                if (progress > 0.999F)
                {
                    // the flip is done, restore the original look
                    background.setColorFilter(0, PorterDuff.Mode.DST);
                    carRentalsButton.setTextColor(redColor);
                }
                else if (progress <= 0.5F)
                {
                    // first half, darken the button and its text
                    int grey = (int) ((1.0F - 1.25F * progress) * 255.0F);
                    // grey falls from 255 to 95 over the first half. For example, progress 0.2
                    // gives (1 - 0.25) * 255 = 191, so the filter is 0xFFBFBFBF. Shifts bind
                    // tighter than |, so each channel lands in its own byte.
                    background.setColorFilter(0xff000000 | grey << 16 | grey << 8 | grey, PorterDuff.Mode.DARKEN);
                    Color.colorToHSV(redColor, hsv);
                    // The brightness of the red text falls linearly and reaches 0 at progress 0.5.
                    hsv[2] = (1.0F - progress * 2.0F) * hsv[2];
                    carRentalsButton.setTextColor(Color.HSVToColor(hsv));
                }
                else
                {
                    // second half, fade the overlay out and the text colour back in
                    background.setColorFilter((int) ((1.0F - progress) * 255.0F) << 24 | 0xa0c0ff,
                            PorterDuff.Mode.OVERLAY);
                    // The overlay above has alpha (1 - progress) * 255; for example, 0.75 gives 63
                    // (0x3F) over 0xa0c0ff. The text's saturation and brightness climb back from 0
                    // and reach full at 1.
                    Color.colorToHSV(redColor, hsv);
                    hsv[1] *= (progress - 0.5F) * 2.0F;
                    hsv[2] = (progress - 0.5F) * 2.0F * hsv[2];
                    carRentalsButton.setTextColor(Color.HSVToColor(hsv));
                }
                carRentalsButton.invalidate();
            }
        }
    };

    @Override
    public void onCreate(Bundle _state)
    {
        super.onCreate(_state);

        // reset last run parameters
        ((HotelSearchModelImpl) searchModel).resetToDefaults();

        animationFinished = false;
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container,
            Bundle _savedInstanceState)
    {
        super.onCreateView(_inflater, _container, _savedInstanceState);

        View rootView = _inflater.inflate(R.layout.home_screen_fragment, _container, false);

        // With saved state, guests and dates come from the bundle. A missing key falls back to 2
        // adults, 0 children, or defaultDate.
        if (_savedInstanceState != null)
        {
            // set the number of guests from the saved instance
            adults = _savedInstanceState.getInt("adults", 2);
            children = _savedInstanceState.getInt("children", 0);

            // set the selected date
            checkInDate = new Date(_savedInstanceState.getLong("checkin_date",
                    defaultDate.getTime()));
            checkOutDate = new Date(_savedInstanceState.getLong("checkout_date",
                    defaultDate.getTime()));

            usingDefaultDates = false;
        }
        else
        {
            // set the number of guests from a pre-defined value
            adults = 2;
            children = 0;

            // set the selected dates to the default date
            checkInDate = defaultDate;
            checkOutDate = defaultDate;
            usingDefaultDates = true;
        }

        // restore the customer status and id from shared preferences
        loadPreferences();

        return rootView;
    }

    /**
     * Applies the search values and errors carried in the launching intent's extras, then clears
     * the extras so a later onResume does not apply them again.
     */
    private void handleDeepLinkExtras()
    {
        if (getActivity() != null && getActivity().getIntent() != null
            && getActivity().getIntent().getExtras() != null)
        {
            Bundle extras = getActivity().getIntent().getExtras();
            // When this flag is set, the error with code 10002 is shown and the saved credit card
            // is processed.
            boolean is10002Error = extras.getBoolean("shouldShowTimeoutDialog", false);
            ErrorType errorType = null;
            String errorCode = null;

            // A deep-link error is shown only when both its type and its code are present.
            if (extras.containsKey("deeplinking_error_code") && extras.containsKey("deeplinking_error_type")) {
                errorType = (ErrorType)extras.getSerializable("deeplinking_error_type");
                errorCode = extras.getString("deeplinking_error_code");
            }

            boolean hasLocation = extras.containsKey("location");
            boolean hasDates = extras.containsKey("startDate");
            boolean hasRooms = extras.containsKey("numRooms");
            boolean hasAdults = extras.containsKey("numAdults");

            if (hasLocation)
            {
                setLocationText(extras.getString("location"));
            }

            if (hasDates)
            {
                // endDate may be null. The model receives both values as passed, but the fields
                // change only when both are present.
                Date startDate = (Date) extras.getSerializable("startDate");
                Date endDate = (Date) extras.getSerializable("endDate");
                searchModel.setCheckInDate(startDate);
                searchModel.setCheckOutDate(endDate);

                if (endDate != null && startDate != null)
                {
                    // Check-out is set first so that setCheckInDate compares against the new
                    // check-out and moves it only when check-in falls on or after it.
                    setCheckOutDate(endDate);
                    setCheckInDate(startDate);
                }
            }

            if (hasRooms)
            {
                // numRooms is 1-based; setRoomCount selects position numRooms - 1.
                setRoomCount(extras.getInt("numRooms"));
            }

            if (hasAdults)
            {
                int adultCount = extras.getInt("numAdults");
                // Without a numChildren extra, getInt returns 0.
                int childCount = extras.getInt("numChildren");

                onGuestsSet(adultCount, childCount);
            }

            if (is10002Error)
            {
                showError(ErrorType.EXCEPTION, "10002");

                // process the saved credit card
                processSavedCard();
            }

            if (errorType != null && errorCode != null) {
                showError(errorType, errorCode);
            }

            // Passing null clears all extras.
            getActivity().getIntent().replaceExtras((Bundle)null);
        }
    }

    private void showError(ErrorType errorType, String errorCode) {
        ResultError resultError = new ResultError();
        resultError.setErrorType(errorType);
        resultError.setErrorCode(errorCode);

        new Notifier(this, apiUtils, trackingHelper9).showError(resultError);
    }

    @Override
    public void onActivityCreated(Bundle _savedInstanceState)
    {
        super.onActivityCreated(_savedInstanceState);

        setupViews(getView());
    }

    @Override
    public void onAttach(Activity _activity)
    {
        super.onAttach(_activity);

        // The host must be a HwLocationAwareActivity. It also serves as the search listener and
        // supplies the location manager.
        activity = (HwLocationAwareActivity) getActivity();
        searchListener = (OnHotelSearchInitiatedListener) activity;

        locationManager = activity.getLocationManager();
    }

    /**
     * Order matters here. The date fields must exist before setDefaultDates, which writes to both
     * of them and reads checkOutDate, already set in onCreateView.
     */
    public void setupViews(View _rootView)
    {
        // Without the intro, this reads getView(), so setupViews is valid only once the fragment's
        // view exists.
        startIntroAnimation(_rootView);
        setupProgressDialog();
        setupLocationField(_rootView);
        setupCheckInField(_rootView);
        setupCheckOutField(_rootView);
        setupRoomSpinner(_rootView);
        setupGuestsField(_rootView);
        setupSearchButton(_rootView);
        setupCarRentalsButton(_rootView);
        setupMyTripsButton(_rootView);

        updateTagline(_rootView);

        viewUtils.applyFontById(activity, _rootView, "Roboto-Regular.ttf",
                R.id.home_screen_tagline_text);

        setDefaultDates();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // track state and pageview
        if (needsReload)
        {
            // needsReload starts true and onStop sets it true again, so only a
            // setNeedsReload(false) between stop and start skips this page view.
            trackPageView();
        }

        // Leanplum
        Leanplum.setUpdateCheckingEnabledInDevelopmentMode(false);
        Leanplum.advanceTo("Home");
        Leanplum.track("Home");

    }

    @Override
    public void onStop()
    {
        super.onStop();

        needsReload = true;

        // A flip interrupted by stopping can leave the button scaled, rotated or tinted;
        // resetCarRentalsButton restores it.
        if (!animationFinished)
        {
            resetCarRentalsButton();
        }
    }

    @Override
    public void onResume()
    {
        // The saved search is applied before adjustDatesToToday, so saved dates that have passed
        // are moved to today and tomorrow.
        applySavedSearch();

        adjustDatesToToday();

        // reset the number of location retries
        locationRetryCount = 0;

        // True only on a first launch with an active promo code; in that case the splash activity
        // is started over this screen.
        if (isFirstLaunchWithPromo())
        {
            startActivity(new Intent(activity.getApplicationContext(), SplashActivity.class));
        }

        super.onResume();

        // Paired with stopTracking in onPause.
        trackingHelper9.startTracking(activity.getApplicationContext());

        // Deep-link extras are applied only when the activity was not reopened from the
        // recent-apps list, so an old link is not replayed.
        if (0 == (getActivity().getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) {
            handleDeepLinkExtras();
        }

    }

    private void applySavedSearch()
    {
        // Applied only when the location and both dates are set. Check-out is set first for the
        // same reason as in handleDeepLinkExtras.
        if (searchModel.getLocation() != null && searchModel.getCheckOutDate() != null && searchModel.getCheckInDate() != null)
        {
            setLocationText(searchModel.getLocation());
            setCheckOutDate(searchModel.getCheckOutDate());
            setCheckInDate(searchModel.getCheckInDate());
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        trackingHelper9.stopTracking();

        // let's stop morphing into a rental car button
        stopFlipAnimation();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Closes the dialogs and ends any location wait. This needs progressDialog, so setupViews
        // must have run.
        endLocationWait();
    }

    @Override
    public void onSaveInstanceState(Bundle _state)
    {

        super.onSaveInstanceState(_state);

        // send the number of adults and children to the bundle
        if (_state != null && checkInDate != null && checkOutDate != null)
        {
            // Written only when both dates are set. Otherwise onCreateView falls back to the
            // defaults for all four values.
            _state.putInt("adults", adults);
            _state.putInt("children", children);

            // put the selected dates in the parcel
            _state.putLong("checkin_date", checkInDate.getTime());
            _state.putLong("checkout_date", checkOutDate.getTime());
        }
    }

    /**
     * Returns true only when hasAlreadyLaunched is false or missing and a promo code is active.
     */
    protected boolean isFirstLaunchWithPromo()
    {
        // Check to see what state is stored in shared preferences
        boolean firstRunFlag = prefsUtils.getPrefs(activity, 0).getBoolean(
                "hasAlreadyLaunched", false);

        String discountCode = discountCodeUtils.getActivePromoCode(activity);

        // true when the app has not launched before and a promo code is active
        return (!firstRunFlag && discountCode != null);
    }

    private void startIntroAnimation(View _rootView)
    {
        // Defaults to true, so only an explicit false extra skips the intro.
        if (activity.getIntent().getBooleanExtra("animation_needed", true))
        {
            // slide up the rows of the layout one after another
            int delay = getResources().getInteger(R.integer.homescreen_inter_animation_delay_ms);
            LinearLayout outerLayout = (LinearLayout) _rootView.findViewById(R.id.home_screen_outermost_layout);
            for (int i = 0; i < outerLayout.getChildCount(); i++)
            {
                View child = outerLayout.getChildAt(i);
                Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                        R.anim.homescreen_slide_up_alpha);
                // Each row starts delay * i after the first. For example, a delay of 100 ms starts
                // the fourth row (i = 3) at 300 ms.
                animation.setStartOffset(delay * i);
                child.startAnimation(animation);

                // The buttons row keeps its end position. The flip is posted rather than started
                // inside onAnimationEnd, so it begins after the callback returns.
                if (child.getId() == R.id.buttons_group)
                {
                    // once the buttons are in place, flip the car rentals button
                    animation.setFillAfter(true);
                    animation.setFillEnabled(true);
                    animation.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation _animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animation _animation)
                        {
                            new Handler().post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    startFlipAnimation();
                                }
                            });
                        }

                        @Override
                        public void onAnimationRepeat(Animation _animation)
                        {
                        }
                    });
                }
            }
        }
        else
        {
            // without the intro, flip the button as soon as it has been laid out
            carRentalsButton = (Button) getView().findViewById(R.id.car_rentals_button);
            // The listener removes itself on the first layout pass, so the flip starts once, after
            // the button has a size.
            carRentalsButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // removeOnGlobalLayoutListener exists only from API 16; earlier versions need
                    // the deprecated name.
                    if (Build.VERSION.SDK_INT <= 15)
                    {
                        carRentalsButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    else
                    {
                        carRentalsButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    startFlipAnimation();
                }
            });
        }
    }

    private void startFlipAnimation()
    {
        // Must be called after layout, because getLocalVisibleRect needs the button's measured
        // size.
        carRentalsButton = (Button) getView().findViewById(R.id.car_rentals_button);
        buttonFlipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.flip_button);
        flipShadowAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.flip_shadow);

        // put a shadow view of the same size behind the button
        visibleRect = new Rect();
        carRentalsButton.getLocalVisibleRect(visibleRect);
        // The new params are RelativeLayout.LayoutParams, which assumes the button's parent is a
        // RelativeLayout. The shadow is added to the same parent.
        carRentalsButton.setLayoutParams(new RelativeLayout.LayoutParams(visibleRect.width(), visibleRect.height()));
        shadowView = new View(getActivity());
        shadowView.setLayoutParams(new RelativeLayout.LayoutParams(visibleRect.width(), visibleRect.height()));
        shadowView.setBackgroundColor(getResources().getColor(R.color.button_flip_shadow_color));
        ((ViewGroup) carRentalsButton.getParent()).addView(shadowView);
        // Raises the button above the shadow just added, which would otherwise draw on top of it.
        carRentalsButton.bringToFront();

        flipShadowAnimator.setTarget(shadowView);
        buttonFlipAnimator.setTarget(carRentalsButton);
        buttonFlipAnimator.addListener(flipAnimationListener);

        // tint the button from the value animators of the nested sets
        for (Animator childAnimator : buttonFlipAnimator.getChildAnimations())
        {
            // Only exact ValueAnimator instances nested one level inside AnimatorSet children get
            // the tint listener; getClass().equals skips subclasses such as ObjectAnimator.
            if (childAnimator.getClass().equals(AnimatorSet.class))
            {
                for (Animator nestedAnimator : ((AnimatorSet) childAnimator).getChildAnimations())
                {
                    if (nestedAnimator.getClass().equals(ValueAnimator.class))
                    {
                        ((ValueAnimator) nestedAnimator).addUpdateListener(flipUpdateListener);
                    }
                }
            }
        }

        // Both sets wait 3 s and start together, so the shadow and the button move in step.
        flipShadowAnimator.setStartDelay(3000L);
        buttonFlipAnimator.setStartDelay(3000L);
        flipShadowAnimator.start();
        buttonFlipAnimator.start();
    }

    private void stopFlipAnimation()
    {
        // Does nothing unless the shadow is attached, so repeated calls have no effect. The
        // animators are always loaded before shadowView is set.
        if (shadowView != null)
        {
            ViewGroup parent = (ViewGroup) shadowView.getParent();
            if (parent != null)
            {
                parent.removeView(shadowView);
                shadowView = null;
                // Listeners are removed before cancel because cancelling an AnimatorSet reports
                // onAnimationEnd, which would otherwise set animationFinished.
                buttonFlipAnimator.removeAllListeners();
                buttonFlipAnimator.cancel();
                flipShadowAnimator.cancel();
            }
        }
    }

    private void resetCarRentalsButton()
    {
        if (carRentalsButton != null)
        {
            // Puts scale, alpha, rotation, text colour and background back to their resting
            // values.
            carRentalsButton.clearAnimation();
            carRentalsButton.setScaleX(1.0F);
            carRentalsButton.setScaleY(1.0F);
            carRentalsButton.setAlpha(1.0F);
            carRentalsButton.setRotationY(0.0F);
            carRentalsButton.setTextColor(getResources().getColor(R.color.fenlario_red));
            setBackgroundResource(carRentalsButton, R.drawable.car_rentals_button_selector);
        }
    }

    private void setupProgressDialog()
    {
        progressDialog = new ProgressDialog(activity, R.style.fenlarioPageLoadingDialog);

        // Back cancels the dialog, which ends the location wait; touches outside it do not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface _dialog)
            {
                endLocationWait();
            }
        });
    }

    public void setupCheckInField(View _rootView)
    {
        // date label gets the formatted dates
        checkInEdit = (EditText) _rootView.findViewById(R.id.check_in_textView);
        checkInEdit.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                showCheckInPicker();
            }
        });
        checkInEdit.setOnKeyListener(new EditText.OnKeyListener()
        {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the d-pad centre key is consumed; other keys reach the field.
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                {
                    showCheckInPicker();
                    handled = true;
                }
                return handled;
            }
        });
    }

    public void endLocationWait()
    {
        dismissLocationDialogs();
        stopLocationUpdates();
    }

    private void stopLocationUpdates()
    {
        // Cleared first so that any fix still delivered is ignored by onLocationChanged. Updates
        // are removed only while the activity's API client is connected.
        waitingForLocation = false;

        if (activity.getApiClient() != null && activity.getApiClient().isConnected())
        {
            locationManager.removeUpdates(this);
        }
    }

    public void dismissLocationDialogs()
    {
        // Dismisses the progress and location dialogs and drops every pending timeout and poll. A
        // null token removes all callbacks and messages on locationHandler.
        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }

        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }

        if (locationHandler != null)
        {
            // remove any location stuff in progress
            locationHandler.removeCallbacksAndMessages(null);
        }
    }

    private void processSavedCard()
    {
        // The cast requires the booking model's card to be a CreditCardDto.
        dataProcessor.processCreditCard((CreditCardDto) bookingModel.getCreditCard());
    }

    public void refreshTagline()
    {
        updateTagline(getView());
    }

    private void updateTagline(View v)
    {
        // get the tagline text view
        TextView tagLineText = (TextView) v.findViewById(R.id.home_screen_tagline_text);
        tagLineText.setText(R.string.home_screen_tagline_text);

        // Outside production, " - " and the environment's enum name are appended to the tagline.
        if ((Configuration.environment != Environment.PRODUCTION))
        {
            String tagLine = tagLineText.getText().toString() + " - " + Configuration.environment.name();
            tagLineText.setText(tagLine);
        }
    }

    private void loadPreferences()
    {
        SharedPreferences settings = prefsUtils.getPrefs(activity, 0);

        // restore the customer status
        int hfcStatus = settings.getInt("hfcStatus", 0);
        // Missing keys give a status of 0 and a null customer id.
        customerProfile.setHfcStatus(hfcStatus);

        // restore the customer id from shared preference
        String customerId = settings.getString("customerID", null);
        customerProfile.setCustomerId(customerId);
    }

    public void setBackgroundResource(View _view, int _id)
    {
        // setBackground exists only from API 16 (JELLY_BEAN); older versions use
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
            _view.setBackground(getResources().getDrawable(_id));
        }
        else
        {
            _view.setBackgroundDrawable(getResources().getDrawable(_id));
        }
    }

    public void setupCheckOutField(View _rootView)
    {
        // date label gets the formatted dates
        checkOutEdit = (EditText) _rootView.findViewById(R.id.check_out_textView);
        checkOutEdit.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                showCheckOutPicker();
            }
        });
        checkOutEdit.setOnKeyListener(new EditText.OnKeyListener()
        {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                {
                    showCheckOutPicker();
                    handled = true;
                }
                return handled;
            }
        });
    }

    public void setupLocationField(View _rootView)
    {
        // the location field opens the full screen auto complete
        currentLocationEdit = (EditText) _rootView.findViewById(R.id.current_location_edittext);
        // Not focusable, so a tap opens the autocomplete screen (request code 1) instead of the
        // keyboard.
        currentLocationEdit.setFocusable(false);
        // Only a fresh start sets the current-location text here; a restored fragment does not.
        if (usingDefaultDates)
        {
            currentLocationEdit.setText(getString(R.string.current_location));
        }

        currentLocationEdit.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                launchForResult(FullScreenAutoCompleteActivity.class, 1);
            }
        });
    }

    public void setupSearchButton(View _rootView)
    {
        Button hotelsButton = (Button) _rootView.findViewById(R.id.search_hotels_button);
        hotelsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View _v)
            {
                trackingHelper9.setEvar(activity, 12,
                        HomeScreenFragment.this.getOmnitureValue() + ":FF-HOT:search");

                // call search
                if (currentLocationEdit.getText().toString().toLowerCase().equals(
                        getString(R.string.current_location).toLowerCase()))
                {
                    // The field matched the current-location string (case ignored), so a device
                    // location is needed first. Any other text is searched as typed.
                    startLocationSearch();
                }
                else
                {
                    //if the user isn't searching current location, then just kick it off
                    searchHotels();
                    searchListener.onSearchRequested();
                }
            }
        });
    }

    public void setupCarRentalsButton(View _rootView)
    {
        Button carsButton = (Button) _rootView.findViewById(R.id.car_rentals_button);

        viewUtils.applyFontById(activity, _rootView, "Roboto-Regular.ttf", R.id.car_rentals_button);
        carsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View _v)
            {
                trackingHelper9.setEvar(activity, 12,
                        HomeScreenFragment.this.getOmnitureValue() + ":FF-CAR:search");
                trackingHelper9.trackPage(activity);
                // Cleared right after the page is tracked so the variables do not carry into the
                // next page.
                trackingHelper9.clearVars(activity);

                // open the car rentals fare finder
                ((HomeScreenActivity) activity).openCarsFareFinder(
                        HomeScreenFragment.this.getOmnitureValue());
            }
        });
    }

    public void setupMyTripsButton(View _rootView)
    {
        Button tripsButton = (Button) _rootView.findViewById(R.id.my_trips_button);

        viewUtils.applyFontById(activity, _rootView, "Roboto-Regular.ttf", R.id.my_trips_button);
        tripsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View _v)
            {
                trackingHelper9.setEvar(activity, 12,
                        HomeScreenFragment.this.getOmnitureValue() + ":FF-TRIPS:my-trips");

                // have the home screen activity do the work
                ((HomeScreenActivity) activity).startSearch(
                        HomeScreenFragment.this.getOmnitureValue());
            }
        });
    }

    public void setupGuestsField(View _rootView)
    {
        // guests label shows the adult and children count chosen in the guests dialog
        guestsEdit = (EditText) _rootView.findViewById(R.id.guests_spinner);

        // Fills the field from the current counts, whether restored or default.
        onGuestsSet(adults, children);

        guestsEdit.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View _v, MotionEvent _event)
            {
                boolean isEventHandled = false;

                // Only a finger lift opens the dialog and is consumed; other touch actions go to
                // the field.
                if (_event.getAction() == MotionEvent.ACTION_UP)
                {
                    isEventHandled = true;

                    showGuestsDialog();
                }
                return isEventHandled;
            }
        });

        guestsEdit.setOnKeyListener(new EditText.OnKeyListener()
        {
            public boolean onKey(View v, int key, KeyEvent event)
            {
                boolean handled = false;

                if (key == KeyEvent.KEYCODE_DPAD_CENTER)
                {
                    showGuestsDialog();
                    handled = true;
                }

                return handled;
            }
        });
    }

    public void setupRoomSpinner(View _rootView)
    {
        roomSpinner = (Spinner) _rootView.findViewById(R.id.room_spinner);

        // Only a fresh start sets one room, which is position 0.
        if (usingDefaultDates)
        {
            // the default room count is 1
            setRoomCount(1);
        }
    }

    private void adjustDatesToToday()
    {
        // Today at midnight.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        // Only a check-in before today's midnight is moved. For example, a check-in two days ago
        // becomes today with check-out tomorrow, while any time earlier today is left as is.
        if (checkInDate.before(today.getTime()))
        {
            setCheckInDate(today.getTime());

            // and check out the day after
            today.add(Calendar.DAY_OF_YEAR, 1);
            // setCheckInDate may already have pushed check-out forward; this sets it to tomorrow
            // regardless.
            setCheckOutDate(today.getTime());
        }
    }

    public void setLocationText(String _location)
    {
        currentLocationEdit.setText(_location);
    }

    private void setRoomCount(int _count)
    {
        // count is 1-based and positions are 0-based, so 1 room selects position 0.
        roomSpinner.setSelection(_count - 1);
    }

    public void showGuestsDialog()
    {
        // get the support's version of the fragment manager
        FragmentManager fm = activity.getSupportFragmentManager();

        // get the new instance of the dialog
        GuestsAlertDialog theDialog = GuestsAlertDialog.newInstance(R.string.guests, adults,
                children);

        // The dialog reports the chosen counts back through onGuestsSet.
        theDialog.setListener(this);

        // show the dialog
        theDialog.show(fm, "GuestsAlertDialog");
    }

    @Override
    public void onGuestsSet(int _adults, int _children)
    {
        adults = _adults;
        children = _children;

        String adultCountDisplayString = viewUtils.formatAdultCount(
                activity.getApplicationContext(), _adults);
        // With 0 children only the adult text shows; otherwise the child text follows after a
        // space.
        String childCountDisplayString = "";

        // format the children string (only add one if != 0)
        if (_children != 0)
        {
            childCountDisplayString = viewUtils.formatChildCount(activity.getApplicationContext(),
                    _children);
            adultCountDisplayString += (" " + childCountDisplayString);
        }

        guestsEdit.setText(adultCountDisplayString);
    }

    public void setDefaultDates()
    {
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DATE);
        int year = today.get(Calendar.YEAR);

        // clear() drops the time fields, so check-in is midnight today and check-out is midnight
        // tomorrow.
        today.clear();
        today.set(year, month, day);

        setCheckInDate(today.getTime());

        // Adding to DAY_OF_YEAR rolls over months and years; for example, 31 December gives 1
        // January.
        today.add(Calendar.DAY_OF_YEAR, 1);

        setCheckOutDate(today.getTime());
    }

    public void setCheckInDate(Date _date)
    {
        // checkOutDate must already be set, because it is read below.
        checkInDate = _date;
        CharSequence tempString = DateFormat.format(getString(R.string.week_month_day_format),
                _date);
        checkInEdit.setText(tempString.toString());

        //if check-in is on the check-out day or later then check-out is check-in +1 day
        Calendar cIn = Calendar.getInstance();
        cIn.setTime(_date);
        Calendar cOut = Calendar.getInstance();
        cOut.setTime(checkOutDate);
        // Compares day-of-year values only. If check-in lands on check-out's day or after it,
        // check-out becomes check-in plus one day; for example, check-in 5 May with check-out 5
        // May gives 6 May.
        boolean sameDay = cIn.get(Calendar.DAY_OF_YEAR) == cOut.get(Calendar.DAY_OF_YEAR);
        if (sameDay || cIn.getTimeInMillis() > cOut.getTimeInMillis())
        {
            Calendar tmpCheckOut = Calendar.getInstance();
            tmpCheckOut.setTime(checkInDate);
            tmpCheckOut.add(Calendar.DAY_OF_YEAR, 1);
            setCheckOutDate(tmpCheckOut.getTime());
        }

        //update active viewModel
        searchModel.setCheckInDate(checkInDate);
        // Both dates are written because check-out may have just moved.
        searchModel.setCheckOutDate(checkOutDate);
    }

    public void setCheckOutDate(Date _date)
    {
        checkOutDate = _date;
        CharSequence tempString = DateFormat.format(getString(R.string.week_month_day_format),
                _date);
        checkOutEdit.setText(tempString.toString());

        //update active viewModel
        searchModel.setCheckOutDate(checkOutDate);
    }

    void showCheckInPicker()
    {
        // Type 0 comes back through onDateSelected to setCheckInDate.
        CalendarPickerDialog calDialog = CalendarPickerDialog.newInstance(
                0, checkInDate.getTime(), 0L,
                R.string.check_in_date);
        calDialog.setDateSelectedListener(this);

        FragmentManager fm = activity.getSupportFragmentManager();
        calDialog.show(fm, "CalendarPickerDialog");
        fm.b();

        // The window is sized after show: its height comes from the calendar dimension and its
        // width wraps the content.
        AlertDialog dialog = (AlertDialog) calDialog.getDialog();

        float calendarHeight = getResources().getDimension(
                R.dimen.home_screen_calendar_dialog_size);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) calendarHeight);
    }

    @Override
    public void onDateSelected(int _dateType, Date _date)
    {
        // Other types are ignored.
        if (_dateType == 0)
        {
            setCheckInDate(_date);
        }
        else if (_dateType == 1)
        {
            setCheckOutDate(_date);
        }
    }

    void showCheckOutPicker()
    {
        // Type 1 comes back to setCheckOutDate. The current check-in is passed along with
        // check-out.
        CalendarPickerDialog calDialog = CalendarPickerDialog.newInstance(
                1, checkInDate.getTime(), checkOutDate.getTime(),
                R.string.check_out_date);
        calDialog.setDateSelectedListener(this);
        calDialog.show(activity.getSupportFragmentManager(), "CalendarPickerDialog");

        activity.getSupportFragmentManager().b();

        AlertDialog dialog = (AlertDialog) calDialog.getDialog();

        float calendarHeight = getResources().getDimension(
                R.dimen.home_screen_calendar_dialog_size);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) calendarHeight);
    }

    private void launchForResult(Class<? extends Activity> clazz, int request)
    {
        ((HomeScreenActivity) activity).launchActivity(clazz, request);
        // Dismisses the dialogs and drops pending location callbacks before the other screen
        // opens.
        this.dismissLocationDialogs();
    }

    public void searchHotels()
    {
        // use the selected dates stored on the instance of HomeScreenFragment
        updateSearchModel(checkInDate, checkOutDate, null);
    }

    protected void updateSearchModel(Date startDate, Date endDate, String address)
    {
        double latitude = 0;
        double longitude = 0;

        // get the location text from the auto-complete view
        boolean useCurrentLocationAsDestination = currentLocationEdit.getText().toString().toLowerCase().equals(
                getString(R.string.current_location).toLowerCase());
        // useCurrentLocation is worked out from the field text before address may be replaced with
        // that text.
        if (address == null)
        {
            address = currentLocationEdit.getText().toString();
        }

        // Latitude and longitude stay 0 unless a location was captured.
        if (null != currentLocation)
        {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
        }

        // copy the search parameters into the search model
        searchModel.setAdultCount(adults);
        searchModel.setChildCount(children);
        searchModel.setCheckInDate(startDate);
        searchModel.setCheckOutDate(endDate);
        // The spinner is 0-based; position 0 means 1 room.
        searchModel.setRoomCount(roomSpinner.getSelectedItemPosition() + 1);
        searchModel.setLocation(address);
        searchModel.setUseCurrentLocation(useCurrentLocationAsDestination);
        searchModel.setLatitude(latitude);
        searchModel.setLongitude(longitude);
    }

    private AlertDialog.Builder buildAlertDialog(String _title, String _msg, boolean _flag)
    {
        // All callers here pass false for _flag, so back cannot dismiss these dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // set the title for the dialog
        builder.setTitle(_title).setMessage(_msg).setCancelable(_flag);

        return builder;
    }

    private void startLocationSearch()
    {
        // first we check if the last best location is fresh and accurate...
        Location lastKnownLocation = activity.getLastLocation();
        // Sources are tried in order: the activity's last location, then the GPS provider's cached
        // fix, then the network provider's. The first fresh one wins.
        boolean isFresh = isLocationFresh(lastKnownLocation);
        if (!isFresh)
        {
            // and if it isn't, let's try to get it from the GPS provider before
            // we go looking anywhere else
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            isFresh = isLocationFresh(lastKnownLocation);

            if (!isFresh)
            {
                // still not there, so we'll fall back to the network provider
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                isFresh = isLocationFresh(lastKnownLocation);
            }
        }

        if (isFresh)
        {
            // use the cached location without having to make a request through the
            // device's location services
            currentLocation = lastKnownLocation;

            searchHotels();
            // Only this immediate path validates the model before asking for the search.
            ResultError error = searchValidator.validate(searchModel);
            if (error.hasError())
            {
                new Notifier(this, apiUtils, trackingHelper9).showError(error);
            }
            else
            {
                searchListener.onSearchRequested();
            }
        }
        else
        {
            // if the last location is not fresh enough, display the progress dialog to let the
            // user know that something is happening...
            // discard the last location
            currentLocation = null;

            // create the handler for the location timeouts
            locationHandler = new Handler();
            // Earlier readings were discarded above, so only fixes arriving from now on count. The
            // handler is replaced on each search.
            waitingForLocation = true;

            //let the progress dialog know what we're doing.
            progressDialog.setMessage(getString(R.string.progress_dialog_location));

            // set the start time of the search, this is what the location response will take into
            // consideration when determining if it's a timeout or not
            searchStartTime = new Date();

            // check for the availability of the location providers...
            boolean isNetworkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean isGPSEnabled =
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (isNetworkEnabled && isGPSEnabled)
            {
                // we have both gps and network providers, so we'll tell the user, launch a timer
                // and then try to get a location from both gps and network.
                progressDialog.show();

                locationHandler.postDelayed(firstLocationTimeout, TIMEOUT_DURATION);

                Toast.makeText(activity, getString(R.string.getting_location),
                        Toast.LENGTH_LONG).show();
                // A minimum time and distance of zero ask for every fix the provider produces.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            }
            else if (isGPSEnabled)
            {
                progressDialog.show();

                // only GPS is turned on
                locationHandler.postDelayed(firstLocationTimeout, TIMEOUT_DURATION);
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            }
            else if (isNetworkEnabled)
            {
                progressDialog.show();

                // only the network provider is turned on
                locationHandler.postDelayed(firstLocationTimeout, TIMEOUT_DURATION);

                Toast.makeText(activity, activity.getString(R.string.getting_network_location),
                        Toast.LENGTH_LONG).show();
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            }
            else
            {
                // alert the user that no services available at all and give them a button to
                // quickly take them to the settings screen
                AlertDialog.Builder builder = buildAlertDialog(getString(R.string.gps_disabled_title),
                        getString(R.string.gps_disabled_message), false);

                // This dialog is not kept in dialog, so dismissLocationDialogs cannot dismiss it; its
                // dismiss button calls dismissLocationDialogs instead.
                builder.setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).setNeutralButton(getString(R.string.home_screen_dismiss_button_text), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                        HomeScreenFragment.this.dismissLocationDialogs();
                    }
                }).show();
            }
        }
    }

    protected boolean isLocationFresh(Location _location)
    {
        boolean usableLocation = false;

        if (null != _location)
        {
            // newer than 15 minutes and accurate to within a mile
            float accuracy = _location.getAccuracy();
            // 900 * 1000 ms is 15 minutes, and 1609 m is about a mile. abs also accepts timestamps
            // slightly ahead of the clock, and negative accuracy is rejected. For example, a
            // 10-minute-old fix at 50 m passes, while one 20 minutes old or at 2000 m does not.
            if ((Math.abs(System.currentTimeMillis() - _location.getTime()) < (900 * 1000))
                    && (accuracy >= 0) && (accuracy < 1609.0F))
            {
                usableLocation = true;
            }
        }
        return usableLocation;
    }

    // LocationListener
    @Override
    public void onLocationChanged(Location _location)
    {
        logger.log(HomeScreenFragment.class.getSimpleName(),
                LogHelper.formatLogLocation(_location.getProvider(), _location.getLatitude(),
                        _location.getLongitude(), _location.getAccuracy(), _location.getTime()));

        // Fixes that arrive when no search is waiting are only logged.
        if (waitingForLocation)
        {
            // keep updating our current location until we get one with a better accuracy than
            // our previous one
            if (currentLocation == null)
            {
                currentLocation = _location;
            }
            else if (_location.getAccuracy() < currentLocation.getAccuracy())
            {
                // A smaller accuracy value means a tighter fix, so the best fix so far is kept.
                currentLocation = _location;
            }

            // Freshness is checked on the newest fix, but the search uses the best one kept above.
            boolean needsUpdate = isLocationFresh(_location);

            // if the new location isn't good enough then we'll return what we've got...
            if (!needsUpdate)
            {
                // if we're taking too long, we give up and just launch a search using the
                // best location we got
                needsUpdate = (new Date().getTime()
                        - searchStartTime.getTime()) > (TIMEOUT_DURATION);
            }

            // For example, a 3000 m fix at 2 s is kept and the wait continues; a 2500 m fix at 4 s
            // is past 3500 ms, so the search runs with it.
            if (needsUpdate)
            {
                // if we've decided the location is accurate enough, then we search for hotels
                waitingForLocation = false;
                // Stops updates before searching; waitingForLocation is now false, so a later fix
                // cannot repeat the search.
                stopLocationUpdates();
                dismissLocationDialogs();
                this.searchHotels();
                searchListener.onSearchRequested();
            }
        }

    }

    @Override
    public void onStatusChanged(String _provider, int _status, Bundle _bundle)
    {
        // this specific implementation if this method does not care about the status changing
    }

    @Override
    public void onProviderEnabled(String _s)
    {
        logger.log(HomeScreenFragment.class.getSimpleName(), "Location Provider Enabled:" + _s);
    }

    @Override
    public void onProviderDisabled(String _s)
    {
        logger.log(HomeScreenFragment.class.getSimpleName(), "Location Provider Disabled:" + _s);
    }

    public void setNeedsReload(boolean _isFlagToSet)
    {
        needsReload = _isFlagToSet;
    }

    public void trackPageView()
    {
        trackingHelper9.setAppState(activity, getOmnitureValue());
        trackingHelper9.trackPage(activity);
        // clearVars runs after trackPage so this page's variables do not reach the next one.
        trackingHelper9.clearVars(activity);
    }

    /**
     * Implemented by the host activity. It is called once the search model holds the search
     * values.
     */
    public interface OnHotelSearchInitiatedListener
    {
        void onSearchRequested();
    }
}
