/*
 * Carries a CountryCode through an Android Parcel using Parceler's identity scheme: each object is
 * written in full once per IdentityCollection, and any repeat is written as its key alone. write
 * sends the identity followed by the dial code, display country and two-letter code. read must
 * consume them in that same order and set each through the matching setter.
 */
package com.fenlario.dataObjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryCode$$Parcelable
        implements Parcelable, ParcelWrapper<CountryCode>
{

    /**
     * Wrapped object, set by the constructor or by read, and returned by getParcel.
     */
    private CountryCode countryCode;

    public static final Parcelable.Creator<CountryCode$$Parcelable> CREATOR = new Parcelable.Creator<CountryCode$$Parcelable>()
    {


        public CountryCode$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CountryCode$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CountryCode$$Parcelable[] newArray(int size)
        {
            return new CountryCode$$Parcelable[size] ;
        }

    }
    ;

    public CountryCode$$Parcelable(CountryCode code)
    {
        countryCode = code;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(countryCode, parcel, flags, new IdentityCollection());
    }

    /**
     * A result of -1 from getKey marks an object not yet written in this pass; put then assigns
     * its key and returns it. The field order here differs from the three-argument constructor,
     * which takes the two-letter code first.
     */
    public static void write(CountryCode code, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key;
         key = identityMap.getKey(code);
        if (-1 == key)
        {
            parcel.writeInt(identityMap.put(code));
            parcel.writeString(code.getDialCode());
            parcel.writeString(code.getDisplayCountry());
            parcel.writeString(code.getTwoLetterCountryCode());
        } else
        {
            parcel.writeInt(key);
        }
    }

    public CountryCode getParcel()
    {
        return countryCode;
    }

    /**
     * A known identity returns the instance built earlier in this pass. If that identity's slot is
     * only reserved, the object is still being built, and a ParcelerRuntimeException stops the
     * read.
     */
    public static CountryCode read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();

        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CountryCode) identityMap.get(identity);
        } else
        {
            // Putting the empty object into a reserved slot registers it before its fields are
            // read. The final put records it under the identity read from the stream, for later
            // key-only entries.
            int i = identityMap.reserve();
            CountryCode code = new CountryCode();

            identityMap.put(i, code);

            code.setDialCode(parcel.readString());
            code.setDisplayCountry(parcel.readString());
            code.setTwoLetterCountryCode(parcel.readString());
            identityMap.put(identity, code);
            return code;
        }
    }

}
