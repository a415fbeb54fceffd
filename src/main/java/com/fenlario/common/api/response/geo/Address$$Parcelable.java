
package com.fenlario.common.api.response.geo;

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
public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.geo.Address>
{

    private com.fenlario.common.api.response.geo.Address address$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Address$$Parcelable>CREATOR = new Creator<Address$$Parcelable>() {


        @Override
        public Address$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Address$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size] ;
        }

    }
    ;

    public Address$$Parcelable(com.fenlario.common.api.response.geo.Address address$$2) {
        address$$0 = address$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(address$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.geo.Address address$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(address$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(address$$1));
            parcel$$1 .writeString(address$$1 .mAddressLine2);
            parcel$$1 .writeString(address$$1 .mAddressLine1);
            parcel$$1 .writeString(address$$1 .mPostalCode);
            parcel$$1 .writeString(address$$1 .mCountryAlpha2Code);
            parcel$$1 .writeString(address$$1 .mCountryAlpha3Code);
            parcel$$1 .writeString(address$$1 .mCity);
            parcel$$1 .writeString(address$$1 .mCountry);
            parcel$$1 .writeString(address$$1 .mState);
            parcel$$1 .writeString(address$$1 .mProvince);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.geo.Address getParcel() {
        return address$$0;
    }

    public static com.fenlario.common.api.response.geo.Address read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.geo.Address address$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            address$$4 = new com.fenlario.common.api.response.geo.Address();
            identityMap$$1 .put(reservation$$0, address$$4);
            address$$4 .mAddressLine2 = parcel$$3 .readString();
            address$$4 .mAddressLine1 = parcel$$3 .readString();
            address$$4 .mPostalCode = parcel$$3 .readString();
            address$$4 .mCountryAlpha2Code = parcel$$3 .readString();
            address$$4 .mCountryAlpha3Code = parcel$$3 .readString();
            address$$4 .mCity = parcel$$3 .readString();
            address$$4 .mCountry = parcel$$3 .readString();
            address$$4 .mState = parcel$$3 .readString();
            address$$4 .mProvince = parcel$$3 .readString();
            com.fenlario.common.api.response.geo.Address address$$3 = address$$4;
            identityMap$$1 .put(identity$$1, address$$3);
            return address$$3;
        }
    }

}
