package com.fenlario.mktg;

import com.fenlario.common.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

public class MarketingParameters {

  public static final String USHER_ATTRIBUTION = "attribution";
  public static final String USHER_HW_CLIENT_ID = "hwclientid";
  public static final String USHER_HW_CUSTOMER_ID = "hwcustomerid";
  public static final String USHER_TIMESTAMP = "timestamp";
  public static final String USHER_HW_ANDROID = "HW_ANDROID";
  public static final String AIID_KEY = "aiid";
  public static final String NWID_KEY = "nwid";
  public static final String NID_KEY = "nid";
  public static final String IID_KEY = "iid";
  public static final String NID_TIME_KEY = "nidTime";
  public static final String IID_TIME_KEY = "iidTime";
  public static final String REF_DATE = "refDate";
  public static final String ORGANIC_ID_KEY = "organicid";
  public static final String SITE_ID = "siteID";

  /**
   * matches() needs the whole key to be one or more word characters ending in "id" in any case.
   * "nid", "aiid" and "siteID" pass; "id" alone and "refDate" fail.
   */
  private static final String WHITELIST_PATTERN = "\\w+[Ii][Dd]";
  private static final String HW_MKTG_PARAMETER_DELIMITER = "&";
  private static final String HW_MKTG_KEY_VALUE_DELIMITER = "=";
  private static final String HW_OMNITURE_PARAMETER_DELIMITER = ",";
  private static final String HW_OMNITURE_KEY_VALUE_DELIMITER = ":";
  private static final int MS_PER_S = 1000;
  private static final int INDEX_NOT_FOUND = -1;

  private Map<String, String> mParameterMap = new HashMap<>();

  /**
   * Builds parameter map via split of URL on specified delimeters.  URL is expected to be in the
   * form abc=123&def=456 when the delimeters are an equals sign and ampersand respectively.
   *
   * @param paramString      String we're building a map from
   * @param keyValDelimeter  Delimeter that separates key then value in pairs
   * @param pairDelimeter    Delimeter that separates key-value pairs
   */
  private void buildMapFromString(String paramString, String keyValDelimeter, String pairDelimeter) {
    try {
      // split drops trailing empty strings. With "nid=", the pair yields one element and is
      // skipped.
      String[] paramPairs = paramString.split(pairDelimeter);

      for (String pair : paramPairs) {
        // Only the first two pieces are used: "nid=a=b" stores nid -> "a".
        String[] elements = pair.split(keyValDelimeter);
        if (elements != null && elements.length >= 2 && elements[0].matches(WHITELIST_PATTERN)) {
          updateMapWithKeyValue(elements[0], elements[1]);
        }
      }

      // refDate is only added when at least one pair was accepted, so an input with no valid keys
      // leaves the map empty.
      if (!mParameterMap.isEmpty()) {
        updateReferralDate();
      }
      Logger.i(TAG, "Marketing Parameters successfully set");
    } catch (PatternSyntaxException e) {
      Logger.e(TAG, "Marketing Parameters map was not built. Pattern: " + e.getPattern(), e);
    }
  }

  private static Map<String, String> filterMap(Map<String, String> sourceMap, Set<String> filterKeys) {

    // Works on a copy, so mParameterMap keeps the filtered keys.
    Map<String, String> map = new HashMap<String, String>(sourceMap);

    for (String key : filterKeys) {
      map.remove(key);
    }
    return map;
  }


  public Map<String, String> buildMapFromBranchLinkQueryString(String queryString) {
    Map<String, String> branchLinkQueryParameters = new HashMap<>();
    try {
      // queryString must be non-null. Values are stored untrimmed, without iid/nid timestamps or
      // refDate, and mParameterMap is not touched.
      String[] paramPairs = queryString.split(HW_MKTG_PARAMETER_DELIMITER);

      for (String pair : paramPairs) {
        String[] elements = pair.split(HW_MKTG_KEY_VALUE_DELIMITER);
        if (elements != null && elements.length >= 2 && elements[0].matches(WHITELIST_PATTERN)) {
          branchLinkQueryParameters.put(elements[0], elements[1]);
        }
      }
      Logger.i(TAG, "Branch link Marketing Parameters successfully set");
    } catch (PatternSyntaxException e) {
      Logger.e(TAG, "Branch link Marketing Parameters map was not built. Pattern: " + e.getPattern(), e);
    }
    return branchLinkQueryParameters;
  }

  /**
   * The map is cleared before the null check, so a null queryString leaves it empty.
   */
  public void buildMapFromQueryString(String queryString) {
    // Clear existing entries
    mParameterMap.clear();

    if(queryString == null) {
      return;
    }

    // Map built via split of URL on equals and ampersands.
    // URL is expected to be in the form abc=123&def=456
    buildMapFromString(queryString, HW_MKTG_KEY_VALUE_DELIMITER, HW_MKTG_PARAMETER_DELIMITER);
  }

  String buildParameterString(String keyValDelimeter, String pairDelimeter, final Set<String> filterKeys) {

    Map<String, String> filteredMap = filterMap(mParameterMap, filterKeys);
    StringBuilder builder = new StringBuilder();
    int idx = 0;

    // HashMap order, so pair order is unspecified. Values are not encoded.
    for (String param : filteredMap.keySet()) {
      builder.append(param);
      builder.append(keyValDelimeter);
      builder.append(filteredMap.get(param));
      // The delimiter goes between pairs only: {a=1,b=2} gives "a=1&b=2", with no trailing "&".
      if (idx < filteredMap.keySet().size() - 1) {
        builder.append(pairDelimeter);
      }
      idx++;
    }
    return builder.toString();
  }


  /**
   * getCsvParameters gets all the parameters and values filtered and put into a comma separated string.
   * This is used for providing a string to the Omniture tracker.
   *
   * @return String that holds the filtered parameters.
   */
  String getCsvParameters(final Set<String> filterKeys) {
    return buildParameterString(HW_OMNITURE_KEY_VALUE_DELIMITER, HW_OMNITURE_PARAMETER_DELIMITER, filterKeys);
  }

  /**
   * Gets query string of filtered parameters and values to append to our URLs.
   *
   * @return String that holds the filtered parameters.
   */
  public String getQueryStringParameters(final Set<String> filterKeys) {
    return buildParameterString(HW_MKTG_KEY_VALUE_DELIMITER, HW_MKTG_PARAMETER_DELIMITER, filterKeys);
  }

  /**
   * Gets query string of filtered parameters and requied Usher parameters and values to append to our URLs.
   *
   * @return String that holds the Usher parameters followed by the encoded filtered parameters.
   */
  public String getUsherQueryStringParameters(final Set<String> filterKeys, String hwClientid, String hwCustomerId) {

    StringBuilder builder = new StringBuilder();
    String rawQuery = buildParameterString(HW_MKTG_KEY_VALUE_DELIMITER, HW_MKTG_PARAMETER_DELIMITER, filterKeys);

    // bail out of function if there are no parameters
    if(rawQuery == null || rawQuery.isEmpty()){
      return "";
    }

    try {
      // The timestamp is in seconds (5500 ms gives 5), while refDate, nidTime and iidTime are in
      // milliseconds. A null client or customer id is appended as "null".
      builder.append(USHER_TIMESTAMP)
          .append(HW_MKTG_KEY_VALUE_DELIMITER)
          .append(new Date().getTime()/MS_PER_S)
          .append(HW_MKTG_PARAMETER_DELIMITER)
          .append(USHER_HW_CLIENT_ID)
          .append(HW_MKTG_KEY_VALUE_DELIMITER)
          .append(hwClientid)
          .append(HW_MKTG_PARAMETER_DELIMITER)
          .append(USHER_HW_CUSTOMER_ID)
          .append(HW_MKTG_KEY_VALUE_DELIMITER)
          .append(hwCustomerId)
          .append(HW_MKTG_PARAMETER_DELIMITER)
          .append(USHER_ATTRIBUTION)
          .append(HW_MKTG_KEY_VALUE_DELIMITER)
          .append(URLEncoder.encode(rawQuery, "UTF-8"));
      Logger.d(TAG, "RawQuery: "+rawQuery);
      Logger.d(TAG, "encoded Query: "+URLEncoder.encode(rawQuery, "UTF-8"));

    } catch (UnsupportedEncodingException e) {
      Logger.e (TAG, "Failed encoding marketing paramters", e);
      return "";
    }
    return builder.toString();
  }


  /**
   * Add 'iid' marketing param witout affecting any of the other parameters that WE have already set
   *
   * @param iidValue Marketing parameter iid value
   */
  public void setIidValue(String iidValue) {
    // Replaces any earlier iid, and iidTime is reset to now in milliseconds.
    mParameterMap.put(IID_KEY, iidValue);
    long currentTime = new Date().getTime();
    mParameterMap.put(IID_TIME_KEY, String.valueOf(currentTime));
  }

  /**
   * Add 'nid' marketing param witout affecting any of the other paramaters that WE have already
   * set
   * <p/>
   *
   * @param nidValue Marketing parameter nid value
   */
  public void setNidValue(String nidValue) {
    mParameterMap.put(NID_KEY, nidValue);
    long currentTime = new Date().getTime();
    mParameterMap.put(NID_TIME_KEY, String.valueOf(currentTime));
  }

  /**
   * Clear marketing parameters and set the organic id paramter.
   */
  public void setOrganicId() {
    // Drops every existing parameter, including nid, iid and their times.
    mParameterMap.clear();
    mParameterMap.put(MarketingParameters.ORGANIC_ID_KEY, MarketingParameters.USHER_HW_ANDROID);
  }

  /**
   * Add key:value pair to internal marketing parameters map
   *
   * @param paramName  name of parameter to add
   * @param paramValue value of parameter to add
   */
  public void updateMapWithKeyValue(String paramName, String paramValue) {
    // A null name or value is ignored without logging.
    if (paramName != null && paramValue != null) {
      paramName = paramName.trim();
      paramValue = paramValue.trim();

      // update special parameters that have logic around them and put remainder in internal map
      if (IID_KEY.equals(paramName)) {
        setIidValue(paramValue);
      } else if (NID_KEY.equals(paramName)) {
        setNidValue(paramValue);
      } else {
        mParameterMap.put(paramName, paramValue);
      }
    }
  }

  /**
   * Add key:value pair to internal marketing parameters map for the current time
   */
  public void updateReferralDate() {
    String curTime = String.valueOf(new Date().getTime());
    updateMapWithKeyValue(REF_DATE, curTime);
  }

  public String getOmnitureTrackingMarketingParameters() {
    return getCsvParameters(Collections.<String>emptySet());
  }

  public Map<String, String> getParameters() {
    // Returns the live map; changes made by callers alter this object's state.
    return mParameterMap;
  }

  public String getValue(String key) {
    return mParameterMap.get(key);
  }

  public boolean hasParameters() {
    return !mParameterMap.isEmpty();
  }
  
  public static final String TAG = MarketingParameters.class.getSimpleName();
}
