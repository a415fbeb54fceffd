/*
 * Wraps a LatLong so it can travel in an Android Parcel: writeToParcel stores longitude then
 * latitude as two doubles, and CREATOR rebuilds a wrapper by reading them back in that same order.
 */
package com.fenlario.api.response.geo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LatLong$$Parcelable
    implements Parcelable, ParcelWrapper<LatLong>
{
	private static final class LatLongCreator
	    implements android.os.Parcelable.Creator
	{

		public LatLong$$Parcelable wrapParcel(Parcel parcel)
		{
			return new LatLong$$Parcelable(parcel);
		}

		public LatLong$$Parcelable[] newWrapperArray(int i)
		{
			return new LatLong$$Parcelable[i];
		}

		@Override
		public Object[] newArray(int i)
		{
			return newWrapperArray(i);
		}

		@Override
		public Object createFromParcel(Parcel parcel)
		{
			return wrapParcel(parcel);
		}

		LatLongCreator()
		{
		}
	}


	/**
	 * Android finds this public static field by name to recreate wrappers from a Parcel.
	 */
	public static final LatLongCreator CREATOR = new LatLongCreator();
	private LatLong latLong;

	public LatLong$$Parcelable(Parcel parcel)
	{
		latLong = new LatLong();
		latLong.mLongitude = parcel.readDouble();
		// Reads must mirror writeToParcel's order, longitude first, or the two values swap.
		latLong.mLatitude = parcel.readDouble();
	}

	public LatLong$$Parcelable(LatLong latlong)
	{
		latLong = latlong;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public LatLong getParcel()
	{
		return latLong;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeDouble(latLong.mLongitude);
		parcel.writeDouble(latLong.mLatitude);
	}
}
