/*
 * Mutable search result model that holds hotel solutions, neighborhoods, a date range, a deal
 * status and a sort order. Both lists start out empty, and the getters return the stored
 * references, so callers share the same lists and can modify them. Availability depends only on
 * the solution list having entries.
 */
package com.fenlario.dataObjects;

import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.geo.Neighborhood;
import com.fenlario.search.model.SearchResultModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchDataObject implements SearchResultModel
{
    private List<Solution> solutions = new ArrayList<>();
    private List<Neighborhood> neighborhoods = new ArrayList<>();
    private Date startDate;
    private Date endDate;
    /**
     * The deal status, sort order and both dates stay null until set.
     */
    private DealStatus mDealStatus;
    private SortOrder mSortOrder;

    @Override
    public boolean isAvailable()
    {
        // The null check is needed because the setter accepts null. An empty list and a null list
        // both give false.
        return solutions != null && solutions.size() > 0;
    }

    @Override
    public List<Solution> getSolutions()
    {
        return solutions;
    }

    @Override
    public List<Neighborhood> getNeighborhoods()
    {
        return neighborhoods;
    }

    @Override
    public DealStatus getDealStatus()
    {
        return mDealStatus;
    }

    @Override
    public void setDealStatus(DealStatus dealStatus)
    {
        mDealStatus = dealStatus;
    }

    @Override
    public Date getEndDate()
    {
        return endDate;
    }

    @Override
    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    @Override
    public void setHotelSolutions(List solutions)
    {
        // Takes a raw List, so the compiler does not check that its elements are Solution objects.
        // The given list replaces the current one rather than being added to it.
        this.solutions = solutions;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenlario.search.model.SearchResultModel#setNeighborhoods(java.util.List)
     */
    @Override
    public void setNeighborhoods(List<Neighborhood> neighborhoods)
    {
        this.neighborhoods = neighborhoods;
    }

    @Override
    public Date getStartDate()
    {
        return startDate;
    }

    @Override
    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    @Override
    public void setSortOrder(SortOrder order)
    {
        mSortOrder = order;
    }

    @Override
    public SortOrder getSortOrder()
    {
        return mSortOrder;
    }
}
