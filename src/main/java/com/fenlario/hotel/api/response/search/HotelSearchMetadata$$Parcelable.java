/*
 * Moves a HotelSearchMetadata across an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read, which other wrappers also
 * call directly with their own collection. A record is an identity int followed by three lists in
 * a fixed order: sanitation amenities, neighborhoods, then amenities. Each list is a count plus
 * its elements, or -1 for null. read must consume exactly what write produced, so adding, removing
 * or reordering a field means changing both methods together.
 */
package com.fenlario.hotel.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.Amenity$$Parcelable;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.api.response.geo.Neighborhood$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSearchMetadata$$Parcelable
    implements Parcelable, ParcelWrapper<HotelSearchMetadata>
{

    /**
     * The wrapped instance: getParcel returns it, and on the receiving side it holds the object
     * that read built.
     */
    private HotelSearchMetadata hotelSearchMetadata$$0;

    public HotelSearchMetadata$$Parcelable(HotelSearchMetadata hotelSearchMetadata$$2)
    {
        hotelSearchMetadata$$0 = hotelSearchMetadata$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public HotelSearchMetadata getParcel()
    {
        return hotelSearchMetadata$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(hotelSearchMetadata$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<HotelSearchMetadata$$Parcelable> CREATOR = new Parcelable.Creator<HotelSearchMetadata$$Parcelable>() {

        public HotelSearchMetadata$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelSearchMetadata$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HotelSearchMetadata$$Parcelable[] newArray(int size)
        {
            return new HotelSearchMetadata$$Parcelable[size];
        }

    };

    public static HotelSearchMetadata read(Parcel parcel, IdentityCollection identitycollection)
    {
        // The first int is the object's identity. A value already in the collection means write
        // emitted only a back-reference for an instance it had written earlier in this parcel.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity))
        {
            // A key still marked reserved is not returned as an object; it ends the read with
            // ParcelerRuntimeException instead.
            if (identitycollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (HotelSearchMetadata)identitycollection.get(identity);
            }
        }
        // The empty instance is registered before its fields are read, so nested reads that refer
        // back to it through the shared collection can resolve it.
        int reservation = identitycollection.reserve();
        HotelSearchMetadata hotelsearchmetadata = new HotelSearchMetadata();
        identitycollection.put(reservation, hotelsearchmetadata);
        // Count -1 restores null and 0 an empty ArrayList, so the writer's distinction between
        // null and empty survives. For example, a count of 2 means exactly two Amenity records
        // follow.
        int size = parcel.readInt();
        ArrayList<Amenity> sanitationAmenities;
        if (size < 0)
        {
            sanitationAmenities = null;
        } else
        {
            sanitationAmenities = new ArrayList<>(size);
            for (int index = 0; index < size; index++)
            {
                sanitationAmenities.add(Amenity$$Parcelable.read(parcel, identitycollection));
            }
        }
        hotelsearchmetadata.mSanitationAmenityList = sanitationAmenities;
        // The same count scheme applies to neighborhoods, which must stay second to match write.
        size = parcel.readInt();
        ArrayList<Neighborhood> neighborhoods;
        if (size < 0)
        {
            neighborhoods = null;
        } else
        {
            neighborhoods = new ArrayList<>(size);
            for (int index = 0; index < size; index++)
            {
                neighborhoods.add(Neighborhood$$Parcelable.read(parcel, identitycollection));
            }
        }
        hotelsearchmetadata.mNeighborhoodList = neighborhoods;
        size = parcel.readInt();
        ArrayList<Amenity> amenities;
        if (size < 0)
        {
            amenities = null;
        } else
        {
            amenities = new ArrayList<>(size);
            for (int index = 0; index < size; index++)
            {
                amenities.add(Amenity$$Parcelable.read(parcel, identitycollection));
            }
        }
        hotelsearchmetadata.mAmenityList = amenities;
        // Registers the finished object under the identity from the stream, so later
        // back-references to that number get this instance.
        identitycollection.put(identity, hotelsearchmetadata);
        return hotelsearchmetadata;
    }

    public static void write(HotelSearchMetadata hotelsearchmetadata, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // -1 means this instance has not yet been written with this collection. Any other key
        // writes only that number, which read turns back into the same object.
        int key = identitycollection.getKey(hotelsearchmetadata);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        }
        // put assigns a new key, and the object's fields follow it.
        parcel.writeInt(identitycollection.put(hotelsearchmetadata));
        if (hotelsearchmetadata.mSanitationAmenityList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(hotelsearchmetadata.mSanitationAmenityList.size());
            for (Amenity amenity : hotelsearchmetadata.mSanitationAmenityList)
            {
                Amenity$$Parcelable.write(amenity, parcel, flags, identitycollection);
            }
        }
        if (hotelsearchmetadata.mNeighborhoodList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(hotelsearchmetadata.mNeighborhoodList.size());
            for (Neighborhood neighborhood : hotelsearchmetadata.mNeighborhoodList)
            {
                Neighborhood$$Parcelable.write(neighborhood, parcel, flags, identitycollection);
            }
        }
        // The early return after -1 ends the record; no further field follows the amenity list.
        if (hotelsearchmetadata.mAmenityList == null)
        {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(hotelsearchmetadata.mAmenityList.size());
        for (Amenity amenity : hotelsearchmetadata.mAmenityList)
        {
            Amenity$$Parcelable.write(amenity, parcel, flags, identitycollection);
        }
    }
}
