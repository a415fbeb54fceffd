/*
 * Static accessors that read or assign the two coordinate fields of a LatLong directly, with no
 * checks; a null object makes each of them throw NullPointerException.
 */
package com.fenlario.api.response.hotel.geo;

public class LatLong$$PackageHelper
{
    public static double accessLatLong$FG$mLongitude(LatLong object)
    {
        return object.mLongitude;
    }
    
    public static double accessLatLong$FG$mLatitude(LatLong object)
    {
        return object.mLatitude;
    }
    
    public static void accessLatLong$FS$mLongitude(LatLong object, double value)
    {
        object.mLongitude = value;
    }
    
    public static void accessLatLong$FS$mLatitude(LatLong object, double value)
    {
        object.mLatitude = value;
    }
    
}
