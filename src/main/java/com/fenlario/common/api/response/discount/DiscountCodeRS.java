/*
 * Top-level discount-code response holding the discount, its status block and the response time
 * string as sent. It also carries a numeric id, which IResponse requires.
 */
package com.fenlario.common.api.response.discount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscountCodeRS implements IResponse
{
	/**
	 * Starts at -1 until setId is called, so getId returns -1 for a response that was never given
	 * an id.
	 */
	protected long mId = -1;

	@JsonProperty(value = "discount")
	Discount discount;

	/**
	 * The JSON key is "getDiscountStatus", not "discountStatus"; the annotation binds that exact
	 * key to this field.
	 */
	@JsonProperty(value = "getDiscountStatus")
	DiscountStatus discountStatus;

	/**
	 * Stored as the raw string; it is not parsed.
	 */
	@JsonProperty(value = "responseCurrentDateTime")
	String responseCurrentDateTime;


	public Discount getDiscount()
	{
		return discount;
	}

	public DiscountStatus getDiscountStatus()
	{
		return discountStatus;
	}

	@Override
	public long getId()
	{
		return mId;
	}

	public String getResponseCurrentDateTime()
	{
		return responseCurrentDateTime;
	}

	public void setDiscount(Discount discount)
	{
		this.discount = discount;
	}

	public void setDiscountStatus(DiscountStatus discountStatus)
	{
		this.discountStatus = discountStatus;
	}

	public void setId(long id)
	{
		this.mId = id;
	}

	public void setResponseCurrentDateTime(String responseCurrentDateTime)
	{
		this.responseCurrentDateTime = responseCurrentDateTime;
	}
}
