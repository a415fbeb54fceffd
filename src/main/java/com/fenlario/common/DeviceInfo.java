/*
 * Keeps device and session state for the app in one object: country and currency codes, customer
 * ids, a persistent random device id, a user location read from the ESGL cookie, a session cookie
 * checked against its expiry, and screen metrics. The constructor loads the device id and
 * logged-off customer id from a private preferences file and creates and saves a new device id
 * when none is stored. The first-launch flag lives in the preferences from SharedPrefsUtils
 * instead. ESGL updates go through validateESGLCookie, which changes only the fields whose values
 * differ and then notifies the registered listeners on the main thread.
 */
package com.fenlario.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.IPUtil;
import com.fenlario.common.util.SharedPrefsUtils;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceInfo implements IDeviceInfo {

    // Management of the customer information
    private String mCountryCode;
    private String mCurrencyCode;
    /**
     * "-1" is the value for no signed-in customer; setCustomerId and setLoggedOffCustomerId fall
     * back to it.
     */
    private String mCustomerId = "-1";
    private String mLoggedOffCustomerId = "-1";
    private String mDeviceId = "-1";
    private Vertical mVertical = Vertical.HOTEL;
    private String mBlackBox = null;
    private boolean mIsAWSTest = false;
    private String mStoredCookie = null;

    // ESGL User Location Info
    private String mESGLCity = "";
    private String mESGLState = "";
    private String mESGLCountry = "";
    private String mESGLLocation = "";
    private String mESGLIPv4 = "";
    /**
     * A copy-on-write list lets the main-thread notification loop run while listeners are added or
     * removed on other threads.
     */
    private CopyOnWriteArrayList<IDeviceInfoChanged> mESGLListeners;
    private String mForceErrorCode = null;
    private String mForceErrorAPI = null;
    /**
     * Captured once at construction, so later changes to the default time zone are not seen by
     * getTimeZone or getTimeZoneAbbreviation.
     */
    private TimeZone mTimeZone = TimeZone.getDefault();

    // Display Metrics
    private DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    private Context mContext;

    public DeviceInfo(Context appContext, String isoCountryCode, String isoCurrencyCode) {
        // Null codes fall back to US and USD, and given codes are upper-cased, so a passed "gb" is
        // stored as "GB".
        mCountryCode = (isoCountryCode == null ? "US" : isoCountryCode.toUpperCase());
        mCurrencyCode = (isoCurrencyCode == null ? "USD" : isoCurrencyCode.toUpperCase());
        mContext = appContext;
        mESGLListeners = new CopyOnWriteArrayList<>();

        Context applicationContext = mContext.getApplicationContext();
        SharedPreferences deviceIdPref =
                applicationContext.getSharedPreferences("device_id_pref_key", Context.MODE_PRIVATE);
        // The file name and the key inside it are the same string; a null result means no id has
        // been saved yet.
        mDeviceId = deviceIdPref.getString("device_id_pref_key", null);
        if (mDeviceId == null) {
            // Creates the id and writes it to the same preferences file, so later launches read it
            // back instead of making a new one.
            resetDeviceId(appContext);
        }

        mLoggedOffCustomerId = deviceIdPref.getString("logged_off_customer_id", "-1");
    }

    /**
     * This method returns a random id that's fairly unique and has high entropy.
     */
    @SuppressWarnings("PMD.AvoidUsingOctalValues")
    private String getRandomId() {
        // Seed values of -1 and 0 are rejected because they would feed only all-one or all-zero
        // bits into the mixing loop.
        int seed = -1;
        int i;
        try {
            while (seed == -1 || seed == 0) {
                seed = (new java.util.Date()).hashCode();
            }

            int randomInt = 0;
            // Builds a 32-bit int one random bit at a time, each bit set with even odds from
            // Math.random.
            for (i = 0; i < 32; i++) {
                randomInt = randomInt << 1;
                if (Math.random() > 0.5) {
                    randomInt = randomInt | 1;
                }
            }

            // Seven bytes hold at most 2^56 - 1, a 17-digit number, so the decimal form can be
            // longer than 16 digits and is trimmed below.
            byte[] randombytes = new byte[7]; // For a 16 digit number we only need 7 bytes
            for (i = 0; i < 7; i++) {
                byte eightRandomBits = 0;
                for (int j = 0; j < 4; j++) { // Each loop adds 2 bits from seed and randomInt; giving us 8 bits during 4 iterations
                    eightRandomBits <<= 2; // Move all the bits up by 2
                    eightRandomBits |= (seed & 1) | (randomInt & 2); // Take the lowest bit from seed and the second bit from randomInt
                    seed >>= 1; // right shift the seed to get the higher bits
                    randomInt >>= 1; // right shift the randomInt to get the higher bits
                }
                randombytes[i] = eightRandomBits;
            }

            // create a big number from our random bytes
            BigInteger bi = new BigInteger(1, randombytes);

            // output this big number using base 10 and make sure it's 16 characters long (padding
            // it with 0s if necessary)
            StringBuilder result = new StringBuilder(String.valueOf(bi));
            final int neededLength = 16;
            // For a 17-digit value extraLength is 1, and the substring drops the first digit so
            // the last 16 are kept.
            final int extraLength = result.length() - neededLength; // number of digits beyond the needed length
            if (extraLength > 0) { // must have too many digits, so trim off the extra ones
                result = new StringBuilder(result.substring(extraLength)); // chop off the extra leading digits
            }
            //remove any leading zeros
            while (result.length() > 0 && result.charAt(0) == '0') {
                result = new StringBuilder(result.substring(1));
            }
            //add zeroes to the end if necessary
            while (result.length() < neededLength) {
                result.append("0");
            }


            return result.toString();
        } catch (Exception e) {
            // Any exception during generation falls back to this fixed 16-digit value, so the
            // device id is never null.
            return "1234567812345678";
        }
   }

    private void initDisplayMetrics() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Refills the shared metrics object on every call, so each getter sees the current display
        // size, for example after rotation.
        display.getMetrics(mDisplayMetrics);
    }

    private String validateCookie(String cookie) {
        // validate expiration date before returning the cookie
        if (cookie != null) {
            // The 8 added next is the length of "expires=", so the date text starts right after
            // the equals sign.
            int expiresIndex = cookie.indexOf("expires=");
            if (expiresIndex >= 0) {
                String dateString = cookie.substring(expiresIndex + 8);
                int nextAttributeStartIndex = dateString.indexOf(";");
                if (nextAttributeStartIndex >= 0) { // there is another value to the cookie
                    dateString = dateString.substring(0, nextAttributeStartIndex);
                }

                // Expects dates such as "Tue, 01-Jan-yyyy 00:00:00 GMT"; Locale.US keeps day and
                // month names parsing the same on every device locale.
                DateFormat df = new SimpleDateFormat("E, dd-MMM-yyyy HH:mm:ss z", Locale.US);
                try {
                    Date expirationDate = df.parse(dateString);
                    if (expirationDate.after(new Date())) { // hasn't expired yet
                        return cookie;
                    }
                } catch (ParseException ignored) {
                }
            }
        }

        // Reached for a null cookie, a cookie without an expires attribute, an unparseable date or
        // a past date; in each case the stored cookie is also cleared, so getValidCookie drops an
        // expired cookie.
        mStoredCookie = null;
        return null;
    }

    // Expected format is City|State|Country|Lat|Long|IP
    // Returns whether any of the stored location values changed
    private boolean validateESGLCookie(String cookie) {
        boolean updated = false;

        if (!TextUtils.isEmpty(cookie)) {
            try {
                // The pipe is escaped because String.split takes a regular expression.
                String[] userLocationInfo = cookie.split("\\|");

                if (userLocationInfo.length >= 6) { // has all the keys we need
                    // CITY
                    // - city, state and country are only updated when the city is present
                    if (!TextUtils.isEmpty(userLocationInfo[0]) && !TextUtils.isEmpty(userLocationInfo[0])
                            && !TextUtils.isEmpty(userLocationInfo[0])) {
                        if (!mESGLCity.equalsIgnoreCase(userLocationInfo[0])) {
                            mESGLCity = userLocationInfo[0];
                            updated = true;
                        }

                        // STATE
                        if (!mESGLState.equalsIgnoreCase(userLocationInfo[1])) {
                            mESGLState = userLocationInfo[1];
                            updated = true;
                        }

                        // COUNTRY
                        if (!mESGLCountry.equalsIgnoreCase(userLocationInfo[2])) {
                            mESGLCountry = userLocationInfo[2];
                            updated = true;
                        }
                    }

                    // LATITUDE && LONGITUDE
                    double latitude = Double.valueOf(userLocationInfo[3]);
                    double longitude = Double.valueOf(userLocationInfo[4]);
                    // The bounds are strict, so exactly 90 or 180 are rejected and the old
                    // location is kept; "40.7|-74.0" is stored as "40.7,-74.0".
                    if ((latitude > -90 && latitude < 90)
                            && (longitude > -180 && longitude < 180)) {
                        StringBuilder locationString = new StringBuilder();
                        locationString.append(latitude);
                        locationString.append(',');
                        locationString.append(longitude);

                        if (!mESGLLocation.equalsIgnoreCase(locationString.toString())) {
                            mESGLLocation = locationString.toString();
                            updated = true;
                        }
                    }

                    // IPV4
                    if (!TextUtils.isEmpty(userLocationInfo[5])) {
                        int colonIndex = userLocationInfo[5].indexOf(';');
                        String ip;
                        // A ';' at index 0 is not trimmed, so that whole value goes to the
                        // validity check.
                        if (colonIndex > 0) { // drop anything after the ';'
                            ip = userLocationInfo[5].substring(0, colonIndex);
                        } else {
                            ip = userLocationInfo[5];
                        }
                        // The IP is stored only when IPUtil.isValid accepts it; otherwise the
                        // previous address stays.
                        if (IPUtil.isValid(ip)) {
                            if (!mESGLIPv4.equalsIgnoreCase(ip)) {
                                mESGLIPv4 = ip;
                                updated = true;
                            }
                        }
                    }

                    if (updated) { // notify the listeners that the user's location has changed
                        // Listeners run later on the main looper, not on the thread that set the
                        // cookie.
                        Handler uiHandler = new Handler(mContext.getMainLooper());
                        uiHandler.post(() -> {
                            for (IDeviceInfoChanged listener : mESGLListeners) {
                                listener.onESGLLocationChanged();
                            }
                        });
                    }

                    return updated;
                }
            } catch (Exception e) {
                Logger.e("ESGL", e.getMessage());
            }
        }

        return false;
    }

    // implements IDeviceInfo
    @Override
    public String getBlackBox() {
        // Both null and an empty string are reported as null, so callers check only for null.
        if (mBlackBox == null) {
            return null;
        }

        if (mBlackBox.length() == 0) {
            return null;
        }

        return mBlackBox;
    }

    @Override
    public String getCountryCode() {
        if (mCountryCode == null) {
            mCountryCode = "US";
        }
        return mCountryCode;
    }

    @Override
    public String getCurrencyCode() {
        if (mCurrencyCode == null) {
            mCurrencyCode = "USD";
        }
        return mCurrencyCode;
    }

    @Override
    public String getDeviceResolutionHeight() {
        // The same refresh is done by the width and density getters below.
        initDisplayMetrics();
        return String.valueOf(mDisplayMetrics.heightPixels);
    }

    @Override
    public String getDeviceResolutionWidth() {
        initDisplayMetrics();
        return String.valueOf(mDisplayMetrics.widthPixels);
    }

    @Override
    public float getScreenDensity() {
        initDisplayMetrics();
        return mDisplayMetrics.density;
    }

    @Override
    public boolean isFirstLaunch() {
        SharedPreferences sharedPreferences = SharedPrefsUtils.getHwSharedPreferences(mContext, Context.MODE_PRIVATE);
        // True until firstLaunchDone stores true under this key and false again after
        // resetFirstLaunch; a missing key counts as a first launch.
        return !sharedPreferences.getBoolean(
                AppConfiguration.HAS_ALREADY_SHOWN_SIGN_IN_CREATE_ACCOUNT_ON_HOME_KEY, false);
    }

    @Override
    public void resetDeviceId(Context context) {
        Context applicationContext = context.getApplicationContext();
        SharedPreferences deviceIdPref =
                applicationContext.getSharedPreferences("device_id_pref_key", Context.MODE_PRIVATE);
        // The new id is in memory at once; apply writes it to disk asynchronously.
        mDeviceId = getRandomId();
        SharedPreferences.Editor editor = deviceIdPref.edit();
        editor.putString("device_id_pref_key", mDeviceId);
        editor.apply();
    }

    @Override
    public void setCountryAndCurrency(String countryCode, String currencyCode) {
        mCountryCode = (countryCode == null ? "US" : countryCode.toUpperCase());
        mCurrencyCode = (currencyCode == null ? "USD" : currencyCode.toUpperCase());
    }

    @Override
    public void setCustomerId(String customerId) {
        // Signing out with null also resets and persists the logged-off id to "-1"; a non-null id
        // leaves the logged-off id alone.
        if (customerId == null) {
            setLoggedOffCustomerId("-1");
        }
        mCustomerId = (customerId == null ? "-1" : customerId);
    }

    @Override
    public void setESGLListener(IDeviceInfoChanged changed) {
        // The contains check keeps a listener from being registered twice and so notified twice
        // per change.
        if (!mESGLListeners.contains(changed)) {
            mESGLListeners.add(changed);
        }
    }

    @Override
    public void setLoggedOffCustomerId(String loggedOffCustomerId) {
        mLoggedOffCustomerId = loggedOffCustomerId;

        // Uses the same preferences file as the device id, so the constructor can read this value
        // back on the next launch.
        Context applicationContext = mContext.getApplicationContext();
        SharedPreferences deviceIdPref =
                applicationContext.getSharedPreferences("device_id_pref_key", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = deviceIdPref.edit();
        editor.putString("logged_off_customer_id", mLoggedOffCustomerId);
        editor.apply();
    }

    @Override
    public void firstLaunchDone() {
        SharedPrefsUtils.updateSharedPrefsBoolean(mContext,
                AppConfiguration.HAS_ALREADY_SHOWN_SIGN_IN_CREATE_ACCOUNT_ON_HOME_KEY, true, Context.MODE_PRIVATE);
    }

    @Override
    public String getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getDeviceId() {
        return mDeviceId;
    }

    @Override
    public String getESGLCity() {
        return mESGLCity;
    }

    @Override
    public String getESGLCountry() {
        return mESGLCountry;
    }

    @Override
    public String getESGLIPv4() {
        return mESGLIPv4;
    }

    @Override
    public String getESGLLocation() {
        return mESGLLocation;
    }

    @Override
    public String getESGLState() {
        return mESGLState;
    }

    @Override
    public String getForcedErrorApiPath() {
        return mForceErrorAPI;
    }

    @Override
    public String getForcedErrorCode() {
        return mForceErrorCode;
    }

    @Override
    public String getLoggedOffCustomerId() {
        return mLoggedOffCustomerId;
    }

    @Override
    public String getTimeZone() {
        // Looks the zone up again by its id and returns the long standard-time name, with daylight
        // saving ignored and text from the default locale.
        return TimeZone.getTimeZone(mTimeZone.getID()).getDisplayName(false, TimeZone.LONG);
    }

    @Override
    public String getTimeZoneAbbreviation() {
        return TimeZone.getTimeZone(mTimeZone.getID()).getDisplayName(false, TimeZone.SHORT);
    }

    @Override
    public String getValidCookie() {
        return validateCookie(mStoredCookie);
    }

    @Override
    public Vertical getVertical() {
        return mVertical;
    }

    @Override
    public boolean isAWSTest() {
        return mIsAWSTest;
    }

    @Override
    public void removeESGLListener(IDeviceInfoChanged changed) {
        // Null is ignored; removing a listener that was never added changes nothing.
        if (changed != null) {
            mESGLListeners.remove(changed);
        }
    }

    @Override
    public void resetFirstLaunch() {
        SharedPrefsUtils.updateSharedPrefsBoolean(mContext, AppConfiguration.HAS_ALREADY_SHOWN_SIGN_IN_CREATE_ACCOUNT_ON_HOME_KEY, false, Context.MODE_PRIVATE);
    }

    @Override
    public void setAWSTest(boolean isAWSTest) {
        mIsAWSTest = isAWSTest;
    }

    @Override
    public void setBlackBox(String blackBox) {
        mBlackBox = blackBox;
    }

    @Override
    public void setESGLCookie(String esglCookie) {
        // The returned change flag is not used here; callers learn about changes through the
        // listeners instead.
        validateESGLCookie(esglCookie);
    }

    @Override
    public void setForcedErrorApiPath(String errorAPI) {
        mForceErrorAPI = errorAPI;
    }

    @Override
    public void setForcedErrorCode(String errorCode) {
        mForceErrorCode = errorCode;
    }

    @Override
    public void setValidCookie(String cookie) {
        // An expired or unparseable cookie is stored as null rather than kept.
        mStoredCookie = validateCookie(cookie);
    }

    @Override
    public IDeviceInfo setVertical(Vertical vertical) {
        mVertical = vertical;
        // Returns this so calls can be chained after changing the vertical.
        return this;
    }
}
