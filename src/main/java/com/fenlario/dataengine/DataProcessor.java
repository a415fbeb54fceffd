package com.fenlario.dataengine;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.api.request.payment.CardHolderInfo;
import com.fenlario.common.api.request.payment.HotDollars;
import com.fenlario.common.api.request.payment.NewPaymentCard;
import com.fenlario.common.api.request.payment.PaymentCard;
import com.fenlario.common.api.request.payment.PaymentCardOnAccount;
import com.fenlario.common.api.request.payment.PaymentInstrument;
import com.fenlario.common.api.request.search.SearchResult;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers that convert app data objects into API request objects and clean up sensitive card data.
 */

public class DataProcessor {

	private static String TAG = "Processor";

	/**
	 * Checks to see if the given solution differs from the toReplace solution and, if so, swaps it into the list.
	 * @param solutions the list of solutions containing the solution to replace.
	 * @param solution the solution that is modified (new solution)
	 * @param toReplace the (old) solution to be replaced.
	 * @return true if the solution was replaced in the solutions list, false otherwise.
	 */
	public static boolean checkAndReplaceSolution(List<Solution> solutions, Solution solution, Solution toReplace)
	{
		/**
		 * A non-null solution that does not equal toReplace is a modified one: remove toReplace from the list
		 * and add the new solution in its place.
		 */
		boolean replace_solution = false;
		// toReplace must be non-null because equals is called on it before the null check on
		// solution. The new solution is appended to the end, not put at the old index, and remove
		// drops only the first equal entry.
		if(!toReplace.equals(solution) && solution != null)
		{
			solutions.remove(toReplace);
			solutions.add(solution);
			Logger.w(TAG,"Replaced solution [ "+toReplace+" ] , with [ "+solution+"]");
			replace_solution = true;
		}

		return replace_solution;
	}

	/**
	 * Number and security code become "" while type and expiry become null. A null card is
	 * ignored.
	 */
	public static void clearCreditCardInfo(CreditCardDto cc)
	{
		if(cc!=null){
			cc.setCardType(null);
			cc.setAccountNumber("");
			cc.setExpDate(null);
			cc.setSecurityCode("");
	    }
	}

	public static void clearSecurityCode(CreditCardDto cc)
	{
		if(cc!=null){
			cc.setSecurityCode("");
	    }
	}

	public static List<GuestInfo> extractGuestInfo(Traveler traveler) {
		// Stays null, not an empty list, when there is no traveler.
		List<GuestInfo> guestInfo = null;
		if(traveler != null){
			guestInfo = new ArrayList<GuestInfo>();
			Name name = new Name(traveler.getFirstName(),traveler.getLastName());
			// The list always holds exactly one guest, whose phone uses the pipe-separated form
			// from formatPhoneNumber.
			guestInfo.add(new GuestInfo(true,name, formatPhoneNumber(traveler.getCountryCode(), traveler.getPhoneNumber()),"",traveler.getEmailAddress()));
		}
		return guestInfo;

	}

	public static PaymentInstrument extractPaymentInstrument(PaymentMethod paymentMethod) {
		if(paymentMethod != null){
			// Any PaymentMethod that is not a CreditCardDto throws ClassCastException here. A card
			// with no type yields null, as does a null method.
			CreditCardDto cc = (CreditCardDto)paymentMethod;
			if (cc.getCardType() != null){
				HotDollars hotDollars = new HotDollars(false);
				String obfusticatedCardNumber = paymentMethod.toString();
				String cardTypeVal = cc.getCardType().toString();
				String cardNumberVal = cc.getAccountNumber();
				String expDate = cc.getExpDate();
				boolean isExistingCard = cc.isExisting();
				boolean isNewCard = cc.isAddNewCard();
				// Expects MM/YY; throws if the date has no '/'
				String[] expSplit = expDate.split("/");
				// MM/YY becomes yyyy-MM with the century fixed at 20, so "08/27" gives "2027-08".
				// A two-part date with a non-two-digit year is not rejected here.
				String expirationVal = "20"+expSplit[1]+"-"+expSplit[0];
				String cvvVal = cc.getSecurityCode();
				Name holderName = new Name(cc.getFirstName(),cc.getLastName());
				CardHolderInfo.BillingAddress addy = new CardHolderInfo.BillingAddress(cc.getAddressOne(),cc.getAddressTwo(),cc.getCity(),cc.getState(),cc.getZipcode(),cc.getCountry());
				CardHolderInfo holderInfo = new CardHolderInfo(holderName,addy);
				PaymentCard paymentCard;
				// A card already on the account is sent without its type, full number or expiry.
				// Only a new card carries them.
				if (isExistingCard) {
					paymentCard = new PaymentCardOnAccount(false, obfusticatedCardNumber,cvvVal, holderInfo);
				} else {
					paymentCard = new NewPaymentCard(isNewCard, obfusticatedCardNumber,cardTypeVal, cardNumberVal, expirationVal, cvvVal, holderInfo );
				}
				return new PaymentInstrument(hotDollars,paymentCard);
			}
		}
		return null;
	}

	public static SearchResultReference extractSearchResultReference(String uri, Vertical vertical, String description) {
		SearchResult result;
		// A null vertical throws NullPointerException at the switch. Any vertical other than CAR
		// or HOTEL throws IllegalArgumentException.
		switch(vertical){
		case CAR:
			result = new SearchResult("Car",uri,description);
			break;
		case HOTEL:
			result = new SearchResult("Hotel",uri,description);
			break;

		default: throw new IllegalArgumentException("No matching vertical:" + vertical.getName());
		}
		return new SearchResultReference(result);
	}

	public static String formatPhoneNumber(CountryCode countrycode, String number) {
		StringBuilder buffer = new StringBuilder();
		// If either argument is null the result is an empty string.
		if(countrycode != null && number != null){
			// Append country code
			buffer.append(countrycode.getDialCode());
			buffer.append("|");
			// If US or Canada, break up phone number
			if(countrycode.getDisplayCountry().equalsIgnoreCase(Locale.US.getDisplayCountry()) || countrycode.getDisplayCountry().equalsIgnoreCase(Locale.CANADA.getDisplayCountry()))
			{
				// Only a 10-digit number is split, after the first three digits: "4155551234"
				// gives the dial code, then |415|5551234. Other lengths are appended unchanged.
				if(number.length() == 10){
					int length = number.length();
					buffer.append(number.substring(0,3));
					buffer.append("|");
					buffer.append(number.substring(3,length));
				} else {
					buffer.append(number);
				}
			} else { // Append just raw phone number
				buffer.append(number);
			}
		}
		return buffer.toString();
	}

	public static String formatPhoneNumberWithoutSpecialChars(CountryCode countrycode, String number) {
		StringBuilder buffer = new StringBuilder();
		if(countrycode != null && number != null){
			// Append country code
			buffer.append(countrycode.getDialCode());
			// Dial code and number run together with no separator. A null argument returns "".
			buffer.append(number);

		}
		return buffer.toString();
	}

}
