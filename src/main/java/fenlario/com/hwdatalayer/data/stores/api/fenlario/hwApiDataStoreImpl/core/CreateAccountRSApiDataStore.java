/*
 * Registers a new customer account by posting a CreateCustomerAccountRQ to the create-account
 * endpoint for the current environment. fetchFromNetwork casts the request model to
 * CustomerAccountModel and splits it into several parts: profile info (an optional address, name,
 * phones, email and two notification flags), five email subscription flags, the password pair and
 * the environment's API login client ID. The service is created with a null token, and the client
 * info is the general one rather than one built for a customer ID.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.Address;
import com.fenlario.common.api.request.customer.CreateCustomerAccountRQ;
import com.fenlario.common.api.request.customer.EmailSubscriptions;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.api.request.customer.ProfileInfo;
import com.fenlario.common.api.response.customer.CreateCustomerAccountRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.dataObjects.user.CustomerAccountModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * A data store to handle CreateAccountResponse data.
 * <p/>
 * It will return a CreateCustomerAccountRS object.
 */
public class CreateAccountRSApiDataStore extends HwApiDataStore<CreateCustomerAccountRS> {

    @Override
    protected String buildBaseUrl() {
        // The endpoint depends only on the environment, not on the request model or the cluster.
        return EndpointUtil.getCreateAccountEndpoint(environment);
    }

    @Override
    protected Observable<CreateCustomerAccountRS> fetchFromNetwork() {

        CustomerAccountModel model = (CustomerAccountModel) getRequest().getModel();

        // Null is passed where the other stores pass the customer's OAuth token.
        CreateAccountRSService createAccountRSService = getServiceGenerator().createSecureService(CreateAccountRSService.class, null);

        CreateCustomerAccountRQ createAccountRQ = new CreateCustomerAccountRQ();
        createAccountRQ.setClientInfo(getServiceGenerator().getClientInfo());

        // The address is all-or-nothing. With country "US" and a null zipcode, the profile gets a
        // null address rather than a half-filled one.
        Address address = null;
        if (model.getCountry() != null && model.getZipcode() != null) {
            //Make sure all required fields for address are set.
            address = new Address();
            address.setCountry(model.getCountry());
            address.setPostalCode(model.getZipcode());
        }

        // getTraveler() must be non-null. It supplies the name, primary phone and email, while the
        // alternate phone comes from the model itself.
        Name name = new Name(model.getTraveler().getFirstName(), model.getTraveler().getLastName());
        ProfileInfo profileInfo = new ProfileInfo(address,
                                                  name,
                                                  model.getTraveler().getPhoneNumber(),
                                                  model.getAlternatePhoneNumber(),
                                                  model.getTraveler().getEmailAddress(),
                                                  model.isCreditEmailNotify(),
                                                  model.isPromotionalDeals());

        // ProfileInfo and EmailSubscriptions take positional booleans. Swapping two arguments of
        // the same type still compiles but sends the wrong flags, so the order must match each
        // constructor.
        EmailSubscriptions emailSubscriptions = new EmailSubscriptions(model.isHotRateAlert(),
                                                                       model.isSavingNotices(),
                                                                       model.isBigDeals(),
                                                                       model.isTripWatcher(),
                                                                       model.isCruiseNews());

        createAccountRQ.setProfileInfo(profileInfo);
        createAccountRQ.setEmailSubscriptions(emailSubscriptions);
        // The password and its confirmation are both sent as entered; no comparison between them
        // happens here.
        createAccountRQ.setPassword(model.getPassword());
        createAccountRQ.setPasswordConfirm(model.getPasswordConfirm());
        // The client ID comes from the environment configuration, not from the model.
        createAccountRQ.setClientID(environment.apiLoginClientID);
       return createAccountRSService.createAccount(getBaseUrl(),createAccountRQ);
    }

    public CreateAccountRSApiDataStore(Context context,
                                       DataLayerRequest request,
                                       RequestMetadata requestMetadata,
                                       IHwCrashlytics crashlytics,
                                       ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);

    }

    public interface CreateAccountRSService {
        @POST
        Observable<CreateCustomerAccountRS> createAccount(@Url String baseUrl,
                                               @Body CreateCustomerAccountRQ model);
    }

}
