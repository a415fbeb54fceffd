/*
 * Listener type accepted by IDeviceInfo's setESGLListener and removeESGLListener, with one
 * no-argument callback.
 */
package com.fenlario.common;

public interface IDeviceInfoChanged {
    void onESGLLocationChanged();
}
