package com.fenlario.car.api.response.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

/**
 * Unknown JSON fields are ignored. agencyID stays 0 and isValid stays false when the response
 * omits them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AllianzTokenRS implements IResponse {
	
	@JsonProperty("agencyID")
	protected int agencyID;

	@JsonProperty("isValid")
	protected boolean isValid;

	/**
	 * Constructor.
	 */
	public AllianzTokenRS() {

	}

	/**
	 * @return the agencyID
	 */
	public int getAgencyID() {
		return agencyID;
	}


	/**
	 * This response has no identifier.
	 *
	 * @return Always -1.
	 */
	@Override
	public long getId() {
		return -1;
	}

	/**
	 * @return the isValid
	 */
	public boolean isValid() {
		return isValid;
	}


}
