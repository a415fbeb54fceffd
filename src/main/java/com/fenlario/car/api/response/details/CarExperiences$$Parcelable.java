/*
 * Lets a CarExperiences travel in an Android Parcel through Parceler's identity-tracking scheme.
 * writeToParcel and the CREATOR each start a new IdentityCollection and delegate to the static
 * write and read. These move the score, experience text and type through the object's getters and
 * setters. read has to take the values in the order write emits them: one float, then two strings.
 */
package com.fenlario.car.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarExperiences$$Parcelable implements Parcelable, ParcelWrapper<CarExperiences> {

    private CarExperiences carExperiences;
    public static final Parcelable.Creator<CarExperiences$$Parcelable> CREATOR = new Parcelable.Creator<CarExperiences$$Parcelable>() {


                        @Override
                        public CarExperiences$$Parcelable createFromParcel(Parcel parcel) {
                            return new CarExperiences$$Parcelable(read(parcel, new IdentityCollection()));
                        }

                        @Override
                        public CarExperiences$$Parcelable[] newArray(int size) {
                            return new CarExperiences$$Parcelable[size];
                        }
                    };

    public CarExperiences$$Parcelable(CarExperiences experiences) {
        carExperiences = experiences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(carExperiences, parcel, flags, new IdentityCollection());
    }

    public static void write(CarExperiences experiences, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value other than -1 means this instance was already written into this parcel, so only
        // its identity number is stored.
        int identity = identityMap.getKey(experiences);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns a new identity number, written ahead of the
            // three fields so read can register the object under it.
            parcel.writeInt(identityMap.put(experiences));
            parcel.writeFloat(experiences.getScore());
            parcel.writeString(experiences.getExperience());
            parcel.writeString(experiences.getType());
        }
    }

    public static CarExperiences read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CarExperiences) identityMap.get(identity);
        }
        // The instance enters the map before its fields are read and is stored under its identity
        // number once they are set, so later back-references in the same parcel resolve to it.
        int reservation = identityMap.reserve();
        CarExperiences experiences = new CarExperiences();
        identityMap.put(reservation, experiences);
        experiences.setScore(parcel.readFloat());
        experiences.setExperience(parcel.readString());
        experiences.setType(parcel.readString());
        identityMap.put(identity, experiences);
        return experiences;
    }

    @Override
    public CarExperiences getParcel() {
        return carExperiences;
    }
}
