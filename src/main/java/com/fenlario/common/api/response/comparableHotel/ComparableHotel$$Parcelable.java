/*
 * Turns a ComparableHotel into Android Parcel data and back, writing the satisfaction score, hotel
 * id, name, photo list and star rating in that order. An IdentityCollection maps each hotel
 * instance to an integer key, so a hotel repeated within one parcel is written in full once and
 * later appears only as its key. writeToParcel and CREATOR each start a new collection, while the
 * static write and read accept one so enclosing wrappers can share it.
 */
package com.fenlario.common.api.response.comparableHotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.PhotoURL;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel wrapper for ComparableHotel, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field; each photo is written as its url.
 */
public class ComparableHotel$$Parcelable implements Parcelable, ParcelWrapper<ComparableHotel> {

    private ComparableHotel comparableHotel;

    public ComparableHotel$$Parcelable(ComparableHotel comparableHotel) {
        this.comparableHotel = comparableHotel;
    }

    @Override
    public ComparableHotel getParcel() {
        return comparableHotel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(comparableHotel, parcel, flags, new IdentityCollection());
    }

    public static void write(ComparableHotel value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet in the collection. Any other value means the
        // hotel was already written, so only its key goes out.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the key that read later uses to find this instance. The fields after it must
        // follow exactly the order read consumes them, or every later value is misread.
        parcel.writeInt(identityMap.put(value));
        parcel.writeFloat(value.expediaAverageOverallSatisfaction);
        parcel.writeInt(value.expediaHotelId);
        parcel.writeString(value.name);
        // -1 for a null list, else the count; each photo is a presence marker and its url
        if (value.photoURLs == null) {
            parcel.writeInt(-1);
        } else {
            // Example: the list [p, null] writes 2, then 1 and p's url, then -1.
            parcel.writeInt(value.photoURLs.size());
            for (PhotoURL photo : value.photoURLs) {
                parcel.writeInt(photo == null ? -1 : 1);
                if (photo != null) {
                    parcel.writeString(photo.getUrl());
                }
            }
        }
        parcel.writeFloat(value.starRating);
    }

    public static ComparableHotel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the collection refers back to a hotel read earlier in this parcel. If
        // that key is still reserved, the hotel is mid-read and cannot be returned.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ComparableHotel) identityMap.get(identity);
        }
        // The new hotel is held under a reserved key while its fields are read. It is stored under
        // the parcel's key only after starRating has been read.
        int reservedKey = identityMap.reserve();
        ComparableHotel result = new ComparableHotel();
        identityMap.put(reservedKey, result);
        result.expediaAverageOverallSatisfaction = parcel.readFloat();
        result.expediaHotelId = parcel.readInt();
        result.name = parcel.readString();
        int photosSize = parcel.readInt();
        // A negative count leaves photoURLs at its null default, so null and empty lists stay
        // different after a round trip: -1 gives null, and 0 gives an empty ArrayList.
        if (photosSize >= 0) {
            result.photoURLs = new ArrayList<>(photosSize);
            for (int i = 0; i < photosSize; i++) {
                PhotoURL photo = null;
                // Any marker other than -1 means a url follows. The rebuilt PhotoURL gets only
                // that url, set through setUrl.
                if (parcel.readInt() != -1) {
                    photo = new PhotoURL();
                    photo.setUrl(parcel.readString());
                }
                result.photoURLs.add(photo);
            }
        }
        result.starRating = parcel.readFloat();
        identityMap.put(identity, result);
        return result;
    }

    public static final Parcelable.Creator<ComparableHotel$$Parcelable> CREATOR = new Parcelable.Creator<ComparableHotel$$Parcelable>() {
        @Override
        public ComparableHotel$$Parcelable createFromParcel(Parcel parcel) {
            return new ComparableHotel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ComparableHotel$$Parcelable[] newArray(int size) {
            return new ComparableHotel$$Parcelable[size];
        }
    };
}
