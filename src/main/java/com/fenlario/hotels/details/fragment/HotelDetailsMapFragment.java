/*
 * Shows a hotel's details screen, with a small neighborhood map in its header that can expand into
 * a full map view. onCreateView builds the map when sessionFlag is set, finds the views, fills
 * each content module from the booking model's HotelDetailSolution, and schedules a delayed
 * reveal. The neighborhood polygon is fitted only after both the map's first camera change and the
 * first layout pass have happened. setViewState switches between the information and map states by
 * sliding the modules out or in through animateLayout and createSlideAnimation. The hosting
 * activity must implement all four listener interfaces, and analytics go through trackingHelper
 * and Leanplum according to viewState.
 */
package com.fenlario.hotels.details.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelDetailSolution;
import com.fenlario.api.response.hotel.details.HotelSolution;
import com.fenlario.api.response.hotel.geo.LatLong;
import com.fenlario.common.customview.HwRatingBarWidget;
import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.ViewDisplayData;
import com.fenlario.hotels.R;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListener;
import com.fenlario.hotels.common.omniture.OmnitureUtils;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.common.view.HwScrollView;
import com.fenlario.hotels.common.view.ScrollViewListener;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.map.MapZoomSettings;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.reviews.activity.ReviewsListActivity;
import com.leanplum.Leanplum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HotelDetailsMapFragment extends HwFragment implements ScrollViewListener {

    public static final String TAG = "HotelDetailsFragment";

    /**
     * Key under which the MapView's own state is stored as a nested Bundle. onSaveInstanceState
     * writes it and initMap reads it back.
     */
    protected static final String BUNDLE_KEY_MAP_FRAGMENT_BUNDLE = "detailsMapFragmentBundle";

    /**
     * Full opacity on the 0–255 alpha scale; updateBannerAlpha scales this value down as the user
     * scrolls.
     */
    public static final float BANNER_START_ALPHA = 255f;
    /**
     * Code added to analytics eVar 62 in bindBanners when at least one hotel amenity is a freebie.
     */
    public static final String FREEBIE_CODE = "PAM";

    /**
     * Slides off the top in map state. Half of its height is the scroll distance over which the
     * map banner fades.
     */
    protected View topPartContainer;

    @Inject
    HotelSolutionUtils solutionUtils;

    @Inject
    Logger logger;

    @Inject
    ViewUtils viewUtils;

    @Inject
    AmenityUtils amenityUtils;

    @Inject
    HotelBookingModel bookingModel;


    @Inject
    OmnitureUtils omnitureUtils;

    @Inject
    MapUtils mapUtils;

    @Inject
    ViewDisplayData viewDisplayData;

    @Inject
    LocaleUtils localeUtils;

    /**
     * Slides off the bottom in map state, together with the map region view.
     */
    protected View informationModuleContainer;

    private HwScrollView mapScrollView;

    private View mapRegionView;

    private TextView mapBannerText;

    /**
     * Framing returned by mapUtils.fitPolygonInView and applied again when the user returns from
     * the map. It stays null until a fit has happened.
     */
    private MapZoomSettings zoomSettings;

    /**
     * DETAILS_INFORMATION shows the modules. DETAILS_MAP slides them away and swaps the menu for a
     * Done item.
     */
    public enum DetailsViewState {
        DETAILS_INFORMATION, DETAILS_MAP
    }

    // attached listeners
    private OnBookNowListener bookNowListener;
    /**
     * All four listeners are the host activity itself, cast in onAttach.
     */
    private AccessibilityAmenitiesListener amenitiesListener;
    private OnHotelPhotosListener hotelPhotosListener;
    private OnMapListener mapListener;

    // view state
    private DetailsViewState viewState;
    /**
     * True from onCreate until the end of the first bindBanners call; it limits the banner
     * animation and the eVar 62 deal tracking to that first binding.
     */
    private boolean shouldAnimate;
    /**
     * True from onCreate until the delayed reveal in bindViews has run once; it decides whether
     * that reveal animates or only sets visibility.
     */
    private boolean needsMapRefresh;

    // MAPS fields
    private GoogleMap googleMap;
    private MapView mapView;
    /**
     * Built only when a GoogleMap was obtained; it stays null otherwise.
     */
    private LatLngBounds mapBounds;
    private PolygonOptions hoodPolygon;
    /**
     * Set by the first camera change (mapReady) and the first global layout (layoutReady); both
     * must be true before the polygon is fitted.
     */
    private boolean layoutReady, mapReady;

    /**
     * Position of this hotel in the result list. It stays -1 without arguments, so
     * trackDetailsView reports it plus one, which gives "0" in that case.
     */
    private int selectedIndex = -1;

    public interface OnBookNowListener {
        public void onBookNowClicked();
    }

    public interface OnMapListener {
        public void onMapOpened();
        public void onMapClosed();
    }

    public interface OnHotelPhotosListener {
        void onHotelPhotosClicked();
    }

    /**
     * The inject adapter's get() and the fragment framework both create instances through this
     * no-argument constructor.
     */
    public HotelDetailsMapFragment() {
        // do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets viewState and the readiness flags here, which is before onCreateView and onStart
        // read them; onStart would fail on a null viewState.
        onFragmentReady();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_details_map_fragment, container, false);

        setActionBarTitle(getActivity().getString(R.string.action_bar_title_details));

        if (sessionFlag) {
            // Runs before bindHotelDetails, because setMapBannerText and the map-region click
            // handler check whether googleMap was set.
            initMap(view, savedInstanceState);
        }

        Bundle b = this.getArguments();
        if (b != null) {
            // Bundle.getInt returns 0 when the key is absent, so arguments without this key give
            // index 0, not -1.
            selectedIndex = b.getInt("selectedHotelIndex");
        }

        // Must precede bindHotelDetails: bindPricing attaches a listener to mapRegionView, and
        // setMapBannerText writes into mapBannerText.
        bindViews(view);

        // bind data to the view.
        bindHotelDetails(view);


        return view;
    }

    private void fitNeighborhoodInView() {
        // Called from both readiness callbacks. Whichever of them fires second performs the fit,
        // for example layout first, then the camera change.
        if (mapReady && layoutReady && getView() != null) {
            View mapRegion = getView().findViewById(R.id.details_map_region);
            zoomSettings = mapUtils.fitPolygonInView(mapRegion, googleMap, mapBounds, hoodPolygon);
        }
    }

    @SuppressWarnings("deprecation")
    private void bindViews(View view) {

        mapScrollView = (HwScrollView) view.findViewById(R.id.map_scroll_view);
        mapRegionView = view.findViewById(R.id.details_map_region);

        mapBannerText = (TextView) view.findViewById(R.id.banner_small);

        topPartContainer = view.findViewById(R.id.details_top_part_container);
        informationModuleContainer = view.findViewById(R.id.details_information_module_container);

        // With a map, both modules start invisible and appear through the delayed reveal below.
        // Without one, the map area and banner are removed and the modules are laid out flush on a
        // white background.
        if (sessionFlag) {
            topPartContainer.setVisibility(View.INVISIBLE);
            informationModuleContainer.setVisibility(View.INVISIBLE);
        } else {
            mapRegionView.setVisibility(View.GONE);
            mapBannerText.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(0, 0, 0, 0);
            topPartContainer.setPadding(0, 0, 0, 0);
            topPartContainer.setLayoutParams(layoutParams);
            informationModuleContainer.setLayoutParams(layoutParams);
            topPartContainer.setBackgroundColor(getResources().getColor(android.R.color.white));
        }

        // After 150 ms the modules are revealed with map gestures off. The first reveal after
        // onCreate animates, because needsMapRefresh is true. A later view rebuild on the same
        // instance finds the flag cleared and only sets visibility.
        mapScrollView.postDelayed(new Runnable() {

            @Override
            public void run() {
                animateLayout(false, false, View.VISIBLE, false, needsMapRefresh);
                needsMapRefresh = false;
            }
        }, 150);

        // register layout listener to fit the neighborhood polygon once laid out
        ViewTreeObserver bannerViewListener = view.getViewTreeObserver();
        // The listener removes itself after the first layout pass, so layoutReady is set once per
        // created view.
        bannerViewListener.addOnGlobalLayoutListener(new ViewLayoutListener(view));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts in order and stops at the first interface the activity lacks, logging it and
        // rethrowing as IllegalArgumentException, so attaching to such an activity fails outright.
        try {
            bookNowListener = (OnBookNowListener) activity;
            amenitiesListener = (AccessibilityAmenitiesListener) activity;
            hotelPhotosListener = (OnHotelPhotosListener) activity;
            mapListener = (OnMapListener) activity;
        } catch (ClassCastException e) {
            logger.error(TAG, "Activity doesn't implement listener", e);
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks the current state each time the fragment starts. The information state also
        // advances Leanplum; the map state sends only a view call.
        switch (viewState) {
            case DETAILS_MAP:
                trackMapView();
                break;
            case DETAILS_INFORMATION:
            default:
                trackDetailsView();
                trackLeanplumDetails();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The MapView's state is nested under its own key, and initMap passes exactly that bundle
        // back to mapView.onCreate.
        if (mapView != null) {
            Bundle mapViewSaveState = new Bundle();
            mapView.onSaveInstanceState(mapViewSaveState);
            outState.putBundle(BUNDLE_KEY_MAP_FRAGMENT_BUNDLE, mapViewSaveState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the MapView before the superclass tears down the view hierarchy; the MapView is
        // created per view in initMap.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();

        // Runs once per onCreate, not per view creation, so a rebuilt view keeps the flags from
        // before: no second banner animation and no animated reveal.
        this.needsMapRefresh = true;
        this.shouldAnimate = true;

        mapReady = false;
        layoutReady = false;
        viewState = DetailsViewState.DETAILS_INFORMATION;
        setOmnitureSuffix("info");
    }

    protected void initMap(View view, Bundle savedInstanceState) {
        // Reads the neighborhood vertices from the booking model, builds the polygon options, and
        // sets up the map so that its first camera change frames the bounds. When mapView.getMap
        // returns null, only the banner typeface is applied.
        LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();

        List<LatLng> vertices = new ArrayList<LatLng>();

        mapView = (MapView) view.findViewById(R.id.map);

        Bundle mapViewSavedInstanceState = null;
        if (savedInstanceState != null) {
            mapViewSavedInstanceState =
                    savedInstanceState.getBundle(BUNDLE_KEY_MAP_FRAGMENT_BUNDLE);
        }
        // MapView needs onCreate before getMap and before the other lifecycle calls the fragment
        // forwards to it; a null bundle means a fresh start.
        mapView.onCreate(mapViewSavedInstanceState);

        googleMap = mapView.getMap();

        // Each vertex goes into both the polygon's point list and the bounds builder, so the
        // bounds enclose exactly the drawn polygon.
        for (LatLong vertex : bookingModel.getHotelDetailSolution().getNeighborhood().getBounds()
                .getVertices()) {
            LatLng latLng = new LatLng(vertex.getLatitude(), vertex.getLongitude());
            vertices.add(latLng);
            boundBuilder.include(latLng);
        }

        int color = getResources().getColor(R.color.map_hood_color);
        int strokeColor = getResources().getColor(R.color.map_hood_stroke_color);

        hoodPolygon = new PolygonOptions()
                .add(vertices.toArray(new LatLng[vertices.size()])).strokeColor(strokeColor)
                .fillColor(color).strokeWidth(3f);

        // Initializes the Maps library so CameraUpdateFactory can be used below.
        MapsInitializer.initialize(getActivity());
        if (googleMap == null) {
            logger.warn(TAG, "Cannot initialize maps");
            applyBannerTypeface(view);
        } else {
            // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
            // so this path needs at least one neighborhood vertex.
            mapBounds = boundBuilder.build();
            final CameraUpdate cameraUpdate =
                    CameraUpdateFactory.newLatLngBounds(mapBounds, 30);
            // Acts only on the first camera change: it moves the camera to the bounds with 30 px
            // padding, unregisters itself, then marks the map ready and tries the polygon fit.
            googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition arg0) {
                    googleMap.moveCamera(cameraUpdate);
                    googleMap.setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) null);
                    mapReady = true;
                    // attempt to fit the polygon within the view
                    fitNeighborhoodInView();
                }
            });
            googleMap.a(false);
            /*** disable map gestures ***/
            googleMap.getUiSettings().a(false);
            googleMap.getUiSettings().c(false);
            googleMap.getUiSettings().b(false);

            applyBannerTypeface(view);

        }

    }

    /**
     * Loads Roboto-Medium from assets and applies it to the large banner. Both map outcomes call
     * this.
     */
    protected void applyBannerTypeface(View view) {
        // prepare typefaces
        Typeface robotoMedium = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Roboto-Medium.ttf");
        TextView bannerText = (TextView) view.findViewById(R.id.banner);
        bannerText.setTypeface(robotoMedium);
    }

    public void bindPhotosButton(View v) {
        ImageView icon = (ImageView) v.findViewById(R.id.hotel_photos);
        final TextView photos_text = (TextView)v.findViewById(R.id.hotel_photos_text);
        // Consumes every touch. DOWN shows the pressed color, UP restores it and tells the
        // activity that photos were tapped, and CANCEL only restores the color.
        icon.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View iconView, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        photos_text.setBackgroundColor(getResources().getColor(R.color.blue_pressed_color));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        photos_text.setBackgroundColor(getResources().getColor(R.color.looking_for_photos_background_color));
                        hotelPhotosListener.onHotelPhotosClicked();
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:{
                        photos_text.setBackgroundColor(getResources().getColor(R.color.looking_for_photos_background_color));
                        break;
                    }
                }
                return true;

            }
        });

    }
    /**
     * Fills every content module from the same HotelDetailSolution. bindBanners must run only
     * after onFragmentReady, because it reads and then clears shouldAnimate.
     */
    public void bindHotelDetails(View v) {
        HotelDetailSolution solution = bookingModel.getHotelDetailSolution();

        bindPriceWarning(v, solution);
        bindBanners(v, solution);
        bindPricing(v, solution);
        bindNeighborhood(v, solution);
        bindAmenities(v, solution);
        bindBookNowButton(v, solution);
        bindSampleHotels(v, solution);
        bindReviews(v, solution);
        bindPhotosButton(v);
        bindKnowBeforeYouGo(v, solution);
    }

    protected void bindReviews(View v, HotelDetailSolution solution) {
        RelativeLayout reviewsSummaryContainer = (RelativeLayout) v.findViewById(R.id.details_reviews_summary_module_layout);
        TextView thumbsUp = (TextView) v.findViewById(R.id.details_reviews_thumbs_up);
        TextView percentRecommended = (TextView) v.findViewById(R.id.details_reviews_percent_reccommended);
        TextView reviewCount = (TextView) v.findViewById(R.id.details_reviews_count);
        HwRatingBarWidget reviewsRating = (HwRatingBarWidget) v.findViewById(R.id.details_reviews_rating_overall_satisfaction);
        ImageView rightArrowIcon = (ImageView) v.findViewById(R.id.details_reviews_right_arrow_icon);
        TextView reviewNotAvailable = (TextView) v.findViewById(R.id.details_reviews_not_available);

        HotelDetailSolution.CustomerReviews reviews = solution.getCustomerReviews();

        // The summary is shown only when the customer ratings exist and count at least one review.
        // Otherwise the "not available" text appears and both listeners are removed.
        if (reviews != null && reviews.getFenlarioCustomerRatings() != null && reviews
                .getFenlarioCustomerRatings().getTotalReviews() > 0) {

            reviewsSummaryContainer.setVisibility(View.VISIBLE);

            int percentageRecommended = reviews.getFenlarioCustomerRatings()
                                               .getAveragePercentageRecommend();

            viewUtils.setTextAndFont(getActivity(), thumbsUp, getString(R.string.thumbs_up), "fenlario.ttf", false);
            percentRecommended.setText(String.format(getString(R.string
                                                           .reviews_percent_recommended_text),
                    percentageRecommended));
            reviewCount.setText(String.format(getString(R.string
                                                           .details_reviews_count_text),
                    reviews.getFenlarioCustomerRatings().getTotalReviews()));

            reviewsSummaryContainer.setOnClickListener(createNoOpClickListener());
            // The touch listener consumes all events and calls performClick on UP, so the click
            // listener set below is what actually opens the reviews.
            reviewsSummaryContainer.setOnTouchListener(createChevronTouchListener(rightArrowIcon, reviewsSummaryContainer));

            float rating = reviews.getFenlarioCustomerRatings()
                                  .getAverageOverallSatisfaction();

            // A negative average means there is no satisfaction rating. The rating bar is removed
            // and the arrow is re-anchored to the right edge, vertically centered.
            if (rating < 0) {
                reviewsRating.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                rightArrowIcon.setLayoutParams(params);
            } else {
                reviewsRating.setVisibility(View.VISIBLE);
                reviewsRating.getRatingBar().setRating(rating);
            }

            // Records the navigation in eVar 12 and opens ReviewsListActivity; it is triggered
            // through the chevron listener's performClick.
            reviewsSummaryContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":infonav:reviews");
                    Intent intent = new Intent(getActivity(), ReviewsListActivity.class);
                    getActivity().startActivity(intent);
                }
            });
        } else {
            reviewNotAvailable.setVisibility(View.VISIBLE);
            reviewsSummaryContainer.setVisibility(View.GONE);
            reviewsSummaryContainer.setOnClickListener(null);
            reviewsSummaryContainer.setOnTouchListener(null);
        }
    }

    /**
     * DOWN turns the chevron teal, UP turns it grey again and performs the container's click, and
     * CANCEL only turns it grey.
     */
    private View.OnTouchListener createChevronTouchListener(final ImageView rightArrowIcon, final RelativeLayout reviewsSummaryContainer) {
        return new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        rightArrowIcon.setImageResource(R.drawable
                                .ic_chervon_teal);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        rightArrowIcon.setImageResource(R.drawable
                                .ic_chervon_grey);
                        reviewsSummaryContainer.performClick();
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        rightArrowIcon.setImageResource(R.drawable
                                .ic_chervon_grey);
                        break;
                    }
                }
                return true;
            }
        };
    }

    private View.OnClickListener createNoOpClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // do nothing
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // Done exists only in map state, so selecting it returns to the information state.
            case R.id.action_done:
                trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":topnav:done");
                setViewState(DetailsViewState.DETAILS_INFORMATION);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In map state the existing items are cleared so Done is the only item added here.
        // setViewState calls invalidateOptionsMenu so this runs again after each switch.
        if (viewState == DetailsViewState.DETAILS_MAP) {
            menu.clear();
            inflater.inflate(R.menu.menu_done, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected void bindPriceWarning(View v, HotelDetailSolution solution) {
        TextView warningMessage = (TextView) v.findViewById(R.id.details_warning_message);
        // Compares the current display price with the previous price. For example, 100 then 120
        // shows the price-up message with "100" and "120" in negative colors, a drop uses the
        // positive colors, and equal prices hide the message.
        if (solution.getCharges().getDisplayPrice() > solution.getPreviousPrice()) {
            String messageFormat = getString(R.string.hotel_details_price_up_message);
            float previousPrice = solution.getPreviousPrice();
            float currentPrice = solution.getCharges().getDisplayPrice();
            warningMessage.setText(String.format(
                    messageFormat,
                    localeUtils.formatPrice(previousPrice),
                    localeUtils.formatPrice(currentPrice))
            );

            int textColor = getResources().getColor(R.color.negative_messaging_text_color);
            int backgroundColor = getResources().getColor(R.color.negative_messaging_background_color);

            warningMessage.setTextColor(textColor);
            warningMessage.setBackgroundColor(backgroundColor);
        }
        else if (solution.getCharges().getDisplayPrice() < solution.getPreviousPrice()) {
            float previousPrice = solution.getPreviousPrice();
            float currentPrice = solution.getCharges().getDisplayPrice();
            warningMessage.setText(String.format(getString(R.string.hotel_details_price_down_message),
                    localeUtils.formatPrice(previousPrice),
                    localeUtils.formatPrice(currentPrice))
            );

            int textColor = getResources().getColor(R.color.positive_messaging_text_color);
            int backgroundColor = getResources().getColor(R.color.positive_messaging_background_color);

            warningMessage.setTextColor(textColor);
            warningMessage.setBackgroundColor(backgroundColor);
        }
        else
        {
            warningMessage.setVisibility(View.GONE);
        }
    }

    protected void bindBanners(View v, HotelDetailSolution solution) {
        // Picks at most one banner by saving. For instance, if the thresholds were 50 and 20, a
        // saving of 60 gives the woohoo banner, 30 the dogear banner, and 10 none.
        int dollarsSaved = solutionUtils.getDiscount(solution);

        // woohoo banner logic
        int woohooThreshold = getResources()
                                            .getInteger(R.integer
                                                                .woohoo_banner_threshold);


        int dogearThreshold = getResources()
                                            .getInteger(R.integer
                                                                .dogear_banner_threshold);

        TextView footnote = (TextView) v.findViewById(R.id.details_footnote);
        String additionalTokens = "";
        // Stops at the first freebie. Any number of freebies yields the same single "|PAM" suffix.
        for (Amenity am : solution.getHotelAmenityList()) {
            if (am.isFreebie()) {
                additionalTokens = "|" + FREEBIE_CODE;
                break;
            }
        }


        // The woohoo check comes first, so a saving at or above both thresholds never shows the
        // dogear banner.
        if (dollarsSaved >= woohooThreshold) {
            String woohooTextFormatted =
                    String.format(getString(R.string.details_woohoo_banner_text), dollarsSaved);

            LinearLayout priceModuleContainer = (LinearLayout) v.findViewById(R.id.details_price_module_container);
            priceModuleContainer.setPadding(priceModuleContainer.getPaddingLeft(), 0, priceModuleContainer.getPaddingRight(), priceModuleContainer.getPaddingBottom());
            View topPart = v.findViewById(R.id.details_top_part_container);
            TextView woohooBanner = (TextView) v.findViewById(R.id.details_woohoo_banner);
            woohooBanner.setText(woohooTextFormatted);
            woohooBanner.setTextColor(getResources().getColor(android.R.color.white));
            woohooBanner.setVisibility(View.VISIBLE);

            footnote.setVisibility(View.VISIBLE);

            // The animation and eVar 62 ("HPCT", or "HPCT|PAM" with a freebie) happen only on the
            // first binding after onCreate.
            if (shouldAnimate) {
                // animate banner
                Animation kazamAnimation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.overshoot_alpha);
                Animation fadeInBackground = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.overshoot_alpha_layout);
                woohooBanner.startAnimation(kazamAnimation);
                topPart.startAnimation(fadeInBackground);
                trackingHelper.setEvar(getActivity(), 62, "HPCT" + additionalTokens);
            }
        } else if (dollarsSaved >= dogearThreshold) {
            // Shows the dogear corner and pushes the price module down with a 15 px top margin,
            // copying its existing layout params first.
            TextView dogearBannerText = (TextView) v.findViewById(R.id.dogear_discount_text);
            RelativeLayout dogearBannerLayout =
                    (RelativeLayout) v.findViewById(R.id.dogear_discount);

            LinearLayout priceModuleContainer = (LinearLayout) v.findViewById(R.id.details_price_module_container);
            String dogearTextFormatted =
                    String.format(getString(R.string.details_dogear_banner_text), dollarsSaved);

            dogearBannerText.setText(dogearTextFormatted);

            dogearBannerLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(priceModuleContainer.getLayoutParams());
            params.setMargins(0, 15, 0, 0);
            priceModuleContainer.setLayoutParams(params);
            footnote.setVisibility(View.VISIBLE);

            if (shouldAnimate) {
                trackingHelper.setEvar(getActivity(), 62, "MPCT" + additionalTokens);
            }
        } else {
            // With no banner, eVar 62 still records "PAM" when a freebie exists and "N/A"
            // otherwise, again only on the first binding.
            if (shouldAnimate) {
                if (additionalTokens.length() > 0) {
                    trackingHelper.setEvar(getActivity(), 62, FREEBIE_CODE);
                } else {
                    trackingHelper.setEvar(getActivity(), 62, "N/A");
                }

            }
        }

        // Cleared unconditionally, so later bindings neither animate nor track deals.
        shouldAnimate = false;

    }

    private void bindBookNowButton(View v, HotelDetailSolution solution) {
        View bookNowButton = v.findViewById(R.id.details_book_now_button);
        bookNowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bookNowListener.onBookNowClicked();
            }
        });
    }

    protected void bindPricing(View v, HotelSolution solution) {
        // TODO - extract magic strings
        viewUtils.setStarRating(v, R.id.details_star_rating, solution.getStarRating());

        boolean format2Line = false;

        // configure display price
        int priceAmount = (int) solution.getCharges().getAveragePricePerNight();
        String detailsDisplayPrice = localeUtils.formatIntPrice(priceAmount);
        int priceStringLength = detailsDisplayPrice.length();
        // Shrinks the price font by string length. For example, a 6-character string gets 75% of
        // the base size and the two-line per-night label, while 4 characters get 95% on one line.
        // Eight or more characters keep full size on one line.
        if (priceStringLength > 3) {
            float sizeOfTextView = getActivity().getResources().getDimension(R.dimen.details_price_display_size);
            float responsizeFontPercentage = 1.0f;
            switch (priceStringLength) {
                case 4:
                    responsizeFontPercentage = .95f;
                    break;
                case 5:
                    responsizeFontPercentage = .90f;
                    format2Line = true;
                    break;
                case 6:
                    responsizeFontPercentage = .75f;
                    format2Line = true;
                    break;
                case 7:
                    responsizeFontPercentage = .60f;
                    format2Line = true;
                    break;
                default:
                    break;
            }
            TextView priceTextView = (TextView) v.findViewById(R.id.details_price_display);
            priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeOfTextView * responsizeFontPercentage);
        }


        viewUtils.setStyledTextById(getActivity(), v,
                R.id.details_price_display, detailsDisplayPrice,
                "Roboto-Medium.ttf", false);

        // Exactly one of the two per-night labels is shown and filled, chosen by format2Line.
        if (format2Line) {
            v.findViewById(R.id.details_price_per_night_display).setVisibility(View.GONE);
            v.findViewById(R.id.details_price_per_night_display2).setVisibility(View.VISIBLE);
            viewUtils.setStyledTextById(getActivity(), v,
                    R.id.details_price_per_night_display2,
                    getString(R.string.hotel_details_per_night2),
                    "Roboto-Medium.ttf", false);
        } else {
            v.findViewById(R.id.details_price_per_night_display).setVisibility(View.VISIBLE);
            v.findViewById(R.id.details_price_per_night_display2).setVisibility(View.GONE);
            viewUtils.setStyledTextById(getActivity(), v,
                    R.id.details_price_per_night_display,
                    getString(R.string.hotel_details_per_night),
                    "Roboto-Medium.ttf", false);
        }

        // configure nightfall module
        if (solution.isNightFallDeal()) {
            v.findViewById(R.id.hotel_results_nightfall_deal).setVisibility(View.VISIBLE);
            viewUtils.setStyledTextById(getActivity(), v, R.id.nightfall_icon,
                    getString(R.string.nightfall_icon), "fenlario.ttf",
                    false);
            viewUtils.setStyledTextById(getActivity(), v, R.id.nightfall_text,
                    getString(R.string.nightfall_text), "Roboto-Medium.ttf",
                    false);
        }

        // set on click listener for map
        mapRegionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the map only when one exists. The small map region is hidden at once, and
                // setViewState slides the rest away.
                if (googleMap != null) {
                    trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":infonav:map");
                    mapRegionView.setVisibility(View.INVISIBLE);
                    setViewState(DetailsViewState.DETAILS_MAP);
                }
            }
        });

        // set the map banner text
        setMapBannerText();

    }

    protected void setMapBannerText() {
        // Without a map, the banner says maps are unavailable and the MapView is hidden, since
        // initMap still created it.
        if (googleMap != null) {
            viewUtils.setTextAndFont(getActivity(), mapBannerText,
                    getActivity().getString(R.string.map_bottom_text),
                    "Roboto-Medium.ttf", false);
        } else {
            viewUtils.setTextAndFont(getActivity(), mapBannerText,
                    getActivity().getString(R.string.maps_unavailable_text),
                    "Roboto-Medium.ttf", false);
            if (mapView != null) {
                mapView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @SuppressWarnings("deprecation")
    protected void bindNeighborhood(View v, HotelDetailSolution solution) {

        viewUtils.setStyledTextById(getActivity(), v,
                R.id.details_neighborhood_description,
                solution.getSolutionName(), null, false);

        // TODO - create central location for the magic string
        viewUtils.setStyledTextById(getActivity(), v, R.id.details_thumbs_up,
                getString(R.string.thumbs_up), "fenlario.ttf", false);
        viewUtils.setStyledTextById(getActivity(), v,
                R.id.details_percent_reccommended,
                String.format("%d%s", solution.getAveragePercentageRecommend(),
                        "%"), null, false);

        // hide the thumbs up and reccomended if it's 0, darken the thumbs up if it's low
        TextView thumbsUp = (TextView) v.findViewById(R.id.details_thumbs_up);
        TextView reccomended =
                (TextView) v.findViewById(R.id.details_percent_reccommended);
        // A value of 0 or less hides both the thumbs icon and the percentage. Values from 1 to 69
        // only turn the icon black.
        if (solution.getAveragePercentageRecommend() <= 0) {
            thumbsUp.setVisibility(View.GONE);
            reccomended.setVisibility(View.GONE);
        } else if (solution.getAveragePercentageRecommend() < 70) {
            thumbsUp.setTextColor(getResources().getColor(android.R.color.black));
        }

        // A null or empty distance hides both the pin and the distance text.
        if (solution.getDistanceInfo() != null && !solution.getDistanceInfo().isEmpty()) {
            // TODO - create central location for magic string
            viewUtils.setStyledTextById(getActivity(), v,
                    R.id.details_location_pin,
                    getString(R.string.location_pin), "fenlario.ttf", false);

            viewUtils.setStyledTextById(getActivity(), v,
                    R.id.details_distance, solution.getDistanceInfo(), null, false);

        } else {

            v.findViewById(R.id.details_location_pin).setVisibility(View.GONE);
            v.findViewById(R.id.details_distance).setVisibility(View.GONE);
        }

    }

    private void bindAmenities(View v, HotelDetailSolution solution) {
        LinearLayout amenitiesListContainer =
                (LinearLayout) v.findViewById(R.id.details_amenities);
        List<Amenity> amenitiesList = new ArrayList<Amenity>();
        // Other amenities come first, then accessibility ones, in one list given to
        // populateAmenities.
        amenitiesList.addAll(bookingModel
                .getAmenities("AMENITY_OTHERS"));
        amenitiesList.addAll(bookingModel
                .getAmenities("AMENITY_ACCESSIBLITY"));

        amenityUtils.populateAmenities(getActivity(), amenitiesListContainer,
                amenitiesList);

        amenitiesListContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                trackingHelper.setEvar(getActivity(), 12,
                        getOmnitureValue() + ":infonav:amenities");
                amenitiesListener.onAmenitiesClicked();
            }
        });
    }

    @SuppressWarnings("deprecation")
    protected void bindSampleHotels(View v, HotelDetailSolution solution) {
        viewUtils.setStyledTextById(getActivity(), v,
                R.id.details_sample_hotels_pretext,
                getString(R.string.sample_hotel_pretext), null, false);

        String starRatingTextIntro = "sample_hotel_star_%d";
        // The cast applies to the rating before the multiply, so the result is a whole multiple of
        // ten; 4.0 gives resource name "sample_hotel_star_40".
        int starRating = (int) solution.getStarRating() * 10;
        int starRatingTextId = getResources().getIdentifier(
                String.format(starRatingTextIntro, starRating), "string",
                getActivity().getPackageName());

        // getIdentifier returns 0 for an unknown name, and getString(0) throws
        // Resources.NotFoundException, so a string must exist for every resulting star name.
        String starRatingText = getString(starRatingTextId);
        String newLine = System.getProperty("line.separator");
        String starHotelsList =
                viewUtils.formatListAsBullets(getActivity(),
                        solution.getStarRatingHotelsList());

        viewUtils.setStyledTextById(getActivity(), v,
                R.id.details_sample_hotels, starRatingText + newLine
                        + starHotelsList, null, false);

        String formattedTotalCost =
                localeUtils.formatPrice(solution.getSummaryOfCharges().getTotal());

        viewUtils.setStyledTextById(getActivity(), v,
                R.id.details_total_price, formattedTotalCost, null, false);
        viewUtils.setStyledTextById(getActivity(), v,
                R.id.details_total_cost_text, getString(R.string.total_cost),
                null, false);
    }

    protected void bindKnowBeforeYouGo(View v, HotelDetailSolution solution) {
        // Joins the resort fee (when present), the cancellation policy and the know-before-you-go
        // text with "|" separators, so formatTokensAsBullets can make one bullet per token.
        StringBuilder kbygBuilder = new StringBuilder();
        if (solution.hasResortFee()) {
            kbygBuilder.append(solution.getHotelAdditionalInfo().getResortFee() + "|");
        }
        kbygBuilder.append(solution.getHotelAdditionalInfo().getCancellationPolicy() + "|");

        kbygBuilder.append(solution.getHotelAdditionalInfo().getKnowBeforeYouGo());

        // Splits only the know-before-you-go text and stores its last token in the shared
        // ViewDisplayData.
        String[] resortFeeTokens = viewUtils.splitTokens(getActivity(), solution.getHotelAdditionalInfo().getKnowBeforeYouGo(), "|");

        viewDisplayData.setText(resortFeeTokens[resortFeeTokens.length-1]);

        String knowBeforeYouGo =
                viewUtils.formatTokensAsBullets(
                        getActivity(),
                        kbygBuilder.toString(), "|");

        viewUtils.setStyledTextById(getActivity(), v,
                R.id.details_know_before, knowBeforeYouGo, null, false);

    }

    public void setViewState(DetailsViewState viewState) {
        switch (viewState) {
            case DETAILS_MAP:
                // The map state enables map gestures and hides the modules through animateLayout,
                // then tells the activity the map opened.
                this.viewState = DetailsViewState.DETAILS_MAP;
                setOmnitureSuffix("map");

                viewUtils.setActionBarHomeEnabled(getActivity(), false);
                setActionBarTitle(getActivity().getString(R.string.action_bar_title_map));
                animateLayout(true, true, View.GONE, true, true);

                mapListener.onMapOpened();
                break;
            case DETAILS_INFORMATION:
            default:
                this.viewState = DetailsViewState.DETAILS_INFORMATION;
                setOmnitureSuffix("info");
                viewUtils.setActionBarHomeEnabled(getActivity(), true);
                setActionBarTitle(getActivity().getString(R.string.action_bar_title_details));
                animateLayout(false, false, View.VISIBLE, true, true);
                // Restores the framing computed in fitNeighborhoodInView.
                mapUtils.applyZoomSettings(googleMap, zoomSettings);

                mapListener.onMapClosed();
                break;
        }
        // Rebuilds the options menu so onCreateOptionsMenu shows or drops the Done item for the
        // new state.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Animate the appearance/disappearance of the top half of the layout
     * @param scrollable wether or not the map should scroll
     * @param zoomable wether or not the map should be zoomable
     * @param visibility the new visibility of the detailsTopHalf
     * @param logOmniture wether or not the change to this layout should be logged
     * @param doAnimation wether or not the to do an animation from off to on-screen, or just a visibility change
     */
    protected void animateLayout(boolean scrollable, boolean zoomable, int visibility, boolean logOmniture, boolean doAnimation) {
        // Without a map only the modules are revealed; the map region and banner keep their visibility.
        if (googleMap != null) {
            // enable/disable map gestures
            googleMap.a(zoomable);
            // Every branch below needs a GoogleMap, except the reveal at the end.
            googleMap.getUiSettings().c(scrollable);

            // animate top half of view away
            if (visibility == View.GONE) {

                // Hiding: the top part slides up, the information module slides down, and the
                // banner fades. Each listed view becomes GONE only when its animation ends, so it
                // stays visible while moving.
                Animation topHalfAnimation = createSlideAnimation(
                        null,
                        new View[]{ topPartContainer },
                        visibility,
                        R.anim.slide_out_to_top);

                Animation bottomHalfSlideAnimation = createSlideAnimation(
                        null,
                        new View[]{ informationModuleContainer, mapRegionView },
                        visibility,
                        R.anim.slide_out_to_bottom);

                Animation mapTextAnimation = createSlideAnimation(
                        null,
                        new View[]{ mapBannerText },
                        visibility,
                        R.anim.fade_out_details);

                topPartContainer.startAnimation(topHalfAnimation);
                informationModuleContainer.startAnimation(bottomHalfSlideAnimation);
                mapBannerText.startAnimation(mapTextAnimation);

                if (logOmniture) {
                    trackMapView();
                }

            }

            // reveal information module
            else if (visibility == View.VISIBLE) {

                // Revealing: the listed views are made VISIBLE before their animations start.
                // mapRegionView rides on the top part's slide, since it was hidden when the map
                // opened.
                if (doAnimation) {
                    Animation topHalfAnimation = createSlideAnimation(
                            new View[] { topPartContainer, mapRegionView },
                            null,
                            visibility,
                            R.anim.slide_in_from_top);

                    Animation bottomHalfSlideAnimation = createSlideAnimation(
                            new View[]{ informationModuleContainer },
                            null,
                            visibility,
                            R.anim.slide_in_from_bottom);

                    Animation mapTextAnimation = createSlideAnimation(
                            new View[]{ mapBannerText },
                            null,
                            visibility,
                            R.anim.fade_in_details);

                    topPartContainer.startAnimation(topHalfAnimation);
                    informationModuleContainer.startAnimation(bottomHalfSlideAnimation);
                    mapBannerText.startAnimation(mapTextAnimation);
                } else {
                    // Without animation, the four views just become visible; the initial reveal of
                    // a rebuilt view takes this path.
                    topPartContainer.setVisibility(View.VISIBLE);
                    mapRegionView.setVisibility(View.VISIBLE);
                    informationModuleContainer.setVisibility(View.VISIBLE);
                    mapBannerText.setVisibility(View.VISIBLE);
                }
                if (logOmniture) {
                    trackDetailsView();
                }
            }
        } else if (visibility == View.VISIBLE) {
            // Without a map, only the two modules are shown; the map region and banner keep the
            // GONE state set in bindViews.
            topPartContainer.setVisibility(View.VISIBLE);
            informationModuleContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the page name, the prodView event, the page tag and several eVars from the current
     * solution, sends one state call, then clears the variables for the next call.
     */
    public void trackDetailsView() {
        FragmentActivity activity = getActivity();

        // harvest values
        HotelDetailSolution solution = bookingModel.getHotelDetailSolution();

        // populate omniture fields

        trackingHelper.setPageName(activity, getOmnitureValue());

        // traits
        trackingHelper.setEvents(activity, "prodView");
        trackingHelper.setPageTag(activity, omnitureUtils.getPageTag());
        trackingHelper.setEvar(activity, 64,
                omnitureUtils.describeSolution(solution));
        // Reports a one-based position, for example index 2 becomes "3".
        trackingHelper.setEvar(activity, 41, String.valueOf(selectedIndex+1));
        trackingHelper.setEvar(activity, 69, omnitureUtils.getAmenityCodes(solution));

        // append the nightfall deal code to existing deal codes
        if (solution.isNightFallDeal()) {
            // Appends "|NFD" only when eVar 62 already holds a value, for example "MPCT" becomes
            // "MPCT|NFD". An empty or missing value stays unchanged.
            String dealCodes = trackingHelper.getEvar(activity, 62);
            if (dealCodes != null && !dealCodes.isEmpty()) {
                trackingHelper.setEvar(activity, 62, dealCodes + "|NFD");
            }
        }

        // fire call
        trackingHelper.trackState(activity);
        trackingHelper.clearVars(activity);
    }

    /**
     * Sends only a page name and a view call for the map state, then clears the variables.
     */
    private void trackMapView() {
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.trackView(getActivity());
        trackingHelper.clearVars(getActivity());
    }

    /**
     * Advances to the Leanplum "Details" state. Attributes sent are Product and Login
     */
    private void trackLeanplumDetails() {
        Leanplum.advanceTo("Details");
        Map<String, String> params = new HashMap<String, String>();
        params.put("Product", "hotel");
        // Login is "loggedIn" or "loggedOut" according to viewUtils.hasLoginPrivilege for the
        // current customer profile.
        params.put("Login", viewUtils.hasLoginPrivilege(getActivity(), customerProfile) ? "loggedIn" : "loggedOut");
        Leanplum.track("Details", params);
    }

    /**
     * Loads the animation and arranges visibility around it. visibleAfter views become visible
     * right away when revealing, and visibleBefore views become GONE when the animation ends when
     * hiding.
     */
    private Animation createSlideAnimation(final View[] visibleAfter, final View[] visibleBefore, final int visibility, final int anim) {

        Animation animation = AnimationUtils.loadAnimation(getActivity(), anim);

        // The views are shown before the animation starts, so the slide-in plays on visible views.
        if (visibility == View.VISIBLE && visibleAfter != null && visibleAfter.length > 0) {
            for (int i = 0; i < visibleAfter.length; i++) {
                visibleAfter[i].setVisibility(View.VISIBLE);
            }
        }

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener belongs to the animation, so it also hides views the animation was
                // never started on, such as mapRegionView on the bottom slide.
                if (visibility == View.GONE && visibleBefore != null && visibleBefore.length > 0) {
                    for (int i = 0; i < visibleBefore.length; i++) {
                        visibleBefore[i].setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }
        });

        return animation;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Only the vertical offset is used.
        updateBannerAlpha(y);
    }

    @SuppressWarnings("deprecation")
    private void updateBannerAlpha(int y) {
        // update map banner
        int topHalfHeight = getTopPartHalfHeight();
        // For a top part 400 px tall, the half height is 200. Scrolling to y = 50 gives (200 − 50)
        // / 200 = 0.75 and alpha 191, and any y of 200 or more gives 0. A negative y is capped at
        // 255, and a zero height gives NaN, which casts to 0.
        int yCapped = Math.min(topHalfHeight, y);
        float percentageScrolled = (float) (topHalfHeight - yCapped) / topHalfHeight;
        int alpha = (int) Math.min(percentageScrolled
                * BANNER_START_ALPHA, 255);
        int color = getResources().getColor(R.color.fenlario_dark_gray_color);
        // Fades both the background and the text by the same alpha, keeping the dark gray color's
        // RGB values.
        mapBannerText.getBackground().setAlpha(alpha);
        mapBannerText.setTextColor(Color.argb(alpha, Color.red(color),
                Color.green(color), Color.blue(color)));
    }

    /**
     * Integer division, so a 401 px height gives 200.
     */
    private int getTopPartHalfHeight() {
        // TODO null check if this is called before view is initialized
        return topPartContainer.getHeight() / 2;
    }

    /**
     * Runs on the first global layout of the fragment's view: it marks layout ready, tries the
     * polygon fit, then unregisters itself.
     */
    private class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private View view;

        public ViewLayoutListener(View view) {
            this.view = view;
        }
        @SuppressLint("NewApi")
        @Override
        public void onGlobalLayout() {
            layoutReady = true;
            // attempt to hook into the appropriate layout callback and fit the
            // polygon within the view
            fitNeighborhoodInView();

            // The listener removal method was renamed in API 16; older versions only have the
            // earlier name.
            if (Build.VERSION.SDK_INT >= 16) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }

}
