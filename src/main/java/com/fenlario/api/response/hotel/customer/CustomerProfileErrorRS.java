package com.fenlario.api.response.hotel.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RS;

import java.util.List;

/**
 * Customer profile error response parsing, wrapping the retrieved customer profile response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerProfileErrorRS implements API_RS {

	@JsonProperty("retrieveCustomerProfileRS")
	protected CustomerProfileRS mCustomerProfileRS;

	/**
	 * @return the CustomerProfileRS
	 */
	public CustomerProfileRS getCustomerProfileRS() {
		return mCustomerProfileRS;
	}

	/**
	 * @param customerProfileRS
	 *            the CustomerProfileRS to set
	 */
	public void setCustomerProfileRS(CustomerProfileRS customerProfileRS) {
		mCustomerProfileRS = customerProfileRS;
	}

	/**
	 * Calling member method within customer profile object
	 */
	@Override
	public boolean hasErrors() {
		// Needs the wrapped response to be set. A body without "retrieveCustomerProfileRS" leaves
		// it null, and then this method and getErrorList throw NullPointerException.
		return mCustomerProfileRS.hasErrors();
	}

	/**
	 * Calling member method within customer profile object
	 */
	@Override
	public List<com.fenlario.api.response.Error> getErrorList() {
		return mCustomerProfileRS.getErrorList();
	}
}
