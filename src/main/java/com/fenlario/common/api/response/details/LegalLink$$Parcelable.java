/*
 * Turns a LegalLink into an Android Parcel and builds it back. The link's two strings follow an
 * int identity key. writeToParcel and CREATOR each use a fresh IdentityCollection, while the
 * static write and read can share a collection passed in by an enclosing wrapper.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for LegalLink, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field.
 */
public class LegalLink$$Parcelable implements Parcelable, ParcelWrapper<LegalLink> {

    /**
     * Holds the link so getParcel can return it after CREATOR has rebuilt it.
     */
    private LegalLink legalLink;

    public LegalLink$$Parcelable(LegalLink legalLink) {
        this.legalLink = legalLink;
    }

    @Override
    public LegalLink getParcel() {
        return legalLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(legalLink, parcel, flags, new IdentityCollection());
    }

    public static void write(LegalLink value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this object was already written in this pass, so only its key
        // is written.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Registers the link and writes its new key ahead of its fields.
        parcel.writeInt(identityMap.put(value));
        parcel.writeString(value.mHref);
        parcel.writeString(value.mRel);
    }

    public static LegalLink read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key points at an object that is still being built, so returning it would
            // hand out a half-filled instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LegalLink) identityMap.get(identity);
        }
        // Registers the new instance under a reserved key before its fields are read.
        int reservedKey = identityMap.reserve();
        LegalLink result = new LegalLink();
        identityMap.put(reservedKey, result);
        // mHref is read before mRel, matching the order in write.
        result.mHref = parcel.readString();
        result.mRel = parcel.readString();
        // Maps the key from the parcel to this instance, so a repeated key later in the same
        // parcel returns it.
        identityMap.put(identity, result);
        return result;
    }

    public static final Parcelable.Creator<LegalLink$$Parcelable> CREATOR = new Parcelable.Creator<LegalLink$$Parcelable>() {
        @Override
        public LegalLink$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level parcel, matching writeToParcel.
            return new LegalLink$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LegalLink$$Parcelable[] newArray(int size) {
            return new LegalLink$$Parcelable[size];
        }
    };
}
