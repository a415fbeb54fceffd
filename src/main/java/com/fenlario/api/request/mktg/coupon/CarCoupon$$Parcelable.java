/*
 * Wraps a CarCoupon so it can travel in an Android Parcel. It copies the coupon's four string
 * fields through Parceler's InjectionUtil by private field name. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (corporate discount code, coupon code,
 * vendor code, membership code), or values land in the wrong fields. CREATOR rebuilds the wrapper,
 * and getParcel hands back the coupon.
 */
package com.fenlario.api.request.mktg.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class CarCoupon$$Parcelable implements Parcelable, ParcelWrapper<CarCoupon> {

    public static final CarCouponCreator CREATOR = new CarCouponCreator();

    private CarCoupon carCoupon;

    /**
     * Reads in exactly the order writeToParcel wrote. An empty CarCoupon is made first, and each
     * field is then set by its name rather than through the constructor.
     */
    public CarCoupon$$Parcelable(final Parcel parcel) {
        this.carCoupon = new CarCoupon();
        InjectionUtil.setField(CarCoupon.class, this.carCoupon, "corporateDiscountCode", parcel.readString());
        InjectionUtil.setField(CarCoupon.class, this.carCoupon, "couponCode", parcel.readString());
        InjectionUtil.setField(CarCoupon.class, this.carCoupon, "carVendorCd", parcel.readString());
        InjectionUtil.setField(CarCoupon.class, this.carCoupon, "membershipCode", parcel.readString());
    }

    /**
     * Keeps the given coupon by reference, so later changes to it appear when the wrapper is
     * written.
     */
    public CarCoupon$$Parcelable(final CarCoupon coupon) {
        this.carCoupon = coupon;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Field names are looked up at runtime, so renaming a CarCoupon field breaks parceling
        // only when this runs, not at compile time.
        parcel.writeString(InjectionUtil.getField(String.class, CarCoupon.class, this.carCoupon, "corporateDiscountCode"));
        parcel.writeString(InjectionUtil.getField(String.class, CarCoupon.class, this.carCoupon, "couponCode"));
        parcel.writeString(InjectionUtil.getField(String.class, CarCoupon.class, this.carCoupon, "carVendorCd"));
        parcel.writeString(InjectionUtil.getField(String.class, CarCoupon.class, this.carCoupon, "membershipCode"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CarCoupon getParcel() {
        return this.carCoupon;
    }

    /**
     * Android reads the public static CREATOR field to rebuild wrappers from a Parcel and to size
     * arrays of them.
     */
    private static final class CarCouponCreator implements Parcelable.Creator<CarCoupon$$Parcelable> {
        @Override
        public CarCoupon$$Parcelable createFromParcel(final Parcel parcel) {
            return new CarCoupon$$Parcelable(parcel);
        }

        @Override
        public CarCoupon$$Parcelable[] newArray(final int size) {
            return new CarCoupon$$Parcelable[size];
        }
    }

}
