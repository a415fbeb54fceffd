/*
 * Gives code outside LatLong static getters and setters for its protected latitude and longitude
 * fields, which are reachable here because both classes share a package.
 */
package com.fenlario.api.response.geo;

public class LatLong$$PackageHelper
{

	public static double accessLatLong$FG$mLatitude(LatLong latlong)
	{
		return latlong.mLatitude;
	}

	public static double accessLatLong$FG$mLongitude(LatLong latlong)
	{
		return latlong.mLongitude;
	}

	public static void accessLatLong$FS$mLatitude(LatLong latlong, double latitude)
	{
		latlong.mLatitude = latitude;
	}

	public static void accessLatLong$FS$mLongitude(LatLong latlong, double longitude)
	{
		latlong.mLongitude = longitude;
	}
}
