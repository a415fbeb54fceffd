package response;

import org.json.JSONObject;

/**
 * A parsed socket response; code is its status (200 when the frame has none).
 */
public class BaseResponse<T> {

    protected final int code;

    public BaseResponse(JSONObject obj) {
        this.code = obj == null ? 200 : obj.optInt("code", 200);
    }

    public int getCode() {
        return code;
    }
}
