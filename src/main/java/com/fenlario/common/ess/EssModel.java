package com.fenlario.common.ess;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

import java.util.HashMap;
import java.util.Map;

/*
 * Request Model for ESS. Typical cases are initialized from sane defaults.
 *
 * public static final EssModel HOTEL_EXAMPLE = new EssModel.Builder()
 *    .withDefaults(EssLob.HOTELS).build();
 *
 * where defaults include already typical versions of client, lob, format, regionType and dest.
 * No other values are added. They are optional. Please only add them as necessary, like:
 *
 * new EssModel.Builder().withDefaults(EssLob.HOTELS).withLocale("en-US").build()
 *
 * or can be chained:
 *
 * new EssModel.Builder().withDefaults(EssLob.HOTELS)
 *                       .withLocale("en-US")
 *                       .withAlias(true).build()
 *
 * or specified from scratch:
 *
 * new EssModel.Builder().withClient("hw.oneapp.desk").build()
 *
 * Method withRegionType may be new to you. See EssRegionType.java for a list of supported constants.
 * It supports method chaining for combinations of constants or integers; chained integer
 * values are combined with a bitwise OR.
 */
public class EssModel implements IModel {
    /**
     * Query keys. Only keys given a non-empty value at build time appear in queryStringMap.
     */
    private static final String CLIENT_KEY = "client";
    private static final String SITE_ID_KEY = "siteid";
    private static final String REGION_TYPE_KEY = "regiontype";
    private static final String LOCALE_KEY = "locale";
    private static final String MAX_RESULTS_KEY = "maxresults";
    private static final String LOB_KEY = "lob";
    private static final String FORMAT_KEY = "format";
    private static final String AB_KEY = "ab";
    private static final String FEATURES_KEY = "features";
    private static final String DEST_KEY = "dest";
    private static final String ALIAS_KEY = "alias";
    private static final String DEBUG_KEY = "debug";
    private static final String CALLBACK_KEY = "callback";
    private static final String IP_KEY = "ip";
    private static final String GUID_KEY = "guid";
    private static final String ROUTED_KEY = "routed";
    private static final String DEVICE_KEY = "device";
    private static final String BROWSER_KEY = "browser";
    private static final String SORT_CRITERIA_KEY = "sortcriteria";

    public static final String ANDROID_ESS_CLIENT = "hw.android";
    public static final String ANDROID_DEFAULT_RS_FORMAT = "json";


    /*
     * Initialize the external and internal repesentation of defaults.
     */
    private Map<String, String> queryStringMap = new HashMap<>();
    /**
     * Kept outside queryStringMap, so it is never among the query parameters, and it can still
     * change after build through setLocationQuery.
     */
    private String locationQuery;

    /*
     * Restrict ability to build to the builder.
     * @param EssModel.Builder
     */
    private EssModel(EssModel.Builder builder) {
        // Copies the builder's values as they are now, so later builder changes don't alter this
        // model. Unset String fields are "" and get skipped.
        _put(queryStringMap, CLIENT_KEY,        builder.client);
        _put(queryStringMap, SITE_ID_KEY,       builder.siteId);
        _put(queryStringMap, REGION_TYPE_KEY,   builder.regionType);
        _put(queryStringMap, LOCALE_KEY,        builder.locale);
        _put(queryStringMap, LOB_KEY,           builder.lob);
        _put(queryStringMap, FORMAT_KEY,        builder.format);
        _put(queryStringMap, AB_KEY,            builder.ab);
        _put(queryStringMap, FEATURES_KEY,      builder.features);
        // Booleans always become "true" or "false", never empty, so dest, alias, debug and routed
        // are always present in the map.
        _put(queryStringMap, DEST_KEY,          String.valueOf(builder.dest));
        _put(queryStringMap, ALIAS_KEY,         String.valueOf(builder.alias));
        _put(queryStringMap, DEBUG_KEY,         String.valueOf(builder.debug));
        _put(queryStringMap, CALLBACK_KEY,      builder.callback);
        _put(queryStringMap, IP_KEY,            builder.ip);
        _put(queryStringMap, GUID_KEY,          builder.guid);
        _put(queryStringMap, ROUTED_KEY,        String.valueOf(builder.routed));
        _put(queryStringMap, DEVICE_KEY,        builder.device);
        _put(queryStringMap, BROWSER_KEY,       builder.browser);

        locationQuery = builder.locationQuery;
    }


    /**
     * Blindly add and overwrite existing values
     * in the internal query String map with non-null values and non-empty Strings.
     * @param map A Map<String,String> to add values to.
     * @param key The key to access the map
     * @param value The <String> value to insert for key.
     *              Caller has responsibility of converting to String.valueOf.
     */
    private void _put(Map<String, String> map, String key, String value) {
        // Skipping null and empty values keeps a key absent rather than mapped to "".
        if(map == null || key == null || value == null || key.isEmpty() || value.isEmpty()) {
            return;
        }
        map.put(key, value) ;
    }

    /*
     * Intended usage:
     * - stash default values
     * - create new EssModel with modifications without having to reset values
     */
    public static class Builder {

        /**
         * A default of "" means unset. The builder can be reused: each build takes a snapshot of
         * the current fields.
         */
        private String client = "";
        private String siteId = "";
        private String regionType = "";
        private String locale = "";
        private String lob = "";
        private String format = "";
        private String ab = "";
        private String features = "";
        private boolean dest;
        private boolean alias;
        private boolean debug;
        private String callback = "";
        private String ip = "";
        private String guid = "";
        private boolean routed;
        private String device = "";
        private String browser = "";
        private String locationQuery = "";
        private int maxResults;
        private String sortCriteria = "";

        public Builder withAb(String ab) { this.ab = ab; return this;}

        public Builder withAlias(boolean alias) {this.alias = alias; return this;}

        public Builder withBrowser(String browser) { this.browser = browser; return this;}

        public Builder withCallback(String callback) {this.callback = callback; return this;}

        public Builder withClient(String client) {this.client = client; return this;}

        public Builder withDebug(boolean debug) {this.debug = debug; return this;}

        public Builder withDest(boolean dest) {this.dest = dest; return this;}

        public Builder withDevice(String device) { this.device = device; return this;}

        public Builder withFeatures(String features) {this.features = features; return this;}

        public Builder withFormat(String format) {
            this.format = format;
            return this;
        }

        public Builder withGuid(String guid) { this.guid = guid; return this;}

        public Builder withIp(String ip) {this.ip = ip; return this;}

        public Builder withLob(String lob) {this.lob = lob; return this;}

        public Builder withLocale(String locale) { this.locale = locale; return this; }

        public Builder withLocationQuery(String locationQuery) {
            this.locationQuery = locationQuery;
            return this;
        }

        public Builder withMaxResults(int maxResults) {
            this.maxResults = maxResults;
            throw new RuntimeException("Attempting to set maxResults, this feature is currently" +
                    "on hold and will have no bearing on the response");
        }

        /**
         * The String form needs regionType to be empty or already non-numeric; see
         * _withRegionType.
         */
        public Builder withRegionType(EssRegionType regionType) {
            return _withRegionType(regionType.getName());
        }

        /**
         * Combines integer region types with bitwise OR, e.g. a stored "2" with 4 gives "6".
         * Values of zero or below are ignored. Throws if the stored value doesn't parse to a
         * non-negative int, such as a String form joined with "|".
         */
        public Builder withRegionType(int regionType) {
            if (this.regionType != null && !this.regionType.isEmpty()) {
                int originalRegionType = _isRegionNumber();
                if (originalRegionType < 0 ) {
                    throw new RuntimeException("Attempt to modify regionType in EssModel with a bitmask." +
                                               " Original value does not contain a valid integer." +
                                               " Please check previous initializations.");
                }
                if (regionType > 0) {
                    this.regionType = String.valueOf((originalRegionType | regionType));
                }
            } else {
                if(regionType > 0) {
                    this.regionType = String.valueOf(regionType);
                }
            }
            return this;
        }

        public Builder withRouted(boolean routed) { this.routed = routed; return this; }

        public Builder withSiteId(String siteId)  { this.siteId = siteId; return this;}

        public Builder withSortCriteria(String sortCriteria) {
            this.sortCriteria = sortCriteria;
            throw new RuntimeException("Attempting to set sortCriteria, this feature is currently" +
                    "on hold and will have no bearing on the response");
        }

        /*
         * Intended to allow users to initialize defaults based on EssLob.
         * No other values will be overwritten.
         */
        public Builder withDefaults(EssLob lob) {
            // Only FLIGHTS and CARS have their own region type; HOTELS and PACKAGES both get
            // HOTEL_DEFAULT. lob must not be null. The bitmask is ORed into any integer regionType
            // already set, and this throws if a String region type was set first. Client, lob,
            // format and dest are overwritten.
            if (lob == EssLob.FLIGHTS) {
                withClient(ANDROID_ESS_CLIENT)
                        .withRegionType(EssRegionType.FLIGHT_DEFAULT.bitmask)
                        .withLob(lob.getName())
                        .withFormat(ANDROID_DEFAULT_RS_FORMAT)
                        .withDest(true);
            } else if (lob == EssLob.CARS) {
                withClient(ANDROID_ESS_CLIENT)
                        .withRegionType(EssRegionType.CAR_DEFAULT.bitmask)
                        .withLob(lob.getName())
                        .withFormat(ANDROID_DEFAULT_RS_FORMAT)
                        .withDest(true);
            } else {
                withClient(ANDROID_ESS_CLIENT)
                        .withRegionType(EssRegionType.HOTEL_DEFAULT.bitmask)
                        .withLob(lob.getName())
                        .withFormat(ANDROID_DEFAULT_RS_FORMAT)
                        .withDest(true);
            }
            return this;
        }

        /*
         * Only change regionType that has been set as an integer.
         * Only accept valid integers.
         */
        private int _isRegionNumber() {
            // Returns -1 for any value that isn't a valid int, including "" and "|"-joined lists,
            // so callers read a negative result as not an integer.
            try {
                return Integer.parseInt(regionType);
            } catch(NumberFormatException e) {
                return -1;
            }
        }


        /*
         * The user picks the format, than the user delegates off creating parts of the String
         * with the impetus on the caller to make sure OK.
         * Also any character escaping also must be done by the caller.
         */
        private Builder _withRegionType(String regionType) {
            // Joins String region types with "|", e.g. "a" then "b" gives "a|b". Throws rather
            // than mix with a stored positive integer.
            if(this.regionType != null && !this.regionType.isEmpty()) {
                if(_isRegionNumber() > 0) {
                    throw new RuntimeException("Attempt to modify regionType in EssModel with a String." +
                                               " Original value contains an integer." +
                                               " Please check previous initializations.");
                }
                this.regionType =  new StringBuilder(this.regionType).append("|")
                                                                     .append(regionType).toString();
            } else {
                this.regionType = regionType;
            }
            return this;
        }

        /**
         * Commence creating an EssModel object.
         */
        public EssModel build() { return new EssModel(this); }
    }

    // Interface methods
    /**
     * Returns null! Required to fulfill interface obligation.
     *
     * @return null.
     */
    @Override
    public IQuery getQuery() {
        return null;
    }

    /**
     * Null operation. Required to fulfill interface obligation.
     */
    @Override
    public void setQuery(IQuery query) { }

    /**
     * The alias, debug, dest and routed getters always return "true" or "false". The other map
     * getters return null when the value was unset or empty.
     */
    public String getAlias() { return queryStringMap.get(ALIAS_KEY); }
    public String getAb() { return queryStringMap.get(AB_KEY); }
    public String getBrowser() { return queryStringMap.get(BROWSER_KEY); }
    public String getCallback() { return queryStringMap.get(CALLBACK_KEY); }
    public String getClient() { return queryStringMap.get(CLIENT_KEY); }
    public String isDebug() { return queryStringMap.get(DEBUG_KEY); }
    public String getDest() { return queryStringMap.get(DEST_KEY); }
    public String getDevice() { return queryStringMap.get(DEVICE_KEY); }
    public String getFeatures() { return queryStringMap.get(FEATURES_KEY); }
    public String getFormat() { return queryStringMap.get(FORMAT_KEY); }
    public String getGuid() { return queryStringMap.get(GUID_KEY); }
    public String getIp() { return queryStringMap.get(IP_KEY); }
    public String getLob() { return queryStringMap.get(LOB_KEY); }
    public String getLocale() { return queryStringMap.get(LOCALE_KEY); }
    public String getLocationQuery() { return locationQuery; }
    public String getMaxResults() { return queryStringMap.get(MAX_RESULTS_KEY); }
    /**
     * Returns the live map, not a copy, so changes made by callers alter this model's query.
     */
    public Map<String, String> getQueryStringMap() { return queryStringMap; }
    public String getRegionType() { return queryStringMap.get(REGION_TYPE_KEY); }
    public String isRouted() {return queryStringMap.get(ROUTED_KEY); }
    public String getSiteId() { return queryStringMap.get(SITE_ID_KEY); }
    public String getSortCriteria() { return queryStringMap.get(SORT_CRITERIA_KEY); }
    public void setLocationQuery(String locationQuery) { this.locationQuery = locationQuery;}

}
