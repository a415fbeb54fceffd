/*
 * Declares the data access layer behind traveler and payment editing. It holds card, traveler,
 * booking and customer state and issues create, update and delete requests. Callers register
 * ITravelerPaymentDataObserver instances as the listeners for these requests, and each callback
 * carries a RESULT_TYPE.
 */
package com.fenlario.common.traveler;

import android.content.Context;
import android.os.Bundle;

import com.fenlario.car.traveler.IStateMachineDataAccessLayer;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.CreateCreditCardModel;

public interface ITravelerPaymentDataAccessLayer extends IStateMachineDataAccessLayer {

    void deleteExistingCreditCard();
    void deleteNewCreditCard();
    void executeCreateCreditCardSubscriber(CreateCreditCardModel requestSource);
    /**
     * The RESULT_TYPE argument is the value the observer callbacks carry to say which kind of
     * request they concern: DELETE, MODIFY, CREATE or UNKNOWN.
     */
    void executeUpdatePaymentInfoRequest(CreditCardDto ccInfo, ITravelerPaymentDataObserver.RESULT_TYPE type);
    boolean executeUpdateTravelerInfoRequest(Traveler traveler, ITravelerPaymentDataObserver.RESULT_TYPE type);
    BookingModel getBookingDataObject();
    CarsInformationDataObject getCarsInformationDataObject();
    Context getContext();
    CreditCardDto getCreditCardDTO();
    CreditCardModel getCreditCardModel();
    CreditCardModel getCreditCardModel(CreditCardDto creditCardDto);
    CustomerAccountModel getCustomerAccountModel();
    ICustomerProfile getCustomerProfile();
    /**
     * Both edit indices are boxed Integer, so null is a possible value and callers must check
     * before unboxing.
     */
    Integer getPaymentInfoEditIndex();
    /**
     * Payment update error state is handled through separate calls: read here, tested with
     * isPaymentErrorExist, written with setPaymentUpdateError and cleared with resetPaymentError.
     */
    ResultError getPaymentUpdateError();
    String getScannedNumber();
    Traveler getTravelerFromCommonPersonInfoData();
    Integer getTravelerInfoEditIndex();
    boolean isExistingPayment();
    boolean isPaymentErrorExist();
    void persistCommonPersonInfoData(String firstname, String lastName, String phoneNumber, String email,
                                     CountryCode countryCode);
    void persistPaymentData();
    void persistTravelerData();
    void resetPaymentError();
    void setBookingDataObject(BookingModel bookingDataObject);
    void setCreditCardModel(CreditCardModel creditCardModel);
    void setIsInsuranceSelected(boolean isInsuranceSelected);
    void setIsInsuranceVisited(boolean isInsuranceVisited);
    void setIsTravelerInfoValid(boolean isTravelerInfoValid);
    void setNonceToken(String nonce);
    void setPaymentInfoEditIndex(Integer paymentInfoEditIndex);
    void setPaymentUpdateError(ResultError paymentUpdateError);
    void setScannedCardNumber(String scannedNumber);
    void setScannedCardNumberNotChanged(boolean enterManually);
    void setTravelerInfoEditIndex(Integer travelerInfoEditIndex);
    /**
     * addObserver and removeObserver take the same observer type, so a caller must pass the same
     * object to removeObserver that it registered here.
     */
    void addObserver(ITravelerPaymentDataObserver observer);
    void removeObserver(ITravelerPaymentDataObserver observer);
    /**
     * initData takes the savedInstanceState Bundle, which Android passes as null on a fresh start,
     * and save takes the outState Bundle to write into.
     */
    void initData(Bundle savedInstanceState);
    void save(Bundle outState);
    /**
     * cc_expiration_date is a plain String here, while PaymentMappingUtils parses DTO expiration
     * dates against the pattern MM/yy.
     */
    void updateCreditCardInfo(CreditCardDto creditCardDTO, boolean isSecurityCodeNeeded, boolean isNameOnTheCardNeeded,
                              boolean isVisible, String cc_expiration_date, String cardHolderName);
    void updateCustomerProfile(ICustomerProfile customerProfile);
    void createCustomerAccountModel(String firstName, String lastName, String email, String phoneNumber,
                                    boolean isPostFlightPushNotificationEnabled, boolean isMarketingNotificationEnabled);
    /**
     * Takes twelve positional parameters, three boolean and nine String. Callers must keep the
     * order exactly, because swapped strings such as city and state still compile.
     */
    CreditCardDto buildCreditCardDTO(boolean isVisible, boolean creditCardAddressRequired, String securityCode,
                                            String CCName, String expiration, String number, String addr1,
                                            String addr2, String city, String state, String postalCode,
                                            boolean isTokenized);
}
