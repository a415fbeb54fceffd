package com.fenlario.hotels.validation.booking;

import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.validation.Validator;

import java.util.Locale;

public class TravelerValidator implements Validator<Traveler>
{

    @Override
    public ResultError validate(Traveler traveler) {
        ResultError resultError = new ResultError();
        resultError.setErrorType(ErrorType.VALIDATION);
        // First check if the DTO is null
        if (traveler == null) {
            resultError.rejectError("20005");
        }
        else {
            validateField(resultError, traveler.getFirstName(), "20012", "20006",
                    "([a-zA-Z .'-]{1,33})");
            validateField(resultError, traveler.getLastName(), "20013", "20007", "([a-zA-Z .'-]{1,33})");
            validateField(resultError, traveler.getEmail(), "20009", "20008",
                    "^(?=.{6,50}$)[0-9a-zA-Z]+([+_.-]?[0-9a-zA-Z]+)*@(?:[0-9a-zA-Z-]+\\.)+[a-zA-Z]{2,4}$");
            // The phone number is checked against the US/Canada pattern when the country is US, Canada or missing.
            // Otherwise it is only checked for being empty.
            CountryCode countryCode = traveler.getCountryCode();
            String regEx = null;
            String errorCode = null;
            // Country names are compared against the default locale's display names, for example
            // "United States" under English.
            if(countryCode == null || countryCode.getName().equalsIgnoreCase(Locale.US.getDisplayCountry()) || countryCode.getName().equalsIgnoreCase(Locale.CANADA.getDisplayCountry())){
                // Exactly ten digits with no separators: "4155550100" passes, "415-555-0100" adds
                // 20014.
                regEx = "[0-9]{10}";
                errorCode = "20014";
            }

            // With a null pattern only emptiness is checked, giving 20010.
            validateField(resultError, traveler.getPhone(), errorCode, "20010", regEx);
        }
        return resultError;
    }

    /**
     * Helper method to validate a particular field and set the error code for that specific field
     */
    protected void validateField(ResultError resultError, String field, String errorCode, String missingFieldErrorCode, String validationPattern) {
        // If the field does not match the validation pattern, set the error reason.
        if (field == null || field.isEmpty()) {
            if (missingFieldErrorCode != null) {
                resultError.rejectError(missingFieldErrorCode);
            }
        } 
        else if (validationPattern != null && !field.matches(validationPattern)) {
            if (errorCode != null) {
                resultError.rejectError(errorCode);
            }
        }
    }
}
