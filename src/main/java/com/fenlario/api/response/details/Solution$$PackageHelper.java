/*
 * Static methods that read and write each of the eleven protected fields of Solution directly, one
 * reader and one writer per field, without going through the Solution accessors. Living in the
 * same package as Solution is what grants that access.
 */
package com.fenlario.api.response.details;

public class Solution$$PackageHelper {
  /**
   * Each method dereferences its Solution argument at once, so passing null throws a
   * NullPointerException.
   */
  public static String accessSolution$FG$mHwRefNumber(Solution solution) {
    return solution.mHwRefNumber;
  }

  public static float accessSolution$FG$mBestValue(Solution solution) {
    return solution.mBestValue;
  }

  public static boolean accessSolution$FG$mIsLowerPrice(Solution solution) {
    return solution.mIsLowerPrice;
  }

  public static String accessSolution$FG$mDistanceInfo(Solution solution) {
    return solution.mDistanceInfo;
  }

  /**
   * Returns the same Charges instance the Solution holds, not a copy, so changes made through it
   * alter that Solution's charges.
   */
  public static Charges accessSolution$FG$mCharges(Solution solution) {
    return solution.mCharges;
  }

  public static boolean accessSolution$FG$mIsHigherPrice(Solution solution) {
    return solution.mIsHigherPrice;
  }

  public static String accessSolution$FG$mSolutionName(Solution solution) {
    return solution.mSolutionName;
  }

  public static boolean accessSolution$FG$mIsDeal(Solution solution) {
    return solution.mIsDeal;
  }

  public static float accessSolution$FG$mPreviousPrice(Solution solution) {
    return solution.mPreviousPrice;
  }

  public static boolean accessSolution$FG$mSuperSavingsFlag(Solution solution) {
    return solution.mSuperSavingsFlag;
  }

  public static String accessSolution$FG$mResultID(Solution solution) {
    return solution.mResultID;
  }

  /**
   * The writers do no validation: a null string or any float, including NaN, is stored as given.
   */
  public static void accessSolution$FS$mHwRefNumber(Solution solution, String hwRefNumber) {
    solution.mHwRefNumber = hwRefNumber;
  }

  public static void accessSolution$FS$mBestValue(Solution solution, float bestValue) {
    solution.mBestValue = bestValue;
  }

  public static void accessSolution$FS$mIsLowerPrice(Solution solution, boolean isLowerPrice) {
    solution.mIsLowerPrice = isLowerPrice;
  }

  public static void accessSolution$FS$mDistanceInfo(Solution solution, String distanceInfo) {
    solution.mDistanceInfo = distanceInfo;
  }

  /**
   * Stores the given Charges by reference; null is accepted and clears the charges, which
   * Solution$$Parcelable then encodes with its -1 marker.
   */
  public static void accessSolution$FS$mCharges(Solution solution, Charges charges) {
    solution.mCharges = charges;
  }

  public static void accessSolution$FS$mIsHigherPrice(Solution solution, boolean isHigherPrice) {
    solution.mIsHigherPrice = isHigherPrice;
  }

  public static void accessSolution$FS$mSolutionName(Solution solution, String solutionName) {
    solution.mSolutionName = solutionName;
  }

  public static void accessSolution$FS$mIsDeal(Solution solution, boolean isDeal) {
    solution.mIsDeal = isDeal;
  }

  /**
   * Sets the previous price directly; nothing here relates it to the Charges display price or to
   * the higher and lower price flags.
   */
  public static void accessSolution$FS$mPreviousPrice(Solution solution, float previousPrice) {
    solution.mPreviousPrice = previousPrice;
  }

  public static void accessSolution$FS$mSuperSavingsFlag(Solution solution, boolean superSavingsFlag) {
    solution.mSuperSavingsFlag = superSavingsFlag;
  }

  public static void accessSolution$FS$mResultID(Solution solution, String resultID) {
    solution.mResultID = resultID;
  }
}
