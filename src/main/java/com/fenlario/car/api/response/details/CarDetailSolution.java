/*
 * Jackson-mapped car detail result that adds a traveler advisory and insurance to what CarSolution
 * holds, skipping unknown JSON properties. The Parcelable wrapper in this package assigns both
 * fields directly, so renaming them needs matching changes there.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.common.api.response.insurance.Insurance;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarDetailSolution extends CarSolution {
	@JsonProperty("travelerAdvisory")
	protected CarTravelerAdvisory mCarTravelAdvisory;

	@JsonProperty(value = "insurance")
	protected Insurance mInsurance;

	/* Required for API return value construction */
	public CarDetailSolution() {
	}

	public CarTravelerAdvisory getCarTravelAdvisory() {
		return mCarTravelAdvisory;
	}

	public Insurance getInsurance() {
		return mInsurance;
	}

	public void setInsurance(Insurance insurance) {
		this.mInsurance = insurance;
	}

	public void setTravelAdvisory(CarTravelerAdvisory carTravelAdvisory) {
		this.mCarTravelAdvisory = carTravelAdvisory;
	}
}
