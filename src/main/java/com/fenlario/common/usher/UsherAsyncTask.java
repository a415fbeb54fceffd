/*
 * Sends one HTTP POST for a set of marketing parameters and logs the outcome. doInBackground runs
 * on a worker thread, asks the data access layer for a URL built from the device id and the
 * parameters, then opens the connection with fixed timeouts and returns the response code. If any
 * I/O step fails, it returns -1 instead. The connection is released in finally whatever the
 * outcome, and onPostExecute then logs the status on the main thread.
 */
package com.fenlario.common.usher;

import android.app.Application;
import android.os.AsyncTask;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.logging.Logger;
import com.fenlario.debug.api.DebugMessagesQueue;
import com.fenlario.mktg.MarketingParameters;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the given marketing parameters to the USHER service and reports the HTTP status code.
 */
public class UsherAsyncTask extends AsyncTask<MarketingParameters, Void, Integer> {

    private static final String TAG = UsherAsyncTask.class.getName();

    private final String mDeviceId;
    private final IDataAccessLayer mDataAccessLayer;
    private final boolean mDebug;
    private final Application mApplication;

    /**
     * The timeouts are in milliseconds: up to 15 s to connect and up to 10 s waiting on a read.
     */
    public static final int CONNECT_TIMEOUT_MS = 15000;
    public static final int READ_TIMEOUT_MS = 10000;

    /**
     * Constructor.
     *
     * @param application application context
     */
    public UsherAsyncTask(Application application, String deviceId,
            IDataAccessLayer iDataAccessLayer, boolean debug) {
        mApplication = application;
        mDeviceId = deviceId;
        mDataAccessLayer = iDataAccessLayer;
        mDebug = debug;
    }

    @Override
    protected Integer doInBackground(MarketingParameters... data) {

        // Starts as null so that finally only disconnects a connection that was actually opened.
        HttpURLConnection urlConnection = null;
        int status;

        // Do the call with HTTP post in an asynchronous thread
        try {

            // If the returned address is malformed, new URL throws MalformedURLException, which is
            // an IOException, so the task returns -1.
            String urlAddress = mDataAccessLayer.getUsherUrl(mDeviceId, data);
            Logger.d(TAG, "Url for usher: " + urlAddress);

            DebugMessagesQueue.queue(urlAddress);

            urlConnection = (HttpURLConnection) new URL(urlAddress).openConnection();
            urlConnection.setReadTimeout(READ_TIMEOUT_MS);
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            // Blocks until the server answers, bounded by the read timeout. An IOException thrown
            // here is also caught below.
            status = urlConnection.getResponseCode();

        }
        catch (IOException e) {
            Logger.e(TAG, "Usher Service error", e);
            status = -1;
        }
        finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return status;
    }

    /**
     * Runs on the main thread with the value doInBackground returned. That value is never null, so
     * unboxing for the -1 comparison cannot fail, and any other value, such as 200, is logged as
     * the status.
     */
    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        // Check for failure
        if (integer == -1) {
            Logger.e(TAG, "Something went wrong ushering marketing parameters");
        }
        else {
            Logger.d(TAG, "Usher request status code: " + integer);
        }
    }
}
