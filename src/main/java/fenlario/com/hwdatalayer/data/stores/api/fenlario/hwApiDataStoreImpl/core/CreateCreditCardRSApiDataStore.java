/*
 * Saves a credit card to a customer's account by posting a CreateCreditCardRQ built from
 * CreateCreditCardModel. The payment part takes one of two shapes. When isEgTokenizationEnabled
 * returns true and the model carries an edge token, only the token and a nickname are sent.
 * Otherwise the card number, holder name, billing address, reformatted expiry date and card type
 * are sent. The model's OAuth token goes to both the service factory and the request body, and its
 * customer ID selects the client info.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.CreateCreditCardRQ;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.api.request.payment.CardHolderInfo;
import com.fenlario.common.api.response.customer.CreateCreditCardRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.user.CreateCreditCardModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * A data store to handle CreateCreditCardResponse data.
 * <p/>
 * It will return a CreateCreditCardRS object.
 */
public class CreateCreditCardRSApiDataStore extends HwApiDataStore<CreateCreditCardRS> {
    @Override
    protected Observable<CreateCreditCardRS> fetchFromNetwork() {

        CreateCreditCardModel model = (CreateCreditCardModel) getRequest().getModel();

        // Create the service for the provided interface.
        CreateCreditCardRSService createCreditCardRSService = getServiceGenerator().createSecureService(CreateCreditCardRSService.class, model.getOAuthToken());


        // getPayment() must be non-null in both branches, because even the token branch reads its
        // toString() for the nickname.
        CreditCardDto creditCard = model.getPayment();

        CreateCreditCardRQ.CreateCreditCardPayment creditCardPayment = new CreateCreditCardRQ.CreateCreditCardPayment();

        // Both conditions must hold. With the flag off, an edge token is ignored and the full card
        // details are sent; with the flag on but no token, the same full-details branch runs.
        if(LeanPlumVariables.isEgTokenizationEnabled() && model.getEdgeToken() != null) {
            creditCardPayment.setCardToken(model.getEdgeToken());
            // In either branch, the nickname is the CreditCardDto's toString() output.
            creditCardPayment.setCardNickName(creditCard.toString());
        }
        else {
            CardHolderInfo cardHolderInfo = new CardHolderInfo(
                    new Name(creditCard.getFirstName(), creditCard.getLastName()),
                    new CardHolderInfo.BillingAddress(
                            creditCard.getAddressOne(),
                            creditCard.getAddressTwo(),
                            creditCard.getCity(),
                            creditCard.getState(),
                            creditCard.getZipcode(),
                            creditCard.getCountry()));
            creditCardPayment.setCardHolderInfo(cardHolderInfo);
            creditCardPayment.setCardNickName(creditCard.toString());
            creditCardPayment.setCardNumber(creditCard.getAccountNumber());
            // getExpDate() must be non-null, since contains is called on it directly.
            String expDate = creditCard.getExpDate();
            // Turn "MM/YY" into "20YY-MM".
            if (expDate.contains("/")) {
                // For "07/26" the tokens are "07" and "26", giving "2026-07". Input without a
                // slash, such as "2026-07", skips this step and is sent unchanged.
                String[] tokens = expDate.split("/");
                expDate = "20" + tokens[1] + "-" + tokens[0];
            }
            creditCardPayment.setExpirationDate(expDate);
            // getCardType() must be non-null; its toString() is the type name that is sent.
            creditCardPayment.setPaymentCardType(creditCard.getCardType().toString());
        }

        // The echo token is the fixed literal "echoToken", as in the hotel booking and details
        // stores.
        CreateCreditCardRQ createCreditCardRQ = new CreateCreditCardRQ("echoToken", creditCardPayment);
        createCreditCardRQ.setOAuthToken(model.getOAuthToken());

        // Set the client info.
        createCreditCardRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(model.getCustomerId()));

        return createCreditCardRSService.createCreditCard(getBaseUrl(), createCreditCardRQ);
    }

    public CreateCreditCardRSApiDataStore(Context context,
                                          DataLayerRequest request,
                                          RequestMetadata requestMetadata,
                                          IHwCrashlytics crashlytics,
                                          ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }

    @Override
    protected String buildBaseUrl() {
        // The endpoint depends only on the environment.
        return EndpointUtil.getCreateCreditCardEndpoint(environment);
    }

    public interface CreateCreditCardRSService {
        @POST
        Observable<CreateCreditCardRS> createCreditCard(@Url String baseUrl,
                                                        @Body CreateCreditCardRQ model);
    }

}
