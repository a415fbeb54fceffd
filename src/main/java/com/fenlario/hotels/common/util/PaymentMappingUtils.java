/*
 * Converts a stored card record into the card model used by the payment code. The expiration date
 * is parsed through the injected ViewUtils, using the month/year format held in the app's string
 * resources. The card type is matched by name to a CardIssuer.
 */
package com.fenlario.hotels.common.util;

import android.content.Context;

import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.hotels.R;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.hotels.hwcclib.CreditCardUtilities;

import java.util.Date;

import javax.inject.Singleton;

@Singleton
public final class PaymentMappingUtils {
	private ViewUtils viewUtils;

	public PaymentMappingUtils(final ViewUtils viewUtils) {
		this.viewUtils = viewUtils;
	}

	public CreditCardModel toCreditCardModel(final Context context, final CreditCardDto dtoCard) {
		CreditCardModel cardModel = null;

		// Returns null when the record is null or its expiration date is null or empty; the card
		// number and holder are not checked here.
		if(dtoCard != null && dtoCard.getExpirationDate() != null && !dtoCard.getExpirationDate().isEmpty()) {
			final String cardNumber = dtoCard.getCardNumber();
			final Date expirationDate = viewUtils.parseDate(dtoCard.getExpirationDate(),
					context.getResources().getString(R.string.month_year_format));
			final String cardHolder = dtoCard.getCardHolder();
			final CreditCardUtilities.CardIssuer cardType = toCardIssuer(dtoCard.getCardType());
			cardModel = new CreditCardModel(cardNumber, expirationDate, cardHolder, cardType);
		}

		return cardModel;
	}

	public CreditCardUtilities.CardIssuer toCardIssuer(final CreditCardDto.DtoCardType dtoCardType) {
		// Stays INVALID when the type is null or when no issuer name matches.
		CreditCardUtilities.CardIssuer cardIssuer = CreditCardUtilities.CardIssuer.INVALID;

		if(dtoCardType != null) {
			final CreditCardUtilities.CardIssuer[] values = CreditCardUtilities.CardIssuer.values();
			for (final CreditCardUtilities.CardIssuer currentType : values) {
				// Both names are lowercased, so the match ignores case.
				if(dtoCardType.name().toLowerCase().equals(currentType.name().toLowerCase())) {
					cardIssuer = currentType;
				}
			}
		}

		return cardIssuer;
	}
}
