/*
 * Static accessors that read and write each protected field of a PickupLocation, taking the target
 * instance as the first argument. Because they sit in the same package, they reach those fields
 * directly, and the Parcelable wrapper uses them to copy field values in and out of a Parcel.
 */
package com.fenlario.api.response.car.details;

import com.fenlario.api.response.geo.LatLong;
import com.fenlario.api.response.hotel.geo.Address;

public class PickupLocation$$PackageHelper
{
    /**
     * Getters marked FG return the field value as stored, with no null check on the instance, so
     * passing null throws a NullPointerException.
     */
    public static LatLong accessPickupLocation$FG$mLatLong(PickupLocation instance)
    {
        return instance.mLatLong;
    }

    public static float accessPickupLocation$FG$mDistanceFromAddress(PickupLocation instance)
    {
        return instance.mDistanceFromAddress;
    }

    public static String accessPickupLocation$FG$mDescription(PickupLocation instance)
    {
        return instance.mDescription;
    }

    public static String accessPickupLocation$FG$mAirportCode(PickupLocation instance)
    {
        return instance.mAirportCode;
    }

    public static Address accessPickupLocation$FG$mAddress(PickupLocation instance)
    {
        return instance.mAddress;
    }

    /**
     * Setters marked FS overwrite the field without validation; reference fields accept null,
     * which the Parcel reader relies on for absent values.
     */
    public static void accessPickupLocation$FS$mLatLong(PickupLocation instance, LatLong latLong)
    {
        instance.mLatLong = latLong;
    }

    public static void accessPickupLocation$FS$mDistanceFromAddress(PickupLocation instance, float distanceFromAddress)
    {
        instance.mDistanceFromAddress = distanceFromAddress;
    }

    public static void accessPickupLocation$FS$mDescription(PickupLocation instance, String description)
    {
        instance.mDescription = description;
    }

    public static void accessPickupLocation$FS$mAirportCode(PickupLocation instance, String airportCode)
    {
        instance.mAirportCode = airportCode;
    }

    public static void accessPickupLocation$FS$mAddress(PickupLocation instance, Address address)
    {
        instance.mAddress = address;
    }
}
