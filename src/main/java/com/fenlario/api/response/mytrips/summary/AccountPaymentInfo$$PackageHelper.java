/*
 * Static methods that read or write the protected mPaymentMethod and mHotDollars fields of an
 * AccountPaymentInfo passed in, each touching one field with no checks. The list parameter and
 * return type are raw, so element types are not checked at compile time, and a null instance
 * throws NullPointerException.
 */
package com.fenlario.api.response.mytrips.summary;

// Accessors for the protected fields, for use outside this package.

public class AccountPaymentInfo$$PackageHelper {

    public static java.util.List accessAccountPaymentInfo$FG$mPaymentMethod(AccountPaymentInfo o) {
        return o.mPaymentMethod;
    }

    public static com.fenlario.api.response.mytrips.summary.HotDollars accessAccountPaymentInfo$FG$mHotDollars(AccountPaymentInfo o) {
        return o.mHotDollars;
    }

    public static void accessAccountPaymentInfo$FS$mPaymentMethod(AccountPaymentInfo o, java.util.List param) {
        o.mPaymentMethod = param;
    }

    public static void accessAccountPaymentInfo$FS$mHotDollars(AccountPaymentInfo o, com.fenlario.api.response.mytrips.summary.HotDollars param) {
        o.mHotDollars = param;
    }

}
