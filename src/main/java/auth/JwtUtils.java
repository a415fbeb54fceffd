package auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the claims of a consumer token (a JWT: header.claims.signature, each part base64url).
 */
public class JwtUtils {

    private static JSONObject claims(String jwt) {
        try {
            String[] parts = jwt.split("\\.");
            return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
        } catch (JSONException | java.io.UnsupportedEncodingException | RuntimeException e) {
            return new JSONObject();
        }
    }

    /**
     * @return whether the token's "exp" (seconds) has passed; an unreadable token counts as expired
     */
    public static boolean isExpired(String jwt) {
        JSONObject claims = claims(jwt);
        return !claims.has("exp") || claims.optLong("exp") * 1000 < System.currentTimeMillis();
    }

    /**
     * @return the token's subject ("sub"): the consumer's id
     */
    public static String getSubject(String jwt) {
        return claims(jwt).optString("sub", null);
    }
}
