/*
 * Runs the hotel home screen. onCreate sets the LeanPlum asset variables before super.onCreate,
 * then loads the layout and attaches a layout listener that records a status bar height once and
 * removes itself. It then restores saved marketing parameters or schedules a delayed ADX referral
 * fetch, adds the HomeScreenFragment and sets country and currency. A toast about the currency
 * appears only on the first launch. The search callbacks, the reset callback and onActivityResult
 * all reach the fragment through the tag "HomeScreenFragment". onStart sets the window background
 * and chooses an app key by environment, and onStop clears the background again.
 */
package com.fenlario.hotels.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.fenlario.cars.home.activity.CarsFareFinderActivity;
import com.fenlario.common.Configuration;
import com.fenlario.common.Environment;
import com.fenlario.common.HwLocationAwareActivity;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.forceupdate.ForceUpdateDialogFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.home.fragment.HomeScreenFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.results.activity.HotelResultsActivity;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.mktg.adx.AdxHelper;
import com.leanplum.Var;
import com.ralnevan.sdk.api.c;

import javax.inject.Inject;

public class HomeScreenActivity extends HwLocationAwareActivity implements HomeScreenFragment.OnHotelSearchInitiatedListener
{
    public static boolean launched = false;

    /**
     * The injected fields must stay non-private, because HomeScreenActivity$$InjectAdapter in this
     * package assigns them directly.
     */
    @Inject
    PropertyManager propertyManager;

    @Inject
    MobileHotelApiRequestService hotelApiRequestService;

    @Inject
    APIUtils apiUtils;

    @Inject
    DataProcessor dataProcessor;

    @Inject
    Logger logger;

    @Inject
    DiscountCodeUtils discountCodeUtils;

    @Inject
    ViewUtils viewUtils;

    @Inject
    SharedPrefsUtils sharedPrefsUtils;

    @Inject
    HotelBookingModel hotelBookingModel;

    @Inject
    HotelSearchModel hotelSearchModel;

    @Inject
    AdxHelper adxHelper;

    @Inject
    MarketingParameters marketingParameters;

    /**
     * The listener is kept in a field so updateLayoutHeight can remove this exact instance after
     * its first run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Because this runs before super.onCreate, the static LeanPlumVariables icons are defined
        // before any of the superclass's onCreate code runs.
        defineLeanPlumAssets();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen_activity);

        // The variable is final so the anonymous listener can capture it.
        final View container = findViewById(R.id.home_screen_container);
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                updateLayoutHeight(container);
            }
        };

        // The listener removes itself in updateLayoutHeight, so the height is measured on one
        // layout pass.
        container.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        OmnitureTracker.initialize(getApplicationContext());

        restoreMarketingParameters();
        addHomeScreenFragment();

        //check our country and currency
        String currencyCode = localeUtils.getCurrencyCode(null);
        String countryCode = localeUtils.getCountryCode(null);
        this.regionSettings.setCountryAndCurrency(countryCode, currencyCode);
        // Sets a RESULT_OK result up front for any caller that started this activity for a result.
        setResult(RESULT_OK);

        SharedPreferences prefs = sharedPrefsUtils.getPrefs(getApplicationContext(), Context.MODE_PRIVATE);
        // The flag defaults to false when it is missing. For example, "GB" with "GBP" shows a GBP
        // toast, "US" with "EUR" shows one too, and "US" with "USD" shows none.
        boolean hasAlreadyLaunched = prefs.getBoolean("hasAlreadyLaunched", false);
        if (!hasAlreadyLaunched && !(countryCode.toLowerCase().equals("us") && currencyCode.toLowerCase().equals("usd")))
        {
            String currencyMessage = String.format(getString(R.string.currency_format_text), currencyCode);
            Toast.makeText(getApplicationContext(), currencyMessage, Toast.LENGTH_SHORT).show();
        }

        // The flag is written on every onCreate, after the check above, so only the first run can
        // show the toast.
        sharedPrefsUtils.saveBoolean(getApplicationContext(), "hasAlreadyLaunched", true, Context.MODE_PRIVATE);
    }

    protected void defineLeanPlumAssets()
    {
        LeanPlumVariables.forceUpdateIconMdpi = Var.defineAsset("FORCE_UPDATE_ICON_MDPI", ForceUpdateDialogFragment.DEFAULT_ICON_MDPI);
        LeanPlumVariables.forceUpdateIconHdpi = Var.defineAsset("FORCE_UPDATE_ICON_HDPI", ForceUpdateDialogFragment.DEFAULT_ICON_HDPI);
        LeanPlumVariables.forceUpdateIconXhdpi = Var.defineAsset("FORCE_UPDATE_ICON_XHDPI", ForceUpdateDialogFragment.DEFAULT_ICON_XHDPI);
        LeanPlumVariables.forceUpdateIconXxhdpi = Var.defineAsset("FORCE_UPDATE_ICON_XXHDPI", ForceUpdateDialogFragment.DEFAULT_ICON_XXHDPI);
        LeanPlumVariables.forceUpdateIconXxxhdpi = Var.defineAsset("FORCE_UPDATE_ICON_XXXHDPI", ForceUpdateDialogFragment.DEFAULT_ICON_XXXHDPI);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        logger.d("HomeScreenActivity", "xid = " + c.b(this.getApplicationContext()));
    }

    @Override
    protected void onStop()
    {
        // Pairs with onStart, which sets the background drawable again each time the activity
        // comes back.
        getWindow().setBackgroundDrawable(null);
        super.onStop();
    }

    @Override
    protected void onLocationUnavailable()
    {
        // Because the override does not call super, the superclass's handling is skipped and a
        // missing location does nothing here.
        return;
    }

    @Override
    public void resetHomeScreenState()
    {
        // The tag must match the one used in addHomeScreenFragment. When the lookup returns null,
        // the call only logs an error.
        HomeScreenFragment homeScreenFragment = (HomeScreenFragment) getSupportFragmentManager().a("HomeScreenFragment");
        if (homeScreenFragment != null)
        {
            homeScreenFragment.refreshTagline();
        }
        else
        {
            logger.e("HomeScreenActivity", "Error: resetHomeScreenState(). homeScreenFragment is null.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.handleMenuItem(item, getMenuSource());
    }

    @Override
    protected void onLocationServicesReady()
    {
        super.onLocationServicesReady();
        // After the superclass has prepared location services, a search starts right away for the
        // current location.
        searchCurrentLocation();
    }

    private void updateLayoutHeight(View container)
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // The screen height in pixels minus the container height. For example, 1920 − 1845 = 75 is
        // passed to setStatusBarHeight.
        int height = displayMetrics.heightPixels - container.getHeight();

        ViewUtils.setStatusBarHeight(height);

        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the older
        // removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT < 16)
        {
            if (globalLayoutListener != null)
            {
                container.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            }
        }
        else
        {
            if (globalLayoutListener != null)
            {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
    }

    /**
     *
     * @param className Class that should be instantiated
     */
    public void launchActivity(Class<? extends Activity> className, int requestCode)
    {
        // Builds an explicit intent from this package and the class name. onActivityResult acts
        // only on request code 1 with RESULT_OK.
        final Intent activityIntent = new Intent();
        activityIntent.setClassName(getPackageName(), className.getName());
        startActivityForResult(activityIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // With a "destination" extra of "Paris", both the fragment text and hotelSearchModel get
        // "Paris". An empty string changes neither. In every OK result for code 1,
        // setNeedsReload(false) runs whether or not the extra is present.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            HomeScreenFragment homeScreenFragment = (HomeScreenFragment) getSupportFragmentManager().a("HomeScreenFragment");
            if (requestCode == 1 && data.hasExtra("destination"))
            {
                String destination = data.getExtras().getString("destination");
                if (!destination.equals(""))
                {
                    homeScreenFragment.setLocationText(destination);
                    hotelSearchModel.setDestination(destination);
                }
            }

            homeScreenFragment.setNeedsReload(false);
        }
    }

    private void addHomeScreenFragment()
    {
        HomeScreenFragment homeScreenFragment =createHomeScreenFragment();
        // The tag string here is the one looked up in resetHomeScreenState, resetFragmentState and
        // onActivityResult; changing it in one place breaks those lookups.
        getSupportFragmentManager().a()
        .b(R.id.home_screen_container, homeScreenFragment, "HomeScreenFragment")
        .a();
    }

    /**
     * Subclasses can override this to supply a different HomeScreenFragment for
     * addHomeScreenFragment.
     */
    protected HomeScreenFragment createHomeScreenFragment()
    {
        return new HomeScreenFragment();
    }

    /**
     * Opens the cars fare finder
     */
    public void openCarsFareFinder(String destination)
    {
        // The URL is Configuration.baseUrl followed by a fixed path and query, and it is set as
        // the intent data for CarsFareFinderActivity.
        String carUrl = Configuration.baseUrl + "/car?bid=B379641&sid=S512";
        Intent carsIntent = new Intent(getApplicationContext(), CarsFareFinderActivity.class);
        carsIntent.setData(Uri.parse(carUrl));
        startActivity(carsIntent);
    }

    public void startSearch(String destination)
    {
        // With the privilege, the search uses the current location. Without it, the typed
        // destination goes to searchHotels, with the first two arguments null and the last true.
        if (viewUtils.hasMyTripsPrivilege(getApplicationContext(), requiredPrivilege))
        {
            searchCurrentLocation();
        }
        else
        {
            searchHotels(null, null, destination, true);
        }
    }

    private void resetFragmentState()
    {
        HomeScreenFragment homeScreenFragment = (HomeScreenFragment) getSupportFragmentManager().a("HomeScreenFragment");
        if (homeScreenFragment != null)
        {
            homeScreenFragment.endLocationWait();
        }
        else
        {
            logger.e("HomeScreenActivity", "Error: resetHomeScreenState(). homeScreenFragment is null.");
        }
    }

    @Override
    public void onHotelSearchInitiated()
    {
        // Ends the fragment's location wait before the results screen opens.
        resetFragmentState();

        Intent resultsIntent = new Intent(getApplicationContext(), HotelResultsActivity.class);
        startActivity(resultsIntent);
    }

    /**
     * Sets all marketingParameters on the marketingParameters instance
     */
    private void restoreMarketingParameters()
    {
        // Saved parameters, when present, are restored from the string under
        // "marketingParametersKey". Otherwise the ADX referral fetch is scheduled 3000 ms later.
        SharedPreferences prefs = sharedPrefsUtils.getPrefs(getApplicationContext(), Context.MODE_PRIVATE);
        if (prefs.contains("marketingParametersKey"))
        {
            marketingParameters.restore(prefs.getString("marketingParametersKey", null));
        }
        else
        {
            initAdxAfterDelay(3000);
        }
    }

    private void initAdxAfterDelay(int delayInMilliseconds)
    {
        // A no-argument Handler is bound to the current thread's looper. Called from onCreate, the
        // fetch therefore runs on the main thread after the delay.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                adxHelper.fetchAdxReferral(getApplicationContext());
            }
        }, delayInMilliseconds);
    }

    @Override
    protected boolean isHomeScreen()
    {
        // Returns true for the superclass's isHomeScreen hook.
        return true;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        getWindow().setBackgroundDrawableResource(R.drawable.gra_home_background);

        String appKey = "";
        // Any environment other than PRODUCTION, including an unset or test one, takes the
        // development key.
        if (propertyManager.getEnvironment() != Environment.PRODUCTION)
        {
            appKey = "YOUR_RALNEVAN_DEVELOPMENT_APP_KEY";
        }
        else
        {
            appKey = "YOUR_RALNEVAN_PRODUCTION_APP_KEY";
        }
        // Both SDK calls run on every onStart, after appKey has been chosen.
        com.ralnevan.sdk.api.a_2.a(getApplicationContext(), R.drawable.ic_notification);
        c.a(getApplicationContext(), appKey, "YOUR_GCM_SENDER_ID");
    }
}
