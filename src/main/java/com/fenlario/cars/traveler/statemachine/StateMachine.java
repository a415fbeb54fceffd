/*
 * Keeps the current step of a traveler flow and advances it by asking the current State for its
 * successor, given a StateParam of eleven flags read fresh from the data layer on each advance.
 * The constructor takes the starting state from the same data layer, getNextState replaces and
 * returns it, and setState overrides it directly; as a singleton, its one current state is shared
 * by every holder of the instance.
 */
package com.fenlario.cars.traveler.statemachine;

import com.fenlario.car.traveler.IStateMachineDataAccessLayer;
import com.fenlario.car.traveler.statemachine.State;
import com.fenlario.car.traveler.statemachine.StateParam;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StateMachine
{
    private IStateMachineDataAccessLayer mStateMachineDataLayer;
    private State mCurrentState;

    @Inject
    public StateMachine(IStateMachineDataAccessLayer dataLayer)
    {
        mStateMachineDataLayer = dataLayer;
        // The initial state is read once here, so later changes to the data layer's initial state
        // do not reset the machine.
        mCurrentState = mStateMachineDataLayer.getInitialState();
    }

    /**
     * Copies each true flag from the data layer onto a new StateParam; a false flag calls no
     * setter, so its value is whatever StateParam starts with.
     */
    private StateParam buildStateParamValue() {
        StateParam params = new StateParam();

        if (mStateMachineDataLayer.isAddInsuranceSelected()) {
            params.setAddInsuranceSelected();
        }
        if (mStateMachineDataLayer.isAddInsuranceVisited()) {
            params.setAddInsuranceVisited();
        }
        if (mStateMachineDataLayer.isHotelVertical()) {
            params.setHotelVertical();
        }
        if (mStateMachineDataLayer.isCarVertical()) {
            params.setCarVertical();
        }
        if (mStateMachineDataLayer.isOpaque()) {
            params.setOpaque();
        }
        if (mStateMachineDataLayer.isRetail()) {
            params.setRetail();
        }
        if (mStateMachineDataLayer.vendorRequiresPaymentMethod()) {
            params.setVendorRequiresPaymentMethod();
        }
        if (mStateMachineDataLayer.isSignedIn()) {
            params.setSignedIn();
        }
        if (mStateMachineDataLayer.isTravelerInfoValid()) {
            params.setTravelerInfoValid();
        }
        if (mStateMachineDataLayer.isPaymentInfoValid()) {
            params.setPaymentInfoValid();
        }
        if (mStateMachineDataLayer.isPaymentAddressValid()) {
            params.setPaymentAddressValid();
        }

        return params;
    }

    public State getCurrentState()
    {
        return mCurrentState;
    }

    public State getNextState() {
        // Flags are sampled at call time, so the successor reflects the data layer's booking and
        // validation answers at that moment.
        StateParam params = buildStateParamValue();
        mCurrentState = mCurrentState.getNextState(params);
        return mCurrentState;
    }

    public void setState(State newState) {
        mCurrentState = newState;
    }
}
