package httpclient;

import com.evdedex.infra.network.http.request.HttpRequest;

import okhttp3.Response;

/**
 * A GET request whose callback gets the OkHttp response itself, to read a binary body.
 */
public class OkHttpRequest extends HttpRequest {

    public OkHttpRequest(String url) {
        super(url);
    }

    @Override
    public Object read(Response response) {
        return response;
    }
}
