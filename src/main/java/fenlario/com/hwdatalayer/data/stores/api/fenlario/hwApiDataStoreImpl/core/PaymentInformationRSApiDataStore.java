/*
 * Adds, updates or deletes a stored payment card on the customer profile. fetchFromNetwork maps
 * the PaymentInfoModel's CreditCardDto into an UpdateCustomerProfileRQ that carries the card
 * fields, the holder's name and billing address, and the delete flag. It then attaches client info
 * and the OAuth token and POSTs the request through a service from createSecureService.
 * formatExpiryDate reshapes the card expiry for the request.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.api.request.customer.UpdateCustomerProfileRQ;
import com.fenlario.common.api.request.payment.CardHolderInfo;
import com.fenlario.common.api.response.customer.UpdateCustomerProfileRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.user.PaymentInfoModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * APIDataStore implementation for payment information.
 */
public class PaymentInformationRSApiDataStore extends HwApiDataStore<UpdateCustomerProfileRS> {

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getUpdatePaymentInfoEndpoint(HwApiDataStore.environment);
    }

    @Override
    protected Observable<UpdateCustomerProfileRS> fetchFromNetwork() {
        // The cast assumes the request carries a PaymentInfoModel, and the model's DTO is used
        // without a null check.
        PaymentInfoModel paymentInfoModel = (PaymentInfoModel) getRequest().getModel();
        CreditCardDto creditCarddto = paymentInfoModel.getCreditCarddto();

        // A missing card type is defaulted to CARD on the DTO itself, so the caller's model is
        // changed. The type must be non-null before toString() is called on it below.
        if (creditCarddto.getCardType() == null) {
            creditCarddto.setCardType(CreditCardDto.DtoCardType.CARD);
        }

        Name name = new Name(creditCarddto.getFirstName(), creditCarddto
                .getLastName());
        CardHolderInfo.BillingAddress billingAddress = new CardHolderInfo.BillingAddress(creditCarddto.getAddressOne(),
                creditCarddto.getAddressTwo(),
                creditCarddto.getCity(),
                creditCarddto.getState(),
                creditCarddto.getZipcode(),
                creditCarddto.getCountry());
        CardHolderInfo cardHolderInfo = new CardHolderInfo(name, billingAddress);

        // The nickname is the DTO's own toString() value. The delete flag comes from the model, so
        // the same request shape both saves and removes a card.
        UpdateCustomerProfileRQ.AccountDataPaymentCard accountDataPaymentCard =
                new UpdateCustomerProfileRQ.AccountDataPaymentCard().setExpirationDate(formatExpiryDate(creditCarddto.getExpDate()))
                        .setPaymentCardType(creditCarddto.getCardType().toString())
                        .setCardNumber(creditCarddto.getAccountNumber())
                        .setCardNickName(creditCarddto.toString())
                        .setCardHolderInfo(cardHolderInfo)
                        .setDelete(paymentInfoModel.isToDelete());

        UpdateCustomerProfileRQ request = new UpdateCustomerProfileRQ(accountDataPaymentCard);

        UpdatePaymentInfoRSService service = getServiceGenerator().createSecureService(UpdatePaymentInfoRSService.class, paymentInfoModel.getOAuthToken());

        // Client info and the OAuth token are set on the request body after the service is
        // created; the token is also handed to the service factory.
        request.setClientInfo(getServiceGenerator().getClientInfoForCustomer(paymentInfoModel.getCustomerId()));
        request.setOAuthToken(paymentInfoModel.getOAuthToken());
        return service.updatePaymentInfo(getBaseUrl(), request);
    }

    /**
     * Requires a non-null expDate with a two-digit month, a separator at index 2 and the year
     * after it. Strings shorter than 3 characters are returned unchanged. For "08/27",
     * substring(3) is "27" and substring(0,2) is "08", giving "2027-08".
     */
    private String formatExpiryDate(String expDate) {
        // converts an MM/YY expiry date to 20YY-MM
        String nonWorkingExpDate = expDate;
        if(expDate.length() < 3){
            return nonWorkingExpDate;
        } else {
            return ("20" + nonWorkingExpDate.substring(3)) + "-" +  nonWorkingExpDate.substring(0,2);
        }
    }

    /**
     * Retrofit interface to update payment information
     */
    public interface UpdatePaymentInfoRSService {
        @POST
        Observable<UpdateCustomerProfileRS> updatePaymentInfo(@Url String url,
                                                              @Body UpdateCustomerProfileRQ updateCustomerProfileRQ);
    }

    public PaymentInformationRSApiDataStore(Context context, DataLayerRequest dataLayerRequest,
            RequestMetadata requestMetadata, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, dataLayerRequest, requestMetadata, crashlytics, splunkLogger);
    }
}
