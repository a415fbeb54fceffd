/*
 * Booking-flow state machine in which each constant chooses its successor from the flags of a
 * StateParam. Callers walk it by calling getNextState on the current state with the present flags
 * and going on with the result until DONE_STATE or ILLEGAL_STATE. Each branch is an ordered
 * if/else chain, so the first test that matches wins, and any case with no matching test falls
 * through to ILLEGAL_STATE. For example, starting at TRAVELER_INFO_STATE with a car booking whose
 * add-insurance page has not been visited returns ADD_INSURANCE_STATE, whatever the other flags
 * are. DONE_STATE and ILLEGAL_STATE are terminal; both return ILLEGAL_STATE.
 */
package com.fenlario.car.traveler.statemachine;

public enum State {
    PAYMENT_INFO_LIST_STATE {
        @Override
        public State getNextState (StateParam inputParam) {
            // Hotel bookings are only handled when signed in; a hotel guest here falls through to
            // ILLEGAL_STATE.
            if (inputParam.isHotelVertical()) {
                if (inputParam.isSignedIn()) {
                    if (inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid()) {
                        return DONE_STATE;
                    } else if (!inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (!inputParam.isPaymentInfoValid()) {
                        return PAYMENT_INFO_STATE;
                    }
                }
            } else {
                // Car, signed in: payment is fixed first, then traveler, then insurance. Because
                // isRetail is the inverse of isOpaque, the two DONE tests together cover every
                // case once both forms are valid and insurance has been visited. Signed-out car
                // bookings reach ILLEGAL_STATE.
                if (inputParam.isSignedIn()) {
                    if (!inputParam.isPaymentInfoValid()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isPaymentInfoValid() && !inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (inputParam.isPaymentInfoValid() && inputParam.isTravelerInfoValid() && !inputParam.isAddInsuranceVisited()) {
                        return ADD_INSURANCE_STATE;
                    } else if (inputParam.isPaymentInfoValid() && inputParam.isTravelerInfoValid() && inputParam.isAddInsuranceVisited() && inputParam.isOpaque()) {
                        return DONE_STATE;
                    } else if (inputParam.isPaymentInfoValid() && inputParam.isTravelerInfoValid() && inputParam.isAddInsuranceVisited() && inputParam.isRetail()) {
                        return DONE_STATE;
                    }
                }
            }
            return ILLEGAL_STATE;
        }
    },
    PAYMENT_INFO_STATE {
        @Override
        public State getNextState (StateParam inputParam) {
            // For hotels the signed-in and signed-out chains are identical: invalid traveler info
            // goes to TRAVELER_INFO_STATE, valid goes to DONE_STATE.
            if (inputParam.isHotelVertical()) {
                if (inputParam.isSignedIn()) {
                    if (!inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid()) {
                        return DONE_STATE;
                    }
                } else {
                    if (!inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid()) {
                        return DONE_STATE;
                    }
                }
            } else {
                if (inputParam.isSignedIn()) {
                    // The insurance check comes before the traveler check, so valid traveler info
                    // with an unvisited insurance page goes to ADD_INSURANCE_STATE even if payment
                    // is invalid. Valid traveler info with insurance visited but payment still
                    // invalid matches nothing and gives ILLEGAL_STATE.
                    if (inputParam.isTravelerInfoValid() && !inputParam.isAddInsuranceVisited()) {
                        return ADD_INSURANCE_STATE;
                    } else if (!inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited()) {
                        return DONE_STATE;
                    }
                } else {
                    // Unlike the signed-in chain, DONE_STATE here does not test payment validity;
                    // traveler valid plus insurance visited is enough.
                    if (!inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && inputParam.isAddInsuranceVisited()) {
                        return DONE_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isAddInsuranceVisited()) {
                        return ADD_INSURANCE_STATE;
                    }
                }
            }
            return ILLEGAL_STATE;
        }
    },
    TRAVELER_INFO_LIST_STATE {
        @Override
        public State getNextState (StateParam inputParam) {
            // Hotel list state needs sign-in; within it, traveler validity is tested before
            // payment validity.
            if (inputParam.isHotelVertical()) {
                if (inputParam.isSignedIn()) {
                    if (inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid()) {
                        return DONE_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid()) {
                        return PAYMENT_INFO_STATE;
                    } else if (!inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    }
                }
            } else {
                // Worked case: signed-in retail car, traveler valid, insurance visited but not
                // selected, payment invalid, vendor needs no payment method. The opaque test and
                // the two AIs tests fail, the vendor test fails, the two DONE tests needing valid
                // payment or selection fail, and the last test returns DONE_STATE, so payment is
                // skipped.
                if (inputParam.isSignedIn()) {
                    if (!inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isAddInsuranceVisited()) {
                        return ADD_INSURANCE_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited() && inputParam.isOpaque()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceSelected() && inputParam.isRetail()) {
                        // Retail tests here check isAddInsuranceSelected, not
                        // isAddInsuranceVisited; the visited check is already settled by the
                        // earlier branch that returns ADD_INSURANCE_STATE.
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited() && inputParam.vendorRequiresPaymentMethod()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited() && inputParam.isOpaque()) {
                        return DONE_STATE;
                    } else if (inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceSelected() && inputParam.isRetail()) {
                        return DONE_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isAddInsuranceSelected() && inputParam.isRetail()) {
                        return DONE_STATE;
                    }
                }
            }
            return ILLEGAL_STATE;
        }
    },
    TRAVELER_INFO_STATE {
        @Override
        public State getNextState (StateParam inputParam) {
            // For hotels, sign-in does not change the result: valid payment goes to DONE_STATE,
            // otherwise PAYMENT_INFO_STATE.
            if (inputParam.isHotelVertical()) {
                if (inputParam.isSignedIn()) {
                    if (!inputParam.isPaymentInfoValid()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isPaymentInfoValid()) {
                        return DONE_STATE;
                    }
                } else {
                    if (inputParam.isPaymentInfoValid()) {
                        return DONE_STATE;
                    } else if (!inputParam.isPaymentInfoValid()) {
                        return PAYMENT_INFO_STATE;
                    }
                }
            } else {
                // car vertical
                if (inputParam.isSignedIn()) {
                    // Traveler validity is never tested in this state. After the insurance check,
                    // every remaining car case has a matching test. Opaque with invalid payment,
                    // retail with insurance selected, or a vendor that requires payment, sends the
                    // flow to payment. Retail with insurance not selected and payment invalid
                    // gives DONE_STATE.
                    if (!inputParam.isAddInsuranceVisited()) {
                        return ADD_INSURANCE_STATE;
                    } else if (!inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited() && inputParam.isOpaque()) {
                        return PAYMENT_INFO_STATE;
                    } else if (!inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceSelected() && inputParam.isRetail()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.vendorRequiresPaymentMethod() && !inputParam.isPaymentInfoValid()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited()) {
                        return DONE_STATE;
                    } else if (!inputParam.isAddInsuranceSelected() && inputParam.isAddInsuranceVisited() && inputParam.isRetail()) {
                        return DONE_STATE;
                    }
                } else {
                    // Same chain as the signed-in one, so sign-in has no effect on car transitions
                    // from this state.
                    if (!inputParam.isAddInsuranceVisited()) {
                        return ADD_INSURANCE_STATE;
                    } else if (!inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited() && inputParam.isOpaque()) {
                        return PAYMENT_INFO_STATE;
                    } else if (!inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceSelected() && inputParam.isRetail()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.vendorRequiresPaymentMethod() && !inputParam.isPaymentInfoValid()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited()) {
                        return DONE_STATE;
                    } else if (inputParam.isAddInsuranceVisited() && !inputParam.isAddInsuranceSelected() && inputParam.isRetail()) {
                        return DONE_STATE;
                    }
                }
            }
            return ILLEGAL_STATE;
        }
    },
    ADD_INSURANCE_STATE {
        @Override
        public State getNextState (StateParam inputParam) {
            // Only car bookings have an insurance step; hotel bookings always give ILLEGAL_STATE
            // here.
            if (inputParam.isCarVertical()) {
                if (inputParam.isSignedIn()) {
                    if (!inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceSelected()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentAddressValid() && inputParam.isAddInsuranceSelected()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.isOpaque()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.vendorRequiresPaymentMethod()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceVisited()) {
                        return DONE_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isAddInsuranceSelected() && inputParam.isAddInsuranceVisited() && inputParam.isRetail()) {
                        return DONE_STATE;
                    }
                } else {
                    if (!inputParam.isTravelerInfoValid()) {
                        return TRAVELER_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.isAddInsuranceSelected()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentAddressValid() && inputParam.isAddInsuranceSelected()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.isOpaque()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && !inputParam.isPaymentInfoValid() && inputParam.vendorRequiresPaymentMethod()) {
                        return PAYMENT_INFO_STATE;
                    } else if (inputParam.isTravelerInfoValid() && inputParam.isRetail()) {
                        return DONE_STATE;
                    } else if (inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid() && inputParam.isOpaque()) {
                        return DONE_STATE;
                    } else if (inputParam.isTravelerInfoValid() && inputParam.isPaymentInfoValid() && inputParam.vendorRequiresPaymentMethod()) {
                        return DONE_STATE;
                    }
                }
            }
            return ILLEGAL_STATE;
        }
    },
    DONE_STATE {
        @Override
        public State getNextState (StateParam inputParam) {
            // Terminal: asking DONE_STATE for a successor is treated as an illegal move.
            return ILLEGAL_STATE;
        }
    },
    ILLEGAL_STATE {
        @Override
        public State getNextState (StateParam inputParam) {
            return ILLEGAL_STATE;
        }
    },
    ;

    /**
     * Each constant supplies its own transition. inputParam is read without a null check, so every
     * state except DONE_STATE and ILLEGAL_STATE needs a non-null argument.
     */
    public abstract State getNextState (StateParam inputParam);

}
