/*
 * Logs a customer in, choosing the request shape from flags on the credential model.
 * fetchFromNetwork checks Facebook first, then Google, and otherwise falls back to an email and
 * secret login. The two provider paths send a LoginV2_RQ through a service whose interceptor adds
 * an OAuth-Provider header. The fallback sends a LoginV3_RQ through a public service, optionally
 * carrying a reCAPTCHA token. All three POST to the same login endpoint from buildBaseUrl and
 * return the MeLoginRS unchanged.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.me;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.login.LoginV2_RQ;
import com.fenlario.common.api.request.customer.login.LoginV3_RQ;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.model.CustomerCredentialModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public class MeLoginRSApiDataStore extends HwApiDataStore<MeLoginRS> {

    public interface LoginRSService {

        @POST
        Observable<MeLoginRS> loginV2(@Url String endpoint, @Body LoginV2_RQ request);
        @POST
        Observable<MeLoginRS> loginV3(@Url String endpoint, @Body LoginV3_RQ request);
    }

    public MeLoginRSApiDataStore(Context context, DataLayerRequest request, RequestMetadata metadata,
                                 IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, metadata, crashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getLoginEndpoint(environment);
    }

    @Override
    protected Observable<MeLoginRS> fetchFromNetwork() {

        final CustomerCredentialModel credentialInfo = (CustomerCredentialModel)getRequest().getModel();

        LoginRSService meLoginService;

        // The flags are tested in this order, so a model with both the Facebook and the Google
        // flag set takes the Facebook path.
        if (credentialInfo.isFacebookLogin()) {
            // Facebook requires oauth provider login v2 call
            meLoginService = getServiceGenerator().createServiceWithInterceptor(LoginRSService.class, null, null,
                    (Interceptor.Chain chain) -> facebookAuthIntercept(chain));
            // The V2 body carries the email, a null second argument, the device ID passed through
            // Long.valueOf, and the secret.
            LoginV2_RQ loginRS = new LoginV2_RQ(credentialInfo.getCustomerEmail(), null,
                    Long.valueOf(getRequestMetadata().getDeviceInfo().getDeviceId()), credentialInfo.getCustomerSecret());

            return meLoginService.loginV2(getBaseUrl(), loginRS);

        }
        else if (credentialInfo.isGoogleSignIn()) {
            //Google requires oauth provider login v2 call
            meLoginService = getServiceGenerator().createServiceWithInterceptor(LoginRSService.class, null, null,
                    (Interceptor.Chain chain) -> googleAuthIntercept(chain));
            // Same body shape as the Facebook path plus a fixed extra numeric argument; the
            // interceptor differs only in its header value.
            LoginV2_RQ loginRS = new LoginV2_RQ(credentialInfo.getCustomerEmail(), null,
                    Long.valueOf(getRequestMetadata().getDeviceInfo().getDeviceId()), credentialInfo.getCustomerSecret(), 100160);

            return meLoginService.loginV2(getBaseUrl(), loginRS);
        }
        else {

            // No interceptor is attached here, so the fallback login sends no OAuth-Provider
            // header.
            meLoginService = getServiceGenerator().createPublicService(LoginRSService.class, null);
            final String reCaptchaToken = credentialInfo.getReCaptchaToken();

            LoginV3_RQ loginRS;
            // With a token, the request also carries the type "recaptcha" and the token. Without
            // one, both fields are left out by using the shorter constructor.
            if (reCaptchaToken != null) {
                loginRS = new LoginV3_RQ(credentialInfo.getCustomerEmail(),
                        credentialInfo.getCustomerSecret(),
                        Long.valueOf(getRequestMetadata().getDeviceInfo().getDeviceId()),
                        null,
                        "recaptcha", reCaptchaToken);
            } else {
                loginRS = new LoginV3_RQ(credentialInfo.getCustomerEmail(),
                        credentialInfo.getCustomerSecret(),
                        Long.valueOf(getRequestMetadata().getDeviceInfo().getDeviceId()),
                        null);
            }

            return meLoginService.loginV3(getBaseUrl(), loginRS);
        }

    }

    /**
     * Rebuilds the outgoing request with OAuth-Provider set to facebook; header() replaces any
     * existing value rather than adding a second one. Copying the original method and body keeps
     * the POST and its payload intact, and proceed passes the rebuilt request down the chain and
     * returns its response.
     */
    private static Response facebookAuthIntercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add OAuth-Provider request header specified in Facebook login (OAuth v2) requests
        Request.Builder requestBuilder = original.newBuilder()
                .header("OAuth-Provider", "facebook");

        requestBuilder.method(original.method(), original.body());
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * Same steps as facebookAuthIntercept, except that the header value is google.
     */
    private static Response googleAuthIntercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add OAuth-Provider request header specified in Google login (OAuth v2) requests
        Request.Builder requestBuilder = original.newBuilder()
                .header("OAuth-Provider", "google");

        requestBuilder.method(original.method(), original.body());
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
