/*
 * Adds, updates or deletes one traveler entry on the customer profile. fetchFromNetwork builds an
 * UpdateCustomerProfileTravelerInfoRQ from the TravelerInfoModel's traveler name and its index,
 * primary and delete flags. It adds client info and the OAuth token, then POSTs the request to the
 * environment's traveler-info endpoint through a service from createSecureService.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.api.request.customer.UpdateCustomerProfileTravelerInfoRQ;
import com.fenlario.common.api.response.customer.UpdateTravelerInfoRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.user.TravelerInfoModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * Traveler information data store implementation.
 */
public class TravelerInformationRSApiDataStore extends HwApiDataStore<UpdateTravelerInfoRS> {

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getUpdateTravelerInfoEndpoint(HwApiDataStore.environment);
    }

    @Override
    protected Observable<UpdateTravelerInfoRS> fetchFromNetwork() {
        // The cast assumes the request carries a TravelerInfoModel, and its traveler is used
        // without a null check.
        TravelerInfoModel travelerInfoModel = (TravelerInfoModel) getRequest().getModel();
        Traveler traveler = travelerInfoModel.getTraveler();

        // Only the traveler's first and last name are sent; no other Traveler fields are copied
        // into the request.
        Name name = new Name(traveler.getFirstName(),
                traveler.getLastName());
        // The model's index, primary and delete values are copied unchanged, with no range or
        // consistency check here, so one request shape covers both saving and removing an entry.
        UpdateCustomerProfileTravelerInfoRQ.AccountDataTravelerInfo accountDataTravelerInfo =
                new UpdateCustomerProfileTravelerInfoRQ.AccountDataTravelerInfo()
                        .setName(name)
                        .setIndex(travelerInfoModel.getIndex())
                        .setPrimary(travelerInfoModel.isPrimary())
                        .setDelete(travelerInfoModel.isToDelete());
        // The first constructor argument is null, so only the traveler info part of the request is
        // filled.
        UpdateCustomerProfileTravelerInfoRQ request =
                new UpdateCustomerProfileTravelerInfoRQ(null, accountDataTravelerInfo);
        UpdateTravelerInfoRSService service = getServiceGenerator().createSecureService(UpdateTravelerInfoRSService.class, travelerInfoModel.getOAuthToken());
        // Client info and the OAuth token go into the request body after the service is built; the
        // same token was already given to the service factory.
        request.setClientInfo(getServiceGenerator().getClientInfoForCustomer(travelerInfoModel.getCustomerId()));
        request.setOAuthToken(travelerInfoModel.getOAuthToken());
        return service.updateTravelerInfo(getBaseUrl(), request);
    }

    /**
     * Retrofit interface to update traveler information
     */
    public interface UpdateTravelerInfoRSService {
        @POST
        Observable<UpdateTravelerInfoRS> updateTravelerInfo(@Url String url,
                                @Body UpdateCustomerProfileTravelerInfoRQ updateCustomerProfileTravelerInfoRQ);
    }

    public TravelerInformationRSApiDataStore(Context context, DataLayerRequest dataLayerRequest,
            RequestMetadata requestMetadata, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, dataLayerRequest, requestMetadata, crashlytics, splunkLogger);
    }
}
