/*
 * Static accessors for the raw vertex list of a Bounds; the setter takes an untyped List, so
 * element types are not checked.
 */
package com.fenlario.api.response.hotel.geo;

import java.util.List;

public class Neighborhood$Bounds$$PackageHelper
{
    public static List accessNeighborhood$Bounds$FG$mVertices(Neighborhood.Bounds object)
    {
        return object.mVertices;
    }
    
    public static void accessNeighborhood$Bounds$FS$mVertices(Neighborhood.Bounds object, List value)
    {
        object.mVertices = value;
    }
    
}
