/*
 * Hosts the onboarding flow, in which the welcome fragment and the personalize-experience fragment
 * take turns in a single container. Through IOnBoardingNavController, this activity switches
 * between them, starts the autocomplete and home screens, and finishes. Fragments are looked up by
 * their tag, so an instance still held by the fragment manager is reused. The personalize
 * fragment's hometown can come from the autocomplete result, or from the current location once a
 * REQUEST_CHECK_SETTINGS result returns OK; that location is then turned into a city name.
 * Location updates are registered in onResume and removed in onStop, and createComponent injects
 * the location and notification managers.
 */
package com.fenlario.common.onboarding.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.location.api.IHwLocationUpdateListener;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.onboarding.R;
import com.fenlario.common.onboarding.di.component.DaggerOnBoardingActivityComponent;
import com.fenlario.common.onboarding.fragment.OnBoardingPersonalizeExperienceFragment;
import com.fenlario.common.onboarding.fragment.OnBoardingWelcomeFragment;
import com.fenlario.onboarding.IOnBoardingNavController;

import javax.inject.Inject;

public class OnBoardingActivity extends HwFragmentActivity implements IHwLocationUpdateListener, IOnBoardingNavController
{
    private static final String TAG = OnBoardingActivity.class.getSimpleName();
    /**
     * Intent extra key; launchAutoCompleteActivity sets it to true.
     */
    public static final String ONBOARDING_DATA_SOURCE_KEY = "onboarding_data_source";
    @Inject
    protected IHwLocationManager mHwLocationManager;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;


    @Override
    public void createComponent()
    {
        // Builds the Dagger component from the activity subcomponent and this activity, then
        // injects the @Inject fields; until this runs, mHwLocationManager and mNotificationManager
        // are null.
        DaggerOnBoardingActivityComponent.builder().appSubcomponent(getActivitySubcomponent()).activity(this).build().inject(this);
    }

    @Override
    public void omnitureOnScreenRender()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every lifecycle method writes under the same key, so only the most recent step is kept.
        mHwCrashlytics.setString("onboarding_activity_lifecycle", "_onCreate");
        setContentView(R.layout.onboarding_activity);
        final View rootView = findViewById(R.id.onboarding_activity_root);
        rootView.setBackground(VectorDrawableCompat.create(this.getResources(), R.drawable.ic_android_onboarding_page, this.getTheme()));

        // Runs only on first creation; on recreation the restored fragment is kept.
        if (savedInstanceState == null)
        {
            launchOnBoardingWelcomeFragment();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mHwCrashlytics.setString("onboarding_activity_lifecycle", "_onPause");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        mHwCrashlytics.setString("onboarding_activity_lifecycle", "_onStop");
        // Unregistering here pairs with the registration in onResume, so updates stop once the
        // activity is no longer visible; onDestroy unregisters again.
        mHwLocationManager.unRegisterLocationUpdateListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mHwCrashlytics.setString("onboarding_activity_lifecycle", "_onResume");
        mHwLocationManager.registerLocationUpdateListener(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mHwLocationManager.unRegisterLocationUpdateListener(this);
        mHwCrashlytics.setString("onboarding_activity_lifecycle", "_onDestroy");
    }

    @Override
    public void launchPersonalizeExperienceFragment()
    {
        // Reusing a fragment already held under the tag avoids a second instance, and replacing
        // with the same tag keeps later lookups by TAG working.
        OnBoardingPersonalizeExperienceFragment onBoardingPersonalizeExperienceFragment = (OnBoardingPersonalizeExperienceFragment) getSupportFragmentManager().findFragmentByTag(OnBoardingPersonalizeExperienceFragment.TAG);
        if (onBoardingPersonalizeExperienceFragment == null)
        {
            onBoardingPersonalizeExperienceFragment = new OnBoardingPersonalizeExperienceFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, onBoardingPersonalizeExperienceFragment, OnBoardingPersonalizeExperienceFragment.TAG)
                .commit();

        // Sets the pending transition to no enter animation and explode_out as the exit.
        overridePendingTransition(0, R.anim.explode_out);
    }

    @Override
    public void launchOnBoardingWelcomeFragment()
    {
        // Uses the same lookup-or-create and replace steps as launchPersonalizeExperienceFragment,
        // here for the welcome fragment.
        OnBoardingWelcomeFragment onBoardingWelcomeFragment = (OnBoardingWelcomeFragment) getSupportFragmentManager().findFragmentByTag(OnBoardingWelcomeFragment.TAG);
        if (onBoardingWelcomeFragment == null)
        {
            onBoardingWelcomeFragment = new OnBoardingWelcomeFragment();
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, onBoardingWelcomeFragment, OnBoardingWelcomeFragment.TAG)
                .commit();

        overridePendingTransition(0, R.anim.explode_out);
    }

    @Override
    public void finishActivity()
    {
        finish();
    }

    @Override
    public void launchAutoCompleteActivity()
    {
        // The hotel request code is passed both as an extra and as the request code, and
        // onActivityResult matches on the latter.
        Intent onBoardingAutoCompleteActivityIntent = mActivityHelper.getFullScreenAutoCompleteActivityIntent(this);
        onBoardingAutoCompleteActivityIntent.putExtra(ONBOARDING_DATA_SOURCE_KEY, true);
        onBoardingAutoCompleteActivityIntent.putExtra("auto_complete_request_code", IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE);

        startActivityForResult(onBoardingAutoCompleteActivityIntent, IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the low 16 bits are compared, so a request code of 0x20005 is handled as 5.
        int maskedRequestCode = requestCode & 0xffff;

        // An autocomplete result that is not RESULT_OK falls through to the final else and is
        // handed to super.
        if (maskedRequestCode == IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE && resultCode == RESULT_OK)
        {
            // If we are returning back from auto complete activity
            // update the city chosen from the auto complete screen
            // to the home town edit text on OnBoardingPersonalizeExperienceFragment
            if (data != null && data.hasExtra("destination"))
            {
                // Nothing is updated if the extra's value is null or the personalize fragment is
                // no longer in the manager.
                String hometown = data.getExtras().getString("destination");
                OnBoardingPersonalizeExperienceFragment onBoardingPersonalizeExperienceFragment = (OnBoardingPersonalizeExperienceFragment) getSupportFragmentManager().findFragmentByTag(OnBoardingPersonalizeExperienceFragment.TAG);
                if (hometown != null && onBoardingPersonalizeExperienceFragment != null)
                {
                    onBoardingPersonalizeExperienceFragment.updateHomeTownEditText(hometown, false);
                }
            }
        }
        else if (maskedRequestCode == IHwLocationManager.REQUEST_CHECK_SETTINGS)
        {
            // Every settings result ends in this branch: only RESULT_OK starts a location request,
            // and super is not called.
            if (resultCode == RESULT_OK)
            {
                // Request the current location; the city for it is then set
                // to the home town edit text of OnBoardingPersonalizeExperienceFragment
                showGettingLocationLoadingText();
                mHwLocationManager.requestUpdatedCurrentLocation(this);
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void launchHomeScreen()
    {
        // The helper may return null, and in that case nothing is started.
        Intent homeScreenActivityIntentFromDifferentScreen = mActivityHelper.getHomeScreenActivityIntentFromDifferentScreen(this);
        if (homeScreenActivityIntentFromDifferentScreen != null)
        {
            // NEW_TASK together with CLEAR_TASK clears the current task, so the home screen
            // becomes its root and Back does not return to onboarding.
            homeScreenActivityIntentFromDifferentScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeScreenActivityIntentFromDifferentScreen);

            // Override the activity transition animation from the standard one to only animate the intents explode
            overridePendingTransition(R.anim.activity_explode_in, R.anim.explode_out);
        }
    }

    /**
     * Forwards b only if the personalize fragment is present.
     */
    @Override
    public void hideHotelRating(boolean b)
    {
        OnBoardingPersonalizeExperienceFragment onBoardingPersonalizeExperienceFragment = (OnBoardingPersonalizeExperienceFragment) getSupportFragmentManager().findFragmentByTag(OnBoardingPersonalizeExperienceFragment.TAG);

        if (onBoardingPersonalizeExperienceFragment != null)
        {
            onBoardingPersonalizeExperienceFragment.hideHotelRating(b);
        }
    }

    /**
     * Called before a location request, this passes no city and true, unlike the (city, false)
     * calls that fill in a result.
     */
    public void showGettingLocationLoadingText()
    {
        OnBoardingPersonalizeExperienceFragment onBoardingPersonalizeExperienceFragment = (OnBoardingPersonalizeExperienceFragment) getSupportFragmentManager().findFragmentByTag(OnBoardingPersonalizeExperienceFragment.TAG);

        if (onBoardingPersonalizeExperienceFragment != null)
        {
            onBoardingPersonalizeExperienceFragment.updateHomeTownEditText(null, true);
        }
    }

    /**
     * This activity is passed as the listener both to registerLocationUpdateListener and to
     * requestUpdatedCurrentLocation.
     */
    @Override
    public void onLocationUpdated(final Location location)
    {
        // Get the city the user is currently in
        if (getActivity() != null)
        {
            final OnBoardingPersonalizeExperienceFragment onBoardingPersonalizeExperienceFragment = (OnBoardingPersonalizeExperienceFragment) getSupportFragmentManager().findFragmentByTag(OnBoardingPersonalizeExperienceFragment.TAG);
            if (onBoardingPersonalizeExperienceFragment != null)
            {
                if (location != null)
                {
                    // The city lookup hands the name to a callback, which writes it only while the
                    // fragment is still attached to an activity.
                    mHwLocationManager.getCityFromLatLong(this, location.getLatitude(), location.getLongitude(), cityName -> {
                        if (onBoardingPersonalizeExperienceFragment.getActivity() != null)
                        {
                            onBoardingPersonalizeExperienceFragment.updateHomeTownEditText(cityName, false);
                        }
                    });
                }
                else
                {
                    try
                    {
                        // A null location shows an error snackbar, and any exception from building
                        // or showing it is printed and ignored.
                        IHWDefaultSnackBar notificationBuilder = mNotificationManager.createSnackBarNotification(this,
                                IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR);
                        notificationBuilder.setDescription(getString(R.string.onboarding_location_is_not_available));
                        mNotificationManager.showNotification(notificationBuilder);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
}
