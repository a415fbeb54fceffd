/*
 * Wraps a JSON text in a JSONObject and reads named string fields from it.
 */
package dialogs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an agent's details as the account's users service returns them.
 */
public class UserDetailsParser {

    private final JSONObject json;

    public UserDetailsParser(String json) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    public String getFirstName() {
        // optString returns an empty string, not null, for a missing key.
        return json.optString("firstName");
    }

    public String getLastName() {
        return json.optString("lastName");
    }

    public String getNickname() {
        return json.optString("nickname");
    }

    public String getAvatarUrl() {
        return json.optString("avatarUrl");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getEmployeeId() {
        return json.optString("employeeId");
    }
}
