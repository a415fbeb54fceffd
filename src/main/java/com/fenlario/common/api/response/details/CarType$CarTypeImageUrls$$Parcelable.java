/*
 * Carries a CarType.CarTypeImageUrls through an Android Parcel as an int id followed by the small
 * URL string and then the large one. CREATOR and writeToParcel handle a standalone parcel with a
 * fresh IdentityCollection. CarType$$Parcelable calls the static read and write directly with its
 * own collection, so ids stay consistent across the nested record. Any change to the field order
 * must be made in both read and write.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarType$CarTypeImageUrls$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.details.CarType.CarTypeImageUrls>
{

    private com.fenlario.common.api.response.details.CarType.CarTypeImageUrls carTypeImageUrls$$0;
    public static final android.os.Parcelable.Creator<CarType$CarTypeImageUrls$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CarType$CarTypeImageUrls$$Parcelable>()
    {
        public CarType$CarTypeImageUrls$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection per parcel means ids only have meaning within this one
            // read.
            return new CarType$CarTypeImageUrls$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CarType$CarTypeImageUrls$$Parcelable[] newArray(int size)
        {
            return new CarType$CarTypeImageUrls$$Parcelable[size];
        }
    };

    public CarType$CarTypeImageUrls$$Parcelable(com.fenlario.common.api.response.details.CarType.CarTypeImageUrls imageUrls)
    {
        carTypeImageUrls$$0 = imageUrls;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.fenlario.common.api.response.details.CarType.CarTypeImageUrls getParcel()
    {
        return carTypeImageUrls$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(carTypeImageUrls$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: writing the same instance twice in one pass emits a full record the first time and
     * only its id the second time. On reading, the second id hits containsKey and the first
     * instance is returned.
     */
    public static com.fenlario.common.api.response.details.CarType.CarTypeImageUrls read(Parcel parcel, IdentityCollection identityCollection)
    {
        int id = parcel.readInt();
        if(identityCollection.containsKey(id))
        {
            // An id still marked reserved refers to an object whose construction has not finished,
            // so reading stops with an exception.
            if(identityCollection.isReserved(id))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.fenlario.common.api.response.details.CarType.CarTypeImageUrls)identityCollection.get(id);
        }
        int reserved = identityCollection.reserve();
        com.fenlario.common.api.response.details.CarType.CarTypeImageUrls imageUrls = new com.fenlario.common.api.response.details.CarType.CarTypeImageUrls();
        identityCollection.put(reserved, imageUrls);
        // Small is read before large, matching write; swapping one side alone would silently
        // exchange the two URLs.
        imageUrls.smallImageUrl = parcel.readString();
        imageUrls.largeImageUrl = parcel.readString();
        identityCollection.put(id, imageUrls);
        return imageUrls;
    }

    public static void write(com.fenlario.common.api.response.details.CarType.CarTypeImageUrls imageUrls, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey yields -1 for an object not yet seen in this pass, which selects the branch that
        // writes the full record.
        int key = identityCollection.getKey(imageUrls);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityCollection.put(imageUrls));
            parcel.writeString(imageUrls.smallImageUrl);
            parcel.writeString(imageUrls.largeImageUrl);
        }
    }
}
