/*
 * Wraps a CarDetailSolution so Android can carry it in a Parcel using Parceler's identity-tracking
 * scheme. writeToParcel and the CREATOR each start a new IdentityCollection and delegate to the
 * static write and read. These walk the fields in one fixed sequence and pass nested objects to
 * their own wrappers' write and read with the same map. The parcel holds no field names, so read
 * must consume values in exactly the order write emits them; changing a field in one method but
 * not the other shifts every later value. Fields reached through Solution$$PackageHelper use its
 * paired accessors on both sides.
 */
package com.fenlario.car.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.car.api.response.booking.CarTravelerAdvisory$$Parcelable;
import com.fenlario.car.api.response.search.CarInfo$$Parcelable;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel$$Parcelable;
import com.fenlario.common.api.response.details.Charges$$Parcelable;
import com.fenlario.common.api.response.details.Solution$$PackageHelper;
import com.fenlario.common.api.response.insurance.Insurance$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarDetailSolution$$Parcelable implements Parcelable, ParcelWrapper<CarDetailSolution> {

    /**
     * Instance that writeToParcel serializes and getParcel returns; on the CREATOR path it is the
     * object rebuilt by read.
     */
    private CarDetailSolution carDetailSolution;
    /**
     * Android's required factory; createFromParcel passes read a fresh IdentityCollection so
     * identity numbers from this parcel never resolve against another parcel's map.
     */
    public static final Creator<CarDetailSolution$$Parcelable> CREATOR = new Creator<CarDetailSolution$$Parcelable>() {


                        @Override
                        public CarDetailSolution$$Parcelable createFromParcel(Parcel parcel) {
                            return new CarDetailSolution$$Parcelable(read(parcel, new IdentityCollection()));
                        }

                        @Override
                        public CarDetailSolution$$Parcelable[] newArray(int size) {
                            return new CarDetailSolution$$Parcelable[size];
                        }
                    };

    public CarDetailSolution$$Parcelable(CarDetailSolution solution) {
        carDetailSolution = solution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new map per top-level write makes identity numbers begin afresh for each parcel,
        // matching the new map the CREATOR gives read.
        write(carDetailSolution, parcel, flags, new IdentityCollection());
    }

    public static void write(CarDetailSolution solution, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written into this parcel. Any other number means
        // it was already written, so only that number goes out as a back-reference, and shared or
        // looping references are stored once.
        int identity = identityMap.getKey(solution);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new identity number, which goes out ahead
            // of the fields so read can register the object under the same number.
            parcel.writeInt(identityMap.put(solution));
            // Nested objects are written with the same map, so an object they share with this one
            // or with each other is emitted only once.
            CarTravelerAdvisory$$Parcelable.write(solution.mCarTravelAdvisory, parcel, flags, identityMap);
            Insurance$$Parcelable.write(solution.mInsurance, parcel, flags, identityMap);
            parcel.writeFloat(solution.mDistanceFromUser);
            parcel.writeString(solution.mCarTypeCode);
            // Booleans go out as 1 or 0; read treats only 1 as true.
            parcel.writeInt(solution.mDebitUnfriendly ? 1 : 0);
            DropoffLocation$$Parcelable.write(solution.mDropoffLocation, parcel, flags, identityMap);
            CarInfo$$Parcelable.write(solution.mCarInfo, parcel, flags, identityMap);
            parcel.writeString(solution.mAcceptedCardType);
            parcel.writeString(solution.mVendorCategory);
            parcel.writeString(solution.mSearchLocationType);
            parcel.writeString(solution.mOpacityCode);
            parcel.writeFloat(solution.mTripTotal);
            PickupLocation$$Parcelable.write(solution.mPickupLocation, parcel, flags, identityMap);
            parcel.writeInt(solution.mCouponSubmissionConf ? 1 : 0);
            parcel.writeString(solution.mMileageDescription);
            CarSummaryOfCharges$$Parcelable.write(solution.mCarSummaryOfCharges, parcel, flags, identityMap);
            parcel.writeInt(solution.mRentalDays);
            parcel.writeFloat(solution.mDisplayRank);
            parcel.writeString(solution.mRentalAgencyCode);
            parcel.writeInt(solution.mLocalRentalFlag ? 1 : 0);
            Review$$Parcelable.write(solution.mReview, parcel, flags, identityMap);
            parcel.writeString(solution.mCarTypeName);
            // From here the fields are fetched through Solution$$PackageHelper getters; read
            // restores them with the matching setters in this same order.
            parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mBestValue(solution));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(solution) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mRateType(solution));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsDeal(solution) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mSolutionName(solution));
            // The list is written as its size followed by each hotel. A null list becomes -1 so
            // read can restore null rather than an empty list: null gives -1, and two hotels give
            // 2 and then two hotel records.
            if (Solution$$PackageHelper.accessSolution$FG$mComparableHotels(solution) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mComparableHotels(solution).size());
                for (ComparableHotel comparableHotel : Solution$$PackageHelper.accessSolution$FG$mComparableHotels(solution)) {
                    ComparableHotel$$Parcelable.write(comparableHotel, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(solution) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(solution));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(solution) ? 1 : 0);
            Charges$$Parcelable.write(Solution$$PackageHelper.accessSolution$FG$mCharges(solution), parcel, flags, identityMap);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(solution));
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mResultID(solution));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsNotDiscountable(solution) ? 1 : 0);
            parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(solution));
        }
    }

    public static CarDetailSolution read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity number: either one already met in this parcel, meaning a
        // back-reference, or a new one whose field values follow.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known identity that is still only reserved cannot be returned as a finished
            // object, so reading stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CarDetailSolution) identityMap.get(identity);
        }
        // The empty instance enters the map under a reserved slot before any field is read, and is
        // stored under its parcel identity only once all fields are set.
        int reservation = identityMap.reserve();
        CarDetailSolution solution = new CarDetailSolution();
        identityMap.put(reservation, solution);
        // Each nested read consumes that object's whole record, so the sequence below must mirror
        // write step for step.
        solution.mCarTravelAdvisory = CarTravelerAdvisory$$Parcelable.read(parcel, identityMap);
        solution.mInsurance = Insurance$$Parcelable.read(parcel, identityMap);
        solution.mDistanceFromUser = parcel.readFloat();
        solution.mCarTypeCode = parcel.readString();
        // Only 1 becomes true; any other int gives false.
        solution.mDebitUnfriendly = parcel.readInt() == 1;
        solution.mDropoffLocation = DropoffLocation$$Parcelable.read(parcel, identityMap);
        solution.mCarInfo = CarInfo$$Parcelable.read(parcel, identityMap);
        solution.mAcceptedCardType = parcel.readString();
        solution.mVendorCategory = parcel.readString();
        solution.mSearchLocationType = parcel.readString();
        solution.mOpacityCode = parcel.readString();
        solution.mTripTotal = parcel.readFloat();
        solution.mPickupLocation = PickupLocation$$Parcelable.read(parcel, identityMap);
        solution.mCouponSubmissionConf = parcel.readInt() == 1;
        solution.mMileageDescription = parcel.readString();
        solution.mCarSummaryOfCharges = CarSummaryOfCharges$$Parcelable.read(parcel, identityMap);
        solution.mRentalDays = parcel.readInt();
        solution.mDisplayRank = parcel.readFloat();
        solution.mRentalAgencyCode = parcel.readString();
        solution.mLocalRentalFlag = parcel.readInt() == 1;
        solution.mReview = Review$$Parcelable.read(parcel, identityMap);
        solution.mCarTypeName = parcel.readString();
        Solution$$PackageHelper.accessSolution$FS$mBestValue(solution, parcel.readFloat());
        Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(solution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mRateType(solution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mIsDeal(solution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mSolutionName(solution, parcel.readString());
        // A count of 3 reads three hotel records in a row, each of which may be a back-reference
        // to a hotel read earlier; 0 yields an empty list.
        int hotelCount = parcel.readInt();
        ArrayList<ComparableHotel> comparableHotels;
        // a negative count marks a null list
        if (hotelCount < 0) {
            comparableHotels = null;
        } else {
            comparableHotels = new ArrayList<ComparableHotel>();
            for (int index = 0; index < hotelCount; index++) {
                ComparableHotel comparableHotel;
                comparableHotel = ComparableHotel$$Parcelable.read(parcel, identityMap);
                comparableHotels.add(comparableHotel);
            }
        }
        Solution$$PackageHelper.accessSolution$FS$mComparableHotels(solution, comparableHotels);
        Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(solution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(solution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(solution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mCharges(solution, Charges$$Parcelable.read(parcel, identityMap));
        Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(solution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mResultID(solution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mIsNotDiscountable(solution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(solution, parcel.readFloat());
        // Registering under the parcel's identity lets later records carrying this number resolve
        // to this same instance.
        identityMap.put(identity, solution);
        return solution;
    }

    @Override
    public CarDetailSolution getParcel() {
        return carDetailSolution;
    }
}
