package com.fenlario.common.api.service;

import com.fenlario.common.api.response.API_RS;
import com.fenlario.api.response.details.Solution;

/**
 * Interface for interacting with the mobile api server.
 */
public interface MobileApiRequestService {
    /**
     * Requests the details of a solution.  The return type will depend on the implementation.
     * This method is async, so the response is delivered via
     * an asynchronous callback {@link ServiceListener}
     * @param solution The solution to request details for
     * @param listener Handles callback
     */
    public void requestDetails(Solution solution, ServiceListener<API_RS> listener);
    
    
    /**
     * Cancels any async requests that have yet to receive a response.
     */
    void cancelAll();
}
