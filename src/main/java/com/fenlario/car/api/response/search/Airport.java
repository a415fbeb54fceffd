/*
 * Holds an airport's code and name, which Jackson reads from the keys airportCode and airportName.
 * Other keys are ignored, and a field stays null if its key is absent.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Airport implements Serializable {

	@JsonProperty("airportCode")
	protected String mAirportCode;

	@JsonProperty("airportName")
	protected String mAirportName;

	public String getAirportCode() {
		return mAirportCode;
	}

	public String getAirportName() {
		return mAirportName;
	}

	public void setAirportCode(String pAirportCode) {
		this.mAirportCode = pAirportCode;
	}

	public void setAirportName(String pAirportName) {
		this.mAirportName = pAirportName;
	}

}
