package messaging;

import org.json.JSONObject;

import socket.Clock;

/**
 * A socket request of the messaging service; subclasses fill body in addParameters. Its
 * response callback gets the response body as is.
 */
public abstract class Request extends Clock<JSONObject, Request> {

    protected JSONObject body = new JSONObject();

    @Override
    protected JSONObject parseResponse(JSONObject body) {
        return body;
    }
}
