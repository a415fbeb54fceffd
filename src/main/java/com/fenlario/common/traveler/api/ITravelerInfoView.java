/*
 * Operations a single-traveler form view exposes to its presenter: showing and hiding a progress
 * dialog, filling traveler and account fields, and completion or error callbacks tagged with an
 * ITravelerPaymentDataObserver result type.
 */
package com.fenlario.common.traveler.api;

import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;

public interface ITravelerInfoView {

    void showProgressDialog();

    void dismissProgressDialog();

    void resetCreateAccountInfo();

    void setCreateAccountVisibility(boolean isVisible);

    void setEmailText(String email, boolean willChange);

    void setDeletButtonAction(boolean shouldShowDialogAfterPop);

    void setTravelerInfo(Traveler traveler, boolean isNewTraveler);

    void onUpdateTravelerInfoComplete(ITravelerPaymentDataObserver.RESULT_TYPE type);

    /**
     * The result type comes with the error, so one handler can tell which update failed.
     */
    void onUpdateTravelerInfoError(final ResultError resultError, ITravelerPaymentDataObserver.RESULT_TYPE type);

    void setCreateAccountInfo(String email, String password, boolean deviceEmailsCreateAccount);
}
