package mint;

import com.fenlario.common.logging.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network logging of the crash-reporting service, added when ISplunkLogger.isMintEnabled(): logs
 * each call's method, URL, status and time.
 */
public class MintLoggingInterceptor implements Interceptor {

    private static final String TAG = "MintLoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Logger.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " in "
                + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
