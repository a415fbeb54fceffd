/*
 * Receives the completion, failure, progress and error callbacks of one transfer.
 */
package com.fenlario.common.amazonaws.api;

public interface ITransferListener
{
    void onStateChangedCompleted();
    
    void onStateChangedFailed();
    
    void onProgressChanged(int id, long downloadedProgress, long totalProgress);
    
    void onError(int id, Exception ex);
}
