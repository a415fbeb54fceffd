/*
 * Static accessors that read and write each of Solution's fourteen protected fields directly, so
 * code holding only a Solution reference can get or set state without going through Solution's own
 * getters and setters. Each getter returns the field as stored, and each setter overwrites it with
 * no checks. The getter/setter pairs are independent and need no call order. The helper lives in
 * the same package, which is what lets it reach the protected fields.
 */
package com.fenlario.common.api.response.details;

import com.fenlario.common.api.response.comparableHotel.ComparableHotel;

import java.util.List;

/**
 * Static getters and setters for the protected fields of {@link Solution}.
 */
public class Solution$$PackageHelper {

    /**
     * Reads the field directly, the same value getBestValue returns; nothing is rounded or
     * defaulted.
     */
    public static float accessSolution$FG$mBestValue( Solution solution ) {
        return solution.mBestValue;
    }

    public static Charges accessSolution$FG$mCharges( Solution solution ) {
        return solution.mCharges;
    }

    /**
     * Returns the field's own List reference, so changes a caller makes to the list are seen by
     * the Solution; null comes back if the list was never set.
     */
    public static List<ComparableHotel> accessSolution$FG$mComparableHotels( Solution solution ) {
        return solution.mComparableHotels;
    }

    public static String accessSolution$FG$mDistanceInfo( Solution solution ) {
        return solution.mDistanceInfo;
    }

    public static String accessSolution$FG$mHwRefNumber( Solution solution ) {
        return solution.mHwRefNumber;
    }

    public static boolean accessSolution$FG$mIsDeal( Solution solution ) {
        return solution.mIsDeal;
    }

    public static boolean accessSolution$FG$mIsHigherPrice( Solution solution ) {
        return solution.mIsHigherPrice;
    }

    public static boolean accessSolution$FG$mIsLowerPrice( Solution solution ) {
        return solution.mIsLowerPrice;
    }

    /**
     * The public getter for this field is isNotDiscountableFlag, and copyData does not carry this
     * value over, so this accessor is one of the few ways besides setNotDiscountableFlag to read
     * it.
     */
    public static boolean accessSolution$FG$mIsNotDiscountable( Solution solution ) {
        return solution.mIsNotDiscountable;
    }

    /**
     * mPreviousPrice has no JsonProperty name on Solution; copyData is the other place in Solution
     * that sets it.
     */
    public static float accessSolution$FG$mPreviousPrice( Solution solution ) {
        return solution.mPreviousPrice;
    }

    public static String accessSolution$FG$mRateType( Solution solution ) {
        return solution.mRateType;
    }

    public static String accessSolution$FG$mResultID( Solution solution ) {
        return solution.mResultID;
    }

    public static String accessSolution$FG$mSolutionName( Solution solution ) {
        return solution.mSolutionName;
    }

    public static boolean accessSolution$FG$mSuperSavingsFlag( Solution solution ) {
        return solution.mSuperSavingsFlag;
    }

    public static void accessSolution$FS$mBestValue( Solution solution, float mBestValue ) {
        solution.mBestValue = mBestValue;
    }

    public static void accessSolution$FS$mCharges( Solution solution, Charges mCharges ) {
        solution.mCharges = mCharges;
    }

    /**
     * The raw List parameter is assigned to the typed field with an unchecked conversion, so
     * element types are only checked when a caller reads them as ComparableHotel.
     */
    public static void accessSolution$FS$mComparableHotels( Solution solution, List mComparableHotels ) {
        solution.mComparableHotels = mComparableHotels;
    }

    public static void accessSolution$FS$mDistanceInfo( Solution solution, String mDistanceInfo ) {
        solution.mDistanceInfo = mDistanceInfo;
    }

    public static void accessSolution$FS$mHwRefNumber( Solution solution, String mHwRefNumber ) {
        solution.mHwRefNumber = mHwRefNumber;
    }

    public static void accessSolution$FS$mIsDeal( Solution solution, boolean mIsDeal ) {
        solution.mIsDeal = mIsDeal;
    }

    public static void accessSolution$FS$mIsHigherPrice( Solution solution, boolean mIsHigherPrice ) {
        solution.mIsHigherPrice = mIsHigherPrice;
    }

    public static void accessSolution$FS$mIsLowerPrice( Solution solution, boolean mIsLowerPrice ) {
        solution.mIsLowerPrice = mIsLowerPrice;
    }

    public static void accessSolution$FS$mIsNotDiscountable( Solution solution, boolean mIsNotDiscountable ) {
        solution.mIsNotDiscountable = mIsNotDiscountable;
    }

    public static void accessSolution$FS$mPreviousPrice( Solution solution, float mPreviousPrice ) {
        solution.mPreviousPrice = mPreviousPrice;
    }

    public static void accessSolution$FS$mRateType( Solution solution, String mRateType ) {
        solution.mRateType = mRateType;
    }

    /**
     * Changing mResultID changes the result of Solution.equals and hashCode, so do not call this
     * while the Solution sits in a hash-based set or map key.
     */
    public static void accessSolution$FS$mResultID( Solution solution, String mResultID ) {
        solution.mResultID = mResultID;
    }

    public static void accessSolution$FS$mSolutionName( Solution solution, String mSolutionName ) {
        solution.mSolutionName = mSolutionName;
    }

    public static void accessSolution$FS$mSuperSavingsFlag( Solution solution, boolean mSuperSavingsFlag ) {
        solution.mSuperSavingsFlag = mSuperSavingsFlag;
    }
}
