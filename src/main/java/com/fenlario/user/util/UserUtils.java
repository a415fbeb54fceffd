/*
 * Static helpers around the signed-in customer. They store and read login data in the app's shared
 * preferences, pull fields out of a login response, send and read the customer's CCPA opt-out
 * through the data access layer, and cache the last auto-cancellation status.
 * getCancellationStatus fills the static cache that isCancellationInProcess and
 * isCancellationInProcessRetrieved read, so both answer false until a fetch succeeds. The CCPA
 * calls reach the server only when a "customerID" is stored, and the persistLoginInfo overloads
 * write that value.
 */
package com.fenlario.user.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.request.customer.AutoCancellationRQ;
import com.fenlario.common.api.request.customer.CCPA_RQ;
import com.fenlario.common.api.response.customer.AutoCancellationRetrieveRS;
import com.fenlario.common.api.response.customer.CCPA_RS;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.model.user.ICustomerProfile;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UserUtils
{
    /**
     * Last successful auto-cancellation response. It is null before the first fetch, after a
     * failed fetch and after resetCancellationInProcess.
     */
    private static AutoCancellationRetrieveRS mSavedCancellation;

    /**
     * Same value that getCustomerIDForUserDL returns when no id is stored.
     */
    public static final String DEFAULT_CUSTOMER_ID = "-1";

    /**
     * Fetches the auto-cancellation status for loginId and caches it. resultSubscriber may be
     * null, and then the call only refreshes the cache.
     */
    public static void getCancellationStatus(String loginId, IDataAccessLayer dal, final HwSimpleSubscriber resultSubscriber)
    {
        AutoCancellationRQ requestPojo = new AutoCancellationRQ(loginId, 0L, "");
        DataLayerRequest<AutoCancellationRQ, AutoCancellationRetrieveRS> request = new DataLayerRequest<>(requestPojo, AutoCancellationRetrieveRS.class, DataStoreRequestType.API);

        request.setShouldCacheResult(false);
        dal.read(request)
            .subscribe(new HwSimpleSubscriber<AutoCancellationRetrieveRS>()
                    {
                        @Override
                        public void onHwError(DataLayerError error)
                        {
                            // A failed fetch clears any older status, so stale itineraries stop
                            // counting as in process.
                            mSavedCancellation = null;
                            if (resultSubscriber != null)
                            {
                                resultSubscriber.onHwError(error);
                            }
                        }

                        @Override
                        public void onHwNext(AutoCancellationRetrieveRS response)
                        {
                            // Cached before forwarding, so the caller's onHwNext can already query
                            // isCancellationInProcess.
                            mSavedCancellation = response;
                            if (resultSubscriber != null) {
                                resultSubscriber.onHwNext(response);
                            }
                        }
                    }
            );
    }

    /**
     * Differs from getCustomerId only in its fallback: "-1" here, null there.
     */
    public static String getCustomerIDForUserDL(Context context) {
        return SharedPrefsUtils.getHwSharedPreferences(context, 0).getString("customerID", "-1");
    }

    /**
     * Get the saved customer id from shared preferences.
     * Null if we do not have the customer id
     */
    public static String getCustomerId(Context context) {
        return SharedPrefsUtils.getHwSharedPreferences(context, 0).getString("customerID", null);
    }

    /**
     * Return the best possible email we can find.
     */
    public static String getEmail(Context context, ICustomerProfile profile) {
        // The profile's email wins. When it is null or empty, the "customerEmail" stored at login
        // is used, and that may itself be null. profile must not be null.
        String email = profile.getEmail();
        if (TextUtils.isEmpty(email)) {
            email = SharedPrefsUtils.getHwSharedPreferences(context, 0).getString("customerEmail", null);
        }
        return email;
    }

    /**
     * Get the saved oauth token from shared preferences
     */
    public static String getOAuthTokenForUser(Context context)
    {
        return SharedPrefsUtils.getHwSharedPreferences(context, 0).getString("oAuthToken", null);
    }


    /**
     * True only when an email is given, a cached status exists without an error, the email matches
     * it ignoring case, and itineraryNo is among its itinerary numbers. Otherwise false, including
     * before any fetch.
     */
    public static boolean isCancellationInProcess(String emailAddress, long itineraryNo)
    {
        boolean inProgress = false;

        if(!TextUtils.isEmpty(emailAddress) && mSavedCancellation != null && !mSavedCancellation.hasCancellationError())
        {
            if(emailAddress.equalsIgnoreCase(mSavedCancellation.getEmail()))
            {
                for(Long number : mSavedCancellation.getItineraryNumbers())
                {
                    if(number.longValue() == itineraryNo)
                    {
                        inProgress = true;
                        break;
                    }
                }
            }
        }

        return inProgress;
    }


    /**
     * response must not be null, because its token and id are read directly. The profile gets the
     * login information only after everything else is stored.
     */
    public static void persistLoginInfo(MeLoginRS response, String dateFormat, ICustomerProfile userPojo,
                                        IDeviceInfo deviceInfo, Context applicationContext)
    {
        String oAuthToken = response.getOAuthToken();
        String customerID = response.getCustomerID();
        String customerFirstName = UserUtils.getFirstNameFromLoginResponse(response);
        String customerLastName = UserUtils.getLastNameFromLoginResponse(response);
        String customerEmail = UserUtils.getEmailAddressFromLoginResponse(response);

        persistLoginInfo(oAuthToken, customerID, customerFirstName, customerLastName, customerEmail, dateFormat, userPojo, deviceInfo, applicationContext);
        userPojo.setLoginInformation(response);
    }


    /**
     * Sends the opt-out choice only when a customer id is stored; with none stored, the callback
     * reports success at once. Error code "70012" also reports success, and any other error, or
     * one with no code, reports false.
     */
    public static void saveCCPAFlag(Context applicationContext, boolean isOptOut, IDataAccessLayer dataAccessLayer, ICCPAResultCallback callback) {
        if (SharedPrefsUtils.getHwSharedPreferences(applicationContext.getApplicationContext(), 0).getString("customerID", null) != null) {
            CCPA_RQ request = new CCPA_RQ(isOptOut);
            DataLayerRequest<CCPA_RQ, CCPA_RS> dataLayerRequest = new DataLayerRequest<>(request, CCPA_RS.class, DataStoreRequestType.API);
            dataAccessLayer.read(dataLayerRequest)
                    .doOnNext((data) -> {
                        if (callback != null) {
                            callback.ccpaResult(true);
                        }
                    }).doOnError((error) -> {
                if (callback != null) {
                    if (error != null) {
                        DataLayerError err = (DataLayerError) error;
                        if (err.getErrorCode() == null || !err.getErrorCode().equals("70012")) {
                            callback.ccpaResult(false);
                            return;
                        }
                    }
                    // Reached for error code "70012" or for a null error.
                    callback.ccpaResult(true);
                }
            }).subscribe(new HwSimpleSubscriber<>());
        } else {
            // No signed-in customer: report success without calling the server
            if (callback != null) {
                callback.ccpaResult(true);
            }
        }
    }

    /**
     * Reads the stored opt-out flag with a request that has no body. On success the callback gets
     * setCCPAFlag before ccpaResult(true). No error handler is attached, so a failed read reaches
     * neither callback method.
     */
    public static void syncCCPAFlag(Context applicationContext, IDataAccessLayer dataAccessLayer, ICCPAResultCallback callback) {
        if (SharedPrefsUtils.getHwSharedPreferences(applicationContext.getApplicationContext(), 0).getString("customerID", null) != null) {
            DataLayerRequest<CCPA_RQ, CCPA_RS> dataLayerRequest = new DataLayerRequest<>(null, CCPA_RS.class, DataStoreRequestType.API);
            dataAccessLayer.read(dataLayerRequest)
                    .doOnNext((data) -> {
                        if (callback != null) {
                            boolean isOptOut = data.getDoNotSellSubscription();
                            callback.setCCPAFlag(isOptOut);
                            callback.ccpaResult(true);
                        }
                    }).subscribe(new HwSimpleSubscriber<>());
        } else {
            // No signed-in customer: report success without calling the server
            if (callback != null) {
                callback.ccpaResult(true);
            }
        }
    }

    /**
     * Stores the token, today's date in dateFormat and the customer id, then gives the id to the
     * profile and the device info. dateFormat is a SimpleDateFormat pattern such as "yyyy-MM-dd",
     * formatted with US symbols, and an invalid pattern throws before anything is stored.
     */
    public static void persistLoginInfo(String oAuthToken, String customerID, String dateFormat,
                                        ICustomerProfile userPojo, IDeviceInfo deviceInfo,
                                        Context applicationContext)
    {
        DateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        Calendar calendar = Calendar.getInstance();
        String today = sdf.format(calendar.getTime());

        SharedPrefsUtils.updateSharedPrefsString(applicationContext, "oAuthToken", oAuthToken, 0);
        SharedPrefsUtils.updateSharedPrefsString(applicationContext, "oAuthDate", today, 0);
        SharedPrefsUtils.updateSharedPrefsString(applicationContext, "customerID", customerID, 0);
        userPojo.setCustomerId(customerID);
        deviceInfo.setCustomerId(customerID);

    }

    /**
     * Runs the shorter overload first, then stores the names and email through one editor. apply
     * updates memory at once and writes to disk in the background. The profile gets the names but
     * not the email.
     */
    public static void persistLoginInfo(String oAuthToken, String customerID, String customerFirstName,
                                        String customerLastName, String customerEmail, String dateFormat,
                                        ICustomerProfile userPojo, IDeviceInfo deviceInfo,
                                        Context applicationContext)
    {
        persistLoginInfo(oAuthToken, customerID, dateFormat, userPojo, deviceInfo, applicationContext);

        // now persist additional info
        SharedPreferences prefs = SharedPrefsUtils.getHwSharedPreferences(applicationContext, 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("customerFirstName", customerFirstName);
        prefsEditor.putString("customerLastName", customerLastName);
        prefsEditor.putString("customerEmail", customerEmail);
        prefsEditor.apply();

        userPojo.setFirstName(customerFirstName);
        userPojo.setLastName(customerLastName);
    }

    /**
     * A null response gives null here, as it does in the two name helpers below.
     */
    public static String getEmailAddressFromLoginResponse(MeLoginRS response)
    {
        String emailAddress = null;
        if(response != null)
        {
            emailAddress = response.getEmailAddress();
        }
        return emailAddress;
    }

    public static String getFirstNameFromLoginResponse(MeLoginRS response)
    {
        String firstname = null;
        if(response != null)
        {
            firstname = response.getFirstName();
        }
        return firstname;
    }
    public static String getLastNameFromLoginResponse(MeLoginRS response)
    {
        String lastname = null;
        if(response != null)
        {
            lastname = response.getLastName();
        }
        return lastname;
    }

    /**
     * Package-private way to seed or clear the cache without a network call.
     */
    static void setSavedCancellation(AutoCancellationRetrieveRS autoCancellationRetrieveRS)
    {
        mSavedCancellation = autoCancellationRetrieveRS;
    }

    /**
     * True once a fetch has succeeded, until a failed fetch or a reset clears the cache.
     */
    public static boolean isCancellationInProcessRetrieved()
    {
        return mSavedCancellation != null;
    }

    public static void resetCancellationInProcess()
    {
        mSavedCancellation = null;
    }

    public interface IAutoCancellationCallback
    {
        void onCancellationStatusRetrieved(boolean isInProcess);
    }

    /**
     * In the code here, only syncCCPAFlag calls setCCPAFlag, and it always does so right before
     * ccpaResult(true).
     */
    public interface ICCPAResultCallback {
        void setCCPAFlag(boolean value);

        void ccpaResult(boolean success);
    }

}
