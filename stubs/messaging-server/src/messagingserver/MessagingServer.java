/*
 * Two entry points share one set of maps: HTTP requests reach the synchronized route through the
 * MockWebServer dispatcher, and frames on each upgraded socket reach the synchronized handleFrame
 * through its Session listener, so both paths and the public agent-side methods run under the
 * server instance's lock. start must run before any request, because it builds the TLS context
 * that listen uses each time it binds. dropConnections rebinds without clearing consumers,
 * conversations, profiles or push tokens, so a client that reconnects finds its earlier state. A
 * Session joins the copy-on-write sessions list in onOpen and leaves it on closing or failure,
 * outside that lock, so notifications can loop over the list while sockets come and go. Consumer
 * and conversation ids are drawn from one shared counter, and each stored event's sequence is its
 * index in its conversation's event list, which is why the badge and the history replay can use
 * sequence numbers and list positions interchangeably.
 */
package messagingserver;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN for the messaging service that the embedded messaging library talks to; it is not
 * that service. A small working replacement on this machine, over HTTPS and a secure websocket on
 * localhost:47443 (the library's lptag_domain setting points there), built on OkHttp's
 * MockWebServer. It does:
 * - service discovery: GET /csdr/account/{account}/service/baseURI.json names itself for every
 *   service; GET /mobile/configuration/androidConfig.json gives the minimum app version (3.0);
 * - identity: POST .../anonymous/authorize gives a consumer an anonymous id token (the same
 *   consumer again when the old token is sent), POST .../app/{appId}/authenticate turns it into
 *   the consumer's token (an unsigned JWT: sub = consumer id, exp one hour on);
 * - push registration: POST .../device/register keeps the consumer's push token;
 *   GET .../device/push?lpid=&jwt= gives the badge: how many of the agent's messages in the
 *   consumer's open conversation the consumer has not read, with that conversation's last sequence;
 * - agent details: GET .../configuration/le-users/users/{id} gives the name an agent wrote with;
 * - the websocket /ws_api/account/{account}/messaging/consumer with the consumer's token: GetClock,
 *   userprofile.SetUserProfile, cqm.SubscribeExConversations (then a
 *   cqm.ExConversationChangeNotification for each conversation in the states asked for, then for
 *   each change),
 *   cm.ConsumerRequestConversation, cm.UpdateConversationField (the consumer closes the
 *   conversation, or asks for an urgent answer), ms.SubscribeMessagingEvents
 *   (the dialog's history from fromSeq, then each new event) and ms.PublishEvent (content, accept/
 *   read status, chat state);
 * - message history: GET /messaging_history/api/account/{account}/conversations/consumer/
 *   metadata/search lists the consumer's closed conversations (paged, newest first); their
 *   messages come by subscribing to their dialogs.
 * It keeps consumers, conversations and their numbered events. A consumer message is SENT when
 * stored, ACCEPTed on the agent's side at once and READ when the agent answers. An agent's
 * message, typing or the end of a conversation are posted from outside (a test) with
 * postAgentMessage, setAgentTyping and closeConversation, and pushed to the consumer's sockets;
 * dropConnections cuts them as a network failure would.
 * Its certificate is made for localhost with the JDK's keytool at start, and this JVM is told to
 * trust it (javax.net.ssl.trustStore).
 */
public class MessagingServer {

    public static final int PORT = 47443;
    private static final String HOST = "localhost:" + PORT;
    private static final String PASSWORD = "changeit";
    private static final Pattern DISCOVERY = Pattern.compile("/csdr/account/([^/]*)/service/baseURI\\.json.*");
    private static final Pattern CONFIGURATION = Pattern.compile("/mobile/configuration/androidConfig\\.json.*");
    private static final Pattern ANONYMOUS = Pattern.compile("/api/account/([^/]*)/anonymous/authorize.*");
    private static final Pattern AUTHENTICATE = Pattern.compile("/api/account/([^/]*)/app/([^/]*)/authenticate.*");
    private static final Pattern REGISTER = Pattern.compile("/api/account/([^/]*)/device/register.*");
    private static final Pattern BADGE = Pattern.compile("/api/account/([^/]*)/device/push.*");
    private static final Pattern HISTORY = Pattern.compile("/messaging_history/api/account/([^/]*)/conversations/consumer/metadata/search.*");
    private static final Pattern SOCKET = Pattern.compile("/ws_api/account/([^/]*)/messaging/consumer.*");
    private static final Pattern AGENT = Pattern.compile("/api/account/([^/]*)/configuration/le-users/users/([^/?]*).*");

    /**
     * A conversation (its one dialog has the same id) and its events, numbered from 0.
     */
    public static class Conversation {
        public final String id;
        public final String consumerId;
        public volatile String state = "OPEN";
        final long startTs = System.currentTimeMillis();
        long endTs;
        String closeReason = "AGENT";
        String ttrType = "NORMAL";
        final List<JSONObject> events = new ArrayList<>();
        final List<Integer> unreadConsumerSequences = new ArrayList<>();
        boolean agentJoined;

        Conversation(String id, String consumerId) {
            this.id = id;
            this.consumerId = consumerId;
        }
    }

    /**
     * One consumer socket.
     */
    private class Session extends WebSocketListener {
        final String consumerId;
        WebSocket socket;
        boolean conversationsSubscribed;
        final List<String> dialogSubscriptions = new ArrayList<>();

        Session(String consumerId) {
            this.consumerId = consumerId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            sessions.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                handleFrame(this, new JSONObject(text));
            } catch (JSONException e) {
                webSocket.close(1003, "not JSON");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }
    }

    private MockWebServer server;
    private SSLContext tls;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final Map<String, String> anonymousConsumers = new HashMap<>();
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final Map<String, JSONObject> profiles = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, String> agentNames = new HashMap<>();
    private int nextId = 1;

    public void start() throws Exception {
        File keyStore = createKeyStore();
        System.setProperty("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        listen();
    }

    private void listen() throws Exception {
        // another run on this machine may hold the port for a while: wait for it
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            server = new MockWebServer();
            server.useHttps(tls.getSocketFactory(), false);
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    try {
                        return route(request);
                    } catch (JSONException e) {
                        return new MockResponse().setResponseCode(400).setBody(e.getMessage());
                    }
                }
            });
            try {
                server.start(InetAddress.getByName("127.0.0.1"), PORT);
                return;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    public void shutdown() throws Exception {
        sessions.clear();
        if (server != null) {
            server.shutdown();
        }
    }

    private static File createKeyStore() throws Exception {
        File file = File.createTempFile("messaging-server", ".p12");
        file.delete();
        file.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", file.getAbsolutePath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + new String(keytool.getInputStream().readAllBytes()));
        }
        return file;
    }

    // ---- HTTP ----

    private synchronized MockResponse route(RecordedRequest request) throws JSONException {
        String path = request.getPath();
        String body = request.getBody().readUtf8();
        Matcher m;
        if ((m = DISCOVERY.matcher(path)).matches()) {
            JSONArray uris = new JSONArray();
            for (String service : new String[]{"idp", "asyncMessagingEnt", "msgHist", "pusher", "acCdnDomain", "leCdnDomain"}) {
                uris.put(new JSONObject().put("service", service).put("account", m.group(1)).put("baseURI", HOST));
            }
            return json(new JSONObject().put("baseURIs", uris));
        }
        if (CONFIGURATION.matcher(path).matches()) {
            return json(new JSONObject().put("android_SDK_min_version", "3.0").put("enablePhotoSharing", false));
        }
        if ((m = ANONYMOUS.matcher(path)).matches()) {
            String oldToken = body.isEmpty() ? null : new JSONObject(body).optString("id_token", null);
            String consumerId = oldToken == null ? null : anonymousConsumers.get(oldToken);
            if (consumerId == null) {
                consumerId = "consumer-" + (nextId++);
            }
            String token = jwt(consumerId, "anonymous");
            anonymousConsumers.put(token, consumerId);
            return json(new JSONObject().put("token", token));
        }
        if ((m = AUTHENTICATE.matcher(path)).matches()) {
            String idToken = body.isEmpty() ? null : new JSONObject(body).optString("id_token", null);
            String consumerId = idToken == null ? null : anonymousConsumers.get(idToken);
            if (consumerId == null) {
                return new MockResponse().setResponseCode(401).setBody("{\"message\":\"unknown id token\"}");
            }
            return json(new JSONObject().put("token", jwt(consumerId, m.group(2))));
        }
        if ((m = REGISTER.matcher(path)).matches()) {
            JSONObject registration = new JSONObject(body);
            String consumerId = subject(registration.optString("jwt"));
            if (consumerId == null) {
                return new MockResponse().setResponseCode(401).setBody("{\"message\":\"invalid jwt\"}");
            }
            pushTokens.put(consumerId, registration.optString("pnToken"));
            return json(new JSONObject().put("pnToken", registration.optString("pnToken")));
        }
        if (BADGE.matcher(path).matches()) {
            String consumerId = subject(request.getRequestUrl().queryParameter("jwt"));
            if (consumerId == null) {
                return new MockResponse().setResponseCode(401).setBody("{\"message\":\"invalid jwt\"}");
            }
            return json(badge(openConversation(consumerId)));
        }
        if (HISTORY.matcher(path).matches()) {
            String authorization = request.getHeader("Authorization");
            String consumerId = authorization == null ? null : subject(authorization.replaceFirst("^Bearer ", ""));
            if (consumerId == null) {
                return new MockResponse().setResponseCode(401);
            }
            return json(history(consumerId, request.getRequestUrl()));
        }
        if ((m = AGENT.matcher(path)).matches()) {
            String name = agentNames.get(m.group(2));
            if (name == null) {
                return new MockResponse().setResponseCode(404);
            }
            return json(new JSONObject().put("firstName", name).put("nickname", name));
        }
        if ((m = SOCKET.matcher(path)).matches()) {
            String authorization = request.getHeader("Authorization");
            String consumerId = authorization == null ? null : subject(authorization.replaceFirst("^jwt ", ""));
            if (consumerId == null) {
                return new MockResponse().setResponseCode(401);
            }
            return new MockResponse().withWebSocketUpgrade(new Session(consumerId));
        }
        return new MockResponse().setResponseCode(404);
    }

    /**
     * The consumer's conversations in the state asked for ("close"), started between startFrom
     * and startTo, newest first, a page of limit from offset; "next" links the following page.
     */
    private JSONObject history(String consumerId, okhttp3.HttpUrl url) throws JSONException {
        String state = url.queryParameter("state");
        long from = Long.parseLong(url.queryParameter("startFrom"));
        long to = Long.parseLong(url.queryParameter("startTo"));
        int offset = Integer.parseInt(url.queryParameter("offset"));
        int limit = Integer.parseInt(url.queryParameter("limit"));
        List<Conversation> found = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (conversation.consumerId.equals(consumerId) && conversation.state.equalsIgnoreCase(state)
                    && conversation.startTs >= from && conversation.startTs <= to) {
                found.add(conversation);
            }
        }
        found.sort((a, b) -> Long.compare(b.startTs, a.startTs));
        JSONArray records = new JSONArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) {
            Conversation conversation = found.get(i);
            records.put(new JSONObject().put("convId", conversation.id).put("state", conversation.state)
                    .put("startTs", conversation.startTs).put("endTs", conversation.endTs)
                    .put("participants", participants(conversation))
                    .put("dialogs", new JSONArray().put(new JSONObject().put("dialogId", conversation.id).put("state", conversation.state))));
        }
        JSONObject metadata = new JSONObject().put("count", found.size());
        if (offset + limit < found.size()) {
            metadata.put("next", new JSONObject().put("href",
                    url.newBuilder().setQueryParameter("offset", String.valueOf(offset + limit)).build().toString()));
        }
        return new JSONObject().put("_responseMetadata", metadata).put("conversationHistoryMetadataRecords", records);
    }

    private static JSONObject badge(Conversation conversation) throws JSONException {
        if (conversation == null) {
            return new JSONObject().put("badge", 0);
        }
        List<Integer> unread = new ArrayList<>();
        for (JSONObject change : conversation.events) {
            JSONObject event = change.getJSONObject("event");
            boolean byConsumer = "CONSUMER".equals(change.getJSONObject("originatorMetadata").optString("role"));
            if (!byConsumer && "ContentEvent".equals(event.optString("type"))) {
                unread.add(change.getInt("sequence"));
            } else if (byConsumer && "READ".equals(event.optString("status"))) {
                JSONArray read = event.getJSONArray("sequenceList");
                for (int i = 0; i < read.length(); i++) {
                    unread.remove(Integer.valueOf(read.getInt(i)));
                }
            }
        }
        return new JSONObject().put("conversationId", conversation.id)
                .put("sequence", conversation.events.size() - 1).put("badge", unread.size());
    }

    private static JSONArray participants(Conversation conversation) throws JSONException {
        JSONArray participants = new JSONArray().put(new JSONObject().put("id", conversation.consumerId).put("role", "CONSUMER"));
        if (conversation.agentJoined) {
            participants.put(new JSONObject().put("id", "agent").put("role", "ASSIGNED_AGENT"));
        }
        return participants;
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static String jwt(String consumerId, String issuer) throws JSONException {
        JSONObject claims = new JSONObject().put("sub", consumerId).put("iss", issuer)
                .put("exp", System.currentTimeMillis() / 1000 + 3600);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
    }

    private static String subject(String jwt) {
        try {
            String[] parts = jwt.split("\\.");
            return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8))
                    .optString("sub", null);
        } catch (RuntimeException | JSONException e) {
            return null;
        }
    }

    // ---- websocket ----

    private synchronized void handleFrame(Session session, JSONObject frame) throws JSONException {
        long id = frame.optLong("id");
        String type = frame.optString("type");
        JSONObject body = frame.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        switch (type) {
            case "GetClock":
                respond(session, id, 200, new JSONObject().put("currentTime", System.currentTimeMillis()));
                break;
            case "userprofile.SetUserProfile":
                profiles.put(session.consumerId, body);
                respond(session, id, 200, new JSONObject());
                break;
            case "cqm.SubscribeExConversations":
                session.conversationsSubscribed = true;
                respond(session, id, 200, new JSONObject().put("subscriptionId", "subscription-" + session.consumerId));
                JSONArray states = body.optJSONArray("convState");
                for (Conversation conversation : conversations.values()) {
                    if (conversation.consumerId.equals(session.consumerId)
                            && (states == null || states.toString().contains("\"" + conversation.state + "\""))) {
                        send(session, conversationChange(conversation));
                    }
                }
                break;
            case "cm.ConsumerRequestConversation":
                if (openConversation(session.consumerId) != null) {
                    respond(session, id, 400, new JSONObject().put("message", "an open conversation exists"));
                    break;
                }
                Conversation created = new Conversation("conversation-" + (nextId++), session.consumerId);
                conversations.put(created.id, created);
                respond(session, id, 200, new JSONObject().put("conversationId", created.id));
                notifyConversation(created);
                break;
            case "cm.UpdateConversationField":
                JSONArray fields = body.optJSONArray("conversationField");
                JSONObject field = fields == null ? null : fields.optJSONObject(0);
                if (field != null && "TTRField".equals(field.optString("field"))) {
                    Conversation urgent = openConversation(session.consumerId);
                    if (urgent == null) {
                        respond(session, id, 400, new JSONObject().put("message", "no open conversation"));
                        break;
                    }
                    urgent.ttrType = field.optString("ttrType", "NORMAL");
                    respond(session, id, 200, new JSONObject());
                    notifyConversation(urgent);
                    break;
                }
                Conversation closing = conversations.get(body.optString("conversationId"));
                if (closing == null || !closing.consumerId.equals(session.consumerId) || !"OPEN".equals(closing.state)) {
                    respond(session, id, 400, new JSONObject().put("message", "no open conversation"));
                    break;
                }
                respond(session, id, 200, new JSONObject());
                closing.closeReason = "CONSUMER";
                close(closing);
                break;
            case "ms.SubscribeMessagingEvents":
                Conversation subscribed = conversations.get(body.optString("dialogId"));
                if (subscribed == null || !subscribed.consumerId.equals(session.consumerId)) {
                    respond(session, id, 404, new JSONObject());
                    break;
                }
                session.dialogSubscriptions.add(subscribed.id);
                respond(session, id, 200, new JSONObject());
                int fromSeq = body.optInt("fromSeq", 0);
                JSONArray history = new JSONArray();
                for (JSONObject event : subscribed.events) {
                    if (event.getInt("sequence") >= fromSeq) {
                        history.put(event);
                    }
                }
                if (history.length() > 0) {
                    send(session, messagingEvents(subscribed, history));
                }
                break;
            case "ms.PublishEvent":
                publish(session, id, body);
                break;
            default:
                respond(session, id, 400, new JSONObject().put("message", "unknown request " + type));
        }
    }

    private void publish(Session session, long id, JSONObject body) throws JSONException {
        Conversation conversation = conversations.get(body.optString("dialogId"));
        JSONObject event = body.optJSONObject("event");
        if (conversation == null || event == null || !conversation.consumerId.equals(session.consumerId)) {
            respond(session, id, 404, new JSONObject());
            return;
        }
        String eventType = event.optString("type");
        if ("ChatStateEvent".equals(eventType)) {
            respond(session, id, 200, new JSONObject());
            return;
        }
        if (!"OPEN".equals(conversation.state) && "ContentEvent".equals(eventType)) {
            respond(session, id, 400, new JSONObject().put("message", "conversation is closed"));
            return;
        }
        String eventId = body.optString("eventId", null);
        if (eventId != null) {
            for (JSONObject known : conversation.events) {
                if (eventId.equals(known.optString("eventId", null))) {
                    respond(session, id, 200, new JSONObject().put("sequence", known.getInt("sequence")));
                    return;
                }
            }
        }
        JSONObject stored = addEvent(conversation, session.consumerId, "CONSUMER", null, event, eventId);
        int sequence = stored.getInt("sequence");
        respond(session, id, 200, new JSONObject().put("sequence", sequence));
        notifyEvent(conversation, stored);
        if ("ContentEvent".equals(eventType)) {
            conversation.unreadConsumerSequences.add(sequence);
            notifyEvent(conversation, addEvent(conversation, "agent", "ASSIGNED_AGENT", null,
                    statusEvent("ACCEPT", new JSONArray().put(sequence)), null));
        }
    }

    private static JSONObject statusEvent(String status, JSONArray sequences) throws JSONException {
        return new JSONObject().put("type", "AcceptStatusEvent").put("status", status).put("sequenceList", sequences);
    }

    private JSONObject addEvent(Conversation conversation, String originatorId, String role, String name,
                                JSONObject event, String eventId) throws JSONException {
        JSONObject originator = new JSONObject().put("role", role);
        if (name != null) {
            originator.put("name", name);
        }
        JSONObject stored = new JSONObject()
                .put("sequence", conversation.events.size())
                .put("originatorId", originatorId)
                .put("originatorMetadata", originator)
                .put("serverTimestamp", System.currentTimeMillis())
                .put("event", event);
        if (eventId != null) {
            stored.put("eventId", eventId);
        }
        conversation.events.add(stored);
        return stored;
    }

    private Conversation openConversation(String consumerId) {
        for (Conversation conversation : conversations.values()) {
            if (conversation.consumerId.equals(consumerId) && "OPEN".equals(conversation.state)) {
                return conversation;
            }
        }
        return null;
    }

    private void close(Conversation conversation) throws JSONException {
        conversation.state = "CLOSE";
        conversation.endTs = System.currentTimeMillis();
        notifyConversation(conversation);
    }

    private JSONObject conversationChange(Conversation conversation) throws JSONException {
        JSONObject details = new JSONObject().put("state", conversation.state).put("startTs", conversation.startTs)
                .put("ttrType", conversation.ttrType)
                .put("participants", participants(conversation));
        if ("CLOSE".equals(conversation.state)) {
            details.put("closeReason", conversation.closeReason).put("endTs", conversation.endTs);
        }
        JSONObject change = new JSONObject().put("type", "UPSERT")
                .put("result", new JSONObject().put("convId", conversation.id).put("conversationDetails", details));
        return new JSONObject().put("kind", "notification").put("type", "cqm.ExConversationChangeNotification")
                .put("body", new JSONObject().put("subscriptionId", "subscription-" + conversation.consumerId)
                        .put("changes", new JSONArray().put(change)));
    }

    private static JSONObject messagingEvents(Conversation conversation, JSONArray changes) throws JSONException {
        return new JSONObject().put("kind", "notification").put("type", "ms.MessagingEventNotification")
                .put("body", new JSONObject().put("dialogId", conversation.id).put("changes", changes));
    }

    private void notifyConversation(Conversation conversation) throws JSONException {
        for (Session session : sessions) {
            if (session.consumerId.equals(conversation.consumerId) && session.conversationsSubscribed) {
                send(session, conversationChange(conversation));
            }
        }
    }

    private void notifyEvent(Conversation conversation, JSONObject event) throws JSONException {
        for (Session session : sessions) {
            if (session.dialogSubscriptions.contains(conversation.id)) {
                send(session, messagingEvents(conversation, new JSONArray().put(event)));
            }
        }
    }

    private static void respond(Session session, long id, int code, JSONObject body) throws JSONException {
        send(session, new JSONObject().put("kind", "resp").put("reqId", id).put("code", code).put("body", body));
    }

    private static void send(Session session, JSONObject frame) {
        session.socket.send(frame.toString());
    }

    // ---- what a test (the agent's side) does ----

    /**
     * The agent answers in the consumer's open conversation: the consumer's messages become READ,
     * then the agent's message is added and pushed.
     *
     * @return the conversation's id
     */
    public synchronized String postAgentMessage(String consumerId, String agentName, String text) throws JSONException {
        Conversation conversation = openConversation(consumerId);
        if (conversation == null) {
            throw new IllegalStateException("no open conversation of " + consumerId);
        }
        if (!conversation.unreadConsumerSequences.isEmpty()) {
            JSONArray read = new JSONArray(conversation.unreadConsumerSequences);
            conversation.unreadConsumerSequences.clear();
            notifyEvent(conversation, addEvent(conversation, "agent", "ASSIGNED_AGENT", agentName, statusEvent("READ", read), null));
        }
        conversation.agentJoined = true;
        agentNames.put("agent", agentName);
        JSONObject content = new JSONObject().put("type", "ContentEvent").put("contentType", "text/plain").put("message", text);
        notifyEvent(conversation, addEvent(conversation, "agent", "ASSIGNED_AGENT", agentName, content, null));
        return conversation.id;
    }

    /**
     * The agent starts or stops typing in the consumer's open conversation.
     */
    public synchronized void setAgentTyping(String consumerId, boolean typing) throws JSONException {
        Conversation conversation = openConversation(consumerId);
        if (conversation != null) {
            JSONObject state = new JSONObject().put("sequence", -1).put("originatorId", "agent")
                    .put("originatorMetadata", new JSONObject().put("role", "ASSIGNED_AGENT"))
                    .put("event", new JSONObject().put("type", "ChatStateEvent").put("chatState", typing ? "COMPOSING" : "ACTIVE"));
            for (Session session : sessions) {
                if (session.dialogSubscriptions.contains(conversation.id)) {
                    send(session, messagingEvents(conversation, new JSONArray().put(state)));
                }
            }
        }
    }

    /**
     * The agent ends the consumer's open conversation.
     */
    public synchronized void closeConversation(String consumerId) throws JSONException {
        Conversation conversation = openConversation(consumerId);
        if (conversation != null) {
            close(conversation);
        }
    }

    /**
     * Cuts every consumer socket, as a network failure would: the listening socket and all its
     * connections close at once, then it listens again with the same state.
     */
    public void dropConnections() throws Exception {
        shutdown();
        listen();
    }

    /**
     * @return the ids of the consumers that have connected
     */
    public synchronized List<String> consumers() {
        List<String> ids = new ArrayList<>();
        for (Session session : sessions) {
            if (!ids.contains(session.consumerId)) {
                ids.add(session.consumerId);
            }
        }
        return ids;
    }

    /**
     * @return the consumer's conversation that is open, or null
     */
    public synchronized Conversation openConversationOf(String consumerId) {
        return openConversation(consumerId);
    }

    /**
     * @return the texts of a conversation's messages, in order
     */
    public synchronized List<String> messages(String conversationId) {
        List<String> texts = new ArrayList<>();
        for (JSONObject event : conversations.get(conversationId).events) {
            JSONObject content = event.optJSONObject("event");
            if ("ContentEvent".equals(content.optString("type"))) {
                texts.add(content.optString("message"));
            }
        }
        return texts;
    }

    /**
     * @return the profile the consumer set, or null
     */
    public synchronized JSONObject profile(String consumerId) {
        return profiles.get(consumerId);
    }

    /**
     * @return the push token the consumer registered, or null
     */
    public synchronized String pushToken(String consumerId) {
        return pushTokens.get(consumerId);
    }
}
