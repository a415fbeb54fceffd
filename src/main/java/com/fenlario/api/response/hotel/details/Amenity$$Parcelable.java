/*
 * Moves an Amenity across Android Parcel boundaries. writeToParcel writes the code, the
 * accessibility flag, the freebie flag, the name and the description in that fixed order, and the
 * Parcel constructor reads them back in the same order into a new Amenity. Both booleans are
 * written as the ints 1 or 0. The nested Creator lets the platform rebuild wrappers and allocate
 * typed arrays.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Amenity$$Parcelable
    implements Parcelable, ParcelWrapper<Amenity>
{

    private Amenity amenity;
    /**
     * Android looks up a public static field with this exact name to unparcel the wrapper, so
     * renaming it breaks reading.
     */
    public static final Creator CREATOR = new Creator();

    public Amenity$$Parcelable(Parcel parcel)
    {
        boolean flag = true;
        amenity = new Amenity();
        amenity.mCode = parcel.readString();
        boolean flag1;
        // Only exactly 1 becomes true; any other int, such as 0 or 2, becomes false.
        if (parcel.readInt() == 1)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        amenity.mIsAccessibilityOption = flag1;
        if (parcel.readInt() != 1)
        {
            flag = false;
        }
        amenity.mIsFreebie = flag;
        amenity.mName = parcel.readString();
        amenity.mDescription = parcel.readString();
    }

    public Amenity$$Parcelable(Amenity amenity)
    {
        this.amenity = amenity;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Amenity getParcel()
    {
        return amenity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // This write order must match the read order in the Parcel constructor, because swapping
        // any two writes shifts every later read.
        parcel.writeString(amenity.mCode);
        int j;
        if (amenity.mIsAccessibilityOption)
        {
            j = 1;
        } else
        {
            j = 0;
        }
        parcel.writeInt(j);
        if (amenity.mIsFreebie)
        {
            j = 1;
        } else
        {
            j = 0;
        }
        parcel.writeInt(j);
        parcel.writeString(amenity.mName);
        parcel.writeString(amenity.mDescription);
    }


    private static final class Creator
        implements android.os.Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public Amenity$$Parcelable fromParcel(Parcel parcel)
        {
            return new Amenity$$Parcelable(parcel);
        }

        public Amenity$$Parcelable[] createArray(int i)
        {
            // The array's slots are all null; the platform fills them.
            return new Amenity$$Parcelable[i];
        }

    }

}
