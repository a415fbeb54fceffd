/*
 * Turns an AirReservationSummary into values in an Android Parcel and rebuilds it from them. write
 * emits an identity key, then the air record list as a count followed by each record, then the
 * booking type and passenger name record; read takes the same values back in the same order. One
 * IdentityCollection is passed through every nested write or read. An instance met a second time
 * in the same parcel is therefore written only as its key and read back as that same object.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AirReservationSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.AirReservationSummary>
{

  /**
   * The wrapped instance: writeToParcel writes it and getParcel returns it.
   */
  private com.fenlario.common.api.response.mytrips.summary.AirReservationSummary airReservationSummary;

  public AirReservationSummary$$Parcelable(com.fenlario.common.api.response.mytrips.summary.AirReservationSummary airReservationSummary) {
    this.airReservationSummary = airReservationSummary;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new identity map, so keys only mean something inside this one
    // parcel.
    write(airReservationSummary, parcel, flags, new IdentityCollection());
  }

  public static void write(com.fenlario.common.api.response.mytrips.summary.AirReservationSummary airReservationSummary, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written to this parcel. Any other value means the
    // instance was already written, and only its key is repeated.
    int identity = identityMap.getKey(airReservationSummary);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(airReservationSummary));
      List airRecordSummaryList = airReservationSummary.airRecordSummaryList;
      // A count of -1 marks a null list, so read can tell null apart from empty (count 0).
      // Example: a list of two records writes 2, then the full data of each record.
      if (airRecordSummaryList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(airRecordSummaryList.size());
        for (com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary airRecordSummary : airReservationSummary.airRecordSummaryList) {
          AirReservationSummary$AirRecordSummary$$Parcelable.write(airRecordSummary, parcel, flags, identityMap);
        }
      }
      // These writes must stay in the same order as the reads in read; swapping two strings here
      // would swap the two fields when the object is rebuilt.
      parcel.writeString(airReservationSummary.airBookingType);
      parcel.writeString(airReservationSummary.passengerNameRecord);
    }
  }

  @Override
  public com.fenlario.common.api.response.mytrips.summary.AirReservationSummary getParcel() {
    return airReservationSummary;
  }

  public static com.fenlario.common.api.response.mytrips.summary.AirReservationSummary read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the map points to an instance read earlier in this parcel. If the key is
    // only reserved, that instance is still being built, so the code treats this as a reference
    // loop and stops.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.common.api.response.mytrips.summary.AirReservationSummary) identityMap.get(identity);
    }
    // The new object is registered under a reserved key before its nested records are read. It is
    // put under the key taken from the parcel once every field is set.
    int reservedIdentity = identityMap.reserve();
    com.fenlario.common.api.response.mytrips.summary.AirReservationSummary airReservationSummary = new com.fenlario.common.api.response.mytrips.summary.AirReservationSummary();
    identityMap.put(reservedIdentity, airReservationSummary);
    int count = parcel.readInt();
    List airRecordSummaryList;
    // A negative count gives back null, matching the -1 that write emits for a null list.
    if (count < 0) {
      airRecordSummaryList = null;
    } else {
      airRecordSummaryList = new ArrayList(count);
      for (int i = 0; i < count; ++i) {
        com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary airRecordSummary = AirReservationSummary$AirRecordSummary$$Parcelable.read(parcel, identityMap);
        airRecordSummaryList.add(airRecordSummary);
      }
    }
    airReservationSummary.airRecordSummaryList = airRecordSummaryList;
    airReservationSummary.airBookingType = parcel.readString();
    airReservationSummary.passengerNameRecord = parcel.readString();
    identityMap.put(identity, airReservationSummary);
    return airReservationSummary;
  }

  @Override
  public int describeContents() {
    // Reports no special contents, such as file descriptors, in the parcel.
    return 0;
  }

  /**
   * Android uses this static CREATOR to rebuild the wrapper; each call to createFromParcel uses
   * its own new identity map.
   */
  public static final Parcelable.Creator<AirReservationSummary$$Parcelable> CREATOR = new Creator<AirReservationSummary$$Parcelable>() {


    @Override
    public AirReservationSummary$$Parcelable createFromParcel(Parcel parcel) {
      return new AirReservationSummary$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AirReservationSummary$$Parcelable[] newArray(int size) {
      return new AirReservationSummary$$Parcelable[size];
    }
  };
}
