package com.fenlario.car.api.response.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

/**
 * Unknown JSON fields are ignored. isValid stays false when absent, and message and quoteUrl stay
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AllianzURLRS implements IResponse {
	
	@JsonProperty("message")
	protected String message;

	@JsonProperty("isValid")
	protected boolean isValid;

	@JsonProperty("quoteUrl")
	protected String quoteUrl;

	/**
	 * Constructor.
	 */
	public AllianzURLRS() {

	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		// Exposes the quoteUrl JSON field under the getter name getUrl.
		return quoteUrl;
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
