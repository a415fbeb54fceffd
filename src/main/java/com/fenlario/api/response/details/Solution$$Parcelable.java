/*
 * Carries a Solution across Android Parcel boundaries through Parceler's ParcelWrapper.
 * writeToParcel flattens the eleven fields in a fixed order, writing booleans as ints and inlining
 * the nested Charges behind a presence marker. The parcel constructor, reached through CREATOR,
 * reads them back in exactly that order into a new Solution. The other constructor only wraps an
 * existing object for writing.
 */
package com.fenlario.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Solution$$Parcelable implements Parcelable, ParcelWrapper<Solution> {

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  private Solution solution;

  /**
   * Each read must match the write at the same position; for example, a Solution with charges is
   * laid out as bestValue, the superSavings int, the marker 1, the six charge fields, and then
   * resultID onward.
   */
  public Solution$$Parcelable(Parcel parcel) {
    solution = new Solution();
    solution.mBestValue = parcel.readFloat();
    // A boolean comes back true only for the value 1, matching the 1 or 0 written by
    // writeToParcel.
    solution.mSuperSavingsFlag = parcel.readInt() == 1;
    // a leading -1 marks absent charges
    solution.mCharges = parcel.readInt() == -1 ? null : readCharges(parcel);
    solution.mResultID = parcel.readString();
    solution.mDistanceInfo = parcel.readString();
    solution.mPreviousPrice = parcel.readFloat();
    solution.mIsLowerPrice = parcel.readInt() == 1;
    solution.mHwRefNumber = parcel.readString();
    solution.mSolutionName = parcel.readString();
    solution.mIsHigherPrice = parcel.readInt() == 1;
    solution.mIsDeal = parcel.readInt() == 1;
  }

  public Solution$$Parcelable(Solution solution) {
    this.solution = solution;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeFloat(solution.mBestValue);
    parcel.writeInt(solution.mSuperSavingsFlag ? 1 : 0);
    // A null mCharges writes only -1 and no charge fields, so the reader must check the marker
    // before reading any of them.
    if (solution.mCharges == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCharges(solution.mCharges, parcel);
    }
    parcel.writeString(solution.mResultID);
    parcel.writeString(solution.mDistanceInfo);
    parcel.writeFloat(solution.mPreviousPrice);
    parcel.writeInt(solution.mIsLowerPrice ? 1 : 0);
    parcel.writeString(solution.mHwRefNumber);
    parcel.writeString(solution.mSolutionName);
    parcel.writeInt(solution.mIsHigherPrice ? 1 : 0);
    parcel.writeInt(solution.mIsDeal ? 1 : 0);
  }

  /**
   * Uses the same field order as Charges$$Parcelable, so adding or changing a Charges field needs
   * matching edits in both classes for both to carry it.
   */
  private Charges readCharges(Parcel parcel) {
    Charges charges = new Charges();
    charges.mStrikeThruPrice = parcel.readFloat();
    charges.mDisplayPriceType = parcel.readInt();
    charges.mDisplayPriceLabel = parcel.readString();
    charges.mAveragePricePerNight = parcel.readFloat();
    charges.mDisplayPrice = parcel.readFloat();
    charges.mLocalCurrencyCode = parcel.readString();
    return charges;
  }

  private void writeCharges(Charges charges, Parcel parcel) {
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
  public Solution getParcel() {
    return solution;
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

    public Solution$$Parcelable create(Parcel parcel) {
      return new Solution$$Parcelable(parcel);
    }

    public Solution$$Parcelable[] newArrayOf(int size) {
      return new Solution$$Parcelable[size];
    }
  }
}
