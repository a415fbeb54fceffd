/*
 * Static accessors for the five protected fields of DropoffLocation, one getter and one setter
 * each. The Parceler wrapper in this package uses them instead of the public methods. Each returns
 * or assigns the field as is, with no null checks, so the object argument must not be null.
 */
package com.fenlario.api.response.car.details;

public class DropoffLocation$$PackageHelper {

    @SuppressWarnings("all")
    public static String accessDropoffLocation$FG$mDescription(DropoffLocation object) {
        return object.mDescription;
    }

    @SuppressWarnings("all")
    public static com.fenlario.api.response.hotel.geo.Address accessDropoffLocation$FG$mAddress(DropoffLocation object) {
        return object.mAddress;
    }

    /**
     * Returns the primitive float, so a location whose JSON had no distance gives 0 here.
     */
    @SuppressWarnings("all")
    public static float accessDropoffLocation$FG$mDistanceFromAddress(DropoffLocation object) {
        return object.mDistanceFromAddress;
    }

    @SuppressWarnings("all")
    public static String accessDropoffLocation$FG$mAirportCode(DropoffLocation object) {
        return object.mAirportCode;
    }

    /**
     * The wrapper calls this getter twice, once to test for null and once to write the
     * coordinates.
     */
    @SuppressWarnings("all")
    public static com.fenlario.api.response.geo.LatLong accessDropoffLocation$FG$mLatLong(DropoffLocation object) {
        return object.mLatLong;
    }

    @SuppressWarnings("all")
    public static void accessDropoffLocation$FS$mDescription(DropoffLocation object, String value) {
        object.mDescription = value;
    }

    @SuppressWarnings("all")
    public static void accessDropoffLocation$FS$mAddress(DropoffLocation object, com.fenlario.api.response.hotel.geo.Address value) {
        object.mAddress = value;
    }

    @SuppressWarnings("all")
    public static void accessDropoffLocation$FS$mDistanceFromAddress(DropoffLocation object, float value) {
        object.mDistanceFromAddress = value;
    }

    @SuppressWarnings("all")
    public static void accessDropoffLocation$FS$mAirportCode(DropoffLocation object, String value) {
        object.mAirportCode = value;
    }

    @SuppressWarnings("all")
    public static void accessDropoffLocation$FS$mLatLong(DropoffLocation object, com.fenlario.api.response.geo.LatLong value) {
        object.mLatLong = value;
    }
}
