/*
 * Lets a ratings object travel through an Android Parcel by writing and reading its eight numeric
 * fields in one fixed order. The static write and read methods share an IdentityCollection, so an
 * instance already handled in the same pass is sent as its key alone and comes back as the same
 * object. writeToParcel starts write with a fresh collection, and CREATOR starts read with a fresh
 * collection and wraps the result. A Parcel carries no field names, so the order of writes in
 * write must match the order of reads in read exactly.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FenlarioCustomerRatings$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.details.FenlarioCustomerRatings>
{
    /**
     * The wrapped ratings object, set by the constructor and handed back by getParcel.
     */
    private com.fenlario.hotel.api.response.details.FenlarioCustomerRatings fenlarioCustomerRatings$$0;

	public static final Parcelable.Creator<com.fenlario.hotel.api.response.details.FenlarioCustomerRatings$$Parcelable> CREATOR = new Creator<FenlarioCustomerRatings$$Parcelable>()
    {
        @Override
        public com.fenlario.hotel.api.response.details.FenlarioCustomerRatings$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets a new IdentityCollection, so keys from another parcel can
            // never resolve to objects here.
            return new com.fenlario.hotel.api.response.details.FenlarioCustomerRatings$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.fenlario.hotel.api.response.details.FenlarioCustomerRatings$$Parcelable[] newArray(int size)
        {
            return new com.fenlario.hotel.api.response.details.FenlarioCustomerRatings$$Parcelable[size];
        }
    };

    public FenlarioCustomerRatings$$Parcelable(com.fenlario.hotel.api.response.details.FenlarioCustomerRatings ratings)
    {
        fenlarioCustomerRatings$$0 = ratings;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(fenlarioCustomerRatings$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.fenlario.hotel.api.response.details.FenlarioCustomerRatings ratings, Parcel parcel, int parcelableFlags, IdentityCollection identity)
    {
        // getKey gives -1 for an instance not yet written in this pass; any other key means it was
        // written before, so only that key is sent and read returns the earlier object.
        int key = identity.getKey(ratings);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put assigns the instance a new key, and that key is written ahead of the fields so
            // read can register the object under it.
            parcel.writeInt(identity.put(ratings));
            // Fields go out as float, float, float, int, float, float, float, int; read must use
            // readInt at the fourth and eighth positions, or every later value is misread.
            parcel.writeFloat(ratings.mAverageOverallSatisfaction);
            parcel.writeFloat(ratings.mAverageConditionOfHotel);
            parcel.writeFloat(ratings.mAverageQualityOfService);
            parcel.writeInt(ratings.mAveragePercentageRecommend);
            parcel.writeFloat(ratings.mAverageRoomCleanliness);
            parcel.writeFloat(ratings.mAverageLocationOfHotel);
            parcel.writeFloat(ratings.mAverageRoomComfort);
            parcel.writeInt(ratings.mTotalReviews);
        }
    }

    public static com.fenlario.hotel.api.response.details.FenlarioCustomerRatings read(Parcel parcel, IdentityCollection identity)
    {
        int key = parcel.readInt();
        // A key seen earlier in this pass yields the same instance without reading any fields, so
        // one object written twice stays one object.
        if (identity.containsKey(key))
        {
            // A reserved key belongs to an object that is still being built, so returning it would
            // hand out a half-filled instance; the read stops with an exception instead.
            if (identity.isReserved(key))
                {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            return ((com.fenlario.hotel.api.response.details.FenlarioCustomerRatings) identity.get(key));
        } else
        {
            // The new instance is placed at a reserved slot before its fields are read, so a
            // reference back to it during the read finds this object.
            int reservedKey = identity.reserve();
            com.fenlario.hotel.api.response.details.FenlarioCustomerRatings ratings = new com.fenlario.hotel.api.response.details.FenlarioCustomerRatings();
            identity.put(reservedKey, ratings);
            ratings.mAverageOverallSatisfaction = (parcel.readFloat());
            ratings.mAverageConditionOfHotel = (parcel.readFloat());
            ratings.mAverageQualityOfService = (parcel.readFloat());
            ratings.mAveragePercentageRecommend = (parcel.readInt());
            ratings.mAverageRoomCleanliness = (parcel.readFloat());
            ratings.mAverageLocationOfHotel = (parcel.readFloat());
            ratings.mAverageRoomComfort = (parcel.readFloat());
            ratings.mTotalReviews = (parcel.readInt());
            // It is also stored under the key read from the parcel, which is the key that later
            // back-references in the same parcel carry.
            identity.put(key, ratings);
            return ratings;
        }
    }

    @Override
    public com.fenlario.hotel.api.response.details.FenlarioCustomerRatings getParcel()
    {
        return fenlarioCustomerRatings$$0;
    }

}
