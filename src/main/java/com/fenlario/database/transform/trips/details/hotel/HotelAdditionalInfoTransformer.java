/*
 * Copies the resort fee between the stored additional hotel info and the API response, in either
 * direction.
 */
package com.fenlario.database.transform.trips.details.hotel;

import com.fenlario.database.objects.trips.details.hotel.DBHotelAdditionalInfo;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.details.HotelAdditionalInfo;

public class HotelAdditionalInfoTransformer implements ITransformer<DBHotelAdditionalInfo, HotelAdditionalInfo>  {

    @Override
    public HotelAdditionalInfo transformToRs(DBHotelAdditionalInfo object) {
        HotelAdditionalInfo rs = new HotelAdditionalInfo();
        // With a null input both methods return an empty object, so neither returns null.
        if(object != null){
            rs.setResortFee(object.getResortFee());
        }
        return rs;
    }

    @Override
    public DBHotelAdditionalInfo transformToDb(HotelAdditionalInfo object) {
        DBHotelAdditionalInfo db = new DBHotelAdditionalInfo();
        if(object != null){
            // The resort fee is the only field mapped. Any other field added to either class is
            // dropped in this conversion.
            db.setResortFee(object.getResortFee());
        }
        return db;
    }
}
