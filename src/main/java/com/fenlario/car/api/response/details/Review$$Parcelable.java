/*
 * Converts a Review to a Parcel record and back with Parceler, using the same identity-key scheme
 * as the other wrappers. The fields include a nested CarExperiences list, written as a count
 * followed by one record per element. Each element shares the caller's IdentityCollection, so a
 * repeated instance is stored once.
 */
package com.fenlario.car.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Review$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.car.api.response.details.Review> {

    private com.fenlario.car.api.response.details.Review review;
    public static final Creator<Review$$Parcelable> CREATOR = new Creator<Review$$Parcelable>() {
        public Review$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is created per parcel, since keys are only valid inside
            // the record that produced them.
            return new Review$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Review$$Parcelable[] newArray(int size) {
            return new Review$$Parcelable[size];
        }
    };

    public Review$$Parcelable(com.fenlario.car.api.response.details.Review review) {
        this.review = review;
    }

    @Override
    public com.fenlario.car.api.response.details.Review getParcel() {
        return review;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(review, parcel, flags, new IdentityCollection());
    }

    public static com.fenlario.car.api.response.details.Review read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key returns the instance already built from this parcel; a merely reserved key
        // means no finished instance exists yet, so an exception is thrown.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.car.api.response.details.Review) identityMap.get(key);
        }
        com.fenlario.car.api.response.details.Review review1 = new com.fenlario.car.api.response.details.Review();
        // Registering the instance before its fields lets nested records that point back to it
        // resolve here.
        int id = identityMap.reserve();
        identityMap.put(id, review1);
        review1.mWaitTime = parcel.readString();
        List<com.fenlario.car.api.response.details.CarExperiences> list;
        // A negative count stands for a null list, so null survives the trip. A count of 0 gives
        // an empty ArrayList. A count of 2 reads two CarExperiences records in a row.
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<com.fenlario.car.api.response.details.CarExperiences>(size);
            for (int i1 = 0; i1 < size; i1++) {
                list.add(CarExperiences$$Parcelable.read(parcel, identityMap));
            }
        }
        // The rest of the fields are read in the same order that write emits them.
        review1.mCarExperiencesList = list;
        review1.mScore = parcel.readFloat();
        review1.mCount = parcel.readInt();
        identityMap.put(key, review1);
        return review1;
    }

    public static void write(com.fenlario.car.api.response.details.Review review, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this review has not been written to this parcel yet; otherwise only its key is
        // written.
        int key = identityMap.getKey(review);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(review));
            parcel.writeString(review.mWaitTime);
            // -1 marks a null list; read turns any negative count back into null.
            if (review.mCarExperiencesList == null) {
                parcel.writeInt(-1);
            } else {
                // The size goes first so read knows how many element records follow, for example 3
                // then three CarExperiences records.
                parcel.writeInt(review.mCarExperiencesList.size());
                Iterator<com.fenlario.car.api.response.details.CarExperiences> iterator = review.mCarExperiencesList.iterator();
                while (iterator.hasNext()) {
                    com.fenlario.car.api.response.details.CarExperiences carExperiences = iterator.next();
                    CarExperiences$$Parcelable.write(carExperiences, parcel, flags, identityMap);
                }
            }
            parcel.writeFloat(review.mScore);
            parcel.writeInt(review.mCount);
        }
    }

    /**
     * Returns 0 because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
