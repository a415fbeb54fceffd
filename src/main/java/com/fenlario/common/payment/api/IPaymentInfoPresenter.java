/*
 * Declares the presenter side of a payment form. init hands it the view, the navigation controller
 * and the data observer, and the lifecycle methods from onCreate to destroy mirror the host's. The
 * other methods answer questions about form state, build credit card DTOs from entered field
 * values, and start card, payment and account operations. Only signatures are declared here, so
 * call order and behaviour are set by the implementation.
 */
package com.fenlario.common.payment.api;

import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.user.CreateCreditCardModel;

/**
 * Presenter of the payment info form (booking and my account), as PaymentInfoFragmentMVP calls it.
 */
public interface IPaymentInfoPresenter {

    void createCreditCard(CreateCreditCardModel createCreditCardModel);

    void init(IPaymentInfoView view, ITravelerPaymentNavController navController, ITravelerPaymentDataObserver observer);

    void initViews();

    boolean isShowingPaymentAddress();

    void onDeletePaymentButtonClicked();

    void onStart();

    void onStop();

    CreditCardModel replaceCreditCardModel(CreditCardDto creditCardDTO);

    boolean vendorRequiresPaymentMethod();

    boolean isEditPaymentMode();

    boolean isExistingPayment();

    /**
     * A scanned card number is read and stored through these two methods, with a separate flag for
     * whether the scanned number was left unchanged.
     */
    String getScannedNumber();

    void setScannedNumber(String scannedNumber);

    void setScannedCardNumberNotChanged(boolean scannedCardNumberNotChanged);

    CreditCardDto getCreditCardDTO();

    boolean isSignedIn();

    boolean isOpaque();

    boolean isPrepaid();

    boolean isCarVertical();

    boolean isInsuranceAdded();

    boolean isShowingPaymentAddressForInsurance();

    void savePaymentUpdateError(ResultError error);

    /**
     * Takes the card DTO plus the form's checkbox states, the loyalty number and the card nickname
     * as separate arguments.
     */
    void updateExistingPaymentMethod(CreditCardDto creditCardDTO, boolean saveAndUseOfferChecked, boolean useAsBillingAddressChecked, boolean saveMailingAddressToSameAsBillingAddressEnabled, String loyaltyNumber, String cardNickname);

    void setCreditCardModel(CreditCardModel creditCardModel);

    /**
     * The four build methods take the same card and address strings and a billing-address flag.
     * The two new-card variants add the save-and-use-offer flag first, and the names split them
     * into booking and my account versions.
     */
    CreditCardDto buildBookingExistingCreditCardDTO(String cardNumber, String expMonth, String expYear, String cardHolderFirstName, String cardHolderLastName, String address, String city, String state, String postalCode, boolean useAsBillingAddres);

    CreditCardDto buildBookingNewCreditCardDTO(boolean saveAndUseOfferChecked, String cardNumber, String expMonth, String expYear, String cardHolderFirstName, String cardHolderLastName, String address, String city, String state, String postalCode, boolean useAsBillingAddres);

    CreditCardDto buildMyAccountExistingCreditCardDTO(String cardNumber, String expMonth, String expYear, String cardHolderFirstName, String cardHolderLastName, String address, String city, String state, String postalCode, boolean useAddressAsBilling);

    CreditCardDto buildMyAccountNewCreditCardDTO(boolean saveAndUseOfferChecked, String cardNumber, String expMonth, String expYear, String cardHolderFirstName, String cardHolderLastName, String address, String city, String state, String postalCode, boolean useAddressAsBilling);

    /**
     * Takes the account fields and the two consent flags as separate values and returns nothing.
     */
    void createCustomerAccountModel(String email, String password, String firstName, String lastName, boolean receiveOffersEmails, boolean agreeTermsAndConditions);

    void onPaymentUpdateCompleteEventWasNotConsumed();

    void onCreate();

    void onPause();

    void onResume();

    void destroy();
}
