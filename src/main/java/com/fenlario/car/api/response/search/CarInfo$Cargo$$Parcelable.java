/*
 * Parcels a CarInfo.Cargo as an identity number followed by the large suitcase count and then the
 * small one. It is used either on its own through CREATOR or nested inside CarInfo$$Parcelable
 * through the static read and write. The shared IdentityCollection makes a Cargo referenced twice
 * in one pass come back as a single instance.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarInfo$Cargo$$Parcelable implements Parcelable, ParcelWrapper<CarInfo.Cargo> {

  private CarInfo.Cargo cargo;

  public static final Parcelable.Creator<CarInfo$Cargo$$Parcelable> CREATOR = new Parcelable.Creator<CarInfo$Cargo$$Parcelable>() {
    @Override
    public CarInfo$Cargo$$Parcelable createFromParcel(Parcel parcel) {
      return new CarInfo$Cargo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CarInfo$Cargo$$Parcelable[] newArray(int size) {
      return new CarInfo$Cargo$$Parcelable[size];
    }
  };

  public CarInfo$Cargo$$Parcelable(CarInfo.Cargo cargo) {
    this.cargo = cargo;
  }

  @Override
  public CarInfo.Cargo getParcel() {
    return cargo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cargo, parcel, flags, new IdentityCollection());
  }

  /**
   * Returns the instance already known for the number read, or builds a new Cargo and fills in its
   * two counts.
   */
  public static CarInfo.Cargo read(Parcel parcel, IdentityCollection identityMap) {
    int input = parcel.readInt();
    if (identityMap.containsKey(input)) {
      if (identityMap.isReserved(input)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CarInfo.Cargo) identityMap.get(input);
    }
    int key = identityMap.reserve();
    CarInfo.Cargo result = new CarInfo.Cargo();
    identityMap.put(key, result);
    // The large count comes first, then the small one, matching write. Changing the order on one
    // side only would swap the two counts on read.
    result.mLargeSuitcaseCount = parcel.readInt();
    result.mSmallSuitcaseCount = parcel.readInt();
    identityMap.put(input, result);
    return result;
  }

  public static void write(CarInfo.Cargo value, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written in this pass. Any other value is written on
    // its own as a back reference.
    int identity = identityMap.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(value));
      parcel.writeInt(value.mLargeSuitcaseCount);
      parcel.writeInt(value.mSmallSuitcaseCount);
    }
  }
}
