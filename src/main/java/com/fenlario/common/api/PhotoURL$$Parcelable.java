
package com.fenlario.common.api;

import android.os.Parcelable;
import android.os.Parcelable.Creator;
import org.parceler.Generated;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@Generated("org.parceler.ParcelAnnotationProcessor")
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class PhotoURL$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.PhotoURL>
{

    private com.fenlario.common.api.PhotoURL photoURL$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<PhotoURL$$Parcelable>CREATOR = new Creator<PhotoURL$$Parcelable>() {


        @Override
        public PhotoURL$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new PhotoURL$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public PhotoURL$$Parcelable[] newArray(int size) {
            return new PhotoURL$$Parcelable[size] ;
        }

    }
    ;

    public PhotoURL$$Parcelable(com.fenlario.common.api.PhotoURL photoURL$$2) {
        photoURL$$0 = photoURL$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(photoURL$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.PhotoURL photoURL$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(photoURL$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(photoURL$$1));
            parcel$$1 .writeString(photoURL$$1 .url);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.PhotoURL getParcel() {
        return photoURL$$0;
    }

    public static com.fenlario.common.api.PhotoURL read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.PhotoURL photoURL$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            photoURL$$4 = new com.fenlario.common.api.PhotoURL();
            identityMap$$1 .put(reservation$$0, photoURL$$4);
            photoURL$$4 .url = parcel$$3 .readString();
            com.fenlario.common.api.PhotoURL photoURL$$3 = photoURL$$4;
            identityMap$$1 .put(identity$$1, photoURL$$3);
            return photoURL$$3;
        }
    }

}
