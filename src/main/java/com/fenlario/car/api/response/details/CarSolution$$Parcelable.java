/*
 * Flattens a CarSolution into an Android Parcel and rebuilds it. It uses the Parceler library's
 * IdentityCollection so that an object reached twice is written once and later referred to by its
 * integer key. writeToParcel and the Creator each start a fresh IdentityCollection and pass it to
 * the static write and read methods. Those methods pass it on to the nested location, car-info,
 * charges, review and comparable-hotel wrappers, so shared objects stay shared across the whole
 * graph. CarSolution's own fields are accessed directly, while fields inherited from Solution go
 * through Solution$$PackageHelper accessors. The parcel carries no field names, so read must
 * consume values in exactly the order write produced them.
 */
package com.fenlario.car.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.car.api.response.search.CarInfo$$Parcelable;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel$$Parcelable;
import com.fenlario.common.api.response.details.Charges$$Parcelable;
import com.fenlario.common.api.response.details.Solution$$PackageHelper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one CarSolution so it can be passed wherever Android expects a Parcelable; getParcel hands
 * back the held instance.
 */
public class CarSolution$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.car.api.response.details.CarSolution>
{

    public CarSolution$$Parcelable(com.fenlario.car.api.response.details.CarSolution solution) {
        carSolution = solution;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write starts with an empty identity collection, so keys only have meaning
        // within this one parcel.
        write(carSolution, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.car.api.response.details.CarSolution solution, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet written. Any other value means this solution
        // already appears earlier in the parcel, so only its key is written and the reader
        // resolves it to the same object.
        int identity = identityCollection.getKey(solution);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new key, which is written ahead of the fields so the reader can
            // register the instance under it.
            parcel.writeInt(identityCollection.put(solution));
            parcel.writeFloat(solution.mDistanceFromUser);
            parcel.writeString(solution.mCarTypeCode);
            // Booleans are written as the ints 1 or 0, and read maps only 1 back to true.
            parcel.writeInt(solution.mDebitUnfriendly ? 1 : 0);
            DropoffLocation$$Parcelable.write(solution.mDropoffLocation, parcel, flags, identityCollection);
            CarInfo$$Parcelable.write(solution.mCarInfo, parcel, flags, identityCollection);
            parcel.writeString(solution.mAcceptedCardType);
            parcel.writeString(solution.mVendorCategory);
            parcel.writeString(solution.mSearchLocationType);
            parcel.writeString(solution.mOpacityCode);
            parcel.writeFloat(solution.mTripTotal);
            PickupLocation$$Parcelable.write(solution.mPickupLocation, parcel, flags, identityCollection);
            parcel.writeInt(solution.mCouponSubmissionConf ? 1 : 0);
            parcel.writeString(solution.mMileageDescription);
            CarSummaryOfCharges$$Parcelable.write(solution.mCarSummaryOfCharges, parcel, flags, identityCollection);
            parcel.writeInt(solution.mRentalDays);
            parcel.writeFloat(solution.mDisplayRank);
            parcel.writeString(solution.mRentalAgencyCode);
            parcel.writeInt(solution.mLocalRentalFlag ? 1 : 0);
            Review$$Parcelable.write(solution.mReview, parcel, flags, identityCollection);
            parcel.writeString(solution.mCarTypeName);
            // From here on the fields belong to the Solution superclass and are reached through
            // package helper accessors instead of direct field access.
            parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mBestValue(solution));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(solution) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mRateType(solution));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsDeal(solution) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mSolutionName(solution));
            // A null hotel list is written as the count -1 and an empty list as 0, so the reader
            // can tell them apart. A list of two hotels writes 2 followed by two hotel records.
            if (Solution$$PackageHelper.accessSolution$FG$mComparableHotels(solution) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mComparableHotels(solution).size());
                for (ComparableHotel comparableHotel : Solution$$PackageHelper.accessSolution$FG$mComparableHotels(solution)) {
                    ComparableHotel$$Parcelable.write(comparableHotel, parcel, flags, identityCollection);
                }
            }
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(solution) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(solution));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(solution) ? 1 : 0);
            Charges$$Parcelable.write(Solution$$PackageHelper.accessSolution$FG$mCharges(solution), parcel, flags, identityCollection);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(solution));
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mResultID(solution));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsNotDiscountable(solution) ? 1 : 0);
            parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(solution));
        }
    }

    /**
     * Zero signals that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public com.fenlario.car.api.response.details.CarSolution getParcel() {
        return carSolution;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final android.os.Parcelable.Creator<CarSolution$$Parcelable> CREATOR = new Creator();

    private com.fenlario.car.api.response.details.CarSolution carSolution;

    private static class Creator implements android.os.Parcelable.Creator<CarSolution$$Parcelable>
    {
        @Override
        public CarSolution$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new CarSolution$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarSolution$$Parcelable[] newArray(int size) {
            return new CarSolution$$Parcelable[size];
        }
    }

    /**
     * Rebuilds a CarSolution from the position where write left its data, sharing
     * identityCollection with every nested read so back-references resolve across the graph.
     */
    public static com.fenlario.car.api.response.details.CarSolution read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        com.fenlario.car.api.response.details.CarSolution carsolution;
        int identity = parcel.readInt();
        // A known key means this solution was already read earlier in the parcel, so the existing
        // instance is returned rather than a second copy.
        if (identityCollection.containsKey(identity)) {
            // A key that is still reserved belongs to an instance whose construction has not
            // finished and cannot be handed out, so reading stops with ParcelerRuntimeException.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            carsolution = (com.fenlario.car.api.response.details.CarSolution)identityCollection.get(identity);
        } else {
            // The instance is created and registered before any field is read, so nested wrappers
            // that refer back to this solution get this same object.
            int reservation = identityCollection.reserve();
            carsolution = new com.fenlario.car.api.response.details.CarSolution();
            identityCollection.put(reservation, carsolution);
            carsolution.mDistanceFromUser = parcel.readFloat();
            carsolution.mCarTypeCode = parcel.readString();
            carsolution.mDebitUnfriendly = parcel.readInt() == 1;
            carsolution.mDropoffLocation = DropoffLocation$$Parcelable.read(parcel, identityCollection);
            carsolution.mCarInfo = CarInfo$$Parcelable.read(parcel, identityCollection);
            carsolution.mAcceptedCardType = parcel.readString();
            carsolution.mVendorCategory = parcel.readString();
            carsolution.mSearchLocationType = parcel.readString();
            carsolution.mOpacityCode = parcel.readString();
            carsolution.mTripTotal = parcel.readFloat();
            carsolution.mPickupLocation = PickupLocation$$Parcelable.read(parcel, identityCollection);
            carsolution.mCouponSubmissionConf = parcel.readInt() == 1;
            carsolution.mMileageDescription = parcel.readString();
            carsolution.mCarSummaryOfCharges = CarSummaryOfCharges$$Parcelable.read(parcel, identityCollection);
            carsolution.mRentalDays = parcel.readInt();
            carsolution.mDisplayRank = parcel.readFloat();
            carsolution.mRentalAgencyCode = parcel.readString();
            carsolution.mLocalRentalFlag = parcel.readInt() == 1;
            carsolution.mReview = Review$$Parcelable.read(parcel, identityCollection);
            carsolution.mCarTypeName = parcel.readString();
            Solution$$PackageHelper.accessSolution$FS$mBestValue(carsolution, parcel.readFloat());
            Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(carsolution, parcel.readInt() == 1);
            Solution$$PackageHelper.accessSolution$FS$mRateType(carsolution, parcel.readString());
            Solution$$PackageHelper.accessSolution$FS$mIsDeal(carsolution, parcel.readInt() == 1);
            Solution$$PackageHelper.accessSolution$FS$mSolutionName(carsolution, parcel.readString());
            // A negative count marks a null list.
            int count = parcel.readInt();
            java.util.ArrayList list;
            if (count < 0) {
                list = null;
            } else {
                // The list is presized to the count; for example, a count of 3 reads three hotel
                // records in the order they were written.
                list = new ArrayList<ComparableHotel>(count);
                for (int i = 0; i < count; i++) {
                    list.add(ComparableHotel$$Parcelable.read(parcel, identityCollection));
                }
            }
            Solution$$PackageHelper.accessSolution$FS$mComparableHotels(carsolution, list);
            Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(carsolution, parcel.readInt() == 1);
            Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(carsolution, parcel.readString());
            Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(carsolution, parcel.readInt() == 1);
            Solution$$PackageHelper.accessSolution$FS$mCharges(carsolution, Charges$$Parcelable.read(parcel, identityCollection));
            Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(carsolution, parcel.readString());
            Solution$$PackageHelper.accessSolution$FS$mResultID(carsolution, parcel.readString());
            Solution$$PackageHelper.accessSolution$FS$mIsNotDiscountable(carsolution, parcel.readInt() == 1);
            Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(carsolution, parcel.readFloat());
            // The instance is recorded under the key the writer assigned, so later references to
            // that key in the parcel resolve to it.
            identityCollection.put(identity, carsolution);
        }
        return carsolution;
    }
}
