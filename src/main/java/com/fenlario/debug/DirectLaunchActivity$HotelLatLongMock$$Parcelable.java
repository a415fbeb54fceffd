/*
 * Carries a DirectLaunchActivity.HotelLatLongMock through an Android Parcel as exactly two
 * doubles, longitude then latitude, and builds a HotelLatLongMock from them. It uses the helper
 * for the hotel geo LatLong, a different class from the response geo LatLong handled by
 * ResponseLatLongMock's wrapper.
 */
package com.fenlario.debug;

import android.os.Parcelable;

import com.fenlario.api.response.hotel.geo.LatLong$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper; getParcel gives back the mock.
 */
public class DirectLaunchActivity$HotelLatLongMock$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock> {

/**
 * Android looks up this public static field by the name CREATOR.
 */
public static final com.fenlario.debug.DirectLaunchActivity$HotelLatLongMock$$Parcelable.Creator CREATOR = new com.fenlario.debug.DirectLaunchActivity$HotelLatLongMock$$Parcelable.Creator();
private com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock hotelLatLongMock$$0;

    /**
     * Reads two doubles from the Parcel's current position.
     */
    @SuppressWarnings("unchecked")
    public DirectLaunchActivity$HotelLatLongMock$$Parcelable(android.os.Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock hotelLatLongMock$$2;
    {
    hotelLatLongMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$HotelLatLongMock(parcel$$3);
    }
    hotelLatLongMock$$0 = hotelLatLongMock$$2;
    }

    /**
     * Keeps the object by reference for writing.
     */
    public DirectLaunchActivity$HotelLatLongMock$$Parcelable(com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock hotelLatLongMock$$3) {
    hotelLatLongMock$$0 = hotelLatLongMock$$3;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$HotelLatLongMock(hotelLatLongMock$$0, parcel$$4);
    }
    }

    /**
     * The constructor's sample coordinates are overwritten by the two values read.
     */
    private com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock readCom_fenlario_debug_DirectLaunchActivity$HotelLatLongMock(android.os.Parcel parcel$$5) {
    com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock hotelLatLongMock$$1 = new com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock();
    // Longitude is read first, matching the writer.
    LatLong$$PackageHelper.accessLatLong$FS$mLongitude(hotelLatLongMock$$1, parcel$$5.readDouble());
    LatLong$$PackageHelper.accessLatLong$FS$mLatitude(hotelLatLongMock$$1, parcel$$5.readDouble());
    return hotelLatLongMock$$1;
    }

    /**
     * For the sample mock this writes longitude, then latitude, which the constructor set to
     * -122.4f and 37.8f.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$HotelLatLongMock(com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock hotelLatLongMock$$1, android.os.Parcel parcel$$6) {
    parcel$$6.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(hotelLatLongMock$$1));
    parcel$$6.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(hotelLatLongMock$$1));
    }

    /**
     * 0 means no file descriptors.
     */
    @Override
    public int describeContents() {
    return 0;
    }

    /**
     * Returns the wrapped or rebuilt mock.
     */
    @Override
    public com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock getParcel() {
    return hotelLatLongMock$$0;
    }

    /**
     * Factory used through CREATOR; newArray returns nulls.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    @Override
    public com.fenlario.debug.DirectLaunchActivity$HotelLatLongMock$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$HotelLatLongMock$$Parcelable(parcel$$1);
    }

    @Override
    public com.fenlario.debug.DirectLaunchActivity$HotelLatLongMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$HotelLatLongMock$$Parcelable[size$$0];
    }
}

}
