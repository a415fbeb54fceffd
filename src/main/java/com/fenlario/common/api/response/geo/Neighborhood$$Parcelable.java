/*
 * Turns a Neighborhood into an Android Parcel and builds it back: an int identity key, two longs
 * and five strings, then its boundary polygon. The polygon is written as a count followed by
 * LatLong entries, which go through LatLong$$Parcelable with the same IdentityCollection. read
 * must consume values in exactly the order write produced them.
 */
package com.fenlario.common.api.response.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.LatLong$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel wrapper for Neighborhood, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field.
 */
public class Neighborhood$$Parcelable implements Parcelable, ParcelWrapper<Neighborhood> {

    /**
     * Holds the neighborhood so getParcel can return it after CREATOR has rebuilt it.
     */
    private Neighborhood neighborhood;

    public Neighborhood$$Parcelable(Neighborhood neighborhood) {
        this.neighborhood = neighborhood;
    }

    @Override
    public Neighborhood getParcel() {
        return neighborhood;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(neighborhood, parcel, flags, new IdentityCollection());
    }

    public static void write(Neighborhood value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this neighborhood was already written in this pass, so only
        // its key is written.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        // mId and mCityId are written with writeLong and read back with readLong at the same
        // positions.
        parcel.writeLong(value.mId);
        parcel.writeString(value.mName);
        parcel.writeString(value.mType);
        parcel.writeString(value.mCity);
        parcel.writeLong(value.mCityId);
        parcel.writeString(value.mState);
        parcel.writeString(value.mCountry);
        // -1 for null bounds or null vertices, else the vertex count and the vertices
        if (value.mBounds == null || value.mBounds.mVertices == null) {
            // A non-null Bounds whose vertex list is null writes -2, so read can restore an empty
            // Bounds instead of dropping it; for example, no Bounds writes -1, and Bounds with
            // four vertices writes 4 and then four LatLong entries.
            parcel.writeInt(value.mBounds == null ? -1 : -2);
        } else {
            parcel.writeInt(value.mBounds.mVertices.size());
            for (LatLong vertex : value.mBounds.mVertices) {
                LatLong$$Parcelable.write(vertex, parcel, flags, identityMap);
            }
        }
    }

    public static Neighborhood read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved key belongs to an object whose fields are still being read, so it
                // cannot be returned.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Neighborhood) identityMap.get(identity);
        }
        // The instance is registered under a reserved key before its fields are read.
        int reservedKey = identityMap.reserve();
        Neighborhood result = new Neighborhood();
        identityMap.put(reservedKey, result);
        result.mId = parcel.readLong();
        result.mName = parcel.readString();
        result.mType = parcel.readString();
        result.mCity = parcel.readString();
        result.mCityId = parcel.readLong();
        result.mState = parcel.readString();
        result.mCountry = parcel.readString();
        int verticesSize = parcel.readInt();
        // Only -1 leaves mBounds null; any other count creates a Bounds.
        if (verticesSize != -1) {
            result.mBounds = new Neighborhood.Bounds();
            // A negative count other than -1, such as -2, leaves mVertices null inside the new
            // Bounds, and 0 gives an empty list.
            if (verticesSize >= 0) {
                result.mBounds.mVertices = new ArrayList<>(verticesSize);
                for (int i = 0; i < verticesSize; i++) {
                    result.mBounds.mVertices.add(LatLong$$Parcelable.read(parcel, identityMap));
                }
            }
        }
        // Maps the parcel's key to this neighborhood, so later references to that key return it.
        identityMap.put(identity, result);
        return result;
    }

    public static final Parcelable.Creator<Neighborhood$$Parcelable> CREATOR = new Parcelable.Creator<Neighborhood$$Parcelable>() {
        @Override
        public Neighborhood$$Parcelable createFromParcel(Parcel parcel) {
            return new Neighborhood$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Neighborhood$$Parcelable[] newArray(int size) {
            return new Neighborhood$$Parcelable[size];
        }
    };
}
