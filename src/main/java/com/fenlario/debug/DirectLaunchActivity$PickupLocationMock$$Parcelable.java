/*
 * Carries a DirectLaunchActivity.PickupLocationMock through an Android Parcel. The order is a
 * LatLong presence flag with two doubles, the distance float, an Address presence flag with six
 * strings, then the description and the airport code. The reader uses -1 to mean null and
 * otherwise descends into the nested reader. The top-level object is rebuilt as a
 * PickupLocationMock, while its LatLong and Address come back as their plain classes.
 */
package com.fenlario.debug;

import android.os.Parcelable;

import com.fenlario.api.response.car.details.PickupLocation$$PackageHelper;
import com.fenlario.api.response.geo.LatLong$$PackageHelper;
import com.fenlario.api.response.hotel.geo.Address$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper; getParcel returns the wrapped mock.
 */
public class DirectLaunchActivity$PickupLocationMock$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.debug.DirectLaunchActivity.PickupLocationMock> {

/**
 * Android finds the factory by this public static field name when unparceling.
 */
public static final com.fenlario.debug.DirectLaunchActivity$PickupLocationMock$$Parcelable.Creator CREATOR = new com.fenlario.debug.DirectLaunchActivity$PickupLocationMock$$Parcelable.Creator();
private com.fenlario.debug.DirectLaunchActivity.PickupLocationMock pickupLocationMock$$0;

    /**
     * Reads one complete mock at the Parcel's current position; the data must come from this
     * class's writeToParcel.
     */
    @SuppressWarnings("unchecked")
    public DirectLaunchActivity$PickupLocationMock$$Parcelable(android.os.Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.PickupLocationMock pickupLocationMock$$2;
    {
    // The read happens during construction, so the Parcel ends up just past this object.
    pickupLocationMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$PickupLocationMock(parcel$$3);
    }
    pickupLocationMock$$0 = pickupLocationMock$$2;
    }

    /**
     * Keeps the object by reference until it is written.
     */
    public DirectLaunchActivity$PickupLocationMock$$Parcelable(com.fenlario.debug.DirectLaunchActivity.PickupLocationMock pickupLocationMock$$4) {
    pickupLocationMock$$0 = pickupLocationMock$$4;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$5, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$PickupLocationMock(pickupLocationMock$$0, parcel$$5);
    }
    }

    /**
     * The mock constructor sets sample values, and each field it sets is then overwritten with
     * what was read.
     */
    private com.fenlario.debug.DirectLaunchActivity.PickupLocationMock readCom_fenlario_debug_DirectLaunchActivity$PickupLocationMock(android.os.Parcel parcel$$6) {
    com.fenlario.debug.DirectLaunchActivity.PickupLocationMock pickupLocationMock$$1 = new com.fenlario.debug.DirectLaunchActivity.PickupLocationMock();
    // -1 means null with no doubles following; any other value means longitude and latitude
    // follow.
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mLatLong(pickupLocationMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_geo_LatLong(parcel$$6));
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mDistanceFromAddress(pickupLocationMock$$1, parcel$$6.readFloat());
    // The Address has its own flag, independent of the LatLong one.
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mAddress(pickupLocationMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_hotel_geo_Address(parcel$$6));
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mDescription(pickupLocationMock$$1, parcel$$6.readString());
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mAirportCode(pickupLocationMock$$1, parcel$$6.readString());
    return pickupLocationMock$$1;
    }

    /**
     * Builds a plain LatLong, so the ResponseLatLongMock from the constructor returns as its base
     * class.
     */
    private com.fenlario.api.response.geo.LatLong readCom_fenlario_api_response_geo_LatLong(android.os.Parcel parcel$$7) {
    com.fenlario.api.response.geo.LatLong latLong$$0 = new com.fenlario.api.response.geo.LatLong();
    LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong$$0, parcel$$7.readDouble());
    LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong$$0, parcel$$7.readDouble());
    return latLong$$0;
    }

    /**
     * Six strings with addressLine2 before addressLine1, matching the writer.
     */
    private com.fenlario.api.response.hotel.geo.Address readCom_fenlario_api_response_hotel_geo_Address(android.os.Parcel parcel$$8) {
    com.fenlario.api.response.hotel.geo.Address address$$0 = new com.fenlario.api.response.hotel.geo.Address();
    Address$$PackageHelper.accessAddress$FS$postalCode(address$$0, parcel$$8.readString());
    Address$$PackageHelper.accessAddress$FS$state(address$$0, parcel$$8.readString());
    Address$$PackageHelper.accessAddress$FS$addressLine2(address$$0, parcel$$8.readString());
    Address$$PackageHelper.accessAddress$FS$addressLine1(address$$0, parcel$$8.readString());
    Address$$PackageHelper.accessAddress$FS$country(address$$0, parcel$$8.readString());
    Address$$PackageHelper.accessAddress$FS$city(address$$0, parcel$$8.readString());
    return address$$0;
    }

    /**
     * For the sample mock, with both nested objects set, the stream is 1, longitude, latitude,
     * 99.9, 1, six address strings, the description and then the airport code.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$PickupLocationMock(com.fenlario.debug.DirectLaunchActivity.PickupLocationMock pickupLocationMock$$1, android.os.Parcel parcel$$9) {
    // A null LatLong writes only -1, and no doubles follow it.
    if (PickupLocation$$PackageHelper.accessPickupLocation$FG$mLatLong(pickupLocationMock$$1) == null) {
    parcel$$9.writeInt(-1);
    } else {
    parcel$$9.writeInt(1);
    writeCom_fenlario_api_response_geo_LatLong(PickupLocation$$PackageHelper.accessPickupLocation$FG$mLatLong(pickupLocationMock$$1), parcel$$9);
    }
    // The distance float has no flag and always takes one slot.
    parcel$$9.writeFloat(PickupLocation$$PackageHelper.accessPickupLocation$FG$mDistanceFromAddress(pickupLocationMock$$1));
    // A null Address writes only -1 and skips its six strings.
    if (PickupLocation$$PackageHelper.accessPickupLocation$FG$mAddress(pickupLocationMock$$1) == null) {
    parcel$$9.writeInt(-1);
    } else {
    parcel$$9.writeInt(1);
    writeCom_fenlario_api_response_hotel_geo_Address(PickupLocation$$PackageHelper.accessPickupLocation$FG$mAddress(pickupLocationMock$$1), parcel$$9);
    }
    parcel$$9.writeString(PickupLocation$$PackageHelper.accessPickupLocation$FG$mDescription(pickupLocationMock$$1));
    parcel$$9.writeString(PickupLocation$$PackageHelper.accessPickupLocation$FG$mAirportCode(pickupLocationMock$$1));
    }

    /**
     * Longitude first, which the reader relies on.
     */
    private void writeCom_fenlario_api_response_geo_LatLong(com.fenlario.api.response.geo.LatLong latLong$$1, android.os.Parcel parcel$$10) {
    parcel$$10.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong$$1));
    parcel$$10.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong$$1));
    }

    /**
     * Parcel.writeString accepts null, so absent parts need no flag.
     */
    private void writeCom_fenlario_api_response_hotel_geo_Address(com.fenlario.api.response.hotel.geo.Address address$$1, android.os.Parcel parcel$$11) {
    parcel$$11.writeString(Address$$PackageHelper.accessAddress$FG$postalCode(address$$1));
    parcel$$11.writeString(Address$$PackageHelper.accessAddress$FG$state(address$$1));
    parcel$$11.writeString(Address$$PackageHelper.accessAddress$FG$addressLine2(address$$1));
    parcel$$11.writeString(Address$$PackageHelper.accessAddress$FG$addressLine1(address$$1));
    parcel$$11.writeString(Address$$PackageHelper.accessAddress$FG$country(address$$1));
    parcel$$11.writeString(Address$$PackageHelper.accessAddress$FG$city(address$$1));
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
    public com.fenlario.debug.DirectLaunchActivity.PickupLocationMock getParcel() {
    return pickupLocationMock$$0;
    }

    /**
     * Factory reached through CREATOR; each createFromParcel reads one mock, and newArray returns
     * nulls.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    @Override
    public com.fenlario.debug.DirectLaunchActivity$PickupLocationMock$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$PickupLocationMock$$Parcelable(parcel$$1);
    }

    @Override
    public com.fenlario.debug.DirectLaunchActivity$PickupLocationMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$PickupLocationMock$$Parcelable[size$$0];
    }
}

}
