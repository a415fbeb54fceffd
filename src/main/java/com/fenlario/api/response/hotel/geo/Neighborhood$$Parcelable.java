/*
 * Flattens a Neighborhood, including its optional Bounds and that Bounds' vertex list, into an
 * Android Parcel and rebuilds it on the other side. writeToParcel emits type, id, a bounds marker
 * with the bounds, then name; the parcel constructor reads the same fields in the same order,
 * using private read helpers for Bounds and LatLong that mirror the write helpers. A null bounds,
 * vertex list or vertex is encoded as -1, so it comes back as null after the round trip.
 */
package com.fenlario.api.response.hotel.geo;

import android.os.Parcelable;

import java.util.ArrayList;

public class Neighborhood$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.fenlario.api.response.hotel.geo.Neighborhood> {

	private com.fenlario.api.response.hotel.geo.Neighborhood neighborhood;

	public Neighborhood$$Parcelable(android.os.Parcel parcel) {
		neighborhood = new com.fenlario.api.response.hotel.geo.Neighborhood();
		neighborhood.mType = parcel.readString();
		// Field order here must match writeToParcel exactly, since a Parcel carries no field
		// names; one misplaced read shifts every later value.
		neighborhood.mId = parcel.readLong();
		// Only -1 means null; the writer sends 1 otherwise, but any other int is also taken as
		// present.
		neighborhood.mBounds = (parcel.readInt() == -1) ? null : readcom_fenlario_api_response_hotel_geo_Neighborhood$Bounds(parcel);
		neighborhood.mName = parcel.readString();
	}

	public Neighborhood$$Parcelable(com.fenlario.api.response.hotel.geo.Neighborhood neighborhood$$1) {
		neighborhood = neighborhood$$1;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		parcel.writeString(neighborhood.mType);
		parcel.writeLong(neighborhood.mId);
		if (neighborhood.mBounds == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_fenlario_api_response_hotel_geo_Neighborhood$Bounds(neighborhood.mBounds, parcel);
		}
		parcel.writeString(neighborhood.mName);
	}

	private com.fenlario.api.response.hotel.geo.Neighborhood.Bounds readcom_fenlario_api_response_hotel_geo_Neighborhood$Bounds(android.os.Parcel parcel) {
		com.fenlario.api.response.hotel.geo.Neighborhood.Bounds bounds = new com.fenlario.api.response.hotel.geo.Neighborhood.Bounds();
		ArrayList<com.fenlario.api.response.hotel.geo.LatLong> mVertices;
		// A negative count marks a null list, which stays null rather than becoming empty; a count
		// of 0 yields an empty ArrayList.
		int mVertices_Size = parcel.readInt();
		if (mVertices_Size < 0) {
			mVertices = null;
		} else {
			mVertices = new ArrayList<com.fenlario.api.response.hotel.geo.LatLong>();
			for (int i = 0; i < mVertices_Size; i++) {
				// Each vertex has its own presence marker. Example: vertices [A, null] are written
				// as 2, 1, A.longitude, A.latitude, -1 and read back into a two-element list whose
				// second entry is null.
				com.fenlario.api.response.hotel.geo.LatLong latLong = (parcel.readInt() == -1) ? null : readcom_fenlario_api_response_hotel_geo_LatLong(parcel);
				mVertices.add(latLong);
			}
		}
		bounds.mVertices = mVertices;
		return bounds;
	}

	private com.fenlario.api.response.hotel.geo.LatLong readcom_fenlario_api_response_hotel_geo_LatLong(android.os.Parcel parcel) {
		com.fenlario.api.response.hotel.geo.LatLong latLong = new com.fenlario.api.response.hotel.geo.LatLong();
		latLong.mLongitude = parcel.readDouble();
		latLong.mLatitude = parcel.readDouble();
		return latLong;
	}

	private void writecom_fenlario_api_response_hotel_geo_Neighborhood$Bounds(com.fenlario.api.response.hotel.geo.Neighborhood.Bounds bounds, android.os.Parcel parcel) {
		if (bounds.mVertices == null) {
			parcel.writeInt(-1);
		} else {
			// The size is written before the elements so the reader knows how many markers to
			// consume.
			parcel.writeInt(bounds.mVertices.size());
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

	private void writecom_fenlario_api_response_hotel_geo_LatLong(com.fenlario.api.response.hotel.geo.LatLong latLong, android.os.Parcel parcel) {
		parcel.writeDouble(latLong.mLongitude);
		parcel.writeDouble(latLong.mLatitude);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.fenlario.api.response.hotel.geo.Neighborhood getParcel() {
		return neighborhood;
	}

	public static final Neighborhood$$Parcelable.NeighborhoodParcelCreator CREATOR = new Neighborhood$$Parcelable.NeighborhoodParcelCreator();

	private static final class NeighborhoodParcelCreator implements Parcelable.Creator<Neighborhood$$Parcelable> {

		private NeighborhoodParcelCreator() {

		}

		@Override
		public Neighborhood$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new Neighborhood$$Parcelable(parcel);
		}

		@Override
		public Neighborhood$$Parcelable[] newArray(int size) {
			return new Neighborhood$$Parcelable[size];
		}
	}
}
