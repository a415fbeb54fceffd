/*
 * Parcels a Neighborhood.Bounds on its own, using the same layout the Neighborhood wrapper uses
 * for its nested bounds: a vertex count, or -1 for a null list, followed by each vertex as a
 * presence marker and, when present, longitude then latitude. The parcel constructor, reached
 * through CREATOR, rebuilds the list, and writeToParcel produces the matching sequence.
 */
package com.fenlario.api.response.hotel.geo;

import android.os.Parcelable;

import java.util.ArrayList;

public class Neighborhood$Bounds$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.fenlario.api.response.hotel.geo.Neighborhood.Bounds> {

	private com.fenlario.api.response.hotel.geo.Neighborhood.Bounds bounds;

	public Neighborhood$Bounds$$Parcelable(android.os.Parcel parcel) {
		bounds = new com.fenlario.api.response.hotel.geo.Neighborhood.Bounds();
		ArrayList<com.fenlario.api.response.hotel.geo.LatLong> mVertices;
		int mVertices_Size = parcel.readInt();
		// Example: a stored count of 3 reads three markers; -1 leaves the vertex list null instead
		// of empty.
		if (mVertices_Size < 0) {
			mVertices = null;
		} else {
			// The list is always rebuilt as an ArrayList, whatever List type was written.
			mVertices = new ArrayList<com.fenlario.api.response.hotel.geo.LatLong>();
			for (int i = 0; i < mVertices_Size; i++) {
				com.fenlario.api.response.hotel.geo.LatLong latLong = (parcel.readInt() == -1) ? null : readcom_fenlario_api_response_hotel_geo_LatLong(parcel);
				mVertices.add(latLong);
			}
		}
		bounds.mVertices = mVertices;
	}

	public Neighborhood$Bounds$$Parcelable(com.fenlario.api.response.hotel.geo.Neighborhood.Bounds bounds$$1) {
		bounds = bounds$$1;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (bounds.mVertices == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(bounds.mVertices.size());
			// Null entries are kept as a -1 marker so the list length and element positions
			// survive the round trip.
			for (com.fenlario.api.response.hotel.geo.LatLong latLong : bounds.mVertices) {
				if (latLong == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writecom_fenlario_api_response_hotel_geo_LatLong(latLong, parcel);
				}
			}
		}
	}

	private com.fenlario.api.response.hotel.geo.LatLong readcom_fenlario_api_response_hotel_geo_LatLong(android.os.Parcel parcel) {
		com.fenlario.api.response.hotel.geo.LatLong latLong = new com.fenlario.api.response.hotel.geo.LatLong();
		// Longitude is read first to match the write helper below.
		latLong.mLongitude = parcel.readDouble();
		latLong.mLatitude = parcel.readDouble();
		return latLong;
	}

	private void writecom_fenlario_api_response_hotel_geo_LatLong(com.fenlario.api.response.hotel.geo.LatLong latLong, android.os.Parcel parcel) {
		parcel.writeDouble(latLong.mLongitude);
		parcel.writeDouble(latLong.mLatitude);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.fenlario.api.response.hotel.geo.Neighborhood.Bounds getParcel() {
		return bounds;
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild the wrapper from a Parcel.
	 */
	public static final Neighborhood$Bounds$$Parcelable.BoundsParcelCreator CREATOR = new Neighborhood$Bounds$$Parcelable.BoundsParcelCreator();

	private static final class BoundsParcelCreator implements Parcelable.Creator<Neighborhood$Bounds$$Parcelable> {

		private BoundsParcelCreator() {

		}

		@Override
		public Neighborhood$Bounds$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new Neighborhood$Bounds$$Parcelable(parcel);
		}

		@Override
		public Neighborhood$Bounds$$Parcelable[] newArray(int size) {
			return new Neighborhood$Bounds$$Parcelable[size];
		}
	}
}
