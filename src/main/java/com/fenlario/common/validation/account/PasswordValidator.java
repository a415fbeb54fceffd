/*
 * Checks a customer account's password and its confirmation, collecting every failing rule as an
 * error code in one ResultError instead of stopping at the first failure.
 */
package com.fenlario.common.validation.account;

import com.fenlario.common.validation.Validator;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.errors.ResultError;

public class PasswordValidator implements Validator<CustomerAccountModel> {
    /**
     * The length bounds are inclusive: 6 and 30 characters pass, while 5 and 31 fail.
     */
    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int PASSWORD_MAX_LENGTH = 30;

    @Override
    public ResultError validate(final CustomerAccountModel customerAccountModel) {
        ResultError resultError = new ResultError();

        String password = customerAccountModel.getPassword();
        String passwordConfirm = customerAccountModel.getPasswordConfirm();

        int pwdLen = password.length();
        int pwdConfirmLen = passwordConfirm.length();

        // If the password is empty or beyond the length threshold, or contains a space
        if (password.isEmpty() ||
                pwdLen < PASSWORD_MIN_LENGTH ||
                pwdLen > PASSWORD_MAX_LENGTH ||
                password.contains(" ")) {
            // "40001" flags the password itself, and the confirmation check below still runs, so
            // both "40001" and "40002" can be reported together.
            resultError.rejectError("40001");
        }

        // Confirm the password is correct length and same
        if (passwordConfirm.isEmpty() ||
            pwdConfirmLen < PASSWORD_MIN_LENGTH || 
            pwdConfirmLen > PASSWORD_MAX_LENGTH ||
            passwordConfirm.contains(" ")) {
            resultError.rejectError("40002");
        } else if (!passwordConfirm.equals(password)) {
            resultError.rejectError("40003");
        }
        
        return resultError;
    }
}
