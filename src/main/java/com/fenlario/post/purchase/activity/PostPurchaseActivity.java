/*
 * Shows the post-booking confirmation screen and reacts to what its fragments report. onCreate
 * puts a HotelConfirmationMapFragment into confirmation_fragment_container and, for US or Canadian
 * locales, may post a delayed marketing dialog. The map fragment calls back through the listener
 * interfaces to record whether the map or the information view is showing, to open the
 * accessibility fragment, to start a car search, or to schedule reminder alarms. onBackPressed
 * reads the recorded view state and the back stack to decide whether to switch views, leave, or
 * pop a fragment. The delayed marketing dialog appears only while a flag in shared preferences is
 * unset.
 */
package com.fenlario.post.purchase.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.broadcastreceiver.AlarmBroadcastReceiver;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.cars.home.fragment.CarsFareFinderFragment;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.results.activity.CarsResultsActivity;
import com.fenlario.common.campaign.MarketingCampaignDialogFragment;
import com.fenlario.common.campaign.SocialShareDialogFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.notification.NotificationPostPurchaseListener;
import com.fenlario.common.notification.utils.NotificationUtils;
import com.fenlario.hotels.R;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListener;
import com.fenlario.hotels.common.omniture.OmnitureAttributes;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationAccessibilityFragment;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMapFragment;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMapFragment.ConfirmationViewState;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

/*
* Activity that shows the booking confirmation map fragment and schedules the post purchase notifications.
 */
public class PostPurchaseActivity extends HwFragmentActivity implements MarketingCampaignDialogFragment.MarketingCampaignDialogDelegate,
        SocialShareDialogFragment.SocialShareDialogDelegate,
        NotificationPostPurchaseListener,
        AccessibilityAmenitiesListener,
        HotelConfirmationMapFragment.CrossSellListener,
        HotelConfirmationMapFragment.OnMapListener {
    /**
     * These fields are filled by the inject adapter; the accessibility, alarm and car cross-sell
     * paths read them later, so injection must finish before those callbacks fire.
     */
    @Inject
    PostPurchaseDataObject postPurchaseData;
    @Inject
    NotificationUtils notificationUtils;
    @Inject
    HotelSearchModel hotelSearchModel;

    /**
     * Null until the map fragment calls onShowMap or onShowInformation; onBackPressed treats any
     * value other than CONFIRMATION_MAP, null included, like the information view.
     */
    private ConfirmationViewState confirmationViewState;

    /**
     * Compared with the lower-cased country of the default locale, so a device set to US or CA
     * matches either code.
     */
    private final String usCountryCode = "us";
    private final String caCountryCode = "ca";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        setContentView(R.layout.confirmation_activity);

        HotelConfirmationMapFragment mapFragment = createMapFragment();

        Bundle args = new Bundle();
        args.putBoolean("IsTripDetail", false);
        args.putString("ActionBarTitle", getString(R.string.action_bar_title_confirmation));
        // Arguments are set before the fragment is added, so they are in place when it starts.
        mapFragment.setArguments(args);

        showMapFragment(mapFragment);

        String country = Locale.getDefault().getCountry();
        // Only US and Canadian locales are considered; any other country skips the delayed dialog
        // entirely.
        if (country.toLowerCase().equals(usCountryCode) || country.toLowerCase().equals(caCountryCode)) {
            // show the marketing campaign dialog after a delay if it was not shown before
            if (!wasMarketingCampaignShown() && LeanPlumVariables.MARKETING_CAMPAIGN_SHOW) {
                // The Handler binds to the looper of the thread running onCreate, the main thread,
                // so the Runnable runs on the UI thread after MARKETING_CAMPAIGN_DELAY
                // milliseconds; by then the activity may be closing, which
                // showMarketingCampaignDialog checks with isFinishing.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showMarketingCampaignDialog(false);
                   }
                }, LeanPlumVariables.MARKETING_CAMPAIGN_DELAY);
            }
        }
    }

    /**
     * A subclass can override this and createMapFragment; the simple class name is the tag that
     * onBackPressed, onAccessibilityClicked and onAmenitiesClicked later look up.
     */
    protected void showMapFragment(HotelConfirmationMapFragment mapFragment) {
        getSupportFragmentManager().beginTransaction().b(R.id.confirmation_fragment_container, mapFragment,
                HotelConfirmationMapFragment.class.getSimpleName()).a();
    }

    protected HotelConfirmationMapFragment createMapFragment() {
        return new HotelConfirmationMapFragment();
    }

    private void injectDependencies() {
    }

    @Override
    public void onBackPressed() {
        // An empty back stack means no fragment was pushed with showFragment, so back is handled
        // through the map fragment's own views; otherwise the top entry's name decides what is
        // tracked before the default pop.
        int backCount = getSupportFragmentManager().getBackStackEntryCount();

        if (backCount == 0) {
            HotelConfirmationMapFragment confirmationMapFragment = (HotelConfirmationMapFragment)
                    getSupportFragmentManager().findFragmentByTag(HotelConfirmationMapFragment.class.getSimpleName());
            if (confirmationMapFragment != null && confirmationMapFragment.isVisible()) {
                // From the map view, back returns to the information view instead of leaving; from
                // the information view, or before any view was reported, the fragment finishes or
                // asks for a rating.
                if(confirmationViewState == ConfirmationViewState.CONFIRMATION_MAP){
                   OmnitureTracker.trackEvent(this, 12, confirmationMapFragment.getOmnitureValue() + ":androidnav:back");
                   confirmationMapFragment.switchViewState(ConfirmationViewState.CONFIRMATION_INFORMATION);
                }else {
                    OmnitureTracker.trackEvent(this, 12, confirmationMapFragment.getOmnitureValue() + ":androidnav:back");
                    confirmationMapFragment.finishOrRateApp();
                }
            }
        } else {
            String backTag = getSupportFragmentManager()
                    .b(backCount - 1).c();
            // backTag is compared with the names given when fragments were pushed;
            // showAccessibilityFragment pushes under the accessibility fragment's simple name.
            if (backTag != null && backTag.equals("ConfirmationPhotoFragment")) {
                Fragment photoFragment = getSupportFragmentManager().findFragmentByTag("ConfirmationPhotoFragment");
                OmnitureTracker.trackEvent(this, 12, ((OmnitureAttributes) photoFragment).getOmnitureValue() + ":androidnav:back");
                // leave full screen
                if (Build.VERSION.SDK_INT < 16) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
                getActionBar().show();
                HotelConfirmationMapFragment mapFragmentTraceCount = (HotelConfirmationMapFragment) getSupportFragmentManager().findFragmentByTag
                        (HotelConfirmationMapFragment.class.getSimpleName());
                // After leaving the photo, the map fragment records a confirmation page view
                // again, if it is still present.
                if (mapFragmentTraceCount != null) {
                mapFragmentTraceCount.trackConfirmationPage();
                }

            } else if (backTag != null && backTag.equals(HotelConfirmationAccessibilityFragment.class.getSimpleName())) {
                Fragment accessibilityFragment =
                        getSupportFragmentManager().findFragmentByTag(HotelConfirmationAccessibilityFragment.class.getSimpleName());
                OmnitureTracker.trackEvent(this, 12, ((OmnitureAttributes) accessibilityFragment).getOmnitureValue() + ":androidnav:back");
            }
            // The default handling runs in every non-empty case, including tags that match neither
            // branch.
            super.onBackPressed();
        }
    }

    /**
     * Schedules up to two broadcasts to AlarmBroadcastReceiver from the check-in date, and skips
     * each one whose trigger date comes back null. Both intents carry the same hotel data and
     * differ only in notification_type_key: 0 for the reminder, 1 for the geofence setup.
     */
    @Override
    public void onPostPurchase(HotelDetails hotelDetails, Date checkInDate, String propertyLinkId) {
        // trigger notification
        Date reminderTriggerDate = SessionHelper.getTriggerDate(checkInDate, 11);
        Date geofenceTriggerDate = SessionHelper.getTriggerDate(checkInDate, 0);

        // setup alarms
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // reminder notification
        if (reminderTriggerDate != null) {
            Intent reminderNotificationIntent = notificationUtils.createHotelIntent(AlarmBroadcastReceiver.class, hotelDetails, propertyLinkId);
            reminderNotificationIntent.putExtra("notification_type_key", 0);
            // Request codes 0 and 1 keep the two PendingIntents distinct; with one code and
            // matching intents, getBroadcast would return the same PendingIntent, and the second
            // AlarmManager.set would replace the first alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, reminderNotificationIntent, 0);
            Logger.debug("PostPurchaseActivity", "Setup scheduled reminder notification: " + reminderTriggerDate.getTime() + " | " + pendingIntent);
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when that time
            // arrives.
            alarmManager.set(AlarmManager.RTC_WAKEUP, reminderTriggerDate.getTime(), pendingIntent);
        }

        // geofence notification
        if (geofenceTriggerDate != null) {
            // build the intent to fire when the alarm fires
            Intent geofenceNotificationIntent = notificationUtils.createHotelIntent(AlarmBroadcastReceiver.class, hotelDetails, propertyLinkId);
            geofenceNotificationIntent.putExtra("notification_type_key", 1);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, geofenceNotificationIntent, 0);
            Logger.debug("PostPurchaseActivity", "Setup trigger for geofence setup: " + geofenceTriggerDate.getTime() + " | " + pendingIntent);
            alarmManager.set(AlarmManager.RTC_WAKEUP, geofenceTriggerDate.getTime(), pendingIntent);
        }
    }

    @Override
    public void onShowMap() {
        confirmationViewState = ConfirmationViewState.CONFIRMATION_MAP;
    }

    @Override
    public void onShowInformation() {
        confirmationViewState = ConfirmationViewState.CONFIRMATION_INFORMATION;
    }

    @Override
    public void onAccessibilityClicked() {
        // The map fragment must already be added under its simple-name tag, because its tracking
        // value is read here directly; amenities clicks open the same fragment and differ only in
        // the tracked suffix.
        HotelConfirmationMapFragment confirmationMapFragment = (HotelConfirmationMapFragment) getSupportFragmentManager()
                .findFragmentByTag(HotelConfirmationMapFragment.class.getSimpleName());
        OmnitureTracker.trackEvent(this, 12, confirmationMapFragment.getOmnitureValue() + ":bookinginfo:accessibility");
        showAccessibilityFragment();
    }

    @Override
    public void onAmenitiesClicked() {
        HotelConfirmationMapFragment confirmationMapFragment = (HotelConfirmationMapFragment) getSupportFragmentManager()
                .findFragmentByTag(HotelConfirmationMapFragment.class.getSimpleName());
        OmnitureTracker.trackEvent(this, 12, confirmationMapFragment.getOmnitureValue() + ":bookinginfo:amenities");
        showAccessibilityFragment();
    }

    private void showAccessibilityFragment() {
        // Two amenity groups are read by key from the injected post-purchase data and passed to
        // the fragment's constructor.
        List<Amenity> hotelAccessibilities = postPurchaseData.getAmenities("AMENITY_ACCESSIBLITY");
        List<Amenity> hotelOthers = postPurchaseData.getAmenities("AMENITY_OTHERS");
        Fragment accessibilityFragment = new HotelConfirmationAccessibilityFragment(R.layout.hotel_confirmation_accessibility_fragment,
                hotelAccessibilities,
                hotelOthers);

        showFragment(accessibilityFragment, HotelConfirmationAccessibilityFragment.class.getSimpleName(),
                HotelConfirmationAccessibilityFragment.class.getSimpleName());
    }

    /**
     * tag is how the fragment is found later, and backTag names its back-stack entry, which is the
     * value onBackPressed compares.
     */
    private void showFragment(Fragment fragment, String tag, String backTag) {
        getSupportFragmentManager().beginTransaction().b(R.id.confirmation_fragment_container, fragment, tag)
                .a(backTag).a();
    }

    @Override
    public void onShareRequested() {
        showSocialShareDialog();
    }

    @Override
    public void onMarketingCampaignDismissed() {
    }

    /**
     * Only shows the dialog if it is not shown already.
     */
    private void showMarketingCampaignDialog(boolean shouldCloseParentAfterNextDialog) {
        // An instance already registered under the tag is reused, so the delayed post and the
        // share callbacks do not stack copies; the shown flag is saved only when the dialog is
        // actually added.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        MarketingCampaignDialogFragment marketingCampaignDialogFragment = (MarketingCampaignDialogFragment)
                getSupportFragmentManager().findFragmentByTag(MarketingCampaignDialogFragment.class.getSimpleName());
        if (marketingCampaignDialogFragment == null) {
            marketingCampaignDialogFragment = MarketingCampaignDialogFragment.newInstance(shouldCloseParentAfterNextDialog);
        }
        // Only show the dialog if it is not showing already
        if (!isFinishing() && !marketingCampaignDialogFragment.isVisible()
                && !marketingCampaignDialogFragment.isAdded()) {
            ft.add(marketingCampaignDialogFragment, MarketingCampaignDialogFragment.class.getSimpleName());
            ft.b(marketingCampaignDialogFragment).b();
            saveMarketingCampaignShown();
        }
    }

    /**
     * Written under the same key and mode that wasMarketingCampaignShown reads; changing one
     * without the other would let the delayed dialog show again on every launch.
     */
    private void saveMarketingCampaignShown() {
        SharedPreferencesUtils
                .putBoolean(this,
                        "is_marketing_campaign_dialog_fragment_shown",
                        true, 0);
    }

    /**
     * Defaults to false, so on first use the delayed dialog shows once the locale and LeanPlum
     * conditions hold.
     */
    private boolean wasMarketingCampaignShown() {
        return SharedPreferencesUtils
                .getSharedPreferences(this, 0)
                .getBoolean("is_marketing_campaign_dialog_fragment_shown", false);
    }

    /**
     * Only shows the dialog if it is not shown already.
     */
    private void showSocialShareDialog() {
        // Same reuse check as the marketing dialog, but nothing is persisted, so this dialog can
        // appear on every share request.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        SocialShareDialogFragment socialShareDialogFragment = (SocialShareDialogFragment)
                getSupportFragmentManager().findFragmentByTag(SocialShareDialogFragment.class.getSimpleName());
        if (socialShareDialogFragment == null) {
            socialShareDialogFragment = new SocialShareDialogFragment();
        }
        // Only show the dialog if it is not showing already
        if (!isFinishing() && !socialShareDialogFragment.isVisible()
                && !socialShareDialogFragment.isAdded()) {
            ft.add(socialShareDialogFragment, SocialShareDialogFragment.class.getSimpleName());
            ft.b(socialShareDialogFragment).b();
        }
    }

    /**
     * Both share outcomes open the marketing dialog whatever the stored flag says; only a
     * completed share passes true.
     */
    @Override
    public void onShareCancelled() {
        // callback after user cancels social share
        showMarketingCampaignDialog(false);
    }

    @Override
    public void onShareCompleted() {
        // callback after user completes social share
        showMarketingCampaignDialog(true);
    }

    /**
     * Maps minutes 0–14 to 0, 15–44 to 30 and 45–59 to 60; the caller stores the result in
     * Calendar.MINUTE, where 60 rolls over to the next hour on the lenient Calendar from
     * getInstance.
     */
    private static int roundToHalfHour(int minutes) {
        if (minutes < 15) {
            return 0;
        } else if (minutes >= 15 && minutes < 45 ) {
            return 30;
        } else {
            return 60;
        }
    }

    /**
     * Keeps year, month and day from dateOnly and copies only hour and minute from timeOnly, so
     * seconds and milliseconds stay as dateOnly had them; a check-in day at 00:00 merged with a
     * 16:30 time gives that check-in day at 16:30.
     */
    private static Calendar mergeDateAndTime(Date dateOnly, Date timeOnly) {
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(dateOnly);

        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(timeOnly);

        dateCal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
        dateCal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));

        return dateCal;
    }

    @Override
    public void onCrossSellClicked() {
        // Builds a car search from the hotel search: pick-up at the destination and drop-off at
        // the location, on the check-in and check-out days, both at two hours from now rounded to
        // the half hour.
        CarsFareFinderFragment carsFareFinderFragment = new CarsFareFinderFragment();
        CarSearchModel carSearchModel = new CarSearchModelImpl();
        carSearchModel.setPickUpLocation(hotelSearchModel.getDestination());
        carSearchModel.setDropOffLocation(hotelSearchModel.getLocation());

        // Worked example: at 14:50, adding two hours gives 16:50, minute 50 rounds to 60 and the
        // calendar becomes 17:00; at 14:10 the result is 16:00.
        Calendar futureTime = Calendar.getInstance();
        futureTime.setTime(new Date());
        // Crossing midnight here does not shift the search days, since only the hour and minute
        // are merged into the hotel dates.
        futureTime.add(Calendar.HOUR_OF_DAY, 2);
        futureTime.set(Calendar.MINUTE, roundToHalfHour(futureTime.get(Calendar.MINUTE)));

        carSearchModel.setSearchTime(
                mergeDateAndTime(hotelSearchModel.getCheckInDate(), futureTime.getTime()).getTime());
        carSearchModel.setDropOffTime(
                mergeDateAndTime(hotelSearchModel.getCheckOutDate(), futureTime.getTime()).getTime());

        Intent carFlowIntent = new Intent(PostPurchaseActivity.this, CarsResultsActivity.class);
        Bundle args = new Bundle();
        // Parcels.wrap makes the model parcelable for the intent, and the receiving activity must
        // read it under the same carSearchModel key.
        args.putParcelable("carSearchModel", Parcels.wrap(carSearchModel));
        carFlowIntent.putExtras(args);

        // Request code 2 identifies this launch in any result delivered back to this activity.
        startActivityForResult(carFlowIntent, 2);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // state is intentionally not saved
    }
}
