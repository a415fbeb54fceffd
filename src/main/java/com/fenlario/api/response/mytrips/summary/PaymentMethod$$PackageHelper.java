/*
 * Static getters and setters that give code in this package direct access to the five protected
 * String fields of a PaymentMethod. Getters return the field as stored, which may be null. Setters
 * overwrite the field with the argument without any check, bypassing the public setters on the
 * model.
 */
package com.fenlario.api.response.mytrips.summary;

public class PaymentMethod$$PackageHelper {
    
    public static String accessPaymentMethod$FG$mCardNickName(PaymentMethod instance) {
        return instance.mCardNickName;
    }
    
    public static String accessPaymentMethod$FG$mPaymentCardType(PaymentMethod instance) {
        return instance.mPaymentCardType;
    }
    
    public static String accessPaymentMethod$FG$mXsi(PaymentMethod instance) {
        return instance.mXsi;
    }
    
    public static String accessPaymentMethod$FG$mCardNumber(PaymentMethod instance) {
        return instance.mCardNumber;
    }
    
    public static String accessPaymentMethod$FG$mType(PaymentMethod instance) {
        return instance.mType;
    }
    
    /**
     * Each assignment acts only on the given instance; a null instance fails with a
     * NullPointerException before anything is written.
     */
    public static void accessPaymentMethod$FS$mCardNickName(PaymentMethod instance, String mCardNickName) {
        instance.mCardNickName = mCardNickName;
    }
    
    public static void accessPaymentMethod$FS$mPaymentCardType(PaymentMethod instance, String mPaymentCardType) {
        instance.mPaymentCardType = mPaymentCardType;
    }
    
    public static void accessPaymentMethod$FS$mXsi(PaymentMethod instance, String mXsi) {
        instance.mXsi = mXsi;
    }
    
    public static void accessPaymentMethod$FS$mCardNumber(PaymentMethod instance, String mCardNumber) {
        instance.mCardNumber = mCardNumber;
    }
    
    public static void accessPaymentMethod$FS$mType(PaymentMethod instance, String mType) {
        instance.mType = mType;
    }
    
}
