/*
 * Writes a Badge into an Android Parcel and rebuilds it with the same identity scheme as the other
 * Parceler wrappers: an identity int first, then the single code string, or the int alone when the
 * badge was already written in this parcel.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Injected by Parceler
public class Badge$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.details.Badge>
{

    public static final Parcelable.Creator<Badge$$Parcelable> CREATOR = new Creator<Badge$$Parcelable>() {


        public Badge$$Parcelable createFromParcel(Parcel parcel) {
            return new Badge$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Badge$$Parcelable[] newArray(int size) {
            return new Badge$$Parcelable[size] ;
        }

    }
    ;
    private com.fenlario.hotel.api.response.details.Badge badge;

    public Badge$$Parcelable(com.fenlario.hotel.api.response.details.Badge wrappedBadge) {
        badge = wrappedBadge;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(badge, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.hotel.api.response.details.Badge badge, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the badge is new to this table; any other value is emitted as a back-reference
        // with no payload.
        int identity = identityMap .getKey(badge);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(badge);
            parcel .writeInt(identity);
            // writeString accepts null, so a badge without a code round-trips with a null code.
            parcel .writeString(badge .mCode);
        }
    }

    public com.fenlario.hotel.api.response.details.Badge getParcel() {
        return badge;
    }

    public static com.fenlario.hotel.api.response.details.Badge read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.hotel.api.response.details.Badge) identityMap .get(identity));
        }
        // The empty Badge is registered before its code is read, matching the reserve-then-fill
        // order of the other readers.
        int key = identityMap .reserve();
        com.fenlario.hotel.api.response.details.Badge badge = new com.fenlario.hotel.api.response.details.Badge();
        identityMap .put(key, badge);
        badge .mCode = parcel .readString();
        // Stored again under the parcel's identity so later back-references in the same parcel
        // resolve to this instance.
        identityMap .put(identity, badge);
        return badge;
    }

}
