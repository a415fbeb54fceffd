/*
 * Subclasses supply the content type and body; toRequestBody parses that type and passes it to
 * create.
 */
package body;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The body of a POST request.
 */
public abstract class HttpBody {

    public abstract String getContentType();

    protected abstract RequestBody create(MediaType type);

    public RequestBody toRequestBody() {
        return create(MediaType.parse(getContentType()));
    }
}
