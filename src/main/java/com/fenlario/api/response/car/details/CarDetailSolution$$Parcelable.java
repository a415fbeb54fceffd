/*
 * Converts a CarDetailSolution to and from an Android Parcel, implementing both Parcelable and
 * Parceler's ParcelWrapper around one wrapped instance. writeToParcel walks the wrapped object's
 * fields in a fixed order and hands each nested object to a private write helper. The Parcel
 * constructor reads the same sequence back through matching read helpers, so every value must be
 * read at the same position and with the same type it was written. Nested objects, and each legal
 * link, are preceded by an int marker where -1 means null. The static CREATOR rebuilds the wrapper
 * from a Parcel, and getParcel hands back the wrapped instance.
 */
package com.fenlario.api.response.car.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.api.response.car.booking.CarTravelerAdvisory;
import com.fenlario.api.response.car.booking.CarTravelerAdvisory$$PackageHelper;
import com.fenlario.api.response.details.Charges;
import com.fenlario.api.response.details.Charges$$PackageHelper;
import com.fenlario.api.response.details.Solution$$PackageHelper;
import com.fenlario.api.response.geo.LatLong;
import com.fenlario.api.response.geo.LatLong$$PackageHelper;
import com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper;
import com.fenlario.api.response.hotel.geo.Address;
import com.fenlario.api.response.hotel.geo.Address$$PackageHelper;
import com.fenlario.api.response.info.TravelerAdvisory$$PackageHelper;
import com.fenlario.api.response.insurance.Insurance;
import com.fenlario.api.response.insurance.Insurance$$PackageHelper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Holds one CarDetailSolution, which comes either from the Parcel constructor (a newly built
 * object) or from the object constructor (the caller's own reference).
 */
public class CarDetailSolution$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.api.response.car.details.CarDetailSolution>
{

    /**
     * The object being written, or the one rebuilt from a Parcel; getParcel returns this same
     * reference rather than a copy.
     */
    private com.fenlario.api.response.car.details.CarDetailSolution carDetailSolution ;
  
    /**
     * Rebuilds a CarDetailSolution by reading values in exactly the order writeToParcel wrote
     * them. A change of order or type on only one side shifts every later read and corrupts all
     * fields after it.
     */
    public CarDetailSolution$$Parcelable(android.os.Parcel parcel)
    {
      super();
      // The instance is created empty and then filled field by field, so CarDetailSolution must
      // keep an accessible no-argument constructor.
      carDetailSolution = new com.fenlario.api.response.car.details.CarDetailSolution();
      // Each nested object starts with an int marker. -1 means null and the sub-reader is skipped;
      // any other value means the object's own fields follow. A null advisory consumes only the
      // single int -1, so the next read lands on the insurance marker.
      carDetailSolution.mCarTravelAdvisory = parcel .readInt() == -1 ?
      null : readcom_fenlario_api_response_car_booking_CarTravelerAdvisory(parcel );
      carDetailSolution.mInsurance = parcel .readInt() == -1 ?
      null : readcom_fenlario_api_response_insurance_Insurance(parcel );
      // Strings carry no marker of their own, because Parcel.readString returns null for a string
      // that was written as null.
      carDetailSolution.mMileageDescription = parcel .readString();
      carDetailSolution.mRentalAgencyCode = parcel .readString();
      carDetailSolution.mPickupLocation = parcel .readInt() == -1 ?
      null : readcom_fenlario_api_response_car_details_PickupLocation(parcel );
      // Booleans travel as ints, 1 for true and 0 for false. Only the exact value 1 reads back as
      // true.
      carDetailSolution.mLocalRentalFlag = parcel .readInt() == 1;
      carDetailSolution.mCouponSubmissionConf = parcel .readInt() == 1;
      carDetailSolution.mSearchLocationType = parcel .readString();
      carDetailSolution.mDropoffLocation = parcel .readInt() == -1 ?
      null : readcom_fenlario_api_response_car_details_DropoffLocation(parcel );
      // Floats and plain ints cannot be null, so they are written and read without a marker.
      carDetailSolution.mTripTotal = parcel .readFloat();
      carDetailSolution.mCarSummaryOfCharges = parcel .readInt() == -1 ?
      null : readcom_fenlario_api_response_car_details_CarSummaryOfCharges(parcel );
      carDetailSolution.mOpacityCode = parcel .readString();
      carDetailSolution.mRentalDays = parcel .readInt();
      carDetailSolution.mDebitUnfriendly = parcel .readInt() == 1;
      carDetailSolution.mCarTypeCode = parcel .readString();
      // From here on the values are passed through Solution$$PackageHelper static calls instead of
      // direct field assignment. They still follow the order of the matching writes at the end of
      // writeToParcel.
      Solution$$PackageHelper.accessSolution$FS$mBestValue(carDetailSolution, parcel .readFloat());
      Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(carDetailSolution, parcel .readInt() == 1);
      // Charges uses the same -1 marker scheme as the other nested objects, but the result is
      // handed to a helper call rather than assigned.
      Solution$$PackageHelper.accessSolution$FS$mCharges(carDetailSolution, parcel .readInt() == -1 ?
      null : readcom_fenlario_api_response_details_Charges(parcel ));
      Solution$$PackageHelper.accessSolution$FS$mResultID(carDetailSolution, parcel .readString());
      Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(carDetailSolution, parcel .readString());
      Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(carDetailSolution, parcel .readFloat());
      Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(carDetailSolution, parcel .readInt() == 1);
      Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(carDetailSolution, parcel .readString());
      Solution$$PackageHelper.accessSolution$FS$mSolutionName(carDetailSolution, parcel .readString());
      Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(carDetailSolution, parcel .readInt() == 1);
      Solution$$PackageHelper.accessSolution$FS$mIsDeal(carDetailSolution, parcel .readInt() == 1);
    }
  
    /**
     * Wraps an existing object for writing. The reference is stored as is, so any change made to
     * the object before writeToParcel runs shows up in the parcel.
     */
    public CarDetailSolution$$Parcelable(com.fenlario.api.response.car.details.CarDetailSolution carDetailSolution)
    {
      super();
      this.carDetailSolution = carDetailSolution;
    }
  
    /**
     * Writes every field in the order the Parcel constructor reads them, and flags is not
     * consulted. The wrapped object must be non-null, because its fields are read directly.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
      // A nullable object field writes -1 alone when it is null, or 1 followed by the object's
      // fields. For example, a present advisory writes 1, then its insurance information string,
      // the legal link list and five more strings.
      if (carDetailSolution .mCarTravelAdvisory == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_car_booking_CarTravelerAdvisory(carDetailSolution .mCarTravelAdvisory,
        parcel);
      }
      if (carDetailSolution .mInsurance == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_insurance_Insurance(carDetailSolution .mInsurance,
        parcel);
      }
      parcel .writeString(carDetailSolution .mMileageDescription);
      parcel .writeString(carDetailSolution .mRentalAgencyCode);
      if (carDetailSolution .mPickupLocation == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_car_details_PickupLocation(carDetailSolution .mPickupLocation,
        parcel);
      }
      // true becomes 1 and false becomes 0, matching the == 1 test in the reader.
      parcel .writeInt(carDetailSolution .mLocalRentalFlag ? 1 : 0);
      parcel .writeInt(carDetailSolution .mCouponSubmissionConf ? 1 : 0);
      parcel .writeString(carDetailSolution .mSearchLocationType);
      if (carDetailSolution .mDropoffLocation == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_car_details_DropoffLocation(carDetailSolution .mDropoffLocation,
        parcel);
      }
      // mTripTotal has no null marker and takes one float slot between the dropoff location block
      // and the summary of charges marker.
      parcel .writeFloat(carDetailSolution .mTripTotal);
      if (carDetailSolution .mCarSummaryOfCharges == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_car_details_CarSummaryOfCharges(carDetailSolution .mCarSummaryOfCharges,
        parcel);
      }
      parcel .writeString(carDetailSolution .mOpacityCode);
      parcel .writeInt(carDetailSolution .mRentalDays);
      parcel .writeInt(carDetailSolution .mDebitUnfriendly ? 1 : 0);
      parcel .writeString(carDetailSolution .mCarTypeCode);
      // Values that the reader stores through Solution$$PackageHelper setters are fetched here
      // through the matching getters, in the same sequence: best value, super savings flag,
      // charges, result ID and so on through mIsDeal.
      parcel .writeFloat(Solution$$PackageHelper.accessSolution$FG$mBestValue(carDetailSolution));
      parcel .writeInt(Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(carDetailSolution) ?
      1: 0);
      if (Solution$$PackageHelper.accessSolution$FG$mCharges(carDetailSolution) == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_details_Charges(Solution$$PackageHelper.accessSolution$FG$mCharges(carDetailSolution),
        parcel);
      }
      parcel .writeString(Solution$$PackageHelper.accessSolution$FG$mResultID(carDetailSolution));
      parcel .writeString(Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(carDetailSolution));
      parcel .writeFloat(Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(carDetailSolution));
      parcel .writeInt(Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(carDetailSolution) ?
      1: 0);
      parcel .writeString(Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(carDetailSolution));
      parcel .writeString(Solution$$PackageHelper.accessSolution$FG$mSolutionName(carDetailSolution));
      parcel .writeInt(Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(carDetailSolution) ?
      1: 0);
      parcel .writeInt(Solution$$PackageHelper.accessSolution$FG$mIsDeal(carDetailSolution) ? 1
      : 0);
    }
  
    /**
     * Reads a LegalLink's rel and then href. The caller has already consumed the null marker, so
     * this method reads only the two strings.
     */
    private LegalLink readcom_fenlario_api_response_car_details_LegalLink(android.os.Parcel parcel)
    {
      com.fenlario.api.response.car.details.LegalLink legalLink;
      legalLink = new com.fenlario.api.response.car.details.LegalLink();
      legalLink.rel = parcel .readString();
      legalLink.href = parcel .readString();
      return legalLink;
    }
  
    /**
     * Reads six address strings in the order postalCode, state, addressLine2, addressLine1,
     * country, city, which is the same order the Address writer uses. Reordering one side alone
     * would put values into the wrong fields without any error.
     */
    private Address readcom_fenlario_api_response_hotel_geo_Address(android.os.Parcel parcel)
    {
      com.fenlario.api.response.hotel.geo.Address address;
      address = new com.fenlario.api.response.hotel.geo.Address();
      Address$$PackageHelper.accessAddress$FS$postalCode(address, parcel .readString());
      Address$$PackageHelper.accessAddress$FS$state(address, parcel .readString());
      Address$$PackageHelper.accessAddress$FS$addressLine2(address, parcel .readString());
      Address$$PackageHelper.accessAddress$FS$addressLine1(address, parcel .readString());
      Address$$PackageHelper.accessAddress$FS$country(address, parcel .readString());
      Address$$PackageHelper.accessAddress$FS$city(address, parcel .readString());
      return address;
    }
  
    /**
     * Longitude is read before latitude, matching the writer. Swapping either side alone would
     * silently swap the coordinates.
     */
    private LatLong readcom_fenlario_api_response_geo_LatLong(android.os.Parcel parcel)
    {
      com.fenlario.api.response.geo.LatLong latLong;
      latLong = new com.fenlario.api.response.geo.LatLong();
      LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong, parcel .readDouble());
      LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong, parcel .readDouble());
      return latLong;
    }
  
    /**
     * Reads thirteen values: eleven strings and two floats, with total cost in fifth place and
     * cost per day in eighth. The sequence matches the Insurance writer position by position.
     */
    private Insurance readcom_fenlario_api_response_insurance_Insurance(android.os.Parcel parcel)
    {
      com.fenlario.api.response.insurance.Insurance insurance;
      insurance = new com.fenlario.api.response.insurance.Insurance();
      Insurance$$PackageHelper.accessInsurance$FS$mType(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mPolicyDetailsCopy(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mAddProtectionCopy(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mLegalCopy(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mTotalCost(insurance, parcel .readFloat());
      Insurance$$PackageHelper.accessInsurance$FS$mCurrencyCode(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mPolicyLinkCopy(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mCostPerDay(insurance, parcel .readFloat());
      Insurance$$PackageHelper.accessInsurance$FS$mOptOutCopy(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mPolicyDetailsLink(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mOptionsCopy(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mDescriptionCopy(insurance, parcel .readString());
      Insurance$$PackageHelper.accessInsurance$FS$mOptInCopy(insurance, parcel .readString());
      return insurance;
    }
  
    /**
     * Reads a float, an int, a string, two floats and a string; mDisplayPriceType is the only int
     * among them.
     */
    private Charges readcom_fenlario_api_response_details_Charges(android.os.Parcel parcel)
    {
      com.fenlario.api.response.details.Charges charges;
      charges = new com.fenlario.api.response.details.Charges();
      Charges$$PackageHelper.accessCharges$FS$mStrikeThruPrice(charges, parcel .readFloat());
      Charges$$PackageHelper.accessCharges$FS$mDisplayPriceType(charges, parcel .readInt());
      Charges$$PackageHelper.accessCharges$FS$mDisplayPriceLabel(charges, parcel .readString());
      Charges$$PackageHelper.accessCharges$FS$mAveragePricePerNight(charges, parcel .readFloat());
      Charges$$PackageHelper.accessCharges$FS$mDisplayPrice(charges, parcel .readFloat());
      Charges$$PackageHelper.accessCharges$FS$mLocalCurrencyCode(charges, parcel .readString());
      return charges;
    }
  
    /**
     * AdditionalFeatures holds a single float after its marker. Its caller decides from the marker
     * whether this method runs at all.
     */
    private CarSummaryOfCharges.AdditionalFeatures readcom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(android.os.Parcel parcel)
    {
      com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures;
      additionalFeatures = new com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures();
      additionalFeatures.rentalCarProtectionAmount = parcel .readFloat();
      return additionalFeatures;
    }
  
    /**
     * Reads an optional LatLong, the distance float, an optional Address, then the description and
     * airport code. Each optional part has its own -1 marker, so a location can be restored with
     * either part null. DropoffLocation uses the same layout in its own reader and writer.
     */
    private PickupLocation readcom_fenlario_api_response_car_details_PickupLocation(android.os.Parcel parcel)
    {
      com.fenlario.api.response.car.details.PickupLocation pickupLocation;
      pickupLocation = new com.fenlario.api.response.car.details.PickupLocation();
      pickupLocation.mLatLong = parcel .readInt() == -1 ? null
      : readcom_fenlario_api_response_geo_LatLong(parcel );
      pickupLocation.mDistanceFromAddress = parcel .readFloat();
      pickupLocation.mAddress = parcel .readInt() == -1 ? null
      : readcom_fenlario_api_response_hotel_geo_Address(parcel );
      pickupLocation.mDescription = parcel .readString();
      pickupLocation.mAirportCode = parcel .readString();
      return pickupLocation;
    }
  
    /**
     * Reads the insurance information string, then the legal link list. The five strings that
     * follow are stored through TravelerAdvisory$$PackageHelper rather than the
     * CarTravelerAdvisory helper.
     */
    private CarTravelerAdvisory readcom_fenlario_api_response_car_booking_CarTravelerAdvisory(android.os.Parcel parcel)
    {
      com.fenlario.api.response.car.booking.CarTravelerAdvisory carTravelerAdvisory;
      carTravelerAdvisory = new com.fenlario.api.response.car.booking.CarTravelerAdvisory();
      CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FS$insuranceInformation(carTravelerAdvisory,
      parcel .readString());
      int size;
      // A negative size restores a null list and zero restores an empty one; otherwise each
      // element is preceded by its own marker. For example, the ints and strings 2, 1, rel, href,
      // -1 produce a list holding one LegalLink followed by one null.
      size = parcel .readInt();
      List<LegalLink> list;
      if (size < 0) {
        list = null;
      } else {
        list = new ArrayList<LegalLink>();
        for (int i = 0; i < size; i ++ ) {
          list .add(parcel .readInt() == -1 ? null : readcom_fenlario_api_response_car_details_LegalLink(parcel ));
        }
      }
      CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FS$legalLinks(carTravelerAdvisory, list);
      TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$resortFeeNote(carTravelerAdvisory, parcel .readString());
      TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$knowBeforeYouGo(carTravelerAdvisory, parcel .readString());
      TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$bookingRules(carTravelerAdvisory, parcel .readString());
      TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$disclaimers(carTravelerAdvisory, parcel .readString());
      TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$informationMessage(carTravelerAdvisory, parcel .readString());
      return carTravelerAdvisory;
    }
  
    /**
     * Reads the optional AdditionalFeatures, then one int (number of nights) and seven floats. All
     * of these fields are set through SummaryOfCharges helpers except one, which is set by
     * reflection.
     */
    private CarSummaryOfCharges readcom_fenlario_api_response_car_details_CarSummaryOfCharges(android.os.Parcel parcel)
    {
      com.fenlario.api.response.car.details.CarSummaryOfCharges carSummaryOfCharges;
      carSummaryOfCharges = new com.fenlario.api.response.car.details.CarSummaryOfCharges();
      carSummaryOfCharges.mAdditionalFeatures = parcel .readInt() == -1 ?
      null : readcom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(parcel
      );
      SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(carSummaryOfCharges, parcel .readInt());
      SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(carSummaryOfCharges, parcel .readFloat());
      // mStrikeThruPrice is set by name through InjectionUtil reflection on the SummaryOfCharges
      // class. The string must therefore match the declared field name exactly, and a rename would
      // not be caught at compile time.
      InjectionUtil.setField(com.fenlario.api.response.hotel.details.SummaryOfCharges.class, carSummaryOfCharges,
      "mStrikeThruPrice", parcel .readFloat());
      SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(carSummaryOfCharges, parcel .readFloat());
      SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(carSummaryOfCharges, parcel .readFloat());
      SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(carSummaryOfCharges, parcel .readFloat());
      SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(carSummaryOfCharges, parcel .readFloat());
      SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(carSummaryOfCharges, parcel .readFloat());
      return carSummaryOfCharges;
    }
  
    /**
     * Reads the same layout as the PickupLocation reader: a LatLong marker and coordinates, the
     * distance, an Address marker and fields, then the description and airport code.
     */
    private DropoffLocation readcom_fenlario_api_response_car_details_DropoffLocation(android.os.Parcel parcel)
    {
      com.fenlario.api.response.car.details.DropoffLocation dropoffLocation;
      dropoffLocation = new com.fenlario.api.response.car.details.DropoffLocation();
      dropoffLocation.mLatLong = parcel .readInt() == -1 ? null
      : readcom_fenlario_api_response_geo_LatLong(parcel );
      dropoffLocation.mDistanceFromAddress = parcel .readFloat();
      dropoffLocation.mAddress = parcel .readInt() == -1 ? null
      : readcom_fenlario_api_response_hotel_geo_Address(parcel );
      dropoffLocation.mDescription = parcel .readString();
      dropoffLocation.mAirportCode = parcel .readString();
      return dropoffLocation;
    }
  
    /**
     * Writes rel and then href with no marker; the caller writes the null marker before calling
     * this method.
     */
    private void writecom_fenlario_api_response_car_details_LegalLink(com.fenlario.api.response.car.details.LegalLink legalLink,
    android.os.Parcel parcel)
    {
      parcel .writeString(legalLink.rel);
      parcel .writeString(legalLink.href);
    }
  
    /**
     * The string order here must match the Address reader exactly, since strings carry no field
     * names in the parcel.
     */
    private void writecom_fenlario_api_response_hotel_geo_Address(com.fenlario.api.response.hotel.geo.Address address,
    android.os.Parcel parcel)
    {
      parcel .writeString(Address$$PackageHelper.accessAddress$FG$postalCode(address));
      parcel .writeString(Address$$PackageHelper.accessAddress$FG$state(address));
      parcel .writeString(Address$$PackageHelper.accessAddress$FG$addressLine2(address));
      parcel .writeString(Address$$PackageHelper.accessAddress$FG$addressLine1(address));
      parcel .writeString(Address$$PackageHelper.accessAddress$FG$country(address));
      parcel .writeString(Address$$PackageHelper.accessAddress$FG$city(address));
    }
  
    /**
     * Two doubles, longitude first, mirroring the LatLong reader.
     */
    private void writecom_fenlario_api_response_geo_LatLong(com.fenlario.api.response.geo.LatLong latLong,
    android.os.Parcel parcel)
    {
      parcel .writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong));
      parcel .writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong));
    }
  
    /**
     * Thirteen writes, with floats in fifth and eighth place, mirroring the Insurance reader.
     */
    private void writecom_fenlario_api_response_insurance_Insurance(com.fenlario.api.response.insurance.Insurance insurance,
    android.os.Parcel parcel)
    {
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mType(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mPolicyDetailsCopy(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mAddProtectionCopy(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mLegalCopy(insurance));
      parcel .writeFloat(Insurance$$PackageHelper.accessInsurance$FG$mTotalCost(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mCurrencyCode(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mPolicyLinkCopy(insurance));
      parcel .writeFloat(Insurance$$PackageHelper.accessInsurance$FG$mCostPerDay(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mOptOutCopy(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mPolicyDetailsLink(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mOptionsCopy(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mDescriptionCopy(insurance));
      parcel .writeString(Insurance$$PackageHelper.accessInsurance$FG$mOptInCopy(insurance));
    }
  
    /**
     * The single int, mDisplayPriceType, sits second, between the strike-through float and the
     * label string.
     */
    private void writecom_fenlario_api_response_details_Charges(com.fenlario.api.response.details.Charges charges,
    android.os.Parcel parcel)
    {
      parcel .writeFloat(Charges$$PackageHelper.accessCharges$FG$mStrikeThruPrice(charges));
      parcel .writeInt(Charges$$PackageHelper.accessCharges$FG$mDisplayPriceType(charges));
      parcel .writeString(Charges$$PackageHelper.accessCharges$FG$mDisplayPriceLabel(charges));
      parcel .writeFloat(Charges$$PackageHelper.accessCharges$FG$mAveragePricePerNight(charges));
      parcel .writeFloat(Charges$$PackageHelper.accessCharges$FG$mDisplayPrice(charges));
      parcel .writeString(Charges$$PackageHelper.accessCharges$FG$mLocalCurrencyCode(charges));
    }
  
    /**
     * Expects a non-null argument, because the caller has already written the 1 marker after its
     * own null check.
     */
    private void writecom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures,
    android.os.Parcel parcel)
    {
      parcel .writeFloat(additionalFeatures.rentalCarProtectionAmount);
    }
  
    /**
     * For example, a location with no coordinates but with an address writes -1, the distance
     * float, 1, six address strings, then the description and airport code.
     */
    private void writecom_fenlario_api_response_car_details_PickupLocation(com.fenlario.api.response.car.details.PickupLocation pickupLocation,
    android.os.Parcel parcel)
    {
      if (pickupLocation.mLatLong == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_geo_LatLong(pickupLocation.mLatLong, parcel);
      }
      parcel .writeFloat(pickupLocation.mDistanceFromAddress);
      if (pickupLocation.mAddress == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_hotel_geo_Address(pickupLocation.mAddress, parcel);
      }
      parcel .writeString(pickupLocation.mDescription);
      parcel .writeString(pickupLocation.mAirportCode);
    }
  
    /**
     * The list getter is called once for the null test, once for the size and once for the loop.
     * The list must not change between those calls, or the written count would no longer match the
     * elements that follow it.
     */
    private void writecom_fenlario_api_response_car_booking_CarTravelerAdvisory(com.fenlario.api.response.car.booking.CarTravelerAdvisory carTravelerAdvisory,
    android.os.Parcel parcel)
    {
      parcel .writeString(CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FG$insuranceInformation(carTravelerAdvisory));
      if (CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FG$legalLinks(carTravelerAdvisory)== null) {
        parcel .writeInt(-1);
      } else {
        // Writes the element count so the reader knows how many marker-prefixed elements follow. A
        // null list writes -1 instead, which the reader's size < 0 test turns back into null.
        parcel .writeInt(CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FG$legalLinks(carTravelerAdvisory).size());
        for (LegalLink legalLink : CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FG$legalLinks(carTravelerAdvisory)) {
          // Null elements are kept as -1 so that the list keeps its length and element positions
          // after reading.
          if (legalLink == null) {
            parcel .writeInt(-1);
          } else {
            parcel .writeInt(1);
            writecom_fenlario_api_response_car_details_LegalLink(legalLink, parcel);
          }
        }
      }
      parcel .writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$resortFeeNote(carTravelerAdvisory));
      parcel .writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$knowBeforeYouGo(carTravelerAdvisory));
      parcel .writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$bookingRules(carTravelerAdvisory));
      parcel .writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$disclaimers(carTravelerAdvisory));
      parcel .writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$informationMessage(carTravelerAdvisory));
    }
  
    /**
     * The one int, number of nights, is written right after the AdditionalFeatures block and
     * before the seven floats.
     */
    private void writecom_fenlario_api_response_car_details_CarSummaryOfCharges(com.fenlario.api.response.car.details.CarSummaryOfCharges carSummaryOfCharges,
    android.os.Parcel parcel)
    {
      if (carSummaryOfCharges.mAdditionalFeatures == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(carSummaryOfCharges.mAdditionalFeatures,
        parcel);
      }
      parcel .writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(carSummaryOfCharges));
      parcel .writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(carSummaryOfCharges));
      // Reads the strike-through value by field name through InjectionUtil reflection, matching
      // the setField call in the reader; the same name must hold on both sides.
      parcel .writeFloat(InjectionUtil.getField(float.class, com.fenlario.api.response.hotel.details.SummaryOfCharges.class,
      carSummaryOfCharges, "mStrikeThruPrice"));
      parcel .writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(carSummaryOfCharges));
      parcel .writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(carSummaryOfCharges));
      parcel .writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(carSummaryOfCharges));
      parcel .writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(carSummaryOfCharges));
      parcel .writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(carSummaryOfCharges));
    }
  
    /**
     * Mirrors the PickupLocation writer, with separate null markers for the LatLong and the
     * Address.
     */
    private void writecom_fenlario_api_response_car_details_DropoffLocation(com.fenlario.api.response.car.details.DropoffLocation dropoffLocation,
    android.os.Parcel parcel)
    {
      if (dropoffLocation.mLatLong == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_geo_LatLong(dropoffLocation.mLatLong, parcel);
      }
      parcel .writeFloat(dropoffLocation.mDistanceFromAddress);
      if (dropoffLocation.mAddress == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        writecom_fenlario_api_response_hotel_geo_Address(dropoffLocation.mAddress, parcel);
      }
      parcel .writeString(dropoffLocation.mDescription);
      parcel .writeString(dropoffLocation.mAirportCode);
    }
  
    /**
     * Returns 0, declaring that no file descriptors or other special objects are among the written
     * contents.
     */
    @Override
    public int describeContents() {
      return 0;
    }
  
    /**
     * Returns the wrapped instance itself: either the one built by the Parcel constructor or the
     * one passed to the object constructor.
     */
    @Override
    public com.fenlario.api.response.car.details.CarDetailSolution getParcel() {
      return carDetailSolution;
    }
  
    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper when it reads a
     * Parcelable back out of a Parcel.
     */
    public final static Parcelable$$Creator CREATOR = new Parcelable$$Creator();
  
    /**
     * Bridges Android's Parcelable.Creator interface to the two operations this wrapper needs:
     * building from a Parcel and allocating arrays.
     */
    private static final class Parcelable$$Creator
        implements Parcelable.Creator<com.fenlario.api.response.car.details.CarDetailSolution$$Parcelable>
    {
  
      @Override
      public com.fenlario.api.response.car.details.CarDetailSolution$$Parcelable createFromParcel(android.os.Parcel parcel)
      {
        // Delegates to the Parcel constructor, which reads the whole object starting at the
        // parcel's current position.
        return new com.fenlario.api.response.car.details.CarDetailSolution$$Parcelable(parcel);
      }
  
      @Override
      public com.fenlario.api.response.car.details.CarDetailSolution$$Parcelable[] newArray(int size)
      {
        // Returns an array of the given size with every slot null.
        return new com.fenlario.api.response.car.details.CarDetailSolution$$Parcelable[size];
      }
    }
}
