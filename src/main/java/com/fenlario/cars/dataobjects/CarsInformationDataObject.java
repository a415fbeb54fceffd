/*
 * Holds car type, agency, location, price and booking-state values as a plain data object, with
 * getters for each stored value and a few answers derived from them on demand. Instances come
 * either from the nested Builder, whose build() copies every builder field into a new object, or
 * from the no-argument constructor. The Parcelable companion uses that constructor and then
 * assigns the protected fields directly. After construction, four public setters can change the
 * discount, total price, vendor category and cancel flag.
 */
package com.fenlario.cars.dataobjects;

import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.insurance.Insurance;

import java.util.LinkedHashSet;

import org.parceler.Transient;

/**
 * The protected fields are read and written directly by CarsInformationDataObject$$Parcelable in
 * the same package. Adding, renaming or retyping one means updating that class's write and read
 * too, or the field is left out of parcels.
 */
public class CarsInformationDataObject {

    /**
     * Parceler's Transient annotation excludes this member from parceling.
     */
    @Transient
    public static final String CARS_INFORMATION_DATA_OBJECT = "CarInformationDataObject";

    /**
     * Holds the fully qualified class name as a literal string rather than taking it from the
     * class, so it does not follow a rename of the class.
     */
    public static String KEY = "com.fenlario.cars.dataobjects.CarsInformationDataObject";

    protected String mCarTypeName;
    protected String mCarTypeCode;
    protected String mCarModels;
    protected String mCarTypeImageUrl;

    protected String mAgencyName;
    protected String mAgencyCode;
    protected Address mAgencyPickupAddress;
    protected Address mAgencyDropoffAddress;
    protected LatLong mAgencyPickupLatLong;
    protected LatLong mAgencyDropoffLatLong;
    protected String mAgencyPhoneNumber;
    protected String mAgencyLogoUrl;

    /**
     * None of the amounts below is derived from another inside this class, so callers must set
     * them consistently; setTotalPrice, for example, leaves mSubtotalPrice untouched.
     */
    protected int mRentalDays;
    protected float mDailyRate;
    protected float mDailyRate2;
    protected float mStrikeThruPrice;
    protected float mSubtotalPrice;
    protected float mInsurancePrice;
    protected float mTaxesAndFees;
    protected float mTotalPrice;
    /**
     * These values are stored as strings and nothing in this class parses them.
     */
    protected String mSavedPercentage;
    protected String mPassengerCount;
    protected String mCargoCount;
    protected String mMileageDescription;
    protected String mPickupDescription;
    /**
     * Read by isOpaqueCar.
     */
    protected String mOpacityCode;
    protected String mItinenaryNumber;

    /**
     * Filled by Builder.withTripSummaryItem, which creates it on first use.
     */
    protected CarTripSummaryDataObject mCarTripSummaryList;

    protected CarTravelerAdvisory mCarTravelerAdvisory;
    protected Insurance mInsurance;
    protected float mCouponAmount;
    /**
     * Compared by isMobileRate and isPrepaid; null makes both checks fall through.
     */
    protected CarSolution.CarSolutionType mCarSolutionType;
    protected Reservation.Duration mDuration;
    protected String mCurrencyCode;
    protected float mPickupDistance;
    protected float mDropoffDistance;
    protected String mOriginSearchLocationType;
    protected String mDestinationSearchLocationType;
    protected boolean mOneWay;
    protected String mBookingStatus;
    protected float mDiscountAmount;

    protected String mVendorCategory;
    /**
     * An insertion-ordered set, parceled as a count followed by its strings. The getter returns
     * this same instance.
     */
    protected LinkedHashSet<String> mHotrateVendorCategoryList;

    /**
     * One of the three inputs to isPrepaid.
     */
    protected boolean mPrepaidRetail;

    protected boolean mShouldOpenCancelReservationSheet;
    protected boolean mOrderLineStatusCanceled;

    /**
     * Compared against the rateTypeValue of PREPAID_RETAIL_RATE in isPrepaid.
     */
    protected String mRateType;
    protected boolean mCaCarPriceDisplayEnabled;

    /**
     * Leaves every field at its default (null, 0, 0f or false). The Parcelable read path creates
     * instances this way and then assigns each field, so this constructor must stay public and
     * take no arguments.
     */
    public CarsInformationDataObject() {
    }

    /**
     * Copies each builder field by plain assignment, so reference fields such as the addresses,
     * the summary object and the vendor category set are shared with the builder rather than
     * duplicated. No field is checked or defaulted here.
     */
    public CarsInformationDataObject(Builder builder) {
        mCarTypeName = builder.mCarTypeName;
        mCarTypeCode = builder.mCarTypeCode;
        mCarModels = builder.mCarModels;
        mCarTypeImageUrl = builder.mCarTypeImageUrl;

        mAgencyName = builder.mAgencyName;
        mAgencyCode = builder.mAgencyCode;
        mAgencyPickupAddress = builder.mAgencyPickupAddress;
        mAgencyDropoffAddress = builder.mAgencyDropoffAddress;
        mAgencyPickupLatLong = builder.mAgencyPickupLatLong;
        mAgencyDropoffLatLong = builder.mAgencyDropoffLatLong;
        mAgencyPhoneNumber = builder.mAgencyPhoneNumber;
        mAgencyLogoUrl = builder.mAgencyLogoUrl;

        mRentalDays = builder.mRentalDays;
        mDailyRate = builder.mDailyRate;
        mDailyRate2 = builder.mDailyRate2;
        mStrikeThruPrice = builder.mStrikeThruPrice;
        mSubtotalPrice = builder.mSubtotalPrice;
        mInsurancePrice = builder.mInsurancePrice;
        mTaxesAndFees = builder.mTaxesAndFees;
        mTotalPrice = builder.mTotalPrice;
        mSavedPercentage = builder.mSavedPercentage;
        mPassengerCount = builder.mPassengerCount;
        mCargoCount = builder.mCargoCount;
        mMileageDescription = builder.mMileageDescription;
        mPickupDescription = builder.mPickupDescription;
        mOpacityCode = builder.mOpacityCode;
        mItinenaryNumber = builder.mItinenaryNumber;

        mCarTripSummaryList = builder.mCarTripSummaryList;

        mCarTravelerAdvisory = builder.mCarTravelerAdvisory;
        mInsurance = builder.mInsurance;
        mCouponAmount = builder.mCouponAmount;
        mCarSolutionType = builder.mCarSolutionType;
        mDuration = builder.mDuration;
        mCurrencyCode = builder.mCurrencyCode;
        mPickupDistance = builder.mPickupDistance;
        mDropoffDistance = builder.mDropoffDistance;
        mOriginSearchLocationType = builder.mOriginSearchLocationType;
        mDestinationSearchLocationType = builder.mDestinationSearchLocationType;
        mOneWay = builder.mOneWay;
        mBookingStatus = builder.mBookingStatus;
        mDiscountAmount = builder.mDiscountAmount;

        mVendorCategory = builder.mVendorCategory;
        mHotrateVendorCategoryList = builder.mHotrateVendorCategoryList;

        mPrepaidRetail = builder.mPrepaidRetail;

        mShouldOpenCancelReservationSheet = builder.mShouldOpenCancelReservationSheet;
        mOrderLineStatusCanceled = builder.mOrderLineStatusCanceled;

        mRateType = builder.mRateType;
        mCaCarPriceDisplayEnabled = builder.mCaCarPriceDisplayEnabled;
    }

    public String getAgencyCode() {
        return mAgencyCode;
    }

    public Address getAgencyDropoffAddress() {
        return mAgencyDropoffAddress;
    }

    public LatLong getAgencyDropoffLatLong() {
        return mAgencyDropoffLatLong;
    }

    public String getAgencyLogoUrl() {
        return mAgencyLogoUrl;
    }

    public String getAgencyName() {
        return mAgencyName;
    }

    /**
     * Returns the agency name trimmed, lower-cased and with spaces replaced by underscores.
     */
    public String getAgencyNameWithoutSpaces() {
        String result = mAgencyName;

        // Null and empty names are returned unchanged. The empty check runs before trimming, so a
        // name made only of spaces comes back as an empty string.
        if ((result != null) && !result.isEmpty()) {
            result = result.trim();
            // toLowerCase without a Locale uses the default locale of the device.
            result = result.toLowerCase();
            // Each single space becomes one underscore, so "  Big Car  Hire " is trimmed to "Big
            // Car  Hire", lowered to "big car  hire" and ends as "big_car__hire". Tabs and other
            // whitespace inside the name are kept.
            result = result.replaceAll(" ", "_");
        }

        return result;
    }

    public String getAgencyPhoneNumber() {
        return mAgencyPhoneNumber;
    }

    public Address getAgencyPickupAddress() {
        return mAgencyPickupAddress;
    }

    public LatLong getAgencyPickupLatLong() {
        return mAgencyPickupLatLong;
    }

    public String getBookingStatus() {
        return mBookingStatus;
    }

    public String getCarModels() {
        return mCarModels;
    }

    public CarTravelerAdvisory getCarTravelerAdvisory() {
        return mCarTravelerAdvisory;
    }

    public String getCarTypeCode() {
        return mCarTypeCode;
    }

    public String getCarTypeImageUrl() {
        return mCarTypeImageUrl;
    }

    public String getCarTypeName() {
        return mCarTypeName;
    }

    public String getCargoCount() {
        return mCargoCount;
    }

    public float getCouponAmount() {
        return mCouponAmount;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public float getDailyRate() {
        return mDailyRate;
    }

    public float getDailyRate2() {
        return mDailyRate2;
    }

    public String getDestinationSearchLocationType() {
        return mDestinationSearchLocationType;
    }

    public float getDiscountAmount() {
        return mDiscountAmount;
    }

    public float getDropoffDistance() {
        return mDropoffDistance;
    }

    public Reservation.Duration getDuration() {
        return mDuration;
    }

    /**
     * Returns the stored set itself, so changes a caller makes to it appear in this object and in
     * any later parcel.
     */
    public LinkedHashSet<String> getHotRateVendorCategoryList() {
        return mHotrateVendorCategoryList;
    }

    public Insurance getInsurance() {
        return mInsurance;
    }

    public float getInsurancePrice() {
        return mInsurancePrice;
    }

    public String getItinenaryNumber() {
        return mItinenaryNumber;
    }

    public String getMileageDescription() {
        return mMileageDescription;
    }

    public String getOpacityCode() {
        return mOpacityCode;
    }

    public String getOriginSearchLocationType() {
        return mOriginSearchLocationType;
    }

    public String getPassengerCount() {
        return mPassengerCount;
    }

    public String getPickupDescription() {
        return mPickupDescription;
    }

    public float getPickupDistance() {
        return mPickupDistance;
    }

    public int getRentalDays() {
        return mRentalDays;
    }

    public String getSavedPercentage() {
        return mSavedPercentage;
    }

    public float getStrikeThruPrice() {
        return mStrikeThruPrice;
    }

    public float getSubtotalPrice() {
        return mSubtotalPrice;
    }

    public float getTaxesAndFees() {
        return mTaxesAndFees;
    }

    public float getTotalPrice() {
        return mTotalPrice;
    }

    /**
     * Returns the summary object built up by Builder.withTripSummaryItem, or null if that method
     * was never called.
     */
    public CarTripSummaryDataObject getTripSummaryList() {
        return mCarTripSummaryList;
    }

    public String getVendorCategory() {
        return mVendorCategory;
    }

    public boolean isCaCarPriceDisplayEnabled() {
        return mCaCarPriceDisplayEnabled;
    }

    /**
     * True only when the solution type is MOBILE_RETAIL_RATE; a null type gives false.
     */
    public boolean isMobileRate() {
        return ((mCarSolutionType != null) && mCarSolutionType.equals(CarSolution.CarSolutionType.MOBILE_RETAIL_RATE));
    }

    public boolean isOneWay() {
        return mOneWay;
    }

    /**
     * Compares without regard to case, so "o", "O", "y" and "Y" count as opaque and any other code
     * does not. mOpacityCode must be non-null here because it is not checked first.
     */
    public boolean isOpaqueCar() {
        return (mOpacityCode.equalsIgnoreCase("o")) || mOpacityCode.equalsIgnoreCase("y");
    }

    public boolean isOrderLineStatusCanceled() {
        return mOrderLineStatusCanceled;
    }

    public boolean isPrepaid() {
        boolean result = false;

        // First branch: a PREPAID_RETAIL_RATE solution type or a true mPrepaidRetail flag is
        // enough on its own.
        if (((mCarSolutionType != null) && mCarSolutionType.equals(CarSolution.CarSolutionType.PREPAID_RETAIL_RATE)) ||
                mPrepaidRetail) {
            result = true;
        } else if ((mRateType != null) && mRateType.equals(CarSolution.CarSolutionType.PREPAID_RETAIL_RATE.rateTypeValue)) {
            result = true;
        }

        return result;
    }

    public boolean shouldOpenCancelReservationSheet() {
        return mShouldOpenCancelReservationSheet;
    }

    /**
     * Replaces only the discount; no total or other amount is recomputed.
     */
    public void setDiscountAmount(float discountAmount) {
        mDiscountAmount = discountAmount;
    }

    /**
     * Can only set the flag to true, and nothing in this class clears it again.
     */
    public void setOrderLineStatusCanceled() {
        mOrderLineStatusCanceled = true;
    }

    /**
     * Stores the value as given, leaving subtotal, taxes and the other amounts as they were.
     */
    public void setTotalPrice(float totalPrice) {
        mTotalPrice = totalPrice;
    }

    public void setVendorCategory(String value) {
        mVendorCategory = value;
    }

    /**
     * Collects values through chained with calls, each of which stores one value and returns this
     * builder. Any value never set keeps its Java default in the built object.
     */
    public static class Builder {
        private String mCarTypeName;
        private String mCarTypeCode;
        private String mCarModels;
        private String mCarTypeImageUrl;

        private String mAgencyName;
        private String mAgencyCode;
        private Address mAgencyPickupAddress;
        private Address mAgencyDropoffAddress;
        protected LatLong mAgencyPickupLatLong;
        protected LatLong mAgencyDropoffLatLong;
        private String mAgencyPhoneNumber;
        private String mAgencyLogoUrl;

        private int mRentalDays;
        private float mDailyRate;
        private float mDailyRate2;
        private float mStrikeThruPrice;
        private float mSubtotalPrice;
        private float mInsurancePrice;
        private float mTaxesAndFees;
        private float mTotalPrice;
        private String mSavedPercentage;
        private String mPassengerCount;
        private String mCargoCount;
        private String mMileageDescription;
        private String mPickupDescription;
        private String mOpacityCode;
        private String mItinenaryNumber;

        private CarTripSummaryDataObject mCarTripSummaryList;

        protected CarTravelerAdvisory mCarTravelerAdvisory;
        protected Insurance mInsurance;
        private float mCouponAmount;
        protected CarSolution.CarSolutionType mCarSolutionType;
        private Reservation.Duration mDuration;
        private String mCurrencyCode;
        private float mPickupDistance;
        private float mDropoffDistance;
        private String mOriginSearchLocationType;
        private String mDestinationSearchLocationType;
        private boolean mOneWay;
        private String mBookingStatus;
        private float mDiscountAmount;

        private String mVendorCategory;
        private LinkedHashSet<String> mHotrateVendorCategoryList;

        private boolean mPrepaidRetail;

        private boolean mShouldOpenCancelReservationSheet;
        private boolean mOrderLineStatusCanceled;

        private String mRateType;
        private boolean mCaCarPriceDisplayEnabled;


        public Builder() {
        }

        /**
         * Each call makes a new object, but objects built from the same builder share its
         * reference-typed values, including the trip summary object and the vendor category set.
         */
        public CarsInformationDataObject build() {
            return new CarsInformationDataObject(this);
        }

        public Builder withAgencyCode(String agencyCode) {
            mAgencyCode = agencyCode;

            return this;
        }

        public Builder withAgencyDropoffAddress(Address agencyDropoffAddress) {
            mAgencyDropoffAddress = agencyDropoffAddress;

            return this;
        }

        public Builder withAgencyDropoffLatLong(LatLong agencyDropoffLatLong) {
            mAgencyDropoffLatLong = agencyDropoffLatLong;

            return this;
        }

        public Builder withAgencyLogoUrl(String agencyLogoUrl) {
            mAgencyLogoUrl = agencyLogoUrl;

            return this;
        }

        public Builder withAgencyName(String agencyName) {
            mAgencyName = agencyName;

            return this;
        }

        public Builder withAgencyPhoneNumber(String agencyPhoneNumber) {
            mAgencyPhoneNumber = agencyPhoneNumber;

            return this;
        }

        public Builder withAgencyPickupAddress(Address agencyPickupAddress) {
            mAgencyPickupAddress = agencyPickupAddress;

            return this;
        }

        public Builder withAgencyPickupLatLong(LatLong agencyPickupLatLong) {
            mAgencyPickupLatLong = agencyPickupLatLong;

            return this;
        }

        public Builder withBookingStatus(String bookingStatus) {
            mBookingStatus = bookingStatus;

            return this;
        }

        public Builder withCaCarPriceDisplayEnabled(boolean caCarPriceDisplayEnabled) {
            mCaCarPriceDisplayEnabled = caCarPriceDisplayEnabled;

            return this;
        }

        public Builder withCarModels(String carModels) {
            mCarModels = carModels;

            return this;
        }

        /**
         * This value drives isMobileRate and the first branch of isPrepaid.
         */
        public Builder withCarSolutionType(CarSolution.CarSolutionType carSolutionType) {
            mCarSolutionType = carSolutionType;

            return this;
        }

        public Builder withCarTravelerAdvisory(CarTravelerAdvisory carTravelerAdvisory) {
            mCarTravelerAdvisory = carTravelerAdvisory;

            return this;
        }

        public Builder withCarTypeCode(String carTypeCode) {
            mCarTypeCode = carTypeCode;

            return this;
        }

        public Builder withCarTypeImageUrl(String carTypeImageUrl) {
            mCarTypeImageUrl = carTypeImageUrl;

            return this;
        }

        public Builder withCarTypeName(String carTypeName) {
            mCarTypeName = carTypeName;

            return this;
        }

        public Builder withCargoCount(String cargoCount) {
            mCargoCount = cargoCount;

            return this;
        }

        public Builder withCouponAmount(float couponAmount) {
            mCouponAmount = couponAmount;

            return this;
        }

        public Builder withCurrencyCode(String currencyCode) {
            mCurrencyCode = currencyCode;

            return this;
        }

        public Builder withDailyRate(float dailyRate) {
            mDailyRate = dailyRate;

            return this;
        }

        public Builder withDailyRate2(float dailyRate2) {
            mDailyRate2 = dailyRate2;

            return this;
        }

        public Builder withDestinationSearchLocationType(String destinationSearchLocationType) {
            mDestinationSearchLocationType = destinationSearchLocationType;

            return this;
        }

        public Builder withDiscountAmount(float discountAmount) {
            mDiscountAmount = discountAmount;

            return this;
        }

        public Builder withDropoffDistance(float dropoffDistance) {
            mDropoffDistance = dropoffDistance;

            return this;
        }

        public Builder withDuration(Reservation.Duration duration) {
            mDuration = duration;

            return this;
        }

        /**
         * The set is kept by reference, not copied, and is passed on the same way by build().
         */
        public Builder withHotrateVendorCategoryList(LinkedHashSet<String> hotrateVendorCategoryList) {
            mHotrateVendorCategoryList = hotrateVendorCategoryList;

            return this;
        }

        public Builder withInsurance(Insurance insurance) {
            mInsurance = insurance;

            return this;
        }

        public Builder withInsurancePrice(float insurancePrice) {
            mInsurancePrice = insurancePrice;

            return this;
        }

        public Builder withItinenaryNumber(String itinenaryNumber) {
            mItinenaryNumber = itinenaryNumber;

            return this;
        }

        public Builder withMileageDescription(String mileageDescription) {
            mMileageDescription = mileageDescription;

            return this;
        }

        public Builder withOneWay(boolean oneWay) {
            mOneWay = oneWay;

            return this;
        }

        /**
         * isOpaqueCar reads this value, and leaving it unset leaves it null.
         */
        public Builder withOpacityCode(String opacityCode) {
            mOpacityCode = opacityCode;

            return this;
        }

        /**
         * Unlike setOrderLineStatusCanceled on the built object, this can set the flag to either
         * value.
         */
        public Builder withOrderLineStatusCanceled(boolean orderLineStatusCanceled) {
            mOrderLineStatusCanceled = orderLineStatusCanceled;

            return this;
        }

        public Builder withOriginSearchLocationType(String originSearchLocationType) {
            mOriginSearchLocationType = originSearchLocationType;

            return this;
        }

        public Builder withPassengerCount(String passengerCount) {
            mPassengerCount = passengerCount;

            return this;
        }

        public Builder withPickupDescription(String pickupDescription) {
            mPickupDescription = pickupDescription;

            return this;
        }

        public Builder withPickupDistance(float pickupDistance) {
            mPickupDistance = pickupDistance;

            return this;
        }

        /**
         * Passing true here is enough on its own to make isPrepaid return true.
         */
        public Builder withPrepaidRetail(boolean prepaidRetail) {
            mPrepaidRetail = prepaidRetail;

            return this;
        }

        /**
         * isPrepaid matches this string case-sensitively against the rateTypeValue of
         * PREPAID_RETAIL_RATE.
         */
        public Builder withRateType(String rateType) {
            mRateType = rateType;

            return this;
        }

        public Builder withRentalDays(int rentalDays) {
            mRentalDays = rentalDays;

            return this;
        }

        public Builder withSavedPercentage(String savedPercentage) {
            mSavedPercentage = savedPercentage;

            return this;
        }

        public Builder withShouldOpenCancelReservationSheet(boolean shouldOpenCancelReservationSheet) {
            mShouldOpenCancelReservationSheet = shouldOpenCancelReservationSheet;

            return this;
        }

        public Builder withStrikeThruPrice(float strikeThruPrice) {
            mStrikeThruPrice = strikeThruPrice;

            return this;
        }

        public Builder withSubtotalPrice(float subtotalPrice) {
            mSubtotalPrice = subtotalPrice;

            return this;
        }

        public Builder withTaxesAndFees(float taxesAndFees) {
            mTaxesAndFees = taxesAndFees;

            return this;
        }

        public Builder withTotalPrice(float totalPrice) {
            mTotalPrice = totalPrice;

            return this;
        }

        public Builder withVendorCategory(String value) {
            mVendorCategory = value;

            return this;
        }

        /**
         * Creates the summary object on the first call, then passes the key and value to its
         * addTripSummaryEntry. It is the only Builder method that sets mCarTripSummaryList.
         * Because build() shares that instance, items added after build() go to the same summary
         * object the built instance holds.
         */
        public Builder withTripSummaryItem(String key, String value) {
            if (mCarTripSummaryList == null) {
                mCarTripSummaryList = new CarTripSummaryDataObject();
            }

            mCarTripSummaryList.addTripSummaryEntry(key, value);

            return this;
        }
    }
}
