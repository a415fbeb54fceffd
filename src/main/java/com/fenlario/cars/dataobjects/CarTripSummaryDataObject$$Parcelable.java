/*
 * Flattens a CarTripSummaryDataObject into an Android Parcel and rebuilds it through the Parceler
 * runtime. write puts an identity number first; an object already seen is written as that number
 * alone, a new one is followed by its entry list size, with -1 for null, and each entry through
 * the TripSummaryEntry wrapper. read consumes the same sequence in the same order and shares one
 * IdentityCollection with the entry reader, so an object written twice in one parcel comes back as
 * a single instance.
 */
package com.fenlario.cars.dataobjects;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CarTripSummaryDataObject$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.cars.dataobjects.CarTripSummaryDataObject>
{

    private com.fenlario.cars.dataobjects.CarTripSummaryDataObject carTripSummaryDataObject;

    public CarTripSummaryDataObject$$Parcelable(com.fenlario.cars.dataobjects.CarTripSummaryDataObject wrapped) {
        carTripSummaryDataObject = wrapped;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means identity numbers only deduplicate
        // objects within this one parcel.
        write(carTripSummaryDataObject, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.cars.dataobjects.CarTripSummaryDataObject object, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this parcel.
        int identity = identityMap .getKey(object);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put registers the object and returns its new number, which is written so read can
            // register the rebuilt object under the same number.
            parcel .writeInt(identityMap .put(object));
            if (object .mTripSummaryItemsList == null) {
                // -1 marks a null list, distinct from an empty list, which is written as size 0.
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(object .mTripSummaryItemsList.size());
                for (com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry entry : object .mTripSummaryItemsList) {
                    CarTripSummaryDataObject$TripSummaryEntry$$Parcelable.write(entry, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public com.fenlario.cars.dataobjects.CarTripSummaryDataObject getParcel() {
        return carTripSummaryDataObject;
    }

    public final static Parcelable.Creator<CarTripSummaryDataObject$$Parcelable> CREATOR = new Creator<CarTripSummaryDataObject$$Parcelable>() {


        @Override
        public CarTripSummaryDataObject$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new CarTripSummaryDataObject$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarTripSummaryDataObject$$Parcelable[] newArray(int size) {
            return new CarTripSummaryDataObject$$Parcelable[size] ;
        }
    }
    ;

    public static com.fenlario.cars.dataobjects.CarTripSummaryDataObject read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity is either a finished object, returned as the shared instance, or a slot
        // still reserved while being built, which means a reference loop and stops with an
        // exception.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.cars.dataobjects.CarTripSummaryDataObject) identityMap .get(identity));
        }
        // The new object is stored under a reserved key before its fields are read and under the
        // written identity once complete, so later references to that identity resolve to it.
        int key = identityMap .reserve();
        com.fenlario.cars.dataobjects.CarTripSummaryDataObject object = new com.fenlario.cars.dataobjects.CarTripSummaryDataObject();
        identityMap .put(key, object);
        java.util.ArrayList<com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry> list;
        int size = parcel .readInt();
        // Mirrors the write side: size -1 restores null, size 0 gives an empty list, size 3 reads
        // three entries.
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry>(size);
            for (int i = 0; (i < size); i++) {
                list .add(CarTripSummaryDataObject$TripSummaryEntry$$Parcelable.read(parcel, identityMap));
            }
        }
        object .mTripSummaryItemsList = list;
        identityMap .put(identity, object);
        return object;
    }

}
