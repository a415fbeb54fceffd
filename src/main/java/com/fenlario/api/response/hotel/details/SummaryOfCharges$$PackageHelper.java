/*
 * Gives code outside this package read ($FG) and write ($FS) access to SummaryOfCharges fields.
 * Those fields are protected, so without this helper they are visible only inside the package and
 * to subclasses. There is one static getter and one static setter per field, and each one just
 * reads or assigns the field on the instance passed in, so a null instance throws
 * NullPointerException. The seven covered fields are the protected ones; the private
 * mStrikeThruPrice has no accessor here.
 */
package com.fenlario.api.response.hotel.details;

public class SummaryOfCharges$$PackageHelper {

    public static float accessSummaryOfCharges$FG$mSubTotal(SummaryOfCharges charges) {
        return charges.mSubTotal;
    }

    public static float accessSummaryOfCharges$FG$mTotal(SummaryOfCharges charges) {
        return charges.mTotal;
    }

    public static float accessSummaryOfCharges$FG$mResortFeeTotal(SummaryOfCharges charges) {
        return charges.mResortFeeTotal;
    }

    /**
     * mNumberOfNights is the only int among the seven fields; the rest are floats.
     */
    public static int accessSummaryOfCharges$FG$mNumberOfNights(SummaryOfCharges charges) {
        return charges.mNumberOfNights;
    }

    public static float accessSummaryOfCharges$FG$mTotalWithFees(SummaryOfCharges charges) {
        return charges.mTotalWithFees;
    }

    public static float accessSummaryOfCharges$FG$mTaxesAndFees(SummaryOfCharges charges) {
        return charges.mTaxesAndFees;
    }

    public static float accessSummaryOfCharges$FG$mDailyRate(SummaryOfCharges charges) {
        return charges.mDailyRate;
    }

    /**
     * Setters store the value as given with no range check, so a negative night count or a
     * negative total passes straight through.
     */
    public static void accessSummaryOfCharges$FS$mSubTotal(SummaryOfCharges charges, float subTotal) {
        charges.mSubTotal = subTotal;
    }

    public static void accessSummaryOfCharges$FS$mTotal(SummaryOfCharges charges, float total) {
        charges.mTotal = total;
    }

    public static void accessSummaryOfCharges$FS$mResortFeeTotal(SummaryOfCharges charges, float resortFeeTotal) {
        charges.mResortFeeTotal = resortFeeTotal;
    }

    public static void accessSummaryOfCharges$FS$mNumberOfNights(SummaryOfCharges charges, int numberOfNights) {
        charges.mNumberOfNights = numberOfNights;
    }

    public static void accessSummaryOfCharges$FS$mTotalWithFees(SummaryOfCharges charges, float totalWithFees) {
        charges.mTotalWithFees = totalWithFees;
    }

    public static void accessSummaryOfCharges$FS$mTaxesAndFees(SummaryOfCharges charges, float taxesAndFees) {
        charges.mTaxesAndFees = taxesAndFees;
    }

    public static void accessSummaryOfCharges$FS$mDailyRate(SummaryOfCharges charges, float dailyRate) {
        charges.mDailyRate = dailyRate;
    }
}
