/*
 * Static methods that read and write each of the six protected fields of Charges directly, one
 * reader and one writer per field, without going through the Charges getters or setters. Being in
 * the same package as Charges is what grants that access.
 */
package com.fenlario.api.response.details;

public class Charges$$PackageHelper {
  /**
   * Every method here dereferences its Charges argument straight away, so a null argument ends in
   * a NullPointerException.
   */
  public static String accessCharges$FG$mLocalCurrencyCode(Charges charges) {
    return charges.mLocalCurrencyCode;
  }

  public static float accessCharges$FG$mStrikeThruPrice(Charges charges) {
    return charges.mStrikeThruPrice;
  }

  public static String accessCharges$FG$mDisplayPriceLabel(Charges charges) {
    return charges.mDisplayPriceLabel;
  }

  public static float accessCharges$FG$mAveragePricePerNight(Charges charges) {
    return charges.mAveragePricePerNight;
  }

  public static int accessCharges$FG$mDisplayPriceType(Charges charges) {
    return charges.mDisplayPriceType;
  }

  public static float accessCharges$FG$mDisplayPrice(Charges charges) {
    return charges.mDisplayPrice;
  }

  /**
   * The writers store the value as given, with no checks, so a negative price or a null currency
   * code goes straight into the object.
   */
  public static void accessCharges$FS$mLocalCurrencyCode(Charges charges, String localCurrencyCode) {
    charges.mLocalCurrencyCode = localCurrencyCode;
  }

  public static void accessCharges$FS$mStrikeThruPrice(Charges charges, float strikeThruPrice) {
    charges.mStrikeThruPrice = strikeThruPrice;
  }

  public static void accessCharges$FS$mDisplayPriceLabel(Charges charges, String displayPriceLabel) {
    charges.mDisplayPriceLabel = displayPriceLabel;
  }

  public static void accessCharges$FS$mAveragePricePerNight(Charges charges, float averagePricePerNight) {
    charges.mAveragePricePerNight = averagePricePerNight;
  }

  public static void accessCharges$FS$mDisplayPriceType(Charges charges, int displayPriceType) {
    charges.mDisplayPriceType = displayPriceType;
  }

  public static void accessCharges$FS$mDisplayPrice(Charges charges, float displayPrice) {
    charges.mDisplayPrice = displayPrice;
  }
}
