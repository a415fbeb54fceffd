/*
 * Flattens a HotelSolution.AssociatedDealSolutionInfo into an Android Parcel and rebuilds it, in
 * the same record format as HotelSolution$$Parcelable, whose own write and read call the ones here
 * for that nested field. A record is a key from the shared IdentityCollection. For an object not
 * yet written, the key is followed by its single list of AssociatedSolution items.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSolution$AssociatedDealSolutionInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo>
{

    private com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo associatedDealSolutionInfo$$0;
    public static final android.os.Parcelable.Creator<HotelSolution$AssociatedDealSolutionInfo$$Parcelable> CREATOR;

    public HotelSolution$AssociatedDealSolutionInfo$$Parcelable(com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo info)
    {
        associatedDealSolutionInfo$$0 = info;
    }

    public com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo getParcel()
    {
        return associatedDealSolutionInfo$$0;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(associatedDealSolutionInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the existing key when this info object already appeared in the parcel; otherwise
     * it writes a new key, then the list.
     */
    public static void write(com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo associatedDealSolutionInfo$$1, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(associatedDealSolutionInfo$$1);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            parcel.writeInt(identitycollection.put(associatedDealSolutionInfo$$1));
            // A null list is written as -1 and an empty one as 0, so read restores null and empty
            // as they were. Each item is delegated to AssociatedSolution$$Parcelable with the same
            // identitycollection.
            if(associatedDealSolutionInfo$$1.mAssociatedSolution == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(associatedDealSolutionInfo$$1.mAssociatedSolution.size());
                for(AssociatedSolution associatedSolution : associatedDealSolutionInfo$$1.mAssociatedSolution)
                    AssociatedSolution$$Parcelable.write(associatedSolution, parcel, flags, identitycollection);
            }
        }
    }

    /**
     * Mirrors write: a known key returns the earlier instance, and a reserved but unfilled key
     * throws ParcelerRuntimeException. Otherwise a new instance is registered under a reserved key
     * before its list is read, then again under the key from the parcel. For example, a count of 2
     * yields a two-element list of AssociatedSolution records.
     */
    public static com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo associateddealsolutioninfo;
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            associateddealsolutioninfo = (com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo)identitycollection.get(identity);
        } else
        {
            int reservation = identitycollection.reserve();
            associateddealsolutioninfo = new com.fenlario.hotel.api.response.details.HotelSolution.AssociatedDealSolutionInfo();
            identitycollection.put(reservation, associateddealsolutioninfo);
            int count = parcel.readInt();
            ArrayList<AssociatedSolution> arraylist;
            if(count < 0)
            {
                arraylist = null;
            } else
            {
                arraylist = new ArrayList<AssociatedSolution>(count);
                for(int index = 0; index < count; index++)
                    arraylist.add(AssociatedSolution$$Parcelable.read(parcel, identitycollection));

            }
            associateddealsolutioninfo.mAssociatedSolution = arraylist;
            identitycollection.put(identity, associateddealsolutioninfo);
        }
        return associateddealsolutioninfo;
    }

    /**
     * CREATOR is assigned when the class is initialized, so it is in place before Android looks it
     * up to unmarshal this type.
     */
    static 
    {
        CREATOR = new Creator();
    }

    /**
     * Each createFromParcel starts a fresh IdentityCollection, matching the fresh one
     * writeToParcel uses, so keys read back line up with those written.
     */
    private static class Creator
        implements android.os.Parcelable.Creator<HotelSolution$AssociatedDealSolutionInfo$$Parcelable>
    {

        public HotelSolution$AssociatedDealSolutionInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelSolution$AssociatedDealSolutionInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HotelSolution$AssociatedDealSolutionInfo$$Parcelable[] newArray(int size)
        {
            return new HotelSolution$AssociatedDealSolutionInfo$$Parcelable[size];
        }
    }

}
