/*
 * Copies a CarInfo, including its nested cargo, image URL and seating objects, to and from an
 * Android Parcel so that the whole object graph can pass between components. write first emits an
 * identity number and then each field in a fixed order, handing nested objects to the matching
 * nested wrappers along with the same IdentityCollection. read consumes the parcel in exactly that
 * order. Because the wrappers share one IdentityCollection per pass, an instance reached twice is
 * written once and later referred to by its number. Any change to the field order must be made in
 * both read and write.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarInfo$$Parcelable implements Parcelable, ParcelWrapper<CarInfo> {

  private CarInfo carInfo;

  public static final Parcelable.Creator<CarInfo$$Parcelable> CREATOR = new Parcelable.Creator<CarInfo$$Parcelable>() {
    @Override
    public CarInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new CarInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CarInfo$$Parcelable[] newArray(int size) {
      return new CarInfo$$Parcelable[size];
    }
  };

  public CarInfo$$Parcelable(CarInfo carInfo) {
    this.carInfo = carInfo;
  }

  @Override
  public CarInfo getParcel() {
    return carInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(carInfo, parcel, flags, new IdentityCollection());
  }

  /**
   * Reads one identity number first. A number already in the map yields the instance built
   * earlier, while a new number starts a fresh CarInfo whose fields follow in the parcel.
   */
  public static CarInfo read(Parcel parcel, IdentityCollection identityMap) {
    int input = parcel.readInt();
    if (identityMap.containsKey(input)) {
      // A number that is reserved but not yet filled means the instance is still being read
      // further up the call stack, so the reference cannot be resolved.
      if (identityMap.isReserved(input)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CarInfo) identityMap.get(input);
    }
    // The new instance is registered before any nested read, so nested readers that share this map
    // see a consistent set of slots.
    int key = identityMap.reserve();
    CarInfo result = new CarInfo();
    identityMap.put(key, result);
    result.mModels = parcel.readString();
    result.mCarTypeCode = parcel.readString();
    result.mCargo = CarInfo$Cargo$$Parcelable.read(parcel, identityMap);
    result.mCarTypeImageUrls = CarInfo$CarTypeImageUrls$$Parcelable.read(parcel, identityMap);
    // A count of -1 stands for a null list. For example, a count of 2 is followed by two strings,
    // and a count of 0 gives an empty ArrayList.
    int count = parcel.readInt();
    List<String> list;
    if (count < 0) {
      list = null;
    } else {
      list = new ArrayList<String>(count);
      for (int i = 0; i < count; i++) {
        list.add(parcel.readString());
      }
    }
    result.mFeatureList = list;
    result.mCarInfoId = parcel.readInt();
    result.mDisplayRank = parcel.readInt();
    result.mSeating = CarInfo$Seating$$Parcelable.read(parcel, identityMap);
    result.mCarTypeName = parcel.readString();
    // Storing the result under the number read from the parcel makes later back references that
    // carry this number return this same instance.
    identityMap.put(input, result);
    return result;
  }

  public static void write(CarInfo value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(value);
    // An instance already written in this pass is written as its number alone, with no fields
    // after it.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(value));
      parcel.writeString(value.mModels);
      parcel.writeString(value.mCarTypeCode);
      CarInfo$Cargo$$Parcelable.write(value.mCargo, parcel, flags, identityMap);
      CarInfo$CarTypeImageUrls$$Parcelable.write(value.mCarTypeImageUrls, parcel, flags, identityMap);
      // Writing -1 for null keeps null and empty lists distinct on the reading side.
      if (value.mFeatureList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(value.mFeatureList.size());
        for (String feature : value.mFeatureList) {
          parcel.writeString(feature);
        }
      }
      parcel.writeInt(value.mCarInfoId);
      parcel.writeInt(value.mDisplayRank);
      CarInfo$Seating$$Parcelable.write(value.mSeating, parcel, flags, identityMap);
      parcel.writeString(value.mCarTypeName);
    }
  }
}
