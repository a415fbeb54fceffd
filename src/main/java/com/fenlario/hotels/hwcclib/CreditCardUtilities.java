package com.fenlario.hotels.hwcclib;

/**
 * Card rules of the card entry module: the issuer from the number's leading digits, the lengths
 * each issuer allows, the Luhn check digit and the security code length.
 */
public final class CreditCardUtilities {

    /**
     * Issuers the card fields accept. The names match CreditCardDto.DtoCardType, which maps to and
     * from them by name. INVALID stands for a number no issuer claims.
     */
    public enum CardIssuer {
        VISA,
        MASTERCARD,
        AMERICANEXPRESS,
        DISCOVER,
        CHINAUNIONPAY,
        INVALID
    }

    private CreditCardUtilities() {
    }

    /** The digits of the text, with spaces and other separators dropped. */
    public static String getDigits(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (Character.isDigit(text.charAt(i))) {
                    digits.append(text.charAt(i));
                }
            }
        }
        return digits.toString();
    }

    /** The issuer that the number's leading digits belong to, INVALID when none does. */
    public static CardIssuer getCardIssuer(CharSequence number) {
        String digits = getDigits(number);
        if (digits.startsWith("4")) {
            return CardIssuer.VISA;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return CardIssuer.AMERICANEXPRESS;
        }
        if (digits.startsWith("6011") || digits.startsWith("65") || inPrefixRange(digits, 3, 644, 649)) {
            return CardIssuer.DISCOVER;
        }
        if (digits.startsWith("62")) {
            return CardIssuer.CHINAUNIONPAY;
        }
        if (inPrefixRange(digits, 2, 51, 55) || inPrefixRange(digits, 4, 2221, 2720)) {
            return CardIssuer.MASTERCARD;
        }
        return CardIssuer.INVALID;
    }

    private static boolean inPrefixRange(String digits, int prefixLength, int low, int high) {
        if (digits.length() < prefixLength) {
            return false;
        }
        int prefix = Integer.parseInt(digits.substring(0, prefixLength));
        return prefix >= low && prefix <= high;
    }

    /** True when the number has a length its issuer issues. */
    public static boolean isValidLength(CardIssuer issuer, int length) {
        switch (issuer) {
            case AMERICANEXPRESS:
                return length == 15;
            case VISA:
                return length == 13 || length == 16 || length == 19;
            case CHINAUNIONPAY:
                return length >= 16 && length <= 19;
            case MASTERCARD:
            case DISCOVER:
                return length == 16;
            default:
                return false;
        }
    }

    /** The longest number the issuer issues; the number field takes no more digits. */
    public static int getMaxLength(CardIssuer issuer) {
        switch (issuer) {
            case AMERICANEXPRESS:
                return 15;
            case MASTERCARD:
            case DISCOVER:
                return 16;
            default:
                return 19;
        }
    }

    /** American Express prints four digits, every other issuer three. */
    public static int getSecurityCodeLength(CardIssuer issuer) {
        return issuer == CardIssuer.AMERICANEXPRESS ? 4 : 3;
    }

    /** The Luhn check: doubling every second digit from the right, the sum is a multiple of 10. */
    public static boolean isLuhnValid(CharSequence number) {
        String digits = getDigits(number);
        if (digits.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /** A complete, well-formed number: a known issuer, one of its lengths and a valid check digit. */
    public static boolean isValidCardNumber(CharSequence number) {
        String digits = getDigits(number);
        CardIssuer issuer = getCardIssuer(digits);
        return issuer != CardIssuer.INVALID && isValidLength(issuer, digits.length()) && isLuhnValid(digits);
    }
}
