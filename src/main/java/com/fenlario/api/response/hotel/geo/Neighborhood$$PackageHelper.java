/*
 * Static accessors that get or set the id, bounds, type and name of a Neighborhood directly,
 * bypassing its public setters; no value is checked, so a null type, name or bounds is stored as
 * given.
 */
package com.fenlario.api.response.hotel.geo;

public class Neighborhood$$PackageHelper
{
    public static long accessNeighborhood$FG$mId(Neighborhood object)
    {
        return object.mId;
    }
    
    public static Neighborhood.Bounds accessNeighborhood$FG$mBounds(Neighborhood object)
    {
        return object.mBounds;
    }
    
    public static java.lang.String accessNeighborhood$FG$mType(Neighborhood object)
    {
        return object.mType;
    }
    
    public static java.lang.String accessNeighborhood$FG$mName(Neighborhood object)
    {
        return object.mName;
    }
    
    public static void accessNeighborhood$FS$mId(Neighborhood object, long value)
    {
        object.mId = value;
    }
    
    /**
     * The Bounds is stored by reference, so later changes to its vertex list are seen through this
     * Neighborhood.
     */
    public static void accessNeighborhood$FS$mBounds(Neighborhood object, Neighborhood.Bounds value)
    {
        object.mBounds = value;
    }
    
    public static void accessNeighborhood$FS$mType(Neighborhood object, java.lang.String value)
    {
        object.mType = value;
    }
    
    public static void accessNeighborhood$FS$mName(Neighborhood object, java.lang.String value)
    {
        object.mName = value;
    }
    
}
