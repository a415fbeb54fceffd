
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcelable;
import android.os.Parcelable.Creator;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.mytrips.summary.Location.Address;
import org.parceler.Generated;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@Generated("org.parceler.ParcelAnnotationProcessor")
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class Location$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.Location>
{

    private com.fenlario.common.api.response.mytrips.summary.Location location$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Location$$Parcelable>CREATOR = new Creator<Location$$Parcelable>() {


        @Override
        public Location$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Location$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size] ;
        }

    }
    ;

    public Location$$Parcelable(com.fenlario.common.api.response.mytrips.summary.Location location$$2) {
        location$$0 = location$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(location$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.mytrips.summary.Location location$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(location$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(location$$1));
            com.fenlario.common.api.response.mytrips.summary.Location$Address$$Parcelable.write(location$$1 .address, parcel$$1, flags$$0, identityMap$$0);
            com.fenlario.common.api.LatLong$$Parcelable.write(location$$1 .latLong, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.mytrips.summary.Location getParcel() {
        return location$$0;
    }

    public static com.fenlario.common.api.response.mytrips.summary.Location read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.mytrips.summary.Location location$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            location$$4 = new com.fenlario.common.api.response.mytrips.summary.Location();
            identityMap$$1 .put(reservation$$0, location$$4);
            Address address$$0 = com.fenlario.common.api.response.mytrips.summary.Location$Address$$Parcelable.read(parcel$$3, identityMap$$1);
            location$$4 .address = address$$0;
            LatLong latLong$$0 = com.fenlario.common.api.LatLong$$Parcelable.read(parcel$$3, identityMap$$1);
            location$$4 .latLong = latLong$$0;
            com.fenlario.common.api.response.mytrips.summary.Location location$$3 = location$$4;
            identityMap$$1 .put(identity$$1, location$$3);
            return location$$3;
        }
    }

}
