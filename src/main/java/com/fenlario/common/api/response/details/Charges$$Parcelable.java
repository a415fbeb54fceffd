/*
 * Converts Charges to an Android Parcel and back. The stream holds an int id, then the
 * strike-through label, fares, display price and type, a null-flagged percentage, further prices,
 * currency code, display label and raw median fare. The static write and read share an
 * IdentityCollection with enclosing wrappers such as RoomInfo$$Parcelable. A Parcel carries no
 * field names, so read must consume values in the same order and with the same types that write
 * emits.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Charges$$Parcelable implements Parcelable, ParcelWrapper<Charges> {

  private Charges charges$$0;

  public Charges$$Parcelable(Charges charges$$2) {
    charges$$0 = charges$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    write(charges$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(Charges charges$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(charges$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(charges$$1));
      parcel$$1.writeString(charges$$1.mStrikeThruPriceLabel);
      parcel$$1.writeFloat(charges$$1.mWinnerLowPubFare);
      parcel$$1.writeFloat(charges$$1.mDisplayPrice);
      parcel$$1.writeInt(charges$$1.mDisplayPriceType);
      // The nullable Integer is preceded by an int flag: -1 for null, or 1 followed by the value,
      // which keeps null and zero distinct. Example: 15 is written as 1 then 15, while null is
      // written as -1 alone.
      if (charges$$1.mPercentageSavings == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(charges$$1.mPercentageSavings);
      }
      parcel$$1.writeFloat(charges$$1.mStrikeThruPrice);
      parcel$$1.writeFloat(charges$$1.mAveragePricePerNight);
      parcel$$1.writeString(charges$$1.mLocalCurrencyCode);
      parcel$$1.writeString(charges$$1.mDisplayPriceLabel);
      parcel$$1.writeFloat(charges$$1.mRawMedianLowPubFare);
    }
  }

  public static Charges read(Parcel parcel$$2, org.parceler.IdentityCollection identity$$2) {
    int identity$$3 = parcel$$2.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Charges) identity$$2.get(identity$$3);
    }
    // Registered before its fields are read and again under the stream id at the end, so a
    // repeated id later in the same parcel returns this instance.
    int identity$$4 = identity$$2.reserve();
    Charges charges$$3 = new Charges();
    identity$$2.put(identity$$4, charges$$3);
    charges$$3.mStrikeThruPriceLabel = parcel$$2.readString();
    charges$$3.mWinnerLowPubFare = parcel$$2.readFloat();
    charges$$3.mDisplayPrice = parcel$$2.readFloat();
    charges$$3.mDisplayPriceType = parcel$$2.readInt();
    // The flag is read first, and a second int is read as the value only when the flag is not
    // negative, mirroring the two ints that write emits.
    charges$$3.mPercentageSavings = (parcel$$2.readInt() < 0) ? null : parcel$$2.readInt();
    charges$$3.mStrikeThruPrice = parcel$$2.readFloat();
    charges$$3.mAveragePricePerNight = parcel$$2.readFloat();
    charges$$3.mLocalCurrencyCode = parcel$$2.readString();
    charges$$3.mDisplayPriceLabel = parcel$$2.readString();
    charges$$3.mRawMedianLowPubFare = parcel$$2.readFloat();
    identity$$2.put(identity$$3, charges$$3);
    return charges$$3;
  }

  @Override public Charges getParcel() {
    return charges$$0;
  }

  /**
   * Android uses this to rebuild a standalone wrapper; each call starts its own
   * IdentityCollection.
   */
  public static final Parcelable.Creator<Charges$$Parcelable> CREATOR = new Parcelable.Creator<Charges$$Parcelable>() {
    @Override public Charges$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Charges$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override public Charges$$Parcelable[] newArray(int size) {
      return new Charges$$Parcelable[size];
    }
  };
}
