/*
 * Copies the seven address fields between a DBHotelAddress row and an Address response, one method
 * per direction.
 */
package com.fenlario.database.transform.trips.details.hotel;

import com.fenlario.common.api.response.geo.Address;
import com.fenlario.database.objects.booking.hotel.DBHotelAddress;
import com.fenlario.database.transform.ITransformer;

public class HotelAddressTransformer implements ITransformer<DBHotelAddress, Address> {

    @Override
    public Address transformToRs(DBHotelAddress object) {
        // A new Address is built on each call; a null input fails with a NullPointerException at
        // the first getter.
        Address rs = new Address();
        rs.setAddressLine1(object.getAddressLine1());
        rs.setAddressLine2(object.getAddressLine2());
        rs.setCity(object.getCity());
        rs.setState(object.getState());
        rs.setProvince(object.getProvince());
        rs.setPostalCode(object.getPostalCode());
        rs.setCountry(object.getCountry());
        return rs;
    }

    @Override
    public DBHotelAddress transformToDb(Address object) {
        // Only the seven address fields are set on the new row; a caller that stores it sets
        // anything else itself.
        DBHotelAddress db = new DBHotelAddress();
        db.setAddressLine1(object.getAddressLine1());
        db.setAddressLine2(object.getAddressLine2());
        db.setCity(object.getCity());
        db.setState(object.getState());
        db.setProvince(object.getProvince());
        db.setPostalCode(object.getPostalCode());
        db.setCountry(object.getCountry());
        return db;
    }
}
