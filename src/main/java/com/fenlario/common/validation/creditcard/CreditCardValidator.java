/*
 * Validates the billing fields of a credit card: the cardholder name, then either only the postal
 * code or the full address, depending on a flag. The rules differ by country. US and CA get strict
 * postal-code patterns and a required state. Other countries have optional fields that must not
 * contain a long run of digits. Each failing field appends its message id to one ResultError, so
 * the caller sees all problems at once.
 */
package com.fenlario.common.validation.creditcard;

import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

import java.util.regex.Pattern;

public class CreditCardValidator {

    /**
     * Matches 12 or more digits, optionally separated by spaces or dashes.
     */
    private static final String INVALID_CONSECUTIVE_DIGITS_PATTERN = "(?:\\d[ -]*?){12,}";

    /**
     * The lookahead requires a leading letter, and the whole name is 1 to 33 letters, hyphens,
     * spaces, periods or apostrophes, so "-ab" fails.
     */
    private static final String NAME_PATTERN = "(?=[a-zA-Z])[a-zA-Z- .\']{1,33}";
    /**
     * Allows 1 to 30 characters of any kind with at least one letter somewhere, so a purely
     * numeric line such as "12345" fails.
     */
    private static final String ADDRESS_PATTERN = "^(?=.*[a-zA-Z]).{1,30}$";
    private static final String ADDRESS_TWO_PATTERN = "^.{1,30}$";
    /**
     * Letter, digit, letter, an optional space, then digit, letter, digit, e.g. "A1B 2C3" or
     * "a1b2c3".
     */
    private static final String CA_POSTAL_CODE_PATTERN = "[a-zA-Z][0-9][a-zA-Z] ?[0-9][a-zA-Z][0-9]";
    /**
     * Five digits with an optional dash and four more digits, e.g. "12345" or "12345-6789".
     */
    private static final String US_ZIP_CODE_PATTERN = "^[0-9]{5}(?:-[0-9]{4})?$";
    private static final String CITY_PATTERN = "[a-zA-Z]([ a-zA-Z.]+)?";
    private static final String STATE_PATTERN = "[a-zA-Z]([ a-zA-Z.]+)?";

    public static final int INTERNATIONAL_POSTAL_CODE_MINIMUM_LENGTH = 3;

    public static final int US_POSTAL_CODE_LENGTH = 5;

    public static final int CA_POSTAL_CODE_LENGTH = 6;

    private void checkError(
            ResultError resultError,
            String fragment,
            String invalidMessageId,
            String emptyMessageId,
            String checkPattern) {

        if (fragment == null || fragment.isEmpty()) {
            if (emptyMessageId == null) return;
            resultError.rejectError(emptyMessageId);
        } else {
            if (checkPattern != null && !fragment.matches(checkPattern)) {
                if (invalidMessageId == null) return;
                resultError.rejectError(invalidMessageId);
            }
        }
    }
    
    /**
     * When validateAddressOneOnly is true, only the postal code is checked after the names.
     * Otherwise validateAddress covers the street lines, city, state and postal code. Country is
     * compared case-sensitively against "US" and "CA".
     */
    public ResultError validate(PaymentMethod paymentMethod, boolean validateAddressOneOnly) {
        ResultError resultError = new ResultError();
        CreditCardDto creditCardDto = (CreditCardDto) paymentMethod;
        resultError.setErrorType(ErrorType.VALIDATION);

        if (creditCardDto == null) {
            resultError.rejectError("20011");
            return resultError;
        }

        // validate first name error and set.
        checkError(resultError, creditCardDto.getFirstName(), "20012", "20006", NAME_PATTERN);

        // validate last name error and set.
        checkError(resultError, creditCardDto.getLastName(), "20013", "20007", NAME_PATTERN);

        //Validate for zip code
        if (validateAddressOneOnly) {
            if (creditCardDto.getCountry().equals("US")) {
                checkError(resultError, creditCardDto.getZipcode(), "20016", "20015", US_ZIP_CODE_PATTERN);
            } else if (creditCardDto.getCountry().equals("CA")) {
                checkError(resultError, creditCardDto.getZipcode(), "20018", "20017", CA_POSTAL_CODE_PATTERN);
            } else {
                // For other countries an empty postal code is accepted and no format is required,
                // but a code containing a 12-digit run gets "20018".
                checkError(resultError, creditCardDto.getZipcode(), "20018", null, null, INVALID_CONSECUTIVE_DIGITS_PATTERN);
            }
        } else {
            validateAddress(creditCardDto, resultError);
        }

        return resultError;
    }

    /**
     * Appends to the given ResultError, or to a new one when it is null, so it can extend the
     * errors validate has already collected.
     */
    public ResultError validateAddress(CreditCardDto creditCardDto, ResultError resultError) {
        if (resultError == null) {
            resultError = new ResultError();
        }

        resultError.setErrorType(ErrorType.VALIDATION);

        if (creditCardDto == null) {
            resultError.rejectError("20011");
            return resultError;
        }

        // Both street lines must also be free of a 12-digit run anywhere in the text, in addition
        // to their length and letter patterns.
        checkError(resultError, creditCardDto.getAddressOne(), "20020", "20019", ADDRESS_PATTERN,
                INVALID_CONSECUTIVE_DIGITS_PATTERN);
        // addressTwo is optional.
        checkError(resultError, creditCardDto.getAddressTwo(), "20021", null, ADDRESS_TWO_PATTERN,
                INVALID_CONSECUTIVE_DIGITS_PATTERN);

        checkError(resultError, creditCardDto.getCity(), "20023", "20022", CITY_PATTERN);

        //State is required for US and CA
        if (creditCardDto.getCountry().equals("US") || creditCardDto.getCountry().equals("CA")) {
            // For US and CA the state is required and must be a letter followed only by letters,
            // spaces or periods.
            checkError(resultError, creditCardDto.getState(), "20026", "20025", STATE_PATTERN);
        } else {
            // Elsewhere the state is optional and is rejected only for a 12-digit run.
            checkError(resultError, creditCardDto.getState(), "20026", null, null,
                    INVALID_CONSECUTIVE_DIGITS_PATTERN);
        }

        //Validate for zip code
        if (creditCardDto.getCountry().equals("US")) {
            checkError(resultError, creditCardDto.getZipcode(), "20016", "20015", US_ZIP_CODE_PATTERN);
        } else if (creditCardDto.getCountry().equals("CA")) {
            checkError(resultError, creditCardDto.getZipcode(), "20018", "20017", CA_POSTAL_CODE_PATTERN);
        } else {
            checkError(resultError, creditCardDto.getZipcode(), "20018", null, null, INVALID_CONSECUTIVE_DIGITS_PATTERN);
        }

        return resultError;
    }

    /**
     * Like the five-argument checkError, but also rejects the fragment when
     * incompleteDigitSyntaxCheckPattern is found anywhere in it.
     */
    private void checkError(
            ResultError resultError,
            String fragment,
            String invalidMessageId,
            String emptyMessageId,
            String checkPattern,
            String incompleteDigitSyntaxCheckPattern) {

        if (fragment == null || fragment.isEmpty()) {
            if (emptyMessageId == null) return;
            resultError.rejectError(emptyMessageId);
        } else {
            // The digit check uses find(), so the run may sit anywhere in the field. For example,
            // "Apt 1234-5678 9012" holds twelve digits separated by a dash and a space and is
            // rejected with invalidMessageId.
            if ((checkPattern != null && !fragment.matches(
                    checkPattern)) || (incompleteDigitSyntaxCheckPattern != null && Pattern.compile(
                    incompleteDigitSyntaxCheckPattern).matcher(fragment).find())) {
                if (invalidMessageId == null) return;
                resultError.rejectError(invalidMessageId);
            }
        }
    }
}
