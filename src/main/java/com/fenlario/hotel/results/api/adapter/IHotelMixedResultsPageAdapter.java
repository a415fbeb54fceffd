/*
 * Declares what a results page adapter exposes: the user's login state, a neighborhood map keyed
 * by Long id, and a bottom-padding update for a collapsed or expanded list.
 */
package com.fenlario.hotel.results.api.adapter;

import com.fenlario.common.api.response.geo.Neighborhood;

import java.util.Map;

public interface IHotelMixedResultsPageAdapter {
    boolean isUserLoggedIn();
    void setNeighborhoodMap(Map<Long, Neighborhood> neighborhoodMap);
    Map<Long, Neighborhood> getNeighborhoodMap();
    void updateRecyclerViewPaddingBottom(boolean listIsCollapsed);
}
