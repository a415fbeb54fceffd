/*
 * Offers static read and write access to all thirteen protected fields of Insurance, using the
 * shared package to reach them. Each read method takes the instance and returns one field
 * unchanged. Each write method takes the instance and a value and assigns it, with no checks or
 * conversion. The two cost fields use float and the other eleven use String, matching the field
 * types.
 */
package com.fenlario.api.response.insurance;

public class Insurance$$PackageHelper {

    public static String accessInsurance$FG$mOptInCopy(Insurance copyFrom) {
        return copyFrom.mOptInCopy;
    }

    public static String accessInsurance$FG$mDescriptionCopy(Insurance copyFrom) {
        return copyFrom.mDescriptionCopy;
    }

    public static String accessInsurance$FG$mLegalCopy(Insurance copyFrom) {
        return copyFrom.mLegalCopy;
    }

    public static String accessInsurance$FG$mOptionsCopy(Insurance copyFrom) {
        return copyFrom.mOptionsCopy;
    }

    public static String accessInsurance$FG$mPolicyLinkCopy(Insurance copyFrom) {
        return copyFrom.mPolicyLinkCopy;
    }

    public static String accessInsurance$FG$mCurrencyCode(Insurance copyFrom) {
        return copyFrom.mCurrencyCode;
    }

    public static String accessInsurance$FG$mType(Insurance copyFrom) {
        return copyFrom.mType;
    }

    public static String accessInsurance$FG$mPolicyDetailsLink(Insurance copyFrom) {
        return copyFrom.mPolicyDetailsLink;
    }

    /**
     * Returns the primitive float, so a cost never set reads as 0.0 rather than null and cannot be
     * told apart from a real zero.
     */
    public static float accessInsurance$FG$mCostPerDay(Insurance copyFrom) {
        return copyFrom.mCostPerDay;
    }

    public static String accessInsurance$FG$mPolicyDetailsCopy(Insurance copyFrom) {
        return copyFrom.mPolicyDetailsCopy;
    }

    public static String accessInsurance$FG$mOptOutCopy(Insurance copyFrom) {
        return copyFrom.mOptOutCopy;
    }

    /**
     * Same as the per-day cost: 0.0 when never set, returned as stored with no recomputation.
     */
    public static float accessInsurance$FG$mTotalCost(Insurance copyFrom) {
        return copyFrom.mTotalCost;
    }

    public static String accessInsurance$FG$mAddProtectionCopy(Insurance copyFrom) {
        return copyFrom.mAddProtectionCopy;
    }

    /**
     * The write methods match the read methods one for one, and passing a null instance to any of
     * them throws NullPointerException.
     */
    public static void accessInsurance$FS$mOptInCopy(Insurance copyTo, String copyFrom) {
        copyTo.mOptInCopy = copyFrom;
    }

    public static void accessInsurance$FS$mDescriptionCopy(Insurance copyTo, String copyFrom) {
        copyTo.mDescriptionCopy = copyFrom;
    }

    public static void accessInsurance$FS$mLegalCopy(Insurance copyTo, String copyFrom) {
        copyTo.mLegalCopy = copyFrom;
    }

    public static void accessInsurance$FS$mOptionsCopy(Insurance copyTo, String copyFrom) {
        copyTo.mOptionsCopy = copyFrom;
    }

    public static void accessInsurance$FS$mPolicyLinkCopy(Insurance copyTo, String copyFrom) {
        copyTo.mPolicyLinkCopy = copyFrom;
    }

    public static void accessInsurance$FS$mCurrencyCode(Insurance copyTo, String copyFrom) {
        copyTo.mCurrencyCode = copyFrom;
    }

    public static void accessInsurance$FS$mType(Insurance copyTo, String copyFrom) {
        copyTo.mType = copyFrom;
    }

    public static void accessInsurance$FS$mPolicyDetailsLink(Insurance copyTo, String copyFrom) {
        copyTo.mPolicyDetailsLink = copyFrom;
    }

    /**
     * Assigns the value as given; nothing here keeps it consistent with the total cost.
     */
    public static void accessInsurance$FS$mCostPerDay(Insurance copyTo, float copyFrom) {
        copyTo.mCostPerDay = copyFrom;
    }

    public static void accessInsurance$FS$mPolicyDetailsCopy(Insurance copyTo, String copyFrom) {
        copyTo.mPolicyDetailsCopy = copyFrom;
    }

    public static void accessInsurance$FS$mOptOutCopy(Insurance copyTo, String copyFrom) {
        copyTo.mOptOutCopy = copyFrom;
    }

    public static void accessInsurance$FS$mTotalCost(Insurance copyTo, float copyFrom) {
        copyTo.mTotalCost = copyFrom;
    }

    public static void accessInsurance$FS$mAddProtectionCopy(Insurance copyTo, String copyFrom) {
        copyTo.mAddProtectionCopy = copyFrom;
    }

}
