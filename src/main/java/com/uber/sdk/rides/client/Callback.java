package com.uber.sdk.rides.client;

import com.uber.sdk.rides.client.error.ApiException;
import com.uber.sdk.rides.client.error.NetworkException;

/**
 * Used to determine how SDK results are handled.
 */
public interface Callback<T> {

    /**
     * Called when the request has completed successfully. Called on main thread.
     * @param result The response if available.
     * @param response An object that allows access to other response information.
     */
    void success(T result, Response<T> response);

    /**
     * Called when there is an error with the API request. Called on main thread.
     * @param error The error response from the API.
     */
    void failure(ApiException error);

    /**
     * Called when there is a non API error for the request. Called on main thread.
     * @param error The error that occurred.
     */
    void failure(NetworkException error);

    /**
     * Called when there is a non API or Network error for the request. Called on main thread.
     * @param error The error that occurred.
     */
    void failure(Throwable error);
}
