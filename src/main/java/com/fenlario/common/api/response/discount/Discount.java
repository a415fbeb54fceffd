/*
 * Jackson-mapped holder for one discount entry in a discount-code response. Each field is bound to
 * the JSON key of the same name, and the nested amount and restriction objects are mapped the same
 * way. The accessors only get and set fields, with no checks or conversion.
 */
package com.fenlario.common.api.response.discount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Keys not listed below are skipped rather than failing the whole read, so new keys in the payload
 * don't break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Discount
{
	@JsonProperty(value = "amount")
	Amount amount;

	@JsonProperty(value = "couponCode")
	String couponCode;

	@JsonProperty(value = "description")
	String description;

	@JsonProperty(value = "discountCode")
	String discountCode;

	@JsonProperty(value = "hotDollarCode")
	String hotDollarCode;

	/**
	 * Kept as the raw string from the payload; nothing here parses it into a date.
	 */
	@JsonProperty(value = "issueDate")
	String issueDate;

	/**
	 * A primitive double, so a payload without "percent" leaves 0.0, which reads the same as an
	 * explicit zero percent.
	 */
	@JsonProperty(value = "percent")
	double percent;

	@JsonProperty(value = "reason")
	String reason;

	@JsonProperty(value = "restriction")
	Restriction restriction;

	public Amount getAmount()
	{
		return amount;
	}

	public String getCouponCode()
	{
		return couponCode;
	}

	public String getDescription()
	{
		return description;
	}

	public String getDiscountCode()
	{
		return discountCode;
	}

	public String getHotDollarCode()
	{
		return hotDollarCode;
	}

	public String getIssueDate()
	{
		return issueDate;
	}

	public double getPercent()
	{
		return percent;
	}

	public String getReason()
	{
		return reason;
	}

	public Restriction getRestriction()
	{
		return restriction;
	}

	public void setAmount(Amount amount)
	{
		this.amount = amount;
	}

	public void setCouponCode(String couponCode)
	{
		this.couponCode = couponCode;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDiscountCode(String discountCode)
	{
		this.discountCode = discountCode;
	}

	public void setHotDollarCode(String hotDollarCode)
	{
		this.hotDollarCode = hotDollarCode;
	}

	public void setIssueDate(String issueDate)
	{
		this.issueDate = issueDate;
	}

	public void setPercent(double percent)
	{
		this.percent = percent;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}

	public void setRestriction(Restriction restriction)
	{
		this.restriction = restriction;
	}
}
