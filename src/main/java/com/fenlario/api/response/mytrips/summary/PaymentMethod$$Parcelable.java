/*
 * Carries a PaymentMethod through an Android Parcel for Parceler. writeToParcel writes the five
 * strings in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order into a new PaymentMethod, and a null string comes back as null.
 */
package com.fenlario.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PaymentMethod$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.mytrips.summary.PaymentMethod> {

    private com.fenlario.api.response.mytrips.summary.PaymentMethod paymentMethod;

    public static final Parcelable.Creator<PaymentMethod$$Parcelable> CREATOR = new Parcelable.Creator<PaymentMethod$$Parcelable>() {


        @Override
        public PaymentMethod$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentMethod$$Parcelable(parcel);
        }

        @Override
        public PaymentMethod$$Parcelable[] newArray(int size) {
            return new PaymentMethod$$Parcelable[size];
        }

    }
    ;

    /**
     * The order is type, xsi, card nickname, card number, card type. It must stay identical to
     * writeToParcel, or values land in the wrong fields.
     */
    public PaymentMethod$$Parcelable(Parcel parcel) {
        com.fenlario.api.response.mytrips.summary.PaymentMethod readMethod;
        readMethod = new com.fenlario.api.response.mytrips.summary.PaymentMethod();
        readMethod.mType = parcel .readString();
        readMethod.mXsi = parcel .readString();
        readMethod.mCardNickName = parcel .readString();
        readMethod.mCardNumber = parcel .readString();
        readMethod.mPaymentCardType = parcel .readString();
        paymentMethod = readMethod;
    }

    /**
     * Stores the reference as given; no copy is made before writing.
     */
    public PaymentMethod$$Parcelable(com.fenlario.api.response.mytrips.summary.PaymentMethod method) {
        paymentMethod = method;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel .writeString(paymentMethod .mType);
        parcel .writeString(paymentMethod .mXsi);
        parcel .writeString(paymentMethod .mCardNickName);
        parcel .writeString(paymentMethod .mCardNumber);
        parcel .writeString(paymentMethod .mPaymentCardType);
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenlario.api.response.mytrips.summary.PaymentMethod getParcel() {
        return paymentMethod;
    }

}
