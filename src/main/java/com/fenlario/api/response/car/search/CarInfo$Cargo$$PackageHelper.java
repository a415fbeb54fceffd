/*
 * Static getters and setters for the two protected suitcase counts of CarInfo.Cargo, taking the
 * instance as the first argument. They read or assign the int fields directly with no range
 * checks, so negative counts pass through.
 */
package com.fenlario.api.response.car.search;

public class CarInfo$Cargo$$PackageHelper {
    public static int accessCarInfo$Cargo$FG$mLargeSuitcaseCount(CarInfo.Cargo cargo) {
        return cargo.mLargeSuitcaseCount;
    }

    public static int accessCarInfo$Cargo$FG$mSmallSuitcaseCount(CarInfo.Cargo cargo) {
        return cargo.mSmallSuitcaseCount;
    }

    public static void accessCarInfo$Cargo$FS$mLargeSuitcaseCount(CarInfo.Cargo cargo, int largeSuitcaseCount) {
        cargo.mLargeSuitcaseCount = largeSuitcaseCount;
    }

    public static void accessCarInfo$Cargo$FS$mSmallSuitcaseCount(CarInfo.Cargo cargo, int smallSuitcaseCount) {
        cargo.mSmallSuitcaseCount = smallSuitcaseCount;
    }
}
