/*
 * Wraps one SummaryOfCharges so it can travel in an Android Parcel through Parceler's
 * ParcelWrapper contract. write emits an identity key followed by every field in a fixed order,
 * and read consumes the same order to rebuild the object through the package helper's setters. An
 * IdentityCollection maps objects to keys for the length of one top-level write or read, so an
 * instance met again is written as its key alone and read back as the same object. Any field added
 * to SummaryOfCharges has to be added to both methods at the same position, or every later value
 * is read from the wrong slot.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * getParcel hands back the wrapped instance unchanged; the wrapper itself holds no other state.
 */
public class SummaryOfCharges$$Parcelable implements Parcelable, ParcelWrapper<SummaryOfCharges> {
    private SummaryOfCharges summaryOfCharges;
    /**
     * Android calls createFromParcel to rebuild a wrapper. Each call starts a fresh
     * IdentityCollection, so keys never carry over between separate parcels.
     */
    public static final Parcelable.Creator<SummaryOfCharges$$Parcelable> CREATOR = new Parcelable.Creator<SummaryOfCharges$$Parcelable>() {
        @Override
        public SummaryOfCharges$$Parcelable createFromParcel(Parcel parcel) {
            return new SummaryOfCharges$$Parcelable(SummaryOfCharges$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SummaryOfCharges$$Parcelable[] newArray(int size) {
            return new SummaryOfCharges$$Parcelable[size];
        }
    };

    public SummaryOfCharges$$Parcelable(SummaryOfCharges summaryOfCharges) {
        this.summaryOfCharges = summaryOfCharges;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public SummaryOfCharges getParcel() {
        return this.summaryOfCharges;
    }

    /**
     * The first int in the stream is the identity key. A key already present means the instance
     * was read before: a key that is still only reserved shows the object is being built right now
     * and is referenced from inside itself, so reading stops with an exception; otherwise the
     * finished instance is returned without reading any field bytes.
     */
    public static SummaryOfCharges read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SummaryOfCharges) identityCollection.get(readInt);
        }
        // A slot is reserved and the empty object is registered in it before any field is read, so
        // the collection knows this instance is under construction.
        int reserve = identityCollection.reserve();
        SummaryOfCharges summaryOfCharges = new SummaryOfCharges();
        identityCollection.put(reserve, summaryOfCharges);
        // Fields are consumed in exactly the order write emits them: dailyRate, totalWithFees,
        // total, taxesAndFees, nights (int), strikeThruPrice, then the breakdown array and the
        // rest.
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(summaryOfCharges, parcel.readInt());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mStrikeThruPrice(summaryOfCharges, parcel.readFloat());
        // A negative length marks a null array
        int length = parcel.readInt();
        // A length of -1 leaves the field null. A length of 0 produces an empty array. A length of
        // 2 makes two readSerializable calls, filling indexes 0 and 1.
        TaxesAndFeeBreakdown[] breakdowns = null;
        if (length >= 0) {
            breakdowns = new TaxesAndFeeBreakdown[length];
            for (int i = 0; i < length; i++) {
                // Each element comes back through Java serialization, which is why
                // TaxesAndFeeBreakdown implements Serializable; the cast fails if the stream holds
                // another type.
                breakdowns[i] = (TaxesAndFeeBreakdown) parcel.readSerializable();
            }
        }
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFeeBreakdown(summaryOfCharges, breakdowns);
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mExtraPersonFees(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFee(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithResortFee(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDiscountAmountApplied(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(summaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeType(summaryOfCharges, parcel.readString());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(summaryOfCharges, parcel.readFloat());
        // The flag travels as an int: 1 reads as true and any other value reads as false.
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$caPriceDisplayEnabled(summaryOfCharges, parcel.readInt() == 1);
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate2(summaryOfCharges, parcel.readFloat());
        // Registering the object again under the key taken from the stream lets later occurrences
        // of that key resolve to this instance.
        identityCollection.put(readInt, summaryOfCharges);
        return summaryOfCharges;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new IdentityCollection per top-level write means repeated instances are shared only
        // within this single parcel.
        write(this.summaryOfCharges, dest, flags, new IdentityCollection());
    }

    public static void write(SummaryOfCharges summaryOfCharges, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written. Otherwise only the existing key goes
        // out, and read returns the cached instance for it.
        int key = identityCollection.getKey(summaryOfCharges);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns and returns a new key, written first so read can detect and register the
        // instance before its fields.
        parcel.writeInt(identityCollection.put(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(summaryOfCharges));
        parcel.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mStrikeThruPrice(summaryOfCharges));
        // A null array becomes the -1 marker. An empty array becomes length 0 with no elements, so
        // read can tell null and empty apart.
        if (SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFeeBreakdown(summaryOfCharges) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFeeBreakdown(summaryOfCharges).length);
            for (TaxesAndFeeBreakdown taxesAndFeeBreakdown : SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFeeBreakdown(summaryOfCharges)) {
                parcel.writeSerializable(taxesAndFeeBreakdown);
            }
        }
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mExtraPersonFees(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFee(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithResortFee(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDiscountAmountApplied(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(summaryOfCharges));
        parcel.writeString(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeType(summaryOfCharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(summaryOfCharges));
        // Encodes true as 1 and false as 0, which matches the == 1 test in read.
        parcel.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$caPriceDisplayEnabled(summaryOfCharges) ? 1 : 0);
        // mDailyRate2 is the last value written, and read consumes it last.
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate2(summaryOfCharges));
    }
}
