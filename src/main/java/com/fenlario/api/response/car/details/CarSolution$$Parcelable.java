/*
 * Flattens a CarSolution into an Android Parcel and rebuilds it from one. This covers the
 * inherited Solution fields and the nested pickup, drop-off, charge-summary and charge objects,
 * and the object is wrapped to meet Parceler's ParcelWrapper contract. writeToParcel walks the
 * fields in a fixed order and hands each nested object to a private static write helper. The
 * Parcel constructor, reached through CREATOR, reads the values back in the same order through
 * matching read helpers. The Parcel carries no field names, so adding, removing or reordering a
 * field on one side without the other shifts every later read. Fields of this package are touched
 * directly, and those declared elsewhere go through PackageHelper accessors or, for one field,
 * InjectionUtil.
 */
package com.fenlario.api.response.car.details;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Implementing both interfaces lets the wrapper travel as a Parcelable and later hand back the
 * model through getParcel.
 */
public class CarSolution$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.car.details.CarSolution> {

  /**
   * The wrapped model, assigned only in the two constructors and then read by writeToParcel and
   * getParcel.
   */
  private com.fenlario.api.response.car.details.CarSolution carSolution;

  /**
   * Wraps the given instance without copying it, so later changes to it are what writeToParcel
   * sees. A null argument is accepted here but makes writeToParcel throw NullPointerException on
   * its first field access.
   */
  public CarSolution$$Parcelable(com.fenlario.api.response.car.details.CarSolution solution) {
    carSolution = solution;
  }

  // Nested objects are preceded by -1 when null and 1 when present.
  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Strings use writeString, which also encodes null. Nullable text fields therefore need no
    // presence marker, unlike the nested objects below.
    parcel.writeString(carSolution.mMileageDescription);
    parcel.writeString(carSolution.mRentalAgencyCode);
    // Example with no pickup location: only -1 is written, and the constructor reads it back as
    // null without consuming any pickup fields. With a pickup location, 1 is written and the
    // pickup's own values follow inline, before the local rental flag.
    if (carSolution.mPickupLocation == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writePickupLocation(carSolution.mPickupLocation, parcel);
    }
    // Booleans travel as the ints 1 or 0, and the reader treats only 1 as true.
    parcel.writeInt(carSolution.mLocalRentalFlag ? 1 : 0);
    parcel.writeInt(carSolution.mCouponSubmissionConf ? 1 : 0);
    parcel.writeString(carSolution.mSearchLocationType);
    if (carSolution.mDropoffLocation == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writeDropoffLocation(carSolution.mDropoffLocation, parcel);
    }
    // The trip total is written as a raw float, so NaN and negative values survive the round trip
    // unchanged.
    parcel.writeFloat(carSolution.mTripTotal);
    if (carSolution.mCarSummaryOfCharges == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writeCarSummaryOfCharges(carSolution.mCarSummaryOfCharges, parcel);
    }
    parcel.writeString(carSolution.mOpacityCode);
    parcel.writeInt(carSolution.mRentalDays);
    parcel.writeInt(carSolution.mDebitUnfriendly ? 1 : 0);
    parcel.writeString(carSolution.mCarTypeCode);
    // From here on the fields are declared in Solution, in another package, so each is read
    // through Solution$$PackageHelper. They come after all CarSolution fields and must be read
    // back in this same order.
    parcel.writeFloat(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mBestValue(carSolution));
    parcel.writeInt(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(carSolution) ? 1 : 0);
    if (com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mCharges(carSolution) == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // The Solution charges accessor is called again to fetch the object once the null test has
      // passed.
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writeCharges(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mCharges(carSolution), parcel);
    }
    parcel.writeString(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mResultID(carSolution));
    parcel.writeString(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(carSolution));
    parcel.writeFloat(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(carSolution));
    parcel.writeInt(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(carSolution) ? 1 : 0);
    parcel.writeString(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(carSolution));
    parcel.writeString(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mSolutionName(carSolution));
    parcel.writeInt(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(carSolution) ? 1 : 0);
    parcel.writeInt(com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FG$mIsDeal(carSolution) ? 1 : 0);
  }

  /**
   * Layout is the LatLong marker and body, the distance float, the Address marker and body, then
   * the description and airport code strings. readPickupLocation expects exactly this sequence.
   */
  private static void writePickupLocation(com.fenlario.api.response.car.details.PickupLocation pickupLocation, android.os.Parcel parcel) {
    if (pickupLocation.mLatLong == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writeLatLong(pickupLocation.mLatLong, parcel);
    }
    parcel.writeFloat(pickupLocation.mDistanceFromAddress);
    if (pickupLocation.mAddress == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writeAddress(pickupLocation.mAddress, parcel);
    }
    parcel.writeString(pickupLocation.mDescription);
    parcel.writeString(pickupLocation.mAirportCode);
  }

  /**
   * Longitude is written before latitude, and readLatLong reads them in that order. Swapping only
   * one side would silently swap the coordinates rather than fail.
   */
  private static void writeLatLong(com.fenlario.api.response.geo.LatLong latLong, android.os.Parcel parcel) {
    parcel.writeDouble(com.fenlario.api.response.geo.LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong));
    parcel.writeDouble(com.fenlario.api.response.geo.LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong));
  }

  private static void writeAddress(com.fenlario.api.response.hotel.geo.Address address, android.os.Parcel parcel) {
    parcel.writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$postalCode(address));
    parcel.writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$state(address));
    parcel.writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$addressLine2(address));
    parcel.writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$addressLine1(address));
    parcel.writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$country(address));
    parcel.writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$city(address));
  }

  /**
   * Uses the same layout as writePickupLocation, so both location types take identical shapes in
   * the Parcel. Each has its own reader so the right class is built.
   */
  private static void writeDropoffLocation(com.fenlario.api.response.car.details.DropoffLocation dropoffLocation, android.os.Parcel parcel) {
    if (dropoffLocation.mLatLong == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writeLatLong(dropoffLocation.mLatLong, parcel);
    }
    parcel.writeFloat(dropoffLocation.mDistanceFromAddress);
    if (dropoffLocation.mAddress == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writeAddress(dropoffLocation.mAddress, parcel);
    }
    parcel.writeString(dropoffLocation.mDescription);
    parcel.writeString(dropoffLocation.mAirportCode);
  }

  /**
   * The AdditionalFeatures object comes first, behind a presence marker. Then come one int and
   * seven floats for the fields declared in SummaryOfCharges of the hotel details package.
   */
  private static void writeCarSummaryOfCharges(com.fenlario.api.response.car.details.CarSummaryOfCharges carSummaryOfCharges, android.os.Parcel parcel) {
    if (carSummaryOfCharges.mAdditionalFeatures == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      com.fenlario.api.response.car.details.CarSolution$$Parcelable.writeAdditionalFeatures(carSummaryOfCharges.mAdditionalFeatures, parcel);
    }
    parcel.writeInt(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(carSummaryOfCharges));
    parcel.writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(carSummaryOfCharges));
    // mStrikeThruPrice is fetched by name through Parceler's InjectionUtil rather than a
    // PackageHelper accessor. The string must match the field in SummaryOfCharges, and a rename
    // would fail only at run time. getField returns a boxed Float, which floatValue unboxes; a
    // null there would throw.
    parcel.writeFloat(org.parceler.InjectionUtil.getField(float.class, com.fenlario.api.response.hotel.details.SummaryOfCharges.class, carSummaryOfCharges, "mStrikeThruPrice").floatValue());
    parcel.writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(carSummaryOfCharges));
    parcel.writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(carSummaryOfCharges));
    parcel.writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(carSummaryOfCharges));
    parcel.writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(carSummaryOfCharges));
    parcel.writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(carSummaryOfCharges));
  }

  /**
   * Only the protection amount is written, and readAdditionalFeatures restores just that one
   * float.
   */
  private static void writeAdditionalFeatures(com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures, android.os.Parcel parcel) {
    parcel.writeFloat(additionalFeatures.rentalCarProtectionAmount);
  }

  /**
   * Writes six values in this order: strike-through price, display price type as an int, label,
   * average price per night, display price, currency code. readCharges mirrors the order.
   */
  private static void writeCharges(com.fenlario.api.response.details.Charges charges, android.os.Parcel parcel) {
    parcel.writeFloat(com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FG$mStrikeThruPrice(charges));
    parcel.writeInt(com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FG$mDisplayPriceType(charges));
    parcel.writeString(com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FG$mDisplayPriceLabel(charges));
    parcel.writeFloat(com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FG$mAveragePricePerNight(charges));
    parcel.writeFloat(com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FG$mDisplayPrice(charges));
    parcel.writeString(com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FG$mLocalCurrencyCode(charges));
  }

  /**
   * Zero means the Parcel content includes no file descriptors or other special objects.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped instance itself, not a copy.
   */
  @Override public com.fenlario.api.response.car.details.CarSolution getParcel() {
    return carSolution;
  }

  /**
   * Android looks up this public static CREATOR field to rebuild wrappers. createFromParcel
   * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
   * requested size.
   */
  public static final android.os.Parcelable.Creator<com.fenlario.api.response.car.details.CarSolution$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenlario.api.response.car.details.CarSolution$$Parcelable>() {
    @Override public com.fenlario.api.response.car.details.CarSolution$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.fenlario.api.response.car.details.CarSolution$$Parcelable(parcel);
    }

    @Override public com.fenlario.api.response.car.details.CarSolution$$Parcelable[] newArray(int size) {
      return new com.fenlario.api.response.car.details.CarSolution$$Parcelable[size];
    }
  };

  /**
   * Rebuilds the model by reading values in exactly the order writeToParcel wrote them. A Parcel
   * written with a different layout, or read from the wrong position, misaligns every field after
   * the first mismatch.
   */
  public CarSolution$$Parcelable(android.os.Parcel parcel) {
    // Requires CarSolution to have an accessible no-argument constructor. Every field is then
    // overwritten from the Parcel, so constructor defaults do not survive.
    carSolution = new com.fenlario.api.response.car.details.CarSolution();
    String mileageDescription = parcel.readString();
    carSolution.mMileageDescription = mileageDescription;
    String rentalAgencyCode = parcel.readString();
    carSolution.mRentalAgencyCode = rentalAgencyCode;
    com.fenlario.api.response.car.details.PickupLocation pickupLocation;
    // Only -1 marks an absent object. Any other marker value, not just 1, is taken as present and
    // makes the reader consume the nested fields.
    if (parcel.readInt() == -1) {
      pickupLocation = null;
    } else {
      pickupLocation = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readPickupLocation(parcel);
    }
    carSolution.mPickupLocation = pickupLocation;
    // Any int other than 1 decodes as false, so a stray value turns into false rather than raising
    // an error.
    boolean localRentalFlag = parcel.readInt() == 1;
    carSolution.mLocalRentalFlag = localRentalFlag;
    boolean couponSubmissionConf = parcel.readInt() == 1;
    carSolution.mCouponSubmissionConf = couponSubmissionConf;
    String searchLocationType = parcel.readString();
    carSolution.mSearchLocationType = searchLocationType;
    com.fenlario.api.response.car.details.DropoffLocation dropoffLocation;
    if (parcel.readInt() == -1) {
      dropoffLocation = null;
    } else {
      dropoffLocation = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readDropoffLocation(parcel);
    }
    carSolution.mDropoffLocation = dropoffLocation;
    float tripTotal = parcel.readFloat();
    carSolution.mTripTotal = tripTotal;
    com.fenlario.api.response.car.details.CarSummaryOfCharges carSummaryOfCharges;
    if (parcel.readInt() == -1) {
      carSummaryOfCharges = null;
    } else {
      carSummaryOfCharges = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readCarSummaryOfCharges(parcel);
    }
    carSolution.mCarSummaryOfCharges = carSummaryOfCharges;
    String opacityCode = parcel.readString();
    carSolution.mOpacityCode = opacityCode;
    int rentalDays = parcel.readInt();
    carSolution.mRentalDays = rentalDays;
    boolean debitUnfriendly = parcel.readInt() == 1;
    carSolution.mDebitUnfriendly = debitUnfriendly;
    String carTypeCode = parcel.readString();
    carSolution.mCarTypeCode = carTypeCode;
    // Solution's fields are restored through Solution$$PackageHelper setters because they are
    // declared in another package.
    float bestValue = parcel.readFloat();
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mBestValue(carSolution, bestValue);
    boolean superSavingsFlag = parcel.readInt() == 1;
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(carSolution, superSavingsFlag);
    com.fenlario.api.response.details.Charges charges;
    if (parcel.readInt() == -1) {
      charges = null;
    } else {
      charges = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readCharges(parcel);
    }
    // charges is null here exactly when the marker was -1, and that null is stored as is.
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mCharges(carSolution, charges);
    String resultId = parcel.readString();
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mResultID(carSolution, resultId);
    String distanceInfo = parcel.readString();
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(carSolution, distanceInfo);
    float previousPrice = parcel.readFloat();
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(carSolution, previousPrice);
    boolean isLowerPrice = parcel.readInt() == 1;
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(carSolution, isLowerPrice);
    String hwRefNumber = parcel.readString();
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(carSolution, hwRefNumber);
    String solutionName = parcel.readString();
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mSolutionName(carSolution, solutionName);
    boolean isHigherPrice = parcel.readInt() == 1;
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(carSolution, isHigherPrice);
    boolean isDeal = parcel.readInt() == 1;
    com.fenlario.api.response.details.Solution$$PackageHelper.accessSolution$FS$mIsDeal(carSolution, isDeal);
  }

  /**
   * The caller has already consumed the presence marker, so reading starts at the LatLong marker.
   * Each call builds a fresh PickupLocation.
   */
  private static com.fenlario.api.response.car.details.PickupLocation readPickupLocation(android.os.Parcel parcel) {
    com.fenlario.api.response.car.details.PickupLocation pickupLocation = new com.fenlario.api.response.car.details.PickupLocation();
    com.fenlario.api.response.geo.LatLong latLong;
    if (parcel.readInt() == -1) {
      latLong = null;
    } else {
      latLong = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readLatLong(parcel);
    }
    pickupLocation.mLatLong = latLong;
    float distanceFromAddress = parcel.readFloat();
    pickupLocation.mDistanceFromAddress = distanceFromAddress;
    com.fenlario.api.response.hotel.geo.Address address;
    if (parcel.readInt() == -1) {
      address = null;
    } else {
      address = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readAddress(parcel);
    }
    pickupLocation.mAddress = address;
    String description = parcel.readString();
    pickupLocation.mDescription = description;
    String airportCode = parcel.readString();
    pickupLocation.mAirportCode = airportCode;
    return pickupLocation;
  }

  /**
   * Allocates a new LatLong and fills it through LatLong$$PackageHelper because its fields live in
   * the geo package.
   */
  private static com.fenlario.api.response.geo.LatLong readLatLong(android.os.Parcel parcel) {
    com.fenlario.api.response.geo.LatLong latLong = new com.fenlario.api.response.geo.LatLong();
    double longitude = parcel.readDouble();
    com.fenlario.api.response.geo.LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong, longitude);
    double latitude = parcel.readDouble();
    com.fenlario.api.response.geo.LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong, latitude);
    return latLong;
  }

  /**
   * Reads the six address strings in writeAddress order, and null strings come back as null.
   */
  private static com.fenlario.api.response.hotel.geo.Address readAddress(android.os.Parcel parcel) {
    com.fenlario.api.response.hotel.geo.Address address = new com.fenlario.api.response.hotel.geo.Address();
    String postalCode = parcel.readString();
    com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$postalCode(address, postalCode);
    String state = parcel.readString();
    com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$state(address, state);
    String addressLine2 = parcel.readString();
    com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$addressLine2(address, addressLine2);
    String addressLine1 = parcel.readString();
    com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$addressLine1(address, addressLine1);
    String country = parcel.readString();
    com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$country(address, country);
    String city = parcel.readString();
    com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$city(address, city);
    return address;
  }

  /**
   * Mirrors readPickupLocation field for field but builds a DropoffLocation, matching
   * writeDropoffLocation.
   */
  private static com.fenlario.api.response.car.details.DropoffLocation readDropoffLocation(android.os.Parcel parcel) {
    com.fenlario.api.response.car.details.DropoffLocation dropoffLocation = new com.fenlario.api.response.car.details.DropoffLocation();
    com.fenlario.api.response.geo.LatLong latLong;
    if (parcel.readInt() == -1) {
      latLong = null;
    } else {
      latLong = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readLatLong(parcel);
    }
    dropoffLocation.mLatLong = latLong;
    float distanceFromAddress = parcel.readFloat();
    dropoffLocation.mDistanceFromAddress = distanceFromAddress;
    com.fenlario.api.response.hotel.geo.Address address;
    if (parcel.readInt() == -1) {
      address = null;
    } else {
      address = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readAddress(parcel);
    }
    dropoffLocation.mAddress = address;
    String description = parcel.readString();
    dropoffLocation.mDescription = description;
    String airportCode = parcel.readString();
    dropoffLocation.mAirportCode = airportCode;
    return dropoffLocation;
  }

  /**
   * Reads the AdditionalFeatures marker and body first, then the SummaryOfCharges int and seven
   * floats in writeCarSummaryOfCharges order.
   */
  private static com.fenlario.api.response.car.details.CarSummaryOfCharges readCarSummaryOfCharges(android.os.Parcel parcel) {
    com.fenlario.api.response.car.details.CarSummaryOfCharges carSummaryOfCharges = new com.fenlario.api.response.car.details.CarSummaryOfCharges();
    com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures;
    if (parcel.readInt() == -1) {
      additionalFeatures = null;
    } else {
      additionalFeatures = com.fenlario.api.response.car.details.CarSolution$$Parcelable.readAdditionalFeatures(parcel);
    }
    carSummaryOfCharges.mAdditionalFeatures = additionalFeatures;
    int numberOfNights = parcel.readInt();
    com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(carSummaryOfCharges, numberOfNights);
    float resortFeeTotal = parcel.readFloat();
    com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(carSummaryOfCharges, resortFeeTotal);
    float strikeThruPrice = parcel.readFloat();
    // Stores mStrikeThruPrice by name through InjectionUtil, pairing with the getField call on the
    // write side. The name string must stay in step with SummaryOfCharges.
    org.parceler.InjectionUtil.setField(com.fenlario.api.response.hotel.details.SummaryOfCharges.class, carSummaryOfCharges, "mStrikeThruPrice", strikeThruPrice);
    float dailyRate = parcel.readFloat();
    com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(carSummaryOfCharges, dailyRate);
    float totalWithFees = parcel.readFloat();
    com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(carSummaryOfCharges, totalWithFees);
    float taxesAndFees = parcel.readFloat();
    com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(carSummaryOfCharges, taxesAndFees);
    float subTotal = parcel.readFloat();
    com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(carSummaryOfCharges, subTotal);
    float total = parcel.readFloat();
    com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(carSummaryOfCharges, total);
    return carSummaryOfCharges;
  }

  /**
   * Reads the single float written by writeAdditionalFeatures into a new instance.
   */
  private static com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures readAdditionalFeatures(android.os.Parcel parcel) {
    com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures = new com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures();
    float rentalCarProtectionAmount = parcel.readFloat();
    additionalFeatures.rentalCarProtectionAmount = rentalCarProtectionAmount;
    return additionalFeatures;
  }

  /**
   * Rebuilds a Charges from six values. displayPriceType is read as an int to match its writeInt.
   */
  private static com.fenlario.api.response.details.Charges readCharges(android.os.Parcel parcel) {
    com.fenlario.api.response.details.Charges charges = new com.fenlario.api.response.details.Charges();
    float strikeThruPrice = parcel.readFloat();
    com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FS$mStrikeThruPrice(charges, strikeThruPrice);
    int displayPriceType = parcel.readInt();
    com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FS$mDisplayPriceType(charges, displayPriceType);
    String displayPriceLabel = parcel.readString();
    com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FS$mDisplayPriceLabel(charges, displayPriceLabel);
    float averagePricePerNight = parcel.readFloat();
    com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FS$mAveragePricePerNight(charges, averagePricePerNight);
    float displayPrice = parcel.readFloat();
    com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FS$mDisplayPrice(charges, displayPrice);
    String localCurrencyCode = parcel.readString();
    com.fenlario.api.response.details.Charges$$PackageHelper.accessCharges$FS$mLocalCurrencyCode(charges, localCurrencyCode);
    return charges;
  }
}
