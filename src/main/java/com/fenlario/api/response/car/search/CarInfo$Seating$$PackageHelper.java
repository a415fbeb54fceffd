/*
 * Static getters and setters for the two protected int fields of CarInfo.Seating, taking the
 * instance as the first argument. They read or assign directly with no range checks or null
 * handling.
 */
package com.fenlario.api.response.car.search;

public class CarInfo$Seating$$PackageHelper {
    public static int accessCarInfo$Seating$FG$mNumberOfAdults(CarInfo.Seating seating) {
        return seating.mNumberOfAdults;
    }

    public static int accessCarInfo$Seating$FG$mNumberOfChildren(CarInfo.Seating seating) {
        return seating.mNumberOfChildren;
    }

    public static void accessCarInfo$Seating$FS$mNumberOfAdults(CarInfo.Seating seating, int numberOfAdults) {
        seating.mNumberOfAdults = numberOfAdults;
    }

    public static void accessCarInfo$Seating$FS$mNumberOfChildren(CarInfo.Seating seating, int numberOfChildren) {
        seating.mNumberOfChildren = numberOfChildren;
    }
}
