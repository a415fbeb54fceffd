/*
 * Gives access to the upload utility and cancels uploads still pending.
 */
package com.fenlario.common.amazonaws.api;

public interface IAmazonWebServiceManager
{
    public ITransferUtility getAmazonTransferUtility();
    public void cancelAllActiveUploads();
}
