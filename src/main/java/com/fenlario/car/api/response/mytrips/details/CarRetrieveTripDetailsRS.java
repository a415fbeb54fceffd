package com.fenlario.car.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.common.api.response.mytrips.details.RetrieveTripDetailsRS;

public class CarRetrieveTripDetailsRS extends RetrieveTripDetailsRS<CarTripDetails> {

	/**
	 * Typed copy of mTripDetailsJson. It is excluded from JSON, so only the JsonNode form is
	 * serialized.
	 */
	@JsonIgnore
	private CarTripDetails mTripDetails;

	/**
	 * A helper function to convert a JsonNode into a CarTripDetails.
	 *
	 * @param jsonNode The JsonNode to convert.
	 * @return The converted CarTripDetails.
	 */
	private CarTripDetails convertToObjects(JsonNode jsonNode) {
		// Jackson maps the tree straight to the type, without writing it out as a string first.
		return new HwObjectMapper().convertValue(jsonNode, CarTripDetails.class);
	}

	/**
	 * A helper function to convert a CarTripDetails into a JsonNode.
	 *
	 * @param tripDetails The CarTripDetails to convert.
	 * @return The converted JsonNode.
	 */
	private JsonNode convertToJson(CarTripDetails tripDetails) {
		return new HwObjectMapper().valueToTree(tripDetails);
	}

	/**
	 * Returns the CarTripDetails response object, converting it from JSON on first access.
	 *
	 * @return The CarTripDetails response object.
	 */
	@Override
	public CarTripDetails getTripDetails() {
		// setTripDetailsJson does not reset this field. Once it is filled, later calls return it
		// without converting again.
		if(mTripDetails == null) {
			mTripDetails = convertToObjects(mTripDetailsJson);
		}

		return mTripDetails;
	}

	/**
	 * Sets the CarTripDetails response object.
	 *
	 * @param tripDetails The CarTripDetails response.
	 */
	@Override
	public void setTripDetails(CarTripDetails tripDetails) {
		// Both forms are set together, so getTripDetails and getTripDetailsJson describe the same
		// details.
		this.mTripDetails = tripDetails;
		this.mTripDetailsJson = convertToJson(tripDetails);
	}

	/**
	 * Returns the CarTripDetails response object as JSON.
	 *
	 * @return CarTripDetails JSON response object.
	 */
	public JsonNode getTripDetailsJson() {
		return mTripDetailsJson;
	}

	/**
	 * Sets the CarTripDetails response object from JSON.
	 *
	 * @param tripDetailsJson The CarTripDetails response object as JSON.
	 */
	public void setTripDetailsJson(JsonNode tripDetailsJson) {
		this.mTripDetailsJson = tripDetailsJson;
	}
	
	
}
