/*
 * Flattens a CouponValidationRS.CouponDetails into a Parcel and restores it. The coupon type goes
 * first, through the CouponType companion with the same IdentityCollection. The scalar fields
 * follow in a fixed order that read repeats exactly: max DTD, currency, min star rating, expiry
 * date, coupon value, min amount. Repeated instances are written once and then referenced by
 * index.
 */
package com.fenlario.common.api.response.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CouponValidationRS$CouponDetails$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails> {

public static final Parcelable.Creator<com.fenlario.common.api.response.coupon.CouponValidationRS$CouponDetails$$Parcelable> CREATOR
    = new Parcelable.Creator<com.fenlario.common.api.response.coupon.CouponValidationRS$CouponDetails$$Parcelable>() {
  @Override
  public com.fenlario.common.api.response.coupon.CouponValidationRS$CouponDetails$$Parcelable createFromParcel(Parcel parcel) {
    // Each Android-driven read begins with its own empty IdentityCollection.
    return new com.fenlario.common.api.response.coupon.CouponValidationRS$CouponDetails$$Parcelable(read(parcel, new IdentityCollection()));
  }

  @Override
  public com.fenlario.common.api.response.coupon.CouponValidationRS$CouponDetails$$Parcelable[] newArray(int size) {
    return new com.fenlario.common.api.response.coupon.CouponValidationRS$CouponDetails$$Parcelable[size];
  }
};

	private com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails couponDetails;

	public CouponValidationRS$CouponDetails$$Parcelable (com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails couponDetails$$10) {
    this.couponDetails = couponDetails$$10;
  }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(couponDetails, parcel, flags, new IdentityCollection());
	}

public static void write(com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails couponDetails$$7, Parcel parcel$$14, int flags$$9, IdentityCollection identityMap$$5) {
    // -1 means not yet written; otherwise only the earlier index is emitted and the fields are
    // skipped.
    int identity$$4 = identityMap$$5.getKey(couponDetails$$7);
    if (identity$$4 != -1) {
      parcel$$14.writeInt(identity$$4);
      return;
    }
    int index$$12 = identityMap$$5.put(couponDetails$$7);
    parcel$$14.writeInt(index$$12);
    // Passing identityMap$$5 on lets a CouponType shared with other objects in the same parcel be
    // written once.
    com.fenlario.common.api.response.coupon.CouponValidationRS$CouponType$$Parcelable.write(couponDetails$$7.mCouponType, parcel$$14, flags$$9, identityMap$$5);
    parcel$$14.writeInt(couponDetails$$7.mMaxDTD);
    // writeString and readString carry null as well as text, so a missing currency survives the
    // round trip.
    parcel$$14.writeString(couponDetails$$7.mCouponCurrency);
    parcel$$14.writeInt(couponDetails$$7.mMinStarRating);
    // The Date goes through Java serialization, and read casts the result back to java.util.Date
    // at the matching position.
    parcel$$14.writeSerializable(couponDetails$$7.mExpiryDate);
    parcel$$14.writeFloat(couponDetails$$7.mCouponValue);
    parcel$$14.writeFloat(couponDetails$$7.mMinAmount);
  }

	@Override
	public com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails getParcel() {
		return couponDetails;
	}

public static com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails read(Parcel parcel$$13, IdentityCollection identityMap$$4) {
    int identity$$3 = parcel$$13.readInt();
    if (identityMap$$4.containsKey(identity$$3)) {
      if (identityMap$$4.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails) identityMap$$4.get(identity$$3);
    }
    // The object is registered under a reservation before its CouponType is read, so nested
    // lookups see an entry for it.
    int reservation$$3 = identityMap$$4.reserve();
    com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails couponDetails$$8 = new com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails();
    identityMap$$4.put(reservation$$3, couponDetails$$8);
    com.fenlario.common.api.response.coupon.CouponValidationRS.CouponType couponType$$1;
couponType$$1 = com.fenlario.common.api.response.coupon.CouponValidationRS$CouponType$$Parcelable.read(parcel$$13, identityMap$$4);
    couponDetails$$8.mCouponType = couponType$$1;
    // Ints and floats are read in exactly the write order; swapping mMaxDTD and mMinStarRating
    // here would silently exchange their values, since both are ints.
    couponDetails$$8.mMaxDTD = parcel$$13.readInt();
    couponDetails$$8.mCouponCurrency = parcel$$13.readString();
    couponDetails$$8.mMinStarRating = parcel$$13.readInt();
    couponDetails$$8.mExpiryDate = (java.util.Date) parcel$$13.readSerializable();
    couponDetails$$8.mCouponValue = parcel$$13.readFloat();
    couponDetails$$8.mMinAmount = parcel$$13.readFloat();
    // Registers the instance under the parcel's own index for later back-references.
    identityMap$$4.put(identity$$3, couponDetails$$8);
    return couponDetails$$8;
  }
}
