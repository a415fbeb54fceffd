package com.fenlario.model;

public interface CustomerCredentialModel extends IModel {
  /**
   * Codes 0 to 4 name which login or account-creation call is made. Keep each value distinct.
   */
  int FENLARIO_LOGIN_CALL = 0;
  int FACEBOOK_LOGIN_CALL = 1;
  int FACEBOOK_CREATE_ACCOUT_CALL = 2;
  int GOOGLE_SIGN_IN_CALL = 3;
  int GOOGLE_CREATE_ACCOUNT_CALL = 4;

  /**
   * Gets customer's email address
   * @return String
   */
  String getCustomerEmail();

  /**
   * Gets secret code
   * @return String
   */
  String getCustomerSecret();

  /**
   * Token from a reCAPTCHA check, sent along with the email and secret.
   */
  String getReCaptchaToken();

  /**
   * Checks to see if Facebook is logging in
   * @return Boolean
   */
  boolean isFacebookLogin();

  /**
   * Checks to see if Google Signs in
   */
  boolean isGoogleSignIn();

}
