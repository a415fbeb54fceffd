/*
 * Static accessor pairs that read (FG) and write (FS) each of CarSolution's thirteen protected
 * fields, taking the target object as the first argument. Code outside this package cannot name
 * those fields, so it can use these methods to move state in and out of a CarSolution without the
 * class's public getters and setters. Each method touches exactly one field, with no checks or
 * conversion. A null receiver therefore raises NullPointerException. The methods reach the fields
 * only because the class sits in CarSolution's own package, so it must stay there.
 */
package com.fenlario.api.response.car.details;

/**
 * The class holds no state and all its members are static.
 */
public class CarSolution$$PackageHelper {

  /**
   * Getters follow the pattern access<Class>$FG$<field> and return the field's current value.
   * Object-typed fields come back by reference, so changes made through the result show up in the
   * receiver.
   */
  public static java.lang.String accessCarSolution$FG$mMileageDescription(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mMileageDescription;
  }

  public static java.lang.String accessCarSolution$FG$mCarTypeCode(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mCarTypeCode;
  }

  /**
   * Returns null when the CarSolution has no drop-off location, so a caller that walks into the
   * result must check for null first.
   */
  public static com.fenlario.api.response.car.details.DropoffLocation accessCarSolution$FG$mDropoffLocation(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mDropoffLocation;
  }

  public static com.fenlario.api.response.car.details.CarSummaryOfCharges accessCarSolution$FG$mCarSummaryOfCharges(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mCarSummaryOfCharges;
  }

  /**
   * The float is returned as a primitive, so a field that was never assigned reads as 0.0f rather
   * than null.
   */
  public static float accessCarSolution$FG$mTripTotal(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mTripTotal;
  }

  public static int accessCarSolution$FG$mRentalDays(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mRentalDays;
  }

  /**
   * A boolean field that was never assigned reads as false.
   */
  public static boolean accessCarSolution$FG$mDebitUnfriendly(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mDebitUnfriendly;
  }

  public static com.fenlario.api.response.car.details.PickupLocation accessCarSolution$FG$mPickupLocation(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mPickupLocation;
  }

  public static java.lang.String accessCarSolution$FG$mRentalAgencyCode(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mRentalAgencyCode;
  }

  public static java.lang.String accessCarSolution$FG$mSearchLocationType(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mSearchLocationType;
  }

  public static java.lang.String accessCarSolution$FG$mOpacityCode(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mOpacityCode;
  }

  public static boolean accessCarSolution$FG$mLocalRentalFlag(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mLocalRentalFlag;
  }

  public static boolean accessCarSolution$FG$mCouponSubmissionConf(
      com.fenlario.api.response.car.details.CarSolution receiver) {
    return receiver.mCouponSubmissionConf;
  }

  /**
   * Setters follow the pattern access<Class>$FS$<field> and assign the argument as given,
   * replacing any earlier value. They copy nothing, validate nothing and do not go through
   * CarSolution's own setters.
   */
  public static void accessCarSolution$FS$mMileageDescription(
      com.fenlario.api.response.car.details.CarSolution receiver,
      java.lang.String accessField) {
    receiver.mMileageDescription = accessField;
  }

  public static void accessCarSolution$FS$mCarTypeCode(
      com.fenlario.api.response.car.details.CarSolution receiver,
      java.lang.String accessField) {
    receiver.mCarTypeCode = accessField;
  }

  public static void accessCarSolution$FS$mDropoffLocation(
      com.fenlario.api.response.car.details.CarSolution receiver,
      com.fenlario.api.response.car.details.DropoffLocation accessField) {
    receiver.mDropoffLocation = accessField;
  }

  public static void accessCarSolution$FS$mCarSummaryOfCharges(
      com.fenlario.api.response.car.details.CarSolution receiver,
      com.fenlario.api.response.car.details.CarSummaryOfCharges accessField) {
    receiver.mCarSummaryOfCharges = accessField;
  }

  public static void accessCarSolution$FS$mTripTotal(
      com.fenlario.api.response.car.details.CarSolution receiver,
      float accessField) {
    // There is no range check, so negative or NaN totals are stored unchanged.
    receiver.mTripTotal = accessField;
  }

  public static void accessCarSolution$FS$mRentalDays(
      com.fenlario.api.response.car.details.CarSolution receiver, int accessField) {
    // Any int is stored unchanged, including zero or negative day counts.
    receiver.mRentalDays = accessField;
  }

  public static void accessCarSolution$FS$mDebitUnfriendly(
      com.fenlario.api.response.car.details.CarSolution receiver,
      boolean accessField) {
    receiver.mDebitUnfriendly = accessField;
  }

  public static void accessCarSolution$FS$mPickupLocation(
      com.fenlario.api.response.car.details.CarSolution receiver,
      com.fenlario.api.response.car.details.PickupLocation accessField) {
    receiver.mPickupLocation = accessField;
  }

  public static void accessCarSolution$FS$mRentalAgencyCode(
      com.fenlario.api.response.car.details.CarSolution receiver,
      java.lang.String accessField) {
    receiver.mRentalAgencyCode = accessField;
  }

  public static void accessCarSolution$FS$mSearchLocationType(
      com.fenlario.api.response.car.details.CarSolution receiver,
      java.lang.String accessField) {
    receiver.mSearchLocationType = accessField;
  }

  public static void accessCarSolution$FS$mOpacityCode(
      com.fenlario.api.response.car.details.CarSolution receiver,
      java.lang.String accessField) {
    receiver.mOpacityCode = accessField;
  }

  public static void accessCarSolution$FS$mLocalRentalFlag(
      com.fenlario.api.response.car.details.CarSolution receiver,
      boolean accessField) {
    // Writes the same field that CarSolution.getSortOrder returns.
    receiver.mLocalRentalFlag = accessField;
  }

  public static void accessCarSolution$FS$mCouponSubmissionConf(
      com.fenlario.api.response.car.details.CarSolution receiver,
      boolean accessField) {
    receiver.mCouponSubmissionConf = accessField;
  }
}
