/*
 * Uploads a byte array by POST and forwards the outcome to a caller-supplied callback. execute
 * joins basePath and filePath into the URL path over HTTPS and lets the SwiftUploadTarget add its
 * part to the builder. It then sends fileData as a text/plain body with the pinning keys and the
 * chosen timeout. Success strings and errors are passed to the callback unchanged.
 */
package com.evdedex.messaging.network.http;

import android.net.Uri;

import com.evdedex.api.response.model.SwiftUploadTarget;
import com.evdedex.infra.DataCallback;
import com.evdedex.infra.Task;
import com.evdedex.infra.network.http.request.BinaryPostRequest;

import java.util.List;

import body.ByteBody;
import network.RequestDispatcher;
import logging.Logger;

public class SwiftUploadTask implements Task
{
    private static final String TAG = "j";

    private String filePath;

    private SwiftUploadTarget uploadTarget;

    /**
     * Raw DataCallback; it receives the response string on success and the exception on error.
     */
    private DataCallback callback;

    private String basePath;

    private byte[] fileData;

    private List<String> headers;

    /**
     * Stays at 30000 ms unless the constructor receives a non-null timeout.
     */
    private int timeoutMillis = 30000;

    /**
     * A null timeoutMillis keeps the default, so callers can pass null to avoid choosing a
     * timeout.
     */
    public SwiftUploadTask(String basePath, String filePath, SwiftUploadTarget uploadTarget, List<String> headers, DataCallback callback, byte[] fileData, Integer timeoutMillis)
    {
        this.filePath = filePath;
        this.uploadTarget = uploadTarget;
        this.callback = callback;
        this.basePath = basePath;
        this.fileData = fileData;
        this.headers = headers;
        if (timeoutMillis != null) this.timeoutMillis = timeoutMillis;
    }


    @Override
    public void execute()
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        // The two parts are joined with no separator added, e.g. /base and /file.txt give
        // /base/file.txt.
        builder.path(basePath + filePath);
        uploadTarget.appendTo(builder);

        BinaryPostRequest postRequest = new BinaryPostRequest(builder.build().toString());
        postRequest.setBody(new ByteBody()
        {
            @Override
            public byte[] get()
            {
                // Returns the array held since construction; a change to it before sending changes
                // the uploaded bytes.
                return fileData;
            }

            @Override
            public String getContentType()
            {
                return "text/plain";
            }
        });
        postRequest.setCertificatePinningKeys(headers);

        postRequest.setTimeout(timeoutMillis);
        Logger.debug(TAG, "Sending upload file to swift with timeout: " + timeoutMillis);

        postRequest.setCallback(new DataCallback<String, Exception>()
        {
            @Override
            public void onError(Exception e)
            {
                callback.onError(e);
            }

            @Override
            public void onSuccess(String s)
            {
                callback.onSuccess(s);
            }
        });
        RequestDispatcher.dispatch(postRequest);
    }
}
