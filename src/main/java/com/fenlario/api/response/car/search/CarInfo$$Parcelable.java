/*
 * Wraps a CarInfo so it can travel in an Android Parcel through Parceler's ParcelWrapper.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads them back
 * in exactly that order into a new CarInfo, so the two must be changed together. The feature list
 * and the three nested objects are each preceded by an int marker: -1 for null, otherwise the list
 * size or 1. Android rebuilds wrappers through CREATOR, and getParcel unwraps the result.
 */
package com.fenlario.api.response.car.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CarInfo$$Parcelable
    implements Parcelable, ParcelWrapper<CarInfo>
{

    /**
     * The wrapped instance, set by either constructor and returned by getParcel.
     */
    private CarInfo carInfo$$0;
    /**
     * Android's Parcelable contract finds this public static field by the name CREATOR when
     * unparcelling.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static CarInfo$$Parcelable.CarInfoParcelCreator CREATOR = new CarInfo$$Parcelable.CarInfoParcelCreator();

    /**
     * Keeps the reference without copying; a null here makes writeToParcel throw
     * NullPointerException.
     */
    public CarInfo$$Parcelable(CarInfo carInfo$$2) {
        this.carInfo$$0 = carInfo$$2;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Write order is name, feature list, image URLs, seating, models, cargo, code; the Parcel
     * constructor must read in this same order.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(carInfo$$0 .mCarTypeName);
        // List header is -1 for null, otherwise the size, for example two features write 2 and
        // then two strings; an empty list writes 0 and is read back as an empty list, not null.
        if (carInfo$$0 .mFeatureList == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(carInfo$$0 .mFeatureList.size());
            for (String str : carInfo$$0 .mFeatureList) {
                parcel$$0 .writeString(str);
            }
        }
        // Nested objects get a presence flag of 1 before their fields, so the reader can tell null
        // apart from an object with null fields.
        if (carInfo$$0 .mCarTypeImageUrls == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeCarTypeImageUrls(carInfo$$0 .mCarTypeImageUrls, parcel$$0 );
        }
        if (carInfo$$0 .mSeating == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeSeating(carInfo$$0 .mSeating, parcel$$0 );
        }
        // Strings need no marker because Parcel.writeString records null itself.
        parcel$$0 .writeString(carInfo$$0 .mModels);
        if (carInfo$$0 .mCargo == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeCargo(carInfo$$0 .mCargo, parcel$$0 );
        }
        parcel$$0 .writeString(carInfo$$0 .mCarTypeCode);
    }

    /**
     * Reads the small URL then the large URL, matching writeCarTypeImageUrls.
     */
    private CarInfo.CarTypeImageUrls readCarTypeImageUrls(Parcel parcel$$1) {
        CarInfo.CarTypeImageUrls carTypeImageUrls$$0 = new CarInfo.CarTypeImageUrls();
        carTypeImageUrls$$0 .mSmallImageUrl = parcel$$1 .readString();
        carTypeImageUrls$$0 .mLargeImageUrl = parcel$$1 .readString();
        return carTypeImageUrls$$0;
    }

    private CarInfo.Seating readSeating(Parcel parcel$$2) {
        CarInfo.Seating seating$$0 = new CarInfo.Seating();
        seating$$0 .mNumberOfAdults = parcel$$2 .readInt();
        seating$$0 .mNumberOfChildren = parcel$$2 .readInt();
        return seating$$0;
    }

    private CarInfo.Cargo readCargo(Parcel parcel$$3) {
        CarInfo.Cargo cargo$$0 = new CarInfo.Cargo();
        cargo$$0 .mSmallSuitcaseCount = parcel$$3 .readInt();
        cargo$$0 .mLargeSuitcaseCount = parcel$$3 .readInt();
        return cargo$$0;
    }

    private void writeCarTypeImageUrls(CarInfo.CarTypeImageUrls carTypeImageUrls$$1, Parcel parcel$$4) {
        parcel$$4 .writeString(carTypeImageUrls$$1 .mSmallImageUrl);
        parcel$$4 .writeString(carTypeImageUrls$$1 .mLargeImageUrl);
    }

    private void writeSeating(CarInfo.Seating seating$$1, Parcel parcel$$5) {
        parcel$$5 .writeInt(seating$$1 .mNumberOfAdults);
        parcel$$5 .writeInt(seating$$1 .mNumberOfChildren);
    }

    private void writeCargo(CarInfo.Cargo cargo$$1, Parcel parcel$$6) {
        parcel$$6 .writeInt(cargo$$1 .mSmallSuitcaseCount);
        parcel$$6 .writeInt(cargo$$1 .mLargeSuitcaseCount);
    }

    /**
     * Mirrors writeToParcel step for step; reading one value out of order shifts every later read
     * onto the wrong data.
     */
    public CarInfo$$Parcelable(Parcel parcel$$7) {
        CarInfo carInfo$$1 = new CarInfo();
        carInfo$$1 .mCarTypeName = parcel$$7 .readString();
        int count$$0 = parcel$$7 .readInt();
        // Any negative count gives a null list, and only non-negative counts build an ArrayList.
        if (count$$0 <0) {
            carInfo$$1 .mFeatureList = null;
        } else {
            ArrayList<String> list$$0 = new ArrayList<String>();
            for (int i$$0 = 0; i$$0 <count$$0; i$$0 ++) {
                list$$0 .add(parcel$$7 .readString());
            }
            carInfo$$1 .mFeatureList = list$$0;
        }
        CarInfo.CarTypeImageUrls carTypeImageUrls$$4;
        // Only -1 means null; any other flag value makes the reader parse the nested object.
        if (parcel$$7 .readInt() == -1) {
            carTypeImageUrls$$4 = null;
        } else {
            carTypeImageUrls$$4 = readCarTypeImageUrls(parcel$$7);
        }
        carInfo$$1 .mCarTypeImageUrls = carTypeImageUrls$$4;
        CarInfo.Seating seating$$2;
        if (parcel$$7 .readInt() == -1) {
            seating$$2 = null;
        } else {
            seating$$2 = readSeating(parcel$$7);
        }
        carInfo$$1 .mSeating = seating$$2;
        carInfo$$1 .mModels = parcel$$7 .readString();
        CarInfo.Cargo cargo$$2;
        if (parcel$$7 .readInt() == -1) {
            cargo$$2 = null;
        } else {
            cargo$$2 = readCargo(parcel$$7);
        }
        carInfo$$1 .mCargo = cargo$$2;
        carInfo$$1 .mCarTypeCode = parcel$$7 .readString();
        this.carInfo$$0 = carInfo$$1;
    }

    /**
     * Returns the same instance held by the wrapper, not a copy.
     */
    public CarInfo getParcel() {
        return carInfo$$0;
    }

    private static final class CarInfoParcelCreator
        implements android.os.Parcelable .Creator<CarInfo$$Parcelable>
    {


        private CarInfoParcelCreator() {
        }

        /**
         * Called by Android with a Parcel positioned at this wrapper's data.
         */
        @SuppressWarnings("UnusedDeclaration")
        public CarInfo$$Parcelable createFromParcel(Parcel parcel$$8) {
            return new CarInfo$$Parcelable(parcel$$8);
        }

        /**
         * Lets Android allocate typed arrays of wrappers, for example when unparcelling arrays.
         */
        @SuppressWarnings("UnusedDeclaration")
        public CarInfo$$Parcelable[] newArray(int size) {
            return new CarInfo$$Parcelable[size];
        }

    }

}
