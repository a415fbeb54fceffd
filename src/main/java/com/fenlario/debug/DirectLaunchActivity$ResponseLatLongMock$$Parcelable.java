/*
 * Carries a DirectLaunchActivity.ResponseLatLongMock through an Android Parcel as two doubles,
 * longitude then latitude, and builds a ResponseLatLongMock from them. It works on the response
 * geo LatLong's fields; the hotel geo LatLong has its own helper and wrapper.
 */
package com.fenlario.debug;

import android.os.Parcelable;

import com.fenlario.api.response.geo.LatLong$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper; getParcel returns the mock.
 */
public class DirectLaunchActivity$ResponseLatLongMock$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock> {

/**
 * Android looks this factory up by the public static name CREATOR.
 */
public static final com.fenlario.debug.DirectLaunchActivity$ResponseLatLongMock$$Parcelable.Creator CREATOR = new com.fenlario.debug.DirectLaunchActivity$ResponseLatLongMock$$Parcelable.Creator();
private com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock responseLatLongMock$$0;

    /**
     * Reads exactly two doubles at the Parcel's current position.
     */
    @SuppressWarnings("unchecked")
    public DirectLaunchActivity$ResponseLatLongMock$$Parcelable(android.os.Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock responseLatLongMock$$2;
    {
    responseLatLongMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$ResponseLatLongMock(parcel$$3);
    }
    responseLatLongMock$$0 = responseLatLongMock$$2;
    }

    /**
     * Keeps the object by reference for writing.
     */
    public DirectLaunchActivity$ResponseLatLongMock$$Parcelable(com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock responseLatLongMock$$3) {
    responseLatLongMock$$0 = responseLatLongMock$$3;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$ResponseLatLongMock(responseLatLongMock$$0, parcel$$4);
    }
    }

    /**
     * The constructor's sample coordinates are replaced by the values read.
     */
    private com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock readCom_fenlario_debug_DirectLaunchActivity$ResponseLatLongMock(android.os.Parcel parcel$$5) {
    com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock responseLatLongMock$$1 = new com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock();
    // Longitude is read before latitude, as the writer wrote them.
    LatLong$$PackageHelper.accessLatLong$FS$mLongitude(responseLatLongMock$$1, parcel$$5.readDouble());
    LatLong$$PackageHelper.accessLatLong$FS$mLatitude(responseLatLongMock$$1, parcel$$5.readDouble());
    return responseLatLongMock$$1;
    }

    /**
     * For the sample mock this writes longitude then latitude, which the constructor set to
     * -122.4f and 37.8f.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$ResponseLatLongMock(com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock responseLatLongMock$$1, android.os.Parcel parcel$$6) {
    parcel$$6.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(responseLatLongMock$$1));
    parcel$$6.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(responseLatLongMock$$1));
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
    public com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock getParcel() {
    return responseLatLongMock$$0;
    }

    /**
     * Factory used through CREATOR; newArray returns nulls.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    @Override
    public com.fenlario.debug.DirectLaunchActivity$ResponseLatLongMock$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$ResponseLatLongMock$$Parcelable(parcel$$1);
    }

    @Override
    public com.fenlario.debug.DirectLaunchActivity$ResponseLatLongMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$ResponseLatLongMock$$Parcelable[size$$0];
    }
}

}
