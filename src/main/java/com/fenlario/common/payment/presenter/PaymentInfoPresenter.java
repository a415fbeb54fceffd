/*
 * Connects the payment info screen to the traveler payment data layer. init stores the view and
 * navigation controller and registers an observer on the data layer. initViews then reads the
 * stored card, booking and edit index to set up the form, and the user actions become data layer
 * calls. Results come back through dataUpdate and dataError, which notify the view and, on
 * success, move navigation forward. A flag that starts false lets onStart report completion once,
 * until onPaymentUpdateCompleteEventWasNotConsumed clears it again, and destroy removes the
 * observer that init registered.
 */
package com.fenlario.common.payment.presenter;

import android.text.TextUtils;

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.payment.api.IPaymentInfoPresenter;
import com.fenlario.common.payment.api.IPaymentInfoView;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoPresenterSubComponent;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.user.CreateCreditCardModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Presenter behind the payment info view. It drives the {@link IPaymentInfoView} from the traveler payment
 * data access layer and forwards data layer results to the view and the navigation controller.
 */

public class PaymentInfoPresenter implements IPaymentInfoPresenter, ITravelerPaymentDataObserver {

    /**
     * Set only by init. dataError and dataUpdate check it for null, but the other methods use it
     * directly, so init must run before initViews, onStart and the action handlers.
     */
    private IPaymentInfoView mView;
    /**
     * Also set only by init. isShowingPaymentAddress, the delete handler and the new-card update
     * path use it without a null check.
     */
    private ITravelerPaymentNavController mNavController;
    /**
     * Keeps the observer registered in init so that destroy can remove the same instance from the
     * data layer.
     */
    ITravelerPaymentDataObserver mObserver;
    /**
     * Stays false until onStart has sent an UNKNOWN completion to the view;
     * onPaymentUpdateCompleteEventWasNotConsumed sets it back to false so that the next onStart
     * sends it again.
     */
    private boolean mWasOnPaymentUpdateCompleteConsumed;


    /**
     * Filled by the subcomponent injection in the constructor. Every query and command in this
     * presenter goes through it.
     */
    @Inject
    ITravelerPaymentDataAccessLayer mDataLayer;

    @Inject
    public PaymentInfoPresenter(Provider<PaymentInfoPresenterSubComponent.Builder> componentBuilder) {
        // Builds a new subcomponent and injects this instance, which assigns mDataLayer before the
        // constructor returns.
        componentBuilder.get().build().inject(this);
    }

    /**
     * Method call to create a client credit card
     * @param createCreditCardModel - the {@link CreateCreditCardModel} holds the information needed to create a credit card.
     */
    @Override
    public void createCreditCard(CreateCreditCardModel createCreditCardModel) {
        // onStart and savePaymentUpdateError dismiss this dialog later; this method does not.
        mView.showProgressDialog();
        // The card number and issuer come from the data layer's current card model and overwrite
        // whatever the caller's model held. The issuer enum's name() is stored as the card type
        // string.
        createCreditCardModel.setCardNumber(mDataLayer.getCreditCardModel().getCreditCardNumber());
        createCreditCardModel.setCardType(mDataLayer.getCreditCardModel().getCardIssuer().name());
        mDataLayer.executeCreateCreditCardSubscriber(createCreditCardModel);
    }

    /**
     * Handle the event of a data error from the observable
     * @param error - ResultError
     * @param resultType - {@link ITravelerPaymentDataObserver.RESULT_TYPE}
     */
    @Override
    public void dataError(ResultError error, ITravelerPaymentDataObserver.RESULT_TYPE resultType) {
        // Results can arrive before init or after the view is gone, so a null view is skipped
        // without any other handling.
        if (mView != null) {
            mView.onPaymentUpdateError(error, resultType);
        }
    }

    /**
     * Handle the event of a successful data retrieval from the observable.
     * @param resultType - {@link ITravelerPaymentDataObserver.RESULT_TYPE}
     */
    @Override
    public void dataUpdate(ITravelerPaymentDataObserver.RESULT_TYPE resultType) {
        if (mView != null) {
            mView.onPaymentUpdateComplete(resultType);
        }

        // Every successful result advances navigation, whether or not a view was notified.
        if (mNavController != null) {
            mNavController.launchNextFragment();
        }
    }

    /**
     * Initialize presenter by storing the view, add and store the observable and navigation controller.
     * @param view - the payment info view.
     * @param navController - the {@link ITravelerPaymentNavController} controls the navigation of the current set of Payment Info fragments.
     * @param observer - the {@link ITravelerPaymentDataObserver} observes changes in the data access layer and provides the ability to be notify of those change.
     */
    @Override
    public void init(IPaymentInfoView view, ITravelerPaymentNavController navController, ITravelerPaymentDataObserver observer) {
        // The observer registered here stays attached to the data layer until destroy removes it.
        mView = view;
        mObserver = observer;
        mDataLayer.addObserver(observer);
        mNavController = navController;
    }


    /**
     * Initialize all other widgets/views that requires dynamic implementation such has the action bar and continue button.
     */
    @Override
    public void initViews() {
        // Opening the form clears the signed-out marker kept in the shared partial form data.
        PersistPartialFormData.setHasSignedOut(false);

        // The delete action gets true when there is no edit index (a card being created) and false
        // when an index selects a stored card for editing.
        if (mDataLayer.getPaymentInfoEditIndex() == null) {
            mView.setDeleteButtonAction(true);
        } else {
            mView.setDeleteButtonAction(false);
        }

        CreditCardDto creditCardDto = mDataLayer.getCreditCardDTO();

        /** Populate the fields from the stored card */
        if(creditCardDto != null) {
            // Stored card values fill the form first, and the traveler's details below may be
            // applied on top of them.
            mView.prepopulateFields(creditCardDto);
        }

        // If we don't have an editIndex, it means we're creating a new payment method.
        // Add the user's first + last names on the card when creating the new payment method
        if ((creditCardDto == null) || ((mDataLayer.getPaymentInfoEditIndex() == null) &&
                TextUtils.isEmpty(creditCardDto.getFirstName()) && TextUtils.isEmpty(creditCardDto.getLastName()))) {

            // Reached when there is no stored card, or when a new card has both names empty. For
            // example, a new card with an empty first name but a last name set keeps the stored
            // names. The traveler's dial code is filled in along with the names.
            BookingModel bookingModel = mDataLayer.getBookingDataObject();
            if (bookingModel != null && bookingModel.getTraveler() != null) {
                mView.prepopulateFields(bookingModel.getTraveler().getFirstName(), bookingModel.getTraveler().getLastName(), bookingModel.getTraveler().getCountryCode().getDialCode());
            }
        }

        // The card scan button is offered only when the card is not an existing payment.
        if (!isExistingPayment()) {
            mView.initCardIOButton();
        }
        // Edit mode comes from the edit index, which is separate from the data layer's
        // existing-payment flag.
        mView.initActionBar(isEditPaymentMode());
        mView.initContinueButton();

        // Set the initial view option for create account fields
        if (!isExistingPayment()) {
            // Account-creation fields apply only to payments that are not existing ones; without a
            // booking model they are left as they are.
            BookingModel bookingModel = mDataLayer.getBookingDataObject();

            if (bookingModel != null) {
                mView.initCreateAccountViews(bookingModel.isCreateAccountFilledInPaymentFragment(), bookingModel.getShouldCreateAccount());

                // Account details are filled back in when the user chose to create an account, an
                // account model exists and it was entered on this payment screen, or whenever
                // saving payment info was chosen. The second argument tells the view whether a
                // stored card was found.
                if ((bookingModel.getShouldCreateAccount() &&  bookingModel.getCustomerAccountModel() != null &&
                        bookingModel.isCreateAccountFilledInPaymentFragment()) ||
                        bookingModel.getShouldSavePaymentInfo()) {
                    mView.populateCreateAccountInfo(bookingModel.getCustomerAccountModel(), creditCardDto != null);
                }
            }
        }

        // A pending payment error is shown with a null argument instead of a specific error.
        if (mDataLayer.isPaymentErrorExist()) {
            mView.showPaymentErrorMessage(null);
        }

        // Listeners are attached last, after every prefill step above.
        mView.setupEditTextListeners();
    }

    /**
     * Check if we need to show payment address information
     * @return true - if we should show payment address information.
     */
    @Override
    public boolean isShowingPaymentAddress() {
        // Outside the booking screen the address section always shows.
        if (!mNavController.isOnBookingScreen())
            return true;

        // In edit mode, a stored card that already has a first address line keeps the section
        // visible.
        CreditCardDto creditCardDto = mDataLayer.getCreditCardDTO();
        if (creditCardDto != null && creditCardDto.getAddressOne() != null && !creditCardDto.getAddressOne().isEmpty() && isEditPaymentMode())
            return true;

        boolean isUpgradeToCarUnlimited = mDataLayer.isAddInsuranceSelected();

        // The address is only looked at when insurance is not selected
        boolean isAddressEmpty = !isUpgradeToCarUnlimited &&
                (mDataLayer.getCustomerAccountModel() == null ||
                mDataLayer.getCustomerAccountModel().getAddressOne() == null ||
                mDataLayer.getCustomerAccountModel().getAddressOne().isEmpty()) &&
                !mView.hasAddressData();
        // The section shows when insurance is selected, when an address is known from the account
        // model or entered in the view, or when the vertical's delete-fields flag is off. Example:
        // hotel vertical, flag on, no insurance, account address empty and no address in the view
        // gives isAddressEmpty true, isFieldDeleted false and a result of false.
        boolean isFieldDeleted = false;

        if (isUpgradeToCarUnlimited || !isAddressEmpty) {
            isFieldDeleted = true;
        }

        // The hotel vertical reads the hotel checkout flag; any other vertical reads the car
        // checkout flag.
        boolean isDeleteFieldsEnabled = mDataLayer.isHotelVertical()? LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CHECKOUT :
                LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT;

        return isFieldDeleted || !isDeleteFieldsEnabled;
    }

    /**
     * Handle the click event of the delete payment information method from the user.
     */
    @Override
    public void onDeletePaymentButtonClicked() {
        // An existing payment is deleted through the data layer only when a stored card DTO is
        // present, and the view is put into its waiting state before the request.
        if (isExistingPayment()) {
            if (mDataLayer.getCreditCardDTO() != null) {
                mView.waitForDeletingExistingPayment();
                mDataLayer.deleteExistingCreditCard();
            }
        } else {
            // A new card that was never saved is dropped locally: the data layer's card, the form
            // inputs and this vertical's saved partial form data are cleared before the payment
            // list opens.
            mDataLayer.deleteNewCreditCard();
            mView.resetAllInputFields();
            PersistPartialFormData.getCommonPaymentInfoFormData(mDataLayer.getBookingDataObject().getvertical()).clear();
            mNavController.launchPaymentInfoListFragment(true);
        }
    }

    @Override
    public void onStart() {
        // An error saved by savePaymentUpdateError while the screen was away is shown once as
        // UNKNOWN and then cleared, so a later start does not show it again.
        if (mDataLayer.getPaymentUpdateError() != null)
        {
            mView.onPaymentUpdateError(mDataLayer.getPaymentUpdateError(), ITravelerPaymentDataObserver.RESULT_TYPE.UNKNOWN);
            mDataLayer.setPaymentUpdateError(null);
        }
        if(!mWasOnPaymentUpdateCompleteConsumed){
            mView.onPaymentUpdateComplete(ITravelerPaymentDataObserver.RESULT_TYPE.UNKNOWN);
            mWasOnPaymentUpdateCompleteConsumed = true;
        }
        // Any progress dialog is dismissed on every start, whatever the branches above did.
        mView.dismissProgressDialog();
    }

    @Override
    public void onStop() {
        // Stopping clears the data layer's payment error state and then asks for garbage
        // collection.
        mDataLayer.resetPaymentError();
        freeResources();
    }

    /**
     * Get the credit card model from the data layer.
     * @return {@link CreditCardModel}
     */
    @Override
    public CreditCardModel replaceCreditCardModel(CreditCardDto creditCardDTO) {
        // Converts the given DTO through the data layer and returns the model without storing it
        // in this presenter.
        return mDataLayer.getCreditCardModel(creditCardDTO);
    }

    @Override
    public boolean vendorRequiresPaymentMethod() {
        return mDataLayer.vendorRequiresPaymentMethod();
    }

    @Override
    public boolean isEditPaymentMode() {
        // Edit mode means the data layer holds an index for the card being edited.
        return mDataLayer.getPaymentInfoEditIndex() != null;
    }

    @Override
    public boolean isExistingPayment() {
        return mDataLayer.isExistingPayment();
    }

    @Override
    public String getScannedNumber() {
        return mDataLayer.getScannedNumber();
    }

    @Override
    public void setScannedNumber(String scannedNumber) {
        mDataLayer.setScannedCardNumber(scannedNumber);
    }

    @Override
    public void setScannedCardNumberNotChanged(boolean scannedCardNumberNotChanged) {
        mDataLayer.setScannedCardNumberNotChanged(scannedCardNumberNotChanged);
    }

    @Override
    public CreditCardDto getCreditCardDTO() {
        return mDataLayer.getCreditCardDTO();
    }

    @Override
    public boolean isSignedIn() {
        return mDataLayer.isSignedIn();
    }

    @Override
    public boolean isOpaque() {
        return mDataLayer.isOpaque();
    }

    @Override
    public boolean isPrepaid() {
        return mDataLayer.isPrepaid();
    }

    @Override
    public boolean isCarVertical() {
        return mDataLayer.isCarVertical();
    }

    @Override
    public boolean isInsuranceAdded() {
        return mDataLayer.isAddInsuranceSelected();
    }

    @Override
    public boolean isShowingPaymentAddressForInsurance() {
        // Uses the same source as isInsuranceAdded, so the address is needed for insurance exactly
        // when insurance is selected.
        return mDataLayer.isAddInsuranceSelected();
    }

    @Override
    public void savePaymentUpdateError(ResultError error) {
        // Dismisses the dialog now and keeps the error in the data layer for onStart to show
        // later.
        mView.dismissProgressDialog();
        mDataLayer.setPaymentUpdateError(error);
    }

    @Override
    public void updateExistingPaymentMethod(CreditCardDto creditCardDTO, boolean saveAndUseOfferChecked, boolean useAsBillingAddressChecked,
                                            boolean saveMailingAddressToSameAsBillingAddressEnabled, String loyaltyNumber, String cardNickname) {
        // A signed-in user with an existing payment sends an update request tagged MODIFY, and the
        // view waits for it. Otherwise the card and the form choices are only stored in the data
        // layer.
        if (isSignedIn() && isExistingPayment()) {
            mView.waitForUpdatingPaymentInfo();
            mDataLayer.executeUpdatePaymentInfoRequest(creditCardDTO, ITravelerPaymentDataObserver.RESULT_TYPE.MODIFY);
        } else {
            mDataLayer.updateCreditCardInfo(creditCardDTO, saveAndUseOfferChecked, useAsBillingAddressChecked,
                    saveMailingAddressToSameAsBillingAddressEnabled, loyaltyNumber, cardNickname);

            // The argument tells the view whether an account model exists. If the view returns
            // true, navigation moves to the next fragment.
            if (mView.updateAfterAddingNewPayment(mDataLayer.getCustomerAccountModel() != null))
            {
                mNavController.launchNextFragment();
            }
        }
    }

    @Override
    public void setCreditCardModel(CreditCardModel creditCardModel) {
        mDataLayer.setCreditCardModel(creditCardModel);
    }

    @Override
    public CreditCardDto buildBookingExistingCreditCardDTO(String cardNumber, String expMonth, String expYear, String cardHolderFirstName,
                                                           String cardHolderLastName, String address, String city, String state,
                                                           String postalCode, boolean useAsBillingAddres) {
        // An existing card passes true and a fixed false for the save-and-use-offer choice. The My
        // Account builder below does the same.
        return mDataLayer.buildCreditCardDTO(true, false,
                cardNumber, expMonth, expYear, cardHolderFirstName, cardHolderLastName,
                address, city, state, postalCode, useAsBillingAddres);
    }

    @Override
    public CreditCardDto buildBookingNewCreditCardDTO(boolean saveAndUseOfferChecked, String cardNumber, String expMonth,
                                                      String expYear, String cardHolderFirstName, String cardHolderLastName,
                                                      String address, String city, String state, String postalCode, boolean useAsBillingAddres) {
        // A new card passes false and the caller's save-and-use-offer choice, as does the My
        // Account version below.
        return mDataLayer.buildCreditCardDTO(false, saveAndUseOfferChecked,
                cardNumber, expMonth, expYear, cardHolderFirstName, cardHolderLastName,
                address, city, state, postalCode, useAsBillingAddres);
    }

    @Override
    public CreditCardDto buildMyAccountExistingCreditCardDTO(String cardNumber, String expMonth, String expYear, String cardHolderFirstName,
                                                             String cardHolderLastName, String address, String city, String state,
                                                             String postalCode, boolean useAddressAsBilling) {
        return mDataLayer.buildCreditCardDTO(true, false,
                cardNumber, expMonth, expYear, cardHolderFirstName, cardHolderLastName,
                address, city, state, postalCode, useAddressAsBilling);
    }

    @Override
    public CreditCardDto buildMyAccountNewCreditCardDTO(boolean saveAndUseOfferChecked, String cardNumber, String expMonth,
                                                        String expYear, String cardHolderFirstName, String cardHolderLastName,
                                                        String address, String city, String state, String postalCode, boolean useAddressAsBilling) {
        return mDataLayer.buildCreditCardDTO(false, saveAndUseOfferChecked,
                cardNumber, expMonth, expYear, cardHolderFirstName, cardHolderLastName,
                address, city, state, postalCode, useAddressAsBilling);
    }

    @Override
    public void createCustomerAccountModel(String email, String password, String firstName, String lastName,
                                           boolean receiveOffersEmails, boolean agreeTermsAndConditions) {
        mDataLayer.createCustomerAccountModel(email, password, firstName, lastName, receiveOffersEmails, agreeTermsAndConditions);
    }

    @Override
    public void onPaymentUpdateCompleteEventWasNotConsumed(){
        // Lets the next onStart send the UNKNOWN completion to the view once more.
        mWasOnPaymentUpdateCompleteConsumed = false;
    }


    /**
     * Free resources.
     */
    public void freeResources() {
        // Only asks the JVM to run garbage collection; onStop calls it after resetting the payment
        // error.
        System.gc();
    }

    /**
     * Nothing is done on create, pause or resume; setup happens in init and initViews.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void destroy() {
        // Removes the observer that init registered, so the data layer stops sending results to
        // it.
        mDataLayer.removeObserver(mObserver);
    }

    /**
     * A cancelled request needs no handling here.
     */
    @Override
    public void requestCanceled() {

    }
}
