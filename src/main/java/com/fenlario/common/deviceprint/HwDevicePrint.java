/*
 * Wraps the device print SDK singleton behind IHwDevicePrint and passes the context of the
 * Application given at construction to each call. start asks the SDK to begin collection, and
 * getBlackbox returns the string the SDK collects at call time.
 */
package com.fenlario.common.deviceprint;

import android.app.Application;

import com.fenlario.common.deviceprint.api.IHwDevicePrint;

import deviceprint.DevicePrintSdk;

/**
 * Device print implementation backed by the device print SDK.
 *
 */

public class HwDevicePrint implements IHwDevicePrint {

    Application mApplication;

    public HwDevicePrint(Application application)
    {
        mApplication = application;
    }

    @Override
    public String getBlackbox() {
        return DevicePrintSdk.getInstance().collectBlackbox(mApplication.getApplicationContext());
    }

    @Override
    public void start() {
        DevicePrintSdk.getInstance().startCollection(mApplication.getApplicationContext());
    }
}
