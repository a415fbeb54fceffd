/*
 * Moves a RoomInfo through an Android Parcel as an int id followed by its fields in a fixed order.
 * The amenity list, the charge summary and the charges are nested by calling Amenity$$Parcelable,
 * SummaryOfCharges$$Parcelable and Charges$$Parcelable with the same IdentityCollection. Sharing
 * that collection means an object reachable twice within one RoomInfo is written once and read
 * back as one instance. read must mirror write exactly; adding a field on one side only shifts
 * every later value.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoomInfo$$Parcelable implements Parcelable, ParcelWrapper<RoomInfo> {

  private RoomInfo roomInfo$$0;

  public RoomInfo$$Parcelable(RoomInfo roomInfo$$2) {
    roomInfo$$0 = roomInfo$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    write(roomInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(RoomInfo roomInfo$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(roomInfo$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(roomInfo$$1));
      // The boolean is stored as an int, 1 for true and 0 for false; read treats only 1 as true.
      parcel$$1.writeInt(roomInfo$$1.mFreeCancellation ? 1 : 0);
      parcel$$1.writeFloat(roomInfo$$1.mAverageRatePerNight);
      parcel$$1.writeString(roomInfo$$1.mRoomType);
      parcel$$1.writeString(roomInfo$$1.mDescription);
      // The list is written as a length prefix, -1 for null, followed by one record per element.
      // Example: two amenities give 2 followed by two records, while an empty list gives 0 and
      // reads back as an empty list, not null.
      if (roomInfo$$1.mRoomAmenitiesList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(roomInfo$$1.mRoomAmenitiesList.size());
        for (Amenity amenity$$0 : roomInfo$$1.mRoomAmenitiesList) {
          Amenity$$Parcelable.write(amenity$$0, parcel$$1, flags$$0, identity$$0);
        }
      }
      parcel$$1.writeString(roomInfo$$1.mRateType);
      parcel$$1.writeString(roomInfo$$1.mBedType);
      parcel$$1.writeFloat(roomInfo$$1.mTripTotal);
      // Nested records go through their own wrappers so their ids come from the same collection as
      // this room.
      SummaryOfCharges$$Parcelable.write(roomInfo$$1.mSummaryOfCharges, parcel$$1, flags$$0, identity$$0);
      Charges$$Parcelable.write(roomInfo$$1.mCharges, parcel$$1, flags$$0, identity$$0);
      parcel$$1.writeString(roomInfo$$1.mCancellationPolicy);
      parcel$$1.writeString(roomInfo$$1.mResultID);
      parcel$$1.writeInt(roomInfo$$1.mOccupancy);
    }
  }

  public static RoomInfo read(Parcel parcel$$2, org.parceler.IdentityCollection identity$$2) {
    int identity$$3 = parcel$$2.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RoomInfo) identity$$2.get(identity$$3);
    }
    int identity$$4 = identity$$2.reserve();
    RoomInfo roomInfo$$3 = new RoomInfo();
    identity$$2.put(identity$$4, roomInfo$$3);
    roomInfo$$3.mFreeCancellation = parcel$$2.readInt() == 1;
    roomInfo$$3.mAverageRatePerNight = parcel$$2.readFloat();
    roomInfo$$3.mRoomType = parcel$$2.readString();
    roomInfo$$3.mDescription = parcel$$2.readString();
    // A negative length restores null. Otherwise an ArrayList sized to that count is filled by
    // reading each amenity in turn.
    int nextableIndex$$0 = parcel$$2.readInt();
    List<Amenity> list$$0 = (nextableIndex$$0 < 0) ? null : new java.util.ArrayList<Amenity>(nextableIndex$$0);
    if (nextableIndex$$0 >= 0) {
      for (int nextableIndex$$1 = 0; nextableIndex$$1 < nextableIndex$$0; nextableIndex$$1++) {
        list$$0.add((Amenity) Amenity$$Parcelable.read(parcel$$2, identity$$2));
      }
    }
    roomInfo$$3.mRoomAmenitiesList = list$$0;
    roomInfo$$3.mRateType = parcel$$2.readString();
    roomInfo$$3.mBedType = parcel$$2.readString();
    roomInfo$$3.mTripTotal = parcel$$2.readFloat();
    roomInfo$$3.mSummaryOfCharges = SummaryOfCharges$$Parcelable.read(parcel$$2, identity$$2);
    // The summary of charges must be read before the charges, matching the order in write.
    roomInfo$$3.mCharges = Charges$$Parcelable.read(parcel$$2, identity$$2);
    roomInfo$$3.mCancellationPolicy = parcel$$2.readString();
    roomInfo$$3.mResultID = parcel$$2.readString();
    roomInfo$$3.mOccupancy = parcel$$2.readInt();
    // Stored under the stream id only after all nested records are read; until then it sits under
    // the reserved slot taken above.
    identity$$2.put(identity$$3, roomInfo$$3);
    return roomInfo$$3;
  }

  @Override public RoomInfo getParcel() {
    return roomInfo$$0;
  }

  public static final Parcelable.Creator<RoomInfo$$Parcelable> CREATOR = new Parcelable.Creator<RoomInfo$$Parcelable>() {
    @Override public RoomInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new RoomInfo$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override public RoomInfo$$Parcelable[] newArray(int size) {
      return new RoomInfo$$Parcelable[size];
    }
  };
}
