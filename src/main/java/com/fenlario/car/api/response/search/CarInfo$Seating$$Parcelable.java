/*
 * Parcels a CarInfo.Seating as an identity number followed by the adult count and then the child
 * count. It works either as a standalone Parcelable or nested inside CarInfo, through static
 * methods that take the caller's IdentityCollection.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarInfo$Seating$$Parcelable implements Parcelable, ParcelWrapper<CarInfo.Seating> {

  private CarInfo.Seating seating;

  public static final Parcelable.Creator<CarInfo$Seating$$Parcelable> CREATOR = new Parcelable.Creator<CarInfo$Seating$$Parcelable>() {
    @Override
    public CarInfo$Seating$$Parcelable createFromParcel(Parcel parcel) {
      return new CarInfo$Seating$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CarInfo$Seating$$Parcelable[] newArray(int size) {
      return new CarInfo$Seating$$Parcelable[size];
    }
  };

  public CarInfo$Seating$$Parcelable(CarInfo.Seating seating) {
    this.seating = seating;
  }

  @Override
  public CarInfo.Seating getParcel() {
    return seating;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so identity numbers only have
    // meaning within this parcel.
    write(seating, parcel, flags, new IdentityCollection());
  }

  /**
   * For example, a Seating with 4 adults and 1 child that is written first in a pass becomes its
   * number, then 4, then 1. A second reference to the same object is written as the number only
   * and is read back as the same instance.
   */
  public static CarInfo.Seating read(Parcel parcel, IdentityCollection identityMap) {
    int input = parcel.readInt();
    if (identityMap.containsKey(input)) {
      if (identityMap.isReserved(input)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CarInfo.Seating) identityMap.get(input);
    }
    int key = identityMap.reserve();
    CarInfo.Seating result = new CarInfo.Seating();
    identityMap.put(key, result);
    // Adults are read before children because write puts them in that order.
    result.mNumberOfAdults = parcel.readInt();
    result.mNumberOfChildren = parcel.readInt();
    identityMap.put(input, result);
    return result;
  }

  public static void write(CarInfo.Seating value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The number from put goes ahead of the counts so read can tell this first occurrence from a
      // later back reference.
      parcel.writeInt(identityMap.put(value));
      parcel.writeInt(value.mNumberOfAdults);
      parcel.writeInt(value.mNumberOfChildren);
    }
  }
}
