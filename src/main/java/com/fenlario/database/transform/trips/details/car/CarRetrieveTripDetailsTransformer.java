/*
 * Converts stored car trip details to and from the API response. The details travel as a single
 * string, and the stored id is the itinerary number.
 */
package com.fenlario.database.transform.trips.details.car;

import com.fenlario.car.api.response.mytrips.details.CarRetrieveTripDetailsRS;
import com.fenlario.database.objects.trips.details.car.DBCarRetrieveTripDetails;
import com.fenlario.database.transform.ITransformer;

public class CarRetrieveTripDetailsTransformer implements ITransformer<DBCarRetrieveTripDetails, CarRetrieveTripDetailsRS> {

    @Override
    public CarRetrieveTripDetailsRS transformToRs(DBCarRetrieveTripDetails dbObj) {
        CarRetrieveTripDetailsRS rs = new CarRetrieveTripDetailsRS();
        // The stored id is a string, and Long.parseLong throws NumberFormatException if it is null
        // or not numeric. dbObj must be non-null.
        rs.setId(Long.parseLong(dbObj.getId()));
        rs.setTripDetailsString(dbObj.getTripDetails());
        return rs;
    }

    @Override
    public DBCarRetrieveTripDetails transformToDb(CarRetrieveTripDetailsRS rsObj) {
        DBCarRetrieveTripDetails dbObj = new DBCarRetrieveTripDetails();
        // The key comes from the parsed trip details' itinerary number, not from rsObj.getId(), so
        // getTripDetails() must return a non-null object.
        dbObj.setId(rsObj.getTripDetails().getItineraryNumber());
        dbObj.setTripDetails(rsObj.getTripDetailsString());
        return  dbObj;
    }
}
