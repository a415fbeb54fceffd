/*
 * Updates a customer's profile by posting an EditProfileRQ that wraps an
 * AccountDataCustomerProfile built from CustomerProfileModel. Address, phone, email and name are
 * always copied; the password is copied only when the model has one. The OAuth token is used to
 * build the service, but the request body itself sets no client info or token. The endpoint
 * depends only on the environment.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.Address;
import com.fenlario.common.api.request.customer.EditProfileRQ;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.api.response.customer.EditProfileRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.user.CustomerProfileModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class EditProfileRSApiDataStore extends HwApiDataStore<EditProfileRS> {

    @Override
    protected Observable<EditProfileRS> fetchFromNetwork() {

        CustomerProfileModel model = (CustomerProfileModel) getRequest().getModel();

        // The variable is named customerProfileRSService but holds an EditProfileRSService. This
        // is the only place the OAuth token enters the call.
        EditProfileRSService customerProfileRSService = getServiceGenerator().createSecureService(EditProfileRSService.class, model.getOAuthToken());

        EditProfileRQ.AccountDataCustomerProfile profile = new EditProfileRQ.AccountDataCustomerProfile();
        // Unlike account creation, an address object is always sent, even when the country code
        // and zip code are both null.
        Address address = new Address();
        address.setCountry(model.getCountryCode());
        address.setPostalCode(model.getZipCode());
        profile.setAddress(address);
        profile.setPhoneNumber(model.getPhoneNumber());
        profile.setEmailAddress(model.getEmail());
        profile.setName(new Name(model.getFirstName(),model.getLastName()));
        // With a null password, the setter is skipped entirely, so an edit without a new password
        // sets no password on the profile.
        if(model.getPassword() != null) {
            profile.setPassword(model.getPassword());
        }
        EditProfileRQ rq = new EditProfileRQ(profile);

        return customerProfileRSService.editProfile(getBaseUrl(),rq);
    }

    public EditProfileRSApiDataStore(Context context,
                                     DataLayerRequest request,
                                     RequestMetadata requestMetadata,
                                     IHwCrashlytics crashlytics,
                                     ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getEditProfileEndpoint(environment);
    }

    public interface EditProfileRSService {
        @POST
        Observable<EditProfileRS> editProfile(@Url String baseUrl,
                                              @Body EditProfileRQ rq);
    }
}
