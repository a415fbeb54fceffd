/*
 * Sends the consumer's first name, last name and phone number to the brand's connection as the
 * body of a profile update.
 */
package requests;

import org.json.JSONException;
import org.json.JSONObject;

import messaging.Request;

/**
 * Tells the server the consumer's profile: first name, last name and phone number.
 */
public class SetUserProfileRequest extends Request {

    private final com.evdedex.infra.ConsumerProfile profile;

    public SetUserProfileRequest(String brandId, com.evdedex.infra.ConsumerProfile profile) {
        this.profile = profile;
        // Routes the request to the brand's connection rather than the current one.
        setTargetId(brandId);
    }

    @Override
    public String getMethodName() {
        return "userprofile.SetUserProfile";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        body.put("firstName", profile.getFirstName());
        body.put("lastName", profile.getLastName());
        body.put("phone", profile.getPhoneNumber());
        params.put("body", body);
    }
}
