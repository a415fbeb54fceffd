/*
 * Keeps one Connection per target id, each with its socket, state, listeners and a map of requests
 * still waiting for an answer. send gives each request a process-wide id, records it as pending
 * and writes its frame. Incoming frames of kind "resp" go back to the pending request with the
 * matching reqId. Every other frame goes to the SocketModule registered under its type. When a
 * socket goes CLOSED or ERROR, every pending request on it fails before the listeners hear of the
 * new state.
 */
package socket;

import com.evdedex.infra.network.socket.SocketState;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import app.socketlisteners.SocketStateListener;
import connection.ConnectParams;
import logging.Logger;

/**
 * The messaging sockets, one per target (brand) id: it connects and disconnects them, tells the
 * registered listeners of their states, sends requests and hands each response to its request
 * and each notification to the SocketModule registered under its type. A request that still
 * waits for its answer when its socket closes gets an error.
 */
public class EventBus {

    private static final String TAG = "EventBus";
    private static final EventBus instance = new EventBus();

    /**
     * Created lazily by connection(); entries are never removed here.
     */
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    /**
     * Keyed by getName(), so registering a second module with the same name replaces the first.
     */
    private final Map<String, SocketModule<?, ?>> modules = new ConcurrentHashMap<>();
    /**
     * Shared by all connections, so ids are unique across brands; the first id is 1.
     */
    private final AtomicLong requestIds = new AtomicLong();
    /**
     * The target of the last connect call, used for requests that carry no target id.
     */
    private volatile String currentTargetId;

    public static EventBus getInstance() {
        return instance;
    }

    public void register(SocketModule<?, ?> module) {
        modules.put(module.getName(), module);
    }

    public void connect(String targetId, ConnectParams params) {
        Connection connection = connection(targetId);
        // Both flags are cleared before connecting, so frames from the new socket are not dropped
        // as after-disconnect frames.
        currentTargetId = targetId;
        connection.userUpdated = false;
        connection.disconnected = false;
        connection.socket.connect(params);
    }

    public void disconnect(String targetId) {
        Connection connection = connections.get(targetId);
        if (connection != null) {
            // Set before the socket closes so late frames are ignored; pending requests still fail
            // through onStateChanged when the socket reports CLOSED.
            connection.disconnected = true;
            connection.socket.disconnect();
        }
    }

    /**
     * @return the brand's connection
     */
    public Connection getConnection(String targetId) {
        return connection(targetId);
    }

    public SocketState getSocketState(String targetId) {
        // Uses get rather than connection() so asking about an unknown target reports CLOSED
        // without creating a Connection.
        Connection connection = connections.get(targetId);
        return connection == null ? SocketState.CLOSED : connection.state;
    }

    public void registerSocketListener(String targetId, SocketStateListener listener) {
        connection(targetId).listeners.add(listener);
    }

    public void unregisterSocketListener(String targetId, SocketStateListener listener) {
        connection(targetId).listeners.remove(listener);
    }

    /**
     * Sends the request on its target's socket, or fails it at once when that socket is not open.
     */
    public void send(Clock<?, ?> request) {
        // A request with no target id goes to currentTargetId; if no connect has happened yet, it
        // fails at once.
        String targetId = request.getTargetId() != null ? request.getTargetId() : currentTargetId;
        Connection connection = targetId == null ? null : connections.get(targetId);
        if (connection == null || connection.state != SocketState.OPEN) {
            Logger.warn(TAG, "send: socket of " + targetId + " is not open, " + request.getMethodName() + " fails");
            request.onFailed();
            return;
        }
        long id = requestIds.incrementAndGet();
        try {
            String frame = request.toFrame(id);
            // The request is recorded as pending before the frame is written, so a reply that
            // arrives immediately still finds it.
            connection.pending.put(id, request);
            connection.socket.send(frame);
        } catch (JSONException e) {
            Logger.error(TAG, e);
            request.onFailed();
        }
    }

    public void post(Clock<?, ?> request) {
        send(request);
    }

    /**
     * Synchronized because separate get and put calls on the map are not atomic; without the lock,
     * two threads could each create a Connection and socket for the same target.
     */
    private synchronized Connection connection(String targetId) {
        Connection connection = connections.get(targetId);
        if (connection == null) {
            connection = new Connection(targetId);
            connections.put(targetId, connection);
        }
        return connection;
    }

    public class Connection implements socket.SocketStateListener {
        final String targetId;
        // whether the assigned agent's details were brought since the socket connected
        volatile boolean userUpdated;
        // from the device's disconnect until the next connect: the frames that still come on the
        // closing socket are not handed on (a request that waits gets its error as it closes)
        volatile boolean disconnected;
        final Map<Long, Clock<?, ?>> pending = new ConcurrentHashMap<>();
        final CopyOnWriteArrayList<SocketStateListener> listeners = new CopyOnWriteArrayList<>();
        volatile SocketState state = SocketState.CLOSED;
        final OkHttpSocketWrapper socket;

        Connection(String targetId) {
            this.targetId = targetId;
            this.socket = new OkHttpSocketWrapper(this);
        }

        public boolean isUserUpdated() {
            return userUpdated;
        }

        public void setUserUpdated(boolean userUpdated) {
            this.userUpdated = userUpdated;
        }

        @Override
        public void onStateChanged(SocketState newState) {
            state = newState;
            if (newState == SocketState.CLOSED || newState == SocketState.ERROR) {
                // remove returns null when onMessage has already taken the request, so each
                // request gets exactly one outcome.
                for (Long id : pending.keySet()) {
                    Clock<?, ?> request = pending.remove(id);
                    if (request != null) {
                        request.onFailed();
                    }
                }
            }
            for (SocketStateListener listener : listeners) {
                listener.onSocketStateChanged(newState);
            }
        }

        @Override
        public void onMessage(String text) {
            if (disconnected) {
                Logger.debug(TAG, "Frame from " + targetId + " after its disconnect, dropped");
                return;
            }
            try {
                JSONObject frame = new JSONObject(text);
                if ("resp".equals(frame.optString("kind"))) {
                    // optLong yields 0 for a missing reqId, and ids start at 1, so such a response
                    // matches no request and is dropped.
                    Clock<?, ?> request = pending.remove(frame.optLong("reqId"));
                    if (request != null) {
                        request.onResponse(frame);
                    }
                } else {
                    // Notifications whose type has no registered module are ignored.
                    SocketModule<?, ?> module = modules.get(frame.optString("type"));
                    if (module != null) {
                        module.onNotification(frame);
                    }
                }
            } catch (JSONException e) {
                Logger.error(TAG, "Bad frame from " + targetId + ": " + text);
            }
        }

        @Override
        public void onError(String cause, int code) {
            for (SocketStateListener listener : listeners) {
                listener.onSocketError(cause, code);
            }
        }
    }
}
