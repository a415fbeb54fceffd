/*
 * Abstract base for the app's fragments. On attach it is field-injected, then removes itself if
 * its host HwBaseActivity reports that it is not initialized. It builds an analytics app-state key
 * from the host activity's class, its own class and an optional mode, caches it, publishes it to
 * the host on resume and withdraws it on pause. Menu selections, network checks and initialization
 * checks are forwarded to the host cast as HwBaseActivity. It also lets a registered listener
 * follow transition animations and hides the soft keyboard on stop.
 */
package com.fenlario.common.fragment;

import dagger.android.support.AndroidSupportInjection;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.TransitionAnimationListener;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.api.HwOnBackPressedListener;
import com.fenlario.common.fragment.api.IHwFragment;
import com.fenlario.common.fragment.api.IHwFragmentOmnitureListener;
import com.fenlario.common.fragment.api.IHwNetworkConnectivity;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.omniture.api.OmnitureAttributes;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class HwFragment extends Fragment implements IHwFragment, OmnitureAttributes, IHwNetworkConnectivity,
                HwOnBackPressedListener {
    public static final String TYPE_SELECTION_NO_HOTEL_CHOOSE_BED_KEY = "typeSelectionWithoutHotelChooseBedKey";

    public static final String MANDATORY_FEES = "Mandatory Fees";

    public static final String TAXES_FEES = "Taxes and Fees";

    public static final String ROOM_TYPE_SHOW_CANCELLATION_POLICY_KEY = "roomTypeShowCancellationPolicyKey";

    /**
     * Request codes for permission prompts; the three values differ so a result callback can tell
     * which request it is answering.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 9000;

    public static final int PERMISSION_CALL_PHONE = 9001;

    public static final int PERMISSION_ACCESS_LOCATION = 9002;

    public static String ACCESSIBILITY_LIST_KEY = "accessibility_list_key";

    public static String HOTEL_GALLERY_TOP_PADDING_KEY = "hotel_gallery_top_padding_key";

    public static String HOTEL_AMENITIES_LIST_KEY = "hotel_amenities_list_key";

    public static String RESOURCE_ID_KEY = "resource_id_key";

    public static String HOTEL_IMAGE_URLS_KEY = "HotelImageUrls";

    public static String HOTEL_IMAGE_URLS_CURRENT_INDEX_KEY = "HotelImageUrlsCurrentIndex";

    /**
     * Integer values meant for RESOURCE_ID_KEY; each value is distinct, so a receiver can switch
     * on it to pick one case.
     */
    public static int RESOURCE_ID_VALUE_HOTEL_DETAILS_ACCESSIBILITY = 1;
    public static int RESOURCE_ID_VALUE_HOTEL_BOOKING_ACCESSIBILITY = 2;
    public static int RESOURCE_ID_VALUE_HOTEL_CONFIRMATION_ACCESSIBILITY = 3;
    public static int RESOURCE_ID_VALUE_HOTEL_TRIP_DETAILS_ACCESSIBILITY = 4;
    public static int RESOURCE_ID_VALUE_HOTEL_DETAILS_SANITATION = 5;

    @Inject
    public IHwOmnitureHelper mTrackingHelper;
    @Inject
    protected ICustomerProfile mCustomerProfile;
    @Inject
    @Named("GooglePlayService")
    protected boolean mIsGooglePlayServicesAvailable;
    @Inject
    protected IDeviceInfo mDeviceInfo;
    @Inject
    protected MarketingParameters mMarketingParameters;
    @Inject
    protected IHwCrashlytics mHwCrashlytics;
    @Inject
    protected IHwLeanplum mHwLeanplum;
    @Inject
    protected IHwBaseActivityHelper mActivityHelper;

    /**
     * Optional suffix for the app-state key; change it through setOmnitureAppMode so the cached
     * key is cleared and rebuilt with the new mode.
     */
    protected String mOmnitureAppMode = null;
    /**
     * Cached app-state key. Null means it has not been built yet or was invalidated, and the
     * getters rebuild it on demand.
     */
    private String mOmnitureAppState = null;
    private TransitionAnimationListener mTransitionAnimationListener;


    /**
     * Key is activity canonical name, "_", fragment canonical name, then "_" and the mode if set,
     * passed through the tracking helper. For example, activity a.Host, fragment a.List and mode
     * "map" give "a.Host_a.List_map" before the helper transforms it.
     */
    private void buildOmnitureAppStateWithActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        StringBuilder omnitureStringBuilder = new StringBuilder();
        omnitureStringBuilder.append(activity.getClass().getCanonicalName());
        omnitureStringBuilder.append("_");
        omnitureStringBuilder.append(this.getClass().getCanonicalName());

        String mode = this.getOmnitureAppMode();
        if (mode != null) {
            omnitureStringBuilder.append("_");
            omnitureStringBuilder.append(mode);
        }
        // Before injection the helper is null, so the key stays null and is logged; the next
        // getter call tries to build it again.
        if (mTrackingHelper != null) {
            mOmnitureAppState =
                            mTrackingHelper.buildAppStateName(omnitureStringBuilder.toString());
        } else {
            Logger.e("HwFragment",
                            "Attempting to make a call to a null TrackingHelper. Likely calling outside of proper lifecycle and tracking helper hasn't been injected yet. Appstate: " +
                                            mOmnitureAppState);
        }
    }

    private void deleteOmniturePageName() {
        try {
            // Casting a null activity does not throw, so a detached fragment is skipped by the
            // null check, and a host without the listener interface ends in the caught
            // ClassCastException.
            IHwFragmentOmnitureListener listener = (IHwFragmentOmnitureListener)getActivity();
            if (listener != null) {
                listener.deleteActiveFragmentOmnitureAppState();
            }
        } catch (ClassCastException exception) {
            exception.printStackTrace();
        }
    }

    protected final AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public final String getOmnitureAppState() {
        // Builds lazily from the current activity; the result can still be null when detached or
        // not yet injected.
        if (mOmnitureAppState == null) {
            buildOmnitureAppState();
        }

        return mOmnitureAppState;
    }

    @Override
    public final String getOmnitureAppStateWithActivity(Activity activity) {
        // The activity argument is used only when nothing is cached; an existing key is returned
        // unchanged whatever activity is passed.
        if (mOmnitureAppState == null) {
            buildOmnitureAppStateWithActivity(activity);
        }

        return mOmnitureAppState;
    }

    protected boolean isFragmentInitialized() {
        // False when detached; otherwise the answer comes from the host activity's own
        // initialization flag.
        HwBaseActivity activity = (HwBaseActivity) getActivity();
        return activity != null && activity.isActivityInitialized();
    }

    @Override
    public boolean isNetworkConnectivityAvailable() {
        if (getActivity() != null) {
            return ((HwBaseActivity) getActivity()).isNetworkConnectivityAvailable();
        }
        return false;
    }

    @Override
    public boolean onBackKeyPressedWithoutTracking() {
        return onBackKeyPressed();
    }

    @Override
    public boolean onBackKeyPressed() {
        // Default returns false; subclasses override it to give their own answer.
        return false;
    }

    /**
     * Compares the display density factor with the minimum for a named bucket. "hdpi" on a device
     * with density 2.0 gives 2.0 >= 1.5, so true.
     */
    public boolean isScreenSizeEqualOrLargerThen(String density) {
        boolean ret = false;
        float phoneDensity = getResources().getDisplayMetrics().density;
        float minDesnity = 0.0f;

        // A null or empty name leaves the minimum at 0, so the result is always true because
        // densities are positive.
        if ((density != null) && (!density.isEmpty())) {
            switch (density.toLowerCase(Locale.getDefault())) {
                case "mdpi":
                    minDesnity = 1.0f;
                    break;
                case "hdpi":
                    minDesnity = 1.5f;
                    break;
                case "xhdpi":
                    minDesnity = 2.0f;
                    break;
                case "xxhdpi":
                    minDesnity = 3.0f;
                    break;
                case "xxxhdpi":
                    minDesnity = 4.0f;
                    break;
                case "ldpi":
                // Unrecognised names such as "tvdpi" fall through to the ldpi minimum of 0.75.
                default:
                    minDesnity = 0.75f;
                    break;
            }
        }

        if (phoneDensity >= minDesnity) {
            ret = true;
        }

        return ret;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A fragment attached to a host that reports it is not initialized removes itself at once
        // through a new transaction.
        if ((context instanceof HwBaseActivity) && !isFragmentInitialized()) {
            ((HwBaseActivity) context).getSupportFragmentManager().beginTransaction().remove(HwFragment.this).commit();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (getActivity() == null) {
            return null;
        }
        Animation animation = null;
        try {
            // If nextAnim is not a loadable animation resource (for example 0 when no animation
            // was given), loading throws and null is returned.
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        } catch (Exception e) {
            return null;
        }
        // Without a registered listener the loaded animation is returned without a listener.
        if (mTransitionAnimationListener != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mTransitionAnimationListener.onTransitionAnimationStart();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    mTransitionAnimationListener.onTransitionAnimationRepeat();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTransitionAnimationListener.onTransitionAnimationEnd();
                }
            });
        }

        return animation;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() != null) {
            // The current app-state key goes along with the item, so the host can handle the
            // selection with this screen's key.
            return ((HwBaseActivity) getActivity()).customOnOptionsItemSelected(item, getOmnitureAppState());
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Withdraws this screen's key from the host on pause; onResume publishes it again, so the
        // host holds the key only between resume and pause.
        deleteOmniturePageName();
    }

    @Override
    public void onResume() {
        super.onResume();
        saveOmniturePageName();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != getActivity()) {
            InputMethodManager inputManager =
                            (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            // The keyboard is hidden only if some view in the host window has focus, because the
            // window token comes from that view.
            View view = getActivity().getCurrentFocus();
            if (null != view) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enables the options menu, so menu selections reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    protected void saveOmniturePageName() {
        try {
            IHwFragmentOmnitureListener listener = (IHwFragmentOmnitureListener)getActivity();
            if (listener != null) {
                // Uses getOmnitureAppState, so the key is built here on first resume if it was not
                // built earlier.
                listener.saveActiveFragmentOmnitureAppState(getOmnitureAppState());
            }
        } catch (ClassCastException exception) {
            exception.printStackTrace();
        }
    }

    public final void setOmnitureAppMode(String appMode) {
        mOmnitureAppMode = appMode;
        // Clears the cached key so the next getter rebuilds it with the new mode.
        invalidateAppState();
    }

    /**
     * Empty hook for subclasses; HwMapFragment overrides it and calls it from onCreate.
     */
    protected void init() {
    }

    public boolean isTablet() {
        return getResources().getBoolean(com.fenlario.common.feature.R.bool.isTablet);
    }

    @Override
    public abstract void omnitureOnScreenRender();

    private void invalidateAppState() {
        mOmnitureAppState = null;
    }

    public void setTransitionListener(TransitionAnimationListener listener) {
        // A null listener is ignored, so once set, a listener cannot be cleared through this
        // method.
        if (listener != null) {
            mTransitionAnimationListener = listener;
        }
    }

    @Override
    public final void buildOmnitureAppState() {
        buildOmnitureAppStateWithActivity(getActivity());
    }

    protected String getOmnitureAppMode() {
        return mOmnitureAppMode;
    }

    public boolean shouldAllowClickEvent() {
        // False while detached, whatever HwViewUtils would answer.
        return getActivity() != null && HwViewUtils.shouldAllowClickEvent();
    }
}
