package body;

import org.json.JSONObject;

/**
 * A JSON body; a null object sends an empty JSON object.
 */
public class PusherRegistrationBody extends StringBody {

    private final JSONObject json;

    public PusherRegistrationBody(JSONObject json) {
        this.json = json;
    }

    @Override
    public String get() {
        return json == null ? "{}" : json.toString();
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public String toString() {
        return get();
    }
}
