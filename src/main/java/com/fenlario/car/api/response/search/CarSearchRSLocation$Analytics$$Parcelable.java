/*
 * Writes a CarSearchRSLocation.Analytics into a Parcel as an identity key followed by its four
 * strings, and reads it back in the same order. The IdentityCollection comes from the caller and
 * is shared with the enclosing location or OriginDestination write. One Analytics instance
 * referenced from several places is therefore written once and read back as one object.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarSearchRSLocation$Analytics$$Parcelable
    implements Parcelable, ParcelWrapper<CarSearchRSLocation.Analytics>
{

  private CarSearchRSLocation.Analytics analytics;

  public CarSearchRSLocation$Analytics$$Parcelable(CarSearchRSLocation.Analytics analytics) {
    this.analytics = analytics;
  }

  public CarSearchRSLocation.Analytics getParcel() {
    return analytics;
  }

  /**
   * Standalone use starts its own IdentityCollection. Nested use calls the static write with the
   * caller's collection instead.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    write(analytics, parcel, flags, new IdentityCollection());
  }

  public static void write(CarSearchRSLocation.Analytics analytics, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection .getKey(analytics);
    if (identity != -1) {
      // Already written once: only its identity key is stored
      parcel .writeInt(identity);
    } else {
      identity = identityCollection .put(analytics);
      parcel .writeInt(identity);
      // The order is full name, city name, country code, state code. read must take the strings in
      // exactly this order, since the parcel holds only the values.
      parcel .writeString(analytics .mCityFullName);
      parcel .writeString(analytics .mCityName);
      parcel .writeString(analytics .mCountryCode);
      parcel .writeString(analytics .mStateCode);
    }
  }

  public static CarSearchRSLocation.Analytics read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    if (identityCollection .containsKey(identity)) {
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((CarSearchRSLocation.Analytics) identityCollection .get(identity));
    }
    // The empty instance is registered before reading so the reserved check above can catch a
    // loop. This class reads only strings, so it starts no nested read of its own.
    int reservation = identityCollection .reserve();
    CarSearchRSLocation.Analytics analytics = new CarSearchRSLocation.Analytics();
    identityCollection .put(reservation, analytics);
    analytics .mCityFullName = parcel .readString();
    analytics .mCityName = parcel .readString();
    analytics .mCountryCode = parcel .readString();
    analytics .mStateCode = parcel .readString();
    identityCollection .put(identity, analytics);
    return analytics;
  }

  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<CarSearchRSLocation$Analytics$$Parcelable > CREATOR = new Parcelable.Creator<CarSearchRSLocation$Analytics$$Parcelable> () {


    // Each standalone unparcel gets a new IdentityCollection, matching the fresh one that
    // writeToParcel starts with.
    public CarSearchRSLocation$Analytics$$Parcelable createFromParcel(Parcel parcel) {
      return new CarSearchRSLocation$Analytics$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public CarSearchRSLocation$Analytics$$Parcelable[] newArray(int size) {
      return new CarSearchRSLocation$Analytics$$Parcelable[size] ;
    }

  }
  ;
}
