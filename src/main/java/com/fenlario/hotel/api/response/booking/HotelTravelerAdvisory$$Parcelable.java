/*
 * Parcels a HotelTravelerAdvisory as five nullable strings behind an identity key: resort fee
 * note, information message and know-before-you-go, then the inherited disclaimers and booking
 * rules. The subclass fields are used directly because they are protected in this package, and the
 * two inherited ones go through TravelerAdvisory$$PackageHelper. write and read must keep the same
 * string order, since Parcel strings carry no names.
 */
package com.fenlario.hotel.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.info.TravelerAdvisory$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelTravelerAdvisory$$Parcelable
    implements Parcelable, ParcelWrapper<HotelTravelerAdvisory>
{

    private HotelTravelerAdvisory hotelTravelerAdvisory;
    /**
     * A fresh IdentityCollection per top-level unparcel keeps keys scoped to that parcel.
     */
    public static final Creator<HotelTravelerAdvisory$$Parcelable> CREATOR = new Creator<HotelTravelerAdvisory$$Parcelable>() {

        @Override
        public HotelTravelerAdvisory$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelTravelerAdvisory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelTravelerAdvisory$$Parcelable[] newArray(int size)
        {
            return new HotelTravelerAdvisory$$Parcelable[size];
        }

    };

    public HotelTravelerAdvisory$$Parcelable(HotelTravelerAdvisory advisory)
    {
        hotelTravelerAdvisory = advisory;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(hotelTravelerAdvisory, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the identity key for an advisory already recorded in the collection, such as one
     * shared by two reservation details; otherwise writes the new key and then the five strings.
     */
    public static void write(HotelTravelerAdvisory advisory, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(advisory);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityCollection.put(advisory));
            // Reads the field rather than getResortFeeNote, so a null note is parcelled as null
            // and the default text is not stored.
            parcel.writeString(advisory.resortFeeNote);
            parcel.writeString(advisory.informationMessage);
            parcel.writeString(advisory.knowBeforeYouGo);
            parcel.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$disclaimers(advisory));
            parcel.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$bookingRules(advisory));
        }
    }

    @Override
    public HotelTravelerAdvisory getParcel()
    {
        return hotelTravelerAdvisory;
    }

    /**
     * Returns the instance already built for a known key, else builds a new advisory from the next
     * five strings.
     */
    public static HotelTravelerAdvisory read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity))
        {
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (HotelTravelerAdvisory) identityCollection.get(identity);
        } else
        {
            // Registered under a reserved slot before the strings are read and mapped to the
            // parcel key afterwards, the same scheme the other wrappers use.
            int reservedIdentity = identityCollection.reserve();
            HotelTravelerAdvisory advisory = new HotelTravelerAdvisory();
            identityCollection.put(reservedIdentity, advisory);
            // Set directly, so a null written by write stays null until getResortFeeNote fills in
            // the default.
            advisory.resortFeeNote = parcel.readString();
            advisory.informationMessage = parcel.readString();
            advisory.knowBeforeYouGo = parcel.readString();
            TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$disclaimers(advisory, parcel.readString());
            TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$bookingRules(advisory, parcel.readString());
            identityCollection.put(identity, advisory);
            return advisory;
        }
    }

}
