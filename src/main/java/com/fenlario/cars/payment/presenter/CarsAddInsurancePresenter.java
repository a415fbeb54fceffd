/*
 * Drives the add-insurance step of car payment. init stores the view and navigation controller,
 * then either fills the view with insurance copy read from the data layer or skips straight to the
 * next step when there is no cars information. onContinueButtonClicked stores the user's choice in
 * the data layer and routes either to the payment info list or to the next fragment. The link
 * handlers pass insurance links from the same data to the controller. init must run before the
 * other callbacks, since they use mNavController.
 */
package com.fenlario.cars.payment.presenter;

import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.payment.api.ICarsAddInsurancePresenter;
import com.fenlario.cars.payment.api.ICarsAddInsuranceView;
import com.fenlario.cars.payment.di.subcomponent.CarsAddInsurancePresenterSubComponent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.inject.Inject;
import javax.inject.Provider;

public class CarsAddInsurancePresenter implements ICarsAddInsurancePresenter {
    private ICarsAddInsuranceView mView;
    /**
     * Stays null until init assigns it.
     */
    ITravelerPaymentNavController mNavController;
    @Inject
    ITravelerPaymentDataAccessLayer mDataLayer;
    @Inject
    protected IDeviceInfo mDeviceInfo;

    /**
     * Building the subcomponent and injecting this fills mDataLayer and mDeviceInfo before the
     * constructor returns.
     */
    @Inject
    public CarsAddInsurancePresenter(Provider<CarsAddInsurancePresenterSubComponent.Builder> componentBuilderProvider) {
        componentBuilderProvider.get().build().inject(this);
    }

    private void intiView() {
        CarsInformationDataObject carsInformationDataObject = getCarsInformationDataObject();

        if (carsInformationDataObject != null) {

            // With "#.00" and CEILING rounding, 12.341 formats as "12.35", 40 as "40.00" and 0.5
            // as ".50". The shown price is never below the real amount.
            DecimalFormat df = new DecimalFormat("#.00");
            df.setRoundingMode(RoundingMode.CEILING);

            String headerCopy = String.format("Add Rental Car Protection for only %s/calendar day or %s total",
                LocaleUtils.getDisplayCurrencySymbol() +
                    df.format(carsInformationDataObject.getInsurance().getCostPerDay()),
                LocaleUtils.getDisplayCurrencySymbol() +
                    df.format(carsInformationDataObject.getInsurance().getTotalCost()));

            String optionsCopy = carsInformationDataObject.getInsurance().getOptionsCopy();
            String descriptionCopy = carsInformationDataObject.getInsurance().getDescriptionCopy();
            String policyLinkCopy = carsInformationDataObject.getInsurance().getPolicyLinkCopy();
            // The details copy and the link copy are joined with one space. For example, "See
            // policy" and "details" give "See policy details".
            String policyDetailsMessageCopy = carsInformationDataObject.getInsurance().getPolicyDetailsCopy()
                + " " + policyLinkCopy;
            String policyLinkCopyLink = carsInformationDataObject.getInsurance().getPolicyDetailsLink();
            String infoMessageLink = carsInformationDataObject.getInsurance().getInfoMessageLink();

            mView.setInsuranceCopyView(headerCopy, optionsCopy, descriptionCopy, policyLinkCopy,
                policyDetailsMessageCopy, policyLinkCopyLink, infoMessageLink);
            // Casts the booking model to CarBookingDataObject and colors the switch from the
            // insurance selection already held on it.
            mView.setSwitchTextColor(((CarBookingDataObject)getBookingDataObject()).isInsuranceSelected());
        } else {
            // Without cars information the view is left unfilled and the step is skipped.
            mNavController.launchNextFragment();
        }
    }

    @Override
    public void init(ICarsAddInsuranceView view, ITravelerPaymentNavController controller) {
        this.mView = view;
        this.mNavController = controller;
        intiView();
    }

    @Override
    public void onContinueButtonClicked(boolean allowInsurance) {
        // The choice is stored and the step is marked visited before any routing, whichever way
        // the user chose.
        mDataLayer.setIsInsuranceSelected(allowInsurance);
        mDataLayer.setIsInsuranceVisited(true);

        // Only acceptance plus an existing payment can reroute. For example, allowInsurance true,
        // an existing payment whose card type is CHINAUNIONPAY, and cars information present lead
        // to launchPaymentInfoListFragment(true). Every other combination goes to
        // launchNextFragment.
        if (allowInsurance && mDataLayer.isExistingPayment()) {
            CreditCardDto creditCardDto = (CreditCardDto) mDataLayer.getBookingDataObject().getPaymentMethod();

            if (mDataLayer.getCarsInformationDataObject() != null &&
                creditCardDto != null && creditCardDto.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY) {
                mNavController.launchPaymentInfoListFragment(true);
            } else {
                mNavController.launchNextFragment();
            }
        } else {
            mNavController.launchNextFragment();
        }
    }

    /**
     * Releases nothing; the view and controller references stay held.
     */
    @Override
    public void destroy() {

    }

    private BookingModel getBookingDataObject() {
        return mDataLayer.getBookingDataObject();
    }

    private CarsInformationDataObject getCarsInformationDataObject() {
        return mDataLayer.getCarsInformationDataObject();
    }

    /**
     * Reads the link from the data layer on each click, so it reflects the current cars
     * information rather than the copy shown at init.
     */
    @Override
    public void onInsuranceBannerInfoMessageLinkClicked() {
        mNavController.launchInsuranceInfoMessageLink(getCarsInformationDataObject().getInsurance().getInfoMessageLink());
    }

    @Override
    public void onLearnMoreLinkClicked() {
        mNavController.launchLearnMoreLink(getCarsInformationDataObject().getInsurance().getPolicyDetailsLink());
    }
}
