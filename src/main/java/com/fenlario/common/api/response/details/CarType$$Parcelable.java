/*
 * Wraps a CarType for transport through an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read methods. The stream holds an
 * int id followed by code, the nested image-URL record and name. The static methods accept a
 * shared collection so that enclosing wrappers can embed a CarType in their own stream. read must
 * consume fields in exactly the order write emits them.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarType$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.details.CarType>
{

    /**
     * The wrapped instance, set by the constructor or by CREATOR after reading; getParcel returns
     * it as stored.
     */
    private com.fenlario.common.api.response.details.CarType carType$$0;
    public static final android.os.Parcelable.Creator<CarType$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CarType$$Parcelable>()
    {
        public CarType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CarType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CarType$$Parcelable[] newArray(int size)
        {
            return new CarType$$Parcelable[size];
        }
    };

    public CarType$$Parcelable(com.fenlario.common.api.response.details.CarType carType)
    {
        carType$$0 = carType;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.fenlario.common.api.response.details.CarType getParcel()
    {
        return carType$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(carType$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the id first. If the collection already holds that id, the earlier instance is
     * returned, so an object written twice in one pass comes back as one shared instance.
     */
    public static com.fenlario.common.api.response.details.CarType read(Parcel parcel, IdentityCollection identityCollection)
    {
        int id = parcel.readInt();
        if(identityCollection.containsKey(id))
        {
            if(identityCollection.isReserved(id))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.fenlario.common.api.response.details.CarType)identityCollection.get(id);
        }
        // The new instance is registered under a reserved slot before the nested image URLs are
        // read. It is stored again under the stream id once all fields are set.
        int reserved = identityCollection.reserve();
        com.fenlario.common.api.response.details.CarType car = new com.fenlario.common.api.response.details.CarType();
        identityCollection.put(reserved, car);
        // Fields are assigned directly, which compiles because they are protected and this class
        // is in CarType's package.
        car.code = parcel.readString();
        car.carTypeImageUrls = CarType$CarTypeImageUrls$$Parcelable.read(parcel, identityCollection);
        car.name = parcel.readString();
        identityCollection.put(id, car);
        return car;
    }

    public static void write(com.fenlario.common.api.response.details.CarType car, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // An object already written in this pass gets only its existing id. Otherwise put assigns
        // a new id, which is written ahead of the fields.
        int key = identityCollection.getKey(car);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityCollection.put(car));
            parcel.writeString(car.code);
            CarType$CarTypeImageUrls$$Parcelable.write(car.carTypeImageUrls, parcel, flags, identityCollection);
            parcel.writeString(car.name);
        }
    }
}
