/*
 * Copies price charges between the shared API Charges object and DBCharges in both directions:
 * average nightly price, display price with its label and type, local currency code,
 * strike-through price with its label, and percentage savings. Both methods return a fresh object,
 * and a null argument gives an empty one rather than null. The two directions list the same eight
 * fields, so a field added to one method needs a matching line in the other to survive a round
 * trip.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.common.api.response.details.Charges;
import com.fenlario.database.objects.search.DBCharges;
import com.fenlario.database.transform.ITransformer;

public class ChargesTransformer implements ITransformer<DBCharges, Charges> {

    @Override
    public DBCharges transformToDb(Charges charges) {
        DBCharges dbCharges = new DBCharges();
        // Null charges leave every price field at the DBCharges defaults.
        if (charges != null) {
            dbCharges.setAveragePricePerNight(charges.getAveragePricePerNight());
            dbCharges.setDisplayPrice(charges.getDisplayPrice());
            dbCharges.setDisplayPriceLabel(charges.getDisplayPriceLabel());
            dbCharges.setDisplayPriceType(charges.getDisplayPriceType());
            dbCharges.setLocalCurrencyCode(charges.getLocalCurrencyCode());
            dbCharges.setStrikeThruPrice(charges.getStrikeThruPrice());
            dbCharges.setPercentageSavings(charges.getPercentageSavings());
            dbCharges.setStrikeThruPriceLabel(charges.getStrikeThruPriceLabel());
        }

        return dbCharges;
    }

    @Override
    public Charges transformToRs(DBCharges dbCharges) {
        Charges charges = new Charges();
        if (dbCharges != null) {
            charges.setAveragePricePerNight(dbCharges.getAveragePricePerNight());
            charges.setDisplayPrice(dbCharges.getDisplayPrice());
            charges.setDisplayPriceType(dbCharges.getDisplayPriceType());
            charges.setDisplayPriceLabel(dbCharges.getDisplayPriceLabel());
            charges.setLocalCurrencyCode(dbCharges.getLocalCurrencyCode());
            charges.setStrikeThruPrice(dbCharges.getStrikeThruPrice());
            charges.setPercentageSavings(dbCharges.getPercentageSavings());
            charges.setStrikeThruPriceLabel(dbCharges.getStrikeThruPriceLabel());
        }

        return charges;
    }

}
