/*
 * Wraps a LatLong for Android Parcel transport through the Parceler ParcelWrapper interface.
 * writeToParcel stores longitude then latitude as two doubles, and the parcel constructor, reached
 * through CREATOR, reads them back in that same order into a new LatLong.
 */
package com.fenlario.api.response.hotel.geo;

import android.os.Parcelable;

public class LatLong$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.fenlario.api.response.hotel.geo.LatLong> {

	private com.fenlario.api.response.hotel.geo.LatLong latLong;

	public LatLong$$Parcelable(android.os.Parcel parcel) {
		latLong = new com.fenlario.api.response.hotel.geo.LatLong();
		// Reads must follow the write order in writeToParcel; swapping them would silently
		// exchange latitude and longitude.
		latLong.mLongitude = parcel.readDouble();
		latLong.mLatitude = parcel.readDouble();
	}

	public LatLong$$Parcelable(com.fenlario.api.response.hotel.geo.LatLong latLong$$1) {
		latLong = latLong$$1;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		parcel.writeDouble(latLong.mLongitude);
		parcel.writeDouble(latLong.mLatitude);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public com.fenlario.api.response.hotel.geo.LatLong getParcel() {
		return latLong;
	}

	public static final LatLong$$Parcelable.LatLongParcelCreator CREATOR = new LatLong$$Parcelable.LatLongParcelCreator();

	private static final class LatLongParcelCreator implements Parcelable.Creator<LatLong$$Parcelable> {

		private LatLongParcelCreator() {

		}

		@Override
		public LatLong$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new LatLong$$Parcelable(parcel);
		}

		@Override
		public LatLong$$Parcelable[] newArray(int size) {
			return new LatLong$$Parcelable[size];
		}
	}
}
