/*
 * Drives the saved-payment list screen. It fills the view with the profile's cards and the
 * booking's current method, checks a picked card against UnionPay rules and the card validator,
 * and then opens either the edit form or the next step through the navigation controller. Shared
 * state lives in the injected data layer, which holds the booking model, customer profile, stored
 * card and the edit index set before each form launch. init must be called before the handlers
 * below, because it supplies the view and controller they use and then renders the list.
 */
package com.fenlario.common.payment.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.payment.api.IPaymentInfoListPresenter;
import com.fenlario.common.payment.api.IPaymentInfoListView;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoListPresenterSubComponent;
import com.fenlario.common.payment.fragment.R;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.ResultError;
import com.fenlario.model.user.ICustomerProfile;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class PaymentInfoListPresenter implements IPaymentInfoListPresenter {

    /**
     * These four fields are filled by the subcomponent inside the constructor, so they are ready
     * before init is called.
     */
    @Inject
    CreditCardValidator mCreditCardValidator;
    @Inject
    ITravelerPaymentDataAccessLayer mDataLayer;
    @Inject
    IDeviceInfo mDeviceInfo;
    @Inject
    Context mContext;

    /**
     * Both stay null until init runs, so any handler that reaches the view or controller throws if
     * it is called before init.
     */
    private ITravelerPaymentNavController mNavController;
    private IPaymentInfoListView mView;

    @Inject
    public PaymentInfoListPresenter(Provider<PaymentInfoListPresenterSubComponent.Builder> paymentInfoListSubComponent) {
        // A fresh subcomponent is built for each presenter and injects the fields above straight
        // away.
        paymentInfoListSubComponent.get().build().inject(this);
    }

    /**
     * Returns true only for a non-empty China UnionPay card that breaks one rule. The checks run
     * in order and the first match wins, so only one message is shown. For example, a UnionPay
     * card with insurance selected and currency "cad" gets the insurance message only. Every other
     * case clears the message by passing null.
     */
    private boolean showPaymentError(PaymentMethod paymentMethod) {
        if (paymentMethod != null && !paymentMethod.getAccountNumber().isEmpty()) {
            // The cast assumes any method with an account number is a credit card.
            CreditCardDto cardDto = (CreditCardDto) paymentMethod;
            if (cardDto.getCardType() != null && cardDto.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY) {
                boolean showError = false;
                if (mDataLayer.isAddInsuranceSelected()) {
                    mView.showPaymentErrorMessage(mContext.getString(R.string.insurance_cannot_be_purchased_china_unionpay_error));
                    showError = true;
                } else if (mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
                    mView.showPaymentErrorMessage(mContext.getString(R.string.cad_cannot_be_purchased_china_unionpay_error));
                    showError = true;
                } else if (mDataLayer.isCarVertical() && !mDataLayer.isOpaque() && mDataLayer.isPrepaid()) {
                    mView.showPaymentErrorMessage(mContext.getString(R.string.prepaid_car_unionpay_prepaid_select_different_error));
                    showError = true;
                } else if (mDataLayer.isCarVertical() && !mDataLayer.isOpaque() && mDataLayer.vendorRequiresPaymentMethod()) {
                    mView.showPaymentErrorMessage(mContext.getString(R.string.ace_car_union_pay_select_different_error));
                    showError = true;
                }
                if(showError) {
                    return true;
                }
            }
        }
        mView.showPaymentErrorMessage(null);
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        freeResources();
    }


    public void freeResources() {
        System.gc();
    }

    @Override
    public void init(IPaymentInfoListView view, ITravelerPaymentNavController navController) {
        this.mView = view;
        this.mNavController = navController;
        initViews();
    }

    @Override
    public void initViews() {
        ICustomerProfile customerProfile = getCustomerProfile();
        BookingModel bookingModel = getBookingDataObject();
        // Each of the four null combinations maps to a case. A missing profile gives an empty card
        // list, and a missing booking gives no preselected method.
        if (customerProfile == null && bookingModel == null) {
            mView.setPaymentList(new ArrayList<>(), null, mDataLayer.isHotelVertical());
        } else if (customerProfile != null && bookingModel == null) {
            mView.setPaymentList(getCustomerProfile().getPaymentCards(), null, mDataLayer.isHotelVertical());
        } else if (customerProfile == null) {
            mView.setPaymentList(new ArrayList<>(), bookingModel.getPaymentMethod(), mDataLayer.isHotelVertical());
        } else {
            mView.setPaymentList(getCustomerProfile().getPaymentCards(), getBookingDataObject().getPaymentMethod(), mDataLayer.isHotelVertical());
        }
        mView.updateLayoutForProfile(mDataLayer.getCustomerProfile());
        // The stored card is re-checked so that a blocked UnionPay card shows its message on
        // entry. The boolean result is ignored here.
        showPaymentError(mDataLayer.getCreditCardDTO());
    }

    @Override
    public void onEditButtonClicked(Integer index) {
        mView.onPaymentEditClick(index);
        // The index is stored before the form is launched.
        mDataLayer.setPaymentInfoEditIndex(index);
        mNavController.launchPaymentInfoFragment(true);
    }

    @Override
    public void onEnterPaymentInfoClicked() {
        if (getBookingDataObject() != null) {
            getBookingDataObject().setShouldSavePaymentInfo(false);
        }
        // A null edit index separates entering a new card from editing a saved one.
        mDataLayer.setPaymentInfoEditIndex(null);
        mNavController.launchPaymentInfoFragment(true);
    }

    @Override
    public void onPaymentClicked(int index) {
        // This requires a non-null profile and an index inside its card list. Otherwise the lookup
        // throws.
        PaymentMethod paymentMethod = getCustomerProfile().getPaymentCards().get(index);

        // The UnionPay rules block selection only on the booking screen. Elsewhere the card goes
        // straight to validation.
        if (mNavController.isOnBookingScreen() && showPaymentError(paymentMethod)) {
            return;
        }

        // The ternary binds looser than the and-operator. Hotels use only the hotel flag, while
        // cars need their flag set and no insurance selected.
        boolean deletedFieldsEnabled = mDataLayer.isHotelVertical() ? LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CHECKOUT :
                LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT && !mDataLayer.isAddInsuranceSelected();
        ResultError result = mCreditCardValidator.validate(paymentMethod, deletedFieldsEnabled);
        // A null result counts as a failure, so the user is sent to edit the card instead of
        // moving on.
        if (result == null || result.hasErrors()) {
            // indexOf returns the first equal entry, or -1 if none, so the range check stops a
            // launch when the card cannot be found.
            Integer paymentMethodPosition = getCustomerProfile().getPaymentCards().indexOf(paymentMethod);
            if (paymentMethodPosition >= 0 && paymentMethodPosition < getCustomerProfile().getPaymentCards().size()) {
                mDataLayer.setPaymentInfoEditIndex(paymentMethodPosition);
                mNavController.launchPaymentInfoFragment(true);
            }
        } else {
            mView.reportOmniture(12, ":payment-info:select-payment");
            BookingModel bm = getBookingDataObject();
            if (bm != null) {
                PaymentMethod oldPaymentMethod = bm.getPaymentMethod();
                // The review CVV is cleared only when the account number changes. Picking the same
                // card again keeps the CVV already entered. Without a booking model nothing is stored.
                if (oldPaymentMethod == null || !oldPaymentMethod.getAccountNumber().equals(paymentMethod.getAccountNumber())) {
                    PersistPartialFormData.setReviewCVVField("", mDataLayer.isHotelVertical() ? Vertical.HOTEL : Vertical.CAR);
                }
                bm.setPaymentMethod(paymentMethod);
            }
            // The chosen index is stored even on success, before moving to the next fragment.
            mDataLayer.setPaymentInfoEditIndex(index);
            mNavController.launchNextFragment();
        }
    }

    @Override
    public void updateCustomerProfile(ICustomerProfile customerProfile) {
        // The passed profile is not read. initViews re-reads everything from the data layer, and
        // only when the user is not on the booking screen.
        if (!mNavController.isOnBookingScreen()) {
            initViews();
        }
    }

    private BookingModel getBookingDataObject() {
        return mDataLayer.getBookingDataObject();
    }

    private ICustomerProfile getCustomerProfile() {
        return mDataLayer.getCustomerProfile();
    }

    private Integer getPaymentInfoEditIndex() {
        return mDataLayer.getPaymentInfoEditIndex();
    }

    /**
     * These five methods pass the data layer's booking flags to callers unchanged.
     */
    @Override
    public boolean isCarVertical() {
        return mDataLayer.isCarVertical();
    }

    @Override
    public boolean vendorRequiresPaymentMethod() {
        return mDataLayer.vendorRequiresPaymentMethod();
    }

    @Override
    public boolean isInsuranceAdded() {
        return mDataLayer.isAddInsuranceSelected();
    }

    @Override
    public boolean isPrepaid() {
        return mDataLayer.isPrepaid();
    }

    @Override
    public boolean isOpaque() {
        return mDataLayer.isOpaque();
    }

}
