/*
 * Lets a HotelSearchCriteria.StartAndEndDate travel through an Android Parcel as an identity
 * integer plus two strings. An IdentityCollection used for a single write or read makes repeat
 * references to the same instance cost only their identity, and rebuilds them as one shared
 * object. The read steps must stay in the same order as the write steps. CREATOR builds the
 * wrapper from a parcel using a new identity map.
 */
package com.fenlario.hotel.api.response.search;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelSearchCriteria$StartAndEndDate$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate>
{
    /**
     * The instance being wrapped, written by writeToParcel and returned by getParcel.
     */
    private com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate startAndEndDate$$0;

    public HotelSearchCriteria$StartAndEndDate$$Parcelable(com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate startAndEndDate$$2)
    {
        startAndEndDate$$0 = startAndEndDate$$2;
    }

    @Override
    public int describeContents()
    {
        // Zero means no file descriptors or other special objects are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags)
    {
        // Identities only need to be unique within this call, so each top-level write starts with
        // an empty map.
        write(startAndEndDate$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate startAndEndDate$$2, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1)
    {
        int identity$$1 = identityMap$$1.getKey(startAndEndDate$$2);
        // An identity other than -1 means this instance was already written under this map, so
        // only that number is emitted.
        if (identity$$1 != -1)
        {
            parcel$$3.writeInt(identity$$1);
        }
        else
        {
            // The new identity goes first, then the start date, then the end date. That differs
            // from the declaration order in StartAndEndDate, and read has to follow this order.
            // writeString also accepts null, so a missing date survives the round trip as null.
            parcel$$3.writeInt(identityMap$$1.put(startAndEndDate$$2));
            parcel$$3.writeString(startAndEndDate$$2.mStartDate);
            parcel$$3.writeString(startAndEndDate$$2.mEndDate);
        }
    }

    public static com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1)
    {
        int identity$$1 = parcel$$3.readInt();
        // A known identity stands for an object read earlier in this parcel. Its fields are not
        // present again, so the cached object is returned.
        if (identityMap$$1.containsKey(identity$$1))
        {
            // A reserved identity points at an object that has not finished being read, so it
            // cannot be returned whole.
            if (identityMap$$1.isReserved(identity$$1))
            {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate) identityMap$$1.get(identity$$1);
        }
        // Reserves a slot and fills it with the new instance before reading its strings. The
        // instance is then stored under the identity from the parcel, so later repeats of that
        // identity resolve to it.
        int key$$1 = identityMap$$1.reserve();
        com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate startAndEndDate$$0 = new com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate();
        identityMap$$1.put(key$$1, startAndEndDate$$0);
        // Start is read before end to match the write order. Reversing either side swaps the two
        // dates silently.
        startAndEndDate$$0.mStartDate = parcel$$3.readString();
        startAndEndDate$$0.mEndDate = parcel$$3.readString();
        identityMap$$1.put(identity$$1, startAndEndDate$$0);
        return startAndEndDate$$0;
    }

    @Override
    public com.fenlario.hotel.api.response.search.HotelSearchCriteria.StartAndEndDate getParcel()
    {
        return startAndEndDate$$0;
    }

    public static final android.os.Parcelable.Creator<com.fenlario.hotel.api.response.search.HotelSearchCriteria$StartAndEndDate$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenlario.hotel.api.response.search.HotelSearchCriteria$StartAndEndDate$$Parcelable>()
            {
                @Override
                public com.fenlario.hotel.api.response.search.HotelSearchCriteria$StartAndEndDate$$Parcelable createFromParcel(android.os.Parcel parcel$$0)
                {
                    // A fresh identity map for each createFromParcel matches the fresh map used in
                    // writeToParcel.
                    return new com.fenlario.hotel.api.response.search.HotelSearchCriteria$StartAndEndDate$$Parcelable(com.fenlario.hotel.api.response.search.HotelSearchCriteria$StartAndEndDate$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
                }

                @Override
                public com.fenlario.hotel.api.response.search.HotelSearchCriteria$StartAndEndDate$$Parcelable[] newArray(int size$$0)
                {
                    return new com.fenlario.hotel.api.response.search.HotelSearchCriteria$StartAndEndDate$$Parcelable[size$$0];
                }
            };
}
