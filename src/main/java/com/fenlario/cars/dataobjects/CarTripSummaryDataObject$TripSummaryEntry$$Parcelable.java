/*
 * Writes and reads one trip summary entry to and from an Android Parcel, both as its own
 * Parcelable and as the per-entry step of the CarTripSummaryDataObject wrapper. An entry is
 * written as an identity number, followed by its key and value strings only the first time it
 * appears in the given IdentityCollection. read takes the same sequence, identity then key then
 * value, and returns the already built entry when the identity is known.
 */
package com.fenlario.cars.dataobjects;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CarTripSummaryDataObject$TripSummaryEntry$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry>
{

    private com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry tripSummaryEntry;

    public CarTripSummaryDataObject$TripSummaryEntry$$Parcelable(com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry wrapped) {
        tripSummaryEntry = wrapped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write, so an entry written through this path is
        // never matched with entries in another parcel.
        write(tripSummaryEntry, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry entry, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(entry);
        // A repeated entry is written as its number alone; read relies on that to return the
        // earlier instance without reading strings.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(entry));
            // Key is written before value and read in the same order; changing either side alone
            // would swap the two strings on restore.
            parcel .writeString(entry .mKey);
            parcel .writeString(entry .mValue);
        }
    }

    @Override
    public com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry getParcel() {
        return tripSummaryEntry;
    }

    public final static Parcelable.Creator<CarTripSummaryDataObject$TripSummaryEntry$$Parcelable> CREATOR = new Creator<CarTripSummaryDataObject$TripSummaryEntry$$Parcelable>() {


        @Override
        public CarTripSummaryDataObject$TripSummaryEntry$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new CarTripSummaryDataObject$TripSummaryEntry$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarTripSummaryDataObject$TripSummaryEntry$$Parcelable[] newArray(int size) {
            return new CarTripSummaryDataObject$TripSummaryEntry$$Parcelable[size] ;
        }
    }
    ;

    public static com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A reserved identity means the entry is referenced while still being built, which cannot
        // be resolved, so reading stops with an exception.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry) identityMap .get(identity));
        }
        int key = identityMap .reserve();
        // Built with the no-argument constructor and then filled field by field, which is why the
        // entry keeps that empty constructor and package-visible fields.
        com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry entry = new com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry();
        identityMap .put(key, entry);
        entry .mKey = parcel .readString();
        entry .mValue = parcel .readString();
        identityMap .put(identity, entry);
        return entry;
    }

}
