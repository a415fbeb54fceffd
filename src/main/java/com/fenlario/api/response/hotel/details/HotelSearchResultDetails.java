/*
 * Binds the generic search result details to HotelDetailSolution entries for hotel responses.
 */
package com.fenlario.api.response.hotel.details;

import com.fenlario.api.response.search.SearchResultDetails;

public class HotelSearchResultDetails extends SearchResultDetails<HotelDetailSolution> {
}
