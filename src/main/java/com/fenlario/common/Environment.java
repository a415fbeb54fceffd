/*
 * Holds one immutable set of connection settings: an EnvironmentEnum tag, a Paths table of
 * endpoint entries, and 76 String values for hosts, paired Ak and Ss values, web URLs, tracking
 * and reCAPTCHA settings. Every value is set once through the single constructor and read directly
 * from public final fields. There are no getters, defaults or checks, so a field holds exactly
 * what the caller passed, null included. Changing any value means building a new Environment.
 */
package com.fenlario.common;

/**
 * There are no equals, hashCode or toString overrides, so two instances built from identical
 * values are still unequal under equals.
 */
public class Environment {
    /**
     * Tag for which environment these values belong to; nothing here checks that the strings below
     * actually match it.
     */
    public final EnvironmentEnum environmentEnum;
    /**
     * Endpoint path table, stored as the reference passed in; the host strings below are kept
     * separately, so a Paths entry alone carries no host.
     */
    public final Paths paths;
    /**
     * Besides this general host, several service groups such as ess, gaia, uhs, ccpa, cancellation
     * and nonceGenerator have a host field of their own.
     */
    public final String host;
    public final String mixedModeHost;
    public final String loginHost;
    public final String subscriptionHost;
    public final String essHost;
    public final String gaiaHost;
    public final String uhsHost;
    public final String ccpaHost;
    public final String cancellationHost;
    public final String nonceGeneratorHost;
    public final String edgeTokenizerHost;
    public final String graphqlHost;
    /**
     * The Ak fields start here, and most have an Ss field with the same prefix further down, for
     * example orderSummaryAk with orderSummarySs; accountAk, usherAk and awsCognitoAk have no Ss
     * partner in this class.
     */
    public final String orderSummaryAk;
    public final String hotelSearchAk;
    public final String hotelDeeplinkSearchAk;
    public final String hotelDetailsReviewsAk;
    public final String bookingAk;
    public final String carSearchAk;
    public final String carDetailsAk;
    public final String createAccountAk;
    public final String createCreditCardAk;
    public final String notificationSubscriptionAk;
    public final String notificationSubscriptionModesAk;
    public final String miscAk;
    public final String accountAk;
    public final String loginAk;
    public final String usherAk;
    public final String emsOptionsAk;
    public final String emsDetailsAk;
    public final String pbsAk;
    public final String uhsAk;
    public final String discountCodeAk;
    public final String comparableHotelAk;
    public final String comparableHotelSs;
    /**
     * Capitalisation is not uniform across these names (contentHotelAK, nonceGeneratorAK,
     * deleteAccountAK beside the Ak form elsewhere), so every reference must use each field's
     * exact spelling.
     */
    public final String contentHotelAK;
    public final String contentHotelSs;
    public final String awsCognitoAk;
    public final String orderSummarySs;
    public final String hotelSearchSs;
    public final String hotelDeeplinkSearchSs;
    public final String hotelDetailsReviewsSs;
    public final String carSearchSs;
    public final String carDetailsSs;
    public final String bookingSs;
    public final String createAccountSs;
    public final String createCreditCardSs;
    public final String notificationSubscriptionSs;
    public final String notificationSubscriptionModesSs;
    public final String miscSs;
    public final String loginSs;
    public final String emsOptionsSs;
    public final String emsDetailsSs;
    public final String pbsSs;
    public final String uhsSs;
    public final String discountCodeSs;
    public final String apiLoginClientID;
    public final String omnitureTrackingServer;
    public final String omnitureTrackingRsid;
    /**
     * Four web base URLs are kept apart, including a separate non-HTTPS one; none is derived from
     * another, so each must be supplied in full.
     */
    public final String mWebBaseUrl;
    public final String mWebNonHttpsBaseUrl;
    public final String mWebFenlarioBaseUrl;
    public final String mWebFlightUrl;
    public final String passwordAssistanceUrl;
    public final String passwordAssistanceCancelUrl;
    public final String reCaptchaHost;
    public final String siteKey;
    public final String ccpaAk;
    public final String ccpaSs;
    public final String cancellationAk;
    public final String cancellationSs;
    public final String nonceGeneratorAK;
    public final String nonceGeneratorSS;
    public final String cancellationAssistanceUrl;
    public final String deleteAccountAK;
    public final String deleteAccountSs;
    /**
     * Unlike the other host fields, this one has a lowercase h and is declared last rather than
     * with the other hosts.
     */
    public final String deleteAccounthost;


    /**
     * Takes 78 positional arguments, 76 of them Strings, so swapping two String arguments still
     * compiles and silently stores a value in the wrong field. Parameter order is not field order:
     * comparableHotelSs and contentHotelSs come after discountCodeSs here but sit beside their Ak
     * fields above, so match arguments by name, not by their position in the field list.
     */
    public Environment(EnvironmentEnum environmentEnum, Paths paths, String host, String mixedModeHost,
            String loginHost, String subscriptionHost, String essHost, String gaiaHost, String uhsHost,
            String ccpaHost, String cancellationHost, String nonceGeneratorHost, String edgeTokenizerHost,
            String graphqlHost, String orderSummaryAk, String hotelSearchAk, String hotelDeeplinkSearchAk,
            String hotelDetailsReviewsAk, String bookingAk, String carSearchAk, String carDetailsAk,
            String createAccountAk, String createCreditCardAk, String notificationSubscriptionAk,
            String notificationSubscriptionModesAk, String miscAk, String accountAk, String loginAk, String usherAk,
            String emsOptionsAk, String emsDetailsAk, String pbsAk, String uhsAk, String discountCodeAk,
            String comparableHotelAk, String contentHotelAK, String awsCognitoAk, String orderSummarySs,
            String hotelSearchSs, String hotelDeeplinkSearchSs, String hotelDetailsReviewsSs, String carSearchSs,
            String carDetailsSs, String bookingSs, String createAccountSs, String createCreditCardSs,
            String notificationSubscriptionSs, String notificationSubscriptionModesSs, String miscSs, String loginSs,
            String emsOptionsSs, String emsDetailsSs, String pbsSs, String uhsSs, String discountCodeSs,
            String comparableHotelSs, String contentHotelSs, String apiLoginClientID, String omnitureTrackingServer,
            String omnitureTrackingRsid, String mWebBaseUrl, String mWebNonHttpsBaseUrl, String mWebFenlarioBaseUrl,
            String mWebFlightUrl, String passwordAssistanceUrl, String passwordAssistanceCancelUrl,
            String reCaptchaHost, String siteKey, String ccpaAk, String ccpaSs, String cancellationAk,
            String cancellationSs, String nonceGeneratorAK, String nonceGeneratorSS, String cancellationAssistanceUrl,
            String deleteAccountAK, String deleteAccountSs, String deleteAccounthost) {

        // Assignments follow field order, not parameter order; Java requires each final field to
        // be assigned exactly once before the constructor returns, so adding a field means adding
        // both a parameter and an assignment.
        this.environmentEnum = environmentEnum;
        this.paths = paths;
        this.host = host;
        this.mixedModeHost = mixedModeHost;
        this.loginHost = loginHost;
        this.subscriptionHost = subscriptionHost;
        this.essHost = essHost;
        this.gaiaHost = gaiaHost;
        this.uhsHost = uhsHost;
        this.ccpaHost = ccpaHost;
        this.cancellationHost = cancellationHost;
        this.nonceGeneratorHost = nonceGeneratorHost;
        this.edgeTokenizerHost = edgeTokenizerHost;
        this.graphqlHost = graphqlHost;
        this.orderSummaryAk = orderSummaryAk;
        this.hotelSearchAk = hotelSearchAk;
        this.hotelDeeplinkSearchAk = hotelDeeplinkSearchAk;
        this.hotelDetailsReviewsAk = hotelDetailsReviewsAk;
        this.bookingAk = bookingAk;
        this.carSearchAk = carSearchAk;
        this.carDetailsAk = carDetailsAk;
        this.createAccountAk = createAccountAk;
        this.createCreditCardAk = createCreditCardAk;
        this.notificationSubscriptionAk = notificationSubscriptionAk;
        this.notificationSubscriptionModesAk = notificationSubscriptionModesAk;
        this.miscAk = miscAk;
        this.accountAk = accountAk;
        this.loginAk = loginAk;
        this.usherAk = usherAk;
        this.emsOptionsAk = emsOptionsAk;
        this.emsDetailsAk = emsDetailsAk;
        this.pbsAk = pbsAk;
        this.uhsAk = uhsAk;
        this.discountCodeAk = discountCodeAk;
        // These four lines interleave Ak and Ss values to match the field layout, while the
        // matching parameters are split between the separate Ak and Ss runs.
        this.comparableHotelAk = comparableHotelAk;
        this.comparableHotelSs = comparableHotelSs;
        this.contentHotelAK = contentHotelAK;
        this.contentHotelSs = contentHotelSs;
        this.awsCognitoAk = awsCognitoAk;
        this.orderSummarySs = orderSummarySs;
        this.hotelSearchSs = hotelSearchSs;
        this.hotelDeeplinkSearchSs = hotelDeeplinkSearchSs;
        this.hotelDetailsReviewsSs = hotelDetailsReviewsSs;
        this.carSearchSs = carSearchSs;
        this.carDetailsSs = carDetailsSs;
        this.bookingSs = bookingSs;
        this.createAccountSs = createAccountSs;
        this.createCreditCardSs = createCreditCardSs;
        this.notificationSubscriptionSs = notificationSubscriptionSs;
        this.notificationSubscriptionModesSs = notificationSubscriptionModesSs;
        this.miscSs = miscSs;
        this.loginSs = loginSs;
        this.emsOptionsSs = emsOptionsSs;
        this.emsDetailsSs = emsDetailsSs;
        this.pbsSs = pbsSs;
        this.uhsSs = uhsSs;
        this.discountCodeSs = discountCodeSs;
        this.apiLoginClientID = apiLoginClientID;
        this.omnitureTrackingServer = omnitureTrackingServer;
        this.omnitureTrackingRsid = omnitureTrackingRsid;
        this.mWebBaseUrl = mWebBaseUrl;
        this.mWebNonHttpsBaseUrl = mWebNonHttpsBaseUrl;
        this.mWebFenlarioBaseUrl = mWebFenlarioBaseUrl;
        this.mWebFlightUrl = mWebFlightUrl;
        this.passwordAssistanceUrl = passwordAssistanceUrl;
        this.passwordAssistanceCancelUrl = passwordAssistanceCancelUrl;
        this.reCaptchaHost = reCaptchaHost;
        this.siteKey = siteKey;
        this.ccpaAk = ccpaAk;
        this.ccpaSs = ccpaSs;
        this.cancellationAk = cancellationAk;
        this.cancellationSs = cancellationSs;
        this.nonceGeneratorAK = nonceGeneratorAK;
        this.nonceGeneratorSS = nonceGeneratorSS;
        this.cancellationAssistanceUrl = cancellationAssistanceUrl;
        this.deleteAccountAK = deleteAccountAK;
        this.deleteAccountSs = deleteAccountSs;
        this.deleteAccounthost = deleteAccounthost;
    }
}
