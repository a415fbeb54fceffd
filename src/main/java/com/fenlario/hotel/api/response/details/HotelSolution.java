/*
 * Models one hotel result from a search response, bound from JSON by Jackson, which maps the
 * annotated fields by their property names and skips unknown properties. Besides plain accessors,
 * it classifies the result as retail, member-only or opaque from the opacity and rate-type
 * strings. updateSolution refreshes it in place from a newer solution, and clone deep-copies it
 * through Java serialization. Fields marked @JsonIgnore, such as the neighborhood, the deal-of-day
 * flag and mUggId, are not read from JSON but still travel through Android parcels via
 * HotelSolution$$Parcelable.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.geo.Neighborhood;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HotelSolution extends Solution {
	/**
	 * Key built from the class's canonical name, e.g.
	 * "com.fenlario.hotel.api.response.details.HotelSolution_key".
	 */
	public static String KEY = HotelSolution.class.getCanonicalName() + "_key";
	
	/**
	 * Zero means unset; getNeighborhoodId then falls back to the neighborhood object.
	 */
	@JsonProperty("neighborhoodId")
	protected long mNeighborhoodId;
	
	@JsonProperty("starRating")
	protected float mStarRating;
	
	@JsonProperty("imageURL")
	protected List<String> mImageUrlList;
	
	/**
	 * Prefers the stored id, then the id of mNeighborhood, then 0. For example, with
	 * mNeighborhoodId 0 and a neighborhood whose id is 42, it returns 42; updateSolution copies
	 * through this getter, so that fallback value gets stored.
	 */
	public long getNeighborhoodId() {
        if (mNeighborhoodId != 0)
            return mNeighborhoodId;
        if (mNeighborhood != null)
            return mNeighborhood.getId();
        else
            return 0;
    }

	public void setNeighborhoodId(long neighborhoodId) {
		this.mNeighborhoodId = neighborhoodId;
	}

    public float getStarRating() {
        return mStarRating;
    }

	public void setStarRating(float starRating) {
		this.mStarRating = starRating;
	}
	
	@JsonIgnore
	public List<String> getImageUrlList() {
		// Never returns null: a missing list comes back as Collections.emptyList(), which is
		// immutable, so callers must not add to the result.
		return mImageUrlList == null ? Collections.<String>emptyList() : mImageUrlList;
    }

	public void setImageUrlList(List<String> imageUrlList) {
		this.mImageUrlList = imageUrlList;
	}
	
    /**
     * Distance from user's current location
     */
    @JsonProperty(value="distanceFromUser")
    protected float mDistanceFromUser;
    
    public float getDistanceFromUser() {
        return mDistanceFromUser;
    }

    public void setDistanceFromUser(float distanceFromUser) {
        mDistanceFromUser = distanceFromUser;
    }
    
    @JsonProperty("hotelAdditionalInfo")
    protected HotelAdditionalInfo mHotelAdditionalInfo;
    
	public HotelAdditionalInfo getHotelAdditionalInfo() {
		return mHotelAdditionalInfo;
	}

	public void setGuaranteedModuleExpanded(boolean mIsGuaranteedModuleExpanded) {
		this.mIsGuaranteedModuleExpanded = mIsGuaranteedModuleExpanded;
	}

	public boolean isGuaranteedModuleExpanded() {
		return mIsGuaranteedModuleExpanded;
	}

    /*
     * indicates whether the app exclusive pricing should be animated or not.
     * This value is true for any new solution.
     */
    protected boolean mShouldAnimateAppExclusivePricing = true;
    
    public boolean shouldAnimateAppExclusivePricing() {
		return mShouldAnimateAppExclusivePricing;
	}

	public void setAnimateAppExclusivePricing(boolean mShouldAnimateAppExclusivePricing) {
		this.mShouldAnimateAppExclusivePricing = mShouldAnimateAppExclusivePricing;
	}
	
	public void setShowAppExclusivePricing(boolean mShouldShowAppExclusivePricing) {
		this.mShouldShowAppExclusivePricing = mShouldShowAppExclusivePricing;
	}
	
	public boolean shouldShowAppExclusivePricing() {
		return mShouldShowAppExclusivePricing;
	}

	/*
     * indicates if this solution should be shown with App exclusive pricing
     */
    protected boolean mShouldShowAppExclusivePricing;
	
	@JsonProperty("nightFallDeal")
    protected boolean mNightFallDeal;
	
	public boolean isResortFee() {
        return mResortFee;
    }

    /**
     * The kinds getSolutionType can return; OPAQUE is the fallback when none of the other tests
     * matches.
     */
    public enum SolutionType {
    	RETAIL,
    	OPAQUE,
        EXPEDIA_RATE,
        MEMBER_ONLY_RETAIL_RATE
    }
    
    /**
     * The checks run in a fixed order and the first match wins, so a rate type of
     * "regular_retail_rate" gives RETAIL even if a later test would also match. When none of the
     * three checks matches, OPAQUE is returned whatever the opacity says. It can therefore
     * disagree with isOpaqueSolution, which needs the opacity "fully_opaque".
     */
    public SolutionType getSolutionType() {
    	if (isRetailRateSolution()) {
			return SolutionType.RETAIL;
		}
		if (isExpediaMobileRateSolution()) {
			return SolutionType.EXPEDIA_RATE;
		}
		if (isMemberOnlyRetailSolution()) {
			return SolutionType.MEMBER_ONLY_RETAIL_RATE;
		}
		return SolutionType.OPAQUE;
	}
    
    /**
     * Holds the list of associated solutions from the "associatedDealSolutionInfo" JSON object. It
     * implements Serializable so clone can copy it along with the enclosing solution, and its
     * getter returns the list as stored, possibly null.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class AssociatedDealSolutionInfo implements Serializable {
    	
    	@JsonProperty("associatedSolution")
    	protected List<AssociatedSolution> mAssociatedSolution;
	
		public List<AssociatedSolution> getAssociatedSolution() {
			return mAssociatedSolution;
		}
	
		public void setAssociatedSolution(List<AssociatedSolution> mAssociatedSolution) {
			this.mAssociatedSolution = mAssociatedSolution;
		}
    }
    
    /**
     * Not read from JSON, so it is only set through setNeighborhood, updateSolution or a parcel;
     * getNeighborhoodId falls back to its id.
     */
    @JsonIgnore
    protected Neighborhood mNeighborhood;
    
    public Neighborhood getNeighborhood(){
    	return mNeighborhood;
    }
    
    public void setNeighborhood(Neighborhood n){
    	mNeighborhood = n;
    }
    
    
    @JsonProperty("tripTotal")
    protected float mTripTotal;
    

    
 // Constants
    public static String OPAQUE_SOLUTION_OPACITY = "fully_opaque";
    /**
     * These strings are compared against lowercased input, so they must stay lowercase; an
     * uppercase constant would never match.
     */
    public static String RETAIL_SOLUTION_OPACITY = "retail";
    public static String REGULAR_OPAQUE_RATE_SOLUTION = "regular_opaque_rate";
    public static String REGULAR_RETAIL_RATE_SOLUTION = "regular_retail_rate";
    public static String MEMBER_ONLY_RETAIL_RATE_SOLUTION  = "member_only_retail_rate";
    public static float EXACT_DISTANCE_TO_HOTEL_MIN_THRESHOLD = 0.25f;
    public static String SANITATION_AMENITY_CODE_AM = "AM";
    public static String SANITATION_AMENITY_CODE_AZ = "AZ";
    public static String AMENITY_PET_FRIENDLY_CODE = "PE";
    public static String AMENITY_FREE_BREAKFAST_CODE = "CB";
    public static String AMENITY_FREE_PARKING_CODE = "FP";
    
	public float getTripTotal(){
    	return mTripTotal;
    }

	public void setTripTotal(float tripTotal) {
		this.mTripTotal = tripTotal;
	}
        
    /**
     * True when any of the three non-opaque checks used by getSolutionType matches, so it is false
     * exactly when getSolutionType returns OPAQUE.
     */
    public boolean isRetailHotelSolution() {
    	return isRetailRateSolution() || isExpediaMobileRateSolution() || isMemberOnlyRetailSolution();
    }
    
    // A retail opacity only counts when no rate type is set; otherwise the rate type decides.
    private boolean isRetailRateSolution() {
    	// For example, opacity "Retail" with a null rate type counts as retail. The same opacity
    	// with rate type "member_only_retail_rate" does not, because a set rate type must itself
    	// equal "regular_retail_rate".
    	return (mOpacity != null && mOpacity.toLowerCase(Locale.ROOT).equals(RETAIL_SOLUTION_OPACITY) && mRateType == null) || 
    			(mRateType != null && mRateType.toLowerCase(Locale.ROOT).equals(REGULAR_RETAIL_RATE_SOLUTION));
    }
    
    public boolean isMemberOnlyRetailSolution() {
		// Lowercases with Locale.ROOT before comparing, so "MEMBER_ONLY_RETAIL_RATE" also matches;
		// a null rate type gives false.
		return mRateType != null && mRateType.toLowerCase(Locale.ROOT).equals(MEMBER_ONLY_RETAIL_RATE_SOLUTION);
    }
    

    public boolean isOpaqueSolution(){
    	// Looks only at the opacity, lowercased before comparing with "fully_opaque"; the rate
    	// type plays no part here.
    	return mOpacity != null && mOpacity.toLowerCase().equals(OPAQUE_SOLUTION_OPACITY);
    	
    }
    
    
    
    @JsonProperty("badges")
    protected List<Badge> mBadgeList;
    
    public List<Badge> getBadges(){
    	return mBadgeList;
    }

    public void setBadges(List<Badge> badgeList) {
    	this.mBadgeList = badgeList;
    }
    
    /**
     * Returns true at the first badge whose code equals "TOP_HOTEL" ignoring case. Badges with a
     * null code are skipped, and a null list gives false.
     */
    public boolean isTopHotel(){
    	if (mBadgeList == null) return false;
    	
    	for(Badge b: mBadgeList){
    		if (b.getCode()!=null && b.getCode().equalsIgnoreCase("TOP_HOTEL")) return true;
    	}
    	return false;
    }
    
    /**
     * Creates an empty SummaryOfCharges when none is present, so a price can always be set;
     * otherwise only the existing object's total changes.
     */
    public void setPrice(float price) {
    	if (mSummaryOfCharges == null)
    		mSummaryOfCharges = new SummaryOfCharges();
    	mSummaryOfCharges.setTotal(price);
    }

    @JsonProperty("summaryOfCharges")
    protected SummaryOfCharges mSummaryOfCharges;

    public SummaryOfCharges getSummaryOfCharges() {
    	return mSummaryOfCharges;
    }

    public void setSummaryOfCharges(SummaryOfCharges summaryOfCharges) {
    	this.mSummaryOfCharges = summaryOfCharges;
    }

    @JsonProperty("hotelName")
	protected String mHotelName;
	
	public String getHotelName(){
		return mHotelName;
	}

	public void setHotelName(String hotelName) {
		this.mHotelName = hotelName;
	}
	
	@JsonProperty("hotelLatLong")
	protected LatLong mHotelLatLong;
	
	public LatLong getHotelLatLong(){
		return mHotelLatLong;
	}

	public void setHotelLatLong(LatLong hotelLatLong) {
		this.mHotelLatLong = hotelLatLong;
	}
	
	@JsonProperty("hotelAddress")
	protected Address mHotelAddress;
	
	public Address getHotelAddress() {
		return mHotelAddress;
	}

	public void setHotelAddress(Address hotelAddress) {
		this.mHotelAddress = hotelAddress;
	}
	
	@JsonProperty("amenity")
	protected List<AmenityCode> mAmenityCodeList;
	
	@JsonIgnore
	public List<AmenityCode> getAmenityCodeList(){
		// Like getImageUrlList, a null list is returned as an immutable empty list.
		return mAmenityCodeList == null ? Collections.<AmenityCode>emptyList() : mAmenityCodeList;
	}

	public void setAmenityCodeList(List<AmenityCode> amenityCodeList) {
		this.mAmenityCodeList = amenityCodeList;
	}
	
	@JsonProperty("sanitationAmenity")
	protected List<AmenityCode> mSanitationAmenityCodeList;
	
	@JsonIgnore
	public List<AmenityCode> getSanitationAmenityCodeList(){
		return mSanitationAmenityCodeList == null ? Collections.<AmenityCode>emptyList() : mSanitationAmenityCodeList;
	}

	public void setSanitationAmenityCodeList(List<AmenityCode> sanitationAmenityCodeList) {
		this.mSanitationAmenityCodeList = sanitationAmenityCodeList;
	}
	
	@JsonProperty("resortFee")
    protected boolean mResortFee;
	
    /**
     * Returns the same flag as isResortFee.
     */
    public boolean hasResortFee() {
    	return mResortFee;
	}

    public void setResortFee(boolean resortFee) {
    	this.mResortFee = resortFee;
    }
    
    /**
     * Has no JSON annotation; updateSolution and the parcel carry it.
     */
    protected double mClosestOpaqueNeighborDistance;
    
    @JsonProperty("dealAppeal")
    protected int mDealAppeal;
    
    @JsonIgnore
    protected boolean mDealOfDay;
    
    /*
     * Distance from search location
     */
    @JsonProperty("distanceFromSearchLocation")
    protected float mDistanceFromSearchLocation;
    
    /*
     * Exact distance from the location of interest
     */
    @JsonProperty("exactDistanceToHotel")
    protected float mExactDistanceToHotel;
    
    public float getExactDistanceToHotel(){
    	return mExactDistanceToHotel;
    }

    public void setExactDistanceToHotel(float exactDistanceToHotel) {
    	this.mExactDistanceToHotel = exactDistanceToHotel;
    }
    
    /**
     * Overall Satisfaction score
     */
    @JsonProperty("expediaAverageOverallSatisfaction")
    protected float mExpediaAverageOverallSatisfaction;
    
    @JsonProperty("expediaReviewCount")
    protected int mExpediaReviewCount;
    
    @JsonProperty("hasBedTypes") 
    protected boolean mHasBedTypes;
    
    @JsonProperty("hotelReviewVibes")
    protected List<String> mHotelReviewVibes;
    
    protected List<String> mHotelChainLogoImageUrls;
    
    /** 
     * # of bookings in last 24hrs
     */
    @JsonProperty("numberOfBookingsIn24Hrs") 
    protected int mNumberOfBookingsIn24Hrs;
    
    /**
     *	Position of the item in the result list
     */
    protected int mHotelPosition;
    
    @JsonProperty("opacity")
    protected String mOpacity;
    
    @JsonProperty("levelOfOpacity")
    protected int mLevelOfOpacity;
    
    @JsonProperty("partnerHotelId")
    protected int mPartnerHotelId;
    
    
    @JsonProperty("associatedDealSolutionInfo")
    protected AssociatedDealSolutionInfo mAssociatedDealSolutionInfo;
    
    
    /**
     * Flag for the guarantee expandable view. Default is false.
     */
    protected boolean mIsGuaranteedModuleExpanded;
   
    /**
     * Refreshes this solution in place: super.copyData handles the Solution side, then the hotel
     * fields below are overwritten. The cast throws ClassCastException if newSolution is not a
     * HotelSolution. Objects and lists are assigned by reference, so both solutions share them
     * afterwards, and the list getters turn a null source list into an immutable empty one. Beyond
     * copyData, fields not assigned here, such as name, address, badges, image URLs and opacity,
     * keep their current values.
     */
    @Override
	public void updateSolution(Solution newSolution) {
    	super.copyData(newSolution);
    	HotelSolution hotelNewSolution = (HotelSolution) newSolution;
    	this.mNeighborhoodId = hotelNewSolution.getNeighborhoodId();
    	this.mHotelAdditionalInfo = hotelNewSolution.getHotelAdditionalInfo();
    	this.mStarRating = hotelNewSolution.getStarRating();
    	this.mAmenityCodeList = hotelNewSolution.getAmenityCodeList();
    	this.mSanitationAmenityCodeList = hotelNewSolution.getSanitationAmenityCodeList();
    	this.mResortFee = hotelNewSolution.hasResortFee();
    	this.mDistanceFromUser = hotelNewSolution.getDistanceFromUser();
    	this.mDistanceFromSearchLocation = hotelNewSolution.getDistanceFromSearchLocation();
    	this.mNightFallDeal = hotelNewSolution.isNightFallDeal();
    	this.mDealOfDay = hotelNewSolution.isDealOfDay();
    	this.mPartnerHotelId = hotelNewSolution.getPartnerHotelId();	
    	this.mSummaryOfCharges = hotelNewSolution.getSummaryOfCharges();
    	this.mNeighborhood = hotelNewSolution.getNeighborhood();
    	this.mExpediaAverageOverallSatisfaction = hotelNewSolution.getExpediaAverageOverallSatisfaction();
    	this.mExpediaReviewCount = hotelNewSolution.getExpediaReviewCount();
    	// A HotelDetailSolution source leaves the current bed-type flag untouched; any other
    	// HotelSolution overwrites it.
    	if (!(newSolution instanceof HotelDetailSolution)) {
    		this.mHasBedTypes = hotelNewSolution.hasBedTypes();
    	}
    	this.mClosestOpaqueNeighborDistance = hotelNewSolution.getClosestOpaqueNeighborDistance();		
    	this.mTripTotal = hotelNewSolution.getTripTotal();
    }
    
	public long getUggId() {
		return mUggId;
	}

	public void setUggId(long mUggId) {
		this.mUggId = mUggId;
	}

    /**
     * Ignored by JSON but carried by the parcel.
     */
    @JsonIgnore
	protected long mUggId;

	public boolean hasBedTypes() {
		return mHasBedTypes;
	}

	public void setBedTypes(boolean hasBedTypes) {
		this.mHasBedTypes = hasBedTypes;
	}

	public List<String> getHotelReviewVibes() {
		return mHotelReviewVibes;
	}

	public void setHotelReviewVibes(List<String> hotelReviewVibes) {
		this.mHotelReviewVibes = hotelReviewVibes;
	}

	public int getExpediaReviewCount() {
        return mExpediaReviewCount;
    }

	public void setExpediaReviewCount(int expediaReviewCount) {
		this.mExpediaReviewCount = expediaReviewCount;
	}
    
	public float getExpediaAverageOverallSatisfaction() {
		return mExpediaAverageOverallSatisfaction;
	}

	public void setExpediaAverageOverallSatisfaction(float expediaAverageOverallSatisfaction) {
		this.mExpediaAverageOverallSatisfaction = expediaAverageOverallSatisfaction;
	}

	public float getDistanceFromSearchLocation() {
		return mDistanceFromSearchLocation;
	}

	public void setDistanceFromSearchLocation(float distanceFromSearchLocation) {
		this.mDistanceFromSearchLocation = distanceFromSearchLocation;
	}
    
    public int getHotelPosition() {
		return mHotelPosition;
	}

    public void setHotelPosition(int hotelPosition) {
    	this.mHotelPosition = hotelPosition;
    }
    
	public boolean isDealOfDay() {
		return mDealOfDay;
	}

	public boolean isNightFallDeal() {
		return mNightFallDeal;
	}

	public void setNightFallDeal(boolean nightFallDeal) {
		this.mNightFallDeal = nightFallDeal;
	}

	public int getDealAppeal() {
		return mDealAppeal;
	}

	public void setDealAppeal(int dealAppeal) {
		this.mDealAppeal = dealAppeal;
	}

	public void setHotelAdditionalInfo(HotelAdditionalInfo hotelAdditionalInfo) {
		this.mHotelAdditionalInfo = hotelAdditionalInfo;
	}	
    
    public List<String> getHotelChainLogoImageUrls() {
        return mHotelChainLogoImageUrls;
    }

    public void setHotelChainLogoImageUrls(List<String> hotelChainLogoImageUrls) {
        this.mHotelChainLogoImageUrls = hotelChainLogoImageUrls;
    }
    
    public String getOpacity() {
        return mOpacity;
    }

    public void setOpacity(String opacity) {
        this.mOpacity = opacity;
    }

    public int getLevelOfOpacity() {
        return mLevelOfOpacity;
    }

    public void setLevelOfOpacity(int levelOfOpacity) {
        this.mLevelOfOpacity = levelOfOpacity;
    }

    public int getPartnerHotelId() {
		return mPartnerHotelId;
	}

    public void setPartnerHotelId(int partnerHotelId) {
    	this.mPartnerHotelId = partnerHotelId;
    }
    
    public int getNumberOfBookingsIn24Hrs() {
		return mNumberOfBookingsIn24Hrs;
	}

    public void setNumberOfBookingsIn24Hrs(int numOfBookingsIn24Hrs) {
    	this.mNumberOfBookingsIn24Hrs = numOfBookingsIn24Hrs;
    }
    
	public AssociatedDealSolutionInfo getAssociatedDealSolutionInfo() {
		return mAssociatedDealSolutionInfo;
	}

	public void setAssociatedDealSolutionInfo(
			AssociatedDealSolutionInfo associatedDealSolutionInfo) {
		this.mAssociatedDealSolutionInfo = associatedDealSolutionInfo;
	}


	// Deep copy through Java serialization
	@Override
	public Object clone() {
		// Writes this object to an in-memory byte array and reads it back, so the copy shares no
		// objects with the original. Every reachable field must be Serializable. A failure such as
		// NotSerializableException, which is an IOException, makes clone return null rather than
		// throw, so callers must check for null.
		ByteArrayOutputStream b = null;
		ObjectOutputStream oos = null;
		ByteArrayInputStream bin = null;
		ObjectInputStream ois = null;
		try {

			b = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(b);
			oos.writeObject(this);
			// The byte array holds the whole object graph; reading it back builds a new instance
			// of every object reached.
			byte[] bytes = b.toByteArray();
			bin = new ByteArrayInputStream(bytes);

			ois = new ObjectInputStream(bin);
			return ois.readObject();
		} catch (IOException e) {
			return null;
		} catch (ClassNotFoundException ignore) {
			return null;
		} finally {
			// Only the object streams are closed, since the byte-array streams hold no outside
			// resources; a close failure is ignored because the result is already decided.
			try {
				if (ois != null) {
					ois.close();
				}
				if (oos != null) {
					oos.close();
				}
			} catch (IOException ignore) {

			}

		}
    }

	public void setClosestOpaqueNeighborDistance(double distance) {
		mClosestOpaqueNeighborDistance = distance;		
	}

    public double getClosestOpaqueNeighborDistance() {
        return mClosestOpaqueNeighborDistance;
    }

	public void setDealOfDay(boolean dealOfDay) {
		this.mDealOfDay = dealOfDay;
	}

	/**
	 * mRateType belongs to the superclass; getSolutionType and the retail checks read it.
	 */
	public String getRateType() {
		return mRateType;
	}

	public void setRateType(String rateType) {
		this.mRateType = rateType;
	}
	
}
