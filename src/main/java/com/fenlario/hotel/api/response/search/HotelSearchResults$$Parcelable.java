/*
 * Moves a HotelSearchResults across an Android Parcel. A record is an identity int and the
 * solution list, given as a count plus HotelSolution records or -1 for null. Then come the search
 * criteria by Java serialization, the search ID as a long, and three strings. The criteria, ID and
 * strings live on the SearchResults parent and are read and set through
 * SearchResults$$PackageHelper calls. read must consume these in exactly the order write emits
 * them, since the parcel carries no field names.
 */
package com.fenlario.hotel.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.search.SearchResults$$PackageHelper;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.details.HotelSolution$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSearchResults$$Parcelable
    implements Parcelable, ParcelWrapper<HotelSearchResults>
{

    private HotelSearchResults hotelSearchResults$$0;

    public HotelSearchResults$$Parcelable(HotelSearchResults hotelSearchResults$$2)
    {
        hotelSearchResults$$0 = hotelSearchResults$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public HotelSearchResults getParcel()
    {
        return hotelSearchResults$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(hotelSearchResults$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<HotelSearchResults$$Parcelable> CREATOR = new Parcelable.Creator<HotelSearchResults$$Parcelable>() {

        public HotelSearchResults$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelSearchResults$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HotelSearchResults$$Parcelable[] newArray(int size)
        {
            return new HotelSearchResults$$Parcelable[size];
        }

    };

    public static HotelSearchResults read(Parcel parcel, IdentityCollection identitycollection)
    {
        // A known identity is a back-reference to an instance already rebuilt from this parcel and
        // is returned as it is. An identity still reserved aborts the read with
        // ParcelerRuntimeException.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity))
        {
            if (identitycollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (HotelSearchResults)identitycollection.get(identity);
            }
        }
        // The object is registered before the solutions are read, so nested records can resolve a
        // reference back to it.
        int reservation = identitycollection.reserve();
        HotelSearchResults hotelsearchresults = new HotelSearchResults();
        identitycollection.put(reservation, hotelsearchresults);
        // For example, a count of 0 yields an empty list, -1 yields null, and 4 reads four
        // HotelSolution records.
        int size = parcel.readInt();
        ArrayList<HotelSolution> solutions;
        if (size < 0)
        {
            solutions = null;
        } else
        {
            solutions = new ArrayList<>(size);
            for (int index = 0; index < size; index++)
            {
                solutions.add(HotelSolution$$Parcelable.read(parcel, identitycollection));
            }
        }
        hotelsearchresults.mSolutionList = solutions;
        // The cast requires the serialized criteria to be a HotelSearchCriteria or null.
        SearchResults$$PackageHelper.accessSearchResults$FS$mSearchCriteria(hotelsearchresults, (HotelSearchCriteria)parcel.readSerializable());
        SearchResults$$PackageHelper.accessSearchResults$FS$mSearchID(hotelsearchresults, parcel.readLong());
        // These three strings must stay in the same order as the writes below. Because all three
        // are strings, a swap would not fail; it would silently put each value in the wrong field.
        SearchResults$$PackageHelper.accessSearchResults$FS$mResultsTotalOpaque(hotelsearchresults, parcel.readString());
        SearchResults$$PackageHelper.accessSearchResults$FS$mDealStatus(hotelsearchresults, parcel.readString());
        SearchResults$$PackageHelper.accessSearchResults$FS$mResultsTotalRetail(hotelsearchresults, parcel.readString());
        identitycollection.put(identity, hotelsearchresults);
        return hotelsearchresults;
    }

    public static void write(HotelSearchResults hotelsearchresults, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // Any key other than -1 means this instance was already written with this collection, so
        // only its number is emitted.
        int key = identitycollection.getKey(hotelsearchresults);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        }
        // The key goes first, and the solutions below share this collection with the rest of the
        // tree.
        parcel.writeInt(identitycollection.put(hotelsearchresults));
        if (hotelsearchresults.mSolutionList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(hotelsearchresults.mSolutionList.size());
            for (HotelSolution hotelsolution : hotelsearchresults.mSolutionList)
            {
                HotelSolution$$Parcelable.write(hotelsolution, parcel, flags, identitycollection);
            }
        }
        // The criteria must be Serializable for writeSerializable, and the long ID needs no null
        // marker.
        parcel.writeSerializable(SearchResults$$PackageHelper.accessSearchResults$FG$mSearchCriteria(hotelsearchresults));
        parcel.writeLong(SearchResults$$PackageHelper.accessSearchResults$FG$mSearchID(hotelsearchresults));
        parcel.writeString(SearchResults$$PackageHelper.accessSearchResults$FG$mResultsTotalOpaque(hotelsearchresults));
        parcel.writeString(SearchResults$$PackageHelper.accessSearchResults$FG$mDealStatus(hotelsearchresults));
        parcel.writeString(SearchResults$$PackageHelper.accessSearchResults$FG$mResultsTotalRetail(hotelsearchresults));
    }
}
