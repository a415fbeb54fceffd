/*
 * Wraps a CarInfo.Seating for Android Parcel transport through Parceler. writeToParcel writes the
 * adult count and then the child count as ints, and the Parcel constructor reads them back in that
 * order into a new Seating. CREATOR rebuilds the wrapper, and getParcel unwraps it.
 */
package com.fenlario.api.response.car.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CarInfo$Seating$$Parcelable
    implements Parcelable, ParcelWrapper<CarInfo.Seating>
{

    private CarInfo.Seating seating$$2;
    @SuppressWarnings("UnusedDeclaration")
    public final static CarInfo$Seating$$Parcelable.SeatingParcelCreator CREATOR = new CarInfo$Seating$$Parcelable.SeatingParcelCreator();

    /**
     * Keeps the reference uncopied; writeToParcel dereferences it, so null throws.
     */
    public CarInfo$Seating$$Parcelable(CarInfo.Seating seating$$4) {
        this.seating$$2 = seating$$4;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        parcel$$0 .writeInt(seating$$2 .mNumberOfAdults);
        parcel$$0 .writeInt(seating$$2 .mNumberOfChildren);
    }

    /**
     * The read order must match writeToParcel: adults first, then children; both are plain ints
     * with no null marker.
     */
    public CarInfo$Seating$$Parcelable(Parcel parcel$$1) {
        CarInfo.Seating seating$$5 = new CarInfo.Seating();
        seating$$5 .mNumberOfAdults = parcel$$1 .readInt();
        seating$$5 .mNumberOfChildren = parcel$$1 .readInt();
        this.seating$$2 = seating$$5;
    }

    /**
     * Returns the wrapped instance itself.
     */
    public CarInfo.Seating getParcel() {
        return seating$$2;
    }

    private static final class SeatingParcelCreator
        implements android.os.Parcelable .Creator<CarInfo$Seating$$Parcelable>
    {


        private SeatingParcelCreator() {
        }

        @SuppressWarnings("UnusedDeclaration")
        public CarInfo$Seating$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CarInfo$Seating$$Parcelable(parcel$$2);
        }

        @SuppressWarnings("UnusedDeclaration")
        public CarInfo$Seating$$Parcelable[] newArray(int size) {
            return new CarInfo$Seating$$Parcelable[size];
        }

    }

}
