/*
 * Carries a ReservationSummary through an Android Parcel and back as a Parceler ParcelWrapper.
 * writeToParcel writes it field by field, and the Parcel constructor rebuilds a new summary by
 * reading in the same order. The private read and write helpers for Information, Duration,
 * Location and Supplier are mirrored pairs, and every field is set and read through the package
 * helper accessors. A change to the order or number of values on one side must also be made on the
 * other, or each later value is read into the wrong field.
 */
package com.fenlario.api.response.booking.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.api.response.booking.Reservation;
import com.fenlario.api.response.booking.Reservation$$PackageHelper;
import com.fenlario.api.response.booking.Reservation$Duration$$PackageHelper;
import com.fenlario.api.response.booking.Reservation$Information$$PackageHelper;
import com.fenlario.api.response.booking.Reservation$Location$$PackageHelper;
import com.fenlario.api.response.mytrips.summary.Supplier;
import com.fenlario.api.response.mytrips.summary.Supplier$$PackageHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class ReservationSummary$$Parcelable implements Parcelable, ParcelWrapper<ReservationSummary>
{

/**
 * Android rebuilds instances through CREATOR: createFromParcel delegates to the Parcel
 * constructor, and newArray returns an array of nulls of the requested length.
 */
@SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {


        public ReservationSummary$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReservationSummary$$Parcelable(parcel);
        }

        public ReservationSummary$$Parcelable[] newArray(int size)
        {
            return new ReservationSummary$$Parcelable[size];
        }
    
};
    /**
     * The wrapped summary, either supplied by the caller or built fresh when reading a Parcel, and
     * returned unchanged by getParcel.
     */
    private ReservationSummary reservationSummary;

    /**
     * Reads values in exactly the order writeToParcel wrote them: three optional nested objects,
     * the itinerary number as a long, two strings, then the supplier list.
     */
    public ReservationSummary$$Parcelable(Parcel parcel)
    {
        reservationSummary = new ReservationSummary();
        // A leading -1 marks a null value
        Reservation$$PackageHelper.accessReservation$FS$information(reservationSummary, parcel.readInt() == -1 ? null : readInformation(parcel));
        Reservation$$PackageHelper.accessReservation$FS$duration(reservationSummary, parcel.readInt() == -1 ? null : readDuration(parcel));
        Reservation$$PackageHelper.accessReservation$FS$location(reservationSummary, parcel.readInt() == -1 ? null : readLocation(parcel));
        // Plain values carry no null marker; the long is read directly, and strings come back null
        // if they were written as null.
        Reservation$$PackageHelper.accessReservation$FS$fenlarioItineraryNumber(reservationSummary, parcel.readLong());
        Reservation$$PackageHelper.accessReservation$FS$productVertical(reservationSummary, parcel.readString());
        Reservation$$PackageHelper.accessReservation$FS$confirmationCode(reservationSummary, parcel.readString());
        // The list length doubles as its null marker: a negative size yields a null list and zero
        // yields an empty one.
        int size = parcel.readInt();
        ArrayList suppliers;
        if (size < 0) {
            suppliers = null;
        } else {
            suppliers = new ArrayList();
            // Each element has its own marker, so nulls inside the list survive; for example, size
            // 2 followed by 1, phone, name, -1 gives a supplier and then a null.
            for (int i = 0; i < size; i++) {
                suppliers.add(parcel.readInt() == -1 ? null : readSupplier(parcel));
            }
        }
        Reservation$$PackageHelper.accessReservation$FS$supplier(reservationSummary, suppliers);
    }

    /**
     * Wraps an existing summary for writing without copying it, so later changes to that summary
     * show in what gets written.
     */
    public ReservationSummary$$Parcelable(ReservationSummary summary)
    {
        reservationSummary = summary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each optional object is preceded by -1 when null or 1 when present; the reader tests
        // only for -1.
        if(Reservation$$PackageHelper.accessReservation$FG$information(reservationSummary) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeInformation(Reservation$$PackageHelper.accessReservation$FG$information(reservationSummary), parcel);
        }
        if(Reservation$$PackageHelper.accessReservation$FG$duration(reservationSummary) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDuration(Reservation$$PackageHelper.accessReservation$FG$duration(reservationSummary), parcel);
        }
        if(Reservation$$PackageHelper.accessReservation$FG$location(reservationSummary) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLocation(Reservation$$PackageHelper.accessReservation$FG$location(reservationSummary), parcel);
        }
        // Written with writeLong to match the readLong on the reading side.
        parcel.writeLong(Reservation$$PackageHelper.accessReservation$FG$fenlarioItineraryNumber(reservationSummary));
        parcel.writeString(Reservation$$PackageHelper.accessReservation$FG$productVertical(reservationSummary));
        parcel.writeString(Reservation$$PackageHelper.accessReservation$FG$confirmationCode(reservationSummary));
        // A null list is written as -1 in place of the size, which the reader's size < 0 check
        // turns back into null.
        if(Reservation$$PackageHelper.accessReservation$FG$supplier(reservationSummary) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(Reservation$$PackageHelper.accessReservation$FG$supplier(reservationSummary).size());
            Iterator iterator = Reservation$$PackageHelper.accessReservation$FG$supplier(reservationSummary).iterator();
            while (iterator.hasNext()) {
                Supplier supplier = (Supplier)iterator.next();
                // Null elements get -1 and no fields, so the reader must skip readSupplier for
                // them.
                if(supplier == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSupplier(supplier, parcel);
                }
            }
        }
    }

    /**
     * Reads confirmation code, then booking status, mirroring writeInformation.
     */
    private Reservation.Information readInformation(Parcel parcel)
    {
        Reservation.Information information = new Reservation.Information();
        Reservation$Information$$PackageHelper.accessReservation$Information$FS$confirmationCode(information, parcel.readString());
        Reservation$Information$$PackageHelper.accessReservation$Information$FS$bookingStatus(information, parcel.readString());
        return information;
    }

    /**
     * Reads start date, then end date, as strings, mirroring writeDuration.
     */
    private Reservation.Duration readDuration(Parcel parcel)
    {
        Reservation.Duration duration = new Reservation.Duration();
        Reservation$Duration$$PackageHelper.accessReservation$Duration$FS$startDate(duration, parcel.readString());
        Reservation$Duration$$PackageHelper.accessReservation$Duration$FS$endDate(duration, parcel.readString());
        return duration;
    }

    /**
     * Reads analytics, destination and original location in the order writeLocation writes them.
     */
    private Reservation.Location readLocation(Parcel parcel)
    {
        Reservation.Location location = new Reservation.Location();
        Reservation$Location$$PackageHelper.accessReservation$Location$FS$analyticsLocation(location, parcel.readString());
        Reservation$Location$$PackageHelper.accessReservation$Location$FS$destinationLocation(location, parcel.readString());
        Reservation$Location$$PackageHelper.accessReservation$Location$FS$originalLocation(location, parcel.readString());
        return location;
    }

    /**
     * Reads phone number before name, matching writeSupplier.
     */
    private Supplier readSupplier(Parcel parcel)
    {
        Supplier supplier = new Supplier();
        Supplier$$PackageHelper.accessSupplier$FS$mPhoneNumber(supplier, parcel.readString());
        Supplier$$PackageHelper.accessSupplier$FS$mName(supplier, parcel.readString());
        return supplier;
    }

    private void writeInformation(Reservation.Information information, Parcel parcel)
    {
        parcel.writeString(Reservation$Information$$PackageHelper.accessReservation$Information$FG$confirmationCode(information));
        parcel.writeString(Reservation$Information$$PackageHelper.accessReservation$Information$FG$bookingStatus(information));
    }

    private void writeDuration(Reservation.Duration duration, Parcel parcel)
    {
        parcel.writeString(Reservation$Duration$$PackageHelper.accessReservation$Duration$FG$startDate(duration));
        parcel.writeString(Reservation$Duration$$PackageHelper.accessReservation$Duration$FG$endDate(duration));
    }

    private void writeLocation(Reservation.Location location, Parcel parcel)
    {
        parcel.writeString(Reservation$Location$$PackageHelper.accessReservation$Location$FG$analyticsLocation(location));
        parcel.writeString(Reservation$Location$$PackageHelper.accessReservation$Location$FG$destinationLocation(location));
        parcel.writeString(Reservation$Location$$PackageHelper.accessReservation$Location$FG$originalLocation(location));
    }

    private void writeSupplier(Supplier supplier, Parcel parcel)
    {
        parcel.writeString(Supplier$$PackageHelper.accessSupplier$FG$mPhoneNumber(supplier));
        parcel.writeString(Supplier$$PackageHelper.accessSupplier$FG$mName(supplier));
    }

    /**
     * Returns 0 because no special content, such as file descriptors, is flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReservationSummary getParcel() {
        return reservationSummary;
    }

}
