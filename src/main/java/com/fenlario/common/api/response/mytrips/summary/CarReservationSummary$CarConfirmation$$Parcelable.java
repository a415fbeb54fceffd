
package com.fenlario.common.api.response.mytrips.summary;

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
public class CarReservationSummary$CarConfirmation$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation>
{

    private com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation carConfirmation$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<CarReservationSummary$CarConfirmation$$Parcelable>CREATOR = new Creator<CarReservationSummary$CarConfirmation$$Parcelable>() {


        @Override
        public CarReservationSummary$CarConfirmation$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new CarReservationSummary$CarConfirmation$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public CarReservationSummary$CarConfirmation$$Parcelable[] newArray(int size) {
            return new CarReservationSummary$CarConfirmation$$Parcelable[size] ;
        }

    }
    ;

    public CarReservationSummary$CarConfirmation$$Parcelable(com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation carConfirmation$$2) {
        carConfirmation$$0 = carConfirmation$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(carConfirmation$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation carConfirmation$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(carConfirmation$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(carConfirmation$$1));
            parcel$$1 .writeString(carConfirmation$$1 .confirmationNumber);
            parcel$$1 .writeString(carConfirmation$$1 .reservationStatus);
            com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator$$Parcelable.write(carConfirmation$$1 .supplyRecordLocator, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation getParcel() {
        return carConfirmation$$0;
    }

    public static com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation carConfirmation$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            carConfirmation$$4 = new com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation();
            identityMap$$1 .put(reservation$$0, carConfirmation$$4);
            carConfirmation$$4 .confirmationNumber = parcel$$3 .readString();
            carConfirmation$$4 .reservationStatus = parcel$$3 .readString();
            SupplyRecordLocator supplyRecordLocator$$0 = com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator$$Parcelable.read(parcel$$3, identityMap$$1);
            carConfirmation$$4 .supplyRecordLocator = supplyRecordLocator$$0;
            com.fenlario.common.api.response.mytrips.summary.CarReservationSummary.CarConfirmation carConfirmation$$3 = carConfirmation$$4;
            identityMap$$1 .put(identity$$1, carConfirmation$$3);
            return carConfirmation$$3;
        }
    }

}
