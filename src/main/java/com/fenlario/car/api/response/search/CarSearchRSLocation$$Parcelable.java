/*
 * Packs a CarSearchRSLocation into an Android Parcel through the Parceler wrapper contract, and
 * rebuilds it from one. write emits an identity key and then the fields, handing the nested
 * OriginDestination and Analytics objects to their own static write. read consumes the same
 * sequence in the same order. One IdentityCollection is passed through every nested call, so an
 * instance reached twice is written once and comes back as one shared object.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarSearchRSLocation$$Parcelable
    implements Parcelable, ParcelWrapper<CarSearchRSLocation>
{

  private CarSearchRSLocation carSearchRSLocation;

  public CarSearchRSLocation$$Parcelable(CarSearchRSLocation location) {
    carSearchRSLocation = location;
  }

  public CarSearchRSLocation getParcel() {
    return carSearchRSLocation;
  }

  /**
   * Starts a fresh IdentityCollection, as the CREATOR's read does, so identity keys only mean
   * something within one parcel.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    write(carSearchRSLocation, parcel, flags, new IdentityCollection());
  }

  public static void write(CarSearchRSLocation location, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection .getKey(location);
    if (identity != -1) {
      // Already written once: only its identity key is stored
      parcel .writeInt(identity);
    } else {
      identity = identityCollection .put(location);
      parcel .writeInt(identity);
      // The write order must match read exactly, because a Parcel stores values without names. For
      // example, if mAnalyticsLocation is the same object as mDestination's analytics, it was
      // already written inside the destination, and the Analytics write below stores only its key.
      parcel .writeString(location .mDestinationLocation);
      CarSearchRSLocation$OriginDestination$$Parcelable.write(location .mDestination, parcel, flags, identityCollection);
      CarSearchRSLocation$Analytics$$Parcelable.write(location .mAnalyticsLocation, parcel, flags, identityCollection);
      parcel .writeString(location .mOriginalLocation);
      CarSearchRSLocation$OriginDestination$$Parcelable.write(location .mOrigin, parcel, flags, identityCollection);
    }
  }

  public static CarSearchRSLocation read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    if (identityCollection .containsKey(identity)) {
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CarSearchRSLocation) identityCollection .get(identity));
    }
    // The empty instance is registered under a reserved slot before its fields are read. A nested
    // read that comes back to it then throws the exception above instead of recursing without end.
    int reservation = identityCollection .reserve();
    CarSearchRSLocation location = new CarSearchRSLocation();
    identityCollection .put(reservation, location);
    location .mDestinationLocation = parcel .readString();
    location .mDestination = CarSearchRSLocation$OriginDestination$$Parcelable.read(parcel, identityCollection);
    location .mAnalyticsLocation = CarSearchRSLocation$Analytics$$Parcelable.read(parcel, identityCollection);
    location .mOriginalLocation = parcel .readString();
    location .mOrigin = CarSearchRSLocation$OriginDestination$$Parcelable.read(parcel, identityCollection);
    // Stores the instance under the key read from the parcel, so a later key-only entry resolves
    // to this same object.
    identityCollection .put(identity, location);
    return location;
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<CarSearchRSLocation$$Parcelable > CREATOR = new Parcelable.Creator<CarSearchRSLocation$$Parcelable> () {


    public CarSearchRSLocation$$Parcelable createFromParcel(Parcel parcel) {
      return new CarSearchRSLocation$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public CarSearchRSLocation$$Parcelable[] newArray(int size) {
      return new CarSearchRSLocation$$Parcelable[size] ;
    }

  }
  ;
}
