/*
 * Carries a CouponValidationRS.TripCharges, made of two float amounts, through a Parcel, with the
 * shared IdentityCollection turning repeated instances into a single index reference.
 */
package com.fenlario.common.api.response.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CouponValidationRS$TripCharges$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges> {

public static final Parcelable.Creator<com.fenlario.common.api.response.coupon.CouponValidationRS$TripCharges$$Parcelable> CREATOR
    = new Parcelable.Creator<com.fenlario.common.api.response.coupon.CouponValidationRS$TripCharges$$Parcelable>() {
  @Override
  public com.fenlario.common.api.response.coupon.CouponValidationRS$TripCharges$$Parcelable createFromParcel(Parcel parcel) {
    // Reading from Android starts a new IdentityCollection, so indices apply to one parcel only.
    return new com.fenlario.common.api.response.coupon.CouponValidationRS$TripCharges$$Parcelable(read(parcel, new IdentityCollection()));
  }

  @Override
  public com.fenlario.common.api.response.coupon.CouponValidationRS$TripCharges$$Parcelable[] newArray(int size) {
    return new com.fenlario.common.api.response.coupon.CouponValidationRS$TripCharges$$Parcelable[size];
  }
};

	private com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges tripCharges;

	public CouponValidationRS$TripCharges$$Parcelable (com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges tripCharges$$3) {
    this.tripCharges = tripCharges$$3;
  }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(tripCharges, parcel, flags, new IdentityCollection());
	}

public static void write(com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges tripCharges$$1, Parcel parcel$$6, int flags$$2, IdentityCollection identityMap$$1) {
    // An index other than -1 means the instance was already written; its index alone stands for it
    // and no floats follow.
    int identity$$1 = identityMap$$1.getKey(tripCharges$$1);
    if (identity$$1 != -1) {
      parcel$$6.writeInt(identity$$1);
      return;
    }
    // The new index is written first so read can tell fresh data from a back-reference.
    int index$$5 = identityMap$$1.put(tripCharges$$1);
    parcel$$6.writeInt(index$$5);
    // couponAmountApplied goes before tripTotal, the reverse of declaration order; read relies on
    // this order, and since both are floats a mismatch would swap e.g. 12.5 and 200.0 without
    // error.
    parcel$$6.writeFloat(tripCharges$$1.couponAmountApplied);
    parcel$$6.writeFloat(tripCharges$$1.tripTotal);
  }

	@Override
	public com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges getParcel() {
		return tripCharges;
	}

public static com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges read(Parcel parcel$$5, IdentityCollection identityMap) {
    int identity = parcel$$5.readInt();
    // A repeated index returns the earlier instance; if that index is still reserved, reading
    // stops with ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges) identityMap.get(identity);
    }
    // The instance is reserved and stored before its fields are read, as in the other companions.
    int reservation = identityMap.reserve();
    com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges tripCharges$$2 = new com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges();
    identityMap.put(reservation, tripCharges$$2);
    tripCharges$$2.couponAmountApplied = parcel$$5.readFloat();
    tripCharges$$2.tripTotal = parcel$$5.readFloat();
    // Stored again under the index taken from the parcel for later lookups.
    identityMap.put(identity, tripCharges$$2);
    return tripCharges$$2;
  }
}
