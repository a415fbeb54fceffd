/*
 * Downloads a file over HTTPS and hands the whole body to the callback as a byte array. The URL
 * path is the prefix joined to the path and then signed by a UrlSigner, and the headers list is
 * passed as the request's certificate pinning keys. The body is read inside the response callback,
 * so the callback receives either the full bytes, the IOException that interrupted reading, or the
 * request's own error.
 */
package com.evdedex.messaging.network.http;

import android.net.Uri;

import com.evdedex.api.response.model.UrlSigner;
import com.evdedex.infra.DataCallback;
import com.evdedex.infra.Executable;
import com.evdedex.infra.network.http.request.HttpRequest;
import httpclient.OkHttpRequest;
import network.RequestDispatcher;
import logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Response;

public class DownloadFileRequest implements Executable {
    private String path;
    private UrlSigner urlSigner;
    private DataCallback<byte[], Exception> callback;
    private String pathPrefix;
    private List<String> headers;

    public DownloadFileRequest(String prefix, String path, UrlSigner urlSigner, List<String> headers, DataCallback<byte[], Exception> callback) {
        this.path = path;
        this.urlSigner = urlSigner;
        this.callback = callback;
        this.pathPrefix = prefix;
        this.headers = headers;
    }

    @Override
    public void execute() {

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        // The prefix and path are joined with no separator, so "/files" and "a.png" become
        // "/filesa.png".
        builder.path(pathPrefix + path);
        // The signer gets the builder before build, so whatever it adds ends up in the final URL.
        urlSigner.sign(builder);

        HttpRequest req = new OkHttpRequest(builder.build().toString());
        req.setTimeout(30 * 1000);
        req.setCertificatePinningKeys(this.headers);

        Logger.debug("DownloadFileRequest", "Downloading image from swift...");
        req.setCallback(new DataCallback<Response, Exception>() {
            @Override
            public void onSuccess(Response response) {
                InputStream in = response.body().byteStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try {
                    Logger.debug("DownloadFileRequest", "Downloading image from swift....");
                    // Reads in 16 KB chunks into a buffer that grows to the full body, so memory
                    // use matches the file size.
                    byte[] data = new byte[16384];

                    int nRead;
                    // read returns -1 at end of stream, which ends the copy.
                    while ((nRead = in.read(data, 0, data.length)) != -1) {
                        buffer.write(data, 0, nRead);
                    }

                    buffer.flush();
                    byte[] byteArray = buffer.toByteArray();
                    Logger.debug("DownloadFileRequest", "Downloading image from swift - byteArray.length  = " + byteArray.length);
                    callback.onSuccess(byteArray);
                } catch (IOException ex) {
                    // If reading fails partway, the bytes read so far are dropped and only the
                    // error is reported.
                    callback.onError(ex);
                } finally {
                    try {
                        buffer.close();
                    } catch (IOException ex) {
                        // Not a big deal
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });

        RequestDispatcher.dispatch(req);
    }
}
