/*
 * Maps an amenity between its database record and the shared API response in both directions.
 * Name, code and description are copied, along with the accessibility, freebie and negative flags.
 */
package com.fenlario.database.transform.trips.details;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.database.objects.details.hotel.DBAmenity;
import com.fenlario.database.transform.ITransformer;

public class AmenityTransformer implements ITransformer<DBAmenity, Amenity> {

    @Override
    public Amenity transformToRs(DBAmenity object) {
        Amenity rs = new Amenity();
        // A null database object produces an Amenity with no fields set instead of null.
        if(object != null){
            rs.setName(object.getName());
            rs.setCode(object.getCode());
            rs.setDescription(object.getDescription());
            rs.setAccessibilityOption(object.isAccessibilityOption());
            rs.setFreebie(object.isFreebie());
            rs.setNegative(object.isNegative());
        }
        return rs;
    }

    @Override
    public DBAmenity transformToDb(Amenity object) {
        DBAmenity db = new DBAmenity();
        if(object != null){
            db.setName(object.getName());
            db.setCode(object.getCode());
            db.setDescription(object.getDescription());
            // The database flag setters carry an Is prefix while both sides' getters use the isX
            // form, so a renamed flag must change in both methods.
            db.setIsAccessibilityOption(object.isAccessibilityOption());
            db.setIsFreebie(object.isFreebie());
            db.setIsNegative(object.isNegative());
        }
        return db;
    }
}
