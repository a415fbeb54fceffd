/*
 * Hosts the car search form. It builds a fresh CarSearchModel, hands it to a
 * CarsFareFinderFragment, and starts CarsResultsActivity when that fragment reports a search.
 * Results that come back through onActivityResult update the model and the fragment. The fragment
 * is looked up each time by the tag "CarsFareFinderFragment" that setupFragment registers. Request
 * code 1 brings back a chosen location and search type, and request code 2 brings back an updated
 * search model from the results screen. The @Inject fields are filled by
 * CarsFareFinderActivity$$InjectAdapter.
 */
package com.fenlario.cars.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.cars.common.HwCarsLocationAwareActivity;
import com.fenlario.cars.home.fragment.CarsFareFinderFragment;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.results.activity.CarsResultsActivity;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.mktg.adx.AdxHelper;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsFareFinderActivity extends HwCarsLocationAwareActivity
        implements CarsFareFinderFragment.OnCarsSearchInitiatedListener {

    /**
     * Created and reset on every onCreate, and replaced as a whole when the results screen returns
     * a model under request code 2.
     */
    private CarSearchModel searchModel;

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
    AdxHelper adxHelper;
    @Inject
    MarketingParameters marketingParameters;
    @Inject
    protected DeviceInfo deviceInfo;

    /**
     * Order matters here: the model is created and reset before setupFragment wraps it into the
     * fragment arguments. setResult(RESULT_OK) means a caller sees success unless something later
     * changes the result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the view for this activity
        setContentView(R.layout.cars_fare_finder_activity_layout);

        // Create the new search model and reset it
        searchModel = new CarSearchModelImpl();
        ((CarSearchModelImpl) searchModel).reset();

        // Set up the fragments
        this.setupFragment();

        // Set the activity result
        setResult(RESULT_OK);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTopNavBackPressed() {
        // Records the top navigation back press with eVar 12 before finishing, and returning true
        // reports the event as handled.
        trackingHelper.setEvar(this, 12, getOmniturePageName() + ":topnav:back");

        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        trackingHelper.setEvar(this, 12, getOmniturePageName() + ":androidnav:back");

        // Turns the action bar home button back on before the default back handling runs.
        viewUtils.setActionBarHomeEnabled(this, true);

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.setMenuItemVisible(item, getOmnitureValue());
    }

    /**
     * Launches the given activity for a result.
     * @param activityClass
     * @param requestCode
     */
    public void launchActivityForResult(Class<? extends Activity> activityClass, int requestCode) {

        Intent intent = new Intent();
        // Targets the class by name within this app's own package, so the result comes back to
        // onActivityResult with the given request code.
        intent.setClassName(getPackageName(), activityClass.getName());
        startActivityForResult(intent, requestCode);
    }

    @Override
    /*
     * Receives the search parameters from child activities
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CarsFareFinderFragment fareFinderFragment = (CarsFareFinderFragment) getSupportFragmentManager()
                .findFragmentByTag("CarsFareFinderFragment");

        if (resultCode == RESULT_OK) {

            // Checking for location request code
            if (requestCode == 1) {

                // If the result has the required location/search type, set
                // them
                if (data.hasExtra("cars_search_destination") && data.hasExtra("cars_search_type")) {

                    String location = data.getExtras().getString("cars_search_destination");
                    String selectedDateText = data.getExtras().getString("cars_search_type");

                    // Empty extras are ignored, so an empty destination leaves both the fragment
                    // label and the model unchanged. For example, destination "" with a non-empty
                    // type updates only the search type.
                    if (!location.equals("")) {
                        fareFinderFragment.setLocationName(location);
                        searchModel.setDestination(location);
                    }

                    if (!selectedDateText.equals("")) {
                        searchModel.setSearchType(selectedDateText);
                    }
                }

                // Runs whether or not both extras were present, so any successful location result
                // turns off the fragment's location request.
                fareFinderFragment.setLocationRequestEnabled(false);

            }

            // Checking for cars request code
            if (requestCode == 2) {

                if (data.hasExtra("carSearchResultDataObject")) {
                    // The results screen sends the model back as a Parceler wrapper. Unwrapping it
                    // replaces this activity's model, which the fragment then receives as well.
                    searchModel = Parcels.unwrap(data.getParcelableExtra("carSearchResultDataObject"));
                    if (fareFinderFragment != null) {
                        fareFinderFragment.setSearchModel(searchModel);
                    }
                }

            }

        } else {

            // Checking for search canceled result code
            if (resultCode == RESULT_CANCELED) {

                // Checking for search was canceled or not found
                if (requestCode == 1) {
                    // A canceled location request also turns off the location request, while a
                    // canceled request code 2 changes nothing.
                    fareFinderFragment.setLocationRequestEnabled(false);
                }
            }
        }
    }

    /**
     * Sets up the fragments
     */
    private void setupFragment() {
        CarsFareFinderFragment carsFareFinderFragment = createFragment();

        // Pass the search model to the fragment and put it into the container
        Bundle bundle = new Bundle();
        // Stored as a Parceler wrapper under the "carSearchModel" key, the same key
        // onSearchInitiated uses when it starts CarsResultsActivity.
        bundle.putParcelable("carSearchModel", Parcels.wrap(searchModel));
        carsFareFinderFragment.setArguments(bundle);
        // This tag is the one onActivityResult and resetHomeScreenState use to find the fragment.
        // Changing it here without changing them makes those lookups return null.
        getSupportFragmentManager().a().b(R.id.cars_fare_finder_container, carsFareFinderFragment,
                "CarsFareFinderFragment").a();
    }

    /**
     * Create the CarsFareFinderFragment.
     * @return a new instance of CarsFareFinderFragment
     */
    protected CarsFareFinderFragment createFragment() {
        // Subclasses can override this to supply a different fragment, and setupFragment still
        // gives it the same arguments and tag.
        return new CarsFareFinderFragment();
    }

    /**
     * Resets the home screen state
     */
    private void resetHomeScreenState() {
        // Get the FareFinderFragment
        CarsFareFinderFragment fareFinderFragment = (CarsFareFinderFragment) getSupportFragmentManager()
                .findFragmentByTag("CarsFareFinderFragment");

        // A missing fragment is logged rather than thrown, so the search still goes ahead.
        if (fareFinderFragment != null) {
            fareFinderFragment.endLocationWait();
        } else {
            logger.e("CarsFareFinderActivity", "Error: resetHomeScreenState(). carsFareFinderFragment is null.");
        }
    }

    @Override
    public void onSearchInitiated(CarSearchModel searchModel) {
        // Reset the home screen
        resetHomeScreenState();

        // Start the CarsResultsActivity, passing the search model
        Intent intent = new Intent(this, CarsResultsActivity.class);
        Bundle arguments = new Bundle();
        arguments.putParcelable("carSearchModel", Parcels.wrap(searchModel));
        intent.putExtras(arguments);
        // Sends the model passed in by the fragment, not this activity's field. Request code 2
        // brings the returned model back into the code 2 branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected boolean isLocationAware() {
        return true;
    }
}
