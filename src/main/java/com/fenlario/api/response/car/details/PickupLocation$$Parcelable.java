/*
 * Wraps a PickupLocation so it can travel through an Android Parcel. writeToParcel writes the
 * fields in a fixed sequence: a presence flag and the LatLong, the distance float, a presence flag
 * and the Address's six strings, then description and airport code. The Parcel constructor reads
 * the same sequence back into a new PickupLocation, and CREATOR calls that constructor. Both sides
 * must keep the same order and types, or every later value is read into the wrong field.
 */
package com.fenlario.api.response.car.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.api.response.geo.LatLong;
import com.fenlario.api.response.geo.LatLong$$PackageHelper;
import com.fenlario.api.response.hotel.geo.Address;
import com.fenlario.api.response.hotel.geo.Address$$PackageHelper;

import org.parceler.ParcelWrapper;

public class PickupLocation$$Parcelable
    implements Parcelable, ParcelWrapper<PickupLocation>
{

    /**
     * Android looks up this static field by the name CREATOR to rebuild wrappers from a Parcel.
     */
    public static final PickupLocationCreator CREATOR = new PickupLocationCreator();

    private PickupLocation pickupLocation;

    /**
     * Reads exactly the order writeToParcel writes, so any change here needs the same change
     * there.
     */
    public PickupLocation$$Parcelable(Parcel parcel)
    {
        pickupLocation = new PickupLocation();
        // -1 marks a null reference
        pickupLocation.mLatLong = parcel.readInt() == -1 ? null : readLatLong(parcel);
        PickupLocation$$PackageHelper.accessPickupLocation$FS$mDistanceFromAddress(pickupLocation, parcel.readFloat());
        // Only -1 means null; any other flag value, normally 1, makes the next six strings be read
        // as an Address.
        pickupLocation.mAddress = parcel.readInt() != -1 ? readAddress(parcel) : null;
        PickupLocation$$PackageHelper.accessPickupLocation$FS$mDescription(pickupLocation, parcel.readString());
        PickupLocation$$PackageHelper.accessPickupLocation$FS$mAirportCode(pickupLocation, parcel.readString());
    }

    /**
     * Holds the given instance itself, so getParcel returns that same object and later changes to
     * it show up when writing.
     */
    public PickupLocation$$Parcelable(PickupLocation location)
    {
        pickupLocation = location;
    }

    /**
     * The string order postalCode, state, addressLine2, addressLine1, country, city must match
     * writeAddress exactly, or fields such as city and country swap.
     */
    private Address readAddress(Parcel parcel)
    {
        Address address = new Address();
        Address$$PackageHelper.accessAddress$FS$postalCode(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$state(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$addressLine2(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$addressLine1(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$country(address, parcel.readString());
        Address$$PackageHelper.accessAddress$FS$city(address, parcel.readString());
        return address;
    }

    /**
     * Longitude is read before latitude, mirroring writeLatLong; changing only one side would
     * transpose the coordinates.
     */
    private LatLong readLatLong(Parcel parcel)
    {
        LatLong latLong = new LatLong();
        LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong, parcel.readDouble());
        LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong, parcel.readDouble());
        return latLong;
    }

    private void writeAddress(Address address, Parcel parcel)
    {
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$postalCode(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$state(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$addressLine2(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$addressLine1(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$country(address));
        parcel.writeString(Address$$PackageHelper.accessAddress$FG$city(address));
    }

    private void writeLatLong(LatLong latLong, Parcel parcel)
    {
        parcel.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong));
        parcel.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong));
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    public int describeContents()
    {
        return 0;
    }

    public PickupLocation getParcel()
    {
        return pickupLocation;
    }

    /**
     * The flags argument is ignored. For example, with a null LatLong and a present Address, the
     * writes are int -1, float, int 1, six strings, description, airport code.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(pickupLocation.mLatLong == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeLatLong(pickupLocation.mLatLong, parcel);
        }
        parcel.writeFloat(PickupLocation$$PackageHelper.accessPickupLocation$FG$mDistanceFromAddress(pickupLocation));
        if(pickupLocation.mAddress == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAddress(pickupLocation.mAddress, parcel);
        }
        parcel.writeString(PickupLocation$$PackageHelper.accessPickupLocation$FG$mDescription(pickupLocation));
        parcel.writeString(PickupLocation$$PackageHelper.accessPickupLocation$FG$mAirportCode(pickupLocation));
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of i null
     * slots for the framework to fill.
     */
    private static final class PickupLocationCreator
        implements Parcelable.Creator<PickupLocation$$Parcelable>
    {

        public PickupLocation$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PickupLocation$$Parcelable(parcel);
        }

        public PickupLocation$$Parcelable[] newArray(int i)
        {
            return new PickupLocation$$Parcelable[i];
        }
    }
}
