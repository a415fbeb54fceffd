/*
 * Writes a CouponValidationRS into an Android Parcel and rebuilds it field by field through the
 * Parceler runtime. write and read walk the same fixed sequence: trip charges, summary of charges
 * and coupon details, then the id, errors and warnings held by API_RSAdapter. Each nested object
 * goes to its own companion class along with the shared IdentityCollection. That collection maps
 * objects to integer indices, so an instance met twice is written once and afterwards as its index
 * alone, and read hands back that same instance. The two methods must stay in step, since a Parcel
 * carries no field names.
 */
package com.fenlario.common.api.response.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.API_RSAdapter$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CouponValidationRS$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.coupon.CouponValidationRS> {

/**
 * Android uses this creator to rebuild the wrapper; each parcel read starts from a fresh
 * IdentityCollection, so indices never carry over between parcels.
 */
public static final Parcelable.Creator<com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable> CREATOR
    = new Parcelable.Creator<com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable>() {
  @Override
  public com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable createFromParcel(Parcel parcel) {
    return new com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable(read(parcel, new IdentityCollection()));
  }

  @Override
  public com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable[] newArray(int size) {
    return new com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable[size];
  }
};

	private com.fenlario.common.api.response.coupon.CouponValidationRS couponValidationRs;

	public CouponValidationRS$$Parcelable (com.fenlario.common.api.response.coupon.CouponValidationRS couponValidationRs$$2) {
    this.couponValidationRs = couponValidationRs$$2;
  }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(couponValidationRs, parcel, flags, new IdentityCollection());
	}

public static void write(com.fenlario.common.api.response.coupon.CouponValidationRS couponValidationRS$$5, Parcel parcel$$13, int flags$$8, IdentityCollection identityMap$$4) {
    // getKey gives -1 for an object not yet written; any other value means this same instance was
    // already written, so only its index goes out, e.g. a repeat of index 3 writes just 3.
    int identity$$3 = identityMap$$4.getKey(couponValidationRS$$5);
    if (identity$$3 != -1) {
      parcel$$13.writeInt(identity$$3);
      return;
    }
    // On first sighting, record the object and write its new index before its fields, because read
    // consumes the index first.
    int index$$11 = identityMap$$4.put(couponValidationRS$$5);
    parcel$$13.writeInt(index$$11);
    com.fenlario.common.api.response.coupon.CouponValidationRS$TripCharges$$Parcelable.write(couponValidationRS$$5.mTripCharges, parcel$$13, flags$$8, identityMap$$4);
    com.fenlario.common.api.response.details.SummaryOfCharges$$Parcelable.write(couponValidationRS$$5.mSummaryOfCharges, parcel$$13, flags$$8, identityMap$$4);
    com.fenlario.common.api.response.coupon.CouponValidationRS$CouponDetails$$Parcelable.write(couponValidationRS$$5.mCouponDetails, parcel$$13, flags$$8, identityMap$$4);
    // mId, mErrors and mWarnings belong to API_RSAdapter and are reached through
    // API_RSAdapter$$PackageHelper accessors rather than by direct field access.
    parcel$$13.writeLong(API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FG$mId(couponValidationRS$$5));
    com.fenlario.common.api.response.API_RSAdapter$Errors$$Parcelable.write(API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FG$mErrors(couponValidationRS$$5), parcel$$13, flags$$8, identityMap$$4);
    com.fenlario.common.api.response.API_RSAdapter$Warnings$$Parcelable.write(API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FG$mWarnings(couponValidationRS$$5), parcel$$13, flags$$8, identityMap$$4);
  }

	@Override
	public com.fenlario.common.api.response.coupon.CouponValidationRS getParcel() {
		return couponValidationRs;
	}

public static com.fenlario.common.api.response.coupon.CouponValidationRS read(Parcel parcel$$12, IdentityCollection identityMap$$3) {
    int identity$$2 = parcel$$12.readInt();
    // An index seen before refers to an instance already rebuilt from this parcel, so it is
    // returned as is instead of reading fields again.
    if (identityMap$$3.containsKey(identity$$2)) {
      // A still-reserved index points at an object not yet available, so the reference cannot be
      // resolved and reading stops with an exception.
      if (identityMap$$3.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.common.api.response.coupon.CouponValidationRS) identityMap$$3.get(identity$$2);
    }
    // The new instance is registered before its nested objects are read, so references back to it
    // among them find an entry.
    int reservation$$5 = identityMap$$3.reserve();
    com.fenlario.common.api.response.coupon.CouponValidationRS couponValidationRs$$1 = new com.fenlario.common.api.response.coupon.CouponValidationRS();
    identityMap$$3.put(reservation$$5, couponValidationRs$$1);
    com.fenlario.common.api.response.coupon.CouponValidationRS.TripCharges tripCharges$$1;
tripCharges$$1 = com.fenlario.common.api.response.coupon.CouponValidationRS$TripCharges$$Parcelable.read(parcel$$12, identityMap$$3);
    couponValidationRs$$1.mTripCharges = tripCharges$$1;
    com.fenlario.common.api.response.details.SummaryOfCharges summaryOfCharges$$1;
summaryOfCharges$$1 = com.fenlario.common.api.response.details.SummaryOfCharges$$Parcelable.read(parcel$$12, identityMap$$3);
    couponValidationRs$$1.mSummaryOfCharges = summaryOfCharges$$1;
    com.fenlario.common.api.response.coupon.CouponValidationRS.CouponDetails couponDetails$$1;
couponDetails$$1 = com.fenlario.common.api.response.coupon.CouponValidationRS$CouponDetails$$Parcelable.read(parcel$$12, identityMap$$3);
    couponValidationRs$$1.mCouponDetails = couponDetails$$1;
    // This long must line up with the writeLong of mId in write; reordering either side shifts
    // every later value.
    API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FS$mId(couponValidationRs$$1, parcel$$12.readLong());
    com.fenlario.common.api.response.API_RSAdapter.Errors errors$$1;
errors$$1 = com.fenlario.common.api.response.API_RSAdapter$Errors$$Parcelable.read(parcel$$12, identityMap$$3);
    API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FS$mErrors(couponValidationRs$$1, errors$$1);
    com.fenlario.common.api.response.API_RSAdapter.Warnings warnings$$1;
warnings$$1 = com.fenlario.common.api.response.API_RSAdapter$Warnings$$Parcelable.read(parcel$$12, identityMap$$3);
    API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FS$mWarnings(couponValidationRs$$1, warnings$$1);
    // Also stores the instance under the index read from the parcel, which later repeats of that
    // index look up.
    identityMap$$3.put(identity$$2, couponValidationRs$$1);
    return couponValidationRs$$1;
  }
}
