/*
 * Shows the hotel search results as a Google map of neighborhood polygons with price markers,
 * above a sliding list of hotels, and keeps the map selection, the list filter and the tracking in
 * step. onCreateView filters the shared search results into the list, draws the map through
 * setupMap and collectNeighborhoodBounds, and sets up the map listeners. A click on the map or on
 * a marker goes through findNeighborhoodAt, which toggles selectedNeighborhoodId and recolors the
 * polygons. selectNeighborhood or deselectNeighborhood then writes the neighborhood filter into
 * persistentFilterModel, and refreshResults rebuilds the list from it. The first camera fit waits
 * for three readiness flags, each set by a different callback, and a tutorial overlay and the
 * sliding-hint animation run on posted delays.
 */
package com.fenlario.hotels.results.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.fenlario.api.response.details.Charges;
import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelSolution;
import com.fenlario.api.response.hotel.details.SummaryOfCharges;
import com.fenlario.api.response.hotel.geo.LatLong;
import com.fenlario.api.response.hotel.geo.Neighborhood;
import com.fenlario.common.customview.ScrollingSlidingPanelLayout;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.data.comparator.SolutionComparator;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.details.activity.HotelDetailActivity;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.results.utils.ResultsDealHelper;
import com.fenlario.search.model.FilterModel;
import com.fenlario.search.model.FilterModelImpl;
import com.fenlario.search.model.PersistentFilterModel;
import com.fenlario.search.model.SearchResultModel;
import com.leanplum.Leanplum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.parceler.ParcelClass;
import org.parceler.ParcelClasses;
import org.parceler.Parcels;

/**
 * Registers these response types with Parceler, so Parcels.wrap can put a HotelSolution, with its
 * charges, amenities and neighborhood data, into the Intent that the list item click sends.
 */
@ParcelClasses({ @ParcelClass(HotelSolution.class),
		@ParcelClass(SummaryOfCharges.class),
		@ParcelClass(HotelSolution.Amenities.class),
		@ParcelClass(Amenity.class),
		@ParcelClass(Neighborhood.class),
		@ParcelClass(Neighborhood.Bounds.class),
		@ParcelClass(LatLong.class),
		@ParcelClass(Charges.class) })
@SuppressLint("DefaultLocale")
public class HotelResultsMapFragment extends HwFragment {

	// The index and solution keys go into the extras of the Intent that opens HotelDetailActivity.
	// handleHotelResult reads the index key and the error key back from the returned Intent.
	protected static final String SELECTED_HOTEL_SOLUTION_KEY = "selectedHotelSolution";
	protected static final String SELECTED_HOTEL_INDEX_KEY = "selectedHotelIndex";
	protected static final String SELECTED_HOTEL_ERROR_KEY = "selectedHotelErrorKey";

	// NOTE: injected fields are not private because of the dreaded
	// $$InjectAdapter

	@Inject
	MobileHotelApiRequestService				apiRequestService;

	@Inject
	APIUtils									apiUtils;

	@Inject
	DataProcessor								dataProcessor;

	@Inject
	Logger										logger;

	@Inject
	ViewUtils									viewUtils;

	@Inject
	HotelSolutionUtils							hotelSolutionUtils;

	@Inject
	MapUtils									mapUtils;

	@Inject
	HotelSearchModel							hotelSearchModel;

	// Holds the unfiltered solutions and neighborhoods that every filter pass starts from.
	// sortSolutions reorders its solution list in place.
	@Inject
	SearchResultModel							searchResultModel;

	@Inject
	HotelBookingModel							hotelBookingModel;

	// Holds the shared filter state, including the neighborhood selection. onCreate clears it, and
	// selectNeighborhood and deselectNeighborhood rewrite its neighborhood ids.
	@Inject
	PersistentFilterModel						persistentFilterModel;

	@Inject
	SharedPrefsUtils							sharedPrefsUtils;

	@Inject
	LocaleUtils									localeUtils;

	private ListView							listView;
	private ImageView							gripImage;
	private MapView								mapView;
	// The solutions currently in the list. Because there are no header views, a list position is
	// also an index into this list, which both the item click and handleHotelResult depend on.
	private List<HotelSolution>					solutions;
	private TextView							headerText;
	private View								dragHeaderLayout, destinationLayout;
	private LinearLayout						slidingPanelLayout;
	private HotelResultsListViewAdapter			listAdapter;
	private View								listFooter;
	// Tracks whether listFooter is attached, so updateResultsFooter and removeResultsFooter never
	// add the footer twice or remove it when it is missing.
	private boolean								footerAdded;
	private GoogleMap							map;
	// Bounds of the neighborhoods chosen by setupMap. The first camera fit uses them, and
	// deselectNeighborhood animates back to them.
	private LatLngBounds hotelBounds;
	// Zero means no neighborhood is selected. Any other value is the id of the neighborhood whose
	// polygon has the selected colors.
	private long								selectedNeighborhoodId;
	private OnFilterListener					filterListener;
	// Filled by drawNeighborhood on the first pass of collectNeighborhoodBounds. These maps let
	// clicks, markers and recoloring find a neighborhood's polygon and bounds by its id.
	private Map<Long, Polygon>			neighborhoodPolygons;
	private Map<Marker, Long>				markerNeighborhoodIds;
	private Map<Long, LatLngBounds>				neighborhoodBounds;
	// Ids of the neighborhoods that contain at least one solution matching the filters other than
	// neighborhood. Polygons of neighborhoods outside this set get the disabled colors and can't
	// be selected.
	private Set<Long>						filteredNeighborhoodIds;
	private Map<Long, Integer>					neighborhoodPrices;
	private LatLngBounds.Builder				boundsBuilder;
	private GoogleMap.OnCameraChangeListener cameraIdleListener;
	// Starts at 9.9 in onCreate and is replaced after the first fit. CameraIdleListener shows or
	// hides the price markers when the camera crosses it.
	private float								zoomThreshold;
	// Remembers whether the markers were last shown, so setMarkersVisible is only called when the
	// threshold is crossed.
	private boolean								zoomedOut;
	private ScrollingSlidingPanelLayout 			slidingLayout;
	private HotelFiltersFragment.FilterUsedListener	filterUsedListener;
	// Set in onCreate and cleared when the sliding hint runs, so the hint shows only once even
	// though two callbacks trigger it.
	private boolean								firstLaunch;
	// layoutReady, cameraReady and globalLayoutDone are each set by a different callback.
	// fitMapToBounds does nothing until all three are true.
	private boolean								layoutReady;
	// The last nonzero bottom edge from buildVisibleRect, reused when the sliding layout reports
	// no offset.
	private int									lastBottomOffset;
	// The visible map area from the last fit or panel snap. refreshMapPadding compares the new
	// area against it.
	private Rect								visibleRect;
	// While this is false, panel snaps don't change the map padding. selectNeighborhood clears it,
	// and a delayed animateToBounds sets it again.
	private boolean								updateMapPadding;
	// Each pending flag lets one tracking call go out for the matching state: deselectPending for
	// a toggled-off neighborhood, the snap flags for the first snap of each kind after
	// resetSnapFlags.
	private boolean								deselectPending, snapTopPending, snapMiddlePending,
														snapBottomPending;
	private boolean								cameraReady, globalLayoutDone;
	private boolean								hasFreebieAmenity;

	private boolean								hasNightFallDeal;

	private RelativeLayout tutorialLayout;
	private boolean										tutorialVisible, showTutorial;
	// 0 means idle, 1 means the fade-in is running and -1 means the fade-out is running. The show
	// runnable only acts when the state is 0 and the overlay is hidden.
	private int											tutorialState;
	private ResultsDealHelper							dealHelper;
	private Runnable									showTutorialRunnable, hideTutorialRunnable;
	// An error returned by the detail activity. onResume shows it and clears it, so it appears
	// once.
	private ResultError									pendingError;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The injected fields are read below, so they must already be set when onCreate runs.
		super.onCreate(savedInstanceState);

		// Clear all filters
		persistentFilterModel.clearFilters();
		// Clearing the filters means the list and the polygons start from all results each time
		// the fragment is created.
		firstLaunch = true;

		// Initialize the deal helper
		dealHelper = new ResultsDealHelper(this);

		selectedNeighborhoodId = 0;
		lastBottomOffset = 0;
		zoomThreshold = 9.9f;
		zoomedOut = false;
		tutorialState = 0;
		// The tutorial is only offered if it has never been dismissed, a flag that the dismiss
		// handler in initTutorial saves, and if the LeanPlum variable has the value 3.
		showTutorial = !sharedPrefsUtils.getPrefs(getActivity(), Context.MODE_PRIVATE).getBoolean(
				"hasAlreadyShownResultsMapTutorialKey", false)
				&& LeanPlumVariables.BACK_BUTTON_VT == 3;
		dealHelper.setDealStatus(searchResultModel.getDealStatus());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs first because it sets the readiness flags to false and creates the polygon, marker
		// and bounds maps that setupMap fills later in this method.
		onFragmentReady();
		
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.hotel_results_map_fragment, container, false);
		// The host activity must implement FilterUsedListener, or this cast throws a
		// ClassCastException.
		filterUsedListener = (HotelFiltersFragment.FilterUsedListener) getActivity();

		slidingPanelLayout = (LinearLayout) rootView.findViewById(R.id.sliding_panel_layout);
		listView = (ListView) rootView.findViewById(R.id.hotel_results_listView);
		gripImage = (ImageView) rootView.findViewById(R.id.grip_image);
		dragHeaderLayout = rootView.findViewById(R.id.dragable_header_layout);
		headerText = (TextView) rootView.findViewById(R.id.dragable_header);
		destinationLayout = rootView.findViewById(R.id.hotel_results_destination_layout);
		slidingLayout = (ScrollingSlidingPanelLayout) rootView.findViewById(R.id.sliding_layout);
		slidingLayout.setPanelSlideListener(new OnPanelSlideListener());

		// There are three setups. With sessionFlag on the first launch, the panel stays hidden and
		// locked until showSlidingHint runs 4000 ms later. Without sessionFlag, the list leaves
		// the panel. On later launches with sessionFlag, the panel is left as it was inflated.
		if(firstLaunch && sessionFlag)
		{	
			slidingPanelLayout.setVisibility(View.INVISIBLE);
			slidingLayout.lockPanel();

			// Show the hint after a short delay
			slidingLayout.postDelayed(new Runnable() {
				@Override
				public void run() {					

					showSlidingHint();
				}

			}, 4000);
		}
		else if(!sessionFlag)
		{
			// Without sessionFlag the list is moved out of the sliding panel into the top layout,
			// below the destination bar and filling the rest of the screen. The panel stays hidden
			// and locked, and the map is never set up.
			slidingPanelLayout.removeView(listView);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.BELOW, R.id.hotel_results_destination_layout);
			params.setMargins((int)getResources().getDimension(R.dimen.results_list_view_margin_right), 0, (int)getResources().getDimension(R.dimen.results_list_view_margin_right), 0);

			RelativeLayout topLayout = (RelativeLayout)rootView.findViewById(R.id.top_most_layout);
			topLayout.addView(listView, params);

			listView.setVisibility(View.VISIBLE);
			slidingPanelLayout.setVisibility(View.INVISIBLE);
			slidingLayout.lockPanel();
			firstLaunch = false;
		}
	
		// Sorting the shared list before filtering keeps the chosen sort order in the filtered
		// copy.
		if (filterUsedListener.isFiltered()) {
			sortSolutions();
		}
		solutions = dataProcessor.filterSolutions((List<HotelSolution>) (List) searchResultModel.getSolutions(),
				persistentFilterModel);

		// Set the localized currency based on the first solution in the list
		if (solutions.size() > 0) {
			// The currency is taken from the first solution only. With an empty list, localeUtils
			// keeps the currency code it already had.
			String currencyCode = solutions.get(0).getCharges().getLocalCurrencyCode();
			localeUtils.setCurrencyCode(currencyCode);
		}

		listAdapter = new HotelResultsListViewAdapter(getActivity(), solutions, viewUtils, hotelSolutionUtils,
				localeUtils, searchResultModel.getStartDate(), searchResultModel.getEndDate());

		// The adapter is wrapped with no headers and no footers, so list positions stay equal to
		// indexes in solutions.
		HeaderViewListAdapter adapter = new HeaderViewListAdapter(null, null, listAdapter);

		createListFooter();

		dealHelper.bindViews(rootView, viewUtils);

		if (showTutorial) {
			// The show runnable is posted by selectNeighborhood. The hide runnable is posted by
			// deselectNeighborhood while a fade-in is still running. onStop removes both.
			showTutorialRunnable = new Runnable() {
				@Override
				public void run() {
					if (tutorialState == 0 && !tutorialVisible)
						showTutorialView();
				}
			};
			hideTutorialRunnable = new Runnable() {
				@Override
				public void run() {
					hideTutorial();
				}
			};
			initTutorial(rootView);
		}

		// Add the footer before setting the adapter, then remove it until
		// results are shown
		listView.addFooterView(listFooter);
		// The footer added just before this call is detached again right after it, so the list
		// starts without the results-count footer.
		listView.setAdapter(adapter);
		listView.removeFooterView(listFooter);
		updateHeaderText();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> av, View view, int position, long id) {
				((ListView) av).setItemChecked(position, true);

				// The position can be used as an index because there are no header views, and the
				// footer can't be clicked since it was added as non-selectable.
				HotelSolution solution = solutions.get(position);

				// Log the selection
				trackingHelper.setVariable(getActivity(), 12, getOmnitureValue() + ":list-result:continue");

				// Track the discount
				trackDiscountSelect(solution);

				// Launch the hotel details activity
				Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
				Bundle extras = new Bundle();
				// The position goes along so that handleHotelResult can remove this hotel if the
				// detail screen reports it as unavailable.
				extras.putInt(SELECTED_HOTEL_INDEX_KEY, position);
				extras.putParcelable(SELECTED_HOTEL_SOLUTION_KEY, Parcels.wrap(solution));
				intent.putExtras(extras);

				// Started from the activity with request code 2, so the result is delivered to the
				// activity and not to this fragment.
				getActivity().startActivityForResult(intent, 2);
			}
		});

		if(sessionFlag)
		{
			// Restores the map state that onSaveInstanceState saved, draws the neighborhoods, and
			// sets up the listeners that later set cameraReady.
			setupMap(rootView, savedInstanceState, solutions);
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(rootView));
			// After 750 ms the destination bar is handed to the sliding layout to hide and
			// layoutReady is set. Whichever of the three readiness callbacks comes last actually
			// fits the map.
			slidingLayout.postDelayed(new Runnable() {

				@Override
				public void run() {
					slidingLayout.setOverlappedViewToHide(destinationLayout);
					layoutReady = true;

					fitMapToBounds();
				}
			}, 750);
		}
		
		dealHelper.showNotification();
		setDestinationText(rootView);
		
		// Runs here so the deal flags are set before onStart calls trackSearchResults, which reads
		// them.
		computeDealFlags();
		
		return rootView;
	}

	// Listens for one global layout and then removes itself, marking that the view has its final
	// size.
	private class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

		private View view;

		public LayoutReadyListener(View view) {

			this.view = view;
		}

		@SuppressLint("NewApi")
		@Override
		public void onGlobalLayout() {

			globalLayoutDone = true;
			fitMapToBounds();

			// Before API 16 the removal method had the older name removeGlobalOnLayoutListener.
			if (Build.VERSION.SDK_INT >= 16) {
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			} else {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		}
	}

	// Sets hasFreebieAmenity if any solution has a freebie amenity and hasNightFallDeal if any
	// solution is a night-fall deal. The amenity scan stops once a freebie is found, and the loop
	// ends early only when a night-fall deal is seen after a freebie has been found.
	private void computeDealFlags()
	{
		hasFreebieAmenity = false;
		hasNightFallDeal = false;
		
		for (HotelSolution solution : solutions) {
			// Compute the Freebie flag here
			if (!hasFreebieAmenity) {
				List<Amenity> amenities = solution.getHotelAmenityList();
				for (Amenity amenity : amenities) {
					if (amenity.isFreebie()) {
						hasFreebieAmenity = true;
						break;
					}
				}
			}

			// Compute the NFD flag here
			if (solution.isNightFallDeal())
			{
				hasNightFallDeal = true;

				if (hasFreebieAmenity)
					break;
			}

		}
	}
	
	// Called by the 4000 ms runnable and by the first camera change. Clearing firstLaunch makes
	// only the first of these calls do anything, and the null check skips the call if the fragment
	// has been detached.
	private void showSlidingHint() {

		if (firstLaunch && sessionFlag && getActivity() != null)
		{
			firstLaunch = false;
			slidingPanelLayout.setVisibility(View.VISIBLE);
			
			slidingLayout.anchorPanel();

			String lastHintDate = sharedPrefsUtils.getPrefs(getActivity(), Context.MODE_PRIVATE).getString("lastHintDate", null);
			// The animation always plays when no hint date has been stored yet.
			boolean showAnimation = lastHintDate == null;

			if (!showAnimation) {
				// The stored date is parsed with a format string from resources. If parsing fails,
				// the catch leaves showAnimation false, so the panel is just unlocked.
				SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.week_month_day_time_year_format));
				Date hintDate;
				try {
					hintDate = dateFormat.parse(lastHintDate);

					Calendar hintCalendar = Calendar.getInstance();
					hintCalendar.setTime(hintDate);
					// The stored date is moved forward by the hint duration in days. For example,
					// a hint shown 10 days ago with a duration of 7 days gives a date 3 days in
					// the past, which is before now, so the animation plays again.
					hintCalendar.add(Calendar.DATE, getResources().getInteger(R.integer.hint_date_duration_indays));

					Calendar now = Calendar.getInstance();

					// set the showAnimation flag if the hint date has expired
					showAnimation = hintCalendar.before(now);

				} catch (ParseException e) {
					// The parse failure is only printed, and the hint goes on without the
					// animation.
					e.printStackTrace();
				}
			}

			// The current time is saved every time, even when the animation is skipped, so the
			// waiting period starts again from this showing.
			sharedPrefsUtils.saveString(getActivity(), "lastHintDate", new Date().toString(), Context.MODE_PRIVATE);

			if (showAnimation) {
				// The panel stays locked while the overshoot animation plays and is unlocked in
				// onAnimationEnd, so the user can't drag it in the middle of the animation.
				slidingLayout.lockPanel();
				Animation animation = AnimationUtils.loadAnimation(getActivity(),
						R.anim.sliding_panel_overshoot);
				animation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						slidingLayout.unlockPanel();
					}
				});
				slidingPanelLayout.startAnimation(animation);
			} else {
				slidingLayout.unlockPanel();
			}
		}

	}

	private void createListFooter() {
		// Built with the application context's inflater and no parent, so it is a separate view
		// that updateResultsFooter can add to the list and removeResultsFooter can take off.
		LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		listFooter = inflater.inflate(R.layout.hotel_results_list_footer, null, false);

		viewUtils.applyFontById(getActivity(), listFooter, "Roboto-Medium.ttf",
				R.id.results_displayed_text);
		viewUtils.applyFontById(getActivity(), listFooter, "Roboto-Regular.ttf",
				R.id.results_displayed_postscript);
	}

	// Only called when showTutorial is true, so tutorialLayout is null otherwise, and the tutorial
	// methods that read it are only reached through that flag.
	private void initTutorial(View resultsMapView) {
		tutorialLayout = (RelativeLayout) resultsMapView.findViewById(R.id.results_tutorial_layout);

		viewUtils.applyFontById(getActivity(), tutorialLayout, "RobotoCondensed-Regular.ttf",
				R.id.results_map_tutorial_message);
		viewUtils.applyFontById(getActivity(), tutorialLayout, "RobotoCondensed-Regular.ttf",
				R.id.results_map_tutorial_dismiss_text_view);

		TextView dismiss = (TextView) resultsMapView.findViewById(R.id.results_map_tutorial_dismiss_text_view);

		dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing showTutorial stops selectNeighborhood from posting the tutorial again.
				// The saved flag keeps onCreate from offering it in later sessions.
				showTutorial = false;
				sharedPrefsUtils.saveBoolean(getActivity(),
						"hasAlreadyShownResultsMapTutorialKey", true, Context.MODE_PRIVATE);
				trackTutorialClosed();

				// Dismiss the tutorial view
				hideTutorial();
			}
		});
	}

	private void showTutorialView() {
		// The state is set to 1 right away, so while the fade-in runs, deselectNeighborhood posts
		// a delayed hide instead of hiding at once.
		tutorialState = 1;
		if (getActivity() != null) {
			Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation a) {
					tutorialVisible = true;
					// The overlay counts as visible, and the shown event is tracked, only after
					// the fade-in has finished.
					tutorialState = 0;
					trackTutorialShown();
				}

				@Override
				public void onAnimationRepeat(Animation a) {
				}

				@Override
				public void onAnimationStart(Animation a) {
					tutorialLayout.setVisibility(View.VISIBLE);
				}
			});
			tutorialLayout.startAnimation(anim);
		}
	}

	private void hideTutorial() {
		// While the fade-out runs the state is -1, so the show runnable ignores new selections.
		// The view is only hidden after the animation ends.
		tutorialState = -1;
		if (getActivity() != null) {
			Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation a) {
					tutorialState = 0;
					hideTutorialView();
				}

				@Override
				public void onAnimationRepeat(Animation a) {
				}

				@Override
				public void onAnimationStart(Animation a) {
				}
			});
			tutorialLayout.startAnimation(anim);
		}
	}

	// Hides the view at once with no animation. onStop calls it directly so the overlay doesn't
	// stay on screen after the fragment stops.
	private void hideTutorialView() {

		tutorialVisible = false;
		tutorialLayout.setVisibility(View.GONE);
	}

	private void trackTutorialShown() {
		Map<String, String> args = new HashMap<String, String>();
		// The same test id goes with every tutorial and neighborhood event in this class.
		args.put("TestID", "BAC14");
		Leanplum.track("TutorialShown", args);
	}

	private void trackTutorialClosed() {
		Map<String, String> args = new HashMap<String, String>();
		args.put("TestID", "BAC14");
		Leanplum.track("TutorialClosed", args);
	}

	/**
	 * Update the list footer with the currently matching results and neighborhoods.
	 * 
	 * @param hotels
	 * @param neighborhoods
	 */
	private void updateResultsFooter(int hotels, int neighborhoods) {
		TextView resultsText = (TextView) listFooter.findViewById(R.id.results_displayed_text);
		TextView resultsPostscript = (TextView) listFooter.findViewById(R.id.results_displayed_postscript);
		StringBuilder text = new StringBuilder();
		String postscript;

		// Chooses the wording by count. For example, hotels 1 and neighborhoods 1 uses the
		// singular message with the singular-singular postscript, and hotels 5 uses the plural
		// message. A count of 0 would also get the plural wording.
		if (hotels == 1) {
			text.append(hotels).append(" ").append(getString(R.string.results_displayed_message_singular));

			if (neighborhoods <= 1)
				postscript = getString(R.string.results_displayed_postscript_singular_singular);
			else
				postscript = getString(R.string.results_displayed_postscript_singular_plural);
		} else {
			text.append(hotels).append(" ").append(getString(R.string.results_displayed_message_plural));

			if (neighborhoods <= 1)
				postscript = getString(R.string.results_displayed_postscript_plural_singular);
			else
				postscript = getString(R.string.results_displayed_postscript_plural_plural);
		}

		resultsText.setText(text.toString());
		resultsPostscript.setText(postscript);

		// Append footer if needed
		if (!footerAdded) {
			// Added as non-selectable with no data, so clicking the footer starts nothing and the
			// item click listener never sees its position.
			listView.addFooterView(listFooter, null, false);
			footerAdded = true;
		}
	}

	/**
	 * Remove the footer text from the list
	 */
	private void removeResultsFooter() {
		// Does nothing when the footer isn't attached, so it can be called after every refresh.
		if (footerAdded) {
			listView.removeFooterView(listFooter);
			footerAdded = false;
		}
	}

	/*
	 * Overrides of Fragment methods
	 */

	@Override
	protected void onFragmentReady() {
		super.onFragmentReady();

		// Called from onCreateView, so all this state is reset each time the view is created
		// again.
		setActionBarTitle(getActivity().getString(R.string.action_bar_title_results));

		layoutReady = false;
		cameraReady = false;
		globalLayoutDone = false;
		updateMapPadding = true;
		deselectPending = false;
		footerAdded = false;
		// New maps here drop any polygons and markers that belonged to a map from an earlier view.
		neighborhoodPolygons = new HashMap<Long, Polygon>();
		markerNeighborhoodIds = new HashMap<Marker, Long>();
		neighborhoodBounds = new HashMap<Long, LatLngBounds>();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The filter icon is drawn at run time from the filter string in white and set as the menu
		// item's icon.
		int iconSize = (int) getResources().getDimension(R.dimen.results_filter_icon_size);
		BitmapDrawable drawable = viewUtils.createTextBitmapDrawable(getActivity(), R.string.filter, Color.WHITE, iconSize,
				iconSize, iconSize);

		inflater.inflate(R.menu.menu_filter, menu);

		MenuItem actionItem = menu.findItem(R.id.action_filter);
		actionItem.setIcon(drawable);

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;

		switch (item.getItemId()) {
			case R.id.action_filter:
				// Show the filter dialog from the activity
				filterListener.openFilters();

				result = true;
				break;

			default:
				result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	private void sortSolutions() {
		// Sort the solutions
		Collections.sort(searchResultModel.getSolutions(), new SolutionComparator(hotelSearchModel.getSortOptions()));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement OnFilterListener. If it doesn't, the error is
			// logged and an IllegalArgumentException is thrown, so the fragment never runs without
			// filterListener.
			filterListener = (OnFilterListener) activity;
		} catch (ClassCastException e) {
			logger.error("HotelResultsMapFragment", "Activity doesn't implement listener", e);
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start. trackSearchResults also resets the snap flags, so each panel snap
		// kind is tracked once per start.
		trackSearchResults();

		sendResultsEvent();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The map state is saved under the same key that setupMap reads back. It is skipped when
		// there is no map view, for example without sessionFlag or after onDestroyView.
		if (mapView != null) {
			Bundle mapBundle = new Bundle();
			mapView.b(mapBundle);
			outState.putBundle("resultsMapFragmentBundle", mapBundle);
		}
		super.onSaveInstanceState(outState);
	}

	/*
	 * Collects the ids of the neighborhoods that match the current filters,
	 * ignoring the neighborhood selection.
	 */
	protected void findFilteredNeighborhoods() {
		
		// Copies every filter except the neighborhood one, so a selected neighborhood doesn't
		// disable all the other polygons.
		FilterModel filterModel = new FilterModelImpl();    
	    filterModel.setRecommendation(persistentFilterModel.getRecommendation());
	    filterModel.setStarRating(persistentFilterModel.getStarRating());
	    filterModel.setAmenities(persistentFilterModel.getAmenities());
	    filterModel.setPriceRange(persistentFilterModel.getPriceRange());
	    
	
		List<HotelSolution> filteredSolutions = dataProcessor.filterSolutions(
				(List<HotelSolution>) (List) searchResultModel.getSolutions(), filterModel);
		// A new set is built on each call, so neighborhoods whose hotels no longer match drop out.
		filteredNeighborhoodIds = new HashSet<Long>();
		for (HotelSolution solution : filteredSolutions) {
			filteredNeighborhoodIds.add(solution.getNeighborhoodId());
		}
	}

	/*
	 * Collects the lowest average nightly price per neighborhood.
	 */
	protected void findNeighborhoodPrices() {
		// Keeps the lowest nightly price per neighborhood, cut down to an int. For example, prices
		// of 120.7 and 99.9 in one neighborhood become 120 and 99, so 99 is stored. It reads all
		// solutions without filters.
		neighborhoodPrices = new HashMap<Long, Integer>();
		List<Solution> solutions = searchResultModel.getSolutions();
		for (Solution sol : solutions) {
			Integer hoodPrice = neighborhoodPrices.get(((HotelSolution) sol).getNeighborhoodId());
			if (hoodPrice == null || (int) sol.getCharges().getAveragePricePerNight() < hoodPrice) {
				neighborhoodPrices.put(((HotelSolution) sol).getNeighborhoodId(), (int) sol.getCharges().getAveragePricePerNight());
			}
		}
	}

	/*
	 * Rebuilds the map bounds from the top filtered primary neighborhoods.
	 */
	protected void buildNeighborhoodBounds() {
		// Starts a new builder each call. Unlike collectNeighborhoodBounds, count goes up for
		// every neighborhood, so only the first top_neighborhoods_result neighborhoods in list
		// order are checked, and only the filtered primary ones among them are included.
		boundsBuilder = new LatLngBounds.Builder();
		int count = 0;
		List<Neighborhood> neighborhoods = searchResultModel.getNeighborhoods();
		for (Neighborhood n : neighborhoods) {
			List<LatLong> vertices = n.getBounds().getVertices();
			for (LatLong latlon : vertices) {
				LatLng ll = new LatLng(latlon.getLatitude(), latlon.getLongitude());

				if (count < getResources().getInteger(R.integer.top_neighborhoods_result)
						&& filteredNeighborhoodIds.contains(n.getId())
						&& n.getType().toLowerCase().equals("primary"))
					boundsBuilder.include(ll);
			}
			count++;
		}
	}

	/*
	 * Map-related methods and listeners
	 */
	protected MapView findMapView(View rootView) {
		return (MapView) rootView.findViewById(R.id.map);
	}

	/**
	 * Initializes the maps library.
	 */
	protected void checkPlayServices() {
		// Runs after the map has been read from the view and before any polygon, marker or
		// BitmapDescriptorFactory icon is created.
		MapsInitializer.initialize(getActivity());
	}

	/**
	 * Sets up the map, setting markers, bounds, listeners, etc.
	 */
	@SuppressLint("DefaultLocale")
	protected void setupMap(View rootView, Bundle savedInstanceState, List<HotelSolution> hotels) {
		// Initialize the map view

		mapView = findMapView(rootView);

		// Reads back the map state that onSaveInstanceState saved. There is none on the first
		// creation.
		Bundle mapBundle = savedInstanceState != null ? savedInstanceState
				.getBundle("resultsMapFragmentBundle") : null;
		mapView.a(mapBundle);
		map = mapView.getMap();

		// Initialize the maps library
		checkPlayServices();
		
		// Both must run first, because drawNeighborhood reads filteredNeighborhoodIds for colors
		// and neighborhoodPrices for markers.
		findFilteredNeighborhoods();
		findNeighborhoodPrices();
		
		boundsBuilder = new LatLngBounds.Builder();
		int count;
		List<Neighborhood> neighborhoods = searchResultModel.getNeighborhoods();

		// Show the polygons and get the map bound
		count = collectNeighborhoodBounds(neighborhoods, true, true, true);
		if (count == 0)
			count = collectNeighborhoodBounds(neighborhoods, false, true, false);
		if (count == 0)
			count = collectNeighborhoodBounds(neighborhoods, false, false, false);

		// Configure the map UI settings
		map.a(true);
		map.getUiSettings().a(false);
		map.getUiSettings().c(true);
		map.getUiSettings().b(false);

		// Listeners are only set up when something was included, because
		// LatLngBounds.Builder.build throws on an empty builder. With no neighborhoods,
		// cameraReady is never set and the map is never fitted.
		if (count > 0)
			setupMapListeners(boundsBuilder, filteredNeighborhoodIds, neighborhoodPolygons);
	}

	/*
	 * Draws the neighborhoods based on the filtered neighborhoods and displays
	 * their markers. Also collects the bounds of neighborhoods.
	 */
	private int collectNeighborhoodBounds(List<Neighborhood> neighborhoods, boolean checkFilter,
			boolean checkPrimary, boolean outputNeighborhood) {
		// Returns how many neighborhoods added at least one vertex to boundsBuilder. Each vertex
		// is checked against the cap on top neighborhoods and, when requested, against the filter
		// and the primary type.
		int count = 0;
		for (Neighborhood n : neighborhoods) {
			LatLngBounds.Builder builder = null;
			if (outputNeighborhood)
				builder = new LatLngBounds.Builder();
			List<LatLng> verticesLatLng = new ArrayList<LatLng>();
			List<LatLong> vertices = n.getBounds().getVertices();
			boolean included = false;
			for (LatLong latlon : vertices) {
				LatLng ll = new LatLng(latlon.getLatitude(), latlon.getLongitude());
				verticesLatLng.add(ll);

				// Evaluate the applicable filters (neighborhood, amenities, etc.)
				boolean doIncludeNeighborhood = true;
				// Because count only goes up for neighborhoods that were included, the cap limits
				// how many neighborhoods add points, not how far down the list the loop goes.
				doIncludeNeighborhood = doIncludeNeighborhood
						&& (count < getResources().getInteger(R.integer.top_neighborhoods_result));
				if (doIncludeNeighborhood && checkFilter)
					doIncludeNeighborhood = doIncludeNeighborhood
							&& filteredNeighborhoodIds.contains(n.getId());
				if (doIncludeNeighborhood && checkPrimary)
					doIncludeNeighborhood = doIncludeNeighborhood
							&& n.getType().toLowerCase().equals("primary");

				if (doIncludeNeighborhood) {
					boundsBuilder.include(ll);
					included = true;
				}
				if (outputNeighborhood)
					builder.include(ll);
			}

			// A neighborhood counts once, however many of its vertices were included.
			if (included)
				count++;
			// Gets the builder with all of this neighborhood's vertices, so the marker is centered
			// on the whole polygon and not only on the included points.
			if (outputNeighborhood)
				drawNeighborhood(n, filteredNeighborhoodIds, neighborhoodPolygons, builder,
						verticesLatLng, neighborhoodPrices);
		}
		
		return count;
	}

	/*
	 * Draws the polygon for the given neighborhood
	 */
	protected void drawNeighborhood(Neighborhood n, Set<Long> filteredNeighborhoodIds,
			Map<Long, Polygon> neighborhoodPolygons,
		LatLngBounds.Builder builder, List<LatLng> verticesLatLng,
			Map<Long, Integer> neighborhoodPrices) {

		PolygonOptions rectOptions;
		// Neighborhoods with matching hotels get the normal colors and the others get the disabled
		// colors. refreshPolygonColors later applies the same rule.
		if (filteredNeighborhoodIds.contains(n.getId())) {
			rectOptions = new PolygonOptions()
			.add(verticesLatLng.toArray(new LatLng[verticesLatLng.size()]))
			.a(getResources().getColor(R.color.map_hood_stroke_color))
					.b(getResources().getColor(R.color.map_hood_color))
					.a(3.0F);
		}
		else {
			rectOptions = new PolygonOptions()
			.add(verticesLatLng.toArray(new LatLng[verticesLatLng.size()]))
			.a(getResources().getColor(R.color.map_hood_disabled_stroke_color))
					.b(getResources().getColor(R.color.map_hood_disabled_color))
					.a(3.0F);
		}

		Polygon newPolygon = map.addPolygon(rectOptions);
		// Store this new polygon for later use
		neighborhoodPolygons.put(n.getId(), newPolygon);

		// A marker is added only if the neighborhood has at least one solution. A neighborhood
		// with no price has a polygon but no marker and no neighborhoodBounds entry.
		if (neighborhoodPrices.containsKey(n.getId())) {
			// build can't throw here, because the first pass added every vertex of this
			// neighborhood to the builder.
			LatLngBounds bounds = builder.build();

			Integer avePrice = neighborhoodPrices.get(n.getId());

			String price = localeUtils.formatIntPrice(avePrice.intValue());

			// Create a price marker for the neighborhood
			Marker newMarker = map.addMarker(new MarkerOptions()
					.position(bounds.getCenter())
					.a(n.getName())
					.icon(createPriceMarkerIcon(price))
					.a(0.5F, 1.0F));

			// These two maps let a marker click turn into a neighborhood id and the bounds to zoom
			// to.
			markerNeighborhoodIds.put(newMarker, n.getId());
			neighborhoodBounds.put(n.getId(), bounds);
		}
	}

	/*
	 * Colors every polygon according to whether its neighborhood matches the
	 * current filters.
	 */
	private void refreshPolygonColors() {
		// Each polygon is painted from filter membership alone, which also clears the selected
		// colors of any selected neighborhood.
		for (Long id : neighborhoodPolygons.keySet()) {
			Polygon polygon = neighborhoodPolygons.get(id);
			if (filteredNeighborhoodIds.contains(id)) {
				setPolygonColors(polygon, R.color.map_hood_color, R.color.map_hood_stroke_color);
			} else {
				setPolygonColors(polygon, R.color.map_hood_disabled_color,
						R.color.map_hood_disabled_stroke_color);
			}
		}
	}

	/*
	 * Fits the map to the hotel bounds once the camera and the layout are
	 * ready, then starts watching the zoom level.
	 */
	private void fitMapToBounds() {
		// Called by each of the three readiness callbacks, and does nothing until all three have
		// fired. The 200 ms delay lets the panel settle before the visible area is measured.
		if (cameraReady && layoutReady && globalLayoutDone) {
			mapView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Keeps the area used for this fit, so refreshMapPadding can compare later
					// panel positions against it.
					visibleRect = buildVisibleRect();
					mapUtils.moveCameraToBounds(visibleRect, map, hotelBounds, false);
					// Sets the threshold 0.85 below a value read from the fitted camera position,
					// replacing the 9.9 from onCreate.
					zoomThreshold = map.getCameraPosition().b - 0.85F;
					// The marker-visibility listener only starts after the fit, so the camera
					// moves of the fit itself don't toggle the markers.
					map.setOnCameraChangeListener(cameraIdleListener);
				}
			}, 200L);
		}
	}

	/*
	 * Moves the camera to the given bounds within the visible map area,
	 * optionally after a short delay.
	 */
	private void animateToBounds(final LatLngBounds bounds, final boolean animate, boolean delayed) {
		// The delayed form waits 150 ms so the panel can settle, then sets updateMapPadding again
		// 400 ms after the move. That undoes the pause that selectNeighborhood started.
		if (delayed) {
			mapView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mapUtils.moveCameraToBounds(buildVisibleRect(), map, bounds, animate);
					mapView.postDelayed(new Runnable() {
						@Override
						public void run() {
							updateMapPadding = true;
						}
					}, 400L);
				}
			}, 150L);
		} else {
			mapUtils.moveCameraToBounds(buildVisibleRect(), map, bounds, animate);
		}
	}

	/*
	 * Sets up the map listeners for marker click, map click, camera change,
	 * etc.
	 */
	protected void setupMapListeners(final LatLngBounds.Builder builder, final Set<Long> filteredNeighborhoodIds,
			final Map<Long, Polygon> neighborhoodPolygons) {
		// Shows or hides the price markers at the zoom threshold
		cameraIdleListener = new CameraIdleListener();

		// Built once here. deselectNeighborhood always returns to these bounds, even though
		// buildNeighborhoodBounds rebuilds boundsBuilder later.
		hotelBounds = builder.build();
		
		// On the first camera change, move the camera to the hotel bounds
		map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {

				showSlidingHint();
				
				map.setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) null);
				
				// Move the camera to the hotel bounds
				map.a(CameraUpdateFactory.newLatLngBounds(hotelBounds, 30));

				cameraReady = true;

				// Restore a previously selected neighborhood
				if (selectedNeighborhoodId != 0) {
					// With a neighborhood already selected, cameraReady goes back to false so
					// fitMapToBounds won't pull the camera away from that neighborhood.
					cameraReady = false;
					setPolygonColors(neighborhoodPolygons.get(selectedNeighborhoodId),
							R.color.map_hood_selected_color, R.color.map_hood_selected_stroke_color);

					// Zoom to the selected neighborhood
					animateToBounds(mapUtils.getBounds(neighborhoodPolygons.get(selectedNeighborhoodId)), false, false);
				} else {
					fitMapToBounds();
				}
			}
		});

		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng position) {

				// Draw the neighborhood at the specific location
				Neighborhood n = findNeighborhoodAt(null, position, neighborhoodPolygons,
						filteredNeighborhoodIds);
				// When no filtered neighborhood was hit, the map deselects if the click was
				// outside every neighborhood, or inside one while nothing is selected. That
				// includes the case where findNeighborhoodAt just toggled the selection off. A
				// click on a disabled neighborhood while one is selected changes nothing.
				if (n != null) {
					selectNeighborhood(n);
				} else {
					// If we're outside one of the neighborhoods, or we're
					// outside one of the neighborhoods and have not selected
					// one already, deselect.
					if (!isInsideAnyNeighborhood(position)
							|| (isInsideAnyNeighborhood(position) && selectedNeighborhoodId == 0))
						deselectNeighborhood();
				}
			}
		});

		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				Neighborhood n = findNeighborhoodAt(marker, null, neighborhoodPolygons,
						filteredNeighborhoodIds);
				if (n != null) {
					selectNeighborhood(n);
				} else
					deselectNeighborhood();

				// Returning true uses up the click, so the map neither centers on the marker nor
				// opens its info window.
				return true;
			}
		});
	}

	protected void selectNeighborhood(Neighborhood hood) {
		// Collapse the drawer to the middle
		if (slidingLayout.isPanelExpanded()) {
			// Padding updates stop while the panel moves to its anchor, so the snap doesn't move
			// the map while it zooms to the neighborhood.
			updateMapPadding = false;
			slidingLayout.anchorPanel();
		}

		// Apply the filter
		Set<Long> neighborhoodIds = com.google.b.b.i.a();
		neighborhoodIds.add(hood.getId());
		// Only one neighborhood is ever in the filter. updateHeaderText relies on this when it
		// shows the first id.
		persistentFilterModel.setNeighborhoodIds(neighborhoodIds);
		// The refresh rebuilds the list for the selected neighborhood and shows its hotel count in
		// the footer. If the tutorial is still offered, it is posted to show 1500 ms later.
		refreshResults(true);

		if (showTutorial)
			getView().postDelayed(showTutorialRunnable, 1500);

		trackMapAction(getOmnitureValue() + ":map:hood-select");
		trackHoodSelect();
	}

	public void deselectNeighborhood() {
		// Order matters. refreshResults recomputes filteredNeighborhoodIds before
		// buildNeighborhoodBounds and refreshPolygonColors read it.
		selectedNeighborhoodId = 0;
		
		// Clear the filter
		persistentFilterModel.setNeighborhoodIds(new HashSet<Long>());
		
		refreshResults(false);

		// This runs after refreshResults has put the full list back.
		buildNeighborhoodBounds();
		refreshPolygonColors();

		// Animates back to the bounds from setupMap, right away and without the padding pause.
		animateToBounds(hotelBounds, true, false);

		// A fade-in still running gets a hide 1500 ms later, a visible overlay fades out at once,
		// and a show that hasn't started yet is cancelled.
		if (tutorialState == 1)
			getView().postDelayed(hideTutorialRunnable, 1500);
		else if (tutorialVisible)
			hideTutorial();
		else if (showTutorial)
			getView().removeCallbacks(showTutorialRunnable);

		// A toggle-off click recorded by findNeighborhoodAt is tracked as a neighborhood deselect.
		// Any other deselect counts as a plain map select.
		if (deselectPending) {
			deselectPending = false;
			trackMapAction(getOmnitureValue() + ":map:hood-deselect");
		} else
			trackMapAction(getOmnitureValue() + ":map:map-select");

		trackHoodDeselect();
	}

	private void trackMapAction(String actionInfo) {

		String filterSummary = buildFilterSummary();

		trackingHelper.setVariable(getActivity(), 40, filterSummary);
		trackingHelper.setVariable(getActivity(), 12, actionInfo);
		// The filter summary and the action go into numbered tracking variables, are sent as one
		// action, and are then cleared so they don't carry over to the next call.
		trackingHelper.trackAction(getActivity());

		trackingHelper.clearVariables(getActivity());
	}

	private void trackHoodSelect() {
		Map<String, String> args = new HashMap<String, String>();
		args.put("TestID", "BAC14");
		Leanplum.track("HoodSelect", args);
	}

	private void trackHoodDeselect() {
		Map<String, String> args = new HashMap<String, String>();
		args.put("TestID", "BAC14");
		Leanplum.track("HoodDeselect", args);
	}

	protected void refreshResults(final boolean selection) {
		// Refresh the list
		solutions = dataProcessor.filterSolutions((List<HotelSolution>) (List) searchResultModel.getSolutions(),
				persistentFilterModel);
		// The footer count only shows for a neighborhood selection with at least one hotel.
		// Deselection, or a selection with no matching hotels, removes the footer.
		int count = solutions.size();

		// Show the count only if a neighborhood selection has occurred
		if (selection && count != 0)
			updateResultsFooter(count, 1);
		else
			removeResultsFooter();

		// A new adapter replaces the old one, so the item click listener reads the new solutions
		// list.
		listAdapter = new HotelResultsListViewAdapter(getActivity(), solutions, viewUtils, hotelSolutionUtils,
				localeUtils, searchResultModel.getStartDate(), searchResultModel.getEndDate());

		HeaderViewListAdapter adapter = new HeaderViewListAdapter(null, null, listAdapter);
		listView.setAdapter(adapter);

		// Recomputed from the filters other than neighborhood, ready for deselectNeighborhood to
		// recolor the polygons.
		findFilteredNeighborhoods();
		updateHeaderText();
	}

	private void updateHeaderText() {
		if (persistentFilterModel.getNeighborhoodIds().size() > 0) {
			// Shows the name of the single selected neighborhood. If its id isn't in the model,
			// the header keeps its last text.
			Neighborhood header = findNeighborhood((Long) persistentFilterModel.getNeighborhoodIds().iterator().next());
			if (header != null)
				headerText.setText(header.getName());
		} else {
			headerText.setText(getString(R.string.results_draggable_header_text));
		}
	}

	protected Neighborhood findNeighborhood(Long id) {
		// A linear search by id that returns null when nothing matches.
		for (Neighborhood n : searchResultModel.getNeighborhoods()) {
			if (n.getId() == id.longValue())
				return n;
		}
		return null;
	}

	private void highlightSelectedPolygon(final Map<Long, Polygon> neighborhoodPolygons) {
		// Paints the selected polygon back to the normal colors before findNeighborhoodAt changes
		// the selection. It does nothing when nothing is selected.
		if (selectedNeighborhoodId > 0) {
			setPolygonColors(neighborhoodPolygons.get(selectedNeighborhoodId), R.color.map_hood_color,
					R.color.map_hood_stroke_color);
		}
	}

	private void setPolygonColors(Polygon polygon, int fillColorId, int strokeColorId) {
		polygon.b(getResources().getColor(fillColorId));
		polygon.a(getResources().getColor(strokeColorId));
	}

	private boolean isInsideAnyNeighborhood(LatLng position) {
		boolean insideNeighborhood = false;
		for (Neighborhood n : searchResultModel.getNeighborhoods()) {
			// Any neighborhood counts here, filtered or not.
			if (mapUtils.isPointInPolygon(position, n.getBounds().getVertices())) {
				insideNeighborhood = true;
				break;
			}
		}
		return insideNeighborhood;
	}

	/*
	 * Finds the Neighborhood at the given marker location or LatLng point. If
	 * the Neighborhood is found, it's drawn and marked as selected.
	 */
	protected Neighborhood findNeighborhoodAt(final Marker m, LatLng position,
			final Map<Long, Polygon> neighborhoodPolygons,
			final Set<Long> filteredNeighborhoodIds) {
		// For a marker, the neighborhood is found directly through markerNeighborhoodIds.
		// Otherwise, or for a marker in a disabled neighborhood, the point is tested against every
		// polygon. Clicking the selected neighborhood again clears the selection and sets
		// deselectPending. A new neighborhood is colored, zoomed to after a delay and returned,
		// and every other case returns null.
		LatLngBounds mBounds = null;
		Long id;

		// If the marker is specified, try fetching it from the N:bounds map
		if (m != null) {
			// A marker that isn't in the map gives a null id and null bounds, so the check falls
			// through to the polygon search.
			id = markerNeighborhoodIds.get(m);
			if (id != null)
				mBounds = neighborhoodBounds.get(id);

			// Find perfectly matching polygon bounds for this marker, unless
			// it belongs to a filtered-out neighborhood
			if (mBounds != null && filteredNeighborhoodIds.contains(id)) {
				// Reset the previously selected polygon
				highlightSelectedPolygon(neighborhoodPolygons);

				// If the same thing is clicked again, deselect the neighborhood
				if (selectedNeighborhoodId != id) {
					// The selected colors are applied before the zoom, and the selection is kept
					// here before selectNeighborhood writes the filter.
					selectedNeighborhoodId = id;
					setPolygonColors(neighborhoodPolygons.get(id), R.color.map_hood_selected_color,
							R.color.map_hood_selected_stroke_color);

					// Zoom to the selected neighborhood
					animateToBounds(mBounds, true, true);

					return findNeighborhood(id);
				} else {
					// Toggling off returns null, so the marker click handler calls
					// deselectNeighborhood, which sees deselectPending.
					deselectPending = true;
					selectedNeighborhoodId = 0;
				}
				return null;
			}

		}

		// For non-marker areas (i.e. transparent views), determine if a position was specified,
		// exit early if not or if the position is in a location where no neighborhood is found
		if (m != null || position != null) {

			// If the marker doesn't match, or the map was clicked arbitrarily,
			// search all of the neighborhoods for a matching location
			if (m != null)
				position = m.getPosition();
			// A marker falls through to here when its neighborhood is disabled. Its position then
			// lands in that same disabled polygon, so the method returns null and the marker
			// handler deselects.
			for (Neighborhood n : searchResultModel.getNeighborhoods()) {
				if (mapUtils.isPointInPolygon(position, n.getBounds().getVertices())) {

					// Do not change the polygon if the click occurred on a
					// filtered-out location.
					if (!filteredNeighborhoodIds.contains(n.getId()))
						return null;

					// Reset the previously selected polygon
					highlightSelectedPolygon(neighborhoodPolygons);

					// Same toggle as the marker branch, except the zoom uses the
					// neighborhoodBounds entry, which only exists for neighborhoods that have a
					// price.
					if (selectedNeighborhoodId != n.getId()) {
						selectedNeighborhoodId = n.getId();
						setPolygonColors(neighborhoodPolygons.get(n.getId()),
								R.color.map_hood_selected_color, R.color.map_hood_selected_stroke_color);

						// Zoom to the selected neighborhood
						animateToBounds(neighborhoodBounds.get(selectedNeighborhoodId), true, true);

						return n;
					} else {
						deselectPending = true;
						selectedNeighborhoodId = 0;
					}
					return null;
				}
			}

		}

		// deselect everything
		highlightSelectedPolygon(neighborhoodPolygons);

		return null;
	}

	public long getSelectedNeighborhoodId() {

		return selectedNeighborhoodId;
	}

	// Sends drawer tracking once per snap kind after each resetSnapFlags. The middle and bottom
	// snaps also refresh the map padding, since they change how much of the map shows.
	protected class OnPanelSlideListener implements ScrollingSlidingPanelLayout.PanelSlideListener {

		@Override
		public void onPanelSlide(View panel, float offset) {

			updateDragHeaderBackground(offset);
		}

		@Override
		public void onPanelSnappedTop(View panel) {

			if (snapTopPending) {
				String actionInfo = getOmnitureValue() + ":result-drawer:snap-top";
				snapTopPending = false;
				trackingHelper.setVariable(getActivity(), 12, actionInfo);
				trackingHelper.trackState(getActivity());
				trackingHelper.clearVariables(getActivity());
				// Reset the animation
				slidingPanelLayout.clearAnimation();
			}
		}

		@Override
		public void onPanelSnappedBottom(View panel) {

			refreshMapPadding();

			if (snapBottomPending) {
				String actionInfo = getOmnitureValue()
						+ ":result-drawer:snap-bottom";
				snapBottomPending = false;
				trackingHelper.setVariable(getActivity(), 12, actionInfo);
				trackingHelper.trackState(getActivity());
				trackingHelper.clearVariables(getActivity());
				// Reset the animation
				slidingPanelLayout.clearAnimation();
			}
		}

		@Override
		public void onPanelSnappedMiddle(View panel) {

			refreshMapPadding();
			if (snapMiddlePending) {
				String actionInfo = getOmnitureValue()
						+ ":result-drawer:snap-middle";
				snapMiddlePending = false;
				trackingHelper.setVariable(getActivity(), 12, actionInfo);
				trackingHelper.trackState(getActivity());
				trackingHelper.clearVariables(getActivity());
			}
		}

		@Override
		public void onPanelHidden(View panel) {
		}
	}

	// Below the threshold it hides the price markers and clears zoomedOut. At or above it, it
	// shows them and sets zoomedOut. Nothing is called again until the camera crosses the
	// threshold.
	protected class CameraIdleListener implements GoogleMap.OnCameraChangeListener {
		@Override
		public void onCameraChange(CameraPosition position) {

			// Check if we've passed over the zoom threshold
			if (map.getCameraPosition().b < zoomThreshold) {
				if (zoomedOut) {
					mapUtils.setMarkersVisible(markerNeighborhoodIds.keySet(), false);
					zoomedOut = false;
				}
			} else {
				if (!zoomedOut) {
					mapUtils.setMarkersVisible(markerNeighborhoodIds.keySet(), true);
					zoomedOut = true;
				}
			}
		}
	}

	/*
	 * Utility methods
	 */

	private Rect buildVisibleRect() {
		// The area between the destination bar and the top of the sliding panel, used as the
		// padding rectangle for camera moves.
		Rect visible = new Rect();

		visible.top = destinationLayout.getBottom();
		visible.left = destinationLayout.getLeft();
		visible.right = destinationLayout.getRight();
		visible.bottom = slidingLayout.getTopOffset();

		// Keep track if the current bottom value is correct
		if (visible.bottom != 0) {
			// The offset can read as 0, for example while the panel is hidden. In that case the
			// last nonzero offset is used. A reading of 0 after an earlier 820 gives a bottom of
			// 820.
			lastBottomOffset = visible.bottom;
		}

		// Restore the last bottom if needed
		if (visible.bottom <= 0 && lastBottomOffset != 0) {
			visible.bottom = lastBottomOffset;
		}

		return visible;
	}

	// Draws the price text into a bitmap just big enough for it, with a soft white outline under
	// the text so it stays readable over the polygon fill.
	protected BitmapDescriptor createPriceMarkerIcon(String text) {
		// Display the average price per night as string
		int textSize = (int) getResources().getDimension(R.dimen.results_marker_text_size);
		int strokeSize = (int) getResources().getDimension(R.dimen.results_marker_stroke_size);

		Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");
		Paint textPaintStroke = new Paint();
		textPaintStroke.setColor(Color.WHITE);
		textPaintStroke.setTextSize(textSize);
		textPaintStroke.setTypeface(typeface);
		textPaintStroke.setStyle(Paint.Style.STROKE);
		textPaintStroke.setStrokeWidth(strokeSize);
		textPaintStroke.setAntiAlias(true);
		// Alpha 125 out of 255 makes the outline about half transparent.
		textPaintStroke.setAlpha(125);

		// Create the text for the marker
		Paint textPaint = new Paint();
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(textSize);
		textPaint.setColor(getResources().getColor(R.color.fenlario_red));

		// Sizes round to the nearest pixel. For example, a width of 37.3 becomes 37, and the
		// height is the ascent plus the descent.
		int textWidth = (int) (textPaint.measureText(text) + 0.5f);
		float baseline = -textPaint.ascent() + 0.5f;
		int height = (int) (baseline + textPaint.descent() + 0.5f);

		// Actually create the bitmap
		Bitmap image = Bitmap.createBitmap(textWidth, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);

		// Draw the stroke behind the regular text
		canvas.drawText(text, 0, baseline, textPaintStroke);

		// Draw the foreground
		canvas.drawText(text, 0, baseline, textPaint);

		return BitmapDescriptorFactory.fromBitmap(image);
	}

	private String buildFilterSummary() {

		// Builds five comma-separated parts. For example, star rating 4, recommendation 0 and a
		// selected neighborhood give
		// "<sort>,f-star-4,f-recommend-all,f-hood-selected,f-amenity-all". The amenity part is
		// always "all".
		SolutionComparator.ViewSortOptions sortValue = hotelSearchModel.getSortOptions();
		StringBuilder filterSummary = new StringBuilder();

		int filterStar = (int) persistentFilterModel.getStarRating();
		// Ratings of 1 or less count as no star filter.
		String starLabelFilter = "f-star-" + (filterStar <= 1 ? "all" : filterStar);
		String recommendLabelFilter = "f-recommend-"
				+ ((int) persistentFilterModel.getRecommendation() > 0 ? (int) persistentFilterModel.getRecommendation()
						: "all");

		String neighborhoodLabelFilter = persistentFilterModel.getNeighborhoodIds().size() > 0 ? "f-hood-selected" : "f-hood-all";

		filterSummary.append(sortValue.getSortValue()).append(",").append(starLabelFilter)
				.append(",").append(recommendLabelFilter).append(",")
				.append(neighborhoodLabelFilter).append(",").append("f-amenity-all");

		return filterSummary.toString();
	}

	private void resetSnapFlags() {
		// Each drawer snap kind becomes trackable once more.
		snapTopPending = true;
		snapMiddlePending = true;
		snapBottomPending = true;
	}

	public void trackSearchResults() {

		// Also used by onStart to start a new round of drawer snap tracking.
		resetSnapFlags();

		trackingHelper.setPageName(getActivity(), getOmnitureValue());

		trackingHelper.setEvents(getActivity(), "event1:" + hotelSearchModel.getSearchEventValue());

		// track destination
		trackingHelper.setVariable(getActivity(), 30, hotelSearchModel.getDestination());
		// track destination type

		if (hotelSearchModel.getDestination().equalsIgnoreCase("Current Location")) {
			// A search from the current location is tracked with that label, whatever destination
			// type the model holds.
			trackingHelper.setVariable(getActivity(), 50, "Current Location");
		} else {
			trackingHelper.setVariable(getActivity(), 50, hotelSearchModel.getDestinationType());
		}

		// Track Results count
		trackingHelper.setVariable(getActivity(), 19, String.valueOf(searchResultModel.getSolutions().size()));

		// sort, star, recommend, neighborhood, amenity

		String filterSummary = buildFilterSummary();

		trackingHelper.setVariable(getActivity(), 40, filterSummary);

		// Track the following:
		// 1. Number of days from today to the check date (Day zero = 0)
		// 2. Trip duration in days

		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int year = cal.get(Calendar.YEAR);
		// Clearing the calendar and setting only the date gives midnight today. A check-in at
		// midnight two days ahead then gives a lead time of 2. Dividing by 86400000 drops any part
		// of a day.
		cal.clear();
		cal.set(year, month, day);

		// track checkin lead time days (from today)
		int checkinDaysLeadTime = (int) ((hotelSearchModel.getCheckInDate().getTime() - cal.getTime().getTime()) / 86400000L);
		trackingHelper.setVariable(getActivity(), 27, String.valueOf(checkinDaysLeadTime));

		// track trip length
		// rounded, so that a 23- or 25-hour day across a daylight saving change counts as one night
		int tripDuration = (int) Math.round((hotelSearchModel.getCheckOutDate().getTime() - hotelSearchModel.getCheckInDate().getTime()) / 86400000.0);
		// For example, 47 hours between check-in and check-out rounds to 2 nights.
		trackingHelper.setVariable(getActivity(), 52, String.valueOf(tripDuration));

		// Track the rooms/adults/children
		StringBuilder rooms = new StringBuilder();
		rooms.append("R").append(hotelSearchModel.getRooms()).append(",")
				.append("A").append(hotelSearchModel.getAdults()).append(",")
				.append("C").append(hotelSearchModel.getChildren());
		trackingHelper.setVariable(getActivity(), 45, rooms.toString());

		// Track PAM-R and NFD flags

		StringBuilder dealString = new StringBuilder();
		// Gives "PAM-R", "NFD" or "PAM-R|NFD". With neither deal, that tracking variable isn't
		// set.
		if (hasFreebieAmenity)
			dealString.append("PAM-R");
		if (hasNightFallDeal)
		{
			if (dealString.length() > 0)
				dealString.append("|");
			dealString.append("NFD");
		}

		if (dealString.length() > 0)
			trackingHelper.setVariable(getActivity(), 61, dealString.toString());

		trackingHelper.trackState(getActivity());
		trackingHelper.clearVariables(getActivity());
		
	}

	private void sendResultsEvent() {
		// Moves the LeanPlum state to Results and sends one Results event with the product and
		// whether the user is logged in.
		Leanplum.advanceTo("Results");
		Map<String, String> args = new HashMap<String, String>();
		args.put("Product", "hotel");
		String loggedIn = viewUtils.hasLoginPrivilege(getActivity(), customerProfile) ? 
				"loggedIn" : "loggedOut"; 
		args.put("Login", loggedIn);
		Leanplum.track("Results", args);
	}
	
	private void trackDiscountSelect(HotelSolution solution) {
		
		// Only hotels with a discount send the event.
		if (hotelSolutionUtils.hasDiscount((Solution) solution)) {
			Map<String, String> args = new HashMap<String, String>();
			args.put("TestID", "SAV14");
			Leanplum.track("DiscountSelect", args);
		}
	}

	/*
	 * Fragment lifecycle method overrides
	 */

	@Override
	public void onResume() {
		if (mapView != null)
			mapView.a();

		super.onResume();

		trackingHelper.resume(getActivity());
		// The booking model is reset every time the results screen comes back into view.
		hotelBookingModel.reset();

		// An error from handleHotelResult is shown once the fragment has resumed, then cleared so
		// it isn't shown again.
		if (pendingError != null) {
			new Notifier(this, apiUtils, trackingHelper).showError(pendingError);
			pendingError = null;
		}

	}

	@Override
	public void onPause() {
		if (mapView != null)
			mapView.b();

		super.onPause();

		trackingHelper.pause();
	}

	@Override
	public void onStop() {
		// Removes the tutorial runnables and hides the overlay at once, so nothing posted fires or
		// stays visible after the fragment stops.
		dealHelper.cancelNotifications();
		getView().removeCallbacks(showTutorialRunnable);
		getView().removeCallbacks(hideTutorialRunnable);

		if (tutorialVisible)
			hideTutorialView();

		// A fade that is still running is cut off, since its listener would otherwise change the
		// tutorial state after the stop.
		if (tutorialState != 0)
			tutorialLayout.clearAnimation();
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		if (mapView != null)
			mapView.c();
		// Both are cleared so that onSaveInstanceState, onPause, onResume and onLowMemory skip the
		// map after the view is gone.
		mapView = null;
		if (map != null)
			map.c();
		map = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		if (listAdapter != null) {
			// Drops the adapter, which holds the activity and the solutions list, when the
			// fragment is destroyed.
			listAdapter = null;
		}
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		if (mapView != null)
			mapView.d();
		super.onLowMemory();
	}

	public void setDestinationText(View view) {
		// set Destination and dates
		final SpannableStringBuilder dateRange = new SpannableStringBuilder();
		// Only the destination is bold. The span runs from 0 to the destination's length, so a
		// 5-character destination makes characters 0 to 4 bold and leaves the dates plain.
		final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

		dateRange.append(hotelSearchModel.getDestination());
		dateRange.append("   ");
		dateRange.append(viewUtils.formatDate(hotelSearchModel.getCheckInDate(), getString(R.string.month_day_format)));
		dateRange.append(" - ");
		dateRange.append(viewUtils.formatDate(hotelSearchModel.getCheckOutDate(), getString(R.string.month_day_format)));

		dateRange.setSpan(boldSpan, 0, hotelSearchModel.getDestination().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		TextView destination = (TextView) view.findViewById(R.id.hotel_results_destination);
		destination.setText(dateRange);
	}

	/*
	 * Adjusts the map to the area that is currently visible above the drawer
	 */
	private void refreshMapPadding() {

		// When padding updates are paused, only visibleRect is updated, so the next update
		// compares against the latest area.
		Rect rect = buildVisibleRect();

		if (updateMapPadding)
			mapUtils.updatePadding(rect, visibleRect, map);
		visibleRect = rect;
		
	}

	@SuppressLint("NewApi")
	private void updateDragHeaderBackground(float offset) {
		// The drop shadow only shows when the panel is fully collapsed. Before API 16 the older
		// setBackgroundDrawable is used.
		if (offset == 0) {
			if (Build.VERSION.SDK_INT >= 16)
				dragHeaderLayout.setBackground(getResources().getDrawable(R.drawable.drop_shadow));
			else
				dragHeaderLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.drop_shadow));
		} else {
			if (Build.VERSION.SDK_INT >= 16)
				dragHeaderLayout.setBackground(null);
			else
				dragHeaderLayout.setBackgroundDrawable(null);
		}
	}

	/*
	 * Listener interfaces
	 */

	public interface OnFilterListener {
		public void openFilters();
	}
	
	// Handles the detail screen's result. For an unavailable hotel, that entry is removed from the
	// list. For EXCEPTION or API errors the error is kept, and API errors also update the search
	// results. Any other error is dropped. A kept error is shown in onResume.
	public void handleHotelResult(Intent data) {
		Bundle extras = data.getExtras();

		// Check if an error was returned
		pendingError = (ResultError) extras.getSerializable(SELECTED_HOTEL_ERROR_KEY);
		if (apiUtils.isSolutionUnavailable(pendingError)) {

			// Remove the selected hotel from the list
			int index = extras.getInt(SELECTED_HOTEL_INDEX_KEY);

			// The index from the click is only valid if the list hasn't been rebuilt since the
			// detail screen opened.
			solutions.remove(index);
			listAdapter.notifyDataSetChanged();			
		} else if (pendingError.getErrorType() == ErrorType.EXCEPTION || pendingError.getErrorType() == ErrorType.API){
					
			if (pendingError.getErrorType() == ErrorType.API) {
				// The search results are updated from the booking model and the list is redrawn,
				// while the error stays pending so onResume shows it.
				dataProcessor.updateSearchResults(hotelBookingModel, searchResultModel);
				listAdapter.notifyDataSetChanged();
			}

		} else {
			pendingError = null;		
		} 
		
	}	
}
