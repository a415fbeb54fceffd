/*
 * Converts the location part of a hotel search response to and from DBHotelSearchCriteriaLocation
 * by copying three values: the analytics, destination and original locations. Each method builds a
 * new target object and copies only when the source is non-null, so null input gives an empty
 * object. The destination geo point, which SearchCriteriaTransformer encodes separately, is not
 * carried by this mapping.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.database.objects.search.hotel.DBHotelSearchCriteriaLocation;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.geo.HotelSearchRSLocation;

public class HotelSearchCriteriaLocationTransformer
        implements ITransformer<DBHotelSearchCriteriaLocation, HotelSearchRSLocation> {

    @Override
    public DBHotelSearchCriteriaLocation transformToDb(HotelSearchRSLocation hotelSearchRSLocation) {
        DBHotelSearchCriteriaLocation dbHotelSearchCriteriaLocation = new DBHotelSearchCriteriaLocation();
        // Without this guard a null response location would throw on its first getter call;
        // instead the empty DB object is returned.
        if (hotelSearchRSLocation != null) {
            dbHotelSearchCriteriaLocation.setAnalyticsLocation(hotelSearchRSLocation.getAnalyticsLocation());
            dbHotelSearchCriteriaLocation.setDestinationLocation(hotelSearchRSLocation.getDestinationLocation());
            dbHotelSearchCriteriaLocation.setOriginalLocation(hotelSearchRSLocation.getOriginalLocation());
        }

        return dbHotelSearchCriteriaLocation;
    }

    @Override
    public HotelSearchRSLocation transformToRs(DBHotelSearchCriteriaLocation dbHotelSearchCriteriaLocation) {
        HotelSearchRSLocation hotelSearchRSLocation = new HotelSearchRSLocation();
        if (dbHotelSearchCriteriaLocation != null) {
            hotelSearchRSLocation.setAnalyticsLocation(dbHotelSearchCriteriaLocation.getAnalyticsLocation());
            hotelSearchRSLocation.setDestinationLocation(dbHotelSearchCriteriaLocation.getDestinationLocation());
            hotelSearchRSLocation.setOriginalLocation(dbHotelSearchCriteriaLocation.getOriginalLocation());
        }

        return hotelSearchRSLocation;
    }

}
