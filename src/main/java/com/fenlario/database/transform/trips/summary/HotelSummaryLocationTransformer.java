/*
 * Carries a hotel location's latitude and longitude between the API's nested LatLong and the flat
 * database object.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.mytrips.summary.Location;
import com.fenlario.database.objects.trips.summary.DBHotelSummaryLocation;
import com.fenlario.database.transform.ITransformer;

public class HotelSummaryLocationTransformer implements ITransformer<DBHotelSummaryLocation,Location> {

    @Override
    public DBHotelSummaryLocation transformToDb(Location rsObj) {
        DBHotelSummaryLocation dbObj=new DBHotelSummaryLocation();
        // A null location or a missing LatLong leaves the coordinates at whatever values a new
        // database object starts with.
        if (rsObj != null) {
            LatLong latLong = rsObj.getLatLong();
            if (latLong != null) {
                dbObj.setLatitude(latLong.getLatitude());
                dbObj.setLongitude(latLong.getLongitude());
            }
        }
        return dbObj;
    }

    @Override
    public Location transformToRs(DBHotelSummaryLocation dbObj) {
        Location rsObj = new Location();
        // A zero on either coordinate is read as unset and LatLong stays absent; for example,
        // latitude 0.0 with longitude 12.5 comes back with no LatLong.
        if (dbObj.getLatitude() != 0.0f && dbObj.getLongitude() != 0.0f) {
            LatLong latLong = new LatLong();
            latLong.setLatitude(dbObj.getLatitude());
            latLong.setLongitude(dbObj.getLongitude());
            rsObj.setLatLong(latLong);
        }
        return rsObj;
    }
}
