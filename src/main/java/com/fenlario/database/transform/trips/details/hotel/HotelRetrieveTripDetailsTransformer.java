/*
 * Converts stored hotel trip details to and from the API response. The trip details are kept as
 * one string, keyed by the itinerary number.
 */
package com.fenlario.database.transform.trips.details.hotel;

import com.fenlario.database.objects.trips.details.hotel.DBHotelRetrieveTripDetails;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;

public class HotelRetrieveTripDetailsTransformer implements ITransformer<DBHotelRetrieveTripDetails, HotelRetrieveTripDetailsRS>{
    @Override
    public HotelRetrieveTripDetailsRS transformToRs(DBHotelRetrieveTripDetails dbObj) {
        HotelRetrieveTripDetailsRS rs = new HotelRetrieveTripDetailsRS();
        // The string id is parsed with Long.parseLong, which throws NumberFormatException when it
        // is null or not numeric. dbObj must be non-null.
        rs.setId(Long.parseLong(dbObj.getId()));
        rs.setTripDetailsString(dbObj.getTripDetails());
        return rs;
    }

    @Override
    public DBHotelRetrieveTripDetails transformToDb(HotelRetrieveTripDetailsRS rsObj) {
        DBHotelRetrieveTripDetails dbObj = new DBHotelRetrieveTripDetails();
        // The stored key is taken from the trip details' itinerary number rather than from
        // rsObj.getId(), so getTripDetails() must be non-null here.
        dbObj.setId(rsObj.getTripDetails().getItineraryNumber());
        dbObj.setTripDetails(rsObj.getTripDetailsString());
        return  dbObj;
    }
}
