/*
 * Books a car by turning a CarBookingDataLayerModel into a CarBookingRQ and posting it to a
 * booking endpoint. The URL is built from the environment, the request metadata's cluster and the
 * button token, site id, site id time and nwid from the model. The body gathers client info, OAuth
 * token, search result reference, payment, driver, insurance, deposit terms and coupon and
 * discount data. Both methods cast the same model, so it must be a CarBookingDataLayerModel.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.car.api.request.booking.CarBookingRQ;
import com.fenlario.car.api.request.insurance.CdwInsuranceInfo;
import com.fenlario.car.api.response.booking.CarBookingRS;
import com.fenlario.cars.model.booking.CarBookingDataLayerModel;
import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.payment.PaymentInstrument;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import rx.Observable;

public class CarBookingRSApiDataStore extends HwApiDataStore<CarBookingRS> {

    public CarBookingRSApiDataStore(
            Context context,
            DataLayerRequest pRequest,
            RequestMetadata requestMetadata,
            IHwCrashlytics hwCrashlytics,
            ISplunkLogger splunkLogger) {
        super(context, pRequest, requestMetadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        CarBookingDataLayerModel pModel = (CarBookingDataLayerModel) getRequest().getModel();
        return EndpointUtil.getCarBookingEndpoint(
                environment, getRequestMetadata().getCluster(),
                pModel.getButtonToken(), pModel.getSiteId(),
                pModel.getSiteIdTime(), pModel.getNwid());
    }

    @Override
    protected Observable<CarBookingRS> fetchFromNetwork() {
        CarBookingDataLayerModel pModel = (CarBookingDataLayerModel) getRequest().getModel();
        // The secure service is authorised with the model's OAuth token, which is also copied into
        // the request body below.
        CarBookingRSService pService = getServiceGenerator().createSecureService(CarBookingRSService.class, pModel.getOAuthToken());

        CarBookingRQ pCarBookingRQ = new CarBookingRQ();
        pCarBookingRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(pModel.getCustomerId()));
        pCarBookingRQ.setOAuthToken(pModel.getOAuthToken());
        pCarBookingRQ.setSearchResultReference(pModel.getSearchResultReference());
        PaymentInstrument paymentInstrument  = pModel.getPaymentInstrument();
        // The edge token is sent with the payment instrument only when the model has one and
        // LeanPlumVariables reports tokenization enabled; otherwise null is passed in its place.
        if(pModel.getEdgeToken() != null && LeanPlumVariables.isEgTokenizationEnabled()){
            pCarBookingRQ.setPaymentInstrument(pModel.getEdgeToken(), paymentInstrument);
        } else {
            pCarBookingRQ.setPaymentInstrument(null, paymentInstrument);
        }
        pCarBookingRQ.setDriverInfo(pModel.getDriverInfo());
        pCarBookingRQ.setInsuranceSelected(pModel.isInsuranceSelected());
        if (pModel.isInsuranceSelected()) {
            CdwInsuranceInfo pCdwInsuranceInfo = new CdwInsuranceInfo();
            pCdwInsuranceInfo.setDeclined(!pModel.isInsuranceSelected());

            // US symbols force a dot decimal separator whatever the device locale, and the pattern
            // always gives two decimals; with CEILING, 12.341 becomes "12.35", and because the
            // integer digit is optional, 0.5 formats as ".50".
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.CEILING);

            String insuranceTotalCost = df.format(pModel.getInsuranceTotalCost());
            pCdwInsuranceInfo.setInsurancePrice(insuranceTotalCost);
            pCarBookingRQ.setCdwInsuranceInfo(pCdwInsuranceInfo);
        }
        // Deposit terms, coupon and discount code are copied even when null, unlike the black box
        // below.
        pCarBookingRQ.setAcceptedDepositTerms(pModel.isAcceptedDepositTerms());
        pCarBookingRQ.setCouponCode(pModel.getCouponCode());
        pCarBookingRQ.setDiscountCode(pModel.getDiscountCode());
        // The black box is set only when present, so a null from the model never overwrites what
        // the request already holds.
        String blackBox = pModel.getBlackBox();
        if (blackBox != null) {
            pCarBookingRQ.setBlackBox(blackBox);
        }

        return pService.book(getBaseUrl(), pCarBookingRQ);
    }

    public interface CarBookingRSService {
        @POST
        Observable<CarBookingRS> book(@Url String url, @Body CarBookingRQ pRQ);
    }
}
