/*
 * Sends an extend-stay details request and returns the server's response unchanged.
 * fetchFromNetwork copies fields from an ExtendMyStayDetailsModel into a nested request. Client
 * information (client and customer IDs, location, currency) and room occupancy are built and
 * attached to an ExtendStayForm along with itinerary, extension type, formatted dates and room
 * count. The form is then wrapped in an ExtendMyStayDetailsRQ and POSTed to the EMS details
 * endpoint from buildBaseUrl, which needs no model data.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.ems;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.request.ems.ExtendMyStayDetailsRQ;
import com.fenlario.hotel.api.request.ems.ExtendStayForm;
import com.fenlario.hotel.api.response.ems.ExtendMyStayDetailsRS;
import com.fenlario.hotels.model.ems.ExtendMyStayDetailsModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.Observable;

public class ExtendMyStayDetailsApiDataStore extends HwApiDataStore<ExtendMyStayDetailsRS> {

    public interface EmsDetailsRsService {
        @POST
        Observable<ExtendMyStayDetailsRS> postDetails(@Url String endpoint, @Body ExtendMyStayDetailsRQ request);
    }

    @Override
    protected Observable<ExtendMyStayDetailsRS> fetchFromNetwork() {
        EmsDetailsRsService service = getServiceGenerator().createPublicService(EmsDetailsRsService.class, null);
        final ExtendMyStayDetailsModel model = (ExtendMyStayDetailsModel) getRequest().getModel();

        ExtendMyStayDetailsRQ extendMyStayDetailsRQ = new ExtendMyStayDetailsRQ();
        ExtendStayForm form = new ExtendStayForm();
        ExtendStayForm.ClientInformation clientInfo = new ExtendStayForm.ClientInformation();
        clientInfo.setClientID(model.getClientId());
        clientInfo.setCustomerID(model.getCustomerId());
        clientInfo.setLatLong(new LatLong(Double.valueOf(model.getLatitude()), Double.valueOf(model.getLongitude())));
        clientInfo.setCurrencyCode(model.getCurrencyCode());
        form.setClientInformation(clientInfo);
        form.setFenlarioItinerary((model.getItineraryNumber()));
        form.setExtentionType(model.getExtentionType());
        // Check-in and check-out are sent as local date-time text in the pattern
        // yyyy-MM-dd'T'HH:mm:ss, with no zone offset, in the device's default time zone. Locale.US
        // keeps the digits ASCII whatever the device locale is. A new formatter is made on each
        // call, so no SimpleDateFormat state is shared between calls or threads.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        form.setCheckInDate(format.format(model.getCheckInDate()));
        form.setCheckOutDate(format.format(model.getCheckOutDate()));
        form.setRoomCount((model.getRooms()));
        ExtendStayForm.RoomOccupancy roomOccupancy = new ExtendStayForm.RoomOccupancy();
        roomOccupancy.setAdultCount(model.getAdults());
        roomOccupancy.setChildCount(model.getChildren());
        form.setRoomOccupancy(roomOccupancy);
        extendMyStayDetailsRQ.setExtendStayForm(form);
        // No retry or transform is applied here; the Observable from the service is returned
        // directly.
        return service.postDetails(getBaseUrl(), extendMyStayDetailsRQ);
    }

    public ExtendMyStayDetailsApiDataStore(Context context, DataLayerRequest request, RequestMetadata metadata,
                                           IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, metadata, crashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        // The endpoint depends only on the environment, so every request from this store goes to
        // the same URL.
        return EndpointUtil.getEmsDetailsEndpoint(environment);
    }


}
