/*
 * Feeds the traveler list screen with data and handles its taps, reading the customer profile,
 * booking model and edit index through an injected data layer. init must run first: it stores the
 * view and navigation controller that the other methods use, then fills the list. A tapped
 * traveler is validated. An invalid one opens the edit form at its index, while a valid one
 * becomes the booking's traveler and then either advances the flow or, off the booking screen,
 * refreshes the profile. The edit and guest buttons store an edit index, null for a new guest,
 * before opening the form.
 */
package com.fenlario.common.traveler.presenter;

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.api.ITravelerInfoListPresenter;
import com.fenlario.common.traveler.api.ITravelerInfoListView;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoListPresenterSubComponent;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;
import com.fenlario.model.user.ICustomerProfile;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class TravelerInfoListPresenter implements ITravelerInfoListPresenter {

    private ITravelerInfoListView mView;
    private ITravelerPaymentNavController mNavController;

    /**
     * Filled by the subcomponent in the constructor, so it can be used as soon as construction
     * returns.
     */
    @Inject
    TravelerValidator mTravelerValidator;

    @Inject
    ITravelerPaymentDataAccessLayer mDataLayer;

    @Inject
    public TravelerInfoListPresenter(Provider<TravelerInfoListPresenterSubComponent.Builder> subComponentProvider) {
        // Builds a fresh subcomponent for each presenter and injects both field dependencies
        // before any other method can run.
        TravelerInfoListPresenterSubComponent component = subComponentProvider.get().build();
        component.inject(this);
    }

    @Override
    public void init(ITravelerInfoListView view, ITravelerPaymentNavController navController) {
        mView = view;
        mNavController = navController;
        initViews();
    }

    @Override
    public void initViews() {
        ICustomerProfile customerProfile = getCustomerProfile();
        BookingModel bookingDataObject = getBookingDataObject();

        // Three cases. With neither source, the list is empty and nothing is selected. With only a
        // profile, its travelers are shown with no selection. With a booking model, its traveler
        // is the selection, shown with the profile's travelers or with an empty list.
        if (customerProfile == null && bookingDataObject == null) {
            mView.setTravelerList(new ArrayList<>(), null);
        } else if (customerProfile != null && bookingDataObject == null) {
            mView.setTravelerList(getCustomerProfile().getTravelers(), null);
        } else {
            mView.setTravelerList(customerProfile != null ? customerProfile.getTravelers() : new ArrayList<Traveler>(), bookingDataObject.getTraveler());
        }
    }

    @Override
    public void onEditButtonClicked(Integer listIndex) {
        // The form presenter reads this index to decide which saved traveler it edits.
        mDataLayer.setTravelerInfoEditIndex(listIndex);
        mNavController.launchTravelerInfoFragment(true);
    }

    @Override
    public void onEnterGuestInfoClicked() {
        // A null index tells the form to start a new, unsaved traveler.
        mDataLayer.setTravelerInfoEditIndex(null);
        mNavController.launchTravelerInfoFragment(true);
    }

    @Override
    public void onTravelerClicked(int listIndex) {
        // Indexes the profile's travelers directly, so the profile must be non-null and listIndex
        // must be within the list.
        Traveler t = getCustomerProfile().getTravelers().get(listIndex);
        ResultError resultError = mTravelerValidator.validate(t);

        // A null validation result is handled the same as one with errors, so the user is sent to
        // edit that traveler.
        if (resultError == null || resultError.hasErrors()) {
            mDataLayer.setIsTravelerInfoValid(false);
            Integer index = getCustomerProfile().getTravelers().indexOf(t);

            // The bounds check guards the edit call; indexOf returns the first equal entry, or -1
            // if there is none.
            if ((index >= 0) && (index < getCustomerProfile().getTravelers().size())) {
                onEditButtonClicked(index);
            }
        } else {
            // Reports the selection with a fixed code and tag before the booking is updated.
            mView.reportOmniture(12, ":select-guest:guest-select");

            getBookingDataObject().setTraveler(t);
            mDataLayer.setIsTravelerInfoValid(true);

            if (!mNavController.isOnBookingScreen()) {
                // Off the booking screen, the profile is pushed back through the data layer and
                // the list is rebuilt; on it, the flow advances instead.
                updateCustomerProfile(mDataLayer.getCustomerProfile());
            } else {
                mNavController.launchNextFragment();
            }
        }
    }

    private BookingModel getBookingDataObject() {
        return mDataLayer.getBookingDataObject();
    }

    @Override
    public void updateCustomerProfile(ICustomerProfile customerProfile) {
        // Does nothing on the booking screen, so the list is never refreshed this way there.
        if (!mNavController.isOnBookingScreen()) {
            mDataLayer.updateCustomerProfile(customerProfile);
            initViews();
        }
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
        // Only asks the runtime to run garbage collection; no fields are cleared.
        System.gc();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        // Stopping the screen triggers the collection request; the other lifecycle callbacks are
        // empty.
        freeResources();
    }

    @Override
    public void destroy() {
    }

}
