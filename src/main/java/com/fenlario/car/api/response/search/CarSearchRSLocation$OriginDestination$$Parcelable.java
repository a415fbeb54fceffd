/*
 * Parcels a CarSearchRSLocation.OriginDestination as an identity key followed by its Analytics,
 * address, LatLong and city id, and read takes them back in the same order. The nested Analytics
 * and LatLong go through their own static write and read with the shared IdentityCollection. When
 * origin, destination and the top-level analytics field point at the same Analytics instance, it
 * is written once and restored as one object.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.LatLong$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarSearchRSLocation$OriginDestination$$Parcelable
    implements Parcelable, ParcelWrapper<CarSearchRSLocation.OriginDestination>
{

  private CarSearchRSLocation.OriginDestination originDestination;

  public CarSearchRSLocation$OriginDestination$$Parcelable(CarSearchRSLocation.OriginDestination destination) {
    originDestination = destination;
  }

  public CarSearchRSLocation.OriginDestination getParcel() {
    return originDestination;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(originDestination, parcel, flags, new IdentityCollection());
  }

  public static void write(CarSearchRSLocation.OriginDestination destination, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection .getKey(destination);
    if (identity != -1) {
      // Already written once: only its identity key is stored
      parcel .writeInt(identity);
    } else {
      identity = identityCollection .put(destination);
      parcel .writeInt(identity);
      // Written before the address. If this Analytics instance was already written elsewhere in
      // the parcel, only its key appears here.
      CarSearchRSLocation$Analytics$$Parcelable.write(destination .mAnalytics, parcel, flags, identityCollection);
      parcel .writeString(destination .mAddress);
      LatLong$$Parcelable.write(destination .mLatLong, parcel, flags, identityCollection);
      // mCityId is a primitive int, so it is always written as a plain value with no identity key.
      // A cityId missing from the JSON arrives here as 0.
      parcel .writeInt(destination .mCityId);
    }
  }

  public static CarSearchRSLocation.OriginDestination read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    // A known key that is still reserved means this object is being read again while its own
    // fields are being read, which is a loop. A known key that is already filled just returns the
    // shared instance.
    if (identityCollection .containsKey(identity)) {
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CarSearchRSLocation.OriginDestination) identityCollection .get(identity));
    }
    int reservation = identityCollection .reserve();
    CarSearchRSLocation.OriginDestination destination = new CarSearchRSLocation.OriginDestination();
    identityCollection .put(reservation, destination);
    // Reads must mirror the write order: Analytics, address, LatLong, city id. Reading the int
    // before the LatLong would take the LatLong's identity key as the city id.
    destination .mAnalytics = CarSearchRSLocation$Analytics$$Parcelable.read(parcel, identityCollection);
    destination .mAddress = parcel .readString();
    destination .mLatLong = LatLong$$Parcelable.read(parcel, identityCollection);
    destination .mCityId = parcel .readInt();
    identityCollection .put(identity, destination);
    return destination;
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<CarSearchRSLocation$OriginDestination$$Parcelable > CREATOR = new Parcelable.Creator<CarSearchRSLocation$OriginDestination$$Parcelable> () {


    public CarSearchRSLocation$OriginDestination$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel uses a fresh IdentityCollection, so keys from one parcel never mix with
      // those of another.
      return new CarSearchRSLocation$OriginDestination$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public CarSearchRSLocation$OriginDestination$$Parcelable[] newArray(int size) {
      return new CarSearchRSLocation$OriginDestination$$Parcelable[size] ;
    }

  }
  ;
}
