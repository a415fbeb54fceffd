/*
 * Converts a hotel's summary of charges between its database object and the shared API response,
 * copying the same twelve price and fee fields in each direction. Each method builds a fresh
 * target and leaves it at defaults when the source is null, so neither returns null.
 */
package com.fenlario.database.transform.trips.details.hotel;

import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.database.objects.trips.details.hotel.DBHotelSummaryOfCharges;
import com.fenlario.database.transform.ITransformer;

public class HotelSummaryOfChargesTransformer implements ITransformer<DBHotelSummaryOfCharges, SummaryOfCharges> {

    @Override
    public SummaryOfCharges transformToRs(DBHotelSummaryOfCharges object) {
        SummaryOfCharges rs = new SummaryOfCharges();
        // A missing summary does not throw. The caller gets a SummaryOfCharges whose fields all
        // keep their defaults.
        if(object != null){
            rs.setDailyRate(object.getDailyRate());
            rs.setNumberOfNights(object.getNumberOfNights());
            rs.setResortFeeTotal(object.getResortFeeTotal());
            rs.setStrikeThruPrice(object.getStrikeThruPrice());
            // Field names differ across the two sides: the database subtotal feeds the response
            // subTotal.
            rs.setSubTotal(object.getSubtotal());
            rs.setTaxesAndFees(object.getTaxesAndFees());
            rs.setTotal(object.getTotal());
            // The database totalWithFees becomes the response totalWithResortFee. A field added to
            // only one of the two methods will not survive a write followed by a read.
            rs.setTotalWithResortFee(object.getTotalWithFees());
            rs.setCaPriceDisplayEnabled(object.isCaPriceDisplayEnabled());
            rs.setResortFee(object.getResortFee());
            rs.setResortFeeType(object.getResortFeeType());
            rs.setExtraPersonFees(object.getExtraPersonFees());
        }
        return rs;
    }

    @Override
    public DBHotelSummaryOfCharges transformToDb(SummaryOfCharges object) {
        DBHotelSummaryOfCharges db = new DBHotelSummaryOfCharges();
        if(object != null){
            db.setDailyRate(object.getDailyRate());
            db.setNumberOfNights(object.getNumberOfNights());
            db.setResortFeeTotal(object.getResortFeeTotal());
            db.setStrikeThruPrice(object.getStrikeThruPrice());
            // This is the reverse of the subtotal rename in transformToRs.
            db.setSubtotal(object.getSubTotal());
            db.setTaxesAndFees(object.getTaxesAndFees());
            db.setTotal(object.getTotal());
            // The reverse rename: totalWithResortFee is stored as totalWithFees.
            db.setTotalWithFees(object.getTotalWithResortFee());
            db.setCaPriceDisplayEnabled(object.isCaPriceDisplayEnabled());
            db.setResortFee(object.getResortFee());
            db.setResortFeeType(object.getResortFeeType());
            db.setExtraPersonFees(object.getExtraPersonFees());
        }
        return db;
    }
}
