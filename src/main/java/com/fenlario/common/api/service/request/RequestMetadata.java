/*
 * Bundles the user agent, device info and request header passed to each API task. The three
 * references are set once in the constructor and have no setters, and nulls are stored as given.
 */
package com.fenlario.common.api.service.request;

import com.fenlario.common.DeviceInfo;
import com.fenlario.dataObjects.RequestHeader;
import com.fenlario.dataObjects.user.UserAgent;

public class RequestMetadata {

    private UserAgent userAgent;
    private DeviceInfo deviceInfo;
    private RequestHeader requestHeader;

    public RequestMetadata( UserAgent userAgent, DeviceInfo deviceInfo, RequestHeader requestHeader ) {
        this.userAgent = userAgent;
        this.deviceInfo = deviceInfo;
        this.requestHeader = requestHeader;
    }

    public UserAgent getUserAgent() {
        return userAgent;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

}
