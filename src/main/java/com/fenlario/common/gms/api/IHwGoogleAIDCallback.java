/*
 * Callback that receives the Google AID as a string once it is available.
 */
package com.fenlario.common.gms.api;

public interface IHwGoogleAIDCallback {
    void onGoogleAId(String googleAId);
}
