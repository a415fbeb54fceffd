/*
 * Fetches selected sections of a customer's profile by posting a RetrieveCustomerProfileRQ built
 * from CustomerProfileModel. The requested profile types are turned from enum constants into their
 * names. The customer's OAuth token is used both to build the service and inside the request body,
 * and the client info is built for the model's customer ID. The endpoint depends only on the
 * environment.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.RetrieveCustomerProfileRQ;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.hotel.api.response.customer.CustomerProfileRS;
import com.fenlario.user.CustomerProfileModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class CustomerProfileRSApiDataStore extends HwApiDataStore<CustomerProfileRS> {
    /**
     * Unlike the sibling stores, this override is public, so it can be called from outside the
     * subclass hierarchy.
     */
    @Override
    public Observable<CustomerProfileRS> fetchFromNetwork() {

        CustomerProfileModel model = (CustomerProfileModel) getRequest().getModel();

        // getProfileTypes() must be non-null. An empty array yields an empty string array. Each
        // entry maps through name() in order, so a two-element array [A, B] becomes ["A", "B"].
        ProfileType[] types = model.getProfileTypes();
        String[] strings = new String[types.length];
        for (int index = 0; index < types.length; index++) {
            strings[index] = types[index].name();
        }

        CustomerProfileRSService customerProfileRSService = getServiceGenerator().createSecureService(CustomerProfileRSService.class, model.getOAuthToken());

        // The first constructor argument is left null; only the type names are supplied.
        RetrieveCustomerProfileRQ customerProfileRQ = new RetrieveCustomerProfileRQ(null, strings);
        customerProfileRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(model.getCustomerId()));
        customerProfileRQ.setOAuthToken(model.getOAuthToken());
        return customerProfileRSService.retrieveProfile(getBaseUrl(),customerProfileRQ);
    }

    public CustomerProfileRSApiDataStore(Context context,
                                         DataLayerRequest request,
                                         RequestMetadata requestMetadata,
                                         IHwCrashlytics crashlytics,
                                         ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getRetrieveProfileEndpoint(environment);
    }

    public interface CustomerProfileRSService {
        @POST
        Observable<CustomerProfileRS> retrieveProfile(@Url String baseUrl,
                                                      @Body RetrieveCustomerProfileRQ model);
    }
}
