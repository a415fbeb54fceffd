/*
 * Implements the data-access interface by forwarding every CRUD call to one DataStoreManager built
 * in the constructor. Environment questions read the static Configuration.currentEnvironment on
 * each call, so a later change of environment shows on the next call. Sign-in and profile lookups
 * wrap their input in a DataLayerRequest aimed at the API store and pass it through read, which
 * gives no stream provider. Clearing the persisted price-alert email goes through deleteAll
 * against the database store. The usher URL is assembled from the current environment's usher
 * path, host and key, plus each marketing parameter set.
 */
package fenlario.com.hwdatalayer.access.impl;

import android.app.Application;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.Configuration;
import com.fenlario.common.EndpointBuilder;
import com.fenlario.common.Environment;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.hotel.api.response.customer.CustomerProfileRS;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.api.response.tripwatcher.PriceAlertPersistedEmailRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.errors.ResultError;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.IModel;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.user.CustomerProfileModel;

import fenlario.com.hwdatalayer.manager.IDataStoreManager;
import fenlario.com.hwdatalayer.manager.impl.DataStoreManager;

import rx.Observable;
import rx.Subscription;

/**
 * The app's IDataAccessLayer: every call goes through a DataStoreManager, which picks the API or
 * database store for the request's response type; hosts and keys come from
 * Configuration.currentEnvironment.
 */
public class DataAccessLayer implements IDataAccessLayer {

    /**
     * Created once per instance and shared by the CRUD methods and the sign-in, profile and
     * price-alert calls.
     */
    private final IDataStoreManager dataStoreManager;
    private final Application application;

    public DataAccessLayer(Application application, RequestMetadata requestMetadata, IHwCrashlytics crashlytics,
            ISplunkLogger splunkLogger) {
        this.application = application;
        // The manager receives the request metadata, crash reporter and logger; this class keeps
        // no reference of its own to them.
        this.dataStoreManager = new DataStoreManager(application, requestMetadata, crashlytics, splunkLogger);
    }

    @Override
    public boolean isProduction() {
        // Not cached: the check follows any later change to Configuration.currentEnvironment.
        return Configuration.currentEnvironment.environmentEnum == EnvironmentEnum.PRODUCTION;
    }

    @Override
    public boolean isSpoofer() {
        return Configuration.currentEnvironment.environmentEnum == EnvironmentEnum.SPOOFER;
    }

    @Override
    public String getCurrentEnvironmentName() {
        // The enum constant's name, for example PRODUCTION. getUsherUrl also passes it to each
        // marketing parameter set.
        return Configuration.currentEnvironment.environmentEnum.name();
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> sync(DataLayerRequest<T1, T2> request) {
        return dataStoreManager.sync(request);
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> create(DataLayerRequest<T1, T2> request) {
        return dataStoreManager.create(request);
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> read(DataLayerRequest<T1, T2> request) {
        // Null as the stream provider, so no read made through this layer hands streamed JSON
        // objects to the stores.
        return dataStoreManager.read(request, null);
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<Object> update(DataLayerRequest<T1, T2> request) {
        return dataStoreManager.update(request);
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> delete(DataLayerRequest<T1, T2> request) {
        return dataStoreManager.delete(request);
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> deleteAll(DataLayerRequest<T1, T2> request) {
        return dataStoreManager.deleteAll(request);
    }

    @Override
    public Subscription signIn(CustomerCredential credential, String adid, HwSubscriber<IResponse> subscriber) {
        // The API request type sends the credential to the network store, and MeLoginRS tells the
        // manager which response type to produce.
        DataLayerRequest<CustomerCredential, MeLoginRS> request = new DataLayerRequest<>(credential, MeLoginRS.class,
                DataStoreRequestType.API);
        // Subscribing starts the request; the returned Subscription lets the caller cancel it.
        return read(request).subscribe(subscriber);
    }

    @Override
    public Subscription getCustomerProfile(ProfileType[] profileTypes, String customerId, String adid,
            IDeviceInfo deviceInfo, HwSubscriber<IResponse> subscriber) {
        // The model takes the device info first, then the profile types and customer id. All three
        // are set before the request wraps the model, because subscribing in read starts the
        // request at once.
        CustomerProfileModel model = new CustomerProfileModel(deviceInfo);
        model.setProfileTypes(profileTypes);
        model.setCustomerId(customerId);
        DataLayerRequest<CustomerProfileModel, CustomerProfileRS> request = new DataLayerRequest<>(model,
                CustomerProfileRS.class, DataStoreRequestType.API);
        return read(request).subscribe(subscriber);
    }

    @Override
    public boolean isCreateAccountError(ResultError error) {
        return APIUtils.isCreateAccountError(error);
    }

    @Override
    public boolean isUknownAPIError(ResultError error) {
        return APIUtils.isUknownAPIError(error);
    }

    @Override
    public void clearPersistedPriceAlertEmail() {
        // No model is needed: a null model with the DATABASE type aims deleteAll at the stored
        // price-alert email instead of the API.
        DataLayerRequest<IModel, PriceAlertPersistedEmailRS> request = new DataLayerRequest<>(null,
                PriceAlertPersistedEmailRS.class, DataStoreRequestType.DATABASE);
        // Both handlers are empty, so a failure is swallowed rather than raised as an unhandled Rx
        // error, and the call returns without waiting for the delete.
        deleteAll(request).subscribe(response -> { }, error -> { });
    }

    /**
     * The usher address of the current environment, signed with usherAk, with each parameter set's
     * usher query string for this activity.
     */
    @Override
    public String getUsherUrl(String activity, MarketingParameters... params) {
        Environment environment = Configuration.currentEnvironment;
        // Protocol, version and path come from the usher path settings; the host and the key come
        // from the environment itself.
        EndpointBuilder endpoint = new EndpointBuilder()
                .withHttpProtocol(environment.paths.usher.secure)
                .withHost(environment.host)
                .withVersion(environment.paths.usher.version)
                .withPath(environment.paths.usher.path)
                .withAk(environment.usherAk);
        // Each set adds its query parameters for this activity and environment name. When no sets
        // are passed, the address carries only the base path and key.
        for (MarketingParameters parameters : params) {
            endpoint.withMarketingParams(parameters, activity, getCurrentEnvironmentName());
        }
        return endpoint.build();
    }
}
