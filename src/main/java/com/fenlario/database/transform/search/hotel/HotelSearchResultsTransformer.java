/*
 * Copies hotel search result summary data, namely the search ID, the retail and opaque result
 * totals and the deal status, between HotelSearchResults and DBHotelSearchResults. Both methods
 * copy the same four fields in opposite directions, and the differing order does not matter
 * because each copy is an independent setter call. Null input in either direction returns a new
 * empty object.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.database.objects.search.hotel.DBHotelSearchResults;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.search.HotelSearchResults;

public class HotelSearchResultsTransformer
        implements ITransformer<DBHotelSearchResults, HotelSearchResults> {

    @Override
    public DBHotelSearchResults transformToDb(HotelSearchResults hotelSearchResults) {
        DBHotelSearchResults dbHotelSearchResults = new DBHotelSearchResults();
        if (hotelSearchResults != null) {
            dbHotelSearchResults.setDealStatus(hotelSearchResults.getDealStatus());
            dbHotelSearchResults.setResultsTotalOpaque(hotelSearchResults.getResultsTotalOpaque());
            dbHotelSearchResults.setResultsTotalRetail(hotelSearchResults.getResultsTotalRetail());
            dbHotelSearchResults.setSearchID(hotelSearchResults.getSearchID());
        }

        return dbHotelSearchResults;
    }

    @Override
    public HotelSearchResults transformToRs(DBHotelSearchResults dbHotelSearchResults) {
        HotelSearchResults hotelSearchResults = new HotelSearchResults();
        // Only a non-null stored record is copied; otherwise the caller receives a
        // HotelSearchResults with default values.
        if (dbHotelSearchResults != null) {
            hotelSearchResults.setSearchID(dbHotelSearchResults.getSearchID());
            hotelSearchResults.setResultsTotalRetail(dbHotelSearchResults.getResultsTotalRetail());
            hotelSearchResults.setResultsTotalOpaque(dbHotelSearchResults.getResultsTotalOpaque());
            hotelSearchResults.setDealStatus(dbHotelSearchResults.getDealStatus());
        }

        return hotelSearchResults;
    }

}
