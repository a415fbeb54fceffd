/*
 * Extends the generic BookingModel, bound to CarSolution, with get and set pairs for the
 * car-specific insurance-selected, insurance-visited and deposit-terms flags.
 */
package com.fenlario.cars.dataobjects;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.common.booking.dataobjects.BookingModel;

public interface CarBookingModel extends BookingModel<CarSolution>
{

	public abstract boolean isInsuranceSelected();

	public abstract void setInsuranceSelected(boolean insuranceSelected);

	public abstract boolean isInsuranceVisited();

	public abstract void setInsuranceVisited(boolean insuranceVisited);

	public abstract boolean isAcceptedDepositTerms();

	public abstract void setAcceptedDepositTerms(boolean isAcceptedDepositTerms);

}
