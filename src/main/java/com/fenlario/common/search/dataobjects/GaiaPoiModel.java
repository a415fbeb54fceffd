/*
 * Builds the query-string parameters for a points-of-interest search around one coordinate. The
 * constructor fills a string map with fixed defaults plus the formatted latitude and longitude.
 * Every getter reads back from that map and parses numeric entries again on each call.
 * getQueryStringMap hands out the map itself, not a copy, so changes made through it are seen by
 * the getters.
 */
package com.fenlario.common.search.dataobjects;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GaiaPoiModel implements IModel {

    private static final String APK_KEY = "apk";
    private static final String CID_KEY = "cid";
    private static final String TYPE_KEY = "type";
    private static final String VERBOSE_KEY = "verbose";
    private static final String WITHIN_KEY = "within";
    private static final String TOP_KEY = "top";
    private static final String LCID_KEY = "lcid";
    private static final String LAT_KEY = "lat";
    private static final String LNG_KEY = "lng";

    private static final String DEFAULT_CID = "ExampleTravel";
    private static final String GAIA_KEY = "YOUR-GAIA-API-KEY";
    /**
     * The key with every hyphen removed. getApk returns this form, while getKey returns the
     * constant unchanged.
     */
    private static final String GAIA_APK = GAIA_KEY.replaceAll("-", "");

    private static final String DEFAULT_TYPE = "point_of_interest";
    private static final String DEFAULT_VERBOSITY = "2";
    private static final String DEFAULT_WITHIN_MI = "20mi";
    private static final String DEFAULT_TOP = "10";
    private static final String DEFAULT_LCID = "1033";
    private static final String WITHIN_UNITS = "mi";

    /**
     * Holds every parameter; entries are added only by the constructor, through _put.
     */
    private Map<String, String> queryStringMap = new HashMap<>();

    public GaiaPoiModel(double latitude, double longitude) {

        _put(queryStringMap, CID_KEY, DEFAULT_CID);
        _put(queryStringMap, APK_KEY, GAIA_APK);
        _put(queryStringMap, TYPE_KEY, DEFAULT_TYPE);
        _put(queryStringMap, VERBOSE_KEY, DEFAULT_VERBOSITY);
        _put(queryStringMap, WITHIN_KEY, DEFAULT_WITHIN_MI);
        _put(queryStringMap, TOP_KEY, DEFAULT_TOP);
        _put(queryStringMap, LCID_KEY, DEFAULT_LCID);
        // Locale.US keeps a dot as the decimal mark so getLat can parse the text back. Values get
        // four decimals: 12.345678 becomes "12.3457" and -3.5 becomes "-3.5000".
        _put(queryStringMap, LAT_KEY, String.format(Locale.US, "%3.4f", latitude));
        _put(queryStringMap, LNG_KEY, String.format(Locale.US, "%3.4f", longitude));
    }


    /**
     * Skips null or empty keys and values instead of storing them. A skipped entry would leave its
     * getter with null to parse.
     */
    private void _put(Map<String, String> stringMap, String key, String value) {
        if (null != stringMap && null != key && null != value && !key.isEmpty() && !value.isEmpty()) {
            stringMap.put(key, value);
        }
    }


    /**
     * Takes the text before the first "mi": in "20mi", "mi" is at index 2, so substring(0, 2) is
     * "20" and the result is 20. A value without "mi" makes indexOf return -1, and substring then
     * throws.
     */
    public int getWithinNoUnits() {
        String s = queryStringMap.get(WITHIN_KEY);
        return Integer.valueOf(s.substring(0, s.indexOf(WITHIN_UNITS)));
    }

    public String getApk() {
        return queryStringMap.get(APK_KEY);
    }

    public String getCid() {
        return queryStringMap.get(CID_KEY);
    }

    public String getKey() {
        return GAIA_KEY;
    }

    /**
     * Parses the stored four-decimal text, so the result is the constructor's latitude rounded,
     * not the exact input.
     */
    public double getLat() {
        return Double.valueOf(queryStringMap.get(LAT_KEY));
    }

    public int getLcid() {
        return Integer.valueOf(queryStringMap.get(LCID_KEY));
    }

    public double getLng() {
        return Double.valueOf(queryStringMap.get(LNG_KEY));
    }

    public Map<String, String> getQueryStringMap() {
        return queryStringMap;
    }

    @Override
    public void setQuery(IQuery query) {
    }

    @Override
    public IQuery getQuery() {
        return null;
    }


    /**
     * Parsed from text on every call, so "10" yields 10.
     */
    public int getTop() {
        return Integer.valueOf(queryStringMap.get(TOP_KEY));
    }

    public String getType() {
        return queryStringMap.get(TYPE_KEY);
    }

    public int getVerbose() {
        return Integer.valueOf(queryStringMap.get(VERBOSE_KEY));
    }

    public String getWithinWithUnits() {
        return queryStringMap.get(WITHIN_KEY);
    }
}
