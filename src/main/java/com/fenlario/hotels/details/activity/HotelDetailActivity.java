/*
 * Shows details for a hotel passed in through intent extras. onCreate reads the index and the
 * Parcels-wrapped solution, then requests details through tripDetailsRequester with a
 * DetailsServiceListener. On success, the listener stores the first detail solution and its
 * grouped amenities in the shared HotelBookingModel and adds HotelDetailsMapFragment under the tag
 * "HotelDetailsFragment". Map fragment callbacks keep viewState current, and onBackPressed uses it
 * to step back from the map to the information view before leaving. Failures set RESULT_FIRST_USER
 * with the index and the error, then finish.
 */
package com.fenlario.hotels.details.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelDetailSolution;
import com.fenlario.api.response.hotel.details.HotelSolution;
import com.fenlario.api.response.hotel.geo.Neighborhood;
import com.fenlario.api.response.hotel.search.HotelSearchMetadata;
import com.fenlario.api.response.search.SearchDetailsRS;
import com.fenlario.common.Vertical;
import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListener;
import com.fenlario.hotels.booking.activity.HotelBookingActivity;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.details.fragment.DetailsAccessibilityFragment;
import com.fenlario.hotels.details.fragment.DetailsPhotosFragment;
import com.fenlario.hotels.details.fragment.HotelDetailsMapFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.omniture.TrackingHelper;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Handles all lifecycle events for the hotel details feature.
 */
public class HotelDetailActivity extends HwFragmentActivity
        implements AccessibilityAmenitiesListener,
        HotelDetailsMapFragment.OnBookNowListener,
        HotelDetailsMapFragment.OnHotelPhotosListener,
        HotelDetailsMapFragment.OnMapListener {

    /**
     * The injected fields stay package-private because HotelDetailActivity$$InjectAdapter assigns
     * them directly; making them private would stop it compiling.
     */
    @Inject
    DataProcessor dataProcessor;

    @Inject
    Logger logger;

    @Inject
    ViewUtils viewUtils;

    @Inject
    TrackingHelper trackingHelper;

    @Inject
    HotelBookingModel bookingModel;

    @Inject
    AmenityUtils amenityUtils;

    /**
     * Defaults to 0 when there are no extras or the key is missing. It is sent to the map fragment
     * on success.
     */
    private int selectedHotelIndex;

    /**
     * Set only from the "selectedHotelSolution" extra in loadHotelDetails; it stays null when the
     * intent has no extras.
     */
    private HotelSolution selectedHotel;
    /**
     * Null until the map fragment calls onMapShown or onInformationShown; onBackPressed compares
     * it with DETAILS_MAP.
     */
    private HotelDetailsMapFragment.DetailsViewState viewState;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Success is assumed up front, so a normal exit reports RESULT_OK.
        // DetailsServiceListener.onError later replaces it with RESULT_FIRST_USER.
        setResult(RESULT_OK);

        // The details request starts before the layout is set. The map fragment that fills
        // R.id.fragment_container is added later, in DetailsServiceListener.onSuccess.
        loadHotelDetails();

        setContentView(R.layout.fragment_results);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only after creation, so the data processor gets the
        // model's current payment card each time the screen returns.
        refreshPaymentCard();
    }

    private void loadHotelDetails() {

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            selectedHotelIndex = extras.getInt("selectedHotelIndex", 0);
            // Parcels.unwrap turns the wrapped parcelable back into the HotelSolution model.
            selectedHotel = Parcels.unwrap(extras.getParcelable("selectedHotelSolution"));
        }

        // The listener keeps its own copy of the index as it stands now, which onError returns to
        // the caller.
        DetailsServiceListener serviceListener =
                new DetailsServiceListener(HotelDetailActivity.this, selectedHotelIndex);

        // fetchDetails is protected, so a subclass can replace how the request is made.
        fetchDetails(selectedHotel, serviceListener);
    }

    private void refreshPaymentCard() {
        // Guests and logged-in users get the same card from bookingModel but through different
        // update calls. The cast throws ClassCastException if the model holds another card type.
        if(!(viewUtils.hasLoginPrivilege(HotelDetailActivity.this, customerProfile))) {
            dataProcessor.updateGuestCreditCard((CreditCardDto) bookingModel.getPaymentCard());
        }
        else {
            dataProcessor.updateUserCreditCard((CreditCardDto) bookingModel.getPaymentCard());
        }
    }

    /**
     * onSuccess builds its fragment through this protected factory, so a subclass can supply a
     * different map fragment.
     */
    protected HotelDetailsMapFragment createMapFragment() {
        return new HotelDetailsMapFragment();
    }

    protected void fetchDetails(HotelSolution hotelSolution, DetailsServiceListener serviceListener) {
        tripDetailsRequester.requestDetails(hotelSolution, serviceListener);
    }

    /**
     * The casts assume a SearchDetailsRS with HotelSearchMetadata. A wrong type, or an empty
     * solution or neighborhood list, throws here, and onSuccess's outer catch turns that into
     * error "10001".
     */
    private void applyDetailsResponse(API_RS response) {
        SearchDetailsRS rs = (SearchDetailsRS) response;

        // Only the first detail solution and the first neighborhood are used
        HotelDetailSolution detailSolution = (HotelDetailSolution) rs.getSearchResultDetails().getDetailSolutionList().get(0);
        detailSolution.setNeighborhood((Neighborhood) ((HotelSearchMetadata) rs.getMetadata()).getNeighborhoodList().get(0));

        bookingModel.setHotelDetailSolution(detailSolution);
        // The grouped amenities are what onAmenitiesClicked later reads by type.
        bookingModel.setGroupedAmenities(amenityUtils.groupAmenitiesByType(detailSolution));
    }

    @Override
    public boolean onHomeAsUpPressed() {

        trackingHelper.setEvar(HotelDetailActivity.this, 12, getOmniturePageName()
                + ":topnav:back");
        // This calls the superclass back handling directly, so unlike the device back key it
        // leaves even while the map view is showing.
        super.onBackPressed();
        return true;

    }

    @Override
    public void onBackPressed() {
        // The lookup uses "HotelDetailsFragment", the tag onSuccess uses when adding the map
        // fragment, so the result is null until details have loaded.
        HotelDetailsMapFragment mapFragment = (HotelDetailsMapFragment) getSupportFragmentManager().a("HotelDetailsFragment");

        // Back steps from map to information only when all three conditions hold; for example,
        // with the fragment visible but viewState at DETAILS_INFORMATION, the else branch leaves
        // the screen.
        if (mapFragment != null && mapFragment.isVisible() && viewState == HotelDetailsMapFragment.DetailsViewState.DETAILS_MAP) {
            trackingHelper.setEvar(HotelDetailActivity.this, 12, mapFragment.getOmnitureValue() + ":androidnav:back");
            mapFragment.setViewState(HotelDetailsMapFragment.DetailsViewState.DETAILS_INFORMATION);
        } else {
            //Re-enable home as up button
            viewUtils.setActionBarHomeEnabled(HotelDetailActivity.this, true);
            trackingHelper.setEvar(HotelDetailActivity.this, 12, getOmniturePageName()
                    + ":androidnav:back");
            // Home-as-up is re-enabled before leaving.
            super.onBackPressed();
        }
    }

    @Override
    public void onMapShown() {
        // The map fragment calls onMapShown and onInformationShown to keep viewState in step with
        // what it shows.
        viewState = HotelDetailsMapFragment.DetailsViewState.DETAILS_MAP;
    }

    @Override
    public void onInformationShown() {
        viewState = HotelDetailsMapFragment.DetailsViewState.DETAILS_INFORMATION;
    }

    @Override
    public void onBookNowClicked() {

        Intent intent = new Intent();
        // An explicit class name inside this package starts the booking screen, which reads its
        // data from the shared bookingModel.
        intent.setClassName(getPackageName(), HotelBookingActivity.class.getName());
        startActivity(intent);

        HotelDetailsMapFragment mapFragment = (HotelDetailsMapFragment) findFragment("HotelDetailsFragment");
        // The tracking value comes from the map fragment, so it is read after the booking screen
        // is started.
        trackingHelper.setEvar(HotelDetailActivity.this, 12, mapFragment.getOmnitureValue()
                        + ":bottomnav:continue");
    }

    @Override
    public void onAmenitiesClicked() {
        // The type keys are passed exactly as written; bookingModel returns the lists grouped in
        // applyDetailsResponse.
        List<Amenity> accessibleAmenities = bookingModel.getAmenitiesByType("AMENITY_ACCESSIBLITY");
        List<Amenity> otherAmenities = bookingModel.getAmenitiesByType("AMENITY_OTHERS");

        DetailsAccessibilityFragment frag =
                new DetailsAccessibilityFragment(R.layout.hotel_details_accessibility_fragment, accessibleAmenities, otherAmenities);

        HotelDetailsMapFragment mapFrag = (HotelDetailsMapFragment) findFragment("HotelDetailsFragment");

        // The class name serves as both the tag and the stack name.
        showFragment(frag, "DetailsAccessibilityFragment", "DetailsAccessibilityFragment");
        trackingHelper.setEvar(HotelDetailActivity.this, 12, mapFrag.getOmnitureValue()
                + ":infonav:amenities");
    }

    @Override
    public void onMapPressed() {
        // No-Op
    }

    @Override
    public void onPhotosClicked() {
        DetailsPhotosFragment photosFrag = new DetailsPhotosFragment();

        HotelDetailsMapFragment mapFrag = (HotelDetailsMapFragment) findFragment("HotelDetailsFragment");

        showFragment(photosFrag, "DetailsPhotosFragment", "DetailsPhotosFragment");
        trackingHelper.setEvar(HotelDetailActivity.this, 12, mapFrag.getOmnitureValue()
                + ":infonav:photos");
    }

    /**
     * Places the fragment in R.id.fragment_container, passing the given tag and stack name in one
     * chained transaction.
     */
    private void showFragment(Fragment fragment, String tag, String stack) {
        getSupportFragmentManager().a()
                .b(R.id.fragment_container, fragment, tag)
                .a(stack)
                .a();
    }

    private Fragment findFragment(String tag) {
        return getSupportFragmentManager().a(tag);
    }

    /**
     * DetailsServiceListener is an inner class, so it reads the activity's tripDetailsRequester,
     * sessionManager and selectedHotelIndex and calls its methods directly.
     */
    protected final class DetailsServiceListener extends ServiceListenerAdapter {

        private final int selectedIndex;

        /**
         * The constructor is private, so only the enclosing activity creates it; the superclass
         * also receives the activity's sessionManager.
         */
        private DetailsServiceListener(Context context, final int selectedIndex) {
            super(context, sessionManager);
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void onSuccess(API_RS response) {
            super.onSuccess(response);

            // The outer catch turns any exception into a ResultError of type EXCEPTION with code
            // "10001" and routes it to onError, which finishes the activity. For example, an empty
            // detail solution list ends here.
            try {
                applyDetailsResponse(response);

                // The inner catch only logs runtime failures from building or adding the fragment,
                // then rethrows them to the outer handler.
                try {
                    HotelDetailsMapFragment mapFragment = createMapFragment();

                    Bundle bundle = new Bundle();
                    // The index goes to the fragment as an argument, under the same key the intent
                    // extra used.
                    bundle.putInt("selectedHotelIndex", selectedHotelIndex);

                    mapFragment.setArguments(bundle);

                    // The fragment is added under "HotelDetailsFragment", the tag that
                    // onBackPressed, onBookNowClicked, onAmenitiesClicked and onPhotosClicked look
                    // up.
                    getSupportFragmentManager().a()
                            .b(R.id.fragment_container, mapFragment, "HotelDetailsFragment")
                            .a();
                } catch (RuntimeException e) {
                    logger.error("HotelDetailActivity", e.getMessage(), e);
                    throw e;
                }
            }
            catch (Exception e) {
                ResultError resultError = new ResultError();
                resultError.setErrorType(ErrorType.EXCEPTION);
                resultError.setErrorCode("10001");
                onError(resultError);
            }
        }

        @Override
        public void onError(ResultError result) {
            super.onError(result);
            // Any pending request is cancelled before the error result is built.
            tripDetailsRequester.cancelRequest();

            Intent intent = new Intent();
            intent.putExtra("selectedHotelIndex", selectedIndex);
            intent.putExtra("selectedHotelErrorKey", result);
            // RESULT_FIRST_USER replaces the RESULT_OK set in onCreate. The caller gets back the
            // index and the error under "selectedHotelIndex" and "selectedHotelErrorKey".
            setResult(RESULT_FIRST_USER, intent);

            finish();
        }

        @Override
        public String getMessage() {
            return getString(R.string.progress_dialog_fetching_details);
        }

        @Override
        public void dismissProgress() {
            super.dismissProgress();
            tripDetailsRequester.cancelRequest();
            // This goes through the activity's own onBackPressed. With no map fragment added yet,
            // it takes the else branch and leaves the screen.
            onBackPressed();
        }

        @Override
        public void onRequestStarted() {
            // The superclass is not called here; the only effect is marking the session's vertical
            // as HOTEL.
            sessionManager.setVertical(Vertical.HOTEL);
        }
    }
}
