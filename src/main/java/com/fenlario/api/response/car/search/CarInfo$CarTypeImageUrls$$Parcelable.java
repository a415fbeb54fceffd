/*
 * Wraps a CarTypeImageUrls for Android Parcel transport through Parceler. writeToParcel writes the
 * small URL and then the large URL, and the Parcel constructor reads them in that same order into
 * a new instance. This is the same two-string layout CarInfo$$Parcelable writes for its nested
 * image URLs, but without a presence flag.
 */
package com.fenlario.api.response.car.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CarInfo$CarTypeImageUrls$$Parcelable
    implements Parcelable, ParcelWrapper<CarInfo.CarTypeImageUrls>
{

    private CarInfo.CarTypeImageUrls carTypeImageUrls$$3;
    @SuppressWarnings("UnusedDeclaration")
    public final static CarInfo$CarTypeImageUrls$$Parcelable.CarTypeImageUrlsParcelCreator CREATOR = new CarInfo$CarTypeImageUrls$$Parcelable.CarTypeImageUrlsParcelCreator();

    /**
     * Keeps the reference without copying; writeToParcel dereferences it, so it must not be null.
     */
    public CarInfo$CarTypeImageUrls$$Parcelable(CarInfo.CarTypeImageUrls carTypeImageUrls$$5) {
        this.carTypeImageUrls$$3 = carTypeImageUrls$$5;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(carTypeImageUrls$$3 .mSmallImageUrl);
        parcel$$0 .writeString(carTypeImageUrls$$3 .mLargeImageUrl);
    }

    /**
     * Reads must follow the write order, small then large; swapping them silently swaps the URLs.
     */
    public CarInfo$CarTypeImageUrls$$Parcelable(Parcel parcel$$1) {
        CarInfo.CarTypeImageUrls carTypeImageUrls$$6 = new CarInfo.CarTypeImageUrls();
        carTypeImageUrls$$6 .mSmallImageUrl = parcel$$1 .readString();
        carTypeImageUrls$$6 .mLargeImageUrl = parcel$$1 .readString();
        this.carTypeImageUrls$$3 = carTypeImageUrls$$6;
    }

    public CarInfo.CarTypeImageUrls getParcel() {
        return carTypeImageUrls$$3;
    }

    private static final class CarTypeImageUrlsParcelCreator
        implements android.os.Parcelable .Creator<CarInfo$CarTypeImageUrls$$Parcelable>
    {


        private CarTypeImageUrlsParcelCreator() {
        }

        /**
         * Android's entry point for rebuilding the wrapper from a Parcel.
         */
        @SuppressWarnings("UnusedDeclaration")
        public CarInfo$CarTypeImageUrls$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CarInfo$CarTypeImageUrls$$Parcelable(parcel$$2);
        }

        @SuppressWarnings("UnusedDeclaration")
        public CarInfo$CarTypeImageUrls$$Parcelable[] newArray(int size) {
            return new CarInfo$CarTypeImageUrls$$Parcelable[size];
        }

    }

}
