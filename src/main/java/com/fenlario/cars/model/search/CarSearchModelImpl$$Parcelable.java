/*
 * Converts a CarSearchModelImpl to and from an Android Parcel under Parceler's ParcelWrapper
 * contract. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * pass it to the static write and read. Those methods pass the same collection into the CarCoupon
 * and LatLong readers and writers, so an object met twice is stored once and restored as one
 * instance. read must consume values in exactly the order and types that write emits them. The
 * wrapper itself only holds the model for getParcel.
 */
package com.fenlario.cars.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.car.api.request.mktg.coupon.CarCoupon$$Parcelable;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.common.api.LatLong$$Parcelable;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarSearchModelImpl$$Parcelable
    implements Parcelable, ParcelWrapper<CarSearchModelImpl>
{

    /**
     * The model this wrapper carries: writeToParcel serializes it, and getParcel returns it,
     * including an instance rebuilt by CREATOR.
     */
    private CarSearchModelImpl carSearchModelImpl;

    public CarSearchModelImpl$$Parcelable(CarSearchModelImpl model)
    {
        carSearchModelImpl = model;
    }

    /**
     * Rebuilds a model from the parcel, starting with the identity key that write put first. A key
     * already in the collection means this object was read earlier in the same pass, so that
     * instance is returned instead of a duplicate.
     */
    public static CarSearchModelImpl read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        CarSearchModelImpl model;
        if(identityCollection.containsKey(identity))
        {
            // A key that is reserved but not yet filled belongs to an object still being built
            // further up the call stack, so no finished instance exists to hand out.
            if(identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (CarSearchModelImpl)identityCollection.get(identity);
            }
        } else
        {
            // The new instance is put in the collection under a reserved slot before any nested
            // reads, so nested objects are read against a collection that already holds it.
            int reservation = identityCollection.reserve();
            // The no-arg constructor runs init, so defaults are set first and then overwritten by
            // each value below. mModifySearch is not in the stream and stays false.
            model = new CarSearchModelImpl();
            identityCollection.put(reservation, model);
            // Field order and encoding here mirror write step for step. Adding, removing or
            // reordering a field on one side only shifts every later read. Booleans travel as
            // ints, with 1 meaning true.
            model.mIsDeepLink = parcel.readInt() == 1;
            model.dailyPrice = parcel.readString();
            model.mOriginalDropOffGaiaId = parcel.readString();
            model.mCarCoupon = CarCoupon$$Parcelable.read(parcel, identityCollection);
            model.mOriginalPickUpLocation = parcel.readString();
            model.mSearchId = parcel.readLong();
            model.mDealHash = parcel.readString();
            model.mPickupIsCurrentLocation = parcel.readInt() == 1;
            model.mLatitude = parcel.readDouble();
            model.mOriginalPickUpCountryCode = parcel.readString();
            // Enums travel by constant name, with null standing for a null field. A name that no
            // longer exists in the enum makes valueOf throw IllegalArgumentException.
            String sortOptionsName = parcel.readString();
            CarSolutionComparator.CarViewSortOptions sortOptions;
            if(sortOptionsName == null)
            {
                sortOptions = null;
            } else
            {
                sortOptions = Enum.valueOf(CarSolutionComparator.CarViewSortOptions.class, sortOptionsName);
            }
            model.mSortOptions = sortOptions;
            // Dates come back through Java serialization and are cast, matching writeSerializable
            // in write.
            model.mKnownDropOffTimePart = (Date)parcel.readSerializable();
            model.carType = parcel.readString();
            String pickUpTypeName = parcel.readString();
            IAutoCompleteDataSource.Type pickUpType;
            if(pickUpTypeName == null)
            {
                pickUpType = null;
            } else
            {
                pickUpType = IAutoCompleteDataSource.Type.valueOf(pickUpTypeName);
            }
            model.mOriginalPickUpLocationType = pickUpType;
            model.mSearchType = parcel.readString();
            model.mOriginalDropOffAirport = parcel.readString();
            String dropOffTypeName = parcel.readString();
            IAutoCompleteDataSource.Type dropOffType;
            if(dropOffTypeName == null)
            {
                dropOffType = null;
            } else
            {
                dropOffType = IAutoCompleteDataSource.Type.valueOf(dropOffTypeName);
            }
            model.mOriginalDropOffLocationType = dropOffType;
            model.mOriginalDropOffLatLong = LatLong$$Parcelable.read(parcel, identityCollection);
            model.mOriginalDropOffCountryCode = parcel.readString();
            model.mLongitude = parcel.readDouble();
            model.mAgeOfDriver = parcel.readString();
            model.mOriginalPickUpGaiaId = parcel.readString();
            model.mOriginalPickUpLatLong = LatLong$$Parcelable.read(parcel, identityCollection);
            model.carVendor = parcel.readString();
            model.mOriginalPickUpAirport = parcel.readString();
            model.mIsUserSelectedDropOffLocation = parcel.readInt() == 1;
            model.mOriginalDropOffLocation = parcel.readString();
            model.mAPIPickupLocation = parcel.readString();
            model.mAPIDropoffLocation = parcel.readString();
            model.mPickUpDate = (Date)parcel.readSerializable();
            model.mDepositMethod = parcel.readString();
            model.mDropOffDate = (Date)parcel.readSerializable();
            // Stored under the key read from the stream once all fields are set, so later
            // occurrences of that key in this parcel resolve to this instance.
            identityCollection.put(identity, model);
            return model;
        }
    }

    /**
     * Writes a model preceded by its identity key. An object already in the collection is written
     * as its key alone, which read turns back into the shared instance. Otherwise the key assigned
     * by put is written, followed by every field in the order read expects.
     */
    public static void write(CarSearchModelImpl model, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(model);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // The model is registered before its nested coupon and LatLong values are written, so
            // a reference back to it inside them is written as a key only.
            parcel.writeInt(identityCollection.put(model));
            parcel.writeInt(model.mIsDeepLink ? 1 : 0);
            parcel.writeString(model.dailyPrice);
            parcel.writeString(model.mOriginalDropOffGaiaId);
            CarCoupon$$Parcelable.write(model.mCarCoupon, parcel, flags, identityCollection);
            parcel.writeString(model.mOriginalPickUpLocation);
            parcel.writeLong(model.mSearchId);
            parcel.writeString(model.mDealHash);
            parcel.writeInt(model.mPickupIsCurrentLocation ? 1 : 0);
            parcel.writeDouble(model.mLatitude);
            parcel.writeString(model.mOriginalPickUpCountryCode);
            CarSolutionComparator.CarViewSortOptions sortOptions = model.mSortOptions;
            // Only the constant name is stored, so renaming an enum constant breaks reading
            // parcels that carry the old name.
            parcel.writeString(sortOptions == null ? null : sortOptions.name());
            parcel.writeSerializable(model.mKnownDropOffTimePart);
            parcel.writeString(model.carType);
            IAutoCompleteDataSource.Type pickUpType = model.mOriginalPickUpLocationType;
            parcel.writeString(pickUpType == null ? null : pickUpType.name());
            parcel.writeString(model.mSearchType);
            parcel.writeString(model.mOriginalDropOffAirport);
            IAutoCompleteDataSource.Type dropOffType = model.mOriginalDropOffLocationType;
            parcel.writeString(dropOffType == null ? null : dropOffType.name());
            LatLong$$Parcelable.write(model.mOriginalDropOffLatLong, parcel, flags, identityCollection);
            parcel.writeString(model.mOriginalDropOffCountryCode);
            parcel.writeDouble(model.mLongitude);
            parcel.writeString(model.mAgeOfDriver);
            parcel.writeString(model.mOriginalPickUpGaiaId);
            LatLong$$Parcelable.write(model.mOriginalPickUpLatLong, parcel, flags, identityCollection);
            parcel.writeString(model.carVendor);
            parcel.writeString(model.mOriginalPickUpAirport);
            parcel.writeInt(model.mIsUserSelectedDropOffLocation ? 1 : 0);
            parcel.writeString(model.mOriginalDropOffLocation);
            parcel.writeString(model.mAPIPickupLocation);
            parcel.writeString(model.mAPIDropoffLocation);
            parcel.writeSerializable(model.mPickUpDate);
            parcel.writeString(model.mDepositMethod);
            parcel.writeSerializable(model.mDropOffDate);
        }
    }

    public CarSearchModelImpl getParcel()
    {
        return carSearchModelImpl;
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Each top-level write uses a fresh IdentityCollection, so keys only have meaning within this
     * parcel, and reading must also start fresh, as CREATOR does.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(carSearchModelImpl, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<CarSearchModelImpl$$Parcelable> CREATOR = new Parcelable.Creator<CarSearchModelImpl$$Parcelable>() {

        public CarSearchModelImpl$$Parcelable createFromParcel(Parcel parcel)
        {
            // Reads with a new IdentityCollection, matching writeToParcel, and wraps the rebuilt
            // model so callers reach it through getParcel.
            return new CarSearchModelImpl$$Parcelable(CarSearchModelImpl$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CarSearchModelImpl$$Parcelable[] newArray(int size)
        {
            return new CarSearchModelImpl$$Parcelable[size];
        }

    };

}
