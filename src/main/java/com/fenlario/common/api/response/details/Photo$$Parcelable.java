/*
 * Turns a Photo into an Android Parcel and builds it back: first an int identity key, then the
 * full-size URL and the thumbnail URL. HotelDetails$$Parcelable calls the static write and read
 * for each list item and passes its own IdentityCollection, so one Photo that appears twice is
 * written once.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Photo, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field.
 */
public class Photo$$Parcelable implements Parcelable, ParcelWrapper<Photo> {

    /**
     * Holds the photo so getParcel can return it after CREATOR has rebuilt it.
     */
    private Photo photo;

    public Photo$$Parcelable(Photo photo) {
        this.photo = photo;
    }

    @Override
    public Photo getParcel() {
        return photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(photo, parcel, flags, new IdentityCollection());
    }

    public static void write(Photo value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        // A key already known means the photo was written earlier in this pass, so only the key
        // goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put returns the photo's new key, which is written before its two URLs.
        parcel.writeInt(identityMap.put(value));
        parcel.writeString(value.mPhotoURL);
        parcel.writeString(value.mPhotoThumbnailURL);
    }

    public static Photo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved key belongs to an object whose fields are still being read, so it
                // cannot be returned.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Photo) identityMap.get(identity);
        }
        // The instance is registered under a reserved key before its fields are read.
        int reservedKey = identityMap.reserve();
        Photo result = new Photo();
        identityMap.put(reservedKey, result);
        // The full URL comes before the thumbnail URL, as in write.
        result.mPhotoURL = parcel.readString();
        result.mPhotoThumbnailURL = parcel.readString();
        // Maps the parcel's key to this photo, so later references to that key reuse it.
        identityMap.put(identity, result);
        return result;
    }

    public static final Parcelable.Creator<Photo$$Parcelable> CREATOR = new Parcelable.Creator<Photo$$Parcelable>() {
        @Override
        public Photo$$Parcelable createFromParcel(Parcel parcel) {
            return new Photo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Photo$$Parcelable[] newArray(int size) {
            return new Photo$$Parcelable[size];
        }
    };
}
