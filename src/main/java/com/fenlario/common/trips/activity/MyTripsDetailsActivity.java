/*
 * Shows the details of one trip picked from the shared trip summary. onCreate reads the selected
 * index from the launching intent, builds a reservation request from that summary entry's
 * itinerary number and sends it through the service manager with the user's token. The inner
 * listener keeps a loading flag and, on success, stores the first hotel reservation in the shared
 * post-purchase object and puts a map fragment in the confirmation container. The amenity screen
 * is pushed on the back stack under its tag. Back handling and screen-name lookup read the top
 * back-stack name, or with an empty stack whether the map fragment is visible in map view.
 */
package com.fenlario.common.trips.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.fenlario.api.request.mytrips.details.ReservationRQ;
import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.booking.Reservation;
import com.fenlario.api.response.booking.hotel.HotelReservation;
import com.fenlario.api.response.booking.hotel.HotelReservationDetails;
import com.fenlario.api.response.booking.hotel.HotelTripDetails;
import com.fenlario.api.response.booking.trip.ReservationSummary;
import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelDetailSolution;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.api.response.mytrips.details.hotel.HotelRetrieveTripDetailsRS;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListener;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationAccessibilityFragment;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMapFragment;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMapFragment.ConfirmationViewState;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationPhotosFragment;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.home.activity.HomeScreenActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.mytrips.model.details.MyTripDetailsDataObject;
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject;

import java.util.List;

import javax.inject.Inject;

public class MyTripsDetailsActivity extends HwFragmentActivity implements AccessibilityAmenitiesListener,
        HotelConfirmationMapFragment.OnMapListener {

    /**
     * The four injected fields are filled by the generated inject adapter before the activity uses
     * them.
     */
    @Inject
    AmenityUtils amenityUtils;
    @Inject
    MyTripsSummaryDataObject tripsSummary;
    @Inject
    HotelBookingModel bookingModel;
    @Inject
    PostPurchaseDataObject postPurchaseData;

    /**
     * Blocks fetchTrip from starting a second request while one is running.
     */
    private boolean loadingInProgress;
    /**
     * Records the last view state the map fragment reported through onShowMap or
     * onShowInformation.
     */
    private ConfirmationViewState confirmationViewState;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_trips_activity);
        loadTripFromIntent();
    }

    private void loadTripFromIntent() {
        // Reset before fetching so that a flag left over from an earlier load does not block this
        // one.
        loadingInProgress = false;

        Intent intent = getIntent();

        if (intent != null) {
            Bundle args = intent.getExtras();

            if (args != null) {
                // Bundle.getInt returns 0 when the key is absent, so extras without the key load
                // the first summary entry.
                int index = args.getInt("com.fenlario.common.trips.activity.selectedTrip");

                fetchTrip(index);
            }
        }
    }

    private void fetchTrip(int index) {
        // A request is only sent when no load is running and the summary list and its entry at
        // index are present.
        if (!loadingInProgress && tripsSummary != null && tripsSummary.getReservationSummaries() != null
                && tripsSummary.getReservationSummaries().get(index) != null) {
            MyTripDetailsDataObject data = new MyTripDetailsDataObject();

            if (tripsSummary != null && tripsSummary.getReservationSummaries() != null
                    && tripsSummary.getReservationSummaries().get(index) != null) {
                TripDetailsListener callback;

                // Concatenating with "" turns the itinerary number into the string the request is
                // built from.
                data.setReservationRequest(new ReservationRQ("" + ((ReservationSummary) tripsSummary
                        .getReservationSummaries().get(index)).getFenlarioItineraryNumber()));

                callback = new TripDetailsListener();
                // loadingInProgress is set by the listener's onStart and cleared on success, on
                // error or when progress is dismissed.
                serviceManager.request(data, callback,
                        userSession.getUserToken(getApplicationContext()));
            }
        }
    }

    /**
     * Takes the first reservation whose product vertical equals "Hotel", ignoring case, and copies
     * it with its details, hotel data and grouped amenities into the shared post-purchase object.
     */
    private void storeTripDetails(HotelRetrieveTripDetailsRS tripDetails) {
        HotelTripDetails tripsDetails = tripDetails.getTripDetails();
        HotelReservation reservation = null;
        HotelReservationDetails reservationDetails;
        HotelDetails hotelData;

        for (Reservation res : tripsDetails.getReservations()) {
            if (res.getProductVertical().equalsIgnoreCase("Hotel")) {
                reservation = (HotelReservation) res;
                break;
            }
        }

        // Requires the trip to contain at least one hotel reservation, since reservation stays
        // null otherwise.
        reservationDetails = reservation.getReservationDetails();
        hotelData = reservationDetails.getPGoodDetails();

        postPurchaseData.setTripDetails(tripsDetails);
        postPurchaseData.setReservation(reservation);
        postPurchaseData.setReservationDetails(reservationDetails);
        postPurchaseData.setHotelDetails(hotelData);
        // The grouping stored here is what showAccessibilityFragment later reads back by key.
        postPurchaseData.setAmenities(amenityUtils.groupAmenities(hotelData));
    }

    /**
     * Stores the response first so that the fragment created below can read the trip from the
     * shared post-purchase object.
     */
    public void showTripDetails(HotelRetrieveTripDetailsRS tripDetails) {
        HotelConfirmationMapFragment detailsFragment;
        Bundle args;

        storeTripDetails(tripDetails);

        bookingModel.setHotelDetailSolution((HotelDetailSolution)null);
        // When the layout has no confirmation container, the data is still stored but no fragment
        // is shown.
        if (findViewById(R.id.confirmation_fragment_container) != null) {
            detailsFragment = createMapFragment();
            args = new Bundle();
            // These arguments tell the map fragment it is showing a trip detail and which
            // action-bar title to use.
            args.putBoolean("IsTripDetail", true);
            args.putString("ActionBarTitle", getString(R.string.action_bar_title_hotel_trip_details));
            detailsFragment.setArguments(args);

            (getSupportFragmentManager().beginTransaction())
                    .setCustomAnimations(R.anim.fade_in_details, R.anim.fade_out_details)
                    .b(R.id.confirmation_fragment_container, detailsFragment, "HotelConfirmationMapFragment")
                    .a();
        }
    }

    /**
     * Protected so that a subclass can supply a different map fragment; showTripDetails always
     * builds it through this method.
     */
    protected HotelConfirmationMapFragment createMapFragment() {
        return new HotelConfirmationMapFragment();
    }

    /**
     * Both amenity callbacks open the same screen, which lists accessibility and other amenities
     * together.
     */
    @Override
    public void onAccessibilityAmenitiesClicked() {
        showAccessibilityFragment();
    }

    @Override
    public void onOtherAmenitiesClicked() {
        showAccessibilityFragment();
    }

    private void showAccessibilityFragment() {
        // Both lists come from the grouping saved by storeTripDetails, so they reflect the most
        // recently loaded trip.
        List<Amenity> accessibilityAmenities = postPurchaseData.getAmenities("AMENITY_ACCESSIBLITY");
        List<Amenity> otherAmenities = postPurchaseData.getAmenities("AMENITY_OTHERS");
        HotelConfirmationAccessibilityFragment accessibilityFragment = new HotelConfirmationAccessibilityFragment(
                R.layout.hotel_confirmation_accessibility_fragment,
                accessibilityAmenities, otherAmenities);

        showFragment(accessibilityFragment, "HotelConfirmationAccessibilityFragment",
                "HotelConfirmationAccessibilityFragment");
    }

    /**
     * backStackTag names the back-stack entry, and callers pass the same string as tag, so the
     * entry name read later in currentScreenName and onBackPressed also finds the fragment by tag.
     */
    private void showFragment(final Fragment fragment, final String tag, final String backStackTag) {
        getSupportFragmentManager()
                .beginTransaction()
                .b(R.id.confirmation_fragment_container, fragment, tag).a(backStackTag)
                .a();
    }

    /**
     * Picks the screen name for tracking: the topmost back-stack fragment's name, or with an empty
     * stack the map screen name when the map fragment is visible in map view, else the activity's
     * own name.
     */
    private String currentScreenName() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        String fragMonyTag;
        Fragment fragment;

        if (count == 0) {
            fragment = getSupportFragmentManager().findFragmentByTag("HotelConfirmationMapFragment");

            if (fragment != null && fragment.isVisible()
                    && ConfirmationViewState.CONFIRMATION_MAP == ((HotelConfirmationMapFragment) fragment).getViewState()) {
                // We are on the ConfirmationMapFragment, display its screen name.
                return ((HotelConfirmationMapFragment) fragment).getMapScreenName();
            }

            return getScreenName();
        }

        // The top entry's name is used as a fragment tag; after showAccessibilityFragment it is
        // "HotelConfirmationAccessibilityFragment", which is also that fragment's tag.
        fragMonyTag = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();

        if (fragMonyTag != null) {
            fragment = getSupportFragmentManager().findFragmentByTag(fragMonyTag);
            if (fragment != null) {
                // The fragment found here must be an HwFragment for the cast to hold.
                return ((HwFragment) fragment).getScreenName();
            }
        }

        return getScreenName();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Sign-out closes this screen and opens home, but the item is still passed on to
        // handleOptionsItemSelected below.
        if (item.getItemId() == R.id.action_sign_out) {
            finish();
            goHome();
        }

        return (handleOptionsItemSelected(item, currentScreenName()));
    }

    private void goHome() {
        Intent intent;

        intent = new Intent(this, HomeScreenActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing home screen in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onTopNavBackPressed() {
        trackingHelper.trackEvent(this,
                12,
                getPageName() + ":topnav:back");
        return false;
    }

    @Override
    public void onBackPressed() {
        int count;
        // Handle back button pressed on the my trips details map
        HotelConfirmationMapFragment confirmationFragment = (HotelConfirmationMapFragment) getSupportFragmentManager().
                findFragmentByTag("HotelConfirmationMapFragment");

        // In map view, back only switches the fragment to its information view; super is not
        // called, so nothing is popped and the activity stays open.
        if (confirmationFragment != null && confirmationFragment.isVisible()
                && ConfirmationViewState.CONFIRMATION_MAP == confirmationFragment.getViewState()) {
            trackingHelper.trackEvent(this,
                    12,
                    confirmationFragment.getMapScreenName() + ":androidnav:back");
            confirmationFragment.switchViewState(ConfirmationViewState.CONFIRMATION_INFORMATION);
        } else {
            count = getSupportFragmentManager().getBackStackEntryCount();

            if (count > 0) {
                String tag = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();

                // Leaving the photo screen restores the system UI: below Jelly Bean by clearing
                // the fullscreen flag, otherwise by making the system UI visible again.
                if (tag != null && tag.equals("ConfirmationPhotoFragment")) {
                    HotelConfirmationPhotosFragment confirmationPhotoFragment = (HotelConfirmationPhotosFragment)
                            getSupportFragmentManager().findFragmentByTag("ConfirmationPhotoFragment");

                    trackingHelper.trackEvent(this,
                            12,
                            confirmationPhotoFragment.getScreenName() + ":androidnav:back");

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        getWindow().getDecorView()
                                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                    // Reset the actionbar.
                    getActionBar().show();

                    // We are poping the photo confirmation fragment on back pressed
                    // track the page info based on the confirmation fragment.
                    confirmationFragment = (HotelConfirmationMapFragment) getSupportFragmentManager()
                            .findFragmentByTag("HotelConfirmationMapFragment");

                    // The map fragment tracks its confirmation page again, since it becomes
                    // current once the photo screen is popped.
                    if (confirmationFragment != null) {
                        confirmationFragment.trackConfirmationPage();
                    }
                } else if (tag != null && tag.equals("HotelConfirmationAccessibilityFragment")) {
                    HotelConfirmationAccessibilityFragment confirmationAccessibilityFragment =
                            (HotelConfirmationAccessibilityFragment) getSupportFragmentManager()
                                    .findFragmentByTag(tag);

                    trackingHelper.trackEvent(this,
                            12,
                            confirmationAccessibilityFragment.getScreenName() + ":androidnav:back");
                }
            } else {
                // With an empty back stack, the back event is tracked under the activity's own
                // screen name.
                trackingHelper.trackEvent(this,
                        12,
                        getScreenName() + ":androidnav:back");
            }

            // Every branch except the map-view case ends here, where the default handling pops the
            // top entry or closes the activity when the stack is empty.
            super.onBackPressed();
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
    protected boolean isUpNavigationEnabled() {
        // Turns on up navigation for this screen.
        return true;
    }

    /**
     * loadingInProgress is true from onStart until success, error or progress dismissal.
     */
    private class TripDetailsListener extends ServiceListenerAdapter {

        public TripDetailsListener() {
            // Passes the activity and its progress dialog to the adapter base class.
            super(MyTripsDetailsActivity.this, MyTripsDetailsActivity.this.progressDialog);
        }

        @Override
        public void onRequestStarted() {
        }

        @Override
        public void onSuccess(final API_RS response) {
            // The base handling runs first, and then the flag is cleared so that a new fetch can
            // start.
            super.onSuccess(response);

            loadingInProgress = false;

            // Assumes the response to this request is a HotelRetrieveTripDetailsRS.
            showTripDetails((HotelRetrieveTripDetailsRS) response);
        }

        @Override
        public void onError(final ResultError error) {
            super.onError(error);

            loadingInProgress = false;

            // The error is shown through a Notifier built from the activity's logger and tracking
            // helper.
            Notifier notifier = new Notifier(MyTripsDetailsActivity.this, MyTripsDetailsActivity.this.logger,
                    MyTripsDetailsActivity.this.trackingHelper);
            notifier.showError(error);
        }

        @Override
        public String getMessage() {
            // Text for the progress dialog shown while the request runs.
            return MyTripsDetailsActivity.this.getString(R.string.progress_dialog_loading_trips_summaries);
        }

        @Override
        public void dismissProgress() {
            super.dismissProgress();

            loadingInProgress = false;
        }

        @Override
        public void onStart() {
            super.onStart();

            // Set after the base onStart, so a fetchTrip call made from then on is ignored until
            // the request finishes.
            loadingInProgress = true;
        }
    }
}
