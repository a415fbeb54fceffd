/*
 * Converts a DirectLaunchActivity.CarSolutionMock to and from an Android Parcel, writing its
 * fields one by one, including those inherited from Solution, and building a new object when
 * reading back. writeToParcel walks the object through the top-level write helper and the nested
 * write helpers, and the Parcel constructor, reached through CREATOR, reverses this through the
 * read helpers. Each read helper must take values in exactly the order and type its write helper
 * produced them, because a Parcel carries no field names, so a single swap shifts every later
 * value. Nested objects are preceded by an int flag, -1 for null and 1 otherwise, and booleans
 * travel as the ints 1 or 0.
 */
package com.fenlario.debug;

import android.os.Parcelable;

import com.fenlario.api.response.car.details.CarSolution$$PackageHelper;
import com.fenlario.api.response.car.details.CarSummaryOfCharges$$PackageHelper;
import com.fenlario.api.response.car.details.CarSummaryOfCharges$AdditionalFeatures$$PackageHelper;
import com.fenlario.api.response.car.details.DropoffLocation$$PackageHelper;
import com.fenlario.api.response.car.details.PickupLocation$$PackageHelper;
import com.fenlario.api.response.details.Charges$$PackageHelper;
import com.fenlario.api.response.details.Solution$$PackageHelper;
import com.fenlario.api.response.geo.LatLong$$PackageHelper;
import com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper;
import com.fenlario.api.response.hotel.geo.Address$$PackageHelper;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Implements Android's Parcelable, so the wrapper can go into an Intent or Bundle, and Parceler's
 * ParcelWrapper, whose getParcel hands back the wrapped mock.
 */
public class DirectLaunchActivity$CarSolutionMock$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.debug.DirectLaunchActivity.CarSolutionMock> {

/**
 * Android finds the unparceling factory through a public static field with exactly this name, so
 * renaming it breaks reading the wrapper back.
 */
public static final com.fenlario.debug.DirectLaunchActivity$CarSolutionMock$$Parcelable.Creator CREATOR = new com.fenlario.debug.DirectLaunchActivity$CarSolutionMock$$Parcelable.Creator();
/**
 * The single wrapped instance; it is what writeToParcel serializes and what getParcel returns.
 */
private com.fenlario.debug.DirectLaunchActivity.CarSolutionMock carSolutionMock$$0;

    /**
     * Reads a complete CarSolutionMock from the Parcel's current position; the data must have been
     * written by this same class's writeToParcel, or values land in the wrong fields.
     */
    @SuppressWarnings("unchecked")
    public DirectLaunchActivity$CarSolutionMock$$Parcelable(android.os.Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.CarSolutionMock carSolutionMock$$2;
    {
    // The read happens inside the constructor, so by the time CREATOR returns the wrapper, the
    // Parcel is positioned just past this object.
    carSolutionMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$CarSolutionMock(parcel$$3);
    }
    carSolutionMock$$0 = carSolutionMock$$2;
    }

    /**
     * Wraps an existing mock for writing; the object is kept by reference, so whatever it holds
     * when writeToParcel runs is what gets written.
     */
    public DirectLaunchActivity$CarSolutionMock$$Parcelable(com.fenlario.debug.DirectLaunchActivity.CarSolutionMock carSolutionMock$$4) {
    carSolutionMock$$0 = carSolutionMock$$4;
    }

    /**
     * Delegates the whole object to the top-level write helper, which calls the nested helpers
     * depth-first.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel$$5, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$CarSolutionMock(carSolutionMock$$0, parcel$$5);
    }
    }

    /**
     * Builds a fresh CarSolutionMock with its no-argument constructor, then overwrites each
     * parceled field, CarSolution fields first and Solution fields second, matching the write
     * order.
     */
    private com.fenlario.debug.DirectLaunchActivity.CarSolutionMock readCom_fenlario_debug_DirectLaunchActivity$CarSolutionMock(android.os.Parcel parcel$$6) {
    com.fenlario.debug.DirectLaunchActivity.CarSolutionMock carSolutionMock$$1 = new com.fenlario.debug.DirectLaunchActivity.CarSolutionMock();
    // Strings need no presence flag, because readString returns null when null was written.
    CarSolution$$PackageHelper.accessCarSolution$FS$mMileageDescription(carSolutionMock$$1, parcel$$6.readString());
    CarSolution$$PackageHelper.accessCarSolution$FS$mRentalAgencyCode(carSolutionMock$$1, parcel$$6.readString());
    // The flag is read before the nested object: -1 yields null and skips the nested read, and any
    // other value, normally 1, means the PickupLocation values follow immediately.
    CarSolution$$PackageHelper.accessCarSolution$FS$mPickupLocation(carSolutionMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_car_details_PickupLocation(parcel$$6));
    // Booleans were written as 1 or 0; comparing with 1 turns every other stored int into false.
    CarSolution$$PackageHelper.accessCarSolution$FS$mLocalRentalFlag(carSolutionMock$$1, parcel$$6.readInt() == 1);
    CarSolution$$PackageHelper.accessCarSolution$FS$mCouponSubmissionConf(carSolutionMock$$1, parcel$$6.readInt() == 1);
    CarSolution$$PackageHelper.accessCarSolution$FS$mSearchLocationType(carSolutionMock$$1, parcel$$6.readString());
    CarSolution$$PackageHelper.accessCarSolution$FS$mDropoffLocation(carSolutionMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_car_details_DropoffLocation(parcel$$6));
    // Primitives carry no flag, so a float slot is always read, even when the neighbouring objects
    // were absent.
    CarSolution$$PackageHelper.accessCarSolution$FS$mTripTotal(carSolutionMock$$1, parcel$$6.readFloat());
    CarSolution$$PackageHelper.accessCarSolution$FS$mCarSummaryOfCharges(carSolutionMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_car_details_CarSummaryOfCharges(parcel$$6));
    CarSolution$$PackageHelper.accessCarSolution$FS$mOpacityCode(carSolutionMock$$1, parcel$$6.readString());
    CarSolution$$PackageHelper.accessCarSolution$FS$mRentalDays(carSolutionMock$$1, parcel$$6.readInt());
    CarSolution$$PackageHelper.accessCarSolution$FS$mDebitUnfriendly(carSolutionMock$$1, parcel$$6.readInt() == 1);
    CarSolution$$PackageHelper.accessCarSolution$FS$mCarTypeCode(carSolutionMock$$1, parcel$$6.readString());
    // From here the fields belong to the Solution superclass and are set through Solution's own
    // helper; their order matches the second half of the write helper.
    Solution$$PackageHelper.accessSolution$FS$mBestValue(carSolutionMock$$1, parcel$$6.readFloat());
    Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(carSolutionMock$$1, parcel$$6.readInt() == 1);
    Solution$$PackageHelper.accessSolution$FS$mCharges(carSolutionMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_details_Charges(parcel$$6));
    Solution$$PackageHelper.accessSolution$FS$mResultID(carSolutionMock$$1, parcel$$6.readString());
    Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(carSolutionMock$$1, parcel$$6.readString());
    Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(carSolutionMock$$1, parcel$$6.readFloat());
    Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(carSolutionMock$$1, parcel$$6.readInt() == 1);
    Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(carSolutionMock$$1, parcel$$6.readString());
    Solution$$PackageHelper.accessSolution$FS$mSolutionName(carSolutionMock$$1, parcel$$6.readString());
    Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(carSolutionMock$$1, parcel$$6.readInt() == 1);
    Solution$$PackageHelper.accessSolution$FS$mIsDeal(carSolutionMock$$1, parcel$$6.readInt() == 1);
    // The top-level object comes back as a CarSolutionMock, while the nested objects are rebuilt
    // as their plain classes.
    return carSolutionMock$$1;
    }

    /**
     * Rebuilds a plain PickupLocation, so a subclass instance that was written, such as
     * PickupLocationMock, comes back without its subclass type.
     */
    private com.fenlario.api.response.car.details.PickupLocation readCom_fenlario_api_response_car_details_PickupLocation(android.os.Parcel parcel$$7) {
    com.fenlario.api.response.car.details.PickupLocation pickupLocation$$0 = new com.fenlario.api.response.car.details.PickupLocation();
    // LatLong and Address each have their own presence flag, so either can be null independently
    // of the other.
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mLatLong(pickupLocation$$0, parcel$$7.readInt() == -1 ? null : readCom_fenlario_api_response_geo_LatLong(parcel$$7));
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mDistanceFromAddress(pickupLocation$$0, parcel$$7.readFloat());
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mAddress(pickupLocation$$0, parcel$$7.readInt() == -1 ? null : readCom_fenlario_api_response_hotel_geo_Address(parcel$$7));
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mDescription(pickupLocation$$0, parcel$$7.readString());
    PickupLocation$$PackageHelper.accessPickupLocation$FS$mAirportCode(pickupLocation$$0, parcel$$7.readString());
    return pickupLocation$$0;
    }

    /**
     * Longitude is read before latitude, mirroring the write helper, and two doubles are always
     * taken.
     */
    private com.fenlario.api.response.geo.LatLong readCom_fenlario_api_response_geo_LatLong(android.os.Parcel parcel$$8) {
    com.fenlario.api.response.geo.LatLong latLong$$0 = new com.fenlario.api.response.geo.LatLong();
    LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong$$0, parcel$$8.readDouble());
    LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong$$0, parcel$$8.readDouble());
    return latLong$$0;
    }

    private com.fenlario.api.response.hotel.geo.Address readCom_fenlario_api_response_hotel_geo_Address(android.os.Parcel parcel$$9) {
    com.fenlario.api.response.hotel.geo.Address address$$0 = new com.fenlario.api.response.hotel.geo.Address();
    Address$$PackageHelper.accessAddress$FS$postalCode(address$$0, parcel$$9.readString());
    Address$$PackageHelper.accessAddress$FS$state(address$$0, parcel$$9.readString());
    Address$$PackageHelper.accessAddress$FS$addressLine2(address$$0, parcel$$9.readString());
    Address$$PackageHelper.accessAddress$FS$addressLine1(address$$0, parcel$$9.readString());
    Address$$PackageHelper.accessAddress$FS$country(address$$0, parcel$$9.readString());
    Address$$PackageHelper.accessAddress$FS$city(address$$0, parcel$$9.readString());
    return address$$0;
    }

    /**
     * Same layout as the pickup reader: LatLong flag, distance float, Address flag, description,
     * airport code.
     */
    private com.fenlario.api.response.car.details.DropoffLocation readCom_fenlario_api_response_car_details_DropoffLocation(android.os.Parcel parcel$$10) {
    com.fenlario.api.response.car.details.DropoffLocation dropoffLocation$$0 = new com.fenlario.api.response.car.details.DropoffLocation();
    // Reuses the same LatLong and Address readers as the pickup path.
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mLatLong(dropoffLocation$$0, parcel$$10.readInt() == -1 ? null : readCom_fenlario_api_response_geo_LatLong(parcel$$10));
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mDistanceFromAddress(dropoffLocation$$0, parcel$$10.readFloat());
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mAddress(dropoffLocation$$0, parcel$$10.readInt() == -1 ? null : readCom_fenlario_api_response_hotel_geo_Address(parcel$$10));
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mDescription(dropoffLocation$$0, parcel$$10.readString());
    DropoffLocation$$PackageHelper.accessDropoffLocation$FS$mAirportCode(dropoffLocation$$0, parcel$$10.readString());
    return dropoffLocation$$0;
    }

    /**
     * The AdditionalFeatures flag comes first, followed by the SummaryOfCharges fields that
     * CarSummaryOfCharges inherits, set through the hotel SummaryOfCharges helper.
     */
    private com.fenlario.api.response.car.details.CarSummaryOfCharges readCom_fenlario_api_response_car_details_CarSummaryOfCharges(android.os.Parcel parcel$$11) {
    com.fenlario.api.response.car.details.CarSummaryOfCharges carSummaryOfCharges$$0 = new com.fenlario.api.response.car.details.CarSummaryOfCharges();
    CarSummaryOfCharges$$PackageHelper.accessCarSummaryOfCharges$FS$mAdditionalFeatures(carSummaryOfCharges$$0, parcel$$11.readInt() == -1 ? null : readCom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(parcel$$11));
    // mNumberOfNights is the only int in the SummaryOfCharges block; every other value there is a
    // float.
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(carSummaryOfCharges$$0, parcel$$11.readInt());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(carSummaryOfCharges$$0, parcel$$11.readFloat());
    // This field is set by reflection through Parceler's InjectionUtil, which names it by string,
    // so renaming mStrikeThruPrice in SummaryOfCharges fails only at run time.
    InjectionUtil.setField(com.fenlario.api.response.hotel.details.SummaryOfCharges.class, carSummaryOfCharges$$0, "mStrikeThruPrice", parcel$$11.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(carSummaryOfCharges$$0, parcel$$11.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(carSummaryOfCharges$$0, parcel$$11.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(carSummaryOfCharges$$0, parcel$$11.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(carSummaryOfCharges$$0, parcel$$11.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(carSummaryOfCharges$$0, parcel$$11.readFloat());
    return carSummaryOfCharges$$0;
    }

    /**
     * AdditionalFeatures carries a single float and no flags of its own.
     */
    private com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures readCom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(android.os.Parcel parcel$$12) {
    com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures$$0 = new com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures();
    CarSummaryOfCharges$AdditionalFeatures$$PackageHelper.accessCarSummaryOfCharges$AdditionalFeatures$FS$rentalCarProtectionAmount(additionalFeatures$$0, parcel$$12.readFloat());
    return additionalFeatures$$0;
    }

    /**
     * Charges is read as float, int, string, float, float, string; with types this mixed, any
     * reordering corrupts every value that follows.
     */
    private com.fenlario.api.response.details.Charges readCom_fenlario_api_response_details_Charges(android.os.Parcel parcel$$13) {
    com.fenlario.api.response.details.Charges charges$$0 = new com.fenlario.api.response.details.Charges();
    Charges$$PackageHelper.accessCharges$FS$mStrikeThruPrice(charges$$0, parcel$$13.readFloat());
    Charges$$PackageHelper.accessCharges$FS$mDisplayPriceType(charges$$0, parcel$$13.readInt());
    Charges$$PackageHelper.accessCharges$FS$mDisplayPriceLabel(charges$$0, parcel$$13.readString());
    Charges$$PackageHelper.accessCharges$FS$mAveragePricePerNight(charges$$0, parcel$$13.readFloat());
    Charges$$PackageHelper.accessCharges$FS$mDisplayPrice(charges$$0, parcel$$13.readFloat());
    Charges$$PackageHelper.accessCharges$FS$mLocalCurrencyCode(charges$$0, parcel$$13.readString());
    return charges$$0;
    }

    /**
     * Writes the fields in the same sequence the reader takes them. For a solution with no pickup
     * location, the stream starts with two strings, then a lone -1, then the local-rental and
     * coupon flags as 1 or 0.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$CarSolutionMock(com.fenlario.debug.DirectLaunchActivity.CarSolutionMock carSolutionMock$$13, android.os.Parcel parcel$$15) {
    parcel$$15.writeString(CarSolution$$PackageHelper.accessCarSolution$FG$mMileageDescription(carSolutionMock$$13));
    parcel$$15.writeString(CarSolution$$PackageHelper.accessCarSolution$FG$mRentalAgencyCode(carSolutionMock$$13));
    // A null reference writes only -1 and nothing else for that field; the reader's -1 test
    // depends on this.
    if (CarSolution$$PackageHelper.accessCarSolution$FG$mPickupLocation(carSolutionMock$$13) == null) {
    parcel$$15.writeInt(-1);
    } else {
    // The marker 1 precedes the nested values, so the reader knows to descend into them.
    parcel$$15.writeInt(1);
    writeCom_fenlario_api_response_car_details_PickupLocation(CarSolution$$PackageHelper.accessCarSolution$FG$mPickupLocation(carSolutionMock$$13), parcel$$15);
    }
    // true becomes 1 and false becomes 0, matching the reader's == 1 test.
    parcel$$15.writeInt(CarSolution$$PackageHelper.accessCarSolution$FG$mLocalRentalFlag(carSolutionMock$$13) ? 1 : 0);
    parcel$$15.writeInt(CarSolution$$PackageHelper.accessCarSolution$FG$mCouponSubmissionConf(carSolutionMock$$13) ? 1 : 0);
    // The search location type string sits between the boolean flags and the dropoff block, so it
    // must stay in this slot on both sides.
    parcel$$15.writeString(CarSolution$$PackageHelper.accessCarSolution$FG$mSearchLocationType(carSolutionMock$$13));
    if (CarSolution$$PackageHelper.accessCarSolution$FG$mDropoffLocation(carSolutionMock$$13) == null) {
    parcel$$15.writeInt(-1);
    } else {
    parcel$$15.writeInt(1);
    writeCom_fenlario_api_response_car_details_DropoffLocation(CarSolution$$PackageHelper.accessCarSolution$FG$mDropoffLocation(carSolutionMock$$13), parcel$$15);
    }
    // The trip total is a float, so it is written without a flag and always takes a slot in the
    // stream.
    parcel$$15.writeFloat(CarSolution$$PackageHelper.accessCarSolution$FG$mTripTotal(carSolutionMock$$13));
    // Car summary of charges: a flag, then the nested block laid out by its own write helper.
    if (CarSolution$$PackageHelper.accessCarSolution$FG$mCarSummaryOfCharges(carSolutionMock$$13) == null) {
    parcel$$15.writeInt(-1);
    } else {
    parcel$$15.writeInt(1);
    // Nested objects are written depth-first, so the whole CarSummaryOfCharges block is finished
    // before the opacity code string.
    writeCom_fenlario_api_response_car_details_CarSummaryOfCharges(CarSolution$$PackageHelper.accessCarSolution$FG$mCarSummaryOfCharges(carSolutionMock$$13), parcel$$15);
    }
    parcel$$15.writeString(CarSolution$$PackageHelper.accessCarSolution$FG$mOpacityCode(carSolutionMock$$13));
    // Rental days is the only plain int among the CarSolution fields; the other ints are boolean
    // or presence flags.
    parcel$$15.writeInt(CarSolution$$PackageHelper.accessCarSolution$FG$mRentalDays(carSolutionMock$$13));
    parcel$$15.writeInt(CarSolution$$PackageHelper.accessCarSolution$FG$mDebitUnfriendly(carSolutionMock$$13) ? 1 : 0);
    parcel$$15.writeString(CarSolution$$PackageHelper.accessCarSolution$FG$mCarTypeCode(carSolutionMock$$13));
    // The Solution fields start here, matching the reader's switch to the Solution helper.
    parcel$$15.writeFloat(Solution$$PackageHelper.accessSolution$FG$mBestValue(carSolutionMock$$13));
    parcel$$15.writeInt(Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(carSolutionMock$$13) ? 1 : 0);
    // When present, the Charges block is six values: float, int, string, float, float, string.
    if (Solution$$PackageHelper.accessSolution$FG$mCharges(carSolutionMock$$13) == null) {
    parcel$$15.writeInt(-1);
    } else {
    parcel$$15.writeInt(1);
    writeCom_fenlario_api_response_details_Charges(Solution$$PackageHelper.accessSolution$FG$mCharges(carSolutionMock$$13), parcel$$15);
    }
    parcel$$15.writeString(Solution$$PackageHelper.accessSolution$FG$mResultID(carSolutionMock$$13));
    parcel$$15.writeString(Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(carSolutionMock$$13));
    parcel$$15.writeFloat(Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(carSolutionMock$$13));
    parcel$$15.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(carSolutionMock$$13) ? 1 : 0);
    parcel$$15.writeString(Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(carSolutionMock$$13));
    parcel$$15.writeString(Solution$$PackageHelper.accessSolution$FG$mSolutionName(carSolutionMock$$13));
    parcel$$15.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(carSolutionMock$$13) ? 1 : 0);
    parcel$$15.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsDeal(carSolutionMock$$13) ? 1 : 0);
    }

    /**
     * Writes a PickupLocation as a LatLong flag plus, if present, two doubles; the distance float;
     * an Address flag plus, if present, six strings; the description; and the airport code. With
     * both nested objects present that is 1, longitude, latitude, distance, 1, six strings, then
     * two more strings.
     */
    private void writeCom_fenlario_api_response_car_details_PickupLocation(com.fenlario.api.response.car.details.PickupLocation pickupLocation$$1, android.os.Parcel parcel$$16) {
    if (PickupLocation$$PackageHelper.accessPickupLocation$FG$mLatLong(pickupLocation$$1) == null) {
    parcel$$16.writeInt(-1);
    } else {
    parcel$$16.writeInt(1);
    // LatLong goes through the shared helper that the dropoff writer also uses.
    writeCom_fenlario_api_response_geo_LatLong(PickupLocation$$PackageHelper.accessPickupLocation$FG$mLatLong(pickupLocation$$1), parcel$$16);
    }
    parcel$$16.writeFloat(PickupLocation$$PackageHelper.accessPickupLocation$FG$mDistanceFromAddress(pickupLocation$$1));
    if (PickupLocation$$PackageHelper.accessPickupLocation$FG$mAddress(pickupLocation$$1) == null) {
    parcel$$16.writeInt(-1);
    } else {
    parcel$$16.writeInt(1);
    writeCom_fenlario_api_response_hotel_geo_Address(PickupLocation$$PackageHelper.accessPickupLocation$FG$mAddress(pickupLocation$$1), parcel$$16);
    }
    parcel$$16.writeString(PickupLocation$$PackageHelper.accessPickupLocation$FG$mDescription(pickupLocation$$1));
    parcel$$16.writeString(PickupLocation$$PackageHelper.accessPickupLocation$FG$mAirportCode(pickupLocation$$1));
    }

    /**
     * Longitude goes first, and the reader depends on that order.
     */
    private void writeCom_fenlario_api_response_geo_LatLong(com.fenlario.api.response.geo.LatLong latLong$$1, android.os.Parcel parcel$$17) {
    parcel$$17.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong$$1));
    parcel$$17.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong$$1));
    }

    /**
     * Null strings are allowed here, since Parcel.writeString accepts null and readString returns
     * it.
     */
    private void writeCom_fenlario_api_response_hotel_geo_Address(com.fenlario.api.response.hotel.geo.Address address$$1, android.os.Parcel parcel$$18) {
    parcel$$18.writeString(Address$$PackageHelper.accessAddress$FG$postalCode(address$$1));
    parcel$$18.writeString(Address$$PackageHelper.accessAddress$FG$state(address$$1));
    parcel$$18.writeString(Address$$PackageHelper.accessAddress$FG$addressLine2(address$$1));
    parcel$$18.writeString(Address$$PackageHelper.accessAddress$FG$addressLine1(address$$1));
    parcel$$18.writeString(Address$$PackageHelper.accessAddress$FG$country(address$$1));
    parcel$$18.writeString(Address$$PackageHelper.accessAddress$FG$city(address$$1));
    }

    /**
     * Dropoff uses exactly the same layout as pickup, with its own getters.
     */
    private void writeCom_fenlario_api_response_car_details_DropoffLocation(com.fenlario.api.response.car.details.DropoffLocation dropoffLocation$$1, android.os.Parcel parcel$$19) {
    if (DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mLatLong(dropoffLocation$$1) == null) {
    parcel$$19.writeInt(-1);
    } else {
    parcel$$19.writeInt(1);
    writeCom_fenlario_api_response_geo_LatLong(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mLatLong(dropoffLocation$$1), parcel$$19);
    }
    parcel$$19.writeFloat(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mDistanceFromAddress(dropoffLocation$$1));
    if (DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAddress(dropoffLocation$$1) == null) {
    parcel$$19.writeInt(-1);
    } else {
    parcel$$19.writeInt(1);
    writeCom_fenlario_api_response_hotel_geo_Address(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAddress(dropoffLocation$$1), parcel$$19);
    }
    parcel$$19.writeString(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mDescription(dropoffLocation$$1));
    parcel$$19.writeString(DropoffLocation$$PackageHelper.accessDropoffLocation$FG$mAirportCode(dropoffLocation$$1));
    }

    /**
     * Writes AdditionalFeatures behind a presence flag, then eight SummaryOfCharges values: one
     * int for nights followed by seven floats.
     */
    private void writeCom_fenlario_api_response_car_details_CarSummaryOfCharges(com.fenlario.api.response.car.details.CarSummaryOfCharges carSummaryOfCharges$$1, android.os.Parcel parcel$$20) {
    if (CarSummaryOfCharges$$PackageHelper.accessCarSummaryOfCharges$FG$mAdditionalFeatures(carSummaryOfCharges$$1) == null) {
    parcel$$20.writeInt(-1);
    } else {
    parcel$$20.writeInt(1);
    writeCom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(CarSummaryOfCharges$$PackageHelper.accessCarSummaryOfCharges$FG$mAdditionalFeatures(carSummaryOfCharges$$1), parcel$$20);
    }
    parcel$$20.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(carSummaryOfCharges$$1));
    parcel$$20.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(carSummaryOfCharges$$1));
    // Read by reflection under the field name, mirroring the reflective set in the reader; both
    // sides must name the same field.
    parcel$$20.writeFloat(InjectionUtil.getField(float.class, com.fenlario.api.response.hotel.details.SummaryOfCharges.class, carSummaryOfCharges$$1, "mStrikeThruPrice"));
    parcel$$20.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(carSummaryOfCharges$$1));
    parcel$$20.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(carSummaryOfCharges$$1));
    parcel$$20.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(carSummaryOfCharges$$1));
    parcel$$20.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(carSummaryOfCharges$$1));
    parcel$$20.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(carSummaryOfCharges$$1));
    }

    private void writeCom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures$$1, android.os.Parcel parcel$$21) {
    // AdditionalFeatures adds exactly one float after its presence flag.
    parcel$$21.writeFloat(CarSummaryOfCharges$AdditionalFeatures$$PackageHelper.accessCarSummaryOfCharges$AdditionalFeatures$FG$rentalCarProtectionAmount(additionalFeatures$$1));
    }

    /**
     * The field order here defines the Charges layout; change it together with the Charges reader.
     */
    private void writeCom_fenlario_api_response_details_Charges(com.fenlario.api.response.details.Charges charges$$1, android.os.Parcel parcel$$22) {
    parcel$$22.writeFloat(Charges$$PackageHelper.accessCharges$FG$mStrikeThruPrice(charges$$1));
    parcel$$22.writeInt(Charges$$PackageHelper.accessCharges$FG$mDisplayPriceType(charges$$1));
    parcel$$22.writeString(Charges$$PackageHelper.accessCharges$FG$mDisplayPriceLabel(charges$$1));
    parcel$$22.writeFloat(Charges$$PackageHelper.accessCharges$FG$mAveragePricePerNight(charges$$1));
    parcel$$22.writeFloat(Charges$$PackageHelper.accessCharges$FG$mDisplayPrice(charges$$1));
    parcel$$22.writeString(Charges$$PackageHelper.accessCharges$FG$mLocalCurrencyCode(charges$$1));
    }

    /**
     * Returns 0, declaring that the written content holds no file descriptors.
     */
    @Override
    public int describeContents() {
    return 0;
    }

    /**
     * Returns the wrapped mock, either the one passed in or the one rebuilt from a Parcel.
     */
    @Override
    public com.fenlario.debug.DirectLaunchActivity.CarSolutionMock getParcel() {
    return carSolutionMock$$0;
    }

    /**
     * Raw Parcelable.Creator implementation; Android calls its two methods through CREATOR.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    /**
     * Each call builds a new wrapper, which reads one whole CarSolutionMock from the Parcel's
     * current position.
     */
    @Override
    public com.fenlario.debug.DirectLaunchActivity$CarSolutionMock$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$CarSolutionMock$$Parcelable(parcel$$1);
    }

    /**
     * Returns an array of the given size with every element null.
     */
    @Override
    public com.fenlario.debug.DirectLaunchActivity$CarSolutionMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$CarSolutionMock$$Parcelable[size$$0];
    }
}

}
