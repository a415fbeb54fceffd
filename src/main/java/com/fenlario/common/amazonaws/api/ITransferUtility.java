/*
 * Starts an upload of a file to a bucket key and returns its handle.
 */
package com.fenlario.common.amazonaws.api;

import java.io.File;

public interface ITransferUtility
{
    IHwTransfer upload(String bucket, String key, File file);
}
