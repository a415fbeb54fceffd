/*
 * Flattens a CarSummaryOfCharges into an Android Parcel and rebuilds it, meeting the Parceler
 * library's wrapper contract. writeToParcel and the CREATOR each start a fresh IdentityCollection
 * and pass it to the static write and read. Those methods share the map with the nested
 * AdditionalFeatures wrapper, so an object met a second time is sent as a key only. write emits
 * the car fields, then the nested features, then the inherited summary fields through helper
 * calls. read consumes them in the same order, so any added, removed or reordered field must
 * change both methods together.
 */
package com.fenlario.car.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.details.SummaryOfCharges$$PackageHelper;
import com.fenlario.common.api.response.details.TaxesAndFeeBreakdown;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarSummaryOfCharges$$Parcelable implements Parcelable, ParcelWrapper<CarSummaryOfCharges> {
    /**
     * The wrapped instance: getParcel returns it as is, and writeToParcel serializes it.
     */
    private CarSummaryOfCharges carSummaryOfCharges;

    public CarSummaryOfCharges$$Parcelable(CarSummaryOfCharges carSummaryOfCharges) {
        this.carSummaryOfCharges = carSummaryOfCharges;
    }

    @Override
    public CarSummaryOfCharges getParcel() {
        return carSummaryOfCharges;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map for each top-level write means instance sharing reaches only objects
        // inside this one summary, not across separate parcels.
        write(carSummaryOfCharges, parcel, flags, new IdentityCollection());
    }

    public static void write(CarSummaryOfCharges carSummaryOfCharges, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass. Any other value means the
        // object was already flattened, so only its key is written, and read turns that key back
        // into the same instance.
        int identity = identityMap.getKey(carSummaryOfCharges);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new key, which goes first so read can tell
            // the two cases apart.
            parcel.writeInt(identityMap.put(carSummaryOfCharges));
            parcel.writeFloat(carSummaryOfCharges.mDiscountAmount);
            parcel.writeFloat(carSummaryOfCharges.mTotalAfterDiscount);
            parcel.writeString(carSummaryOfCharges.localCurrencyCode);
            // Booleans travel as an int, 1 for true and 0 for false.
            parcel.writeInt(carSummaryOfCharges.caCarPriceDisplayEnabled ? 1 : 0);
            // The nested features object goes through its own wrapper with the same identity map,
            // so its bytes sit inline at exactly this point in the stream.
            CarSummaryOfCharges$AdditionalFeatures$$Parcelable.write(carSummaryOfCharges.mAdditionalFeatures, parcel, flags, identityMap);
            // Inherited summary fields are read through the helper rather than directly, one value
            // per call, in a fixed order that read repeats.
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(carSummaryOfCharges));
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(carSummaryOfCharges));
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(carSummaryOfCharges));
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(carSummaryOfCharges));
            parcel.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(carSummaryOfCharges));
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mStrikeThruPrice(carSummaryOfCharges));
            // A null array is written as count -1. Otherwise the length comes first and each
            // element follows as a Java-serialized object, so an array of two entries writes 2 and
            // then two serializables.
            if (SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFeeBreakdown(carSummaryOfCharges) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFeeBreakdown(carSummaryOfCharges).length);
                for (TaxesAndFeeBreakdown taxesAndFeeBreakdown : SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFeeBreakdown(carSummaryOfCharges)) {
                    parcel.writeSerializable(taxesAndFeeBreakdown);
                }

            }
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mExtraPersonFees(carSummaryOfCharges));
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFee(carSummaryOfCharges));
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithResortFee(carSummaryOfCharges));
            // Written alongside mDiscountAmount above; the two are separate values in the stream.
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDiscountAmountApplied(carSummaryOfCharges));
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(carSummaryOfCharges));
            parcel.writeString(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeType(carSummaryOfCharges));
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(carSummaryOfCharges));
            // This flag is distinct from caCarPriceDisplayEnabled written earlier, and both are
            // carried.
            parcel.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$caPriceDisplayEnabled(carSummaryOfCharges) ? 1 : 0);
            parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate2(carSummaryOfCharges));
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }

    public static CarSummaryOfCharges read(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is either the key of an instance already rebuilt in this pass or the key
        // of a new one whose fields follow.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means the stream refers back to an object still being built, and read
            // stops with an exception instead of going on.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CarSummaryOfCharges) identityMap.get(identity);
        }
        // A slot is reserved and filled with the empty instance before any field is read, so
        // nested reads that refer back to it find an object there.
        int index = identityMap.reserve();
        CarSummaryOfCharges carSummaryOfCharges;
        carSummaryOfCharges = new CarSummaryOfCharges();
        identityMap.put(index, carSummaryOfCharges);
        // Reads must follow exactly the order and types used in write; a single mismatch shifts
        // every later value.
        carSummaryOfCharges.mDiscountAmount = parcel.readFloat();
        carSummaryOfCharges.mTotalAfterDiscount = parcel.readFloat();
        carSummaryOfCharges.localCurrencyCode = parcel.readString();
        // Any int other than 1 decodes as false.
        carSummaryOfCharges.caCarPriceDisplayEnabled = parcel.readInt() == 1;
        carSummaryOfCharges.mAdditionalFeatures = CarSummaryOfCharges$AdditionalFeatures$$Parcelable.read(parcel, identityMap);
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(carSummaryOfCharges, parcel.readInt());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mStrikeThruPrice(carSummaryOfCharges, parcel.readFloat());
        TaxesAndFeeBreakdown[] taxesAndFeeBreakdowns;
        int count = parcel.readInt();
        // A negative count marks a null array
        if (count < 0) {
            taxesAndFeeBreakdowns = null;
        } else {
            // Each element is cast from readSerializable, so a stream holding another type at this
            // point fails with a ClassCastException.
            taxesAndFeeBreakdowns = new TaxesAndFeeBreakdown[count];
            for (int i = 0; i < count; i++) {
                taxesAndFeeBreakdowns[i] = (TaxesAndFeeBreakdown) parcel.readSerializable();
            }
        }
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFeeBreakdown(carSummaryOfCharges, taxesAndFeeBreakdowns);
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mExtraPersonFees(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFee(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithResortFee(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDiscountAmountApplied(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeType(carSummaryOfCharges, parcel.readString());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(carSummaryOfCharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$caPriceDisplayEnabled(carSummaryOfCharges, parcel.readInt() == 1);
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate2(carSummaryOfCharges, parcel.readFloat());
        // The finished instance is also stored under the key read from the stream, so a later
        // back-reference with that key returns it.
        identityMap.put(identity, carSummaryOfCharges);
        return carSummaryOfCharges;
    }

    public static final Parcelable.Creator<CarSummaryOfCharges$$Parcelable> CREATOR = new Parcelable.Creator<CarSummaryOfCharges$$Parcelable>() {
        @Override
        public CarSummaryOfCharges$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each unparcel starts from an empty identity map, matching the fresh map used by
            // writeToParcel.
            return new CarSummaryOfCharges$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarSummaryOfCharges$$Parcelable[] newArray(int size) {
            // Returns an array of empty slots of the requested size, as the Creator contract
            // expects.
            return new CarSummaryOfCharges$$Parcelable[size];
        }
    };

}
