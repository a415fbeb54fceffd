/*
 * Hosts the car rental search form and acts as the navigator for its presenter. In onCreate the
 * form view from the layout and this activity are handed to the presenter, and the activity then
 * reports user actions back through HwEvent objects that handlers obtain from the getters. The
 * "modifySearch" extra picks one of two modes: a standalone form inside the navigation drawer that
 * opens the results screen, or an edit form that returns the changed CarSearchModel to its caller
 * and finishes. Autocomplete picks, location fixes and permission answers arrive through
 * onActivityResult, onLocationUpdated and onRequestPermissionsResult, and are passed on to the
 * presenter or to locationChanged handlers.
 */
package com.fenlario.cars.farefinder.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenlario.cars.farefinder.di.component.DaggerCarsFareFinderActivityMVPComponent;
import com.fenlario.cars.farefinder.presenter.ICarsFareFinderPresenter;
import com.fenlario.cars.farefinder.view.ICarsFareFinderView;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.cars.search.api.ICarsFareFinderNavigator;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IDrawerMovedCallback;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.location.api.IHwLocationUpdateListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHwFloatingNotification;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.mktg.MarketingParameters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsFareFinderActivityMVP extends HwFragmentActivity implements ICarsFareFinderNavigator, IHwLocationUpdateListener {
    public final String TAG = getClass().getCanonicalName();
    /**
     * True when launched with the "modifySearch" extra; it picks the layout, the toolbar icon, the
     * back animation and whether search() returns a result or opens the results screen.
     */
    private boolean mModifySearch;
    private FrameLayout mViewContainer;
    private static final String EDIT = "edit";
    private Button mSearchButton;
    /**
     * Gates page-view tracking in onResume. onActivityResult clears it after an autocomplete pick,
     * and onStop sets it again so that a later return is tracked.
     */
    private boolean mShouldMakeOmnitureCall = true;
    /**
     * Exposed through the getters below. This class fires locationChanged, searchClicked,
     * activityStart and activityStop itself, and onDestroy removes the handlers of all eight.
     */
    private IHwEvent<HwEventArgs> locationChanged = new HwEvent<HwEventArgs>();
    private IHwEvent<HwEventArgs> searchClicked = new HwEvent<HwEventArgs>();
    private IHwEvent<HwEventArgs> activityStart = new HwEvent<HwEventArgs>();
    private IHwEvent<HwEventArgs> activityResume = new HwEvent<HwEventArgs>();
    private IHwEvent<HwEventArgs> activityPause = new HwEvent<HwEventArgs>();
    private IHwEvent<HwEventArgs> activityStop = new HwEvent<HwEventArgs>();
    private IHwEvent<HwEventArgs> activitySaveInstanceState = new HwEvent<HwEventArgs>();
    private IHwEvent<HwEventArgs> activityDestroy = new HwEvent<HwEventArgs>();
    private DrawerLayout.DrawerListener mDrawerListener;
    private IDrawerMovedCallback mDrawerMovedCallback;

    /**
     * Filled in by the component built in createComponent.
     */
    @Inject
    ICarsFareFinderPresenter mPresenter;
    @Inject
    IRecentSearchManager mRecentSearchManager;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    @Inject
    protected IHwLocationManager mHwLocationManager;
    @Inject
    MarketingParameters mMarketingParameters;
    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;

    private View mRootLayout;
    private static final int SHOW_PRICING_MESSAGE_DELAY = 500;
    private static final int SHOW_PRICING_MESSAGE_DURATION = 5000;
    private TextView mPricingMessage;
    private boolean mAnimatingPricingMessage;
    private Runnable mHidePricingRunnable;

    @Override
    public void createComponent() {
        // Injects the @Inject fields from the app subcomponent and this activity; onCreate uses
        // mPresenter, so injection has to happen before it.
        DaggerCarsFareFinderActivityMVPComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every extra is optional: without extras the form starts with a null destination id and
        // type, no prefilled model and new-search mode.
        String id = null;
        String type = null;
        Intent intent = getIntent();
        CarSearchModel carSearchModel = null;

        if (intent != null && getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString(CAR_DESTINATION_KEY);
            type = getIntent().getExtras().getString(CAR_DESTINATION2_KEY);
            carSearchModel = Parcels.unwrap(getIntent().getExtras().getParcelable("carSearchModel"));
            mModifySearch = getIntent().getExtras().getBoolean("modifySearch");

            // A passed model is marked as a modified search only when the modify flag comes with
            // it; search() clears that mark again when it opens the results screen.
            if (carSearchModel != null && mModifySearch) {
                carSearchModel.setModifySearch(true);
            }
        }

        // Modify mode uses the form layout on its own; otherwise the form is inflated into the
        // drawer layout's content container and the drawer and action bar are set up around it.
        if (mModifySearch) {
            setContentView(R.layout.cars_fare_finder_activity_mvp);
        } else {
            setContentView(R.layout.nav_drawer_layout);
            mViewContainer = (FrameLayout) findViewById(R.id.main_content_container);
            setupNavDrawer(2);
            getLayoutInflater().inflate(R.layout.cars_fare_finder_activity_mvp, mViewContainer);
            setupActionBar();
        }

        // init runs before updateViewAndCarSearchModel, so a passed model is applied after the
        // presenter has its view, navigator, mode and destination extras.
        final ICarsFareFinderView fareFinderView = (ICarsFareFinderView)findViewById(R.id.fare_finder_view);
        mPresenter.init(fareFinderView, this, mModifySearch, id, type);

        if (carSearchModel != null) {
            mPresenter.updateViewAndCarSearchModel(carSearchModel);
        }

        mSearchButton = (Button) findViewById(R.id.cars_fare_finder_search_button);
        // Records the current app state in eVar 12, then fires searchClicked; the handlers
        // subscribed through getSearchClickedEvent decide what the click does.
        mSearchButton.setOnClickListener(view -> {
            mTrackingHelper.setEvar(CarsFareFinderActivityMVP.this, 12, getOmnitureAppState()  + "");
            searchClicked.fire(CarsFareFinderActivityMVP.this, HwEventArgs.Empty);
        });

        mRootLayout = findViewById(R.id.root_layout);

        // New-search mode shows an empty title and the hamburger icon for the drawer; modify mode
        // shows a title and a close icon, and relabels the search button.
        final IFixedToolbar fixedToolbar = getFixedToolbar(getClass().getSimpleName());
        fixedToolbar.setToolbarColor(HwViewUtils.getColorCompat(this, R.color.transparent_tool_bar_color));

        if (!mModifySearch) {
            fixedToolbar.setToolbarTitle("");
            fixedToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.hamburger_gray);
        } else {
            fixedToolbar.setToolbarTitle(getString(R.string.fare_finder_modify_search_title));
            fixedToolbar.setTitleColor(HwViewUtils.getColorCompat(this, R.color.cars_fare_finder_title_text_color), false);
            fixedToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.close_gray_icon);
            mSearchButton.setText(R.string.fare_finder_modify_search_button);
        }

        // Keeps the form's tooltip out of the drawer's way. Any slide offset above 0.01 hides it,
        // while offsets at or below that, such as 0.005 near the closed position, restore it.
        mDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {
                if (fareFinderView != null) {
                    if (slideOffset > .01f) {
                        fareFinderView.hideTooltip();
                    } else {
                        fareFinderView.restoreTooltip();
                    }
                }
            }

            @Override
            public void onDrawerOpened(final View drawerView) {
                super.onDrawerOpened(drawerView);

                if (fareFinderView != null) {
                    fareFinderView.onDrawerOpened();
                }
            }

            @Override
            public void onDrawerClosed(final View drawerView) {
                super.onDrawerClosed(drawerView);

                if (fareFinderView != null) {
                    fareFinderView.onDrawerClosed();
                }
            }
        };
        // Added here and removed in onDestroy using the same instance.
        addDrawerListener(mDrawerListener);
    }

    public void setDrawerCallback(final IDrawerMovedCallback drawerMovedCallback) {
        mDrawerMovedCallback = drawerMovedCallback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityStart.fire(this, HwEventArgs.Empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        // Example: the user opens the autocomplete and this activity stops, setting the flag true;
        // the pick arrives in onActivityResult, setting it false, before onResume runs, so this
        // resume records no page view.
        if (mShouldMakeOmnitureCall) {
            omnitureOnScreenRender();
        }
        // Registers for location fixes; onStop unregisters, so onLocationUpdated is wired to the
        // manager only between these two callbacks.
        mHwLocationManager.registerLocationUpdateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityStop.fire(this, HwEventArgs.Empty);
        mShouldMakeOmnitureCall = true;
        mHwLocationManager.unRegisterLocationUpdateListener(this);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops every handler, so no subscriber stays referenced through this activity's events
        // after it is destroyed.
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
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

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
    public void notifyError(final ResultError error) {
        // An error object without errors is ignored; otherwise a new Notifier displays it.
        if (error.hasErrors()) {
            final Notifier notifier = new Notifier(this, mTrackingHelper);
            notifier.show(error);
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
    public void search(CarSearchModel carSearchModel) {
        // Modify mode hands the model back with result code SEARCH_CHANGED and finishes with the
        // new-page animations. New-search mode clears the modify flag and opens the results screen
        // with request code 3; a model it returns is handled by the last branch of
        // onActivityResult.
        if (mModifySearch) {
            Intent intent = new Intent();
            Bundle bd = new Bundle();
            bd.putParcelable("carSearchModel", Parcels.wrap(carSearchModel));
            intent.putExtras(bd);

            setResult(ICarResultsNavController.SEARCH_CHANGED, intent);
            super.finish();
            overridePendingTransition(getStartNewPageInAnim(), getStartThisPageOutAnim());
        } else {
            Intent intent = mActivityHelper.getCarResultsActivityIntentForTransaction(this);

            Bundle bd = new Bundle();
            carSearchModel.setModifySearch(false);
            bd.putParcelable("carSearchModel", Parcels.wrap(carSearchModel));
            intent.putExtras(bd);

            startActivityForResult(intent, 3);
        }
    }

    @Override
    public void launchAutoComplete(int destinationType) {
        // destinationType serves as both the request code and the "carDestinationType" extra, so
        // onActivityResult can tell a destination pick (1) from a pickup pick (2).
        Intent intent = new Intent(this, CarsFullScreenAutocompleteActivity.class);

        startActivityForResult(destinationType, intent);
    }

    @Override
    public void close() {
        onFenlarioBackClicked();
    }

    /**
     * Handles back navigation when back is clicked on the toolbar
     *
     * @return true if this activity should close, false otherwise
     */
    @Override
    public boolean onFenlarioBackClicked() {
        // Tags the exit as a toolbar back in eVar 12, then finishes; returning true reports the
        // click as handled.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:back");
        finish();

        return true;
    }

    @Override
    public void onBackPressed() {
        // Tags the exit as a system back before super handles it; only in modify mode is the
        // transition then replaced with the explode animations.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":androidnav:back");
        super.onBackPressed();

        if (mModifySearch) {
            overridePendingTransition(com.fenlario.hwcommon.R.anim.explode_in2, com.fenlario.hwcommon.R.anim.explode_out2);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isItemHandled = false;
        final int menuId = item.getItemId();

        // The home button closes the modify form, or in new-search mode sends the tracking call at
        // once, clears its vars and toggles the drawer.
        if (menuId == android.R.id.home) {
            if (mModifySearch) {
                mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:close");
                finish();
                overridePendingTransition(com.fenlario.hwcommon.R.anim.explode_in2, com.fenlario.hwcommon.R.anim.explode_out2);
            } else {
                mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:navigation-drawer");
                mTrackingHelper.track(this);
                mTrackingHelper.clearVars(this);
                toggleNavDrawer(null);
            }

            isItemHandled = true;
        } else {
            // Pass to parent and return parent's value
            isItemHandled = super.customOnOptionsItemSelected(item, getOmnitureAppState());
        }

        return isItemHandled;
    }



    @Override
    public void requestLocationSearch(final CarSearchModel carSearchModel) {
        // Without fine location permission, asks for it and continues in
        // onRequestPermissionsResult; with it, requests a fresh fix for this listener, which is
        // delivered to onLocationUpdated.
        final int locationPermission = ContextCompat.checkSelfPermission(CarsFareFinderActivityMVP.this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, HwFragment.PERMISSION_ACCESS_LOCATION);
        } else {
            mHwLocationManager.requestUpdatedCurrentLocation(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the location request code is handled: a grant requests the fix, and an empty or
        // denied result shows a prompt instead.
        if (getActivity() != null) {
            switch (requestCode) {
                case HwFragment.PERMISSION_ACCESS_LOCATION: {
                    // An empty grantResults array counts as a denial.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        mHwLocationManager.requestUpdatedCurrentLocation(this);
                    } else {
                        // permission request denied
                        final View contentView = findViewById(android.R.id.content);
                        final ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
                        // The prompt is built on the next layout pass of the content view, and the
                        // listener removes itself, so each denial shows at most one prompt.
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (getActivity() != null) {
                                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // The button is labelled as settings; when the user dismisses
                                    // the notification, launchSettingsApp runs, while an automatic
                                    // dismissal does nothing.
                                    final IHwFloatingNotification notification = mNotificationManager
                                            .createNotification((ViewGroup) contentView, getString(R.string.need_permission_car_current_location_search_text))
                                            .setButtonText(getString(R.string.settings_text))
                                            .setDelay(7000)
                                            .setButtonTextColor(ContextCompat
                                                    .getColor(CarsFareFinderActivityMVP.this.getActivity(), R.color.blue_pressed_color))
                                            .setVectorIcon(R.drawable.ic_floating_notification_default_location_pin)
                                            .hideButtonIcon()
                                            .setOnHwFloatingNotificationDismissedListener(new OnHwFloatingNotificationDismissedListener() {
                                                @Override
                                                public void onHwFloatingNotificationDismissed() {
                                                    launchSettingsApp();
                                                }

                                                @Override
                                                public void onHwFloatingNotificationAutoDismissed() {}
                                            });
                                    mNotificationManager.showNotification(notification);
                                }
                                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Starts the given intent for a result, passing the request code along as the destination type extra.
     *
     * @param id request code and destination type
     * @param intent intent to start
     */
    public void startActivityForResult(int id, Intent intent) {
        intent.putExtra("carDestinationType", id);
        startActivityForResult(intent, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Keeps only the low 16 bits of the request code, because Android sets upper bits on
        // requests started from fragments; for example, 0x10001 & 0xffff = 1, a destination pick.
        int requestType = 0xffff & requestCode;

        // Results from the destination (1) or pickup (2) autocomplete
        if (requestType == 1 || requestType == 2) {
            String location = null;
            String cityType = null;

            if (resultCode == Activity.RESULT_OK) {
                // Both extras must be present, or the result is dropped without firing
                // locationChanged or changing the tracking flag.
                if (data.hasExtra("cars_search_destination") && data.hasExtra("cars_search_type")){
                    location = data.getExtras().getString("cars_search_destination");

                    // Fires this event with args of type ArrayList<Object>
                    String[] parts = location.split("\\|");

                    // An empty result cannot be used
                    if (parts.length == 0) {
                        Logger.e(TAG, "Error: Cars autocomplete return value is empty.");
                        return;
                    }

                    HwEventArgs eventArgs = new HwEventArgs();

                    // The argument order is fixed: name, request type, then the start and end
                    // dates (two-part values only) and a non-empty city type, when a recent search
                    // is found. For example, a two-part hit with a city type gives five entries,
                    // while a three-part hit gives at most three.
                    List<Object> args = new ArrayList<>(1);
                    args.add(parts[0]);
                    eventArgs.setObjects(args);

                    args.add(requestType);

                    if (parts.length == 2) {
                        RecentSearchEntry recentSearch = mRecentSearchManager.getRecentCarSearchByKey(parts[1]);

                        if (recentSearch != null) {
                            // The stored end date is discarded along with the stale start date, so
                            // the end is always derived from the replacement start.
                            if (DateTimeFormatUtils.isDateTooEarly(recentSearch.getStartDate())) {
                                // RecentSearchEntry pickup date is too early, default to earliest rental date for start date
                                Date start = DateTimeFormatUtils.getEarliestCarRentalDate();
                                args.add(start);
                                args.add(DateTimeFormatUtils.getDefaultEndDateFromStartDate(start));
                            } else {
                                args.add(recentSearch.getStartDate());
                                args.add(recentSearch.getEndDate());
                            }

                            cityType = recentSearch.getDestination2();

                            if (!TextUtils.isEmpty(cityType)) {
                                args.add(cityType);
                            }
                        }
                    } else if (parts.length == 3) {
                        RecentSearchEntry recentSearch = mRecentSearchManager.getRecentCarSearchByKey(parts[1]);

                        if (recentSearch != null) {
                            cityType = recentSearch.getDestination2();

                            if (!TextUtils.isEmpty(cityType)) {
                                args.add(cityType);
                            }
                        }
                    }

                    // For the destination autocomplete, pass a non-empty search type to the presenter
                    if (requestType == 1) {
                        String types = data.getExtras().getString("cars_search_type");

                        // A missing or empty type leaves the presenter's search type unchanged.
                        if (types != null && !types.equals("")) {
                            mPresenter.setSearchType(types);
                        }
                    }

                    // Fired only once all arguments are in place; clearing the flag afterwards
                    // skips tracking on the coming onResume.
                    locationChanged.fire(this, eventArgs);
                    mShouldMakeOmnitureCall = false;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && (requestType == 1 || requestType == 2)) {
            mShouldMakeOmnitureCall = false;
        } else if ((0xffff & requestType) == IHwLocationManager.REQUEST_CHECK_SETTINGS) {
            if(resultCode == Activity.RESULT_OK){
                mHwLocationManager.requestUpdatedCurrentLocation(this);
            }
        } else {
            // Every other request, including the results screen started by search() with code 3,
            // goes to the base class first; a CarSearchModel in the returned extras then refills
            // the form through the presenter.
            super.onActivityResult(requestType, resultCode, data);
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    CarSearchModel model = Parcels.unwrap(extras.getParcelable("carSearchModel"));
                    if (model != null) {
                        mPresenter.updateViewAndCarSearchModel(model);
                    }
                }
            }
        }
    }

    @Override
    public void omnitureOnScreenRender() {
        if (mModifySearch) {
            // In modify mode the app mode is set to EDIT before the app state is recorded.
            setOmnitureAppMode(EDIT);
        }

        // Prep tracking
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.setChannel(getActivity(), "");
        mTrackingHelper.setProp(getActivity(), 4, "search");
        mTrackingHelper.track(this);
        // The vars are cleared right after sending, so they do not carry into the next tracking
        // call.
        mTrackingHelper.clearVars(this);
    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public int getFinishOldPageInAnim() {
        return com.fenlario.hwcommon.R.anim.activity_explode_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        return com.fenlario.hwcommon.R.anim.explode_out;
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Each fix from the location manager starts a search at its latitude and longitude; a null
        // fix shows a warning instead.
        requestSearchWithLocation(location);
    }

    private void requestSearchWithLocation(final Location location) {
        if (location != null) {
            mPresenter.requestCarsSearchWithLocation(location.getLatitude(),
                    location.getLongitude());
        } else {
            // The warning is posted from the next layout pass of the root layout, after which the
            // listener removes itself, so one null fix gives one warning.
            mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getActivity() != null) {
                        final IHwFloatingNotification notification = mNotificationManager
                                .createNotification((ViewGroup) mRootLayout, getString(R.string.location_is_not_available))
                                .setToastType(IHwFloatingNotification.ToastType.WARNING)
                                .setVectorIcon(R.drawable.ic_floating_notification_warning_location_pin);
                        mNotificationManager.showNotification(notification);
                        mRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }
}
