
package com.fenlario.common.api.response.mytrips.summary;

import java.util.ArrayList;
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
public class Location$Address$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.Location.Address>
{

    private com.fenlario.common.api.response.mytrips.summary.Location.Address address$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Location$Address$$Parcelable>CREATOR = new Creator<Location$Address$$Parcelable>() {


        @Override
        public Location$Address$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Location$Address$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Location$Address$$Parcelable[] newArray(int size) {
            return new Location$Address$$Parcelable[size] ;
        }

    }
    ;

    public Location$Address$$Parcelable(com.fenlario.common.api.response.mytrips.summary.Location.Address address$$2) {
        address$$0 = address$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(address$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.mytrips.summary.Location.Address address$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(address$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(address$$1));
            parcel$$1 .writeString(address$$1 .countryAlpha3Code);
            parcel$$1 .writeString(address$$1 .province);
            parcel$$1 .writeString(address$$1 .city);
            parcel$$1 .writeString(address$$1 .postalCode);
            parcel$$1 .writeString(address$$1 .countryAlpha2Code);
            parcel$$1 .writeString(address$$1 .addressCategoryCode);
            if (address$$1 .addressLines == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(address$$1 .addressLines.size());
                for (java.lang.String string$$0 : address$$1 .addressLines) {
                    parcel$$1 .writeString(string$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.mytrips.summary.Location.Address getParcel() {
        return address$$0;
    }

    public static com.fenlario.common.api.response.mytrips.summary.Location.Address read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.mytrips.summary.Location.Address address$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            address$$4 = new com.fenlario.common.api.response.mytrips.summary.Location.Address();
            identityMap$$1 .put(reservation$$0, address$$4);
            address$$4 .countryAlpha3Code = parcel$$3 .readString();
            address$$4 .province = parcel$$3 .readString();
            address$$4 .city = parcel$$3 .readString();
            address$$4 .postalCode = parcel$$3 .readString();
            address$$4 .countryAlpha2Code = parcel$$3 .readString();
            address$$4 .addressCategoryCode = parcel$$3 .readString();
            int int$$0 = parcel$$3 .readInt();
            ArrayList<java.lang.String> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<java.lang.String>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    list$$0 .add(parcel$$3 .readString());
                }
            }
            address$$4 .addressLines = list$$0;
            com.fenlario.common.api.response.mytrips.summary.Location.Address address$$3 = address$$4;
            identityMap$$1 .put(identity$$1, address$$3);
            return address$$3;
        }
    }

}
