/*
 * Writes one AirRecordSummary to a Parcel and reads it back; the wrapper for the enclosing
 * reservation calls it once for each record and passes in its identity map. The record's fields go
 * out in a fixed order: the links list, the supply record locator, the reservation status, then
 * the segment list. Links, the locator and segments are handed to their own wrappers with the same
 * identity map, so a shared child object is written once and later referenced by its key. read
 * must take values in exactly the order that write emits them.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AirReservationSummary$AirRecordSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary>
{

  /**
   * The record held by this wrapper; getParcel returns it unchanged.
   */
  private com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary airRecordSummary;

  public AirReservationSummary$AirRecordSummary$$Parcelable(com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary airRecordSummary) {
    this.airRecordSummary = airRecordSummary;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Called only when the record is parceled on its own, not inside a reservation; in that case
    // it starts a new identity map.
    write(airRecordSummary, parcel, flags, new IdentityCollection());
  }

  public static void write(com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary airRecordSummary, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means the record has not yet been written in this parcel; any other key is written alone
    // as a back-reference.
    int identity = identityMap.getKey(airRecordSummary);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(airRecordSummary));
      List links = airRecordSummary.links;
      // -1 stands for a null links list and a count of 0 for an empty one, so both survive the
      // round trip as they were.
      if (links == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(links.size());
        for (com.fenlario.common.api.response.mytrips.summary.Link link : airRecordSummary.links) {
          Link$$Parcelable.write(link, parcel, flags, identityMap);
        }
      }
      // The locator is written right after the links and before the status; read must keep that
      // same position.
      SupplyRecordLocator$$Parcelable.write(airRecordSummary.supplyRecordLocator, parcel, flags, identityMap);
      // Writes the raw field, not getReservationStatus, so the stored casing comes back unchanged.
      parcel.writeString(airRecordSummary.reservationStatus);
      List airSimpleSegments = airRecordSummary.airSimpleSegments;
      // The segment list uses the same -1 marker for null as the links list.
      if (airSimpleSegments == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(airSimpleSegments.size());
        for (com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments segments : airRecordSummary.airSimpleSegments) {
          AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable.write(segments, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary getParcel() {
    return airRecordSummary;
  }

  public static com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before returns the object already built for it. A key that is only reserved means
    // this record is still being read higher up the call chain, so the code stops with an error.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary) identityMap.get(identity);
    }
    // Registering the empty record before its children are read lets a nested back-reference to it
    // be resolved to this object.
    int reservedIdentity = identityMap.reserve();
    com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary airRecordSummary = new com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary();
    identityMap.put(reservedIdentity, airRecordSummary);
    int linkCount = parcel.readInt();
    List links;
    // A negative count gives back null, mirroring the -1 that write emits.
    if (linkCount < 0) {
      links = null;
    } else {
      links = new ArrayList(linkCount);
      for (int i = 0; i < linkCount; ++i) {
        com.fenlario.common.api.response.mytrips.summary.Link link = Link$$Parcelable.read(parcel, identityMap);
        links.add(link);
      }
    }
    airRecordSummary.links = links;
    // Reading the locator between the links and the status matches its position in write.
    airRecordSummary.supplyRecordLocator = SupplyRecordLocator$$Parcelable.read(parcel, identityMap);
    airRecordSummary.reservationStatus = parcel.readString();
    int segmentCount = parcel.readInt();
    List airSimpleSegments;
    if (segmentCount < 0) {
      airSimpleSegments = null;
    } else {
      airSimpleSegments = new ArrayList(segmentCount);
      for (int i = 0; i < segmentCount; ++i) {
        com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments segments = AirReservationSummary$AirRecordSummary$AirSimpleSegments$$Parcelable.read(parcel, identityMap);
        airSimpleSegments.add(segments);
      }
    }
    airRecordSummary.airSimpleSegments = airSimpleSegments;
    // Puts the finished record under the key that was read from the parcel.
    identityMap.put(identity, airRecordSummary);
    return airRecordSummary;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AirReservationSummary$AirRecordSummary$$Parcelable> CREATOR = new Creator<AirReservationSummary$AirRecordSummary$$Parcelable>() {


    @Override
    public AirReservationSummary$AirRecordSummary$$Parcelable createFromParcel(Parcel parcel) {
      // Unparceling a lone record uses a new identity map.
      return new AirReservationSummary$AirRecordSummary$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AirReservationSummary$AirRecordSummary$$Parcelable[] newArray(int size) {
      return new AirReservationSummary$AirRecordSummary$$Parcelable[size];
    }
  };
}
