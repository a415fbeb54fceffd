
package com.fenlario.common.api.response.mytrips.summary;

import java.util.ArrayList;
import android.os.Parcelable;
import android.os.Parcelable.Creator;
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation;
import org.parceler.Generated;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@Generated("org.parceler.ParcelAnnotationProcessor")
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class CarReservationSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.CarReservationSummary>
{

    private com.fenlario.common.api.response.mytrips.summary.CarReservationSummary carReservationSummary$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<CarReservationSummary$$Parcelable>CREATOR = new Creator<CarReservationSummary$$Parcelable>() {


        @Override
        public CarReservationSummary$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new CarReservationSummary$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public CarReservationSummary$$Parcelable[] newArray(int size) {
            return new CarReservationSummary$$Parcelable[size] ;
        }

    }
    ;

    public CarReservationSummary$$Parcelable(com.fenlario.common.api.response.mytrips.summary.CarReservationSummary carReservationSummary$$2) {
        carReservationSummary$$0 = carReservationSummary$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(carReservationSummary$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.mytrips.summary.CarReservationSummary carReservationSummary$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(carReservationSummary$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(carReservationSummary$$1));
            com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation$$Parcelable.write(carReservationSummary$$1 .dropOffLocation, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeSerializable(carReservationSummary$$1 .pickupDateTime);
            parcel$$1 .writeString(carReservationSummary$$1 .pickupDateTimeZone);
            parcel$$1 .writeString(carReservationSummary$$1 .carName);
            parcel$$1 .writeString(carReservationSummary$$1 .carVendorPhoneNumber);
            parcel$$1 .writeString(carReservationSummary$$1 .dropOffDateTimeZone);
            parcel$$1 .writeSerializable(carReservationSummary$$1 .dropOffDateTime);
            if (carReservationSummary$$1 .links == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(carReservationSummary$$1 .links.size());
                for (com.fenlario.common.api.response.mytrips.summary.Link link$$0 : carReservationSummary$$1 .links) {
                    com.fenlario.common.api.response.mytrips.summary.Link$$Parcelable.write(link$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation$$Parcelable.write(carReservationSummary$$1 .pickUpLocation, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(carReservationSummary$$1 .carVendor);
            com.fenlario.common.api.response.mytrips.summary.CarReservationSummary$CarConfirmation$$Parcelable.write(carReservationSummary$$1 .carConfirmation, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.mytrips.summary.CarReservationSummary getParcel() {
        return carReservationSummary$$0;
    }

    public static com.fenlario.common.api.response.mytrips.summary.CarReservationSummary read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.mytrips.summary.CarReservationSummary carReservationSummary$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            carReservationSummary$$4 = new com.fenlario.common.api.response.mytrips.summary.CarReservationSummary();
            identityMap$$1 .put(reservation$$0, carReservationSummary$$4);
            com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation pickUpDropOffLocation$$0 = com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation$$Parcelable.read(parcel$$3, identityMap$$1);
            carReservationSummary$$4 .dropOffLocation = pickUpDropOffLocation$$0;
            carReservationSummary$$4 .pickupDateTime = ((java.util.Date) parcel$$3 .readSerializable());
            carReservationSummary$$4 .pickupDateTimeZone = parcel$$3 .readString();
            carReservationSummary$$4 .carName = parcel$$3 .readString();
            carReservationSummary$$4 .carVendorPhoneNumber = parcel$$3 .readString();
            carReservationSummary$$4 .dropOffDateTimeZone = parcel$$3 .readString();
            carReservationSummary$$4 .dropOffDateTime = ((java.util.Date) parcel$$3 .readSerializable());
            int int$$0 = parcel$$3 .readInt();
            ArrayList<com.fenlario.common.api.response.mytrips.summary.Link> list$$0;
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<com.fenlario.common.api.response.mytrips.summary.Link>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    com.fenlario.common.api.response.mytrips.summary.Link link$$1 = com.fenlario.common.api.response.mytrips.summary.Link$$Parcelable.read(parcel$$3, identityMap$$1);
                    list$$0 .add(link$$1);
                }
            }
            carReservationSummary$$4 .links = list$$0;
            com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation pickUpDropOffLocation$$1 = com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation$$Parcelable.read(parcel$$3, identityMap$$1);
            carReservationSummary$$4 .pickUpLocation = pickUpDropOffLocation$$1;
            carReservationSummary$$4 .carVendor = parcel$$3 .readString();
            CarConfirmation carConfirmation$$0 = com.fenlario.common.api.response.mytrips.summary.CarReservationSummary$CarConfirmation$$Parcelable.read(parcel$$3, identityMap$$1);
            carReservationSummary$$4 .carConfirmation = carConfirmation$$0;
            com.fenlario.common.api.response.mytrips.summary.CarReservationSummary carReservationSummary$$3 = carReservationSummary$$4;
            identityMap$$1 .put(identity$$1, carReservationSummary$$3);
            return carReservationSummary$$3;
        }
    }

}
