package com.fenlario.common.travelerpayment.api;

import android.view.View;

import com.fenlario.car.traveler.statemachine.State;

/**
 * Drives navigation across the traveler and payment screens. Each list and info launcher takes
 * addToBackStack, which decides whether the new fragment goes on the back stack. setResult sets
 * the host activity's result code, and setState passes in a car traveler state machine State.
 * getContineButton returns the current fragment's continue button under that exact name.
 */
public interface ITravelerPaymentNavController {
    
    /**
     * Launches a fragment.
     */
    public void launchFragment();
    
    /**
     * Determines if controller is on the booking screen.
     * @return boolean isOnBookingScreen
     */
    public boolean isOnBookingScreen();
    
    /**
     * Gets the individual fragment contine button.
     * @return View 
     */
    public View getContineButton();
    
    /**
     * Sets the activity result.
     * @param resultCode
     */
    public void setResult(int resultCode);
    
    /**
     * Launch the traveler info fragment
     */
    public void launchTravelerInfoFragment(boolean addToBackStack);
    
    /**
     * Launch the payment info fragment.
     */
    public void launchPaymentInfoFragment(boolean addToBackStack);
    
    /**
     * Launch the traveler info list fragment
     */
    public void launchTravelerInfoListFragment(boolean addToBackStack);
    
    /**
     * Launch the payment info list fragment.
     */
    public void launchPaymentInfoListFragment(boolean addToBackStack);
    
    /**
     * Launch the add insurance fragment.
     */
    public void launchAddInsuranceFragment(boolean addToBackStack);
    
    /**
     * Launches the Insurance Info Message Link
     * @param travelInsuranceInfoUrl
     */
    public void launchInsuranceInfoMessageLink(String travelInsuranceInfoUrl);
    
    /**
     * Launch the learn more link.
     * @param learnMoreUrl
     */
    public void launchLearnMoreLink(String learnMoreUrl);
    
    /**
     * Launch the next fragment
     */
    public void launchNextFragment();
    
    /**
     * Set the current state machine state.
     * @param state
     */
	public void setState(State state);
}
