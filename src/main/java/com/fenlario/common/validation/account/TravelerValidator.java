/*
 * Validates a traveler's first and last name, email and phone against regex patterns, adding a
 * message id to a ResultError of type VALIDATION for each failing field. A null traveler
 * short-circuits to the single code "20005". Each field goes through checkError, which chooses
 * between an empty-field id and an invalid-format id.
 */
package com.fenlario.common.validation.account;

import com.fenlario.common.validation.Validator;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

import java.util.Locale;

public class TravelerValidator implements Validator<Traveler> {

    protected static final String US_CA_PHONE_PATTERN = "[0-9]{10}";
    /**
     * Accepts 1 to 33 ASCII letters, spaces, periods, apostrophes or hyphens, and matches()
     * applies it to the whole string.
     */
    protected static final String NAME_PATTERN = "([a-zA-Z .\'-]{1,33})";

    @Override
    public ResultError validate(final Traveler traveler) {
        ResultError resultError = new ResultError();
        resultError.setErrorType(ErrorType.VALIDATION);
        String phoneNumberErrorMessageId = null;
        String phoneNumberPattern = null;

        if (traveler != null) {
            // Validate first name error and set.
            checkError(resultError, traveler.getFirstName(), "20012", "20006", NAME_PATTERN);

            // Validate last name error and set.
            checkError(resultError, traveler.getLastName(), "20013", "20007", NAME_PATTERN);

            // Validate email address.
            checkError(resultError,
                    traveler.getEmailAddress(),
                    "20009",
                    "20008",
                    "[a-zA-Z0-9\\+\\.\\_\\%\\-]{1,64}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,255}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

            // Validate Phone number.
            CountryCode countryCode = traveler.getCountryCode();
            // A missing country code is treated like the US or Canada, compared by display name
            // ignoring case, and for those countries the phone must be exactly ten digits.
            if (countryCode == null || (countryCode.getDisplayCountry().equalsIgnoreCase(Locale.US.getDisplayCountry()) ||
                    countryCode.getDisplayCountry().equalsIgnoreCase(Locale.CANADA.getDisplayCountry()))) {
                phoneNumberPattern = US_CA_PHONE_PATTERN;
                phoneNumberErrorMessageId = "20014";
            }

            // For other countries both the pattern and the invalid id stay null, so only an empty
            // phone number is reported, as "20010".
            checkError(resultError,
                    traveler.getPhoneNumber(),
                    phoneNumberErrorMessageId,
                    "20010",
                    phoneNumberPattern);

        } else {
            resultError.rejectError("20005");
        }

        return resultError;
    }

    /**
     * An empty fragment gets emptyMessageId, and a non-empty one that fails a full-string match
     * gets invalidMessageId. A null id or a null pattern turns that check off.
     */
    protected void checkError(ResultError resultError,
                              String fragment,
                              String invalidMessageId,
                              String emptyMessageId,
                              String checkPattern) {
        if (fragment.isEmpty()) {
            if (emptyMessageId == null) return;
            resultError.rejectError(emptyMessageId);
        } else if (checkPattern != null && !fragment.matches(checkPattern)) {
            if (invalidMessageId == null) return;
            resultError.rejectError(invalidMessageId);
        }
    }
}
