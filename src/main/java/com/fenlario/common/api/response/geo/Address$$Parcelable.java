/*
 * Turns an Address into an Android Parcel and builds it back: an int identity key, then nine
 * strings in a fixed order. HotelDetails$$Parcelable calls the static write and read and passes
 * its own IdentityCollection, so an Address shared within one parcel is written once and read back
 * as one instance.
 */
package com.fenlario.common.api.response.geo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Address, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field.
 */
public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {

    /**
     * Holds the address so getParcel can return it after CREATOR has rebuilt it.
     */
    private Address address;

    public Address$$Parcelable(Address address) {
        this.address = address;
    }

    @Override
    public Address getParcel() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address, parcel, flags, new IdentityCollection());
    }

    public static void write(Address value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the address is new to this pass; any other value is its earlier key, and only
        // that key is written.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the address and returns the key written ahead of its fields.
        parcel.writeInt(identityMap.put(value));
        // Null strings are allowed; writeString records them, and readString gives them back as
        // null.
        parcel.writeString(value.mAddressLine1);
        parcel.writeString(value.mAddressLine2);
        parcel.writeString(value.mCity);
        parcel.writeString(value.mState);
        parcel.writeString(value.mProvince);
        parcel.writeString(value.mPostalCode);
        parcel.writeString(value.mCountry);
        parcel.writeString(value.mCountryAlpha2Code);
        parcel.writeString(value.mCountryAlpha3Code);
    }

    public static Address read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object whose fields are still being read, so it cannot
            // be returned yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Address) identityMap.get(identity);
        }
        // The instance is registered under a reserved key before its fields are read.
        int reservedKey = identityMap.reserve();
        Address result = new Address();
        identityMap.put(reservedKey, result);
        // The nine reads must stay in the exact order of the nine writes; moving one would put,
        // for example, the city into mAddressLine2.
        result.mAddressLine1 = parcel.readString();
        result.mAddressLine2 = parcel.readString();
        result.mCity = parcel.readString();
        result.mState = parcel.readString();
        result.mProvince = parcel.readString();
        result.mPostalCode = parcel.readString();
        result.mCountry = parcel.readString();
        result.mCountryAlpha2Code = parcel.readString();
        result.mCountryAlpha3Code = parcel.readString();
        // Maps the parcel's key to this address, so later references to that key in the same
        // parcel return it.
        identityMap.put(identity, result);
        return result;
    }

    public static final Parcelable.Creator<Address$$Parcelable> CREATOR = new Parcelable.Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level parcel, matching writeToParcel.
            return new Address$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };
}
