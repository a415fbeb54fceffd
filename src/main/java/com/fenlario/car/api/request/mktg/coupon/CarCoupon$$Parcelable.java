/*
 * Lets a CarCoupon pass through an Android Parcel with Parceler identity tracking: writeToParcel
 * and createFromParcel each start a fresh IdentityCollection and call the static write and read.
 * The parcel holds a key followed by four strings, which read takes back in the same order into
 * the coupon's protected fields.
 */
package com.fenlario.car.api.request.mktg.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarCoupon$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.car.api.request.mktg.coupon.CarCoupon>
{

  private com.fenlario.car.api.request.mktg.coupon.CarCoupon carCoupon$$0;

  public CarCoupon$$Parcelable(com.fenlario.car.api.request.mktg.coupon.CarCoupon carCoupon$$2)
  {
    carCoupon$$0 = carCoupon$$2;
  }

  /**
   * Returns 0 because the parcel carries only ints and strings, no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(carCoupon$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A coupon already in the collection is written as its key alone; a new one is registered, then
   * its key and four strings follow. Writing the same coupon twice with one collection gives the
   * key plus four strings, then the key again.
   */
  public static void write(com.fenlario.car.api.request.mktg.coupon.CarCoupon carCoupon$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    int identity$$0 = identityMap$$0.getKey(carCoupon$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    } else
    {
      int key$$0 = identityMap$$0.put(carCoupon$$1);
      parcel$$1.writeInt(key$$0);
      // This field order is the parcel layout; read uses the same order, so reordering either side
      // swaps field values.
      parcel$$1.writeString(carCoupon$$1.corporateDiscountCode);
      parcel$$1.writeString(carCoupon$$1.membershipCode);
      parcel$$1.writeString(carCoupon$$1.couponCode);
      parcel$$1.writeString(carCoupon$$1.carVendorCd);
    }
  }

  public com.fenlario.car.api.request.mktg.coupon.CarCoupon getParcel()
  {
    return carCoupon$$0;
  }

  /**
   * Android looks up this static field by name to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<CarCoupon$$Parcelable> CREATOR = new Parcelable.Creator<CarCoupon$$Parcelable>()
  {


    public CarCoupon$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new CarCoupon$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public CarCoupon$$Parcelable[] newArray(int size)
    {
      return new CarCoupon$$Parcelable[size];
    }
  };

  public static com.fenlario.car.api.request.mktg.coupon.CarCoupon read(Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$3.readInt();
    // A known key returns the instance already rebuilt, so shared references come back as one
    // object.
    if (identityMap$$1.containsKey(identity$$1))
    {
      if (identityMap$$1.isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.car.api.request.mktg.coupon.CarCoupon) identityMap$$1.get(identity$$1);
    } else
    {
      // Claiming a reserved slot before reading the fields lets isReserved above catch a key that
      // points back to an object still being built.
      int reservation$$0 = identityMap$$1.reserve();
      com.fenlario.car.api.request.mktg.coupon.CarCoupon carCoupon$$3 = new com.fenlario.car.api.request.mktg.coupon.CarCoupon();
      identityMap$$1.put(reservation$$0, carCoupon$$3);
      carCoupon$$3.corporateDiscountCode = parcel$$3.readString();
      carCoupon$$3.membershipCode = parcel$$3.readString();
      carCoupon$$3.couponCode = parcel$$3.readString();
      carCoupon$$3.carVendorCd = parcel$$3.readString();
      // Storing under the key read from the parcel lets later occurrences of that key resolve to
      // this instance.
      identityMap$$1.put(identity$$1, carCoupon$$3);
      return carCoupon$$3;
    }
  }
}
