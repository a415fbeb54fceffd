/*
 * Fetches an AdX referral on a background thread. On success it merges the referral into the
 * marketing parameters, stores them and sends them to tracking. fetchAdxReferral starts a
 * ReferralTask, and a null result makes the task call the RetryCallback, which calls
 * fetchAdxReferral again on the same helper. All retries therefore share retryCount and
 * retryCallback. Once the count passes 2 the callback is dropped, which caps the chain at four
 * attempts.
 */
package com.fenlario.mktg.adx;

import android.content.Context;
import android.os.AsyncTask;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.omniture.TrackingHelper;

import java.util.HashSet;
import java.util.Set;

public class AdxHelper {
    private SharedPrefsUtils sharedPrefs;
    private TrackingHelper trackingHelper;
    private MarketingParameters marketingParameters;
    private Logger logger;
    /**
     * Counts attempts over the helper's whole life and is never reset.
     */
    private int retryCount = 0;
    /**
     * Set to null for good once retryCount exceeds 2, so later tasks never retry.
     */
    private RetryCallback retryCallback;

    public AdxHelper(SharedPrefsUtils sharedPrefs, TrackingHelper trackingHelper,
                     MarketingParameters marketingParameters, Logger logger)
    {
        this.sharedPrefs = sharedPrefs;
        this.trackingHelper = trackingHelper;
        this.marketingParameters = marketingParameters;
        this.logger = logger;

        this.retryCallback = new RetryCallback()
        {
            @Override
            public void onRetry(Context context) {
                AdxHelper.this.fetchAdxReferral(context);
            }
        };
    }

    public void initAdxTag(Context context, boolean debug, int testClient) {
        com.AdX.tag.a_2.a(context, debug, testClient);
    }

    public void fetchAdxReferral(Context context) {
        // Trace: the attempts at counts 0, 1 and 2 carry the callback. The fourth attempt, at
        // count 3, gets null, so a failure there ends the chain.
        if(retryCount > 2)
        {
            retryCallback = null;
        }

        // A new task is built for each attempt because an AsyncTask instance can execute only
        // once.
        new ReferralTask(context, marketingParameters, sharedPrefs, trackingHelper, logger, retryCallback).execute();

        retryCount++;
    }

    interface RetryCallback
    {
        public void onRetry(Context context);
    }

    /**
     * Static, so it holds no implicit reference to the helper and can reach it only through the
     * callback.
     */
    static class ReferralTask extends AsyncTask<Void, Void, String> {
        private SharedPrefsUtils sharedPrefs;
        private Context context;
        private MarketingParameters marketingParameters;
        private TrackingHelper trackingHelper;
        private Logger logger;
        private RetryCallback retryCallback;

        public ReferralTask(Context context, MarketingParameters marketingParameters, SharedPrefsUtils sharedPrefs,
                            TrackingHelper trackingHelper, Logger logger, RetryCallback retryCallback) {
            this.context = context;
            this.marketingParameters = marketingParameters;
            this.sharedPrefs = sharedPrefs;
            this.trackingHelper = trackingHelper;
            this.logger = logger;
            this.retryCallback = retryCallback;
        }

        @Override
        protected String doInBackground(Void... params) {
            return queryAdxReferral();
        }

        /**
         * Runs on the main thread after doInBackground, and a null result counts as a failed
         * attempt.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            logger.i("AdxHelper", "Result returned from AdX: " + result);

            if(result != null) {
                marketingParameters.mergeReferral(result);
                // Stores the merged parameters, serialized, under marketingParametersKey.
                sharedPrefs.putString(context, "marketingParametersKey", marketingParameters.serialize(null), 0);

                //Send with omniture:
                Set<String> exclude = new HashSet<>();
                // iidTime and nidTime are left out of the tracking string unless
                // includeAllParameters is true.
                exclude.add("iidTime");
                exclude.add("nidTime");
                String adxToOmniture = "";

                if(marketingParameters.includeAllParameters())
                {
                    adxToOmniture = marketingParameters.toTrackingString();
                }
                else
                {
                    adxToOmniture = marketingParameters.toTrackingStringExcluding(exclude);
                }

                logger.i("AdxHelper", "Sending <" + adxToOmniture + "> to omniture evar72");
                // The same string goes to the campaign and to eVar 72. It is then sent as an
                // other-link hit and cleared so it does not carry into later hits.
                trackingHelper.setCampaign(context, adxToOmniture);
                trackingHelper.setEvar(context, 72, adxToOmniture);
                trackingHelper.trackOtherLink(context);
                trackingHelper.clearVars(context);
                // Set only on success, so a failed attempt leaves the flag as it was.
                sharedPrefs.putBoolean(context, "hasAdxAlreadyReturned", true, 0);

            } else {
                logger.i("AdxHelper", "AdX Failed attempt");

                if(retryCallback != null) {
                    logger.i("AdxHelper", "Trying Again");
                    retryCallback.onRetry(context);
                }
            }
        }

        protected String queryAdxReferral() {
            logger.i("AdxHelper", "Staring AdX getAdXReferral() with timeout: 15");
            // Passes the 15 that the log names as the timeout. A null return is handled as a
            // failure in onPostExecute.
            String result = com.AdX.tag.a_2.a(context, 15);
            logger.i("AdxHelper", "Done making call AdX getAdXReferral() with result: " + result);

            return result;
        }
    }
}
