/*
 * Turns a HotelDetails into an Android Parcel and builds it back, one field at a time in a fixed
 * order. writeToParcel and CREATOR each start a fresh IdentityCollection. The static write and
 * read pass that collection down to the Address, LatLong, Photo and Amenity wrappers, so an object
 * met twice in one parcel is written once and read back as one instance. Every object is preceded
 * by an int key. read must consume values in exactly the order write produced them.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.LatLong$$Parcelable;
import com.fenlario.common.api.response.geo.Address$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel wrapper for HotelDetails, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field;
 * photo and amenity lists are a count (-1 for null) and their items.
 */
public class HotelDetails$$Parcelable implements Parcelable, ParcelWrapper<HotelDetails> {

    /**
     * Holds the hotel so getParcel can return it once CREATOR has rebuilt it from a parcel.
     */
    private HotelDetails hotelDetails;

    public HotelDetails$$Parcelable(HotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    @Override
    public HotelDetails getParcel() {
        return hotelDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call means shared objects are only recognised inside one top-level
        // parcel.
        write(hotelDetails, parcel, flags, new IdentityCollection());
    }

    public static void write(HotelDetails value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; any other value is its
        // earlier key, and only that key is written.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the value and returns its new key, which goes first so read can match it.
        parcel.writeInt(identityMap.put(value));
        parcel.writeString(value.mHotelName);
        Address$$Parcelable.write(value.mAddress, parcel, flags, identityMap);
        LatLong$$Parcelable.write(value.mLatLong, parcel, flags, identityMap);
        parcel.writeString(value.mPhoneNumber);
        parcel.writeFloat(value.mStarRating);
        // A count of -1 marks a null list, unlike 0 for an empty one; three photos, for example,
        // write 3 and then three Photo entries.
        parcel.writeInt(value.mHotelPhotos == null ? -1 : value.mHotelPhotos.size());
        if (value.mHotelPhotos != null) {
            for (Photo photo : value.mHotelPhotos) {
                Photo$$Parcelable.write(photo, parcel, flags, identityMap);
            }
        }
        parcel.writeInt(value.mHotelAmenities == null ? -1 : value.mHotelAmenities.size());
        if (value.mHotelAmenities != null) {
            for (Amenity amenity : value.mHotelAmenities) {
                Amenity$$Parcelable.write(amenity, parcel, flags, identityMap);
            }
        }
    }

    public static HotelDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved belongs to an object whose fields are still being read
            // further up the call chain, so it cannot be handed out yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDetails) identityMap.get(identity);
        }
        // The new object is put into the collection under a reserved key before any field is read,
        // so nested reads see it as under construction.
        int reservedKey = identityMap.reserve();
        HotelDetails result = new HotelDetails();
        identityMap.put(reservedKey, result);
        // These reads follow the order of write; swapping any two would shift every value read
        // after them.
        result.mHotelName = parcel.readString();
        result.mAddress = Address$$Parcelable.read(parcel, identityMap);
        result.mLatLong = LatLong$$Parcelable.read(parcel, identityMap);
        result.mPhoneNumber = parcel.readString();
        result.mStarRating = parcel.readFloat();
        int photosSize = parcel.readInt();
        // A negative count leaves the list null, and 0 gives an empty list.
        if (photosSize >= 0) {
            result.mHotelPhotos = new ArrayList<>(photosSize);
            for (int i = 0; i < photosSize; i++) {
                result.mHotelPhotos.add(Photo$$Parcelable.read(parcel, identityMap));
            }
        }
        int amenitiesSize = parcel.readInt();
        if (amenitiesSize >= 0) {
            result.mHotelAmenities = new ArrayList<>(amenitiesSize);
            for (int i = 0; i < amenitiesSize; i++) {
                result.mHotelAmenities.add(Amenity$$Parcelable.read(parcel, identityMap));
            }
        }
        // Also files the object under the key read from the parcel, so later references to that
        // key in the same parcel return this instance.
        identityMap.put(identity, result);
        return result;
    }

    public static final Parcelable.Creator<HotelDetails$$Parcelable> CREATOR = new Parcelable.Creator<HotelDetails$$Parcelable>() {
        @Override
        public HotelDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelDetails$$Parcelable[] newArray(int size) {
            return new HotelDetails$$Parcelable[size];
        }
    };
}
