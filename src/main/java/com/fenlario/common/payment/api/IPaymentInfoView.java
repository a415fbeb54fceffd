/*
 * View contract for editing a single payment method and its account details. The presenter uses it
 * to set up inputs and buttons, prefill fields, show progress, and receive the outcome of update
 * or delete calls, tagged with a RESULT_TYPE from ITravelerPaymentDataObserver.
 */
package com.fenlario.common.payment.api;

import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.errors.ResultError;

public interface IPaymentInfoView {

    void initActionBar(boolean isPrimaryPayment);

    void initCardIOButton();

    void initContinueButton();

    void populateCreateAccountInfo(CustomerAccountModel customerAccountModel, boolean isActualBook);

    /**
     * The two flags control whether the password can be changed and whether the email field is
     * editable.
     */
    void initCreateAccountViews(boolean allowPasswordChange, boolean emailEditable);

    void setupEditTextListeners();

    void resetAllInputFields();

    void waitForUpdatingPaymentInfo();

    void waitForDeletingExistingPayment();

    /**
     * The error and the RESULT_TYPE arrive together, so the view can tell which operation failed.
     */
    void onPaymentUpdateError(ResultError resultError, ITravelerPaymentDataObserver.RESULT_TYPE resultType);

    void onPaymentUpdateComplete(ITravelerPaymentDataObserver.RESULT_TYPE resultType);

    boolean hasAddressData();

    void showPaymentErrorMessage(String message);

    /**
     * Overloaded with the CreditCardDto version below: this one fills fields from loose strings,
     * the other from a card object.
     */
    void prepopulateFields(String paymentMode, String postalCode, String address);

    void setDeleteButtonAction(boolean isNewPayment);

    void showProgressDialog();

    void dismissProgressDialog();

    /**
     * Takes whether the deletion succeeded and returns a boolean result to the caller.
     */
    boolean updateAfterAddingNewPayment(boolean isDeletedSuccessfully);

    void prepopulateFields(CreditCardDto creditCardDto);
}
