/*
 * Checks a sign-in credential and collects error codes in one VALIDATION ResultError instead of
 * throwing. A null credential gets only 20029. Otherwise the username is checked for emptiness and
 * against an email pattern, and the password only for emptiness.
 */
package com.fenlario.hotels.validation.signin;

import com.fenlario.common.model.CustomerCredential;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.validation.Validator;

public final class CredentialValidator implements Validator<CustomerCredential> {

    @Override
    public ResultError validate(CustomerCredential credential) {
        ResultError error = new ResultError();
        error.setErrorType(ErrorType.VALIDATION);
        if (credential == null) {
            error.rejectError("20029");
        } else {
            checkField(error, credential.getUsername(), "20029", "20028", "^(?=.{6,50}$)[0-9a-zA-Z]+([+_.-]?[0-9a-zA-Z]+)*@(?:[0-9a-zA-Z-]+\\.)+[a-zA-Z]{2,4}$");
            // Because invalidError is null, any non-empty password passes.
            checkField(error, credential.getPassword(), null, "20027", ".+");

        }
        return error;
    }

    // Adds emptyError for empty input, or invalidError when the input does not match validationAgainst.
    private void checkField(ResultError error, String input, String invalidError, String emptyError,
            String validationAgainst) {
        if (input.isEmpty()) {
            if (emptyError != null) {
                error.rejectError(emptyError);
            }
        } else if (validationAgainst != null) {
            if (!input.matches(validationAgainst)) {
                if (invalidError != null) {
                    error.rejectError(invalidError);
                }
            }
        }
    }
}
