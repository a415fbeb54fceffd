/*
 * Posts an account-deletion request with the model's OAuth token and returns the
 * DeleteAccountResponse. buildBaseUrl takes the endpoint from the environment alone.
 * fetchFromNetwork creates the service with the token and posts a DeleteAccountRequest to
 * getBaseUrl. When that URL is null, it returns a DataLayerError without making any call.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.DeleteAccountRequest;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.DeleteAccountResponse;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.errors.ErrorType;
import com.fenlario.mytrips.model.DeleteAccountModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class DeleteAccountResponseApiDataStore extends HwApiDataStore<DeleteAccountResponse> {

    public interface DeleteAccountResponseService {
        /**
         * The JSON content type is fixed on the interface, so every call through it sends this
         * header.
         */
        @Headers("Content-Type: application/json")
        @POST
        Observable<DeleteAccountResponse> fetch(@Url String url, @Body DeleteAccountRequest request);
    }


    public DeleteAccountResponseApiDataStore(Context context, DataLayerRequest request, RequestMetadata requestMetaData,
                                             IHwCrashlytics hwCrashlytics, ISplunkLogger le) {
        super(context, request, requestMetaData, hwCrashlytics, le);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getDeleteAccountEndpoint(environment);
    }


    @Override
    protected Observable<DeleteAccountResponse> fetchFromNetwork() {

        DeleteAccountModel deleteAccountModel = (DeleteAccountModel) getRequest().getModel();
        // The flag is whether a token exists, so a null token is passed together with false.
        DeleteAccountResponseService responseService = getServiceGenerator().createServiceWithFlag(
                DeleteAccountResponseService.class,
                deleteAccountModel.getOAuthToken(),
                deleteAccountModel.getOAuthToken() != null);

        // A null URL short-circuits to an error Observable, so the subscriber gets this error
        // instead of a network failure.
        if (getBaseUrl() != null) {
            // The body is always built with false; apart from the token, nothing from the model
            // goes into the request.
            return responseService.fetch(getBaseUrl(), new DeleteAccountRequest(false));
        } else {
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
            // Within this store, error code "70000" with DATA_LAYER_API_ERROR is used only for the
            // missing-URL path.
            error.setErrorCode("70000");
            return Observable.error(error);
        }
    }

}
