package com.fenlario.common.gms.api;

/**
 * The public interface that holds core functionality for the Google
 * API client. Gives access to the Google AID through callbacks.
 */
public interface IHwGoogleApiClient {
    void buildGoogleApiClient();

    void registerGoogleAIDCallback(IHwGoogleAIDCallback callback);

    /**
     * Takes the same callback instance that was passed to registerGoogleAIDCallback.
     */
    void unregisterGoogleAIDCallback(IHwGoogleAIDCallback callback);
}
