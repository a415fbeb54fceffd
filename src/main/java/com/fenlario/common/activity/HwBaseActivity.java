package com.fenlario.common.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlario.api.UserAgent;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.activity.api.ISignInListener;
import com.fenlario.common.activity.api.ISigninRegister;
import com.fenlario.common.adapter.NavDrawerArrayAdapter;
import com.fenlario.common.api.IHwNavDrawerListener;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.ISlidingToolbar;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.common.di.subcomponent.FeatureSubcomponent;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IHwFragmentOmnitureListener;
import com.fenlario.common.fragment.api.HwOnBackPressedListener;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.fragment.api.IEnvironmentChangeListener;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.omniture.api.OmnitureAttributes;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.util.UserUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The base of every screen. It injects the screen (createComponent), keeps the screen that is in
 * front, sets up the toolbar and the navigation drawer, handles the options menu, back presses,
 * page transitions, progress dialogs, analytics state and the sign-in / sign-out steps that the
 * screens share, and tells registered listeners when the user signs in or out.
 */
public abstract class HwBaseActivity extends AppCompatActivity implements HasAndroidInjector,
        OmnitureAttributes, ISigninRegister, IEnvironmentChangeListener, IHwNavDrawerListener,
        IHwFragmentOmnitureListener {

    private static final String TAG = HwBaseActivity.class.getSimpleName();
    private static final String LOGIN_DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

    private static FeatureSubcomponent sFeatureSubcomponent;
    private static WeakReference<HwBaseActivity> sCurrentActivity = new WeakReference<>(null);
    private static boolean sHomeButtonPressed;
    /** The answer of the last sign-in (or new account), on whichever screen it was made; null once signed out. */
    private static IResponse sLastSignIn;

    @Inject
    DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector;
    @Inject
    protected IHwOmnitureHelper mTrackingHelper;
    @Inject
    protected IDeviceInfo mDeviceInfo;
    @Inject
    protected UserAgent mUserAgent;
    @Inject
    protected CustomerCredential mCustomerCredential;
    @Inject
    protected IDataAccessLayer mDataAccessLayer;
    @Inject
    protected MemoryLruImageCache mMemoryLruImageCache;
    @Inject
    protected IHwCrashlytics mHwCrashlytics;
    @Inject
    protected LocaleUtils mLocaleUtils;
    @Inject
    protected IHwFloatingNotificationManager mNotificationManager;
    @Inject
    protected ICustomerProfile mCustomerProfile;
    @Inject
    protected IHwLeanplum mHwLeanplum;
    @Inject
    protected IResultTimeoutListener mTimeOutListener;
    @Inject
    protected INotificationHelper mNotificationHelper;
    @Inject
    protected IHwBaseActivityHelper mActivityHelper;
    @Inject
    protected ITuneTracking mTuneTracking;
    @Inject
    protected ITealiumHelper mTealiumHelper;

    /** The screen's requests; cleared when it is destroyed. */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    protected String mOmnitureAppState;
    protected String mOmnitureAppMode;

    protected DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private NavDrawerArrayAdapter mDrawerAdapter;
    private int mNavDrawerSelection = -1;

    private final Map<Class, ISignInListener> mSignInListeners = new LinkedHashMap<>();
    private final List<HwOnBackPressedListener> mBackPressedListeners = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    private Runnable mSignInRunnable;
    /** The sign-in this screen's listeners were last told of. */
    private IResponse mSignInShown;
    /** Whether this screen last showed a signed-in traveler (since it opened, or its listeners were told). */
    private boolean mSignedInShown;
    private boolean mBlockOptionMenuByDialog;
    private boolean mBlockOptionMenuByInLineProgress;
    protected boolean mStopped;
    private boolean mActivityInitialized;
    private boolean mActionBarSetUp;
    private final List<String> mFragmentAppStates = new ArrayList<>();
    private boolean mIdle = true;
    private final Map<String, Boolean> mIdleParts = new java.util.HashMap<>();
    private String mProductType;

    /** Builds this screen's component and injects it; runs first in onCreate. */
    public abstract void createComponent();

    public static void setFeatureSubcomponent(FeatureSubcomponent component) {
        sFeatureSubcomponent = component;
    }

    public FeatureSubcomponent getFeatureSubcomponent() {
        return sFeatureSubcomponent;
    }

    /** The screen that is in front, or null when none is. */
    public static HwBaseActivity getCurrentActivity() {
        return sCurrentActivity.get();
    }

    /** True after the user left the app with the home button, until a screen comes back. */
    public static boolean getHomeButtonPressed() {
        return sHomeButtonPressed;
    }

    /** Shows the force-update dialog (2 soft, 3 hard) on the screen in front, if there is one. */
    public static void showForceUpdateDialog(int type) {
        HwBaseActivity activity = getCurrentActivity();
        if (activity != null && !activity.isFinishing() && activity.mActivityHelper != null) {
            activity.mActivityHelper.showForceUpdateDialogFragment(activity, type);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    // ---- life cycle ----

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        createComponent();
        super.onCreate(savedInstanceState);
        mSignInShown = sLastSignIn;
        mSignedInShown = isUserLoggedIn();
        mActivityInitialized = true;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!mActionBarSetUp) {
            setupActionBar();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        sCurrentActivity = new WeakReference<>(this);
        sHomeButtonPressed = false;
        mActivityHelper.setActivityBackgrounded(false);
        mActivityHelper.checkSessionTimeout();
        mTimeOutListener.setContextName(getClass().getName());
        if (isActivityInitialized()) {
            omnitureOnScreenRender();
        }
        // A sign-in made on a screen opened from this one without asking for its result (the home
        // page's sign-in and create account), or a sign-out there (delete account), shows here on return.
        if (sLastSignIn != null && sLastSignIn != mSignInShown && isUserLoggedIn()) {
            callSignInListeners(sLastSignIn, false);
        } else if (mSignedInShown && !isUserLoggedIn()) {
            callSignOutListeners();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sCurrentActivity.get() == this) {
            sCurrentActivity = new WeakReference<>(null);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        sHomeButtonPressed = true;
        mActivityHelper.setActivityBackgrounded(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStopped = true;
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    /** True between onStop and the next onStart. */
    public boolean isStopped() {
        return mStopped;
    }

    /**
     * False until this screen's own onCreate has run: fragments that the system restores before
     * then are dropped (HwFragment.onAttach) and no screen render is tracked.
     */
    public boolean isActivityInitialized() {
        return mActivityInitialized;
    }

    public Activity getActivity() {
        return this;
    }

    public IDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public boolean isUserLoggedIn() {
        return mCustomerProfile.isUserLoggedIn(this);
    }

    public boolean shouldAllowClickEvent() {
        return HwViewUtils.shouldAllowClickEvent();
    }

    public boolean isNetworkConnectivityAvailable() {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Tests wait on this state: false while the screen is busy animating or loading. */
    public void setIdlingResourceIdleState(boolean idle) {
        mIdle = idle;
    }

    public boolean isIdle() {
        return mIdle;
    }

    /** The idle state of one named part of the screen (a home card type, for instance). */
    public void setIdlingResourceIdleStateWithName(boolean idle, String name) {
        mIdleParts.put(name, idle);
    }

    public boolean isIdle(String name) {
        Boolean idle = mIdleParts.get(name);
        return idle == null || idle;
    }

    public WebViewClient getWebViewClient() {
        return null;
    }

    @Override
    public Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    // ---- page transitions ----

    public int getStartNewPageInAnim() {
        return R.anim.push_left_in;
    }

    public int getStartThisPageOutAnim() {
        return R.anim.push_left_out2;
    }

    public int getFinishOldPageInAnim() {
        return R.anim.fade_in;
    }

    public int getFinishThisPageOutAnim() {
        return R.anim.push_right_out;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(getStartNewPageInAnim(), getStartThisPageOutAnim());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(getStartNewPageInAnim(), getStartThisPageOutAnim());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(getFinishOldPageInAnim(), getFinishThisPageOutAnim());
    }

    public void finishWithoutTransition() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /** Closes every screen of the app. */
    public void exitApp() {
        finishAffinity();
    }

    // ---- action bar and drawer ----

    /** Makes the toolbar of the layout the action bar, with the drawer toggle where the screen has a drawer; a screen sets its own up arrow. */
    protected void setupActionBar() {
        View view = findViewById(R.id.toolbar);
        if (!(view instanceof MixedModeToolbar)) {
            return;
        }
        MixedModeToolbar toolbar = (MixedModeToolbar) view;
        // the title the screen gave its toolbar so far, or none (not the app's name, which the bar takes from the window);
        // a title the screen sets on the action bar later shows too
        CharSequence title = toolbar.getTitle();
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            if (mDrawerLayout != null) {
                toolbar.getFixedToolbar(getClass().getSimpleName()).displayHomeAsUp(actionBar, R.drawable.hamburger_gray);
            }
        }
    }

    /** For a screen that reads its action bar in onCreate: sets it up now, and onPostCreate leaves it. */
    protected void setupActionBarNow() {
        setupActionBar();
        mActionBarSetUp = true;
    }

    public IFixedToolbar getFixedToolbar(String tag) {
        View view = findViewById(R.id.toolbar);
        return view instanceof MixedModeToolbar ? ((MixedModeToolbar) view).getFixedToolbar(tag) : null;
    }

    public ISlidingToolbar getSlidingToolbar(String tag, int toolbarHeight) {
        View view = findViewById(R.id.toolbar);
        return view instanceof MixedModeToolbar ? ((MixedModeToolbar) view).getSlidingToolbar(tag, toolbarHeight) : null;
    }

    public void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Fills the drawer of the nav_drawer_layout: a header row, then home, hotels, cars, flights,
     * my trips, my account, favorites (when there are saved searches), settings, help, sign out
     * (when signed in) and delete account. pageSelected is this screen's row.
     */
    protected void setupNavDrawer(int pageSelected) {
        mNavDrawerSelection = pageSelected;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.nav_drawer_list);
        if (mDrawerLayout == null || mDrawerList == null) {
            return;
        }
        boolean favorites = hasFavoriteSearches();
        if (mDrawerList.getHeaderViewsCount() == 0) {
            mDrawerList.addHeaderView(LayoutInflater.from(this).inflate(R.layout.nav_drawer_header, mDrawerList, false), null, false);
        }
        mDrawerAdapter = new NavDrawerArrayAdapter(this, R.layout.nav_drawer_list_item, getDrawerItems(favorites),
                pageSelected, favorites, this);
        mDrawerList.setAdapter(mDrawerAdapter);
        mDrawerList.setOnItemClickListener(new HwActivityDrawerItemClickListener(this, mDrawerList, favorites));
        updateDrawerHeader();
    }

    private boolean hasFavoriteSearches() {
        return isUserLoggedIn();
    }

    private String[] getDrawerItems(boolean favorites) {
        List<String> items = new ArrayList<>();
        for (String item : getResources().getStringArray(R.array.nav_drawer_items)) {
            items.add(item);
        }
        // Rows: 0 home ... 5 my account, 6 favorites, 7 settings, 8 help, 9 sign out, 10 delete;
        // sign out and delete need a session (HwActivityDrawerItemClickListener counts on both)
        if (!isUserLoggedIn()) {
            items.remove(10);
            items.remove(9);
        }
        if (!favorites) {
            items.remove(6);
        }
        return items.toArray(new String[0]);
    }

    private void updateDrawerHeader() {
        if (mDrawerList == null || mDrawerList.getHeaderViewsCount() == 0) {
            return;
        }
        View header = mDrawerList.findViewById(R.id.nav_drawer_header_text);
        if (header instanceof TextView) {
            String email = UserUtils.getEmail(this, mCustomerProfile);
            ((TextView) header).setText(isUserLoggedIn() && email != null ? email : getString(R.string.app_name));
        }
    }

    /** Rebuilds the drawer rows, after a sign-in or sign-out. */
    public void updateDrawer() {
        if (mDrawerAdapter != null) {
            boolean favorites = hasFavoriteSearches();
            mDrawerAdapter.updateMenuItems(getDrawerItems(favorites), favorites);
            mDrawerAdapter.updateDrawerItemSelection(mNavDrawerSelection);
            mDrawerList.setOnItemClickListener(new HwActivityDrawerItemClickListener(this, mDrawerList, favorites));
            updateDrawerHeader();
        }
    }

    /** Marks the drawer row of the part of the screen now shown. */
    public void updateDrawerItemSelection(int selection) {
        mNavDrawerSelection = selection;
        if (mDrawerAdapter != null) {
            mDrawerAdapter.updateDrawerItemSelection(selection);
        }
    }

    /** Opens the drawer, or closes it when open; view is not used. */
    public void toggleNavDrawer(View view) {
        if (mDrawerLayout == null) {
            return;
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    private void closeNavDrawer() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    public boolean isNavDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START);
    }

    public void addDrawerListener(DrawerLayout.DrawerListener listener) {
        if (mDrawerLayout != null) {
            mDrawerLayout.addDrawerListener(listener);
        }
    }

    public void removeDrawerListener(DrawerLayout.DrawerListener listener) {
        if (mDrawerLayout != null) {
            mDrawerLayout.removeDrawerListener(listener);
        }
    }

    // ---- navigation (drawer rows) ----

    private void startIfAny(Intent intent) {
        closeNavDrawer();
        if (intent != null) {
            startActivity(intent);
        }
    }

    public void launchHomeScreen() {
        startIfAny(mActivityHelper.getHomeScreenActivityIntentFromDifferentScreen(this));
    }

    public void launchHotelsScreen() {
        startIfAny(mActivityHelper.getHotelFareFinderIntent(this));
    }

    public void launchCarsScreen() {
        startIfAny(mActivityHelper.getCarFareFinderActivityIntent(this));
    }

    public void launchFlightsScreen() {
        startIfAny(mActivityHelper.getFlightFareFinderIntent(this));
    }

    /** Opens my trips; fromDeepLink with a customer id opens the trips of that customer. */
    public void launchMyTripsAction(boolean fromDeepLink, String customerId) {
        Intent intent = mActivityHelper.getMyTripsActivityIntent(this, mCustomerProfile);
        if (intent != null && customerId != null) {
            intent.putExtra("deeplink_my_trips_cid", customerId);
        }
        startIfAny(intent);
    }

    public void launchMyAccountAction() {
        startIfAny(mActivityHelper.getMyAccountActivityIntent(this, mCustomerProfile));
    }

    public void launchFavorites() {
        launchFavorites(false);
    }

    public void launchFavorites(boolean fromDrawer) {
        Intent intent = mActivityHelper.getFavoritesActivityIntent(this);
        if (intent != null) {
            intent.putExtra(IHwBaseActivityHelper.FAVORITE_SEARCH_FROM_DRAWER, fromDrawer);
        }
        startIfAny(intent);
    }

    public void launchSettingsActivity() {
        startIfAny(mActivityHelper.getSettingsActivityIntent(this));
    }

    public void launchHelpAndFeedbackPage() {
        startIfAny(mActivityHelper.getHelpAndFeedbackActivityIntent(this));
    }

    public void launchDeleteAccountPage() {
        startIfAny(mActivityHelper.getDeleteAccountActivityIntent(this));
    }

    public void launchDeleteAccountPageConfirmation() {
        startIfAny(mActivityHelper.getDeleteConfirmationActivityIntent(this));
    }

    /** Opens this app's page in the system settings (to grant a permission). */
    public void launchSettingsApp() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG, "No settings app", e);
        }
    }

    public View.OnClickListener getOnclickListenerToLaunchSettingsApp() {
        return v -> launchSettingsApp();
    }

    /** Signs out from the drawer and goes back to the home page. */
    public void navDrawerSignOut(boolean fromDrawer) {
        closeNavDrawer();
        onOptionMenuSignOutAction(UserUtils.getOAuthTokenForUser(this), UserUtils.getCustomerId(this));
        if (fromDrawer) {
            launchHomeScreen();
        }
    }

    // ---- options menu ----

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mActivityHelper.onCreateOptionsMenu(this, menu, getMenuInflater(), isNavDrawerOpen());
        // The debug entries are shown in every environment except production.
        if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION) {
            getMenuInflater().inflate(R.menu.menu_debug, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return !shouldBlockOptionMenu() && super.onPrepareOptionsMenu(menu);
    }

    public void blockOptionMenuByDialog(boolean block) {
        mBlockOptionMenuByDialog = block;
        invalidateOptionsMenu();
    }

    public void blockOptionMenuByInLineProgress(boolean block) {
        mBlockOptionMenuByInLineProgress = block;
        invalidateOptionsMenu();
    }

    public boolean shouldBlockOptionMenu() {
        return mBlockOptionMenuByDialog || mBlockOptionMenuByInLineProgress;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return customOnOptionsItemSelected(item, getOmnitureAppState()) || super.onOptionsItemSelected(item);
    }

    public boolean handleOptionsItemSelected(MenuItem item, String omnitureValue) {
        return customOnOptionsItemSelected(item, omnitureValue);
    }

    /**
     * The menu entries every screen shares: up (drawer or back), contact us, feedback, sign in
     * and sign out. Returns true when the item was handled.
     */
    public boolean customOnOptionsItemSelected(MenuItem item, String omnitureAppState) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (mDrawerLayout != null) {
                toggleNavDrawer(null);
                return true;
            }
            return handleUpButton();
        } else if (id == R.id.action_contact_us) {
            onOptionMenuContactUsAction(omnitureAppState, ":options:contact-fenlario", ":options:contact-fenlario-confirm");
            return true;
        } else if (id == R.id.action_feedback) {
            startActivity(mActivityHelper.getFeedbackActivityIntent(this, mCustomerProfile, mDeviceInfo, mUserAgent));
            return true;
        } else if (id == R.id.action_sign_in) {
            launchSigninActivity(false, false);
            return true;
        } else if (id == R.id.action_sign_out) {
            onOptionMenuSignOutAction(UserUtils.getOAuthTokenForUser(this), UserUtils.getCustomerId(this));
            return true;
        } else if (id == R.id.action_direct_launch) {
            mActivityHelper.directLaunchActivity(this);
            return true;
        } else if (id == R.id.action_environment) {
            mActivityHelper.showEnvironmentDialog(this, mDataAccessLayer);
            return true;
        } else if (id == R.id.action_force_api_error) {
            mActivityHelper.showForceAPIErrorDialog(this);
            return true;
        } else if (id == R.id.action_force_http_error) {
            mActivityHelper.showForceHTTPErrorDialog(this);
            return true;
        }
        return false;
    }

    /** Tracks the tap and offers to call customer care. */
    public void onOptionMenuContactUsAction(String omnitureAppState, String pageAction, String confirmAction) {
        mTrackingHelper.setEvar(this, 12, omnitureAppState + pageAction);
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
        String phoneNumber = getString(R.string.fenlario_customer_service_phone_number);
        Intent dial = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + PhoneNumberUtils.convertKeypadLettersToDigits(phoneNumber)));
        mActivityHelper.showHwPhoneDialogFragment(this, phoneNumber, omnitureAppState + confirmAction,
                omnitureAppState + pageAction, dial, "contact");
    }

    /** Tracks the tap and opens the feedback survey. */
    public void onOptionMenuFeedbackAction(String omnitureAppState, String pageAction, String fromPage) {
        trackOptionMenuAction(omnitureAppState, pageAction);
        startActivity(mActivityHelper.getFeedbackActivityIntent(this, mCustomerProfile, mDeviceInfo, mUserAgent));
    }

    public void onOptionMenuHelpCenterAction(String omnitureAppState, String pageAction) {
        trackOptionMenuAction(omnitureAppState, pageAction);
        mActivityHelper.launchWebActivity(this, HwWebActivityType.HELP_CENTER);
    }

    public void onOptionMenuLearnMoreAction(String omnitureAppState, String pageAction) {
        trackOptionMenuAction(omnitureAppState, pageAction);
        mActivityHelper.launchLearnMoreActivity(this);
    }

    public void onOptionMenuLegalAction(String omnitureAppState, String pageAction) {
        trackOptionMenuAction(omnitureAppState, pageAction);
        mActivityHelper.launchWebActivity(this, HwWebActivityType.LEGAL);
    }

    public void onOptionMenuPrivacyAction(String omnitureAppState, String pageAction) {
        trackOptionMenuAction(omnitureAppState, pageAction);
        mActivityHelper.launchWebActivity(this, HwWebActivityType.PRIVACY);
    }

    /** Opens the "do not sell my personal information" choice. */
    public void onOptionCCPA_DNS_Action(String omnitureAppState, String pageAction) {
        trackOptionMenuAction(omnitureAppState, pageAction);
        mActivityHelper.launchCCPAActivity(this);
    }

    private void trackOptionMenuAction(String omnitureAppState, String pageAction) {
        mTrackingHelper.setEvar(this, 12, omnitureAppState + pageAction);
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    /** Signs the user out: clears the stored login and tells the listeners. */
    protected void onOptionMenuSignOutAction(String oAuthToken, String customerId) {
        clearLoginInfo();
    }

    public void showHwAlertDialogFragment(int dialogId, String irritationId, String message, String tag,
                                          int positiveButtonId, int negativeButtonId,
                                          IHwAlertDialogListener listener,
                                          View.OnClickListener buttonListener, String category) {
        mActivityHelper.showHwAlertDialogFragment(this, dialogId, irritationId, message, tag, positiveButtonId,
                negativeButtonId, listener, buttonListener, category);
    }

    // ---- back ----

    public void registerBackPressedListener(HwOnBackPressedListener listener) {
        if (listener != null && !mBackPressedListeners.contains(listener)) {
            mBackPressedListeners.add(listener);
        }
    }

    public void unRegisterBackPressedListener(HwOnBackPressedListener listener) {
        mBackPressedListeners.remove(listener);
    }

    /** The up button of a screen without a drawer; screens override it to step back inside. */
    protected boolean handleUpButton() {
        return onFenlarioBackClicked();
    }

    /** The top-bar back arrow: closes the screen. */
    public boolean onFenlarioBackClicked() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isNavDrawerOpen()) {
            closeNavDrawer();
            return;
        }
        // The listener registered last (the innermost screen part) gets the press first
        for (int i = mBackPressedListeners.size() - 1; i >= 0; i--) {
            if (mBackPressedListeners.get(i).onBackKeyPressed()) {
                return;
            }
        }
        if (!mActivityHelper.onBackPressed(this)) {
            super.onBackPressed();
        }
    }

    /** The fragment on top of the back stack, or null. */
    public HwFragment getCurrentFragmentInBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            Fragment fragment = manager.findFragmentByTag(manager.getBackStackEntryAt(count - 1).getName());
            if (fragment instanceof HwFragment) {
                return (HwFragment) fragment;
            }
        }
        return null;
    }

    // ---- analytics state ----

    @Override
    public void buildOmnitureAppState() {
        StringBuilder key = new StringBuilder(getClass().getCanonicalName());
        if (mOmnitureAppMode != null) {
            key.append('_').append(mOmnitureAppMode);
        }
        mOmnitureAppState = mTrackingHelper.buildAppStateName(key.toString());
    }

    @Override
    public String getOmnitureAppState() {
        if (mOmnitureAppState == null) {
            buildOmnitureAppState();
        }
        return mOmnitureAppState;
    }

    @Override
    public String getOmnitureAppStateWithActivity(Activity activity) {
        return activity instanceof HwBaseActivity ? ((HwBaseActivity) activity).getOmnitureAppState() : null;
    }

    @Override
    public void omnitureOnScreenRender() {
    }

    public String getOmnitureAppStateForClass(String className) {
        return mTrackingHelper.buildAppStateName(className);
    }

    public String getOmnitureAppStateForClass(Class<?> clazz) {
        return getOmnitureAppStateForClass(clazz.getCanonicalName());
    }

    /** The state of the last resumed fragment still showing, else this screen's state. */
    public String getActiveFragmentOmnitureAppState() {
        String state = mFragmentAppStates.isEmpty() ? null : mFragmentAppStates.get(mFragmentAppStates.size() - 1);
        return state != null ? state : getOmnitureAppState();
    }

    /** The app state waterfall: each fragment adds its state when resumed and removes it when paused. */
    @Override
    public void saveActiveFragmentOmnitureAppState(String appState) {
        mFragmentAppStates.add(appState);
    }

    @Override
    public void deleteActiveFragmentOmnitureAppState() {
        if (!mFragmentAppStates.isEmpty()) {
            mFragmentAppStates.remove(mFragmentAppStates.size() - 1);
        }
    }

    public String getOmnitureAppMode() {
        return mOmnitureAppMode;
    }

    /** Sets the mode ("retail", "opaque") that the analytics state includes, and rebuilds it. */
    public void setOmnitureAppMode(String mode) {
        mOmnitureAppMode = mode;
        mOmnitureAppState = null;
    }

    public void setProductType(String productType) {
        mProductType = productType;
        setOmnitureAppMode(productType);
    }

    @Override
    public void onEnvironmentChange(String newEnv) {
        mActivityHelper.onEnvironmentChange(this, newEnv);
    }

    // ---- progress dialog ----

    public void showProgressDialog(String message) {
        showProgressDialog(message, false, null, null);
    }

    public void showProgressDialog(String message, Subscription subscription) {
        showProgressDialog(message, true, subscription, null);
    }

    public void showProgressDialog(String message, Subscription subscription,
                                   DialogInterface.OnCancelListener cancelListener) {
        showProgressDialog(message, true, subscription, cancelListener);
    }

    /**
     * Shows a spinner with the message. When cancelable, a back press cancels it: the
     * subscription is unsubscribed and the listener called.
     */
    public void showProgressDialog(String message, boolean cancelable, final Subscription subscription,
                                   final DialogInterface.OnCancelListener cancelListener) {
        if (isFinishing()) {
            return;
        }
        dismissProgressDialog();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnCancelListener(dialog -> {
            if (mProgressDialog == dialog) {
                mProgressDialog = null;
                blockOptionMenuByDialog(false);
            }
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
        });
        mProgressDialog.show();
        blockOptionMenuByDialog(true);
    }

    /**
     * As above, with the dialog moved by the given offsets and drawn on the given background
     * colour.
     */
    public void showProgressDialog(String message, int xOffset, int yOffset, int backgroundColor, boolean cancelable,
                                   final Subscription subscription, final DialogInterface.OnCancelListener cancelListener) {
        showProgressDialog(message, cancelable, subscription, cancelListener);
        if (mProgressDialog != null && mProgressDialog.getWindow() != null) {
            android.view.WindowManager.LayoutParams params = mProgressDialog.getWindow().getAttributes();
            params.x = xOffset;
            params.y = yOffset;
            mProgressDialog.getWindow().setAttributes(params);
            mProgressDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(backgroundColor));
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
            blockOptionMenuByDialog(false);
        }
    }

    // ---- sign in / sign out ----

    @Override
    public boolean registerSignInListener(Class clazz, ISignInListener listener) {
        boolean known = mSignInListeners.containsKey(clazz);
        mSignInListeners.put(clazz, listener);
        return !known;
    }

    @Override
    public boolean unRegisterSignInListener(Class clazz) {
        return mSignInListeners.remove(clazz) != null;
    }

    @Override
    public void unRegisterAllSignInListeners() {
        mSignInListeners.clear();
    }

    @Override
    public boolean isListenerAlreadyRegistered(Class clazz) {
        return mSignInListeners.containsKey(clazz);
    }

    public boolean isValidListener() {
        return !mSignInListeners.isEmpty();
    }

    public void launchSigninActivity(boolean launchCheckoutOnSuccess, boolean launchPassCheckoutOnSuccess) {
        closeNavDrawer();
        startActivityForResult(mActivityHelper.getSignInActivityIntent(this), IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE);
    }

    /** Opens sign-in; the runnable runs once the user has signed in there. */
    public void launchSignActivityWithRunnable(boolean launchCheckoutOnSuccess, boolean launchPassCheckoutOnSuccess,
                                               Runnable onSignedIn) {
        mSignInRunnable = onSignedIn;
        launchSigninActivity(launchCheckoutOnSuccess, launchPassCheckoutOnSuccess);
    }

    public void launchCreateAccountActivity(boolean launchCheckoutOnSuccess, boolean launchPassCheckoutOnSuccess) {
        closeNavDrawer();
        startActivityForResult(mActivityHelper.getCreateAccountActivityIntent(this), IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff) == IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE) {
            if (resultCode == RESULT_OK && isUserLoggedIn()) {
                Runnable runnable = mSignInRunnable;
                mSignInRunnable = null;
                if (runnable != null) {
                    runnable.run();
                }
                callSignInListeners(sLastSignIn, false);
            } else {
                mSignInRunnable = null;
            }
        }
    }

    public void signIn(CustomerCredential credential, HwSubscriber<IResponse> subscriber) {
        signIn(credential, subscriber, true, null);
    }

    /**
     * Signs in with the credential through the data layer; the subscriber gets the result. With
     * updateCrashlytics the crash reports then carry the customer id.
     */
    public void signIn(CustomerCredential credential, HwSubscriber<IResponse> subscriber, boolean updateCrashlytics,
                       String errorMsg) {
        if (errorMsg != null) {
            Logger.i(TAG, "signIn: " + errorMsg);
        }
        mDataAccessLayer.signIn(credential, mDeviceInfo.getDeviceId(), subscriber);
        if (updateCrashlytics) {
            mHwCrashlytics.init(mDeviceInfo.getDeviceId());
        }
    }

    /** Stores the token and customer id of a new login. */
    public void persistLoginInfo(String oAuthToken, String customerId) {
        UserUtils.persistLoginInfo(oAuthToken, customerId, LOGIN_DATE_FORMAT, mCustomerProfile, mDeviceInfo,
                getApplicationContext());
    }

    /** A new account signs the user in with its token. */
    public void onCreateAccount(IResponse response, String oAuthToken, String customerId) {
        persistLoginInfo(oAuthToken, customerId);
        callSignInListeners(response, false);
    }

    /** Tells the listeners and the screen about a sign-in (or a failed one). */
    protected void callSignInListeners(IResponse response, boolean isSignInFailed) {
        if (isSignInFailed) {
            return;
        }
        if (response != null) {
            sLastSignIn = response;
        }
        mSignInShown = sLastSignIn;
        mSignedInShown = true;
        for (ISignInListener listener : new ArrayList<>(mSignInListeners.values())) {
            listener.onUserSignIn(response);
        }
        onSignIn(response);
        updateDrawer();
        invalidateOptionsMenu();
    }

    /** Called after a sign-in; screens override it to refresh. */
    protected void onSignIn(IResponse response) {
    }

    /** Loads the signed-in customer's profile, travelers and payment cards. */
    public void getCustomerProfile(String oAuthToken, String customerId) {
        getCustomerProfile(new ProfileType[] {ProfileType.CustomerProfile, ProfileType.TravelerInfo,
                ProfileType.PaymentCard}, oAuthToken, customerId);
    }

    /**
     * The answer updates the shared customer profile, then goes to onGetCustomerProfile; a failure
     * goes to onGetCustomerProfileError.
     */
    public void getCustomerProfile(ProfileType[] profileTypes, String oAuthToken, String customerId) {
        mDataAccessLayer.getCustomerProfile(profileTypes, customerId, mDeviceInfo.getDeviceId(), mDeviceInfo,
                new HwSubscriber<IResponse>() {
                    @Override
                    public void onHwNext(IResponse response) {
                        mCustomerProfile.updateCustomerProfile(response, getApplicationContext());
                        onGetCustomerProfile(response);
                    }

                    @Override
                    public void onHwError(DataLayerError error) {
                        onGetCustomerProfileError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error));
                    }

                    @Override
                    public void onHwCompleted() {
                    }
                });
    }

    protected void onGetCustomerProfile(IResponse response) {
    }

    protected void onGetCustomerProfileError(ResultError error) {
    }

    /** Forgets the login (token, customer id, profile) and tells the listeners. */
    protected void clearLoginInfo() {
        Context context = getApplicationContext();
        SharedPrefsUtils.clearSharedPref(context, "oAuthToken", MODE_PRIVATE);
        SharedPrefsUtils.clearSharedPref(context, "oAuthDate", MODE_PRIVATE);
        SharedPrefsUtils.clearSharedPref(context, "customerID", MODE_PRIVATE);
        SharedPrefsUtils.clearSharedPref(context, "customerFirstName", MODE_PRIVATE);
        SharedPrefsUtils.clearSharedPref(context, "customerLastName", MODE_PRIVATE);
        SharedPrefsUtils.clearSharedPref(context, "customerEmail", MODE_PRIVATE);
        mActivityHelper.clearAllUHS();
        mCustomerProfile.clearProfile();
        mDeviceInfo.setCustomerId(null);
        sLastSignIn = null;
        // the home page's upcoming trips are a guest's now, as they are the account's after a sign-in
        mActivityHelper.setTripsUpdateNeeded();
        callSignOutListeners();
    }

    /** Tells the listeners and the screen about a sign-out. */
    private void callSignOutListeners() {
        mSignInShown = null;
        mSignedInShown = false;
        for (ISignInListener listener : new ArrayList<>(mSignInListeners.values())) {
            listener.onUserSignedOut();
        }
        updateDrawer();
        invalidateOptionsMenu();
    }

    /**
     * As onSignIn, for screens that carry on after it; displaySignInNotification shows the
     * "signed in" notice (not after a sign-in that only renewed an expired token).
     */
    protected void onSignIn(IResponse response, boolean displaySignInNotification) {
        if (displaySignInNotification) {
            IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(this,
                    IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.SUCCESS);
            snackBar.setDescription(getString(R.string.signed_in_notification));
            mNotificationManager.showNotification(snackBar);
        }
    }

    /** Ends a sign-in screen; with needToDisplay the next screen shows "signed in". */
    public void finishActivityAndDisplaySignInNotification(boolean needToDisplaySignInNotification) {
        Intent data = new Intent();
        data.putExtra("display_sign_in_notification", needToDisplaySignInNotification);
        setResult(RESULT_OK, data);
        finish();
    }

    /** After a Smart Lock save: the sign-in screen ends either way. */
    public void smartLockSaveCredentialHandleActivityResult(int resultCode, boolean needToDisplaySignInNotification) {
        if (resultCode != RESULT_OK) {
            Logger.i(TAG, "Smart Lock credential not saved");
        }
        finishActivityAndDisplaySignInNotification(needToDisplaySignInNotification);
    }

    /** An expired token signs the user out; returns the flag it was given. */
    public boolean tokenError(boolean isTokenError) {
        if (isTokenError && isUserLoggedIn()) {
            clearLoginInfo();
        }
        return isTokenError;
    }

    public boolean isCreateAccountError(ResultError error) {
        return mDataAccessLayer.isCreateAccountError(error);
    }

    public boolean isUknownAPIError(ResultError error) {
        return mDataAccessLayer.isUknownAPIError(error);
    }

    /**
     * The subscriber of a social or saved-credential sign-in: on success it stores the login
     * (when persist is set), tells the listeners (when notify is set) and closes the progress
     * dialog; on failure it tells the listeners the sign-in failed. source says which sign-in
     * it was, for the log.
     */
    protected class SigninSubscriber extends HwSubscriber<IResponse> {

        private final boolean mPersist;
        private final boolean mNotify;
        private final int mSource;

        public SigninSubscriber(boolean persist, boolean notify, int source) {
            super(SigninSubscriber.class.getSimpleName());
            mPersist = persist;
            mNotify = notify;
            mSource = source;
        }

        @Override
        public void onHwNext(IResponse response) {
            dismissProgressDialog();
            if (mPersist && response instanceof MeLoginRS) {
                UserUtils.persistLoginInfo((MeLoginRS) response, LOGIN_DATE_FORMAT, mCustomerProfile, mDeviceInfo,
                        getApplicationContext());
            }
            if (mNotify) {
                callSignInListeners(response, false);
            }
        }

        @Override
        public void onHwError(DataLayerError error) {
            dismissProgressDialog();
            Logger.e(TAG, "sign-in " + mSource + " failed: " + (error != null ? error.getErrorMessage() : null));
            if (mNotify) {
                callSignInListeners(null, true);
            }
        }

        @Override
        public void onHwCompleted() {
        }
    }
}
