package connection;

import java.util.List;
import java.util.Map;

/**
 * Where and how a socket connects: its url, the headers of the upgrade request and the
 * certificate pinning keys (null for none).
 */
public class ConnectParams {

    private final String url;
    private final Map<String, String> headers;
    private final List<String> pinningKeys;

    public ConnectParams(String url, Map<String, String> headers, List<String> pinningKeys) {
        this.url = url;
        this.headers = headers;
        this.pinningKeys = pinningKeys;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<String> getPinningKeys() {
        return pinningKeys;
    }
}
