
package com.fenlario.common.api.response.geo;

import android.os.Parcelable;
import android.os.Parcelable.Creator;
import com.fenlario.common.api.response.geo.Neighborhood.Bounds;
import org.parceler.Generated;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@Generated("org.parceler.ParcelAnnotationProcessor")
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class Neighborhood$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.geo.Neighborhood>
{

    private com.fenlario.common.api.response.geo.Neighborhood neighborhood$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Neighborhood$$Parcelable>CREATOR = new Creator<Neighborhood$$Parcelable>() {


        @Override
        public Neighborhood$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Neighborhood$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Neighborhood$$Parcelable[] newArray(int size) {
            return new Neighborhood$$Parcelable[size] ;
        }

    }
    ;

    public Neighborhood$$Parcelable(com.fenlario.common.api.response.geo.Neighborhood neighborhood$$2) {
        neighborhood$$0 = neighborhood$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(neighborhood$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.geo.Neighborhood neighborhood$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(neighborhood$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(neighborhood$$1));
            parcel$$1 .writeString(neighborhood$$1 .mCity);
            com.fenlario.common.api.response.geo.Neighborhood$Bounds$$Parcelable.write(neighborhood$$1 .mBounds, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeLong(neighborhood$$1 .mId);
            parcel$$1 .writeLong(neighborhood$$1 .mCityId);
            parcel$$1 .writeString(neighborhood$$1 .mCountry);
            parcel$$1 .writeString(neighborhood$$1 .mName);
            parcel$$1 .writeString(neighborhood$$1 .mState);
            parcel$$1 .writeString(neighborhood$$1 .mType);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.geo.Neighborhood getParcel() {
        return neighborhood$$0;
    }

    public static com.fenlario.common.api.response.geo.Neighborhood read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.geo.Neighborhood neighborhood$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            neighborhood$$4 = new com.fenlario.common.api.response.geo.Neighborhood();
            identityMap$$1 .put(reservation$$0, neighborhood$$4);
            neighborhood$$4 .mCity = parcel$$3 .readString();
            Bounds bounds$$0 = com.fenlario.common.api.response.geo.Neighborhood$Bounds$$Parcelable.read(parcel$$3, identityMap$$1);
            neighborhood$$4 .mBounds = bounds$$0;
            neighborhood$$4 .mId = parcel$$3 .readLong();
            neighborhood$$4 .mCityId = parcel$$3 .readLong();
            neighborhood$$4 .mCountry = parcel$$3 .readString();
            neighborhood$$4 .mName = parcel$$3 .readString();
            neighborhood$$4 .mState = parcel$$3 .readString();
            neighborhood$$4 .mType = parcel$$3 .readString();
            com.fenlario.common.api.response.geo.Neighborhood neighborhood$$3 = neighborhood$$4;
            identityMap$$1 .put(identity$$1, neighborhood$$3);
            return neighborhood$$3;
        }
    }

}
