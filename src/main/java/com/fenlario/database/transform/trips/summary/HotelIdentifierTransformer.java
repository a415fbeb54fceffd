/*
 * Copies a hotel's per-source identifier strings between the API response object and its database
 * counterpart, in both directions. Saving tolerates a null source and turns some nulls into empty
 * strings, while loading copies all eight fields back unchanged.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary.HotelIdentifier;
import com.fenlario.database.objects.trips.summary.DBHotelIdentifier;
import com.fenlario.database.transform.ITransformer;

public class HotelIdentifierTransformer implements ITransformer<DBHotelIdentifier,HotelIdentifier> {

    @Override
    public DBHotelIdentifier transformToDb(HotelIdentifier rs) {
        DBHotelIdentifier dbObj=new DBHotelIdentifier();
        // A null input still yields a new, unpopulated database object rather than null.
        if(rs !=null)
        {
            dbObj.setEanCondos(rs.getEanCondos());
            dbObj.setEanHotels(rs.getEanHotels());
            dbObj.setExpedia(rs.getExpedia());
            // Only Pegasus, Sabre, WorldSpan and CondoSavers get the null-to-empty default;
            // EanCondos, EanHotels, Expedia and Xnet keep null as given.
            dbObj.setPegasus(rs.getPegasus()==null?"":rs.getPegasus());
            dbObj.setSabre(rs.getSabre()==null?"":rs.getSabre());
            dbObj.setWorldSpan(rs.getWorldSpan()==null?"":rs.getWorldSpan());
            dbObj.setXnet(rs.getXnet());
            dbObj.setCondoSavers(rs.getCondoSavers()!=null?rs.getCondoSavers():"");
        }
        return dbObj;
    }

    @Override
    public HotelIdentifier transformToRs(DBHotelIdentifier dBObj) {
        HotelIdentifier rsObj=new HotelIdentifier();
        // There is no null check here, so a null dBObj throws NullPointerException on this first
        // getter.
        rsObj.setEanCondos(dBObj.getEanCondos());
        rsObj.setEanHotels(dBObj.getEanHotels());
        rsObj.setExpedia(dBObj.getExpedia());
        rsObj.setPegasus(dBObj.getPegasus());
        rsObj.setSabre(dBObj.getSabre());
        rsObj.setWorldSpan(dBObj.getWorldSpan());
        rsObj.setXnet(dBObj.getXnet());
        rsObj.setCondoSavers(dBObj.getCondoSavers());
        return rsObj;
    }
}
