/*
 * Base class for remote commands: it stores a normalised name and payload, builds a Response from
 * them, and subclasses act on that Response in onInvoke.
 */
package com.tealium.remotecommands;

import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class RemoteCommand {

    private static final Pattern URL_PATTERN = Pattern.compile("^tealium://.+", Pattern.CASE_INSENSITIVE);

    private final String name;
    private final JSONObject payload;
    private final RemoteCommandHandler.Response response;

    public RemoteCommand(String name, JSONObject payload) {
        // Locale.ROOT keeps lower-casing the same whatever the device locale.
        this.name = name != null ? name.toLowerCase(Locale.ROOT) : null;
        this.payload = payload != null ? payload : new JSONObject();

        this.response = new RemoteCommandHandler.Response(null, name, null, payload);
    }

    public RemoteCommandHandler.Response getResponse() {
        return response;
    }

    protected abstract void onInvoke(RemoteCommandHandler.Response response);
}
