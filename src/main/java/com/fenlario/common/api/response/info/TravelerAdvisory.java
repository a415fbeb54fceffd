/*
 * Jackson-bound holder for disclaimer and booking-rule text, with unknown JSON keys ignored.
 */
package com.fenlario.common.api.response.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TravelerAdvisory {
	
	/**
	 * Protected so that same-package helpers can read and assign it directly.
	 */
	@JsonProperty("disclaimers")
	protected String disclaimers;
	
	@JsonProperty("bookingRules")
	protected String bookingRules;

	/**
	 * TravelerAdvisory$$Parcelable.read calls this to build an empty instance before filling its
	 * fields.
	 */
	public TravelerAdvisory() {

	}

	public String getBookingRules() {
		return bookingRules;
	}

	public String getDisclaimers() {
		return disclaimers;
	}

	public void setBookingRules(String bookingRules) {
		this.bookingRules = bookingRules;
	}

	public void setDisclaimers(String disclaimers) {
		this.disclaimers = disclaimers;
	}
}
