/*
 * Runs a car search by translating a CarSearchRequestModel into a CarSearchRQ and posting it to an
 * endpoint chosen by environment and cluster. The service is built with the model's OAuth token,
 * request id and the list from getVtHeaderList. It also gets an interceptor that rewrites HTTP 300
 * replies as 200, so they are parsed like normal results. The body combines client info, pick-up
 * and drop-off locations, optional dates, deal, driver, deposit and coupon data and the sort type.
 * It also holds a request result type chosen from the deal hash and deeplink fields.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;
import android.text.TextUtils;

import com.fenlario.car.api.request.geo.CarSearchRQLocation;
import com.fenlario.car.api.request.mktg.coupon.CarCoupon;
import com.fenlario.car.api.request.search.CarDeeplinkParams;
import com.fenlario.car.api.request.search.CarSearchCriteria;
import com.fenlario.car.api.request.search.CarSearchRQ;
import com.fenlario.car.api.request.search.StartAndEndDate;
import com.fenlario.car.api.response.search.CarSearchRS;
import com.fenlario.cars.model.search.CarSearchRequestModel;
import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import rx.Observable;

public class CarSearchRSApiDataStore extends HwApiDataStore<CarSearchRS> {

    public CarSearchRSApiDataStore(
            Context context,
            DataLayerRequest pRequest,
            RequestMetadata requestMetadata,
            IHwCrashlytics hwCrashlytics,
            ISplunkLogger splunkLogger) {
        super(context, pRequest, requestMetadata, hwCrashlytics, splunkLogger);
    }

    /**
     * Normalizes response code 300 code to 200.
     * @param chain interceptor chain
     * @return modified response
     * @throws IOException if interceptor chain.proceed fails
     */
    private static Response normalizeRedirect(Interceptor.Chain chain) throws IOException {
        // Only an exact 300 is rewritten; every other code, including 301 and 302, passes through
        // unchanged.
        final Response response = chain.proceed(chain.request());
        if (response.code() == 300) {
            // Rebuilds the response with the same headers, body, protocol, request and handshake
            // but with code 200 and message "OK", so Retrofit counts it as successful and converts
            // the body instead of signalling an HTTP error.
            return new Response.Builder()
                    .headers(response.headers())
                    .code(200)
                    .message("OK")
                    .body(response.body())
                    .protocol(response.protocol())
                    .request(response.request())
                    .handshake(response.handshake())
                    .build();
        }
        return response;
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getCarSearchEndpoint(environment,getRequestMetadata().getCluster());
    }

    @Override
    protected Observable<CarSearchRS> fetchFromNetwork() {
        final CarSearchRequestModel pModel = (CarSearchRequestModel) getRequest().getModel();
        // normalizeRedirect is installed on this service only, so other stores' services still see
        // raw 300 codes.
        final CarSearchRSService pService = getServiceGenerator().createServiceWithInterceptorAndList(CarSearchRSService.class,
                pModel.getOAuthToken(),
                pModel.getRequestId(),
                CarSearchRSApiDataStore::normalizeRedirect,
                pModel.getVtHeaderList(),
                true);

        // Country and currency from the model are applied after building and overwrite the values
        // set by buildClientInfo.
        IClientInfo pClientInfo = getServiceGenerator().buildClientInfo(pModel.getLatitude(), pModel.getLongitude(), pModel.getCustomerId());
        pClientInfo.setCountryCode(pModel.getCountryCode());
        pClientInfo.setCurrencyCode(pModel.getCurrencyCode());

        // Fall back to 0,0 when no location is known
        if (pClientInfo.getLatLong() == null) {
            pClientInfo.setLatLong("0,0");
        }

        // The location type getters must return non-null enums, because their name() strings are
        // sent; a null type throws before any request is made.
        final CarSearchRQLocation pCarSearchRQLocation = new CarSearchRQLocation(pModel.getPickUpLocationForApi());
        pCarSearchRQLocation.setOriginalLocationType(pModel.getPickUpLocationTypeForApi().name());
        pCarSearchRQLocation.setOriginalLocationName(pModel.getPickUpLocationNameForApi());
        pCarSearchRQLocation.setOriginalCountryCode(pModel.getPickUpCountryCodeForApi());
        pCarSearchRQLocation.setDestinationLocation(pModel.getDropOffLocationForApi());
        pCarSearchRQLocation.setDestinationLocationType(pModel.getDropOffLocationTypeForApi().name());
        pCarSearchRQLocation.setDestinationLocationName(pModel.getDropOffLocationNameForApi());
        pCarSearchRQLocation.setDestinationCountryCode(pModel.getDropOffCountryCodeForApi());

        // Dates are sent only as a pair: if either the pick-up or the drop-off date is missing,
        // pDate stays null and the criteria gets null for both.
        StartAndEndDate pDate = null;
        if ((pModel.getPickUpDate() != null) && (pModel.getDropOffDate() != null)) {
            pDate = new StartAndEndDate(pModel.getPickUpDate(), pModel.getDropOffDate());
        }

        String dealHash = pModel.getDealHash();
        String ageOfDriver = pModel.getAgeOfDriver();
        String depositMethod = pModel.getDepositMethod();
        CarCoupon coupon = pModel.getCarCoupon();

        boolean oneWay = pModel.isOneWay();

        CarSearchCriteria criteria = new CarSearchCriteria(pCarSearchRQLocation,
                pDate, dealHash, depositMethod, ageOfDriver, coupon, oneWay);
        criteria.setIsPrepaidSupported(pModel.isPrepaidEnabled());

        final CarSearchRQ pCarSearchRQ = new CarSearchRQ(null,
                pClientInfo,
                criteria,
                pModel.getSortRequestType(),
                "search-initiated",
                "search-results-received",
                "search-results-parsed",
                "search-results-page-displayed");

        pCarSearchRQ.setAPIVersion(pModel.getApiVersion());

        // A non-empty deal hash marks the search as DEAL_HASH, and an empty string is treated like
        // null.
        if (dealHash != null && !dealHash.isEmpty()) {
            pCarSearchRQ.setRequestResultType("DEAL_HASH");
        }

        String carType = pModel.getCarType();
        String dailyPrice = pModel.getDailyPrice();
        String carVendor = pModel.getCarVendor();

        // Deeplink params are attached when car type or daily price is non-empty, and a vendor
        // alone does not trigger them. Nulls become empty strings, and PARTNER_SEARCH overrides
        // DEAL_HASH. For example, dealHash "x" with carType "SUV" and null price and vendor is
        // sent as PARTNER_SEARCH, with dailyPrice and carVendor set to "".
        if (!TextUtils.isEmpty(carType) || !TextUtils.isEmpty(dailyPrice)) {
            CarDeeplinkParams pCarDeeplinkParams = new CarDeeplinkParams();
            carType = (carType == null) ? "" : carType;
            dailyPrice = (dailyPrice == null) ? "" : dailyPrice;
            carVendor = (carVendor == null) ? "" : carVendor;
            pCarDeeplinkParams.setCarType(carType);
            pCarDeeplinkParams.setDailyPrice(dailyPrice);
            pCarDeeplinkParams.setCarVendor(carVendor);
            pCarSearchRQ.setDeeplinkParams(pCarDeeplinkParams);
            pCarSearchRQ.setRequestResultType("PARTNER_SEARCH");
        }

        return pService.search(getBaseUrl(), pCarSearchRQ);
    }

    /**
     * Retrofit contract for the search POST, with the URL passed on each call.
     */
    public interface CarSearchRSService {
        @POST
        Observable<CarSearchRS> search(@Url String url, @Body CarSearchRQ pCarSearchRQ);
    }
}
