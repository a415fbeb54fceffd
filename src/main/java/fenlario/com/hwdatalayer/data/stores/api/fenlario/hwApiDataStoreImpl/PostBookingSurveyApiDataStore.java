/*
 * Sends a post-booking survey. buildBaseUrl supplies the endpoint from the environment alone.
 * fetchFromNetwork posts the request's PostBookingSurveyModel as the body to the URL from
 * getBaseUrl through a public service with no token, and returns a PostBookingSurveyRS Observable.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.model.PostBookingSurveyModel;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.postbooking.PostBookingSurveyRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class PostBookingSurveyApiDataStore extends HwApiDataStore<PostBookingSurveyRS> {

    public PostBookingSurveyApiDataStore(Context context, DataLayerRequest request, RequestMetadata requestMetaData,
                                         IHwCrashlytics hwCrashlytics, ISplunkLogger le) {
        super(context, request, requestMetaData, hwCrashlytics, le);
    }

    @Override
    protected String buildBaseUrl() {
        // Nothing from the request goes into the URL; all survey data travels in the body.
        return EndpointUtil.getPbsEndpoint(environment);
    }

    @Override
    protected Observable<PostBookingSurveyRS> fetchFromNetwork() {
        PostBookingSurveyApiDataStoreService postBookingSurveyApiDataStoreService
                = getServiceGenerator().createPublicService(PostBookingSurveyApiDataStoreService.class, null);
        // The model object itself is the body, with no separate request type, so its fields are
        // what gets serialized.
        PostBookingSurveyModel postBookingSurveyModel = (PostBookingSurveyModel) getRequest().getModel();
        return postBookingSurveyApiDataStoreService.fetch(getBaseUrl(), postBookingSurveyModel);
    }

    public interface PostBookingSurveyApiDataStoreService {
        @POST
        Observable<PostBookingSurveyRS> fetch(@Url String url, @Body PostBookingSurveyModel model);
    }

}
