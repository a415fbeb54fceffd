/*
 * Parcels a CarSearchCriteria.StartAndEndDate, the pair of start and end strings of a search, as
 * an identity number followed by the start string and then the end string. CREATOR and
 * writeToParcel handle it as a standalone Parcelable with a fresh IdentityCollection, while the
 * static read and write let an enclosing wrapper share its own collection.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarSearchCriteria$StartAndEndDate$$Parcelable implements Parcelable, ParcelWrapper<CarSearchCriteria.StartAndEndDate> {

  private CarSearchCriteria.StartAndEndDate startAndEndDate;

  public static final Parcelable.Creator<CarSearchCriteria$StartAndEndDate$$Parcelable> CREATOR = new Parcelable.Creator<CarSearchCriteria$StartAndEndDate$$Parcelable>() {
    @Override
    public CarSearchCriteria$StartAndEndDate$$Parcelable createFromParcel(Parcel parcel) {
      return new CarSearchCriteria$StartAndEndDate$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CarSearchCriteria$StartAndEndDate$$Parcelable[] newArray(int size) {
      return new CarSearchCriteria$StartAndEndDate$$Parcelable[size];
    }
  };

  public CarSearchCriteria$StartAndEndDate$$Parcelable(CarSearchCriteria.StartAndEndDate startAndEndDate) {
    this.startAndEndDate = startAndEndDate;
  }

  @Override
  public CarSearchCriteria.StartAndEndDate getParcel() {
    return startAndEndDate;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(startAndEndDate, parcel, flags, new IdentityCollection());
  }

  /**
   * A known number returns the earlier instance. A reserved number throws, because that instance
   * is still being filled.
   */
  public static CarSearchCriteria.StartAndEndDate read(Parcel parcel, IdentityCollection identityMap) {
    int input = parcel.readInt();
    if (identityMap.containsKey(input)) {
      if (identityMap.isReserved(input)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CarSearchCriteria.StartAndEndDate) identityMap.get(input);
    }
    // The slot is reserved and filled before the strings are read, keeping the map in step with
    // the pattern the other wrappers use.
    int key = identityMap.reserve();
    CarSearchCriteria.StartAndEndDate result = new CarSearchCriteria.StartAndEndDate();
    identityMap.put(key, result);
    // The start string is read before the end string, matching write. Both are copied as plain
    // strings with no date parsing.
    result.mStartDate = parcel.readString();
    result.mEndDate = parcel.readString();
    identityMap.put(input, result);
    return result;
  }

  public static void write(CarSearchCriteria.StartAndEndDate value, Parcel parcel, int flags, IdentityCollection identityMap) {
    // An object already written in this pass costs only its number, and read returns the same
    // instance for it.
    int identity = identityMap.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(value));
      parcel.writeString(value.mStartDate);
      parcel.writeString(value.mEndDate);
    }
  }
}
