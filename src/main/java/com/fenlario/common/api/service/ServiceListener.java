package com.fenlario.common.api.service;

import com.fenlario.errors.ResultError;

/**
 * Listener interface for service implementor's to use via the callback pattern.
 */
public interface ServiceListener<Result> {
    
    /**
     * Invoked when the service call returns an error of any kind (communication, api).
     * @param error The error that occurred.
     */
    public void onError(ResultError error);
    
    
    /**
     * Invoked when the service successfully completes a request.
     * @param result The response result.
     */
    public void onSuccess(Result result);
    
    /**
     * Invoked when a request is started.
     */
    void onStart();
    
}
