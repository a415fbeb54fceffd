/*
 * Runs the car search results screen. It starts the search through the data layer and receives the
 * response as an API observer. It turns that response into lookup maps, filter option lists and a
 * sorted filtered list, all held in the shared result and filter models, and hands them to the
 * view. Lifecycle callbacks show deferred state, such as a search error, saved results, ambiguous
 * locations or a details error, that setters stored earlier; each is shown once and then cleared.
 * Filter actions (the refine sheet, the exposed size buttons and sold-out removal) rebuild the
 * filtered list through CarDataProcessor, sort it by the filter model's sort option and push it to
 * the view. init must succeed first, because it registers this presenter as observer and starts
 * the request; onDestroy unregisters it.
 */
package com.fenlario.cars.fullresults.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.search.Airport;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.car.api.response.search.CarSearchCriteria;
import com.fenlario.car.api.response.search.CarSearchMetadata;
import com.fenlario.car.api.response.search.CarSearchRS;
import com.fenlario.car.api.response.search.CarSearchResults;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.car.api.response.search.VendorGroup;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.dataengine.CarDataProcessor;
import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.CarSearchResultDataObject;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.fullresults.activity.R;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsActivityPresenterSubComponent;
import com.fenlario.cars.fullresults.model.CarSize;
import com.fenlario.cars.fullresults.model.CarSizeInfo;
import com.fenlario.cars.model.CarSizeFilterItemModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.results.fragment.CarsResultsRefineFragment;
import com.fenlario.cars.search.api.ICarDisambiguationDialogListener;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsApiObserver;
import com.fenlario.cars.search.api.ICarResultsDataLayer;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.cars.search.utils.CarRecentSearchFileUtils;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.Warning;
import com.fenlario.common.api.response.search.SearchRS;
import com.fenlario.common.booking.dataobjects.BookingErrorDataObject;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

/**
 * Plays three roles: screen presenter, listener for the disambiguation dialog
 * (getDisambiguationDialogListener returns this instance), and API observer whose dataUpdate and
 * dataError are called by the data layer once init registers it.
 */
public class CarResultsActivityPresenter implements ICarResultsActivityPresenter, ICarDisambiguationDialogListener,
    ICarResultsApiObserver {

  public static final String TAG = CarResultsActivityPresenter.class.getName();
  private static final String COLON = ":";
  private Context mContext;
  private ICarResultsActivityView mActivityView;
  private ICarResultsNavController mNavController;
  private ICarResultsDataLayer mCarResultsDataLayer;
  private CarSearchModel mCarSearchModel;
  private CarSearchResultModel mCarSearchResultModel;
  /**
   * Set together with mCarBookingErrorDO by setDetailError, and consumed once by onResume, which
   * shows the details error and then resets only this flag.
   */
  private boolean mDetailError;
  /**
   * Set by setSearchSaved; the next onStart redraws the existing results without a new request and
   * then clears it.
   */
  private boolean mCarResultsSaved;
  /**
   * Pending search error. onStart shows it first, ahead of saved results and ambiguous locations,
   * then clears it.
   */
  private ResultError mSearchResultError;
  /**
   * Candidate locations stored by setAmbiguationLocation. onStart shows them only when no error or
   * saved results are pending, then nulls both lists.
   */
  private List<String> mAmbiguationOriginLocation;
  private List<String> mAmbiguationdDestinationLocation;
  /**
   * Also supplies the selected result id that soldOut removes. It is kept after the details error
   * is shown and is released only in onDestroy.
   */
  private BookingErrorDataObject mCarBookingErrorDO;
  /**
   * Shared filter selections. CarDataProcessor reads them each time the filtered list is rebuilt,
   * so every filter path writes here before filtering.
   */
  private final ICarFilterModel mCarFilterModel;

  @Inject
  LocaleUtils mLocaleUtils;

  @Inject
  IRecentSearchManager mRecentSearchManager;

  @Inject
  IDeviceInfo mDeviceInfo;

  @Inject
  IHwOmnitureHelper mTrackingHelper;

  /**
   * True only while onExposedSizeFilterApplied runs; during that window onAgencyChangedFromMap
   * skips redrawing the size buttons.
   */
  private boolean mExposedFilterChanging;

  @SuppressWarnings("unused")
  @Inject
  public CarResultsActivityPresenter(Context context,
    Provider<CarResultsActivityPresenterSubComponent.Builder> carResultsActivityPresenterSubComponentBuilderProvider,
      ICarResultsActivityView view,
      ICarResultsNavController navController,
      ICarResultsDataLayer carResultsDataLayer,
      CarSearchModel searchModel,
      CarSearchResultModel searchResultModel,
      ICarFilterModel filterModel) {

    // Field injection runs first, so the @Inject fields are set before any other method uses them.
    // Each call to get() supplies a builder that is built and used once for this instance.
    carResultsActivityPresenterSubComponentBuilderProvider.get().build().inject(this);
    mContext = context;
    mActivityView = view;
    mNavController = navController;
    mCarResultsDataLayer = carResultsDataLayer;
    mCarSearchModel = searchModel;
    mCarSearchResultModel = searchResultModel;
    mCarFilterModel = filterModel;
  }

  @Override
  public void dataUpdate(CarSearchRS searchRS) {
    try {
      List<String> orgLocMatches = searchRS.getOriginLocationMatches();
      List<String> destLocMatches = searchRS.getDestinationLocationMatches();
      // Either list being non-null is enough to ask the user to pick a location. The view receives
      // both lists, and one of them may be null.
      if (orgLocMatches != null || destLocMatches != null) {
        mActivityView.onSearchWithAmbiguation(orgLocMatches, destLocMatches);
      } else {
        // An empty solution list is turned into an error instead of an empty results screen.
        if (searchRS.getSearchResults() != null
                && searchRS.getSearchResults().getSolutionList().isEmpty()) {

          //in case of no results we want to show an error msg
          //to show no results we create a DATA_LAYER_API_ERROR
          ResultError error = new ResultError();
          error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
          // Unlike notifyError, this error carries a localized message as well as a code, so the
          // view can show the no-results text through the normal dataError path.
          error.rejectError("1012", mContext.getString(R.string.cars_no_results_found));

          dataError(error);
        } else {
            //set the display currency from the first solution, or the device currency
            String countryCode = (searchRS.getSearchResults().getSolutionList() != null &&
                !searchRS.getSearchResults().getSolutionList().isEmpty()) ? searchRS.getSearchResults().getSolutionList().get(0).getCarSummaryOfCharges().getLocalCurrencyCode() : mDeviceInfo.getCurrencyCode();
            // The display currency is set before the results are built and shown.
            LocaleUtils.setDisplayCurrency(countryCode);

            populateSearchResult(searchRS);
        }
      }
    } catch (Exception e) {
      // Failures raised directly in dataUpdate are logged and reported as an EXCEPTION error with
      // code "10001". populateSearchResult catches its own failures in the same way.
      Logger.e(TAG, e.getMessage(), e);
      notifyError(ErrorType.EXCEPTION, "10001");
    }

  }

  @Override
  public void dataError(ResultError error) {
    // Single route for errors to the view; both notifyError and the no-results path end here.
    mActivityView.dataError(error);
  }

  @Override
  public boolean init(Bundle savedInstanceState) {

    // A null bundle or a failed data-layer init finishes the activity, and init returns false. The
    // view is initialised before the observer is registered and the request starts, so it is ready
    // when dataUpdate arrives. Refine stays disabled until populateSearchResult re-enables it.
    if (savedInstanceState != null && mCarResultsDataLayer.init(savedInstanceState)) {
      mActivityView.init(mCarSearchModel);
      mActivityView.disableRefineButton();
      mCarResultsDataLayer.addApiObserver(this);
      mCarResultsDataLayer.startCarSearchRequestTask();
    } else {
      mActivityView.finish();
      return false;
    }
    return true;
  }

  @Override
  public void onResultsRefineButtonClicked() {
    // Shows the refine fragment first, then lets the view adjust itself to it.
    mNavController.showRefineCarSearchResultFragment();
    mActivityView.onRefineFragmentDisplayed();
  }

  @Override
  public void onRefineViewCarsButtonClicked() {
    // The fragment is cast to CarsResultsRefineFragment. The size buttons and the list are
    // refreshed only when its apply handler returns true.
    if (mActivityView.getRefineFragment() != null &&
        ((CarsResultsRefineFragment)mActivityView.getRefineFragment()).onApplyButtonClicked()) {
      updateCarSizeExposedFilterButtonsViewData();
      mActivityView.onFilterChanged(mCarSearchResultModel);

    }
  }

  @Override
  public void onStart() {

    // Only one branch runs per start, in the order error, then saved results, then ambiguation.
    // Each one clears its state so it is shown only once.
    if (mSearchResultError != null) {
      mActivityView.showSearchError(mSearchResultError);
      mSearchResultError = null;
    } else if (mCarResultsSaved) {
      mActivityView.updateSearchResults(mCarSearchModel, mCarSearchResultModel, mCarFilterModel);
      mCarResultsSaved = false;
    } else if (mAmbiguationOriginLocation != null || mAmbiguationdDestinationLocation != null) {
      mActivityView.onSearchWithAmbiguation(mAmbiguationOriginLocation, mAmbiguationdDestinationLocation);
      mAmbiguationOriginLocation = null;
      mAmbiguationdDestinationLocation = null;
    }

  }

  @Override
  public void onResume() {
    /*
     * Dismisses the discount code banner if the discount code is no longer active.
     */
    if (mCarResultsDataLayer != null && !mCarResultsDataLayer.isActiveDiscountCode()) {
      mActivityView.dismissDiscountCodeBanner();
    }

    // Both the flag and the booking error object are required. Only the flag is reset afterwards,
    // so soldOut can still read the selected result id.
    if (mDetailError && mCarBookingErrorDO != null) {
      mActivityView.showDetailsError(mCarBookingErrorDO.getResultError());
      mDetailError = false;
    }
  }

  @Override
  public void onPause() {
    /*
     * Dismisses the discount code banner if the discount code is no longer active.
     */
    if (mCarResultsDataLayer != null && !mCarResultsDataLayer.isActiveDiscountCode()) {
      mActivityView.dismissDiscountCodeBanner();
    }
  }

  @Override
  public void onDestroy() {
    // The observer is removed before the data layer is destroyed, so no callback reaches this
    // presenter during or after teardown.
    mCarBookingErrorDO = null;
    if(mCarResultsDataLayer != null) {
      mCarResultsDataLayer.removeApiObserver(this);
      mCarResultsDataLayer.onDestroy();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The search model is wrapped with Parceler under "carSearchModel", and its deep-link flag is
    // stored separately as a plain boolean.
    outState.putParcelable("carSearchModel", Parcels.wrap(mCarSearchModel));
    outState.putBoolean("deeplink_search", mCarSearchModel.isDeepLink());
  }

  @Override
  public CarSearchModel getCarSearchModel() {
    return mCarSearchModel;
  }

  @Override
  public CarSearchResultModel getCarSearchResultModel() {
    return mCarSearchResultModel;
  }

  @Override
  public void originLocationSelected(String location) {
    // A choice from the disambiguation dialog overwrites the pick-up location in the shared model;
    // onDisambiguationSearch then reruns the search with it.
    mCarSearchModel.setOriginalPickUpLocation(location);
  }

  @Override
  public void destinationLocationSelected(String location) {
    mCarSearchModel.setOriginalDropOffLocation(location);
  }

  @Override
  public ICarDisambiguationDialogListener getDisambiguationDialogListener() {
    return this;
  }

  @Override
  public void disambiguationDialogCanceled() {
    // Cancelling the dialog leaves the results screen and goes to the home screen.
    mNavController.navigateToHomeScreen();
  }

  @Override
  public void onDisambiguationSearch() {
    // The view gets the changed model before the new request starts, so its header matches the
    // search being run.
    mActivityView.searchChanged(mCarSearchModel);
    mCarResultsDataLayer.startCarSearchRequestTask();
  }

  @Override
  public void dismissDiscountCode() {
    mCarResultsDataLayer.dismissDiscountCode();
  }

  @Override
  public void deleteDiscountCode() {
    mCarResultsDataLayer.deleteDiscountCode();
  }

  @Override
  public boolean isDiscountCodeDeleted() {
    return mCarResultsDataLayer.isDiscountCodeDeleted();
  }

  @Override
  public void setSearchSaved() {
    mCarResultsSaved = true;
  }

  @Override
  public void setAmbiguationLocation(List<String> originLocation, List<String> destLocation) {
    mAmbiguationOriginLocation = originLocation;
    mAmbiguationdDestinationLocation = destLocation;
  }

  @Override
  public void setSearchError(ResultError searchError) {
    mSearchResultError = searchError;
  }

  @Override
  public void priceChanged(CarSolution newCarSolution) {

    // The exposed size buttons are redrawn only when the data layer reports a change, using the
    // size items already stored in the result model.
    if (mCarResultsDataLayer.priceChanged(newCarSolution)) {
      mActivityView.updateExposedFilterButtonsView(mCarSearchResultModel.getCarSizeFilterItemList());
    }

  }

  @Override
  public void setDetailError(BookingErrorDataObject bookingErrorDO) {
    mCarBookingErrorDO = bookingErrorDO;
    mDetailError = true;
  }

  @Override
  public void soldOut() {
    // Removes the solution matching the booking error's selected result id from the filtered list
    // and tells the data layer about it. If no solution matches, null is passed on. The rest of
    // the method then decides between refiltering and the all-sold-out screen.
    List<CarSolution> filteredCarSolutions = mCarSearchResultModel.getFilteredCarSolutionsList();
    if (filteredCarSolutions != null) {
      CarSolution deletedSolution = deleteSoldOutCarSolution(filteredCarSolutions,
              mCarBookingErrorDO.getSelectedResultId());

      /*
       * updating data layer avalibility.
       */
      mCarResultsDataLayer.soldOut(deletedSolution);
      // The check uses the full solution list rather than the filtered one. An empty filtered list
      // with other cars still left leads to a refilter, not the sold-out screen.
      List<CarSolution> solutionList = mCarSearchResultModel.getSolutions();
      if (solutionList != null && solutionList.size() != 0) {
        updateCarSizeExposedFilterButtonsForSoldOut();
      } else {
        mActivityView.allSelectedSolutionsSoldOut(mCarSearchResultModel);
      }
    }
  }

  /**
   * Removes only the first solution whose id equals resultId and returns it at once, so the loop
   * never continues over the changed list. It returns null when the list is null or nothing
   * matches.
   */
  private CarSolution deleteSoldOutCarSolution(List<CarSolution> solutionList, String resultId) {
    if (solutionList != null) {
      for (CarSolution solution : solutionList) {
        if (solution.getResultID().equals(resultId)) {
          solutionList.remove(solution);
          return solution;
        }
      }
    }
    return null;
  }

  private void updateCarSizeExposedFilterButtonsForSoldOut() {
    List<CarSolution> updatedList = getFilteredCarSolutionList();
    // If the user's filters now match nothing, the filters are cleared so the remaining cars are
    // shown. For example, if the only filtered compact sells out, the filter is reset and the
    // other cars appear.
    if (updatedList.size() == 0) {  // no cars left after filtering
      mCarFilterModel.clearFilters(false);
      // for a non-airport search with airports in the results, select all airports again
      if (!mCarSearchModel.isAirPortSearch() && mCarSearchResultModel.getAirportInfoMetadataMap().size() > 0) {
        mCarFilterModel.selectAllAirports(mCarSearchResultModel.getAirportCodeList());
      }
      updatedList = getFilteredCarSolutionList();
    }
    // Each filter path sorts by the user's current sort option before storing the list and
    // updating the view.
    Collections.sort(updatedList, new CarSolutionComparator(mCarFilterModel.getSortOption()));
    mCarSearchResultModel.setFilteredCarSolutionsList(updatedList);
    mActivityView.applyFilter(mCarSearchResultModel);
    mActivityView.updateExposedFilterButtonsView(mCarSearchResultModel.getCarSizeFilterItemList());
  }

  /**
   * Update the filter buttons view
   */
  private void updateCarSizeExposedFilterButtonsViewData() {
    mActivityView.updateExposedFilterButtonsView(mCarSearchResultModel.getCarSizeFilterItemList());
  }

  /**
   * Builds an error from a code alone, with no message text, and sends it through dataError.
   */
  private void notifyError(ErrorType errorType, String errorCode) {
    ResultError error = new ResultError();
    error.setErrorType(errorType);
    error.rejectError(errorCode);
    dataError(error);
  }

  private void populateSearchResult(SearchRS searchRS) {

    try {

      // Order matters in this method. carInfoList is sorted by rank before it feeds the vendor map
      // and the size grouping. The car info map is stored before the size grouping, which reads
      // it. Each filter option list is rebuilt and fully selected, so a new search starts
      // unfiltered.
      CarSearchResults carSearchResults = (CarSearchResults) searchRS.getSearchResults();
      List<CarSolution> solutionList = carSearchResults.getSolutionList() ;
      mCarSearchResultModel.addSolutionList(solutionList);

      CarSearchMetadata carSearchMetadata = (CarSearchMetadata) searchRS.getMetaData();

      //sort by car info display rank
      List<CarInfo> carInfoList = carSearchMetadata.getCarInfoMetaData().getCarInfoList();
      // Ascending display rank; for example, ranks 3, 1, 2 become 1, 2, 3. The list is sorted in
      // place. Integer.compare avoids the overflow that subtracting ranks could cause.
      Collections.sort(carInfoList, (ci1, ci2) ->
          Integer.compare(ci1.getDisplayRank(), ci2.getDisplayRank()));
      mCarSearchResultModel.setCarInfoList(carInfoList);
      mCarSearchResultModel.setCarVendorInfoMetadataMap(buildCarVendorInfoMetadataMap(carInfoList));

      List<Airport> airportList = carSearchMetadata.getAirportInfoMetaData().getAirportList();
      List<RentalAgencies> rentalAgencies = carSearchMetadata.getRentalAgencyMetaData().getRentalAgencies();
      List<VendorGroup> vendorGroupList = carSearchMetadata.getVendorGroups();

      //get hotrate vendor codes only
      if(vendorGroupList != null && !vendorGroupList.isEmpty()){
        mCarSearchResultModel.setVendorCategoryToHotrateVendorCodesMap(
            buildVendorCategoryToHotrateVendorCodesMaps(vendorGroupList));
      }

      List<String> pickupDescriptionList = buildCarPickupDescriptionSet(solutionList);
      mCarSearchResultModel.setPickupDescriptionList(pickupDescriptionList);
      // Every pickup description starts selected.
      mCarFilterModel.selectAllPickupLocationFilterList(pickupDescriptionList);

      List<String> airportCodeList = buildAirportCodeList(solutionList, airportList);
      mCarSearchResultModel.setAirportCodeList(airportCodeList);
      // Every airport code starts selected, including the "Non-Airport" entry when
      // buildAirportCodeList adds it.
      mCarFilterModel.selectAllAirports(airportCodeList);

      List<String> paymentTypes = buildCarPaymentTypeListForFilters(solutionList);
      mCarSearchResultModel.setPaymentTypesList(paymentTypes);
      mCarFilterModel.selectAllPaymentTypeFilterList(paymentTypes);

      List<String> waitTimeList = buildCarPickUpWaitTimeList(solutionList);
      mCarSearchResultModel.setPickUpWaitTimeList(waitTimeList);
      // The wait-time selection starts at "All wait times", the first entry of the list built just
      // above.
      mCarFilterModel.addPickUpWaitTimeFilter("All wait times");

      Map<String, CarInfo> carInfoMap = buildCarInfoMetadataMap(carInfoList);
      mCarSearchResultModel.setCarInfoMetadataMap(carInfoMap);

      // LOAD car size info
      buildCarSizeInfoMetadataMapFromJson();

      // set the display rank and car type name of each solution from the car info metadata
      for (CarSolution solution : solutionList) {
        // Each solution's car type code is expected to be in carInfoMap. A missing code makes get
        // return null, and the exception is caught below and reported as error "10001".
        solution.setDisplayRank(carInfoMap.get(solution.getCarTypeCode()).getDisplayRank());
        String carTypeName = carInfoMap.get(solution.getCarTypeCode()).getCarTypeName();
        // The name from the metadata replaces the solution's own only when the metadata has one.
        if (carTypeName != null) {
          solution.setCarTypeName(carTypeName);
        }
      }

      LinkedHashMap<String, String> airportInfoMap = buildAirportInfoMetadataMap(airportList);
      mCarSearchResultModel.setAirportInfoMetadataMap(airportInfoMap);

      Map<String, RentalAgencies> rentalAgenciesMap = buildRentalAgencyInfoMetadataMap(rentalAgencies);
      mCarSearchResultModel.setRentalAgenciesInfoMetadataMap(rentalAgenciesMap);

      // The booking data receives the same airport and agency maps, so later booking steps resolve
      // codes the same way the results do.
      if(mCarResultsDataLayer != null && mCarResultsDataLayer.getBookingData() != null) {
        mCarResultsDataLayer.getBookingData().setAirportInfoMetadataMap(airportInfoMap);
        mCarResultsDataLayer.getBookingData().setRentalAgenciesInfoMetadataMap(rentalAgenciesMap);
      }

      // The agency map is already built, so sorting by name, ignoring case, changes only the list
      // order the filters show.
      Collections.sort(rentalAgencies, (r1, r2) ->
        r1.getName().compareToIgnoreCase(r2.getName()));
      mCarSearchResultModel.setRentalAgenciesList(rentalAgencies);

      CarSearchCriteria searchCriteria = carSearchResults.getSearchCriteria();
      mCarSearchResultModel.setOneWay(searchCriteria.getOneWay());

      mCarSearchResultModel.setOriginSearchLocation(searchCriteria.getLocation().getOriginalLocation());
      mCarSearchResultModel.setDestinationSearchLocation(searchCriteria.getLocation().getDestinationLocation());
      mCarSearchResultModel.setOriginSearchLocationType(searchCriteria.getOriginSearchLocationType());
      mCarSearchResultModel.setDestinationSearchLocationType(searchCriteria.getDestinationSearchLocationType());

      // add car recent search here
      String originName = searchCriteria.getLocation().getOrigin().getAnalytics().getCityFullName();
      String dstnName = searchCriteria.getLocation().getDestination().getAnalytics().getCityFullName();

      if(originName != null && !originName.isEmpty()) {
        addRecentSearchEntry(mCarSearchModel, originName, dstnName);
      }

      mCarSearchResultModel.setResolvedPickupLocation(searchCriteria.getLocation().getOrigin());
      mCarSearchResultModel.setResolvedDropoffLocation(searchCriteria.getLocation().getDestination());

      // The search id is copied into the search model so later requests can refer to this search.
      mCarSearchModel.setSearchId(carSearchResults.getSearchID());
      mCarSearchResultModel.setOneWay(searchCriteria.getOneWay());


      // The pattern comes from resources, and Locale.US keeps parsing independent of the device
      // locale. On a ParseException the dates stay unset and population continues.
      DateFormat dateFormat = new SimpleDateFormat(this.mContext.getString(R.string.api_date_format),Locale.US);
      String startDate = carSearchResults.getSearchCriteria().getStartAndEndDate().getStartDate();
      String endDate = carSearchResults.getSearchCriteria().getStartAndEndDate().getEndDate();
      try {
        Date startAvailabilityDate = dateFormat.parse(startDate);
        Date endAvailabilityDate = dateFormat.parse(endDate);
        mCarSearchResultModel.setStartDate(startAvailabilityDate);
        mCarSearchResultModel.setEndDate(endAvailabilityDate);
      }
      catch (ParseException e) {
        Logger.e(TAG, "Error parsing start and end dates from ", e);
      }


      // The data layer sorts the full list, with the flag set to true, and that sorted list
      // becomes the initial filtered list, since every filter option starts selected.
      mCarResultsDataLayer.sortSolutionList(solutionList, true);
      mCarSearchResultModel.setFilteredCarSolutionsList(solutionList);

      // car - latest search entry
      CarRecentSearchFileUtils.writeRecentResponse(mContext,
          mCarSearchModel.getOriginalPickUpLocation(),
          mCarSearchModel.getOriginalDropOffLocation(), (CarSearchRS)searchRS, (CarSearchResultDataObject)mCarSearchResultModel);

      // Handle warnings
      if(searchRS.hasWarnings()) {
        mActivityView.showWarning(searchRS.getWarningList().get(0).getWarningMessage(),
                resolveDealStatus(searchRS.getSearchResults().getDealStatus()));
      }

      // Refine is re-enabled only after the view has received the complete models.
      mActivityView.onSearchDone(mCarSearchModel, mCarSearchResultModel, mCarFilterModel);
      mActivityView.enableRefineButton();

    } catch (Exception e) {
      // Failures here are logged and reported as error "10001". Model fields set before the
      // failure keep their new values.
      Logger.e(TAG, e.getMessage(), e);
      notifyError(ErrorType.EXCEPTION, "10001");
    }


  }

  /**
   * Reads the size grouping from assets with Gson. For each size it records size id to codes, size
   * id to name, and code to size id, plus type name to size id for codes present in this search's
   * metadata. When the JSON is missing or has no sizes, the model is left unchanged and an empty
   * map is returned.
   */
  private Map<String, String> buildCarSizeInfoMetadataMapFromJson() {

    Map<String, String> carTypeCodeToCarSizeIdMap = new HashMap<>();
    Map<String, Set<String>> carSizeIdToCarTypeCodesMap = new HashMap<>();
    Map<String, String> carSizeIdToCarSizeNameMapTemp = new HashMap<>();
    Map<String, String> carTypeNameToCarSizeIdMapTemp = new HashMap<>();

    CarSizeInfo carSizeInfo = new Gson().fromJson(
        loadCarSizeGroupingJsonFromAssets(), CarSizeInfo.class);

    if(carSizeInfo != null && carSizeInfo.getCarSizes() != null && carSizeInfo.getCarSizes().size() > 0) {
      for (CarSize carSize : carSizeInfo.getCarSizes()) {

        Set<String> carTypeCodeList = new HashSet<>(carSize.getCarTypeCodes());
        carSizeIdToCarTypeCodesMap.put(carSize.getId(), carTypeCodeList);
        carSizeIdToCarSizeNameMapTemp.put(carSize.getId(), carSize.getName());

        for (String carTypeCode : carSize.getCarTypeCodes()) {
          // A code listed under more than one size ends up mapped to the last size that lists it.
          carTypeCodeToCarSizeIdMap.put(carTypeCode, carSize.getId());

          // map car size id to car type name
          if (mCarSearchResultModel.getCarInfoMetadataMap().containsKey(carTypeCode)) {
            CarInfo info = mCarSearchResultModel.getCarInfoMetadataMap().get(carTypeCode);
            // Keyed by type name, so two codes with the same name in different sizes leave the
            // name mapped to the size processed last.
            carTypeNameToCarSizeIdMapTemp.put(info.getCarTypeName(), carSize.getId());
          }
        }
      }


      Map<String, Set<String>> availableCarSizeIdToCarTypeNamesMapTemp =
          new LinkedHashMap<>();

      // Walks the car info in display-rank order, so the LinkedHashMap keeps sizes in first-seen
      // order and the LinkedHashSet keeps each name once. For example, codes ranked A in s1
      // "Compact", B in s2, C in s1 "Compact" give s1 then s2, with s1 holding just "Compact".
      for (CarInfo carInfo : mCarSearchResultModel.getCarInfoList()) {
        if (carTypeCodeToCarSizeIdMap.get(carInfo.getCarTypeCode()) != null) {
          String carSizeId = carTypeCodeToCarSizeIdMap.get(carInfo.getCarTypeCode());
          if (availableCarSizeIdToCarTypeNamesMapTemp.containsKey(carSizeId)) {
            availableCarSizeIdToCarTypeNamesMapTemp.get(carSizeId).add(carInfo.getCarTypeName());
          } else {
            Set<String> carTypesList = new LinkedHashSet<>();
            carTypesList.add(carInfo.getCarTypeName());
            availableCarSizeIdToCarTypeNamesMapTemp.put(carSizeId, carTypesList);
          }
        }
      }

      // One filter item per available size, in the rank-based order above; sizes with no car in
      // this search get no item.
      List<CarSizeFilterItemModel> carSizeFilterItemListTemp = new ArrayList<>();
      for (String key : availableCarSizeIdToCarTypeNamesMapTemp.keySet()) {
        carSizeFilterItemListTemp.add(new CarSizeFilterItemModel(key,availableCarSizeIdToCarTypeNamesMapTemp.get(key)));
      }

      mCarSearchResultModel.setAvailableCarSizeIdToCarTypeNamesMap(availableCarSizeIdToCarTypeNamesMapTemp);
      mCarSearchResultModel.setCarSizeFilterItemList(carSizeFilterItemListTemp);

      mCarSearchResultModel.setCarSizeIdToCarTypeCodesMap(carSizeIdToCarTypeCodesMap);
      mCarSearchResultModel.setCarTypeCodeToCarSizeIdMap(carTypeCodeToCarSizeIdMap);
      mCarSearchResultModel.setCarSizeIdToCarSizeNameMap(carSizeIdToCarSizeNameMapTemp);
      mCarSearchResultModel.setCarTypeNameToCarSizeIdMap(carTypeNameToCarSizeIdMapTemp);
    }
    return carTypeCodeToCarSizeIdMap;
  }

  /**
   * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. It returns
   * null on an IOException, which the caller's null check covers.
   */
  private String loadCarSizeGroupingJsonFromAssets() {
    String json = null;
    try {
      InputStream is = mContext.getAssets().open("car_size_grouping.json");
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      json = new String(buffer, "UTF-8");
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
    return json;
  }

  /**
   * Always filters the full solution list against the current filter model, the metadata maps and
   * the airport-search flag; callers sort the result.
   */
  private List<CarSolution> getFilteredCarSolutionList() {
    return CarDataProcessor.filterCarSolutions(mCarSearchResultModel.getSolutions(),
      mCarFilterModel, mCarSearchResultModel.getCarInfoMetadataMap(),
      mCarSearchResultModel.getRentalAgenciesInfoMetadataMap(), mCarSearchModel.isAirPortSearch());
  }

  private List<String> buildAirportCodeList(List<CarSolution> solutionList, List<Airport> airportList) {
    // Airport codes are cleared from the filter model first, because populateSearchResult selects
    // all of them again afterwards.
    mCarFilterModel.clearAirportCode();
    List<String> airportCodeList = new ArrayList<>();

    // get the airport codes from the pick up loc. if the airport code is empty or not available,
    //  then put 'Non-Airport' in airportCodeList
    for (CarSolution solution : solutionList) {
      // "Non-Airport" is added once, first, and only if some solution has a pickup location with
      // an empty airport code. For example, airports X and Y plus one off-airport solution give
      // "Non-Airport", X, Y.
      if (solution.getPickupLocation() != null && TextUtils.isEmpty(solution.getPickupLocation().getAirportCode())) {
        airportCodeList.add("Non-Airport");
        break;
      }
    }

    // now add the airport codes from the airport metadata
    for (Airport airport : airportList) {
      airportCodeList.add(airport.getAirportCode());
    }

    return airportCodeList;
  }

  private LinkedHashMap<String, String> buildAirportInfoMetadataMap(List<Airport> airportList) {
    // Keeps the metadata order. A repeated code keeps its first position but takes the last name.
    LinkedHashMap<String, String> airportInfoMap = new LinkedHashMap<>();
    for (Airport airport : airportList) {
      airportInfoMap.put(airport.getAirportCode(), airport.getAirportName());
    }
    return airportInfoMap;
  }

  private Map<String, CarInfo> buildCarInfoMetadataMap(List<CarInfo> carInfoList) {
    Map<String, CarInfo> carInfoMap = new HashMap<>();
    Map<String, Set<String>> carTypeNameToCodesMap = new HashMap<>();
    for (CarInfo carInfo : carInfoList) {
      // A repeated car type code keeps the last CarInfo.
      carInfoMap.put(carInfo.getCarTypeCode(), carInfo);

      if (carTypeNameToCodesMap.containsKey(carInfo.getCarTypeName())) {
        carTypeNameToCodesMap.get(carInfo.getCarTypeName()).add(carInfo.getCarTypeCode());
      } else {
        Set<String> carTypeList = new HashSet<>();
        carTypeList.add(carInfo.getCarTypeCode());
        carTypeNameToCodesMap.put(carInfo.getCarTypeName(), carTypeList);
      }
    }
    // Side effect: the type name to codes map goes straight into the result model, while the code
    // map is returned to the caller.
    mCarSearchResultModel.setCarTypeNameToCarTypeCodesMap(carTypeNameToCodesMap);
    return carInfoMap;
  }

  private Map<String, RentalAgencies> buildRentalAgencyInfoMetadataMap(List<RentalAgencies> rentalAgenciesList) {
    Map<String, RentalAgencies> rentalAgencyInfoMap = new HashMap<>();
    for(RentalAgencies ra : rentalAgenciesList) {
      rentalAgencyInfoMap.put(ra.getCode(), ra);
    }
    return rentalAgencyInfoMap;
  }

  private Map<Integer, CarInfo> buildCarVendorInfoMetadataMap(List<CarInfo> carInfoList) {
    Map<Integer, CarInfo> carVendorInfoMap = new HashMap<>();
    for (CarInfo carInfo : carInfoList) {
      // Keyed by car info id; a repeated id keeps the last CarInfo.
      carVendorInfoMap.put(carInfo.getCarInfoId(), carInfo);
    }
    return carVendorInfoMap;
  }

  /**
   * Maps each vendor group category to its vendor codes that are hotrate vendors.
   *
   * @return vendorCategoryToHotrateVendorCodesMap
   */
  private Map<Integer, LinkedHashSet<String>> buildVendorCategoryToHotrateVendorCodesMaps(
      List<VendorGroup> vendorGroupList) {
    //get list of hot rate vendor codes from resources arrays
    String[] hotrateVendorCodesArray = mContext.getResources().getStringArray(
        R.array.hotrate_car_vendor_codes);
    //add vendor codess into the set
    Set<String> hotrateVendorCodes = new HashSet<String>(Arrays.asList(hotrateVendorCodesArray));
    //initialize category to hotrate vendor codes map
    Map<Integer, LinkedHashSet<String>> vendorCategoryToHotrateVendorCodesMap =
        new HashMap<Integer, LinkedHashSet<String>>();
    //for each vendor group, add vendor codes and category to the maps
    for (VendorGroup vendorGroup : vendorGroupList) {
      //get vendor codes list from each group
      List<String> vendorsList = vendorGroup.getVendors();
      //initialize vendor codes set
      LinkedHashSet<String> hotrateVendorCodesList = new LinkedHashSet<>();
      //add vendor category into the map
      vendorCategoryToHotrateVendorCodesMap.put(vendorGroup.getCategory(), hotrateVendorCodesList);
      //check if vendor code is in hot rate set, if so add it
      for (String vendorCode : vendorsList) {
        // Each group's category gets an entry even when none of its vendors is in the resource
        // array, so the set can be empty. Codes keep the group's order. A repeated category keeps
        // only the last group's set.
        if (hotrateVendorCodes.contains(vendorCode)) {
          hotrateVendorCodesList.add(vendorCode);
        }
      }

    }
    return vendorCategoryToHotrateVendorCodesMap;
  }

  /**
   * Matches the status string against the enum names, ignoring case. A null or unknown status
   * resolves to NON_APPLICABLE, and only the null case is logged.
   */
  private SearchResultModel.DealStatus resolveDealStatus(String status) {
    SearchResultModel.DealStatus dealStatus = SearchResultModel.DealStatus.NON_APPLICABLE;
    if (null == status) {
      Logger.e(TAG, "Error resolving deal status. dealStatusStr is null.");
      return dealStatus;
    }

    for (SearchResultModel.DealStatus dealStatusFromEnum : SearchResultModel.DealStatus.values()) {
      if (status.equalsIgnoreCase(dealStatusFromEnum.name())) {
        dealStatus = dealStatusFromEnum;
        break;
      }
    }
    return dealStatus;
  }

  private Map<String, Float> getLowestPriceForEachCarTypeName() {
    // returns the lowest car list price for each car type name
    CarSolution solution = mCarSearchResultModel.getSelectedCarAgency();
    LatLong latLong = null;
    if(solution != null && solution.getPickupLocation() != null) {
      latLong = solution.getPickupLocation().getLatLong();
    }
    return CarDataProcessor.getLowestPriceForEachCarTypeName(mCarSearchResultModel.getSolutions(),
            latLong, mCarFilterModel, mCarSearchResultModel.getCarInfoMetadataMap(),
        mCarSearchResultModel.getRentalAgenciesInfoMetadataMap(), mCarSearchModel.isAirPortSearch());
  }

  @Override
  public Map<String, Float> getLowestPriceForEachCarSize() {
    // returns the lowest car list price for each car size class (Compact, SUV etc)

    Map<String, Float> lowestCarTypeNamePriceMap = getLowestPriceForEachCarTypeName();
    Map<String, Float> lowestCarSizePriceMap = new HashMap<>();

    Map<String, Set<String>> availableCarSizeMap = mCarSearchResultModel.getAvailableCarSizeIdToCarTypeNamesMap();
    for (String sizeId : availableCarSizeMap.keySet()) {
      // Float.MAX_VALUE marks "no price found". A size whose names have no price maps to null, so
      // every available size still has a key.
      float lowestPrice = Float.MAX_VALUE;
      for (String carTypeName : availableCarSizeMap.get(sizeId)) {
        if (lowestCarTypeNamePriceMap.containsKey(carTypeName)
                && lowestCarTypeNamePriceMap.get(carTypeName) < lowestPrice) {
          lowestPrice = lowestCarTypeNamePriceMap.get(carTypeName);
        }
      }
      lowestCarSizePriceMap.put(sizeId, lowestPrice == Float.MAX_VALUE ? null : lowestPrice);
    }
    return lowestCarSizePriceMap;
  }

  @Override
  public boolean isCarSizeFilterChecked(String sizeId) {
    // Returns true as soon as any type name of the size is selected. sizeId must be a key of the
    // available map, because get would return null for an unknown id.
    for(String carTypeName : mCarSearchResultModel.getAvailableCarSizeIdToCarTypeNamesMap().get(sizeId)) {
      if(mCarFilterModel.getSelectedCarTypeNameList().contains(carTypeName)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onExposedSizeFilterApplied(String sizeId, boolean filterSelected) {

    // Blocks button redraws from onAgencyChangedFromMap until this method ends.
    mExposedFilterChanging = true;

    mActivityView.onExposedFilterEvent(sizeId, filterSelected);
    if (filterSelected) {
      // Selecting a size replaces the "all-car-types" placeholder with that size's type names.
      mCarFilterModel.removeCarTypeName("all-car-types");
      if(mCarSearchResultModel.getAvailableCarSizeIdToCarTypeNamesMap().containsKey(sizeId)) {
        for (String carTypeName : mCarSearchResultModel.getAvailableCarSizeIdToCarTypeNamesMap().get(sizeId)) {
          mCarFilterModel.addCarTypeName(carTypeName);
        }
      }
    } else {
      if(mCarSearchResultModel.getAvailableCarSizeIdToCarTypeNamesMap().containsKey(sizeId)) {
        for (String carTypeName : mCarSearchResultModel.getAvailableCarSizeIdToCarTypeNamesMap().get(sizeId)) {
          mCarFilterModel.removeCarTypeName(carTypeName);
        }
      }
      // When the last size is deselected, the list is reset to just the placeholder, so an empty
      // selection means all car types again.
      if (mCarFilterModel.getSelectedCarTypeNameList().isEmpty()) {
        mCarFilterModel.clearCarTypeNameList();
        mCarFilterModel.addCarTypeName("all-car-types");
      }
    }

    List<CarSolution> filteredSolutions = getFilteredCarSolutionList();
    // If nothing matches, the filter model keeps the new selection, but the stored list and the
    // view are left as they were.
    if (filteredSolutions.size() > 0) { // only apply when cars remain after filtering
      Collections.sort(filteredSolutions, new CarSolutionComparator(mCarFilterModel.getSortOption()));
      mCarSearchResultModel.setFilteredCarSolutionsList(filteredSolutions);
      mActivityView.applyFilter(mCarSearchResultModel);
    }

    mExposedFilterChanging = false;

  }

  @Override
  public boolean areThereAnyFiltersApplied() {
    // Combines the filter model, the result model and the airport-search flag through
    // CarDataProcessor.
    return CarDataProcessor.isCarFilterApplied(mCarFilterModel, mCarSearchResultModel,
        mCarSearchModel.isAirPortSearch());
  }

  @Override
  public void onAgencyChangedFromMap() {
    // Skips the redraw while an exposed size filter is being applied, since that method updates
    // the view itself.
    if(!mExposedFilterChanging) {
      mActivityView.updateExposedFilterButtonsView(mCarSearchResultModel.getCarSizeFilterItemList());
    }
  }

  /**
   * 
   * Add car recent search entry in file
   * 
   * @param model
   *          search model to take locations, gaiaIds, lat longs and dates from
   * @param originLocationString
   *          full name of the origin city
   * @param destinationLocationString
   *          full name of the destination city
   */
  private void addRecentSearchEntry(CarSearchModel model, String originLocationString, String destinationLocationString) {

    // No entry is recorded when either location still holds the default pick-up placeholder.
    if (CarSearchModelImpl.DEFAULT_ORIGINAL_PICK_UP_LOCATION.equalsIgnoreCase(model.getOriginalPickUpLocation())
        || CarSearchModelImpl.DEFAULT_ORIGINAL_PICK_UP_LOCATION.equalsIgnoreCase(model.getOriginalDropOffLocation())) {
      return;
    }
    RecentSearchEntry rcntSrchModel = new RecentSearchEntry();

    // fill from Location
    rcntSrchModel.setDestination(model.getOriginalPickUpLocation());
    rcntSrchModel.setAirportCode(model.getOriginalPickUpAirport());
    rcntSrchModel.setGaiaAndLatLong(model.getOriginalPickUpGaiaId(), model.getOriginalPickUpLatLong());
    // The location type is stored as the enum constant's name.
    rcntSrchModel.setLocationType(model.getOriginalPickUpLocationType().name());

    // Fill oneWay fields if needed
    if (model.isOneWay()) {
      // Drop-off fields are filled only for one-way searches; otherwise the entry carries the
      // pick-up location alone.
      rcntSrchModel.setDestination2(model.getOriginalDropOffLocation());
      rcntSrchModel.setAirportCode2(model.getOriginalDropOffAirport());
      rcntSrchModel.setGaiaAndLatLong2(model.getOriginalDropOffGaiaId(), model.getOriginalDropOffLatLong());
      rcntSrchModel.setLocationType2(model.getOriginalDropOffLocationType().name());
    }

    // fill date information
    rcntSrchModel.setStartDate(model.getPickUpDate());
    rcntSrchModel.setEndDate(model.getDropOffDate());

    // Stored by original locations plus city full names; the view then refreshes its shortcuts
    // from the updated recent searches.
    mRecentSearchManager.addRecentSearchEntryForCars(model.getOriginalPickUpLocation(), model.getOriginalDropOffLocation(),
        originLocationString, destinationLocationString, rcntSrchModel);
    mActivityView.refreshShortcuts();
  }

  /**
   * build car payment type filter list using search model solution list. The payment types in the filter model
   * are cleared first.
   */

  private List<String> buildCarPaymentTypeListForFilters(List<CarSolution> solutionList) {

    // clear payment type list first
    mCarFilterModel.clearPaymentTypeList();

    // Collects distinct payment-type texts and stops once two are found. The output order is
    // always pay now first, then pay at pick-up, whatever order they were seen in; any other text
    // is dropped.
    Set<String> carPaymentTypeslist = new HashSet<>();

    // collect available car payment types into a set
    for (CarSolution solution : solutionList) {
      if (solution.getSolutionType() != null && !TextUtils.isEmpty(solution.getSolutionType().rateTypeValue)) {
        carPaymentTypeslist.add(CarFilterModel.getCarPaymentTypeFilterText(solution.getSolutionType()));
      }
      if (carPaymentTypeslist.size() == 2) {
        break;
      }
    }

    List<String> available = new ArrayList<>();
    // add pay now first
    if (carPaymentTypeslist.contains(CarFilterModel.CarPaymentTypeFilterText.PAY_NOW_AND_SAVE.paymentTypeText)) {
      available.add(CarFilterModel.CarPaymentTypeFilterText.PAY_NOW_AND_SAVE.paymentTypeText);
    }

    // add pay at pick up as last option
    if (carPaymentTypeslist.contains(CarFilterModel.CarPaymentTypeFilterText.PAY_AT_PICK_UP.paymentTypeText)) {
      available.add(CarFilterModel.CarPaymentTypeFilterText.PAY_AT_PICK_UP.paymentTypeText);
    }
    return available;
  }

  /**
   * build the car pick up wait time list for filter ui
   */
  private List<String> buildCarPickUpWaitTimeList(List<CarSolution> solutionList) {
    // clear the pick up wait time from filter model
    mCarFilterModel.clearPickUpWaitTimeFilterList();
    // Collects distinct wait-time texts and stops after two. The list always starts with "All wait
    // times", followed by no wait and under five minutes when seen.
    Set<String> carPickUpWaitTimeSet = new HashSet<>();
    // collect available pick up wait times into a set
    for (CarSolution solution : solutionList) {
      if (solution.getReview() != null && !TextUtils.isEmpty(solution.getReview().getWaitTime())
          && !TextUtils.isEmpty(CarFilterModel.getCarPickUpWaitTimeFilterText(solution.getReview().getWaitTime()))) {
        carPickUpWaitTimeSet.add(CarFilterModel.getCarPickUpWaitTimeFilterText(solution.getReview().getWaitTime()));
      }

      if (carPickUpWaitTimeSet.size() == 2) {
        break;
      }
    }
    List<String> availableFilterList = new ArrayList<>();
    availableFilterList.add("All wait times");
    if (carPickUpWaitTimeSet.contains(CarFilterModel.CarPickupWaitTimeForFilters.NO_WAIT_TIME.waitTimeFilterVal)) {
      availableFilterList.add(CarFilterModel.CarPickupWaitTimeForFilters.NO_WAIT_TIME.waitTimeFilterVal);
    }
    if (carPickUpWaitTimeSet.contains(CarFilterModel.CarPickupWaitTimeForFilters.UNDER_5MIN.waitTimeFilterVal)) {
      availableFilterList.add(CarFilterModel.CarPickupWaitTimeForFilters.UNDER_5MIN.waitTimeFilterVal);
    }
    return availableFilterList;
  }

  /**
   * set car pick up location description for filters
   */
  private List<String> buildCarPickupDescriptionSet(List<CarSolution> solutionList) {
    // Clears the old pickup locations, collects the distinct non-null descriptions, and lets the
    // filter model turn them into the filter list.
    mCarFilterModel.clearPickUpLocationList();
    Set<String> carLocationSet = new HashSet<>();
    // collect car locations from solutions
    for (CarSolution solution : solutionList) {
      if (solution.getPickupLocation() != null && solution.getPickupLocation().getDescription() != null) {
        carLocationSet.add(solution.getPickupLocation().getDescription());
      }
    }
    return mCarFilterModel.convertPickupDescriptionSetToFilterList(carLocationSet);
  }
}
