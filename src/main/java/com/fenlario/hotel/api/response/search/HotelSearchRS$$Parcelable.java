/*
 * Moves a HotelSearchRS across an Android Parcel as a fixed sequence that read consumes in the
 * same order. The sequence is: identity, search results, metadata, serialized content, scenarios,
 * location list, search type name, sort order, then the id, errors and warnings held on the
 * API_RSAdapter parent. Results, metadata, errors and warnings go through their own wrappers'
 * static read and write with the same IdentityCollection, so one collection spans the whole object
 * tree. The parent fields are reached through API_RSAdapter$$PackageHelper calls.
 */
package com.fenlario.hotel.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.API_RSAdapter$$PackageHelper;
import com.fenlario.common.api.response.API_RSAdapter$Errors$$Parcelable;
import com.fenlario.common.api.response.API_RSAdapter$Warnings$$Parcelable;
import com.fenlario.hotel.api.model.search.HotelSearchType;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSearchRS$$Parcelable
    implements Parcelable, ParcelWrapper<HotelSearchRS>
{

    private HotelSearchRS hotelSearchRS$$0;

    public HotelSearchRS$$Parcelable(HotelSearchRS hotelSearchRS$$2)
    {
        hotelSearchRS$$0 = hotelSearchRS$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public HotelSearchRS getParcel()
    {
        return hotelSearchRS$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(hotelSearchRS$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<HotelSearchRS$$Parcelable> CREATOR = new Parcelable.Creator<HotelSearchRS$$Parcelable>() {

        public HotelSearchRS$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelSearchRS$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HotelSearchRS$$Parcelable[] newArray(int size)
        {
            return new HotelSearchRS$$Parcelable[size];
        }

    };

    public static HotelSearchRS read(Parcel parcel, IdentityCollection identitycollection)
    {
        ArrayList<String> locations;
        // An identity already in the collection stands for an instance written earlier in this
        // parcel. Reserved identities abort the read; others are returned as they are.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity))
        {
            if (identitycollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (HotelSearchRS)identitycollection.get(identity);
            }
        }
        // Registering the new instance before reading nested objects lets those objects refer back
        // to it.
        int reservation = identitycollection.reserve();
        HotelSearchRS hotelsearchrs = new HotelSearchRS();
        identitycollection.put(reservation, hotelsearchrs);
        hotelsearchrs.mSearchResults = HotelSearchResults$$Parcelable.read(parcel, identitycollection);
        hotelsearchrs.mMetaData = HotelSearchMetadata$$Parcelable.read(parcel, identitycollection);
        // Content travels by Java serialization, so the cast requires whatever was written to be a
        // HotelSearchContentdata or null.
        hotelsearchrs.mContentData = (HotelSearchContentdata)parcel.readSerializable();
        hotelsearchrs.mScenarios = parcel.readString();
        // -1 restores a null location list; otherwise exactly that many strings follow, so a count
        // of 3 reads three strings.
        int size = parcel.readInt();
        if (size < 0)
        {
            locations = null;
        } else
        {
            locations = new ArrayList<>(size);
            for (int index = 0; index < size; index++)
            {
                locations.add(parcel.readString());
            }

        }
        hotelsearchrs.mLocationList = locations;
        HotelSearchType searchType;
        String s = parcel.readString();
        // A null name stays null here, overriding the ALL default the constructor set. Any other
        // name goes to Enum.valueOf, which throws IllegalArgumentException if the enum has no such
        // constant.
        if (s == null)
        {
            searchType = null;
        } else
        {
            searchType = Enum.valueOf(HotelSearchType.class, s);
        }
        hotelsearchrs.mHotelSearchType = searchType;
        hotelsearchrs.mSortOrder = parcel.readString();
        // The id, errors and warnings are set through the helper in the same order that write
        // emits them.
        API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FS$mId(hotelsearchrs, parcel.readLong());
        API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FS$mErrors(hotelsearchrs, API_RSAdapter$Errors$$Parcelable.read(parcel, identitycollection));
        API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FS$mWarnings(hotelsearchrs, API_RSAdapter$Warnings$$Parcelable.read(parcel, identitycollection));
        identitycollection.put(identity, hotelsearchrs);
        return hotelsearchrs;
    }

    public static void write(HotelSearchRS hotelsearchrs, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(hotelsearchrs);
        if (key != -1)
        {
            parcel.writeInt(key);
            return;
        }
        // The new key goes out first so that read can register the object before reading its
        // fields.
        parcel.writeInt(identitycollection.put(hotelsearchrs));
        HotelSearchResults$$Parcelable.write(hotelsearchrs.mSearchResults, parcel, flags, identitycollection);
        HotelSearchMetadata$$Parcelable.write(hotelsearchrs.mMetaData, parcel, flags, identitycollection);
        parcel.writeSerializable(hotelsearchrs.mContentData);
        parcel.writeString(hotelsearchrs.mScenarios);
        if (hotelsearchrs.mLocationList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(hotelsearchrs.mLocationList.size());
            for (String s : hotelsearchrs.mLocationList)
            {
                parcel.writeString(s);
            }
        }
        // The enum is written by name, so a HotelSearchType constant must keep its name for
        // parcels written under that name to read back.
        if (hotelsearchrs.mHotelSearchType == null)
        {
            parcel.writeString(null);
        } else
        {
            parcel.writeString(hotelsearchrs.mHotelSearchType.name());
        }
        parcel.writeString(hotelsearchrs.mSortOrder);
        // The id is a primitive long, so it needs no null marker.
        parcel.writeLong(API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FG$mId(hotelsearchrs));
        API_RSAdapter$Errors$$Parcelable.write(API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FG$mErrors(hotelsearchrs), parcel, flags, identitycollection);
        API_RSAdapter$Warnings$$Parcelable.write(API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FG$mWarnings(hotelsearchrs), parcel, flags, identitycollection);
    }
}
