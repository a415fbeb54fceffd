/*
 * Converts a car pickup or drop-off location between its database form and the API response. The
 * category and location codes are copied directly. Latitude and longitude move between flat
 * database fields and a LatLong nested inside the response's Location.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation;
import com.fenlario.database.objects.trips.summary.DBCarSummaryLocation;
import com.fenlario.database.transform.ITransformer;

public class CarSummaryLocationTransformer implements ITransformer<DBCarSummaryLocation, PickUpDropOffLocation> {

    @Override
    public PickUpDropOffLocation transformToRs(DBCarSummaryLocation object) {
        PickUpDropOffLocation rs = new PickUpDropOffLocation();
        // object must be non-null here, because only transformToDb checks it.
        rs.setLocationCategoryCode(object.getLocationCategoryCode());
        rs.setLocationCode(object.getLocationCode());

        // Coordinates are attached only when both are nonzero. For example, latitude 0.0 with
        // longitude 36.8 fails the first test, so no LatLong is set.
        if (object.getLatitude() != 0f && object.getLongitude() != 0f) {
            LatLong ll = new LatLong();
            ll.setLatitude(object.getLatitude());
            ll.setLongitude(object.getLongitude());
            // This depends on a new PickUpDropOffLocation already holding a Location, because
            // getLocation() is not null-checked here.
            rs.getLocation().setLatLong(ll);
        }

        return rs;
    }

    @Override
    public DBCarSummaryLocation transformToDb(PickUpDropOffLocation object) {
        DBCarSummaryLocation db = new DBCarSummaryLocation();
        if(object != null){
            db.setLocationCategoryCode(object.getLocationCategoryCode() == null ? "" : object.getLocationCategoryCode());
            db.setLocationCode(object.getLocationCode() == null ? "" : object.getLocationCode());

            // The Location and its LatLong are each optional on write. If either is missing, the
            // coordinates are left unset.
            if (object.getLocation() != null) {
                LatLong ll = object.getLocation().getLatLong();
                if (ll != null) {
                    db.setLatitude(ll.getLatitude());
                    db.setLongitude(ll.getLongitude());
                }
            }
        }

        return db;
    }
}
