
package com.fenlario.common.api.response.details;

import android.os.Parcelable;
import android.os.Parcelable.Creator;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Address;
import org.parceler.Generated;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@Generated("org.parceler.ParcelAnnotationProcessor")
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class HotelDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.details.HotelDetails>
{

    private com.fenlario.common.api.response.details.HotelDetails hotelDetails$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<HotelDetails$$Parcelable>CREATOR = new Creator<HotelDetails$$Parcelable>() {


        @Override
        public HotelDetails$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new HotelDetails$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public HotelDetails$$Parcelable[] newArray(int size) {
            return new HotelDetails$$Parcelable[size] ;
        }

    }
    ;

    public HotelDetails$$Parcelable(com.fenlario.common.api.response.details.HotelDetails hotelDetails$$2) {
        hotelDetails$$0 = hotelDetails$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(hotelDetails$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.details.HotelDetails hotelDetails$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(hotelDetails$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(hotelDetails$$1));
            if (hotelDetails$$1 .mHotelPhotos == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(hotelDetails$$1 .mHotelPhotos.size());
                for (com.fenlario.common.api.response.details.Photo photo$$0 : hotelDetails$$1 .mHotelPhotos) {
                    parcel$$1 .writeSerializable(photo$$0);
                }
            }
            com.fenlario.common.api.response.geo.Address$$Parcelable.write(hotelDetails$$1 .mAddress, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(hotelDetails$$1 .mHotelName);
            com.fenlario.common.api.LatLong$$Parcelable.write(hotelDetails$$1 .mLatLong, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeFloat(hotelDetails$$1 .mStarRating);
            if (hotelDetails$$1 .mHotelAmenities == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(hotelDetails$$1 .mHotelAmenities.size());
                for (com.fenlario.common.api.response.details.Amenity amenity$$0 : hotelDetails$$1 .mHotelAmenities) {
                    parcel$$1 .writeSerializable(amenity$$0);
                }
            }
            parcel$$1 .writeString(hotelDetails$$1 .mPhoneNumber);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.details.HotelDetails getParcel() {
        return hotelDetails$$0;
    }

    public static com.fenlario.common.api.response.details.HotelDetails read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.details.HotelDetails hotelDetails$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            hotelDetails$$4 = new com.fenlario.common.api.response.details.HotelDetails();
            identityMap$$1 .put(reservation$$0, hotelDetails$$4);
            int int$$0 = parcel$$3 .readInt();
            java.util.ArrayList<com.fenlario.common.api.response.details.Photo> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<com.fenlario.common.api.response.details.Photo>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    list$$0 .add(((com.fenlario.common.api.response.details.Photo) parcel$$3 .readSerializable()));
                }
            }
            hotelDetails$$4 .mHotelPhotos = list$$0;
            Address address$$0 = com.fenlario.common.api.response.geo.Address$$Parcelable.read(parcel$$3, identityMap$$1);
            hotelDetails$$4 .mAddress = address$$0;
            hotelDetails$$4 .mHotelName = parcel$$3 .readString();
            LatLong latLong$$0 = com.fenlario.common.api.LatLong$$Parcelable.read(parcel$$3, identityMap$$1);
            hotelDetails$$4 .mLatLong = latLong$$0;
            hotelDetails$$4 .mStarRating = parcel$$3 .readFloat();
            int int$$2 = parcel$$3 .readInt();
            java.util.ArrayList<com.fenlario.common.api.response.details.Amenity> list$$1;
            if (int$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<com.fenlario.common.api.response.details.Amenity>(int$$2);
                for (int int$$3 = 0; (int$$3 <int$$2); int$$3 ++) {
                    list$$1 .add(((com.fenlario.common.api.response.details.Amenity) parcel$$3 .readSerializable()));
                }
            }
            hotelDetails$$4 .mHotelAmenities = list$$1;
            hotelDetails$$4 .mPhoneNumber = parcel$$3 .readString();
            com.fenlario.common.api.response.details.HotelDetails hotelDetails$$3 = hotelDetails$$4;
            identityMap$$1 .put(identity$$1, hotelDetails$$3);
            return hotelDetails$$3;
        }
    }

}
