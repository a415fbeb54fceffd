/*
 * Hosts the hotel fare finder screen inside a navigation-drawer layout, connecting the view
 * inflated into that layout to an injected presenter and acting as the presenter's navigator.
 * Launch extras choose between two modes. In a normal search the drawer toggles and results open
 * in a new activity. In modify-search mode the drawer is locked and the chosen criteria go back to
 * the caller as an activity result. The class raises location picks, search clicks, start and stop
 * through its event fields, whose handlers are all dropped in onDestroy, and it implements the
 * navigator methods that move to the next step. A current-location search passes through the
 * permission request, the location manager and onLocationUpdated before the presenter gets
 * coordinates.
 */
package com.fenlario.hotels.farefinder.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataKey;
import com.fenlario.common.fragment.HwDialogUtils;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IDrawerMovedCallback;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.location.api.IHwLocationUpdateListener;
import com.fenlario.common.notification.IHwFloatingNotification;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.farefinder.R;
import com.fenlario.hotels.farefinder.api.IHotelFareFinderNavigator;
import com.fenlario.hotels.farefinder.di.component.DaggerHotelFareFinderActivityComponent;
import com.fenlario.hotels.farefinder.presenter.IHotelFareFinderPresenter;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Activity that will host Hotel Fare Finder and manage navigation
 */
public class HotelFareFinderActivity extends HwFragmentActivity implements IHwLocationUpdateListener, IHotelFareFinderNavigator,
        IAutoCompleteDataKey {

    /**
     * Filled, like the other injected fields, by the Dagger component built in createComponent.
     * The activity listens to it from onResume until onStop.
     */
    @Inject
    protected IHwLocationManager mHwLocationManager;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    @Inject
    IRecentSearchManager mRecentSearchManager;

    /**
     * Receives the view, this navigator and the launch extras in onCreate, and is initialised
     * there before any other call on it.
     */
    @Inject
    IHotelFareFinderPresenter mPresenter;

    /**
     * Static, so it is shared by every instance for the life of the process. Once the late-night
     * warning has been shown, later searches skip it even if the user answered No.
     */
    private static boolean mHasShownPostMidnightDialog;

    private final String TAG = getClass().getCanonicalName();

    /**
     * True when the next onResume should send the screen-render tracking call. onStop sets it
     * again, and an autocomplete result clears it so that coming back from that screen is not
     * tracked a second time.
     */
    private boolean mShouldMakeOmnitureCall = true;
    private Button mSearchButton;
    private FrameLayout mViewContainer;
    /**
     * Set from the isModifySearch extra. It switches the toolbar, back and close handling to
     * return a result instead of navigating onward.
     */
    private boolean mIsModifySearch = false;
    private boolean mLaunchedFromPostMidnightModule = false;

    private DrawerLayout.SimpleDrawerListener mDrawerListener;
    private IDrawerMovedCallback mDrawerMovedCallback;

    /**
     * Subscribers attach through the getters below, and onDestroy removes every handler from each
     * of these events.
     */
    private IHwEvent<HwEventArgs> locationChanged = new HwEvent<>();
    private IHwEvent<HwEventArgs> searchClicked = new HwEvent<>();
    private IHwEvent<HwEventArgs> activityStart = new HwEvent<>();
    private IHwEvent<HwEventArgs> activityResume = new HwEvent<>();
    private IHwEvent<HwEventArgs> activityPause = new HwEvent<>();
    private IHwEvent<HwEventArgs> activityStop = new HwEvent<>();
    private IHwEvent<HwEventArgs> activitySaveInstanceState = new HwEvent<>();
    private IHwEvent<HwEventArgs> activityDestroy = new HwEvent<>();

    @Override
    public void onLocationUpdated(Location location) {
        // A null location is also passed on, and requestSearchWithLocation turns it into a
        // warning.
        requestSearchWithLocation(location);
    }

    @Override
    public void createComponent() {
        // Builds the Dagger component from the base activity's subcomponent and injects the
        // @Inject fields, which stay null until this runs.
        DaggerHotelFareFinderActivityComponent.builder()
            .appSubcomponent(getActivitySubcomponent())
            .activity(this)
            .build()
            .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_drawer_layout);

        String destination = null;
        String gaiaFullDest = null;
        LatLong gaiaLatLong = null;
        HotelSearchModelDataObject model = null;

        // Launch extras are optional. With none, the presenter is initialised with null values and
        // both mode flags stay false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            destination = getIntent().getExtras().getString(DESTINATION_KEY);
            gaiaFullDest = getIntent().getExtras().getString(GAIA_KEY);
            // The gaia_latlong extra is a Parceler-wrapped LatLong and is unwrapped only when the
            // key is present.
            gaiaLatLong = getIntent().getExtras().containsKey("gaia_latlong")
                ? Parcels.<LatLong>unwrap(getIntent().getExtras().getParcelable("gaia_latlong"))
                : null;
            mIsModifySearch = getIntent().getExtras().getBoolean("isModifySearch", false);
            mLaunchedFromPostMidnightModule = extras.getBoolean("isPostMidnightBooking", false);
            model = Parcels.<HotelSearchModelDataObject>unwrap(extras.getParcelable(HotelSearchModelDataObject.KEY));
        }

        mViewContainer = (FrameLayout) findViewById(R.id.main_content_container);

        setupNavDrawer(1);
        // Inflates into the container from nav_drawer_layout, so fare_finder_view can only be
        // looked up after this line.
        getLayoutInflater().inflate(R.layout.hotel_fare_finder_activity, mViewContainer);
        setupActionBar();

        final IHotelFareFinderView fareFinderView = (IHotelFareFinderView) findViewById(R.id.fare_finder_view);
        // init runs before updateViewWithModifiedSearchCritera and before the locationChanged
        // event that may fire further down, so the presenter is set up when they arrive.
        mPresenter.init(fareFinderView, this , model, destination, gaiaFullDest, gaiaLatLong);

        if (model != null) {
            // A search model passed in the extras pre-fills the view with its criteria.
            mPresenter.updateViewWithModifiedSearchCritera(model);
        }

        mSearchButton = (Button) findViewById(R.id.hotel_fare_finder_search_button);
        // Tags tracking variable 12 with either a post-midnight or a regular search label, then
        // fires searchClicked with no arguments. A click that shouldAllowClickEvent rejects does
        // nothing.
        mSearchButton.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                if (mPresenter.isPostMidnightSearch()) {
                    mTrackingHelper.setEvar(HotelFareFinderActivity.this, 12, mTrackingHelper.getAppStateName(HotelFareFinderActivity.this) + ":topnav:post-midnight");
                } else {
                    mTrackingHelper.setEvar(HotelFareFinderActivity.this, 12, mTrackingHelper.getAppStateName(HotelFareFinderActivity.this) + ":FF-HOT:search");
                }
                searchClicked.fire(this, HwEventArgs.Empty);
            }

        });

        IFixedToolbar fixedToolbar = getFixedToolbar(getClass().getSimpleName());
        fixedToolbar.setToolbarColor(HwViewUtils.getColorCompat(this,R.color.transparent_tool_bar_color));
        // Normal mode shows a hamburger icon that toggles the drawer. Modify mode locks the
        // drawer, shows a close icon and a title, and relabels the button as update results.
        if (!mIsModifySearch) {
            fixedToolbar.setToolbarTitle("");
            fixedToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.hamburger_gray);
        } else {
            //lock the NavDrawer in 'CLOSE' state
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            fixedToolbar.setToolbarTitle(getString(R.string.hotel_farefinder_modify_search_page));
            fixedToolbar.setTitleColor(HwViewUtils.getColorCompat(this,R.color.hotel_modify_search_text_color),false);
            fixedToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.close_gray_icon);
            mSearchButton.setText(getString(R.string.hotel_fare_finder_update_results_button_text));
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // When the caller asks to minimize taps, the launch intent is handled like an
            // autocomplete result, so its destination is applied at once.
            boolean minimizeTaps = extras.getBoolean("minimize_hotel_fare_finder_taps", false);
            if (minimizeTaps) {
                updateHotelSearchDataAndType(getIntent());
            }
        }

        //forward drawer events to the fare finder view
        mDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (fareFinderView != null) {
                    // slideOffset runs from 0 (closed) to 1 (open). Any slide past 0.01 hides the
                    // tooltip, and it returns only once the drawer is back at 0.01 or less, i.e.
                    // nearly closed.
                    if (slideOffset > 0.01f) {
                        fareFinderView.hideTooltip();
                    } else {
                        fareFinderView.restoreTooltip();
                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (fareFinderView != null) {
                    fareFinderView.onDrawerOpened();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (fareFinderView != null) {
                    fareFinderView.onDrawerClosed();
                }
            }
        };
        // Removed again in onDestroy.
        addDrawerListener(mDrawerListener);
    }

    public void setDrawerCallback(IDrawerMovedCallback callback) {
        mDrawerMovedCallback = callback;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop are raised through events, while pause and resume are forwarded by direct
        // presenter calls.
        activityStart.fire(this, HwEventArgs.Empty);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();

        // Render tracking happens only on the first resume after onCreate or onStop, not on
        // resumes caused by dialogs or an autocomplete result.
        if (mShouldMakeOmnitureCall) {
            omnitureOnScreenRender();
            mShouldMakeOmnitureCall = false;
        }
        mHwLocationManager.registerLocationUpdateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityStop.fire(this, HwEventArgs.Empty);
        // Re-arms render tracking so the screen is tracked again the next time it returns to the
        // foreground.
        mShouldMakeOmnitureCall = true;
        mHwLocationManager.unRegisterLocationUpdateListener(this);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // instance state is intentionally not saved
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears every subscriber so nothing attached during the activity's life keeps a reference
        // to it after destruction.
        locationChanged.removeHandlers();
        searchClicked.removeHandlers();
        activityStart.removeHandlers();
        activityResume.removeHandlers();
        activityPause.removeHandlers();
        activityStop.removeHandlers();
        activitySaveInstanceState.removeHandlers();
        activityDestroy.removeHandlers();
        removeDrawerListener(mDrawerListener);
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // Tracks a top-navigation back and finishes the activity. Returning true reports the click
        // as handled, and close() routes here as well.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:back");
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        mTrackingHelper.setEvar(this, 12,  mTrackingHelper.getAppStateName(HotelFareFinderActivity.this) + ":androidnav:back");

        // In modify mode the caller gets RESULT_CANCELED and keeps its current search, and the
        // exit uses the explode-out animations.
        if (!mIsModifySearch) {
            super.onBackPressed();
        } else {
            setResult(RESULT_CANCELED);
            super.finish();
            overridePendingTransition(R.anim.explode_out, R.anim.explode_out2);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!mIsModifySearch) {
                // Log navigation drawer omniture
                mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:navigation-drawer");
                mTrackingHelper.track(this);
                mTrackingHelper.clearVars(this);

                toggleNavDrawer(null);
            } else {
                // Handle modify search omniture and close button behavior
                mTrackingHelper.setEvar(this, 12, mTrackingHelper.getAppStateName(HotelFareFinderActivity.this) + ":topnav:close");
                setResult(RESULT_CANCELED);
                super.finish();
                overridePendingTransition(R.anim.explode_out, R.anim.explode_out2);
            }
            return true;
        } else {
            // Other menu items go to the base handler together with the current tracking app
            // state.
            return super.customOnOptionsItemSelected(item, getOmnitureAppState());
        }
    }

    private void requestSearchWithLocation(Location location) {
        // With coordinates, the presenter runs the search. Without them, a location-unavailable
        // warning is shown on the content view's next layout pass, and the listener removes itself
        // after showing it.
        if (location != null) {
            mPresenter.requestHotelSearchWithLocation(location.getLatitude(), location.getLongitude());
        } else {
            final View contentView = findViewById(android.R.id.content);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // When getActivity returns null nothing is shown and the listener stays
                    // attached, so it tries again on the next layout pass.
                    if (getActivity() != null) {
                        IHwFloatingNotification notification = mNotificationManager.createNotification((ViewGroup) contentView, getString(R.string.location_is_not_available))
                                .setToastType(IHwFloatingNotification.ToastType.WARNING)
                                .setVectorIcon(R.drawable.ic_floating_notification_warning_location_pin);
                        mNotificationManager.showNotification(notification);
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    @Override
    public void disableSearch() {
        mSearchButton.setEnabled(false);
    }

    @Override
    public void enableSearch() {
        mSearchButton.setEnabled(true);
    }

    @Override
    public void search(HotelSearchModelDataObject searchModel) {
        // True only when the presenter is in post-midnight mode and the check-in date is
        // yesterday; any other combination sends false to the next screen.
        boolean isPostMidnightSearch = false;
        if (mPresenter.isPostMidnightMode()) {
                isPostMidnightSearch = DateTimeFormatUtils.isDateYesterday(searchModel.getCheckInDate());
        }
        // Modify mode is read here from the launch intent again. In that mode the chosen model
        // goes back to the caller with RESULT_OK instead of opening the results screen.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isModifySearch", false)) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(searchModel));
            resultIntent.putExtras(bundle);
            resultIntent.putExtra("isPostMidNightSearch", isPostMidnightSearch);
            setResult(RESULT_OK, resultIntent);
            super.finish();
            overridePendingTransition(getStartNewPageInAnim(), getStartThisPageOutAnim());
        } else {
            // Results open for a result, so criteria changed there can be re-applied in
            // onActivityResult under SEARCH_RESULTS_REQUEST_CODE.
            Intent intent = mActivityHelper.getHotelResultsActivityIntent(this, Parcels.wrap(searchModel));
            intent.putExtra("isPostMidNightSearch", isPostMidnightSearch);
            startActivityForResult(SEARCH_RESULTS_REQUEST_CODE, intent);
        }
    }

    @Override
    public void launchAutoComplete() {
        Intent intent = mActivityHelper.getFullScreenAutoCompleteActivityIntent(this);
        // The extra tells the autocomplete screen which request this is. Its answer arrives in
        // onActivityResult under AUTO_COMPLETE_RESULT_CODE.
        intent.putExtra("auto_complete_request_code", IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE);
        startActivityForResult(AUTO_COMPLETE_RESULT_CODE, intent);
    }

    @Override
    public void close() {
        onFenlarioBackClicked();
    }

    @Override
    public void doTheSearch(HotelSearchModelDataObject searchModel) {
        // Current-location searches need the fine location permission. Without it, the system
        // dialog is shown and onRequestPermissionsResult continues the flow. With it, the location
        // manager is asked for a fresh fix, which comes back through onLocationUpdated. Any other
        // search goes straight to search.
        if (searchModel.isCurrentLocationSearch()) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, HwFragment.PERMISSION_ACCESS_LOCATION);
            } else {
                mHwLocationManager.requestUpdatedCurrentLocation(this);
            }
        } else {
            search(searchModel);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (getActivity() != null && requestCode == HwFragment.PERMISSION_ACCESS_LOCATION) {
            // An empty grantResults array means the request was cancelled, and it is treated like
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mHwLocationManager.requestUpdatedCurrentLocation(this);
            } else {
                final View contentView = findViewById(android.R.id.content);
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getActivity() != null) {
                            // The denial notice offers a settings button. A dismissal by the user
                            // opens the settings app, while an automatic dismissal after the delay
                            // does nothing.
                            IHwFloatingNotification notification = mNotificationManager.createNotification((ViewGroup) contentView, getString(R.string.need_permission_hotel_current_location_search_text))
                                    .setButtonText(getString(R.string.settings_text))
                                    .setDelay(7000)
                                    .setButtonTextColor(ContextCompat.getColor(getActivity(), R.color.blue_pressed_color))
                                    .setVectorIcon(R.drawable.ic_floating_notification_default_location_pin)
                                    .hideButtonIcon()
                                    .setOnHwFloatingNotificationDismissedListener(new OnHwFloatingNotificationDismissedListener() {

                                        @Override
                                        public void onHwFloatingNotificationAutoDismissed() {
                                            // no-op
                                        }

                                        @Override
                                        public void onHwFloatingNotificationDismissed() {
                                            launchSettingsApp();
                                        }
                                    });
                            mNotificationManager.showNotification(notification);
                        }
                        // Removed on the first layout pass whether or not the notice was shown.
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    @Override
    public boolean isLaunchedFromPostMidnightBooking() {
        return mLaunchedFromPostMidnightModule;
    }

    @Override
    public void showPostMidnightWarning(HotelSearchModelDataObject model) {
        // Yes runs doTheSearch with the same model, and No only closes the dialog. Because the
        // flag is set before the dialog appears, every later call searches directly.
        if (!mHasShownPostMidnightDialog) {
            mHasShownPostMidnightDialog = true;
            AlertDialog.Builder dialog = HwDialogUtils.createAlertDialogBuilder(this,
                    getString(R.string.late_night_checkin_title),
                    getString(R.string.late_night_checkin_warning), true);

            dialog.setPositiveButton(getString(R.string.yes), (dialog1, which) -> {
                dialog1.dismiss();
                doTheSearch(model);
            })
                    .setNegativeButton(getString(R.string.no), (dialog12, which) -> {
                        dialog12.dismiss();
                    });
            HwDialogUtils.showAlertDialog(getActivity(), dialog);
        } else {
            doTheSearch(model);
        }
    }

    /**
     * Argument-order adapter so calls in this class pass the request code first. It delegates to
     * the platform startActivityForResult(Intent, int).
     */
    public void startActivityForResult(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keeps the low 16 bits, because a request started from a fragment arrives with the
        // fragment's index in the upper bits. For example, 0x00020005 masks to 5, and the raw code
        // equals the masked one only when this activity started the request itself.
        int requestCodeMasked = (0xffff & requestCode);

        if ((requestCodeMasked == AUTO_COMPLETE_RESULT_CODE) && (resultCode == RESULT_OK)) {
            // Only an autocomplete started by this activity updates the destination here. A
            // fragment-started one only clears the tracking flag.
            if (requestCode == AUTO_COMPLETE_RESULT_CODE) {
                updateHotelSearchDataAndType(data);
            }
            // onActivityResult runs before onResume, so clearing the flag here stops render
            // tracking on the way back.
            mShouldMakeOmnitureCall = false;
        } else if ((requestCodeMasked == SEARCH_RESULTS_REQUEST_CODE) && (resultCode == RESULT_OK)) {
            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                // Search criteria changed on the results screen are re-applied to this view.
                HotelSearchModelDataObject searchModel = Parcels.unwrap(extras.getParcelable(HotelSearchModelDataObject.KEY));
                if (searchModel != null) {
                    mPresenter.updateViewWithModifiedSearchCritera(searchModel);
                }
            }
        } else if (requestCodeMasked == IHwLocationManager.REQUEST_CHECK_SETTINGS) {
            // Only RESULT_OK retries the location request. Any other result code leaves the
            // current-location search without a fix.
            if (resultCode == RESULT_OK) {
                mHwLocationManager.requestUpdatedCurrentLocation(this);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Turns a destination extra into a locationChanged event, then applies any search_type extra
     * to the presenter. An intent without a destination still reaches the second step.
     */
    private void updateHotelSearchDataAndType(Intent intent) {
        String destination = null;
        String searchType = "city";

        if (intent != null && intent.getExtras() != null && intent.hasExtra(DESTINATION_KEY)) {
            destination = intent.getExtras().getString(DESTINATION_KEY);
            String displayName = intent.getExtras().getString(DESTINATION_FULL_NAME_KEY);
            searchType = intent.hasExtra("location_search_type_key") ?
                    intent.getStringExtra("location_search_type_key") :
                    "city";

            if (destination != null && !destination.isEmpty()) {
                // The destination may be name|recentSearchKey. split drops trailing empty parts,
                // so "Paris|" yields a single value and no lookup is made.
                String[] values = destination.split("\\|");
                HwEventArgs eventArgs = new HwEventArgs();
                List<Object> args = new ArrayList<Object>(1);
                destination = values[0];
                args.add(destination);
                eventArgs.setObjects(args);

                // When the key matches a stored recent search, its dates, room and guest counts
                // and lat/long are appended, and its location type replaces the extra's.
                if (values.length == 2) {
                    String key = values[1];

                    RecentSearchEntry recentSearchEntry = mRecentSearchManager.getRecentHotelSearchByKey(key);

                    if (recentSearchEntry != null) {
                        args.add(recentSearchEntry.getStartDate());
                        args.add(recentSearchEntry.getEndDate());
                        args.add(recentSearchEntry.getNumberOfRooms());
                        args.add(recentSearchEntry.getNumberOfAdults());
                        args.add(recentSearchEntry.getNumberOfChildren());
                        args.add(recentSearchEntry.getSearchLatLong());
                        searchType = recentSearchEntry.getLocationType();
                    }
                }
                // Positional inserts shift the list. Without a recent entry it becomes [name,
                // displayName, type, gaia, gaiaLatLong]. With one it becomes [name, displayName,
                // type, gaia, gaiaLatLong, start, end, rooms, adults, children, searchLatLong].
                // Reordering any insert moves every later index.
                args.add(1, displayName); // Full display name
                args.add(2, searchType);
                args.add(3, intent.hasExtra(GAIA_KEY) ? intent.getExtras().getString(GAIA_KEY) : null);
                if (intent.hasExtra("gaia_latlong")) {
                    args.add(4, Parcels.<LatLong>unwrap(intent.getExtras().getParcelable("gaia_latlong")));
                } else {
                    args.add(4, null);
                }
                locationChanged.fire(this, eventArgs);
            }
        }

        // Checked separately from the destination and applied only when the search_type extra is
        // non-empty.
        if (intent != null && intent.getExtras() != null && intent.hasExtra("search_type")) {
            String searchTypeCallback = intent.getExtras().getString("search_type");
            if (searchTypeCallback != null && !searchTypeCallback.isEmpty()) {
                mPresenter.setSearchType(searchTypeCallback);
            }
        }
    }

    @Override
    public void omnitureOnScreenRender() {
        // Modify mode reports a fixed edit app state, and the normal screen uses the base class's
        // state. Vars are cleared after tracking so they do not carry into the next tracking call.
        if (mIsModifySearch) {
            mTrackingHelper.setAppState(this, "hotel.index.edit");
        } else {
            mTrackingHelper.setAppState(this, getOmnitureAppState());
        }
        mTrackingHelper.setChannel(getActivity(), "hotel");
        mTrackingHelper.setProp(getActivity(), 4, "search");
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    public int getFinishOldPageInAnim() {
        // Animations used when this page finishes back to the previous one.
        return R.anim.activity_explode_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        return R.anim.explode_out;
    }


    /**
     * Each getter returns the same event instance for the life of the activity, so handlers
     * attached early still receive later fires.
     */
    @Override
    public IHwEvent<HwEventArgs> getLocationChangedEvent() {
        return locationChanged;
    }

    @Override
    public IHwEvent<HwEventArgs> getSearchClickedEvent() {
        return searchClicked;
    }

    @Override
    public IHwEvent<HwEventArgs> getActivityStartEvent() {
        return activityStart;
    }

    @Override
    public IHwEvent<HwEventArgs> getActivityResumeEvent() {
        return activityResume;
    }

    @Override
    public IHwEvent<HwEventArgs> getActivityPauseEvent() {
        return activityPause;
    }

    @Override
    public IHwEvent<HwEventArgs> getActivityStopEvent() {
        return activityStop;
    }

    @Override
    public IHwEvent<HwEventArgs> getActivitySaveInstanceStateEvent() {
        return activitySaveInstanceState;
    }

    @Override
    public IHwEvent<HwEventArgs> getActivityDestroyEvent() {
        return activityDestroy;
    }

    @Override
    public HwFragmentActivity getContext() {
        return null;
    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public void notifyError(ResultError error) {
        // An error with nothing to report is ignored. Otherwise a Notifier bound to this activity
        // and its tracking helper presents it.
        if (error.hasErrors()) {
            new Notifier(HotelFareFinderActivity.this, mTrackingHelper).show(error);
        }
    }
}
