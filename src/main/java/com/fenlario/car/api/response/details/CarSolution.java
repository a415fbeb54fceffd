/*
 * Models one car-rental offer from a JSON response, which Jackson maps by the @JsonProperty names
 * on its fields, and extends Solution with car data such as pickup and dropoff locations, car
 * info, charges and a review. The nested enums pair constants with raw API strings or display
 * text. getSolutionType, getAcceptedCardType and the static opacity checks turn the stored raw
 * strings into those categories. updateSolution and updatePrice refresh an existing instance from
 * a newer CarSolution, calling Solution.copyData first. The fields are package-visible, so
 * CarSolution$$Parcelable in the same package reads and writes them directly when the object is
 * parcelled.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.common.api.response.details.Solution;

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSolution extends Solution {

    /**
     * Vendor categories, each carrying a fixed integer code from 1 to 3.
     */
    public enum CarVendorCategoryType {
        PREMIUM(1),
        VALUE(2),
        NONE(3);

        public final Integer value;

        private CarVendorCategoryType(Integer value) {
            this.value = value;
        }
    }

    public enum CarVendorMileageDesc {
        UNLIMITED("unlimited"),
        VARIES_BY_RENTAL_AGENCY("varies_by_rental_agency");

        public final String value;

        private CarVendorMileageDesc(String value) {
            this.value = value;
        }
    }

    /**
     * Each pickup description pairs the text expected from the API with shorter display text;
     * several API values share the display text Shuttle.
     */
    public enum CarPickupDesc {

        IN_TERMINAL("In Terminal", "In Terminal"), COUNTER_IN_AIRPORT("Counter in airport; Shuttle to car", "Shuttle"),
        ON_AIRPORT_SHUTTLE("On Airport - Shuttle to Vendor", "Shuttle"),
        OFF_AIRPORT_SHUTTLE("Off Airport - Shuttle to Vendor", "Shuttle"),
        OFF_AIRPORT_DOUBLE_SHUTTLE("Off Airport - Double Shuttle to Vendor", "Double Shuttle"),
        CONTACT_VENDOR_LOCATION("Contact Vendor for Location", "Contact agency for location");

        public final String pickupDescApiVal;
        public final String pickupDescDisplayVal;

        private CarPickupDesc(String pickupDescApiVal, String pickupDescDisplayVal) {
            this.pickupDescApiVal = pickupDescApiVal;
            this.pickupDescDisplayVal = pickupDescDisplayVal;
        }
    }

    public enum CarPickupLocationType {
        AIRPORT_LOCATION_TYPE("AirportCarLocation"), LOCAL_LOCATION_TYPE("LocalCarLocation");

        public final String value;

        private CarPickupLocationType(String value) {
            this.value = value;
        }
    }

    /**
     * Each wait-time bucket pairs its API answer text with a shorter label for display.
     */
    public enum CarPickupWaitTime {
        NO_WAIT_TIME("I didn't have to wait", "No wait"), UNDER_5MIN("1-5 min", "Under 5 min."),
        UNDER_15MIN("5-15 min", "Under 15 min."), UNDER_30MIN("15-30 min", "Under 30 min."),
        OVER_30MIN("30+ min", "30+ min.");

        public final String waitTimeApiVal;
        public final String waitTimeDisplayVal;

        private CarPickupWaitTime(String waitTimeApiVal, String waitTimeDisplayVal) {
            this.waitTimeApiVal = waitTimeApiVal;
            this.waitTimeDisplayVal = waitTimeDisplayVal;
        }

    }

    /**
     * Links rate-type strings to solution types. REGULAR holds the empty string and is also the
     * fallback in getSolutionType.
     */
    public enum CarSolutionType {

        REGULAR(""), MOBILE_RETAIL_RATE("mobile_retail_rate"), PREPAID_RETAIL_RATE("prepaid_retail_rate"),
        OPAQUE_AIRPORT_RATE("opaque_airport_rate"), OPAQUE_LOCAL_RATE("opaque_local_rate"),
        POSTPAID_CCR_RATE("postpaid_ccr_rate"), RETAIL_PROMO("retail_promo"), RETAIL_RATE("retail_rate");

        public final String rateTypeValue;

        private CarSolutionType(String rateTypeValue) {
            this.rateTypeValue = rateTypeValue;
        }
    }

    /**
     * Each card type carries a tag string returned by getOmnitureValue, but getAcceptedCardType
     * matches on the constant's name, not on this tag.
     */
    public enum AcceptedCardType {CREDIT_CARD("f-card-all"), DEBIT_TRAVELING("f-card-debit-travel"), DEBIT_LOCAL("f-card-debit-local");

        private String mOmnitureValue;

        private AcceptedCardType(String omnitureValue) {
            mOmnitureValue = omnitureValue;
        }

        public String getOmnitureValue() {
            return mOmnitureValue;
        }
    }

    //car opacity code constants
    static String CAR_OPACITY_CODES_RETAIL[] = new String[]{"N"};
    /**
     * Codes O and Y mark an opaque solution and N a retail one. isSolutionOfType compares them
     * ignoring case, so a stored o also counts as opaque.
     */
    static String CAR_OPACITY_CODES_OPAQUE[] = new String[]{"O", "Y"};

    @JsonProperty("distanceFromUser")
    protected float mDistanceFromUser;
    @JsonProperty("carTypeCode")
    String mCarTypeCode;
    @JsonProperty("debitUnfriendly")
    boolean mDebitUnfriendly;
    @JsonProperty("dropoffLocation")
    DropoffLocation mDropoffLocation;
    @JsonProperty("carInfo")
    CarInfo mCarInfo;
    /**
     * Excluded from JSON and set only through setCarTypeName, yet still carried across parcels.
     */
    @JsonIgnore
    String mCarTypeName;
    // Read through getAcceptedCardType, which maps the raw value to an AcceptedCardType.
    @JsonProperty("acceptedCardType")
    String mAcceptedCardType;
    @JsonProperty("vendorCategory")
    String mVendorCategory;
    @JsonProperty("searchLocationType")
    String mSearchLocationType;
    @JsonProperty("opacityCode")
    String mOpacityCode;
    @JsonProperty("tripTotal")
    float mTripTotal;
    @JsonProperty("pickupLocation")
    PickupLocation mPickupLocation;
    @JsonProperty("couponSubmissionConf")
    boolean mCouponSubmissionConf;
    @JsonProperty("mileageDescription")
    String mMileageDescription;
    @JsonProperty("carSummaryOfCharges")
    CarSummaryOfCharges mCarSummaryOfCharges;
    @JsonProperty("rentalDays")
    int mRentalDays;
    /**
     * Also excluded from JSON; it is filled through setDisplayRank and copied by updateSolution
     * and parcelling.
     */
    @JsonIgnore
    float mDisplayRank;
    @JsonProperty("rentalAgencyCode")
    String mRentalAgencyCode;
    @JsonProperty("localRentalFlag")
    boolean mLocalRentalFlag;
    @JsonProperty("review")
    Review mReview;

    /**
     * Replaces this solution's car fields with those of a newer response. super.copyData handles
     * the Solution fields first, then the argument is cast, so passing any other Solution subtype
     * throws ClassCastException. Object fields are shared by reference with the source rather than
     * copied, and mCarTypeName and mAcceptedCardType keep their current values.
     */
    @Override
    public void updateSolution(Solution solution) {
        super.copyData(solution);
        CarSolution carSolution = (CarSolution) solution;
        mTripTotal = carSolution.getTripTotal();
        mVendorCategory = carSolution.getVendorCategory();
        mSearchLocationType = carSolution.getSearchLocationType();
        mPickupLocation = carSolution.getPickupLocation();
        mDropoffLocation = carSolution.getDropoffLocation();
        mMileageDescription = carSolution.getMileageDescription();
        mRentalDays = carSolution.getRentalDays();
        mCarSummaryOfCharges = carSolution.getCarSummaryOfCharges();
        mRentalAgencyCode = carSolution.getRentalAgencyCode();
        mCarTypeCode = carSolution.getCarTypeCode();
        mOpacityCode = carSolution.getOpacityCode();
        // getSortOrder returns the source's local-rental flag, so this line copies
        // mLocalRentalFlag across.
        mLocalRentalFlag = carSolution.getSortOrder();
        mDebitUnfriendly = carSolution.getDebitUnfriendly();
        mCouponSubmissionConf = carSolution.getCouponSubmissionConf();
        mDisplayRank = carSolution.getDisplayRank();
        mCarInfo = carSolution.getCarInfo();
        mReview = carSolution.getReview();
        mDistanceFromUser = carSolution.getDistanceFromUser();
    }

    /**
     * A lighter refresh for a price change. After the Solution fields are copied, only the trip
     * total, rental days and summary of charges come from the source; every other car field stays
     * as it is.
     */
    public void updatePrice(Solution solution) {
        super.copyData(solution);
        CarSolution carSolution = (CarSolution) solution;
        mTripTotal = carSolution.getTripTotal();
        mRentalDays = carSolution.getRentalDays();
        mCarSummaryOfCharges = carSolution.getCarSummaryOfCharges();

    }

    public static boolean isOpaqueSolution(CarSolution carSolution) {
        return isSolutionOfType(carSolution, CAR_OPACITY_CODES_OPAQUE);
    }

    public static boolean isRetailSolution(CarSolution carSolution) {
        return isSolutionOfType(carSolution, CAR_OPACITY_CODES_RETAIL);
    }

    /**
     * Returns true when the opacity code equals one of the given codes, ignoring case. A null
     * solution or null code gives false, and a code in neither list, such as X, makes both
     * isOpaqueSolution and isRetailSolution return false.
     */
    private static boolean isSolutionOfType(CarSolution carSolution, String[] solutionOpacityCodes) {
        if (null != carSolution && (null != carSolution.getOpacityCode())) {
            for (String opacityCode : solutionOpacityCodes) {
                if (opacityCode.equalsIgnoreCase(carSolution.getOpacityCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches the raw value against the constants' names, case-sensitively. DEBIT_LOCAL maps to
     * DEBIT_LOCAL, while debit_local, null or any unknown value falls back to CREDIT_CARD.
     */
    public AcceptedCardType getAcceptedCardType() {
        if (AcceptedCardType.CREDIT_CARD.name().equals(mAcceptedCardType)) {
            return AcceptedCardType.CREDIT_CARD;
        } else if (AcceptedCardType.DEBIT_LOCAL.name().equals(mAcceptedCardType)) {
            return AcceptedCardType.DEBIT_LOCAL;
        } else if (AcceptedCardType.DEBIT_TRAVELING.name().equals(mAcceptedCardType)) {
            return AcceptedCardType.DEBIT_TRAVELING;
        }
        return AcceptedCardType.CREDIT_CARD;
    }

    /**
     * Compares the inherited mRateType ignoring case, so Retail_Rate gives RETAIL_RATE. Null, an
     * empty string or an unrecognised value gives REGULAR.
     */
    public CarSolutionType getSolutionType() {
        if (this.mRateType != null) {
            if (this.mRateType.equalsIgnoreCase(CarSolutionType.MOBILE_RETAIL_RATE.rateTypeValue)) {
                return CarSolutionType.MOBILE_RETAIL_RATE;
            } else if (this.mRateType.equalsIgnoreCase(CarSolutionType.RETAIL_RATE.rateTypeValue)) {
                return CarSolutionType.RETAIL_RATE;
            } else if (this.mRateType.equalsIgnoreCase(CarSolutionType.PREPAID_RETAIL_RATE.rateTypeValue)) {
                return CarSolutionType.PREPAID_RETAIL_RATE;
            } else if (this.mRateType.equalsIgnoreCase(CarSolutionType.POSTPAID_CCR_RATE.rateTypeValue)) {
                return CarSolutionType.POSTPAID_CCR_RATE;
            } else if (this.mRateType.equalsIgnoreCase(CarSolutionType.OPAQUE_AIRPORT_RATE.rateTypeValue)) {
                return CarSolutionType.OPAQUE_AIRPORT_RATE;
            } else if (this.mRateType.equalsIgnoreCase(CarSolutionType.OPAQUE_LOCAL_RATE.rateTypeValue)) {
                return CarSolutionType.OPAQUE_LOCAL_RATE;
            } else if (this.mRateType.equalsIgnoreCase(CarSolutionType.RETAIL_PROMO.rateTypeValue)) {
                return CarSolutionType.RETAIL_PROMO;
            } else {
                return CarSolutionType.REGULAR;
            }
        } else {
            return CarSolutionType.REGULAR;
        }
    }

    /**
     * Lowercases the value before an exact comparison, so PREPAID_RETAIL_RATE and
     * prepaid_retail_rate both return true; null returns false.
     */
    public boolean isPrepaidRetailRateSolution() {
        return mRateType != null && mRateType.toLowerCase().equals(CarSolutionType.PREPAID_RETAIL_RATE.rateTypeValue);
    }

    public CarInfo getCarInfo() { return mCarInfo; }

    public CarSummaryOfCharges getCarSummaryOfCharges() {
        return mCarSummaryOfCharges;
    }

    public String getCarTypeCode() {
        return mCarTypeCode;
    }

    public String getCarTypeName() {
        return mCarTypeName;
    }

    public boolean getCouponSubmissionConf() {
        return mCouponSubmissionConf;
    }

    public boolean getDebitUnfriendly() {
        return mDebitUnfriendly;
    }

    public float getDisplayRank() {
        return mDisplayRank;
    }

    public float getDistanceFromUser() {
        return mDistanceFromUser;
    }

    public DropoffLocation getDropoffLocation() {
        return mDropoffLocation;
    }

    public String getMileageDescription() {
        return mMileageDescription;
    }

    public String getOpacityCode() {
        return mOpacityCode;
    }

    public PickupLocation getPickupLocation() {
        return mPickupLocation;
    }

    public String getRateType() {
        return mRateType;
    }

    public String getRentalAgencyCode() {
        return mRentalAgencyCode;
    }

    public int getRentalDays() {
        return mRentalDays;
    }

    public Review getReview() {
        return mReview;
    }

    public String getSearchLocationType() {
        return mSearchLocationType;
    }

    /**
     * Returns mLocalRentalFlag, the value that updateSolution copies into the same field of the
     * target.
     */
    public boolean getSortOrder() {
        return mLocalRentalFlag;
    }

    public float getTripTotal() {
        return mTripTotal;
    }

    public String getVendorCategory() {
        return mVendorCategory;
    }

    /**
     * Stores the raw string as given. getAcceptedCardType selects anything other than CREDIT_CARD
     * only when this is exactly a constant's name, such as DEBIT_TRAVELING.
     */
    public void setAcceptedCardType(String acceptedCardType) {
        this.mAcceptedCardType = acceptedCardType;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.mCarInfo = carInfo;
    }

    public void setCarSummaryOfCharges(CarSummaryOfCharges carSummaryOfCharges) {
        this.mCarSummaryOfCharges = carSummaryOfCharges;
    }

    public void setCarTypeCode(String carTypeCode) {
        this.mCarTypeCode = carTypeCode;
    }

    public void setCarTypeName(String carTypeName) {
        this.mCarTypeName = carTypeName;
    }

    public void setCouponSubmissionConf(boolean isCouponSubmissionAllowed) {
        this.mCouponSubmissionConf = isCouponSubmissionAllowed;
    }

    public void setDebitUnfriendly(boolean isDebitUnfriendly) {
        this.mDebitUnfriendly = isDebitUnfriendly;
    }

    public void setDisplayRank(float displayRank) {
        this.mDisplayRank = displayRank;
    }

    public void setDistanceFromUser(float distanceFromUser) {
        this.mDistanceFromUser = distanceFromUser;
    }

    public void setDropoffLocation(DropoffLocation dropoffLocation) {
        this.mDropoffLocation = dropoffLocation;
    }

    /**
     * This is the same flag that getSortOrder returns.
     */
    public void setLocalRentalFlag(boolean localRentalFlag) {
        this.mLocalRentalFlag = localRentalFlag;
    }

    public void setMileageDescription(String mileageDescription) {
        this.mMileageDescription = mileageDescription;
    }

    public void setOpacityCode(String opacityCode) {
        this.mOpacityCode = opacityCode;
    }

    public void setPickupLocation(PickupLocation pickupLocation) {
        this.mPickupLocation = pickupLocation;
    }

    /**
     * Sets the inherited mRateType, which getSolutionType and isPrepaidRetailRateSolution read.
     */
    public void setRateType(String rateType) {
        this.mRateType = rateType;
    }

    public void setRentalAgencyCode(String rentalAgencyCode) {
        this.mRentalAgencyCode = rentalAgencyCode;
    }

    public void setRentalDays(int rentalDays) {
        this.mRentalDays = rentalDays;
    }

    public void setReview(Review review) {
        this.mReview = review;
    }

    public void setSearchLocationType(String searchLocationType) {
        this.mSearchLocationType = searchLocationType;
    }

    public void setTripTotal(float tripTotal) {
        this.mTripTotal = tripTotal;
    }

    public void setVendorCategory(String vendorCategory) {
        this.mVendorCategory = vendorCategory;
    }
}
