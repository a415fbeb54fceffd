/*
 * Moves a CarInfo.CarTypeImageUrls between a Parcel and memory in two ways. It can work on its own
 * through CREATOR and writeToParcel, or nested inside CarInfo through the static read and write,
 * which share the caller's IdentityCollection. Each object is stored as an identity number
 * followed by the small image URL and then the large one, and read takes them back in that order.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarInfo$CarTypeImageUrls$$Parcelable implements Parcelable, ParcelWrapper<CarInfo.CarTypeImageUrls> {

  private CarInfo.CarTypeImageUrls carTypeImageUrls;

  public static final Parcelable.Creator<CarInfo$CarTypeImageUrls$$Parcelable> CREATOR = new Parcelable.Creator<CarInfo$CarTypeImageUrls$$Parcelable>() {
    @Override
    public CarInfo$CarTypeImageUrls$$Parcelable createFromParcel(Parcel parcel) {
      // A top-level read starts with an empty IdentityCollection, so back references only resolve
      // within this one parcel.
      return new CarInfo$CarTypeImageUrls$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CarInfo$CarTypeImageUrls$$Parcelable[] newArray(int size) {
      return new CarInfo$CarTypeImageUrls$$Parcelable[size];
    }
  };

  public CarInfo$CarTypeImageUrls$$Parcelable(CarInfo.CarTypeImageUrls carTypeImageUrls) {
    this.carTypeImageUrls = carTypeImageUrls;
  }

  @Override
  public CarInfo.CarTypeImageUrls getParcel() {
    return carTypeImageUrls;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(carTypeImageUrls, parcel, flags, new IdentityCollection());
  }

  public static CarInfo.CarTypeImageUrls read(Parcel parcel, IdentityCollection identityMap) {
    int input = parcel.readInt();
    // A number seen before returns the earlier instance. A number that is still reserved means its
    // construction has not finished, so reading stops with an exception.
    if (identityMap.containsKey(input)) {
      if (identityMap.isReserved(input)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CarInfo.CarTypeImageUrls) identityMap.get(input);
    }
    // The slot is reserved and filled before the URLs are read, following the same pattern as the
    // other wrappers that share this map.
    int key = identityMap.reserve();
    CarInfo.CarTypeImageUrls result = new CarInfo.CarTypeImageUrls();
    identityMap.put(key, result);
    result.mSmallImageUrl = parcel.readString();
    result.mLargeImageUrl = parcel.readString();
    identityMap.put(input, result);
    return result;
  }

  public static void write(CarInfo.CarTypeImageUrls value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the number for this first occurrence. Writing that number before the URLs lets
      // read tell a full record apart from a back reference.
      parcel.writeInt(identityMap.put(value));
      parcel.writeString(value.mSmallImageUrl);
      parcel.writeString(value.mLargeImageUrl);
    }
  }
}
