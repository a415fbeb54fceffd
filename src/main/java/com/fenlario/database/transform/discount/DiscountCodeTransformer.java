/*
 * Maps a discount code among three shapes: the flat database record, a flat transfer object, and a
 * nested response with discount, amount, restriction and status parts. The database side is a
 * straight field copy through the transfer object; the response side unpacks or builds the nested
 * parts and converts restriction dates between formatted strings and epoch milliseconds. Only the
 * four transfer methods do work; the two inherited direct conversions throw.
 */
package com.fenlario.database.transform.discount;

import com.fenlario.common.api.response.discount.Amount;
import com.fenlario.common.api.response.discount.Discount;
import com.fenlario.common.api.response.discount.DiscountCodeRS;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.discount.DiscountStatus.DiscountError;
import com.fenlario.common.api.response.discount.DiscountStatus.NotValidError;
import com.fenlario.common.api.response.discount.Restriction;
import com.fenlario.common.logging.Logger;
import com.fenlario.database.objects.discount.DBDiscount;
import com.fenlario.database.transform.IDTOTransformer;
import com.fenlario.transfer.DiscountCodeDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DiscountCodeTransformer implements IDTOTransformer<DiscountCodeRS, DiscountCodeDTO, DBDiscount>
{
	//Interface Methods
	
	@Override
	public DiscountCodeDTO fromDatabase(DBDiscount db)
	{
		// Every database field maps one-to-one, including the dismissed flag, which the response
		// methods never touch; a null record gives an empty transfer object.
		DiscountCodeDTO dto = new DiscountCodeDTO();
		
		if(db != null)
		{
			dto.setDescription(db.getDescription());
			dto.setDiscountCode(db.getDiscountCode());
			dto.setHotDollarCode(db.getHotDollarCode());
			dto.setCouponCode(db.getCouponCode());
			dto.setIssueDate(db.getIssueDate());
					
			dto.setPercent(db.getPercent());
			dto.setReason(db.getReason());
			dto.setAmount(db.getAmount());
					
			dto.setAmountCurrencyCode(db.getAmountCurrencyCode());
			dto.setValidFor(db.getValidFor());
			dto.setStartDateTime(db.getStartDateTime());
			dto.setEndDateTime(db.getEndDateTime());
					
			dto.setMinSpendCurrencyCode(db.getMinSpendCurrencyCode());
			dto.setMinSpend(db.getMinSpend());
					
			dto.setStatusCodeCategory(db.getStatusCodeCategory());
			dto.setDiscountErrorType(db.getDiscountErrorType());
			dto.setDiscountErrorText(db.getDiscountErrorText());
					
			dto.setStatusCodeCategory(db.getStatusCodeCategory());
			
			dto.setDismissed(db.isDismissed());
		}
		
		return dto;
	}

	@Override
	public DiscountCodeDTO fromResponse(DiscountCodeRS rs)
	{
		// Fields stay at their defaults wherever a nested part is missing: no discount, no amount,
		// no restriction, no minimum spend or no status each skip only their own fields.
		DiscountCodeDTO dto = new DiscountCodeDTO();
		
		if(rs != null)
		{
			Discount discount = rs.getDiscount();
			if(discount != null)
			{
				dto.setDescription(discount.getDescription());
				dto.setDiscountCode(discount.getDiscountCode());
				dto.setHotDollarCode(discount.getHotDollarCode());
				dto.setCouponCode(discount.getCouponCode());
				dto.setIssueDate(discount.getIssueDate());
						
				dto.setPercent(discount.getPercent());
				dto.setReason(discount.getReason());
				
				Amount amount = discount.getAmount();
				if(amount != null)
				{
					dto.setAmount(amount.getAmount());
					dto.setAmountCurrencyCode(amount.getCurrencyCode());
				}
						
				Restriction restriction = discount.getRestriction();
				if(restriction != null)
				{
					if(restriction.getMinimumSpend() != null)
					{
						dto.setMinSpendCurrencyCode(restriction.getMinimumSpend().getCurrencyCode());
						dto.setMinSpend(restriction.getMinimumSpend().getAmount());
					}
					
					// A new formatter per call keeps SimpleDateFormat, which holds parse state,
					// from being shared across threads; Locale.US fixes month and day names
					// whatever the server locale.
					DateFormat format = new SimpleDateFormat(Restriction.DATE_FORMAT, Locale.US);
					
					// Both dates share one try block: if the start string fails to parse, the end
					// date is skipped too, the error is only printed, and validFor below is still
					// set.
					try
					{
						Date date  = restriction.getStartDate() != null ? format.parse(restriction.getStartDate()) : null;
						if(date != null)
						{
							// Parsed dates are stored as epoch milliseconds, read in the JVM's
							// default time zone unless the pattern carries a zone.
							dto.setStartDateTime(date.getTime());
						}
						
						date = restriction.getEndDate() != null ? format.parse(restriction.getEndDate()) : null;
						if(date != null)
						{
							dto.setEndDateTime(date.getTime());
						}
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}
					
					dto.setValidFor(restriction.getValidFor());
				}
			}
			
			if(rs.getDiscountStatus() != null)
			{
				dto.setStatusCodeCategory(rs.getDiscountStatus().getStatusCodeCategory());
				
				// Only the not-valid error's type and raw text are kept; a status without that
				// error leaves both fields unset.
				DiscountError error = rs.getDiscountStatus().getDiscountCodeErrorCollectionList();
				if(error != null && error.getNotValidError() != null)
				{
					dto.setDiscountErrorType(error.getNotValidError().getDiscountErrorType());
					dto.setDiscountErrorText(error.getNotValidError().getDescriptionRawText());
				}
			}
		}
		
		return dto;
	}

	@Override
	public DBDiscount toDatabase(DiscountCodeDTO dto)
	{
		// Straight copy back of every transfer field; a null transfer object gives an empty record
		// rather than null.
		DBDiscount db = new DBDiscount();
		
		if(dto != null)
		{	
			db.setDescription(dto.getDescription());
			db.setDiscountCode(dto.getDiscountCode());
			db.setHotDollarCode(dto.getHotDollarCode());
			db.setCouponCode(dto.getCouponCode());
			db.setIssueDate(dto.getIssueDate());
					
			db.setPercent(dto.getPercent());
			db.setReason(dto.getReason());
			db.setAmount(dto.getAmount());
					
			db.setAmountCurrencyCode(dto.getAmountCurrencyCode());
			db.setValidFor(dto.getValidFor());
			db.setStartDateTime(dto.getStartDateTime());
			db.setEndDateTime(dto.getEndDateTime());
					
			db.setMinSpendCurrencyCode(dto.getMinSpendCurrencyCode());
			db.setMinSpend(dto.getMinSpend());
			
			db.setDismissed(dto.isDismissed());
					
			db.setStatusCodeCategory(dto.getStatusCodeCategory());
			db.setDiscountErrorType(dto.getDiscountErrorType());
			db.setDiscountErrorText(dto.getDiscountErrorText());
		}
		
		return db;
	}

	@Override
	public DiscountCodeRS toResponse(DiscountCodeDTO dto)
	{
		// Unlike fromResponse, every nested part is always built for a non-null input, so amount,
		// restriction, minimum spend and status are present even when their values are empty; a
		// null input gives a response with no discount or status.
		DiscountCodeRS rs = new DiscountCodeRS();
		
		if(dto != null)
		{
			Discount discount = new Discount();
			
			discount.setDescription(dto.getDescription());
			discount.setDiscountCode(dto.getDiscountCode());
			discount.setHotDollarCode(dto.getHotDollarCode());
			discount.setCouponCode(dto.getCouponCode());
			discount.setIssueDate(dto.getIssueDate());
				
			discount.setPercent(dto.getPercent());
			discount.setReason(dto.getReason());
			
			Amount discountAmount = new Amount();
			discountAmount.setAmount(dto.getAmount());
			discountAmount.setCurrencyCode(dto.getAmountCurrencyCode());
			
			discount.setAmount(discountAmount);
			
			Restriction restriction = new Restriction();
			
			restriction.setValidFor(dto.getValidFor());
			
			DateFormat format = new SimpleDateFormat(Restriction.DATE_FORMAT, Locale.US);
			
			// Epoch milliseconds are formatted back with the same pattern and locale fromResponse
			// parses with, so the dates survive a round trip at the precision the pattern keeps.
			Date startDate = new Date(dto.getStartDateTime());
			restriction.setStartDate(format.format(startDate));
			
			Date endDate = new Date(dto.getEndDateTime());
			restriction.setEndDate(format.format(endDate));
			
			Amount minimumSpendAmount = new Amount();
			minimumSpendAmount.setCurrencyCode(dto.getMinSpendCurrencyCode());
			minimumSpendAmount.setAmount(dto.getMinSpend());
			
			restriction.setMinimumSpend(minimumSpendAmount);
			
			discount.setRestriction(restriction);
			
			DiscountStatus status = new DiscountStatus();
			status.setStatusCodeCategory(dto.getStatusCodeCategory());
			
			NotValidError notValidError = new NotValidError();
			notValidError.setDiscountErrorType(dto.getDiscountErrorType());
			notValidError.setDescriptionRawText(dto.getDiscountErrorText());
			
			// The single error is wrapped in a one-element collection holding the not-valid error
			// built above.
			DiscountError[] errorCollection = new DiscountError[1];
			errorCollection[0] = new DiscountError();
			errorCollection[0].setNotValidError(notValidError);
			
			status.setDiscountCodeErrorCollectionList(errorCollection);
			
			rs.setDiscount(discount);
			rs.setDiscountStatus(status);
		}
		
		return rs;
	}
	
	
	//Abstract Methods (from ITransformer)
	
	public static final String TAG = Logger.makeLogTag(DiscountCodeTransformer.class);
	
	@Override
	public DBDiscount transformToDb(DiscountCodeRS rs)
	{
		// The direct conversions are unsupported here; TransformerFactory can still build this
		// class, but callers must use the four transfer methods instead.
		throw new RuntimeException("Not implemented for DTO classes");
	}
	
	@Override
	public DiscountCodeRS transformToRs(DBDiscount db)
	{
		throw new RuntimeException("Not implemented for DTO classes");
	}
}
