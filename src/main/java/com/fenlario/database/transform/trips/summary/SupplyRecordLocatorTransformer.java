/*
 * Copies a supplier record locator's booking item id and booking record locator between API and
 * database form. A null API object becomes an empty database object.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator;
import com.fenlario.database.objects.trips.summary.DBSupplyRecordLocator;
import com.fenlario.database.transform.ITransformer;

public class SupplyRecordLocatorTransformer implements ITransformer<DBSupplyRecordLocator,SupplyRecordLocator> {

    @Override
    public DBSupplyRecordLocator transformToDb(SupplyRecordLocator rs) {
       DBSupplyRecordLocator dbObj=new DBSupplyRecordLocator();
        if(rs !=null)
        {
            // Neither field gets a null-to-empty default, unlike the other summary transformers,
            // so nulls reach the database object unchanged.
            dbObj.setBookingItemId(rs.getBookingItemId());
            dbObj.setBookingRecordLocator(rs.getBookingRecordLocator());
        }
        return dbObj;
    }

    @Override
    public SupplyRecordLocator transformToRs(DBSupplyRecordLocator dBObj) {
        SupplyRecordLocator rs= new SupplyRecordLocator();
        rs.setBookingItemId(dBObj.getBookingItemId());
        rs.setBookingRecordLocator(dBObj.getBookingRecordLocator());
        return rs;
    }
}
