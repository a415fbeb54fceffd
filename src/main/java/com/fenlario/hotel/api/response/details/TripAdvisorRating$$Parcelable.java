/*
 * Lets a rating object pass through an Android Parcel using Parceler, so that each distinct
 * instance is written only once. writeToParcel hands the wrapped object to the static write. That
 * method emits an identity key and, only the first time the object is seen, its two floats.
 * CREATOR.createFromParcel calls the static read, which takes the same key and floats in the same
 * order and rebuilds or reuses the object. Each top-level write or read starts with an empty
 * IdentityCollection, so shared instances are matched only within one parcel operation.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TripAdvisorRating$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.details.TripAdvisorRating> {

  private com.fenlario.hotel.api.response.details.TripAdvisorRating tripAdvisorRating$$0;

  public TripAdvisorRating$$Parcelable(com.fenlario.hotel.api.response.details.TripAdvisorRating tripAdvisorRating$$1) {
    tripAdvisorRating$$0 = tripAdvisorRating$$1;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(tripAdvisorRating$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.fenlario.hotel.api.response.details.TripAdvisorRating tripAdvisorRating$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
    // A key of -1 means this object has not been written yet in this operation; any other key
    // means only that key goes out. For example, writing the same rating twice with one collection
    // emits key k, the average and the maximum, and then just k.
    int identity$$5 = identityMap$$4.getKey(tripAdvisorRating$$1);
    if (identity$$5 != -1) {
      parcel$$3.writeInt(identity$$5);
    } else {
      parcel$$3.writeInt(identityMap$$4.put(tripAdvisorRating$$1));
      // A Parcel keeps no field names, so read must take average before maximum exactly as written
      // here; swapping either side alone would exchange the two values.
      parcel$$3.writeFloat(tripAdvisorRating$$1.mAverageRating);
      parcel$$3.writeFloat(tripAdvisorRating$$1.mMaximumRating);
    }
  }

  @Override
  public com.fenlario.hotel.api.response.details.TripAdvisorRating getParcel() {
    return tripAdvisorRating$$0;
  }

  public static com.fenlario.hotel.api.response.details.TripAdvisorRating read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
    int identity$$8 = parcel$$6.readInt();
    // A known key means the instance was already rebuilt in this read, so the cached object is
    // returned and no floats are consumed. A key that is still only reserved means the object is
    // being read inside itself, which cannot be completed.
    if (identityMap$$7.containsKey(identity$$8)) {
      if (identityMap$$7.isReserved(identity$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.hotel.api.response.details.TripAdvisorRating) identityMap$$7.get(identity$$8);
    }
    // the instance is registered under a reserved key while its fields are being read
    int reservation = identityMap$$7.reserve();
    com.fenlario.hotel.api.response.details.TripAdvisorRating tripAdvisorRating$$9 = new com.fenlario.hotel.api.response.details.TripAdvisorRating();
    identityMap$$7.put(reservation, tripAdvisorRating$$9);
    tripAdvisorRating$$9.mAverageRating = parcel$$6.readFloat();
    tripAdvisorRating$$9.mMaximumRating = parcel$$6.readFloat();
    // Storing the object under the key read from the parcel lets later occurrences of that key,
    // caught by the branch above, resolve to this same instance.
    identityMap$$7.put(identity$$8, tripAdvisorRating$$9);
    return tripAdvisorRating$$9;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<com.fenlario.hotel.api.response.details.TripAdvisorRating$$Parcelable> CREATOR = new Parcelable.Creator<com.fenlario.hotel.api.response.details.TripAdvisorRating$$Parcelable>() {
    @Override
    public com.fenlario.hotel.api.response.details.TripAdvisorRating$$Parcelable createFromParcel(Parcel parcel$$10) {
      return new com.fenlario.hotel.api.response.details.TripAdvisorRating$$Parcelable(read(parcel$$10, new IdentityCollection()));
    }

    @Override
    public com.fenlario.hotel.api.response.details.TripAdvisorRating$$Parcelable[] newArray(int size) {
      return new com.fenlario.hotel.api.response.details.TripAdvisorRating$$Parcelable[size];
    }
  };
}
