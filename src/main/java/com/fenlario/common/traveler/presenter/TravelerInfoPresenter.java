/*
 * Drives the traveler detail form used to create, edit or delete a traveler and, optionally, to
 * request an account. The edit index in the data layer selects the mode: null means a new
 * traveler, and a number picks an entry in the profile's traveler list. init stores the view and
 * navigation controller and registers as a data-layer observer, and onCreateView then fills the
 * form. Continuing writes the traveler into the booking model and profile. On the booking screen
 * it then advances at once; otherwise it sends a create or modify request whose dataUpdate or
 * dataError callback finishes the flow.
 */
package com.fenlario.common.traveler.presenter;

import android.app.Activity;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.traveler.statemachine.State;
import com.fenlario.common.Vertical;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.common.traveler.api.ITravelerInfoPresenter;
import com.fenlario.common.traveler.api.ITravelerInfoView;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoPresenterSubComponent;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Inject;
import javax.inject.Provider;

public class TravelerInfoPresenter implements ITravelerInfoPresenter, ITravelerPaymentDataObserver {

    private ITravelerInfoView mView;
    private ITravelerPaymentNavController mNavController;

    @Inject
    ITravelerPaymentDataAccessLayer mDataLayer;

    @Inject
    public TravelerInfoPresenter(Provider<TravelerInfoPresenterSubComponent.Builder> subComponentProvider) {
        TravelerInfoPresenterSubComponent component = subComponentProvider.get().build();
        component.inject(this);
    }

    @Override
    public void init(ITravelerInfoView view, ITravelerPaymentNavController navController) {
        mView = view;
        mNavController = navController;
        // Registers for the dataUpdate and dataError callbacks; destroy is where this registration
        // is removed.
        mDataLayer.addObserver(this);
    }

    @Override
    public void initViews() {
        // Clears the signed-out flag each time the form is filled.
        PersistPartialFormData.setHasSignedOut(false);
        BookingModel bookingDataObject = getBookingDataObject();
        ICustomerProfile customerProfile = getCustomerProfile();
        // A guest with no edit index sees the booking's traveler. With an edit index, the form
        // shows that profile traveler only when the index is inside the list and the entry is
        // non-null; for example, index 2 with three travelers shows the third.
        if ((getTravelerInfoEditIndex() == null) && (bookingDataObject != null) && (bookingDataObject.getTraveler() != null) && !isSignedIn()) {
            mView.setTravelerInfo(bookingDataObject.getTraveler(), true);
        } else if ((getTravelerInfoEditIndex() != null) && (customerProfile != null) && (customerProfile.getTravelers() != null)
                && (customerProfile.getTravelers().size() > getTravelerInfoEditIndex())
                && (customerProfile.getTravelers().get(getTravelerInfoEditIndex()) != null)) {
            Traveler t = getCustomerProfile().getTravelers().get(getTravelerInfoEditIndex());
            mView.setTravelerInfo(t, true);
        }

        // The create-account section is hidden when the user is signed in, when an account request
        // exists but was not entered on this form, or when a car solution is not opaque; other
        // verticals count as opaque.
        if (isSignedIn()
                || ((bookingDataObject != null) && bookingDataObject.getShouldCreateAccount() && !bookingDataObject.isCreateAccountFilledInTravelerFragment())
                || !isCarSolutionOpaque()) {
            mView.setCreateAccountVisibility(false);
        } else {
            mView.setCreateAccountVisibility(true);
            // Set the createAccount status info if exists.
            if ((bookingDataObject != null) && bookingDataObject.getShouldCreateAccount()
                    && (bookingDataObject.getCustomerAccountModel() != null) && bookingDataObject.isCreateAccountFilledInTravelerFragment()) {
                String password = bookingDataObject.getCustomerAccountModel().getPassword();
                String passwordConfirm = bookingDataObject.getCustomerAccountModel().getPasswordConfirm();
                boolean isPromotionalDeals = bookingDataObject.getCustomerAccountModel().isPromotionalDeals();

                mView.setCreateAccountInfo(password, passwordConfirm, isPromotionalDeals);
            }
        }

        if (customerProfile != null) {
            String customerProfileEmail = customerProfile.getEmail();
            // Signed-in users get their profile email, passed with false as the second argument; a
            // null or empty email is skipped.
            if (isSignedIn() && (customerProfileEmail != null) && (customerProfileEmail.length() > 0)) {
                mView.setEmailText(customerProfileEmail, false);
            }
        }

        if (getTravelerInfoEditIndex() == null) {
            mView.setDeletButtonAction(true);
        } else {
            mView.setDeletButtonAction(false);
        }
    }

    private boolean isCarSolutionOpaque() {
        // Needs a booking model and, for cars, a selected solution that is a CarSolution.
        if (getBookingDataObject().getvertical().equals(Vertical.CAR)) {
            return CarSolution.isOpaqueSolution((CarSolution) getBookingDataObject().getSelectedSolution());
        } else {
            return true;
        }
    }

    @Override
    public void onContinueButtonClicked(String firstName, String lastName, String phone, String email, CountryCode countryCode,
                                        boolean createAccount, String password, String passwordConfirm, boolean promotionalDeals) {
        boolean isCreateTraveler = false;
        // Every new traveler starts with the under-25 flag turned off.
        Traveler newTraveler = new Traveler(firstName, lastName, phone, email, countryCode, true);
        newTraveler.setAgeUnder25(false);
        CustomerAccountModel customerAccountModel = null;

        if (createAccount) {
            customerAccountModel = new CustomerAccountModel();
            customerAccountModel.setTraveler(newTraveler);
            // Postal code and country are taken from the payment method, which is cast to
            // CreditCardDto, so any non-null payment method must be of that type.
            if (getBookingDataObject().getPaymentMethod() != null) {
                customerAccountModel.setZipCode(((CreditCardDto) getBookingDataObject().getPaymentMethod()).getZipcode());
                customerAccountModel.setCountry(((CreditCardDto) getBookingDataObject().getPaymentMethod()).getCountry());
            }

            // The passwords are copied only when both are given; otherwise the account model keeps
            // its defaults.
            if ((password != null) && (passwordConfirm != null)) {
                customerAccountModel.setPassword(password);
                customerAccountModel.setPasswordConfirm(passwordConfirm);
            }

            // If the promotionalDeals are checked, then pass these values as true...otherwise false
            if (promotionalDeals) {
                customerAccountModel.setBigDeals(true);
                customerAccountModel.setCreditEmailNotify(true);
                customerAccountModel.setHotRateAlert(true);
                customerAccountModel.setSavingNotices(true);
                customerAccountModel.setTripWatcher(true);
                customerAccountModel.setPromotionalDeals(true);
            } else {
                customerAccountModel.setBigDeals(false);
                customerAccountModel.setCreditEmailNotify(false);
                customerAccountModel.setHotRateAlert(false);
                customerAccountModel.setSavingNotices(false);
                customerAccountModel.setTripWatcher(false);
                customerAccountModel.setPromotionalDeals(false);
            }
        }

        mView.showProgressDialog();

        // The traveler is marked valid and stored in the booking before any request, so the
        // booking keeps it even if a later request fails.
        mDataLayer.setIsTravelerInfoValid(true);
        getBookingDataObject().setTraveler(newTraveler);

        // if user is signed in we need to make sure we add the traveler to the list of travelers
        if (isSignedIn()) {
            // Off the booking screen nothing is changed locally; only the request type below is
            // chosen. For example, index 3 with three travelers counts as out of range.
            if (!mNavController.isOnBookingScreen()) {
                // without a valid edit index the traveler is created instead of modified
                if ((getTravelerInfoEditIndex() == null) || (mDataLayer.getCustomerProfile().getTravelers() == null)
                        || (getTravelerInfoEditIndex() >= mDataLayer.getCustomerProfile().getTravelers().size())) {
                    mDataLayer.setTravelerInfoEditIndex(null);
                    isCreateTraveler = true;
                }
            } else {
                // On the booking screen the profile list is changed locally. An out-of-range index
                // is cleared first; then a null index saves the traveler as new, and a valid one
                // replaces that entry in place.
                if (getTravelerInfoEditIndex() != null) {
                    if ((mDataLayer.getCustomerProfile().getTravelers() == null)
                            || (getTravelerInfoEditIndex() >= mDataLayer.getCustomerProfile().getTravelers().size())) {
                        mDataLayer.setTravelerInfoEditIndex(null);
                    }
                }

                if (getTravelerInfoEditIndex() == null) {
                    getCustomerProfile().saveTravelerInfo(newTraveler);
                } else {
                    getCustomerProfile().getTravelers().set(getTravelerInfoEditIndex(), newTraveler);
                }
            }
        }

        // if the user chose to create an account
        if ((customerAccountModel != null) && (createAccount)) {
            saveCreateAccountInfo(customerAccountModel);
        } else {
            // Without an account request, the account fields in both the view and the booking
            // model are reset.
            resetCreateAccountInfo();
        }

        // An account request entered elsewhere keeps its model but gets the new traveler, so it
        // matches the form's latest details.
        if ((getBookingDataObject() != null) && getBookingDataObject().getShouldCreateAccount()
                && !getBookingDataObject().isCreateAccountFilledInTravelerFragment()) {
            CustomerAccountModel createAccountModel = getBookingDataObject().getCustomerAccountModel();

            if (createAccountModel != null) {
                createAccountModel.setTraveler(newTraveler);
            }
        }

        // On the booking screen the dialog closes and the flow moves on at once. Otherwise the
        // dialog stays shown while the request runs, and dataError is the callback here that
        // dismisses it.
        if (mNavController.isOnBookingScreen()) {
            mView.dismissProgressDialog();
            mNavController.setResult(Activity.RESULT_OK);
            mNavController.launchNextFragment();
        } else {
            mDataLayer.executeUpdateTravelerInfoRequest(newTraveler, isCreateTraveler ? RESULT_TYPE.CREATE : RESULT_TYPE.MODIFY);
        }
    }

    /**
     * Clears every account field so that a later fill or continue does not reuse an earlier
     * request.
     */
    private void resetCreateAccountInfo() {
        mView.resetCreateAccountInfo();
        getBookingDataObject().setShouldCreateAccount(false);
        getBookingDataObject().setCustomerAccountModel(null);
        getBookingDataObject().setIsCreateAccountFilledInTravelerFragment(false);
    }

    /**
     * Marks the account as entered on this form; initViews uses this to restore it, and the check
     * in onContinueButtonClicked uses it to skip it.
     */
    private void saveCreateAccountInfo(CustomerAccountModel customerAccountModel) {
        getBookingDataObject().setCustomerAccountModel(customerAccountModel);
        getBookingDataObject().setShouldCreateAccount(true);
        getBookingDataObject().setIsCreateAccountFilledInTravelerFragment(true);
    }

    @Override
    public boolean onDeleteButtonClicked() {
        boolean result = false;

        // Sends a delete only when the profile has at least one traveler; otherwise it returns
        // false without sending a request.
        if (getCustomerProfile().getTravelers().size() > 0) {
            result = mDataLayer.executeUpdateTravelerInfoRequest(null, RESULT_TYPE.DELETE);
        }

        return result;
    }

    @Override
    public void onPause(String firstName, String lastName, String phone, String email, CountryCode countryCode) {
        // Persists only when at least one text field is non-empty; all four must be non-null, and
        // the country code alone does not trigger saving.
        if (!firstName.isEmpty() || !lastName.isEmpty() || !phone.isEmpty() || !email.isEmpty()) {
            //persist what ever information the user has entered thus far
            mDataLayer.persistCommonPersonInfoData(firstName, lastName, phone, email, countryCode);
        }
    }

    @Override
    public void onResume() {
        // restore any previously persisted traveler info
        Traveler traveler = mDataLayer.getTravelerFromCommonPersonInfoData();
        // Restored values are passed with false as the second flag, unlike the true used in
        // initViews.
        if (traveler != null) {
            mView.setTravelerInfo(traveler, false);
        }
    }

    @Override
    public void dataUpdate(RESULT_TYPE result) {
        mView.onUpdateTravelerInfoComplete(result);
        // After a successful request, the flow returns to the list if travelers remain; otherwise
        // it sets the done state and launches the matching fragment.
        if (getCustomerProfile().hasTravelers()) {
            mNavController.launchTravelerInfoListFragment(true);
        } else {
            mNavController.setState(State.DONE_STATE);
            mNavController.launchFragment();
        }
        mNavController.setResult(Activity.RESULT_OK);
    }

    @Override
    public void dataError(ResultError e, RESULT_TYPE result) {
        mView.dismissProgressDialog();
        mView.onUpdateTravelerInfoError(e, result);
    }

    /**
     * Cancellation is ignored here.
     */
    @Override
    public void requestCanceled() {

    }

    private BookingModel getBookingDataObject() {
        return mDataLayer.getBookingDataObject();
    }

    private ICustomerProfile getCustomerProfile() {
        return mDataLayer.getCustomerProfile();
    }

    private Integer getTravelerInfoEditIndex() {
        return mDataLayer.getTravelerInfoEditIndex();
    }

    private boolean isSignedIn() {
        return mDataLayer.isSignedIn();
    }

    public void freeResources() {
        System.gc();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onCreateView() {
        initViews();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        freeResources();
    }

    @Override
    public void destroy() {
        if (mDataLayer != null) {
            // Unregisters the observer added in init so the data layer stops calling this
            // presenter.
            mDataLayer.removeObserver(this);
        }
    }

}
