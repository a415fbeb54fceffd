/*
 * Writes one flight segment's fields to a Parcel and reads them back; the AirRecordSummary wrapper
 * calls it for each segment with the shared identity map. Every field is a flat value: strings and
 * ints go in directly, the two Dates go through Java serialization, and the connecting flag
 * becomes 1 or 0. The status, connecting flag and image resource are not filled from JSON, so
 * parceling is how they carry over. Reads must follow the exact order of the writes, and no nested
 * wrapper is called.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments>
{

  /**
   * The segment held by this wrapper; getParcel returns it unchanged.
   */
  private com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments airSimpleSegments;

  public AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable(com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments airSimpleSegments) {
    this.airSimpleSegments = airSimpleSegments;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Parceling a segment on its own starts a new identity map.
    write(airSimpleSegments, parcel, flags, new IdentityCollection());
  }

  public static void write(com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments airSimpleSegments, Parcel parcel, int flags, IdentityCollection identityMap) {
    // An already-written segment is stored only as its key; a new one gets a key, followed by all
    // of its fields.
    int identity = identityMap.getKey(airSimpleSegments);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(airSimpleSegments));
      // Date is Serializable, so the departure instant goes in as a serialized object; read casts
      // it back to Date.
      parcel.writeSerializable(airSimpleSegments.departureTime);
      parcel.writeString(airSimpleSegments.arrivalAirportCode);
      parcel.writeString(airSimpleSegments.arrivalTimeTimeZone);
      parcel.writeString(airSimpleSegments.arrivalAirportLocation);
      // The boolean is stored as 1 for true and 0 for false.
      parcel.writeInt(airSimpleSegments.isConnecting ? 1 : 0);
      parcel.writeInt(airSimpleSegments.flightNumber);
      parcel.writeString(airSimpleSegments.flightAirlineCode);
      parcel.writeSerializable(airSimpleSegments.arrivalTime);
      parcel.writeString(airSimpleSegments.departureTimeTimeZone);
      // The status, connecting flag and image resource are ignored by the JSON mapping, so this
      // parcel is where their values are kept.
      parcel.writeString(airSimpleSegments.airReservationSummaryStatus);
      parcel.writeString(airSimpleSegments.airlinePhoneNumber);
      parcel.writeString(airSimpleSegments.departureAirportLocation);
      parcel.writeString(airSimpleSegments.departureAirportCode);
      parcel.writeString(airSimpleSegments.airlineName);
      parcel.writeInt(airSimpleSegments.flightImageResource);
    }
  }

  @Override
  public com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments getParcel() {
    return airSimpleSegments;
  }

  public static com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A reserved key means this segment is still being built further up the call chain, which the
    // code treats as a loop and stops.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments) identityMap.get(identity);
    }
    // The instance is registered under a reserved key before its fields are filled, and under the
    // parcel's key at the end.
    int reservedIdentity = identityMap.reserve();
    com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments airSimpleSegments = new com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments();
    identityMap.put(reservedIdentity, airSimpleSegments);
    // Departure time comes first, matching its place in write; any change of order here shifts
    // every following field.
    Date departureTime = (Date) parcel.readSerializable();
    airSimpleSegments.departureTime = departureTime;
    airSimpleSegments.arrivalAirportCode = parcel.readString();
    airSimpleSegments.arrivalTimeTimeZone = parcel.readString();
    airSimpleSegments.arrivalAirportLocation = parcel.readString();
    // Only 1 reads as true; any other int gives false.
    airSimpleSegments.isConnecting = parcel.readInt() == 1;
    airSimpleSegments.flightNumber = parcel.readInt();
    airSimpleSegments.flightAirlineCode = parcel.readString();
    // The arrival time sits between the airline code and the departure zone, matching write.
    Date arrivalTime = (Date) parcel.readSerializable();
    airSimpleSegments.arrivalTime = arrivalTime;
    airSimpleSegments.departureTimeTimeZone = parcel.readString();
    airSimpleSegments.airReservationSummaryStatus = parcel.readString();
    airSimpleSegments.airlinePhoneNumber = parcel.readString();
    airSimpleSegments.departureAirportLocation = parcel.readString();
    airSimpleSegments.departureAirportCode = parcel.readString();
    airSimpleSegments.airlineName = parcel.readString();
    // The image resource is the last value, so read stops exactly where write stopped.
    airSimpleSegments.flightImageResource = parcel.readInt();
    identityMap.put(identity, airSimpleSegments);
    return airSimpleSegments;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable> CREATOR = new Creator<AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable>() {


    @Override
    public AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable createFromParcel(Parcel parcel) {
      // Rebuilding a lone segment uses a new identity map.
      return new AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable[] newArray(int size) {
      return new AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable[size];
    }
  };
}
