package com.fenlario.common.api.response.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.LatLong$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel companion of Neighborhood in the form Parceler generates (the build runs no annotation
 * processor): an identity key, the fields, then the bounds as a vertex count (-1 for none) and
 * the vertices.
 */
public class Neighborhood$$Parcelable implements Parcelable, ParcelWrapper<Neighborhood> {

  private Neighborhood neighborhood;

  public Neighborhood$$Parcelable(Neighborhood wrappedNeighborhood) {
    neighborhood = wrappedNeighborhood;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(neighborhood, parcel, flags, new IdentityCollection());
  }

  public static void write(Neighborhood value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(value));
      parcel.writeLong(value.mId);
      parcel.writeString(value.mName);
      parcel.writeString(value.mType);
      parcel.writeString(value.mCity);
      parcel.writeLong(value.mCityId);
      parcel.writeString(value.mState);
      parcel.writeString(value.mCountry);
      if (value.mBounds == null || value.mBounds.mVertices == null) {
        parcel.writeInt(value.mBounds == null ? -2 : -1);
      } else {
        parcel.writeInt(value.mBounds.mVertices.size());
        for (LatLong vertex : value.mBounds.mVertices) {
          LatLong$$Parcelable.write(vertex, parcel, flags, identityMap);
        }
      }
    }
  }

  public static final Parcelable.Creator<Neighborhood$$Parcelable> CREATOR = new Parcelable.Creator<Neighborhood$$Parcelable>() {
    @Override
    public Neighborhood$$Parcelable createFromParcel(Parcel parcel) {
      return new Neighborhood$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Neighborhood$$Parcelable[] newArray(int size) {
      return new Neighborhood$$Parcelable[size];
    }
  };

  @Override
  public Neighborhood getParcel() {
    return neighborhood;
  }

  public static Neighborhood read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Neighborhood) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    Neighborhood result = new Neighborhood();
    identityMap.put(reservedKey, result);
    result.mId = parcel.readLong();
    result.mName = parcel.readString();
    result.mType = parcel.readString();
    result.mCity = parcel.readString();
    result.mCityId = parcel.readLong();
    result.mState = parcel.readString();
    result.mCountry = parcel.readString();
    int vertexCount = parcel.readInt();
    if (vertexCount != -2) {
      result.mBounds = new Neighborhood.Bounds();
      if (vertexCount >= 0) {
        result.mBounds.mVertices = new ArrayList<>();
        for (int i = 0; i < vertexCount; i++) {
          result.mBounds.mVertices.add(LatLong$$Parcelable.read(parcel, identityMap));
        }
      }
    }
    identityMap.put(identity, result);
    return result;
  }
}
