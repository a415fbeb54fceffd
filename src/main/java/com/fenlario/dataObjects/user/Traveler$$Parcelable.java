/*
 * Writes a Traveler into a Parcel and reads it back in Parceler's wrapper form, using the same
 * id-then-fields scheme as CustomerAccountModel$$Parcelable. Its static read and write are also
 * called from CustomerAccountModel$$Parcelable with that caller's IdentityCollection. They in turn
 * hand the collection to CountryCode$$Parcelable for the nested country code.
 */
package com.fenlario.dataObjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Traveler$$Parcelable
    implements Parcelable, ParcelWrapper<Traveler>
{

    public static final Parcelable.Creator<Traveler$$Parcelable> CREATOR = new Parcelable.Creator<Traveler$$Parcelable>() {


        public Traveler$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Traveler$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Traveler$$Parcelable[] newArray(int size)
        {
            return new Traveler$$Parcelable[size];
        }
    }
;
    private Traveler traveler$$0;

    public Traveler$$Parcelable(Traveler traveler)
    {
        traveler$$0 = traveler;
    }

    public static Traveler read(Parcel parcel, IdentityCollection identitycollection)
    {
        // An id already present returns the instance built earlier in this pass. A reserved id
        // signals a record that is still under construction.
        int id = parcel.readInt();
        if(identitycollection.containsKey(Integer.valueOf(id)))
        {
            if(identitycollection.isReserved(Integer.valueOf(id)))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Traveler)identitycollection.get(Integer.valueOf(id));
        } else
        {
            // Registers the new instance under a reserved key before any field or nested record is
            // read.
            int reserved = identitycollection.reserve();
            Traveler traveler = new Traveler();
            identitycollection.put(reserved, traveler);
            boolean primary;
            // Fields are assigned directly rather than through the setters, so a null string from
            // the parcel stays null instead of becoming the empty string the setters would
            // substitute.
            if(parcel.readInt() == 1)
                primary = true;
            else
                primary = false;
            traveler.mPrimary = primary;
            traveler.mLastName = parcel.readString();
            // The country code record sits between the last name and the age flag. Write places it
            // at the same point, and both must move together.
            traveler.mCountryCode = CountryCode$$Parcelable.read(parcel, identitycollection);
            boolean ageUnder25;
            if(parcel.readInt() == 1)
                ageUnder25 = true;
            else
                ageUnder25 = false;
            traveler.mAgeUnder25 = ageUnder25;
            traveler.mEmailAddress = parcel.readString();
            traveler.mPhoneNumber = parcel.readString();
            traveler.mFirstName = parcel.readString();
            identitycollection.put(id, traveler);
            return traveler;
        }
    }

    public static void write(Traveler traveler, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // getKey yields -1 for a traveler not yet seen. Any other value means it was already
        // written in this pass, so only that key is emitted.
        int key = identitycollection.getKey(traveler);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identitycollection.put(traveler));
        int primary;
        int ageUnder25;
        // Encoded as 1 for true and 0 for false, matching the == 1 test in read.
        if(traveler.mPrimary)
            primary = 1;
        else
            primary = 0;
        parcel.writeInt(primary);
        parcel.writeString(traveler.mLastName);
        CountryCode$$Parcelable.write(traveler.mCountryCode, parcel, flags, identitycollection);
        if(traveler.mAgeUnder25)
            ageUnder25 = 1;
        else
            ageUnder25 = 0;
        parcel.writeInt(ageUnder25);
        parcel.writeString(traveler.mEmailAddress);
        parcel.writeString(traveler.mPhoneNumber);
        parcel.writeString(traveler.mFirstName);
    }

    public int describeContents()
    {
        return 0;
    }

    public Traveler getParcel()
    {
        return traveler$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh collection per call, so sharing is tracked only inside this one top-level write.
        write(traveler$$0, parcel, flags, new IdentityCollection());
    }
}
