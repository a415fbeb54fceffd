/*
 * Static getters and setters that read and overwrite the protected fields of a HotDollars instance
 * directly. They serve code in this package that works on the fields rather than through the
 * public accessors. Each getter returns the field's own reference, and each setter assigns its
 * argument as given, with no null check and no copying.
 */
package com.fenlario.api.response.mytrips.summary;

import java.util.List;

public class HotDollars$$PackageHelper {
    
    public static String accessHotDollars$FG$mLocalCurrencyCode(HotDollars instance) {
        return instance.mLocalCurrencyCode;
    }
    
    /**
     * The lists are typed as raw List, so callers get no element type back and the matching setter
     * will store any list.
     */
    public static List accessHotDollars$FG$mHotDollarActivity(HotDollars instance) {
        return instance.mHotDollarActivity;
    }
    
    public static String accessHotDollars$FG$mType(HotDollars instance) {
        return instance.mType;
    }
    
    public static List accessHotDollars$FG$mAvailableHotDollars(HotDollars instance) {
        return instance.mAvailableHotDollars;
    }
    
    public static void accessHotDollars$FS$mLocalCurrencyCode(HotDollars instance, String mLocalCurrencyCode) {
        instance.mLocalCurrencyCode = mLocalCurrencyCode;
    }
    
    public static void accessHotDollars$FS$mHotDollarActivity(HotDollars instance, List mHotDollarActivity) {
        instance.mHotDollarActivity = mHotDollarActivity;
    }
    
    public static void accessHotDollars$FS$mType(HotDollars instance, String mType) {
        instance.mType = mType;
    }
    
    public static void accessHotDollars$FS$mAvailableHotDollars(HotDollars instance, List mAvailableHotDollars) {
        instance.mAvailableHotDollars = mAvailableHotDollars;
    }
    
}
