/*
 * Converts a trip summary address between its database form and the API response. Address lines
 * are held as a list in the response and as a single delimited string in the database, joined on
 * write and split on read with the same address-line delimiter.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.Location.Address;
import com.fenlario.common.util.Delimiters;
import com.fenlario.common.util.Utils;
import com.fenlario.database.objects.trips.summary.DBAddress;
import com.fenlario.database.transform.ITransformer;

public class AddressTransformer implements ITransformer<DBAddress, Address> {

    @Override
    public Address transformToRs(DBAddress object) {
        Address rs = new Address();
        // There is no null check here, unlike transformToDb, so object must be non-null.
        rs.setAddressCategoryCode(object.getAddressCategoryCode());
        rs.setAddressLines(Utils.delimitedStringToStringList(object.getAddressLines(), Delimiters.ADDRESS_LINE.value));
        rs.setCity(object.getCity());
        rs.setCountryAlpha2Code(object.getCountryAlpha2Code());
        rs.setCountryAlpha3Code(object.getCountryAlpha3Code());
        rs.setPostalCode(object.getPostalCode());
        rs.setProvince(object.getProvince());
        return rs;
    }

    @Override
    public DBAddress transformToDb(Address object) {
        DBAddress db = new DBAddress();
        if(object != null){
            // Each null string field is stored as an empty string. A write followed by a read
            // therefore returns "" where the response held null.
            db.setAddressCategoryCode(object.getAddressCategoryCode() == null ? "" : object.getAddressCategoryCode());
            // Joins with Delimiters.ADDRESS_LINE, the same delimiter transformToRs splits on. Both
            // methods must use one delimiter for the lines to come back as written.
            db.setAddressLines(Utils.stringArrayToDelimitedString(object.getAddressLines(), Delimiters.ADDRESS_LINE.value));
            db.setCity(object.getCity() == null ? "" : object.getCity());
            db.setCountryAlpha2Code(object.getCountryAlpha2Code() == null ? "" : object.getCountryAlpha2Code());
            db.setCountryAlpha3Code(object.getCountryAlpha3Code() == null ? "" : object.getCountryAlpha3Code());
            db.setPostalCode(object.getPostalCode() == null ? "" : object.getPostalCode());
            db.setProvince(object.getProvince() == null ? "" : object.getProvince());
        }
        return db;
    }
}
