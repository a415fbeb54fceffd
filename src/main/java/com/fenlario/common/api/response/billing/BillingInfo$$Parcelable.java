/*
 * Flattens a BillingInfo into an Android Parcel and back, using an IdentityCollection to write
 * each instance in full only once. The first write of an instance puts a fresh key and then five
 * strings: name, contactEmail, contactPhone, chargedTo and dateBooked. A repeat write puts only
 * that key. read() takes the key and, if the key is known, returns the instance already built.
 * Otherwise it builds a new BillingInfo from the five strings. CREATOR and getParcel() connect the
 * wrapper to Android's Parcelable contract.
 */
package com.fenlario.common.api.response.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for BillingInfo, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field.
 */
public class BillingInfo$$Parcelable implements Parcelable, ParcelWrapper<BillingInfo> {

    private BillingInfo billingInfo;

    public BillingInfo$$Parcelable(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    @Override
    public BillingInfo getParcel() {
        return billingInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call means repeat detection covers only this single
        // write.
        write(billingInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(BillingInfo value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        // Known key: writing the same BillingInfo twice gives key, five strings, then the key
        // alone.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        // This order is the wire format; read() must take the five strings in exactly this
        // sequence, or the values shift into the wrong fields.
        parcel.writeString(value.name);
        parcel.writeString(value.contactEmail);
        parcel.writeString(value.contactPhone);
        parcel.writeString(value.chargedTo);
        parcel.writeString(value.dateBooked);
    }

    public static BillingInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key that turns up again means the parcel refers back to an object still
            // being built, and this is reported as an instance loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BillingInfo) identityMap.get(identity);
        }
        // Reserving a slot and storing the empty BillingInfo there comes before the field reads.
        int reservedKey = identityMap.reserve();
        BillingInfo result = new BillingInfo();
        identityMap.put(reservedKey, result);
        // The same five-string order as write(), from name through dateBooked.
        result.name = parcel.readString();
        result.contactEmail = parcel.readString();
        result.contactPhone = parcel.readString();
        result.chargedTo = parcel.readString();
        result.dateBooked = parcel.readString();
        // Keyed by the number from the parcel, so a later repeat of that key returns this
        // instance.
        identityMap.put(identity, result);
        return result;
    }

    /**
     * Android finds this public static field by name when it recreates the wrapper.
     */
    public static final Parcelable.Creator<BillingInfo$$Parcelable> CREATOR = new Parcelable.Creator<BillingInfo$$Parcelable>() {
        @Override
        public BillingInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new BillingInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BillingInfo$$Parcelable[] newArray(int size) {
            return new BillingInfo$$Parcelable[size];
        }
    };
}
