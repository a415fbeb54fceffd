/*
 * Gives static get and set access to each of TravelerAdvisory's five protected string fields,
 * reaching them directly because both classes share a package. The getters take the source object
 * and return the raw field, and the setters take the target and the new value.
 */
package com.fenlario.api.response.info;

public class TravelerAdvisory$$PackageHelper {

    public static String accessTravelerAdvisory$FG$disclaimers(TravelerAdvisory copyFrom) {
        return copyFrom.disclaimers;
    }

    /**
     * Reads the field itself, so it returns null until getResortFeeNote has filled in the default
     * notice, unlike the public getter.
     */
    public static String accessTravelerAdvisory$FG$resortFeeNote(TravelerAdvisory copyFrom) {
        return copyFrom.resortFeeNote;
    }

    public static String accessTravelerAdvisory$FG$informationMessage(TravelerAdvisory copyFrom) {
        return copyFrom.informationMessage;
    }

    public static String accessTravelerAdvisory$FG$knowBeforeYouGo(TravelerAdvisory copyFrom) {
        return copyFrom.knowBeforeYouGo;
    }

    public static String accessTravelerAdvisory$FG$bookingRules(TravelerAdvisory copyFrom) {
        return copyFrom.bookingRules;
    }

    public static void accessTravelerAdvisory$FS$disclaimers(TravelerAdvisory copyTo, String copyFrom) {
        copyTo.disclaimers = copyFrom;
    }

    /**
     * Assigning null here lets the next getResortFeeNote call put the default notice back.
     */
    public static void accessTravelerAdvisory$FS$resortFeeNote(TravelerAdvisory copyTo, String copyFrom) {
        copyTo.resortFeeNote = copyFrom;
    }

    public static void accessTravelerAdvisory$FS$informationMessage(TravelerAdvisory copyTo, String copyFrom) {
        copyTo.informationMessage = copyFrom;
    }

    public static void accessTravelerAdvisory$FS$knowBeforeYouGo(TravelerAdvisory copyTo, String copyFrom) {
        copyTo.knowBeforeYouGo = copyFrom;
    }

    public static void accessTravelerAdvisory$FS$bookingRules(TravelerAdvisory copyTo, String copyFrom) {
        copyTo.bookingRules = copyFrom;
    }

}
