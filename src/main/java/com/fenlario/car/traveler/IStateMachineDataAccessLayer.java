/*
 * Contract for the booking-flow state machine: string keys for saved modes and flags, the initial
 * State, and boolean checks of the booking's condition. The boolean methods have the same names as
 * the StateParam reads that State.getNextState uses to choose the next screen.
 */
package com.fenlario.car.traveler;

import com.fenlario.car.traveler.statemachine.State;

public interface IStateMachineDataAccessLayer {
    /**
     * Interface fields are implicitly public static final, so these plain declarations are
     * constants just like the three marked public final below.
     */
    String TRAVELER_INFO_LIST_MODE          = "travelerInfoListMode";
    String TRAVELER_INFO_ENTRY_MODE         = "travelerInfoEntryMode";
    String PAYMENT_LIST_MODE                = "paymentListMode";
    String PAYMENT_INFO_ENTRY_MODE          = "paymentEntryMode";
    String ADD_INSURANCE_ENTRY_MODE         = "addInsuranceEntryMode";
    String TRAVELER_INFO_IS_FILLED_KEY      = "travelerInfoIsFilledKey";
    String PAYMENT_INFO_IS_FILLED_KEY       = "paymentInfoIsFilledKey";
    String CAR_INSURANCE_PAGE_IS_DISPLAYED_KEY= "carInsurancePageDisplayedKey";
    String CAR_INSURANCE_INFO_IS_DISPLAYED_KEY= "carInsuranceInfoIsDisplayedKey";
    String CREATE_ACCOUNT_INFO_IS_FILLED_IN_TRAVELER_FRAGMENT_KEY = "createAccountInfoIsFilledInTravelerFragment";
    String CREATE_ACCOUNT_INFO_IS_FILLED_IN_PAYMENT_FRAGMENT_KEY = "createAccountInfoIsFilledInPaymentFragment";
    String PAYMENT_ERROR_KEY                = "paymentErrorKey";
    String CARD_IO_SCAN_RESULT              = "cardIoScanResult";

    /**
     * The explicit public final adds nothing here; the modifiers are implied.
     */
    public final String BOOKING_MODE_KEY    = "bookingActivityModeKey";
    public final String BUNDLE_PAYMENT_NUMBER = "payment_number";
    public final String BUNDLE_RESULT_ERROR = "ResultError";

    /**
     * Gives the State that a flow starts in; State.getNextState moves on from it.
     */
    public State getInitialState();

    public boolean isSignedIn();
    /**
     * Opaque and retail are each other's opposite in StateParam, so an implementation that matches
     * it returns opposite values from these two.
     */
    public boolean isOpaque();
    public boolean isRetail();
    public boolean isHotelVertical();
    public boolean isCarVertical();
    public boolean isTravelerInfoValid();
    public boolean isPaymentInfoValid();
    public boolean vendorRequiresPaymentMethod();
    public boolean isPaymentAddressValid();
    public boolean isAddInsuranceSelected();
    public boolean isAddInsuranceVisited();
    public boolean isPrepaid();
}
