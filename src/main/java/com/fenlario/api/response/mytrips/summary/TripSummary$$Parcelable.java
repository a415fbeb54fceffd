/*
 * Carries a TripSummary across an Android Parcel. writeToParcel flattens the summary, its
 * reservations and their nested information, duration, location and supplier objects field by
 * field, and the Parcel constructor builds a fresh TripSummary by reading the same values back in
 * the same order. A list is written as its size, or -1 for null, and each element or nested object
 * is preceded by 1 when present or -1 when null. Most fields go through the PackageHelper static
 * accessors; Supplier fields are read and assigned directly. Any change to the write order must be
 * matched in the read order, or every later value is misread.
 */
package com.fenlario.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TripSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.api.response.mytrips.summary.TripSummary>
{

  /**
   * Set by one of the two constructors and read by writeToParcel and getParcel.
   */
  private com.fenlario.api.response.mytrips.summary.TripSummary tripSummary;

  /**
   * Android looks up this static field by name to rebuild instances; createFromParcel hands the
   * parcel to the reading constructor below.
   */
  public static final Parcelable.Creator<TripSummary$$Parcelable> CREATOR = new Parcelable.Creator<TripSummary$$Parcelable>()
  {


    public TripSummary$$Parcelable createFromParcel(Parcel parcel)
    {
      return new TripSummary$$Parcelable(parcel);
    }


    // Returns an array of the requested length with every slot null.
    public TripSummary$$Parcelable[] newArray(int size)
    {
      return new TripSummary$$Parcelable[size];
    }

  }
  ;

  /**
   * Reads the reservation list, then the confirmation code, then the itinerary number, which is
   * exactly the order writeToParcel uses.
   */
  public TripSummary$$Parcelable(Parcel parcel)
  {
    com.fenlario.api.response.mytrips.summary.TripSummary summary = new com.fenlario.api.response.mytrips.summary.TripSummary();
    {
      java.util.List list;
      // The size prefix decides the shape: -1 gives a null list, 0 gives an empty list, and 2
      // means two flagged elements follow.
      int size = parcel .readInt();
      if (size < 0) {
        list = null;
      } else {
        list = new java.util.ArrayList  < com.fenlario.api.response.booking.trip.ReservationSummary > ();
        for (int i = 0; i < size; i++) {
          com.fenlario.api.response.booking.trip.ReservationSummary reservationSummary;
          // Only -1 is treated as absent; any other flag value (the writer uses 1) means a full
          // reservation follows.
          if (parcel .readInt() == -1) {
            reservationSummary = null;
          } else {
            reservationSummary = readcom_fenlario_api_response_booking_trip_ReservationSummary(parcel);
          }
          // Null elements are kept in their positions, so the rebuilt list has exactly the written
          // size.
          list .add(reservationSummary);
        }
      }
      TripSummary$$PackageHelper.accessTripSummary$FS$mReservation(summary, list);
      String confirmationCode = parcel .readString();
      TripSummary$$PackageHelper.accessTripSummary$FS$mConfirmationCode(summary, confirmationCode);
      long itineraryNumber = parcel .readLong();
      TripSummary$$PackageHelper.accessTripSummary$FS$mItineraryNumber(summary, itineraryNumber);
    }
    tripSummary = summary;
  }

  /**
   * Only keeps the reference; nothing is read or copied until writeToParcel runs.
   */
  public TripSummary$$Parcelable(com.fenlario.api.response.mytrips.summary.TripSummary summary) {
    tripSummary = summary;
  }

  /**
   * The flags argument is not used; output order is list, confirmation code, itinerary number.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    {
      java.util.List<com.fenlario.api.response.booking.trip.ReservationSummary> reservations;
      reservations = TripSummary$$PackageHelper.accessTripSummary$FG$mReservation(tripSummary);
      // Writing -1 instead of 0 keeps a null list distinct from an empty one when it is read back.
      if (reservations == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(reservations .size());
        for (com.fenlario.api.response.booking.trip.ReservationSummary reservationSummary : reservations) {
          if (reservationSummary == null) {
            parcel .writeInt(-1);
          } else {
            // Presence flag first, so the reader knows whether reservation fields follow.
            parcel .writeInt(1);
            writecom_fenlario_api_response_booking_trip_ReservationSummary(reservationSummary, parcel);
          }
        }
      }
      // Parcel.writeString accepts null, and readString returns null for it, so a missing code
      // survives the round trip.
      parcel .writeString(TripSummary$$PackageHelper.accessTripSummary$FG$mConfirmationCode(tripSummary));
      parcel .writeLong(TripSummary$$PackageHelper.accessTripSummary$FG$mItineraryNumber(tripSummary));
    }
  }

  /**
   * Reads one non-null reservation in the order
   * writecom_fenlario_api_response_booking_trip_ReservationSummary wrote it: three flagged nested
   * objects (information, duration, location), then itinerary number, product vertical,
   * confirmation code and the supplier list.
   */
  private com.fenlario.api.response.booking.trip.ReservationSummary readcom_fenlario_api_response_booking_trip_ReservationSummary(Parcel parcel)
  {
    com.fenlario.api.response.booking.trip.ReservationSummary reservationSummary = new com.fenlario.api.response.booking.trip.ReservationSummary();
    {
      com.fenlario.api.response.booking.Reservation.Information information;
      // Each of the three nested objects has its own -1 or 1 presence flag, written by the
      // matching write method.
      if (parcel .readInt() == -1) {
        information = null;
      } else {
        information = readcom_fenlario_api_response_booking_Reservation$Information(parcel);
      }
      com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FS$information(reservationSummary, information);
      com.fenlario.api.response.booking.Reservation.Duration duration;
      if (parcel .readInt() == -1) {
        duration = null;
      } else {
        duration = readcom_fenlario_api_response_booking_Reservation$Duration(parcel);
      }
      com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FS$duration(reservationSummary, duration);
      com.fenlario.api.response.booking.Reservation.Location location;
      if (parcel .readInt() == -1) {
        location = null;
      } else {
        location = readcom_fenlario_api_response_booking_Reservation$Location(parcel);
      }
      com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FS$location(reservationSummary, location);
      // Primitive long, so it is written with no presence flag.
      long itineraryNumber = parcel .readLong();
      com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FS$fenlarioItineraryNumber(reservationSummary, itineraryNumber);
      String productVertical = parcel .readString();
      com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FS$productVertical(reservationSummary, productVertical);
      String confirmationCode = parcel .readString();
      com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FS$confirmationCode(reservationSummary, confirmationCode);
      java.util.List suppliers;
      // Same size-prefix scheme as the reservation list: -1 gives null, and otherwise each
      // supplier has its own presence flag.
      int size = parcel .readInt();
      if (size < 0) {
        suppliers = null;
      } else {
        suppliers = new java.util.ArrayList  < com.fenlario.api.response.mytrips.summary.Supplier > ();
        for (int i = 0; i < size; i++) {
          com.fenlario.api.response.mytrips.summary.Supplier supplier;
          if (parcel .readInt() == -1) {
            supplier = null;
          } else {
            supplier = readcom_fenlario_api_response_mytrips_summary_Supplier(parcel);
          }
          suppliers .add(supplier);
        }
      }
      com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FS$supplier(reservationSummary, suppliers);
    }
    return reservationSummary;
  }

  /**
   * Reads the confirmation code, then the booking status.
   */
  private com.fenlario.api.response.booking.Reservation.Information readcom_fenlario_api_response_booking_Reservation$Information(Parcel parcel)
  {
    com.fenlario.api.response.booking.Reservation.Information information = new com.fenlario.api.response.booking.Reservation.Information();
    {
      String confirmationCode = parcel .readString();
      com.fenlario.api.response.booking.Reservation$Information$$PackageHelper.accessReservation$Information$FS$confirmationCode(information, confirmationCode);
      String bookingStatus = parcel .readString();
      com.fenlario.api.response.booking.Reservation$Information$$PackageHelper.accessReservation$Information$FS$bookingStatus(information, bookingStatus);
    }
    return information;
  }

  /**
   * Reads the start date, then the end date, both as plain strings.
   */
  private com.fenlario.api.response.booking.Reservation.Duration readcom_fenlario_api_response_booking_Reservation$Duration(Parcel parcel)
  {
    com.fenlario.api.response.booking.Reservation.Duration duration = new com.fenlario.api.response.booking.Reservation.Duration();
    {
      String startDate = parcel .readString();
      com.fenlario.api.response.booking.Reservation$Duration$$PackageHelper.accessReservation$Duration$FS$startDate(duration, startDate);
      String endDate = parcel .readString();
      com.fenlario.api.response.booking.Reservation$Duration$$PackageHelper.accessReservation$Duration$FS$endDate(duration, endDate);
    }
    return duration;
  }

  /**
   * Order is analytics, destination, original location, matching the Location writer.
   */
  private com.fenlario.api.response.booking.Reservation.Location readcom_fenlario_api_response_booking_Reservation$Location(Parcel parcel)
  {
    com.fenlario.api.response.booking.Reservation.Location location = new com.fenlario.api.response.booking.Reservation.Location();
    {
      String analyticsLocation = parcel .readString();
      com.fenlario.api.response.booking.Reservation$Location$$PackageHelper.accessReservation$Location$FS$analyticsLocation(location, analyticsLocation);
      String destinationLocation = parcel .readString();
      com.fenlario.api.response.booking.Reservation$Location$$PackageHelper.accessReservation$Location$FS$destinationLocation(location, destinationLocation);
      String originalLocation = parcel .readString();
      com.fenlario.api.response.booking.Reservation$Location$$PackageHelper.accessReservation$Location$FS$originalLocation(location, originalLocation);
    }
    return location;
  }

  /**
   * Reads the phone number, then the name, and assigns both straight to the Supplier fields.
   */
  private com.fenlario.api.response.mytrips.summary.Supplier readcom_fenlario_api_response_mytrips_summary_Supplier(Parcel parcel)
  {
    com.fenlario.api.response.mytrips.summary.Supplier supplier = new com.fenlario.api.response.mytrips.summary.Supplier();
    {
      java.lang.String phoneNumber = parcel .readString();
      supplier .mPhoneNumber = phoneNumber;
      java.lang.String name = parcel .readString();
      supplier .mName = name;
    }
    return supplier;
  }

  /**
   * Mirrors the reservation reader: three flagged nested objects, then itinerary number, product
   * vertical, confirmation code and the flagged supplier list. Each nested getter is called twice,
   * once for the null test and once to write.
   */
  private void writecom_fenlario_api_response_booking_trip_ReservationSummary(com.fenlario.api.response.booking.trip.ReservationSummary reservationSummary, Parcel parcel)
  {
    if (com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$information(reservationSummary) == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writecom_fenlario_api_response_booking_Reservation$Information(com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$information(reservationSummary), parcel);
    }
    if (com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$duration(reservationSummary) == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writecom_fenlario_api_response_booking_Reservation$Duration(com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$duration(reservationSummary), parcel);
    }
    if (com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$location(reservationSummary) == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writecom_fenlario_api_response_booking_Reservation$Location(com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$location(reservationSummary), parcel);
    }
    parcel .writeLong(com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$fenlarioItineraryNumber(reservationSummary));
    parcel .writeString(com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$productVertical(reservationSummary));
    parcel .writeString(com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$confirmationCode(reservationSummary));
    java.util.List<com.fenlario.api.response.mytrips.summary.Supplier> suppliers;
    // The helper's return value is cast to a Supplier list so the loop below can write each
    // element.
    suppliers = (java.util.List<com.fenlario.api.response.mytrips.summary.Supplier>) com.fenlario.api.response.booking.Reservation$$PackageHelper.accessReservation$FG$supplier(reservationSummary);
    if (suppliers == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(suppliers .size());
      for (com.fenlario.api.response.mytrips.summary.Supplier supplier : suppliers) {
        if (supplier == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writecom_fenlario_api_response_mytrips_summary_Supplier(supplier, parcel);
        }
      }
    }
  }

  /**
   * Field order must match readcom_fenlario_api_response_booking_Reservation$Information.
   */
  private void writecom_fenlario_api_response_booking_Reservation$Information(com.fenlario.api.response.booking.Reservation.Information information, Parcel parcel)
  {
    parcel .writeString(com.fenlario.api.response.booking.Reservation$Information$$PackageHelper.accessReservation$Information$FG$confirmationCode(information));
    parcel .writeString(com.fenlario.api.response.booking.Reservation$Information$$PackageHelper.accessReservation$Information$FG$bookingStatus(information));
  }

  /**
   * Writes the start date, then the end date, matching the Duration reader.
   */
  private void writecom_fenlario_api_response_booking_Reservation$Duration(com.fenlario.api.response.booking.Reservation.Duration duration, Parcel parcel)
  {
    parcel .writeString(com.fenlario.api.response.booking.Reservation$Duration$$PackageHelper.accessReservation$Duration$FG$startDate(duration));
    parcel .writeString(com.fenlario.api.response.booking.Reservation$Duration$$PackageHelper.accessReservation$Duration$FG$endDate(duration));
  }

  /**
   * Writes the three location strings in the order the Location reader expects.
   */
  private void writecom_fenlario_api_response_booking_Reservation$Location(com.fenlario.api.response.booking.Reservation.Location location, Parcel parcel)
  {
    parcel .writeString(com.fenlario.api.response.booking.Reservation$Location$$PackageHelper.accessReservation$Location$FG$analyticsLocation(location));
    parcel .writeString(com.fenlario.api.response.booking.Reservation$Location$$PackageHelper.accessReservation$Location$FG$destinationLocation(location));
    parcel .writeString(com.fenlario.api.response.booking.Reservation$Location$$PackageHelper.accessReservation$Location$FG$originalLocation(location));
  }

  /**
   * Phone number first, then name, matching the Supplier reader.
   */
  private void writecom_fenlario_api_response_mytrips_summary_Supplier(com.fenlario.api.response.mytrips.summary.Supplier supplier, Parcel parcel)
  {
    java.lang.String phoneNumber = supplier .mPhoneNumber;
    parcel .writeString(phoneNumber);
    java.lang.String name = supplier .mName;
    parcel .writeString(name);
  }

  /**
   * Zero means the parcel holds no special objects such as file descriptors.
   */
  public int describeContents() {
    return  0;
  }

  /**
   * Implements ParcelWrapper: returns the wrapped summary, either the one passed in or the one
   * rebuilt from a parcel.
   */
  public com.fenlario.api.response.mytrips.summary.TripSummary getParcel() {
    return tripSummary;
  }

}
