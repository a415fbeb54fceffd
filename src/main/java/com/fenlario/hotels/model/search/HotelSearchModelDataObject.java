/*
 * Holds the state of one hotel search: destination text and its previous value, a gaia id,
 * coordinates, stay dates, room and guest counts, neighborhood, bounding-box and ugg bounds, plus
 * result totals and analytics fields. The constructor calls init to fill the defaults.
 * setDestination and setDestinationWithGaia keep the current-location flag and partner hotel id in
 * line with the destination text, while isGaiaSearch and isUggSearch classify the search from the
 * flags and bounds. The two build methods copy the stay dates, guest and room counts and search id
 * into a fresh instance for a map-driven or ugg-bounded search. Fields are protected, and the
 * parcel wrapper in the same package reads and writes them directly.
 */
package com.fenlario.hotels.model.search;

import com.fenlario.api.ILatLong;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is a data object for the hotel search model.  There are getters and setters for each field.
 * 
 */
public class HotelSearchModelDataObject {

    public static String KEY = "com.fenlario.hotels.model.search.HotelSearchModelDataObject";
    /**
     * Compared case-insensitively in setDestination and isDestinationChanged; a destination equal
     * to it, in any case, marks a current-location search.
     */
    public static String DEFAULT_DESTINATION = "Current location";
    public static String DEFAULT_GAIAID = null;
    public static String UNKNOWN_DESTINATION = "Unknown location";
    public static boolean DEFAULT_IS_CURRENT_LOCATION = true;
    /**
     * Built once when the class loads, so it holds the class-load time. init() does not use it;
     * each new instance gets its own Date objects holding the construction time.
     */
    public static Date DEFAULT_DATE = new Date();
    /**
     * Zero serves as the unset value for coordinates: init uses it, setDestinationWithGaia falls
     * back to it, and isLatLongInitialized treats a zero in either coordinate as not set.
     */
    public static double DEFAULT_LAT_LONG = 0.00;
    public static int DEFAULT_ROOMS = 1;
    public static int DEFAULT_ADULTS = 2;
    public static int DEFAULT_CHILDREN = 0;
    /**
     * buildDynamicModel sets SEARCH_TYPE_GEOLOC and buildUggModelV2 sets SEARCH_TYPE_UGG_SEARCH;
     * nothing in this class sets the recent-search value.
     */
    public static String SEARCH_TYPE_GEOLOC = "GeoLoc";
    public static String SEARCH_TYPE_RECENT_SEARCH = "RecentSearch";
    public static String SEARCH_TYPE_UGG_SEARCH = "UggSearch";
    public static String DEFAULT_DEALHASH = null;
    /**
     * Values for mTravelPurposeState; setTravelPurposeState stores any int without checking it
     * against these.
     */
    public static int TRAVEL_PURPOSE_NONE = 0;
    public static int TRAVEL_PURPOSE_WORK = 1;
    public static int TRAVEL_PURPOSE_LEISURE = 2;

    /**
     * Parceled by constant name, so a name written to a parcel must still exist here when it is
     * read back.
     */
    public static enum ExtensionType {
        night, room
    };

    protected long mSearchId;
    protected Date mCheckInDate;
    protected Date mCheckOutDate;
    protected double mLatitude;
    protected double mLongitude;
    protected int mRooms;
    protected int mAdults;
    protected int mChildren;
    protected String mGaia;
    protected String mPreviousDestination;
    protected String mDestination;
    protected String mDestinationFullName;
    protected float mDisplayPrice;
    protected String mSearchType;
    protected String mAnalyticsLocation;
    protected String mFavoriteSearchId;
    protected String mDealHash;
    /**
     * Boxed so that null can mean no partner hotel; setDestination resets it to null.
     */
    protected Integer mPartnerHotelId;
    protected int mHoodId;
    protected String mLocationSearchType;
    protected String mResolvedDestination;
    /**
     * init starts it as an empty list; addNeighborhood replaces the reference rather than
     * appending.
     */
    protected List<Neighborhood> mNeighborhoodList;
    protected HotelSearchCriteria.BoundingBoxGeoPoints mBoundingBox;
    protected int mBoundingBoxVersionTest;
    protected float mStarRating;
    protected int mTravelPurposeState;
    protected int mResultsTotalOpaque;
    protected int mResultsTotalRetail;
    protected boolean mIsCurrentLocationSearch;
    protected boolean mDynamicMapSearch;
    protected ExtensionType mExtensionType;
    protected int mExtensionNightsOrRooms;
    /**
     * Any non-null list, even an empty one, makes isUggSearch true and isGaiaSearch false.
     */
    protected List<LatLong> mUggbounds;

    protected LatLong mSearchGeoPoint;

    /**
     * Every instance, including those the parcel reader and the build methods create, starts from
     * the init defaults.
     */
    public HotelSearchModelDataObject() {
        init();
    }

    /**
     * Check for whether lat lng is initialized
     *
     * @param latLng lat lng value
     * @return true if lat lng values are initialized
     */
    private boolean isLatLongInitialized(ILatLong latLng) {
        boolean bResult = false;
        if (latLng == null) {
            return bResult;
        }
        bResult = Double.compare(latLng.getLatitude().floatValue(), DEFAULT_LAT_LONG) != 0
                && Double.compare(latLng.getLongitude().floatValue(), DEFAULT_LAT_LONG) != 0 ? true : false;
        return bResult;
    }

    /**
     * Update the destination with the previous destination and current
     *
     * @param destination current destination
     */
    private void updateDestination(final String destination) {
        // The old destination must be saved before setDestination overwrites mDestination, because
        // isDestinationChanged compares the two.
        mPreviousDestination = mDestination;
        setDestination(destination);
    }

    /**
     * Starts from the init defaults with the dynamic-map flag set, then takes coordinates from
     * latLng, which must be non-null, narrowed to float. The destination becomes the coordinate
     * string: 12.5 and -3.25 give "12.5,-3.25". Because that is not the default destination, the
     * current-location flag is cleared. Guests, rooms and search id are copied from this instance,
     * and the dates are copied by reference, so both instances share the same Date objects.
     */
    public HotelSearchModelDataObject buildDynamicModel(final ILatLong latLng) {
        HotelSearchModelDataObject hotelSearchState = new HotelSearchModelDataObject();
        hotelSearchState.setIsDynamicMapSearch(true);
        hotelSearchState.setLatitude(latLng.getLatitude().floatValue());
        hotelSearchState.setLongitude(latLng.getLongitude().floatValue());
        hotelSearchState.setDestination(hotelSearchState.getLatLngString());
        hotelSearchState.setSearchType(SEARCH_TYPE_GEOLOC);
        hotelSearchState.setCheckOutDate(getCheckOutDate());
        hotelSearchState.setAdults(getAdults());
        hotelSearchState.setCheckInDate(getCheckInDate());
        hotelSearchState.setChildren(getChildren());
        hotelSearchState.setRooms(getRooms());
        hotelSearchState.setSearchId(getSearchId());
        return hotelSearchState;
    }

    /**
     * Like buildDynamicModel, but it keeps the dynamic-map flag false, stores uggBoundList as
     * given and sets no destination, so the destination and current-location flag stay at the init
     * defaults. latLng must be non-null, and a non-null uggBoundList makes the result an ugg
     * search.
     */
    public HotelSearchModelDataObject buildUggModelV2(final ILatLong latLng,
            final List<LatLong> uggBoundList) {
        HotelSearchModelDataObject hotelSearchState = new HotelSearchModelDataObject();
        hotelSearchState.setLatitude(latLng.getLatitude().floatValue());
        hotelSearchState.setLongitude(latLng.getLongitude().floatValue());
        hotelSearchState.setUggbounds(uggBoundList);
        hotelSearchState.setIsDynamicMapSearch(false);
        hotelSearchState.setSearchType(SEARCH_TYPE_UGG_SEARCH);
        hotelSearchState.setCheckOutDate(getCheckOutDate());
        hotelSearchState.setAdults(getAdults());
        hotelSearchState.setCheckInDate(getCheckInDate());
        hotelSearchState.setChildren(getChildren());
        hotelSearchState.setRooms(getRooms());
        hotelSearchState.setSearchId(getSearchId());
        return hotelSearchState;
    }

    /**
     * Returns the gaia id only when isGaiaSearch holds; otherwise it returns the destination text,
     * even if a gaia id is set.
     */
    public String getGaiaOrDestination() {
        return isGaiaSearch() ? mGaia : mDestination;
    }

    /**
     * Resets only the fields assigned here. When called on an existing instance, the search type,
     * bounding box, ugg bounds, map flag, previous destination and result totals keep their
     * current values.
     */
    public void init() {
        mDestination = DEFAULT_DESTINATION;
        mDestinationFullName = "";
        mPartnerHotelId = null;
        mGaia = DEFAULT_GAIAID;
        mIsCurrentLocationSearch = DEFAULT_IS_CURRENT_LOCATION;
        // Check-in and check-out get separate Date objects holding the same current time.
        mCheckInDate = new Date();
        mCheckOutDate = new Date(mCheckInDate.getTime());
        mRooms = DEFAULT_ROOMS;
        mAdults = DEFAULT_ADULTS;
        mChildren = DEFAULT_CHILDREN;
        mLatitude = DEFAULT_LAT_LONG;
        mLongitude = DEFAULT_LAT_LONG;
        mDealHash = DEFAULT_DEALHASH;
        mNeighborhoodList = new ArrayList<Neighborhood>();
    }

    /**
     * With no previous destination, the result is no change. If either side equals
     * DEFAULT_DESTINATION in any case, the result is true even when both do. Otherwise the names
     * are compared ignoring case, so "Paris" then "paris" counts as unchanged. mDestination must
     * be non-null once a previous destination exists.
     */
    public boolean isDestinationChanged() {
        boolean result = true;
        if (mPreviousDestination == null) {
            result = false;
            return result;
        }
        if (mPreviousDestination.equalsIgnoreCase(DEFAULT_DESTINATION)
                || mDestination.equalsIgnoreCase(DEFAULT_DESTINATION)) {
            return result;
        }
        return !mPreviousDestination.equalsIgnoreCase(mDestination);
    }

    /**
     * All four must hold: not a current-location search, not a dynamic map search, no ugg bounds,
     * and a gaia id present.
     */
    public boolean isGaiaSearch() {
        return !mIsCurrentLocationSearch && !mDynamicMapSearch && mUggbounds == null && mGaia != null;
    }

    /**
     * The current-location flag is derived from the text, and a null destination clears it. The
     * partner hotel id is always dropped, so a caller must set it after the destination.
     */
    public void setDestination(final String destination) {
        mDestination = destination;

        if (destination != null) {
            mIsCurrentLocationSearch = destination.equalsIgnoreCase(DEFAULT_DESTINATION) ? true : false;
        } else {
            mIsCurrentLocationSearch = false;
        }

        mPartnerHotelId = null;
    }

    public void setDestinationWithGaia(final String destination, final String fullName, final String gaia,
            final ILatLong latLng) {
        // Delegates first, then stores the full name; the three-argument form leaves
        // mDestinationFullName untouched.
        setDestinationWithGaia(destination, gaia, latLng);
        mDestinationFullName = fullName;
    }

    /**
     * Coordinates pass through float, so a latitude such as 48.8566 is stored only to float
     * precision, and an unset or null latLng resets both to zero. The old destination then moves
     * to mPreviousDestination.
     */
    public void setDestinationWithGaia(final String destination, final String gaia, final ILatLong latLng) {
        mGaia = gaia;
        if (isLatLongInitialized(latLng)) {
            mLatitude = latLng.getLatitude().floatValue();
            mLongitude = latLng.getLongitude().floatValue();
        } else {
            mLatitude = DEFAULT_LAT_LONG;
            mLongitude = DEFAULT_LAT_LONG;
        }
        updateDestination(destination);
    }

    /**
     * Replaces the whole list with the caller's reference, null included; a null list is parceled
     * as -1 and read back as null.
     */
    public void addNeighborhood(final List<Neighborhood> hoodIdList) {
        mNeighborhoodList = hoodIdList;
    }

    public void clearGaia() {
        mGaia = null;
    }

    public int getAdults() {
        return mAdults;
    }

    public String getAnalyticsLocation() {
        return mAnalyticsLocation;
    }

    public HotelSearchCriteria.BoundingBoxGeoPoints getBoundingBox() {
        return mBoundingBox;
    }

    public int getBoundingBoxVersionTest() {
        return mBoundingBoxVersionTest;
    }

    public Date getCheckInDate() {
        return mCheckInDate;
    }

    public Date getCheckOutDate() {
        return mCheckOutDate;
    }

    public int getChildren() {
        return mChildren;
    }

    public String getDealHash() {
        return mDealHash;
    }

    public String getDestination() {
        return mDestination;
    }

    public String getDestinationFullName() {
        return mDestinationFullName;
    }

    public float getDisplayPrice() {
        return mDisplayPrice;
    }

    public int getExtensionNightsOrRooms() {
        return mExtensionNightsOrRooms;
    }

    public ExtensionType getExtensionType() {
        return mExtensionType;
    }

    public String getFavoriteSearchId() {
        return mFavoriteSearchId;
    }

    public String getGaia() {
        return mGaia;
    }

    /**
     * Adults plus children; the defaults 2 and 0 give 2.
     */
    public int getGuestCount() {
        return mAdults + mChildren;
    }

    public int getHoodId() {
        return mHoodId;
    }

    /**
     * Uses Java's double formatting, so the default coordinates give "0.0,0.0".
     */
    public String getLatLngString() {
        return "" + mLatitude + "," + mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public String getLocationSearchType() {
        return mLocationSearchType;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public List<Neighborhood> getNeighborhoodList() {
        return mNeighborhoodList;
    }

    public Integer getPartnerHotelId() {
        return mPartnerHotelId;
    }

    public String getResolvedDestination() {
        return mResolvedDestination;
    }

    public int getRooms() {
        return mRooms;
    }

    public LatLong getSearchGeoPoint() {
        return mSearchGeoPoint;
    }

    public long getSearchId() {
        return mSearchId;
    }

    public String getSearchType() {
        return mSearchType;
    }

    public float getStarRating() {
        return mStarRating;
    }

    public int getTotalOpaque() {
        return mResultsTotalOpaque;
    }

    public int getTotalRetail() {
        return mResultsTotalRetail;
    }

    public int getTravelPurposeState() {
        return mTravelPurposeState;
    }

    public List<LatLong> getUggbounds() {
        return mUggbounds;
    }

    public boolean isCurrentLocationSearch() {
        return mIsCurrentLocationSearch;
    }

    public boolean isDynamicMapSearch() {
        return mDynamicMapSearch;
    }

    /**
     * Checks only for a list; unlike isGaiaSearch, it ignores the dynamic-map and current-location
     * flags.
     */
    public boolean isUggSearch() {
        return (mUggbounds != null);
    }

    public void setAdults(final int adults) {
        mAdults = adults;
    }

    public void setAnalyticsLocation(final String analyticsLocation) {
        mAnalyticsLocation = analyticsLocation;
    }

    public void setBoundingBox(final HotelSearchCriteria.BoundingBoxGeoPoints boundingBox) {
        mBoundingBox = boundingBox;
    }

    public void setBoundingBoxVersionTest(final int boundingBoxVersionTest) {
        mBoundingBoxVersionTest = boundingBoxVersionTest;
    }

    public void setCheckInDate(final Date checkInDate) {
        mCheckInDate = checkInDate;
    }

    public void setCheckOutDate(final Date checkOutDate) {
        mCheckOutDate = checkOutDate;
    }

    public void setChildren(final int children) {
        mChildren = children;
    }

    public void setDealHash(final String dealHash) {
        mDealHash = dealHash;
    }

    public void setDisplayPrice(final float displayPrice) {
        mDisplayPrice = displayPrice;
    }

    public void setExtensionNightsOrRooms(final int extensionNightsOrRooms) {
        mExtensionNightsOrRooms = extensionNightsOrRooms;
    }

    public void setExtensionType(ExtensionType extensionType) {
        mExtensionType = extensionType;
    }

    public void setFavoriteSearchId(final String favoriteSearchId) {
        mFavoriteSearchId = favoriteSearchId;
    }

    public void setHoodId(final int hoodId) {
        mHoodId = hoodId;
    }

    /**
     * Overrides the flag that setDestination derived; the next setDestination call recomputes it
     * from the text.
     */
    public void setIsCurrentLocationSearch(final boolean isCurrentLocationSearch) {
        mIsCurrentLocationSearch = isCurrentLocationSearch;
    }

    public void setIsDynamicMapSearch(final boolean isDynamicMapSearch) {
        mDynamicMapSearch = isDynamicMapSearch;
    }

    public void setLatitude(final double lat) {
        mLatitude = lat;
    }

    public void setLocationSearchType(final String locationSearchType) {
        mLocationSearchType = locationSearchType;
    }

    public void setLongitude(final double lon) {
        mLongitude = lon;

    }

    /**
     * Cleared again by any later setDestination or setDestinationWithGaia call.
     */
    public void setPartnerHotelId(final Integer partnerHotelId) {
        mPartnerHotelId = partnerHotelId;
    }

    public void setResolvedDestination(final String resolvedDestination) {
        mResolvedDestination = resolvedDestination;
    }

    public void setRooms(final int rooms) {
        mRooms = rooms;
    }

    public void setSearchGeoPoint(final LatLong searchGeoPoint) {
        mSearchGeoPoint = searchGeoPoint;
    }

    /**
     * Copied unchanged into the instances the build methods return.
     */
    public void setSearchId(final long l) {
        mSearchId = l;
    }

    public void setSearchType(final String searchType) {
        mSearchType = searchType;
    }

    public void setStarRating(final float rating) {
        mStarRating = rating;
    }

    public void setTotalOpaque(final int totalOpaque) {
        mResultsTotalOpaque = totalOpaque;
    }

    public void setTotalRetail(final int totalRetail) {
        mResultsTotalRetail = totalRetail;
    }

    public void setTravelPurposeState(final int travelPurposeState) {
        mTravelPurposeState = travelPurposeState;
    }

    public void setUggbounds(final List<LatLong> uggbounds) {
        mUggbounds = uggbounds;
    }
}
