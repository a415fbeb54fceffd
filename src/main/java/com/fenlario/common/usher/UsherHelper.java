package com.fenlario.common.usher;

import android.app.Application;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.RunTimeConfig;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.mktg.MarketingParameters;

/**
 * Sends marketing parameters to USHER through a fresh UsherAsyncTask per call.
 */
public class UsherHelper implements IUsherHelper {

    private final Application mApplication;
    private IDeviceInfo mDeviceInfo;
    private IDataAccessLayer mDataAccessLayer;
    private RunTimeConfig mRunTimeConfig;

    /**
     * Constructor which initializes member variables.
     *
     * @param application application context
     * @param iDeviceInfo the deviceInfo.
     * @param runTimeConfig the runtime configuration
     */
    public UsherHelper(final Application application, final IDeviceInfo iDeviceInfo,
            final IDataAccessLayer iDataAccessLayer, final RunTimeConfig runTimeConfig) {
        mDeviceInfo = iDeviceInfo;
        mApplication = application;
        mDataAccessLayer = iDataAccessLayer;
        mRunTimeConfig = runTimeConfig;
    }

    /**
     * Submits the marketing parameters to USHER.
     *
     * @param marketingParameters marketing params to submit
     */
    @Override
    public void submit(MarketingParameters marketingParameters) {
        // A new task is needed for every submit because an AsyncTask runs only once; the device id
        // and debug flag are read at call time, not when the helper is built.
        new UsherAsyncTask(mApplication, mDeviceInfo.getDeviceId(), mDataAccessLayer,
                mRunTimeConfig.bDebug).execute(marketingParameters);
    }
}
