/*
 * Lets a rating-info object pass through an Android Parcel via Parceler. The static write records
 * each instance's identity key and, on first sight only, its five fields; the static read reverses
 * this to rebuild the instance or reuse one already built. writeToParcel and
 * CREATOR.createFromParcel are the entry points, and each starts with an empty IdentityCollection,
 * so instance sharing spans only one parcel operation. getParcel returns the wrapped reference
 * held since construction.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TripAdvisorRatingInfo$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo> {

  private com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo tripAdvisorRatingInfo$$0;

  public TripAdvisorRatingInfo$$Parcelable(com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo tripAdvisorRatingInfo$$1) {
    tripAdvisorRatingInfo$$0 = tripAdvisorRatingInfo$$1;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(tripAdvisorRatingInfo$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo tripAdvisorRatingInfo$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
    int identity$$5 = identityMap$$4.getKey(tripAdvisorRatingInfo$$1);
    // Any key other than -1 means the object was already written in this operation. Only the key
    // is emitted, and the reader returns the instance it built the first time.
    if (identity$$5 != -1) {
      parcel$$3.writeInt(identity$$5);
    } else {
      parcel$$3.writeInt(identityMap$$4.put(tripAdvisorRatingInfo$$1));
      // Fields go out as float, int, int, String, int, which is not their declaration order. read
      // consumes them in exactly this sequence, so moving a line here without the matching line in
      // read shifts every later value into the wrong field.
      parcel$$3.writeFloat(tripAdvisorRatingInfo$$1.tripAdvisorRating);
      parcel$$3.writeInt(tripAdvisorRatingInfo$$1.tripAdvisorNumOfReview);
      parcel$$3.writeInt(tripAdvisorRatingInfo$$1.minTripAdvisorNumOfReviews);
      // Parcel.writeString accepts a null message, and readString returns null for it on the way
      // back.
      parcel$$3.writeString(tripAdvisorRatingInfo$$1.tripAdvisorNumOfReviewMessage);
      parcel$$3.writeInt(tripAdvisorRatingInfo$$1.maxTripAdvisorNumOfReviews);
    }
  }

  @Override
  public com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo getParcel() {
    return tripAdvisorRatingInfo$$0;
  }

  public static com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
    int identity$$8 = parcel$$6.readInt();
    if (identityMap$$7.containsKey(identity$$8)) {
      // A reserved key is registered before its fields are read. Meeting it again means the
      // instance refers to itself during construction, and the read stops with
      // ParcelerRuntimeException.
      if (identityMap$$7.isReserved(identity$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo) identityMap$$7.get(identity$$8);
    }
    // the instance is registered under a reserved key while its fields are being read
    int reservation = identityMap$$7.reserve();
    com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo tripAdvisorRatingInfo$$9 = new com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo();
    identityMap$$7.put(reservation, tripAdvisorRatingInfo$$9);
    tripAdvisorRatingInfo$$9.tripAdvisorRating = parcel$$6.readFloat();
    tripAdvisorRatingInfo$$9.tripAdvisorNumOfReview = parcel$$6.readInt();
    tripAdvisorRatingInfo$$9.minTripAdvisorNumOfReviews = parcel$$6.readInt();
    tripAdvisorRatingInfo$$9.tripAdvisorNumOfReviewMessage = parcel$$6.readString();
    tripAdvisorRatingInfo$$9.maxTripAdvisorNumOfReviews = parcel$$6.readInt();
    // After all five fields are in, the instance is stored under the key from the parcel, so later
    // references carrying that key match it.
    identityMap$$7.put(identity$$8, tripAdvisorRatingInfo$$9);
    return tripAdvisorRatingInfo$$9;
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcelled content holds no special objects such as file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo$$Parcelable>() {
    @Override
    public com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo$$Parcelable createFromParcel(Parcel parcel$$10) {
      return new com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo$$Parcelable(read(parcel$$10, new IdentityCollection()));
    }

    @Override
    public com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo$$Parcelable[] newArray(int size) {
      return new com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo$$Parcelable[size];
    }
  };
}
