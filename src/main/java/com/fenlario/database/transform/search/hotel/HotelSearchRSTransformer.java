/*
 * Converts the top-level hotel search response to and from DBHotelSearchRS, carrying the sort
 * order and the scenarios. A null argument yields an empty object rather than null.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.database.objects.search.hotel.DBHotelSearchRS;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.search.HotelSearchRS;

import java.util.Date;

public class HotelSearchRSTransformer implements ITransformer<DBHotelSearchRS, HotelSearchRS> {

    @Override
    public DBHotelSearchRS transformToDb(HotelSearchRS hotelSearchRS) {
        DBHotelSearchRS dbHotelSearchRS = new DBHotelSearchRS();
        if (hotelSearchRS != null) {
            dbHotelSearchRS.setSortOrder(hotelSearchRS.getSortOrder());
            // Stamps the DB record with the current time in epoch milliseconds when it is built;
            // transformToRs does not read this value back.
            dbHotelSearchRS.setTimeOfCreation(new Date().getTime());
            dbHotelSearchRS.setScenarios(hotelSearchRS.getScenarios());
        }

        return dbHotelSearchRS;
    }

    @Override
    public HotelSearchRS transformToRs(DBHotelSearchRS dbHotelSearchRS) {
        HotelSearchRS hotelSearchRS = new HotelSearchRS();
        if (dbHotelSearchRS != null) {
            hotelSearchRS.setSortOrder(dbHotelSearchRS.getSortOrder());
            hotelSearchRS.setScenarios(dbHotelSearchRS.getScenarios());
        }

        return hotelSearchRS;
    }

}
