/*
 * Holds the state of one car rental search: the full solution list from the service, a filtered
 * list and an optional agency-location list, plus the request's dates and locations and the lookup
 * maps and lists built from the response. Callers fill it through setters and read it back through
 * getters that hand out the stored references themselves, so changes made on either side are
 * shared. reset, which the constructor also runs, gives most collections fresh empty instances,
 * nulls the derived lists, dates, locations and selection, and clears both the request-done flag
 * and the cached top deal. getCarSolutionsToDisplay and getCarTodaysTopDeal combine the stored
 * lists and the sort option to decide what is shown.
 */
package com.fenlario.cars.dataobjects;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.car.api.response.search.CarSearchRSLocation;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.model.CarSizeFilterItemModel;
import com.fenlario.common.api.response.details.Solution;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.parceler.Transient;

/**
 * {@link com.fenlario.cars.dataobjects.CarSearchResultDataObject} is a data object that stores the data that resulted from search
 * responses. It contains all the solutions obtained from the search as well as the filtered list of solutions.
 */
public class CarSearchResultDataObject extends CarSearchResultModel
{
    /**
     * One-way flag for the request; false after reset until setOneWay is called.
     */
    protected boolean mIsOneWay;

    /**
     * Resolved pickup location, read through getResolvedPickupLocation; null after reset.
     */
    protected CarSearchRSLocation.OriginDestination mResolvedOriginalLocation;

    /**
     * Resolved drop-off location, read through getResolvedDropoffLocation; null after reset.
     */
    protected CarSearchRSLocation.OriginDestination mResolvedDestinationLocation;

    /**
     * Parceler's Transient annotation marks TAG to be left out when the object is parcelled; it
     * holds the simple class name.
     */
    @Transient
    public static final String TAG = CarSearchResultDataObject.class.getSimpleName();

    /**
     * This holds the pickup description list of responses
     */
    protected List<String> mPickupDescriptionList;

    /**
     * This holds the airport codes returned by the car search response
     */
    protected List<String> mAirportCodeList;

    /**
     * holds rental agencies info list
     */
    protected List<RentalAgencies> mRentalAgenciesList;

    /**
     * Car info entries from the response, replaced as a whole by setCarInfoList; reset gives it a
     * new empty list.
     */
    protected List<CarInfo> mCarInfoList;

     /**
     * This holds all the car solutions obtained from the service
     */
    protected List<CarSolution> mSolutionList;

    /**
     * This holds all the car solutions that are produced after the filtering is done
     */
    protected List<CarSolution> mFilteredSolutionList;


    /**
     * This holds all the car solutions organized by location inside an agency.
     */

    protected List<CarSolution> mSolutionListByAgencyLocation;

    /**
     * This holds the pickup wait time list of responses
     */
    protected List<String> mPickUpWaitTimeList;

    /**
     * This holds the payment types list of responses
     */
    protected List<String> mPaymentTypeList;

    /**
     * This holds the pickup (start) date of the request
     */
    protected Date mPickUpDate;

    /**
     * This holds the drop-off (end) date of the request
     */
    protected Date mDropOffDate;

    /**
     * Origin location string of the request; its type is kept separately in
     * mOriginSearchLocationType, and both are null after reset.
     */
    protected String mOriginSearchLocation;

    /**
     * Destination location string of the request; its type is kept in
     * mDestinationSearchLocationType, and both are null after reset.
     */
    protected String mDestinationSearchLocation;

    /**
     * This indicates destination type for user search string
     */
    protected String mDestinationSearchLocationType;

    /**
     * This indicates origin type for user search string
     */
    protected String mOriginSearchLocationType;

    /**
     * This holds all the car size id = car size name pair list of responses
     */
    private Map<String, String> mCarSizeIdToCarSizeNameMap;

    /**
     * This holds all the sizeOfCar = CarTypeNameSet pair list of responses
     */
    protected Map<String, Set<String>> mAvailableCarSizeIdToCarTypeNamesMap;

    /**
     * This holds all the sizeOfCar = CodeSet pair list of responses
     */
    private Map<String, Set<String>> mCarSizeIdToCartypeCodesMap;

    /**
     * This holds all the CarTypeName = CodeSet pair list of responses
     */
    private Map<String, Set<String>> mCarTypeNameToCarTypeCodesMap;

    /**
     * This holds all the Code = sizeOfCar pair list of responses
     */
    private Map<String, String> mCarTypeCodeToCarSizeIdMap;

    /**
     * This holds all the CarTypename = sizeOfCar pair list of responses
     */
    private Map<String, String> mCarTypeNameToCarSizeIdMap;

    /**
     * This holds all the subset of classes selected by the user in the car size filter
     */
    private Set<String> mSelectedCarSizeIdList;
    /**
     * holds rental agencies metadata info
     */
    protected Map<String, RentalAgencies> mRentalAgenciesInfoMetadataMap;

    /**
     * Car info keyed by a String key; reset replaces it with a new empty HashMap rather than
     * clearing the old one.
     */
    protected Map<String, CarInfo> mCarInfoMetadataMap;

    /**
     * A LinkedHashMap, so iterating the airport entries keeps their insertion order; its getter
     * and setter use the concrete type as well.
     */
    protected LinkedHashMap<String, String> mAirportInfoMetadataMap;

    /**
     * Car info keyed by an Integer, unlike mCarInfoMetadataMap; reset gives a new empty HashMap.
     */
    protected Map<Integer, CarInfo> mCarVendorInfoMetadataMap;

    /**
     * This holds all the car type name = duplicate value map.
     */
    protected Map<String, Boolean> mCarTypeNameIsDuplicateMap;

    /**
     * This holds the rental car agency = value map to monitor if there is more than one solution for a given agency
     */
    protected Map<String, Boolean> mRentalCarAgencyHasMultipleSolutionsMap;


    /**
     * This holds the current car agency selected by the user
     */
    protected CarSolution mSelectedCarSolution;

    /**
     * This holds all the car size filter items
     */
    private List<CarSizeFilterItemModel> mCarSizeFilterItemList;

    /**
     * This holds the sort option selected by the user.
     */
    private CarSolutionComparator.CarViewSortOptions mCurrentSortOption = CarSolutionComparator.CarViewSortOptions.RECOMMENDED;

    /**
     * This is set to true once the car search request is done.
     */
    protected boolean mDataRequestDone;

    /**
     * This holds the current top deal model.
     */
    private CarSolution mTopDeal = null;

    /**
     * This holds vendor categories to hotrate vendor code lookup map
     */
    protected Map<Integer, LinkedHashSet<String>> mVendorCategoryToHotrateVendorCodesMap;

    /**
     * Creates a new instance of {@link com.fenlario.cars.dataobjects.CarSearchResultDataObject}.
     */
    @Inject
    public CarSearchResultDataObject()
    {
        // Runs reset so a new instance starts like a reset one; fields reset does not touch,
        // namely the car size name map, the payment types and wait times lists and the agency
        // multiple-solutions map, stay null until their setters run.
        reset();
    }


    /**
     * Returns the agency-location list when one has been set, otherwise the filtered list; both
     * are null after reset, so the result can be null before either setter runs.
     */
    @Override
    public List<CarSolution> getCarSolutionsToDisplay()
    {
        // A non-null agency-location list takes priority even when it is empty.
        if (mSolutionListByAgencyLocation != null)
        {
            return mSolutionListByAgencyLocation;
        }
        return mFilteredSolutionList;
    }

    /**
     * Decides whether a top deal is shown and which one. The first branch caches the first entry
     * of the full solution list, only while sorting is RECOMMENDED, filteredSolutionsCount is 0
     * and nothing is cached yet. Later calls return the cached deal only while the filtered list
     * is longer than filteredSolutionsCount: with 10 filtered solutions a count of 3 returns it, a
     * count of 10 returns null. With another sort option and no cached deal the result is null.
     */
    @Override
    public CarSolution getCarTodaysTopDeal(int filteredSolutionsCount)
    {
        if (mCurrentSortOption == CarSolutionComparator.CarViewSortOptions.RECOMMENDED &&
            filteredSolutionsCount == 0 &&
            mTopDeal == null)
            {
                // Takes index 0 of the unfiltered list, so on this path mSolutionList needs at
                // least one entry; the pick stays cached until reset clears it.
                mTopDeal = mSolutionList.get(0);
                return mTopDeal;
            }
        else if (mTopDeal != null && mFilteredSolutionList != null &&
                mFilteredSolutionList.size() > filteredSolutionsCount)
            {
                // This branch does not look at the sort option, so a deal cached under RECOMMENDED
                // is still returned after the option changes.
                return mTopDeal;
            }
        else
            return null;
    }

    /**
     * Gives most collections fresh empty instances rather than clearing the old ones, so
     * references callers took from earlier getters keep their old contents. mCurrentSortOption,
     * the car size name map, the payment types and wait times lists and the agency
     * multiple-solutions map are not touched here and keep their values.
     */
    @Override
    public void reset()
    {
        // A new empty list, not null, so deleteSolution and updateSolution can scan it before any
        // solutions arrive, while isSearchInitialized stays false.
        mSolutionList = new ArrayList<CarSolution>();

        mCarInfoMetadataMap = new HashMap<String, CarInfo>();
        mCarVendorInfoMetadataMap = new HashMap<Integer, CarInfo>();
        mCarTypeNameIsDuplicateMap = new HashMap<String, Boolean>();


        mAirportInfoMetadataMap = new LinkedHashMap<String, String>();

        mPickupDescriptionList = new ArrayList<String>();

        mAirportCodeList = new ArrayList<String>();

        mRentalAgenciesInfoMetadataMap = new HashMap<String, RentalAgencies>();

        mCarSizeIdToCartypeCodesMap = new HashMap<String, Set<String>>();

        mCarTypeNameToCarSizeIdMap = new HashMap<String, String>();

        mRentalAgenciesList = new ArrayList<RentalAgencies>();

        mCarInfoList = new ArrayList<CarInfo>();

        // Null, not empty, so getCarSolutionsToDisplay and getFilteredCarSolutionsList return null
        // until a filtered list is set.
        mFilteredSolutionList = null;
        mSolutionListByAgencyLocation = null;

        mPickUpDate = null;
        mDropOffDate = null;
        mOriginSearchLocation = null;
        mDestinationSearchLocation = null;
        mResolvedOriginalLocation = null;
        mResolvedDestinationLocation = null;
        mSelectedCarSolution = null;
        mIsOneWay = false;
        mDestinationSearchLocationType = null;
        mOriginSearchLocationType = null;
        // hasData reports false from here until searchRequestDone runs again.
        mDataRequestDone = false;
        // An empty set, so no car size is selected after reset.
        mSelectedCarSizeIdList = new HashSet<String>();
        mAvailableCarSizeIdToCarTypeNamesMap = new HashMap<String, Set<String>>();
        mCarTypeNameToCarTypeCodesMap = new HashMap<String, Set<String>>();
        mCarTypeCodeToCarSizeIdMap = new HashMap<String, String>();
        mVendorCategoryToHotrateVendorCodesMap = new HashMap<Integer, LinkedHashSet<String>>();
        mCarSizeFilterItemList = new ArrayList<CarSizeFilterItemModel>();
        // Dropping the cached top deal lets getCarTodaysTopDeal pick a new one from the next
        // solution list.
        mTopDeal = null;
    }

    /**
     * Removes the first entry of the full solution list that equals solution and reports whether
     * one was found; the filtered and agency-location lists are not changed.
     */
    @Override
    public boolean deleteSolution(CarSolution solution)
    {
        if (mSolutionList == null)
        {
            return false;
        }

        for(final Solution item_solution : mSolutionList)
        {
            if (item_solution.equals(solution))
            {
                // The return right after the removal means the for-each never advances its
                // iterator over the changed list, so no ConcurrentModificationException arises.
                mSolutionList.remove(item_solution);
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first non-null entry equal to solution and passes solution to that entry's
     * updateSolution; returns false when the list is null, when solution is null (instanceof is
     * false for null) or when nothing matches.
     */
    @Override
    public boolean updateSolution(CarSolution solution)
    {
        if ((mSolutionList != null) && (solution instanceof CarSolution))
        {
            for (CarSolution itemSolution : mSolutionList)
            {
                // Null entries are skipped so equals is never called on null.
                if (itemSolution != null)
                {
                    if (itemSolution.equals(solution))
                    {
                        itemSolution.updateSolution(solution);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the caller's list itself, so later changes to it by either side are shared; passing
     * null makes isSearchInitialized and deleteSolution return false.
     */
    @Override
    public void addSolutionList(List<CarSolution> list)
    {
        mSolutionList = list;
    }

    /**
     * Empties the stored list in place, which also empties a list handed in through
     * addSolutionList; the filtered and agency-location lists are left as they are.
     */
    public void clearAll()
    {
        mSolutionList.clear();
    }

    @Override
    public List<String> getAirportCodeList()
    {
        // This and the other getters return the stored references, not copies, so callers that
        // modify the result change this object's state.
        return mAirportCodeList;
    }

    @Override
    public LinkedHashMap<String, String> getAirportInfoMetadataMap()
    {
        return mAirportInfoMetadataMap;
    }

    @Override
    public Map<String, Set<String>> getAvailableCarSizeIdToCarTypeNamesMap()
    {
        return mAvailableCarSizeIdToCarTypeNamesMap;
    }

    @Override
    public List<CarInfo> getCarInfoList()
    {
        return mCarInfoList;
    }

    @Override
    public Map<String, CarInfo> getCarInfoMetadataMap()
    {
        return mCarInfoMetadataMap;
    }

    @Override
    public List<CarSizeFilterItemModel> getCarSizeFilterItemList()
    {
        return mCarSizeFilterItemList;
    }

    @Override
    public Map<String, String> getCarSizeIdToCarSizeNameMap()
    {
        // Null until setCarSizeIdToCarSizeNameMap runs, because neither the field declaration nor
        // reset creates this map.
        return mCarSizeIdToCarSizeNameMap;
    }

    @Override
    public Map<String, Set<String>> getCarSizeIdToCarTypeCodesMap()
    {
        return mCarSizeIdToCartypeCodesMap;
    }

    @Override
    public Map<String, String> getCarTypeCodeToCarSizeIdMap()
    {
        return mCarTypeCodeToCarSizeIdMap;
    }

    @Override
    public Map<String, Boolean> getCarTypeNameIsDuplicateMap()
    {
        return mCarTypeNameIsDuplicateMap;
    }

    @Override
    public Map<String, String> getCarTypeNameToCarSizeIdMap()
    {
        return mCarTypeNameToCarSizeIdMap;
    }

    @Override
    public Map<String, Set<String>> getCarTypeNameToCarTypeCodesMap()
    {
        return mCarTypeNameToCarTypeCodesMap;
    }

    @Override
    public Map<Integer, CarInfo> getCarVendorInfoMetadataMap()
    {
        return mCarVendorInfoMetadataMap;
    }

    @Override
    public String getDestinationSearchLocation()
    {
        return mDestinationSearchLocation;
    }

    @Override
    public String getDestinationSearchLocationType()
    {
        return mDestinationSearchLocationType;
    }

    @Override
    public Date getEndDate()
    {
        return mDropOffDate;
    }

    @Override
    public List<CarSolution> getFilteredCarSolutionsList()
    {
        return mFilteredSolutionList;
    }

    @Override
    public String getOriginSearchLocation()
    {
        return mOriginSearchLocation;
    }

    @Override
    public String getOriginSearchLocationType()
    {
        return mOriginSearchLocationType;
    }

    @Override
    public List<String> getPaymentTypesList()
    {
        // Null until setPaymentTypesList runs; reset does not create this list.
        return mPaymentTypeList;
    }

    @Override
    public List<String> getPickUpWaitTimeList()
    {
        // Null until setPickUpWaitTimeList runs; reset does not create this list.
        return mPickUpWaitTimeList;
    }

    @Override
    public List<String> getPickupDescriptionList()
    {
        return mPickupDescriptionList;
    }

    @Override
    public Map<String, RentalAgencies> getRentalAgenciesInfoMetadataMap()
    {
        return mRentalAgenciesInfoMetadataMap;
    }

    @Override
    public List<RentalAgencies> getRentalAgenciesList()
    {
        return mRentalAgenciesList;
    }

    @Override
    public Map<String, Boolean> getRentalCarAgencyHasMultipleSolutionsMap()
    {
        // Null until setRentalCarAgencyHasMultipleSolutionsMap runs; reset does not create this
        // map.
        return mRentalCarAgencyHasMultipleSolutionsMap;
    }

    @Override
    public CarSearchRSLocation.OriginDestination getResolvedDropoffLocation()
    {
        return mResolvedDestinationLocation;
    }

    @Override
    public CarSearchRSLocation.OriginDestination getResolvedPickupLocation()
    {
        return mResolvedOriginalLocation;
    }

    @Override
    public CarSolution getSelectedCarAgency()
    {
        return mSelectedCarSolution;
    }

    @Override
    public Set<String> getSelectedCarSizeIdList()
    {
        return mSelectedCarSizeIdList;
    }

    @Override
    public List<CarSolution> getSolutions()
    {
        return mSolutionList;
    }

    @Override
    public List<CarSolution> getSolutionsByAgencyLocation()
    {
        return mSolutionListByAgencyLocation;
    }

    @Override
    public Date getStartDate()
    {
        return mPickUpDate;
    }

    @Override
    public Map<Integer, LinkedHashSet<String>> getVendorCategoryToHotrateVendorCodesMap()
    {
        return mVendorCategoryToHotrateVendorCodesMap;
    }

    /**
     * Reports only the flag set by searchRequestDone, so a finished request with no solutions
     * still counts as having data.
     */
    @Override
    public boolean hasData()
    {
        return mDataRequestDone;
    }

    @Override
    public boolean isOneWay()
    {
        return mIsOneWay;
    }

    /**
     * Unlike hasData, true only when the full solution list holds at least one entry, whatever the
     * request flag says.
     */
    @Override
    public boolean isSearchInitialized()
    {
        return (mSolutionList != null && mSolutionList.size() > 0);
    }

    /**
     * Within this class this is the only place that sets the flag back to true after reset clears
     * it.
     */
    @Override
    public void searchRequestDone()
    {
        mDataRequestDone = true;
    }

    @Override
    public void setAirportCodeList(List<String> airportCodeList)
    {
        this.mAirportCodeList = airportCodeList;
    }

    @Override
    public void setAirportInfoMetadataMap(LinkedHashMap<String, String> airportInfoMetadataMap)
    {
        this.mAirportInfoMetadataMap = airportInfoMetadataMap;
    }

    @Override
    public void setAvailableCarSizeIdToCarTypeNamesMap(Map<String, Set<String>> sizePairs)
    {
        this.mAvailableCarSizeIdToCarTypeNamesMap = sizePairs;
    }

    @Override
    public void setCarInfoList(List<CarInfo> carInfoList)
    {
        this.mCarInfoList = carInfoList;
    }

    @Override
    public void setCarInfoMetadataMap(Map<String, CarInfo> carInfoMetadataMap)
    {
        this.mCarInfoMetadataMap = carInfoMetadataMap;
    }


    @Override
    public void setCarSizeFilterItemList(List<CarSizeFilterItemModel> mCarSizeFilterItemList)
    {
        this.mCarSizeFilterItemList = mCarSizeFilterItemList;
    }

    @Override
    public void setCarSizeIdToCarSizeNameMap(Map<String, String> sizePairs)
    {
        this.mCarSizeIdToCarSizeNameMap = sizePairs;
    }

    @Override
    public void setCarSizeIdToCarTypeCodesMap(Map<String, Set<String>> sizePairs)
    {
        this.mCarSizeIdToCartypeCodesMap = sizePairs;
    }

    @Override
    public void setCarTypeCodeToCarSizeIdMap(Map<String, String> sizePairs)
    {
        this.mCarTypeCodeToCarSizeIdMap = sizePairs;
    }

    @Override
    public void setCarTypeNameIsDuplicateMap(Map<String, Boolean> solutionDuplicateMap)
    {
        this.mCarTypeNameIsDuplicateMap = solutionDuplicateMap;
    }

    @Override
    public void setCarTypeNameToCarSizeIdMap(Map<String, String> sizePairs)
    {
        this.mCarTypeNameToCarSizeIdMap = sizePairs;
    }

    @Override
    public void setCarTypeNameToCarTypeCodesMap(Map<String, Set<String>> sizePairs)
    {
        this.mCarTypeNameToCarTypeCodesMap = sizePairs;
    }

    @Override
    public void setCarVendorInfoMetadataMap(Map<Integer, CarInfo> carVendorInfoMetadataMap)
    {
        this.mCarVendorInfoMetadataMap = carVendorInfoMetadataMap;
    }

    @Override
    public void setDestinationSearchLocation(String destinationSearchLocation)
    {
        this.mDestinationSearchLocation = destinationSearchLocation;
    }

    @Override
    public void setDestinationSearchLocationType(String destinationSearchLocationType)
    {
        this.mDestinationSearchLocationType = destinationSearchLocationType;
    }

    @Override
    public void setEndDate(Date endDate)
    {
        this.mDropOffDate = endDate;
    }

    /**
     * The size of this list is what getCarTodaysTopDeal compares against its count, and
     * getCarSolutionsToDisplay shows it only while no agency-location list is set.
     */
    @Override
    public void setFilteredCarSolutionsList(List<CarSolution> list)
    {
        this.mFilteredSolutionList = list;
    }

    @Override
    public void setOneWay(boolean isOneWay)
    {
        this.mIsOneWay = isOneWay;
    }

    @Override
    public void setOriginSearchLocation(String originSearchLocation)
    {
        this.mOriginSearchLocation = originSearchLocation;
    }

    @Override
    public void setOriginSearchLocationType(String originSearchLocationType)
    {
        this.mOriginSearchLocationType = originSearchLocationType;
    }

    @Override
    public void setPaymentTypesList(List<String> paymentTypesList)
    {
        this.mPaymentTypeList = paymentTypesList;
    }

    @Override
    public void setPickUpWaitTimeList(List<String> pickUpWaitTimeList)
    {
        this.mPickUpWaitTimeList = pickUpWaitTimeList;
    }

    @Override
    public void setPickupDescriptionList(List<String> pickupDescriptionsList)
    {
        this.mPickupDescriptionList = pickupDescriptionsList;
    }

    @Override
    public void setRentalAgenciesInfoMetadataMap(Map<String, RentalAgencies> rentalCarAgencyServicesMap)
    {
        this.mRentalAgenciesInfoMetadataMap = rentalCarAgencyServicesMap;
    }

    @Override
    public void setRentalAgenciesList(List<RentalAgencies> rentalAgenciesList)
    {
        this.mRentalAgenciesList = rentalAgenciesList;
    }

    @Override
    public void setRentalCarAgencyHasMultipleSolutionsMap(Map<String, Boolean> rentalCarAgenciesHasMultipleSolutionsMap)
    {
        this.mRentalCarAgencyHasMultipleSolutionsMap = rentalCarAgenciesHasMultipleSolutionsMap;
    }

    @Override
    public void setResolvedDropoffLocation(CarSearchRSLocation.OriginDestination resolvedDestinationLocation)
    {
        this.mResolvedDestinationLocation = resolvedDestinationLocation;
    }

    @Override
    public void setResolvedPickupLocation(CarSearchRSLocation.OriginDestination resolvedOriginalLocation)
    {
        this.mResolvedOriginalLocation = resolvedOriginalLocation;
    }

    @Override
    public void setSelectedCarAgency(CarSolution selectedCarSolution)
    {
        this.mSelectedCarSolution = selectedCarSolution;
    }

    /**
     * Replaces the whole selection set with the one passed in, so the caller's set becomes the
     * stored one.
     */
    @Override
    public void setSelectedCarSizeIdList(Set<String> mSelectedCarSizeIdList)
    {
        this.mSelectedCarSizeIdList = mSelectedCarSizeIdList;
    }

    /**
     * A non-null list here replaces the filtered list in getCarSolutionsToDisplay; setting null
     * falls back to the filtered list.
     */
    @Override
    public void setSolutionsByAgencyLocation(List<CarSolution> list)
    {
        this.mSolutionListByAgencyLocation = list;
    }

    /**
     * Only RECOMMENDED lets getCarTodaysTopDeal pick a new top deal, and changing the option keeps
     * a deal already cached; the field starts at RECOMMENDED and reset leaves it alone.
     */
    @Override
    public void setSortOption(CarSolutionComparator.CarViewSortOptions option)
    {
        this.mCurrentSortOption = option;
    }

    @Override
    public void setStartDate(Date startDate)
    {
        this.mPickUpDate = startDate;
    }

    @Override
    public void setVendorCategoryToHotrateVendorCodesMap(Map<Integer, LinkedHashSet<String>> hotrateVendorCodeMap)
    {
        this.mVendorCategoryToHotrateVendorCodesMap = hotrateVendorCodeMap;
    }

}
