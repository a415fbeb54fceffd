/*
 * Maps the content type of a hotel search content-data record to and from its database form, and
 * that is the only value carried. A null argument yields a new empty object in either direction.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.database.objects.search.hotel.DBHotelSearchContentdata;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.search.HotelSearchContentdata;

public class HotelSearchContentdataTransformer
        implements ITransformer<DBHotelSearchContentdata, HotelSearchContentdata> {

    @Override
    public DBHotelSearchContentdata transformToDb(HotelSearchContentdata hotelSearchContentdata) {
        DBHotelSearchContentdata dbHotelSearchContentdata = new DBHotelSearchContentdata();
        if (hotelSearchContentdata != null) {
            // The DB type is filled from getContentType here, while transformToRs writes it back
            // through setType.
            dbHotelSearchContentdata.setType(hotelSearchContentdata.getContentType());
        }

        return dbHotelSearchContentdata;
    }

    @Override
    public HotelSearchContentdata transformToRs(DBHotelSearchContentdata dbHotelSearchContentdata) {
        HotelSearchContentdata hotelSearchContentdata = new HotelSearchContentdata();
        if (dbHotelSearchContentdata != null) {
            hotelSearchContentdata.setType(dbHotelSearchContentdata.getType());
        }

        return hotelSearchContentdata;
    }

}
