/*
 * Wraps a CarInfo.Cargo for Android Parcel transport through Parceler. writeToParcel writes the
 * small suitcase count and then the large one as ints, and the Parcel constructor reads them back
 * in that order into a new Cargo. CREATOR rebuilds the wrapper, and getParcel unwraps it.
 */
package com.fenlario.api.response.car.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CarInfo$Cargo$$Parcelable
    implements Parcelable, ParcelWrapper<CarInfo.Cargo>
{

    private CarInfo.Cargo cargo$$2;
    @SuppressWarnings("UnusedDeclaration")
    public final static CarInfo$Cargo$$Parcelable.CargoParcelCreator CREATOR = new CarInfo$Cargo$$Parcelable.CargoParcelCreator();

    /**
     * Keeps the reference uncopied; writeToParcel needs it to be non-null.
     */
    public CarInfo$Cargo$$Parcelable(CarInfo.Cargo cargo$$4) {
        this.cargo$$2 = cargo$$4;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        parcel$$0 .writeInt(cargo$$2 .mSmallSuitcaseCount);
        parcel$$0 .writeInt(cargo$$2 .mLargeSuitcaseCount);
    }

    /**
     * The read order must match writeToParcel; for example, small 1 and large 2 come back swapped
     * if the reads are reordered.
     */
    public CarInfo$Cargo$$Parcelable(Parcel parcel$$1) {
        CarInfo.Cargo cargo$$5 = new CarInfo.Cargo();
        cargo$$5 .mSmallSuitcaseCount = parcel$$1 .readInt();
        cargo$$5 .mLargeSuitcaseCount = parcel$$1 .readInt();
        this.cargo$$2 = cargo$$5;
    }

    /**
     * Returns the instance built here or passed in.
     */
    public CarInfo.Cargo getParcel() {
        return cargo$$2;
    }

    private static final class CargoParcelCreator
        implements android.os.Parcelable .Creator<CarInfo$Cargo$$Parcelable>
    {


        private CargoParcelCreator() {
        }

        @SuppressWarnings("UnusedDeclaration")
        public CarInfo$Cargo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CarInfo$Cargo$$Parcelable(parcel$$2);
        }

        @SuppressWarnings("UnusedDeclaration")
        public CarInfo$Cargo$$Parcelable[] newArray(int size) {
            return new CarInfo$Cargo$$Parcelable[size];
        }

    }

}
