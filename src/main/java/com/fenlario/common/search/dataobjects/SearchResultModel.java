/*
 * Contract for a set of search results whose solutions are of type T. It holds the solution list,
 * the neighborhoods, a deal status and a start and end date. It also offers adding, updating and
 * deleting single solutions.
 */
package com.fenlario.common.search.dataobjects;

import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.geo.Neighborhood;

import java.util.Date;
import java.util.List;

public interface SearchResultModel<T extends Solution> {
    DealStatus getDealStatus();

    void setDealStatus(DealStatus dealStatus);

    List<T> getSolutions();

    void addSolutionList(List<T> newSolutions);

    void addNeighborhood(List<Neighborhood> neighborhoodList);

    List<Neighborhood> getNeighborhoodList();

    boolean updateSolution(T solution);

    boolean deleteSolution(T solution);

    boolean isSearchInitialized();

    Date getStartDate();

    Date getEndDate();

    void setStartDate(Date utcStartDate);

    void setEndDate(Date utcEndDate);

    /**
     * Values read and written through getDealStatus and setDealStatus.
     */
    public enum DealStatus {
        UP, DOWN, SAME, UNAVAILABLE, NON_APPLICABLE;
    }

    public enum SortOrder {
        BEST_VALUE,
        DISTANCE_FROM_USER,
        DISTANCE_FROM_DESTINATION,
        UNAVAILABLE;
    }

}
