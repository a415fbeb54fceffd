package com.fenlario.common;

import android.content.Context;

/**
 * Per-device state used when building API requests. Each getter has a setter below that updates
 * it.
 */
public interface IDeviceInfo {
    public static final String SHARED_PREFS_FILE = "hwSharedPrefs";
    /**
     * Id value used when no real one is available.
     */
    public static final String DEFAULT_ID = "-1";
    public static final String LOGGED_OFF_CUSTOMER_ID = "logged_off_customer_id";
    public static final String US_CURRENCY_CODE = "USD";
    public static final String DEVICE_ID_PREF_KEY = "device_id_pref_key";

    public String getBlackBox();
    public String getCurrencyCode();
    public String getCustomerId();
    public String getCountryCode();
    public String getDeviceId();
    public String getDeviceResolutionWidth();
    public String getDeviceResolutionHeight();
    public String getTimeZone();
    public String getTimeZoneAbbreviation();

    /**
     * Retrieve a cookie that is used to determine if the device is trusted.
     */
    public String getValidCookie();

    /**
     * Gets the Forced Error Code which will be added as header element in the HTTP request to API servers
     *
     * @return string forcedErrorCode
     */
    public String getForcedErrorCode();

    /**
     * Gets the Forced Error API Path which will be added as header element in the HTTP request to API servers
     *
     * @return string forcedErrorApiPath
     */
    public String getForcedErrorApiPath();

    public String getESGLLocation();


    /**
     * Takes the location value that getESGLLocation and the city, state, country and IPv4 getters
     * report.
     */
    public void setESGLCookie(String location);

    public String getESGLCity();


    public String getESGLState();


    public String getESGLCountry();


    public String getESGLIPv4();


    /**
     * Listeners get IDeviceInfoChanged.onESGLLocationChanged. Remove them with the same instance
     * through removeESGLListener.
     */
    public void setESGLListener(IDeviceInfoChanged listener);


    public void removeESGLListener(IDeviceInfoChanged listener);



    public void setBlackBox(String blackBox);

    public void setCustomerId(String customerId);

    public void setValidCookie(String cookie);

    /**
     * Country and currency are set in one call so they always change together.
     */
    public void setCountryAndCurrency(String countryCode, String currencyCode);

    /**
     * Resets the device ID.
     */
    public void resetDeviceId(Context context);

    /**
     * Returns whether this session is the app's first launch.
     *
     * @return if the app is launching for the first time
     */
    public boolean isFirstLaunch();

    public void resetFirstLaunch();

    public void firstLaunchDone();

    /**
     * Returns an IDeviceInfo so the call can be chained.
     */
    public IDeviceInfo setVertical(Vertical vertical);

    public Vertical getVertical();

    public void setForcedErrorCode(String errorCode);

    public void setForcedErrorApiPath(String apiPath);

    /**
     * Stored separately from getCustomerId; the key is LOGGED_OFF_CUSTOMER_ID.
     */
    public void setLoggedOffCustomerId(String customerId);

    public String getLoggedOffCustomerId();

    /**
     * Return the display density.
     * @return density
     */
    public float getScreenDensity();

    /**
     * Returns a flag that indicates whether the app is running in AWS test mode.
     * @return a flag that indicates whether the app is running in AWS test mode.
     */
    public boolean isAWSTest();

    /**
     * Sets a flag that indicates whether the app is running in AWS test mode.
     * @param awsTest a flag that indicates whether the app is running in AWS test mode.
     */
    public void setAWSTest(boolean awsTest);
}
