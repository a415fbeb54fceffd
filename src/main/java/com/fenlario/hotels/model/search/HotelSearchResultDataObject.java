package com.fenlario.hotels.model.search;

import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds one hotel search result: the solution list, neighborhoods, dates, bounding box and deal
 * status. Fields are protected and are read and written directly by the parcel wrapper, so their
 * names and types tie the two classes together.
 */
public class HotelSearchResultDataObject implements SearchResultModel<HotelSolution> {

    protected DealStatus mDealStatus;
    protected String mAnalyticsLocation;
    protected int mBoundingBoxVersionTest;

    // Solution List
    protected List<HotelSolution> mSolutionList = new ArrayList<HotelSolution>();

    protected Date mStartDate;
    protected Date mEndDate;
    protected HotelSearchCriteria.BoundingBoxGeoPoints mBoundingBox;
    protected List<Neighborhood> mNeighborhoodList = new ArrayList<>();

    /**
     * Deletes a particular solution from the list
     *
     * @param solution THe solution to remove
     * @return True if the solution was deleted
     */
    @Override
    public boolean deleteSolution(HotelSolution solution) {
        if (mSolutionList == null) {
            return false;
        }

        for (HotelSolution existingSolution : mSolutionList) {
            if (existingSolution.equals(solution)) {
                // Returning straight after remove keeps the for-each iterator from stepping over
                // the changed list. Only the first equal entry is removed.
                mSolutionList.remove(existingSolution);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean updateSolution(HotelSolution solution) {
        if (mSolutionList == null) {
            return false;
        }

        // This is false for a null solution, so null returns false without scanning.
        if (solution instanceof HotelSolution) {
            for (HotelSolution existingSolution : mSolutionList) {
                if (existingSolution.equals(solution)) {
                    // Updates the matching entry in place rather than swapping in the argument.
                    // Only the first equal entry is updated.
                    existingSolution.updateSolution(solution);
                    return true;
                }
            }
        }

        return false;
    }

    public void clearAll() {
        if (mSolutionList != null) {
            mSolutionList.clear();
        }
        mNeighborhoodList.clear();
    }

    @Override
    public void addNeighborhood(List<Neighborhood> neighborhoodList) {
        // Replaces the stored list with the caller's list rather than appending to it, so later
        // changes to that list show here.
        mNeighborhoodList = neighborhoodList;
    }

    @Override
    public void addSolutionList(List<HotelSolution> solutionList) {
        // Stores the given list itself, which may be null, the same way addNeighborhood does.
        mSolutionList = solutionList;
    }

    @Override
    public DealStatus getDealStatus() {
        return mDealStatus;
    }

    public String getAnalyticsLocation() {
        return mAnalyticsLocation;
    }

    public HotelSearchCriteria.BoundingBoxGeoPoints getBoundingBox() {
        return mBoundingBox;
    }

    public int getBoundingBoxVersionTest() {
        return mBoundingBoxVersionTest;
    }

    /**
     * Retrieves the End date of the object
     *
     * @return The Date object representing the end date, null if no end date has been set
     */
    @Override
    public Date getEndDate() {
        return mEndDate;
    }

    @Override
    public List<Neighborhood> getNeighborhoodList() {
        return mNeighborhoodList;
    }

    /**
     * Retrieves the list of solutions maintained by the object
     *
     * @return A list of Solution objects
     */
    @Override
    public List<HotelSolution> getSolutions() {
        return mSolutionList;
    }

    /**
     * Retrieves the start date of the object
     *
     * @return The Date object representing the start date, null if no start date has been set
     */
    @Override
    public Date getStartDate() {
        return mStartDate;
    }

    @Override
    public boolean isSearchInitialized() {
        // An empty list counts as not initialized, the same as null.
        return mSolutionList != null && mSolutionList.size() > 0;
    }

    @Override
    public void setDealStatus(DealStatus dealStatus) {
        mDealStatus = dealStatus;
    }

    public void setAnalyticsLocation(String analyticsLocation) {
        mAnalyticsLocation = analyticsLocation;
    }

    public void setBoundingBox(HotelSearchCriteria.BoundingBoxGeoPoints boundingBox) {
        mBoundingBox = boundingBox;
    }

    public void setBoundingBoxVersionTest(int testVersion) {
        mBoundingBoxVersionTest = testVersion;
    }

    /**
     * Sets the end date for a search
     *
     * @param date The Date object represents the end date to set
     */
    @Override
    public void setEndDate(Date date) {
        mEndDate = date;
    }

    /**
     * Sets the start date for a search
     *
     * @param date The Date object represents the start date to set
     */
    @Override
    public void setStartDate(Date date) {
        mStartDate = date;
    }

}
