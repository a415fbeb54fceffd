/*
 * Carries a DirectLaunchActivity.DropoffLocationMock through an Android Parcel. The writer emits a
 * LatLong presence flag and two doubles, the distance float, an Address presence flag and six
 * strings, then the description and airport code. The reader takes them in the same order and
 * treats -1 as null. The nested LatLong and Address come back as their plain classes, while the
 * top-level object is rebuilt as a DropoffLocationMock.
 */
package com.fenlario.debug;

import android.os.Parcelable;

import com.fenlario.api.response.car.details.DropoffLocation$$PackageHelper;
import com.fenlario.api.response.geo.LatLong$$PackageHelper;
import com.fenlario.api.response.hotel.geo.Address$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper; getParcel returns the wrapped mock.
 */
public class DirectLaunchActivity$DropoffLocationMock$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock> {

/**
 * Android locates the factory by this public static field name.
 */
public static final com.fenlario.debug.DirectLaunchActivity$DropoffLocationMock$$Parcelable.Creator CREATOR = new com.fenlario.debug.DirectLaunchActivity$DropoffLocationMock$$Parcelable.Creator();
private com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock dropoffLocationMock$$0;

    /**
     * Reads one complete mock at the Parcel's current position.
     */
    @SuppressWarnings("unchecked")
    public DirectLaunchActivity$DropoffLocationMock$$Parcelable(android.os.Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock dropoffLocationMock$$2;
    {
    // The read runs while the wrapper is constructed, so CREATOR leaves the Parcel positioned
    // after this object.
    dropoffLocationMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$DropoffLocationMock(parcel$$3);
    }
    dropoffLocationMock$$0 = dropoffLocationMock$$2;
    }

    /**
     * Keeps the object by reference for later writing.
     */
    public DirectLaunchActivity$DropoffLocationMock$$Parcelable(com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock dropoffLocationMock$$4) {
    dropoffLocationMock$$0 = dropoffLocationMock$$4;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$5, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$DropoffLocationMock(dropoffLocationMock$$0, parcel$$5);
    }
    }

    /**
     * The mock constructor sets sample values first, and each field it sets is then replaced by
     * the value read from the Parcel.
     */
    private com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock readCom_fenlario_debug_DirectLaunchActivity$DropoffLocationMock(android.os.Parcel parcel$$6) {
    com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock dropoffLocationMock$$1 = new com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock();
    // -1 means null and no doubles follow; any other value means longitude and latitude do.
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mLatLong(dropoffLocationMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_geo_LatLong(parcel$$6));
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mDistanceFromAddress(dropoffLocationMock$$1, parcel$$6.readFloat());
    // The Address flag is independent of the LatLong flag.
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mAddress(dropoffLocationMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_hotel_geo_Address(parcel$$6));
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mDescription(dropoffLocationMock$$1, parcel$$6.readString());
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mAirportCode(dropoffLocationMock$$1, parcel$$6.readString());
    return dropoffLocationMock$$1;
    }

    /**
     * Always builds a plain LatLong, so the ResponseLatLongMock set by the mock constructor comes
     * back as its base type.
     */
    private com.fenlario.api.response.geo.LatLong readCom_fenlario_api_response_geo_LatLong(android.os.Parcel parcel$$7) {
    com.fenlario.api.response.geo.LatLong latLong$$0 = new com.fenlario.api.response.geo.LatLong();
    LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong$$0, parcel$$7.readDouble());
    LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong$$0, parcel$$7.readDouble());
    return latLong$$0;
    }

    /**
     * Six strings, with addressLine2 ahead of addressLine1, in the writer's order.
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
     * For the sample mock, where both nested objects are set, the stream is 1, longitude,
     * latitude, 9.9, 1, the six address strings, the description, then the airport code.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$DropoffLocationMock(com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock dropoffLocationMock$$1, android.os.Parcel parcel$$9) {
    // A null LatLong writes only -1.
    if (DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mLatLong(dropoffLocationMock$$1) == null) {
    parcel$$9.writeInt(-1);
    } else {
    parcel$$9.writeInt(1);
    writeCom_fenlario_api_response_geo_LatLong(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mLatLong(dropoffLocationMock$$1), parcel$$9);
    }
    // The distance is a float with no presence flag.
    parcel$$9.writeFloat(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mDistanceFromAddress(dropoffLocationMock$$1));
    // A null Address likewise writes only -1, and its six strings are left out.
    if (DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAddress(dropoffLocationMock$$1) == null) {
    parcel$$9.writeInt(-1);
    } else {
    parcel$$9.writeInt(1);
    writeCom_fenlario_api_response_hotel_geo_Address(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAddress(dropoffLocationMock$$1), parcel$$9);
    }
    parcel$$9.writeString(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mDescription(dropoffLocationMock$$1));
    parcel$$9.writeString(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAirportCode(dropoffLocationMock$$1));
    }

    /**
     * Longitude goes first, and the reader relies on this order.
     */
    private void writeCom_fenlario_api_response_geo_LatLong(com.fenlario.api.response.geo.LatLong latLong$$1, android.os.Parcel parcel$$10) {
    parcel$$10.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong$$1));
    parcel$$10.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong$$1));
    }

    /**
     * Parcel.writeString accepts null, so missing address parts need no flags.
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
    public com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock getParcel() {
    return dropoffLocationMock$$0;
    }

    /**
     * Factory reached through CREATOR; each createFromParcel reads one whole mock, and newArray
     * returns nulls.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    @Override
    public com.fenlario.debug.DirectLaunchActivity$DropoffLocationMock$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$DropoffLocationMock$$Parcelable(parcel$$1);
    }

    @Override
    public com.fenlario.debug.DirectLaunchActivity$DropoffLocationMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$DropoffLocationMock$$Parcelable[size$$0];
    }
}

}
