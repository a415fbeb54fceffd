package com.fenlario.common.activity.api;

/**
 * Contains all constants associated with Sign In <-> Create Account navigation.
 */
public interface ISignInNavigator
{
    String BUNDLE_SHOWPASSWORD_FIELD_VALUE = "ShowPassword";
    String BUNDLE_EMAIL_FIELD_VALUE = "EmailFieldValue";
    String BUNDLE_PASSWORD_FIELD_VALUE = "PasswordFileldValue";
    String BUNDLE_RESULT_ERROR = "ResultError";
    
    /**
     * Must not collide with the sign-in and sign-out request codes 10004 and 10005.
     */
    int CREATE_ACCOUNT_REQUEST = 10001;
}
