/*
 * Runs one hotel search and shows its results on a map. onCreate prepares the container and sends
 * the request, and a SearchListener tracks the loading flag and forwards the response.
 * handleSearchResults then sends the response to location disambiguation, to a no-results error,
 * or to populateResults. populateResults copies solutions, neighborhoods, sort order, deal status
 * and dates into the injected searchResultModel and searchModel, then adds the map fragment under
 * the tag that back navigation and activity results later look up. Error dialogs, the up button
 * and a dismissed progress dialog all end in returnToHome, which may relaunch the parent screen
 * with the search criteria.
 */
package com.fenlario.hotels.results.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.widget.FrameLayout;

import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.hotel.search.HotelSearchMetadata;
import com.fenlario.api.response.search.SearchRS;
import com.fenlario.common.Vertical;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.data.comparator.SolutionComparator;
import com.fenlario.hotels.common.notication.HwAlertDialogFragment;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.home.activity.DisambiguousLocationResolutionActivity;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.results.fragment.HotelFiltersFragment;
import com.fenlario.hotels.results.fragment.HotelResultsMapFragment;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.search.model.SearchResultModel;
import com.fenlario.search.model.SearchResultModel.DealStatus;
import com.fenlario.search.model.SearchResultModel.SortOrder;
import com.leanplum.Leanplum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Runs a hotel search and shows the results in a map fragment.
 */
public class HotelResultsActivity extends HwFragmentActivity
        implements HwAlertDialogFragment.OnAcknowledgeListener,
                   HotelFiltersFragment.FilterUsedListener,
                   HotelResultsMapFragment.OnFilterListener
{
    @Inject
    Logger logger;
    @Inject
    ViewUtils viewUtils;
    @Inject
    HotelSolutionUtils solutionUtils;
    @Inject
    TrackingHelper trackingHelper;
    /**
     * Criteria of the current search. The request reads it, populateResults and setDefaultDates
     * rewrite it, and addSearchExtras copies it into the parent intent.
     */
    @Inject
    HotelSearchModel searchModel;
    /**
     * Holds the solutions, neighborhoods, sort order, deal status and dates parsed from the latest
     * successful response.
     */
    @Inject
    SearchResultModel searchResultModel;
    /**
     * Set only in SearchListener.onStart. It is cleared by startSearch and by the success, error
     * and dismissal callbacks.
     */
    private boolean loading;
    /**
     * Reported by isFiltered. onFiltersChanged sets it, and nothing in this class resets it.
     */
    private boolean acknowledged;
    /**
     * Once true, returnToHome finishes without relaunching the parent screen. It is set when the
     * error dialog is cancelled or the progress dialog is dismissed.
     */
    private boolean dismissed;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before configureLayout, because that method looks up
        // fragment_container and would get null without it.
        setContentView(R.layout.fragment_results);

        configureLayout();
        startSearch();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    private void startSearch()
    {
        // Loading is cleared first so that the first call to search() always sends a request.
        loading = false;
        search();
    }

    /**
     * Creates the map fragment that will be displayed.
     *
     * @return {@link HotelResultsMapFragment}
     */
    protected HotelResultsMapFragment createMapFragment()
    {
        return new HotelResultsMapFragment();
    }

    @Override
    public boolean onUpPressed()
    {
        // The up action is tagged with the getOmnitureValue prefix, then leaves through
        // returnToHome instead of the default back handling. Returning true marks the press as
        // handled.
        trackingHelper.setEvar(getApplicationContext(),
                               12,
                               getOmnitureValue() + ":topnav:back");
        returnToHome();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        HotelResultsMapFragment fragment =
                (HotelResultsMapFragment) getSupportFragmentManager().findFragmentByTag("HotelResultsMapFragment");
        // When BACK_BUTTON_VT equals 2 and the visible map fragment has a non-zero selected
        // neighborhood id, back only deselects it and the screen stays. A later press falls
        // through to the else branch.
        if (LeanPlumVariables.BACK_BUTTON_VT == 2 && fragment != null &&
                 fragment.isVisible() && fragment.getSelectedNeighborhoodId() != 0)
        {
            fragment.deselectNeighborhood();
        }
        else
        {
            trackingHelper.setEvar(getApplicationContext(),
                                   12,
                                   getPageName() + ":androidnav:back");
            trackResultToHome();
            // The action bar home button is turned back on before the default back handling,
            // because showFragment turns the up arrow off while back stack entries exist.
            viewUtils.setActionBarHomeEnabled(this, true);
            super.onBackPressed();
        }
    }

    @Override
    public void openFilters()
    {
        Fragment fragment = new HotelFiltersFragment();

        // The refine action is tracked before the filters open through showFragment, using
        // HotelFiltersFragment as both the tag and the name.
        trackingHelper.setEvar(getApplicationContext(),
                               12,
                               getPageName() + ":topnav:refine");
        showFragment(fragment,
                     "HotelFiltersFragment",
                     "HotelFiltersFragment");
    }

    /**
     * Send a Quote track event to Leanplum.
     */
    private void trackQuote()
    {
        Map<String, String> params = new HashMap<>();
        params.put("ID", String.valueOf(searchModel.getSearchNumber()));
        params.put("Product", "hotel");
        params.put("Login", viewUtils.hasLoginPrivilege(getApplicationContext(), customerProfile) ? "loggedIn" :
                                "loggedOut");
        // Quote is tracked with the search number. DiscountShown is sent only when hasDiscount
        // reports a discount among the current solutions.
        Leanplum.track("Quote", searchModel.getSearchNumber());
        if (solutionUtils.hasDiscount(searchResultModel.getSolutions()))
        {
            Map<String, String> paramsDiscount = new HashMap<>();
            paramsDiscount.put("TestID", "SAV14");
            Leanplum.track("DiscountShown", paramsDiscount);
        }
    }

    /**
     * BAC14
     * Send a track event to Leanplum.
     */
    private void trackResultToHome()
    {
        // Sent only from the else branch of onBackPressed, just before the default back handling.
        Map<String, String> params = new HashMap<>();
        params.put("TestID", "BAC14");
        Leanplum.track("ResultToHome", params);
    }


    private void showFragment(Fragment frag, String tag, String backStackName)
    {
        getSupportFragmentManager()
                .a()
                .b(R.id.fragment_container, frag, tag)
                .a(backStackName)
                .b();

        // Checked after the commit. Whenever the back stack holds an entry, the up arrow is
        // hidden.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            getActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public boolean isFiltered()
    {
        // Returns true once onFiltersChanged has run, and stays true for the life of this
        // activity.
        return this.acknowledged;
    }

    @Override
    public void onFiltersChanged()
    {
        this.acknowledged = true;
    }

    /**
     * Applies the sort order and starts the search unless one is already running.
     */
    private void search()
    {
        // The sort option depends only on whether the search is nearby, so each call sets it
        // again, even when no request is sent.
        applySortOrder();
        // loading is true from onStart until success, error or dismissal. A call made meanwhile
        // only reapplies the sort order and does not send a second request.
        if (!loading)
        {
            // A fresh SearchListener is created for each request. Its onStart sets loading, so the
            // guard above blocks only after a request has actually started.
            tripDetailsRequester.request(searchModel,
                                         new SearchListener(),
                                         requestTag);
        }
    }

    private void onSearchResult(SearchRS response)
    {
        handleSearchResults(response);
    }

    public void applySortOrder()
    {
        // Nearby searches sort by ascending distance, and all other searches by descending best
        // value.
        if (searchModel.isNearbySearch())
        {
            searchModel.setSortOption(SolutionComparator.ViewSortOptions.DISTANCE_ASCENDING);
        }
        else
        {
            searchModel.setSortOption(SolutionComparator.ViewSortOptions.BEST_VALUE_DESCENDING);
        }
    }

    public void showLocationMatches(List<String> locationMatches)
    {
        try
        {
            Intent disambigIntent = new Intent();
            // The list is copied into an ArrayList because this extra requires that type. Request
            // code 1 routes the reply to the disambiguation branch of onActivityResult.
            disambigIntent.putStringArrayListExtra("location_matches",
                                                   new ArrayList<String>(locationMatches));
            disambigIntent.setClassName(getPackageName(), DisambiguousLocationResolutionActivity.class.getName());
            startActivityForResult(disambigIntent, 1);
        }
        catch (Exception exception)
        {
            // Any launch failure becomes an EXCEPTION error with code 10001, and acknowledging
            // that dialog returns home.
            logger.logError("HotelResultsActivity", exception.getMessage(), exception);
            showError(ErrorType.EXCEPTION, "10001");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        HotelResultsMapFragment mapFragment;
        switch (requestCode)
        {
            case 2:
                // result handed on to the map fragment
                if (resultCode == 1)
                {
                    // Looked up by the tag that addMapFragment uses. If the fragment is no longer
                    // added, the result cannot be applied, so the screen goes home instead.
                    mapFragment = (HotelResultsMapFragment) getSupportFragmentManager()
                            .findFragmentByTag("HotelResultsMapFragment");
                    if (mapFragment.isAdded())
                    {
                        mapFragment.handleHotelResult(data);
                    }
                    else
                    {
                        returnToHome();
                    }
                }

                break;

            case 1:
                // location disambiguation
                if (RESULT_OK == resultCode && data.hasExtra("destination"))
                {
                    // A non-empty destination becomes the new search id and the search runs again.
                    // An empty destination, a result other than RESULT_OK, or a missing extra all
                    // lead to returnToHome.
                    String newDestination = data.getExtras().getString("destination");
                    if (!newDestination.equals(""))
                    {
                        searchModel.setSearchId(newDestination);
                        search();
                    }
                    else
                    {
                        returnToHome();
                    }
                }
                else
                {
                    returnToHome();
                }
                break;

            default:
                break;
        }
    }

    public void handleSearchResults(SearchRS response)
    {
        try
        {
            // The order matters. Location matches win even if solutions were returned, then an
            // empty solution list becomes an error, and only otherwise are results populated.
            if (response.getDestinationLocationMatches() != null)
            {
                showLocationMatches(response.getDestinationLocationMatches().getLocationList());
            }
            else if (response.getSearchResults().getSolutionList().isEmpty())
            {
                ResultError error = new ResultError();
                error.setType(ErrorType.API);
                error.setCodeAndMessage("1012", getString(R.string.home_no_results_found));
                // Dates are reset before the dialog opens, so when acknowledging it leads home,
                // addSearchExtras passes these default dates to the parent.
                setDefaultDates();
                Notifier notifier = new Notifier(this, hostFragment, trackingHelper);
                notifier.showError(error, this);
            }
            else
            {
                populateResults(response);
            }
        }
        catch (Exception exception)
        {
            // Any exception here, such as one thrown while reading the response, also resets the
            // dates and shows the 10001 error.
            logger.logError("HotelResultsActivity", exception.getMessage(), exception);
            setDefaultDates();
            showError(ErrorType.EXCEPTION, "10001");
        }
    }

    private void setDefaultDates()
    {
        // The start is the current moment and the end is one day later. Adding to DAY_OF_YEAR on
        // the last day of a year rolls over into the next year, so the one-day span always holds.
        Calendar calendar = Calendar.getInstance();
        searchModel.setStartDate(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        searchModel.setEndDate(calendar.getTime());
    }

    private void showError(ErrorType errorType, String errorCode)
    {
        ResultError error = new ResultError();
        error.setType(errorType);
        // Only the code is stored as the message. The Notifier uses this activity as its listener,
        // so acknowledging goes home through onAcknowledged, and cancelling goes home through
        // onCancelled.
        error.setMessage(errorCode);
        Notifier notifier = new Notifier(this, hostFragment, trackingHelper);
        notifier.showError(error, this);
    }

    @Override
    public void onAcknowledged()
    {
        returnToHome();
    }

    @Override
    public void onCancelled()
    {
        // Dismissed is set first so that returnToHome finishes without relaunching the parent.
        this.dismissed = true;
        returnToHome();
    }

    /**
     * Populates the search results after a successful search response.
     *
     * @param response
     */
    protected void populateResults(SearchRS response)
    {
        try
        {
            searchResultModel.setHotelSolutions(response.getSearchResults().getSolutionList());

            // The cast expects hotel metadata. Any other type throws, which the catch below turns
            // into the 10001 error.
            HotelSearchMetadata responseMetadata = (HotelSearchMetadata) response.getMetaData();
            searchResultModel.setNeighborhoods(responseMetadata.getNeighborhoodList());
            searchResultModel.setSortOrder(parseSortOrder(response.getSortOrder()));

            Date startDate = null;
            Date endDate = null;
            // persist the destination from server (which is really the search id).
            String destination = response.getSearchResults().getSearchCriteria().getLocation().getDestinationLocation();
            // The setter first receives the response search id. It then receives the destination
            // whenever getSearchId returns non-null, so the destination normally ends up as the
            // id.
            searchModel.setSearchId(response.getSearchResults().getSearchID());
            searchModel.setDestination(destination);
            if (searchModel.getSearchId() != null)
            {
                searchModel.setSearchId(destination);
            }
            // The search token is cleared once results arrive, just as the error and dismissal
            // paths clear it.
            searchModel.setSearchToken(null);

            // pull and save the current deal status from the search result
            DealStatus dealStatus = parseDealStatus(response.getSearchResults().getDealStatus());
            searchResultModel.setDealStatus(dealStatus);
            // DOWN, SAME and UP mark the first solution as a deal, while NON_APPLICABLE and the
            // other statuses do not. When reached from handleSearchResults the list is non-empty,
            // because empty lists are routed to an error there.
            if (dealStatus == DealStatus.DOWN ||
                    dealStatus == DealStatus.SAME ||
                    dealStatus == DealStatus.UP)
            {
                response.getSearchResults().getSolutionList().get(0).setIsDeal(true);
            }
            // The API date format is parsed under Locale.US, so the result does not depend on the
            // device locale.
            SimpleDateFormat dateFormater =
                    new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);
            try
            {
                startDate = dateFormater.parse(response.getSearchResults().getSearchCriteria().getStartAndEndDate()
                                                       .getStartDate());
                endDate = dateFormater.parse(response.getSearchResults().getSearchCriteria().getStartAndEndDate()
                                                     .getEndDate());
                searchResultModel.setStartDate(startDate);
                searchResultModel.setEndDate(endDate);
            }
            catch (ParseException e)
            {
                // On a parse failure searchResultModel keeps its previous dates. The local values
                // stay null, or only the start is set if just the end date failed to parse.
                logger.logError("HotelResultsActivity",
                                "Error parsing start and end dates from ",
                                e);
            }

            // Null values here make addSearchExtras leave out both dates, because it writes them
            // only when both are non-null.
            this.searchModel.setStartDate(startDate);
            this.searchModel.setEndDate(endDate);

            // Quote tracking and the map are skipped when the container is missing or the activity
            // is finishing, so no fragment is committed after the activity is going away.
            if (findViewById(R.id.fragment_container) != null)
            {
                if (!this.isFinishing()) // check the state of activity before committing fragment
                {
                    trackQuote();
                    addMapFragment();
                }
            }
        }
        catch (Exception exception)
        {
            logger.logError("HotelResultsActivity", exception.getMessage(), exception);
            showError(ErrorType.EXCEPTION, "10001");
        }
    }

    private DealStatus parseDealStatus(String dealStatusStr)
    {
        // Matching ignores case against the enum names, so "down" gives DOWN. An unrecognized
        // string quietly gives NON_APPLICABLE, and only a null input is logged.
        DealStatus dealStatus = DealStatus.NON_APPLICABLE;
        if (dealStatusStr != null)
        {
            for (DealStatus status : DealStatus.values())
            {
                if (dealStatusStr.equalsIgnoreCase(status.name()))
                {
                    dealStatus = status;
                    break;
                }
            }
        }
        else
        {
            logger.logWarning("HotelResultsActivity",
                              "Error resolving deal status. dealStatusStr is null.");
        }
        return dealStatus;
    }

    private SortOrder parseSortOrder(String sortOrderStr)
    {
        // Uses the same case-insensitive name matching as parseDealStatus, but the default is
        // UNAVAILABLE.
        SortOrder sortOrder = SortOrder.UNAVAILABLE;
        if (sortOrderStr != null)
        {
            for (SortOrder status : SortOrder.values())
            {
                if (sortOrderStr.equalsIgnoreCase(status.name()))
                {
                    sortOrder = status;
                    break;
                }
            }
        }
        else
        {
            logger.logWarning("HotelResultsActivity",
                              "Error resolving deal status. dealStatusStr is null.");
        }
        return sortOrder;
    }

    /**
     * Adds the map fragment to the fragment container.
     */
    protected void addMapFragment()
    {
        HotelResultsMapFragment fragment = createMapFragment();
        // The fragment receives this activity's intent extras as its arguments. Its tag,
        // HotelResultsMapFragment, is the one that onBackPressed and onActivityResult look up.
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction transactionProxy
                = getSupportFragmentManager().a();
        transactionProxy
                .c()
                .b(R.id.fragment_container, fragment, "HotelResultsMapFragment")
                .b();
    }

    /**
     * Opens the parent screen when this is the task root, then finishes.
     */
    private void returnToHome()
    {
        // The parent is relaunched only when this activity is the task root and the search was not
        // dismissed. The activity finishes in every case.
        if (isTaskRoot() && !this.dismissed)
        {
            launchWithParentStack(NavUtils.getParentActivityIntent(this));
        }

        finish();
    }

    @Override
    protected void launchWithParentStack(Intent intent)
    {
        // The parent intent first gets the search criteria from addSearchExtras.
        TaskStackBuilder.a(getApplicationContext()).b(addSearchExtras(intent)).a();
    }

    /**
     * Put search result data into the intent.
     *
     * @param intent
     */
    private Intent addSearchExtras(Intent intent)
    {
        Bundle bundle = new Bundle();

        // Destination and dates are optional extras, and dates are written only as a pair. The
        // room, adult and child counts are always written.
        if (null != searchModel.getDestination())
        {
            bundle.putString("location", searchModel.getDestination());
        }

        if (searchModel.getStartDate() != null &&
                    searchModel.getEndDate() != null)
        {
            bundle.putSerializable("startDate", searchModel.getStartDate());
            bundle.putSerializable("endDate", searchModel.getEndDate());
        }

        bundle.putInt("numRooms", searchModel.getNumRooms());
        bundle.putInt("numAdults", searchModel.getNumAdults());
        bundle.putInt("numChildren", searchModel.getNumChildren());
        intent.putExtras(bundle);

        return intent;
    }

    public void configureLayout()
    {
        // This needs setContentView to have run first, because a missing container would throw
        // here.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fragment_container);
        frameLayout.requestTransparentRegion(frameLayout);
    }

    @Override
    protected boolean shouldShowNavigation()
    {
        return true;
    }

    private final class SearchListener extends ServiceListenerAdapter
    {
        public SearchListener()
        {
            // Built with this activity and verticalManager. The callbacks below that call super
            // first keep the adapter's own handling before adding their own.
            super(HotelResultsActivity.this, verticalManager);
        }

        @Override
        public void onSuccess(API_RS response)
        {
            super.onSuccess(response);
            // Loading is cleared before the response is handled, so a later search() from
            // disambiguation can send a new request.
            loading = false;
            SearchRS searchResultsResponse = (SearchRS) response;
            HotelResultsActivity.this.onSearchResult(searchResultsResponse);
        }

        @Override
        public void onError(ResultError error)
        {
            super.onError(error);
            // The token is cleared, loading is reset and the requester is cancelled before any
            // dialog. No dialog is shown once the activity is finishing.
            HotelResultsActivity.this.searchModel.setSearchToken(null);
            loading = false;
            tripDetailsRequester.cancel();
            if (!isFinishing())
            {
                Notifier notifier = new Notifier(HotelResultsActivity.this, hostFragment, trackingHelper);
                notifier.showError(error, HotelResultsActivity.this);
            }
        }

        @Override
        public String getMessage()
        {
            return getString(R.string.progress_dialog_search);
        }

        @Override
        public void dismissProgress()
        {
            super.dismissProgress();
            // Dismissing the progress dialog cancels the request and sets dismissed, so
            // returnToHome only finishes.
            HotelResultsActivity.this.searchModel.setSearchToken(null);
            loading = false;
            tripDetailsRequester.cancel();
            HotelResultsActivity.this.dismissed = true;
            returnToHome();
        }

        @Override
        public void onStart()
        {
            super.onStart();
            // Set only here, and read by the guard in search().
            loading = true;
        }

        /**
         * Sets the hotel vertical for the request.
         */
        @Override
        public void onRequestStarted()
        {
            // Does not call super. It only sets the hotel vertical before the request runs.
            verticalManager.setVertical(Vertical.HOTEL);
        }
    }
}
