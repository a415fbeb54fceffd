/*
 * Lets a LatLong travel through an Android Parcel. An IdentityCollection tracks instances, so an
 * object already written is stored again only as its key. Each coordinate is written as a marker
 * int, −1 for null or 1 for present, followed by the float when present. read consumes the values
 * in the same order. For example, LatLong(1.5f, null) is written as [key, 1, 1.5, −1].
 */
package com.fenlario.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated code from Parceler - do not hand edit.
 */
public class LatLong$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.common.api.LatLong> {

  private com.fenlario.common.api.LatLong latLong;

  public LatLong$$Parcelable(com.fenlario.common.api.LatLong wrappedLatLong) {
    latLong = wrappedLatLong;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the flags are 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh identity table, so sharing is only detected within one
    // write.
    write(latLong, parcel, flags, new IdentityCollection());
  }

  public static void write(com.fenlario.common.api.LatLong value, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns −1 for an instance not yet seen; a repeat writes only its key and no
    // coordinates.
    int identity = identityMap.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key is written ahead of the fields so read can register the instance under it.
      parcel.writeInt(identityMap.put(value));
      if (value.mLatitude == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(value.mLatitude);
      }
      if (value.mLongitude == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(value.mLongitude);
      }
    }
  }

  public static final Parcelable.Creator<LatLong$$Parcelable> CREATOR = new Parcelable.Creator<LatLong$$Parcelable>() {
    @Override
    public LatLong$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read likewise starts a fresh identity table.
      return new LatLong$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LatLong$$Parcelable[] newArray(int size) {
      return new LatLong$$Parcelable[size];
    }
  };

  @Override
  public com.fenlario.common.api.LatLong getParcel() {
    return latLong;
  }

  public static com.fenlario.common.api.LatLong read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before returns the instance already built; a key that is still reserved means
    // that instance is mid-construction, which is reported as a loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.common.api.LatLong) identityMap.get(identity);
    } else {
      // The reservation is taken before the fields are read, so a nested read of the same key is
      // caught by the check above.
      int reservedKey = identityMap.reserve();
      // The constructor sets both coordinates to 0f; the reads below overwrite them, with null
      // where the marker is negative.
      com.fenlario.common.api.LatLong result = new com.fenlario.common.api.LatLong();
      identityMap.put(reservedKey, result);
      // a negative marker means the value was written as null
      int latitudeMarker = parcel.readInt();
      result.mLatitude = latitudeMarker < 0 ? null : parcel.readFloat();
      int longitudeMarker = parcel.readInt();
      result.mLongitude = longitudeMarker < 0 ? null : parcel.readFloat();
      identityMap.put(identity, result);
      return result;
    }
  }
}
