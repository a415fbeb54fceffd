/*
 * Lets a Charges object cross Android Parcel boundaries through Parceler's ParcelWrapper. One
 * constructor wraps an existing object, and writeToParcel flattens its six fields in a fixed
 * order. The parcel constructor, reached through CREATOR, builds a new Charges by reading the
 * fields back in that same order.
 */
package com.fenlario.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Charges$$Parcelable implements Parcelable, ParcelWrapper<Charges> {

  /**
   * Android finds the unmarshalling factory through a public static field named CREATOR, so this
   * name must not change.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  private Charges charges;

  /**
   * Each read must mirror writeToParcel field for field; swapping two lines would put values into
   * the wrong fields or misread the strings that follow.
   */
  public Charges$$Parcelable(Parcel parcel) {
    charges = new Charges();
    charges.mStrikeThruPrice = parcel.readFloat();
    charges.mDisplayPriceType = parcel.readInt();
    charges.mDisplayPriceLabel = parcel.readString();
    charges.mAveragePricePerNight = parcel.readFloat();
    charges.mDisplayPrice = parcel.readFloat();
    charges.mLocalCurrencyCode = parcel.readString();
  }

  public Charges$$Parcelable(Charges charges) {
    this.charges = charges;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeFloat(charges.mStrikeThruPrice);
    parcel.writeInt(charges.mDisplayPriceType);
    parcel.writeString(charges.mDisplayPriceLabel);
    parcel.writeFloat(charges.mAveragePricePerNight);
    parcel.writeFloat(charges.mDisplayPrice);
    parcel.writeString(charges.mLocalCurrencyCode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Charges getParcel() {
    return charges;
  }

  // Rebuilds the wrapper from a parcel written by writeToParcel.
  private static final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return create(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return newArrayOf(size);
    }

    public Charges$$Parcelable create(Parcel parcel) {
      return new Charges$$Parcelable(parcel);
    }

    public Charges$$Parcelable[] newArrayOf(int size) {
      return new Charges$$Parcelable[size];
    }
  }
}
