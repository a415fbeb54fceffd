/*
 * Reads or replaces the user's notification subscriptions at a single endpoint chosen by
 * environment. fetchFromNetwork inspects the NotificationSubscriptionListModel. With no
 * subscriptions it issues a GET and returns the current list; otherwise it POSTs the model's
 * subscriptions as an update. Both calls go to the URL from buildBaseUrl through a service created
 * with the model's OAuth token.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.model.NotificationSubscriptionModel;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.NotificationSubscriptionRQ;
import com.fenlario.common.api.response.customer.NotificationSubscriptionRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * Notification subscription data store implementation.
 */
public class NotificationSubscriptionRSApiDataStore extends HwApiDataStore<NotificationSubscriptionRS> {

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getNotificationSubscriptionEndpoint(environment);
    }

    @Override
    protected Observable<NotificationSubscriptionRS> fetchFromNetwork() {
        // The cast assumes the request carries a NotificationSubscriptionListModel; any other
        // model fails here with a ClassCastException.
        NotificationSubscriptionModel.NotificationSubscriptionListModel model = (NotificationSubscriptionModel.NotificationSubscriptionListModel) getRequest().getModel();
        NotificationSubscriptionRSService service = getServiceGenerator().createServiceWithFlag(NotificationSubscriptionRSService.class, model.getOAuthToken(), true);
        // Null and zero-length arrays are treated alike as a read, so an update always carries at
        // least one subscription.
        if(model.getSubscriptions() == null || model.getSubscriptions().length == 0) {
            return service.fetchSubscriptions(getBaseUrl());
        } else {
            NotificationSubscriptionRQ request = new NotificationSubscriptionRQ();
            request.setSubscriptions(model.getSubscriptions());
            return service.updateSubscriptions(getBaseUrl(), request);
        }
    }

    /**
     * Retrofit interface to fetch and update notification subscriptions.
     */
    public interface NotificationSubscriptionRSService {
        @POST
        Observable<NotificationSubscriptionRS> updateSubscriptions(@Url String url,
                                                                   @Body NotificationSubscriptionRQ notificationSubscriptionRQ);
        @GET
        Observable<NotificationSubscriptionRS> fetchSubscriptions(@Url String url);
    }

    public NotificationSubscriptionRSApiDataStore(Context context, DataLayerRequest dataLayerRequest,
            RequestMetadata requestMetadata, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, dataLayerRequest, requestMetadata, crashlytics, splunkLogger);
    }
}
