/*
 * Wraps a SearchCriteria so it can travel in an Android Parcel. SearchCriteria carries no fields,
 * so only an identity number is written. write registers the instance in an IdentityCollection and
 * emits its key. read turns that key back into an object, creating a fresh SearchCriteria the
 * first time and returning the cached one after that. One collection must be passed through a
 * whole write or read so that repeated references map back to one instance.
 */
package com.fenlario.common.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchCriteria$$Parcelable implements Parcelable, ParcelWrapper<SearchCriteria> {

    private SearchCriteria searchCriteria$$0;

    public static final Parcelable.Creator<SearchCriteria$$Parcelable> CREATOR = new Parcelable.Creator<SearchCriteria$$Parcelable>() {
        @Override
        public SearchCriteria$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level unparcel starts with an empty IdentityCollection, so identities are
            // shared only inside one parcel, never across parcels.
            return new SearchCriteria$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public SearchCriteria$$Parcelable[] newArray(int size) {
            return new SearchCriteria$$Parcelable[size];
        }
    };

    public SearchCriteria$$Parcelable(SearchCriteria searchCriteria$$2) {
        searchCriteria$$0 = searchCriteria$$2;
    }

    @Override
    public SearchCriteria getParcel() {
        return searchCriteria$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(searchCriteria$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(SearchCriteria searchCriteria$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an instance not yet seen. For a repeat, only the earlier key is
        // written, so writing one criteria object twice yields the same int twice.
        int identity$$2 = identityMap$$1.getKey(searchCriteria$$1);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
            return;
        }
        identity$$2 = identityMap$$1.put(searchCriteria$$1);
        parcel$$1.writeInt(identity$$2);
    }

    public static SearchCriteria read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means that object is still being built.
            // Returning it would hand out a half-built instance, so the code throws instead.
            if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return identityMap$$1.get(identity$$1);
        }
        SearchCriteria searchCriteria$$0;
        // Reserving a slot before construction marks the object as in progress. The new instance
        // is then stored under both the reserved slot and the key read from the parcel, so a later
        // read of the same key returns this instance.
        int key$$1 = identityMap$$1.reserve();
        searchCriteria$$0 = new SearchCriteria();
        identityMap$$1.put(key$$1, searchCriteria$$0);
        identityMap$$1.put(identity$$1, searchCriteria$$0);
        return searchCriteria$$0;
    }
}
