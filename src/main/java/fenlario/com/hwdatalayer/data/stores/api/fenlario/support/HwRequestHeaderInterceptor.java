/*
 * Concrete header interceptor with no behaviour of its own beyond its base class. Its only
 * constructor takes an explicit extra-header list, which the base applies after its built-in
 * headers.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.support;

import android.util.Pair;

import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.hotel.api.model.search.HotelSearchType;

import java.util.List;

public class HwRequestHeaderInterceptor extends HwBaseRequestHeaderInterceptor {

    // constructor
    public HwRequestHeaderInterceptor(final String authToken,
                                      final boolean useBearerToken,
                                      final String userAgent,
                                      final boolean useXmlContent,
                                      final RequestMetadata requestMetadata,
                                      final String requestId,
                                      final HotelSearchType searchType,
                                      final List<Pair<String, String>> extraHeaders) {
        // All arguments pass through unchanged; a null extraHeaders is accepted because the base
        // interceptor checks for null before applying it.
        super(authToken, useBearerToken, userAgent, useXmlContent, requestMetadata, requestId, searchType, extraHeaders);
    }
}
