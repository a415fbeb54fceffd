package com.fenlario.search.model;

import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.details.HotelSolution;
import com.fenlario.api.response.hotel.geo.Neighborhood;

import java.util.Date;
import java.util.List;

/**
 * getSolutions returns Solution elements, while setHotelSolutions takes HotelSolution elements.
 */
public interface SearchResultModel
{
    public enum DealStatus
    {
        UP,
        DOWN,
        SAME,
        UNAVAILABLE,
        NON_APPLICABLE
    }

    /**
     * DealStatus.UNAVAILABLE and SortOrder.UNAVAILABLE are different constants of different enums
     * and are not interchangeable.
     */
    public enum SortOrder
    {
        BEST_VALUE,
        DISTANCE_FROM_USER,
        DISTANCE_FROM_DESTINATION,
        UNAVAILABLE
    }

    void setDealStatus(final DealStatus dealStatus);

    void setSortOrder(final SortOrder sortOrder);

    void setStartDate(final Date startDate);

    void setEndDate(final Date endDate);

    void setNeighborhoods(final List<Neighborhood> neighborhoods);

    void setHotelSolutions(final List<HotelSolution> hotelSolutions);

    /**
     * @return List of neighborhoods in current search.
     */
    List<Neighborhood> getNeighborhoods();

    /**
     * 
     * @return Returns the deal status
     */
    DealStatus getDealStatus();

    /**
     * 
     * @return Returns sort order
     */
    SortOrder getSortOrder();

    /**
     * 
     * @return True if available
     */
    boolean isAvailable();

    /**
     * 
     * @return search start date
     */
    Date getStartDate();

    /**
     * 
     * @return Search end date
     */
    Date getEndDate();

    /**
     * 
     * @return List of solutions
     */
    List<Solution> getSolutions();
}
