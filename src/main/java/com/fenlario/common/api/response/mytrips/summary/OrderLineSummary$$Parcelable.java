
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
public class OrderLineSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.OrderLineSummary>
{

    private com.fenlario.common.api.response.mytrips.summary.OrderLineSummary orderLineSummary$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<OrderLineSummary$$Parcelable>CREATOR = new Creator<OrderLineSummary$$Parcelable>() {


        @Override
        public OrderLineSummary$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new OrderLineSummary$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public OrderLineSummary$$Parcelable[] newArray(int size) {
            return new OrderLineSummary$$Parcelable[size] ;
        }

    }
    ;

    public OrderLineSummary$$Parcelable(com.fenlario.common.api.response.mytrips.summary.OrderLineSummary orderLineSummary$$2) {
        orderLineSummary$$0 = orderLineSummary$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(orderLineSummary$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.mytrips.summary.OrderLineSummary orderLineSummary$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(orderLineSummary$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(orderLineSummary$$1));
            com.fenlario.common.api.response.mytrips.summary.AirReservationSummary$$Parcelable.write(orderLineSummary$$1 .airReservationSummary, parcel$$1, flags$$0, identityMap$$0);
            com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary$$Parcelable.write(orderLineSummary$$1 .hotelReservationSummary, parcel$$1, flags$$0, identityMap$$0);
            com.fenlario.common.api.response.mytrips.summary.CarReservationSummary$$Parcelable.write(orderLineSummary$$1 .carReservationSummary, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(orderLineSummary$$1 .title);
            parcel$$1 .writeString(orderLineSummary$$1 .orderLineStatus);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.mytrips.summary.OrderLineSummary getParcel() {
        return orderLineSummary$$0;
    }

    public static com.fenlario.common.api.response.mytrips.summary.OrderLineSummary read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.mytrips.summary.OrderLineSummary orderLineSummary$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            orderLineSummary$$4 = new com.fenlario.common.api.response.mytrips.summary.OrderLineSummary();
            identityMap$$1 .put(reservation$$0, orderLineSummary$$4);
            AirReservationSummary airReservationSummary$$0 = com.fenlario.common.api.response.mytrips.summary.AirReservationSummary$$Parcelable.read(parcel$$3, identityMap$$1);
            orderLineSummary$$4 .airReservationSummary = airReservationSummary$$0;
            HotelReservationSummary hotelReservationSummary$$0 = com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary$$Parcelable.read(parcel$$3, identityMap$$1);
            orderLineSummary$$4 .hotelReservationSummary = hotelReservationSummary$$0;
            CarReservationSummary carReservationSummary$$0 = com.fenlario.common.api.response.mytrips.summary.CarReservationSummary$$Parcelable.read(parcel$$3, identityMap$$1);
            orderLineSummary$$4 .carReservationSummary = carReservationSummary$$0;
            orderLineSummary$$4 .title = parcel$$3 .readString();
            orderLineSummary$$4 .orderLineStatus = parcel$$3 .readString();
            com.fenlario.common.api.response.mytrips.summary.OrderLineSummary orderLineSummary$$3 = orderLineSummary$$4;
            identityMap$$1 .put(identity$$1, orderLineSummary$$3);
            return orderLineSummary$$3;
        }
    }

}
