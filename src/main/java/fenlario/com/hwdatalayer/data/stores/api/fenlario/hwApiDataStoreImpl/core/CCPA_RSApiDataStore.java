/*
 * Reads or updates the user's CCPA settings through one endpoint, choosing the operation by
 * whether the request carries a model. Both paths use the same URL from the environment and the
 * same service authorised with the signed-in user's OAuth token, and both emit a CCPA_RS.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.CCPA_RQ;
import com.fenlario.common.api.response.customer.CCPA_RS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.user.util.UserUtils;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * Data store for retrieving and saving CCPA settings.
 */
public class CCPA_RSApiDataStore extends HwApiDataStore<CCPA_RS> {

    public CCPA_RSApiDataStore(
            Context context,
            DataLayerRequest pRequest,
            RequestMetadata requestMetadata,
            IHwCrashlytics hwCrashlytics,
            ISplunkLogger splunkLogger) {
        super(context, pRequest, requestMetadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getCCPAEndpoint(environment);
    }

    @Override
    protected Observable<CCPA_RS> fetchFromNetwork() {
        // A null model is the signal for a read; to save, a caller must set a CCPA_RQ as the
        // model, and any other non-null type fails this cast.
        final CCPA_RQ pRQ = (CCPA_RQ) getRequest().getModel();
        final CCPA_RSService pService = getServiceGenerator().createServiceWithToken(CCPA_RSService.class, UserUtils.getOAuthTokenForUser(context), null);
        if (pRQ == null) {
            // perform retrieve
            return pService.retrieve(getBaseUrl());
        } else {
            // perform save
            return pService.save(getBaseUrl(), pRQ);
        }
    }

    /**
     * Save and retrieve share the URL and differ only in HTTP method and body: the POST carries
     * the CCPA_RQ, while the GET carries nothing.
     */
    public interface CCPA_RSService {
        @POST
        Observable<CCPA_RS> save(@Url String url, @Body CCPA_RQ pRQ);
        @GET
        Observable<CCPA_RS> retrieve(@Url String url);
    }
}
