/*
 * Builds a complete Environment for each EnvironmentEnum from just a host name and a secure flag,
 * and keeps the active one in a public static field that callers read directly.
 * setCurrentEnvironment picks the enum and environmentFor chooses the host. build spreads that
 * single host over every host slot, every API path and the web URLs, so all parts of one
 * environment point at the same server. Only the SPOOFER case is built with secure false.
 */
package com.fenlario.common;

import com.fenlario.common.Paths.PathEntry;

/**
 * The environment tables: one Environment (hosts, keys, paths and web URLs) for each
 * EnvironmentEnum, and the one in use. PRODUCTION, PREPROD and QA name no real server: their hosts
 * sit under the reserved service.example domain. SPOOFER is the app's switch for a
 * non-production server; its host comes from the setting SPOOFER_HOST_PROP of config.properties
 * (see PropertyManager) or the system property of that key, which points it at this machine.
 */
public class Configuration {

    public static final String SPOOFER_HOST_PROP = "spoofer.host";
    public static final String DEFAULT_SPOOFER_HOST = "127.0.0.1:18089";

    /**
     * Starts as production, so any read before the first setCurrentEnvironment call gets
     * production; each switch replaces the whole object.
     */
    public static Environment currentEnvironment = environmentFor(EnvironmentEnum.PRODUCTION);

    public static void setCurrentEnvironment(EnvironmentEnum environmentEnum) {
        // Null falls back to PRODUCTION. Each call builds a fresh Environment, so a SPOOFER host
        // is read again at the moment of the switch.
        currentEnvironment = environmentFor(environmentEnum == null ? EnvironmentEnum.PRODUCTION : environmentEnum);
    }

    /**
     * A null argument throws NullPointerException at the switch, so setCurrentEnvironment maps
     * null first; PRODUCTION and any unlisted value take the default branch.
     */
    static Environment environmentFor(EnvironmentEnum environmentEnum) {
        switch (environmentEnum) {
            // The host comes from the system property, then the config file, then
            // DEFAULT_SPOOFER_HOST. Java evaluates the file lookup as the default argument even
            // when the system property is set. Built with secure false, so the web URLs start with
            // http.
            case SPOOFER:
                // A system property of the same key, when set, names the host instead of the file.
                return build(environmentEnum, System.getProperty(PropertyManager.PROPERTY_PREFIX + SPOOFER_HOST_PROP,
                        new PropertyManager().getProperty(SPOOFER_HOST_PROP, DEFAULT_SPOOFER_HOST)), false);
            case PREPROD:
                return build(environmentEnum, "preprod.service.example", true);
            case QA:
                return build(environmentEnum, "qa.service.example", true);
            default:
                return build(environmentEnum, "api.service.example", true);
        }
    }

    private static Environment build(EnvironmentEnum environmentEnum, String host, boolean secure) {
        // Every path gets the same secure flag and the /v1 version through entry. The arguments
        // are positional, so a new path must go at the position the Paths constructor expects.
        Paths paths = new Paths(entry("/%s/search", secure), entry("/hotel/deeplink-search", secure),
                entry("/%s/search", secure), entry("/%s/details/%s", secure), entry("/car/details", secure),
                entry("/%s/booking", secure), entry("/hotel/trip-watcher", secure), entry("/account/login", secure),
                entry("/account/create", secure), entry("/account/credit-card", secure),
                entry("/notification/subscription", secure), entry("/notification/subscription/modes", secure),
                entry("/account/profile/update", secure), entry("/account/profile", secure),
                entry("/account/%s/trips", secure), entry("/account/trip-details", secure),
                entry("/version-test", secure), entry("/%s/reviews", secure), entry("/%s/coupon", secure),
                entry("/usher", secure), entry("/ess/%s", secure), entry("/ems/%s/options", secure),
                entry("/ems/details", secure), entry("/gaia/poi", secure), entry("/post-booking-survey", secure),
                entry("/uhs/history", secure), entry("/uhs/history/clear/", secure),
                entry("/uhs/history/clear-all", secure), entry("/uhs/favorites", secure),
                entry("/uhs/favorites/add/", secure), entry("/uhs/favorites/delete/", secure),
                entry("/uhs/favorites/clear-all", secure), entry("/discount/%s", secure),
                entry("/hotel/%s/comparable", secure), entry("/hotel/content/%s", secure),
                entry("/ccpa/dns", secure), entry("/ccpa/legal", secure), entry("/cancellation", secure),
                entry("/car/%s/retail-cancellation", secure), entry("/payment/nonce", secure),
                entry("/payment/tokenize", secure), entry("/graphql", secure), entry("/account/delete", secure),
                entry("/deals/contextual", secure), entry("/deals/segments", secure));
        String web = (secure ? "https://" : "http://") + host + "/web";
        return new Environment(environmentEnum, paths, host, host, host, host, host, host, host, host, host, host,
                host, host,
                "apikey=orders", "apikey=hotelsearch", "apikey=deeplink", "apikey=hoteldetails", "apikey=booking",
                "apikey=carsearch", "apikey=cardetails", "apikey=createaccount", "apikey=creditcard",
                "apikey=subscription", "apikey=subscriptionmodes", "apikey=misc", "apikey=account", "apikey=login",
                "apikey=usher", "apikey=emsoptions", "apikey=emsdetails", "apikey=pbs", "apikey=uhs",
                "apikey=discount", "apikey=comparable", "apikey=content", "apikey=cognito",
                "ordersSecret", "hotelSearchSecret", "deeplinkSecret", "hotelDetailsSecret", "carSearchSecret",
                "carDetailsSecret", "bookingSecret", "createAccountSecret", "creditCardSecret", "subscriptionSecret",
                "subscriptionModesSecret", "miscSecret", "loginSecret", "emsOptionsSecret", "emsDetailsSecret",
                "pbsSecret", "uhsSecret", "discountSecret", "comparableSecret", "contentSecret",
                "android-app", host, "fenlario-app", web, web.replace("https://", "http://"), web, web + "/air",
                web + "/password-assistance", web + "/password-assistance/cancel", host, "recaptcha-site-key",
                "apikey=ccpa", "ccpaSecret", "apikey=cancellation", "cancellationSecret", "apikey=nonce", "nonceSecret",
                web + "/cancellation-assistance", "apikey=deleteaccount", "deleteAccountSecret", host);
    }

    private static PathEntry entry(String path, boolean secure) {
        return new PathEntry(path, "/v1", secure);
    }
}
