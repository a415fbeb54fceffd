/*
 * Static getter and setter pairs that read or assign each protected field of SummaryOfCharges
 * directly, without going through that class's own accessors. SummaryOfCharges$$Parcelable uses
 * the getters (FG) in write and the setters (FS) in read to move every field to and from a Parcel.
 * Because these methods touch the raw fields, they see exactly what is stored, including null
 * arrays and strings that the class's getter would replace.
 */
package com.fenlario.common.api.response.details;

/**
 * The class can reach the protected fields only because it is declared in the same package as
 * SummaryOfCharges; moving either class to another package breaks every method here.
 */
public class SummaryOfCharges$$PackageHelper {
    /**
     * Returns the raw boolean; the Parcelable writer turns it into 1 or 0 because Parcel has no
     * boolean slot it uses here.
     */
    public static boolean accessSummaryOfCharges$FG$caPriceDisplayEnabled(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.caPriceDisplayEnabled;
    }

    public static float accessSummaryOfCharges$FG$mDailyRate(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mDailyRate;
    }

    public static float accessSummaryOfCharges$FG$mDailyRate2(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mDailyRate2;
    }

    public static float accessSummaryOfCharges$FG$mDiscountAmountApplied(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mDiscountAmountApplied;
    }

    public static float accessSummaryOfCharges$FG$mExtraPersonFees(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mExtraPersonFees;
    }

    /**
     * The night count is the only int field besides the flag, so the Parcelable writes and reads
     * it with writeInt/readInt rather than as a float.
     */
    public static int accessSummaryOfCharges$FG$mNumberOfNights(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mNumberOfNights;
    }

    public static float accessSummaryOfCharges$FG$mResortFee(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mResortFee;
    }

    public static float accessSummaryOfCharges$FG$mResortFeeTotal(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mResortFeeTotal;
    }

    /**
     * May return null if no fee type was set or mapped, and Parcel.writeString accepts that null.
     */
    public static String accessSummaryOfCharges$FG$mResortFeeType(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mResortFeeType;
    }

    public static float accessSummaryOfCharges$FG$mStrikeThruPrice(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mStrikeThruPrice;
    }

    public static float accessSummaryOfCharges$FG$mSubTotal(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mSubTotal;
    }

    /**
     * Returns the stored array reference itself, which can be null, unlike
     * SummaryOfCharges.getTaxesAndFeeBreakdown, which swaps null for an empty array; the
     * Parcelable relies on seeing null to write its -1 length marker.
     */
    public static TaxesAndFeeBreakdown[] accessSummaryOfCharges$FG$mTaxesAndFeeBreakdown(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mTaxesAndFeeBreakdown;
    }

    public static float accessSummaryOfCharges$FG$mTaxesAndFees(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mTaxesAndFees;
    }

    public static float accessSummaryOfCharges$FG$mTotal(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mTotal;
    }

    /**
     * SummaryOfCharges has no public getter for mTotalWithFees, so in the code shown this method
     * and Jackson are the only ways the value is read.
     */
    public static float accessSummaryOfCharges$FG$mTotalWithFees(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mTotalWithFees;
    }

    public static float accessSummaryOfCharges$FG$mTotalWithResortFee(SummaryOfCharges summaryOfCharges) {
        return summaryOfCharges.mTotalWithResortFee;
    }

    /**
     * Assigns the flag directly, giving the same result as setCaPriceDisplayEnabled but sitting
     * alongside the other field setters used during reading.
     */
    public static void accessSummaryOfCharges$FS$caPriceDisplayEnabled(SummaryOfCharges summaryOfCharges, boolean caPriceDisplayEnabled) {
        summaryOfCharges.caPriceDisplayEnabled = caPriceDisplayEnabled;
    }

    public static void accessSummaryOfCharges$FS$mDailyRate(SummaryOfCharges summaryOfCharges, float dailyRate) {
        summaryOfCharges.mDailyRate = dailyRate;
    }

    public static void accessSummaryOfCharges$FS$mDailyRate2(SummaryOfCharges summaryOfCharges, float dailyRate2) {
        summaryOfCharges.mDailyRate2 = dailyRate2;
    }

    public static void accessSummaryOfCharges$FS$mDiscountAmountApplied(SummaryOfCharges summaryOfCharges, float discountAmountApplied) {
        summaryOfCharges.mDiscountAmountApplied = discountAmountApplied;
    }

    public static void accessSummaryOfCharges$FS$mExtraPersonFees(SummaryOfCharges summaryOfCharges, float extraPersonFees) {
        summaryOfCharges.mExtraPersonFees = extraPersonFees;
    }

    public static void accessSummaryOfCharges$FS$mNumberOfNights(SummaryOfCharges summaryOfCharges, int numberOfNights) {
        summaryOfCharges.mNumberOfNights = numberOfNights;
    }

    public static void accessSummaryOfCharges$FS$mResortFee(SummaryOfCharges summaryOfCharges, float resortFee) {
        summaryOfCharges.mResortFee = resortFee;
    }

    public static void accessSummaryOfCharges$FS$mResortFeeTotal(SummaryOfCharges summaryOfCharges, float resortFeeTotal) {
        summaryOfCharges.mResortFeeTotal = resortFeeTotal;
    }

    /**
     * Stores the string as given, null included, so a null written to the Parcel reads back as
     * null.
     */
    public static void accessSummaryOfCharges$FS$mResortFeeType(SummaryOfCharges summaryOfCharges, String resortFeeType) {
        summaryOfCharges.mResortFeeType = resortFeeType;
    }

    public static void accessSummaryOfCharges$FS$mStrikeThruPrice(SummaryOfCharges summaryOfCharges, float strikeThruPrice) {
        summaryOfCharges.mStrikeThruPrice = strikeThruPrice;
    }

    public static void accessSummaryOfCharges$FS$mSubTotal(SummaryOfCharges summaryOfCharges, float subTotal) {
        summaryOfCharges.mSubTotal = subTotal;
    }

    /**
     * Stores the array reference without copying it, so later changes to the caller's array show
     * up in the object; passing null leaves the field null until the class getter replaces it.
     */
    public static void accessSummaryOfCharges$FS$mTaxesAndFeeBreakdown(SummaryOfCharges summaryOfCharges, TaxesAndFeeBreakdown[] taxesAndFeeBreakdown) {
        summaryOfCharges.mTaxesAndFeeBreakdown = taxesAndFeeBreakdown;
    }

    public static void accessSummaryOfCharges$FS$mTaxesAndFees(SummaryOfCharges summaryOfCharges, float taxesAndFees) {
        summaryOfCharges.mTaxesAndFees = taxesAndFees;
    }

    public static void accessSummaryOfCharges$FS$mTotal(SummaryOfCharges summaryOfCharges, float total) {
        summaryOfCharges.mTotal = total;
    }

    /**
     * SummaryOfCharges has no public setter for mTotalWithFees, so this is the path the Parcelable
     * uses to restore it.
     */
    public static void accessSummaryOfCharges$FS$mTotalWithFees(SummaryOfCharges summaryOfCharges, float totalWithFees) {
        summaryOfCharges.mTotalWithFees = totalWithFees;
    }

    public static void accessSummaryOfCharges$FS$mTotalWithResortFee(SummaryOfCharges summaryOfCharges, float totalWithResortFee) {
        summaryOfCharges.mTotalWithResortFee = totalWithResortFee;
    }
}
