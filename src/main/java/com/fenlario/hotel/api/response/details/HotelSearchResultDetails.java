/*
 * Binds the generic result details to hotel detail solutions, adding nothing.
 */
package com.fenlario.hotel.api.response.details;

import com.fenlario.common.api.response.search.SearchResultDetails;

public class HotelSearchResultDetails extends SearchResultDetails<HotelDetailSolution>
{

}
