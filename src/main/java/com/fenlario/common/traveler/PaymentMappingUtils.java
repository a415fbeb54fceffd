/*
 * Converts card data between the DTO form and the card library model. The two card type enums are
 * matched by constant name, compared in lower case under the default locale.
 */
package com.fenlario.common.traveler;

import android.content.Context;

import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.CreditCardDto.DtoCardType;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.hotels.hwcclib.CreditCardUtilities.CardIssuer;

import java.util.Date;
import java.util.Locale;

public final class PaymentMappingUtils {

    public static CardIssuer getCardIssuerFromDtoCardType(DtoCardType cardType) {
        CardIssuer cardIssuer = CardIssuer.INVALID;
        if (cardType != null) {
            // Every constant is compared and the loop never breaks, so the last match wins. Names
            // that differ only in case, such as Card and CARD, match. A null type or no match
            // leaves INVALID.
            for (CardIssuer cardIssuerEnum : CardIssuer.values()) {
                if (cardType.name().toLowerCase(Locale.getDefault()).equals(cardIssuerEnum.name().toLowerCase(
                        Locale.getDefault()))
                        ) {
                    cardIssuer = cardIssuerEnum;
                }
            }
        }

        return cardIssuer;
    }

    public static CreditCardModel getCreditCardModelFromCreditCardDto(Context context, CreditCardDto creditCardDto) {
        CreditCardModel creditCardModel = null;
        // Returns null for a null DTO or a null or empty expiration date, so callers must handle
        // null. Otherwise the date string is parsed by DateTimeFormatUtils with the pattern MM/yy,
        // month then two-digit year.
        if (creditCardDto != null && creditCardDto.getExpDate() != null && !creditCardDto.getExpDate().isEmpty()) {
            String cardNumber = creditCardDto.getAccountNumber();
            Date expDate = DateTimeFormatUtils.getDateFromString(
                    creditCardDto.getExpDate(), "MM/yy");
            String scurityCode = creditCardDto.getSecurityCode();
            CardIssuer cardType = PaymentMappingUtils.getCardIssuerFromDtoCardType(creditCardDto.getCardType());
            creditCardModel = new CreditCardModel(cardNumber, expDate, scurityCode, cardType);
        }
        return creditCardModel;
    }

    public DtoCardType getDtoCardTypeFromCardIssuer(CardIssuer cardType) {
        // CARD is the fallback for a null issuer or for one whose name matches no DtoCardType
        // constant. As in the reverse mapping, the last case-insensitive match is kept.
        DtoCardType dtoCardType = DtoCardType.CARD;
        if (cardType != null) {
            for (DtoCardType dtoCardTypeEnum : DtoCardType.values()) {
                if (cardType.name().toLowerCase(Locale.getDefault()).equals(dtoCardTypeEnum.name().toLowerCase(
                        Locale.getDefault()))) {
                    dtoCardType = dtoCardTypeEnum;
                }
            }
        }

        return dtoCardType;
    }
}
