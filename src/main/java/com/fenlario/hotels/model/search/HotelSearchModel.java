/*
 * Mutable hotel search criteria covering destination, dates, rooms and guests, position, and
 * filters, with defaults applied by init() from the constructor. The destination setters keep the
 * named destination, coordinate list, current-location flag and partner hotel id consistent with
 * each other. Hotel solutions marked for delete or update share one list, and both getters read
 * its first entry. The nested HotelSearchQuery is an immutable filter set built through its
 * Builder, which uses -1 to mean "not set" and ignores inputs at or below it.
 */
package com.fenlario.hotels.model.search;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.LatLong;
import com.fenlario.database.query.IQuery;
import com.fenlario.hotel.api.model.search.HotelSearchType;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.model.HwModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotelSearchModel extends HwModel {

    // defaults
    public static Date DEFAULT_DATE = new Date();
    public static double DEFAULT_LAT_LONG = 0.0;
    public static String DEFAULT_GAIAID = null;
    public static String DEFAULT_DESTINATION = "Current location";
    public static boolean DEFAULT_IS_CURRENT_LOCATION = true;
    public static int DEFAULT_ROOMS = 1;
    public static int DEFAULT_ADULTS = 2;
    public static int DEFAULT_CHILDREN = 0;
    public static String DEFAULT_DEALHASH = null;
    public static final float DEFAULT_DISPLAY_PRICE = 0.0f;
    public static final float DEFAULT_STAR_RATING = 0.0f;
    public static final int DEFAULT_HOOD_ID = 0;
    public static boolean DEFAULT_DYNAMIC_MAP_SEARCH = false;

    /**
     * Fully qualified class name as a string, usable as a lookup key for this model.
     */
    public static String KEY = "com.fenlario.hotels.model.search.HotelSearchModel";

    protected String mDestination;
    protected String mDestinationFullName;
    protected Integer mPartnerHotelId;
    protected String mGaia;
    protected Date mCheckInDate;
    protected Date mCheckOutDate;
    protected boolean mIsCurrentLocationSearch;
    protected double mLatitude;
    protected double mLongitude;
    protected List<LatLong> mDestinationCoords;
    protected int mRooms;
    protected int mAdults;
    protected int mChildren;
    protected String mAnalyticsLocation;
    protected String mDealHash;
    protected float mDisplayPrice;
    protected float mStarRating;
    protected int mHoodId;
    protected HotelSearchType mHotelSearchType;
    protected long mSearchId;
    protected boolean mIsDynamicMapSearch;

    /**
     * Shared by the delete and update setters and getters; created lazily on first add.
     */
    protected List<HotelSolution> mHotelSolutionListToDeleteOrUpdate;

    /**
     * Returns the first queued solution, or null when the list is null or empty; later entries are
     * never returned here.
     */
    private HotelSolution getHotelSolutionForDeleteOrUpdate() {
        HotelSolution hotelSolution = null;

        if (mHotelSolutionListToDeleteOrUpdate != null && !mHotelSolutionListToDeleteOrUpdate.isEmpty()) {
            hotelSolution = mHotelSolutionListToDeleteOrUpdate.get(0);
        }
        return hotelSolution;
    }

    /**
     * Creates the list on first use and appends, so repeated calls grow the list while the getters
     * keep returning the first element.
     */
    private void setHotelSolutionToDeleteOrUpdate(HotelSolution hotelSolutionToDeleteOrUpdate) {
        if (mHotelSolutionListToDeleteOrUpdate == null) {
            mHotelSolutionListToDeleteOrUpdate = new ArrayList<HotelSolution>();
        }
        mHotelSolutionListToDeleteOrUpdate.add(hotelSolutionToDeleteOrUpdate);
    }

    /**
     * The base model receives the device info after its vertical is set to HOTEL; init() then
     * fills every criterion with its default.
     */
    public HotelSearchModel(IDeviceInfo deviceInfo) {
        super(deviceInfo.setVertical(Vertical.HOTEL));
        init();
    }

    /**
     * Resets the search to a current-location search for 1 room and 2 adults with type ALL.
     * Coordinates, analytics location, search id and the delete/update list are left unchanged.
     */
    public void init() {
        mDestination = DEFAULT_DESTINATION;
        mDestinationFullName = "";
        mPartnerHotelId = null;
        mGaia = DEFAULT_GAIAID;
        mIsCurrentLocationSearch = DEFAULT_IS_CURRENT_LOCATION;
        // Both dates reference the single DEFAULT_DATE object created when the class loaded, so a
        // fresh model has equal check-in and check-out dates.
        mCheckOutDate = mCheckInDate = DEFAULT_DATE;
        mRooms = DEFAULT_ROOMS;
        mAdults = DEFAULT_ADULTS;
        mChildren = DEFAULT_CHILDREN;
        mLatitude = mLongitude = DEFAULT_LAT_LONG;
        mDealHash = DEFAULT_DEALHASH;
        mDisplayPrice = DEFAULT_DISPLAY_PRICE;
        mStarRating = DEFAULT_STAR_RATING;
        mHoodId = DEFAULT_HOOD_ID;
        mIsDynamicMapSearch = DEFAULT_DYNAMIC_MAP_SEARCH;
        mHotelSearchType = HotelSearchType.ALL;
    }

    public void setDestination(String dest) {
        mDestination = dest;
        // a destination equal to the default one marks a current location search
        if (mDestination != null) {
            // The comparison ignores case, so "current LOCATION" also sets the flag.
            mIsCurrentLocationSearch = dest.equalsIgnoreCase(DEFAULT_DESTINATION);
        } else {
            mIsCurrentLocationSearch = false;
        }

        // Choosing any destination drops a previously set partner hotel.
        mPartnerHotelId = null;
    }

    /**
     * A coordinate list replaces the named destination: destination and partner id become null and
     * the search is no longer treated as current location.
     */
    public void setDestinationCoordsForUgg(List<LatLong> destinationCoords) {
        mDestinationCoords = destinationCoords;
        mDestination = null;
        mPartnerHotelId = null;
        mIsCurrentLocationSearch = false;
    }

    /**
     * The reverse of setDestinationForUgg's coordinate form. It applies the usual destination
     * rules through setDestination, then clears the coordinate list.
     */
    public void setDestinationForUgg(String dest) {
        setDestination(dest);
        mDestinationCoords = null;
    }

    public int getAdults() {
        return mAdults;
    }

    public String getAnalyticsLocation() {
        return mAnalyticsLocation;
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

    public List<LatLong> getCoordsForUgg() {
        return mDestinationCoords;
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

    public String getGaiaId() {
        return mGaia;
    }

    /**
     * Adults plus children, independent of the room count; the defaults give 2 + 0 = 2.
     */
    public int getGuestCount() {
        return mAdults + mChildren;
    }

    public int getHoodId() {
        return mHoodId;
    }

    public HotelSearchType getHotelSearchType() {
        return mHotelSearchType;
    }

    /**
     * Returns the same first queued entry as getHotelSolutionToUpdate.
     */
    public HotelSolution getHotelSolutionToDelete() {
        return getHotelSolutionForDeleteOrUpdate();
    }

    public HotelSolution getHotelSolutionToUpdate() {
        return getHotelSolutionForDeleteOrUpdate();
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * Always derived from Vertical.HOTEL, not from the device info passed to the constructor.
     */
    public String getLoggingPrefix() {
        return Vertical.HOTEL.getName();
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    public Integer getPartnerHotelId() {
        return mPartnerHotelId;
    }

    public int getRooms() {
        return mRooms;
    }

    public long getSearchId() {
        return mSearchId;
    }

    public float getStarRating() {
        return mStarRating;
    }

    public boolean isCurrentLocationSearch() {
        return mIsCurrentLocationSearch;
    }

    public boolean isDynamicMapSearch() {
        return mIsDynamicMapSearch;
    }

    public void setAdults(int adults) {
        mAdults = adults;
    }

    public void setAnalyticsLocation(String analyticsLocation) {
        mAnalyticsLocation = analyticsLocation;
    }

    public void setCheckInDate(Date checkInDate) {
        mCheckInDate = checkInDate;
    }

    public void setCheckOutDate(Date checkOutDate) {
        mCheckOutDate = checkOutDate;
    }

    public void setChildren(int children) {
        mChildren = children;
    }

    public void setDealHash(String dealHash) {
        mDealHash = dealHash;
    }

    public void setDestinationFullName(String destinationFullName) {
        mDestinationFullName = destinationFullName;
    }

    public void setDisplayPrice(float displayPrice) {
        mDisplayPrice = displayPrice;
    }

    public void setGaiaId(String gaia) {
        mGaia = gaia;
    }

    public void setHoodId(int hoodId) {
        mHoodId = hoodId;
    }

    public void setHotelSearchType(HotelSearchType hotelSearchType) {
        mHotelSearchType = hotelSearchType;
    }

    /**
     * Appends to the same list used by setHotelSolutionToUpdate.
     */
    public void setHotelSolutionToDelete(HotelSolution hotelSolutionToDelete) {
        setHotelSolutionToDeleteOrUpdate(hotelSolutionToDelete);
    }

    public void setHotelSolutionToUpdate(HotelSolution hotelSolutionToUpdate) {
        setHotelSolutionToDeleteOrUpdate(hotelSolutionToUpdate);
    }

    public void setIsCurrentLocationSearch(boolean isCurrentLocationSearch) {
        mIsCurrentLocationSearch = isCurrentLocationSearch;
    }

    public void setIsDynamicMapSearch(boolean isDynamicMapSearch) {
        mIsDynamicMapSearch = isDynamicMapSearch;
    }

    @Override
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public void setPartnerHotelId(Integer partnerHotelId) {
        mPartnerHotelId = partnerHotelId;
    }

    public void setRooms(int rooms) {
        mRooms = rooms;
    }

    public void setSearchId(long searchId) {
        mSearchId = searchId;
    }

    public void setStarRating(float starRating) {
        mStarRating = starRating;
    }

    /**
     * Filter values are fixed once built; the private constructor allows creation only through
     * Builder. Unset numeric filters stay at -1 and unset opacity stays null.
     */
    public static class HotelSearchQuery implements IQuery {
        public static final float NOT_INITIALIZED_F = -1.0f;
        public static final long NOT_INITIALIZED_L = -1l;

        private float mMinStarRating;
        private float mMaxStarRating;
        private float mMinPrice;
        private float mMaxPrice;
        private long mNeighborhoodId;
        private String mOpacity;

        private HotelSearchQuery(Builder builder) {
            mMinStarRating = builder.minStarRating;
            mMaxStarRating = builder.maxStarRating;
            mMinPrice = builder.minPrice;
            mMaxPrice = builder.maxPrice;
            mNeighborhoodId = builder.neighborhoodId;
            mOpacity = builder.opacity;
        }

        public float getMaxPrice() {
            return mMaxPrice;
        }

        public float getMaxStarRating() {
            return mMaxStarRating;
        }

        public float getMinPrice() {
            return mMinPrice;
        }

        public float getMinStarRating() {
            return mMinStarRating;
        }

        public long getNeighborhoodId() {
            return mNeighborhoodId;
        }

        public String getOpacity() {
            return mOpacity;
        }

        public static class Builder {
            private float minStarRating;
            private float maxStarRating;
            private float minPrice;
            private float maxPrice;
            private long neighborhoodId;
            private String opacity;

            /**
             * All numeric filters start at the sentinel so that build() without any calls yields
             * an unfiltered query.
             */
            public Builder() {
                minStarRating = maxStarRating = minPrice = maxPrice = NOT_INITIALIZED_F;
                neighborhoodId = NOT_INITIALIZED_L;
            }

            /**
             * Any value of -1 or less keeps the earlier setting, so chained calls with unknown
             * inputs do not overwrite real values.
             */
            public Builder withMinStarRating(float minStarRating) {
                // ignore uninitialized values
                if (minStarRating > NOT_INITIALIZED_F) {
                    this.minStarRating = minStarRating;
                }
                return this;
            }

            /**
             * @param opacity - opacity filter, stored upper-cased
             * @return Builder
             */
            public Builder withOpacity(String opacity) {
                // Null or empty input leaves the previous opacity. toUpperCase() uses the default
                // locale.
                if (opacity != null && !opacity.isEmpty()) {
                    this.opacity = opacity.toUpperCase();
                }
                return this;
            }

            /**
             * Band is a fraction of price. For price 100 and band 0.1, percentVal is 10, giving
             * min 90 and max 110. A band of 0 pins both ends to the price. If either argument is
             * -1 or less, both bounds are left unchanged.
             */
            public Builder withPriceBand(float band, float price) {
                if (band > NOT_INITIALIZED_F && price > NOT_INITIALIZED_F) {
                    float percentVal = price * band;
                    this.minPrice = price - percentVal;
                    this.maxPrice = price + percentVal;
                }
                return this;
            }

            /**
             * Copies the builder's current values, so one builder can produce several queries.
             */
            public HotelSearchQuery build() {
                return new HotelSearchQuery(this);
            }

            public Builder withMaxPrice(float maxPrice) {
                // ignore uninitialized values
                if (maxPrice > NOT_INITIALIZED_F) {
                    this.maxPrice = maxPrice;
                }
                return this;
            }

            /**
             * Sets only the upper end. For price 80 and band 0.25, max becomes 100 and min is
             * untouched.
             */
            public Builder withMaxPriceBand(float band, float price) {
                if (band > NOT_INITIALIZED_F && price > NOT_INITIALIZED_F) {
                    float percentVal = price * band;
                    this.maxPrice = price + percentVal;
                }
                return this;
            }

            /**
             * No sentinel check here; the result is capped at 6. For rating 4.5 with bound 1 it
             * gives 5.5; for 5.5 with bound 1 it gives 6 rather than 6.5.
             */
            public Builder withMaxStarBand(float upperBound, float starRating) {
                maxStarRating = Math.min(6f, starRating + upperBound);
                return this;
            }

            public Builder withMaxStarRating(float maxStarRating) {
                // ignore uninitialized values
                if (maxStarRating > NOT_INITIALIZED_F) {
                    this.maxStarRating = maxStarRating;
                }
                return this;
            }

            public Builder withMinPrice(float minPrice) {
                // ignore uninitialized values
                if (minPrice > NOT_INITIALIZED_F) {
                    this.minPrice = minPrice;
                }
                return this;
            }

            /**
             * Sets only the lower end. For price 200 and band 0.25, min becomes 150.
             */
            public Builder withMinPriceBand(float band, float price) {
                if (band > NOT_INITIALIZED_F && price > NOT_INITIALIZED_F) {
                    float percentVal = price * band;
                    this.minPrice = price - percentVal;
                }
                return this;
            }

            /**
             * No sentinel check; the result never drops below hardLowerBound. For rating 2,
             * lowerBound 1.5 and hard bound 1, the result is max(1, 0.5) = 1.
             */
            public Builder withMinStarBand(float hardLowerBound, float lowerBound, float starRating) {
                minStarRating = Math.max(hardLowerBound, starRating - lowerBound);
                return this;
            }

            /**
             * Uses the long sentinel, so 0 and any positive id are accepted while -1 keeps the
             * previous value.
             */
            public Builder withNeighborhoodId(long neighborhoodId) {
                // ignore uninitialized values
                if (neighborhoodId > NOT_INITIALIZED_L) {
                    this.neighborhoodId = neighborhoodId;
                }
                return this;
            }
        }
    }
}
