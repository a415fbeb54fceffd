/*
 * Declares one contract for navigation and app-wide state shared by activities. Most methods
 * either return an Intent for a caller to start or launch a screen themselves from a passed
 * Activity. Others read or set flags such as backgrounding, deep-link launch, session timeout and
 * the shown currency message. A last group shows dialog fragments on an HwBaseActivity and returns
 * them. The constants fix request codes and string keys that callers and implementations must
 * agree on.
 */
package com.fenlario.common.activity.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwActivityEntry;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.model.user.ICustomerProfile;

import java.util.Date;
import java.util.List;

/**
 * Fields declared in an interface are implicitly public static final, so every implementer and
 * caller shares exactly these values.
 */
public interface IHwBaseActivityHelper {

    /**
     * String keys; the value written under a key and the value read back must use the same
     * constant, so renaming the string breaks data already passed with the old name.
     */
    String FAVORITE_SEARCH_ID = "favoriteSearchID";
    String FAVORITE_SEARCH_FROM_DRAWER = "favoriteSearchFromDrawer";

    /**
     * Sign-in and sign-out use 10004 and 10005. They must stay distinct from other request codes
     * checked in the same result handler, such as CREATE_ACCOUNT_REQUEST (10001) in
     * ISignInNavigator, or one result would be mistaken for another.
     */
    int SIGN_IN_REQUEST_CODE = 10004;
    int SIGN_OUT_REQUEST_CODE = 10005;

    /**
     * This is a String, unlike the int codes after it, so it suits a key name, while the ints 1 to
     * 5 each identify one auto-complete field; a new field needs an unused value.
     */
    String AUTO_COMPLETE_REQUEST_CODE = "auto_complete_request_code";
    int HOTEL_AUTO_COMPLETE_REQUEST_CODE = 1;
    int CAR_PICK_UP_AUTO_COMPLETE_REQUEST_CODE = 2;
    int CAR_DROP_OFF_AUTO_COMPLETE_REQUEST_CODE = 3;
    int FLIGHT_ORIG_AIRPORT_AUTO_COMPLETE_REQUEST_CODE = 4;
    int FLIGHT_DEST_AIRPORT_AUTO_COMPLETE_REQUEST_CODE = 5;
    String MINIMIZE_HOTEL_FARE_FINDER_TAP_SOURCE_KEY = "minimize_hotel_fare_finder_taps";
    String LEARN_MORE_RESULT = "learn_more_result";

    List<HwActivityEntry> getActivityEntryList();

    String getVersionName();

    String getWebFlightBaseUrl();

    String getWebFlightUrl();

    boolean isCarConfirmationCreateAccountSuccessful();

    boolean isActivityBackgrounded();

    boolean isMyTripsActivity(Activity activity);

    boolean isCarConfirmation(Activity activity);

    void clearHotelConfirmationData();

    void clearPartialFormData();

    /**
     * Returns an Intent without starting it, so the caller chooses startActivity or
     * startActivityForResult and can add extras first; the getters below that return Intent work
     * the same way.
     */
    Intent getSettingsActivityIntent(Activity activity);

    Intent getTravelerPaymentActivityIntent(Activity activity);

    Intent getHotelTripDetailsMixedModeActivityMVPIntent(Context context);

    Intent getHomeScreenActivityIntent(Activity activity);

    Intent getHWOnBoardingActivityIntent(Activity activity);

    /**
     * Takes the customer profile along with the activity, so the returned Intent can depend on who
     * is signed in.
     */
    Intent getMyTripsActivityIntent(Activity activity, ICustomerProfile customerProfile);

    Intent getHotelDetailsActivityIntent(Activity activity);

    Intent getHotelOpaqueBookingActivityIntent(Activity activity);

    Intent getHotelConfirmationActivityMVPIntent(Activity activity);

    Intent getCarsConfirmationActivityIntent(Activity activity);

    Intent getCarsPreConfirmationActivityIntent(Activity activity);

    Intent getCarsMyTripsDetailsActivity(Activity activity);

    Intent getHotelPreConfirmationActivityIntent(Activity activity);

    Intent getLearnMoreActivityIntentWithSignInOption(Activity activity);

    Intent getHomeScreenActivityIntentFromDifferentScreen(Activity activity);

    Intent getCurrencyActivityIntent(Activity activity, ICustomerProfile customerProfile);

    /**
     * The list is typed List<?>, so the compiler does not check what kind of elements are passed;
     * the second overload takes a profile instead of a ShortcutManager and list.
     */
    void refreshShortcutList(Activity activity, ShortcutManager shortcutManager,
        List<?> favoriteSearches);

    void refreshShortcutList(Activity activity, ICustomerProfile customerProfile);

    Intent getFullScreenAutoCompleteActivityIntent(Context context);

    Intent getMyAccountActivityIntent(Activity activity, ICustomerProfile customerProfile);

    Intent getFavoritesActivityIntent(Activity activity);

    Intent getEditTravelerActivityIntent(Activity activity);

    Intent getEditProfileActivityIntent(Activity activity);

    Intent getDeleteAccountActivityIntent(Activity activity);
    Intent getExtendMyStayActivityIntent(Activity activity);

    Intent getSignInActivityIntent(Activity activity);

    /**
     * Two overloads: one takes search parameters already packed as a Parcelable, the other takes a
     * destination and two dates.
     */
    Intent getHotelResultsActivityIntent(Context context, Parcelable hotelSearchParams);

    Intent getHotelResultsActivityIntent(Context context, String destination, Date checkInDate,
            Date checkOutDate);

    Intent getHotelResultsActivityIntentForShortCut(Activity activity);

    /**
     * Void launch methods start the screen themselves, so the caller gets no Intent to adjust.
     */
    void launchCarsResultsView(Activity activity, String pickUpAirport, String dropOffAirport,
            Date pickUpDate, Date dropOffDate);

    /**
     * Unlike the void launchers, this reports a boolean result to the caller.
     */
    boolean startAirTripDetailsActivity(Activity sourceActivity, String confirmationIdentifier,
            String lastName);

    Intent getCarsDetailsBookingActivityIntent(Activity activity);

    void launchHotelRetailBookingActivity(Activity activity, Bundle bundle);

    void launchHotelOpaqueBookingActivity(Activity activity, Bundle bundle);

    void checkSessionTimeout();

    /**
     * Takes the activity name as a plain String, so the caller must pass the name in the form the
     * implementation compares against.
     */
    boolean isTimeoutAllowed(String activityName);

    void launchLearnMoreActivity(Activity activity);

    Intent getCarFareFinderActivityIntent(Activity activity);

    void onEnvironmentChange(Activity activity, String environment);

    Intent getFeedbackActivityIntent(Activity activity, ICustomerProfile customerProfile,
            IDeviceInfo deviceInfo, UserAgent userAgent);

    Intent getCarResultsActivityIntentForShortCut(Activity activity);

    Intent getCarResultsActivityIntentForTransaction(Context context);

    void launchReviewsView(Activity activity, Bundle bundle);

    void launchRoomTypeSelectionView(Activity activity, Bundle bundle);

    void launchBedTypeSelectionView(Activity activity, Bundle bundle);

    /**
     * Getter and setter pair for the same flag; the same pattern holds for the deep-link launch
     * flag below.
     */
    boolean hasShownCurrencyMessage();

    void setShownCurrencyMessage(boolean shownCurrencyMessage);

    Intent getCreateAccountActivityIntent(Activity activity);

    void launchCCPAActivity(Activity activity);

    void setActivityBackgrounded(boolean activityBackgrounded);

    void setTripsUpdateNeeded();

    void directLaunchActivity(Activity activity);

    boolean isDeepLinkLaunch();

    void setIsDeepLinkLaunch(boolean isDeepLinkLaunch);

    boolean checkForLowHeap();

    void clearAllUHS();

    void launchEvergreenCouponTermsAndConditionsActivity(Activity activity);

    Intent getDisambiguousLocationResolutionActivityIntent(Activity activity);

    Intent getFlightFareFinderIntent(Activity activity);

    void setAppSessionTimedout(boolean timedout);

    Intent getDeleteConfirmationActivityIntent(Activity activity);

    Intent getHotelFareFinderIntent(Activity activity);

    boolean onBackPressed(Activity activity);

    Intent getNotificationPreferencesActivityIntent(Activity activity);

    /**
     * Three overloads of launchWebActivity: the type alone, then an explicit URL, then a title and
     * URL.
     */
    void launchWebActivity(Activity activity, HwWebActivityType type);

    void launchWebActivity(Activity activity,
                                  HwWebActivityType type,
                                  String url);

    void launchWebActivity(Activity activity,
                           HwWebActivityType type,
                           String title,
                           String url);

    Intent getHelpAndFeedbackActivityIntent(Activity activity);

    void setSignInHappenedOutsideOfHomePage(boolean signInHappenedOutsideOfHomePage);

    Intent getEditPaymentActivityIntent(Activity activity);

    void launchHotelResultsActivityForSignOut(Activity activity, Parcelable hotelSearchParams);

    public void launchCalendarActivity(Activity activity, Vertical vertical,
            boolean isMemberDisplayed,
            boolean isFarePricingRequired, long calendarDisplayStartDate,
            long launchDaysFormat);

    void onCreateOptionsMenu(Activity activity, Menu menu, MenuInflater inflater,
        boolean isAppDrawerShowing);

    /**
     * Dialog methods take HwBaseActivity rather than Activity and return the DialogFragment, so
     * the caller keeps a handle to it; the tag parameters name the fragment.
     */
    DialogFragment showHwDialogFragment(
        HwBaseActivity activity, int requestCode, String title, int messageId, int buttonDoneTextId,
        Intent launchIntent, String tag);

    /**
     * Accepts both an IHwAlertDialogListener and a View.OnClickListener, plus positive and
     * negative button resource ids.
     */
    DialogFragment showHwAlertDialogFragment(
        HwBaseActivity activity, int dialogId, String irritationId, String dialogMessage,
        String fragmentTag, int positiveButtonId, int negativeButtonId,
        IHwAlertDialogListener listener, View.OnClickListener buttonListener, String category);

    DialogFragment showHwPhoneDialogFragment(
        HwBaseActivity activity, String title, String positiveCta, String message,
        Intent launchIntent, String tag);

    DialogFragment showForceUpdateDialogFragment(HwBaseActivity activity, int stringId);

    DialogFragment showEnvironmentDialog(HwBaseActivity activity, IDataAccessLayer daModule);

    DialogFragment showForceAPIErrorDialog(HwBaseActivity activity);

    DialogFragment showForceHTTPErrorDialog(HwBaseActivity activity);
}
