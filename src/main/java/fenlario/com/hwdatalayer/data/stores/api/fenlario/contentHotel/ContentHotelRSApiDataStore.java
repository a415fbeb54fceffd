/*
 * Fetches hotel content for one result with a single GET and no retry. buildBaseUrl builds the
 * endpoint from the ContentHotelModel's result id. fetchFromNetwork sends the request to the URL
 * from getBaseUrl through a public Retrofit service and returns the ContentHotelRS as an
 * Observable.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.contentHotel;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.contentHotel.ContentHotelRS;
import com.fenlario.hotels.model.contentHotel.ContentHotelModel;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class ContentHotelRSApiDataStore extends HwApiDataStore<ContentHotelRS> {

    public static final String logTag = Logger.makeLogTag(ContentHotelRSApiDataStore.class);

    public interface ContentHotelService {
        @GET
        Observable<ContentHotelRS> fetch(@Url String url);
    }

    @Override
    protected String buildBaseUrl() {
        // The request's model must be a ContentHotelModel; any other type fails here with a
        // ClassCastException.
        ContentHotelModel contentHotelModel = (ContentHotelModel) getRequest().getModel();
        return EndpointUtil.getContentHotelEndpoint(environment, contentHotelModel.getResultId());
    }

    @Override
    protected Observable<ContentHotelRS> fetchFromNetwork() {
        Logger.d(logTag, "readApi()");
        // Errors from the call reach the subscriber unchanged, since nothing here retries or maps
        // them.
        return getServiceGenerator().createPublicService(ContentHotelService.class, null).fetch(getBaseUrl());
    }

    public ContentHotelRSApiDataStore(Context context, DataLayerRequest request, RequestMetadata requestMetaData,
                                      IHwCrashlytics hwCrashlytics, ISplunkLogger le) {
        super(context, request, requestMetaData, hwCrashlytics, le);
    }

}
