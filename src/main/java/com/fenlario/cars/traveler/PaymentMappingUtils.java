/*
 * Maps stored credit card data between the billing DTO and the card model used by the card
 * library. Card types are translated by matching enum constant names without regard to case. The
 * DTO-to-model path parses the expiry text and resolves the issuer through the static type lookup.
 */
package com.fenlario.cars.traveler;

import android.content.Context;

import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.CreditCardDto.DtoCardType;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.hotels.hwcclib.CreditCardUtilities.CardIssuer;

import java.util.Date;
import java.util.Locale;

public final class PaymentMappingUtils
{

    public static CreditCardModel getCreditCardModelFromCreditCardDto(Context context, CreditCardDto creditCardDto)
    {
        // A null DTO, or a missing or empty expiry string, yields null instead of a model, so
        // callers must check the result.
        if (creditCardDto != null && creditCardDto.getExpDate() != null && !creditCardDto.getExpDate().isEmpty())
        {
            String cardNumber = creditCardDto.getAccountNumber();
            // Expiry text is read as a two-digit month, a slash and a two-digit year.
            Date expirationDate = DateTimeFormatUtils.getDateFromString(creditCardDto.getExpDate(), "MM/yy");

            String cvv = creditCardDto.getSecurityCode();
            CardIssuer cardIssuer = getCardIssuerFromDtoCardType(creditCardDto.getCardType());
            return new CreditCardModel(cardNumber, expirationDate, cvv, cardIssuer);
        }
        else
        {
            return null;
        }
    }

    public DtoCardType getDtoCardTypeFromCardIssuer(CardIssuer cardIssuer)
    {
        // CARD is the fallback when the issuer is null or no DTO type shares its name.
        DtoCardType dtoCardType = DtoCardType.CARD;
        if (cardIssuer != null)
        {
            for (DtoCardType tempDtoCardType : DtoCardType.values())
            {
                // Both names are lowercased with the default locale before comparing, so constants
                // spelled alike in different case still match.
                if (cardIssuer.name().toLowerCase(Locale.getDefault())
                                .equals(tempDtoCardType.name().toLowerCase(Locale.getDefault())))
                {
                    dtoCardType = tempDtoCardType;
                }
            }
        }
        return dtoCardType;
    }

    public static CardIssuer getCardIssuerFromDtoCardType(DtoCardType dtoCardType)
    {
        // INVALID is returned for a null type or for one that has no issuer of the same name.
        CardIssuer cardIssuer = CardIssuer.INVALID;
        if (dtoCardType != null)
        {
            for (CardIssuer tempCardIssuer : CardIssuer.values())
            {
                if (dtoCardType.name().toLowerCase(Locale.getDefault())
                                .equals(tempCardIssuer.name().toLowerCase(Locale.getDefault())))
                {
                    cardIssuer = tempCardIssuer;
                }
            }
        }
        return cardIssuer;
    }
}
