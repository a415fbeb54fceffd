package com.fenlario.model;

import android.util.Pair;

import com.fenlario.common.IDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base model class that generalizes the getters and setters for common fields
 */
public abstract class HwModel extends HwRequestModel {

  // placeholder for the Customer Id
  private String mCustomerId;

  // placeholder for the Client ID
  private String mClientId;

  // placeholder for api version
  protected String mApiVersion;

  // placeholder for the country code
  private String mCountryCode;

  // placeholder for the currency code
  private String mCurrencyCode;

  // List of Pairs to store the header's name and value
  private List<Pair<String, String>> mVtHeaderList;

  // Request Id
  private String requestId;

  //placeholder for latitude
  private double mLatitude;

  //placeholder for longitude
  private double mLongitude;

  /**
   * Constructor
   */
  public HwModel(IDeviceInfo deviceInfo) {
    // The four ids are read from deviceInfo once, here. Later changes in deviceInfo are not seen,
    // and a null deviceInfo throws NullPointerException. mApiVersion stays null until
    // setAPIVersion is called.
    super();

    mCustomerId = deviceInfo.getCustomerId();
    mClientId = deviceInfo.getDeviceId();
    mCountryCode = deviceInfo.getCountryCode();
    mCurrencyCode = deviceInfo.getCurrencyCode();
  }

  /**
   * Adds a new Pair (key, value) to the header list in the model
   *
   * @param key   key of the header to be added
   * @param value value of the header to be added
   * @return returns true if the header was added
   */
  public final boolean addHeaderVt(String key, String value) {
    // The list is created on first use, even when the header is then rejected. Until this runs,
    // getVtHeaderList returns null.
    if (mVtHeaderList == null) {
      mVtHeaderList = new ArrayList<>();
    }

    // Null or empty keys and values are refused and false is returned. For example ("X", "") adds
    // nothing. Duplicate keys are kept, so the same header name can appear twice.
    return (key != null && value != null && !key.isEmpty() && !value.isEmpty()) &&
        mVtHeaderList.add(new Pair<>(key, value));
  }

  /**
   * True both when no list was ever created and when it holds no pairs.
   */
  public final boolean isHeaderVtListEmpty() {
    if (mVtHeaderList == null) {
      return true;
    }
    return mVtHeaderList.isEmpty();
  }

  /**
   * Sets both values at once. Until a setter runs, each stays at 0.0.
   */
  public void setLatLng(double latitude, double longitude) {
    mLatitude = latitude;
    mLongitude = longitude;
  }

  /**
   * Get the Api version
   *
   * @return Api version of the model
   */
  public String getApiVersion() {
    return mApiVersion;
  }

  /**
   * Get Client ID
   *
   * @return Client ID of the model
   */
  public String getClientId() {
    return mClientId;
  }

  /**
   * Get the country code
   *
   * @return Country code of the model
   */
  public String getCountryCode() {
    return mCountryCode;
  }

  /**
   * Get the currency code
   *
   * @return Currency code of the model
   */
  public String getCurrencyCode() {
    return mCurrencyCode;
  }

  /**
   * Get Customer ID
   *
   * @return Customer ID of the model
   */
  public String getCustomerId() {
    return mCustomerId;
  }

  /**
   * Get latitude
   *
   * @return latitude of the model
   */
  public double getLatitude() {
    return mLatitude;
  }

  /**
   * Get longitude
   *
   * @return longitude of the model
   */
  public double getLongitude() {
    return mLongitude;
  }

  /**
   * Get the request id
   *
   * @return Request id of the model
   */
  public String getRequestId() {
    return requestId;
  }

  /**
   * Get header list
   *
   * @return list of Pairs to be used as headers
   */
  public List<Pair<String, String>> getVtHeaderList() {
    // May be null if addHeaderVt was never called. This is the model's own list, so changes made
    // by a caller show up in the model.
    return mVtHeaderList;
  }

  /**
   * Set the Api version
   *
   * @param apiVersion Api version to be set
   */
  public void setAPIVersion(String apiVersion) {
    mApiVersion = apiVersion;
  }

  /**
   * Set Client ID
   *
   * @param clientId Client ID to be set
   */
  public void setClientId(String clientId) {
    mClientId = clientId;
  }

  /**
   * Set the country code
   *
   * @param countryCode Country code to be set
   */
  public void setCountryCode(String countryCode) {
    mCountryCode = countryCode;
  }

  /**
   * Set the currency code
   *
   * @param currencyCode Currency code to be set
   */
  public void setCurrencyCode(String currencyCode) {
    mCurrencyCode = currencyCode;
  }

  /**
   * Set Customer ID
   *
   * @param customerId Customer ID to be set
   */
  public void setCustomerId(String customerId) {
    mCustomerId = customerId;
  }

  /**
   * Set the latitude
   * @param latitude Latitude to be set
   */
  public void setLatitude(double latitude) {
    this.mLatitude = latitude;
  }

  /**
   * Set the longitude
   * @param longitude Longitude to be set
   */
  public void setLongitude(double longitude){
    this.mLongitude = longitude;
  }

  /**
   * Set the request id
   *
   * @param requestId Request id to be set
   */
  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  /**
   * Adds a new Pair (key, value) to the header list in the model
   * and returns it to reuse on construct
   *
   * @param key   key of the header to be added
   * @param value value of the header to be added
   * @return returns the model
   */
  public HwModel withHeaderVt(String key, String value) {
    // The result of addHeaderVt is ignored, so a rejected header is silently skipped and the chain
    // goes on.
    addHeaderVt(key, value);
    return this;
  }
}
