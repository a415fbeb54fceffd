/*
 * Holds the state of one hotel booking while it is being filled in: the chosen solution and its
 * solution type, room and bed selections with their indices, traveler, trip details, payment card,
 * coupon and discount codes, account-creation flags, and amenities grouped by category. Most
 * members are plain accessors. The logic sits in the amenity helpers, which keep a flat list of
 * selected Ada amenities and convert it to and from a boolean array per category, and in
 * getSelectedResultID, which picks a result ID from the most specific selection.
 * HotelBookingDataObject$$Parcelable reads and writes every field directly, so a new field needs
 * matching entries there.
 */
package com.fenlario.hotels.model.booking;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.mytrips.details.TripDetails;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HotelBookingDataObject implements HotelBookingModel {

    protected Traveler mTraveler;
    protected HotelTripDetails mTripDetails;
    protected CustomerAccountModel mCustomerAccountModel;

    protected String mCouponCode;
    protected HotelDetailSolution mSelectedSolution;
    protected CouponValidationRS mCouponRS;

    /**
     * Amenities keyed by category string; getAccessibilityAmenitiesSize, getAmenitiesByType and
     * the selection helpers all look categories up here.
     */
    protected Map<String, List<Amenity>> mAmenityMap;
    /**
     * Flat list of chosen amenities, which may mix categories when set directly;
     * updateSelectedAdAAmenities replaces it with picks from a single category.
     */
    protected List<Amenity> mSelectedAdaAmenities;

    protected List<BedType> mBedTypeList;

    protected List<RoomInfo> mRoomInfoList;
    protected BedType mBedType;
    protected RoomInfo mRoomInfo;

    protected String mDiscountCode;
    protected String mNonceToken;

    protected List<String> mHotelReviewVibes;
    protected CreditCardDto mPaymentMethod;
    protected boolean mShouldSavePaymentInfo;
    protected boolean mIsAllowedDuplicateBooking;
    protected boolean mIsEMSBooking;

    protected HotelSolution.SolutionType mSolutionType;

    protected boolean mShouldCreateAccount;
    protected boolean mHotelChooseBedSoldOut;
    protected boolean mIsCreateAccountFilledInTravelerFragment;
    protected boolean mIsCreateAccountFilledInPaymentFragment;
    /**
     * Index and mRoomInfo are set through separate setters; nothing in this class keeps them
     * consistent with each other or with mRoomInfoList.
     */
    protected int mSelectedRoomTypeIndex = 0;
    /**
     * Like the room index, this is not tied to mBedType or mBedTypeList by any code here.
     */
    protected int mSelectedBedTypeIndex = 0;

    @Override
    public Vertical getvertical() {
        // Always HOTEL, whatever the booking state.
        return Vertical.HOTEL;
    }

    @Override
    public int getAccessibilityAmenitiesSize(String category) {
        int size = 0;

        // Returns 0 both when no amenity map is set and when the category has no entry.
        if(null != mAmenityMap && mAmenityMap.get(category) != null) {
            size = mAmenityMap.get(category).size();
        }
        return size;
    }

    @Override
    public List<Amenity> getAmenitiesByType(String category) {
        if (mAmenityMap != null && mAmenityMap.get(category) != null) {
            // Returns the map's own list, so changes made by the caller show up in the map; the
            // empty-list fallback is immutable.
            return mAmenityMap.get(category);
        }
        return Collections.<Amenity>emptyList();
    }

    @Override
    public String getSelectedResultID() {
        // Expects a selected solution to be set, since its opacity is checked first on every path.
        final HotelDetailSolution selectedSolution = getSelectedSolution();
        // For a non-opaque solution with a chosen room, the room's result ID wins; for an opaque
        // one with a chosen bed type, the bed type's ID wins; otherwise the solution's own ID is
        // used. For example, an opaque solution with a bed type but no room returns the bed type's
        // ID.
        if (!selectedSolution.isOpaqueSolution() && getSelectedRoomType() != null) { // Room selected
            return getSelectedRoomType().getResultID();

        } else if (selectedSolution.isOpaqueSolution() && getSelectedBedType() != null) { // Room package selected
            return getSelectedBedType().getResultID();

        } else { // Room not selected
            return selectedSolution.getResultID();
        }
    }

    @Override
    public boolean isOpaque() {
       // Decided from mSolutionType, not from the selected solution's isOpaqueSolution, and
       // expects mSolutionType to be set before it is called.
       return mSolutionType.equals(HotelSolution.SolutionType.OPAQUE);
    }


    @Override
    public boolean isRetail() {
        return !isOpaque();
    }

    @Override
    public void setSelectedAdaAmenities(List<Amenity> amenities) {
        mSelectedAdaAmenities = amenities;
    }

    @Override
    public List<Amenity> getSelectedAdaAmenities() {
        // Returns an immutable empty list in place of null, so callers can iterate without a null
        // check.
        return mSelectedAdaAmenities != null ? mSelectedAdaAmenities : Collections.<Amenity>emptyList();
    }

    /**
     * Builds a flag per amenity in the category, in the map's list order, set when any selected
     * amenity has an equal code. E.g. category list [A, B, C] with selection [C] gives [false,
     * false, true]; an unknown category gives an empty array.
     */
    public boolean[] getSelectedAdaAmenitiesMap(String category) {
        List<Amenity> amenities = mAmenityMap != null ? mAmenityMap.get(category) : null;

        if(null == amenities) {
            return new boolean[0];
        }

        boolean[] isAmenitySelectedArray = new boolean[amenities.size()];

        for (int i = 0; i < isAmenitySelectedArray.length; i++) {
            boolean isAmenitySelected = false;
            if (null != mSelectedAdaAmenities) {
                for (Amenity selectedAmenity : mSelectedAdaAmenities) {
                    // Matches by code rather than by object identity, so amenities rebuilt from a
                    // parcel or reloaded still count as selected.
                    if (selectedAmenity.getCode().equals(amenities.get(i).getCode())) {
                        isAmenitySelected = true;
                        break;
                    }
                }
            }
            isAmenitySelectedArray[i] = isAmenitySelected;
        }
        return isAmenitySelectedArray;
    }

    /**
     * Expects the array in the same order as the category's list, as getSelectedAdaAmenitiesMap
     * produces it. E.g. [true, false, true] over [A, B, C] leaves the selection as [A, C].
     */
    public void updateSelectedAdAAmenities(boolean[] isAmenitySelectedArray, String category) {
        // The previous selection, including amenities from other categories, is discarded up
        // front, so the result is empty rather than null when the category is missing.
        mSelectedAdaAmenities = new ArrayList<>();
        if (mAmenityMap != null && mAmenityMap.get(category) != null) {
            List<Amenity> amenities = mAmenityMap.get(category);
            for (int i = 0; i < isAmenitySelectedArray.length; i++) {
                if (isAmenitySelectedArray[i]) {
                    mSelectedAdaAmenities.add(amenities.get(i));
                }
            }
        }
    }

    @Override
    public void setTraveler(Traveler traveler) {
        this.mTraveler = traveler;
    }

    /**
     * Only HotelTripDetails or null are accepted; any other TripDetails subtype throws a
     * RuntimeException.
     */
    public void setTripDetails(TripDetails tripDetails) {
        if(tripDetails instanceof HotelTripDetails) {
            mTripDetails = (HotelTripDetails) tripDetails;
        } else if(tripDetails != null) {
            throw new RuntimeException("Unsupported Trip Details");
        } else {
            mTripDetails = null;
        }
    }

    @Override
    public boolean getShouldCreateAccount() {
        return mShouldCreateAccount;
    }
    @Override
    public void setShouldCreateAccount(boolean shouldCreateAccount) {
        this.mShouldCreateAccount = shouldCreateAccount;
    }

    @Override
    public boolean getShouldSavePaymentInfo() {
        return mShouldSavePaymentInfo;
    }
    @Override
    public void setShouldSavePaymentInfo(boolean shouldSavePaymentInfo) {
        this.mShouldSavePaymentInfo = shouldSavePaymentInfo;
    }

    @Override
    public boolean getAllowDuplicateBookingFlag() {
        return mIsAllowedDuplicateBooking;
    }

    public void setIsAllowedDuplicateBooking(boolean isAllowedDuplicateBooking) {
        this.mIsAllowedDuplicateBooking = isAllowedDuplicateBooking;
    }

    @Override
    public boolean isCreateAccountFilledInTravelerFragment() {
        return mIsCreateAccountFilledInTravelerFragment;
    }
    @Override
    public void setIsCreateAccountFilledInTravelerFragment(boolean isCreateAccountFilled) {
        this.mIsCreateAccountFilledInTravelerFragment = isCreateAccountFilled;
    }

    public boolean isHotelChooseBedSoldOut() {
        return mHotelChooseBedSoldOut;
    }

    /**
     * The flag can only be raised here; no method in this class clears it.
     */
    public void setHotelChooseBedSoldOut() {
        mHotelChooseBedSoldOut = true;
    }

    @Override
    public CreditCardDto getPaymentMethod() {
        return mPaymentMethod;
    }

    @Override
    public void copyPaymentMethod(PaymentMethod paymentMethod) {
        if(paymentMethod instanceof CreditCardDto) {
            mPaymentMethod = new CreditCardDto();
            mPaymentMethod.copy((CreditCardDto) paymentMethod);
        } else if(paymentMethod != null) {
            throw new RuntimeException("Unsupported Payment Method");
        } else {
            mPaymentMethod = null;
        }
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // Stores the caller's card itself, so later changes to that object are seen here; non-card
        // methods throw as in copyPaymentMethod.
        if(paymentMethod instanceof CreditCardDto) {
            mPaymentMethod = (CreditCardDto) paymentMethod;
        } else if(paymentMethod != null) {
            throw new RuntimeException("Unsupported Payment Method");
        } else {
            mPaymentMethod = null;
        }
    }

    @Override
    public void setCustomerAccountModel(CustomerAccountModel model) {
        this.mCustomerAccountModel = model;
    }

    @Override
    public void setIsCreateAccountFilledInPaymentFragment(boolean isCreateAccountChecked) {
        this.mIsCreateAccountFilledInPaymentFragment = isCreateAccountChecked;
    }

    @Override
    public boolean isCreateAccountFilledInPaymentFragment() {
        return mIsCreateAccountFilledInPaymentFragment;
    }

    @Override
    public void setCouponCode(String couponCode) {
        this.mCouponCode = couponCode;
    }

    @Override
    public String getCouponCode() {
        return mCouponCode;
    }

    @Override
    public void setCoupon(CouponValidationRS coupon) {
        this.mCouponRS = coupon;
    }

    @Override
    public CouponValidationRS getCoupon() {
        return mCouponRS;
    }

    public void setDiscountCode(String discountCode) {
        this.mDiscountCode = discountCode;
    }

    public String getDiscountCode() {
        return mDiscountCode;
    }

    @Override
    public void setNonceToken(String nonce) {
        mNonceToken = nonce;
    }

    @Override
    public String getNonceToken() {
        return mNonceToken;
    }

    public void setIsEMSBooking(boolean isEMSBooking) {
        this.mIsEMSBooking = isEMSBooking;
    }

    public boolean getIsEMSBooking() {
        return mIsEMSBooking;
    }

    public List<RoomInfo> getRoomInfoList() {
        // Returns an immutable empty list when unset; otherwise the stored list itself.
        return mRoomInfoList == null ? Collections.<RoomInfo>emptyList() : mRoomInfoList;
    }

    public void setRoomInfoList(List<RoomInfo> roomDataList) {
        mRoomInfoList = roomDataList;
    }

    public RoomInfo getSelectedRoomType() {
        return mRoomInfo;
    }

    public void setSelectedRoomType(RoomInfo roomData) {
        mRoomInfo = roomData;
    }

    public int getSelectedRoomTypeIndex() {
        return mSelectedRoomTypeIndex;
    }

    public void setSelectedRoomTypeIndex(int selectedRoomIndex) {
        this.mSelectedRoomTypeIndex = selectedRoomIndex;
    }

    public BedType getSelectedBedType() {
        return mBedType;
    }

    public void setSelectedBedType(BedType bedType) {
        mBedType = bedType;
    }

    public int getSelectedBedTypeIndex() {
        return mSelectedBedTypeIndex;
    }

    public void setSelectedBedTypeIndex(int selectedBedTypeIndex) {
        this.mSelectedBedTypeIndex = selectedBedTypeIndex;
    }

    public List<BedType> getBedTypeList() {
        // Same null handling as getRoomInfoList: immutable empty list when unset.
        return mBedTypeList == null ? Collections.<BedType>emptyList() : mBedTypeList;
    }

    public void setBedTypeList(List<BedType> bedTypeDataList) {
        mBedTypeList = bedTypeDataList;
    }

    @Override
    public void invalidateCoupon() {
        // Clears both the entered code and the validation response, so neither is left describing
        // a coupon the other no longer matches.
        setCouponCode(null);
        setCoupon(null);
    }

    public Map<String, List<Amenity>> getAmenityMap() {
        // Unlike the list getters, this can return null.
        return mAmenityMap;
    }

    @Override
    public void setAmenityMap(Map<String, List<Amenity>> amenityMap){
        mAmenityMap = amenityMap;
    }

    public HotelSolution.SolutionType getSolutionType() {
        return mSolutionType;
    }

    public void setSolutionType(HotelSolution.SolutionType solutionType) {
        this.mSolutionType = solutionType;
    }

    @Override
    public Traveler getTraveler() {
        return mTraveler;
    }

    public TripDetails getTripDetails() {
        // Exposed as the base TripDetails type, although setTripDetails only ever stores a
        // HotelTripDetails or null.
        return mTripDetails;
    }

    @Override
    public HotelDetailSolution getSelectedSolution() {
        return mSelectedSolution;
    }

    @Override
    public void setSelectedSolution(HotelDetailSolution hotelSolution) {
        this.mSelectedSolution = hotelSolution;
    }

    @Override
    public CustomerAccountModel getCustomerAccountModel() {
        return mCustomerAccountModel;
    }

    public List<String> getHotelReviewVibes() {
        // Can return null; there is no empty-list fallback here.
        return mHotelReviewVibes;
    }

    public void setHotelReviewVibes(List<String> hotelReviewVibes) {
        mHotelReviewVibes = hotelReviewVibes;
    }

    @Override
    public void clearState() {
        // Resets only the amenity data; selections, traveler, payment and coupon state stay as
        // they were.
        mAmenityMap = null;
        mSelectedAdaAmenities = null;
    }
}
