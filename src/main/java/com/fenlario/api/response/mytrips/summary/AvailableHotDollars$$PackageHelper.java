/*
 * Static getter and setter methods for the three protected string fields of an AvailableHotDollars
 * passed in: issue date, expiration date and amount. Each method touches exactly one field, with
 * no checks or conversion, and a null instance throws NullPointerException.
 */
package com.fenlario.api.response.mytrips.summary;

// Accessors for the protected fields, for use outside this package.

public class AvailableHotDollars$$PackageHelper {

    public static String accessAvailableHotDollars$FG$mIssueDate(AvailableHotDollars o) {
        return o.mIssueDate;
    }

    public static String accessAvailableHotDollars$FG$mExpirationDate(AvailableHotDollars o) {
        return o.mExpirationDate;
    }

    public static String accessAvailableHotDollars$FG$mAmount(AvailableHotDollars o) {
        return o.mAmount;
    }

    public static void accessAvailableHotDollars$FS$mIssueDate(AvailableHotDollars o, java.lang.String param) {
        o.mIssueDate = param;
    }

    public static void accessAvailableHotDollars$FS$mExpirationDate(AvailableHotDollars o, java.lang.String param) {
        o.mExpirationDate = param;
    }

    public static void accessAvailableHotDollars$FS$mAmount(AvailableHotDollars o, java.lang.String param) {
        o.mAmount = param;
    }

}
