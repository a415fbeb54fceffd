
package com.fenlario.common.api.response.booking;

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
public class Supplier$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.booking.Supplier>
{

    private com.fenlario.common.api.response.booking.Supplier supplier$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Supplier$$Parcelable>CREATOR = new Creator<Supplier$$Parcelable>() {


        @Override
        public Supplier$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Supplier$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Supplier$$Parcelable[] newArray(int size) {
            return new Supplier$$Parcelable[size] ;
        }

    }
    ;

    public Supplier$$Parcelable(com.fenlario.common.api.response.booking.Supplier supplier$$2) {
        supplier$$0 = supplier$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(supplier$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.booking.Supplier supplier$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(supplier$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(supplier$$1));
            parcel$$1 .writeString(supplier$$1 .mPhoneNumber);
            parcel$$1 .writeString(supplier$$1 .mName);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.booking.Supplier getParcel() {
        return supplier$$0;
    }

    public static com.fenlario.common.api.response.booking.Supplier read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.booking.Supplier supplier$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            supplier$$4 = new com.fenlario.common.api.response.booking.Supplier();
            identityMap$$1 .put(reservation$$0, supplier$$4);
            supplier$$4 .mPhoneNumber = parcel$$3 .readString();
            supplier$$4 .mName = parcel$$3 .readString();
            com.fenlario.common.api.response.booking.Supplier supplier$$3 = supplier$$4;
            identityMap$$1 .put(identity$$1, supplier$$3);
            return supplier$$3;
        }
    }

}
