/*
 * Status block of a discount-code response: a raw category string plus a list of errors. The
 * helper getters hide missing data by building empty objects. getDiscountCodeErrorCollectionList
 * falls back when the list is null or empty, and getError falls back again when the first entry
 * has no not-valid error. As a result, getError().getDiscountErrorType() returns null instead of
 * throwing when no error was sent.
 */
package com.fenlario.common.api.response.discount;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscountStatus
{
	/**
	 * The field below keeps the category as a string, so compare it by name, for example
	 * Category.SUCCESS.name().equals(getStatusCodeCategory()).
	 */
	public static enum Category
	{
		SUCCESS,
		BUSINESS_ERROR,
		INVALID_INPUT
	}

	@JsonProperty(value = "getDiscountErrorCollectionList")
	DiscountError[] discountCodeErrorCollectionList;

	@JsonProperty(value = "statusCodeCategory")
	String statusCodeCategory;

	/**
	 * Returns the first error of the list, or an empty error if there is none.
	 */
	@JsonIgnore
	public DiscountError getDiscountCodeErrorCollectionList()
	{
		// A null array and a zero-length array are handled the same way; only index 0 is ever
		// read, so any later errors are ignored.
		if (discountCodeErrorCollectionList != null && discountCodeErrorCollectionList.length > 0)
		{
			return discountCodeErrorCollectionList[0];
		}
		// A new instance on every call with notValidError null, so chained calls on it still
		// return non-null objects.
		return new DiscountError();
	}

	@JsonIgnore
	public NotValidError getError()
	{
		// For an absent list this is the empty DiscountError from above, whose getNotValidError
		// already returns a fresh empty NotValidError.
		DiscountError discountError = getDiscountCodeErrorCollectionList();
		if (discountError.getNotValidError() != null)
		{
			return discountError.getNotValidError();
		}
		else
		{
			return new NotValidError();
		}
	}

	public String getStatusCodeCategory()
	{
		return statusCodeCategory;
	}

	public void setDiscountCodeErrorCollectionList(DiscountError[] discountCodeErrorCollectionList)
	{
		this.discountCodeErrorCollectionList = discountCodeErrorCollectionList;
	}

	public void setStatusCodeCategory(String statusCodeCategory)
	{
		this.statusCodeCategory = statusCodeCategory;
	}

	public static class DiscountError
	{
		@JsonProperty(value = "discountNotValidError")
		NotValidError notValidError;

		public NotValidError getNotValidError()
		{
			// Substitutes a new empty error, so this getter never returns null.
			if (notValidError != null)
			{
				return notValidError;
			}
			return new NotValidError();
		}

		public void setNotValidError(NotValidError notValidError)
		{
			this.notValidError = notValidError;
		}
	}

	public static class NotValidError
	{
		/**
		 * Expected values of discountErrorType, for example
		 * NotValidError.ERROR_TYPE_EXPIRED.equals(status.getError().getDiscountErrorType()).
		 */
		public static final String ERROR_TYPE_EXPIRED = "EXPIRED";
		public static final String ERROR_TYPE_INVALID_CODE = "INVALID_CODE";
		public static final String ERROR_TYPE_NOT_VALID_YET = "NOT_VALID_YET";
		@JsonProperty(value = "descriptionRawText")
		String descriptionRawText;
		@JsonProperty(value = "discountErrorType")
		String discountErrorType;

		public String getDescriptionRawText()
		{
			return descriptionRawText;
		}

		public String getDiscountErrorType()
		{
			return discountErrorType;
		}

		public void setDescriptionRawText(String descriptionRawText)
		{
			this.descriptionRawText = descriptionRawText;
		}

		public void setDiscountErrorType(String discountErrorType)
		{
			this.discountErrorType = discountErrorType;
		}
	}
}
