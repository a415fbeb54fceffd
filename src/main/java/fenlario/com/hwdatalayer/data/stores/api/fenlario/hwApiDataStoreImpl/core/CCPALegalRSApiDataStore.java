/*
 * Downloads the CCPA legal page and emits it as a RawHTMLResponse. No request model is read, so
 * the endpoint depends only on the environment and every call fetches the same page.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.RawHTMLResponse;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;
import android.util.Pair;
import com.fenlario.hotel.api.model.search.HotelSearchType;
import java.util.Collections;

/**
 * Data store to retrieve the CCPA legal page as raw HTML.
 */
public class CCPALegalRSApiDataStore extends HwApiDataStore<RawHTMLResponse> {

    public CCPALegalRSApiDataStore(
            Context context,
            DataLayerRequest pRequest,
            RequestMetadata requestMetadata,
            IHwCrashlytics hwCrashlytics,
            ISplunkLogger splunkLogger) {
        super(context, pRequest, requestMetadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getCCPARetrieveLegalEndpoint(environment);
    }

    @Override
    protected Observable<RawHTMLResponse> fetchFromNetwork() {
        // Creates the service with no token, HotelSearchType.HTML as its type and an empty list;
        // the explicit Pair type witness gives emptyList the element type Pair<String, String>
        // that this argument needs.
        return getServiceGenerator().createServiceWithTypeAndList(CCPALegalRSService.class, null, true, null, null, HotelSearchType.HTML, Collections.<Pair<String, String>>emptyList(), false).retrieveLegal(getBaseUrl());
    }

    /**
     * Retrofit contract for a plain GET, with no body, to the full URL passed at call time.
     */
    public interface CCPALegalRSService {
        @GET
        Observable<RawHTMLResponse> retrieveLegal(@Url String baseUrl);
    }
}
