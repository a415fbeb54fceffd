package com.fenlario.common.travelerpayment.api;

/**
 * Reports an access token that expired mid-booking, and clears that reported event afterwards.
 */
public interface IAccessTokenExpirationTracker {

    /**
     * Method which is used to inform the activity that the access token has
     * expired in the middle of booking.
     * 
     * @param success callback for a successful outcome
     */
    public abstract void accessTokenExpirationEventHappened(Runnable success);

    /**
     * Method which is used to reset the access token expiration event.
     */
    public abstract void resetAccessTokenExpirationEvent();
}
