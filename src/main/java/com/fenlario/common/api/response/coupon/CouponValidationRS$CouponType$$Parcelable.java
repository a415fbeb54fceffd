/*
 * Moves a CouponValidationRS.CouponType, made of a code and a description, into and out of a
 * Parcel, reusing one instance per index within a single parcel through the IdentityCollection.
 */
package com.fenlario.common.api.response.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CouponValidationRS$CouponType$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType> {

public static final Parcelable.Creator<com.fenlario.common.api.response.coupon.CouponValidationRS$CouponType$$Parcelable> CREATOR
    = new Parcelable.Creator<com.fenlario.common.api.response.coupon.CouponValidationRS$CouponType$$Parcelable>() {
  @Override
  public com.fenlario.common.api.response.coupon.CouponValidationRS$CouponType$$Parcelable createFromParcel(Parcel parcel) {
    // A fresh IdentityCollection per parcel keeps indices local to it.
    return new com.fenlario.common.api.response.coupon.CouponValidationRS$CouponType$$Parcelable(read(parcel, new IdentityCollection()));
  }

  @Override
  public com.fenlario.common.api.response.coupon.CouponValidationRS$CouponType$$Parcelable[] newArray(int size) {
    return new com.fenlario.common.api.response.coupon.CouponValidationRS$CouponType$$Parcelable[size];
  }
};

	private com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType couponType;

	public CouponValidationRS$CouponType$$Parcelable (com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType couponType$$5) {
    this.couponType = couponType$$5;
  }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(couponType, parcel, flags, new IdentityCollection());
	}

public static void write(com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType couponType$$2, Parcel parcel$$9, int flags$$4, IdentityCollection identityMap$$1) {
    // A result other than -1 means this CouponType was written earlier, so just its index is
    // written; two references to one CouponType therefore store its strings only once.
    int identity$$1 = identityMap$$1.getKey(couponType$$2);
    if (identity$$1 != -1) {
      parcel$$9.writeInt(identity$$1);
      return;
    }
    // The index goes out ahead of the two strings because read takes it first to decide whether
    // any strings follow.
    int index$$7 = identityMap$$1.put(couponType$$2);
    parcel$$9.writeInt(index$$7);
    // mCode comes before mDescription and read must take them in this order; either string may be
    // null.
    parcel$$9.writeString(couponType$$2.mCode);
    parcel$$9.writeString(couponType$$2.mDescription);
  }

	@Override
	public com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType getParcel() {
		return couponType;
	}

public static com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType read(Parcel parcel$$8, IdentityCollection identityMap) {
    int identity = parcel$$8.readInt();
    // A known index returns the instance already built; a known but reserved one cannot be
    // resolved and ends reading with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType) identityMap.get(identity);
    }
    // Reserve and store the new object before filling it, matching the other companions.
    int reservation = identityMap.reserve();
    com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType couponType$$4 = new com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType();
    identityMap.put(reservation, couponType$$4);
    couponType$$4.mCode = parcel$$8.readString();
    couponType$$4.mDescription = parcel$$8.readString();
    // Record it under the parcel index so repeats of that index map to this instance.
    identityMap.put(identity, couponType$$4);
    return couponType$$4;
  }
}
