/*
 * Lets a HotelSearchCriteria.OriginDestination travel through an Android Parcel, delegating the
 * address and coordinates to the Address and LatLong wrappers. An IdentityCollection shared for
 * the whole operation gives each instance an integer identity. The first write of an instance
 * emits its identity followed by its fields. A repeat write emits only the identity, so an
 * instance that appears twice in the graph comes back as one object. read mirrors write step for
 * step, and CREATOR rebuilds the wrapper from a parcel using a fresh identity map.
 */
package com.fenlario.hotel.api.response.search;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelSearchCriteria$OriginDestination$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination>
{
    /**
     * The wrapped instance, written by writeToParcel and returned by getParcel.
     */
    private com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination originDestination$$0;

    public HotelSearchCriteria$OriginDestination$$Parcelable(com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination originDestination$$2)
    {
        originDestination$$0 = originDestination$$2;
    }

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags)
    {
        // A new identity map per top-level write means repeat detection only spans this one write.
        write(originDestination$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination originDestination$$2, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1)
    {
        // A value of -1 means this instance has not been written under the current map.
        int identity$$1 = identityMap$$1.getKey(originDestination$$2);
        if (identity$$1 != -1)
        {
            parcel$$3.writeInt(identity$$1);
        }
        else
        {
            // put records the instance and returns its new identity. Writing the identity before
            // the fields lets read register the object before decoding them. Fields follow in a
            // fixed order: address, then coordinates.
            parcel$$3.writeInt(identityMap$$1.put(originDestination$$2));
            com.fenlario.common.api.response.geo.Address$$Parcelable.write(originDestination$$2.mAddress, parcel$$3, flags$$1, identityMap$$1);
            com.fenlario.common.api.LatLong$$Parcelable.write(originDestination$$2.mLatLong, parcel$$3, flags$$1, identityMap$$1);
        }
    }

    public static com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1)
    {
        int identity$$1 = parcel$$3.readInt();
        // A known identity means the fields were written once earlier, not here. The cached
        // instance is returned without reading anything more. For example, if an instance was
        // first written with identity k, a later lone k yields that same object.
        if (identityMap$$1.containsKey(identity$$1))
        {
            // A slot that is still reserved belongs to an object whose fields are still being
            // read, so a reference back to it cannot be resolved.
            if (identityMap$$1.isReserved(identity$$1))
            {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination) identityMap$$1.get(identity$$1);
        }
        // The empty instance fills a reserved slot before its nested fields are read. It is stored
        // again under the identity from the parcel once complete, so later occurrences of that
        // identity resolve to it.
        int key$$1 = identityMap$$1.reserve();
        com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination originDestination$$0 = new com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination();
        identityMap$$1.put(key$$1, originDestination$$0);
        // Must read address before coordinates, matching write. Swapping the order on either side
        // misreads every following value.
        originDestination$$0.mAddress = com.fenlario.common.api.response.geo.Address$$Parcelable.read(parcel$$3, identityMap$$1);
        originDestination$$0.mLatLong = com.fenlario.common.api.LatLong$$Parcelable.read(parcel$$3, identityMap$$1);
        identityMap$$1.put(identity$$1, originDestination$$0);
        return originDestination$$0;
    }

    @Override
    public com.fenlario.hotel.api.response.search.HotelSearchCriteria.OriginDestination getParcel()
    {
        return originDestination$$0;
    }

    public static final android.os.Parcelable.Creator<com.fenlario.hotel.api.response.search.HotelSearchCriteria$OriginDestination$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenlario.hotel.api.response.search.HotelSearchCriteria$OriginDestination$$Parcelable>()
            {
                @Override
                public com.fenlario.hotel.api.response.search.HotelSearchCriteria$OriginDestination$$Parcelable createFromParcel(android.os.Parcel parcel$$0)
                {
                    // Uses a fresh identity map, matching the fresh one in writeToParcel.
                    return new com.fenlario.hotel.api.response.search.HotelSearchCriteria$OriginDestination$$Parcelable(com.fenlario.hotel.api.response.search.HotelSearchCriteria$OriginDestination$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
                }

                @Override
                public com.fenlario.hotel.api.response.search.HotelSearchCriteria$OriginDestination$$Parcelable[] newArray(int size$$0)
                {
                    return new com.fenlario.hotel.api.response.search.HotelSearchCriteria$OriginDestination$$Parcelable[size$$0];
                }
            };
}
