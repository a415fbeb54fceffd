package com.fenlario.common.datalayer.api;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.errors.ResultError;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.IModel;
import com.fenlario.model.user.CustomerCredential;

import rx.Observable;
import rx.Subscription;

/**
 * Data layer interface.
 */
public interface IDataAccessLayer {

    /**
     * Indicate whether we are running in production or dev/stage mode
     *
     * @return True if running in production
     */
    boolean isProduction();

    /**
     * Indicates whether there currently is a spoof
     *
     * @return True if there is an active spoof
     */
    boolean isSpoofer();

    /**
     *
     * Return the name of the current environment
     * @return A String representing the name of the current environment
     */
    String getCurrentEnvironmentName();

    /**
     * Synchronize data entries of specified modelClass type.
     *
     * @param request The DataRequest.
     * @return Observable with subscription to the call.
     */
    <T1 extends IModel, T2 extends IResponse> Observable<T2> sync(DataLayerRequest<T1, T2> request);

    /**
     * Create a data entry of modelClass type (originally passed in parameters)
     *
     * @param request The DataRequest.
     * @return Observable with subscription to the call.
     */
    <T1 extends com.fenlario.model.IModel, T2 extends IResponse> Observable<T2> create(DataLayerRequest<T1, T2> request);

    /**
     * Read a data entry of modelClass type (originally passed in parameters)
     *
     * @param request The DataRequest.
     * @return Observable with subscription to the call.
     */
    <T1 extends IModel, T2 extends IResponse> Observable<T2> read(DataLayerRequest<T1, T2> request);

    /**
     * Updates a data entry of responseClass type (originally passed in parameters)
     *
     * @param request The DataRequest.
     * @return Observable with subscription to the call.
     */
    <T1 extends IModel, T2 extends IResponse> Observable<Object> update(DataLayerRequest<T1, T2> request);

    /**
     * Deletes data entries of modelClass type (originally passed in parameters)
     *
     * @param request The DataRequest.
     * @return Observable with subscription to the call.
     */
    <T1 extends IModel, T2 extends IResponse> Observable<T2> delete(DataLayerRequest<T1, T2> request);

    /**
     * Deletes all data entries of modelClass type (originally passed in parameters)
     *
     * @param request The DataRequest.
     * @return Observable with subscription to the call.
     */
    <T1 extends IModel, T2 extends IResponse> Observable<T2> deleteAll(DataLayerRequest<T1, T2> request);

    /**
     * Sign into a customer account.
     *
     * @param credential Customer credential
     * @param adid       ADID
     * @param subscriber DataLayer subscriber
     * @return Subscription to the call.
     */
    Subscription signIn(CustomerCredential credential, String adid, HwSubscriber<IResponse> subscriber);

    /**
     * Get customer profile.
     *
     * @param profileTypes Set of requested profile types
     * @param customerId   Customer ID
     * @param adid         ADID
     * @param deviceInfo   Device information
     * @param subscriber   DataLayer subscriber
     * @return Subscription to the call.
     */
    Subscription getCustomerProfile(ProfileType[] profileTypes, String customerId,
            String adid, IDeviceInfo deviceInfo, HwSubscriber<IResponse> subscriber);

    /**
     * Determines whether a particular error is a create account error or not.
     *
     * @param error The error to investigate
     */
    boolean isCreateAccountError(ResultError error);

    /**
     * Determines whether a particular error is an unknown API error from DataAccessLayer
     *
     * @param error The error to investigate
     */
    boolean isUknownAPIError(ResultError error);

    /**
     * Clears the persisted price alert email
     */
    void clearPersistedPriceAlertEmail();

    /**
     * Takes an activity name plus any number of MarketingParameters. The varargs form lets callers
     * pass none, in which case params is an empty array.
     */
    String getUsherUrl(String activity, MarketingParameters... params);
}
