package com.fenlario.common.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Mirrors the Errors wrapper for API_RSAdapter.Warnings: it writes an identity number and then the
 * warning list into an Android Parcel, and reads them back in the same order, passing each Warning
 * to Warning$$Parcelable. The IdentityCollection threaded through write and read means a Warning
 * referenced twice is stored once and comes back as a single shared instance. The static methods
 * let an enclosing parcelable reuse its own map; writeToParcel and CREATOR each begin with an
 * empty one.
 */
public class API_RSAdapter$Warnings$$Parcelable implements Parcelable, ParcelWrapper<API_RSAdapter.Warnings> {

    private API_RSAdapter.Warnings warnings$$0;

    public API_RSAdapter$Warnings$$Parcelable(API_RSAdapter.Warnings warnings$$0) {
        this.warnings$$0 = warnings$$0;
    }

    public static final Creator<API_RSAdapter$Warnings$$Parcelable> CREATOR = new Creator<API_RSAdapter$Warnings$$Parcelable>() {

        @Override
        public API_RSAdapter$Warnings$$Parcelable[] newArray(int size) {
            return new API_RSAdapter$Warnings$$Parcelable[size];
        }

        @Override
        public API_RSAdapter$Warnings$$Parcelable createFromParcel(Parcel parcel) {
            return new API_RSAdapter$Warnings$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a fresh identity map, so this wrapper's parcel contains no identities from other
        // objects.
        write(warnings$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(API_RSAdapter.Warnings warnings, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An object already in the map is written as its identity number alone; -1 from getKey
        // means this is its first appearance.
        int identity = identityMap.getKey(warnings);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns the new identity, which must come first because read takes
            // it before anything else.
            parcel.writeInt(identityMap.put(warnings));
            // Writes -1 for a null list and the size for any other, so an empty list gives 0
            // followed by no Warning records, and three warnings give 3 followed by three records.
            if (warnings.mWarningList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(warnings.mWarningList.size());
                for (Warning warning : warnings.mWarningList) {
                    Warning$$Parcelable.write(warning, parcel, flags, identityMap);
                }
            }
        }
    }

    public static API_RSAdapter.Warnings read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated identity returns the instance already built; if that identity is still only
        // reserved, the object is part of an unfinished build and the read stops with an
        // exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (API_RSAdapter.Warnings) identityMap.get(identity);
        }
        // Reserves a slot and stores the empty Warnings in it before reading the list, so nested
        // reads run with the object already entered in the map.
        int reservation = identityMap.reserve();
        API_RSAdapter.Warnings warnings = new API_RSAdapter.Warnings();
        identityMap.put(reservation, warnings);
        int length = parcel.readInt();
        List<Warning> list;
        if (length < 0) {
            list = null;
        } else {
            list = new ArrayList<Warning>(length);
            for (int i = 0; i < length; i++) {
                list.add(Warning$$Parcelable.read(parcel, identityMap));
            }
        }
        // The list is attached only after all of its items are read; a stored length of -1 leaves
        // mWarningList null.
        warnings.mWarningList = list;
        identityMap.put(identity, warnings);
        return warnings;
    }

    @Override
    public API_RSAdapter.Warnings getParcel() {
        return warnings$$0;
    }

}
