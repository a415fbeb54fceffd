/*
 * Flattens a BedType into an Android Parcel and rebuilds it, following the Parceler identity
 * scheme: each object is prefixed by an int identity, a repeat is written as that int alone, and a
 * new object is followed by its fields in a fixed order. The nested SummaryOfCharges is handed to
 * its own wrapper with the same identity table.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Injected by Parceler
public class BedType$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.details.BedType>
{

    /**
     * Each unparcel starts a new identity table, so back-references resolve only within one
     * parcel.
     */
    public static final Parcelable.Creator<BedType$$Parcelable> CREATOR = new Creator<BedType$$Parcelable>() {


        public BedType$$Parcelable createFromParcel(Parcel parcel) {
            return new BedType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public BedType$$Parcelable[] newArray(int size) {
            return new BedType$$Parcelable[size] ;
        }

    }
    ;
    private com.fenlario.hotel.api.response.details.BedType bedType;

    public BedType$$Parcelable(com.fenlario.hotel.api.response.details.BedType type) {
        bedType = type;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(bedType, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.hotel.api.response.details.BedType type, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this bed type has not yet been written through this table.
        int identity = identityMap .getKey(type);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(type);
            parcel .writeInt(identity);
            // The field order here must match read exactly; ints and strings carry no tags, so one
            // swapped or missing write misaligns every later read. For example, dropping the
            // mQuotedOccupancy write would make read take the next written value as that int and
            // shift everything after it.
            parcel .writeString(type .mBedType);
            parcel .writeString(type .mRoomTypeDescription);
            parcel .writeInt(type .mQuotedOccupancy);
            parcel .writeString(type .mBookingTerms);
            // Passing identityMap keeps the nested summary in the same identity table as this bed
            // type.
            com.fenlario.common.api.response.details.SummaryOfCharges$$Parcelable.write(type .mSummaryOfCharges, parcel , flags, identityMap);
            parcel .writeString(type .mRoomTypeCode);
            parcel .writeString(type .mRateCode);
            parcel .writeString(type .mResultID);
            parcel .writeString(type .mSmokingPreference);
            parcel .writeString(type .mRateDescription);
            parcel .writeInt(type .mRateOccupancyPerRoom);
        }
    }

    public com.fenlario.hotel.api.response.details.BedType getParcel() {
        return bedType;
    }

    public static com.fenlario.hotel.api.response.details.BedType read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.hotel.api.response.details.BedType) identityMap .get(identity));
        }
        // Registering the new instance before its fields are read lets a nested back-reference to
        // it resolve.
        int key = identityMap .reserve();
        com.fenlario.hotel.api.response.details.BedType type = new com.fenlario.hotel.api.response.details.BedType();
        identityMap .put(key, type);
        type .mBedType = parcel .readString();
        type .mRoomTypeDescription = parcel .readString();
        type .mQuotedOccupancy = parcel .readInt();
        type .mBookingTerms = parcel .readString();
        type .mSummaryOfCharges = com.fenlario.common.api.response.details.SummaryOfCharges$$Parcelable.read(parcel, identityMap);
        type .mRoomTypeCode = parcel .readString();
        type .mRateCode = parcel .readString();
        type .mResultID = parcel .readString();
        type .mSmokingPreference = parcel .readString();
        type .mRateDescription = parcel .readString();
        type .mRateOccupancyPerRoom = parcel .readInt();
        // Also stored under the written identity so later references in the same parcel return
        // this instance.
        identityMap .put(identity, type);
        return type;
    }

}
