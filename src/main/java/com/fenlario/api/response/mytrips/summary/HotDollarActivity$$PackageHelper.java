/*
 * Static getter and setter methods for the three protected string fields of a HotDollarActivity
 * passed in: amount used, booking and booking date. Each method reads or assigns exactly one field
 * with no checks, and a null instance throws NullPointerException.
 */
package com.fenlario.api.response.mytrips.summary;

// Accessors for the protected fields, for use outside this package.

public class HotDollarActivity$$PackageHelper {

    public static String accessHotDollarActivity$FG$mAmountUsed(HotDollarActivity o) {
        return o.mAmountUsed;
    }

    public static String accessHotDollarActivity$FG$mBooking(HotDollarActivity o) {
        return o.mBooking;
    }

    public static String accessHotDollarActivity$FG$mBookingDate(HotDollarActivity o) {
        return o.mBookingDate;
    }

    public static void accessHotDollarActivity$FS$mAmountUsed(HotDollarActivity o, java.lang.String param) {
        o.mAmountUsed = param;
    }

    public static void accessHotDollarActivity$FS$mBooking(HotDollarActivity o, java.lang.String param) {
        o.mBooking = param;
    }

    public static void accessHotDollarActivity$FS$mBookingDate(HotDollarActivity o, java.lang.String param) {
        o.mBookingDate = param;
    }

}
