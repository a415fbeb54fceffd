/*
 * Converts a hotel reservation summary's name and phone number between API and database form.
 * Toward the database, a null input gives an empty object and null fields become empty strings;
 * the reverse copies both fields as stored.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary;
import com.fenlario.database.objects.trips.summary.DBHotelReservationSummary;
import com.fenlario.database.transform.ITransformer;

public class HotelReservationSummaryTransformer implements ITransformer<DBHotelReservationSummary,HotelReservationSummary> {

    @Override
    public DBHotelReservationSummary transformToDb(HotelReservationSummary rs) {
        DBHotelReservationSummary dbObj=new DBHotelReservationSummary();
        if(rs !=null)
        {
            dbObj.setHotelName(rs.getHotelName()==null?"":rs.getHotelName());
            dbObj.setHotelPhoneNumber(rs.getHotelPhoneNumber()!=null?rs.getHotelPhoneNumber():"");
        }
        return dbObj;
    }

    @Override
    public HotelReservationSummary transformToRs(DBHotelReservationSummary dBObj) {
        HotelReservationSummary rsObj=new HotelReservationSummary();
        // dBObj must be non-null, since unlike transformToDb there is no guard.
        rsObj.setHotelName(dBObj.getHotelName());
        rsObj.setHotelPhoneNumber(dBObj.getHotelPhoneNumber());
        return rsObj;
    }
}
