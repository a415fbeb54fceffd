/*
 * Flattens an API_RSAdapter.Errors into an Android Parcel and rebuilds it. Each contained Error
 * goes through Error$$Parcelable using the same IdentityCollection, so an object that appears more
 * than once is written once and shared again when read. writeToParcel and CREATOR each start a
 * fresh IdentityCollection, while the static write and read take one passed in from an enclosing
 * parcelable. The read order must mirror the write order exactly: identity, then list length, then
 * each Error.
 */
package com.fenlario.common.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class API_RSAdapter$Errors$$Parcelable implements Parcelable, ParcelWrapper<API_RSAdapter.Errors> {
    private API_RSAdapter.Errors errors$$0;

    public API_RSAdapter$Errors$$Parcelable(API_RSAdapter.Errors errors$$0) {
        this.errors$$0 = errors$$0;
    }

    public static final Creator<API_RSAdapter$Errors$$Parcelable> CREATOR = new Creator<API_RSAdapter$Errors$$Parcelable>() {

        @Override
        public API_RSAdapter$Errors$$Parcelable[] newArray(int size) {
            return new API_RSAdapter$Errors$$Parcelable[size];
        }

        @Override
        public API_RSAdapter$Errors$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a new identity map, so identities are resolved only within this one parcel.
            return new API_RSAdapter$Errors$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(errors$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(API_RSAdapter.Errors errors, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written; for one already written, only its
        // identity number goes out, and read later returns the earlier instance for it.
        int identity = identityMap.getKey(errors);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(errors));
            // A length of -1 marks a null list, so read can tell it from an empty list, which
            // writes 0 and no items; a two-item list writes its identity, 2, then two Error
            // records.
            if (errors.mErrorList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(errors.mErrorList.size());
                for (Error error : errors.mErrorList) {
                    Error$$Parcelable.write(error, parcel, flags, identityMap);
                }
            }
        }
    }

    public static API_RSAdapter.Errors read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this object was already read, so it is returned again; a slot
        // that is only reserved means the object is still being built further up the call stack,
        // and reading cannot go on.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (API_RSAdapter.Errors) identityMap.get(identity);
        }
        // The new object is registered under a reserved key before its list is read, so nested
        // reads happen while a placeholder entry exists.
        int reservation = identityMap.reserve();
        API_RSAdapter.Errors errors = new API_RSAdapter.Errors();
        identityMap.put(reservation, errors);
        int length = parcel.readInt();
        List<Error> list;
        // A negative length, written for a null list, restores null instead of an empty list.
        if (length < 0) {
            list = null;
        } else {
            list = new ArrayList<Error>(length);
            for (int i = 0; i < length; i++) {
                list.add(Error$$Parcelable.read(parcel, identityMap));
            }
        }
        errors.mErrorList = list;
        // Registering the object under the identity that write assigned lets later references
        // carrying that number return this same instance.
        identityMap.put(identity, errors);
        return errors;
    }

    @Override
    public API_RSAdapter.Errors getParcel() {
        return errors$$0;
    }

}
