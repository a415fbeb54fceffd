/*
 * Wraps an OkHttp WebSocket and reports its lifecycle to a single state listener. The constructor
 * reports INIT, and connect builds the request, the client and any certificate pinning, opens the
 * socket and reports CONNECTING. The inner listener then reports OPEN, CLOSING and CLOSED,
 * forwards text frames, and turns closing and failure reasons into onError calls. disconnect and
 * send act on the last socket opened and do nothing before connect.
 */
package socket;

import android.text.TextUtils;

import com.evdedex.infra.network.socket.SocketState;

import utils.PinUtils;
import utils.TlsUtils;
import connection.ConnectParams;
import logging.Logger;

import java.net.ProtocolException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class OkHttpSocketWrapper implements SocketWrapper {
    private static final String TAG = "SocketWrapperOK";
    /**
     * Set by connect and never cleared, so after a close it still refers to the finished socket.
     */
    private WebSocket socket;
    private SocketStateListener stateListener;

    public OkHttpSocketWrapper(final SocketStateListener stateListener) {
        this.stateListener = stateListener;
        // Reported from the constructor, so the listener sees INIT before connect is ever called.
        stateListener.onStateChanged(SocketState.INIT);
    }

    @Override
    public void connect(ConnectParams params) throws IllegalArgumentException {
        Request.Builder builder = new Request.Builder().url(params.getUrl());
        // Every configured header is added to the upgrade request; addHeader keeps duplicate names
        // rather than replacing them.
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        WebSocketListener socketListener = new SocketListener();
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        TlsUtils.configure(okHttpBuilder);
        // OkHttp sends a ping every 20 seconds, which lets it notice a dead connection and report
        // it through onFailure.
        okHttpBuilder.pingInterval(20000, TimeUnit.MILLISECONDS);
        if (params.getPinningKeys() != null) {
            CertificatePinner.Builder pinCert = new CertificatePinner.Builder();
            for (String key : params.getPinningKeys()) {
                Logger.debug(TAG, "Pinning Key: " + key);
                // Keys rejected by PinUtils are skipped, and if every key is rejected the pinner
                // is built empty; pins apply only to the request's own host.
                if (PinUtils.isValidPin(key))
                    pinCert.add(request.url()
                            .host(), key);
            }
            okHttpBuilder.certificatePinner(pinCert.build());
        }
        OkHttpClient client = okHttpBuilder.build();
        String pinningKeys;
        if (params.getPinningKeys() != null) {
            pinningKeys = "with Pinning Keys " + TextUtils.join(",",
                    params.getPinningKeys());
        } else {
            pinningKeys = " with no Pinning Keys";
        }
        Logger.debug(TAG, "Socket connecting.... " + params.getUrl() + pinningKeys);
        // newWebSocket returns at once while the handshake continues on OkHttp's threads, and
        // CONNECTING is reported right after the call.
        socket = client.newWebSocket(request, socketListener);
        stateListener.onStateChanged(SocketState.CONNECTING);
    }

    @Override
    public void disconnect() {
        Logger.debug(TAG, "Socket disconnect was called");
        if (socket != null) {
            stateListener.onStateChanged(SocketState.CLOSING);
            // 1000 is the WebSocket normal-closure code; CLOSING is reported here first, and
            // CLOSED follows from onClosed once the close completes.
            socket.close(1000, "Disconnected by device");
        }
    }

    @Override
    public void send(String message) {
        Logger.debug(TAG, "Socket send " + message);
        // Before connect the message is dropped silently.
        if (socket != null) {
            socket.send(message);
        }
    }

    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Logger.info(TAG, "onOpen() called with: response = [" + response + "]");
            stateListener.onStateChanged(SocketState.OPEN);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Logger.info(TAG, "---- Socket onMessage callback with text: " + text);
            stateListener.onMessage(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are only logged; the state listener never receives them.
            Logger.info(TAG, "Socket onMessage callback with ByteString");
        }


        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Logger.info(TAG, "onClosing() called with: code = [" + code + "], reason = [" + reason + "]");
            // The close reason and code are passed on as an error first, and CLOSING is reported
            // after that.
            stateListener.onError(reason, code);
            stateListener.onStateChanged(SocketState.CLOSING);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Logger.info(TAG, "onClosed() called with: code = [" + code + "], reason = [" + reason + "]");
            stateListener.onStateChanged(SocketState.CLOSED);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            String errorMessage = "";
            if (t != null) {
                errorMessage = t.getMessage();
            }

            Logger.info(TAG, "onFailure() called with: webSocket = [" + webSocket + "], throwable = [" + t + "], response = [" + response + "]"
                    + "ErrorMessage = " + errorMessage);

            // CLOSED is reported for every failure, before any error code; failures other than the
            // two handled below produce no onError call.
            stateListener.onStateChanged(SocketState.CLOSED);
            // 1200: certificate pinning failed, 4407: the proxy rejected the identity token
            if (t instanceof SSLPeerUnverifiedException) {
                stateListener.onError(t.getMessage(), 1200);
            } else if (t instanceof ProtocolException && !errorMessage.isEmpty() && errorMessage.contains("HTTP_PROXY_AUTH (407)")) {
                stateListener.onError("identity token is invalid", 4407);
            }
        }
    }
}
