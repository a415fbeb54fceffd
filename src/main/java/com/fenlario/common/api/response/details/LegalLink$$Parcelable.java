
package com.fenlario.common.api.response.details;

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
public class LegalLink$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.details.LegalLink>
{

    private com.fenlario.common.api.response.details.LegalLink legalLink$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<LegalLink$$Parcelable>CREATOR = new Creator<LegalLink$$Parcelable>() {


        @Override
        public LegalLink$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new LegalLink$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public LegalLink$$Parcelable[] newArray(int size) {
            return new LegalLink$$Parcelable[size] ;
        }

    }
    ;

    public LegalLink$$Parcelable(com.fenlario.common.api.response.details.LegalLink legalLink$$2) {
        legalLink$$0 = legalLink$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(legalLink$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.details.LegalLink legalLink$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(legalLink$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(legalLink$$1));
            parcel$$1 .writeString(legalLink$$1 .mHref);
            parcel$$1 .writeString(legalLink$$1 .mRel);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.details.LegalLink getParcel() {
        return legalLink$$0;
    }

    public static com.fenlario.common.api.response.details.LegalLink read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.details.LegalLink legalLink$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            legalLink$$4 = new com.fenlario.common.api.response.details.LegalLink();
            identityMap$$1 .put(reservation$$0, legalLink$$4);
            legalLink$$4 .mHref = parcel$$3 .readString();
            legalLink$$4 .mRel = parcel$$3 .readString();
            com.fenlario.common.api.response.details.LegalLink legalLink$$3 = legalLink$$4;
            identityMap$$1 .put(identity$$1, legalLink$$3);
            return legalLink$$3;
        }
    }

}
