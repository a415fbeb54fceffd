/*
 * Service callback that, on success, refreshes the given CustomerProfile from the response and
 * then saves its HFC status and express-customer flag to private shared preferences; start and
 * error events change nothing.
 */
package com.fenlario.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlario.common.api.response.API_RS;
import com.fenlario.hotel.api.response.customer.CustomerProfileRS;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.model.profile.CustomerProfile;

/**
 * Listens for the customer profile response and stores the HFC and
 * express customer status in the shared preferences.
 */
public class CustomerProfileListener implements ServiceListener<API_RS> {

    private Context context;
    private CustomerProfile profile;
    private SharedPrefsUtils prefsUtils;

    public CustomerProfileListener(Context context, CustomerProfile profile, SharedPrefsUtils prefsUtils) {
        this.context = context;
        this.profile = profile;
        this.prefsUtils = prefsUtils;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(API_RS response) {
        // The response is cast to CustomerProfileRS, so any other API_RS subtype throws
        // ClassCastException; the profile is updated first so that the values stored below come
        // from this response.
        profile.updateCustomerProfile((CustomerProfileRS) response, context);
        SharedPreferences.Editor preferences = prefsUtils.getPrefs(context.getApplicationContext(), Context.MODE_PRIVATE).edit();
        preferences.putInt("hfcStatus", profile.getHFCStatus());
        preferences.putBoolean("expressCustomerStatus", profile.isExpressCustomer());
        // commit writes synchronously on the calling thread.
        preferences.commit();
    }

    @Override
    public void onError(ResultError err) {

    }
}
