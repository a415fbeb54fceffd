package com.fenlario.cars.confirmation.api;

import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.errors.ResultError;

/**
 * The three events are public static final interface constants, shared by every view
 * implementation and by all code that raises or observes them.
 */
public interface ICarsConfirmationView {

    /**
     * States of the car confirmation view.
     */
    enum CarConfirmationViewState {
        /**
         * Ordinals follow declaration order, 0 and 1. Reordering or inserting a constant changes
         * ordinal() and values() for any code that relies on them.
         */
        CONFIRMATION_INFORMATION,
        CONFIRMATION_MAP
    }

    /**
     * Total tapped.
     */
    IHwEvent<HwEventArgs> totalTapped = new HwEvent<>();

    /**
     * Cross sell tile tapped.
     */
    IHwEvent<HwEventArgs> crossSellTapped = new HwEvent<>();

    /**
     * View fragments started.
     */
    IHwEvent<HwEventArgs> viewFragmentsStarted = new HwEvent<>();

    /**
     * Checks if the user has cancelled the current viewed reservation.
     * @param isCancelled whether the reservation is cancelled
     * @return the handled result
     */
    boolean onCancellationStatusRetrieved(boolean isCancelled);

    /**
     * Show the error dialog with some specific information.
     *
     * @param resultError The result error object.
     */
    void showErrorDialog(ResultError resultError);

    /**
     * Set the discount banner and label on the map.
     * @param discount amount of discount to show.
     */
    void setDiscountBannerAndLabel(double discount);

    /**
     * Dismiss the notification.
     */
    void dismissNotification();

    /**
     * Shows toast message to user if they successfully made an account after booking.
     */
    void showCreateAccountSuccessToastMessage();

    /**
     * Sets the confirmation view state.
     */
    void setConfirmationViewState(CarConfirmationViewState viewState);

    /**
     * Get Confirmation View State.
     */
    CarConfirmationViewState getConfirmationViewState();

    /**
     * Sets content view.
     *
     * @param carsConfirmationActivityMVP activity MVP
     * @param model                       confirmation model
     */
    void setContentView(ICarsConfirmationActivityMVP carsConfirmationActivityMVP, ICarsConfirmationModel model);
}
