/*
 * Moves the car results screen between its parts: the results list, a refine panel, a full-screen
 * map, a location-choice dialog, the details screen and the parent screen. The constructor first
 * fills the injected helper fields through a subcomponent, then keeps the activity view and the
 * search and result models it was given. The other methods read those fields and act through the
 * activity view's fragment manager or activity. Most methods return early when the activity is
 * finishing. The list goes in cars_results_fragment_container, while the refine panel and the map
 * replace each other in cars_results_top_fragment_container and are put on the back stack.
 */
package com.fenlario.cars.fullresults.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsNavControllerSubcomponent;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.results.fragment.CarsFullResultsFragment;
import com.fenlario.cars.results.fragment.CarsResultsRefineFragment;
import com.fenlario.cars.results.fragment.DisambiguationDialogFragment;
import com.fenlario.cars.search.api.ICarDisambiguationDialogListener;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

public class CarResultsNavController implements ICarResultsNavController {
    /**
     * Set by the subcomponent's inject call in the constructor, not passed as a constructor
     * argument.
     */
    @Inject
    protected IHwActivityHelper mActivityHelper;

    @Inject
    protected IHwOmnitureHelper mTrackingHelper;

    /**
     * The screen this controller acts on; every method reaches the activity and fragment manager
     * through it.
     */
    private ICarResultsActivityView mActivityView;

    private CarSearchModel mCarSearchModel;

    private CarSearchResultModel mCarSearchResultModel;

    private IHwLeanplum mHwLeanplum;

    /**
     * The builder's get().build() makes a subcomponent whose inject call fills mActivityHelper and
     * mTrackingHelper. This runs before the other fields are assigned, so no method can run with
     * those helpers unset.
     */
    @Inject
    public CarResultsNavController(Provider<CarResultsNavControllerSubcomponent.Builder> carResultsNavControllerSubcomponentBuilder,
                             ICarResultsActivityView activityView,
                             CarSearchModel carSearchModel,
                             CarSearchResultModel carSearchResultModel,
                             IHwLeanplum hwLeanplum) {

        // Inject dependencies
        carResultsNavControllerSubcomponentBuilder.get().build().inject(this);

        mActivityView = activityView;
        mCarSearchModel = carSearchModel;
        mCarSearchResultModel = carSearchResultModel;
        mHwLeanplum = hwLeanplum;
    }

    /**
     * Returns early while the activity is finishing. Otherwise it logs one of two Leanplum events,
     * depending on whether the solution is opaque, then starts the details screen. It uses
     * startActivityForResult with CARS_DETAIL_REQUEST_CODE, so the result comes back to the
     * hosting activity under that code.
     */
    @Override
    public void OnCarSolutionListItemClicked(CarSolution carSolution, int carIndex, CarBookingDataObject carBookingDataObject) {
        if (mActivityView.isFinishing()) {
            return;
        }

        if (CarSolution.isOpaqueSolution(carSolution)) {
            mHwLeanplum.trackEvent("Selected_OpaqueCar");
        } else {
            mHwLeanplum.trackEvent("Selected_RetailCar");
        }

        Intent intent = mActivityHelper.getCarsDetailsBookingActivityIntent(mActivityView.getActivity());
        Bundle bundle = new Bundle();
        // Each object is wrapped with Parcels.wrap before being put under a plain string key, so
        // the receiving screen must read these exact keys and unwrap them.
        bundle.putParcelable("Cars_Detail_Booking_Object_Key", Parcels.wrap(carBookingDataObject));
        bundle.putParcelable("selectCarSolution", Parcels.wrap(carSolution));
        bundle.putParcelable("carSearchModel", Parcels.wrap(mCarSearchModel));
        bundle.putInt("selectCarIndex", carIndex);
        intent.putExtras(bundle);

        mActivityView.getActivity().startActivityForResult(intent, IHwActivityHelper.CARS_DETAIL_REQUEST_CODE);
    }

    @Override
    public void launchDisambiguationDialog(List<String> pickupLocationsList, List<String> dropoffLocationsList,
                                            ICarDisambiguationDialogListener listener) {
        if (mActivityView.isFinishing()) {
            return;
        }

        FragmentManager fragmentManager = mActivityView.getSupportFragmentManager();

        // A null pickup or drop-off list becomes a null array rather than an empty one; the
        // original locations and the one-way flag come from the stored search model.
        DisambiguationDialogFragment fragment = DisambiguationDialogFragment.newInstance(R.string.cars_disambiguous_title
                , (pickupLocationsList != null) ? pickupLocationsList.toArray(new String[pickupLocationsList.size()])
                        : null
                , (dropoffLocationsList != null) ? dropoffLocationsList.toArray(new String[dropoffLocationsList.size()])
                        : null
                , mCarSearchModel.getOriginalPickUpLocation()
                , mCarSearchModel.getOriginalDropOffLocation()
                , mCarSearchModel.isOneWay());

        // The listener is set before show so the dialog has its callback once it appears.
        fragment.setLocationSelectedListener(listener);
        fragment.show(fragmentManager, DisambiguationDialogFragment.TAG);
    }

    @Override
    public void navigateToHomeScreen() {

        // The cast requires the activity to be an HwFragmentActivity, or it throws
        // ClassCastException before the finishing check.
        final HwFragmentActivity fragmentActivity = (HwFragmentActivity) mActivityView.getActivity();
        if (fragmentActivity.isFinishing()) {
            return;
        }

        // Only deep-linked searches build the parent intent from the manifest and pass it on;
        // either way the activity then finishes.
        if (mCarSearchModel.isDeepLink()) {
            Intent upIntent = NavUtils.getParentActivityIntent(mActivityView.getActivity());
            fragmentActivity.nextIntentWithParentStack(upIntent);

        }
                fragmentActivity.finish();
    }

    /**
     * Adds the results list only when its container is empty, so a repeat call or a recreated
     * activity does not stack a second copy. getOriginSearchLocationType must be non-null for the
     * equalsIgnoreCase check. For example, an airport round trip (not one-way) replaces the
     * fragment with no animation, while a one-way airport search or any non-airport search uses
     * the push animations.
     */
    @Override
    @SuppressLint("CommitTransaction")
    public void showCarsResultsFragment() {
        // non-stacked fragment, of id cars_results_fragment_container
        final Fragment carsFullRsltFragment = mActivityView.getSupportFragmentManager().findFragmentById(R.id.cars_results_fragment_container);
        if (null == carsFullRsltFragment) {
            Fragment carsResultFragment = new CarsFullResultsFragment();
            Bundle bundle = new Bundle();

            carsResultFragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = mActivityView.getSupportFragmentManager().beginTransaction();

            if (mCarSearchResultModel.getOriginSearchLocationType().equalsIgnoreCase(CarSearchModelImpl.SEARCH_TYPE_AIRPORT)
                    && !mCarSearchResultModel.isOneWay()) {
                // airport round trips get no transition animation
                fragmentTransaction.replace(R.id.cars_results_fragment_container, carsResultFragment, "CarsFullResultsFragment");
            } else {
                fragmentTransaction.setCustomAnimations(
                        R.anim.push_left_in,
                        R.anim.push_left_out2,
                        R.anim.push_right_in,
                        R.anim.push_right_out);
                fragmentTransaction.replace(R.id.cars_results_fragment_container, carsResultFragment, "CarsFullResultsFragment");
            }

            // commitAllowingStateLoss does not throw if state was already saved, but then the
            // change can be lost when the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Unlike the methods around it, this one does not check whether the activity is finishing. The
     * value for evar 12 is the active fragment's app state plus a fixed suffix, e.g. a state of
     * "cars:results" gives "cars:results:bottomnav:refine".
     */
    @Override
    @SuppressLint("CommitTransaction")
    public void showRefineCarSearchResultFragment() {

            mTrackingHelper.setEvar(mActivityView.getActivity(), 12, mActivityView.getActiveFragmentOmnitureAppState() + ":bottomnav:refine");

        Fragment fragment = new CarsResultsRefineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("carSearchResultCurrentPageType", "car_type");

        // save the sliding layout state:
        bundle.putInt(ICarResultsNavController.CAR_SEARCH_RESULT_SLIDING_LAYOUT_STATE, mActivityView.getSlidePanelLayoutState());

        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction =
                mActivityView.getSupportFragmentManager().beginTransaction();
        // The refine panel slides in from the bottom on entry and slides out on pop; the two zeros
        // leave the other two transitions unanimated.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom_linear_duration_500, 0, 0, R.anim.slide_out_to_bottom_linear_duration_500);
        // The replace and the list removal below are in the same transaction on the back stack, so
        // popping it removes the refine panel and restores the results list together.
        fragmentTransaction.replace(R.id.cars_results_top_fragment_container, fragment, "CarsResultsRefineFragment")
                .addToBackStack("CarsResultsRefineFragment");

        // remove the results list fragment unless it is already being removed:
        Fragment fragmentFound = mActivityView.getSupportFragmentManager().findFragmentByTag("CarsFullResultsFragment");
        // The list is removed only if it exists and is not already leaving, so one fragment never
        // gets two removals.
        if (fragmentFound != null && (!fragmentFound.isRemoving())) {
            fragmentTransaction.remove(fragmentFound);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing unless all three arrays are non-null and sized to overlayQuantity, with
     * latLngPairs holding two floats per overlay. For example, a quantity of 2 needs 2 titles, 2
     * texts and 4 floats; a quantity of 0 with empty arrays passes and shows a map with no
     * markers.
     */
    @Override
    public void startMapFragment(int markerOverlayType, int overlayQuantity, float[] latLngPairs, String[] titles, String[] texts) {

        if (mActivityView.isFinishing()) {
            return;
        }

        if (texts != null && texts.length == overlayQuantity
                && titles != null && titles.length == overlayQuantity
                && latLngPairs != null && latLngPairs.length == 2 * overlayQuantity) {

            FragmentManager fragmentManager = mActivityView.getSupportFragmentManager();

            // Reuses the map found under its tag, or makes a new one. It goes ahead only if the
            // map is neither added nor being removed, so a map already on screen is left as it is.
            Fragment fullScreenMapFragment = fragmentManager.findFragmentByTag(FullScreenMapFragment.TAG);
            if (fullScreenMapFragment == null) {
                fullScreenMapFragment = new FullScreenMapFragment();
            }

            if ((!fullScreenMapFragment.isRemoving()) && (!fullScreenMapFragment.isAdded())) {

                Bundle extras = new Bundle();
                extras.putInt(FullScreenMapFragment.OVERLAY_TYPE_KEY, markerOverlayType);
                extras.putInt(FullScreenMapFragment.OVERLAY_QUANTITY_KEY, overlayQuantity);

                // Splits the flat array into pairs: overlay 1 reads latLngPairs[2] as latitude and
                // latLngPairs[3] as longitude.
                for (int index = 0; index < overlayQuantity; ++index) {
                    float[] latLng = new float[2];
                    latLng[0] = latLngPairs[index * 2]; // lat
                    latLng[1] = latLngPairs[index * 2 + 1]; // lng

                    // Locale.US keeps the formatted index digits the same on every device locale,
                    // so each key comes out the same.
                    extras.putFloatArray(String.format(Locale.US, FullScreenMapFragment.LAT_LNG_KEY, index), latLng);
                    extras.putString(String.format(Locale.US, FullScreenMapFragment.TITLE_KEY, index), titles[index]);
                    extras.putString(String.format(Locale.US, FullScreenMapFragment.TEXT_KEY, index), texts[index]);
                }

                fullScreenMapFragment.setArguments(extras);

                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Plain commit throws IllegalStateException if it is called after the activity has
                // saved its state; back-stack entries share the map's tag.
                transaction.replace(R.id.cars_results_top_fragment_container, fullScreenMapFragment, FullScreenMapFragment.TAG)
                        .addToBackStack(FullScreenMapFragment.TAG)
                        .commit();
            }

        }
    }

    /**
     * Hands the work to the activity view's showListFragment rather than popping the back stack
     * here.
     */
    @Override
    public void stopMapFragment() {

        if (mActivityView.isFinishing()) {
            return;
        }

        // Finish the fullscreen map fragment
        mActivityView.showListFragment();
    }
}
