
package com.fenlario.common.api.response.geo;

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
public class Neighborhood$Bounds$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.geo.Neighborhood.Bounds>
{

    private com.fenlario.common.api.response.geo.Neighborhood.Bounds bounds$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Neighborhood$Bounds$$Parcelable>CREATOR = new Creator<Neighborhood$Bounds$$Parcelable>() {


        @Override
        public Neighborhood$Bounds$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Neighborhood$Bounds$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Neighborhood$Bounds$$Parcelable[] newArray(int size) {
            return new Neighborhood$Bounds$$Parcelable[size] ;
        }

    }
    ;

    public Neighborhood$Bounds$$Parcelable(com.fenlario.common.api.response.geo.Neighborhood.Bounds bounds$$2) {
        bounds$$0 = bounds$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(bounds$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.geo.Neighborhood.Bounds bounds$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(bounds$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(bounds$$1));
            if (bounds$$1 .mVertices == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(bounds$$1 .mVertices.size());
                for (com.fenlario.common.api.LatLong latLong$$0 : bounds$$1 .mVertices) {
                    com.fenlario.common.api.LatLong$$Parcelable.write(latLong$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.geo.Neighborhood.Bounds getParcel() {
        return bounds$$0;
    }

    public static com.fenlario.common.api.response.geo.Neighborhood.Bounds read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.geo.Neighborhood.Bounds bounds$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            bounds$$4 = new com.fenlario.common.api.response.geo.Neighborhood.Bounds();
            identityMap$$1 .put(reservation$$0, bounds$$4);
            int int$$0 = parcel$$3 .readInt();
            ArrayList<com.fenlario.common.api.LatLong> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<com.fenlario.common.api.LatLong>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    com.fenlario.common.api.LatLong latLong$$1 = com.fenlario.common.api.LatLong$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$0 .add(latLong$$1);
                }
            }
            bounds$$4 .mVertices = list$$0;
            com.fenlario.common.api.response.geo.Neighborhood.Bounds bounds$$3 = bounds$$4;
            identityMap$$1 .put(identity$$1, bounds$$3);
            return bounds$$3;
        }
    }

}
