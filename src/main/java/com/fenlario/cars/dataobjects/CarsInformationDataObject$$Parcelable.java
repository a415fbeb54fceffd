/*
 * Converts a CarsInformationDataObject into the flat run of values an Android Parcel holds, and
 * builds it back, following Parceler's wrapper contract. write emits an identity key and then
 * every field in a fixed order. It passes each nested object to that object's own companion write,
 * sharing the same IdentityCollection, and read consumes the values in exactly that order. The
 * shared identity map lets an object that appears more than once in the graph be written once and
 * referenced by key afterwards. Any change to a field's order, type or encoding must be made the
 * same way in write and read, or every later value is misread.
 */
package com.fenlario.cars.dataobjects;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one CarsInformationDataObject so it can pass through Android APIs that take a Parcelable,
 * such as Bundle and Intent extras.
 */
public class CarsInformationDataObject$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.cars.dataobjects.CarsInformationDataObject> {

  private com.fenlario.cars.dataobjects.CarsInformationDataObject dataObject;

  public CarsInformationDataObject$$Parcelable(com.fenlario.cars.dataobjects.CarsInformationDataObject dataObject) {
    this.dataObject = dataObject;
  }

  @Override
  public com.fenlario.cars.dataobjects.CarsInformationDataObject getParcel() {
    return dataObject;
  }

  /**
   * Starts a fresh IdentityCollection for each top-level write, so identity keys only have meaning
   * within one parcel.
   */
  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(dataObject, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the object's identity key and, the first time this identity map sees the object, all of
   * its fields. The order of the calls below is the layout that read expects.
   */
  public static void write(com.fenlario.cars.dataobjects.CarsInformationDataObject object, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet recorded in this identity map.
    int identity = identityMap.getKey(object);
    if (identity != -1) {
      // An object already written is sent only as its key, so shared references are not duplicated
      // and reference loops don't recurse forever.
      parcel.writeInt(identity);
    } else {
      // put records the object and returns its new key. The key is written before the fields so
      // read can register the instance under it.
      parcel.writeInt(identityMap.put(object));
      parcel.writeString(object.mCarTypeCode);
      parcel.writeString(object.mItinenaryNumber);
      // Booleans are stored as ints, 1 for true and 0 for false, and read treats only 1 as true.
      parcel.writeInt(object.mOrderLineStatusCanceled ? 1 : 0);
      // Nested objects go through their own companion write with the same identity map, so sharing
      // is tracked across the whole object graph.
      com.fenlario.car.api.response.booking.CarTravelerAdvisory$$Parcelable.write(object.mCarTravelerAdvisory, parcel, flags, identityMap);
      parcel.writeFloat(object.mTaxesAndFees);
      parcel.writeString(object.mPassengerCount);
      parcel.writeString(object.mCarModels);
      com.fenlario.cars.dataobjects.CarTripSummaryDataObject$$Parcelable.write(object.mCarTripSummaryList, parcel, flags, identityMap);
      parcel.writeFloat(object.mCouponAmount);
      parcel.writeString(object.mVendorCategory);
      com.fenlario.common.api.response.geo.Address$$Parcelable.write(object.mAgencyDropoffAddress, parcel, flags, identityMap);
      com.fenlario.common.api.LatLong$$Parcelable.write(object.mAgencyPickupLatLong, parcel, flags, identityMap);
      parcel.writeString(object.mOriginSearchLocationType);
      parcel.writeFloat(object.mPickupDistance);
      parcel.writeString(object.mCurrencyCode);
      parcel.writeString(object.mAgencyCode);
      parcel.writeInt(object.mCaCarPriceDisplayEnabled ? 1 : 0);
      parcel.writeString(object.mAgencyPhoneNumber);
      // The enum is stored by constant name, with a null string for null. read restores it with
      // Enum.valueOf, so a name no longer present in CarSolutionType makes reading throw
      // IllegalArgumentException.
      parcel.writeString(object.mCarSolutionType == null ? null : object.mCarSolutionType.name());
      parcel.writeFloat(object.mTotalPrice);
      com.fenlario.common.api.response.booking.Reservation$Duration$$Parcelable.write(object.mDuration, parcel, flags, identityMap);
      parcel.writeInt(object.mPrepaidRetail ? 1 : 0);
      parcel.writeFloat(object.mDailyRate);
      parcel.writeFloat(object.mDiscountAmount);
      parcel.writeFloat(object.mDropoffDistance);
      parcel.writeInt(object.mOneWay ? 1 : 0);
      com.fenlario.common.api.response.geo.Address$$Parcelable.write(object.mAgencyPickupAddress, parcel, flags, identityMap);
      parcel.writeString(object.mAgencyLogoUrl);
      parcel.writeString(object.mDestinationSearchLocationType);
      parcel.writeString(object.mAgencyName);
      com.fenlario.common.api.LatLong$$Parcelable.write(object.mAgencyDropoffLatLong, parcel, flags, identityMap);
      parcel.writeString(object.mSavedPercentage);
      parcel.writeFloat(object.mStrikeThruPrice);
      parcel.writeString(object.mRateType);
      parcel.writeString(object.mOpacityCode);
      parcel.writeInt(object.mShouldOpenCancelReservationSheet ? 1 : 0);
      parcel.writeFloat(object.mInsurancePrice);
      // The set is written as a count followed by its strings in iteration order, with -1 as the
      // count for null. For example, a two-element set becomes 2 and then the two strings.
      if (object.mHotrateVendorCategoryList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(object.mHotrateVendorCategoryList.size());
        for (java.lang.String vendorCategory : object.mHotrateVendorCategoryList) {
          parcel.writeString(vendorCategory);
        }
      }
      parcel.writeString(object.mMileageDescription);
      parcel.writeString(object.mCarTypeImageUrl);
      parcel.writeInt(object.mRentalDays);
      parcel.writeString(object.mCargoCount);
      com.fenlario.common.api.response.insurance.Insurance$$Parcelable.write(object.mInsurance, parcel, flags, identityMap);
      parcel.writeFloat(object.mDailyRate2);
      parcel.writeString(object.mPickupDescription);
      parcel.writeString(object.mBookingStatus);
      parcel.writeString(object.mCarTypeName);
      parcel.writeFloat(object.mSubtotalPrice);
    }
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads values back in the order write produced them and returns either a new instance or one
   * already built earlier in this parcel.
   */
  public static com.fenlario.cars.dataobjects.CarsInformationDataObject read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before refers to an instance this identity map already holds, so that instance is
    // returned instead of reading fields again.
    if (identityMap.containsKey(identity)) {
      // A key that is still only reserved belongs to an object whose fields are still being read.
      // It cannot be returned complete, so reading stops with ParcelerRuntimeException.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.cars.dataobjects.CarsInformationDataObject) identityMap.get(identity);
    } else {
      // The new instance is registered before its fields are read, so nested reads that refer back
      // to it receive this same object.
      int reservedKey = identityMap.reserve();
      // Relies on the public no-argument constructor of CarsInformationDataObject; the fields are
      // then assigned directly.
      com.fenlario.cars.dataobjects.CarsInformationDataObject object = new com.fenlario.cars.dataobjects.CarsInformationDataObject();
      identityMap.put(reservedKey, object);
      object.mCarTypeCode = parcel.readString();
      object.mItinenaryNumber = parcel.readString();
      object.mOrderLineStatusCanceled = parcel.readInt() == 1;
      object.mCarTravelerAdvisory = com.fenlario.car.api.response.booking.CarTravelerAdvisory$$Parcelable.read(parcel, identityMap);
      object.mTaxesAndFees = parcel.readFloat();
      object.mPassengerCount = parcel.readString();
      object.mCarModels = parcel.readString();
      object.mCarTripSummaryList = com.fenlario.cars.dataobjects.CarTripSummaryDataObject$$Parcelable.read(parcel, identityMap);
      object.mCouponAmount = (float) parcel.readFloat();
      object.mVendorCategory = parcel.readString();
      object.mAgencyDropoffAddress = com.fenlario.common.api.response.geo.Address$$Parcelable.read(parcel, identityMap);
      object.mAgencyPickupLatLong = com.fenlario.common.api.LatLong$$Parcelable.read(parcel, identityMap);
      object.mOriginSearchLocationType = parcel.readString();
      object.mPickupDistance = (float) parcel.readFloat();
      object.mCurrencyCode = parcel.readString();
      object.mAgencyCode = parcel.readString();
      object.mCaCarPriceDisplayEnabled = parcel.readInt() == 1;
      object.mAgencyPhoneNumber = parcel.readString();
      // A null string here means the enum was null when written.
      java.lang.String carSolutionTypeName = parcel.readString();
      object.mCarSolutionType = carSolutionTypeName == null ? null : (com.fenlario.car.api.response.details.CarSolution.CarSolutionType) Enum.valueOf(com.fenlario.car.api.response.details.CarSolution.CarSolutionType.class, carSolutionTypeName);
      object.mTotalPrice = parcel.readFloat();
      object.mDuration = com.fenlario.common.api.response.booking.Reservation$Duration$$Parcelable.read(parcel, identityMap);
      object.mPrepaidRetail = parcel.readInt() == 1;
      object.mDailyRate = parcel.readFloat();
      object.mDiscountAmount = (float) parcel.readFloat();
      object.mDropoffDistance = parcel.readFloat();
      object.mOneWay = parcel.readInt() == 1;
      object.mAgencyPickupAddress = com.fenlario.common.api.response.geo.Address$$Parcelable.read(parcel, identityMap);
      object.mAgencyLogoUrl = parcel.readString();
      object.mDestinationSearchLocationType = parcel.readString();
      object.mAgencyName = parcel.readString();
      object.mAgencyDropoffLatLong = com.fenlario.common.api.LatLong$$Parcelable.read(parcel, identityMap);
      object.mSavedPercentage = parcel.readString();
      object.mStrikeThruPrice = parcel.readFloat();
      object.mRateType = parcel.readString();
      object.mOpacityCode = parcel.readString();
      object.mShouldOpenCancelReservationSheet = parcel.readInt() == 1;
      object.mInsurancePrice = parcel.readFloat();
      // a negative size marks a null set
      int size = parcel.readInt();
      // A size of 0 still yields an empty set, which is distinct from null. LinkedHashSet keeps
      // the strings in the order they were written.
      java.util.LinkedHashSet<java.lang.String> set = size < 0 ? null : new java.util.LinkedHashSet<java.lang.String>();
      for (int i = 0; i < size; i++) {
        java.lang.String value;
        value = parcel.readString();
        set.add(value);
      }
      object.mHotrateVendorCategoryList = set;
      object.mMileageDescription = parcel.readString();
      object.mCarTypeImageUrl = parcel.readString();
      object.mRentalDays = parcel.readInt();
      object.mCargoCount = parcel.readString();
      object.mInsurance = com.fenlario.common.api.response.insurance.Insurance$$Parcelable.read(parcel, identityMap);
      object.mDailyRate2 = parcel.readFloat();
      object.mPickupDescription = parcel.readString();
      object.mBookingStatus = parcel.readString();
      object.mCarTypeName = parcel.readString();
      object.mSubtotalPrice = parcel.readFloat();
      // Records the finished object under the key read from the stream, so later occurrences of
      // that key resolve to it.
      identityMap.put(identity, object);
      return object;
    }
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper. Each
   * createFromParcel call starts a new identity map, mirroring writeToParcel.
   */
  public static final android.os.Parcelable.Creator<CarsInformationDataObject$$Parcelable> CREATOR = new Creator<CarsInformationDataObject$$Parcelable>() {
    @Override
    public CarsInformationDataObject$$Parcelable[] newArray(int size) {
      return new CarsInformationDataObject$$Parcelable[size];
    }

    @Override
    public CarsInformationDataObject$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new CarsInformationDataObject$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };
}
