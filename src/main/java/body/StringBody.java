package body;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A text body, read from get() when the request is sent.
 */
public abstract class StringBody extends HttpBody {

    public abstract String get();

    @Override
    protected RequestBody create(MediaType type) {
        return RequestBody.create(get(), type);
    }
}
