/*
 * Conditions attached to a discount: the start and end of the validity window as raw strings, a
 * minimum spend, a validFor string and two placement lists. DATE_FORMAT gives a
 * java.text.SimpleDateFormat pattern for callers that parse the window strings, but this class
 * does not use it. The placement arrays can be set, yet their getters always throw.
 */
package com.fenlario.common.api.response.discount;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Restriction
{
	/**
	 * Public and not final, so assigning a new pattern here changes it for every caller that reads
	 * it.
	 */
	public static String DATE_FORMAT = "dd-MMM-yyyy HH:mm:ss z";

	@JsonProperty(value = "devicePlacementList")
	Object[] devicePlacementList;

	@JsonProperty(value = "endDateTime")
	String endDateTime;

	@JsonProperty(value = "minimumSpend")
	Amount minimumSpend;

	@JsonProperty(value = "productPlacementList")
	Object[] productPlacementList;

	@JsonProperty(value = "startDateTime")
	String startDateTime;

	@JsonProperty(value = "validFor")
	String validFor;

	@JsonIgnore
	public Object[] getDevicePlacementList()
	{
		//TODO implement object when content will be known
		throw new RuntimeException("Not implemented yet, unknown object structure");
	}

	/**
	 * The accessor is named getEndDate while the field and JSON key are endDateTime; binding
	 * relies on the field annotation, and the value is returned unparsed.
	 */
	public String getEndDate()
	{
		return endDateTime;
	}

	public Amount getMinimumSpend()
	{
		return minimumSpend;
	}

	@JsonIgnore
	public Object[] getProductPlacementList()
	{
		//TODO implement object when content will be known
		throw new RuntimeException("Not implemented yet, unknown object structure");
	}

	/**
	 * Same naming split as getEndDate: the field and JSON key are startDateTime.
	 */
	public String getStartDate()
	{
		return startDateTime;
	}

	public String getValidFor()
	{
		return validFor;
	}

	public void setDevicePlacementList(Object[] devicePlacementList)
	{
		this.devicePlacementList = devicePlacementList;
	}

	public void setEndDate(String endDate)
	{
		this.endDateTime = endDate;
	}

	public void setMinimumSpend(Amount minimumSpend)
	{
		this.minimumSpend = minimumSpend;
	}

	public void setProductPlacementList(Object[] productPlacementList)
	{
		this.productPlacementList = productPlacementList;
	}

	public void setStartDate(String startDate)
	{
		this.startDateTime = startDate;
	}

	public void setValidFor(String validFor)
	{
		this.validFor = validFor;
	}
}
