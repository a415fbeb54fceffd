/*
 * Carries a SummaryOfCharges through an Android Parcel. writeToParcel flattens the eight charge
 * fields into sequential slots. The Parcel constructor, reached through CREATOR, builds a fresh
 * instance by reading them back in the same order, and getParcel hands back the wrapped object.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class SummaryOfCharges$$Parcelable implements Parcelable, ParcelWrapper<SummaryOfCharges> {

    private SummaryOfCharges summaryOfCharges;

    public static final SummaryOfCharges$$Parcelable.ChargesParcelCreator CREATOR =
            new SummaryOfCharges$$Parcelable.ChargesParcelCreator();

    /**
     * The layout is an int for the number of nights, then seven floats: resort fee, strike-through
     * price, daily rate, total with fees, taxes and fees, subtotal and total. writeToParcel must
     * keep exactly this order, because slots carry no names.
     */
    @SuppressWarnings("UnusedDeclaration")
    public SummaryOfCharges$$Parcelable(Parcel parcel) {
        SummaryOfCharges charges;
        charges = new SummaryOfCharges();
        charges.mNumberOfNights = parcel.readInt();
        charges.mResortFeeTotal = parcel.readFloat();
        // mStrikeThruPrice is private, so unlike the protected fields it is set here and read in
        // writeToParcel by its name string through InjectionUtil. A rename of the field is
        // therefore not caught at compile time.
        InjectionUtil.setField(SummaryOfCharges.class, charges, "mStrikeThruPrice", parcel.readFloat());
        charges.mDailyRate = parcel.readFloat();
        charges.mTotalWithFees = parcel.readFloat();
        charges.mTaxesAndFees = parcel.readFloat();
        charges.mSubTotal = parcel.readFloat();
        charges.mTotal = parcel.readFloat();
        summaryOfCharges = charges;
    }

    public SummaryOfCharges$$Parcelable(SummaryOfCharges charges) {
        summaryOfCharges = charges;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(summaryOfCharges.mNumberOfNights);
        parcel.writeFloat(summaryOfCharges.mResortFeeTotal);
        parcel.writeFloat(InjectionUtil.getField(float.class,
                SummaryOfCharges.class, summaryOfCharges, "mStrikeThruPrice").floatValue());
        parcel.writeFloat(summaryOfCharges.mDailyRate);
        parcel.writeFloat(summaryOfCharges.mTotalWithFees);
        parcel.writeFloat(summaryOfCharges.mTaxesAndFees);
        parcel.writeFloat(summaryOfCharges.mSubTotal);
        parcel.writeFloat(summaryOfCharges.mTotal);
    }

    @Override
    public SummaryOfCharges getParcel() {
        return summaryOfCharges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates wrappers for Android on demand. newArray returns an array of null entries.
     */
    private static final class ChargesParcelCreator implements Creator {

        @Override
        public SummaryOfCharges$$Parcelable createFromParcel(Parcel in) {
            return new SummaryOfCharges$$Parcelable(in);
        }

        @Override
        public SummaryOfCharges$$Parcelable[] newArray(int size) {
            return new SummaryOfCharges$$Parcelable[size];
        }
    }
}
