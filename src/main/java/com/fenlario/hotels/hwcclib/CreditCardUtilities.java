package com.fenlario.hotels.hwcclib;

/**
 * Card issuer detection from the leading digits of a card number, the number and security code
 * lengths each issuer uses, and the Luhn check digit test.
 */
public final class CreditCardUtilities {

    /**
     * Names match PaymentMappingUtils.DtoCardType, which maps between the two by name.
     */
    public enum CardIssuer {
        VISA(16, 3),
        MASTERCARD(16, 3),
        AMERICANEXPRESS(15, 4),
        DISCOVER(16, 3),
        CHINAUNIONPAY(16, 3),
        INVALID(16, 3);

        private final int mNumberLength;
        private final int mSecurityCodeLength;

        CardIssuer(int numberLength, int securityCodeLength) {
            mNumberLength = numberLength;
            mSecurityCodeLength = securityCodeLength;
        }

        public int getNumberLength() {
            return mNumberLength;
        }

        public int getSecurityCodeLength() {
            return mSecurityCodeLength;
        }
    }

    private CreditCardUtilities() {
    }

    /**
     * Only the digits of the number are read, so spaces and dashes are ignored.
     */
    public static CardIssuer getCardIssuer(String number) {
        String digits = getDigits(number);
        if (digits.isEmpty()) {
            return CardIssuer.INVALID;
        }
        if (digits.startsWith("4")) {
            return CardIssuer.VISA;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return CardIssuer.AMERICANEXPRESS;
        }
        int two = prefix(digits, 2);
        int four = prefix(digits, 4);
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return CardIssuer.MASTERCARD;
        }
        int three = prefix(digits, 3);
        int six = prefix(digits, 6);
        if (four == 6011 || two == 65 || (three >= 644 && three <= 649) || (six >= 622126 && six <= 622925)) {
            return CardIssuer.DISCOVER;
        }
        if (two == 62) {
            return CardIssuer.CHINAUNIONPAY;
        }
        return CardIssuer.INVALID;
    }

    /**
     * True when the digits pass the Luhn check, e.g. "4111111111111111".
     */
    public static boolean isLuhnValid(String number) {
        String digits = getDigits(number);
        if (digits.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * A number is valid when its issuer is known, it has that issuer's length and passes Luhn.
     */
    public static boolean isValidNumber(String number) {
        CardIssuer issuer = getCardIssuer(number);
        return issuer != CardIssuer.INVALID && getDigits(number).length() == issuer.getNumberLength() && isLuhnValid(number);
    }

    public static String getDigits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * The first count digits as a number, or -1 when there are fewer digits.
     */
    private static int prefix(String digits, int count) {
        return digits.length() >= count ? Integer.parseInt(digits.substring(0, count)) : -1;
    }
}
