/*
 * Static getters and setters that read and overwrite a Supplier's protected name and phone number
 * fields directly, for code in this package. They do no checks and make no copies.
 */
package com.fenlario.api.response.mytrips.summary;

public class Supplier$$PackageHelper {
    
    public static String accessSupplier$FG$mName(Supplier instance) {
        return instance.mName;
    }
    
    public static String accessSupplier$FG$mPhoneNumber(Supplier instance) {
        return instance.mPhoneNumber;
    }
    
    public static void accessSupplier$FS$mName(Supplier instance, String mName) {
        instance.mName = mName;
    }
    
    public static void accessSupplier$FS$mPhoneNumber(Supplier instance, String mPhoneNumber) {
        instance.mPhoneNumber = mPhoneNumber;
    }
    
}
