/*
 * Shows the hotel trip details screen. onCreate picks a layout and toolbar depending on whether
 * the launch carried the "fenlario_activity_transition" flag. It seeds the injected data layer
 * from the saved state or the intent extras, then registers this activity as an observer and
 * requests data. When the data layer answers through dataUpdate or dataRetrievalError, the
 * confirmation fragment is committed into the container or an error dialog is shown. If the
 * activity is stopped at that moment, the outcome is kept in mLaunchConfirmation or mResultError
 * and replayed in onStart. finish() and the back handlers first let the confirmation fragment
 * consume the event or run its own exit transition.
 */
package com.fenlario.hotels.tripdetails.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.util.MapIntentUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMixedModeFragmentMVP;
import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationDataObserver;
import com.fenlario.hotels.tripdetails.di.component.DaggerHotelTripDetailsActivityComponent;
import com.fenlario.user.util.UserUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class HotelTripDetailsMixedModeActivityMVP extends HwFragmentActivity implements IHotelConfirmationNavigator,
        UserUtils.IAutoCancellationCallback, IHotelConfirmationDataObserver {

    public static final String TAG = "HotelTripDetailsMixedModeActivityMVP";

    /**
     * Filled by createComponent. The activity removes itself as observer in both data callbacks
     * and again in onDestroy, so each requestData() call gets at most one answer here.
     */
    @Inject
    IHotelConfirmationAndTripsDataLayer mHotelTripDetailsMixedModeDataLayer;

    /**
     * Used only in onDestroy, to close the map owned by the confirmation fragment.
     */
    @Inject
    IHwMapHelper mMapHelper;

    /**
     * Cleared of its upcoming trips data when a cancellation is detected in
     * onCancellationStatusRetrieved.
     */
    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;

    /**
     * Held on behalf of the navigator callers through setCapturedMap and getCapturedMap; the
     * activity never creates or reads the bitmap itself.
     */
    Bitmap mMapCaptured;
    /**
     * Error that arrived while the activity was stopped. onStart shows it and sets it back to
     * null; a second error while stopped replaces the first.
     */
    ResultError mResultError;

    /**
     * Set when data arrives while stopped. onStart launches the confirmation view and clears it.
     * While it is true, launchConfirmationView also re-attaches an existing fragment.
     */
    boolean mLaunchConfirmation;
    /**
     * Read from saved state or intent extras in onCreate and written back in onSaveInstanceState.
     * It selects the relative layout, the sliding toolbar, the gallery top padding and the exit
     * path in finish().
     */
    private boolean mActivityTransition;
    /**
     * Mirrors the postponeEnterTransition and startPostponedEnterTransition overrides, so
     * isEnterPostponed() can report the current state.
     */
    private boolean mIsEnterPostponed;
    /**
     * Once true, finish() goes straight to the base finish instead of handing the exit to the
     * confirmation fragment. It is set by finish() itself, by finishWithTransition and by
     * setOverrideTransition.
     */
    private boolean mOverrideTransition;
    /**
     * True after a state restore or after disableActivityTransition().
     * isActivityTransitionEnabled() then returns false, and onCreate skips the window transition
     * setup.
     */
    private boolean mTransitionDone;

    /**
     * Returns the omniture app state of the fragment on top of the back stack. With an empty
     * back stack, the map page name of the confirmation fragment is used when its map is shown,
     * otherwise the activity's own omniture app state.
     * @return omniture page name.
     */
    private String getOmniturePageNameWithFragment() {
        String omniturePageNameWithFragment;

        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount == 0) {
            HotelConfirmationMixedModeFragmentMVP fragment = (HotelConfirmationMixedModeFragmentMVP) getSupportFragmentManager()
                    .findFragmentByTag("HotelConfirmationMixedModeFragmentMVP");
            if (fragment != null && fragment.isVisible() &&
                    HotelConfirmationMixedModeFragmentMVP.ConfirmationViewState.CONFIRMATION_MAP == fragment.getCurrentViewState()) {
                omniturePageNameWithFragment = fragment.getOmnitureMapPageName();
            } else {
                omniturePageNameWithFragment = getOmnitureAppState();
            }
        } else {
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager()
                    .getBackStackEntryAt(backStackEntryCount - 1);
            // Back stack entries are named with the same tag the fragment was added under (see
            // onSelectHotelGallery and launchAmenitiesView), so the name finds the top fragment.
            String str = backEntry.getName();
            if (str != null) {
                HwFragment fragment = (HwFragment) getSupportFragmentManager().findFragmentByTag(str);
                if (fragment != null) {
                    omniturePageNameWithFragment = fragment.getOmnitureAppState();
                } else {
                    omniturePageNameWithFragment = getOmnitureAppState();
                }
            } else {
                omniturePageNameWithFragment = getOmnitureAppState();
            }
        }

        return omniturePageNameWithFragment;
    }

    // mark the activity busy while the data is loading; launchConfirmationView() marks it idle again
    private void requestData() {
        setIdlingResourceIdleState(false);
        // The observer is registered before the request so that a result delivered while
        // requestData() is running still reaches this activity.
        mHotelTripDetailsMixedModeDataLayer.addObserver(this);
        mHotelTripDetailsMixedModeDataLayer.requestData();
    }

    // request a transparent region for the fragment container
    private void setTopLayerTransparent() {
        ViewGroup container = (FrameLayout) getActivity().findViewById(R.id.confirmation_fragment_container);
        container.requestTransparentRegion(container);
    }

    private void showErrorDialog(ResultError err) {
        // The progress dialog is dismissed even when no dialog follows. An error whose list is
        // null or empty leaves the screen as it is, with neither dialog.
        dismissProgressDialog();
        if (err.getErrors() != null && err.getErrors().size() != 0) {
            Notifier notifier = new Notifier(this, mTrackingHelper);
            notifier.show(err, new IHwAlertDialogListener() {
                @Override
                public void onDialogCanceled() {
                    // Cancelling or confirming the error closes the screen; the negative button
                    // keeps it open.
                    finish();
                }

                @Override
                public void onNegativeButtonClicked() {
                    // no-op
                }

                @Override
                public void onPositiveButtonClicked() {
                    finish();
                }
            });
        }
    }

    private void startHomePageActivity() {
        Intent intent = mActivityHelper.getHomeScreenActivityIntent(this);
        // CLEAR_TOP brings an existing home activity forward and clears the activities above it in
        // the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void createComponent() {
        // Injects the three @Inject fields through the generated Dagger component, built on the
        // activity subcomponent and this activity instance.
        DaggerHotelTripDetailsActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this).build()
                .inject(this);
    }

    @Override
    public void dataRetrievalError(ResultError err) {
        mHotelTripDetailsMixedModeDataLayer.removeObserver(this);
        // When stopped, the error is not shown now but kept for onStart, where it takes priority
        // over a pending launch.
        if (!isStopped()) {
            showErrorDialog(err);
        } else {
            mResultError = err;
        }
    }

    @Override
    public void dataUpdate(ResultError err) {
        mHotelTripDetailsMixedModeDataLayer.removeObserver(this);
        if (!isStopped()) {
            dismissProgressDialog();
            // now=false makes the commit go through commitAllowingStateLoss rather than a
            // synchronous commit.
            launchConfirmationView(false);
        } else {
            mLaunchConfirmation = true;
        }
    }

    @Override
    public void disableActivityTransition() {
        mTransitionDone = true;
    }

    @Override
    public Bitmap getCapturedMap() {
        return mMapCaptured;
    }

    public HotelConfirmationMixedModeFragmentMVP getHotelConfirmationMixedModeFragmentMVP() {
        return (HotelConfirmationMixedModeFragmentMVP) getSupportFragmentManager()
                .findFragmentByTag("HotelConfirmationMixedModeFragmentMVP");
    }

    @Override
    public String getPostBookingSurveySelectedState() {
        return "";
    }

    @Override
    public void handleError(ResultError resultError) {

    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public boolean isActivityTransitionEnabled() {
        // Example: a first launch with the flag true gives true; after a rotation, onCreate sets
        // mTransitionDone, so the same flag gives false.
        return (mActivityTransition && (!mTransitionDone));
    }

    @Override
    public boolean isEnterPostponed() {
        return mIsEnterPostponed;
    }

    @Override
    public void launchCarsResultsView(String pickupLocation, String dropOffLocation, Date pickupDate, Date dropoffDate) {
        mActivityHelper.launchCarsResultsView(this, pickupLocation, dropOffLocation, pickupDate, dropoffDate);
    }

    @Override
    public void launchConfirmationView(boolean now) {
        HotelConfirmationMixedModeFragmentMVP fragment = (HotelConfirmationMixedModeFragmentMVP) getSupportFragmentManager()
                .findFragmentByTag("HotelConfirmationMixedModeFragmentMVP");
        FragmentTransaction transaction = null;

        // With no fragment under the tag, a fresh one is created and asked to check for a pending
        // cancellation before its arguments are set.
        if (fragment == null) {
            fragment = new HotelConfirmationMixedModeFragmentMVP();
            fragment.checkPendingCancellation();
        } else {
            // Coming back from a stopped state with a known fragment, the attach is placed in the
            // same transaction that the replace below commits.
            if (mLaunchConfirmation) {
                transaction = getSupportFragmentManager().beginTransaction()
                        .attach(fragment);
            }
        }

        // An already added, removing or visible fragment is left alone. Example: in transition
        // mode onCreate adds the fragment with commitNow, so the later call from dataUpdate finds
        // it added and commits nothing.
        if (!fragment.isAdded() && !fragment.isRemoving() && !fragment.isVisible()) {
            if (transaction == null) {
                transaction = getSupportFragmentManager().beginTransaction();
            }

            Bundle args = new Bundle();
            // "IsTripTransitionDetail" carries the raw launch flag, even when the transition has
            // already been marked done.
            args.putBoolean("IsTripDetail", true);
            args.putBoolean("IsTripTransitionDetail", mActivityTransition);
            args.putString("ActionBarTitle",
                    getString(R.string.action_bar_title_hotel_trip_details));
            fragment.setArguments(args);

            if (isActivityTransitionEnabled()) {
                // now=true commits synchronously, so the fragment exists when this returns; this
                // is the path onCreate uses while the enter transition is postponed. Otherwise
                // commitAllowingStateLoss is used, which does not throw if state was already
                // saved.
                if (now) {
                    transaction.replace(R.id.confirmation_fragment_container, fragment,
                                    "HotelConfirmationMixedModeFragmentMVP")
                            .commitNow();
                } else {
                    transaction.replace(R.id.confirmation_fragment_container, fragment,
                                    "HotelConfirmationMixedModeFragmentMVP")
                            .commitAllowingStateLoss();
                }
            } else if (now) {
                transaction.replace(R.id.confirmation_fragment_container, fragment,
                        "HotelConfirmationMixedModeFragmentMVP")
                        .commitNow();
            } else {
                transaction.replace(R.id.confirmation_fragment_container, fragment,
                        "HotelConfirmationMixedModeFragmentMVP")
                        .commitAllowingStateLoss();
            }
        }
        // Pairs with the busy mark set in requestData(). It is set on every call, including calls
        // that commit nothing.
        setIdlingResourceIdleState(true);
    }

    @Override
    public void launchDialerApp() {
        int mcc = LocaleUtils.getMcc();
        // The dial intent is sent only when LocaleUtils.getMcc() returns non-zero; on zero the
        // call does nothing. ACTION_DIAL opens the dialer with the number filled in, without
        // placing the call.
        if (mcc != 0) {
            String uri = "tel:" + getString(R.string.fenlario_customer_service_phone_number);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }
    }

    @Override
    public void launchEmsActivity(String emsId) {
        // Any exception from building or starting the intent is swallowed, so a failure leaves the
        // user on this screen.
        try {
            Intent launchIntent = mActivityHelper.getExtendMyStayActivityIntent(this);
            Bundle data = new Bundle();
            // The extend-stay screen receives its mode (SELECTION) and the itinerary id under
            // these two keys.
            data.putSerializable("EMS_ITINERARY_KEY_ems_mode_key",
                    EMS_MODE.SELECTION);
            data.putString("EMS_ITINERARY_KEY_ems_itinerary", emsId);
            launchIntent.putExtras(data);
            startActivity(launchIntent);
        } catch (Exception e) {
            //no-op
        }
    }

    @Override
    public void launchHomePage() {
        // no-op
    }

    @Override
    public void launchMapActivity(Address address, LatLong latlong, String title) {
        MapIntentUtils.startMapActivity(getActivity(), address, latlong, title);
    }

    @Override
    public void launchPhoneNumberDialog(String phoneNumber) {
        int mcc = LocaleUtils.getMcc();
        // Gated on the same non-zero MCC check as launchDialerApp. Here the dial intent is handed
        // to the dialog instead of being started directly.
        if (mcc != 0) {
            String uri = "tel:" + phoneNumber;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            String messageFormat = getString(R.string.hotel_trip_details_contact_hotel_dialog_message_format);
            String dialogMessage = String.format(LocaleUtils.getCurrentLocale(), messageFormat, phoneNumber);

            // The page name is the activity's app state with ":bookinginfo:phone" appended.
            String omniturePageName = getOmnitureAppState() + ":bookinginfo:phone";

            HwDialogFragment.newInstanceWithOmnitureValue(R.string.hotel_trip_details_contact_hotel,
                    dialogMessage,
                    R.string.hotel_trip_details_contact_hotel_dialog_positive,
                    R.string.hotel_trip_details_contact_hotel_dialog_negative,
                    intent, omniturePageName).show(getSupportFragmentManager(), "hotel contact");
        }
    }

    @Override
    public void launchRateThisAppDialog() {
        // no-op
    }

    @Override
    public void launchResortFeeDialog(String message) {
        String finalMessage = message;

        // A null or empty message falls back to the default resort fee note string.
        if ((message == null) || (message.length() == 0)) {
            finalMessage = getString(R.string.hotel_trip_details_default_resort_fee_note);
        }

        HwDialogFragment.newInstance(R.string.hotel_trip_details_resort_fee_title,
                finalMessage,
                R.string.dialog_positive, -1, null)
                .show(getSupportFragmentManager(), "resort fee");
    }

    @Override
    public void omnitureOnScreenRender() {
        // no-op
    }

    @Override
    public void onBackPressed() {
        // let the confirmation fragment consume the back press while its map is shown
        HwFragment fragment = (HwFragment) getSupportFragmentManager().findFragmentByTag(
                "HotelConfirmationMixedModeFragmentMVP");
        if (fragment != null && fragment instanceof HotelConfirmationMixedModeFragmentMVP && fragment.isVisible() &&
                ((HotelConfirmationMixedModeFragmentMVP) fragment).backPressedOnMap()) {
            return;
        }

        // The back event is tracked only when the fragment did not consume the press.
        mTrackingHelper.setEvar(this,
                12,
                getActiveFragmentOmnitureAppState() + ":androidnav:back");

        super.onBackPressed();
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // clicking on the FENLARIO home btn, means back.
        super.onBackPressed();
        mTrackingHelper.setEvar(this,
                12, getActiveFragmentOmnitureAppState()
                        + ":topnav:back");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After sign-out the activity finishes and starts the home screen, then still falls
        // through to customOnOptionsItemSelected for tracking.
        if (item.getItemId() == R.id.action_sign_out) {
            this.finish();
            startHomePageActivity();
        }

        // the omniture page name comes from the fragment on top of the back stack
        String pageName = getOmniturePageNameWithFragment();
        return customOnOptionsItemSelected(item, pageName);
    }

    @Override
    public void onCancellationStatusRetrieved(boolean status) {
        HotelConfirmationMixedModeFragmentMVP fragment = getHotelConfirmationMixedModeFragmentMVP();
        // The decision comes from the fragment's checkCancellationStatus(); the status argument is
        // not read.
        if (fragment != null && fragment.checkCancellationStatus()) {
            // need to update trips
            mHomePageInMemoryStorage.clearUpcomingTripsData();
            mActivityHelper.setTripsUpdateNeeded();
            // Replaces the RESULT_OK set in onCreate, so the caller sees that a cancellation was
            // requested.
            setResult(IHwActivityHelper.TRIP_DETAILS_CANCELLATION_REQUESTED_RESULT_CODE, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState gives the base classes no saved state to
        // restore. The screen is rebuilt from the data layer below instead.
        super.onCreate(null);
        // Default result, so a normal exit reports OK unless a cancellation changes it.
        setResult(RESULT_OK, null);
        Bundle arguments = getIntent().getExtras();
        // getting saved state
        if (savedInstanceState != null) {
            mActivityTransition = savedInstanceState.getBoolean("fenlario_activity_transition");
            // A restored activity never replays the entry animation.
            mTransitionDone = true;
        } else if (arguments != null && (arguments.containsKey("fenlario_activity_transition"))) {
            mActivityTransition = arguments.getBoolean("fenlario_activity_transition");
        }
        if (mActivityTransition) {
            if (!mTransitionDone) {
                // The window feature must be requested before setContentView, which is why this
                // block comes first.
                getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
                Transition sharedEnterTransition = TransitionInflater.from(this)
                        .inflateTransition(R.transition.default_transform);
                getWindow().setSharedElementEnterTransition(sharedEnterTransition);
                getWindow().setSharedElementExitTransition(sharedEnterTransition);
            }
            setContentView(R.layout.hotel_tripdetails_activity_relative);
        } else {
            setContentView(R.layout.hotel_tripdetails_activity_linear);
        }
        setTopLayerTransparent();
        if (savedInstanceState != null) {
            // The data layer reads the bundle it wrote in onSaveInstanceState, or the launch
            // extras on a first start.
            mHotelTripDetailsMixedModeDataLayer.initData(savedInstanceState);
        } else {
            mHotelTripDetailsMixedModeDataLayer.initData(arguments);
        }
        if (mActivityTransition) {
            if (!mTransitionDone) {
                // In transition mode the enter animation waits while the fragment is committed at
                // once. No loading dialog is shown on this path.
                postponeEnterTransition();
            }
            launchConfirmationView(true);
        } else {
            String message = getString(R.string.hotel_progress_dialog_loading_trips_summaries);
            // Cancelling the loading dialog closes the screen, unless it is already finishing.
            DialogInterface.OnCancelListener onCancelListener = dialogInterface -> {
                if (!isFinishing()) {
                    finish();
                }
            };
            showProgressDialog(message, null, onCancelListener);
        }
        // Data is requested on both paths. In transition mode the fragment is already in place
        // when the data arrives.
        requestData();
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before the data layer is destroyed, so no callback reaches an
        // activity that is going away.
        mHotelTripDetailsMixedModeDataLayer.removeObserver(this);
        mHotelTripDetailsMixedModeDataLayer.destroy();
        HotelConfirmationMixedModeFragmentMVP fragment = getHotelConfirmationMixedModeFragmentMVP();
        if (fragment != null) {
            mMapHelper.closeMap(this, fragment);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key onCreate reads back, next to the data layer's own saved
        // state.
        outState.putBoolean("fenlario_activity_transition", mActivityTransition);
        mHotelTripDetailsMixedModeDataLayer.save(outState);
    }

    @Override
    public void onSelectHotelGallery(List<String> imageUrls, int currentIndex) {
        // Ignored while stopped, since the gallery is committed straight away.
        if (isStopped()) {
            return;
        }

        mTrackingHelper.setEvar(this,
                12,
                getOmnitureAppState() + ":bookinginfo:photos");

        FragmentManager fm = getSupportFragmentManager();
        String tag = IHotelImageGalleryMixedModeView.TAG;
        HotelImageGalleryMixedModeFragment fragment = (HotelImageGalleryMixedModeFragment) fm.findFragmentByTag(tag);
        Bundle args = new Bundle();
        if (fragment == null) {
            fragment = new HotelImageGalleryMixedModeFragment();
            if (mActivityTransition) {
                // The top padding flag is set only in transition mode, and only when the fragment
                // is first created.
                args.putBoolean(HwFragment.HOTEL_GALLERY_TOP_PADDING_KEY, true);
            }
            fragment.setArguments(args);
        } else {
            // An existing gallery fragment without arguments makes the call a no-op. Otherwise its
            // own bundle is updated in place with the new URLs and index.
            if (fragment.getArguments() == null) {
                return;
            }
            args = fragment.getArguments();
        }

        args.putParcelable(HwFragment.HOTEL_IMAGE_URLS_KEY, Parcels.wrap(imageUrls));
        args.putInt(HwFragment.HOTEL_IMAGE_URLS_CURRENT_INDEX_KEY, currentIndex);

        if (!fragment.isAdded() && !fragment.isRemoving() && !fragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int enterAnim = R.anim.explode_in3;
            int exitAnim = R.anim.explode_out3;
            // The gallery is added on top of the confirmation fragment and pushed to the back
            // stack under its tag. Back removes it, and getOmniturePageNameWithFragment resolves
            // it meanwhile.
            transaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
                    .add(R.id.confirmation_fragment_container, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mResultError != null) {
            showErrorDialog(mResultError);
            mResultError = null;
        } else if (mLaunchConfirmation) {
            // Both branches launch with now=false. They differ only in that the progress dialog is
            // kept when in transition mode and the data is not ready yet.
            if (mActivityTransition && !mHotelTripDetailsMixedModeDataLayer.isDataReady()) {
                launchConfirmationView(false);
            } else {
                dismissProgressDialog();
                launchConfirmationView(false);
            }
            // Cleared after the launch, so a later onStart does not launch again.
            mLaunchConfirmation = false;
        }
    }

    @Override
    public void postponeEnterTransition() {
        // The flag is set before calling the base, so isEnterPostponed() is already true by the
        // time the base method runs.
        mIsEnterPostponed = true;
        super.postponeEnterTransition();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void requestCanceled() {
        // The request was cancelled, so the screen closes, unless it is already finishing.
        dismissProgressDialog();
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void scheduleNotificationTriggers(HotelDetails hotelDetails, Date checkinDate, Date checkoutDate, String roomType) {
        // no-op
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        if (mActivityTransition) {
            // The transition layout gets a sliding toolbar sized by the confirmation photo height,
            // hidden at first. The other layout gets a fixed toolbar.
            IToolbar toolbar = getSlidingToolbar(getClass().getSimpleName(),
                    (int) getResources().getDimension(R.dimen.confirmation_photo_height));
            toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
            toolbar.setToolbarVisibility(View.INVISIBLE);
        } else {
            IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
            toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
        }
    }

    @Override
    public void setCapturedMap(Bitmap bitmap) {
        mMapCaptured = bitmap;
    }

    public void setOverrideTransition(boolean override) {
        // Passing true makes later finish() calls skip the confirmation fragment's exit
        // preparation.
        mOverrideTransition = override;
    }

    @Override
    public void setPostBookingSurveySelectedState(String selectedState) {
        // no-op
    }

    @Override
    public boolean shouldAllowClickEvent() {
        // Click permission is decided by the confirmation fragment while it exists; otherwise the
        // base rule applies.
        HotelConfirmationMixedModeFragmentMVP f = (HotelConfirmationMixedModeFragmentMVP) getSupportFragmentManager().findFragmentByTag(
                "HotelConfirmationMixedModeFragmentMVP");

        if (f != null) {
            return f.shouldAllowClickEvent();
        } else {
            return super.shouldAllowClickEvent();
        }
    }

    @Override
    public void startPostponedEnterTransition() {
        mIsEnterPostponed = false;
        super.startPostponedEnterTransition();
    }

    @Override
    public void finishWithTransition(boolean doTransition) {
        // A second call while already finishing is ignored.
        if (!isFinishing()) {
            // Set first so that finish(), reached through finishAfterTransition or directly, goes
            // straight to the base finish instead of asking the fragment again.
            mOverrideTransition = true;
            if (doTransition) {
                ActivityCompat.finishAfterTransition(this);
            } else {
                super.finish();
            }
        }
    }

    @Override
    public void finish() {
        // let the confirmation fragment prepare its exit transition first;
        // the activity is then finished through finishWithTransition()
        if (!mOverrideTransition && mActivityTransition) {

            HwFragment f = (HwFragment) getSupportFragmentManager().findFragmentByTag("HotelConfirmationMixedModeFragmentMVP");
            if (f != null && f instanceof HotelConfirmationMixedModeFragmentMVP && f.isVisible()) {
                HotelConfirmationMixedModeFragmentMVP fragment = (HotelConfirmationMixedModeFragmentMVP) f;
                // When the fragment takes over the exit, the activity stays open for now. Because
                // mOverrideTransition is now true, the next finish() call closes it directly.
                if (fragment.prepareTransitionBeforeFinish()) {
                    mOverrideTransition = true;
                    return;
                }
            }
        }
        super.finish();
    }

    @Override
    public void launchAmenitiesView(Bundle extras) {

        Fragment fragment = (AccessibilityFragment) getSupportFragmentManager()
                .findFragmentByTag("AccessibilityFragment");
        // The tagged fragment is reused if it exists; otherwise a new one is created.
        if (fragment == null) {
            fragment = new AccessibilityFragment();
        }

        // The extras are set only when the fragment will actually be committed. It replaces the
        // container content and is pushed to the back stack, so back returns to the previous
        // fragment.
        if (!isFinishing() && !fragment.isAdded() && !fragment.isRemoving() && !fragment.isVisible()) {
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.confirmation_fragment_container,
                            fragment, "AccessibilityFragment")
                    .addToBackStack("AccessibilityFragment")
                    .commitAllowingStateLoss();
        }
    }
}
