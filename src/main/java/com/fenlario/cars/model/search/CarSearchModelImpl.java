/*
 * Holds the state of one car-rental search: pick-up and drop-off places as entered, with any
 * airport code, coordinates, country code, gaia id and autocomplete type, plus dates, driver age,
 * deposit method, sort order and how the search started. The constructor calls init to fill
 * defaults, setters change single fields, and copy overwrites the state from another
 * CarSearchModel. isOneWay compares the two location strings, and isAirPortSearch inspects the
 * pick-up text and type. The ForApi methods choose what to send for each end (coordinates, airport
 * code, gaia id or plain text) via EssRegionType, with drop-off falling back to pick-up on round
 * trips.
 */
package com.fenlario.cars.model.search;

import android.text.TextUtils;

import com.fenlario.car.api.request.mktg.coupon.CarCoupon;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource.Type;
import com.fenlario.common.ess.EssRegionType;
import com.fenlario.common.util.DateTimeFormatUtils;

import java.util.Date;
import java.util.Locale;

import org.parceler.Transient;

public class CarSearchModelImpl implements CarSearchModel {

    /**
     * Serves both as the pick-up text that init sets and as the text checkIsCurrentLocationSearch
     * matches. isLocationCurrentLocation compares against its own literal, so the two checks agree
     * only while this field keeps its value. These static defaults are not final, so reassigning
     * one changes every later init call.
     */
    @Transient
    public static String DEFAULT_ORIGINAL_PICK_UP_LOCATION = "Current location";

    @Transient
    public static String DEFAULT_ORIGINAL_DROP_OFF_LOCATION = "same as pick-up";

    /**
     * Unboxed into a primitive in init, so setting this to null would make init throw
     * NullPointerException.
     */
    @Transient
    public static Boolean DEFAULT_IS_USER_SELECTED_DROP_OFF_LOCATION = Boolean.FALSE;

    @Transient
    public static String DEFAULT_AGE_OF_DRIVER = "25+";

    @Transient
    public static String DEFAULT_DEPOSIT_METHOD = "CREDIT_CARD_ONLY";

    @Transient
    public static boolean DEFAULT_IS_CURRENT_LOCATION = true;

    /**
     * Has no initializer, so it is 0.0, and init sets both mLatitude and mLongitude to it.
     */
    @Transient
    public static double DEFAULT_LAT_LONG;

    /**
     * Values stored in mSearchType. isAirPortSearch compares them ignoring case, and init starts
     * every search as SEARCH_TYPE_GEO_LOC.
     */
    @Transient
    public static String SEARCH_TYPE_AUTO_COMPLETE = "AutoComplete";

    @Transient
    public static String SEARCH_TYPE_CUSTOM_SEARCH = "CustomSearch";

    @Transient
    public static String SEARCH_TYPE_RECENT_SEARCH = "RecentSearch";

    @Transient
    public static String SEARCH_TYPE_GEO_LOC = "GeoLoc";

    @Transient
    public static String SEARCH_TYPE_AIRPORT = "airport";

    @Transient
    public static boolean DEFAULT_IS_PREPAID_ENABLED;

    // The original pick up location is the location user typed e.g. San Francisco, San Francisco, CA (SFO)
    protected String mOriginalPickUpLocation;
    // The original pick location type is the location type
    protected Type mOriginalPickUpLocationType;
    // The original pick up aiport code is the location user selected airport code e.g. SFO.
    protected String mOriginalPickUpAirport;
    // The original pick up latLong is the location user selected lat long
    protected LatLong mOriginalPickUpLatLong;
    // The original pick up country code is the location user selected city's country code
    protected String mOriginalPickUpCountryCode;
    // The original pick up gaia id is the location user selected gaia id
    protected String mOriginalPickUpGaiaId;
    /**
     * Drop-off counterparts of the pick-up fields above. init starts the text empty, and empty
     * text makes isOneWay false, so the search stays a round trip until a different drop-off is
     * entered.
     */
    protected String mOriginalDropOffLocation;
    protected Type mOriginalDropOffLocationType;
    protected String mOriginalDropOffAirport;
    protected LatLong mOriginalDropOffLatLong;
    protected String mOriginalDropOffCountryCode;
    protected String mOriginalDropOffGaiaId;
    /**
     * Only setIsUserSelectedDropOffLocation sets this true. init resets it to false, and copy
     * takes the other model's value.
     */
    protected boolean mIsUserSelectedDropOffLocation;

    /**
     * Stored and returned as given; the ForApi location methods below do not read them.
     */
    protected String mAPIPickupLocation;
    protected String mAPIDropoffLocation;

    /**
     * Recomputed from the text by setOriginalPickUpLocation and overridable by
     * setIsCurrentLocationSearch. isAirPortSearch returns false early when it is set.
     */
    protected boolean mPickupIsCurrentLocation;

    protected Date mPickUpDate;
    protected String mDepositMethod;
    protected Date mDropOffDate;
    /**
     * Time-of-day part of the drop-off, refreshed by setDropOffDate whenever it gets a non-null
     * date.
     */
    protected Date mKnownDropOffTimePart; // the time part of dropoff

    /**
     * The ForApi methods send this pair as "lat,long" when a location's text is the
     * current-location text.
     */
    protected double mLatitude;
    protected double mLongitude;
    protected String mAgeOfDriver; // e.g. 20, 25+
    protected CarSolutionComparator.CarViewSortOptions mSortOptions;
    protected String mSearchType; // one of the SEARCH_TYPE_* values
    protected long mSearchId;
    protected String mDealHash;
    protected CarCoupon mCarCoupon;
    protected boolean mIsDeepLink;
    protected boolean mModifySearch;
    protected String carType;
    protected String dailyPrice;
    protected String carVendor;

    public CarSearchModelImpl() {

        // Every instance, including one rebuilt from a parcel, starts from init's defaults.
        init();
    }

    /**
     * Used for API logging
     *
     * @return
     */
    @Override
    public String getDropOffCountryCodeForApi() {

        // One-way searches report the drop-off country code; round trips reuse the pick-up code.
        if (isOneWay()) {

            return mOriginalDropOffCountryCode;
        } else {

            return getPickUpCountryCodeForApi();
        }
    }

    /**
     * Resets the search to defaults. Airport codes, LatLongs, country codes, gaia ids, search id,
     * deal hash, coupon and the deep-link and modify flags are not assigned here, so a reused
     * model keeps those values.
     */
    public void init() {

        mOriginalPickUpLocation = DEFAULT_ORIGINAL_PICK_UP_LOCATION;
        mOriginalDropOffLocation = "";
        mIsUserSelectedDropOffLocation = DEFAULT_IS_USER_SELECTED_DROP_OFF_LOCATION;
        mAPIPickupLocation = "";
        mAPIDropoffLocation = "";
        //default if its not present in auto complete.
        mOriginalDropOffLocationType = mOriginalPickUpLocationType = Type.city;
        mPickupIsCurrentLocation = DEFAULT_IS_CURRENT_LOCATION;
        // Order matters: the default drop-off is computed from the pick-up date, and the known
        // time part from that drop-off date.
        mPickUpDate = DateTimeFormatUtils.getDefaultCarPickupTime();
        mDropOffDate = DateTimeFormatUtils.getDefaultCarDropOffTime(mPickUpDate);
        mKnownDropOffTimePart = DateTimeFormatUtils.getTimePart(mDropOffDate);
        mLatitude = DEFAULT_LAT_LONG;
        mLongitude = DEFAULT_LAT_LONG;
        mAgeOfDriver = DEFAULT_AGE_OF_DRIVER;
        mDepositMethod = DEFAULT_DEPOSIT_METHOD;
        mSortOptions = CarSolutionComparator.CarViewSortOptions.CARS_TOTAL_PRICE_ASCENDING;
        mSearchType = SEARCH_TYPE_GEO_LOC;
        carType = null;
        dailyPrice = null;
        carVendor = null;
    }

    /**
     * Returns true if the search is airport search; otherwise returns false
     *
     * @return
     */
    @Override
    public boolean isAirPortSearch() {

        // For current location search
        if (mPickupIsCurrentLocation) {

            return false;
        }
        // Check pickup location type and airport code
        if ((mOriginalPickUpLocationType == Type.airport) && !TextUtils.isEmpty(mOriginalPickUpAirport)) {
            // Needs both the airport type and a non-empty code. An airport type with no code falls
            // through to the text checks below, which only run for null, custom or recent search
            // types or deep links.
            return true;
        }

        // This check is to handle non auto complete searches.
        if (mSearchType == null || mSearchType.equalsIgnoreCase(SEARCH_TYPE_CUSTOM_SEARCH)
                || mSearchType.equalsIgnoreCase(SEARCH_TYPE_RECENT_SEARCH) ||
                isDeepLink()) {
            // If mOriginalPickUpLocation contains (), then we assume its airport search
            // Note that currentlocationsearch will not have () enclosed in it.
            // IF the user types airport codes like SFO and launches first time
            if (mOriginalPickUpLocation != null) {
                // indexOf finds the first occurrence of each paren. For "San Francisco, CA (SFO)"
                // they sit at 18 and 22, a gap of 4 that leaves three characters between them, so
                // the search counts as an airport. A '(' at index 0 or a missing paren (-1) fails
                // the > 0 tests.
                int firstParenIndex = mOriginalPickUpLocation.indexOf("(");
                int lastParenIndex = mOriginalPickUpLocation.indexOf(")");
                if (firstParenIndex > 0 && lastParenIndex > 0 && lastParenIndex - firstParenIndex == 4) {
                    return true;
                } else {
                    // A bare three letter entry is treated as an airport code
                    if (mOriginalPickUpLocation.trim().length() == 3) {
                        // Example: "SFO", or " LAX " after trimming, has length 3 and counts as an
                        // airport, while "Paris" does not.
                        return true;
                    }
                }
            }
        }
        // Reached when the type check failed and either the search type is not custom or recent
        // without a deep link, or the text has neither shape above.
        return false;
    }

    /**
     * Returns true if the search is either currentlocationsearch or dropoffcurrentlocation
     *
     * @return
     */
    @Override
    public boolean isCurrentLocationSearch() {

        // True if either end is the current location, the pick-up by its stored flag and the
        // drop-off by comparing its text.
        return mPickupIsCurrentLocation || isDropoffCurrentLocation();
    }

    /**
     * Defaults to false when either location is empty
     *
     * @return true if this object is representing the one way search, and false otherwise.
     */
    @Override
    public boolean isOneWay() {

        // The comparison ignores case but does not trim. "SFO" vs "sfo" is a round trip, "SFO" vs
        // "LAX" is one way, and an empty or null side, such as the init default for drop-off,
        // gives false.
        if (!TextUtils.isEmpty(mOriginalPickUpLocation) && !TextUtils.isEmpty(mOriginalDropOffLocation)) {
            return !mOriginalPickUpLocation.equalsIgnoreCase(mOriginalDropOffLocation);
        }
        return false;
    }

    @Override
    public void setDropOffDate(Date dropOffDate) {

        mDropOffDate = dropOffDate;

        // A null date leaves the previous time part in place, so getKnownDropOffTimePart can still
        // return a time after the date is cleared.
        if (mDropOffDate != null) {
            mKnownDropOffTimePart = DateTimeFormatUtils.getTimePart(mDropOffDate);
        }
    }

    @Override
    public void setOriginalPickUpLocation(String originalPickUpLocation) {

        mOriginalPickUpLocation = originalPickUpLocation;
        // The flag follows the new text and replaces any value given earlier through
        // setIsCurrentLocationSearch. To override it, call that setter afterwards.
        mPickupIsCurrentLocation = checkIsCurrentLocationSearch(originalPickUpLocation);
    }

    private boolean checkIsCurrentLocationSearch(String location) {
        boolean isCurrentLocation = false;

        if (null == location) {
            return isCurrentLocation;
        }

        // The match is exact apart from case, lowercasing in the default locale, with no trimming.
        // "current LOCATION" matches and " Current location" does not. Null returns false.
        isCurrentLocation = location.toLowerCase(Locale.getDefault()).equals(
                DEFAULT_ORIGINAL_PICK_UP_LOCATION.toLowerCase(Locale.getDefault()));
        return isCurrentLocation;
    }

    private boolean isLocationCurrentLocation(String location) {
        boolean isCurrentLocation = false;

        if (null == location) {
            return isCurrentLocation;
        }

        // Same comparison as checkIsCurrentLocationSearch but against a fixed literal; the ForApi
        // methods use this one.
        isCurrentLocation = location.toLowerCase(Locale.getDefault()).equals(
                "Current location".toLowerCase(Locale.getDefault()));
        return isCurrentLocation;
    }

    @Override
    public String getAPIDropoffLocation() {

        return mAPIDropoffLocation;
    }

    @Override
    public String getAPIPickupLocation() {

        return mAPIPickupLocation;
    }

    @Override
    public String getAgeOfDriver() {

        return mAgeOfDriver;
    }

    @Override
    public CarCoupon getCarCoupon() {

        return mCarCoupon;
    }

    @Override
    public String getCarDailyPrice() {

        return dailyPrice;
    }

    @Override
    public String getCarType() {

        return carType;
    }

    @Override
    public String getCarVendor() {

        return carVendor;
    }

    @Override
    public String getDealHash() {

        return mDealHash;
    }

    @Override
    public String getDepositMethod() {

        return mDepositMethod;
    }

    @Override
    public Date getDropOffDate() {

        return mDropOffDate;
    }

    @Override
    public Date getKnownDropOffTimePart() {

        return mKnownDropOffTimePart;
    }

    @Override
    public double getLatitude() {

        return mLatitude;
    }

    @Override
    public double getLongitude() {

        return mLongitude;
    }

    @Override
    public String getOriginalDropOffAirport() {

        return mOriginalDropOffAirport;
    }

    @Override
    public String getOriginalDropOffCountryCode() {

        return mOriginalDropOffCountryCode;
    }

    @Override
    public String getOriginalDropOffGaiaId() {

        return mOriginalDropOffGaiaId;
    }

    @Override
    public LatLong getOriginalDropOffLatLong() {

        return mOriginalDropOffLatLong;
    }

    @Override
    public String getOriginalDropOffLocation() {

        return mOriginalDropOffLocation;
    }

    @Override
    public Type getOriginalDropOffLocationType() {

        return mOriginalDropOffLocationType;
    }

    @Override
    public String getOriginalPickUpAirport() {

        return mOriginalPickUpAirport;
    }

    @Override
    public String getOriginalPickUpCountryCode() {

        return mOriginalPickUpCountryCode;
    }

    @Override
    public String getOriginalPickUpGaiaId() {

        return mOriginalPickUpGaiaId;
    }

    @Override
    public LatLong getOriginalPickUpLatLong() {

        return mOriginalPickUpLatLong;
    }

    @Override
    public String getOriginalPickUpLocation() {

        return mOriginalPickUpLocation;
    }

    @Override
    public Type getOriginalPickUpLocationType() {

        return mOriginalPickUpLocationType;
    }

    /**
     * Used for API logging
     *
     * @return
     */
    @Override
    public String getPickUpCountryCodeForApi() {

        return mOriginalPickUpCountryCode;
    }

    @Override
    public Date getPickUpDate() {

        return mPickUpDate;
    }

    @Override
    public long getSearchId() {

        return mSearchId;
    }

    @Override
    public String getSearchType() {

        return mSearchType;
    }

    @Override
    public CarSolutionComparator.CarViewSortOptions getSortOptions() {

        return mSortOptions;
    }

    @Override
    public boolean isDeepLink() {

        return mIsDeepLink;
    }

    @Override
    public boolean isDropoffCurrentLocation() {

        // Computed from the drop-off text on each call; no flag is stored for the drop-off end.
        return checkIsCurrentLocationSearch(mOriginalDropOffLocation);
    }

    @Override
    public boolean isPickupCurrentLocation() {

        return mPickupIsCurrentLocation;
    }

    @Override
    public boolean isUserSelectedDropOffLocation() {

        return mIsUserSelectedDropOffLocation;
    }

    @Override
    public void setAPIDropoffLocation(String offLoc) {

        mAPIDropoffLocation = offLoc;
    }

    @Override
    public void setAPIPickupLocation(String pickupLoc) {

        mAPIPickupLocation = pickupLoc;
    }

    @Override
    public void setAgeOfDriver(String ageOfDriver) {

        mAgeOfDriver = ageOfDriver;
    }

    @Override
    public void setCarCoupon(CarCoupon carCoupon) {

        mCarCoupon = carCoupon;
    }

    @Override
    public void setCarDailyPrice(String carDailyPrice) {

        dailyPrice = carDailyPrice;
    }

    @Override
    public void setCarType(String carType) {

        this.carType = carType;
    }

    @Override
    public void setCarVendor(String carVendor) {

        this.carVendor = carVendor;
    }

    @Override
    public void setDealHash(String dealHash) {

        mDealHash = dealHash;
    }

    @Override
    public void setDeeplinkFlag(boolean isDeeplink) {

        mIsDeepLink = isDeeplink;
    }

    @Override
    public void setModifySearch(boolean modifySearch) {

        mModifySearch = modifySearch;
    }

    @Override
    public void setDepositMethod(String depositMethod) {

        mDepositMethod = depositMethod;
    }

    @Override
    public void setIsCurrentLocationSearch(boolean isCurrentLocationSearch) {

        // Holds until setOriginalPickUpLocation recomputes it.
        mPickupIsCurrentLocation = isCurrentLocationSearch;
    }

    @Override
    public void setIsUserSelectedDropOffLocation() {

        // No setter turns this back to false; init does.
        mIsUserSelectedDropOffLocation = true;
    }

    @Override
    public void setKnownDropOffTimePart(Date knownDropOffTimePart) {

        // Keeps only the time portion via DateTimeFormatUtils. Unlike setDropOffDate, there is no
        // null guard here.
        mKnownDropOffTimePart = DateTimeFormatUtils.getTimePart(knownDropOffTimePart);
    }

    @Override
    public void setLatitude(double latitude) {

        mLatitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {

        mLongitude = longitude;
    }

    @Override
    public void setOriginalDropOffAirport(String originalDropOffAirport) {

        mOriginalDropOffAirport = originalDropOffAirport;
    }

    @Override
    public void setOriginalDropOffCountryCode(String originalDropOffCountryCode) {

        mOriginalDropOffCountryCode = originalDropOffCountryCode;
    }

    @Override
    public void setOriginalDropOffGaiaId(String originalDropOffGaiaId) {

        mOriginalDropOffGaiaId = originalDropOffGaiaId;
    }

    @Override
    public void setOriginalDropOffLatLong(LatLong originalDropOffLatLong) {

        this.mOriginalDropOffLatLong = originalDropOffLatLong;
    }

    @Override
    public void setOriginalDropOffLocation(String originalDropOffLocation) {

        mOriginalDropOffLocation = originalDropOffLocation;
    }

    @Override
    public void setOriginalDropOffLocationType(Type originalDropOffLocationType) {

        this.mOriginalDropOffLocationType = originalDropOffLocationType;
    }

    @Override
    public void setOriginalPickUpAirport(String originalPickUpAirport) {

        this.mOriginalPickUpAirport = originalPickUpAirport;
    }

    @Override
    public void setOriginalPickUpCountryCode(String originalPickupCountryCode) {

        this.mOriginalPickUpCountryCode = originalPickupCountryCode;
    }

    @Override
    public void setOriginalPickUpGaiaId(String originalPickUpGaiaId) {

        this.mOriginalPickUpGaiaId = originalPickUpGaiaId;
    }

    @Override
    public void setOriginalPickUpLatLong(LatLong originalPickUpLatLong) {

        this.mOriginalPickUpLatLong = originalPickUpLatLong;
    }

    @Override
    public void setOriginalPickUpLocationType(Type originalPickUpLocationType) {

        this.mOriginalPickUpLocationType = originalPickUpLocationType;
    }

    @Override
    public void setPickUpDate(Date pickUpDate) {

        mPickUpDate = pickUpDate;
    }

    @Override
    public void setSearchId(long searchId) {

        mSearchId = searchId;
    }

    @Override
    public void setSearchType(String searchType) {

        mSearchType = searchType;
    }

    @Override
    public void setSortOptions(CarSolutionComparator.CarViewSortOptions carViewSortOptions) {

        mSortOptions = carViewSortOptions;
    }

    @Override
    public void copy(CarSearchModel searchModel) {

        // Each field takes the getter's return value directly. Dates, LatLongs and the coupon are
        // not cloned here, so both models may hold the same objects.
        mOriginalPickUpLocation = searchModel.getOriginalPickUpLocation();
        mOriginalPickUpLocationType = searchModel.getOriginalPickUpLocationType();
        mOriginalPickUpAirport = searchModel.getOriginalPickUpAirport();
        mOriginalPickUpLatLong = searchModel.getOriginalPickUpLatLong();
        mOriginalPickUpCountryCode = searchModel.getOriginalPickUpCountryCode();
        mOriginalPickUpGaiaId = searchModel.getOriginalPickUpGaiaId();

        mOriginalDropOffLocation = searchModel.getOriginalDropOffLocation();
        mOriginalDropOffLocationType = searchModel.getOriginalDropOffLocationType();
        mOriginalDropOffAirport = searchModel.getOriginalDropOffAirport();
        mOriginalDropOffLatLong = searchModel.getOriginalDropOffLatLong();
        mOriginalDropOffCountryCode = searchModel.getOriginalDropOffCountryCode();
        mOriginalDropOffGaiaId = searchModel.getOriginalDropOffGaiaId();
        mIsUserSelectedDropOffLocation = searchModel.isUserSelectedDropOffLocation();

        mAPIPickupLocation = searchModel.getAPIPickupLocation();
        mAPIDropoffLocation = searchModel.getAPIDropoffLocation();

        // Copied as a flag, not recomputed from the copied pick-up text.
        mPickupIsCurrentLocation = searchModel.isPickupCurrentLocation();
        mPickUpDate = searchModel.getPickUpDate();
        mDropOffDate = searchModel.getDropOffDate();
        mKnownDropOffTimePart = searchModel.getKnownDropOffTimePart();
        mLatitude = searchModel.getLatitude();
        mLongitude = searchModel.getLongitude();
        mAgeOfDriver = searchModel.getAgeOfDriver();
        mDepositMethod = searchModel.getDepositMethod();
        mSortOptions = searchModel.getSortOptions();
        mSearchType = searchModel.getSearchType();
        mSearchId = searchModel.getSearchId();
        mDealHash = searchModel.getDealHash();
        mCarCoupon = searchModel.getCarCoupon();

        // Car type, daily price and vendor are kept only for deep-link searches and cleared
        // otherwise. mModifySearch is not touched, so this model keeps its own value.
        mIsDeepLink = searchModel.isDeepLink();
        if (mIsDeepLink) {
            carType = searchModel.getCarType();
            dailyPrice = searchModel.getCarDailyPrice();
            carVendor = searchModel.getCarVendor();
        } else {
            carType = null;
            dailyPrice = null;
            carVendor = null;
        }
    }

    /**
     * Returns the pickup location name
     *
     * @return
     */
    @Override
    public String getPickUpLocationNameForApi() {

        return mOriginalPickUpLocation;
    }

    /**
     * Returns the dropoff location name, which is the pickup location name for round trips
     *
     * @return
     */
    @Override
    public String getDropOffLocationNameForApi() {

        // When isOneWay is false, the pick-up name is returned for both ends.
        return isOneWay() ? mOriginalDropOffLocation : mOriginalPickUpLocation;
    }

    /**
     * Used for API logging
     *
     * @return
     */
    @Override
    public String getDropOffLocationForApi() {

        // One-way drop-offs follow the pick-up rules: coordinates for the current-location text,
        // otherwise the value matching getDropOffLocationTypeForApi. Round trips send the pick-up
        // value.
        String dropOffLocation = null;
        if (isOneWay()) {
            if (isLocationCurrentLocation(mOriginalDropOffLocation)) {
                // Example: mLatitude 37.5 and mLongitude -122.25 give "37.5,-122.25". This is the
                // same pair a current-location pick-up sends, and it is "0.0,0.0" after init.
                dropOffLocation = mLatitude + "," + mLongitude;
            } else {
                EssRegionType essRegionType = getDropOffLocationTypeForApi();
                // getDropOffLocationTypeForApi assigns a constant on every path, so the switch
                // never gets null.
                switch (essRegionType) {
                    case AIRPORT:
                        dropOffLocation = mOriginalDropOffAirport;
                        break;
                    case LAT_LONG:
                        // LAT_LONG is chosen only when mOriginalDropOffLatLong is non-null, so
                        // this dereference relies on that check.
                        dropOffLocation = mOriginalDropOffLatLong.getLatitude() + "," + mOriginalDropOffLatLong.getLongitude();
                        break;
                    case GAIA:
                        dropOffLocation = mOriginalDropOffGaiaId;
                        break;
                    case ADDRESS:
                    default:
                        dropOffLocation = mOriginalDropOffLocation;
                        break;
                }
            }
        } else {
            dropOffLocation = getPickUpLocationForApi();
        }
        return dropOffLocation;
    }

    /**
     * Same as above but returns EssRegionType enum
     *
     * @return
     */
    @Override
    public EssRegionType getDropOffLocationTypeForApi() {

        // Precedence is airport type with a code, then any drop-off LatLong, then gaia type with
        // an id, else ADDRESS. Example: type airport with an empty code and a LatLong set gives
        // LAT_LONG; type city with no LatLong gives ADDRESS.
        EssRegionType regionType;
        if (isOneWay()) {
            if (isLocationCurrentLocation(mOriginalDropOffLocation)) {
                // Current-location text maps to ADDRESS here, but getDropOffLocationForApi sends
                // coordinates for that case because it checks the text first.
                regionType = EssRegionType.ADDRESS;
            } else if (mOriginalDropOffLocationType != null) {
                if ((mOriginalDropOffLocationType == Type.airport) && !TextUtils.isEmpty(mOriginalDropOffAirport)) {
                    regionType = EssRegionType.AIRPORT;
                } else if (mOriginalDropOffLatLong != null) {
                    regionType = EssRegionType.LAT_LONG;
                } else if ((mOriginalDropOffLocationType == Type.gaia) && !TextUtils.isEmpty(mOriginalDropOffGaiaId)) {
                    regionType = EssRegionType.GAIA;
                } else {
                    regionType = EssRegionType.ADDRESS;
                }
            } else {
                // A null type gives ADDRESS even when a LatLong is present.
                regionType = EssRegionType.ADDRESS;
            }
        } else {
            regionType = getPickUpLocationTypeForApi();
        }
        return regionType;
    }

    /**
     * Used for API logging
     *
     * @return
     */
    @Override
    public String getPickUpLocationForApi() {

        String pickUpLocation = null;
        // Current location searches send the device coordinates
        if (isLocationCurrentLocation(mOriginalPickUpLocation)) {
            // Decided by the text, not by mPickupIsCurrentLocation, so a flag set through
            // setIsCurrentLocationSearch does not change what is sent.
            pickUpLocation = mLatitude + "," + mLongitude;
        } else {
            // Sends the airport code, coordinates as "lat,long", the gaia id or the typed text,
            // according to the type chosen by getPickUpLocationTypeForApi.
            EssRegionType essRegionType = getPickUpLocationTypeForApi();
            switch (essRegionType) {
                case AIRPORT:
                    pickUpLocation = mOriginalPickUpAirport;
                    break;
                case LAT_LONG:
                    pickUpLocation = mOriginalPickUpLatLong.getLatitude() + "," + mOriginalPickUpLatLong.getLongitude();
                    break;
                case GAIA:
                    pickUpLocation = mOriginalPickUpGaiaId;
                    break;
                case ADDRESS:
                default:
                    pickUpLocation = mOriginalPickUpLocation;
                    break;
            }
        }
        return pickUpLocation;
    }

    /**
     * Used for API logging Same as above but returns EssRegionType enum
     *
     * @return
     */
    @Override
    public EssRegionType getPickUpLocationTypeForApi() {

        // Same precedence as the drop-off version: airport type with a code, then a LatLong, then
        // gaia type with an id, else ADDRESS. A null type gives ADDRESS.
        EssRegionType regionType;
        // Current location searches are sent as an address
        if (isLocationCurrentLocation(mOriginalPickUpLocation)) {
            regionType = EssRegionType.ADDRESS;
        } else if (mOriginalPickUpLocationType != null) {
            if ((mOriginalPickUpLocationType == Type.airport) && !TextUtils.isEmpty(mOriginalPickUpAirport)) {
                regionType = EssRegionType.AIRPORT;
            } else if (mOriginalPickUpLatLong != null) {
                regionType = EssRegionType.LAT_LONG;
            } else if ((mOriginalPickUpLocationType == Type.gaia) && !TextUtils.isEmpty(mOriginalPickUpGaiaId)) {
                regionType = EssRegionType.GAIA;
            } else {
                regionType = EssRegionType.ADDRESS;
            }
        } else {
            regionType = EssRegionType.ADDRESS;
        }
        return regionType;
    }
}
