package body;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A binary body, read from get() when the request is sent.
 */
public abstract class ByteBody extends HttpBody {

    public abstract byte[] get();

    @Override
    protected RequestBody create(MediaType type) {
        return RequestBody.create(get(), type);
    }
}
