/*
 * Moves a HotelReservationSummary.HotelConfirmation into and out of an Android Parcel with the
 * Parceler runtime. It works standalone through CREATOR and writeToParcel, and nested inside a
 * reservation summary through the static read and write. Both static methods track objects in a
 * shared IdentityCollection, so a confirmation referenced twice in one parcel is written once and
 * read back as the same instance. The supply record locator is passed on to its own reader and
 * writer with the same collection.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelReservationSummary$HotelConfirmation$$Parcelable implements Parcelable, ParcelWrapper<HotelReservationSummary.HotelConfirmation> {

    public static final Creator<HotelReservationSummary$HotelConfirmation$$Parcelable> CREATOR = new Creator<HotelReservationSummary$HotelConfirmation$$Parcelable>() {
        @Override
        public HotelReservationSummary$HotelConfirmation$$Parcelable createFromParcel(Parcel parcel) {
            // Each standalone rebuild uses a fresh IdentityCollection.
            return new HotelReservationSummary$HotelConfirmation$$Parcelable(HotelReservationSummary$HotelConfirmation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelReservationSummary$HotelConfirmation$$Parcelable[] newArray(int size) {
            return new HotelReservationSummary$HotelConfirmation$$Parcelable[size];
        }
    };
    private HotelReservationSummary.HotelConfirmation hotelConfirmation;

    public HotelReservationSummary$HotelConfirmation$$Parcelable(HotelReservationSummary.HotelConfirmation hotelConfirmation) {
        this.hotelConfirmation = hotelConfirmation;
    }

    @Override
    public HotelReservationSummary.HotelConfirmation getParcel() {
        return hotelConfirmation;
    }

    /**
     * Fields are read in the exact order write emits them: confirmation number, check-out date,
     * check-in zone, check-in date, check-out zone, status, locator. Moving one step on either
     * side shifts every later value into the wrong field.
     */
    public static HotelReservationSummary.HotelConfirmation read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // Reading stops with ParcelerRuntimeException when the collection reports the id as
            // reserved.
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelReservationSummary.HotelConfirmation) identityCollection.get(id);
        }

        // Registering the instance before its fields are read lets nested back-references resolve
        // to it. The final put also files it under the id taken from the parcel.
        int key = identityCollection.reserve();
        HotelReservationSummary.HotelConfirmation hotelConfirmation = new HotelReservationSummary.HotelConfirmation();
        identityCollection.put(key, hotelConfirmation);
        hotelConfirmation.confirmationNumber = parcel.readString();
        // Dates travel as Java-serialized objects, so this cast back to Date matches
        // writeSerializable in write.
        hotelConfirmation.checkOutDate = (Date) parcel.readSerializable();
        hotelConfirmation.checkInDateTimeZone = parcel.readString();
        hotelConfirmation.checkInDate = (Date) parcel.readSerializable();
        hotelConfirmation.checkOutDateTimeZone = parcel.readString();
        hotelConfirmation.reservationStatus = parcel.readString();
        hotelConfirmation.supplyRecordLocator = SupplyRecordLocator$$Parcelable.read(parcel, identityCollection);

        identityCollection.put(id, hotelConfirmation);
        return hotelConfirmation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(hotelConfirmation, parcel, flags, new IdentityCollection());
    }

    public static void write(HotelReservationSummary.HotelConfirmation hotelConfirmation, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 from getKey means this confirmation is new to the collection. Otherwise
        // only its earlier id is written.
        int id = identityCollection.getKey(hotelConfirmation);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityCollection.put(hotelConfirmation));
            parcel.writeString(hotelConfirmation.confirmationNumber);

            parcel.writeSerializable(hotelConfirmation.checkOutDate);
            parcel.writeString(hotelConfirmation.checkInDateTimeZone);
            parcel.writeSerializable(hotelConfirmation.checkInDate);
            parcel.writeString(hotelConfirmation.checkOutDateTimeZone);
            // The raw field is written, not getReservationStatus, so the stored text keeps its
            // original case (such as BOOKED) across the parcel.
            parcel.writeString(hotelConfirmation.reservationStatus);
            SupplyRecordLocator$$Parcelable.write(hotelConfirmation.supplyRecordLocator, parcel, flags, identityCollection);
        }
    }
}
