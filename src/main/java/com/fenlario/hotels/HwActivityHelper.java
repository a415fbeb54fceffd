/*
 * Routes the app between its screens and manages shared UI behaviour. Most methods build an Intent
 * for one screen, add extras and flags, and then either return it or start it from the calling
 * activity. Some of these getters return null when the caller is already on that screen or the
 * user is signed out. It also shows dialog fragments, sets up options menus and back handling by
 * activity class, publishes recent searches as launcher shortcuts, and lists debug direct-launch
 * entries. Per-instance flags track session timeout and backgrounding, and checkSessionTimeout
 * combines the two to send the user home.
 */
package com.fenlario.hotels;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.fenlario.api.UserAgent;
import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity;
import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwActivityEntry;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.autocomplete.activity.FullScreenAutoCompleteActivity;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.ccpa.activity.CCPAActivity;
import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.currency.activity.HwCurrencyActivity;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.editpayment.activity.EditPaymentActivity;
import com.fenlario.common.editprofile.activity.EditProfileActivity;
import com.fenlario.common.edittraveler.activity.EditTravelerActivity;
import com.fenlario.common.favoritesearch.activity.FavoriteActivity;
import com.fenlario.common.fragment.EnvironmentDialog;
import com.fenlario.common.fragment.ForceAPIErrorDialog;
import com.fenlario.common.fragment.ForceHTTPErrorDialog;
import com.fenlario.common.fragment.ForceUpdateDialogFragment;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.LeanPlumVariablesActivity;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.preferences.activity.NotificationPreferencesActivity;
import com.fenlario.common.onboarding.activity.HWOnBoardingActivity;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.IRecentSearchUpdateListener;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.common.util.OSVersionUtil;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.debug.activity.DesignSandboxActivity;
import com.fenlario.debug.activity.DirectLaunchActivity;
import com.fenlario.help.activity.DeleteAccountActivity;
import com.fenlario.help.activity.DeleteAccountConfirmationActivity;
import com.fenlario.help.activity.HelpAndFeedbackActivity;
import com.fenlario.home.activity.EvergreenTermsAndConditionsActivity;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.home.calendar.CalendarActivity;
import com.fenlario.home.guest.GuestInfoActivity;
import com.fenlario.hotels.booking.opaque.activity.HotelOpaqueBookingActivity;
import com.fenlario.hotels.booking.retail.activity.HotelRetailBookingActivity;
import com.fenlario.hotels.confirmation.activity.HotelConfirmationActivityMVP;
import com.fenlario.hotels.confirmation.activity.HotelPreConfirmationActivity;
import com.fenlario.hotels.details.activity.HotelDetailsMixedModeActivity;
import com.fenlario.hotels.ems.activity.ExtendMyStayActivity;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.activity.DisambiguousLocationResolutionActivity;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.hotels.results.activity.HotelResultsAutocompleteFilterActivity;
import com.fenlario.hotels.reviews.activity.ReviewsListActivity;
import com.fenlario.hotels.roomtype.activity.RoomTypeSelectionActivity;
import com.fenlario.hotels.roomtype.model.RoomTypeSelectionDataLayer;
import com.fenlario.hotels.tripdetails.activity.HotelTripDetailsMixedModeActivityMVP;
import com.fenlario.learnmore.activity.LearnMoreActivity;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.myaccount.activity.MyAccountActivity;
import com.fenlario.settings.activity.HwSettingsActivity;
import com.fenlario.user.util.UserUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * All collaborators arrive through the constructor and are never replaced, so one instance keeps
 * its flags and its lazily built entry list for its whole life; only the exclusion list and heap
 * threshold are static and shared.
 */
public class HwActivityHelper implements IHwActivityHelper {

    /**
     * Decimal bytes: 80 * 1000 * 1000 = 80,000,000, about 76.3 MiB. The product is computed in int
     * before widening to long, which fits because it is below Integer.MAX_VALUE.
     */
    private static final long MIN_HEAP_SIZE                 = 80 * 1000 * 1000;

    /**
     * Null until the first getActivityEntryList call builds it; after that the same list object is
     * returned every time, so any change a caller makes to it persists.
     */
    private List<HwActivityEntry> entries;

    /**
     * Holds fully qualified names from getName(), and isTimeoutAllowed compares raw strings
     * against them, so a simple name never matches. Arrays.asList gives a fixed-size list: add or
     * remove throws UnsupportedOperationException.
     */
    private static final List<String> EXCLUDED_ACTIVITIES   = Arrays.asList(
            HomePageActivity.class.getName(),
            DisambiguousLocationResolutionActivity.class.getName(),
            HotelConfirmationActivityMVP.class.getName(),
            HotelPreConfirmationActivity.class.getName(),
            CarsPreConfirmationActivity.class.getName(),
            CarsConfirmationActivityMVP.class.getName(),
            HotelTripDetailsMixedModeActivityMVP.class.getName(),
            CarsMyTripsDetailsActivity.class.getName(),
            MyAccountActivity.class.getName());

    /**
     * Set by setAppSessionTimedout and cleared only inside checkSessionTimeout after the home page
     * has been started; defaults to false.
     */
    private boolean mAppSessionTimedout;

    // track if currency message has been shown
    private boolean HAS_SHOWN_CURRENCY_MESSAGE              = false;

    /**
     * Starts true, so a timeout reported before any setActivityBackgrounded(false) call is held
     * pending instead of launching the home page straight away.
     */
    private boolean mIsActivityBackgrounded                 = true;

    // flag indicating if app is launched via a deep link
    private boolean mIsDeepLinkLaunch                       = false;

    /**
     * Used as the context for the timeout redirect, since no activity reference is kept at that
     * point.
     */
    private Application mApplication;
    private IRecentSearchManager mRecentSearchManager;
    private IHomePageInMemoryStorage mHomePageInMemoryStorage;
    private ISplunkLogger mSplunkLogger;


    /**
     * Stores the four collaborators as given with no null checks, so a null manager, storage or
     * logger fails only when the first method using it runs.
     */
    public HwActivityHelper(Application application,
                            IRecentSearchManager recentSearchManager,
                            IHomePageInMemoryStorage homePageInMemoryStorage,
                            ISplunkLogger splunkLogger) {
        mApplication = application;
        mRecentSearchManager = recentSearchManager;
        mHomePageInMemoryStorage = homePageInMemoryStorage;
        mSplunkLogger = splunkLogger;
    }

    @Override
    public boolean isEspressoTest() {
        // Fixed at false in this class, so anything gated on this flag takes its non-test path.
        return false;
    }

    @Override
    public boolean checkForLowHeap() {
        // Compares the VM's maximum heap with the threshold. Example: a 64 MiB limit is 67,108,864
        // bytes, below 80,000,000, so this returns true; a 128 MiB limit (134,217,728) returns
        // false.
        if (Runtime.getRuntime().maxMemory() < MIN_HEAP_SIZE) {
            return true;
        }
        return false;
    }

    @Override
    public String getVersionName() {
        // A literal string, not read from the installed package information.
        return "13.16.2";
    }

    @Override
    public String getWebFlightBaseUrl() {
        // Both web URL getters read the static Configuration.currentEnvironment on every call
        // instead of caching a value here.
        return Configuration.currentEnvironment.mWebFenlarioBaseUrl;
    }

    @Override
    public String getWebFlightUrl() {
        return Configuration.currentEnvironment.mWebFlightUrl;
    }

    @Override
    public boolean startAirTripDetailsActivity(Activity currentActivity, String title, String url) {

        // A null url skips the launch and reports false. Any other value, even an empty string,
        // opens the web screen as TRIP_DETAILS, and the title may be null.
        if (url != null) {
            launchWebActivity(currentActivity, HwWebActivityType.TRIP_DETAILS, title, url);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void launchRoomTypeSelectionView(Activity callingActivity, Bundle bundle) {
        // Room and bed selection open the same activity. Only the mode stored under
        // "typeSelectionModeKey" and the request code differ, and the request code is what
        // separates the two results when they return.
        Intent intent = new Intent(callingActivity, RoomTypeSelectionActivity.class);
        // Writes into the caller's own bundle, so the caller sees the mode key added afterwards; a
        // null bundle throws NullPointerException here, before anything launches.
        bundle.putInt("typeSelectionModeKey", RoomTypeSelectionDataLayer.ROOM_TYPE_SELECTION_MODE);
        intent.putExtras(bundle);
        callingActivity.startActivityForResult(intent, ROOM_TYPE_SELECTION_REQUEST);
    }

    @Override
    public void launchBedTypeSelectionView(Activity callingActivity, Bundle bundle) {
        Intent intent = new Intent(callingActivity, RoomTypeSelectionActivity.class);
        // Same bundle change as the room-type path but with the bed-type mode, so a bundle reused
        // for both calls keeps whichever mode was written last.
        bundle.putInt("typeSelectionModeKey", RoomTypeSelectionDataLayer.BED_TYPE_SELECTION_MODE);
        intent.putExtras(bundle);
        callingActivity.startActivityForResult(intent, BED_TYPE_SELECTION_REQUEST);
    }

    @Override
    public void launchEvergreenCouponTermsAndConditionsActivity(Activity callingActivity) {
        callingActivity.startActivity(new Intent(callingActivity, EvergreenTermsAndConditionsActivity.class));
    }

    @Override
    public void launchReviewsView(Activity callingActivity, Bundle bundle) {
        // The bundle is copied into the intent unchanged, with no keys added, and the result comes
        // back under REVIEWS_REQUEST.
        Intent intent = new Intent(callingActivity, ReviewsListActivity.class);
        intent.putExtras(bundle);
        callingActivity.startActivityForResult(intent, REVIEWS_REQUEST);
    }

    @Override
    public void launchWebActivity(Activity callingActivity, HwWebActivityType type, String title, String url) {
        Intent intent = new Intent(callingActivity, HwWebActivity.class);
        // The type travels as its enum constant name, so the receiver has to map it back by name;
        // renaming a constant changes the value sent.
        intent.putExtra("web_activity_type_param", type.name());
        // With a null title no title extra is added at all, rather than a null string value.
        if (title != null)
        {
            intent.putExtra("title_to_show_param", title);
        }
        intent.putExtra("url_to_open_param", url);
        // page_name records the calling activity's simple class name as the source page.
        intent.putExtra("page_name", callingActivity.getClass().getSimpleName());
        // If an HwWebActivity is already in the task, CLEAR_TOP closes the activities above it.
        // Under the standard launch mode, without SINGLE_TOP, that instance is finished and
        // recreated with this intent instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callingActivity.startActivity(intent);
    }

    @Override
    public void launchWebActivity(Activity callingActivity, HwWebActivityType type) {
        // Same as the titled overload but without title or url extras, so the web screen has only
        // the type to decide what to show.
        Intent intent = new Intent(callingActivity, HwWebActivity.class);
        intent.putExtra("web_activity_type_param", type.name());
        intent.putExtra("page_name", callingActivity.getClass().getSimpleName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callingActivity.startActivity(intent);

    }

    @Override
    public void launchWebActivity(Activity callingActivity, HwWebActivityType type, String sourcePageName) {
        // Unlike the other two overloads, page_name comes from the argument rather than the
        // calling activity's class, so the reported source can differ from the activity that
        // starts it.
        Intent intent = new Intent(callingActivity, HwWebActivity.class);
        intent.putExtra("web_activity_type_param", type.name());
        intent.putExtra("page_name", sourcePageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callingActivity.startActivity(intent);
    }

    @Override
    public void launchLearnMoreActivity(Activity callingActivity) {
        Intent learnMoreIntent = new Intent(callingActivity, LearnMoreActivity.class);
        // Starts Learn More with the sign-in/create-account module turned off.
        // getLearnMoreActivityIntentWithSignInOption builds the same target with the flag set to
        // true, but returns it unstarted and without CLEAR_TOP.
        learnMoreIntent.putExtra("show_sign_in_create_account_module", false);
        learnMoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callingActivity.startActivity(learnMoreIntent);
    }

    @Override
    public Intent getLearnMoreActivityIntentWithSignInOption(Activity callingActivity) {
        Intent learnMoreIntent = new Intent(callingActivity, LearnMoreActivity.class);
        learnMoreIntent.putExtra("show_sign_in_create_account_module", true);
        return learnMoreIntent;
    }

    @Override
    public androidx.fragment.app.DialogFragment showHwAlertDialogFragment(HwBaseActivity activity, int titleResId, String title, String msg, String dismissText, int requestCode, int leftToRight, IHwAlertDialogListener listener, View.OnClickListener clickListener, String fragmentTag) {
        // Shown through the activity's support fragment manager under the caller's tag, so
        // findFragmentByTag with that tag can find it. DialogFragment.show commits normally, which
        // throws IllegalStateException if called after the activity has saved its state.
        HwAlertDialogFragment fragment = HwAlertDialogFragment.newInstance(activity, titleResId, title, msg, dismissText, requestCode, leftToRight, listener, clickListener);
        fragment.show(activity.getSupportFragmentManager(), fragmentTag);
        return fragment;
    }

    @Override
    public androidx.fragment.app.DialogFragment showHwDialogFragment(HwBaseActivity activity, int titleResId, String msg, int negativeButton, int positiveButton, Intent intent, String tag) {
        // The dialog receives the intent together with the two button label resources; what each
        // button does with that intent is decided inside HwDialogFragment.
        final androidx.fragment.app.DialogFragment hwDialogFragment = HwDialogFragment.newInstance(titleResId, msg, negativeButton, positiveButton, intent);
        hwDialogFragment.show(activity.getSupportFragmentManager(), tag);
        return hwDialogFragment;
    }



    @Override
    public androidx.fragment.app.DialogFragment showForceAPIErrorDialog(HwBaseActivity activity) {
        final HwDialogFragment fragment = new ForceAPIErrorDialog();
        // Each forced-error dialog uses its own class name as a fixed tag, so it can be looked up
        // by that name in the fragment manager.
        fragment.show(activity.getSupportFragmentManager(), "ForceAPIErrorDialog");
        return fragment;
    }

    @Override
    public androidx.fragment.app.DialogFragment showForceHTTPErrorDialog(HwBaseActivity activity) {
        final HwDialogFragment fragment = new ForceHTTPErrorDialog();
        fragment.show(activity.getSupportFragmentManager(), "ForceHTTPErrorDialog");
        return fragment;
    }

    @Override
    public androidx.fragment.app.DialogFragment showEnvironmentDialog(HwBaseActivity activity, IDataAccessLayer dal) {
        final EnvironmentDialog environmentDialog = new EnvironmentDialog();
        // The dialog is given the current environment name from the data access layer before it is
        // shown; dal must be non-null.
        environmentDialog.set(activity, dal.getCurrentEnvironmentName());
        environmentDialog.show(activity.getSupportFragmentManager(), "EnvironmentDialog");
        return environmentDialog;
    }

    @Override
    public void onEnvironmentChange(Activity activity, String newEnv) {
        // valueOf throws IllegalArgumentException for a name that is not an EnvironmentEnum
        // constant, and NullPointerException for null. Because this runs before the preference
        // write, a bad name is never saved.
        HwConfiguration.init(EnvironmentEnum.valueOf(newEnv));
        // The preference is written only after the configuration has switched, in private mode,
        // under a fixed debug key.
        SharedPrefsUtils.updateSharedPrefsString(activity, "fenlarioEnvironmentDebug", newEnv, Context.MODE_PRIVATE);
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Only the two branches below set this to true; for every other activity the method does
        // nothing and returns false.
        boolean activityHandledBack = false;
        activity.getIntent().getExtras();
        // Uses exact class equality, so subclasses of these two activities fall through to false.
        // These screens start the home page without finishing themselves, so they stay on the back
        // stack beneath it.
        if (activity.getClass().equals(MyAccountActivity.class) || activity.getClass().equals(MyTripsActivity.class)) {

            Intent intent = new Intent(activity, HomePageActivity.class);
            activity.startActivity(intent);
            // Placed right after startActivity so the explode animations replace the default
            // transition for this switch.
            activity.overridePendingTransition(R.anim.explode_in2, R.anim.explode_out2);
            activityHandledBack = true;
        } else if (activity.getClass().equals(HwCurrencyActivity.class) ||
                   activity.getClass().equals(HelpAndFeedbackActivity.class) ||
                   activity.getClass().getSimpleName().equals("SignInActivity") ||
                   activity.getClass().getSimpleName().equals("CreateAccountActivity")) {
            // Currency and Help are matched by class, but Sign In and Create Account are matched
            // by simple name, so a class with either simple name from any package is finished here
            // too.
            activity.finish();
            activity.overridePendingTransition(R.anim.explode_in2, R.anim.explode_out2);
            activityHandledBack = true;
        }
        return activityHandledBack;
    }

    @Override
    public Intent getHelpAndFeedbackActivityIntent(Activity activity) {
        // Stays null when the caller is already Help and Feedback, so callers must check before
        // starting it.
        Intent intent = null;

        if (!activity.getClass().equals(HelpAndFeedbackActivity.class)) {
            intent = new Intent(activity, HelpAndFeedbackActivity.class);
            // Tells the help screen which activity opened it, by that activity's simple class
            // name.
            intent.putExtra("page_name", activity.getClass().getSimpleName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        return intent;
    }

    @Override
    public boolean hasShownCurrencyMessage() {
        return HAS_SHOWN_CURRENCY_MESSAGE;
    }

    @Override
    public void setShownCurrencyMessage(boolean hasShownCurrencyMessage) {
        // Kept in memory on this instance only; nothing here persists it.
        HAS_SHOWN_CURRENCY_MESSAGE = hasShownCurrencyMessage;
    }

    @Override
    public void clearPartialFormData() {
        // The saved form info is wiped first and then the signed-out flag is set, so both the
        // empty form and the sign-out mark are in place when this returns.
        PersistPartialFormData.clearSavedFormInfo();
        PersistPartialFormData.setHasSignedOut(true);
    }

    @Override
    public boolean isActivityBackgrounded() {
        return mIsActivityBackgrounded;
    }

    @Override
    public void setActivityBackgrounded(boolean isActivityBackgrounded) {
        mIsActivityBackgrounded = isActivityBackgrounded;
    }

    @Override
    public void setAppSessionTimedout(boolean isTimedout) {
        // Setting the flag triggers an immediate check. A timeout reported in the foreground
        // redirects at once, while one reported in the background stays pending for a later
        // checkSessionTimeout call. Passing false cancels a pending redirect.
        mAppSessionTimedout = isTimedout;
        checkSessionTimeout();
    }

    @Override
    public void checkSessionTimeout() {

        // Both conditions are required. Example: a timeout while backgrounded (backgrounded true,
        // timed out true) does nothing; after setActivityBackgrounded(false), a call here sees
        // (false, true) and redirects.
        if(!mIsActivityBackgrounded && mAppSessionTimedout) {
            Intent intent = new Intent(mApplication, HomePageActivity.class);
            intent.putExtra("shouldShowTimeoutDialog", true);
            // NEW_TASK is required because the start comes from the Application context rather
            // than an activity; CLEAR_TOP removes screens stacked above an existing home page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Clear the saved form data so the home page does not restore stale search data
            // after a session timeout.
            PersistPartialFormData.clearSavedFormInfo();
            mApplication.startActivity(intent);
            // Reset after the launch so each timeout redirects once; another call without a new
            // timeout does nothing.
            mAppSessionTimedout = false;
        }
    }

    @Override
    public Intent getCurrencyActivityIntent(Activity activity, ICustomerProfile customerProfile) {
        // Returned unstarted with CLEAR_TOP. Unlike the settings and help getters, it never
        // returns null, even when the caller is the currency screen itself.
        final Intent intent = new Intent(activity, HwCurrencyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public Intent getFeedbackActivityIntent(Activity activity, ICustomerProfile customerProfile, IDeviceInfo deviceInfo, UserAgent userAgent) {
        final Intent intent = new Intent(activity, HwWebActivity.class);

        String baseUrl;
        // Only PRODUCTION uses the production survey path; every other environment uses the dev
        // survey path.
        if (Configuration.currentEnvironment.environmentEnum == EnvironmentEnum.PRODUCTION) {
            baseUrl = "https://www.directword.io/survey/domain=www.travel.example/locale=en-us/context=native-app";
        } else {
            baseUrl = "https://www.directword.io/dev_survey/domain=www.travel.example/locale=en-us/context=native-app";
        }

        // The try covers both formatting and encoding, so a NullPointerException from a null
        // profile, device info, user agent or vertical is also caught, leaving the bare base URL.
        try {
            // Format fields.
            final String metaDataPipe = String.format(Locale.US,
                    "customer_id:%s|client_id:%s|channel_id:HW_ANDROID|app_version:%s|device_id:%s|mobile_os:android|os_version:%s|currency:%s|locale:%s|vertical:%s|pagename:%s",
                    customerProfile.getCustomerId(),
                    deviceInfo.getDeviceId(),
                    userAgent.getAppVersion(activity),
                    userAgent.getDeviceName(),
                    userAgent.getOperatingSystemVersion(),
                    deviceInfo.getCurrencyCode(),
                    deviceInfo.getCountryCode(),
                    deviceInfo.getVertical().getName(),
                    activity.getClass().getSimpleName()
            );

            // URLEncoder turns ':' into %3A, '|' into %7C and spaces into '+'. Example:
            // "customer_id:42|client_id:abc" becomes "customer_id%3A42%7Cclient_id%3Aabc". UTF-8
            // is a charset every Java platform must support, so the encoding step itself does not
            // fail for that name.
            baseUrl = baseUrl + "?metadata_pipe=" + URLEncoder.encode(metaDataPipe, "UTF-8");

        } catch (Exception ex) {
            // Only a warning is logged; the intent below is still built with whatever baseUrl
            // holds at this point.
            Logger.w("Url encoding error, defaulting to base url", ex);
        }

        // Opens the shared web screen as FEEDBACK type, using the same extra keys as
        // launchWebActivity.
        intent.putExtra("web_activity_type_param", HwWebActivityType.FEEDBACK.name());
        intent.putExtra("url_to_open_param", baseUrl);
        intent.putExtra("page_name", activity.getClass().getSimpleName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @Override
    public Intent getEvdeDexPushNotificationActivityIntent(Context context) {
        // Accepts any Context, so page_name records whatever class that context is, which need not
        // be an activity. The intent is returned unstarted and without flags.
        final Intent intent = new Intent(context, HelpAndFeedbackActivity.class);
        intent.putExtra("page_name", context.getClass().getSimpleName());
        return intent;
    }

    @Override
    public boolean isCarConfirmation(Activity currentActivity) {
        // Uses instanceof, unlike the class-equality checks elsewhere, so subclasses of the
        // confirmation activity also count.
        return (currentActivity instanceof CarsConfirmationActivityMVP);
    }

    @Override
    public boolean isCarConfirmationCreateAccountSuccessful() {
        return false;
    }

    @Override
    public boolean isMyTripsActivity(Activity currentActivity) {
        // Also instanceof, so a subclass of MyTripsActivity is reported as My Trips.
        return (currentActivity instanceof MyTripsActivity);
    }

    @Override
    public boolean isTimeoutAllowed(String activityClassName) {
        // Any name not in the list is allowed, including unknown strings. Example:
        // HomePageActivity.class.getName() returns false, while the bare "HomePageActivity"
        // returns true.
        return !EXCLUDED_ACTIVITIES.contains(activityClassName);
    }

    @Override
    public void setIsDeepLinkLaunch(boolean isDeepLinkLaunch) {
        mIsDeepLinkLaunch = isDeepLinkLaunch;
    }

    @Override
    public boolean isDeepLinkLaunch() {
        return mIsDeepLinkLaunch;
    }

    @Override
    public void refreshShortcutList(Activity activity, ICustomerProfile customerProfile) {
        // ShortcutManager exists only from API 25; below that the method does nothing and no
        // history is fetched.
        if (OSVersionUtil.isNougatMR1_AndHigher()) {
            final ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            // A signed-out user fetches with a null token.
            String authToken = customerProfile.isUserLoggedIn(activity.getApplicationContext()) ? UserUtils.getOAuthTokenForUser(activity) : null;
            // The callback re-reads the combined list from the manager rather than using a fetch
            // result. It reuses the ShortcutManager obtained before the fetch and holds the
            // activity until it runs.
            mRecentSearchManager.fetchUserSearchHistory(authToken, resultCode -> {
                // result codes 0 and 1 mean the history is usable
                if (resultCode == IRecentSearchUpdateListener.SUCCESS || resultCode == IRecentSearchUpdateListener.ERROR) {
                    refreshShortcutList(activity, shortcutManager, mRecentSearchManager.getRecentSearchListForAllVerticals());
                }
            });
        }
    }

    @Override
    public void refreshShortcutList(Activity activity, ShortcutManager shortcutManager, List<?> rsList) {
        // A null or empty list returns without touching the launcher, so existing dynamic
        // shortcuts stay as they are; a non-empty list replaces them all below.
        if (OSVersionUtil.isNougatMR1_AndHigher() && rsList != null && !rsList.isEmpty()) {
            final List<ShortcutInfo> shortcuts = new ArrayList<>();
            // Stops at whichever is smaller, the cap or the list size. Example: 6 entries with a
            // cap of 4 yields ids recentSearchEntry0 to recentSearchEntry3.
            for (int index = 0; index < IRecentSearchManager.MAX_DYNAMIC_SHORTCUTS && index < rsList.size(); index++) {
                // Ids depend only on position, so republishing reuses the same ids and a
                // shortcut's identity follows its slot, not its search.
                final ShortcutInfo.Builder builder = new ShortcutInfo.Builder(activity, "recentSearchEntry" + index);
                // The cast throws ClassCastException if the list holds anything other than
                // RecentSearchEntry.
                final RecentSearchEntry entry = (RecentSearchEntry) rsList.get(index);
                final Bundle bundle = new Bundle();
                // A null entry ends the loop; shortcuts already built are still published below.
                if (entry == null) {
                    break;
                }
                // The destination serves as both the short and the long label.
                builder.setShortLabel(entry.getDestination());
                builder.setLongLabel(entry.getDestination());

                if (entry.getVertical() == Vertical.HOTEL) {
                    builder.setIcon(Icon.createWithResource(activity, R.drawable.ic_hotel_shortcut));
                    // An entry that is no longer valid for the current date opens the home page
                    // with its vertical name under farefinder_key, plus destination and gaia, so a
                    // new search starts there; a valid entry goes straight to results.
                    if (!entry.isEntryValid(new Date())) {
                        Intent intent = getHomeScreenActivityIntent(activity);
                        // setFlags replaces any flags on the intent, leaving only CLEAR_TOP.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("farefinder_key", entry.getVertical().getName());
                        bundle.putString("destination", entry.getDestination());
                        bundle.putString("gaia", entry.getGaia());
                        intent.putExtras(bundle);
                        // The action is set before setIntent in every branch; shortcut intents
                        // must carry an action or the builder rejects them.
                        intent.setAction(Intent.ACTION_VIEW);
                        builder.setIntent(intent);
                    } else {
                        // The serialized entry plus the shortcutlink flag give the results screen
                        // the whole search. The shortcut variant of the intent starts no logging
                        // transactions.
                        bundle.putBoolean("shortcutlink", true);
                        bundle.putString("recentSearchEntry", entry.serialize());
                        final Intent hotelResults = getHotelResultsActivityIntentForShortCut(activity);
                        hotelResults.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        hotelResults.putExtras(bundle);
                        hotelResults.setAction(Intent.ACTION_VIEW);
                        builder.setIntent(hotelResults);
                    }
                } else if (entry.getVertical() == Vertical.CAR) {
                    builder.setIcon(Icon.createWithResource(activity, R.drawable.ic_car_shortcut));
                    if (!entry.isEntryValid(new Date())) {
                        Intent intent = getHomeScreenActivityIntent(activity);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("farefinder_key", entry.getVertical().getName());
                        // Unlike the hotel path, an expired car entry is identified by its
                        // timestamp in milliseconds, sent as a string, together with the
                        // recent-search type, instead of by its destination.
                        bundle.putString("search_type", CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH);
                        bundle.putString("recentsearch_entry_key", String.valueOf(entry.getTimestamp().getTime()));
                        intent.putExtras(bundle);
                        intent.setAction(Intent.ACTION_VIEW);
                        builder.setIntent(intent);
                    } else {
                        bundle.putBoolean("shortcutlink", true);
                        bundle.putString("recentSearchEntry", entry.serialize());
                        final Intent carsResults = getCarResultsActivityIntentForShortCut(activity);
                        carsResults.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        carsResults.putExtras(bundle);
                        carsResults.setAction(Intent.ACTION_VIEW);
                        builder.setIntent(carsResults);
                    }
                }
                shortcuts.add(builder.build());
            }
            // Replaces the whole dynamic set with this list, so ids missing from it drop out of
            // the launcher's dynamic shortcuts.
            shortcutManager.setDynamicShortcuts(shortcuts);
        }
    }

    @Override
    public Intent getHomeScreenActivityIntent(Activity activity) {
        // A plain intent with no flags or extras. getHomeScreenActivityIntentFromDifferentScreen
        // adds CLEAR_TOP and returns null when already on the home page.
        return new Intent(activity, HomePageActivity.class);
    }

    @Override
    public void onCreateOptionsMenu(Activity activity, Menu menu, MenuInflater inflater, boolean cleanup) {
        // The exact runtime class is compared, so subclasses of listed screens count as unlisted.
        final Class<? extends Activity> claz = activity.getClass();

        // Favorites returns before anything is inflated, leaving the menu untouched.
        if (claz.equals(FavoriteActivity.class)) {
            return;
        }

        // Screens in this list get nothing from this method; every other screen gets the settings
        // menu with contact-us and feedback made visible.
        if (!claz.equals(HomePageActivity.class)
                && !claz.equals(MyTripsActivity.class)
                && !claz.equals(HwCurrencyActivity.class)
                && !claz.equals(HotelTripDetailsMixedModeActivityMVP.class)
                && !claz.equals(HwCurrencyActivity.class)
                && !claz.equals(HwSettingsActivity.class)
                && !claz.equals(NotificationPreferencesActivity.class)
                && !claz.equals(FullScreenAutoCompleteActivity.class)
                && !claz.equals(HotelResultsAutocompleteFilterActivity.class)
                && !claz.equals(HelpAndFeedbackActivity.class)
                && !claz.equals(MyAccountActivity.class)
                && !claz.equals(EditProfileActivity.class)
                && !claz.equals(EditPaymentActivity.class)
                && !claz.equals(GuestInfoActivity.class)
                && !claz.equals(EditTravelerActivity.class)
                && !claz.equals(CalendarActivity.class)) {
            inflater.inflate(R.menu.menu_settings, menu);
            MenuItem menuItem = menu.findItem(R.id.action_contact_us);
            menuItem.setVisible(true);

            menuItem = menu.findItem(R.id.action_feedback);
            menuItem.setVisible(true);

            // These results, details and booking screens keep feedback but hide contact-us; hotel
            // details is matched by simple name rather than by class.
            if (claz.equals(HotelMixedResultsActivity.class)
                    || claz.equals(HotelOpaqueBookingActivity.class)
                    || claz.equals(HotelRetailBookingActivity.class)
                    || claz.equals(DisambiguousLocationResolutionActivity.class)
                    || claz.getSimpleName().equals("HotelDetailsMixedModeActivity")
                    || claz.equals(TravelerPaymentActivity.class)
                    || claz.equals(ExtendMyStayActivity.class)
                    || claz.equals(CarsDetailsBookingActivity.class)
                    || claz.equals(CarResultsActivity.class)) {
                menuItem = menu.findItem(R.id.action_contact_us);
                menuItem.setVisible(false);
            }

            // With cleanup set, the menu is emptied after inflation, so the screen ends with no
            // items from this menu.
            if (cleanup) {
                menu.clear();
            }
        }
    }

    @Override
    public void directLaunchActivity(Activity ctx) {
        Intent intent = new Intent(ctx, DirectLaunchActivity.class);
        // The explode-in animation replaces the default transition into the debug launcher screen.
        ctx.startActivity(intent);
        ctx.overridePendingTransition(R.anim.activity_explode_in, R.anim.explode_out);
    }

    @Override
    public void clearHotelConfirmationData() {
        // This and the next three methods only forward to home-page storage or the recent-search
        // manager; their effects live in those collaborators.
        mHomePageInMemoryStorage.clearHotelConfirmationData();
    }

    @Override
    public void clearAllUHS() {
        mRecentSearchManager.clearAllUHS();
    }

    @Override
    public void setSignInHappenedOutsideOfHomePage(boolean isSigninHappenedOutsideOfHomePage) {
        mHomePageInMemoryStorage.setSignInHappenedOutsideOfHomePage(isSigninHappenedOutsideOfHomePage);
    }

    @Override
    public void setTripsUpdateNeeded() {
        mHomePageInMemoryStorage.setTripsUpdateNeeded();
    }

    @Override
    public List<HwActivityEntry> getActivityEntryList() {
        // Built on first call through an anonymous LinkedList subclass whose initializer block
        // adds the entries in display order.
        if (entries == null)
            entries = new LinkedList<HwActivityEntry>() {{
                add(new HwActivityEntry("LeanPlum Variables"                , LeanPlumVariablesActivity.class));
                add(new HwActivityEntry("Hotel Auto-Complete"               , FullScreenAutoCompleteActivity.class));
                // Entries with a DirectLaunchActivity method reference carry a launcher for that
                // screen, and those with only a class carry none. Cars Results appears twice for
                // the same activity, told apart by label and launcher.
                add(new HwActivityEntry("Hotel Disambiguation"              , DisambiguousLocationResolutionActivity.class, DirectLaunchActivity::onLaunch_Hotel_Disambiguation));
                add(new HwActivityEntry("Hotel Results"                     , HotelMixedResultsActivity.class, DirectLaunchActivity::onLaunch_Hotel_Results));
                add(new HwActivityEntry("Hotel Detail"                      , HotelDetailsMixedModeActivity.class, DirectLaunchActivity::onLaunch_Hotel_Detail));
                add(new HwActivityEntry("Hotel Reviews"                     , ReviewsListActivity.class, DirectLaunchActivity::onLaunch_Hotel_Reviews));
                add(new HwActivityEntry("Hotel Booking"                     , TravelerPaymentActivity.class, DirectLaunchActivity::onLaunch_Hotel_Booking));
                add(new HwActivityEntry("Hotel Currency"                    , HwCurrencyActivity.class));
                add(new HwActivityEntry("Hotel Details Booking"             , HotelOpaqueBookingActivity.class, DirectLaunchActivity::onLaunch_Hotel_Details_Booking));
                add(new HwActivityEntry("Hotel Post Purchase"               , HotelPreConfirmationActivity.class, DirectLaunchActivity::onLaunch_Hotel_Post_Purchase));
                add(new HwActivityEntry("Cars Results"                      , CarResultsActivity.class, DirectLaunchActivity::onLaunch_Cars_Results));
                add(new HwActivityEntry("Cars Results One-Way"              , CarResultsActivity.class, DirectLaunchActivity::onLaunch_Cars_Results_One_Way));
                add(new HwActivityEntry("Cars Details Booking"              , CarsDetailsBookingActivity.class, DirectLaunchActivity::onLaunch_Cars_Details_Booking));
                add(new HwActivityEntry("Cars Confirmation"                 , CarsPreConfirmationActivity.class, DirectLaunchActivity::onLaunch_Cars_Confirmation));
                add(new HwActivityEntry("My Trips"                          , MyTripsActivity.class, DirectLaunchActivity::onLaunch_My_Trips));
                add(new HwActivityEntry("My Trips Details"                  , HotelTripDetailsMixedModeActivityMVP.class, DirectLaunchActivity::onLaunch_My_Trips_Details));
                add(new HwActivityEntry("Cars My Trips Details"             , CarsMyTripsDetailsActivity.class, DirectLaunchActivity::onLaunch_Cars_My_Trips_Details));
                add(new HwActivityEntry("Hotel Extend My Stay"              , ExtendMyStayActivity.class, DirectLaunchActivity::onLaunch_Extend_My_Stay));

                add(new HwActivityEntry("Design Sandbox"                    , DesignSandboxActivity.class));
            }};

        return entries;
    }

    @Override
    public androidx.fragment.app.DialogFragment showHwPhoneDialogFragment(HwBaseActivity activity, String message, String positiveMessage, String negativeMessage, Intent intent, String tag) {
        // Title and button labels come from fixed string resources. The caller's messages, intent
        // and tag are passed into newInstance, but the fragment manager tag is always "contact".
        final HwDialogFragment hwDialogFragment = HwPhoneDialogFragment.newInstance(R.string.action_menu_contact_us, message, R.string.contact_us_dialog_positive, R.string.dialog_cancel, positiveMessage, negativeMessage, intent, tag);
        hwDialogFragment.show(activity.getSupportFragmentManager(), "contact");
        return hwDialogFragment;
    }

    @Override
    public androidx.fragment.app.DialogFragment showForceUpdateDialogFragment(HwBaseActivity activity, int requestCode) {
        // Uses an explicit add-and-show transaction committed with commitAllowingStateLoss, so it
        // does not throw after onSaveInstanceState. The cost is that the dialog may not be
        // restored if that state is lost. ForceUpdateDialogFragment.TAG lets it be found later.
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        final ForceUpdateDialogFragment fragment = ForceUpdateDialogFragment.newInstance(requestCode);
        ft.add(fragment, ForceUpdateDialogFragment.TAG);
        ft.show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public Intent getTravelerPaymentActivityIntent(Activity activity) {
        // This and the similar getters below return bare intents with no extras or flags; the
        // caller adds any data and starts them.
        return new Intent(activity, TravelerPaymentActivity.class);
    }

    @Override
    public Intent getCarsConfirmationActivityIntent(Activity activity) {
        return new Intent(activity, CarsConfirmationActivityMVP.class);
    }

    @Override
    public Intent getCarsPreConfirmationActivityIntent(Activity activity) {
        return new Intent(activity, CarsPreConfirmationActivity.class);
    }

    @Override
    public Intent getCarsMyTripsDetailsActivity(Activity activity) {
        return new Intent(activity, CarsMyTripsDetailsActivity.class);
    }

    @Override
    public Intent getSignInActivityIntent(Activity activity) {
        return new Intent(activity, SignInActivity.class);
    }

    @Override
    public Intent getCreateAccountActivityIntent(Activity activity) {
        return new Intent(activity, CreateAccountActivity.class);
    }

    @Override
    public Intent getCarsDetailsBookingActivityIntent(Activity activity) {
        return new Intent(activity, CarsDetailsBookingActivity.class);
    }

    @Override
    public Intent getHotelConfirmationActivityMVPIntent(Activity activity) {
        return new Intent(activity, HotelConfirmationActivityMVP.class);
    }

    @Override
    public Intent getCarResultsActivityIntentForTransaction(Context context) {
        // Start the search use case as soon as the search is introduced
        mSplunkLogger.startTransactionsForKey(
                Vertical.CAR.getName(),
                new String[]{"search-initiated",
                "search-results-page-created",
                "search-results-user-perceived",
                "search-results-user-perceived-cached",
                "search-results-user-perceived-combined"});
        // The five transactions open under the car vertical while the intent is built, so they
        // start even if the intent is never launched.
        return new Intent(context, CarResultsActivity.class);
    }

    @Override
    public Intent getHotelResultsActivityIntent(Context context, String searchLocation, Date checkInDate, Date checkOutDate) {
        // Only destination and dates are set on a fresh model. It is wrapped with Parceler and
        // passed to the Parcelable overload, which also starts the hotel transactions.
        HotelSearchModelDataObject hotelSearchModelDataObject = new HotelSearchModelDataObject();
        hotelSearchModelDataObject.setDestination(searchLocation);
        hotelSearchModelDataObject.setCheckInDate(checkInDate);
        hotelSearchModelDataObject.setCheckOutDate(checkOutDate);
        return getHotelResultsActivityIntent(context, Parcels.wrap(hotelSearchModelDataObject));
    }

    @Override
    public Intent getHotelResultsActivityIntent(Context context, Parcelable dataObject) {
        Intent resultsIntent = new Intent(context, HotelMixedResultsActivity.class);
        // A null data object yields an intent with no extras, but the transactions below still
        // start.
        if (null != dataObject) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable(HotelSearchModelDataObject.KEY, dataObject);
            resultsIntent.putExtras(bundle);
        }
        // Start the search use case as soon as the search is introduced
        mSplunkLogger.startTransactionsForKey(
                Vertical.HOTEL.getName(),
                new String[]{"search-initiated",
                "search-results-page-created",
                "search-results-user-perceived",
                "search-results-user-perceived-cached",
                "search-results-user-perceived-combined"});
        return resultsIntent;
    }

    @Override
    public void launchHotelResultsActivityForSignOut(Activity activity, Parcelable dataObject) {
        // Built through getHotelResultsActivityIntent, so the hotel search transactions start here
        // too; the result returns under SIGN_OUT_REQUEST_CODE.
        Intent intent = getHotelResultsActivityIntent(activity, dataObject);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, SIGN_OUT_REQUEST_CODE);
    }

    @Override
    public void launchHotelOpaqueBookingActivity(Activity callingActivity, Bundle bundle) {
        // Opaque and retail booking share HOTEL_DETAILS_REQUEST, so the request code alone does
        // not show which of the two returned.
        Intent intent = new Intent(callingActivity, HotelOpaqueBookingActivity.class);
        intent.putExtras(bundle);
        callingActivity.startActivityForResult(intent, HOTEL_DETAILS_REQUEST);
    }

    @Override
    public void launchHotelRetailBookingActivity(Activity callingActivity, Bundle bundle) {
        Intent intent = new Intent(callingActivity, HotelRetailBookingActivity.class);
        intent.putExtras(bundle);
        callingActivity.startActivityForResult(intent, HOTEL_DETAILS_REQUEST);
    }

    @Override
    public Intent getCalendarActivityIntentWithDefaults(Context context) {
        return new Intent(context, CalendarActivity.class);
    }

    @Override
    public Intent getMyTripsActivityIntent(Activity activity, ICustomerProfile customerProfile) {
        Intent intent = null;
        // Null when already on My Trips or when the user is signed out, so callers must check
        // before starting it.
        if (!activity.getClass().equals(MyTripsActivity.class) && customerProfile.isUserLoggedIn(activity.getApplicationContext())) {
            intent = new Intent(activity, MyTripsActivity.class);
        }
        return intent;
    }

    @Override
    public Intent getHotelTripDetailsMixedModeActivityMVPIntent(Context context) {
        return new Intent(context, HotelTripDetailsMixedModeActivityMVP.class);
    }

    @Override
    public Intent getNotificationPreferencesActivityIntent(Activity activity) {
        return new Intent(activity, NotificationPreferencesActivity.class);
    }

    @Override
    public Intent getHWOnBoardingActivityIntent(Activity activity) {
        return new Intent(activity, HWOnBoardingActivity.class);
    }

    @Override
    public Intent getFavoritesActivityIntent(Activity activity) {
        return new Intent(activity, FavoriteActivity.class);
    }

    @Override
    public Intent getHotelDetailsActivityIntent(Activity activity) {
        return new Intent(activity, HotelDetailsMixedModeActivity.class);
    }

    @Override
    public Intent getEditTravelerActivityIntent(Activity activity) {
        return new Intent(activity, EditTravelerActivity.class);
    }

    @Override
    public Intent getEditProfileActivityIntent(Activity activity) {
        return new Intent(activity, EditProfileActivity.class);
    }

    @Override
    public Intent getEditPaymentActivityIntent(Activity activity) {
        return new Intent(activity, EditPaymentActivity.class);
    }

    @Override
    public Intent getHotelOpaqueBookingActivityIntent(Activity activity) {
        return new Intent(activity, HotelOpaqueBookingActivity.class);
    }

    @Override
    public Intent getHotelPreConfirmationActivityIntent(Activity activity) {
        return new Intent(activity, HotelPreConfirmationActivity.class);
    }

    @Override
    public void launchCarsResultsView(Activity activity, String locationText, String apiLocation, Date pickUpDate, Date dropOffDate) {
        // The model is wrapped with Parceler under "carSearchModel". Unlike
        // getCarResultsActivityIntentForTransaction, this path starts no logging transactions.
        CarSearchModel carSearchDataModel = new CarSearchModelImpl();
        carSearchDataModel.setOriginalPickUpLocation(locationText);
        carSearchDataModel.setAPIPickupLocation(apiLocation);
        carSearchDataModel.setPickUpDate(pickUpDate);
        carSearchDataModel.setDropOffDate(dropOffDate);
        Intent carResultsIntent = new Intent(activity, CarResultsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("carSearchModel", Parcels.wrap(carSearchDataModel));
        carResultsIntent.putExtras(bundle);
        activity.startActivityForResult(carResultsIntent, 3);
    }

    @Override
    public void launchCalendarActivity(Activity callingActivity, Vertical vertical, boolean isOneWay, boolean isPostMidnight, long calendarStartDateMs, long calendarEndDateMs) {
        Intent intent = new Intent(callingActivity, CalendarActivity.class);

        // Add parameters to initialize the calendar view with.
        if (vertical != null) {
            // Sent by enum name; a null vertical simply omits the extra.
            intent.putExtra("calendar_view_full_screen_fragment_vertical", vertical.name());
        }
        intent.putExtra("calendar_view_full_screen_fragment_is_one_way", isOneWay);
        intent.putExtra("calendar_view_full_screen_fragment_is_post_midnight", isPostMidnight);

        // Zero or negative dates count as unset and are omitted, so the receiver sees no extra
        // rather than a value of 0.
        if (calendarStartDateMs > 0) {
            intent.putExtra("calendar_view_full_screen_fragment_calendar_start_date_ms", calendarStartDateMs);
        }
        if (calendarEndDateMs > 0) {
            intent.putExtra("calendar_view_full_screen_fragment_end_date_ms", calendarEndDateMs);
        }

        callingActivity.startActivityForResult(intent, CALENDAR_REQUEST_CODE);
        // Called right after the start so the push-up animation replaces the default transition.
        callingActivity.overridePendingTransition(R.anim.push_up_in, R.anim.activity_hold);
    }

    @Override
    public Intent getGuestInfoActivityIntent(Context context, Vertical vertical, int numRooms, int numAdults, int numChildren) {
        Intent intent = new Intent(context, GuestInfoActivity.class);

        // Add parameters to initialize GuestInfoActivity with.
        if (vertical != null) {
            // A null vertical leaves the intent with no extras at all, not even the adult count.
            intent.putExtra("guest_info_vertical", vertical.name());
            // Rooms and children are sent only for hotels. Example: CAR with 1 room, 2 adults and
            // 1 child carries only the vertical and adults=2.
            if (vertical.equals(Vertical.HOTEL)) {
                intent.putExtra("guest_info_num_rooms", numRooms);
                intent.putExtra("guest_info_num_children", numChildren);
            }
            intent.putExtra("guest_info_num_adults", numAdults);
        }

        return intent;
    }

    @Override
    public Intent getMyAccountActivityIntent(Activity activity, ICustomerProfile customerProfile) {
        Intent intent = null;
        // Null on My Account itself or when signed out; otherwise it carries a new, empty
        // HotelBookingDataObject under BookingModel.KEY.
        if (!activity.getClass().equals(MyAccountActivity.class) && customerProfile.isUserLoggedIn(activity.getApplicationContext())) {
            intent = new Intent(activity, MyAccountActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(BookingModel.KEY, Parcels.wrap(new HotelBookingDataObject()));
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public Intent getSettingsActivityIntent(Activity activity) {
        Intent intent = null;

        // Null when the caller is already Settings; otherwise CLEAR_TOP reuses an existing
        // Settings instance in the task.
        if (!activity.getClass().equals(HwSettingsActivity.class)) {
            intent = new Intent(activity, HwSettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        return intent;
    }

    @Override
    public Intent getFullScreenAutoCompleteActivityIntent(Context context) {
        return new Intent(context, FullScreenAutoCompleteActivity.class);
    }

    @Override
    public Intent getDisambiguousLocationResolutionActivityIntent(Activity activity) {
        return new Intent(activity, DisambiguousLocationResolutionActivity.class);
    }

    @Override
    public Intent getCarResultsActivityIntentForShortCut(Activity activity) {
        // Both shortcut getters return bare result intents that start no transactions; shortcut
        // building adds the extras and flags.
        return new Intent(activity, CarResultsActivity.class);
    }

    @Override
    public Intent getHotelResultsActivityIntentForShortCut(Activity activity) {
        return new Intent(activity, HotelMixedResultsActivity.class);
    }

    @Override
    public Intent getExtendMyStayActivityIntent(Activity activity) {
        return new Intent(activity, ExtendMyStayActivity.class);
    }

    @Override
    public Intent getDeleteAccountActivityIntent(Activity activity) {
        Intent intent = null;
        // Both delete-account getters return null on their own screen; only the first records the
        // caller in page_name.
        if (!activity.getClass().equals(DeleteAccountActivity.class)) {
            intent = new Intent(activity, DeleteAccountActivity.class);
            intent.putExtra("page_name", activity.getClass().getSimpleName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public Intent getDeleteConfirmationActivityIntent(Activity activity) {
        Intent intent = null;
        if (!activity.getClass().equals(DeleteAccountConfirmationActivity.class)) {
            intent = new Intent(activity, DeleteAccountConfirmationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public void launchCCPAActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CCPAActivity.class));
    }

    @Override
    public Intent getCarFareFinderActivityIntent(Activity activity) {
        // The three fare-finder getters return null on the home page itself; otherwise they return
        // a CLEAR_TOP home intent with farefinder_key set to the vertical's name.
        Intent intent = getHomeScreenActivityIntentFromDifferentScreen(activity);
        if (intent != null) {
            intent.putExtra("farefinder_key", Vertical.CAR.getName());
        }
        return intent;
    }

    @Override
    public Intent getHomeScreenActivityIntentFromDifferentScreen(Activity activity) {
        Intent intent = null;
        if (!activity.getClass().equals(HomePageActivity.class)) {
            intent = new Intent(activity, HomePageActivity.class);
            // setFlags replaces any flags, leaving only CLEAR_TOP.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public Intent getHotelFareFinderIntent(Activity activity) {
        Intent intent = getHomeScreenActivityIntentFromDifferentScreen(activity);
        if (intent != null) {
            // Same home intent as the car variant, but tagged with the hotel vertical name.
            intent.putExtra("farefinder_key", Vertical.HOTEL.getName());
        }
        return intent;
    }

    @Override
    public Intent getFlightFareFinderIntent(Activity activity) {
        Intent intent = getHomeScreenActivityIntentFromDifferentScreen(activity);
        if (intent != null) {
            // Same again, tagged with the air vertical name.
            intent.putExtra("farefinder_key", Vertical.AIR.getName());
        }
        return intent;
    }

}
