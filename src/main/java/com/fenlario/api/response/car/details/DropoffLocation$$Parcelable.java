/*
 * Moves a DropoffLocation across an Android Parcel with Parceler. The layout is: a flag for the
 * coordinates and two doubles, the distance float, a flag for the address and six strings, then
 * the description and airport code. writeToParcel and the Parcel constructor walk this layout in
 * the same order, and the private read and write helpers handle the two nested objects. Any change
 * on one side needs the same change on the other, or later values shift into the wrong fields.
 */
package com.fenlario.api.response.car.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DropoffLocation$$Parcelable
    implements Parcelable, ParcelWrapper<DropoffLocation>
{
    /**
     * The wrapped location, either built from a Parcel or given to the object constructor.
     * getParcel returns it.
     */
    private DropoffLocation dropoffLocation;

    /**
     * Android finds this public static field by name to rebuild wrappers from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    private static final class ParcelCreator
        implements Creator<DropoffLocation$$Parcelable>
    {

        @Override
        public DropoffLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new DropoffLocation$$Parcelable(parcel);
        }

        @Override
        public DropoffLocation$$Parcelable[] newArray(int size) {
            return new DropoffLocation$$Parcelable[size] ;
        }

    }
;

    /**
     * Reads values in writeToParcel's order. For example, a Parcel holding -1, 2.5f, 1, six
     * address strings, a description and a code gives null coordinates, distance 2.5 and a filled
     * address.
     */
    public DropoffLocation$$Parcelable(android.os.Parcel parcel) {
        DropoffLocation location;
        location = new DropoffLocation();
        dropoffLocation = location;
        com.fenlario.api.response.geo.LatLong latLong;
        // Only -1 means null; any other flag makes readLatLong consume two doubles.
        if ((parcel .readInt()) == (-1)) {
            latLong = null;
        } else {
            latLong = readLatLong(parcel);
        }
        DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mLatLong(location, latLong);
        // The distance is always present as a float, read between the two flagged blocks.
        DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mDistanceFromAddress(location, parcel .readFloat());
        com.fenlario.api.response.hotel.geo.Address address;
        // The same -1 check as for the coordinates; otherwise six strings follow.
        if ((parcel .readInt()) == (-1)) {
            address = null;
        } else {
            address = readAddress(parcel);
        }
        DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mAddress(location, address);
        // Strings are written without a flag because Parcel.writeString and readString carry null
        // themselves.
        DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mDescription(location, parcel .readString());
        DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mAirportCode(location, parcel .readString());
    }

    /**
     * Wraps the given instance without copying it. Later changes to it show up in what
     * writeToParcel writes.
     */
    public DropoffLocation$$Parcelable(DropoffLocation location) {
        dropoffLocation = location;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Writes -1 for null coordinates, or 1 followed by longitude then latitude.
        if (DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mLatLong(dropoffLocation) == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeLatLong(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mLatLong(dropoffLocation), parcel);
        }
        // A distance of 0 is written like any other value; the layout cannot tell it apart from a
        // missing one.
        parcel .writeFloat(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mDistanceFromAddress(dropoffLocation));
        // The address gets the same flag scheme: -1 when null, otherwise 1 and six strings.
        if (DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAddress(dropoffLocation) == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeAddress(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAddress(dropoffLocation), parcel);
        }
        parcel .writeString(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mDescription(dropoffLocation));
        parcel .writeString(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAirportCode(dropoffLocation));
    }

    /**
     * Reads longitude first, then latitude, mirroring writeLatLong. Swapping the two lines would
     * swap the coordinates.
     */
    private com.fenlario.api.response.geo.LatLong readLatLong(android.os.Parcel parcel) {
        com.fenlario.api.response.geo.LatLong latLong;
        latLong = new com.fenlario.api.response.geo.LatLong();
        com.fenlario.api.response.geo.LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong, parcel .readDouble());
        com.fenlario.api.response.geo.LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong, parcel .readDouble());
        return latLong;
    }

    /**
     * Reads the six address strings in the order postalCode, state, addressLine2, addressLine1,
     * country, city, the same order writeAddress uses.
     */
    private com.fenlario.api.response.hotel.geo.Address readAddress(android.os.Parcel parcel) {
        com.fenlario.api.response.hotel.geo.Address address;
        address = new com.fenlario.api.response.hotel.geo.Address();
        com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$postalCode(address, parcel .readString());
        com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$state(address, parcel .readString());
        com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$addressLine2(address, parcel .readString());
        com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$addressLine1(address, parcel .readString());
        com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$country(address, parcel .readString());
        com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FS$city(address, parcel .readString());
        return address;
    }

    /**
     * Writes longitude before latitude; readLatLong depends on this order.
     */
    private void writeLatLong(com.fenlario.api.response.geo.LatLong latLong, android.os.Parcel parcel) {
        parcel .writeDouble(com.fenlario.api.response.geo.LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong));
        parcel .writeDouble(com.fenlario.api.response.geo.LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong));
    }

    /**
     * Each string may be null, since Parcel.writeString carries null; the order must match
     * readAddress.
     */
    private void writeAddress(com.fenlario.api.response.hotel.geo.Address address, android.os.Parcel parcel) {
        parcel .writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$postalCode(address));
        parcel .writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$state(address));
        parcel .writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$addressLine2(address));
        parcel .writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$addressLine1(address));
        parcel .writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$country(address));
        parcel .writeString(com.fenlario.api.response.hotel.geo.Address$$PackageHelper.accessAddress$FG$city(address));
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DropoffLocation getParcel() {
        return dropoffLocation;
    }

}
