/*
 * Static accessors that read or assign each protected field of a CarInfo by taking the instance as
 * the first argument. They work from outside CarInfo because Java's protected access also covers
 * the same package. Getters (FG) return the field and setters (FS) overwrite it, with no copying,
 * null checks or validation, so a null CarInfo throws NullPointerException. Renaming or retyping a
 * CarInfo field means updating the matching pair here.
 */
package com.fenlario.api.response.car.search;

import java.util.List;

public class CarInfo$$PackageHelper {
    public static String accessCarInfo$FG$mModels(CarInfo info) {
        return info.mModels;
    }

    public static CarInfo.CarTypeImageUrls accessCarInfo$FG$mCarTypeImageUrls(CarInfo info) {
        return info.mCarTypeImageUrls;
    }

    public static CarInfo.Seating accessCarInfo$FG$mSeating(CarInfo info) {
        return info.mSeating;
    }

    /**
     * Returns a raw List, so callers get the stored list reference itself with no element type
     * check.
     */
    public static List accessCarInfo$FG$mFeatureList(CarInfo info) {
        return info.mFeatureList;
    }

    public static CarInfo.Cargo accessCarInfo$FG$mCargo(CarInfo info) {
        return info.mCargo;
    }

    public static String accessCarInfo$FG$mCarTypeCode(CarInfo info) {
        return info.mCarTypeCode;
    }

    public static String accessCarInfo$FG$mCarTypeName(CarInfo info) {
        return info.mCarTypeName;
    }

    public static void accessCarInfo$FS$mModels(CarInfo info, String models) {
        info.mModels = models;
    }

    public static void accessCarInfo$FS$mCarTypeImageUrls(CarInfo info, CarInfo.CarTypeImageUrls carTypeImageUrls) {
        info.mCarTypeImageUrls = carTypeImageUrls;
    }

    public static void accessCarInfo$FS$mSeating(CarInfo info, CarInfo.Seating seating) {
        info.mSeating = seating;
    }

    /**
     * Stores the given list reference as is; later changes through the caller's reference show up
     * in the CarInfo.
     */
    public static void accessCarInfo$FS$mFeatureList(CarInfo info, List featureList) {
        info.mFeatureList = featureList;
    }

    public static void accessCarInfo$FS$mCargo(CarInfo info, CarInfo.Cargo cargo) {
        info.mCargo = cargo;
    }

    public static void accessCarInfo$FS$mCarTypeCode(CarInfo info, String carTypeCode) {
        info.mCarTypeCode = carTypeCode;
    }

    public static void accessCarInfo$FS$mCarTypeName(CarInfo info, String carTypeName) {
        info.mCarTypeName = carTypeName;
    }
}
