/*
 * Holds per-client request settings: user agent, device info, channel id, cluster and hotel
 * scenarios. All of them are plain getters and setters apart from a one-shot override-cluster
 * flag.
 */
package com.fenlario.common.api.request;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;

public class RequestMetadata {

    protected static final String CHANNEL_ID_VALUE = "HW_ANDROID@13.16.2";
    public static final String FORCE_VERSION_TEST_KEY = "force-version-test";
    private String cluster;
    private String hotelScenarios;

    private IDeviceInfo mDeviceInfo;
    private String mChannelId;
    private boolean mOverrideCluster;
    private UserAgent mUserAgent;

    public RequestMetadata(UserAgent userAgent, IDeviceInfo deviceInfo){
        mUserAgent = userAgent;
        mDeviceInfo = deviceInfo;
        mOverrideCluster = false;
        // The channel id starts at the built-in constant until setChannelId replaces it.
        mChannelId = CHANNEL_ID_VALUE;
    }
    /**
     * Read-and-clear: after setOverrideCluster(true), the first call returns true and resets the
     * flag, so a second call returns false.
     */
    public boolean wasOverrideCluster(){
        boolean ret = mOverrideCluster;
        if(ret){
            mOverrideCluster = false;
        }
        return ret;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getCluster() {
        return cluster;
    }

    public IDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }


    public String getHotelScenarios() {
        return hotelScenarios;
    }

    public UserAgent getUserAgent() {
        return mUserAgent;
    }

    public void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }
    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public void setHotelScenarios(String hotelScenarios) {
        this.hotelScenarios = hotelScenarios;
    }

    /**
     * Sets the flag that wasOverrideCluster reports once and then clears.
     */
    public void setOverrideCluster(boolean value){
        mOverrideCluster = value;
    }


}
