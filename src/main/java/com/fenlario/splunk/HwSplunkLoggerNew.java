package com.fenlario.splunk;

import android.app.Application;
import android.os.SystemClock;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the open timing transactions per key and writes each finished one (duration or cancel
 * reason, with the device id) to the app log. No performance service is contacted: the lines it
 * writes are the record.
 */
public class HwSplunkLoggerNew implements ISplunkLogger {

    private static final String TAG = "HwSplunkLogger";
    private static final String APP_KEY = "app";
    private static final String[] APP_LAUNCH_TRANSACTIONS = {
            "splash-animation",
            "leanplum-variables",
            "leanplum-home-config",
            "leanplum-onboarding-config",
            "splash-displayed",
            "home-displayed"
    };

    private final Application mApplication;
    private final IDeviceInfo mDeviceInfo;
    private final Map<String, Map<String, Long>> mTransactions = new HashMap<>();
    private final List<String> mPending = new ArrayList<>();
    private boolean mProduction;

    public HwSplunkLoggerNew(Application application, IDeviceInfo deviceInfo) {
        mApplication = application;
        mDeviceInfo = deviceInfo;
    }

    @Override
    public void initForProduction() {
        mProduction = true;
    }

    @Override
    public boolean isMintEnabled() {
        return mProduction && LeanPlumVariables.isSplunkMintEnabled();
    }

    @Override
    public void startApp() {
        startTransactionsForKey(APP_KEY, APP_LAUNCH_TRANSACTIONS);
    }

    @Override
    public void splashScreenDisplayed() {
        stopTransactionForKey(APP_KEY, "splash-displayed");
    }

    @Override
    public void splashScreenAnimationDone() {
        stopTransactionForKey(APP_KEY, "splash-animation");
    }

    @Override
    public void splashScreenCancelled(boolean onBackPressed) {
        cancelTransactionsWithFlush(APP_KEY, APP_LAUNCH_TRANSACTIONS,
                onBackPressed ? "Splash back pressed" : "Splash cancelled");
    }

    @Override
    public synchronized void startTransactionsForKey(String key, String transaction) {
        Map<String, Long> open = mTransactions.get(key);
        if (open == null) {
            open = new HashMap<>();
            mTransactions.put(key, open);
        }
        open.put(transaction, SystemClock.elapsedRealtime());
    }

    @Override
    public void startTransactionsForKey(String key, String[] transactions) {
        for (String transaction : transactions) {
            startTransactionsForKey(key, transaction);
        }
    }

    @Override
    public synchronized boolean hasTransactionsForKey(String key, String transaction) {
        Map<String, Long> open = mTransactions.get(key);
        return open != null && open.containsKey(transaction);
    }

    @Override
    public synchronized void stopTransactionForKey(String key, String transaction) {
        Long start = remove(key, transaction);
        if (start != null) {
            mPending.add(key + "." + transaction + " duration=" + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }

    @Override
    public void stopTransactionsForKey(String key, String[] transactions) {
        for (String transaction : transactions) {
            stopTransactionForKey(key, transaction);
        }
    }

    @Override
    public synchronized void stopTransactionsWithFlush(String key, String[] transactions) {
        stopTransactionsForKey(key, transactions);
        flush();
    }

    @Override
    public synchronized void cancelTransactionsForKey(String key, String[] transactions, String reason) {
        for (String transaction : transactions) {
            if (remove(key, transaction) != null) {
                mPending.add(key + "." + transaction + " cancelled: " + reason);
            }
        }
    }

    @Override
    public synchronized void cancelTransactionsWithFlush(String key, String[] transactions, String reason) {
        cancelTransactionsForKey(key, transactions, reason);
        flush();
    }

    private Long remove(String key, String transaction) {
        Map<String, Long> open = mTransactions.get(key);
        return open == null ? null : open.remove(transaction);
    }

    private void flush() {
        String device = mDeviceInfo != null ? mDeviceInfo.getDeviceId() : null;
        for (String line : mPending) {
            Logger.i(TAG, line + " device=" + device);
        }
        mPending.clear();
    }
}
