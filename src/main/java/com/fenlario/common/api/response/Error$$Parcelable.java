
package com.fenlario.common.api.response;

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
public class Error$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.Error>
{

    private com.fenlario.common.api.response.Error error$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Error$$Parcelable>CREATOR = new Creator<Error$$Parcelable>() {


        @Override
        public Error$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Error$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Error$$Parcelable[] newArray(int size) {
            return new Error$$Parcelable[size] ;
        }

    }
    ;

    public Error$$Parcelable(com.fenlario.common.api.response.Error error$$2) {
        error$$0 = error$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(error$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.Error error$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(error$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(error$$1));
            parcel$$1 .writeString(error$$1 .mErrorMessage);
            parcel$$1 .writeString(error$$1 .mErrorCode);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.Error getParcel() {
        return error$$0;
    }

    public static com.fenlario.common.api.response.Error read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.Error error$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            error$$4 = new com.fenlario.common.api.response.Error();
            identityMap$$1 .put(reservation$$0, error$$4);
            error$$4 .mErrorMessage = parcel$$3 .readString();
            error$$4 .mErrorCode = parcel$$3 .readString();
            com.fenlario.common.api.response.Error error$$3 = error$$4;
            identityMap$$1 .put(identity$$1, error$$3);
            return error$$3;
        }
    }

}
