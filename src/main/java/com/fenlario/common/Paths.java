/*
 * Groups the endpoint entries used by an Environment, one immutable PathEntry per service call,
 * each giving a path, a version and a secure flag. The table is filled once through the
 * package-private constructor and then read through public final fields. Environment keeps one
 * instance in its paths field beside its host strings, because a PathEntry carries no host of its
 * own.
 */
package com.fenlario.common;

public class Paths {
    /**
     * Fields and constructor parameters share the same order across all 45 entries, so this list
     * doubles as a guide to argument positions.
     */
    public final PathEntry hotelSearch;
    public final PathEntry hotelDeeplinkSearch;
    public final PathEntry carSearch;
    public final PathEntry details;
    public final PathEntry carDetails;
    public final PathEntry booking;
    public final PathEntry tripWatcher;
    public final PathEntry login;
    public final PathEntry createAccount;
    public final PathEntry createCreditCard;
    public final PathEntry notificationSubscription;
    public final PathEntry notificationSubscriptionModes;
    public final PathEntry profileUpdate;
    public final PathEntry profileRetrieve;
    public final PathEntry tripSummary;
    public final PathEntry tripDetails;
    public final PathEntry versionTest;
    public final PathEntry reviews;
    public final PathEntry coupon;
    public final PathEntry usher;
    public final PathEntry ess;
    public final PathEntry emsOptions;
    public final PathEntry emsDetails;
    public final PathEntry gaia;
    public final PathEntry pbs;
    /**
     * The uhs group takes seven separate entries, one per operation, so each can have its own
     * path, version and secure flag, while Environment has a single uhsHost and one uhsAk and
     * uhsSs pair for the whole group.
     */
    public final PathEntry uhs;
    public final PathEntry uhsClear;
    public final PathEntry uhsClearAll;
    public final PathEntry uhsFavorites;
    public final PathEntry uhsAddToFavorites;
    public final PathEntry uhsDeleteFromFavorites;
    public final PathEntry uhsClearAllFavorites;
    public final PathEntry discountCode;
    public final PathEntry comparableHotel;
    public final PathEntry contentHotel;
    /**
     * The two ccpa entries are distinct endpoints that both sit against the single ccpaHost in
     * Environment.
     */
    public final PathEntry ccpaDNS;
    public final PathEntry ccpaRetrieveLegal;
    /**
     * Hotel-side and retail car cancellation are separate entries, so changing one path leaves the
     * other untouched.
     */
    public final PathEntry cancellation;
    public final PathEntry retailCarCancellation;
    public final PathEntry nonceGenerator;
    public final PathEntry edgeTokenizer;
    public final PathEntry graphql;
    public final PathEntry deleteAccount;
    public final PathEntry contextualDeal;
    public final PathEntry contextualDealSegment;

    /**
     * Package-private, so only code in com.fenlario.common can build a Paths. It takes 45
     * positional PathEntry arguments, and their order must match the parameter names. A swap
     * compiles silently and sends calls to the wrong endpoint.
     */
    Paths(PathEntry hotelSearch, PathEntry hotelDeeplinkSearch, PathEntry carSearch, PathEntry details,
            PathEntry carDetails, PathEntry booking, PathEntry tripWatcher,
            PathEntry login, PathEntry createAccount, PathEntry createCreditCard,
            PathEntry notificationSubscription, PathEntry notificationSubscriptionModes,
            PathEntry profileUpdate, PathEntry profileRetrieve, PathEntry tripSummary,
            PathEntry tripDetails, PathEntry versionTest, PathEntry reviews,
            PathEntry coupon, PathEntry usher, PathEntry ess, PathEntry emsOptions,
            PathEntry emsDetails, PathEntry gaia, PathEntry pbs, PathEntry uhs, PathEntry uhsClear,
            PathEntry uhsClearAll, PathEntry uhsFavorites, PathEntry uhsAddToFavorites,
            PathEntry uhsDeleteFromFavorites, PathEntry uhsClearAllFavorites, PathEntry discountCode,
            PathEntry comparableHotel, PathEntry contentHotel, PathEntry ccpaDNS,
            PathEntry ccpaRetrieveLegal, PathEntry cancellation, PathEntry retailCarCancellation,
            PathEntry nonceGenerator, PathEntry edgeTokenizer, PathEntry graphql, PathEntry deleteAccount,
            PathEntry contextualDeal, PathEntry contextualDealSegment) {

        // Plain reference assignments with no null checks; a null argument is stored as is in its
        // final field.
        this.hotelSearch = hotelSearch;
        this.hotelDeeplinkSearch = hotelDeeplinkSearch;
        this.carSearch = carSearch;
        this.details = details;
        this.carDetails = carDetails;
        this.booking = booking;
        this.tripWatcher = tripWatcher;
        this.login = login;
        this.createAccount = createAccount;
        this.createCreditCard = createCreditCard;
        this.notificationSubscription = notificationSubscription;
        this.notificationSubscriptionModes = notificationSubscriptionModes;
        this.profileUpdate = profileUpdate;
        this.profileRetrieve = profileRetrieve;
        this.tripSummary = tripSummary;
        this.tripDetails = tripDetails;
        this.versionTest = versionTest;
        this.reviews = reviews;
        this.coupon = coupon;
        this.usher = usher;
        this.ess = ess;
        this.emsOptions = emsOptions;
        this.emsDetails = emsDetails;
        this.gaia = gaia;
        this.pbs = pbs;
        this.uhs = uhs;
        this.uhsClear = uhsClear;
        this.uhsClearAll = uhsClearAll;
        this.uhsFavorites = uhsFavorites;
        this.uhsAddToFavorites = uhsAddToFavorites;
        this.uhsDeleteFromFavorites = uhsDeleteFromFavorites;
        this.uhsClearAllFavorites = uhsClearAllFavorites;
        this.discountCode = discountCode;
        this.comparableHotel = comparableHotel;
        this.contentHotel = contentHotel;
        this.ccpaDNS = ccpaDNS;
        this.ccpaRetrieveLegal = ccpaRetrieveLegal;
        this.cancellation = cancellation;
        this.retailCarCancellation = retailCarCancellation;
        this.nonceGenerator = nonceGenerator;
        this.edgeTokenizer = edgeTokenizer;
        this.graphql = graphql;
        this.deleteAccount = deleteAccount;
        this.contextualDeal = contextualDeal;
        this.contextualDealSegment = contextualDealSegment;
    }

    /**
     * Immutable description of one endpoint. It has a public constructor, so code outside this
     * package can build entries, while Paths itself can only be built inside the package.
     */
    public static class PathEntry {
        public final String path;
        public final String version;
        /**
         * A per-entry flag, so one Paths table can mix entries with different secure settings.
         */
        public final boolean secure;
        /**
         * A shared value that callers can pass as secure; the constructor below does not fall back
         * to it, so each entry states its flag explicitly.
         */
        public static final boolean DEFAULT_SECURE = true;

        /**
         * Stores the three values as given, with no checks on null or empty path and version.
         */
        public PathEntry(String path, String version, boolean secure) {
            this.path = path;
            this.version = version;
            this.secure = secure;
        }

    }
}
