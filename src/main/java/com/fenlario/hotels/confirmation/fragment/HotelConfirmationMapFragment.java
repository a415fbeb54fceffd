/*
 * Shows a hotel booking confirmation, or a trip's hotel details when the IsTripDetail argument is
 * set, with an embedded map, a photo carousel, a cost summary and a cross sell panel. onAttach
 * reads the arguments and host listeners, onCreate loads reservation, trip and hotel data from the
 * injected PostPurchaseDataObject, and onCreateView binds views, sets up the map only when
 * sessionFlag is set, then fills every section. Map zoom settings are computed only after both the
 * first camera change and the first layout pass, tracked by cameraReady and mapLaidOut.
 * switchViewState moves between an information state and a full map state, animating the
 * containers, swapping the action bar title and menu, and telling the host's OnMapListener.
 * Scrolling moves the cross sell panel and shows or hides the 'for your trip' block through
 * onScrollChanged.
 */
package com.fenlario.hotels.confirmation.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.fenlario.api.response.booking.Reservation;
import com.fenlario.api.response.booking.hotel.HotelReservationDetails;
import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.api.response.hotel.geo.LatLong;
import com.fenlario.api.response.hotel.geo.Neighborhood;
import com.fenlario.api.response.mytrips.details.TripDetails;
import com.fenlario.common.dialog.RateAppDialog;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.NotificationPostPurchaseListener;
import com.fenlario.common.notification.utils.NotificationUtils;
import com.fenlario.hotels.R;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListener;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.common.view.HwScrollView;
import com.fenlario.hotels.common.view.ScrollViewListener;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.home.activity.HomeScreenActivity;
import com.fenlario.hotels.map.MapZoomSettings;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.post.purchase.activity.PostPurchaseActivity;
import com.leanplum.Leanplum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements ScrollViewListener so the scroll view registered in bindViews calls onScrollChanged.
 */
public class HotelConfirmationMapFragment extends HwFragment implements ScrollViewListener {
    private static final String TAG = "HotelConfirmationMapFragment";

    @Inject
    Logger logger;

    @Inject
    ImageLoader imageLoader;

    @Inject
    ViewUtils viewUtils;

    @Inject
    AmenityUtils amenityUtils;

    @Inject
    HotelBookingModel bookingModel;

    @Inject
    HotelSearchModel searchModel;

    @Inject
    PostPurchaseDataObject postPurchaseData;

    @Inject
    MapUtils mapUtils;

    @Inject
    NotificationUtils notificationUtils;

    @Inject
    LocaleUtils localeUtils;

    /**
     * Platform line separator, used in bindTraveler to put the billing name and email on separate
     * lines.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Key under which onSaveInstanceState stores the map view's state and setupMap reads it back.
     */
    private static final String MAP_FRAGMENT_BUNDLE = "confirmationMapFragmentBundle";

    /**
     * The current value lives in viewState; onStart, onCreateOptionsMenu and onOptionsItemSelected
     * all branch on it.
     */
    public enum ConfirmationViewState {
        CONFIRMATION_INFORMATION,
        CONFIRMATION_MAP
    }

    /**
     * Called once the view is laid out: places the cross sell and updates the map zoom settings.
     */
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private View fragmentView;
        private View contentView;

        public GlobalLayoutListener(View fragmentView, View contentView) {
            this.fragmentView = fragmentView;
            this.contentView = contentView;
        }

        @SuppressLint("NewApi")
        @Override
        public void onGlobalLayout() {
            // Marks layout as done; updateZoomSettings below only acts if the camera callback has
            // already set cameraReady, otherwise that callback triggers the computation later.
            mapLaidOut = true;
            // Size of the activity's content view, used as the screen bounds for the cross sell
            // here and in onScrollChanged.
            screenSize = new Point(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            if (crossSellLayout != null) {
                // Starts the panel at the bottom edge of the content view, just out of sight.
                crossSellLayout.setY(screenSize.y);
                int[] crossSellLocation = new int[2];
                checkInOutText.getLocationOnScreen(crossSellLocation);
                // If the check-in/out text begins above the bottom edge it is already on screen,
                // so the panel is docked flush with the bottom; e.g. content height 1000 and panel
                // height 150 give y = 850.
                if (crossSellLocation[1] < screenSize.y) {
                    crossSellLayout.setY(screenSize.y - crossSellLayout.getMeasuredHeight());
                    crossSellMoved = true;
                }

            }
            updateZoomSettings();

            // removeOnGlobalLayoutListener exists only from API 16; older versions use the
            // deprecated name. Removing the listener makes this body run a single time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                fragmentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }

    /**
     * Notified when the map or the information view is shown.
     */
    public interface OnMapListener {
        /**
         * Called by switchViewState after it enters the map state and starts the transition.
         */
        void onShowMap();

        /**
         * Called by switchViewState after it returns to the information state and reapplies the
         * zoom settings.
         */
        void onShowInformation();
    }

    /**
     * Interface for activities that host a HotelConfirmationMapFragment, so the fragment
     * can provide cross sell functionality.
     */
    public interface CrossSellListener {
        void onCrossSellClicked();
    }

    private TextView hotelStreetText;
    private TextView cityStateText;
    private TextView phoneText;

    private View mapRegion;

    /**
     * Set on the first touch of the photo pager and never cleared, which ends the carousel's auto
     * scroll for the rest of the fragment's life.
     */
    private boolean photoTouched = false;

    private OnMapListener mapListener;
    private TextView bannerText;
    protected MapView mapView;
    private GoogleMap map;
    private Marker hotelMarker;
    private LatLngBounds bounds;
    /**
     * cameraReady and mapLaidOut are reset in onFragmentReady; updateZoomSettings computes nothing
     * until both are true.
     */
    private boolean cameraReady;
    private boolean mapLaidOut;
    protected View topPartContainer;
    protected View informationContainer;
    /**
     * Result of the last updateZoomSettings run, reapplied when switching back to the information
     * state; null until both readiness flags have been set.
     */
    private MapZoomSettings zoomSettings;
    /**
     * Set to CONFIRMATION_INFORMATION in onFragmentReady and changed afterwards only by
     * switchViewState.
     */
    private ConfirmationViewState viewState;

    protected NotificationPostPurchaseListener postPurchaseListener;
    protected TextView knowBeforeText;
    private TextView checkInOutText;

    private Reservation reservation;
    private HotelReservationDetails reservationDetails;
    private TripDetails tripDetails;
    private HotelDetails hotelDetails;
    /**
     * Built only outside trip details and passed to mapUtils.fitPolygonInView.
     */
    private PolygonOptions neighborhoodPolygon;
    private HwScrollView scrollView;
    private RelativeLayout totalTextLayout;

    private LinearLayout forYourTripLayout;
    private RelativeLayout crossSellLayout;
    private View crossSellPadding;
    private TextView crossSellHeadingView;
    private TextView crossSellLocationView;
    private TextView crossSellDatesView;

    /**
     * Display height read in bindViews; onScrollChanged compares the total row's bottom edge
     * against it.
     */
    private int availableHeight;

    /**
     * Set once the first layout pass docks the cross sell at the bottom of the screen.
     */
    private boolean crossSellMoved;

    private View.OnClickListener addressClickListener;
    private Point screenSize;

    /**
     * From the IsTripDetail argument; when true the neighborhood polygon, cross sell, woohoo
     * banner, purchase tracking and Leanplum event are all skipped.
     */
    private boolean isTripDetail = false;
    private AccessibilityAmenitiesListener accessibilityListener;

    private String actionBarTitle;
    /**
     * Taken from trip details when present, otherwise from the current locale; every
     * formatPriceWithCode call uses it.
     */
    private String currencyCode;
    private Locale locale;

    /**
     * Left null for trip details, where the host is not required to implement CrossSellListener.
     */
    private CrossSellListener crossSellListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments() must be non-null here, so the arguments have to be set before the
        // fragment is attached.
        actionBarTitle = getArguments().getString("ActionBarTitle");
        isTripDetail = getArguments().getBoolean("IsTripDetail");

        // The host must implement AccessibilityAmenitiesListener and OnMapListener, and
        // CrossSellListener outside trip details; a failed cast is logged and rethrown as
        // IllegalArgumentException.
        try {
            accessibilityListener = (AccessibilityAmenitiesListener) activity;
            mapListener = (OnMapListener) activity;
            if (!isTripDetail) {
                crossSellListener = (CrossSellListener) activity;
            }
            // Only PostPurchaseActivity hosts supply this listener; for any other host it stays
            // null.
            if (activity instanceof PostPurchaseActivity) {
                postPurchaseListener = (NotificationPostPurchaseListener) activity;
            }
        } catch (ClassCastException cce) {
            logger.error(TAG, "Activity doesn't implement listener", cce);
            throw new IllegalArgumentException(cce);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before notifyPostPurchase, which reads the hotelDetails and tripDetails that
        // onFragmentReady loads.
        onFragmentReady();
        // Any exception from notifyPostPurchase is only logged, so creation continues; this
        // includes hosts other than PostPurchaseActivity, where postPurchaseListener is null.
        try {
            notifyPostPurchase();
        } catch (Exception ex) {
            logger.error(TAG, "Error scheduling notification: " + ex, ex);
        }
    }

    protected void notifyPostPurchase() {
        // Passes the hotel, the search model's check-in date and the itinerary number to the
        // host's listener.
        postPurchaseListener.onPostPurchase(hotelDetails, searchModel.getCheckInDate(), tripDetails.getItineraryNumber());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.hotel_confirmation_review_map_fragment, container, false);

        // bindViews runs first because the later steps use the fields it assigns, such as
        // bannerText, checkInOutText and crossSellLayout.
        bindViews(root);
        setupActionBar();
        setupAccessibilityLink(root);

        // setup map
        if (sessionFlag) {
            // Skipped when sessionFlag is false; bindViews has already hidden the map region then,
            // and mapView stays null.
            setupMap(root, savedInstanceState);
            setupMapClick(root);
        }

        // setup on global layout listener to get callback when view gets laid out
        View contentView = getActivity().findViewById(android.R.id.content);
        // The listener fires on a later layout pass, after populateSections below has filled the
        // views it measures.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(root, contentView));
        populateSections(root);
        setupPhotoCarousel(root);

        return root;
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();

        // All four objects come from the shared PostPurchaseDataObject; the bind methods read
        // these fields instead of fetching again.
        reservation = postPurchaseData.getReservation();
        reservationDetails = postPurchaseData.getReservationDetails();
        tripDetails = postPurchaseData.getTripDetails();
        hotelDetails = postPurchaseData.getHotelDetails();
        locale = localeUtils.getCurrentLocale();

        // take the currency code from the trip details if there are any,
        // otherwise from the current locale
        if (tripDetails == null) {
            currencyCode = localeUtils.getCurrencyCode(locale);
        }
        else {
            currencyCode = tripDetails.getLocalCurrencyCode();
        }

        // Reset so zoom settings wait for both the first camera change and the first layout of
        // this view.
        cameraReady = false;
        mapLaidOut = false;
        viewState = ConfirmationViewState.CONFIRMATION_INFORMATION;
        setOmnitureSuffix("info");
    }

    /**
     * Bind views of this fragment to objects for later use.
     */
    private void bindViews(View root) {
        hotelStreetText = (TextView) root.findViewById(R.id.hotel_street);
        cityStateText = (TextView) root.findViewById(R.id.hotel_city_state);
        phoneText = (TextView) root.findViewById(R.id.hotel_phone);

        mapRegion = root.findViewById(R.id.confirmation_map_region);

        bannerText = (TextView) root.findViewById(R.id.banner);
        bannerText.setVisibility(View.GONE); // defaults to not visible

        topPartContainer = root.findViewById(R.id.confirmation_top_part_container);
        informationContainer = root.findViewById(R.id.confirmation_information_module_container);
        knowBeforeText = (TextView) root.findViewById(R.id.confirmation_know_before);
        checkInOutText = (TextView) root.findViewById(R.id.confirmationcheckin_checkout_text);

        crossSellLayout = (RelativeLayout) root.findViewById(R.id.cross_sell);
        crossSellHeadingView = (TextView) root.findViewById(R.id.cross_sell_heading);
        crossSellLocationView = (TextView) root.findViewById(R.id.cross_sell_location);
        crossSellDatesView = (TextView) root.findViewById(R.id.cross_sell_dates);
        crossSellPadding = root.findViewById(R.id.cross_sell_bottom_padding_for_scroll_view);
        scrollView = (HwScrollView) root.findViewById(R.id.confirmation_scrollview);
        forYourTripLayout = (LinearLayout) root.findViewById(R.id.confirmation_for_your_trip_layout);
        // Registers this fragment so scrolling reaches onScrollChanged.
        scrollView.addScrollViewListener(this);
        totalTextLayout = (RelativeLayout) root.findViewById(R.id.confirmation_total_text_layout);
        // Read once here and used by every later onScrollChanged call.
        availableHeight = viewUtils.getDisplayHeight(getActivity());

        // Without the session flag there is no map, so its region and banner are hidden and the
        // top part gets a plain white background.
        if (!sessionFlag) {
            mapRegion.setVisibility(View.GONE);
            bannerText.setVisibility(View.GONE);
            topPartContainer.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY){
        int[] locationArray = new int[2];
        totalTextLayout.getLocationOnScreen(locationArray);
        // Subtracts the action bar and status bar heights from the row's screen y before comparing
        // it with availableHeight.
        locationArray[1] = locationArray[1] - (viewUtils.getActionBarHeight(getActivity()) + viewUtils.getStatusBarHeight(getActivity()));
        // Positive when y grows (content scrolls down), negative when it scrolls back up.
        float change = y - oldY;
        int bottomPosition = locationArray[1] + totalTextLayout.getMeasuredHeight();

        // Shows the 'for your trip' block when scrolling down brings the total row's bottom edge
        // to availableHeight or above, and hides it when scrolling up pushes the edge to or below
        // it; the visibility checks skip calls that would change nothing.
        if(change >= 0 && bottomPosition <= availableHeight && forYourTripLayout.getVisibility() == View.GONE){
            forYourTripLayout.setVisibility(View.VISIBLE);
        }
        else if (change < 0 && bottomPosition >= availableHeight && forYourTripLayout.getVisibility() == View.VISIBLE) {
            forYourTripLayout.setVisibility(View.GONE);
        }
        if (crossSellLayout == null && !crossSellMoved) {
            return;
        }
        int[] crossSellCheckInOutLocationArray = new int[2];
        checkInOutText.getLocationOnScreen(crossSellCheckInOutLocationArray);
        // Same bar-height adjustment as for the total row, applied to the check-in/out text the
        // cross sell follows.
        crossSellCheckInOutLocationArray[1] = crossSellCheckInOutLocationArray[1] - (viewUtils.getActionBarHeight(getActivity()) + viewUtils.getStatusBarHeight(getActivity()));

        float crossSellY = crossSellLayout.getY();

        // use this to see if we should start moving the cross sell or if it's already moved off the screen.
        int newCrossSellY = (int) (crossSellY - change);
        // Scrolling down while the check-in text is at or above the panel moves the panel up by
        // the delta, but never above the docked position; e.g. screen 1000, panel 150, y 900 and
        // change 80 give max(820, 850) = 850. This relies on screenSize from the first layout
        // pass.
        if (change >= 0 && crossSellCheckInOutLocationArray[1] <= crossSellY) {
            crossSellLayout.setY(Math.max(newCrossSellY, screenSize.y - crossSellLayout.getMeasuredHeight()));
        }
        else if (change < 0 && crossSellCheckInOutLocationArray[1] >= crossSellY) {
            crossSellLayout.setY(Math.min(newCrossSellY, crossSellCheckInOutLocationArray[1] + crossSellLayout.getMeasuredHeight()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The default branch falls into the information case; every start sends that state's
        // tracking again.
        switch (viewState) {
            default:
            case CONFIRMATION_INFORMATION:
                setCrossSellVisible(true);
                trackConfirmationPage();
                trackLeanplumConfirm();
                break;
            case CONFIRMATION_MAP:
                setCrossSellVisible(false);
                trackMapPage();
                break;
        }
    }

    /**
     * Save the instance state of the map view.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // mapView is set only in setupMap, so it is null when sessionFlag was false.
        if (mapView != null) {
            Bundle confirmationMapFragmentBundle = new Bundle();
            mapView.b(confirmationMapFragmentBundle);
            // setupMap reads this bundle back when the fragment is recreated.
            outState.putBundle(MAP_FRAGMENT_BUNDLE, confirmationMapFragmentBundle);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Map view requires lifecycle hooks to function properly.
     */
    @Override
    public void onResume() {
        super.onResume();

        // guard against clients that did not set a map view
        if (mapView != null) {
            mapView.a();
        }
    }

    /**
     * Map view requires lifecycle hooks to function properly.
     */
    @Override
    public void onPause() {
        super.onPause();

        // guard against clients that did not set a map view
        if (mapView != null) {
            mapView.b();
        }
    }

    /**
     * Map view requires lifecycle hooks to function properly.
     */
    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.c();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Map view requires lifecycle hooks to function properly.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.d();
        }
    }

    private void setupActionBar() {
        super.setActionBarTitle(actionBarTitle);
        // The up arrow appears only for trip details; onOptionsItemSelected consumes the home
        // press without doing anything else.
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(isTripDetail);
    }

    /**
     * Adjust the map zoom settings by comparing the available screen real estate to the parameters
     * of the map.
     */
    private void updateZoomSettings() {
        // Called from both the layout listener and the camera callback; only the later of the two
        // gets past this check.
        if (cameraReady && mapLaidOut) {
            // getView() can be null outside the view's lifetime, in which case nothing is
            // computed.
            if (getView() != null) {
                View mapContainer = getView().findViewById(R.id.confirmation_map_region);
                // Trip details have only the hotel marker, so they zoom to it; bookings fit the
                // neighborhood polygon inside bounds.
                if (isTripDetail){
                    zoomSettings = mapUtils.zoomToMarker(mapContainer, map, hotelMarker);
                } else {
                    zoomSettings = mapUtils.fitPolygonInView(mapContainer, map, bounds, neighborhoodPolygon);
                }
            }
        }
    }

    /**
     * Setup and initialize the map with hotel details and bounds.
     * Enable map click events.
     */
    protected void setupMap(final View root, Bundle savedInstanceState) {
        // findMapView is protected so subclasses can supply the view; its result is used below
        // without a null check.
        mapView = findMapView(root);

        Bundle confirmationMapFragmentBundle = null;
        // State saved by onSaveInstanceState, or null on a fresh start.
        if (savedInstanceState != null) {
            confirmationMapFragmentBundle = savedInstanceState.getBundle(MAP_FRAGMENT_BUNDLE);
        }

        mapView.a(confirmationMapFragmentBundle);
        map = mapView.getMap();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        // The bounds are built even when the map is null, but they are only used in the map branch
        // below.
        if (isTripDetail) {
            // On trip details we display the marker without the neighborhood polygon
            LatLng latLng = new LatLng(hotelDetails.getLatLong().getLatitude(), hotelDetails
                    .getLatLong().getLongitude());
            boundsBuilder.include(latLng);

        } else {
            // Adds every polygon vertex to boundsBuilder so the camera fit later covers the whole
            // neighborhood.
            buildNeighborhoodPolygon(boundsBuilder);
        }

        // Check if Map is available
        if (map == null) {
            // Map not available, display a banner instead
            setupMapsBanner(root);
            // Uses INVISIBLE for mapView, so the map keeps its layout space while the banner text
            // is shown.
            showMapUnavailable();
        } else {
            // Map is available, try to display

            // Set a marker at hotel location
            LatLng hotelLatLon = new LatLng(hotelDetails.getLatLong().getLatitude(), hotelDetails
                    .getLatLong().getLongitude());
            // Kept for mapUtils.zoomToMarker in updateZoomSettings on trip details.
            hotelMarker = map.addMarker(new MarkerOptions().position(hotelLatLon));

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Center on the marker clicked
                    RelativeLayout mapContainer = (RelativeLayout) root.findViewById(R.id.map_container);
                    // Re-centers using the map_container layout instead of the map's own handling.
                    mapUtils.centerOnMarkerInLayout(getActivity(), mapContainer, map, marker);
                    // Returning true consumes the click, so the map's default marker behaviour
                    // does not also run.
                    return true;
                }
            });

            // Calls MapsInitializer.initialize, which has to run before CameraUpdateFactory is
            // used in cameraUpdateForBounds.
            initializeMaps();

            // Set the boundary for the map
            bounds = boundsBuilder.build();

            // Camera update that fits the map to the bounds
            final CameraUpdate cameraUpdate = cameraUpdateForBounds();

            // Apply the camera update once the map reports its first camera position
            map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    // Runs for the first camera change only, since the listener removes itself
                    // next; setting cameraReady then lets the zoom check proceed once layout is
                    // also done.
                    map.a(cameraUpdate);
                    // Disable this listener to prevent it from continuously being called as the map changes
                    map.setOnCameraChangeListener(null);
                    cameraReady = true;
                    updateZoomSettings();
                }
            });

            // Style the map
            map.a(false);
            map.d().a(false);
            map.d().c(false);
            map.d().b(false);

            // Called in both branches, so the banner always opens the hotel's location through
            // mapUtils when tapped.
            setupMapsBanner(root);
        }
    }

    /**
     * Method that allows customization of the map view (applications may or may
     * not have embedded maps in them)
     *
     * @return the MapView
     */
    protected MapView findMapView(View root) {
        return (MapView) root.findViewById(R.id.map);
    }

    /**
     * Initializes the maps API.
     */
    protected void initializeMaps() {
        switch (MapsInitializer.initialize(getActivity())) {
            default:
                return;
        }
    }

    /**
     * Camera update that fits the map to the bounds, with padding.
     */
    protected CameraUpdate cameraUpdateForBounds() {
        // Fits bounds with 30 pixels of padding on each side.
        return CameraUpdateFactory.newLatLngBounds(bounds, 30);
    }

    /**
     * Show the maps unavailable banner and hide the map.
     */
    protected void showMapUnavailable() {
        bannerText.setVisibility(View.VISIBLE);
        viewUtils.setTextAndFont(getActivity(), bannerText, getActivity().getString(R.string.maps_unavailable_text), "Roboto-Medium.ttf", false);
        mapView.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates polygon representing the neighborhood for the current hotel and
     * adds the vertices of the polygon to the given boundsBuilder
     *
     * @param boundsBuilder the bounds that are used to determine zoom settings for
     *                      the map
     */
    private void buildNeighborhoodPolygon(LatLngBounds.Builder boundsBuilder) {
        // Vertices come from the selected hotel in bookingModel, not from hotelDetails.
        Neighborhood neighborhood = bookingModel.getSelectedHotel().getNeighborhood();
        List<LatLng> points = new ArrayList<LatLng>();

        for (LatLong vertex : neighborhood.getBounds().getVertices()) {
            LatLng point = new LatLng(vertex.getLatitude(), vertex.getLongitude());
            points.add(point);
            boundsBuilder.include(point);
        }

        // Vertices are added in the order the neighborhood bounds list them.
        neighborhoodPolygon = new PolygonOptions().add(points.toArray(new LatLng[points.size()]))
                .a(getResources().getColor(R.color.map_hood_stroke_color))
                .b(getResources().getColor(R.color.map_hood_color)).a(3f);
    }

    /**
     * Setup for the maps banner.
     */
    protected void setupMapsBanner(View root) {
        // Assign a font for the maps banner text
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");
        bannerText.setTypeface(font);

        // Add a click event to the banner
        bannerText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mapUtils.showLocationOnMap(getActivity(), hotelDetails.getAddress(), hotelDetails.getLatLong(), hotelDetails.getHotelName());
            }
        });
    }

    /**
     * Make hotel map clickable and send user to full view mode
     */
    protected void setupMapClick(final View root) {
        // guard against an unavailable map
        if (map != null) {
            // Set only when the map exists; a tap records the omniture value and switches to the
            // full map state.
            root.findViewById(R.id.confirmation_map_region).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String suffix = ":bookinginfo:map";
                    String omnitureString = getOmnitureValue() + suffix;
                    trackingHelper.setEvar(getActivity(), 12, omnitureString);
                    switchViewState(ConfirmationViewState.CONFIRMATION_MAP);
                }
            });
        }
    }

    /**
     * Fills the photo pager from postPurchaseData, keeps swipes from scrolling the page, and
     * auto-advances pages until the user touches them.
     */
    protected void setupPhotoCarousel(View root) {
        final ViewPager viewPager = (ViewPager) root.findViewById(R.id.confirmation_photos_view_pager);
        final ScrollView container = (ScrollView) root.findViewById(R.id.confirmation_scrollview);
        final HotelConfirmationPhotoAdapter photoAdapter = new HotelConfirmationPhotoAdapter(getActivity(), true, imageLoader, postPurchaseData, trackingHelper);
        viewPager.setAdapter(photoAdapter);

        // Set margin between pages for photo slider
        int pageMargin = getResources().getDimensionPixelSize(R.dimen.fenlario_photo_padding);
        viewPager.setPageMargin(pageMargin);
        viewPager.setOffscreenPageLimit(getResources().getInteger(R.integer.max_offscreen_pagelimit));

        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow parents from handling touch events to
                // prevent screen from scrolling when trying to swipe through photos
                container.getParent().requestDisallowInterceptTouchEvent(true);
                // Both the scroll view's parent and the pager's parent are told not to intercept,
                // so vertical scrolling does not take over a photo swipe.
                viewPager.getParent().requestDisallowInterceptTouchEvent(true);
                photoTouched = true;
                // Returns false so the pager still receives and handles the event itself.
                return false;
            }
        });

        final Handler scrollPhotos = new Handler();
        // First auto-advance comes after three seconds.
        long delay = DateUtils.SECOND_IN_MILLIS * 3;
        // Add auto scroll behavior
        scrollPhotos.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Advances one page every three seconds until the pager is touched or the last
                // page is shown; e.g. with 4 photos it moves 0 to 1 to 2 to 3 at 3, 6 and 9
                // seconds and then stops, because it re-posts only after an advance.
                if (!photoTouched) {
                    if (viewPager.getCurrentItem() < photoAdapter.getPhotoCount() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                        scrollPhotos.postDelayed(this, DateUtils.SECOND_IN_MILLIS * 3);
                    }
                }
            }
        }, delay);

    }

    /**
     * Bind information to UI components and configure these components.
     */
    protected void populateSections(View root) {
        // Order matters: bindTripDetails may replace the search model's dates for trip details
        // before bindCrossSell formats them, and bindCostSummary also hides the accessibility
        // link.
        bindHotelInfo(root);
        bindAmenities(root);
        bindTripDetails(root);
        bindTraveler(root);
        bindPayment(root);
        bindCostSummary(root);
        bindTravelerAdvisory(root);
        showWoohooBanner(root);
        bindCrossSell(root);
    }

    /**
     * Show the woohoo rule banner when applicable.
     */
    protected void showWoohooBanner(View root) {
        // Only for fresh bookings; getWoohooBannerText also sets a tracking variable, so it is not
        // called for trip details.
        if (!isTripDetail) {
            String bannerText = getWoohooBannerText();
            if (bannerText != null) {
                View bannerContainer = root.findViewById(R.id.confirmation_woohoo_banner_container);
                TextView textBanner = (TextView) root.findViewById(R.id.confirmation_woohoo_banner);
                textBanner.setText(bannerText);
                textBanner.setTextColor(getResources().getColor(android.R.color.white));
                bannerContainer.setVisibility(View.VISIBLE);
                textBanner.setVisibility(View.VISIBLE);
                textBanner.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.overshoot_alpha));
            }
        }
    }

    /**
     * Return the text for the woohoo banner that needs to be shown if any one of the rules pass.
     * Return null if none of the rules pass.
     *
     * @return Woohoo banner text or null if none of the rules pass.
     */
    private String getWoohooBannerText() {
        // The rating is scaled before the cast, so a 3.5-star rating gives 35.
        int userRating = (int) (hotelDetails.getStarRating() * 10);
        // Percentage of reviewers recommending the selected hotel, compared with the customer
        // threshold.
        int TripAdvisorRating = bookingModel.getSelectedHotel().getAveragePercentageRecommend();
        int customerRatingThreashold = getActivity().getResources().getInteger(R.integer.customer_rating_threshold);
        int finalStarRatingThreashold = getActivity().getResources().getInteger(R.integer.star_rating_max_threshold);

        String bannerText = null;

        // Very good needs the scaled star rating at or above the max threshold and the recommend
        // percentage at or above the customer threshold; the cast truncates, so 3.75 stars become
        // 37.
        if (userRating >= finalStarRatingThreashold
                && TripAdvisorRating >= customerRatingThreashold) {
            // Very Good Banner
            trackingHelper.setEvar(getActivity(), 65, "VGD");
            bannerText = getString(R.string.confirmation_wohoo_banner_text);
        } else {
            int starRatingThreashold = getActivity().getResources().getInteger(R.integer.star_rating_min_threshold);
            // Stars at or above the min threshold with a high recommend percentage get no banner;
            // anything else, such as a low recommend percentage or stars below the min, gets the
            // good banner.
            if (userRating >= starRatingThreashold
                    && TripAdvisorRating >= customerRatingThreashold) {
                // No Banner
            } else {
                // Good Banner
                trackingHelper.setEvar(getActivity(), 65, "GD");
                bannerText = getString(R.string.confirmation_banner_text);
            }
        }
        return bannerText;
    }

    /**
     * Configure hotel info UI components with hotel details data.
     */
    protected void bindHotelInfo(final View root) {
        viewUtils.setStarRating(root, R.id.hotel_star_rating, hotelDetails.getStarRating());
        viewUtils.setStyledTextById(getActivity(), root, R.id.hotel_name, hotelDetails.getHotelName(), "Roboto-Medium.ttf",
                false);
        viewUtils.setStyledTextById(getActivity(), root, R.id.hotel_street, hotelDetails.getAddress()
                .getAddressLine1(), null, false);
        // Joins city and state as 'City, State'.
        String cityStateString = String.format("%s, %s", hotelDetails.getAddress().getCity(), hotelDetails.getAddress()
                .getState());
        viewUtils.setStyledTextById(getActivity(), root, R.id.hotel_city_state, cityStateString, null, false);

        // One listener shared by the street and city lines; it tracks the tap and opens the
        // location through mapUtils.
        addressClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String address_suffix = ":bookinginfo:address";
                String omnitureString = getOmnitureValue() + address_suffix;
                trackEvent(omnitureString);
                mapUtils.showLocationOnMap(getActivity(), hotelDetails.getAddress(), hotelDetails.getLatLong(), hotelDetails.getHotelName());
            }
        };

        hotelStreetText.setOnClickListener(addressClickListener);
        cityStateText.setOnClickListener(addressClickListener);

        viewUtils.setStyledTextById(getActivity(), root, R.id.hotel_phone, hotelDetails.getPhoneNumber(), null, false);

        phoneText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone_suffix = ":bookinginfo:phone";
                String omnitureString = getOmnitureValue() + phone_suffix;
                trackEvent(omnitureString);
                // A tel: URI for ACTION_DIAL, which opens the dialer with the number filled in
                // rather than placing a call.
                String tel = "tel:" + hotelDetails.getPhoneNumber();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(tel));

                String details = String.format(locale, getString(R.string.contact_hotel_dialog_message_format),
                        hotelDetails.getPhoneNumber());
                // The dial intent is handed to the dialog rather than started here.
                HwDialogFragment.newInstance(R.string.purchase_confirmation_contact_hotel, details,
                        R.string.contact_hotel_dialog_positive, R.string.contact_hotel_dialog_negative, intent).showDialog(
                        getActivity().getSupportFragmentManager(), "hotel contact");
            }
        });
    }

    /**
     * Bind amenity info to UI components and configure these components.
     *
     * @param root root view of fragment
     */
    protected void bindAmenities(View root) {
        LinearLayout container = (LinearLayout) root.findViewById(R.id.details_amenities);
        // Only the AMENITY_OTHERS group is listed; hideAccessibility checks accessibility
        // amenities through a separate count.
        List<Amenity> otherAmenities = postPurchaseData.getAmenities("AMENITY_OTHERS");
        amenityUtils.populateAmenities(getActivity(), container, otherAmenities);
        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String amenities_suffix = ":bookinginfo:amenities";
                String omnitureString = getOmnitureValue() + amenities_suffix;
                trackingHelper.setEvar(getActivity(), 12, omnitureString);
                accessibilityListener.showAmenities();
            }
        });
    }

    /**
     * Bind trip details data to UI components and configure these components.
     */
    protected void bindTripDetails(View root) {
        // For trip details the dates come from the first reservation and overwrite the shared
        // searchModel; with no reservations the search dates stay as they are.
        if(isTripDetail && tripDetails.getReservations().size() > 0){
            Reservation reservation = (Reservation) tripDetails.getReservations().get(0);
            // Locale.US keeps parsing of the API date format independent of the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);
            try {
                searchModel.setCheckInDate(simpleDateFormat.parse(reservation.getDuration().getStartDate()));
                searchModel.setCheckOutDate(simpleDateFormat.parse(reservation.getDuration().getEndDate()));
            } catch (ParseException e) {
                // The error is only logged; dates already set stay, and if check-in parses but
                // check-out fails, only check-in changes.
                logger.error(TAG, "Error parsing check in and check out dates from " , e);
            }

        }
        String dateFormat = getString(R.string.week_short_month_day_year_format);
        String checkInOutString = String.format("%s - %s", viewUtils.formatDate(searchModel.getCheckInDate(), dateFormat),
                viewUtils.formatDate(searchModel.getCheckOutDate(), dateFormat));
        checkInOutText.setText(checkInOutString);

        String numberOfRooms = String.valueOf(reservationDetails.getNumberOfRooms());
        // Singular only for exactly one: 1 gives '1 room, ' and 2 gives '2 rooms, '.
        numberOfRooms = reservationDetails.getNumberOfRooms() > 1 ? numberOfRooms + " rooms, " : numberOfRooms
                + " room, ";
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_number_of_rooms_text, numberOfRooms, null,
                false);

        String numberOfNights = String.valueOf(reservationDetails.getSummaryOfCharges().getNumberOfNights());
        // Same singular/plural rule as rooms, for nights.
        numberOfNights = reservationDetails.getSummaryOfCharges().getNumberOfNights() > 1 ? numberOfNights
                + " nights, " : numberOfNights + " night, ";
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_number_of_nights_text, numberOfNights, null,
                false);

        StringBuilder guestCountBuilder = new StringBuilder();
        guestCountBuilder.append(viewUtils.formatAdultCount(getActivity(), reservationDetails.getAdults()));

        String childString = viewUtils.formatChildCount(getActivity(), reservationDetails.getChild());
        // The comma and child text are added only when formatChildCount returns a non-empty
        // string, giving 'adults' or 'adults, children'.
        guestCountBuilder.append(childString.isEmpty() ? "" : ", " + childString);
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_number_of_guests_text,
                guestCountBuilder.toString(), null, false);

        // Reads the reservation field loaded from postPurchaseData, not the local declared inside
        // the trip details block above.
        String confirmationCodes = reservation.getInformation().getConfirmationCode();
        // Several codes arrive joined by ', '; they go on separate lines and the label is
        // top-aligned to match, so 'A1, B2' becomes 'A1' and 'B2' on two lines.
        if(confirmationCodes.contains(", ")){
            TextView confLabel = (TextView) root.findViewById(R.id.hotel_confirmation_label);
            confLabel.setGravity(Gravity.TOP);
            confirmationCodes = confirmationCodes.replaceAll(", ", "\n");
        }

        viewUtils.setStyledTextById(getActivity(), root, R.id.hotel_confirmation_text, confirmationCodes, null, false);

        viewUtils.setStyledTextById(getActivity(), root, R.id.hotel_itinerary_text, tripDetails.getItineraryNumber(), null, false);
    }

    /**
     * Bind traveler info to UI components and configure these components.
     */
    protected void bindTraveler(View root) {
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_traveler_image, getString(R.string.traveler), "fenlario.ttf", false);
        // Name and contact email on two lines, or empty text when there is no billing info.
        String billingInfo = tripDetails.getBillingInfo() != null ? tripDetails.getBillingInfo().getName() + LINE_SEPARATOR
                + tripDetails.getBillingInfo().getContactEmail(): "";
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_traveler_info, billingInfo, null, false);
    }

    /**
     * Bind payment info to UI components and configure these components.
     */
    protected void bindPayment(View root) {
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_payment_image, getString(R.string.credit_card), "fenlario.ttf", false);
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_payment_info, tripDetails.getBillingInfo()
                .getChargedTo(), null, false);
    }

    /**
     * Bind cost summary data to UI components and configure these components.
     */
    protected void bindCostSummary(View root) {
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_subtotal_text,
                localeUtils.formatPriceWithCode(reservationDetails.getSummaryOfCharges().getSubTotal(), currencyCode), null, false);

        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_taxes_fees_text,
                localeUtils.formatPriceWithCode(reservationDetails.getSummaryOfCharges().getTaxesAndFees(), currencyCode), null, false);

        // A discount line appears only for a positive coupon amount, shown with a leading '- ';
        // otherwise its section and divider are removed.
        if (tripDetails.getCouponAmountApplied() > 0) {
            viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_discount_text,
                    "- " + localeUtils.formatPriceWithCode(tripDetails.getCouponAmountApplied(), currencyCode), null, false);
        } else {
            root.findViewById(R.id.confirmation_discount_section_divider).setVisibility(View.GONE);
            root.findViewById(R.id.confirmation_discount_section).setVisibility(View.GONE);
        }

        float resortFeeTotal = reservationDetails.getSummaryOfCharges().getResortFeeTotal();
        RelativeLayout resortFeeTextSection = (RelativeLayout) root.findViewById(R.id.booking_cost_summary_resortfee_label);
        TextView resortFeeText = (TextView) root.findViewById(R.id.booking_cost_summary_resortfee_value);
        RelativeLayout resortFeeTotalTextSection = (RelativeLayout) root.findViewById(R.id.booking_cost_summary_resortfee_total_label);
        TextView resortFeeTotalText = (TextView) root.findViewById(R.id.booking_cost_summary_resortfee_total_value);

        // Totals under one cent, including zero, count as no resort fee, and all four resort fee
        // views are hidden.
        if (resortFeeTotal >= 0.01f) {

            // acquire the resort fee note (or the default)
            String note = reservationDetails.getTravelerAdvisory().getResortFeeNote();
            // A null or empty note falls back to the default resort fee text.
            if (note == null || note.length() == 0) {
                note = getString(R.string.default_resort_fee_note);
            }

            // set up the resort fee text section clicking behavior to show the dialog
            resortFeeTextSection.setVisibility(View.VISIBLE);
            final String resortFeeMessage = note;
            resortFeeTextSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HwDialogFragment.newInstance(R.string.resort_fee_title, resortFeeMessage,
                            R.string.dialog_positive, -1, null).showDialog(getActivity().getSupportFragmentManager(), "resort fee");
                }
            });

            // acquire the resort fee text
            resortFeeText.setVisibility(View.VISIBLE);
            String text = getString(R.string.booking_cost_summary_resortfee_label);
            // The label resource uses '#' as markers: the pieces are joined back without them and
            // the second piece is colored. For pieces A, B, C the text is ABC and the span runs
            // from A's length to A's length plus B's, so the resource needs at least one '#'.
            String[] resortFeeMessages = text.split("#");
            text = "";

            for (int i = 0; i < resortFeeMessages.length; i++) {
                text += resortFeeMessages[i];
            }

            SpannableStringBuilder res = new SpannableStringBuilder(text);
            int startIndex = resortFeeMessages[0].length();
            int finishIndex = startIndex + resortFeeMessages[1].length();
            int color = getResources().getColor(R.color.resort_fee_pay_at_hotel_color);
            res.setSpan(new ForegroundColorSpan(color), startIndex, finishIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView resortTextview = (TextView) root.findViewById(R.id.booking_cost_summary_resortfee_labels);
            resortTextview.setText(res);
            resortTextview.setClickable(false);

            // prepare and format resort fee amount
            resortFeeText.setText(localeUtils.formatPrice(resortFeeTotal));

            resortFeeText.setClickable(false);

            // prepare and format resort fee total amount
            resortFeeTotalTextSection.setVisibility(View.VISIBLE);
            resortFeeTotalText.setVisibility(View.VISIBLE);
            // Total including the resort fee, e.g. a trip total of 200 and a fee of 25 show 225;
            // unlike the other amounts it is formatted without the currency code.
            float totalCharge = tripDetails.getTripTotal() + resortFeeTotal;
            resortFeeTotalText.setText(localeUtils.formatPrice(totalCharge));
        } else {

            // the resort fee is not applied, so hide them
            resortFeeTextSection.setVisibility(View.GONE);
            resortFeeText.setVisibility(View.GONE);
            resortFeeTotalTextSection.setVisibility(View.GONE);
            resortFeeTotalText.setVisibility(View.GONE);
        }

        // Shows the trip total without the resort fee added.
        viewUtils.setStyledTextById(getActivity(), root, R.id.confirmation_total_text, localeUtils.formatPriceWithCode(
                tripDetails.getTripTotal(), currencyCode), null, false);

        // hide the accessibility link, if there are no accessibility amenities
        hideAccessibility(root);
    }

    /**
     * Bind traveler advisory info to UI components and configure these components.
     */
    protected void bindTravelerAdvisory(View root) {

        // Joins booking rules and know-before-you-go with '|', the delimiter formatTokensAsBullets
        // splits on, so both come out as one bulleted text.
        String travelerAdvisory = reservationDetails.getTravelerAdvisory().getBookingRules() + "|";
        travelerAdvisory += reservationDetails.getTravelerAdvisory().getKnowBeforeYouGo();
        String travelerAdvisory2= viewUtils.formatTokensAsBullets(getActivity(), travelerAdvisory, "|");
        viewUtils.setTextAndFont(getActivity(), knowBeforeText, travelerAdvisory2, null, false);
    }

    /**
     * Fills the cross sell heading, search location and date range, and sends taps to the host's
     * CrossSellListener.
     */
    protected void bindCrossSell(View root) {
        // Text and click handling are set only when cross sell is enabled; setCrossSellVisible
        // decides separately whether the layout is shown.
        if (!searchModel.isCrossSellDisabled()) {
            viewUtils.setStyledTextById(getActivity(), root, R.id.cross_sell_heading,
                    getActivity().getString(R.string.cross_sell_heading), "Roboto-Bold.ttf", false);

            viewUtils.setStyledTextById(getActivity(), root, R.id.cross_sell_location, searchModel.getLocation(), null, false);

            // Uses the search model dates, which bindTripDetails may already have replaced.
            String dateStart = viewUtils.formatDate(searchModel.getCheckInDate(), getString(R.string.month_day_format));
            String dateEnd = viewUtils.formatDate(searchModel.getCheckOutDate(), getString(R.string.month_day_format));

            viewUtils.setStyledTextById(getActivity(), root, R.id.cross_sell_dates, dateStart + " - " + dateEnd, null, false);
            crossSellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":cross-sell:car");
                    // crossSellListener is null for trip details, where setCrossSellVisible keeps
                    // this layout gone.
                    crossSellListener.onCrossSellClicked();
                }
            });
        }
    }

    /**
     * Helper method to set up the accessibility link.
     *
     * @param root Top level view of the fragment
     */
    private void setupAccessibilityLink(View root) {
        TextView accessibilityLink = (TextView) root.findViewById(R.id.hotel_confirmation_accessibility);
        accessibilityLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String accessibility_suffix = ":bookinginfo:accessibility";
                String omnitureString = getOmnitureValue() + accessibility_suffix;
                trackingHelper.setEvar(getActivity(), 12, omnitureString);
                accessibilityListener.showAccessibility();
            }
        });
    }

    /**
     * Hides the accessibility link if there's no accessibility amenity
     */
    private void hideAccessibility(View root) {
        // A count of zero or less hides the link wired in setupAccessibilityLink.
        if (postPurchaseData.getAccessibilityAmenityCount() <= 0) {
            root.findViewById(R.id.hotel_confirmation_accessibility).setVisibility(View.GONE);
        }
    }

    /**
     * Switch between the view states of the confirmation page.
     */
    public void switchViewState(ConfirmationViewState newState) {
        // Any unexpected value falls into the information case.
        switch (newState) {
            default:
            case CONFIRMATION_INFORMATION:
                viewState = ConfirmationViewState.CONFIRMATION_INFORMATION;
                setOmnitureSuffix("info");
                viewUtils.setActionBarHomeEnabled(getActivity(), true);
                getActivity().getActionBar().setDisplayHomeAsUpEnabled(isTripDetail);
                setActionBarTitle(actionBarTitle);
                animateMapTransition(false, false, View.VISIBLE);
                // Reapplies the zoomSettings computed by updateZoomSettings; with no map or
                // settings yet the values passed are null.
                mapUtils.applyZoomSettings(map, zoomSettings);
                mapListener.onShowInformation();
                setCrossSellVisible(true);
                break;
            case CONFIRMATION_MAP:
                viewState = ConfirmationViewState.CONFIRMATION_MAP;
                setOmnitureSuffix("map");
                // Home is disabled in the map state, leaving Done as the way back.
                viewUtils.setActionBarHomeEnabled(getActivity(), false);
                setActionBarTitle(getActivity().getString(R.string.action_bar_title_map));
                animateMapTransition(true, true, View.GONE);
                mapListener.onShowMap();
                setCrossSellVisible(false);
                break;
        }
        // Rebuilds the menu so onCreateOptionsMenu reads the new viewState, which is why viewState
        // is assigned first.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Configure UI components to reflect map state.
     */
    protected void animateMapTransition(boolean scrollEnabled, boolean zoomControlsAndDirectionsEnabled, int goneOrVisible) {
        // Without a map nothing animates and the containers keep their current visibility.
        if (map != null) {
            boolean zoomEnabled = zoomControlsAndDirectionsEnabled;
            map.a(zoomEnabled);

            boolean scrollEnabledBoolean = scrollEnabled;
            map.d().c(scrollEnabledBoolean);

            Animation topAnimation;
            Animation bottomAnimation;
            // Hiding path: the visibility changes wait until each slide-out ends, then bannerText
            // is shown and the top container, information container and map region are hidden.
            if (goneOrVisible == View.GONE) {
                // Show banner and hide top container once the animation ends
                topAnimation = createTransitionAnimation(new View[] { bannerText }, new View[] { topPartContainer },
                        goneOrVisible, R.anim.slide_out_to_top);

                // Hide information container and map region once the animation ends
                View[] goneViews = new View[] { informationContainer, mapRegion };
                bottomAnimation = createTransitionAnimation(null, goneViews, goneOrVisible, R.anim.slide_out_to_bottom);

                topPartContainer.startAnimation(topAnimation);
                informationContainer.startAnimation(bottomAnimation);
                // The page tracking for each state is sent here rather than in switchViewState.
                trackMapPage();
            } else if (goneOrVisible == View.VISIBLE) {
                // Show top container and map region, hide banner
                topAnimation = createTransitionAnimation(new View[] { topPartContainer, mapRegion },
                        new View[] { bannerText }, goneOrVisible, R.anim.slide_in_from_top);

                // Show information container
                View[] hiddenViews = new View[] { informationContainer };
                // Showing path: the top container, map region and information container become
                // visible and bannerText is hidden right away, before the slide-in starts.
                bottomAnimation = createTransitionAnimation(hiddenViews, null, goneOrVisible,
                        R.anim.slide_in_from_bottom);

                topPartContainer.startAnimation(topAnimation);
                informationContainer.startAnimation(bottomAnimation);
                trackConfirmationPage();
            }
        }
    }

    /**
     * Creates view animation and show or hide the given views
     *
     * @param buttonViews the views to show
     * @param infoViews   the views to hide
     */
    protected Animation createTransitionAnimation(final View buttonViews[], final View infoViews[], final int visibility, final int animResource) {
        final Animation map_animation = AnimationUtils.loadAnimation(getActivity(), animResource);
        // When showing, visibility changes at once so the sliding views can be seen; when hiding,
        // it waits for onAnimationEnd so they stay visible while sliding out.
        if(visibility == View.VISIBLE){
            setViewVisibility(buttonViews, infoViews);
        }

        // Animation events
        map_animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (visibility == View.GONE) {
                    setViewVisibility(buttonViews, infoViews);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // return animation so it can be applied to the correct view
        return map_animation;
    }

    /**
     * Set the visibility of the given views
     */
    protected void setViewVisibility(View visibleViews[], View goneViews[]) {
        // Null or empty arrays are skipped; gone views are handled first, so a view in both lists
        // ends up visible.
        if (goneViews != null && goneViews.length > 0) {
            for (int i = 0; i < goneViews.length; i++) {
                goneViews[i].setVisibility(View.GONE);
            }
        }
        if (visibleViews != null && visibleViews.length > 0) {
            for (int i = 0; i < visibleViews.length; i++) {
                visibleViews[i].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets evar 12 to the event, sends it as an action, then clears the helper's variables.
     */
    private void trackEvent(String event) {
        trackingHelper.setEvar(getActivity(), 12, event);
        trackingHelper.trackAction(getActivity());
        trackingHelper.clearVariables(getActivity());
    }

    /**
     * Used for the Done tracking value while in the map state.
     */
    public String getMapScreenName() {
        return getOmnitureValue() + ".map";
    }

    public ConfirmationViewState getViewState() {
        return viewState;
    }

    /* (non-Javadoc)
     * @see com.fenlario.hotels.fragment.HwFragment#onCreateOptionsMenu(android.view.Menu, android.view.MenuInflater)
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Done appears in the map state always, and in the information state only outside trip
        // details, where it leads to finishOrRateApp.
        if (viewState == ConfirmationViewState.CONFIRMATION_MAP) {
            // Show the 'Done' Action bar menu
            inflater.inflate(R.menu.menu_done, menu);
        } else {
            if (!isTripDetail) {
                // Show the 'Done' Action bar menu
                inflater.inflate(R.menu.menu_done, menu);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /* (non-Javadoc)
     * @see com.fenlario.hotels.fragment.HwFragment#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Consumed without any action.
            case android.R.id.home:
                return true;
            case R.id.action_done:
                // Done in the map state returns to information; in the information state it leaves
                // the confirmation.
                if (viewState == ConfirmationViewState.CONFIRMATION_MAP) {
                    String mapDoneOmnitureValue = getMapScreenName() + ":topnav:done";
                    trackingHelper.setEvar(getActivity(), 12, mapDoneOmnitureValue);
                    switchViewState(ConfirmationViewState.CONFIRMATION_INFORMATION);
                } else {
                    String infoDoneOmnitureValue = getOmnitureValue() + ":topnav:done";
                    trackingHelper.setEvar(getActivity(), 12, infoDoneOmnitureValue);
                    finishOrRateApp();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Immediately show the Rate app dialog if the conditions are ok,
     * otherwise move the user to the home screen.
     */
    public void finishOrRateApp() {

        // The rate dialog needs sessionFlag, a recommend percentage at or above the threshold and
        // viewUtils.shouldShowRateApp; every other path opens the home screen.
        if (sessionFlag) {
            final int recThreshold = getResources().getInteger(R.integer.rateapp_recommendation_threshold);
            int recommend = bookingModel.getSelectedHotel().getAveragePercentageRecommend();
            boolean showRateApp = viewUtils.shouldShowRateApp(getActivity());
            if (recommend >= recThreshold && showRateApp) {
                RateAppDialog rateAppDlg = new RateAppDialog();
                rateAppDlg.showDialog(getActivity().getSupportFragmentManager(), "Rate App Dialog");
            } else {
                startHomeScreen();
            }

        } else {
            startHomeScreen();
        }
    }

    /**
     * Open Hotels Home Screen.
     */
    private void startHomeScreen() {
        Intent myTripsIntent = new Intent(getActivity(), HomeScreenActivity.class);
        myTripsIntent.putExtra("animation_needed", false);
        // CLEAR_TOP removes activities above an existing home screen instance in the task.
        myTripsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(myTripsIntent);
    }

    /**
     * Track the confirmation page.
     */
    public void trackConfirmationPage() {
        // The host must be an HwFragmentActivity, or this cast throws ClassCastException.
        HwFragmentActivity activity = (HwFragmentActivity) getActivity();
        // Trip details set only the page name; bookings also send the product, purchase event and
        // ids.
        if (isTripDetail) {
            trackingHelper.setPageName(activity, getOmnitureValue());
        }
        else {
            trackingHelper.setPageName(activity, getOmnitureValue());
            // Product string is 'hotel;hotel|opaque;', then nights times rooms, then the subtotal;
            // e.g. 3 nights and 2 rooms give a quantity of 6.
            trackingHelper.setProducts(activity, "hotel;" + "hotel" + "|" + "opaque" + ";"
                    + String.valueOf(reservationDetails.getSummaryOfCharges().getNumberOfNights()
                            * reservationDetails.getNumberOfRooms())
                    + ";" + String.valueOf(reservationDetails.getSummaryOfCharges().getSubTotal()));
            trackingHelper.setEvents(activity, "purchase");
            // The itinerary number serves as both the purchase id and the transaction id.
            trackingHelper.setPurchaseId(activity, tripDetails.getItineraryNumber());
            trackingHelper.setTransactionId(activity, tripDetails.getItineraryNumber());
        }
        // The state is sent once all variables are set, then the variables are cleared.
        trackingHelper.trackState(activity);
        trackingHelper.clearVariables(activity);
    }

    /**
     * Track map page.
     */
    private void trackMapPage() {
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.trackAction(getActivity());
        trackingHelper.clearVariables(getActivity());
    }

    /**
     * Call Leanplum to track the Confirm event.
     */
    private void trackLeanplumConfirm() {
        // Only fresh bookings advance to the Confirm state and send the event.
        if (!isTripDetail) {
            Leanplum.advanceTo("Confirm");
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("Product", "hotel");
            args.put("Type", "opaque");
            args.put("Login", viewUtils.hasLoginPrivilege(getActivity(), customerProfile) ? "loggedIn" : "loggedOut");
            Leanplum.track("Confirm", args);
        }
    }

    /**
     * Set visibility of cross sell layout and padding.
     * @param visible - true if cross sell should be shown
     */
    private void setCrossSellVisible(boolean visible) {
        // Hide the cross sell unless all of its conditions hold
        if (searchModel.isCrossSellDisabled() || !visible || isTripDetail || LeanPlumVariables.CROSS_SELL_VT != 1) {
            crossSellLayout.setVisibility(View.GONE);
            crossSellPadding.setVisibility(View.GONE);
        }
        else {
            crossSellLayout.setVisibility(View.VISIBLE);
            crossSellPadding.setVisibility(View.VISIBLE);
        }
    }
}
