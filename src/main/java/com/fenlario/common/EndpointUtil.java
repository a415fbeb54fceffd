package com.fenlario.common;

import java.util.Locale;
import java.util.Map;

/**
 * Util to get endpoints.
 */
public final class EndpointUtil {
    /**
     * Gets the all order summaries endpoint.
     *
     * @param environment the environment
     * @return the all order summaries endpoint
     */
    public static String getAllOrderSummariesEndpoint(Environment environment, String accountId, int limit) {
        // Each call builds a fresh EndpointBuilder, so nothing carries over between calls or
        // threads.
        EndpointBuilder endpoint = new EndpointBuilder();

        endpoint.withHttpProtocol(environment.paths.tripSummary.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.tripSummary.version)
            .withSig(environment.orderSummaryAk, environment.orderSummarySs);

        // String.format puts accountId into the first placeholder of the template. A null
        // accountId is formatted as "null", and a template with no placeholder silently drops the
        // argument.
        endpoint.withPath(String.format(environment.paths.tripSummary.path, accountId));

        // A limit of zero or below leaves the parameter out entirely rather than sending
        // "limit=0".
        if (limit > 0) {
            endpoint.withParam("limit", String.valueOf(limit));
        }

        return endpoint.build();
    }

    /**
     * Gets the CCPA endpoint.
     *
     * @param environment the environment
     * @return the CCPA endpoint
     */
    public static String getCCPAEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();

        // Both CCPA endpoints share ccpaHost and the ccpa keys; only the paths entry differs.
        endpoint.withHttpProtocol(environment.paths.ccpaDNS.secure)
            .withHost(environment.ccpaHost)
            .withVersion(environment.paths.ccpaDNS.version)
            .withPath(environment.paths.ccpaDNS.path)
            .withSig(environment.ccpaAk, environment.ccpaSs);

        return endpoint.build(false);
    }

    /**
     * Gets the CCPA retrieve legal endpoint.
     *
     * @param environment the environment
     * @return the CCPA retrieve legal endpoint
     */
    public static String getCCPARetrieveLegalEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();

        // This has the same host and keys as the CCPA endpoint, with the ccpaRetrieveLegal path
        // entry.
        endpoint.withHttpProtocol(environment.paths.ccpaRetrieveLegal.secure)
            .withHost(environment.ccpaHost)
            .withVersion(environment.paths.ccpaRetrieveLegal.version)
            .withPath(environment.paths.ccpaRetrieveLegal.path)
            .withSig(environment.ccpaAk, environment.ccpaSs);

        return endpoint.build(false);
    }

    /**
     * Gets the cancellation endpoint.
     *
     * @param environment        the environment
     * @param cancellationNumber the cancellation number
     * @return the cancellation endpoint
     */
    public static String getCancellationEndpoint(Environment environment, String cancellationNumber) {
        EndpointBuilder endpoint = new EndpointBuilder();

        endpoint.withHttpProtocol(environment.paths.cancellation.secure)
            .withHost(environment.cancellationHost)
            .withVersion(environment.paths.cancellation.version)
            .withSig(environment.cancellationAk, environment.cancellationSs);

        // A null or empty cancellationNumber yields the bare configured path. Otherwise the number
        // is joined with "/", so "ABC123" gives the configured path plus "/ABC123".
        if (cancellationNumber != null && !cancellationNumber.isEmpty()) {
            endpoint.withPath(environment.paths.cancellation.path + "/" + cancellationNumber);
        } else {
            endpoint.withPath(environment.paths.cancellation.path);
        }
        return endpoint.build(false);
    }

    /**
     * Gets the car booking endpoint.
     *
     * @param environment the environment
     * @param cluster     the cluster
     * @param tokenRefId  the token ref id
     * @param siteId      the site id
     * @param siteIdTime  the site id time
     * @param nwId        the nw id
     * @return the car booking endpoint
     */
    public static String getCarBookingEndpoint(Environment environment, String cluster, String tokenRefId,
        String siteId, String siteIdTime, String nwId) {
        // The PREPROD check appears three times below, and all three must stay in step. In
        // PREPROD, withSig gets two nulls and withAk gets bookingAk. In every other environment,
        // withSig gets bookingAk and bookingSs and withAk gets null. Hotel booking uses the same
        // paths.booking entry and the same keys; only the vertical name in the path differs.
        EndpointBuilder endpoint = new EndpointBuilder();
        // In PREPROD the key is sent as ak instead of a signature.
        endpoint.withHttpProtocol(environment.paths.booking.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.booking.version)
            .withPath(String.format(Locale.US, environment.paths.booking.path,
                Vertical.CAR.getName()))
            .withSig(
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.bookingAk,
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.bookingSs)
            .withAk(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? environment.bookingAk : null)
            .withParam("useCluster", cluster)
            .withParam("token-refID", tokenRefId)
            .withParam("siteID", siteId)
            .withParam("siteIDTime", siteIdTime)
            .withParam("nwid", nwId);
        return endpoint.build();
    }

    /**
     * Gets the car details endpoint.
     *
     * @param environment the environment
     * @param cluster     the cluster
     * @return the car details endpoint
     */
    public static String getCarDetailsEndpoint(Environment environment, String cluster) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // The secure flag and the path template come from paths.details, which hotel details also
        // uses. The version comes from paths.carDetails. The template takes two arguments, the
        // vertical name and then an id; car details fills the id with "all".
        endpoint.withHttpProtocol(environment.paths.details.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.carDetails.version)
            .withPath(String.format(Locale.US, environment.paths.details.path,
                Vertical.CAR.getName(), "all"))
            .withSig(environment.carDetailsAk, environment.carDetailsSs)
            .withParam("useCluster", cluster);
        return endpoint.build();
    }

    /**
     * Gets the car retail cancellation endpoint.
     *
     * @param environment the environment
     * @param adId        Trip ad id.
     * @return the car retail cancellation endpoint
     */
    public static String getCarRetailCancellationEndpoint(Environment environment, String adId) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This signs with the carDetails keys, so those keys serve both car details and retail
        // cancellation. adId fills the path template.
        endpoint.withHttpProtocol(environment.paths.retailCarCancellation.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.retailCarCancellation.version)
            .withPath(String.format(Locale.US, environment.paths.retailCarCancellation.path,
                adId))
            .withSig(environment.carDetailsAk, environment.carDetailsSs);
        return endpoint.build();
    }

    /**
     * Gets the car search endpoint.
     *
     * @param environment  the environment
     * @param localeString the locale string
     * @return the car search endpoint
     */
    public static String getCarSearchEndpoint(Environment environment, String localeString) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // The path template is filled with the car vertical name only.
        endpoint.withHttpProtocol(environment.paths.carSearch.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.carSearch.version)
            .withPath(String.format(Locale.US, environment.paths.carSearch.path,
                Vertical.CAR.getName()))
            .withSig(environment.carSearchAk, environment.carSearchSs);
        return endpoint.build();
    }

    /**
     * Gets the comparable hotel endpoint.
     *
     * @param environment        the environment
     * @param hotelSupplierId    the hotel supplier id
     * @param checkInDateLabel   the check in date label
     * @param checkInDateFormat  the check in date format
     * @return the comparable hotel endpoint
     */
    public static String getComparableHotelEndpoint(Environment environment, String hotelSupplierId,
        String checkInDateLabel, String checkInDateFormat) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // Both the query parameter name and its value come from the caller: checkInDateLabel is
        // the name and checkInDateFormat the value. hotelSupplierId fills the path template.
        endpoint.withHttpProtocol(environment.paths.comparableHotel.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.comparableHotel.version)
            .withPath(String.format(environment.paths.comparableHotel.path, hotelSupplierId))
            .withSig(environment.comparableHotelAk, environment.comparableHotelSs)
            .withParam(checkInDateLabel, checkInDateFormat);

        return endpoint.build(false);
    }

    /**
     * Gets the hotel content endpoint.
     *
     * @param environment         the environment
     * @param contentChecksumLong the content checksum
     * @return the hotel content endpoint
     */
    public static String getContentHotelEndpoint(Environment environment, String contentChecksumLong) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // contentChecksumLong fills the path template.
        endpoint.withHttpProtocol(environment.paths.contentHotel.secure)
                .withHost(environment.host)
                .withVersion(environment.paths.contentHotel.version)
                .withPath(String.format(environment.paths.contentHotel.path, contentChecksumLong))
                .withSig(environment.contentHotelAK, environment.contentHotelSs);
        return endpoint.build(false);
    }

    /**
     * Gets the contextual deals endpoint (the deals of the given segments near a place).
     *
     * @param environment the environment
     * @return the contextual deals endpoint
     */
    public static String getContextualDealEndpoint(Environment environment) {
        return getContextualDealsServiceEndpoint(environment, environment.paths.contextualDeal);
    }

    /**
     * Gets the contextual deal segments endpoint.
     *
     * @param environment the environment
     * @return the contextual deal segments endpoint
     */
    public static String getContextualDealSegmentEndpoint(Environment environment) {
        return getContextualDealsServiceEndpoint(environment, environment.paths.contextualDealSegment);
    }

    /**
     * The contextual deals service is public: its endpoints carry no key, and the stores add the query.
     */
    private static String getContextualDealsServiceEndpoint(Environment environment, Paths.PathEntry entry) {
        EndpointBuilder endpoint = new EndpointBuilder();
        endpoint.withHttpProtocol(entry.secure)
            .withHost(environment.host)
            .withVersion(entry.version)
            .withPath(entry.path);

        return endpoint.build();
    }

    /**
     * Gets the coupon code endpoint.
     *
     * @param environment  the environment
     * @param localeString the locale string
     * @param vertical     the search vertical
     * @return the coupon code endpoint
     */
    public static String getCouponCodeEndpoint(Environment environment, String localeString, Vertical vertical) {
        // Coupon requests sign with the booking keys, so changing bookingAk or bookingSs changes
        // coupons as well. The localeString argument is sent as the useCluster parameter. A null
        // vertical throws a NullPointerException at getName.
        EndpointBuilder endpoint = new EndpointBuilder();
        // In PREPROD the key is sent as ak instead of a signature.
        endpoint.withHttpProtocol(environment.paths.coupon.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.coupon.version)
            .withPath(String.format(Locale.US, environment.paths.coupon.path,
                vertical.getName()))
            .withSig(
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.bookingAk,
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.bookingSs)
            .withAk(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? environment.bookingAk : null)
            .withParam("useCluster", localeString);
        return endpoint.build();
    }

    /**
     * Gets the create account endpoint.
     *
     * @param environment  the environment
     * @return the create account endpoint
     */
    public static String getCreateAccountEndpoint(Environment environment) {
        // The PREPROD check appears three times and must stay in step. In PREPROD only accountAk
        // is sent. Elsewhere the signature uses createAccountAk and createAccountSs, and no ak is
        // sent.
        EndpointBuilder endpoint = new EndpointBuilder();
        // In PREPROD the account key is sent as ak instead of a signature.
        endpoint.withHttpProtocol(environment.paths.createAccount.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.createAccount.version)
            .withPath(environment.paths.createAccount.path)
            .withSig(
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.createAccountAk,
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.createAccountSs)
            .withAk(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? environment.accountAk : null);


        return endpoint.build();
    }

    /**
     * Gets the create credit card endpoint.
     *
     * @param environment  the environment
     * @return the create credit card endpoint
     */
    public static String getCreateCreditCardEndpoint(Environment environment) {
        // The PREPROD check appears three times and must stay in step. createCreditCardAk is the
        // key in both modes: as ak in PREPROD, and paired with createCreditCardSs as a signature
        // elsewhere.
        EndpointBuilder endpoint = new EndpointBuilder();
        // In PREPROD the key is sent as ak instead of a signature.
        endpoint.withHttpProtocol(environment.paths.createCreditCard.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.createCreditCard.version)
            .withPath(environment.paths.createCreditCard.path)
            .withSig(
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.createCreditCardAk,
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.createCreditCardSs)
            .withAk(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? environment.createCreditCardAk : null);


        return endpoint.build();
    }

    /**
     * Gets the delete account endpoint.
     *
     * @param environment  the environment
     * @return the delete account endpoint
     */
    public static String getDeleteAccountEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();

        // No version is set for this endpoint, and it uses deleteAccounthost rather than the main
        // host.
        endpoint.withHttpProtocol(environment.paths.deleteAccount.secure)
            .withHost(environment.deleteAccounthost)
            .withPath(environment.paths.deleteAccount.path)
            .withSig(environment.deleteAccountAK, environment.deleteAccountSs);

        return endpoint.build(false);
    }

    /**
     * Gets the discount code endpoint.
     *
     * @param environment  the environment
     * @param discountCode the discount code
     * @return the discount code endpoint
     */
    public static String getDiscountCodeEndpoint(Environment environment, String discountCode) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // discountCode fills the path template; a null code is formatted as "null".
        endpoint.withHttpProtocol(environment.paths.discountCode.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.discountCode.version)
            .withPath(String.format(environment.paths.discountCode.path, discountCode))
            .withSig(environment.discountCodeAk, environment.discountCodeSs);

        return endpoint.build(false);
    }

    /**
     * Gets the edge tokenizer endpoint.
     *
     * @param environment the environment
     * @return the edge tokenizer endpoint
     */
    public static String getEdgeTokenizerEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();

        // Neither a signature nor an ak is attached to this endpoint. Only the protocol,
        // edgeTokenizerHost, version and path form the URL.
        endpoint.withHttpProtocol(environment.paths.edgeTokenizer.secure)
                .withHost(environment.edgeTokenizerHost)
                .withVersion(environment.paths.edgeTokenizer.version)
                .withPath(environment.paths.edgeTokenizer.path);

        return endpoint.build(false);
    }

    /**
     * Gets the edit profile  endpoint.
     *
     * @param environment  the environment
     * @return the edit profile endpoint
     */
    public static String getEditProfileEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // Edit profile, update payment info and update traveler info build the same URL from
        // paths.profileUpdate with accountAk. Changing that entry changes all three.
        endpoint.withHttpProtocol(environment.paths.profileUpdate.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.profileUpdate.version)
            .withPath(environment.paths.profileUpdate.path)
            .withAk(environment.accountAk);

        return endpoint.build();
    }

    /**
     * Gets the EMS details endpoint.
     *
     * @param environment       the environment
     * @return the EMS details endpoint
     */
    public static String getEmsDetailsEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This uses the main host and the emsDetails keys, with a fixed configured path.
        endpoint.withHttpProtocol(environment.paths.emsDetails.secure)
                .withHost(environment.host)
                .withVersion(environment.paths.emsDetails.version)
                .withPath(environment.paths.emsDetails.path)
                .withSig(environment.emsDetailsAk, environment.emsDetailsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the EMS options endpoint.
     *
     * @param environment       the environment
     * @param emsId             the EMS ID
     * @param ownerId           the owner ID
     * @return the EMS options endpoint
     */
    public static String getEmsOptionsEndpoint(Environment environment, String emsId, String ownerId) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // emsId fills the path template and ownerId is sent as the customer parameter.
        endpoint.withHttpProtocol(environment.paths.emsOptions.secure)
                .withHost(environment.host)
                .withVersion(environment.paths.emsOptions.version)
                .withPath(String.format(Locale.US, environment.paths.emsOptions.path,
                        emsId))
                .withSig(environment.emsOptionsAk, environment.emsOptionsSs)
                .withParam("customer", ownerId);

        return endpoint.build(false);
    }

    /**
     * Gets the ESS endpoint.
     *
     * @param environment    the environment
     * @param configKey      the configuration key
     * @return the ESS endpoint
     */
    public static String getEssEndpoint(Environment environment, String configKey, Map<String, String> params) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // configKey fills the path template, and the caller's params map is passed to the builder
        // as query parameters. This endpoint uses essHost and attaches no signature or ak.
        endpoint.withHttpProtocol(environment.paths.ess.secure)
                .withHost(environment.essHost)
                .withVersion(environment.paths.ess.version)
                .withPath(String.format(Locale.US, environment.paths.ess.path, configKey))
                .withParamMap(params);

        return endpoint.build(false);
    }

    /**
     * Gets the GAIA POI endpoint.
     *
     * @param environment the environment
     * @param params      The params to be appended to the end of the endpoint string.
     * @return the GAIA POI endpoint
     */

    public static String getGaiaPoiEndpoint(Environment environment, Map<String, String> params) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // The caller's params map is passed to the builder as query parameters. This endpoint uses
        // gaiaHost and attaches no signature or ak.
        endpoint.withHttpProtocol(environment.paths.gaia.secure)
            .withHost(environment.gaiaHost)
            .withVersion(environment.paths.gaia.version)
            .withPath(environment.paths.gaia.path)
            .withParamMap(params);

        return endpoint.build(false);
    }

    /**
     * Gets the hotel booking endpoint.
     *
     * @param environment the environment
     * @param cluster     the cluster
     * @param tokenRefId  the token ref id
     * @param siteId      the site id
     * @param siteIdTime  the site id time
     * @param nwId        the nw id
     * @return the hotel booking endpoint
     */
    public static String getHotelBookingEndpoint(Environment environment, String cluster, String tokenRefId,
        String siteId, String siteIdTime, String nwId) {
        // This uses the same three-way PREPROD switch as car booking, and the three conditions
        // must change together. Only Vertical.HOTEL in the path template separates it from the car
        // booking URL.
        EndpointBuilder endpoint = new EndpointBuilder();
        // In PREPROD the key is sent as ak instead of a signature.
        endpoint.withHttpProtocol(environment.paths.booking.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.booking.version)
            .withPath(String.format(Locale.US, environment.paths.booking.path,
                Vertical.HOTEL.getName()))
            .withSig(
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.bookingAk,
                environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.bookingSs)
            .withAk(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? environment.bookingAk : null)
            .withParam("useCluster", cluster)
            .withParam("token-refID", tokenRefId)
            .withParam("siteID", siteId)
            .withParam("siteIDTime", siteIdTime)
            .withParam("nwid", nwId);
        return endpoint.build();
    }

    /**
     * Gets the hotel details endpoint.
     *
     * @param environment  the environment
     * @param localeString the locale string
     * @param hotelOfferId the hotel offer id
     * @return the hotel details endpoint
     */

    public static String getHotelDetailsEndpoint(Environment environment, String localeString, String hotelOfferId) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This shares the paths.details template with car details: the vertical name goes first
        // and hotelOfferId fills the second slot. It signs with the hotelDetailsReviews keys,
        // which reviews and trip watcher also use.
        endpoint.withHttpProtocol(environment.paths.details.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.details.version)
            .withPath(String.format(Locale.US, environment.paths.details.path,
                    Vertical.HOTEL.getName(), hotelOfferId))
            .withSig(environment.hotelDetailsReviewsAk, environment.hotelDetailsReviewsSs)
            .withParam("useCluster", localeString);
        return endpoint.build();
    }

    /**
     * Gets the hotel reviews endpoint.
     *
     * @param environment  the environment
     * @param localeString the locale string
     * @return the hotel reviews endpoint
     */
    public static String getHotelReviewsEndpoint(Environment environment, String localeString) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // The path template is filled with the hotel vertical name, and localeString is sent as
        // useCluster.
        endpoint.withHttpProtocol(environment.paths.reviews.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.reviews.version)
            .withPath(String.format(Locale.US, environment.paths.reviews.path,
                Vertical.HOTEL.getName()))
            .withSig(environment.hotelDetailsReviewsAk, environment.hotelDetailsReviewsSs)
            .withParam("useCluster", localeString);
        return endpoint.build();
    }

    /**
     * Gets the hotel search endpoint.
     *
     * @param environment  the environment
     * @param localeString the locale string
     * @return the hotel search endpoint
     */
    public static String getHotelSearchEndpoint(Environment environment, String localeString) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // In PREPROD the mixed mode host is used over plain HTTP.
        endpoint.withHttpProtocol(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? false : environment.paths.hotelSearch.secure)
            .withHost(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? environment.mixedModeHost : environment.host)
            .withVersion(environment.paths.hotelSearch.version)
            .withPath(String.format(Locale.US, environment.paths.hotelSearch.path,
                Vertical.HOTEL.getName()))
            .withSig(environment.hotelSearchAk, environment.hotelSearchSs);
        return endpoint.build();
    }

    /**
     * Gets the hotel trip watcher endpoint.
     *
     * @param environment  the environment
     * @param localeString the locale string
     * @return the hotel trip watcher endpoint
     */
    public static String getHotelTripWatcherEndpoint(Environment environment, String localeString,
        boolean secureRequest) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // secureRequest changes only the path, by prefixing "/secure". The protocol still comes
        // from tripWatcher.secure. For example, a configured path of "/watch" becomes
        // "/secure/watch".
        endpoint.withHttpProtocol(environment.paths.tripWatcher.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.tripWatcher.version)
            .withPath(secureRequest
                ? "/secure" + environment.paths.tripWatcher.path
                : environment.paths.tripWatcher.path)
            .withSig(environment.hotelDetailsReviewsAk, environment.hotelDetailsReviewsSs)
            .withParam("useCluster", localeString);

        return endpoint.build();
    }

    /**
     * Gets the login endpoint.
     *
     * @param environment  the environment
     * @return the login endpoint
     */
    public static String getLoginEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();

        // Login has its own host, loginHost, and its own signing keys.
        endpoint.withHttpProtocol(environment.paths.login.secure)
                .withHost(environment.loginHost)
                .withVersion(environment.paths.login.version)
                .withPath(environment.paths.login.path)
                .withSig(environment.loginAk, environment.loginSs);

        return endpoint.build();
    }

    /**
     * Gets the next order summaries endpoint.
     *
     * @param environment the environment
     * @param nextPageUri the next page hypermedia URI
     * @return the next order summaries endpoint
     */
    public static String getNextOrderSummariesEndpoint(Environment environment, String nextPageUri) {
        EndpointBuilder endpoint = new EndpointBuilder();

        // The protocol, host, version and keys match the other order-summary endpoints; only the
        // path comes from the caller.
        endpoint.withHttpProtocol(environment.paths.tripSummary.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.tripSummary.version)
            .withSig(environment.orderSummaryAk, environment.orderSummarySs);

        // No path is set on the builder here. nextPageUri is appended as-is to "/account/secure",
        // so it must start with "/" and carry its own query string. For example, "/orders?page=2"
        // gives "/account/secure/orders?page=2". A null nextPageUri is joined as the text "null".
        return endpoint.buildPathAndQuery("/account/secure" + nextPageUri);
    }

    /**
     * Gets the nonce generator endpoint.
     *
     * @param environment  the environment
     * @return the nonce generator endpoint
     */
    public static String getNonceGeneratorEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This uses nonceGeneratorHost and its own keys rather than the main host.
        endpoint.withHttpProtocol(environment.paths.nonceGenerator.secure)
            .withHost(environment.nonceGeneratorHost)
            .withVersion(environment.paths.nonceGenerator.version)
            .withSig(environment.nonceGeneratorAK, environment.nonceGeneratorSS)
            .withPath(environment.paths.nonceGenerator.path);
        return endpoint.build(false);
    }

    /**
     * Gets the notification subscription  endpoint.
     *
     * @param environment  the environment
     * @return the notification subscription endpoint
     */
    public static String getNotificationSubscriptionEndpoint(Environment environment) {
        // The PREPROD check appears three times and must stay in step. Exactly one of the
        // signature pair or the ak is non-null in any environment.
        EndpointBuilder endpoint = new EndpointBuilder();
        // In PREPROD the key is sent as ak instead of a signature.
        endpoint.withHttpProtocol(environment.paths.notificationSubscription.secure)
                .withHost(environment.subscriptionHost)
                .withVersion(environment.paths.notificationSubscription.version)
                .withPath(environment.paths.notificationSubscription.path)
                .withSig(
                        environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.notificationSubscriptionAk,
                        environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.notificationSubscriptionSs)
                .withAk(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? environment.notificationSubscriptionAk : null);


        return endpoint.build();
    }

    /**
     * Gets the notification subscription modes endpoint.
     *
     * @param environment  the environment
     * @return the notification subscription modes endpoint
     */
    public static String getNotificationSubscriptionModesEndpoint(Environment environment) {
        // This follows the same PREPROD switch as the subscription endpoint, with its own modes
        // keys. It also uses subscriptionHost rather than the main host.
        EndpointBuilder endpoint = new EndpointBuilder();
        // In PREPROD the key is sent as ak instead of a signature.
        endpoint.withHttpProtocol(environment.paths.notificationSubscriptionModes.secure)
                .withHost(environment.subscriptionHost)
                .withVersion(environment.paths.notificationSubscriptionModes.version)
                .withPath(environment.paths.notificationSubscriptionModes.path)
                .withSig(
                        environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.notificationSubscriptionModesAk,
                        environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? null : environment.notificationSubscriptionModesSs)
                .withAk(environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ? environment.notificationSubscriptionModesAk : null);


        return endpoint.build();
    }

    /**
     * Gets the PBS endpoint.
     *
     * @param environment the environment
     * @return the PBS endpoint
     */
    public static String getPbsEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // The PBS endpoint uses the main host and the pbs keys.
        endpoint.withHttpProtocol(environment.paths.pbs.secure)
                .withHost(environment.host)
                .withVersion(environment.paths.pbs.version)
                .withPath(environment.paths.pbs.path)
                .withSig(environment.pbsAk, environment.pbsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the retrieve  profile endpoint.
     *
     * @param environment  the environment
     * @return the retrieve profile endpoint
     */
    public static String getRetrieveProfileEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This authenticates with accountAk alone; no signature pair is set.
        endpoint.withHttpProtocol(environment.paths.profileRetrieve.secure)
                .withHost(environment.host)
                .withVersion(environment.paths.profileRetrieve.version)
                .withPath(environment.paths.profileRetrieve.path)
                .withAk(environment.accountAk);

        return endpoint.build();
    }

    /**
     * Gets the trip details endpoint.
     *
     * @param environment  the environment
     * @return the trip details endpoint
     */
    public static String getTripDetailsEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This authenticates with accountAk alone; no signature pair is set.
        endpoint.withHttpProtocol(environment.paths.tripDetails.secure)
                .withHost(environment.host)
                .withVersion(environment.paths.tripDetails.version)
                .withPath(environment.paths.tripDetails.path)
                .withAk(environment.accountAk);

        return endpoint.build();
    }

    /**
     * Gets the UHS "Add To Favorites" endpoint.
     *
     * @param environment the environment
     * @return the UHS "Add To Favorites" endpoint
     */
    public static String getUhsAddToFavoritesEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // Every UHS endpoint takes its secure flag and version from paths.uhs and its keys from
        // uhsAk and uhsSs; only the path entry varies. Changing uhs.secure or uhs.version moves
        // all seven UHS URLs.
        endpoint.withHttpProtocol(environment.paths.uhs.secure)
                .withHost(environment.uhsHost)
                .withVersion(environment.paths.uhs.version)
                .withPath(environment.paths.uhsAddToFavorites.path)
                .withSig(environment.uhsAk, environment.uhsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the UHS "Clear All" endpoint.
     *
     * @param environment the environment
     * @return the UHS "Clear All" endpoint
     */
    public static String getUhsClearAllEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This follows the shared UHS rule: protocol and version come from paths.uhs and the path
        // from uhsClearAll.
        endpoint.withHttpProtocol(environment.paths.uhs.secure)
                .withHost(environment.uhsHost)
                .withVersion(environment.paths.uhs.version)
                .withPath(environment.paths.uhsClearAll.path)
                .withSig(environment.uhsAk, environment.uhsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the UHS "Clear All Favorites" endpoint.
     *
     * @param environment the environment
     * @return the UHS "Clear All Favorites" endpoint
     */
    public static String getUhsClearAllFavoritesEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This follows the shared UHS rule: protocol and version come from paths.uhs and the path
        // from uhsClearAllFavorites.
        endpoint.withHttpProtocol(environment.paths.uhs.secure)
                .withHost(environment.uhsHost)
                .withVersion(environment.paths.uhs.version)
                .withPath(environment.paths.uhsClearAllFavorites.path)
                .withSig(environment.uhsAk, environment.uhsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the UHS "Clear" endpoint.
     *
     * @param environment the environment
     * @return the UHS "Clear" endpoint
     */
    public static String getUhsClearEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This follows the shared UHS rule: protocol and version come from paths.uhs and the path
        // from uhsClear.
        endpoint.withHttpProtocol(environment.paths.uhs.secure)
                .withHost(environment.uhsHost)
                .withVersion(environment.paths.uhs.version)
                .withPath(environment.paths.uhsClear.path)
                .withSig(environment.uhsAk, environment.uhsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the UHS "Delete From Favorites" endpoint.
     *
     * @param environment the environment
     * @return the UHS "Delete From Favorites" endpoint
     */
    public static String getUhsDeleteFromFavoritesEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This follows the shared UHS rule: protocol and version come from paths.uhs and the path
        // from uhsDeleteFromFavorites.
        endpoint.withHttpProtocol(environment.paths.uhs.secure)
                .withHost(environment.uhsHost)
                .withVersion(environment.paths.uhs.version)
                .withPath(environment.paths.uhsDeleteFromFavorites.path)
                .withSig(environment.uhsAk, environment.uhsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the UHS endpoint.
     *
     * @param environment the environment
     * @return the UHS endpoint
     */
    public static String getUhsEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This is the base UHS endpoint, the only one whose path also comes from paths.uhs.
        endpoint.withHttpProtocol(environment.paths.uhs.secure)
                .withHost(environment.uhsHost)
                .withVersion(environment.paths.uhs.version)
                .withPath(environment.paths.uhs.path)
                .withSig(environment.uhsAk, environment.uhsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the UHS favorites endpoint.
     *
     * @param environment the environment
     * @return the UHS favorites endpoint
     */
    public static String getUhsFavoritesEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This follows the shared UHS rule: protocol and version come from paths.uhs and the path
        // from uhsFavorites.
        endpoint.withHttpProtocol(environment.paths.uhs.secure)
                .withHost(environment.uhsHost)
                .withVersion(environment.paths.uhs.version)
                .withPath(environment.paths.uhsFavorites.path)
                .withSig(environment.uhsAk, environment.uhsSs);

        return endpoint.build(false);
    }

    /**
     * Gets the upcoming order summaries endpoint.
     *
     * @param environment the environment
     * @return the upcoming order summaries endpoint
     */
    public static String getUpcomingOrderSummariesEndpoint(Environment environment, String accountId,
        String cutoffDate, int limit) {
        EndpointBuilder endpoint = new EndpointBuilder();

        // The protocol, host, version and keys match the all-summaries and next-page endpoints, so
        // they share the tripSummary configuration.
        endpoint.withHttpProtocol(environment.paths.tripSummary.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.tripSummary.version)
            .withSig(environment.orderSummaryAk, environment.orderSummarySs);

        // The path template is the same tripSummary entry the all-summaries endpoint uses, filled
        // with accountId in the same way.
        endpoint.withPath(String.format(environment.paths.tripSummary.path, accountId));
        // completionDateAfter is always added, even when cutoffDate is null; only limit is
        // conditional.
        endpoint.withParam("completionDateAfter", cutoffDate);

        // As with all order summaries, a limit of zero or below sends no limit parameter.
        if (limit > 0) {
            endpoint.withParam("limit", String.valueOf(limit));
        }

        return endpoint.build();
    }

    /**
     * Gets the update payment info endpoint.
     *
     * @param environment  the environment
     * @return the update payment info endpoint
     */
    public static String getUpdatePaymentInfoEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This is identical to the edit profile and update traveler info URLs, all built from
        // paths.profileUpdate.
        endpoint.withHttpProtocol(environment.paths.profileUpdate.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.profileUpdate.version)
            .withPath(environment.paths.profileUpdate.path)
            .withAk(environment.accountAk);

        return endpoint.build();
    }

    /**
     * Gets the update traveler info endpoint.
     *
     * @param environment  the environment
     * @return the update traveler info endpoint
     */
    public static String getUpdateTravelerInfoEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This is identical to the edit profile and update payment info URLs, all built from
        // paths.profileUpdate.
        endpoint.withHttpProtocol(environment.paths.profileUpdate.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.profileUpdate.version)
            .withPath(environment.paths.profileUpdate.path)
            .withAk(environment.accountAk);

        return endpoint.build();
    }

    /**
     * Gets the version test endpoint.
     *
     * @param environment the environment
     * @return the version test endpoint
     */
    public static String getVersionTestEndpoint(Environment environment) {
        EndpointBuilder endpoint = new EndpointBuilder();
        // This authenticates with accountAk alone, like the profile endpoints.
        endpoint.withHttpProtocol(environment.paths.versionTest.secure)
            .withHost(environment.host)
            .withVersion(environment.paths.versionTest.version)
            .withPath(environment.paths.versionTest.path)
            .withAk(environment.accountAk);

        return endpoint.build();
    }
}
